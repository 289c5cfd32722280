// Part of the stand-in for the Firebase Realtime Database client (not served by any registry):
// the data of one database URL, kept in this process, and the listeners attached to it.
//
// Every write replaces the root with a new tree (see Tree), then compares the old and new value
// at each listener's location and posts the resulting events to the main looper, in order.
// With persistence on, the tree is also saved as JSON after each write and read back from that
// file when the process starts with an empty store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Store {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private File persistenceFile;

    static synchronized Store forUrl(String databaseUrl) {
        Store store = STORES.get(databaseUrl);
        if (store == null) {
            store = new Store();
            STORES.put(databaseUrl, store);
        }
        return store;
    }

    /** A listener attached at a path; cleared when removed, so queued events are dropped. */
    static final class Registration {
        final DatabaseReference ref;
        final Object listener;
        volatile boolean active = true;

        Registration(DatabaseReference ref, Object listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    synchronized void persistTo(File file) {
        persistenceFile = file;
        if (root == null && file.exists()) {
            try (Reader reader = new FileReader(file)) {
                root = Tree.toNode(new Gson().fromJson(reader, Object.class));
            } catch (IOException | RuntimeException e) {
                Log.w("Firebase", "Cannot read " + file + ": " + e);
            }
        }
    }

    synchronized Object read(List<String> path) {
        return Tree.get(root, path);
    }

    /**
     * Applies the updates (path to stored node, null deletes) in order as one change.
     */
    synchronized void write(Map<List<String>, Object> updates) {
        Object oldRoot = root;
        for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
            root = Tree.set(root, update.getKey(), 0, update.getValue());
        }
        if (Objects.equals(oldRoot, root)) {
            return;
        }
        save();
        for (Registration registration : registrations) {
            List<String> path = registration.ref.path;
            Object before = Tree.get(oldRoot, path);
            Object after = Tree.get(root, path);
            if (Objects.equals(before, after)) {
                continue;
            }
            if (registration.listener instanceof ValueEventListener) {
                DataSnapshot snapshot = new DataSnapshot(registration.ref, after);
                post(registration, () ->
                        ((ValueEventListener) registration.listener).onDataChange(snapshot));
            } else {
                postChildEvents(registration, children(before), children(after));
            }
        }
    }

    /**
     * Attaches a listener: it first gets the current value (or every current child as added),
     * then each change.
     */
    synchronized void attach(DatabaseReference ref, Object listener) {
        Registration registration = new Registration(ref, listener);
        registrations.add(registration);
        Object value = Tree.get(root, ref.path);
        if (listener instanceof ValueEventListener) {
            DataSnapshot snapshot = new DataSnapshot(ref, value);
            post(registration, () -> ((ValueEventListener) listener).onDataChange(snapshot));
        } else {
            postChildEvents(registration, children(null), children(value));
        }
    }

    synchronized void detach(DatabaseReference ref, Object listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.ref.path.equals(ref.path)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    private void postChildEvents(Registration registration, TreeMap<String, Object> before,
                                 TreeMap<String, Object> after) {
        ChildEventListener listener = (ChildEventListener) registration.listener;
        for (Map.Entry<String, Object> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                DataSnapshot snapshot = childSnapshot(registration, child);
                post(registration, () -> listener.onChildRemoved(snapshot));
            }
        }
        for (Map.Entry<String, Object> child : after.entrySet()) {
            Object old = before.get(child.getKey());
            if (Objects.equals(old, child.getValue())) {
                continue;
            }
            DataSnapshot snapshot = childSnapshot(registration, child);
            String previous = after.lowerKey(child.getKey());
            if (old == null) {
                post(registration, () -> listener.onChildAdded(snapshot, previous));
            } else {
                post(registration, () -> listener.onChildChanged(snapshot, previous));
            }
        }
    }

    private static DataSnapshot childSnapshot(Registration registration,
                                              Map.Entry<String, Object> child) {
        return new DataSnapshot(registration.ref.child(child.getKey()), child.getValue());
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap
                ? (TreeMap<String, Object>) node : new TreeMap<>(Tree.KEY_ORDER);
    }

    private static void post(Registration registration, Runnable event) {
        MAIN.post(() -> {
            if (registration.active) {
                event.run();
            }
        });
    }

    static void postToMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    private void save() {
        if (persistenceFile == null) {
            return;
        }
        File parent = persistenceFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new FileWriter(persistenceFile)) {
            new Gson().toJson(Tree.toPlain(root), writer);
        } catch (IOException e) {
            Log.w("Firebase", "Cannot write " + persistenceFile + ": " + e);
        }
    }
}
