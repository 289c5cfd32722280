/*
 * Shows an artist screen as one RecyclerView whose rows are a header (avatar, name, social
 * buttons), sticky-header rows and empty item rows, all built as a fixed list in onCreateView.
 * newInstance hands in the artist and an optional cover bitmap, and onAttach requires the host
 * activity to implement NavigationDrawerCallbacks and OnMixtapeClickListener before the view is
 * created. On each scroll event the list listener passes the deltas to the stored header holder,
 * which fades the toolbar background. The same listener shows a static sticky header overlay while
 * a sticky row sits at the toolbar's bottom edge. The header's social buttons open the artist's
 * website, Twitter or Instagram through view intents.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.ViewUtils;
import com.syveza.syveza_android_app.controller.ArtistController;
import com.syveza.syveza_android_app.utils.DimensionConverter;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Song;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ArtistFragmentNew2 extends Fragment {

    private RecyclerView mRecyclerView;

    /**
     * Background image behind the toolbar: onCreateView sets its height, and
     * HeaderViewHolder.onScrolled sets its alpha from the header's position.
     */
    private ImageView mToolbarBg;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Overlay outside the list, made visible while a sticky header row reaches the toolbar's
     * height; both the list scroll listener and StickyHeaderViewHolder.onScrolled toggle it.
     */
    private LinearLayout mStaticStickyHeader;

    private ArtistDataAdapter mAdapter;

    /**
     * Host activity cast in onAttach and cleared in onDetach; onCreateView calls
     * bindNavigationDrawerToggle on it, so the view can only be built while attached.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private OnMixtapeClickListener mMixtapeClickListener;

    private Toolbar mToolbar;

    /**
     * Set only through newInstance; a non-null bitmap is shown in the header in place of loading
     * the avatar URL.
     */
    private Bitmap mArtistCoverBitmap;
    /**
     * Artist whose name, avatar and links are shown; bindHeaderViewHolder and onSocialButtonClick
     * read it directly, so it must be non-null once the header binds or a button is clicked.
     */
    private Artist mArtist;

    private ArtistController.LoadArtistDetailsListener mLoadArtistDetailsListener = new ArtistController.LoadArtistDetailsListener(){

        @Override
        public void onLoad(Artist artist, Boolean canLoadMore) {

        }

        @Override
        public void onLoadFailed(String text) {

        }

        @Override
        public void onLoadCanceled() {

        }
    };

    private ArtistController mArtistController = new ArtistController();

    /**
     * Scroll callback taking the raw deltas, implemented by both header holder types.
     */
    interface OnScrollListener {
        void onScrolled(int dx, int dy);
    }

    /**
     * Stores both values straight in fields rather than in an arguments Bundle; the bitmap may be
     * null, in which case the header falls back to the avatar URL.
     */
    public static ArtistFragmentNew2 newInstance(Bitmap coverBitmap, Artist artist) {
        ArtistFragmentNew2 newInstance = new ArtistFragmentNew2();
        newInstance.mArtistCoverBitmap = coverBitmap;
        newInstance.mArtist = artist;
        return newInstance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Either failed cast is rethrown as a ClassCastException with the same message.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        // Both references are dropped so the fragment holds nothing from the activity after
        // detach.
        mCallbacks = null;
        mMixtapeClickListener = null;
        super.onDetach();
    }

    /**
     * Rows are cleared and appended again in onCreateView, so each view creation holds one full
     * set.
     */
    private List<ArtistData> mArtistDataItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_artist_new, container, false);

        // Header, sticky header, then item rows with a second sticky header
        mArtistDataItems.clear();
        mArtistDataItems.add(new ArtistData(ArtistDataAdapter.HEADER));
        mArtistDataItems.add(new ArtistData(ArtistDataAdapter.STICKY_HEADER));
        // With i running 0 to 19 and i == 8 becoming a sticky header, the list holds 22 rows:
        // header at 0, sticky header at 1, items at 2 to 9, sticky header at 10, items at 11 to
        // 21.
        for(int i = 0; i < 20; i++) {
            if(i == 8)
                mArtistDataItems.add(new ArtistData(ArtistDataAdapter.STICKY_HEADER));
            else
                mArtistDataItems.add(new ArtistData(ArtistDataAdapter.ITEM));
        }

        mAdapter = new ArtistDataAdapter(mArtistDataItems);
        mToolbarBg = (ImageView) view.findViewById(R.id.toolbar_bg);
        mStaticStickyHeader = (LinearLayout)view.findViewById(R.id.static_sticky_header);

        // Reads the theme's actionBarSize attribute in pixels, falling back to 0 when the theme
        // lacks it; recycle returns the TypedArray once the value is read.
        TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.actionBarSize });
        int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        // status bar height
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // When the window is drawn below the status bar, the top of its visible frame equals the
        // status bar height.
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight= contentViewTop - statusBarHeight;

        // Example: an action bar of 168 px, a status bar of 72 px and 30 dp converting to 90 px
        // give 330 px, and the layout params add one more pixel for 331.
        int toolbarBgHeight = mActionBarSize + statusBarHeight + DimensionConverter.dpToPixels(30, getActivity());
        mToolbarBg.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, toolbarBgHeight + 1));

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);

        // Depends on mCallbacks, which onAttach has set by this point; the toolbar is passed with
        // an empty title.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, true, true);
        // Tints the toolbar's items white so they read over the background image.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Scroll events are forwarded to the header holder, which is null until the adapter has
        // created it. The static sticky header follows the attached sticky header rows.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mHeaderViewHolder != null)
                    mHeaderViewHolder.onScrolled(dx, dy);
                // Only attached children are scanned; the overlay is visible if any sticky header
                // row passes ViewUtils.hitTest at the toolbar height, and invisible when none
                // does.
                boolean stickyAtToolbar = false;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (holder instanceof StickyHeaderViewHolder
                            && ViewUtils.hitTest(((StickyHeaderViewHolder) holder).view, mToolbar.getHeight(), 0))
                        stickyAtToolbar = true;
                }
                mStaticStickyHeader.setVisibility(stickyAtToolbar ? View.VISIBLE : View.INVISIBLE);

                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int getChildCount = recyclerView.getChildCount();
                int getItemCount = mLinearLayoutManager.getItemCount();

                if(getItemCount - getChildCount <= getChildCount + firstVisibleItem){
                }
            }
        });

        return view;
    }

    /**
     * Set in createHeaderViewHolder and createStickyHeaderViewHolder. Only the most recently
     * created holder of each type is kept.
     */
    private HeaderViewHolder mHeaderViewHolder;
    private StickyHeaderViewHolder mStickyHeaderViewHolder;

    /**
     * Row model; rows built in onCreateView set only dataType, so song, album and title stay null
     * for every one of them.
     */
    private class ArtistData {
        public int dataType;

        public Song song;
        public Album album;
        public String title;

        private ArtistData() {

        }

        private ArtistData(int dataType) {
            this.dataType = dataType;
        }
    }

    /**
     * Uses each row's dataType directly as its view type; header rows are the only ones bound with
     * data.
     */
    private class ArtistDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type constants, also used as the dataType values of ArtistData.
         */
        public static final int ITEM = 0;
        public static final int STICKY_HEADER = 1;
        public static final int HEADER = 2;
        public static final int FOOTER = 3;

        private List<ArtistData> items;
        /**
         * Footer position, or -1 for none; addFooter records the item count at that moment, e.g.
         * 22 for the rows onCreateView builds.
         */
        private int mFooterPosition;

        private ArtistDataAdapter(List<ArtistData> items) {
            this.items = items;

            this.mFooterPosition = -1;
        }

        public boolean hasFooter() {
            return mFooterPosition != -1;
        }

        public void addFooter() {
            if(!hasFooter()) {
                mFooterPosition = getItemCount();
            }
        }

        public void removeFooter() {
            mFooterPosition = -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // vh is returned as null for any view type outside the four constants.
            RecyclerView.ViewHolder vh = null;
            switch (viewType) {
                case ITEM:
                    vh = createItemViewHolder(parent);
                    break;
                case HEADER:
                    vh = createHeaderViewHolder(parent);
                    break;
                case STICKY_HEADER:
                    vh = createStickyHeaderViewHolder(parent);
                    break;
                case FOOTER:
                    vh = createFooterViewHolder();
                    break;
            }
            return vh;
        }

        private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist_mixtape_item, parent, false);
            return new ItemViewHolder(view);
        }

        private RecyclerView.ViewHolder createStickyHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sticky_header, parent, false);
            StickyHeaderViewHolder vh = new StickyHeaderViewHolder(view);
            // Kept as the most recently created sticky header holder.
            mStickyHeaderViewHolder = vh;
            return vh;
        }

        /**
         * One listener is shared by all three social buttons, and onSocialButtonClick tells them
         * apart by view id.
         */
        private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist_header_item, parent, false);
            HeaderViewHolder vh = new HeaderViewHolder(view);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSocialButtonClick(v);
                }
            };

            vh.globeBtn.setOnClickListener(listener);
            vh.twitterBtn.setOnClickListener(listener);
            vh.instagramBtn.setOnClickListener(listener);

            // Stored so the fragment's scroll listener can forward scroll events to this holder; a
            // later header holder replaces it.
            mHeaderViewHolder = vh;
            return vh;
        }

        private RecyclerView.ViewHolder createFooterViewHolder() {

            return null;
        }

        /**
         * The name falls back to username when displayname is null. The avatar uses the
         * newInstance bitmap if present, otherwise the large avatar URL through ImageLoader with
         * disk caching, no memory caching and a 700 ms fade; with neither, the image view is left
         * untouched. Each social button is hidden when its link is null.
         */
        private void bindHeaderViewHolder(Artist artist, HeaderViewHolder vh) {
            if(artist.displayname != null) {
                vh.artistName.setText(artist.displayname);
            } else {
                vh.artistName.setText(artist.username);
            }

            if(mArtistCoverBitmap != null) {
                vh.avatar.setImageBitmap(mArtistCoverBitmap);
            } else if(mArtist.avatar != null && mArtist.avatar.large != null) {

                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(false)
                        .cacheOnDisk(true)
                        .displayer(new FadeInBitmapDisplayer(700))
                        .resetViewBeforeLoading(true)
                        .build();

                ImageLoader.getInstance()
                        .displayImage(mArtist.avatar.large, vh.avatar, options);
            }

            vh.globeBtn.setVisibility(mArtist.website == null ? View.GONE : View.VISIBLE);
            vh.twitterBtn.setVisibility(mArtist.twitter == null ? View.GONE : View.VISIBLE);
            vh.instagramBtn.setVisibility(mArtist.instagram == null ? View.GONE : View.VISIBLE);
        }

        /**
         * Only HEADER rows are bound; the other types keep their freshly inflated layouts.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            switch (getItemViewType(position)) {
                case ITEM:
                    break;
                case HEADER:
                    bindHeaderViewHolder(mArtist, (HeaderViewHolder) holder);
                    break;
                case STICKY_HEADER:
                    break;
                case FOOTER:
                    break;
            }
        }

        /**
         * Uses the position itself as the id.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).dataType;
        }

        /**
         * One slot is added while a footer is set, so 22 rows report 23.
         */
        @Override
        public int getItemCount() {

            int count = items.size();

            if(hasFooter()) {
                return ++count;
            } else {
                return count;
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements OnScrollListener{
        public ImageView avatar;

        public RelativeLayout infoLayout;
        public ImageButton twitterBtn;
        public ImageButton globeBtn;
        public ImageButton instagramBtn;
        public TextView artistName;

        /**
         * Reused for each getLocationOnScreen call so scrolling allocates no arrays.
         */
        private int[] location = new int[2];

        public HeaderViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView)itemView.findViewById(R.id.avatar);
            infoLayout = (RelativeLayout) itemView.findViewById(R.id.artist_info_block);

            twitterBtn = (ImageButton)itemView.findViewById(R.id.twitter);
            globeBtn = (ImageButton)itemView.findViewById(R.id.page);
            instagramBtn = (ImageButton)itemView.findViewById(R.id.instagram);

            artistName = (TextView) itemView.findViewById(R.id.name);
        }

        /**
         * Uses the info block's on-screen y. Between 0 and the background height the alpha is 1 -
         * y/height: with a 330 px background and y = 165 it is 0.5, rising to 1 at y = 0. Above
         * the height the alpha is 0. For negative y nothing changes, so the last alpha stays.
         */
        @Override
        public void onScrolled(int dx, int dy) {

            infoLayout.getLocationOnScreen(location);

            if(location[1] <= mToolbarBg.getHeight() && location[1] >= 0) {
                mToolbarBg.setAlpha(1 - ((float) location[1]/ mToolbarBg.getHeight()));
            } else if (location[1] > 0){
                mToolbarBg.setAlpha(0);
            }
        }
    }

    /**
     * Holds the sticky row's inner layout, which the fragment's scroll listener passes to
     * ViewUtils.hitTest.
     */
    class StickyHeaderViewHolder extends RecyclerView.ViewHolder implements OnScrollListener {
        private LinearLayout view;
        private int[] location = new int[2];

        public StickyHeaderViewHolder(View itemView) {
            super(itemView);

            view = (LinearLayout) itemView.findViewById(R.id.sticky_layout);
        }

        /**
         * Shows the static overlay when this row's layout passes hitTest at the toolbar height and
         * hides it otherwise, after logging the toolbar-plus-row height beside the row's screen y.
         */
        @Override
        public void onScrolled(int dx, int dy) {
            view.getLocationOnScreen(location);

            Log.d("POSITION", String.format("y:%d, viewY:%d ", mToolbar.getHeight() + view.getHeight(), location[1]));

            if (ViewUtils.hitTest(view, mToolbar.getHeight(), 0)) {
                mStaticStickyHeader.setVisibility(View.VISIBLE);
            } else {
                mStaticStickyHeader.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Holder for ITEM rows, which keep their inflated layout with nothing bound.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Branches on the clicked button's view id: page, twitter or instagram.
     */
    private void onSocialButtonClick(View view) {
        switch (view.getId()) {
            case R.id.page:
                // The website button is hidden when the link is null; if no app can view the URL,
                // only a warning is logged.
                String urlString = mArtist.website;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlString));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("ArtistFragmentNew2", "No activity to open website", e);
                }
                break;
            case R.id.twitter:

                Intent twIntent;

                try {

                    // getPackageInfo throws when the Twitter app is not installed, so the catch
                    // builds a web profile URL instead; only the app URI gets
                    // FLAG_ACTIVITY_NEW_TASK.
                    getActivity()
                            .getPackageManager()
                            .getPackageInfo("com.twitter.android", 0);

                    twIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=" + mArtist.twitter));

                    twIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } catch (Exception e) {
                    twIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/#!/" + mArtist.twitter ));
                }

                getActivity().startActivity(twIntent);
                break;
            case R.id.instagram:
                Uri uri = Uri.parse("http://instagram.com/_u/" + mArtist.instagram);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                // Pinning the intent to the Instagram app makes startActivity throw
                // ActivityNotFoundException when that app is absent, and the catch then opens the
                // web profile without the /_u/ path segment.
                instagramIntent.setPackage("com.instagram.android");

                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + mArtist.instagram)));
                }

                break;
        }
    }
}
