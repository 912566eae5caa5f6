package com.selrovio.mobileapp.views.timeline;

/**
 * A day cell of a week row was tapped; dayIndex is its place in the row, 0..6.
 */
public interface OnDateClickedListener {

    void onDateClicked(int dayIndex);
}
