/*
 * Keeps the "playlist_songs" table, where each row links a PersistedPlaylist to one PersistedTrack
 * or PersistedSingle, and mirrors changes to Firebase under "playlists/<firebaseId>/tracks".
 * Membership is checked through local row ids, while remote keys use the song's getIdentifier
 * value. Adding follows one order: a duplicate check, a local insert, then a remote push, which
 * the built-ins skip. A playlist without a firebase id gets one on its first push, and that key is
 * saved back on the playlist. Remote writes are not awaited, and failed remote reads are only
 * logged.
 */
package com.syveza.syveza_android_app.model.persistent;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Insert;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.features.firebase.FirebasePlaylist;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

@Table(database = SyvezaDatabase.class, name = "playlist_songs")
public class PersistedPlaylistSong extends Model {

    /**
     * Reserved external ids for the two built-in playlists, compared against
     * PersistedPlaylist.getIdentifier.
     */
    public static final int RECENTLY_ADDED_PLAYLIST_ID = 9999;
    public static final int LISTENING_HISTORY_PLAYLIST_ID = 8888;

    @PrimaryKey(name = "Id")
    private long id;
    /**
     * These foreign-key columns hold local row ids and are declared with cascade on delete.
     */
    @Column(name = "PersistedPlaylist", onDelete = ForeignKeyAction.CASCADE)
    private PersistedPlaylist mPersistedPlaylist;
    @Column(name = "PersistedTrack", onDelete = ForeignKeyAction.CASCADE)
    private PersistedTrack mTrack;
    @Column(name = "PersistedSingle", onDelete = ForeignKeyAction.CASCADE)
    private PersistedSingle mSingle;
    /**
     * No insert in this file sets this column. setPosition is the only writer here and saves at
     * once.
     */
    @Column(name = "position")
    private int mPosition;

    public PersistedPlaylistSong() {
    }

    /**
     * Synchronous lookup by the playlist's local id, so the playlist must already be saved.
     */
    public static List<PersistedPlaylistSong> getAllSongsForPlaylist(PersistedPlaylist playlist) {
        return Select.from(PersistedPlaylistSong.class)
                .where("PersistedPlaylist = ?",
                        playlist.getId())
                .fetch();
    }

    public static Single<List<PersistedPlaylistSong>> getAllSongsForPlaylistAync(PersistedPlaylist playlist) {
        return Select.from(PersistedPlaylistSong.class)
                .where("PersistedPlaylist = ?",
                        playlist.getId())
                .fetchAsync();
    }

    /**
     * Despite sharing a name with the synchronous overload, this one takes a raw id and returns a
     * Single.
     */
    public static Single<List<PersistedPlaylistSong>> getAllSongsForPlaylist(long playlistId) {
        return Select.from(PersistedPlaylistSong.class)
                .where("PersistedPlaylist = ?",
                        playlistId)
                .fetchAsync();
    }

    /**
     * Counts rows that match both the track's and the playlist's local ids. Any count above zero
     * means it is already present.
     */
    public static boolean doesTrackExistInPlaylist(PersistedPlaylist playlist, PersistedTrack track){
        return Select.from(PersistedPlaylistSong.class)
                .where("PersistedTrack = ? AND PersistedPlaylist = ?", track.getId(), playlist.getId())
                .count() > 0;
    }

    public static boolean doesSingleExistInPlaylist(PersistedPlaylist playlist, PersistedSingle single){
        return Select.from(PersistedPlaylistSong.class)
                .where("PersistedSingle = ? AND PersistedPlaylist = ?",
                        single.getId(),
                        playlist.getId())
                .count() > 0;
    }

    /**
     * The duplicate check makes repeated calls harmless. The row is inserted by column values
     * without building a model, and nothing is pushed to Firebase.
     */
    public static void addTrackToLocalPlaylist(PersistedPlaylist playlist, PersistedTrack track) {
        if (!doesTrackExistInPlaylist(playlist, track)) {
            Insert.into(PersistedPlaylistSong.class)
                    .columns("PersistedPlaylist", "PersistedTrack")
                    .values(playlist.getId(), track.getId())
                    .execute();
        }
    }

    public static void addSingleToLocalPlaylist(PersistedPlaylist playlist, PersistedSingle single) {
        if (!doesSingleExistInPlaylist(playlist, single)) {
            Insert.into(PersistedPlaylistSong.class)
                    .columns("PersistedPlaylist", "PersistedSingle")
                    .values(playlist.getId(), single.getId())
                    .execute();
        }
    }

