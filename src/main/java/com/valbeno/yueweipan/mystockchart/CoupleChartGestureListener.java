/*
 * Keeps a source stock chart and a set of destination charts moving together, and refreshes a row
 * of indicator readouts. Each callback that can change the view copies the source chart's touch
 * matrix onto every destination chart, so a pan or zoom on the source applies to all of them. When
 * a gesture ends, the listener also clears every highlight. It then writes the MA, EMA, BOLL,
 * MACD, KDJ and RSI values for the rightmost visible x index into the text views. The text-view
 * array and the indicator lists in the shared data object must line up by position for the
 * readouts to match the chart.
 */
package com.valbeno.yueweipan.mystockchart;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.valbeno.yueweipan.bean.stockbean.BollBean;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.bean.stockbean.EMABean;
import com.valbeno.yueweipan.bean.stockbean.KDJBean;
import com.valbeno.yueweipan.bean.stockbean.MABean;
import com.valbeno.yueweipan.bean.stockbean.MacdBean;
import com.valbeno.yueweipan.bean.stockbean.RSIBean;

import java.text.DecimalFormat;

public class CoupleChartGestureListener implements OnChartGestureListener {
    private static final String TAG = CoupleChartGestureListener.class.getSimpleName();

    /**
     * The chart whose touch matrix is read and copied; its own matrix is never changed here.
     */
    private Chart srcChart;
    /**
     * Each of these charts has its touch matrix overwritten with the source's on every sync.
     */
    private Chart[] dstCharts;

    /**
     * Filled by index 0 to 16 in onChartGestureEnd, so the array needs at least 17 entries.
     */
    private TextView[] arrTextViews;
    private DataParse mData;
    private DecimalFormat indicatorformat;

    public CoupleChartGestureListener(Chart srcChart, Chart[] dstCharts, TextView[] arrTextViews, DataParse mData) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
        this.arrTextViews = arrTextViews;
        this.mData = mData;
        // Shows up to two decimals with no trailing zeros: 3.14159 shows as 3.14 and 10.0 as 10.
        indicatorformat = new DecimalFormat("#####.##");
    }

    @Override
    public void onChartGestureStart(MotionEvent me,
                                    ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Syncing here as well means the destinations already match the source's current viewport
        // when movement begins.
        syncCharts();

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Falls back to 0, the first entry, when the source chart is neither combined type.
        int ChartVisibleXIndex = 0;
        // Clearing the highlight on every chart removes any highlight-driven marker once the
        // finger lifts.
        srcChart.highlightValue(null);
        for (Chart dstChart : dstCharts) {
            dstChart.highlightValue(null);
        }
        // MyCombinedChart extends CombinedChart, so this branch catches it first. Both branches
        // read the rightmost entry on screen: after panning so entries 40 to 99 show, every
        // readout describes entry 99.
        if (srcChart instanceof MyCombinedChart) {
            ChartVisibleXIndex = ((MyCombinedChart) srcChart).getHighestVisibleXIndex();

        } else if (srcChart instanceof CombinedChart) {
            ChartVisibleXIndex = ((CombinedChart) srcChart).getHighestVisibleXIndex();
        }
        // Slots are fixed: 0-2 MA, 3-4 EMA, 5-7 BOLL, 8-10 MACD, 11-13 KDJ and 14-16 RSI. Each
        // list in mData needs an entry at the chosen index, or the get call throws.
        arrTextViews[0].setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(ChartVisibleXIndex).ma5));
        arrTextViews[1].setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(ChartVisibleXIndex).ma10));
        arrTextViews[2].setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(ChartVisibleXIndex).ma20));

        arrTextViews[3].setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(ChartVisibleXIndex).ema1));
        arrTextViews[4].setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(ChartVisibleXIndex).ema2));

        arrTextViews[5].setText("UP:" + indicatorformat.format(mData.getBollDatas().get(ChartVisibleXIndex).up));
        arrTextViews[6].setText("MB:" + indicatorformat.format(mData.getBollDatas().get(ChartVisibleXIndex).mb));
        arrTextViews[7].setText("DN:" + indicatorformat.format(mData.getBollDatas().get(ChartVisibleXIndex).dn));

        arrTextViews[8].setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(ChartVisibleXIndex).DIFs));
        arrTextViews[9].setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(ChartVisibleXIndex).DEAs));
        arrTextViews[10].setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(ChartVisibleXIndex).MACDs));

        arrTextViews[11].setText("K:" + indicatorformat.format(mData.getKdjDatas().get(ChartVisibleXIndex).Ks));
        arrTextViews[12].setText("D:" + indicatorformat.format(mData.getKdjDatas().get(ChartVisibleXIndex).Ds));
        arrTextViews[13].setText("J:" + indicatorformat.format(mData.getKdjDatas().get(ChartVisibleXIndex).Js));

        arrTextViews[14].setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(ChartVisibleXIndex).rsi1));
        arrTextViews[15].setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(ChartVisibleXIndex).rsi2));
        arrTextViews[16].setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(ChartVisibleXIndex).rsi3));

        //多个表格图联动
        syncCharts();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        //多个表格图联动
        syncCharts();
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
                             float velocityY) {
        //多个表格图联动
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        //多个表格图联动
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        //多个表格图联动
        syncCharts();
    }

    /**
     * Copies all nine entries of the source's 3x3 touch matrix, so each destination gets the same
     * scale, translation, skew and perspective, and therefore shows the same visible range.
     */
    private void syncCharts() {

        // Row-major values of a 3x3 matrix, addressed with the Matrix.M* index constants.
        float[] srcVals = new float[9];

        float[] dstVals = new float[9];

        //x轴缩放过后，matrix后，缩放比例信息保存在srcVals和dstVals中

        Matrix srcMatrix;

        Matrix dstMatrix;

        srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();

        srcMatrix.getValues(srcVals);

        for (Chart dstChart : dstCharts) {

            dstMatrix = dstChart.getViewPortHandler().getMatrixTouch();

            dstMatrix.getValues(dstVals);

            //whenever the entry is zoomed, update every other chart
            //zoom the referenced chart according to source chart zoom

            dstVals[Matrix.MSCALE_X] = srcVals[Matrix.MSCALE_X];
            dstVals[Matrix.MSCALE_Y] = srcVals[Matrix.MSCALE_Y];
            dstVals[Matrix.MTRANS_X] = srcVals[Matrix.MTRANS_X];
            dstVals[Matrix.MTRANS_Y] = srcVals[Matrix.MTRANS_Y];
            dstVals[Matrix.MSKEW_X] = srcVals[Matrix.MSKEW_X];
            dstVals[Matrix.MSKEW_Y] = srcVals[Matrix.MSKEW_Y];
            dstVals[Matrix.MPERSP_0] = srcVals[Matrix.MPERSP_0];
            dstVals[Matrix.MPERSP_1] = srcVals[Matrix.MPERSP_1];
            dstVals[Matrix.MPERSP_2] = srcVals[Matrix.MPERSP_2];

            // Writing the values into dstMatrix alone does not move the chart. refresh applies the
            // matrix to the viewport and, with true as the last argument, invalidates the chart so
            // it redraws.
            dstMatrix.setValues(dstVals);
            dstChart.getViewPortHandler().refresh(dstMatrix, dstChart, true);
        }

    }
}
