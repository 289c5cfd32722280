/*
 * Hosts the search screen: a text field placed inside the toolbar, a SwipeRefreshLayout used as a
 * busy spinner, and a three-page ViewPager of mixtape, artist and song result fragments under a
 * tab strip. A non-empty query hides the keyboard and goes to the activity's
 * SearchControllerCallback. That callback reports new-search start and done to listeners
 * registered while this fragment is started. Those events toggle the spinner and isSearchingDone,
 * which each page fragment receives when the pager creates it. The activity must implement
 * NavigationDrawerCallbacks and SearchControllerCallback.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.SearchSlidingTabStrip;
import com.syveza.syveza_android_app.controller.SearchController;

public class SearchFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Read by TabsPageAdapter.getItem, so pages created after a search finished know they can show
     * results or the empty state immediately.
     */
    private boolean isSearchingDone;

    public interface OnNewSearchingEventListener {
         void onNewSearchDone();
         void onNewSearchStart();
    }

    /**
     * The spinner is enabled only while a search runs, so pulling it at other times does nothing.
     * Start enables it before setRefreshing(true), and done stops it before disabling it again.
     */
    private OnNewSearchingEventListener mOnNewSearchingEventListener = new OnNewSearchingEventListener() {
        @Override
        public void onNewSearchDone() {
            isSearchingDone = true;
            mRefresh.setRefreshing(false);
            mRefresh.setEnabled(false);
        }

        @Override
        public void onNewSearchStart() {
            isSearchingDone = false;
            mRefresh.setEnabled(true);
            mRefresh.setRefreshing(true);
        }
    };

    private SearchController mController = new SearchController();
    private SearchController.SearchControllerCallback mSearchControllerCallback;

    private SwipeRefreshLayout mRefresh;
    private NavigationDrawerCallbacks mCallbacks;
    private Toolbar mToolbar;
    private EditText toolbarSearchView;
    private InputMethodManager imm;
    private TabsPageAdapter mAdapter;
    private ViewPager mViewPager;
    private SearchSlidingTabStrip mTabs;
    private ImageButton mClearBtn;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard while the search field is still attached and has a window token to
        // pass.
        imm.hideSoftInputFromWindow(toolbarSearchView.getWindowToken(), 0);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mAdapter = null;
        mToolbar = null;
        mTabs = null;
        mViewPager = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            // Both casts share one try, so the activity must implement both interfaces even though
            // the message names only one.
            mSearchControllerCallback = (SearchController.SearchControllerCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        mCallbacks = null;
        mSearchControllerCallback = null;
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every menu item so the toolbar holds only the drawer toggle and the search
        // field.
        menu.clear();
    }

    @Override
    public void onClick(View view) {
        // Wired to the clear button: it empties the field and refocuses it with the keyboard
        // shown. The text watcher then hides the button, because the text length is 0.
        toolbarSearchView.setText("");
        toolbarSearchView.requestFocus();
        if (imm!=null) {
            imm.showSoftInput(toolbarSearchView, 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The key-up half of a hardware Enter is consumed without a second search; its key-down
        // already searched.
        if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        // This accepts the IME search action, IME_NULL (reached by a hardware Enter key-down,
        // since key-up returned above) or an Enter key-down event. A query that is empty after
        // trimming returns false so default handling goes on. "  abc " is sent as "abc".
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            String query = toolbarSearchView.getText().toString().trim();
            if(query.length() != 0) {
                // Hiding the keyboard is posted so it runs after the current editor event has been
                // handled.
                toolbarSearchView.post(new Runnable() {
                    @Override
                    public void run() {
                        toolbarSearchView.requestFocus();
                        if (imm!=null) {
                            imm.hideSoftInputFromWindow(toolbarSearchView.getWindowToken(), 0);
                        }
                    }
                });
                mSearchControllerCallback.search(query);
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        setHasOptionsMenu(false);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);

        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, false, false);

        imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // Inflated with no parent and added to the toolbar below. The width is set only after
        // addView, because layout params exist only once the view has a parent.
        View searchView = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout, null, false);
        toolbarSearchView = (EditText) searchView.findViewById(R.id.search);
        toolbarSearchView.setOnEditorActionListener(this);

        // Posted so the focus and keyboard request run after the field is attached to the window.
        toolbarSearchView.post(new Runnable() {
            @Override
            public void run() {
                toolbarSearchView.requestFocus();
                if (imm!=null) {
                    imm.showSoftInput(toolbarSearchView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        toolbarSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field has text.
                mClearBtn.setVisibility(toolbarSearchView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mClearBtn = (ImageButton) searchView.findViewById(R.id.clear_search_text_btn);
        mClearBtn.setOnClickListener(this);
        mToolbar.addView(searchView);

        searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        mRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mRefresh.setColorSchemeColors(getResources().getIntArray(R.array.swipeRefreshColors));
        // Stays disabled until a new search starts, so the swipe gesture cannot trigger anything.
        mRefresh.setEnabled(false);

        setUp(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removal in onStop, so spinner events are handled only while the fragment is
        // started.
        mSearchControllerCallback.addOnNewSearchingDoneListener(mOnNewSearchingEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSearchControllerCallback.removeOnNewSearchingDoneListener(mOnNewSearchingEventListener);
    }

    private void setUp(View view) {
        mTabs = (SearchSlidingTabStrip) view.findViewById(R.id.tabs);
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        mAdapter = new TabsPageAdapter(getChildFragmentManager());

        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);

        mTabs.setViewPager(mViewPager);

        mTabs.setTextColor(Color.WHITE);
    }

    /**
     * FragmentStatePagerAdapter calls getItem whenever it needs a page and may destroy and
     * recreate pages later. Each new instance therefore receives the current isSearchingDone
     * rather than the value from when the pager was built.
     */
    private class TabsPageAdapter extends FragmentStatePagerAdapter {

        String[] tabTitles;

        private final int MIXTAPES = 0;
        private final int ARTISTS = 1;
        private final int SONGS = 2;

        public TabsPageAdapter(FragmentManager manager) {
            super(manager);
            // Titles are indexed by page position, so the array needs at least three entries.
            tabTitles = SearchFragment.this.getResources().getStringArray(R.array.search_tab_name_array);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            switch(i) {
                case MIXTAPES :
                    SearchMixtapeViewFragment mixtapeFragment = SearchMixtapeViewFragment.newInstance();
                    mixtapeFragment.setSearchingDone(isSearchingDone);
                    return mixtapeFragment;

                case ARTISTS :
                    SearchArtistViewFragment artistFragment = SearchArtistViewFragment.newInstance();
                    artistFragment.setSearchingDone(isSearchingDone);
                    return artistFragment;

                case SONGS :
                // Any index other than 0 or 1 gives the songs page. getCount limits positions to 0
                // through 2.
                default :
                    SearchSongViewFragment songFragment = SearchSongViewFragment.newInstance();
                    songFragment.setSearchingDone(isSearchingDone);
                    return songFragment;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
