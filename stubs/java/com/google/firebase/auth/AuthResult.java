// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication, not served by any
// registry): the result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
