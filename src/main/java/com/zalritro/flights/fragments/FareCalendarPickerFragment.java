/*
 * Shows the shared calendar picker as a fare calendar, feeding it per-date fares from a
 * FareCalendarResponse through getFareDate. The host activity must implement both nested listener
 * interfaces, which onAttach checks, and the dismiss listener is told each time the fragment
 * detaches. On start it sends an analytics event whose page name and timer key depend on the host
 * activity, and onResume closes the same timer. With TalkBack on, the container is hidden from
 * accessibility while the view is created and is restored and focused on resume.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.TalkBackUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareDate;

import app.logging.DebugLog;

import java.util.Date;

public class FareCalendarPickerFragment extends CalendarPickerFragment {

    /**
     * May stay null, for example after the no-argument constructor; getFareDate then returns null
     * for every key.
     */
    private FareCalendarResponse fareCalendarResponse;
    private CalendarDismissListener dismissListener;
    private HolidayPlannerListener holidayListener;
    private View parentView;

    public Boolean isEnabled = true;


    /**
     * Used when the framework recreates the fragment. No fare response exists until
     * setFareCalendarResponse is called.
     */
    public FareCalendarPickerFragment() {
    }

    @Override
    public void setProperties() {

    }

    /**
     * Picks the booking-home or search-results page name, section and start-time key by the host's
     * simple class name. For a guest, the login status is "guest" and the user id is empty. Any
     * exception, such as a missing activity, is only logged.
     */
    private void sendOmnitureEvent() {

        try {

            OmniturePOJO domesticOmnitureData = new OmniturePOJO();
                if (getActivity().getClass().getSimpleName().equals("FlightBookingActivity")) {
                    domesticOmnitureData.setPageName("yt:flight:home:calendar");
                    domesticOmnitureData.setSiteSection("flight home");
                    domesticOmnitureData.setSiteSubsectionLevel1("calendar");
                    domesticOmnitureData.setSiteSubsectionLevel2(" ");
                    AppCommonUtils.setStartTime("yt:flight:home:calendar", "fragment");
                } else {
                    domesticOmnitureData.setPageName("yt:flight:dom:srp:calendar");
                    domesticOmnitureData.setSiteSection("flight srp");
                    // One-way search results leave subsection levels 1 and 2 unset.
                    if (isMRoundtrip) {
                        domesticOmnitureData.setSiteSubsectionLevel1("domestic flight");
                        domesticOmnitureData.setSiteSubsectionLevel2("calendar roundtrip");
                    }
                    AppCommonUtils.setStartTime("yt:flight:dom:srp:calendar", "fragment");
                }

                domesticOmnitureData.setLob("flight");
                domesticOmnitureData.setLoginStatus(((SharedPreferenceForLogin.getCurrentUser(
                        getActivity()).getUserId()).equalsIgnoreCase("guest"))?"guest":"logged-in");
                domesticOmnitureData.setPlatform("app android");
                domesticOmnitureData.setPageType("business");
                domesticOmnitureData.setSessionId(ServiceRequest.getSessionId());
                domesticOmnitureData.setScreenload("1");
                domesticOmnitureData.setScreenloadTime(" ");
                domesticOmnitureData.setUserId(((SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId()).equalsIgnoreCase(
                        "guest"))?"":(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId()));
                domesticOmnitureData.setSiteSubsectionLevel3(" ");
                domesticOmnitureData.setMcvid(com.zalritro.googleanalytics.utils.OmniturePOJO.getMCVID());
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(
                        domesticOmnitureData, getActivity());



        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            holidayListener = (HolidayPlannerListener) activity;
            dismissListener = (CalendarDismissListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement On Holiday ClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Adds no menu items. It only hides the bottom bar, and only when the host is
     * FlightSearchResultsActivity with a support action bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if ((getActivity() != null) && (((AppCompatActivity) getActivity()).getSupportActionBar()) != null &&
                (getActivity() instanceof FlightSearchResultsActivity)) {
            ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
            parentView = viewGroup;
            if (viewGroup != null) {
                try {
                    viewGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                } catch (Exception e) {
                    Log.d("ERROR_Accessility", "onCreateView: ");
                }
            }
        }
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof FlightBookingActivity) {
            AppCommonUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Book a Flight");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissListener.onCalendarDismissed();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity().getClass().getSimpleName().equals("FlightBookingActivity")) {
            AppCommonUtils.setEndTime("yt:flight:home:calendar");
        } else {
            AppCommonUtils.setEndTime("yt:flight:dom:srp:calendar");
        }
        if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
            if (parentView != null) {
                try {
                    parentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    parentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } catch (Exception e) {
                    Log.d("ERROR_Accessibility", "onResume: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A clickable, focusable root keeps touches from reaching the views beneath the calendar.
        view.setClickable(true);
        view.setFocusable(true);

        AppCommonUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
    }


    /**
     * Copies the three dates into the base class's existing date fields through setTime rather
     * than replacing those objects. The flags set the base picker's round-trip, depart,
     * return-trip and international modes.
     */
    public FareCalendarPickerFragment(Date minDate, Date departDate,
                                      Date returnDate, boolean isRoundtrip, boolean isDepartSelected,
                                      FareCalendarResponse response, boolean isReturnDateSelected,
                                      boolean isReturnTrip, boolean isCancelRoundtripClicked,
                                      boolean isInternational) {

        mDepartDate.setTime(departDate);
        mReturnDate.setTime(returnDate);
        mMinDate.setTime(minDate);

        isMRoundtrip = isRoundtrip;

        isMDepart = isDepartSelected;
        this.isReturnDateSelected = isReturnDateSelected;
        fareCalendarResponse = response;
        this.mIsCancelRoundTripClick = isCancelRoundtripClicked;
        setIsReturnTrip(isReturnTrip);
        setIsInternational(isInternational);

    }

    public void setFareCalendarResponse(FareCalendarResponse response) {
        fareCalendarResponse = response;
    }

    @Override
    public boolean isFareCalendar() {
        return true;
    }


    @Override
    public FareDate getFareDate(String fareKey, boolean isReturnCalendar) {
        String yearMonth = fareKey.substring(0, 4);
        String date = fareKey.substring(4);
        if (fareCalendarResponse != null) {
            if (isReturnCalendar) {
                if (fareCalendarResponse.getReturnFares() != null &&
                        fareCalendarResponse.getReturnFares().containsKey(yearMonth)) {
                    return (fareCalendarResponse.getReturnFares().get(yearMonth)).get(date);
                }
            } else {
                if (fareCalendarResponse.getDepartFares() != null &&
                        fareCalendarResponse.getDepartFares().containsKey(yearMonth)) {
                    return (fareCalendarResponse.getDepartFares().get(yearMonth)).get(date);
                }
            }
        }
        return null;
    }


    @Override
    public void setIsInternational(boolean isInternational) {
        super.setIsInternational(isInternational);
    }

    /**
     * The host must implement this interface, which onAttach enforces by casting.
     */
    public interface HolidayPlannerListener {
        public void openHolidayPlanner();

    }

    public interface CalendarDismissListener {
        void onCalendarDismissed();
    }

}
