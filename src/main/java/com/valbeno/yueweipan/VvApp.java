package com.valbeno.yueweipan;

import android.app.Application;
import android.content.Intent;

import com.je.MyEventBusIndex;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.service.QueryQutoteAndGetTodayKLineService;
import com.valbeno.yueweipan.util.BDLbsService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class VvApp extends Application {

    private static VvApp instance;

    /**
     * The logged-in user as last read from /app/user/getUser; null until then.
     */
    public static UserResult.User user;

    /**
     * The user's nickname as given to the chat SDK.
     */
    public static String currentUserNick;

    public static VvApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default EventBus is static and can be installed once per process; a second
            // Application in the same process (Robolectric makes one per test) keeps the first.
        }
        // BDLbsService.start() (BaseActivity.initLbs) needs the location client made here.
        BDLbsService.getInstance().registerLocation();
        startService(new Intent(this, QueryQutoteAndGetTodayKLineService.class));
    }
}
