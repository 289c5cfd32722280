// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid;

import android.content.Context;

import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.DatabaseHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point: init registers each configured database. A database file is opened (created or
 * migrated to its @Database version) on its first use.
 */
public final class ReActiveAndroid {

    private static Context context;
    private static final Map<Class<?>, DatabaseHolder> databases = new ConcurrentHashMap<>();

    private ReActiveAndroid() {
    }

    public static void init(ReActiveConfig config) {
        context = config.context;
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            databases.put(databaseConfig.databaseClass, new DatabaseHolder(context, databaseConfig));
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("ReActiveAndroid.init has not been called");
        }
        return context;
    }

    public static DatabaseHolder getDatabase(Class<?> databaseClass) {
        DatabaseHolder holder = databases.get(databaseClass);
        if (holder == null) {
            throw new IllegalStateException("Database " + databaseClass.getName() + " was not passed to ReActiveAndroid.init");
        }
        return holder;
    }
}
