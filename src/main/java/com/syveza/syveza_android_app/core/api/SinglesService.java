/*
 * Retrofit declaration that fetches a page of singles, with the filter, limit and offset arguments
 * sent as query parameters.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.core.model.SingleSong;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SinglesService {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so any of these
     * boxed arguments may be passed as null.
     */
    @GET("singles")
    Observable<List<SingleSong>> getSingles(@Query("filter") String filter, @Query("limit") Integer limit, @Query("offset") Integer offset);
}
