/*
 * Shows every downloaded track and single sorted by title, lets the user tap rows to select them,
 * then deletes the selection or adds it to a new playlist. The inner adapter loads its own data
 * through an AsyncTask started in its constructor and keeps the selection as row positions. Each
 * toggle calls back into onSelectionChanged, which sets the toolbar title and, only when the
 * selection goes between empty and non-empty, invalidates the options menu so onPrepareOptionsMenu
 * enables or dims the two actions. Rows hold PersistedSingle or PersistedTrack; any class other
 * than PersistedSingle is cast to PersistedTrack.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.reactiveandroid.Model;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.features.explore.singles.OnSingleClickListener;
import com.syveza.syveza_android_app.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.fragments.PlaylistFragment;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the new-playlist dialog callback so the dialog can hand the typed name back to
 * onDialogCreatePlaylist.
 */
public class EditLocalSinglesFragment extends Fragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener {

    private Toolbar mToolbar;
    private OnSingleClickListener mSingleClickListener;
    private PlaylistFragment.OnAddPlaylistListener mOnAddPlaylistListener;
    NavigationDrawerCallbacks mCallbacks;
    private IApplicationNavigator mNavigation;
    private MenuItem mAddToPlaylistButton;
    private MenuItem mDeleteButton;
    private LocalSingleListAdapter mDataAdapter;
    /**
     * Row toggled on at creation; scrollPosition and offset restore where the list was scrolled.
     */
    private int selectedPosition = 0;
    private int offset = 0;
    private int scrollPosition = 0;

    /**
     * The values are kept in fields, not in an arguments bundle, so a fragment re-created by the
     * system through the empty constructor starts with all three at 0.
     */
    public static EditLocalSinglesFragment newInstance(int position, int scrollPostion, int offset) {
        EditLocalSinglesFragment fragment = new EditLocalSinglesFragment();
        fragment.selectedPosition = position;
        fragment.scrollPosition = scrollPostion;
        fragment.offset = offset;
        return fragment;
    }


