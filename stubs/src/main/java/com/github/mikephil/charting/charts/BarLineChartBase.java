/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): base of charts with an X axis and
 * a left and right Y axis. On every data change it takes the x range from the x-values and each Y
 * axis' range from the data sets depending on it (with auto scaling, from the entries in view
 * only), computes the axis labels and the content offsets, and prepares the transformers. onDraw
 * draws border, axis lines, grid and limit lines, then the data (bars, candles, lines) and the
 * highlight lines clipped to the content, then axis labels and markers. Touch handling is
 * BarLineChartTouchListener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Computes the x range, both Y axis ranges, the content offsets and the transformers, then draws
 * bars, candles and lines itself; in this stub no value labels are ever drawn, unlike
 * MPAndroidChart, which passes data drawing to a renderer for each chart type and also draws value
 * texts when they are enabled.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T> {
    // set in init(), which runs before field initializers: no initializers for these
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected BarLineChartTouchListener mChartTouchListener;
    protected Paint mBorderPaint;
    protected Paint mDataPaint;
    protected Paint mHighlightPaint;

    /** Start of the x range and its length in x index units. */
    protected float mXChartMin;
    protected float mDeltaX;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mAutoScaleMinMaxEnabled;
    private boolean mCustomViewPortEnabled;
    /** x index waiting for moveViewToX until the chart has a size; NaN when none. */
    private float mPendingMoveX = Float.NaN;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this);
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxisRenderer.computeAxis(mData.getXVals());
        calculateOffsets();
    }

    /**
     * Space added before the first and after the last x index (half a step for bars and candles).
     */
    protected float getXChartPadding() {
        return 0f;
    }

    protected void calcMinMax() {
        float padding = getXChartPadding();
        mXChartMin = -padding;
        mDeltaX = Math.max(mData.getXValCount() - 1, 0) + 2 * padding;
        mXAxis.mAxisMinimum = mXChartMin;
        mXAxis.mAxisMaximum = mXChartMin + mDeltaX;
        mXAxis.mAxisRange = mDeltaX;
        if (mAutoScaleMinMaxEnabled && mViewPortHandler.hasChartDimens()) {
            mData.calcMinMax(getLowestVisibleXIndex(), getHighestVisibleXIndex());
        } else {
            mData.calcMinMax(Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            float offsetLeft = 0f;
            float offsetRight = 0f;
            float offsetTop = 0f;
            float offsetBottom = 0f;
            if (mAxisLeft.needsOffset()) {
                offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
            }
            if (mAxisRight.needsOffset()) {
                offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float xlabelheight = mXAxis.mLabelHeight + mXAxis.getYOffset() * 2f;
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    offsetBottom += xlabelheight;
                } else {
                    offsetTop += xlabelheight;
                }
            }
            // In this stub only the extra left and right offsets are added and no room is kept for
            // a legend, unlike MPAndroidChart, which also applies the extra top and bottom offsets
            // and the legend's size.
            offsetLeft += mExtraLeftOffset;
            offsetRight += mExtraRightOffset;
            float minOffset = Utils.convertDpToPixel(10f);
            mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop),
                    Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    protected void prepareOffsetMatrix() {
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!Float.isNaN(mPendingMoveX) && mViewPortHandler.hasChartDimens()) {
            float xIndex = mPendingMoveX;
            mPendingMoveX = Float.NaN;
            moveViewToX(xIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        if (mAutoScaleMinMaxEnabled) {
            calcMinMax();
            mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
            mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
            calculateOffsets();
        }
        calcModulus();

        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);

        int clipRestoreCount = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        if (valuesToHighlight()) {
            drawHighlights(canvas);
        }
        canvas.restoreToCount(clipRestoreCount);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    /**
     * Draws only every n-th x label so that neighbouring labels keep half a label width apart.
     */
    protected void calcModulus() {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        int modulus = 1;
        if (width > 0) {
            modulus = (int) Math.ceil(mData.getXValCount() * mXAxis.mLabelWidth * 1.5f / width);
        }
        mXAxis.mAxisLabelModulus = Math.max(1, modulus);
    }

    protected void drawData(Canvas c) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof IBarDataSet) {
                drawBars(c, (IBarDataSet) set);
            }
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof ICandleDataSet) {
                drawCandles(c, (ICandleDataSet) set);
            }
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof ILineDataSet) {
                drawLine(c, (ILineDataSet) set);
            }
        }
    }

    /**
     * This stub draws every bar at a fixed width of 0.8 x units in the set's single colour, so
     * several bar sets overlap at the same index; MPAndroidChart instead sizes bars from the set's
     * bar space, groups bar sets side by side and can colour each entry.
     */
    private void drawBars(Canvas c, IBarDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        mDataPaint.setStyle(Paint.Style.FILL);
        mDataPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float[] pts = new float[]{e.getXIndex() - 0.4f, e.getVal(), e.getXIndex() + 0.4f, 0f};
            trans.pointValuesToPixel(pts);
            RectF r = new RectF(pts[0], pts[1], pts[2], pts[3]);
            r.sort();
            c.drawRect(r, mDataPaint);
        }
    }

    private void drawCandles(Canvas c, ICandleDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        float barSpace = set.getBarSpace();
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float x = e.getXIndex();
            float[] shadow = new float[]{x, e.getHigh(), x, e.getLow()};
            float[] body = new float[]{x - 0.5f + barSpace, e.getOpen(), x + 0.5f - barSpace, e.getClose()};
            trans.pointValuesToPixel(shadow);
            trans.pointValuesToPixel(body);
            int color;
            Paint.Style style;
            if (e.getOpen() > e.getClose()) {
                color = set.getDecreasingColor();
                style = set.getDecreasingPaintStyle();
            } else if (e.getOpen() < e.getClose()) {
                color = set.getIncreasingColor();
                style = set.getIncreasingPaintStyle();
            } else {
                color = set.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setStrokeWidth(set.getShadowWidth());
            mDataPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getColor());
            c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mDataPaint);
            mDataPaint.setColor(color);
            mDataPaint.setStyle(style);
            if (e.getOpen() == e.getClose()) {
                c.drawLine(body[0], body[1], body[2], body[1], mDataPaint);
            } else {
                RectF r = new RectF(body[0], body[1], body[2], body[3]);
                r.sort();
                c.drawRect(r, mDataPaint);
            }
        }
    }

    /**
     * This stub joins the entries with straight segments and draws no circles, and fills with the
     * line colour at a fixed alpha of 85. MPAndroidChart draws circles by default, can draw cubic
     * curves, and fills with the set's own fill colour and fill alpha.
     */
    private void drawLine(Canvas c, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getXIndex();
            pts[i * 2 + 1] = e.getVal();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) {
            path.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(pts[n * 2 - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            mDataPaint.setStyle(Paint.Style.FILL);
            mDataPaint.setColor(set.getColor());
            mDataPaint.setAlpha(85);
            c.drawPath(fill, mDataPaint);
        }
        mDataPaint.setStyle(Paint.Style.STROKE);
        mDataPaint.setColor(set.getColor());
        mDataPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(path, mDataPaint);
    }

    /**
     * A vertical line through each highlighted entry, and a horizontal one unless its line data set
     * turned that off.
     */
    protected void drawHighlights(Canvas c) {
        // In this stub every highlightable set gets crosshair lines, and the vertical line is
        // always drawn. In MPAndroidChart a highlighted bar is shaded instead, and line sets can
        // also turn off the vertical indicator.
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetForHighlight(h);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null || e.getXIndex() != h.getXIndex()) {
                continue;
            }
            float[] pts = new float[]{e.getXIndex(), e.getVal()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            mHighlightPaint.setColor(set.getHighLightColor());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            if (!(set instanceof ILineDataSet) || ((ILineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        float[] pts = new float[]{e.getXIndex(), e.getVal()};
        getTransformer(mData.getDataSetForHighlight(highlight).getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    /**
     * The highlight for a touch at (x, y): the x index under it and, of the highlightable data sets,
     * the one whose value there is closest to y. Null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getXValCount() == 0) {
            return null;
        }
        float[] pts = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        int xIndex = Math.min(Math.max(Math.round(pts[0]), 0), mData.getXValCount() - 1);
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getHighlightDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetForHighlight(new Highlight(xIndex, i));
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            float[] p = new float[]{e.getXIndex(), e.getVal()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            float dist = Math.abs(p[1] - y);
            if (dist < bestDist) {
                bestDist = dist;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mChartTouchListener == null || mData == null) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    private int getLowestVisibleXIndex() {
        float[] pts = new float[]{mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        int count = mData == null ? 0 : mData.getXValCount();
        int index = pts[0] <= 0 ? 0 : (int) (pts[0] + 1f);
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * The last x index in view, within 0 .. x-value count - 1.
     */
    public int getHighestVisibleXIndex() {
        int count = mData == null ? 0 : mData.getXValCount();
        if (!mViewPortHandler.hasChartDimens()) {
            return Math.max(0, count - 1);
        }
        float[] pts = new float[]{mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.max(0, Math.min((int) pts[0], count - 1));
    }

    /**
     * Scrolls so that xIndex is at the left edge of the content (as far as the data allows). Before
     * the chart has a size, the move waits until it gets one.
     */
    public void moveViewToX(float xIndex) {
        if (!mViewPortHandler.hasChartDimens()) {
            mPendingMoveX = xIndex;
            return;
        }
        float[] pts = new float[]{xIndex, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        Matrix save = new Matrix(mViewPortHandler.getMatrixTouch());
        save.postTranslate(mViewPortHandler.contentLeft() - pts[0], 0f);
        mViewPortHandler.refresh(save, this, true);
    }

    /**
     * Fixed offsets (px) around the content instead of ones computed from the labels.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareOffsetMatrix();
        prepareValuePxMatrix();
        invalidate();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * Width in dp.
     */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /**
     * When on, the Y axes are fitted to the entries in view on every draw.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }
}
