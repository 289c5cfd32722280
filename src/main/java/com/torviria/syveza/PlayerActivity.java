/*
 * Drives the music player screen: it works out which item to play from the intent extras and the
 * shared TrackManager state, starts and binds AudioService to play it, and keeps the cover art,
 * titles, seek bar and play/pause icon in step with that service. An item is either a streamed
 * Track inside a Mixtape or a downloaded PersistedTrack, and a non-null mPersistedTrack is what
 * marks the downloaded case throughout. onCreate records the requested item in TrackManager;
 * onResume reads it back, wires the fragment's views and either starts playback through playMP3 or
 * only binds when playback should continue. Service state then reaches the screen through the
 * ServiceConnection, a once-a-second progress tick, and broadcasts registered in onResume and
 * unregistered in onPause. Next, previous and shuffle move within the current mixtape's track list
 * or pick a random downloaded track.
 */
package com.torviria.syveza;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends SyvezaActivity {

	/**
	 * Two cover views share one slot: the network view shows a streamed mixtape's cover and the
	 * local view shows a decoded file for downloaded tracks. loadCoverImageViews makes one of them
	 * visible and the other INVISIBLE.
	 */
	private NetworkImageView mCoverImageView;
	private ImageView mLocalCoverImageView;

	private ImageView mBackgroundImageView;

	/**
	 * The current item is mTrack with mMixtape when streaming, or mPersistedTrack when downloaded.
	 * playMP3 and the completed-track broadcast refresh these fields together and mirror them into
	 * TrackManager, so that a new instance of this screen can pick them up.
	 */
	private Track mTrack;
	private PersistedTrack mPersistedTrack;
	private Mixtape mMixtape;

	private TextView mTitleTextView;
	private TextView mArtistsTextView;
	private TextView mMixtapeTextView;

	private SeekBar mProgressSeekBar;
	private TextView mProgressTextView;
	private TextView mRemainingTextView;

	private ImageButton mPreviousButton;
	private ImageButton mPlayPauseButton;
	private ImageButton mNextButton;

	/**
	 * Last headset state reported by a non-sticky HEADSET_PLUG broadcast. It is -1 until the first
	 * such broadcast, so the first real change that carries a state pauses playback.
	 */
	private int mHeadSetType = -1;
	/**
	 * Cover passed in the extras; getCoverBitmap falls back to it when the network cover view has
	 * no drawable yet.
	 */
	private Bitmap mCoverBitmap = null;

	/**
	 * Extra keys read in onCreate and written by playMP3. Other intents in this class use the same
	 * literal strings, so changing a value here has to be mirrored in those places.
	 */
	private static final String BUNDLE_TRACK_KEY = "TRACK";
	private static final String BUNDLE_MIXTAPE_KEY = "MIXTAPE";
	private static final String BUNDLE_TRACK_ID_KEY = "TRACK_ID";
	private static final String BUNDLE_COVER_BITMAP_KEY = "COVER_BITMAP";
    private static final String BUNDLE_SENT_FROM_NOTIFICATION_KEY = "SENT_FROM_NOTIFICATION";
	private static final String BUNDLE_AUDIO_URL_KEY = "AUDIO_URL";

	private AudioService mAudioService;
	/**
	 * URI string of the audio last handed to the service, copied from TrackManager. onResume
	 * compares against it so that returning to the screen for the item already playing does not
	 * restart it.
	 */
	private String mCurrentAudioUrl;
	private AudioManager mAudioManager;
    private boolean shouldOverrideNoPlay = false;

    private boolean mStartTrack;
    private boolean mShouldPlay;
    /**
     * Cleared when the screen is opened from the now-playing notification; onResume then only
     * binds to the running service instead of calling playMP3.
     */
    private boolean mShouldStartSongFromBeginning = true;

	private PlaceholderFragment mPlayerFragment;

	/**
	 * Guards doUnbindService so that unbindService runs only after a bindService call made here.
	 */
	private boolean mIsBound;

	/**
	 * Reads each extra in its own try block, so a missing bundle or a bad value only skips that
	 * one step. With no extras at all, every block swallows the exception and the item stays as
	 * TrackManager already holds it. The chosen item is written to TrackManager, and onResume
	 * reads it back from there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();

		// Read track info from the intent extras
        try {
            Track track = bundle.getParcelable(BUNDLE_TRACK_KEY);
            mMixtape = bundle.getParcelable(BUNDLE_MIXTAPE_KEY);

            if(mTrack != null && track != null && track.getIdentifier() == mTrack.getIdentifier()) {
                mShouldStartSongFromBeginning = false;
            }

            mTrack = track;

            // A streamed track clears any downloaded track in TrackManager; a TRACK_ID extra read
            // below may then set one again.
            TrackManager.getInstance().setCurrentTrack(mTrack);
            TrackManager.getInstance().setCurrentMixtape(mMixtape);
            if(mTrack != null) {
                TrackManager.getInstance().setCurrentPersistedTrack(null);
            }
        } catch(Exception e) {

        }

        try {
            int trackId = bundle.getInt(BUNDLE_TRACK_ID_KEY, -1);
            if(trackId != -1) {
                // A valid identifier turns this into the downloaded case, since
                // isCurrentTrackDownloaded only checks mPersistedTrack.
                mPersistedTrack = PersistedTrack.trackWithIdentifier(trackId);

                TrackManager.getInstance().setCurrentPersistedTrack(mPersistedTrack);
            }
        } catch(Exception e) {

        }

        try {
            mCoverBitmap = bundle.getParcelable(BUNDLE_COVER_BITMAP_KEY);
        } catch(Exception e) {

        }

        try {
            // getBoolean returns false when the extra is absent. Only an intent that sets
            // SENT_FROM_NOTIFICATION to true therefore keeps the current song running instead of
            // starting it over.
            mShouldStartSongFromBeginning = !bundle.getBoolean(BUNDLE_SENT_FROM_NOTIFICATION_KEY);
            mCurrentAudioUrl = TrackManager.getInstance().getCurrentAudioUrl();
        } catch(Exception e) {

        }

		setContentView(R.layout.activity_player);
		// The fragment is added only on first creation. After a recreate from saved state the
		// framework restores it, and it is looked up from the container.
		if (savedInstanceState == null) {
			mPlayerFragment = new PlaceholderFragment();
			getFragmentManager().beginTransaction()
					.add(R.id.container, mPlayerFragment).commit();
		} else {
			mPlayerFragment = (PlaceholderFragment) getFragmentManager().findFragmentById(R.id.container);
		}

		// Default back button
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Sound
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mStartTrack = true;
        mShouldPlay = true;

        // A free account with no streams left for the day may only play downloaded tracks; in any
        // other case here the screen shows a toast and backs out.
        if(!isCurrentTrackDownloaded() && AccountController.getRemainingDailyStreamCount(this) == 0 && AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {
            Toast toast = Toast.makeText(this, "The daily stream limit has been reached. Please upgrade to a Pro Membership in 'My Account' or wait until tomorrow.", Toast.LENGTH_LONG);
            toast.show();
            onBackPressed();
        }
	}
	
	/**
	 * Views are looked up here rather than in onCreate because the fragment added there only has
	 * its view once the transaction has run. Everything below, including receiver registration, is
	 * skipped when mPlayerFragment is null, which is why onPause tolerates unregistering receivers
	 * that were never registered.
	 */
	@Override
	protected void onResume() {
		super.onResume();

        mCurrentAudioUrl = TrackManager.getInstance().getCurrentAudioUrl();

		if(mPlayerFragment != null) {
            // TrackManager may have moved on while this screen was hidden, for example after a
            // track finished, so the fields are refreshed from it before the UI is filled.
            Track currentTrack = TrackManager.getInstance().getCurrentTrack();
			Mixtape currentMixtape = TrackManager.getInstance().getCurrentMixtape();
            PersistedTrack currentPersistedTrack = TrackManager.getInstance().getCurrentPersistedTrack();

			if(currentTrack != mTrack) {
				mTrack = currentTrack;
			}

			if(currentMixtape != mMixtape) {
				mMixtape = currentMixtape;
			}

            if(mPersistedTrack != currentPersistedTrack) {
                mPersistedTrack = currentPersistedTrack;
            }

            View currentFragmentView;
            currentFragmentView = mPlayerFragment.getView();

            mCoverImageView = (NetworkImageView)currentFragmentView.findViewById(R.id.coverImageView);
            mLocalCoverImageView = (ImageView)currentFragmentView.findViewById(R.id.localCoverImageView);
            mBackgroundImageView = (ImageView)currentFragmentView.findViewById(R.id.backgroundImageView);

            mTitleTextView = (TextView)currentFragmentView.findViewById(R.id.titleTextView);
            mArtistsTextView = (TextView)currentFragmentView.findViewById(R.id.artistsTextView);
            mMixtapeTextView = (TextView)currentFragmentView.findViewById(R.id.mixtapeTextView);

            mProgressSeekBar = (SeekBar)currentFragmentView.findViewById(R.id.progressSeekBar);
            mProgressTextView = (TextView)currentFragmentView.findViewById(R.id.currentProgressTextView);
            mRemainingTextView = (TextView)currentFragmentView.findViewById(R.id.remainingProgressTextView);

            mPreviousButton = (ImageButton)currentFragmentView.findViewById(R.id.seekPreviousButton);
            mPlayPauseButton = (ImageButton)currentFragmentView.findViewById(R.id.playPauseButton);
            mNextButton = (ImageButton)currentFragmentView.findViewById(R.id.seekNextButton);

            loadCoverImageViews();
			updateTrackUI();

			// Before the service is bound, mAudioService is null and the icon keeps its layout
			// default; onServiceConnected sets the icon later.
			if(mAudioService != null) {
                if (mAudioService.getState() == AudioService.AudioServiceState.PAUSED) {
                    mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
                } else {
                    mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_pause);
                }
			}

            // Toggles the service between PLAYING and PAUSED, updates the notification buttons to
            // match and restarts the progress tick. In any other service state, the click only
            // schedules the tick.
            mPlayPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAudioService.getState() == AudioService.AudioServiceState.PLAYING) {
                        mAudioService.pause();
                        mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
                        Notifier.getInstance().updatePlayPauseButtons(mAudioService, false);
                        isPlaying = false;
                    } else if (mAudioService.getState() == AudioService.AudioServiceState.PAUSED) {
                        mAudioService.play();
                        mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_pause);
                        Notifier.getInstance().updatePlayPauseButtons(mAudioService, true);
                        isPlaying = true;
                    }

                    mProgressSeekBar.postDelayed(onEverySecond, 1000);
                }
            });

            mNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shuffle applies to both directions: next and previous each pick a random
                    // track, which goToRandomTrack only does for downloaded tracks.
                    if (isShuffling()) {
                        goToRandomTrack();
                    } else {
                        goToNextTrack();
                    }
                }
            });

            mPreviousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!FilesController.getInstance().getIsShuffling()) {
                        goToPreviousTrack();
                    } else {
                        goToRandomTrack();
                    }
                }
            });

            // Only the final position matters. Seeking happens once, when the finger lifts, using
            // the bar's progress in the same milliseconds that were used to set its max.
            mProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mAudioService.seekTo(seekBar.getProgress());
                }
            });
			
            // Prepare audio URI to be played
            if(isCurrentTrackDownloaded()) {
                 // Downloaded audio is compared as a file URI string, the same form playMP3
                 // stores, so an unchanged track is not restarted.
                 String trackURL = new File(mPersistedTrack.getAudioUrl()).toURI().toString();

                if(!trackURL.equals(mCurrentAudioUrl) && mShouldStartSongFromBeginning) {
                        mCurrentAudioUrl = mPersistedTrack.getAudioUrl();

                    File trackFile = new File(mPersistedTrack.getAudioUrl());
                    playMP3(trackFile.getAbsoluteFile().toURI());
                }
            } else {
                // A streamed track restarts only when its URI differs from the stored one and the
                // screen was not opened from the notification.
                if(!mTrack.getAudioURI().toString().equals(mCurrentAudioUrl) && mShouldStartSongFromBeginning) {
                    mCurrentAudioUrl = mTrack.getAudioURI().toString();

                    playMP3(mTrack.getAudioURI());
                }
            }

            // Playback continues untouched here. The screen only binds to read state from the
            // service, starts the tick and shows the now-playing notification again with the
            // current cover and titles.
            if(!mShouldStartSongFromBeginning) {
                // Music is already playing, just bind to the audio service
                doBindService();

                Intent updateSeekBar = new Intent();
                updateSeekBar.setAction(getApplicationContext().getString(R.string.action_media_player_selected_track));
                if(mTrack != null) {
                    updateSeekBar.putExtra("TRACK", mTrack);
                    updateSeekBar.putExtra("MIXTAPE", mMixtape);
                } else {
                    if(mPersistedTrack != null) {
                        updateSeekBar.putExtra("TRACK_ID", mPersistedTrack.getIdentifier());
                        mProgressSeekBar.setSecondaryProgress(100);
                    }
                }

                invalidateOptionsMenu();

                mProgressSeekBar.postDelayed(onEverySecond, 1000);

                // Tapping the notification reopens this activity with the same extras onCreate
                // reads: TRACK_ID for a download, or TRACK and MIXTAPE for a stream.
                Intent notificationIntent = new Intent(this, PlayerActivity.class);

                if(isCurrentTrackDownloaded()) {
                    notificationIntent.putExtra("TRACK_ID", mPersistedTrack.getIdentifier());
                } else {
                    notificationIntent.putExtra("TRACK", mTrack);
                    notificationIntent.putExtra("MIXTAPE", mMixtape);
                }

                Notifier.showNowPlayingNotification(this, notificationIntent, getCoverBitmap(), getCurrentTrackTitle(), getCurrentTrackArtistName());
            }

			// Create broadcast listener for various events
			IntentFilter intentFilter = new IntentFilter();
            // HEADSET_PLUG is sticky, so registering delivers the last one at once; the receiver
            // skips it through isInitialStickyBroadcast. The service actions are app-defined
            // strings, and the Handler argument makes onReceive run on mHandler's thread.
            intentFilter.addAction("android.intent.action.HEADSET_PLUG");
            intentFilter.addAction(getApplicationContext().getString(R.string.action_media_player_prepared));
            intentFilter.addAction(getApplicationContext().getString(R.string.action_media_player_buffer_updated));
            intentFilter.addAction(getString(R.string.action_media_player_completed_track));
            intentFilter.addAction(getString(R.string.action_media_player_stopped));
            intentFilter.addAction(getString(R.string.action_media_player_paused));
            registerReceiver(mBroadcastReceiver, intentFilter, null, mHandler);

            // The play/pause, next and previous listeners are new instances on each resume and are
            // removed in onPause, so registrations stay paired across resume cycles.
            mPlayPauseSongListener = new playPauseSongListener();
            registerReceiver(mPlayPauseSongListener, new IntentFilter("com.torviria.syveza.PlayPauseSong"));

            mNextSongListener = new nextSongListener();
            registerReceiver(mNextSongListener, new IntentFilter("com.torviria.syveza.NextSong"));

            mPreviousSongListener = new previousSongListener();
            registerReceiver(mPreviousSongListener, new IntentFilter("com.torviria.syveza.PreviousSong"));
		}
	}

    /**
     * Play state as this screen tracks it. It starts true and is flipped by the play/pause button
     * and by playPauseSongListener.
     */
    private boolean isPlaying = true;
	/**
	 * Unbinds before the activity goes away and drops any queued progress ticks, which would
	 * otherwise read the service and touch the views after destruction.
	 */
	@Override
	protected void onDestroy() {
		doUnbindService();

		if(mProgressSeekBar != null) {
			mProgressSeekBar.removeCallbacks(onEverySecond);
		}

		super.onDestroy();
	}

	/**
	 * Undoes the four registrations made in onResume. The catch covers the case where onResume
	 * registered nothing, since unregistering an unknown receiver throws IllegalArgumentException.
	 */
	@Override
	protected void onPause() {
		try {
			unregisterReceiver(mBroadcastReceiver);
            unregisterReceiver(mPlayPauseSongListener);
            unregisterReceiver(mNextSongListener);
            unregisterReceiver(mPreviousSongListener);
		} catch(Exception e) {}

		super.onPause();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.player, menu);

        // Downloaded tracks hide the download action. invalidateOptionsMenu in playMP3 runs this
        // again whenever the item changes.
        if(isCurrentTrackDownloaded()) {
            MenuItem downloadAction = menu.findItem(R.id.action_download);

            if(downloadAction != null) {
                downloadAction.setVisible(false);
            }
        }

        return true;
    }

	/**
	 * Returns true for the three handled items; anything else is left to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch(item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.action_download:
			showDownloader();
			break;
		case R.id.action_share:
			share();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}
	
	/**
	 * Volume keys always act on the music stream and show the system volume UI; returning true
	 * consumes the key event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		switch(keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}

		return handled;
	}

	/**
	 * Progress tick posted on the seek bar. It reads position and duration in milliseconds,
	 * converts both to whole seconds by truncation, and reposts itself one second later only while
	 * the player is still playing, so a pause ends the loop until something posts it again.
	 * Example: position 65,432 ms and duration 200,000 ms give 65 elapsed seconds and (200,000 −
	 * 65,432) / 1000 = 134.568, shown as 134 remaining.
	 */
	private Runnable onEverySecond = new Runnable() {
		@Override
		public void run() {
			MediaPlayer mediaPlayer = mAudioService.getMediaPlayer();
            if(mediaPlayer.isPlaying()) {
                int progress = 0;
                int totalDuration = 0;

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    progress = mediaPlayer.getCurrentPosition();
                    totalDuration = (int) mediaPlayer.getDuration();
                }

                if (mProgressSeekBar != null) {
                    mProgressSeekBar.setProgress(progress);
                }

                // Get time string for current song
                int currentSeconds = (int) (progress / 1000.0f);
                String currentTimeString = MediaUtilities.secondsToString(currentSeconds);

                int remainingSeconds = (int) ((totalDuration - progress) / 1000.0f);
                String remainingTimeString = "- " + MediaUtilities.secondsToString(remainingSeconds);

                mProgressTextView.setText(currentTimeString);
                mRemainingTextView.setText(remainingTimeString);

                if (mediaPlayer.isPlaying()) {
                    mProgressSeekBar.postDelayed(onEverySecond, 1000);
                }
            }
		}
	};

	/**
	 * BIND_AUTO_CREATE creates the service if needed. The binder arrives later in
	 * mConnection.onServiceConnected, so a first bind leaves mAudioService null until that
	 * callback runs.
	 */
	void doBindService() {
		bindService(new Intent(PlayerActivity.this, AudioService.class), mConnection, Context.BIND_AUTO_CREATE);
		mIsBound = true;
	}

	void doUnbindService() {
		if(mIsBound) {
			unbindService(mConnection);
			mIsBound = false;
		}
	}
	
	/**
	 * Starts playback of the given URI. It records the URI in TrackManager, asks AudioService to
	 * start with the URI and the item's extras, binds, announces the selected track, starts the
	 * tick and posts the now-playing notification. startService keeps the service running
	 * independently of the binding, so playback outlives the unbind in onDestroy.
	 */
	private void playMP3(URI mp3URI) {
		mCurrentAudioUrl = mp3URI.toString();

        TrackManager.getInstance().setCurrentAudioUrl(mCurrentAudioUrl);

		// Start URI play
		Intent mediaServiceIntent = new Intent(getApplicationContext(), AudioService.class);
		mediaServiceIntent.putExtra(AudioService.START_PLAY, true);
		mediaServiceIntent.putExtra(AudioService.AUDIO_URL, mp3URI.toString());

        TrackManager trackManager = TrackManager.getInstance();

		// TrackManager holds only one kind of item: a streamed track clears the persisted one, and
		// a download clears the streamed track. With neither set, only the URI is sent and
		// TrackManager's items are left as they were.
		if(mTrack != null) {
			mediaServiceIntent.putExtra(BUNDLE_TRACK_KEY, mTrack);
			mediaServiceIntent.putExtra(BUNDLE_MIXTAPE_KEY, mMixtape);

            trackManager.setCurrentTrack(mTrack);
            trackManager.setCurrentMixtape(mMixtape);
            trackManager.setCurrentPersistedTrack(null);

		} else {
            if(mPersistedTrack != null) {
                mediaServiceIntent.putExtra(BUNDLE_TRACK_ID_KEY, mPersistedTrack.getIdentifier());
                trackManager.setCurrentTrack(null);
                trackManager.setCurrentPersistedTrack(null);
                trackManager.setCurrentPersistedTrack(mPersistedTrack);
            }
		}

        mediaServiceIntent.putExtra(BUNDLE_AUDIO_URL_KEY, mp3URI.toString());

		startService(mediaServiceIntent);

		// Bind to the audio service
		doBindService();

        // Listeners for the selected-track action get the same item keys. Downloads mark the bar's
        // secondary progress as full because the whole file is on disk.
        Intent updateSeekBar = new Intent();
        updateSeekBar.setAction(getApplicationContext().getString(R.string.action_media_player_selected_track));
        if(mTrack != null) {
            updateSeekBar.putExtra("TRACK", mTrack);
            updateSeekBar.putExtra("MIXTAPE", mMixtape);
        } else {
            if(mPersistedTrack != null) {
                updateSeekBar.putExtra("TRACK_ID", mPersistedTrack.getIdentifier());
                mProgressSeekBar.setSecondaryProgress(100);
            }
        }

        // Recomputes the options menu so the download action matches the new item.
        invalidateOptionsMenu();

        sendBroadcast(updateSeekBar);

        mProgressSeekBar.postDelayed(onEverySecond, 1000);

        Intent notificationIntent = new Intent(this, PlayerActivity.class);

        if(isCurrentTrackDownloaded()) {
            notificationIntent.putExtra("TRACK_ID", mPersistedTrack.getIdentifier());
        } else {
            notificationIntent.putExtra("TRACK", mTrack);
            notificationIntent.putExtra("MIXTAPE", mMixtape);
        }

        Notifier.showNowPlayingNotification(this, notificationIntent, getCoverBitmap(), getCurrentTrackTitle(), getCurrentTrackArtistName());

	}

    /**
     * The downloaded case is defined only by mPersistedTrack being set, and many branches in this
     * class key off this test.
     */
    private boolean isCurrentTrackDownloaded() {
        return mPersistedTrack != null;
    }

    private boolean isShuffling() {
        return FilesController.getInstance().getIsShuffling();
    }

    private String getCurrentTrackTitle() {
        return isCurrentTrackDownloaded() ? mPersistedTrack.getTitle() : mTrack.getTitle();
    }

    private String getCurrentTrackArtistName() {
        return isCurrentTrackDownloaded() ? mPersistedTrack.getArtistText() : mTrack.getArtistText();
    }

    private String getCurrentMixtapeName() {
        return isCurrentTrackDownloaded() ? mPersistedTrack.getMixtape().getTitle() : mMixtape.getTitle();
    }

    /**
     * Cover for the notification. Downloads decode the large cover from its stored path at
     * ARGB_8888. Streams reuse whatever the network view currently shows, drawing a non-bitmap
     * drawable into a new bitmap of its intrinsic size, and fall back to the cover passed in the
     * extras. The result can be null when no image is available.
     */
    private Bitmap getCoverBitmap() {
        Bitmap coverBitmap;

        if(isCurrentTrackDownloaded()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmapCoverImage = BitmapFactory.decodeFile(mPersistedTrack.getMixtape().getLargeFrontCoverUrl(), options);

            coverBitmap = bitmapCoverImage;
        } else {
            Drawable drawable = mCoverImageView.getDrawable();

            Bitmap bitmap = null;

            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }

            coverBitmap = bitmap;

            if(coverBitmap == null) {
                coverBitmap = mCoverBitmap;
            }
        }

        return coverBitmap;
    }

	/**
	 * Receives the service once bound and brings the whole screen in line with it, since the
	 * service may already be mid-track when the screen is reopened.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Called when the connection with the service has been established
			mAudioService = ((AudioService.LocalBinder)service).getService();

			// Gives the service the list it should advance through: the mixtape's streamed tracks
			// or the downloaded mixtape's tracks. The other list is set to null, so the service
			// never holds both.
			if(mTrack != null) {
				mAudioService.setRemotePlaylist(mMixtape.getTracks());
				mAudioService.setLocalPlaylist(null);
			} else {
				if(mPersistedTrack != null) {
					mAudioService.setRemotePlaylist(null);
					mAudioService.setLocalPlaylist(mPersistedTrack.getMixtape().getTracks());
				}
			}

            MediaPlayer mediaPlayer = mAudioService.getMediaPlayer();
            int duration = 0;
            // Duration is read only once playback has started, meaning the player is playing or
            // its position is past 1 ms. Before that it stays 0, so a bar set up now has a max of
            // 0 until the prepared broadcast resets it.
            if(mediaPlayer != null && (mediaPlayer.isPlaying() || mediaPlayer.getCurrentPosition() > 1)) {
                duration = mediaPlayer.getDuration();

                if (mediaPlayer.isPlaying()) {
                    findViewById(R.id.loadingLayout).setVisibility(View.GONE);
                }
            }

            // At position 0 the bar is reset to the start. Otherwise the texts and bar reflect the
            // running track: for example, position 30,000 ms of 180,000 ms gives 30 elapsed and
            // 150 remaining seconds, and the bar's max becomes 180,000.
            if(mediaPlayer.getCurrentPosition() == 0) {
                mProgressSeekBar.setMax(duration);
                mProgressSeekBar.setProgress(0);
                mProgressSeekBar.setSecondaryProgress(0);
                String remainingTimeString = "- " + MediaUtilities.secondsToString((int) (duration / 1000.0f));
                mRemainingTextView.setText(remainingTimeString);
            } else {
                // Get time string for current song
                int progress = mediaPlayer.getCurrentPosition();
                int currentSeconds = (int) (progress / 1000.0f);
                String currentTimeString = MediaUtilities.secondsToString(currentSeconds);

                // Get remaining time string for current song (prefixed with "- ")
                int totalDuration = mediaPlayer.getDuration();
                int remainingSeconds = (int) ((totalDuration - progress) / 1000.0f);
                String remainingTimeString = "- " + MediaUtilities.secondsToString(remainingSeconds);

                mProgressTextView.setText(currentTimeString);
                mRemainingTextView.setText(remainingTimeString);

                mProgressSeekBar.setMax(totalDuration);
                mProgressSeekBar.setSecondaryProgress(mAudioService.getBufferPercentage());
                mProgressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
            }

            mProgressSeekBar.postDelayed(onEverySecond, 1000);

			if(mediaPlayer.isPlaying()) {
                mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_pause);
			} else {
                mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
			}

			mTitleTextView.setText(mAudioService.getTrackTitle());
			mArtistsTextView.setText(mAudioService.getArtistTitle());
			mMixtapeTextView.setText(mAudioService.getMixtapeTitle());

            // A downloaded item shows a full secondary bar. A STOPPED service clears both bars,
            // overriding the values set above.
            if(mAudioService.getPersistedTrack() != null) {
                mProgressSeekBar.setSecondaryProgress(100);
            }

            if(mAudioService.getState() == AudioService.AudioServiceState.STOPPED) {
                mProgressSeekBar.setProgress(0);
                mProgressSeekBar.setSecondaryProgress(0);
            }
		}

		// Clears the reference, so code that checks mAudioService for null treats the service as
		// unbound again.
		public void onServiceDisconnected(ComponentName className) {
			// Called when the connection with the service has been lost
			mAudioService = null;
		}
	};

	/** 
	 * Broadcast listener used to detect when various actions occur.
	 * For example, headset plugged, player prepared, buffer updated, track completed, stopped and paused.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs on mHandler, and each branch matches one action registered in onResume. The
			// loading overlay that the completed-track branch and the track-switch methods show is
			// hidden again by the prepared branch.
			String action = intent.getAction();

			if(action != null) {
				// Any change of headset state after registration, plug or unplug, pauses playback
				// and shows the play icon.
				if(action.equals("android.intent.action.HEADSET_PLUG") && !isInitialStickyBroadcast()) {
					if(mHeadSetType != intent.getIntExtra("state", -1)) {
						mHeadSetType = intent.getIntExtra("state", -1);
						if(mAudioService != null) {
                            mAudioService.pause();
                            mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
						}
					}
				} else if(action.equals(context.getString(R.string.action_media_player_prepared))) {
                    // The player is ready: the overlay is hidden, the controls disabled while
                    // loading are enabled again, and the bar restarts at 0. Duration is only read
                    // while playing, so a player that has not started yet gives a max of 0.
                    findViewById(R.id.loadingLayout).setVisibility(View.GONE);

                    mPreviousButton.setEnabled(true);
                    mPlayPauseButton.setEnabled(true);
                    mNextButton.setEnabled(true);
                    mProgressSeekBar.setEnabled(true);
                    if (mAudioService != null) {
                        MediaPlayer mediaPlayer = mAudioService.getMediaPlayer();
                        int duration = 0;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            duration = mediaPlayer.getDuration();
                        }
                        mProgressSeekBar.setMax(duration);
                        mProgressSeekBar.setProgress(0);
                        mProgressSeekBar.setSecondaryProgress(0);
                        mProgressSeekBar.postDelayed(onEverySecond, 1000);
                        String remainingTimeString = "- " + MediaUtilities.secondsToString((int) (duration / 1000.0f));
                        mRemainingTextView.setText(remainingTimeString);
                        mPlayPauseButton.setEnabled(true);
                        mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_pause);

                        // With no streamed track, the bar is pushed to 100, and a download's
                        // secondary bar is full because its audio needs no buffering.
                        if (mTrack == null) {
                            mProgressSeekBar.setProgress(100);
                        }

                        if (mPersistedTrack != null) {
                            mProgressSeekBar.setSecondaryProgress(100);
                        }
                    }
				} else if(action.equals(context.getString(R.string.action_media_player_buffer_updated))) {
                    // Scales the buffered percentage to the bar's millisecond range: 40 percent of
                    // a max of 200,000 gives 80,000.
                    int percent = intent.getIntExtra("percent", 0);
                    int progress = percent * mProgressSeekBar.getMax() / 100;
                    mProgressSeekBar.setSecondaryProgress(progress);
				} else if(action.equals(getString(R.string.action_media_player_completed_track))) {
                    // The service has moved to another track on its own. The screen goes back to
                    // the loading state, takes the new item from the service and stores it in
                    // TrackManager with the audio URL in the same form playMP3 uses, so a later
                    // onResume does not restart it.
                    findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

                    mPreviousButton.setEnabled(false);
                    mPlayPauseButton.setEnabled(false);
                    mNextButton.setEnabled(false);
                    mProgressSeekBar.setEnabled(false);

                    mTitleTextView.setText(mAudioService.getTrackTitle());
                    mArtistsTextView.setText(mAudioService.getArtistTitle());
                    mMixtapeTextView.setText(mAudioService.getMixtapeTitle());

                    mPersistedTrack = mAudioService.getPersistedTrack();
                    mMixtape = mAudioService.getMixtape();
                    mTrack = mAudioService.getTrack();
                    TrackManager trackManager = TrackManager.getInstance();
                    trackManager.setCurrentTrack(mTrack);
                    trackManager.setCurrentMixtape(mMixtape);
                    trackManager.setCurrentPersistedTrack(mPersistedTrack);
                    if(mPersistedTrack != null) {
                        trackManager.setCurrentAudioUrl(new File(mPersistedTrack.getAudioUrl()).toURI().toString());
                    } else if(mTrack != null) {
                        trackManager.setCurrentAudioUrl(mTrack.getAudioURI().toString());
                    }

                    mProgressSeekBar.setMax(mAudioService.getTrackDuration());
                    mProgressSeekBar.setProgress(0);
                    mProgressSeekBar.setSecondaryProgress(0);
                    mProgressSeekBar.postDelayed(onEverySecond, 1000);

                    mProgressTextView.setText("0:00");
                    mRemainingTextView.setText("0:00");

                    Intent updateSeekBar = new Intent();
                    updateSeekBar.setAction(getApplicationContext().getString(R.string.action_media_player_selected_track));
                    if(mTrack != null) {
                        updateSeekBar.putExtra("TRACK", mTrack);
                        updateSeekBar.putExtra("MIXTAPE", mMixtape);
                    } else {
                        // For a download, the blurred cover is drawn as the background right away,
                        // since loadCoverImageViews only runs from onResume.
                        if(mPersistedTrack != null) {
                            updateSeekBar.putExtra("TRACK_ID", mPersistedTrack.getIdentifier());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap bitmapCoverImage = BitmapFactory.decodeFile(mPersistedTrack.getMixtape().getLargeFrontCoverUrl(), options);
                            Bitmap blurredImage = ImageUtilities.applyGaussianBlur(bitmapCoverImage);

                            ((ImageView)findViewById(R.id.backgroundImageView)).setImageBitmap(blurredImage);
                            mLocalCoverImageView.setImageBitmap(bitmapCoverImage);
                            mLocalCoverImageView.setVisibility(View.VISIBLE);
                            mCoverImageView.setVisibility(View.INVISIBLE);

                            mProgressSeekBar.setProgress(0);
                            mProgressSeekBar.setSecondaryProgress(100);
                        }
                    }

                    sendBroadcast(updateSeekBar);

                    // The notification intent uses the service's current item, so tapping it
                    // reopens this screen on the track now playing.
                    Track notificationTrack       = mAudioService.getTrack();
                    PersistedTrack notificationPersistedTrack = mAudioService.getPersistedTrack();

                    Intent notificationIntent = new Intent(getApplicationContext(), PlayerActivity.class);

                    if(notificationTrack != null) {
                        notificationIntent.putExtra("TRACK", notificationTrack);
                        notificationIntent.putExtra("MIXTAPE", mAudioService.getMixtape());
                        notificationTrack.getTitle();
                        notificationTrack.getArtistText();
                    } else if(notificationPersistedTrack != null) {
                        notificationIntent.putExtra("TRACK_ID", notificationPersistedTrack.getIdentifier());
                        notificationPersistedTrack.getTitle();
                        notificationPersistedTrack.getArtistText();
                    }

                    Notifier.showNowPlayingNotification(context, notificationIntent, getCoverBitmap(), getCurrentTrackTitle(), getCurrentTrackArtistName());
                } else if(action.equals(getString(R.string.action_media_player_stopped))) {
                    // On stop, the bars and times reset and the item fields follow the service; in
                    // this branch only the streamed track is written back to TrackManager.
                    mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
                    mProgressSeekBar.setProgress(0);
                    mProgressSeekBar.setSecondaryProgress(0);

                    mPersistedTrack = mAudioService.getPersistedTrack();
                    mMixtape = mAudioService.getMixtape();
                    mTrack = mAudioService.getTrack();
                    TrackManager trackManager = TrackManager.getInstance();
                    trackManager.setCurrentTrack(mTrack);

                    mProgressTextView.setText("0:00");
                    mRemainingTextView.setText("0:00");
                } else if(action.equals(getString(R.string.action_media_player_paused))) {
                    mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
                }
			}
		}
	};

    /**
     * Each of these listener fields is assigned a fresh instance and registered in onResume, then
     * removed in onPause.
     */
    private playPauseSongListener mPlayPauseSongListener;
    public class playPauseSongListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Swaps the icon to the opposite of isPlaying, restarts the tick and flips the flag;
            // it does not call the service itself.
            if(isPlaying) {
                mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);
            } else {
                mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_pause);
            }

            mProgressSeekBar.postDelayed(onEverySecond, 1000);

            isPlaying = !isPlaying;
        }
    }

    private nextSongListener mNextSongListener;
    public class nextSongListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private previousSongListener mPreviousSongListener;
    public class previousSongListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

	/** 
	 * Handler on which {@link #mBroadcastReceiver} receives its broadcasts
	 */
	private final Handler mHandler = new Handler();
	
	/**
	 * Shuffle works for downloads only; with no persisted track, nothing happens. It pauses, shows
	 * the loading state and picks a random downloaded track, drawing a second time when the first
	 * has the current identifier. It then shows that track's cover, blurred in the background, and
	 * plays it.
	 */
	private void goToRandomTrack() {
		if(mPersistedTrack != null) {
			mAudioService.pause();
			mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);

            findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

            mPreviousButton.setEnabled(false);
            mPlayPauseButton.setEnabled(false);
            mNextButton.setEnabled(false);
            mProgressSeekBar.setEnabled(false);

			// Just get random track
			PersistedTrack randomTrack = PersistedTrack.getRandomTrack();
			if(mPersistedTrack.getIdentifier() == randomTrack.getIdentifier()) {
				randomTrack = PersistedTrack.getRandomTrack();
			}

			mPersistedTrack = randomTrack;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmapCoverImage = BitmapFactory.decodeFile(mPersistedTrack.getMixtape().getLargeFrontCoverUrl(), options);
            Bitmap blurredImage = ImageUtilities.applyGaussianBlur(bitmapCoverImage);

            ((ImageView)findViewById(R.id.backgroundImageView)).setImageBitmap(blurredImage);
            mLocalCoverImageView.setImageBitmap(bitmapCoverImage);
            mLocalCoverImageView.setVisibility(View.VISIBLE);
            mCoverImageView.setVisibility(View.INVISIBLE);

			// Just play audio with persisted track
			File trackFile = new File(mPersistedTrack.getAudioUrl());
			playMP3(trackFile.getAbsoluteFile().toURI());

			updateTrackUI();

            // Free accounts reload the banner, which stays hidden until onBannerLoaded makes it
            // visible.
            if(AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {

                final MoPubView moPubView = (MoPubView)findViewById(R.id.moPubAdView);
                moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
                moPubView.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        moPubView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode moPubErrorCode) {

                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {

                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {

                    }
                });
                moPubView.loadAd();
            }

            // Secondary progress is full because a downloaded file needs no buffering.
            mProgressSeekBar.setProgress(0);
            mProgressSeekBar.setSecondaryProgress(100);
		}
	}

	/**
	 * Finds the current item in its mixtape by identifier and plays the one after it. Streams need
	 * both mTrack and mMixtape; otherwise the downloaded mixtape's list is used. An item that is
	 * not in the list leaves everything unchanged. Example: with five tracks, index 2 moves to 3,
	 * while at index 4 the check 5 > 5 fails and the current track is paused and rewound to 0
	 * instead.
	 */
	private void goToNextTrack() {
		int currentTrackIndex = -1;

		if(mTrack != null && mMixtape != null) {
			ArrayList<Track> tracks = mMixtape.getTracks();
			for(int i = 0; i < tracks.size(); i++) {
				Track track = tracks.get(i);
				if(track.getIdentifier() == mTrack.getIdentifier()) {
					currentTrackIndex = i;
					break;
				}
			}

			// Move to next track in list
			if(currentTrackIndex != -1) {
				mAudioService.pause();
				mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);

				if(tracks.size() > (currentTrackIndex + 1)) {

                    findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

                    mPreviousButton.setEnabled(false);
                    mPlayPauseButton.setEnabled(false);
                    mNextButton.setEnabled(false);
                    mProgressSeekBar.setEnabled(false);

					mTrack = tracks.get(currentTrackIndex + 1);

                    TrackManager trackManager = TrackManager.getInstance();
                    trackManager.setCurrentTrack(mTrack);

					playMP3(mTrack.getAudioURI());

					updateTrackUI();

                    if(AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {

                        final MoPubView moPubView = (MoPubView)findViewById(R.id.moPubAdView);
                        moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
                        moPubView.setVisibility(View.GONE);
                        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                            @Override
                            public void onBannerLoaded(MoPubView banner) {
                                moPubView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBannerFailed(MoPubView banner, MoPubErrorCode moPubErrorCode) {

                            }

                            @Override
                            public void onBannerClicked(MoPubView banner) {

                            }

                            @Override
                            public void onBannerExpanded(MoPubView banner) {

                            }

                            @Override
                            public void onBannerCollapsed(MoPubView banner) {

                            }
                        });
                        moPubView.loadAd();
                    }
				} else {
					// At the end of the list, the track stays paused at its start and the
					// remaining-time text shows its full duration.
					mAudioService.getMediaPlayer().seekTo(0);
					mRemainingTextView.setText(MediaUtilities.secondsToString(mTrack.getDuration()));
					mProgressTextView.setText("0:00");
				}

                // Streams restart with an empty buffer bar; the downloaded branch below sets it
                // full instead.
                mProgressSeekBar.setProgress(0);
                mProgressSeekBar.setSecondaryProgress(0);
            }
		} else {
			if(mPersistedTrack != null) {
				List<PersistedTrack> tracks = mPersistedTrack.getMixtape().getTracks();
				for(int i = 0; i < tracks.size(); i++) {
					PersistedTrack track = tracks.get(i);
					if(track.getIdentifier() == mPersistedTrack.getIdentifier()) {
						currentTrackIndex = i;
						break;
					}
				}

				// Move to next track in list
				if(currentTrackIndex != -1) {
					mAudioService.pause();
					mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);

					if(tracks.size() > (currentTrackIndex + 1)) {

                        findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

                        mPreviousButton.setEnabled(false);
                        mPlayPauseButton.setEnabled(false);
                        mNextButton.setEnabled(false);
                        mProgressSeekBar.setEnabled(false);

						mPersistedTrack = tracks.get(currentTrackIndex + 1);

						// Just play audio with persisted track
						File trackFile = new File(mPersistedTrack.getAudioUrl());
						playMP3(trackFile.getAbsoluteFile().toURI());

						updateTrackUI();

                        if(AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {

                            final MoPubView moPubView = (MoPubView)findViewById(R.id.moPubAdView);
                            moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
                            moPubView.setVisibility(View.GONE);
                            moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                                @Override
                                public void onBannerLoaded(MoPubView banner) {
                                    moPubView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onBannerFailed(MoPubView banner, MoPubErrorCode moPubErrorCode) {

                                }

                                @Override
                                public void onBannerClicked(MoPubView banner) {

                                }

                                @Override
                                public void onBannerExpanded(MoPubView banner) {

                                }

                                @Override
                                public void onBannerCollapsed(MoPubView banner) {

                                }
                            });
                            moPubView.loadAd();
                        }
					} else {
						mAudioService.getMediaPlayer().seekTo(0);
						mRemainingTextView.setText(MediaUtilities.secondsToString(mPersistedTrack.getDuration()));
						mProgressTextView.setText("0:00");
					}

					mProgressSeekBar.setProgress(0);
					mProgressSeekBar.setSecondaryProgress(100);
				}	
			}
		}
	}

	/**
	 * Works like goToNextTrack but moves one step back: index 3 moves to 2, while index 0 pauses
	 * and rewinds instead. No banner reload happens on this path.
	 */
	private void goToPreviousTrack() {
		int currentTrackIndex = -1;

		if(mTrack != null && mMixtape != null) {
			ArrayList<Track> tracks = mMixtape.getTracks();
			for(int i = 0; i < tracks.size(); i++) {
				Track track = tracks.get(i);
				if(track.getIdentifier() == mTrack.getIdentifier()) {
					currentTrackIndex = i;
					break;
				}
			}

			// Move to previous track in list
			if(currentTrackIndex != -1) {
				mAudioService.pause();
				mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);

				if(currentTrackIndex != 0) {

                    findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

                    mPreviousButton.setEnabled(false);
                    mPlayPauseButton.setEnabled(false);
                    mNextButton.setEnabled(false);
                    mProgressSeekBar.setEnabled(false);

					mTrack = tracks.get(currentTrackIndex - 1);

                    TrackManager trackManager = TrackManager.getInstance();
                    trackManager.setCurrentTrack(mTrack);

					playMP3(mTrack.getAudioURI());
					updateTrackUI();
				} else {
					mAudioService.getMediaPlayer().seekTo(0);
					mRemainingTextView.setText(MediaUtilities.secondsToString(mTrack.getDuration()));
					mProgressTextView.setText("0:00");
				}

				mProgressSeekBar.setProgress(0);
				mProgressSeekBar.setSecondaryProgress(0);
            }
		} else {
			if(mPersistedTrack != null) {
				List<PersistedTrack> tracks = mPersistedTrack.getMixtape().getTracks();
				for(int i = 0; i < tracks.size(); i++) {
					PersistedTrack track = tracks.get(i);
					if(track.getIdentifier() == mPersistedTrack.getIdentifier()) {
						currentTrackIndex = i;
						break;
					}
				}

				// Move to previous track in list
				if(currentTrackIndex != -1) {
					mAudioService.pause();
					mPlayPauseButton.setImageResource(R.drawable.ic_action_playback_play);

					if(currentTrackIndex != 0) {

                        findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);

                        mPreviousButton.setEnabled(false);
                        mPlayPauseButton.setEnabled(false);
                        mNextButton.setEnabled(false);
                        mProgressSeekBar.setEnabled(false);

						mPersistedTrack = tracks.get(currentTrackIndex - 1);

						// Just play audio with persisted track
						File trackFile = new File(mPersistedTrack.getAudioUrl());
						playMP3(trackFile.getAbsoluteFile().toURI());

						updateTrackUI();
					} else {
						mAudioService.getMediaPlayer().seekTo(0);
						mRemainingTextView.setText(MediaUtilities.secondsToString(mPersistedTrack.getDuration()));
						mProgressTextView.setText("0:00");
					}

					mProgressSeekBar.setProgress(0);
					mProgressSeekBar.setSecondaryProgress(100);
                }
			}
		}
	}
	
	/**
	 * Opens the download screen for the current mixtape; the menu hides this action for downloaded
	 * items.
	 */
	private void showDownloader() {
		Intent intent = new Intent(PlayerActivity.this, DownloadActivity.class);
		intent.putExtra("MIXTAPE", mMixtape);
		startActivity(intent);
	}

	/**
	 * Builds a plain-text share message. Streamed mixtapes include their short URL, downloaded
	 * ones do not, and with neither the message stays empty; the chooser lets the user pick the
	 * target app.
	 */
	private void share() {
		String message = "";

		if(mMixtape != null) {
			message = "[Mixtape] " + mMixtape.getTitle() + " - " + mMixtape.getArtistsText() + " via the Syveza App. " + mMixtape.getShortUrl();
		} else {
			if(mPersistedTrack != null) {
				PersistedMixtape mixtape = mPersistedTrack.getMixtape();
				message = "[Mixtape] " + mixtape.getTitle() + " - " + mixtape.getArtistsText() + " via the Syveza App.";
			}
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		Intent sendIntent = Intent.createChooser(intent, "Share Mixtape");
		startActivity(sendIntent);
	}

	/**
	 * Downloads use one decoded file bitmap for both the cover and the background. Streams load
	 * the large cover into the network view and, separately, the medium cover for the background.
	 * The hidden cover view is set INVISIBLE rather than GONE, so it keeps its space in the
	 * layout.
	 */
	private void loadCoverImageViews() {
		if(isCurrentTrackDownloaded()) {
			// Load locally
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmapCoverImage = BitmapFactory.decodeFile(mPersistedTrack.getMixtape().getLargeFrontCoverUrl(), options);
			
			mBackgroundImageView.setImageBitmap(bitmapCoverImage);
			mLocalCoverImageView.setImageBitmap(bitmapCoverImage);
			mLocalCoverImageView.setVisibility(View.VISIBLE);
			mCoverImageView.setVisibility(View.INVISIBLE);
		} else {
			// Load large front cover
            mCoverImageView.setImageUrl(mMixtape.getLargeFrontCoverURI().toString(), VolleySingleton.getInstance(this).getImageLoader());
            mLocalCoverImageView.setVisibility(View.INVISIBLE);
            mCoverImageView.setVisibility(View.VISIBLE);

			// Load medium front cover for the background
			String imageURL = mMixtape.getMediumFrontCoverURI().toString();

			ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();

			imageLoader.get(imageURL, new ImageLoader.ImageListener() {
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    // Volley's ImageLoader can call this with a null bitmap while the request is
                    // still in flight, hence the check.
                    Bitmap bitmap = response.getBitmap();
                    if (bitmap != null) {
                        mBackgroundImageView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
		}
	}

	/**
	 * UI functions
	 */
	private void updateTrackUI() {
        // Fills the texts from the stream when a mixtape is set, and otherwise from the downloaded
        // track; with neither, the views are set to null and show nothing. When bound, the bar is
        // synced to the player's position and the tick is restarted.
        String trackTitle = null;
        String artistText = null;
        String mixtapeTitle = null;

		if(mMixtape != null) {
			trackTitle = mTrack.getTitle();
			artistText = mTrack.getArtistText();
			mixtapeTitle = mMixtape.getTitle();
		} else {
			if(mPersistedTrack != null) {
				trackTitle = mPersistedTrack.getTitle();
				artistText = mPersistedTrack.getArtistText();
				mixtapeTitle = mPersistedTrack.getMixtape().getTitle();
			}
		}

		mTitleTextView.setText(trackTitle);
		mArtistsTextView.setText(artistText);
		mMixtapeTextView.setText(mixtapeTitle);

        if(mAudioService != null && mProgressSeekBar != null) {
            mProgressSeekBar.setSecondaryProgress(mAudioService.getBufferPercentage());
            if(mAudioService.getMediaPlayer() != null) {
                mProgressSeekBar.setProgress(mAudioService.getMediaPlayer().getCurrentPosition());
            }

            mProgressSeekBar.postDelayed(onEverySecond, 1000);
        }
	}

	/**
	 * PlaceholderFragment
	 */
    public static class PlaceholderFragment extends Fragment {
		/**
		 * Fragments need a public no-argument constructor so the framework can recreate them from
		 * saved state.
		 */
		public PlaceholderFragment() { }

        /**
         * Free accounts get a banner that appears only once it has loaded, and premium accounts
         * hide it; any other account type leaves the banner as the layout defines it.
         */
        @Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_player, container, false);

            if(AccountController.getAccountType(getActivity()) == AccountController.AccountType.FREE_ACCOUNT) {
                final MoPubView moPubView = (MoPubView)view.findViewById(R.id.moPubAdView);
                moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
                moPubView.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        moPubView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode moPubErrorCode) {

                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {

                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {

                    }
                });
                moPubView.loadAd();
            } else if(AccountController.getAccountType(getActivity()) == AccountController.AccountType.PREMIUM_ACCOUNT) {
                final MoPubView moPubView = (MoPubView)view.findViewById(R.id.moPubAdView);
                moPubView.setVisibility(View.GONE);
            }

            // Resize the cover image view containers
            RelativeLayout.LayoutParams coverContainerLayoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.coverContainer).getLayoutParams();
            RelativeLayout.LayoutParams coverImageViewLayoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.coverImageView).getLayoutParams();
            RelativeLayout.LayoutParams loadingLayoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.loadingLayout).getLayoutParams();

            // Makes the cover image and the loading overlay square, using the larger of the
            // container's layout-param width and height: a 300 by 250 container gives both a 300
            // by 300 square.
            int biggestDimension = Math.max(coverContainerLayoutParams.width, coverContainerLayoutParams.height);

            coverImageViewLayoutParams.width = biggestDimension;
            coverImageViewLayoutParams.height = biggestDimension;

            loadingLayoutParams.width = biggestDimension;
            loadingLayoutParams.height = biggestDimension;

            view.findViewById(R.id.coverImageView).setLayoutParams(coverImageViewLayoutParams);
            view.findViewById(R.id.loadingLayout).setLayoutParams(loadingLayoutParams);

			return view;
		}

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

        }
    }
}
