/*
 * Wraps the Baidu location client in an eagerly created singleton that hands one location fix to
 * waiting listeners. registerLocation must run before start, since start and the listener use the
 * client it builds; the first non-null fix is cached, delivered to every queued LocationNotify,
 * and the client is stopped. Listeners added once a fix exists are answered at once from the
 * cache; the queue is guarded by mObject and cleared after each delivery.
 */
package com.valbeno.yueweipan.util;

import android.app.Service;
import android.os.Vibrator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valbeno.yueweipan.VvApp;

import java.util.ArrayList;

public class BDLbsService {
    public static final String TAG = BDLbsService.class.getName();
    private static BDLbsService instance = new BDLbsService();
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = null;
    public Vibrator mVibrator;
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private ArrayList<LocationNotify> mNotifyList = new ArrayList<BDLbsService.LocationNotify>();
    private Object mObject = new Object();
    /**
     * Last fix received; it stays set after unRegisterLocation, so later setLocationNotify calls
     * are answered from it immediately.
     */
    private BDLocation mBDLocation = null;

    public interface LocationNotify {
        /**
         * 位置有所变化
         *
         * @param bdLocation 最新的定位结果
         */
        public void notifyLocationChange(BDLocation bdLocation);
    }
    public static BDLbsService getInstance(){
        return instance;
    }

    private BDLbsService(){
    }


    /**
     * 注册定位服务
     */
    public void registerLocation() {
        mLocationClient = new LocationClient(VvApp.getInstance());
        myListener = new LocationListener();
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mVibrator = (Vibrator) VvApp.getInstance().getSystemService(Service.VIBRATOR_SERVICE);
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);//高精度网络和GPS模式
        option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 3000;
        try {
            span = Integer.valueOf(span);
        } catch (Exception e) {
        }
        // The 3000 ms scan span asks for repeated fixes, but the listener stops the client after
        // the first non-null one, so each start yields one delivery.
        option.setScanSpan(span);//可选，默认0，即仅定位一次，
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // 设置是否打开gps进行定位
        option.setOpenGps(true);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        // 定位SDK内部是一个SERVICE，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIgnoreKillProcess(false);
        // 设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(true);
        // 设置是否需要过滤GPS仿真结果，默认需要
        option.setEnableSimulateGps(false);
        try{
            // Any exception from setLocOption is swallowed so that registration still completes.
            mLocationClient.setLocOption(option);
        }catch (Exception e){
        }
    }
    public void unRegisterLocation(){
        try {
            // If registerLocation never ran the client is null, and the resulting exception is
            // caught and printed instead of thrown; queued listeners are then not cleared.
            mLocationClient.unRegisterLocationListener(myListener);//取消监听SDK广播
            mLocationClient.stop();
            mNotifyList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveLocation() {
        if (mBDLocation != null) {
        }
    }

    public BDLocation getmBDLocation() {
        return mBDLocation;
    }

    public void setmBDLocation(BDLocation mBDLocation) {
        this.mBDLocation = mBDLocation;
    }

    /**
     * 位置监听
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if(location == null){
                LogUtils.i("", " BDLocation location=null");
            }else {
                // Caching before callback gives callback the new fix and lets later
                // setLocationNotify calls read it directly; stopping afterwards ends locating
                // after this one fix.
                mBDLocation = location;
                callback();
                mLocationClient.stop();
            }
        }
    }

    public void start() {
        mLocationClient.start();
    }

    public void setLocationNotify(LocationNotify notify) {
        synchronized (mObject) {
            // With a cached fix the listener is called immediately and not queued, so this
            // registration brings it no later fix.
            if (mBDLocation != null) {
                notify.notifyLocationChange(mBDLocation);
            } else {
                mNotifyList.add(notify);
            }
        }
    }
    public void removeNotify(LocationNotify notify){
        synchronized (mObject) {
            mNotifyList.remove(notify);
        }
    }
    public void callback() {
        synchronized (mObject) {
            // Listeners are called while mObject is held, so registrations from other threads wait
            // until every listener has returned; clearing afterwards makes each queued listener
            // one-shot.
            for (LocationNotify notify : mNotifyList) {
                if (notify != null && mBDLocation != null) {
                    notify.notifyLocationChange(mBDLocation);
                }
            }
            mNotifyList.clear();
        }
    }
}
