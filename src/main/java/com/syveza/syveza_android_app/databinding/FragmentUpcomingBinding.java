/*
 * Holds typed references to the views of the fragment_upcoming layout, whose root is the app's
 * WindowInsetsLinearLayout. Both inflate overloads inflate the layout and hand its root to bind,
 * which can also be called on an existing tree. bind resolves nine required children in a fixed
 * order, stopping at the first one absent and throwing an exception that names it. The thumbnail
 * section is kept as a nested RecyclerItemVideoThumbnailBinding, so its inner views are reached
 * through that object rather than through fields here.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.shared.WindowInsetsLinearLayout;

public final class FragmentUpcomingBinding implements ViewBinding {
  /**
   * Typed as the custom root layout, so getRoot hands callers a WindowInsetsLinearLayout without a
   * cast.
   */
  @NonNull
  private final WindowInsetsLinearLayout rootView;

  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final ImageView imageviewUpcomingdetailCover;

  @NonNull
  public final RelativeLayout layoutUpcomingdetailInfo;

  /**
   * A nested binding, not a view: bind builds it from the view found under the
   * layout_upcomingdetail_thumbnail id.
   */
  @NonNull
  public final RecyclerItemVideoThumbnailBinding layoutUpcomingdetailThumbnail;

  @NonNull
  public final TextSwitcher textswitcherUpcomingdetailDroptime;

  @NonNull
  public final TextView textviewUpcomingdetailArtist;

  @NonNull
  public final TextView textviewUpcomingdetailDropday;

  @NonNull
  public final TextView textviewUpcomingdetailTitle;

  @NonNull
  public final Toolbar toolbarUpcomingdetail;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private FragmentUpcomingBinding(@NonNull WindowInsetsLinearLayout rootView,
      @NonNull AdView bannerAd, @NonNull ImageView imageviewUpcomingdetailCover,
      @NonNull RelativeLayout layoutUpcomingdetailInfo,
      @NonNull RecyclerItemVideoThumbnailBinding layoutUpcomingdetailThumbnail,
      @NonNull TextSwitcher textswitcherUpcomingdetailDroptime,
      @NonNull TextView textviewUpcomingdetailArtist,
      @NonNull TextView textviewUpcomingdetailDropday,
      @NonNull TextView textviewUpcomingdetailTitle, @NonNull Toolbar toolbarUpcomingdetail) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imageviewUpcomingdetailCover = imageviewUpcomingdetailCover;
    this.layoutUpcomingdetailInfo = layoutUpcomingdetailInfo;
    this.layoutUpcomingdetailThumbnail = layoutUpcomingdetailThumbnail;
    this.textswitcherUpcomingdetailDroptime = textswitcherUpcomingdetailDroptime;
    this.textviewUpcomingdetailArtist = textviewUpcomingdetailArtist;
    this.textviewUpcomingdetailDropday = textviewUpcomingdetailDropday;
    this.textviewUpcomingdetailTitle = textviewUpcomingdetailTitle;
    this.toolbarUpcomingdetail = toolbarUpcomingdetail;
  }

  @Override
  @NonNull
  public WindowInsetsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on the first null, leaving id
    // naming the absent view. For example, if the first eight ids resolve but
    // toolbar_upcomingdetail does not, the break leaves id at R.id.toolbar_upcomingdetail, and
    // that is the name reported.
    missingId: {
      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imageview_upcomingdetail_cover;
      ImageView imageviewUpcomingdetailCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUpcomingdetailCover == null) {
        break missingId;
      }

      id = R.id.layout_upcomingdetail_info;
      RelativeLayout layoutUpcomingdetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcomingdetailInfo == null) {
        break missingId;
      }

      id = R.id.layout_upcomingdetail_thumbnail;
      View layoutUpcomingdetailThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcomingdetailThumbnail == null) {
        break missingId;
      }
      // The thumbnail view is wrapped before the remaining lookups, so
      // RecyclerItemVideoThumbnailBinding.bind runs even when a later id turns out to be absent.
      RecyclerItemVideoThumbnailBinding binding_layoutUpcomingdetailThumbnail = RecyclerItemVideoThumbnailBinding.bind(layoutUpcomingdetailThumbnail);

      id = R.id.textswitcher_upcomingdetail_droptime;
      TextSwitcher textswitcherUpcomingdetailDroptime = ViewBindings.findChildViewById(rootView, id);
      if (textswitcherUpcomingdetailDroptime == null) {
        break missingId;
      }

      id = R.id.textview_upcomingdetail_artist;
      TextView textviewUpcomingdetailArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewUpcomingdetailArtist == null) {
        break missingId;
      }

      id = R.id.textview_upcomingdetail_dropday;
      TextView textviewUpcomingdetailDropday = ViewBindings.findChildViewById(rootView, id);
      if (textviewUpcomingdetailDropday == null) {
        break missingId;
      }

      id = R.id.textview_upcomingdetail_title;
      TextView textviewUpcomingdetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewUpcomingdetailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_upcomingdetail;
      Toolbar toolbarUpcomingdetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpcomingdetail == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // WindowInsetsLinearLayout, or it throws ClassCastException.
      return new FragmentUpcomingBinding((WindowInsetsLinearLayout) rootView, bannerAd,
          imageviewUpcomingdetailCover, layoutUpcomingdetailInfo, binding_layoutUpcomingdetailThumbnail,
          textswitcherUpcomingdetailDroptime, textviewUpcomingdetailArtist,
          textviewUpcomingdetailDropday, textviewUpcomingdetailTitle, toolbarUpcomingdetail);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message ends in something like id/toolbar_upcomingdetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
