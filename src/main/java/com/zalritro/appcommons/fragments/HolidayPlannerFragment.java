/*
 * Fills a holiday planner screen from lists kept in shared preferences: a three-line heading, then
 * one block per holiday slot with one row per holiday entry. The work starts in onActivityCreated.
 * By then the fragment's view exists, so setProperties can look up its containers and add rows.
 * The two menu callbacks hide the right drawer icon. onCreateOptionsMenu also sets the toolbar
 * title, either on the action bar directly or through AppCommonUtils, depending on the host
 * activity type.
 */
package com.zalritro.appcommons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.YatraCalenderActivity;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HolidayPlannerFragment extends Fragment {

    /**
     * Not assigned or read anywhere in this class; setProperties works from a local list.
     */
    List<HolidayList> holidays;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag the fragment's menu callbacks are not invoked, so the title and the
        // hidden drawer icon would not be applied.
        setHasOptionsMenu(true);
        // Runs here rather than in onCreateView because it needs both getActivity() and getView()
        // to be available.
        setProperties();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            // Clears whatever items the menu already holds before the drawer icon lookup below.
            menu.clear();
        }
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        ActionBar actionbar = activity.getSupportActionBar();
        if (getActivity() != null && (((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar() != null)) {
            MenuItem rightNavigationDrawerMenuItem = menu.findItem(R.id.menu_right_drawer_icon);
            if (rightNavigationDrawerMenuItem != null) {
                rightNavigationDrawerMenuItem.setVisible(false);
            }
            // A YatraCalenderActivity host gets its title on the support action bar; any other
            // host goes through AppCommonUtils.setToolbarHeaderText.
            if (activity instanceof YatraCalenderActivity) {
                actionbar.setTitle(getString(R.string.holidays_coming_txt));
            } else {
                AppCommonUtils.setToolbarHeaderText((androidx.appcompat.app.AppCompatActivity) getActivity(), getString(R.string.holidays_coming_txt));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params from XML are not applied
        // against the container.
        return (LinearLayout) inflater.inflate(R.layout.holiday_planner_layout, null);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // Runs each time the menu is prepared, so the drawer icon stays hidden even if another
        // component re-shows it.
        MenuItem rightNavigationDrawerMenuItem = menu.findItem(R.id.menu_right_drawer_icon);
        if (rightNavigationDrawerMenuItem != null) {
            rightNavigationDrawerMenuItem.setVisible(false);
        }
    }

    public void setProperties() {
        List<HolidayList> holidaySlots = SharedPreferenceUtils.getHolidayList(getActivity());
        List<String> headerList = SharedPreferenceUtils.getHolidayHeadingList(getActivity());
        TextView holidayPlannerHeader = (TextView) getActivity().findViewById(R.id.txt_holiday_planner_heading);
        // Expects at least three heading entries, which are joined with newlines; a null list
        // leaves the heading text as the layout defines it.
        if (headerList != null) {
            holidayPlannerHeader.setText(headerList.get(0) + "\n" + headerList.get(1) + "\n" + headerList.get(2));
        }
        LinearLayout holideyPlannerLayout = (LinearLayout) getView().findViewById(R.id.holiday_planner_header_layout);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each slot gets its own header block; a null slot is skipped entirely, so no empty header
        // is added for it.
        for (int i = 0; i < holidaySlots.size(); i++) {
            LinearLayout holideyPlannerSubLayout = (LinearLayout) inflater.inflate(R.layout.holiday_planner_header_layout, null);
            TextView holidayListHeader = (TextView) holideyPlannerSubLayout.findViewById(R.id.txt_holiday_header);
            LinearLayout holidayListDescLayout = (LinearLayout) holideyPlannerSubLayout.findViewById(R.id.layout_desc);
            HolidayList holidayList = holidaySlots.get(i);
            if (holidayList != null) {
                holidayListHeader.setText(holidayList.getSlotHeader());
                for (int j = 0; j < holidayList.getSlotHolidays().size(); j++) {
                    String holidayDetail = holidayList.getSlotHolidays().get(j);
                    // Skips null or empty entries, so no blank row is inflated.
                    if ((!(holidayDetail != null && !holidayDetail.isEmpty()))) {
                        continue;
                    }
                    LinearLayout holidayListDescSub = (LinearLayout) inflater.inflate(R.layout.holiday_planner_list_item, null);
                    TextView txtHolidayDate = (TextView) holidayListDescSub.findViewById(R.id.txt_holiday_planner_date);
                    TextView txtHolidayDay = (TextView) holidayListDescSub.findViewById(R.id.txt_holiday_planner_day);
                    TextView txtHolidayPlannerHoliday = (TextView) holidayListDescSub.findViewById(R.id.txt_holiday_planner_holiday);
                    // An entry reads "date,day:holiday" (or "date,day-holiday")
                    String[] holidayDetails = holidayDetail.split(",");
                    // Only the date is trimmed; the day text keeps any surrounding spaces.
                    txtHolidayDate.setText(holidayDetails[0].toString().trim());
                    if ((holidayDetails != null) && (holidayDetails[1] != null)) {
                        String[] holidayDayHoliday = holidayDetails[1].split(":");
                        // The colon form takes precedence. For example, "26 Jan,Mon:Republic Day"
                        // gives date "26 Jan", day "Mon" and holiday "Republic Day".
                        if (holidayDetails[1].contains(":")) {
                            txtHolidayDay.setText(holidayDayHoliday[0]);
                            // The holiday text is shown only when there is exactly one separator
                            // and a non-empty name after it; "Mon:" or "Mon:a:b" leaves that view
                            // in its layout state.
                            if (holidayDayHoliday.length == 2) {
                                if (holidayDayHoliday[1] != null && (!holidayDayHoliday[1].isEmpty())) {
                                    txtHolidayPlannerHoliday.setVisibility(View.VISIBLE);
                                    txtHolidayPlannerHoliday.setText(holidayDayHoliday[1].toString().trim());
                                }
                            }
                        } else {
                            // Dash form, for example "15 Aug,Fri-Independence Day" gives day "Fri"
                            // and holiday "Independence Day"; with no dash the whole part becomes
                            // the day.
                            String[] holidayDayHoliday1 = holidayDetails[1].split("-");
                            if (holidayDayHoliday1 != null) {
                                txtHolidayDay.setText(holidayDayHoliday1[0]);
                                if (holidayDayHoliday1.length == 2) {
                                    if (holidayDayHoliday1[1] != null && (!holidayDayHoliday1[1].isEmpty())) {
                                        txtHolidayPlannerHoliday.setVisibility(View.VISIBLE);
                                        txtHolidayPlannerHoliday.setText(holidayDayHoliday1[1].toString().trim());
                                    }
                                }
                            }
                        }
                    }
                    holidayListDescLayout.addView(holidayListDescSub);

                }
                // The slot block is attached only after all of its rows have been added.
                holideyPlannerLayout.addView(holideyPlannerSubLayout);
            }
        }
    }
}
