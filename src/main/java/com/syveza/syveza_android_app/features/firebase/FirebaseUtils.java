/*
 * Helpers for the app's named FirebaseApp and for the per-user database path, plus the node names
 * that other code reads and writes.
 */
package com.syveza.syveza_android_app.features.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;

import java.util.List;

public class FirebaseUtils {
    public static final String FIREBASE_USERS_KEY = "users";
    public static final String FIREBASE_TRACKS_KEY = "tracks";
    public static final String FIREBASE_PLAYLISTS_KEY = "playlists";
    public static final String FIREBASE_PLAYLISTS_TITLE_KEY = "title";
    public static final String FIREBASE_PLAYLISTS_TRACKS_KEY = "tracks";
    public static final String FIREBASE_CONFIG_DISABLE_ADS_KEY = "disable_ads";
    public static final String FIREBASE_ARTWORK_KEY = "artwork";
    public static final String FIREBASE_ARTWORK_SIZE_KEY = "250";
    public static boolean isFirebaseDatabasePersistenceEnabled = false;

    /**
     * Resolves the app by the name in the stored config, so initializeFirebaseApp must already
     * have run with that config; otherwise FirebaseApp.getInstance throws IllegalStateException. A
     * user must be signed in, since a null current user fails in the overload below.
     */
    public static DatabaseReference getDatabaseReferenceForCurrentUser() {
        PersistedFirebaseConfig storedConfig = PersistedFirebaseConfig.getFirebaseConfig();
        FirebaseApp firebaseApp = FirebaseApp.getInstance(storedConfig.firebaseAppName);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(firebaseApp);

        return getDatabaseReferenceForCurrentUser(FirebaseDatabase.getInstance(firebaseApp),
                firebaseAuth.getCurrentUser());
    }

    public static void initializeFirebaseApp(Context context, PersistedFirebaseConfig firebaseConfig) {
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId(firebaseConfig.firebaseAppName)
                .setApiKey(firebaseConfig.firebaseApiKey)
                .setDatabaseUrl(firebaseConfig.firebaseDatabaseUrl)
                .build();

        // The stored name serves as both the application id and the instance name. A name that is
        // already registered makes initializeApp throw IllegalStateException, and
        // isFirebaseAppInitialized tells whether that name is taken.
        FirebaseApp.initializeApp(context, options, firebaseConfig.firebaseAppName);
    }

    /**
     * Scans the registered apps and compares names exactly; a null name matches none, so the
     * result is false.
     */
    public static boolean isFirebaseAppInitialized(Context context, String firebaseAppName) {
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(context);

        for (FirebaseApp app : firebaseApps) {
            if (app.getName().equals(firebaseAppName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every per-user node sits under users/<uid>, e.g. tracks at users/<uid>/tracks.
     */
    public static DatabaseReference getDatabaseReferenceForCurrentUser(FirebaseDatabase firebaseDatabase,
                                                                       FirebaseUser firebaseUser) {
        return firebaseDatabase.getReference(FIREBASE_USERS_KEY).child(firebaseUser.getUid());
    }
}
