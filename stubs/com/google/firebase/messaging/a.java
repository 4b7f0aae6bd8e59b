/* Stand-in for the Firebase Messaging handle that MainActivity reads from FirebaseMessaging.m (shrunk name); nothing uses it. */
package com.google.firebase.messaging;

public class a {
}
