/*
 * Groups a label with its roster and follow state, either may be null.
 */
package com.syveza.syveza_android_app.features.search

import com.syveza.syveza_android_app.model.mixtapes.Artist

data class LabelDetailsViewModel(val label: Artist, var roster: List<Artist>?, val isFollowing: Boolean?)
