/*
 * Names five mixtape list categories, search among them, as plain constants.
 */
package com.syveza.syveza_android_app.controller;

public enum MixtapeFilter {
    NEW_RELEASES,
    POPULAR,
    UPCOMING,
    SINGLE,
    SEARCH
}
