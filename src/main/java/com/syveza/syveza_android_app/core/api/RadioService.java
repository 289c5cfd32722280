/*
 * Declares the radio HTTP endpoints for Retrofit; each method returns an RxJava Observable of the
 * parsed response.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.model.radio.RadioSong;
import com.syveza.syveza_android_app.model.radio.RadioStation;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RadioService {
    @GET("radio/stations")
    Observable<List<RadioStation>> getRadioStations();

    /**
     * The stationId fills the {station_id} segment, so 7 requests radio/stations/7/song.
     */
    @GET("radio/stations/{station_id}/song")
    Observable<RadioSong> getSongFromRadioStation(@Path("station_id") int stationId);
}
