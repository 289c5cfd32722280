/*
 * Shows mixtape search results in a two-column grid and loads them page by page from a search
 * index as the user scrolls. onStart sends the first query when the adapter is empty, and the
 * scroll listener asks for later pages through loadMoreData. Both pass this fragment as the
 * CompletionHandler, so every response ends in requestCompleted, which fills the adapter and
 * advances queryPage only on success. The adapter's footer is an in-flight flag that blocks
 * overlapping page requests. Tapping a mixtape logs an analytics event, stores a recent search and
 * opens a details screen.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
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
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.adapters.MixtapeAdapter
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreBinding
import com.syveza.syveza_android_app.databinding.LayoutMixtapeItemBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.explore.mixtapes.MediaGridDividerDecoration
import com.syveza.syveza_android_app.features.explore.mixtapes.OnMixtapeClickListener
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import com.syveza.syveza_android_app.utils.StringHelper
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

private const val SEE_MORE_MIXTAPES_SEARCH_QUERY_KEY = "see_more_mixtapes_search_query"
/**
 * Page size sent as hitsPerPage on the first query. Later pages reuse the same Query object and
 * change only its page.
 */
private const val MIXTAPES_PER_PAGE = 20
private const val SPAN_COUNT = 2

class SeeMoreMixtapesFragment : BaseFragment(), CompletionHandler,
    OnMixtapeClickListener {
    private lateinit var algoliaClient: Client
    private lateinit var albumIndex: Index
    private var searchQuery: String? = null
    /**
     * Created only in onStart, so loadMoreData must not run before onStart has built it.
     */
    private lateinit var algoliaQuery: Query
    private lateinit var mixtapesAdapter: MixtapeAdapter
    /**
     * Index of the next page to request. It is reset to 0 for a fresh search and moves up only
     * after a successful response.
     */
    private var queryPage: Int = 0
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var stringHelper: StringHelper
    private var navigationCallbacks: NavigationCallbacks? = null

    private var _binding: FragmentSeeMoreBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var gridLayoutManager: GridLayoutManager
    private val crashlytics = FirebaseCrashlytics.getInstance()

    companion object {
        @JvmStatic
        fun newInstance(searchQuery: String): SeeMoreMixtapesFragment {
            val fragment = SeeMoreMixtapesFragment()
            val args = Bundle()
            args.putString(SEE_MORE_MIXTAPES_SEARCH_QUERY_KEY, searchQuery)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to supply toolbar and bottom-navigation binding, so attaching to
        // any other host fails at once.
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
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
        // The client, index and adapter are built here rather than in onCreateView, so loaded
        // results stay in the adapter when the view is recreated.
        algoliaClient = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        // The search hosts follow the server address setting (see AppPrefs).
        algoliaClient.setHosts(AppPrefs.getSearchHost())
        albumIndex = algoliaClient.getIndex("Album_production")
        searchQuery = arguments?.getString(SEE_MORE_MIXTAPES_SEARCH_QUERY_KEY)
        // The fragment itself handles item clicks through onMixtapeClick.
        mixtapesAdapter = MixtapeAdapter(this, stringHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSeeMoreBinding.inflate(inflater, container, false)
        val view = binding.root
        recyclerView = binding.recyclerviewSearchSeemore
        toolbar = binding.toolbarSearchSeemore

        navigationCallbacks?.bindNavigation(
            toolbar,
            getString(R.string.title_see_more_mixtapes),
            showBackButton = true,
            showBottomNav = true,
            isLightNavigation = true
        )

        gridLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = mixtapesAdapter
        // Fires on every scroll step. Repeated calls during one request are stopped by the footer
        // check in loadMoreData.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = gridLayoutManager.itemCount
                val firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()

                // Example: with 20 items, 6 children on screen and the first visible at 8, the
                // check is 20-6=14 <= 8+6=14, so the next page is requested.
                if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleItemCount) {
                    loadMoreData()
                }
            }
        })
        recyclerView.addItemDecoration(MediaGridDividerDecoration(context))

        return view
    }

    private fun loadMoreData() {
        // A footer means a request is already pending, because requestCompleted removes it before
        // handling the result.
        if (mixtapesAdapter.hasFooter()) {
            return
        }
        addFooter()
        // Reuses the query from onStart and asks for the page after the last one that succeeded.
        algoliaQuery.page = queryPage
        albumIndex.searchAsync(algoliaQuery, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMixtapeClick(view: View, mixtape: Mixtape, from_library: Boolean) {
        // The item view is rebound so its cover image can be passed as a shared element to the
        // details screen.
        val mixtapeBinding = LayoutMixtapeItemBinding.bind(view)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "album")
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, mixtape.id)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        // Add to recent searches
        RecentSearch.insertEnsureUnique(
            mixtape.id.toString(),
            mixtape.title,
            if (mixtape.artists.isNotEmpty()) mixtape.artists[0].displayname else null,
            mixtape.covers.medium,
            RecentSearch.RecentSearchType.MIXTAPE,
            mixtape.released_at?.let { it.time / 1000 })

        // Released mixtapes open the normal details screen. Unreleased ones open the upcoming
        // screen.
        val fragment: Fragment = if (mixtape.released) {
            MixtapeDetailsFragment.newInstance(mixtape.id, false, true)
        } else {
            UpcomingMixtapeDetailsFragment.newInstance(mixtape.id)
        }

        navigationHelper.replaceWithFragment(
            fragment,
            listOf(
                mixtapeBinding.cover
            )
        )
    }

    override fun getScreenNameForAnalytics(): String? = "Search - See More Mixtapes"

    override fun onStart() {
        super.onStart()
        // The enter transition waits until the grid is laid out with data, or until a request
        // fails. Each path below restarts it.
        postponeEnterTransition()
        // An empty adapter means nothing has loaded yet, so the search starts again from page 0.
        // Otherwise the kept results are shown and only the transition needs layout.
        if (mixtapesAdapter.itemCount == 0) {
            queryPage = 0
            algoliaQuery = Query(searchQuery)
            algoliaQuery.hitsPerPage = MIXTAPES_PER_PAGE
            albumIndex.searchAsync(algoliaQuery, this)
        } else {
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                // The listener removes itself on the first layout so the transition starts only
                // once.
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }
        }
    }

    private fun addFooter() {
        mixtapesAdapter.addFooter()
    }

    private fun removeFooter() {
        mixtapesAdapter.removeFooter()
    }

    override fun requestCompleted(jsonObject: JSONObject?, e: AlgoliaException?) {
        // The footer is removed on both success and failure, which lets the next scroll send a new
        // request.
        removeFooter()

        if (jsonObject != null && e == null) {
            val type: Type = object : TypeToken<AlgoliaResponse<AlgoliaAlbumHit>>() {}.type
            val response = gson.fromJson<AlgoliaResponse<AlgoliaAlbumHit>>(jsonObject.toString(), type)
            val mixtapes: MutableList<Mixtape> = ArrayList()
            for (hit in response.hits) {
                // releasedAt is in seconds, so it is scaled to milliseconds. A hit with no date,
                // or a date not yet in the past, counts as unreleased.
                val released = hit.releasedAt != null && Date(hit.releasedAt * 1000).before(Date())
                mixtapes.add(
                    Mixtape(
                        hit.objectID,
                        hit.title,
                        released,
                        hit.releasedAt,
                        hit.cover,
                        hit.artist
                            .map { a -> Artist(a.username, a.displayName) }
                            .toTypedArray()
                    )
                )

            }
            // Page 0 goes through addMixtapes. Later pages are appended with addMixtapesToEnd.
            if (queryPage == 0) {
                mixtapesAdapter.addMixtapes(mixtapes)
            } else {
                mixtapesAdapter.addMixtapesToEnd(mixtapes)
            }
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                startPostponedEnterTransition()
            } else {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        startPostponedEnterTransition()
                    }
                })
            }
            // Incremented only here, so a failed request leaves queryPage unchanged and the next
            // scroll asks for the same page again.
            queryPage++
        } else {
            // On failure the transition is still started, so the screen does not stay postponed.
            Timber.e(e)
            e?.let { crashlytics.recordException(it) }
            startPostponedEnterTransition()
        }
    }
}
