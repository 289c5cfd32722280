// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid;

import com.reactiveandroid.internal.database.TableInfo;

/**
 * Base of the @Table classes. save() inserts a new object (and fills its @PrimaryKey field) or
 * updates the row it already has; delete() removes that row.
 */
public abstract class Model {

    public void save() {
        TableInfo table = TableInfo.of(getClass());
        table.database().save(table, this);
    }

    public void delete() {
        TableInfo table = TableInfo.of(getClass());
        table.database().delete(table, this);
    }
}
