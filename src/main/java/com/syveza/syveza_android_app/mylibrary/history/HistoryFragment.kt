/*
 * Shows the current user's listening history in the playlist-details layout. onAttach takes the
 * host's interfaces, onCreate injects the connectivity manager, and onCreateView sets up the
 * toolbar, list, controller and play button. onViewCreated then reads the history node once, if
 * online, and hands the entries to the controller. Playback uses only tracks the controller has
 * already resolved, so what can play depends on which rows have been shown.
 */
package com.syveza.syveza_android_app.mylibrary.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.databinding.FragmentPlaylistDetailsBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.model.ListeningHistory
import com.syveza.syveza_android_app.player.HistoryPlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import javax.inject.Inject
import timber.log.Timber

/**
 * The listening history (users/<uid>/history in the Realtime Database), shown like a playlist:
 * EpoxyHistoryController groups the plays by day and resolves each track when its row shows.
 * Tapping a row, or the play button, plays the resolved tracks through the host's
 * PlayMusicListener.onPlayFromHistory.
 */
class HistoryFragment : BaseFragment(), EpoxyHistoryController.ListeningHistoryClickCallbacks {

    /**
     * Set by the inject call in onCreate and read in onViewCreated, which runs later.
     */
    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    private var _binding: FragmentPlaylistDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var navigationCallbacks: NavigationCallbacks
    private lateinit var playMusicListener: PlayMusicListener
    /**
     * A new controller is made each time the view is created, so entries loaded for an earlier
     * view are not carried over.
     */
    private lateinit var recyclerViewController: EpoxyHistoryController

    override fun getScreenNameForAnalytics(): String? {
        return FirebaseAnalyticsParams.SCREEN_LISTENING_HISTORY
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces, or these casts throw.
        navigationCallbacks = context as NavigationCallbacks
        // Both fields hold the same host object, seen through two interfaces.
        playMusicListener = context as PlayMusicListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication).appComponent.plus(ViewModule(activity)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPlaylistDetailsBinding.inflate(inflater, container, false)

        navigationCallbacks.bindNavigation(binding.toolbarPlaylistdetails, "Listening History", true, true, true)

        recyclerViewController = EpoxyHistoryController(this, context)
        binding.recyclerPlaylistdetails.layoutManager = LinearLayoutManager(context)
        binding.recyclerPlaylistdetails.adapter = recyclerViewController.adapter
        // The rows resolve their tracks when Epoxy reports them visible.
        EpoxyVisibilityTracker().attach(binding.recyclerPlaylistdetails)

        // Index 0 starts from the first resolved track; playFromHistory does nothing while no
        // track is resolved.
        binding.fabPlaylistdetailsPlay.setOnClickListener { playFromHistory(0) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracks are resolved through the GraphQL API, so nothing can be shown offline.
        if (!networkConnectivityManager.hasInternetConnection()) {
            Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show()
            return
        }
        loadHistory()
    }

    override fun onDestroyView() {
        // Cleared before super so that the history callback, which may still arrive, sees the view
        // as gone.
        _binding = null
        super.onDestroyView()
    }

    private fun loadHistory() {
        FirebaseUtils.getDatabaseReferenceForCurrentUser().child("history")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The single read is not cancelled in onDestroyView, so a late answer is
                    // dropped here instead of touching a destroyed view.
                    if (_binding == null) return
                    val songs = arrayListOf<ListeningHistory>()
                    for (child in snapshot.children) {
                        // Entries that map to null are skipped.
                        child.getValue(ListeningHistory::class.java)?.let {
                            // HistoryLogger stores whole seconds; the controller groups by days
                            // of millisecond timestamps.
                            songs.add(it.copy(listenedAt = it.listenedAt * 1000L))
                        }
                    }
                    // The list is replaced first; then a model build is requested so Epoxy redraws
                    // from it.
                    recyclerViewController.setSongs(songs)
                    recyclerViewController.requestModelBuild()
                }

                override fun onCancelled(error: DatabaseError) {
                    // A failed read is only logged. The list stays empty and nothing is shown to
                    // the user.
                    Timber.e(error.toException())
                }
            })
    }

    override fun onSongClicked(song: ListeningHistory, view: View) {
        val tracks = recyclerViewController.getTracks()
        // A row still showing "loading" has no track to play yet.
        if (tracks.none { it.id.toLong() == song.trackId }) return
        // If getIndexOfTrack returns null, playback falls back to the first track.
        playFromHistory(recyclerViewController.getIndexOfTrack(song) ?: 0)
    }

    private fun playFromHistory(index: Int) {
        val tracks = recyclerViewController.getTracks()
        if (tracks.isEmpty()) return
        // Example: index 5 with three resolved tracks falls outside 0..2, so playback starts at
        // track 0.
        val trackIndex = if (index in tracks.indices) index else 0
        playMusicListener.onPlayFromHistory(HistoryPlayerDataProvider(tracks, requireActivity()), trackIndex)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HistoryFragment()
    }
}
