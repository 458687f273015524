// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): the types the app declares.
package com.google.firebase.auth;

public class FirebaseAuth {

    public interface AuthStateListener {
    }
}
