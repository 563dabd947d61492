/*
 * Drives the self-drive search results screen, turning a SearchRequest into data-bound text and a
 * remote search. initRequest stores the request and formats its location and times into observable
 * fields, then calls search. search sends the request through the repository with Retrofit and
 * reports success, an empty result or an error to the activity. The adapter calls reviewBooking
 * with a chosen vehicle and plan, and this class packs that choice as JSON for
 * ReviewBookingActivity. Shared state (fromCity, the km edit values, filter) is read by every
 * analytics event, so initRequest has to run before anything that reads searchRequest.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.google.task.GoogleGeoCoderListener
import com.zalritro.cars.google.task.GoogleReverseGeoCoderNew
import com.zalritro.cars.selfdrive.activity.ReviewBookingActivity
import com.zalritro.cars.selfdrive.activity.SelfDriveSearchResultActivity
import com.zalritro.cars.selfdrive.adapter.SearchResultAdapter
import com.zalritro.cars.selfdrive.model.APIError
import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.Location
import com.zalritro.cars.selfdrive.model.SearchRequest
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vehicle
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.gautils.CommonGAKeys
import com.zalritro.cars.utils.gautils.SDEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin

import app.logging.DebugLog

import events.GaEventParams

import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelfDriveSearchResultViewModel : BaseSelfDriveActivityViewModel<SelfDriveSearchResultActivity>(),
    SearchResultAdapter.ReviewBookingListener {

    var address = ObservableField("")
    var startTimeString = ObservableField("")
    var endTimeString = ObservableField("")
    var items: List<SelfDriveCardViewModel>? = null
    val approxKmString = ObservableField("")
    /**
     * Holds the raw text typed while editing; approxKmString only takes this text after update()
     * accepts it.
     */
    val approxKmStringEdit = ObservableField("")
    var searchRequest: SearchRequest? = null
    var searchResult: SearchResult? = null
    /**
     * Built without a Locale, so month names and the AM/PM marker follow the device default
     * locale, with hours on a 12-hour clock.
     */
    val formatter = SimpleDateFormat("dd MMM hh:mm a")
    var location: Location? = null
    /**
     * Set by search() to the name it is given and sent as the origin city in every trip-details
     * event and the cab search event.
     */
    private var fromCity:String?=null
    /**
     * Last accepted km value, used as the "from" figure of the next edit-km event.
     */
    private var lastKMEdit: Int? = null
    /**
     * Turns true on the first accepted edit and never resets, so later tuple-click events report
     * the search as km-edited.
     */
    private var isKmEdited: Boolean = false

    /**
     * Four empty lists shared with the filter UI; whether they are clear decides isFilterSelected.
     */
    val filter = Filter(ArrayList(), ArrayList(), ArrayList(), ArrayList())

    /**
     * Computed once at construction, so it changes only through updateFilterDrawable().
     */
    val isFilterSelected = ObservableBoolean(!filter.isClear())
    val darkenRecycler = ObservableBoolean(false)
    val shouldShowEmptyView = ObservableBoolean(false)

    override fun afterRegister() {

    }

    /**
     * Read fresh on each call, so the start and end times are null until initRequest has stored a
     * request.
     */
    private fun getTripDetailsForGA(): SDEvents.TripDetails {
        val isLoggedIn = LoginUtils.isUserLoggedIn()
        return SDEvents.TripDetails(
            isLoggedIn, fromCity, null,
            searchRequest?.query?.start_time,
            searchRequest?.query?.end_time
        )
    }

    /**
     * Wraps the asynchronous reverse geocoder in a callback that gets the resolved address, or
     * null when the geocoder raises an exception or gives no location.
     */
    private fun reverseGeoCode(
        latitude: Double,
        longitude: Double,
        timeZone: String?,
        isCurrentLocation: Boolean,
        callback: (String?) -> Unit
    ) {
        val grgcn = GoogleReverseGeoCoderNew(
            getActivity(), latitude, longitude, timeZone, object :
                GoogleGeoCoderListener {
                override fun onException() {
                    callback(null)
                }

                override fun onGeoCoded(location: GTLocation?) {
                    callback(location?.address)
                }
            })
        // Set before execute() so the task already carries the flag when it runs.
        grgcn.isCurrentLocation = isCurrentLocation
        grgcn.execute()
    }

    /**
     * Entry point for a new search: fills the bound fields, then searches.
     */
    fun initRequest(request: SearchRequest) {
        this.location = request.query.location
        address.set(request.query.location?.address)
        // DateFormat.format(Object) reads a numeric time as epoch milliseconds.
        startTimeString.set(formatter.format((request.query.start_time)))
        endTimeString.set(formatter.format(request.query.end_time))

        // Must be stored before searchCity(), because search() sends searchRequest; assigned
        // later, the repository would get null or the previous request.
        this.searchRequest = request
        searchCity()
    }

    /**
     * Starts the shimmer first, then passes the request's own address as the location name, so
     * fromCity becomes that address string.
     */
    private fun searchCity() {
        Log.d(TAG, "search")
        getActivity()?.startShimmerAnimation()
        search(searchRequest?.query?.location?.address)
    }

    override fun reviewBooking(
        vendor: Vendor?,
        plan: Plan?,
        vehicle: Vehicle?,
        vehicleImage: String?,
        currency: String?,
        searchId: String?,
        vendorVehicleId: String?,
        vendorId: String?,
        isTupleClicked: Boolean
    ) {
        // Snapshots the choice together with the current location and trip times from the stored
        // request.
        val data = ReviewBookingData(
            vendor, plan, vehicle, vehicleImage,
            location, currency, searchRequest?.query?.start_time, searchRequest?.query?.end_time,
            searchId, vendorVehicleId, vendorId
        )

        // The vendor's display name goes into the tuple-click event's first argument; a null
        // vendor gives an empty string.
        val vendorName = vendor?.display_name ?: ""
        sendGAEventForTupleClick(vendorName, isTupleClicked)
        //cabSelectedLoadedGAEvent
        sendCabSelectedGAData(plan, vehicle, vendorVehicleId)
        val intent = Intent(getActivity(), ReviewBookingActivity::class.java)
        // Gson writes ReviewBookingData's property names as the JSON keys, so renaming a property
        // changes the payload the review screen reads under "data".
        intent.putExtra("data", Gson().toJson(data))
        getActivity()?.startActivity(intent)
    }

    /**
     * The returned GaEventParams is ignored by the caller; the event itself goes out through the
     * sendGAEvents reference, with the second argument fixed to false.
     */
    private fun sendGAEventForTupleClick(
        vendorId: String,
        isTupleVisible: Boolean
    ): GaEventParams<String, String, String> {
        return SDEvents.getGAValuesForSRPTuple(
            vendorId, false,
            !filter.isClear(), isTupleVisible, isKmEdited, getTripDetailsForGA(), ::sendGAEvents
        )
    }

    /**
     * Carried to the review screen as JSON; its snake_case property names become JSON keys.
     */
    data class ReviewBookingData(
        val vendor: Vendor?,
        val plan: Plan?,
        val vehicle: Vehicle?,
        val vehicleImage: String?,
        val location: Location?,
        val currency: String?,
        val startTime: Long?,
        val endTime: Long?, val search_id: String?, val vendor_vehicle_id: String?, val vendor_id: String?
    )

    fun search(locationName: String?) {
        /**
         * Assigned before the call so the analytics events fired from either callback see the new
         * city.
         */
        this.fromCity = locationName
        Log.d(TAG, "search")
        /**
         * Retrofit on Android runs these callbacks on the main thread, so they can touch the
         * activity directly.
         */
        getRepository().searchResults(searchRequest).enqueue(object : Callback<SearchResult> {
            override fun onFailure(call: Call<SearchResult>, t: Throwable?) {
                Log.d(TAG, "failed ")
                getActivity()?.requestFailed(t?.message)
                sendGAEventForError(null, t?.message)
            }

            override fun onResponse(call: Call<SearchResult>, response: Response<SearchResult>) {
                Log.d(TAG, "reponse successfull = " + response.body().toString())
                Log.d(TAG, "respose code = " + response.code())
                Log.d(TAG, "search_id = " + response.body()?.search_id)
                // Only 200 counts as success; any other code, even 201, takes the error-body path
                // below.
                if (response.code() == 200) {
                    // A null body or an empty vendor list is a failure: the activity gets the
                    // generic message, an error event fires, and the result count is sent as null.
                    if (response.body() != null && response.body()?.vendors?.isNotEmpty() == true) {
                        searchResult = response.body()
                        sendGAEventForResultCount(
                            SelfDriveCardViewModelFactory.getCount(searchResult)
                        )
                        getActivity()?.success(response.body())
                        //cabLobLoadedGAEvent
                        sendCabSearchGAData()
                        sendCabSearchLoadGAData(searchResult)
                    } else {
                        // Calling onFailure directly reuses the same activity notice and error
                        // event as a network failure.
                        onFailure(call, Throwable("Please change the search criteria and retry"))
                        sendGAEventForResultCount(null)
                    }
                } else {
                    try {
                        // If the error body is missing or is not valid JSON for APIError, fromJson
                        // yields null or throws, and the catch below sends the generic message.
                        val errorMessage = Gson().fromJson(
                            response.errorBody()?.string(), APIError::class.java
                        )
                        onFailure(call, Throwable(errorMessage.message))
                    } catch (e: Exception) {
                        Log.d(TAG, "" + e.message)
                        onFailure(call, Throwable("Please change the search criteria and retry"))
                    }

                }
            }

        })
    }

    /**
     * Logs "cab_lob_search_click" after a successful search with the trip's city and dates.
     */
    fun sendCabSearchGAData() {
        val sdf = SimpleDateFormat("MMM, dd yyyy|hh:mm a", Locale.getDefault())
        val parameters = Bundle()
        parameters.putString("origin_city", fromCity)
        parameters.putString("trip_type", "Self Drive")

        // With no start time, "" + null gives the literal text "null".
        parameters.putString(
            "departure_date", "" + searchRequest?.query?.start_time?.let { sdf.format(it) })
        parameters.putString(
            "arrival_date", "" + searchRequest?.query?.end_time?.let { sdf.format(it) })
        parameters.putString("channel", "B2C")
        parameters.putString("market", "dom")
        parameters.putString("screen_name", "Android|B2C|Cars|cabs|Cab Booking Screen")
        parameters.putString("previous_screen_name", "Home Screen")
        parameters.putString("screen_type", "Cab Booking Screen")
        // Sends "cars"; the same lowercase() is used in the other two bundles.
        parameters.putString("lob", "Cars".lowercase())
        parameters.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()))
        // user_type and login_status both take the value from getGAUserType.
        parameters.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()))
        AnalyticsTracker.getInstance()!!.logCabEvent(
            Globals.getInstance().activity, "cab_lob_search_click", parameters)
    }

    /**
     * Logs "cab_lob_search_result" with one item bundle for each reported vehicle entry.
     */
    fun sendCabSearchLoadGAData(searchResult: SearchResult?) {
        val parameters = Bundle()
        parameters.putString("item_list_name", "Search Results|All")
        parameters.putString("item_list_id", searchResult?.search_id)
        parameters.putString("channel", "B2C")
        parameters.putString("market", "dom")
        parameters.putString("lob", "Cars".lowercase())
        parameters.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()))
        parameters.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()))
        parameters.putString("trip_type", "Self Drive")
        parameters.putString(
            "screen_name",
            "Android|B2C|" + "Cars".lowercase() + "|cabs|RentalSRPActivity Screen"
        )
        parameters.putString("previous_screen_name", "Cabs Booking Screen")
        parameters.putString("screen_type", "RentalSRPActivity Screen")

        val bundle = ArrayList<Bundle>()
        // count starts at 1 and the loop breaks once it reaches 2, so two entries give items with
        // index 0 and 1; a single entry gives one item.
        var count = 1
        var indexVal = 0
        // only the first two results are reported
        for (data in searchResult?.vehicle_vendor_plans!!) {
            val item_data = Bundle()
            // Takes the first vendor plan's plan list, so each entry needs at least one vendor
            // plan with at least one plan; its booking_amount becomes the item price.
            val vehicle = data.vendor_plans!![0].plans
            item_data.putString("item_id", data.vendor_plans?.get(0)?.vehicle_id)
            // Item name has the form make|model|seat_capacity.
            item_data.putString("item_name", data.vehicle?.make + "|" + data.vehicle?.model + "|"
                    + data.vehicle?.seat_capacity.toString()
            )
            item_data.putString("affiliation", "Yatra Android App")
            item_data.putString("coupon", "NA")
            item_data.putString("discount", "NA")
            item_data.putString("item_category", data.vehicle?.category)
            item_data.putString("item_variant", "" + searchRequest?.query?.location?.city)
            item_data.putString("item_brand", data.vehicle?.make)
            item_data.putDouble("price", vehicle[0].booking_amount.toDouble())
            item_data.putString("item_list_id", searchResult?.search_id)
            item_data.putString("item_list_name", "Search Results|All")
            item_data.putString("currency", "INR")
            item_data.putLong("index", indexVal.toLong())
            item_data.putLong("quantity", 1)
            item_data.putString("item_category2", "Self Drive")

            bundle.add(item_data)

            indexVal++
            if (count == 2) break else count++
        }
        parameters.putParcelableArrayList("items", bundle)
        AnalyticsTracker.getInstance()!!.logCabEvent(
            Globals.getInstance().activity, "cab_lob_search_result", parameters)
    }

    /**
     * Logs "cab_lob_search_result_item_click" for one chosen vehicle; id is the vendorVehicleId
     * from reviewBooking.
     */
    fun sendCabSelectedGAData(plan: Plan?, vehicle: Vehicle?, id: String?) {
        val parameters = Bundle()
        parameters.putString("item_list_name", "Search Results|All")
        parameters.putString("item_list_id", id)
        parameters.putString("channel", "B2C")
        parameters.putString(
            "screen_name", "Android|B2C|" + "Cars".lowercase() + "|cabs|CabsSRP Screen")
        parameters.putString("previous_screen_name", "Cabs Booking Screen")
        parameters.putString("screen_type", "CabsSRP Screen")
        parameters.putString("lob", "Cars".lowercase())
        parameters.putString(
            "user_type", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity)
        )
        parameters.putString(
            "login_status", SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity)
        )
        parameters.putString("market", "dom")
        parameters.putString("trip_type", "Self Drive")

        val item_data = Bundle()
        item_data.putString("item_id", id)
        // Here the name has the form model|make|seat_capacity.
        item_data.putString("item_name", vehicle?.model + "|" + vehicle?.make + "|" + vehicle?.seat_capacity.toString())
        item_data.putString("affiliation", "Yatra Android App")
        item_data.putString("coupon", "NA")
        item_data.putString("discount", "NA")
        item_data.putString("item_category", vehicle?.category)
        item_data.putString("item_brand", vehicle?.make)
        item_data.putString("item_variant", "" + searchRequest?.query?.location?.city)
        // Price is total_amount of the chosen plan and is left out when no plan is given.
        if (plan != null) {
            item_data.putDouble("price", plan.total_amount.toDouble())
        }

        item_data.putString("item_list_name", "search list")
        item_data.putString("item_list_id", id)
        item_data.putString("currency", "INR")
        item_data.putLong("index", 1)
        item_data.putString("item_category2", "Self Drive")
        item_data.putLong("quantity", 1)
        item_data.putLong("index", 1)

        // Stored as one Bundle under "items", not as a list.
        parameters.putBundle("items", item_data)

        AnalyticsTracker.getInstance()!!.logCabEvent(
            Globals.getInstance().activity,
            "cab_lob_search_result_item_click", parameters)
    }

    /**
     * A null kM is shown as the text "null", since toString() on Int? gives that.
     */
    fun setInitialApproxKM(kM: Int?) {
        this.lastKMEdit = kM
        approxKmString.set(kM.toString())
    }

    /**
     * Clears the edit box and dims the list until update() accepts a value or cancelEdit() runs.
     */
    fun editKm() {
        approxKmStringEdit.set("")
        darkenRecycler.set(true)
        getActivity()?.showEdit()
    }

    /**
     * Leaves approxKmString and lastKMEdit unchanged.
     */
    fun cancelEdit() {
        darkenRecycler.set(false)
        getActivity()?.cancelEdit()
    }

    /**
     * Examples: "10" and "10000" are rejected with the range toast, "11" and "9999" are accepted,
     * and "" or "abc" raise NumberFormatException and show "Please enter valid kms".
     */
    fun update() {
        try {
            val aprox = approxKmStringEdit.get()!!.toInt()
            if (aprox <= 10 || aprox > 9999) {
                throw Error("KM should be between 10 and 9999 km")
            } else {
                // The event is sent before lastKMEdit is overwritten, so it reports the old and
                // new values as a pair.
                sendGAEventForEditKM(lastKMEdit, aprox)
                lastKMEdit = aprox
                isKmEdited = true
            }

            // Copies the raw text, so typing "0050" shows "0050" while lastKMEdit holds 50.
            approxKmString.set(approxKmStringEdit.get())
            darkenRecycler.set(false)
        } catch (nex: NumberFormatException) {
            DebugLog.infoTagged(TAG, nex.message)
            Toast.makeText(getActivity(), "Please enter valid kms", Toast.LENGTH_LONG).show()
            // On a rejected value the list stays dimmed and showLabel() is skipped, so the user
            // stays in edit mode.
            return
        } catch (er: Error) {
            Toast.makeText(getActivity(), er.message, Toast.LENGTH_LONG).show()
            return
        }
        getActivity()?.showLabel()
    }

    private fun sendGAEventForEditKM(
        from: Int?,
        to: Int?
    ): GaEventParams<String, String, String> {
        // A null from or to value is sent as 0.
        return SDEvents.getGAValuesForEditKM(
            from ?: 0, to
                ?: 0, getTripDetailsForGA(), ::sendGAEvents
        )
    }

    /**
     * search() always passes a null code here, with the throwable's message as the error.
     */
    private fun sendGAEventForError(
        code: Int?,
        error: String?
    ): GaEventParams<String, String, String> {
        return SDEvents.getGAValuesForError(
            CommonGAKeys.Error(
                code, error
            ), getTripDetailsForGA(), ::sendGAEvents
        )
    }

    /**
     * A null count marks a search that returned no vendors.
     */
    private fun sendGAEventForResultCount(resultCount: Int?): GaEventParams<String, String, String> {
        return SDEvents.getGAValuesForSRP(
            resultCount, getTripDetailsForGA(), ::sendGAEvents
        )
    }

    /**
     * Passed as a function reference to every SDEvents builder above, which report through the
     * activity.
     */
    fun sendGAEvents(pageName: String, category: String, action: String) {
        getActivity()?.sendGAEvents(pageName, category, action)
    }

    /**
     * Behaves the same as gotoFilter().
     */
    fun filter() {
        getActivity()?.showFilter()
    }

    fun gotoFilter() {
        getActivity()?.showFilter()
    }

    fun sendGAEventForFilterClick(): GaEventParams<String, String, String> {
        return SDEvents.getGAValuesForFilterClick(
            getTripDetailsForGA(), ::sendGAEvents
        )
    }

    /**
     * Call after changing the filter lists; isFilterSelected does not track them by itself.
     */
    fun updateFilterDrawable() {
        isFilterSelected.set(!filter.isClear())
    }
}
