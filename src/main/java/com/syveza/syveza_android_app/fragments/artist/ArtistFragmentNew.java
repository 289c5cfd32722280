/*
 * Shows an artist's page. The fragment starts a details load through ArtistController for the
 * artist given to newInstance. When the load returns, it builds a WrappingAdapter around an album
 * adapter and a song adapter and attaches it to the RecyclerView with sticky section headers. When
 * opened from the library, the albums come from persisted mixtapes whose artists match by display
 * name. A null or failed load pops the fragment off the back stack. Scrolling keeps the toolbar
 * background and header offset in step and asks the adapter for more items near the end.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.ArtistController;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArtistFragmentNew extends Fragment {

    /**
     * Taken from the host activity in onAttach and passed to each album adapter built after a
     * load. It is null while detached.
     */
    OnMixtapeClickListener mMixtapeClickListener;

    private ImageView mAvatar;
    private TextView mArtistName;
    private View mInstagram;
    private View mTwitter;
    private View mWebsite;

    private ImageView mToolbarBg;
    private Toolbar mToolbar;

    private ProgressBar mProgress;

    private Artist mArtist;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mGridLayoutManager;
    /**
     * Null until the first successful load, so every lifecycle method checks it before use. It is
     * package-visible so other classes in this package can reach it.
     */
    WrappingAdapter mAdapter;
    private StickyRecyclerHeadersDecoration headersDecoration;

    /**
     * Chooses the album source (persisted mixtapes or the loaded artist) and the song adapter
     * (ArtistLocalSongAdapter or ArtistSongAdapter).
     */
    private boolean mFromLibrary;

    private Bitmap mArtistCoverBitmap;

    private NavigationDrawerCallbacks mCallbacks;

    private TextView mNoMixtapesFound;

    /**
     * Exists only between onCreateView and onDestroyView, so a pending load can be cancelled when
     * the view goes away.
     */
    private ArtistController mArtistController;

    /**
     * The values are stored in plain fields, not in an arguments Bundle. A fragment the framework
     * recreates therefore starts with mArtist null and pops itself in onCreateView.
     */
    public static ArtistFragmentNew newInstance(Bitmap artistCoverBitmap, Artist artist, boolean fromLibrary) {
        ArtistFragmentNew fragment = new ArtistFragmentNew();
        fragment.mArtistCoverBitmap = artistCoverBitmap;
        fragment.mArtist = artist;
        fragment.mFromLibrary = fromLibrary;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts must succeed; a failure of either is rethrown with one message. If the
        // adapter survived a detach, it is rebound to the new activity here.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
            if (mAdapter != null)
                mAdapter.bindListeners(activity);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        // Drops the references to the detached activity and unbinds the adapter, so no callback
        // reaches an activity the fragment no longer belongs to.
        mCallbacks = null;
        mMixtapeClickListener = null;
        if (mAdapter != null)
            mAdapter.unbindListeners();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null)
            mAdapter.destroySearchControllerListeners();
        // Cancelling here keeps a late onLoad from touching views this fragment has already
        // discarded. It also lets a new controller be made if the view is recreated.
        if (mArtistController != null) {
            mArtistController.cancelLoadArtistDetails();
            mArtistController = null;
        }
        super.onDestroyView();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension. getIdentifier returns 0 when it
        // is absent, so the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Set when the load yields no artist or fails. popBackStack can throw IllegalStateException
     * once state is saved, so onResume repeats the pop.
     */
    private boolean needToPopBackAfterResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needToPopBackAfterResumed) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_artist_new, container, false);

        mNoMixtapesFound = (TextView) root.findViewById(R.id.no_mixtapes_found);

        mToolbarBg = (ImageView) root.findViewById(R.id.toolbar_bg);

        mProgress = (ProgressBar) root.findViewById(R.id.progress);
        mProgress.setVisibility(View.VISIBLE);
        mAvatar = (ImageView) root.findViewById(R.id.avatar);

        // Without an artist there is nothing to load, so the fragment removes itself. The rest of
        // the view is still built below.
        if (mArtist == null) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            mArtistController = new ArtistController();
            ConnectivityManager cm =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // onLoad reads mRecyclerView and mToolbar, which are assigned only after this call. It
            // relies on the listener running after onCreateView has finished. The last argument
            // tells the controller whether a network connection is available.
            mArtistController.loadArtistDetails(mArtist.id, new ArtistController.LoadArtistDetailsListener() {
                @Override
                public void onLoad(Artist artist, Boolean following) {
                    mProgress.setVisibility(View.GONE);
                    if (artist == null) {
                        needToPopBackAfterResumed = true;
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (IllegalStateException ignored) {
                        }
                    } else {
                        // From here on mArtist is the freshly loaded artist. The name filter and
                        // the adapters below therefore use the loaded data, not the one passed to
                        // newInstance.
                        setArtist(artist);
                        if (artist.avatar != null && artist.avatar.large != null) {
                        }
                        Album[] albums;
                        if (mFromLibrary) {
                            List<PersistedMixtape> persistedMixtapes = PersistedMixtape.getAll();
                            List<Album> filtered = new ArrayList<Album>();
                            for (PersistedMixtape mixtape : persistedMixtapes) {
                                for (PersistedArtist persistedArtist : mixtape.getArtists()) {
                                    // Matching is by display name, ignoring case, against every
                                    // artist of every persisted mixtape. Each match is converted
                                    // to an Album.
                                    if (persistedArtist.getDisplayName().equalsIgnoreCase(mArtist.displayname)) {
                                        filtered.add(mixtape.toMixtape().toAlbum());
                                    }
                                }
                            }
                            albums = new Album[filtered.size()];
                            for (int i = 0; i < filtered.size(); i++) albums[i] = filtered.get(i);
                        } else {
                            albums = mArtist.albums;
                        }
                        // The empty-state text shows when there are no albums, whether albums is
                        // null or has length zero.
                        mNoMixtapesFound.setVisibility(albums == null || albums.length == 0 ? View.VISIBLE : View.GONE);
                        // The adapter is rebuilt on every load so the loaded albums are shown. Its
                        // artist, cover and follow state are set on every load.
                        {
                            ArtistMixtapeAdapter adapter = new ArtistMixtapeAdapter(ArtistFragmentNew.this, albums, mFromLibrary);
                            adapter.setMixtapeClickListener(mMixtapeClickListener);
                            if (!mFromLibrary)
                                mAdapter = new WrappingAdapter(getActivity(), adapter, new ArtistSongAdapter(ArtistFragmentNew.this, mArtist));
                             else
                                mAdapter = new WrappingAdapter(getActivity(), adapter, new ArtistLocalSongAdapter(ArtistFragmentNew.this, mArtist));
                        }
                        // These are set directly on the adapter after construction, so its header
                        // gets the loaded artist, the cover bitmap from newInstance and the follow
                        // flag from this load.
                        mAdapter.mArtist = mArtist;
                        mAdapter.mArtistCoverBitmap = mArtistCoverBitmap;
                        mAdapter.mFollowing = following;
                        mAdapter.bindListeners(getActivity());
                        mRecyclerView.setAdapter(mAdapter);

                        // The decoration is created from the adapter just built, because it draws
                        // that adapter's section headers.
                        headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
                        Toolbar menuToolbar = mToolbar;
                        int toolbarH = menuToolbar.getHeight();
                        mRecyclerView.addItemDecoration(headersDecoration);

                        // Defaults to 48dp converted to pixels. When the activity has a theme, it
                        // is replaced by the theme's actionBarSize, with 0 if the attribute is
                        // missing.
                        int actionBarHeight = Util.convertDpToPx(getResources().getDisplayMetrics(), 48);
                        if (getActivity().getTheme() != null) {
                            TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(
                                    new int[]{android.R.attr.actionBarSize});
                            actionBarHeight = (int) styledAttributes.getDimension(0, 0);
                            styledAttributes.recycle();
                        }
                        Rect rectgle = new Rect();
                        Window window = getActivity().getWindow();
                        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                        // The top of the visible display frame is the space the status bar takes
                        // above the window.
                        int statusBarHeight = rectgle.top;
                        int contentViewTop =
                                window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                        int titleBarHeight = contentViewTop - statusBarHeight;
                        int height;
                        // A dp margin chosen by screen density is added to the action bar and
                        // status bar heights. Example: at DENSITY_HIGH the height is
                        // actionBarHeight + statusBarHeight + 43dp in pixels. Densities not listed
                        // use 32dp.
                        switch (getResources().getDisplayMetrics().densityDpi) {
                            case DisplayMetrics.DENSITY_XXXHIGH:
                                height = actionBarHeight + statusBarHeight + Util.convertDpToPx(getResources().getDisplayMetrics(), 60);
                                break;
                            case DisplayMetrics.DENSITY_XXHIGH:
                                height = actionBarHeight + statusBarHeight + Util.convertDpToPx(getResources().getDisplayMetrics(), 64);
                                break;
                            case DisplayMetrics.DENSITY_XHIGH:
                                height = actionBarHeight + statusBarHeight + Util.convertDpToPx(getResources().getDisplayMetrics(), 64);
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                height = actionBarHeight + statusBarHeight + Util.convertDpToPx(getResources().getDisplayMetrics(), 43);
                                break;
                            default:
                                height = actionBarHeight + statusBarHeight + Util.convertDpToPx(getResources().getDisplayMetrics(), 32);
                        }
                        // The toolbar background spans the full width and is one pixel taller than
                        // the computed height.
                        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + 1);
                        mToolbarBg.setLayoutParams(lParams);
                        mArtistName = (TextView) root.findViewById(R.id.name);

                        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Lets the header holder reposition the toolbar background as the
                                // list moves. The sticky headers are then kept just below the
                                // status bar and toolbar.
                                mAdapter.mArtistHeaderHolder.offsetPosition(mToolbarBg);
                                headersDecoration.setTopOffset(getStatusBarHeight() + mToolbar.getHeight());
                                int visibleItemCount = recyclerView.getChildCount();
                                int totalItemCount = mGridLayoutManager.getItemCount();
                                int scrollOutItems = mGridLayoutManager.findFirstVisibleItemPosition();
                                // Loads more once the items left past the visible ones are no more
                                // than the visible count plus those scrolled past. Example: 20
                                // items, 5 visible, first visible 10 gives 15 <= 15, so it loads;
                                // with first visible 9 it does not. The check runs on every scroll
                                // event, so loadMore can be called repeatedly.
                                if ((totalItemCount - visibleItemCount) <= (visibleItemCount + scrollOutItems))
                                    loadMoreData();
                            }
                        });
                    }
                }

                @Override
                public void onLoadFailed(String message) {
                    // A failed load is treated like a missing artist: the fragment leaves, with
                    // the same retry in onResume.
                    Log.d("ERROR", message);
                    needToPopBackAfterResumed = true;
                    try {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } catch (IllegalStateException ignored) {
                    }
                }

                @Override
                public void onLoadCanceled() {

                }
            }, Util.hasInternetConnection(cm));
        }

        mToolbar = (Toolbar) root.findViewById(R.id.toolbar);
        // mCallbacks was set in onAttach, which runs before onCreateView, so the drawer toggle can
        // be bound to the toolbar here.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, true, true);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        // A vertical LinearLayoutManager, despite the field's name. The scroll listener uses it
        // for the item count and the first visible position.
        mGridLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mGridLayoutManager);



        return root;
    }

    private void loadMoreData() {
        // Delegates paging to the adapter. It is only reached from the scroll listener, which is
        // added after mAdapter has been assigned.
        mAdapter.loadMore();
    }

    private void setArtist(Artist artist) {
        mArtist = artist;
    }
}
