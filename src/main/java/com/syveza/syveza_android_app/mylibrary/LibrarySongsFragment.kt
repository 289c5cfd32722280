/*
 * Shows the user's library songs in an Epoxy list and routes every user action on them.
 * EpoxyLibrarySongsController holds the song list, search filter, selection, download and
 * connectivity state, and this fragment feeds it. onCreate injects dependencies, creates the
 * controller and requires the parent to implement MultiSelectionListener. onCreateView wires the
 * recycler, may load one native ad, seeds the connection state and starts the interactor, whose
 * result arrives in onResponse. onResume and onPause pair the downloader and Reachability
 * registrations, while the item callbacks play songs, run popup-menu actions and drive a
 * contextual action mode for deleting several songs.
 */
package com.syveza.syveza_android_app.mylibrary

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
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

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.reactiveandroid.Model
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.adapters.PlaylistAdapter
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LibrarySongsInteractor
import com.syveza.syveza_android_app.databinding.LayoutLibraryRecyclerBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.Downloader
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.playlists.NewPlaylistFragmentDialog
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.model.persistent.ActiveDownload
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.player.IPersistedSong
import com.syveza.syveza_android_app.player.LibraryPlayerDataProvider
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class LibrarySongsFragment : FragmentWithNativeAds(), NewPlaylistFragmentDialog.NewPlaylistDialogListener,
                             InteractorCallback<List<Model>>, OfflineBehavior, DownloadCallbacks,
                             EpoxyLibrarySongsController.LibrarySongsClickCallbacks {
	
	@Inject
	lateinit var librarySongsInteractor: LibrarySongsInteractor
	
	@Inject
	lateinit var downloader: Downloader
	
	@Inject
	lateinit var libraryHelper: LibraryHelper
	
	@Inject
	lateinit var navigationHelper: NavigationHelper
	
	@Inject
	lateinit var appPrefs: AppPrefs
	
	@Inject
	lateinit var shareHelper: ShareHelper
	
	private lateinit var tracksRecycler: EpoxyRecyclerView
	private lateinit var noResultsText: TextView
	private lateinit var viewSwitcher: ViewSwitcher
	private lateinit var adLoader: AdLoader
	private var downloadManager: DownloadManager? = null
	
	/**
	 * Read from the controller rather than stored here, so onResponse and onDownloadFilterChanged
	 * reapply whatever query the controller last filtered with.
	 */
	private val searchQuery: String
		get() = epoxyController?.searchQuery ?: ""
	
	/**
	 * Set by showPlaylistsDialog and read in onDialogCreatePlaylist, because the new-playlist
	 * dialog only calls back with a name, not with the song.
	 */
	private var songAddedToPlaylist: IPersistedSong? = null
	private var inputMethodManager: InputMethodManager? = null
	
	private var binding: LayoutLibraryRecyclerBinding? = null
	
	private var actionMode: ActionMode? = null
	/**
	 * True only between onCreateActionMode and onDestroyActionMode; while set, onSongClicked
	 * toggles selection instead of playing.
	 */
	private var isMultiSelectMode = false
	
	private var multiSelectionListener: MultiSelectionListener? = null
	private var epoxyController: EpoxyLibrarySongsController? = null
	private var playMusicListener: PlayMusicListener? = null
	
	override fun getScreenNameForAnalytics() = "Library - Songs"
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is PlayMusicListener) {
			playMusicListener = context
		}
	}
	
	/**
	 * reportConnectionChange takes an "is offline" flag, so coming online passes false.
	 */
	override fun onConnectionOnline() {
		epoxyController?.reportConnectionChange(false)
	}
	
	override fun onConnectionOffline() {
		epoxyController?.reportConnectionChange(true)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(requireActivity().application as SyvezaApplication).appComponent
				.plus(ViewModule(activity))
				.inject(this)
		
		// Created only when absent, so an existing controller keeps its state;
		// setFilterDuplicates(true) makes Epoxy drop models whose ids repeat instead of failing on
		// them.
		if (epoxyController == null) {
			epoxyController = EpoxyLibrarySongsController(this)
					.apply { setFilterDuplicates(true) }
		}
		// Failing fast here is what lets the action-mode callbacks use multiSelectionListener!!
		// later.
		val parentFragment = parentFragment
		if (parentFragment is MultiSelectionListener) {
			multiSelectionListener = parentFragment
		} else {
			throw RuntimeException("$parentFragment must implement MultiSelectionListener")
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		binding = LayoutLibraryRecyclerBinding.inflate(inflater, container, false)
		val view = binding!!.root
		downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
		viewSwitcher = binding!!.viewswitcherLibrary
		tracksRecycler = binding!!.recyclerviewLibrary
		noResultsText = binding!!.textviewLibraryNoresults
		noResultsText.text = resources.getString(R.string.no_songs)
		
		// The keyboard manager is used only by onSearchEditorAction to hide the soft input.
		inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		
		val linearLayoutManager = LinearLayoutManager(context)
		tracksRecycler.layoutManager = linearLayoutManager
		// Not null here because onCreate always creates the controller before the view exists.
		tracksRecycler.setController(epoxyController!!)
		tracksRecycler.addItemDecoration(LibraryItemDecoration(tracksRecycler.context))
		tracksRecycler.addItemDecoration(LibraryDividerDecoration())
		
		// No ad is requested when the preferences say ads should be hidden, so adLoader stays
		// uninitialised in that case.
		if (!AdUtils.shouldHideAds(appPrefs)) {
			val builder = AdLoader.Builder(requireContext(),
                                        getString(R.string.ad_unit_native))
			// An ad that arrives after the fragment is detached is destroyed at once. Binding
			// happens only once the loader reports it is done loading; the previously held ad is
			// destroyed before the new one takes its place.
			adLoader = builder.forNativeAd { nativeAd ->
				if (!isAdded) {
					nativeAd.destroy()
					return@forNativeAd
				}
				if (!adLoader.isLoading) {
					loadedNativeAd?.destroy()
					loadedNativeAd = nativeAd
					val nativeAdView = AdUtils.bindNativeAdView(nativeAd,
                                                             R.layout.recycler_item_native_ad,
                                                             inflater,
                                                             requireActivity())
					epoxyController?.setNativeAd(NativeAdWrapper(nativeAdView), true)
				}
			}
					.build()
			// Requests a single native ad.
			adLoader.loadAds(AdRequest.Builder().build(), 1)
		}
		
		// Seeds the connectivity state now, since the Reachability callbacks are only registered
		// in onResume.
		epoxyController?.reportConnectionChange(!Reachability.canReachSyveza())
		// The result comes back through onResponse or onError, as this fragment is the callback.
		librarySongsInteractor.execute(this, requireContext())
		return view
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// The binding is released with the view; the lateinit view fields are reassigned in the
		// next onCreateView.
		binding = null
	}
	
	override fun onDetach() {
		super.onDetach()
		playMusicListener = null
	}
	
	/**
	 * Asks DownloadManager for downloads still pending or running, maps them to track ids and
	 * hands the set to the controller.
	 */
	private fun checkForActiveDownloads() {
		if (activity != null) {
			val query = DownloadManager.Query().apply {
				// The status constants are bit flags, so OR-ing them matches downloads in either
				// state.
				setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
			}
			val cursor: Cursor = downloadManager?.query(query) ?: return
			
			// With zero active downloads the cursor is closed and updateDownloads is not called at
			// all.
			cursor.moveToFirst()
			if (cursor.count == 0) {
				cursor.close()
				return
			}
			// A set, so several requests for one track collapse to a single id.
			val trackIds = HashSet<Int>()
			do {
				// Maps each DownloadManager request id back to the track id that the controller
				// uses. Request ids with no ActiveDownload record are skipped.
				val activeDownload = ActiveDownload.getByRequestId(
						cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)))
				activeDownload?.let { trackIds.add(it.track_id) }
			} while (cursor.moveToNext())
			cursor.close()
			epoxyController?.updateDownloads(trackIds)
		}
	}
	
	/**
	 * Marks the song as downloading in the controller right away, then re-syncs with the states
	 * DownloadManager actually reports.
	 */
	private fun downloadTrack(song: IPersistedSong) {
		downloader.downloadSong(song)
		val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
		firebaseAnalytics.logEvent("download_content", FirebaseAnalyticsParams.getParamsBundle(song.identifier, "track"))
		epoxyController?.addToActiveDownloads(song)
		checkForActiveDownloads()
	}
	
	private fun showPopupToCreateNewPlaylist() {
		val playListDialog = NewPlaylistFragmentDialog.newInstance(this)
		playListDialog.show(requireFragmentManager(), "NewPlayList")
	}
	
	/**
	 * The row disappears at once, but the stored song is only removed when the snackbar closes
	 * without undo; the position falls back to 0 if there is no controller.
	 */
	private fun removeSongFromLibrary(songModel: IPersistedSong) {
		// Remove song from the list, keeping its position for undo
		val position = epoxyController?.removeSong(songModel) ?: 0
		
		// Set snackbar
		val snackbar = Snackbar.make(viewSwitcher,
				getString(R.string.library_song_removed, songModel.title),
                                Snackbar.LENGTH_LONG).apply {
			// Undo puts the song back at the index it was removed from.
			setAction(R.string.undo) { epoxyController?.addSong(songModel, position) }
			addCallback(object : Snackbar.Callback() {
				override fun onDismissed(snackbar: Snackbar, event: Int) {
					// Unless undone, remove from library
					if (event != DISMISS_EVENT_ACTION) {
						libraryHelper.removeSongFromLibrary(songModel.identifier)
						val firebaseAnalytics = FirebaseAnalytics.getInstance(snackbar.context)
						firebaseAnalytics.logEvent("remove_from_library",
								FirebaseAnalyticsParams.getParamsBundle(songModel.identifier, "track"))
					}
				}
			})
		}
		snackbar.show()
	}
	
	private fun addToPlaylist(song: IPersistedSong) {
		showPlaylistsDialog(song)
	}
	
	/**
	 * The new playlist is saved first, then the song remembered by showPlaylistsDialog is added to
	 * it.
	 */
	override fun onDialogCreatePlaylist(name: String) {
		val playlist = PersistedPlaylist.newInstance(name)
		playlist.save()
		addSongToPlaylist(playlist, songAddedToPlaylist)
	}
	
	private fun addSongToPlaylist(playListModel: PersistedPlaylist, songModel: IPersistedSong?) {
		// Null when no song was remembered. Singles and tracks each have their own
		// PersistedPlaylistSong helper.
		if (songModel == null) return
		if (songModel is PersistedSingle) {
			PersistedPlaylistSong.addSingleToPlayList(playListModel, songModel)
		} else if (songModel is PersistedTrack) {
			PersistedPlaylistSong.addTrackToPlayList(playListModel, songModel)
		}
		// onclick view playlist
		val snackbar = Snackbar.make(viewSwitcher, getString(R.string.msg_music_add_to_playlist),
                                    Snackbar.LENGTH_LONG).apply {
			// The snackbar action opens the details of the playlist the song was just added to.
			setAction(R.string.go_to_playlist) {
				navigationHelper.replaceWithFragment(
						PlaylistDetailsFragment.newInstance(
								playListModel.id,
                                playListModel.name,
                                playListModel.identifier))
			}
		}
		snackbar.show()
	}
	
	/**
	 * The adapter yields a null item for its create-new entry, which opens the name dialog. A real
	 * playlist gets the song directly, and the chooser closes in both cases.
	 */
	private fun showPlaylistsDialog(song: IPersistedSong) {
		songAddedToPlaylist = song
		val playLists = PersistedPlaylist.getAllPlayList()
		val playListAdapter = PlaylistAdapter(playLists, activity)
		val dialog = DialogPlus.newDialog(activity).setAdapter(playListAdapter)
				.setOnItemClickListener { dialog: DialogPlus, item: Any?, view: View, position: Int ->
					if (item == null) {
						showPopupToCreateNewPlaylist()
					} else {
						addSongToPlaylist(item as PersistedPlaylist, song)
					}
					dialog.dismiss()
				}
				.create()
		dialog.show()
	}
	
	override fun onError(error: Throwable) {
		Timber.e(error)
	}
	
	override fun onNoConnection(context: Context?) { }
	
	/**
	 * compoundDrawables is ordered left, top, right, bottom, so index 2 is the right drawable used
	 * as a clear button. Only an ACTION_UP inside its strip clears the text: with width 400 and a
	 * 48 px drawable, x must be at least 352. Returning false leaves normal touch handling to the
	 * EditText.
	 */
	override fun onSearchTextClearTouch(view: View, event: MotionEvent): Boolean {
		val editText = (view as EditText)
		// Right compound drawable acts as the clear button
		val drawable = editText.compoundDrawables[2]
		if (event.action == MotionEvent.ACTION_UP && drawable != null
				&& event.x >= editText.width - drawable.bounds.width()) {
			editText.setText("")
			return true
		}
		return false
	}
	
	override fun onSearchTextChanged(text: String) {
		// Lowercases with the default locale and trims spaces and control characters, e.g. "  Rock
		// \n" becomes "rock".
		val query = text.lowercase(Locale.getDefault())
				.trim { it <= ' ' }
		epoxyController?.filterSongs(query, appPrefs.isDownloadFilterEnabled, context)
	}
	
	/**
	 * The search action, an unspecified action or an Enter key-down all count as submit. Hiding
	 * the keyboard is posted so it runs after the current event is handled, and returning true
	 * consumes the event.
	 */
	override fun onSearchEditorAction(view: View, actionId: Int, keyEvent: KeyEvent?): Boolean {
		val editText = (view as EditText)
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
				|| keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
			editText.post {
				editText.requestFocus()
				inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
			}
			return true
		}
		return false
	}
	
	/**
	 * Finishing the action mode here triggers onDestroyActionMode, which clears the selection and
	 * tells the parent multi-select ended.
	 */
	override fun onPause() {
		super.onPause()
		epoxyController?.setNativeAd(null, false)
		downloader.unregister()
		Reachability.unregister(this)
		actionMode?.finish()
	}
	
	/**
	 * Mirrors onPause so download and connectivity callbacks reach only a resumed fragment.
	 */
	override fun onResume() {
		super.onResume()
		downloader.register(this)
		Reachability.register(this)
	}
	
	/**
	 * Each Model is cast to IPersistedSong, so the interactor's list must hold only song models.
	 */
	override fun onResponse(response: List<Model>) {
		val isEmpty = response.isEmpty()
		if (isEmpty) {
			// Child 1 of the switcher is the no-results text.
			viewSwitcher.displayedChild = 1 // recycler is index 0
		} else {
			viewSwitcher.displayedChild = 0
			val songInfoList = response.asSequence()
					.map { it as IPersistedSong }
					.toMutableList()
			epoxyController?.setSongs(songInfoList)
			// Reapplies the current query and download filter to the fresh list before syncing
			// active downloads.
			epoxyController?.filterSongs(searchQuery, appPrefs.isDownloadFilterEnabled, context)
			checkForActiveDownloads()
		}
	}
	
	override fun onDownloadFinished(trackId: Int) {
		epoxyController?.reportTrackDownloadFinished(trackId)
	}
	
	/**
	 * A failed download clears the downloading state the same way a finished one does.
	 */
	override fun onDownloadFailed(trackId: Int, reasonCode: Int) {
		epoxyController?.reportTrackDownloadFinished(trackId)
	}
	
	/**
	 * The choice is persisted first, then the list is refiltered with the new value.
	 */
	override fun onDownloadFilterChanged(isChecked: Boolean) {
		appPrefs.setDownloadFilter(isChecked)
		epoxyController?.filterSongs(searchQuery, isChecked, context)
	}
	
	/*
	 * Item click callbacks
	 */
	override fun onSongClicked(song: IPersistedSong, view: View) {
		// In multi-select a tap toggles selection; selecting also paints the row background
		// directly.
		if (isMultiSelectMode) {
			if (epoxyController?.isSongSelected(song) == true) {
				epoxyController?.unSelectSong(song)
			} else {
				epoxyController?.selectSong(song)
				view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.select_bg_purple))
			}
		} else {
			// Outside multi-select a song plays only when the server is reachable or the song is
			// stored locally. The player gets the controller's current song list.
			if (!Reachability.canReachSyveza()
			    && !DownloadHelper.isSongDownloaded(requireContext(), song.identifier)) {
				Toast.makeText(requireContext(), R.string.cannot_play_offline, Toast.LENGTH_SHORT).show()
			} else {
				playMusicListener?.onPlayFromLibrary(song.identifier,
						LibraryPlayerDataProvider(epoxyController?.getSongs()))
			}
		}
	}
	
	override fun onSongMenuClicked(song: IPersistedSong, view: View) {
		val popupMenu = PopupMenuWithIcons(requireContext(), view)
		popupMenu.inflate(R.menu.menu_library_item)
		// The download item is hidden for songs already downloaded. The check below runs
		// afterwards, so a song that is not downloadable never shows it.
		if (DownloadHelper.isSongDownloaded(requireContext(), song.identifier)) {
			popupMenu.findItem(R.id.action_download).isVisible = false
		} else {
			popupMenu.findItem(R.id.action_download).isVisible = true
		}
		
		if (!song.isDownloadable) {
			popupMenu.findItem(R.id.action_download).isVisible = false
		}
		
		popupMenu.setCallback(object : MenuBuilder.Callback {
			override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
				when (item.itemId) {
					R.id.action_download -> {
						downloadTrack(song)
						return true
					}
					
					R.id.action_add_to_playlist -> {
						addToPlaylist(song)
						return true
					}
					
					R.id.action_share -> {
						shareHelper.shareSongInfo(requireActivity(), song)
						return true
					}
					
					R.id.action_remove_from_library -> {
						removeSongFromLibrary(song)
						return true
					}
				}
				// Items not handled above return false so the menu can process them.
				return false
			}
			
			override fun onMenuModeChange(menu: MenuBuilder) { /* do nothing */ }
		})
		popupMenu.show()
	}
	
	/**
	 * The pressed song is selected before the action mode starts, and returning true consumes the
	 * long click.
	 */
	override fun onSongLongClicked(song: IPersistedSong, view: View): Boolean {
		epoxyController?.selectSong(song)
		
		actionMode = requireActivity().startActionMode(object: ActionMode.Callback {
			override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
				isMultiSelectMode = true
				menu.add(R.string.delete)
				multiSelectionListener!!.onMultiSelectEnabled()
				return true
			}
			
			// Returning false tells the framework the menu was not changed.
			override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
			
			// The only action item is delete, so any click asks for confirmation with the selected
			// count. Choosing no leaves the mode and selection in place.
			override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
				AlertDialog.Builder(view.context)
						.setMessage(getString(R.string.delete_tracks_confirm, epoxyController?.getNumberOfSelectedSongs()))
						.setNegativeButton(R.string.no, null)
						.setPositiveButton(R.string.yes) { _, _ ->
							epoxyController?.deleteAllSelectedSongs(libraryHelper)
							mode.finish()
						}
						.create().show()
				
				return true
			}
			
			// Runs on mode.finish(), on back navigation and from onPause, so every exit path
			// clears the selection and notifies the parent.
			override fun onDestroyActionMode(mode: ActionMode) {
				isMultiSelectMode = false
				epoxyController?.clearSelectedSongs()
				multiSelectionListener!!.onMultiSelectDisabled()
			}
		})
		return true
	}
	
	/**
	 * The ActiveDownload record is read before it is deleted because its request_id is needed to
	 * cancel the DownloadManager request. The controller is told the download finished whether or
	 * not a record existed.
	 */
	override fun onStopDownloadClicked(song: IPersistedSong) {
		if (ActiveDownload.hasTrackDownloading(song.identifier)) {
			val activeDownload = ActiveDownload.getByTrackId(song.identifier)
			ActiveDownload.deleteByTrackId(song.identifier)
			downloadManager?.remove(activeDownload.request_id)
		}
		epoxyController?.reportTrackDownloadFinished(song.identifier)
	}
	
	/**
	 * Implemented by the parent fragment, which is told when the contextual delete mode starts and
	 * ends.
	 */
	interface MultiSelectionListener {
		fun onMultiSelectEnabled()
		fun onMultiSelectDisabled()
	}
	
	companion object {
        fun newInstance() = LibrarySongsFragment()
	}
}
