/*
 * Builds an Epoxy list of saved mixtapes: a search and filter header, an optional native ad, then
 * one row per mixtape. Callers push state through setMixtapes, filterMixtapes, updateDownloads,
 * reportConnectionChange and setNativeAd. Each of these stores its value in a field and asks for a
 * rebuild, and buildModels reads those fields to emit the models. allMixtapes keeps the full list,
 * while libraryMixtapes holds the filtered view that removeMixtape and addMixtape edit. User
 * actions in the header and the rows are forwarded to LibraryMixtapesClickCallbacks.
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
import com.syveza.syveza_android_app.features.ads.epoxyMaxNativeAd
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.ActiveDownload
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape

class EpoxyLibraryMixtapesController(
    private val callbacks: LibraryMixtapesClickCallbacks) : EpoxyController() {
    /**
     * After setMixtapes this is the same list object as allMixtapes, so removeMixtape and
     * addMixtape change both until filterMixtapes replaces it with a new list.
     */
    private var libraryMixtapes: MutableList<PersistedMixtape>? = null
    private var isOffline = false
    private var downloadFilterEnabled = false
    private var allMixtapes: List<PersistedMixtape>? = null
    /**
     * Keyed by track identifier; buildModels checks each mixtape's tracks against these keys.
     */
    private var activeDownloads: HashMap<Int, Download>? = null
    private var showAd = false
    private var nativeAdWrapped: NativeAdWrapper? = null

    /**
     * Written on every header text change and exposed so callers can read the current query.
     */
    var searchQuery = ""

    fun setMixtapes(mixtapes: MutableList<PersistedMixtape>) {
        // Dropping any queued build, including a delayed one from filterMixtapes, lets the new
        // list show in a single build.
        cancelPendingModelBuild()
        libraryMixtapes = mixtapes
        allMixtapes = mixtapes
        requestModelBuild()
    }

    /**
     * Returns -1 when the mixtape is absent or no list is set. Otherwise the returned index is the
     * position addMixtape takes to put it back where it was.
     */
    fun removeMixtape(mixtape: PersistedMixtape): Int {
        val index = libraryMixtapes?.indexOf(mixtape) ?: -1

        if (index != -1) {
            libraryMixtapes?.removeAt(index)
            requestModelBuild()
        }

        return index
    }

    fun addMixtape(mixtape: PersistedMixtape, index: Int) {
        // The index must lie in 0..size, or add throws. With a null list nothing is inserted, but
        // a build is still requested.
        libraryMixtapes?.add(index, mixtape)
        requestModelBuild()
    }

    fun filterMixtapes(textFilter: String, onlyDownloaded: Boolean, context: Context?) {
        cancelPendingModelBuild()

        downloadFilterEnabled = onlyDownloaded

        // Matching is case-insensitive on artists and title joined by a space. For example, "DJ
        // Foo" and "Night" give "dj foo night", which the query "FOO NIGHT" matches. A blank query
        // keeps every mixtape.
        libraryMixtapes = allMixtapes?.asSequence()
            ?.filter {text ->
                val fullString = (text.artistsText?.toLowerCase()) + " " +
                        text.title?.toLowerCase()

                if (textFilter.isBlank()) {
                    true
                } else {
                    fullString.contains(textFilter, ignoreCase = true)
                }
            }
            ?.toMutableList()

        // The download filter runs on the text-filtered result. Without a context it is skipped,
        // even though downloadFilterEnabled is still set true.
        libraryMixtapes =
            if (onlyDownloaded && context != null) {
                libraryMixtapes?.asSequence()?.filter {mixtape ->
                    DownloadHelper.areSomeMixtapeTracksDownloaded(context, mixtape.toMixtape())
                }?.toMutableList()
            } else {
                libraryMixtapes
            }

        // The delay lets fast typing collapse into one rebuild, because each call first cancels
        // the build queued by the one before.
        requestDelayedModelBuild(500)
    }

    fun reportConnectionChange(isOffline: Boolean) {
        cancelPendingModelBuild()
        this.isOffline = isOffline
        requestModelBuild()
    }

    fun updateDownloads(updatedDownloads: HashMap<Int, Download>) {
        cancelPendingModelBuild()
        activeDownloads = updatedDownloads
        requestModelBuild()
    }

    fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
        this.showAd = showAd
        nativeAdWrapped = nativeAd

        requestModelBuild()
    }

    override fun buildModels() {
        libraryFilters {
            id("filter_library_mixtapes")
            isOffline(isOffline)
            isDownloadFilterChecked(downloadFilterEnabled)
            showDownloadedOnlyFilter(true)
            onTextChangeListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    searchQuery = s.toString()
                    callbacks.onSearchTextChanged(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //Do nothing
                }
            })
            // buttonView.isPressed is false when isDownloadFilterChecked sets the state during
            // binding, so only taps by the user reach the callback.
            checkChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    callbacks.onDownloadFilterChanged(isChecked)
                }
            }
            onTouchListener { v, event ->
                callbacks.onSearchTextClearTouch(v, event)
            }

            onEditorActionListener { v, actionId, event ->
                callbacks.onSearchEditorAction(v, actionId, event)
            }
        }

        if (showAd) {
            // Placed after the header and before the mixtape rows, so the ad shows at the top of
            // the list.
            epoxyMaxNativeAd {
                id("ad_library_mixtapes")
                nativeAdWrapped(nativeAdWrapped)
            }
        }

        libraryMixtapes?.forEach { mixtape ->
            libraryMixtape {
                id(mixtape.identifier)
                mixtape(mixtape.toMixtape())
                mixtapeTitle(mixtape.title)
                mixtapeArtist(mixtape.artistsText)
                mixtapeCoverUrl(mixtape.coverMedium)
                clickListener { _, _, _, _ ->
                    callbacks.onMixtapeClicked(mixtape.toMixtape())
                }
                menuClickListener { _, _, view, _ ->
                    callbacks.onMixtapeMenuClicked(mixtape, view)
                }

                stopDownloadClickListener { _, _, _, _ ->
                    callbacks.onStopDownloadClicked(mixtape)
                }

                //check if there are downloads that might be for this mixtape
                if (ActiveDownload.getNumberOfActiveDownloads() > 0) {
                    // When no downloads are active anywhere, showDownloadProgress is not set, so
                    // the row keeps its default. Otherwise, a mixtape with tracks 4 and 7 and an
                    // active key 7 shows progress.
                    var areDownloadsActiveForMixtape = false

                    mixtape.tracks.forEach {
                        //check if any of the downloads are for this mixtape
                        if ((activeDownloads?.containsKey(it.identifier) == true)) {
                            areDownloadsActiveForMixtape = true
                        }
                    }

                    showDownloadProgress(
                        areDownloadsActiveForMixtape)
                }
            }
        }
    }

    /**
     * Does nothing while activeDownloads is null. When the removed entry was the last one, both
     * checks pass and two builds are requested.
     */
    fun reportTrackDownloadFinished(trackId: Int) {
        if (activeDownloads?.containsKey(trackId) == true) {
            activeDownloads?.remove(trackId)

            requestModelBuild()
        }

        if (activeDownloads?.isEmpty() == true) {
            //on last finished download, send out an update
            requestModelBuild()
        }
    }

    /**
     * The two Boolean results are returned as the touch and editor-action listener results, so
     * true marks the event as consumed.
     */
    interface LibraryMixtapesClickCallbacks {
        fun onMixtapeClicked(mixtape: Mixtape)
        fun onMixtapeMenuClicked(mixtape: PersistedMixtape, view: View)
        fun onStopDownloadClicked(mixtape: PersistedMixtape)
        fun onDownloadFilterChanged(isChecked: Boolean)
        fun onSearchTextChanged(text: String)
        fun onSearchTextClearTouch(view: View, event: MotionEvent): Boolean
        fun onSearchEditorAction(view: View, actionId: Int, keyEvent: KeyEvent?): Boolean
    }
}
