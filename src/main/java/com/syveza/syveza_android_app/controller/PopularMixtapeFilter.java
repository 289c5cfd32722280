/*
 * Names the three popular-list time windows: today, month and all time.
 */
package com.syveza.syveza_android_app.controller;

public enum PopularMixtapeFilter {
    TODAY,
    MONTH,
    ALL_TIME
}
