/*
 * Fragment listing the artists stored in the library, with local search filtering and an optional
 * native ad row. onCreate injects dependencies and creates the Epoxy controller once, and
 * onCreateView wires the recycler to that controller. Each onResume reruns LocalArtistsInteractor,
 * whose onResponse either shows the empty view or gives the list to the controller and reapplies
 * the current query. The controller calls back here for row clicks and search field events, while
 * the ad loader pushes one native ad into the controller and onPause removes it.
 */
package com.syveza.syveza_android_app.mylibrary

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.InsetDividerItemDecoration
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.LocalArtistsInteractor
import com.syveza.syveza_android_app.databinding.LayoutLibraryRecyclerBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment
import com.syveza.syveza_android_app.features.offline.Reachability
import com.syveza.syveza_android_app.model.persistent.PersistedArtist
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import java.util.Locale
import javax.inject.Inject

class LibraryArtistsFragment : FragmentWithNativeAds(), EpoxyLibraryArtistsController.LibraryArtistClickCallbacks,
        InteractorCallback<List<PersistedArtist>> {
    private var _binding: LayoutLibraryRecyclerBinding? = null
    private var epoxyController: EpoxyLibraryArtistsController? = null
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var adLoader: AdLoader
    private lateinit var artistsRecycler: EpoxyRecyclerView
    private lateinit var noResultsText: TextView
    private lateinit var viewSwitcher: ViewSwitcher

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The query is read back from the controller rather than stored here, so a reload keeps the
     * last applied filter; it is empty when there is no controller.
     */
    private val searchQuery: String
        get() = epoxyController?.searchQuery ?: ""

    @Inject
    lateinit var localArtistsInteractor: LocalArtistsInteractor
    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var appPrefs: AppPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as SyvezaApplication)
                .appComponent
                .plus(ViewModule(activity))
                .inject(this)
        // The controller is created only when absent, so later onCreateView calls reuse it along
        // with its artists and query; setFilterDuplicates makes Epoxy drop models with repeated
        // ids instead of failing.
        if (epoxyController == null) {
            epoxyController = if (context != null) EpoxyLibraryArtistsController(this, requireContext()) else null
            epoxyController?.setFilterDuplicates(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LayoutLibraryRecyclerBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        viewSwitcher = binding.viewswitcherLibrary
        artistsRecycler = binding.recyclerviewLibrary
        noResultsText = binding.textviewLibraryNoresults
        noResultsText.text = resources.getString(R.string.no_artists)
        val layoutManager = LinearLayoutManager(activity)
        artistsRecycler.layoutManager = layoutManager
        artistsRecycler.setItemSpacingDp(1)
        // The !! relies on onCreate having built the controller; if context was null there, this
        // throws.
        artistsRecycler.setController(epoxyController!!)
        artistsRecycler.addItemDecoration(object : InsetDividerItemDecoration(artistsRecycler.context) {
            // Artist rows indent the divider to the left edge of their name text, so it lines up
            // under the name; any other row, such as the ad, gets inset 0.
            override fun leftInset(index: Int, c: Canvas, parent: RecyclerView): Int {
                val viewHolder = parent.getChildViewHolder(parent.getChildAt(index)) as EpoxyViewHolder
                if (viewHolder.model is LibraryArtistModel) {
                    val holder = viewHolder.holder as? LibraryArtistModel.LibraryArtistViewHolder
                    val nameTextView = holder?.itemView?.findViewById<TextView>(R.id.textview_localartistitem_name)
                    if (nameTextView != null) {
                        return nameTextView.left
                    }
                }
                return 0
            }
        })

        // Ads are requested only here, once per view creation.
        loadNativeAds(inflater)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the old view tree go; the lateinit view fields still refer to
        // it until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so library changes show up; the result comes back through
        // onResponse, onError or onNoConnection on this fragment.
        localArtistsInteractor.execute(this, requireContext())
    }

    /**
     * Errors and a missing connection are ignored, leaving the current view as it is.
     */
    override fun onError(error: Throwable) {}
    override fun onNoConnection(context: Context?) {}
    override fun onResponse(response: List<PersistedArtist>) {
        val responseIsEmpty = response.isEmpty()
        // An empty result switches the view switcher to child 1 and leaves the controller's
        // earlier artists untouched.
        if (responseIsEmpty) {
            viewSwitcher.displayedChild = 1
        } else {
            viewSwitcher.displayedChild = 0
            // A mutable copy is handed over, then the current query is reapplied, so reloading
            // while the query is "ab" still hides artists that do not match.
            epoxyController?.setArtists(response.toMutableList())
            epoxyController?.filterArtists(searchQuery)
        }
    }

    override fun onArtistClicked(artist: PersistedArtist) {
        // Artist details need the server, so offline taps show a toast instead of navigating.
        if (Reachability.canReachSyveza()) {
            navigationHelper.replaceWithFragment(ArtistDetailsFragment.newInstance(artist.identifier, true))
        } else {
            val notAvailableOffline = resources.getString(R.string.offline_artist)
            Toast.makeText(requireContext(), notAvailableOffline, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSearchTextChanged(text: String) {
        // Lowercased with the default locale and trimmed of characters up to space, e.g. "  Abba "
        // becomes "abba".
        val normalizedText = text.lowercase(Locale.getDefault()).trim { it <= ' ' }
        epoxyController?.filterArtists(normalizedText)
    }

    /**
     * Clears the field when ACTION_UP lands on the right compound drawable (index 2). With a width
     * of 300 and a 48-wide icon, any x >= 252 counts. Returning false lets every other touch reach
     * the EditText normally.
     */
    override fun onSearchTextClearTouch(v: View, event: MotionEvent): Boolean {
        val searchEditText = v as EditText
        if (event.action == MotionEvent.ACTION_UP) {
            if (searchEditText.compoundDrawables[2] != null) {
                if (event.x >= searchEditText.width - searchEditText.compoundDrawables[2].bounds.width()) {
                    searchEditText.setText("")
                    return true
                }
            }
        }
        return false
    }

    override fun onSearchEditorAction(v: View, actionId: Int, event: KeyEvent?): Boolean {
        val editText = v as EditText
        // Search, an unspecified action, or a hardware Enter key-down all count as submit; &&
        // binds tighter than ||, so the event checks apply only to that third case.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            // Posted so focus and keyboard hiding run after the current editor action is handled;
            // returning true consumes the action.
            editText.post(Runnable {
                editText.requestFocus()
                inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
            })
            return true
        }
        return false
    }

    companion object {
        fun newInstance(): LibraryArtistsFragment {
            return LibraryArtistsFragment()
        }
    }

    private fun loadNativeAds(inflater: LayoutInflater) {
        // Nothing is requested when AdUtils.shouldHideAds says so for the stored prefs.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            var adLoaderBuilder = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
            adLoaderBuilder.forNativeAd { ad: NativeAd ->
                if (!isAdded) {
                    ad.destroy()
                    return@forNativeAd
                }
                if (adLoader.isLoading) {
                    // The AdLoader is still loading ads. Expect more adLoaded callbacks.
                } else {
                    // The earlier ad is destroyed before it is replaced, so at most one loaded ad
                    // is held.
                    if (loadedNativeAd != null) {
                        (loadedNativeAd as NativeAd).destroy()
                    }
                    loadedNativeAd = ad
                    val adView = AdUtils.bindNativeAdView(ad, R.layout.recycler_item_native_ad, inflater, requireActivity())
                    // The bound view is wrapped and given to the controller to show as a row.
                    epoxyController?.setNativeAd(NativeAdWrapper(adView), true)
                }
            }
            adLoader = adLoaderBuilder.build()
            // Asks for a single ad.
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        }
    }

    override fun getScreenNameForAnalytics(): String? {
        return "Library - Artists"
    }

    override fun onPause() {
        super.onPause()
        // Removes the ad row while paused; since ads load only in onCreateView, it returns only
        // when the view is recreated.
        epoxyController?.setNativeAd(null, false)
    }
}
