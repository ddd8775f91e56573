/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): the chart's animation phase. No
 * animation is run, so the X phase is always complete (1).
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }
}
