/*
 * Exposes the app's music library and remote catalog to a car head unit as a media browser
 * service, and routes the head unit's transport commands to a separately bound AudioService. Once
 * the binding completes, the service borrows AudioService's media session token, publishes an
 * initial playback state and installs SyvezaMediaCallback as that session's callback. Browse
 * requests are answered by MenuHelper from MusicProvider data. Play requests turn a media id or a
 * search into a QueueItem list plus an AutomotivePlayerDataProvider through QueueHelper, then hand
 * both to AudioService.playData. Broadcasts from the player flow back through mMusicIntentReceiver
 * to refresh session metadata and playback state. currentQueue, currentIndexOnQueue and
 * playerState are shared by every path, and almost every call is a silent no-op until audioService
 * is set.
 */
package com.syveza.syveza_android_app.features.auto

import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.core.interactor.InteractorCallback
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.auto.providers.AutomotivePlayerDataProvider
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider
import com.syveza.syveza_android_app.features.search.AlgoliaResponse
import com.syveza.syveza_android_app.features.search.AlgoliaSongHit
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.player.AudioService
import com.syveza.syveza_android_app.player.IPlayerDataProvider
import com.syveza.syveza_android_app.utils.AppPrefs

import io.reactivex.Observable

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Besides browsing, the class is a MediaPlayer prepared, completion and error listener and an
 * audio focus listener; all of these end in configMediaPlayerState, a queue skip or
 * handleStopRequest.
 */
