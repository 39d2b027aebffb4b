package com.google.firebase.messaging;

/** Stand-in for Firebase Messaging's FirebaseMessaging (not served): only the type is used. */
public final class FirebaseMessaging {
}
