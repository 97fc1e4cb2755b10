package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Firebase's DataSnapshot: a value read from the database file. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Firebase's key order: integer keys first, by number, then the others as strings. */
    private static String order(String key) {
        return key.matches("\\d{1,9}") ? String.format("0%09d", Integer.parseInt(key)) : "1" + key;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        keys.sort(Comparator.comparing(DataSnapshot::order));
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(new DataSnapshot(((JSONObject) value).opt(key)));
        }
        return children;
    }

    /** A new object whose public fields are set from the keys of this value. */
    public <T> T getValue(Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                // Only public fields are set, with no setters and no type conversion, unlike
                // Firebase.
                Object fieldValue = ((JSONObject) value).opt(field.getName());
                if (fieldValue != null) {
                    field.set(object, fieldValue);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
