/*
 * Shows the user's saved library mixtapes in an Epoxy list, with search, a downloaded-only filter,
 * per-track download progress, a popup menu per item and an optional native ad. onCreate injects
 * dependencies and builds the controller once. onCreateView binds the views, attaches the
 * controller, starts the ad load and asks the interactor for the mixtapes, which come back through
 * onResponse. onResponse hands them to the controller, reapplies the current filters and reads
 * DownloadManager for downloads still in flight. While resumed, the fragment is registered with
 * Downloader and Reachability, whose callbacks push download and connectivity changes into the
 * controller; onPause undoes both registrations.
 */
package com.syveza.syveza_android_app.mylibrary

import android.app.DownloadManager
import android.database.Cursor
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import android.content.Context

import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.adapters.PlaylistAdapter
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LibraryMixtapesInteractor
import com.syveza.syveza_android_app.databinding.LayoutLibraryRecyclerBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.Downloader
import com.syveza.syveza_android_app.features.downloading.PlaylistHelper
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment
import com.syveza.syveza_android_app.features.downloading.SelectTracksType
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.playlists.NewPlaylistFragmentDialog
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.ActiveDownload
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class LibraryMixtapesFragment : FragmentWithNativeAds(), OfflineBehavior, NewPlaylistFragmentDialog.NewPlaylistDialogListener, InteractorCallback<List<PersistedMixtape>>, EpoxyLibraryMixtapesController.LibraryMixtapesClickCallbacks, DownloadCallbacks {

    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var libraryHelper: LibraryHelper
    @Inject
    lateinit var shareHelper: ShareHelper
    @Inject
    lateinit var appPrefs: AppPrefs
    @Inject
    lateinit var downloader: Downloader
    @Inject
    lateinit var libraryMixtapesInteractor: LibraryMixtapesInteractor

    /**
     * Reads the query held by the controller rather than a field here, so refiltering after a
     * filter toggle or a new response keeps whatever the user typed; it falls back to an empty
     * string before the controller exists.
     */
    private val searchQuery: String
        get() = epoxyController?.searchQuery ?: ""

    private lateinit var adLoader: AdLoader
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var mixtapesRecycler: EpoxyRecyclerView
    private lateinit var noResultsText: TextView
    private var inputMethodManager: InputMethodManager? = null
    private var downloadManager: DownloadManager? = null
    /**
     * Remembers which mixtape the playlist dialog was opened for, so a playlist created later in
     * NewPlaylistFragmentDialog can receive it through onDialogCreatePlaylist.
     */
    private var mMixtapeAddedToPlaylist: PersistedMixtape? = null
    /**
     * Created in onCreate rather than onCreateView, so it outlives view recreation while the
     * fragment instance is kept.
     */
    private var epoxyController: EpoxyLibraryMixtapesController? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: LayoutLibraryRecyclerBinding? = null
    private val binding: LayoutLibraryRecyclerBinding
        get() = _binding!!

    companion object {
        fun newInstance(): LibraryMixtapesFragment = LibraryMixtapesFragment()
    }

    override fun getScreenNameForAnalytics(): String? = "Library - Mixtapes"

    /**
     * The controller's flag means offline, so losing the connection passes true and regaining it
     * passes false.
     */
    override fun onConnectionOffline() {
        epoxyController?.reportConnectionChange(true)
    }

    override fun onConnectionOnline() {
        epoxyController?.reportConnectionChange(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication).appComponent.plus(ViewModule(activity)).inject(this)
        // The null check keeps an existing controller and its data when onCreate runs again on the
        // same instance.
        if (epoxyController == null) {
            epoxyController = EpoxyLibraryMixtapesController(this)
            // Epoxy's duplicate filtering drops models that repeat an id instead of throwing.
            epoxyController!!.setFilterDuplicates(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        _binding = LayoutLibraryRecyclerBinding.inflate(inflater, container, false)
        val view: View = binding.root
        viewSwitcher = binding.viewswitcherLibrary
        mixtapesRecycler = binding.recyclerviewLibrary
        noResultsText = binding.textviewLibraryNoresults
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        noResultsText.text = resources.getString(R.string.no_mixtapes)
        // Any scroll state change hides the keyboard, so the search field's keyboard goes away
        // once the list moves.
        mixtapesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (inputMethodManager != null) {
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        })
        mixtapesRecycler.layoutManager = LinearLayoutManager(activity)
        mixtapesRecycler.setController(epoxyController!!)
        val mixtapeItemDecoration = object : DividerItemDecoration(
            mixtapesRecycler.context, DividerItemDecoration.VERTICAL) {}
        mixtapesRecycler.addItemDecoration(mixtapeItemDecoration)
        mixtapesRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // When ads are hidden the loader is never built and no ad row is requested.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
                .forNativeAd { nativeAd ->
                    if (!isAdded) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                    // The ad is only placed once the loader has finished, and any ad shown before
                    // is destroyed before its reference is overwritten.
                    if (!adLoader.isLoading) {
                        if (loadedNativeAd != null) {
                            loadedNativeAd!!.destroy()
                        }
                        loadedNativeAd = nativeAd
                        val adView = AdUtils.bindNativeAdView(
                            nativeAd, R.layout.recycler_item_native_ad, inflater,
                            requireActivity()
                        )
                        epoxyController?.setNativeAd(NativeAdWrapper(adView), true)
                    }
                }
                .build()
            // Requests exactly one native ad.
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        }
        // Seeds the controller with the current connectivity before any Reachability callback
        // arrives.
        epoxyController?.reportConnectionChange(!Reachability.canReachSyveza())
        // The callback is declared for List but the interactor expects MutableList; the response
        // still arrives in onResponse.
        @Suppress("UNCHECKED_CAST")
        libraryMixtapesInteractor.execute(this as InteractorCallback<MutableList<PersistedMixtape>>, requireContext())
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDialogCreatePlaylist(name: String) {
        val newPlaylist = PersistedPlaylist.newInstance(name)
        // Does nothing if no mixtape was chosen through showPlaylistsDialog first.
        mMixtapeAddedToPlaylist?.let { addMixtapeToPlaylist(newPlaylist, it) }
    }

    private fun addMixtapeToPlaylist(playlist: PersistedPlaylist, persistedMixtape: PersistedMixtape) {
        // Every track's position goes into the set, so the whole mixtape is added; repeated
        // positions collapse into one entry.
        val tracks = HashSet<Int>()
        for (track in persistedMixtape.tracks) {
            tracks.add(track.position)
        }
        PlaylistHelper.addMixtapeToPlaylist(libraryHelper, persistedMixtape.toMixtape(), tracks, playlist)
    }

    private fun addToPlaylist(mixtape: PersistedMixtape) {
        showPlaylistsDialog(mixtape)
    }

    override fun onDownloadFailed(trackId: Int, reasonCode: Int) {
        epoxyController?.reportTrackDownloadFinished(trackId)
    }

    /**
     * The choice is saved before refiltering, so later refilters in onSearchTextChanged and
     * onResponse read the same setting.
     */
    override fun onDownloadFilterChanged(isChecked: Boolean) {
        appPrefs.setDownloadFilter(isChecked)
        epoxyController?.filterMixtapes(searchQuery, isChecked, context)
    }

    override fun onDownloadFinished(trackId: Int) {
        epoxyController?.reportTrackDownloadFinished(trackId)
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Offline, details only open when at least one track is on the device; otherwise a toast
     * explains the mixtape is not downloaded.
     */
    override fun onMixtapeClicked(mixtape: Mixtape) {
        if (Reachability.canReachSyveza() ||
            DownloadHelper.areSomeMixtapeTracksDownloaded(requireContext(), mixtape)) {
            val fragment = MixtapeDetailsFragment.newInstance(mixtape.id, true, true)
            navigationHelper.replaceWithFragment(fragment)
        } else {
            Toast.makeText(requireContext(), R.string.mixtape_not_downloaded, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onMixtapeMenuClicked(mixtape: PersistedMixtape, view: View) {
        val context = requireContext()
        val popupMenu = PopupMenuWithIcons(context, view)
        popupMenu.inflate(R.menu.menu_library_item)
        // Download is hidden when every track is already stored, and otherwise shown with the
        // plain "download" title.
        if (DownloadHelper.isMixtapeFullyDownloaded(requireContext(), mixtape.toMixtape())) {
            popupMenu.findItem(R.id.action_download).isVisible = false
        } else {
            val downloadItem = popupMenu.findItem(R.id.action_download)
            downloadItem.setTitle(R.string.download)
            downloadItem.isVisible = true
        }
        // Runs after the check above, so a mixtape that is not downloadable never shows Download,
        // even if it is only partly stored.
        if (!mixtape.isDownloadable) {
            popupMenu.findItem(R.id.action_download).isVisible = false
        }
        popupMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_add_to_playlist -> {
                        addToPlaylist(mixtape)
                        return true
                    }
                    R.id.action_download -> {
                        // Download does not start here; it opens track selection in DOWNLOAD mode
                        // for this mixtape.
                        val selectTracksFragment = SelectTracksFragment.newInstance(MixtapePlayerDataProvider(mixtape.toMixtape()), SelectTracksType.DOWNLOAD)
                        navigationHelper.replaceWithFragment(selectTracksFragment)
                        return true
                    }
                    R.id.action_remove_from_library -> {
                        onRemoveClicked(mixtape)
                        return true
                    }
                    R.id.action_share -> {
                        shareHelper.sharePersistedMixtape(activity, mixtape)
                        return true
                    }
                }
                return false
            }

            override fun onMenuModeChange(menuBuilder: MenuBuilder) {
                TODO("Not yet implemented")
            }
        })
        popupMenu.show()
    }

    override fun onNoConnection(context: Context?) {}

    override fun onPause() {
        super.onPause()
        // Clears the ad row when leaving the screen; a new ad only arrives if onCreateView runs
        // again.
        epoxyController?.setNativeAd(null, false)
        downloader.unregister()
        Reachability.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        downloader.register(this)
        Reachability.register(this)
    }

    /**
     * Search, IME_NULL and a hardware Enter key-down all close the keyboard; post defers the focus
     * request and hide until the current event has been handled.
     */
    override fun onSearchEditorAction(view: View, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val searchView = view as EditText
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_NULL ||
            (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            searchView.post {
                searchView.requestFocus()
                inputMethodManager?.hideSoftInputFromWindow(searchView.windowToken, 0)
            }
            return true
        }
        return false
    }

    override fun onSearchTextChanged(text: String) {
        // Lowercases with the default locale and trims whitespace and control characters, so "
        // Rock " filters as "rock".
        val filterPattern = text.lowercase(Locale.getDefault()).trim { it <= ' ' }
        epoxyController?.filterMixtapes(filterPattern, appPrefs.isDownloadFilterEnabled, context)
    }

    override fun onSearchTextClearTouch(view: View, event: MotionEvent): Boolean {
        val searchView = view as EditText
        // Index 2 is the end (clear) drawable of the search field
        val drawable = searchView.compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP &&
            drawable != null &&
            event.x >= searchView.width - drawable.bounds.width()) {
            searchView.setText("")
            return true
        }
        return false
    }

    /**
     * Each track's download record is read before it is deleted, so its request id is still there
     * to cancel in DownloadManager.
     */
    override fun onStopDownloadClicked(mixtape: PersistedMixtape) {
        for (track in mixtape.tracks!!) {
            if (ActiveDownload.hasTrackDownloading(track.identifier)) {
                val activeDownload = ActiveDownload.getByTrackId(track.identifier)
                ActiveDownload.deleteByTrackId(track.identifier)
                downloadManager?.remove(activeDownload.request_id)
            }
            // Reported finished for every track, downloading or not, so the list drops any
            // progress shown for this mixtape.
            epoxyController?.reportTrackDownloadFinished(track.identifier)
        }
    }

    override fun onResponse(response: List<PersistedMixtape>) {
        if (response.isEmpty()) {
            // An empty library shows the switcher's second child and leaves the controller's list
            // as it was.
            viewSwitcher.displayedChild = 1
        } else {
            viewSwitcher.displayedChild = 0
            // Filters are reapplied right after new data so the current query and download filter
            // still hold.
            epoxyController?.setMixtapes(response.toMutableList())
            epoxyController?.filterMixtapes(searchQuery, appPrefs.isDownloadFilterEnabled, context)
            checkForActiveDownloads()
        }
    }

    /**
     * Stores the mixtape first so the create-playlist path, which reaches onDialogCreatePlaylist
     * later, knows which one to add.
     */
    private fun showPlaylistsDialog(persistedMixtape: PersistedMixtape) {
        mMixtapeAddedToPlaylist = persistedMixtape
        val playLists = PersistedPlaylist.getAllPlayList()
        val adapter = PlaylistAdapter(playLists, activity)
        val dialog = DialogPlus.newDialog(activity)
            .setAdapter(adapter)
            .setOnItemClickListener { dialogPlus, item, view, position ->
                if (item == null) {
                    showPopupToCreateNewPlaylist()
                } else {
                    val selectTracksFragment = SelectTracksFragment.newInstance(MixtapePlayerDataProvider(persistedMixtape.toMixtape()), SelectTracksType.ADD_TO_PLAYLIST_SONGS, item as PersistedPlaylist)
                    navigationHelper.replaceWithFragment(selectTracksFragment)
                }
                dialogPlus.dismiss()
            }
            .create()
        dialog.show()
    }

    private fun checkForActiveDownloads() {
        // Skips the query once the fragment is detached from its activity.
        if (activity == null) return
        val query = DownloadManager.Query()
        // Only pending and running downloads are read, so finished or failed ones leave no
        // progress in the list.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
        var cursor: Cursor? = null
        if (downloadManager != null) {
            cursor = downloadManager!!.query(query)
        }
        // moveToFirst is called before the count check; an empty cursor is closed and the method
        // returns without touching the controller.
        if (cursor == null) return
        cursor.moveToFirst()
        if (cursor.count == 0) {
            cursor.close()
            return
        }
        val downloads = HashMap<Int, Download>()
        do {
            val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
            val downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            var total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

            // downloaded is widened to Long before the multiply so large files cannot overflow
            // Int: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. An unknown
            // total of 0 is shown as 100.
            val progress = if (total != 0) (downloaded * 100L / total).toInt() else 100
            // Downloads with no matching ActiveDownload record are skipped, so only tracks this
            // app queued show progress, keyed by track id.
            val activeDownload = ActiveDownload.getByRequestId(id)
            if (activeDownload != null) {
                val download = Download(activeDownload.track_id, progress, downloaded, total)
                downloads[activeDownload.track_id] = download
            }
        } while (cursor.moveToNext())
        cursor.close()
        epoxyController?.updateDownloads(downloads)
    }

    private fun onRemoveClicked(mixtape: PersistedMixtape) {
        // The row leaves the list at once, but the library keeps the mixtape until the snackbar is
        // dismissed; -1 means the controller did not find it, and then nothing else happens.
        val position = epoxyController?.removeMixtape(mixtape) ?: -1
        if (position != -1) {
            val snackbar = Snackbar.make(viewSwitcher, getString(R.string.library_mixtape_removed, mixtape.title), Snackbar.LENGTH_LONG)
            // Undo puts the same mixtape back at the index it was removed from.
            snackbar.setAction(R.string.undo) { epoxyController?.addMixtape(mixtape, position) }
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    // Only remove for real when the user did not tap "undo"
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        val mix = mixtape.toMixtape()
                        libraryHelper.removeMixtapeFromLibrary(mix)
                        FirebaseAnalytics.getInstance(snackbar.context)
                            .logEvent("remove_from_library", FirebaseAnalyticsParams.getParamsBundle(mixtape.identifier, "album"))
                    }
                }
            })
            snackbar.show()
        }
    }

    private fun showPopupToCreateNewPlaylist() {
        val fragmentDialog = NewPlaylistFragmentDialog.newInstance(this)
        // Uses the fragment's own fragmentManager property; if it is null, the create-playlist
        // dialog is not shown.
        val fragmentManager = fragmentManager
        fragmentManager?.let { fragmentDialog.show(it, "NewPlayList") }
    }

}
