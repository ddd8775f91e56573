/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a view drawn over the chart for a
 * highlighted value. It inflates the given layout into itself and lays it out at its natural
 * size; the chart calls refreshContent, measures/lays it out again and draws it at a position
 * shifted by getXOffset/getYOffset.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /**
     * Draws the marker with its top-left corner at (posx + getXOffset, posy + getYOffset).
     */
    public void draw(Canvas canvas, float posx, float posy) {
        posx += getXOffset(posx);
        posy += getYOffset(posy);
        int save = canvas.save();
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    public abstract void refreshContent(Entry e, Highlight highlight);

    public abstract int getXOffset(float xpos);

    public abstract int getYOffset(float ypos);
}
