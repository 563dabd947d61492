/*
 * Adapts a shared calendar picker for choosing hotel or villa check-in and check-out dates. The
 * argument constructor loads the base class's dates and mode flags before the fragment is
 * attached. onAttach keeps the host activity as both callback listeners, which the holidays menu
 * item and onDetach then call. onActivityCreated renames the base tabs to check-in and check-out.
 * onStart sends one analytics page event, choosing its lob and page names from isVilla and from
 * whether the host activity's simple class name is "HotelDatePickerActivity".
 */
package com.zalritro.hotels.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HotelCalendarFragment extends CalendarPickerFragment {

    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    private FragmentActivity activity;
    private OnCalendarDetachListener detachListener;
    private OnHolidaysClickListener holidaysListener;
    private Button doneButton;
    private TextView tripTypeLabel;
    private TextView departDateLabel;
    private TextView returnDateLabel;
    /**
     * Picks the homestay or hotel analytics event in onStart and the toolbar title set back in
     * onDetach.
     */
    private boolean isVilla = false;

    /**
     * dateToShow becomes the depart (check-in) date, selectedDate the return (check-out) date and
     * minDate the lower bound; each is copied with setTime into the existing base fields rather
     * than replacing them. lob is "hotel" even when isVilla is true.
     */
    @SuppressLint("ValidFragment")
    public HotelCalendarFragment(Date minDate, Date dateToShow, Date selectedDate, boolean defaultState, boolean isVilla, boolean isPayPerUse) {
        super();
        changeTripTypeText(false);
        mDepartDate.setTime(dateToShow);
        mReturnDate.setTime(selectedDate);
        mMinDate.setTime(minDate);
        isMDepart = defaultState;
        // Round-trip mode is forced on so the picker holds a two-date range.
        isMRoundtrip = true;
        lob = "hotel";
        this.isVilla = isVilla;
        this.isPayPerUse = isPayPerUse;

    }

    /**
     * The framework rebuilds fragments through this no-argument constructor, so after recreation
     * only isMRoundtrip is set again and the dates and flags passed to the other constructor are
     * not reapplied.
     */
    public HotelCalendarFragment() {
        super();
        isMRoundtrip = true;
    }

    // Overridden to skip the base calendar's properties.
    @Override
    public void setProperties() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (FragmentActivity) context;

            // The holidays cast runs first, so a host that lacks OnHolidaysClickListener throws
            // before the second cast and leaves detachListener null as well, even if it implements
            // OnCalendarDetachListener.
            try {
                holidaysListener = (OnHolidaysClickListener) activity;
                detachListener = (OnCalendarDetachListener) activity;
            } catch (ClassCastException e) {
                Log.d("LEVEL_ERROR", "onAttach:" + e.getMessage());
            }
        } else {
            // A non-Activity context leaves both listeners null.
            Log.d("LEVEL_ERROR", "onAttach:");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the two options-menu callbacks below would not be called for this
        // fragment.
        setHasOptionsMenu(true);
        // Calls the empty override, so no base-class properties are applied here.
        setProperties();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The header text and title are set to "Select Date" only when the host has a support
        // action bar.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            AppCommonUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Select Date");
        }
        inflater.inflate(R.menu.date_picker_menu, menu);
        menu.findItem(R.id.holidays_menu_item);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is told first, and then the title is set back to the villa or hotel booking
        // title.
        detachListener.onCalendarDetached();
        if (isVilla)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Book a Villa");
        else
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Book a Hotel");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The holidays item is consumed and returns true even when no listener is set, so it never
        // reaches the base handler.
        if (item.getItemId() == R.id.holidays_menu_item) {
            if (holidaysListener != null) {
                holidaysListener.onHolidaysSelected();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the right-drawer icon that the host menu may add; the null check covers menus that
        // lack it.
        MenuItem item = menu.findItem(R.id.menu_right_drawer_icon);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Implemented by the host activity so it can react to the holidays menu item.
     */
    public interface OnHolidaysClickListener {
        void onHolidaysSelected();
    }

    /**
     * Implemented by the host activity so it hears when the calendar leaves the screen.
     */
    public interface OnCalendarDetachListener {
        void onCalendarDetached();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relabels the tabs that the base class may have built by this stage.
        setTabsText();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start, so coming back to the calendar sends the page event again.
        if (isVilla)
            sendHomestayOmnitureEvent();
        else
            sendOmnitureEvent();

    }

    private void sendHomestayOmnitureEvent() {
        try {
            OmniturePOJO mOmniturePOJO;
            mOmniturePOJO = new OmniturePOJO();
            mOmniturePOJO.setLob("homestay");
            // The host activity's simple class name decides between the detail-page event (city
            // and formatted hotel id from stored preferences) and the home-page event.
            if (getActivity().getClass().getSimpleName().equals("HotelDatePickerActivity")) {
                mOmniturePOJO.setPageName("yt:homestay:dom:detail:calendar");
                mOmniturePOJO.setSiteSection("homestay detail");
                mOmniturePOJO.setSiteSubsectionLevel1("domestic homestay");
                mOmniturePOJO.setSiteSubsectionLevel2("homestays in " + SharedPreferenceUtils.getHotelBookingRequest(getActivity()).getLocationInfo().getCityName());
                mOmniturePOJO.setSiteSubsectionLevel3(HotelOmnitureHelper.formatHotelId(SharedPreferenceUtils.getHotelId(getActivity())));
            } else {
                mOmniturePOJO.setPageName("yt:homestay:home:calendar");
                mOmniturePOJO.setSiteSection("homestay home");
                mOmniturePOJO.setSiteSubsectionLevel1("calendar");
                // Home-page events fill the unused levels with a single space.
                mOmniturePOJO.setSiteSubsectionLevel2(" ");
                mOmniturePOJO.setSiteSubsectionLevel3(" ");
            }
            // A user id equal to "guest", ignoring case, is reported as "guest"; any other id
            // counts as "logged-in".
            mOmniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(
                    getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            mOmniturePOJO.setPlatform("app android");
            mOmniturePOJO.setPageType("business");
            mOmniturePOJO.setSessionId(ServiceRequest.getSessionId());
            mOmniturePOJO.setScreenload("1");
            mOmniturePOJO.setScreenloadTime(" ");
            // Guests are sent an empty user id; logged-in users are sent their stored id.
            mOmniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(
                    getActivity()).getUserId().equalsIgnoreCase("guest")
                    ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());

            mOmniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(mOmniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Matches the homestay event except for lob "hotel" and a domestic or international split of
     * the detail page name and first subsection.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO mOmniturePOJO;
            mOmniturePOJO = new OmniturePOJO();
            mOmniturePOJO.setLob("hotel");
            if (getActivity().getClass().getSimpleName().equals("HotelDatePickerActivity")) {
                // The international flag is read from app-wide utilities, a different CommonUtils
                // from the analytics one imported above.
                if (com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(getActivity())) {
                    mOmniturePOJO.setPageName("yt:hotel:int:detail:calendar");
                    mOmniturePOJO.setSiteSubsectionLevel1("international hotel");
                } else {
                    mOmniturePOJO.setPageName("yt:hotel:dom:detail:calendar");
                    mOmniturePOJO.setSiteSubsectionLevel1("domestic hotel");
                }

                mOmniturePOJO.setSiteSection("hotel detail");
                mOmniturePOJO.setSiteSubsectionLevel2("hotels in " + SharedPreferenceUtils.getHotelBookingRequest(getActivity()).getLocationInfo().getCityName());
                mOmniturePOJO.setSiteSubsectionLevel3(HotelOmnitureHelper.formatHotelId(SharedPreferenceUtils.getHotelId(getActivity())));
            } else {
                mOmniturePOJO.setPageName("yt:hotel:home:calendar");
                mOmniturePOJO.setSiteSection("hotel home");
                mOmniturePOJO.setSiteSubsectionLevel1("calendar");
                mOmniturePOJO.setSiteSubsectionLevel2(" ");
                mOmniturePOJO.setSiteSubsectionLevel3(" ");
            }
            mOmniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(
                    getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            mOmniturePOJO.setPlatform("app android");
            mOmniturePOJO.setPageType("business");
            mOmniturePOJO.setSessionId(ServiceRequest.getSessionId());
            mOmniturePOJO.setScreenload("1");
            mOmniturePOJO.setScreenloadTime(" ");
            mOmniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(
                    getActivity()).getUserId().equalsIgnoreCase("guest")
                    ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());

            mOmniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(mOmniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Each tab that exists has the txt_trip_type view in its custom view set to the check-in or
     * check-out string; a null tab is skipped, but the custom view and text view are not
     * null-checked.
     */
    public void setTabsText() {
        if (departDateTab != null) {
            TextView txt_trip_type = (TextView) departDateTab.getCustomView().findViewById(R.id.txt_trip_type);
            txt_trip_type.setText(getString(R.string.tabs_check_in_txt));
        }
        if (returnDateTab != null) {
            TextView txt_trip_type = (TextView) returnDateTab.getCustomView().findViewById(R.id.txt_trip_type);
            txt_trip_type.setText(getString(R.string.tabs_check_out_txt));
        }
    }
}
