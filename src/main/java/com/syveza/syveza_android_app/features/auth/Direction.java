/*
 * Vertical direction, used to choose which way the toolbar slides.
 */
package com.syveza.syveza_android_app.features.auth;

public enum Direction {
    UP,
    DOWN
}
