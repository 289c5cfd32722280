/*
 * Turns a MixtapeDetailsViewModel into an Epoxy list: an optional mixtape video thumbnail, an
 * optional banner ad, then one row per track. The view model is shared state that setViewModel
 * must supply first. Without it, buildModels returns early and setTracks has nothing to write
 * into. Row clicks go to the callbacks interface. The two report methods change one track's
 * download and library flags on that shared model and then request a rebuild.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.ads.BannerAdModel_
import com.syveza.syveza_android_app.features.video.Video
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.utils.AdUtils

class EpoxyMixtapeDetailsController(
    private val callbacks: MixtapeDetailsClickCallbacks
) : EpoxyController() {

  private var mixtapeViewModel: MixtapeDetailsViewModel? = null

  private var showAd: Boolean = true
  /**
   * This value is read at build time only, and setBannerAd does not request a rebuild, so a new id
   * appears only on the next rebuild triggered elsewhere.
   */
  private var bannerAdId: String = ""

  interface MixtapeDetailsClickCallbacks {
    fun onTrackClicked(mixtape: Mixtape, trackSong: TrackSong)
    fun onTrackVideoClicked(video: Video?)
    fun onTrackMenuClicked(trackViewModel: MixtapeDetailsTrackViewModel, position: Int, view: View)
    fun onMixtapeVideoClicked(video: Video?)
  }

  override fun buildModels() {
    // Nothing is drawn until a view model with a mixtape is set.
    val mixtape = mixtapeViewModel?.mixtape ?: return

    if (mixtapeViewModel?.hasVideo == true) {
      // Uses the first mixtape video and is reached only when hasVideo is true.
      val video = mixtape.videos[0]
      add(VideoThumbnailModel_().apply {
        id(video.id)
          videoTitle(video.title)
          numOfViews(video.viewCount)
          thumbnailUrl(video.thumbnail.x360)
          clicklistener { v, data, clickedView, position ->
              callbacks.onMixtapeVideoClicked(video)
          }
      })
    }

    if (showAd) {
      add(
          BannerAdModel_()
              .id("ad_mixtape_details")
              .adUnitId(bannerAdId)
              .userDataKeywords(AdUtils.buildAdUserDataKeywords(mixtape, mixtape.artists.toList(), null))

      )
    }

    mixtapeViewModel?.tracks?.forEach {
        val track = it.track

        add(TrackItemModel_().apply {
            id(track.id)
            trackIndex(track.position.toString())
            trackTitle(track.title)

            val artistName = track.artistName ?: ""
            trackArtist(artistName)
            mixtapeArtist(mixtape.artistsText)
            trackDuration(track.duration)

            val videos = track.videos
            // A null video list and an empty one both hide the video indicator.
            hasVideo(!videos.isNullOrEmpty())
            navigatedFromLibrary(mixtapeViewModel?.isFromLibrary ?: false)
            isInLibrary(it.isInLibrary)
            isDownloaded(it.isDownloaded)
            isLicensed(it.isLicensed)

            clickListener { _, _, _, _ ->
                callbacks.onTrackClicked(mixtape, track)
            }

            // The first track video is read at click time, and a track with no video list passes
            // null to the callback.
            videoClickListener { _, _, _, _ ->
                callbacks.onTrackVideoClicked(track.videos?.get(0))
            }

            // The track's own view model is passed, so the menu acts on this row's current flags.
            menuClickListener { _, _, view, position ->
                callbacks.onTrackMenuClicked(it, position, view)
            }
        })
    }
  }

  fun reportTrackDownloadChange(trackId: Int, isDownloaded: Boolean) {
      // A result of -1 covers an unknown track id as well as a missing view model or track list.
      val index = mixtapeViewModel?.tracks?.indexOfFirst { it.track.id == trackId } ?: -1

      if (index != -1) {
          val mixtapeDetailsTrackViewModel = mixtapeViewModel?.tracks?.get(index)
          mixtapeDetailsTrackViewModel?.isDownloaded = isDownloaded

          // A completed download also marks the track as in the library.
          if (isDownloaded) {
              mixtapeDetailsTrackViewModel?.isInLibrary = true
          }

          // The flags were already changed on the shared object, so writing it back through
          // MutableList is only an extra step. The rebuild runs even when the list is read-only.
          mixtapeDetailsTrackViewModel?.let { trackViewModel ->
              (mixtapeViewModel?.tracks as? MutableList)?.set(index, trackViewModel)
              requestModelBuild()
          }
      }
  }

  fun reportTrackLibraryChange(trackId: Int, isInLibrary: Boolean) {
      val index = mixtapeViewModel?.tracks?.indexOfFirst { it.track.id == trackId } ?: -1

      if (index != -1) {
          val mixtapeDetailsTrackViewModel = mixtapeViewModel?.tracks?.get(index)
          mixtapeDetailsTrackViewModel?.isInLibrary = isInLibrary

          // Removing a track from the library also clears its downloaded flag, the reverse of the
          // rule in reportTrackDownloadChange.
          if (!isInLibrary) {
              mixtapeDetailsTrackViewModel?.isDownloaded = false
          }

          mixtapeDetailsTrackViewModel?.let { trackViewModel ->
              (mixtapeViewModel?.tracks as? MutableList)?.set(index, trackViewModel)
              requestModelBuild()
          }
      }
  }

  val viewModel: MixtapeDetailsViewModel?
      get() = mixtapeViewModel

  fun setBannerAd(adUnitId: String) {
    this.bannerAdId = adUnitId
  }

  fun setShowAd(showAd: Boolean) {
    this.showAd = showAd
    requestModelBuild()
  }

  fun setTracks(trackViewModels: List<MixtapeDetailsTrackViewModel>) {
      // If no view model has been set yet, the tracks are dropped and the rebuild draws nothing.
      mixtapeViewModel?.tracks = trackViewModels
      requestModelBuild()
  }

  fun setViewModel(mixtapeDetailsViewModel: MixtapeDetailsViewModel) {
    this.mixtapeViewModel = mixtapeDetailsViewModel
    requestModelBuild()
  }

}
