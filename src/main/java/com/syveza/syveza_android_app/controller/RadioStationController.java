/*
 * Fetches the list of radio stations, and the song playing on one station, off the main thread
 * with AsyncTask, parses the JSON replies with Gson and reports back through
 * RadioControllerListener. Both tasks report to one shared inner listener. That listener stores
 * stations in mStations and forwards each event to the caller passed to load or
 * loadPlayingNowSong, which is held only weakly, so a caller that has been collected simply misses
 * the event. Only the latest now-playing request is kept, because each new one cancels the task
 * before it.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.radio.RadioSong;
import com.syveza.syveza_android_app.model.radio.RadioStation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RadioStationController {
    /**
     * Cached stations from the last successful load; each success replaces them wholesale rather
     * than merging.
     */
    private List<RadioStation> mStations = new ArrayList<>();
    /**
     * Caller of the latest load, held weakly so the controller does not keep a finished screen
     * alive.
     */
    private WeakReference<RadioControllerListener> weakLoadRadioStationTaskCallback;
    /**
     * Caller of the latest loadPlayingNowSong; each call overwrites it, so song events go to the
     * newest caller only.
     */
    private WeakReference<RadioControllerListener> weakLoadPlayingSongTaskCallback;
    /**
     * Handle to the running now-playing task, kept so a later request can cancel it.
     */
    private LoadPlayingSongTask mLoadPlayingSongTask;
    /**
     * Single listener handed to every task; it updates state, then forwards to the weakly held
     * caller and drops the event if that caller is gone.
     */
    private RadioControllerListener mRadioControllerListener = new RadioControllerListener() {
        @Override
        public void onLoadRadioSuccess(RadioStation[] data) {
            // Clearing first means repeated loads never duplicate stations, and an empty array
            // leaves the cache empty.
            mStations.clear();
            mStations.addAll(Arrays.asList(data));

            RadioControllerListener callbackListener = weakLoadRadioStationTaskCallback.get();

            if (callbackListener != null) {
                // Passes a fresh copy from getData rather than data itself.
                callbackListener.onLoadRadioSuccess(getData());
            }
        }

        @Override
        public void onLoadRadioFailed(String error) {
            // Failures from the song task also arrive here, so they go to the caller of load, not
            // of loadPlayingNowSong.
            RadioControllerListener callbackListener = weakLoadRadioStationTaskCallback.get();

            if (callbackListener != null) {
                callbackListener.onLoadRadioFailed(error);
            }
        }

        @Override
        public void onLoadRadioCanceled() {
            RadioControllerListener callbackListener = weakLoadRadioStationTaskCallback.get();

            if (callbackListener != null) {
                callbackListener.onLoadRadioCanceled();
            }
        }

        @Override
        public void onLoadRadioPlayingNowTrack(RadioSong song) {
            RadioControllerListener callbackListener = weakLoadPlayingSongTaskCallback.get();

            if (callbackListener != null) {
                callbackListener.onLoadRadioPlayingNowTrack(song);
            }
        }
    };

    public RadioStation[] getData() {
        // Copies into a new array sized to the list, so the result cannot change mStations; an
        // empty cache gives a zero-length array.
        return mStations.toArray(new RadioStation[mStations.size()]);
    }

    public void load(RadioControllerListener listener) {
        weakLoadRadioStationTaskCallback = new WeakReference<>(listener);
        // The token is read from Auth at call time and becomes params[0] in doInBackground.
        // Earlier station loads are not cancelled, so several can run, and the last one to finish
        // sets the cache.
        new LoadRadioStationTask(mRadioControllerListener).execute(Auth.getToken());
    }

    public void clear() {
        // Empties only the cache; a load still running will refill it when it finishes.
        mStations.clear();
    }

    public void loadPlayingNowSong(int id, RadioControllerListener listener) {
        // Cancels the previous request so that only the latest station's song is delivered;
        // AsyncTask does not call onPostExecute for a cancelled task.
        if (mLoadPlayingSongTask != null) {
            mLoadPlayingSongTask.cancel(true);
        }

        weakLoadPlayingSongTaskCallback = new WeakReference<>(listener);
        // Arguments are Object because the token is a String and the id is boxed to Integer;
        // doInBackground turns both back into strings with toString.
        mLoadPlayingSongTask = (LoadPlayingSongTask) new LoadPlayingSongTask(mRadioControllerListener).execute(Auth.getToken(), id);
    }

    /**
     * Operations a host offers to screens that need radio data, alongside the listener events
     * below.
     */
    public interface RadioControllerCallback {
        void loadRadio(RadioControllerListener listener);
        RadioStation[] getRadioStations();
        void loadRadioPlayingNowTrack(int stationId, RadioControllerListener listener);
        void clearRadioStations();
    }

    /**
     * Events are delivered on the UI thread from onPostExecute of either task.
     */
    public interface RadioControllerListener {
        void onLoadRadioSuccess(RadioStation[] data);
        void onLoadRadioFailed(String error);
        void onLoadRadioCanceled();
        void onLoadRadioPlayingNowTrack(RadioSong song);
    }

    /**
     * Outcome of one task: a non-null error means failure, otherwise stations or song holds the
     * data.
     */
    private class Result {
        public RadioStation[] stations;
        public String error;
        public RadioSong song;
    }

    private class LoadRadioStationTask extends AsyncTask<String, Void, Result> {
        private static final String GET_STATIONS_URL = "https://radio-api.example/api/v5/radio/stations";

        private RadioControllerListener listener;

        private LoadRadioStationTask(RadioControllerListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Result result) {
            // doInBackground here always returns a Result, so the null branch only reports a
            // generic failure.
            if (result != null) {
                if (result.error == null) {
                    if (listener != null)
                        listener.onLoadRadioSuccess(result.stations);
                } else if (listener != null) {
                        listener.onLoadRadioFailed(result.error);
                }
            } else {
                if (listener != null)
                    listener.onLoadRadioFailed("Something bad happened.");
            }
        }

        @Override
        protected Result doInBackground(String... params) {
            // params[0] is the token passed in by load.
            String token = params[0];

            Network network = Network.getInstance();
            List<NameValuePair> requestData = new ArrayList<>();
            requestData.add(new BasicNameValuePair("t", token));

            // The token is sent as query parameter t; the remaining arguments of doGet are passed
            // as null.
            Network.Response response = network.doGet(GET_STATIONS_URL, requestData, null, null);

            Result result = new Result();
            // Only status 200 counts as success; for any other status the response body becomes
            // the error text handed to the caller.
            if (response.getStatus() == 200) {
                try {
                    // Parse errors such as malformed JSON become the exception message instead of
                    // ending the task.
                    result.stations = convertJsonStringToRadioStationArray(response.getBody());
                } catch (Exception e) {
                    result.error = e.getMessage();
                }
            } else {
                result.error = response.getBody();
            }

            return result;
        }

        private RadioStation[] convertJsonStringToRadioStationArray(String json) {
            // Dates are read in the given pattern, which has no time zone part.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();

            // The TypeToken keeps the array element type so that Gson builds RadioStation objects.
            return gson.fromJson(json, new TypeToken<RadioStation[]>() {
            }.getType());
        }
    }

    private class LoadPlayingSongTask extends AsyncTask<Object, Void, Result> {
        private static final String GET_RADIO_SONG_URL = "https://radio-api.example/api/v5/radio/stations/:id/song";

        private RadioControllerListener listener;

        private LoadPlayingSongTask(RadioControllerListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Result result) {
            if (isCancelled()) {
                if (listener != null) {
                    listener.onLoadRadioCanceled();
                }
            } else if (result != null) {
                if (result.error == null) {
                    if (listener != null)
                        listener.onLoadRadioPlayingNowTrack(result.song);
                } else if (listener != null) {
                    listener.onLoadRadioFailed(result.error);
                }
            } else {
                if (listener != null)
                    listener.onLoadRadioFailed("Something bad happened.");
            }
        }

        @Override
        protected Result doInBackground(Object... params) {
            Result result = null;
            // Cancellation is checked before the request, after it and after parsing, so a
            // superseded task stops early and yields null.
            if (!isCancelled()) {
                String token = params[0].toString();
                // id arrives as an Integer; for example, 42 becomes "42".
                String id = params[1].toString();

                Network network = Network.getInstance();
                List<NameValuePair> requestData = new ArrayList<>();
                requestData.add(new BasicNameValuePair("t", token));
                requestData.add(new BasicNameValuePair("id", id));

                // The id fills the :id placeholder, so 42 gives a path ending in stations/42/song,
                // and it is also sent as query parameter id.
                Network.Response response = network.doGet(GET_RADIO_SONG_URL.replace(":id", id), requestData, null, null);
                // Skips building a Result if the task was cancelled while the request ran.
                if (!isCancelled()) {
                    result = new Result();
                    if (response.getStatus() == 200) {
                        try {
                            result.song = convertJsonStringToRadioSong(response.getBody());

                            // cancelled while parsing: no result
                            if (isCancelled()) {
                                return null;
                            }
                        } catch (Exception e) {
                            result.error = e.getMessage();
                        }
                    } else {
                        result.error = response.getBody();
                    }
                }
            }

            return result;
        }

        private RadioSong convertJsonStringToRadioSong(String json) {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();

            // Gson maps the body straight to a single RadioSong object.
            return gson.fromJson(json, RadioSong.class);
        }
    }
}
