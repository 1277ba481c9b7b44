// Stand-in for Firebase Messaging's service (not served): each intent it is started with is handed on as a received message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service
{
    public void onNewToken(String token)
    {
    }

    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }

    /**
     * Here any intent becomes a message, unlike the real service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
