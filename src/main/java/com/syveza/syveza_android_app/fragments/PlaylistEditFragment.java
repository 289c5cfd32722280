/*
 * Lets the user choose which downloaded tracks and singles belong to a playlist, then rewrites the
 * playlist's entries to match. newInstance flattens the playlist's entries into a list of track or
 * single models, and onCreateView hands that list to the adapter, which starts with every row
 * selected. Tapping rows or the select-all menu item changes the adapter's list of selected
 * positions. Each change calls back into onSelectionChanged to update the toolbar title and the
 * bottom button panel. Pressing the button deletes every existing entry, adds one entry per
 * selected position, and asks the host activity to close the fragment.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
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

import com.reactiveandroid.Model;
import com.reactiveandroid.query.Select;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import android.support.v7.widget.DividerItemDecoration;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistEditFragment extends Fragment implements View.OnClickListener {

    private NavigationDrawerCallbacks mCallbacks;
    private Toolbar mToolbar;
    private Button mMainButton;
    private LinearLayout mBottomToolbar;

    /**
     * Starts false, so a first updateButtonPanel(false) changes nothing, while the first call with
     * true animates the panel from gray to yellow.
     */
    private boolean mButtonActive = false;

    private TrackListAdapter mDataAdapter = new TrackListAdapter();

    private PersistedPlaylist mPlaylist;
    /**
     * Mixed list of PersistedTrack and PersistedSingle models; the adapter's selected indexes
     * point into whichever list it was last given.
     */
    private List<Model> mSongs;

    private OnCloseFragmentListener mOnCloseFragmentListener;

    public PlaylistEditFragment() {
    }

    /**
     * For each playlist entry a single wins over a track, and entries holding neither are skipped,
     * so mSongs can be shorter than playlist.songs.
     */
    public static PlaylistEditFragment newInstance(PersistedPlaylist playlist) {
        PlaylistEditFragment fragment = new PlaylistEditFragment();
        fragment.mPlaylist = playlist;
        fragment.mSongs = new ArrayList<>();

        if (playlist.songs != null) {
            for (PersistedPlaylistSong song : playlist.songs) {
                if (song.getSingle() != null) {
                    fragment.mSongs.add((Model) song.getSingle());
                } else {
                    if (song.getTrack() != null)
                        fragment.mSongs.add((Model) song.getTrack());
                }
            }
        }
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.select_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Colorizing runs after the menu is inflated, so it acts on the toolbar once the
        // select-all item is present.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Acts as a toggle: it clears the selection when everything is selected, and
                // otherwise selects every row.
                mDataAdapter.selectAll();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts share one catch, so the activity must implement NavigationDrawerCallbacks
            // and OnCloseFragmentListener, or attaching fails with ClassCastException.
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mOnCloseFragmentListener = (OnCloseFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mOnCloseFragmentListener = null;
        mCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Resets the adapter to mSongs with every index selected, so each time the view is created
        // the selection starts full again.
        mDataAdapter.addItems(mSongs);
        View rootView = inflater.inflate(R.layout.fragment_select_tracks, container, false);
        setHasOptionsMenu(true);

        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Select songs", true, false, false, true);

        mMainButton = (Button) rootView.findViewById(R.id.download_button);
        mMainButton.setText("Done");
        mMainButton.setOnClickListener(this);

        mBottomToolbar = (LinearLayout) rootView.findViewById(R.id.bottom_toolbar);

        mMainButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.add_to_pl2, 0);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.track_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mDataAdapter);

        return rootView;
    }

    private void updateButtonPanel(boolean active) {
        // Work happens only on a state change, so repeated calls with the same flag don't restart
        // the animation.
        if (mButtonActive != active) {
            mButtonActive = active;
            mMainButton.setEnabled(active);

            int yellowColor = getResources().getColor(R.color.player_yellow);
            int grayColor = getResources().getColor(android.R.color.darker_gray);

            Integer startColor = active ? grayColor : yellowColor;
            Integer endColor = !active ? grayColor : yellowColor;
            if (mBottomToolbar != null) {
                // The start colour is applied at once, then animated over 250 ms to the end
                // colour: activating goes gray to yellow, deactivating goes yellow to gray.
                mBottomToolbar.setBackgroundColor(startColor);
            }
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            colorAnimation.setDuration(250);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    mBottomToolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            if (active) {
                // Besides being disabled, an inactive button is dimmed to 26% opacity.
                mMainButton.setAlpha(1);
            } else {
                mMainButton.setAlpha(0.26f);
            }
        }
    }

    private void onSelectionChanged() {
        int selectedItemCount = mDataAdapter.getSelectedItemCount();

        // With 3 positions selected the title reads "3 selected"; with none it returns to "Select
        // songs" and the panel goes inactive.
        if (selectedItemCount > 0) {
            mToolbar.setTitle(Integer.toString(selectedItemCount) + " selected");
            updateButtonPanel(true);
        } else {
            mToolbar.setTitle("Select songs");
            updateButtonPanel(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Indexes come back in the order they were selected, so the playlist is rebuilt in that
        // order: a selection of [2, 0] adds item 2 before item 0.
        Integer[] selectedTrackIndexes = mDataAdapter.getSelectedTrackIndexes();

        // Every existing entry is deleted first, so afterwards the playlist holds exactly the
        // selected songs and keeps no second copy of a song that stays selected.
        if (mPlaylist.songs != null) {
            for (PersistedPlaylistSong song : mPlaylist.songs)
                song.delete();
        }

        for (int i = 0; i < selectedTrackIndexes.length; i++) {
            Model song = mDataAdapter.getSong(selectedTrackIndexes[i]);
            // Anything whose class is not exactly PersistedTrack is treated as a PersistedSingle.
            if (song.getClass() == PersistedTrack.class) {
                PersistedPlaylistSong.addTrackToPlayList(mPlaylist, (PersistedTrack) song);
            } else {
                PersistedPlaylistSong.addSingleToPlayList(mPlaylist, (PersistedSingle) song);
            }
        }

        mOnCloseFragmentListener.onCloseCurrentFragment();
    }

    /**
     * Fills the playlist's songs field from getSongs, then off the main thread fetches every
     * stored track and single and returns them sorted oldest first; onPostExecute passes a
     * non-null result to onReceiveSinglesAndTracks on the main thread.
     */
    private class GetAllDownloadedTracksAndSinglesTask extends AsyncTask<PersistedPlaylist, Void, List<Model>> {

        @Override
        protected void onPostExecute(List<Model> result) {
            if (result != null) {
                onReceiveSinglesAndTracks(result);
            }
        }

        @Override
        protected List<Model> doInBackground(PersistedPlaylist... playlist) {

            if (playlist != null && playlist.length > 0) {
                PersistedPlaylist list = playlist[0];
                list.songs = list.getSongs();
            }

            List<Model> elements = new ArrayList<Model>();

            List<PersistedTrack> tracks = Select.from(PersistedTrack.class).fetch();
            List<PersistedSingle> singles = Select.from(PersistedSingle.class).fetch();

            elements.addAll(tracks);
            elements.addAll(singles);

            Collections.sort(elements, new CustomComparator());

            return elements;
        }
    }

    /**
     * Orders models by creation value ascending, reading getCreated from whichever of the two
     * model classes each object is.
     */
    public class CustomComparator implements Comparator<Model> {
        @Override
        public int compare(Model o1, Model o2) {
            long val1 = 0;
            if (o1.getClass() == PersistedTrack.class) {
                val1 = ((PersistedTrack) o1).getCreated();
            } else {
                val1 = ((PersistedSingle) o1).getCreated();
            }

            long val2 = 0;
            if (o2.getClass() == PersistedTrack.class) {
                val2 = ((PersistedTrack) o2).getCreated();
            } else {
                val2 = ((PersistedSingle) o2).getCreated();
            }

            // Compares explicitly instead of returning val1 - val2, since narrowing a long
            // difference to int could overflow and flip the sign.
            if (val1 == val2)
                return 0;
            else if (val1 > val2)
                return 1;
            else
                return -1;
        }
    }

    private void onReceiveSinglesAndTracks(List<Model> elements) {
        // addItems marks every index of the new list selected, and selectAll then applies its
        // toggle to that full selection and refreshes the toolbar.
        mDataAdapter.addItems(elements);
        mDataAdapter.selectAll();
    }

    /**
     * Shows items as cards and keeps the selection as a list of positions in tap order; every
     * change redraws the whole list and calls onSelectionChanged.
     */
    private class TrackListAdapter extends RecyclerView.Adapter<TrackViewHolder> {

        private List<Model> items;
        /**
         * Holds positions into items, not models; because it is a list of Integer, removing a
         * value has to go through indexOf.
         */
        private List<Integer> mTracksSelected = new ArrayList<>();

        /**
         * The selection is reset and every index of the new list is marked selected, so the screen
         * opens with all songs ticked. Selection holds positions into items, so it only stays valid while items keeps
         * the same order.
         */
        public void addItems(List<Model> elements) {
            this.items = elements;
            mTracksSelected.clear();

            for (int i = 0; i < elements.size(); i++) {
                mTracksSelected.add(i);
            }

            notifyDataSetChanged();
        }

        public Model getSong(Integer index) {
            return items.get(index);
        }

        public Integer[] getSelectedTrackIndexes() {
            // Returns a new array, so later taps don't alter a selection that was already read.
            Integer[] results = mTracksSelected.toArray(new Integer[mTracksSelected.size()]);
            return results;
        }

        public int getSelectedItemCount() {
            return mTracksSelected.size();
        }

        /**
         * With 4 items and [2] selected, the missing indexes are appended, giving [2, 0, 1, 3];
         * with all 4 selected the list is emptied instead.
         */
        public void selectAll() {
            if (mTracksSelected.size() == items.size()) {
                mTracksSelected.clear();
            } else {
                for (int i = 0; i < items.size(); i++)
                    if (!mTracksSelected.contains(i)) {
                        mTracksSelected.add(i);
                    }
            }
            notifyDataSetChanged();
            onSelectionChanged();
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_download_track_item, parent, false);
            final TrackViewHolder vh = new TrackViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was stored as the view's tag in onBindViewHolder, which runs
                    // before any tap on that row.
                    int pos = (int) v.getTag();

                    if (mTracksSelected.contains(pos)) {
                        // Removes by list slot found through indexOf, because remove(int) takes a
                        // slot: with [3, 0] selected, tapping row 3 finds slot 0 and leaves [0],
                        // whereas remove(3) would be out of range.
                        int arrPos = mTracksSelected.indexOf(pos);
                        if (arrPos > -1)
                            mTracksSelected.remove(arrPos);
                    } else {
                        mTracksSelected.add(pos);
                    }

                    notifyDataSetChanged();
                    onSelectionChanged();
                }
            });

            return vh;
        }

        @Override
        public void onBindViewHolder(TrackViewHolder viewHolder, int position) {
            Model song = items.get(position);
            // The tag is refreshed on every bind, so a recycled view reports its current row to
            // the click listener.
            viewHolder.itemView.setTag(position);

            // Exact class checks pick the cover source: a track's cover comes from its mixtape
            // identifier, a single's from its own identifier, and the image is loaded only when a
            // URL is returned.
            if (song.getClass() == PersistedTrack.class) {
                PersistedTrack track = (PersistedTrack) song;
                viewHolder.mTitle.setText(track.getTitle());
                viewHolder.mSubTitle.setText(track.getArtistText());
                String mixtapeCoverUrl = DownloadHelper.getMixtapeCoverUrl(getActivity(), track.getMixtape().getIdentifier(), DownloadHelper.CoverType.MEDIUM);
                if (mixtapeCoverUrl != null) {
                    ImageLoader.getInstance().displayImage(mixtapeCoverUrl, viewHolder.mLogo);
                }
            } else if (song.getClass() == PersistedSingle.class) {
                PersistedSingle single = (PersistedSingle) song;
                viewHolder.mTitle.setText(single.getTitle());
                viewHolder.mSubTitle.setText(single.getArtist().getDisplayName());
                String singleCoverUrl = DownloadHelper.getSingleCoverUrl(getActivity(), single.getIdentifier(), DownloadHelper.CoverType.MEDIUM);
                if (singleCoverUrl != null) {
                    ImageLoader.getInstance().displayImage(singleCoverUrl, viewHolder.mLogo);
                }
            }

            // Selected rows show the check mark on a yellow card; other rows hide the check and
            // use a white card.
            if (mTracksSelected.contains(position)) {
                viewHolder.mCheckView.setVisibility(View.VISIBLE);
                viewHolder.mCheckView.setImageResource(R.drawable.check);
                viewHolder.mCheckView.setBackgroundColor(getResources().getColor(R.color.select_yellow));
                CardView cardView = (CardView) viewHolder.itemView;
                cardView.setCardBackgroundColor(getResources().getColor(R.color.select_bg_yellow));
            } else {
                viewHolder.mCheckView.setVisibility(View.GONE);
                CardView cardView = (CardView) viewHolder.itemView;
                cardView.setCardBackgroundColor(getResources().getColor(android.R.color.white));
            }

            // Runs on every bind, keeping the title and button panel in step with the selection
            // after each redraw.
            onSelectionChanged();
        }

        @Override
        public int getItemCount() {
            // Zero until addItems supplies a list.
            return items == null ? 0 : items.size();
        }

    }

    /**
     * Returns true when the playlist has an entry whose track or single identifier equals that of
     * the given model; a null playlist or a model of any other class gives false.
     */
    private boolean isPlaylistContainSong(Model song) {
        if (mPlaylist != null) {
            PersistedSingle newSingle = null;
            PersistedTrack newTrack = null;

            if (song.getClass() == PersistedSingle.class) {
                newSingle = (PersistedSingle) song;
            } else if (song.getClass() == PersistedTrack.class) {
                newTrack = (PersistedTrack) song;
            } else
                return false;

            // A playlist entry holds either a track or a single
            for (PersistedPlaylistSong playlistSong : mPlaylist.getSongs()) {
                if (newTrack != null && playlistSong.getTrack() != null
                        && newTrack.getIdentifier() == playlistSong.getTrack().getIdentifier()) {
                    return true;
                } else if (newSingle != null && playlistSong.getSingle() != null
                        && playlistSong.getSingle().getIdentifier() == newSingle.getIdentifier()) {
                    return true;
                }
            }
        } else
            return false;

        return false;
    }

    /**
     * Holds the four views of a row, looked up once when the row's view is created so binding
     * doesn't search the layout again.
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
