/*
 * Builds MediaMetadataCompat entries from the locally persisted tracks, artists, mixtapes and
 * playlists and stores them in the shared MusicProvider collections. getPersistedLibraryContent
 * first indexes the tracks by media ID, album and artist. It then picks one group method by
 * parentID prefix, and that method fills its category's list and ID map and reports readiness
 * through the callback. initialize() empties most of those collections under MusicProvider's
 * initialization lock and resets hasInitialized, so the next content request indexes the tracks
 * again. The persisted lists are read only in the constructor, so every rebuild uses that same
 * snapshot.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.features.auto.MediaItemBuilder;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import java.util.ArrayList;
import java.util.List;

public class AutoLibraryProvider {

    private final Context context;
    private final MusicProvider musicProvider;

    /**
     * Becomes true after the first getPersistedLibraryContent call returns, whatever parentID it
     * was given; until initialize() is called, the track indexing there is then skipped.
     */
    public boolean hasInitialized = false;

    List<PersistedTrack> persistedTracks;
    List<PersistedArtist> persistedArtists;
    List<PersistedMixtape> persistedMixtapes;
    List<PersistedPlaylist> persistedPlaylists;

    public AutoLibraryProvider(Context context, MusicProvider musicProvider) {

        this.context = context;
        this.musicProvider = musicProvider;

        persistedTracks = PersistedTrack.getAll();
        persistedArtists = PersistedArtist.getAll();
        persistedMixtapes = PersistedMixtape.getAll();
        persistedPlaylists = PersistedPlaylist.getAll();

        // The application context must be a SyvezaApplication, or this cast throws
        // ClassCastException.
        SyvezaApplication application = (SyvezaApplication) context.getApplicationContext();
        application.getAppComponent().inject(this);
    }

    /**
     * On the first call after construction or initialize(), adds every persisted track to libraryTracks, musicListById,
     * musicListByMixtape (keyed by "albumId") and musicListByArtist (keyed by "artistId"). Then it
     * fills the group that parentID asks for. The group method reports readiness through the
     * callback.
     */
    public void getPersistedLibraryContent(String parentID, MusicProvider.MusicReadyCallback callback) {

        // persisted tracks are indexed only on the first call after construction or initialize()
        if (!hasInitialized) {

            // An exception for one track is caught below and the loop moves on to the next track.
            // Additions already made for that track, such as its libraryTracks entry, are not
            // undone.
            for (PersistedTrack persistedTrack : persistedTracks) {

                try {

                    MediaMetadataCompat persistedTrackMetadata = MediaItemBuilder.buildFromPersistedSongs(persistedTrack);
                    musicProvider.libraryTracks.add(persistedTrackMetadata);
                    musicProvider.musicListById.put(persistedTrackMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), persistedTrackMetadata);

                    // Tracks that share an albumId collect into one list, created for the first of
                    // them; for example, three persisted tracks whose albumId is "5" end up as one
                    // three-element list under "5".
                    String trackAlbumId = persistedTrackMetadata.getString("albumId");
                    List<MediaMetadataCompat> mixtapeList = musicProvider.musicListByMixtape.get(trackAlbumId);
                    if (mixtapeList == null) {
                        mixtapeList = new ArrayList<>();
                    }

                    if (!mixtapeList.contains(persistedTrackMetadata)) {
                        mixtapeList.add(persistedTrackMetadata);
                    }

                    musicProvider.musicListByMixtape.put(trackAlbumId, mixtapeList);

                    String trackArtistId = persistedTrackMetadata.getString("artistId");
                    List<MediaMetadataCompat> artistList = musicProvider.musicListByArtist.get(trackArtistId);
                    if (artistList == null) {
                        artistList = new ArrayList<>();
                    }
                    artistList.add(persistedTrackMetadata);

                    musicProvider.musicListByArtist.put(trackArtistId, artistList);
                } catch (Exception e) {
                    // could not build track metadata from persisted value
                }
            }
        }

        // Matching is by prefix, so any parentID that begins with one of these roots, including a
        // longer one, takes that branch. Any other ID reports ready at once with nothing grouped.
        if (parentID.startsWith("media_root_mixtapes")) {
            groupTracksByMixtape(callback);
        } else if (parentID.startsWith("media_root_artists")) {
            groupTracksByArtist(callback);
        } else if (parentID.startsWith("media_root_playlists")) {
            groupTracksByPlaylist(callback);
        } else {
            callback.onMusicReady(true);
        }

        // Reached only if the group method returns. If it throws, the flag stays false, and the
        // next call indexes the tracks again and appends them to libraryTracks a second time.
        hasInitialized = true;
    }

    /**
     * Adds each persisted track that isDownloaded reports as present to libraryDownloads, then
     * reports ready. Metadata is built before that check and with no catch, so a build failure
     * leaves the method with the exception and the callback is not called. Entries build up across
     * calls until initialize() clears them.
     */
    public void groupDownloadedTracks(MusicProvider.MusicReadyCallback callback) {

        for (PersistedTrack persistedTrack : persistedTracks) {
            MediaMetadataCompat persistedTrackMetadata = MediaItemBuilder.buildFromPersistedSongs(persistedTrack);
            if (persistedTrack.isDownloaded(context)) {
                musicProvider.libraryDownloads.add(persistedTrackMetadata);
            }
        }

        callback.onMusicReady(true);
    }

    /**
     * An artist whose metadata fails to build is skipped. The callback reports true even if every
     * artist failed, and artistListById keeps entries from earlier calls.
     */
    public void groupTracksByArtist(MusicProvider.MusicReadyCallback callback) {

        for (PersistedArtist artist : persistedArtists) {

            try {
                MediaMetadataCompat artistMetadataCompat = MediaItemBuilder.buildFromPersistedArtist(artist);
                musicProvider.libraryArtists.add(artistMetadataCompat);
                musicProvider.artistListById.put(artistMetadataCompat.getString("artistId"),
                        artistMetadataCompat);
            } catch (Exception e) {
                // could not build artist metadata from persisted value
            }
        }

        callback.onMusicReady(true);
    }

    /**
     * The finally block reports ready even when a build throws. The exception still leaves this
     * method, the remaining mixtapes are not added, and the caller's hasInitialized stays false.
     */
    public void groupTracksByMixtape(MusicProvider.MusicReadyCallback callback) {

        try {
            for (PersistedMixtape persistedMixtape : persistedMixtapes) {

                MediaMetadataCompat metadataCompat = MediaItemBuilder.buildFromPersistedMixtape(persistedMixtape);
                musicProvider.libraryMixtapes.add(metadataCompat);

                musicProvider.mixtapesListById.put(metadataCompat.getString("albumId"),
                        metadataCompat);
            }
        } finally {
            callback.onMusicReady(true);
        }
    }

    /**
     * Skips the playlist matching LISTENING_HISTORY_PLAYLIST_ID, then stores each other playlist's
     * metadata and its built song list, keyed by the playlist identifier as a string. Songs enter
     * musicListById only when their media ID is absent, so a track already indexed from the
     * persisted tracks keeps that entry.
     */
    public void groupTracksByPlaylist(MusicProvider.MusicReadyCallback callback) {

        for (PersistedPlaylist playlist : persistedPlaylists) {

            // the playlist with identifier 8888 is not listed
            if (playlist.getIdentifier() == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID) {
                continue;
            }

            MediaMetadataCompat metadataCompat = MediaItemBuilder.buildFromPersistedPlaylist(playlist);
            musicProvider.libraryPlaylists.add(metadataCompat);

            musicProvider.playlistListById.put(metadataCompat.getString("playlistId"),
                    metadataCompat);

            List<MediaMetadataCompat> trackList = MediaItemBuilder.buildFromPersistedPlaylistSongs(playlist);
            musicProvider.musicListByPlaylist.put(String.valueOf(playlist.getIdentifier()), trackList);

            for (MediaMetadataCompat track : trackList) {
                if (!musicProvider.musicListById.containsKey(track.getDescription().getMediaId())) {
                    musicProvider.musicListById.put(track.getDescription().getMediaId(), track);
                }
            }
        }


        callback.onMusicReady(true);
    }

    /**
     * Clears the listed MusicProvider collections and resets hasInitialized while holding
     * initializationLock, then runs the callback before releasing the lock. artistListById,
     * mixtapesListById and playlistListById are not among the cleared collections, so their
     * entries stay until a group method overwrites them by key.
     */
    public void initialize(MusicProvider.MusicReadyCallback callback) {
        musicProvider.initializationLock.lock();

        musicProvider.libraryDownloads.clear();
        musicProvider.libraryArtists.clear();
        musicProvider.libraryTracks.clear();
        musicProvider.libraryPlaylists.clear();
        musicProvider.libraryMixtapes.clear();
        musicProvider.musicListByMixtape.clear();
        musicProvider.musicListByArtist.clear();
        musicProvider.musicListById.clear();
        musicProvider.musicListByPlaylist.clear();
        hasInitialized = false;

        callback.onMusicReady(true);

        if (musicProvider.initializationLock.isHeldByCurrentThread()) {
            musicProvider.initializationLock.unlock();
        }
    }

}
