/*
 * Backs an airport-transfer cab search screen with a from-airport or to-airport mode, a pickup
 * date and time, and a pickup and drop location. Location results come back through
 * onPlaceObtained and onDropPlaceObtained, and date and time choices come back through
 * onDateSelect and the time dialog; each updates the bound observable fields and the stored
 * pickupDate. The date and time view must be set up with initializeDateTimeView before
 * initializeDates, because every date update writes to that child fragment. searchCabs builds a
 * request from the stored locations and time, sends it, and on a non-empty result opens the
 * results screen and logs two analytics events.
 */
package com.zalritro.cars.airporttransfer.viewmodel

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.logging.DebugLog
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.airporttransfer.fragment.AirtPortTransferFragment
import com.zalritro.cars.cabs.fragments.DateTimeViewFragment
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.rentals.activity.RentalsSRPActivity
import com.zalritro.cars.rentals.models.FromAirportSearchQuery
import com.zalritro.cars.rentals.models.RentalSearchRequestNew
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.models.ToAirportSearchQuery
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import com.zalritro.cars.widgets.CarDatePickerActivity
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.ValidationUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also acts as the date/time view listener for the child DateTimeViewFragment, which calls back
 * into showDateSelector, showTimeSelector and setPickDropSelected.
 */
class AirportTransferHomeViewModel: BaseFragmentViewModel<AirtPortTransferFragment>(), DateTimeViewFragment.DateTimeViewListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Only ever set to false in this class (by dismissLoading); nothing here sets it to true.
     */
    val shouldShowLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * Mirrors fromAirportEnabled for data binding; both are kept in step by initializeDates,
     * fromAirport and toAirport.
     */
    val checkFromAirport: ObservableBoolean = ObservableBoolean(true);

    /**
     * Single source of the pickup date and time. It is changed in place by onDateSelect and
     * updatePickupTime, so those changes keep the existing date or time-of-day part.
     */
    private var pickupDate: Calendar? = null
    private var airtPortTransferFragment: AirtPortTransferFragment?=null

    /**
     * Decides which side is the airport. It changes which search method each location button uses,
     * which GTLocation text is shown, and which location's id becomes the airport code in the
     * request.
     */
    private var fromAirportEnabled = true
    private var isAirportSearch = true

    val pickUpCity = ObservableField("Choose location")
    var pickupLocationTitle = ObservableField<String>()
    val pickupDetailedAddress = ObservableField<String>()

    var dropLocationTitle = ObservableField<String>()
    val dropCity = ObservableField("Choose location")
    val dropDetailedAddress = ObservableField<String>()

    private lateinit var startDateTimeViewFragment: DateTimeViewFragment

    /**
     * Set once a location callback has run, even with a null location. searchCabs refuses to
     * search until both are set, and a mode switch clears them again.
     */
    private var ispickupcalled = false
    private var isdropcalled = false

    private var pickupLocation: GTLocation? = null
    private var dropLocation: GTLocation? = null

    private var pickDropType: PickDropType? = null

    companion object {
        const val CHOOSE_LOCATION = "Choose location"
    }

    /**
     * In from-airport mode the pickup side is the airport and uses searchLocation, while the other
     * mode uses searchGoogleLocation. chooseDropLocation applies the mirror-image choice.
     */
    fun choosePickupLocation() {
        if (fromAirportEnabled) {
            getActivity()?.searchLocation(GooglePlaceSearchParameters("Search start location", null,
                null,
                false, false, false, false, null, true))
        } else {
            getActivity()?.searchGoogleLocation(GooglePlaceSearchParameters("Search start location", null, null, false, false, false, true, null, fromAirportEnabled))
        }
    }

    fun chooseDropLocation() {
        if (fromAirportEnabled) {
            getActivity()?.searchGoogleLocation(GooglePlaceSearchParameters("Search end location", null, null, false, false, false, true, PickDropType.DROPOFF, this.fromAirportEnabled))
        } else {
            getActivity()?.searchLocation(GooglePlaceSearchParameters("Search end location", null, null, false , false, false, false, PickDropType.DROPOFF, true))
        }
    }

    /**
     * Resets the screen to from-airport mode and sets the default pickup time. The child view from
     * initializeDateTimeView must already exist, or updateStartDate fails on the uninitialized
     * lateinit field.
     */
    fun initializeDates() {
        pickupLocationTitle.set("From Airport")
        dropLocationTitle.set("To")
        fromAirportEnabled = true
        checkFromAirport.set(true)
        initializePickupDate()
    }

    // Default pickup is at least four hours ahead, rounded up to the next full hour.
    private fun initializePickupDate() {
        // Example: at 10:15 the steps give 14:15, then 15:14, then 15:00 once minutes, seconds and
        // milliseconds are cleared.
        pickupDate = Calendar.getInstance()
        pickupDate?.add(Calendar.HOUR_OF_DAY, 4)
        pickupDate?.add(Calendar.MINUTE, 59)

        pickupDate?.set(Calendar.MINUTE, 0)
        pickupDate?.set(Calendar.SECOND, 0)
        pickupDate?.set(Calendar.MILLISECOND, 0)
        updateStartDate(pickupDate)
    }

    /**
     * Creates the pickup DateTimeViewFragment with this object as its listener and places it in
     * the given container. setFragment must run first; otherwise the transaction is null and
     * nothing is added.
     */
    fun initializeDateTimeView(containerId: Int) {
        startDateTimeViewFragment = DateTimeViewFragment.getInstance(OrderValidationHelper.TYPE_PICKUP, this)
        val transaction = airtPortTransferFragment?.getChildFragmentManager()?.beginTransaction()
        transaction?.replace(containerId, startDateTimeViewFragment)?.commit()
    }

    override fun setPickDropSelected(pickDropType: PickDropType?) {
        this.pickDropType = pickDropType
    }

    fun setFragment(airtPortTransferFragment: AirtPortTransferFragment) {
        this.airtPortTransferFragment = airtPortTransferFragment
    }

    /**
     * Reads the chosen date from the picker result under "depart_date_key". Only day, month and
     * year are copied, so the chosen hour and minute survive. Null data or extras throw, and an
     * unparseable date leaves pickupDate unchanged.
     */
    fun onDateSelect(data: Intent?) {
        val extras = data!!.extras
        val rawSelectedDate = extras!!.getString("depart_date_key")
        val selectedDate = ValidationUtils.convertFromStandardFormatToDate(rawSelectedDate)
        if (selectedDate != null) {
            val selectedCalendarDate = Calendar.getInstance()
            selectedCalendarDate.time = selectedDate
            pickupDate?.set(Calendar.DATE, selectedCalendarDate.get(Calendar.DATE))
            pickupDate?.set(Calendar.MONTH, selectedCalendarDate.get(Calendar.MONTH))
            pickupDate?.set(Calendar.YEAR, selectedCalendarDate.get(Calendar.YEAR))
            updateStartDate(pickupDate)
        }
    }

    /**
     * Pushes the formatted date and time to the child view, then stores the same Calendar object
     * as pickupDate, so later in-place edits act on it.
     */
    private fun updateStartDate(startCalendar: Calendar?) {
        startDateTimeViewFragment.setDateTimeDetails(CabConstants.DATE_FORMAT.format(startCalendar?.time),
            CabConstants.TIME_FORMAT.format(startCalendar?.time))
        this.pickupDate = startCalendar
    }

    /**
     * For the drop side, from-airport mode shows the city and to-airport mode shows the address.
     * This is the only location callback that clears the loading flag.
     */
    fun onDropPlaceObtained(location: GTLocation?) {
        DebugLog.debugTagged("drop location GTLocation", Gson().toJson(location))
        isdropcalled = true
        dropLocation = location
        if (fromAirportEnabled) {
            dropCity.set(location?.city)
            dropDetailedAddress.set(location?.googleApiAddress)
        } else {
            dropCity.set(location?.address)
            dropDetailedAddress.set(location?.googleApiAddress)
        }
        dismissLoading()
    }

    /**
     * For the pickup side the choice is reversed: the address is shown in from-airport mode (the
     * airport) and the city otherwise.
     */
    fun onPlaceObtained(location: GTLocation?) {
        DebugLog.debugTagged("Pickup location GTLocation", Gson().toJson(location))
        ispickupcalled = true
        pickupLocation = location
        if (fromAirportEnabled) {
            pickUpCity.set(location?.address)
            pickupDetailedAddress.set(location?.googleApiAddress)
        } else {
            pickUpCity.set(location?.city)
            pickupDetailedAddress.set(location?.googleApiAddress)
        }
    }

    /**
     * The airport side's id becomes the airport code and the other location goes in whole,
     * together with the pickup time in epoch milliseconds. The airport-side location must be
     * non-null, or the !! throws.
     */
    private fun constructFromAirportRequest(): RentalSearchRequestNew {
        val pickupLocation: GTLocation? = this.pickupLocation
        val dropLocation: GTLocation? = this.dropLocation
        val gtpickupDateInMillis: Long? = pickupDate?.timeInMillis
        val queryFromAirport: FromAirportSearchQuery
        val queryToAirport: ToAirportSearchQuery
        if (fromAirportEnabled) {
            val airportCode: Int? = pickupLocation!!.id
            queryFromAirport = FromAirportSearchQuery(airportCode, dropLocation, "pickup", gtpickupDateInMillis)
            return RentalSearchRequestNew(queryFromAirport)
        } else {
            val airportCode: Int? = dropLocation!!.id
            queryToAirport = ToAirportSearchQuery(airportCode, pickupLocation, "drop", gtpickupDateInMillis)
            return RentalSearchRequestNew(queryToAirport)
        }
    }

    /**
     * The request is captured by the callback, so the results screen receives exactly what was
     * sent.
     */
    fun searchCabs() {
        if (!ispickupcalled) {
            getActivity()?.showErrorMessage("Require pickup Location")
            return
        }
        if (!isdropcalled) {
            getActivity()?.showErrorMessage("Require drop Location")
            return
        }

        val airportSearchRequest: RentalSearchRequestNew = constructFromAirportRequest()
        DebugLog.debugTagged("airportSearchRequest", Gson().toJson(airportSearchRequest))
        RentalRestCallHandler.searchAirportTransferCabs(fragmentReference?.get()?.activity, airportSearchRequest,
            object : CarsCallbackInterfaceImpl() {
                override fun onResponse(response: CabsSuccessResponse) {
                    super.onResponse(response)
                    // Three cases: a non-empty category list opens results and logs analytics; an
                    // empty list shows a "No results found" dialog; a null list or null payload
                    // does nothing.
                    if (response.pojObject != null) {
                        val searchResponse = response.pojObject as SearchResponse
                        if (searchResponse.vendorAvailableCategories?.isNotEmpty() == true) {
                            onSearchResponseObtained(searchResponse, airportSearchRequest)
                            sendCabSearchGAData()
                            sendCabSearchLoadGAData(searchResponse)
                        } else if (searchResponse.vendorAvailableCategories?.isNotEmpty() == false) {
                            CabAlertDialog(fragmentReference?.get()?.activity).createDialog(null, "No results found", "OK", null, false).show()
                        }
                    }
                }
            }, ClientInfo.getSensorData())
    }

    /**
     * Passes the response and a results-screen request rebuilt from the query and both locations
     * as JSON strings, and starts the activity for a result with request code 1013.
     */
    private fun onSearchResponseObtained(searchResponse: SearchResponse, airportSearchRequest: RentalSearchRequestNew?) {
        val destIntent = Intent(fragmentReference?.get()?.activity, RentalsSRPActivity::class.java)
        destIntent.putExtra(RentalsSRPActivity.SEARCH_RESPONSE_KEY, Gson().toJson(searchResponse))

        val searchRequest = RentalSRPSearchRequest.getRentalSRPSearchRequest(airportSearchRequest?.query, null,
            pickupLocation, dropLocation)
        destIntent.putExtra(RentalsSRPActivity.SEARCH_REQUEST_KEY, Gson().toJson(searchRequest))
        fragmentReference?.get()?.activity?.startActivityForResult(destIntent, 1013)
    }

    /**
     * Switching mode clears both display fields and both flags, so the user must pick both
     * locations again before searchCabs will run. The stored GTLocation objects are not cleared.
     */
    fun fromAirport() {
        ispickupcalled = false
        isdropcalled = false
        pickUpCity.set(CHOOSE_LOCATION)
        pickupDetailedAddress.set("")

        dropCity.set(CHOOSE_LOCATION)
        dropDetailedAddress.set("")
        fromAirportEnabled = true

        checkFromAirport.set(true)

        pickupLocationTitle.set("From Airport")
        dropLocationTitle.set("To")
    }

    /**
     * Mirror of fromAirport: the pickup becomes a normal place and the drop becomes the airport.
     */
    fun toAirport() {
        ispickupcalled = false
        isdropcalled = false
        pickUpCity.set(CHOOSE_LOCATION)
        pickupDetailedAddress.set("")

        dropCity.set(CHOOSE_LOCATION)
        dropDetailedAddress.set("")
        fromAirportEnabled = false

        checkFromAirport.set(false)

        pickupLocationTitle.set("From")
        dropLocationTitle.set("To Airport")
    }

    private fun dismissLoading() {
        shouldShowLoading.set(false)
    }

    override fun initializeDate(message: String?) {
    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        TODO("Not yet implemented")
    }

    /**
     * With no calendar from the child view, the current pickup time is used as the selected date.
     * Nothing opens while pickupDate is null. isHasPickup is passed on for both the pickup and
     * flexi arguments.
     */
    override fun showDateSelector(calendar: Calendar?, isHasPickup: Boolean) {
        if (calendar == null) {
            if (pickupDate != null) {
                val pickupTime: Long = pickupDate!!.timeInMillis
                showDateSelector(Calendar.getInstance().timeInMillis, pickupTime, pickupTime, false, isHasPickup, isHasPickup)
            }
        } else if (pickupDate != null) {
            val pickupTime = pickupDate!!.timeInMillis
            showDateSelector(Calendar.getInstance().timeInMillis, pickupTime, calendar.timeInMillis, false, isHasPickup, isHasPickup)
        }
    }

    /**
     * Only the title, current time, pickup time and pickup flag go into the intent. The result
     * comes back through the activity with CALENDER_PICKER_CODE and is expected to reach
     * onDateSelect.
     */
    private fun showDateSelector(currentTime: Long, pickupTime: Long, selectedDate: Long, isReturn: Boolean, isPickup: Boolean, isFlexi: Boolean) {
        val intent = Intent(fragmentReference?.get()?.activity, CarDatePickerActivity::class.java)
        intent.putExtra("title", "Select date")
        intent.putExtra("currentTime", currentTime)
        intent.putExtra("pickupTime", pickupTime)
        intent.putExtra("isPickup", isPickup)
        fragmentReference?.get()?.activity?.startActivityForResult(intent, CarDatePickerActivity.CALENDER_PICKER_CODE)
    }

    /**
     * Opens a 12-hour time dialog starting at the current pickup hour and minute. pickupDate must
     * be set, or the !! throws.
     */
    override fun showTimeSelector(prefixTitle: String?, isDrop: Boolean) {
        val tpd = TimePickerDialog(fragmentReference?.get()?.activity,
            TimePickerDialog.OnTimeSetListener { _, hours, minutes -> onTimeSelected(hours, minutes) }, pickupDate!!
                .get(Calendar.HOUR_OF_DAY), pickupDate!!.get(Calendar.MINUTE), false)
        tpd.setTitle(prefixTitle)
        tpd.show()
    }

    private fun onTimeSelected(hours: Int, minutes: Int) {
        updatePickupTime(hours, minutes)
    }

    /**
     * Keeps the date and replaces the time-of-day with zero seconds. It updates the time label
     * directly, then updateStartDate refreshes both the date and time labels.
     */
    private fun updatePickupTime(hours: Int, minutes: Int) {
        pickupDate?.set(Calendar.HOUR_OF_DAY, hours)
        pickupDate?.set(Calendar.MINUTE, minutes)
        pickupDate?.set(Calendar.SECOND, 0)
        pickupDate?.set(Calendar.MILLISECOND, 0)
        startDateTimeViewFragment.setTimeDetails(CabConstants.TIME_FORMAT.format(pickupDate?.time))
        updateStartDate(pickupDate)
    }

    /**
     * The cast has a non-null target type, so it throws if the fragment reference, the fragment or
     * its activity is null.
     */
    fun getActivity(): BaseActivity {
        return fragmentReference?.get()?.activity as BaseActivity
    }

    /**
     * Logs the search click. The departure_date pattern gives an abbreviated month, day and year,
     * then a 12-hour time with AM/PM after a pipe. If pickupDate is null, the concatenation yields
     * the text "null".
     */
    fun sendCabSearchGAData() {
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("MMM, dd yyyy|hh:mm a", Locale.getDefault())
        val params = Bundle()
        params.putString("origin_city", pickupLocation?.address)
        params.putString("destination_city", dropLocation?.address)
        params.putString("trip_type", "Airport Transfer")
        params.putString("departure_date", "" + pickupDate?.timeInMillis?.let {
            simpleDateFormat.format(
                it
            )
        })
        params.putString("screen_name", "Android|B2C|Cars|cabs|Cab Booking Screen")
        params.putString("previous_screen_name", "Home Screen")
        params.putString("screen_type", "Cab Booking Screen")
        params.putString("channel", "B2C")
        params.putString("market", "dom")
        params.putString("lob", "Cars".lowercase())
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()))
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()))
        AnalyticsTracker.getInstance()!!.logCabEvent(
            getActivity(), "cab_lob_search_click", params
        )
    }

    /**
     * Logs the result list with one item bundle per category from yatraCategories. The price at
     * each index is read from vendorAvailableCategories at the same index, so that list must be at
     * least as long as the categories logged, or the access throws.
     */
    fun sendCabSearchLoadGAData(searchResponse: SearchResponse) {
        val params = Bundle()
        params.putString("item_list_name", "Search Results|All")
        params.putString("item_list_id", searchResponse.searchId)
        params.putString("channel", "B2C")
        params.putString("market", "dom")
        params.putString("lob", "Cars".lowercase())
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()))
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()))
        params.putString("trip_type", "Airport Transfer")
        params.putString("screen_name", "Android|B2C|Cars|cabs|RentalSRPActivity Screen")
        params.putString("previous_screen_name", "Cabs Booking Screen")
        params.putString("screen_type", "RentalSRPActivity Screen")

        val items: MutableList<Bundle> = ArrayList()
        val  existingCategories = searchResponse.yatraCategories!!
        for ((i, existingCategory) in existingCategories.withIndex()) {
            val categoryParams = Bundle()
            categoryParams.putString("item_id", existingCategory.id)
            // Joins display name, description and maximum seats with pipes; a null seats object
            // gives the text "null".
            categoryParams.putString("item_name",""+ existingCategory.displayName +"|"+ existingCategory.description+"|"+ existingCategory.seats?.max.toString())
            categoryParams.putString("affiliation", "Yatra Android App")
            categoryParams.putString("coupon", "NA")
            categoryParams.putString("discount", "NA")

            categoryParams.putString("item_category", existingCategory.displayName)
            categoryParams.putString("item_variant", ""+ pickupLocation?.address+"|"+ dropLocation?.address)
            categoryParams.putString("item_brand", existingCategory.description)
            categoryParams.putDouble(
                "price", (searchResponse.vendorAvailableCategories!![i].totalPayment!!).toDouble()
            )
            categoryParams.putString("item_list_id", searchResponse.searchId)
            categoryParams.putString("item_list_name", "Search Results|All")
            categoryParams.putString("currency", "INR")
            categoryParams.putLong("index", i.toLong())
            categoryParams.putLong("quantity", 1L)
            categoryParams.putString("item_category2", pickDropType?.value)
            items.add(categoryParams)
            // Stops after index 1, so at most two categories are logged, whatever the size of the
            // list.
            if (i ==1){
                break
            }
        }
        // items was created as an ArrayList, so this cast holds at runtime.
        params.putParcelableArrayList("items", items as ArrayList<out Parcelable>?)
        AnalyticsTracker.getInstance()!!.logCabEvent(
            getActivity(), "cab_lob_search_result", params
        )
    }
}
