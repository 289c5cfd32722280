/*
 * Lists the songs of one artist in a RecyclerView, choosing a data source from the artist's
 * fields. When both twitter and username are set, the songs come from a SearchController search by
 * username: a loading footer row shows while a page is pending, and scrolling near the end asks
 * for the next page. Otherwise the list holds persisted singles whose artist display name matches.
 * Taps on rows go to the host activity's OnSongClickListener, and remote rows also offer a popup
 * menu to add the song to a playlist, share it or download it. The playlist and download actions
 * first load the song's mixtape by album id. The fragment must come from newInstance so that
 * mArtist is set before onCreateView reads it.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.controller.MixtapeByIdRequest;
import com.syveza.syveza_android_app.controller.SearchController;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.downloading.PlaylistHelper;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.viewholders.MixtapeViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Hosts two adapters, remote and local, that share one row click listener and one view holder
 * type; which adapter is attached is fixed in onCreateView.
 */
@Deprecated
public class ArtistSongsTabFragment extends RecycleViewFragment
		implements SearchController.SearchControllerListener, NewPlayListFragmentDialog.NewPlaylistDialogListener,
		SearchFragment.OnNewSearchingEventListener {

	/**
	 * Holds no song list of its own: every row, count and id is read from
	 * mSearchController.getFoundSongs().
	 */
	private ArtistSongAdapter mAdapter = new ArtistSongAdapter();
	private RecyclerView mRecyclerView;
	private GridLayoutManager mGridLayoutManager;
	private ViewSwitcher mViewSwitcher;
	private Artist mArtist;

	/**
	 * Owns the found-songs list that the remote adapter, row clicks and menu actions all index by
	 * position, so those positions must match the list order.
	 */
	private SearchController mSearchController = new SearchController();

	/**
	 * Set once a page arrives with fewer than 20 songs; after that, loadMoreData stops requesting
	 * pages.
	 */
	private boolean loadMoreIsDone;
	/**
	 * Kept in a field because the new-playlist dialog reports back later through
	 * onDialogCreatePlaylist, which receives only the title.
	 */
	private Song mSongAddedToPlaylist;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement the listener fails here at attach, with a clearer message
		// than the bare cast error.
		try {
			mOnSongClickListener = (SearchSongViewFragment.OnSongClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement OnSongClickListener.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that taps after detach do nothing; onSongItemClick checks for null before
		// calling.
		mOnSongClickListener = null;
	}

	private SearchSongViewFragment.OnSongClickListener mOnSongClickListener;

	@Override
	public void onDestroyView() {
		// Unregisters before the views go away, so search results no longer reach this fragment's
		// switcher and adapter.
		if(mSearchController != null) {
			mSearchController.removeOnNewSearchingDoneListener(this);
		}
		super.onDestroyView();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.switcher);
		TextView textView = (TextView) view.findViewById(R.id.no_content_text);

		String noSongs = getResources().getString(R.string.no_songs);
		textView.setText(noSongs);

		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
		mRecyclerView.setLayoutManager(mGridLayoutManager);

		// Registered before the search starts below, so the start and done callbacks are not
		// missed.
		mSearchController.addOnNewSearchingDoneListener(this);


		// This same twitter-and-username test is repeated in onSongItemClick, so both places pick
		// the same data source.
		if (mArtist.twitter != null && mArtist.username != null) {
			mRecyclerView.setAdapter(mAdapter);
			// The footer goes in before the first search, so a loading row shows at once; with no
			// songs yet it sits at position 0.
			mAdapter.addFooter();
			mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					int visibleItemCount = recyclerView.getChildCount();
					// Loads more when the rows past the visible ones are no more than the visible
					// count plus the first visible position. Example: 30 items, 8 visible, first
					// visible 14 gives 22 <= 22, so a page is requested.
					if (mGridLayoutManager.getItemCount() - visibleItemCount <= (visibleItemCount + mGridLayoutManager.findFirstVisibleItemPosition())) {
						loadMoreData();
					}
				}
			});
			mAdapter.notifyDataSetChanged();
			mSearchController.search(mArtist.username);
		} else {
			//load local songs
			mLocalAdapter = new ArtistLocalSongAdapter();
			mRecyclerView.setAdapter(mLocalAdapter);
			List<PersistedSingle> singles = PersistedSingle.getAll();
			ArrayList<Song> songs = new ArrayList<>();
			for (PersistedSingle single : singles) {
				// Matches by display name, ignoring case, because local singles carry only an
				// artist object rather than a username.
				if(single.getArtist().getDisplayName().equalsIgnoreCase(mArtist.displayname)){
					songs.add(single.toSingle().toSong());
				}
			}
			mLocalAdapter.addAll(songs);
			// Child 1 of the switcher is the "no songs" text set above, and child 0 is the list.
			if (mLocalAdapter.mData.size() == 0) {
				mViewSwitcher.setDisplayedChild(1);
			} else {
				mViewSwitcher.setDisplayedChild(0);
			}
		}
		return view;
	}

	/**
	 * The position comes from the row's view tag. The handler also passes the whole list, so the
	 * host knows the surrounding songs.
	 */
	private void onSongItemClick(int position, View view) {
		if (mOnSongClickListener != null) {
			if (this.mArtist.twitter != null && this.mArtist.username != null) {
				Song song = (Song) mSearchController.getFoundSongs().get(position);
				mOnSongClickListener.onSongClickListener(song, mSearchController.getFoundSongs(), null, view);
			} else {
				mOnSongClickListener.onSongClickListener(mLocalAdapter.mData.get(position), mLocalAdapter.mData, null, view);
			}

		}
	}

	/**
	 * The artist goes into a field rather than the arguments bundle, so it is not restored if the
	 * system recreates the fragment.
	 */
	public static ArtistSongsTabFragment newInstance(Artist artist) {
		ArtistSongsTabFragment fragment = new ArtistSongsTabFragment();
		fragment.mArtist = artist;
		return fragment;
	}


	private void loadMoreData() {
		// A footer present means a request is already pending, because each completion callback
		// removes it. This stops overlapping page requests while the user keeps scrolling.
		if (!mAdapter.hasFooter() && !loadMoreIsDone) {
			mAdapter.addFooter();
			mAdapter.notifyDataSetChanged();
			mSearchController.searchMore(SearchController.SearchType.Song, this);
		}
	}

	@Override
	public void onNewSearchDone() {
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNewSearchStart() {
		// Clears earlier results for the new query. The footer is removed before it is added
		// again, so addFooter recomputes its position from the now empty list (0) instead of
		// keeping the old one.
		mSearchController.getFoundSongs().clear();
		mAdapter.removeFooter();
		mAdapter.addFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFoundData(Mixtape[] mixtapes, Artist[] artists, Song[] songs, String query, SearchController.SearchType type) {
		// Each non-empty page is appended, so positions of earlier rows stay the same.
		if (songs != null && songs.length > 0) {
			mViewSwitcher.setDisplayedChild(0);
			mSearchController.getFoundSongs().addAll(Arrays.asList(songs));
		}
		// A short page means the end was reached. Example: 13 songs appended and loadMoreIsDone
		// set; 20 songs leaves paging on.
		if (songs != null && songs.length < 20) {
			loadMoreIsDone = true;
		}
		// The empty view shows only when this page is empty and nothing was found before. A null
		// songs array just drops the footer below.
		if (songs != null && songs.length == 0 && mSearchController.getFoundSongs().isEmpty()) {
			mViewSwitcher.setDisplayedChild(1);
		}
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSearchFailed(String message) {
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSearchCancel() {
		mAdapter.removeFooter();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Reads from the found-songs list, so it serves only the remote list, where the popup menu
	 * exists.
	 */
	private void addSongToPlaylist(int position) {
		mSongAddedToPlaylist = (Song) mSearchController.getFoundSongs().get(position);

		List<PersistedPlaylist> playlist = PersistedPlaylist.getAllPlayList();

		PlaylistAdapter playlistAdapter = new PlaylistAdapter(playlist, getActivity());

		DialogPlus dialog = new DialogPlus.Builder(getActivity())
				.setAdapter(playlistAdapter)
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
						// A null item opens the create-playlist dialog instead of adding to an
						// existing playlist.
						if (o == null) {
							showPopupToCreateNewPlaylist();
						} else {
							PersistedPlaylist playlist = (PersistedPlaylist) o;
							addSoundToPlaylist(playlist, mSongAddedToPlaylist);
						}
						dialogPlus.dismiss();
					}
				}).create();
		dialog.show();
	}

	private void showPopupToCreateNewPlaylist() {
		// Passes this fragment as the listener, so the chosen title comes back through
		// onDialogCreatePlaylist.
		NewPlayListFragmentDialog newPlayListFragmentDialog = NewPlayListFragmentDialog.newInstance(this);
		newPlayListFragmentDialog.show(getFragmentManager(), "NewPlayList");
	}

	@Override
	public void onDialogCreatePlaylist(String title) {
		// Saved first, so the new playlist exists before the track is added to it.
		PersistedPlaylist playlist = PersistedPlaylist.newInstance(title);
		playlist.save();
		addSoundToPlaylist(playlist, mSongAddedToPlaylist);
	}

	private void addSoundToPlaylist(final PersistedPlaylist playlist, final Song sound) {
		// Songs without an album do nothing, since the mixtape request needs an album id.
		if (sound.album != null) {
			// The progress dialog cannot be cancelled, and each of the three request callbacks
			// dismisses it.
			final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
					.content("Please wait...")
					.progress(true, 0)
					.cancelable(false)
					.show();

			MixtapeByIdRequest request = new MixtapeByIdRequest();
			final int trackIndex = sound.position - 1;

			// Captured before the request, so the callback uses this activity rather than calling
			// getActivity later.
			final Activity activity = getActivity();

			request.run(sound.album.id, new MixtapeByIdRequest.RequstListener() {
				@Override
				public void onLoadMixtapeSuccess(Mixtape mixtape) {
					progressDialog.dismiss();

					// Adds the track by the song's id, looked up within the loaded mixtape; a
					// mixtape with null tracks adds nothing.
					if (mixtape.tracks != null) {
						PlaylistHelper.addTrackToPlaylist(activity, mixtape, sound.id, playlist);
					}
				}

				@Override
				public void onLoadMixtapeFailed(String message) {
					progressDialog.dismiss();
				}

				@Override
				public void onLoadMixtapeCanceled() {
					progressDialog.dismiss();
				}
			});
		}
	}

	private void downloadSong(int position) {
		Song song = (Song) mSearchController.getFoundSongs().get(position);
		if (song.album != null) {
			final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
					.content("Please wait...")
					.progress(true, 0)
					.cancelable(false)
					.show();

			MixtapeByIdRequest request = new MixtapeByIdRequest();
			final Activity activity = getActivity();
			// song.position is converted to a zero-based track index. Example: position 3 gives
			// index 2 in the download set.
			final int index = song.position - 1;

			request.run(song.album.id, new MixtapeByIdRequest.RequstListener() {
				@Override
				public void onLoadMixtapeSuccess(Mixtape mixtape) {
					progressDialog.dismiss();
					HashSet<Integer> positions = new HashSet<>();
					positions.add(index);
					// The set holds one index, so only this track of the mixtape is downloaded.
					DownloadHelper.downloadMixtapeTracks(activity, mixtape, positions);
					// The snackbar appears once the download has started, when the host implements
					// IApplicationNavigator.
					if (activity instanceof IApplicationNavigator) {
						final IApplicationNavigator nav = (IApplicationNavigator) activity;
						SnackbarManager.show(
								Snackbar.with(activity)
										.text(activity.getResources().getString(R.string.msg_music_downloading))
										.actionLabel("GO TO LIBRARY")
										.actionColorResource(R.color.player_yellow)
										.actionListener(new ActionClickListener() {
											@Override
											public void onActionClicked(Snackbar snackbar) {
												// The snackbar action opens the library through the
												// host navigator captured above.
												nav.showMyLibrary();
											}
										}));
					}
				}

				@Override
				public void onLoadMixtapeFailed(String message) {
					progressDialog.dismiss();
				}

				@Override
				public void onLoadMixtapeCanceled() {
					progressDialog.dismiss();
				}
			});
		}
	}

	private ArtistLocalSongAdapter mLocalAdapter;
	/**
	 * Holds its own copy of the local songs in mData, which onSongItemClick also reads for the
	 * tapped song and the full list.
	 */
	private class ArtistLocalSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private ArrayList<Song> mData;
		private final int ITEM_TYPE = 0;
		private final int FOOTER_TYPE = 1;
		private int mFooterPosition = -1;

		public ArtistLocalSongAdapter() {
			mData = new ArrayList<>();
		}

		public boolean hasFooter() {
			return mFooterPosition != -1;
		}

		public boolean isFooter(int position) {
			return getItemViewType(position) == FOOTER_TYPE;
		}

		public void addFooter() {
			if (!hasFooter()) {
				// The footer is placed after the last row. Example: with 5 songs it lands at
				// position 5 and the count becomes 6.
				mFooterPosition = getItemCount();
			}
		}

		public void addAll(ArrayList<Song> songs){
			if(songs != null){
				mData.addAll(songs);
			}
			// Notifies even when songs is null, so the view redraws either way.
			notifyDataSetChanged();
		}

		public void removeFooter() {
			mFooterPosition = -1;
		}


		@Override
		public long getItemId(int position) {
			return mData.get(position).id;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;
			if (viewType == FOOTER_TYPE) {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.grid_footer_loading_item, parent, false);
				holder = new MixtapeViewHolder(view);
			} else {
				View view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_mixtape_track_item_small, parent, false);
				holder = new SongViewHolder(view);
				// Rows share the fragment-level listener, which reads the position from the tag
				// set in onBindViewHolder.
				view.setOnClickListener(onViewSongItemClickListener);
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
			if (getItemViewType(position) != FOOTER_TYPE) { //is not footer
				SongViewHolder holder = (SongViewHolder) baseHolder;
				Song song = mData.get(position);
				holder.title.setText(song.title);
				holder.title2.setText(song.artist);
				// Splits seconds into minutes and zero-padded seconds. Example: 185 becomes
				// "3:05".
				holder.duration.setText(String.format("%d:%02d", song.duration/60, (song.duration%60)));
				// The bound position is stored so the shared click listener can find the song
				// without a reference to this holder.
				holder.mItemView.setTag(position);
			}
		}

		public Song getSong(int position) {
			return mData.get(position);
		}

		@Override
		public int getItemCount() {
			// The footer adds one row beyond the data.
			return mFooterPosition != -1 ? mData.size() + 1 : mData.size();
		}

		@Override
		public int getItemViewType(int position) {
			// A row is the footer only when its position equals the stored footer position; every
			// other position is a song.
			return position == mFooterPosition ? FOOTER_TYPE : ITEM_TYPE;
		}
	}

	private class ArtistSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final int ITEM_TYPE = 0;
		private final int FOOTER_TYPE = 1;
		private int mFooterPosition = -1;

		public boolean hasFooter() {
			return mFooterPosition != -1;
		}

		public boolean isFooter(int position) {
			return getItemViewType(position) == FOOTER_TYPE;
		}

		public void addFooter() {
			if (!hasFooter()) {
				mFooterPosition = getItemCount();
			}
		}

		public void removeFooter() {
			mFooterPosition = -1;
		}

		@Override
		public long getItemId(int position) {
			// Ids come from the shared found-songs list, at the same position used for binding.
			return ((Song) mSearchController.getFoundSongs().get(position)).id;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;
			if (viewType == FOOTER_TYPE) {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.grid_footer_loading_item, parent, false);
				holder = new MixtapeViewHolder(view);
			} else {
				View view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.layout_mixtape_track_item_small, parent, false);
				final SongViewHolder songHolder = new SongViewHolder(view);
				holder = songHolder;
				view.setOnClickListener(onViewSongItemClickListener);
				// Each remote row gets its own menu handler, which closes over this holder so the
				// position is read when the menu is used.
				songHolder.contextButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
						MenuInflater inflater = popupMenu.getMenuInflater();

						inflater.inflate(R.menu.mixtape_track, popupMenu.getMenu());
						// For a track already downloaded, the menu item at index 1 is disabled and
						// retitled "Downloaded".
						if (DownloadHelper.isTrackDownloaded(getActivity(), ((Song) mSearchController.getFoundSongs().get(songHolder.getPosition())).id)) {
							MenuItem item = popupMenu.getMenu().getItem(1);
							item.setEnabled(false);
							item.setTitle("Downloaded");
						}
						popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								switch (item.getItemId()) {
									case R.id.action_add_to_playlist:
										// getPosition is read at click time, so the action uses
										// the row's current position rather than the one at
										// creation.
										addSongToPlaylist(songHolder.getPosition());
										break;
									case R.id.share:
										share(songHolder.getPosition());
										break;
									case R.id.download:
										downloadSong(songHolder.getPosition());
										break;
									default:
										// Returning false leaves unknown menu items unhandled.
										return false;
								}
								return true;
							}
						});
						popupMenu.show();
					}
				});
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
			if (getItemViewType(position) != FOOTER_TYPE) { //is not footer
				SongViewHolder holder = (SongViewHolder) baseHolder;
				Song song = (Song) mSearchController.getFoundSongs().get(position);
				holder.title.setText(song.title);
				holder.title2.setText(song.artist);
				holder.duration.setText(String.format("%d:%02d", song.duration/60, (song.duration%60)));
				holder.mItemView.setTag(position);
			}
		}

		@Override
		public int getItemCount() {
			return mFooterPosition != -1 ? mSearchController.getFoundSongs().size() + 1 : mSearchController.getFoundSongs().size();
		}

		@Override
		public int getItemViewType(int position) {
			return position == mFooterPosition ? FOOTER_TYPE : ITEM_TYPE;
		}
	}

	private View.OnClickListener onViewSongItemClickListener = new View.OnClickListener() {


		@Override
		public void onClick(View v) {
			// The tag is set in onBindViewHolder of both adapters, so it holds the position from
			// the last bind.
			int position = (int) v.getTag();
			onSongItemClick(position, v);
		}
	};

	private class SongViewHolder extends RecyclerView.ViewHolder {

		public ImageView cover;
		public ImageButton contextButton;
		public TextView duration;
		public TextView title;
		public TextView title2;
		public View mItemView;

		public SongViewHolder(View itemView) {
			super(itemView);
			cover = (ImageView) itemView.findViewById(R.id.cover);
			contextButton = (ImageButton) itemView.findViewById(R.id.button_menu);
			// Tints the menu button gray; the holder is built in both adapters, so local rows get
			// the tint too.
			contextButton.setColorFilter(getResources().getColor(R.color.text_gray));
			duration = (TextView) itemView.findViewById(R.id.track_duration);
			title2 = (TextView) itemView.findViewById(R.id.artist_name);
			title = (TextView) itemView.findViewById(R.id.song_title);
			mItemView = itemView;
		}
	}

	/**
	 * Builds a plain-text share message and lets the user pick the receiving app.
	 */
	private void share(int position) {
		Song song = (Song) mSearchController.getFoundSongs().get(position);

		String songName = song.title;
		String artist = song.artist;
		String albumUrl = song.album != null ? song.album.short_url : null;

		String defaultShareText = "I'm listening to " + songName + " by " + artist + " on Syveza.";
		if (albumUrl != null && albumUrl.length() > 0) {
			defaultShareText += " " + albumUrl;
		}

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, defaultShareText);
		startActivity(Intent.createChooser(sendIntent, "Share Song"));
	}
}
