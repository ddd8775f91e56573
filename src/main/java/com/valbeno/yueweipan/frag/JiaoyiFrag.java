/*
 * Shows one slice of at most three products from the static list TabJiaoyiFrag.data, chosen by the
 * "page" argument. The slice is built when the view is created and rebuilt, with a new adapter,
 * whenever a ShowYiGouMai event is posted on EventBus. The fragment registers for events when its
 * view is created and unregisters when the view is destroyed.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.JiaoyiAdapter;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.VVEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JiaoyiFrag extends Fragment {
    JiaoyiAdapter adapter;
    @Bind(R.id.listview)
    ListView listview;
    List<GetListProduct> mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_jiaoyilist, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return contentView;

    }

    private void initView() {
        mData = new ArrayList<>();
        // With no product list yet, no adapter is set and the list stays empty until a later event
        // rebuilds it.
        if (TabJiaoyiFrag.data != null) {
            int num = TabJiaoyiFrag.data.size();
            int page = getArguments().getInt("page");
            // each page shows up to three products
            int j = page * 3;
            // Page 2 starts at index 6; with 7 products the loop adds index 6 and stops when j
            // reaches 7.
            for (int i = 0; i < 3; i++, j++) {
                if (j == num) {
                    break;
                }
                mData.add(TabJiaoyiFrag.data.get(j));

            }
            adapter = new JiaoyiAdapter(getActivity(), mData);
            listview.setAdapter(adapter);
        }
    }

    @Subscribe
    public void onEventMainThread(VVEvents.ShowYiGouMai event) {
        LogUtils.i("JiaoyiFragJiaoyiFragJiaoyiFrag", "");
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
