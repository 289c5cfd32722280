/*
 * Static helpers: an email check, and a routine that crops a bitmap to a circle on a larger
 * transparent canvas and outlines it in a colour resource.
 */
package com.syveza.syveza_android_app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Patterns;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class Utils {
         public static boolean isValidEmail(String email)
         {
             // Null and blank input is rejected before the pattern match, so the matcher never
             // receives null.
             return email != null && !email.trim().isEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
         }

    public static Bitmap addBorder(Context context, Bitmap bitmap, @ColorRes int resourceId) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The shorter half-side is used, so a 100x60 bitmap gets radius 30 and the circle stays
        // inside the image.
        int radius = Math.min(height / 2, width / 2);
        Bitmap bitmapBorder = Bitmap.createBitmap(width + 8, height + 8, Bitmap.Config.ARGB_8888);

        Paint borderPaint;

        Canvas canvas = new Canvas(bitmapBorder);
        // Centre of the original bitmap, shifted by the 4px border offset
        float centerX = width / 2.0F + 4.0F;
        float centerY = height / 2.0F + 4.0F;

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint.setStyle(Paint.Style.FILL);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(centerX, centerY, radius, borderPaint);
        // SRC_IN keeps bitmap pixels only where the filled circle was drawn, cropping the image to
        // the circle.
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 4, 4, borderPaint);
        // Clearing the transfer mode lets the outline draw normally over the cropped image.
        borderPaint.setXfermode(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(context, resourceId));
        borderPaint.setStrokeWidth(1);
        canvas.drawCircle(centerX, centerY, radius, borderPaint);


        return bitmapBorder;
    }
}
