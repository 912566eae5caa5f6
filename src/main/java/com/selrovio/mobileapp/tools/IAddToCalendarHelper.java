package com.selrovio.mobileapp.tools;

/**
 * A screen that can offer to add its event to the device calendar once calendar access is granted.
 */
public interface IAddToCalendarHelper {

    void showCalendarDialog();
}
