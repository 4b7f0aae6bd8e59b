/* Stand-in for the Firebase app handle: one default instance, nothing behind it. */
package com.google.firebase;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
