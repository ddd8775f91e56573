/*
 * Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served by any registry): only the
 * recurrence option type the picker callback carries. The date dialog offers no recurrence, so it
 * always reports DOES_NOT_REPEAT.
 */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
