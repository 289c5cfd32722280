/*
 * Runs background playback of one track at a time with a single MediaPlayer, where the track is
 * either a remote Track with its Mixtape or a local PersistedTrack, and moves through a local or
 * remote playlist when a track ends or when next and previous broadcasts arrive. A start intent
 * picks the track and, with START_PLAY, resets the player, sets the source and calls prepareAsync;
 * onPrepared then calls play, which requests audio focus and only then starts the player. mState,
 * mShouldPlay, the two current-track fields and the playlists are shared by the binder client, the
 * focus listener, the completion callback and the three receivers. Each change of track also
 * updates the TrackManager singleton, may show a now-playing notification, and broadcasts
 * completed_track; buffering and prepared events are broadcast as well.
 */
package com.torviria.syveza;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.torviria.syveza.models.PersistedTrack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The service registers itself as the prepared, completion and buffering listener again after
 * every reset, because the player is reused for each track.
 */
public class AudioService extends Service implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {

	/**
	 * Key of the boolean extra that onStartCommand reads; without it set to true a start intent
	 * only changes the selected track.
	 */
	public static String START_PLAY = "START_PLAY";
	public static String AUDIO_URL = "AUDIO_URL";

	/**
	 * STOPPED is set at creation and when a playing player is stopped in onStartCommand; PLAYING
	 * only by play after focus is granted; PAUSED by pause, transient focus loss, track completion
	 * and the next and previous receivers.
	 */
	public static enum AudioServiceState {
		STOPPED, PLAYING, PAUSED
	}

	private MediaPlayer mMediaPlayer;
	/**
	 * Last percent reported by onBufferingUpdate; stays 0 until the first report arrives.
	 */
	private int mCurrentBufferPercentage;
	private AudioServiceState mState;
	private AudioManager mAudioManager;
	private AudioManager.OnAudioFocusChangeListener afChangeListener;
	/**
	 * Holds this service so the inner receivers can pass it as a Context and as the player
	 * listener, since inside them "this" is the receiver.
	 */
	private AudioService mAudioService;
	private NotificationManager mNotificationManager;
	private playPauseSongListener mPlayPauseSongListener;
	private previousSongListener mPreviousSongListener;
	private nextSongListener mNextSongListener;

	/**
	 * Set by a bound client; when both playlists are set, the local one wins because every
	 * track-change path checks it first, after shuffle.
	 */
	private ArrayList<Track> mRemotePlaylist;
	private List<PersistedTrack> mLocalPlaylist;

	/**
	 * At most one of the local and remote track fields is meant to be current; onStartCommand and
	 * the track-change paths null the other, and every getter checks the local one first.
	 */
	private PersistedTrack mLocalTrack;
	private Track mRemoteTrack;
	private Mixtape mRemoteMixtape;

	/**
	 * onPrepared starts playback only while this is true; every path that prepares a new source
	 * sets it to true first.
	 */
	boolean mShouldPlay;

	/**
	 * Returned from onBind so a bound client can call getService and then the public methods
	 * directly.
	 */
	private final IBinder mBinder = new LocalBinder();

	public AudioServiceState getState() {
		return mState;
	}

	/**
	 * Returns the live player; it is null after onDestroy, because stop releases and clears it.
	 */
	public MediaPlayer getMediaPlayer() {
		return mMediaPlayer;
	}

