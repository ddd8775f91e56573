/*
 * Part of the stand-in for the Hyphenate chat demo module (not served by any registry): the base
 * of its fragments, a TextView built in code that redraws on refresh(), subscribed to EventBus
 * while the fragment lives.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

abstract class TextFragment extends Fragment {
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

    /** What the fragment shows now. */
    abstract CharSequence text();

    /** Redraws the text; false while there is no view to draw it in. */
    boolean refresh() {
        if (textView == null) {
            return false;
        }
        textView.setText(text());
        return true;
    }
}
