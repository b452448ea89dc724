/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which the Maven registry here
 * does not serve. A sign-in service is not rebuilt: a plain stand-in, written from the app's caller
 * (Customer/Enquiry, FirebaseLogin), that never signs anyone in: there is no current user, phone
 * verification fails, and a sign-in with a credential fails.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** Sends no code: the callbacks hear, on the main thread, that the verification failed. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onVerificationFailed(
                new FirebaseException("Phone verification is not available (stand-in)")));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        // The verification id is dropped; Firebase's credential keeps it.
        return new PhoneAuthCredential(smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
