/*
 * Runs a text search for albums against a remote search engine and turns the hits into full
 * Mixtape objects. searchMixtapes builds a MixtapeSearchRequest that carries the query as form
 * parameters and adds it to the shared Volley queue. On success it reads the external_id of each
 * hit from records.album and fetches each mixtape by that id through MixtapeController. The fetch
 * callbacks share a result list and a failure counter, and the caller's Listener fires once every
 * hit has either arrived or failed. Parse errors and network errors both go to the caller's
 * ErrorListener.
 */
package com.torviria.syveza;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchController {

    /**
     * POST request whose body is the form-encoded parameter map built in the constructor, with the
     * response body parsed into a JSONObject.
     */
    public class MixtapeSearchRequest extends Request<JSONObject> {
        private String mSwiftypeAuthTokenKey = "auth_token";
        private String mSwiftypeAuthToken = "YOUR_SWIFTYPE_AUTH_TOKEN";
        private String mSwiftypeQueryKey = "q";
        private String mSwiftypeFetchFieldsKey = "fetch_fields";
        private String mSwiftypeSearchFieldsKey = "search_fields";
        /**
         * Filled once in the constructor and sent as the POST body through getParams.
         */
        private Map<String, String> mParameters = new HashMap<String, String>();
        private final Response.Listener<JSONObject> mListener;

        public MixtapeSearchRequest (String query, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST, "https://api.swiftype.com/api/v1/engines/syveza/document_types/album/search.json", errorListener);

            mParameters.put(mSwiftypeAuthTokenKey, mSwiftypeAuthToken);
            mParameters.put(mSwiftypeQueryKey, query);

            // fetch_fields limits each returned album record to external_id, title and artist, and
            // search_fields limits matching to title and artist. per_page asks for 16 hits per
            // response.
            mParameters.put(mSwiftypeFetchFieldsKey, "{\"album\":[\"external_id\",\"title\",\"artist\"]}");
            mParameters.put(mSwiftypeSearchFieldsKey, "{\"album\":[\"title\",\"artist\"]}");
            mParameters.put("per_page", "16");

            mListener = listener;
        }

        @Override
        public Map<String, String> getParams() {
            return mParameters;
        }

        @Override
        public void deliverResponse(JSONObject response) {
            mListener.onResponse(response);
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            // Decodes the body with the charset named in the response headers and attaches the
            // cache headers. A bad charset or malformed JSON becomes a ParseError, which Volley
            // passes to the error listener instead of deliverResponse.
            Response result;
            try {
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                result = Response.error(new ParseError(e));
            } catch (JSONException je) {
                result = Response.error(new ParseError(je));
            }
            return result;
        }
    }

    public interface Listener {
        void onMixtapesRetrieved(ArrayList<Mixtape> mixtapes);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public void searchMixtapes (final Context context, String query, final Listener listener, final ErrorListener errorListener) {

        final Context ctx = context;

        MixtapeSearchRequest searchRequest = new MixtapeSearchRequest(query, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject records = response.getJSONObject("records");
                    final JSONArray mixtapeJson = records.getJSONArray("album");

                    final ArrayList<Mixtape> mixtapes = new ArrayList();
                    final MixtapeController mixtapeController = new MixtapeController();
                    // One-element array so the anonymous callbacks can change a shared count,
                    // which a final int local could not do.
                    final int[] failed = {0};
                    // With zero hits this loop never runs, so the empty result is reported after
                    // it.
                    for (int i = 0; i < mixtapeJson.length(); i++) {
                        JSONObject mixtapeObject = mixtapeJson.getJSONObject(i);
                        int mixtapeIdentifier = mixtapeObject.getInt("external_id");
                        // The list is filled from these callbacks, so its order follows the order
                        // in which fetches complete, which may differ from the search ranking.
                        mixtapeController.getMixtapeWithID(ctx, mixtapeIdentifier, new MixtapeController.Listener() {
                            @Override
                            public void onMixtapeRetrieved(Mixtape mixtape) {
                                mixtapes.add(mixtape);
                                // Report only once every search hit has been fetched
                                if (mixtapes.size() + failed[0] == mixtapeJson.length()) {
                                    listener.onMixtapesRetrieved(mixtapes);
                                }
                            }
                        }, new MixtapeController.ErrorListener() {
                            @Override
                            public void onErrorResponse(Error error) {
                                // A failed fetch still counts toward the total, so one bad hit
                                // does not hold back the result. For example, with 3 hits, 2
                                // successes and 1 failure give 2 + 1 == 3, and the listener gets a
                                // list of 2.
                                failed[0]++;
                                if (mixtapes.size() + failed[0] == mixtapeJson.length()) {
                                    listener.onMixtapesRetrieved(mixtapes);
                                }
                            }
                        });
                    }
                    if (mixtapeJson.length() == 0) {
                        listener.onMixtapesRetrieved(mixtapes);
                    }
                } catch (JSONException e) {
                    // A response without records or records.album, or a hit without an integer
                    // external_id, is reported here as a ParseError.
                    errorListener.onErrorResponse(new ParseError(e));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
            }
        }) ;

        // When the singleton or its queue is missing, the request is never sent and neither
        // listener is ever called.
        if( VolleySingleton.getInstance(context) != null && VolleySingleton.getInstance(context).getRequestQueue() != null ){
            VolleySingleton.getInstance(context).getRequestQueue().add(searchRequest);
        }
    }
}
