// Stand-in for the ActiveAndroid library (com.activeandroid), written from the older models' callers.
package com.activeandroid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table names and columns of the model classes, and the database that holds them. The database
 * file is opened in the running application's context on first use (again if the application
 * changes); a model's table is created the first time a statement touches it. Values always reach SQLite as bound parameters.
 */
public final class Cache {

    private static final String DATABASE_NAME = "activeandroid.db";

    private static Application application;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static final Map<Class<?>, Map<String, Field>> columnsByClass = new HashMap<>();

    private Cache() {
    }

    /** The @Table name of a model class. */
    public static String getTableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            // A class without @Table throws here, whereas ActiveAndroid itself falls back to the
            // class's simple name as the table name.
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        return table.name().trim();
    }

    /** The database, with the tables of the given model classes created if they are missing. */
    public static synchronized SQLiteDatabase openDatabase(Class<?>... modelClasses) {
        Application current = ActivityThread.currentApplication();
        if (database == null || application != current || !database.isOpen()) {
            application = current;
            database = current.openOrCreateDatabase(DATABASE_NAME, 0, null);
            createdTables.clear();
        }
        // Tables are created lazily, only for the classes a call names, with CREATE TABLE IF NOT
        // EXISTS, and no ActiveAndroid.initialize call is needed. ActiveAndroid instead needs
        // initialize and creates the tables of all its configured models when it first creates its
        // database.
        for (Class<?> type : modelClasses) {
            if (createdTables.add(type)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                        .append(getTableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Map.Entry<String, Field> column : columns(type).entrySet()) {
                    sql.append(", ").append(column.getKey()).append(' ').append(sqlType(column.getValue().getType()));
                }
                database.execSQL(sql.append(')').toString());
            }
        }
        return database;
    }

    private static synchronized Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = columnsByClass.get(type);
        if (columns == null) {
            columns = new LinkedHashMap<>();
            for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        field.setAccessible(true);
                        columns.put(column.name(), field);
                    }
                }
            }
            columns = Collections.unmodifiableMap(columns);
            columnsByClass.put(type, columns);
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class
                || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /** A Java value as SQLite stores it: null, Long, Double or String. */
    private static Object toSqlValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value.toString();
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = toSqlValue(args[i]);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    /** Runs a SELECT over the given tables with the arguments bound by their own types. */
    public static Cursor query(String sql, Object[] args, Class<?>... tables) {
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        };
        return openDatabase(tables).rawQueryWithFactory(factory, sql, null, null);
    }

    /** Runs a DELETE over the given tables with bound arguments. */
    public static void execute(String sql, Object[] args, Class<?>... tables) {
        try (SQLiteStatement statement = openDatabase(tables).compileStatement(sql)) {
            bind(statement, args);
            statement.execute();
        }
    }

    static void save(Model model) {
        Class<?> type = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : columns(type).entrySet()) {
                Object value = toSqlValue(column.getValue().get(model));
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Long) {
                    values.put(column.getKey(), (Long) value);
                } else if (value instanceof Double) {
                    values.put(column.getKey(), (Double) value);
                } else {
                    values.put(column.getKey(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = openDatabase(type);
        String table = getTableName(type);
        Long id = model.getId();
        if (id != null && db.update(table, values, "Id = ?", new String[] {String.valueOf(id)}) > 0) {
            return;
        }
        if (id != null) {
            values.put("Id", id);
        }
        model.setId(db.insertOrThrow(table, null, values));
    }

    /**
     * Turns the rows into objects of the model class. A Model-typed field is loaded from its own
     * table by the stored Id; one object stands for each row met while reading.
     */
    public static <T extends Model> List<T> readRows(Class<T> type, Cursor cursor) {
        // Objects are shared only within this one read, so the same row fetched by two separate
        // queries gives two objects. ActiveAndroid keeps loaded models in an entity cache across
        // queries.
        Map<String, Model> loaded = new HashMap<>();
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                rows.add(type.cast(readRow(type, cursor, loaded)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Model readRow(Class<?> type, Cursor cursor, Map<String, Model> loaded) {
        try {
            int idIndex = cursor.getColumnIndex("Id");
            String key = null;
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                key = getTableName(type) + '#' + cursor.getLong(idIndex);
                Model known = loaded.get(key);
                if (known != null) {
                    return known;
                }
            }
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model row = (Model) constructor.newInstance();
            if (key != null) {
                row.setId(cursor.getLong(idIndex));
                loaded.put(key, row);
            }
            for (Map.Entry<String, Field> column : columns(type).entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Field field = column.getValue();
                Class<?> fieldType = field.getType();
                Object value;
                if (fieldType == int.class || fieldType == Integer.class) {
                    value = cursor.getInt(index);
                } else if (fieldType == long.class || fieldType == Long.class) {
                    value = cursor.getLong(index);
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    value = cursor.getLong(index) != 0;
                } else if (fieldType == float.class || fieldType == Float.class) {
                    value = cursor.getFloat(index);
                } else if (fieldType == double.class || fieldType == Double.class) {
                    value = cursor.getDouble(index);
                } else if (fieldType == Date.class) {
                    value = new Date(cursor.getLong(index));
                } else if (Model.class.isAssignableFrom(fieldType)) {
                    value = load(fieldType, cursor.getLong(index), loaded);
                } else {
                    value = cursor.getString(index);
                }
                field.set(row, value);
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + type.getName(), e);
        }
    }

    private static Model load(Class<?> type, long id, Map<String, Model> loaded) {
        Model known = loaded.get(getTableName(type) + '#' + id);
        if (known != null) {
            return known;
        }
        Cursor cursor = query("SELECT * FROM " + getTableName(type) + " WHERE Id = ?", new Object[] {id}, type);
        try {
            return cursor.moveToNext() ? readRow(type, cursor, loaded) : null;
        } finally {
            cursor.close();
        }
    }
}
