/*
 * Lets the user pick tracks from an IPlayerDataProvider and hand the chosen track indices to it
 * for download. The inner adapter keeps two sets of list positions: tracks already on the device,
 * found once when the adapter is built and never selectable, and tracks the user has selected.
 * Each selection change ends in onSelectionChanged, which rewrites the toolbar title and animates
 * the bottom panel between its active and passive colours. The download button checks
 * connectivity, closes this fragment through the back stack and passes the selected indices to the
 * provider. The hosting activity must implement NavigationDrawerCallbacks, because onCreateView
 * uses the callbacks that onAttach stores.
 */
package com.syveza.syveza_android_app.downloading;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.DividerItemDecoration;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;

import java.util.HashSet;

public class SelectTracksFragment extends Fragment {

    private IPlayerDataProvider mTrackData;
    private TrackListAdapter mDataAdapter;
    private Button mMainButton;
    private boolean mButtonActive = false;
    private Toolbar mToolbar;
    private LinearLayout mBottomToolbar;
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * The provider is only stored in a field, not in the arguments bundle; the adapter treats a
     * null provider as an empty list.
     */
    static public SelectTracksFragment newInstance(IPlayerDataProvider playerData) {
        SelectTracksFragment instance = new SelectTracksFragment();
        instance.mTrackData = playerData;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_tracks, container, false);

        // Needed so that onCreateOptionsMenu is called and the select-all action appears.
        setHasOptionsMenu(true);

        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // mCallbacks is set in onAttach, which runs before onCreateView, so it is non-null here
        // only when the host implements NavigationDrawerCallbacks.
        mCallbacks.bindNavigationDrawerToggle(mToolbar,
                "Select songs", true, false, false, true);

        mMainButton = (Button) rootView.findViewById(R.id.download_button);

