/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the download button of the
 * emoticon shop. Its text is the label, followed by the progress in percent while that is known
 * (not negative); state (0 idle, 1 downloading), progress and border colors are kept.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DownloadProgressButton extends TextView {
    private int state;
    private float progress;
    private int progressColor;
    private int borderColor;

    public DownloadProgressButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLabel(String label) {
        setText(label);
    }

    public void setProgress(String label, float progress) {
        this.progress = progress;
        setText(progress < 0 ? label : label + " " + Math.round(progress) + "%");
    }

    public void resetProgress() {
        progress = 0;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}
