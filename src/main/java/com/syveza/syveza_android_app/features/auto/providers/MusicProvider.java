/*
 * Holds the in-memory catalogue of media metadata items that the auto section providers fill and
 * that the browse and search callers read. Ordered lists hold the items of each section, and maps
 * key single items or track lists by media id. The constructor builds every collection before it
 * creates the six providers, and each provider gets this instance and writes into its public
 * fields. The getters return the live collections rather than copies. The collections are plain
 * HashMap and ArrayList, and this class never takes initializationLock itself.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.syveza.syveza_android_app.SyvezaApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class MusicProvider {

    /**
     * Names of custom metadata keys, used alongside the standard MediaMetadataCompat keys.
     */
    public static final String CUSTOM_METADATA_TRACK_SOURCE = "source";
    public static final String CUSTOM_METADATA_LICENSED = "licensed";
    public static final String CUSTOM_METADATA_PLAYLIST_ID = "playlistId";
    public static final String CUSTOM_METADATA_ALBUM_ID = "albumId";
    public static final String CUSTOM_METADATA_TRACK_INDEX = "trackIndex";
    public static final String CUSTOM_METADATA_ARTIST_ID = "artistId";

    /**
     * Track lists keyed by the media id of a mixtape; the getTracksBy methods below read these
     * maps.
     */
    public final HashMap<String, List<MediaMetadataCompat>> musicListByMixtape;
    /**
     * Every playable item keyed by media id; getMusic reads it and searchMusic scans it.
     */
    public final HashMap<String, MediaMetadataCompat> musicListById;
    public final HashMap<String, List<MediaMetadataCompat>> musicListByPlaylist;
    public final HashMap<String, List<MediaMetadataCompat>> musicListByArtist;
    public final HashMap<String, List<MediaMetadataCompat>> musicListByPopularMixtapes;
    public final HashMap<String, List<MediaMetadataCompat>> musicListByNewMixtapes;
    public final HashMap<String, List<MediaMetadataCompat>> musicListByRecommendations;

    /**
     * Exposed for callers that coordinate loading; no method here locks or checks it.
     */
    public final ReentrantLock initializationLock = new ReentrantLock();

    /**
     * Single items keyed by media id for each section, for example the mixtape returned by
     * getMixtape.
     */
    public final HashMap<String, MediaMetadataCompat> artistListById;
    public final HashMap<String, MediaMetadataCompat> mixtapesListById;
    public final HashMap<String, MediaMetadataCompat> playlistListById;
    public final HashMap<String, MediaMetadataCompat> popularMixtapesListById;
    public final HashMap<String, MediaMetadataCompat> newMixtapesListById;
    public final HashMap<String, MediaMetadataCompat> newSinglesListById;
    public final HashMap<String, MediaMetadataCompat> trendingSinglesListById;
    public final HashMap<String, MediaMetadataCompat> reccommendedMixtapesListById;

    /**
     * One fetcher per section, each created with this instance so that it can fill the collections
     * here.
     */
    public AutoLibraryProvider libraryProvider;
    public AutoPopularMixtapesProvider popularMixtapesProvider;
    public AutoTrendingSinglesProvider trendingSinglesProvider;
    public AutoNewSinglesProvider newSinglesProvider;
    public AutoNewMixtapesProvider newMixtapesProvider;
    public AutoRecommendationsProvider recommendationsProvider;

    /**
     * Loading states; this class neither stores nor changes a State value.
     */
    public enum State {
        NON_INITIALIZED, INITIALIZING, INITIALIZED, PLAYING
    }

    private Context context;

    /**
     * Ordered section lists, handed out unchanged as Iterables by the getters.
     */
    public final ArrayList<MediaMetadataCompat> recentlyAdded;
    public final ArrayList<MediaMetadataCompat> libraryTracks;
    public final ArrayList<MediaMetadataCompat> libraryMixtapes;
    public final ArrayList<MediaMetadataCompat> libraryPlaylists;
    public final ArrayList<MediaMetadataCompat> libraryDownloads;
    public final ArrayList<MediaMetadataCompat> libraryArtists;
    public final ArrayList<MediaMetadataCompat> newSingles;
    public final ArrayList<MediaMetadataCompat> trendingSingles;
    public final ArrayList<MediaMetadataCompat> recommendedContent;

    /**
     * The context's application must be a SyvezaApplication. Injection runs first, and the final
     * collections are assigned only after it returns.
     */
    public MusicProvider(Context context) {
        this.context = context;

        ((SyvezaApplication) context.getApplicationContext()).getAppComponent().inject(this);

        musicListByMixtape = new HashMap<>();
        musicListById = new HashMap<>();
        musicListByPlaylist = new HashMap<>();
        musicListByArtist = new HashMap<>();
        musicListByPopularMixtapes = new HashMap<>();
        musicListByNewMixtapes = new HashMap<>();
        musicListByRecommendations = new HashMap<>();

        artistListById = new HashMap<>();
        mixtapesListById = new HashMap<>();
        playlistListById = new HashMap<>();
        popularMixtapesListById = new HashMap<>();
        newMixtapesListById = new HashMap<>();
        newSinglesListById = new HashMap<>();
        trendingSinglesListById = new HashMap<>();
        reccommendedMixtapesListById = new HashMap<>();

        recentlyAdded = new ArrayList<>();
        libraryTracks = new ArrayList<>();
        libraryMixtapes = new ArrayList<>();
        libraryPlaylists = new ArrayList<>();
        libraryDownloads = new ArrayList<>();
        libraryArtists = new ArrayList<>();
        newSingles = new ArrayList<>();
        trendingSingles = new ArrayList<>();
        recommendedContent = new ArrayList<>();


        //initializing providers
        libraryProvider = new AutoLibraryProvider(context, this);
        // Providers are built only after every collection exists, because each receives this
        // instance and writes into its lists and maps.
        popularMixtapesProvider = new AutoPopularMixtapesProvider(context, this);
        newMixtapesProvider = new AutoNewMixtapesProvider(context, this);
        newSinglesProvider = new AutoNewSinglesProvider(context, this);
        trendingSinglesProvider = new AutoTrendingSinglesProvider(context, this);
        recommendationsProvider = new AutoRecommendationsProvider(context, this);
    }

    /**
     * The live list is returned, so later provider updates show through it and a caller modifying
     * it changes the catalogue.
     */
    public Iterable<MediaMetadataCompat> getArtists() {
        return libraryArtists;
    }

    public Iterable<MediaMetadataCompat> getDownloaded() {
        return libraryDownloads;
    }

    public Iterable<MediaMetadataCompat> getLibraryTracks() {
        return libraryTracks;
    }

    public MediaMetadataCompat getMixtape(String mediaId) {
        return mixtapesListById.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getMixtapes() {
        return libraryMixtapes;
    }

    public MediaMetadataCompat getMusic(String mediaId) {
        return musicListById.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getNewSingles() {
        return newSingles;
    }

    public Iterable<MediaMetadataCompat> getPlaylists() {
        return libraryPlaylists;
    }

    public Iterable<MediaMetadataCompat> getRecommendations() {
        return recommendedContent;
    }

    /**
     * An unknown artist id gives a new empty list rather than null, so an artist that was never
     * loaded yields zero tracks. A key that is present but mapped to null still returns null.
     */
    public Iterable<MediaMetadataCompat> getTracksByArtist(String mediaId) {
        if(!musicListByArtist.containsKey(mediaId)){
            return new ArrayList<>();
        }
        return musicListByArtist.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTracksByMixtape(String mediaId) {
        if(!musicListByMixtape.containsKey(mediaId)) {
            return new ArrayList<>();
        }
        return musicListByMixtape.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTracksByNewMixtape(String mediaId) {
        if(!musicListByNewMixtapes.containsKey(mediaId)) {
            return new ArrayList<>();
        }
        return musicListByNewMixtapes.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTracksByPlaylist(String mediaId) {
        if(!musicListByPlaylist.containsKey(mediaId)) {
            return new ArrayList<>();
        }
        return musicListByPlaylist.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTracksByPopularMixtape(String mediaId) {
        if(!musicListByPopularMixtapes.containsKey(mediaId)) {
            return new ArrayList<>();
        }
        return musicListByPopularMixtapes.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTracksByRecommended(String mediaId) {
        if(!musicListByRecommendations.containsKey(mediaId)) {
            return new ArrayList<>();
        }
        return musicListByRecommendations.get(mediaId);
    }

    public Iterable<MediaMetadataCompat> getTrendingSingles() {
        return trendingSingles;
    }

    /**
     * Case-insensitive substring match on the description title of every item in musicListById.
     * For example, the query "Love" matches "Lovely Day", and an empty query matches every item.
     * Result order follows HashMap iteration and is not stable. The query must not be null.
     */
    public Iterable<MediaMetadataCompat> searchMusic(String query) {
        ArrayList<MediaMetadataCompat> result = new ArrayList<>();
        query = query.toLowerCase();
        for (MediaMetadataCompat track : musicListById.values()) {
            if(track.getDescription().getTitle().toString().toLowerCase().contains(query)) {
                result.add(track);
            }
        }
        return result;
    }

    /**
     * Gets true once a fetch has produced a response, and false on an error or when there is no
     * connection.
     */
    public interface MusicReadyCallback {
        void onMusicReady(boolean success);
    }
}
