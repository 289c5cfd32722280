/*
 * Declares the account, sign-in and token endpoints as a Retrofit interface that returns RxJava
 * Observables. Form-encoded calls send their @Field values as an application/x-www-form-urlencoded
 * body. PasswordChangeRequest is serialized by the configured converter as a JSON-style body.
 * UpdateAttributeRequest collects key and value pairs into a map in the shape that setMe's
 * @FieldMap parameter takes.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.core.model.FirebaseConfig;
import com.syveza.syveza_android_app.model.Recommendation;
import com.syveza.syveza_android_app.model.Token;
import com.syveza.syveza_android_app.model.User;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthService {
	@POST("users") @FormUrlEncoded Observable<Token> signUp(@Field("email") String email, @Field("password") String password,
																													@Field("username") String username, @Field("p") String firebaseToken,
																													@Field("s") String allowAdPersonalization);
	/**
	 * The whole URL comes from the caller; a relative value resolves against the base URL, and an
	 * absolute one replaces it.
	 */
	@POST @FormUrlEncoded Observable<Token> signIn(@Url String url, @Field("email") String email, @Field("password") String password);
	@GET("users/me") Observable<User> getMe();
  @GET("users/recommendations") Observable<List<Recommendation>> getRecommendations(@Query("t") String token);
	/**
	 * Each map entry becomes a form field; Retrofit throws IllegalArgumentException if the map, or
	 * any key or value in it, is null.
	 */
	@FormUrlEncoded @PATCH("users/{id}") Observable<ResponseBody> setMe(@Path("id") String userEmail, @FieldMap Map<String, String> attributes);
	@GET("users/following/ids") Observable<List<Integer>> getFollowingList();
	/**
	 * The body goes through the Retrofit converter, so the field names of PasswordChangeRequest
	 * decide the keys sent.
	 */
	@PATCH("users/{id}/password") Observable<ResponseBody> changePassword(@Path("id") String userEmail, @Body PasswordChangeRequest passwordChangeRequest);
	/**
	 * The request is sent as multipart, with the file part supplied whole by the caller, including
	 * its form name.
	 */
	@Multipart @PATCH("users/{id}/avatar") Observable<ResponseBody> changeAvatar(@Path("id") String userEmail, @Part MultipartBody.Part filePart);

	@GET("users/jwt") Observable<Token> getJsonWebToken(@Query("t") String syvezaToken);
  @POST("users/reset_password") @FormUrlEncoded Observable<ResponseBody> resetPassword(@Field("email") String emailAddress);
  @GET("users/delete") Observable<ResponseBody> deleteUser(@Query("t") String deleteToken);
  @GET("users/firebase") Observable<FirebaseConfig> getUserFirebaseConfig(@Query("t") String userEmail);

	/**
	 * The snake_case field names are kept as declared because a converter that maps fields by name
	 * writes them as the wire keys; renaming them changes the request.
	 */
	class PasswordChangeRequest {

		final String old_password;
		final String password_confirmation;
		final String password;

		public PasswordChangeRequest(String old_password, String password_confirmation, String password) {
			this.old_password = old_password;
			this.password_confirmation = password_confirmation;
			this.password = password;}
	}

	/**
	 * Accumulates attribute updates in a HashMap, so iteration order is not insertion order.
	 */
	class UpdateAttributeRequest {
		Map<String, String> attributes;

		public UpdateAttributeRequest() {
			this.attributes = new HashMap<>();
		}

		/**
		 * Putting a key that already exists replaces its earlier value, so only the last update
		 * per key is kept.
		 */
		public void addAttributeUpdate(String key, String attribute) {
			attributes.put(key, attribute);
		}

		/**
		 * Returns the live map, not a copy, so later calls to addAttributeUpdate show up in a map
		 * already handed out.
		 */
		public Map<String, String> getRequestedAtrributes() {
			return this.attributes;
		}
	}

}
