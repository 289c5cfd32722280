/*
 * Shows one stored playlist as song rows under a header with the song count and total runtime,
 * plus toolbar actions to add, rename, download, shuffle, duplicate or delete. onCreate reads the
 * id, external id and name from the arguments that newInstance builds, and it creates the adapter.
 * onViewCreated asks the injected interactor for the songs, online or offline. onResponse stores
 * the result in viewModel and pushes it into PlaylistSongsAdapter, which reports taps back through
 * PlaylistSongClickCallbacks. Most actions read viewModel, so before the first response they
 * either do nothing or pass nulls. Download and connectivity listeners are registered in onResume
 * and dropped in onPause; their callbacks redraw rows or reload the list.
 */
package com.syveza.syveza_android_app.features.playlists

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.reactiveandroid.Model
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LocalPlaylistSongsInteractor
import com.syveza.syveza_android_app.databinding.FragmentPlaylistDetailsBinding
import com.syveza.syveza_android_app.databinding.RecyclerItemSongBinding
import com.syveza.syveza_android_app.databinding.RecyclerItemTextviewBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.downloading.Downloader
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment
import com.syveza.syveza_android_app.features.downloading.SelectTracksType
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.player.IPersistedSong
import com.syveza.syveza_android_app.player.ModelPlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons
import com.syveza.syveza_android_app.utils.DateTimeUtils
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import timber.log.Timber

/**
 * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val PLAYLIST_ID = "playlist_id"
private const val PLAYLIST_EXTERNAL_ID = "playlist_external_id"
private const val PLAYLIST_NAME = "playlist_name"

/**
 * Acts as its own interactor callback, song click listener, connectivity listener and download
 * listener, so each of those components calls straight back into this instance.
 */
