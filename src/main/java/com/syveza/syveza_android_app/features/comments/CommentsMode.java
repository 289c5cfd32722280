/*
 * Selects which kind of content a reply is posted to.
 */
package com.syveza.syveza_android_app.features.comments;

public enum CommentsMode {
    MIXTAPE, TRACK, VIDEO
}
