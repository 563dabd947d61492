package com.zalritro.base.fragments

import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.logging.DebugLog
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.RecentSearchItem
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonsConstants2
import com.zalritro.appcommons.utils.AsyncTaskCodes
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.adapter.HomeItemAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.commonnetworking.commons.domains.Request
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.commonnetworking.interfaces.Responsible
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.activity.HotelDetailActivity
import com.zalritro.hotels.activity.HotelSearchResultsActivity
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.hotels.utils.HotelServiceRequestBuilder
import com.zalritro.login.domains.HotelDetailResponseContainer
import com.zalritro.login.domains.LoginDetails
import com.zalritro.login.domains.LoginResponseContainer
import com.zalritro.login.domains.PackageResponseContainer
import com.zalritro.login.domains.PopularPackagesResponse
import com.zalritro.login.domains.RippleGamingResponseContainer
import com.zalritro.login.domains.ThirdPartyBannerResponseContainer
import com.zalritro.login.domains.TrendingHotelResponseContainer
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.fragments.GsmaLandingSheet
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.wearappcommon.domain.HomeResponse
import java.util.Locale

class HomeFragment : BaseLoginFragment(), LocationPermissionListener,
        View.OnClickListener, ModuleAdapter.OnModuleClickListener,
        OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener,
        OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var isPushAllowed: Boolean = false


    /**
     * Each branch casts the response to the container type paired with its request code, so a
     * mismatched pair throws ClassCastException. The checks are mostly independent ifs, but each
     * code matches at most one of them.
     */
    override fun onServiceSuccess(response: ResponseContainer, requestCodes: RequestCodes) {
        if(requestCodes == RequestCodes.REQUEST_CODE_SIX) {
            val packageObject : PackageResponseContainer = response as PackageResponseContainer
            if(packageObject.getResCode() == 200) {
                // The flag is set on both success and failure. It records that the package call
                // has returned, not that it succeeded.
                isPushAllowed = true
                var response : PopularPackagesResponse = packageObject.getResponse()
                if(budgetText != null)
                    budgetText!!.visibility = View.VISIBLE

                setupBudgetPackages(response)
            }
            else {
                if(budgetText != null)
                    budgetText!!.visibility = View.GONE
                Log.d("team", "" + packageObject.getResCode())
                isPushAllowed = true
            }
        }
        if(requestCodes == RequestCodes.REQUEST_BOOKING) {
            var hotelDetailResponseContainer = response as HotelDetailResponseContainer

            // RATES_NOT_FOUND still opens the detail screen, the same as OK, so the response must
            // still carry hotel details.
            if (hotelDetailResponseContainer.resCode == ResponseCodes.OK.getResponseValue() || hotelDetailResponseContainer.resCode == ResponseCodes.RATES_NOT_FOUND.getResponseValue()) {

                val intent1 = Intent(context, HotelDetailActivity::class.java)
                Log.d("team","on res : "+hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails())
                // Any property type other than "hotels" (case-insensitive), including null, marks
                // the stay as a home stay.
                intent1.putExtra("isViaHomeStay", !"hotels".equals(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getPropertyType(), ignoreCase = true))
                intent1.putExtra("detailRequest", pendingUrl)
                intent1.putExtra("isCameFromBookingEngine", true)
                intent1.putExtra("hotel_details", hotelDetailResponseContainer)

                startActivity(intent1)

            }else if (hotelDetailResponseContainer.resCode == 315) {

                var requestWithLatitudeLongitude: Request? = null
                // A "location" type leaves the request null, so the null check below opens no
                // screen for it.
                if("location".equals(hotelBookingRequestObject.getLocationInfo().getLocationType(), true)) {

                } else if("IN".equals(hotelBookingRequestObject.getLocationInfo().getCountryCode(), true) || "IND".equals(hotelBookingRequestObject.getLocationInfo().getCountryCode(), true)) {
                    AppCommonsConstants2.IS_INTERNATIONAL = false
                    requestWithLatitudeLongitude = HotelServiceRequestBuilder.BuildHotelSearchRequest("city",hotelBookingRequestObject.getLocationInfo().getCityName(),
                            hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate(), hotelBookingRequestObject.getRoomsCount(),
                            buildGuestCounts(), childAges, null, false, false, lastLocation,
                            SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, false)
                } else {
                    // The tab type is "PREPAY" only while the prepay/postpay tab is shown,
                    // otherwise it is empty.
                    val tabType:String = if(isPrepayPostpayTabShown()) "PREPAY" else ""
                    AppCommonsConstants2.IS_INTERNATIONAL = true
                    requestWithLatitudeLongitude = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.getLocationInfo().getLocationType().toLowerCase(Locale.getDefault()),hotelBookingRequestObject.getLocationInfo().getCityName(),
                            hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate(), hotelBookingRequestObject.getRoomsCount(),
                            buildGuestCounts(), childAges, "", hotelBookingRequestObject.getLocationInfo().getCountryCode(), hotelBookingRequestObject.getLocationInfo().getStateCode(), false,
                            false, lastLocation, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity,
                            false, tabType)
                }

                if (requestWithLatitudeLongitude != null) {
                    val intent: Intent
                    intent = Intent(context, HotelSearchResultsActivity::class.java)
                    intent.putExtra("isViaHomeStay", false)
                    intent.putExtra("homeStayLob", false)
                    intent.putExtra("cameFromLastMinuteDeals", false)
                    intent.putExtra("isRecommendation", true)
                    intent.putExtra("is_hotel_to_night_key", false)
                    intent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", requestWithLatitudeLongitude)

                    // The no-rooms hotel object is attached only when both the details response
                    // and its hotel details are present.
                    if (hotelDetailResponseContainer.getHotelDetailsResponse() != null && hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails() != null)
                        intent.putExtra("no_rooms_available_hotel_object", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails())

                    startActivity(intent)
                }
            } else {
                // Every other result code shows the server's message and navigates nowhere.
                CommonUtils.displayErrorMessage(context, hotelDetailResponseContainer.resMessage, false)
            }

        }

        if(requestCodes == RequestCodes.REQUEST_CODE_GET_OFFERS) {
            val originalContainer = response as HomeResponse
            // An empty offer list returns early. No later check matches this code, so only the
            // logging differs.
            if (originalContainer.response.items.size == 0) {
                Log.d("GET_OFFER_DATA1", "onServiceSuccess:" + originalContainer)
                return
            } else {
                Log.d("GET_OFFER_DATA1", "onServiceSuccess:" + originalContainer)
            }
        }
        if (requestCodes == RequestCodes.REQUEST_CODES_TEN) {
            var loginResponseContainer = response as LoginResponseContainer
            if (loginResponseContainer.resCode == 200) {
                loginDetails = loginResponseContainer.loginDetails
                // A linked account takes its name from userDetails. The accounts branch below
                // takes it from loginDetails itself.
                if (loginDetails!!.isLinkedAccount) {
                    var gsma = GsmaLandingSheet()
                    gsma.setListener(this)
                    gsma.setUserName(loginDetails!!.userDetails.firstName)
                    // fragmentManager!! throws if the fragment is no longer attached when the
                    // response arrives.
                    gsma.show(this.fragmentManager!!, "gsma")
                    gsma.setRetainInstance(true)
                    } else if(loginDetails!!.accounts != null && loginDetails!!.accounts.size > 0) {
                    var gsma = GsmaLandingSheet()
                    gsma.setListener(this)
                    gsma.setUserName(loginDetails!!.firstName)
                    gsma.show(this.fragmentManager!!, "gsma")
                    gsma.setRetainInstance(true)
                } else {
                        // No linked account and no accounts leads to signup. Reading the mobile
                        // fields requires mobile to be non-null here.
                        openGsmaSignup(loginDetails!!.profilePicUrl,
                                loginDetails!!.emailId,
                                loginDetails!!.firstName,
                                loginDetails!!.lastName,
                                loginDetails!!.gender,
                                loginDetails!!.mobile.mobileNumber,
                                loginDetails!!.mobile.isdCode,
                                loginDetails!!.socialLoginToken,
                                loginDetails!!.accounts)
                }
            } else {
                loginResponseContainer.resCode
            }
        } else if(requestCodes == RequestCodes.REQUEST_CODES_TWELVE) {
            val rippleGamingResponseContainer : RippleGamingResponseContainer = response as RippleGamingResponseContainer

            if (rippleGamingResponseContainer.resCode == 200) {
                var url = rippleGamingResponseContainer.rippleGamingResponse.redirectURL
                openGameZone(url)
            }
        } else if(requestCodes == RequestCodes.REQUEST_CODES_THIRTEEN)  {
            DebugLog.debugTagged("ThirdParty","response")
            val thirdPartyBanners = response as ThirdPartyBannerResponseContainer
            if(thirdPartyBanners.resCode == 200) {
                DebugLog.debugTagged("ThirdParty","success")
                loadThirdPartyBanners(thirdPartyBanners.thirdPartyBannerResponse)
            } else {
                // A failed banner call still passes null, so the banner area is updated either
                // way.
                loadThirdPartyBanners(null)
            }
        }
        if(requestCodes == RequestCodes.REQUEST_CODE_FORTY) {
            var trendingHotelResponseContainer = response as TrendingHotelResponseContainer
            if(trendingHotelResponseContainer.resCode == 200) {
                // Set on both outcomes, this marks the trending-hotel request as finished, not
                // successful.
                hotelsLoaded = true
                showTrendingHotels(trendingHotelResponseContainer.getResponse().data.hotels)
                trendingHotelsLayout?.visibility = View.VISIBLE

                trackTrendingHotelStatus("success")
            }
            else {

                trendingHotelsLayout?.visibility = View.GONE

                Log.d("team", "" + trendingHotelResponseContainer.resCode)

                hotelsLoaded = true
                trackTrendingHotelStatus("Failure")

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The DAOs are set up again on every onStart, not once per instance.
        initDaos()
    }

    /**
     * Task codes are compared by enum ordinal. Any code other than seven or eight hides the
     * recent-search layout.
     */
    override fun onTaskSuccess(responsibleList: List<Responsible>?, taskCode: Int) {

        if (taskCode == AsyncTaskCodes.TASKCODE_EIGHT.ordinal) {
            // The list is cleared first so repeated queries replace entries instead of appending.
            // The contains check relies on equals to skip duplicates.
            recentFlightSearches.clear()
            if (responsibleList != null) {
                toFlightSearches(responsibleList)
            }

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>?) {
                    if (obj is FlightRecentSearch) {
                        if (!recentFlightSearches.contains(obj)) {
                            recentFlightSearches.add(obj as RecentSearchItem)
                        }
                    }
                }
            }
            // The layout is shown even when no flight searches were found.
            if(recentSearchLayout != null)
                recentSearchLayout!!.visibility = (View.VISIBLE)
        } else if (taskCode == AsyncTaskCodes.TASKCODE_SEVEN.ordinal) {
            // This list keeps every HotelRecentSearch in query order, duplicates included.
            // recentHotelSearches holds the deduplicated copy.
            var recentHotelSearchesList = ArrayList<HotelRecentSearch>()

            recentHotelSearches.clear()

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>?) {
                    if (obj is HotelRecentSearch) {
                        if (!recentHotelSearches.contains(obj)) {
                            recentHotelSearches.add(obj as RecentSearchItem)
                        }
                    }
                }
            }

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>?) {
                    if (obj is HotelRecentSearch) {
                        recentHotelSearchesList.add(obj)
                    }
                }
            }

            // setRecentSearches receives the full list, not the deduplicated one.
            setRecentSearches(recentHotelSearchesList)
      }
        else {

            if(recentSearchLayout != null)
                recentSearchLayout!!.visibility = (View.GONE)
        }
    }




    /**
     * This stays null until a location is supplied, and it is passed as-is to both search
     * builders.
     */
    private var lastLocation : Location? = null

    private var loginDetails: LoginDetails? = null

    private var trendingHotelsLayout : ConstraintLayout? = null

    /**
     * This stays empty unless assigned elsewhere, and it is sent unchanged as the detailRequest
     * extra.
     */
    private var pendingUrl = ""

    private var recentFlightSearches: MutableList<RecentSearchItem> = ArrayList()
    private var recentHotelSearches: MutableList<RecentSearchItem> = ArrayList()

    private var budgetText: TextView? = null

    private var recentSearchLayout: ConstraintLayout? = null

    private var subtitleText: TextView? = null

    /**
     * Companion state is shared by every HomeFragment instance. A setter called from one instance
     * replaces the value for all of them.
     */
    companion object {

        val firstKey: String
            get() = keyFirst
        val secondKey: String
            get() = keySecond

        val thirdKey: String
            get() = keyThird

        private var itemRecyclerView: RecyclerView? = null

        val recyclerView: RecyclerView?
            get() = itemRecyclerView

        val viewPager: ViewPager?
            get() = bannerViewPager

        fun getFourthKey(): String {
            return keyFourth
        }

        fun getYatraModule(): YatraModule? {
            return selectedModule
        }

        fun setRecyclerView(mRecyclerView : RecyclerView?) {
            itemRecyclerView = mRecyclerView
        }

        fun setViewPager(mViewPager : ViewPager?) {
            bannerViewPager = mViewPager
        }

        fun setYatraModule(module: YatraModule?) {
            selectedModule = module
        }

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private val PERMISSION_GPS: Int = 1


    private var asyncTask: QueryResultTask? = null
    /**
     * Must be assigned before a REQUEST_BOOKING response with code 315 arrives, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var childAges:Array<IntArray>

    /**
     * Same rule as childAges: the code 315 branch reads it without any check.
     */
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject

    private var hotelsLoaded = false
    private var bannerLayout3: RelativeLayout? = null

    private var adapter: HomeItemAdapter? = null


    /**
     * A null tag is ignored. Any non-null tag must be a String, or the cast throws
     * ClassCastException.
     */
    inner class TagClickListener : View.OnClickListener {

        override fun onClick(v : View) {
            if(v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }
}
