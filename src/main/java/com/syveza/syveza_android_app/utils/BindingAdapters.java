package com.syveza.syveza_android_app.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Binding adapters that the app's data binding layouts call.
 */
public class BindingAdapters {

    /**
     * Loads the image at url into the view, showing placeholder meanwhile; crossFade fades the
     * image in once it arrives.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "crossFade"}, requireAll = false)
    public static void setGlideLoadParams(ImageView view, String url, Drawable placeholder, boolean crossFade) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder);
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }
}
