package com.syveza.syveza_android_app.features.auto;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Builds and parses media ids shaped "category/value|musicId". The part after the first "|" names
 * one playable item inside the browse path.
 */
public class MediaIDHelper {

    public static final String MEDIA_ID_RECOMMENDED = "__FORME__";
    public static final String MEDIA_ID_ARTIST = "__ARTIST__";
    public static final String MEDIA_ID_MIXTAPE = "__MIXTAPE__";
    public static final String MEDIA_ID_DOWNLOAD = "__DOWNLOAD__";
    public static final String MEDIA_ID_NEW_MIXTAPE = "__NEWMIXTAPE__";
    public static final String MEDIA_ID_NEW_SINGLES = "__NEWSINGLE__";
    public static final String MEDIA_ID_POPULAR = "__POPULAR__";
    public static final String MEDIA_ID_TRENDING = "__TRENDING__";
    public static final String MEDIA_ID_PLAYLIST = "__PLAYLIST__";
    public static final String MEDIA_ID_TRACK = "__TRACK__";
    public static final String SHUFFLE_DOWNLOADED = "SHUFFLE_DOWNLOADED";
    public static final String SHUFFLE_LIBRARY = "SHUFFLE_LIBRARY";
    public static final String SHUFFLE_SINGLES = "SHUFFLE_SINGLES";
    public static final String SHUFFLE_TRENDING = "SHUFFLE_TRENDING";

    // Extracts category and categoryValue from the mediaID. mediaID is a
    // "category/value" path optionally followed by "|{musicID}"
    public static final String[] extractBrowseCategoryFromMediaID(String mediaID) {
        // The category is always first, followed by the category value.
        if (mediaID.indexOf('|') >= 0) {
            // Drops the music id so only the browse path is split. For example, "__ARTIST__/42|7"
            // becomes "__ARTIST__/42".
            mediaID = mediaID.split("\\|")[0];
        }
        // A leading slash means there is no category. The whole string, slash included, is
        // returned with a null value.
        if (mediaID.indexOf('/') == 0) {
            return new String[]{mediaID, null};
        } else {
            // The limit of 2 keeps later slashes inside the value, so "a/b/c" gives ["a", "b/c"].
            // With no slash at all, the array has a single element.
            return mediaID.split("/", 2);
        }
    }

    public static final String extractBrowseCategoryValueFromMediaID(String mediaID) {
        String[] components = extractBrowseCategoryFromMediaID(mediaID);
        // A one-element result, meaning there was no slash, yields null.
        if (components.length == 2) {
            return components[1];
        }
        return null;
    }

    /**
     * Create a String value that represents a browsable media category,
     * encoded as "categoryType/categoryValue".
     */
    public static final String createBrowseCategoryMediaID(String categoryType,
                                                           String categoryValue) {
        // The value must not contain "|", or extraction cuts it there. A null argument becomes the
        // text "null".
        return categoryType + "/" + categoryValue;
    }

    /**
     * An extra on the mediaId represents the {@link android.media.MediaMetadata}'s
     * mediaId, if it is associated with a {@link android.media.MediaMetadata}.
     *
     * @param mediaId The media id for browsing
     * @return The mediaId associated with the
     * {@link android.media.MediaMetadata}
     */
    public static final String extractMusicIDFromMediaID(String mediaId) {
        // The limit of 2 keeps everything after the first "|" as the id, even if it contains
        // further "|" characters.
        String[] components = mediaId.split("\\|", 2);
        if (components.length == 2) {
            return components[1];
        }
        return null;
    }

    /**
     * Create a String value that represents a playable or a browsable media.
     * <p>
     * Encode the media browsing categories, musicID and musicID parent category as to
     * recreate the tree path for navigating back up.
     */
    public static final String createTrackMediaID(String categoryType, String categoryValue, MediaMetadataCompat metadata) {
        return categoryType + "/" + categoryValue + "|" + metadata.getString(MediaMetadataCompat
            .METADATA_KEY_MEDIA_ID);
    }
}
