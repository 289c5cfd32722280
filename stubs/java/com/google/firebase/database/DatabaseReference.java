// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
// served by any registry): a location in the database, to read, write and listen to. See
// FirebaseDatabase for where the data lives and who may access it.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastPushRandom = new int[12];

    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Tree.parsePath(pathString));
        return new DatabaseReference(database, childPath);
    }

    /**
     * A child under a new key: 8 characters of the current time and 12 random ones, so that keys
     * are unique and sort in the order they were made.
     */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            // Same millisecond: count the random part up by one to keep the order.
            int i = lastPushRandom.length - 1;
            while (i >= 0 && lastPushRandom[i] == PUSH_CHARS.length() - 1) {
                lastPushRandom[i--] = 0;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        } else {
            for (int i = 0; i < lastPushRandom.length; i++) {
                lastPushRandom[i] = RANDOM.nextInt(PUSH_CHARS.length());
            }
            lastPushTime = now;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % PUSH_CHARS.length()));
            now /= PUSH_CHARS.length();
        }
        for (int i = 0; i < lastPushRandom.length; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(key);
    }

    /** The last key of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Null for the root. */
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    /** Replaces the data here with value; null removes it. See Tree.toNode for what is stored. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> update = new LinkedHashMap<>();
        update.put(path, Tree.toNode(value));
        return write(update);
    }

    /** Sets each child path given as a key, leaving other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> children) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            updates.put(child(child.getKey()).path, Tree.toNode(child.getValue()));
        }
        return write(updates);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private Task<Void> write(Map<List<String>, Object> updates) {
        for (List<String> target : updates.keySet()) {
            DatabaseError error = database.checkAccess(target);
            if (error != null) {
                return Tasks.forException(error.toException());
            }
        }
        database.store.write(updates);
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DatabaseError error = database.checkAccess(path);
        if (error != null) {
            Store.postToMain(() -> listener.onCancelled(error));
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(this, database.store.read(path));
        Store.postToMain(() -> listener.onDataChange(snapshot));
    }

    /** The listener gets the current value now, and the new value after each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DatabaseError error = database.checkAccess(path);
        if (error != null) {
            Store.postToMain(() -> listener.onCancelled(error));
        } else {
            database.store.attach(this, listener);
        }
        return listener;
    }

    /** The listener gets each current child as added now, and each later change to a child. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        DatabaseError error = database.checkAccess(path);
        if (error != null) {
            Store.postToMain(() -> listener.onCancelled(error));
        } else {
            database.store.attach(this, listener);
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.store.detach(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.store.detach(this, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference
                && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return database.url() + "/" + String.join("/", path);
    }
}
