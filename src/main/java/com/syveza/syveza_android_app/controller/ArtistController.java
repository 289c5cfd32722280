/*
 * Runs three background operations against the artist API: load details, follow, and unfollow.
 * Each public method creates a fresh AsyncTask, stores its listener as a WeakReference, and passes
 * Auth.getToken() and the artist id to the task. The load task either reads the local
 * PersistedArtist store, or issues two GETs for details and following status and parses them with
 * Gson. Results reach listeners in onPostExecute. A load result is delivered only if its task is
 * still the latest one started and the listener is still alive.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ArtistController {
    /**
     * When details come from the cache, onLoad gets a null isFollowing, because the following
     * status is not fetched on that path.
     */
    public interface LoadArtistDetailsListener {
        void onLoad(Artist artist, Boolean isFollowing);
        void onLoadFailed(String error);
        void onLoadCanceled();
    }

    public interface FollowArtistListener {
        void onDidFollowArtist();
        void onFailedToFollowArtist();
    }

    public interface UnfollowArtistListener {
        void onDidUnfollowArtist();
        void onFailedToUnfollowArtist();
    }

    /**
     * Weak references keep the controller from holding listeners alive. If a listener has been
     * collected, its result is dropped without a callback. Each new call replaces the stored
     * reference.
     */
    private WeakReference<LoadArtistDetailsListener> listener;
    private WeakReference<FollowArtistListener> followListener;
    private WeakReference<UnfollowArtistListener> unfollowListener;

    /**
     * A non-null error marks failure even if artist is also set.
     */
    private class Result {
        public Artist artist;
        public Boolean following;
        public String error;
    }

    /**
     * Each field holds the most recently started task of its kind; onPostExecute of the load task
     * compares against it to discard superseded results.
     */
    private LoadArtistTask      mLoadArtistTask;
    private FollowArtistTask    mFollowArtistTask;
    private UnfollowArtistTask  mUnfollowArtistTask;

    /**
     * With permitCache true, only the local store is read and no request is sent.
     */
    public void loadArtistDetails(int artistId, LoadArtistDetailsListener listener, boolean permitCache) {
        mLoadArtistTask = new LoadArtistTask();
        this.listener = new WeakReference<LoadArtistDetailsListener>(listener);

        mLoadArtistTask.execute(Auth.getToken(), artistId, permitCache);
    }

    /**
     * Passes no cache flag, so the task always goes to the network.
     */
    public void loadArtistDetails(int artistId, LoadArtistDetailsListener listener) {
        mLoadArtistTask = new LoadArtistTask();
        this.listener = new WeakReference<LoadArtistDetailsListener>(listener);

        mLoadArtistTask.execute(Auth.getToken(), artistId);
    }

    public void cancelLoadArtistDetails() {
        if (mLoadArtistTask != null) {
            mLoadArtistTask.cancel(true);
        }
        // Clearing the listener makes onPostExecute deliver nothing, even if the task still
        // finishes.
        this.listener = null;
    }

    public void followArtist(int artistId, FollowArtistListener listener) {
        mFollowArtistTask = new FollowArtistTask();
        // A second call before the first finishes overwrites this field, so both tasks report to
        // the newest listener.
        this.followListener = new WeakReference<FollowArtistListener>(listener);

        mFollowArtistTask.execute(Auth.getToken(), artistId);
    }

    public void unfollowArtist(int artistId, UnfollowArtistListener listener) {
        mUnfollowArtistTask = new UnfollowArtistTask();
        this.unfollowListener = new WeakReference<UnfollowArtistListener>(listener);

        mUnfollowArtistTask.execute(Auth.getToken(), artistId);
    }

    /**
     * Params are, in order: the token, the artist id, and an optional Boolean cache flag.
     */
    private class LoadArtistTask extends AsyncTask<Object, Void, Result> {
        private static final String GET_ARTIST_DETAILS_URL    = "https://mixtape-service.example/api/v5/artists/:id";
        private static final String GET_FOLLOWING_STATUS_URL  = "https://mixtape-service.example/api/v5/artists/:id/following";

        @Override
        protected Result doInBackground(Object... params) {
            String token = params[0].toString();
            String id = params[1].toString();

            // The cache is read only when a third param is present and true. A missing or false
            // flag falls through to the network requests.
            if ((params.length > 2) ? (Boolean) params[2] : false) {
                // Use the cache
                PersistedArtist persArtist = PersistedArtist.artistWithIdentifier(Integer.parseInt(id));

                // A cache miss is reported with the message "No internet connection."
                Result result = new Result();
                if (persArtist != null) {
                    result.artist = persArtist.toArtist();
                } else {
                    result.error = "No internet connection.";
                }

                return result;
            }

            // The two GETs run one after the other on the background thread, and the token goes in
            // each as the parameter "t".
            Network network = Network.getInstance();
            List<org.apache.http.NameValuePair> dataParams = new ArrayList<org.apache.http.NameValuePair>();
            dataParams.add(new BasicNameValuePair("t", token));

            Network.Response artistResposne = null;
            Network.Response followingResposne = null;

            // ":id" becomes the id text, so artist 42 maps to .../artists/42.
            artistResposne = network.doGet(
                    GET_ARTIST_DETAILS_URL.replace(":id", id),
                    dataParams, null, null);

            followingResposne = network.doGet(
                    GET_FOLLOWING_STATUS_URL.replace(":id", id),
                    dataParams, null, null);

            Result result = new Result();
            // Only the details status is checked. On a non-200 the response body becomes the error
            // text passed to onLoadFailed.
            if (artistResposne.getStatus() != 200) {
                result.error = artistResposne.getBody();
            } else {
                try {
                    result.artist = convertJsonStringToArtist(artistResposne.getBody());
                    // If the following response cannot be parsed, the catch records an error.
                    // onPostExecute then reports failure even though artist was already set.
                    result.following = convertJsonStringToFollowStatus(followingResposne.getBody());
                } catch (Exception e) {
                    result.error = e.getMessage();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            // The identity check drops stale results. For example, after loads for artists 1 and
            // then 2, a late result for 1 is ignored.
            if (listener != null && mLoadArtistTask == this) {
                LoadArtistDetailsListener l = listener.get();
                if (l != null) {
                    if (isCancelled()) {
                        l.onLoadCanceled();
                    } else if (result != null && result.error == null) {
                        // An error-free result with no artist, such as an empty body parsed by
                        // Gson, is still reported as a failure.
                        if (result.artist == null) {
                            l.onLoadFailed("Internal error");
                        } else {
                            l.onLoad(result.artist, result.following);
                        }
                    } else {
                        l.onLoadFailed((result == null) ? "Internal error" : result.error);
                    }
                }
            }
        }
    }

    /**
     * Follows through a GET; only status 200 counts as success.
     */
    private class FollowArtistTask extends AsyncTask<Object, Void, Boolean> {
        private static final String FOLLOW_ARTIST_URL    = "https://mixtape-service.example/api/v5/artists/:id/follow";

        @Override
        protected Boolean doInBackground(Object... params) {
            String token = params[0].toString();
            String id = params[1].toString();

            Network network = Network.getInstance();
            List<org.apache.http.NameValuePair> dataParams = new ArrayList<org.apache.http.NameValuePair>();
            dataParams.add(new BasicNameValuePair("t", token));

            Network.Response artistResposne = null;

            artistResposne = network.doGet(
                    FOLLOW_ARTIST_URL.replace(":id", id),
                    dataParams, null, null);

            return artistResposne.getStatus() == 200;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The listener is read from the shared field when the task finishes, not captured when
            // the task starts.
            if (followListener != null && followListener.get() != null) {
                FollowArtistListener listener = followListener.get();
                if (success) {
                    listener.onDidFollowArtist();
                } else {
                    listener.onFailedToFollowArtist();
                }
            }
        }
    }

    private class UnfollowArtistTask extends AsyncTask<Object, Void, Boolean> {
        /**
         * Despite the constant's name, this points to the /unfollow endpoint.
         */
        private static final String FOLLOW_ARTIST_URL    = "https://mixtape-service.example/api/v5/artists/:id/unfollow";

        @Override
        protected Boolean doInBackground(Object... params) {
            String token = params[0].toString();
            String id = params[1].toString();

            Network network = Network.getInstance();
            List<org.apache.http.NameValuePair> dataParams = new ArrayList<org.apache.http.NameValuePair>();
            dataParams.add(new BasicNameValuePair("t", token));

            Network.Response artistResposne = null;

            artistResposne = network.doGet(
                    FOLLOW_ARTIST_URL.replace(":id", id),
                    dataParams, null, null);

            return artistResposne.getStatus() == 200;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (unfollowListener != null && unfollowListener.get() != null) {
                UnfollowArtistListener listener = unfollowListener.get();
                if (success) {
                    listener.onDidUnfollowArtist();
                } else {
                    listener.onFailedToUnfollowArtist();
                }
            }
        }
    }

    /**
     * Builds a new Gson on each call. Dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss,
     * which has no time zone part.
     */
    private Artist convertJsonStringToArtist(String json) {
        Gson gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        Artist artist = gson.fromJson(json, Artist.class);

        return artist;
    }

    /**
     * Expects a top-level JSON object with a boolean "following". A missing key or a non-object
     * body throws, and the caller's catch turns that into an error.
     */
    private Boolean convertJsonStringToFollowStatus(String json) {
        JsonParser parser = new JsonParser();

        JsonObject response = parser.parse(json).getAsJsonObject();
        Boolean following = response.get("following").getAsBoolean();

        return following;
    }
}
