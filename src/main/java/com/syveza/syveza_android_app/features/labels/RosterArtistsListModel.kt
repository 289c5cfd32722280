/*
 * Shows a label's roster as a grid of artist cells nested inside one outer list item. When the
 * outer model binds, it creates a fresh EpoxyRosterArtistsListItemController for the inner
 * EpoxyRecyclerView and passes itself in as the click callback. setLabelArtists then triggers
 * buildModels, which creates one RosterArtistListItemModel_ per artist. Tapping a cell's image or
 * title calls onSimilarArtistClicked with that artist's id, which replaces the current screen with
 * that artist's details.
 */
package com.syveza.syveza_android_app.features.labels

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.component.SpacesItemDecoration
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

@EpoxyModelClass(layout = R.layout.recycler_item_roster_artists)
abstract class RosterArtistsListModel : EpoxyModelWithHolder<RosterArtistsListModel.Holder>(),
        EpoxyLabelDetailsController.SimilarArtistCallback {

    @EpoxyAttribute
    var labelArtists: List<Artist>? = null

    @EpoxyAttribute
    var mixtapeItemClickHandler: ((Mixtape, View) -> Unit)? = null

    @EpoxyAttribute
    var span = 2

    @Inject
    lateinit var navigationHelper: NavigationHelper

    /**
     * Relies on navigationHelper being set, which bind does before any cell exists to be tapped.
     */
    override fun onSimilarArtistClicked(artistId: Int) {
        val mountFragment = ArtistDetailsFragment.newInstance(artistId, false)
        navigationHelper.replaceWithFragment(mountFragment)
    }

    /**
     * The inner view's layout manager must be a GridLayoutManager and its context an
     * AppCompatActivity; otherwise a cast throws ClassCastException.
     */
    override fun bind(holder: Holder) {
        val artistsController = EpoxyRosterArtistsListItemController(this)
        val layoutManager: GridLayoutManager = holder.recyclerView.layoutManager as GridLayoutManager
        navigationHelper = NavigationHelper((holder.recyclerView.context) as AppCompatActivity)

        holder.recyclerView.setController(artistsController)
        val artistsCount: Int = labelArtists?.size ?: 0

        // Adds the spacing decoration only when exactly two decorations are present. Once it is
        // added the count is three, so rebinding the same view does not add another copy.
        if (holder.recyclerView.itemDecorationCount == 2) {
            holder.recyclerView.addItemDecoration(SpacesItemDecoration(4, 0, artistsCount))
        }

        // With the default span of 2, five artists fill three lines of two, two and one.
        layoutManager.spanCount = span
        // If the list is null, the new controller never receives artists and no cells appear.
        labelArtists?.let {
            artistsController.setLabelArtists(it)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val recyclerView by bind<EpoxyRecyclerView>(R.id.recycler_similar_artists)
    }

    @EpoxyModelClass(layout = R.layout.recycler_item_roster_artist_list_item)
    abstract class RosterArtistListItemModel : EpoxyModelWithHolder<RosterArtistListItemModel.RosterArtistListItemViewHolder>() {

        @EpoxyAttribute
        var index: Int? = null

        @EpoxyAttribute
        var artistId: Int? = null

        @EpoxyAttribute
        var artistImageUrl: String? = null

        @EpoxyAttribute
        var artistDisplayName: String? = null

        @EpoxyAttribute
        var artistUserName: String? = null

        @EpoxyAttribute
        var itemClickHandler: ((Int, View) -> Unit)? = null

        /**
         * The image and the title both forward taps to the same handler, passing the cell's index
         * and the whole item view. If the handler or index is null, taps do nothing.
         */
        override fun bind(holder: RosterArtistListItemViewHolder) {
            val itemView = holder.itemView

            holder.coverImageView.loadAvatar(artistDisplayName, artistUserName, artistImageUrl.toString())

            holder.coverImageView.setOnClickListener {
                itemClickHandler?.let { itemClickHandler ->
                    index?.let { index ->
                        itemClickHandler.invoke(index, itemView)
                    }
                }
            }

            holder.titleTextView.setOnClickListener {
                itemClickHandler?.let { itemClickHandler ->
                    index?.let { index ->
                        itemClickHandler.invoke(index, itemView)
                    }
                }
            }

            holder.titleTextView.text = artistDisplayName
        }

        class RosterArtistListItemViewHolder : KotlinEpoxyHolder() {
            val coverImageView by bind<ImageView>(R.id.artist_list_item_cover_imageview)
            val titleTextView by bind<TextView>(R.id.artist_list_item_title_textview)
        }
    }

    /**
     * Builds the inner list's models from labelArtists, which only setLabelArtists supplies.
     */
    class EpoxyRosterArtistsListItemController(private val rosterArtistsArtistCallback: EpoxyLabelDetailsController.SimilarArtistCallback) : EpoxyController() {

        private var labelArtists: List<Artist>? = null

        override fun buildModels() {
            // An empty or null list produces no models. Each artist's id serves as both the Epoxy
            // id and artistId. The handler ignores its arguments and reports the captured artist's
            // id.
            labelArtists?.forEachIndexed { index, rosterArtist ->

                val artistItemModel = `RosterArtistsListModel$RosterArtistListItemModel_`()
                artistItemModel.id(rosterArtist.id)
                artistItemModel.artistId(rosterArtist.id)
                artistItemModel.index(index)
                artistItemModel.artistImageUrl(rosterArtist.avatar?.large)
                artistItemModel.artistDisplayName(rosterArtist.displayname)
                artistItemModel.itemClickHandler { _, _ ->
                    rosterArtistsArtistCallback.onSimilarArtistClicked(rosterArtist.id)
                }

                add(artistItemModel)
            }
        }

        /**
         * Stores the list and asks Epoxy to rebuild, which runs buildModels again over the new
         * list.
         */
        fun setLabelArtists(artists: List<Artist>) {
            this.labelArtists = artists
            requestModelBuild()
        }
    }
}
