/*
 * Receives cloud messaging callbacks for a new registration token and for incoming messages, and
 * ignores both, since each override is empty.
 */
package com.caldalin.grimwanderings2.utilities;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FireBaseCloudMessages extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String token)
    {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {

    }
}
