/*
 * Declares one Retrofit call that returns location suggestions for a user's query.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.core.model.LocationsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocationService {
	/**
	 * The leading slash makes Retrofit resolve this path against the host root, which discards any
	 * path in the base URL.
	 */
	@GET("/api/v7/locations/autocomplete") Observable<List<LocationsResponse>> getCities(@Query("q") String userQuery);
}
