/*
 * Shows an endlessly scrolling list of video search results for one query taken from the fragment
 * arguments. onCreate builds the Algolia client and index, and onStart sends the first search only
 * when the adapter is still empty. The scroll listener asks for more pages through loadMoreData,
 * and every response comes back through requestCompleted, which adds the hits, starts the
 * postponed enter transition and advances queryPage. The scroll listener and the completion
 * handler share queryPage and isLoading. A clicked video is recorded as a recent search, then the
 * player opens either directly or after an interstitial is dismissed.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.GeneralListDividerItemDecoration
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.InterstitialCallback
import com.syveza.syveza_android_app.features.ads.InterstitialManager
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import java.util.Date

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

/**
 * Bundle key that newInstance writes the query under and onCreate reads it back from.
 */
private const val SEE_MORE_VIDEOS_SEARCH_QUERY_KEY = "see_more_videos_search_query"
/**
 * Page size set on the query; pages are counted from zero by queryPage.
 */
private const val VIDEOS_PER_PAGE = 20

class SeeMoreVideosFragment : BaseFragment(), CompletionHandler, VideoClickCallbacks {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: FragmentSeeMoreBinding? = null
    private val binding get() = _binding!!

    private lateinit var videosAdapter: VideosAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var linearLayoutManager : LinearLayoutManager

    /**
     * Stays null when AdUtils says ads are hidden, so clicks then open the player directly.
     */
    private var interstitialManager : InterstitialManager? = null

    private var navigationCallbacks: NavigationCallbacks? = null

    @Inject
    lateinit var appPrefs: AppPrefs
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var navigationHelper: NavigationHelper

    private lateinit var algoliaClient: Client
    private lateinit var algoliaQuery: Query
    private lateinit var videoIndex: Index

    /**
     * Index of the next page to request; it is reset to 0 before the first search, grows after
     * each successful response, and decides between addVideos and addVideosToEnd.
     */
    private var queryPage = 0
    /**
     * Set by loadMoreData and cleared in requestCompleted, so the scroll listener does not start
     * another page while one is pending.
     */
    private var isLoading: Boolean = false

    private var searchQuery: String? = null

    override fun getScreenNameForAnalytics(): String? {
        return "Search - See More Videos"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws if the host does not implement NavigationCallbacks, which onCreateView uses to
        // set up the toolbar.
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
        } else {
            throw RuntimeException(context.toString() + " must implement NavigationCallbacks")
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Injects appPrefs, gson and navigationHelper; this must run before any of them is read.
        activity!!.application.let {
            (it as SyvezaApplication).appComponent.plus(ViewModule(activity!!)).inject(this)
        }

        algoliaClient = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        // The search hosts follow the server address setting (see AppPrefs).
        algoliaClient.setHosts(AppPrefs.getSearchHost())
        videoIndex = algoliaClient.getIndex("Video_production")

        searchQuery = arguments?.getString(SEE_MORE_VIDEOS_SEARCH_QUERY_KEY)

        // Built here rather than with the view, so its items outlive the view; onStart uses its
        // item count to tell a first load from a return off the back stack.
        videosAdapter = VideosAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSeeMoreBinding.inflate(inflater, container, false)
        val root = binding.root

        recyclerView = binding.recyclerviewSearchSeemore
        toolbar = binding.toolbarSearchSeemore
        navigationCallbacks?.bindNavigation(toolbar, getString(R.string.title_see_more_videos), true, true, true)

        // The interstitial callback gets the clicked object id and opens the player only once the
        // ad is dismissed.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            val context = requireActivity()
            interstitialManager =
                InterstitialManager(context, getString(R.string.ad_unit_interstitial), object : InterstitialCallback {
                    override fun onInterstitialDismissed(clickObjectId: Int) {
                        val videoPlayerFragment = VideoPlayerFragment.newInstance(clickObjectId)
                        navigationHelper.replaceWithFragment(videoPlayerFragment)
                    }
                })
        }

