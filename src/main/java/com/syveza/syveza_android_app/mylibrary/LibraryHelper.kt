package com.syveza.syveza_android_app.mylibrary

import android.app.Activity
import android.os.AsyncTask
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.model.persistent.PersistedArtist
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.model.persistent.PersistedSingle
import com.syveza.syveza_android_app.model.persistent.PersistedTrack
import com.syveza.syveza_android_app.player.IPersistedSong

/**
 * Keeps the local library of persisted mixtapes, tracks, singles, artists and artist-mixtape links
 * in step with the user's adds and removes. The activity is only used to delete downloaded files.
 */
class LibraryHelper(
        val activity: Activity) {

    /*****************************
     *           PUBLIC
     *****************************/

    fun removeMixtapeFromLibrary(mixtape: Mixtape) {
        // remove each song & delete downloaded songs
        for (track in mixtape.tracks) {
            // Every track id is removed, even ones never added. Lookups that find nothing are
            // simply skipped.
            removeSongFromLibrary(track.id)
        }

        // remove the mixtape
        PersistedMixtape.mixtapeWithIdentifier(mixtape.id)?.delete()
    }

    /**
     * An id is cleared both as a single and as a mixtape track, since it may be stored as either.
     * The downloaded file is deleted after the records.
     */
    fun removeSongFromLibrary(songId: Int) {
        // single
        PersistedSingle.getById(songId)?.let {
            PersistedSingle.deleteSingle(it)
        }

        // song from Mixtapes
        PersistedTrack.getById(songId)?.let {
            PersistedTrack.deleteTrack(it)
        }

        DownloadHelper.deleteSong(activity, songId)
    }

    fun addMixtapeToLibrary(mixtape: Mixtape?) {
        // A null mixtape does nothing.
        mixtape?.let {
            // save each song
            for (song in it.tracks) {
                // only include Licensed songs
                if (!song.licensed) continue

                // Unlicensed tracks are skipped, but the mixtape and its artists below are still
                // looked up or created.
                getOrCreateLibraryTrack(song, it)
            }

            addMixtapeArtistsToLibrary(it)
        }
    }

    fun addSingleToLibrary(singleSong: SingleSong) {
        val persistedSingle = PersistedSingle.newInstance(singleSong)

        // A single goes to the recently added playlist on every call. A track only goes there when
        // it is first created.
        addToRecentlyAddedPlaylist(persistedSingle)
    }

    fun addMixtapeTrackToLibrary(trackSong: TrackSong, mixtape: Mixtape): PersistedTrack {
        addMixtapeArtistsToLibrary(mixtape)
        return getOrCreateLibraryTrack(trackSong, mixtape)
    }

    fun isSongInLibrary(songId: Int): Boolean {
        // we have PersistedTrack or PersistedSingle
        return PersistedTrack.exists(songId) || PersistedSingle.exists(songId)
    }

    fun getOrCreateLibraryMixtape(mixtape: Mixtape): PersistedMixtape {
        var persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(mixtape.id)
        if (persistedMixtape == null) {
            persistedMixtape = PersistedMixtape.newLocalInstance(mixtape)
        }

        return persistedMixtape
    }

    fun getOrCreateLibraryTrack(trackSong: TrackSong, mixtape: Mixtape): PersistedTrack {
        val persistedMixtape = getOrCreateLibraryMixtape(mixtape)

        // An existing track is returned as is. It is not re-linked to this mixtape or re-added to
        // the recent playlist.
        var track = PersistedTrack.getById(trackSong.id)
        if (track == null) {
            track = PersistedTrack.newInstance(trackSong)
            // The mixtape is set before saving, so the stored track refers to it.
            track.setMixtape(persistedMixtape)
            track.save()

            addToRecentlyAddedPlaylist(track)
        }

        return track
    }

    /*****************************
     *          PRIVATE
     *****************************/

    private fun addMixtapeArtistsToLibrary(mixtape: Mixtape) {
        // Mixtapes can have multiple Artists
        val persistedMixtape = getOrCreateLibraryMixtape(mixtape)

        // Artists and links are only created when missing, so adding the same mixtape again makes
        // no duplicates.
        for (artist in mixtape.artists) {
            // if the Artist is not already persisted, persist it
            var persistedArtist = PersistedArtist.artistWithIdentifier(artist.id)
            if (persistedArtist == null) {
                persistedArtist = PersistedArtist(artist)
                persistedArtist!!.save()
            }

            // create association between Artist and Mixtape
            val link = PersistedLinkArtistMixtape.find(persistedMixtape, persistedArtist)
            if (link == null) {
                PersistedLinkArtistMixtape(persistedMixtape, persistedArtist).save()
            }
        }
    }

    private fun addToRecentlyAddedPlaylist(song: IPersistedSong) {
        // The trim and then the add run on AsyncTask's background executor, which runs one task
        // at a time, so each add finds the playlist as the trim before it left it.
        AsyncTask.execute {
            val recent = PersistedPlaylist.getRecentlyAddedPlaylist()

            // check recently added playlist and remove the oldest song (songs are in added order)
            if (recent?.songs != null && recent.songs.size == 25) {
                recent.songs.first().delete()
                recent.songs.removeAt(0)
                recent.save()
            }

            // add to recent added playlist
            PersistedPlaylist.addToRecentlyAddedPlaylist(song)
        }
    }
}
