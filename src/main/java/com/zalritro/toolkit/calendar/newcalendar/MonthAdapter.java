/*
 * Derives every month from the controller on each call instead of storing a list. firstMonth and
 * lastMonth cut the min and max dates down to the first of their month, getCount counts the months
 * between them inclusive, and getItem and getPositionFor map between positions and months. getView
 * reuses or creates a MonthView, makes this adapter its day click listener, and marks the depart
 * and return days only in the month holding them. A clicked day goes to the controller, and then
 * every month is redrawn.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Calendar;

/**
 * The months of the calendar picker, from the controller's min date to its max date (twelve months
 * from today when it sets none), one MonthView each. A picked day goes to the controller.
 */
public abstract class MonthAdapter extends BaseAdapter implements MonthView.OnDayClickListener {

    protected final Context mContext;
    protected final DatePickerController mController;
    /**
     * These four flags are passed unchanged to each MonthView this adapter creates.
     */
    private final boolean showDepartFare;
    private final boolean showArrivalFare;
    private final boolean isInternational;
    private final boolean isDepartTab;

    public MonthAdapter(Context context, DatePickerController datePickerController, boolean showDepartFare,
                        boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
        mContext = context;
        mController = datePickerController;
        this.showDepartFare = showDepartFare;
        this.showArrivalFare = showArrivalFare;
        this.isInternational = isInternational;
        this.isDepartTab = isDepartTab;
    }

    /**
     * The view of one month, drawn with the fare and tab flags given.
     */
    public abstract MonthView createMonthView(Context context, boolean showDepartFare, boolean showArrivalFare,
                                              boolean isInternational, boolean isDepartTab);

    /**
     * Without a min date the list starts at the current month; clear() drops the time fields, so
     * only year, month and day 1 remain.
     */
    private Calendar firstMonth() {
        Calendar min = mController.getMinDate() != null ? mController.getMinDate() : Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
        return first;
    }

    /**
     * Without a max date the list ends eleven months after the first, twelve months in all; a
     * first month of March gives a last month of February the next year.
     */
    private Calendar lastMonth() {
        Calendar max = mController.getMaxDate();
        if (max == null) {
            max = firstMonth();
            max.add(Calendar.MONTH, 11);
        }
        Calendar last = Calendar.getInstance();
        last.clear();
        last.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 1);
        return last;
    }

    @Override
    public int getCount() {
        Calendar first = firstMonth();
        Calendar last = lastMonth();
        // Calendar.MONTH is zero-based: from November (10) of one year to February (1) of the
        // next, 1*12 + 1 - 10 + 1 = 4 months. A max date before the min date gives zero or less,
        // which Math.max raises to one month.
        int months = (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
        return Math.max(months, 1);
    }

    /**
     * The first day of the month at the position.
     */
    @Override
    public CalendarDay getItem(int position) {
        // firstMonth returns a fresh Calendar, so adding here changes no shared state, and the
        // year rolls over: from a first month of November, position 13 is December of the next
        // year.
        Calendar month = firstMonth();
        month.add(Calendar.MONTH, position);
        return new CalendarDay(month);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * The position of the month holding the day (0 for a day before the first month).
     */
    public int getPositionFor(CalendarDay day) {
        Calendar first = firstMonth();
        // Clamped to [0, count - 1], so a day after the last month maps to the last position, just
        // as a day before the first month maps to 0.
        int position = (day.year - first.get(Calendar.YEAR)) * 12 + day.month - first.get(Calendar.MONTH);
        return Math.max(0, Math.min(position, getCount() - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthView view;
        // A recycled view already has its layout params, click flag and listener; only the month
        // parameters below are set again.
        if (convertView instanceof MonthView) {
            view = (MonthView) convertView;
        } else {
            view = createMonthView(mContext, showDepartFare, showArrivalFare, isInternational, isDepartTab);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            view.setClickable(true);
            view.setOnDayClickListener(this);
        }
        CalendarDay month = getItem(position);
        CalendarDay depart = mController.getSelectedDay();
        CalendarDay ret = mController.getReturnDay();
        // -1 is passed when the depart day lies outside this month; the return day is also -1
        // unless isRounTrip is true and the return day lies in this month.
        int departDay = depart != null && depart.isInMonth(month.year, month.month) ? depart.day : -1;
        int returnDay = mController.isRounTrip() && ret != null && ret.isInMonth(month.year, month.month) ? ret.day : -1;
        view.setMonthParams(departDay, returnDay, month.year, month.month, mController.getFirstDayOfWeek());
        // Redrawn explicitly, because a recycled view may still show the month it held before.
        view.invalidate();
        return view;
    }

    @Override
    public void onDayClick(MonthView view, CalendarDay day) {
        // A null day is ignored, with no vibration and no selection.
        if (day == null) {
            return;
        }
        mController.tryVibrate();
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
        // Redraws every month, so the old pick disappears from its month and the new one shows in
        // its own.
        notifyDataSetChanged();
    }

    /**
     * A day of the calendar: year, zero-based month and day of month.
     */
    public static class CalendarDay {
        /**
         * Public and mutable; month is zero-based, like Calendar.MONTH.
         */
        public int year;
        public int month;
        public int day;

        /**
         * Today, in the device's default time zone.
         */
        public CalendarDay() {
            this(Calendar.getInstance());
        }

        public CalendarDay(Calendar calendar) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * The instant is read in the device's default time zone, so the same millis can give a
         * different day in another zone.
         */
        public CalendarDay(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        boolean isInMonth(int year, int month) {
            return this.year == year && this.month == month;
        }
    }
}
