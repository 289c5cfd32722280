/*
 * Shows a paged list of artist search results for a query passed in the fragment arguments,
 * fetched from an Algolia users index. onCreate reads the query and builds the client, index and
 * adapter. onStart requests the first page when the adapter is empty, and the fragment itself
 * receives every response in requestCompleted as the CompletionHandler. A scroll listener calls
 * loadMoreData near the end of the list, which reuses the same Query with the next page number;
 * queryPage and isLoading carry the paging state between these paths. The enter transition is
 * postponed in onStart and resumed once results are laid out or a request fails, and tapping an
 * artist records a recent search, logs an analytics event and opens the artist details screen.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.InsetDividerItemDecoration
import com.syveza.syveza_android_app.databinding.FragmentSeeMoreBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

/**
 * Bundle key under which newInstance stores the query and onCreate reads it back.
 */
private const val SEE_MORE_ARTISTS_SEARCH_QUERY_KEY = "see_more_artists_search_query"
/**
 * Hits requested per Algolia page; each loadMoreData call asks for one more page of this size.
 */
private const val ARTISTS_PER_PAGE = 20

class SeeMoreArtistsFragment : BaseFragment(),
  CompletionHandler,
  ArtistClickCallbacks {

  private var _binding: FragmentSeeMoreBinding? = null

  private lateinit var artistsAdapter     : ArtistsAdapter
  private        var navigationCallbacks  : NavigationCallbacks? = null
  private        var searchQuery          : String? = null
  private lateinit var algoliaClient      : Client
  private lateinit var usersIndex         : Index
  private lateinit var algoliaQuery       : Query
  /**
   * Next page to request. It is reset to 0 in onStart and advances only after a successful
   * response, so a failed page is requested again on the next qualifying scroll.
   */
  private        var queryPage            : Int    = 0
  /**
   * Set by loadMoreData and cleared in requestCompleted, so the scroll listener starts at most one
   * page request at a time.
   */
  private        var isLoading            : Boolean = false
  private lateinit var recyclerView       : RecyclerView
  private lateinit var linearLayoutManager: LinearLayoutManager
  private lateinit var toolbar            : Toolbar

  @Inject lateinit var gson: Gson
  @Inject lateinit var navigationHelper: NavigationHelper

  private val crashlytics = FirebaseCrashlytics.getInstance()

  /**
   * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
   * this accessor throws.
   */
  private val binding get() = _binding!!

  companion object {
    @JvmStatic
    fun newInstance(searchQuery: String): SeeMoreArtistsFragment {
      val fragment = SeeMoreArtistsFragment()
      val args = Bundle()
      args.putString(SEE_MORE_ARTISTS_SEARCH_QUERY_KEY, searchQuery)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The host activity must implement NavigationCallbacks, which onCreateView uses to set up the
    // toolbar.
    if (context is NavigationCallbacks) {
      navigationCallbacks = context
    } else {
      throw RuntimeException("$context must implement NavigationCallbacks")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val appComponent = (activity?.application as SyvezaApplication).appComponent
    val viewModule = ViewModule(activity)
    // Injection must run here, before requestCompleted uses gson or onArtistClicked uses
    // navigationHelper.
    appComponent.plus(viewModule).inject(this)

    algoliaClient = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY")
    // The search hosts follow the server address setting (see AppPrefs).
    algoliaClient.setHosts(AppPrefs.getSearchHost())
    usersIndex = algoliaClient.getIndex("User_production")
    searchQuery = arguments?.getString(SEE_MORE_ARTISTS_SEARCH_QUERY_KEY)

    // The adapter is created once per fragment instance rather than per view, and onStart uses its
    // item count to decide whether a new search is needed.
    artistsAdapter = ArtistsAdapter(this, context!!)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSeeMoreBinding.inflate(inflater, container, false)
    val view = binding.root

    recyclerView       = binding.recyclerviewSearchSeemore
    toolbar            = binding.toolbarSearchSeemore
    navigationCallbacks?.bindNavigation(
      toolbar,
      getString(R.string.title_see_more_artists),
      true,
      true,
      true
    )
    linearLayoutManager = LinearLayoutManager(context)

    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter       = artistsAdapter
    // Requests the next page once the last item becomes visible
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isLoading) {
          return
        }

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
        // Example: with 20 items loaded, first visible position 13 and 7 visible children, 13 + 7
        // >= 20, so the page in queryPage is requested.
        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
          loadMoreData()
        }
      }
    })
    // Each divider starts at the left edge of the artist name text, so it lines up with the text
    // rather than the row edge.
    recyclerView.addItemDecoration(object : InsetDividerItemDecoration(recyclerView.context) {
      override fun leftInset(index: Int, c: Canvas, parent: RecyclerView): Int {
        val holder: ArtistSearchItemViewHolder = parent.getChildViewHolder(
          parent.getChildAt(index)
        ) as ArtistSearchItemViewHolder
        return holder.itemView.findViewById<TextView>(R.id.textview_searchitem_artist)!!.left
      }
    })

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()

    // The transition is resumed either below or in requestCompleted once results are on screen.
    postponeEnterTransition()
    // An empty adapter means nothing has been loaded, so paging restarts and page 0 is fetched.
    // Otherwise the existing results are kept and only the transition is resumed.
    if (artistsAdapter.itemCount == 0) {
      queryPage = 0
      algoliaQuery = Query(searchQuery)
      algoliaQuery.setHitsPerPage(ARTISTS_PER_PAGE)
      usersIndex.searchAsync(algoliaQuery, this)
    } else {
      // If the list is already laid out, the transition can start now. Otherwise the code waits
      // for the next layout pass, and the listener removes itself so it fires only once.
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
    }
  }

  override fun getScreenNameForAnalytics(): String? {
    return "Search - See More Artists"
  }

  override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
    if (content != null && error == null) {
      // Success scenario
      val response = gson.fromJson<AlgoliaResponse<AlgoliaUserHit>>(
        content.toString(),
        object : TypeToken<AlgoliaResponse<AlgoliaUserHit>>() {
        }.type
      )
      val userHits: List<AlgoliaUserHit> = response.hits

      // The first page goes through addArtists and later pages through addArtistsToEnd.
      if (queryPage == 0) {
        artistsAdapter.addArtists(userHits)
      } else {
        artistsAdapter.addArtistsToEnd(userHits)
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

      // This advances only on success, so the next loadMoreData requests the page after the one
      // just shown; after page 0 it becomes 1.
      queryPage++
    } else {
      // The transition is still started on failure so the screen is not left waiting for results
      // that will not come.
      Timber.e(error)
      startPostponedEnterTransition()
      crashlytics.log(error?.message.toString())
    }

    // Cleared on both outcomes so that further scrolling can trigger another request.
    isLoading = false
  }

  override fun onArtistClicked(artist: AlgoliaUserHit) {
    // Records the tapped artist in recent searches before navigating, using its id, display name
    // and the medium avatar URL when an avatar exists.
    RecentSearch.insertEnsureUnique(
      artist.objectID,
      artist.displayName,
      null,
      artist.avatar?.urlMedium,
      RecentSearch.RecentSearchType.ARTIST,
      null
    )

    val contentItemParams = Bundle()
    contentItemParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "artist")
    // The objectID string is parsed to Int both here, as the analytics item id, and below to open
    // ArtistDetailsFragment.
    contentItemParams.putInt(FirebaseAnalytics.Param.ITEM_ID, artist.objectID.toInt())
    FirebaseAnalytics.getInstance(requireContext())
      .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, contentItemParams)

    val artistFragment = ArtistDetailsFragment
      .newInstance(artist.objectID.toInt(), false)
    navigationHelper.replaceWithFragment(artistFragment)
  }

  private fun loadMoreData() {
    isLoading = true

    // Reuses the query built in onStart and changes only the page number, so the search text and
    // hits per page stay the same.
    algoliaQuery.setPage(queryPage)
    usersIndex.searchAsync(algoliaQuery, this)
  }
}
