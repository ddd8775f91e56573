/*
 * Lets the user pick a place from a three-level province, city and region list parsed from the
 * city.txt asset. The choice comes back as the "text" extra of the launching intent, with
 * RESULT_OK. One ListView and its adapter share a single list, which is cleared and refilled at
 * each level. The field now tracks the level shown, and the chosen indexes are kept in fields.
 * Item clicks raise now and either fill the next level or finish; the back button lowers it and
 * rebuilds the earlier list. A location delivered through notifyLocationChange appears in a row
 * that can be tapped to return it directly.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ChooseListAdapter;
import com.valbeno.yueweipan.bean.httpresult.CityResult;
import com.valbeno.yueweipan.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ChoseCityActivty extends BaseActivity {
    public static int CITY_REQUEST = 1004;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_dingwei)
    TextView tvDingwei;
    @Bind(R.id.rv_dingwei)
    RelativeLayout rvDingwei;
    /**
     * Levels the user has gone down: 0 while provinces show, 1 for cities, 2 for regions. Item
     * clicks raise it and back lowers it.
     */
    private int now=0;
    /**
     * This is the same object given to chooseListAdapter and is only assigned in initView. Each
     * level mutates it in place and then notifies the adapter.
     */
    ArrayList list;
    ChooseListAdapter chooseListAdapter;
    CityResult result;
    /**
     * Indexes into result.data, that province's city_ja, and that city's region_ja. cityIndex is
     * corrected for a leading "不限" row before use, while regionIndex still counts that row.
     */
    int provinceIndex,cityIndex,regionIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choselist);
        ButterKnife.bind(ChoseCityActivty.this);
        // The location row stays hidden until notifyLocationChange makes it visible.
        rvDingwei.setVisibility(View.GONE);
        initLbs();
        initView();
    }

    @Override
    public void notifyLocationChange(BDLocation location) {
        super.notifyLocationChange(location);
        rvDingwei.setVisibility(View.VISIBLE);
        LogUtils.i("notifyLocationChange", location.getProvince()+location.getCity()+location.getDistrict());
        // Province, city and district are joined without separators, and this exact text becomes
        // the result when rvDingwei is tapped.
        tvDingwei.setText(location.getProvince()+location.getCity()+location.getDistrict());
    }

    @OnClick({R.id.tv_clear,R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Returns an empty "text" with RESULT_OK, reusing the launching intent as the
                // result data.
                getIntent().putExtra("text", "");
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            case R.id.back:
                // At the province level back just closes the screen without setting a result.
                if (now == 0) {
                    finish();
                }else {
                    // Lowering now before the checks makes now == 1 rebuild the city list of the
                    // held provinceIndex, with the same "不限" row as the list shown at first.
                    now--;
                    if (now == 0) {
                        initLbs();
                        list.clear();
                        for (CityResult.Data p : result.data) {
                            list.add(p.getProvince_name());
                        }
                        chooseListAdapter.notifyDataSetChanged();
                        listview.smoothScrollToPosition(0);
                        // The title goes back to the intent's "title" extra, as initView set it.
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    }
                    if (now==1){
                        list.clear();
                        if (result.data.get(provinceIndex).getProvince_name().equals("北京市")||result.data.get(provinceIndex).getProvince_name().equals("上海市")||result.data.get(provinceIndex).getProvince_name().equals("天津市")||result.data.get(provinceIndex).getProvince_name().equals("重庆市"))
                            list.add("不限");
                        for (CityResult.City c : result.data.get(provinceIndex).getCity_ja()) {
                            list.add(c.getCity_name());
                        }
                        chooseListAdapter.notifyDataSetChanged();
                        listview.smoothScrollToPosition(0);
                        tvTitle.setText(result.data.get(provinceIndex).getProvince_name());
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        now = 0;
        tvTitle.setText(getIntent().getStringExtra("title"));
        list = new ArrayList();
        // The whole asset is parsed into CityResult; readAssertResource gives an empty string if
        // the asset cannot be opened.
        result = new Gson().fromJson(readAssertResource(ChoseCityActivty.this, "city.txt"), CityResult.class);
        for (CityResult.Data p : result.data) {
            list.add(p.getProvince_name());
        }
        chooseListAdapter = new ChooseListAdapter(this, list);
        listview.setAdapter(chooseListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // now changes only here and in back, so exactly one of the three branches below
                // matches a click made at levels 0 to 2.
                now++;
                if (now == 1) {
                    rvDingwei.setVisibility(View.GONE);
                    provinceIndex = position;
                    //如果没有二级，则直接以当前一级为最终结果
                    if (result.data.get(provinceIndex).getCity_ja().size()==0){
                        String text = result.data.get(provinceIndex).getProvince_name();
                        getIntent().putExtra("text",text);
                        setResult(Activity.RESULT_OK,getIntent());
                        finish();
                        return;
                    }
                    list.clear();
                    // For the four listed names an extra "不限" row goes first, shifting every city
                    // one position down; the now == 2 branch undoes that shift.
                    if (result.data.get(provinceIndex).getProvince_name().equals("北京市")||result.data.get(provinceIndex).getProvince_name().equals("上海市")||result.data.get(provinceIndex).getProvince_name().equals("天津市")||result.data.get(provinceIndex).getProvince_name().equals("重庆市"))
                        list.add("不限");
                    for (CityResult.City c : result.data.get(provinceIndex).getCity_ja()) {
                        list.add(c.getCity_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(result.data.get(provinceIndex).getProvince_name());
                }
                if (now == 2) {
                    rvDingwei.setVisibility(View.GONE);
                    cityIndex = position;
                    // The check uses the raw position, so a tap on "不限" returns only the province
                    // name.
                    if (list.get(cityIndex).equals("不限")){
                        String text = result.data.get(provinceIndex).getProvince_name();
                        getIntent().putExtra("text",text);
                        setResult(Activity.RESULT_OK,getIntent());
                        finish();
                        return;
                    }
                    // Example: with "不限" at position 0, tapping position 3 selects city_ja index
                    // 2. Without it, position 3 is index 3.
                    if (list.get(0).equals("不限"))
                        cityIndex=position-1;

                    //如果没有三级，则直接以当前二级为最终结果
                    if (result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja().size()==0){
                        String text = result.data.get(provinceIndex).getProvince_name()+result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name();
                        getIntent().putExtra("text",text);
                        setResult(Activity.RESULT_OK,getIntent());
                        finish();
                        return;
                    }
                    list.clear();
                    // The region list always starts with "不限", so each region row sits one
                    // position after its region_ja index.
                    list.add("不限");
                    for (CityResult.Region r : result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja()) {
                        list.add(r.getRegion_name());
                    }
                    chooseListAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                    tvTitle.setText(result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name());
                }
                if (now ==3){
                    rvDingwei.setVisibility(View.GONE);
                    regionIndex = position;
                    String text="";
                    // Example: position 0 returns province plus city, while position 2 returns
                    // province, city and region_ja entry 1.
                    if (regionIndex ==0)
                        text = result.data.get(provinceIndex).getProvince_name()+result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name();
                    else
                        text = result.data.get(provinceIndex).getProvince_name()+result.data.get(provinceIndex).getCity_ja().get(cityIndex).getCity_name()+result.data.get(provinceIndex).getCity_ja().get(cityIndex).getRegion_ja().get(regionIndex-1).getRegion_name();
                    getIntent().putExtra("text",text);
                    setResult(Activity.RESULT_OK,getIntent());
                    finish();
                }
            }
        });

    }

    /**
     * initData and the three callbacks below have empty bodies; all data here comes from the asset
     * read in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    //读取assets资源文件
    public String readAssertResource( Context context, String strAssertFileName )
    {
        AssetManager assetManager = context.getAssets();

        // Starts empty, so a failed open returns "" rather than null.
        String strResponse = "";
        try
        {
            InputStream ims = assetManager.open( strAssertFileName );
            strResponse = getStringFromInputStream(ims);         }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        return strResponse;
    }

    private String getStringFromInputStream(InputStream inputStream) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are appended without their line breaks, and a read error stops the loop,
            // leaving whatever text was gathered so far.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and asset stream it
            // wraps; a close failure is ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * Tapping the location row returns the address text currently shown in tvDingwei.
     */
    @OnClick(R.id.rv_dingwei)
    public void onClick() {
        getIntent().putExtra("text", tvDingwei.getText().toString());
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
}
