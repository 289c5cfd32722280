/*
 * Shows the user's local playlists in a RecyclerView and handles every action on them.
 * LocalPlaylistsInteractor loads the list asynchronously and reports back through onResponse or
 * onError, which fill the nested PlaylistsAdapter and hide the progress bar. The load runs when
 * the view is created and again whenever Reachability reports the connection going online or
 * offline, with a flag choosing offline mode. The adapter draws the two built-in playlists
 * (Recently Added and Listening History) as compact rows and all others as large rows. Row taps
 * and menu picks come back to this fragment, which navigates, shuffles, opens download selection
 * or shows dialogs. A single native ad is also loaded into a container above the list.
 */
package com.syveza.syveza_android_app.features.playlists

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.snackbar.Snackbar
import com.reactiveandroid.Model
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.InsetDividerItemDecoration
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LocalPlaylistsInteractor
import com.syveza.syveza_android_app.databinding.FragmentPlaylistsBinding
import com.syveza.syveza_android_app.databinding.RecyclerItemPlaylistBinding
import com.syveza.syveza_android_app.databinding.RecyclerItemPlaylistCompactBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment
import com.syveza.syveza_android_app.features.downloading.SelectTracksType
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.mylibrary.history.HistoryFragment
import com.syveza.syveza_android_app.player.IPersistedSong
import com.syveza.syveza_android_app.player.ModelPlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.DateTimeUtils
import com.syveza.syveza_android_app.utils.NavigationHelper
import com.syveza.syveza_android_app.utils.px

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the adapter's click callbacks, the interactor's result callback and the reachability
 * listener, so all three call back into this instance.
 */
class PlaylistsFragment : BaseFragment(), PlaylistClickCallbacks, InteractorCallback<List<PlaylistItemViewModel>>, OfflineBehavior {
    companion object {
        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder to choose which
         * row layout to inflate.
         */
        const val VIEW_TYPE_LARGE = 0
        const val VIEW_TYPE_COMPACT = 1

        @JvmStatic fun newInstance(): PlaylistsFragment {
            return PlaylistsFragment()
        }
    }
    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * NavigationCallbacks fails there with a ClassCastException.
     */
    private lateinit var callbacks: NavigationCallbacks

    /**
     * Injected in onCreate, so these fields must not be read before onCreate has run.
     */
    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var localPlaylistsInteractor: LocalPlaylistsInteractor

    /**
     * Created only when null in onCreateView, so the same adapter and its items are reused when
     * the view is recreated.
     */
    private var playlistsAdapter: PlaylistsAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private var progressBar: ProgressBar? = null
    private lateinit var viewSwitcher: ViewSwitcher
    private var _binding: FragmentPlaylistsBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var playMusicListener: PlayMusicListener
    private lateinit var nativeAdLayout: FrameLayout

    private lateinit var adLoader: AdLoader
    /**
     * Kept so the ad can be destroyed together with the view in onDestroyView.
     */
    private var loadedNativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().application as SyvezaApplication
        // Must complete before onCreateView, which calls into the injected interactor.
        app.appComponent.plus(ViewModule(activity)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPlaylistsBinding.inflate(inflater, container, false)
        // Starts the asynchronous ad load; its callback adds the ad view to nativeAdLayout, which
        // is assigned below.
        createNativeAd(inflater)
        recyclerView = binding.recyclerPlaylists
        progressBar = binding.progressbarPlaylists
        viewSwitcher = binding.viewswitcherPlaylists
        nativeAdLayout = binding.nativeAdContainer

        // Set layout manager
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager

        // Add item decoration for margin between items
        val itemDecoration = EpoxyItemSpacingDecorator(1.px)
        recyclerView.addItemDecoration(itemDecoration)

        if (playlistsAdapter == null) playlistsAdapter = PlaylistsAdapter(binding, this)
        recyclerView.adapter = playlistsAdapter
        // Add divider
        recyclerView.addItemDecoration(object : InsetDividerItemDecoration(recyclerView.context) {
            // Called for each visible child index; large rows get a divider starting at the
            // playlist name's left edge, while compact rows get a full-width divider.
            override fun leftInset(index: Int, c: Canvas, parent: RecyclerView): Int {
                // Only large playlist rows get an inset, aligned with the playlist name.
                val viewHolder = parent.getChildViewHolder(parent.getChildAt(index))
                return if (viewHolder is LargePlaylistItemViewHolder) {
                    viewHolder.itemView.findViewById<TextView>(R.id.textview_playlists_playlistname)!!.left
                } else {
                    0
                }
            }
        })

        // Load the playlists
        playlistsAdapter?.clear()
        // Passes true when Syveza cannot be reached, so the interactor loads in offline mode.
        localPlaylistsInteractor.setParameters(!Reachability.canReachSyveza())
        // Runs asynchronously; the spinner shown next stays visible until onResponse or onError
        // hides it.
        localPlaylistsInteractor.execute(this, requireContext())
        progressBar?.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the native ad's resources before the view, which holds the ad view, goes away.
        loadedNativeAd?.destroy()
        loadedNativeAd = null
        _binding = null
        super.onDestroyView()
    }

