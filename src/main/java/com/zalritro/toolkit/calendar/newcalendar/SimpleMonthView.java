/*
 * Draws one day cell of a month grid for a date and fare picker. It paints, in order, the
 * round-trip range background, the rounded depart and return selection shapes, the day number, and
 * the day's fare when the controller has one. Trip and selection state is read on every draw from
 * the controller and from day fields inherited from MonthView. The four constructor flags decide
 * whether international fares appear on the depart or return tab. Paints are shared by all cells,
 * so each call sets colour and typeface again before drawing.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.zalritro.utilities.utils.ValidationUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class SimpleMonthView extends MonthView {

    /**
     * The pattern has no fraction digits, so fares are rounded to whole numbers; for example,
     * 1499.6 prints as 1,500.
     */
    private static NumberFormat priceFormatter = new DecimalFormat("###,##,##,###");
    /**
     * Per-view flags, so each month draws with the flags it was constructed with.
     */
    private boolean showDepartFare;
    private boolean showArrivalFare;
    private boolean isInternational;
    private boolean isDepartTab;
    private DatePickerController mController;
    /**
     * The fare paint's colour as it was at construction, restored for fares that carry no colour
     * code.
     */
    private final int mDefaultFarePaintColor;

    public SimpleMonthView(Context context, AttributeSet attrs, DatePickerController controller, boolean showDepartFare, boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
        super(context, attrs, controller);
        mController = controller;
        this.showDepartFare = showDepartFare;
        this.showArrivalFare = showArrivalFare;
        this.isInternational = isInternational;
        this.isDepartTab = isDepartTab;
        // This must run after super(), which is where mDayWisePricePaint is available.
        mDefaultFarePaintColor = mDayWisePricePaint.getColor();
    }

    /**
     * Math.abs drops the sign, so -2500 prints as ₹2,500.
     */
    private String getFormattedPriceString(float amount) {
        return "₹" + priceFormatter.format(Math.abs(amount));
    }

    @Override
    public void drawMonthDay(Canvas canvas, int year, int month, int day,
                             int x, int y, int startX, int stopX, int startY, int stopY) {
        // Only the date fields are replaced, so the time of day stays at now; before and after
        // below compare full instants against the controller's calendars.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Because !isDepartAndReturnDayEqual() must hold, the two OR groups reduce to "not the
        // return day" and "not the selected day". The background is filled only on round trips,
        // for days strictly between departure and return. On tablets the fill is inset 12 at the
        // top and 4 at the bottom.
        if (mController.isRounTrip() && (isDepartAndReturnDayEqual() || !(year == mController.getReturnDay().year && month == mController.getReturnDay().month && day == mController.getReturnDay().day)) && (isDepartAndReturnDayEqual() || !(year==mController.getSelectedDay().year && month==mController.getSelectedDay().month && day==mController.getSelectedDay().day)) && !isDepartAndReturnDayEqual() && calendar.before(mController.getCalendarReturnDay()) && calendar.after(mController.getCalendarDepartDay())) {
            if (ValidationUtils.isTablet(getContext())) {
                canvas.drawRect(startX, startY + 12, stopX, stopY - 4, mBackgroundPaint);
            } else {
                canvas.drawRect(startX, startY, stopX, stopY, mBackgroundPaint);
            }
        }
        // These are day-number comparisons only. A round trip that departs and returns on the same
        // day gets a single rounded cell in roundSelectedPaint.
        if (mDepartDay == day && mReturnDay == day && mController.isRounTrip()) {
            canvas.drawRoundRect(startX, startY, stopX, stopY, 30, 30, roundSelectedPaint);
        } else if (mDepartDay == day) {
            if (mController.isFareCalendar() == false && mController.isRounTrip() == false) {
                canvas.drawRoundRect(startX, startY, stopX, stopY, 30, 30, mSelectedCirclePaint);
            } else {
                if (mController.isRounTrip() == false) {
                    canvas.drawRoundRect(startX, startY, stopX, stopY, 30, 30, mSelectedCirclePaint);
                } else {
                    // A background strip of SELECTED_DATE_ARROW_WIDTH on the right edge joins the
                    // departure cell to the range that follows it.
                    canvas.drawRect(stopX - MonthView.SELECTED_DATE_ARROW_WIDTH, startY, stopX, stopY, mBackgroundPaint);
                    canvas.drawRoundRect(startX, startY, stopX, stopY, 30, 30, mSelectedCirclePaint);
                }

            }
        } else if (mController.isRounTrip() && mReturnDay == day) {
            // For the return day the strip sits on the left edge, so the range runs into it.
            canvas.drawRect(startX, startY, startX + MonthView.SELECTED_DATE_ARROW_WIDTH, stopY, mBackgroundPaint);
            canvas.drawRoundRect(startX, startY, stopX, stopY, 30, 30, roundSelectedPaint);
        }
        // By default the number sits one separator above y. In fare calendars the number plus fare
        // block is centred in the row: startY + (rowHeight − fare size − separator + both
        // descents) / 2.
        float yRetain = y - (MonthView.DAY_FARE_SEPRATOR);
        if (mController.isFareCalendar()) {
            yRetain = startY + (((mRowHeight - MonthView.DAY_FARE_TEXT_SIZE - MonthView.DAY_FARE_SEPRATOR) + mDayWisePricePaint.descent() + mMonthNumPaint.descent()) / 2f);
        }
        // The fare baseline is one separator plus half of each text size below the number's
        // baseline.
        float yIncrementHeight = yRetain + MonthView.DAY_FARE_SEPRATOR + (MonthView.DAY_FARE_TEXT_SIZE / 2) + (MonthView.MINI_DAY_NUMBER_TEXT_SIZE / 2);

        // Highlighted days get a 3dp dot placed 15dp right of x and 10dp above the number's
        // baseline, plus a bold number.
        if (isHighlighted(year, month, day)) {
            if (mController.isFareCalendar()) {
                canvas.drawCircle(x + dpToPx(15f), yRetain - dpToPx(10f), dpToPx(3f), mHightLightedPaint);
            } else {
                canvas.drawCircle(x + dpToPx(15f), yRetain - dpToPx(10f), dpToPx(3f), mHightLightedPaint);
            }
            mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            mMonthNumPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }
        // If we have a mindate or maxdate, gray out the day number if it's outside the range.
        if (isOutOfRange(year, month, day)) {
            mMonthNumPaint.setColor(mDisabledDayTextColor);
        } else if (mDepartDay != day && (!mController.isRounTrip() || mReturnDay != day)) {
            if (mHasToday && mToday == day) {

                mMonthNumPaint.setColor(mTodayNumberColor);
            } else {
                mMonthNumPaint.setColor(isHighlighted(year, month, day) ? mHighlightedDayTextColor : mDayTextColor);
            }
        } else {
            mMonthNumPaint.setColor(mSelectedDayTextColor);
        }
        canvas.drawText(String.format("%d", day), x, yRetain, mMonthNumPaint);

        // Calculate and draw the fare for this day if available
        FareDate dateForFareAtThisDate = null;
        // The key is month+1, two-digit year, then day, each zero-padded; month index 8, year%100
        // of 5 and day 3 give "090503".
        if (mController.isReturnTrip() && mDepartDay == day) {
            dateForFareAtThisDate = mController.getFareDate(String.format(Locale.US,"%02d%02d%02d", (month + 1), (year % 100), day), true);
        } else {
            dateForFareAtThisDate = mController.getFareDate(String.format(Locale.US,"%02d%02d%02d", (month + 1), (year % 100), day), mController.isReturnTrip());
        }

        if (dateForFareAtThisDate != null) {
            // Without a colour code the shared paint goes back to its initial colour.
            if (!ValidationUtils.isNullOrEmpty(dateForFareAtThisDate.getColorCode())) {
                // The code "g" picks one colour, "r" another, and any other non-empty code a
                // third. Selected and unselected days use the same mapping.
                if (mDepartDay == day || (mController.isRounTrip() && mReturnDay == day)) {
                    switch (dateForFareAtThisDate.getColorCode()) {
                        case "g":
                            mDayWisePricePaint.setColor(Color.parseColor("#1B6428"));
                            break;
                        case "r":
                            mDayWisePricePaint.setColor(Color.parseColor("#983630"));
                            break;
                        default:
                            mDayWisePricePaint.setColor(Color.parseColor("#69491B"));
                    }
                } else {
                    switch (dateForFareAtThisDate.getColorCode()) {
                        case "g":
                            mDayWisePricePaint.setColor(Color.parseColor("#1B6428"));
                            break;
                        case "r":
                            mDayWisePricePaint.setColor(Color.parseColor("#983630"));

                            break;
                        default:
                            mDayWisePricePaint.setColor(Color.parseColor("#69491B"));
                    }
                }

            } else {
                mDayWisePricePaint.setColor(mDefaultFarePaintColor);
            }
            // Domestic calendars always show the fare once one exists.
            if (!isInternational) {
                canvas.drawText(getFormattedPriceString(dateForFareAtThisDate.getFareOfTheDay()), x, yIncrementHeight, mDayWisePricePaint);
            } else {
                // On the international depart tab the fare shows only when showDepartFare is set;
                // drawing an empty string leaves the cell without a fare.
                if (isInternational && isDepartTab) {
                    if (showDepartFare) {

                        canvas.drawText(getFormattedPriceString(dateForFareAtThisDate.getFareOfTheDay()), x, yIncrementHeight, mDayWisePricePaint);
                    } else if (showArrivalFare || !showDepartFare) {
                        canvas.drawText("", x, yIncrementHeight, mDayWisePricePaint);
                    }
                } else if (isInternational && !isDepartTab) {
                    // On the international return tab with showArrivalFare set, fares show only
                    // for days after departure or days out of range.
                    if (showArrivalFare) {
                        if (calendar.after(mController.getCalendarDepartDay()) || isOutOfRange(year, month, day)) {
                            canvas.drawText(getFormattedPriceString(dateForFareAtThisDate.getFareOfTheDay()), x, yIncrementHeight, mDayWisePricePaint);
                        }
                    } else {
                        canvas.drawText("", x, yIncrementHeight, mDayWisePricePaint);
                    }

                }
            }


        }

    }

    /**
     * Compares the controller's selected day with its return day, field by field on year, month
     * and day.
     */
    public boolean isDepartAndReturnDayEqual() {
        return mController.getSelectedDay().getMonth() == mController.getReturnDay().getMonth() && mController.getSelectedDay().getYear() == mController.getReturnDay().getYear() && mController.getSelectedDay().getDay() == mController.getReturnDay().getDay();
    }
}
