/*
 * Drives the explore screen: an injected interactor loads one data model, its sections are handed
 * to an Epoxy controller, and a ViewFlipper switches between data (child 0), offline (child 1) and
 * loading (child 2). Two flags carry the shared state: hasPerformedLoadRequest turns true once any
 * interactor callback arrives, while hasLoadedData turns true only on a successful response and is
 * cleared by each refresh. Reachability callbacks, registered only while resumed, read those flags
 * to pick between the offline view, the data view or a reload. Click callbacks from the controller
 * open detail or list fragments through navigationHelper or start playback through the host
 * activity.
 */
package com.syveza.syveza_android_app.features.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.ExploreInteractor
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.databinding.FragmentExploreBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesFilter
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesListFragment
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.settings.SettingsFragment
import com.syveza.syveza_android_app.model.Promotion
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.player.TrendingTracksPlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import javax.inject.Inject

class ExploreFragment() :
    Fragment(),
    OfflineBehavior,
    InteractorCallback<com.syveza.syveza_android_app.features.explore.ExploreDataModel>,
    SwipeRefreshLayout.OnRefreshListener,
    EpoxyExploreController.ExploreClickCallbacks {

    private lateinit var playMusicListener: PlayMusicListener
    lateinit var navigationCallbacks: NavigationCallbacks
    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var libraryButton: Button

    private lateinit var recyclerViewController: EpoxyExploreController

    /**
     * True only after onResponse; refreshData resets it, so a reconnect during a pending refresh
     * reloads instead of showing stale data.
     */
    private var hasLoadedData = false
    /**
     * Set by every interactor callback, so connection changes are ignored until the first load
     * attempt has ended in some way.
     */
    private var hasPerformedLoadRequest = false

    @Inject
    lateinit var exploreInteractor: ExploreInteractor

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var appPrefs: AppPrefs

    private var _binding: FragmentExploreBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private fun refreshData() {
        hasLoadedData = false
        showLoadingView()
        exploreInteractor.execute(this, requireContext())
    }

    private fun showDataView() {
        viewFlipper.displayedChild = 0
    }

    private fun showLoadingView() {
        // Child indices follow the layout order in the flipper: 0 data, 1 offline, 2 loading.
        viewFlipper.displayedChild = 2
    }

    private fun showOfflineAlert() {
        viewFlipper.displayedChild = 1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a PlayMusicListener fails here with a plain ClassCastException,
        // before the NavigationCallbacks check below can give its message.
        playMusicListener = context as PlayMusicListener
        if (context !is NavigationCallbacks) {
            throw ClassCastException("$context" +
                    "must implement NavigationCallbacks")
        }
        navigationCallbacks = context
    }

    override fun onConnectionOffline() {
        // Before any load attempt has finished, going offline leaves the loading view in place.
        if (hasPerformedLoadRequest) {
            showOfflineAlert()
        }
    }

    override fun onConnectionOnline() {
        if (!hasPerformedLoadRequest) {
            return
        }

        // A successful earlier load is simply shown again; otherwise the load is retried.
        if (hasLoadedData) {
            showDataView()
        } else {
            refreshData()
        }
    }

    /**
     * Injection happens here so exploreInteractor and navigationHelper are ready before
     * onCreateView and onStart use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication).appComponent
            .plus(ViewModule(activity)).inject(this)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        setHasOptionsMenu(true)
        // Relies on navigationCallbacks, which onAttach assigns before onCreateView runs.
        navigationCallbacks.bindNavigation(binding.toolbarExplore, "Explore", false, true, true)

        viewFlipper = binding.viewswitcherExplore
        recyclerView = binding.recyclerExplore
        swipeRefreshLayout = binding.exploreSwipeRefreshLayout

        val colors = resources.getIntArray(R.array.swipeRefreshColors)
        swipeRefreshLayout.setColorSchemeColors(*colors)
        swipeRefreshLayout.setOnRefreshListener(this)

        // The controller outlives the view, so when the view is recreated its already-set sections
        // are rebuilt without a new request.
        if (!this::recyclerViewController.isInitialized) {
            recyclerViewController = EpoxyExploreController(this)
        }

        recyclerView.setItemSpacingDp(16)
        recyclerView.setControllerAndBuildModels(recyclerViewController)
        firebaseAnalytics.setCurrentScreen(requireActivity(), "New Releases", null)

        // With data already loaded, the flipper keeps its layout default instead of showing the
        // loading view.
        if (!hasLoadedData) {
            viewFlipper.displayedChild = 2
        }

        libraryButton = binding.offlineView.buttonOfflineTolibrary
        libraryButton.setOnClickListener {
            navigationHelper.navigateTopLevel(LibraryFragment.newInstance())
        }

        val bannerId = getString(R.string.ad_unit_banner)
        // Runs on each view creation, passing the banner unit id to the controller again for the
        // new view.
        recyclerViewController.setBannerAd(bannerId)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onError(error: Throwable) {
        // Marks the attempt as done so a later reconnect can trigger a reload through
        // onConnectionOnline.
        hasPerformedLoadRequest = true
        showOfflineAlert()
    }

    override fun onMixtapeClicked(
        mixtape: Mixtape,
        view: View
    ) {
        // Only released == true opens full details; false and null both go to the upcoming screen.
        val fragment =
            if (mixtape.released == true) {
                MixtapeDetailsFragment.newInstance(mixtape.id, false, true)
            } else {
                UpcomingMixtapeDetailsFragment.newInstance(mixtape.id)
            }

        // The cover image is passed to replaceWithFragment, presumably for a shared element
        // transition into the details screen.
        val albumCoverView = view.findViewById<ImageView>(R.id.album_list_item_cover_imageview)
        navigationHelper.replaceWithFragment(
            fragment,
            listOf(albumCoverView)
        )
    }

    override fun onNoConnection(context: Context?) {
        hasPerformedLoadRequest = true
        showOfflineAlert()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navigation_settings) {
            navigationHelper.replaceWithFragment(SettingsFragment.newInstance())
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Reachability.unregister(this)
    }

    override fun onPromotionClicked(promotion: Promotion) {
        // An album takes precedence over a track; a promotion with neither does nothing.
        if (promotion.album != null) {
            // The album is converted so the same released-or-upcoming choice as onMixtapeClicked
            // applies.
            val mixtape: Mixtape = promotion.album!!.toMixtape()
            val fragment =
                if (mixtape.released == true) {
                    MixtapeDetailsFragment.newInstance(mixtape.id, false, true)
                } else {
                    UpcomingMixtapeDetailsFragment.newInstance(mixtape.id)
                }
            navigationHelper.replaceWithFragment(fragment)
        } else if (promotion.track != null) {
            playMusicListener.onPlaySong(promotion.track!!)
        }
    }

    override fun onRefresh() {
        refreshData()
    }

    override fun onResponse(response: ExploreDataModel) {
        // Both flags go true together, so a later offline-then-online switch just shows the data
        // again.
        hasPerformedLoadRequest = true
        hasLoadedData = true
        recyclerViewController.setPromotions(response.promotions)
        recyclerViewController.setNewMixtapes(response.newReleases)
        recyclerViewController.setPopularMixtapes(response.popularReleases)
        recyclerViewController.setUpcomingMixtapes(response.upcomingReleases)
        val trendingTracks = response.trendingTracks
        recyclerViewController.setTrendingTracks(trendingTracks)
        // Ads are hidden when the prefs say so or when Syveza cannot be reached at the time of
        // the response.
        val shouldHideAds = AdUtils.shouldHideAds(appPrefs) || !Reachability.canReachSyveza()
        recyclerViewController.setShowAds(!shouldHideAds)

        showDataView()
        // Clears the pull-to-refresh spinner once the new data is in place.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so connection callbacks arrive only while the
        // fragment is resumed.
        Reachability.register(this)
    }

    override fun onStart() {
        super.onStart()
        // Loads on every start until a response has succeeded; the loading view was already chosen
        // in onCreateView.
        if (!hasLoadedData) {
            exploreInteractor.execute(this, this.requireContext())
        }
    }

    /**
     * The whole trending list goes to the player, starting at the clicked
     * song's id.
     */
    override fun onTrendingTrackClicked(
        track: TopTracksResponse,
        trendingTracks: List<TopTracksResponse>
    ) {
        // The clicked song's id picks the starting position inside the provider built from the
        // whole trending list.
        playMusicListener.onStartPlayerWithId(
            track.song.id,
            TrendingTracksPlayerDataProvider(trendingTracks)
        )
    }

    override fun onViewAllNewMixtapesClicked() {
        val fragment = MixtapesListFragment.newInstance(MixtapesFilter.NEW_RELEASES)
        // The title is set on the instance after creation, before the fragment is shown.
        fragment.title = resources.getString(R.string.new_mixtapes)
        navigationHelper.replaceWithFragment(fragment)
    }

    override fun onViewAllPopularMixtapesClicked() {
        // The popular section opens the charts screen rather than a filtered mixtape list.
        val fragment = ChartsFragment.newInstance()
        navigationHelper.replaceWithFragment(fragment)
    }

    override fun onViewAllUpcomingMixtapesClicked() {
        val fragment = MixtapesListFragment.newInstance(MixtapesFilter.UPCOMING)
        // Same pattern as the new-releases list, with the upcoming filter and title.
        fragment.title = resources.getString(R.string.upcoming_mixtapes)
        navigationHelper.replaceWithFragment(fragment)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }
}
