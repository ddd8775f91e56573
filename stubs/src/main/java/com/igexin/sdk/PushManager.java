/*
 * Stand-in for the Getui push SDK (not served by any registry). There is no push server:
 * - initialize(context, serviceClass) starts the given service and gives this install a client id
 *   ("cid-" and a random UUID, kept for the process);
 * - push(context, payload) is the way in for a pass-through message (tests and the server
 *   replacement call it); it gets a new task id and message id.
 * Both are delivered with the extras util/PushReceiver reads ("action" 10002 + "clientid";
 * "action" 10001 + "payload", "taskid", "messageid"): to the intent service registered with
 * registerPushIntentService (started with those extras; it calls onReceiveClientId /
 * onReceiveMessageData, and the app's service/JeGTService hands them on to PushReceiver), or,
 * while none is registered, straight as a broadcast of action com.igexin.sdk.action.MESSAGE to
 * the app's package. A client id given before the intent service is registered is delivered to
 * it again on registration.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    static final int ACTION_GET_MSG_DATA = 10001;
    static final int ACTION_GET_CLIENTID = 10002;
    private static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    private static final String TAG = "PushManager";
    private static final PushManager instance = new PushManager();

    private String clientId;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
        String cid;
        synchronized (this) {
            if (clientId == null) {
                clientId = "cid-" + UUID.randomUUID().toString().replace("-", "");
            }
            cid = clientId;
        }
        deliver(context, clientIdExtras(cid));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        String cid;
        synchronized (this) {
            intentService = userIntentService;
            cid = clientId;
        }
        if (cid != null) {
            deliver(context, clientIdExtras(cid));
        }
    }

    /** Null until initialize has run in this process. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /** The receipt is only logged; there is no server to take it. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.d(TAG, "feedback taskid=" + taskid + " messageid=" + messageid + " actionid=" + actionid);
        return true;
    }

    public void push(Context context, byte[] payload) {
        Bundle extras = new Bundle();
        extras.putInt("action", ACTION_GET_MSG_DATA);
        extras.putByteArray("payload", payload);
        extras.putString("taskid", UUID.randomUUID().toString());
        extras.putString("messageid", UUID.randomUUID().toString());
        deliver(context, extras);
    }

    private static Bundle clientIdExtras(String cid) {
        Bundle extras = new Bundle();
        extras.putInt("action", ACTION_GET_CLIENTID);
        extras.putString("clientid", cid);
        return extras;
    }

    private void deliver(Context context, Bundle extras) {
        Class<? extends GTIntentService> service;
        synchronized (this) {
            service = intentService;
        }
        if (service != null) {
            context.startService(new Intent(context, service).putExtras(extras));
        } else {
            Intent intent = new Intent(ACTION_MESSAGE);
            intent.setPackage(context.getPackageName());
            intent.putExtras(extras);
            context.sendBroadcast(intent);
        }
    }
}
