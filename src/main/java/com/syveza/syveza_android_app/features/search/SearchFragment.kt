/*
 * Runs the search screen: each edit to a toolbar text field starts four parallel searches, over
 * users, albums, tracks and videos, and their Gson-parsed responses are zipped into one update of
 * an Epoxy controller. With an empty field the list shows stored recent searches or, when there
 * are none, trending queries from SearchInteractor. A ViewSwitcher shows the list (child 0) or an
 * offline panel (child 1), driven by Reachability callbacks that are registered only between
 * onResume and onPause. Result clicks store a RecentSearch entry, log a select-content analytics
 * event, and then navigate or play music; a video click may first show an interstitial, whose
 * dismissal finishes the navigation.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.GeneralListDividerItemDecoration
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.SearchInteractor
import com.syveza.syveza_android_app.databinding.FragmentSearchBinding
import com.syveza.syveza_android_app.databinding.SearchToolbarLayoutBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds
import com.syveza.syveza_android_app.features.ads.InterstitialCallback
import com.syveza.syveza_android_app.features.ads.InterstitialManager
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.settings.SettingsFragment
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import io.reactivex.Observable
import io.reactivex.functions.Function4

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.json.JSONObject

import timber.log.Timber

/**
 * Receives row clicks from EpoxySearchController, connectivity changes as an OfflineBehavior, and
 * interstitial dismissals as an InterstitialCallback; native ad state such as loadedNativeAd and
 * firebaseAnalytics comes from FragmentWithNativeAds.
 */
