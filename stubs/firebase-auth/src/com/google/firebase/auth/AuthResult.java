/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which the Maven registry here
 * does not serve. A sign-in service is not rebuilt: a plain stand-in, written from the app's caller
 * (Customer/Enquiry, FirebaseLogin), that never signs anyone in: there is no current user, phone
 * verification fails, and a sign-in with a credential fails.
 */
package com.google.firebase.auth;

/** The result of a sign-in; this stand-in gives none. */
public interface AuthResult {
}
