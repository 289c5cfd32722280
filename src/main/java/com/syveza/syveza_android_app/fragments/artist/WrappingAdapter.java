/*
 * Presents an artist page as one RecyclerView list by stitching an artist header row, the rows of
 * a mixtape adapter and the rows of a song adapter (remote or local) into a single position space
 * with sticky "Mixtapes"/"Songs" section headers. Every position method splits the index the same
 * way: row 0 is the header, rows 1 to the mixtape count go to the mixtape adapter shifted by one,
 * and later rows go to the song adapter shifted by mixtape count plus one. The header row holds
 * the follow button and social links; following calls ArtistController and, on success, starts a
 * background thread that changes the push topic for the artist. mArtist must be set before row 0
 * is bound, and the song adapter's listener binding is passed through from the host activity.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.syveza.syveza_android_app.GcmSubscribeThread;
import com.syveza.syveza_android_app.GcmUnsubscribeThread;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.controller.ArtistController;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class WrappingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View types for this list: mixtapes use 0, the artist header uses 3, and song types from the
     * remote song adapter are shifted up by one so its type 0 becomes 1 and never clashes with the
     * mixtape type.
     */
    private final int ITEM_TYPE_MIXTAPE = 0;
    private final int ITEM_TYPE_HEADER = 3;
    private final int SONG_ITEM_TYPE = 1;
    private final int SONG_FOOTER_TYPE = 2;

    /**
     * Used for colour resources and the shared preferences that hold the push token.
     */
    private Context mContext;

    /**
     * Only one of the two song adapters is set, chosen by the constructor; every song-related
     * method checks mSecondAdapterLocal first and falls back to mSecondAdapter.
     */
    ArtistMixtapeAdapter mFirstAdapter;
    ArtistSongAdapter mSecondAdapter;
    ArtistLocalSongAdapter mSecondAdapterLocal;

    /**
     * mArtistHeaderHolder is assigned in createHeaderHolder and reused by the follow callbacks;
     * mFollowing stays null until row 0 is first bound, which sets it to false.
     */
    public ArtistHeaderHolder mArtistHeaderHolder;
    public Bitmap mArtistCoverBitmap;
    public Artist mArtist;
    public Boolean mFollowing;

    /**
     * Wraps the remote song adapter and forwards change events from both wrapped adapters to this
     * adapter's positions.
     */
    public WrappingAdapter(
            Context context,
            ArtistMixtapeAdapter firstAdapter,
            ArtistSongAdapter secondAdapter) {

        mContext = context;
        mFirstAdapter = firstAdapter;
        mSecondAdapter = secondAdapter;

        // Moves and full changes become a full refresh of this adapter. Range events are shifted
        // to this adapter's positions.
        mFirstAdapter.registerAdapterDataObserver(new ForwardingDataSetObserver(false));
        mSecondAdapter.registerAdapterDataObserver(new ForwardingDataSetObserver(true));
    }

    /**
     * Wraps the local song adapter; unlike the other constructor no observers are registered, so
     * wrapped-adapter changes reach the list only through this adapter's own notify calls.
     */
    public WrappingAdapter(
            Context context,
            ArtistMixtapeAdapter mixtapeAdapter,
            ArtistLocalSongAdapter songAdapter) {

        mContext = context;
        mFirstAdapter = mixtapeAdapter;
        mSecondAdapterLocal = songAdapter;
    }

    /**
     * Only the remote song adapter has listeners to destroy; with the local adapter this does
     * nothing.
     */
    public void destroySearchControllerListeners() {
        if (null != mSecondAdapter) {
            this.mSecondAdapter.destroy();
        }
    }

    public void loadMore() {

    }

    /**
     * Inflates the artist header row and wires its buttons; the holder is also kept in
     * mArtistHeaderHolder so the follow callbacks and bindHeaderViewHolder can update the same
     * views later.
     */
    private RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.
                from(parent.getContext());

        View mTabsView = inflater.inflate(
                R.layout.layout_artist_header_item,
                parent, false);


        mArtistHeaderHolder = new ArtistHeaderHolder(mTabsView);

        View.OnClickListener socialOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSocialButtonClick(view);
            }
        };

        View.OnClickListener followOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onFollowButtonClick(view);
            }
        };

        // The three link buttons share one listener, which tells them apart by view id in
        // onSocialButtonClick.
        mArtistHeaderHolder.globeBtn.setOnClickListener(socialOnClickListener);
        mArtistHeaderHolder.twitterBtn.setOnClickListener(socialOnClickListener);
        mArtistHeaderHolder.instagramBtn.setOnClickListener(socialOnClickListener);
        mArtistHeaderHolder.followButton.setOnClickListener(followOnClickListener);

        return mArtistHeaderHolder;
    }

    /**
     * Toggles the follow state from mFollowing: the matching controller call runs, and only its
     * success callback flips the button text, colour and mFollowing and subscribes or unsubscribes
     * the artist's push topic.
     */
    private void onFollowButtonClick(final View viewRef) {
        ArtistController controller = new ArtistController();
        // The button stays disabled until either the success or failure callback runs, so a second
        // tap cannot start an overlapping request.
        mArtistHeaderHolder.followButton.setEnabled(false);
        // mFollowing is unboxed here, so it relies on row 0 having been bound first, which
        // replaces null with false.
        if (mFollowing) {
            controller.unfollowArtist(mArtist.id,
                    new ArtistController.UnfollowArtistListener() {
                        @Override
                        public void onDidUnfollowArtist() {
                            // update UI
                            mArtistHeaderHolder.followButton.setText("FOLLOW");
                            final int color = mContext
                                    .getResources().getColor(R.color.follow_button_color);
                            mArtistHeaderHolder.followButton.setBackgroundColor(color);
                            mFollowing = false;

                            // update topics;
                            SharedPreferences sharedPreferences = mContext
                                    .getSharedPreferences("SyvezaPrefsFile", Context.MODE_PRIVATE);
                            String token = sharedPreferences.getString("gcmToken", null);

                            // The unsubscribe work runs on a new plain thread, so the button is
                            // re-enabled without waiting for it to finish.
                            Runnable r = new GcmUnsubscribeThread(mContext, token, mArtist.id);
                            Thread th = new Thread(r);
                            th.start();

                            mArtistHeaderHolder.followButton.setEnabled(true);
                        }

                        @Override
                        public void onFailedToUnfollowArtist() {
                            mArtistHeaderHolder.followButton.setEnabled(true);
                        }
                    });
        } else {
            controller.followArtist(
                    mArtist.id,
                    new ArtistController.FollowArtistListener() {
                        @Override
                        public void onDidFollowArtist() {
                            // updateUI and set up notifications too!
                            mArtistHeaderHolder.followButton.setText("UNFOLLOW");
                            final int color = viewRef.getContext()
                                    .getResources().getColor(R.color.unfollow_button_color);
                            mArtistHeaderHolder.followButton.setBackgroundColor(color);
                            mFollowing = true;

                            SharedPreferences sharedPreferences = mContext
                                    .getSharedPreferences("SyvezaPrefsFile", Context.MODE_PRIVATE);

                            String token = sharedPreferences.getString("gcmToken", null);

                            Runnable r = new GcmSubscribeThread(mContext, token, mArtist.id);
                            Thread th = new Thread(r);
                            th.start();

                            mArtistHeaderHolder.followButton.setEnabled(true);

                        }

                        @Override
                        public void onFailedToFollowArtist() {
                            mArtistHeaderHolder.followButton.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Opens the artist's link for the tapped button; the Twitter and Instagram cases try the
     * native app first and fall back to a browser URL.
     */
    private void onSocialButtonClick(View view) {
        Intent intent;

        switch(view.getId()) {
            case R.id.twitter:

                // getPackageInfo throws when the Twitter app is not installed, which drops to the
                // catch and builds the web profile URL instead.
                try {
                    view.getContext().getPackageManager()
                            .getPackageInfo("com.twitter.android", 0);

                    String twitterUsername = mArtist.twitter;

                    intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=" + twitterUsername));

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/#!/" + mArtist.twitter));
                }
                view.getContext().startActivity(intent);
                break;
            case R.id.instagram:
                Uri uri = Uri.parse("http://instagram.com/_u/" + mArtist.instagram);
                intent = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is absent, triggering the plain web URL
                // below.
                intent.setPackage("com.instagram.android");

                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + mArtist.instagram)));
                }
                break;
            // The website string is parsed as-is, so it needs a scheme for a browser to handle it.
            case R.id.page:
                String url = mArtist.website;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Builds holders by view type: 3 is the artist header, 0 goes to the mixtape adapter, and any
     * other type goes to the song adapter that is set.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (3 == viewType) {
            viewHolder = createHeaderHolder(parent);

        } else {

            if (viewType == ITEM_TYPE_MIXTAPE) {
                viewHolder = mFirstAdapter.onCreateViewHolder(parent, viewType);

            } else if (null != mSecondAdapterLocal) {
                viewHolder = mSecondAdapterLocal.onCreateViewHolder(parent, viewType);
            } else {
                // Undoes the +1 applied in getItemViewType, so the remote song adapter sees its
                // own type numbers again.
                viewHolder = mSecondAdapter.onCreateViewHolder(parent, viewType - 1);
            }
        }

        return viewHolder;
    }

    /**
     * The name falls back to username when displayname is null; the avatar and link buttons are
     * read from mArtist rather than the artist argument, which onBindViewHolder passes as the same
     * object.
     */
    private void bindHeaderViewHolder(Artist artist, Boolean following, ArtistHeaderHolder holder ) {
        if (null != artist.displayname) {
            holder.artistName.setText(artist.displayname);
        } else {
            holder.artistName.setText(artist.username);
        }

        // A cover bitmap already held by the caller wins over loading; otherwise the large avatar
        // URL is fetched with disk caching and a 700 ms fade-in, and nothing is loaded when either
        // avatar or its URL is null.
        if (null != mArtistCoverBitmap) {
            holder.avatar.setImageBitmap(mArtistCoverBitmap);
        } else {
            if (null != mArtist.avatar && null != mArtist.avatar.large) {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(false).cacheOnDisk(true)
                        .displayer(new FadeInBitmapDisplayer(700))
                        .resetViewBeforeLoading(true)
                        .build();

                ImageLoader.getInstance().
                        displayImage(mArtist.avatar.large, holder.avatar, options);
            }
        }

        if (following) {
            holder.followButton.setText("UNFOLLOW");
            final int color = mContext
                    .getResources().getColor(R.color.unfollow_button_color);
            mArtistHeaderHolder.followButton.setBackgroundColor(color);
        } else {
            mArtistHeaderHolder.followButton.setText("FOLLOW");
            final int color = mContext
                    .getResources().getColor(R.color.follow_button_color);
            mArtistHeaderHolder.followButton.setBackgroundColor(color);
        }

        // Each link button is hidden when its link is null, so onSocialButtonClick only runs for
        // links that exist.
        holder.globeBtn.setVisibility(mArtist.website == null ? View.GONE : View.VISIBLE);
        holder.twitterBtn.setVisibility(mArtist.twitter == null ? View.GONE : View.VISIBLE);
        holder.instagramBtn.setVisibility(mArtist.instagram == null ? View.GONE : View.VISIBLE);

    }

    /**
     * Maps a list position to the wrapped adapters; with 3 mixtapes mixtapeEnd is 4, so position 2
     * binds mixtape 1 and position 4 binds song 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mixtapeEnd = mFirstAdapter.getItemCount() + 1;

        if (0 == position) {
            if (null == mFollowing) {
                mFollowing = false;
            }

            bindHeaderViewHolder(mArtist, mFollowing, (ArtistHeaderHolder) holder);

        } else if (position < mixtapeEnd) {
            mFirstAdapter.onBindViewHolder(holder, position - 1);
        } else {
            if (null != mSecondAdapterLocal) {
                mSecondAdapterLocal.onBindViewHolder(holder, position - mixtapeEnd);
            } else {
                mSecondAdapter.onBindViewHolder(holder, position - mixtapeEnd);
            }
        }
    }

    /**
     * Uses the same position split as onBindViewHolder, so each row's type matches the adapter
     * that will create its holder.
     */
    @Override
    public int getItemViewType(int position) {
        int mixtapeEnd = mFirstAdapter.getItemCount() + 1;
        int viewType;

        if (0 == position) {
            viewType = ITEM_TYPE_HEADER;
        } else if (position < mixtapeEnd) {
            viewType = ITEM_TYPE_MIXTAPE;
        } else {

            if (null != mSecondAdapterLocal) {
                viewType = SONG_ITEM_TYPE;
            } else {
                // Remote song types are shifted by one here and shifted back in
                // onCreateViewHolder.
                viewType = mSecondAdapter
                        .getItemViewType(position - mixtapeEnd) + 1;
            }
        }

        return viewType;
    }

    /**
     * Gives the sticky-header library section ids: -1 for the artist row, 0 for mixtapes and 1 for
     * songs, so a new sticky header starts where the id changes.
     */
    public long getHeaderId(int position) {
        long headerId = 0;
        int mixtapeEnd = mFirstAdapter.getItemCount() + 1;

        if (0 == position) {
            headerId = -1;
        } else if (position < mixtapeEnd) {
            headerId = 0;
        } else {
            headerId = 1;
        }

        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.
                from(parent.getContext());

        View mTabsView = inflater.inflate(
                R.layout.layout_sticky_header,
                parent, false);

        return new RecyclerView.ViewHolder(mTabsView) {
        };
    }

    /**
     * Row 0 falls into the else branch and is labelled "Songs", the same as every song row.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.header_title);
        int mixtapeEnd = mFirstAdapter.getItemCount() + 1;

        if (position > 0 && position < mixtapeEnd) {
            textView.setText("Mixtapes");

        } else {
            textView.setText("Songs");
        }
    }

    /**
     * Mixtape count plus song count plus one header row; 3 mixtapes and 5 songs give 9 rows.
     */
    @Override
    public int getItemCount() {
        int itemCount = mFirstAdapter.getItemCount();

        if (null != mSecondAdapterLocal) {
            itemCount = itemCount + mSecondAdapterLocal.getItemCount() + 1;
        } else {
            itemCount = itemCount + mSecondAdapter.getItemCount() + 1;
        }

        return itemCount;
    }

    /**
     * Passes the activity to whichever song adapter is set; unbindListeners must be called on the
     * same adapter to undo this.
     */
    public void bindListeners(Activity activity) {
        if (null != mSecondAdapterLocal) {
            mSecondAdapterLocal.bindListeners(activity);
        } else {
            mSecondAdapter.bindListeners(activity);
        }
    }

    public void unbindListeners() {
        if (null != mSecondAdapterLocal) {
            mSecondAdapterLocal.unbindListeners();
        } else {
            mSecondAdapter.unbindListeners();
        }
    }

    /**
     * Re-announces a wrapped adapter's change events in this adapter's positions so the
     * RecyclerView updates the right rows.
     */
    private class ForwardingDataSetObserver extends RecyclerView.AdapterDataObserver {
        private final boolean mForSongs;

        ForwardingDataSetObserver(boolean forSongs) {
            mForSongs = forSongs;
        }

        /**
         * The offset is read at callback time, so song events always use the current mixtape
         * count: with 4 mixtapes, a song inserted at 0 is announced at position 5 and a mixtape
         * inserted at 2 at position 3.
         */
        private int offset() {
            return mForSongs ? mFirstAdapter.getItemCount() + 1 : 1;
        }

        @Override
        public void onChanged() {
            WrappingAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            WrappingAdapter.this.notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            WrappingAdapter.this.notifyItemRangeInserted(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            WrappingAdapter.this.notifyItemRangeRemoved(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are not translated position by position; the whole list is refreshed instead.
            WrappingAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Holds the artist header row's views, looked up once by id when the row is inflated.
     */
    class ArtistHeaderHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public LinearLayout infoLayout;
        public ImageButton globeBtn;
        public ImageButton twitterBtn;
        public ImageButton instagramBtn;
        public TextView artistName;
        public Button followButton;
        /**
         * Reused buffer for getLocationOnScreen, so scrolling updates allocate no new array.
         */
        private int[] location = new int[2];


        public ArtistHeaderHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.artist_info_block);
            twitterBtn = (ImageButton) itemView.findViewById(R.id.twitter);
            globeBtn = (ImageButton) itemView.findViewById(R.id.page);
            instagramBtn = (ImageButton) itemView.findViewById(R.id.instagram);
            artistName = (TextView) itemView.findViewById(R.id.name);
            followButton = (Button) itemView.findViewById(R.id.follow_button);
        }

        /**
         * Fades the given avatar as the info block scrolls, using the block's on-screen y position
         * compared with the avatar height.
         */
        public void offsetPosition(ImageView avatar) {
            infoLayout.getLocationOnScreen(location);

            // Below the avatar's height the avatar is made fully transparent; a negative y leaves
            // the alpha as it was.
            if (location[1] > avatar.getHeight() || location[1] < 0) {
                if (location[1] > 0) {
                    avatar.setAlpha(0f);
                }
            } else {
                final float height = (float) avatar.getHeight();
                // Alpha falls linearly as y grows: with a 400 px avatar and y of 100, alpha is 1 -
                // 100/400 = 0.75, reaching 0 at y = 400.
                final float percentage = 1 - (location[1] / height);
                avatar.setAlpha(percentage);
            }
        }
    }
}
