package com.syveza.syveza_android_app.features.video;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link VideoUploaderModel_}
 */
public interface VideoUploaderModelBuilder {
  /**
   * Ids identify the row across list rebuilds. Two ids given together are combined into one id.
   */
  VideoUploaderModelBuilder id(long id);

  VideoUploaderModelBuilder id(long id1, long id2);

  /**
   * The ids given here are combined into one id for the model.
   */
  VideoUploaderModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * @param key the key that will be used to ensure this model's state is restored even if the
   * list is recreated (for example after a configuration change). It should be unique across all
   * models in a bound list.
   */
  VideoUploaderModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * @param key the key that will be used to ensure this model's state is restored even if the
   * list is recreated (for example after a configuration change). It should be unique across all
   * models in a bound list.
   */
  VideoUploaderModelBuilder id(
      @androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * @param key the key that will be used to ensure this model's state is restored even if the
   * list is recreated (for example after a configuration change). It should be unique across all
   * models in a bound list.
   */
  VideoUploaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  /**
   * Set the layout resource that represents this model's layout. You can override this method in
   * your own model subclass if you want to set the layout for multiple models in one place.
   */
  VideoUploaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a {@link OnModelBoundListener} that will be called when the model is bound to a view.
   * <p>
   * If you override this method in your model class make sure to call through to this method with
   * the parameters passed in.
   */
  VideoUploaderModelBuilder onBind(
      OnModelBoundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> listener);

  /**
   * Add a {@link OnModelUnboundListener} that will be called when the model is unbound from a view.
   * <p>
   * If you override this method in your model class make sure to call through to this method with
   * the parameters passed in.
   */
  VideoUploaderModelBuilder onUnbind(
      OnModelUnboundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> listener);

  /**
   * Add a {@link OnModelVisibilityStateChangedListener} that will be called when the model's visibility
   * state changes.
   * <p>
   * If you override this method in your model class make sure to call through to this method with
   * the parameters passed in.
   */
  VideoUploaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> listener);

  /**
   * Add a {@link OnModelVisibilityChangedListener} that will be called when the model's visibility
   * changes.
   * <p>
   * If you override this method in your model class make sure to call through to this method with
   * the parameters passed in.
   */
  VideoUploaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> listener);

  /**
   * Flags and text shown for the video's uploader. Each call returns the builder so calls can be
   * chained.
   */
  VideoUploaderModelBuilder hideFollowButton(boolean hideFollowButton);

  VideoUploaderModelBuilder isFollowingArtist(boolean isFollowingArtist);

  /**
   * Null is accepted for the avatar, name and user name.
   */
  VideoUploaderModelBuilder uploaderAvatarUrl(@Nullable String uploaderAvatarUrl);

  /**
   * This is a plain int count, so it cannot be null and needs a value even when none is known.
   */
  VideoUploaderModelBuilder uploaderFollowers(int uploaderFollowers);

  VideoUploaderModelBuilder uploaderName(@Nullable String uploaderName);

  VideoUploaderModelBuilder uploaderUserName(@Nullable String uploaderUserName);

  /**
   * Takes a plain view click listener. Null is accepted.
   */
  VideoUploaderModelBuilder followArtistClickListener(
      @Nullable View.OnClickListener followArtistClickListener);

  /**
   * This overload's listener also receives the model and its view holder. Null is accepted.
   */
  VideoUploaderModelBuilder followArtistClickListener(
      @Nullable OnModelClickListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> followArtistClickListener);

  /**
   * Passing null is accepted.
   */
  VideoUploaderModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
