package com.valbeno.yueweipan.listener;

/**
 * Callback for an update request that reports progress, success or failure.
 */
public interface HttpUpdateView {

    void onSuccess(String msg);

    /**
     * The type code lets the receiver tell failure causes apart.
     */
    void onFail(String msg, int type);

    /**
     * Progress is given as bytes or units done (current) out of total; total may be unknown to
     * the caller.
     */
    void onProcess(long total, long current);
}
