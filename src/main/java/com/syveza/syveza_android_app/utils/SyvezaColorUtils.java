package com.syveza.syveza_android_app.utils;

import android.graphics.Color;

/**
 * Colours for generated avatars and headers.
 */
public class SyvezaColorUtils {

    /**
     * The same string always gives the same colour; different strings spread over the hues.
     */
    public static int colorFromString(String string) {
        float hue = Math.floorMod(string.hashCode(), 360);
        return Color.HSVToColor(new float[]{hue, 0.5f, 0.8f});
    }

    /**
     * Scales the colour's brightness by the factor (below 1 darker, above 1 lighter), capped at
     * full brightness. Alpha is kept.
     */
    public static int changeColorBrightness(int color, double factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = (float) Math.min(1.0, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
