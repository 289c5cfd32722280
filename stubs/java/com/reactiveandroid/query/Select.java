// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.query;

import android.database.Cursor;

import com.reactiveandroid.internal.database.TableInfo;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Single;

/**
 * SELECT built by chaining: Select.from(Model.class) reads whole rows of that table;
 * Select.columns(...).from(...) picks result columns for fetchCustomAsync. Joins, where (with ?
 * arguments), group by, order by and limit may follow in any order.
 */
public final class Select {

    private Select() {
    }

    public static <T> From<T> from(Class<T> table) {
        return new From<>(TableInfo.of(table), null);
    }

    public static Columns columns(String... columns) {
        return new Columns(columns);
    }

    public static final class Columns {
        private final String[] columns;

        private Columns(String[] columns) {
            this.columns = columns;
        }

        public <T> From<T> from(Class<T> table) {
            return new From<>(TableInfo.of(table), String.join(", ", columns));
        }
    }

    public static final class Join<T> {
        private final From<T> from;
        private final String join;

        private Join(From<T> from, String join) {
            this.from = from;
            this.join = join;
        }

        public From<T> on(String condition) {
            from.joins.append(' ').append(join).append(" ON ").append(condition);
            return from;
        }
    }

    public static final class From<T> {
        private final TableInfo table;
        private final String columns;
        private final StringBuilder joins = new StringBuilder();
        private String where;
        private Object[] args = new Object[0];
        private String groupBy;
        private String orderBy;
        private Integer limit;

        private From(TableInfo table, String columns) {
            this.table = table;
            this.columns = columns;
        }

        public Join<T> innerJoin(Class<?> other) {
            return new Join<>(this, "INNER JOIN `" + TableInfo.of(other).name + "`");
        }

        public Join<T> join(Class<?> other) {
            return new Join<>(this, "JOIN `" + TableInfo.of(other).name + "`");
        }

        /** The clause's ? marks take the arguments in order. */
        public From<T> where(String where, Object... args) {
            this.where = where;
            this.args = args;
            return this;
        }

        public From<T> groupBy(String groupBy) {
            this.groupBy = groupBy;
            return this;
        }

        public From<T> orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public From<T> limit(int limit) {
            this.limit = limit;
            return this;
        }

        private String sql(Integer rowLimit) {
            StringBuilder sql = new StringBuilder("SELECT ");
            sql.append(columns != null ? columns : "`" + table.name + "`.*");
            sql.append(" FROM `").append(table.name).append('`').append(joins);
            if (where != null) {
                sql.append(" WHERE ").append(where);
            }
            if (groupBy != null) {
                sql.append(" GROUP BY ").append(groupBy);
            }
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            if (rowLimit != null) {
                sql.append(" LIMIT ").append(rowLimit.intValue());
            }
            return sql.toString();
        }

        public List<T> fetch() {
            return table.database().readRows(table, table.database().query(sql(limit), args));
        }

        /** The first row, or null when nothing matches. */
        public T fetchSingle() {
            List<T> rows = table.database().readRows(table, table.database().query(sql(1), args));
            return rows.isEmpty() ? null : rows.get(0);
        }

        public Single<List<T>> fetchAsync() {
            return Single.fromCallable(this::fetch);
        }

        /** Emits the first row, or fails with NoSuchElementException when nothing matches. */
        public Single<T> fetchSingleAsync() {
            return Single.fromCallable(() -> {
                T row = fetchSingle();
                if (row == null) {
                    throw new NoSuchElementException("No row in " + table.name + " matches");
                }
                return row;
            });
        }

        /** The number of rows the query gives (after grouping and limit). */
        public int count() {
            Cursor cursor = table.database().query("SELECT COUNT(*) FROM (" + sql(limit) + ")", args);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** Rows of the chosen columns as objects of a @QueryModel class, by @QueryColumn name. */
        public <Q> Single<List<Q>> fetchCustomAsync(Class<Q> queryModel) {
            return Single.fromCallable(() -> {
                TableInfo target = TableInfo.of(queryModel);
                return target.database().<Q>readRows(target, table.database().query(sql(limit), args));
            });
        }
    }
}
