/*
 * Shows the user's points and two lists, activities and records, which take turns in one ListView.
 * The two tabs swap its adapter and recolour themselves through showList. onCreate builds the
 * views and adapters, then initData sends one request per list, and each request refills its own
 * list and adapter. onResume asks for the user info again, so the points are refreshed on every
 * return to the screen. Each request passes its own HttpUpdateView, so the activity-level
 * callbacks stay empty.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.JifengMingxiAdapter;
import com.valbeno.yueweipan.adapter.MyjifenAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.JifenHuoDongResult;
import com.valbeno.yueweipan.bean.httpresult.JifenMingXiResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分: the user's points (read again each time the screen shows, as an exchange spends them),
 * and two lists: 积分活动, the points activities (a tap opens HuodongDetailsActivity), and 积分明细,
 * the points record.
 */
public class MyJifenActivity extends BaseActivity {
    TextView tvJf;
    TextView tvHuodong;
    TextView tvMingxi;
    ListView listview;
    /**
     * These lists back huodongAdapter and mingxiAdapter and are only changed in place, never
     * reassigned.
     */
    private List<JifenHuoDongResult.Info> huodongList = new ArrayList<>();
    private List<JifenMingXiResult.Info> mingxiList = new ArrayList<>();
    private MyjifenAdapter huodongAdapter;
    private JifengMingxiAdapter mingxiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjifen);
        initView();
        // initView must run first: the callbacks started here notify the adapters that initView
        // creates.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows the first onCreate, so the points are loaded once at start and
        // again each time the screen comes back.
        getJifen();
    }

    @Override
    public void initView() {
        tvJf = (TextView) findViewById(R.id.tv_jf);
        tvHuodong = (TextView) findViewById(R.id.tv_huodong);
        tvMingxi = (TextView) findViewById(R.id.tv_mingxi);
        listview = (ListView) findViewById(R.id.listview);
        huodongAdapter = new MyjifenAdapter(this, huodongList);
        mingxiAdapter = new JifengMingxiAdapter(this, mingxiList);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(true);
            }
        });
        tvMingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(false);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps act only while the activities adapter is showing, so rows of the records
                // list do nothing; position then indexes huodongList, the list that adapter was
                // built on.
                if (listview.getAdapter() == huodongAdapter) {
                    UIHelp.toHuodong(MyJifenActivity.this, huodongList.get(position).getId());
                }
            }
        });
        // The screen opens on the activities tab.
        showList(true);
    }

    private void showList(boolean huodong) {
        // The chosen tab takes main_color and the other takes text_normal_color, so
        // showList(false) reverses the colours.
        tvHuodong.setTextColor(getResources().getColor(huodong ? R.color.main_color : R.color.text_normal_color));
        tvMingxi.setTextColor(getResources().getColor(huodong ? R.color.text_normal_color : R.color.main_color));
        // Only the adapter is swapped; both lists keep their data, so switching tabs sends no
        // request.
        listview.setAdapter(huodong ? huodongAdapter : mingxiAdapter);
    }

    private void getJifen() {
        Map<String, String> map = new HashMap<>();
        // The user info is looked up by the phone number saved in preferences under PHONE.
        map.put("phone", PreferencesUtils.getString(this, PreferencesUtils.PHONE));
        Api.post(C.NetReq.POST.getUserInfo, this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                tvJf.setText(new Gson().fromJson(msg, UserResult.class).getData().getIntegral());
            }

            @Override
            public void onFail(String msg, int errInt) {
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
    }

    @Override
    public void initData() {
        // This request and the records request are independent and may finish in either order. A
        // failure leaves that list as it was, because both onFail bodies are empty.
        Api.post(C.NetReq.POST.getAintegral, this, new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                JifenHuoDongResult result = new Gson().fromJson(msg, JifenHuoDongResult.class);
                huodongList.clear();
                huodongList.addAll(result.data.getList());
                huodongAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg, int errInt) {
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
        Api.post(C.NetReq.POST.getIlog, this, new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                JifenMingXiResult result = new Gson().fromJson(msg, JifenMingXiResult.class);
                mingxiList.clear();
                mingxiList.addAll(result.data.getList());
                mingxiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg, int errInt) {
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onFail(String msg, int type) {
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
