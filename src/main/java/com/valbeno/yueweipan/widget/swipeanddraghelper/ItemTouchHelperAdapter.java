package com.valbeno.yueweipan.widget.swipeanddraghelper;

/**
 * Receives drag and swipe events, so the list data and its displayed order stay in step with what
 * the user did.
 */
public interface ItemTouchHelperAdapter {
    /**
     * 拖拽和交换条目位置触发
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 滑动删除触发
     * @param position
     */
    void onItemDismiss(int position);
}
