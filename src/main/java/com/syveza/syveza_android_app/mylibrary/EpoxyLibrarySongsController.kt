/*
 * Builds the Epoxy model list for the library songs screen: a filter and search header, an
 * optional native ad, then one row per song in the current filtered list. Methods such as
 * setSongs, filterSongs, selectSong and updateDownloads change private state and then request a
 * rebuild. buildModels reads that state to mark each row as downloading or selected. Row and
 * header listeners pass user input back through LibrarySongsClickCallbacks. setSongs has to run
 * first, because it creates the selection list and the song lists that the other methods reach
 * through null-safe calls.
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
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.player.IPersistedSong

class EpoxyLibrarySongsController(private val callbacks: LibrarySongsClickCallbacks) : EpoxyController() {

    interface LibrarySongsClickCallbacks {
        fun onSongClicked(song: IPersistedSong, view: View)
        fun onSongLongClicked(song: IPersistedSong, view: View) : Boolean
        fun onSongMenuClicked(song: IPersistedSong, view: View)
        fun onStopDownloadClicked(song: IPersistedSong)

        // Library search bindings
        fun onSearchTextChanged(text: String)
        fun onSearchTextClearTouch(view: View, event: MotionEvent) : Boolean
        fun onSearchEditorAction(view: View, actionId: Int, keyEvent: KeyEvent?) : Boolean

        // Filter bindings
        fun onDownloadFilterChanged(isChecked: Boolean)
    }

    /**
     * This is the displayed list. filterSongs replaces it with a new list built from allSongs,
     * while setSongs points it at the same instance as allSongs, so until the first filter,
     * removeSong and addSong also change allSongs.
     */
    private var librarySongs: MutableList<IPersistedSong>? = null
    private var allSongs: MutableList<IPersistedSong>? = null
    /**
     * Holds the identifiers of songs that are downloading. It stays null until updateDownloads, so
     * before then addToActiveDownloads and reportTrackDownloadFinished change nothing.
     */
    private var activeDownloads: HashSet<Int>? = null
    private var isOffline = false

    // Ad Variables
    private var showAd = false
    private var nativeAdWrapped: NativeAdWrapper? = null

    // Selection User Cases
    private var selectedSongs: MutableList<IPersistedSong>? = null

    // Search Query Storer
    var searchQuery = ""

    private var downloadFilterEnabled = false

    override fun buildModels() {

        // Add Library Filters
        libraryFilters {
            id("filter_library_songs")
            isOffline(isOffline)
            showDownloadedOnlyFilter(true)
            isDownloadFilterChecked(downloadFilterEnabled)
            onTextChangeListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    /// Don't need to implement, for implementation of interface
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /// Don't need to implement, for implementation of interface
                }

                override fun afterTextChanged(s: Editable?) {
                    // Stores the latest text on the controller before forwarding it, so callers
                    // can read the current query from searchQuery.
                    searchQuery = s.toString()
                    callbacks.onSearchTextChanged(s.toString())
                }

            })
            // Forwards the change only while the button is pressed, meaning a user toggle, so
            // setting the checked state from downloadFilterEnabled during binding is not reported
            // back as a new choice.
            checkChangeListener { compoundButton, b ->
                if(compoundButton.isPressed)
                    callbacks.onDownloadFilterChanged(b)
            }
            onTouchListener { view, motionEvent -> callbacks.onSearchTextClearTouch(view, motionEvent) }
            onEditorActionListener { view, actionId, event -> callbacks.onSearchEditorAction(view, actionId, event) }
        }

        if(showAd) {
            // Add Ad to beginning of song list
            val adModel = EpoxyMaxNativeAdModel_()
            adModel.id("ad_library_songs")
            adModel.nativeAdWrapped(nativeAdWrapped)
            add(adModel)
        }

        librarySongs?.forEach { song ->
            librarySong {
                // Epoxy diffs rows by this id, so each song's identifier must be unique within
                // librarySongs.
                id(song.identifier)
                songId(song.identifier)
                songTitle(song.title)
                songArtist(song.artistText)
                songCoverUrl(song.coverMedium)
                clickListener { _, _, view, _ -> callbacks.onSongClicked(song, view) }
                onLongClickListener { _, _, view, _ -> callbacks.onSongLongClicked(song, view) }
                menuClickListener { _, _, view, _ -> callbacks.onSongMenuClicked(song, view)  }
                stopDownloadClickListener { _, _, _, _ -> callbacks.onStopDownloadClicked(song)  }
                // check if song is being downloaded
                if (activeDownloads?.contains(song.identifier) == true) showDownloadProgress(true)
                else showDownloadProgress(false)
                // Membership uses IPersistedSong equality, so a song counts as selected only if an
                // equal instance was passed to selectSong.
                if (selectedSongs?.contains(song) == true) showAsSelected(true)
                else showAsSelected(false)
            }
        }
    }

    // Tracks a Song as it is downloading
    fun addToActiveDownloads(song: IPersistedSong) {
        activeDownloads?.add(song.identifier)
        requestModelBuild()
    }

    // Reports Connection Change to Model
    fun reportConnectionChange(isOffline: Boolean) {
        this.isOffline = isOffline
        requestModelBuild()
    }

    // Reports to Model that Track Download is Finished
    fun reportTrackDownloadFinished(trackId: Int) {
        // If trackId is tracked, it is removed and a rebuild is requested. For example, the set
        // {7} with trackId 7 becomes empty.
        if(activeDownloads?.contains(trackId) == true) {
            activeDownloads?.remove(trackId)
            requestModelBuild()
        }
        // Requests a rebuild whenever no downloads remain, even if trackId was not being tracked.
        if(activeDownloads?.isEmpty() == true) requestModelBuild()
    }

    // Filter Songs Based on String and Download Filter
    fun filterSongs(textFilter: String, onlyDownloaded: Boolean, context: Context?) {
        // Set as variable for new library songs from updated songs
        downloadFilterEnabled = onlyDownloaded

        // Filter Songs Using the Lambda and View Model Params
        librarySongs = allSongs?.asSequence()?.filter {
            // Matches against "artist title" in lowercase. An artist "Nina" with the title "Blue"
            // gives "nina blue", so the filter "a b" matches across the space between the two
            // parts.
            val libraryText = "${it.artistText.lowercase()} ${it.title.lowercase()}"
            // A blank or whitespace-only filter keeps every song.
            if(textFilter.isNotBlank()) {
                // Check if Text is a match and don't filter if filter is empty
                (libraryText.contains(textFilter.lowercase()))
            } else {
                true
            }
        }?.toMutableList()


        // Filter if for Downloaded Songs Only
        if(onlyDownloaded) {
            // When context is null, the downloaded-only step is skipped and every text match stays
            // in the list.
            context?.let {
                librarySongs = librarySongs?.asSequence()?.filter {
                    DownloadHelper.isSongDownloaded(context, it.identifier)
                }?.toMutableList()
            }
        }

        // The rebuild runs after a 500 ms delay instead of at once.
        requestDelayedModelBuild(500)
    }

    fun selectSong(song: IPersistedSong) {
        selectedSongs?.add(song)
        requestModelBuild()
    }

    fun unSelectSong(song: IPersistedSong) {
        selectedSongs?.remove(song)
        requestModelBuild()
    }

    /**
     * Returns the position the song had in the displayed list, or -1 when it is absent or the list
     * is null. On -1 nothing changes and no rebuild is requested.
     */
    fun removeSong(song: IPersistedSong) : Int {
        val index = librarySongs?.indexOf(song) ?: -1
        if(index != -1) {
            librarySongs?.removeAt(index)
            requestModelBuild()
        }
        return index
    }
    fun isSongSelected(song: IPersistedSong) = selectedSongs?.contains(song) ?: false
    fun clearSelectedSongs() {
        selectedSongs?.clear()
        requestModelBuild()
    }
    /**
     * Removes each selected song from both lists and from the library through libraryHelper. When
     * both fields point to the same list, the second remove has nothing left to remove.
     */
    fun deleteAllSelectedSongs(libraryHelper: LibraryHelper) {
        // Remove All Selected Songs
        for(song in selectedSongs.orEmpty()) {
            allSongs?.remove(song)
            librarySongs?.remove(song)
            libraryHelper.removeSongFromLibrary(song.identifier)
        }
        // Clear selected Songs List
        selectedSongs?.clear()
        requestModelBuild()
    }
    fun getNumberOfSelectedSongs() = selectedSongs?.size ?: 0
    fun getSongs() = librarySongs

    // Sets Initial Library Songs to Display
    fun setSongs(songs: MutableList<IPersistedSong>) {
        // Both fields share this caller-owned instance, so edits through either field also change
        // the caller's list.
        librarySongs = songs
        allSongs = songs

        // Init Selection Variables
        selectedSongs = mutableListOf()

        requestModelBuild()
    }
    // Add Song to Library, Pass in Position and Song to Add
    fun addSong(song: IPersistedSong, index: Int) {
        // The index must be between 0 and the list size, or add throws IndexOutOfBoundsException.
        // When librarySongs is null, nothing is added.
        librarySongs?.add(index, song)
        requestModelBuild()
    }

    // Sets Value of Initial Active Downloads
    fun updateDownloads(updatedDownloads: HashSet<Int>) {
        // Keeps a reference to the caller's set, so addToActiveDownloads and
        // reportTrackDownloadFinished change that same set.
        activeDownloads = updatedDownloads
        requestModelBuild()
    }

    /**
     * The ad row is built only when showAd is true. The wrapper may be null and is passed to the
     * ad model as it is.
     */
    fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
        this.showAd = showAd
        nativeAdWrapped = nativeAd
        requestModelBuild()
    }
}
