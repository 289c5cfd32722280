package com.syveza.syveza_android_app.model.mixtapes;

/**
 * A track as the artist top songs return it. It has exactly the fields of the older Song, under
 * the name the current code uses.
 */
public class Track extends Song {
}
