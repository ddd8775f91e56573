/*
 * Polls market data in the background: each start command replaces a 30-second RxJava interval
 * whose every tick sends a push-subscription request, a quote query and a today K-line query.
 * Quote and K-line responses that carry data are posted on the default EventBus for subscribers of
 * those types; the push request only prints a line when the server answers code 200. The interval
 * is held in subscription, which onDestroy unsubscribes so no ticks fire after the service ends.
 */
package com.valbeno.yueweipan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.igexin.sdk.PushManager;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.bean.TodayKLine;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class QueryQutoteAndGetTodayKLineService extends Service{

    /**
     * Current polling interval; null until the first start command arrives.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        System.out.println("<==Test==>onCreate");
    }



    /**
     * Each start command unsubscribes the previous timer before starting a new one, so only one
     * runs at a time.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("<==Test==>onStartCommand");
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // 每30秒请求一次行情推送，并取行情和今日分时发到EventBus
        subscription = Observable.interval(30, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    reqGTPushQuote();
                    getHq();
                    getSpJe();
                });
        return super.onStartCommand(intent, flags, startId);
    }

    void getHq() {
        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryQuote(),
                new NetReqObserver<QueryQuote>() {
                    @Override
                    public void onSuccess(QueryQuote data) {
                        // Only responses whose data is non-null are posted; subscribers receive
                        // the QueryQuote object itself, with its message overwritten as 休市时间 when
                        // the code is 1100.
                        if (data == null || data.getData() != null) {
                            if (data.getCode() == 1100) {
                                data.setMsg("休市时间");
                            }
                            EventBus.getDefault().post(data);
                        }
                    }
                });
    }

    private void getSpJe() {
        RetrofitUtil.newObserver(JeApi.Wrapper.getTodayKLine(),
                new NetReqObserver<TodayKLine>() {
                    @Override
                    public void onSuccess(TodayKLine data) {
                        // Same gate as the quote request: the TodayKLine object is posted only
                        // when its data is non-null.
                        if (data == null || data.getData() != null) {
                            EventBus.getDefault().post(data);
                        }
                    }
                });
    }

    private void reqGTPushQuote() {
        // The push SDK's client id for this context is sent along with push set to 1; the keys and
        // values arrays are written in matching order, clientId first.
        final String clientId = PushManager.getInstance().getClientid(this);
        String[] keys = {"clientId", "push"};
        Object[] values = {clientId, 1};
        RetrofitUtil.newObserver(JeApi.Wrapper.reqQuotePush(ServerUtil.getTreeMapObject(this, keys, values)),
                new NetReqObserver<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        if (data.getCode() == 200) {
                            System.out.println("<==Test==>请求推送行情");
                        }
                    }
                });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        System.out.println("<==Test==>onDestroy");
        System.out.println("<==Test==>==========================");

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
