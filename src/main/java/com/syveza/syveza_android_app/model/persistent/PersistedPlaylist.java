/*
 * Stores the user's playlists in the local "playlist" table and mirrors creating, renaming and
 * deleting them to the current user's "playlists" node in Firebase Realtime Database. The two
 * built-in playlists, Recently Added and Listening History, are marked by external_id values equal
 * to constants in PersistedPlaylistSong. They are created and saved on first lookup, without a
 * firebase id. A playlist's entries are rows in PersistedPlaylistSong. Some finders copy those
 * rows into the public songs field through getSongs, and isTrackOnPlaylist reads only that field,
 * so it needs one of those finders to have run first.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.google.firebase.database.DatabaseReference;
import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.syveza.syveza_android_app.core.SyvezaDatabase;
import com.syveza.syveza_android_app.features.firebase.FirebasePlaylist;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;
import com.syveza.syveza_android_app.player.IPersistedSong;

import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The column names below are the ones that raw where clauses and joins spell out, such as
 * "external_id" and "playlist.Id", here and in PersistedPlaylistSong.
 */
@Table(database = SyvezaDatabase.class, name = "playlist")
public class PersistedPlaylist extends Model {

    /**
     * Local row key. PersistedPlaylistSong rows point at it, and every membership query uses it.
     */
    @PrimaryKey(name = "Id")
    private long id;
    /**
     * User playlists get their creation time in milliseconds here, while the built-ins get the
     * reserved constants. getIdentifier exposes this value, not the row id.
     */
    @Column(name = "external_id")
    private long externalId;
    @Column(name = "name")
    private String name;
    @Column(name = "created")
    private long created;
    /**
     * Key of this playlist's child under "playlists" in Firebase. It is null for rows made by the
     * built-in lookups, and PersistedPlaylistSong assigns it on the first push of tracks.
     */
    @Column(name = "firebase_id")
    private String firebaseId;
    @Column(name = "artwork")
    private String artwork;

    /**
     * Not a column: an in-memory copy of the entries. It stays null until getAllPlayList, getAll,
     * getRecentlyAddedPlaylist or getSongsWithoutSort fills it, and while it is null
     * isTrackOnPlaylist returns false.
     */
    public List<PersistedPlaylistSong> songs;

    public PersistedPlaylist() {
    }

    /**
     * Builds an unsaved user playlist whose created and externalId hold the same millisecond
     * value, so that externalId never equals a built-in constant in practice.
     */
    public PersistedPlaylist(String id, String content) {
        this.firebaseId = id;
        this.created = this.externalId = System.currentTimeMillis();
        this.name = content;
    }

    /**
     * Local only: no Firebase node is removed, and the built-ins are deleted too, to be re-created
     * by their next lookup.
     */
    public static void deleteAllLocalPlaylists(){
        Delete.from(PersistedPlaylist.class).execute();
    }

    /**
     * Drops the two built-ins and loads the entries of each remaining playlist, which costs one
     * query per playlist. Removing through the iterator avoids a ConcurrentModificationException
     * while filtering the fetched list.
     */
    public static List<PersistedPlaylist> getAllPlayList() {
        List<PersistedPlaylist> playlists = Select.from(PersistedPlaylist.class).fetch();
        Iterator<PersistedPlaylist> iterator = playlists.iterator();
        while (iterator.hasNext()) {
            PersistedPlaylist playlist = iterator.next();
            if (playlist.getIdentifier() == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID || playlist.getIdentifier() == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID) {
                iterator.remove();
            }else {
                playlist.songs = playlist.getSongs();
            }
        }
        return playlists;
    }

    public static List<PersistedPlaylist> getAllPlayListIncludingRecent() {
        return Select.from(PersistedPlaylist.class).fetch();
    }

    /**
     * Same query as getAllPlayListIncludingRecent: every row, with songs left unloaded.
     */
    public static List<PersistedPlaylist> getAllPlaylists() {
        return Select.from(PersistedPlaylist.class).fetch();
    }

    /**
     * Keeps every row, Recently Added included, and loads entries for all of them except Listening
     * History.
     */
    public static List<PersistedPlaylist> getAll() {
        List<PersistedPlaylist> all = Select.from(PersistedPlaylist.class).fetch();
        for (PersistedPlaylist playlist : all) {
            if (playlist.externalId != PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID){
                playlist.songs = playlist.getSongs();
            }
        }
        return all;
    }

    /**
     * Lookup-or-create: when no row has the Recently Added external id, a new row is saved and
     * returned, so the result is never null.
     */
    public static PersistedPlaylist getRecentPlaylist() {
        PersistedPlaylist playlist = Select.from(PersistedPlaylist.class).where("external_id = " + PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID).fetchSingle();

        if (playlist == null) {
            playlist = new PersistedPlaylist();
            playlist.externalId = PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID;
            playlist.created = System.currentTimeMillis();
            playlist.name = "Recently Added";
            playlist.save();
        }
        return playlist;
    }

