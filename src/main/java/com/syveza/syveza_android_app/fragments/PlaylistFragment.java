/*
 * Shows the stored playlists in a swipeable RecyclerView and lets the user open, create, rename,
 * duplicate, edit, shuffle or delete them. LoadPlaylistsTask reads every playlist off the main
 * thread, moves the recently added one to the top and hands the list to the adapter. A swipe only
 * marks a row for deletion, and an undo link clears the mark. The mark is committed later by
 * removeMarkedPosition, which scrolling, layout changes, row clicks, binding, a loaded banner and
 * view destruction all call. The flags mEditMode and mDuplicateMode are set before the shared name
 * dialog opens and decide what onDialogCreatePlaylist does with the name it returns.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.reactiveandroid.Model;
import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.daimajia.swipe.SwipeLayout;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.OnShuffleClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.AccountController;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog listener so NewPlayListFragmentDialog can hand the typed name back through
 * onDialogCreatePlaylist, and the click listener for the add button.
 */
public class PlaylistFragment extends Fragment implements View.OnClickListener, NewPlayListFragmentDialog.NewPlaylistDialogListener {

    private NavigationDrawerCallbacks mCallbacks;
    /**
     * Created with the fragment rather than the view, so the same adapter and its pending-delete
     * mark outlive a view rebuild until onDestroyView commits it.
     */
    private PlayListAdapter mAdapter = new PlayListAdapter();
    private RecyclerView mRecyclerView;
    private CustomLinearLayoutManager mListLayoutManager;
    private ProgressBar mProgressBar;
    private LinearLayout mNoDataView;
    private OnAddPlaylistListener mOnAddPlaylistListener;
    private OnPlaylistClickListener mOnPlaylistClickListener;
    private OnEditPlaylistClickListener mOnEditPlaylistClickListener;
    private OnShuffleClickListener mOnShuffleClickListener;
    private Toolbar mToolbar;
    private AlertDialogWrapper mDialog;
    /**
     * True only while the name dialog was opened by renamePlaylist; mEditingPlaylist then holds
     * the playlist to rename.
     */
    private boolean mEditMode;
    private PersistedPlaylist mEditingPlaylist;
    /**
     * Set by the duplicate menu item together with mDuplicatePosition, the adapter index of the
     * playlist whose songs are copied.
     */
    private boolean mDuplicateMode;
    private int mDuplicatePosition;

    public PlaylistFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so no argument bundle is attached.
     */
    public static PlaylistFragment newInstance() {
        PlaylistFragment fragment = new PlaylistFragment();
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first keeps items added by other screens from piling up before the main menu is
        // inflated from the activity's inflater.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement all five interfaces; the first cast that fails is
        // rethrown as a ClassCastException.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mOnAddPlaylistListener = (OnAddPlaylistListener) activity;
            mOnPlaylistClickListener = (OnPlaylistClickListener) activity;
            mOnEditPlaylistClickListener = (OnEditPlaylistClickListener) activity;
            mOnShuffleClickListener = (OnShuffleClickListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        // Later clicks test these for null, so nulling them here stops calls into a detached
        // activity.
        mCallbacks = null;
        mOnAddPlaylistListener = null;
        mOnPlaylistClickListener = null;
        mOnEditPlaylistClickListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_playlist, container, false);


        mNoDataView = (LinearLayout) v.findViewById(R.id.no_data_layout);
        mProgressBar = (ProgressBar) v.findViewById(R.id.progress);
        // Stays visible until the first load reaches updateNoDataView, which hides it.
        mProgressBar.setVisibility(View.VISIBLE);


        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);


        final MoPubView moPubView = (MoPubView) v.findViewById(R.id.moPubAdView);

        final AccountController accountController = new AccountController(getActivity());

        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");

