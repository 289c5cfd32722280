// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served by any registry). There is no database server: the data of each database URL is held in
// this process (see Store), optionally saved to a file in the app's files directory, and
// listeners get their events on the main looper.
//
// Access follows the app's per-user layout: the signed-in user (FirebaseAuth of the same app) may
// read and write users/<uid> and below, nothing else. Other reads cancel the listener with a
// DatabaseError; other writes fail their Task with a DatabaseException.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    final Store store;
    private boolean used;

    private FirebaseDatabase(FirebaseApp app, Store store) {
        this.app = app;
        this.store = store;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase database = INSTANCES.get(app.getName());
        // A deleted and re-created app of the same name gets a new instance on the same data.
        if (database == null || database.app != app) {
            String url = app.getOptions().getDatabaseUrl();
            if (url == null || url.isEmpty()) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: the options of "
                        + "FirebaseApp " + app.getName() + " have no database URL");
            }
            database = new FirebaseDatabase(app, Store.forUrl(url));
            INSTANCES.put(app.getName(), database);
        }
        return database;
    }

    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(this, Tree.parsePath(path));
    }

    /**
     * Keeps the data in a file of the app's files directory, so it outlives the process. Must be
     * called before the instance is first used.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any "
                    + "other usage of this FirebaseDatabase instance");
        }
        if (enabled) {
            File directory = new File(app.getApplicationContext().getFilesDir(), "firebase-database");
            store.persistTo(new File(directory, app.getPersistenceKey() + ".json"));
        }
    }

    /**
     * The data lives in this process, so there is no connection to drop: reads, writes and
     * listeners keep working on it, as they work on the real client's local copy while offline.
     */
    public void goOffline() {
    }

    /** Null when the signed-in user may access path, else the reason why not. */
    DatabaseError checkAccess(List<String> path) {
        FirebaseUser user = FirebaseAuth.getInstance(app).getCurrentUser();
        if (user != null && path.size() >= 2 && path.get(0).equals("users")
                && path.get(1).equals(user.getUid())) {
            return null;
        }
        return new DatabaseError("Permission denied: "
                + (user == null ? "no user is signed in" : "user " + user.getUid())
                + " may not access /" + String.join("/", path));
    }

    String url() {
        return app.getOptions().getDatabaseUrl();
    }
}
