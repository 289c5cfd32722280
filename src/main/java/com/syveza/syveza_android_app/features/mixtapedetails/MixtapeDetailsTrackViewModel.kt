/*
 * One tracklist row: a track with its mixtape, plus mutable download, library and licence flags
 * that are updated in place.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

data class MixtapeDetailsTrackViewModel(
  val mixtape: Mixtape,
  val track: TrackSong,
  val hasVideo: Boolean,
  var isDownloaded: Boolean,
  var isInLibrary: Boolean,
  var isLicensed: Boolean,
)
