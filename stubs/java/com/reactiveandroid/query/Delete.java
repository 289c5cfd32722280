// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.query;

import com.reactiveandroid.internal.database.TableInfo;

/** DELETE FROM a model's table, for all rows or those matching a where clause. */
public final class Delete {

    private Delete() {
    }

    public static <T> From<T> from(Class<T> table) {
        return new From<>(TableInfo.of(table));
    }

    public static final class From<T> {
        private final TableInfo table;
        private String where;
        private Object[] args = new Object[0];

        private From(TableInfo table) {
            this.table = table;
        }

        /** The clause's ? marks take the arguments in order. */
        public From<T> where(String where, Object... args) {
            this.where = where;
            this.args = args;
            return this;
        }

        public void execute() {
            String sql = "DELETE FROM `" + table.name + "`";
            if (where != null) {
                sql += " WHERE " + where;
            }
            table.database().execute(sql, args);
        }
    }
}
