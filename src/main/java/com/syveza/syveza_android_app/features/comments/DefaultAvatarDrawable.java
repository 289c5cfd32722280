/*
 * Draws a round avatar: an oval gradient between the two given colours running from bottom-right
 * to top-left, the given text centred on it in white, and a faint hairline ring around it. Every
 * size and position is computed from the current bounds at draw time, so one instance scales to
 * whatever bounds it is given. Alpha and colour filter changes reach only the text paint.
 */
package com.syveza.syveza_android_app.features.comments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.syveza.syveza_android_app.R;

public class DefaultAvatarDrawable extends GradientDrawable {

    private final Context context;
    private final Paint textPaint;
    private final Paint borderPaint;

    /**
     * Public and read on every draw, so assigning it shows on the next redraw. It must not be
     * null, because its length is measured.
     */
    public String text;

    public DefaultAvatarDrawable(Context context,
                                 String text,
                                 int colorFrom,
                                 int colorTo) {
        super(Orientation.BR_TL, new int[]{colorFrom, colorTo});
        super.setShape(GradientDrawable.OVAL);

        this.context = context;
        this.text = text;
        this.textPaint = new Paint();
        this.borderPaint = new Paint();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        /* Draw circle background. */
        super.draw(canvas);

        // Calculate letter text size (55% of the circle size)
        Double textSize = getBounds().height() * 0.55;

        // update paint
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // The size is truncated to an int, so 90 px bounds give 49.5 and then a 49 px text size.
        textPaint.setTextSize(textSize.intValue());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The font is resolved again on every draw call.
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.renogare));
        textPaint.setAntiAlias(true);

        // Receives the tight glyph bounds. The baseline is then placed half the glyph height below
        // the centre; for example, a height of 100 and a glyph height of 40 give a baseline of 70,
        // which centres the glyphs vertically.
        Rect textRect = new Rect();

        // Measure height of text letter
        textPaint.getTextBounds(text, 0, text.length(), textRect);

        // Calculate relative position (X axis)
        float xPos = getBounds().width() / 2.0f;

        // Calculate relative position of text based on text height (Y axis)
        float yPos = (getBounds().height() / 2.0f + textRect.height() / 2.0f);

        // Draw letter on canvas
        canvas.drawText(text, xPos, yPos, textPaint);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.black_border));
        // An alpha of 50 out of 255, about 20% opacity, keeps the ring faint.
        borderPaint.setAlpha(50);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of zero draws a hairline one pixel wide, whatever the canvas scale.
        borderPaint.setStrokeWidth(0.0f);
        borderPaint.setAntiAlias(true);
        // The ring is centred in the bounds with a radius of half the width, so on square bounds
        // it traces the oval's edge.
        canvas.drawCircle(
                getBounds().width() / 2.0f,
                getBounds().height() / 2.0f,
                getBounds().width() / 2.0f,
                borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // The superclass is not called, so the gradient background and the ring keep their own
        // alpha.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter filter) {
        textPaint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, so whatever lies beneath is still drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
