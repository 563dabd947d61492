package com.zalritro.base.fragments

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.AppCommonsConstants
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.Banners
import com.zalritro.base.domains.PrepareHomeItems
import com.zalritro.base.domains.ResponseData
import com.zalritro.base.domains.TrendingHotelsModel
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity
import com.zalritro.base.utils.ActivityRequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.activity.EtwHomeActivity
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity
import com.zalritro.hotels.activity.HotelBookingActivity
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.PackageData
import com.zalritro.login.domains.PopularPackagesResponse
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.fragments.GsmaLandingSheet
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.LoginUtility
import com.zalritro.mini.appcommon.util.TransitionUtils
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity
import com.zalritro.train.runningstatus.ui.activity.TrainSearchActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Home screen fragment that acts as the listener for its own modules, grid, banners, recent
 * searches and login sheet. Its view fields stay null until they are bound, so view access here
 * goes through null checks or !!.
 */
class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {
    private var flightContainer: RecyclerView? = null
    private var trainContainer: RecyclerView? = null
    private var bannersRecyclerView: RecyclerView? = null
    private var allModules: List<YatraModule>? = null
    private var filteredModules: List<YatraModule>? = null
    private var homeAdapter: LobGridAdapter? = null
    private var giftLayout: RelativeLayout? = null
    private var platinumResponse: PlatinumResponse? = null
    private var bottomLayout2: LinearLayout? = null
    private var hotelProgressBar: ProgressBar? = null
    private var primaryProgressBar: ProgressBar? = null
    private var logoContainer: ConstraintLayout? = null
    private var pendingUrl = ""
    /**
     * The four request codes are distinct so that onActivityResult can tell which launched screen
     * is returning.
     */
    private val loginRequestCode2 = 2222
    private val loginRequestCode = 2322
    private val busRequestCode = 2122
    private val platinumRequestCode = 2698
    private var busDivider: View? = null
    private var hasUpcomingBooking = false
    private var gsmaDialogShown = false
    private var asyncTask: QueryResultTask? = null
    private var homeActivity: HomeActivity? = null

    /**
     * GONE rather than INVISIBLE, so the hidden logo takes no layout space. Calls made before the
     * container is bound do nothing.
     */
    fun setLogoVisible(b: Boolean) {
        if (b) {
            logoContainer?.setVisibility(View.VISIBLE)
        } else {
            logoContainer?.setVisibility(View.GONE)
        }
    }

    // Opens the home item named by the clicked view's tag
    inner class TagClickListener : View.OnClickListener {
        /**
         * A null tag is ignored. A non-null tag must be a String, or the cast throws
         * ClassCastException.
         */
        override fun onClick(v: View) {
            if (v.getTag() != null) {
                val tagValue = v.getTag() as String
                onHomeItemClicked(v, tagValue)
            }
        }
    }

