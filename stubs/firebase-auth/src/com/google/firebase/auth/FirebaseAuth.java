/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which the Maven registry here
 * does not serve. A sign-in service is not rebuilt: a plain stand-in, written from the app's caller
 * (Customer/Enquiry, FirebaseLogin), that never signs anyone in: there is no current user, phone
 * verification fails, and a sign-in with a credential fails.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        // This is always null here; Firebase returns the signed-in user.
        return null;
    }

    /** A task that has failed: the sign-in service is not here. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new FirebaseException("Sign-in is not available (stand-in)"));
    }
}
