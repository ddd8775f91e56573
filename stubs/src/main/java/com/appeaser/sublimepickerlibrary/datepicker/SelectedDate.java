/*
 * Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served by any registry): the date
 * chosen in the picker dialog.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar mFirstDate;

    public SelectedDate(Calendar date) {
        mFirstDate = date;
    }

    public Calendar getFirstDate() {
        return mFirstDate;
    }
}
