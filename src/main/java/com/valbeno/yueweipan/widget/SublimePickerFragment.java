/*
 * Builds an AlertDialog around a DatePicker and reports the result through the Callback.
 * onCreateDialog reads the bounds once, so setSEDate has to be called before the dialog is shown.
 * The callback is only read when a button is pressed or the dialog is cancelled.
 */
package com.valbeno.yueweipan.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * Date picker dialog used by EditMyInfoActivty (birthday) and RiLiFragment (calendar day). Shows a
 * plain DatePicker limited to the range given by setSEDate, starting at the date of the
 * "SUBLIME_OPTIONS" argument (SublimeOptions.setDateParams). OK hands the chosen date to
 * Callback.onDateTimeRecurrenceSet; Cancel, back or a touch outside calls Callback.onCancelled.
 */
public class SublimePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * While this is null, the chosen date and cancellations are dropped.
     */
    private Callback mCallback;
    /**
     * -1 means no bound, so that exact millisecond value can never be used as a limit.
     */
    private long mStartMillis = -1;
    private long mEndMillis = -1;

    /** Earliest and latest selectable dates, in milliseconds. */
    public void setSEDate(long startMillis, long endMillis) {
        mStartMillis = startMillis;
        mEndMillis = endMillis;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker datePicker = new DatePicker(getActivity());
        if (mStartMillis != -1) {
            datePicker.setMinDate(mStartMillis);
        }
        if (mEndMillis != -1) {
            datePicker.setMaxDate(mEndMillis);
        }
        // With no arguments or no options, the picker stays on its default date.
        SublimeOptions options = getArguments() == null ? null
                : (SublimeOptions) getArguments().getParcelable("SUBLIME_OPTIONS");
        int[] date = options == null ? null : options.getDateParams();
        if (date != null) {
            // The values are taken as year, month and day of month, with the month counted as
            // DatePicker counts it (0 is January).
            datePicker.updateDate(date[0], date[1], date[2]);
        }

        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing focus commits any value still being typed into a field before
                        // the date is read.
                        datePicker.clearFocus();
                        Calendar cal = Calendar.getInstance();
                        // clear() zeroes every field, so the date falls at midnight, and the hour
                        // and minute passed on are always 0.
                        cal.clear();
                        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (mCallback != null) {
                            // Only a date can be picked, so the recurrence is always
                            // DOES_NOT_REPEAT with a null rule.
                            mCallback.onDateTimeRecurrenceSet(new SelectedDate(cal),
                                    cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button press dismisses the dialog rather than cancelling it, so
                        // onCancel below does not run here and cancellation is reported only once.
                        if (mCallback != null) {
                            mCallback.onCancelled();
                        }
                    }
                })
                .create();
    }

    /**
     * Back and a touch outside cancel the dialog, and that reaches this method.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }
}
