/*
 * Runs music playback as an Android service that clients either bind to through LocalBinder or
 * drive with intents and broadcasts named by the ACTION_ constants. A data provider supplies the
 * tracks, and initTrackIndices filters them into trackQueueIndices, the list that next, previous
 * and completion move through. Each track gets a fresh MediaPlayer that prepares asynchronously.
 * The prepared listener then reads afterPrepareAction to decide whether to start, stop or replay a
 * track that changed during preparation. audioServiceState is the shared state that most control
 * methods check first, and changes are announced by broadcasts and notification updates, while a
 * 4-second timer logs listening history once per track id.
 */
package com.syveza.syveza_android_app.player

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.features.auto.QueueHelper
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager
import com.syveza.syveza_android_app.mylibrary.history.HistoryLogger
import java.io.IOException
import java.util.Random
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Registers itself as the provider's DataChangeListener in playData, so a change to the provider's
 * track list rebuilds the queue through onDataChanged.
 */
class AudioService : Service(), IPlayerDataProvider.DataChangeListener {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Filled by the injection in onCreate and dereferenced with !! in initTrackIndices, so it must
     * be injected before any provider is set.
     */
    @Inject
    @JvmField
    var networkConnectivityManager: NetworkConnectivityManager? = null
    /**
     * Created in onCreate; its token is passed to every notification update, and initTrackIndices
     * pushes the queue and queue title into it.
     */
    var mediaSession: MediaSessionCompat? = null
    /**
     * Set to STOPPED in onCreate; the transitions PREPARING → PAUSED → PLAYING and back gate
     * pause, resume, stop, seek and the position getters.
     */
    var audioServiceState: AudioServiceState? = null
    /**
     * Null until the first stream and after resetPlayer; playStream replaces it for every track
     * instead of reusing it.
     */
    var mediaPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    /**
     * Assigned only in playData; while null, most playback methods return early.
     */
    var data: IPlayerDataProvider? = null
        private set
    private var notificationControls: NotificationControls? = null
    /**
     * Instruction left for mOnPreparedListener when a start or stop request arrives while the
     * player is still PREPARING; the listener resets it to NOTHING after acting on it.
     */
    private var afterPrepareAction: AfterPrepareAction =
        AfterPrepareAction.NOTHING
    private var historyLogger: HistoryLogger? = null
    /**
     * Id of the last track written to history, so a second timer finish on the same track does not
     * log it again; starts at 0.
     */
    private var loggedTrack = 0

    @JvmField
    var loggingTimer: CountDownTimer? = null
    /**
     * When true, the completion listener restarts the same track instead of advancing.
     */
    var isLoop = false
    private var isShuffle = false
    private val binder: IBinder = LocalBinder()
    /**
     * Playback position in ms kept outside the player: saved on pause, set by seekTo, reset to 0
     * by startPlaying and stopPlayback, and applied by the prepared listener after preparation.
     */
    private var seekPositionOnStart = 0
    /**
     * Distinguishes user pauses from automatic ones; on AUDIOFOCUS_GAIN playback resumes only when
     * this is false.
     */
    private var isPausedByUser = false
    /**
     * Index into the provider's full track list, not into trackQueueIndices; -1 before anything
     * has played.
     */
    var activeIndex = -1
        private set
    /**
     * Provider indices of playable tracks in playback order. For example, five tracks with 1 and 3
     * unavailable give [0, 2, 4], and playNext from activeIndex 2 moves to 4.
     */
    private var trackQueueIndices: ArrayList<Int> = ArrayList()

