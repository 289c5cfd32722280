/*
 * Holds string constants used as event names, one parameter key, content-type values and screen
 * names, plus one helper that packs an integer item id and a content type into an Android Bundle
 * under the keys "content_type" and "item_id". Every member is static and the class keeps no
 * state, so callers read the constants directly and call getParamsBundle whenever they need a
 * fresh parameter bundle.
 */
package com.syveza.syveza_android_app.features.analytics;

import android.os.Bundle;

public class FirebaseAnalyticsParams {

    public static final String SERVICE_PACKAGE_NAME = "service";

    public static final String RATE_DIALOG_YES = "rate_dialog_yes";
    public static final String RATE_DIALOG_CANCEL = "rate_dialog_cancel";
    public static final String RATE_DIALOG_NO = "rate_dialog_no";


    // Custom App Events
    public static final String POST_COMMENT = "post_comment";
    public static final String LOGOUT = "logout";
    public static final String ADD_TO_LIBRARY = "add_to_library";
    public static final String REMOVE_FROM_LIBRARY = "remove_from_library";
    public static final String DOWNLOAD_CONTENT = "download_content";

    public static final String OBJECT_TYPE = "object_type";

    /**
     * These lowercase values fit the type argument of getParamsBundle, which stores them under
     * "content_type".
     */
    public static final String CONTENT_TYPE_ALBUM = "album";
    public static final String CONTENT_TYPE_ARTIST = "artist";
    public static final String CONTENT_TYPE_TRACK = "track";
    public static final String CONTENT_TYPE_VIDEO = "video";

    /**
     * A new Bundle is built on each call, so a caller can add more entries without touching any
     * other bundle. For example, getParamsBundle(42, CONTENT_TYPE_TRACK) yields
     * content_type="track" and item_id=42. A null type is stored as a null string value rather
     * than rejected.
     */
    public static Bundle getParamsBundle(int id, String type) {
        Bundle params = new Bundle();
        params.putString("content_type", type);
        params.putInt("item_id", id);

        return params;
    }

    // Screen Names
    public static final String SCREEN_PLAYER = "Player";
    public static final String SCREEN_MIXTAPE = "Mixtape";
    public static final String SCREEN_ARTIST = "Artist";
    public static final String SCREEN_VIDEO = "Video";
    public static final String SCREEN_PLAYLIST = "Playlist";

    public static final String SCREEN_SETTINGS = "Settings";
    public static final String SCREEN_LISTENING_HISTORY = "Listening History";

    // Search
    public static final String SCREEN_SEARCH = "Search";
    /**
     * These values share the "Search - " prefix with the base search screen name.
     */
    public static final String SCREEN_SEARCH_SEE_MORE_MIXTAPES = "Search - See More Mixtapes";
    public static final String SCREEN_SEARCH_SEE_MORE_ARTISTS = "Search - See More Artists";
    public static final String SCREEN_SEARCH_SEE_MORE_VIDEOS = "Search - See More Videos";
    public static final String SCREEN_SEARCH_SEE_MORE_SONGS = "Search - See More Songs";
    /**
     * Unlike its neighbours in this group, this value carries no "Search - " prefix.
     */
    public static final String SCREEN_TRENDING_SONGS_SEE_MORE = "Trending Songs";

    public static final String SCREEN_UPCOMING = "Upcoming";

    public static final String SCREEN_SINGLES = "Singles";
    public static final String SCREEN_CHARTS = "Charts";

    public static final String SCREEN_POPULAR = "Popular";
    public static final String SCREEN_NEW_RELEASE = "New Releases";

    // Library
    public static final String SCREEN_LIBRARY_MIXTAPES = "Library - Mixtapes";
    public static final String SCREEN_LIBRARY_ARTISTS = "Library - Artists";
    public static final String SCREEN_LIBRARY_SONGS = "Library - Songs";
    public static final String SCREEN_LIBRARY_PLAYLISTS = "Library - Playlists";

    // Account
    public static final String SCREEN_ACCOUNT = "Account";

    // Comments
    public static final String SCREEN_MIXTAPE_COMMENTS = "Mixtape Comments";
    public static final String SCREEN_MIXTAPE_INFO = "Mixtape - Info";
    public static final String SCREEN_TRACK_COMMENTS = "Track Comments";

}
