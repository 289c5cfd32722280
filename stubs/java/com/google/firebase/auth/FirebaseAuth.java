// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served by any
// registry). There is no authentication server: signInWithCustomToken accepts a custom token as
// the local replacement server issues it and signs in the user it names.
//
// Token format: three base64url parts (padding optional) joined by dots, like a JWT:
//   <header>.<payload>.<signature>
// The payload is a JSON object whose string member "uid" is the user id, e.g.
//   {"uid":"42"}  ->  eyJ1aWQiOiI0MiJ9
// Only the uid is read; the header and signature are not checked. A token that does not have
// this shape, or has no non-empty uid, fails the sign-in.
//
// The signed-in uid is kept in the app's shared preferences (one file per FirebaseApp), so the
// user stays signed in across restarts until signOut.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();
    private static final String KEY_UID = "uid";

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences(
                "firebase_auth_" + app.getPersistenceKey(), Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        currentUser = uid == null ? null : new FirebaseUser(uid);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null || auth.app != app) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = uidFromToken(token);
        if (uid == null) {
            return Tasks.forException(new FirebaseException(
                    "The custom token format is incorrect: expected <header>.<payload>.<signature> "
                            + "with a base64url JSON payload holding \"uid\""));
        }
        FirebaseUser user = new FirebaseUser(uid);
        synchronized (this) {
            currentUser = user;
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return Tasks.forResult(() -> user);
    }

    private static String uidFromToken(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String uid = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString(KEY_UID);
            return uid.isEmpty() ? null : uid;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
        prefs.edit().remove(KEY_UID).apply();
    }
}
