/*
 * A day picker view whose months are supplied by SimpleMonthAdapter. The second constructor hands
 * the controller and four fare and tab flags to DayPickerView, and the overridden factory turns
 * those same flags into the adapter.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleDayPickerView extends DayPickerView {

    public SimpleDayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDayPickerView(Context context, DatePickerController controller,boolean showDepartFare,boolean showArrivalFare,boolean isInternational,boolean isDepartTab) {
        super(context, controller, showDepartFare, showArrivalFare,isInternational,isDepartTab);
    }

    /**
     * Passes the flags through unchanged, so the adapter sees exactly what this view was given.
     */
    @Override
    public MonthAdapter createMonthAdapter(Context context, DatePickerController controller, boolean showDepartFare, boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
        return new SimpleMonthAdapter(context, controller, showDepartFare, showArrivalFare, isInternational, isDepartTab);
    }
}
