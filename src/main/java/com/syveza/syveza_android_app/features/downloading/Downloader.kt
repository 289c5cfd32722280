/*
 * Turns songs from mixtapes, singles, library entries and persisted models into DownloadManager
 * requests, then finishes them when the system reports completion. Every entry point ends in
 * queueSongDownload, which enqueues the request and saves an ActiveDownload row linking the
 * request id to the track id. register must be called with a DownloadCallbacks before completions
 * can be observed. It hooks up a DownloadReceiver that calls back into downloadComplete, which
 * finds the row by request id, hands over the finished file or reports the failure, and deletes
 * the row. stopDownload cancels a request and removes its row, so a later broadcast for that
 * request finds nothing.
 */
package com.syveza.syveza_android_app.features.downloading

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.reactiveandroid.Model
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.ActiveDownload
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.mylibrary.LibraryHelper
import com.syveza.syveza_android_app.player.IPersistedSong
import com.syveza.syveza_android_app.player.IPlayerDataProvider
import com.syveza.syveza_android_app.player.LibraryPlayerDataProvider
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider
import com.syveza.syveza_android_app.player.ModelPlayerDataProvider
import com.syveza.syveza_android_app.player.SinglePlayerDataProvider
import java.io.File
import java.io.IOException
import timber.log.Timber

class Downloader(val context: Context, val libraryHelper: LibraryHelper) : DownloadReceiver.DownloadCompleteCallback {
    private val downloadManager: DownloadManager
    /**
     * Set by register and cleared by unregister. While it is null, completions still hand over
     * files and delete rows, but nobody is told.
     */
    private var callbacks: DownloadCallbacks? = null
    private var downloadReceiver: DownloadReceiver? = null

