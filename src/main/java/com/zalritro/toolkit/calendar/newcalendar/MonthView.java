package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month of the calendar picker: the month's title, the week-day labels and a grid of days, each
 * day drawn by the subclass (drawMonthDay). The depart day and, on round trips, the return day are
 * marked; days outside the controller's min/max dates (and, while the return date is picked, days
 * before the depart day or beyond the return limit) are drawn disabled and can't be picked.
 */
public abstract class MonthView extends View {

    /** Text size of the day numbers (px; set from dp on the first view). */
    public static int MINI_DAY_NUMBER_TEXT_SIZE;
    /** Text size of the fare drawn under a day number. */
    public static int DAY_FARE_TEXT_SIZE;
    /** Gap between a day number and its fare. */
    public static int DAY_FARE_SEPRATOR;
    /** Width of the strip that joins a selected depart/return day to the band between them. */
    public static int SELECTED_DATE_ARROW_WIDTH;
    protected static int MONTH_HEADER_SIZE;
    protected static int MONTH_LABEL_TEXT_SIZE;
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected static int DEFAULT_ROW_HEIGHT;

    protected static final int DEFAULT_NUM_DAYS = 7;
    protected static final int MAX_NUM_ROWS = 6;

    protected final DatePickerController mController;

    protected Paint mMonthNumPaint;
    protected Paint mMonthTitlePaint;
    protected Paint mMonthDayLabelPaint;
    protected Paint mSelectedCirclePaint;
    protected Paint roundSelectedPaint;
    protected Paint mBackgroundPaint;
    protected Paint mDayWisePricePaint;
    protected Paint mHightLightedPaint;

    protected int mDayTextColor;
    protected int mSelectedDayTextColor;
    protected int mTodayNumberColor;
    protected int mHighlightedDayTextColor;
    protected int mDisabledDayTextColor;
    protected int mMonthTitleColor;

    protected int mMonth;
    /** The holidays of the month shown (the host's list, as setMonthParams read it). */
    private List<String> mHolidays;
    protected int mYear;
    protected int mWidth;
    protected int mRowHeight;
    /** Day of month of the depart date in this month, -1 when it is in another month. */
    protected int mDepartDay = -1;
    /** Day of month of the return date in this month, -1 when it is in another month. */
    protected int mReturnDay = -1;
    protected boolean mHasToday;
    protected int mToday = -1;
    protected int mWeekStart = Calendar.SUNDAY;
    protected int mNumDays = DEFAULT_NUM_DAYS;
    protected int mNumCells;
    protected int mNumRows = MAX_NUM_ROWS;
    protected int mDayOfWeekStart;

    private final Calendar mCalendar = Calendar.getInstance();
    private OnDayClickListener mOnDayClickListener;

    public interface OnDayClickListener {
        void onDayClick(MonthView view, MonthAdapter.CalendarDay day);
    }

    public MonthView(Context context, AttributeSet attrs, DatePickerController controller) {
        super(context, attrs);
        mController = controller;
        if (MINI_DAY_NUMBER_TEXT_SIZE == 0) {
            MINI_DAY_NUMBER_TEXT_SIZE = (int) dpToPx(16f);
            DAY_FARE_TEXT_SIZE = (int) dpToPx(10f);
            DAY_FARE_SEPRATOR = (int) dpToPx(4f);
            SELECTED_DATE_ARROW_WIDTH = (int) dpToPx(12f);
            MONTH_HEADER_SIZE = (int) dpToPx(56f);
            MONTH_LABEL_TEXT_SIZE = (int) dpToPx(16f);
            MONTH_DAY_LABEL_TEXT_SIZE = (int) dpToPx(12f);
            DEFAULT_ROW_HEIGHT = (int) dpToPx(56f);
        }
        mRowHeight = DEFAULT_ROW_HEIGHT;
        mDayTextColor = Color.parseColor("#333333");
        mSelectedDayTextColor = Color.WHITE;
        mTodayNumberColor = Color.parseColor("#EA2330");
        mHighlightedDayTextColor = Color.parseColor("#1B6428");
        mDisabledDayTextColor = Color.parseColor("#BDBDBD");
        mMonthTitleColor = Color.parseColor("#212121");
        initPaints();
    }

    private void initPaints() {
        mMonthTitlePaint = textPaint(MONTH_LABEL_TEXT_SIZE, mMonthTitleColor, Typeface.BOLD);
        mMonthDayLabelPaint = textPaint(MONTH_DAY_LABEL_TEXT_SIZE, Color.parseColor("#757575"), Typeface.NORMAL);
        mMonthNumPaint = textPaint(MINI_DAY_NUMBER_TEXT_SIZE, mDayTextColor, Typeface.NORMAL);
        mDayWisePricePaint = textPaint(DAY_FARE_TEXT_SIZE, Color.parseColor("#69491B"), Typeface.NORMAL);

        mSelectedCirclePaint = fillPaint(Color.parseColor("#EA2330"));
        roundSelectedPaint = fillPaint(Color.parseColor("#EA2330"));
        mBackgroundPaint = fillPaint(Color.parseColor("#FDE9EA"));
        mHightLightedPaint = fillPaint(Color.parseColor("#1B6428"));
    }

