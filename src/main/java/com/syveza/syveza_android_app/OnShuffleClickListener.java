/*
 * Reports a shuffle request over an array of models, along with a featured index and a context
 * string.
 */
package com.syveza.syveza_android_app;

import com.reactiveandroid.Model;

public interface OnShuffleClickListener {
    public void onShuffleClick(int featuredIndex, Model[] models, String context);
}
