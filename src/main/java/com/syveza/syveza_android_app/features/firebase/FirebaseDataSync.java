/*
 * Syncs a signed-in user's library between the locally persisted models and the Firebase Realtime
 * Database, under users/<uid> with a tracks node and a playlists node. The upload methods write
 * the ids of local tracks and singles into tracks, and write each local playlist with its song ids
 * into playlists. The download path starts by reading the tracks node and passing its values to
 * AllTracksInteractor. It then stores each response body the interactor emits as a track (with its
 * mixtape, artists and links) or as a single. Only when that stream completes does it read
 * playlists and rebuild local playlists from ids that are already stored. Every Firebase read is a
 * one-shot listener, so results arrive asynchronously after the public methods return.
 */
package com.syveza.syveza_android_app.features.firebase;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.AllTracksInteractor;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.utils.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FirebaseDataSync {
    private final FirebaseDatabase database;
    /**
     * Every reference this class builds sits under this user's uid, so the user must be non-null
     * when any public method runs.
     */
    private final FirebaseUser user;
    private final AllTracksInteractor allTracksInteractor;
    private final AppPrefs appPrefs;
    private final Context context;
    private final Gson gson;

    public FirebaseDataSync(Context context,
                            Gson gson,
                            FirebaseDatabase database,
                            FirebaseUser user,
                            AllTracksInteractor allTracksInteractor,
                            AppPrefs appPrefs) {
        this.context = context;
        this.gson = gson;
        this.database = database;
        this.user = user;
        this.allTracksInteractor = allTracksInteractor;
        this.appPrefs = appPrefs;
    }

    /**
     * Reads the playlists node once and merges it into local playlists. A remote key that matches
     * a local playlist's Firebase id reuses that playlist; otherwise a new local playlist is
     * created with that key and the remote title. Only songs already stored locally can be linked,
     * which is why downloadTracksAndPlaylists calls this after its track stream completes.
     */
    public void downloadPlaylists() {
        DatabaseReference playlistsRef = FirebaseUtils.getDatabaseReferenceForCurrentUser(this.database, this.user)
                .child(FirebaseUtils.FIREBASE_PLAYLISTS_KEY);

        playlistsRef
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child key is the push key assigned at upload, and it becomes the
                        // local playlist's Firebase id.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            String key = snapshot.getKey();
                            FirebasePlaylist playlist = snapshot.getValue(FirebasePlaylist.class);

                            if (playlist != null) {

                                PersistedPlaylist localPlaylist = PersistedPlaylist.getPlaylistByFirebaseId(key);

                                if (localPlaylist == null) {
                                    localPlaylist = PersistedPlaylist.newLocalInstance(key, playlist.title);
                                }

                                addTracksToPlaylist(playlist, localPlaylist);
                            }
                        }

                        // Set once the loop finishes, even when the node is empty; a cancelled
                        // read only logs and leaves the flag unset.
                        appPrefs.setIsInitialFirebaseSyncDone(true);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Read failures, such as a denied permission, are only logged and never
                        // retried.
                        Timber.e(databaseError.toException(), databaseError.getMessage());
                    }

                    // Each tracks key is a song id as a decimal string, e.g. "42", which is looked
                    // up first among tracks and then among singles. Ids found in neither are
                    // ignored, and a non-numeric key makes Integer.parseInt throw
                    // NumberFormatException.
                    private void addTracksToPlaylist(FirebasePlaylist firebasePlaylist,
                                                     PersistedPlaylist localPlaylist) {
                        HashMap<String, Object> tracks = firebasePlaylist.tracks;

                        if (tracks != null) {
                            for (String songId : tracks.keySet()) {
                                if (PersistedTrack.getById(Integer.parseInt(songId)) != null) {
                                    PersistedPlaylistSong.addTrackToLocalPlaylist(localPlaylist,
                                            PersistedTrack.getById(Integer.parseInt(songId)));
                                } else if (PersistedSingle.getById(Integer.parseInt(songId)) != null) {
                                    PersistedPlaylistSong.addSingleToLocalPlaylist(localPlaylist,
                                            PersistedSingle.getById(Integer.parseInt(songId)));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Entry point of the download path: reads the tracks node once, hands its values to
     * AllTracksInteractor and stores each response body it emits. downloadPlaylists runs only on
     * completion, so playlists are rebuilt after their songs exist locally. If the stream fails,
     * the error is logged, doOnComplete never fires, and neither the playlists nor the initial
     * sync flag are updated.
     */
    public void downloadTracksAndPlaylists() {
        DatabaseReference tracksRef = FirebaseUtils.getDatabaseReferenceForCurrentUser(this.database, this.user)
                .child(FirebaseUtils.FIREBASE_TRACKS_KEY);

        tracksRef
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<Long> trackTimes = new ArrayList<>();

                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // Values are the ids written by uploadTracks and uploadPlaylists; the
                            // Realtime Database returns whole numbers as Long, so an id uploaded
                            // as 42 comes back as 42L. A non-numeric value would fail this cast.
                            trackTimes.add((Long) snapshot.getValue());
                        }

                        allTracksInteractor.setTracks(trackTimes);

                        allTracksInteractor
                                .execute()
                                .doOnComplete(() -> downloadPlaylists())
                                .subscribe(
                                        responseBody -> {
                                            String json = responseBody.string();

                                            // The raw JSON decides the type: a body containing the
                                            // substring album_id is parsed as TrackSong with its
                                            // album, and any other body as SingleSong.
                                            if (json.contains("album_id")) {
                                                TrackSong trackSong = gson.fromJson(json, TrackSong.class);
                                                PersistedTrack localPersistedTrack =
                                                        PersistedTrack.getById(trackSong.id);

                                                // An existing track is reused; a new one from
                                                // newInstance is saved further down, inside the
                                                // artist loop.
                                                if (localPersistedTrack == null) {
                                                    localPersistedTrack = PersistedTrack.newInstance(trackSong);
                                                }

                                                PersistedMixtape localPersistedMixtape = PersistedMixtape
                                                        .mixtapeWithIdentifier(trackSong.albumId);
                                                Mixtape mixtape = trackSong.album.toMixtape();

                                                // A mixtape not yet stored is built from the
                                                // response's album and saved, so the track and the
                                                // artist links can refer to it.
                                                if (localPersistedMixtape == null) {
                                                    localPersistedMixtape = new PersistedMixtape(mixtape);
                                                    localPersistedMixtape.save();
                                                }

                                                // Covers are refreshed only when at least one of the
                                                // three sizes is missing; otherwise the stored
                                                // covers are kept.
                                                if (localPersistedMixtape.getCoverLarge() == null ||
                                                        localPersistedMixtape.getCoverMedium() == null ||
                                                        localPersistedMixtape.getCoverThumb() == null) {
                                                    PersistedMixtape.updateCovers(localPersistedMixtape, mixtape);
                                                }

                                                // Runs for every track response, whether or not the
                                                // covers were just updated.
                                                DownloadHelper.saveMixtapeCoversToGlide(context, mixtape);

                                                // For each artist of the album, the artist is found
                                                // or created and saved, then linked to the mixtape
                                                // once. The track then gets the mixtape and is
                                                // saved, so the track is saved once per artist.
                                                for (Artist artist : mixtape.artists) {
                                                    PersistedArtist artistTest = PersistedArtist
                                                            .artistWithIdentifier(artist.id);

                                                    if (artistTest == null) {
                                                        artistTest = new PersistedArtist(artist);
                                                        artistTest.save();
                                                    }

                                                    // We double check there isn't already a relation for
                                                    // this artist and mixtape
                                                    PersistedLinkArtistMixtape link = PersistedLinkArtistMixtape
                                                            .find(localPersistedMixtape, artistTest);

                                                    // Several tracks from the same album each reach this
                                                    // point, so without the lookup the same pair would
                                                    // be linked again for every track.
                                                    if (link == null) {
                                                        new PersistedLinkArtistMixtape(localPersistedMixtape, artistTest)
                                                                .save();
                                                    }

                                                    localPersistedTrack.setMixtape(localPersistedMixtape);
                                                    localPersistedTrack.save();
                                                }
                                            } else {
                                                // Singles follow the same find-or-create and cover
                                                // rules as tracks, but check a small cover instead
                                                // of a thumb and get no mixtape or artist links.
                                                SingleSong single = gson.fromJson(json, SingleSong.class);
                                                PersistedSingle localPersistedSingle = PersistedSingle
                                                        .getById(single.id);

                                                if (localPersistedSingle == null) {
                                                    localPersistedSingle = new PersistedSingle(single);
                                                    localPersistedSingle.save();
                                                }

                                                if (localPersistedSingle.getCoverLarge() == null ||
                                                        localPersistedSingle.getCoverMedium() == null ||
                                                        localPersistedSingle.getCoverSmall() == null) {
                                                    PersistedSingle.updateCovers(localPersistedSingle, single);
                                                }

                                                DownloadHelper.saveSingleCoversToGlide(context, single);
                                            }
                                        },
                                        Timber::e
                                );
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Timber.e(databaseError.toException(), databaseError.getMessage());
                    }
                });
    }

    /**
     * Pushes every local playlist to the playlists node and merges its song ids into the tracks
     * node. A playlist with no Firebase id gets a new push key, which is saved locally so later
     * uploads update the same node instead of creating another.
     */
    public void uploadPlaylists() {
        DatabaseReference playlistsRef = FirebaseUtils.getDatabaseReferenceForCurrentUser(this.database, this.user)
                .child(FirebaseUtils.FIREBASE_PLAYLISTS_KEY);

        DatabaseReference tracksRef = FirebaseUtils.getDatabaseReferenceForCurrentUser(this.database, this.user)
                .child(FirebaseUtils.FIREBASE_TRACKS_KEY);

        List<PersistedPlaylist> persistedPlaylists = PersistedPlaylist.getAllPlayList();

        for (PersistedPlaylist playlist : persistedPlaylists) {
            List<PersistedPlaylistSong> playlistSongs = playlist.getSongs();
            // Maps each song id as a string to the same number, e.g. a track with identifier 42
            // gives "42" -> 42. A song that appears twice collapses to one key, and a playlist
            // song with neither a track nor a single is left out.
            HashMap<String, Object> playlistSongFirebaseKeys = new HashMap<>();

            for (PersistedPlaylistSong playlistSong : playlistSongs) {
                if (playlistSong.getTrack() != null) {
                    PersistedTrack track = playlistSong.getTrack();
                    playlistSongFirebaseKeys.put(Integer.toString(track.getIdentifier()),
                            track.getIdentifier());
                } else if (playlistSong.getSingle() != null) {
                    PersistedSingle single = playlistSong.getSingle();
                    playlistSongFirebaseKeys.put(Integer.toString(single.getIdentifier()),
                            single.getIdentifier());
                }
            }

            if (playlist.getFirebaseId() == null) {
                // push() generates the key on the client, so the key is available at once and
                // neither setValue nor the local save waits for the server.
                String key = playlistsRef.push().getKey();
                FirebasePlaylist firebasePlaylist =
                        new FirebasePlaylist(playlist.getName(), playlistSongFirebaseKeys);

                playlistsRef.child(key).setValue(firebasePlaylist);
                playlist.setFirebaseId(key);
                playlist.save();
            } else {
                // Each playlist that was already uploaded adds its own one-time read of the whole
                // playlists node, capturing this iteration's playlist and song map.
                playlistsRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Only a playlist still present remotely is rewritten: its remote title is
                        // kept and its tracks map is replaced by the local one. A playlist removed
                        // remotely is not recreated.
                        if (dataSnapshot.hasChild(playlist.getFirebaseId())) {
                            DataSnapshot firebasePlaylistData =
                                    dataSnapshot.child(playlist.getFirebaseId());
                            FirebasePlaylist firebasePlaylist =
                                    firebasePlaylistData.getValue(FirebasePlaylist.class);

                            if (firebasePlaylist != null) {
                                firebasePlaylist.tracks = playlistSongFirebaseKeys;
                            }

                            playlistsRef.child(playlist.getFirebaseId()).setValue(firebasePlaylist);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Timber.e(databaseError.toException(), databaseError.getMessage());
                    }
                });
            }

            // Merges this playlist's song ids into the tracks node without touching other entries,
            // so downloadTracksAndPlaylists also fetches them. This runs at once, not after the
            // playlist write above.
            tracksRef.updateChildren(playlistSongFirebaseKeys);
        }
    }

    /**
     * Merges the ids of every local single and track into the tracks node, keyed by the id as a
     * string with the id as the value. updateChildren only adds or overwrites those keys, so
     * remote ids with no local match stay in place.
     */
    public void uploadTracks() {
        DatabaseReference tracksRef = FirebaseUtils.getDatabaseReferenceForCurrentUser(this.database, this.user)
                .child(FirebaseUtils.FIREBASE_TRACKS_KEY);
        Map<String, Object> persistedTrackTimes = new HashMap<>();

        List<PersistedSingle> persistedSingles = PersistedSingle.getAll();

        for (PersistedSingle persistedSingle : persistedSingles) {
            persistedTrackTimes.put(Integer.toString(persistedSingle.getIdentifier()),
                    persistedSingle.getIdentifier());
        }

        // A track that shares an id with a single overwrites the same key with the same value.
        List<PersistedTrack> persistedTracks = PersistedTrack.getAll();

        for (PersistedTrack persistedTrack : persistedTracks) {
            persistedTrackTimes.put(Integer.toString(persistedTrack.getIdentifier()),
                    persistedTrack.getIdentifier());
        }

        tracksRef.updateChildren(persistedTrackTimes);
    }
}
