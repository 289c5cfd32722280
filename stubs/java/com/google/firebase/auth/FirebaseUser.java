// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served by any
// registry): the signed-in user, known here only by the uid its custom token named.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
