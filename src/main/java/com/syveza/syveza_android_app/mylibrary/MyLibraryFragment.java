/*
 * Hosts the library screen: a toolbar bound to the navigation drawer, a banner ad, and a ViewPager
 * whose tab strip switches between mixtape, artist and song pages. The songs page receives an
 * edit-mode listener that collapses the tab strip when editing opens and expands it again when
 * editing closes. collapse stores the strip's measured height in tabsHeight so expand can animate
 * back to it, and notifies the songs page through onAnimationFinishListener when the collapse
 * finishes. The hosting activity must implement NavigationDrawerCallbacks, checked on attach.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.PagerSlidingTabStrip;
import com.syveza.syveza_android_app.controller.AccountController;

public class MyLibraryFragment extends Fragment {

    private TabsPageAdapter mAdapter;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mTabs;

    private OnEditModeListener onEditModeListener;
    private OnAnimationFinishListener onAnimationFinishListener;

    /**
     * Pager positions of the three pages; the tab titles come from a string array in the same
     * order.
     */
    private final int MIXTAPES = 0;
    private final int ARTISTS = 1;
    private final int SONGS = 2;

    private Toolbar mToolbar;

    /**
     * Strip height recorded by the last collapse; expand animates up to it, so it is 0 until a
     * collapse has run.
     */
    private int tabsHeight;

    NavigationDrawerCallbacks mCallbacks;

    public static MyLibraryFragment newInstance() {
        MyLibraryFragment fragment = new MyLibraryFragment();
        return fragment;
    }

    public MyLibraryFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first replaces any items other fragments added with the main menu.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the callbacks fails at attach time instead of later
            // at the toolbar binding.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        mCallbacks = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        setHasOptionsMenu(true);


        final MoPubView moPubView = (MoPubView)rootView.findViewById(R.id.moPubAdView);

        AccountController controller = new AccountController(getActivity());

        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        // The banner stays hidden until an ad has loaded; a failed load leaves it hidden.
        moPubView.setVisibility(View.GONE);

        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                moPubView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

        // Premium accounts never request an ad, so the banner stays gone.
        if (controller.isPremium()) {
            moPubView.setVisibility(View.GONE);
        } else {

            moPubView.loadAd();
        }

        // Toolbar
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // Needs mCallbacks from onAttach, which runs before onCreateView.
        mCallbacks.bindNavigationDrawerToggle(
                mToolbar,
                "My Library",
                true, true, true, false);

        onEditModeListener = new OnEditModeListener() {
            @Override
            public void onEditOpen() {
                collapse(mTabs);
            }

            @Override
            public void onEditClose() {
                expand(mTabs);
            }
        };

        // Runs after the edit-mode listener is built, since the songs page created by the adapter
        // receives that listener.
        setUp(rootView);

        return rootView;
    }

    private void setUp(View view) {
        mAdapter = new TabsPageAdapter(getChildFragmentManager());
        mTabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);

        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setTextColor(Color.WHITE);
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        if (typeface != null) {
            mTabs.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    /**
     * Grows the view's height linearly from 0 to tabsHeight over 500 ms; with tabsHeight 120,
     * height is 60 halfway through.
     */
    public void expand(final View v) {
        int targetHeight = tabsHeight;
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its measured height to nothing over 500 ms, then calls the songs
     * page's finish listener.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        tabsHeight = initialHeight;

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the view is set to GONE instead of height 0; its layout
                // height keeps the last partial value, and expand resets it to 0.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // With an initial height of 120, a quarter of the way through the height is
                    // 120 - 30 = 90.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onAnimationFinishListener.onAnimationFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(a);
    }

    private class TabsPageAdapter extends FragmentStatePagerAdapter {

        /**
         * Tab titles and the page count both come from this array, so its length sets how many
         * pages the pager shows.
         */
        String[] tabTitles;

        public TabsPageAdapter(FragmentManager fm) {
            super(fm);

            tabTitles = getResources().getStringArray(R.array.mylibrary_tab_name_array);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;

            switch (position) {
                case MIXTAPES:
                    f = LocalMixtapesFragment.newInstance();
                    break;
                case SONGS:
                    // The songs page receives the strip's height as measured when the page is
                    // created, plus the listener that collapses and expands the strip.
                    LocalSinglesFragment singlesFragment =
                            LocalSinglesFragment.newInstance(onEditModeListener,
                            mTabs.getMeasuredHeight());

                    // The most recently created songs page becomes the receiver of
                    // collapse-finished callbacks.
                    onAnimationFinishListener = singlesFragment;
                    f = singlesFragment;
                    break;
                case ARTISTS:
                    f = LocalArtistsFragment.newInstance();
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

}
