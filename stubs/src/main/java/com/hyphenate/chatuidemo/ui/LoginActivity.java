/*
 * Stand-in for the Hyphenate chat demo module's LoginActivity (not served by any registry), which
 * util/UIHelp.dealWithFromCode opens when the server answers -100. A TextView built in code says
 * what the screen is for and who is logged in to chat.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        String user = EMClient.getInstance().getCurrentUser();
        textView.setText(user == null ? "Chat login" : "Chat login (logged in as " + user + ")");
        setContentView(textView);
    }
}
