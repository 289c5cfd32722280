/*
 * A location entry parsed by Gson, with a string id and a name.
 */
package com.syveza.syveza_android_app.core.model;

import com.google.gson.annotations.SerializedName;

public class LocationsResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
