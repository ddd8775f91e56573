/*
 * Receives broadcasts from the push SDK and turns payload messages into system notifications.
 * onReceive reads an integer "action" from the intent extras and branches on it. For payload
 * messages it first sends a receipt through PushManager, then decodes the bytes as JSON into a
 * GetuiResult with Gson. When that result's action_id matches one of four values, it calls show,
 * which posts a notification whose tap opens MainActivity. The other actions only read their
 * extras.
 */
package com.valbeno.yueweipan.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.bean.httpresult.GetuiResult;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Static, so a single builder is shared by every instance of this receiver for the life of the
     * process.
     */
    public static StringBuilder payloadData = new StringBuilder();
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        // The SDK's action code picks the branch; any code not listed falls to default and is
        // ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                if (payload != null) {
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    GetuiResult getuiResult=new Gson().fromJson(data,GetuiResult.class);
                    // All four action_id checks build the same MainActivity intent and
                    // notification; an action_id matching none of them posts nothing.
                    if(getuiResult.getAction_id().equals("10001")){
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        // Request code 0 and flags 0 give each of these PendingIntents the same
                        // identity, so an existing one for this MainActivity intent is reused.
                        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
                        show(context, getuiResult.getTitle(), getuiResult.getContent(), mainPendingIntent) ;
                    }
                    if(getuiResult.getAction_id().equals("10002")){
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
                        show(context, getuiResult.getTitle(), getuiResult.getContent(), mainPendingIntent) ;
                    }
                    if(getuiResult.getAction_id().equals("10003")){
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
                        show(context, getuiResult.getTitle(), getuiResult.getContent(), mainPendingIntent) ;
                    }
                    if(getuiResult.getAction_id().equals("10004")){
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
                        show(context, getuiResult.getTitle(), getuiResult.getContent(), mainPendingIntent) ;
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                break;

            case 10007:
                // SDK在线状态
                bundle.getBoolean("onlineState");
                break;

            case 10009:
                bundle.getString("sn");
                Integer.valueOf(bundle.getString("code"));
                break;

            default:
                break;
        }
    }

    /**
     *第三方应用自定义通知栏样式等显示
     * @param context
     * @param title  通知标题
     * @param content  通知内容
     * @param pendingIntent 点击通知后的跳转
     */
    public void show(Context context, String title, String content, PendingIntent pendingIntent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns the built Notification; the title doubles as the ticker text.
        Notification notify = new Notification.Builder(context).setSmallIcon(R.mipmap.ic_launcher).setTicker(title)
                .setContentTitle(title).setContentText(content).setContentIntent(pendingIntent).getNotification();
        notify.flags |= Notification.FLAG_AUTO_CANCEL; // 点击自动取消
        // The fixed id 1 makes each new notification replace the one already shown instead of
        // stacking.
        mNotificationManager.notify(1, notify);
    }
}
