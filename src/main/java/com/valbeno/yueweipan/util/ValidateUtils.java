/*
 * Checks a required text and, when StringUtils.isEmpty reports it empty, shows the given string
 * resource id as a short Toast and returns true.
 */
package com.valbeno.yueweipan.util;

import android.content.Context;
import android.widget.Toast;

public class ValidateUtils {

	/**
     * 是否有空的输入
     *
     */
    public static boolean isEmptyInput(Context context, String content,int stringRes) {
        boolean empty = false;
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(context,stringRes , Toast.LENGTH_SHORT).show();
            empty = true;
        }
        return empty;
    }
	
}
