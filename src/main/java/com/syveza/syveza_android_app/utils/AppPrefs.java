package com.syveza.syveza_android_app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.model.User;

/**
 * The app's settings and session state, kept in the "SyvezaPrefsFile" SharedPreferences. Every
 * getter reads the stored value again, so a change made through another AppPrefs instance is seen
 * at once.
 *
 * The server address is the one setting every outside address is read from, so that a run or a
 * test can point the whole app at a local server:
 * - REST base URL (DataModule): address + "/api/v5/"
 * - sign-in token URL (SignInInteractor): address + "/api/token"
 * - GraphQL URL (GraphQL.GRAPHQL_BASE_URL): address + "/graphql"
 * - search hosts (every Algolia Client): {@link #getSearchHost()}, the address's host and port;
 *   the search client always speaks https there
 * - reachability probe (Reachability): the address's host and port
 */
public class AppPrefs {

    private static final String PREFS_NAME = "SyvezaPrefsFile";

    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_PREMIUM = "premium_account";
    private static final String KEY_INITIAL_FIREBASE_SYNC_DONE = "initial_firebase_sync_done";
    private static final String KEY_LIBRARY_LOCATION_INTERNAL = "library_location_internal_storage";
    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_DATABASE_SETUP = "database_setup";
    private static final String KEY_DOWNLOAD_FILTER = "download_filter";
    private static final String KEY_SERVER_ADDRESS = "server_address";

    private static final String DEFAULT_SERVER_ADDRESS = "https://api.app.example";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when no user is signed in.
     */
    public String getApiToken() {
        return preferences.getString(KEY_API_TOKEN, null);
    }

    public void setApiToken(String apiToken) {
        preferences.edit().putString(KEY_API_TOKEN, apiToken).apply();
    }

    public void deleteApiToken() {
        preferences.edit().remove(KEY_API_TOKEN).apply();
    }

    public boolean isPremiumAccount() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public boolean isInitialFirebaseSyncDone() {
        return preferences.getBoolean(KEY_INITIAL_FIREBASE_SYNC_DONE, false);
    }

    public void setIsInitialFirebaseSyncDone(boolean done) {
        preferences.edit().putBoolean(KEY_INITIAL_FIREBASE_SYNC_DONE, done).apply();
    }

    public boolean isLibraryLocationInternalStorage() {
        return preferences.getBoolean(KEY_LIBRARY_LOCATION_INTERNAL, false);
    }

    public void setIsLibraryLocationInternalStorage(boolean internalStorage) {
        preferences.edit().putBoolean(KEY_LIBRARY_LOCATION_INTERNAL, internalStorage).apply();
    }

    /**
     * The user stored by the last setCurrentUser, as a new object on every call; null if none.
     */
    public User getCurrentUser() {
        String json = preferences.getString(KEY_CURRENT_USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void setCurrentUser(User user) {
        preferences.edit().putString(KEY_CURRENT_USER, gson.toJson(user)).apply();
    }

    public void clearCurrentUser() {
        preferences.edit().remove(KEY_CURRENT_USER).apply();
    }

    public void clearDatabaseSetupFlag() {
        preferences.edit().remove(KEY_DATABASE_SETUP).apply();
    }

    public boolean isDownloadFilterEnabled() {
        return preferences.getBoolean(KEY_DOWNLOAD_FILTER, false);
    }

    public void setDownloadFilter(boolean enabled) {
        preferences.edit().putBoolean(KEY_DOWNLOAD_FILTER, enabled).apply();
    }

    /**
     * Scheme, host and optional port, without a trailing slash, e.g. "http://localhost:8080".
     */
    public String getServerAddress() {
        return preferences.getString(KEY_SERVER_ADDRESS, DEFAULT_SERVER_ADDRESS);
    }

    public void setServerAddress(String address) {
        preferences.edit().putString(KEY_SERVER_ADDRESS, address).apply();
    }

    public String getServerHost() {
        return Uri.parse(getServerAddress()).getHost();
    }

    /**
     * The address's port, or the scheme's default port (443 for https, 80 otherwise) when the
     * address names none.
     */
    public int getServerPort() {
        Uri address = Uri.parse(getServerAddress());
        if (address.getPort() != -1) {
            return address.getPort();
        }
        return "https".equals(address.getScheme()) ? 443 : 80;
    }

    /**
     * The search host, "host:port", for the settings of SyvezaApplication.appPrefs.
     */
    public static String getSearchHost() {
        AppPrefs appPrefs = SyvezaApplication.appPrefs;
        return appPrefs.getServerHost() + ":" + appPrefs.getServerPort();
    }
}
