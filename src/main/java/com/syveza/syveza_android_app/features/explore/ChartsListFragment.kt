/*
 * Shows a ranked list of top mixtapes for one ChartsFilter, fetched with a GraphQL charts query
 * and rendered by an Epoxy controller, with an optional native ad. onCreate reads the filter and
 * runs injection; onCreateView builds the view, creates the controller once and starts the ad
 * load; onViewCreated fetches data only if none has arrived yet. The query callback converts the
 * response and hands it to the controller on the UI thread. Because the controller and
 * hasLoadedData outlive the view, a recreated view reuses the loaded list instead of refetching.
 * Tapping a row maps the charts filter to a PopularFilter and opens the mixtape's details.
 */
package com.syveza.syveza_android_app.features.explore

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.component.InsetDividerItemDecoration
import com.syveza.syveza_android_app.core.api.GraphQL
import com.syveza.syveza_android_app.core.api.GraphQlConverter
import com.syveza.syveza_android_app.core.interactor.ChartsInteractor
import com.syveza.syveza_android_app.databinding.FragmentChartsListBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.utils.AdUtils
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper
import graphql.type.ChartsFilter
import javax.inject.Inject
import timber.log.Timber
import unnamed.AlbumChartsQuery

class ChartsListFragment : FragmentWithNativeAds(), EpoxyChartsListController.ChartsListClickCallbacks {

	@Inject lateinit var chartsInteractor: ChartsInteractor
	@Inject lateinit var navigationHelper: NavigationHelper
	@Inject lateinit var appPrefs: AppPrefs
	private var graphQlConverter = GraphQlConverter()
	private val apolloClient = ApolloClient.builder()
			.serverUrl(GraphQL.GRAPHQL_BASE_URL)
			.build()

	private var _binding: FragmentChartsListBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
	 * asynchronous code uses _binding directly.
	 */
	private val binding get() = _binding!!

	private lateinit var recyclerViewController: EpoxyChartsListController

	/**
	 * Replaced in onCreate by the value stored under KEY_FILTER.
	 */
	private var filter: ChartsFilter = ChartsFilter.TODAY

	/**
	 * Set on the first successful response and kept across view recreation, so onCreateView shows
	 * the list at once and onViewCreated skips the query.
	 */
	private var hasLoadedData = false

	private lateinit var adLoader: AdLoader

	override fun getScreenNameForAnalytics(): String = "Charts"


