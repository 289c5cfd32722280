/*
 * Shows the user's stored songs, both persisted singles and persisted tracks, in one title-sorted
 * list with a search box, per-row download progress and a row menu for share, add to playlist and
 * delete. A background task loads both tables, sorts them with CustomComparator and hands the
 * result to onReceiveSinglesAndTracks, which puts the same list object in mAllSongs and in the
 * adapter. The search watcher filters mAllSongs into a new list for the adapter. Deleting removes
 * the row at once but defers the file and database work in deleteRunnable until the undo snackbar
 * is dismissed, the fragment pauses, the menu is hidden or another delete starts. mUpdateTask
 * polls DownloadManager and feeds percentages into the adapter.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.reactiveandroid.Model;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.nispok.snackbar.listeners.EventListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.OnModelClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements NewPlaylistDialogListener so a playlist created from the dialog receives the pending
 * song, and OnAnimationFinishListener so the edit screen opens once the host's animation ends.
 */
public class LocalSinglesFragment extends Fragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener, OnAnimationFinishListener {
    /**
     * Full unfiltered list from the last load. The adapter's mData is either this same object or a
     * filtered copy, and deleteSong and the undo action tell the two apart by reference.
     */
    private List<Model> mAllSongs;
    /**
     * Song picked in the playlist dialog, held until the new-playlist dialog calls
     * onDialogCreatePlaylist.
     */
    private Model mSongAddedToPlaylist;
    private ViewSwitcher mViewSwitcher;
    private OnModelClickListener mModelClickListener;

    private FastScrollRecyclerView recyclerView;
    private LocalSingleListAdapter mDataAdapter;
    private InputMethodManager imm;
    private Handler mHandler;
    /**
     * Runs the deferred deletion held in deleteRunnable on the main thread.
     */
    private Handler mDeleteHandler;
    /**
     * Count of pending or running downloads seen on the previous poll; a drop to zero triggers one
     * last full rebind so the progress overlays disappear.
     */
    private int mLastCount = 0;
    private int tabHeight;
    /**
     * Assigned on each poll in updateUI, so stopDownload uses the instance from the latest poll.
     */
    private DownloadManager downloadManager;
    private LinearLayoutManager linearLayoutManager;
    private OnEditModeListener onEditModeListener;
    /**
     * Row last long-pressed; onAnimationFinished opens the edit screen at this position.
     */
    private int selectedPosition;
    private MaterialEditText searchField;
    private AppBarLayout mAppBarLayout;

    /**
     * Sets the listener and tab height directly on the new instance. The listener receives
     * onEditOpen when a row is long-pressed.
     */
    public static LocalSinglesFragment newInstance(OnEditModeListener onEditModeListener, int tabHeight) {
        LocalSinglesFragment f = new LocalSinglesFragment();
        f.onEditModeListener = onEditModeListener;
        f.tabHeight = tabHeight;
        return f;
    }

