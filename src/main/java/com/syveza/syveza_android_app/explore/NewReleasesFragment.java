/*
 * Shows the new-release mixtapes as a two-column grid that loads more results as the user scrolls
 * and reloads from the start on swipe-to-refresh. Both paths call MixtapeController.getMixtapes
 * with the NEW_RELEASES filter and an offset. The controller answers through onMixtapesLoaded,
 * which reaches the fragment only between onResume and onDestroyView. While a next page is
 * pending, the adapter shows a full-width loading footer after the last mixtape. That footer and
 * the refresh spinner stop scrolling from sending a second request. The nested adapter keeps the
 * loaded mixtapes in a list and treats the footer as one extra trailing position.
 */
package com.syveza.syveza_android_app.explore;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.MixtapeController;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.ArrayList;
import java.util.List;

public class NewReleasesFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, MixtapeController.OnLoadMixTapesListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private RecyclerView mRecyclerView;
    private MixtapeAdapter mAdapter;
    private MixtapeController mMixtapeController;

    /**
     * Offset sent with the latest request: 0 for a refresh, otherwise the number of mixtapes
     * already in the list.
     */
    private int mOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_mixtape_song, container, false);


        setUp(view);
        return view;
    }

    private void setUp(View v) {


        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        // Two columns per row; the span lookup set further down widens only the footer.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);


        mAdapter = new MixtapeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Rearranged, the test is itemCount <= firstVisible + 2 * visible, so a page is
                // requested once less than one screenful lies below the visible rows. Example: 20
                // items with 6 on screen starting at position 8 gives 14 <= 14 and loads; starting
                // at position 7 gives 14 <= 13 and does not.
                int visibleItemCount = recyclerView.getChildCount();
                if (mGridLayoutManager.getItemCount() - visibleItemCount <= visibleItemCount + mGridLayoutManager.findFirstVisibleItemPosition()) {
                    loadMoreData();
                }
            }
        });

        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer fills both columns so the loading indicator sits alone on the last
                // row; each mixtape takes one column.
                return mAdapter.isFooter(position) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

        mMixtapeController = new MixtapeController();



    }


    private void loadMoreData() {
        // A footer means a page request is already pending, and a running refresh will replace the
        // list anyway, so either case skips the request. This also keeps the many onScrolled calls
        // from sending duplicates.
        if (!mAdapter.hasFooter() && !mSwipeRefreshLayout.isRefreshing()) {
            addFooter();
            //add another request to load more data

            setOffset(mAdapter.getItemCount() - 1);
            mMixtapeController.getMixtapes(MixtapeController.MixFilter.NEW_RELEASES, getOffset());


        }
    }

    private void addFooter() {
        mAdapter.addFooter();
    }

    private void removeFooter() {
        mAdapter.removeFooter();
    }

    private void setOffset(int offset) {
        this.mOffset = offset;
    }

    private int getOffset() {
        return mOffset;
    }


    @Override
    public void onStart() {
        super.onStart();
        // An empty adapter means nothing has been loaded into this view yet, so the first page is
        // fetched with the spinner shown; when the adapter already holds items, nothing is
        // reloaded.
        if (mAdapter.getItemCount() == 0) {
            startRefreshing();
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller reports to this fragment from here on; onDestroyView detaches it
        // again.
        mMixtapeController.setOnLoadListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMixtapeController.setOnLoadListener(null);
    }



    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page; onMixtapesLoaded clears the old list when
        // it sees the spinner showing.
        setOffset(0);
        mMixtapeController.getMixtapes(MixtapeController.MixFilter.NEW_RELEASES, getOffset());
    }

    @Override
    public void onMixtapesLoaded(Mixtape[] mixtapes, int total, int offset, String error) {

        // A showing spinner marks this result as a first page or a refresh, so the old entries are
        // dropped before the new ones are appended. The spinner state is the only thing that tells
        // a refresh result from a next page.
        if(mSwipeRefreshLayout.isRefreshing()) {
            mAdapter.clear();
            stopRefreshing();
        }



        // The footer is removed before appending, so the new mixtapes follow the old ones without
        // sitting behind the footer's index. Removing it also lets loadMoreData send requests
        // again.
        removeFooter();
        for (int i = 0; i < mixtapes.length; i++) {
            mAdapter.addMixtape(mixtapes[i]);
        }

    }


    private void startRefreshing() {
        // Posted with no delay, so setRefreshing runs on a later pass of the main message queue
        // rather than inside the current callback, and isRefreshing reads false until that pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }, 0);

    }

    private void stopRefreshing() {
        // Also posted, so isRefreshing stays true until the queued call runs, and loadMoreData
        // keeps skipping requests until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 0);

    }


    /**
     * Items take positions 0 to items.size() - 1; when present, the footer is the single extra
     * position right after them.
     */
    class MixtapeAdapter extends RecyclerView.Adapter<MixtapeViewHolder> {

        private final int ITEM_TYPE = 0;
        private final int FOOTER_TYPE = 1;

        private List<Mixtape> items;
        /**
         * Adapter position of the loading footer, or -1 when there is none; hasFooter,
         * getItemCount and getItemViewType all read it.
         */
        private int mFooterPosition;

        MixtapeAdapter() {
            items = new ArrayList<>();
            mFooterPosition = -1;
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }


        public void addMixtape(Mixtape mixtape) {
            items.add(mixtape);
            notifyDataSetChanged();
        }


        public boolean hasFooter() {
            return mFooterPosition != -1;
        }


        public void addFooter() {
            // Callers check hasFooter first, and with no footer the count equals items.size(), so
            // the footer lands right after the last mixtape.
            mFooterPosition = getItemCount();

            notifyDataSetChanged();
        }

        public void removeFooter() {
            mFooterPosition = -1;

            notifyDataSetChanged();
        }

        @Override
        public MixtapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MixtapeViewHolder viewHolder;

            // Footer and mixtape rows share one holder class; only the inflated layout differs.
            if (viewType == FOOTER_TYPE) {

                View v = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.grid_footer_loading_item, parent, false);
                viewHolder = new MixtapeViewHolder(v);

            } else {
                View v = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.layout_mixtape_item, parent, false);
                viewHolder = new MixtapeViewHolder(v);

            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MixtapeViewHolder holder, int position) {

            if (getItemViewType(position) == ITEM_TYPE) {
                // Item positions match list indices because the footer, when present, comes after
                // every item.
                Mixtape mix = items.get(position);

                holder.mTitleTextView.setText(mix.title);
                holder.mArtistNameTextView.setText(mix.getArtistsText());

                // Loads the medium cover into the row's image view; the listener only writes each
                // loading stage to the debug log.
                ImageLoader.getInstance().displayImage(mix.covers.medium, holder.mCoverImageView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                        Log.d("yoba", "loading started");
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        Log.d("yoba", "loading failed");
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Log.d("yoba", "loading complete");

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        Log.d("yoba", "loading cancelled");

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // One extra position while the footer is shown; for example, 20 mixtapes with a footer
            // report 21.
            return mFooterPosition != -1 ? items.size() + 1 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With no footer, -1 never matches a position, so every row is a mixtape row.
            return (position == mFooterPosition) ? FOOTER_TYPE : ITEM_TYPE;
        }


        public boolean isFooter(int position) {
            return getItemViewType(position) == FOOTER_TYPE;
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    class MixtapeViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitleTextView;
        public TextView mArtistNameTextView;
        public TextView mReleasedDateTextView;
        public ImageView mCoverImageView;


        public MixtapeViewHolder(View itemView) {
            super(itemView);


            mTitleTextView = (TextView) itemView.findViewById(R.id.title);
            mArtistNameTextView = (TextView) itemView.findViewById(R.id.artist);
            mReleasedDateTextView = (TextView) itemView.findViewById(R.id.released_at);

            mCoverImageView = (ImageView) itemView.findViewById(R.id.cover);


        }

    }

}
