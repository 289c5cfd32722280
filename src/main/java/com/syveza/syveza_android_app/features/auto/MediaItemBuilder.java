/*
 * Turns the app's model objects into MediaMetadataCompat records through stateless static methods
 * that can be called in any order. Collection items (mixtapes, artists, playlists,
 * recommendations) get a media id, a title, an art URI and one custom id key ("albumId",
 * "artistId" or "playlistId"). Song items also carry a "source" audio URL, album, artist, usually
 * a duration, and a download status that getDownloadStatus reads from DownloadHelper. The
 * METADATA_KEY_MEDIA_ID set here is the value MediaIDHelper.createTrackMediaID appends after "|".
 * Most methods read nested fields directly, so a null nested object throws NullPointerException
 * unless the method checks for it or catches it.
 */
package com.syveza.syveza_android_app.features.auto;

import android.support.v4.media.MediaMetadataCompat;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;
import com.syveza.syveza_android_app.model.Recommendation;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.player.IPersistedSong;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaItemBuilder {

    /**
     * The large cover goes to both ALBUM_ART_URI and ART_URI, and the artist text goes to both
     * ARTIST and DISPLAY_SUBTITLE. The id string is stored twice: a mixtape with id 42 gets media
     * id "42" and "albumId" "42".
     */
    public static MediaMetadataCompat buildFromMixtape(Mixtape mixtape) {
        final String albumTitle = mixtape.title;
        final String albumArtistsConcatenated = mixtape.getArtistsText();
        final String iconUrl = mixtape.covers.large;
        final String albumIdString = String.valueOf(mixtape.id);
        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumIdString)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, albumArtistsConcatenated)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, albumArtistsConcatenated)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, iconUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, iconUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, albumTitle)
            .putString("albumId", albumIdString)
            .build();
    }

    /**
     * The display name fills TITLE and DISPLAY_DESCRIPTION, and the identifier fills both the
     * media id and "artistId". No "source" or artist key is set, so this entry has no audio URL.
     */
    public static MediaMetadataCompat buildFromPersistedArtist(PersistedArtist artist) {
        String albumTitle = artist.getDisplayName();
        // In spite of its name, this value is only written to ALBUM_ART_URI. The actual media id
        // is albumIdString.
        String mediaId = artist.getAvatarThumb();
        String albumIdString = String.valueOf(artist.getIdentifier());

        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumIdString)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, albumTitle)
            .putString("artistId", albumIdString)
            .build();
    }


    /**
     * Unlike buildFromMixtape, this uses the medium cover and sets neither DISPLAY_SUBTITLE nor
     * ART_URI. The identifier is still stored both as the media id and under "albumId".
     */
    public static MediaMetadataCompat buildFromPersistedMixtape(PersistedMixtape pmixtape) {
        String albumTitle = pmixtape.getTitle();
        String albumArtistsConcatenated = pmixtape.getArtistsText();
        String mediaId = pmixtape.getCoverMedium();
        String albumIdString = String.valueOf(pmixtape.getIdentifier());

        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumIdString)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, albumArtistsConcatenated)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, albumTitle)
            .putString("albumId", albumIdString)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
            .build();
    }


    /**
     * The playlist name fills TITLE and DISPLAY_DESCRIPTION, and the artwork fills ALBUM_ART_URI.
     * The identifier is written to both the media id and "playlistId".
     */
    public static MediaMetadataCompat buildFromPersistedPlaylist(PersistedPlaylist pplaylist) {
        String albumTitle = pplaylist.getName();
        String mediaId = pplaylist.getArtwork();
        String albumIdString = String.valueOf(pplaylist.getIdentifier());

        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumIdString)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, albumTitle)
            .putString("playlistId", albumIdString)
            .build();
    }


    /**
     * One metadata record is built for each playlist entry that holds a track or a single, in the
     * order getAllSongsForPlaylist returns them. An empty playlist gives an empty list. If an
     * entry has both a track and a single, the track is used.
     */
    public static List<MediaMetadataCompat> buildFromPersistedPlaylistSongs(PersistedPlaylist pplaylist) {
        List<MediaMetadataCompat> list = new ArrayList<>();


        // These fields live outside the loop. A single clears the album title and album id. An
        // entry with neither a track nor a single is skipped.
        String songTitle = "";
        String albumTitle = "";
        String albumIdString = "";
        String albumArtistsConcatenated = "";
        String audioUrl = "";
        String mediaId = "";
        String songIdString = "";

        List<PersistedPlaylistSong> songs = PersistedPlaylistSong.getAllSongsForPlaylist(pplaylist);
        for (PersistedPlaylistSong song : songs) {
            // Track entries need getAlbum() to be non-null. Singles clear the album fields.
            if (song.getTrack() != null) {
                songTitle = song.getTrack().getTitle();
                albumTitle = song.getTrack().getAlbum().title;
                albumIdString = String.valueOf(song.getTrack().getAlbum().id);
                albumArtistsConcatenated = song.getTrack().getArtistText();
                audioUrl = song.getTrack().getAudioUrl();
                mediaId = song.getTrack().getCoverMedium();
                songIdString = String.valueOf(song.getTrack().getIdentifier());
            } else if (song.getSingle() != null) {
                songTitle = song.getSingle().getTitle();
                albumTitle = "";
                albumIdString = "";
                albumArtistsConcatenated = song.getSingle().getArtistText();
                audioUrl = song.getSingle().getAudioUrl();
                mediaId = song.getSingle().getCoverMedium();
                songIdString = String.valueOf(song.getSingle().getIdentifier());
            } else {
                continue;
            }
            // Compared with buildFromPersistedSongs, this record adds DISPLAY_DESCRIPTION but has
            // no duration, track number, "trackIndex" or "artistId". For a single, "albumId" and
            // ALBUM are the empty strings set just above.
            MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, songIdString)
                .putString("source", audioUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, songTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, albumArtistsConcatenated)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
                .putString("albumId", albumIdString)
                .putLong("android.media.metadata.DOWNLOAD_STATUS", getDownloadStatus(Integer.parseInt(songIdString)))
                .build();
            // Only entries that reach this line are added, so the list can be shorter than the
            // playlist. The skipped entries are those with neither a track nor a single.
            list.add(metadataCompat);
        }

        return list;
    }

    /**
     * Stores the download status under "android.media.metadata.DOWNLOAD_STATUS", like the other
     * builders.
     */
    public static MediaMetadataCompat buildFromPersistedSongs(IPersistedSong song) {
        // getAlbum() is read here and again for "albumId", and getFirstArtist() is read below; all
        // of them must be non-null. No DISPLAY_DESCRIPTION is set, unlike the playlist and
        // player-data builders.
        String songTitle = song.getTitle();
        String albumTitle = song.getAlbum().title;
        String albumArtistsConcatenated = song.getArtistText();
        String audioUrl = song.getAudioUrl();
        String mediaId = song.getCoverMedium();
        String songIdString = String.valueOf(song.getIdentifier());

        // The position is stored both as TRACK_NUMBER and as "trackIndex". For example, position 3
        // gives track number 3 and "trackIndex" 3. Both values and the duration are widened from
        // int to long.
        int position = song.getPosition();
        int duration = song.getDuration();

        MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, songIdString)
            .putString("source", audioUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, albumArtistsConcatenated)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
            .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, position)
            .putString("albumId", String.valueOf(song.getAlbum().id))
            .putString("artistId", String.valueOf(song.getFirstArtist().id))
            .putLong("trackIndex", (long) position)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) duration)
            .putLong("android.media.metadata.DOWNLOAD_STATUS",
                getDownloadStatus(song.getIdentifier()))
            .build();

        return metadataCompat;
    }

    /**
     * Builds song metadata from the player's current track info. Album and artist are checked for
     * null, and the cover URL is guarded by a catch. "licensed" is stored as the string "true" or
     * "false" from isTrackAvailable().
     */
    public static MediaMetadataCompat buildFromPlayerData(IPlayerDataProvider.TrackInfo tracks) {
        String songTitle = tracks.getTitle();
        // A missing album gives an empty album title, and a missing artist an empty artist name.
        String albumTitle = tracks.getAlbum() != null ? tracks.getAlbum().title : "";
        String albumArtistsConcatenated = tracks.getArtist() != null ? tracks.getArtist().displayname : "";
        String audioUrl = tracks.getAudioUrl();
        String songIdString = String.valueOf(tracks.getId());

        int position = tracks.getPosition();
        int duration = tracks.getDuration();
        // If getCoverUrl() throws NullPointerException, the catch below leaves this empty string
        // in place, so ALBUM_ART_URI becomes "". If it returns null, null is stored instead.
        String mediaId = "";
        try {
            mediaId = tracks.getCoverUrl();
        } catch (NullPointerException e) {

        }
        MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, songIdString)
            .putString("source", audioUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, songTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, albumArtistsConcatenated)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
            .putString("licensed", String.valueOf(tracks.isTrackAvailable()))
            .putLong("trackIndex", (long) position)
            .putLong("android.media.metadata.DOWNLOAD_STATUS",
                getDownloadStatus(tracks.getId()))
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) duration)
            .build();

        return metadataCompat;
    }

    /**
     * Only the recommendation's content is read: its title, medium cover and id. The id is stored
     * as both the media id and "albumId", and no artist or audio fields are set.
     */
    public static MediaMetadataCompat buildFromRecommendation(Recommendation recommendation) {
        final String albumTitle = recommendation.content.title;
        final String iconUrl = recommendation.content.covers.medium;
        final String albumIdString = String.valueOf(recommendation.content.id);
        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, albumIdString)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, albumTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, iconUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, albumTitle)
            .putString("albumId", albumIdString)
            .build();
    }

    /**
     * The title is written to ALBUM, DISPLAY_DESCRIPTION and TITLE. The artist comes from
     * track.artist.displayname, so track.artist and track.covers must be non-null. No "albumId" or
     * "trackIndex" is set.
     */
    public static MediaMetadataCompat buildFromSingleSong(SingleSong track) {
        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(track.id))
            .putString("source", track.audioUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                track.title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                track.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                track.artist.displayname)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, track.covers.medium)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.title)
            .putString("licensed", String.valueOf(track.licensed))
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) track.duration)
            .putLong("android.media.metadata.DOWNLOAD_STATUS", getDownloadStatus(track.id))
            .build();
    }


    /**
     * coverMedium is only a fallback. It is kept when reading track.album.covers.thumb throws
     * NullPointerException, which happens when album or covers is null. When that path resolves,
     * the thumb URL replaces coverMedium, even if the thumb itself is null.
     */
    public static MediaMetadataCompat buildFromTrackSong(TrackSong track, String coverMedium) {
        String albumArtURi = coverMedium;
        try {
            albumArtURi = track.album.covers.thumb;
        } catch (NullPointerException e) {
            // album null
        }
        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(track.id))
            .putString("source", track.audioUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                track.title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                track.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                track.artistName)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumArtURi)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.title)
            .putString("albumId", String.valueOf(track.albumId))
            .putString("licensed", String.valueOf(track.licensed))
            .putLong("trackIndex", (long) track.position)
            .putLong("android.media.metadata.DOWNLOAD_STATUS", getDownloadStatus(track.id))
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) track.duration)
            .build();
    }

    /**
     * The branch is chosen by the response type. "album" takes art, artist and title from the
     * album object. Any other value reads the cover and artist from a JSON copy of the response.
     * typ must be non-null, or equals throws. JSONException from missing keys goes up to the
     * caller.
     */
    public static MediaMetadataCompat buildFromTrendingSong(TopTracksResponse tracks) throws JSONException {

        String songTitle = tracks.getSong().title;
        String typ = tracks.getType();
        String albumArtUri = "";
        String artistName = "";
        String albumtitle= "";
        // This comparison is case-sensitive, so "Album" falls into the JSON branch.
        if (typ.equals("album")) {
            albumArtUri = tracks.getAlbum().covers.thumb;
            artistName = tracks.getAlbum().toMixtape().getArtistsText();
            albumtitle = tracks.getAlbum().toMixtape().title;
        } else {
            // Gson serializes the response by its field names. The nested keys "song", "cover" and
            // "artist" read below must therefore exist in that output. getJSONObject and getString
            // throw JSONException for a missing key.
            String jsonResponse = new Gson().toJson(tracks);
            JSONObject json = new JSONObject(jsonResponse);

            albumArtUri = json.getJSONObject("song").getJSONObject("cover").getString("large");
            artistName = json.getJSONObject("song").getJSONObject("artist").getString("displayname");
        }


        // The song title also fills ALBUM, as in buildFromSingleSong and buildFromTrackSong. The
        // duration is passed straight to putLong.
        return new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(tracks.getSong().id))
            .putString("source", tracks.getSong().audioUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                songTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                songTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                artistName)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumArtUri)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, tracks.getSong().duration)
            .putString("licensed", String.valueOf(tracks.getSong().licensed))
            .putLong("android.media.metadata.DOWNLOAD_STATUS", getDownloadStatus(tracks.getSong().id))
            .build();

    }

    // 2 = downloaded, 0 = not downloaded
    public static long getDownloadStatus(int songID) {
        // Every song builder in this class calls this once per song. It reads the static
        // SyvezaApplication.context at call time and collapses DownloadHelper's boolean into the
        // two long codes.
        return (DownloadHelper.isSongDownloaded(SyvezaApplication.context, songID))
            ? 2L
            : 0L;
    }

}
