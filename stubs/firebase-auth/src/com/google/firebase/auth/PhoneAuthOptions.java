/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which the Maven registry here
 * does not serve. A sign-in service is not rebuilt: a plain stand-in, written from the app's caller
 * (Customer/Enquiry, FirebaseLogin), that never signs anyone in: there is no current user, phone
 * verification fails, and a sign-in with a credential fails.
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/** What a phone verification asks for: the number, and the callbacks that hear the outcome. */
public class PhoneAuthOptions {
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder b) {
        callbacks = b.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    public static final class Builder {
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder() {
        }

        /**
         * The number, timeout, activity and auth are dropped here; Firebase's verification uses
         * them.
         */
        public Builder setPhoneNumber(String phoneNumber) {
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
