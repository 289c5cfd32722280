/*
 * Binds the upcoming mixtape detail screen's views into the fragment and routes taps on the video
 * thumbnail container to the fragment's onVideoThumbnailClicked. Every lookup is required, so any
 * missing id throws during construction. The container view is kept in a field of this binding as
 * well as in the fragment. unbind clears the fragment's copy first and then still needs this
 * second reference to detach the click listener.
 */
package com.syveza.syveza_android_app.features.explore.upcoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mopub.mobileads.MoPubView;
import com.syveza.syveza_android_app.R;

public class UpcomingMixtapeDetailsFragment_ViewBinding implements Unbinder {
  private UpcomingMixtapeDetailsFragment target;

  /**
   * Kept only so unbind can reach the thumbnail container after the fragment's field is nulled.
   */
  private View videoThumbnailContainerView;

  @UiThread
  public UpcomingMixtapeDetailsFragment_ViewBinding(final UpcomingMixtapeDetailsFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_upcomingdetail, "field 'toolbar'", Toolbar.class);
    target.mixtapeCover = Utils.findRequiredViewAsType(source, R.id.imageview_upcomingdetail_cover, "field 'mixtapeCover'", ImageView.class);
    target.moPubView = Utils.findRequiredViewAsType(source, R.id.mopubview_upcomingdetail, "field 'moPubView'", MoPubView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_upcomingdetail_info, "field 'infoLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_upcomingdetail_title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.textview_upcomingdetail_artist, "field 'artist'", TextView.class);
    target.dropDay = Utils.findRequiredViewAsType(source, R.id.textview_upcomingdetail_dropday, "field 'dropDay'", TextView.class);
    target.dropTimeCounter = Utils.findRequiredViewAsType(source, R.id.textswitcher_upcomingdetail_droptime, "field 'dropTimeCounter'", TextSwitcher.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_upcomingdetail_thumbnail, "field 'videoThumbnailContainer' and method 'onVideoThumbnailClicked'");
    target.videoThumbnailContainer = view;
    videoThumbnailContainerView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    // The anonymous class captures target, so the view keeps a path to the fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoThumbnailClicked();
      }
    });
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.imageview_videothumbnail_background, "field 'videoThumbnail'", ImageView.class);
    // The id here is read through a separately named R class; it is still searched in the same
    // source view as the other lookups.
    target.videoTitle = Utils.findRequiredViewAsType(source, com.torviria.syveza.R.id.textview_videothumbnail_title, "field 'videoTitle'", TextView.class);
    target.videoViews = Utils.findRequiredViewAsType(source, R.id.textview_videothumbnail_views, "field 'videoViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingMixtapeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mixtapeCover = null;
    target.moPubView = null;
    target.infoLayout = null;
    target.title = null;
    target.artist = null;
    target.dropDay = null;
    target.dropTimeCounter = null;
    target.videoThumbnailContainer = null;
    target.videoThumbnail = null;
    target.videoTitle = null;
    target.videoViews = null;

    // Removing the listener drops the view's reference to the anonymous class and through it to
    // the fragment.
    videoThumbnailContainerView.setOnClickListener(null);
    videoThumbnailContainerView = null;
  }
}
