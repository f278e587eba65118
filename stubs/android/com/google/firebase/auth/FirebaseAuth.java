package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for firebase-auth's FirebaseAuth (firebase-auth is not served). Sign-in itself is the
 * REST server's, so this accepts every email and password and completes at once.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private AuthResult currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public AuthResult getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signInWithEmailAndPassword(email, password);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        currentUser = new AuthResult();
        return Tasks.forResult(currentUser);
    }
}
