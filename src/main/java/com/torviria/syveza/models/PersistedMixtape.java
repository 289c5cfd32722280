/*
 * Database row for a mixtape in the mixtapes table, copied from a Mixtape and linked to up to two
 * PersistedArtist rows and to its PersistedTrack rows. Artist links, cover URLs and the files path
 * are set after construction through setters. Queries return a mixtape's tracks in position order,
 * or every mixtape that has tracks, sorted by title.
 */
package com.torviria.syveza.models;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.torviria.syveza.Mixtape;

import java.util.Date;
import java.util.List;

@Table(name = "mixtapes")
public class PersistedMixtape extends Model {

    @Column(name = "external_id")
    private int mIdentifier;

    @Column(name = "title")
    private String mTitle;

    @Column(name = "released_at")
    private Date mReleasedAt;

    @Column(name = "large_front_cover_url")
    private String mLargeFrontCoverUrl;

    @Column(name = "medium_front_cover_url")
    private String mMediumFrontCoverUrl;

    @Column(name = "small_front_cover_url")
    private String mSmallFrontCoverUrl;

    @Column(name = "artist")
    private PersistedArtist mArtist;

    @Column(name = "coartist")
    private PersistedArtist mCoartist;

    @Column(name = "files_path")
    private String mFilesPath;

    public PersistedMixtape() { }

    /**
     * released_at is set to the time of this copy, not read from the Mixtape. The artist links and
     * the files path stay unset until their setters run.
     */
    public PersistedMixtape(Mixtape mixtape) {
        mIdentifier = mixtape.getIdentifier();
        mTitle = mixtape.getTitle();
        mReleasedAt = new Date();
        mLargeFrontCoverUrl = mixtape.getLargeFrontCoverURI().toString();
        mMediumFrontCoverUrl = mixtape.getMediumFrontCoverURI().toString();
        mSmallFrontCoverUrl = mixtape.getSmallFrontCoverURI().toString();
    }

    public String getTitle() { return mTitle; }

    public String getMediumFrontCoverUrl() {
        return mMediumFrontCoverUrl;
    }

    public String getSmallFrontCoverUrl() {
        return mSmallFrontCoverUrl;
    }

    public int getIdentifier() { return mIdentifier; }

    /**
     * Matches the tracks whose mixtape column holds this row's local id and sorts them by
     * position, so the list follows the stored track order.
     */
    public List<PersistedTrack> getTracks() {
        return new Select()
                .from(PersistedTrack.class)
                .where(Cache.getTableName(PersistedTrack.class) + ".mixtape=?", getId())
                .orderBy("position ASC")
                .execute();
    }

    public static PersistedMixtape mixtapeWithIdentifier(int identifier) {
        return new Select()
                .from(PersistedMixtape.class)
                .where("external_id = ?", identifier)
                .executeSingle();
    }

    /**
     * Uses the same join and grouping as PersistedArtist.getMixtapes: only mixtapes with at least
     * one stored track are returned, once each, sorted by title.
     */
    public static List<PersistedMixtape> getAll() {
        return new Select()
                .from(PersistedMixtape.class)
                .innerJoin(PersistedTrack.class)
                .on("mixtapes.id = tracks.mixtape")
                .groupBy("mixtapes.id")
                .orderBy("mixtapes.title ASC")
                .execute();
    }

    public void setArtist(PersistedArtist artist) { mArtist = artist; }

    public void setCoartist(PersistedArtist artist) { mCoartist = artist; }

    public void setLargeFrontCoverUrl(String url) { mLargeFrontCoverUrl = url; }

    public void setMediumFrontCoverUrl(String url) { mMediumFrontCoverUrl = url; }

    public void setSmallFrontCoverUrl(String url) { mSmallFrontCoverUrl = url; }

    public String getLargeFrontCoverUrl() { return mLargeFrontCoverUrl; }

    public String getFilesPath() { return mFilesPath; }

    public void setFilesPath(String path) { mFilesPath = path; }

    public PersistedArtist getArtist() { return mArtist; }

    public PersistedArtist getCortist() { return mCoartist; }

    /**
     * Joins the names as "artist & coartist" when a co-artist is set (for example "A & B");
     * otherwise it returns just the artist's display name.
     */
    public String getArtistsText() {
        PersistedArtist artist = this.getArtist();
        PersistedArtist coartist = this.getCortist();
        String artistsText = artist.getDisplayName();
        if (coartist != null) {
            artistsText += " & " + coartist.getDisplayName();
        }
        return artistsText;
    }
}
