/*
 * Lays the month out as a grid of rows all mRowHeight tall: the title row, the weekday-label row,
 * then one row per week, with leadingCells empty cells before the 1st. setMonth computes the day
 * count and the weekday of the 1st, and all other methods read those values. onMeasure, onDraw and
 * getDayFromLocation share the same cell arithmetic, so a change to one must be matched in the
 * others. The controller is asked again on every draw and every tap, and nothing is cached.
 */
package com.zalritro.activities.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalritro.toolkit.calendar.newcalendar.DatePickerController;
import com.zalritro.toolkit.calendar.newcalendar.MonthAdapter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One month page of the activity availability calendar. The month comes from setMonthParams
 * ("year", "month" 0..11, "week_start"); the controller says which days can be booked
 * (getSelectableDays, drawn bold with a dot; getHighlightedDays before those are known) and which
 * day is chosen (getSelectedDay, drawn in a circle). Tapping a bookable day chooses it through the
 * controller's onDayOfMonthSelected; other days are greyed out and ignore taps.
 */
public class ActivitiesMonthView extends View {

    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_PARAMS_WEEK_START = "week_start";

    private static final int DAYS_IN_WEEK = 7;
    /**
     * The title row and the weekday-label row, which come before the first week row.
     */
    private static final int HEADER_ROWS = 2;

    private final DatePickerController mController;
    private final Paint mMonthTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAvailableDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mRowHeight;

    private int mYear;
    private int mMonth;
    /**
     * A Calendar weekday constant (SUNDAY 1 to SATURDAY 7), on the same scale as mDayOfWeekStart.
     */
    private int mWeekStart = Calendar.MONDAY;
    private int mNumDays;
    private int mDayOfWeekStart;

    public ActivitiesMonthView(Context context, AttributeSet attrs, DatePickerController controller) {
        super(context, attrs);
        mController = controller;
        mDensity = context.getResources().getDisplayMetrics().density;
        // 40dp in pixels, so a density of 2 gives 80px rows.
        mRowHeight = (int) (40 * mDensity);
        mMonthTitlePaint.setTextAlign(Paint.Align.CENTER);
        mMonthTitlePaint.setTextSize(16 * mDensity);
        mMonthTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mDayLabelPaint.setTextAlign(Paint.Align.CENTER);
        mDayLabelPaint.setTextSize(12 * mDensity);
        mDayLabelPaint.setColor(Color.GRAY);
        mDayNumberPaint.setTextAlign(Paint.Align.CENTER);
        mDayNumberPaint.setTextSize(14 * mDensity);
        mSelectedCirclePaint.setColor(Color.parseColor("#E53935"));
        mAvailableDotPaint.setColor(Color.parseColor("#2E7D32"));
        Calendar today = Calendar.getInstance();
        // Starts on the current month, so the view can measure and draw before setMonthParams is
        // called.
        setMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
    }

    /** Reads the month to show ("year", "month" 0..11) and the first day of the week. */
    public void setMonthParams(HashMap<String, Integer> params) {
        // Keys that are absent leave the earlier value in place.
        if (params.containsKey(VIEW_PARAMS_WEEK_START)) {
            mWeekStart = params.get(VIEW_PARAMS_WEEK_START);
        }
        setMonth(params.containsKey(VIEW_PARAMS_YEAR) ? params.get(VIEW_PARAMS_YEAR) : mYear,
                params.containsKey(VIEW_PARAMS_MONTH) ? params.get(VIEW_PARAMS_MONTH) : mMonth);
        // The new month can need four, five or six week rows, so the height must be measured
        // again.
        requestLayout();
        invalidate();
    }

    private void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar first = Calendar.getInstance();
        // Clearing the time fields leaves only the date that is set next.
        first.clear();
        first.set(year, month, 1);
        // For example, February 2024 gives 29.
        mNumDays = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayOfWeekStart = first.get(Calendar.DAY_OF_WEEK);
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    /** Empty cells before the 1st: its weekday counted from the week's first day. */
    private int leadingCells() {
        // With the 1st on a Wednesday (4) and weeks starting Monday (2), (4-2+7)%7 gives 2 cells.
        // Adding 7 keeps the result non-negative: a Sunday 1st gives (1-2+7)%7 = 6.
        return (mDayOfWeekStart - mWeekStart + DAYS_IN_WEEK) % DAYS_IN_WEEK;
    }

