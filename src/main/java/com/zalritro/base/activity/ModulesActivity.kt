/*
 * Hosts one booking screen chosen by the "fragment" intent extra, and receives callbacks from the
 * hotel calendar, calendar picker and hotel booking fragments. onCreate builds the toolbar title
 * from that extra and places the bus, hotel, villa or train fragment in the container. Hotel and
 * villa launches also keep a reference used to return picked dates, and register an accessibility
 * listener that onDestroy removes. Holiday data comes from a network request whose response is
 * cached in shared preferences and read back by getHolidays. The request code decides whether the
 * response is only cached or also opens the holiday planner fragment.
 */
package com.zalritro.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.flight.FlightOmnitureTracker
import appconfig.ClientInfo
import com.zalritro.appcommons.activity.BaseDrawerActivity
import com.zalritro.appcommons.domains.HolidayListResponseContainer
import com.zalritro.appcommons.fragments.HolidayPlannerFragment
import com.zalritro.appcommons.services.YatraService
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.HelperString
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.TalkBackUtils
import com.zalritro.base.R
import com.zalritro.commonnetworking.commons.domains.Request
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.RequestMethod
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.hotels.fragments.HotelBookingFragment
import com.zalritro.hotels.fragments.HotelCalendarFragment
import com.zalritro.hotels.utils.ActivityRequestCodes
import com.zalritro.mini.bus.ui.activity.BookBusTicketFragment
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity2
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment
import com.zalritro.utilities.utils.ValidationUtils
import app.logging.DebugLog
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ModulesActivity : BaseDrawerActivity(), HotelCalendarFragment.OnCalendarDetachListener, HotelBookingFragment.BookingCallback , HotelCalendarFragment.OnHolidaysClickListener,
    CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OkClickListener, CalendarPickerFragment.HolidayFetcher,
    CalendarPickerFragment.OnDateSelectedClickListener {

    /**
     * Assigned in every branch of the when in onCreate, so it is initialized before any later use.
     */
    lateinit var fragment: Fragment

    /**
     * Set to true by onDateClick and back to false by onDateSelect once the picked dates have been
     * routed.
     */
    var datePickerOpen = false
    var flightBookingFragment: FlightBookingFragment? = null
    /**
     * Set only for the hotel and villa launches; onActivityResult and hotel date routing go
     * through it.
     */
    var hotelBookingFragment: HotelBookingFragment? = null
    /**
     * Shared by onHolidaysSelected and openHolidayPlannerForTablet, so a call to either within 500
     * ms of the last accepted call to either one is dropped.
     */
    @Suppress("PrivatePropertyName")
    private var lastHolidayFragmentTime: Long = 0
    lateinit var headerText: TextView
    /**
     * Non-null only after registerAccessibilityListener has run, which is how onDestroy knows
     * whether to unregister.
     */
    private var accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener? = null
    private lateinit var toolbarTitle: String

    /**
     * Applies the accessible or standard theme for the current TalkBack state, then registers a
     * listener so that later toggles apply the matching theme again.
     */
    private fun registerAccessibilityListener() {
        if (TalkBackUtils.isTalkBackEnabled(this)) {
            theme.applyStyle(R.style.Theme_Yatra_BaseAccessibility, true)
        } else {
            theme.applyStyle(R.style.Theme_Yatra_Base, true)
        }
        val accessibilityManager =
            getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityListener =
            AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                onAccessibilityStateChanged(enabled)
            }
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener!!)
    }

    private fun onAccessibilityStateChanged(enabled: Boolean) {
        if (enabled) {
            DebugLog.debugTagged("TalkBack", "TalkBack enabled")
            theme.applyStyle(R.style.Theme_Yatra_BaseAccessibility, true)
        } else {
            DebugLog.debugTagged("TalkBack", "TalkBack disabled")
            theme.applyStyle(R.style.Theme_Yatra_Base, true)
        }
    }

    /**
     * Does nothing when the activity has no toolbar.
     */
    private fun setToolbarVisibility(visibility: Int) {
        if ((getActionBarToolbar() != null)) {
            getActionBarToolbar().visibility = visibility
        }
    }

    /**
     * Shows the toolbar and titles it with heading2 when useHeading2 is true, otherwise with
     * heading1.
     */
    fun setToolbarHeading(useHeading2: Boolean, heading1: String, heading2: String) {
        setToolbarVisibility(View.VISIBLE)
        toolbarTitle = heading1
        if (useHeading2) {
            toolbarTitle = heading2
        }
        AppCommonUtils.setToolbarHeaderText(this, toolbarTitle)
    }

    /**
     * Clears the inherited evtActions map first so keys from an earlier event are not dispatched
     * again; any exception is logged, not thrown.
     */
    fun trackScreenEvent(productName:String?, activityName:String?, methodName:String?, param1:String?){
        try {
            evtActions.clear()
            evtActions["prodcut_name"] = productName
            evtActions["activity_name"] = activityName
            evtActions["method_name"] = methodName
            evtActions["param1"] = param1
            // True only when the activity was launched with the "villa" extra.
            evtActions["isCameFromHomeStay"] = intent.getStringExtra("fragment") == "villa"
            AnalyticsDispatcher.dispatchUserProperties(evtActions)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    override fun onCalendarDetached() {
        FlightOmnitureTracker.trackCampaignEntry(this@ModulesActivity,intent)
    }

    /**
     * Example: a call accepted at 10,000 ms makes a call at 10,300 ms return early (300 < 500),
     * while a call at 10,600 ms proceeds and becomes the new reference time.
     */
    override fun onHolidaysSelected() {
        // Mis-click prevention, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - this.lastHolidayFragmentTime < 500) {
            DebugLog.debug("Holiday Fragment is already added:::::")
            return
        } else {
            this.lastHolidayFragmentTime = SystemClock.elapsedRealtime()
            DebugLog.debug("First time Holiday Fragment is added:::::")
        }

        val request = Request()
        request.setRequestMethod(RequestMethod.POST)

        trackScreenEvent("Common","HotelBookingActivity", "DatePickerCalendar", "Hotels")
    }

    /**
     * Marks the picker as open; both heading arguments carry the same text, so oneWay does not
     * change the title.
     */
    override fun onDateClick(oneWay: Boolean) {
        this.datePickerOpen = true
        setToolbarHeading(oneWay, "Select Date", "Select Date")
    }
    /**
     * Requests holidays only when none are cached; the reply reaches onServiceSuccess under
     * REQUEST_CODES_FIFTEEN, which only stores it.
     */
    override fun fetchHolidaysData() {
        if(SharedPreferenceUtils.getHolidayList(this)==null)
            YatraService.getHolidayListService(Request(), RequestCodes.REQUEST_CODES_FIFTEEN, this, this, ClientInfo.current())
    }

    /**
     * month is a zero-based index into the default locale's month names, so 2 gives "March" in
     * English, and that name is compared case-insensitively with each slot header. If several
     * slots match, the last one wins; with no cache or no match, an empty list is returned.
     */
    override fun getHolidays(year: Int, month: Int): MutableList<String> {
        var holidays = SharedPreferenceUtils.getHolidayList(this)
        var holidayList: MutableList<String> = ArrayList()
        val monthToInt = DateFormatSymbols.getInstance().months[month]
        if (holidays != null) {
            for (holiday in holidays) {
                if (holiday.slotHeader.equals(monthToInt, ignoreCase = true)) {
                    holidayList = holiday.slotHolidays
                }
            }
        }
        return holidayList
    }

    /**
     * On a successful GET_DATE_REQUEST, parses the "date_key" extra into a Date and hands it to
     * the hotel fragment, so it expects a hotel or villa launch in which hotelBookingFragment was
     * set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCodes.GET_DATE_REQUEST.ordinal && resultCode == RESULT_OK) {

            setNavDrawerMode(1)
            var date = Date()
            date = ValidationUtils.convertFromStandardFormatToDate(
                data!!.extras?.getString("date_key")
            )
            /*
             * Pass the selected date back
             * to the hotel booking fragment
             */
            hotelBookingFragment!!.updateCheckDateDisplay(date)
        }
    }

    /**
     * The "fragment" extra picks both the screen and the title; a missing extra falls back to
     * "train", and any unrecognised value also gets the train fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modules)
        val fragmentName = intent.getStringExtra("fragment") ?: "train"
        val start = fragmentName?.get(0)
        setNavDrawerMode(-1)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setCustomView(R.layout.toolbar_custom_header_sub_header_view)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Uppercases the first letter and appends the rest, so "villa" gives the title "Book a
        // Villa".
        val d = start?.toString()?.uppercase(Locale.ROOT)
        val replace = fragmentName?.substring(1, fragmentName.length)
        AppCommonUtils.setToolbarHeaderText(this, "Book a $d$replace")
        AppCommonUtils.setToolbarHeaderTextAlignment(this)
        when (fragmentName) {
            "bus" -> {
                fragment = BookBusTicketFragment()
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.modules_fragment_container, fragment).commit()
            }
            "hotel" -> {
                // Only the hotel and villa branches register the accessibility listener, so only
                // these launches have one for onDestroy to remove.
                registerAccessibilityListener()
                fragment =  HotelBookingFragment()
                hotelBookingFragment = fragment as HotelBookingFragment
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.modules_fragment_container, fragment).commit()
            }
            "villa" -> {
                registerAccessibilityListener()
                fragment =  HotelBookingFragment()
                hotelBookingFragment = fragment as HotelBookingFragment
                // Villa reuses the hotel booking fragment, marked as a home stay through these
                // arguments.
                val bundle = Bundle()
                bundle.putBoolean("homeStayLob",true)
                bundle.putBoolean("viaHomeStay",true)
                fragment.arguments = bundle
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.modules_fragment_container, fragment).commit()
            }
            "train" -> {
                fragment = BookTrainTicketActivity2()
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.modules_fragment_container, fragment).commit()
            }
            else -> {
                fragment = BookTrainTicketActivity2()
                this.supportFragmentManager.beginTransaction()
                    .replace(R.id.modules_fragment_container, fragment).commit()
            }
        }
    }

    /**
     * Routes the picked dates according to HelperString.selectDatePickerOkClickType; any other
     * value, or a null target fragment, drops them, yet the picker is still marked closed.
     */
    override fun onDateSelect(selectFragDate: Intent?, b: Boolean) {
        if (HelperString.selectDatePickerOkClickType == "flightBookingOneWayFragment") (flightBookingFragment?.onDateSelect(
            selectFragDate,
            b
        )) else if (HelperString.selectDatePickerOkClickType == "hotelBookingFragment"
        ) (hotelBookingFragment?.onDatesReturned(selectFragDate, b))
        this.datePickerOpen = false
    }

    override fun onOkClick() {
        supportFragmentManager.popBackStack()
        val actionBar = supportActionBar
    }

  override fun onDestroy() {
      super.onDestroy()
      // Unregisters only when this activity registered a listener.
      val listener = accessibilityListener ?: return
      val accessibilityManager =
          getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
      accessibilityManager.removeAccessibilityStateChangeListener(listener)
  }

    /**
     * REQUEST_CODE_SEVEN comes from openHolidayPlannerForTablet: on OK the data is cached and the
     * planner fragment slides in on the back stack, otherwise the server message is shown.
     * REQUEST_CODES_FIFTEEN comes from fetchHolidaysData and only caches on OK; other request
     * codes are ignored.
     */
    override fun onServiceSuccess(responseContainer: ResponseContainer, requestCode: RequestCodes) {
        if (requestCode === RequestCodes.REQUEST_CODE_SEVEN) {
            val response = responseContainer as HolidayListResponseContainer

            if (response.resCode == ResponseCodes.OK.responseValue) {
                SharedPreferenceUtils.storeHolidayList(this, response.holidaySlots)
                SharedPreferenceUtils.setHolidayPlannerHeading(this, response.heading)
                SharedPreferenceUtils.storeHolidayHeadingList(this, response.holidayHeadLines)
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom)
                fragmentTransaction.add(R.id.content_frame, HolidayPlannerFragment(), "HolidayPlannerFragment")
                fragmentTransaction.addToBackStack("HolidayPlanner")
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, at the cost that it may not be restored.
                fragmentTransaction.commitAllowingStateLoss()
                if(supportActionBar != null)
                actionBarToolbar.setTitle(R.string.holidays_coming_txt)
            } else {
                CommonUtils.displayErrorMessage(this, response.resMessage, false)
            }

        } else if (requestCode === RequestCodes.REQUEST_CODES_FIFTEEN) {
            val response = responseContainer as HolidayListResponseContainer
            if (response.resCode == ResponseCodes.OK.responseValue) {
                SharedPreferenceUtils.storeHolidayList(this, response.holidaySlots)
                SharedPreferenceUtils.setHolidayPlannerHeading(this, response.heading)
                SharedPreferenceUtils.storeHolidayHeadingList(this, response.holidayHeadLines)
            }
        }
    }

    /**
     * Applies the same 500 ms guard and timestamp as onHolidaysSelected, then fetches holidays
     * under REQUEST_CODE_SEVEN, so that onServiceSuccess opens the planner.
     */
    override fun openHolidayPlannerForTablet() {
        // Mis-click prevention, using threshold of 500 ms
        if (SystemClock.elapsedRealtime() - this.lastHolidayFragmentTime < 500) {
            DebugLog.debug("Holiday Fragment is already added:::::")
            return
        } else {
            this.lastHolidayFragmentTime = SystemClock.elapsedRealtime()
            DebugLog.debug("First time Holiday Fragment is added:::::")
        }

        YatraService.getHolidayListService(
            Request(),
            RequestCodes.REQUEST_CODE_SEVEN,
            this,
            this,
            ClientInfo.current()
        )
    }


}
