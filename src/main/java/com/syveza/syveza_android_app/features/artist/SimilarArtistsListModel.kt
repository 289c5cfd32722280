/*
 * An outer Epoxy model binds a nested EpoxyRecyclerView. Each bind creates an inner controller,
 * sets item spacing, span count and a spacing decoration, then hands the artist list to that
 * controller, whose buildModels turns each Artist into one tile model. A tile click ignores the
 * index and view it receives and calls onSimilarArtistClicked on the outer model with that
 * artist's id. That method replaces the current fragment with an ArtistDetailsFragment for the
 * artist through navigationHelper.
 */
package com.syveza.syveza_android_app.features.artist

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
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder
import com.syveza.syveza_android_app.utils.NavigationHelper
import javax.inject.Inject

@EpoxyModelClass(layout = R.layout.recycler_item_similar_artists)
abstract class SimilarArtistsListModel :
        EpoxyModelWithHolder<SimilarArtistsListModel.Holder>(),
        EpoxyArtistDetailsController.SimilarArtistCallback {

    @EpoxyAttribute
    public var mixtapeItemClickHandler: ((mixtape: Mixtape, coverImageView: View) -> Unit)? = null

    /**
     * Written to the nested grid's spanCount on every bind; the default of 1 gives one span.
     */
    @EpoxyAttribute
    public var span = 1

    @EpoxyAttribute
    public var similarArtists: List<Artist>? = null

    /**
     * Marked for injection, but bind overwrites it with a helper built from the RecyclerView's
     * context. Because it is lateinit, reading it before either assignment throws.
     */
    @Inject
    lateinit var navigationHelper: NavigationHelper

    override fun onSimilarArtistClicked(artistId: Int) {
        navigationHelper.replaceWithFragment(ArtistDetailsFragment.newInstance(artistId, false))
    }

    /**
     * Expects the nested RecyclerView to use a GridLayoutManager and to have an AppCompatActivity
     * as its context; otherwise a cast throws ClassCastException. Every bind makes a new
     * controller.
     */
    override fun bind(holder: Holder) {

        val controller = EpoxySimilarArtistsListItemController(this)

        val layoutManager = holder.recyclerView.layoutManager as GridLayoutManager

        navigationHelper = NavigationHelper(holder.recyclerView.context as AppCompatActivity)


        val spacingInDp = 8

        holder.recyclerView.setItemSpacingDp(spacingInDp)

        holder.recyclerView.setController(controller)

        val spacingInPixels = holder.recyclerView.context.resources.getDimensionPixelSize(R.dimen.explore_grid_vertical_spacing)
        // Becomes 0 when the list is null and is passed to the decoration as the item count.
        val size = similarArtists?.size ?: 0

        // add the spacing decoration only once
        if (holder.recyclerView.itemDecorationCount == 1) {
            // Reached only while exactly one decoration is attached. Afterwards there are two, so
            // later binds of the same view skip this step and keep the first size.
            holder.recyclerView.addItemDecoration(SpacesItemDecoration(spacingInPixels, 0, size))
        }


        layoutManager.spanCount = span

        // With a null list the controller never receives data and builds no tiles.
        similarArtists?.let {
            controller.setSimilarArtists(it)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val recyclerView by bind<EpoxyRecyclerView>(R.id.recycler_similar_artists)
    }

    /**
     * Builds one tile per artist. callbacks is the outer model, and every tile click reaches it.
     */
    class EpoxySimilarArtistsListItemController(private val callbacks: EpoxyArtistDetailsController.SimilarArtistCallback) : EpoxyController() {

        private var similarArtists: List<Artist>? = null

        override fun buildModels() {

            // Both the model id and artistId come from artist.id, and index is the list position,
            // so the third artist gets index 2. The click lambda captures the artist, so it passes
            // that artist's id whatever index and view it is given.
            similarArtists?.forEachIndexed { index: Int, artist: Artist ->
                add(`SimilarArtistsListModel$SimilarArtistListItemModel_`()
                        .id(artist.id)
                        .artistId(artist.id)
                        .index(index)
                        .artistImageUrl(artist.avatar?.large)
                        .artistDisplayName(artist.displayname)
                        .artistUserName(artist.username)
                        .itemClickHandler({ _, _ -> callbacks.onSimilarArtistClicked(artist.id)}))
            }
        }

        /**
         * Replaces the list and schedules a rebuild, so buildModels later runs with the new list.
         */
        fun setSimilarArtists(artists: List<Artist>) {
            this.similarArtists = artists
            requestModelBuild()
        }
    }


    @EpoxyModelClass(layout = R.layout.recycler_item_similar_artist_list_item)
    abstract class SimilarArtistListItemModel : EpoxyModelWithHolder<SimilarArtistListItemModel.SimilarArtistListItemViewHolder>() {

        @EpoxyAttribute
        public var index: Int? = null

        @EpoxyAttribute
        public var artistId: Int? = null

        @EpoxyAttribute
        public var artistImageUrl: String? = null

        @EpoxyAttribute
        public var artistDisplayName: String? = null

        @EpoxyAttribute
        public var artistUserName: String? = null

        @EpoxyAttribute
        public var itemClickHandler: ((index: Int, coverImageView: View) -> Unit)? = null

        /**
         * Clicks on the image and on the title do the same thing: they call the handler with the
         * index and the whole item view. Nothing happens if either the handler or the index is
         * null.
         */
        override fun bind(holder: SimilarArtistListItemViewHolder) {

            val layout = holder.itemView

            holder.coverImageView.loadAvatar(
                    artistDisplayName,
                    artistUserName,
                    artistImageUrl)


            holder.coverImageView.setOnClickListener {
                itemClickHandler?.let { callback -> index?.also { callback(it, layout) } }
            }

            holder.titleTextView.setOnClickListener {
                itemClickHandler?.let { callback -> index?.also { callback(it, layout) } }
            }

            holder.titleTextView.text = artistDisplayName;
        }

        class SimilarArtistListItemViewHolder : KotlinEpoxyHolder() {
            val coverImageView by bind<ImageView>(R.id.artist_list_item_cover_imageview)
            val titleTextView by bind<TextView>(R.id.artist_list_item_title_textview)
        }
    }
}
