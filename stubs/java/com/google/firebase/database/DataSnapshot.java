// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// by any registry): an unchanging copy of the data at one location, as a listener receives it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    /**
     * The data as String, Boolean, Long (whole numbers), Double or a HashMap of such values, or
     * null when there is none.
     */
    public Object getValue() {
        return Tree.toPlain(node);
    }

    /**
     * The data mapped onto valueType; a class gets its fields filled from the children of the
     * same name (see IgnoreExtraProperties). Throws DatabaseException when the data does not fit.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Tree.toType(node, valueType);
    }

    public DataSnapshot child(String path) {
        List<String> keys = Tree.parsePath(path);
        return new DataSnapshot(ref.child(path), Tree.get(node, keys));
    }

    public boolean hasChild(String path) {
        return Tree.get(node, Tree.parsePath(path)) != null;
    }

    /** The direct children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
