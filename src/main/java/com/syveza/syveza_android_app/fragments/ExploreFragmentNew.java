/*
 * Builds an explore screen in which a swipeable pager shows four tabs: new releases, popular,
 * singles and upcoming. Android calls onAttach first, which keeps the hosting activity as drawer
 * callbacks. onCreate then builds the page adapter, and onCreateView inflates the layout and wires
 * the filter buttons, banner ad, toolbar, pager and analytics. A filter bar appears only while the
 * singles tab is selected. Its two buttons send a local broadcast naming the chosen filter.
 * onDestroyView releases the ad, and onDetach drops the held references.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.syveza.syveza_android_app.CustomApplication;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.PagerSlidingTabStrip;
import com.syveza.syveza_android_app.controller.AccountController;
import com.syveza.syveza_android_app.controller.MixtapeController;
import com.syveza.syveza_android_app.controller.MixtapeFilter;

public class ExploreFragmentNew extends Fragment {
    /**
     * Tab positions used by getItem and the page listener. Their order must match the titles in
     * the explore tab name array, or titles and pages will not line up.
     */
    private final int NEW_RELEASES = 0;
    private final int POPULAR = 1;
    private final int SINGLES = 2;
    private final int UPCOMING = 3;
    private MoPubView moPubView;
    private TabsPageAdapter mAdapter;
    private Button mFilterSpotlightButton;
    private Button mFilterAllButton;
    private View mRootView;
    Toolbar mToolbar;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mTabs;
    NavigationDrawerCallbacks mCallbacks;
    private View mFilterBar;
    public static ExploreFragmentNew newInstance() {
        ExploreFragmentNew fragment = new ExploreFragmentNew();
        return fragment;
    }

    public ExploreFragmentNew() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already added to the shared menu, so only the main
        // menu's items show.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity must implement the drawer callbacks, because onCreateView uses them to
            // bind the toolbar. Any other activity fails here with a clearer message.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter uses the child fragment manager, so tab fragments are nested in this
        // fragment. Building it here, after onAttach, lets its field initializer read resources.
        mAdapter = new TabsPageAdapter(getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        // Clearing these keeps the fragment from holding the activity and its views after
        // detaching.
        mCallbacks = null;
        mViewPager = null;
        mAdapter = null;
        mTabs = null;
        mToolbar = null;
        mFilterBar = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_explore, root, false);
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        mFilterSpotlightButton = (Button) mRootView.findViewById(R.id.filter_spotlight_button);
        mFilterAllButton = (Button) mRootView.findViewById(R.id.filter_all_button);

        mFilterSpotlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected button takes the app colour and the other turns gray. Then any
                // local receiver for "SingleFilterBarChanged" gets "spotlight" in the "value"
                // extra.
                mFilterSpotlightButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.syveza));
                mFilterAllButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.text_gray));
                Intent intentSpotlight = new Intent("SingleFilterBarChanged");
                intentSpotlight.putExtra("value", "spotlight");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentSpotlight);

            }
        });
        mFilterAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the spotlight handler with the colours swapped, and it sends "all"
                // instead.
                mFilterSpotlightButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.text_gray));
                mFilterAllButton.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.syveza));
                Intent intentSpotlight = new Intent("SingleFilterBarChanged");
                intentSpotlight.putExtra("value", "all");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentSpotlight);

            }
        });
        // Banner ad, hidden until it has loaded; premium accounts get no ad
        moPubView = (MoPubView) mRootView.findViewById(R.id.moPubAdView);
        // The account check below decides whether an ad is requested at all.
        AccountController account = new AccountController(getActivity());
        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // The banner starts gone and becomes visible only in onBannerLoaded, so a failed load
        // leaves no empty space.
        moPubView.setVisibility(View.GONE);
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView view) {
                moPubView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {
            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {
            }
        });
        // Premium accounts never call loadAd, so the banner stays gone.
        if(account.isPremium()){
            moPubView.setVisibility(View.GONE);
        }else {
            moPubView.loadAd();
        }

        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        // The toolbar is handed to the activity's drawer with the title "Explore" and four boolean
        // flags.
        mCallbacks.bindNavigationDrawerToggle(mToolbar,
                "Explore",
                true, true, true, false);

        setUp(mRootView);

        // This cast requires the application object to be CustomApplication. One screen view named
        // "Explore" is sent each time the view is created.
        Tracker t = ((CustomApplication) getActivity().getApplication()).getDefaultTracker();

        t.setScreenName("Explore");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        return mRootView;
    }

    private void setUp(View rootView) {
        mTabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The tab strip is bound after the adapter is set, because it reads the titles and count
        // from the pager's adapter.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(0);
        mTabs.setViewPager(mViewPager);
        mTabs.setTextColor(Color.WHITE);

        mFilterBar = rootView.findViewById(R.id.filter_bar);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting position 2 shows the bar and slides it up. Leaving it hides the bar
                // with a slide down, but only if the bar is visible. Going from tab 0 to tab 1
                // therefore plays no animation.
                if (position == SINGLES) {
                    mFilterBar.setVisibility(View.VISIBLE);
                    mFilterBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim
                            .slide_ad_up));
                } else if (mFilterBar.getVisibility() == View.VISIBLE) {
                    mFilterBar.setVisibility(View.GONE);
                    mFilterBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim
                            .slide_ad_down));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tab typeface is applied only when create returns a non-null value.
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        if (typeface != null) {
            mTabs.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    private class TabsPageAdapter extends FragmentStatePagerAdapter {
        /**
         * The titles are read once when the adapter is built. Their length sets getCount, so the
         * page count follows the resource array.
         */
        String[] tabTitles = getResources().getStringArray(R.array.explore_tab_name_array);

        public TabsPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // getItem builds a new fragment for positions 0 to 3 as the state adapter needs one. A
            // fresh Bundle is filled only for the popular tab.
            Fragment frag = null;
            Bundle args = new Bundle();
            switch (position) {
                case NEW_RELEASES:
                    frag = MixtapesFragment.newInstance(MixtapeFilter.NEW_RELEASES);
                    break;
                case POPULAR:
                    frag = ExplorePopularTabFragment.newInstance();
                    // The popular tab receives its filter as the enum constant's string, under the
                    // key "filter".
                    args.putString("filter", MixtapeController.MixFilter.POPULAR.toString());
                    frag.setArguments(args);
                    break;
                case SINGLES:
                    frag = SingleFragment.newInstance();
                    break;
                case UPCOMING:
                    frag = MixtapesFragment.newInstance(MixtapeFilter.UPCOMING);
                    break;
            }
            return frag;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }


    }

    @Override
    public void onDestroyView() {

        // The listener is detached before destroy so that no banner callback reaches a view that
        // is gone. Setting the field to null makes a repeated call skip this block.
        if (moPubView != null) {
            moPubView.setBannerAdListener(null);
            moPubView.destroy();
            moPubView = null;
        }
        super.onDestroyView();

    }
}
