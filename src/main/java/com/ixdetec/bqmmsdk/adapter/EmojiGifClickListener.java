package com.ixdetec.bqmmsdk.adapter;

import android.view.View;

/**
 * Click on a GIF emoji of the horizontal list: tells the adapter's OnEmojiClickListener, if one is
 * set, which emoji was tapped.
 */
class EmojiGifClickListener implements View.OnClickListener {

	final HorizontalEmojiAdapter adapter;
	final int position;

	EmojiGifClickListener(HorizontalEmojiAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onEmojiClick(adapter.emojis.get(position));
		}
	}

}
