/*
 * Tests for the economic calendar page on the home tab, a RiLiFragment with a month header, one
 * tab per day of the month and a child ExclusiveFragment per day listing events through
 * DateAdapter. firstEvent works out the expected first title by reading the bundled economics.json
 * resource, which has one list per weekday, and day finds the child page whose "date" argument is
 * a given day of the month. The first test checks the opening state for today, the date picker's
 * range, and the reload after picking a date; the second checks DateAdapter's label alone.
 */
package com.valbeno.yueweipan.frag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.DateAdapter;
import com.valbeno.yueweipan.bean.httpresult.DateResult;
import com.valbeno.yueweipan.widget.SublimePickerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import static com.valbeno.yueweipan.frag.DuJiaFragTest.child;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RiLiFragmentTest extends AppTestBase {

    /** The first event the server lists for the day of c (its calendar repeats weekly). */
    private static String firstEvent(Calendar c) {
        JsonObject week = new JsonParser().parse(new InputStreamReader(RiLiFragmentTest.class
                .getResourceAsStream("/stubserver/economics.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (x+5)%7+1 maps it to Monday=1 …
        // Sunday=7; for example, Monday 2 → 7%7+1 = 1 and Sunday 1 → 6+1 = 7.
        int isoDay = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // The resource is parsed again on each call, and waitUntil below calls this repeatedly.
        return week.getAsJsonArray(String.valueOf(isoDay)).get(0).getAsJsonObject().get("title").getAsString();
    }

    private static ExclusiveFragment day(RiLiFragment calendar, int day) {
        for (android.support.v4.app.Fragment f : calendar.getChildFragmentManager().getFragments()) {
            // The "date" argument holds the day number as a string, such as "5" for the fifth, so
            // it is compared with String.valueOf(day).
            if (f.getArguments().getString("date").equals(String.valueOf(day))) {
                return (ExclusiveFragment) f;
            }
        }
        throw new AssertionError("no page for day " + day);
    }

    @Test
    public void calendarOpensOnTodayAndPickingADateLoadsThatDaysEvents() {
        TabIndexFrag home = TabIndexFragTest.openHome();
        // Page 1 of the home tab's sticky-nav pager is the calendar.
        home.idStickynavlayoutViewpager.setCurrentItem(1);
        RiLiFragment calendar = child(home, RiLiFragment.class);
        Calendar today = Calendar.getInstance();
        int d = today.get(Calendar.DAY_OF_MONTH);
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", calendar.tvDate.getText().toString());
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.tabLayout.getTabCount());
        // Tabs are zero-based, so today's day d is item d-1, and its tab text is white.
        assertEquals(d - 1, calendar.viewpager.getCurrentItem());
        TextView todayTab = (TextView) calendar.tabLayout.getTabAt(d - 1).getCustomView().findViewById(R.id.tv_date);
        assertEquals(Color.WHITE, todayTab.getCurrentTextColor());
        ExclusiveFragment page = day(calendar, d);
        waitUntil(() -> page.adapter.getCount() > 0);
        assertEquals(firstEvent(today), page.adapter.getItem(0).getTitle());

        // the month header opens the date picker, from the end of 1990 to the end of 2026
        TabIndexFragTest.tap(calendar.tvDate);
        // Tapping the month header adds the picker fragment under the "SUBLIME_PICKER" tag, and
        // its dialog's view is the DatePicker.
        SublimePickerFragment picker = (SublimePickerFragment) calendar.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        DatePicker datePicker = (DatePicker) shadowOf(dialog).getView();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("1990-12-31", ymd.format(datePicker.getMinDate()));
        assertEquals("2026-12-31", ymd.format(datePicker.getMaxDate()));

        // a day of June or July 2025 on another weekday than today: the open day page reloads
        Calendar picked = Calendar.getInstance();
        picked.clear();
        // Month 5 is June, which has 30 days, so min(d, 30) keeps the day valid.
        picked.set(2025, 5, Math.min(d, 30));
        if (picked.get(Calendar.DAY_OF_WEEK) == today.get(Calendar.DAY_OF_WEEK)) {
            // July's date is 30 days after June's, two weekdays later, so it never shares today's
            // weekday, and the expected first event then comes from another weekday's list.
            picked.set(2025, 6, Math.min(d, 30));
        }
        datePicker.updateDate(2025, picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals((picked.get(Calendar.MONTH) + 1) + "月", calendar.tvDate.getText().toString());
        assertEquals(picked.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.tabLayout.getTabCount());
        assertEquals(picked.get(Calendar.DAY_OF_MONTH) - 1, calendar.viewpager.getCurrentItem());
        ExclusiveFragment pickedPage = day(calendar, picked.get(Calendar.DAY_OF_MONTH));
        // The title must match the picked weekday's first event, not just any event, before the
        // wait ends.
        waitUntil(() -> pickedPage.adapter.getCount() > 0 && firstEvent(picked).equals(pickedPage.adapter.getItem(0).getTitle()));
    }

    @Test
    public void anEventWithoutAStarPictureShowsItsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON has a label but no star picture, so the row must show the label's text in
        // white.
        DateResult.Info info = new Gson().fromJson("{'time':'20:30','title':'美国非农就业人数','early_stage':'23.5',"
                + "'expect':'18','publish':'26.1','label':'利多'}", DateResult.Info.class);
        TextView label = (TextView) new DateAdapter(activity, Collections.singletonList(info))
                .getView(0, null, new ListView(activity)).findViewById(R.id.tv_type);
        assertEquals("利多", label.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.white), label.getCurrentTextColor());
    }
}
