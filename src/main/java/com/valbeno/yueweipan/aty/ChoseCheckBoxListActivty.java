/*
 * Shows the intent's string list as a multiple-choice ListView and enforces the tick limit as each
 * row is tapped. On 确定 it turns the ticked positions back into text.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valbeno.yueweipan.R;

import java.util.ArrayList;

/**
 * Multi-choice list (UIHelp.toChoseCheckboxlist / toChoseShenCaiCheckboxlist: the "list" of
 * choices under the "title", and at most "num" ticks when given). 确定 returns RESULT_OK with the
 * ticked rows' texts, in list order and joined with ",", under "text".
 */
public class ChoseCheckBoxListActivty extends BaseActivity {
    /**
     * Request code belonging to this screen. The single-choice and edit screens use 1001 and 1002.
     */
    public static final int TEXT_REQUEST = 1003;

    ListView listview;
    ArrayList<String> list;
    int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosecheckboxlist);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        list = getIntent().getStringArrayListExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        // Without a "num" extra the limit is the list size, so every row may be ticked.
        num = getIntent().getIntExtra("num", list.size());
        listview = (ListView) findViewById(R.id.listview);
        // The ListView, not the ArrayAdapter, holds the ticks, and they are read back later with
        // getCheckedItemPositions.
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap has already toggled the row when this runs, so a tick that pushed the
                // count past num is undone. Example: with num 2 and two rows ticked, tapping a
                // third row makes the count 3 > 2, so that row is unticked and the toast shows.
                if (listview.isItemChecked(position) && listview.getCheckedItemCount() > num) {
                    listview.setItemChecked(position, false);
                    showToast("最多只能选择" + num + "项");
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder text = new StringBuilder();
                SparseBooleanArray checked = listview.getCheckedItemPositions();
                // Walks positions in list order rather than the sparse array's keys, so the text
                // follows the list; positions with no key read as false. Example: with rows 0 and
                // 2 of [A, B, C] ticked, the result is "A,C". With none ticked, it is "".
                for (int i = 0; i < list.size(); i++) {
                    if (checked.get(i)) {
                        if (text.length() > 0) {
                            text.append(",");
                        }
                        text.append(list.get(i));
                    }
                }
                // The result rides on the starting intent, so the caller also gets back its own
                // extras such as list and title.
                getIntent().putExtra("text", text.toString());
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
