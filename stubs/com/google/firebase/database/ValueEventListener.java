// Small working replacement for the Firebase Realtime Database: what a read hands its data to.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError databaseError);
}
