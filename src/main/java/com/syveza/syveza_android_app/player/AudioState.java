/*
 * Holds one process-wide playback status in a single eagerly created instance; callers reach it
 * through getInstance, and the status stays UNKNOWN until a caller sets it.
 */
package com.syveza.syveza_android_app.player;

public class AudioState {

    public enum AudioStateStatus {
        UNKNOWN, PREPARING, PLAYING, PAUSED, STOPPED,
    }

    private static AudioState ourInstance = new AudioState();

    private AudioStateStatus mAudioStateStatus = AudioStateStatus.UNKNOWN;

    public static AudioState getInstance() {
        return ourInstance;
    }

    private AudioState() {
    }

    public void setAudioStateStatus(AudioStateStatus audioStateStatus) {
        mAudioStateStatus = audioStateStatus;
    }

    public AudioStateStatus audioStateStatus() {
        return mAudioStateStatus;
    }
}
