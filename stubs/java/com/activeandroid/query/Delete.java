// Stand-in for the ActiveAndroid library (com.activeandroid), written from the older models' callers.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

/** new Delete().from(Model.class) removes all rows of that table, or those matching where. */
public final class Delete {

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }

    public static final class From<T extends Model> {
        private final Class<T> table;
        private String where;
        private Object[] args = new Object[0];

        private From(Class<T> table) {
            this.table = table;
        }

        /** The clause's ? marks take the arguments in order. */
        public From<T> where(String where, Object... args) {
            this.where = where;
            this.args = args;
            return this;
        }

        public void execute() {
            String sql = "DELETE FROM " + Cache.getTableName(table);
            if (where != null) {
                sql += " WHERE " + where;
            }
            Cache.execute(sql, args, table);
        }
    }
}