class PlaylistDetailsFragment : BaseFragment(), InteractorCallback<PlaylistDetailsViewModel>,
    PlaylistSongClickCallbacks, OfflineBehavior, DownloadCallbacks {

    @Inject
    lateinit var downloader: Downloader

    @Inject
    lateinit var localPlaylistSongsInteractor: LocalPlaylistSongsInteractor

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    @Inject
    lateinit var shareHelper: ShareHelper

    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentPlaylistDetailsBinding? = null

    private lateinit var callbacks: NavigationCallbacks
    private lateinit var playMusicListener: PlayMusicListener
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var fabPlay: FloatingActionButton

    /**
     * Taken from the arguments in onCreate; each falls back to 0 or an empty string when the key
     * is absent.
     */
    private var playlistId: Long = 0
    private var playlistExternalId: Long = 0
    private var playlistName: String = ""
    /**
     * Set by onResponse. It lets onViewCreated skip a reload when the view is recreated for a
     * fragment that already has its songs, because the adapter from onCreate keeps its items.
     */
    private var playlistsLoaded: Boolean = false

    /**
     * Created once in onCreate, so it outlives view recreation and is reattached in each
     * onCreateView.
     */
    private var playlistSongsAdapter: PlaylistSongsAdapter? = null
    /**
     * Latest interactor result, or null before the first response; the menu, play and action
     * handlers all read it.
     */
    private var viewModel: PlaylistDetailsViewModel? = null

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so use it only
     * while the view exists.
     */
    private val binding: FragmentPlaylistDetailsBinding
    get() = _binding!!

    override fun getScreenNameForAnalytics(): String = "Playlist"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // NavigationCallbacks and PlayMusicListener.
        callbacks = context as NavigationCallbacks
        playMusicListener = context as PlayMusicListener
    }

    /**
     * Called by the connectivity manager only while it is registered, between onResume and
     * onPause; each change re-runs the interactor in the matching mode.
     */
    override fun onConnectionOffline() {
        getOfflinePlaylist()
    }

    override fun onConnectionOnline() {
        getOnlinePlaylist()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject dependencies
        (activity?.application as SyvezaApplication)
            .appComponent
            .plus(ViewModule(activity))
            .inject(this)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        // A fragment created without newInstance falls back to id 0, external id 0 and an empty
        // name.
        playlistId = arguments?.getLong(PLAYLIST_ID) ?: 0
        playlistExternalId = arguments?.getLong(PLAYLIST_EXTERNAL_ID) ?: 0
        playlistName = arguments?.getString(PLAYLIST_NAME) ?: ""
        // The adapter reports row and menu taps back to this fragment through
        // PlaylistSongClickCallbacks.
        playlistSongsAdapter = PlaylistSongsAdapter(this)
    }

    /**
     * Runs again after onResponse invalidates the options menu, so the download item reflects the
     * loaded songs. Before the first response viewModel is null and the item stays enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The recently played playlist has its own menu
        if (playlistExternalId == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID.toLong()) {
            inflater.inflate(R.menu.playlist_recent_menu, menu)
        } else {
            inflater.inflate(R.menu.playlist_details_menu, menu)
        }

        // Make all the menu icons white
        for (i in 0 until menu.size()) {
            // mutate gives each icon its own drawable state, so the white tint does not spread to
            // other users of the same drawable.
            menu.getItem(i)?.icon?.mutate()?.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        }

        // When every song is already downloaded, the download action stays visible but is disabled
        // and retitled.
        viewModel?.let {
            if (DownloadHelper.areAllSongsDownloaded(requireContext(), it.playlistSongs)) {
                menu.findItem(R.id.action_download)?.apply {
                    isEnabled = false
                    setTitle(R.string.downloaded)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPlaylistDetailsBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        val view = binding.root

        toolbar = binding.toolbarPlaylistdetails
        recyclerView = binding.recyclerPlaylistdetails
        fabPlay = binding.fabPlaylistdetailsPlay
        // Plays from index 0 with the loaded songs; before the first response it passes nulls to
        // the listener.
        fabPlay.setOnClickListener {
            playMusicListener.onLocalPlay(0, viewModel?.playlistSongs, viewModel?.playlist?.name)
        }
        // The toolbar title comes from the name argument, not from the loaded playlist.
        callbacks.bindNavigation(toolbar, playlistName, true, true, true)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.apply {
            this.layoutManager = layoutManager
            // Dividers follow the layout manager's orientation, which is vertical by default for
            // LinearLayoutManager.
            addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
            adapter = playlistSongsAdapter
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy reachable;
        // the adapter and viewModel stay for the next view.
        _binding = null
    }

    /**
     * Failure and success both just redraw the song's row, so its check mark follows
     * DownloadHelper's current state; reasonCode is not used.
     */
    override fun onDownloadFailed(trackId: Int, reasonCode: Int) {
        playlistSongsAdapter?.notifyDownloadFinished(trackId)
    }

    override fun onDownloadFinished(trackId: Int) {
        playlistSongsAdapter?.notifyDownloadFinished(trackId)
    }

    // InteractorCallback implementation

    override fun onError(error: Throwable) {
        // Errors are only logged; the list keeps whatever it showed before.
        Timber.e(error)
    }

    override fun onNoConnection(context: Context?) {
        // Explicitly picks the InteractorCallback default implementation.
        super<InteractorCallback>.onNoConnection(context)
    }

    /**
     * Handled items return true; anything else goes to the superclass so that other handlers can
     * react.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                onAddToPlaylistClick()
            }

            R.id.action_rename -> {
                onRenamePlaylist()
            }

            R.id.action_download -> {
                onDownloadPlaylist()
            }
            R.id.action_shuffle -> {
                onShuffleClick()
            }
            R.id.action_duplicate -> {
                onDuplicateClick()
            }
            R.id.action_delete -> {
                onDeletePlaylistClick()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registrations in onResume, so download and connectivity callbacks arrive
        // only while the fragment is resumed.
        downloader.unregister()
        networkConnectivityManager.unregister(this)
    }

    override fun onPlaylistSongClicked(song: Model, position: Int) {
        // Starts playback at the tapped index with the name argument, unlike the play button,
        // which passes the loaded playlist's name.
        playMusicListener.onLocalPlay(position, viewModel?.playlistSongs, playlistName)
    }

    override fun onPlaylistSongMenuClicked(song: Model, anchorView: View, adapterPosition: Int) {
        val context = anchorView.context
        val popupMenu = PopupMenuWithIcons(context, anchorView)
        popupMenu.inflate(R.menu.playlist_details_item_menu)

        // Only tracks and singles supply an identifier here; any other model gets 0 for the
        // download checks.
        val songId = when (song) {
            is PersistedTrack -> {
                song.identifier
            }
            is PersistedSingle -> {
                song.identifier
            }
            else -> 0
        }

        val downloadItem = popupMenu.findItem(R.id.action_download)
        // The download entry shows only when the song is not yet downloaded and DownloadHelper
        // accepts it as downloadable; the second check can only hide it.
        downloadItem.isVisible = !DownloadHelper.isSongDownloaded(requireContext(), songId)

        if (!DownloadHelper.isDownloadable(song)) {
            downloadItem.isVisible = false
        }

        popupMenu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(
                menu: MenuBuilder,
                item: MenuItem
            ): Boolean {
                // Returns true for the three handled entries and false for anything else, which
                // leaves that item unhandled.
                return when (item.itemId) {
                    R.id.action_remove_from_playlist -> {
                        onRemoveSongFromPlaylist(song)
                        true
                    }
                    R.id.action_download -> {
                        onDownloadSongClick(song)
                        true
                    }
                    R.id.action_share -> {
                        onShareClick(song)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            // Required by MenuBuilder.Callback; nothing needs to happen on a mode change.
            override fun onMenuModeChange(menu: MenuBuilder) {}
        })

        popupMenu.show()
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment for download callbacks; onPause unregisters it.
        downloader.register(this)

        networkConnectivityManager.register(requireActivity(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads once per fragment instance: online when a connection is available, otherwise from
        // local storage. Later reloads come from the connectivity callbacks.
        if (networkConnectivityManager.hasInternetConnection() && !playlistsLoaded) {
            getOnlinePlaylist()
        } else if (!playlistsLoaded){
            getOfflinePlaylist()
        }
    }

    override fun onResponse(response: PlaylistDetailsViewModel) {
        // Stored first because onCreateOptionsMenu, triggered by invalidateOptionsMenu below,
        // reads viewModel to set up the download item.
        viewModel = response
        playlistSongsAdapter?.update(response)
        activity?.invalidateOptionsMenu()

        playlistsLoaded = true
    }

    /**
     * Header row at adapter position 0, showing the song count and the total runtime.
     */
    class PlaylistInfoHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleBinding = RecyclerItemTextviewBinding.bind(view)
        val infoText: TextView = titleBinding.textviewRecycleritemText
    }

    /**
     * Shows a header at adapter position 0 and one row per entry of items, so item i sits at
     * position i + 1. Only PersistedTrack and PersistedSingle entries get real text; any other
     * entry binds as a blank row.
     */
    class PlaylistSongsAdapter(private val playlistSongClickListener: PlaylistSongClickCallbacks) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val PLAYLIST_SONG_VIEW_TYPE = 1
        private var HEADER_VIEW_TYPE = 0
        /**
         * Filled by update and shrunk by removeSong; the fragment keeps viewModel.playlistSongs in
         * the same order.
         */
        var items: MutableList<Model> = mutableListOf()

        /**
         * The extra 1 is the header, so an empty playlist still shows it with a count of 0.
         */
        override fun getItemCount(): Int = items.size + 1

        override fun getItemViewType(position: Int): Int =
            if (position == 0) HEADER_VIEW_TYPE else PLAYLIST_SONG_VIEW_TYPE

        fun notifyDownloadFinished(trackId: Int) {
            // For items [A, B, C] and B's id, indexOfFirst gives 1 and adapter row 2 is refreshed.
            // Every entry must implement IPersistedSong, or the cast throws.
            val pos = items.indexOfFirst { (it as IPersistedSong).identifier == trackId }
            // Account for header.
            if (pos != -1) notifyItemChanged(pos + 1)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val context = holder.itemView.context
            if (holder is PlaylistInfoHeaderViewHolder) {
                // Example: two songs with durations 180000 and 200000 give a count of 2 and a
                // total of 380000 passed to the formatter.
                val songCount = items.size

                // Sums the durations of tracks and singles; other models add nothing.
                var runtimeInMilliseconds = 0
                items.forEach {
                    when (it) {
                        is PersistedTrack -> runtimeInMilliseconds += it.duration
                        is PersistedSingle -> runtimeInMilliseconds += it.duration
                    }
                }
                val runtime =
                    DateTimeUtils.getFormattedTracksRuntime(context, runtimeInMilliseconds)

                // songCount picks the plural form and is also the first format argument; the
                // formatted runtime is the second.
                val infoString = context.resources.getQuantityString(
                    R.plurals.songs,
                    songCount,
                    songCount,
                    runtime
                )

                holder.infoText.text = infoString
            } else {
                val viewHolder = holder as PlaylistSongViewHolder
                // Shifts past the header, so adapter position 1 reads items[0].
                val itemPosition = position - 1
                val playlistSong = items[itemPosition]
                val coverMedium: String
                val name: String
                val artistName: String
                val runtimeFormatted: String
                val songId: Int

                when (playlistSong) {
                    is PersistedTrack -> {
                        songId = playlistSong.identifier
                        name = playlistSong.title
                        artistName = playlistSong.artistText
                        runtimeFormatted =
                            DateTimeUtils.getFormattedTracksRuntime(
                                context,
                                playlistSong.duration
                            )
                        coverMedium = playlistSong.mixtape.coverMedium ?: ""

                    }
                    is PersistedSingle -> {
                        songId = playlistSong.identifier
                        name = playlistSong.title
                        artistName = playlistSong.artist.displayName
                        runtimeFormatted =
                            DateTimeUtils.getFormattedTracksRuntime(context, playlistSong.duration)
                        coverMedium = playlistSong.coverMedium ?: ""
                    }
                    else -> {
                        // Unknown models bind as an empty row with id 0 and an empty cover URL.
                        coverMedium = ""
                        name = ""
                        artistName = ""
                        runtimeFormatted = ""
                        songId = 0
                    }
                }

                // If song is downloaded, set check mark.
                if (DownloadHelper.isSongDownloaded(context, songId)) {
                    // setCompoundDrawablesWithIntrinsicBounds sizes the check mark from its own
                    // dimensions; the padding below is in pixels.
                    context.getDrawable(R.drawable.ic_check_circle_black_14dp)?.apply {
                        colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.accent_yellow),
                            PorterDuff.Mode.SRC_IN
                        )
                        viewHolder.artistText.setCompoundDrawablesWithIntrinsicBounds(
                            this,
                            null,
                            null,
                            null
                        )
                        viewHolder.artistText.compoundDrawablePadding = 5
                    }
                } else {
                    // Clearing is needed because holders are recycled: a row that showed a check
                    // mark would otherwise keep it for a song that is not downloaded.
                    viewHolder.artistText.setCompoundDrawables(null, null, null, null)
                }

                viewHolder.titleText.text = name
                viewHolder.artistText.text = artistName
                viewHolder.durationText.text = runtimeFormatted

                // Loading into the view replaces any earlier request on a recycled holder, so an
                // old cover does not land on the new row.
                Glide.with(context)
                    .load(coverMedium)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.coverImage)

                viewHolder.itemView.setOnClickListener {
                    // The callback receives the index into items, not the adapter position, read
                    // when tapped so that it still holds after a removal. The fragment uses that
                    // index directly against viewModel.playlistSongs when starting playback.
                    playlistSongClickListener.onPlaylistSongClicked(playlistSong, viewHolder.bindingAdapterPosition - 1)
                }

                // The menu button is passed as the popup anchor, together with the bound song.
                viewHolder.menuButton.setOnClickListener {
                    playlistSongClickListener.onPlaylistSongMenuClicked(
                        playlistSong,
                        viewHolder.menuButton,
                        position - 1
                    )
                }
            }
        }

        /**
         * The viewType from getItemViewType picks the layout: the text layout for the header (0),
         * the song row layout otherwise.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == HEADER_VIEW_TYPE) {
                PlaylistInfoHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.recycler_item_textview,
                        parent, false
                    )
                )
            } else {
                PlaylistSongViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.recycler_item_song,
                        parent, false
                    )
                )
            }

        fun removeSong(song: Model) {
            // Finds the first entry equal to song; a song that is not in items is ignored.
            // Example: removing B from [A, B, C] removes index 1 and adapter row 2.
            val indexOfSong = items.indexOf(song)

            if (indexOfSong >= 0) {
                items.removeAt(indexOfSong)

                // Inform adapter, account for header.
                notifyItemRemoved(indexOfSong + 1)
                // Rebind the header so its count and runtime reflect the removal.
                notifyItemChanged(0)
            }
        }

        /**
         * Replaces the whole list and redraws every row, header included. items stays a separate
         * list, so later removals do not touch the view model's list.
         */
        fun update(viewModel: PlaylistDetailsViewModel) {
            items.clear()
            items.addAll(viewModel.playlistSongs)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the row's views once per holder through the song layout binding.
     */
    class PlaylistSongViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding = RecyclerItemSongBinding.bind(view)
        val coverImage: ImageView = itemBinding.imageviewRecycleritemsong
        val titleText: TextView = itemBinding.textviewRecycleritemsongPrimarytext
        val artistText: TextView = itemBinding.textviewRecycleritemsongSecondarytext
        val durationText: TextView = itemBinding.textviewRecycleritemsongDuration
        val menuButton: ImageView = itemBinding.imagebuttonRecycleritemsongMenu
    }

    private fun getOfflinePlaylist() {
        // Each loader sets parameters on the shared injected interactor right before execute. The
        // two differ only in the third flag, true here and false in the online loader. Results
        // come back to onResponse or onError.
        localPlaylistSongsInteractor.setParameters(playlistId, playlistExternalId, true)
        localPlaylistSongsInteractor.execute(this, requireContext())
    }

    private fun getOnlinePlaylist() {
        localPlaylistSongsInteractor.setParameters(playlistId, playlistExternalId, false)
        localPlaylistSongsInteractor.execute(this, requireContext())
    }

    private fun onAddToPlaylistClick() {
        viewModel?.let {
            val type = SelectTracksType.ADD_TO_PLAYLIST_SONGS
            // Opens the track picker in add-to-playlist mode for the loaded playlist, replacing
            // this screen.
            val fragment = SelectTracksFragment.newInstance(type, it.playlist)
            navigationHelper.replaceWithFragment(fragment)
        }
    }

    private fun onDeletePlaylistClick() {
        if (viewModel != null) {
            // Asks for confirmation using the playlist name. On yes, it deletes the playlist and
            // pops this screen immediately, because the playlist it shows no longer exists.
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.playlist_delete_are_you_sure, viewModel?.playlist?.name))
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes) { _, _ ->
                    PersistedPlaylist.deletePlaylist(viewModel?.playlist)
                    fragmentManager?.popBackStackImmediate()
                }
                .create().show()
        }
    }

    private fun onDownloadPlaylist() {
        viewModel?.let {
            val context = requireContext()
            // If every song is already downloaded, a toast appears instead of the picker;
            // otherwise the picker opens in download mode with the songs and the name.
            if (DownloadHelper.areAllSongsDownloaded(context, it.playlistSongs)) {
                Toast.makeText(context, R.string.playlist_already_downloaded, Toast.LENGTH_SHORT)
                    .show()
            } else {
                val fragment = SelectTracksFragment
                    .newInstance(
                        ModelPlayerDataProvider(it.playlistSongs, it.playlist?.name),
                        SelectTracksType.DOWNLOAD
                    )

                navigationHelper.replaceWithFragment(fragment)
            }
        }
    }

    private fun onDownloadSongClick(song: Model) {
        // Tracks go through their mixtape with a set that holds only this track's identifier;
        // singles go through downloadSingle. Both log the same event with type track.
        when (song) {
            is PersistedTrack -> {
                downloader.downloadMixtapeTracks(
                    song.mixtape.toMixtape(),
                    hashSetOf(song.identifier)
                )
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("download_content", FirebaseAnalyticsParams.getParamsBundle(song.identifier, "track"))
            }
            is PersistedSingle -> {
                downloader.downloadSingle(song.toSingleSong())
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("download_content", FirebaseAnalyticsParams.getParamsBundle(song.identifier, "track"))
            }
        }
        // The snackbar is anchored on the song list.
        val snackbar = Snackbar.make(recyclerView, requireContext().getString(R.string.song_downloading), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    private fun onDuplicateClick() {
        viewModel?.let {
            // Once a name is chosen, this creates a new playlist and copies every single and track
            // into it in the current order. It then opens the new playlist's details in place of
            // this screen.
            val dialog = NewPlaylistFragmentDialog.newInstance { playlistName ->
                val playlist = PersistedPlaylist.newInstance(playlistName)
                viewModel?.playlistSongs?.forEach { model ->
                    if (model is PersistedSingle) {
                        PersistedPlaylistSong.addSingleToPlayList(playlist, model)
                    } else if (model is PersistedTrack) {
                        PersistedPlaylistSong.addTrackToPlayList(playlist, model)
                    }
                }

                val fragment = newInstance(playlist.id, playlist.name, playlist.identifier)
                navigationHelper.replaceWithFragment(fragment)
            }

            dialog.apply {
                // Makes this fragment the dialog's target before showing the dialog through its
                // fragment manager.
                setTargetFragment(this@PlaylistDetailsFragment, 0)
                this@PlaylistDetailsFragment.fragmentManager?.let {
                    show(it, "NewPlayList")
                }
            }
        }
    }

    private fun onRemoveSongFromPlaylist(song: Model) {
        // Storage, adapter and viewModel are updated together. List minus drops the first equal
        // element, the same one that removeSong drops, so playlistSongs stays index-aligned with
        // items for playback from a tapped row.
        PersistedPlaylistSong.removeSongFromPlaylist(viewModel?.playlist, song)
        playlistSongsAdapter?.removeSong(song)
        viewModel = viewModel?.run { copy(playlistSongs = playlistSongs - song) }
    }

    private fun onRenamePlaylist() {
        viewModel?.let {
            // After a new name is saved, this screen is popped; the dialog opens preset to the
            // current name.
            val dialog = NewPlaylistFragmentDialog.newInstance {
                PersistedPlaylist.setPlaylistName(viewModel?.playlist, it)
                fragmentManager?.popBackStackImmediate()
            }

            dialog.setName(it.playlist?.name)

            fragmentManager?.let {
                dialog.show(it, "RenamePlayList")
            }
        }
    }

    private fun onShareClick(song: Model) {
        // Sharing is delegated to ShareHelper for the tapped song.
        shareHelper.sharePersistedModel(requireContext(), song)
    }

    private fun onShuffleClick() {
        // Shuffles the loaded songs; before the first response both arguments are null.
        playMusicListener.onShuffleLocalPlay(viewModel?.playlistSongs, viewModel?.playlist?.name)
    }

    companion object {
        /**
         * Packs the three values under the keys that onCreate reads. The parameter order puts the
         * name before the external id.
         */
        @JvmStatic fun newInstance(playlistId: Long, playlistName: String, playlistExternalId: Long): PlaylistDetailsFragment {
            val bundle = Bundle()
            bundle.putLong(PLAYLIST_ID, playlistId)
            bundle.putString(PLAYLIST_NAME, playlistName)
            bundle.putLong(PLAYLIST_EXTERNAL_ID, playlistExternalId)
            return PlaylistDetailsFragment().apply {
                arguments = bundle
            }
        }
    }
}
