/*
 * Supplies one month view per ViewPager page, starting from the month the adapter was created in.
 * Each page's month and year come from that start plus the page position and reach
 * ActivitiesMonthView as a parameter map with a Monday week start.
 */
package com.zalritro.activities.availability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalritro.activities.utils.ActivitiesMonthView;
import com.zalritro.toolkit.calendar.newcalendar.DatePickerController;

import java.util.Calendar;
import java.util.HashMap;

public class CalendarPagerAdapter extends PagerAdapter {
    private Context context;
    private DatePickerController mController;
    private LayoutInflater inflater;
    private int mNoOfMonths;

    private Calendar mDateHelper;

    public CalendarPagerAdapter(Context context, DatePickerController mController, int mNoOfMonths) {
        this.mController = mController;
        this.mNoOfMonths = mNoOfMonths;
        this.context = context;
        // Captured once, so page months stay relative to construction time even if the pager
        // outlives a month change.
        mDateHelper = Calendar.getInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        HashMap<String, Integer> drawingParams = new HashMap<>();

        int selDay = -1;

        drawingParams.put("depart_day", selDay);
        // Sets "return_day" to today's day of month plus one, taken from the same captured date.
        drawingParams.put("return_day", mDateHelper.get(Calendar.DAY_OF_MONTH) + 1);

        int currentYear = mDateHelper.get(Calendar.YEAR);
        // Calendar.MONTH is zero based; e.g. November (10) at position 3 gives 13, which becomes
        // the next year and month 1, February.
        int currentMonth = mDateHelper.get(Calendar.MONTH) + position;
        // wrap months past December into the following years
        if (currentMonth >= 12) {
            currentYear += currentMonth / 12;
            currentMonth = currentMonth % 12;
        }

        drawingParams.put("year", currentYear);
        drawingParams.put("month", currentMonth);


        drawingParams.put("week_start", Calendar.MONDAY);

        ActivitiesMonthView calendar = new ActivitiesMonthView(context, null,mController);
        calendar.setMonthParams(drawingParams);

        container.addView(calendar);
        // The returned object is the view itself, which is why isViewFromObject can compare by
        // identity.
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }
    @Override
    public int getCount() {
        return mNoOfMonths;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
