/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): base of all charts, a ViewGroup
 * that draws itself. It holds the data, the X axis, the legend, the viewport and the highlighted
 * values. highlightValue (from code) only changes the highlight; a highlight made by touch
 * (highlightTouch) also tells the OnChartValueSelectedListener. Without data, the no-data text is
 * drawn in the middle.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mDrawMarkerViews = true;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected Paint mInfoPaint;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected boolean mDragDecelerationEnabled = true;
    protected float mExtraLeftOffset = 0f;
    protected float mExtraRightOffset = 0f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from the constructors, before the field initializers of subclasses: what a subclass
     * sets up here must not be initialized again in its field declarations.
     */
    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /**
     * Sets the data and redraws; null is ignored.
     */
    public void setData(T data) {
        if (data == null) {
            return;
        }
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Drops the data (getData() is null afterwards) and the highlight.
     */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * Recomputes ranges, axes and offsets from the current data.
     */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /**
     * Highlights the value (null, no data or no entry for it: clears the highlight) without
     * calling the selection listener.
     */
    public void highlightValue(Highlight high) {
        if (high == null || mData == null || mData.getEntryForHighlight(high) == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        invalidate();
    }

    /**
     * Highlight made by touch: like highlightValue, then tells the selection listener.
     */
    public void highlightTouch(Highlight high) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high.getDataSetIndex(), high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /**
     * No marker view of the library's own is kept; subclasses draw theirs here.
     */
    protected void drawMarkers(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null && !TextUtils.isEmpty(mNoDataText)) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * Kept only: the stand-in draws no description.
     */
    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    /**
     * Kept only: the stand-in stops scrolling when the finger lifts either way.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    /**
     * Extra space (dp) left of the content, on top of what the axis labels need.
     */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }
}
