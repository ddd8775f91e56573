/*
 * Stand-in for the wangyuwei LoadingView library (not served by any registry): the loading animation of
 * util/LoadingManager's dialog, here the platform's indeterminate spinner.
 */
package me.wangyuwei.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
