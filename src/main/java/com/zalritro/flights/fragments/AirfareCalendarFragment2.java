/*
 * Draws one month of fares as a row of bars in a horizontal scroll view, lets the user page
 * between months and reports a tapped day to the host. Before the fragment is created, the host
 * calls initCalendars with fares keyed by month number (1–12) and then day of month. onCreate
 * sizes rows from the screen, onCreateView wires the buttons, and onActivityCreated draws the
 * starting month. drawFareGraph turns each day into a BarDetail scaled against the month's highest
 * fare. renderBars then inflates a row for each priced day and forwards taps through
 * OnAirfareCalendarLoadListener. currentCalendar is the shared cursor that the month buttons move
 * between minCalendar and maxCalendar.
 */
package com.zalritro.flights.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.domains.BarDetail;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.logging.DebugLog;

@SuppressLint("ValidFragment")
public class AirfareCalendarFragment2 extends Fragment  implements View.OnClickListener {

    private TextView monthTitleText;

    private String selectedDate;
    private int screenWidth;
    private int screenHeight;

    /**
     * Outer key is Calendar.MONTH + 1 and inner key is day of month. The keys hold no year, but
     * the window from minCalendar to maxCalendar spans twelve distinct months, so no two shown
     * months share an entry.
     */
    private androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> fareMap;

    private View rightMonthButton;
    private View leftMonthButton;
    /**
     * Size of each row's container, taken from setBarSize and separate from the per-bar width that
     * drawFareGraph stores in each BarDetail.
     */
    private int barWidth;
    private int barHeight;
    private LinearLayout barContainer;

    ProgressBar loadingBar;

    /**
     * Stays null if the host activity does not implement the interface (see onAttach).
     */
    OnAirfareCalendarLoadListener calendarLoadListener;
    /**
     * Rebuilt for each drawn month; a rendered row's tag is its index in this list.
     */
    private List<BarDetail> barDetails;

    private Calendar minCalendar;
    private Calendar maxCalendar;
    private Calendar currentCalendar;

    private HorizontalScrollView scrollView;

    /**
     * Sets the size of an individual bar from the given screen width & height
     */
    public void setBarSize(int width, int height) {
        // With a 1080×1920 screen, each row is 154 px wide (1080 / 7 with integer division) and
        // 960 px tall.
        barWidth = width / 7;
        barHeight = height / 2;
    }

