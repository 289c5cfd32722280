/*
 * Shows a scrollable list of videos that are fetched over GraphQL, or an offline panel when the
 * service can't be reached. When the view is created and the service is reachable, three queries
 * are started: promoted, trending and the first page of new videos. Their results are handed to an
 * Epoxy controller. A scroll listener asks for further pages of new videos, using the cursor of
 * the last video received, until an empty page comes back. Boolean flags shared between the query
 * callbacks, the scroll listener and the Reachability callbacks record whether a load is in flight
 * and whether anything has loaded. These flags decide which view is shown. Clicks reported by the
 * controller open the player, an artist page or a bottom sheet of video options.
 */
package com.syveza.syveza_android_app.features.video.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.core.api.GraphQL
import com.syveza.syveza_android_app.core.api.GraphQlConverter
import com.syveza.syveza_android_app.databinding.FragmentVideosBinding
import com.syveza.syveza_android_app.databinding.LayoutVideosBottomSheetBinding
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.settings.SettingsFragment
import com.syveza.syveza_android_app.features.share.ShareHelper
import com.syveza.syveza_android_app.features.video.Video
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.shared.PagingScrollListener
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import unnamed.NewVideosQuery
import unnamed.PromotedVideosQuery
import unnamed.TrendingVideosQuery

/**
 * Implements the controller's click callbacks and OfflineBehavior, so the list items and
 * Reachability can call back into the fragment.
 */
class VideosFragment : Fragment(), EpoxyVideosListController.VideoListClickCallbacks, OfflineBehavior {
    /**
     * All three queries share this client, which is built once per fragment instance.
     */
    private val apolloClient: ApolloClient = ApolloClient.builder().serverUrl(GraphQL.GRAPHQL_BASE_URL).build()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * between those two calls.
     */
    private var _binding: FragmentVideosBinding? = null

    private lateinit var navigationCallbacks: NavigationCallbacks
    /**
     * Adapter position to restore after a page is appended; it is reset to 0 for the first page.
     */
    private var scrollPosition: Int = 0
    /**
     * Backs the scroll listener's isLoading, so a second page request is not made while one is in
     * flight.
     */
    private var isLoadingMoreVideos: Boolean = false
    /**
     * Set once a page comes back empty and never cleared, so paging stops for the life of this
     * fragment instance.
     */
    private var isEndPage: Boolean = false
    /**
     * True from getAllVideos until the new-videos query answers. On failure it chooses the offline
     * panel over the list, and it stops onViewCreated and onConnectionOnline from starting a
     * second initial load.
     */
    private var isLoadingInitialVideos: Boolean = false
    /**
     * Set once any page of new videos arrives, so later view recreations show the list without
     * fetching again.
     */
    private var videosHaveLoaded: Boolean = false

    private var graphQlConverter: GraphQlConverter = GraphQlConverter()
    /**
     * Cursor of the last video in the most recent non-empty page. While it is empty, getNewVideos
     * treats the request as the first page.
     */
    private var newCursor: String = ""

    /**
     * Created only when null, so the controller and the videos it holds survive view recreation
     * while the fragment instance lives.
     */
    private var recyclerViewController: EpoxyVideosListController? = null
    @Inject lateinit var shareHelper: ShareHelper
    @Inject lateinit var navigationHelper: NavigationHelper
    

    private lateinit var toolbar: Toolbar
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var toLibraryButton: Button

    private val binding get() = _binding!!

    /**
     * Hides the progress bar and reveals the switcher. Only VIEW_VIDEOS or VIEW_OFFLINE change the
     * child; any other value shows the current child. The work is posted to the UI thread because
     * Apollo callbacks call this.
     */
    private fun displayView(view: Int) {
        activity?.runOnUiThread {
            progressBar.visibility = ProgressBar.GONE

            if (view == VIEW_VIDEOS || view == VIEW_OFFLINE) {
                viewSwitcher.displayedChild = view
            }

            viewSwitcher.visibility = ProgressBar.VISIBLE
        }
    }

    /**
     * The three queries run independently and may finish in any order. Only the new-videos query
     * clears isLoadingInitialVideos and picks the view that replaces the progress bar.
     */
    private fun getAllVideos() {
        isLoadingInitialVideos = true
        setViewLoading()

        getPromotedVideos()

        getTrendingVideos()

        getNewVideos("")
    }

