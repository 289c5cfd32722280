/*
 * Gson-mapped failure reply for profile data: a success flag, a top-level message, and one list of
 * validation messages for each form field.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileError {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("errors")
    public Error errors;
    /**
     * Read from the key error, unlike errors, which fills the nested per-field lists.
     */
    @SerializedName("error")
    public String message;

    public class Error {
        @SerializedName("email")
        public List<String> emailErrors;
        @SerializedName("username")
        public List<String> usernameErrors;
        @SerializedName("displayname")
        public List<String> displayNameErrors;
        @SerializedName("website")
        public List<String> websiteErrors;
        @SerializedName("twitter")
        public List<String> twitterErrors;
        @SerializedName("instagram")
        public List<String> instagramErrors;
    }
}
