/*
 * Shows an artist's songs in a RecyclerView with an optional loading footer row, and gives each
 * song share, download and add-to-playlist actions from a popup menu. The song list lives in the
 * adapter's own SearchController, which the adapter reads and changes directly. The adapter
 * registers itself as that controller's listener: when a search starts it clears the list and
 * shows only the footer, and when results or completion arrive it appends tracks and drops the
 * footer. Downloading and adding to a playlist both first fetch the song's whole mixtape by album
 * id behind a progress dialog that cannot be cancelled, and act only when that fetch succeeds.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.controller.AccountController;
import com.syveza.syveza_android_app.controller.MixtapeByIdRequest;
import com.syveza.syveza_android_app.controller.SearchController;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.downloading.PlaylistHelper;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.fragments.SearchFragment;
import com.syveza.syveza_android_app.fragments.SearchSongViewFragment;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ArtistSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    SearchController.SearchControllerListener, SearchFragment.OnNewSearchingEventListener{

  private SearchSongViewFragment.OnSongClickListener mOnSongClickListener;
  private boolean loadMoreIsDone;
  private final int ITEM_TYPE = 0;
  private final int FOOTER_TYPE = 1;
  private Boolean mFollowing;
  private FragmentActivity mActivity;
  private Fragment mFragment;
  private Artist mArtist;

  /**
   * Owns the list of found songs that every position lookup in this adapter indexes into.
   */
  private SearchController mSearchController;

  /**
   * Registers this adapter as a listener on a new SearchController, so destroy must be called
   * later to remove that registration.
   */
  public ArtistSongAdapter(Fragment _activity, Artist artist) {

    this.mFragment = _activity;
    mActivity = mFragment.getActivity();
    mArtist = artist;
    mFollowing = true;
    mSearchController = new SearchController();
    mSearchController.addOnNewSearchingDoneListener(this);
    notifyDataSetChanged();
  }

  /**
   * Unregisters from the search controller so it stops calling back into this adapter after the
   * owning screen is gone.
   */
  public void destroy() {
    if (mSearchController != null) {
      mSearchController.removeOnNewSearchingDoneListener(this);
    }
  }

  public boolean hasFooter() {
    return mFooterPosition != -1;
  }

  public boolean isFooter(int position){
    return getItemViewType(position) == FOOTER_TYPE;
  }

  /**
   * -1 means no footer; otherwise it is the adapter position of the loading row, which is always
   * one past the last song when set by addFooter.
   */
  private int mFooterPosition = -1;

  /**
   * Takes the current count before the footer exists, so with 5 songs the footer lands at position
   * 5 and getItemCount becomes 6; it does nothing while a footer is already set.
   */
  public void addFooter(){
    if (!hasFooter()) {
      mFooterPosition = getItemCount();
    }
  }

  public void removeFooter(){
    mFooterPosition = -1;
  }

  @Override
  public long getItemId(int position) {
    Song artist = mSearchController.getFoundSongs().get(position);
    return artist.id;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    if (viewType == FOOTER_TYPE){
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_footer_loading_item, parent, false);
      viewHolder = new MixtapeViewHolder(view);
    }
    else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist_mixtape_item, parent, false);
      // Row clicks and the menu button are wired once per holder, and they read the current
      // position from the item view's tag at click time, so recycled rows act on the song they now
      // show.
      final MixtapeTrackViewHolder holder = new MixtapeTrackViewHolder(view);
      viewHolder = holder;
      view.setOnClickListener(onViewSongItemClickListener);
      holder.contextButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View popuView) {
          PopupMenu popup = new PopupMenu(popuView.getContext(), popuView);
          MenuInflater inflater = popup.getMenuInflater();
          inflater.inflate(R.menu.mixtape_track, popup.getMenu());
          int position = (Integer)holder.itemView.getTag();
          // A track already downloaded gets its second menu entry disabled and relabelled, so it
          // cannot be queued again.
          boolean isSongDownloaded = DownloadHelper.isTrackDownloaded(mActivity,mSearchController.getFoundSongs().get(position).id);
          if (isSongDownloaded){
            MenuItem item = popup.getMenu().getItem(1);
            item.setEnabled(false);
            item.setTitle("Downloaded");
          }

          popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
              boolean isHandled = false;

              switch (menuItem.getItemId()){
                case R.id.share:
                  share(position);
                  isHandled = true;
                  break;
                case R.id.download:
                  downloadSong(position);
                  isHandled = true;
                  break;
                case R.id.action_add_to_playlist:
                  addSongToPlaylist(position);
                  isHandled = true;
                  break;
              }
              // Returning false for unknown ids lets the popup treat those menu items as
              // unhandled.
              return isHandled;
            }
          });
          popup.show();
        }
      });
    }
    return  viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    int type = getItemViewType(position);
    if (type != FOOTER_TYPE) {
      MixtapeTrackViewHolder holder = (MixtapeTrackViewHolder) viewHolder;

      Song track = mSearchController.getFoundSongs().get(position);
      holder.title.setText(track.title);
      holder.title2.setText(track.artist);
      // Duration is in seconds, so 125 gives "2:05" with seconds padded to two digits.
      holder.duration.setText(String.format("%d:%02d", track.duration / 60, track.duration % 60));
      // This tag is what the click and popup listeners read to find the song.
      holder.itemView.setTag(position);

      ImageLoader.getInstance().displayImage(track.cover.small,holder.cover);
    }
  }

  @Override
  public int getItemCount() {
    if (mFooterPosition != -1)
      return mSearchController.getFoundSongs().size() + 1;

    return mSearchController.getFoundSongs().size();
  }

  public int getItemViewType(int position) {
    if (position == mFooterPosition)
      return FOOTER_TYPE;
    else
      return ITEM_TYPE;
  }

  /**
   * Shared by every song row; the row's tag gives the position of the song clicked.
   */
  private View.OnClickListener onViewSongItemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View popuView) {
      final int position = (Integer) popuView.getTag();
      onSongItemClick(position, popuView);
    }
  };

  /**
   * Does nothing until an activity is bound; the listener gets the clicked song plus the whole
   * found list.
   */
  private void onSongItemClick(int position, View view) {
    
    if (mOnSongClickListener != null){
      final Song song = mSearchController.getFoundSongs().get(position);
      mOnSongClickListener.onSongClickListener(song, mSearchController.getFoundSongs(),null ,view);
    }
  }

  /**
   * Only an activity that implements the song click interface is stored; otherwise any earlier
   * listener stays in place.
   */
  public void bindListeners(Activity activity) {

    // Check that the activity is using our interfaces
    if (activity instanceof SearchSongViewFragment.OnSongClickListener){
      mOnSongClickListener = (SearchSongViewFragment.OnSongClickListener) activity;
    }
  }

  public void unbindListeners() {
    mOnSongClickListener = null;
  }
  private void share(int position) {
    final Song song = mSearchController.getFoundSongs().get(position);
    String subject = song.title;
    String artist = song.artist;
    // A song without an album is shared with only the text, and an empty short URL is left off
    // too.
    String shareUrl = song.album != null ? song.album.short_url : null;

    String body = "I'm listening to " + subject + " by " + artist + " on Syveza.";
    if (shareUrl != null && shareUrl.length() > 0) {
      body += " " + shareUrl;
    }

    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
    mActivity.startActivity(Intent.createChooser(shareIntent, "Share Song"));
  }

  /**
   * Nothing happens for a song without an album, because the album id is needed to fetch the
   * mixtape.
   */
  private void downloadSong(int position){
    Song songInList = mSearchController.getFoundSongs().get(position);
    AccountController accountController = new AccountController(mActivity);
    if (songInList.album != null) {
      final Song song = songInList;
      final MaterialDialog dialog =
              new MaterialDialog.Builder(mActivity)
                      .content("Please wait...")
                      .progress(true, 0)
                      .cancelable(false)
                      .show();
      MixtapeByIdRequest request = new MixtapeByIdRequest();

      // The song's position is turned into an index by subtracting one, so track 3 becomes index
      // 2, the single entry in the set passed to the downloader.
      final int index = song.position - 1;
      request.run(songInList.album.id, new MixtapeByIdRequest.RequstListener() {
        @Override
        public void onLoadMixtapeSuccess(Mixtape mixtape) {
          dialog.dismiss();
          HashSet<Integer> ids = new HashSet<>();
          ids.add(index);
          DownloadHelper.downloadMixtapeTracks(mActivity, mixtape, ids);
          // Shown once the download has started.
          if (mActivity instanceof  IApplicationNavigator){
            final IApplicationNavigator nav = (IApplicationNavigator) mActivity;
            Snackbar bar = Snackbar.with(mActivity).text
                (mActivity.getResources().getString(R.string.msg_music_downloading)).actionLabel("GO TO LIBRARY")
                .actionColorResource(R.color.player_yellow).actionListener(new ActionClickListener() {
                  @Override public void onActionClicked(Snackbar snackbar) {
                    nav.showMyLibrary();
                  }
                });
            SnackbarManager.show(bar);
          }
        }

        // Failure and cancel only dismiss the progress dialog; the user gets no message.
        @Override
        public void onLoadMixtapeFailed(String error) {
          dialog.dismiss();
        }

        @Override
        public void onLoadMixtapeCanceled() {
          dialog.dismiss();
        }

      });
    }
  }

  private void showPopupToCreateNewPlaylist(Song mSongAddedToPlaylist) {
    NewPlayListFragmentDialog df = NewPlayListFragmentDialog.newInstance(new NewPlayListFragmentDialog.NewPlaylistDialogListener() {
      @Override
      public void onDialogCreatePlaylist(String newPlaylistName) {
        // The new playlist is saved before the song is added, so the add works on a stored
        // playlist.
        PersistedPlaylist playlist = PersistedPlaylist.newInstance(newPlaylistName);
        playlist.save();
        addSoundToPlaylist(playlist, mSongAddedToPlaylist);
      }
    });
    df.show(mFragment.getFragmentManager(), "NewPlayList");
  }

  private void addSongToPlaylist(int position) {
    final Song mSongAddedToPlaylist = mSearchController.getFoundSongs().get(position);
    List<PersistedPlaylist> playlistItems = PersistedPlaylist.getAllPlayList();
    PlaylistAdapter adapter = new PlaylistAdapter(playlistItems,this.mActivity);

    DialogPlus dialog = new DialogPlus.Builder(this.mActivity)
        .setAdapter(adapter)
        .setOnItemClickListener(new OnItemClickListener() {
          // A click that gives a null item opens the new-playlist dialog; any other item is taken
          // as an existing playlist, and the picker closes in both cases.
          @Override public void onItemClick(DialogPlus dialog, Object item, View view, int itemPosition) {
            if (item == null) {
              showPopupToCreateNewPlaylist(mSongAddedToPlaylist);
            } else {
              PersistedPlaylist playlist = (PersistedPlaylist) item;
              addSoundToPlaylist(playlist, mSongAddedToPlaylist);
            }
            dialog.dismiss();

          }})
        .create();
    dialog.show();
  }

  /**
   * Songs without an album are ignored; otherwise the whole mixtape is fetched and the song is
   * added by its id, but only when the mixtape has a track list.
   */
  private void addSoundToPlaylist(final PersistedPlaylist playlist, final Song sound) {
    if (sound.album != null) {
      final MaterialDialog dialog =
          new MaterialDialog.Builder(mActivity)
              .content("Please wait...")
              .progress(true, 0)
              .cancelable(false)
              .show();
      MixtapeByIdRequest request = new MixtapeByIdRequest();

      final int index = sound.position - 1;
      request.run(sound.album.id, new MixtapeByIdRequest.RequstListener() {
        @Override public void onLoadMixtapeSuccess(Mixtape mixtape) {
          dialog.dismiss();
          if (mixtape.tracks != null) {
            PlaylistHelper.addTrackToPlaylist(mActivity, mixtape, sound.id, playlist);
          }
        }

        @Override public void onLoadMixtapeFailed(String error) {
          dialog.dismiss();
        }

        @Override public void onLoadMixtapeCanceled() {
          dialog.dismiss();
        }

      });
    }
  }
  @Override
  public void onNewSearchDone(){
    removeFooter();
    notifyDataSetChanged();
  }

  /**
   * Clears the results and puts the footer back at position 0, so the list shows only the loading
   * row; removing first is needed because addFooter ignores an existing footer.
   */
  @Override
  public void onNewSearchStart(){
    mSearchController.getFoundSongs().clear();
    removeFooter();
    addFooter();
    notifyDataSetChanged();
  }

  @Override
  public void onFoundData(Mixtape[] mixtapes, Artist[] artists,
      Song[] tracks, String currentSearchText, SearchController.SearchType currentType) {
    // Arriving tracks are appended to the existing results rather than replacing them.
    if (tracks != null && tracks.length > 0){
      mSearchController.getFoundSongs().addAll(Arrays.asList(tracks));
    }

    // A page of fewer than 20 tracks marks loading as finished.
    if (tracks!= null && tracks.length < 20){
      loadMoreIsDone = true;
    }

    if (tracks!= null && tracks.length == 0){

    }

    // The footer goes away on every result, even an empty one.
    removeFooter();
    notifyDataSetChanged();
  }

  @Override
  public void onSearchFailed(String msg) {

  }

  @Override
  public void onSearchCancel() {

  }
}
