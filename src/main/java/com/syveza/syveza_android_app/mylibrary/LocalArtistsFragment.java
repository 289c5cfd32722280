/*
 * Lists the locally saved artists in a fast-scrolling RecyclerView, with a search field that
 * filters the list as the user types. The adapter reads every persisted artist up front to show
 * the first rows, while GetArtistsTask reloads them in the background into mAllArtists, the source
 * the search filter reads. Each text change rebuilds the visible list through setItems, which also
 * turns fast scrolling on or off by list size. Rows report taps to the hosting activity when it
 * implements the artist click listener, and the keyboard is hidden on scrolling, on a search
 * action or when the page stops being visible.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.fastscroll.views.FastScrollRecyclerView;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.fragments.SearchArtistViewFragment;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class LocalArtistsFragment extends Fragment {

    /**
     * Created in onCreateView; null before that, which setMenuVisibility checks before scheduling
     * a reload.
     */
    private LocalArtistListAdapter mDataAdapter;

    private StickyRecyclerHeadersDecoration headersDecoration;

    private FastScrollRecyclerView recyclerView;

    private ViewSwitcher mViewSwitcher;

    private DisplayImageOptions options;

    private InputMethodManager imm;

    private MaterialEditText searchField;

    /**
     * Full artist list from the last background load; search results are filtered from it, and it
     * stays null until the first GetArtistsTask finishes.
     */
    private List<PersistedArtist> mAllArtists;

    /**
     * Set in onAttach only when the activity implements the listener, and cleared in onDetach, so
     * row clicks do nothing while it is null.
     */
    private SearchArtistViewFragment.OnArtistClickListener mArtistClickListener;

    public static LocalArtistsFragment newInstance() {
        LocalArtistsFragment fragment = new LocalArtistsFragment();
        return fragment;
    }

    public LocalArtistsFragment() {
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // When the page becomes visible, the full artist list is reloaded in the background two
        // seconds later; this refreshes mAllArtists only, so the rows shown change on the next
        // search edit.
        if (menuVisible) {
            if (mDataAdapter != null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new GetArtistsTask().execute();
                    }
                }, 2000);
            }
        } else {
            // imm is assigned in onCreateView, so this null check also skips hiding the keyboard
            // before the view has been created.
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_local_mixtapes, container, false);

        mViewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.switcher);

        TextView textview = (TextView) rootView.findViewById(R.id.no_results_textview);
        textview.setText(getResources().getString(R.string.no_artists));

        recyclerView = (FastScrollRecyclerView) rootView.findViewById(R.id.recycler_view_singles);
        final LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);

        searchField = (MaterialEditText) rootView.findViewById(R.id.search);
        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index into getCompoundDrawables(), whose order is left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchField.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        int leftEdgeOfRightDrawable = searchField.getWidth()
                                - searchField.getCompoundDrawables()[DRAWABLE_RIGHT]
                                .getBounds().width();
                        // A release counts as a tap on the clear icon when it lands within the
                        // icon's width of the right edge; for a 400 px field with a 48 px icon,
                        // any x of 352 or more clears the text.
                        if (event.getX() >= leftEdgeOfRightDrawable) {
                            // clicked on clear icon
                            searchField.setText("");


                        }
                    }
                }
                // Returning false lets the field handle the touch as usual, so focus and cursor
                // placement still work.
                return false;
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text shows the clear icon and makes the header bar enter as soon as
                // the list scrolls down; blank text hides the icon and returns to scroll-and-snap
                // behaviour.
                if (s.toString().trim().length() > 0) {

                    searchField.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getResources().getDrawable(R.drawable.ico_search_clear), null);

                    AppBarLayout.LayoutParams params =
                            (AppBarLayout.LayoutParams) content.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    content.setLayoutParams(params);
                } else {

                    searchField.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null);

                    AppBarLayout.LayoutParams params =
                            (AppBarLayout.LayoutParams) content.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    );
                    content.setLayoutParams(params);
                }


                // Matching is case-insensitive, word by word: "dj  khaled" splits into "dj" and
                // "khaled", and "DJ Khaled" passes because its lowercased name contains both.
                String[] search = s.toString().toLowerCase().split("\\s+");

                ArrayList<PersistedArtist> tempMixtapes = new ArrayList<PersistedArtist>();
                if (mAllArtists != null) {
                    for (PersistedArtist mt : mAllArtists) {
                        String name = null;

                        // every search word must occur in the artist name
                        int i = 0;
                        boolean pass = false;
                        // The loop stops at the first word the name lacks, so pass stays true only
                        // if every word was found.
                        while (i < search.length) {

                            if (i == 0) {
                                name = mt.getDisplayName().toLowerCase();

                                if (name.contains(search[i]))
                                    pass = true;
                                else {
                                    pass = false;
                                    break;
                                }
                            } else if (name.contains(search[i]))
                                pass = true;
                            else {
                                pass = false;
                                break;
                            }

                            i++;
                        }

                        if (pass)
                            tempMixtapes.add(mt);
                    }
                }

                // Blank or whitespace-only text ignores the filtered list and shows all artists
                // again.
                if (s.toString().trim().length() > 0) {
                    mDataAdapter.setItems(tempMixtapes);
                } else {
                    // Before the background load has filled mAllArtists, the full list is read
                    // directly, as the adapter does on creation.
                    mDataAdapter.setItems(mAllArtists != null ? mAllArtists : PersistedArtist.getAll());
                }

            }
        });

        imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Enter handling covers both the IME search action and a hardware Enter key press.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Posting runs the focus request and keyboard hiding after the current key
                    // event has been processed; returning true consumes the action.
                    searchField.post(new Runnable() {
                        @Override
                        public void run() {
                            searchField.requestFocus();
                            if (imm != null)
                                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                        }
                    });
                    handled = true;
                }

                return handled;
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state. One of {@link #SCROLL_STATE_IDLE},
             *                     {@link #SCROLL_STATE_DRAGGING} or {@link #SCROLL_STATE_SETTLING}.
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any change of scroll state, including the start of a drag, hides the keyboard.
                if (imm != null)
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);


            }

            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             * <p>
             * This callback will also be called if visible item range changes after a layout
             * calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx           The amount of horizontal scroll.
             * @param dy           The amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // The constructor fills the rows synchronously and starts the first background load.
        mDataAdapter = new LocalArtistListAdapter();
        recyclerView.setAdapter(mDataAdapter);

        // The empty-state child of the switcher is chosen only here, from the list read at
        // creation; later setItems calls do not switch it.
        if (mDataAdapter.getItemCount() == 0) {
            mViewSwitcher.setDisplayedChild(1);
        } else {
            mViewSwitcher.setDisplayedChild(0);
        }

        return rootView;
    }

    /**
     * Loads all persisted artists off the main thread and hands a non-null result to
     * onReceiveArtists on the main thread.
     */
    private class GetArtistsTask extends AsyncTask<String, Void, List<PersistedArtist>> {
        @Override
        protected void onPostExecute(List<PersistedArtist> result) {

            if (result != null) {
                onReceiveArtists(result);
            }
        }

        @Override
        protected List<PersistedArtist> doInBackground(String... params) {
            return PersistedArtist.getAll();
        }
    }

    private class LocalArtistListAdapter
            extends RecyclerView.Adapter<LocalArtistViewHolder>
            implements FastScrollRecyclerView.SectionedAdapter {

        private List<PersistedArtist> mData;

        public LocalArtistListAdapter() {
            // Reading synchronously gives the first layout rows without waiting for the background
            // task.
            mData = PersistedArtist.getAll();

            new GetArtistsTask().execute();
        }

        @Override
        public LocalArtistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View rowView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.local_artist_item, viewGroup, false);
            final LocalArtistViewHolder holder = new LocalArtistViewHolder(rowView);

            // A 24 dp corner radius converted to pixels for the current screen density, used for
            // rounded artist avatars.
            int radiusDP = 24;
            int radius = Util.convertDpToPx(getActivity().getResources().getDisplayMetrics(),
                    radiusDP);

            // Stored in the fragment-wide field and rebuilt for each new view holder;
            // onBindViewHolder reads the latest instance.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.monkey)
                    .displayer(new RoundedBitmapDisplayer(radius))
                    .cacheOnDisk(true)
                    .cacheInMemory(false)
                    .resetViewBeforeLoading(true)
                    .build();

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mArtistClickListener != null) {
                        // holder.position is written in onBindViewHolder, so the click resolves
                        // the artist bound to that row at click time.
                        Artist a = mData.get(holder.position).toArtist();
                        if (a.avatar != null && a.avatar.large != null) {
                            // Both branches pass the artist with two nulls and true, whether or
                            // not it has a large avatar.
                            mArtistClickListener.onArtistClickListener(a, null, null,
                                    true);
                        } else {
                            mArtistClickListener.onArtistClickListener(a, null, null,
                                    true);
                        }
                    }
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(LocalArtistViewHolder holder, int pos) {
            holder.position = pos;

            Artist artist = mData.get(pos).toArtist();
            holder.mTitle.setText(artist.displayname);

            int mixCount = 0;
            // Counts, across every persisted mixtape, each listed artist whose display name equals
            // this one ignoring case; all mixtapes are read on every bind.
            for (PersistedMixtape m : PersistedMixtape.getAll()) {
                for (Artist a : m.toMixtape().artists) {
                    if (a.displayname.equalsIgnoreCase(artist.displayname)) {
                        mixCount++;
                    }
                }
            }

            // Only a count of exactly 1 uses the singular: 0 shows "0 mixtapes", 1 shows "1
            // mixtape".
            if (mixCount != 1) {
                holder.mMixtapesCount.setText(mixCount + " mixtapes");
            } else {
                holder.mMixtapesCount.setText(mixCount + " mixtape");
            }

            holder.mMixtapesCount.setVisibility(View.VISIBLE);

            if (artist.avatar != null && artist.avatar.thumb != null) {
                // Without a thumbnail any pending load for this recycled view is cancelled and the
                // placeholder is set as background, so a late image from a previous row cannot
                // appear.
                ImageLoader.getInstance().displayImage(artist.avatar.thumb, holder.mCover,
                        options);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.mCover);
                holder.mCover.setImageDrawable(null);
                holder.mCover.setBackgroundResource(R.drawable.monkey);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public String getSectionName(int pos) {
            // Gives the fast-scroll bubble the first character of the display name; the name must
            // be non-empty.
            return String.valueOf(mData.get(pos).getDisplayName().charAt(0));
        }

        public void setItems(List<PersistedArtist> list) {
            mData = list;
            // Fast scrolling is on for lists of 10 or more items: 9 results turn it off, 10 turn
            // it on.
            if (mData == null || mData.size() >= 10) {
                recyclerView.setEnableFastScrolling(true);
            } else {
                recyclerView.setEnableFastScrolling(false);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row views and the adapter position last bound, which the click listener reads.
     */
    private static class LocalArtistViewHolder extends RecyclerView.ViewHolder {

        ImageView mCover;
        TextView mTitle;
        TextView mMixtapesCount;

        int position;

        public LocalArtistViewHolder(View rowView) {
            super(rowView);
            mCover = (ImageView) rowView.findViewById(R.id.cover);
            mTitle = (TextView) rowView.findViewById(R.id.title);
            mMixtapesCount = (TextView) rowView.findViewById(R.id.mixtape_count);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof SearchArtistViewFragment.OnArtistClickListener) {
            mArtistClickListener = (SearchArtistViewFragment.OnArtistClickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mArtistClickListener = null;
    }

    /**
     * Only stores the list; the rows on screen are unchanged until the search text next changes.
     */
    private void onReceiveArtists(List<PersistedArtist> artists) {
        mAllArtists = artists;
    }

}
