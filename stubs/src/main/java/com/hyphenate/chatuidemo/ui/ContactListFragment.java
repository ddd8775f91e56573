/*
 * Stand-in for the Hyphenate chat demo module's ContactListFragment (not served by any registry).
 * A TextView built in code lists the contacts the app saved through DemoHelper; the EventBus
 * method com/je/MyEventBusIndex names redraws it.
 */
package com.hyphenate.chatuidemo.ui;

import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactListFragment extends TextFragment {
    @Subscribe
    public void onEventMainThread(VVEvents.RefreshContactListFragment event) {
        refresh();
    }

    @Override
    CharSequence text() {
        StringBuilder text = new StringBuilder("Contacts");
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            text.append('\n').append(user.getNick() != null ? user.getNick() : user.getUsername());
        }
        return text;
    }
}
