/*
 * Lists an artist's albums in a one-column RecyclerView. Each action first fetches the full
 * mixtape by the album's id. Tapping a row shows a blocking progress dialog, loads the mixtape,
 * then passes it and the tapped view to the host activity's OnMixtapeClickListener. Each row's
 * popup menu offers three actions: add to playlist (load, pick or create a playlist, then open
 * track selection), share (a plain-text send intent), and download (load, then open track
 * selection). Request callbacks rely on state kept in fields: the album array, the progress
 * dialog, the clicked view and the mixtape being added.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.controller.MixtapeByIdRequest;
import com.syveza.syveza_android_app.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;

import java.util.List;

/**
 * Fragment for an artist's mixtape tab; it also serves as the callback target of the new-playlist
 * dialog, through onDialogCreatePlaylist.
 */
@Deprecated
public class ArtistMixtapeTabFragment extends RecycleViewFragment implements NewPlayListFragmentDialog.NewPlaylistDialogListener {
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so the row-tap callback
     * checks it for null before use.
     */
    private OnMixtapeClickListener mMixtapeClickListener;
    /**
     * Row data; adapter position n shows mAlbums[n]. It is assigned only by newInstance, and null
     * gives zero rows.
     */
    private Album[] mAlbums;

    private ViewSwitcher mViewSwitcher;
    private RecyclerView mRecyclerView;

    private GridLayoutManager mGridLayoutManager;
    private ArtistMixtapeAdapter mAdapter;

    /**
     * Row view tapped last, kept so the asynchronous load callback can hand it to the click
     * listener.
     */
    private View mClickedView;
    /**
     * Mixtape held between showPlaylistsDialog and onDialogCreatePlaylist, because the
     * new-playlist dialog reports back only a name.
     */
    private Mixtape mAddedMixtape;
    /**
     * Progress dialog shared by the tap and download flows; callbacks dismiss it and then null it,
     * so a later callback finds nothing to dismiss.
     */
    MaterialDialog loadingDialog;


    /**
     * Callback for row taps; every outcome closes the progress dialog opened in
     * onMixtapeItemClick.
     */
    private MixtapeByIdRequest.RequstListener mLoadMixtapeOnClickListener = new MixtapeByIdRequest.RequstListener() {
        @Override
        public void onLoadMixtapeSuccess(Mixtape result) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // A mixtape with no track list is dropped without notice; the dialog has already been
            // closed above.
            if (result.tracks == null)
                return;
            if (mMixtapeClickListener != null)
                mMixtapeClickListener.onMixtapeClick(mClickedView, result, false);
        }

        @Override
        public void onLoadMixtapeFailed(String message) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        @Override
        public void onLoadMixtapeCanceled() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnMixtapeClickListener; otherwise attaching fails
            // with a clearer message.
            mMixtapeClickListener = (OnMixtapeClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement OnMixtapeClickListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that a load finishing after detach does not call into the old activity.
        mMixtapeClickListener = null;
    }

    public ArtistMixtapeTabFragment() {
        super();
        // The adapter is built here, before newInstance sets mAlbums. It reads mAlbums on each
        // call, so it still sees albums assigned after construction.
        mAdapter = new ArtistMixtapeAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.switcher);

        TextView no_content_text = (TextView) view.findViewById(R.id.no_content_text);
        no_content_text.setText(getResources().getString(R.string.no_mixtapes));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // use a grid layout manager
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Child 0 holds the list and child 1 the no-mixtapes text. The choice is made once, when
        // the view is created.
        if (mAlbums != null && mAlbums.length != 0) {
            mViewSwitcher.setDisplayedChild(0);
        } else {
            mViewSwitcher.setDisplayedChild(1);
        }

