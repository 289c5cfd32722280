// Stand-in for com.google.android.gms.gcm.GcmPubSub (Google Cloud Messaging, shut down and not
// served by any registry): topic subscriptions of a registration token. With no GCM server, the
// subscriptions are only recorded in this process.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GcmPubSub {

    private static final GcmPubSub INSTANCE = new GcmPubSub();

    /** Topic to the tokens subscribed to it. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    private GcmPubSub() {
    }

    public static GcmPubSub getInstance(Context context) {
        return INSTANCE;
    }

    /** topic must look like "/topics/name". */
    public synchronized void subscribe(String token, String topic, Bundle extras) {
        if (token == null || topic == null || !topic.matches("/topics/[a-zA-Z0-9-_.~%]+")) {
            throw new IllegalArgumentException("Invalid token or topic name: " + topic);
        }
        Set<String> tokens = subscriptions.get(topic);
        if (tokens == null) {
            tokens = new HashSet<>();
            subscriptions.put(topic, tokens);
        }
        tokens.add(token);
    }

    public synchronized void unsubscribe(String token, String topic) {
        Set<String> tokens = subscriptions.get(topic);
        if (tokens != null && tokens.remove(token) && tokens.isEmpty()) {
            subscriptions.remove(topic);
        }
    }
}
