/*
 * Retrofit declarations for track endpoints. Three of the methods call the same "tracks/{id}" path
 * and differ only in how the reply is read: as a BaseSong, as a TrackSong, or as an unparsed
 * ResponseBody. The "deep" flag is sent as a query parameter on each of those three calls.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TracksService {

    /**
     * Each element of the returned list is parsed into a TopTracksResponse.
     */
    @GET("tracks/top")
    Observable<List<TopTracksResponse>> getTopSongs();

    @GET("tracks/{id}")
    Observable<BaseSong> getSingleSong(
            @Path("id") int id,
            @Query("deep") Boolean deep
    );

    @GET("tracks/{id}")
    Observable<TrackSong> getSingleTrack(
            @Path("id") int id,
            @Query("deep") Boolean deep
    );

    /**
     * The id is a String here, so callers holding a numeric id must convert it first, as
     * AllTracksInteractor does with Long.toString.
     */
    @GET("tracks/{id}")
    Observable<ResponseBody> getSingleTrackAsResponse(
            @Path("id") String id,
            @Query("deep") Boolean deep
    );
}
