// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.internal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.annotation.ForeignKeyAction;
import com.reactiveandroid.internal.database.TableInfo.ColumnInfo;
import com.reactiveandroid.internal.database.migration.Migration;
import com.reactiveandroid.internal.serializer.TypeSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One open database file: creates the tables of its model classes, runs the migrations when the
 * file has an older version, and turns model fields into column values and rows back into
 * objects. Values always reach SQLite as bound parameters.
 */
public final class DatabaseHolder extends SQLiteOpenHelper {

    private final DatabaseConfig config;
    /** Serializers by the field type they apply to, and the type each stores. */
    private final Map<Class<?>, TypeSerializer<Object, Object>> serializers = new HashMap<>();
    private final Map<Class<?>, Class<?>> serializedTypes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public DatabaseHolder(Context context, DatabaseConfig config) {
        super(context, databaseAnnotation(config).name() + ".db", null, databaseAnnotation(config).version());
        this.config = config;
        for (Class<? extends TypeSerializer> serializerClass : config.typeSerializers) {
            Type[] arguments = serializerTypeArguments(serializerClass);
            try {
                Constructor<? extends TypeSerializer> constructor = serializerClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                serializers.put((Class<?>) arguments[0], constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + serializerClass.getName(), e);
            }
            serializedTypes.put((Class<?>) arguments[0], (Class<?>) arguments[1]);
        }
    }

