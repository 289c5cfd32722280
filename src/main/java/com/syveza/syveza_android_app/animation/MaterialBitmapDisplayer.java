package com.syveza.syveza_android_app.animation;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded image with the Material image-loading transition: over durationMillis it fades in
 * while its colour rises from grey to full saturation. Only images loaded from the sources chosen
 * in the constructor animate; the others are shown at once.
 */
public class MaterialBitmapDisplayer implements BitmapDisplayer {
    private final int durationMillis;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisk;
    private final boolean animateFromMemory;

    public MaterialBitmapDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisk = animateFromDisk;
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (animateFromDisk && loadedFrom == LoadedFrom.DISC_CACHE)
                || (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            // The wrapped view is null once collected; then there is nothing to animate.
            View view = imageAware.getWrappedView();
            if (view instanceof ImageView) {
                final ImageView imageView = (ImageView) view;
                final ColorMatrix matrix = new ColorMatrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(durationMillis);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (Float) animation.getAnimatedValue();
                        imageView.setAlpha(fraction);
                        matrix.setSaturation(fraction);
                        // At the end the filter is dropped, so the view keeps no grey tint when recycled.
                        imageView.setColorFilter(fraction < 1f ? new ColorMatrixColorFilter(matrix) : null);
                    }
                });
                animator.start();
            }
        }
    }
}