    /**
     * Lookup-or-create for Listening History. created is set 100 ms ahead, so when both built-ins
     * are made back to back this one has the larger created value.
     */
    public static PersistedPlaylist getHistoryPlaylist() {
        PersistedPlaylist playlist = Select.from(PersistedPlaylist.class).where("external_id = " + PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID).fetchSingle();

        if (playlist == null) {
            playlist = new PersistedPlaylist();
            playlist.externalId = PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID;
            playlist.created = System.currentTimeMillis() + 100;
            playlist.name = "Listening History";
            playlist.save();
        }
        return playlist;
    }

    /**
     * Returns null when no local row carries that firebase id, which is the same null case the
     * built-in lookups test for.
     */
    public static PersistedPlaylist getPlaylistByFirebaseId(String firebaseId) {
        return Select.from(PersistedPlaylist.class)
                .where("firebase_id = ?", firebaseId)
                .fetchSingle();
    }

    /**
     * Looks up by local row Id and emits the result through an RxJava Single instead of blocking.
     */
    public static Single<PersistedPlaylist> getPlaylistAsync(long playlistId) {
        return Select.from(PersistedPlaylist.class)
                .where("Id = ?", playlistId)
                .fetchSingleAsync();
    }

    /**
     * Saves a playlist locally under a firebase id that already exists remotely. It writes nothing
     * to Firebase.
     */
    public static PersistedPlaylist newLocalInstance(String firebaseId, String name) {
        PersistedPlaylist playlist = new PersistedPlaylist(firebaseId, name);
        playlist.save();

        return playlist;
    }

    /**
     * push() makes a fresh unique key on the client, so the local row can store it at once. The
     * remote write of a title with an empty track map is not awaited before the local save.
     */
    public static PersistedPlaylist newInstance(String name) {
        DatabaseReference reference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");

        String id = reference.push().getKey();

        PersistedPlaylist playlist = new PersistedPlaylist(id, name);
        FirebasePlaylist firebasePlaylist = new FirebasePlaylist(name, new HashMap<String, Object>());
        reference.child(id).setValue(firebasePlaylist);
        playlist.save();
        return playlist;
    }


    /**
     * Same lookup-or-create as getRecentPlaylist but with a bound parameter, and it loads songs
     * when the row already exists. A freshly created row comes back with songs still null.
     */
    public static PersistedPlaylist getRecentlyAddedPlaylist(){
        PersistedPlaylist playlist = Select.from(PersistedPlaylist.class).where("external_id = ?", String.valueOf(PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID)).fetchSingle();
        if (playlist == null){
            playlist = new PersistedPlaylist();
            playlist.externalId = PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID;
            playlist.created = System.currentTimeMillis();
            playlist.name = "Recently Added";
            playlist.save();
        } else {
            playlist.songs = playlist.getSongs();
        }
        return playlist;
    }

    /**
     * Picks the entry type from the album: a song without an album must be a PersistedSingle and
     * any other a PersistedTrack, or the cast throws. Only the local table changes.
     */
    public static void addToRecentlyAddedPlaylist(IPersistedSong song){
        PersistedPlaylist playlist = PersistedPlaylist.getRecentPlaylist();
        if (song.getAlbum() == null){
            PersistedPlaylistSong.addSingleToLocalPlaylist(playlist, (PersistedSingle) song);
        } else {
            PersistedPlaylistSong.addTrackToLocalPlaylist(playlist, (PersistedTrack) song);
        }
    }

    /**
     * Same type choice as addToRecentlyAddedPlaylist, applied to the Listening History playlist
     * and likewise local only.
     */
    public static void addToListeningHistoryPlaylist(IPersistedSong song){
        PersistedPlaylist playlist = PersistedPlaylist.getHistoryPlaylist();
        if (song.getAlbum() == null) {
            PersistedPlaylistSong.addSingleToLocalPlaylist(playlist, (PersistedSingle) song);
        } else {
            PersistedPlaylistSong.addTrackToLocalPlaylist(playlist, (PersistedTrack) song);
        }
    }

    /**
     * A null playlist is ignored. The remote node is removed only when a firebase id exists, but
     * the local row is deleted either way.
     */
    public static void deletePlaylist(PersistedPlaylist playlist) {
        if (playlist != null) {
            DatabaseReference reference = FirebaseUtils.getDatabaseReferenceForCurrentUser().child("playlists");
            String firebaseId = playlist.getFirebaseId();
            if (firebaseId != null) {
                reference.child(firebaseId).removeValue();
            }

            playlist.delete();
        }
    }

    /**
     * Renames only the local row, unlike setPlaylistName, which also writes the remote title.
     */
    public static void updateName(PersistedPlaylist playlist, String s) {
        playlist.name = s;
        playlist.save();
    }