    /**
     * Resolves a PersistedTrack or PersistedSingle to its entry row and then hands off to the
     * overload that also cleans Firebase. Other types, or no matching row, do nothing.
     */
    public static void removeSongFromPlaylist(PersistedPlaylist playlist, Model song) {
        PersistedPlaylistSong droppedSong = null;

        if (song instanceof PersistedTrack) {
            PersistedTrack track = (PersistedTrack) song;

            droppedSong = Select.from(PersistedPlaylistSong.class)
                    .where("PersistedTrack = ? AND PersistedPlaylist = ?",
                            track.getId(),
                            playlist.getId())
                    .fetchSingle();
        }else if (song instanceof PersistedSingle) {
            PersistedSingle single = (PersistedSingle) song;
            droppedSong = Select.from(PersistedPlaylistSong.class)
                    .where("PersistedSingle = ? AND PersistedPlaylist = ?",
                            single.getId(),
                            playlist.getId())
                    .fetchSingle();
        }

        if (droppedSong != null) {
            removeSongFromPlaylist(playlist, droppedSong);
        }
    }

    /**
     * Tracks and singles are both removed under the "tracks" child, keyed by getIdentifier. The
     * local row is deleted even when there is no firebase id.
     */
    public static void removeSongFromPlaylist(PersistedPlaylist playlist, PersistedPlaylistSong song) {
        DatabaseReference reference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");

        String firebaseId = playlist.getFirebaseId();

        if (firebaseId != null) {
            if (song.getTrack() != null) {
                reference.child(firebaseId)
                        .child("tracks")
                        .child(String.valueOf(song.getTrack().getIdentifier()))
                        .removeValue();
            } else if (song.getSingle() != null){

                reference.child(firebaseId)
                        .child("tracks")
                        .child(String.valueOf(song.getSingle().getIdentifier()))
                        .removeValue();
            }
        }

        song.delete();
    }

    /**
     * For a playlist with no firebase id, creates the remote node holding the title and this one
     * track, then stores the new key locally. For an existing node, sets the track and refreshes
     * the title.
     */
    private static void pushTrackIdToFirebase(PersistedPlaylist playlist, int trackIdentifier) {
        DatabaseReference reference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");

        String firebaseId = playlist.getFirebaseId();
        if (firebaseId == null) {
            firebaseId = reference.push().getKey();

            HashMap<String, Object> tracks = new HashMap<>();
            tracks.put(String.valueOf(trackIdentifier), trackIdentifier);
            FirebasePlaylist firebasePlaylist = new FirebasePlaylist(playlist.getName(), tracks);
            reference.child(firebaseId).setValue(firebasePlaylist);

            playlist.setFirebaseId(firebaseId);
            playlist.save();
        } else {
            reference.child(firebaseId)
                    .child("tracks")
                    .child(String.valueOf(trackIdentifier))
                    .setValue(trackIdentifier);

            reference.child(firebaseId)
                    .child("title")
                    .setValue(playlist.getName());

        }
    }

    /**
     * Method checks all songs and determines if it exists in the playlist. If it does not it will add it to local db and sync it to firebase.
     * @param playlist
     * @param tracks
     */
    public static void bulkAddToPlaylist(PersistedPlaylist playlist, List<PersistedTrack> tracks){
        // Collects the identifiers of tracks that were actually new. For example, with three
        // tracks of which one is already present, two rows are inserted and two ids are pushed.
        List<Integer> toSync = new ArrayList<>();
        for (PersistedTrack track : tracks) {
            if (!doesTrackExistInPlaylist(playlist, track)) {
                PersistedPlaylistSong.addTrackToLocalPlaylist(playlist, track);
                toSync.add(track.getIdentifier());
            }
        }

        // Called even when nothing was new. With an empty list, a playlist lacking a firebase id
        // still gets a remote node with no tracks.
        bulkPushTracksToFirebase(playlist, toSync);
    }

    /**
     * Each id is looked up first as a track and then as a single, so a track wins when both exist.
     * Ids already on the playlist skip the remote list through continue.
     */
    public static void bulkAddSongsToPlaylist(PersistedPlaylist playlist, HashSet<Integer> songs){
        List<Integer> idsToAdds = new ArrayList<>();

        for (int next : songs) {
            PersistedTrack track = PersistedTrack.getById(next);
            PersistedSingle single = PersistedSingle.getById(next);

            if (track != null) {
                if (!doesTrackExistInPlaylist(playlist, track)) {
                    addTrackToLocalPlaylist(playlist, track);
                } else {
                    continue;
                }
            }else if (single != null){
                if (!doesSingleExistInPlaylist(playlist, single)) {
                    addSingleToLocalPlaylist(playlist, single);
                } else {
                    continue;
                }
            }

            idsToAdds.add(next);
        }

        bulkPushTracksToFirebase(playlist, idsToAdds);
    }

