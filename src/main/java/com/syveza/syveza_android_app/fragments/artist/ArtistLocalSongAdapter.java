/*
 * Lists the locally saved singles whose artist identifier matches the given artist, filtered once
 * in the constructor. Each row shows title, artist display name, an m:ss duration and a small
 * cover, and stores its position as the view tag. Row clicks and the popup menu both read that tag
 * back to find their single. Row clicks go to an OnSongClickListener supplied by bindListeners and
 * cleared by unbindListeners. The menu shares the single as text or adds it to a playlist through
 * a picker dialog, which can first create a new playlist.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.Model;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.fragments.SearchSongViewFragment;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.List;

public class ArtistLocalSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the fragment in the constructor, so the fragment must be attached when the
     * adapter is built; used for cover URLs, sharing and dialogs.
     */
    private FragmentActivity mActivity;
    /**
     * Null until bindListeners receives an activity that implements it; row clicks do nothing
     * while it is null.
     */
    private SearchSongViewFragment.OnSongClickListener mOnSongClickListener;

    private ArrayList<PersistedSingle> mData;

    private Fragment mFragment;

    /**
     * Loads every saved single and keeps those whose artist identifier equals artist.id; the list
     * is not reloaded afterwards.
     */
    public ArtistLocalSongAdapter(Fragment fragment, Artist artist) {
        this.mFragment = fragment;
        this.mActivity = mFragment.getActivity();

        mData = new ArrayList<>();

        List<PersistedSingle> singles = PersistedSingle.getAll();

        ArrayList<PersistedSingle> result = new ArrayList<>();

        for (PersistedSingle s : singles)
            if(s.getArtist().getIdentifier() == artist.id)
                result.add(s);

        mData.addAll(result);
    }

    @Override
    public long getItemId(int i) {
        // Uses the single's saved identifier as the item id.
        return mData.get(i).getIdentifier();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row shares one layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist_mixtape_item, parent, false);
        final MixtapeTrackViewHolder holder = new MixtapeTrackViewHolder(view);

        view.setOnClickListener(onViewSongItemClickListener);

        holder.contextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.mixtape_track, popupMenu.getMenu());

                // Reads the position from the tag at click time, so a recycled holder acts on the
                // single it currently shows.
                final int position = (Integer)((MixtapeTrackViewHolder)holder).itemView.getTag();

                // Hides the menu's entry at index 1; only share and add-to-playlist are handled
                // below.
                popupMenu.getMenu().getItem(1).setVisible(false);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        boolean result = true;
                        switch (menuItem.getItemId()) {
                            case R.id.share:
                                share(mData.get(position));
                                break;
                            case R.id.action_add_to_playlist:
                                addToPlaylist(mData.get(position));
                                break;
                            default:
                                // Returning false for other ids leaves those clicks unhandled.
                                result = false;
                                break;
                        }
                        return result;
                    }
                });

                popupMenu.show();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        MixtapeTrackViewHolder holder = (MixtapeTrackViewHolder)baseHolder;

        PersistedSingle single = mData.get(position);
        holder.title.setText(single.getTitle());
        holder.title2.setText(single.getArtist().getDisplayName());
        // Duration is treated as seconds: 185 becomes 3:05, with the seconds zero-padded to two
        // digits.
        holder.duration.setText(String.format("%d:%02d", single.getDuration() / 60, single.getDuration() % 60));
        // Lets both click listeners map the view back to its row.
        holder.itemView.setTag(position);

        // Cover URL for the small size, derived from the single's identifier.
        ImageLoader.getInstance().displayImage(DownloadHelper.getSingleCoverUrl(mActivity, single.getIdentifier(), DownloadHelper.CoverType.SMALL), holder.cover);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only an activity implementing OnSongClickListener is stored; any other activity leaves the
     * current listener unchanged.
     */
    public void bindListeners(Activity activity) {
        if(activity instanceof SearchSongViewFragment.OnSongClickListener) {
            mOnSongClickListener = (SearchSongViewFragment.OnSongClickListener) activity;
        }
    }

    public void unbindListeners() {
        this.mOnSongClickListener = null;
    }

    private View.OnClickListener onViewSongItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer)view.getTag();

            onSongItemClick(position, view);
        }
    };

    private void onSongItemClick(int position, View view) {
        if(mOnSongClickListener != null) {
            PersistedSingle single = mData.get(position);
            // The saved single is converted to a Song, and the two middle arguments are passed as
            // null alongside the clicked view.
            Song song = single.toSingle().toSong();

            mOnSongClickListener.onSongClickListener(song, null, null, view);
        }
    }

    /**
     * Matches exact classes, not subclasses. Singles have no URL, so their text ends at "on
     * Syveza." Tracks add short_url when it is non-empty. Any other Model shares the text with
     * empty names.
     */
    private void share(Model model) {
        String song_name = "";
        String artist_name = "";
        String song_url = "";

        if(model.getClass() == PersistedSingle.class) {
            song_name = ((PersistedSingle) model).getTitle().toString();
            artist_name = ((PersistedSingle)model).getArtist().getDisplayName();
        } else if (model.getClass() == PersistedTrack.class) {
            song_name = ((PersistedTrack) model).getTitle();
            artist_name = ((PersistedTrack) model).getArtistText();
            song_url = ((PersistedTrack) model).getMixtape().toMixtape().short_url;
        }

        String text = "I'm listening to " + song_name + " by " + artist_name + " on Syveza.";

        // A null or empty URL leaves the text unchanged.
        if(song_url != null && song_url.length() > 0)
            text += " " + song_url;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Sends through a chooser so the user picks the receiving app.
        mActivity.startActivity(Intent.createChooser(shareIntent, "Share Song"));
    }

    /**
     * Saves the new playlist before adding the song, so it is stored before any entry refers to
     * it.
     */
    private void showPopupToCreateNewPlaylist(final Model song) {
        NewPlayListFragmentDialog.newInstance(
                new NewPlayListFragmentDialog.NewPlaylistDialogListener() {
                    @Override
                    public void onDialogCreatePlaylist(String title) {
                        PersistedPlaylist playlist = PersistedPlaylist.newInstance(title);
                        playlist.save();
                        addSongToPlaylist(playlist, song);
                    }
                }).show(mFragment.getFragmentManager(), "NewPlayList");
    }

    /**
     * A null song does nothing; exact class checks pick the single or track path, and any other
     * Model is ignored.
     */
    private void addSongToPlaylist(PersistedPlaylist playlist, Model song) {
        if (song != null) {
            if (song.getClass() == PersistedSingle.class) {
                PersistedPlaylistSong.addSingleToPlayList(playlist, (PersistedSingle) song);
            } else if (song.getClass() == PersistedTrack.class) {
                PersistedPlaylistSong.addTrackToPlayList(playlist, (PersistedTrack) song);
            }
        }
    }

    private void showPlaylistsDialog(final Model song) {
        List<PersistedPlaylist> playlistList = PersistedPlaylist.getAllPlayList();

        final PlaylistAdapter playlistAdapter = new PlaylistAdapter(playlistList, mActivity);

        DialogPlus dialog = new DialogPlus.Builder(mActivity)
                .setAdapter(playlistAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // A null item is taken as the create-new entry and opens the naming
                        // dialog; otherwise the song goes into the chosen playlist. The dialog
                        // closes in both cases.
                        if(item == null)
                            showPopupToCreateNewPlaylist(song);
                        else
                            addSongToPlaylist((PersistedPlaylist)item, song);
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();
    }

    /**
     * Goes straight to the playlist picker dialog.
     */
    private void addToPlaylist(Model song) {

        showPlaylistsDialog(song);
    }
}
