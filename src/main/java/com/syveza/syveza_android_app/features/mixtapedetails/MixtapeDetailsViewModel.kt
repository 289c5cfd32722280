/*
 * Screen state for one loaded mixtape: its flags plus the replaceable list of track rows.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import com.syveza.syveza_android_app.model.mixtapes.Mixtape

data class MixtapeDetailsViewModel(
  val mixtape: Mixtape,
  val hasVideo: Boolean,
  val isFromLibrary: Boolean,
  val isDownloadable: Boolean,
  var tracks: List<MixtapeDetailsTrackViewModel>,
)
