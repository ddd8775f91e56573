/*
 * Fills the amount from the intent first and then registers with the default EventBus. A sticky
 * ChongZhiData delivered during registration therefore overwrites that amount with the event's
 * own. The activity unregisters in onDestroy.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Card binding for a recharge (UIHelp.toBindCardActivity): shows the amount of the "money" extra,
 * and the card and amount of the last posted Event.ChongZhiData, which reaches it as a sticky event
 * when it registers.
 */
public class BindCardActivity extends BaseActivity {

    private TextView tvMoney;
    private TextView tvCardno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvCardno = (TextView) findViewById(R.id.tv_cardno);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0 when the extra is absent. This value shows only until a sticky event
        // replaces it.
        tvMoney.setText(String.valueOf(getIntent().getIntExtra("money", 0)));
        // Registration comes after the views are found and the amount is set. A sticky event is
        // delivered inside register, and its handler writes to both TextViews.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, both for the sticky event replayed at registration and for any
     * later post. Each delivery replaces the card number and the amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ggggg(Event.ChongZhiData event) {
        tvCardno.setText(event.getIdCard());
        tvMoney.setText(String.valueOf(event.getMoney()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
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
