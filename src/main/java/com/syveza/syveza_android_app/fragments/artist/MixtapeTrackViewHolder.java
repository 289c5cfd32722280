/*
 * Holds the views of one song row (cover, menu button, title, artist name and duration), looked up
 * once when the row is created, with the menu button tinted gray.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syveza.syveza_android_app.R;

public class MixtapeTrackViewHolder extends RecyclerView.ViewHolder {

  public ImageView cover;
  public ImageButton contextButton;
  public TextView title;
  public TextView title2;
  /**
   * The adapter fills this with minutes and two-digit seconds.
   */
  public TextView duration;

  public MixtapeTrackViewHolder(View itemView) {
    super(itemView);
    cover = (ImageView) itemView.findViewById(R.id.cover);
    contextButton = (ImageButton) itemView.findViewById(R.id.button_menu);
    contextButton.setColorFilter(itemView.getContext().getResources().getColor(R.color.text_gray));
    title2 = (TextView) itemView.findViewById(R.id.artist_name);
    title = (TextView) itemView.findViewById(R.id.song_title);
    duration = (TextView) itemView.findViewById(R.id.track_duration);
  }
}
