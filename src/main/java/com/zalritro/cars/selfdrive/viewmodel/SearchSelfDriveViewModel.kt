/*
 * Holds the state of a self-drive search form: the chosen place and the pickup and return
 * calendars, which the date and time pickers edit and which are pushed back to the fragment after
 * each change. Pickup starts on a whole hour at least four hours ahead, and return defaults to one
 * day after pickup. initializePickupDate must therefore run before initializeDropDate,
 * showDateSelector or search, which all dereference pickupDate. search validates the form, posts a
 * validation event either way, and on success hands the fragment a SearchRequest built from the
 * place's coordinates and both timestamps.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zalritro.cars.cabs.fragments.DateTimeViewFragment
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.google.task.GoogleGeoCoderListener
import com.zalritro.cars.google.task.GoogleReverseGeoCoderNew
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.selfdrive.fragment.SearchSelfDriveFragment
import com.zalritro.cars.selfdrive.model.Location
import com.zalritro.cars.selfdrive.model.Query
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.utils.gautils.SelfDriveSearchUIValidationEvent
import com.zalritro.utilities.utils.ValidationUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

open class SearchSelfDriveViewModel : BaseSelfDriveFragmentViewModel<SearchSelfDriveFragment>(), DateTimeViewFragment.DateTimeViewListener {

    /**
     * Written by setPickDropSelected and read through the no-argument isPickUpSelected overload.
     */
    var dateType: PickDropType? = null
    var selectedPlace: GTLocation? = null
    var pickupDate: Calendar? = null
    var returnDate: Calendar? = null
    /**
     * Only set and read inside search, where it holds the coordinates looked up from the place's
     * address text.
     */
    private var latLng: LatLng? = null

    override fun showDateSelector(date: Calendar?, isPickDropSearchType: Boolean) {
        // pickupDate is cloned because getNextDay mutates its argument; without the clone, opening
        // the selector would push pickup forward a day. Throws if pickupDate was never
        // initialized.
        returnDate = date ?: getNextDay(pickupDate!!.clone() as Calendar)
        getCurrentFragment()?.apply {
            // The current time is passed first, then pickup and return, all in epoch milliseconds.
            showDateSelector(Calendar.getInstance().timeInMillis, pickupDate!!.timeInMillis,
                    returnDate!!.timeInMillis, true, isPickDropSearchType, true)
        }
    }

    override fun showTimeSelector(type: String, isPickup: Boolean) {
        // The dialog opens on the current hour and minute of whichever calendar is being edited,
        // in 12-hour mode because the last argument is false.
        val hour = (if (isPickup) pickupDate else returnDate)!!
            .get(Calendar.HOUR_OF_DAY)
        val minute = (if (isPickup) pickupDate else returnDate)!!
            .get(Calendar.MINUTE)
        val listener = TimePickerDialog.OnTimeSetListener { timePicker, hourInit, minuteInit -> onTimeSelected(hourInit, minuteInit, isPickup) }
        TimePickerDialog(getCurrentFragment()?.activity, listener, hour, minute, false).apply {
            this.setTitle("")
            show()
        }
    }

    /**
     * Only day, month and year are copied from the parsed dates, so the times already chosen
     * survive. A string that parses to null skips its block, and a calendar that is still null
     * stays null but is still sent to the UI.
     */
    fun updateDate(intent: Intent?) {
        val dateStr = intent?.extras?.getString("depart_date_key")
        val departDate = ValidationUtils.convertFromStandardFormatToDate(dateStr)
        val returnDateStr = intent?.extras?.getString("return_date_key")
        val returnDate = ValidationUtils.convertFromStandardFormatToDate(returnDateStr)
        departDate?.apply {
            Calendar.getInstance().also {
                it.time = this
                pickupDate?.set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH))
                pickupDate?.set(Calendar.MONTH, it.get(Calendar.MONTH))
                pickupDate?.set(Calendar.YEAR, it.get(Calendar.YEAR))
                updateStartDateUI(pickupDate)
            }
        }
        returnDate?.apply {
            Calendar.getInstance().also {
                it.time = this
                // The local returnDate shadows the field, so the qualified this is needed to reach
                // the calendar being edited.
                this@SearchSelfDriveViewModel.returnDate?.set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH))
                this@SearchSelfDriveViewModel.returnDate?.set(Calendar.MONTH, it.get(Calendar.MONTH))
                this@SearchSelfDriveViewModel.returnDate?.set(Calendar.YEAR, it.get(Calendar.YEAR))
                updateReturnDateUI(this@SearchSelfDriveViewModel.returnDate)
            }
        }
    }

    open fun search() {
        Log.d(TAG, "search")
        validate().also {
            if (!it.first) {
                sendValidationGAEvent(false)
                // it.second holds the first failing rule's message from validate.
                Toast.makeText(getCurrentFragment()?.activity, it.second, Toast.LENGTH_LONG).show()
            } else {
                sendValidationGAEvent(true)
                // The coordinates are replaced by a lookup of the address text. If the lookup
                // yields null, the place keeps its own latitude and longitude.
                latLng = getCurrentFragment()?.getLocationFromAddress(selectedPlace?.address)
                if (latLng != null) selectedPlace?.also {
                    it.latitude = latLng?.latitude
                    it.longitude = latLng?.longitude
                }
                // The search always uses the "self_drive" type, an empty list and an empty last
                // Location field; both times may be null if their calendars were never set.
                val query = Query("self_drive",
                        arrayListOf<String>(), pickupDate?.timeInMillis, returnDate?.timeInMillis,
                        Location(selectedPlace?.latitude, selectedPlace?.longitude,
                                selectedPlace?.address, ""))
                val searchRequest = SearchRequest(query)
                getCurrentFragment()?.navigateTOSRPActivity(searchRequest)
            }
        }
    }

    override fun initializeDate(type: String) {
        if (isPickUpSelected(type)) {
            initializePickupDate()
        } else {
            initializeDropDate()
        }
    }

    override fun setPickDropSelected(pickDropType: PickDropType?) {
        dateType = pickDropType
    }

    /**
     * Worked example: at 10:20, adding four hours gives 14:20, adding 59 minutes gives 15:19, and
     * zeroing the minutes gives 15:00. At exactly 10:00 the result is 14:00, because 14:59 is cut
     * back to the hour.
     */
    fun initializePickupDate() {
        pickupDate = Calendar.getInstance()
        pickupDate?.apply {
            add(Calendar.HOUR_OF_DAY, 4)
            add(Calendar.MINUTE, 59)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            updateStartDateUI(pickupDate)
        }
    }

    fun initializeDropDate() {
        // Cloning keeps later edits to returnDate from changing pickupDate; if pickupDate is null,
        // returnDate becomes null too.
        returnDate = pickupDate?.clone() as Calendar?
        returnDate?.apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        updateReturnDateUI(returnDate)
    }

    fun getBundleForPlaceSearch(): Bundle {
        return Bundle().apply {
            // The parameters travel as JSON under this key, for the place search screen to read
            // back.
            putString("googlePlaceSearchParameters",
                    Gson().toJson(GooglePlaceSearchParameters("Enter Location", null, null, false, false, false, false, null, false)))
        }
    }

    fun getPlaceFromIntent(intent: Intent?): GTLocation? {
        // A missing extra becomes an empty string, for which Gson returns null instead of
        // throwing.
        return Gson().fromJson(intent?.getStringExtra("place")
                ?: "", GTLocation::class.java)
    }

    private fun isPickUpSelected(): Boolean {
        return isPickUpSelected(getDateTypeSelected())
    }

    private fun isPickUpSelected(type: String): Boolean {
        // A prefix match, so any type string that begins with the pickup constant counts as
        // pickup.
        return type.startsWith(OrderValidationHelper.TYPE_PICKUP)
    }

    private fun isPickUpSelected(dateType: PickDropType?): Boolean {
        return dateType != null && dateType == PickDropType.PICKUP
    }

    private fun getDateTypeSelected(): PickDropType? {
        return dateType
    }

    /**
     * The rules are checked in order and only the first failure is reported. If no place is
     * chosen, the dates are never dereferenced; otherwise a null pickupDate or returnDate throws.
     */
    private fun validate(): Pair<Boolean, String?> {
        val currentTime = Calendar.getInstance()
        currentTime.add(Calendar.HOUR, 4)
        return when {
            selectedPlace == null -> Pair(false, "Please choose a location to continue")
            // The four hours are counted from the moment of the search, not from when pickup was
            // set, so a pickup chosen earlier can fall behind this limit.
            pickupDate!!.before(currentTime) -> Pair(false, "Pick up time should be atleast 4 hours from now")
            // before is strict, so a return time equal to the pickup time passes.
            returnDate!!.before(pickupDate) -> Pair(false, "Return date should be after pick update!")
            else -> Pair(true, null)
        }
    }

    private fun onTimeSelected(hourInit: Int, minuteInit: Int, isPickup: Boolean) {
        val timePair = sanitizeTime(hourInit, minuteInit)
        val hour = timePair.first
        val minutes = timePair.second
        // This branches on the picker that was opened (showTimeSelector's isPickup).
        if (isPickup) {
            updatePickupTime(hour, minutes)
        } else {
            updateReturnTime(hour, minutes)
        }
    }

    // Rounds the minutes to the nearest half hour
    private fun sanitizeTime(hourInit: Int, minuteInit: Int): Pair<Int, Int> {
        // For example, 10:14 becomes 10:00, 10:15 and 10:44 become 10:30, and 10:45 becomes 11:00.
        // For 23:50 the hour becomes 24, which a lenient Calendar rolls over to midnight of the
        // next day.
        return when {
            minuteInit in 30..44 -> Pair(hourInit, 30)
            minuteInit >= 45 -> Pair(hourInit + 1, 0)
            minuteInit < 15 -> Pair(hourInit, 0)
            else -> Pair(hourInit, 30)
        }
    }

    /**
     * Seconds and milliseconds are zeroed so the stored time matches the rounded time shown to the
     * user. The fragment gets both the formatted time text and the whole calendar.
     */
    private fun updatePickupTime(hour: Int, minutes: Int) {
        pickupDate?.set(Calendar.HOUR_OF_DAY, hour)
        pickupDate?.set(Calendar.MINUTE, minutes)
        pickupDate?.set(Calendar.SECOND, 0)
        pickupDate?.set(Calendar.MILLISECOND, 0)
        getCurrentFragment()?.setPickUpTime(CabConstants.TIME_FORMAT.format(pickupDate?.time))
        updateStartDateUI(pickupDate)
    }

    private fun updateReturnTime(hour: Int, minutes: Int) {
        returnDate?.set(Calendar.HOUR_OF_DAY, hour)
        returnDate?.set(Calendar.MINUTE, minutes)
        returnDate?.set(Calendar.SECOND, 0)
        returnDate?.set(Calendar.MILLISECOND, 0)
        getCurrentFragment()?.setReturnTime(CabConstants.TIME_FORMAT.format(returnDate?.time))
        updateReturnDateUI(returnDate)
    }

    /**
     * Mutates the given calendar and returns that same object, so callers must pass a copy they
     * can change.
     */
    private fun getNextDay(calendar: Calendar): Calendar {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return calendar
    }

    private fun updateStartDateUI(calendar: Calendar?) {
        getCurrentFragment()?.updateStartDate(calendar)
    }

    private fun updateReturnDateUI(calendar: Calendar?) {
        getCurrentFragment()?.updateReturnDate(calendar)
    }

    override fun afterRegister() {
        Log.d(TAG, "ViewModel registered with activity")
    }

    private fun reverseGeoCode(latitude: Double, longitude: Double, address: String, isCurrentLocation: Boolean, callback: (String?) -> Unit) {
        GoogleReverseGeoCoderNew(
                getCurrentFragment()?.activity, latitude, longitude, address,
                object : GoogleGeoCoderListener {
                    override fun onGeoCoded(location: GTLocation?) {
                        callback(location?.city)
                    }

                    override fun onException() {
                        callback(null)
                    }

                }).also {
            // The flag is set before execute so the geocoder task sees it when it runs.
            it.isCurrentLocation = isCurrentLocation
            it.execute()
        }
    }

    private fun sendValidationGAEvent(isSuccess: Boolean) {
        // Sent on both outcomes of validation, with the place's city, a null third field and both
        // timestamps, any of which may be null.
        EventBus.getDefault().post(SelfDriveSearchUIValidationEvent(
                isSuccess, selectedPlace?.city,
                null, pickupDate?.timeInMillis, returnDate?.timeInMillis))
    }
}