    init {
        this.downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * The saved ActiveDownload row is the only link from a finished request id back to a track id;
     * without it downloadComplete ignores the broadcast. Files land under TRACK_FOLDER plus the id
     * in the app's external files directory, so song 42 goes to tracks/42. They are hidden from
     * the system Downloads UI.
     */
    private fun queueSongDownload(songId: Int, songTitle: String, songDescription: String, songDownloadUrl: String) {
        if (DownloadHelper.isSongDownloaded(context, songId)) return // Song is already downloaded
        val destinationFolder = TRACK_FOLDER + songId
        val uri = Uri.parse(songDownloadUrl + "?increment=0&download=1")
        val request = DownloadManager.Request(uri)
        request.setTitle(songTitle)
        request.setDescription(songDescription)
        request.setDestinationInExternalFilesDir(context, null, destinationFolder)
        request.setVisibleInDownloadsUi(false)
        val requestId = downloadManager.enqueue(request)
        val activeDownload = ActiveDownload()
        activeDownload.request_id = requestId
        activeDownload.track_id = songId
        activeDownload.save()
    }

    fun downloadSong(song: IPersistedSong) {
        this.queueSongDownload(song.identifier, song.title, song.artistText, song.audioUrl)
    }

    /**
     * Unlicensed tracks are skipped. Each queued track uses the mixtape title as its download
     * description.
     */
    fun downloadMixtape(mixtape: Mixtape) {
        for (song in mixtape.tracks) {
            val songId = song.id
            val songTitle = song.title
            val songDescription = mixtape.title
            val songDownloadUrl = song.audioUrl
            if (song.licensed) {
                this.queueSongDownload(songId, songTitle, songDescription, songDownloadUrl)
            }
        }
    }

    fun downloadSingle(single: SingleSong) {
        val songId = single.id
        val songTitle = single.title
        val songDescription = single.artist.displayname
        val songDownloadUrl = single.audioUrl
        this.queueSongDownload(songId, songTitle, songDescription, songDownloadUrl)
    }

    fun downloadMissingSongs(songs: List<IPersistedSong>) {
        for (song in songs) {
            this.queueSongDownload(song.identifier, song.title, song.artistText, song.audioUrl)
        }
    }

    /**
     * Only PersistedTrack and PersistedSingle produce a URL; any other model keeps songDownloadUrl
     * null and is skipped. A missing mixtape title or artist name becomes an empty description.
     */
    fun downloadModels(models: List<Model>) {
        for (model in models) {
            var songId = 0
            var songTitle = ""
            var songDescription = ""
            var songDownloadUrl: String? = null
            when (model) {
                is PersistedTrack -> {
                    songId = model.identifier
                    songTitle = model.title
                    songDescription = model.mixtape.title ?: ""
                    songDownloadUrl = model.audioUrl
                }
                is PersistedSingle -> {
                    songId = model.identifier
                    songTitle = model.title
                    songDescription = model.artist.displayName ?: ""
                    songDownloadUrl = model.audioUrl
                }
            }

            if (songDownloadUrl != null) {
                this.queueSongDownload(songId, songTitle, songDescription, songDownloadUrl)
            }
        }
    }

    /**
     * Each provider type picks songs its own way. A single provider downloads only the first id in
     * songIds, so an empty set makes first() throw. Mixtape tracks keep the licensed check,
     * library songs are queued without one, and persisted models are filtered by id and passed to
     * downloadModels. A null provider or any other type does nothing.
     */
    fun downloadPlayerData(playerData: IPlayerDataProvider?, songIds: HashSet<Int>) {
        when (playerData) {
            is SinglePlayerDataProvider -> {
                val single = playerData.getSingle(songIds.first())
                single?.let { this.downloadSingle(it)}
            }
            is MixtapePlayerDataProvider -> this.downloadMixtapeTracks(playerData.mixtape, songIds)
            is LibraryPlayerDataProvider -> {
                for (song in playerData.songs) {
                    if (songIds.contains(song.identifier)) {
                        this.queueSongDownload(song.identifier, song.title, song.artistText, song.audioUrl)
                    }
                }
            }
            is ModelPlayerDataProvider -> {
                val songs = ArrayList<Model>()
                for (song in playerData.songs) {
                    when (song) {
                        is PersistedTrack -> {
                            if (songIds.contains(song.identifier)) {
                                songs.add(song)
                            }
                        }
                        is PersistedSingle -> {
                            if (songIds.contains(song.identifier)) {
                                songs.add(song)
                            }
                        }
                    }
                }
                downloadModels(songs)
            }
        }
    }

    /**
     * Queues only licensed tracks whose ids are in trackIds. A null mixtape or a null track list
     * queues nothing.
     */
    fun downloadMixtapeTracks(mixtape: Mixtape?, trackIds: HashSet<Int>) {
        if (mixtape != null) {
            val tracks = mixtape.tracks
            if (tracks != null)
                for (song in tracks) {
                    if (trackIds.contains(song.id)) {
                        val songId = song.id
                        val songTitle = song.title
                        val songDescription = mixtape.title
                        val songDownloadUrl = song.audioUrl
                        if (song.licensed) {
                            this.queueSongDownload(songId, songTitle, songDescription, songDownloadUrl)
                        }
                    }
                }
        }
    }

    /**
     * Must run before completion broadcasts arrive, or they never reach downloadComplete.
     */
    fun register(callbacks: DownloadCallbacks) {
        this.callbacks = callbacks
        this.downloadReceiver = DownloadReceiver(this)
        this.downloadReceiver!!.register(context)
    }

    /**
     * Calling this without a prior register only clears the two fields.
     */
    fun unregister() {
        this.callbacks = null
        if (this.downloadReceiver != null) {
            this.downloadReceiver!!.unregister(context)
        }
        this.downloadReceiver = null
    }

    /**
     * Cancels the system request and deletes its row, so a completion broadcast that arrives
     * afterwards finds no ActiveDownload and is ignored.
     */
    fun stopDownload(trackId: Int) {
        val activeDownload = ActiveDownload.getByTrackId(trackId)
        downloadManager.remove(activeDownload.request_id)
        activeDownload.delete()
    }

    /**
     * Runs for each completion broadcast the receiver forwards. A request id with no
     * ActiveDownload row is ignored. Rows whose status is neither successful nor failed are left
     * in place for a later broadcast.
     */
    override fun downloadComplete(downloadId: Long) {
        val downloadQuery = DownloadManager.Query()
        downloadQuery.setFilterById(downloadId)
        val downloadCursor = this.downloadManager.query(downloadQuery) ?: return
        val columnIndex = downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        if (downloadCursor.moveToFirst()) {
            val activeDownload = ActiveDownload.getByRequestId(downloadId)
            if (activeDownload != null) {
                if (downloadCursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    try {
                        val uriString = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        // A null local URI skips the file hand-off but still reports the download
                        // as finished.
                        if (uriString != null) {
                            val songId = activeDownload.track_id.toString()
                            val songFile = File(Uri.parse(uriString).path!!)

                            // Passes the downloaded file and the track id as a string to
                            // DownloadHelper.moveFileToInternal. An IOException from it is
                            // reported as ERROR_FILE_ERROR instead of success.
                            DownloadHelper.moveFileToInternal(context, songFile, songId)
                        }
                        callbacks?.onDownloadFinished(activeDownload.track_id)
                    } catch (e: IOException) {
                        Timber.e(e)
                        callbacks?.onDownloadFailed(activeDownload.track_id, DownloadManager.ERROR_FILE_ERROR)
                    } finally {
                        // The row is deleted whether the hand-off succeeded or threw an
                        // IOException.
                        activeDownload.delete()
                    }
                } else if (downloadCursor.getInt(columnIndex) == DownloadManager.STATUS_FAILED) {
                    Timber.e("Download Failed: %s", downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_REASON)))
                    // COLUMN_REASON holds DownloadManager's numeric failure reason, which is
                    // passed to the callback unchanged.
                    callbacks?.onDownloadFailed(activeDownload.track_id, downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_REASON)))
                    activeDownload.delete()
                }
            }
        }
        // Reached after either status branch, and also when no row matches or the status is still
        // pending or running.
        downloadCursor.close()
    }

}
