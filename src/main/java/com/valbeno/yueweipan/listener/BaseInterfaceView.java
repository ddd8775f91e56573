/*
 * Declares two setup hooks: one loads data, one builds the views.
 */
package com.valbeno.yueweipan.listener;

public interface BaseInterfaceView {

    void initData();

    void initView();
}
