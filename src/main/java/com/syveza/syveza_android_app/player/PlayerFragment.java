/*
 * Implements the full-screen player screen, which drives and mirrors the playback held by
 * AudioService. onStart registers a receiver for the service's track broadcasts and then starts
 * and binds the service; onServiceConnected stores mService and calls updateView, which picks an
 * MREC or banner ad and refreshes the title, cover, seek bar and the play, loop, shuffle, library
 * and download controls. After that, the broadcasts and a 100 ms UIUpdater keep the controls
 * current, and button taps call the service directly or send it intents. mService is null before
 * connection and after onStop, so most handlers check it first. The cover's palette recolors the
 * panels and the status bar, and onDestroyView restores the status bar color.
 */
package com.syveza.syveza_android_app.player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.syveza.syveza_android_app.BaseFragment;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.adapters.PlaylistAdapter;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.databinding.FragmentPlayerBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.ads.MRECAdViewContainer;
import com.syveza.syveza_android_app.features.analytics.FirebaseAnalyticsParams;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.comments.CommentsMode;
import com.syveza.syveza_android_app.features.downloading.DownloadCallbacks;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.features.downloading.PlaylistHelper;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.features.playlists.NewPlaylistFragmentDialog;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.helpers.StringUtils;
import com.syveza.syveza_android_app.helpers.UIUpdater;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.mylibrary.LibraryFragment;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.shared.PopupMenuWithIcons;
import com.syveza.syveza_android_app.utils.AdUtils;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerFragment extends BaseFragment implements View.OnClickListener, NewPlaylistFragmentDialog.NewPlaylistDialogListener, DownloadCallbacks {
	/**
	 * Delay before the MREC ad's dismiss button is shown: 5000 ms, so 5 seconds after the ad
	 * loads.
	 */
	public final static int AD_DISMISS_BUTTON_DELAY_MILLIS = 5000;
	/**
	 * Minimum cover width in dp for updateView to choose the MREC ad over the banner; it is
	 * compared with coverImageWidth(), which is also in dp.
	 */
	static final int MREC_AD_WIDTH = 300;

	/**
	 * The injected fields are filled in onCreate through the app component's ViewModule
	 * subcomponent and stay null until then.
	 */
	@Inject
	Downloader downloader;

	@Inject
	Gson gson;

	@Inject
	LibraryHelper libraryHelper;

	@Inject
	ShareHelper shareHelper;

	@Inject
	SingleTrackInteractor singleTrackInteractor;

	@Inject
	AppPrefs appPrefs;

	@Inject
	NetworkConnectivityManager networkConnectivityManager;

	@Inject
	NavigationHelper navigationHelper;

	/**
	 * Set in onCreateView and cleared in onDestroyView; the asynchronous palette callback checks
	 * it to tell whether the view still exists.
	 */
	private FragmentPlayerBinding binding;

	MaterialToolbar toolbar;
	FrameLayout coverArtFrame;
	LinearLayout controlsLayout;
	ImageView coverImage;
	AppCompatImageView addToLibraryButton;

	private TextView mPlayedTime;
	private TextView mTrackTitle;
	private TextView mArtistTitle;
	private TextView mTotalTime;
	private ImageButton button_prev;
	private ImageButton button_next;
	private ImageButton mButtonLoop;
	private ImageButton mButtonPlay;
	private ImageButton mButtonShuffle;
	private ImageView mButtonMenu;
	private ImageView downloadButton;
	private FrameLayout mBottomAdFrameLayout;
	private MRECAdViewContainer mMRECAdViewContainer;

	private UIUpdater mLabelUpdater;
	private SeekBar mPlayedSeekBar;
	private View mLayoutInfo;

	private boolean isPlaying = false;
	private int playButtonDrawable = R.drawable.player_play;

	/**
	 * Set in onServiceConnected and nulled in onStop or when the connection is lost, so every use
	 * must tolerate null.
	 */
	private AudioService mService;
	/**
	 * Holds the result of bindService; onStop unbinds only when this is true.
	 */
	private boolean mBound = false;

	/**
	 * Set true when the user changes track (broadcast or next button) and false on automatic
	 * advance; updatePlayedLabel resets it to false.
	 */
	private boolean mNotificationImageNeedsUpdate;
	private NavigationCallbacks mCallbacks;
	/**
	 * Loaded once in onCreate and reused by updateAddToLibraryButton whenever the active track is
	 * already in the library.
	 */
	private AnimatedVectorDrawable removeTrackDrawable = null;
	/**
	 * Ensures the status bar color is saved only before the first palette recolor, so
	 * onDestroyView restores the color from before this screen and not an earlier palette color.
	 */
	private boolean hasPreviousStatusBarColor = false;
	private int previousStatusBarColor;

	private AdView bannerAdView = null;

	/**
	 * Track length in milliseconds from the service; updatePlayedLabel divides by it to place the
	 * seek bar on its 0..1000 scale.
	 */
	private int mTrackDuration;

	/**
	 * Maps the service's action strings to UI refreshes; it is registered in onStart and
	 * unregistered in onStop, so it only fires while the fragment is started.
	 */
	private final BroadcastReceiver mAudioIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// A started track may be a new one, so the title, cover, duration and library and
			// download buttons are refreshed along with the play button.
			if ("com.syveza.syveza_android_app.action.TRACK_STARTED".equals(action)) {
				updateTrackInfo();
				updatePlayButton();
			} else if ("com.syveza.syveza_android_app.action.TRACK_PAUSED".equals(action)) {
				updatePlayButton();
			} else if ("com.syveza.syveza_android_app.action.TRACK_STOPPED".equals(action)) {
				// The periodic label updater stops with playback, so the label is refreshed once
				// here to show the final position.
				updatePlayButton();
				updatePlayedLabel();
			} else if ("com.syveza.syveza_android_app.action.USER_CHANGED_TRACK".equals(action)) {
				mNotificationImageNeedsUpdate = true;
			} else if ("com.syveza.syveza_android_app.action.TRACK_AUTOMATICALLY_ADVANCED".equals(action)) {
				mNotificationImageNeedsUpdate = false;
			}
		}
	};

	/**
	 * Picks the playlist helper from the data provider's type, and the active song is cast to
	 * TrackSong or SingleSong to match it. For any other provider only an error is logged, but the
	 * snackbar is still shown.
	 */
	private void addSongToPlaylist(PersistedPlaylist playlist) {
		if (mService != null && mService.getData() != null) {
			IPlayerDataProvider data = mService.getData();

			if (data instanceof MixtapePlayerDataProvider) {
				PlaylistHelper.addTrackToPlaylist(libraryHelper, ((MixtapePlayerDataProvider) data).mixtape, ((TrackSong) mService.getActiveTrack().getSong()), playlist);
			} else if (data instanceof SinglePlayerDataProvider) {
				PlaylistHelper.addSingleToPlaylist(((SingleSong) mService.getActiveTrack().getSong()), playlist);
			} else {
				Timber.e("DID NOT ADD ITEM FROM PLAYER TO PLAYLIST - Is another provider needed?");
			}

			// The snackbar is anchored on the info layout; its action opens the playlist's detail
			// screen.
			Snackbar snackbar = Snackbar.make(mLayoutInfo, requireContext().getString(R.string.added_to_playlist), Snackbar.LENGTH_LONG);
			snackbar.setAction(R.string.go_to_playlist, view -> {
				PlaylistDetailsFragment fragment = PlaylistDetailsFragment.newInstance(playlist.getId(), playlist.getName(), playlist.getIdentifier());
				navigationHelper.replaceWithFragment(fragment);
			});
			snackbar.show();

			// Re-reads library membership of the active track and refreshes the add/remove icon
			// and its click listener.
			updateAddToLibraryButton();
		}
	}

	/**
	 * Starts the service as a foreground service before binding, so it keeps running apart from
	 * this binding. The binding result arrives later, asynchronously, through mConnection.
	 */
	private void bindToService() {
		Intent intent = new Intent(getActivity(), AudioService.class);
		requireActivity().startForegroundService(intent);
		mBound = requireActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Converts the cover width from pixels to dp; for example, 900 px at density 3.0 gives 300 dp.
	 * It returns 0 if the image has not been laid out yet.
	 */
	private int coverImageWidth() {
		float density = getResources().getDisplayMetrics().density;
		return (int)(coverImage.getWidth() / density);
	}

	/**
	 * Destroys any earlier banner and removes it from the frame, then builds a new one. The banner
	 * is only added to the frame, and the frame shown, once the ad loads; if loading fails, the
	 * frame is hidden.
	 */
	private void displayBannerAdView() {
		if (bannerAdView != null) {
			mBottomAdFrameLayout.removeView(bannerAdView);
			bannerAdView.destroy();
		}
		bannerAdView = new AdView(requireActivity());
		bannerAdView.setAdSize(AdSize.BANNER);
		bannerAdView.setAdUnitId(getString(R.string.ad_unit_banner));

		bannerAdView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				disposeBannerAdView();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The view may already be attached from an earlier load, and adding a view that
				// already has a parent throws in Android.
				if (bannerAdView.getParent() == null) {
					mBottomAdFrameLayout.addView(bannerAdView);
				}
				mBottomAdFrameLayout.setVisibility(View.VISIBLE);
			}
		});

		bannerAdView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Uses the ad view owned by the container; if there is none, no ad is shown at all. A failed
	 * load or a tap on dismiss replaces the MREC ad with a banner.
	 */
	private void displayMRECAd() {
		BaseAdView mrecAdView = mMRECAdViewContainer.getAdView();
		if (mrecAdView == null) { return; }

		mrecAdView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				disposeMRECAdView();
				displayBannerAdView();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mMRECAdViewContainer != null) {
					mMRECAdViewContainer.setVisibility(View.VISIBLE);
				}
				// The dismiss button appears 5000 ms after the ad has loaded, posted through a
				// Handler on the current thread's looper.
				new Handler().postDelayed(() -> {
							if (mMRECAdViewContainer != null) {
								mMRECAdViewContainer.showDismissButton();
							}
						},
						AD_DISMISS_BUTTON_DELAY_MILLIS);

			}
		});

		mMRECAdViewContainer.setDismissButtonClickListener(view -> {
			disposeMRECAdView();
			displayBannerAdView();
		});

		mrecAdView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Hides the frame and destroys the banner, but keeps the reference, so onPause and onResume
	 * still call it and the next displayBannerAdView removes and destroys it again.
	 */
	private void disposeBannerAdView() {
		mBottomAdFrameLayout.setVisibility(View.GONE);

		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
	}

	/**
	 * Hides the MREC container and destroys the ad view it holds, if any.
	 */
	private void disposeMRECAdView() {
		mMRECAdViewContainer.setVisibility(View.GONE);
		BaseAdView adView = mMRECAdViewContainer.getAdView();

		if (adView != null) {
			adView.destroy();
		}
	}

	/**
	 * Sets the icon from library membership and installs a toggle listener. The listener captures
	 * activeTrack at call time, so it acts on the track that was active at the last refresh;
	 * updateTrackInfo calls this on each track start to renew it.
	 */
	@SuppressLint("RestrictedApi")
	private void updateAddToLibraryButton() {
		if (
				mService == null ||
						mService.getActiveTrack() == null) {
			return;
		}

		IPlayerDataProvider.TrackInfo activeTrack = mService.getActiveTrack();

		// An in-library track shows the shared add-to-remove drawable and plays it, ending on the
		// remove state.
		if (libraryHelper.isSongInLibrary(activeTrack.getId())) {
			addToLibraryButton.setImageDrawable(removeTrackDrawable);
			removeTrackDrawable.start();
		} else {
			addToLibraryButton.setImageResource(R.drawable.avd_anim_remove_to_add);
		}

		addToLibraryButton.invalidate();
		// Removing plays the remove-to-add animation, deletes the song, logs "remove_from_library"
		// and shows a toast. Adding calls the helper that matches the provider type, then always
		// plays add-to-remove and offers a snackbar linking to the library.
		addToLibraryButton.setOnClickListener(view -> {
			if (mService != null) {
				if (libraryHelper.isSongInLibrary(activeTrack.getId())) {
					addToLibraryButton.setImageResource(R.drawable.avd_anim_remove_to_add);
					((Animatable) addToLibraryButton.getDrawable()).start();

					libraryHelper.removeSongFromLibrary(activeTrack.getId());

					FirebaseAnalytics.getInstance(requireContext()).logEvent("remove_from_library", FirebaseAnalyticsParams.getParamsBundle(activeTrack.getId(), "track"));

					Toast.makeText(requireContext(), R.string.song_removed_from_library, Toast.LENGTH_SHORT).show();
				} else {
					if (mService.getData() instanceof MixtapePlayerDataProvider) {
						Mixtape mixtape = ((MixtapePlayerDataProvider) mService.getData()).mixtape;
						TrackSong song = ((TrackSong) mService.getActiveTrack().getSong());

						libraryHelper.addMixtapeTrackToLibrary(song, mixtape);

						FirebaseAnalytics.getInstance(requireContext()).logEvent("add_to_library", FirebaseAnalyticsParams.getParamsBundle(song.id, "track"));
					} else if (mService.getData() instanceof SinglePlayerDataProvider) {
						BaseSong song = ((SingleSong) mService.getActiveTrack().getSong());

						libraryHelper.addSingleToLibrary((SingleSong) mService.getActiveTrack().getSong());

						FirebaseAnalytics.getInstance(requireContext()).logEvent("add_to_library", FirebaseAnalyticsParams.getParamsBundle(song.id, "track"));
					}

					addToLibraryButton.setImageResource(R.drawable.avd_anim_add_to_remove);
					((Animatable) addToLibraryButton.getDrawable()).start();
					Snackbar snackbar = Snackbar.make(mLayoutInfo, requireContext().getString(R.string.added_to_library), Snackbar.LENGTH_LONG);
					snackbar.setAction(R.string.go_to_library, v -> {
						LibraryFragment fragment = LibraryFragment.newInstance();
						navigationHelper.navigateTopLevel(fragment);
					});
					snackbar.show();
				}
			}

			// Download visibility depends on library membership, so the download button is
			// re-evaluated after every toggle.
			updateButtonDownload();
		});
	}

	/**
	 * The button is shown only when the track is in the library, downloadable and not yet
	 * downloaded; otherwise its animation is stopped and the start drawable is put back before
	 * hiding it. The listener uses canDownload and isDownloaded as captured here.
	 */
	private void updateButtonDownload() {
		if (mService == null || mService.getActiveTrack() == null) { return; }

		int id = mService.getActiveTrack().getId();
		boolean canDownload = mService.getActiveTrack().getCanDownload();
		boolean isDownloaded = DownloadHelper.isSongDownloaded(requireContext(), id);

		if (libraryHelper.isSongInLibrary(id) && canDownload && !isDownloaded) {
			downloadButton.setVisibility(View.VISIBLE);
		} else {
			((Animatable) downloadButton.getDrawable()).stop();
			// Clearing and then reloading avd_anim_download_start leaves the button ready to
			// animate from the start drawable next time it is shown.
			downloadButton.setImageDrawable(null);
			downloadButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avd_anim_download_start));
			downloadButton.setVisibility(View.GONE);
		}

		downloadButton.setOnClickListener(view -> {
			if (mService == null) {
				return;
			} else if (!canDownload) {
				Toast.makeText(requireContext(), R.string.not_available_for_download, Toast.LENGTH_SHORT).show();
			} else if (isDownloaded) {
				Toast.makeText(requireContext(), R.string.already_downloaded, Toast.LENGTH_SHORT).show();
			} else {
				((Animatable) downloadButton.getDrawable()).start();

				// A one-element key set limits the download to the active track within the
				// provider's data.
				HashSet<Integer> keys = new HashSet<>();
				keys.add(mService.getActiveTrack().getId());
				downloader.downloadPlayerData(mService.getData(), keys);

				FirebaseAnalytics.getInstance(requireContext()).logEvent("download_content", FirebaseAnalyticsParams.getParamsBundle(mService.getActiveTrack().getId(), "track"));

				Snackbar snackbar = Snackbar.make(mLayoutInfo, requireContext().getString(R.string.song_downloading), Snackbar.LENGTH_LONG);
				snackbar.setAction(R.string.go_to_library, v -> {
					LibraryFragment fragment = LibraryFragment.newInstance();
					navigationHelper.navigateTopLevel(fragment);
				});
				// Once the downloading snackbar goes away, the button is hidden whatever way the
				// snackbar was dismissed.
				snackbar.addCallback(new Snackbar.Callback() {
					@Override
					public void onDismissed(Snackbar transientBottomBar, int event) {
						downloadButton.setVisibility(View.GONE);
					}
				});
				snackbar.show();
			}

			// Refreshing both buttons re-registers their listeners with newly captured state.
			updateButtonDownload();
			updateAddToLibraryButton();
		});
	}

	public static PlayerFragment newInstance() {
		return new PlayerFragment();
	}

	/**
	 * Opens the comments screen in track mode for the active track, if the service is bound and a
	 * track is active.
	 */
	private void openComments() {
		if (mService != null && mService.getActiveTrack() != null) {
			CommentsFragment fragment = CommentsFragment.newInstance(mService.getActiveTrack().getId(), CommentsMode.TRACK);
			navigationHelper.replaceWithFragment(fragment);
		}
	}

	private void share() {
		if (mService != null) {
			IPlayerDataProvider.TrackInfo track = mService.getActiveTrack();
			if (track != null) shareHelper.shareTrack(getActivity(), track);
		}
	}

	/**
	 * The dialog lists every saved playlist. A null item means the create-new row, and any other
	 * item is cast to PersistedPlaylist; the dialog is dismissed in both cases.
	 */
	private void showPlaylistsDialog() {
		List<PersistedPlaylist> allLists =	PersistedPlaylist.getAllPlayList();
		PlaylistAdapter adapter = new PlaylistAdapter(allLists, getActivity());

		DialogPlus dialog = DialogPlus.newDialog(getActivity())
				.setAdapter(adapter)
				.setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
						if (item == null) {
							//create new playlist
							showPopupToCreateNewPlaylist();
						} else {
							//add to playlist
							addSongToPlaylist((PersistedPlaylist) item);
						}

						dialog.dismiss();
					}
				})
				.create();

		dialog.show();
	}

	/**
	 * This fragment is passed as listener, so the created name comes back through
	 * onDialogCreatePlaylist.
	 */
	private void showPopupToCreateNewPlaylist() {
		NewPlaylistFragmentDialog dialog = NewPlaylistFragmentDialog.newInstance(PlayerFragment.this);
		dialog.show(getFragmentManager(), "NewPlayList");
	}

	/**
	 * Besides switching the icon, this starts the 100 ms label updater while playing and stops it
	 * otherwise.
	 */
	private void updatePlayButton() {
		if (mService != null) {
			if (mService.isPlaying()) {
				playButtonDrawable = R.drawable.player_pause;
				mLabelUpdater.startUpdates(); // updates progress bar position indicator
				isPlaying = true;
			} else {
				playButtonDrawable = R.drawable.player_play;
				mLabelUpdater.stopUpdates();
				isPlaying = false;
			}

			mButtonPlay.setImageResource(playButtonDrawable);
		}
	}

	private void updateLoopButton() {
		if (mService != null) {
			if (mService.isLoop()) {
				// A yellow tint marks loop as on; a null color filter shows the default look.
				int loopColor = getResources().getColor(R.color.player_yellow);
				mButtonLoop.setColorFilter(loopColor);
			} else {
				mButtonLoop.setColorFilter(null);
			}
		}
	}

	/**
	 * Maps the position to a per-mille seek value: 45000 ms of 180000 ms gives 0.25 × 1000 = 250.
	 * With mTrackDuration at 0, float division yields NaN (cast to 0) or Infinity (cast to
	 * Integer.MAX_VALUE).
	 */
	private void updatePlayedLabel() {
		if (mService != null) {
			int currentPlayedPosition = mService.getCurrentPosition();
			mPlayedTime.setText(StringUtils.milliSecondsToTimer(currentPlayedPosition));
			int progress = (int)(((float) currentPlayedPosition / mTrackDuration) * 1000);
			mPlayedSeekBar.setProgress(progress);

			if (mNotificationImageNeedsUpdate) {
				mNotificationImageNeedsUpdate = false;
			}
		}
	}

	private void updateShuffleButton() {
		if (mService != null) {
			if (mService.isShuffled()) {
				int shuffleColor = getResources().getColor(R.color.player_yellow);
				mButtonShuffle.setColorFilter(shuffleColor);
			} else {
				mButtonShuffle.setColorFilter(null);
			}
		}
	}

	/**
	 * Loads the cover as a bitmap with Glide, centre-cropped with a cross-fade. On success,
	 * Palette asynchronously takes the dark muted color, falling back to opaque black, and paints
	 * the panels, toolbar, seek bar and status bar with it.
	 */
	private void updateTrackInfo() {
		if (mService == null) return;

		button_prev.setImageDrawable(ContextCompat.getDrawable(mService, R.drawable.ic_skip_previous_black_32dp));
		button_prev.setEnabled(true);
		IPlayerDataProvider.TrackInfo activeTrack = mService.getActiveTrack();

		if (activeTrack != null) {
			String cover = activeTrack.getCoverUrl();

			Glide.with(getContext())
					.asBitmap()
					.load(cover)
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap bmp, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
							Palette.from(bmp).generate(
									palette -> {
										if (palette != null) {
											int darkColor = palette.getDarkMutedColor(0xFF000000);
											mLayoutInfo.setBackgroundColor(darkColor);

											controlsLayout.setBackgroundColor(darkColor);

											mPlayedSeekBar.setBackgroundColor(darkColor);
											toolbar.setBackgroundColor(darkColor);
											coverArtFrame.setBackgroundColor(darkColor);

											// The palette result can arrive after the view is
											// gone, so the window is only touched while the
											// fragment is added and bound; the original color is
											// saved before the first change.
											if (isAdded() && binding != null) {
												if (!hasPreviousStatusBarColor) {
													previousStatusBarColor = requireActivity().getWindow().getStatusBarColor();
													hasPreviousStatusBarColor = true;
												}

												requireActivity().getWindow().setStatusBarColor(darkColor);
											}
										}
									}
							);

							return false;
						}
					})
					.transition(BitmapTransitionOptions.withCrossFade())
					.centerCrop()
					.into(coverImage);

			updateButtonDownload();
			updateAddToLibraryButton();
			mTrackTitle.setText(activeTrack.getTitle());
			mArtistTitle.setText(activeTrack.getSubtitle());

			// The seek math uses the service's millisecond duration, while the total label formats
			// the track's own duration with secondsToTimer.
			mTrackDuration = mService.getTrackDuration();
			mTotalTime.setText(StringUtils.secondsToTimer(activeTrack.getDuration()));
		}
	}

	/**
	 * Runs once per connection; ads are skipped when the prefs say to hide them, and then every
	 * control is refreshed.
	 */
	private void updateView() {
		if (!AdUtils.shouldHideAds(appPrefs)) {
			// A cover at least 300 dp wide leaves room for the 300-wide MREC ad; anything narrower
			// gets the banner.
			if (coverImageWidth() >= MREC_AD_WIDTH) {
				displayMRECAd();
			} else {
				displayBannerAdView();
			}
		}

		updateTrackInfo();
		updatePlayedLabel();
		updateLoopButton();
		updatePlayButton();
		updateShuffleButton();
	}

	@Nullable
	@Override
	public String getScreenNameForAnalytics() { return "Player"; }

	/**
	 * The host activity must implement NavigationCallbacks; a failed cast is rethrown with a
	 * clearer message.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			mCallbacks = (NavigationCallbacks) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationCallbacks.");
		}
	}

	/**
	 * Wired to the artist title: opens the artist details of the active track when it has an
	 * artist.
	 */
	@Override
	public void onClick(View view) {
		if (mService != null && mService.getActiveTrack() != null) {
			Artist artist = mService.getActiveTrack().getArtist();
			if (artist != null) {
				navigationHelper.replaceWithFragment(
						ArtistDetailsFragment.newInstance(artist.id, false));
			}
		}
	}

	/**
	 * Injection runs here, before onCreateView uses the injected helpers; the remove drawable is
	 * loaded once for reuse.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		removeTrackDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.avd_anim_add_to_remove);
		SyvezaApplication app = (SyvezaApplication) getActivity().getApplication();
		app.getAppComponent().plus(new ViewModule(getActivity())).inject(this);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.comments, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Binds views, wires listeners and hides the activity's mini player bar. mService is usually
	 * still null here, so the button refreshes at the end return early, and the real fill-in comes
	 * from updateView after connection.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentPlayerBinding.inflate(inflater, container, false);
		toolbar = binding.toolbarPlayer;
		coverImage = binding.imageviewPlayerCover;
		coverArtFrame = binding.framePlayerCoverArt;
		addToLibraryButton = binding.buttonAddToLibrary;
		mLayoutInfo = binding.layoutInfo;
		controlsLayout = binding.layoutControls;
		mMRECAdViewContainer = binding.adViewContainer;
		mBottomAdFrameLayout = binding.bottomBannerFrame;

		mCallbacks.bindNavigation(toolbar, "", true, false, false);

		mPlayedSeekBar = binding.seekBar;
		mPlayedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser && mService != null) {
					// Converts per-mille progress to milliseconds: 250 with a 180000 ms track
					// seeks to 45000 ms.
					int progressToSet = (int) (((float) progress/1000f) * mService.getTrackDuration());
					mService.seekTo(progressToSet);
					updatePlayedLabel();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// The service's logging timer is cancelled while the user drags and restarted on
				// release.
				if (mService != null) {
					mService.loggingTimer.cancel();
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mService != null) {
					mService.loggingTimer.start();
				}
			}
		});

		mPlayedTime = binding.tvTimePassed;
		mTotalTime = binding.tvTimeTotal;

		// Polls the position every 100 ms while it is running; updatePlayButton starts and stops
		// it.
		mLabelUpdater = new UIUpdater(() -> updatePlayedLabel(), 100); // updating the text every 0.1 sec
		button_prev = binding.buttonPreviousTrack;
		button_prev.setOnClickListener(view -> {
			if(mService != null) {
				mService.playPrevious();
			}
		});

		mButtonPlay = binding.buttonPausePlay;
		// Sends a PLAY action intent instead of calling the bound service, so it works before
		// binding; the icon changes through the resulting broadcasts.
		mButtonPlay.setOnClickListener(view -> {
			Intent intent = new Intent(getActivity(), AudioService.class);
			intent.setAction("com.syveza.syveza_android_app.action.PLAY");
			getActivity().startForegroundService(intent);
		});

		button_next = binding.buttonNextTrack;
		button_next.setOnClickListener(view -> {
			if (mService != null) {
				mService.playNext();
				// Marks the change as user-initiated, like the USER_CHANGED_TRACK broadcast does.
				mNotificationImageNeedsUpdate = true;
			}
		});

		mButtonLoop = binding.buttonLoop;
		mButtonLoop.setOnClickListener(view -> {
			if (mService != null) {
				boolean shouldLoop = !mService.isLoop();
				mService.setLoop(shouldLoop);
				updateLoopButton();
			}
		});

		mButtonShuffle = binding.buttonShuffle;
		mButtonShuffle.setOnClickListener(view -> {
			if(mService != null) {
				boolean shouldShuffle = !mService.isShuffled();
				mService.setShuffled(shouldShuffle);
				updateShuffleButton();
			}
		});

		mLayoutInfo = binding.layoutInfo;
		mTrackTitle = binding.title;
		mArtistTitle = binding.artist;
		mArtistTitle.setOnClickListener(this);
		// Marquee scrolling starts only when the text views are selected, and that is done here
		// after 2000 ms.
		new Handler().postDelayed(() -> {
			// enabling marquee effect for the track name & artist
			mTrackTitle.setSelected(true);
			mArtistTitle.setSelected(true);
		}, 2000);

		mButtonMenu = binding.buttonMenu;
		// The overflow popup offers add-to-playlist and share; other items return false.
		mButtonMenu.setOnClickListener(view -> {
			PopupMenuWithIcons popupMenu = new PopupMenuWithIcons(requireContext(), view);
			popupMenu.inflate(R.menu.more_player);
			popupMenu.setCallback(new MenuBuilder.Callback() {
				@Override
				public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
					switch (item.getItemId()) {
						case R.id.action_add_to_playlist:
							showPlaylistsDialog();
							return true;
						case R.id.share:
							share();
							return true;
					}

					return false;
				}

				@Override public void onMenuModeChange(MenuBuilder menu) {}
			});

			popupMenu.show();
		});

		downloadButton = binding.buttonDownload;

		// Hides the activity's mini player bar while this screen is shown; onDestroyView makes it
		// visible again.
		requireActivity().findViewById(R.id.player_bar_container).setVisibility(View.GONE);

		updateButtonDownload();
		// Called on the UI thread, so this runs at once, and it returns early while mService is
		// still null.
		getActivity().runOnUiThread(this::updateAddToLibraryButton);

		return binding.getRoot();
	}

	/**
	 * Undoes onCreateView: restores the mini player bar and the saved status bar color, stops the
	 * updater, disposes both ads, clears the listeners and drops the binding.
	 */
	@Override
	public void onDestroyView() {
		getActivity().findViewById(R.id.player_bar_container).setVisibility(View.VISIBLE);
		mLabelUpdater.stopUpdates();
		mLabelUpdater = null;

		if (hasPreviousStatusBarColor) {
			requireActivity().getWindow().setStatusBarColor(previousStatusBarColor);
		}

		disposeMRECAdView();
		disposeBannerAdView();

		mPlayedSeekBar.setOnSeekBarChangeListener(null);
		downloadButton.setOnClickListener(null);
		mButtonLoop.setOnClickListener(null);
		mButtonPlay.setOnClickListener(null);
		mButtonShuffle.setOnClickListener(null);
		button_prev.setOnClickListener(null);
		button_next.setOnClickListener(null);
		mButtonMenu.setOnClickListener(null);
		mArtistTitle.setOnClickListener(null);

		binding = null;
		super.onDestroyView();
	}


	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = null;
	}

	/**
	 * Saves the new playlist first so it has an id, then adds the active song to it.
	 */
	@Override
	public void onDialogCreatePlaylist(String name) {
		PersistedPlaylist playlist = PersistedPlaylist.newInstance(name);
		playlist.save();

		addSongToPlaylist(playlist);
	}

	/**
	 * The download callbacks are empty; the download button is updated only by its own click
	 * handling.
	 */
	@Override
	public void onDownloadFailed(int id, int errorCode) {

	}

	@Override
	public void onDownloadFinished(int id) {

	}

	/**
	 * Only the comments action is handled here; every item also goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_comments) {
			openComments();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pairs with onResume: the downloader is unregistered and any ads are paused while the
	 * fragment is not resumed.
	 */
	@Override
	public void onPause() {
		super.onPause();
		downloader.unregister();

		if (mMRECAdViewContainer.getAdView() != null) {
			mMRECAdViewContainer.getAdView().pause();
		}

		if (bannerAdView != null) {
			bannerAdView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		downloader.register(this);

		if (mMRECAdViewContainer.getAdView() != null) {
			mMRECAdViewContainer.getAdView().resume();
		}

		if (bannerAdView != null) {
			bannerAdView.resume();
		}
	}

	/**
	 * The receiver is registered before binding, and it is paired with the unregister and unbind
	 * in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// listen for updates for playing audio
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syveza.syveza_android_app.action.TRACK_STARTED");
		filter.addAction("com.syveza.syveza_android_app.action.TRACK_PAUSED");
		filter.addAction("com.syveza.syveza_android_app.action.TRACK_STOPPED");
		filter.addAction("com.syveza.syveza_android_app.action.USER_CHANGED_TRACK");
		filter.addAction("com.syveza.syveza_android_app.action.TRACK_AUTOMATICALLY_ADVANCED");
		requireActivity().registerReceiver(mAudioIntentReceiver, filter);

		bindToService();
	}

	/**
	 * Android does not call onServiceDisconnected on an explicit unbind, so mService is nulled
	 * here by hand.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// stop listening for updates
		if (mBound) {
			getActivity().unbindService(mConnection);
			mBound = false;
			mService = null;
		}

		getActivity().unregisterReceiver(mAudioIntentReceiver);
	}

	/**
	 * Casts the binder to AudioService.LocalBinder, which works only because the service runs in
	 * the same process; a null binder is ignored.
	 */
	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			if (binder == null) {
				return;
			}

			AudioService.LocalBinder myBinder = (AudioService.LocalBinder) binder;
			mService = myBinder.getService();

			updateView();
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			mService = null;
		}
	};
}
