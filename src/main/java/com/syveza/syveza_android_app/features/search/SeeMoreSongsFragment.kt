/*
 * Shows a scrolling list of song search hits for one query taken from the fragment arguments,
 * fetched page by page from a search index and appended as the user scrolls. onCreate builds the
 * client, index and adapter. onStart sends the first request only when the adapter is empty, and
 * the scroll listener set in onCreateView asks for later pages through loadMoreData. Each response
 * comes back to requestCompleted, which parses the hits with the injected Gson, moves queryPage
 * forward on success, clears isLoading and starts the enter transition that onStart postponed.
 * Tapping a song saves a recent search, logs an analytics event and asks the host activity to play
 * it.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.GeneralListDividerItemDecoration
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Sent as hitsPerPage, so page index 2 returns hits 41 to 60 when counted from one.
 */
private const val SONGS_PER_PAGE = 20

/**
 * newInstance writes and onCreate reads this key, so both must use the same key or searchQuery
 * stays null.
 */
private const val SEE_MORE_SONGS_SEARCH_QUERY_KEY = "see_more_songs_search_query"

class SeeMoreSongsFragment : BaseFragment(),
                             CompletionHandler,
                             SongClickCallbacks {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private lateinit var algoliaQuery: Query
    private var searchQuery: String? = null
    /**
     * Index of the next page to request. It only increases after a successful response, so a
     * failed page is requested again on the next scroll trigger, and 0 makes requestCompleted
     * replace the list instead of appending to it.
     */
    private var queryPage: Int = 0
    private var _binding: FragmentSeeMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var toolbar: Toolbar
    private lateinit var algoliaClient: Client
    private lateinit var trackIndex: Index
    private lateinit var recyclerView: RecyclerView

    private var navigationCallbacks: NavigationCallbacks? = null
    private var playMusicListener: PlayMusicListener? = null

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Lets the scroll listener send only one page request at a time; loadMoreData sets it and
     * requestCompleted clears it.
     */
    private var isLoading = false

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var navigationHelper: NavigationHelper


    private lateinit var songsAdapter: SongsAdapter

    companion object {
        @JvmStatic
        fun newInstance(searchQuery: String): SeeMoreSongsFragment {
            val fragment = SeeMoreSongsFragment()
            val args = Bundle().apply {
                putString(SEE_MORE_SONGS_SEARCH_QUERY_KEY, searchQuery)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun getScreenNameForAnalytics(): String? {
        return "Search - See More Songs"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationCallbacks, and the cast below also requires
        // PlayMusicListener, since casting a non-null context to a nullable type throws
        // ClassCastException when the type does not match.
        if (context !is NavigationCallbacks) {
            throw RuntimeException(context.toString() + " must implement NavigationCallbacks")
        }
        navigationCallbacks = context
        playMusicListener = context as PlayMusicListener?
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        (activity?.application as SyvezaApplication).appComponent
            .plus(ViewModule(activity))
            .inject(this)

        algoliaClient = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        // The search hosts follow the server address setting (see AppPrefs).
        algoliaClient.setHosts(AppPrefs.getSearchHost())
        trackIndex = algoliaClient.getIndex("Track_production")

        arguments?.let {
            searchQuery = it.getString(SEE_MORE_SONGS_SEARCH_QUERY_KEY)
        }

        // The adapter is created in onCreate rather than onCreateView, so its songs outlive a
        // recreated view, which is why onStart can skip the fetch when itemCount is not zero.
        songsAdapter = SongsAdapter(this)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSeeMoreBinding.inflate(inflater, container, false)
        val fragmentView: View = binding.root
        this.recyclerView = binding.recyclerviewSearchSeemore

        toolbar = binding.toolbarSearchSeemore
        navigationCallbacks?.bindNavigation(toolbar, getString(R.string.title_see_more_songs), true, true, true)

        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = songsAdapter
        recyclerView.addItemDecoration(GeneralListDividerItemDecoration(recyclerView.context))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isLoading) return

                val visibleItemCount = recyclerView.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Loads more once the last item is on screen: with 20 items, first visible
                // position 12 and 8 children, 12 + 8 >= 20 triggers a request.
                if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                    loadMoreData()
                }
            }
        })

        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadMoreData() {
        isLoading = true
        // Reuses the query built in onStart and changes only the page, so the text, filter and
        // hitsPerPage stay the same for every page.
        algoliaQuery.setPage(queryPage)
        trackIndex.searchAsync(algoliaQuery, this)
    }

    override fun onSongClicked(algoliaSong: AlgoliaSongHit) {
        RecentSearch.insertEnsureUnique(
            algoliaSong.objectID,
            algoliaSong.title,
            algoliaSong.artist,
            algoliaSong.cover?.medium,
            RecentSearch.RecentSearchType.SONG,
            algoliaSong.releasedAt
        )

        // Log Firebase event for song click
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "track")
        // objectID must hold a numeric string; a null value or one that does not parse throws
        // here, before playback starts.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, algoliaSong.objectID!!.toInt())
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        playMusicListener?.onPlaySong(algoliaSong.objectID!!.toInt())
    }

    override fun onStart() {
        super.onStart()

        // Every branch below, and requestCompleted in both of its paths, must end in
        // startPostponedEnterTransition, or the screen's enter transition never runs.
        postponeEnterTransition()
        if (songsAdapter.itemCount == 0) {
            queryPage = 0
            algoliaQuery = Query(searchQuery)
            algoliaQuery.hitsPerPage= SONGS_PER_PAGE
            // Date().time is in milliseconds, so dividing by 1000 gives seconds; 5,250 ms becomes
            // 5.
            val secondsSinceEpoch = Date().time / 1000
            // Only songs that are already released
            algoliaQuery.filters = "released_at < $secondsSinceEpoch"

            trackIndex.searchAsync(algoliaQuery, this)
        } else {
            // Start enter transition when texts are ready
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                // The listener removes itself on the first layout pass, so the transition is
                // started only once.
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }

        }


    }

    override fun requestCompleted(jsonObject: JSONObject?, e: AlgoliaException?) {
        if (jsonObject != null && e == null) {
            val jsonString = jsonObject.toString()
            // The TypeToken keeps the generic argument at runtime, so Gson builds AlgoliaSongHit
            // objects for hits instead of plain maps.
            val ourResponseType: Type = object : TypeToken<AlgoliaResponse<AlgoliaSongHit?>?>() {}.type
            val ourResponse = gson.fromJson<AlgoliaResponse<AlgoliaSongHit>>(jsonString, ourResponseType)
            val hits = ourResponse.hits
            // queryPage still holds the page that was just fetched, because it is only incremented
            // further down, so 0 here means the first page.
            if (queryPage == 0) {
                songsAdapter.addSongs(hits)
            } else {
                songsAdapter.addSongsToEnd(hits)
            }

            // Start enter transition when texts are ready
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }


            // Moves forward only after a parsed success, so the next loadMoreData call asks for
            // the following page.
            queryPage++
        } else {
            // The failure path also covers a null JSON object with no exception; then only the log
            // runs, and queryPage stays where it was.
            Timber.e(e)
            if (e != null) {
                crashlytics.recordException(e)
            }
            startPostponedEnterTransition()
        }
        // Cleared after both success and failure so the scroll listener can trigger the next
        // request.
        isLoading = false
    }

}
