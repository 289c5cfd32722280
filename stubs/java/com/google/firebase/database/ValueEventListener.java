// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not
// served by any registry): receives the whole value at a location, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
