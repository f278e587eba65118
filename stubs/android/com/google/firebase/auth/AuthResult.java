package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth's AuthResult (firebase-auth is not served): the result of a sign-in,
 * with no members the app reads.
 */
public class AuthResult {
}
