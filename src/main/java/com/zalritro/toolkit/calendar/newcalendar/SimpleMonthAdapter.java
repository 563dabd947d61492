/*
 * A month adapter whose factory builds a SimpleMonthView for each month. Each view gets the
 * controller inherited from MonthAdapter and the four flags passed to createMonthView, so the
 * drawing of fares follows those arguments.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;

public class SimpleMonthAdapter extends MonthAdapter{

    private boolean showOnwardFare;
    private boolean showReturnFare;
    private boolean isInternational;
    private boolean isDepartTab;

    public SimpleMonthAdapter(Context context, DatePickerController datePickerController, boolean showDepartFare, boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
       super(context, datePickerController, showDepartFare, showArrivalFare, isInternational, isDepartTab);
    }

    /**
     * Attributes are null, so each month view is configured only from code; mController is not
     * declared here and comes from MonthAdapter.
     */
    @Override
    public MonthView createMonthView(Context context, boolean showDepartFare, boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
        return new SimpleMonthView(context, null, mController, showDepartFare, showArrivalFare, isInternational, isDepartTab);
    }
}