class SyvezaPlaybackService : MediaBrowserServiceCompat(), MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; every access uses
     * a safe call, so work attempted in between quietly does nothing.
     */
    private var audioService: AudioService? = null
    /**
     * Written by the disconnect callback and setBoundToAudioService only; isBoundToAudioService
     * checks the audioService reference instead of this flag.
     */
    private var boundToAudioService = false
    /**
     * Raised by handlePlayRequest and consumed once by configMediaPlayerState, which clears it
     * after acting.
     */
    private var playOnFocusGain: Boolean = false
    /**
     * Holds a PlaybackStateCompat.STATE_* value; updatePlaybackState recomputes it from
     * AudioService's state every time it runs, so a value written just before that call is
     * replaced.
     */
    private var playerState = 0
    /**
     * Set in onCreate and read in onServiceConnected; connection callbacks run on the main thread
     * after onCreate returns, so it is initialised by then.
     */
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    /**
     * Replaced wholesale, never edited in place, by media-id play, search and URI play;
     * currentIndexOnQueue indexes into whichever list is current.
     */
    private var currentQueue = ArrayList<MediaSessionCompat.QueueItem>()
    private val queueTitle = "Now Playing"
    /**
     * Collects one metadata entry per resolved search hit, appended in response order rather than
     * hit order, and is cleared at the start of each search.
     */
    val searchResults = ArrayList<MediaMetadataCompat>()
    /**
     * Written only by startPlayer.
     */
    private var currentPlayingTrackId: String? = ""
    /**
     * Zero-based position in currentQueue; skipping forward wraps from the end to 0 and skipping
     * back stops at 0.
     */
    private var currentIndexOnQueue: Int = 0

    /**
     * Filled by appComponent.inject in onCreate, so it is usable only after onCreate has run.
     */
    @Inject
    lateinit var singleTrackInteractor: SingleTrackInteractor

    @Inject
    lateinit var gson: Gson

    private lateinit var menuHelper: MenuHelper
    private lateinit var algoliaClient: Client
    private lateinit var trackIndex: Index
    lateinit var musicProvider: MusicProvider
    private lateinit var mediaCallback: SyvezaMediaCallback

    private val LOG_TAG = "SyvezaAutoService"

    /**
     * Receives the asynchronous result of bindService from onCreate and wires this browser service
     * to AudioService's session.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Timber.tag(LOG_TAG).d("onServiceConnected")
            // The cast assumes AudioService returns its LocalBinder from onBind; any other binder
            // type throws ClassCastException here.
            val binder = service as AudioService.LocalBinder
            AudioService.isRunning = true
            audioService = binder.service
            // Handing out AudioService's token means commands from the head unit reach that
            // session, whose callback is replaced two lines below.
            sessionToken = audioService?.mediaSession?.sessionToken
            Timber.tag(LOG_TAG).d("Session token: %s", sessionToken)
            // Publishes the action mask from getAvailableActions so the head unit knows which
            // controls to offer before any track plays.
            audioService?.mediaSession?.setPlaybackState(stateBuilder.build())
            // mediaCallback is lateinit, so onCompletion, onError and playLicensedTrack throw
            // UninitializedPropertyAccessException if they run before this line.
            mediaCallback = SyvezaMediaCallback(baseContext)
            audioService?.mediaSession?.setCallback(mediaCallback)
        }

        // Clearing the reference turns every later safe call on audioService into a no-op until a
        // new connection arrives.
        override fun onServiceDisconnected(arg0: ComponentName) {
            audioService = null
            boundToAudioService = false
            AudioService.isRunning = false
        }
    }

    /**
     * True only while a connection is live; both play paths check this before touching the queue
     * on AudioService.
     */
    fun isBoundToAudioService(): Boolean {
        return audioService != null
    }

    /**
     * Order matters: the bind starts first, injection must come before search or interactor use,
     * and stateBuilder must exist before the connection callback reads it.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.tag(LOG_TAG).d("onCreate")
        val bindIntent = Intent(this, AudioService::class.java)
        Timber.tag(LOG_TAG).d("Binding AudioService in the auto service...")
        // BIND_AUTO_CREATE creates AudioService if it is not running; the connection arrives
        // later, so the token logged next has not yet been set by this binding.
        bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
        Timber.tag(LOG_TAG).d("Session token: %s", sessionToken)

        (application as SyvezaApplication).appComponent.inject(this)
        // The client and trackIndex are used only by onPlayFromSearch.
        algoliaClient = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        // The search hosts follow the server address setting (see AppPrefs).
        algoliaClient.setHosts(AppPrefs.getSearchHost())
        trackIndex = algoliaClient.getIndex("Track_production")
        musicProvider = MusicProvider(applicationContext)
        // The completion callback is empty, so nothing here waits for the library to load;
        // onLoadChildren loads persisted content itself when a list is still empty.
        musicProvider.libraryProvider.initialize {}
        menuHelper = MenuHelper(this, musicProvider)
        // Used only for the initial state in onServiceConnected; updatePlaybackState builds a new
        // builder on every call.
        stateBuilder = PlaybackStateCompat.Builder().setActions(getAvailableActions())

        // Listen for playback broadcasts
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STARTED")
        // filter is a property initialised at construction, so it exists here. Only TRACK_STARTED,
        // SEEKED and STOP have branches in the receiver; the other registered actions match the
        // filter but change nothing.
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STOPPED")
        filter.addAction("com.syveza.syveza_android_app.action.STOP")
        filter.addAction("com.syveza.syveza_android_app.action.USER_CHANGED_TRACK")
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_AUTOMATICALLY_ADVANCED")
        filter.addAction("com.syveza.syveza_android_app.action.PLAY_NEXT")
        filter.addAction("com.syveza.syveza_android_app.action.PLAY_PREVIOUS")
        filter.addAction("com.syveza.syveza_android_app.action.SEEKED")
        // Paired with unregisterReceiver in onDestroy; registering twice without that pairing
        // would leak the receiver.
        registerReceiver(mMusicIntentReceiver, filter)
    }

    val filter = IntentFilter()

    /**
     * Each branch refreshes what the head unit shows after the player reports a change.
     */
    private val mMusicIntentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.syveza.syveza_android_app.action.PLAY") {
                setHeadUnitMetadata()
                updatePlaybackState()

            } else if (intent.action == "com.syveza.syveza_android_app.action.TRACK_STARTED") {
                // updateAudioServiceMetadata must run first so that setHeadUnitMetadata reads the
                // activeTrack built from the current queue entry rather than the previous one.
                updateAudioServiceMetadata()
                setHeadUnitMetadata()
                updatePlaybackState()

            } else if (intent.action == "com.syveza.syveza_android_app.action.SEEKED") {
                updatePlaybackState()

            } else if (intent.action == "com.syveza.syveza_android_app.action.STOP") {
                // Stopping takes effect only while AudioService reports PLAYING; see
                // handleStopRequest.
                handleStopRequest()
            }
        }
    }

    /**
     * Pushes the active track's title, artist, cover url and duration to the head unit
     */
    fun setHeadUnitMetadata() {
        // With no active track the head unit shows "Error" as title and artist and gets no cover;
        // with no service the duration is 0, while a trackDuration of 215000 is sent as 215000L.
        val track = audioService?.activeTrack
        val duration = audioService?.trackDuration ?: 0
        val metaData = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track?.getTitle() ?: "Error")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track?.getSubtitle() ?: "Error")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, track?.getCoverUrl())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
                .build()

        // Metadata is published on AudioService's session, the same one whose token the head unit
        // holds.
        audioService?.mediaSession?.setMetadata(metaData)
    }

    /**
     * Replaces AudioService's activeTrack with a TrackInfo view of the current queue entry; fields
     * fall back to defaults when no entry is playable.
     */
    fun updateAudioServiceMetadata() {
        audioService?.activeTrack = getMetaData()
    }

    /**
     * The framework calls this when all clients have unbound, and the AudioService binding is
     * released at that point.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        unbindService(connection)
        return super.onUnbind(intent)
    }

    /**
     * START_NOT_STICKY means the system will not recreate this service after killing it unless a
     * new start or bind arrives.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = Service.START_NOT_STICKY


    override fun onDestroy() {
        // Must mirror the registerReceiver call in onCreate.
        unregisterReceiver(mMusicIntentReceiver)
        super.onDestroy()
    }

    /**
     * Every client gets the same root id with no extras and no check of the calling package.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        Timber.tag(LOG_TAG).d("onGetRoot")
        return BrowserRoot("media_root_id", null)
    }

    /**
     * detach lets the result be sent later from provider callbacks. For each library menu, an
     * empty cache triggers a load from persisted content and the menu is sent only when found is
     * true; catalog menus always query the network first; any other id, including the root, is
     * built at once.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        Timber.tag(LOG_TAG).d("onLoadChildren :: %s", parentMediaId)
        result.detach()
        // The prefixes are checked in order; "media_root_mixtapes" and "media_root_new_mixtapes"
        // do not share a prefix, so neither branch catches the other.
        if (parentMediaId.startsWith("media_root_mixtapes")) {
            if (musicProvider.libraryMixtapes.isNullOrEmpty()) {
                musicProvider.libraryProvider.getPersistedLibraryContent(parentMediaId) { found ->
                    if (found) {
                        loadChildrenFromParentMenu(parentMediaId, result)
                    }
                }
            } else {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_artists")) {
            if (musicProvider.libraryArtists.isNullOrEmpty()) {
                musicProvider.libraryProvider.getPersistedLibraryContent(parentMediaId) { found ->
                    if (found) {
                        loadChildrenFromParentMenu(parentMediaId, result)
                    }
                }
            } else {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_songs")) {
            if (musicProvider.libraryTracks.isNullOrEmpty()) {
                musicProvider.libraryProvider.getPersistedLibraryContent(parentMediaId) { found ->
                    if (found) {
                        loadChildrenFromParentMenu(parentMediaId, result)
                    }
                }
            } else {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_downloaded")) {
            // Downloads are grouped from downloaded tracks instead of being read from persisted
            // library content.
            if (musicProvider.libraryDownloads.isNullOrEmpty()) {
                musicProvider.libraryProvider.groupDownloadedTracks { found ->
                    if (found) {
                        loadChildrenFromParentMenu(parentMediaId, result)
                    }
                }
            } else {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_playlists")) {
            if (musicProvider.libraryPlaylists.isNullOrEmpty()) {
                musicProvider.libraryProvider.getPersistedLibraryContent(parentMediaId) { found ->
                    if (found) {
                        loadChildrenFromParentMenu(parentMediaId, result)
                    }
                }
            } else {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_new_mixtapes")) {
            // Remote catalog menus are queried on every request, with no cache check. Each menu is
            // sent whether or not its query succeeded.
            musicProvider.newMixtapesProvider.getNewMixtapes {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_popular")) {
            musicProvider.popularMixtapesProvider.getPopularMixtapes {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_new_singles")) {
            musicProvider.newSinglesProvider.getNewSingles {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_trending")) {
            musicProvider.trendingSinglesProvider.getTrendingSingles {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else if (parentMediaId.startsWith("media_root_for_me")) {
            musicProvider.recommendationsProvider.getRecommendations {
                loadChildrenFromParentMenu(parentMediaId, result)
            }
        } else {
            loadChildrenFromParentMenu(parentMediaId, result)
        }
    }

    /**
     * MenuHelper keeps the menu built by loadMenu as internal state, so getMenu must follow it
     * with no other loadMenu call in between.
     */
    private fun loadChildrenFromParentMenu(
            parentMediaId: String,
            result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        menuHelper.loadMenu(parentMediaId)
        result.sendResult(menuHelper.getMenu())
    }

    /**
     * Only updates the flag; isBoundToAudioService ignores it.
     */
    fun setBoundToAudioService(isBoundToAudioService: Boolean) {
        this.boundToAudioService = isBoundToAudioService
    }

    /**
     * The MediaPlayer argument is ignored; preparation just re-runs the play decision and
     * republishes state.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        configMediaPlayerState()
    }

    /**
     * focusChange is not inspected, so a loss of focus and a gain both take the same path through
     * configMediaPlayerState.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        configMediaPlayerState()
    }

    /**
     * A non-empty queue advances, wrapping to the start at the end; an empty queue stops playback.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (currentQueue.isNotEmpty()) {
            mediaCallback.onSkipToNext()
        } else {
            handleStopRequest()
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion;
     * the player just advances.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mediaCallback.onSkipToNext()
        return true
    }

    /**
     * The flag is set before playLicensedTrack so the next prepared or focus callback knows
     * playback was requested.
     */
    private fun handlePlayRequest() {
        playOnFocusGain = true
        updatePlaybackState()
        playLicensedTrack()
    }

    /**
     * The anonymous TrackInfo captures the queue entry once, when it is built, so later queue
     * moves do not change it; only getDuration reads live from AudioService.
     */
    private fun getMetaData(): IPlayerDataProvider.TrackInfo? {
        var trackInfo: IPlayerDataProvider.TrackInfo? = null
        trackInfo = object : IPlayerDataProvider.TrackInfo {

            var track = getCurrentPlayingMusic()

            // A media id of "42" gives 42; no entry gives -1; a non-numeric id throws
            // NumberFormatException.
            override fun getId(): Int = track?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toInt() ?: -1

            override fun getTitle(): String = track?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

            override fun getSubtitle(): String = track?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: ""

            override fun getCoverUrl(): String = track?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) ?: ""

            override fun getCanDownload(): Boolean = false

            override fun getSong(): BaseSong? = null

            // Reads the custom "trackIndex" string key; a missing key gives 0.
            override fun getPosition(): Int = track?.getString("trackIndex")?.toInt() ?: 0

            override fun getAudioUrl(): String = track?.getString("source") ?: ""

            override fun getSongUrl(): String = track?.getString("source") ?: ""

            override fun getTrackSourceGroupName(): String = "Android Auto"

            // String?.toBoolean is true only for a non-null, case-insensitive "true"; a missing
            // key gives false.
            override fun isTrackAvailable(): Boolean = track?.getString("licensed").toBoolean()

            override fun getDuration(): Int = audioService?.trackDuration ?: 0

            override fun getAlbum(): Album {
                val album = Album()
                album.title = track?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "Unknown Album"
                return album
            }

            override fun getArtist(): Artist {
                val artist = Artist()
                artist.displayname = track?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "Unknown Artist"
                return artist
            }
        }
        return trackInfo
    }

    /**
     * Does nothing unless AudioService is PLAYING, so a stop while paused or already stopped is
     * ignored. Otherwise it marks both states stopped, publishes, recomputes currentIndexOnQueue
     * from the current entry's media id and stops this service.
     */
    private fun handleStopRequest() {
        if (audioService?.audioServiceState == AudioService.AudioServiceState.PLAYING) {
            playerState = PlaybackStateCompat.STATE_STOPPED
            audioService?.audioServiceState = AudioService.AudioServiceState.STOPPED
            updatePlaybackState()
            if (getCurrentPlayingMusic() != null) {
                // The !! throws NullPointerException if the current entry has no media id.
                currentIndexOnQueue = getCurrentPlayingMusic()?.description?.mediaId?.let {
                    QueueHelper.getTrackIndexOnQueue(currentQueue, it)
                }!!
            }
            stopSelf()
        }
    }

    /**
     * The local copy keeps every check below on the same reference even if the connection is
     * dropped meanwhile. Pausing needs AudioService in PLAYING and its MediaPlayer actually
     * playing; only then are the states changed, TRACK_PAUSED broadcast within this package and
     * the new state published.
     */
    private fun handlePauseRequest() {
        val audioService = audioService
        if (audioService?.audioServiceState == AudioService.AudioServiceState.PLAYING) {
            val mediaPlayer = audioService?.mediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause()
                audioService?.audioServiceState = AudioService.AudioServiceState.PAUSED
                playerState = PlaybackStateCompat.STATE_PAUSED
                val pauseBroadcastIntent = Intent("com.syveza.syveza_android_app.action.TRACK_PAUSED")
                pauseBroadcastIntent.`package` = packageName
                sendBroadcast(pauseBroadcastIntent)
                updatePlaybackState()
            }
        }
    }

    /**
     * Maps AudioService state to a session state: PLAYING, PAUSED and STOPPED map directly, and no
     * service or any other value gives STATE_BUFFERING. Nothing is published unless the session
     * exists and is active.
     */
    private fun updatePlaybackState() {
        val audioServiceState = audioService?.audioServiceState
        playerState = when (audioServiceState) {
            AudioService.AudioServiceState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            AudioService.AudioServiceState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            AudioService.AudioServiceState.STOPPED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_BUFFERING
        }
        if (audioService?.mediaSession != null && audioService?.mediaSession!!.isActive) {
            // MediaPlayer reports milliseconds, so a paused player at 30000 publishes STATE_PAUSED
            // at 30000.
            val position = if (audioService?.mediaPlayer != null)
                audioService?.mediaPlayer?.currentPosition?.toLong() ?: 0L
            else
                0L

            val stateBuilder = PlaybackStateCompat.Builder()
                    .setActions(getAvailableActions())
            // The speed of 1.0 and the elapsedRealtime timestamp let controllers advance the
            // progress bar themselves between updates.
            stateBuilder.setState(playerState, position, 1.0f, SystemClock.elapsedRealtime())
            audioService?.mediaSession?.setPlaybackState(stateBuilder.build())
        }
    }

    /**
     * Bitmask of supported controls; seeking is not included, so head units may hide a seek bar.
     */
    private fun getAvailableActions(): Long {
        return PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    }

    /**
     * Acts only when a play was requested. If the player is idle and the current entry's media id
     * maps back to currentIndexOnQueue, playback resumes; otherwise the state becomes buffering
     * and the player seeks. State is published on every call.
     */
    private fun configMediaPlayerState() {
        if (playOnFocusGain) {
            if (audioService?.mediaPlayer != null) {
                val isPlaying = audioService?.mediaPlayer?.isPlaying == true

                if (!isPlaying) {
                    val playingMusic = getCurrentPlayingMusic()

                    // For queue [a, b] at index 1, entry b resolves to index 1, so this is true;
                    // no playable entry gives false.
                    val isSameMusic = playingMusic?.description?.mediaId?.let {
                        currentIndexOnQueue == QueueHelper.getTrackIndexOnQueue(currentQueue, it)
                    } ?: false
                    if (isSameMusic) {
                        audioService?.mediaPlayer?.start()
                        playerState = PlaybackStateCompat.STATE_PLAYING
                    } else {
                        playerState = PlaybackStateCompat.STATE_BUFFERING
                        audioService?.mediaPlayer?.seekTo(currentIndexOnQueue)
                    }
                }
            }
            playOnFocusGain = false
        }
        updatePlaybackState()
    }

    /**
     * Returns null when QueueHelper says the index is not playable or when the provider has no
     * music for the entry's media id.
     */
    private fun getCurrentPlayingMusic(): MediaMetadataCompat? {
        if (QueueHelper.isIndexPlayable(currentIndexOnQueue, currentQueue)) {
            val item = currentQueue[currentIndexOnQueue]
            return musicProvider.getMusic(item.description.mediaId)
        }
        return null
    }

    /**
     * Inner so that it can read and replace the outer queue, index and search results directly.
     */
    inner class SyvezaMediaCallback(val context: Context) : MediaSessionCompat.Callback() {
        /**
         * Starts one lookup per hit at the same time. The queue is set when the count of resolved
         * hits equals the hit count, so with 3 hits the third response triggers it. Errors and
         * missing connections add nothing, and with zero hits no lookup runs.
         */
        private fun getAudioUrlsFromSearch(songs: ArrayList<AlgoliaSongHit>) {
            songs.forEach { track ->

                singleTrackInteractor.executeForSong(track.objectID.toInt(), true, object : InteractorCallback<BaseSong> {
                    override fun onResponse(song: BaseSong) {
                        track.audioUrl = song.audioUrl
                        // Any BaseSong that is not a SingleSong is cast to TrackSong, which throws
                        // ClassCastException for other subtypes; track songs use their album's
                        // large cover.
                        val metadata = if (song is SingleSong) MediaItemBuilder.buildFromSingleSong(song)
                            else (song as TrackSong).let { MediaItemBuilder.buildFromTrackSong(it, it.album.covers.large) }
                        searchResults.add(metadata)
                        // Stores the metadata in the provider's map under the hit's objectID.
                        musicProvider.musicListById[track.objectID] = metadata
                        if (searchResults.size == songs.size) {
                            setQueueFromSearch()
                        }
                    }

                    override fun onError(error: Throwable) {
                    }

                    override fun onNoConnection(context: Context?) {
                    }
                })
            }
        }

        /**
         * A null id does nothing. Exact ids such as SHUFFLE_LIBRARY are compared by equality and
         * the rest by prefix. Each branch builds the queue and the data provider from the same
         * source, and an unmatched id falls through to the recommended branch, just like
         * __FORME__.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            //Process to play from media id
            mediaId?.let {
                //Check which menu is coming from and update current playing queue based on that
                var serviceStartRequired = false
                var trackData: IPlayerDataProvider
                if (it.startsWith("__MIXTAPE__")) {
                    // The cast requires QueueHelper to return an ArrayList; any other List type
                    // throws ClassCastException.
                    currentQueue = QueueHelper.getQueueFromMixtape(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertMixtapeForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else if (it == "SHUFFLE_LIBRARY") {
                    currentQueue = QueueHelper.getLibraryQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertLibraryForAudioService(musicProvider).shuffled())
                    // Shuffle ids set this flag, which makes playback start at index 0 instead of
                    // looking up a track id.
                    serviceStartRequired = true
                } else if (it == "SHUFFLE_DOWNLOADED") {
                    currentQueue = QueueHelper.getDownloadsQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertDownloadsForAudioService(musicProvider).shuffled())
                    serviceStartRequired = true
                } else if (it.startsWith("__PLAYLIST__")) {
                    currentQueue = QueueHelper.getQueueFromPlaylist(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertPlaylistForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else if (it.startsWith("__ARTIST__")) {
                    currentQueue = QueueHelper.getQueueFromArtist(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertArtistForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else if (it.startsWith("__TRENDING__")) {
                    currentQueue = QueueHelper.getTrendingQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertTrendingSinglesForAudioService(musicProvider))
                } else if (it == "SHUFFLE_TRENDING") {
                    currentQueue = QueueHelper.getTrendingQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertTrendingSinglesForAudioService(musicProvider).shuffled())
                    serviceStartRequired = true
                } else if (it.startsWith("__TRACK__")) {
                    currentQueue = QueueHelper.getLibraryQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertTracksForAudioService(musicProvider))
                } else if (it.startsWith("__NEWSINGLE__")) {
                    currentQueue = QueueHelper.getNewSinglesQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertNewSinglesForAudioService(musicProvider))
                } else if (it == "SHUFFLE_SINGLES") {
                    currentQueue = QueueHelper.getNewSinglesQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertNewSinglesForAudioService(musicProvider).shuffled())
                    serviceStartRequired = true
                } else if (it.startsWith("__DOWNLOAD__")) {
                    currentQueue = QueueHelper.getDownloadsQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertDownloadsForAudioService(musicProvider))
                } else if (it.startsWith("__POPULAR__")) {
                    currentQueue = QueueHelper.getQueueFromPopularMixtape(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertPopularForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else if (it.startsWith("__NEWMIXTAPE__")) {
                    currentQueue = QueueHelper.getQueueFromNewMixtape(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertNewMixtapeForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else if (it.startsWith("__FORME__")) {
                    currentQueue = QueueHelper.getQueueFromRecommended(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertRecommendedForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                } else {
                    currentQueue = QueueHelper.getQueueFromRecommended(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)) as ArrayList<MediaSessionCompat.QueueItem>
                    trackData = AutomotivePlayerDataProvider(QueueHelper.convertRecommendedForAudioService(musicProvider, MediaIDHelper.extractBrowseCategoryValueFromMediaID(it)))
                }

                //Check that queue is populated properly and service bound to audio service
                if (!currentQueue.isNullOrEmpty() && isBoundToAudioService()) {
                    if (serviceStartRequired) {
                        currentIndexOnQueue = 0
                    } else {
                        //Start the music with track specified on the method argument
                        val musicId = MediaIDHelper.extractMusicIDFromMediaID(it)
                        currentIndexOnQueue = QueueHelper.getTrackIndexOnQueue(currentQueue, musicId)
                    }

                    // The queue and title are set before playData so the session shows the queue
                    // that currentIndexOnQueue refers to.
                    audioService?.setQueue(currentQueue)
                    audioService?.setQueueTitle(queueTitle)
                    audioService?.playData(trackData, currentIndexOnQueue)
                }

            }
        }

        /**
         * The id is used directly as a queue index; currentIndexOnQueue is not updated here.
         */
        override fun onSkipToQueueItem(id: Long) {
            audioService?.playTrackAtIndex(id.toInt())
        }

        /**
         * Without an active track on AudioService a play command is ignored.
         */
        override fun onPlay() {
            super.onPlay()
            if (audioService?.activeTrack != null) {
                handlePlayRequest()
            }
        }

        /**
         * The requested position is ignored; the state is republished with the player's current
         * position.
         */
        override fun onSeekTo(position: Long) {
            updatePlaybackState()
        }

        override fun onPause() {
            handlePauseRequest()
        }

        override fun onStop() {
            handleStopRequest()
        }

        /**
         * A queue of 5 at index 4 moves to 5 and wraps to 0. An empty queue gives 0 >= 0, so the
         * index stays 0, is not playable, and playback stops. PLAY_NEXT is broadcast in both
         * cases, after the play or stop.
         */
        override fun onSkipToNext() {
            currentIndexOnQueue++

            if (currentIndexOnQueue >= currentQueue.size) {
                currentIndexOnQueue = 0
            }

            if (QueueHelper.isIndexPlayable(currentIndexOnQueue, currentQueue)) {
                playerState = PlaybackStateCompat.STATE_PLAYING
                handlePlayRequest()
            } else {
                handleStopRequest()
            }

            val playNextBroadcastIntent = Intent("com.syveza.syveza_android_app.action.PLAY_NEXT")
            playNextBroadcastIntent.`package` = packageName
            sendBroadcast(playNextBroadcastIntent)
        }

        /**
         * PLAY_PREVIOUS is broadcast before the index is clamped and before the play or stop
         * decision.
         */
        override fun onSkipToPrevious() {
            currentIndexOnQueue--
            val playPreviousBroadcastIntent = Intent("com.syveza.syveza_android_app.action.PLAY_PREVIOUS")
            playPreviousBroadcastIntent.`package` = packageName
            sendBroadcast(playPreviousBroadcastIntent)
            if (currentIndexOnQueue < 0) {
                // This sample's behavior: skipping to previous when in first song restarts the
                // first song.
                currentIndexOnQueue = 0
            }
            if (QueueHelper.isIndexPlayable(currentIndexOnQueue, currentQueue)) {
                playerState = PlaybackStateCompat.STATE_PLAYING
                handlePlayRequest()
            } else {
                handleStopRequest()
            }
        }

        /**
         * An artist or album focus replaces the query with the artist or album name from the
         * extras. Kotlin's equals on a null focus returns false, and a null query becomes "top
         * hits".
         */
        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            var queryData = query
            val focus = extras?.getString(MediaStore.EXTRA_MEDIA_FOCUS)
            if (focus.equals(MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE)) {
                queryData = extras?.getString(MediaStore.EXTRA_MEDIA_ARTIST)
            } else if (focus.equals(MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE)) {
                queryData = extras?.getString(MediaStore.EXTRA_MEDIA_ALBUM)
            }

            val currentQueryData = queryData ?: "top hits"

            fun buildAlgoliaQuery(
                    queryString: String,
                    hits: Int,
                    filter: String
            ): Query {
                val queryObj = Query(queryString)
                queryObj.setHitsPerPage(hits)
                queryObj.setFilters(filter)
                return queryObj
            }

            // Date().time is in milliseconds, so dividing by 1000 gives seconds; 1234567000 ms
            // becomes 1234567. At most 20 hits are requested.
            fun searchAndPlay(trackIndex: Index, query: String) {
                // Only tracks that are already released
                val singleQuery = buildAlgoliaQuery(query, 20, "released_at < ${Date().time / 1000}")
                // Calling subscribe with no observer starts the search; the real work happens in
                // the searchAsync callback.
                Observable.create<AlgoliaResponse<AlgoliaSongHit>> {

                    trackIndex.searchAsync(singleQuery) { content, error ->
                        if (content != null && error == null) {
                            val jsonResponse = content.toString()
                            val listType = object : TypeToken<AlgoliaResponse<AlgoliaSongHit>>() {}.type
                            val response: AlgoliaResponse<AlgoliaSongHit> =
                                    gson.fromJson(jsonResponse, listType)
                            val hits = response.hits
                            // Clearing before the lookups lets the size comparison in
                            // getAudioUrlsFromSearch count only this search's results.
                            searchResults.clear()
                            getAudioUrlsFromSearch(hits as ArrayList<AlgoliaSongHit>)
                            it.onNext(response)
                        } else {
                            // A failed search only logs, and the current queue is left unchanged.
                            Timber.e(error)
                        }

                    }
                }.subscribe()
            }

            searchAndPlay(trackIndex, currentQueryData)
        }

        /**
         * With no search results it falls back to the trending queue; otherwise the results become
         * the queue. Playback starts only when bound.
         */
        fun setQueueFromSearch() {
            val trackData: IPlayerDataProvider
            if (searchResults.isNullOrEmpty()) {
                trackData = AutomotivePlayerDataProvider(QueueHelper.convertTrendingSinglesForAudioService(musicProvider))
                currentQueue = QueueHelper.getTrendingQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                AutomotivePlayerDataProvider(QueueHelper.convertTrendingSinglesForAudioService(musicProvider))
            } else {
                trackData = AutomotivePlayerDataProvider(QueueHelper.convertSearchResultsForAudioService(searchResults))
                currentQueue =
                        QueueHelper.getQueueFromAlgoliaSearch(searchResults) as ArrayList<MediaSessionCompat.QueueItem>
                AutomotivePlayerDataProvider(QueueHelper.convertSearchResultsForAudioService(searchResults))
            }
            // A search's queue starts at its first hit.
            currentIndexOnQueue = 0

            if (isBoundToAudioService()) {
                audioService?.setQueue(currentQueue)
                audioService?.playData(trackData, currentIndexOnQueue)
            }
        }

        /**
         * The URI itself is ignored. An empty queue is filled from the library at index 0, and
         * onPlay then plays only if AudioService already has an active track.
         */
        override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
            super.onPlayFromUri(uri, extras)
            if (currentQueue.isNullOrEmpty()) {
                currentQueue = QueueHelper.getLibraryQueue(musicProvider) as ArrayList<MediaSessionCompat.QueueItem>
                currentIndexOnQueue = 0
            }
            onPlay()
        }

    }

    /**
     * The "licensed" key decides: "true" starts the track, any other value skips to the next
     * entry, and a missing key or missing entry starts it anyway, possibly with a null id. The
     * return value is true only for "true".
     */
    private fun playLicensedTrack(): Boolean {
        val currentPlayingTrack = getCurrentPlayingMusic()

        val isTrackAvailable: String? = currentPlayingTrack?.getString("licensed")

        if (isTrackAvailable != null) {
            if (isTrackAvailable == "true") {
                startPlayer(currentPlayingTrack!!.description.mediaId)
            } else {
                mediaCallback.onSkipToNext()
            }
        } else {
            startPlayer(currentPlayingTrack?.description?.mediaId)
        }

        return isTrackAvailable.toBoolean()
    }

    /**
     * Head-unit metadata is pushed from AudioService's current activeTrack before
     * updateAudioServiceMetadata replaces it at the end; the PLAY broadcast is limited to this
     * package.
     */
    private fun startPlayer(requestedTrackId: String?) {
        if (requestedTrackId != currentPlayingTrackId) {
            currentPlayingTrackId = requestedTrackId
        }
        // Any exception while building metadata or state is swallowed, so the broadcast and
        // metadata update below still run.
        try {
            playerState = PlaybackStateCompat.STATE_BUFFERING

            setHeadUnitMetadata()
            updatePlaybackState()
        } catch (e: Exception) {

        }

        val playBroadcastIntent = Intent("com.syveza.syveza_android_app.action.PLAY")
        playBroadcastIntent.`package` = packageName
        sendBroadcast(playBroadcastIntent)
        updateAudioServiceMetadata()
    }
}
