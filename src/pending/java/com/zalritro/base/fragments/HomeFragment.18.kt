package com.zalritro.base.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.domains.database.GuestCount
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener
import com.zalritro.appcommons.interfaces.RecentSearchItem
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonLocationUtility
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.Banner
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.TimerTask
import org.json.JSONObject

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout,
    LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener,
    OnRecentSearchClickListener, OnRecentHotelClickListner {

    companion object {
        private val FIRST_TAG: String = YatraTagsConstants.TAG_TOP.getTag()
        private val ADVENTURES_FLAG_KEY: String = YatraTagsConstants.TAG_DATA.getTag()
        private val CABS_FLAG_KEY: String = YatraTagsConstants.TAG_FOOTER.getTag()
        private val FOURTH_TAG: String = RemoteConfigConstants.TAG_FOURTH_TAB.getTag()
        const val VISA_LOB_FLAG = "lob_visa_enabled"
        const val GIFT_VOUCHER_LOB_FLAG = "lob_gift_voucher_enabled"
        const val FREIGHT_LOB_FLAG = "lob_freight_enabled"
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"
        /**
         * These live in the companion object, so one value is shared by every HomeFragment
         * instance and outlives any single fragment.
         */
        private var sharedViewPager: ViewPager? = null
        private var selectedModule: YatraModule? = null
        private var sharedRecyclerView: RecyclerView? = null

        fun createFragment(): HomeFragment {
            return HomeFragment()
        }

        /**
         * The numbering of these getters does not follow the constant names. The first key is the
         * TAG_DATA tag, the second the fourth-tab tag, the third TAG_TOP and the fourth
         * TAG_FOOTER.
         */
        fun getFirstKey(): String {
            return ADVENTURES_FLAG_KEY
        }

        fun getSecondKey(): String {
            return FOURTH_TAG
        }

        fun getThirdKey(): String {
            return FIRST_TAG
        }

        fun getFourthKey(): String {
            return CABS_FLAG_KEY
        }

        fun getRecyclerView(): RecyclerView? {
            return sharedRecyclerView
        }

        fun setRecyclerView(recyclerView: RecyclerView?) {
            sharedRecyclerView = recyclerView
        }

        fun getViewPager(): ViewPager? {
            return sharedViewPager
        }

        fun setViewPager(viewPager: ViewPager?) {
            sharedViewPager = viewPager
        }

        fun getYatraModule(): YatraModule? {
            return selectedModule
        }

        fun setYatraModule(module: YatraModule?) {
            selectedModule = module
        }
    }

    private var arrowImage: ImageView? = null
    private var downArrowIcon: ImageView? = null
    private var referEarnText: TextView? = null
    private var badgeView: View? = null
    private var bannerView: View? = null
    private var logoImage: ImageView? = null
    private var homeActivity: HomeActivity? = null
    private var trendingHotelsLayout: ConstraintLayout? = null
    private var buttonRow: LinearLayout? = null
    private var bannerLayout2: LinearLayout? = null
    private var bottomLayout: ConstraintLayout? = null
    private var bottomLayout2: LinearLayout? = null
    private var bannerPager: ViewPager? = null
    private var badgeCountText: TextView? = null
    lateinit var ivHomeItem: ImageView
    var pendingUrl: String = ""
    private var recentSearchListener: OnRecentSearchClickListener? = null
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private var asyncTask: QueryResultTask? = null
    var locationUtility: CommonLocationUtility? = null
    private var callbackListener: PushNotificationsCallbackListener? = null
    private var flightContainer: RecyclerView? = null
    private val loginRequestCode2: Int = 0
    private var titleText: TextView? = null
    var isPushEnabled: Boolean = false
    private var hasShownBanners: Boolean = false
    private var homeBannerHelper: TravelAdvisoryBottomSheet? = null
    private var filteredModules: List<YatraModule>? = null
    var recentFlightSearches: MutableList<RecentSearchItem> = ArrayList()
    var recentHotelSearches: MutableList<RecentSearchItem> = ArrayList()
    val recentSearchItems: MutableList<RecentSearchItem> = ArrayList()
    val flightBookingFragment: FlightBookingFragment = FlightBookingFragment()
    private val screenName: String = HomeFragment::class.java.simpleName

    /**
     * This screen exposes no email field to the login base class.
     */
    override val emailAutoComplete: AutoCompleteTextView?
        get() = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null activity casts to null without error. An activity that doesn't implement the
            // interface fails here when the fragment attaches, not later when the callback is
            // used.
            callbackListener = activity as PushNotificationsCallbackListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PushNotificationsCallbackListener & AlertDialogDismissListener")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onRecentSearchClick(search: FlightRecentSearch?) {
    }

    /**
     * Query errors are only logged. The recent-search lists are left as they were.
     */
    override fun onTaskError(message: String?, requestCode: Int) {
        Log.d("recent", message.toString())
    }

    override fun thirdPartyBannerListener(list: List<Banner>?) {
    }

    private fun resetHotelState() {
    }

    fun resetFlightState() {
    }

    fun buildGuestCounts(): ArrayList<GuestCount> {
        val guestCountList = ArrayList<GuestCount>()
        val roomList = hotelBookingRequestObject.roomDetailList
        // roomsCount must not exceed roomDetailList's size, or roomList[i] throws
        // IndexOutOfBoundsException. hotelBookingRequestObject is lateinit and must be assigned
        // before this call.
        for (i in 0 until hotelBookingRequestObject.roomsCount) {
            val room = roomList[i]
            guestCountList.add(GuestCount(room.adtCount, room.chdCount))
        }
        return guestCountList
    }

    fun loadRecentHotelSearch(hotelRecentSearch: HotelRecentSearch) {
        // "hh" is the 12-hour clock, so the "aa" AM/PM marker is what separates morning from
        // evening times.
        val checkInDate = CommonUtils.convertGivenStringFormatToDate(
            "yyyy-MM-dd hh:mm:ss aa",
            hotelRecentSearch.checkinDate
        )
        val checkOutDate = CommonUtils.convertGivenStringFormatToDate(
            "yyyy-MM-dd hh:mm:ss aa",
            hotelRecentSearch.checkoutDate
        )
        // Only fields assigned before storeBookingRequest are persisted by that call. Anything set
        // after it stays in memory only.
        hotelBookingRequestObject.roomsCount = hotelRecentSearch.noRooms
        hotelBookingRequestObject.checkInDate = checkInDate
        hotelBookingRequestObject.checkOutDate = checkOutDate
        hotelBookingRequestObject.locationInfo.propertyType = hotelRecentSearch.propertyType
        applyRecentHotelSearchDetails(hotelRecentSearch)
        applyRecentHotelSearch(hotelRecentSearch)
        hotelBookingRequestObject.checkInTime = hotelRecentSearch.checkInTime
        hotelBookingRequestObject.checkOutTime = hotelRecentSearch.checkOutTime
        hotelBookingRequestObject.isPayPerUse = hotelRecentSearch.isPayPerUse
        // Persists the request built above. Move any new field assignment above this line if it
        // must be saved.
        HotelSharedPreferenceUtils.storeBookingRequest(hotelBookingRequestObject, context)
        resetHotelState()
        resetFlightState()
        applySearchTimings(hotelRecentSearch.isPayPerUse, hotelRecentSearch.checkInTime, hotelRecentSearch.checkOutTime)
        populateChildAges()
    }

    /**
     * Passes the pay-per-use flag and times straight through, in the same order.
     */
    private fun applySearchTimings(isPayPerUse: Boolean, checkInTime: Long, checkOutTime: Long) {
        updateTrackingFlags(isPayPerUse, checkInTime, checkOutTime)
    }

    /**
     * Returns null both when the asset can't be opened and when its text isn't valid JSON, because
     * JSONException falls under Exception. use() closes the reader, and with it the stream, on
     * either path.
     */
    fun readJsonAsset(context: Context, fileName: String): JSONObject? {
        return try {
            val `is`: InputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(`is`, Charsets.UTF_8))
            val json = reader.use { it.readText() }
            JSONObject(json)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val tag = v.tag
            if (tag != null) {
                // A null tag is ignored. Any tag that is not a String throws ClassCastException.
                onHomeItemClicked(v, tag as String)
            }
        }
    }

    // Moves the banner pager one page forward, wrapping back to the first banner.
    inner class BannerAutoScrollTask(private var thirdPartyBanners: List<Banner>) :
        TimerTask() {
        override fun run() {
            // TimerTask runs on a background timer thread, so the page change is posted to the UI
            // thread. If the fragment is detached, activity is null and this tick is skipped.
            activity?.runOnUiThread {
                // With 3 banners the pages go 0 → 1 → 2 → 0. A single banner stays on page 0.
                if (bannerPager!!.currentItem < thirdPartyBanners.size - 1) {
                    bannerPager!!.currentItem = bannerPager!!.currentItem + 1
                } else {
                    bannerPager!!.currentItem = 0
                }
            }
        }
    }

    /**
     * Only the exact value "1" counts as enabled. Any other value makes both this and
     * isFlagDisabled return false, so the two are not opposites.
     */
    private fun isFeatureEnabled(flag: String): Boolean {
        return getRemoteTag(flag).equals("1", ignoreCase = true)
    }

    /**
     * Only "0" counts as disabled. See isFeatureEnabled for values that are neither.
     */
    private fun isFlagDisabled(flag: String): Boolean {
        return getRemoteTag(flag).equals("0", ignoreCase = true)
    }

    private fun fetchGsmaIp(context: Context): String {
        return AppCommonsSharedPreference.getGsmaIp(context)
    }

    private fun getRemoteTag(flag: String): String {
        return FirebaseRemoteConfigSingleton.getTag(flag)
    }
}