        // Kept hidden so no empty banner area shows; only onBannerLoaded makes it visible.
        moPubView.setVisibility(View.GONE);

        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView m) {


                // Drops cached row views and commits any pending swipe deletion before the banner
                // is shown.
                mRecyclerView.getRecycledViewPool().clear();
                mAdapter.removeMarkedPosition();

                moPubView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode errorCode) {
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

        // Premium accounts never request an ad; other accounts load one, and it stays hidden
        // unless it loads.
        if (accountController.isPremium()) {
            moPubView.setVisibility(View.GONE);
        } else {
            moPubView.loadAd();
        }


        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // Passes the toolbar with the title "Playlists" and the host's own flag set.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Playlists", true, true, true,false);




        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mListLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mListLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // A layout change or any scroll commits the pending deletion, so a swiped row is removed
        // for good once the list moves.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mAdapter.removeMarkedPosition();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mAdapter.removeMarkedPosition();
            }
        });

        ImageView add_button = (ImageView) v.findViewById(R.id.add_playlist_button);
        add_button.setOnClickListener(this);

        // Posting through the button delays the first load by 2000 ms after the view is built;
        // onResume also starts a load.
        add_button.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LoadPlaylistsTask().execute();
            }
        }, 2000);



        return v;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Commits a pending swipe deletion so the mark does not carry over to a rebuilt view.
        mAdapter.removeMarkedPosition();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_playlist_button:
                addPlayListClickButton();
                break;
        }
    }

    private void addPlayListClickButton() {
        // Commits any pending deletion and clears both mode flags so the dialog result takes the
        // plain create branch.
        mAdapter.removeMarkedPosition();
        mEditMode = false;
        mDuplicateMode = false;
        NewPlayListFragmentDialog.newInstance(this).show(getFragmentManager(), "NewPlayList");

    }

    /**
     * Duplicate mode saves a new playlist, copies each song entry into it and reloads from
     * storage. Edit mode renames and saves mEditingPlaylist, then redraws every row. Otherwise the
     * adapter saves and appends the new playlist and the host is told with a null song list.
     */
    @Override
    public void onDialogCreatePlaylist(String name) {
        if (mDuplicateMode) {
            mDuplicateMode = false;
            PersistedPlaylist pl = new PersistedPlaylist(null, name);
            pl.save();
            PersistedPlaylist playlist = mAdapter.getItem(mDuplicatePosition);

            // Each entry is copied as its single when it has one, otherwise as its track.
            for (PersistedPlaylistSong playlistSong : playlist.getSongs()) {
                if (playlistSong.getSingle() != null) {
                    PersistedPlaylistSong.addSingleToPlayList(pl, playlistSong.getSingle());
                } else {
                    PersistedPlaylistSong.addTrackToPlayList(pl, playlistSong.getTrack());
                }
            }
            // The copy was saved directly, not added to the adapter, so a full reload is what
            // makes it appear.
            new LoadPlaylistsTask().execute();
        } else if (mEditMode) {
            PersistedPlaylist.updateName(mEditingPlaylist, name);
            mEditingPlaylist.save();
            mAdapter.notifyDataSetChanged();
        } else {
            PersistedPlaylist pl = new PersistedPlaylist(null, name);
            mAdapter.addPlayList(pl);
            if (mOnAddPlaylistListener != null)
                mOnAddPlaylistListener.onAddPlaylist(pl, null);
        }
    }

    /**
     * Reads the cached songs field, not getSongs(). An empty or unloaded playlist goes to the
     * add-playlist listener so songs can be added; otherwise it is opened.
     */
    private void onPlaylistClick(PersistedPlaylist playlist) {

        if (playlist.songs == null || playlist.songs.size() == 0) {
            if (mOnAddPlaylistListener != null)
                mOnAddPlaylistListener.onAddPlaylist(playlist, null);
        } else {
            if (mOnPlaylistClickListener != null)
                mOnPlaylistClickListener.onPlaylistClick(playlist);
        }
    }

    /**
     * Prefills the dialog with the current name and sets edit mode so the result renames this
     * playlist instead of creating one.
     */
    private void renamePlaylist(PersistedPlaylist playlist) {
        NewPlayListFragmentDialog dialog = NewPlayListFragmentDialog.newInstance(this);
        mEditMode = true;
        mDuplicateMode = false;
        this.mEditingPlaylist = playlist;
        dialog.setName(playlist.getName());
        dialog.show(getFragmentManager(), "RenamePlayList");
    }

    /**
     * Builds the row's popup menu for the given adapter position; each action looks the playlist
     * up again by that position when chosen.
     */
    private void showContextMenu(View v, final int position) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.playlist_menu, popup.getMenu());

        // The built-in playlist (id 9999) can't be deleted, edited, renamed or shuffled
        if (mAdapter.getItem(position).getIdentifier() == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID) {
            popup.getMenu().removeItem(R.id.delete_playlist);
            popup.getMenu().removeItem(R.id.edit);
            popup.getMenu().removeItem(R.id.rename);
            popup.getMenu().removeItem(R.id.shuffle);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.shuffle:
                        // Collects the single or track of each entry, skipping entries with
                        // neither, and hands them as a Model array with start index 0 and the
                        // playlist name.
                        List<Model> tracks = new ArrayList<>();
                        PersistedPlaylist pl = mAdapter.getItem(position);
                        for (PersistedPlaylistSong song : pl.getSongs()) {
                            if (song.getSingle() != null) {
                                tracks.add(song.getSingle());
                            } else if (song.getTrack() != null) {
                                tracks.add(song.getTrack());
                            }
                        }
                        if (mOnShuffleClickListener!=null)mOnShuffleClickListener.onShuffleClick(0, tracks.toArray(new Model[tracks.size()]), mAdapter.getItem(position).getName());
                        break;
                    case R.id.edit:
                        editPlaylist(mAdapter.getItem(position));
                        break;
                    case R.id.rename:
                        renamePlaylist(mAdapter.getItem(position));
                        break;
                    case R.id.duplicate:
                        // show() only queues a fragment transaction, so the position and flag set
                        // right after it are in place before the user can answer the dialog.
                        NewPlayListFragmentDialog dialogFragment = NewPlayListFragmentDialog.newInstance(PlaylistFragment.this);
                        dialogFragment.setTargetFragment(PlaylistFragment.this, 0);
                        dialogFragment.show(getFragmentManager(), "NewPlayList");
                        mDuplicatePosition = position;
                        mDuplicateMode = true;
                        break;
                    case R.id.delete_playlist:
                        // Deletes from storage at once, with no undo step unlike a swipe.
                        mAdapter.removePlaylist(position);
                        break;

                }
                // Every item is reported as handled, including ones with no case here.
                return true;
            }
        });

        popup.show();
    }

    private void onPlaylistClick(int position, View v) {
        PersistedPlaylist playlist = mAdapter.getItem(position);
        if (mOnPlaylistClickListener != null)
            mOnPlaylistClickListener.onPlaylistClick(playlist);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on other screens, such as editing songs, appear
        // in the list.
        new LoadPlaylistsTask().execute();
    }

    private void editPlaylist(PersistedPlaylist playlist) {
        if (mOnEditPlaylistClickListener != null) {
            mOnEditPlaylistClickListener.onEditPlaylistClick(playlist);
        }
    }

    /**
     * Holds the playlists and positionForDelete, the row swiped but not yet deleted; -1 means none
     * is pending.
     */
    private class PlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<PersistedPlaylist> playlists = new ArrayList<>();
        private int positionForDelete = -1;


        /**
         * Keeps the given list itself. A growth of exactly one animates an insert at the old end
         * (3 items to 4 inserts at index 3); any other change redraws everything.
         */
        public void setData(List<PersistedPlaylist> data) {
            int startSize=playlists.size();

            playlists = data;
            if (playlists.size()-startSize==1) notifyItemInserted(startSize);
            else notifyDataSetChanged();
        }

        /**
         * Fills each playlist's songs field in the background; UpdateSongsForPlaylistTask redraws
         * once that finishes.
         */
        public void updateSongs() {
            new UpdateSongsForPlaylistTask().execute(playlists);
        }

        public void updateList() {
            notifyDataSetChanged();
        }

        public PersistedPlaylist getItem(int position) {
            return playlists.get(position);
        }

        /**
         * Positions at or past the end are ignored. Otherwise the playlist is deleted from
         * storage, removed, animated out and the empty view rechecked.
         */
        public void removePlaylist(int position) {
            if (position < playlists.size()) {
                playlists.get(position).delete();
                playlists.remove(position);
                notifyItemRemoved(position);
                updateNoDataView();
            }
        }

        /**
         * Saved before it is appended, so the playlist is stored before the list shows it.
         */
        public void addPlayList(PersistedPlaylist pl) {
            pl.save();
            playlists.add(pl);
            notifyDataSetChanged();
            updateNoDataView();
        }

        /**
         * Commits the pending swipe deletion through removePlaylist, which also animates and
         * updates the empty view, then clears the mark.
         */
        public void removeMarkedPosition(){
            if (positionForDelete != -1) {
                removePlaylist(positionForDelete);
                positionForDelete = -1;
            }
        }

        /**
         * Deletes and removes the marked playlist like removeMarkedPosition but sends no adapter
         * notification and leaves the empty view alone.
         */
        public void removeMarkedPositionData(){
            if (positionForDelete != -1 && positionForDelete<playlists.size()) {
                playlists.get(positionForDelete).delete();
                playlists.remove(positionForDelete);
                positionForDelete = -1;
            }
        }

        /**
         * Swiping a second row commits the first. If the earlier mark lies above, the new index
         * shifts up by one: a mark at 2 and a swipe at 5 delete row 2 and mark row 4. A mark at 5
         * and a swipe at 2 mark 2. Swiping the marked row again changes nothing.
         */
        private void setPositionForDelete(int position) {
            if (position != positionForDelete) {
                int realPosition = 0;
                if (positionForDelete != -1 && positionForDelete<position) {
                    realPosition = position - 1;
                }
                else{
                    realPosition=position;
                }

                removeMarkedPosition();
                positionForDelete = realPosition;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item_view, parent, false);
            final PlayListViewHolder holder = new PlayListViewHolder(v);


            holder.contextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, so the menu targets where the row is now
                    // rather than where it was bound.
                    int pos = holder.getPosition();
                    showContextMenu(v, pos);
                }
            });

            View view = v.findViewById(R.id.surface_view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getPosition();

                    // Opens the playlist, then commits any pending deletion elsewhere in the list.
                    onPlaylistClick(playlists.get(pos));

                    removeMarkedPosition();

                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.d("qwe", "onLongClick at pos: " + holder.getPosition());

                    // The built-in recently added playlist cannot be edited, so a long press on it
                    // only consumes the event.
                    if (playlists.get(holder.getAdapterPosition()).getIdentifier()!= PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID) {
                        editPlaylist(playlists.get(holder.getPosition()));
                    }
                    return true;
                }
            });

            final SwipeLayout swipeLayout = holder.swipeLayout;
            final ViewSwitcher switcher =(ViewSwitcher) v.findViewById(R.id.bottom_wrapper);

            // Shows the first child of the switcher again, re-enables swiping, animates the row
            // closed and clears the mark without deleting anything.
            holder.undoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switcher.setDisplayedChild(0);
                    swipeLayout.setSwipeEnabled(true);
                    swipeLayout.close(true);
                    positionForDelete = -1;
                    
                }
            });

            // Dragging from the left edge reveals the switcher, which lies beneath the row.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, switcher);
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    // A fully opened row shows the switcher's second child, which holds the undo
                    // text. Swiping stays off until undo so the row cannot be dragged again.
                    ViewSwitcher sw =(ViewSwitcher) swipeLayout.findViewById(R.id.bottom_wrapper);
                    sw.setDisplayedChild(1);
                    setPositionForDelete(holder.getAdapterPosition());
                    swipeLayout.setSwipeEnabled(false);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }
            });

            return holder;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Commits a pending swipe deletion once the current layout pass has finished.
            if (positionForDelete != -1) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        removeMarkedPosition();
                    }
                });
            }
            PlayListViewHolder vh = (PlayListViewHolder) viewHolder;
            // Every bound row resets its swipe state: it is enabled unless this is the built-in
            // playlist, then closed without animation.
            PersistedPlaylist current = playlists.get(position);
            if (current != null) {
                vh.title.setText(current.getName());
                if (current.getIdentifier()!= PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID){
                    vh.swipeLayout.setSwipeEnabled(true);
                }
                else
                {
                    vh.swipeLayout.setSwipeEnabled(false);
                }

                vh.swipeLayout.close(false,false);

                // Sums each entry's track or single duration. For 125, 200 and 61 the total is
                // 386, shown as "3 songs · 6:26" (386 / 60 = 6, 386 % 60 = 26); exactly one song
                // uses the singular word.
                int duration = 0;

                if (current.songs != null) {
                    for (PersistedPlaylistSong song : current.songs) {
                        if (song.getTrack() != null) duration += song.getTrack().getDuration();
                        else if (song.getSingle() != null) duration += song.getSingle().getDuration();
                    }

                }

                if (current.songs != null && current.songs.size() > 0) {
                    if (current.songs.size() == 1) {
                        vh.info.setText(String.format("%d song · %d:%02d", current.songs.size(), duration / 60, duration % 60));
                    } else
                        vh.info.setText(String.format("%d songs · %d:%02d", current.songs.size(), duration / 60, duration % 60));

                }else{
                    // Reached when songs is null or empty; the single cover is hidden as well.
                    vh.info.setText("0 songs");
                    vh.cover.setVisibility(View.GONE);
                }



                String url = null;
                // All four grid cells are hidden first so a recycled row keeps no earlier grid.
                vh.leftTop.setVisibility(View.GONE);
                vh.rightTop.setVisibility(View.GONE);
                vh.leftBottom.setVisibility(View.GONE);
                vh.rightBottom.setVisibility(View.GONE);

                // One to three songs show a single cover from the first entry: the mixtape cover
                // for a track, otherwise the single's cover.
                if (current.songs != null && current.songs.size() > 0 && current.songs.size() < 4) {
                    vh.cover.setVisibility(View.VISIBLE);
                    if (current.songs.get(0).getTrack() != null)
                        url = DownloadHelper.getMixtapeCoverUrl(getActivity(),
                                current.songs.get(0).getTrack().getMixtape().getIdentifier(),
                                DownloadHelper.CoverType.SMALL);
                    else if (current.songs.get(0).getSingle() != null)
                        url = DownloadHelper.getSingleCoverUrl(getActivity(),
                                current.songs.get(0).getSingle().getIdentifier(),
                                DownloadHelper.CoverType.SMALL);

                    if (url != null)
                        ImageLoader.getInstance().displayImage(url, vh.cover);
                } else if (current.songs != null && current.songs.size() >= 4 ) {
                    // Four or more songs show the covers of the first four entries as a 2x2 grid
                    // in place of the single cover.
                    vh.leftTop.setVisibility(View.VISIBLE);
                    vh.rightTop.setVisibility(View.VISIBLE);
                    vh.leftBottom.setVisibility(View.VISIBLE);
                    vh.rightBottom.setVisibility(View.VISIBLE);
                    vh.cover.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage(getUrlForSong(current.songs.get(0)), vh.leftTop);
                    ImageLoader.getInstance().displayImage(getUrlForSong(current.songs.get(1)), vh.rightTop);
                    ImageLoader.getInstance().displayImage(getUrlForSong(current.songs.get(2)), vh.leftBottom);
                    ImageLoader.getInstance().displayImage(getUrlForSong(current.songs.get(3)), vh.rightBottom);
                }

            }
        }

        @Override
        public int getItemCount() {
            return playlists.size();
        }
    }

    /**
     * Loads getSongs() into the songs field of every playlist in the first list given, then
     * redraws the whole list on the main thread.
     */
    private class UpdateSongsForPlaylistTask extends AsyncTask<List<PersistedPlaylist>, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            mAdapter.updateList();
        }

        @Override
        protected Void doInBackground(List<PersistedPlaylist>... params) {
            // No list passed means nothing to load, though onPostExecute still redraws.
            if (params == null || params.length == 0) return null;
            for (PersistedPlaylist pl : params[0]) {
                pl.songs = pl.getSongs();
            }
            return null;
        }
    }

    /**
     * Reads every stored playlist, the recently added one included, in the background; the result
     * goes to the adapter on the main thread.
     */
    private class LoadPlaylistsTask extends AsyncTask<Void, Void, List<PersistedPlaylist>> {

        @Override
        protected void onPostExecute(List<PersistedPlaylist> result) {
            // Move the recently added playlist to the top
            if (result.size()>0) {
                PersistedPlaylist recentlyAddedPlaylist = PersistedPlaylist.getRecentlyAddedPlaylist();
                // Found with indexOf, so it matches by PersistedPlaylist equality; if no match,
                // the stored order is kept.
                int index = result.indexOf(recentlyAddedPlaylist);
                if (recentlyAddedPlaylist != null && index!= -1) {
                    result.remove(index);
                    result.add(0, recentlyAddedPlaylist);
                }
            }

            // The adapter keeps this very list, reordered, as its data.
            mAdapter.setData(result);
            updateNoDataView();
        }

        @Override
        protected List<PersistedPlaylist> doInBackground(Void... params) {
            List<PersistedPlaylist> data= PersistedPlaylist.getAllPlayListIncludingRecent();
            return data;
        }
    }

    /**
     * Caches the row's subviews once per created holder so binding needs no lookups.
     */
    private class PlayListViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView cover;
        public ImageView leftTop;
        public ImageView rightTop;
        public ImageView leftBottom;
        public ImageView rightBottom;

        public SwipeLayout swipeLayout;

        public TextView title;
        public TextView undoText;
        public TextView info;


        public ImageButton contextButton;


        public PlayListViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            leftTop = (ImageView) itemView.findViewById(R.id.leftTop);
            rightTop = (ImageView) itemView.findViewById(R.id.rightTop);
            leftBottom = (ImageView) itemView.findViewById(R.id.leftBottom);
            rightBottom = (ImageView) itemView.findViewById(R.id.rightBottom);

            undoText = (TextView) itemView.findViewById(R.id.txt_undo);

            title = (TextView) itemView.findViewById(R.id.title);
            info = (TextView) itemView.findViewById(R.id.playlist_info);


            contextButton = ((ImageButton) itemView.findViewById(R.id.context_button));
            // Tints the context button with the gray text color.
            contextButton.setColorFilter(itemView.getContext().getResources().getColor(R.color.text_gray));

            // The SwipeLayout is the view with the card_view id.
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.card_view);
        }

    }

    /**
     * Returns the mixtape cover URL for a track entry, the single's cover URL for a single entry,
     * and null when the entry has neither.
     */
    private String getUrlForSong(PersistedPlaylistSong song) {
        String st = null;
        if (song.getTrack() != null)
            st = DownloadHelper.getMixtapeCoverUrl(getActivity(), song.getTrack().getMixtape().getIdentifier(), DownloadHelper.CoverType.SMALL);
        else if (song.getSingle() != null)
            st = DownloadHelper.getSingleCoverUrl(getActivity(), song.getSingle().getIdentifier(), DownloadHelper.CoverType.SMALL);
        return st;
    }

    /**
     * Serves as the list's layout manager; apart from this override it behaves as a plain
     * LinearLayoutManager.
     */
    private static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * Disable predictive animations.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }


    }

    /**
     * Hides the progress bar in every case, then shows the empty layout only when the adapter has
     * no rows; it runs after each load, addition and removal.
     */
    private void updateNoDataView() {
        mProgressBar.setVisibility(View.GONE);
        if (mAdapter.getItemCount() == 0) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity; every call in this fragment passes null as songs.
     */
    public interface OnAddPlaylistListener {
        void onAddPlaylist(PersistedPlaylist pl, List<Model> songs);
    }

    /**
     * Called when an existing playlist is opened, from the row click or its handler.
     */
    public interface OnPlaylistClickListener {
        void onPlaylistClick(PersistedPlaylist playlist);
    }

    /**
     * Called for the edit menu item and for a long press on any playlist but the built-in one.
     */
    public interface OnEditPlaylistClickListener {
        void onEditPlaylistClick(PersistedPlaylist playlist);
    }

}
