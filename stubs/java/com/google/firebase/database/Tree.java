// Part of the stand-in for the Firebase Realtime Database client (not served by any registry):
// the JSON tree the database holds, and the mapping between it and Java values.
//
// A node is null (no data), a leaf (String, Long, Double or Boolean) or a TreeMap of child key to
// node, never empty. Whole numbers are always stored as Long, as the real database returns them.
// Nodes are never changed once stored; a write builds new maps along the written path.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {

    private Tree() {
    }

    /**
     * Children are ordered by key: keys that are 32-bit integers first, in numeric order, then
     * the other keys in string order.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) {
            return intA.compareTo(intB);
        }
        if (intA != null) {
            return -1;
        }
        if (intB != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static Integer asInt(String key) {
        // Only the canonical form counts: "7" and "-7", not "07" or "+7".
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')
                || key.startsWith("-0") || key.equals("-")) {
            return null;
        }
        for (int i = key.charAt(0) == '-' ? 1 : 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return null;
            }
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    /**
     * Splits a relative path such as "playlists/-Nabc/tracks" into its keys. Empty segments are
     * dropped; keys may not hold '.', '#', '$', '[' or ']'.
     */
    static List<String> parsePath(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            for (char c : key.toCharArray()) {
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Keys must not contain '.', '#', '$', '[', ']' or control characters");
                }
            }
            keys.add(key);
        }
        return keys;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /**
     * Returns a copy of node with value (a stored node, or null to delete) placed at path.
     */
    @SuppressWarnings("unchecked")
    static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        String key = path.get(index);
        Object child = set(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    // ---- Java value -> stored node ----

    /**
     * Converts a value given to setValue or updateChildren into a node: maps and objects become
     * maps of their entries or fields, numbers Long when whole and Double otherwise.
     */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported: "
                            + entry.getKey());
                }
                putChild(children, (String) entry.getKey(), entry.getValue());
            }
        } else if (value.getClass().isArray() || value.getClass().getName().startsWith("java.")) {
            throw new DatabaseException("Values of type " + value.getClass().getName()
                    + " cannot be stored");
        } else {
            for (Field field : fields(value.getClass())) {
                try {
                    putChild(children, field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Cannot read field " + field + ": " + e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object value) {
        parsePath(key);
        Object child = toNode(value);
        if (child != null) {
            children.put(key, child);
        }
    }

    private static Object number(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 0x1p63) {
                return (long) d;
            }
            return d;
        }
        return number.longValue();
    }

    // ---- stored node -> Java value ----

    /**
     * The node as plain Java values, free for the caller to change: HashMap for a map node, the
     * leaf itself otherwise.
     */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    /**
     * Maps a node onto the given type: leaves onto String, Boolean, long, int and double, map
     * nodes onto Map or onto a class with a no-argument constructor, whose fields are filled from
     * the children of the same name.
     */
    static Object toType(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class) {
            return expect(node, String.class, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(node, Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number number = expect(node, Number.class, raw);
            if (raw == Long.class || raw == long.class) return number.longValue();
            if (raw == Integer.class || raw == int.class) return number.intValue();
            if (raw == Double.class || raw == double.class) return number.doubleValue();
            throw new DatabaseException("Numbers can be read as long, int or double, not " + raw);
        }
        Map<?, ?> children = expect(node, Map.class, raw);
        if (Map.class.isAssignableFrom(raw)) {
            if (!raw.isAssignableFrom(HashMap.class)) {
                throw new DatabaseException("Maps can only be read as Map or HashMap, not " + raw);
            }
            Type valueType = typeArgument(type, 1);
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : children.entrySet()) {
                map.put((String) entry.getKey(), toType(entry.getValue(), valueType));
            }
            return map;
        }
        return toObject(children, raw);
    }

    private static Object toObject(Map<?, ?> children, Class<?> type) {
        Object object;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName()
                    + " does not define a no-argument constructor");
        }
        Map<String, Field> fields = new HashMap<>();
        for (Field field : fields(type)) {
            fields.putIfAbsent(field.getName(), field);
        }
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            Field field = fields.get(entry.getKey());
            if (field == null) {
                if (!type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("Firebase", "No field for property " + entry.getKey() + " found on class "
                            + type.getName());
                }
                continue;
            }
            try {
                field.set(object, toType(entry.getValue(), field.getGenericType()));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Cannot set field " + field + ": " + e);
            }
        }
        return object;
    }

    private static <T> T expect(Object node, Class<T> kind, Class<?> target) {
        if (!kind.isInstance(node)) {
            throw new DatabaseException("Failed to convert value of type "
                    + node.getClass().getName() + " to " + target.getName());
        }
        return kind.cast(node);
    }

    /**
     * The instance fields of type and its superclasses, subclass fields first, made accessible.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Wildcards and type variables carry no usable class: read as plain values.
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }
}
