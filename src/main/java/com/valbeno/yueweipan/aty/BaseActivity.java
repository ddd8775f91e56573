/*
 * Abstract base for screens. It supplies a lazily created loading dialog, a toast helper, Baidu
 * location updates and Umeng analytics hooks in onResume and onPause. A location fix writes
 * "longitude,latitude" into both the instance field and the static C.gpsaddr, so other code
 * reading C sees the latest fix. The BaseInterfaceView and HttpUpdateView methods are left to
 * subclasses.
 */
package com.valbeno.yueweipan.aty;

import android.support.v4.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.listener.BaseInterfaceView;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.BDLbsService;
import com.valbeno.yueweipan.util.LoadingManager;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.ToastUtils;

public abstract class BaseActivity extends FragmentActivity implements BaseInterfaceView,HttpUpdateView,BDLbsService.LocationNotify {
    private LoadingManager loadingManager;
    protected String address;
    protected String gpsaddr = C.gpsaddr;

    /**
     * The manager is created on first use. dissLoadingView reads the field directly, so dismissing
     * never creates a manager just to close a dialog.
     */
    public LoadingManager getLoadingManager(){
        if(loadingManager==null){
            loadingManager=new LoadingManager(this);
        }
        return loadingManager;
    }

    public void showLoading(){
        getLoadingManager().showProgressDialog("蚂蚁努力加载中");
    }

    public void showLoading(String mes){
        getLoadingManager().showProgressDialog(mes);
    }

    public void dissLoadingView(){
        if(loadingManager!=null){
            loadingManager.dismissDialog();
        }
    }

    public void showToast(String s){
        ToastUtils.show(this,s);
    }

    /**
     * Registers this activity as the notify target on the shared BDLbsService and then starts it.
     * Subclasses have to call this themselves to receive fixes.
     */
    protected void initLbs(){
        BDLbsService.getInstance().setLocationNotify(this);
        BDLbsService.getInstance().start();
    }

    @Override
    public void notifyLocationChange(BDLocation location) {
        if (location != null) {
            address = location.getAddress().address;
            if(address!=null){
                address = location.getCity();
            }

            // Longitude comes first, for example 116.4 and 39.9 give "116.4,39.9". The value is
            // copied to C.gpsaddr so it outlives this activity.
            gpsaddr = location.getLongitude() + ","
                    + location.getLatitude();
            C.gpsaddr=gpsaddr;
        }
        // This also logs when location is null, showing the previous values.
        LogUtils.i("BDLocation"," BDLocation address="+address+" ,gpsaddr="+gpsaddr);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
