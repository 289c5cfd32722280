/*
 * Shows the locally stored mixtapes as a searchable list, with a per-item menu for sharing, adding
 * to a playlist and deleting with undo, plus a progress overlay for mixtapes whose tracks are
 * still downloading. GetMixtapesTask loads every persisted mixtape off the main thread, and
 * onReceiveMixtapes keeps that list in mAllMixtapes and hands it to the adapter. Typing in the
 * search field builds a filtered copy for the adapter, while a blank query gives the adapter
 * mAllMixtapes itself, so both fields can point at the same list object. While the fragment is
 * resumed, a self-reposting runnable polls DownloadManager about once a second and feeds per-track
 * progress into the adapter's mDownloads.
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
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.fragments.PlaylistFragment;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalMixtapesFragment extends Fragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener {

    /**
     * Child 0 holds the list content and child 1 the empty-state view; each add or removal
     * re-picks the child from the adapter's item count.
     */
    private ViewSwitcher mViewSwitcher;
    private LocalMixtapeListAdapter mDataAdapter;

    private AppBarLayout mAppBarLayout;
    private MaterialEditText searchField;


    private Handler mHandler;

    private FastScrollRecyclerView recyclerView;
    private InputMethodManager imm;
    /**
     * Full, unfiltered result of the last load. The adapter's mData is either this same object,
     * when the search is blank, or a filtered copy of it.
     */
    private List<PersistedMixtape> mAllMixtapes;
    private PlaylistFragment.OnAddPlaylistListener mOnAddPlaylistListener;


    /**
     * Remembered when the playlist picker opens, because onDialogCreatePlaylist only receives the
     * new playlist name and must still know which mixtape to add.
     */
    private PersistedMixtape mMixtapeAddedToPlaylist;

    private OnMixtapeClickListener mMixtapeClickListener;
    /**
     * Polling step that redraws download progress and then reposts itself after 1000 ms. The chain
     * only ends when a removeCallbacks call drops it, which happens in onPause or when the list
     * becomes empty.
     */
    private Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            updateUI();
            mHandler.postDelayed(mUpdateTask, 1000);
        }
    };
    private DownloadManager downloadManager;
    /**
     * Pending and running download count seen at the previous poll, so the list is redrawn once
     * when that count falls to zero and overlays can clear.
     */
    private int mLastCount = 0;



    public LocalMixtapesFragment() {
    }

    public static LocalMixtapesFragment newInstance() {
        return new LocalMixtapesFragment();
    }


    /**
     * When the page is hidden, the keyboard is closed and any snackbar is dismissed. When it is
     * shown again, the list is reloaded after 500 ms, and the reload puts the full list back in
     * the adapter even if search text is still present.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible == false) {
            // imm is only set in onCreateView after searchField, so a non-null imm means
            // searchField already exists.
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            }
            SnackbarManager.dismiss();
        }
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new GetMixtapesTask().execute();
                }
            }, 500);
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_local_mixtapes, container, false);
        mViewSwitcher = (ViewSwitcher)root.findViewById(R.id.switcher);
        mAppBarLayout = (AppBarLayout)root.findViewById(R.id.appBarLayout);

        ((TextView)root.findViewById(R.id.no_results_textview)).setText(getResources().getString(R.string.no_mixtapes));
        recyclerView = (FastScrollRecyclerView) root.findViewById(R.id.recycler_view_singles);

        final LinearLayout content = (LinearLayout) root.findViewById(R.id.content);

        searchField = (MaterialEditText) root.findViewById(R.id.search);

        // Lets a tap on the clear icon empty the field; returning false keeps normal touch
        // handling, such as focus and cursor placement, working.
        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of the compound drawables is the right-hand icon. With a 400 px wide
                    // field and a 48 px icon, a release at x of 352 or more clears the text.
                    if (searchField.getCompoundDrawables()[2] != null)
                        if (event.getX() >= (searchField.getWidth() - searchField.getCompoundDrawables()[2].getBounds().width()))
                            searchField.setText("");
                }
                return false;
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable inputText) {
                // A non-blank query shows the clear icon and makes the search bar re-enter on any
                // downward scroll. A blank query removes the icon and returns to scroll-and-snap
                // behaviour.
                if (inputText.toString().trim().length() > 0) {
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

                // Lowercases the query and splits it on whitespace runs, so "Big  Tape" becomes
                // the tokens "big" and "tape", each of which is matched on its own.
                final String[] searchArray = inputText.toString().toLowerCase().split("\\s+");
                final ArrayList<PersistedMixtape> filteredList = new ArrayList<PersistedMixtape>();

                if (mAllMixtapes != null) {
                    for (PersistedMixtape mix : mAllMixtapes) {
                        // Tokens contain no whitespace, so the joining space stops a single token
                        // from matching across the end of the artists and the start of the title.
                        final String simpleMixtapeInfo = mix.getArtistsText().toLowerCase() + " " + mix.getTitle().toLowerCase();

                        // Only the first token can set matchAll to true, and any later token that
                        // is missing clears it. For example, "big tape" matches "big sean the
                        // tape" because both words appear, but "big moon" does not.
                        boolean matchAll = false;

                        // every search word has to appear in the artists or the title
                        for (int i=0; i<searchArray.length; i++) {
                            if (i == 0) {
                                matchAll = simpleMixtapeInfo.contains(searchArray[i]);
                                if (!matchAll) {
                                    break;
                                }
                            }
                            else if (!simpleMixtapeInfo.contains(searchArray[i])) {
                                matchAll = false;
                                break;
                            }
                        }

                        if (matchAll) {
                            filteredList.add(mix);
                        }
                    }
                }

                // The blank case hands over mAllMixtapes itself rather than a copy, which is why
                // the removal code compares the two lists by identity.
                if (inputText.toString().trim().length() > 0) {
                    mDataAdapter.setItems(filteredList);

                } else {
                    mDataAdapter.setItems(mAllMixtapes);
                }
            }
        });
        imm = (InputMethodManager) (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView view, final int actionID, final KeyEvent keyEvent) {
                // Search, an unspecified action or an Enter key-down all count as submitting.
                // Filtering already happens on every keystroke, so submitting only closes the
                // keyboard and consumes the event.
                if (actionID == EditorInfo.IME_ACTION_SEARCH
                        || actionID == EditorInfo.IME_ACTION_UNSPECIFIED
                        || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // hide virtual keyboard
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
                } else {
                    return false;
                }
            }
        });

        // Any change in scroll state closes the keyboard, so it no longer covers the list while
        // the user browses.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        // Building the adapter also starts the first load. The list stays empty until
        // GetMixtapesTask delivers its result.
        mDataAdapter = new LocalMixtapeListAdapter();
        recyclerView.setAdapter(mDataAdapter);

        // mUpdateTask and onResume both use this handler, which relies on onCreateView running
        // before onResume in the fragment lifecycle.
        mHandler = new Handler();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending post before adding a new one keeps a single polling chain from
        // being doubled each time the fragment resumes.
        mHandler.removeCallbacks(mUpdateTask);
        mHandler.postDelayed(mUpdateTask, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is not in the foreground; onResume restarts it.
        mHandler.removeCallbacks(mUpdateTask);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host is expected to implement both listener interfaces. Only OnMixtapeClickListener
        // is tested, so a host that lacks OnAddPlaylistListener makes the first cast throw
        // ClassCastException.
        if (activity instanceof OnMixtapeClickListener) {
            mOnAddPlaylistListener = (PlaylistFragment.OnAddPlaylistListener)activity;
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMixtapeClickListener = null;
        mOnAddPlaylistListener = null;
    }

    /**
     * Removes the mixtape at an adapter position immediately and with no undo. It cancels any
     * DownloadManager request still running for its tracks and deletes each track's file and
     * record.
     */
    private void stopDownload(final int position) {
        Log.d("yoba", "position " + position);

        PersistedMixtape mix = mDataAdapter.mData.get(position);
        mDataAdapter.mData.remove(position);
        // When the search is blank, both references point to one list, so a second remove would
        // drop a different, unrelated mixtape.
        if (mAllMixtapes != null && mAllMixtapes != mDataAdapter.mData) {
            mAllMixtapes.remove(mix);
        }
        mDataAdapter.notifyDataSetChanged();

        for (PersistedTrack track : mix.getTracks()) {
            if (ActiveDownload.hasTrackDownloading(track.getIdentifier())) {
                ActiveDownload dl = ActiveDownload.getByTrackId(track.getIdentifier());
                // For a track that is still downloading, the request is cancelled through its
                // stored request id before the file and record are deleted, and the ActiveDownload
                // row is cleared last.
                downloadManager.remove(dl.request_id);
                DownloadHelper.deleteSingle(getActivity(), track.getIdentifier());
                PersistedTrack.deleteTrack(track);

                ActiveDownload.deleteByTrackId(dl.track_id);
            }
            else {
                DownloadHelper.deleteSingle(getActivity(), track.getIdentifier());
                PersistedTrack.deleteTrack(track);
            }
        }

        // An empty list switches to the empty-state view and stops polling, since there are no
        // rows left to update.
        if (mDataAdapter.getItemCount() == 0) {
            mViewSwitcher.setDisplayedChild(1);
            mHandler.removeCallbacks(mUpdateTask);
        }
        else {
            mViewSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * Deletion happens in two stages. The row leaves the lists at once, but files and database
     * rows are only deleted when the snackbar is dismissed without UNDO being pressed.
     */
    private void deleteMixtape(final PersistedMixtape mix, final int position) {

        mDataAdapter.mData.remove(position);
        // The index in the full list is kept so UNDO can put the mixtape back in its old place. It
        // is -1 when both lists are the same object or the mixtape is not found.
        final int allIndex = (mAllMixtapes != null && mAllMixtapes != mDataAdapter.mData) ? mAllMixtapes.indexOf(mix) : -1;
        if (allIndex >= 0) {
            mAllMixtapes.remove(allIndex);
        }
        // The snackbar and the list refresh only happen when the host activity implements
        // IApplicationNavigator.
        if (getActivity() instanceof IApplicationNavigator) {
            final IApplicationNavigator app = (IApplicationNavigator) getActivity();
            // The activity is captured now so the dismissal callback still has a context if it
            // runs after getActivity() has stopped returning one.
            final Activity a = getActivity();
            // Uses a one-element array as a mutable flag, because the action listener and the
            // event listener are anonymous classes and can only capture effectively final locals.
            final boolean[] undo = {false};

            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .text(getActivity().getResources().getString(R.string.msg_music_deleted))
                            .type(SnackbarType.MULTI_LINE)
                            .actionLabel("UNDO")
                            .actionColorResource(R.color.player_yellow)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(final Snackbar snackbar) {
                                    // Reinserts at the original adapter position. The size check
                                    // keeps the insert into the full list in range; for example,
                                    // an item deleted at filtered position 2 and full index 7
                                    // returns to both of those places.
                                    LocalMixtapesFragment.this.mDataAdapter.mData.add(position, mix);
                                    if (allIndex >= 0 && mAllMixtapes != LocalMixtapesFragment.this.mDataAdapter.mData
                                            && allIndex <= mAllMixtapes.size()) {
                                        mAllMixtapes.add(allIndex, mix);
                                    }
                                    LocalMixtapesFragment.this.mDataAdapter.notifyDataSetChanged();
                                    undo[0] = true;

                                    if (mDataAdapter.getItemCount() == 0) {
                                        mViewSwitcher.setDisplayedChild(1);
                                        mHandler.removeCallbacks(mUpdateTask);
                                    }
                                    else {
                                        mViewSwitcher.setDisplayedChild(0);
                                    }
                                }
                            })
                            .eventListener(new EventListener() {
                                @Override
                                public void onShow(final Snackbar snackbar) {
                                }

                                @Override
                                public void onShowByReplace(final Snackbar snackbar) {
                                }

                                @Override
                                public void onShown(final Snackbar snackbar) {
                                }

                                @Override
                                public void onDismiss(final Snackbar snackbar) {
                                }

                                @Override
                                public void onDismissByReplace(final Snackbar snackbar) {
                                }

                                @Override
                                public void onDismissed(final Snackbar snackbar) {
                                    // Runs only if UNDO was not pressed. For each track, rows in
                                    // PersistedPlaylistSong that point at the track id are deleted
                                    // before the track itself, so no playlist keeps entries for a
                                    // missing track.
                                    if (!undo[0]) {
                                        DownloadHelper.deleteMixtape(a, mix.toMixtape());
                                        for (PersistedTrack track :  mix.getTracks()) {
                                            Delete.from(PersistedPlaylistSong.class)
                                                    .where("PersistedTrack = ?", track.getId()).execute();
                                            PersistedTrack.deleteTrack(track);
                                        }
                                    }
                                }
                            })
            );

            // Redraws after the removal and picks the list or the empty view from what remains.
            mDataAdapter.notifyDataSetChanged();
            if (mDataAdapter.getItemCount() == 0) {
                mViewSwitcher.setDisplayedChild(1);
                mHandler.removeCallbacks(mUpdateTask);
            }
            else {
                mViewSwitcher.setDisplayedChild(0);
            }
        }
    }

    /**
     * The dialog is given this fragment, and a confirmed name comes back through
     * onDialogCreatePlaylist.
     */
    private void showPopupToCreateNewPlaylist() {
        NewPlayListFragmentDialog dialog = NewPlayListFragmentDialog.newInstance(this);
        dialog.show(getFragmentManager(), "NewPlayList");
    }

    /**
     * The listener takes a List of Model, so the tracks are copied into one. Nothing happens when
     * the host does not supply the listener.
     */
    private void addMixtapeToPlaylist(final PersistedPlaylist playList, PersistedMixtape mix) {
        if (mOnAddPlaylistListener != null) {
            List<Model> tracks = new ArrayList<>();
            for (PersistedTrack track : mix.getTracks()) {
                tracks.add(track);
            }
            mOnAddPlaylistListener.onAddPlaylist(playList, tracks);
        }
    }

    @Override
    public void onDialogCreatePlaylist(String newName) {
        // The new playlist is saved before its tracks are handed over to the listener.
        PersistedPlaylist playList = PersistedPlaylist.newInstance(newName);
        playList.save();
        addMixtapeToPlaylist(playList, mMixtapeAddedToPlaylist);

    }

    private void showPlaylistsDialog(final PersistedMixtape mix) {
        mMixtapeAddedToPlaylist = mix;
        List<PersistedPlaylist> playList = PersistedPlaylist.getAllPlayList();
        PlaylistAdapter adapter = new PlaylistAdapter(playList, getActivity());
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final DialogPlus dialog, final Object item, final View view, final int position) {
                        // A null item is treated as a request to create a new playlist, which
                        // opens the name dialog instead of adding the mixtape directly.
                        if (item == null) {
                            showPopupToCreateNewPlaylist();
                        }
                        else {
                            PersistedPlaylist playList = (PersistedPlaylist) item;
                            addMixtapeToPlaylist(playList, mix);
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    private void addToPlaylist(final PersistedMixtape mix) {
        showPlaylistsDialog(mix);
    }

    /**
     * Builds a plain-text message from the title and, when one exists, the mixtape's short URL,
     * then lets the user choose the app to send it with.
     */
    private void share(final PersistedMixtape mix) {

        String msg = "Check out " + mix.getTitle() + " on Syveza.";
        if (mix.toMixtape().short_url != null) {
            msg += " " + mix.toMixtape().short_url;
        }

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, msg);

        startActivity(Intent.createChooser(share, "Share Mixtape"));
    }


    /**
     * Returns at once when the fragment is detached or has no view, because a posted run can still
     * arrive after either has gone.
     */
    private void updateUI() {
        if (getActivity() == null || getView() == null) {
            return;
        }

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        // The status flags are combined with OR, so the query returns downloads that are either
        // pending or running.
        q.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor downloadCursor = downloadManager.query(q);

        if (downloadCursor != null) {
            // The move result is not checked; an empty cursor is handled by the count test below.
            downloadCursor.moveToFirst();

            int count = downloadCursor.getCount();

            // With nothing in progress, the list is redrawn only on the poll where the count first
            // drops to zero. mDownloads keeps its last snapshot.
            if (count == 0) {
                downloadCursor.close();
                if (mLastCount != count) {
                    mDataAdapter.notifyDataSetChanged();
                }
                mLastCount = count;
            }
            else {
                mLastCount = count;
                List<Download> downloads = new ArrayList<>();
                do {
                    long idx = downloadCursor.getLong(downloadCursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    int dl_progress = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int dl_total = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    // Multiplies in long arithmetic so bytes times 100 cannot overflow an int. For
                    // example, 3,000,000 of 12,000,000 bytes gives 25. A total of 0 is reported as
                    // 100.
                    int percent = dl_total != 0 ? (int) ((dl_progress * 100l) / dl_total) : 100;

                    // Rows with no matching ActiveDownload are skipped, so only downloads this app
                    // recorded reach the adapter.
                    ActiveDownload dl = ActiveDownload.getByRequestId(idx);

                    Download download = new Download();
                    if (dl!= null) {
                        download.trackId = dl.track_id;
                        download.progress = percent;
                        download.totalByteCount = dl_total;
                        downloads.add(download);
                    }

                } while (downloadCursor.moveToNext());

                downloadCursor.close();
                // Replaces the snapshot as a whole, and the redraw makes each bound row recompute
                // its progress from it.
                mDataAdapter.mDownloads = downloads;
                mDataAdapter.notifyDataSetChanged();
            }
        }
    }

    private void notifyChangedMixtapes() {
    }


    /**
     * Replaces the full list and resets the adapter to it, which drops any filter currently shown.
     * Polling only starts when there is at least one row.
     */
    private void onReceiveMixtapes(List<PersistedMixtape> mixtapes) {
        mAllMixtapes = mixtapes;
        mDataAdapter.setItems(mAllMixtapes);

        if (mDataAdapter.getItemCount() == 0) {
            mViewSwitcher.setDisplayedChild(1);
        }
        else {
            mViewSwitcher.setDisplayedChild(0);
            mHandler.postDelayed(mUpdateTask, 100);
        }
    }

    /**
     * Adapter over mData, which may be the same object as mAllMixtapes, plus the latest per-track
     * download snapshot in mDownloads.
     */
    private class LocalMixtapeListAdapter extends RecyclerView.Adapter<LocalMixtapeViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

        private List<PersistedMixtape> mData = new ArrayList<PersistedMixtape>();
        private List<Download> mDownloads = new ArrayList<>();

        public LocalMixtapeListAdapter() {
            // The task delivers its result later on the main thread, after the constructor has
            // returned and mDataAdapter has been assigned, so onReceiveMixtapes can use it.
            new GetMixtapesTask().execute();
        }

        public void setItems(final List<PersistedMixtape> mixtapes) {
            mData = mixtapes;

            notifyDataSetChanged();

            // Fast scroll is turned off for fewer than 10 items. A null list turns it on, while
            // getItemCount treats that list as 0 items.
            if (mData != null && mData.size() < 10) {
                recyclerView.setFastScrollEnabled(false);
            } else {
                recyclerView.setFastScrollEnabled(true);
            }
        }

        @Override
        public LocalMixtapeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_local_mixtape_item, parent, false);

            final LocalMixtapeViewHolder holder = new LocalMixtapeViewHolder(view);

            view.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(final View v) {
                                                 if (mMixtapeClickListener != null) {

                                                     // The position is read at click time, so it is still
                                                     // correct after earlier rows were removed. The cover
                                                     // URLs are replaced with the local medium and large
                                                     // cover locations before the mixtape is handed to
                                                     // the listener.
                                                     Mixtape mix = mData.get(holder.getPosition()).toMixtape();
                                                     mix.covers.medium = DownloadHelper.getMixtapeCoverUrl(getActivity(), mix.id, DownloadHelper.CoverType.MEDIUM);
                                                     mix.covers.large = DownloadHelper.getMixtapeCoverUrl(getActivity(), mix.id, DownloadHelper.CoverType.LARGE);

                                                     mMixtapeClickListener.onMixtapeClick(v, mix, true);
                                                 }
                                             }
                                         }
            );

            holder.mStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The stop button removes the whole mixtape and all of its tracks, not only
                    // the download in progress.
                    stopDownload(holder.getPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(final LocalMixtapeViewHolder holder, final int position) {
            final PersistedMixtape mix = mData.get(position);
            holder.mTitle.setText(mix.getTitle());
            holder.mSubTitle.setText(mix.getArtistsText());
            // The menu listener is rebound on every bind so it captures this row's current
            // mixtape. Delete reads the holder's position at click time.
            holder.menu_but.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PopupMenu popup;
                    popup = new PopupMenu(view.getContext(), view);
                    popup.getMenuInflater().inflate(R.menu.mylibrary_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            boolean result = true;
                            switch (item.getItemId()) {
                                case R.id.share:
                                    share(mix);
                                    break;
                                case R.id.add_to_playlist:
                                    addToPlaylist(mix);
                                    break;
                                case R.id.delete:
                                    deleteMixtape(mix, holder.getPosition());
                                    break;
                                default:
                                    result = false;
                                    break;
                            }
                            return result;
                        }
                    });
                    popup.show();
                }
            });


            String small_cover = DownloadHelper.getMixtapeCoverUrl(getActivity(), mix.getIdentifier(), DownloadHelper.CoverType.SMALL);

            // mLogoUrl skips reloading when a recycled row is bound to the same cover again.
            // Otherwise any pending load for this view is cancelled first, so a late image from an
            // earlier mixtape cannot land on it.
            if (holder.mLogoUrl != null && holder.mLogoUrl.equals(small_cover)) {
                //don't reload
            }
            else {
                holder.mLogoUrl = small_cover;
                final ImageViewAware target = new ImageViewAware(holder.mLogo, false);
                ImageLoader.getInstance().cancelDisplayTask(holder.mLogo);
                ImageLoader.getInstance().displayImage(small_cover, target);
            }
            // The transition name includes the mixtape identifier, so each row's cover gets its
            // own name for a shared-element transition.
            ViewCompat.setTransitionName(holder.mLogo, "DetailsView.image" + mix.getIdentifier());

            // The overlay, mask and stop button show whenever any of the mixtape's tracks still
            // has an active download.
            if (checkMixtapeDownloading(mix)) {
                holder.mLogo.setColorFilter(getResources().getColor(R.color.download_tint_color));
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mMask.setVisibility(View.VISIBLE);
                holder.mStop.setVisibility(View.VISIBLE);
                holder.mProgress.setProgress(getProgressForMixtape(mix));
            }
            else {
                holder.mLogo.setColorFilter(0);
                holder.mProgress.setVisibility(View.GONE);
                holder.mMask.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public long getItemId(final int position) {
            return mData.get(position).getIdentifier();
        }

        /**
         * Tracks that are still downloading add their snapshot bytes, and finished tracks add
         * their file length to both sums. A 4 MB finished track plus a 4 MB track at 50% gives 6
         * of 8 MB, which is 75.
         */
        int getProgressForMixtape(PersistedMixtape mix) {
            int result = 0;
            int totalSize = 0;
            int downlodedSize = 0;
            for (PersistedTrack track : mix.getTracks()) {
                if (ActiveDownload.hasTrackDownloading(track.getIdentifier())) {
                    downlodedSize += getProgressBytesForDownload(track.getIdentifier());
                    totalSize += getTotalSizeForDownlaod(track.getIdentifier());
                }
                else {
                    // A File for a track that does not exist reports a length of 0, so such a
                    // track adds nothing to either sum.
                    File local_track = DownloadHelper.getTrackFile(getActivity(), track.getIdentifier());
                    if (local_track != null) {
                        downlodedSize += local_track.length();
                        totalSize += local_track.length();
                    }
                }
            }

            // With no measurable bytes, for example before the first poll, the progress stays at
            // 0.
            if (totalSize!= 0) {
                result =  (int) (((float) downlodedSize / (float) totalSize) * 100.0f);
            }

            return result;
        }

        /**
         * Returns the total bytes from the latest poll, or 0 when the track is not in the
         * snapshot.
         */
        private int getTotalSizeForDownlaod(int id) {
            int result = 0;

            for (Download down : mDownloads) {
                if (down.trackId == id) {
                    result = down.totalByteCount;
                    break;
                }
            }

            return result;
        }

        /**
         * Bytes are rebuilt from the whole-number percent, so they are only accurate to 1%. For
         * example, 10,000,000 bytes at 37% gives 3,700,000.
         */
        int getProgressBytesForDownload(int id) {
            int result = 0;

            for (Download down : mDownloads) {
                if (down.trackId == id) {
                    result = (int) ((long) down.totalByteCount * (down.progress) / 100);
                    break;
                }
            }

            return result;
        }

        /**
         * Stops at the first track that has an active download.
         */
        private boolean checkMixtapeDownloading(PersistedMixtape mix) {
            boolean result = false;
            for (PersistedTrack track : mix.getTracks()) {
                if (ActiveDownload.hasTrackDownloading(track.getIdentifier())) {
                    result = true;
                    break;
                }
            }

            return result;
        }

        @NonNull
        @Override
        public String getSectionName(final int position) {
            // The first character of the title is used as the fast-scroll bubble label for this
            // row.
            return mData.get(position).getTitle().toString().substring(0,1);
        }
    }


    /**
     * Caches the row's views. mLogoUrl holds the cover URL last requested for mLogo, so a rebind
     * can tell whether a reload is needed.
     */
    private static class LocalMixtapeViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mSubTitle;
        ImageView mLogo;
        String mLogoUrl;
        DonutProgress mProgress;
        ImageView mMask;
        ImageButton menu_but;
        ImageButton mStop;

        public LocalMixtapeViewHolder(final View v) {
            super(v);

            mTitle = (TextView) v.findViewById(R.id.song_title);
            mSubTitle = (TextView) v.findViewById(R.id.artist_name);
            mLogo = (ImageView) v.findViewById(R.id.cover);
            mProgress = (DonutProgress) v.findViewById(R.id.donut_progress);
            mMask = (ImageView) v.findViewById(R.id.mask);
            menu_but = (ImageButton) v.findViewById(R.id.button_menu);
            // The menu button is tinted once here when the holder is created, not on each bind.
            menu_but.setColorFilter(v.getContext().getResources().getColor(R.color.text_gray));
            mStop = (ImageButton) v.findViewById(R.id.stop);
        }
    }

    /**
     * Reads every persisted mixtape off the main thread. A null result is ignored, so the list
     * shown before stays in place.
     */
    private class GetMixtapesTask extends AsyncTask<String, Void, List<PersistedMixtape>> {

        @Override
        protected void onPostExecute(final List<PersistedMixtape> result) {

            if (result != null) {
                onReceiveMixtapes(result);
            }
        }

        @Override
        protected List<PersistedMixtape> doInBackground(final String... params) {
            List<PersistedMixtape> result = PersistedMixtape.getAll();

            return result;

        }
    }

    /**
     * A snapshot of one download from one poll. progress is a percent, normally 0 to 100, and
     * totalByteCount is in bytes.
     */
    private class Download {
        public int trackId;
        public int progress;
        public int totalByteCount;

    }
}