    private static Paint textPaint(int size, int color, int style) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        paint.setTextAlign(Align.CENTER);
        paint.setStyle(Style.FILL);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        return paint;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mOnDayClickListener = listener;
    }

    /**
     * The month to show and its marked days.
     *
     * @param departDay day of month of the depart date, or -1
     * @param returnDay day of month of the return date, or -1
     * @param month     zero-based month
     * @param weekStart Calendar.SUNDAY .. Calendar.SATURDAY
     */
    public void setMonthParams(int departDay, int returnDay, int year, int month, int weekStart) {
        mDepartDay = departDay;
        mReturnDay = returnDay;
        mYear = year;
        mMonth = month;
        mWeekStart = weekStart;
        // the month's holidays, read once for its drawing (its days are drawn again and again)
        mHolidays = mController.getHolidays(year, month);

        mCalendar.clear();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        mNumCells = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        mHasToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        mToday = mHasToday ? today.get(Calendar.DAY_OF_MONTH) : -1;
        mNumRows = (findDayOffset() + mNumCells + mNumDays - 1) / mNumDays;
        requestLayout();
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                mRowHeight * mNumRows + MONTH_HEADER_SIZE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMonthTitle(canvas);
        drawWeekDayLabels(canvas);
        drawMonthNums(canvas);
    }

    protected String getMonthAndYearString() {
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[mMonth] + " " + mYear;
    }

    protected void drawMonthTitle(Canvas canvas) {
        canvas.drawText(getMonthAndYearString(), mWidth / 2f, MONTH_HEADER_SIZE / 2f, mMonthTitlePaint);
    }

    protected void drawWeekDayLabels(Canvas canvas) {
        String[] shortDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        float dayWidthHalf = mWidth / (mNumDays * 2f);
        int y = MONTH_HEADER_SIZE - MONTH_DAY_LABEL_TEXT_SIZE / 2;
        for (int i = 0; i < mNumDays; i++) {
            int dayOfWeek = (i + mWeekStart - 1) % mNumDays + 1;
            float x = (2 * i + 1) * dayWidthHalf;
            canvas.drawText(shortDays[dayOfWeek].substring(0, 1), x, y, mMonthDayLabelPaint);
        }
    }

    protected void drawMonthNums(Canvas canvas) {
        int y = MONTH_HEADER_SIZE + (mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_FARE_SEPRATOR;
        float dayWidthHalf = mWidth / (mNumDays * 2f);
        int j = findDayOffset();
        for (int dayNumber = 1; dayNumber <= mNumCells; dayNumber++) {
            int x = (int) ((2 * j + 1) * dayWidthHalf);
            int startX = (int) (x - dayWidthHalf);
            int stopX = (int) (x + dayWidthHalf);
            int startY = y - ((mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_FARE_SEPRATOR);
            int stopY = startY + mRowHeight;
            drawMonthDay(canvas, mYear, mMonth, dayNumber, x, y, startX, stopX, startY, stopY);
            j++;
            if (j == mNumDays) {
                j = 0;
                y += mRowHeight;
            }
        }
    }

    /**
     * Draws one day; x and y are the centre of its number, startX..stopX and startY..stopY its cell.
     */
    public abstract void drawMonthDay(Canvas canvas, int year, int month, int day,
                                      int x, int y, int startX, int stopX, int startY, int stopY);

    protected int findDayOffset() {
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays) : mDayOfWeekStart) - mWeekStart;
    }

    /**
     * The day of this month under the point, or -1 (header, padding cells).
     */
    public int getDayFromLocation(float x, float y) {
        if (mWidth <= 0 || x < 0 || x > mWidth || y < MONTH_HEADER_SIZE) {
            return -1;
        }
        int row = (int) (y - MONTH_HEADER_SIZE) / mRowHeight;
        int column = (int) (x * mNumDays / mWidth);
        int day = column - findDayOffset() + 1 + row * mNumDays;
        return day < 1 || day > mNumCells ? -1 : day;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int day = getDayFromLocation(event.getX(), event.getY());
            if (day >= 0) {
                onDayClick(day);
            }
        }
        return true;
    }

    /**
     * A pick of a day that can't be taken is ignored.
     */
    public void onDayClick(int day) {
        if (isOutOfRange(mYear, mMonth, day)) {
            return;
        }
        if (mOnDayClickListener != null) {
            mOnDayClickListener.onDayClick(this, new MonthAdapter.CalendarDay(mYear, mMonth, day));
        }
    }

    /**
     * Whether the day can't be picked: before the min date or after the max date of the controller;
     * while the return date is picked, also before the depart day, or later than the return limit
     * (days after the depart day) when the controller sets one.
     */
    public boolean isOutOfRange(int year, int month, int day) {
        Calendar date = dayStart(year, month, day);
        Calendar min = mController.getMinDate();
        if (min != null && date.before(dayStart(min))) {
            return true;
        }
        Calendar max = mController.getMaxDate();
        if (max != null && date.after(dayStart(max))) {
            return true;
        }
        if (mController.isReturnTrip() && mController.getCalendarDepartDay() != null) {
            Calendar depart = dayStart(mController.getCalendarDepartDay());
            if (date.before(depart)) {
                return true;
            }
            int limit = mController.getMaxLimitForReturn();
            if (limit > 0) {
                depart.add(Calendar.DAY_OF_YEAR, limit);
                return date.after(depart);
            }
        }
        return false;
    }

    /**
     * Whether the day is one of the controller's highlighted days or one of the month's holidays the
     * host's holiday list gives (entries such as "25 Dec, Fri:Christmas", the day of month first).
     */
    public boolean isHighlighted(int year, int month, int day) {
        List<String> holidays = year == mYear && month == mMonth ? mHolidays : mController.getHolidays(year, month);
        for (int i = 0; holidays != null && i < holidays.size(); i++) {
            if (holidays.get(i) != null && holidays.get(i).trim().matches("0?" + day + "\\b.*")) {
                return true;
            }
        }
        List<Calendar> highlighted = mController.getHighlightedDays();
        if (highlighted == null) {
            return false;
        }
        for (Calendar calendar : highlighted) {
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                    && calendar.get(Calendar.DAY_OF_MONTH) == day) {
                return true;
            }
        }
        return false;
    }

    private static Calendar dayStart(Calendar calendar) {
        return dayStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar dayStart(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