        return view;
    }

    /**
     * Holds the views of one small track-item layout reused for album rows; the menu button is
     * tinted gray.
     */
    private class MixtapeTrackViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public ImageView cover;
        public TextView title;
        public TextView title2;
        public TextView duration;
        public ImageButton contextButton;

        public MixtapeTrackViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            contextButton = (ImageButton) itemView.findViewById(R.id.button_menu);
            contextButton.setColorFilter(getResources().getColor(R.color.text_gray));
            duration = (TextView) itemView.findViewById(R.id.track_duration);
            title2 = (TextView) itemView.findViewById(R.id.artist_name);
            title = (TextView) itemView.findViewById(R.id.song_title);
            mItemView = itemView;
        }
    }

    /**
     * Album array is stored on the new fragment as given.
     */
    public static ArtistMixtapeTabFragment newInstance(Album[] albums) {
        ArtistMixtapeTabFragment fragment = new ArtistMixtapeTabFragment();
        fragment.mAlbums = albums;

        return fragment;
    }


    private class ArtistMixtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One listener shared by all rows; it reads the position that onBindViewHolder stored in
         * the row's tag.
         */
        private View.OnClickListener onViewMixtapeItemClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                onMixtapeItemClick(position, v);
            }
        };

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflate your layout and pass it to view holder
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mixtape_track_item_small, parent, false);
            final MixtapeTrackViewHolder holder = new MixtapeTrackViewHolder(v);
            // Album rows show only the title and the menu button; artist name and duration stay
            // hidden.
            holder.title2.setVisibility(View.GONE);
            holder.contextButton.setVisibility(View.VISIBLE);
            holder.duration.setVisibility(View.GONE);

            holder.contextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.mixtape_track, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_add_to_playlist:
                                    // Position is read when the menu item is clicked, not when the
                                    // holder is created, because holders are recycled for other
                                    // rows.
                                    addMixtapeToPlaylist(holder.getPosition());
                                    return true;
                                case R.id.share:
                                    share(holder.getPosition());
                                    return true;
                                case R.id.download:
                                    downloadMixtape(holder.getPosition());
                                    return true;
                            }

                            // Menu items other than the three handled ones are left unconsumed.
                            return false;
                        }
                    });

                    popup.show();
                }
            });
            v.setOnClickListener(onViewMixtapeItemClickListener);

            return holder;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MixtapeTrackViewHolder) holder).title.setText(mAlbums[position].title);
            ((MixtapeTrackViewHolder) holder).mItemView.setTag(position);
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // A null album array gives an empty list rather than an exception.
            return mAlbums == null ? 0 : mAlbums.length;
        }

    }

    /**
     * Starts the tap flow; mLoadMixtapeOnClickListener finishes it.
     */
    private void onMixtapeItemClick(int position, View v) {
        Album album = mAlbums[position];
        // Not cancelable, so only the request callbacks can close the dialog.
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .content("Please wait...")
                .progress(true, 0)
                .cancelable(false).show();
        MixtapeByIdRequest request = new MixtapeByIdRequest();
        // save view to use in callback
        mClickedView = v;
        request.run(album.id, mLoadMixtapeOnClickListener);
    }

    private void showPlaylistsDialog(Mixtape mixtape) {
        this.mAddedMixtape = mixtape;
        // Builds the picker from every stored playlist; the chosen mixtape is kept in
        // mAddedMixtape for the create-playlist path.
        List<PersistedPlaylist> items = PersistedPlaylist.getAllPlayList();
        final PlaylistAdapter adapter = new PlaylistAdapter(items, getActivity());
        final DialogPlus dialog = new DialogPlus.Builder(getActivity()).setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // A null item opens the new-playlist dialog; any other item is taken as an
                        // existing PersistedPlaylist.
                        if (item == null)
                            showPopupToCreateNewPlaylist();
                        else
                            addMixtapeToPlaylist((PersistedPlaylist) item, mAddedMixtape);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void showPopupToCreateNewPlaylist(){
        // Passes this fragment so that the dialog reports the entered name back to
        // onDialogCreatePlaylist.
        NewPlayListFragmentDialog.newInstance(this).show(getFragmentManager(), "NewPlayList");
    }

    @Override
    public void onDialogCreatePlaylist(String namePlaylist) {
        // Saves the new playlist before handing it on, then continues with the mixtape remembered
        // in mAddedMixtape.
        PersistedPlaylist _playlist = PersistedPlaylist.newInstance(namePlaylist);
        _playlist.save();

        addMixtapeToPlaylist(_playlist, mAddedMixtape);
    }

    private void addMixtapeToPlaylist(PersistedPlaylist playlist, Mixtape mixtape) {
        openSelectTracks(playlist, mixtape);
    }

    private void openSelectTracks(PersistedPlaylist playlist, Mixtape mixtape)
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // A null playlist opens plain track selection; otherwise track selection is tied to that
        // playlist.
        Fragment fragment = playlist == null ? SelectTracksFragment.newInstance(new MixtapePlayerDataProvider(mixtape)) :
                SelectTracksForPlaylistFragment.newInstance(new MixtapePlayerDataProvider(mixtape), playlist);

        // Replaces the main content frame and adds the change to the back stack, so Back returns
        // to this list.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /// Menu methods
    private void addMixtapeToPlaylist(int position) {
        // Loads without a progress dialog. Failures and cancels are ignored, and a success
        // arriving after detach is skipped by the getActivity check.
        MixtapeByIdRequest request = new MixtapeByIdRequest();
        request.run(mAlbums[position].id, new MixtapeByIdRequest.RequstListener() {
            @Override
            public void onLoadMixtapeSuccess(Mixtape result) {
                if (result.tracks == null || getActivity() == null)
                    return;
                showPlaylistsDialog(result);
            }

            @Override
            public void onLoadMixtapeFailed(String message) {
            }

            @Override
            public void onLoadMixtapeCanceled() {

            }
        });
    }

    /**
     * Download flow: blocks with a progress dialog while the mixtape loads, then opens track
     * selection with no playlist.
     */
    private void downloadMixtape(int position) {
        Album album = mAlbums[position];
        loadingDialog = new MaterialDialog.Builder(getActivity())
                .content("Please wait...")
                .progress(true, 0)
                .cancelable(false).show();

        MixtapeByIdRequest request = new MixtapeByIdRequest();
        request.run(album.id, new MixtapeByIdRequest.RequstListener() {
            @Override
            public void onLoadMixtapeSuccess(Mixtape result) {
                loadingDialog.dismiss();
                // Results with no tracks, or arriving once the fragment has no activity, stop here
                // after the dialog has closed.
                if (result.tracks == null || getActivity() == null)
                    return;

                openSelectTracks(result);
            }

            @Override
            public void onLoadMixtapeFailed(String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onLoadMixtapeCanceled() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    private void share(int position) {
        // For example, a title "X" gives "Check out X on Syveza.", followed by a space and the
        // short URL only when one is set.
        String shareString = "Check out " +  mAlbums[position].title + " on Syveza.";
        if (mAlbums[position].short_url != null)
            shareString += " " + mAlbums[position].short_url;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sendIntent.setType("text/plain");
        // Wraps the intent in a chooser titled "Share Mixtape", so the user picks the target app.
        startActivity(Intent.createChooser(sendIntent, "Share Mixtape"));
    }

    /**
     * Same transaction as the two-argument openSelectTracks with a null playlist.
     */
    private void openSelectTracks(Mixtape mixtape)
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SelectTracksFragment fragment = SelectTracksFragment.newInstance(new MixtapePlayerDataProvider(mixtape));

        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }
}
