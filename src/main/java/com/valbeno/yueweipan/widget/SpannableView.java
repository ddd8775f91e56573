/*
 * Renders a comment line as text: a highlighted user name, optionally the literal 回复 and a second
 * highlighted name, then a colon and the trailing string. Each name goes through setTextViewSpan,
 * which appends it as a clickable span drawn in pink with no underline or shadow. A listener can
 * be stored for name clicks, and the view reports that it has no focusable content.
 */
package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 点评单独处理
 */
public class SpannableView extends TextView {

    static final String TAG="SpannableView";

    public interface ClickLister{
        void onClick(View view, String id, String recid, String name, String content);
    }

    public ClickLister mLister;

    public void setClickLister(ClickLister lister){
        mLister=lister;
    }

    public SpannableView(Context context) {
        super(context);
        init(context);
    }

    public SpannableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpannableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * Returning false tells parents such as list rows that this view holds nothing focusable.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * The text is cleared first, so repeated calls replace the line rather than extend it. reUser
     * must be non-null because equals is called on it; an empty string skips the reply part,
     * giving "user:time".
     */
    public void setCommend(String user,String reUser,String time) {
        setText("");
        setTextViewSpan(user);
        if (!reUser.equals("")) {
            append("回复");
            setTextViewSpan(reUser);
        }
        append(":");
        append(time);
    }

    /**
     * Wraps the whole name, from index 0 to its length, in one ClickableSpan and appends it after
     * the current text.
     */
    private void setTextViewSpan(String user) {
        SpannableString spStr = new SpannableString(user);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mLister!=null) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF99CB"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();//清除阴影
            }
        }, 0, user.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        append(spStr);
    }

}
