/*
 * Stand-in for the Getui push SDK (not served by any registry): the base of the app's intent
 * service (service/JeGTService), registered with PushManager.registerPushIntentService.
 * PushManager starts it with the extras util/PushReceiver also reads: "action" 10002 with
 * "clientid" comes to onReceiveClientId, "action" 10001 with "payload", "taskid" and "messageid"
 * to onReceiveMessageData.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        switch (intent.getIntExtra("action", 0)) {
            case PushManager.ACTION_GET_MSG_DATA:
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("taskid"),
                        intent.getStringExtra("messageid"), intent.getByteArrayExtra("payload")));
                break;
            case PushManager.ACTION_GET_CLIENTID:
                onReceiveClientId(this, intent.getStringExtra("clientid"));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
