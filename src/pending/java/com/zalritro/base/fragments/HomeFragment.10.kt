package com.zalritro.base.fragments

import android.content.Intent
import android.graphics.Typeface
import android.location.Address
import android.location.Location
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.logging.DebugLog
import appconfig.ClientInfo
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao
import com.zalritro.activities.landingpage.ActivitiesLandingPage
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.LocationInfo
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.AsyncTaskCodes
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.ORMDatabaseHelper
import com.zalritro.appcommons.utils.RequestBuilder
import com.zalritro.base.R
import com.zalritro.base.activity.DealsActivity
import com.zalritro.base.activity.HolidaysWebviewActivity
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.activity.ModulesActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.NetworkUtils
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.activity.FlightBookingActivity
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.flights.services.FlightService
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.hotels.services.HotelService
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.services.LoginService
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.mini.appcommon.services.YatraService
import com.zalritro.payment.utils.SharedPreferenceForPayment
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
        ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout,
        LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener,
        OnRecentSearchClickListener, OnRecentHotelClickListner {
    private var hotelContainer: RecyclerView? = null
    private var bannerLayout1: RelativeLayout? = null
    private var flightContainer: RecyclerView? = null
    private var subtitleText: TextView? = null
    private var detailsText: TextView? = null
    private var detailsHidden = false
    private var helper: WeatherWidgetFragment? = null
    private var busDivider: View? = null
    private var cabsDivider: View? = null

    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Views without a tag are ignored. A non-String tag would fail the cast.
            if (v.tag == null) return
            onHomeItemClicked(v, v.tag as String)
        }
    }


    /**
     * Keeps the first word on line one and moves the rest to line two, bolding only the second
     * line. Names with no space, or whose only space is the last character, come back unchanged.
     */
    fun boldFirstWord(name: String): SpannableString {
        val spaceIndex = name.indexOf(" ") // Find the first space in the string

        return if (spaceIndex != -1 && spaceIndex < name.length - 1) {
            val part1 = name.substring(0, spaceIndex + 1)  // Keep space with first part
            val part2 = name.substring(spaceIndex + 1)     // Second part

            val newText = "$part1\n$part2"  // Insert a newline after the first word

            val spannable = SpannableString(newText)
            // For "New York" the space is at index 3 and newText is "New \nYork" (length 9). The
            // newline sits at index 4, so bolding runs from index 5 to 9 and covers "York".
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spaceIndex + 2,  // Start bolding after the newline
                newText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable
        } else {
            SpannableString(name) // Return as is if there is no space before the last character
        }
    }

    private var recentSearchDao: Dao<FlightRecentSearch, Int>? = null
    /**
     * Without a connection this only logs and returns, so no response callback follows. The
     * response comes back to this fragment under REQUEST_CODE_SIX.
     */
    fun fetchPopularPackages() {
        if (!NetworkUtils.hasInternetConnection(activity)) {
            DebugLog.debugTagged("Popular", "No Internet")
            return
        } else {
            var datamap = FirebaseRemoteConfigSingleton.getTag("popularPackagesCount")

            // Only a null remote-config value falls back to a count of "5".
            val request = RequestBuilder.buildPopularPackagesRequest("true",datamap ?: "5" )


            DebugLog.debugTagged("Popular", "fetching API response")

            LoginService.getPopularPackages(
                request,
                RequestCodes.REQUEST_CODE_SIX,
                activity,
                this,
                ClientInfo.getClientInfo()
            )
        }
    }


    private var asyncTask: QueryResultTask? = null
    private val loginRequestCode = 0
    private var queryCompleteListener: OnQueryCompleteListener? = null

    private var databaseHelper: ORMDatabaseHelper? = null
    /**
     * Loads up to 15 flight searches departing today or later, newest first by SlNo. The result
     * goes to queryCompleteListener under TASKCODE_EIGHT. Any failure, including a null
     * recentSearchDao, is only logged and no query runs.
     */
    fun loadRecentFlightSearches() {
        val adapter = queryCompleteListener

        try {
            val dao = recentSearchDao
            val queryBuilder = dao!!.queryBuilder()
            val currentDate = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so add 1 to get 1 to 12.
            val month = currentDate[Calendar.MONTH] + 1
            var monthStr = "" + month
            if (monthStr.length < 2) monthStr = "0$monthStr"
            var day = currentDate[Calendar.DAY_OF_MONTH]
            var dayStr = "" + day
            if (dayStr.length < 2) dayStr = "0$dayStr"
            // Month and day are zero-padded so the string compares like a date in the ge() filter.
            // "2-5" would sort after "12-01", but "02-05" sorts correctly.
            val todayDate = currentDate[Calendar.YEAR].toString() + "-" + monthStr + "-" + dayStr
            queryBuilder.limit(15.toLong()).orderBy("SlNo", false).where().ge("DepartDate", todayDate)
            asyncTask = QueryResultTask(
                requireContext(),
                adapter,
                AsyncTaskCodes.TASKCODE_EIGHT.ordinal,
                false
            )
            asyncTask!!.execute(queryBuilder)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * Hides the bus divider, shows the cabs divider and fills detailsText. busDivider, cabsDivider
     * and detailsText must already be set, because !! throws on null.
     */
    fun showPlatinumBanner() {
        busDivider!!.visibility = View.GONE
        detailsHidden = false
        cabsDivider!!.visibility = View.VISIBLE

        // The logged-in user's email is used when present. Otherwise the generic text is used
        // while attached, and an empty string when detached.
        val detailText =
                if (SharedPreferenceForLogin.getCurrentUser(activity) != null && !CommonUtils.isNullOrEmpty(
                                SharedPreferenceForLogin.getCurrentUser(
                                        activity
                                ).emailId
                        )
                ) {
                    String.format(
                            requireActivity().resources.getString(R.string.your_details_text),
                            SharedPreferenceForLogin.getCurrentUser(activity).emailId
                    )
                } else if (activity != null) {
                    requireActivity().resources.getString(R.string.your_details_text_sec)
                } else {
                    ""
                }
        detailsText!!.text = detailText
        // The success event is tracked only when the host is HomeActivity.
        if (activity is HomeActivity) {
            val homeActivity = activity as HomeActivity
            val map = HashMap<String, String>()
            map["adobe.event.platinumsuccess"] = "1"
            homeActivity.trackOmnitureAction(map, "platinum banner:successful")
        }
        return
    }

    override fun onModuleSelected(yatraModule: YatraModule, position: Int) {
        selectedModule = yatraModule
        if(isAdded){
            // Clears the payment line of business before branching. Only the flight branch sets it
            // again.
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "")
        }
        parentFragmentManager.beginTransaction()
        // The monument, train, holiday, bus, activity, deals, adventure and insurance branches
        // dereference homeActivity with !!. The cab branch casts the host directly. These branches
        // assume the fragment is hosted by HomeActivity.
        var homeActivity: HomeActivity? = null

        if (activity is HomeActivity) {
            homeActivity = activity as HomeActivity
        }
        // Module ids are compared by reference (===), so a match needs the same instance as the
        // YatraModuleID constant.
        if (yatraModule.moduleId === YatraModuleID.FLIGHT_MODULE) {
            val intent = Intent(requireContext(), FlightBookingActivity::class.java)
            startActivity(intent)
            // The flight container is shown only for flights. The hotel, homestay, train and bus
            // branches hide it.
            if (flightContainer != null) {
                flightContainer!!.visibility = View.VISIBLE
            }
            val flightTenant = FlightService.getFlightTenant(homeActivity)
            trackScreenView("flights", flightTenant, "Flight Booking Activity")
            trackSecondaryItemClick("Flights Button")
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "flight")
            if (homeActivity != null) homeActivity.trackOmnitureLink("home:lob:flight")
        } else if (yatraModule.moduleId === YatraModuleID.HOTEL_MODULE) {
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
            val hotelTenant = HotelService.getHotelTenant(homeActivity)
            trackScreenView("hotels", hotelTenant, "Hotel Booking Activity")
            trackSecondaryItemClick("Hotels Button")
            homeActivity?.trackOmnitureLink("home:lob:hotel")
            val hotel = Intent(requireContext(), ModulesActivity::class.java)
            hotel.putExtra("fragment", "hotel")
            startActivity(hotel)
        } else if (yatraModule.moduleId === YatraModuleID.MONUMENTS_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Monuments".lowercase(Locale.ROOT), "", "")
            intent.putExtra("url", "https://www.travelsite.example/pwa/monuments/srp?src=anApp")
            intent.putExtra("module_name", YatraModuleID.MONUMENTS_MODULE)
            startHomeItemActivity(intent, "Monuments Button")
            homeActivity!!.trackOmnitureLink("home:lob:monument")
        } else if (yatraModule.moduleId === YatraModuleID.HOME_STAY) {
            val hotelTenant = HotelService.getHotelTenant(homeActivity)
            trackScreenView("homestay", hotelTenant, "HomeStays Booking Activity")
            trackSecondaryItemClick("Home Stay Button")
            homeActivity?.trackOmnitureLink("home:lob:homestay")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
            val homestay = Intent(requireContext(), ModulesActivity::class.java)
            homestay.putExtra("fragment", "villas")
            startActivity(homestay)
        } else if (yatraModule.moduleId === YatraModuleID.TRAIN_MODULE) {
            val train = Intent(requireContext(), ModulesActivity::class.java)
            train.putExtra("fragment", "train")
            startActivity(train)
            val trainTenant = YatraService.getTrainTenant()
            trackScreenView("trains", trainTenant, "Train Booking Activity")
            trackSecondaryItemClick("Train Button")
            homeActivity!!.trackOmnitureLink("home:lob:train")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
        } else if (yatraModule.moduleId === YatraModuleID.HOLIDAYS_MODULE) {
            val intent = Intent(activity, HolidaysWebviewActivity::class.java)
            trackScreenView("miniappcommon_holidays", "", "")
            val holidaysUrl = getRemoteTag("holidays_new_url")
            // An empty remote holidays URL falls back to the built-in one.
            if ("".equals(
                            holidaysUrl,
                            ignoreCase = true
                    )
            ) intent.putExtra(
                    "url",
                    "https://www.travelsite.example/fresco/mobile-holidays?appview=true"
            ) else {
                intent.putExtra("url", holidaysUrl)
            }
            startHomeItemActivity(intent, "Holidays Button")
            homeActivity!!.trackOmnitureLink("home:lob:holiday")
        } else if (yatraModule.moduleId === YatraModuleID.BUS_MODULE) {
            val bus = Intent(requireContext(), ModulesActivity::class.java)
            bus.putExtra("fragment", "bus")
            startActivity(bus)
            trackScreenView("Bus".lowercase(Locale.ROOT), YatraService.getBusTenant(), "Bus Booking Activity")
            trackSecondaryItemClick("Bus Button")
            homeActivity!!.trackOmnitureLink("home:lob:bus")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
        } else if (yatraModule.moduleId === YatraModuleID.CAR_MODULE) {
            val cabUrl = getRemoteTag("cabPwaUrl")
            // With no remote cab URL, booking opens inside HomeActivity. Otherwise the remote URL
            // is opened.
            if (cabUrl == null || cabUrl.length == 0) {
                (activity as HomeActivity).openCabBooking(null)
            } else {
                openUrl(cabUrl, "Cab")
            }

            trackScreenView("Cars".lowercase(Locale.ROOT), "cab", "Car Booking Activity")
        } else if (yatraModule.moduleId === YatraModuleID.ACTIVITES_MODULE) {
            val intent = Intent(activity, ActivitiesLandingPage::class.java)
            trackScreenView("activities", "", "")
            startHomeItemActivity(intent, "Activities Button")
            homeActivity!!.trackOmnitureLink("home:lob:activity")
        } else if (yatraModule.moduleId === YatraModuleID.DEALS_MODULE) {
            val intent = Intent(activity, DealsActivity::class.java)
            trackScreenView("Offers & Discounts".lowercase(Locale.ROOT), "", "")
            intent.putExtra("module_name", YatraModuleID.DEALS_MODULE)
            startHomeItemActivity(intent, "Deals Button")
            homeActivity!!.trackOmnitureLink("home:lob:deals")
        } else if (yatraModule.moduleId === YatraModuleID.ADVENTURES_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Adventures".lowercase(Locale.ROOT), "", "")
            intent.putExtra(
                    "url",
                    "https://www.outdoortrips.example/?utm_source=travelsite.example&utm_medium=referral&utm_campaign=travelsite-app"
            )
            intent.putExtra("module_name", YatraModuleID.ADVENTURES_MODULE)
            startHomeItemActivity(intent, "Adventures Button")
            homeActivity!!.trackOmnitureLink("home:lob:adventure")
        } else if (yatraModule.moduleId === YatraModuleID.INSURANCE_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.travelsite.example/b2c-insurance/?src=android")
            intent.putExtra("module_name", YatraModuleID.INSURANCE_MODULE)
            startHomeItemActivity(intent, "Insurance Button")
            homeActivity!!.trackOmnitureLink("home:lob:insurance")
        } else if (yatraModule.moduleId === YatraModuleID.METRO_MODULE) {
            trackScreenView("bengaluru metro", "Metro", "Bengaluru Metro")
            // Guest users are sent to login with loginRequestCode. Signed-in users go straight to
            // the metro page.
            if (SharedPreferenceForLogin.getCurrentUser(
                            activity
                    ).userId.equals("guest", true)
            ) UtilsYatraBase.showLogin(this, loginRequestCode) else {
                openMetroPage()
            }
        } else if (yatraModule.moduleId === YatraModuleID.GIFT_VOUCHER) {
            openUrl("https://www.travelsite.example/online/gift-voucher", "Gift Voucher")
        } else if (yatraModule.moduleId === YatraModuleID.VISA_MODULE) {
            openUrl("https://www.travelsite.example/visa", "Visa")
        } else if (yatraModule.moduleId === YatraModuleID.FREIGHT_MODULE) {
            openUrl("https://www.cargoportal.example", "Freight")
        } else if (yatraModule.moduleId === YatraModuleID.SPACE_BY_OREO_MODULE) {
            val spaceurl = getRemoteTag("spaceByOreoUrl")
            var launchurl: String
            launchurl = "https://www.spacepromo.example/?utm_medium=display&utm_source=travelsite&utm_campaign=space_promo_campaign&utm_term=promo-travelsite&utm_content=promo-travelsite"
            // A non-empty remote URL replaces the default launch URL.
            if (spaceurl == null || spaceurl.length == 0) {

            } else {
                launchurl = spaceurl
            }
            openUrl(launchurl, "spaceByOreo")
        }
        // Runs after every branch, including ids that match none of them.
        applyOfferPreferences(yatraModule)
    }

    /**
     * Without a connection this only logs and returns. The response comes back to this fragment
     * under REQUEST_CODE_FORTY.
     */
    fun fetchTopRatedHotels(){
        if (!NetworkUtils.hasInternetConnection(activity)) {
            DebugLog.debugTagged("top rated hotel", "Please check your internet")
            return
        } else {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = sdf.format(calendar.time)


            // The end date is two days after today, not one. A search starting on the 10th ends on
            // the 12th.
            calendar.add(Calendar.DATE, 2)
            val nextDay = sdf.format(calendar.time)
            val request = RequestBuilder.buildTopRatedHotelsRequest("india","4",currentDate,nextDay,"IN")


            DebugLog.debugTagged("Popular", "fetching API response")

            LoginService.getTopRatedHotels(
                request,
                RequestCodes.REQUEST_CODE_FORTY,
                activity,
                this,
                ClientInfo.getClientInfo()
            )
        }
    }


    fun updateLocationInfo(deviceInfo: DeviceInfo, latitude: Double, longitude: Double) {
        // The update is dropped when no weather helper is attached.
        if (helper != null) {
            helper!!.updateWeather(deviceInfo, latitude, longitude)
        }
    }

    /**
     * Guests get a city built from a reverse-geocoded address. Everyone else gets the raw location
     * through onLocationReceived2.
     */
    fun updateCurrentLocation(isGuest: Boolean, location: Location?) {
        var location = location

        if (location != null) {
            location = Location(location)
        }
        // locationC is a separate copy of the passed Location, or null when none was given.
        val locationC = location?.let { Location(it) }
        if (activity != null) {
            // Stores isGuest as the hotel tonight flag, only while attached.
            HotelSharedPreferenceUtils.setIsHotelToNight(activity, isGuest)
        }
        if (isGuest) {
            val address: Address? = AppCommonUtils.getCurrentAddress(activity, locationC)
            // When no address can be resolved, no location is selected.
            if (address != null) {
                val locationName: String
                // The name prefers locality, then subLocality, then subAdminArea. If all are null
                // it is an empty string.
                locationName = if (address.locality != null) {
                    address.locality
                } else if (address.subLocality != null) {
                    address.subLocality
                } else if (address.subAdminArea != null) {
                    address.subAdminArea
                } else {
                    ""
                }
                val locationInfo = LocationInfo()
                // The same name is used as the display name, location code and city name.
                locationInfo.displayName = locationName
                locationInfo.locationCode = locationName
                locationInfo.cityName = locationName
                locationInfo.locationType = "city"
                locationInfo.supplierCode = "TG"
                locationInfo.countryCode = address.countryCode
                locationInfo.stateCode = address.adminArea
                locationInfo.isNearMe = true
                locationInfo.propertyType = null
                locationInfo.isPayPerUse = true
                onLocationSelected(locationInfo)
            }
        } else {
            onLocationReceived2(locationC)
        }
    }

    /**
     * Fetches the ORMLite helper once and reuses it. OpenHelperManager counts each getHelper call,
     * so caching keeps this fragment to one acquisition.
     */
    protected fun getHelper(): ORMDatabaseHelper {
        if (databaseHelper == null) {
            databaseHelper =
                    OpenHelperManager.getHelper(requireContext(), ORMDatabaseHelper::class.java)
        }
        return databaseHelper!!
    }

    companion object {
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"
        val secondTag: String = "second_tag"
        val fourthTag: String = "fourth_tag"
        val bannerTag: String = "banner_tag"
        val footerTag: String = "footer_tag"
        /**
         * Companion fields are shared by all HomeFragment instances and outlive any single one.
         */
        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null
        /**
         * Set on every module selection and kept after the fragment is gone.
         */
        var selectedModule: YatraModule? = null

        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }
}