    private static Database databaseAnnotation(DatabaseConfig config) {
        Database database = config.databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(config.databaseClass.getName() + " has no @Database annotation");
        }
        return database;
    }

    /** The <DeserializedType, SerializedType> arguments the serializer class gives TypeSerializer. */
    private static Type[] serializerTypeArguments(Class<?> serializerClass) {
        for (Class<?> c = serializerClass; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == TypeSerializer.class) {
                return ((ParameterizedType) superType).getActualTypeArguments();
            }
        }
        throw new IllegalArgumentException(serializerClass.getName() + " does not name its TypeSerializer types");
    }

    // --- schema ---

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Needed for the ON DELETE actions of Model-typed columns.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db, false);
    }

    /**
     * Runs the migrations step by step from the file's version to the current one, then creates
     * the tables of model classes that are still missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            Migration step = null;
            for (Migration migration : config.migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion) {
                    step = migration;
                    break;
                }
            }
            if (step == null) {
                throw new IllegalStateException("No migration from version " + version + " towards " + newVersion);
            }
            step.migrate(db);
            version = step.endVersion;
        }
        createTables(db, true);
    }

    private void createTables(SQLiteDatabase db, boolean onlyMissing) {
        for (Class<?> modelClass : config.modelClasses) {
            TableInfo table = TableInfo.of(modelClass);
            if (table.name == null) {
                continue; // a @QueryModel has no table
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE ");
            if (onlyMissing) {
                sql.append("IF NOT EXISTS ");
            }
            sql.append('`').append(table.name).append("` (`").append(table.primaryKeyName())
                    .append("` INTEGER PRIMARY KEY AUTOINCREMENT");
            for (ColumnInfo column : table.columns) {
                Class<?> type = column.field.getType();
                sql.append(", `").append(column.name).append("` ").append(sqlType(type));
                if (Model.class.isAssignableFrom(type) && column.onDelete != ForeignKeyAction.NO_ACTION) {
                    TableInfo target = TableInfo.of(type);
                    sql.append(" REFERENCES `").append(target.name).append("`(`").append(target.primaryKeyName())
                            .append("`) ON DELETE ").append(column.onDelete.name().replace('_', ' '));
                }
            }
            sql.append(')');
            db.execSQL(sql.toString());
        }
    }

    private String sqlType(Class<?> type) {
        Class<?> serializedType = serializedTypes.get(type);
        if (serializedType != null) {
            return sqlType(serializedType);
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class
                || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    // --- statements ---

    private SQLiteDatabase sqlite() {
        return getWritableDatabase();
    }

    /** Runs a SELECT with the arguments bound by their own types. */
    public Cursor query(String sql, Object[] args) {
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        };
        return sqlite().rawQueryWithFactory(factory, sql, null, null);
    }

    /** Runs an INSERT, UPDATE or DELETE with bound arguments. */
    public void execute(String sql, Object[] args) {
        try (SQLiteStatement statement = sqlite().compileStatement(sql)) {
            bind(statement, args);
            statement.execute();
        }
    }

    private void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = toSqlValue(args[i]);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    /** A Java value as SQLite stores it: null, Long, Double, String or byte[]. */
    public Object toSqlValue(Object value) {
        if (value == null) {
            return null;
        }
        Class<?> type = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
        TypeSerializer<Object, Object> serializer = serializers.get(type);
        if (serializer != null) {
            return toSqlValue(serializer.serialize(value));
        }
        if (value instanceof Model) {
            return TableInfo.of(value.getClass()).getId(value);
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
        if (value instanceof byte[]) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value.toString();
    }

    // --- models ---

    public void save(TableInfo table, Object model) {
        ContentValues values = new ContentValues();
        try {
            for (ColumnInfo column : table.columns) {
                Object value = toSqlValue(column.field.get(model));
                if (value == null) {
                    values.putNull(column.name);
                } else if (value instanceof Long) {
                    values.put(column.name, (Long) value);
                } else if (value instanceof Double) {
                    values.put(column.name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(column.name, (byte[]) value);
                } else {
                    values.put(column.name, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        SQLiteDatabase db = sqlite();
        long id = table.getId(model);
        String key = table.primaryKeyName();
        if (id != 0 && db.update("`" + table.name + "`", values, "`" + key + "` = ?",
                new String[] {String.valueOf(id)}) > 0) {
            return;
        }
        // A new object, or one whose row is gone: insert, keeping a key it already has.
        if (id != 0) {
            values.put(key, id);
        }
        table.setId(model, db.insertOrThrow("`" + table.name + "`", null, values));
    }

    public void delete(TableInfo table, Object model) {
        execute("DELETE FROM `" + table.name + "` WHERE `" + table.primaryKeyName() + "` = ?",
                new Object[] {table.getId(model)});
    }

    /**
     * Turns every row of the cursor into an object of the table's class, filling the fields whose
     * column is in the result. A Model-typed field is loaded from its own table by the stored key;
     * one object stands for each row met while reading.
     */
    public <T> List<T> readRows(TableInfo table, Cursor cursor) {
        Map<String, Object> loaded = new HashMap<>();
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                rows.add(this.<T>readRow(table, cursor, loaded));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private <T> T readRow(TableInfo table, Cursor cursor, Map<String, Object> loaded) {
        try {
            Constructor<?> constructor = table.type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object row = constructor.newInstance();
            if (table.primaryKey != null) {
                int index = cursor.getColumnIndex(table.primaryKey.name);
                if (index >= 0 && !cursor.isNull(index)) {
                    long id = cursor.getLong(index);
                    String rowKey = table.name + '#' + id;
                    if (loaded.containsKey(rowKey)) {
                        return (T) loaded.get(rowKey);
                    }
                    table.setId(row, id);
                    loaded.put(rowKey, row);
                }
            }
            for (ColumnInfo column : table.columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index >= 0 && !cursor.isNull(index)) {
                    column.field.set(row, readValue(cursor, index, column.field.getType(), loaded));
                }
            }
            return (T) row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + table.type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object readValue(Cursor cursor, int index, Class<?> type, Map<String, Object> loaded) {
        TypeSerializer<Object, Object> serializer = serializers.get(type);
        if (serializer != null) {
            return serializer.deserialize(readValue(cursor, index, serializedTypes.get(type), loaded));
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (Model.class.isAssignableFrom(type)) {
            TableInfo target = TableInfo.of(type);
            long id = cursor.getLong(index);
            Object known = loaded.get(target.name + '#' + id);
            if (known != null) {
                return known;
            }
            Cursor row = target.database().query("SELECT * FROM `" + target.name + "` WHERE `"
                    + target.primaryKeyName() + "` = ?", new Object[] {id});
            try {
                return row.moveToNext() ? target.database().readRow(target, row, loaded) : null;
            } finally {
                row.close();
            }
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, cursor.getString(index));
        }
        return cursor.getString(index);
    }
}
