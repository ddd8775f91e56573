/*
 * Shows the intent's string list through ChooseListAdapter and finishes with the tapped row as the
 * result. The layout's rv_dingwei and tv_clear views are hidden on this screen.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ChooseListAdapter;

import java.util.ArrayList;

/**
 * Single-choice list (UIHelp.toChoselist: the "list" of choices under the "title"): a tap returns
 * RESULT_OK with the chosen row's text under "text" and its index under "i".
 */
public class ChoseListActivty extends BaseActivity {
    /**
     * Request code paired with this screen. The multi-choice screen uses 1003.
     */
    public static final int TEXT_REQUEST = 1001;

    ListView listview;
    ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choselist);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rv_dingwei).setVisibility(View.GONE);
        findViewById(R.id.tv_clear).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = getIntent().getStringArrayListExtra("list");
        if (list == null) {
            // An absent list becomes an empty one, which gives a blank screen rather than a null
            // list inside the adapter.
            list = new ArrayList<>();
        }
        listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(new ChooseListAdapter(this, list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both text and index go back, so the caller can tell equal texts apart or index
                // into a parallel list. Example: tapping the third row of [男, 女, 保密] returns text
                // 保密 and i 2.
                getIntent().putExtra("text", list.get(position));
                getIntent().putExtra("i", position);
                // The starting intent is reused as the result, so it carries the caller's extras
                // back along with these two.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public void initData() {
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
