package com.syveza.syveza_android_app.features.mixtapedetails

/**
 * Bundle keys; changing a string breaks reading arguments stored under the old one.
 */
const val KEY_MIXTAPE_ID = "mixtape_id"
const val KEY_MIXTAPE_SLUG = "mixtape_slug"
const val KEY_MIXTAPE_FROM_LIBRARY = "is_mixtape_from_library"
const val KEY_SHOULD_RECORD_VIEW = "should_record_view"
const val KEY_MIXTAPE_POPULAR_FILTER = "popular_filter"
