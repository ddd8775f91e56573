/*
 * Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served by any registry): the
 * options handed to the picker dialog in its arguments ("SUBLIME_OPTIONS"). The dialog
 * (widget/SublimePickerFragment) uses the date set by setDateParams as its starting date; the other
 * options are kept as given.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    public enum Picker {
        DATE_PICKER
    }

    private Picker mPickerToShow = Picker.DATE_PICKER;
    private int mDisplayOptions = ACTIVATE_DATE_PICKER;
    private boolean mCanPickDateRange;
    private int mStartYear = -1;
    private int mStartMonth = -1;
    private int mStartDayOfMonth = -1;

    public SublimeOptions() {
    }

    private SublimeOptions(Parcel in) {
        mPickerToShow = Picker.valueOf(in.readString());
        mDisplayOptions = in.readInt();
        mCanPickDateRange = in.readByte() != 0;
        mStartYear = in.readInt();
        mStartMonth = in.readInt();
        mStartDayOfMonth = in.readInt();
    }

    public void setPickerToShow(Picker picker) {
        mPickerToShow = picker;
    }

    public void setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
    }

    public void setCanPickDateRange(boolean canPickDateRange) {
        mCanPickDateRange = canPickDateRange;
    }

    /** Starting date of the date picker; month as in Calendar (0 = January). */
    public void setDateParams(int year, int month, int dayOfMonth) {
        mStartYear = year;
        mStartMonth = month;
        mStartDayOfMonth = dayOfMonth;
    }

    /** {year, month, dayOfMonth} as set by setDateParams, or null when none was set. */
    public int[] getDateParams() {
        if (mStartYear == -1) {
            return null;
        }
        return new int[]{mStartYear, mStartMonth, mStartDayOfMonth};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPickerToShow.name());
        dest.writeInt(mDisplayOptions);
        dest.writeByte((byte) (mCanPickDateRange ? 1 : 0));
        dest.writeInt(mStartYear);
        dest.writeInt(mStartMonth);
        dest.writeInt(mStartDayOfMonth);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
