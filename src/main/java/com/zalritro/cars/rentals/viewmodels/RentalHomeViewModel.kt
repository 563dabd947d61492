/*
 * Drives the rental cab search form: it holds the chosen trip type, pickup and drop places, pickup
 * and return times, and the hourly package, and it exposes them as observable fields the bound
 * fragment shows. Setup runs in order: setFragment, then initializeDateTimeView to create the two
 * date/time child views, then initializeDates. Only after that may any date update run, because
 * those updates write into the child views. Place, date, time and package results come back from
 * other screens through onPlaceObtained, onDropPlaceObtained, onDateSelect and
 * hourlyPackageSelected. searchCabs validates the form, builds a request for the selected trip
 * type and sends it, then opens the results screen and logs analytics when results come back.
 */
package com.zalritro.cars.rentals.viewmodels

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.cabs.fragments.DateTimeViewFragment
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.cabs.models.Package
import com.zalritro.cars.cabs.task.response.RentalPackagesResponse
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.rentals.activity.RentalsSRPActivity
import com.zalritro.cars.rentals.enums.RentalTripType
import com.zalritro.cars.rentals.fragment.RentalHomeFragment
import com.zalritro.cars.rentals.fragment.RentalPackagesBottomSheetFragment
import com.zalritro.cars.rentals.models.Pickup
import com.zalritro.cars.rentals.models.RentalHourlySearchQueryNew
import com.zalritro.cars.rentals.models.RentalOutstationSearchQueryNew
import com.zalritro.cars.rentals.models.RentalSearchQueryNew
import com.zalritro.cars.rentals.models.RentalSearchRequestNew
import com.zalritro.cars.rentals.models.RequestContext
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.models.SearchResponseUtil
import com.zalritro.cars.rentals.models.TripType
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import com.zalritro.cars.utils.gautils.RentalEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.cars.widgets.CarDatePickerActivity
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.Utils
import com.zalritro.utilities.utils.ValidationUtils
import app.logging.DebugLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the fragment's view model and as the listener for the date/time child views and the
 * trip-type radio group. Date, time and trip-type changes all arrive through this class and change
 * the shared pickupDate, returnDate and rentalTripType fields.
 */