	public int getBufferPercentage() {
		return mCurrentBufferPercentage;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it are seen by
	 * the track-change paths.
	 */
	public void setLocalPlaylist(List<PersistedTrack> playlist) {
		mLocalPlaylist = playlist;
	}

	public void setRemotePlaylist(ArrayList<Track> playlist) {
		mRemotePlaylist = playlist;
	}

	public PersistedTrack getPersistedTrack() {
		return mLocalTrack;
	}

	public Track getTrack() {
		return mRemoteTrack;
	}

	public Mixtape getMixtape() {
		return mRemoteMixtape;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		// The player is created and set to STOPPED before the receivers are registered, so a
		// broadcast that arrives at once finds a player and a state to test.
		super.onCreate();

		mAudioService = this;

		mNotificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		mMediaPlayer = new MediaPlayer();
		mState = AudioServiceState.STOPPED;

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// A transient loss pauses here directly instead of calling pause, so focus is not
		// abandoned and a later AUDIOFOCUS_GAIN can reach this listener and resume through play; a
		// permanent loss gives up focus and pauses.
		afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
			public void onAudioFocusChange(int focusChange) {
				if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					Intent intent = new Intent();
					intent.setAction(getApplicationContext().getString(
							R.string.action_media_player_paused));
					sendBroadcast(intent);

					if (mState == AudioServiceState.PLAYING) {
						mState = AudioServiceState.PAUSED;
						mMediaPlayer.pause();
					}
				} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
					// Does nothing if already PLAYING; otherwise play requests focus again and
					// starts only if it is granted.
					play();
				} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
					Intent intent = new Intent();
					intent.setAction(getApplicationContext().getString(
							R.string.action_media_player_paused));
					sendBroadcast(intent);

					// Focus is abandoned before pause, which abandons it again only when the state
					// was PLAYING.
					mAudioManager.abandonAudioFocus(afChangeListener);
					pause();
				}
			}
		};

		// Each receiver listens for one action string, and onDestroy unregisters all three.
		mPlayPauseSongListener = new playPauseSongListener();
		registerReceiver(mPlayPauseSongListener, new IntentFilter(
				"com.torviria.syveza.PlayPauseSong"));
		
		mNextSongListener = new nextSongListener();
		registerReceiver(mNextSongListener, new IntentFilter(
				"com.torviria.syveza.NextSong"));
		
		mPreviousSongListener = new previousSongListener();
		registerReceiver(mPreviousSongListener, new IntentFilter(
				"com.torviria.syveza.PreviousSong"));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A sticky restart can deliver a null intent; the service then keeps running with its
		// current state untouched.
		if (intent == null) {
			return START_STICKY;
		}
		// A "TRACK" parcelable takes precedence over "TRACK_ID"; with neither extra the previously
		// selected track stays. Example: an intent with TRACK_ID 7 and no TRACK looks up local
		// track 7 and clears both remote fields.
		if (intent.getParcelableExtra("TRACK") != null) {
			mRemoteTrack = intent.getParcelableExtra("TRACK");
			mRemoteMixtape = intent.getParcelableExtra("MIXTAPE");
			mLocalTrack = null;
		} else if (intent.getIntExtra("TRACK_ID", -1) != -1) {
			mLocalTrack = PersistedTrack.trackWithIdentifier(intent.getIntExtra("TRACK_ID", -1));
			mRemoteTrack = null;
			mRemoteMixtape = null;
		}

		// Set even when START_PLAY is false, so a later prepare from any path will start playback.
		mShouldPlay = true;
		if (intent.getBooleanExtra(START_PLAY, false)) {
			int result = mAudioManager.requestAudioFocus(afChangeListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			// When focus is refused, nothing is prepared and the current playback continues
			// unchanged.
			if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				return START_STICKY_COMPATIBILITY;
			}

			// Only a playing player is stopped; reset then returns any player to the idle state,
			// which setDataSource requires.
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mState = AudioServiceState.STOPPED;
			}

			mMediaPlayer.reset();

			// audioUrl stays null when neither track field is set.
			String audioUrl = null;
			if (mRemoteTrack != null) {
				audioUrl = mRemoteTrack.getAudioURI().toString();
			} else if (mLocalTrack != null) {
				audioUrl = mLocalTrack.getAudioUrl();
			}
			
			
			// prepareAsync returns at once and onPrepared does the start; if setDataSource throws,
			// the exception is dropped, nothing is prepared and no broadcast follows.
			try {
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnBufferingUpdateListener(this);
				mMediaPlayer.setDataSource(audioUrl);
				mMediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
			} catch (IOException e) {
			}
		}

		// Both the no-play and the play path end with this return value.
		return START_STICKY_COMPATIBILITY;
	}

	@Override
	public void onDestroy() {
		// stop releases the player and abandons focus first; the abandon call afterwards repeats
		// it for the case where the player was already null.
		stop();
		unregisterReceiver(mPlayPauseSongListener);
		unregisterReceiver(mNextSongListener);
		unregisterReceiver(mPreviousSongListener);
		super.onDestroy();
		mAudioManager.abandonAudioFocus(afChangeListener);
	}

	/**
	 * Called from onPrepared, from focus gain and from the play/pause receiver; when already
	 * PLAYING it does nothing and does not request focus.
	 */
	public void play() {
		if (mState != AudioServiceState.PLAYING) {
			int result = mAudioManager.requestAudioFocus(afChangeListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			// State and start change only when focus is granted, so a refused request leaves
			// mState as it was.
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mState = AudioServiceState.PLAYING;
				mShouldPlay = true;
				mMediaPlayer.start();
			}
		}
	}

	private void stop() {
		// Only a playing player is stopped, any player is released, and afterwards mMediaPlayer is null.
		if (mMediaPlayer != null) {
			if (mState == AudioServiceState.PLAYING) {
				mMediaPlayer.stop();
			}
			// Release runs in PAUSED and STOPPED too; mState is not changed here.
			mMediaPlayer.release();
			mMediaPlayer = null;
			mAudioManager.abandonAudioFocus(afChangeListener);
		}
	}

	/**
	 * A no-op unless PLAYING, so STOPPED and PAUSED leave both state and focus untouched.
	 */
	public void pause() {
		if (mState == AudioServiceState.PLAYING) {
			mState = AudioServiceState.PAUSED;
			mMediaPlayer.pause();
			mAudioManager.abandonAudioFocus(afChangeListener);
		}
	}
	
	public void seekTo(int time) {
		// Passes the position straight to the player, with no state check.
		mMediaPlayer.seekTo(time);
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Runs only when the finished source reports a positive duration, and then picks the next
		// source in this order: shuffle, local playlist, remote playlist, then the fallback branch
		// below.
		if (mediaPlayer.getDuration() > 0) {

			mAudioManager.abandonAudioFocus(afChangeListener);
			mState = AudioServiceState.PAUSED;

			// A free account's daily count is raised only for a remote track whose position at
			// completion is past 1000, so a stream that ends almost at once is not counted.
			if (mRemoteTrack != null
					&& AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT
					&& mediaPlayer.getCurrentPosition() > 1000) {
				AccountController.incrementDailyStreamCount(this);
			}

			// Stays null when there is no next track, which sends control to the fallback branch.
			String audioUrl = null;

			if (FilesController.getInstance().getIsShuffling()) {
				mLocalTrack = PersistedTrack.getRandomTrack();
				TrackManager.getInstance().setCurrentTrack(null);
				TrackManager.getInstance().setCurrentMixtape(null);
				TrackManager.getInstance().setCurrentPersistedTrack(mLocalTrack);
				// TrackManager receives the path as a file URI string, while the player below is
				// given the raw path.
				TrackManager.getInstance().setCurrentAudioUrl(new File(mLocalTrack.getAudioUrl()).toURI().toString());
				audioUrl = mLocalTrack.getAudioUrl();

				Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
				intent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
				Options options = new Options();
				options.inPreferredConfig = Config.ARGB_8888;
				// decodeFile returns null when the cover cannot be read; the intent then carries
				// the app icon, but the notification still receives the possibly null coverArt.
				Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
				if (coverArt != null ) {
					intent.putExtra("COVER", coverArt);
				} else {
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
					intent.putExtra("COVER", bitmap);
				}
				Notifier.showNowPlayingNotification(this, intent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
			} else if (mLocalPlaylist != null) {
				int nextIndex = 0;
				// Looks for the current track by identifier. If it is not found, nextIndex stays 0
				// and the track at index 1 is next. Example: ids [4, 9, 2] with current 9 gives
				// nextIndex 1, so id 2 plays; with current 2, 3 < 3 fails and audioUrl stays null.
				for (int i = 0; i < mLocalPlaylist.size(); i++) {
					if (mLocalPlaylist.get(i).getIdentifier() == mLocalTrack
							.getIdentifier()) {
						nextIndex = i;
						break;
					}
				}

				if (nextIndex + 1 < mLocalPlaylist.size()) {
					mLocalTrack = mLocalPlaylist.get(nextIndex + 1);
					TrackManager.getInstance().setCurrentTrack(null);
					TrackManager.getInstance().setCurrentMixtape(null);
					TrackManager.getInstance().setCurrentPersistedTrack(
							mLocalTrack);
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
					audioUrl = mLocalTrack.getAudioUrl();

					Intent intent = new Intent(this, PlayerActivity.class);
					intent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
					Options options = new Options();
					options.inPreferredConfig = Config.ARGB_8888;
					Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
					Notifier.showNowPlayingNotification(this, intent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
				}
			} else if (mRemotePlaylist != null) {

				int nextIndex = 0;
				for (int i = 0; i < mRemotePlaylist.size(); i++) {
					if (mRemotePlaylist.get(i).getIdentifier() == mRemoteTrack
							.getIdentifier()) {
						nextIndex = i;
						break;
					}
				}

				if (nextIndex + 1 < mRemotePlaylist.size()) {
					// The remote mixtape is kept for the next track, since a remote playlist is
					// taken to belong to one mixtape.
					mRemoteTrack = mRemotePlaylist.get(nextIndex + 1);
					TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
					TrackManager.getInstance().setCurrentTrack(mRemoteTrack);
					TrackManager.getInstance().setCurrentPersistedTrack(null);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent intent = new Intent(this, PlayerActivity.class);
					intent.putExtra("TRACK", mRemoteTrack);
					intent.putExtra("MIXTAPE", mRemoteMixtape);
					Notifier.showNowPlayingNotification(this, intent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				}

			}

			// The player was in the completed state, so reset is needed before setting the new
			// source; listeners are set again after it.
			if (audioUrl != null) {
				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnBufferingUpdateListener(this);

				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					// Any exception from setDataSource ends the method without preparing and
					// without the completed_track broadcast, leaving mState at PAUSED.
					return;
				} catch (Exception e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				// Sent right after prepareAsync is requested, before onPrepared, so listeners
				// learn of the change before it is ready to play.
				Intent intent = new Intent();
				intent.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(intent);
			} else {
				// Fallback: go back to the first item of the local or remote playlist, or, with no
				// playlist, prepare the current track again. Example: ids [4, 9, 2] ending on 2
				// wraps to 4.
				if (mLocalPlaylist != null) {
					mLocalTrack = mLocalPlaylist.get(0);
					mRemoteTrack = null;
					mRemoteMixtape = null;
					audioUrl = mLocalTrack.getAudioUrl();
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
				} else if (mRemotePlaylist != null) {
					mRemoteTrack = mRemotePlaylist.get(0);
					mLocalTrack = null;
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent intent = new Intent(getApplicationContext(),
							PlayerActivity.class);
					intent.putExtra("TRACK", mRemoteTrack);
					intent.putExtra("MIXTAPE", mRemoteMixtape);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					Notifier.showNowPlayingNotification(this, intent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				} else if (mLocalTrack != null) {
					audioUrl = mLocalTrack.getAudioUrl();
				} else if (mRemoteTrack != null) {
					audioUrl = mRemoteTrack.getAudioURI().toString();
				}

				// TrackManager gets whichever track fields the fallback left set, including nulls.
				TrackManager.getInstance().setCurrentPersistedTrack(
						mLocalTrack);
				TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
				TrackManager.getInstance().setCurrentTrack(mRemoteTrack);

				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnBufferingUpdateListener(this);

				// Only IOException is caught here, unlike the first branch.
				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				Intent intent = new Intent();
				intent.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(intent);
			}
		}
	}

	public void onPrepared(MediaPlayer mediaPlayer) {
		// The prepared broadcast goes out before play, so it is sent even when play is then
		// refused focus and the state stays PAUSED or STOPPED.
		if (mShouldPlay) {
			Intent intent = new Intent();
			intent.setAction(getApplicationContext().getString(
					R.string.action_media_player_prepared));
			sendBroadcast(intent);

			play();
		}
	}

	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		// The percent is stored for getBufferPercentage and also broadcast under the "percent"
		// extra.
		mCurrentBufferPercentage = percent;
		Intent intent = new Intent();
		intent.setAction(getApplicationContext().getString(
				R.string.action_media_player_buffer_updated));
		intent.putExtra("percent", percent);
		sendBroadcast(intent);
	}
	
	/**
	 * Multiplies the stored duration by 1000, e.g. 215 becomes 215000; returns 0 when no track is
	 * selected.
	 */
	public int getTrackDuration() {
		int duration = 0;
		if (mLocalTrack != null) {
			duration = mLocalTrack.getDuration();
		} else if (mRemoteTrack != null) {
			duration = mRemoteTrack.getDuration();
		}
		
		return duration * 1000;
	}
	
	/**
	 * The local track wins when both fields are set; returns null when neither is.
	 */
	public String getTrackTitle() {
		String title = null;
		if (mLocalTrack != null) {
			title = mLocalTrack.getTitle();
		} else if (mRemoteTrack != null) {
			title = mRemoteTrack.getTitle();
		}
		
		return title;
	}
	
	public String getArtistTitle() {
		String title = null;
		if (mLocalTrack != null) {
			title = mLocalTrack.getArtistText();
		} else if (mRemoteTrack != null) {
			title = mRemoteTrack.getArtistText();
		}
		
		return title;
	}
	
	/**
	 * A local title comes from the track's own mixtape, while a remote title comes from
	 * mRemoteMixtape, which onStartCommand and the track-change paths set.
	 */
	public String getMixtapeTitle() {
		String title = null;
		if (mLocalTrack != null) {
			title = mLocalTrack.getMixtape().getTitle();
		} else if (mRemoteTrack != null) {
			title = mRemoteMixtape.getTitle();
		}
		
		return title;
	}
	
	/**
	 * Toggles between PLAYING and PAUSED; in STOPPED the broadcast is ignored. The notification
	 * buttons get false after pause and true after play.
	 */
	public class playPauseSongListener extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (mState == AudioServiceState.PLAYING) {
				pause();
				Notifier.getInstance().updatePlayPauseButtons(mAudioService,
						false);
			} else if (mState == AudioServiceState.PAUSED) {
				play();
				Notifier.getInstance().updatePlayPauseButtons(mAudioService,
						true);
			}
		}
	}
	
	/**
	 * Follows the same steps as onCompletion but steps back one track. A first item, or a current
	 * track that is not found, leaves prevIndex at 0 and wraps to the last item. Example: ids [4,
	 * 9, 2] with current 4 moves to 2; with current 9 it moves to 4.
	 */
	public class previousSongListener extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			//Previous track logic
			mAudioManager.abandonAudioFocus(afChangeListener);
			// The state is set to PAUSED before the reset so that onPrepared's call to play is not
			// skipped by the PLAYING guard.
			mState = AudioServiceState.PAUSED;

			String audioUrl = null;

			if (FilesController.getInstance().getIsShuffling()) {
				mLocalTrack = PersistedTrack.getRandomTrack();
				TrackManager.getInstance().setCurrentTrack(null);
				TrackManager.getInstance().setCurrentMixtape(null);
				TrackManager.getInstance().setCurrentPersistedTrack(mLocalTrack);
				TrackManager.getInstance().setCurrentAudioUrl(new File(mLocalTrack.getAudioUrl()).toURI().toString());
				audioUrl = mLocalTrack.getAudioUrl();

				Intent playerIntent = new Intent(getApplicationContext(), PlayerActivity.class);
				playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
				Options options = new Options();
				options.inPreferredConfig = Config.ARGB_8888;
				Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
				if (coverArt != null ) {
					playerIntent.putExtra("COVER", coverArt);
				} else {
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
					playerIntent.putExtra("COVER", bitmap);
				}
				Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
			} else if (mLocalPlaylist != null) {
				int prevIndex = 0;
				for (int i = 0; i < mLocalPlaylist.size(); i++) {
					if (mLocalPlaylist.get(i).getIdentifier() == mLocalTrack
							.getIdentifier()) {
						prevIndex = i;
						break;
					}
				}

				if (prevIndex - 1 < 0) {
					// Wraps to the last item. Unlike next, this path always sets audioUrl whenever
					// a playlist is present.
					mLocalTrack = mLocalPlaylist.get(mLocalPlaylist.size() - 1);
					TrackManager.getInstance().setCurrentTrack(null);
					TrackManager.getInstance().setCurrentMixtape(null);
					TrackManager.getInstance().setCurrentPersistedTrack(
							mLocalTrack);
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
					audioUrl = mLocalTrack.getAudioUrl();
					
					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
					Options options = new Options();
					options.inPreferredConfig = Config.ARGB_8888;
					Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
				} else {
					mLocalTrack = mLocalPlaylist.get(prevIndex - 1);
					TrackManager.getInstance().setCurrentTrack(null);
					TrackManager.getInstance().setCurrentMixtape(null);
					TrackManager.getInstance().setCurrentPersistedTrack(
							mLocalTrack);
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
					audioUrl = mLocalTrack.getAudioUrl();

					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
					Options options = new Options();
					options.inPreferredConfig = Config.ARGB_8888;
					Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
				}
			} else if (mRemotePlaylist != null) {

				int prevIndex = 0;
				for (int i = 0; i < mRemotePlaylist.size(); i++) {
					if (mRemotePlaylist.get(i).getIdentifier() == mRemoteTrack
							.getIdentifier()) {
						prevIndex = i;
						break;
					}
				}

				if (prevIndex - 1 < 0) {
					mRemoteTrack = mRemotePlaylist.get(mRemotePlaylist.size() - 1);
					TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
					TrackManager.getInstance().setCurrentTrack(mRemoteTrack);
					TrackManager.getInstance().setCurrentPersistedTrack(null);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK", mRemoteTrack);
					playerIntent.putExtra("MIXTAPE", mRemoteMixtape);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				} else {
					mRemoteTrack = mRemotePlaylist.get(prevIndex - 1);
					TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
					TrackManager.getInstance().setCurrentTrack(mRemoteTrack);
					TrackManager.getInstance().setCurrentPersistedTrack(null);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK", mRemoteTrack);
					playerIntent.putExtra("MIXTAPE", mRemoteMixtape);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				}
			}

			// Listeners are given mAudioService because "this" in this receiver is the
			// BroadcastReceiver, not the player listener.
			if (audioUrl != null) {
				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(mAudioService);
				mMediaPlayer.setOnCompletionListener(mAudioService);
				mMediaPlayer.setOnBufferingUpdateListener(mAudioService);

				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					return;
				} catch (Exception e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				Intent in = new Intent();
				in.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(in);
			} else {
				if (mLocalPlaylist != null) {
					mLocalTrack = mLocalPlaylist.get(0);
					mRemoteTrack = null;
					mRemoteMixtape = null;
					audioUrl = mLocalTrack.getAudioUrl();
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
				} else if (mRemotePlaylist != null) {
					mRemoteTrack = mRemotePlaylist.get(0);
					mLocalTrack = null;
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent playerIntent = new Intent(getApplicationContext(),
							PlayerActivity.class);
					playerIntent.putExtra("TRACK", mRemoteTrack);
					playerIntent.putExtra("MIXTAPE", mRemoteMixtape);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				} else if (mLocalTrack != null) {
					audioUrl = mLocalTrack.getAudioUrl();
				} else if (mRemoteTrack != null) {
					audioUrl = mRemoteTrack.getAudioURI().toString();
				}

				TrackManager.getInstance().setCurrentPersistedTrack(
						mLocalTrack);
				TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
				TrackManager.getInstance().setCurrentTrack(mRemoteTrack);

				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(mAudioService);
				mMediaPlayer.setOnCompletionListener(mAudioService);
				mMediaPlayer.setOnBufferingUpdateListener(mAudioService);

				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				Intent in = new Intent();
				in.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(in);
			}
		}
	}
	
	/**
	 * Follows the same steps as onCompletion without its duration check and stream count. At the
	 * end of a playlist it wraps to the first item and, in the local case, also shows a
	 * notification.
	 */
	public class nextSongListener extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			//Next track logic
			mAudioManager.abandonAudioFocus(afChangeListener);
			// The state is set to PAUSED before the new source is prepared, for the same reason as
			// in the previous-track receiver.
			mState = AudioServiceState.PAUSED;

			String audioUrl = null;

			if (FilesController.getInstance().getIsShuffling()) {
				mLocalTrack = PersistedTrack.getRandomTrack();
				TrackManager.getInstance().setCurrentTrack(null);
				TrackManager.getInstance().setCurrentMixtape(null);
				TrackManager.getInstance().setCurrentPersistedTrack(mLocalTrack);
				TrackManager.getInstance().setCurrentAudioUrl(new File(mLocalTrack.getAudioUrl()).toURI().toString());
				audioUrl = mLocalTrack.getAudioUrl();

				Intent playerIntent = new Intent(getApplicationContext(), PlayerActivity.class);
				playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
				Options options = new Options();
				options.inPreferredConfig = Config.ARGB_8888;
				Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
				if (coverArt != null ) {
					playerIntent.putExtra("COVER", coverArt);
				} else {
					Bitmap bitmap = BitmapFactory.decodeResource(mAudioService.getResources(), R.drawable.app_icon);
					playerIntent.putExtra("COVER", bitmap);
				}
				Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
			} else if (mLocalPlaylist != null) {
				int nextIndex = 0;
				// As in onCompletion, a current track that is not found counts as index 0, so the
				// item at index 1 plays next.
				for (int i = 0; i < mLocalPlaylist.size(); i++) {
					if (mLocalPlaylist.get(i).getIdentifier() == mLocalTrack
							.getIdentifier()) {
						nextIndex = i;
						break;
					}
				}

				if (nextIndex + 1 < mLocalPlaylist.size()) {
					mLocalTrack = mLocalPlaylist.get(nextIndex + 1);
					TrackManager.getInstance().setCurrentTrack(null);
					TrackManager.getInstance().setCurrentMixtape(null);
					TrackManager.getInstance().setCurrentPersistedTrack(
							mLocalTrack);
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
					audioUrl = mLocalTrack.getAudioUrl();

					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
					Options options = new Options();
					options.inPreferredConfig = Config.ARGB_8888;
					Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
				}
			} else if (mRemotePlaylist != null) {

				int nextIndex = 0;
				for (int i = 0; i < mRemotePlaylist.size(); i++) {
					if (mRemotePlaylist.get(i).getIdentifier() == mRemoteTrack
							.getIdentifier()) {
						nextIndex = i;
						break;
					}
				}

				if (nextIndex + 1 < mRemotePlaylist.size()) {
					mRemoteTrack = mRemotePlaylist.get(nextIndex + 1);
					TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
					TrackManager.getInstance().setCurrentTrack(mRemoteTrack);
					TrackManager.getInstance().setCurrentPersistedTrack(null);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK", mRemoteTrack);
					playerIntent.putExtra("MIXTAPE", mRemoteMixtape);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				}

			}

			// Resets the player from its current state, sets the listeners again, then prepares
			// the new source asynchronously; play runs in onPrepared.
			if (audioUrl != null) {
				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(mAudioService);
				mMediaPlayer.setOnCompletionListener(mAudioService);
				mMediaPlayer.setOnBufferingUpdateListener(mAudioService);

				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					return;
				} catch (Exception e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				Intent in = new Intent();
				in.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(in);
			} else {
				// At the end of the local playlist, playback wraps to its first item, and a
				// notification is shown that the same wrap in onCompletion does not show.
				if (mLocalPlaylist != null) {
					mLocalTrack = mLocalPlaylist.get(0);
					mRemoteTrack = null;
					mRemoteMixtape = null;
					audioUrl = mLocalTrack.getAudioUrl();
					TrackManager.getInstance().setCurrentAudioUrl(
							new File(mLocalTrack.getAudioUrl()).toURI().toString());
					
					Intent playerIntent = new Intent(mAudioService, PlayerActivity.class);
					playerIntent.putExtra("TRACK_ID", mLocalTrack.getIdentifier());
					
					Options options = new Options();
					options.inPreferredConfig = Config.ARGB_8888;
					Bitmap coverArt = BitmapFactory.decodeFile(mLocalTrack.getMixtape().getLargeFrontCoverUrl(), options);
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, coverArt, mLocalTrack.getTitle(), mLocalTrack.getArtistText());
				} else if (mRemotePlaylist != null) {
					mRemoteTrack = mRemotePlaylist.get(0);
					mLocalTrack = null;
					audioUrl = mRemoteTrack.getAudioURI().toString();

					Intent playerIntent = new Intent(getApplicationContext(),
							PlayerActivity.class);
					playerIntent.putExtra("TRACK", mRemoteTrack);
					playerIntent.putExtra("MIXTAPE", mRemoteMixtape);
					TrackManager.getInstance().setCurrentAudioUrl(
							mRemoteTrack.getAudioURI().toString());
					Notifier.showNowPlayingNotification(mAudioService, playerIntent, null, mRemoteTrack.getTitle(), mRemoteTrack.getArtistText());
				} else if (mLocalTrack != null) {
					audioUrl = mLocalTrack.getAudioUrl();
				} else if (mRemoteTrack != null) {
					audioUrl = mRemoteTrack.getAudioURI().toString();
				}

				TrackManager.getInstance().setCurrentPersistedTrack(
						mLocalTrack);
				TrackManager.getInstance().setCurrentMixtape(mRemoteMixtape);
				TrackManager.getInstance().setCurrentTrack(mRemoteTrack);

				// Every source chosen by the fallback is prepared with mShouldPlay true, so
				// onPrepared will start it.
				mShouldPlay = true;

				mMediaPlayer.reset();

				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setOnPreparedListener(mAudioService);
				mMediaPlayer.setOnCompletionListener(mAudioService);
				mMediaPlayer.setOnBufferingUpdateListener(mAudioService);

				try {
					mMediaPlayer.setDataSource(audioUrl);
				} catch (IOException e) {
					return;
				}

				mMediaPlayer.prepareAsync();
				
				Intent in = new Intent();
				in.setAction(getApplicationContext().getString(
						R.string.action_media_player_completed_track));
				sendBroadcast(in);
			}
		}
	}

	/**
	 * getService has package access, so only code in this package can get the service through the
	 * binder.
	 */
	public class LocalBinder extends Binder {
		AudioService getService() {
			return AudioService.this;
		}
	}
}
