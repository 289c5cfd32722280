/*
 * Shows the artist results of a search as a single-column list whose rows are read from the artist
 * list the host activity exposes through SearchControllerCallback. Scrolling near the end adds a
 * loading footer row and asks the callback for more artist results. onFoundData appends those
 * results to the shared list and drops the footer. New-search start and done events, received only
 * while the fragment is started, switch the ViewSwitcher between the list (child 0) and child 1
 * when no artists were found. Tapping a row hands its artist to the activity through
 * OnArtistClickListener.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.SearchController;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.util.Arrays;

public class SearchArtistViewFragment extends Fragment implements SearchController.SearchControllerListener, SearchFragment.OnNewSearchingEventListener {

    private DisplayImageOptions options;
    private SearchController.SearchControllerCallback mSearchControllerCallback;

    private SearchArtistAdapter mAdapter = new SearchArtistAdapter();
    private ViewSwitcher mViewSwitcher;

    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Set by the parent pager when it creates this page, before the view exists; read only in
     * onCreateView to decide whether the empty-state child can be shown at once.
     */
    private boolean mIsSearchingDone;

    private OnArtistClickListener onArtistClickListener;

    public static SearchArtistViewFragment newInstance() {
        SearchArtistViewFragment fragment = new SearchArtistViewFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement both SearchControllerCallback and OnArtistClickListener, or
        // attaching throws ClassCastException.
        try {
            mSearchControllerCallback = (SearchController.SearchControllerCallback) activity;
            onArtistClickListener = (OnArtistClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement SearchControllerCallback.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detach.
        mSearchControllerCallback = null;
        onArtistClickListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);

        mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.switcher);

        // The 24dp corner radius for avatars, converted to pixels for the current screen density.
        final int roundedValue = Util.convertDpToPx(getActivity().getResources().getDisplayMetrics(), 24);

        // The placeholder drawable covers loading, failure and an empty URI. Avatars are cached on
        // disk only, and each view is reset before loading so a recycled row does not keep showing
        // the previous artist's picture.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.monkey)
                .displayer(new RoundedBitmapDisplayer(roundedValue))
                .cacheOnDisk(true).cacheInMemory(false).resetViewBeforeLoading(true).showImageOnFail(R.drawable.monkey).showImageForEmptyUri(R.drawable.monkey)
                .build();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // A span count of 1 makes the grid behave as a vertical list.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The number of attached child views serves as the visible count. With 20 items, 5
                // visible and the first visible at 10, the test is 15 <= 15, so more data is
                // requested. At first visible 9 it is 15 <= 14, so nothing happens.
                int lastVisibleItem = recyclerView.getChildCount();

                if (mGridLayoutManager.getItemCount() - lastVisibleItem <= lastVisibleItem + mGridLayoutManager.findFirstVisibleItemPosition()) {
                    loadMoreData();
                }
            }
        });
        // A page recreated after the search has finished, with nothing loading, shows the empty
        // state at once if no artists were found. Otherwise the layout's default child stays shown
        // until onNewSearchDone.
        if((mAdapter.getItemCount() == 0 && !mAdapter.hasFooter())&& (mIsSearchingDone)){
            mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundArtists().size() == 0 ? 1 : 0);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so new-search events that arrive while
        // stopped are not seen here.
        mSearchControllerCallback.addOnNewSearchingDoneListener((SearchFragment.OnNewSearchingEventListener) this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSearchControllerCallback.removeOnNewSearchingDoneListener((SearchFragment.OnNewSearchingEventListener)this);
    }

    public void setSearchingDone(boolean isSearchingDone){
        mIsSearchingDone = isSearchingDone;
    }

    /**
     * The footer doubles as the in-flight flag: while it exists, further scroll triggers send no
     * request. It is cleared by onFoundData, onSearchFailed, onNewSearchDone and onNewSearchStart.
     */
    private void loadMoreData() {
        if (!mAdapter.hasFooter()) {
            mAdapter.addFooter();
            // addFooter set the footer position to the old count, so count - 1 is exactly that
            // position. For example, with 10 artists the footer sits at 10 and the count becomes
            // 11.
            mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
            mSearchControllerCallback.searchMore(SearchController.SearchType.Artist, this);
        }
    }

    @Override
    public void onFoundData(Mixtape[] mixtapes, Artist[] artists, Song[] songs, String query, SearchController.SearchType type) {
        mAdapter.removeFooter();

        // New artists go into the list owned by the callback. The adapter reads size and rows from
        // that same list, so one notifyDataSetChanged shows the new rows and the removed footer
        // together.
        if (artists != null && mSearchControllerCallback != null && mSearchControllerCallback.getFoundArtists() != null) {
            mSearchControllerCallback.getFoundArtists().addAll(Arrays.asList(artists));
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFailed(String message) {
        mAdapter.removeFooter();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchCancel() {

    }

    @Override
    public void onNewSearchDone() {
        mViewSwitcher.setDisplayedChild(mSearchControllerCallback.getFoundArtists().size() == 0 ? 1 : 0);
        mAdapter.removeFooter();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewSearchStart() {
        mViewSwitcher.setDisplayedChild(0);
        mAdapter.removeFooter();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds no data of its own: every count and row is read live from the callback's artist list.
     * The footer is a virtual extra row at mFooterPosition, and -1 means there is none.
     */
    private class SearchArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int ITEM_TYPE = 0;
        private final int FOOTER_TYPE = 1;
        private int mFooterPosition = -1;

        public Artist getItem(int i) {
            return mSearchControllerCallback.getFoundArtists().get(i);
        }

        public boolean hasFooter() {
            return mFooterPosition != -1;
        }

        public boolean isFooter(int position) {
            return getItemViewType(position) == FOOTER_TYPE;
        }

        public void addFooter() {
            mFooterPosition = getItemCount();
        }

        public void removeFooter() {
            mFooterPosition = -1;
        }

        @Override
        public long getItemId(int i) {
            return mSearchControllerCallback.getFoundArtists().get(i).id;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
            RecyclerView.ViewHolder vh = null;
            // The view type arrives as i. The footer uses the loading layout wrapped in a
            // MixtapeViewHolder. Artist rows all share one click listener that finds the row
            // through the view's tag.
            if(i == FOOTER_TYPE) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_footer_loading_item, viewGroup, false);
                vh = new MixtapeViewHolder(v);
            } else {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_artist_item, viewGroup, false);
                vh = new SearchArtistViewHolder(v);
                v.setOnClickListener(onViewArtistItemClickListener);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Footer rows need no binding.
            if(getItemViewType(i) == ITEM_TYPE) {
                final SearchArtistViewHolder holder = (SearchArtistViewHolder) viewHolder;
                Artist artist = mSearchControllerCallback.getFoundArtists().get(i);
                holder.title.setText(artist.displayname);

                // Artists without an avatar or a small URL get the placeholder set directly,
                // without going through the image loader.
                if(artist.avatar != null && artist.avatar.small != null){
                    ImageLoader.getInstance().displayImage(
                            artist.avatar.small, holder.cover, options);
                }else{
                    holder.cover.setImageDrawable(getResources().getDrawable(R.drawable.monkey));
                }

                // The position is stored on the row view for the click listener, and it is
                // rewritten whenever a recycled view is rebound.
                holder.mItemView.setTag(i);
            }
        }

        @Override
        public int getItemCount() {
            // One extra row while the footer is present.
            return mFooterPosition != -1 ? mSearchControllerCallback.getFoundArtists().size() + 1 : mSearchControllerCallback.getFoundArtists().size();
        }

        @Override
        public int getItemViewType(int position) {
            return position == mFooterPosition ? FOOTER_TYPE : ITEM_TYPE;
        }

        private View.OnClickListener onViewArtistItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the boxed position set in onBindViewHolder.
                int position = (int)view.getTag();
                onArtistItemClick(position, view);
            }
        };
    }

    private void onArtistItemClick(int position, View view){
        Artist artist = mAdapter.getItem(position);
        // Only the artist is passed on; the bitmap and view arguments are null and the flag is
        // false.
        onArtistClickListener.onArtistClickListener(artist, null, null, false);
    }

    private class SearchArtistViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private TextView title;

        public View mItemView;

        public SearchArtistViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.title);
            mItemView = itemView;
        }
    }

    public interface OnArtistClickListener{
        void onArtistClickListener(Artist artist, Bitmap radiuscBitmap, View clickedItemView, boolean isHeadFull);
    }

}
