/*
 * Holds a mixtape and a track; RadioService returns it as a station's song.
 */
package com.syveza.syveza_android_app.model.radio;

import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public class RadioSong {
    public Mixtape mixtape;
    public TrackSong track;
}
