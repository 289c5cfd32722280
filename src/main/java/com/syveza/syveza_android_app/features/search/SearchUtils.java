/*
 * Constants for the Algolia search service: the names of the headers that carry the application id
 * and the API key, the analytics base address, the credential values, and the names of the track,
 * user, video and album indexes.
 */
package com.syveza.syveza_android_app.features.search;

public class SearchUtils {

    public static final String ALGOLIA_HEADER_APP_ID = "X-Algolia-Application-Id";
    public static final String ALGOLIA_HEADER_API_KEY = "X-Algolia-API-Key";
    public static final String ALGOLIA_ANALYTICS_BASE_URL = "https://analytics.algolia.com/2/";
    public static final String ALGOLIA_ANALYTICS_API_KEY = "YOUR_ALGOLIA_ANALYTICS_API_KEY";
    public static final String ALGOLIA_APP_ID = "YOUR_ALGOLIA_APP_ID";
    public static final String ALGOLIA_SDK_API_KEY = "YOUR_ALGOLIA_SDK_API_KEY";

    public static final String TRACK_INDEX_NAME = "Track_production";
    public static final String USER_INDEX_NAME = "User_production";
    public static final String VIDEO_INDEX_NAME = "Video_production";
    public static final String ALBUM_INDEX_NAME = "Album_production";
}
