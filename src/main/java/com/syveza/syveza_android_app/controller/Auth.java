/*
 * Handles account sessions against the server: sign-in, sign-up, sign-out, the current user, the
 * followed-user id list and password reset. Each runs as an AsyncTask that makes its request
 * through Network in doInBackground and reports to a listener in onPostExecute. The session token
 * is the static mToken, shared by all instances and read elsewhere through getToken(); init and
 * restoreToken load it from the "token" preference, saveToken writes it and signOut removes it.
 * Sign-in, sign-up and sign-out bodies become a Token or an AuthError through
 * convertStringToAuthResponse, while the other requests report HTTP status codes.
 */
package com.syveza.syveza_android_app.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.Token;
import com.syveza.syveza_android_app.model.User;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Auth {

    public static final boolean DEBUG = false;

    /**
     * Ends with a slash because SignOutTask appends the token itself as the last path segment.
     */
    private static final String GET_FOLLOWING_LIST_URL = "https://syveza.com/api/v5/users/following/ids";
    private static final String RESTORE_PASSWORD_URL = "https://syveza.com/api/v3/users/reset_password";
    private static final String DELETE_TOKEN_URL = "https://syveza.com/api/token/";
    private static final String SIGN_IN_URL = "https://syveza.com/api/token";
    private static final String GET_ME_URL = "https://syveza.com/api/v4/users/me";
    private static final String SIGN_UP_URL = "https://syveza.com/api/v3/users";

    /**
     * While this is null, signOut leaves the stored token in preferences.
     */
    private Context mContext;

    private static final String SALT_PREFIX = "SALT_PREFIX_PLACEHOLDER";
    private static final String SALT_SUFFIX = "SALT_SUFFIX_PLACEHOLDER";
    public static final String PREFS_NAME = "SyvezaPrefsFile";
    /**
     * Holds its initializer value until init, restoreToken or saveToken assigns it.
     */
    private static String mToken = "DEFAULT_TOKEN_PLACEHOLDER";
    private OnSignInListener mSignInListener = null;
    private OnSignUpListener mSignUpListener = null;
    private OnSignOutListener mOnSignOutListener;

    public void init(Context con) {
        SharedPreferences settings = con.getSharedPreferences(PREFS_NAME, 0);
        mContext = con;
        // Unlike restoreToken, a missing stored token sets mToken to null here, discarding
        // whatever was in memory.
        mToken = settings.getString("token", null);
    }

    /**
     * Field errors the server returns under "error", one array of messages per field;
     * convertStringToAuthResponse copies them into AuthError.
     */
    class SignUpError {
        public String[] email;
        public String[] username;
    }

    /**
     * First Gson shape tried for any auth body; a non-null error or message marks the body as a
     * failure.
     */
    class Error {
        public SignUpError error;
        public String message;
    }

    /**
     * Error handed to listeners. Only makeErrorAuthResponse sets status, either to the status
     * passed in or to -1 for local failures; errors parsed from other replies keep the default 0.
     * message is the server message or the raw body, and email and username carry sign-up field
     * errors.
     */
    public class AuthError {
        public int status;
        public String message;
        public String[] email;
        public String[] username;
    }

    class AuthResponse {
        public AuthError error;
        public Token token;
    }

    /**
     * Arguments go to the task as (password, login), the order SignInTask reads them back; the
     * login is sent in the email field.
     */
    public void signIn(String login, String password) {
        new SignInTask().execute(password, login);
    }

    public void signUp(String username, String password, String email) {
        new SignUpTask().execute(username, password, email);
    }

    public void getMe(OnGetMeListener listener) {
        new GetMeTask(listener).execute();
    }

    public void getFollowingList(OnGetFollowingListListener listener) {
        new GetFollowingTask(listener).execute();
    }

    public void restorePassword(String email, OnRestorePasswordListener listener){
        new RestorePasswordTask(listener).execute(email);
    }

    /**
     * Sets memory before storage; commit() writes synchronously, so the token is stored when this
     * returns.
     */
    public void saveToken(String token, Context con) {
        mToken = token;
        SharedPreferences settings = con.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("token", mToken);
        editor.commit();
    }

    public void restoreToken(Context con) {
        SharedPreferences settings = con.getSharedPreferences(PREFS_NAME, 0);
        String token = settings.getString("token", null);
        // A missing stored token leaves the in-memory token unchanged.
        if (token != null) {
            mToken = token;
        }
    }

    public static String getToken() {
        return mToken;
    }

    public void signOut() {
        // The in-memory token and the stored "token" preference are both cleared, so init()
        // or restoreToken() do not load it again. The task is created first and keeps the token.
        SignOutTask task = new SignOutTask();
        mToken = null;
        if (mContext != null) {
            mContext.getSharedPreferences(PREFS_NAME, 0).edit().remove("token").commit();
        }
        task.execute();
    }

    public void setOnSignOutListener(OnSignOutListener listener) {
        mOnSignOutListener = listener;
    }

    public void setSignUpListener(OnSignUpListener l) {
        mSignUpListener = l;
    }

    public void setSignInListener(OnSignInListener l) {
        mSignInListener = l;
    }

    String post(String url, List<NameValuePair> data) {
        return null;

    }

    /**
     * Sends DELETE for the captured token; onSignOut runs only when the reply parses into a Token,
     * and errors go to onSignOutError.
     */
    class SignOutTask extends AsyncTask<Void, Void, AuthResponse> {

        private final String mSignOutToken = Auth.getToken();

        @Override
        protected void onPostExecute(AuthResponse result) {
            super.onPostExecute(result);
            // response token
            if (result != null && result.token != null) {
                if (mOnSignOutListener != null) {
                    mOnSignOutListener.onSignOut();
                }
            } else if (result != null && result.error != null) {
                if (mOnSignOutListener != null) {
                    mOnSignOutListener.onSignOutError(result.error);
                }
            } else if (result == null) {
                if (mOnSignOutListener != null) {
                    mOnSignOutListener.onSignOutError(null);
                }
            }
        }

        @Override
        protected AuthResponse doInBackground(Void... params) {
            Network network = Network.getInstance();
            String token = mSignOutToken;
            // No session existed when signOut ran, so nothing is sent and the listener gets an
            // error with status -1.
            if (token == null) {
                return makeErrorAuthResponse("User is not logged");
            }
            Network.Response response =
                    network.doDelete(DELETE_TOKEN_URL + token, null, null, null);
            // A missing response or body is a local failure, reported with status -1.
            if (response == null || response.getBody() == null) {
                return makeErrorAuthResponse("Internal error");
            }
            // Status 0 from Network counts as failure; makeErrorAuthResponse still parses the
            // body, keeping any server message, and sets status 0.
            if (response.getStatus() == 0) {
                return makeErrorAuthResponse(response.getBody(), response.getStatus());
            }
            // Any other status, error codes included, goes straight to parsing, so a body with
            // error or message fields yields an AuthError with status 0.
            return convertStringToAuthResponse(response.getBody());
        }
    }

    class SignInTask extends AsyncTask<String, Void, AuthResponse> {

        @Override
        protected void onPostExecute(AuthResponse result) {
            super.onPostExecute(result);
            // A token wins over an error. A non-null result with neither, as from an empty body,
            // reaches no listener method, and a null result gives onSignInError(null).
            if (result != null && result.token != null) {
                if (mSignInListener != null) {
                    mSignInListener.onSignIn(result.token);
                }
            } else if (result != null && result.error != null) {
                if (mSignInListener != null) {
                    mSignInListener.onSignInError(result.error);
                }
            } else if (result == null) {
                if (mSignInListener != null) {
                    mSignInListener.onSignInError(null);
                }
            }
        }

        @Override
        protected AuthResponse doInBackground(String... params) {
            // Indexes follow signIn, which passes the password first.
            String password = params[0];
            String email = params[1];
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("email", email));
            data.add(new BasicNameValuePair("password", password));
            List<NameValuePair> headers = new ArrayList<NameValuePair>();
            headers.add(new BasicNameValuePair("Content-Type",
                    "application/x-www-form-urlencoded"));
            Network.Response response =
                    network.doPost(SIGN_IN_URL, data, headers, null);
            if (response == null || response.getBody() == null) {
                return makeErrorAuthResponse("Internal error");
            }
            if (response.getStatus() == 0) {
                return makeErrorAuthResponse(response.getBody(), response.getStatus());
            }
            // Statuses 1 to 400 are parsed as a normal reply. A 401 becomes an AuthError with
            // status 401, while a 400 body with an error object becomes one with status 0.
            if (response.getStatus() > 400) {
                return makeErrorAuthResponse(response.getBody(), response.getStatus());
            }
            return convertStringToAuthResponse(response.getBody());
        }
    }

    class SignUpTask extends AsyncTask<String, Void, AuthResponse> {

        @Override
        protected void onPostExecute(AuthResponse result) {
            // Same dispatch rules as SignInTask.onPostExecute.
            if (result != null && result.token != null) {
                if (mSignUpListener != null) {
                    mSignUpListener.onSignUp(result.token);
                }
            } else if (result != null && result.error != null) {
                if (mSignUpListener != null) {
                    mSignUpListener.onSignUpError(result.error);
                }
            } else if (result == null) {
                if (mSignUpListener != null) {
                    mSignUpListener.onSignUpError(null);
                }
            }
        }

        @Override
        protected AuthResponse doInBackground(String... params) {
            String username = params[0];
            String password = params[1];
            String email = params[2];
            // p is the current time in milliseconds as a decimal string; it is sent as "p" and
            // also feeds the signature, so both use the same value.
            long p = System.currentTimeMillis();
            String ps = String.valueOf(p);
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("email", email));
            data.add(new BasicNameValuePair("password", password));
            data.add(new BasicNameValuePair("username", username));
            data.add(new BasicNameValuePair("p", ps));
            String s;
            try {
                // The signature is getSecret(md5(SALT_PREFIX + p + SALT_SUFFIX)). Any change to the
                // constants or to the order of concatenation changes every "s".
                s = getSecret(md5(SALT_PREFIX + ps + SALT_SUFFIX));
            } catch (Exception e) {
                e.printStackTrace();
                // Returning null makes onPostExecute call onSignUpError(null).
                return null;
            }
            data.add(new BasicNameValuePair("s", s));
            List<NameValuePair> headers = new ArrayList<NameValuePair>();
            headers.add(new BasicNameValuePair("Content-Type",
                    "application/x-www-form-urlencoded"));
            Network.Response response =
                    network.doPost(SIGN_UP_URL, data, headers, null);
            if (response == null || response.getBody() == null) {
                return makeErrorAuthResponse("Internal error");
            }
            if (response.getStatus() == 0) {
                return makeErrorAuthResponse(response.getBody(), response.getStatus());
            }
            if (response.getStatus() > 400) {
                return makeErrorAuthResponse(response.getBody(), response.getStatus());
            }
            return convertStringToAuthResponse(response.getBody());
        }
    }

    /**
     * Returns the raw response so onPostExecute can map it: status 0 or 400 and up goes to onError
     * with that status, a missing response or body gives onError(-1), and anything else is parsed
     * into a User.
     */
    private class GetMeTask extends AsyncTask<String, Void, Network.Response> {

        private OnGetMeListener mListener;

        GetMeTask(OnGetMeListener listener) {
            super();
            mListener = listener;
        }

        @Override
        protected Network.Response doInBackground(String... params) {
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            // The static token is read when the task runs in the background, not when it is
            // created, and is sent as parameter "t".
            data.add(new BasicNameValuePair("t", Auth.getToken()));
            Network.Response response =
                    network.doGet(GET_ME_URL, data, null, null);
            return response;
        }

        @Override
        protected void onPostExecute(final Network.Response response) {
            if (mListener != null) {
                if (response != null && response.getBody() != null) {
                    if (response.getStatus() == 0) {
                        mListener.onError(response.getStatus());
                    } else if (response.getStatus() >= 400) {
                        mListener.onError(response.getStatus());
                    } else {
                        mListener.onGetMe(convertJsonStringToUser(response.getBody()));
                    }
                } else {
                    mListener.onError(-1);
                }
            }
        }

        private User convertJsonStringToUser(String result) {
            Gson gson =
                    new GsonBuilder()
                            .serializeNulls()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create();
            User currentUser = gson.fromJson(result, User.class);
            return currentUser;
        }
    }

    /**
     * Same status mapping as GetMeTask; a successful body is read as a JSON array of integers.
     */
    private class GetFollowingTask extends AsyncTask<String, Void, Network.Response> {

        private OnGetFollowingListListener mListener;

        GetFollowingTask(OnGetFollowingListListener listener) {
            super();
            mListener = listener;
        }

        @Override
        protected Network.Response doInBackground(String... params) {
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("t", Auth.getToken()));
            Network.Response response =
                    network.doGet(GET_FOLLOWING_LIST_URL, data, null, null);
            return response;
        }

        @Override
        protected void onPostExecute(final Network.Response response) {
            if (mListener != null) {
                if (response != null && response.getBody() != null) {
                    if (response.getStatus() == 0) {
                        mListener.onError(response.getStatus());
                    } else if (response.getStatus() >= 400) {
                        mListener.onError(response.getStatus());
                    } else {
                        List<Integer> list = convertJsonStringToFollowerList(response.getBody());
                        mListener.onGetFollowingList(list);
                    }
                } else {
                    mListener.onError(-1);
                }
            }
        }

        private List<Integer> convertJsonStringToFollowerList(String json){
            // The anonymous TypeToken subclass captures the generic type List<Integer>, which a
            // Class literal cannot express, so Gson builds Integer elements.
            Type listType = new TypeToken<List<Integer>>(){}.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, listType);
        }
    }

    /**
     * Posts the email form-encoded; for a status from 1 to 399 the body is ignored and only
     * onSuccess runs.
     */
    private class RestorePasswordTask extends AsyncTask<String, Void, Network.Response> {

        private OnRestorePasswordListener mListener;

        RestorePasswordTask(OnRestorePasswordListener listener) {
            super();
            mListener = listener;
        }

        @Override
        protected Network.Response doInBackground(String... params) {
            String email = params[0];
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("email", email));
            List<NameValuePair> headers = new ArrayList<NameValuePair>();
            headers.add(new BasicNameValuePair("Content-Type",
                    "application/x-www-form-urlencoded"));
            Network.Response response =
                    network.doPost(RESTORE_PASSWORD_URL, data, headers, null);
            return response;
        }

        @Override
        protected void onPostExecute(final Network.Response response) {
            if (mListener != null) {
                if (response != null && response.getBody() != null) {
                    if (response.getStatus() == 0) {
                        mListener.onError(response.getStatus());
                    } else if (response.getStatus() >= 400) {
                        mListener.onError(response.getStatus());
                    } else {
                        mListener.onSuccess();
                    }
                } else {
                    mListener.onError(-1);
                }
            }
        }
    }

    /**
     * Reuses the body parser so a JSON error body keeps its message and field errors, then stamps
     * the status. Plain text fails JSON parsing and already comes back as the message: for example
     * "Internal error" with -1 gives message "Internal error" and status -1. The else branch
     * covers bodies that parse as a token.
     */
    private AuthResponse makeErrorAuthResponse(String message, int statusCode) {
        AuthResponse response = convertStringToAuthResponse(message);
        if (response != null && response.error != null) {
            response.error.status = statusCode;
        } else {
            response.error = new AuthError();
            response.error.message = message;
            response.error.status = statusCode;
        }
        return response;
    }


    /**
     * -1 marks failures that never produced an HTTP status.
     */
    private AuthResponse makeErrorAuthResponse(String message) {
        return makeErrorAuthResponse(message, -1);
    }

    // Request signature: first 10 characters of the reversed hash
    private String getSecret(String str) {
        // For the 32-character hash from md5 this is the last ten characters in reverse; for
        // example, a hash ending in 0123456789 gives 9876543210.
        return new StringBuilder(str).reverse().toString().substring(0, 10);
    }

    /**
     * Hex-encodes the 16-byte digest as 32 lowercase characters, two per byte; a null input
     * throws, which SignUpTask catches.
     */
    private String md5(String s) throws Exception {
        if (s == null) {
            throw new Exception("String is null");
        }
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so any non-ASCII input hashes according to
        // that charset.
        md.update(s.getBytes());
        byte[] array = md.digest();
        StringBuffer sb = new StringBuffer();
        for (byte element : array) {
            // The mask turns each signed byte into 0..255; for example, byte -1 becomes 255 and
            // prints as ff.
            sb.append(String.format("%02x", element & 0xff));
        }
        return sb.toString();
    }

    /**
     * Every return builds a new AuthResponse; which of token and error is set depends on the shape
     * of the body.
     */
    private AuthResponse convertStringToAuthResponse(String result) {
        Error err;
        Token responseToken = null;
        AuthError error = new AuthError();
        Gson gson =
                new GsonBuilder()
                        .serializeNulls()
                        .create();
        try {
            // A body that cannot be read as an Error, such as plain text, becomes an AuthError
            // whose message is the raw text, with no token.
            err = gson.fromJson(result, Error.class);
        } catch (Exception e) {
            error.message = result;
            AuthResponse response = new AuthResponse();
            response.error = error;
            return response;
        }
        // An error object wins over message: its email and username arrays are copied and message
        // stays null, while a message alone is copied as is.
        if (err != null && (err.error != null || err.message != null)) {
            SignUpError errorSignUp = null;
            if (err.error != null) {
                errorSignUp = err.error;
            } else {
                error.message = err.message;
            }
            if (errorSignUp != null) {
                if (errorSignUp.email != null) error.email = errorSignUp.email;
                if (errorSignUp.username != null) error.username = errorSignUp.username;
            }
        } else {
            // With no error fields, the same body is read again as a Token and error is dropped.
            // An empty body gives null from Gson here and earlier, leaving both fields null.
            responseToken = gson.fromJson(result, Token.class);
            error = null;
        }
        AuthResponse response = new AuthResponse();
        response.token = responseToken;
        response.error = error;
        return response;
    }

    /**
     * Called on the main thread from onPostExecute; onError gets the HTTP status, 0 as reported by
     * Network, or -1 when there was no response or body.
     */
    public interface OnGetFollowingListListener {
        void onGetFollowingList(List<Integer> list);
        void onError(int status);
    }

    public interface OnRestorePasswordListener {
        void onSuccess();
        void onError(int status);
    }

    public interface OnSignUpListener {
        void onSignUp(Token token);
        void onSignUpError(AuthError error);
    }

    public interface OnSignInListener {
        void onSignIn(Token token);

        void onSignInError(AuthError error);
    }

    public interface OnSignOutListener {
        void onSignOut();
        void onSignOutError(AuthError error);
    }

    public interface OnGetMeListener {
        void onGetMe(User currentUser);
        void onError(int status);
    }
}
