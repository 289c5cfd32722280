/*
 * Supplies the rows of a RecyclerView list of albums, each showing a title, an artist line and a
 * cover, and routes taps on them. A row tap either builds the mixtape from the album with
 * DownloadHelper cover URLs (local storage mode) or fetches the full mixtape by id behind a
 * blocking progress dialog, then hands it to the registered OnMixtapeClickListener. Each row's
 * context button opens a popup menu for adding to a playlist, sharing or downloading. The add and
 * download entries fetch the mixtape by id and then replace the activity's content_frame with a
 * track-selection fragment on the back stack. The row position travels through the item view's
 * tag, set in onBindViewHolder and read by the click handlers, while the loading dialog and the
 * clicked view sit in fields shared with the asynchronous request callbacks.
 */
package com.syveza.syveza_android_app.fragments.artist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.syveza.syveza_android_app.OnMixtapeClickListener;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.controller.MixtapeByIdRequest;
import com.syveza.syveza_android_app.downloading.DownloadHelper;
import com.syveza.syveza_android_app.downloading.SelectTracksFragment;
import com.syveza.syveza_android_app.fragments.NewPlayListFragmentDialog;
import com.syveza.syveza_android_app.fragments.SelectTracksForPlaylistFragment;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;

import java.util.List;

public class ArtistMixtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * One listener instance is shared by every row; it finds the row through the position tag set
	 * in onBindViewHolder.
	 */
	private View.OnClickListener onViewMixtapeItemClickListener;
	private OnMixtapeClickListener mMixtapeClickListener;

	Fragment mFragment;
	FragmentActivity mActivity;
	/**
	 * Positions index straight into this array; a null array makes getItemCount report zero rows.
	 */
	private Album[] mAlbums;

	public ArtistMixtapeAdapter( Fragment fragment, Album[] albums, boolean localStorage ) {
		mIsLocalStorage = localStorage;

		this.mFragment = fragment;
		// Captured once here, so the fragment needs to be attached when the adapter is built for
		// mActivity to be non-null.
		this.mActivity = mFragment.getActivity();
		mAlbums = albums;

		onViewMixtapeItemClickListener = new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// The tag holds the position boxed as an Integer by onBindViewHolder; the cast
				// unboxes it.
				int position = (int)v.getTag();
				onMixtapeItemClick( position, v );
			}
		};
	}

	public void setMixtapeClickListener( OnMixtapeClickListener listener ) {
		this.mMixtapeClickListener = listener;
	}

	/**
	 * When true, taps build the mixtape from the album without a request, and the popup hides the
	 * download entry.
	 */
	private boolean mIsLocalStorage;

	/**
	 * Shared by the row-tap and download flows; their callbacks dismiss it and clear the field.
	 */
	MaterialDialog loadingDialog;
	private View mClickedView;

	private void onMixtapeItemClick( int position, View v ) {
		final Album album = mAlbums[position];

		// No request is made here: the album is converted and each cover size is replaced by the
		// URL DownloadHelper builds from the mixtape id and size.
		if ( mIsLocalStorage ) {

			if ( mMixtapeClickListener != null ) {
				Mixtape mixtape = album.toMixtape();

				mixtape.covers.large = DownloadHelper.getMixtapeCoverUrl( v
						.getContext(), mixtape.id,
						DownloadHelper.CoverType.LARGE );
				mixtape.covers.medium = DownloadHelper.getMixtapeCoverUrl( v
						.getContext(), mixtape.id,
						DownloadHelper.CoverType.MEDIUM );
				mixtape.covers.thumb = DownloadHelper.getMixtapeCoverUrl( v
						.getContext(), mixtape.id,
						DownloadHelper.CoverType.SMALL );

				mMixtapeClickListener.onMixtapeClick( v, mixtape, mIsLocalStorage );
			}
		} else {
			// The dialog cannot be cancelled, so only the request callbacks below close it.
			loadingDialog = new MaterialDialog.Builder(
					v.getContext()
			)
					.content( "Please wait..." )
					.progress( true, 0 )
					.cancelable( false )
					.show();

			MixtapeByIdRequest request = new MixtapeByIdRequest();
			// Stored before the request starts so the success callback finds the tapped view to
			// pass on.
			mClickedView = v;
			request.run( album.id, mLoadMixtapeOnClickListener );

		}
	}

	/**
	 * A single callback for row taps: every outcome closes the dialog, and only success forwards
	 * the mixtape with the stored view and the current storage flag.
	 */
	private MixtapeByIdRequest.RequstListener mLoadMixtapeOnClickListener =
			new MixtapeByIdRequest.RequstListener() {

				@Override
				public void onLoadMixtapeSuccess( Mixtape mixtape ) {
					if ( loadingDialog != null ) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}

					if ( mMixtapeClickListener != null ) {
						mMixtapeClickListener.onMixtapeClick(
								mClickedView, mixtape,
								mIsLocalStorage
						);


					}
				}

				@Override
				public void onLoadMixtapeFailed( String error ) {
					if ( loadingDialog != null ) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}

				}

				@Override
				public void onLoadMixtapeCanceled() {
					if ( loadingDialog != null ) {
						loadingDialog.dismiss();
						loadingDialog = null;
					}
				}
			};

	/**
	 * Taken from the first parent seen in onCreateViewHolder; the no-tracks toast uses it.
	 */
	private Context context;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			final ViewGroup parent, int viewType
	) {
		View v = LayoutInflater.from( parent.getContext() ).inflate(
				R.layout.layout_artist_mixtape_item, parent, false
		);

		if ( context == null ) {
			context = parent.getContext();
		}

		final MixtapeTrackViewHolder holder =
				new MixtapeTrackViewHolder( v );

		// Album rows show no duration, so the view is GONE and takes no space in the row.
		holder.duration.setVisibility( View.GONE );

		holder.contextButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						// Read when the button is clicked, so it reflects the latest binding of
						// this holder rather than the position at creation.
						final int pos = (int)holder.itemView.getTag();

						PopupMenu popup = new PopupMenu(
								v.getContext(), v
						);
						MenuInflater inflater = popup
								.getMenuInflater();
						inflater.inflate(
								R.menu.mixtape_track,
								popup.getMenu()
						);

						// A local album or an unreleased one loses the download entry. For
						// example, a remote album with released true and downloadable false passes
						// this check but hits the next block, which hides both download and
						// add-to-playlist; a local album keeps add-to-playlist because the next
						// check requires remote storage.
						if ( mIsLocalStorage ||
								!mAlbums[pos].released ) {
							popup.getMenu()
									.findItem( R.id.download )
									.setVisible( false );
						}

						if ( !mAlbums[pos].downloadable &&
								!mIsLocalStorage ) {
							popup.getMenu()
									.findItem( R.id.download )
									.setVisible( false );

							popup.getMenu()
									.findItem( R.id.action_add_to_playlist )
									.setVisible( false );
						}

						popup.setOnMenuItemClickListener(
								new PopupMenu.OnMenuItemClickListener() {
									@Override
									public boolean onMenuItemClick(
											MenuItem item
									) {
										boolean success;

										// Returning true marks the click as handled; an unknown
										// item id returns false.
										switch ( item.getItemId() ) {
											case R.id.action_add_to_playlist:
												addMixtapeToPlaylist(
														pos
												);
												success = true;
												break;

											case R.id.share:
												share( pos );
												success = true;
												break;

											case R.id.download:
												downloadMixtape(
														pos
												);
												success = true;
												break;

											default:
												success = false;
										}

										return success;
									}
								}
						);

						popup.show();
					}
				} );

		v.setOnClickListener( onViewMixtapeItemClickListener );

		return holder;
	}

	/**
	 * Fetches the mixtape by album id even in local storage mode; a null track list ends in a
	 * toast, otherwise the playlist chooser opens. A cancelled request does nothing and shows no
	 * dialog.
	 */
	private void addMixtapeToPlaylist( final int pos ) {
		MixtapeByIdRequest r = new MixtapeByIdRequest();

		r.run(
				mAlbums[pos].id, new MixtapeByIdRequest.RequstListener() {
					@Override
					public void onLoadMixtapeSuccess(
							Mixtape mixtape
					) {
						if ( mixtape.tracks != null ) {
							showPlaylistsDialog( mixtape );

						} else {
							showToastMessageNoTracks(
									mixtape.title
							);
						}
					}

					@Override
					public void onLoadMixtapeFailed(
							String reason
					) {
						Toast.makeText(
								mActivity,
								"Could not load mixtape.",
								Toast.LENGTH_SHORT
						)
								.show();
					}

					@Override
					public void onLoadMixtapeCanceled() {

					}
				}
		);
	}

	/**
	 * Lists every saved playlist through PlaylistAdapter inside a DialogPlus.
	 */
	private void showPlaylistsDialog( final Mixtape mixtape ) {
		List<PersistedPlaylist> playlists =
				PersistedPlaylist.getAllPlayList();
		PlaylistAdapter adapter = new PlaylistAdapter(
				playlists, mActivity
		);

		new DialogPlus.Builder( mActivity )
				.setAdapter( adapter )
				.setOnItemClickListener(
						new OnItemClickListener() {
							@Override
							public void onItemClick(
									DialogPlus dialog,
									Object item, View view,
									int position

							) {
								// A null item opens the new-playlist dialog; any other item is
								// cast to PersistedPlaylist and leads to track selection for it.
								if ( item == null ) {
									showPopupToCreateNewPlaylist(
											mixtape );

								} else {
									PersistedPlaylist playlist
											= (PersistedPlaylist)item;
									addMixtapeToPlaylist(
											playlist, mixtape
									);

								}

								// Runs on both branches, so the chooser closes once the next step
								// has started.
								dialog.dismiss();
							}
						}
				)
				.create()
				.show();
	}

	private void showPopupToCreateNewPlaylist(
			final Mixtape mixtape
	) {
		NewPlayListFragmentDialog.newInstance(
				new NewPlayListFragmentDialog.NewPlaylistDialogListener() {
					@Override
					public void onDialogCreatePlaylist(
							String playlistName
					) {
						PersistedPlaylist playlist =
								PersistedPlaylist.newInstance(
										playlistName );

						// Saved first, so the playlist is already stored when the track-selection
						// fragment receives it.
						playlist.save();

						addMixtapeToPlaylist(
								playlist, mixtape
						);
					}
				}
		)
				.show( mFragment.getFragmentManager(), "NewPlayList" );
	}

	private void showToastMessageNoTracks( String mixtapeName ) {
		Toast.makeText(
				context,
				String.format(
						"Mixtape '%s' has no tracks.",
						mixtapeName
				), Toast.LENGTH_SHORT
		)
				.show();
	}

	/**
	 * Only delegates; because the playlist passed here is non-null, openSelectTracks picks
	 * SelectTracksForPlaylistFragment.
	 */
	private void addMixtapeToPlaylist( PersistedPlaylist playlist, Mixtape mixtape ) {
		openSelectTracks( playlist, mixtape );
	}

	/**
	 * Used by the download flow: SelectTracksFragment over a MixtapePlayerDataProvider replaces
	 * content_frame, and the back-stack entry lets Back return to this list.
	 */
	private void openSelectTracks( Mixtape mixtape ) {
		FragmentManager fm = mActivity.getSupportFragmentManager();
		SelectTracksFragment fragment =
				SelectTracksFragment.newInstance(
						new MixtapePlayerDataProvider( mixtape )
				);

		fm.beginTransaction()
				.replace( R.id.content_frame, fragment )
				.addToBackStack( null )
				.commit();
	}

	private void openSelectTracks( PersistedPlaylist playlist, Mixtape mixtape ) {
		FragmentManager fm = mActivity.getSupportFragmentManager();
		Fragment fragment = null;

		// A null playlist falls back to the same screen the download flow opens.
		if ( playlist == null ) {
			fragment =
					SelectTracksFragment.newInstance(
							new MixtapePlayerDataProvider( mixtape )
					);
		} else {
			fragment =
					SelectTracksForPlaylistFragment.newInstance(
							new MixtapePlayerDataProvider( mixtape ),
							playlist
					);
		}

		fm.beginTransaction()
				.replace( R.id.content_frame, fragment )
				.addToBackStack( null )
				.commit();
	}

	private void downloadMixtape( final int pos ) {
		final Album album = mAlbums[pos];

		// Built on mActivity, since the menu callback has no row view to take a context from.
		loadingDialog = new MaterialDialog.Builder( mActivity )
				.content( "Please wait..." )
				.progress( true, 0 )
				.cancelable( false )
				.show();

		MixtapeByIdRequest r = new MixtapeByIdRequest();

		r.run(
				album.id, new MixtapeByIdRequest.RequstListener() {
					@Override
					public void onLoadMixtapeSuccess(
							Mixtape mixtape
					) {
						// Dismissed without a null check, then track selection opens only when the
						// mixtape has a track list; otherwise the flow ends with no message.
						loadingDialog.dismiss();

						if ( mixtape.tracks != null ) {
							openSelectTracks( mixtape );
						}
					}

					@Override
					public void onLoadMixtapeFailed(
							String reason
					) {
						// the dialog is not cancelable, so it must be closed here
						if ( loadingDialog != null ) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}

					@Override
					public void onLoadMixtapeCanceled() {
						if ( loadingDialog != null ) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					}
				}
		);
	}

	private void share( int pos ) {
		String message = "Check out " + mAlbums[pos].title + " on Syveza.";

		// The link is appended only when present, e.g. "Check out X on Syveza. " followed by
		// the short URL.
		if ( mAlbums[pos].short_url != null ) {
			message += " " + mAlbums[pos].short_url;
		}

		// A plain-text ACTION_SEND wrapped in a chooser titled "Share Mixtape", so the user picks
		// the target app.
		Intent i = new Intent( Intent.ACTION_SEND );
		i.setType( "text/plain" );
		i.putExtra( Intent.EXTRA_TEXT, message );
		mActivity.startActivity(
				Intent.createChooser(
						i, "Share Mixtape"
				)
		);
	}

	@Override
	public void onBindViewHolder(
			RecyclerView.ViewHolder holder,
			int position
	) {
		// Every holder comes from onCreateViewHolder, which only creates MixtapeTrackViewHolder,
		// so this cast holds.
		MixtapeTrackViewHolder mixtapeHolder =
				(MixtapeTrackViewHolder)holder;

		Album album = mAlbums[position];

		mixtapeHolder.title.setText( album.title );
		// The artist line comes from converting the album to a Mixtape on each bind.
		mixtapeHolder.title2
				.setText( album.toMixtape().getArtistsText() );
		// Consumed by the row and context-button click handlers to find the album.
		mixtapeHolder.itemView.setTag( position );

		// A non-empty thumbnail URL is loaded directly; a null or empty one falls back to
		// DownloadHelper's SMALL cover URL for the album id.
		if ( album.covers.thumb != null &&
				album.covers.thumb.length() != 0 ) {
			ImageLoader.getInstance().displayImage(
					album.covers.thumb, mixtapeHolder.cover
			);

		} else {
			String coverUrl = DownloadHelper.getMixtapeCoverUrl(
					mActivity, album.id,
					DownloadHelper.CoverType.SMALL
			);
			ImageLoader.getInstance().displayImage(
					coverUrl, mixtapeHolder.cover
			);
		}

	}

	@Override
	public int getItemCount() {
		// A null album array gives an empty list instead of an exception.
		return mAlbums == null ? 0 : mAlbums.length;
	}
}
