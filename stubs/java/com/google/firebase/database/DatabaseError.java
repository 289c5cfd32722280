// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// by any registry): the reason a listener was cancelled or a write refused. Here that happens when
// the signed-in user may not access the path (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
