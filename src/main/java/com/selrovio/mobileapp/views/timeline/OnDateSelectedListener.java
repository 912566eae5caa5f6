package com.selrovio.mobileapp.views.timeline;

import java.util.Date;

/**
 * Told by WeekTimelineView which day is selected. onViewScrolledByUser comes first when the change
 * is the user's own (a day tap or a week swipe), not a selectDate call.
 */
public interface OnDateSelectedListener {

    void onDateSelected(Date date);

    void onViewScrolledByUser();
}
