// Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database, not
// served by any registry): receives changes to the direct children of a location, on the main
// thread. previousChildName is the key of the child ordered just before, or null for the first.
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
