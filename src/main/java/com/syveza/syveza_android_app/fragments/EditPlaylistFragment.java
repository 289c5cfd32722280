/*
 * Shows one stored playlist as a draggable list where the user can reorder, select and delete
 * songs, and writes the order back to storage. onCreate reloads the playlist by id when the
 * fragment is recreated without it. onCreateView copies the playlist's songs into a
 * SoundDataProvider and shows it through MyDraggableItemAdapter wrapped by the drag-drop manager.
 * A drag ends in SoundDataProvider.moveItem, which saves at once, and savePlaylist replaces every
 * stored playlist row with new rows in provider order. onStart appends songs added by the song
 * picker, and the delete action removes selected rows from the playlist, storage and adapter
 * together.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import com.activeandroid.Model;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.MyDraggableItemAdapter;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditPlaylistFragment extends Fragment implements View.OnClickListener, NewPlayListFragmentDialog.NewPlaylistDialogListener {

    /**
     * The drag-drop wrapper around myItemAdapter; the RecyclerView holds this one, so change
     * notifications in onStart go through it, and onDestroyView releases it.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * Last state applied by updateButtonPanel; a call asking for this same state does nothing.
     */
    private boolean mButtonActive = false;
    private NavigationDrawerCallbacks mCallbacks;
    private Button mMainButton;
    private LinearLayout mBottomToolbar;
    private Toolbar mToolbar;
    private PersistedPlaylist mPlaylist;
    MyDraggableItemAdapter myItemAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * The ordered list the adapter shows; its order is what savePlaylist persists, and adapter
     * positions index into it.
     */
    SoundDataProvider mSoundDataProvider;
    private MenuItem mDeleteSongMenuItem;
    private MenuItem mAddToPlaylistMenuItem;
    private OnCloseFragmentListener mOnCloseFragmentListener;
    private PlaylistFragment.OnAddPlaylistListener mOnAddPlaylistListener;

    /**
     * Set by moveItem; updateButtonPanel ORs it in, so once a reorder happens a later deselection
     * does not turn the panel inactive.
     */
    boolean mReordered = false;
    boolean mDeleted = false;

    private static final String ARG_PLAYLIST_ID = "playlist_id";

    /**
     * The playlist is kept in a field, and its id is also put in the arguments bundle so that a
     * recreated fragment can load it again.
     */
    public static EditPlaylistFragment newInstance(PersistedPlaylist pl) {
        EditPlaylistFragment fragment = new EditPlaylistFragment();
        fragment.mPlaylist = pl;
        // Arguments are written only when the playlist already has a stored id; an unsaved
        // playlist lives only in the field, so after recreation onCreate finds no id and mPlaylist
        // stays null.
        if (pl != null && pl.getId() != null) {
            Bundle args = new Bundle();
            args.putLong(ARG_PLAYLIST_ID, pl.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance from newInstance already holds the object, so the database load runs
        // only when the field is empty, as after the system recreates the fragment.
        if (mPlaylist == null && getArguments() != null && getArguments().containsKey(ARG_PLAYLIST_ID)) {
            mPlaylist = Model.load(PersistedPlaylist.class, getArguments().getLong(ARG_PLAYLIST_ID));
        }
    }

        @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the activity or other fragments, so only the edit
        // menu appears.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.edit_playlist_menu, menu);
        mAddToPlaylistMenuItem = menu.findItem(R.id.action_add_to_playlist);
        mDeleteSongMenuItem = menu.findItem(R.id.action_delete_songs);
        // Nothing is selected yet, so delete starts disabled with a dimmed icon (alpha 130 of
        // 255); onSelectItems switches between these same values.
        mDeleteSongMenuItem.setEnabled(false);
        mDeleteSongMenuItem.getIcon().setAlpha(130);
        // Runs after inflation so the newly added icons are tinted white as well.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_to_playlist: {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Opens the song picker for this playlist on the back stack; when the user comes
                // back, onStart appends whatever songs now lie beyond the provider's count.
                SelectPlaylistSongsFragment f = SelectPlaylistSongsFragment.newInstance(mPlaylist, null, false);
                fm.beginTransaction().replace(R.id.content_frame, f).addToBackStack(null).commit();
                return true;}
            case R.id.action_delete_songs: {
                List<Integer> indexesToDelete = myItemAdapter.getSelectedTrack();
                Integer[] indexArray = indexesToDelete.toArray(new Integer[indexesToDelete.size()]);
                // Sorted ascending and then walked from the highest index down, so each removal
                // leaves the lower positions still to be removed unchanged. With selection [3, 1],
                // sorted to [1, 3], row 3 goes first and then row 1; going upward, removing 1
                // would move the old row 3 to index 2.
                Arrays.sort(indexArray);
                for (int i = indexArray.length - 1; i >= 0; i--) {
                    // The same index is used on mPlaylist.songs and on the adapter's list, so this
                    // relies on both lists being in the same order.
                    PersistedPlaylistSong song = mPlaylist.songs.get(indexArray[i]);
                    mPlaylist.songs.remove(song);
                    // Deletes the stored row, then the adapter drops its copy; mPlaylist.save
                    // after the loop stores the playlist itself.
                    song.delete();
                    myItemAdapter.removeItem(indexArray[i]);
                }
                mPlaylist.save();
                myItemAdapter.getSelectedTrack().clear();
                updateButtonPanel(mDeleted);
                // Resets the toolbar title to "Select songs", disables delete and re-evaluates the
                // button panel.
                mSoundDataProvider.onSelectItems(0);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Ends any drag still in progress so it does not carry on while the fragment is not in the
        // foreground.
        mRecyclerViewDragDropManager.cancelDrag();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each reference is released and nulled behind a null check, so a second call does nothing
        // and the fragment keeps no views after they are destroyed.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement all three interfaces; the first failing cast is rethrown as
        // a ClassCastException.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mOnCloseFragmentListener = (OnCloseFragmentListener)activity;
            mOnAddPlaylistListener = (PlaylistFragment.OnAddPlaylistListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity.
        mOnCloseFragmentListener = null;
        mCallbacks = null;
        mOnAddPlaylistListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Songs are read again from storage each time the view is built, so the list matches the
        // stored order.
        mPlaylist.songs = mPlaylist.getSongs();
        View view = inflater.inflate(R.layout.fragment_select_tracks, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.track_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        final NinePatchDrawable drawable = (NinePatchDrawable) getResources().getDrawable(
                R.drawable.material_shadow_z3_9);
        // This shadow is drawn under the item while it is being dragged.
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(drawable);
        mSoundDataProvider = new SoundDataProvider();
        // Copying into a new list keeps the provider's list separate from mPlaylist.songs, so
        // moves and removals in the provider reach mPlaylist.songs only through savePlaylist or
        // the delete action.
        List<PersistedPlaylistSong> items = new ArrayList<PersistedPlaylistSong>();
        for (PersistedPlaylistSong song : mPlaylist.songs) {
            items.add(song);
        }
        mSoundDataProvider.addItems(items);
        myItemAdapter = new MyDraggableItemAdapter(mSoundDataProvider);
        // The RecyclerView must get this wrapped adapter, not myItemAdapter, for dragging to work.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(myItemAdapter);

        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // Before Lollipop views have no elevation, so item shadows are drawn by a decoration
        // instead.
        if (!supportsViewElevation()) {
            mRecyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z3_9)));
        }
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));

        // Attached after the adapter, animator and decorations are set on the RecyclerView.
        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);
        if (mPlaylist.songs == null) {
            new GetAllDownloadedTracksAndSinglesTask().execute(mPlaylist);
        }

        setHasOptionsMenu(true);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Select songs", true, false, false, true);

        mMainButton = (Button) view.findViewById(R.id.download_button);
        // The main button is the "Done" action; its click saves the playlist in provider order.
        mMainButton.setText("Done");
        mMainButton.setOnClickListener(this);

        mBottomToolbar = (LinearLayout) view.findViewById(R.id.bottom_toolbar);
        mMainButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add_to_pl2, 0);

        // The bottom toolbar starts hidden; updateButtonPanel only animates its background colour.
        mBottomToolbar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the tail is appended: if the playlist now has 7 songs and the provider 5, indices 5
        // and 6 are added. Rows already in the provider are not compared or refreshed, and right
        // after onCreateView both counts match, so nothing happens.
        if (mPlaylist.songs.size() > mSoundDataProvider.getCount()) {
            int songsToAdd = mPlaylist.songs.size() - mSoundDataProvider.getCount();
            int start = mSoundDataProvider.getCount();
            for (int i = start; i < mPlaylist.songs.size(); i++) {
                mSoundDataProvider.addItem(mPlaylist.songs.get(i));
            }
            mWrappedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private boolean supportsViewElevation() {
        // Lollipop is API level 21, the first with view elevation.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    private void updateButtonPanel(boolean active) {
        if (mButtonActive != active) {
            // The new state is true if a reorder or deletion happened or the caller asks for
            // active, so for example a call with false after a reorder still gives true.
            boolean newButtonActive = (mReordered || active || mDeleted);
            mButtonActive = newButtonActive;
            mMainButton.setEnabled(newButtonActive);
            int activeColor = getResources().getColor(R.color.player_yellow);
            int inactiveColor = getResources().getColor(android.R.color.darker_gray);
            // The animation runs from the colour of the opposite state to that of the new one:
            // becoming active goes gray to yellow and sets full button alpha; becoming inactive
            // goes yellow to gray with alpha 0.26.
            Integer colorFrom = newButtonActive ? inactiveColor : activeColor;
            Integer colorTo = (!newButtonActive) ? inactiveColor : activeColor;
            if (mBottomToolbar != null) {
                mBottomToolbar.setBackgroundColor(colorFrom);
            }
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            // Each frame of the 250 ms animation sets the interpolated ARGB value as the toolbar
            // background.
            colorAnimation.setDuration(250);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mBottomToolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();
            if (newButtonActive) {
                mMainButton.setAlpha(1.0f);
            } else {
                mMainButton.setAlpha(0.26f);
            }
        }
    }

    private void onSelectionChanged() {

    }

    @Override
    public void onClick(View v) {
        // The only listener here is the Done button, so any click writes the current order to
        // storage.
        savePlaylist();
    }

    private void onReceiveSinglesAndTracks(List<PersistedPlaylistSong> psongs) {
    }

    private boolean isPlaylistContainSong(Model m) {
        if (mPlaylist != null) {
            PersistedSingle single = null;
            PersistedTrack track = null;
            if (m.getClass() == PersistedSingle.class)
                single = (PersistedSingle)m;
            else if (m.getClass() == PersistedTrack.class)
                track = (PersistedTrack)m;
            else
                return false;

            for (PersistedPlaylistSong ptrack : mPlaylist.getSongs()) {
                if (track != null && track.getIdentifier() == ptrack.getTrack().getIdentifier())
                    return true;
                if (single != null && ptrack.getSingle().getIdentifier() == single.getIdentifier())
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onDialogCreatePlaylist(String name) {
        // The new playlist is saved first so it exists before the listener receives it with the
        // songs to add.
        PersistedPlaylist playlist = new PersistedPlaylist(name);
        playlist.save();
        List<Model> downloadList = new ArrayList<>();
        List<Integer> selected = ((MyDraggableItemAdapter)myItemAdapter).getSelectedTrack();
        // Each selected index points into the provider; a row's single is used if present,
        // otherwise its track, and a row with neither is skipped.
        for (Integer i : selected) {
            PersistedPlaylistSong song = ((SongData) mSoundDataProvider.getItem(i)).getSong();
            if (song.getSingle() != null)
                downloadList.add(song.getSingle());
            else if (song.getTrack() != null)
                downloadList.add(song.getTrack());

        }
        if (mOnAddPlaylistListener != null) mOnAddPlaylistListener.onAddPlaylist(playlist, downloadList);
    }

    private void savePlaylist() {
        List<PersistedPlaylistSong> psongs = new ArrayList<>();
        // The provider order is copied out before any stored row is deleted, since the rows are
        // rebuilt from this snapshot.
        int count = mSoundDataProvider.getCount();
        for (int i=0;i<count;i++) {
            psongs.add(((SongData) mSoundDataProvider.getItem(i)).getSong());
        }

        // Every stored row of the playlist is deleted and then recreated one per song in the
        // snapshot's order; a song with neither a single nor a track is not recreated.
        for (PersistedPlaylistSong p : mPlaylist.songs) {
            p.delete();
        }

        mPlaylist.songs.clear();
        for (PersistedPlaylistSong p : psongs) {
            if (p.getSingle() != null)
                PersistedPlaylistSong.addSingleToPlayList(mPlaylist, p.getSingle());
            else if (p.getTrack() != null)
                PersistedPlaylistSong.addTrackToPlayList(mPlaylist, p.getTrack());
        }
        mPlaylist.save();
    }

    /**
     * Loads the playlist's songs off the main thread and passes a non-null result to
     * onReceiveSinglesAndTracks on the main thread.
     */
    private class GetAllDownloadedTracksAndSinglesTask extends AsyncTask<PersistedPlaylist, Void, List<PersistedPlaylistSong>> {

        @Override
        protected void onPostExecute(List<PersistedPlaylistSong> songs) {
            if (songs != null)
                onReceiveSinglesAndTracks(songs);
        }

        @Override
        protected List<PersistedPlaylistSong> doInBackground(PersistedPlaylist... params) {
            List<PersistedPlaylistSong> songs = null;
            if (params != null && params.length > 0) {
                PersistedPlaylist pl = params[0];
                // Also stores the loaded list on the playlist passed in, not only in the task's
                // result.
                pl.songs = pl.getSongs();
                songs = pl.songs;
            }
            return songs;
        }
    }

    /**
     * Adapts one playlist row to the provider's Data type; getItem creates a new wrapper on each
     * call.
     */
    class SongData extends AbstractDataProvider.Data {

        private PersistedPlaylistSong song;

        SongData(PersistedPlaylistSong song) {
            this.song = song;
        }

        @Override
        public long getId() {
            // The id of the stored playlist row is returned and logged each time it is read.
            Log.d("SONG_ID", song.getId().toString());
            return song.getId();
        }

        @Override
        public boolean isSectionHeader() {
            // These rows are never section headers, all share view type 0, and swipe reaction type
            // is 0.
            return false;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public int getSwipeReactionType() {
            return 0;
        }

        @Override
        public String getText() {
            // The title comes from the single if there is one, otherwise from the track, otherwise
            // it is an empty string; getArtist follows the same order.
            return song.getSingle() != null ?
                    song.getSingle().getTitle().toString() :
                    song.getTrack() != null ?
                            song.getTrack().getTitle() : "";
        }

        @Override
        public String getArtist() {
            return song.getSingle() != null ?
                    song.getSingle().getArtist().getDisplayName() :
                    song.getTrack() != null ?
                            song.getTrack().getArtistText(): "";
        }

        @Override
        public void setPinnedToSwipeLeft(boolean pinned) {

        }

        @Override
        public boolean isPinnedToSwipeLeft() {
            return false;
        }

        @Override
        public PersistedPlaylistSong getSong() {
            return song;
        }
    }

    /**
     * An inner class, so a move or selection change can update the fragment's toolbar, button
     * panel and stored playlist directly.
     */
    class SoundDataProvider extends AbstractDataProvider {
        private List<PersistedPlaylistSong> items = new ArrayList<>();
        private List<Integer> mTracksSelected = new ArrayList<>();
        private PersistedPlaylistSong mLastRemovedData;
        private int mLastRemovedPosition = -1;

        public SoundDataProvider() {
        }

        public void addItems(List<PersistedPlaylistSong> songs) {
            // Replaces the list reference instead of appending; onCreateView passes it a fresh
            // copy.
            items = songs;
        }

        public void addItem(PersistedPlaylistSong item) {
            items.add(item);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Data getItem(int index) {
            return new SongData(items.get(index));
        }

        @Override
        public void removeItem(int position) {
            // Remembers the removed song and its position so undoLastRemoval can put it back.
            mLastRemovedData = items.remove(position);
            mLastRemovedPosition = position;
        }

        @Override
        public void moveItem(int fromPosition, int toPosition) {
            // A drop onto the same position moves nothing, so nothing is saved.
            if (fromPosition == toPosition) {
                return;
            }

            // Remove then insert at the target: for [A, B, C, D], moving 1 to 3 gives [A, C, D]
            // and then [A, C, D, B].
            final PersistedPlaylistSong item = items.remove(fromPosition);

            items.add(toPosition, item);
            // After a move the remembered removal position no longer means the same place, so an
            // undo then appends at the end.
            mLastRemovedPosition = -1;
            mReordered = true;
            updateButtonPanel(mReordered);
            // Each completed move is written to storage at once, without waiting for Done.
            savePlaylist();
        }

        @Override
        public void clickItem(int position) {

        }

        @Override
        public void onSelectItems(int count) {
            // The items are looked up again from the toolbar's current menu on each call.
            mDeleteSongMenuItem = mToolbar.getMenu().findItem(R.id.action_delete_songs);
            mAddToPlaylistMenuItem = mToolbar.getMenu().findItem(R.id.action_add_to_playlist);
            mDeleteSongMenuItem.setEnabled(count > 0);
            mDeleteSongMenuItem.getIcon().setAlpha(count > 0 ? 255 : 130);

            if (count > 0) {
                // With 2 rows selected the title reads "2 selected" and the button panel is asked
                // to become active.
                mToolbar.setTitle(Integer.toString(count) + " selected");
                updateButtonPanel(true);
            } else {
                mToolbar.setTitle("Select songs");
                updateButtonPanel(false);
            }
        }

        @Override
        public int undoLastRemoval() {
            if (mLastRemovedData != null) {
                int insertedPosition;
                // The song goes back to its old index only while that index is still inside the
                // list; if it was removed at 4 and only 3 items remain, it goes in at 3.
                if (mLastRemovedPosition >= 0 && mLastRemovedPosition < items.size()) {
                    insertedPosition = mLastRemovedPosition;
                } else {
                    insertedPosition = items.size();
                }

                items.add(insertedPosition, mLastRemovedData);

                // Cleared so a second undo returns -1 instead of inserting the same song twice.
                mLastRemovedData = null;
                mLastRemovedPosition = -1;

                return insertedPosition;
            } else {
                return -1;
            }
        }
    }

    private static class TrackViewHolder extends AbstractDraggableSwipeableItemViewHolder {
        public ViewGroup mContainer;
        public View mDragHandle;
        public TextView mTextView;
        TextView mTitle;
        TextView mSubTitle;
        int position;
        ImageView mLogo;
        ImageView mCheckView;

        public TrackViewHolder(View v) {
            super(v);
            mContainer = (ViewGroup) v;
            mTitle = (TextView) v.findViewById(R.id.song_title);
            mSubTitle = (TextView)v.findViewById(R.id.artist_name);
            mLogo = (ImageView)v.findViewById(R.id.image_logo);
            mCheckView = (ImageView)v.findViewById(R.id.check_view);
        }

        @Override
        public View getSwipeableContainerView() {
            return mContainer;
        }
    }
}
