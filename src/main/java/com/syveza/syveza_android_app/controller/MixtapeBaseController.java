/*
 * Caches mixtapes fetched from the mixtapes API for one MixtapeFilter and hands them out as
 * arrays. load() picks a background task by filter. New releases and upcoming fetch one page from
 * the current offset and append it to the item list. Popular fetches three ranked lists and
 * replaces the cached today, month and all-time lists. Both tasks parse bodies with
 * convertJsonStringToMixtapeCollection and update the lists and offset in onPostExecute on the
 * main thread, then call the weakly held listener. clear() resets every list and the offset, so
 * the next load starts again from the first page.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MixtapeBaseController
{
    /**
     * Page size sent as the limit, and also the step added to mOffset after each successful page.
     */
    protected int ITEMS_PER_REQUEST = 20;

    /**
     * Pages appended across successive new-release or upcoming loads; the three lists below are
     * filled only under the popular filter.
     */
    private List<Mixtape> mItems = new ArrayList<Mixtape>();
    private List<Mixtape> mPopularToday = new ArrayList<Mixtape>();
    private List<Mixtape> mPopularMonth = new ArrayList<Mixtape>();
    private List<Mixtape> mPopularAllTime = new ArrayList<Mixtape>();

    private MixtapeFilter mFilter;
    /**
     * Offset of the next page to request; it advances by ITEMS_PER_REQUEST per successful page and
     * is reset to 0 by clear().
     */
    private int mOffset;

    /**
     * Paged loads report through the single-array success method, and popular loads through the
     * three-array one.
     */
    public interface MixtapeControllerListener
    {
        void onLoadMixtapeSuccess(Mixtape[] mixtapes);
        void onLoadMixtapeSuccess(Mixtape[] today, Mixtape[] month, Mixtape[] allTime);
        void onLoadMixtapeFailed(String error);
        void onLoadMixtapeCanceled();
    }

    public interface MixtapeControllerCallback
    {
        void loadMixtapes(MixtapeFilter filter, MixtapeControllerListener listener);
        Mixtape[] getMixtapeData(MixtapeFilter filter);
        Mixtape[] getMixtapeData(PopularMixtapeFilter filter);
        void clearMixtapes(MixtapeFilter filter);
    }

    public MixtapeBaseController(MixtapeFilter filter)
    {
        mFilter = filter;

        mOffset = 0;
    }

    /**
     * Returns a new array holding every page loaded so far, in load order.
     */
    public Mixtape[] getData()
    {
        return getItems().toArray(new Mixtape[getItems().size()]);
    }

    /**
     * Returns null unless this controller was built for the popular filter.
     */
    public Mixtape[] getData(PopularMixtapeFilter popularFilter)
    {
        if (mFilter != MixtapeFilter.POPULAR)
        {
            return null;
        }

        return getItems(popularFilter).toArray(new Mixtape[getItems(popularFilter).size()]);
    }

    private List<Mixtape> getItems()
    {
        return mItems;
    }

    /**
     * Returns null for any value other than the three known periods.
     */
    private List<Mixtape> getItems(PopularMixtapeFilter popularFilter)
    {
        if (popularFilter == PopularMixtapeFilter.TODAY)
        {
            return mPopularToday;
        } else if (popularFilter == PopularMixtapeFilter.MONTH)
        {
            return mPopularMonth;
        } else if (popularFilter == PopularMixtapeFilter.ALL_TIME)
        {
            return mPopularAllTime;
        }

        return null;
    }

    /**
     * Without an auth token no task is started and the listener is never called. A filter other
     * than the three handled here sends no request either.
     */
    public void load(MixtapeControllerListener listener)
    {
        if (mFilter == MixtapeFilter.NEW_RELEASES ||
                mFilter == MixtapeFilter.UPCOMING)
        {
            LoadMixtapeTask task = new LoadMixtapeTask(new WeakReference<MixtapeControllerListener>(listener));

            String filter = "";
            if (mFilter == MixtapeFilter.NEW_RELEASES)
            {
                filter = "new_releases";
            } else if (mFilter == MixtapeFilter.UPCOMING)
            {
                filter = "upcoming";
            }

            if (Auth.getToken() != null)
            {
                // The arguments are positional: doInBackground reads offset, limit, filter and
                // token back by index in this order, so both sides must change together.
                task.execute(mOffset,
                             ITEMS_PER_REQUEST,
                             filter,
                             Auth.getToken());
            }
        } else if (mFilter == MixtapeFilter.POPULAR)
        {
            LoadPopularMixtapeTask task = new LoadPopularMixtapeTask(new WeakReference<MixtapeControllerListener>(listener));

            if (Auth.getToken() != null)
            {
                task.execute(
                        Auth.getToken());
            }
        }
    }

    public void clear()
    {
        getItems().clear();
        getItems(PopularMixtapeFilter.TODAY).clear();
        getItems(PopularMixtapeFilter.MONTH).clear();
        getItems(PopularMixtapeFilter.ALL_TIME).clear();
        mOffset = 0;
    }

    /**
     * Carries a task's outcome from the background to onPostExecute. Paged loads fill mixtapes
     * plus the echoed limit, offset and filter; popular loads fill the three period arrays.
     */
    private class Result
    {
        public Mixtape[] mixtapes;

        //popular results
        public Mixtape[] popularToday;
        public Mixtape[] popularMonth;
        public Mixtape[] popularAllTime;

        public String error;

        public String q;
        public String filter;
        public int limit;
        public int offset;
    }

    private class LoadMixtapeTask extends AsyncTask<Object, Void, Result>
    {
        private static final String GET_MIXTAPES_URL = "https://app-service.example/api/v5/mixtapes";
        private WeakReference<MixtapeControllerListener> listener;

        private LoadMixtapeTask(WeakReference<MixtapeControllerListener> listener)
        {
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Result result)
        {
            // A null array (unparseable JSON) is reported as a failure and leaves the offset
            // unchanged.
            if (result != null && result.mixtapes != null)
            {
                // The offset grows by the requested page size, not by the number received.
                // Requesting 20 and getting 5 still moves the offset from 0 to 20, and an empty
                // array also counts as success.
                mOffset += ITEMS_PER_REQUEST;
                getItems().addAll(Arrays.asList(result.mixtapes));

                // The list and offset are updated even when the listener has been garbage
                // collected; only the callback is dropped.
                MixtapeControllerListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeSuccess(result.mixtapes);
                }
            } else
            {
                MixtapeControllerListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeFailed("Something bad happened.");
                }
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute after cancellation, so nothing is stored
         * and the offset stays put.
         */
        @Override
        protected void onCancelled(Result result)
        {
            MixtapeControllerListener l = listener.get();
            if (l != null)
            {
                l.onLoadMixtapeCanceled();
            }
        }

        @Override
        protected Result doInBackground(Object... objects)
        {
            Result result = null;

            // Values are converted through toString, so they parse whatever boxed type load passed
            // in.
            int offset = Integer.parseInt(objects[0].toString());
            int limit = Integer.parseInt(objects[1].toString());
            String filter = objects[2].toString();
            String token = objects[3].toString();

            Network network = Network.getInstance();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("t", token));
            params.add(new BasicNameValuePair("filter", filter));
            params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
            params.add(new BasicNameValuePair("offset", String.valueOf(offset)));

            Network.Response response = network.doGet(GET_MIXTAPES_URL, params, null, null);
            if (!isCancelled())
            {
                result = new Result();
                // Any nonzero status has its body parsed. A status of 0 gives an empty array
                // rather than null, so onPostExecute treats it as an empty success.
                if (response.getStatus() != 0)
                {
                    result.mixtapes = convertJsonStringToMixtapeCollection(response.getBody());
                }
                else
                {
                    result.mixtapes = new Mixtape[0];
                }

                // Checked again after parsing, so a cancellation during conversion drops the
                // result.
                if (isCancelled())
                {
                    result = null;
                }
                else
                {
                    result.limit = limit;
                    result.offset = offset;
                    result.filter = filter;
                }
            }

            return result;
        }
    }

    private class LoadPopularMixtapeTask extends AsyncTask<Object, Void, Result>
    {
        private static final String GET_MIXTAPES_POPULAR_URL = "https://app-service.example/api/v5/mixtapes/popular";

        private WeakReference<MixtapeControllerListener> listener;

        private LoadPopularMixtapeTask(WeakReference<MixtapeControllerListener> listener)
        {
            this.listener = listener;
        }

        /**
         * doInBackground here always returns a Result, so this path reports success even when
         * every request failed. Each period whose request did not return 200 arrives as null.
         */
        @Override
        protected void onPostExecute(Result result)
        {
            if (result != null)
            {

                // A null array leaves that period's cached list as it was rather than clearing it.
                if (result.popularToday != null)
                {
                    List<Mixtape> today = getItems(PopularMixtapeFilter.TODAY);
                    if (today != null)
                    {
                        today.clear();
                        today.addAll(Arrays.asList(result.popularToday));
                    }
                }

                if (result.popularMonth != null)
                {
                    List<Mixtape> month = getItems(PopularMixtapeFilter.MONTH);

                    if (month != null)
                    {
                        month.clear();
                        month.addAll(Arrays.asList(result.popularMonth));
                    }
                }

                if (result.popularAllTime != null)
                {
                    List<Mixtape> allTime = getItems(PopularMixtapeFilter.ALL_TIME);

                    if (allTime != null)
                    {
                        allTime.clear();
                        allTime.addAll(Arrays.asList(result.popularAllTime));
                    }
                }

                MixtapeControllerListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeSuccess(result.popularToday, result.popularMonth, result.popularAllTime);
                }
            } else
            {
                MixtapeControllerListener l = listener.get();
                if (l != null)
                {
                    l.onLoadMixtapeFailed("Something bad happened.");
                }
            }
        }

        @Override
        protected void onCancelled(Result result)
        {
            MixtapeControllerListener l = listener.get();
            if (l != null)
            {
                l.onLoadMixtapeCanceled();
            }
        }

        @Override
        protected Result doInBackground(Object... params)
        {
            String token = params[0].toString();

            Result result = new Result();
            Network network = Network.getInstance();

            List<NameValuePair> paramsToday = new ArrayList<NameValuePair>();
            paramsToday.add(new BasicNameValuePair("t", token));
            paramsToday.add(new BasicNameValuePair("filter", "today"));
            // The three periods are fetched one after another with the same token. Only a status
            // of exactly 200 fills a period, and cancellation is not checked between requests.
            Network.Response response = network.doGet(GET_MIXTAPES_POPULAR_URL, paramsToday, null, null);
            if (response.getStatus() == 200)
            {
                result.popularToday = null;
                result.popularToday = MixtapeBaseController.convertJsonStringToMixtapeCollection(response.getBody());
            }

            List<NameValuePair> paramsMonth = new ArrayList<NameValuePair>();
            paramsMonth.add(new BasicNameValuePair("t", token));
            paramsMonth.add(new BasicNameValuePair("filter", "month"));
            response = network.doGet(GET_MIXTAPES_POPULAR_URL, paramsMonth, null, null);
            if (response.getStatus() == 200)
            {
                result.popularMonth = null;
                result.popularMonth = MixtapeBaseController.convertJsonStringToMixtapeCollection(response.getBody());
            }

            List<NameValuePair> paramsAllTime = new ArrayList<NameValuePair>();
            paramsAllTime.add(new BasicNameValuePair("t", token));
            paramsAllTime.add(new BasicNameValuePair("filter", "all_time"));
            response = network.doGet(GET_MIXTAPES_POPULAR_URL, paramsAllTime, null, null);
            if (response.getStatus() == 200)
            {
                result.popularAllTime = null;
                result.popularAllTime = MixtapeBaseController.convertJsonStringToMixtapeCollection(response.getBody());
            }

            return result;
        }
    }

    /**
     * Parses a JSON array of mixtapes, reading Date fields with Gson's DateTypeAdapter, and
     * returns null when Gson throws JsonSyntaxException. serializeNulls only affects writing, not
     * this parse.
     */
    private static Mixtape[] convertJsonStringToMixtapeCollection(String rawJson)
    {
        Mixtape[] mixtapes = null;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        Gson gson = gsonBuilder.create();

        Type collectionType = new TypeToken<Mixtape[]>() {}.getType();
        try
        {
            mixtapes = gson.fromJson(rawJson, collectionType);
        } catch (JsonSyntaxException e)
        {
        }

        return mixtapes;
    }

    /**
     * Converts Dates to and from UTC text, for example epoch zero becomes "1970-01-01T00:00:00Z".
     * The Z is matched as a literal, so input with a numeric offset such as "+02:00" fails to
     * parse.
     */
    private static class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date>
    {
        private final DateFormat dateFormat;

        private GmtDateTypeAdapter()
        {
            dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US); // ISO-8601
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // ISO-8601
        }

        @Override
        public synchronized JsonElement serialize(Date date, Type type,
                                                  JsonSerializationContext jsonSerializationContext)
        {
            // SimpleDateFormat keeps mutable state while formatting and parsing, so every use of
            // the shared instance is serialised on it.
            synchronized (dateFormat)
            {
                String dateFormatAsString = dateFormat.format(date);
                return new JsonPrimitive(dateFormatAsString);
            }
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type,
                                             JsonDeserializationContext jsonDeserializationContext)
        {
            try
            {
                synchronized (dateFormat)
                {
                    return dateFormat.parse(jsonElement.getAsString());
                }
            } catch (ParseException e)
            {
                // The offending text becomes the exception message, so the Gson error shows which
                // value failed.
                throw new JsonSyntaxException(jsonElement.getAsString(), e);
            }
        }
    }
}
