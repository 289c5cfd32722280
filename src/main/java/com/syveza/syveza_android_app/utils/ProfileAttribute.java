package com.syveza.syveza_android_app.utils;

/**
 * The profile fields a user can edit in the account settings.
 */
public enum ProfileAttribute {
    EMAIL,
    USERNAME,
    DISPLAYNAME,
    LOCATION,
    TWITTER,
    INSTAGRAM,
    WEBSITE
}
