// Stand-in for the ReActiveAndroid library (com.reactiveandroid), written from the app's callers.
package com.reactiveandroid.internal.serializer;

/**
 * Stores a field type the database cannot hold directly as another type it can (for example an
 * enum as its name). The two type arguments tell which fields it applies to and the column type.
 */
public abstract class TypeSerializer<DeserializedType, SerializedType> {

    public abstract DeserializedType deserialize(SerializedType value);

    public abstract SerializedType serialize(DeserializedType value);
}
