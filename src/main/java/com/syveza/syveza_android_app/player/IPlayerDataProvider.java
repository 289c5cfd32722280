package com.syveza.syveza_android_app.player;

import androidx.annotation.Nullable;

import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;

/**
 * Source of tracks for the player. Valid track indexes run from 0 to getTrackCount() - 1.
 */
public interface IPlayerDataProvider {
    /**
     * Implementations may ignore the listener entirely, so callers cannot count on being notified.
     */
    interface DataChangeListener
    {
        void onDataChanged();
    }

    /**
     * Read-only view of one track at a fixed index in its provider.
     */
    interface TrackInfo
    {
        /** gets the title of the track **/
        String getTitle();

        /** gets the subtitle of the track  **/
        String getSubtitle();

        /** gets the URL to the cover image **/
        String getCoverUrl();

        /** gets the URL to the track **/
        String getSongUrl();

        /** gets the audio URL of the track **/
        String getAudioUrl();

        /** gets the unique identifier for this track **/
        int getId();

        /** gets the duration of the track **/
        int getDuration();

        /** If this track is available for playback **/
        boolean isTrackAvailable();

        /** If this track can be downloaded **/
        boolean getCanDownload();

        /** gets the artist of the track **/
        @Nullable Artist getArtist();

        /** gets the album this track is a part of, if any **/
        Album getAlbum();

        /** gets the position of the track within its source collection **/
        int getPosition();

        /** gets the BaseSong if applicable **/
        BaseSong getSong();

        /** gets the track source group name **/
        String getTrackSourceGroupName();
    }

    /**
     * sets the listener called when the data linked to the player data provider has changed
     */
    public void setDataChangeListener(DataChangeListener listener);

    /**
     * Add the next track to the audio player's queue, if applicable
     */
    public void queueNextTrack();

    /** Gets the count of tracks in this provider **/
    public int getTrackCount();

    /** Gets the title text for the player title **/
    public String getTitleText();

    /** Gets information about the track at provided index, if available **/
    public TrackInfo getTrackInfo(int index);
}
