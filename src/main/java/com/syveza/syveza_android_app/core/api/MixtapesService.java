/*
 * Declares the mixtape endpoints as a Retrofit interface that returns RxJava Observables. It
 * covers filtered lists, popular lists, lookup by id or slug, and a view-recording call.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MixtapesService {
	/**
	 * Pages by offset rather than page number; a null limit or offset is left out of the request.
	 */
	@GET("mixtapes") Observable<List<Mixtape>> getMixtapes(@Query("filter") String filterQuery, @Query("limit") Integer recommendedLimit, @Query("offset") Integer offset);
	@GET("mixtapes/popular") Observable<List<Mixtape>> getPopularMixtapes(@Query("filter") String filter);
	@GET("mixtapes/{id}") Observable<Mixtape> getSingleMixtape(@Path("id") int mixtapeId);
	@GET("mixtapes/find") Observable<Mixtape> getSingleMixtapeFromSlug(@Query("s") String resourceSlug);
	/**
	 * Records a view with a GET, and the raw ResponseBody reply is not converted.
	 */
	@GET("mixtapes/{id}/record_view") Observable<ResponseBody> recordMixtapeView(@Path("id") int mixtapeId);
}
