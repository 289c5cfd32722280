// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.query;

import com.reactiveandroid.internal.database.TableInfo;

/** INSERT INTO a model's table: the named columns get the values, bound in the same order. */
public final class Insert {

    private final TableInfo table;
    private String[] columns = new String[0];
    private Object[] values = new Object[0];

    private Insert(TableInfo table) {
        this.table = table;
    }

    public static Insert into(Class<?> table) {
        return new Insert(TableInfo.of(table));
    }

    public Insert columns(String... columns) {
        this.columns = columns;
        return this;
    }

    public Insert values(Object... values) {
        this.values = values;
        return this;
    }

    public void execute() {
        if (columns.length != values.length) {
            throw new IllegalArgumentException(columns.length + " columns but " + values.length + " values");
        }
        StringBuilder sql = new StringBuilder("INSERT INTO `").append(table.name).append("` (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
                marks.append(", ");
            }
            sql.append('`').append(columns[i]).append('`');
            marks.append('?');
        }
        sql.append(") VALUES (").append(marks).append(')');
        table.database().execute(sql.toString(), values);
    }
}
