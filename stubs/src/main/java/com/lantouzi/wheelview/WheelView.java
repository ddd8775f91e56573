/*
 * Stand-in for the lantouzi WheelView library (not served by any registry): a horizontal picker of text
 * items. The selected item sits in the middle, drawn larger and darker; dragging sideways moves through
 * the items and lets go on the nearest one, tapping an item selects it.
 */
package com.lantouzi.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each item centred at its index times 72dp minus the scroll offset, so the item nearest the
 * middle is drawn as selected; dragging moves the offset within the item range and letting go
 * snaps to the nearest index.
 */
public class WheelView extends View {
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemWidth;
    private final float mTextSize;
    private final float mSelectedTextSize;
    private final int mTouchSlop;
    private List<String> mItems = new ArrayList<>();
    private int mSelectedPosition;
    /** Scroll position in pixels; item i is centred at mOffset == i * mItemWidth. */
    private float mOffset;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Item width, text sizes and colours are fixed here and no XML attribute is read, unlike the
     * library, which styles itself from its own attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemWidth = dp(72);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelectedPosition = 0;
        mOffset = 0;
        invalidate();
    }

    public List<String> getItems() {
        return mItems;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    private void select(int position) {
        mSelectedPosition = Math.max(0, Math.min(mItems.size() - 1, position));
        mOffset = mSelectedPosition * mItemWidth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(56), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // marker under the middle slot
        mPaint.setColor(COLOR_SELECTED);
        mPaint.setStrokeWidth(dp(2));
        canvas.drawLine(centerX - mItemWidth / 3, getHeight() - dp(4), centerX + mItemWidth / 3, getHeight() - dp(4), mPaint);

        int current = Math.round(mOffset / mItemWidth);
        for (int i = 0; i < mItems.size(); i++) {
            float x = centerX + i * mItemWidth - mOffset;
            if (x < -mItemWidth || x > getWidth() + mItemWidth) {
                continue;
            }
            boolean selected = i == current;
            mPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(mItems.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset += mLastX - event.getX();
                    mOffset = Math.max(0, Math.min((mItems.size() - 1) * mItemWidth, mOffset));
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    select(Math.round(mOffset / mItemWidth));
                } else {
                    select(mSelectedPosition + Math.round((event.getX() - getWidth() / 2f) / mItemWidth));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(mOffset / mItemWidth));
                return true;
        }
        return true;
    }
}
