/*
 * Shows every stored track and single in a checkable list and adds the checked entries to one
 * playlist. When the view is created, a background task loads tracks and singles, sorts them by
 * creation time and hands them to the adapter. The songs passed at construction are then marked
 * selected by list position; if none were passed and select-all was requested, every row is
 * selected instead. Each selection change updates the toolbar title and animates the bottom button
 * panel between gray and yellow. The main button adds the selected entries to the playlist and
 * asks the host activity, which must implement both callback interfaces, to close this fragment.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.reactiveandroid.Model;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectPlaylistSongsFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the panel's current state so updateButtonPanel only animates on a real change; since
     * it starts false, an early call with false does nothing.
     */
    private boolean mButtonActive = false;
    private NavigationCallbacks mCallbacks;
    private OnCloseFragmentListener mOnCloseFragmentListener;

    private Toolbar mToolbar;
    private PersistedPlaylist mPlaylist;
    /**
     * Created with the fragment rather than in onCreateView, so loaded items and selected
     * positions stay in this one adapter instance.
     */
    private TrackListAdapter mDataAdapter = new TrackListAdapter();
    private TextView mMainButton;
    private LinearLayout mBottomToolbar;
    /**
     * Songs to mark as selected once the list has loaded; null or empty means none.
     */
    private List<Model> mSongs;
    private boolean mSelectAllOnOpen;

    /**
     * Returns true when the playlist has an entry whose track or single identifier matches the
     * given song; false when there is no playlist or the song is neither a PersistedTrack nor a
     * PersistedSingle.
     */
    private boolean isPlaylistContainSong(Model song) {

        if (mPlaylist == null) {

            return false;
        }

        PersistedSingle mySingle = null;
        PersistedTrack myTrack = null;

        // Exact class comparison, so only these two concrete classes are recognised, not
        // subclasses.
        if (song.getClass() == PersistedSingle.class) {

            mySingle = (PersistedSingle) song;
        }
        else if (song.getClass() == PersistedTrack.class) {

            myTrack = (PersistedTrack) song;
        }
        else {

            return false;
        }

        // A song that is a track is compared only against each entry's track, and a single only
        // against each entry's single.
        for (com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong potentialTrack: mPlaylist.getSongs()) {
            if (myTrack != null && myTrack.getIdentifier() == potentialTrack.getTrack().getIdentifier()) {
                return true;
            }
            else if (mySingle != null && potentialTrack.getSingle().getIdentifier() == mySingle.getIdentifier())
                return true;
        }

        return false;
    }

    /**
     * Same as the three-argument factory with selectAll set to true.
     */
    public static SelectPlaylistSongsFragment newInstance(PersistedPlaylist playlist, List<Model> songs) {
        return SelectPlaylistSongsFragment.newInstance(playlist, songs, true);
    }

    /**
     * Values are assigned straight to the new instance's fields before it is attached.
     */
    public static SelectPlaylistSongsFragment newInstance(PersistedPlaylist playlist, List<Model> excludeSongs, boolean selectAll) {

        SelectPlaylistSongsFragment selectSongsFragment = new SelectPlaylistSongsFragment();
        selectSongsFragment.mPlaylist = playlist;
        selectSongsFragment.mSongs = excludeSongs;
        selectSongsFragment.mSelectAllOnOpen = selectAll;
        return selectSongsFragment;
    }

    /**
     * Gives the sorted list to the adapter, then selects rows: with no passed songs it selects all
     * only if requested; otherwise each passed song is matched by class and identifier to its
     * first position in the list. Example: list [track id 5, single id 5, track id 7] and passed
     * [single id 5] selects only position 1, since the track with the same id has a different
     * class. Rows are bound on a later layout pass, so the positions added here already show as
     * checked.
     */
    private void onReceiveSinglesAndTracks(List<Model> mixedList) {

        mDataAdapter.addItems(mixedList);

        if (mSongs == null || mSongs.size() == 0) {
            if (mSelectAllOnOpen)
                mDataAdapter.selectAll();
            return;
        }

        for (Model exclude: mSongs) {

            PersistedSingle mySingle = null;
            PersistedTrack myTrack = null;

            if (exclude.getClass() == PersistedSingle.class) {

                mySingle = (PersistedSingle) exclude;
            }
            else if (exclude.getClass() == PersistedTrack.class) {

                myTrack = (PersistedTrack) exclude;
            }
            else {

                // This returns rather than continues, so a passed entry of any other class stops
                // the matching of every song after it.
                return;
            }

            // Counts positions in mixedList, the same list the adapter now holds, so the index is
            // a valid adapter position.
            int index = 0;
            for (Model plist : mixedList) {

                if (plist.getClass() == PersistedSingle.class && mySingle != null) {
                    if (((PersistedSingle) plist).getIdentifier() == mySingle.getIdentifier()) {
                        if (!mDataAdapter.mTracksSelected.contains(index))
                            mDataAdapter.mTracksSelected.add(index);
                        break;
                    }
                }
                else if (plist.getClass() == PersistedTrack.class && myTrack != null && ((PersistedTrack) plist).getIdentifier() == myTrack.getIdentifier()) {
                    if (!mDataAdapter.mTracksSelected.contains(index))
                        mDataAdapter.mTracksSelected.add(index);
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Loads the playlist's songs and every stored track and single off the main thread, then hands
     * the combined list back on the main thread.
     */
    private class GetAllDownloadedTracksAndSinglesTask extends AsyncTask<PersistedPlaylist, Void, List<Model> > {

        @Override
        protected List<Model> doInBackground(PersistedPlaylist... params) {

            if (params != null && params.length > 0) {
                // Reads the playlist's songs in the background and stores them in its songs field.
                params[0].songs = params[0].getSongs();
            }

            List<Model> result = new ArrayList<>();

            // shows tracks
            result.addAll(Select.from(PersistedTrack.class).fetch());

            // shows singles
            result.addAll(Select.from(PersistedSingle.class).fetch());

            // Sorted ascending by creation time, so the oldest entry comes first.
            Collections.sort(result, new CustomComparator());

            return result;
        }

        @Override
        protected void onPostExecute(final List<Model> mixedList) {
            if (mixedList != null) {
                // onPostExecute runs on the main thread, so the adapter can be updated here
                // directly.
                SelectPlaylistSongsFragment.this.onReceiveSinglesAndTracks(mixedList);
            }
        }
    }

    /**
     * Orders tracks and singles together by their creation time; any Model that is not a
     * PersistedTrack is cast as a PersistedSingle. Example: created 100 vs 200 returns -1, placing
     * the 100 entry first; equal values return 0.
     */
    public class CustomComparator implements Comparator<Model> {
        @Override
        public int compare(Model lhs, Model rhs) {

            long lhsCreated = 0;
            long rhsCreated = 0;

            if (lhs.getClass() == PersistedTrack.class)
                lhsCreated = ((PersistedTrack) lhs).getCreated();
            else
                lhsCreated = ((PersistedSingle) lhs).getCreated();

            if (rhs.getClass() == PersistedTrack.class)
                rhsCreated = ((PersistedTrack) rhs).getCreated();
            else
                rhsCreated = ((PersistedSingle) rhs).getCreated();

            if (lhsCreated == rhsCreated) {
                return 0;
            }
            return (lhsCreated > rhsCreated) ? 1 : -1;
        }
    }

    /**
     * Shows the count in the title, e.g. three checked rows give "3 selected", and enables the
     * panel only when at least one row is checked.
     */
    private void onSelectionChanged() {

        int selectedCount = mDataAdapter.getSelectedItemCount();

        if (selectedCount > 0) {
            mToolbar.setTitle(Integer.toString(selectedCount) + " selected");
            updateButtonPanel(true);
        }
        else {
            mToolbar.setTitle("Select songs");
            updateButtonPanel(false);
        }
    }

    /**
     * Animates the bottom panel from gray to yellow when activating and from yellow to gray when
     * deactivating, and dims the button when inactive.
     */
    private void updateButtonPanel(boolean activate) {

        if (mButtonActive != activate) {

            // getResources needs an attached fragment; returning before mButtonActive is set lets
            // a later call retry the change.
            if (!isAdded())
                return;

            mButtonActive = activate;
            mMainButton.setEnabled(activate);

            Integer yellowColor = getResources().getColor(R.color.player_yellow);
            Integer grayColor = getResources().getColor(android.R.color.darker_gray);

            Integer colorFrom = activate ? grayColor : yellowColor;
            Integer colorTo = !activate ? grayColor : yellowColor;

            if (mBottomToolbar != null) {
                mBottomToolbar.setBackgroundColor(colorFrom);
            }

            // ArgbEvaluator blends the two colors channel by channel over the 250 ms instead of
            // jumping between them.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(250); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {

                    mBottomToolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                }

            });

            colorAnimation.start();

            if (activate) {

                mMainButton.setAlpha(1.0f);
            }
            else {
                // Alpha 0.26 leaves the disabled button faintly visible.
                mMainButton.setAlpha(0.26f);
            }
        }
    }

    /**
     * Both interfaces are taken from the host activity; a host lacking either gets a
     * ClassCastException with a clearer message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {

            mCallbacks = (NavigationCallbacks) activity;
            mOnCloseFragmentListener = (OnCloseFragmentListener) activity;
        } catch (ClassCastException e) {

            throw new ClassCastException("Activity must implement NavigationCallbacks.");
        }
    }

    @Override
    public void onClick(View view) {
        // Positions come back in the order they were first selected, so songs are added to the
        // playlist in that order.
        Integer[] selectedTracks = mDataAdapter.getSelectedTrackIndexes();

        for (Integer meta: selectedTracks) {

            Model song = mDataAdapter.getSong(meta);
            // Anything that is not a PersistedTrack is added as a single.
            if (song.getClass() == PersistedTrack.class)
                PersistedPlaylistSong.addTrackToPlayList(mPlaylist, (PersistedTrack)song);
            else
                PersistedPlaylistSong.addSingleToPlayList(mPlaylist, (PersistedSingle)song);
        }

        // The fragment is closed through the host once all additions are done.
        mOnCloseFragmentListener.onCloseCurrentFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated with the activity's inflater rather than the one passed in.
        MenuInflater mInflater = getActivity().getMenuInflater();
        mInflater.inflate(R.menu.select_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The task runs while the views are built; its result reaches the adapter later through
        // onReceiveSinglesAndTracks.
        new GetAllDownloadedTracksAndSinglesTask().execute(mPlaylist);

        View v = inflater.inflate(R.layout.fragment_select_tracks, container, false);
        // Needed for the framework to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);

        mToolbar = (Toolbar)v.findViewById(R.id.toolbar_selecttracks);
        // The host sets up the toolbar with its initial title, which onSelectionChanged later
        // replaces.
        mCallbacks.bindNavigation(mToolbar, "Select songs", true, false, false);

        mMainButton = (TextView)v.findViewById(R.id.textview_selecttracks_main);
        mMainButton.setText(R.string.btn_add_to_playlist);
        mMainButton.setOnClickListener(this);

        mBottomToolbar = (LinearLayout)v.findViewById(R.id.bottom_toolbar);

        // Places the add icon to the right of the button text.
        mMainButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_add_box_black_24dp, 0);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.track_list);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mDataAdapter);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the host references so the detached activity is no longer held.
        mOnCloseFragmentListener = null;
        mCallbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The select-all action toggles: it clears the selection when every row is already
        // selected.
        if (item.getItemId() == R.id.action_select_all) {
            if (mDataAdapter != null) {
                mDataAdapter.selectAll();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the loaded list and the selected row positions; every selection change refreshes all
     * rows and notifies the fragment.
     */
    private class TrackListAdapter extends RecyclerView.Adapter<TrackViewHolder> {

        private List<Model> items;
        /**
         * Selected positions in insertion order; the contains checks before each add keep it free
         * of duplicates. The fragment also writes to it directly when preselecting songs.
         */
        private List<Integer> mTracksSelected = new ArrayList<Integer>();

        public TrackListAdapter() {
            super();
        }

        public void addItems(List<Model> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public int getSelectedItemCount() {
            return mTracksSelected.size();
        }

        public Integer[] getSelectedTrackIndexes() {
            return mTracksSelected.toArray(new Integer[mTracksSelected.size()]);
        }

        /**
         * Looks up the entry at a list position, as stored in the selection.
         */
        public Model getSong(Integer meta) {
            return items.get(meta);
        }

        /**
         * Does nothing until items are loaded. Example: with 4 items and 4 selected the selection
         * is cleared; with 2 selected the other 2 are added, giving all 4.
         */
        public void selectAll() {

            if (items == null)
                return;

            if (mTracksSelected.size() == items.size()) {
                mTracksSelected.clear();
            }
            else {
                for (int i = 0;i < items.size();i++) {
                    if (!mTracksSelected.contains(i))
                        mTracksSelected.add(i);
                }
            }
            notifyDataSetChanged();
            SelectPlaylistSongsFragment.this.onSelectionChanged();
        }

        @Override
        public void onBindViewHolder(TrackViewHolder holder, int position) {

            Model model = items.get(position);
            // The position is stored as a tag so the shared click listener can tell which row was
            // tapped.
            holder.itemView.setTag(position);

            String url = null;

            if (model.getClass() == PersistedTrack.class) {
                holder.mTitle.setText(((PersistedTrack)model).getTitle());
                holder.mSubTitle.setText(((PersistedTrack)model).getArtistText());
                // The track's cover comes from its mixtape, while a single has its own cover.
                url = ((PersistedTrack) model).getMixtape().getCoverMedium();
                Glide.with(SelectPlaylistSongsFragment.this.getContext()).load(url).into(holder.mLogo);
            }
            else if (model.getClass() == PersistedSingle.class) {
                holder.mTitle.setText(((PersistedSingle)model).getTitle());
                holder.mSubTitle.setText(((PersistedSingle)model).getArtist().getDisplayName());
                url = ((PersistedSingle) model).getCoverMedium();
                Glide.with(SelectPlaylistSongsFragment.this.getContext()).load(url).into(holder.mLogo);
            }

            // Selected rows show a white check on a yellow square over a pale yellow row; others
            // hide the check and use a white background.
            if (mTracksSelected.contains(position)) {
                holder.mCheckView.setVisibility(View.VISIBLE);
                holder.mCheckView.setImageResource(R.drawable.ic_check_black_24dp);
                holder.mCheckView.setColorFilter(getResources().getColor(R.color.white));
                holder.mCheckView.setBackgroundColor(getResources().getColor(R.color.select_yellow));
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.select_bg_yellow));
            }
            else {
                holder.mCheckView.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            // Called on every bind so the title and panel follow the selection even when rows are
            // rebound by a data change.
            onSelectionChanged();
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View trackView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_download_track_item, parent, false);
            TrackViewHolder trackViewHolder = new TrackViewHolder(trackView);
            // One listener per created view; it reads the row's position from the tag set in
            // onBindViewHolder, since views are reused for different positions.
            trackView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Integer index = (Integer) view.getTag();

                    if (mTracksSelected.contains(index)) {
                        // The value's place in the list is looked up first and removed by that int
                        // place, avoiding any mix-up between removing by value and removing by
                        // position.
                        int innerIndex = mTracksSelected.indexOf(index);
                        if (innerIndex > -1)
                            mTracksSelected.remove(innerIndex);
                    }
                    else {
                        mTracksSelected.add(index);
                    }

                    // Every row is rebound so the check styling matches the new selection.
                    notifyDataSetChanged();
                    SelectPlaylistSongsFragment.this.onSelectionChanged();
                }
            });
            return trackViewHolder;
        }
    }

    /**
     * Caches the views of one list row so binding does not search the layout again.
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
}
