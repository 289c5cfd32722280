/*
 * Shows a list of tracks the user can tick, then either downloads the ticked tracks or adds them
 * to a playlist, depending on the SelectTracksType set by a factory method. Tracks come either
 * from a player data provider handed to newInstance, or, when none is given, from
 * librarySongsInteractor, whose result onResponse wraps in a ModelPlayerDataProvider. The inner
 * adapter owns the selection and reports each change through onSelectionChanged, which retitles
 * the toolbar and animates the bottom button panel. The main button runs startAction, which checks
 * connectivity, gathers ids and positions, acts per type, shows a snackbar and closes the screen.
 */
package com.syveza.syveza_android_app.features.downloading

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.reactiveandroid.Model
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LibrarySongsInteractor
import com.syveza.syveza_android_app.databinding.FragmentSelectTracksBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.mylibrary.LibraryHelper
import com.syveza.syveza_android_app.player.IPlayerDataProvider
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider
import com.syveza.syveza_android_app.player.ModelPlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements DownloadCallbacks so it can register with the downloader while resumed, and
 * InteractorCallback to receive the library song list.
 */
class SelectTracksFragment : Fragment(), DownloadCallbacks, InteractorCallback<List<Model>> {

    /**
     * Injected fields are filled in onCreate, so none of them may be used before then.
     */
    @Inject lateinit var downloader: Downloader
    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var librarySongsInteractor: LibrarySongsInteractor
    @Inject lateinit var libraryHelper: LibraryHelper
    @Inject lateinit var networkConnectivityManager: NetworkConnectivityManager

    /**
     * Set in onAttach only when the host implements NavigationCallbacks, and cleared in onDetach,
     * so callers must handle null.
     */
    private var navigationCallbacks: NavigationCallbacks? = null


    private var _binding: FragmentSelectTracksBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var toolbar: Toolbar
    private lateinit var bottomToolbar: LinearLayout
    private lateinit var mainButtonTextView: TextView
    /**
     * Lateinit and set only by the factory methods; onCreateView and the adapter read it, so a
     * fragment built without a factory throws on first access.
     */
    private lateinit var selectTracksType: SelectTracksType
    private lateinit var recyclerView: RecyclerView
    /**
     * Created in onStart or onResponse; the click and menu handlers check isInitialized because
     * the list may not exist yet when they fire.
     */
    private lateinit var trackListAdapter: TrackListAdapter
    /**
     * Null means no tracks were supplied, which makes onStart load the library songs instead.
     */
    private var playerData: IPlayerDataProvider? = null
    /**
     * Remembers the panel state so updateButtonPanel only animates on a real change.
     */
    private var isMainButtonActive = false
    /**
     * Target playlist; both add-to-playlist branches of startAction assert it is non-null.
     */
    private var persistedPlaylist: PersistedPlaylist? = null

