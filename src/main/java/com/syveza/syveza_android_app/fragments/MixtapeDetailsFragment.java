/*
 * Shows one mixtape as a list: position 0 is a header with the cover, title, artists, summary and
 * play, menu and download buttons, and every later row is a track. newInstance fills fields
 * directly, onAttach requires the host activity to implement three callback interfaces, and
 * onCreateView works out the download state, reads the "imageUrl" argument, sets up the toolbar
 * and then calls setUp. setUp builds the adapter and a scroll listener that drives header parallax
 * and toolbar movement from the shared mTotalScroll counter. Header and track menus lead to
 * playing, sharing, downloading and adding to playlists; mAddedSong carries the chosen item
 * between the playlist dialogs. Header colours start from the passed values and are replaced by a
 * Palette swatch once a cover bitmap is known.
 */
package com.syveza.syveza_android_app.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.MainActivityNew;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.OnPlayerListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.component.DividerItemDecoration;
import com.syveza.syveza_android_app.component.ParallaxViewWrapper;
import com.syveza.syveza_android_app.controller.ArtistController;
import com.syveza.syveza_android_app.controller.CommentController;
import com.syveza.syveza_android_app.controller.PaletteCache;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.downloading.PlaylistHelper;
import com.syveza.syveza_android_app.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Track;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Implements NewPlaylistDialogListener so the new-playlist dialog can hand the typed name back
 * through onDialogCreatePlaylist, which this fragment passes to the dialog as itself.
 */
public class MixtapeDetailsFragment extends Fragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener {

