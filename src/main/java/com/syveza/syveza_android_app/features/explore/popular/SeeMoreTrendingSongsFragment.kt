/*
 * Shows the full list of trending songs in a RecyclerView and plays a song when its row is tapped.
 * Dependencies are injected in onCreate and the toolbar and list are built in onCreateView. On
 * each onStart the fragment postpones its enter transition and asks TrendingSongsInteractor for
 * data. The interactor answers through the InteractorCallback methods: onResponse fills
 * SongsAdapter, and all three outcomes resume the postponed transition. Row taps come back from
 * the adapter through SongClickCallbacks and go to the host activity's PlayMusicListener.
 */
package com.syveza.syveza_android_app.features.explore.popular

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.TrendingSongsInteractor
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreTrendingSongsBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import timber.log.Timber

class SeeMoreTrendingSongsFragment : BaseFragment(), InteractorCallback<List<TopTracksResponse>>,
    SongClickCallbacks {

    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var trendingSongs: TrendingSongsInteractor

    /**
     * Both hold the host activity and are set in onAttach.
     */
    private var navigationCallbacks: NavigationCallbacks? = null
    private var playMusicListener: PlayMusicListener? = null

    private lateinit var songsAdapter: SongsAdapter

    private var _binding: FragmentSeeMoreTrendingSongsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var toolbar: Toolbar

    private lateinit var recyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun getScreenNameForAnalytics() = "Trending Songs"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both NavigationCallbacks and PlayMusicListener, but only the
        // first is checked, so a host without the second fails with ClassCastException on the cast
        // below.
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
            playMusicListener = context as PlayMusicListener
        } else {
            throw RuntimeException("$context must implement NavigationCallbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as SyvezaApplication)
            .appComponent
            .plus(ViewModule(activity))
            .inject(this)

        // Created once per fragment rather than per view, so it survives view recreation and keeps
        // its items.
        songsAdapter = SongsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSeeMoreTrendingSongsBinding.inflate(inflater, container, false)
        val layout = binding.root

        recyclerView = binding.recyclerviewTrendingSeemore
        toolbar = binding.toolbarTrendingSeemore

        navigationCallbacks?.bindNavigation(toolbar, getString(R.string.trending_songs), true, true, true)

        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = songsAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))

        return layout
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to stop it from holding the
        // destroyed RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The enter transition stays hidden until the list has data, so every callback below must
        // call startPostponedEnterTransition. The fetch runs on every start, so returning to the
        // screen reloads the list.
        postponeEnterTransition()
        trendingSongs.execute(this, requireContext())
    }

    override fun onResponse(response: List<TopTracksResponse>) {
        songsAdapter.update(response)

        val view = recyclerView

        // If the list is already laid out with no layout pending, the rows can show at once;
        // otherwise the transition waits for the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            startPostponedEnterTransition()
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before starting the transition so it fires only once, not on
                        // every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                }
            )
        }
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
        startPostponedEnterTransition()
    }

    override fun onNoConnection(context: Context?) {
        // When the context is null, no toast is shown and only the transition is resumed.
        context?.let {
            Toast.makeText(it, R.string.no_connection, Toast.LENGTH_SHORT).show()
        }
        startPostponedEnterTransition()
    }

    override fun onSongClicked(topTracksResponse: TopTracksResponse) {
        val song = topTracksResponse.song
        playMusicListener?.onPlaySong(song)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SeeMoreTrendingSongsFragment()
    }
}
