/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): its usage-event reporter. There
 * is no analytics server, so an event is only logged.
 */
package com.ixdetec.bqmmsdk.sdk.event;

import android.content.Context;
import android.util.Log;

import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

public class EventReporter {
    public enum EventType {
        downloadPackageOnShopPage
    }

    public static void report(Context context, String eventType, BQMMEventParam param) {
        Log.d("EventReporter", eventType + " " + param);
    }
}
