/*
 * Holds a search response parsed by Gson: a list of entries, each pairing a query string with two
 * integer counts.
 */
package com.syveza.syveza_android_app.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoliaSearchResponse {

    @SerializedName("searches")
    public List<AlgoliaSearch> searches;

    public class AlgoliaSearch {

        @SerializedName("count")
        public int count;
        @SerializedName("nbHits")
        public int numberOfHits;
        @SerializedName("search")
        public String searchQuery;
    }
}
