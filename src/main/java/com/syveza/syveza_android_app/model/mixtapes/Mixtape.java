/*
 * Mixtape record used by the UI. It is built either by JSON mapping through the no-argument
 * constructor or from search-result values and an AlgoliaCover. It also builds a joined artist
 * line and converts to Album.
 */
package com.syveza.syveza_android_app.model.mixtapes;

import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.search.AlgoliaCover;
import com.syveza.syveza_android_app.features.video.Video;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Mixtape {
    public int id;
    // generate an unique id for uniqueness in ui
    public String uiId;
    public String title;
    public Date released_at;
    public boolean released;
    public TrackSong[] tracks;
    public Covers covers;
    public boolean various_artists;
    public Artist[] artists;
    public boolean accessible;
    public boolean downloadable;
    public boolean instrumental;
    public String slug;
    public String description;
    public Stats stats;
    public String short_url;
    public List<Video> videos;
    public Host[] hosts;

    public Mixtape() {
        // Each instance made this way gets a fresh random uiId, so two copies of the same mixtape
        // still differ in the UI.
        this.uiId = UUID.randomUUID().toString();
    }

    public Mixtape(String id, String title, boolean released, Long releaseDate, AlgoliaCover algoliaCover,
                   Artist[] artists) {
        // id must be a decimal integer string; anything else throws NumberFormatException.
        this.id = Integer.parseInt(id);
        this.title = title;
        this.released = released;
        // A null date leaves released_at null; otherwise the value is read as epoch milliseconds.
        if (releaseDate != null) {
            this.released_at = new Date(releaseDate);
        }
        // algoliaCover must be non-null. Its small image becomes thumb, in line with the
        // Covers(large, medium, thumb) order.
        this.covers = new Covers(algoliaCover.getLarge(), algoliaCover.getMedium(), algoliaCover.getSmall());
        this.artists = artists;
    }

    /**
     * Joins display names with " & " in array order: [A, B, C] gives "A & B & C". Null or empty
     * artists give "".
     */
    public String getArtistsText() {
        String artistsText = "";
        if (artists != null && artists.length > 0) {
            artistsText = artists[0].displayname;
            for (int i = 1; i< artists.length; i++) {
                artistsText = artistsText + " & " + artists[i].displayname;
            }
        }
        return artistsText;
    }

    /**
     * Copies the shared fields by reference. uiId, videos, various_artists, accessible,
     * downloadable, instrumental and short_url are not copied.
     */
    public Album toAlbum() {
        Album album = new Album();
        album.id = id;
        album.title = title;
        album.released_at = released_at;
        album.released = released;
        album.tracks = tracks;
        album.covers = covers;
        album.artists = artists;
        album.slug = slug;
        album.description = description;
        album.stats = stats;
        album.hosts = hosts;
        return album;
    }

    @Override
    public String toString() {
        // Prints only the id and title, e.g. Mixtape{id=7, title='Tape'}.
        return "Mixtape{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
