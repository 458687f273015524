// Small working replacement for the Firebase Realtime Database: the data at a path, null when none.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object valor;

    DataSnapshot(Object valor) {
        this.valor = valor;
    }

    public DataSnapshot child(String path) {
        // Takes one key; the real child accepts slash-separated paths.
        return new DataSnapshot(valor instanceof Map ? ((Map<?, ?>) valor).get(path) : null);
    }

    public Object getValue() {
        return valor;
    }
}
