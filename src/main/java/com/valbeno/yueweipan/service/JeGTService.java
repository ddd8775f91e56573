package com.valbeno.yueweipan.service;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives the push client id and pass-through messages (registered by VVSplashActivity) and
 * hands them on as the broadcast util/PushReceiver reads: action 10002 with "clientid", action
 * 10001 with "payload", "taskid" and "messageid".
 */
public class JeGTService extends GTIntentService {
    private static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientid);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", msg.getPayload());
        intent.putExtra("taskid", msg.getTaskId());
        intent.putExtra("messageid", msg.getMessageId());
        context.sendBroadcast(intent);
    }
}
