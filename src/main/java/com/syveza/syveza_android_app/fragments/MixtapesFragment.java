/*
 * Shows one filtered list of mixtapes in a two-column grid, getting its data through the hosting
 * activity, which must implement both the click listener and the controller callback. On resume it
 * shows the mixtapes the activity already holds for the filter, or starts a refresh if there are
 * none. A pull-to-refresh clears the list and asks the activity to load again, while scrolling
 * near the end adds a footer row and requests more. Results come back through the controller
 * listener methods, which append the items, drop the footer and stop the spinner. When offline,
 * the view switcher flips to a try-again page whose button restarts the refresh.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.MixtapeAdapter;
import com.syveza.syveza_android_app.component.GridSpacingItemDecoration;
import com.syveza.syveza_android_app.controller.MixtapeBaseController;
import com.syveza.syveza_android_app.controller.MixtapeController;
import com.syveza.syveza_android_app.controller.MixtapeFilter;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.explore.UpcomingFragment;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public class MixtapesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        MixtapeBaseController.MixtapeControllerListener {

    private RecyclerView mRecyclerView;
    private MixtapeAdapter mAdapter;

    /**
     * Set from the host activity in onAttach and cleared in onDetach, so non-upcoming clicks that
     * arrive after detach are dropped by the null check in setUp.
     */
    private OnMixtapeClickListener mMixtapeClickListener;
    /**
     * The host activity's data source, used to read stored mixtapes, clear them and start loads
     * for mFilter, with this fragment passed as the listener.
     */
    private MixtapeBaseController.MixtapeControllerCallback mMixtapeControllerCallback;

    private static final String ARG_FILTER = "mixtape_filter";

    /**
     * Which list this fragment shows; newInstance sets it directly, and onCreate restores it from
     * the arguments bundle because the field is lost when the system recreates the fragment.
     */
    private MixtapeFilter mFilter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GridLayoutManager mGridLayoutManager;

    // Try again view
    private ViewSwitcher mViewSwitcher;
    private Button mTryAgainButton;
    /**
     * Looked up in setUp and passed to Util.hasInternetConnection to choose between the list page
     * and the try-again page.
     */
    private ConnectivityManager connMgr;

    @Override
    public void onLoadMixtapeSuccess(Mixtape[] mixtapes) {
        // The loading footer is removed before the new items are added, so it also stops acting as
        // the in-flight flag that loadMoreData checks.
        removeFooter();
        if (mAdapter != null && mixtapes != null) {
            mAdapter.addMixtapeAll(mixtapes);
        }
        stopRefreshing();
    }

    @Override
    public void onLoadMixtapeSuccess(Mixtape[] trendingMixtapes, Mixtape[] allMixtapes, Mixtape[] newMixtapes) {
        // not needed for the Mixtapes Fragment
    }

    @Override
    public void onLoadMixtapeFailed(String errorMessage) {
        // Items already shown are kept; only the footer and the spinner are cleared, and
        // stopRefreshing switches to the try-again page if the device is offline.
        removeFooter();
        stopRefreshing();
    }

    @Override
    public void onLoadMixtapeCanceled() {
        removeFooter();
        stopRefreshing();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast is rethrown as a ClassCastException naming the missing interface, so this
        // fragment cannot be attached to an activity lacking either one.
        try {
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
        } catch (Exception e) {
            throw new ClassCastException("Activity doesn't implement OnMixtapeClickListener interface");
        }
        try {
            mMixtapeControllerCallback = (MixtapeBaseController.MixtapeControllerCallback) activity;
        } catch (Exception e) {
            throw new ClassCastException("Activity doesn't implement MixtapeControllerCallback interface");
        }
    }

    @Override
    public void onDetach() {
        // Listeners and views are released so the detached fragment keeps no references to the
        // activity or the view tree; setUp builds them all again in onCreateView.
        mMixtapeClickListener = null;
        mMixtapeControllerCallback = null;
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setOnRefreshListener(null);
            mSwipeRefreshLayout = null;
        }
        if (null != mRecyclerView) {
            mRecyclerView.setLayoutManager(null);
            mRecyclerView.setOnScrollListener(null);
            mRecyclerView = null;
        }
        mGridLayoutManager = null;

        if (mTryAgainButton != null) {
            mTryAgainButton.setOnClickListener(null);
            mTryAgainButton = null;
        }

        if (null != mAdapter) {
            mAdapter.cleanUp();
            mAdapter = null;
        }

        super.onDetach();
    }

    public static MixtapesFragment newInstance(MixtapeFilter mixtapeFilter) {
        MixtapesFragment fragment = new MixtapesFragment();
        // The filter goes into both the field and the arguments bundle; only the bundle copy
        // survives recreation.
        fragment.mFilter = mixtapeFilter;
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER, mixtapeFilter);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_FILTER)) {
            mFilter = (MixtapeFilter) getArguments().getSerializable(ARG_FILTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The layout must contain the switcher, swipe, recycler_view and try_again_button ids that
        // setUp looks up.
        View root = inflater.inflate(R.layout.grid_mixtape_song, container, false);
        setUp(root);
        return root;
    }

    private void setUp(View root) {
        mAdapter = new MixtapeAdapter();
        mViewSwitcher = (ViewSwitcher) root.findViewById(R.id.switcher);
        connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColors));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // Only the upcoming list shows release dates on its cells.
        if (mFilter == MixtapeFilter.UPCOMING) {
            mAdapter.showReleasedDate = true;
        } else {
            mAdapter.showReleasedDate = false;
        }

        // Upcoming items open a detail screen inside this activity; items from every other filter
        // are forwarded to the host activity's listener.
        mAdapter.onMixtapeClickListener = new OnMixtapeClickListener() {
            @Override
            public void onMixtapeClick(View view, Mixtape mixtape, boolean positionFirst) {
                if (mFilter == MixtapeFilter.UPCOMING) {
                    openUpcoming(view, mixtape);
                } else {
                    if (mMixtapeClickListener != null) {
                        mMixtapeClickListener.onMixtapeClick(view, mixtape, positionFirst);
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loading is triggered once the first visible position reaches total minus twice
                // the visible count, about one screen before the end: with 20 items and 6 visible,
                // first position 8 gives 14 <= 14 and loads, while position 7 gives 14 <= 13 and
                // does not. This runs on every scroll event, so loadMoreData guards against
                // duplicate requests.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();

                if ((totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleItemCount)) {
                    loadMoreData();
                }
            }
        });

        // Converts 4 dp to pixels for the screen density, for example 8 px at a density of 2.0;
        // the value is then truncated to an int for the decoration.
        float normalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) normalSpacing, false));

        // The footer spans every column so the loading row fills a whole line instead of a single
        // cell.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.isFooter(position) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

        mTryAgainButton = (Button) root.findViewById(R.id.try_again_button);

        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the list page (child 0) before refreshing; onRefresh switches
                // to child 1 again if the device is still offline.
                mViewSwitcher.setDisplayedChild(0);
                startRefreshing();
            }
        });
    }

    /**
     * Collects the clicked cell's cover bitmap, title text color (white if there is no title view)
     * and info panel color (black if none), passes them to UpcomingFragment, and replaces the
     * content frame using shared-element transitions.
     */
    private void openUpcoming(View v, Mixtape mixtape) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ImageView imageView = (ImageView) v.findViewById(R.id.cover);
        // With no cover child, the clicked view itself is expected to be the ImageView.
        if (imageView == null) {
            imageView = (ImageView) v;
        }
        int textColor;
        TextView titleTextView = (TextView) v.findViewById(R.id.title);
        if (titleTextView == null) {
            textColor = Color.WHITE;
        } else {
            textColor = titleTextView.getCurrentTextColor();
        }

        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.mixtape_info);
        int color = Color.BLACK;
        if (relativeLayout != null) {
            Drawable background = relativeLayout.getBackground();
            // Only a plain color background supplies a color; any other drawable leaves the
            // default black.
            if (background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            }
        }

        String viewName = ViewCompat.getTransitionName(imageView);
        // The cover drawable is cast to BitmapDrawable; an empty cover passes a null bitmap to the
        // next fragment.
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        }

        UpcomingFragment nextFragment = UpcomingFragment.newInstance(bitmap, mixtape, textColor, color);
        FragmentTransaction ft = fm.beginTransaction()
                .replace(R.id.content_frame, nextFragment)
                .addSharedElement(imageView, viewName);

        if (relativeLayout != null) {
            ft.addSharedElement(relativeLayout, ViewCompat.getTransitionName(relativeLayout));
        }
        if (v != null) {
            ft.addSharedElement(v, ViewCompat.getTransitionName(v));
        }

        // Added to the back stack so pressing Back returns to this grid.
        ft.addToBackStack(null).commit();
    }

    private void loadMoreData() {
        // The footer serves as the in-flight flag, so only one load-more request runs at a time,
        // and none starts while a refresh is already loading.
        if (!mAdapter.hasFooter() && !mSwipeRefreshLayout.isRefreshing()) {
            addFooter();
            mMixtapeControllerCallback.loadMixtapes(mFilter, this);
        }
    }

    private void addFooter() {
        mAdapter.addFooter();
    }

    private void removeFooter() {
        if (mAdapter != null) {
            mAdapter.removeFooter();
        }
    }

    /**
     * Once the {@link MixtapesFragment} is in view, the adapter should load the stored mixtapes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Only an empty adapter is filled, so returning to the fragment with items already present
        // keeps them and their scroll state.
        if (mAdapter.getItemCount() == 0 && !mSwipeRefreshLayout.isRefreshing()) {
            Mixtape[] mixtapeData = mMixtapeControllerCallback.getMixtapeData(mFilter);
            // A null array and an empty array are both treated as no stored data, which starts a
            // network refresh.
            int length = mixtapeData == null ? 0 : mixtapeData.length;
            if (length == 0) {
                startRefreshing();
            } else {
                mAdapter.addMixtapeAll(mixtapeData);
            }
        }
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // The adapter and the controller's stored mixtapes are both cleared before reloading, so
        // the results start a fresh list instead of adding to the old one.
        mAdapter.clear();
        removeFooter();
        if (mMixtapeControllerCallback != null) {
            mMixtapeControllerCallback.clearMixtapes(mFilter);
            // When offline, the try-again page (child 1) is shown and the spinner stopped without
            // asking the controller to load.
            if (!Util.hasInternetConnection(connMgr)) {
                mViewSwitcher.setDisplayedChild(1);
                stopRefreshing();
            } else {
                mViewSwitcher.setDisplayedChild(0);
                mMixtapeControllerCallback.loadMixtapes(mFilter, this);
            }
        }

    }

    private void startRefreshing() {
        // The spinner is shown by hand and onRefresh is called directly, because setRefreshing on
        // SwipeRefreshLayout does not call the refresh listener.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void stopRefreshing() {
        // The null checks allow load callbacks that arrive after onDetach has released the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (!Util.hasInternetConnection(connMgr) && mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    @Deprecated
    public interface OnMixtapeFragmentDataChangedListener {
        void onLoadedMixtape(MixtapeController.MixFilter filter, Mixtape[] mixtapes);
    }
}
