/* Stand-in for Firebase Messaging's Store (where the library keeps its tokens), which MainActivity reads from FirebaseMessaging.store; nothing uses it. */
package com.google.firebase.messaging;

public class Store {
}
