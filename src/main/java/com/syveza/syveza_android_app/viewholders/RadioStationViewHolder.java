/*
 * Holds one radio-station list row's cover, title and background image views, looked up once from
 * the inflated row. The background gets a faint dark overlay tint.
 */
package com.syveza.syveza_android_app.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torviria.syveza.R;

public class RadioStationViewHolder extends RecyclerView.ViewHolder {

    public ImageView mCover;
    public TextView mTitle;
    public ImageView mStationBgImage;
    public View mItemView;

    public RadioStationViewHolder(View itemView) {
        super(itemView);
        mCover = (ImageView) itemView.findViewById(R.id.cover);
        mTitle = (TextView) itemView.findViewById(com.syveza.syveza_android_app.R.id.title);
        mStationBgImage = (ImageView) itemView.findViewById(com.syveza.syveza_android_app.R.id.station_bg_image);
        // Alpha 20 of 255 black is about 8% opacity, so the OVERLAY filter only slightly darkens
        // the image.
        int imageColor = Color.argb(20, 0, 0, 0);
        mStationBgImage.setColorFilter(imageColor, PorterDuff.Mode.OVERLAY);
        mItemView = itemView;
    }
}
