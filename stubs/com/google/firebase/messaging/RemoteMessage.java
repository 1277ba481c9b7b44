// Stand-in for Firebase Messaging's RemoteMessage (not served): a push message's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * This stub has no getters, unlike the real RemoteMessage.
 */
public class RemoteMessage
{
    private final Bundle extras;

    public RemoteMessage(Bundle extras)
    {
        this.extras = extras;
    }
}
