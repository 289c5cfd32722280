// Stand-in for io.intercom.android.sdk.identity.Registration (Intercom messenger SDK, see
// Intercom): who the identified user is.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;
    private String email;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    @Override
    public String toString() {
        return "Registration { userId: " + userId + ", email: " + email + " }";
    }
}
