/*
 * Stand-in for Firebase Messaging's service: nothing is received from a server. A message reaches
 * the app only when code hands a CloudMessage (the service's RemoteMessage) to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CloudMessage;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(CloudMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
