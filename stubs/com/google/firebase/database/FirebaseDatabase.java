// Small working replacement for the Firebase Realtime Database (its server can't be had here):
// one in-memory tree for the whole process, whose nodes are maps and whose whole numbers are Long.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase instancia = new FirebaseDatabase();

    final Map<String, Object> raiz = new HashMap<>();

    /**
     * Needs no FirebaseApp; the real getInstance throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
