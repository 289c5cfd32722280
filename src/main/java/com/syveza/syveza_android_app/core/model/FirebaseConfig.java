/*
 * Three Firebase settings read from JSON by Gson, each kept as a string.
 */
package com.syveza.syveza_android_app.core.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseConfig {

    @SerializedName("api_key")
    public String apiKey;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("database_url")
    public String databaseUrl;
}
