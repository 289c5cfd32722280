/*
 * Shows a paged, pull-to-refresh list of singles filtered by a two-chip group (spotlight or all),
 * with a banner ad, a settings menu item and an offline view. Every load goes through the injected
 * SinglesInteractor: the fragment first sets the filter, page size and offset, then calls
 * execute(), which reports back through onResponse, onError or onNoConnection. A chip change or
 * refresh resets offset to zero, clears the adapter and fetches the first page. Scrolling near the
 * end adds a footer and fetches the next page. Reachability callbacks, registered only while the
 * fragment is resumed, switch the ViewSwitcher between the list (child 0) and the offline view
 * (child 1).
 */
package com.syveza.syveza_android_app.features.explore.singles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.PlayMusicListener
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.GeneralListDividerItemDecoration
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.SinglesInteractor
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.databinding.FragmentSinglesListBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.offline.OfflineBehavior
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.features.settings.SettingsFragment
import com.syveza.syveza_android_app.mylibrary.LibraryFragment
import com.syveza.syveza_android_app.player.SinglePlayerDataProvider
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.shared.PagingScrollListener
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import timber.log.Timber

class SinglesListFragment : BaseFragment(), OfflineBehavior,
    SwipeRefreshLayout.OnRefreshListener,
    OnSingleClickListener, InteractorCallback<List<SingleSong>> {
    /**
     * setUp creates the adapter only when this is null, so loaded items survive the view being
     * destroyed and recreated while the fragment instance lives.
     */
    private var singlesAdapter: SingleAdapter? = null

    @Inject
    lateinit var singlesInteractor: SinglesInteractor

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var appPrefs: AppPrefs

    private var singlesFilter: SinglesFilter? = null

    /**
     * Count of singles received so far for the current filter, sent as the next request's offset;
     * onResponse treats 0 as the first page. For example, after two pages of 25 it is 50.
     */
    private var offset = 0

    private var linearLayoutManager: LinearLayoutManager? = null

    private var playMusicListener: PlayMusicListener? = null

    /**
     * Stays false until any response or no-connection result arrives; until then the connectivity
     * callbacks do nothing.
     */
    private var hasPerformedLoadRequest = false

    /**
     * Set by the first successful response; onConnectionOnline triggers a refresh only while this
     * is still false.
     */
    private var hasLoadedData = false

    /**
     * First fully visible row captured in onPause, or -1 for none; onResponse scrolls back to it
     * once, and every new load path resets it to -1.
     */
    private var recyclerViewSavedPosition = -1

    /**
     * Set when a later page comes back empty; the scroll listener reads it to stop asking for
     * more.
     */
    private var isLastPage = false

    private var _binding: FragmentSinglesListBinding? = null

    /**
     * Throws outside the onCreateView to onDestroyView window, which is why posted work checks
     * _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Assigned from the host activity in onAttach, which runs before setUp uses it.
     */
    lateinit var navigationCallbacks: NavigationCallbacks

    override fun getScreenNameForAnalytics(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here so the @Inject fields are ready before onCreateView calls setUp.
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication)
            .appComponent
            .plus(ViewModule(activity))
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSinglesListBinding.inflate(inflater, container, false)
        setUp()
        binding.offlineView.buttonOfflineTolibrary.setOnClickListener { v: View? -> navigationHelper.navigateTopLevel(LibraryFragment.newInstance()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reset only when there is no saved scroll position
        if (recyclerViewSavedPosition == -1) {
            offset = 0
            singlesFilter = SinglesFilter.SPOTLIGHT
            // If this changes the group's selection, the listener installed in setUp runs and
            // requests the first page.
            binding.chipgroupSinglesFilter.check(R.id.chip_singles_spotlight)
            // The selected chip is made unclickable so tapping it again cannot repeat a load; the
            // chip listener swaps this flag between the two chips.
            binding.chipSinglesSpotlight.isClickable = false
        }
    }

    private fun setUp() {
        setHasOptionsMenu(true)
        // The banner is hidden if the ad fails and shown once one loads.
        binding.bannerAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                binding.bannerAd.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.bannerAd.visibility = View.VISIBLE
            }
        }
        binding.bannerAd.loadAd(AdRequest.Builder().build())
        val title = activity?.getString(R.string.title_singles)
        navigationCallbacks.bindNavigation(binding.singlesToolbar, title, false, true, true)

        singlesFilter = SinglesFilter.SPOTLIGHT

        binding.swiperefreshlayoutSingles.setColorSchemeColors(*resources.getIntArray(R.array.swipeRefreshColors))
        binding.swiperefreshlayoutSingles.setOnRefreshListener(this)

        // A new layout manager is created for each view, and onPause reads the saved position from
        // it.
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewSingles.layoutManager = linearLayoutManager
        if (singlesAdapter == null) {
            singlesAdapter = SingleAdapter(this)
        }
        binding.recyclerviewSingles.adapter = singlesAdapter
        binding.recyclerviewSingles.addOnScrollListener(object :
            PagingScrollListener(linearLayoutManager!!) {
            override val isLastPage: Boolean
                get() = this@SinglesListFragment.isLastPage

            // A footer means a next-page load is in flight, and refreshing means a first-page load
            // is, so either one blocks further paging.
            override val isLoading: Boolean
                get() = singlesAdapter!!.hasFooter() || binding.swiperefreshlayoutSingles.isRefreshing

            override fun loadMoreItems() {
                // Scroll callbacks can run inside a layout pass, where the footer can't be added;
                // by the time the post runs the view may be gone.
                binding.recyclerviewSingles.post { if (_binding != null) loadMoreData() }
            }
        })
        binding.recyclerviewSingles.addItemDecoration(
            GeneralListDividerItemDecoration(
                binding.recyclerviewSingles.context
            )
        )
        // Any filter change resets paging state and clears the list. The new filter's first page
        // is then requested with offset 0, so its response replaces the adapter contents.
        binding.chipgroupSinglesFilter.setOnCheckedChangeListener { _, checkedId ->
            offset = 0
            isLastPage = false
            singlesAdapter?.clear()
            recyclerViewSavedPosition = -1
            singlesAdapter?.removeFooter()
            when (checkedId) {
                R.id.chip_singles_spotlight -> {
                    singlesFilter = SinglesFilter.SPOTLIGHT
                    singlesInteractor.setSinglesParameter(singlesFilter, SINGLES_PER_PAGE, offset)
                    binding.chipSinglesSpotlight.isClickable = false
                    binding.chipSinglesAll.isClickable = true
                }

                R.id.chip_singles_all -> {
                    singlesFilter = SinglesFilter.ALL
                    singlesInteractor.setSinglesParameter(singlesFilter, SINGLES_PER_PAGE, offset)
                    binding.chipSinglesSpotlight.isClickable = true
                    binding.chipSinglesAll.isClickable = false
                }
            }
            singlesInteractor.execute(this, requireContext())
        }
    }

    private fun loadMoreData() {
        recyclerViewSavedPosition = -1
        // Rechecked here because the posted call can run after a refresh or another page load has
        // started. The footer marks the load in progress until onResponse or onError removes it.
        if (singlesAdapter?.hasFooter() != true && !binding.swiperefreshlayoutSingles.isRefreshing) {
            singlesAdapter?.addFooter()
            singlesInteractor.setSinglesParameter(singlesFilter, SINGLES_PER_PAGE, offset)
            singlesInteractor.execute(this, requireContext())
        }
    }

    override fun onAttach(context: Context) {
        // The host activity must implement both PlayMusicListener and NavigationCallbacks;
        // otherwise attaching throws.
        super.onAttach(context)
        if (context is PlayMusicListener) {
            playMusicListener = context
        } else {
            throw IllegalStateException("Parent activity of SinglesListFragment must implement PlayMediaListener")
        }
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
        } else {
            throw ClassCastException(context.toString() + "must implement NavigationCallbacks")
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the first fully visible row so the next response can scroll back to it.
        recyclerViewSavedPosition = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
        Reachability.unregister(this@SinglesListFragment)
        binding.bannerAd.pause()
    }

    override fun onResume() {
        super.onResume()
        Reachability.register(this@SinglesListFragment)
        binding.bannerAd.resume()
    }

    override fun onDestroyView() {
        // The ad is destroyed before the binding is cleared, since the binding is needed to reach
        // it.
        binding.bannerAd.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.navigation_settings) {
            navigationHelper.replaceWithFragment(SettingsFragment.newInstance())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs from the swipe gesture and from startRefreshing. It returns to the list view and resets
     * to the first page of the current filter.
     */
    override fun onRefresh() {
        singlesAdapter?.clear()
        recyclerViewSavedPosition = -1
        singlesAdapter?.removeFooter()
        binding.viewswitcherSingles.displayedChild = 0
        offset = 0
        isLastPage = false
        singlesInteractor.setSinglesParameter(singlesFilter, SINGLES_PER_PAGE, offset)
        singlesInteractor.execute(this, requireContext())
    }

    private fun showDataView() {
        binding.viewswitcherSingles.displayedChild = 0
    }

    private fun showOfflineAlertView() {
        binding.viewswitcherSingles.displayedChild = 1
    }

    private fun startRefreshing() {
        // Setting the spinner first also makes the scroll listener's isLoading true while the
        // first page loads.
        binding.swiperefreshlayoutSingles.isRefreshing = true
        onRefresh()
    }

    private fun stopRefreshing() {
        binding.swiperefreshlayoutSingles.isRefreshing = false
    }

    override fun onConnectionOffline() {
        // Connectivity changes are ignored until a load request has produced a result.
        if (hasPerformedLoadRequest) {
            showOfflineAlertView()
        }
    }

    override fun onConnectionOnline() {
        if (!hasPerformedLoadRequest) {
            return
        }
        showDataView()
        // If no data has ever loaded, coming back online triggers a full refresh; otherwise the
        // existing list is just shown again.
        if (!hasLoadedData) {
            startRefreshing()
        }
    }

    override fun onSingleClick(v: View, single: SingleSong) {
        // The player gets a copy of the adapter's items. The tapped single is located by id; if it
        // is not found, nothing is logged or played.
        val items: List<SingleSong> = ArrayList(
            singlesAdapter!!.items!!
        )
        val position = items.indexOfFirst { it.id == single.id }
        if (position != -1) {
            // analytics event
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "track")
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, single.id)
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            // start player
            val playerDataProvider = SinglePlayerDataProvider(items)
            playMusicListener?.onStartPlayer(playerDataProvider, position)
        }
    }

    /* Interactor callback */
    override fun onResponse(response: List<SingleSong>) {
        // With offset 0 the response replaces the list; otherwise an empty page marks the end and
        // a non-empty page is appended. For example, pages of 25, 25 and 0 leave offset at 50 with
        // isLastPage true.
        hasPerformedLoadRequest = true
        hasLoadedData = true
        singlesAdapter?.removeFooter()
        if (offset == 0) {
            singlesAdapter?.addSingles(response)
        } else if (response.isEmpty()) {
            isLastPage = true
        } else {
            singlesAdapter?.addSinglesToEnd(response)
        }
        // Restores the scroll position saved in onPause only once, after the data is back.
        if (recyclerViewSavedPosition >= 0) {
            binding.recyclerviewSingles.scrollToPosition(recyclerViewSavedPosition)
            recyclerViewSavedPosition = -1
        }
        stopRefreshing()
        // offset advances by the actual count received, not by the requested page size.
        offset += response.size
    }

    override fun onError(error: Throwable) {
        Timber.e(error)
        // offset and isLastPage stay unchanged, so further scrolling retries the same page.
        singlesAdapter?.removeFooter()
        stopRefreshing()
    }

    override fun onNoConnection(context: Context?) {
        // Marking the request as performed lets a later online callback refresh, because
        // hasLoadedData stays false if nothing has loaded yet.
        hasPerformedLoadRequest = true
        showOfflineAlertView()
    }

    companion object {

        /**
         * Page size sent with every singles request.
         */
        private const val SINGLES_PER_PAGE = 25

        @JvmStatic
        fun newInstance(): SinglesListFragment {
            return SinglesListFragment()
        }
    }
}
