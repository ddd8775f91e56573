/*
 * Two view-holder callbacks, each given a Context: one on selection, one on clearing it.
 */
package com.valbeno.yueweipan.widget.swipeanddraghelper;

import android.content.Context;

public interface ItemTouchHelperViewHolder {
    void onItemSelected(Context context);
    void onItemClear(Context context);
}
