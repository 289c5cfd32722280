/*
 * Database row for an artist in the artists table, keyed by the remote external_id and copied from
 * an Artist. Static queries look up one artist by that id or list all artists by display name.
 * getMixtapes finds the stored mixtapes that name this artist as artist or co-artist.
 */
package com.torviria.syveza.models;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.torviria.syveza.Artist;

import java.util.List;

@Table(name = "artists")
public class PersistedArtist extends Model {

    @Column(name = "external_id")
    private int mIdentifier;

    @Column(name = "display_name")
    private String mDisplayName;

    @Column(name = "twitter_handle")
    private String mTwitterHandle;

    /**
     * The no-argument constructor lets the library build rows when it loads query results.
     */
    public PersistedArtist() { }

    public PersistedArtist(Artist artist) {
        mIdentifier = artist.getIdentifier();
        mDisplayName = artist.getDisplayName();
        mTwitterHandle = "";
    }

    public int getIdentifier() { return mIdentifier; }

    public String getDisplayName() { return mDisplayName; }

    /**
     * Returns the first matching row, or null when no row matches.
     */
    public static PersistedArtist artistWithIdentifier(int identifier) {
        return new Select()
                .from(PersistedArtist.class)
                .where("external_id = ?", identifier)
                .executeSingle();
    }

    public static List<PersistedArtist> getAll() {
        return new Select()
                .from(PersistedArtist.class)
                .orderBy("display_name ASC")
                .execute();
    }

    /**
     * The inner join with tracks drops mixtapes that have no stored tracks, and grouping by
     * mixtape id keeps one row per mixtape even when it has several tracks. The match uses this
     * row's local id from getId, not external_id.
     */
    public List<PersistedMixtape> getMixtapes() {
        return new Select()
                .from(PersistedMixtape.class)
                .innerJoin(PersistedTrack.class)
                .on("mixtapes.id = tracks.mixtape")
                .where(Cache.getTableName(PersistedMixtape.class) + ".artist=?", getId())
                .or(Cache.getTableName(PersistedMixtape.class) + ".coartist=?", getId())
                .groupBy("mixtapes.id")
                .orderBy("mixtapes.title ASC")
                .execute();
    }
}
