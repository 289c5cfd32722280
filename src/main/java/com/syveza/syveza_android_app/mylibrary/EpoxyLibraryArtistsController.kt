/*
 * Builds the library's artist list for an Epoxy recycler: a search header, an optional native ad,
 * then one row per artist. setArtists stores the full list as both the source and the list shown.
 * filterArtists narrows the shown list by a case-insensitive name match and rebuilds after a
 * delay. setNativeAd switches the ad row on or off. Typing, touches, editor actions and row clicks
 * in the header and rows are all handed to the callbacks given to the constructor.
 */
package com.syveza.syveza_android_app.mylibrary

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAdModel_
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.model.persistent.PersistedArtist

class EpoxyLibraryArtistsController(private val callbacks: LibraryArtistClickCallbacks,
                                    private val _context: Context) : EpoxyController() {
    private var libraryArtists: List<PersistedArtist>? = null
    private var allArtists: List<PersistedArtist>? = null
    private var nativeAdWrapped: NativeAdWrapper? = null
    private var showAd = false

    override fun buildModels() {
        LibraryFiltersModel_()
                .id("filter_library_artists")
                .showDownloadedOnlyFilter(false)
                .onTextChangeListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        // Stores the text before calling back, so the callback can also read
                        // searchQuery; any filtering is left to the callback.
                        searchQuery = editable.toString()
                        callbacks.onSearchTextChanged(searchQuery)
                    }
                })
                .onTouchListener {
                    view, motionEvent -> callbacks.onSearchTextClearTouch(view, motionEvent)
                }
                .onEditorActionListener {
                    v, actionId, event -> callbacks.onSearchEditorAction(v, actionId, event)
                }
                .addTo(this)
        // The ad sits between the header and the artists; nativeAdWrapped may still be null when
        // showAd is true.
        if (showAd) {
            EpoxyMaxNativeAdModel_()
                    .id("ad_library_songs")
                    .nativeAdWrapped(nativeAdWrapped)
                    .addTo(this)
        }
        // Before setArtists, libraryArtists is null, so only the header and maybe the ad are
        // built.
        libraryArtists?.forEach { artist ->
            LibraryArtistModel_()
                    .id(artist.identifier)
                    .context(_context)
                    .artistName(artist.displayName)
                    .artistAvatarUrl(artist.avatarSmall)
                    .clickListener { _, _, _, _ -> callbacks.onArtistClicked(artist) }
                    .addTo(this)
        }
    }

    fun filterArtists(textFilter: String) {
        // A blank filter keeps every artist
        libraryArtists = allArtists
                ?.asSequence()
                ?.filter {
                    if (textFilter.isNotBlank()) {
                        // Both sides are lowercased, so the filter "ad" matches "Adele".
                        it.displayName.toLowerCase().contains(textFilter.toLowerCase())
                    } else {
                        true
                    }
                }
                ?.toMutableList()
        // Waits 500 ms before rebuilding, so quick keystrokes need not each rebuild the list.
        requestDelayedModelBuild(500)
    }

    fun setArtists(artists: List<PersistedArtist>) {
        // Drops any earlier filter: the list shown and the unfiltered source become the same list.
        libraryArtists = artists
        allArtists = artists
        requestModelBuild()
    }

    fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
        this.showAd = showAd
        nativeAdWrapped = nativeAd
        requestModelBuild()
    }

    var searchQuery = ""

    /**
     * The touch and editor-action methods return Booleans that go straight back to the view
     * listeners as their handled flags.
     */
    interface LibraryArtistClickCallbacks {
        fun onSearchTextChanged(text: String)
        fun onSearchTextClearTouch(view: View, event: MotionEvent): Boolean
        fun onSearchEditorAction(view: View, actionId: Int, keyEvent: KeyEvent?): Boolean
        fun onArtistClicked(artist: PersistedArtist)
    }
}
