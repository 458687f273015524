// Small working replacement for the Firebase Realtime Database: a failed read (none fails in memory).
package com.google.firebase.database;

public class DatabaseError {
}
