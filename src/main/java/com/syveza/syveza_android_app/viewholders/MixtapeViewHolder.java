/*
 * RecyclerView holder for a mixtape row that looks up its text, cover and info views, forwards
 * item clicks with the current position to an optional listener, and tints the info area from a
 * palette swatch. setBitmap passes the cover to PaletteCache together with a listener. That
 * listener holds the holder only weakly and remembers the URL it was created for, so a result that
 * arrives late is dropped if the holder was collected or rebound to another cover. cleanUp
 * detaches the click listener from the item view and clears the cover image.
 */
package com.syveza.syveza_android_app.viewholders;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.PaletteCache;

import java.lang.ref.WeakReference;

public class MixtapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView card;
    public ImageView mCoverImageView;
    public TextView mTitleTextView;
    public TextView mArtistNameTextView;
    public TextView mReleasedDateTextView;
    public View mMixtapeInfoLayout;
    public MixtapeViewHolderClickListener mMixtapeViewHolderClickListener;
    /**
     * Keys the palette request and the stale-result check, so set it before setBitmap. It must
     * also be non-null when the swatch arrives, because the check calls equals on it.
     */
    public String coverUrl;
    private View mItemView;

    public MixtapeViewHolder(View itemView) {
        super(itemView);
        // Exact class comparison, so an item view that is a CardView subclass leaves card null.
        if (itemView.getClass() == CardView.class) {
            card = (CardView) itemView;
        } else {
            card = null;
        }
        mTitleTextView = (TextView) itemView.findViewById(R.id.title);
        mArtistNameTextView = (TextView) itemView.findViewById(R.id.artist);
        mReleasedDateTextView = (TextView) itemView.findViewById(R.id.released_at);
        mCoverImageView = (ImageView) itemView.findViewById(R.id.cover);
        mMixtapeInfoLayout = itemView.findViewById(R.id.mixtape_info);
        itemView.setOnClickListener(this);
        mItemView = itemView;
    }

    public void cleanUp() {
        mItemView.setOnClickListener(null);
        mItemView = null;
        mMixtapeViewHolderClickListener = null;
        mCoverImageView.setImageResource(0);
        mCoverImageView.setImageDrawable(null);
        mCoverImageView.setImageBitmap(null);
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is assigned, or after cleanUp, are ignored.
        if (mMixtapeViewHolderClickListener != null) mMixtapeViewHolderClickListener.onMixtapeViewHolderClick(view, getPosition());
    }

    public void setBitmap(Bitmap cover) {
        // The weak reference keeps a pending palette request from holding a recycled holder in
        // memory.
        MixtapePaletteAsyncListener listener = new MixtapePaletteAsyncListener(
                coverUrl, new WeakReference<MixtapeViewHolder>(this));

        PaletteCache.updatePalette(coverUrl, cover, listener);
    }

    public interface MixtapeViewHolderClickListener {
        public void onMixtapeViewHolderClick(View caller, int position);
    }

    class MixtapePaletteAsyncListener implements PaletteCache.OnPaletteRecievedListener {
        WeakReference<MixtapeViewHolder> viewHolderRef;
        String imageUrl;
        protected MixtapePaletteAsyncListener(String coverUrl, WeakReference<MixtapeViewHolder> viewHolderRef) {
            this.viewHolderRef = viewHolderRef;
            this.imageUrl = coverUrl;
        }
        @Override
        public void onPaletteSwatchReady(Palette.Swatch swatch) {
            MixtapeViewHolder viewHolder = viewHolderRef.get();
            // Example: the holder is rebound from cover A to cover B before A's swatch returns;
            // imageUrl A no longer equals coverUrl B, so the swatch is ignored.
            if (viewHolder == null || !viewHolder.coverUrl.equals(imageUrl)) return;

            TextView titleTextView = viewHolder.mTitleTextView;
            TextView artistNameTextView = viewHolder.mArtistNameTextView;

            // A null swatch leaves the current background and text colors unchanged.
            if (swatch != null) {
                viewHolder.mMixtapeInfoLayout.setBackgroundColor(swatch.getRgb());
                titleTextView.setTextColor(Color.WHITE);
                artistNameTextView.setTextColor(Color.WHITE);
            }
        }
    }
}
