/*
 * Collects passenger counts through one fragment and then turns the saved explore search into a
 * flight search. onCreate shows the fragment and sets an origin-to-destination title, and onStart
 * sends a booking-engine page hit. searchFlights reads the stored search params and normalises the
 * dates so the trip starts no earlier than today. It fills a flight search query, saves it to
 * shared preferences and opens the international or domestic results screen, chosen by the domain.
 */
package com.zalritro.exploretheworld.activity

import android.content.Intent
import android.os.Bundle
import app.logging.DebugLog
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.exploretheworld.domains.CommonUserSearchParams
import com.zalritro.exploretheworld.fragment.PaxSelectionFragment
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import org.json.JSONObject
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EtwPaxSelectionActivity : EtwBaseActivity() {
    private var paxFragment: PaxSelectionFragment? = null
    /**
     * Extra key under which the domestic results screen receives the query; the international
     * screen uses its own class name as the key.
     */
    val extraSearchRequestKey: String = "com.zalritro.flights.activity.extra_search_request"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paxFragment = PaxSelectionFragment()
        setContentView(paxFragment)
        updateToolbarTitle()
    }

    override fun onStart() {
        super.onStart()
        sendOmnitureEvent()
    }

    fun sendOmnitureEvent() {
        try {
            val omniturePOJO = OmniturePOJO()
            omniturePOJO.setPageName("yt:xplore:booking engine")
            omniturePOJO.setLob("xplore")
            omniturePOJO.setLoginStatus(if (SharedPreferenceForLogin.getCurrentUser(this).userId.equals("guest", ignoreCase = true)) "guest" else "logged-in")
            omniturePOJO.setPlatform("app android")
            omniturePOJO.setPageType("business")
            omniturePOJO.setSessionId(ServiceRequest.getSessionId())
            omniturePOJO.setScreenload("1")
            omniturePOJO.setScreenloadTime(" ")
            omniturePOJO.setSiteSection("xplore booking engine")
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID())
            CommonUtils.trackOmnitureData(omniturePOJO, this)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    override fun onJsonData(tag: Any?, response: JSONObject?) {
        // no-op
    }

    override fun onDataResponse(tag: Any?, response: Response<*>?) {
        // no-op
    }

    override fun showError(message: String?) {
    }

    /**
     * Everything comes from getSearchParams, so the query reflects whatever those params hold when
     * this runs.
     */
    fun searchFlights() {
        val commonUserSearchParams = analytics.EtwAnalytics.getSearchParams(this)
        val originCode = commonUserSearchParams.originCode
        val destinationCode = commonUserSearchParams.destinationCode
        val originCity: String? = commonUserSearchParams.originName
        val destinationCity: String? = commonUserSearchParams.destinationName
        val destinationCountryCode: String? = commonUserSearchParams.destinationCountryCode
        val trip: String? = commonUserSearchParams.tripType
        val departDateString: String? = commonUserSearchParams.departDate
        // Only a domain of int, ignoring case, counts as international; that flag later picks the
        // results screen.
        val isInternational = commonUserSearchParams.domain.equals("int", ignoreCase = true)
        val isRoundTrip = trip.equals("roundTrip", ignoreCase = true)

        var departDate: Date? = null
        var returnDate: Date? = null

        try {
            departDate = parseDate(departDateString)
            // The return date is depart plus stay days, worked out before the depart date can be
            // moved to today.
            if (isRoundTrip) {
                returnDate = com.zalritro.appcommons.utils.CommonUtils.getModifiedDate(departDate, Calendar.DATE, commonUserSearchParams.stay)
            }
            departDate = com.zalritro.appcommons.utils.CommonUtils.setMidnight(departDate)

            // Use current date if depart date is null or in the past
            val todayMidnight = com.zalritro.appcommons.utils.CommonUtils.setMidnight(Calendar.getInstance().time)

            // Example: a depart of yesterday with stay 3 gives a return of today plus 2; depart
            // becomes today and that return is kept. With stay 1 the return equals today, so the
            // check below resets it to today plus 2.
            if (departDate == null || departDate.time <= todayMidnight.time) {
                departDate = todayMidnight
            }
            if (returnDate != null) {
                returnDate = com.zalritro.appcommons.utils.CommonUtils.setMidnight(returnDate)
                if (returnDate.time <= departDate.time) {
                    returnDate = com.zalritro.appcommons.utils.CommonUtils.getModifiedDate(departDate, Calendar.DATE, 2)
                }
            } else {
                // One-way trips also get a return of depart plus 2 days, but it is only sent when
                // isReturn holds.
                returnDate = com.zalritro.appcommons.utils.CommonUtils.getModifiedDate(departDate, Calendar.DATE, 2)
            }
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }

        // Same test as isRoundTrip; a one-way search sends 0 as the return date.
        val isReturn = trip != null && trip.equals("RoundTrip", ignoreCase = true)

        try {
            val searchQueryObject = FlightSearchQueryObject()
            searchQueryObject.setOriginCityName(originCity)
            searchQueryObject.setDestinationCityName(destinationCity)
            searchQueryObject.setInternational(isInternational)
            searchQueryObject.setTravelClass("Economy")
            searchQueryObject.setOriginCityCode(originCode)
            searchQueryObject.setOriginCountryCode("IN")
            searchQueryObject.setDestinationCityCode(destinationCode)
            searchQueryObject.setDestinationCountryCode(destinationCountryCode)
            searchQueryObject.setNoAdults(commonUserSearchParams.adult)
            searchQueryObject.setNoChildren(commonUserSearchParams.child)
            searchQueryObject.setNoInfants(commonUserSearchParams.infant)
            searchQueryObject.setDepartDate(departDate!!.time)
            searchQueryObject.setDirectOnly(false)
            searchQueryObject.setReturnDate(if (isReturn) returnDate!!.time else 0L)

            // The query is stored in preferences and also passed in the intent.
            SharedPreferenceUtils.storeFlightSearchQueryObject(this@EtwPaxSelectionActivity, searchQueryObject)

            val intent = Intent()

            // International searches go to the international result fetcher with the query and
            // this activity's class name; all others go to the domestic results screen under
            // extraSearchRequestKey.
            if (searchQueryObject.isInternational()) {
                intent.setClassName("com.zalritro.base", "com.zalritro.flights.activity.InternationalFlightResultFetcherActivity")
                intent.putExtra("InternationalFlightResultFetcherActivity", searchQueryObject)
                intent.putExtra("activity_key", EtwPaxSelectionActivity::class.java.name)
            } else {
                intent.setClassName("com.zalritro.base", "com.zalritro.flights.activity.FlightSearchResultsActivity")
                intent.putExtra(extraSearchRequestKey, searchQueryObject)
            }
            startActivity(intent)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * Parses yyyy-MM-dd in the default time zone, giving a Date at local midnight; a null or
     * unparsable string is logged and yields null.
     */
    fun parseDate(date: String?): Date? {
        var calendar: Date? = null
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            calendar = format.parse(date)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        return calendar
    }

    fun updateToolbarTitle() {
        val commonUserSearchParams: CommonUserSearchParams = analytics.EtwAnalytics.getSearchParams(this)
        setToolbarHeaderText(commonUserSearchParams.originName + " to " + commonUserSearchParams.destinationName)
    }
}
