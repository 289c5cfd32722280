/*
 * Callback for being told that an animation has finished.
 */
package com.syveza.syveza_android_app.mylibrary;

public interface OnAnimationFinishListener {

    void onAnimationFinished();
}
