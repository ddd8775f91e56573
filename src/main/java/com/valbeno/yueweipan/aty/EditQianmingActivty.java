/*
 * Prefills an EditText from the "text" extra. On 保存 it returns the trimmed text through setResult
 * on the starting intent. Back closes the screen without setting a result.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valbeno.yueweipan.R;

/**
 * Edits one line of text, the nickname or the signature of EditMyInfoActivty: starts with the
 * "text" extra (UIHelp.toEditQianming) and returns the edited line under "text" with RESULT_OK.
 */
public class EditQianmingActivty extends BaseActivity {
    public static final int TEXT_REQUEST = 1002;

    EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editqianming);
        initView();
    }

    @Override
    public void initView() {
        etText = (EditText) findViewById(R.id.et_text);
        String text = getIntent().getStringExtra("text");
        // Without the extra, the field starts empty. setSelection puts the cursor after the
        // prefilled text.
        if (text != null) {
            etText.setText(text);
            etText.setSelection(text.length());
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a blank entry comes back as an empty string. Example: "
                // hi " returns "hi". The starting intent carries it back with the caller's other
                // extras.
                getIntent().putExtra("text", etText.getText().toString().trim());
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
