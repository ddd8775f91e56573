/*
 * Subclasses the library's share callback activity without adding any behaviour of its own.
 */
package com.valbeno.yueweipan;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
