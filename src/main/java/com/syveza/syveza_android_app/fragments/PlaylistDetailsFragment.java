/*
 * Shows one stored playlist as a scrolling list with a header row (name, song count, total time,
 * play button) followed by one row per song, and lets the user play, shuffle, share, delete,
 * duplicate, edit or add songs. The hosting activity supplies every listener in onAttach.
 * onCreateView builds the adapter from mPlaylist, so the playlist must be set by newInstance or
 * reloaded in onCreate first. A swipe only marks a row for deletion and shows an undo view; the
 * row is removed from storage when the mark is committed by a scroll, a row tap, another swipe or
 * the view being destroyed.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.activeandroid.Model;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.OnModelClickListener;
import com.syveza.syveza_android_app.OnShuffleClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.ShareHelper;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDetailsFragment extends Fragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener {
    private NavigationDrawerCallbacks mCallbacks;
    private RecyclerView mRecyclerView;
    private TrackListAdapter mAdapter;
    private PlaylistFragment.OnAddPlaylistListener mOnAddPlaylistListener;
    private OnModelClickListener mOnModelClickListener;
    private PlaylistFragment.OnEditPlaylistClickListener mOnEditPlaylistClickListener;
    private Toolbar mToolbar;
    private OnCloseFragmentListener mOnCloseFragmentListener;
    private PersistedPlaylist mPlaylist;
    /**
     * Set when the duplicate menu item opens the name dialog, so that onDialogCreatePlaylist
     * copies this playlist's songs instead of creating a new playlist and passing its songs to the
     * add-playlist listener; it is cleared on use.
     */
    private boolean isDuplicate = false;
    /**
     * Lets the header's play button scale in only on the first header view holder built by this
     * fragment instance; the header constructor clears it after starting the animation.
     */
    private boolean mScaleButtonAnimation = true;
    private OnShuffleClickListener mOnShuffleClickListener;

    private static final String ARG_PLAYLIST_ID = "playlist_id";

    /**
     * The playlist is kept in a field, and its id is also put in the arguments bundle so that a
     * recreated fragment can load it again. It must be non-null before onCreateView, since the
     * menu and row setup read its identifier and name.
     */
    public static PlaylistDetailsFragment newInstance(PersistedPlaylist playlist) {
        PlaylistDetailsFragment details = new PlaylistDetailsFragment();
        details.mPlaylist = playlist;
        if (playlist != null && playlist.getId() != null) {
            Bundle args = new Bundle();
            args.putLong(ARG_PLAYLIST_ID, playlist.getId());
            details.setArguments(args);
        }
        return details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when no playlist was passed in directly, as on a recreated fragment, and loads
        // the row whose id newInstance stored in the arguments.
        if (mPlaylist == null && getArguments() != null && getArguments().containsKey(ARG_PLAYLIST_ID)) {
            mPlaylist = Model.load(PersistedPlaylist.class, getArguments().getLong(ARG_PLAYLIST_ID));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement all six listener interfaces; the first cast that fails is
        // rethrown as a ClassCastException with a fixed message.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mOnAddPlaylistListener = (PlaylistFragment.OnAddPlaylistListener) activity;
            mOnModelClickListener = (OnModelClickListener) activity;
            mOnEditPlaylistClickListener = (PlaylistFragment.OnEditPlaylistClickListener) activity;
            mOnCloseFragmentListener = (OnCloseFragmentListener) activity;
            mOnShuffleClickListener = (OnShuffleClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
        mOnAddPlaylistListener = null;
        mOnEditPlaylistClickListener = null;
        mOnCloseFragmentListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Commits any row still marked by a swipe, so a pending deletion is written to storage
        // rather than lost when the view goes away.
        mAdapter.removeMarkedPosition();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The playlist with identifier 9999 gets the playlist_toolbar_recent menu instead of
        // playlist_toolbar; the same identifier also disables swiping, long-press editing and the
        // per-row delete item further down.
        if (mPlaylist.getIdentifier() != 9999) {
            getActivity().getMenuInflater().inflate(R.menu.playlist_toolbar, menu);
        } else {
            getActivity().getMenuInflater().inflate(R.menu.playlist_toolbar_recent, menu);
        }
        // Tints the toolbar's freshly inflated items white.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // Deletes the stored playlist, then asks the activity to close this screen, since
                // the list no longer has a backing record.
                mPlaylist.delete();
                mOnCloseFragmentListener.onCloseCurrentFragment();
                break;
            case R.id.edit:
                if (mOnEditPlaylistClickListener != null) {
                    mOnEditPlaylistClickListener.onEditPlaylistClick(mPlaylist);
                }
                break;
            case R.id.shuffle:
                // Builds the play queue from the adapter's current rows, taking the single when a
                // row has one and otherwise its track, so songs already removed in this screen are
                // left out.
                List<Model> songs = new ArrayList<>();
                for (PersistedPlaylistSong song : mAdapter.mSongs) {
                    if (song.getSingle() != null) {
                        songs.add(song.getSingle());
                    } else if (song.getTrack() != null) {
                        songs.add(song.getTrack());
                    }
                }
                if (mOnShuffleClickListener != null) {
                    mOnShuffleClickListener.onShuffleClick(0, songs.toArray(new Model[songs.size()]), mPlaylist.getName());
                }
                break;
            case R.id.duplicate:
                // The dialog gets this fragment both through newInstance and as target fragment;
                // its callback, onDialogCreatePlaylist, reads isDuplicate, which is set right
                // after showing.
                NewPlayListFragmentDialog dialog = new NewPlayListFragmentDialog();
                dialog = NewPlayListFragmentDialog.newInstance(this);
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "NewPlayList");
                isDuplicate = true;
                break;
            case R.id.action_add:
                FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                // Replaces the content area with the song picker for this playlist and adds the
                // change to the back stack, so Back returns to this list.
                Fragment selectPlaylistSongsFragment = SelectPlaylistSongsFragment.newInstance(mPlaylist, null,false);
                mFragmentManager.beginTransaction().replace(R.id.content_frame, selectPlaylistSongsFragment).addToBackStack(null).commit();
                break;
            case R.id.action_menu:
                // Returns false without calling super for this item; all other items fall through
                // to the superclass result.
                return false;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDialogCreatePlaylist(String name) {
        if (isDuplicate) {
            isDuplicate = false;
            // The copy is saved first so it has a stored row that the songs below can be attached
            // to.
            PersistedPlaylist duplicatedPlaylist = new PersistedPlaylist(name);
            duplicatedPlaylist.save();
            // Copies entries in stored order; a row with a single is added as a single and every
            // other row as a track.
            for (PersistedPlaylistSong song : mPlaylist.getSongs()) {
                if (song.getSingle() != null) {
                    PersistedPlaylistSong.addSingleToPlayList(duplicatedPlaylist, song.getSingle());
                } else {
                    PersistedPlaylistSong.addTrackToPlayList(duplicatedPlaylist, song.getTrack());
                }
            }
        } else {
            // Not a duplicate: a new empty playlist is saved and the songs of the current playlist
            // are handed, as models, to the activity's add-playlist listener.
            PersistedPlaylist playlist = new PersistedPlaylist(name);
            playlist.save();
            List<Model> songs = new ArrayList<>();
            for (PersistedPlaylistSong song : mPlaylist.songs) {
                if (song.getSingle() != null) {
                    songs.add(song.getSingle());
                } else if (song.getTrack() != null) {
                    songs.add(song.getTrack());
                }
            }
            if (mOnAddPlaylistListener != null) {
                mOnAddPlaylistListener.onAddPlaylist(playlist, songs);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Colors the toolbar now and again in a posted Runnable, which runs after the work already
        // queued on the toolbar's message queue, so views laid out after this call are also
        // tinted.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_details, container, false);
        // Starts the background playlist query before the rest of the view is set up.
        new LoadPlaylistsTask().execute();
        setHasOptionsMenu(true);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Binds the activity's drawer toggle to this fragment's own toolbar with an empty title.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, true, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.track_list);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorProvider(new FlexibleDividerDecoration.ColorProvider() {
                    int color_line = getResources().getColor(R.color.gray_line_color);
                    int color_white = getResources().getColor(android.R.color.white);

                    @Override
                    public int dividerColor(int position, RecyclerView parent) {
                        // The divider at position 0, below the header, is white; all later
                        // dividers use the gray line color.
                        return position > 0 ? color_line : color_white;
                    }
                })
                .build());
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(lm);
        // The adapter copies the playlist's songs now, so songs changed elsewhere show only after
        // the view is rebuilt.
        mAdapter = new TrackListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            // Running sum of the negated scroll deltas, used to move the toolbar together with the
            // list.
            private int totalToolBarScroll = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) while the toolbar is not fully above its top edge; both
                // branches compute y = min(total + height, height). Example with a 56 px toolbar:
                // total 0, dy 20 gives total -20 and y 36.
                if (mToolbar.getY() > -mToolbar.getHeight() && dy > 0) {
                    totalToolBarScroll -= dy;
                    int y = totalToolBarScroll + mToolbar.getHeight() > mToolbar.getHeight() ? mToolbar.getHeight() : totalToolBarScroll + mToolbar.getHeight();
                    mToolbar.setY(y);
                } else if (dy < 0 && mToolbar.getY() < mToolbar.getHeight()) {
                    totalToolBarScroll -= dy;
                    int y = totalToolBarScroll + mToolbar.getHeight() > mToolbar.getHeight() ? mToolbar.getHeight() : totalToolBarScroll + mToolbar.getHeight();
                    mToolbar.setY(y);
                }
                // Any scroll commits a pending swipe deletion, since the marked row's undo view
                // may scroll out of sight.
                mAdapter.removeMarkedPosition();
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    /**
     * Position 0 is the header; position p > 0 shows mSongs[p - 1], which is why the code
     * subtracts 1 when mapping positions to songs and getItemCount adds 1.
     */
    private class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TRACK_ITEM = 0;
        private final int HEADER_ITEM = 1;
        List<PersistedPlaylistSong> mSongs;
        /**
         * Adapter position of the row whose swipe revealed the undo view, or -1 when no row is
         * marked.
         */
        private int positionForDelete = -1;

        public TrackListAdapter() {
            mSongs = new ArrayList<>();
            if (mPlaylist != null) {
                for (PersistedPlaylistSong song : mPlaylist.getSongs()) {
                    // Entries with neither a single nor a track are left out of the list, so every
                    // row in mSongs has at least one of them.
                    if (song.getSingle() != null || song.getTrack() != null) {
                        mSongs.add(song);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == TRACK_ITEM) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.persisted_song_item, parent, false);
                final PersistedTrackViewHolder viewHolder = new PersistedTrackViewHolder(itemView);
                View clickableView = itemView.findViewById(R.id.surface_view);
                clickableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Model> songs = new ArrayList<>();
                        for (PersistedPlaylistSong song : mSongs) {
                            if (song.getSingle() != null) {
                                songs.add(song.getSingle());
                            } else if (song.getTrack() != null) {
                                songs.add(song.getTrack());
                            }
                        }
                        if (mOnModelClickListener != null) {
                            // The adapter position minus 1 for the header is the song's index in
                            // the queue built just above.
                            mOnModelClickListener.onModelClick(viewHolder.getPosition() - 1, songs.toArray(new Model[songs.size()]), mPlaylist.getName());
                        }
                        // Tapping a song commits any other row's pending deletion.
                        removeMarkedPosition();
                    }
                });
                viewHolder.menu_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showContextMenu(v, viewHolder.getPosition());
                    }
                });
                SwipeLayout swipeLayout = viewHolder.swipeLayout;
                final ViewSwitcher bottom_wrapper = (ViewSwitcher) itemView.findViewById(R.id.bottom_wrapper);
                viewHolder.undoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undo shows the normal bottom view again, re-enables swiping, closes the
                        // row with animation and clears the mark, so nothing is removed.
                        bottom_wrapper.setDisplayedChild(0);
                        swipeLayout.setSwipeEnabled(true);
                        swipeLayout.close(true);
                        positionForDelete = -1;
                    }
                });
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // The bottom_wrapper is revealed by dragging from the left edge and is laid under
                // the row.
                swipeLayout.addDrag(SwipeLayout.DragEdge.Left, bottom_wrapper);
                swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onStartOpen(SwipeLayout layout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // Once fully open, the row switches to its second child (the undo view),
                        // becomes the marked row, and cannot be swiped until undo or rebinding.
                        bottom_wrapper.setDisplayedChild(1);
                        setPositionForDelete(viewHolder.getPosition());
                        swipeLayout.setSwipeEnabled(false);
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {
                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    }
                });
                // Long-pressing a row opens playlist editing; for the playlist with identifier
                // 9999 there is no long press and the row cannot be swiped at all.
                if (mPlaylist.getIdentifier() != 9999) {
                    clickableView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mOnEditPlaylistClickListener != null) {
                                mOnEditPlaylistClickListener.onEditPlaylistClick(mPlaylist);
                            }
                            return true;
                        }
                    });
                } else {
                    swipeLayout.setSwipeEnabled(false);
                }
                holder = viewHolder;
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.persisted_song_header_item, parent, false);
                holder = new PersistedTrackHeaderViewHolder(itemView);
            }
            return holder;
        }

        private void setPositionForDelete(int position) {
            // Marking a new row first commits the old mark. Example: row 2 marked, row 5 swiped;
            // row 2 is removed, so the swiped row moves to position 4 and 4 is stored.
            if (position != positionForDelete) {
                int currentPosition = position;
                if (positionForDelete != -1 && positionForDelete < position)
                    currentPosition--;
                removeMarkedPosition();
                positionForDelete = currentPosition;
            }
        }

        /**
         * Takes an adapter position, so index position - 1 is used in mSongs, and the stored
         * playlist is searched for that song. Each removal is skipped when not found or out of range.
         */
        public void removeFromPlaylist(int position) {
            // Looks up the stored index of the row's song by equality in the persisted list; it
            // stays -1 when the row index is past the end of mSongs.
            int storedIndex = mSongs.size() > position - 1 ? mPlaylist.getSongs().indexOf(mSongs.get(position - 1)) : -1;
            if (storedIndex != -1 && mPlaylist.getSongs().size() > storedIndex)
                PersistedPlaylist.removeSongFromPlaylist(mPlaylist, storedIndex);
            if (mSongs.size() > position - 1)
                mSongs.remove(position - 1);
            // After removal the header row is also refreshed, because its song count and total
            // time change.
            notifyItemRemoved(position);
            notifyItemChanged(0);
        }

        /**
         * Commits the current mark, if any, through removeFromPlaylist, then clears it so the same
         * row is not removed twice.
         */
        public void removeMarkedPosition() {
            if (positionForDelete != -1) {
                removeFromPlaylist(positionForDelete);
                positionForDelete = -1;
            }
        }

        private String durationToString(int duration) {
            String result;
            // Takes seconds. Example: 3725 gives 3725 / 3600 = 1, so "01:02:05"; 125 stays under
            // an hour and gives "02:05".
            if (duration / 3600 >= 1) {
                result = String.format("%02d:%02d:%02d", duration / 3600, (duration / 60) % 60, duration % 60);
            } else {
                result = String.format("%02d:%02d", duration / 60, duration % 60);
            }
            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TRACK_ITEM) {
                PersistedTrackViewHolder viewHolder = (PersistedTrackViewHolder) holder;
                // Recycled rows that are not the marked one are reset to the normal view, closed
                // without animation and given swiping again unless the playlist's identifier is
                // 9999; the marked row keeps its undo view.
                if (position != positionForDelete) {
                    ((ViewSwitcher) viewHolder.itemView.findViewById(R.id.bottom_wrapper)).setDisplayedChild(0);
                    viewHolder.swipeLayout.close(false);
                    viewHolder.swipeLayout.setSwipeEnabled(mPlaylist.getIdentifier() != 9999);
                }
                PersistedPlaylistSong song = mSongs.get(position - 1);
                if (song != null) {
                    // The single's data is used when the row has a single, otherwise the track's,
                    // for title, subtitle and duration alike.
                    viewHolder.mTitle.setText(song.getSingle() == null ? song.getTrack().getTitle() : song.getSingle().getTitle());
                    viewHolder.mSubTitle.setText(song.getSingle() == null ? song.getTrack().getArtistText() : song.getSingle().getArtist().getDisplayName());
                    viewHolder.duration.setText(song.getSingle() == null ? durationToString(song.getTrack().getDuration()) : durationToString(song.getSingle().getDuration()));
                    String uri = null;
                    if (song.getTrack() != null) {
                        // Tracks show their mixtape's small cover; singles show their own small
                        // cover.
                        uri = DownloadHelper.getMixtapeCoverUrl(getActivity(), song.getTrack().getMixtape().getIdentifier(), DownloadHelper.CoverType.SMALL);
                    } else if (song.getSingle() != null) {
                        uri = DownloadHelper.getSingleCoverUrl(getActivity(), song.getSingle().getIdentifier(), DownloadHelper.CoverType.SMALL);
                    }
                    if (uri != null) {
                        ImageLoader.getInstance().displayImage(uri, viewHolder.mLogo);
                    } else {
                        // With no cover URL, any pending image load for this recycled view is
                        // cancelled, so a previous song's cover load is not completed into it.
                        ImageLoader.getInstance().cancelDisplayTask(viewHolder.mLogo);
                    }
                }
            } else if (holder.getItemViewType() == HEADER_ITEM) {
                PersistedTrackHeaderViewHolder viewHolder = (PersistedTrackHeaderViewHolder) holder;
                if (mPlaylist != null && mPlaylist.getName() != null) {
                    viewHolder.title.setText(mPlaylist.getName());
                }
                if (mSongs != null) {
                    // Sums the durations of all rows, preferring a row's single over its track as
                    // elsewhere.
                    int duration = 0;
                    for (PersistedPlaylistSong song : mSongs) {
                        if (song.getSingle() != null) {
                            duration += song.getSingle().getDuration();
                        } else if (song.getTrack() != null) {
                            duration += song.getTrack().getDuration();
                        }
                    }
                    // Total seconds shown as minutes and seconds with no hour field. Example: 2
                    // songs totalling 3725 s give "2 songs · 62:05"; one song uses "song".
                    if (mSongs.size() == 1) {
                        viewHolder.playlistInfo.setText(String.format("%d song \u00b7 %d:%02d", mSongs.size(), duration / 60, duration % 60));
                    } else {
                        viewHolder.playlistInfo.setText(String.format("%d songs \u00b7 %d:%02d", mSongs.size(), duration / 60, duration % 60));
                    }
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER_ITEM : TRACK_ITEM;
        }

        @Override
        public int getItemCount() {
            return mSongs.size() + 1;
        }

        private void showContextMenu(View view, final int position) {
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            final MenuInflater inflater = menu.getMenuInflater();
            inflater.inflate(R.menu.playlist_details_item_menu, menu.getMenu());
            // The per-row delete item is removed from the popup for the playlist with identifier
            // 9999, leaving share.
            if (mPlaylist.getIdentifier() == 9999) {
                menu.getMenu().removeItem(R.id.delete);
            }
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.share:
                            // Position is captured when the menu opens; the song sits at position
                            // - 1 because of the header.
                            PersistedPlaylistSong song = mAdapter.mSongs.get(position - 1);
                            if (song.getSingle() != null) {
                                share(song.getSingle());
                            } else if (song.getTrack() != null) {
                                share(song.getTrack());
                            }
                            break;
                        case R.id.delete:
                            // Deleting the marked row itself just drops the mark; a mark below the
                            // deleted row moves up one, since that row shifts after the removal.
                            if (positionForDelete == position) {
                                positionForDelete = -1;
                            } else if (positionForDelete > position) {
                                positionForDelete--;
                            }
                            mAdapter.removeFromPlaylist(position);
                            break;
                    }
                    return true;
                }
            });
            menu.show();
        }

        private void share(Model song) {
            ShareHelper.shareSong(getActivity(), song);
        }
    }

    /**
     * Caches the song row's views once per holder so binding does not search the layout each time.
     */
    private static class PersistedTrackViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mSubTitle;
        ImageView mLogo;
        TextView undoText;
        ImageButton menu_but;
        SwipeLayout swipeLayout;
        TextView duration;

        public PersistedTrackViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.song_title);
            mSubTitle = (TextView) view.findViewById(R.id.artist_name);
            mLogo = (ImageView) view.findViewById(R.id.cover);
            undoText = (TextView) view.findViewById(R.id.txt_undo);
            menu_but = ((ImageButton) view.findViewById(R.id.button_menu));
            // Tints the overflow button with the gray text color.
            menu_but.setColorFilter(view.getContext().getResources().getColor(R.color.text_gray));
            swipeLayout = (SwipeLayout) view.findViewById(R.id.card_view);
            duration = (TextView) view.findViewById(R.id.track_duration);
        }
    }

    private class PersistedTrackHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView playlistInfo;

        public PersistedTrackHeaderViewHolder(View view) {
            super(view);
            View fabIconLayout = view.findViewById(R.id.fab_icon_layout);
            title = (TextView) view.findViewById(R.id.title);
            playlistInfo = (TextView) view.findViewById(R.id.mix_info);
            // Scales the play button from 0 to 1 on both axes together over 300 ms; the
            // fragment-level flag keeps it to the first header holder.
            if (mScaleButtonAnimation) {
                fabIconLayout.setScaleX(0f);
                fabIconLayout.setScaleY(0f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(fabIconLayout, "scaleX", 0f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(fabIconLayout, "scaleY", 0f, 1f);
                AnimatorSet scale = new AnimatorSet();
                scale.playTogether(scaleX, scaleY);
                scale.setDuration(300);
                scale.start();
                mScaleButtonAnimation = false;
            }
            ((ImageButton) view.findViewById(R.id.play_icon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Model> songs = new ArrayList<>();
                    for (PersistedPlaylistSong song : mAdapter.mSongs) {
                        if (song.getSingle() != null) {
                            songs.add(song.getSingle());
                        } else if (song.getTrack() != null) {
                            songs.add(song.getTrack());
                        }
                    }
                    if (mOnModelClickListener != null) {
                        // Plays the whole list in order from its first song, built from the
                        // adapter's current rows.
                        mOnModelClickListener.onModelClick(0, songs.toArray(new Model[songs.size()]), mPlaylist.getName());
                    }
                }
            });
        }
    }

    /**
     * Runs PersistedPlaylist.getAllPlayListIncludingRecent on a background thread; onPostExecute
     * receives the list on the main thread.
     */
    private class LoadPlaylistsTask extends AsyncTask<String, Void, List<PersistedPlaylist>> {
        @Override
        protected List<PersistedPlaylist> doInBackground(String... params) {
            return PersistedPlaylist.getAllPlayListIncludingRecent();
        }

        @Override
        protected void onPostExecute(List<PersistedPlaylist> persistedPlaylists) {

        }
    }
}
