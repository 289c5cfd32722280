// Stand-in for the ActiveAndroid library (com.activeandroid), written from the older models' callers.
package com.activeandroid;

/**
 * Base of the @Table classes. Every table has an "Id" key column; save() inserts a new object
 * (and sets its Id) or updates its row, delete() removes the row.
 */
public abstract class Model {

    private Long mId;

    public Long getId() {
        return mId;
    }

    void setId(Long id) {
        mId = id;
    }

    public void save() {
        Cache.save(this);
    }

    public void delete() {
        if (mId != null) {
            Cache.execute("DELETE FROM " + Cache.getTableName(getClass()) + " WHERE Id = ?", new Object[] {mId}, getClass());
        }
    }
}