    /**
     * Anonymous listener built in setUp; it is detached from the RecyclerView and dropped in both
     * onDestroyView and onDestroy.
     */
    RecyclerView.OnScrollListener mScrollListener;
    /**
     * Cover bitmap handed in by newInstance; after the large cover finishes loading it is
     * replaced, so later header rebinds show the larger image.
     */
    Bitmap mBitmap;
    /**
     * Text colour for the header info block; set to white whenever a palette swatch arrives.
     */
    private int textColor;
    /**
     * Background of the header info block; a value of Color.BLACK makes onBindViewHolder request a
     * palette from the cover bitmap and overwrite it with the swatch RGB.
     */
    private int bgColor;
    @Deprecated
    private int mParallaxOffset;//- Allows to get offset for toolbar and move it accordingly.
    private LinearLayoutManager mLinearLayoutManager;
    private TrackListAdapter mAdapter;
    /**
     * Running sum of every vertical dy the list reports; it is saved in onSaveInstanceState and
     * drives both header parallax and the header range test.
     */
    private int mTotalScroll;
    Mixtape mMixtape;
    private RecyclerView mRecyclerView;
    /**
     * Set in onAttach from the host activity and cleared in onDetach, as are mPlayerListener and
     * onArtistClickListener.
     */
    NavigationDrawerCallbacks mCallbacks;
    private SearchArtistViewFragment.OnArtistClickListener onArtistClickListener;
    private Toolbar mToolbar;
    private OnPlayerListener mPlayerListener;
    /**
     * Read once in onCreate; it is 0 when the platform has no status_bar_height dimension.
     */
    private int mStatusBarHeight;
    /**
     * 56dp converted to pixels in onCreateView.
     */
    int mActionBarHeight;
    /**
     * When true, the header download button is hidden, and the per-track download and playlist
     * items stay visible even for non-downloadable mixtapes; it is also forwarded with artist
     * clicks.
     */
    private boolean mFromLibrary = false;
    /**
     * The Track or Mixtape the user chose to add to a playlist; set by showPlaylistsDialog and
     * read later when a playlist is picked or created, so it must outlive the dialogs.
     */
    private Object mAddedSong;
    /**
     * Given to PlaylistHelper only inside a WeakReference; this field is the strong reference that
     * keeps the listener alive for as long as the fragment is. It shows a snackbar only when the
     * host implements IApplicationNavigator and does nothing otherwise.
     */
    private PlaylistHelper.OnAddedToPlaylist mOnAddedToPlaylistListener = new PlaylistHelper.OnAddedToPlaylist() {
        @Override
        public void onAddedToPlaylist(PersistedPlaylist playlist) {
            if(getActivity() instanceof IApplicationNavigator) {
                final IApplicationNavigator nav = (IApplicationNavigator)getActivity();
                SnackbarManager.show(
                        Snackbar.with(getActivity())
                                .text(getActivity().getResources().getString(R.string.msg_music_add_to_playlist))
                                .type(SnackbarType.MULTI_LINE)
                                .actionLabel("GO TO PLAYLIST")
                                .actionColorResource(R.color.player_yellow)
                                .actionListener(new ActionClickListener() {
                                    @Override
                                    public void onActionClicked(Snackbar snackbar) {
                                        // Uses the navigator captured when the snackbar was built,
                                        // so the action goes to the same activity that showed it.
                                        nav.showPlaylist(playlist);
                                    }
                                }));
            }
        }
    };
    /**
     * Any drawable that invalidates with this callback becomes the support action bar background;
     * the cast means the host must be an ActionBarActivity. Scheduling requests are ignored.
     */
    private Drawable.Callback mDrawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable drawable) {
            ((ActionBarActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(drawable);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
        }
    };

    /**
     * True only when every track of the mixtape is already downloaded; computed in onCreateView
     * and used to hide the header download button.
     */
    private boolean isMixtapeDownloaded = false;
    /**
     * True when the mixtape is null or marked downloadable; controls the header download button
     * and the per-track download and playlist items.
     */
    private boolean canDownloadMixtape = false;
    /**
     * Lets the play-button pop-in animation run only for the first header view holder this
     * fragment creates.
     */
    private boolean mScaleButtonAnimation = true;
    /**
     * A null playlist makes openSelectTracks open the plain track-download selection.
     */
    private View.OnClickListener mDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openSelectTracks(null);
        }
    };
    /**
     * Only used to cancel pending artist detail loads before an artist click is forwarded.
     */
    private ArtistController mArtistController = new ArtistController();
    /**
     * Cover ImageView from the fragment layout, found in onCreateView; the header row has its own
     * cover view.
     */
    ImageView img;
    /**
     * Gets string image url and prepares it to be loaded.
     * Note: If mImageUrl == null image will not be loaded at all.
     */
    String mImageUrl;

    /**
     * Perform creating new fragment displaying mixtape details.
     *
     * @param bitmap      bitmap image
     * @param mixtape     will be passed to TrackList updated with track info from this param
     * @param textColor   color for text
     * @param bgColor     color for background
     * @param mFromLibrary whether the mixtape is opened from the library
     * @return MixtapeDetailsFragment
     */
    public static MixtapeDetailsFragment newInstance(Bitmap bitmap, Mixtape mixtape, int textColor, int bgColor, boolean mFromLibrary) {
        // Values are stored in fields rather than in the arguments Bundle, so they exist only on
        // the instance built here; callers must still call setArguments, since onCreateView reads
        // getArguments without a null check.
        MixtapeDetailsFragment mtd = new MixtapeDetailsFragment();
        mtd.mBitmap = bitmap;
        mtd.mMixtape = mixtape;
        mtd.textColor = textColor;
        mtd.bgColor = bgColor;
        mtd.mFromLibrary = mFromLibrary;
        return mtd;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // All three casts run against the same activity; whichever one fails, the rethrown
        // exception carries the same message.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mPlayerListener = (OnPlayerListener) activity;
            onArtistClickListener = (SearchArtistViewFragment.OnArtistClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callbacks stops later list or menu clicks from reaching a detached
        // activity.
        mCallbacks = null;
        mPlayerListener = null;
        onArtistClickListener = null;
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created; the list is unhooked from
        // its layout manager, listener and adapter before the references are dropped.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(null);
            mRecyclerView.setOnScrollListener(null);
            mRecyclerView.setAdapter(null);
        }
        mRecyclerView = null;
        mAdapter = null;
        mScrollListener = null;
        mLinearLayoutManager = null;
        mToolbar = null;
        mArtistController = null;
        mAddedSong = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mScrollListener = null;
        // Runs after the scroll listener field is cleared so the RecyclerView no longer calls into
        // this fragment once the view is torn down.
        mRecyclerView.setOnScrollListener(null);

        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the activity's inflater rather than the one passed in, then tints the
        // toolbar icons white after super has added its items.
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.comments, menu);
        super.onCreateOptionsMenu(menu, inflater);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The comments item opens the comments screen, and super still receives every item
            // afterwards.
            case R.id.action_comments:
                openComments();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Tints once now and again after a post to the toolbar's queue, so menu views laid out
        // after this pass are also white.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true);
        mStatusBarHeight = getStatusBarHeight();
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; a resource id of 0 means it
        // was not found, and 0 pixels is returned.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getActionBarHeight() {

        // Fixed 56dp converted with the display density; for example density 3.0 gives 168 pixels.
        int actionBarHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56.0f, getResources().getDisplayMetrics()
        );
        return actionBarHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mixtape_details, container, false);

        // Starts as true and turns false at the first track DownloadHelper reports as missing; an
        // empty track array leaves it true and a null array leaves it false.
        if(mMixtape != null && mMixtape.tracks != null) {
            isMixtapeDownloaded = true;
            for(int i = 0; i < mMixtape.tracks.length; i++) {
                if(!DownloadHelper.isTrackDownloaded(getActivity(), mMixtape.tracks[i].id)) {
                    isMixtapeDownloaded = false;
                    break;
                }
            }
        }

        // A null mixtape counts as downloadable here.
        canDownloadMixtape = mMixtape == null || mMixtape.downloadable;

        setHasOptionsMenu(true);

        view.setBackgroundColor(Color.BLACK);
        // The arguments Bundle must be set; a missing "imageUrl" key yields null.
        Bundle b = getArguments();
        mImageUrl = b.getString("imageUrl", null);
        img = (ImageView) view.findViewById(R.id.cover);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);

        mActionBarHeight = getActionBarHeight();

        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();

        // Attaches the drawer toggle to this fragment's toolbar with an empty title.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, true, true);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
        // setUp builds the list; it must run after mToolbar is found, because the scroll listener
        // reads the toolbar on every scroll.
        setUp(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Storing mTotalScroll lets parallax resume from the same offset after recreation.
        super.onSaveInstanceState(outState);
        // Save mTotalScroll variable
        outState.putInt("mTotalScroll", mTotalScroll);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs after onCreateView, so the restored value reaches the header on
        // its next doParallaxWithHeader call, at header creation or on the next scroll.
        if (savedInstanceState != null) {
            mTotalScroll = savedInstanceState.getInt("mTotalScroll");// get mTotalScroll from bundle
        }

    }

    private void setUp(View view) {

        mToolbar = ((Toolbar) view.findViewById(R.id.toolbar));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.track_list);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the fragment's mixtape; with a null mixtape it reports zero items.
        mAdapter = new TrackListAdapter(mMixtape);
        mRecyclerView.setAdapter(mAdapter);
        mScrollListener = new RecyclerView.OnScrollListener() {
            // Running total of -dy, changed only while one of the two toolbar branches below runs.
            private int totalToolBarScroll = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Accumulated before any test, so the parallax and range checks see the new total.
                mTotalScroll += dy;
                // Parallax applies only once the header holder exists and while the header is
                // still within range; past that point the header keeps its last translation.
                if (mAdapter.getParallaxViewWrapper() != null) {
                    if (!headerOutOfVisibleRange()) {
                        mAdapter.doParallaxWithHeader(mTotalScroll);
                    }
                }

                // Downward scroll while the toolbar is not fully hidden: with a 168 px toolbar and
                // a total of 0, dy 40 makes the total -40, so the offset and the toolbar Y become
                // 128.
                if((mToolbar.getY() > -mToolbar.getHeight()) && (dy > 0)) {
                    totalToolBarScroll -= dy;
                    if(totalToolBarScroll + mToolbar.getHeight() > mToolbar.getHeight()) {
                        mParallaxOffset = mToolbar.getHeight();
                    } else {
                        mParallaxOffset = totalToolBarScroll + mToolbar.getHeight();
                    }
                    mToolbar.setY(mParallaxOffset);
                }
                else if((dy < 0) && (mToolbar.getY() < mToolbar.getHeight())) {
                    totalToolBarScroll -= dy;
                    if (totalToolBarScroll + mToolbar.getHeight() > mToolbar.getHeight()) {
                        mParallaxOffset = mToolbar.getHeight();
                    } else {
                        mParallaxOffset = totalToolBarScroll + mToolbar.getHeight();
                    }
                    mToolbar.setY(mParallaxOffset);
                }
            }

            // Hides the header wrapper with INVISIBLE once it is out of range and shows it again
            // otherwise; it does nothing before the header exists.
            private void changeVisibilityHeader() {
                if (mAdapter.getParallaxViewWrapper() != null) {
                    mAdapter.getParallaxViewWrapper().setVisibility(headerOutOfVisibleRange() ? View.INVISIBLE : View.VISIBLE);
                }
            }

            // Out of range once the accumulated scroll exceeds header plus toolbar height; for
            // example a 600 px header and a 168 px toolbar give 768.
            private boolean headerOutOfVisibleRange() {
                return mTotalScroll > getHeaderHeight() + mToolbar.getHeight();
            }

            private int getHeaderHeight() {
                // Returns 0 until the adapter has created the header and captured its parallax
                // wrapper.
                if (mAdapter.getParallaxViewWrapper() == null)
                    return 0;
                else
                    return mAdapter.getParallaxViewWrapper().getHeight();
            }
        };
        // Replaces any listener set earlier on this RecyclerView.
        mRecyclerView.setOnScrollListener(mScrollListener);

    }

    /**
     * A null playlist opens SelectTracksFragment for downloading; otherwise
     * SelectTracksForPlaylistFragment chooses tracks to add to that playlist. Either way,
     * content_frame is replaced and the change is pushed on the back stack so Back returns here.
     */
    private void openSelectTracks(PersistedPlaylist pl) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment subscribeFragment = pl == null ?
                SelectTracksFragment.newInstance(new MixtapePlayerDataProvider(mMixtape)) :
                SelectTracksForPlaylistFragment.newInstance(new MixtapePlayerDataProvider(mMixtape), pl);

        fragmentManager.beginTransaction().
                replace(R.id.content_frame, subscribeFragment).addToBackStack(null).commit();
    }

    /**
     * Acts only when the host is MainActivityNew, whose comment mode is set before the comments
     * fragment opens; with any other host, nothing happens.
     */
    private void openComments() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (getActivity() instanceof MainActivityNew) {
            ((MainActivityNew) getActivity()).setCommentMode(CommentController.CommentsMode.MIXTAPE);
            CommentsFragment commentsFragment = CommentsFragment.newInstance(mMixtape.id);
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).replace(R.id.content_frame, commentsFragment).addToBackStack(null).commit();
        }
    }

    private void downloadTrack(Track track) {
        // Track positions are counted from 1 and the provider takes indices from 0, so position 3
        // becomes index 2.
        HashSet<Integer> positions = new HashSet<Integer>();
        positions.add(track.position - 1);

        MixtapePlayerDataProvider playerDataProvider = new MixtapePlayerDataProvider(mMixtape);
        playerDataProvider.downloadTracksWithIndices(getActivity(), positions);
    }

    private void share() {

        // The short URL is appended only when present; without it the message ends after the
        // title.
        String message = "Check out " + mMixtape.title + " on Syveza.";
        if (mMixtape.short_url != null) {
            message += " " + mMixtape.short_url;
        }

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Share Mixtape"));
    }

    private void share(Track track) {

        if (track == null) {
            return;
        }

        // Artist and title are placed straight into the text, so null fields appear as the word
        // null.
        String message = "I'm listening to " + track.title + " by " + track.artist + " on Syveza. ";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Share track: "));
    }

    private void onArtistClick() {
        // Any pending artist detail load is cancelled first; only the first artist is forwarded,
        // and only when the listener is attached and the artist array is non-empty.
        mArtistController.cancelLoadArtistDetails();
        if (onArtistClickListener != null && mMixtape.artists != null && mMixtape.artists.length > 0) {
            onArtistClickListener.onArtistClickListener(mMixtape.artists[0], null,null, mFromLibrary);
        }
    }

    /**
     * Dispatches on the exact runtime class: a Track is added to the playlist at once, while a
     * Mixtape opens track selection for that playlist; any other object, or null, is ignored.
     */
    private void addSongToPlaylist(PersistedPlaylist pl, Object song) {
        if (song != null) {
            if (song.getClass() == Track.class) {

                Track s = (Track) song;
                PlaylistHelper.addTrackToPlaylist(getActivity(), mMixtape, s.id, pl, new WeakReference<PlaylistHelper.OnAddedToPlaylist>(mOnAddedToPlaylistListener));
            }
            if (song.getClass() == Mixtape.class) {
                openSelectTracks(pl);
            }
        }
    }

    @Override
    public void onDialogCreatePlaylist(String createPlayListEditValue) {

        // The playlist is saved before the add runs; the add is posted 150 ms later through the
        // RecyclerView and reads mAddedSong when it runs, not when the dialog closes.
        final PersistedPlaylist fpl = PersistedPlaylist.newInstance(createPlayListEditValue);// user added a new Playlist
        fpl.save();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                addSongToPlaylist(fpl, mAddedSong);
            }
        }, 150);
    }

    /**
     * The chosen item is not passed on; onDialogCreatePlaylist later reads mAddedSong, which
     * showPlaylistsDialog already set.
     */
    private void showPopupToCreateNewPlaylist(Object song) {
        FragmentManager fm = getFragmentManager();
        NewPlayListFragmentDialog newPlayListFragmentDialog = NewPlayListFragmentDialog.newInstance(this);
        newPlayListFragmentDialog.show(fm, "NewPlayList");
    }

    private void showPlaylistsDialog(Object song) {

        mAddedSong = song;
        // Every stored playlist is listed; in the click handler a null item opens the new-playlist
        // dialog and any other item is treated as a PersistedPlaylist.
        List<PersistedPlaylist> pl = PersistedPlaylist.getAllPlayList();
        PlaylistAdapter playListAdapter = new PlaylistAdapter(pl, getActivity());
        DialogPlus dialog = new DialogPlus.Builder(getActivity())
                .setAdapter(playListAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        if (item == null) {
                            showPopupToCreateNewPlaylist(mAddedSong);
                        } else {
                            PersistedPlaylist pl = (PersistedPlaylist) item;
                            addSongToPlaylist(pl, mAddedSong);
                        }

                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * State of the header download button, worked out in updateButtonDownload.
     */
    private enum DownloadButtonState {
        ENABLED, DISABLED, DOWNLOADED
    }

    /**
     * Row 0 is the header and row i shows tracks[i - 1], so the count is the track count plus one,
     * one when tracks is null, and zero when the mixtape is null.
     */
    private class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TRACK_ITEM = 0;
        private final int MIX_HEADER_ITEM = 1;
        private Mixtape mMixtape;
        private String mixtapeInfo;
        private ParallaxViewWrapper mParallaxViewWrapper;
        private View.OnClickListener mArtistClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onArtistClick();
            }
        };


        /**
         * Builds the header summary from summed track durations in seconds; for example 12 tracks
         * totalling 2730 s give "12 songs · 45:30" followed by the release year in brackets.
         * Minutes are not split into hours, so 3725 s shows as 62:05.
         */
        public TrackListAdapter(Mixtape mixtape) {
            mMixtape = mixtape;
            if((mixtape != null) && (mixtape.tracks != null)) {
                int time = 0;
                for(int i = 0; i < mixtape.tracks.length; i++) {
                    time += mixtape.tracks[i].duration;
                }

                Calendar c = Calendar.getInstance();
                c.setTime(mixtape.released_at);

                mixtapeInfo = String.format("%d songs · %d:%02d (%d)", mixtape.tracks.length, time / 60, time % 60, c.get(Calendar.YEAR));
            } else {
                mixtapeInfo = "";
            }


        }

        /**
         * Moves the header by half of the scroll, so an mTotalScroll of 300 gives translationY 150
         * and a Y offset of -150; it does nothing before the header exists.
         */
        public void doParallaxWithHeader(float translationY) {
            // simple callback for parallax effect
            float k = 0.5f; // how to apply parallax effect
            float values = k * translationY;// get values for parallax effect

            // make parallax effect and set scroll offset for parallax view
            if (getParallaxViewWrapper() != null) {
                getParallaxViewWrapper().setTranslationY(values);
                getParallaxViewWrapper().setYOffset(-Math.round(values));
            }
        }

        public ParallaxViewWrapper getParallaxViewWrapper() {
            return mParallaxViewWrapper;
        }

        /**
         * A track row starts playback at the index of the first track whose id matches the
         * holder's current track, found by a linear search at click time.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh = null;
            if (viewType == TRACK_ITEM) {
                View songItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_track_item, viewGroup, false);
                final TrackViewHolder holder = new TrackViewHolder(songItem);
                vh = holder;
                songItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = 0;
                        for (Track t : mMixtape.tracks) {
                            if (t.id == holder.track.id) {
                                break;
                            }
                            position++;
                        }

                        mPlayerListener.onPlaySong(mMixtape, position);
                    }
                });
            } else {
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mixtape_details_header_item, viewGroup, false);
                final HeaderViewHolder holder = new HeaderViewHolder(headerView);
                vh = holder;
                // The wrapper is captured when the header holder is created, and the current
                // mTotalScroll is applied at once so a restored scroll shows the right offset.
                mParallaxViewWrapper = holder.mParallaxWrapperView;

                //Set Parallax with header. by default parallax effect is zero.
                doParallaxWithHeader(mTotalScroll);

                holder.mTappablePlate.setOnClickListener(mArtistClickListener);
            }

            return vh;
        }

        /**
         * Track rows fill in text from their track; the header uses mBitmap when present and then
         * still loads the large cover, otherwise it loads the large cover only if its URL is
         * non-empty.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder oldHolder, int i) {
            int viewType = getItemViewType(i);
            if (viewType == TRACK_ITEM) {
                TrackViewHolder holder = (TrackViewHolder) oldHolder;
                // The header takes position 0, so list position 1 maps to the first track.
                final Track track = mMixtape.tracks[i - 1];
                holder.setTrack(track);
                holder.mSongTitle.setText(track.title);
                holder.mArtistName.setText(track.artist);
                holder.mTrackOrderNumber.setText(String.valueOf(track.position));
                // Duration in seconds formatted as minutes and padded seconds; 245 gives "4:05".
                holder.mDuration.setText(String.format("%d:%02d", track.duration / 60, track.duration % 60));
            } else {

                final HeaderViewHolder holder = (HeaderViewHolder) oldHolder;
                holder.mTitle.setText(mMixtape.title);
                holder.mMixInfo.setText(mixtapeInfo);
                if(mMixtape.artists != null) {
                    holder.mArtist.setText(mMixtape.getArtistsText());
                } else {
                    holder.mArtist.setText("");
                }

                if (mBitmap != null) {
                    holder.mCover.setImageBitmap(mBitmap);
                    holder.updateInfoColors();
                    if (bgColor == Color.BLACK) { // we don't have colors calculated yet
                        // Palette is requested under the medium cover URL; when the swatch arrives
                        // it sets the background and white text and repaints the same holder.
                        PaletteCache.updatePalette(mMixtape.covers.medium, mBitmap,
                                new PaletteCache.OnPaletteRecievedListener() {
                                    @Override
                                    public void onPaletteSwatchReady(Palette.Swatch swatch) {
                                        bgColor = swatch.getRgb();
                                        textColor = Color.WHITE;
                                        holder.updateInfoColors();
                                    }
                                });
                    }

                    // Even with a preview bitmap, the large cover is loaded into the same view and
                    // replaces it once ready.
                    if(mMixtape.covers != null && mMixtape.covers.large != null
                            && mMixtape.covers.large.length() > 0) {
                        ImageLoader.getInstance().displayImage(mMixtape.covers.large, holder.mCover,
                                new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // Keeping the loaded image lets later rebinds show it without
                                // waiting for the loader.
                                mBitmap = loadedImage;
                                if (bgColor == Color.BLACK) { // we don't have colors calculated yet
                                    PaletteCache.updatePalette(imageUri, loadedImage,
                                            new PaletteCache.OnPaletteRecievedListener() {
                                                @Override
                                                public void onPaletteSwatchReady(Palette.Swatch swatch) {
                                                    bgColor = swatch.getRgb();
                                                    textColor = Color.WHITE;
                                                    holder.updateInfoColors();
                                                }
                                            });
                                }
                            }
                        });
                    }


                } else if (mMixtape.covers != null && mMixtape.covers.large != null
                        && mMixtape.covers.large.length() != 0) {
                    ImageLoader.getInstance().displayImage(mMixtape.covers.large, holder.mCover,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    mBitmap = loadedImage;
                                    if (bgColor == Color.BLACK) { // we don't have colors calculated yet
                                        PaletteCache.updatePalette(imageUri, loadedImage,
                                                new PaletteCache.OnPaletteRecievedListener() {
                                                    @Override
                                                    public void onPaletteSwatchReady(Palette.Swatch swatch) {
                                                        bgColor = swatch.getRgb();
                                                        textColor = Color.WHITE;
                                                        holder.updateInfoColors();
                                                    }
                                                });
                                    }
                                }
                            });
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return mMixtape.tracks[position].id;
        }

        public int getItemViewType(int position) {

            // Only position 0 is the header; every other position is a track.
            return position == 0 ? MIX_HEADER_ITEM : TRACK_ITEM;
        }

        public int getItemCount() {
            // No mixtape gives no rows, a mixtape without tracks gives the header alone, and
            // otherwise one row per track plus the header.
            return mMixtape == null ? 0 : mMixtape.tracks == null ? 1 : mMixtape.tracks.length + 1;
        }

        /**
         * Holds the header views; the constructor wires clicks and animations, and
         * updateInfoColors repaints from the fragment's current colours.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {
            private ImageView mCover;
            private TextView mTitle;
            private TextView mArtist;
            private RelativeLayout mTappablePlate;
            private TextView mMixInfo;
            private ImageButton mButtonMenu;
            private ImageButton mButtonDownload;
            private ParallaxViewWrapper mParallaxWrapperView;
            private View mMixInfoLayout;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                mCover = (ImageView) itemView.findViewById(R.id.cover);
                mMixInfoLayout = itemView.findViewById(R.id.mixtape_info_layout);
                mTitle = (TextView)itemView.findViewById(R.id.title);
                mArtist = (TextView)itemView.findViewById(R.id.artist);
                mTappablePlate = (RelativeLayout)itemView.findViewById(R.id.tappable_artist_plate);
                mMixInfo = (TextView)itemView.findViewById(R.id.mix_info);
                mParallaxWrapperView = (ParallaxViewWrapper) itemView.findViewById(R.id.parallax_wrapper);

                // Transition names carry the mixtape's uiId so each mixtape's cover, info block
                // and root get distinct names.
                ViewCompat.setTransitionName(mCover, "DetailsView.image" + mMixtape.uiId);
                ViewCompat.setTransitionName(mMixInfoLayout, "InfoLayout" + mMixtape.uiId);
                ViewCompat.setTransitionName(itemView, "RootView" + mMixtape.uiId);

                View fabLayout = itemView.findViewById(R.id.fab_icon_layout);
                // The round play button always starts from the first track.
                fabLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPlayerListener.onPlaySong(mMixtape, 0);
                    }
                });

                // Both scale values go from 0 to 1 together after an 800 ms delay over 300 ms, and
                // the cover shadow fades in on the same timing; clearing the flag keeps recreated
                // headers from animating again.
                if(mScaleButtonAnimation) {
                    fabLayout.setScaleX(0);
                    fabLayout.setScaleY(0);

                    ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(fabLayout, "scaleX", 0.0f, 1.0f);
                    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fabLayout, "scaleY", 0.0f, 1.0f);
                    AnimatorSet scaleDown = new AnimatorSet();
                    scaleDown.playTogether(scaleDownX, scaleDownY);
                    scaleDown.setStartDelay(800);
                    scaleDown.setDuration(300);
                    scaleDown.start();

                    ObjectAnimator shadowAnim =
                            ObjectAnimator.ofFloat(itemView.findViewById(R.id.cover_shadow), "alpha", 0.0f, 1.0f);

                    shadowAnim.setStartDelay(800);
                    shadowAnim.setDuration(300);
                    shadowAnim.start();

                    mScaleButtonAnimation = false;
                }

                mButtonMenu = (ImageButton)itemView.findViewById(R.id.button_menu);
                mButtonMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                boolean handled = true;
                                switch (item.getItemId()) {
                                    case R.id.action_add_to_playlist:
                                        showPlaylistsDialog(mMixtape);
                                        break;
                                    case R.id.share:
                                        share();
                                        break;
                                    default:
                                        handled = false;
                                }
                                return handled;
                            }
                        });

                        // The item hidden for non-downloadable mixtapes is picked by index 1, so
                        // it depends on the order of items in R.menu.player.
                        popupMenu.getMenuInflater().inflate(R.menu.player, popupMenu.getMenu());

                        if (!mMixtape.downloadable) {
                            popupMenu.getMenu().getItem(1).setVisible(false);
                        }

                        popupMenu.show();
                    }
                });

                new PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
                mButtonDownload = (ImageButton)itemView.findViewById(R.id.button_download);
                // The button is hidden for library mixtapes, fully downloaded mixtapes or
                // non-downloadable ones; otherwise its state is worked out from the tracks.
                if(mFromLibrary || isMixtapeDownloaded || !canDownloadMixtape) {
                    mButtonDownload.setVisibility(View.GONE);
                } else {
                    updateButtonDownload();
                }

                // Called last because it tints mButtonMenu and mButtonDownload, which are assigned
                // above.
                updateInfoColors();
            }

            private void updateButtonDownload() {
                // Starts as DOWNLOADED and switches to ENABLED at the first track not yet on the
                // device.
                DownloadButtonState state = DownloadButtonState.DOWNLOADED;
                for(int i = 0; i < mMixtape.tracks.length; i++) {
                    if(!DownloadHelper.isTrackDownloaded(getActivity(), mMixtape.tracks[i].id)) {
                        state = DownloadButtonState.ENABLED;
                        break;
                    }
                }

                // The listener is cleared first so a downloaded mixtape's button does nothing when
                // tapped.
                mButtonDownload.setOnClickListener(null);
                switch (state) {
                    // ENABLED has no break: it attaches the download listener and then shares the
                    // download icon line.
                    case ENABLED:
                        mButtonDownload.setOnClickListener(mDownloadClickListener);
                    case DISABLED:
                        mButtonDownload.setImageResource(R.drawable.ic_download);
                        break;
                    case DOWNLOADED:
                        mButtonDownload.setImageResource(R.drawable.check_underline);
                        break;
                }
            }

            /**
             * Paints the info block with bgColor and tints the text and both buttons with
             * textColor, using MULTIPLY so the icon artwork keeps its shape.
             */
            private void updateInfoColors() {
                mMixInfoLayout.setBackgroundColor(bgColor);
                mTitle.setTextColor(textColor);
                mArtist.setTextColor(textColor);
                mMixInfo.setTextColor(textColor);
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
                mButtonMenu.setColorFilter(colorFilter);
                mButtonDownload.setColorFilter(colorFilter);
            }
        }

        /**
         * The track is set on every bind and read by the menu handlers at click time, so a
         * recycled holder always acts on the track it currently shows.
         */
        class TrackViewHolder extends RecyclerView.ViewHolder {

            public TextView mTrackOrderNumber;
            public TextView mSongTitle;
            public TextView mArtistName;
            public TextView mDuration;
            public Track track;

            public TrackViewHolder(View itemView) {
                super(itemView);

                mTrackOrderNumber = (TextView) itemView.findViewById(R.id.track_order_number);
                mSongTitle = (TextView) itemView.findViewById(R.id.song_title);
                mArtistName = (TextView) itemView.findViewById(R.id.artist_name);
                mDuration = (TextView) itemView.findViewById(R.id.track_duration);


                ImageButton button = (ImageButton) itemView.findViewById(R.id.button_menu);
                // The track menu button keeps a fixed grey tint, unlike the header buttons, which
                // follow textColor.
                button.setColorFilter(MixtapeDetailsFragment.this.getResources().getColor(R.color.text_gray));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                        popupMenu.getMenuInflater().inflate(R.menu.mixtape_track, popupMenu.getMenu());

                        // Item 1 of R.menu.mixtape_track is taken as the download entry; for a
                        // track already on the device it is disabled and retitled.
                        if (DownloadHelper.isTrackDownloaded(getActivity(), track.id)) {
                            MenuItem item = popupMenu.getMenu().getItem(1);
                            item.setEnabled(false);
                            item.setTitle("Downloaded");
                        }

                        // Items 1 and 2 are hidden when the mixtape is not downloadable, unless it
                        // was opened from the library.
                        if (!mFromLibrary && !canDownloadMixtape) {
                            popupMenu.getMenu().getItem(1).setVisible(false);
                            popupMenu.getMenu().getItem(2).setVisible(false);
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                boolean handled = true;
                                switch (item.getItemId()) {
                                    case R.id.action_add_to_playlist:
                                        showPlaylistsDialog(track);
                                        break;
                                    case R.id.download:
                                        downloadTrack(track);
                                        break;
                                    case R.id.share:
                                        share(track);
                                        break;
                                    default:
                                        handled = false;
                                }
                                return handled;
                            }
                        });

                        popupMenu.show();
                    }
                });
            }

            public void setTrack(Track track) {
                this.track = track;
            }

        }
    }

    /**
     * Adds nothing to RecyclerView.OnScrollListener; the listener attached to the list is the
     * anonymous one built in setUp.
     */
    private class OnScrollListener extends RecyclerView.OnScrollListener {
    }
}
