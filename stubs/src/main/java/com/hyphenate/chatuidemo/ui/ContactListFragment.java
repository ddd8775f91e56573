/*
 * Stand-in for the Hyphenate chat demo module's ContactListFragment (not served by any registry).
 * A TextView built in code lists the contacts the app saved through DemoHelper; the EventBus
 * method com/je/MyEventBusIndex names redraws it.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactListFragment extends Fragment {
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(getActivity());
        refresh();
        return textView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshContactListFragment event) {
        refresh();
    }

    private void refresh() {
        if (textView == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Contacts");
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            text.append('\n').append(user.getNick() != null ? user.getNick() : user.getUsername());
        }
        textView.setText(text);
    }
}
