package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Stand-in for Firebase's DatabaseReference: a path in the database file. */
public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = key;
        return new DatabaseReference(child);
    }

    /** Reads the file and delivers the value here on the main looper. */
    public void addValueEventListener(ValueEventListener listener) {
        // Reads the file once per call and never again, unlike Firebase, which calls onDataChange
        // again on each change until the listener is removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                String file = System.getProperty("firebase.database", "stubs/database.json");
                value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError());
                return;
            }
            for (String key : path) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }
}
