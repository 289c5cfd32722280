/*
 * Retrofit declaration of a single endpoint that fetches the top search results as a list of
 * strings.
 */
package com.syveza.syveza_android_app.core.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface SearchService {

    @GET("search/top")
    Observable<List<String>> getTopSearchResults();
}
