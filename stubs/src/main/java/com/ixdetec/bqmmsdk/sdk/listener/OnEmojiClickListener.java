/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the listener
 * HorizontalEmojiAdapter tells of a tapped emoji.
 */
package com.ixdetec.bqmmsdk.sdk.listener;

import com.ixdetec.bqmmsdk.bean.Emoji;

public interface OnEmojiClickListener {
    void onEmojiClick(Emoji emoji);
}
