/*
 * Builds a time picker from NumberPicker wheels laid side by side and keeps the chosen hour in one
 * 0..23 field. Callers write through setHour and setMinute, and showHour mirrors the stored hour
 * onto the wheels. When the user spins the hour or AM/PM wheel, readHour reads the hour back. The
 * minute is kept only in its wheel. init ends with setIs24Hour(false), so a new picker is in
 * 12-hour mode showing 12 AM.
 */
package com.selrovio.mobileapp.views.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A time picker made of spinning wheels: hour, minute and, in 12-hour mode, AM/PM. getHour always
 * answers 0..23 whatever the mode.
 */
public class CaTimePicker extends LinearLayout {

    /**
     * Index 0 is AM and 1 is PM; showHour and readHour both depend on this order.
     */
    private static final String[] AM_PM = {"AM", "PM"};

    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private NumberPicker mAmPmPicker;
    private boolean mIs24Hour;
    /**
     * The chosen hour, 0..23; the wheels show it in the current mode.
     */
    private int mHour;

    public CaTimePicker(Context context) {
        super(context);
        init(context);
    }

    public CaTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mHourPicker = addPicker(context);
        mMinutePicker = addPicker(context);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        // Pads to two digits with ASCII numerals whatever the device locale, so 5 shows as 05.
        mMinutePicker.setFormatter(value -> String.format(Locale.ENGLISH, "%02d", value));
        mAmPmPicker = addPicker(context);
        mAmPmPicker.setMinValue(0);
        mAmPmPicker.setMaxValue(1);
        mAmPmPicker.setDisplayedValues(AM_PM);

        // Either wheel recomputes the whole hour, since in 12-hour mode the hour depends on both;
        // the minute wheel needs no listener because getMinute reads it live.
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> mHour = readHour());
        mAmPmPicker.setOnValueChangedListener((picker, oldVal, newVal) -> mHour = readHour());
        setIs24Hour(false);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    public void setIs24Hour(boolean is24Hour) {
        mIs24Hour = is24Hour;
        // The ranges are set before showHour writes, and mHour is left as it is, so switching
        // modes only changes how the same hour is displayed.
        if (is24Hour) {
            mHourPicker.setMinValue(0);
            mHourPicker.setMaxValue(23);
        } else {
            mHourPicker.setMinValue(1);
            mHourPicker.setMaxValue(12);
        }
        mAmPmPicker.setVisibility(is24Hour ? GONE : VISIBLE);
        showHour();
    }

    public int getHour() {
        return mHour;
    }

    /**
     * @param hour 0..23
     */
    public void setHour(int hour) {
        // Wraps any int into range: -1 becomes 23 and 25 becomes 1.
        mHour = ((hour % 24) + 24) % 24;
        showHour();
    }

    public int getMinute() {
        return mMinutePicker.getValue();
    }

    public void setMinute(int minute) {
        // Clamps instead of wrapping: 75 gives 59 and -5 gives 0.
        mMinutePicker.setValue(Math.max(0, Math.min(59, minute)));
    }

    /**
     * 12-hour wheels: 0 shows as 12 AM, 13 as 1 PM.
     */
    private void showHour() {
        if (mIs24Hour) {
            mHourPicker.setValue(mHour);
        } else {
            // Noon gives hour12 0, which shows as 12, with PM because 12 is not below 12.
            int hour12 = mHour % 12;
            mHourPicker.setValue(hour12 == 0 ? 12 : hour12);
            mAmPmPicker.setValue(mHour < 12 ? 0 : 1);
        }
    }

    private int readHour() {
        int hour = mHourPicker.getValue();
        if (mIs24Hour) {
            return hour;
        }
        // Inverse of showHour: 12 AM gives 0, 12 PM gives 0 + 12 = 12, and 1 PM gives 13.
        return (hour % 12) + (mAmPmPicker.getValue() == 1 ? 12 : 0);
    }
}
