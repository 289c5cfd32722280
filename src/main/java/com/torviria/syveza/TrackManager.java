/*
 * Process-wide holder of playback state: the current track, its mixtape, its stored copy and the
 * audio URL in use. Callers reach the single instance through getInstance and read or replace each
 * field on its own. Nothing here keeps the fields consistent with one another.
 */
package com.torviria.syveza;

import com.torviria.syveza.models.PersistedTrack;

public class TrackManager {

    private static TrackManager mInstance = null;

    private Track mCurrentTrack;
    private Mixtape mCurrentMixtape;
    private PersistedTrack mPersistedTrack;
    private String mCurrentAudioUrl;

    public Track getCurrentTrack() {
        return mCurrentTrack;
    }

    public void setCurrentTrack(Track track) {
        mCurrentTrack = track;
    }

    public Mixtape getCurrentMixtape() {
        return mCurrentMixtape;
    }

    public void setCurrentMixtape(Mixtape mixtape) {
        mCurrentMixtape = mixtape;
    }

    public void setCurrentPersistedTrack(PersistedTrack track) {
        mPersistedTrack = track;
    }

    public PersistedTrack getCurrentPersistedTrack() {
        return mPersistedTrack;
    }

    public void setCurrentAudioUrl(String url) {
        mCurrentAudioUrl = url;
    }

    public String getCurrentAudioUrl() {
        return mCurrentAudioUrl;
    }

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static TrackManager getInstance() {
        if(mInstance == null) {
            mInstance = new TrackManager();

        }
        return mInstance;
    }
}
