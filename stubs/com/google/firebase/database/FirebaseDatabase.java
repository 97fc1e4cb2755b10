package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, replacing its server: the whole database is
 * one JSON file, named by the system property firebase.database (default stubs/database.json).
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
