/*
 * Checks two background paths from end to end. A push payload handed to PushManager after the
 * splash screen starts is delivered by running each queued JeGTService intent by hand, and the
 * notification it posts must open MainActivity. Location values set as system properties are
 * picked up by LocationClient and must reach both C.gpsaddr and the city screen's label.
 */
package com.valbeno.yueweipan.service;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.ChoseCityActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.VVSplashActivity;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.util.BDLbsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The parts that run in the background: push messages and the location. */
public class PushAndLocationTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedMessageBecomesANotificationThatOpensTheMainScreen() {
        // Both permissions are granted before the splash screen is set up, so its setup runs with
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(VVSplashActivity.class).setup();
        PushManager.getInstance().push(app, "{\"action_id\":\"10001\",\"title\":\"行情提醒\",\"content\":\"白银大涨\"}".getBytes());
        Intent started;
        // Drains every service started so far and runs only JeGTService intents, each one
        // synchronously through handleIntent.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (JeGTService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(JeGTService.class, started).create().handleIntent();
            }
        }
        // Idling the main looper runs work posted during handling, which is where the notification
        // is shown.
        shadowOf(app.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("行情提醒", shadowOf(notification).getContentTitle().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theLocationFromTheSettingReachesTheScreen() {
        System.setProperty("baidu.location.province", "广东省");
        System.setProperty("baidu.location.city", "深圳市");
        System.setProperty("baidu.location.district", "南山区");
        System.setProperty("baidu.location.lat", "22.53");
        System.setProperty("baidu.location.lng", "113.93");
        // Clearing the cached fix makes the screen ask LocationClient, which reads the properties
        // set above.
        BDLbsService.getInstance().setmBDLocation(null); // no fix cached by an earlier screen
        Intent intent = new Intent(app, ChoseCityActivty.class).putExtra("title", "选择城市");
        ChoseCityActivty screen = Robolectric.buildActivity(ChoseCityActivty.class, intent).setup().get();
        shadowOf(app.getMainLooper()).idle();
        // gpsaddr is longitude first, then latitude: 113.93,22.53.
        assertEquals("113.93,22.53", C.gpsaddr);
        // The label joins province, city and district with no separators.
        assertEquals("广东省深圳市南山区", ((TextView) screen.findViewById(R.id.tv_dingwei)).getText().toString());
    }
}