    /**
     * The non-null assertions make a layout missing any of these ids fail as soon as a row is
     * created.
     */
    private class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var mTitle: TextView = itemView.findViewById(R.id.song_title)!!
        internal var mSubTitle: TextView = itemView.findViewById(R.id.artist_name)!!
        internal var mLogo: ImageView = itemView.findViewById(R.id.image_logo)!!
        internal var mCheckView: ImageView = itemView.findViewById(R.id.check_view)!!
    }

    private inner class TrackListAdapter constructor(trackData: IPlayerDataProvider?) :
            RecyclerView.Adapter<TrackViewHolder>() {
        /**
         * Only the provider's available tracks, in provider order; adapter positions index this
         * list.
         */
        private val tracks = ArrayList<IPlayerDataProvider.TrackInfo>()
        /**
         * Read by startAction and the count; membership uses contains, so it relies on TrackInfo
         * equality.
         */
        val selectedTracks = ArrayList<IPlayerDataProvider.TrackInfo>()

        /**
         * A subset of tracks that can never be selected; filled only in DOWNLOAD mode.
         */
        private val tracksUnavailableForSelection = ArrayList<IPlayerDataProvider.TrackInfo>()

        /**
         * Example: a provider with 5 tracks, one of them unavailable, gives 4 rows; unavailable
         * tracks are never shown at all.
         */
        init {
            if (trackData != null) {
                for (i in 0 until trackData.trackCount) {
                    val trackInfo = trackData.getTrackInfo(i)
                    if (trackInfo.isTrackAvailable) {
                        tracks.add(trackInfo)
                    }
                }
                checkAvailableForSelection()
            }
        }

        /**
         * Marks tracks that cannot be downloaded or are already on the device; in other modes the
         * list stays empty, so every shown track is selectable.
         */
        private fun checkAvailableForSelection() {
            if (selectTracksType == SelectTracksType.DOWNLOAD) {
                for (trackInfo in tracks) {
                    if (!trackInfo.canDownload || DownloadHelper.isSongDownloaded(activity, trackInfo.id)) {
                        tracksUnavailableForSelection.add(trackInfo)
                    }
                }
            }
        }

        /**
         * Toggles one track, looked up by its current adapter position.
         */
        private fun switchItemSelection(position: Int) {
            val trackInfo = tracks[position]
            if (selectedTracks.contains(trackInfo)) {
                selectedTracks.remove(trackInfo)
            } else {
                selectedTracks.add(trackInfo)
            }
        }

        override fun getItemCount(): Int {
            return tracks.size
        }

        fun getSelectedItemCount(): Int {
            return selectedTracks.size
        }

        /**
         * Acts as a toggle. Example: 10 tracks with 3 unavailable; if 7 are selected it clears
         * them all, otherwise it adds the missing selectable ones up to 7. With no tracks, 0
         * equals 0 and the clear branch runs harmlessly.
         */
        fun selectAll() {
            // Tracks unavailable for selection can never be selected, so they don't count towards "all"
            if (selectedTracks.size == tracks.size - tracksUnavailableForSelection.size) {
                selectedTracks.clear()
            } else {
                for (trackInfo in tracks) {
                    if (!selectedTracks.contains(trackInfo) &&
                            !tracksUnavailableForSelection.contains(trackInfo)) {
                        selectedTracks.add(trackInfo)
                    }
                }
            }
            // Many rows may change at once, so the whole list is rebound rather than single items.
            notifyDataSetChanged()
            onSelectionChanged()
        }


        /**
         * Rows are recycled, so every bind resets the listener, text colour and check view instead
         * of relying on earlier state.
         */
        override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
            val trackInfo = tracks[position]
            holder.mTitle.text = trackInfo.title
            holder.mSubTitle.text = trackInfo.subtitle

            holder.itemView.setOnClickListener {
                if (!tracksUnavailableForSelection.contains(trackInfo)) {
                    // Uses the holder's position at click time, not the bound position, so the
                    // right track toggles even if the row has moved since binding.
                    switchItemSelection(holder.adapterPosition)
                    notifyItemChanged(holder.adapterPosition)
                    onSelectionChanged()
                } else {
                    if (selectTracksType == SelectTracksType.DOWNLOAD) {
                        Toast
                                .makeText(requireContext(), R.string.track_already_downloaded, Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            }
            (Glide
                    .with(requireContext())
                    .load(trackInfo.coverUrl)).into(holder.mLogo)

            // Resets the title colour first because a recycled row may still carry the grey text
            // of an unavailable track; only that branch overrides it.
            holder.mTitle.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))

            // Three looks: unavailable shows a grey underline check, selected a white-tinted check
            // on yellow, unselected hides the check.
            if (tracksUnavailableForSelection.contains(trackInfo)) {
                holder.mCheckView.visibility = View.VISIBLE
                holder.mCheckView.setImageResource(R.drawable.check_underline)
                // A recycled view may still hold the white tint from the selected state, which
                // would hide the grey check.
                holder.mCheckView.clearColorFilter()
                holder.mCheckView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.select_grey))
                holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.select_bg_grey))
                holder.mTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.select_grey_text))
            } else if (selectedTracks.contains(trackInfo)) {
                holder.mCheckView.visibility = View.VISIBLE
                holder.mCheckView.setImageResource(R.drawable.ic_check_black_24dp)
                holder.mCheckView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                holder.mCheckView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.select_yellow))
                holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.select_bg_yellow))
            } else {
                holder.mCheckView.visibility = View.GONE
                holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            }
        }

        /**
         * One row type only, so the view type argument is ignored.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TrackViewHolder {
            val v = LayoutInflater
                    .from(viewGroup.context)
                    .inflate(R.layout.layout_download_track_item, viewGroup, false)
            return TrackViewHolder(v)
        }
    }

    /**
     * Example: 3 selected gives the title "3 selected" and an active panel; 0 gives "Select songs"
     * and a dimmed panel.
     */
    private fun onSelectionChanged() {
        val selectedItemCount = trackListAdapter.getSelectedItemCount()
        if (selectedItemCount > 0) {
            toolbar.title = selectedItemCount.toString() + " selected"
            updateButtonPanel(true)
        } else {
            toolbar.title = "Select songs"
            updateButtonPanel(false)
        }
    }

    private fun showNoInternetDialog() {
        // Shows the dialog only while the fragment still has a context; TRY AGAIN reruns
        // startAction, which checks the connection again.
        if(context != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_no_internet_connection_try_again)
                .setPositiveButton("TRY AGAIN") { _, _ -> startAction()}
                .setNegativeButton("CANCEL") { _, _ -> }
                .create()
                .show()
        }
    }

    private fun startAction() {
        if(!networkConnectivityManager.hasInternetConnection()) {
            showNoInternetDialog()
        } else {
            val selectedTracks = trackListAdapter.selectedTracks
            // Sets drop duplicates; ids feed the download and song-playlist paths, positions feed
            // the mixtape path.
            val trackIds = HashSet<Int>()
            val selectedTracksPositions = HashSet<Int>()
            for (selectedTrack in selectedTracks) {
                trackIds.add(selectedTrack.id)
                selectedTracksPositions.add(selectedTrack.position)
            }

            var message = ""
            var snackbarActionFragment: Fragment? = null
            var snackbarActionTxt = ""

            when (selectTracksType) {
                SelectTracksType.DOWNLOAD -> {
                    downloader.downloadPlayerData(playerData, trackIds)
                    message = getString(R.string.songs_downloading)
                    snackbarActionTxt = getString(R.string.go_to_library)
                    snackbarActionFragment = LibraryFragment.newInstance()
                }
                SelectTracksType.ADD_TO_PLAYLIST_MIXTAPE -> {
                    // Requires playerData to be a MixtapePlayerDataProvider in this mode, as the
                    // mixtape factory supplies; any other provider throws a ClassCastException.
                    val mixtape = (playerData as MixtapePlayerDataProvider).mixtape
                    PlaylistHelper.addMixtapeToPlaylist(
                            libraryHelper, mixtape, selectedTracksPositions, persistedPlaylist!!)
                    message = getString(R.string.added_to_playlist)
                    snackbarActionTxt = getString(R.string.go_to_playlist)
                    snackbarActionFragment = PlaylistDetailsFragment.newInstance(
                            persistedPlaylist?.id ?: 0L,
                            persistedPlaylist?.name ?: "",
                            persistedPlaylist?.identifier ?: 0L
                    )
                }
                SelectTracksType.ADD_TO_PLAYLIST_SONGS -> {
                    PlaylistHelper.addSongsToPlaylist(trackIds, persistedPlaylist!!)
                    message = getString(R.string.added_to_playlist)
                    snackbarActionTxt = getString(R.string.go_to_playlist)
                    snackbarActionFragment = PlaylistDetailsFragment.newInstance(
                            persistedPlaylist?.id ?: 0L,
                            persistedPlaylist?.name ?: "",
                            persistedPlaylist?.identifier ?: 0L
                    )
                }
            }

            // Anchored to the bottom toolbar; its action jumps to the library or the playlist
            // details screen chosen above.
            val snackbar = Snackbar.make(bottomToolbar, message, Snackbar.LENGTH_LONG)
            snackbar.setAction(snackbarActionTxt) { navigationHelper.navigateTopLevel(snackbarActionFragment) }
            snackbar.show()

            // Leaves this screen right after the action starts.
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Example: going from 0 to 1 selected fades from text_light to player_yellow over 250 ms and
     * raises the label alpha to 1; going from 1 to 2 returns early.
     */
    private fun updateButtonPanel(active: Boolean) {
        if(isMainButtonActive == active) return
        isMainButtonActive = active
        val activatedColor = ContextCompat.getColor(requireContext(), R.color.player_yellow)
        val deactivatedColor = ContextCompat.getColor(requireContext(), R.color.text_light)
        val startColor = if (active) deactivatedColor else activatedColor
        val endColor = if (active) activatedColor else deactivatedColor
        // Sets the start colour at once so the panel does not flash its old colour before the
        // first animation frame.
        bottomToolbar.setBackgroundColor(startColor)
        val colorChange = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorChange.duration = 250
        colorChange.addUpdateListener { animation -> bottomToolbar.setBackgroundColor(animation.animatedValue as Int) }
        colorChange.start()
        mainButtonTextView.alpha = if (active) 1.0.toFloat() else 0.26.toFloat()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
        }
    }

    /**
     * Injection needs the activity's application to be SyvezaApplication; the cast throws
     * otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as SyvezaApplication).appComponent.plus(ViewModule(activity)).inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the select-all item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.select_all, menu)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentSelectTracksBinding.inflate(inflater, container, false)
        val view = binding.root
        // Without this call the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true)
        toolbar = binding.toolbarSelecttracks
        navigationCallbacks?.bindNavigation(toolbar, "", true, false, false)

        mainButtonTextView = binding.textviewSelecttracksMain

        // Every type other than DOWNLOAD shares the add-to-playlist label and icon.
        when (selectTracksType) {
            SelectTracksType.DOWNLOAD -> {
                mainButtonTextView.text = getString(R.string.select_tracks_download)
                mainButtonTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_file_download_black_24dp, 0)
            }
            else -> {
                mainButtonTextView.text = getString(R.string.select_tracks_add_to_playlist)
                mainButtonTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_add_black_24dp, 0)
            }
        }
        // Clicks do nothing until the adapter exists and something is selected, matching the
        // dimmed panel.
        mainButtonTextView.setOnClickListener {
            if (::trackListAdapter.isInitialized && trackListAdapter.getSelectedItemCount() > 0) {
                startAction()
            }
        }

        // Runs after the drawables are set; sides without a drawable come back null, hence the
        // safe call.
        for (drawable in mainButtonTextView.compoundDrawables) {
            drawable?.setColorFilter(ContextCompat.getColor(
                    requireContext(), R.color.yellow_button_text), PorterDuff.Mode.MULTIPLY)
        }

        bottomToolbar = binding.bottomToolbar
        recyclerView = binding.trackList
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        navigationCallbacks = null
    }

    /**
     * Required by DownloadCallbacks; download progress has no effect on this screen.
     */
    override fun onDownloadFailed(trackId: Int, reasonCode: Int) {
        // do nothing
    }

    override fun onDownloadFinished(trackId: Int) {
        // do nothing
    }

    /**
     * Errors are only logged; no adapter is set, so the list stays empty and the main button stays
     * inert.
     */
    override fun onError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Delegates to the interface's default handling.
     */
    override fun onNoConnection(context: Context?) {
        super.onNoConnection(context)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ignored until the adapter exists; a second press clears the selection because selectAll
        // toggles.
        if (item.itemId == R.id.action_select_all && ::trackListAdapter.isInitialized) {
            trackListAdapter.selectAll()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so callbacks arrive only while this screen is
        // in the foreground.
        downloader.unregister()
    }

    override fun onResume() {
        super.onResume()
        downloader.register(this)
    }

    /**
     * Runs on every start: with supplied tracks it builds a fresh adapter and selects all again,
     * so earlier choices are reset; without them it asks the interactor again, and onResponse
     * finishes the setup.
     */
    override fun onStart() {
        super.onStart()
        if (playerData == null) {
            librarySongsInteractor.execute(this, context)
        } else {
            trackListAdapter = TrackListAdapter(playerData)
            recyclerView.adapter = trackListAdapter
            trackListAdapter.selectAll()
        }
    }

    /**
     * Wraps the loaded models the same way supplied tracks are handled, then preselects every
     * selectable track.
     */
    override fun onResponse(response: List<Model>) {
        val provider = ModelPlayerDataProvider(response, null)
        trackListAdapter = TrackListAdapter(provider)
        recyclerView.adapter = trackListAdapter
        trackListAdapter.selectAll()
    }

    companion object {

        /**
         * Sets no playlist, so it suits modes that never read persistedPlaylist.
         */
        @JvmStatic
        fun newInstance(trackData: IPlayerDataProvider,
                        selectTracksType: SelectTracksType): SelectTracksFragment {
            val selectTracksFragment = SelectTracksFragment()
            selectTracksFragment.playerData = trackData
            selectTracksFragment.selectTracksType = selectTracksType
            return selectTracksFragment
        }

        /**
         * For adding chosen mixtape tracks, by position, to the given playlist.
         */
        @JvmStatic
        fun newInstance(trackData: MixtapePlayerDataProvider,
                        type: SelectTracksType, persistedPlaylist: PersistedPlaylist): SelectTracksFragment {
            val fragment = SelectTracksFragment()
            fragment.playerData = trackData
            fragment.selectTracksType = type
            fragment.persistedPlaylist = persistedPlaylist
            return fragment
        }

        /**
         * Leaves playerData null, so onStart loads the library songs.
         */
        @JvmStatic
        fun newInstance (selectTracksType: SelectTracksType,
                persistedPlaylist: PersistedPlaylist): SelectTracksFragment {
            val fragment = SelectTracksFragment()
            fragment.selectTracksType = selectTracksType
            fragment.persistedPlaylist = persistedPlaylist
            return fragment;
        }
    }
}