    /**
     * Expects firebaseId to be set, since it is used as a path segment. The remote title is
     * written before the local save.
     */
    public static PersistedPlaylist setPlaylistName(PersistedPlaylist playlist, String s) {
        DatabaseReference reference = FirebaseUtils.getDatabaseReferenceForCurrentUser()
                .child("playlists")
                .child(playlist.firebaseId)
                .child("title");
        reference.setValue(s);

        playlist.name = s;
        playlist.save();

        return playlist;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public long getId() {
        return id;
    }

    public long getIdentifier() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the artwork URL locally only.
     */
    public static PersistedPlaylist setArtwork(PersistedPlaylist playlist, String artworkUrl){
        playlist.artwork = artworkUrl;
        playlist.save();
        return playlist;
    }

    @Nullable
    public String getArtwork(){
        return this.artwork;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Both built-ins return their entries in query order, and all other playlists are sorted by
     * title.
     */
    public List<PersistedPlaylistSong> getSongs() {
        if (this.externalId == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID){
            return PersistedPlaylistSong.getAllSongsForPlaylist(this);
        }else if (this.externalId == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID){
            return PersistedPlaylistSong.getAllSongsForPlaylist(PersistedPlaylist.getHistoryPlaylist());
        }

        // Other playlists are sorted by title, tracks and singles mixed
        List<PersistedPlaylistSong> songs = PersistedPlaylistSong.getAllSongsForPlaylist(this);
        // Each entry has either a track or a single, and the comparator compares whichever title
        // each side has, ignoring case. For example, a track "beta" and a single "Alpha" give a
        // positive result, so the single comes first. An entry with neither sorts as equal to
        // everything.
        Collections.sort(songs, (songOne, songTwo) -> {
            PersistedTrack trackOne = songOne.getTrack();
            PersistedTrack trackTwo = songTwo.getTrack();
            PersistedSingle singleOne = songOne.getSingle();
            PersistedSingle singleTwo = songTwo.getSingle();

            if (trackOne != null && trackTwo != null) {
                return trackOne.getTitle().compareToIgnoreCase(trackTwo.getTitle());
            }

            if (trackOne != null && singleTwo != null) {
                return trackOne.getTitle().compareToIgnoreCase(singleTwo.getTitle());
            }

            if (singleOne != null && trackTwo != null) {
                return singleOne.getTitle().compareToIgnoreCase(trackTwo.getTitle());
            }

            if (singleOne != null && singleTwo != null) {
                return singleOne.getTitle().compareToIgnoreCase(singleTwo.getTitle());
            }

            return 0;
        });

        return songs;
    }

    /**
     * Unsorted and cached: if songs is already set, even by an earlier sorted load, that list is
     * returned without a new query.
     */
    public List<PersistedPlaylistSong> getSongsWithoutSort(){
        if (this.songs == null) {
            songs = Select.from(PersistedPlaylistSong.class).innerJoin(PersistedPlaylist.class)
                    .on("playlist.Id = playlist_songs.PersistedPlaylist")
                    .where("PersistedPlaylist = ?", getId())
                    .fetch();
        }
        return songs;
    }

    /**
     * Linear scan of the cached songs that matches by getIdentifier, not by row id, and runs no
     * database query. Any model type other than PersistedSingle or PersistedTrack gives false.
     */
    public static boolean isTrackOnPlaylist(Model model, PersistedPlaylist playlist){
        if (model instanceof PersistedSingle && playlist != null && playlist.songs != null) {
            boolean b = false ;
            for (PersistedPlaylistSong song : playlist.songs) {
                if (song.getSingle() != null && song.getSingle().getIdentifier() == ((PersistedSingle) model).getIdentifier()) {
                    b = true;
                }
            }
            return b;
        }else if (model instanceof PersistedTrack && playlist != null && playlist.songs != null) {
            boolean b = false ;
            for (PersistedPlaylistSong song : playlist.songs) {
                if (song.getTrack() != null && song.getTrack().getIdentifier() == ((PersistedTrack) model).getIdentifier()){
                    b = true;
                }
            }
            return b;
        }
        return false;
    }

    /**
     * Returns one row per playlist entry, paired with its playlist's name. Because the join is
     * inner, playlists without entries produce no rows.
     */
    public static Single<List<PlaylistQueryModel>> getAllAsync(){
        return Select.columns(
                "playlist_songs.Id AS playlist_song_id",
                "playlist_songs.PersistedPlaylist AS playlist",
                "playlist.name AS playlist_name",
                "playlist_songs.PersistedTrack AS track",
                "playlist_songs.PersistedSingle AS single")
                .from(PersistedPlaylistSong.class)
                .join(PersistedPlaylist.class)
                .on("playlist_songs.PersistedPlaylist = playlist.Id")
                .fetchCustomAsync(PlaylistQueryModel.class);
    }

}