	/**
	 * Requests at most MAX_TOP_MIXTAPES (100) entries for the current filter. A failure is only
	 * logged, so hasLoadedData stays false and the switcher stays on child 1.
	 */
	private fun getTopMixtapes() {
		val filterInput: Input<Int> = Input.optional(MAX_TOP_MIXTAPES)
		val query = AlbumChartsQuery(filter, filterInput)
		apolloClient.query(query).enqueue(object: ApolloCall.Callback<AlbumChartsQuery.Data>() {
			override fun onFailure(e: ApolloException) {
				Timber.e(e)
			}

			override fun onResponse(response: Response<AlbumChartsQuery.Data>) {
				val mixtapes = graphQlConverter.convertTopMixtapes(response)
				// The callback does not run on the main thread, so the result is posted to it; if
				// the fragment has no activity, the result is dropped and hasLoadedData stays
				// false.
				activity?.runOnUiThread {
					hasLoadedData = true
					recyclerViewController.setMixtapes(mixtapes)
					// The view may already be destroyed when the response arrives
					_binding?.chartsListViewSwitcher?.displayedChild = 0
				}
			}
		})
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both newInstance variants put a ChartsFilter under KEY_FILTER; arguments without it make
		// this cast fail.
		this.filter = arguments?.getSerializable(KEY_FILTER) as ChartsFilter
		(requireActivity().application as SyvezaApplication).appComponent
			.plus(ViewModule(activity))
			.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		_binding = FragmentChartsListBinding.inflate(inflater, container, false)
		val recyclerView = binding.chartsListRecyclerView

		// The controller is kept for the fragment's whole life, so mixtapes already set on it
		// survive a view rebuild.
		if (!::recyclerViewController.isInitialized) {
			this.recyclerViewController = EpoxyChartsListController(this, filter)
		}

		// Child 0 holds the list, and child 1 is shown until data has loaded.
		binding.chartsListViewSwitcher.displayedChild = if (hasLoadedData) 0 else 1

		recyclerView.setControllerAndBuildModels(recyclerViewController)

		// For chart rows, the divider's left inset equals the left edge of the row's metadata
		// layout, so the line starts under the text rather than under the cover. All other models
		// get an inset of 0.
		recyclerView.addItemDecoration(object : InsetDividerItemDecoration(recyclerView.context) {
			public override fun leftInset(index: Int, c: Canvas, parent: RecyclerView): Int {
				val itemLayout = parent.getChildViewHolder(parent.getChildAt(index)) as EpoxyViewHolder

				val epoxyModel = itemLayout.model

				if (epoxyModel is ChartsListItemModel) {
					val metadataLayout = (itemLayout.holder as? ChartsListItemModel.Holder)
							?.itemView?.findViewById<LinearLayout>(R.id.charts_list_item_metadata_layout)
					return metadataLayout?.left ?: 0

				} else {
					return 0
				}
			}
		})

		// When ads are hidden, adLoader is never initialised and no ad model is set.
		if (!AdUtils.shouldHideAds(appPrefs)) {
			adLoader = AdLoader.Builder(requireContext(), getString(R.string.ad_unit_native))
					.forNativeAd { nativeAd ->

						if (!isAdded) {
							// The ad arrived after the fragment was removed, so it is released
							// instead of bound.
							nativeAd.destroy()
							return@forNativeAd
						}

						// The ad is bound only once the loader has finished, and any earlier ad is
						// destroyed before the new one replaces it.
						if (!adLoader.isLoading) {
							this.loadedNativeAd?.destroy()
							this.loadedNativeAd = nativeAd
							val adView = AdUtils.bindNativeAdView(nativeAd,
									R.layout.recycler_item_native_ad, inflater, requireActivity())
							recyclerViewController.setNativeAd(NativeAdWrapper(adView), true)
						}
					}
					.build()

			adLoader.loadAds(AdRequest.Builder().build(), 1)
		}

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding releases the view hierarchy; a late query response then finds
		// _binding null and skips the switcher update.
		_binding = null
	}

	override fun onMixtapeClicked(mixtape: Mixtape, view: View) {
		// Map the Charts filter to the equivalent Popular filter
		val popularFilter: PopularFilter = when (filter) {
			ChartsFilter.TODAY -> PopularFilter.TODAY
			ChartsFilter.MONTH -> PopularFilter.MONTH
			ChartsFilter.ALL   -> PopularFilter.ALL_TIME
			else               -> PopularFilter.TODAY
		}

		val mixtapeDetailsFragment = MixtapeDetailsFragment.newInstance(
			mixtape.id, false, popularFilter, true)
		// The view passed in is the cover image that the row's click handler supplies, which lets
		// the navigation helper use it in the transition.
		navigationHelper.replaceWithFragment(mixtapeDetailsFragment, listOf(view))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Returning from the back stack recreates the view but keeps hasLoadedData, so no second
		// query is sent.
		if (!hasLoadedData) {
			getTopMixtapes()
		}
	}




	companion object {
		/**
		 * Key for storing `ChartsFilter` as a `Serializable` argument.
		 */
        const val KEY_FILTER = "filter"

		/**
		 * The maximum number of mixtapes to display in the top mixtapes list.
		 */
		const val MAX_TOP_MIXTAPES = 100

		/**
		 * Creates a new instance of `ChartsListFragment` which will display
		 * the top mixtapes for the day.
		 *
		 * @return an instance of `ChartsListFragment`
		 */
		@JvmStatic
		fun newInstance(): ChartsListFragment {
			// Same result as newInstance(ChartsFilter.TODAY).
			val fragment = ChartsListFragment()
			val data = Bundle()
			data.putSerializable(KEY_FILTER, ChartsFilter.TODAY)
			fragment.arguments = data
			return fragment
		}

		/**
		 * Creates a new instance of `ChartsListFragment` which will filter top
		 * mixtapes by the given `ChartsFilter`.
		 *
		 * @param filter a `ChartsFilter`
		 *
		 * @return an instance of `ChartsListFragment`
		 */
		@JvmStatic
		fun newInstance(filter: ChartsFilter): ChartsListFragment {
			val fragment = ChartsListFragment()
			val data = Bundle()
			data.putSerializable(KEY_FILTER, filter)
			fragment.arguments = data
			return fragment
		}
	}
}
