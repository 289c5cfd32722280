// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.internal.database;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.QueryColumn;
import com.reactiveandroid.annotation.QueryModel;
import com.reactiveandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the annotations of a @Table (or @QueryModel) class say: its database, table name, primary
 * key and columns. Read once per class.
 */
public final class TableInfo {

    private static final Map<Class<?>, TableInfo> cache = new ConcurrentHashMap<>();

    /** A column: its name, the field it fills and, for Model-typed columns, the ON DELETE action. */
    static final class ColumnInfo {
        final String name;
        final Field field;
        final ForeignKeyAction onDelete;

        ColumnInfo(String name, Field field, ForeignKeyAction onDelete) {
            this.name = name;
            this.field = field;
            this.onDelete = onDelete;
            field.setAccessible(true);
        }
    }

    public final Class<?> type;
    /** Null for a @QueryModel class. */
    public final String name;
    private final Class<?> databaseClass;
    /** Null for a @QueryModel class. */
    final ColumnInfo primaryKey;
    final List<ColumnInfo> columns;

    private TableInfo(Class<?> type) {
        this.type = type;
        Class<?> databaseClass;
        Table table = type.getAnnotation(Table.class);
        if (table != null) {
            name = table.name();
            databaseClass = table.database();
        } else {
            QueryModel queryModel = type.getAnnotation(QueryModel.class);
            if (queryModel == null) {
                throw new IllegalArgumentException(type.getName() + " has neither @Table nor @QueryModel");
            }
            name = null;
            databaseClass = queryModel.database();
        }
        this.databaseClass = databaseClass;

        ColumnInfo key = null;
        List<ColumnInfo> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                Column column = field.getAnnotation(Column.class);
                QueryColumn queryColumn = field.getAnnotation(QueryColumn.class);
                if (primaryKey != null) {
                    key = new ColumnInfo(primaryKey.name(), field, null);
                } else if (column != null) {
                    list.add(new ColumnInfo(column.name(), field, column.onDelete()));
                } else if (queryColumn != null) {
                    list.add(new ColumnInfo(queryColumn.name(), field, null));
                }
            }
        }
        if (table != null && key == null) {
            throw new IllegalArgumentException(type.getName() + " has no @PrimaryKey field");
        }
        primaryKey = key;
        columns = Collections.unmodifiableList(list);
    }

    public static TableInfo of(Class<?> type) {
        TableInfo info = cache.get(type);
        if (info == null) {
            info = new TableInfo(type);
            cache.put(type, info);
        }
        return info;
    }

    /** The database as last passed to ReActiveAndroid.init. */
    public DatabaseHolder database() {
        return ReActiveAndroid.getDatabase(databaseClass);
    }

    public String primaryKeyName() {
        return primaryKey.name;
    }

    long getId(Object model) {
        try {
            Object value = primaryKey.field.get(model);
            return value == null ? 0 : ((Number) value).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void setId(Object model, long id) {
        try {
            Class<?> keyType = primaryKey.field.getType();
            if (keyType == int.class || keyType == Integer.class) {
                primaryKey.field.set(model, (int) id);
            } else {
                primaryKey.field.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
