/*
 * Loads mixtape lists from the mixtapes API on AsyncTask worker threads and hands them to
 * listeners on the UI thread. getMixtapes starts a LoadMixTapesTask that sends one GET through the
 * shared Network instance, parses the JSON array with convertJsonStringToMixtapesCollection, and
 * passes the page with its offset, limit and filter to the mixtape listener. getPopularMixtapes
 * starts a LoadPopularTapesTask that sends three GETs in turn, one per date window, and passes a
 * map of header items to arrays to the popular listener. Each listener is a single field that is
 * read only when a task finishes, so whichever listener is set at that moment gets the result, and
 * a null one drops it.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.ui.HeaderGridItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@Deprecated
public class MixtapeController {

    public interface OnLoadMixTapesListener {
        void onMixtapesLoaded(Mixtape[] mixtape, int limit, int offset, String filterType);
    }

    public interface OnLoadPopularMixTapesListener{
        void onPopularMixtapeLoaded(HashMap<HeaderGridItem, Mixtape[]> mixtapeHashMap);
    }

    public interface OnPostComment {
        void onPostedComment();
    }

    public interface OnSearchListener {
        void onSearch(Mixtape[] mixtapes, String q);
    }

    /**
     * Date windows for the popular endpoint. toString yields the lower-case wire value sent as the
     * filter query parameter, so ALL_TIME becomes all_time rather than its constant name.
     */
    public enum MixDateFilter {
        TODAY("today"),
        MONTH("month"),
        ALL_TIME("all_time");

        private String value;

        MixDateFilter(String filter) {
            value = filter;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Matches against the wire value, ignoring case. "Month" gives MONTH, and "ALL_TIME" gives
         * ALL_TIME because it equals all_time ignoring case. "alltime" or null matches nothing and
         * throws IllegalArgumentException with no message.
         */
        public static MixDateFilter getEnum(String filter) {
            MixDateFilter[] filterValues = MixDateFilter.values();
            for (MixDateFilter filterValue : filterValues) {
                if (filterValue.toString().equalsIgnoreCase(filter)) {
                    return filterValue;
                }
            }
            throw new IllegalArgumentException();
        }

    }

    public enum MixFilter {
        NEW_RELEASES("new_releases"),
        POPULAR("popular"),
        SINGLES("single"),
        UPCOMING("upcoming");
        private String value;

        MixFilter(String filter) {
            value = filter;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Same lookup as MixDateFilter.getEnum: "single" returns SINGLES, but "singles" throws
         * IllegalArgumentException because the match is against the wire value.
         */
        public static MixFilter getEnum(String filter) {
            MixFilter[] filterValues = MixFilter.values();
            for (MixFilter filterValue : filterValues) {
                if (filterValue.toString().equalsIgnoreCase(filter)) {
                    return filterValue;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    private static final String GET_MIXTAPES_URL = "https://syveza.com/api/v5/mixtapes";
    private static final String GET_MIXTAPES_POPULAR_URL = "https://syveza.com/api/v5/mixtapes/popular";
    private static final String SEARCH_MIXTAPES_URL = "https://syveza.com/api/v5/mixtapes/search";
    private final int MIX_PER_PAGE = 20;
    private final int COMMENTS_PER_PAGE = 100;
    /**
     * Page size for getMixtapes. It starts at MIX_PER_PAGE (20), and setLimit keeps it at 1 or
     * more.
     */
    private int mLimit = MIX_PER_PAGE;
    private OnLoadMixTapesListener mLoadMixListenerList;
    private OnLoadPopularMixTapesListener mOnLoadPopularMixTapesListener;

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        // Values below 1 are raised to 1, so setLimit(0) and setLimit(-5) both give a limit of 1.
        // There is no upper bound.
        if (limit < 1) {
            limit = 1;
        }
        this.mLimit = limit;
    }

    public void setOnLoadListener(OnLoadMixTapesListener listener) {
        this.mLoadMixListenerList = listener;
    }

    public void setOnLoadPopularMixTapesListener(OnLoadPopularMixTapesListener listener){
        this.mOnLoadPopularMixTapesListener = listener;
    }

    @Override
    protected void finalize() throws Throwable {
        mLoadMixListenerList = null;
        super.finalize();
    }

    public void getMixtapes(MixFilter type, int offset) {
        // The argument order must match the indexes doInBackground reads: offset, limit, filter
        // wire value, token. The limit is read here, so a later setLimit does not change a request
        // already started. A null type throws NullPointerException on the calling thread.
        new LoadMixTapesTask().execute(offset, getLimit(), type.toString(),
                Auth.getToken());
    }

    public void getPopularMixtapes() {
        new LoadPopularTapesTask().execute(Auth.getToken());
    }

    public void getPopular(MixDateFilter filter, int limit) {

    }

    public void search(String q, int limit, int offset) {

    }

    public void getComments(int id, int limit, int offset) {

    }

    public void postComment(int id, String text, int limit) {
    }

    /**
     * Carries one page from doInBackground to onPostExecute together with the paging values it was
     * requested with.
     */
    private class Result {
        public int limit;
        public int offset;
        public String filter;
        public Mixtape[] mixtapes;
        public String q;
    }

    /**
     * Parses a JSON array into a Mixtape array. Date fields must match yyyy-MM-dd'T'HH:mm:ss, with
     * no zone or fraction. A body that is not a JSON array makes Gson throw JsonSyntaxException.
     */
    public static Mixtape[] convertJsonStringToMixtapesCollection(String jsonStr) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonStr, new TypeToken<Mixtape[]>() {}.getType());
    }

    private class LoadPopularTapesTask extends AsyncTask<Object, Void, HashMap<HeaderGridItem, Mixtape[]>>{

        @Override
        protected void onPostExecute(HashMap<HeaderGridItem, Mixtape[]> result) {
            // Runs on the UI thread; with no listener set, the map is dropped.
            if(mOnLoadPopularMixTapesListener != null){
                mOnLoadPopularMixTapesListener.onPopularMixtapeLoaded(result);
            }
        }

        @Override
        protected HashMap<HeaderGridItem, Mixtape[]> doInBackground(Object... params) {
            String token = params[0].toString();
            HashMap<HeaderGridItem, Mixtape[]> result = new HashMap<>();
            Network network = Network.getInstance();

            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("t", token));
            parameters.add(new BasicNameValuePair("filter", MixDateFilter.TODAY.toString()));
            Network.Response response = network.doGet(GET_MIXTAPES_POPULAR_URL, parameters, null, null);
            // Only an exact 200 fills a window. Any other status, including 0 when no response
            // arrived, leaves that key out, so the map holds zero to three entries.
            if(response.getStatus() == 200){
                Mixtape[] tapes = convertJsonStringToMixtapesCollection(response.getBody());
                // The key pairs the window label with the array length; for example, 12 tapes for
                // today give HeaderGridItem("today", 12).
                result.put(new HeaderGridItem("today", tapes.length), tapes);
            }


            parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("t", token));
            parameters.add(new BasicNameValuePair("filter", MixDateFilter.MONTH.toString()));
            response = network.doGet(GET_MIXTAPES_POPULAR_URL, parameters, null, null);
            if(response.getStatus() == 200){
                Mixtape[] tapes = convertJsonStringToMixtapesCollection(response.getBody());
                result.put(new HeaderGridItem("month", tapes.length), tapes);
            }


            parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("t", token));
            parameters.add(new BasicNameValuePair("filter", MixDateFilter.ALL_TIME.toString()));
            response = network.doGet(GET_MIXTAPES_POPULAR_URL, parameters, null, null);
            if(response.getStatus() == 200){
                Mixtape[] tapes = convertJsonStringToMixtapesCollection(response.getBody());
                result.put(new HeaderGridItem("all_time",tapes.length), tapes);
            }

            // HashMap does not keep insertion order, so iterating callers cannot count on today,
            // month, all_time coming back in that order.
            return result;
        }
    }

    private class LoadMixTapesTask extends AsyncTask<Object, Void, Result> {
        @Override
        protected Result doInBackground(Object... params) {
            // getMixtapes passes boxed Integers, so toString followed by parseInt gives back the
            // same numbers.
            int offset = Integer.parseInt(params[0].toString());
            int limit = Integer.parseInt(params[1].toString());
            String type = params[2].toString();
            String token = params[3].toString();

            Network network = Network.getInstance();

            List<NameValuePair> parameters = new ArrayList<>();
            // Together with the token, these form a query such as
            // filter=new_releases&limit=20&offset=40, which doGet encodes onto the URL.
            parameters.add(new BasicNameValuePair("t", token));
            parameters.add(new BasicNameValuePair("filter", type));
            parameters.add(new BasicNameValuePair("limit", String.valueOf(limit)));
            parameters.add(new BasicNameValuePair("offset", String.valueOf(offset)));
            Network.Response response = network.doGet(GET_MIXTAPES_URL, parameters,
                    null,
                    null);

            Result r = new Result();
            // Status 0 means doRequest got no response code. In that case, or for a 4xx or 5xx
            // status, the page is an empty array, so the listener still gets a non-null array.
            // Any other status has its body parsed.
            if (response.getStatus() != 0 && response.getStatus() < 400) {
                r.mixtapes = convertJsonStringToMixtapesCollection(response.getBody());
            } else {
                r.mixtapes = new Mixtape[0];
            }
            // Echoing the request values lets the listener tell which page arrived; for example,
            // offset 40 with limit 20 is the third page.
            r.limit = limit;
            r.offset = offset;
            r.filter = type;
            return r;
        }

        @Override
        protected void onPostExecute(Result result) {
            // Runs on the UI thread; with no listener set, the page is dropped.
            if (mLoadMixListenerList != null) {
                mLoadMixListenerList.onMixtapesLoaded(result.mixtapes, result.limit, result.offset,
                        result.filter);
            }
        }
    }
}
