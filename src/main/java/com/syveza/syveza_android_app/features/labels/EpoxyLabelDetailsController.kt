/*
 * Builds a label's detail screen from Epoxy models on top of the artist-details controller. This
 * buildModels does not call the parent's, and it only adds a roster section. setRoster and
 * setViewModel store their value and schedule a rebuild. A header and a two-span artist list
 * appear only when the roster is non-null and non-empty.
 */
package com.syveza.syveza_android_app.features.labels

import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.artist.EpoxyArtistDetailsController
import com.syveza.syveza_android_app.features.search.LabelDetailsViewModel
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.shared.HeaderModel_

class EpoxyLabelDetailsController(
  callbacks: EpoxyArtistDetailsController.ArtistDetailsClickCallbacks,
): EpoxyArtistDetailsController(callbacks) {

  private var labelViewModel: LabelDetailsViewModel? = null
  private var roster: List<Artist>? = null

  interface LabelDetailsClickCallbacks {
    fun onArtistClicked(artistId: Int)
  }

  interface SimilarArtistCallback {
    fun onSimilarArtistClicked(artistId: Int)
  }

  override fun buildModels() {
    labelViewModel?.label

    // The field is copied to a local so the null and empty checks can smart-cast it, which a
    // mutable property does not allow.
    val roster = this.roster
    if (roster != null && roster.isNotEmpty()) {
      add(HeaderModel_().apply {
        id("roster_artists_header")
        headerText(R.string.roster)
        showActionButton(false)
      })

      rosterArtistsList {
        id("label_roster_list")
        span(2)
        labelArtists(roster)
      }
    }
  }

  fun setRoster(roster: List<Artist>) {
    this.roster = roster
    requestModelBuild()
  }

  fun setViewModel(artistViewModel: LabelDetailsViewModel?) {
    this.labelViewModel = artistViewModel
    requestModelBuild()
  }

}
