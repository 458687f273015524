// Small working replacement for the Firebase Realtime Database: a '/'-separated path in the tree.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase base;
    private final String[] partes;

    DatabaseReference(FirebaseDatabase base, String path) {
        this.base = base;
        this.partes = path.split("/");
    }

    // null borra el nodo; Integer, Short y Byte se guardan como Long, igual que los devuelve Firebase
    @SuppressWarnings("unchecked")
    public void setValue(Object valor) {
        // Writes immediately; the real setValue is asynchronous.
        Map<String, Object> nodo = base.raiz;
        for (int i = 0; i < partes.length - 1; i++) {
            Object hijo = nodo.get(partes[i]);
            if (!(hijo instanceof Map)) {
                hijo = new HashMap<String, Object>();
                nodo.put(partes[i], hijo);
            }
            nodo = (Map<String, Object>) hijo;
        }
        String clave = partes[partes.length - 1];
        if (valor == null) {
            nodo.remove(clave);
        } else if (valor instanceof Integer || valor instanceof Short || valor instanceof Byte) {
            nodo.put(clave, ((Number) valor).longValue());
        } else {
            nodo.put(clave, valor);
        }
    }

    /**
     * Calls back synchronously and never calls onCancelled; real Firebase delivers the snapshot
     * later on the main thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(base.raiz);
        for (String parte : partes) {
            snapshot = snapshot.child(parte);
        }
        listener.onDataChange(snapshot);
    }
}
