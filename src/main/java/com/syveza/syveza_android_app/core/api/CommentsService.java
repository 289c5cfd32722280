/*
 * Declares the comment endpoints for mixtapes and tracks as a Retrofit interface that returns
 * RxJava Observables. Reads page through results with a limit and a page number, while posts send
 * their text and parent id as query parameters.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentsService {
	/**
	 * The parameters are boxed Integers, so passing null leaves limit or page out of the URL
	 * rather than sending zero.
	 */
	@GET("mixtapes/{id}/comments") Observable<List<Comment>> getMixtapeComments(@Path("id") Integer mixtapeId, @Query("limit") Integer reccomendedLimit, @Query("page") Integer page);
	@GET("tracks/{id}/comments") Observable<List<Comment>> getTrackComments(@Path("id") Integer trackId, @Query("limit") Integer reccomendedLimit, @Query("page") Integer page);
	/**
	 * Even though this is a POST, the comment text travels in the query string, where Retrofit
	 * URL-encodes it; a null parentId leaves out parent_id.
	 */
	@POST("mixtapes/{id}/comments") Observable<Comment> postMixtapeComment(@Path("id") Integer mixtapeId, @Query("body") String bodyText, @Query("parent_id") Integer parentId);
	@POST("tracks/{id}/comments") Observable<Comment> postTrackComment(@Path("id") Integer trackId, @Query("body") String bodyText, @Query("parent_id") Integer parentId);
}