        val recyclerViewScrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isLoading) return

                val visibleItemCount = recyclerView.childCount
                val totalItemCount = linearLayoutManager.itemCount

                //  TODO... better method for this
                val visibleItemsBefore = linearLayoutManager.findFirstVisibleItemPosition() + visibleItemCount
                // Example: first visible position 12 plus 8 attached children gives 20, which
                // reaches an itemCount of 20, so the next page is requested.
                if (visibleItemsBefore >= totalItemCount) {
                    loadMoreData()
                }
            }
        }

        // Assigned after the listener object exists; the listener reads it only when scrolling
        // happens, by which point it is set.
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = videosAdapter
        recyclerView.addItemDecoration(GeneralListDividerItemDecoration(recyclerView.context))
        recyclerView.addOnScrollListener(recyclerViewScrollListener)

        return root
    }

    override fun onDestroyView() {
        interstitialManager?.destroyInterstitial()
        _binding = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The enter transition waits for the list; each path below, including the error path of
        // requestCompleted, ends in startPostponedEnterTransition.
        postponeEnterTransition()

        if (videosAdapter.itemCount == 0) {     //  First time loading this is true, but not when coming back from back stack
            queryPage = 0
            // Rebuilding the query and resetting the page only on an empty adapter avoids
            // refetching results that were kept on the back stack.
            algoliaQuery = Query(searchQuery)
            algoliaQuery.setHitsPerPage(VIDEOS_PER_PAGE)
            // published_at is compared in Unix seconds, so milliseconds from Date are divided by
            // 1000, e.g. 1234567000 ms becomes 1234567.
            algoliaQuery.setFilters("published_at < ${Date().time/1000}")
            videoIndex.searchAsync(algoliaQuery, this)
        } else {
            val parentView = recyclerView
            // If the list is already laid out, the transition starts now; otherwise a one-shot
            // layout listener removes itself and starts it after the next layout pass.
            if (ViewCompat.isLaidOut(parentView) && !parentView.isLayoutRequested()) {
                startPostponedEnterTransition()
            } else {
                parentView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        parentView.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }
        }
    }

    override fun onVideoClicked(video: AlgoliaVideoHit) {
        RecentSearch.insertEnsureUnique(
            video.objectID,
            video.title,
            video.user.username,
            video.thumbnail?.x360,
            RecentSearch.RecentSearchType.VIDEO,
            null
        )
        // If there is no manager or showInterstitial does not return true, the player opens at
        // once; otherwise the interstitial callback opens it on dismissal.
        if (interstitialManager?.showInterstitial(video.objectID.toInt()) != true) {
            val videoPlayerFragment = VideoPlayerFragment.newInstance(video.objectID.toInt())
            navigationHelper.replaceWithFragment(videoPlayerFragment)
        }
    }

    /**
     * Handles the first search and every loadMoreData page alike.
     */
    override fun requestCompleted(json: JSONObject?, exception: AlgoliaException?) {
        if (exception == null && json != null) {
            // The TypeToken keeps the generic hit type, so Gson builds AlgoliaVideoHit elements
            // rather than untyped maps.
            val gsonType = object : TypeToken<AlgoliaResponse<AlgoliaVideoHit>>() {}.type
            val videoSearchResponse = gson.fromJson(json.toString(), gsonType) as AlgoliaResponse<AlgoliaVideoHit>

            if (queryPage == 0) {
                videosAdapter.addVideos(videoSearchResponse.hits)
            } else {
                videosAdapter.addVideosToEnd(videoSearchResponse.hits)
            }

            val parentView = recyclerView
            if (ViewCompat.isLaidOut(parentView) && !parentView.isLayoutRequested()) {
                startPostponedEnterTransition()
            } else {
                parentView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        parentView.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }

            // Advancing only on success means a failed page is requested again, with the same
            // number, on the next qualifying scroll.
            queryPage++
        } else {
            Timber.e(exception)
            // The transition is still started on failure so the screen is not left waiting on the
            // list.
            startPostponedEnterTransition()
            exception?.run {
                crashlytics.recordException(this)
            }
        }

        // Cleared on both outcomes so later scrolling can trigger the next request.
        isLoading = false
    }

    private fun loadMoreData() {
        isLoading = true
        // Reuses the query built in onStart and changes only its page; calling this before onStart
        // would hit the uninitialised lateinit algoliaQuery.
        algoliaQuery.setPage(queryPage)
        videoIndex.searchAsync(algoliaQuery, this)
    }

    companion object {

        @JvmStatic
        fun newInstance(searchQuery: String) = SeeMoreVideosFragment().apply {
            arguments = Bundle().apply {
                putString(SEE_MORE_VIDEOS_SEARCH_QUERY_KEY, searchQuery)
            }
        }
    }
}
