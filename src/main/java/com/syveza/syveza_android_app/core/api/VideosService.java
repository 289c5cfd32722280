/*
 * Retrofit declarations for video endpoints: fetching one video, registering a view, paging
 * through its comments and posting a new comment.
 */
package com.syveza.syveza_android_app.core.api;

import androidx.annotation.Nullable;

import com.syveza.syveza_android_app.features.video.Video;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideosService {

    @GET("videos/{id}")
    Observable<Video> getVideo(@Path("id") int id);

    /**
     * The reply is a raw ResponseBody, so the caller gets the body without any parsing.
     */
    @GET("videos/{id}/view")
    Observable<ResponseBody> recordVideoView(@Path("id") String id);

    /**
     * Page and limit are primitive ints, so both query parameters are always sent.
     */
    @GET("videos/{id}/comments")
    Observable<List<Comment>> getVideoComments(
            @Path("id") int id,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * The comment text and the parent id travel as query parameters even though this is a POST,
     * and a null parentId is dropped from the URL by Retrofit.
     */
    @POST("videos/{id}/comments")
    Observable<Comment> postVideoComment(
            @Path("id") Integer id,
            @Query("body") String body,
            @Query("parent_id") @Nullable Integer parentId
    );
}
