// Stand-in for com.google.firebase.appindexing.builders.Actions (Firebase App Indexing, not served
// by any registry): makes the standard user actions.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action.Builder("ViewAction").setObject(name, url).build();
    }
}
