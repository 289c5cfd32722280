/*
 * RecyclerView holder for a single-track row that looks up its title, artist, release date and
 * cover views. Unlike the mixtape holder, it adds no click handling and no palette tinting.
 */
package com.syveza.syveza_android_app.viewholders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syveza.syveza_android_app.R;

public class SingleViewHolder extends RecyclerView.ViewHolder {
    public ImageView mCoverImageView;
    public TextView mTitleTextView;
    public TextView mArtistNameTextView;
    public TextView mReleasedDateTextView;
    public View mMixtapeInfoLayout;
    public CardView card;
    public SingleViewHolder(View viewitem) {
        super(viewitem);
        // findViewById returns null for an id missing from the item layout, so each of these
        // fields is null if its view is absent.
        mTitleTextView = (TextView) viewitem.findViewById(R.id.title);
        mArtistNameTextView = (TextView) viewitem.findViewById(R.id.artist);
        mReleasedDateTextView = (TextView) viewitem.findViewById(R.id.released_at);
        mCoverImageView = (ImageView) viewitem.findViewById(R.id.cover);
    }
}
