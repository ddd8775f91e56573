/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the item view of the emoji
 * keyboard, built in code; its tag maps "keyboardimageview" to the id of its image.
 */
package com.ixdetec.bqmmsdk.layout;

import android.content.Context;
import android.view.View;

public class KeyboardLayouts {
    private static final int KEYBOARD_IMAGE_ID = 0x22000021;

    public static View createKeyboardItem(Context context) {
        return ItemLayouts.imageItem(context, 32, KEYBOARD_IMAGE_ID, "keyboardimageview");
    }
}
