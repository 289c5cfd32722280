// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database, not
// served by any registry): thrown for misuse of the database, such as an invalid path, a value
// that cannot be stored or mapped, or setPersistenceEnabled after the instance was used.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
