// Stand-in for the ActiveAndroid library (com.activeandroid), written from the older models' callers.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * new Select().from(Model.class) reads whole rows of that table. Joins, where/or clauses (with ?
 * arguments), group by and order by may follow.
 */
public final class Select {

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }

    public static final class Join<T extends Model> {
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

    public static final class From<T extends Model> {
        private final Class<T> table;
        private final List<Class<?>> tables = new ArrayList<>();
        private final StringBuilder joins = new StringBuilder();
        private final StringBuilder where = new StringBuilder();
        private final List<Object> args = new ArrayList<>();
        private String groupBy;
        private String orderBy;

        private From(Class<T> table) {
            this.table = table;
            tables.add(table);
        }

        public Join<T> innerJoin(Class<? extends Model> other) {
            tables.add(other);
            return new Join<>(this, "INNER JOIN " + Cache.getTableName(other));
        }

        /** The clause's ? marks take the arguments in order. */
        public From<T> where(String clause, Object... args) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            where.append('(').append(clause).append(')');
            this.args.addAll(Arrays.asList(args));
            return this;
        }

        /** Joins the clause to the where clause so far with OR. */
        public From<T> or(String clause, Object... args) {
            if (where.length() > 0) {
                where.append(" OR ");
            }
            where.append('(').append(clause).append(')');
            this.args.addAll(Arrays.asList(args));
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

        private List<T> rows(String limit) {
            String name = Cache.getTableName(table);
            // Only the first table's columns are selected, so columns of joined tables never reach
            // the result. ActiveAndroid's Select with no column list reads SELECT * instead.
            StringBuilder sql = new StringBuilder("SELECT ").append(name).append(".* FROM ").append(name).append(joins);
            if (where.length() > 0) {
                sql.append(" WHERE ").append(where);
            }
            if (groupBy != null) {
                sql.append(" GROUP BY ").append(groupBy);
            }
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            if (limit != null) {
                sql.append(" LIMIT ").append(limit);
            }
            return Cache.readRows(table, Cache.query(sql.toString(), args.toArray(), tables.toArray(new Class<?>[0])));
        }

        public List<T> execute() {
            return rows(null);
        }

        /** The first row, or null when nothing matches. */
        public T executeSingle() {
            List<T> rows = rows("1");
            return rows.isEmpty() ? null : rows.get(0);
        }
    }
}