    private fun getNewVideos(cursor: String) {
        isLoadingMoreVideos = true
        val cursorVal: Input<String>
        // A non-empty cursor means paging, so the controller's current scroll position is kept for
        // restoring after the append. The first page omits the cursor argument entirely.
        if (cursor.isNotEmpty()) {
            scrollPosition = recyclerViewController!!.scrollPosition
            cursorVal = Input.optional(cursor)
        } else {
            scrollPosition = 0
            cursorVal = Input.absent()
        }

        // Pages are requested ten videos at a time.
        val howMany = Input.optional(10)
        val query = NewVideosQuery(cursorVal, howMany)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<NewVideosQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                activity?.runOnUiThread {
                    // A failed initial load shows the offline panel, while a failed later page
                    // leaves the list as it is.
                    displayView(if (isLoadingInitialVideos) VIEW_OFFLINE else VIEW_VIDEOS)
                    isLoadingMoreVideos = false
                    isLoadingInitialVideos = false
                }
            }

            override fun onResponse(response: Response<NewVideosQuery.Data>) {
                val newVideos = graphQlConverter.convertAllVideos(response)
                // If a page of ten ends with cursor X, X becomes newCursor, and the next
                // loadMoreItems call requests the videos after X.
                if (newVideos.isNotEmpty() && newVideos[newVideos.lastIndex].cursor != newCursor) {
                    newCursor = newVideos[newVideos.lastIndex].cursor
                }

                // An empty page sets isEndPage, which the scroll listener reads as isLastPage, and
                // ends the loading state.
                if (newVideos.isEmpty()) {
                    isEndPage = true
                    activity?.runOnUiThread {
                        isLoadingMoreVideos = false
                        isLoadingInitialVideos = false
                        displayView(VIEW_VIDEOS)
                    }
                } else {
                    videosHaveLoaded = true
                    activity?.runOnUiThread {
                        recyclerViewController!!.addNewVideos(newVideos)
                        videosHaveLoaded = true
                        isLoadingMoreVideos = false
                        // For a first page scrollPosition is 0, so the list scrolls to the top;
                        // for later pages it returns to where the user was.
                        if (scrollPosition >= 0) {
                            recyclerView.scrollToPosition(scrollPosition)
                        }
                        isLoadingInitialVideos = false
                        displayView(VIEW_VIDEOS)
                    }
                }
            }
        })
    }

    /**
     * Promoted results go straight to the controller and do not change the loading flags or the
     * visible view.
     */
    private fun getPromotedVideos() {
        val query = PromotedVideosQuery()
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<PromotedVideosQuery.Data>() {
            override fun onFailure(e: ApolloException) {
            }

            override fun onResponse(response: Response<PromotedVideosQuery.Data>) {
                val promotedVideos = graphQlConverter.convertPromotedVideos(response)
                activity?.runOnUiThread {
                    recyclerViewController!!.addPromotedVideos(promotedVideos.toList())
                }
            }

        })
    }

    /**
     * Trending results follow the same path as promoted ones.
     */
    private fun getTrendingVideos() {
        val query = TrendingVideosQuery()
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<TrendingVideosQuery.Data>() {
            override fun onFailure(e: ApolloException) {
            }

            override fun onResponse(response: Response<TrendingVideosQuery.Data>) {
                val trendingVideos = graphQlConverter.convertTrendingVideos(response)
                activity?.runOnUiThread {
                    recyclerViewController!!.addTrendingVideos(trendingVideos.toList())
                }
            }

        })
    }

    /**
     * Undone by displayView, which hides the progress bar again.
     */
    private fun setViewLoading() {
        viewSwitcher.visibility = ViewSwitcher.GONE
        progressBar.visibility = ProgressBar.VISIBLE
    }

    /**
     * The host must implement NavigationCallbacks; otherwise a ClassCastException is thrown. This
     * makes navigationCallbacks set before onCreateView uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationCallbacks)
            navigationCallbacks = context
        else {
            throw ClassCastException("$context" + "must implement NavigationCallbacks")
        }
    }

    override fun onConnectionOffline() {
        displayView(VIEW_OFFLINE)
    }

    /**
     * Nothing loaded and nothing in flight starts a fresh fetch with the list child selected.
     * Loaded content simply shows the list. An initial load still in flight leaves the progress
     * bar up until its callback calls displayView.
     */
    override fun onConnectionOnline() {
        setViewLoading()
        if (!videosHaveLoaded && !isLoadingInitialVideos) {
            viewSwitcher.displayedChild = VIEW_VIDEOS
            getAllVideos()
        } else if (videosHaveLoaded) {
            displayView(VIEW_VIDEOS)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentVideosBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        // Both helpers are assigned here from the hosting activity and context each time the view
        // is created.
        navigationHelper = NavigationHelper(activity as AppCompatActivity)
        shareHelper = ShareHelper(this.context)
        toolbar = binding.toolbarVideos
        recyclerView = binding.recyclerviewVideosList
        viewSwitcher = binding.viewswitcherVideos
        navigationCallbacks.bindNavigation(toolbar, "Videos", false, true, true)
        progressBar = binding.progressBar

        linearLayoutManager = LinearLayoutManager(this.context)
        recyclerView.layoutManager = linearLayoutManager

        if (recyclerViewController == null) {
            recyclerViewController = EpoxyVideosListController(this)
        }

        recyclerView.setControllerAndBuildModels(recyclerViewController!!)

        // The button sits in the switcher's offline child and opens the library as a top-level
        // destination.
        toLibraryButton = viewSwitcher.findViewById(R.id.button_offline_tolibrary)
        toLibraryButton.setOnClickListener {
            navigationHelper.navigateTopLevel(LibraryFragment.newInstance())
        }

        // The listener's isLastPage and isLoading read isEndPage and isLoadingMoreVideos.
        // loadMoreItems fetches the page after newCursor, or shows the offline toast when the
        // service is unreachable.
        recyclerView.addOnScrollListener(object : PagingScrollListener(linearLayoutManager)
        {
            override val isLastPage: Boolean
                get() = isEndPage
            override val isLoading: Boolean
                get() = isLoadingMoreVideos

            override fun loadMoreItems() {
                if (Reachability.canReachSyveza()) {
                    getNewVideos(newCursor)
                } else {
                    showOfflineToast()
                }
            }
        })

        // Starts in the loading state; onViewCreated then either starts fetching or picks a view.
        setViewLoading()
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The settings item replaces this screen with SettingsFragment; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_settings -> {
                navigationHelper.replaceWithFragment(SettingsFragment.newInstance()
                )
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onOwnerClicked(owner: Video.Owner) {
        navigationHelper.replaceWithFragment(ArtistDetailsFragment.newInstance(owner.id.toInt(), false))
    }

    /**
     * Unregistering here means offline and online callbacks reach the fragment only between
     * onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        viewSwitcher.visibility = ViewSwitcher.GONE
        Reachability.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Reachability.register(this)
    }

    /**
     * Navigation to the player happens only when the service is reachable; otherwise a toast is
     * shown.
     */
    override fun onVideoClicked(video: Video) {
        if (Reachability.canReachSyveza()) {
            val videoPlayerFragment = VideoPlayerFragment.newInstance(video.id)
            navigationHelper.replaceWithFragment(videoPlayerFragment)
        } else {
            showOfflineToast()
        }
    }

    /**
     * A new binding and dialog are built on each call. The sheet container's background is set
     * transparent before the dialog is shown.
     */
    override fun onVideoOptionsClicked(video: Video) {
        val videoOptionsBinding = LayoutVideosBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Theme_Syveza_BottomSheetDialog)
        bottomSheetDialog.setContentView(videoOptionsBinding.root)
        bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(bottomSheetDialog.context.getColor(android.R.color.transparent))

        // The sheet is dismissed before the reachability check, so it closes whether the player
        // opens or the toast appears.
        videoOptionsBinding.textviewWatchVideo.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (Reachability.canReachSyveza()) {
                val videoPlayerFragment = VideoPlayerFragment.newInstance(video.id)
                navigationHelper.replaceWithFragment(videoPlayerFragment)
            } else {
                showOfflineToast()
            }
        }

        // Sharing leaves the sheet open; only watch and cancel dismiss it.
        videoOptionsBinding.textviewShareVideo.setOnClickListener {
            shareHelper.shareVideo(video)
        }

        videoOptionsBinding.textviewCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * When the service is reachable and nothing has loaded or is loading, a fetch starts. When it
     * is reachable and content is loaded or loading, the list is shown. When it is unreachable,
     * the offline panel is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Reachability.canReachSyveza()) {
            if (!videosHaveLoaded && !isLoadingInitialVideos) {
                getAllVideos()
            } else {
                displayView(VIEW_VIDEOS)
            }
        } else {
            displayView(VIEW_OFFLINE)
        }
    }

    /**
     * Also hides the progress bar, so a loading indicator does not stay up after an offline
     * attempt.
     */
    fun showOfflineToast()
    {
        Toast.makeText(this@VideosFragment.context, R.string.device_offline, Toast.LENGTH_LONG).show()
        progressBar.visibility = ProgressBar.GONE
    }

    companion object
    {
        // Child indices within viewSwitcher: the list is the first child and the offline panel the
        // second.
        const val VIEW_VIDEOS = 0
        const val VIEW_OFFLINE = 1

        @JvmStatic
        fun newInstance() = VideosFragment()
    }
}
