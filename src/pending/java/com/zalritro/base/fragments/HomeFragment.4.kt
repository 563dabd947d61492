package com.zalritro.base.fragments

import android.content.Intent
import android.location.Location
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.RoomData
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.base.R
import com.zalritro.base.activity.ExternalBrowserActivity
import com.zalritro.base.adapter.BudgetPackageAdapter
import com.zalritro.base.adapter.HomeBannerAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.ThirdPartyBannerAdapter
import com.zalritro.base.domains.HomeItem
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.PopularPackagesResponse
import com.zalritro.login.domains.ThirdPartyBanner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.AnimationTransitions
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.Banner
import com.zalritro.wearappcommon.domain.DeviceInfo
import app.logging.DebugLog
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var bannerFragment: OfferWidgetFragment? = null
    private var lastLocation: Location? = null
    private var recentFlightsContainer: LinearLayout? = null
    private var expandIcon: ImageView? = null
    private var rippleGamingBannerUrl: String? = null
    private var rootView: View? = null
    private var footerView: View? = null
    private var hotelRecentDao: Dao<HotelRecentSearch, Int>? = null
    private var businessAgentLayout: LinearLayout? = null
    private var moduleList: MutableList<YatraModule>? = null
    private var recentSearchDao: Dao<FlightRecentSearch, Int>? = null
    private var homeBannerHelper: TravelAdvisoryBottomSheet? = null
    private var bannersRecyclerView: RecyclerView? = null
    private var flightContainer: RecyclerView? = null
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private var queryResultTask: QueryResultTask? = null
    private var bannerLayout3: RelativeLayout? = null
    private var noRecentText: TextView? = null
    private var emptyView: View? = null
    private var lobRecycler: RecyclerView? = null
    private var returnUrl :String = ""
    private val loginRequestCode:Int = 0


    private fun refreshLocationData() {
        footerView!!.visibility = View.VISIBLE
        val latitude: String
        val longitude: String
        if (lastLocation != null) {
            latitude = lastLocation!!.latitude.toString()
            longitude = lastLocation!!.longitude.toString()
        } else {
            latitude = ""
            longitude = ""
        }
        bannerFragment!!.setLocation(latitude, longitude)
    }

    private fun applyOfferPreferences(moduleInfo: YatraModule?) {
        val deviceInfoJson = SharedPreferenceUtils.getOfferPreferences(activity)
        var lobName = SharedPreferenceUtils.getViaWebViewActivityLobType(activity)

        if (deviceInfoJson != "") {
            val deviceInfo = Gson().fromJson<DeviceInfo>(deviceInfoJson, DeviceInfo::class.java)

            if (lobName.isEmpty()) {
                lobName = moduleInfo?.moduleName
                    ?.substring(0, 3)
                    ?.toLowerCase(Locale.ROOT)
                    ?: "fli"
            }

            bannerFragment?.showFilteredOffers(deviceInfo, lobName)
        }
    }

    private fun handleDeepLink() {

        val url = requireActivity().intent.getStringExtra("url")
        val type = requireActivity().intent.getStringExtra("type")
        if(url!= null && url.contains("bangalore-metro")){
            if (SharedPreferenceForLogin.getCurrentUser(requireContext()).userId.equals("guest",true)) {
                UtilsYatraBase.showLogin(this,loginRequestCode)
            } else {
                val intent = Intent(requireContext(),WebViewActivity::class.java)
                intent.putExtra("url","https://www.travelsite.example/bangalore-metro")
                intent.putExtra("module_name",YatraModuleID.METRO_MODULE)
                startActivity(intent)
            }

        }else if(url != null &&  url.contains("monuments"))
        {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Monuments".lowercase(Locale.ROOT), "", "")
            intent.putExtra("url", url)
            intent.putExtra("module_name", YatraModuleID.MONUMENTS_MODULE)
            startHomeItemActivity(intent, "Monuments Button")

        }else if(url != null && type != null && type.equals("EXTERNAL_BROWSER_URL")){
            val intent = Intent(activity, ExternalBrowserActivity::class.java)
            intent.putExtra("deeplinkUrl", url)
            startActivity(intent)
        }
    }

    private fun setupBudgetPackages(data: PopularPackagesResponse?) {
        val view = rootView?.findViewById<View>(R.id.rv_budget) as RecyclerView
        val adapter = data?.resultList?.get(0)?.let { BudgetPackageAdapter(it, requireContext()) }
        adapter?.setOnPackageClickListener { packageItem ->
            handleMessage(this, "${data?.redirectionUrl}${packageItem.packageId}")
        }
        view.adapter = adapter
        view.addItemDecoration(MarginItemDecoration())
    }

    private fun openInvestorRelations(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "Investor Relations")
        activity?.startActivity(intent)
    }


    private fun initDaos() {
        try {
            recentSearchDao = helper.flightRecentSearchesDao
            hotelRecentDao = helper.hotelRecentSearchDao
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        loadRecentFlightSearches()
        loadRecentSearches()
    }

    private fun setupRippleGamingBanner() {
        recentFlightsContainer = rootView!!.findViewById<View>(R.id.ll_ripple_gaming_banner) as LinearLayout
        expandIcon = rootView!!.findViewById<View>(R.id.iv_ripple_gaming_banner) as ImageView

        rippleGamingBannerUrl = FirebaseRemoteConfigSingleton.getTag("ripple_gaming_banner_url")
        if (!AppCommonUtils.isNullOrEmpty(rippleGamingBannerUrl)) {
            recentFlightsContainer!!.visibility = View.VISIBLE
            PicassoUtils.newInstance().loadImage(activity, rippleGamingBannerUrl, expandIcon, R.drawable.default_banner)
        } else {
            recentFlightsContainer!!.visibility = View.GONE
        }
        recentFlightsContainer!!.isEnabled = true
        recentFlightsContainer!!.setOnClickListener(this)
    }

    private fun setupThirdPartyBanners(homeBannerData: List<Banner?>?, thirdPartyBannerData: List<ThirdPartyBanner?>?) {
        bannerLayout3?.visible()
        val title = emptyView?.findViewById<TextView>(R.id.recentSearchesText)
        val recentSearchesTextViewAll = emptyView?.findViewById<TextView>(R.id.viewAll)
        val rightArrow = emptyView?.findViewById<View>(R.id.rightArrow)
        title?.text = getString(R.string.exclusive_partners)

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            title?.isAccessibilityHeading = true
            title?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        recentSearchesTextViewAll?.visibility = View.GONE
        rightArrow?.visibility = View.GONE

        if (thirdPartyBannerData.isNullOrEmpty()) {
            if (!homeBannerData.isNullOrEmpty()) {
                lobRecycler?.adapter = HomeBannerAdapter(requireContext(), homeBannerData)
                DebugLog.debugTagged("ThirdParty", "from Firebase")
            } else {
                bannerLayout3?.gone()
                title?.gone()
            }
        } else {
            lobRecycler?.adapter = ThirdPartyBannerAdapter(requireContext(), thirdPartyBannerData)
            DebugLog.debugTagged("ThirdParty", "from Service")
        }
    }

    private fun showTravelAdvisory(show: Boolean) {
        if (show) {
            homeBannerHelper = TravelAdvisoryBottomSheet()
            homeBannerHelper?.show(
                parentFragmentManager,
                "travel_advisory"
            )
        } else {
            homeBannerHelper?.dismissAllowingStateLoss()
            homeBannerHelper = null
        }
    }

    private fun buildHomeItem(name: String): HomeItem {
        val item = HomeItem()
        if (name.equals("Web Check-In", ignoreCase = true)) {
            item.resourceId = R.drawable.web_check_in_4
            item.priority = 0
        }
        else if (name.equals("Web Check-In", ignoreCase = true)) {
            item.resourceId = R.drawable.web_check_in_4
            item.priority = 0
        }
        else if (name.equals("Train Running Status", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_train_status_icon
        }
        else if (name.equals("Invite & Earn", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_invite_icon
        }
        else if (name.equals("Last Minute Hotel Deals", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_last_min_icon
        }
        else if (name.equals("Offers & Discounts", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_offers
        }
        else if (name.equals("Check Flight Status", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_flight_status
        }
        else if (name.equals("Xplore The World", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_xplore_icon
        }
        else if(name.equals("Monuments",ignoreCase = true)){
            item.resourceId = R.drawable.ic_monuments
            item.newFeature=true
        }

        else if(name.equals("Forex card",ignoreCase = true)){
            item.resourceId = R.drawable.ic_forex_card
        }
        else if (name.equals("Dine out Deals", ignoreCase = true)) {
            item.resourceId = R.drawable.home_icn_deals
        }

        else if (name.equals("Travel Tales", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_videocam
            item.newFeature =true
        }
        else if(name.equals("Claim Refund",ignoreCase = true)){
            item.resourceId = R.drawable.ic_claim_refund
            item.newFeature=true
        }
        else if(name.equals("Travel now to...",ignoreCase = true)){
            item.resourceId = R.drawable.home_icn_flight
            item.newFeature=true
        }
        else if(name.equals("Choose your Meal",ignoreCase = true)){
            item.resourceId = R.drawable.meal_4
            item.newFeature=true
            item.priority = 2
        }
        else if(name.equals("Choose your Seat",ignoreCase = true)){
            item.resourceId = R.drawable.seat_4
            item.newFeature=true
            item.priority = 3
        }
        else if(name.equals("Choose to Cancel",ignoreCase = true)){
            item.resourceId = R.drawable.cancel_4
            item.newFeature=true
            item.priority = 4
        }
        else if(name.equals("Check Your Refund",ignoreCase = true)){
            item.resourceId = R.drawable.refund_4
            item.newFeature=true
            item.priority = 1
        }

        item.homeItemName = name
        return item
    }




    private fun addModule(
        id: YatraModuleID,
        @StringRes title: Int,
        @StringRes desc: Int,
        @DrawableRes icon: Int,
        locked: Boolean,
        order: Int
    ) {
        val module = YatraModule(id, getString(title), getString(desc), icon, locked, order)
        if (id == YatraModuleID.CAR_MODULE) {
            module.moduleDesc = getString(R.string.car_desc_p2p)
        }
        moduleList?.add(module)
    }

    private fun updateRoomDetails() {
        val roomCount = hotelBookingRequestObject.roomsCount
        var roomDetails = SharedPreferenceUtils.getRoomDetailsInBookingRequest(activity)
        if (roomDetails == null) {
            roomDetails = ArrayList()
            roomDetails.add(RoomData(1, 1, 0))
        }

        val currentSize = roomDetails.size
        if (currentSize < roomCount) {
            for (i in currentSize + 1 until roomCount + 1) {
                roomDetails.add(RoomData(i, 1, 0))
            }
        } else if (currentSize > roomCount) {
            for (i in currentSize - roomCount downTo 1) {
                roomDetails.removeAt(roomDetails.size - 1)
            }
        }
        hotelBookingRequestObject.roomDetailList = roomDetails
    }


    private fun startRevealTransition(view: View, intent: Intent, itemName: String) {
        AnimationTransitions.clipToRevealTransitions(activity, view, intent)
        trackOmnitureClick(itemName, "HomeWidgetClick")
    }

    private fun updateBusinessAgentVisibility() {
        val config = FirebaseRemoteConfigSingleton.getTag("yatra_for_business_and_travel_agent")
        if (config.equals("1", ignoreCase = true)) {
            businessAgentLayout?.visibility = View.VISIBLE
        } else {
            businessAgentLayout?.visibility = View.GONE
        }
    }

    private fun setupWidgetWebView() {
        val widgetEnabled = isFeatureEnabled("widget_web_view_enabled")
        if (widgetEnabled) {
            val webView = rootView!!.findViewById<View>(R.id.home_web_view) as WebView
            val settings = webView.settings
            settings.let {
                it.defaultTextEncodingName = "utf-8"
                it.javaScriptEnabled = false
                it.loadWithOverviewMode = true
                it.useWideViewPort = true
                it.domStorageEnabled = true
                it.builtInZoomControls = false
                it.javaScriptCanOpenWindowsAutomatically = true
            }
            webView.webViewClient = WidgetWebViewClient(webView)
            webView.loadUrl(getRemoteTag("widget_web_view_url"))
        }
    }

    private fun launchWidgetIntent(view: View?, intent: Intent?, itemName: String) {
        intent?.let {
            activity?.startActivity(it)
        }
        trackSecondaryItemClick(itemName)
    }

    private fun buildAnalyticsParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params.clear()
        params["prodcut_name"] = "Common"
        params["method_name"] = "ActivityReferAndEarn"
        params["eventCategory"] = "Home Page"
        params["eventAction"] = "Banner"
        return params
    }


    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }



    companion object {

        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"

        fun getFirstKey() = HomeFragment.secondTag
        fun getSecondKey() = HomeFragment.fourthTag
        fun getThirdKey() = HomeFragment.bannerTag
        fun getFourthKey() = HomeFragment.footerTag
        fun getRecyclerView() = HomeFragment.homeItemRecyclerView
        fun getViewPager() = HomeFragment.bannerPager
        fun getYatraModule() = HomeFragment.selectedModule
        fun createFragment() = HomeFragment()

        fun setRecyclerView(view: RecyclerView?) {
            HomeFragment.homeItemRecyclerView = view
        }
        fun setViewPager(pager: ViewPager?) {
            HomeFragment.bannerPager = pager
        }
        fun setYatraModule(module: YatraModule?) {
            HomeFragment.selectedModule = module
        }

    }



}