    /**
     * Builds a map from each id's string form to the id, which is the same key layout that
     * pushTrackIdToFirebase and removeSongFromPlaylist use.
     */
    private static void bulkPushTracksToFirebase(PersistedPlaylist playlist, List<Integer> ids){
        DatabaseReference playlistDatabaseReference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");
        String firebaseId = playlist.getFirebaseId();

        HashMap<String, Object> tracks = new HashMap<>();

        for (Integer id : ids) {
            tracks.put(String.valueOf(id), id);
        }

        FirebasePlaylist firebasePlaylist = new FirebasePlaylist(playlist.getName(), tracks);

        // With no remote node, the whole playlist is written under a new key and that key is saved
        // locally.
        if (firebaseId == null) {
            String key = playlistDatabaseReference.push().getKey();
            playlistDatabaseReference.child(key).setValue(firebasePlaylist);
            playlist.setFirebaseId(key);
            playlist.save();
        }else {
            // Merge the new tracks into the remote playlist's existing tracks
            playlistDatabaseReference.child(firebaseId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Read, merge, write: for example, a remote {"5":5} plus new {"7":7} becomes
                    // {"5":5,"7":7}, and existing keys are overwritten by the new map. If the
                    // remote node does not exist, nothing is written.
                    FirebasePlaylist updatedPlaylist = snapshot.getValue(FirebasePlaylist.class);
                    if (updatedPlaylist != null) {
                        if (updatedPlaylist.tracks == null) {
                            updatedPlaylist.tracks = new HashMap<>();
                        }

                        updatedPlaylist.tracks.putAll(tracks);

                        playlistDatabaseReference.child(firebaseId).setValue(updatedPlaylist);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Timber.e(error.toException());
                }
            });
        }
    }

    /**
     * Returns true only when a new row was inserted. The built-ins stay local, and other playlists
     * are pushed one track at a time.
     */
    public static boolean addTrackToPlayList(PersistedPlaylist playlist, PersistedTrack track) {
        if (!doesTrackExistInPlaylist(playlist, track)) {
            addTrackToLocalPlaylist(playlist, track);

            if (playlist.getIdentifier() == RECENTLY_ADDED_PLAYLIST_ID || playlist.getIdentifier() == LISTENING_HISTORY_PLAYLIST_ID) {
                return true;
            }

            pushTrackIdToFirebase(playlist, track.getIdentifier());
            return true;
        } else {
            return false;
        }
    }

    public static boolean addSingleToPlayList(PersistedPlaylist playlist, PersistedSingle single) {
        if (!doesSingleExistInPlaylist(playlist, single)) {
            addSingleToLocalPlaylist(playlist, single);

            if (playlist.getIdentifier() == RECENTLY_ADDED_PLAYLIST_ID || playlist.getIdentifier() == LISTENING_HISTORY_PLAYLIST_ID) {
                return true;
            }

            pushTrackIdToFirebase(playlist, single.getIdentifier());
            return true;
        } else {
            return false;
        }
    }

    public static void deleteAllLocalPlaylistSongs(){
        Delete.from(PersistedPlaylistSong.class).execute();
    }

    /**
     * The remote removal runs asynchronously over every child of "playlists", while the two local
     * deletes run at once, without waiting for it, on the track and single columns.
     */
    public static void deletePlaylistSong(int trackId){
        // Remove the track from every remote playlist of the current user
        final DatabaseReference playlistDatabaseReference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");
        playlistDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot postSnapshot: snapshot.getChildren()){
                    playlistDatabaseReference
                            .child(postSnapshot.getKey())
                            .child("tracks")
                            .child(String.valueOf(trackId))
                            .removeValue();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.e(error.toException());
            }
        });

        Delete.from(PersistedPlaylistSong.class).where("PersistedTrack = ?", trackId).execute();
        Delete.from(PersistedPlaylistSong.class).where("PersistedSingle = ?", trackId).execute();
    }

    /**
     * Removes every entry of the playlist from the local table only, leaving the playlist row and
     * its Firebase node in place.
     */
    public static void clearAllTracksFromPlaylist(PersistedPlaylist playlist){
        Delete.from(PersistedPlaylistSong.class).where("PersistedPlaylist = ?", playlist.getId()).execute();
    }

    public PersistedPlaylist getPlaylist() {
        return mPersistedPlaylist;
    }

    public PersistedTrack getTrack() {
        return mTrack;
    }

    public PersistedSingle getSingle() {
        return mSingle;
    }

    public int getPosition(){
        return this.mPosition;
    }

    /**
     * Saves the row immediately, so each call is a database write.
     */
    public void setPosition(int position){
        this.mPosition = position;
        this.save();
    }
}
