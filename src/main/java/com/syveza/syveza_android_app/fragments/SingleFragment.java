/*
 * Shows singles in a two-column grid that holds two lists, spotlight and all, each kept in its own
 * adapter, and swaps between them when a local "SingleFilterBarChanged" broadcast arrives. The
 * hosting activity supplies the data through SingleControllerCallback. The fragment reads cached
 * arrays from it, asks it for pages, and gets results back through the listener methods, which
 * remove the loading footer and stop the refresh spinner. Paging is driven by the scroll listener,
 * which adds a footer as a busy marker before it requests the next page. onDetach clears the
 * callback and view references that these paths use.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import com.syveza.syveza_android_app.OnSingleClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.SingleAdapter;
import com.syveza.syveza_android_app.component.GridSpacingItemDecoration;
import com.syveza.syveza_android_app.controller.SinglesBaseController;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.model.singles.Single;

public class SingleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SinglesBaseController.SingleControllerListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private SingleAdapter mAdapter;
    private SingleAdapter mAllAdapter;
    private Button mFilterSpotlightButton;
    private Button mFilterAllButton;
    private OnSingleClickListener mSingleClickListener;
    private SinglesBaseController.SingleControllerCallback mSingleControllerCallback;
    private ConnectivityManager connMgr;
    /**
     * A plain reference to this fragment, used inside anonymous classes where this would mean the
     * inner object.
     */
    final SingleFragment weakRef = this;
    /**
     * Decides which adapter is on screen, which list is paged, refreshed or retried, and which
     * adapter the span lookup asks about footers.
     */
    private SingleFilter mSelectedFilter;
    private ViewSwitcher mViewSwitcher;
    private Button mTryAgainButton;

    public static SingleFragment newInstance() {
        return new SingleFragment();
    }

    /**
     * Both adapters are created once per fragment instance, so their items outlive a recreated
     * view; onResume refills only an empty adapter.
     */
    public SingleFragment () {
        this.mAdapter = new SingleAdapter();
        this.mAllAdapter = new SingleAdapter();
    }

    public void setFilterSpotlightButton(Button button) {
        this.mFilterSpotlightButton = button;
    }

    public void setFilterAllButton(Button button) {
        this.mFilterAllButton = button;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_mixtape_song, container, false);

        this.setUp(view);

        return view;
    }

    private void setUp(View view) {
        // Every new view starts on the spotlight list, whatever filter was selected before.
        this.mSelectedFilter = SingleFilter.SPOTLIGHT;

        mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.switcher);

        connMgr = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColors));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mGridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // One listener is shared by both adapters and forwards clicks to the activity; the null
        // check covers clicks that arrive after onDetach clears the activity listener.
        OnSingleClickListener singleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, Single single, SingleAdapter.SingleFilter filter) {
                if (mSingleClickListener != null) {
                    mSingleClickListener.onSingleClick(v, single, filter);
                }
            }
        };

        mAdapter.onSingleClickListener = singleClickListener;
        mAllAdapter.onSingleClickListener = singleClickListener;

        // Each adapter is tagged with its filter, which is passed back in onSingleClick.
        mAdapter.setFilter(SingleAdapter.SingleFilter.SPOTLIGHT);
        mAllAdapter.setFilter(SingleAdapter.SingleFilter.ALL);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // Near the end of the list: fetch the next page
                if (mGridLayoutManager.getItemCount() - visibleItemCount <= (firstVisiblePosition + visibleItemCount)) {
                    loadMoreData();
                }
            }
        });

        // Converts 4dp to pixels; at a density of 2.0 this is 8px, and the cast truncates any
        // fraction.
        float marginValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) marginValue, false));
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer row spans both columns so it fills the full width. The adapter is
                // picked by the current filter because the lookup must match the adapter actually
                // shown.
                SingleAdapter shown = (mSelectedFilter == SingleFilter.ALL) ? mAllAdapter : mAdapter;
                return shown.isFooter(position) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

        mTryAgainButton = (Button) view.findViewById(R.id.try_again_button);

        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 0 is the list and child 1 is the offline view that onRefresh and
                // stopRefreshing show; retry returns to the list and reloads the selected list.
                mViewSwitcher.setDisplayedChild(0);
                startRefreshing();
                if (mSelectedFilter == SingleFilter.ALL) {
                    mSingleControllerCallback.loadAllSingles(weakRef);
                } else {
                    mSingleControllerCallback.loadSpotlightSingles(weakRef);
                }
            }
        });

        IntentFilter singleFilterBarChangedFilter = new IntentFilter("SingleFilterBarChanged");
        // Registered on every setUp and unregistered in onDetach.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(onNotice, singleFilterBarChangedFilter);
    }

    private void loadMoreData() {
        // A footer marks a page request in flight, so nothing is loaded while one is present or
        // while a swipe refresh runs. The footer is added before the request so the next scroll
        // event sees it.
        boolean shouldLoadMore = false;
        if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
            shouldLoadMore = (!mAdapter.hasFooter() && !mSwipeRefreshLayout.isRefreshing());
        } else if (mSelectedFilter == SingleFilter.ALL) {
            shouldLoadMore = (!mAllAdapter.hasFooter() && !mSwipeRefreshLayout.isRefreshing());
        }

        if (shouldLoadMore) {
            if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
                mAdapter.addFooter();
                mSingleControllerCallback.loadSpotlightSingles(this);
            } else {
                mAllAdapter.addFooter();
                mSingleControllerCallback.loadAllSingles(this);
            }
        }
    }

    /**
     * Fills the selected list from the cached singles, or requests them if none are cached.
     */
    @Override
    public void onResume() {
        super.onResume();

        // An empty adapter is filled from the activity's cache when possible; only a missing or
        // empty cache triggers a request.
        if (mSelectedFilter == SingleFilter.SPOTLIGHT && mAdapter.getItemCount() == 0) {
            Single[] singles = mSingleControllerCallback.getSpotlightSingles();
            if (singles != null && singles.length != 0) {
                mAdapter.addSingleAll(singles);
            } else {
                startRefreshing();
                mSingleControllerCallback.loadSpotlightSingles(this);
            }
        }

        if (mSelectedFilter == SingleFilter.ALL && mAllAdapter.getItemCount() == 0) {
            Single[] singles = mSingleControllerCallback.getAllSingles();
            if (singles != null && singles.length != 0) {
                mAllAdapter.addSingleAll(singles);
            } else {
                // Unlike the spotlight branch, this request is sent without turning on the refresh
                // spinner.
                mSingleControllerCallback.loadAllSingles(this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both interfaces are required; a failed cast is rethrown as a ClassCastException that
            // names the missing interface.
            mSingleClickListener = (OnSingleClickListener) activity;
        } catch (Exception e) {
            throw new ClassCastException("Activity doesn't implement OnSingleClickListener interface");
        }
        try {
            mSingleControllerCallback = (SinglesBaseController.SingleControllerCallback) activity;
        } catch (Exception e) {
            throw new ClassCastException("Activity doesn't implement SingleControllerCallback interface");
        }
    }

    @Override
    public void onDetach() {
        // Releases the activity callbacks, scroll and refresh listeners and view references, and
        // removes the receiver registered in setUp.
        mSingleControllerCallback = null;
        mSingleClickListener = null;
        mRecyclerView.setOnScrollListener(null);
        mRecyclerView.setLayoutManager(null);
        mRecyclerView = null;
        mGridLayoutManager = null;
        mSwipeRefreshLayout.setOnRefreshListener(null);
        mSwipeRefreshLayout = null;
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(onNotice);
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Drops both the activity's cached singles and the shown items for the selected list, so
        // the reload starts from an empty list.
        if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
            mAllAdapter.removeFooter();
            mSingleControllerCallback.clearSpotlightSingles();
            mAdapter.clear();
        } else {
            mAllAdapter.removeFooter();
            mSingleControllerCallback.clearAllSingles();
            mAllAdapter.clear();
        }

        // When offline, no request is sent; the offline view is shown and the spinner stopped at
        // once.
        if (!Util.hasInternetConnection(connMgr)) {
            mViewSwitcher.setDisplayedChild(1);
            this.stopRefreshing();
        } else {
            mViewSwitcher.setDisplayedChild(0);
            if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
                mSingleControllerCallback.loadSpotlightSingles(this);
            } else {
                mSingleControllerCallback.loadAllSingles(this);
            }
        }
    }

    @Override
    public void onLoadSingleSuccess(Single[] singles, String type) {
        // Results are routed by type rather than by the current filter, so a late reply for the
        // hidden list still reaches its adapter. "new_releases" fills the spotlight adapter; any
        // other type adds nothing, but the spinner is still stopped.
        if ("new_releases".equals(type)) {
            mAdapter.removeFooter();
            mAdapter.addSingleAll(singles);
        } else if ("all".equals(type)) {
            mAllAdapter.removeFooter();
            mAllAdapter.addSingleAll(singles);
        }

        this.stopRefreshing();
    }

    @Override
    public void onLoadSingleFailed(String type) {
        // The type is not consulted; the footer is removed from the adapter of the currently
        // selected list.
        if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
            mAdapter.removeFooter();
        } else {
            mAllAdapter.removeFooter();
        }
        this.stopRefreshing();
    }

    @Override
    public void onLoadSingleCanceled() {
        if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
            mAdapter.removeFooter();
        } else {
            mAllAdapter.removeFooter();
        }

        this.stopRefreshing();
    }

    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void stopRefreshing() {
        // The layout is null after onDetach, and load results can still arrive afterwards.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Even after a successful load, a lost connection switches to the offline view.
        if (!Util.hasInternetConnection(connMgr)) {
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    private enum SingleFilter {SPOTLIGHT, ALL}

    private BroadcastReceiver onNotice = new BroadcastReceiver(){
        // Switches the list between spotlight and all singles when the filter bar changes
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A missing or unknown value leaves the filter as it is, and the code below re-sets
            // the current adapter. Example: value "x" while on spotlight calls
            // setAdapter(mAdapter) again.
            String broadcastValue = intent.getStringExtra("value");
            if ("spotlight".equals(broadcastValue)) {
                if (mSelectedFilter == SingleFilter.SPOTLIGHT) return;
                mSelectedFilter = SingleFilter.SPOTLIGHT;
            } else if ("all".equals(broadcastValue)) {
                if (mSelectedFilter == SingleFilter.ALL) return;
                mSelectedFilter = SingleFilter.ALL;
            }

            if (mSelectedFilter == SingleFilter.SPOTLIGHT) {
                mRecyclerView.setAdapter(mAdapter);
            } else if  (mSelectedFilter == SingleFilter.ALL) {
                // The all list is filled lazily on its first display, from the cache or by a
                // request. The filter is already updated before setAdapter, so the span lookup
                // checks the new adapter.
                if (mAllAdapter.getItemCount() == 0) {
                    Single[] singles = mSingleControllerCallback.getAllSingles();
                    if (singles != null && singles.length != 0) {
                        mAllAdapter.addSingleAll(singles);
                    } else {
                        mSingleControllerCallback.loadAllSingles(weakRef);
                    }
                }
                mRecyclerView.setAdapter(mAllAdapter);
            }
        }
    };
}
