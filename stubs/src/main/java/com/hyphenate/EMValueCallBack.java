/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the callback that
 * carries a value, as aty/ZhiboActivity implements it for joinChatRoom.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
