/*
 * Database row for one stored track, copied from a Track and linked to its PersistedMixtape.
 * Static lookups find a track by its remote id or pick a random stored track.
 */
package com.torviria.syveza.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.torviria.syveza.Track;

import java.util.Random;

@Table(name = " tracks")
public class PersistedTrack extends Model {

    /**
     * A single generator shared by every getRandomTrack call.
     */
    static Random rand = new Random();

    @Column(name = "external_id")
    private int mIdentifier;

    @Column(name = "title")
    private String mTitle;

    @Column(name = "duration")
    private int mDuration;

    @Column(name = "audio_url")
    private String mAudioUrl;

    @Column(name = "mixtape")
    private PersistedMixtape mMixtape;

    @Column(name = "position")
    private int mPosition;

    @Column(name = "artist_text")
    private String mArtistsText;

    public PersistedTrack() { }

    /**
     * Title and artist text come from Track's splitting getters, so a stored title no longer
     * carries an "artist - " prefix.
     */
    public PersistedTrack(Track track) {
        mIdentifier = track.getIdentifier();
        mTitle = track.getTitle();
        mDuration = track.getDuration();
        mAudioUrl = track.getAudioURI().toString();
        mPosition = track.getPosition();
        mArtistsText = track.getArtistText();
    }

    public static PersistedTrack trackWithIdentifier(int identifier) {
        return new Select()
                .from(PersistedTrack.class)
                .where("external_id = ?", identifier)
                .executeSingle();
    }

    /**
     * Picks one random mixtape in SQL, then a uniform index into its tracks. With 5 tracks, High
     * is 4 and nextInt(5) yields 0 to 4. The track list is queried twice, once for its size and
     * once for the chosen item.
     */
    public static PersistedTrack getRandomTrack() {
        PersistedMixtape mixtape = new Select()
                .from(PersistedMixtape.class)
                .orderBy("RANDOM()")
                .executeSingle();
        int Low = 0;
        int High = mixtape.getTracks().size()-1;
        int randomNum = rand.nextInt(High-Low+1) + Low;
        return mixtape.getTracks().get(randomNum);
    }

    public void setMixtape(PersistedMixtape mixtape) { mMixtape = mixtape; }

    public void setAudioUrl(String url) { mAudioUrl = url; }

    public String getTitle() { return mTitle; }

    public String getArtistText() { return mArtistsText; }

    public int getDuration() { return mDuration; }

    public int getIdentifier() { return mIdentifier; }

    public PersistedMixtape getMixtape() {return mMixtape; }

    public String getAudioUrl() { return mAudioUrl; }
}
