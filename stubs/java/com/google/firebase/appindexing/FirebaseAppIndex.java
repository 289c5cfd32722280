// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (Firebase App Indexing, not
// served by any registry). There is no device search index to feed: the index is kept in this
// process, one entry per URL, the latest update winning.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            if (indexable.url == null) {
                return Tasks.forException(new IllegalArgumentException("An Indexable needs a URL"));
            }
        }
        for (Indexable indexable : indexables) {
            entries.put(indexable.url, indexable);
        }
        return Tasks.forResult(null);
    }
}
