/*
 * Shows extra information about one mixtape in an Epoxy-driven list, with an optional native ad
 * row. The mixtape id goes from newInstance through the fragment arguments into onCreate, which
 * also injects dependencies and records once whether the device is offline. Each onStart sends the
 * id and that flag to the interactor, and onResponse hands the Mixtape to the controller. Host
 * clicks come back through the controller callback and open the artist screen, while the binding
 * and any loaded ad live only between onCreateView and onDestroyView.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.syveza.syveza_android_app.BaseFragment
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor
import com.syveza.syveza_android_app.databinding.FragmentMixtapeMoreInfoBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.model.mixtapes.Host
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import javax.inject.Inject

import timber.log.Timber

class MixtapeMoreInfoFragment : BaseFragment(),
        InteractorCallback<Mixtape>, EpoxyMixtapeMoreInfoController.MixtapeMoreInfoClickCallbacks {

    private var _binding: FragmentMixtapeMoreInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    /**
     * Stays -1 until onCreate reads the argument; onStart sends whatever value it then holds to
     * the interactor.
     */
    var mixtapeId = -1
    /**
     * Computed once in onCreate, so a later change in connectivity does not alter what onStart
     * requests until the fragment is created again.
     */
    var isOffline: Boolean = false
    private lateinit var recyclerViewController: EpoxyMixtapeMoreInfoController
    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var adLoader: AdLoader
    /**
     * Kept so onDestroyView can destroy the ad along with the view.
     */
    private var loadedNativeAd: NativeAd? = null

    @Inject
    lateinit var singleMixtapeInteractor: SingleMixtapeInteractor
    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager
    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var appPrefs: AppPrefs

    private lateinit var callbacks: NavigationCallbacks

    companion object {
        @JvmStatic
        fun newInstance(mixtapeId: Int): MixtapeMoreInfoFragment {
            val f = MixtapeMoreInfoFragment()
            val b = Bundle()
            b.putInt("mixtape_id", mixtapeId)
            f.arguments = b
            return f
        }
    }

    override fun getScreenNameForAnalytics(): String? {
        return "Mixtape - Info"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement NavigationCallbacks, or this cast throws a
        // ClassCastException on attach.
        callbacks = context as NavigationCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (requireActivity().application as SyvezaApplication).appComponent
        appComponent.plus(ViewModule(activity))
            .inject(this)
        mixtapeId = arguments?.getInt("mixtape_id") ?: -1
        isOffline = !networkConnectivityManager.hasInternetConnection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMixtapeMoreInfoBinding.inflate(inflater, container, false)
        toolbar = binding.toolbarMixtapemoreinfo

        callbacks.bindNavigation(toolbar, getString(R.string.info), true, true, true)

        recyclerView = binding.recyclerviewMixtapemoreinfo
        recyclerView.setItemSpacingDp(1)
        recyclerViewController = EpoxyMixtapeMoreInfoController(this)
        // Epoxy removes models whose id repeats an earlier one instead of failing.
        recyclerViewController.setFilterDuplicates(true)
        recyclerView.setController(recyclerViewController)

        // When ads are hidden no loader is built, so adLoader stays uninitialized and must not be
        // read on that path.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
                    .forNativeAd { unifiedNativeAd ->
                        if (!isAdded) {
                            unifiedNativeAd.destroy()
                            return@forNativeAd
                        }
                        loadedNativeAd = unifiedNativeAd
                        // The ad is bound and handed to the controller only once the loader
                        // reports it has stopped loading; otherwise it stays stored but unshown.
                        if (!adLoader.isLoading) {
                            val mappedAd = AdUtils.bindNativeAdView(unifiedNativeAd, R.layout.recycler_item_native_ad, inflater, requireActivity())
                            recyclerViewController.setNativeAd(NativeAdWrapper(mappedAd), true)
                        }
                    }
                    .build()
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Destroying the ad here frees it with the view, and _binding is cleared before super so
        // no stale view is held.
        loadedNativeAd?.destroy()
        loadedNativeAd = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen fetches the mixtape again with the same
        // id and offline flag.
        singleMixtapeInteractor.setParameters(mixtapeId, isOffline)
        singleMixtapeInteractor.execute(this, context)
    }

    override fun onResponse(response: Mixtape) {
        recyclerViewController.setMixtape(response)
    }

    override fun onNoConnection(context: Context?) = super<InteractorCallback>.onNoConnection(context)

    override fun onError(error: Throwable) = Timber.e(error)

    override fun onHostClicked(host: Host) {
        navigationHelper.replaceWithFragment(ArtistDetailsFragment.newInstance(host.id, false))
    }
}
