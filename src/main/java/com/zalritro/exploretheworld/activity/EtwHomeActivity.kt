/*
 * Home screen that hosts EtwHomeFragment and loads region data. If the launching intent carries a
 * nonzero location, it first looks up the nearest airport, saves its code and city tag, then
 * requests regions. Scope data decoded by the base class reaches onDataResponse and is drawn by
 * the fragment. Scope data cached in EtwAnalytics is redrawn on each resume and cleared on back,
 * and the error view can ask for a reload.
 */
package com.zalritro.exploretheworld.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zalritro.appcommons.R
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.domains.NearestAirportResponse
import com.zalritro.exploretheworld.fragment.EtwHomeFragment
import com.zalritro.exploretheworld.presenter.NearestAirportPresenter
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import analytics.EtwAnalytics
import listeners.CommonErrorViewListener
import app.logging.DebugLog
import org.json.JSONObject
import retrofit2.Response

class EtwHomeActivity: EtwBaseActivity(), CommonErrorViewListener {

    private lateinit var etwHomeFragment: EtwHomeFragment

    var refreshPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)

        // This setContentView resets the base layout and sets up the toolbar, which
        // setToolbarHeaderText needs next.
        etwHomeFragment = EtwHomeFragment()
        setContentView(etwHomeFragment)
        setToolbarHeaderText("Xplore")
        if (intent != null) {
            val longitude = intent.getDoubleExtra("currentLon", 0.0)
            val latitude = intent.getDoubleExtra("currentLat", 0.0)
            // A zero coordinate counts as missing, so lon 77.2 with lat 0.0 skips the airport
            // lookup and loads regions directly.
            if (longitude != 0.0 && latitude != 0.0) {
                requestNearestAirport(longitude, latitude)

            } else {
                loadRegionData()
            }
        }
    }

    private fun requestNearestAirport(longitude: Double, latitude: Double) {
        // The presenter takes latitude first, and its answer returns through onJsonResponse as
        // REQUEST_CODE_THREE.
        val nearestAirportPresenter = NearestAirportPresenter(latitude, longitude, false, this,
            this, RequestCodes.REQUEST_CODE_THREE)
        nearestAirportPresenter.execute()
    }

    override fun onDataResponse(activityClassObject: Any?, responseInstance: Response<*>?) {
        // The null passed after a failed decode fails this check, so the screen stays as it was.
        if (activityClassObject is GetScopeDataResponseContainer) {
            refreshPending = false
            etwHomeFragment.showHomeData(this, activityClassObject)
        }
    }

    /**
     * Redraws any cached scope data on return, without waiting for a new request.
     */
    override fun onResume() {
        super.onResume()
        val etwScopeDataContainer = EtwAnalytics.getScopeDataContainer()
        etwScopeDataContainer?.let {
            etwHomeFragment.showHomeData(this, etwScopeDataContainer) }
    }

    override fun onJsonData(activityClassObject: Any?, jsonObject: JSONObject?) {
        if (activityClassObject is NearestAirportResponse) {
            EtwAnalytics.saveAirportCode(this, activityClassObject.ac)
            EtwAnalytics.saveCityTag(this, activityClassObject.ct)
            loadRegionData()
        }
    }

    override fun showError(message: String?) {
        etwHomeFragment.showErrorView(message)
    }

    fun refreshHome() {
        loadRegionData()
        etwHomeFragment.setLoadingVisible(true)
    }

    /**
     * Clears the cached scope data that onResume reads.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EtwAnalytics.setBackPressed(false)
        EtwAnalytics.saveScopeData(null)
    }

    /**
     * Either list may be null and is passed under its own key.
     */
    fun openSearchResults(regionList: ArrayList<GetScopeDataResponse>?, citiesList: ArrayList<Cities>?) {
        val regionActivity = Intent(this, EtwSRPActivity::class.java)
        regionActivity.putParcelableArrayListExtra("citiesList", citiesList)
        regionActivity.putParcelableArrayListExtra("regionList", regionList)
        startActivity(regionActivity)
    }

    /**
     * City code and name are saved before the yearly screen opens with the built image URL and the
     * cities list.
     */
    fun openYearlyActivity(cities: Cities, citiesList: ArrayList<Cities>?) {
        EtwAnalytics.saveCityCode(this, cities.cityCode)
        EtwAnalytics.saveCityName(this, cities.cityName)
        val yearlyActivity = Intent(this, EtwYearlyActivity::class.java)
        yearlyActivity.putExtra("url", EtwAnalytics.buildImageUrl(cities.imgUrl))
        yearlyActivity.putParcelableArrayListExtra("citiesList", citiesList)
        startActivity(yearlyActivity)
    }

    override fun onStart() {
        super.onStart()
        sendOmnitureEvent()
    }

    /**
     * Called from onStart, so the event fires each time the screen becomes visible. Any user id
     * other than guest, compared case-insensitively, counts as logged-in. Any exception is logged
     * and nothing is sent.
     */
    private fun sendOmnitureEvent() {
        try {
            val omniturePOJO = OmniturePOJO()
            omniturePOJO.pageName = "yt:xplore:home"
            omniturePOJO.lob = "xplore"
            var loginStatus = "guest"
            if (!SharedPreferenceForLogin.getCurrentUser(this).userId.equals("guest", ignoreCase = true)) {
                loginStatus = "logged-in"
            }
            omniturePOJO.loginStatus = loginStatus
            omniturePOJO.platform = "app android"
            omniturePOJO.pageType = "business"
            omniturePOJO.sessionId = ServiceRequest.getSessionId()
            omniturePOJO.screenload = "1"
            omniturePOJO.screenloadTime = " "
            omniturePOJO.siteSection = "xplore home"
            omniturePOJO.mcvid = OmniturePOJO.getMCVID()
            // With no intent extras the event is sent without the app index URL.
            omniturePOJO.setMap(HashMap<String, String>())
            omniturePOJO.map["adobe.content.appindexurl"] = intent.extras?.getString("appindexUrl")
            CommonUtils.trackOmnitureData(omniturePOJO, this)
        } catch (ex: Exception) {
            DebugLog.error(ex.message)
        }
    }

    /**
     * Called by the error view; only a refresh request reloads region data.
     */
    override fun onCloseRequested(refresh: Boolean) {
        if (refresh) {
            loadRegionData()
        }
    }
}
