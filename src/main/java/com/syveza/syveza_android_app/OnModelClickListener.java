/*
 * Reports a tap at a position among an array of models, along with a context string.
 */
package com.syveza.syveza_android_app;

import com.reactiveandroid.Model;

public interface OnModelClickListener {
    public void onModelClick(int position, Model[] models, String context);

}
