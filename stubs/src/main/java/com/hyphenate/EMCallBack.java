/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the callback that
 * EMClient.login answers through, as frag/MineFrag implements it.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