class RentalHomeViewModel : BaseFragmentViewModel<RentalHomeFragment>(),
    DateTimeViewFragment.DateTimeViewListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Set by initializeDateTimeView and written by updateReturnDate and updateReturnTime, so those
     * updates throw if they run before it.
     */
    private lateinit var endDateTimeViewFragment: DateTimeViewFragment
    /**
     * Set by initializeDateTimeView and written by updateStartDate and updatePickupTime, which
     * need it to be created first.
     */
    private lateinit var startDateTimeViewFragment: DateTimeViewFragment
    var dropLocationVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    /**
     * Sent as the package id in LOCAL searches; onPlaceObtained clears it through
     * resetRentalPackages whenever a new pickup is taken.
     */
    private var lastSelectedPackage: Package? = null
    /**
     * Picks the request builder, the validation rule, the visible views and the analytics page
     * set; when it is null, validation fails and no request is built.
     */
    var rentalTripType: RentalTripType? = RentalTripType.ROUND_TRIP
    private var rentalHomeFragment: RentalHomeFragment? = null
    val selectedRentalPackage: ObservableField<String> =
        ObservableField(CHOOSE_RENTAL_PACKAGE)
    private var pickDropType: PickDropType? = null
    val pickUpCity: ObservableField<String> =
        ObservableField(CHOOSE_LOCATION)
    val pickupDetailedAddress: ObservableField<String> =
        ObservableField()
    private val pickUpLocationTitle: ObservableField<String> =
        ObservableField("From")
    val dropCity: ObservableField<String> =
        ObservableField(CHOOSE_LOCATION)
    val dropDetailedAddress: ObservableField<String> =
        ObservableField()
    /**
     * Set from the place search result; fetchRentalPackages and showRentalPackages check it before
     * doing anything.
     */
    private var pickupLocation: GTLocation? = null
    private var dropLocation: GTLocation? = null
    /**
     * Holds both the pickup date and time. Date changes copy only day, month and year into it, and
     * time changes copy only hour and minute, so each kind of edit keeps the other part.
     */
    private var pickupDate: Calendar? = null
    /**
     * Return date and time for ROUND_TRIP. It is read for one-way validation too, but it goes into
     * the request only for round trips.
     */
    private var returnDate: Calendar? = null
    /**
     * Filled asynchronously by fetchRentalPackages and passed as it stands to the package bottom
     * sheet; it stays null until the response arrives.
     */
    private var rentalPackagesResponse: RentalPackagesResponse? = null
    val showOnlyPickUp: ObservableBoolean = ObservableBoolean(false)
    val rentalPackageVisibility: ObservableBoolean = ObservableBoolean(false)
    val shouldShowStartTimeView: ObservableBoolean = ObservableBoolean(true)
    val shouldShowEndTimeView: ObservableBoolean = ObservableBoolean(true)
    val shouldShowRideNowRideLater: ObservableBoolean = ObservableBoolean(false)
    val checkRideNow: ObservableBoolean = ObservableBoolean(true)
    val shouldShowLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * When true, LOCAL searches send a pickup time of 0 in place of pickupDate, and validation is
     * told the ride is immediate.
     */
    private var rideNowEnabled = true
    var oneWayText: ObservableField<CharSequence> =
        ObservableField<CharSequence>(
       Html.fromHtml(
            "ONE WAY<br>"
                    + "<small><font color='#bdbdbd'>OUTSTATION</font></small>"
        ))
    var roundTripText: ObservableField<CharSequence> =
        ObservableField<CharSequence>(
            Html.fromHtml(
                "ROUND TRIP<br>"
                        + "<small><font color='#bdbdbd'>OUTSTATION</font></small>"
            ))

    var localText : ObservableField<CharSequence> = ObservableField<CharSequence>(
        Html.fromHtml(
            "LOCAL<br>"
                    + "<small><font color='#bdbdbd'>HOURLY BASIS</font></small>"
        ))


    /**
     * Logs the home screen event for the hourly or the outstation page set, using the same
     * trip-type mapping as the other screen events.
     */
    fun addOmnitureScreenEvent() {
        val travelType: String = getTravelType()
        if (travelType == OrderValidationHelper.TravelType.HOURLY.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_hourly_home,
                R.string.lob_hourly_cab,
                R.string.primary_category_hourly_cab_book
            )
        } else if (travelType == OrderValidationHelper.TravelType.OUTSTATION.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_outstation_home,
                R.string.lob_outstation_cab,
                R.string.primary_category_outstation_cab_book
            )
        }
    }

    /**
     * Opens place search in drop mode; the result is expected back through onDropPlaceObtained.
     * Returns null when no activity is attached.
     */
    fun chooseDropLocation(): Unit? {
        return activity?.searchLocation(
            GooglePlaceSearchParameters(
                "Search end location",
                null,
                null,
                false,
                false,
                false,
                false,
                PickDropType.DROPOFF,
                false
            )
        )
    }

    /**
     * Opens place search in pickup mode; the result is expected back through onPlaceObtained.
     */
    fun choosePickupLocation(): Unit? {
        return activity?.searchLocation(
            GooglePlaceSearchParameters(
                "Search start location",
                null,
                null,
                false,
                false,
                false,
                false,
                PickDropType.PICKUP,
                false
            )
        )
    }

    /**
     * Returns false without a request when no pickup place is set. Otherwise it starts the request
     * and returns true before the response arrives, so rentalPackagesResponse may still hold old
     * data or null just after this returns.
     */
    fun fetchRentalPackages(): Boolean {
        if (!isPickUpLocationObtained()) {
            return false
        }
        RentalRestCallHandler.getRentalPackages(object : CarsCallbackInterfaceImpl() {
            override fun onResponse(pojObjs: CabsSuccessResponse) {
                super.onResponse(pojObjs)
                // The result is cast without a check; only showRentalPackages reads it later.
                rentalPackagesResponse = pojObjs.pojObject as RentalPackagesResponse
            }
        })
        return true
    }

    fun hourlyPackageSelected(lastSelected: Package?) {
        lastSelectedPackage = lastSelected
        selectedRentalPackage.set(lastSelected?.displayText)
    }

    /**
     * Creates the start and end date/time child views and puts them into the two containers. The
     * fields are set even if no fragment was given through setFragment, but then no transaction
     * runs and the views never attach.
     */
    fun initializeDateTimeView(startTimeContainerId: Int, endTimeContainerId: Int) {
        startDateTimeViewFragment = DateTimeViewFragment.getInstance(
            OrderValidationHelper.TYPE_PICKUP,
            this
        )
        rentalHomeFragment
            ?.childFragmentManager
            ?.beginTransaction()
            ?.replace(startTimeContainerId, startDateTimeViewFragment)
            ?.commit()
        endDateTimeViewFragment = DateTimeViewFragment.getInstance(
            OrderValidationHelper.TYPE_DROP,
            this
        )
        rentalHomeFragment
            ?.childFragmentManager
            ?.beginTransaction()
            ?.replace(endTimeContainerId, endDateTimeViewFragment)
            ?.commit()
    }

    /**
     * Pickup must be set up first, because both steps write through the child views created in
     * initializeDateTimeView.
     */
    fun initializeDates() {
        initializePickupDate()
        initializeDropDate()
    }

    override fun initializeDate(travelType: String?) {}
    /**
     * Maps the checked button's label text to a trip type and switches the visible form. The label
     * therefore has to match what RentalTripType.getRentalTripType recognises, and the !! throws
     * if the id has no RadioButton.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val checkRadioButton = group?.findViewById<RadioButton>(checkedId)
        val checkedText = checkRadioButton!!.text.toString()
        rentalTripType = RentalTripType.getRentalTripType(checkedText)
        setRideTypeSelected()
    }

    /**
     * Reads the picker result from the intent extras. These extras are required, because the !!
     * throws when the intent or its extras are missing.
     */
    fun onDateSelect(intent: Intent?) {
        val travelType: String = getTravelType()
        if (travelType == OrderValidationHelper.TravelType.HOURLY.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_hourly_origin_date,
                R.string.lob_hourly_cab,
                R.string.primary_category_hourly_cab_book,
                R.string.sub_category_1_date
            )
        } else if (travelType == OrderValidationHelper.TravelType.OUTSTATION.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_outstation_origin_date,
                R.string.lob_outstation_cab,
                R.string.primary_category_outstation_cab_book,
                R.string.sub_category_1_date
            )
        }
        val departDate = ValidationUtils.convertFromStandardFormatToDate(
            intent!!.extras!!.getString("depart_date_key")
        )
        val returnDate = ValidationUtils.convertFromStandardFormatToDate(
            intent.extras!!.getString("return_date_key")
        )
        // Copies only the day, month and year into the existing pickupDate, so the chosen time of
        // day stays. When pickupDate is null the set calls are skipped.
        if (departDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = departDate
            pickupDate?.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH])
            pickupDate?.set(Calendar.MONTH, calendar[Calendar.MONTH])
            pickupDate?.set(Calendar.YEAR, calendar[Calendar.YEAR])
            updateStartDate(pickupDate)
        }
        // updateReturnDate also keeps the current return time when returnDate already exists.
        if (returnDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = returnDate
            updateReturnDate(calendar)
        }
    }

    /**
     * Stores the drop place and shows its city and address. A null place clears both fields.
     */
    fun onDropPlaceObtained(place: GTLocation?) {
        dropLocation = place
        dropCity.set(place?.city)
        dropDetailedAddress.set(place?.address)
        dismissLoading()
    }

    /**
     * Takes the pickup result, logs the screen event and shows the city and address. It also
     * clears the chosen package, so a package picked for the earlier pickup is not kept.
     */
    fun onPlaceObtained(place: GTLocation?) {
        // A current-location update does not replace an already chosen pickup city
        if ("current" == place?.source && isPickUpCityValid()) {
            return
        }
        val travelType: String = getTravelType()
        if (travelType == OrderValidationHelper.TravelType.HOURLY.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_hourly_pickup_location,
                R.string.lob_hourly_cab,
                R.string.primary_category_hourly_cab_book,
                R.string.sub_category_1_pickup_address
            )
        } else if (travelType == OrderValidationHelper.TravelType.OUTSTATION.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_outstation_pickup_location,
                R.string.lob_outstation_cab,
                R.string.primary_category_outstation_cab_book,
                R.string.sub_category_1_pickup_address
            )
        }
        pickupLocation = place
        pickUpCity.set(place?.city)
        pickupDetailedAddress.set(place?.address)
        resetRentalPackages()
    }

    /**
     * Shows the start time picker and turns off immediate pickup, so LOCAL searches send
     * pickupDate.
     */
    fun rideLater() {
        shouldShowStartTimeView.set(true)
        rideNowEnabled = false
        checkRideNow.set(false)
    }

    /**
     * Hides the start time picker and marks the LOCAL search as immediate, with a pickup time of 0
     * sent.
     */
    fun rideNow() {
        shouldShowStartTimeView.set(false)
        rideNowEnabled = true
        checkRideNow.set(true)
    }

    /**
     * Stops quietly if validation fails. Otherwise it builds the request with the device IP, a
     * fixed agent string and the session id, and sends it. The callback ignores a null body or a
     * null category list. An empty list shows a "No results found" dialog, and a non-empty list
     * opens the results screen and logs search analytics.
     */
    fun searchCabs() {
        if (!isOrderValidated()) {
            return
        }
        val ipAddress = Utils.getLocalIpAddress(fragmentReference?.get()?.activity)
        val userAgent = "yatra/13.1.05 (Android 10)"
        val sessionId = ServiceRequest.getSessionId()
        val requestContext = RequestContext(ipAddress, userAgent, sessionId)
        val searchRequest = constructSearchRequest(requestContext)
        DebugLog.debugTagged("RentalHomeViewModel", Gson().toJson(searchRequest))
        val cb: CarsCallbackInterfaceImpl = object : CarsCallbackInterfaceImpl() {
            override fun onResponse(pojObjs: CabsSuccessResponse) {
                super.onResponse(pojObjs)
                val pojObject: Any? = pojObjs.pojObject
                if (pojObject != null) {
                    val response: SearchResponse = pojObject as SearchResponse
                    val hasResults: Boolean? = response.vendorAvailableCategories?.isNotEmpty()
                    if (hasResults == true) {
                        onSearchResponseObtained(response, searchRequest)
                        sendCabSearchGAData()
                        publishGAEventForResponse(response)
                    } else if (hasResults == false) {
                        CabAlertDialog(fragmentReference?.get()?.activity)
                            .createDialog(
                                null as String?,
                                "No results found",
                                "OK",
                                null as String?,
                                false
                            )
                            .show()
                    }
                }
            }
        }
        val helper = ClientInfo.getSensorData()
        RentalRestCallHandler.searchRentalCabs(
            fragmentReference?.get()?.activity,
            searchRequest,
            cb,
            helper
        )
    }

    /**
     * Logs the search-click event. Values are built by string concatenation, so a null trip type,
     * package or date is sent as the text "null". Dates use a pattern that joins the date and the
     * 12-hour time with a "|".
     */
    fun sendCabSearchGAData() {
        val simpleDateFormat = SimpleDateFormat(
            "MMM, dd yyyy" + "|" + "hh:mm a", Locale.getDefault()
        )
        val cabBookingSearchBundle = Bundle()
        cabBookingSearchBundle.putString("origin_city", pickupLocation?.address)
        cabBookingSearchBundle.putString("destination_city", dropLocation?.address)
        cabBookingSearchBundle.putString("trip_type", "" + rentalTripType)
        // LOCAL searches also send the package text and an empty destination city.
        if (rentalTripType == RentalTripType.LOCAL) {
            cabBookingSearchBundle.putString("class", "" + lastSelectedPackage?.displayText)
            cabBookingSearchBundle.putString("destinationCity", "")
        }
        cabBookingSearchBundle.putString(
            "departure_date", "" + pickupDate?.let {
                simpleDateFormat.format(it.timeInMillis)
            }
        )
        // Only round trips report a return date.
        if (rentalTripType == RentalTripType.ROUND_TRIP) {
            cabBookingSearchBundle.putString(
                "arrival_date", "" + returnDate?.let {
                    simpleDateFormat.format(it.timeInMillis)
                }
            )
        }
        cabBookingSearchBundle.putString(
            "screen_name",
            "Android|B2C|Cars|cabs|Cab Booking Screen"
        )
        cabBookingSearchBundle.putString("previous_screen_name", "Home Screen")
        cabBookingSearchBundle.putString("screen_type", "Cab Booking Screen")
        cabBookingSearchBundle.putString("channel", "B2C")
        cabBookingSearchBundle.putString("market", "dom")
        val requiredString = "Cars"
        val requiredStringInLowercase = requiredString.lowercase(Locale.ROOT)
        cabBookingSearchBundle.putString("lob", requiredStringInLowercase)
        cabBookingSearchBundle.putString(
            "login_status",
            SharedPreferenceForLogin.getGAUserType(activity)
        )
        cabBookingSearchBundle.putString(
            "user_type",
            SharedPreferenceForLogin.getGAUserType(activity)
        )
        AnalyticsTracker.getInstance()!!
            .logCabEvent(activity, "cab_lob_search_click", cabBookingSearchBundle)
    }

    /**
     * Logs the results-load event with one item bundle per category, up to the loop's cut-off.
     * Each item's price is read from vendorAvailableCategories at the same index, so the two lists
     * are assumed to line up by position. Both lists must be non-null here, because of the !!.
     */
    fun sendCabSearchLoadGAData(searchResponse: SearchResponse) {
        val SearchResultTrackBundle = Bundle()
        SearchResultTrackBundle.putString("item_list_name", "Search Results|All")
        SearchResultTrackBundle.putString("item_list_id", searchResponse.searchId)
        val requiredString = "Cars"
        SearchResultTrackBundle.putString("channel", "B2C")
        SearchResultTrackBundle.putString("market", "dom")
        val requiredStringInLowercase = requiredString.lowercase(Locale.ROOT)
        SearchResultTrackBundle.putString("lob", requiredStringInLowercase)
        SearchResultTrackBundle.putString(
            "user_type",
            SharedPreferenceForLogin.getGAUserType(activity)
        )
        SearchResultTrackBundle.putString(
            "login_status",
            SharedPreferenceForLogin.getGAUserType(activity)
        )
        SearchResultTrackBundle.putString("trip_type", "Rental")
        SearchResultTrackBundle.putString(
            "screen_name",
            "Android|B2C|" + requiredString.lowercase(Locale.ROOT) + "|cabs|RentalSRPActivity Screen"
        )
        SearchResultTrackBundle.putString("previous_screen_name", "Cabs Booking Screen")
        SearchResultTrackBundle.putString("screen_type", "RentalSRPActivity Screen")
        val bundleItem = searchResponse.yatraCategories!!
        val bundleArrayList = ArrayList<Bundle>()
        for (i in bundleItem.indices) {
            val type = bundleItem[i]
            val items = Bundle()
            items.putString("item_id", type.id)
            items.putString(
                "item_name",
                type.displayName + "|" + type.description + "|" + type.seats?.max
            )
            items.putString("affiliation", "Yatra Android App")
            items.putString("coupon", "NA")
            items.putString("discount", "NA")
            items.putString("item_category", type.displayName)
            items.putString(
                "item_variant", pickupLocation?.address
                        + "|" + dropLocation?.address
            )
            items.putString("item_brand", type.description)
            items.putDouble(
                "price",
                searchResponse.vendorAvailableCategories!![i].totalPayment.toDouble()
            )
            items.putString("item_list_id", searchResponse.searchId)
            items.putString("item_list_name", "Search Results|All")
            items.putString("currency", "INR")
            // For LOCAL this replaces the pickup|drop variant written above with the pickup
            // address and a trailing "|".
            if (rentalTripType.toString() == "LOCAL") {
                items.putString("item_variant", "" + pickupLocation?.address + "|")
            }
            items.putLong("index", i.toLong())
            items.putLong("quantity", 1L)
            items.putString("item_category2", "" + rentalTripType)
            bundleArrayList.add(items)
            // Only the first two results are reported
            if (i == 1) { break }
        }
        SearchResultTrackBundle.putParcelableArrayList("items", bundleArrayList)
        AnalyticsTracker.getInstance()!!
            .logCabEvent(activity, "cab_lob_search_result", SearchResultTrackBundle)
    }

    /**
     * Opens the date picker only when pickupDate is set. With no calendar given, the return time
     * passed is the pickup time; otherwise it is the given calendar's time. The same flag sets
     * both the picker's pickup mode and its title choice.
     */
    override fun showDateSelector(calendar: Calendar?, isRoundTripOperation: Boolean) {
        if (calendar == null) {
            pickupDate?.timeInMillis?.let { pickupTime ->
                showDateSelector(
                    Calendar.getInstance().timeInMillis,
                    pickupTime,
                    pickupTime,
                    rentalTripType == RentalTripType.ROUND_TRIP,
                    isRoundTripOperation,
                    isRoundTripOperation
                )
            }
        } else {
            pickupDate?.timeInMillis?.let { pickupTime ->
                showDateSelector(
                    Calendar.getInstance().timeInMillis,
                    pickupTime,
                    calendar.timeInMillis,
                    rentalTripType == RentalTripType.ROUND_TRIP,
                    isRoundTripOperation,
                    isRoundTripOperation
                )
            }
        }
    }

    /**
     * Packs the bounds into extras for the picker activity; the result comes back through the
     * activity and reaches onDateSelect. Round trips always get the title "Select date"; otherwise
     * showPickupTitle chooses between the pickup and dropoff titles.
     */
    private fun showDateSelector(
        currentTime: Long,
        pickupTime: Long,
        returnTime: Long,
        isRoundTrip: Boolean,
        isPickup: Boolean,
        showPickupTitle: Boolean
    ) {
        val intent = Intent(fragmentReference?.get()?.activity, CarDatePickerActivity::class.java)
        if (isRoundTrip) {
            intent.putExtra("title", "Select date")
        } else if (showPickupTitle) {
            intent.putExtra("title", "Pickup date")
        } else {
            intent.putExtra("title", "Dropoff date")
        }
        intent.putExtra("currentTime", currentTime)
        intent.putExtra("pickupTime", pickupTime)
        intent.putExtra("returnTime", returnTime)
        intent.putExtra("isPickup", isPickup)
        intent.putExtra("isRoundTrip", isRoundTrip)
        fragmentReference?.get()?.activity?.startActivityForResult(
            intent,
            CarDatePickerActivity.CALENDER_PICKER_CODE
        )
    }

    /**
     * Shows a toast when no pickup place exists. Otherwise it opens the package sheet with the
     * last fetched packages and the current selection. The show call throws if the weak reference
     * has been cleared or the fragment is detached, because of the !!.
     */
    fun showRentalPackages() {
        if (!isPickUpLocationObtained()) {
            Toast.makeText(
                fragmentReference?.get()?.activity,
                "Please choose pickup location",
                Toast.LENGTH_LONG
            ).show()
        } else {
            val rentalPakcageBottomSheet = RentalPackagesBottomSheetFragment(
                rentalPackagesResponse, lastSelectedPackage
            )
            if (fragmentReference != null) {
                rentalPakcageBottomSheet.show(
                    fragmentReference!!.get()!!.activity!!.supportFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * The dialog always opens at the pickup hour and minute, and pickupDate must be non-null
     * because of the !!. The picked time goes to pickup or return according to the last value
     * given to setPickDropSelected, not according to this method's flag.
     */
    override fun showTimeSelector(title: String?, isRoundTripOperation: Boolean) {
        val listener =
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute -> onTimeSelected(hourOfDay, minute) }
        val timePickerDialog = TimePickerDialog(
            fragmentReference?.get()?.activity,
            listener, pickupDate!![Calendar.HOUR_OF_DAY], pickupDate!![Calendar.MINUTE], false
        )
        timePickerDialog.setTitle(title)
        timePickerDialog.show()
        val travelType: String = getTravelType()
        if (travelType == OrderValidationHelper.TravelType.HOURLY.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_hourly_origin_time,
                R.string.lob_hourly_cab,
                R.string.primary_category_hourly_cab_book,
                R.string.sub_category_1_time
            )
        } else if (travelType == OrderValidationHelper.TravelType.OUTSTATION.toString()) {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_outstation_origin_time, R.string.lob_outstation_cab,
                R.string.primary_category_outstation_cab_book, R.string.sub_category_1_time
            )
        }
    }

    /**
     * Does nothing unless both detailed addresses are filled. The fragment swaps its own views
     * first, and then the two places and their four displayed fields are exchanged.
     */
    fun swapLocations() {
        if (!havePickUpDropLocationsBeenSelected()) {
            return
        }
        rentalHomeFragment?.swapLocationsUI()
        val nonNullDropOffLocation = pickupLocation
        pickupLocation = dropLocation
        dropLocation = nonNullDropOffLocation
        dropCity.set(nonNullDropOffLocation?.city)
        dropDetailedAddress.set(dropLocation?.address)
        pickUpCity.set(pickupLocation?.city)
        pickupDetailedAddress.set(pickupLocation?.address)
    }

    /**
     * Builds the outstation query. The end time is included only when tripType is the round-trip
     * constant. It throws if either place is null, so it is reached only after isOrderValidated
     * passes in searchCabs. The shared empty criteria lists and the count 1 go in unchanged.
     */
    private fun constructOutstationRequest(
        tripType: String,
        context: RequestContext
    ): RentalSearchRequestNew {
        val startPlace: GTLocation? = pickupLocation
        val endPlace: GTLocation? = dropLocation
        val startTime: Long? = pickupDate?.timeInMillis
        var endTime: Long? = null
        if (TripType.ROUND_TRIP == tripType) {
            endTime = returnDate?.timeInMillis
        }
        val pickup = Pickup(startPlace!!.id, startPlace.address)
        val query = RentalOutstationSearchQueryNew(
            context,
            vendorAuthTokens,
            endTime,
            endPlace!!.id,
            pickup,
            tripType,
            viaCities,
            startTime,
            driver_criteria,
            1,
            vehicle_criteria
        )
        return RentalSearchRequestNew(query)
    }

    /**
     * Chooses the query shape from rentalTripType: LOCAL builds an hourly query with no drop place
     * or end time, the two outstation types share constructOutstationRequest, and a null trip type
     * gives null.
     */
    private fun constructSearchRequest(context: RequestContext): RentalSearchRequestNew? {
        val packageId: Int?
        val pickupTime: Long?
        val startPlace: GTLocation?
        return when (rentalTripType) {
            RentalTripType.LOCAL -> {
                startPlace = pickupLocation
                // Example: with ride-now on, the request carries 0 even if pickupDate holds a
                // later time; with ride-later, it carries pickupDate in epoch millis.
                pickupTime = if (rideNowEnabled) 0L else pickupDate?.timeInMillis

                val viaCities = viaCities
                val driver_criteria = driver_criteria

                val vehicle_criteria = vehicle_criteria
                // The package id is converted to Int; with no package chosen it stays null.
                packageId = lastSelectedPackage?.id?.toInt()

                val query = RentalHourlySearchQueryNew(
                    context,
                    vendorAuthTokens,
                    null,
                    null,
                    Pickup(startPlace!!.id, startPlace.address),
                    null,
                    viaCities,
                    pickupTime,
                    driver_criteria,
                    1,
                    vehicle_criteria,
                    packageId,
                )
                RentalSearchRequestNew(query)
            }
            RentalTripType.ONE_WAY -> constructOutstationRequest(TripType.ONE_WAY, context)
            RentalTripType.ROUND_TRIP -> constructOutstationRequest(
                TripType.ROUND_TRIP,
                context
            )
            else -> null
        }
    }

    /**
     * Returns null only for LOCAL, so one-way analytics also get the drop city.
     */
    private fun getDropCityForRoundTrip(type: RentalTripType?): String? {
        return if (type == RentalTripType.LOCAL) null else dropCity.get()
    }

    /**
     * Only ROUND_TRIP reports an end date; the other types report null.
     */
    private fun getEndDateForRoundTrip(type: RentalTripType?): Long? {
        var endDate: Long? = null
        if (type == RentalTripType.ROUND_TRIP) endDate = returnDate?.timeInMillis
        return endDate
    }

    /**
     * Casts the fragment's activity without a check, so reading it throws if the reference is
     * cleared, the fragment is detached, or the activity is not a BaseActivity.
     */
    val activity: BaseActivity
        get() = fragmentReference?.get()?.activity as BaseActivity

    /**
     * These four lists are created once and passed by reference into every request built, and
     * nothing shown here fills them.
     */
    val driver_criteria: ArrayList<Any> = ArrayList<Any>()
    val vehicle_criteria: ArrayList<Any> = ArrayList<Any>()
    val viaCities: ArrayList<Any> = ArrayList<Any>()
    val vendorAuthTokens: ArrayList<Any> = ArrayList<Any>()

    /**
     * LOCAL maps to the hourly type. Every other value, null included, maps to the outstation
     * type, which picks the analytics page set.
     */
    private fun getTravelType(): String {
        return when (rentalTripType) {
            RentalTripType.LOCAL -> OrderValidationHelper.TravelType.HOURLY.toString()
            RentalTripType.ONE_WAY -> OrderValidationHelper.TravelType.OUTSTATION.toString()
            RentalTripType.ROUND_TRIP -> OrderValidationHelper.TravelType.OUTSTATION.toString()
            else -> OrderValidationHelper.TravelType.OUTSTATION.toString()
        }
    }

    /**
     * Sets the return time to the start of an hour about a day and five hours ahead. Example:
     * starting at 10:20, one day later is 10:20; adding 4h gives 14:20; adding 59m gives 15:19;
     * zeroing the minutes gives 15:00. If the start is exactly 10:00, the result is 14:00.
     */
    private fun initializeDropDate() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        calendar.add(Calendar.MINUTE, 59)
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        updateReturnDate(calendar)
    }

    /**
     * Same rounding as the drop date without the extra day: 10:20 becomes 15:00, while 10:00
     * becomes 14:00. The result is then shown in the start view.
     */
    private fun initializePickupDate() {
        pickupDate = Calendar.getInstance()
        pickupDate?.add(Calendar.HOUR_OF_DAY, 4)
        pickupDate?.add(Calendar.MINUTE, 59)
        pickupDate?.set(Calendar.MINUTE, 0)
        pickupDate?.set(Calendar.SECOND, 0)
        pickupDate?.set(Calendar.MILLISECOND, 0)
        updateStartDate(pickupDate)
    }

    /**
     * A city counts as valid only when it is set and is not the placeholder text.
     */
    private fun isPickUpCityValid(): Boolean {
        val pickUpCityValue: String? = pickUpCity.get()
        return pickUpCityValue != null && !(CHOOSE_LOCATION).equals(pickUpCityValue)
    }

    private fun isPickUpLocationObtained(): Boolean {
        return pickupLocation != null
    }

    /**
     * Wraps the current form into the order type for the selected trip and defers to the matching
     * OrderValidationHelper rule. Missing dates are passed as 0, and a null trip type fails.
     */
    private fun isOrderValidated(): Boolean {
        return when (rentalTripType) {
            RentalTripType.LOCAL -> {
                val order = HourlyOrder().apply {
                    hourlyPackage = lastSelectedPackage
                    pickupAddress = pickupDetailedAddress.get()
                    startTimeInMillis = pickupDate?.timeInMillis ?: 0L
                    isRideNow = rideNowEnabled
                }
                OrderValidationHelper.isOrderValidForLocalTravel(order)
            }

            RentalTripType.ONE_WAY -> {
                val order = OutstationOrder().apply {
                    pickupAddress = pickupDetailedAddress.get()
                    dropAddress = dropDetailedAddress.get()
                    startPlace = pickupLocation
                    endPlace = dropLocation
                    startTimeInMillis = pickupDate?.timeInMillis ?: 0L
                    endTimeInMillis = returnDate?.timeInMillis ?: 0L
                }
                OrderValidationHelper.isOrderValidForOneWayTravel(order)
            }

            RentalTripType.ROUND_TRIP -> {
                val order = OutstationOrder().apply {
                    pickupAddress = pickupDetailedAddress.get()
                    dropAddress = dropDetailedAddress.get()
                    startPlace = pickupLocation
                    endPlace = dropLocation
                    startTimeInMillis = pickupDate?.timeInMillis ?: 0L
                    endTimeInMillis = returnDate?.timeInMillis ?: 0L
                }
                OrderValidationHelper.isOrderValidForRoundTripTravel(order)
            }

            else -> false
        }
    }

    /**
     * Switches to the hourly layout: it hides the end date/time, shows the pickup-only view and
     * the package row, changes the pickup title, shows the ride-now/ride-later choice, and resets
     * to ride-now.
     */
    private fun localSelected() {
        endDateTimeViewFragment.view?.visibility = View.GONE
        showOnlyPickUp.set(true)
        rentalPackageVisibility.set(true)
        shouldShowEndTimeView.set(false)
        val fromLocattionText: String? = rentalHomeFragment?.resources?.getString(R.string.rental_pickup_title)
        setPickUpLocationTitle(fromLocattionText)
        shouldShowRideNowRideLater.set(true)
        rideNow()
    }

    /**
     * Sends both the response and the search summary to the results screen as Gson JSON extras. If
     * the request has no query, a null query is passed on.
     */
    private fun onSearchResponseObtained(response: SearchResponse?, request: RentalSearchRequestNew?) {
        val rsqn: RentalSearchQueryNew? = null
        val intent = Intent(
            (fragmentReference?.get()?.activity),
            RentalsSRPActivity::class.java
        )
        intent.putExtra(RentalsSRPActivity.SEARCH_RESPONSE_KEY, Gson().toJson(response))
        intent.putExtra(
            RentalsSRPActivity.SEARCH_REQUEST_KEY,
            Gson().toJson(
                RentalSRPSearchRequest.getRentalSRPSearchRequest(
                    request?.query
                        ?: rsqn, lastSelectedPackage, pickupLocation, dropLocation
                )
            )
        )
        fragmentReference?.get()?.activity?.startActivityForResult(intent, 1013)
    }

    /**
     * Routes the picked time by the pickDropType given to setPickDropSelected; any value other
     * than PICKUP, null included, updates the return time.
     */
    private fun onTimeSelected(hourOfDay: Int, minute: Int) {
        if (isPickUpSelected) {
            updatePickupTime(hourOfDay, minute)
        } else {
            updateReturnTime(hourOfDay, minute)
        }
    }

    private fun resetRentalPackages() {
        selectedRentalPackage.set(CHOOSE_RENTAL_PACKAGE)
        lastSelectedPackage = null
    }

    private val isPickUpSelected: Boolean
        get() = pickDropType == PickDropType.PICKUP

    /**
     * One-way layout: it shows pickup and drop places and the start time, and hides the end
     * date/time, the packages and the ride-now choice.
     */
    private fun oneWaySelected() {
        endDateTimeViewFragment.view?.visibility = View.GONE
        showOnlyPickUp.set(false)
        rentalPackageVisibility.set(false)
        val fromLocationText: String? = rentalHomeFragment?.resources?.getString(R.string.from_location)
        setPickUpLocationTitle(fromLocationText)
        shouldShowStartTimeView.set(true)
        shouldShowEndTimeView.set(false)
        shouldShowRideNowRideLater.set(false)
    }


    /**
     * Sends two GA groups built from the same trip details: one keyed on whether the response is
     * empty, and one on the number of vendor categories. It then logs the results-load event. The
     * outstation flag is true for every type but LOCAL.
     */
    private fun publishGAEventForResponse(response: SearchResponse) {
        RentalEvents.getGAValuesForSearchResponse(
            !SearchResponseUtil.isSearchResponseEmpty(response),
            RentalEvents.TripDetails(
                LoginUtils.isUserLoggedIn(),
                pickUpCity.get(),
                getDropCityForRoundTrip(rentalTripType),
                pickupDate?.timeInMillis,
                getEndDateForRoundTrip(rentalTripType),
                rentalTripType != RentalTripType.LOCAL,
                rentalTripType == RentalTripType.ONE_WAY
            )
        ) { category, action, label -> activity?.sendGAEvents(category, action, label) }
        RentalEvents.getGAValuesForSRPResults(
            response.vendorAvailableCategories?.size,
            RentalEvents.TripDetails(
                LoginUtils.isUserLoggedIn(),
                pickUpCity.get(),
                getDropCityForRoundTrip(rentalTripType),
                pickupDate?.timeInMillis,
                getEndDateForRoundTrip(rentalTripType),
                rentalTripType != RentalTripType.LOCAL,
                rentalTripType == RentalTripType.ONE_WAY
            )
        ) { category, action, label -> activity?.sendGAEvents(category, action, label) }
        sendCabSearchLoadGAData(response)
    }

    /**
     * Round-trip layout: it shows the end date/time view with both time pickers, and hides the
     * packages and the ride-now choice.
     */
    private fun roundTripSelected() {
        endDateTimeViewFragment.view?.visibility = View.VISIBLE
        showOnlyPickUp.set(false)
        rentalPackageVisibility.set(false)
        val fromLocationText: String? = rentalHomeFragment?.resources?.getString(R.string.from_location)
        setPickUpLocationTitle(fromLocationText)
        shouldShowStartTimeView.set(true)
        shouldShowEndTimeView.set(true)
        shouldShowRideNowRideLater.set(false)
    }

    private fun setRideTypeSelected() {
        when (rentalTripType) {
            RentalTripType.LOCAL -> localSelected()
            RentalTripType.ONE_WAY -> oneWaySelected()
            RentalTripType.ROUND_TRIP -> roundTripSelected()
            else -> {}
        }
    }

    /**
     * Sets the pickup hour and minute with seconds zeroed, refreshes the time text, and then
     * refreshes date and time together through updateStartDate.
     */
    private fun updatePickupTime(hourOfDay: Int, minute: Int) {
        pickupDate?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        pickupDate?.set(Calendar.MINUTE, minute)
        pickupDate?.set(Calendar.SECOND, 0)
        pickupDate?.set(Calendar.MILLISECOND, 0)
        startDateTimeViewFragment.setTimeDetails(
            CabConstants.TIME_FORMAT.format(
                pickupDate?.time
            )
        )
        updateStartDate(pickupDate)
    }

    /**
     * The first call keeps the passed calendar object itself. Later calls copy only its day, month
     * and year, so the return time set earlier stays. In both cases the time is then re-applied
     * with its own hour and minute, which zeroes the seconds and refreshes the time text.
     */
    private fun updateReturnDate(calendar: Calendar) {
        if (returnDate == null) {
            returnDate = calendar
        } else {
            returnDate?.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH])
            returnDate?.set(Calendar.MONTH, calendar[Calendar.MONTH])
            returnDate?.set(Calendar.YEAR, calendar[Calendar.YEAR])
        }
        endDateTimeViewFragment.setDateDetails(
            CabConstants.DATE_FORMAT.format(
                returnDate!!.time
            )
        )
        val returnHour = returnDate!![Calendar.HOUR_OF_DAY]
        val returnMinute = returnDate!![Calendar.MINUTE]
        updateReturnTime(returnHour, returnMinute)
    }

    private fun updateReturnTime(hourOfTheDay: Int, minute: Int) {
        returnDate?.set(Calendar.HOUR_OF_DAY, hourOfTheDay)
        returnDate?.set(Calendar.MINUTE, minute)
        returnDate?.set(Calendar.SECOND, 0)
        returnDate?.set(Calendar.MILLISECOND, 0)
        endDateTimeViewFragment.setTimeDetails(
            CabConstants.TIME_FORMAT.format(
                returnDate?.time
            )
        )
    }

    /**
     * Shows the date and time and then points pickupDate at the given calendar. Callers that pass
     * pickupDate itself simply keep the same object.
     */
    private fun updateStartDate(calendar: Calendar?) {
        startDateTimeViewFragment.setDateTimeDetails(
            CabConstants.DATE_FORMAT.format(calendar?.time),
            CabConstants.TIME_FORMAT.format(calendar?.time)
        )
        pickupDate = calendar
    }

    private fun dismissLoading() {
        shouldShowLoading.set(false)
    }

    private fun setPickUpLocationTitle(title: String?) {
        pickUpLocationTitle.set(title)
    }

    fun setFragment(homeFragment: RentalHomeFragment) {
        rentalHomeFragment = homeFragment
    }

    /**
     * Records which end, pickup or drop, the next picked time belongs to; onTimeSelected reads it.
     */
    override fun setPickDropSelected(pickDropType: PickDropType?) {
        this@RentalHomeViewModel.pickDropType = pickDropType
    }

    /**
     * Checks the detailed address texts, not the stored place objects; both must be non-empty.
     */
    fun havePickUpDropLocationsBeenSelected(): Boolean {
        return !(dropDetailedAddress.get().isNullOrEmpty() || pickupDetailedAddress.get().isNullOrEmpty())
    }

    /**
     * CHOOSE_LOCATION is the placeholder shown before a place is picked, and isPickUpCityValid
     * compares against it.
     */
    companion object {
        const val CHOOSE_LOCATION = "Choose location"
        const val CHOOSE_RENTAL_PACKAGE = "Choose a rental package"
    }
}
