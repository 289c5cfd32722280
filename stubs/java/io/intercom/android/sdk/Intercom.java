// Stand-in for io.intercom.android.sdk.Intercom (Intercom messenger SDK; the served versions need
// libraries this build cannot link). There is no Intercom workspace to talk to: the client keeps
// the identified user and their attributes in this process, and has no messenger screen to show.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private String appId;
    private Registration user;
    private final Map<String, Object> attributes = new HashMap<>();

    private Intercom() {
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        CLIENT.appId = appId;
    }

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        user = registration;
        attributes.clear();
    }

    /** Merges the attributes into the current user's. */
    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.customAttributes);
    }

    public synchronized void logout() {
        user = null;
        attributes.clear();
    }

    /** The messenger is Intercom's hosted chat; with no workspace there is nothing to open. */
    public void displayMessenger() {
        Log.i("Intercom", "Messenger unavailable: no Intercom workspace (app " + appId + ")");
    }
}