    private int weekRows() {
        // Rounds up to whole weeks: 6 leading cells and 31 days give (37+6)/7 = 6 rows.
        return (leadingCells() + mNumDays + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as offered, and the height holds the two header rows plus the week
        // rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mRowHeight * (HEADER_ROWS + weekRows()));
    }

    /** Whether the day can be booked: among the selectable days, or the highlighted ones until those are known. */
    public boolean isBookable(int day) {
        // A non-null selectable array decides on its own, even when none of its days falls in this
        // month. The highlighted days are used only while it is null.
        Calendar[] selectable = mController.getSelectableDays();
        if (selectable != null) {
            for (Calendar calendar : selectable) {
                if (isThisMonthsDay(calendar, day)) {
                    return true;
                }
            }
            return false;
        }
        List<Calendar> highlighted = mController.getHighlightedDays();
        if (highlighted != null) {
            for (Calendar calendar : highlighted) {
                if (isThisMonthsDay(calendar, day)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isThisMonthsDay(Calendar calendar, int day) {
        // Only the date fields are compared, so the time of day in the controller's calendars does
        // not matter.
        return calendar.get(Calendar.YEAR) == mYear && calendar.get(Calendar.MONTH) == mMonth
                && calendar.get(Calendar.DAY_OF_MONTH) == day;
    }

    private boolean isSelected(int day) {
        MonthAdapter.CalendarDay selected = mController.getSelectedDay();
        return selected != null && selected.getYear() == mYear && selected.getMonth() == mMonth && selected.getDay() == day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
        // getMonths is indexed 0 to 11, like mMonth.
        String[] monthNames = new DateFormatSymbols(Locale.getDefault()).getMonths();
        canvas.drawText(monthNames[mMonth] + " " + mYear, getWidth() / 2f, mRowHeight * 0.65f, mMonthTitlePaint);
        String[] dayNames = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Maps column i to a Calendar weekday constant, which getShortWeekdays is indexed by.
            // With a Monday start, column 6 gives (1+6)%7+1 = 1, Sunday.
            int weekday = (mWeekStart - 1 + i) % DAYS_IN_WEEK + 1;
            canvas.drawText(dayNames[weekday], cellWidth * (i + 0.5f), mRowHeight * 1.65f, mDayLabelPaint);
        }
        for (int day = 1; day <= mNumDays; day++) {
            // The cell index counts from the first week row: the column is cell%7 and the row is
            // cell/7.
            int cell = leadingCells() + day - 1;
            float x = cellWidth * (cell % DAYS_IN_WEEK + 0.5f);
            float rowTop = mRowHeight * (HEADER_ROWS + cell / DAYS_IN_WEEK);
            boolean bookable = isBookable(day);
            if (isSelected(day)) {
                canvas.drawCircle(x, rowTop + mRowHeight / 2f, mRowHeight * 0.4f, mSelectedCirclePaint);
                // The selected day is drawn white on its circle, whether or not it is bookable,
                // while its weight still follows bookability.
                mDayNumberPaint.setColor(Color.WHITE);
            } else {
                mDayNumberPaint.setColor(bookable ? Color.BLACK : Color.LTGRAY);
            }
            mDayNumberPaint.setTypeface(bookable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), x, rowTop + mRowHeight * 0.6f, mDayNumberPaint);
            if (bookable) {
                // A small dot under the number marks a bookable day.
                canvas.drawCircle(x, rowTop + mRowHeight * 0.85f, 2 * mDensity, mAvailableDotPaint);
            }
        }
    }

    /** The day under a point of the view, or -1 off the days. */
    public int getDayFromLocation(float x, float y) {
        // A y value within the header rows gives a negative row, which yields -1.
        int row = (int) (y / mRowHeight) - HEADER_ROWS;
        if (row < 0 || x < 0 || x >= getWidth()) {
            return -1;
        }
        // Because x is below the width, the column stays within 0 to 6.
        int column = (int) (x * DAYS_IN_WEEK / getWidth());
        // Reverses onDraw's cell formula. The leading empty cells give day < 1 and the cells after
        // the last day give day > mNumDays, and both yield -1.
        int day = row * DAYS_IN_WEEK + column - leadingCells() + 1;
        return day >= 1 && day <= mNumDays ? day : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting picks a day.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = getDayFromLocation(event.getX(), event.getY());
            if (day > 0 && isBookable(day)) {
                mController.tryVibrate();
                // Redrawing afterwards makes isSelected ask the controller again.
                mController.onDayOfMonthSelected(mYear, mMonth, day);
                invalidate();
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what keeps the later ACTION_UP
        // coming to this view.
        return true;
    }
}
