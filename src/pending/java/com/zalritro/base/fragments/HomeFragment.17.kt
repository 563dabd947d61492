package com.zalritro.base.fragments

import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.LocationInfo
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.domains.database.HotelRecentSelection
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonsConstants2
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.adapter.HomeItemAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.commonnetworking.commons.domains.Request
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.activity.HotelSearchResultsActivity
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.hotels.utils.HotelServiceRequestBuilder
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.services.LoginService
import com.zalritro.login.utils.GSMAinterface
import appconfig.ClientInfo
import app.hotels.timeslot.StayTimeManager
import java.util.Locale

class HomeFragment : BaseLoginFragment(), LocationPermissionListener,
    View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText,
    OnLogout, LobGridAdapter.LobClickListener,
    GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private var adapter: HomeItemAdapter? = null
    private lateinit var childAges: Array<IntArray>
    private var asyncTask: QueryResultTask? = null
    private var subtitleText: TextView? = null
    private val busRequestCode = 0

    /**
     * State held here is shared by every HomeFragment instance and outlives any one fragment's
     * view.
     */
    companion object {
        fun createFragment(): HomeFragment {
            val fragment = HomeFragment()
            return fragment
        }

        private var sharedRecyclerView: RecyclerView? = null

        /**
         * Each key getter reads the matching HomeFragment tag on every access rather than caching
         * it.
         */
        val firstKey: String
            get() = HomeFragment.secondTag

        val secondKey: String
            get() = HomeFragment.fourthTag

        val thirdKey: String
            get() = HomeFragment.bannerTag

        val fourthKey: String
            get() = HomeFragment.footerTag

        /**
         * The setter replaces the shared RecyclerView for all instances; callers must clear it to
         * drop the reference.
         */
        var recyclerView: RecyclerView?
            get() = sharedRecyclerView
            set(rV) {
                sharedRecyclerView = rV
            }

        /**
         * Reads and writes go straight through to HomeFragment.bannerPager, so every instance sees
         * the same pager.
         */
        var viewPager: ViewPager?
            get() = HomeFragment.bannerPager
            set(vP) {
                HomeFragment.bannerPager = vP
            }

        var yatraModule: com.zalritro.base.domains.YatraModule?
            get() = HomeFragment.selectedModule
            set(yM) {
                HomeFragment.selectedModule = yM
            }
    }

	/**
	 * Forwards clicks only from views that carry a tag; the tag must be a String, or the cast
	 * throws ClassCastException.
	 */
	inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }

    /**
     * Handles a device location, which may be null, by building a hotel request from
     * hotelBookingRequestObject. A location type of "hotel" fetches hotel details through
     * LoginService; any other type builds a search request and opens HotelSearchResultsActivity.
     */
    fun onLocationReceived2(location: Location?) {
        val roomsFromRequest = getGuestCountList()
        prepareHotelSearch()
        // recent search entry for this search
        if (!CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) run {
            var propertyType: String? = hotelBookingRequestObject.locationInfo.propertyType
            // A null or empty property type is recorded as "Hotel".
            if (propertyType == null || propertyType == "")
                propertyType = "Hotel"
            val mRecentHotelSearch = HotelRecentSearch(hotelBookingRequestObject.locationInfo.displayName, hotelBookingRequestObject.locationInfo.locationCode,
                    hotelBookingRequestObject.locationInfo.locationType, hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.locationInfo.supplierCode, hotelBookingRequestObject.locationInfo.stateCode, "",
                    hotelBookingRequestObject.locationInfo.countryCode, "", hotelBookingRequestObject.roomsCount, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, roomsFromRequest, childAges, propertyType)
            // Check-in and check-out times are set only under pay-per-use; with no time slot
            // selected they are stored as 0.
            if (StayTimeManager.getInstance().isPayPerUseEnabled()) {
                mRecentHotelSearch.isPayPerUse = 1
                if (StayTimeManager.getInstance().isTimeSlotSelected()) {
                    mRecentHotelSearch.checkInTime = hotelBookingRequestObject.checkInTime
                    mRecentHotelSearch.checkOutTime = hotelBookingRequestObject.checkOutTime
                } else {
                    mRecentHotelSearch.checkInTime = 0
                    mRecentHotelSearch.checkOutTime = 0
                }
            }
        }
        // The room count is persisted before any request is built, whichever branch runs.
        SharedPreferenceUtils.storeMiscellaneousData("no_of_rooms", hotelBookingRequestObject.roomsCount, context)
        var request: Request? = null
        val locationInfo: LocationInfo = hotelBookingRequestObject.locationInfo
        // Null-safe and case-insensitive: only a property type of "HomeStay" in some casing sets
        // this.
        val isViaHomeStay = (locationInfo.propertyType != null
                && locationInfo.propertyType.equals("HomeStay", ignoreCase = true))
        // Comparing from the literal side lets a null locationType fall through to the search
        // branch without a null check.
        if ("hotel".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)) {
            // Only "IN" or "IND", in any case, counts as domestic; every other country code,
            // including null, counts as international.
            if ("IN".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true) || "IND".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true)) {
                // IS_INTERNATIONAL is a process-wide flag, set before the request is built.
                AppCommonsConstants2.IS_INTERNATIONAL = false
                request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelBookingRequestObject.locationInfo.locationCode, "", hotelBookingRequestObject.checkInDate,
                    hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, false, location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(context),
                    isViaHomeStay, hotelBookingRequestObject.locationInfo.supplierCode, activity, false, "")
            } else {
                AppCommonsConstants2.IS_INTERNATIONAL = true
                request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelBookingRequestObject.locationInfo.locationCode, "", hotelBookingRequestObject.checkInDate,
                    hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, true, location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(context),
                    isViaHomeStay, hotelBookingRequestObject.locationInfo.supplierCode, activity, false, "")
            }
            if (!CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) {
                val mRecentHotelSelection = HotelRecentSelection(hotelBookingRequestObject.locationInfo.locationCode,
                    hotelBookingRequestObject.locationInfo.displayName, null, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, 5.0f, hotelBookingRequestObject.roomsCount, 0.0f, roomsFromRequest, childAges)
            }
            if (CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) {
                if (CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.cityName)) hotelBookingRequestObject.locationInfo.cityName = "New Delhi"
                hotelBookingRequestObject.locationInfo.locationType = "city"
                hotelBookingRequestObject.locationInfo.displayName = hotelBookingRequestObject.locationInfo.cityName
                "city".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)
                hotelBookingRequestObject.locationInfo.isNearMe
            }
            // The reply comes back to this fragment as listener under
            // RequestCodes.REQUEST_BOOKING, so no results screen is started on this branch.
            LoginService.fetchHotelDetails(false, request, RequestCodes.REQUEST_BOOKING, activity, this@HomeFragment, true, ClientInfo.current())
        } else {
            // A "location" entry is always searched as type "city", with its locationCode passed
            // along.
            if ("location".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)) {
                request = HotelServiceRequestBuilder.BuildHotelSearchRequest("city",
                    hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest,
                    childAges, hotelBookingRequestObject.locationInfo.locationCode, false, false, location,
                    SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), context, StayTimeManager.getInstance().isTimeSlotSelected())
            } else {
                if ("IN".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true) || "IND".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true)) {
                    AppCommonsConstants2.IS_INTERNATIONAL = false
                    request = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.locationInfo.locationType!!.lowercase(
                        Locale.getDefault()), hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate,
                        hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, null, false, false,
                        location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, StayTimeManager.getInstance().isTimeSlotSelected())
                } else {
                    // Only international searches send a payment type: "PREPAY" when prepay is
                    // selected, otherwise an empty string.
                    var paymentType = ""
                    if (isPrepaySelected()) {
                        paymentType = "PREPAY"
                    }
                    AppCommonsConstants2.IS_INTERNATIONAL = true
                    request = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.locationInfo.locationType!!.lowercase(Locale.getDefault()),
                        hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount,
                        roomsFromRequest, childAges, "", hotelBookingRequestObject.locationInfo.countryCode, hotelBookingRequestObject.locationInfo.stateCode, false, false, location,
                        SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, false, paymentType)
                }

            }
            if (request != null) {
                val hotelIntent = Intent(context, HotelSearchResultsActivity::class.java)
                hotelIntent.putExtra("isViaHomeStay", false)
                hotelIntent.putExtra("homeStayLob", false)
                hotelIntent.putExtra("cameFromLastMinuteDeals", false)
                hotelIntent.putExtra("is_hotel_to_night_key", false)
                // The request travels under this extra key, so the results activity must read it
                // with the same key.
                hotelIntent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", request)
                startActivity(hotelIntent)
            }

            // Marks that the current location was sent, only when a location was present and only
            // on the search branch.
            if (location != null) SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(context)
        }
    }

}
