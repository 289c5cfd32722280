/*
 * Fetches a single mixtape by numeric id from the mixtapes API and reports it to a listener held
 * by weak reference. run() executes the task asynchronously, with callbacks delivered on the main
 * thread. runSync() does the same work on the calling thread and calls onPostExecute directly, so
 * the listener runs before runSync returns. Both paths share performWork, which builds the URL,
 * sends the auth token and parses the body.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MixtapeByIdRequest
{
    public interface RequstListener
    {
        void onLoadMixtapeSuccess(Mixtape mixtape);

        void onLoadMixtapeFailed(String error);

        void onLoadMixtapeCanceled();
    }

    public void run(int id, RequstListener listener)
    {
        // The auth token is read once, when the task is created, not when it runs.
        new MixtapeByIdTask(id, Auth.getToken(), new WeakReference<RequstListener>(listener)).execute();
    }

    /**
     * doGet returns the response directly, so the caller waits for the network round trip.
     * onCancelled is never reached on this path.
     */
    public void runSync(int id, RequstListener listener)
    {
        new MixtapeByIdTask(id, Auth.getToken(), new WeakReference<RequstListener>(listener)).performSync();
    }

    private static class Result
    {
        public Mixtape mixtape;
        public String error;
    }

    private static class MixtapeByIdTask extends AsyncTask<Object, Void, Result>
    {
        private static final String GET_MIXTAPE_URL = "https://app-service.example/api/v5/mixtapes/:id";

        private String token;
        private int id;
        private WeakReference<RequstListener> listener;

        private MixtapeByIdTask(int id, String token, WeakReference<RequstListener> listener)
        {
            this.id = id;
            this.token = token;
            this.listener = listener;
        }

        private Result performWork()
        {
            Network network = Network.getInstance();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("t", token));

            // For id 42 the path becomes ".../mixtapes/42".
            String url = GET_MIXTAPE_URL.replace(":id", "" + id);
            Network.Response response = network.doGet(url, params, null, null);

            Result result = new Result();
            // Only a success (2xx) status has its body parsed. Malformed JSON leaves mixtape null,
            // which is reported as a failure.
            if (response.getStatus() >= 200 && response.getStatus() < 300)
            {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                // Date fields must match this pattern exactly, with no zone suffix or fractional
                // seconds, or parsing fails and leaves mixtape null.
                gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Gson gson = gsonBuilder.create();

                Type collectionType = new TypeToken<Mixtape>() {}.getType();
                try
                {
                    result.mixtape = gson.fromJson(response.getBody(), collectionType);
                } catch (JsonSyntaxException e)
                {
                }
            }

            return result;
        }

        public void performSync()
        {
            Result result = performWork();
            onPostExecute(result);
        }

        @Override
        protected void onPostExecute(Result result)
        {
            // A non-2xx status and unparseable JSON both end here with the same generic failure
            // message.
            if (result != null && result.mixtape != null)
            {
                RequstListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeSuccess(result.mixtape);
                }
            } else
            {
                RequstListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeFailed("Something bad happened.");
                }
            }
        }

        @Override
        protected void onCancelled(Result result)
        {
            // Only reachable through run(), when the AsyncTask is cancelled; the listener then
            // gets neither success nor failure.
            RequstListener l = listener.get();
            if (l != null)
            {
                l.onLoadMixtapeCanceled();
            }
        }

        @Override
        protected Result doInBackground(Object... objects)
        {
            return performWork();
        }
    }

}
