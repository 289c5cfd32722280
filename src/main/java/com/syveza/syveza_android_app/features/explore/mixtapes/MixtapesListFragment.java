/*
 * Shows a paged, two-column grid of mixtapes for one MixtapesFilter, with pull-to-refresh, a
 * banner ad and a toolbar bound through the host. newInstance stores the filter in the arguments,
 * onCreate injects dependencies and reads the filter back, and onCreateView inflates the views and
 * calls setUp. onViewCreated then loads the first page, unless a scroll position was saved. After
 * that, PagingScrollListener drives loadMoreData, which adds a footer as the loading marker and
 * requests the next page. onResponse or onError removes that footer, so the footer's presence is
 * the in-flight flag that the shared offset and isLastPage state rely on.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.syveza.syveza_android_app.BaseFragment;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.adapters.MixtapeAdapter;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.MixtapesInteractor;
import com.syveza.syveza_android_app.databinding.FragmentMediagridlistBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.shared.PagingScrollListener;
import com.syveza.syveza_android_app.utils.AdUtils;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MixtapesListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMixtapeClickListener, InteractorCallback<List<Mixtape>> {
    /**
     * The decoration only lays out span indexes 0 and 1, so it matches this value of 2.
     */
    public static final int SPAN_COUNT = 2;
    private static final int MIXTAPES_PER_PAGE = 20;
    private static final String KEY_MIXTAPE_FILTER = "mixtapes_filter";
    @Inject
    MixtapesInteractor mixtapesInteractor;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    StringHelper stringHelper;
    @Inject
    AppPrefs appPrefs;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MixtapesFilter mixtapesFilter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Counts the mixtapes received since the last reset and is sent as the offset of the next
     * request. A value of 0 makes onResponse replace the list rather than append to it.
     */
    private int offset = 0;
    private MixtapeAdapter mixtapeAdapter;
    /**
     * Captured in onPause as the first completely visible item. When the view is recreated with a
     * value other than NO_POSITION or 0, the initial reload is skipped. onResponse scrolls to it
     * once and then sets it back to -1.
     */
    private int recyclerViewSavedPosition = RecyclerView.NO_POSITION;
    @Nullable
    private NavigationCallbacks navigationCallbacks;
    private FragmentMediagridlistBinding binding;
    /**
     * Becomes true only when a page after the first comes back empty. This tells the scroll
     * listener to stop asking for more.
     */
    private boolean isLastPage;
    private AdView bannerAd;

    public MixtapesListFragment() {
    }

    private void addFooter() {
        mixtapeAdapter.addFooter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof NavigationCallbacks) {
            navigationCallbacks = (NavigationCallbacks) context;
        }
    }

    /**
     * The footer doubles as the loading flag. Adding it before the request makes isLoading true at
     * once, so further scroll events don't start a second request, and the call is skipped while a
     * pull-to-refresh is running.
     */
    private void loadMoreData() {
        recyclerViewSavedPosition = RecyclerView.NO_POSITION;
        if (!mixtapeAdapter.hasFooter() && !swipeRefreshLayout.isRefreshing()) {
            addFooter();
            mixtapesInteractor.setMixtapesParameter(mixtapesFilter, MIXTAPES_PER_PAGE, offset);
            mixtapesInteractor.execute(this, requireContext());
        }
    }

    public static MixtapesListFragment newInstance(MixtapesFilter mixtapesFilter) {
        MixtapesListFragment mixtapesListFragment = new MixtapesListFragment();
        Bundle args = new Bundle();
        // The filter travels in the arguments bundle as a Serializable, so it survives the
        // fragment being recreated. onCreate reads it back.
        args.putSerializable(KEY_MIXTAPE_FILTER, mixtapesFilter);
        mixtapesListFragment.setArguments(args);
        return mixtapesListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before setUp and the first request use the injected fields.
        SyvezaApplication application = (SyvezaApplication) requireActivity().getApplication();
        application.getAppComponent()
                   .plus(new ViewModule(getActivity()))
                   .inject(this);

        // If there are no arguments, mixtapesFilter stays null.
        if (getArguments() != null) {
            mixtapesFilter = (MixtapesFilter) getArguments().getSerializable(KEY_MIXTAPE_FILTER);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMediagridlistBinding.inflate(inflater, container, false);
        swipeRefreshLayout = binding.swiperefreshlayoutMixtapes;
        recyclerView = binding.recyclerviewMixtapes;
        bannerAd = binding.bannerAd;
        setUp();
        navigationCallbacks.bindNavigation(binding.toolbarMediagrid, getTitle(), true, true,true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed while the binding still exists.
        bannerAd.destroy();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable throwable) {
        // Removing the footer makes isLoading false again, so scrolling can retry. offset is
        // unchanged, so the retry asks for the same page.
        removeFooter();
        stopRefreshing();
        Timber.e(throwable);
    }

    @Override
    public void onMixtapeClick(View view, Mixtape mixtape, boolean launchEmbeddedPlayer) {
        // The UPCOMING filter opens a separate details screen. The tapped item's cover view is
        // handed to navigationHelper together with the new fragment.
        Fragment targetFragment = mixtapesFilter == MixtapesFilter.UPCOMING 
                ? UpcomingMixtapeDetailsFragment.newInstance(mixtape.id)
                : MixtapeDetailsFragment.newInstance(mixtape.id, false, true);
        ImageView cover  = view.findViewById(R.id.cover);
        navigationHelper.replaceWithFragment(targetFragment, Collections.singletonList(cover));
    }

    @Override
    public void onNoConnection(Context context) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // This is read by onViewCreated when the view comes back, to decide whether to skip
        // reloading.
        recyclerViewSavedPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        bannerAd.pause();
    }

    @Override
    public void onRefresh() {
        // The adapter, paging state and offset are all reset before the request. This way the
        // response takes the offset == 0 branch and replaces the list. The swipe gesture has
        // already set refreshing, which keeps isLoading true until stopRefreshing runs.
        mixtapeAdapter.clear();
        isLastPage = false;
        recyclerViewSavedPosition = RecyclerView.NO_POSITION;
        removeFooter();
        offset = 0;
        mixtapesInteractor.setMixtapesParameter(mixtapesFilter, MIXTAPES_PER_PAGE, offset);
        mixtapesInteractor.execute(this, requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerAd.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance and its adapter outlive the view (setUp reuses an existing
        // adapter). With a saved position such as 12, the existing items are kept. A saved
        // position of 0 or NO_POSITION falls through to a fresh first-page load.
        if (recyclerViewSavedPosition != RecyclerView.NO_POSITION && recyclerViewSavedPosition != 0) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        } else {
            // Fresh load: clear everything and request the first MIXTAPES_PER_PAGE items from
            // offset 0.
            mixtapeAdapter.clear();
            isLastPage = false;
            offset = 0;
            mixtapesInteractor.setMixtapesParameter(mixtapesFilter, MIXTAPES_PER_PAGE, offset);
            mixtapesInteractor.execute(this, requireContext());
        }
    }

    @Override
    public void onResponse(List<Mixtape> mixtapes) {
        removeFooter();
        // The first page replaces the adapter contents. An empty first page does not set
        // isLastPage; only an empty later page does.
        if (offset == 0) {
            mixtapeAdapter.addMixtapes(mixtapes);
        } else {
            if (mixtapes.isEmpty()) {
                isLastPage = true;
            } else {
                mixtapeAdapter.addMixtapesToEnd(mixtapes);
            }

        }
        // The saved position is used once and then cleared, so later pages don't jump the list
        // back to it.
        if (recyclerViewSavedPosition >= 0) {
            recyclerView.scrollToPosition(recyclerViewSavedPosition);
            recyclerViewSavedPosition = -1;
        }

        stopRefreshing();
        // Example: two full pages move offset from 0 to 20 to 40, which becomes the next request's
        // offset. An empty page leaves it unchanged.
        offset += mixtapes.size();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The null check lets this run even before setUp has created the adapter.
     */
    private void removeFooter() {
        if (mixtapeAdapter != null) {
            mixtapeAdapter.removeFooter();
        }
    }

    private void setUp() {
        // An ad is only requested when AdUtils says ads aren't hidden. A failed load hides the ad
        // switcher, and a successful load shows its second child.
        if (!AdUtils.shouldHideAds(appPrefs)) {
            bannerAd.loadAd(new AdRequest.Builder().build());
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    binding.viewswitcherBannerAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.viewswitcherBannerAd.setDisplayedChild(1);
                }
            });
        } else {
            binding.viewswitcherBannerAd.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColors));
        swipeRefreshLayout.setOnRefreshListener(this);
        gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // With 2 columns, mixtape-type items fill one cell each, while the footer returns
        // getSpanCount() (2) and takes a whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mixtapeAdapter.getItemViewType(position);
                // Only the footer (and unknown negative types) spans the full row
                if (viewType >= 0 && viewType != MixtapeViewType.FOOTER_VIEW_TYPE) {
                    return 1;
                }
                return gridLayoutManager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Reusing the adapter across view recreations keeps the loaded items. This is what lets
        // onViewCreated skip reloading.
        if (mixtapeAdapter == null) {
            mixtapeAdapter = new MixtapeAdapter(this, stringHelper);
        }
        recyclerView.setAdapter(mixtapeAdapter);
        // The release date is shown on items only in the UPCOMING listing.
        mixtapeAdapter.showReleasedDate = mixtapesFilter == MixtapesFilter.UPCOMING;
        recyclerView.addOnScrollListener(new PagingScrollListener(gridLayoutManager) {
            @Override
            public boolean isLastPage() {
                return MixtapesListFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                // The listener holds off loading while a page request (footer present) or a
                // refresh is running.
                return mixtapeAdapter.hasFooter() || swipeRefreshLayout.isRefreshing();
            }

            @Override
            protected void loadMoreItems() {
                loadMoreData();
            }
        });

        // Each view recreation builds a new RecyclerView, so this decoration is added once per
        // view.
        recyclerView.addItemDecoration(new MediaGridDividerDecoration(getContext()));
    }

    private void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Nullable
    @Override
    public String getScreenNameForAnalytics() {
        return null;
    }
}