    /**
     * Set to true by the UNDO action; the pending deletion checks it when it runs and skips its
     * work. Each new deleteSong resets it to false.
     */
    private boolean undo;

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (!menuVisible) {
            if (deleteRunnable != null && mDeleteHandler != null) {
                mDeleteHandler.post(deleteRunnable);
                deleteRunnable = null;
                SnackbarManager.dismiss();
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            }
        } else {
            // The reload waits half a second before starting the load task.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new GetAllDownloadedTracksAndSinglesTask().execute();
                }
            }, 500);
        }
    }

    /**
     * Builds the list, the search field and the keyboard handling. Creating the adapter also
     * starts the first load, because its constructor executes the load task.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_local_mixtapes, container, false);
        final LinearLayout content = (LinearLayout) v.findViewById(R.id.content);
        mViewSwitcher = (ViewSwitcher) v.findViewById(R.id.switcher);
        mAppBarLayout = (AppBarLayout) v.findViewById(R.id.appBarLayout);
        TextView emptyMessage = (TextView) v.findViewById(R.id.no_results_textview);
        emptyMessage.setText(getResources().getString(R.string.no_songs));
        recyclerView = (FastScrollRecyclerView) v.findViewById(R.id.recycler_view_singles);
        searchField = (MaterialEditText) v.findViewById(R.id.search);
        // Clears the search text when a touch is released over the right-hand compound drawable,
        // which is the clear icon. For example, with a 400 px field and a 48 px icon, a release at
        // x ≥ 352 clears it. Returning false lets the field handle the touch as usual.
        View.OnTouchListener otl = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchField.getCompoundDrawables()[2] != null && event.getX() >= (searchField.getWidth() - searchField.getCompoundDrawables()[2].getBounds().width())) {
                        searchField.setText("");
                    }
                }
                return false;
            }
        };

        searchField.setOnTouchListener(otl);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With query text, the clear icon appears and the app-bar content switches to
                // enter-always scrolling; with an empty or blank query the icon goes away and the
                // content scrolls with snap.
                if (s.toString().trim().length() > 0) {
                    searchField.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ico_search_clear), null);
                    AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) content.getLayoutParams();
                    p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    content.setLayoutParams(p);
                } else {
                    searchField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) content.getLayoutParams();
                    p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                    content.setLayoutParams(p);
                }

                String q = s.toString().toLowerCase();
                List<Model> newList = new ArrayList<>();
                // Splitting on runs of whitespace drops trailing empties but keeps a leading empty
                // token, which any text contains. For example, "drake one" gives ["drake", "one"],
                // and "Drake One Dance" matches whatever the order of the words.
                String[] tokens = q.split("\\s+");
                // an entry matches only if its "artist title" text contains every search token
                if (mAllSongs != null){
                    for (Model model : mAllSongs) {
                        if (model instanceof PersistedSingle) {
                            PersistedSingle song = (PersistedSingle) model;
                            String artist = song.getArtist().getDisplayName().toLowerCase();
                            String title = song.getTitle().toString().toLowerCase();
                            boolean found = false;
                            String compose = artist + " " + title;
                            for (int i = 0; i < tokens.length; i++) {
                                // The first token sets found and later tokens can only clear it,
                                // so one missing token rejects the entry.
                                if (i == 0) found = compose.contains(tokens[i]);
                                else if (!compose.contains(tokens[i])) {
                                    found = false;
                                    break;
                                }
                            }
                            if (found) newList.add(song);
                        } else if (model instanceof PersistedTrack) {
                            PersistedTrack song = (PersistedTrack) model;
                            String artist = song.getArtistText().toLowerCase();
                            String title = song.getTitle().toLowerCase();
                            boolean found = false;
                            String compose = artist + " " + title;
                            for (int i = 0; i < tokens.length; i++) {
                                if (i == 0) found = compose.contains(tokens[i]);
                                else if (!compose.contains(tokens[i])) {
                                    found = false;
                                    break;
                                }
                            }
                            if (found) newList.add(song);
                        }

                    }
                }
                // A blank query hands back mAllSongs itself rather than a copy, so mData and
                // mAllSongs become the same object again, which deleteSong relies on when it
                // computes allPosition.
                if (s.toString().trim().length() > 0) mDataAdapter.setItems(newList);
                else mDataAdapter.setItems(mAllSongs);
            }
        });

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the search action, IME_NULL or an Enter key press as submit. Filtering
                // has already been done in afterTextChanged, so submitting only hides the
                // keyboard. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL
                        || (event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Posted to the field's queue so it runs after the current editor action has
                    // been handled.
                    searchField.post(new Runnable() {
                        @Override
                        public void run() {
                            searchField.requestFocus();
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        // Any change in scroll state hides the keyboard, so starting to scroll the list dismisses
        // it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter's constructor executes the load task, so data arrives asynchronously after
        // this point.
        mDataAdapter = new LocalSingleListAdapter();
        recyclerView.setAdapter(mDataAdapter);

        mHandler = new Handler();
        mDeleteHandler = new Handler();
        return v;
    }

    /**
     * Restarts polling 100 ms after resuming; removing any queued copy first keeps an earlier
     * resume from leaving a second chain behind.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.postDelayed(mUpdateTask, 100);
    }

    /**
     * Stops polling and carries out a pending, un-undone deletion right away, so leaving the
     * screen finalises it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mUpdateTask);
        SnackbarManager.dismiss();
        if (deleteRunnable != null) {
            mDeleteHandler.post(deleteRunnable);
            deleteRunnable = null;
        }
    }

    /**
     * Row taps reach the activity only if it implements OnModelClickListener; otherwise taps do
     * nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnModelClickListener) {
            mModelClickListener = (OnModelClickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mModelClickListener = null;
    }

    /**
     * Opens the edit screen at the row recorded by the last long-press.
     */
    public void onAnimationFinished() {
        openSelectSingles(selectedPosition);
    }

    /**
     * Cancels a running download: finds the ActiveDownload record by the row model's identifier,
     * removes the request from DownloadManager, deletes the row through the usual undoable path
     * and drops the record. Any model that is not a PersistedSingle is treated as a
     * PersistedTrack.
     */
    private void stopDownload(int position) {
        Log.d("yoba", "position " + position);
        Model model = mDataAdapter.mData.get(position);
        ActiveDownload ad;
        if (model.getClass() == PersistedSingle.class) {
            ad = ActiveDownload.getByTrackId(((PersistedSingle) model).getIdentifier());
        } else {
            ad = ActiveDownload.getByTrackId(((PersistedTrack) model).getIdentifier());
        }
        // request_id is the DownloadManager id stored when the download was queued.
        downloadManager.remove(ad.request_id);
        deleteSong(position);
        ActiveDownload.deleteByTrackId(ad.track_id);
    }

    /**
     * Holds at most one deletion waiting behind the undo snackbar, or null. Starting another
     * delete runs the previous one first, so none is overwritten unrun.
     */
    Runnable deleteRunnable;

    /**
     * Removes the row from the visible list at once and wraps the file and database removal in
     * deleteRunnable to run later unless undone. Nothing happens unless the activity implements
     * IApplicationNavigator.
     */
    private void deleteSong(final int position) {
        final Model model = mDataAdapter.mData.get(position);
        if (getActivity() instanceof IApplicationNavigator) {
            final Model song = model;
            final IApplicationNavigator nav = (IApplicationNavigator) getActivity();
            // When the list is filtered, mData is a separate object, so the song's index in the
            // full list is recorded too; otherwise -1, since removing from mData already removes
            // it from mAllSongs. Example: full list [A, B, C] filtered to [C]; deleting C gives
            // position 0 and allPosition 2.
            final int allPosition = mAllSongs != null && mAllSongs != mDataAdapter.mData ? mAllSongs.indexOf(song) : -1;
            // Runs the previous pending deletion now, unless it was undone, before deleteRunnable
            // is replaced.
            if (deleteRunnable != null && !undo) {
                mDeleteHandler.post(deleteRunnable);
            }
            undo = false;
            // The deferred work uses the application context rather than the activity.
            final Context context = getActivity().getApplicationContext();

            deleteRunnable = new Runnable() {
                @Override
                public void run() {
                    // undo is read when the runnable runs, not when it is built, so tapping UNDO
                    // at any point before then cancels both the file and the database removal.
                    if (!undo) {
                        if (song.getClass() == PersistedSingle.class) {
                            // Singles and tracks both go through DownloadHelper.deleteSingle with
                            // their own identifier.
                            DownloadHelper.deleteSingle(context, ((PersistedSingle) song).getIdentifier());
                        } else {
                            DownloadHelper.deleteSingle(context, ((PersistedTrack) song).getIdentifier());
                        }
                    }
                    if (!undo) {

                        if (song.getClass() == PersistedSingle.class) {
                            // Playlist entries that point at this row's database id are removed
                            // before the row itself.
                            Delete.from(PersistedPlaylistSong.class).where("PersistedSingle = ?", ((PersistedSingle) song).getId()).execute();
                            PersistedSingle.deleteSingle((PersistedSingle) song);
                        } else {
                            Delete.from(PersistedPlaylistSong.class).where("PersistedTrack = ?", ((PersistedTrack) song).getId()).execute();

                            PersistedTrack.deleteTrack((PersistedTrack) song);
                        }
                    }
                }
            };
            // Snapshot that lets the dismiss callback tell whether deleteRunnable still holds this
            // snackbar's deletion.
            final Runnable pendingDelete = deleteRunnable;

            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .text(getActivity().getResources().getString(R.string.msg_music_deleted))
                            .type(SnackbarType.MULTI_LINE)
                            .actionLabel("UNDO")
                            .actionColorResource(R.color.player_yellow)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    // Puts the song back into the full list at its old index,
                                    // clamped to the current size, when the list is still filtered
                                    // and the song is missing. For example, allPosition 5 with
                                    // only 3 songs left inserts it at index 3. The song then
                                    // returns to its old visible row.
                                    if (allPosition >= 0 && mAllSongs != mDataAdapter.mData && !mAllSongs.contains(song))
                                        mAllSongs.add(Math.min(allPosition, mAllSongs.size()), song);
                                    mDataAdapter.mData.add(position, song);
                                    mDataAdapter.notifyDataSetChanged();
                                    // Makes the pending runnable skip its file and database work
                                    // when it eventually runs.
                                    undo = true;
                                    // Child 1 is shown when there are no rows, child 0 otherwise.
                                    if (mDataAdapter.getItemCount() == 0)
                                        mViewSwitcher.setDisplayedChild(1);
                                    else
                                        mViewSwitcher.setDisplayedChild(0);
                                }
                            })
                            .eventListener(new EventListener() {
                                @Override
                                public void onShow(Snackbar snackbar) {

                                }

                                @Override
                                public void onShowByReplace(Snackbar snackbar) {

                                }

                                @Override
                                public void onShown(Snackbar snackbar) {

                                }

                                @Override
                                public void onDismiss(Snackbar snackbar) {

                                }

                                @Override
                                public void onDismissByReplace(Snackbar snackbar) {

                                }

                                @Override
                                public void onDismissed(Snackbar snackbar) {
                                    // Dismissal carries out this snackbar's deletion, unless it
                                    // was already run on pause, on hide or by a newer delete.
                                    if (deleteRunnable == pendingDelete) {
                                        mDeleteHandler.post(pendingDelete);
                                        deleteRunnable = null;
                                    }
                                    mDeleteHandler.removeCallbacks(deleteRunnable);
                                }
                            })
            );

            // The row disappears immediately while the real deletion waits; allPosition is removed
            // by index from the full list.
            mDataAdapter.mData.remove(position);
            if (allPosition >= 0) mAllSongs.remove(allPosition);
            mDataAdapter.notifyDataSetChanged();
            if (mDataAdapter.getItemCount() == 0)
                mViewSwitcher.setDisplayedChild(1);
            else
                mViewSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * The dialog reports a confirmed title back through onDialogCreatePlaylist on this fragment.
     */
    private void showPopupToCreateNewPlaylist() {
        NewPlayListFragmentDialog fragment = NewPlayListFragmentDialog.newInstance(this);
        fragment.show(getFragmentManager(), "NewPlayList");
    }

    @Override
    public void onDialogCreatePlaylist(String title) {
        PersistedPlaylist pl = PersistedPlaylist.newInstance(title);
        pl.save();
        addSongToPlaylist(pl, mSongAddedToPlaylist);
    }

    /**
     * Adds the song by its exact class and shows a snackbar whose action opens the playlist
     * through the activity's IApplicationNavigator. A null song does nothing.
     */
    private void addSongToPlaylist(PersistedPlaylist pl, Model song) {
        if (song != null) {
            if (song.getClass() == PersistedSingle.class) {
                PersistedPlaylistSong.addSingleToPlayList(pl, (PersistedSingle) song);
            } else if (song.getClass() == PersistedTrack.class) {
                PersistedPlaylistSong.addTrackToPlayList(pl, (PersistedTrack) song);
            }
            if (getActivity() instanceof IApplicationNavigator) {
                final PersistedPlaylist plCopy = pl;
                final IApplicationNavigator nav = (IApplicationNavigator) getActivity();
                SnackbarManager.show(
                        Snackbar.with(getActivity())
                                .text(getActivity().getResources().getString(R.string.msg_music_add_to_playlist))
                                .type(SnackbarType.MULTI_LINE)
                                .actionLabel("GO TO PLAYLIST")
                                .actionColorResource(R.color.player_yellow)
                                .actionListener(new ActionClickListener() {
                                    @Override
                                    public void onActionClicked(Snackbar snackbar) {
                                        nav.showPlaylist(plCopy);
                                    }
                                })
                );
            }
        }
    }

    /**
     * Remembers the song for the create-new path, then lists all playlists. A click on a null item
     * opens the new-playlist dialog; otherwise the song is added to the chosen playlist. The
     * dialog is dismissed either way.
     */
    private void showPlaylistsDialog(final Model song) {
        mSongAddedToPlaylist = song;
        List<PersistedPlaylist> playlists = PersistedPlaylist.getAllPlayList();

        PlaylistAdapter adapter = new PlaylistAdapter(
                playlists, getActivity());
        DialogPlus.newDialog(getActivity())
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        if (item == null) {
                            showPopupToCreateNewPlaylist();
                        } else {
                            PersistedPlaylist playlist = (PersistedPlaylist) item;
                            addSongToPlaylist(playlist, song);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void addToPlaylist(Model model) {
        showPlaylistsDialog(model);
    }

    private void share(Model song) {
        String trackName = "";
        String artist = "";
        String liveMixtapeLink = "";
        if (song.getClass() == PersistedSingle.class) {
            trackName = ((PersistedSingle) song).getTitle().toString();
            artist = ((PersistedSingle) song).getArtist().getDisplayName();
        } else if (song.getClass() == PersistedTrack.class) {
            trackName = ((PersistedTrack) song).getTitle();
            artist = ((PersistedTrack) song).getArtistText();
            liveMixtapeLink = ((PersistedTrack) song).getMixtape()
                    .toMixtape().short_url;
        }

        String text = "I'm listening to " + trackName + " by " + artist + " on Syveza.";

        if (liveMixtapeLink != null && liveMixtapeLink.length() > 0) {
            text += " " + liveMixtapeLink;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share Song"));
    }

    /**
     * Records the first visible position and the top offset of the first visible child so the edit
     * screen can restore the same scroll. It then scrolls to the row and swaps
     * EditLocalSinglesFragment into content_frame on the back stack. getChildAt(0) needs at least
     * one laid-out row.
     */
    private void openSelectSingles(int position){

        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        View c = linearLayoutManager.getChildAt(0);
        int scrollY = c.getTop();

        recyclerView.smoothScrollToPosition(position);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        EditLocalSinglesFragment fragment = EditLocalSinglesFragment.newInstance(position, firstVisiblePosition, scrollY);
        fm.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Stores the new list as both the full list and the adapter data, which resets any filter.
     * Polling starts only when there is at least one row; an empty result shows the empty message.
     */
    private void onReceiveSinglesAndTracks(List<Model> models) {
        mAllSongs = models;
        mDataAdapter.setItems(models);
        if (mDataAdapter.getItemCount() == 0)
            mViewSwitcher.setDisplayedChild(1);
        else {
            mViewSwitcher.setDisplayedChild(0);
            mHandler.postDelayed(mUpdateTask, 100);
        }
    }

    /**
     * Polls, then schedules itself again 1000 ms later, so the chain keeps repeating until its
     * callbacks are removed.
     */
    private Runnable mUpdateTask = new Runnable() {

        @Override
        public void run() {
            updateUI();
            mHandler.postDelayed(mUpdateTask, 1000);
        }
    };

    /**
     * Skips polling once the fragment is detached or has no view. Otherwise it asks
     * DownloadManager for downloads whose status is pending or running, the two flags OR-ed into
     * one filter.
     */
    private void updateUI() {
        if (getActivity() == null || getView() == null) return;

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        List<Download> downloads = new ArrayList<Download>();
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(q);
        if (cursor != null) {
            cursor.moveToFirst();
            int count = cursor.getCount();
            // With no downloads left, the rows are rebound once, on the change from a non-zero
            // count, so the overlays clear, and the count is stored for the next comparison.
            if (count == 0) {
                cursor.close();
                if (mLastCount != count) {
                    mDataAdapter.notifyDataSetChanged();
                    mHandler.removeCallbacks(mUpdateTask);
                }
                mLastCount = count;
                return;
            } else {
                mLastCount = count;
            }
            while (true) {
                Long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                int bytesDownloadedSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Rows whose total size is still 0 are skipped, so the percentage below never
                // divides by zero.
                if (totalBytes == 0) {
                    if (!cursor.moveToNext())
                        break;
                    continue;
                }
                // The multiplication by 100L is done in long, so large byte counts do not
                // overflow. Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000
                // = 25.
                int progress = (int) ((bytesDownloadedSoFar * 100L) / totalBytes);
                // Requests with no ActiveDownload record are ignored, so only downloads tracked by
                // this app show progress.
                ActiveDownload ad = ActiveDownload.getByRequestId(id);
                Download d = new Download();
                if (ad != null) {
                    d.trackId = ad.track_id;
                    d.progress = progress;
                    downloads.add(d);
                }
                if (!cursor.moveToNext())
                    break;
            }
            cursor.close();
            // Replaces the progress list as a whole and rebinds every row.
            mDataAdapter.mDownloads = downloads;
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds mData, which is the full list or a filtered copy, and overlays progress from
     * mDownloads. selectedItems is keyed by adapter position.
     */
    private class LocalSingleListAdapter extends RecyclerView.Adapter<LocalMixtapeViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
        private List<Model> mData = new ArrayList<Model>();
        private List<Download> mDownloads = new ArrayList<Download>();
        private SparseBooleanArray selectedItems;

        public LocalSingleListAdapter() {
            new GetAllDownloadedTracksAndSinglesTask().execute();
            selectedItems = new SparseBooleanArray();
        }

        /**
         * Fast scroll is on only from 10 rows up; for example 9 rows turn it off and 10 turn it
         * on. Null data counts as zero rows in getItemCount but leaves fast scroll on.
         */
        public void setItems(List<Model> data) {
            mData = data;
            if (mData != null && mData.size() < 10) {
                recyclerView.setFastScrollEnabled(false);
            } else {
                recyclerView.setFastScrollEnabled(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Counts the distinct lower-cased first letters of the titles and logs the count. For
         * example, "Apple", "avocado", "Berry" give "aab": 3 letters minus 1 repeat = 2.
         */
        public void calculateHeaders() {
            String headers = "";
            for (Model model : mData) {
                if (model instanceof PersistedSingle)
                    headers += ((PersistedSingle) model).getTitle().charAt(0);
                else headers += ((PersistedTrack) model).getTitle().substring(0, 1);
            }
            headers = headers.toLowerCase();
            char[] ca = headers.toCharArray();
            int size = headers.length();
            for (int i = 0; i < ca.length; i++) {
                // A character counts only at its first occurrence in the string.
                if (i != headers.indexOf(ca[i])) size -= 1;
            }
            Log.d("yoba", "count is " + size);
        }

        @Override
        public LocalMixtapeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_local_track_item, viewGroup, false);
            final LocalMixtapeViewHolder holder = new LocalMixtapeViewHolder(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mModelClickListener != null) {
                        mModelClickListener.onModelClick(holder.getPosition(),
                                mData.toArray(new Model[mData.size()]), "");
                    }
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onEditModeListener.onEditOpen();
                    selectedPosition = holder.getPosition();
                    toggleSelection(holder.getPosition());
                    return true;
                }
            });
            holder.mStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDownload(holder.getPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(LocalMixtapeViewHolder holder, int i) {
            Model model = mData.get(i);
            CharSequence title = "";
            String subtitle = "";
            String duration = "";
            int downloadId = 0;
            String url = "";
            if (model.getClass() == PersistedSingle.class) {
                PersistedSingle se = (PersistedSingle) model;
                title = se.getTitle();
                subtitle = se.getArtist().getDisplayName();
                duration = String.format("%d:%02d", se.getDuration() / 60, se.getDuration() % 60);
                downloadId = se.getIdentifier();
                url = DownloadHelper.getSingleCoverUrl(getActivity(), se.getIdentifier(), DownloadHelper.CoverType.SMALL);
            } else {
                PersistedTrack track = (PersistedTrack) model;
                title = track.getTitle();
                subtitle = track.getArtistText();
                duration = String.format("%d:%02d", track.getDuration() / 60, track.getDuration() % 60);
                downloadId = track.getIdentifier();
                url = DownloadHelper.getMixtapeCoverUrl(getActivity(), track.getMixtape().getIdentifier(), DownloadHelper.CoverType.SMALL);
            }
            holder.mTitle.setText(title);
            holder.mSubTitle.setText(subtitle);
            holder.mTrackDuration.setText(duration);

            final Model song = model;
            final LocalMixtapeViewHolder fHolder = holder;
            holder.itemView.setActivated(selectedItems.get(i, false));
            // The progress overlay and stop button show while ActiveDownload reports the
            // identifier as downloading. The percentage comes from the latest poll, or 0 before
            // any poll has seen it.
            if (ActiveDownload.hasTrackDownloading(downloadId)) {
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mMask.setVisibility(View.VISIBLE);
                holder.mLogo.setColorFilter(getResources().getColor(R.color.download_tint_color));
                holder.mProgress.setProgress(getProgressForDownload(downloadId));
                holder.mStop.setVisibility(View.VISIBLE);
            } else {
                holder.mMask.setVisibility(View.GONE);
                holder.mLogo.setColorFilter(0);
                holder.mProgress.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
            }
            // The image is reloaded only when the URL changes, so the rebinds done by polling do
            // not restart loads. Any earlier task on this view is cancelled first, so a recycled
            // row does not receive the previous row's cover.
            if (holder.mLogoUrl == null || !holder.mLogoUrl.equals(url)) {
                holder.mLogoUrl = url;
                ImageViewAware imageAware = new ImageViewAware(holder.mLogo, false);
                ImageLoader.getInstance().cancelDisplayTask(holder.mLogo);
                ImageLoader.getInstance().displayImage(url, imageAware);
            }
            // The transition name is unique per identifier, so a shared-element transition can
            // find this cover.
            ViewCompat.setTransitionName(holder.mLogo, "DetailsView.image" + downloadId);
            // The menu keeps the song bound now for share and playlist actions, but delete uses
            // the holder's position at click time.
            holder.menu_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu menu = new PopupMenu(view.getContext(), view);
                    MenuInflater menuInflater = menu.getMenuInflater();
                    menuInflater.inflate(R.menu.mylibrary_menu, menu.getMenu());
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.id.share:
                                    share(song);
                                    return true;
                                case R.id.add_to_playlist:
                                    addToPlaylist(song);
                                    return true;
                                case R.id.delete:
                                    deleteSong(fHolder.getPosition());
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    menu.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        /**
         * Linear search through the latest poll results; returns 0 when the identifier is not
         * found.
         */
        int getProgressForDownload(int trackId) {
            for (Download download : mDownloads) {
                if (download.trackId == trackId)
                    return download.progress;
            }
            return 0;
        }

        /**
         * Flips the selection at one position and rebinds only that row, which updates its
         * activated state.
         */
        void toggleSelection(int pos) {
            if (selectedItems.get(pos, false)) {
                selectedItems.delete(pos);
            } else {
                selectedItems.put(pos, true);
            }
            notifyItemChanged(pos);
        }

        void clearSelections() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        int getSelectedItemCount() {
            return selectedItems.size();
        }

        /**
         * Positions come back in the SparseBooleanArray's key order, which is ascending.
         */
        List<Integer> getSelectedItems() {
            List<Integer> items =
                    new ArrayList<Integer>(selectedItems.size());
            for (int i = 0; i < selectedItems.size(); ++i) {
                items.add(selectedItems.keyAt(i));
            }
            return items;
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // The fast-scroll bubble shows the first character of the row's title; position -1
            // gives an empty label.
            return position != -1 ? mData.get(position).getClass() == PersistedSingle.class ? ((PersistedSingle) mData.get(position)).getTitle().toString().substring(0, 1) : ((PersistedTrack) mData.get(position)).getTitle().substring(0, 1) : "";
        }
    }

    private static class LocalMixtapeViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mSubTitle;
        /**
         * URL last requested for mLogo; onBindViewHolder compares against it to skip redundant
         * loads.
         */
        String mLogoUrl;
        ImageView mLogo;
        TextView mTrackDuration;
        ImageButton menu_but;
        DonutProgress mProgress;
        ImageView mMask;
        ImageButton mStop;

        public LocalMixtapeViewHolder(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.song_title);
            mSubTitle = (TextView) v.findViewById(R.id.artist_name);
            mLogo = (ImageView) v.findViewById(R.id.cover);
            mTrackDuration = (TextView) v.findViewById(R.id.track_duration);
            menu_but = (ImageButton) v.findViewById(R.id.button_menu);
            menu_but.setColorFilter(v.getContext().getResources().getColor(R.color.text_gray));
            mProgress = (DonutProgress) v.findViewById(R.id.donut_progress);
            mMask = (ImageView) v.findViewById(R.id.mask);
            mStop = (ImageButton) v.findViewById(R.id.stop);
        }
    }

    /**
     * Loads every persisted track and single off the main thread and delivers the sorted list on
     * the main thread. An optional playlist argument only has its songs loaded into its songs
     * field; the returned list is the same either way.
     */
    private class GetAllDownloadedTracksAndSinglesTask extends AsyncTask<PersistedPlaylist, Void, List<Model>> {

        @Override
        protected void onPostExecute(List<Model> list) {
            if (list != null)
                onReceiveSinglesAndTracks(list);
        }

        @Override
        protected List<Model> doInBackground(PersistedPlaylist... playlists) {
            if (playlists != null && playlists.length > 0) {
                PersistedPlaylist pl = playlists[0];
                pl.songs = pl.getSongs();
            }
            List<Model> models = new ArrayList<Model>();
            List<PersistedTrack> tracks = Select.from(PersistedTrack.class).fetch();
            models.addAll(tracks);
            List<PersistedSingle> singles = Select.from(PersistedSingle.class).fetch();
            models.addAll(singles);
            // Sorting merges the two tables into one title order, so tracks and singles are
            // interleaved.
            Collections.sort(models, new CustomComparator());
            return models;
        }
    }

    /**
     * Latest percentage, 0 to 100, for one downloading identifier.
     */
    private class Download {
        public int trackId;
        public int progress;
    }

    /**
     * Orders models by title with String.compareTo, which is case-sensitive, so "Zeta" sorts
     * before "alpha". Any model that is not a PersistedTrack is read as a PersistedSingle.
     */
    public class CustomComparator implements Comparator<Model> {
        @Override
        public int compare(Model lhs, Model rhs) {
            String o1 = lhs.getClass() == PersistedTrack.class ? ((PersistedTrack) lhs).getTitle() : ((PersistedSingle) lhs).getTitle().toString();
            String o2 = rhs.getClass() == PersistedTrack.class ? ((PersistedTrack) rhs).getTitle() : ((PersistedSingle) rhs).getTitle().toString();
            return o1.compareTo(o2);
        }
    }
}