    /**
     * Matches the display name ignoring case, so "forex CARD" opens the same entry as "Forex
     * card". A name that matches no branch opens nothing but is still tracked below.
     */
    fun onHomeItemClicked(view: View, homeItemName: String) {
        // Tracked for every click, before dispatch, whether or not the name is known.
        trackCtaClick("home_extra_item_clicked", "list")
        if (homeItemName.equals("Web Check-In", ignoreCase = true)) {
            // Web Check-In and the meal, seat, cancel and refund entries all route to
            // retryConnection instead of opening a screen.
            retryConnection()
        } else if (homeItemName.equals("Check PNR Status", ignoreCase = true)) {
            // Each web-backed entry checks connectivity first. When offline it shows the network
            // error and launches nothing.
            if (CommonUtils.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), CheckPNRActivity::class.java), "Check PNR Status")
                TransitionUtils.applyEnterTransition(getActivity())
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Train Running Status", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), TrainSearchActivity::class.java), "Train Running Status")
                TransitionUtils.applyEnterTransition(getActivity())
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Invite & Earn", ignoreCase = true)) {
            if (LoginUtility.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), ReferAndEarnLandingActivity::class.java), "Invite and Earn")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Last Minute Hotel Deals", ignoreCase = true)) {
            val intent = Intent(getActivity(), HotelBookingActivity::class.java)
            intent.putExtra("isCameFromHotelToNight", true)
            launchWidgetIntent(view, intent, "Last minute deal")
        } else if (homeItemName.equals("Offers & Discounts", ignoreCase = true)) {
            openOffers()
        } else if (homeItemName.equals("Check Flight Status", ignoreCase = true)) {
            launchWidgetIntent(view, Intent(getActivity(), StatusByFlightNoActivity::class.java), "Check Flight Status")
        } else if (homeItemName.equals("Xplore The World", ignoreCase = true)) {
            // This cast yields null only when the fragment is detached. A host of any other
            // Activity type throws ClassCastException.
            val activity = getActivity() as HomeActivity?
            if (activity != null) {
                activity.openExploreTheWorld()
                // The host opens the screen itself, so no intent is passed and the call only
                // records the click.
                launchWidgetIntent(view, null, "Xplore the world click")
            } else {
                launchWidgetIntent(view, Intent(getActivity(), EtwHomeActivity::class.java), "Xplore the world click")
            }
        } else if (homeItemName.equals("Monuments", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                // WebViewActivity receives its target page in the "url" extra. Travel Tales also
                // sets "title".
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/pwa/monuments/srp?src=anApp")
                launchWidgetIntent(view, intent, "Monuments")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Forex card", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/forex-card")
                launchWidgetIntent(view, intent, "Forex card")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Dine out Deals", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.eazydiner.com")
                launchWidgetIntent(view, intent, "Dine out Deals")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Travel Tales", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelblog.example/category/travel-tales/international-tales")
                intent.putExtra("title", "Travel Tales")
                launchWidgetIntent(view, intent, "Travel Tales")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Claim Refund", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                // Requires the host to be a HomeActivity; !! throws when the fragment is detached.
                val activity = getActivity() as HomeActivity?
                activity!!.prepareClaimRefund()
                activity.openClaimRefund()
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Travel now to...", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/travel-guidelines/international?appview=true&source=android")
                launchWidgetIntent(view, intent, "Travel now to...")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Choose your Meal", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Choose your Seat", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Choose to Cancel", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Check Your Refund", ignoreCase = true)) {
            retryConnection()
        }
        // Builds the event name from the raw item name. For example, "Forex card" is sent as
        // "home:options:Forex card". Requires an attached HomeActivity host.
        val activity = getActivity() as HomeActivity?
        activity!!.trackHomeEvent("home:options:" + homeItemName)
    }

    /**
     * The bar that toggles depends on hasUpcomingBooking: the primary bar when it is true, the
     * hotel bar otherwise. Nothing happens while primaryProgressBar is unbound, even when the
     * hotel bar is the target.
     */
    fun setProgressVisible(b: Boolean) {
        primaryProgressBar?.let {
            if (b) {
                if (hasUpcomingBooking) {
                    it.setVisibility(View.VISIBLE)
                } else {
                    // hotelProgressBar must be bound whenever primaryProgressBar is, or !! throws
                    // here.
                    hotelProgressBar!!.setVisibility(View.VISIBLE)
                }
            } else {
                if (hasUpcomingBooking) {
                    it.setVisibility(View.GONE)
                } else {
                    hotelProgressBar!!.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Reads response.result and requires all eleven fields on every element. One missing or
     * mistyped field aborts the whole parse and returns null, never a partial list. Null input
     * returns null. An empty array gives an empty list.
     */
    fun parseBanners(banner: JSONObject?): List<Banners>? {
        if (banner != null) {
            try {
                val jsonArray = banner.getJSONObject("response").getJSONArray("result")
                val banners = ArrayList<Banners>()
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // The image comes from the "bannerImg3" key specifically.
                    val bannerImg = jsonObject.getString("bannerImg3")
                    val appExternalWebview = jsonObject.getBoolean("appExternalWebview")
                    val updateDate = jsonObject.getString("updateDate")
                    val showLargeBanner = jsonObject.getBoolean("showLargeBanner")
                    val bannerId = jsonObject.getInt("bannerId")
                    val bannerText = jsonObject.getString("bannerText")
                    val mobileLandingUrl = jsonObject.getString("mobileLandingUrl")
                    val category = jsonObject.getString("category")
                    val priority = jsonObject.getInt("priority")
                    val landingUrl = jsonObject.getString("landingUrl")
                    val targetWindow = jsonObject.getString("targetWindow")
                    // This local shadows the banner parameter for the rest of the loop body.
                    val banner = Banners(bannerImg, appExternalWebview, updateDate, showLargeBanner, bannerId, bannerText, mobileLandingUrl, category, priority, landingUrl, targetWindow)
                    banners.add(banner)
                    i++
                }
                return banners
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Reads prepareHomeListItems as lobName/priority pairs. Any bad element makes the result null
     * rather than a shorter list.
     */
    fun parsePrepareHomeItems(homeItemsResponse: JSONObject?): List<PrepareHomeItems>? {
        if (homeItemsResponse != null) {
            try {
                val jsonArray = homeItemsResponse.getJSONArray("prepareHomeListItems")
                val homeItems = ArrayList<PrepareHomeItems>()
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val lobName = jsonObject.getString("lobName")
                    val priority = jsonObject.getInt("priority")
                    val homeItem = PrepareHomeItems(lobName, priority)
                    homeItems.add(homeItem)
                    i++
                }
                return homeItems
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Reads the envelope fields, then response.status and a result array in the same schema as
     * parseBanners. Any missing key, including one envelope field, returns null for the whole
     * model.
     */
    fun parseTrendingHotels(trendingHInputJson: JSONObject?): TrendingHotelsModel? {
        if (trendingHInputJson != null) {
            try {
                val resCode = trendingHInputJson.getInt("resCode")
                val resMessage = trendingHInputJson.getString("resMessage")
                val interactionId = trendingHInputJson.getString("interactionId")
                // The lookup uses this exact key spelling.
                val interationType = trendingHInputJson.getString("interationType")
                val sessionId = trendingHInputJson.getString("sessionId")
                val response = trendingHInputJson.getJSONObject("response")
                val hotelStatus = response.getBoolean("status")
                val banners = ArrayList<Banners>()
                val jsonArray = response.getJSONArray("result")
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bannerImg = jsonObject.getString("bannerImg3")
                    val appExternalWebview = jsonObject.getBoolean("appExternalWebview")
                    val updateDate = jsonObject.getString("updateDate")
                    val showLargeBanner = jsonObject.getBoolean("showLargeBanner")
                    val bannerId = jsonObject.getInt("bannerId")
                    val bannerText = jsonObject.getString("bannerText")
                    val mobileLandingUrl = jsonObject.getString("mobileLandingUrl")
                    val category = jsonObject.getString("category")
                    val priority = jsonObject.getInt("priority")
                    val landingUrl = jsonObject.getString("landingUrl")
                    val targetWindow = jsonObject.getString("targetWindow")
                    val banner = Banners(bannerImg, appExternalWebview, updateDate, showLargeBanner, bannerId, bannerText, mobileLandingUrl, category, priority, landingUrl, targetWindow)
                    banners.add(banner)
                    i++
                }
                val data = ResponseData(banners, hotelStatus)
                return TrendingHotelsModel(resCode, resMessage, interactionId, interationType, sessionId, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Prime members get the prime drawable and the logo container hidden. Everyone else gets the
     * default icon with the container shown. requireContext throws if this runs while detached.
     */
    fun updatePrimeLogo() {
        if (homeItemImage != null) {
            if (AppCommonsSharedPreference.isYatraPrime(requireContext())) {
                homeItemImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.yatra_prime_logo))
                setLogoVisible(false)
            } else {
                homeItemImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_yatra_icon))
                setLogoVisible(true)
            }
        }
    }

    fun setupModuleAdapter() {
        // Only modules with priority exactly 1 reach the grid. When allModules is null,
        // filteredModules is null too, and that null is handed to the adapter.
        filteredModules = allModules?.filter { it.getPriority() == 1 }
        Log.d("OHKAY", filteredModules.toString())
        homeAdapter = LobGridAdapter(getActivity(), this, filteredModules)
        setupLobGrid()
    }

    /**
     * Unlike the other parsers, this one propagates JSONException instead of returning null.
     * resultList keeps the nesting and order of the JSON: [[a, b], [c]] becomes two groups of
     * sizes 2 and 1. The second constructor argument is always "".
     */
    @Throws(JSONException::class)
    fun parsePopularPackages(jsonData: JSONObject): PopularPackagesResponse {
        val response = jsonData.getJSONObject("response")
        val redirectionUrl = response.getString("redirectionUrl")
        val resultListArray = response.getJSONArray("resultList")
        val resultList = ArrayList<List<PackageData>>()
        var i = 0
        val len = resultListArray.length()
        while (i < len) {
            val packagesArray = resultListArray.getJSONArray(i)
            val packages = ArrayList<PackageData>()
            var j = 0
            val packageLen = packagesArray.length()
            while (j < packageLen) {
                val packageJson = packagesArray.getJSONObject(j)
                val packageId = packageJson.getString("packageId")
                val packageTitle = packageJson.getString("packageTitle")
                val packageCost = packageJson.getDouble("packageCost")
                val packageDuration = packageJson.getInt("packageDuration")
                val strikeOffPrice = packageJson.getDouble("strikeOffPrice")
                val comfortRating = packageJson.getString("comfortRating")
                val defaultSrpimg = packageJson.getString("defaultSrpimg")
                val destinationName = packageJson.getString("destinationName")
                val packageData = PackageData(packageId, packageTitle, packageCost, packageDuration, strikeOffPrice, comfortRating, defaultSrpimg, destinationName)
                packages.add(packageData)
                j++
            }
            resultList.add(packages)
            i++
        }
        return PopularPackagesResponse(redirectionUrl, "", resultList)
    }

    /**
     * Needs an attached fragment manager, since !! throws otherwise. gsmaDialogShown is set only
     * after show returns.
     */
    fun showGsmaDialog() {
        val gsmaLandingSheet = GsmaLandingSheet()
        gsmaLandingSheet.setListener(this)
        gsmaLandingSheet.show(getFragmentManager()!!, "gsma")
        gsmaLandingSheet.setRetainInstance(true)
        gsmaDialogShown = true
    }

    /**
     * Each request code is tested independently against its own expected result code. The three
     * login-gated flows also need RESULT_OK and then refresh account info through homeActivity,
     * which must already be set.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode2 && resultCode == Activity.RESULT_OK) {
            onLoginEvent(null)
            homeActivity!!.fetchAccountInfo()
        }
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            openMetroPage()
            homeActivity!!.fetchAccountInfo()
        }
        if (requestCode == busRequestCode && resultCode == Activity.RESULT_OK) {
            openRippleGaming()
            homeActivity!!.fetchAccountInfo()
        }
        // This request code is compared with the enum ordinal, and the result code is a custom
        // constant rather than RESULT_OK. The result intent must carry data, because it is read
        // with !!.
        if (requestCode == ActivityRequestCodes.REFER_EARN_REQUEST.ordinal && resultCode == AppCommonsConstants.REFER_EARN_RESPONSE_CODE) {
            CommonUtils.displayErrorMessage(getActivity(), data!!.getStringExtra("REFER_FAILURE"), false)
        }
        // On this result the cached platinum response is dropped, the divider hidden, the
        // registration stored in preferences and the platinum icon shown. busDivider must be bound
        // at that point.
        if (requestCode == platinumRequestCode && resultCode == 1234) {
            platinumResponse = null
            busDivider!!.setVisibility(View.GONE)
            AppCommonsSharedPreference.updateRgisterForPlantinum(getActivity(), true)
            homeActivity!!.setPlatinumIconVisible(true)
        }
    }

    /**
     * These values live on the class, not on a fragment instance, so they are shared by every
     * HomeFragment and survive recreation.
     */
    companion object {
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"
        private val TAG = HomeFragment::class.java!!.getSimpleName()
        /**
         * The tags start empty, and their private setters mean only code inside HomeFragment can
         * change them.
         */
        var secondTag: String = ""
            private set
        var fourthTag: String = ""
            private set
        var bannerTag: String = ""
            private set
        var footerTag: String = ""
            private set
        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null
        var selectedModule: YatraModule? = null

        /**
         * Returns a new instance with no arguments set.
         */
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }
}