    /**
     * Get the calendar object with min & max date and also sets the selected
     * date of the calendar
     */
    public void initCalendars(androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> fareMap, Date selectedDate) {
        this.fareMap = fareMap;
        // The earliest month is today's, with the time moved to midnight.
        minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        minCalendar.set(Calendar.SECOND, 0);
        // Latest allowed date: eleven months after today, moved to the last day of that month, so
        // the window covers the current month and the next eleven.
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(minCalendar.getTime());
        maxCalendar.add(Calendar.MONTH, 11);
        maxCalendar.set(Calendar.DATE, maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        maxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        maxCalendar.set(Calendar.MINUTE, 0);
        maxCalendar.set(Calendar.SECOND, 0);

        // currentCalendar is the month cursor, starting at the given date's midnight; the month
        // buttons move it and each redraw reads it.
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(selectedDate);

        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
    }

    /**
     * Builds the bar details for every day of the current calendar month
     * and renders them as graph rows
     */
    public void drawFareGraph(androidx.collection.SparseArrayCompat<Float> fareDates) {
        // dayno tracks the same index as day − 1 and addresses the BarDetail just added.
        int day = 1;
        int dayno = 0;
        loadingBar.setVisibility(View.GONE);
        barDetails.clear();
        // US-English month name only, giving a title such as "Fare Graph: March".
        SimpleDateFormat simpleformat = new SimpleDateFormat("MMMM", Locale.US);
        String yearNoRY = simpleformat.format(currentCalendar.getTime());
        monthTitleText.setText("Fare Graph: " + yearNoRY);
        // The tallest bar is a seventh of the screen height; the local barWidth here is a tenth of
        // the screen width and is stored per bar, not in the field.
        int barMaxHeight = screenHeight / 7;
        int barWidth = screenWidth / 10;
        // The month's highest fare is the scale for every bar's height.
        Float MaxFare = AppCommonUtils.findMax(fareDates);
        String prevMonthString = "";
        boolean dispPrevMonth = false;

        int daysInMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(currentCalendar.getTime());
        // dateCal walks the month from day 1, one day per loop pass.
        dateCal.set(Calendar.DAY_OF_MONTH, 1);


        for (day = 1; day <= daysInMonth; day++) {
            String date = FlightTextFormatter.formatAirfareCalendar(dateCal.getTime());
            // Compares the second slash-separated field of the day's formatted date with that of
            // currentCalendar; on a mismatch the last such date is appended to the title after the
            // loop.
            int prevMonth = Integer.parseInt(date.split("/")[1]);
            int currentMonth = Integer.parseInt(FlightTextFormatter.formatAirfareCalendar(currentCalendar.getTime()).split("/")[1]);
            if (prevMonth != currentMonth) {
                dispPrevMonth = true;
                prevMonthString = date;

            }
            Float amount = null;
            if (fareDates != null) {
                // Fares are looked up by day number; a day with no entry, or no map for the month
                // at all, counts as 0.
                amount = fareDates.get(day);
            }

            if (amount == null) amount = 0.0f;

            // Only days with a positive fare are enabled and carry a price; zero-fare days get
            // empty price text, and renderBars never adds them to the screen.
            if (amount > 0.0f) {
                barDetails.add(new BarDetail(false, true, String.valueOf(amount), date));
            } else {
                barDetails.add(new BarDetail(false, false, "", date));
            }
            // Height is scaled against the maximum. For example, with screen height 1920,
            // barMaxHeight is 274; a fare of 4500 against a maximum of 9000 gives 137 px, and the
            // highest fare gets the full 274. A maximum of zero skips the division.
            if (MaxFare != 0.0f)
                barDetails.get(dayno).setHeight((int) ((barMaxHeight * amount) / MaxFare));
            else
                barDetails.get(dayno).setHeight((int) ((barMaxHeight * amount)));
            barDetails.get(dayno).setWidth(barWidth);
            dayno++;

            dateCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (dispPrevMonth) {
            monthTitleText.append("-" + FlightTextFormatter.formatAirfareCalendarTitle(prevMonthString));
        }

        renderBars(barDetails);
    }

    /**
     * Creates the graph adds it in linear layout Graph row consists of the
     * date,price & the bar
     */
    private void renderBars(final List<BarDetail> barDetails) {
        // Returns before clearing the container, so an empty list leaves the earlier bars on
        // screen.
        if (barDetails.size() == 0) {
            return;
        }
        barContainer.removeAllViews();
        for (int iRow = 0; iRow < barDetails.size(); iRow++) {
            // The row is inflated without a parent, so its container's size is set explicitly just
            // below.
            final View graphRow = LayoutInflater.from(getActivity()).inflate(R.layout.airfarecalendar_row, null);
            final TextView graphRowPriceText = (TextView) graphRow.findViewById(R.id.graph_price_textview);
            final RelativeLayout graphRowImg = (RelativeLayout) graphRow.findViewById(R.id.image);
            final TextView graphRowDateText = (TextView) graphRow.findViewById(R.id.graph_date_textview);
            RelativeLayout relativeLayout = ((RelativeLayout) graphRow.findViewById(R.id.graph_row_relative_layout));
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
            relativeLayout.setLayoutParams(rlParams);
            final BarDetail barDetail = barDetails.get(iRow);

            // sizes and positions the bar
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) graphRowImg.getLayoutParams();
            // The bar takes the height computed in drawFareGraph, sitting above the date text and
            // centred horizontally.
            params.height = barDetail.getHeight();
            params.addRule(RelativeLayout.ABOVE, R.id.graph_date_textview);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            graphRowImg.setLayoutParams(params);
            graphRowImg.setEnabled(barDetail.isEnabled());
            graphRowImg.setSelected(barDetail.isSelected());
            graphRowPriceText.setSelected(barDetail.isSelected());
            graphRowDateText.setSelected(barDetail.isSelected());
            graphRowPriceText.setEnabled(barDetail.isEnabled());
            graphRowDateText.setEnabled(barDetail.isEnabled());
            graphRowDateText.setText(FlightTextFormatter.formatAirfareCalendarDate(barDetail.getDateText()));
            String priceText = barDetail.getPriceText();
            // Price text that does not parse as a float, including the empty text of zero-fare
            // days, is shown as it is instead of formatted.
            try {
                graphRowPriceText.setText(FlightTextFormatter.formatAirfarePriceText(Float.parseFloat(priceText), getActivity()));
            } catch (Exception e) {
                graphRowPriceText.setText(priceText);

            }

            // Only priced rows are added and tagged, and the tag lets the click handler and the
            // scroll search find the BarDetail again.
            if (barDetail.getPriceText().length() > 0) {
                barContainer.addView(graphRow);
                graphRow.setTag(iRow);

            }

            // adding click listener on Bar
            graphRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows without a tag were never added, so they ignore clicks.
                    if (view.getTag() != null) {
                        final int tagID = (Integer) view.getTag();
                        final BarDetail barDetail = barDetails.get(tagID);
                        // selectedDate records the tapped bar's date even when the bar is
                        // disabled; only enabled bars are reported to the host.
                        selectedDate=barDetail.getDateText();
                        if (barDetail.isEnabled()) {
                            clearSelection();
                            graphRow.setSelected(true);
                            selectedDate = barDetail.getDateText();
                            calendarLoadListener.searchForDate(selectedDate);
                        }
                        // When an error view is showing, the host is cast to
                        // FlightSearchResultsActivity to dismiss it, so in that case the host must
                        // be that activity.
                        if (CommonUtils.isErrorViewExist(getActivity())) {
                            ((FlightSearchResultsActivity)getActivity()).dismissError(null);
                        }
                    }
                }
            });
        }

        // Finds the added row whose date text matches currentCalendar formatted the same way, and
        // scrolls it into view.
        for (int iRow = 0; iRow < barDetails.size(); iRow++) {
            String formatedCurrDate = FlightTextFormatter.formatAirfareCalendar(currentCalendar.getTime());
            String formatedBarDate = barDetails.get(iRow).getDateText();
            if (formatedCurrDate.equalsIgnoreCase(formatedBarDate) && barContainer.findViewWithTag(iRow)!=null) {

                final View currView = barContainer.findViewWithTag(iRow);
                // The scroll is posted so the row's x position is read after the current pass,
                // when the newly added rows can have been placed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        int leftPosition = (int) currView.getX();
                        scrollView.scrollTo(leftPosition, 0);  // scroll view is the parent of the linearlayout
                    }
                });
                break;
            }
        }
    }

    public void clearSelection() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated needs initCalendars to have run, since it reads fareMap and
        // currentCalendar.
        setRetainInstance(false);
        super.onActivityCreated(savedInstanceState);
        // Calendar.MONTH counts from 0, so January is key 1 in fareMap.
        drawFareGraph(fareMap.get(currentCalendar.get(Calendar.MONTH) + 1));
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // If the host does not implement the listener, the error is only logged, and later
            // taps on enabled bars would reach a null listener.
            calendarLoadListener = (OnAirfareCalendarLoadListener) activity;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {

        // Moving right re-enables the left button. Stepping past maxCalendar undoes the step and
        // disables the right button without redrawing.
        if (view.getId() == rightMonthButton.getId()) {
            leftMonthButton.setEnabled(true);
            currentCalendar.add(Calendar.MONTH, 1);
            if (currentCalendar.after(maxCalendar)) {
                currentCalendar.add(Calendar.MONTH, -1);
                view.setEnabled(false);

            } else {
                drawFareGraph(fareMap.get(currentCalendar.get(Calendar.MONTH) + 1));
            }
        } else if (view.getId() == leftMonthButton.getId()) {
            rightMonthButton.setEnabled(true);
            currentCalendar.add(Calendar.MONTH, -1);
            // The comparison uses year and month only, so any day within today's month is
            // allowed. Moving before today's month is reverted and disables the left button.
            if (currentCalendar.get(Calendar.YEAR) * 12 + currentCalendar.get(Calendar.MONTH)
                    < minCalendar.get(Calendar.YEAR) * 12 + minCalendar.get(Calendar.MONTH)) {
                currentCalendar.add(Calendar.MONTH, 1);
                view.setEnabled(false);
            } else {
                drawFareGraph(fareMap.get(currentCalendar.get(Calendar.MONTH) + 1));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list exists before any draw, and drawFareGraph clears and refills it on each redraw.
        barDetails = new ArrayList<BarDetail>();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Row size depends only on the screen, so it is fixed once per fragment creation.
        setBarSize(screenWidth, screenHeight);
        // Empty until a bar is tapped.
        selectedDate = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View view = inflater.inflate(R.layout.airfarecalendar_oneway_layout, null);
        leftMonthButton = view.findViewById(R.id.graph_left_month_imgview);
        rightMonthButton = view.findViewById(R.id.graph_right_month_imgview);
        monthTitleText = (TextView) view.findViewById(R.id.graph_farerates_month_textview);
        loadingBar = (ProgressBar) view.findViewById(R.id.airfare_progressbar);
        leftMonthButton.setOnClickListener(this);
        rightMonthButton.setOnClickListener(this);
        barContainer = (LinearLayout) view.findViewById(R.id.fare_graph_view_linear_layout);
        scrollView = (HorizontalScrollView) view.findViewById(R.id.main_horizontal_scroll_view);
        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hands control to the activity's back handling instead of removing the
                // fragment directly.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Returns the date text of the last tapped bar, or the empty string if none has been tapped.
     */
    public String getSelectedDate() {
        return selectedDate;
    }
}