    public EditLocalSinglesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_edit_local_singles, container, false);
        setHasOptionsMenu(true);
        RecyclerView lv = (RecyclerView) v.findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(linearLayoutManager);
        mDataAdapter = new LocalSingleListAdapter();
        lv.setAdapter(mDataAdapter);
        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // mCallbacks is only set in onAttach, so the activity must implement
        // NavigationDrawerCallbacks; the title matches the empty-selection title used in
        // onSelectionChanged.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Select songs", true, false, false, false);
        // Must come after mToolbar is assigned, because toggling calls onSelectionChanged, which
        // sets the toolbar title. Data is still loading at this point, but the selection is keyed
        // by position, so it shows once rows arrive.
        mDataAdapter.toggleSelection(selectedPosition);
        linearLayoutManager.scrollToPositionWithOffset(scrollPosition, offset);

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each callback is optional; if the activity lacks an interface, the matching field stays
        // null.
        if(activity instanceof OnSingleClickListener) {
            mSingleClickListener = (OnSingleClickListener) activity;
        }
        if(activity instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        }
        if(activity instanceof IApplicationNavigator) {
            mNavigation = (IApplicationNavigator) activity;
        }
        if(activity instanceof PlaylistFragment.OnAddPlaylistListener) {
            mOnAddPlaylistListener = (PlaylistFragment.OnAddPlaylistListener)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSingleClickListener = null;
        mCallbacks = null;
        mNavigation = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu so only this screen's actions show.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.edit_local_singles_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        mAddToPlaylistButton = menu.findItem(R.id.action_add_to_playlist);
        mDeleteButton = menu.findItem(R.id.action_delete);
        // Runs each time the menu is rebuilt, so icons re-created after invalidateOptionsMenu are
        // tinted white again.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem addMenuItem = menu.findItem(R.id.action_add_to_playlist);
        MenuItem deleteMenuItem = menu.findItem(R.id.action_delete);
        // mButtonActive is set only through updateButtonPanel; when no row is selected, both
        // actions are disabled and their icons dimmed to alpha 130 of 255.
        if(mButtonActive) {
            addMenuItem.setEnabled(true);
            addMenuItem.getIcon().setAlpha(255);
            deleteMenuItem.setEnabled(true);
            deleteMenuItem.getIcon().setAlpha(255);
        }
        else {
            addMenuItem.setEnabled(false);
            addMenuItem.getIcon().setAlpha(130);
            deleteMenuItem.setEnabled(false);
            deleteMenuItem.getIcon().setAlpha(130);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_add_to_playlist:
                addPlayList();
                return super.onOptionsItemSelected(item);
            case R.id.action_delete:
                deleteSelected();
                mDataAdapter.clearSelections();
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes from the highest position down, since getSelectedItems returns positions in
     * ascending order. With positions [2, 5], row 5 is removed first; removing row 2 first would
     * shift the old row 5 to 4.
     */
    private void deleteSelected() {
        List<Integer> items = mDataAdapter.getSelectedItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            int pos = items.get(i);
            // Skips positions past the end of the list, for example a row selected at creation
            // when fewer rows were loaded.
            if (pos >= mDataAdapter.mData.size()) {
                continue;
            }
            if (mDataAdapter.mData.get(pos).getClass() == PersistedSingle.class) {
                DownloadHelper.deleteSingle(getActivity(), ((PersistedSingle) mDataAdapter.mData.get(pos)).getIdentifier());
            }
            else {
                DownloadHelper.deleteSingle(getActivity(), ((PersistedTrack) mDataAdapter.mData.get(pos)).getIdentifier());
            }
            // Also clears the whole selection each time, so the loop relies only on the list
            // copied above.
            mDataAdapter.deleteSingle(pos);
        }
        // The selection is empty by now, so the title resets to "Select songs" and both actions
        // are disabled.
        onSelectionChanged();
    }

    private void addPlayList() {
        // The dialog gets this fragment as its listener; the chosen name comes back through
        // onDialogCreatePlaylist.
        NewPlayListFragmentDialog dialog = NewPlayListFragmentDialog.newInstance(this);
        dialog.show(getFragmentManager(), "NewPlayList");
    }


    /*
     * Button panel
     */

    private boolean mButtonActive;
    /**
     * Only a change between no selection and some selection rebuilds the menu; going from one to
     * two selected rows returns early here.
     */
    private void updateButtonPanel(boolean active) {
        if (mButtonActive == active) {
            // Don't do anything if it's not a transition
            return;
        }
        mButtonActive = active;
        getActivity().invalidateOptionsMenu();


    }

    private void onSelectionChanged() {
        int items = mDataAdapter.getSelectedItemCount();
        if(items > 0) {
            // For example, three selected rows give the title "3 selected".
            mToolbar.setTitle(Integer.toString(items)+" selected");
            updateButtonPanel(true);
        }
        else {
            mToolbar.setTitle("Select songs");
            updateButtonPanel(false);
        }
    }

    @Override
    public void onDialogCreatePlaylist(String playListName) {
        // add to a playlist
        final PersistedPlaylist playlist = PersistedPlaylist.newInstance(playListName);
        playlist.save();
        List<Integer> items = mDataAdapter.getSelectedItems();
        // Models are gathered by position first, skipping out-of-range positions, before any
        // playlist entries are written.
        List<Model> selectedItems = new ArrayList<>();
        for (Integer item : items) {
            int i = item;
            if (i >= mDataAdapter.mData.size()) {
                continue;
            }
            selectedItems.add(mDataAdapter.mData.get(i));
        }
        for (Model item : selectedItems) {
            if (item.getClass() == PersistedSingle.class) {
                PersistedPlaylistSong.addSingleToPlayList(playlist, (PersistedSingle) item);
            } else {
                PersistedPlaylistSong.addTrackToPlayList(playlist, (PersistedTrack) item);
            }
        }
        // Clears the selection and then refreshes the title and buttons to the empty state.
        mDataAdapter.clearSelections();
        onSelectionChanged();
        // The snackbar only appears when the activity can navigate; nav is captured final so the
        // action can open the new playlist.
        if(getActivity() instanceof IApplicationNavigator) {
            final IApplicationNavigator nav = (IApplicationNavigator) getActivity();
            SnackbarManager.show(
                    Snackbar.with(getActivity()) // context
                            .text(getActivity().getResources().getString(R.string.msg_music_add_to_playlist)) // text to display
                            .type(SnackbarType.MULTI_LINE)
                            .actionLabel("GO TO PLAYLIST")
                            .actionColorResource(R.color.player_yellow)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    nav.showPlaylist(playlist);
                                }
                            }));
        }
    }

    /**
     * Also serves section names to the fast-scroll bar.
     */
    private class LocalSingleListAdapter extends RecyclerView.Adapter<LocalMixtapeViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

        /**
         * Mixed list of PersistedSingle and PersistedTrack; addItems replaces it whole.
         */
        private List<Model> mData;
        /**
         * Keyed by row position; deselecting deletes the key, so size() equals the number of
         * selected rows.
         */
        private SparseBooleanArray selectedItems;

        public LocalSingleListAdapter() {
                mData = new ArrayList<>();
                // Called with no playlist argument; onPostExecute comes back on the main thread
                // only after this constructor returns, so selectedItems is assigned by then.
                new GetAllDownloadedTracksAndSinglesTask().execute();
                selectedItems = new SparseBooleanArray();
        }

        public void addItems(List<Model> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public LocalMixtapeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_local_track_item, viewGroup, false);
            final LocalMixtapeViewHolder vh = new LocalMixtapeViewHolder(item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position stored at bind time, not one read at click time.
                    toggleSelection(vh.position);
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(LocalMixtapeViewHolder viewHolder, int i) {
            // Saved for the click listener above.
            viewHolder.position = i;
            Model model = mData.get(i);
            if(model.getClass() == PersistedSingle.class) {
                PersistedSingle track = (PersistedSingle)model;
                viewHolder.mTitle.setText(track.getTitle());
                viewHolder.mSubTitle.setText(track.getArtist().getDisplayName());
                // Duration in seconds split into minutes and padded seconds: 185 becomes "3:05".
                viewHolder.mTrackDuration.setText(String.format("%d:%02d", track.getDuration() / 60, track.getDuration() % 60));
                viewHolder.itemView.setActivated(selectedItems.get(i, false));
                // Cancels any image load still pending for this recycled view so an old cover does
                // not land on the new row.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.mLogo);
                ImageLoader.getInstance().displayImage(DownloadHelper.getSingleCoverUrl(getActivity(), track.getIdentifier(), DownloadHelper.CoverType.SMALL), viewHolder.mLogo);
                ViewCompat.setTransitionName(viewHolder.mLogo, new StringBuilder().append("DetailsView.image").append(track.getIdentifier()).toString());
            } else {
                PersistedTrack track = (PersistedTrack)model;
                viewHolder.mTitle.setText(track.getTitle());
                viewHolder.mSubTitle.setText(track.getArtistText());
                viewHolder.mTrackDuration.setText(String.format("%d:%02d", track.getDuration() / 60, track.getDuration() % 60));
                viewHolder.itemView.setActivated(selectedItems.get(i, false));
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.mLogo);
                // Tracks show their mixtape's cover rather than a cover of their own.
                ImageLoader.getInstance().displayImage(DownloadHelper.getMixtapeCoverUrl(getActivity(), track.getMixtape().getIdentifier(), DownloadHelper.CoverType.SMALL), viewHolder.mLogo);
                ViewCompat.setTransitionName(viewHolder.mLogo, new StringBuilder().append("DetailsView.image").append(track.getIdentifier()).toString());
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        void toggleSelection(int pos) {
            if (selectedItems.get(pos, false)) {
                selectedItems.delete(pos);
            } else {
                selectedItems.put(pos, true);
            }
            // Updates the toolbar and buttons first, then redraws only the toggled row.
            onSelectionChanged();
            notifyItemChanged(pos);
        }

        void deleteSingle(int pos) {
            if (mData.get(pos).getClass() == PersistedSingle.class) {
                DownloadHelper.deleteSingle(getActivity(), ((PersistedSingle) mData.get(pos)).getIdentifier());
                // Removes playlist entries that point at this single before its own record is
                // deleted.
                Delete.from(PersistedPlaylistSong.class).where("PersistedSingle = ?", ((PersistedSingle) mData.get(pos)).getId()).execute();
                PersistedSingle.deleteSingle((PersistedSingle) mData.get(pos));
            } else {
                DownloadHelper.deleteSingle(getActivity(), ((PersistedTrack) mData.get(pos)).getIdentifier());
                // Same cleanup for tracks, matched on the PersistedTrack column.
                Delete.from(PersistedPlaylistSong.class).where("PersistedTrack = ?", ((PersistedTrack) mData.get(pos)).getId()).execute();
                PersistedTrack.deleteTrack((PersistedTrack) mData.get(pos));
            }
            // Removed from the list only after the database work; clearSelections then rebinds
            // every row.
            mData.remove(pos);
            clearSelections();
        }

        void clearSelections() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        int getSelectedItemCount() {
            return selectedItems.size();
        }

        /**
         * SparseBooleanArray keeps its keys sorted, so the returned positions are ascending.
         */
        List<Integer> getSelectedItems() {
            List<Integer> items = new ArrayList<Integer>(selectedItems.size());
            for (int i = 0; i < selectedItems.size(); i++) {
                items.add(selectedItems.keyAt(i));
            }
            return items;
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // A position of -1 yields an empty name; otherwise the first character of the title,
            // so "Hello" gives "H".
            if(position != -1) {
                if(mData.get(position).getClass() == PersistedSingle.class) {
                    return ((PersistedSingle) mData.get(position)).getTitle().toString().substring(0,1);
                }
                return ((PersistedTrack) mData.get(position)).getTitle().substring(0,1);
            }
            return "";
        }
    }

    private static class LocalMixtapeViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mSubTitle;
        ImageView mLogo;
        ImageView mSelectionImage;
        TextView mTrackDuration;
        int position;

        public LocalMixtapeViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.song_title);
            mSubTitle = (TextView) itemView.findViewById(R.id.artist_name);
            mLogo = (ImageView) itemView.findViewById(R.id.cover);
            mSelectionImage = (ImageView) itemView.findViewById(R.id.check_view);
            mTrackDuration = (TextView) itemView.findViewById(R.id.track_duration);
            // The per-row menu button and the duration text are hidden on this screen.
            ImageButton menuButton = (ImageButton) itemView.findViewById(R.id.button_menu);
            menuButton.setColorFilter(itemView.getContext().getResources().getColor(R.color.text_gray));
            menuButton.setVisibility(View.GONE);
            mTrackDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the loaded, sorted list to the adapter, which redraws all rows.
     */
    private void onReceiveSinglesAndTracks(List<Model> data) {
        mDataAdapter.addItems(data);
    }


    private class GetAllDownloadedTracksAndSinglesTask extends AsyncTask<PersistedPlaylist, Void, List<Model>> {

        @Override
        protected void onPostExecute(List<Model> data) {
            if(data != null) {
                onReceiveSinglesAndTracks(data);
            }
        }

        @Override
        protected List<Model> doInBackground(PersistedPlaylist... args) {
            // Only when a playlist is passed are its songs loaded into it; the list below is built
            // either way.
            if(args != null && args.length > 0) {
                PersistedPlaylist playlist = (PersistedPlaylist)args[0];
                playlist.songs = playlist.getSongs();
            }
            List<Model> mixtapes = new ArrayList<Model>();
            mixtapes.addAll(Select.from(PersistedTrack.class).fetch());
            mixtapes.addAll(Select.from(PersistedSingle.class).fetch());
            // Merges both tables into one list sorted by title.
            Collections.sort(mixtapes, new CustomComparator());
            return mixtapes;
        }
    }

    /**
     * Reads the title from whichever of the two classes each model is and compares the two
     * strings.
     */
    public class CustomComparator implements Comparator<Model> {
        @Override
        public int compare(Model trackType1, Model trackType2) {
            String s1 = trackType1.getClass() == PersistedTrack.class ?
                    ((PersistedTrack)trackType1).getTitle() :  ((PersistedSingle)trackType1).getTitle().toString();
            String s2 = trackType2.getClass() == PersistedTrack.class ?
                    ((PersistedTrack)trackType2).getTitle() :  ((PersistedSingle)trackType2).getTitle().toString();
            // String.compareTo is case-sensitive and compares code points, so "Zed" sorts before
            // "apple".
            return (s1).compareTo(s2);
        }
    }


}
