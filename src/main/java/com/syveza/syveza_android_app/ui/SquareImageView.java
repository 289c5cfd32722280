/*
 * ImageView that, once it has a drawable, measures itself as a square whose side is the width from
 * the parent's measure spec. With no drawable it falls back to normal ImageView measuring.
 */
package com.syveza.syveza_android_app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
    }

    /**
     * The four-argument super constructor only exists from Lollipop on, so this constructor is
     * limited to that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareImageView(Context context, AttributeSet attrs, int defAttr, int defStyleRes) {
        super(context, attrs, defAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // Takes the spec's size whatever its mode, so an UNSPECIFIED width spec can produce a
            // 0 by 0 view.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