    // Handles headset and player control broadcasts.
    private val mMusicIntentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_HEADSET_PLUG -> {
                    // A non-zero state extra means a headset was plugged in, which is ignored;
                    // only unplugging pauses.
                    if (intent.getIntExtra("state", 0) != 0) return
                    val wasPlaying =
                        audioServiceState == AudioServiceState.PLAYING
                    // pausePlayback always sets isPausedByUser to true, so the next lines reset it
                    // when playback was running before the unplug.
                    pausePlayback()
                    // If headphones were unplugged and we were previously
                    // playing, not pausing by user behavior.
                    if (wasPlaying) {
                        isPausedByUser = false
                    }
                }
                ACTION_PLAY -> pauseOrResumePlayback()
                ACTION_PREVIOUS -> playPrevious()
                ACTION_NEXT -> playNext()
                ACTION_TRACK_PAUSED -> pausePlayback()
                ACTION_STOP -> stopPlayback()
                else -> {}
            }
        }
    }

    /**
     * Every bind receives the same LocalBinder instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    inner class LocalBinder : Binder() {
        /**
         * Hands bound clients in the same process the service instance itself, which is how
         * playData, seekTo and the getters are reached.
         */
        val service: AudioService
            get() = this@AudioService // Return this service so clients can call its public methods
    }

    override fun onCreate() {
        super.onCreate()
        (application as SyvezaApplication).appComponent.inject(this)
        audioServiceState =
            AudioServiceState.STOPPED
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationControls = NotificationControls(this)
        mediaSession = MediaSessionCompat(this, "AudioService")
        mediaSession!!.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )

        // Listen to "music player commands".
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(ACTION_PREVIOUS)
        filter.addAction(ACTION_NEXT)
        filter.addAction(ACTION_TRACK_PAUSED)
        filter.addAction(ACTION_PLAY)
        filter.addAction(ACTION_TRACK_STOPPED)
        filter.addAction(ACTION_STOP)
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mMusicIntentReceiver, filter)
        historyLogger = HistoryLogger(this)
        // Fires once after 4000 ms; the 1000 ms ticks do nothing.
        loggingTimer = object : CountDownTimer(4_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                logHistory()
            }
        }
    }

    override fun onDataChanged() {
        // Rebuilds the queue in provider order; shuffling is applied only by the isShuffled
        // setter.
        initTrackIndices()
    }

    /**
     * Does nothing without a provider. Offline, it keeps only the downloaded tracks; online, it
     * keeps tracks flagged available. The session queue comes from QueueHelper.
     */
    private fun initTrackIndices() {
        data?.also {
            trackQueueIndices = ArrayList()
            for (i in 0 until it.trackCount) {
                val trackInfo = it.getTrackInfo(i)
               // Connectivity is checked again for every track inside the loop.
               if (! networkConnectivityManager!!.hasInternetConnection()) {
                   if (DownloadHelper.isSongDownloaded(this, trackInfo.id)) {
                       trackQueueIndices.add(i)
                   }
               } else if (trackInfo.isTrackAvailable) {
                    trackQueueIndices.add(i)
                }
            }
            // The unchecked cast requires QueueHelper to return an ArrayList.
            val queue = QueueHelper.getQueueFromPlayerDataProvider(it) as ArrayList<MediaSessionCompat.QueueItem>
            setQueue(queue)
            setQueueTitle("Now Playing")
        }
    }

    var activeTrack: IPlayerDataProvider.TrackInfo? = null
        get() = getTrackInfoForTrackIndex(activeIndex)

    private fun getTrackInfoForTrackIndex(index: Int): IPlayerDataProvider.TrackInfo? {
        return data?.getTrackInfo(index)
    }

    /**
     * Called from the timer's onFinish. It skips when the logger is already logging or the track
     * was already logged. A logger nulled in onDestroy or a missing active track ends in the
     * caught NullPointerException, and nothing is logged.
     */
    private fun logHistory() {
        try {
            if (!historyLogger!!.isLogging) {
                if (loggedTrack != activeTrack!!.id) {
                    loggedTrack = activeTrack!!.id
                    historyLogger!!.logListeningHistory()
                }
            }
        } catch (e: NullPointerException) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering must come before release so no late broadcast reaches a torn-down session
        // or player.
        unregisterReceiver(mMusicIntentReceiver)
        mediaSession?.release()
        resetPlayer()
        notificationControls!!.hide()
        historyLogger = null
        loggingTimer?.cancel()
        // Companion flag that other code can read without binding; onStartCommand sets it back to
        // true.
        isRunning = false
    }

    /**
     * Each start command refreshes the notification first. An intent without an action, as the
     * system delivers on a sticky restart, only does that and returns START_NOT_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (notificationControls != null) {
            notificationControls!!.showNotification(
                mediaSession!!.sessionToken,
                audioServiceState
            )
        }
        isRunning = true
        if (intent?.action == null) {
            return START_NOT_STICKY
        }
        // TRACK_STARTED is broadcast before toggling, so it is sent even when the toggle ends up
        // pausing.
        if (intent.action == ACTION_PLAY) {
            val intent = Intent()
            intent.action = ACTION_TRACK_STARTED
            intent.setPackage(packageName)
            sendBroadcast(intent)
            pauseOrResumePlayback()
        } else if (intent.action == ACTION_PREVIOUS) {
            val intent = Intent()
            // USER_CHANGED_TRACK separates manual skips from the AUTOMATICALLY_ADVANCED broadcast
            // sent by the completion listener.
            intent.action = ACTION_USER_CHANGED_TRACK
            intent.setPackage(packageName)
            sendBroadcast(intent)
            playPrevious()
        } else if (intent.action == ACTION_NEXT) {
            val intent = Intent()
            intent.action = ACTION_USER_CHANGED_TRACK
            intent.setPackage(packageName)
            sendBroadcast(intent)
            playNext()
        } else if (intent.action == ACTION_STOP) {
            stopPlayback()
        }
        return START_STICKY
    }

    /**
     * Removing the app's task stops playback and hides the notification.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopPlayback()
        notificationControls!!.hide()
    }

    /**
     * Differs from pausePlayback in that it abandons audio focus, leaves the logging timer running
     * and leaves isPausedByUser unchanged.
     */
    private fun pauseFromAudioFocusLoss() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                if (audioServiceState == AudioServiceState.PLAYING) {
                    audioServiceState =
                        AudioServiceState.PAUSED
                    mediaPlayer?.pause()
                    // The position is saved so the getter and a later preparation can restore it.
                    seekPositionOnStart = mediaPlayer!!.currentPosition
                    audioManager?.abandonAudioFocus(mAfChangeListener)
                    val intent = Intent()
                    intent.action = ACTION_TRACK_PAUSED
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    if (notificationControls != null) {
                        // Update the notification with current state.
                        notificationControls!!.showNotification(
                            mediaSession!!.sessionToken,
                            audioServiceState
                        )
                    }
                }
            }
        }
    }

    /**
     * Pauses only when the player is playing and the state is PLAYING, but isPausedByUser becomes
     * true even when nothing was paused.
     */
    private fun pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                if (audioServiceState == AudioServiceState.PLAYING) {
                    audioServiceState =
                        AudioServiceState.PAUSED
                    mediaPlayer!!.pause()
                    seekPositionOnStart = mediaPlayer!!.currentPosition

                    val intent = Intent()
                    intent.action = ACTION_TRACK_PAUSED
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    // Cancelling means a resume starts the full 4 seconds again before history is
                    // logged.
                    loggingTimer?.cancel()
                    if (notificationControls != null) {
                        // Update the notification with current state.
                        notificationControls!!.showNotification(
                            mediaSession!!.sessionToken,
                            audioServiceState
                        )
                    }
                }
            }
        }
        isPausedByUser = true
    }

    val currentPosition: Int
        get() = if (mediaPlayer == null || audioServiceState != AudioServiceState.PLAYING) {
            seekPositionOnStart
        } else mediaPlayer!!.currentPosition

    val trackDuration: Int
        get() {
            if (mediaPlayer != null && (audioServiceState == AudioServiceState.PLAYING || audioServiceState == AudioServiceState.PAUSED)) {
                return mediaPlayer!!.duration
            }
            // Falls back to the track's duration in seconds times 1000, so 215 becomes 215000 ms,
            // or 0 with no active track.
            return if (activeTrack != null) activeTrack!!.duration * 1000 else 0
        }

    private fun playActiveTrack(autoPlay: Boolean) {
        data ?: return

        // An id of -1 marks a missing track: the user sees a toast, the exception is recorded, and
        // nothing plays.
        if (activeTrack!!.id == -1) {
            Toast.makeText(this, R.string.error_playing, Toast.LENGTH_SHORT).show()
            crashlytics.recordException(IllegalStateException("Mixtape's tracks was null!"))
            return
        }


        crashlytics.log("Playing song: ${activeTrack!!.id}")
        crashlytics.log("Player type:  ${data?.javaClass?.simpleName ?: "Unknown"}")
        // A downloaded copy is preferred over the remote URL. If the download has no path, let
        // skips and nothing is streamed.
        if (DownloadHelper.isSongDownloaded(this, activeTrack!!.id)) {
            DownloadHelper.getTrackPath(this, activeTrack!!.id)?.let {
                crashlytics.log("Stream source: LOCAL")
                playStream(it, autoPlay)
            }
        } else {
            crashlytics.log("Stream source: REMOTE")
            playStream(activeTrack!!.audioUrl, autoPlay)
        }
    }

    private fun playStream(url: String, autoPlay: Boolean) {
        try {
            // An existing player is reset and released before a new instance is built, so exactly
            // one MediaPlayer is held at a time.
            if (mediaPlayer == null) mediaPlayer = MediaPlayer() else {
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.setOnPreparedListener(mOnPreparedListener)
            // Without loop: if the active track is not the queue's last entry, it advances and
            // broadcasts AUTOMATICALLY_ADVANCED. At the last entry, it broadcasts ACTION_STOP,
            // which the receiver turns into stopPlayback. For queue [0, 2, 4], activeIndex 4 has
            // position 2 = size − 1, so playback stops. An index missing from the queue gives −1
            // and advances to queue[0].
            mediaPlayer?.setOnCompletionListener {
                if (isLoop) {
                    startPlaying(true)
                } else {
                    if (trackQueueIndices.indexOf(activeIndex) < trackQueueIndices.size - 1) {
                        playNext()
                        val intent = Intent()
                        intent.action = ACTION_TRACK_AUTOMATICALLY_ADVANCED
                        sendBroadcast(intent)
                    } else if (trackQueueIndices != null && trackQueueIndices.indexOf(activeIndex) == trackQueueIndices.size - 1) {
                        val intent = Intent()
                        intent.action = ACTION_STOP
                        intent.setPackage(packageName)
                        sendBroadcast(intent)
                    }
                }
            }
            // With autoPlay false, the data source is set but never prepared, and the state is
            // left as it was.
            if (autoPlay) {
                mediaPlayer!!.prepareAsync()
                audioServiceState = AudioServiceState.PREPARING
            }
        } catch (e: IOException) {
            e.printStackTrace()
            resetPlayer()
            audioServiceState = AudioServiceState.STOPPED
            loggingTimer?.cancel()
        }
    }

    private fun resetPlayer() {
        // The next playStream creates a new player, since this leaves the field null.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun resumePlayback() {
        // Resumes only from PAUSED with a player present. If focus is not granted, it returns and
        // stays PAUSED without a broadcast.
        if (mediaPlayer == null || audioServiceState != AudioServiceState.PAUSED) {
            return
        }

        // Request audio focus
        val audioFocusResult = (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .requestAudioFocus(
                mAfChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
        audioServiceState = AudioServiceState.PLAYING
        mediaPlayer!!.start()
        val intent = Intent()
        intent.action = ACTION_TRACK_STARTED
        intent.setPackage(packageName)
        sendBroadcast(intent)
        loggingTimer?.start()
        notificationControls!!.showNotification(
            mediaSession!!.sessionToken,
            audioServiceState
        )
    }

    /**
     * Sets the provider index directly without checking that it is in trackQueueIndices.
     */
    private fun setActiveIndex(index: Int, autoPlay: Boolean) {
        data ?: return
        activeIndex = index
        startPlaying(autoPlay)
    }

    /**
     * Shared entry point for starting any track: it clears the saved position, lets the provider
     * queue its next track, announces the start and starts the timer. During PREPARING it records
     * PREPARE so the prepared listener plays the new active track; otherwise it plays now.
     */
    private fun startPlaying(autoPlay: Boolean) {
        seekPositionOnStart = 0
        data?.queueNextTrack()
        val intent = Intent()
        intent.action = ACTION_TRACK_STARTED
        intent.setPackage(packageName)
        sendBroadcast(intent)
        loggingTimer?.start()
        if (audioServiceState == AudioServiceState.PREPARING) {
            afterPrepareAction =
                AfterPrepareAction.PREPARE
        } else {
            if (data != null) {
                playActiveTrack(autoPlay)
            }
        }
    }

    private fun stopPlayback() {
        seekPositionOnStart = 0
        // A stop during preparation is deferred to the prepared listener. A non-stopped state with
        // a null player only cancels the timer.
        if (audioServiceState == AudioServiceState.PREPARING) {
            afterPrepareAction =
                AfterPrepareAction.STOP
        } else if (audioServiceState != AudioServiceState.STOPPED) {
            mediaPlayer?.let {
                it.stop()
                audioServiceState =
                    AudioServiceState.STOPPED
                audioManager?.abandonAudioFocus(mAfChangeListener)
                notificationControls?.hide()
                // stopSelf ends the started service after the stop; the service object stays alive
                // while clients remain bound.
                stopSelf()
            }
        }
        loggingTimer?.cancel()
    }

    val metadata: MediaMetadataCompat?
        get() {
            // Requires an active track; the track's duration in seconds is converted to ms, e.g.
            // 180 → 180000.
            val duration = (activeTrack?.duration)!!.toLong() * 1000
            return MediaMetadataCompat.Builder()
                .putString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    activeTrack?.title ?: "Error"
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    activeTrack?.artist?.displayname ?: "Error"
                )
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, activeTrack?.coverUrl)
                .putString("source", activeTrack?.audioUrl)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build()
        }

    val queueCount: Int
        get() = if (data != null) trackQueueIndices.size else 0

    fun pauseOrResumePlayback() {
        // PREPARING falls to else, so toggling during preparation does nothing.
        when (audioServiceState) {
            AudioServiceState.PLAYING -> pausePlayback()
            AudioServiceState.PAUSED -> resumePlayback()
            AudioServiceState.STOPPED -> startPlaying(true)
            else -> {}
        }
    }

    /**
     * Wraps from the last queue entry to the first: for [0, 2, 4] at activeIndex 4, nextIndex 3 ≥
     * 3 gives 0. An active index missing from the queue gives −1 + 1 = 0, the first entry.
     */
    fun playNext() {
        if (data == null || trackQueueIndices.isEmpty()) return
        val nextIndex = trackQueueIndices.indexOf(activeIndex) + 1

        activeIndex = if (nextIndex >= trackQueueIndices.size) trackQueueIndices[0]
        else trackQueueIndices[nextIndex]

        // The logger gets the new track id before the track starts.
        historyLogger!!.currentTrack = activeTrack!!.id
        startPlaying(true)
    }

    fun playPrevious() {
        if (data == null || trackQueueIndices.isEmpty()) return
        // Wraps from the first entry to the last: for [0, 2, 4] at 0, −1 picks 4. A missing active
        // index gives −2, which also picks the last entry.
        val previousIndex = trackQueueIndices.indexOf(activeIndex) - 1
        activeIndex = if (previousIndex < 0) trackQueueIndices[trackQueueIndices.size - 1]
        else trackQueueIndices[previousIndex]

        historyLogger!!.currentTrack = activeTrack!!.id
        startPlaying(true)
    }

    /**
     * Reuses the current provider, so asking for a track whose id equals the current one only
     * reactivates the session.
     */
    fun playTrackAtIndex(index: Int) {
        data?.also { playData(it, index) }
    }

    @JvmOverloads
    fun playData(data: IPlayerDataProvider, activeIndex: Int, autoPlay: Boolean = true) {
        // Uses -1 when there is no current provider, so the first call with a real track always
        // switches.
        val currentId = this.data?.getTrackInfo(this.activeIndex)?.id ?: -1
        if (currentId != data.getTrackInfo(activeIndex).id) {
            isShuffle = false
            this.data = data
            data.setDataChangeListener(this)
            initTrackIndices()
            if (audioServiceState == AudioServiceState.PREPARING) {
                audioServiceState =
                    AudioServiceState.PAUSED
            }
            setActiveIndex(activeIndex, autoPlay)
        }
        mediaSession?.isActive = true
    }

    /**
     * PREPARING counts as playing, so callers see a track as playing while it is still loading.
     */
    val isPlaying: Boolean
        get() = audioServiceState == AudioServiceState.PLAYING
                || audioServiceState == AudioServiceState.PREPARING

    val isPlayingOrPaused: Boolean
        get() = audioServiceState != AudioServiceState.STOPPED
    var isShuffled: Boolean
        get() = isShuffle
        set(shuffle) {
            // Setting the current value is a no-op. Otherwise the queue is rebuilt in provider
            // order and, when enabling, shuffled with a time-based seed.
            if (isShuffle == shuffle) return
            isShuffle = shuffle
            initTrackIndices()
            if (isShuffle) {
                trackQueueIndices.shuffle(Random(System.currentTimeMillis()))
            }
        }

    /**
     * The position is stored even before preparation, so the prepared listener can apply it; the
     * player seek and the SEEKED broadcast happen only in PLAYING or PAUSED.
     */
    fun seekTo(pos_in_millis: Int) {
        seekPositionOnStart = pos_in_millis
        if (mediaPlayer != null) {
            if (audioServiceState == AudioServiceState.PLAYING || audioServiceState == AudioServiceState.PAUSED) {
                mediaPlayer!!.seekTo(pos_in_millis)
                val intent = Intent()
                intent.action = ACTION_SEEKED
                intent.setPackage(packageName)
                sendBroadcast(intent)
            }
        }
    }

    /**
     * Sets the queue of the media session.
     */
    fun setQueue(queue: ArrayList<MediaSessionCompat.QueueItem>) {
        // Called by initTrackIndices after every queue rebuild.
        mediaSession?.setQueue(queue)
    }
    fun setQueueTitle(title: String) {
        mediaSession?.setQueueTitle(title)
    }
    /**
     * PREPARE replays the active track chosen during preparation. STOP sets PAUSED first so
     * stopPlayback passes its not-stopped check. Otherwise it applies any pending seek, then sets
     * PAUSED so resumePlayback's PAUSED check passes and playback starts.
     */
    var mOnPreparedListener =
        MediaPlayer.OnPreparedListener { player ->
            when (afterPrepareAction) {
                AfterPrepareAction.PREPARE -> {
                    afterPrepareAction =
                        AfterPrepareAction.NOTHING
                    playActiveTrack(true)
                }
                AfterPrepareAction.STOP -> {
                    afterPrepareAction =
                        AfterPrepareAction.NOTHING
                    audioServiceState =
                        AudioServiceState.PAUSED
                    stopPlayback()
                }
                else -> {
                    if (seekPositionOnStart > 0) player.seekTo(seekPositionOnStart)
                    audioServiceState =
                        AudioServiceState.PAUSED
                    resumePlayback()
                }
            }
        }

    // Handles audio focus changes.
    private val mAfChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Only an automatic pause is resumed when focus returns.
                    if (!isPausedByUser) resumePlayback()
                }
                // Permanent loss pauses and abandons focus, leaving isPausedByUser as it was.
                AudioManager.AUDIOFOCUS_LOSS -> pauseFromAudioFocusLoss()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    val wasPlaying =
                        audioServiceState == AudioServiceState.PLAYING
                    pausePlayback()
                    if (wasPlaying) {
                        // If we were playing when we lost focus, playback
                        // resumes when focus is regained.
                        isPausedByUser = false
                    }
                }
            }
        }

    /**
     * PREPARING covers the gap between prepareAsync and the prepared callback.
     */
    enum class AudioServiceState {
        PREPARING, PLAYING, PAUSED, STOPPED
    }

    /**
     * Read only by mOnPreparedListener; NOTHING means the listener applies the saved seek and
     * starts the prepared track.
     */
    private enum class AfterPrepareAction {
        NOTHING, STOP, START, PREPARE
    }

    companion object {
        /* Actions used for player control broadcasts */
        const val ACTION_PLAY = "com.syveza.syveza_android_app.action.PLAY"
        const val ACTION_PREVIOUS = "com.syveza.syveza_android_app.action.PLAY_PREVIOUS"
        const val ACTION_NEXT = "com.syveza.syveza_android_app.action.PLAY_NEXT"
        const val ACTION_TRACK_PAUSED = "com.syveza.syveza_android_app.action.TRACK_PAUSED"
        const val ACTION_TRACK_STARTED = "com.syveza.syveza_android_app.action.TRACK_STARTED"
        const val ACTION_TRACK_STOPPED = "com.syveza.syveza_android_app.action.TRACK_STOPPED"
        const val ACTION_STOP = "com.syveza.syveza_android_app.action.STOP"
        const val ACTION_USER_CHANGED_TRACK = "com.syveza.syveza_android_app.action.USER_CHANGED_TRACK"
        const val ACTION_SEEKED = "com.syveza.syveza_android_app.action.SEEKED"
        const val ACTION_TRACK_AUTOMATICALLY_ADVANCED = "com.syveza.syveza_android_app.action.TRACK_AUTOMATICALLY_ADVANCED"
        /**
         * True from the first start command until onDestroy.
         */
        var isRunning = false
    }
}
