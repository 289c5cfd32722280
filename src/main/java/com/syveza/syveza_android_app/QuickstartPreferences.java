package com.syveza.syveza_android_app;

/**
 * Shared preference keys and broadcast actions for GCM token state. TOKEN is removed from
 * SyvezaPrefsFile on unregistration.
 */
public class QuickstartPreferences {

    public static final String TOKEN = "gcmToken";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String UNREGISTRATION_COMPLETE = "unregistrationComplete";
    public static final String LAST_NOTIFICATION_SYNC = "lastSubscribeSync";
    public static final String HAS_SUBSCRIBED_TO_FOLLOWERS = "subscribedToFollowers";
}
