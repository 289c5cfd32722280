/*
 * Sign-up failure reply: a message, plus lists of username and email validation messages that stay
 * null when their keys are absent.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignUpError {
    public String message;
    public Error error;

    public class Error {
        @SerializedName("username")
        public List<String> usernameErrors;
        @SerializedName("email")
        public List<String> emailErrors;
    }
}
