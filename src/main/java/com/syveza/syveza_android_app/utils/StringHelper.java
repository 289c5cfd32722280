package com.syveza.syveza_android_app.utils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * String resources of the activity, for classes that hold no context of their own.
 */
public class StringHelper {

    private static final String[] COUNT_SUFFIXES = {"K", "M", "B"};

    private final AppCompatActivity activity;

    public StringHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public String getString(@StringRes int resId) {
        return activity.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return activity.getString(resId, formatArgs);
    }

    /**
     * Short form of a count: 999 stays "999", 1200 becomes "1.2K", 3456789 "3.4M". The decimal is
     * cut, not rounded, so 999999 reads "999.9K" rather than "1000K".
     */
    public static String prettyCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        int exponent = (int) (Math.log10(count) / 3);
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(count / Math.pow(1000, exponent)) + COUNT_SUFFIXES[exponent - 1];
    }
}
