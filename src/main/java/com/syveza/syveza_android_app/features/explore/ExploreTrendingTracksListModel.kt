/*
 * Shows a titled grid of trending tracks in three columns unless span says otherwise. Each bind
 * creates an EpoxyTrendingTracksController wired back to this model. The controller turns every
 * TopTracksResponse into a TrendingTrackItemModel_, reading cover and artist from a different song
 * class depending on type. A tap sends the tapped track and the whole list through
 * onTrendingTrackClicked to trackItemClickHandler.
 */
package com.syveza.syveza_android_app.features.explore

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.component.SpacesItemDecoration
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_explore_trending_tracks)
abstract class ExploreTrendingTracksListModel : EpoxyModelWithHolder<ExploreTrendingTracksListModel.Holder>(),
  TrendingTrackListClickCallbacks {

  @EpoxyAttribute
  var tracks: List<TopTracksResponse>? = null

  @EpoxyAttribute
  var title: String? = null

  @EpoxyAttribute
  var trackItemClickHandler: ((TopTracksResponse, List<TopTracksResponse>) -> Unit)? = null

  @EpoxyAttribute
  var span: Int = 3

  override fun bind(holder: Holder) {
    val trendingTracksController = EpoxyTrendingTracksController(this)
    val layoutManager: GridLayoutManager = holder.recyclerView.layoutManager as GridLayoutManager

    layoutManager.spanCount = span

    val context = holder.recyclerView.context
    val verticalGridSpacing = context.resources.getDimensionPixelSize(R.dimen.explore_grid_vertical_spacing)
    // getDimensionPixelSize rounds and keeps any nonzero value at least 1 px, while
    // getDimensionPixelOffset truncates. A 2.6 px dimension therefore becomes 3 for the vertical
    // gap but 2 for the horizontal one.
    val horizontalGridSpacing = context.resources.getDimensionPixelOffset(R.dimen.explore_trending_tracks_horizontal_spacing)
    val tracksCount = tracks?.size ?: 0

    // The decoration is added only while the RecyclerView has no decorations, so its item count
    // comes from the bind that first adds it.
    if (holder.recyclerView.itemDecorationCount == 0)
      holder.recyclerView.addItemDecoration(SpacesItemDecoration(verticalGridSpacing, horizontalGridSpacing, tracksCount))

    holder.recyclerView.setController(trendingTracksController)
    holder.titleTextView.text = title
    tracks?.let { trendingTracksController.setTracks(it) }
  }

  class Holder : KotlinEpoxyHolder() {
    val recyclerView by bind<EpoxyRecyclerView>(R.id.recycler_trending_tracks)
    val titleTextView by bind<TextView>(R.id.explore_trending_tracks_list_title_textview)
  }

  override fun onTrendingTrackClicked(track: TopTracksResponse, trendingTracks: List<TopTracksResponse>) {
    trackItemClickHandler?.invoke(track, trendingTracks)
  }


  class EpoxyTrendingTracksController(private val callbacks: TrendingTrackListClickCallbacks) : EpoxyController() {

    private var tracks: List<TopTracksResponse>? = null

    fun setTracks(tracks: List<TopTracksResponse>) {
      this.tracks = tracks
      requestModelBuild()
    }

    override fun buildModels() {
      tracks?.forEachIndexed { index, track ->
        val imageUrl = if (track.type == "single") (track.song as SingleSong).covers.small else track.album?.covers?.thumb
        val subtitle = if (track.type == "single") {
          (track.song as SingleSong).artist.displayname
        } else (track.song as TrackSong).artistName
        val trackItemModel = TrendingTrackItemModel_()

        trackItemModel.id(track.song.id)
          .index(index)
          .title(track.song.title)
          .coverImageUrl(imageUrl)
          .subtitle(subtitle)
          .itemClickHandler { index: Int? ->
            callbacks.onTrendingTrackClicked((tracks!![index!!]), tracks!!)
          }
        add(trackItemModel)
      }
    }
  }
}
