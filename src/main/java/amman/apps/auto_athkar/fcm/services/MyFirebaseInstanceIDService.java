/*
 * Saves each registration token passed to onNewToken into the app-wide preference store under the
 * key FIREBASE_TOKEN.
 */
package amman.apps.auto_athkar.fcm.services;

import amman.apps.auto_athkar.App;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    // Stores the refreshed registration token.
    @Override
    public void onNewToken(String token) {
        App.prefs.putString("FIREBASE_TOKEN", token);
    }
}
