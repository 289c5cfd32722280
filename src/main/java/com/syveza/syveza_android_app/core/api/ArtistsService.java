/*
 * Declares the artist endpoints as a Retrofit interface whose calls come back as RxJava
 * Observables. Every endpoint except find puts the integer artist id into the path, and its
 * relative path resolves against the Retrofit base URL.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.model.ArtistFollowing;
import com.syveza.syveza_android_app.model.ArtistTopSong;
import com.syveza.syveza_android_app.model.mixtapes.Artist;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArtistsService {
	@GET("artists/{id}") Observable<Artist> getArtist(@Path("id") int artistId);
	@GET("artists/{id}/following") Observable<ArtistFollowing> getIsFollowing(@Path("id") int artistId);
	/**
	 * Follow and unfollow both use GET and return a raw ResponseBody, so no converter runs on the
	 * reply; callers learn only success or failure.
	 */
	@GET("artists/{id}/follow") Observable<ResponseBody> followArtist(@Path("id") int artistId);
	@GET("artists/{id}/unfollow") Observable<ResponseBody> unfollowArtist(@Path("id") int artistId);
	@GET("artists/{id}/top_songs") Observable<List<ArtistTopSong>> getTopSongs(@Path("id") int artistId);
	/**
	 * Retrofit URL-encodes the slug, and a null slug leaves out the u parameter entirely.
	 */
	@GET("artists/find") Observable<Artist> getArtistFromUsername(@Query("u") String userSlug);
}