class SearchFragment : FragmentWithNativeAds(), EpoxySearchController.SearchClickCallbacks, OfflineBehavior,
    InterstitialCallback {

    //region Private fields
    @Inject
    lateinit var searchInteractor: SearchInteractor

    /**
     * Set from the host context in onAttach; song clicks, fresh or recent, hand their numeric id
     * to it instead of navigating.
     */
    private lateinit var playMusicListener: PlayMusicListener
    /**
     * Host activity cast in onAttach; onCreateView calls bindNavigation on it, which works because
     * onAttach always runs before onCreateView.
     */
    private lateinit var callbacks: NavigationCallbacks
    /**
     * Built in onCreateView and owns every list state the screen shows: recent searches, trending
     * queries, search results and the native ad slot.
     */
    private lateinit var recyclerViewController: EpoxySearchController
    private lateinit var searchEditText: EditText
    /**
     * Created in onCreate with hosts taken from AppPrefs; all four indices below come from this
     * one client.
     */
    private lateinit var algoliaClient: Client
    private lateinit var userIndex: Index
    private lateinit var albumIndex: Index
    private lateinit var trackIndex: Index
    private lateinit var videosIndex: Index
    private lateinit var toolbar: Toolbar
    /**
     * Assigned only when ads are not hidden; the native ad callback reads isLoading on it to wait
     * for the whole batch.
     */
    private lateinit var adLoader: AdLoader
    /**
     * Stays null when ads are hidden, and then video clicks navigate at once because
     * showInterstitial is never reached.
     */
    private var interstitialManager: InterstitialManager? = null
    /**
     * Child 0 holds the result list, child 1 the offline panel with the button to the library.
     */
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var toLibraryButton: Button
    private lateinit var recyclerView: EpoxyRecyclerView

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var appPrefs: AppPrefs
    //endregion

    //region Private Properties
    private var _binding: FragmentSearchBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! on the cleared _binding.
     */
    private val binding get() = _binding!!
    //endregion

    //region companion object
    companion object {
        /**
         * Creates the fragment with no arguments, so onCreateView skips the search_query prefill
         * for instances made here.
         */
        @JvmStatic
        fun newInstance() = SearchFragment()
    }
    //endregion

    //region Lifecycle callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields; this must happen before onCreateView reads appPrefs and
        // navigationHelper and before any search uses searchInteractor or gson.
        super.onCreate(savedInstanceState)
        (activity?.application as SyvezaApplication)
            .appComponent
            .plus(ViewModule(activity))
            .inject(this)

        // Needed so the framework calls onCreateOptionsMenu and menu_main appears.
        setHasOptionsMenu(true)

        // The client is built once per fragment instance, and setHosts replaces its default host
        // list with the one AppPrefs returns.
        algoliaClient =
            Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_KEY")
        // The search hosts follow the server address setting (see AppPrefs).
        algoliaClient.setHosts(AppPrefs.getSearchHost())

        // One index per content type; every search call queries all four of them.
        userIndex = algoliaClient.getIndex("User_production")
        albumIndex = algoliaClient.getIndex("Album_production")
        trackIndex = algoliaClient.getIndex("Track_production")
        videosIndex = algoliaClient.getIndex("Video_production")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives until onDestroyView sets _binding back to null.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        // Set up the search edit text.
        toolbar = binding.toolbarSearch

        // Inflated with attachToRoot false so the binding keeps its own root, which is then added
        // to the toolbar by hand.
        val toolbarLayoutBinding =
            SearchToolbarLayoutBinding.inflate(inflater, toolbar, false).apply {
                searchEditText = edittextSearch
            }

        toolbar.addView(toolbarLayoutBinding.root)

        // The host sets up the toolbar with an empty title, no back button and the bottom
        // navigation visible.
        callbacks.bindNavigation(
            toolbar, "", showBackButton = false,
            showBottomNav = true, isLightNavigation = true
        )

        // Gives the field focus as soon as the view is built so the user can type straight away.
        searchEditText.requestFocus()

        // The IME search action only hides the keyboard, because searching already runs on every
        // keystroke through the TextWatcher; returning true consumes the action.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditText.clearFocus()
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }
        // Only onTextChanged does any work: a non-empty text starts a search and an empty text
        // restores the initial layout.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing a then ab starts two searches; if the response for a arrives while the
                // field holds ab, the check inside the zip discards it.
                if (s?.isNotEmpty() == true) {
                    search(s)
                } else {
                    setupInitialLayout()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The offline panel's button jumps to the library as a top-level destination.
        toLibraryButton = binding.layoutOffline.buttonOfflineTolibrary
        toLibraryButton.setOnClickListener { navigationHelper.navigateTopLevel(LibraryFragment.newInstance()) }

        viewSwitcher = binding.viewswitcherSearch

        recyclerView = binding.recyclerSearch
        recyclerView.apply {
            // Leaves 1dp of spacing between rows, in addition to the divider decoration added
            // below.
            setItemSpacingDp(1)

            recyclerViewController = EpoxySearchController(this@SearchFragment, requireContext())
            // Epoxy drops models whose ids repeat, so a hit that appears twice in the results is
            // rendered only once.
            recyclerViewController.setFilterDuplicates(true)
            setController(recyclerViewController)
            addItemDecoration(
                    GeneralListDividerItemDecoration(
                            context = this.context
                    )
            )
            // Starting a drag on the list hides the keyboard so it no longer covers the results.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboard()
                        }
                    }
                }
            )
        }

        // Install native and interstitial ads.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            // Native and interstitial ads are set up only when AdUtils does not hide them for the
            // current preferences.
            loadAds(inflater)
            interstitialManager =
                InterstitialManager(requireActivity(), getString(R.string.ad_unit_interstitial), this)
        }

        // setText fires the TextWatcher, so a search starts at once; when onStart runs
        // setupInitialLayout afterwards, the field is not empty and those results stay.
        if (arguments != null) {
            val searchQuery = requireArguments().getString("search_query")
            searchEditText.setText(searchQuery)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible, so coming back after a connectivity change
        // or a cleared history refreshes the list.
        setupInitialLayout()
    }

    private fun setupInitialLayout() {
        // Only this check decides whether the list or the offline panel is shown and whether
        // typing is allowed.
        val isOnline = Reachability.canReachSyveza()

        if (isOnline) {
            viewSwitcher.displayedChild = 0
            searchEditText.isEnabled = true

            // Recent searches take priority; trending is fetched only when there are none. With a
            // query in the field, its results stay.
            if (searchEditText.text.isEmpty() && !showRecentSearches()) {
                showTrendingSearches()
            }
        } else {
            // Disabling the field while offline stops the TextWatcher from starting searches that
            // cannot reach the service.
            searchEditText.isEnabled = false
            viewSwitcher.displayedChild = 1
        }
    }

    /**
     * @return true if recent searches were shown, false if none to show.
     */
    private fun showRecentSearches(): Boolean {
        // Reads the stored history; when it is empty the method returns false and sets nothing, so
        // callers fall back to trending.
        val recentSearches = RecentSearch.getLast10Searches()
        if (recentSearches.isEmpty()) return false
        recyclerViewController.setRecentSearches(recentSearches)
        return true
    }

    private fun showTrendingSearches() {
        // Fetches asynchronously; on failure the error is only logged and the list keeps whatever
        // it last showed.
        searchInteractor.execute(object : InteractorCallback<List<String>> {
            override fun onError(error: Throwable) {
                Timber.e(error)
            }

            override fun onResponse(response: List<String>) {
                // Trending belongs to the empty query: a query set meanwhile (as the search_query
                // extra does) keeps its results.
                if (searchEditText.text.isEmpty()) {
                    recyclerViewController.setTrendingResults(response)
                }
            }

        }, requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Connectivity callbacks arrive only while the fragment is resumed, and onPause stops
        // them.
        Reachability.register(this)
    }

    override fun onPause() {
        super.onPause()
        Reachability.unregister(this)
    }

    override fun onDestroyView() {
        // The interstitial is destroyed before the binding is released and the view torn down.
        interstitialManager?.destroyInterstitial()
        _binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement both NavigationCallbacks and PlayMusicListener; otherwise these
        // casts throw ClassCastException.
        callbacks = context as NavigationCallbacks
        playMusicListener = context as PlayMusicListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates menu_main; only its navigation_settings item is handled below, and every other
        // item falls through to super.
        inflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.navigation_settings -> {
            navigationHelper.replaceWithFragment(SettingsFragment.newInstance())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
    //endregion

    //region Navigation callbacks
    override fun onClearRecentSearchesClicked() {
        // After the history is wiped nothing recent is left to show, so trending queries are
        // fetched straight away.
        RecentSearch.clearAll()
        Toast.makeText(context, R.string.searches_cleared, Toast.LENGTH_SHORT).show()
        showTrendingSearches()
    }

    override fun onTrendingQueryClicked(query: String) {
        // Only fills the field; the TextWatcher then starts the search for the chosen query.
        searchEditText.setText(query)
    }

    /**
     * objectID is parsed with toInt here and below, so it has to be a decimal integer string.
     */
    override fun onArtistClicked(artist: AlgoliaUserHit) {
        hideKeyboard()
        logFirebaseAnalyticsContent(artist.objectID.toInt(), "artist")
        artist.apply {
            // Stores the artist as a recent search, with the medium avatar URL when there is one
            // and no release time.
            RecentSearch.insertEnsureUnique(
                objectID,
                displayName,
                username,
                avatar?.urlMedium,
                RecentSearch.RecentSearchType.ARTIST,
                null
            )
        }
        val artistDetailsFragment = ArtistDetailsFragment.newInstance(artist.objectID.toInt(), false)
        navigationHelper.replaceWithFragment(artistDetailsFragment)
    }

    override fun onSongClicked(algoliaSong: AlgoliaSongHit) {
        hideKeyboard()
        logFirebaseAnalyticsContent(algoliaSong.objectID.toInt(), "track")
        algoliaSong.apply {
            RecentSearch.insertEnsureUnique(
                objectID,
                title,
                artist,
                cover?.medium,
                RecentSearch.RecentSearchType.SONG,
                algoliaSong.releasedAt
            )
        }
        // Songs start playing through the host and no detail screen is pushed.
        playMusicListener.onPlaySong(algoliaSong.objectID.toInt())
    }

    override fun onMixtapeClicked(mixtape: AlgoliaAlbumHit, releaseDate: Long?) {
        hideKeyboard()
        logFirebaseAnalyticsContent(mixtape.objectID.toInt(), "album")
        // Uses the first artist's display name as the subtitle, or null when the hit lists no
        // artists.
        mixtape.apply {
            RecentSearch.insertEnsureUnique(
                objectID,
                title,
                if (artist.isNotEmpty()) artist[0].displayName else null,
                cover?.medium,
                RecentSearch.RecentSearchType.MIXTAPE,
                mixtape.releasedAt
            )
        }
        // The choice uses the releaseDate passed in by the controller: a past date opens the
        // regular details screen, while a null or future date opens the upcoming screen.
        val mixtapeDetailsFragment: Fragment =
            if (isMixtapeReleased(releaseDate)) {
                MixtapeDetailsFragment.newInstance(mixtape.objectID.toInt(), false, true)
            } else {
                UpcomingMixtapeDetailsFragment.newInstance(mixtape.objectID.toInt())
            }
        navigationHelper.replaceWithFragment(mixtapeDetailsFragment)
    }

    override fun onVideoClicked(video: AlgoliaVideoHit) {
        hideKeyboard()
        video.apply {
            RecentSearch.insertEnsureUnique(
                objectID,
                title,
                user.username,
                thumbnail?.x360,
                RecentSearch.RecentSearchType.VIDEO,
                null
            )
        }
        // showInterstitial reports whether an ad was shown; a null manager counts as false. When
        // an ad is shown, navigation waits for onInterstitialDismissed, which receives the same
        // video id.
        val wasInterstitialShown = interstitialManager?.showInterstitial(video.objectID.toInt()) ?: false
        if (!wasInterstitialShown) {
            val videoPlayerFragment = VideoPlayerFragment.newInstance(video.objectID.toInt())
            navigationHelper.replaceWithFragment(videoPlayerFragment)
        }
    }

    /**
     * Recent items were already stored when they were first clicked, so these handlers only log
     * and navigate, with no history insert and no keyboard hiding.
     */
    override fun onRecentArtistClicked(artistId: Int) {
        logFirebaseAnalyticsContent(artistId, "artist")
        val artistDetailsFragment = ArtistDetailsFragment.newInstance(artistId, false)
        navigationHelper.replaceWithFragment(artistDetailsFragment)
    }

    /**
     * The song id arrives as a string and is converted with toInt both for analytics and for
     * playback.
     */
    override fun onRecentSongClicked(songId: String) {
        logFirebaseAnalyticsContent(songId.toInt(), "track")
        playMusicListener.onPlaySong(songId.toInt())
    }

    override fun onRecentMixtapeClicked(mixtapeId: Int, releaseDate: Long?) {
        logFirebaseAnalyticsContent(mixtapeId, "album")
        val mixtapeDetailsFragment: Fragment =
            if (isMixtapeReleased(releaseDate)) {
                MixtapeDetailsFragment.newInstance(mixtapeId, false, true)
            } else {
                UpcomingMixtapeDetailsFragment.newInstance(mixtapeId)
            }
        navigationHelper.replaceWithFragment(mixtapeDetailsFragment)
    }

    /**
     * Video clicks from history go straight to the player: no analytics event and no interstitial.
     */
    override fun onRecentVideoClicked(videoId: String) {
        val videoPlayerFragment = VideoPlayerFragment.newInstance(videoId.toInt())
        navigationHelper.replaceWithFragment(videoPlayerFragment)
    }

    override fun onSeeMoreArtistsClicked() {
        hideKeyboard()
        // Each See more screen gets the field's current text as its query.
        val seeMoreArtistsFragment = SeeMoreArtistsFragment.newInstance(searchEditText.text.toString())
        navigationHelper.replaceWithFragment(seeMoreArtistsFragment)
    }

    override fun onSeeMoreMixtapesClicked() {
        hideKeyboard()
        val seeMoreMixtapesFragment = SeeMoreMixtapesFragment.newInstance(searchEditText.text.toString())
        navigationHelper.replaceWithFragment(seeMoreMixtapesFragment)
    }

    override fun onSeeMoreSongsClicked() {
        hideKeyboard()
        val seeMoreSongsFragment = SeeMoreSongsFragment.newInstance(searchEditText.text.toString())
        navigationHelper.replaceWithFragment(seeMoreSongsFragment)
    }

    override fun onSeeMoreVideosClicked() {
        hideKeyboard()
        val seeMoreVideosFragment = SeeMoreVideosFragment.newInstance(searchEditText.text.toString())
        navigationHelper.replaceWithFragment(seeMoreVideosFragment)
    }
    //endregion

    //region Reachability callbacks
    override fun onConnectionOnline() {
        // On reconnect, results already shown are kept; otherwise recent searches are shown, or
        // trending when there is no history; then the list is brought back.
        if (!recyclerViewController.hasSearchResults() && !showRecentSearches()) {
            showTrendingSearches()
        }
        viewSwitcher.displayedChild = 0
    }

    override fun onConnectionOffline() {
        // Switching to the offline panel leaves the controller's data in place, so it reappears
        // unchanged when the device comes back online.
        viewSwitcher.displayedChild = 1
    }

    override fun onInterstitialDismissed(clickObjectId: Int) {
        // Reuses the recent-video path, turning the id into a string that onRecentVideoClicked
        // converts back with toInt.
        onRecentVideoClicked(clickObjectId.toString())
    }
    //endregion

    //region Private helper methods
    private fun buildAlgoliaQuery(queryString: String, hits: Int, filter: String?): Query {
        // hits caps the results per page, and a null filter leaves the query unfiltered.
        val query = Query(queryString)
        query.hitsPerPage = hits
        query.filters = filter
        return query
    }

    /**
     * True if the releaseDate is in the past and we should display it as a released mixtape.
     */
    private fun isMixtapeReleased(releaseDateEpochSeconds: Long?): Boolean {
        // The stored value is in seconds, so multiplying by 1000 gives the milliseconds Date
        // expects; 90 becomes 90000. A null value always counts as not released.
        return releaseDateEpochSeconds != null &&
            Date(releaseDateEpochSeconds * 1000).before(Date())
    }

    private fun loadAds(inflater: LayoutInflater) {
        // Built with this fragment's context, so the callback below has to check that the fragment
        // is still added before it touches any views.
        adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
            .forNativeAd { ad ->
                // If the fragment was removed, destroy the native ad.
                if (!isAdded) {
                    // The fragment is no longer attached, so the ad is destroyed and never shown.
                    ad.destroy()
                    return@forNativeAd
                }

                // Acts only after the batch has finished loading; the previously held native ad is
                // destroyed before the new one replaces it.
                if (!adLoader.isLoading) {
                    loadedNativeAd?.destroy()
                    loadedNativeAd = ad
                    val adView = AdUtils.bindNativeAdView(
                        ad,
                        R.layout.recycler_item_native_ad,
                        inflater,
                        requireActivity()
                    )
                    // Hands the bound ad view to the controller and scrolls to the top so the ad
                    // is in view.
                    recyclerViewController.setNativeAd(NativeAdWrapper(adView), showAd = true)
                    recyclerView.scrollToPosition(0)
                }
            }
            .build()
        // Requests exactly one native ad.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    private fun logFirebaseAnalyticsContent(itemId: Int, contentType: String) {
        // Logs a select_content event carrying the content type and numeric item id; when
        // firebaseAnalytics is null, nothing is logged.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /*Results are returned asynchronously; a callback must be provided to retrieve the response.
    Your callback will either receive the Algolia response, as a JSONObject, or a Exception in case of failure.*/
    private fun search(query: CharSequence) {
        // Build the individual query for each index.
        val queryString = query.toString()
        // Each index returns at most five hits, and See more screens show the rest.
        val artistQuery = buildAlgoliaQuery(queryString, 5, null)
        val mixtapeQuery = buildAlgoliaQuery(queryString, 5, null)
        // The filter compares against the current time in whole seconds; 1234567 ms becomes
        // released_at < 1234, so only items released before now are returned.
        val trackQuery =
            buildAlgoliaQuery(queryString, 5, "released_at < ${Date().time / 1000}")
        val videoQuery =
            buildAlgoliaQuery(queryString, 5, "published_at < ${Date().time / 1000}")

        // Create observables for each index search.
        val userObservable = Observable.create<AlgoliaResponse<AlgoliaUserHit>> { emitter ->
            userIndex.searchAsync(artistQuery) { content, error ->
                if (content != null && error == null) {
                    // The JSONObject is turned into a string and parsed by Gson, and the TypeToken
                    // keeps the generic hit type that erasure would otherwise lose.
                    val json = content.toString()
                    val type = object : TypeToken<AlgoliaResponse<AlgoliaUserHit>>() {}.type
                    emitter.onNext(gson.fromJson(json, type))
                } else {
                    Timber.e(error)
                    // tryOnError emits only if the stream is still live; a missing response
                    // without an exception becomes an IllegalStateException.
                    emitter.tryOnError(error ?: IllegalStateException("Empty search response"))
                }
            }
        }
        val albumObservable = Observable.create<AlgoliaResponse<AlgoliaAlbumHit>> { emitter ->
            albumIndex.searchAsync(mixtapeQuery) { content: JSONObject?, error: AlgoliaException? ->
                if (content != null && error == null) {
                    val json = content.toString()
                    val type = object : TypeToken<AlgoliaResponse<AlgoliaAlbumHit>>() {}.type
                    emitter.onNext(gson.fromJson(json, type))
                } else {
                    Timber.e(error)
                    emitter.tryOnError(error ?: IllegalStateException("Empty search response"))
                }
            }
        }
        // Each create block is cold: searchAsync runs only when the zip below subscribes to it.
        val trackObservable = Observable.create<AlgoliaResponse<AlgoliaSongHit>> { emitter ->
            trackIndex.searchAsync(trackQuery) { content, error ->
                if (content != null && error == null) {
                    val json = content.toString()
                    val type = object : TypeToken<AlgoliaResponse<AlgoliaSongHit>>() {}.type
                    emitter.onNext(gson.fromJson(json, type))
                } else {
                    Timber.e(error)
                    emitter.tryOnError(error ?: IllegalStateException("Empty search response"))
                }
            }
        }
        val videoObservable = Observable.create<AlgoliaResponse<AlgoliaVideoHit>> { emitter ->
            videosIndex.searchAsync(videoQuery) { content, error ->
                if (content != null && error == null) {
                    val json = content.toString()
                    val type = object : TypeToken<AlgoliaResponse<AlgoliaVideoHit>>() {}.type
                    emitter.onNext(gson.fromJson(json, type))
                } else {
                    Timber.e(error)
                    // If any one of the four searches fails, the zip ends with that error, which
                    // the subscribe only logs, so nothing from that keystroke reaches the list.
                    emitter.tryOnError(error ?: IllegalStateException("Empty search response"))
                }
            }
        }

        // Zip the result together to get results from all four searches.
        val resultObservable =
            Observable.zip<AlgoliaResponse<AlgoliaUserHit>,
                AlgoliaResponse<AlgoliaAlbumHit>,
                AlgoliaResponse<AlgoliaSongHit>,
                AlgoliaResponse<AlgoliaVideoHit>,
                Boolean>(userObservable,
                albumObservable,
                trackObservable,
                videoObservable,
                Function4<AlgoliaResponse<AlgoliaUserHit>,
                    AlgoliaResponse<AlgoliaAlbumHit>,
                    AlgoliaResponse<AlgoliaSongHit>,
                    AlgoliaResponse<AlgoliaVideoHit>,
                    Boolean> { users, mixtapes, songs, videos ->
                    // Responses for a query the field no longer holds are dropped.
                    queryString == searchEditText.text.toString() &&
                        updateRecycler(users, mixtapes, songs, videos)
                })

        // Subscribe here to start the searches.
        resultObservable.subscribe({ }, { error -> Timber.e(error) })

    }

    /**
     * Pass objects from all four Algolia searches over to the adapter.
     *
     * @return boolean to assist with Rx zip list management.
     */
    private fun updateRecycler(
        artists: AlgoliaResponse<AlgoliaUserHit>,
        mixtapes: AlgoliaResponse<AlgoliaAlbumHit>,
        songs: AlgoliaResponse<AlgoliaSongHit>,
        videos: AlgoliaResponse<AlgoliaVideoHit>
    ): Boolean {
        // Replaces the list with all four result sets at once and scrolls back to the top; the
        // method always returns true, so the zip's result is true only when the query still
        // matched the field.
        recyclerViewController.setSearchResults(artists, mixtapes, songs, videos)
        recyclerView.scrollToPosition(0)
        return true
    }

    /**
     * Supplies the screen name that the base class uses for analytics.
     */
    override fun getScreenNameForAnalytics() = "Search"

    //endregion
}
