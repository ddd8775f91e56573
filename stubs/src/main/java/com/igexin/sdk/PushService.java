/*
 * Stand-in for the Getui push SDK (not served by any registry): the SDK's push service, the base
 * of the app's service/JePushService, which PushManager.initialize starts. Without a push server
 * it holds no connection; PushManager delivers the client id and messages itself.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
