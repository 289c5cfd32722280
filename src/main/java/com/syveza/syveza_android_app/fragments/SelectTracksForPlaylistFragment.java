/*
 * Shows the tracks of a player data provider as a checkable list in which every track starts
 * selected, and sends the chosen tracks to be downloaded into a playlist. Tapping a row toggles
 * its index in the adapter's selection set. onSelectionChanged then updates the toolbar title and
 * animates the bottom panel. The main button checks connectivity and drops tracks already
 * downloaded. It then pops this fragment off the back stack and hands the remaining indices and
 * ids to the mixtape provider along with the target playlist. The host activity must implement the
 * playlist click listener.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.DividerItemDecoration;
import com.syveza.syveza_android_app.controller.AccountController;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.downloading.PlaylistHelper;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class SelectTracksForPlaylistFragment extends Fragment {
    private TrackListAdapter mDataAdapter;
    /**
     * Track source given by newInstance and shared with the adapter; selection keys are indices
     * into it, and startDownload casts it to MixtapePlayerDataProvider.
     */
    private IPlayerDataProvider mTrackData;
    /**
     * Target playlist, passed to the download as a WeakReference.
     */
    private PersistedPlaylist mPlaylist;
    private Toolbar mToolbar;
    private Button mMainButton;
    private PlaylistFragment.OnPlaylistClickListener mOnPlaylistClickListener;
    /**
     * Shows a multi-line snackbar whose action forwards the playlist to the host activity's
     * playlist listener.
     */
    private PlaylistHelper.OnAddedToPlaylist mOnAddedToPlaylist = new PlaylistHelper.OnAddedToPlaylist() {
        @Override
        public void onAddedToPlaylist(final PersistedPlaylist pl) {
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                        .text(getActivity().getResources()
                                .getString(R.string.msg_music_add_to_playlist))
                        .type(SnackbarType.MULTI_LINE)
                        .actionLabel("GO TO PLAYLIST")
                        .actionColorResource(R.color.player_yellow)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                mOnPlaylistClickListener.onPlaylistClick(pl);
                            }
                        })
            );
        }
    };

    private LinearLayout mBottomToolbar;
    /**
     * Current panel state, so updateButtonPanel animates only on a change between no selection and
     * some selection.
     */
    private boolean mButtonActive = false;
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * The position field holds the adapter position last bound here; the click listener reads it
     * to know which track was tapped.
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

    private class TrackListAdapter extends RecyclerView.Adapter<TrackViewHolder> {
        /**
         * Holds adapter positions, not track ids; being a set, adding a position that is already
         * selected has no effect.
         */
        private HashSet<Integer> mTracksSelected = new HashSet<>();
        private IPlayerDataProvider mTrackData;

        public TrackListAdapter(IPlayerDataProvider trackData) {
            mTrackData = trackData;
        }

        /**
         * Example: with {0, 2} selected, tapping row 2 leaves {0}, and tapping row 1 then gives
         * {0, 1}.
         */
        private void switchItemSelection(int position) {
            if(mTracksSelected.contains(position)) {
                mTracksSelected.remove(position);
            } else {
                mTracksSelected.add(position);
            }
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download_track_item,parent,false);
            final TrackViewHolder holder = new TrackViewHolder(view);

            // Attached once per created view and reads holder.position at click time, so a
            // recycled view toggles whichever track it now shows.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switchItemSelection(holder.position);
                    // Only the tapped row is rebound; onSelectionChanged then refreshes the title
                    // and panel.
                    notifyItemChanged(holder.position);
                    onSelectionChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(TrackViewHolder holder, int position) {
            holder.position = position;
            IPlayerDataProvider.TrackInfo trackInfo = mTrackData.getTrackInfo(position);
            holder.mTitle.setText(trackInfo.getTitle());
            holder.mSubTitle.setText(trackInfo.getSubtitle());
            // Cancels any image load still pending for this recycled view before starting the load
            // for the new track.
            ImageLoader.getInstance().cancelDisplayTask(holder.mLogo);
            ImageLoader.getInstance().displayImage(trackInfo.getLogo(), holder.mLogo);
            holder.mTitle.setTextColor(getResources().getColor(android.R.color.black));
            // The visible branch sets image and background every time, so a recycled view never
            // keeps a stale check state.
            if (mTracksSelected.contains(position)) {
                holder.mCheckView.setVisibility(View.VISIBLE);
                holder.mCheckView.setImageResource(R.drawable.check);
                holder.mCheckView.setBackgroundColor(getResources().getColor(R.color.select_yellow));
            } else {
                holder.mCheckView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mTrackData.getTrackCount();
        }

        public int getSelectedItemCount() {
            return mTracksSelected.size();
        }

        // Toggles between selecting every track and clearing the selection
        public void selectAll() {
            // Example: with 5 tracks and 3 selected, indices 0 to 4 are added and the count
            // becomes 5; the next call then clears the set. With no tracks, 0 equals 0, so the set
            // is simply cleared.
            if (mTracksSelected.size() == mTrackData.getTrackCount()) {
                mTracksSelected.clear();
            }
            else {
                for(int i = 0 ; i < mTrackData.getTrackCount(); i++ ) {
                    mTracksSelected.add(i);
                }
            }
            // A full rebind, since any number of rows may have changed.
            notifyDataSetChanged();
            onSelectionChanged();
        }

        /**
         * Returns the live set, which startDownload iterates directly.
         */
        public HashSet<Integer> getTracksSelected() {
            return mTracksSelected;
        }
    }

    /**
     * Stores the provider and playlist directly in fields of the new instance.
     */
    public static SelectTracksForPlaylistFragment newInstance(IPlayerDataProvider trackData, PersistedPlaylist playlist) {
        SelectTracksForPlaylistFragment f = new SelectTracksForPlaylistFragment();
        f.mTrackData = trackData;
        f.mPlaylist = playlist;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.fragment_select_tracks,container,false);
        setHasOptionsMenu(true);
        mToolbar = (Toolbar) res.findViewById(R.id.toolbar);
        // Uses the "Select Tracks" title, which onSelectionChanged restores whenever the selection
        // becomes empty.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Select Tracks", true, false, false, true);
        mMainButton = (Button) res.findViewById(R.id.download_button);
        mMainButton.setText(R.string.btn_add_to_playlist);
        mMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the click is ignored; updateButtonPanel dims the button to
                // show this.
                if(mDataAdapter.getSelectedItemCount() > 0)
                    startDownload();
            }
        });
        // getCompoundDrawables returns one slot per side, with null for a side that has no
        // drawable, so empty slots are skipped.
        for(Drawable d : mMainButton.getCompoundDrawables()) {
            if(d != null) {
                d.setColorFilter(getActivity().getResources().getColor(R.color.yellow_button_text), PorterDuff.Mode.MULTIPLY );
            }
        }
        mBottomToolbar = (LinearLayout) res.findViewById(R.id.bottom_toolbar);
        RecyclerView trackListView = (RecyclerView) res.findViewById(R.id.track_list);
        trackListView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        trackListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataAdapter = new TrackListAdapter(mTrackData);
        trackListView.setAdapter(mDataAdapter);
        // Starts with every track selected and runs onSelectionChanged, which uses the toolbar,
        // button and panel; this call must therefore stay after those are found.
        mDataAdapter.selectAll();
        return res;
    }


    /**
     * TRY AGAIN reruns startDownload, which checks the connection again, so this dialog can
     * reappear; CANCEL leaves the fragment and its selection as they are.
     */
    private void showNoInternetDialog() {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(getActivity());
        builder.setTitle(R.string.error_title);
        builder.setMessage(R.string.error_msg_no_internet_connection_try_again);
        builder.setPositiveButton("TRY AGAIN",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                });
        builder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ignore
                    }
                });
        builder.show();
    }

    private void startDownload() {
        ConnectivityManager cn = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = Util.hasInternetConnection(cn);
        if(!connected) {
            showNoInternetDialog();
            return;
        }

        HashSet<Integer> selectedTracks = mDataAdapter.getTracksSelected();
        new AccountController(getActivity());
        // Only tracks that are not downloaded yet are queued
        HashSet<Integer> tracksToDownload = new HashSet<>();
        for(Integer i : selectedTracks) {
            if(!DownloadHelper.isTrackDownloaded(getActivity(), mTrackData.getTrackInfo(i).getId()))
                tracksToDownload.add(i);
        }
        // trackIds is filled by iterating the same unchanged set, so its entries line up with the
        // index order of tracksToDownload.
        int[] trackIds = new int[tracksToDownload.size()];
        int aux = 0;
        for(Integer i : tracksToDownload) {
            trackIds[aux++] = mTrackData.getTrackInfo(i).getId();
        }
        // popBackStack is asynchronous, so getActivity is still available for the download call
        // that follows.
        getActivity().getSupportFragmentManager().popBackStack();
        ((MixtapePlayerDataProvider) mTrackData).downloadTracksWithIndices(getActivity(),
                tracksToDownload, null, new WeakReference<>(mPlaylist),
                trackIds);
        if(mPlaylist != null) {}
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Colorizing runs after inflation, so the newly added menu icons are tinted white too.
        getActivity().getMenuInflater().inflate(R.menu.select_all,menu);
        super.onCreateOptionsMenu(menu,inflater);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Each press toggles between all tracks selected and none.
                mDataAdapter.selectAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement the listener; the
        // drawer callbacks are taken only if implemented.
        mOnPlaylistClickListener = (PlaylistFragment.OnPlaylistClickListener) activity;
        if (activity instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both activity references are cleared so the fragment holds none after detach.
        mCallbacks = null;
        mOnPlaylistClickListener = null;
    }

    /**
     * Example: going active animates the panel from darker gray to player yellow over 250 ms and
     * sets the button alpha to 1; going inactive runs the reverse and sets it to 0.26.
     */
    private void updateButtonPanel(boolean active) {
        if(mButtonActive != active) {
            mButtonActive = active;
            int finalBg = getResources().getColor(R.color.player_yellow);
            int initBg = getResources().getColor(android.R.color.darker_gray);
            Integer colorFrom = active?initBg:finalBg;
            Integer colorTo = !active?initBg:finalBg;
            if(mBottomToolbar != null)
                mBottomToolbar.setBackgroundColor(colorFrom);
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(250); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mBottomToolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();
            if(active) {
                mMainButton.setAlpha(1f);
            } else {
                mMainButton.setAlpha(0.26f);
            }
        }

    }

    /**
     * Example: 3 selected tracks give the title "3 selected" and an active panel; 0 restores
     * "Select Tracks" and dims the panel.
     */
    private void onSelectionChanged() {
        int selectedTracks = mDataAdapter.getSelectedItemCount();
        if(selectedTracks > 0) {
            mToolbar.setTitle(Integer.toString(selectedTracks) + " selected");
            updateButtonPanel(true);
        } else {
            mToolbar.setTitle("Select Tracks");
            updateButtonPanel(false);
        }
    }
}