        // Clicks with an empty selection do nothing; in that state updateButtonPanel dims the
        // button to show it is inactive.
        mMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataAdapter.getSelectedItemCount() > 0) {
                    startDownload();
                }
            }
        });

        // getCompoundDrawables returns the left, top, right and bottom icons, with null for each
        // side that has no icon; each icon present is tinted by multiplying it with the button
        // text colour.
        Drawable[] drawables = mMainButton.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(
                        getActivity().getResources().getColor(R.color.yellow_button_text),
                        PorterDuff.Mode.MULTIPLY);
            }
        }

        mBottomToolbar = (LinearLayout) rootView.findViewById(R.id.bottom_toolbar);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.track_list);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter constructor checks the download state of every track. The selectAll call
        // that follows then marks every track not yet downloaded and triggers onSelectionChanged,
        // which sets the first title and panel state.
        mDataAdapter = new TrackListAdapter(mTrackData);
        recyclerView.setAdapter(mDataAdapter);

        // should select all initially
        mDataAdapter.selectAll();

        return rootView;
    }

    /**
     * TRY AGAIN re-enters startDownload, which checks connectivity again and may show this dialog
     * again. CANCEL only dismisses the dialog, and the current selection is kept.
     */
    private void showNoInternetDialog() {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());
        builder.setTitle(R.string.error_title);
        builder.setMessage(R.string.error_msg_no_internet_connection_try_again);
        builder.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                startDownload();
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        builder.show();
    }

    /**
     * The selection is read before popBackStack. The provider receives the adapter's own set, not
     * a copy.
     */
    private void startDownload() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!Util.hasInternetConnection(connectivityManager)) {
            showNoInternetDialog();
            return;
        }

        HashSet<Integer> tracksSelected = mDataAdapter.getTracksSelected();
        getActivity().getSupportFragmentManager().popBackStack();
        mTrackData.downloadTracksWithIndices(getActivity(), tracksSelected);
    }

    /**
     * The menu is inflated through the activity's inflater rather than the one passed in; the
     * toolbar is colourised after inflation so the new action icons are included.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.select_all, menu);
        super.onCreateOptionsMenu(menu, inflater);

        ToolbarColorizeHelper.colorizeToolbar(mToolbar, -1, getActivity());
    }

    /**
     * Select all works as a toggle (see selectAll). The superclass result is returned even when
     * the item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                mDataAdapter.selectAll();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * If the activity does not implement the interface, mCallbacks stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * position holds the adapter position this holder was last bound to. The click listener is
     * created once per holder, so it reads this field to act on the row currently shown.
     */
    private static class TrackViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mSubTitle;
        ImageView mLogo;
        ImageView mCheckView;
        int position;

        public TrackViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.song_title);
            mSubTitle = (TextView) itemView.findViewById(R.id.artist_name);
            mLogo = (ImageView) itemView.findViewById(R.id.image_logo);
            mCheckView = (ImageView) itemView.findViewById(R.id.check_view);
        }
    }

    /**
     * The adapter keeps mTracksSelected and mTracksDownloaded disjoint: clicks on downloaded rows
     * are ignored and selectAll skips them. selectAll's count test depends on this.
     */
    private class TrackListAdapter extends RecyclerView.Adapter<TrackViewHolder> {

        private IPlayerDataProvider mTrackData;
        private HashSet<Integer> mTracksSelected = new HashSet<Integer>();
        private HashSet<Integer> mTracksDownloaded = new HashSet<Integer>();

        /**
         * Makes one DownloadHelper lookup per track and runs only from the constructor. Later
         * download changes are not reflected in this list.
         */
        private void checkDownloaded() {
            for (int i = 0; i < mTrackData.getTrackCount(); i++) {
                IPlayerDataProvider.TrackInfo info = mTrackData.getTrackInfo(i);
                if (DownloadHelper.isTrackDownloaded(getActivity(), info.getId())) {
                    mTracksDownloaded.add(i);
                }
            }
        }

        private void switchItemSelection(int id) {
            if (mTracksSelected.contains(id)) {
                mTracksSelected.remove(id);
            } else {
                mTracksSelected.add(id);
            }
        }

        /**
         * With a null provider the scan is skipped and getItemCount reports zero rows.
         */
        public TrackListAdapter(IPlayerDataProvider data) {
            mTrackData = data;
            if (mTrackData != null) {
                checkDownloaded();
            }
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_download_track_item, parent, false);
            final TrackViewHolder holder = new TrackViewHolder(view);
            // Reads holder.position instead of capturing a position, because a holder is reused
            // for different rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // not clickable if downloaded
                    if (!mTracksDownloaded.contains(holder.position)) {
                        switchItemSelection(holder.position);
                        // Only this row is rebound to redraw its check mark; onSelectionChanged
                        // then updates the title and button panel.
                        notifyItemChanged(holder.position);
                        onSelectionChanged();
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(TrackViewHolder holder, int position) {
            holder.position = position;
            IPlayerDataProvider.TrackInfo track = mTrackData.getTrackInfo(position);
            holder.mTitle.setText(track.getTitle());
            holder.mSubTitle.setText(track.getSubtitle());

            // A recycled holder may still be loading the previous track's logo. Cancelling that
            // load stops the old image from landing over the new one.
            ImageLoader.getInstance().cancelDisplayTask(holder.mLogo);
            ImageLoader.getInstance().displayImage(track.getLogo(), holder.mLogo);

            // check first if wasn't downloaded
            holder.mTitle.setTextColor(getResources().getColor(android.R.color.black));

            // The downloaded state takes precedence over the selected state. Each branch sets the
            // check view visibility and the row background, and the title colour is reset to black
            // just above, because a recycled row keeps the styling of its last bind.
            if (mTracksDownloaded.contains(position)) {
                holder.mCheckView.setVisibility(View.VISIBLE);
                holder.mCheckView.setImageResource(R.drawable.check_underline);
                holder.mCheckView.setBackgroundColor(getResources().getColor(R.color.select_grey));
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.select_bg_grey));
                holder.mTitle.setTextColor(getResources().getColor(R.color.select_grey_text));
            } else if (mTracksSelected.contains(position)) {
                holder.mCheckView.setVisibility(View.VISIBLE);
                holder.mCheckView.setImageResource(R.drawable.check);
                holder.mCheckView.setBackgroundColor(getResources().getColor(R.color.select_yellow));
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.select_bg_yellow));
            } else {
                holder.mCheckView.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
        }

        @Override
        public int getItemCount() {
            // A null provider gives an empty list instead of a failure.
            return mTrackData == null ? 0 : mTrackData.getTrackCount();
        }

        public int getSelectedItemCount() {
            return mTracksSelected.size();
        }

        /**
         * Clears the selection when every selectable track is already selected, otherwise selects
         * all of them. Example: 10 tracks with 3 downloaded and 7 selected gives 7+3 == 10, so the
         * selection is cleared; with 5 selected, 8 != 10, so the 7 tracks not downloaded are
         * added. With no tracks, 0 == 0 and clearing an empty set changes nothing.
         */
        public void selectAll() {
            if (mTrackData == null) {
                return;
            }
            if (mTracksSelected.size() + mTracksDownloaded.size() == mTrackData.getTrackCount()) {
                mTracksSelected.clear();
            } else {

                for (int i = 0; i < mTrackData.getTrackCount(); i++) {
                    if (!mTracksDownloaded.contains(i)) {
                        mTracksSelected.add(i);
                    }
                }
            }
            // Every row is rebound because any number of rows may have changed state.
            notifyDataSetChanged();
            onSelectionChanged();
        }

        /**
         * Returns the live set, so later changes to the selection are visible to whoever holds it.
         */
        public HashSet <Integer> getTracksSelected() {
            return mTracksSelected;
        }
    }

    /**
     * Acts only when the state actually changes, so repeated calls with the same value do not
     * restart the animation. The panel jumps to the start colour, then ArgbEvaluator blends each
     * colour channel toward the end colour over 250 ms.
     */
    private void updateButtonPanel(boolean active) {
        if (mButtonActive != active) {
            mButtonActive = active;

            int activeColor = getResources().getColor(R.color.player_yellow);
            int passiveColor = getResources().getColor(android.R.color.darker_gray);

            // The colours are boxed as Integer because ValueAnimator.ofObject takes Object values
            // for ArgbEvaluator.
            Integer startColor = mButtonActive ? passiveColor : activeColor;
            Integer endColor = mButtonActive ? activeColor : passiveColor;

            if (mBottomToolbar != null) {
                mBottomToolbar.setBackgroundColor(startColor);
            }

            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            colorAnimation.setDuration(250); // milliseconds

            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mBottomToolbar.setBackgroundColor((Integer)animator.getAnimatedValue());
                }
            });

            colorAnimation.start();


            // Full opacity when active; 0.26 alpha makes the button look disabled.
            if (mButtonActive) {
                mMainButton.setAlpha(1.0f);
            } else {
                mMainButton.setAlpha(0.26f);
            }
        }
    }

    /**
     * Example: three selected tracks give the title "3 selected" and an active panel; zero
     * restores "Select songs" and the passive state.
     */
    private void onSelectionChanged() {
        int selCount = mDataAdapter.getSelectedItemCount();
        if (selCount > 0) {
            mToolbar.setTitle(Integer.toString(selCount) + " selected");
            updateButtonPanel(true);
        } else {
            mToolbar.setTitle("Select songs");
            updateButtonPanel(false);
        }
    }
}