    private fun createNativeAd(inflater: LayoutInflater) {
        adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
                .forNativeAd { ad: NativeAd ->
                    if (!isAdded) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    loadedNativeAd = ad
                    // isLoading is false once the requested ads have finished loading; with one ad
                    // requested, the ad is bound as soon as it arrives.
                    if (!adLoader.isLoading) {
                        val nativeAd = AdUtils.bindNativeAdView(ad, R.layout.recycler_item_native_ad, inflater, requireActivity())
                        nativeAdLayout.addView(nativeAd)
                    }
                }
                .build()
        // Requests exactly one native ad.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    public override fun onResume() {
        super.onResume()
        // Registered only while resumed, so online and offline reloads happen only while the
        // screen is visible.
        Reachability.register(this)
    }

    override fun getScreenNameForAnalytics(): String {
        return "Library - Playlists"
    }

    override fun onPause() {
        super.onPause()
        // Drops the ad view; only the load callback adds one, so it is not shown again after
        // resume.
        nativeAdLayout.removeAllViews()
        Reachability.unregister(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as NavigationCallbacks
        playMusicListener = context as PlayMusicListener
    }

    /**
     * Reloads in online mode, following the same steps as onCreateView.
     */
    override fun onConnectionOnline() {
        playlistsAdapter?.clear()
        localPlaylistsInteractor.setParameters(false)
        localPlaylistsInteractor.execute(this, requireContext())
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Reloads in offline mode by passing true to the interactor.
     */
    override fun onConnectionOffline() {
        playlistsAdapter?.clear()
        localPlaylistsInteractor.setParameters(true)
        localPlaylistsInteractor.execute(this, requireContext())
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Logs the error and hides the spinner; the list stays as it was after the clear that came
     * before the load.
     */
    override fun onError(error: Throwable) {
        Timber.e(error)
        progressBar?.visibility = View.GONE
    }

    override fun onResponse(response: List<PlaylistItemViewModel>) {
        // The ViewSwitcher's first child holds the list; its second child is shown when there are
        // no playlists.
        if (response.isNotEmpty()) {
            viewSwitcher.displayedChild = 0
        } else {
            viewSwitcher.displayedChild = 1
        }
        // Sort the received list in place by playlist identifier
        @Suppress("UNCHECKED_CAST")
        (response as MutableList<PlaylistItemViewModel>).sortBy { it.playlist.identifier }
        playlistsAdapter?.update(response)
        progressBar?.visibility = View.GONE
    }

    /**
     * Takes its views from the row binding, whose root is passed as itemView.
     */
    class LargePlaylistItemViewHolder(binding: RecyclerItemPlaylistBinding, itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val songCoversView: MultiCoverView = binding.multicoverviewPlaylistsCovers
        val playlistNameText: TextView = binding.textviewPlaylistsPlaylistname
        val playlistInfoText: TextView = binding.textviewPlaylistsPlaylistinfo
        val menuButton: ImageView = binding.imageviewPlaylistsMore
    }

    class CompactPlaylistItemViewHolder(binding: RecyclerItemPlaylistCompactBinding, itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val playlistIcon: ImageView = binding.imageviewPlaylistsIcon
        val playlistNameText: TextView = binding.textviewPlaylistsPlaylistname
    }

    class PlaylistsAdapter(
        val binding: FragmentPlaylistsBinding,
        private val playlistClickListener: PlaylistClickCallbacks
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Order here matches adapter positions; update sorts by identifier, while addPlaylist
         * inserts by name.
         */
        var items: MutableList<PlaylistItemViewModel> = mutableListOf()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            // The two built-in playlists are recognised by identifier and get the compact layout;
            // every other playlist gets the large one.
            if (item.playlist.identifier == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID.toLong() || item.playlist.identifier == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID.toLong()) {
                return VIEW_TYPE_COMPACT
            }
            return VIEW_TYPE_LARGE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_COMPACT) {
                val playlistBinding = RecyclerItemPlaylistCompactBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
                CompactPlaylistItemViewHolder(playlistBinding, playlistBinding.root)
            } else {
                val playlistBinding = RecyclerItemPlaylistBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
                LargePlaylistItemViewHolder(playlistBinding, playlistBinding.root)
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val viewModel = items[position]
            // Repeats the same identifier test as getItemViewType, so each cast below matches the
            // holder type created for this position.
            val isCompactItem = viewModel.playlist.identifier == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID.toLong() || viewModel.playlist.identifier == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID.toLong()
            if (isCompactItem) {
                val vh = viewHolder as CompactPlaylistItemViewHolder
                vh.playlistNameText.text = viewModel.playlist.name
                vh.itemView.setOnClickListener {
                    playlistClickListener.onPlaylistClicked(viewModel)
                }
                if (viewModel.playlist.identifier == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID.toLong()) {
                    vh.playlistIcon.setImageResource(R.drawable.ic_recently_added)
                } else if (viewModel.playlist.identifier == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID.toLong()) {
                    vh.playlistIcon.setImageResource(R.drawable.ic_history)
                }
            } else {
                val vh = viewHolder as LargePlaylistItemViewHolder
                val context = vh.itemView.context
                vh.itemView.setOnClickListener {
                    playlistClickListener.onPlaylistClicked(viewModel)
                }
                vh.menuButton.setOnClickListener {
                    // Passes the row position so the menu handler knows where the row sits.
                    playlistClickListener.onPlaylistMenuClicked(viewModel, it, position)
                }
                vh.playlistNameText.text = viewModel.playlist.name
                val tracksRuntimeString = DateTimeUtils.getFormattedTracksRuntime(vh.playlistInfoText.context, viewModel.totalDurationSeconds)
                val songCount = viewModel.playlistSongs.size
                // songCount picks the plural form and is also the first format argument; the
                // runtime text is the second.
                val songsString = vh.playlistInfoText.context.resources.getQuantityString(R.plurals.songs, songCount, songCount, tracksRuntimeString)
                vh.playlistInfoText.text = songsString
                // Cover images are passed ordered by songId, not in the playlist's song order.
                vh.songCoversView.setPlaylistCovers(viewModel.playlistSongs.sortedBy { it.songId }.map { it.cover }.toMutableList(), viewModel.artwork)
                val songs = ArrayList<IPersistedSong>()
                for (playlistSong in viewModel.playlistSongs) {
                    songs.add(playlistSong.song)
                }
                // A yellow-tinted check icon marks playlists whose songs are all downloaded;
                // otherwise the icon is cleared, because recycled holders may still show it from
                // an earlier bind.
                if (DownloadHelper.areAllPersistedSongsDownloaded(vh.itemView.context, songs)) {
                    val drawable = context.getDrawable(R.drawable.ic_check_circle_black_14dp)
                    if (drawable != null) {
                        drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.accent_yellow), PorterDuff.Mode.SRC_IN)
                        vh.playlistInfoText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        // The padding is in raw pixels, not dp.
                        vh.playlistInfoText.compoundDrawablePadding = 5
                    }
                } else {
                    vh.playlistInfoText.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        /**
         * Replaces the whole list with the new items sorted by identifier and redraws every row.
         */
        fun update(newViewModels: List<PlaylistItemViewModel>) {
            items.clear()
            // Make sure that items are in order
            val sortedList = newViewModels.sortedBy { it.playlist.identifier }
            items.addAll(sortedList)
            notifyDataSetChanged()
        }

        /**
         * With more than two items, scans from index 1 for the first item whose name compares
         * greater than or equal to the new name (ignoring case) and inserts there; if none is
         * found, appends. For example, with items named Recently Added, History, Alpha and Delta,
         * a new "Zed" matches none and goes to index 4.
         */
        fun addPlaylist(newViewModel: PlaylistItemViewModel) {
            // Alphabetize new item among existing playlists (as long as the playlist isnt Recently Added or History)
            if (items.size > 2) {
                var index = items.size
                // Start at index of 1 to account for Recently Added
                for (i in 1..items.lastIndex) {
                    if (items[i].playlist.name.compareTo(newViewModel.playlist.name, true) >= 0) {
                        index = i
                        break
                    }
                }
                items.add(index, newViewModel)
                notifyItemInserted(index)
            } else {
                items.add(newViewModel)
                notifyItemInserted(items.lastIndex)
            }
        }

        fun removeItem(viewModel: PlaylistItemViewModel): Int {
            // indexOf uses equals; if the item is absent, the index is -1 and removeAt throws. The
            // index is returned so that undo can reinsert at the same place.
            val index = items.indexOf(viewModel)
            items.removeAt(index)
            notifyItemRemoved(index)
            return index
        }

        fun clear() {
            items.clear()
            notifyDataSetChanged()
        }

        /**
         * Reinserts at a known position, as the delete undo does; position must be in
         * 0..items.size.
         */
        fun addPlaylist(viewModel: PlaylistItemViewModel, position: Int) {
            items.add(position, viewModel)
            notifyItemInserted(position)
        }

        // NOTE: ONLY used for renaming a playlist since this means we aren't adding new playlists
        fun update(updatedPlaylist: PersistedPlaylist) {
            // Finds the row by database id, swaps in the renamed playlist object and redraws only
            // that row; does nothing if no row matches.
            var positionOfUpdatedPlaylist = -1
            for ((index, item) in items.withIndex()) {
                if (item.playlist.id == updatedPlaylist.id) {
                    positionOfUpdatedPlaylist = index
                    break
                }
            }
            if (positionOfUpdatedPlaylist != -1) {
                val viewModel = items[positionOfUpdatedPlaylist]
                viewModel.playlist = updatedPlaylist
                items[positionOfUpdatedPlaylist] = viewModel
                notifyItemChanged(positionOfUpdatedPlaylist)
            }
        }
    }

    override fun onPlaylistClicked(viewModel: PlaylistItemViewModel) {
        // If the playlist is empty, then ask the user to add songs
        if (viewModel.playlistSongs.isEmpty() && viewModel.playlist.identifier != PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID.toLong()) { // Ignore "History" playlist
            navigationHelper.replaceWithFragment(SelectTracksFragment.newInstance(SelectTracksType.ADD_TO_PLAYLIST_SONGS, viewModel.playlist))
            return
        }
        if (viewModel.playlist.identifier == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID.toLong()) {
            navigationHelper.replaceWithFragment(HistoryFragment.newInstance())
        } else {
            val playlistId = viewModel.playlist.id
            val playlistName = viewModel.playlist.name
            // All other playlists open their details screen, identified by database id, name and
            // identifier.
            navigationHelper.replaceWithFragment(PlaylistDetailsFragment.newInstance(playlistId, playlistName, viewModel.playlist.identifier))
        }
    }

    override fun onPlaylistMenuClicked(viewModel: PlaylistItemViewModel, anchorView: View, adapterPosition: Int) {
        val context = anchorView.context
        val popupMenu = PopupMenuWithIcons(context, anchorView)
        // Recently Added uses its own menu resource; both menu resources must contain
        // action_download, or findItem below returns null and the call throws.
        if (viewModel.playlist.identifier == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID.toLong()) {
            popupMenu.inflate(R.menu.playlist_recent_menu)
        } else {
            popupMenu.inflate(R.menu.playlist_menu)
        }
        val songs = ArrayList<IPersistedSong>()
        for (song in viewModel.playlistSongs) {
            songs.add(song.song)
        }
        // Hides the download entry when every song in the playlist is already downloaded.
        if (DownloadHelper.areAllPersistedSongsDownloaded(requireContext(), songs)) {
            popupMenu.findItem(R.id.action_download).isVisible = false
        } else {
            popupMenu.findItem(R.id.action_download).isVisible = true
        }
        popupMenu.setCallback(object : MenuBuilder.Callback {
            // Returns true for the five handled actions and false for any other item.
            override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_duplicate -> {
                        onDuplicateClick(viewModel)
                        return true
                    }
                    R.id.action_rename -> {
                        onRenameClick(viewModel.playlist)
                        return true
                    }
                    R.id.action_shuffle -> {
                        onShuffleClick(viewModel)
                        return true
                    }
                    R.id.action_download -> {
                        onDownloadPlaylist(viewModel)
                        return true
                    }
                    R.id.action_delete -> {
                        onDeleteClick(viewModel)
                        return true
                    }
                }
                return false
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })
        popupMenu.show()
    }

    private fun onDownloadPlaylist(viewModel: PlaylistItemViewModel) {
        val songs = ArrayList<Model>()
        for (song in viewModel.playlistSongs) {
            // Each song must be a Model at runtime, or this cast throws a ClassCastException.
            songs.add(song.song as Model)
        }
        val selectTracksFragment = SelectTracksFragment.newInstance(ModelPlayerDataProvider(songs, viewModel.playlist.name), SelectTracksType.DOWNLOAD)
        navigationHelper.replaceWithFragment(selectTracksFragment)
    }

    private fun onDuplicateClick(viewModel: PlaylistItemViewModel) {
        // The dialog calls this block with the chosen name; it creates a new persisted playlist
        // and copies over each song that is a single or a track, skipping songs of any other type.
        val newPlaylistFragment = NewPlaylistFragmentDialog.newInstance { playlistName ->
            val persistedPlaylist = PersistedPlaylist.newInstance(playlistName)
            // Add songs from old playlist
            for ((_, _, song) in viewModel.playlistSongs) {
                if (song is PersistedSingle) {
                    PersistedPlaylistSong.addSingleToPlayList(persistedPlaylist, song)
                } else if (song is PersistedTrack) {
                    PersistedPlaylistSong.addTrackToPlayList(persistedPlaylist, song)
                }
            }
            // The copied view model keeps the original songs and artwork and only swaps in the new
            // playlist.
            val newViewModel = viewModel.copy(
                    playlist = persistedPlaylist
            )
            // Insert the duplicated playlist among the existing ones
            playlistsAdapter?.addPlaylist(newViewModel)
        }
        // Links the dialog to this fragment; if fragmentManager is null, no dialog is shown.
        newPlaylistFragment.setTargetFragment(this, 0)
        fragmentManager?.let { newPlaylistFragment.show(it, "NewPlayList") }
    }

    private fun onRenameClick(persistedPlaylist: PersistedPlaylist) {
        // setPlaylistName returns the renamed playlist, which the adapter matches to its row by
        // id.
        val newPlaylistFragment = NewPlaylistFragmentDialog.newInstance { playlistName ->
            val updatedPlaylist = PersistedPlaylist.setPlaylistName(persistedPlaylist, playlistName)
            playlistsAdapter?.update(updatedPlaylist)
        }
        // Pre-fills the dialog with the current name.
        newPlaylistFragment.setName(persistedPlaylist.name)
        fragmentManager?.let { newPlaylistFragment.show(it, "RenamePlayList") }
    }

    private fun onShuffleClick(viewModel: PlaylistItemViewModel) {
        val songs = ArrayList<Model>()
        for (song in viewModel.playlistSongs) {
            songs.add(song.song as Model)
        }
        // Hands all songs in the playlist to the host activity to play in shuffled order.
        playMusicListener.onShuffleLocalPlay(songs, viewModel.playlist.name)
    }

    private fun onDeleteClick(viewModel: PlaylistItemViewModel) {
        // Delete playlist from adapter
        val index = playlistsAdapter?.removeItem(viewModel) ?: 0

        // Delete playlist from db with Snackbar
        val snackbar = Snackbar.make(viewSwitcher, getString(R.string.playlist_deleted), Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.undo) {
            // Undo puts the same view model back at the position it was removed from.
            playlistsAdapter?.addPlaylist(viewModel, index)
        }

        // Show Snackbar and set callback to delete playlist from DB when snackbar finishes
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // DISMISS_EVENT_ACTION means the user tapped undo; any other way of dismissing the
                // snackbar deletes the playlist from the database.
                if (event != DISMISS_EVENT_ACTION) {
                    PersistedPlaylist.deletePlaylist(viewModel.playlist)
                }
            }
        })
        snackbar.show()
    }
}
