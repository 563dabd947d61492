/*
 * Hosts the yearly calendar screen for a trip search. onCreate takes the city list from the
 * launching intent, shows the yearly fragment and calls loadYearlyData. Results come back through
 * onDataResponse, are kept in monthResponse and the fragment is told to initialise. onResume can
 * also restore a response cached in EtwAnalytics. A booking fragment can be opened over the yearly
 * view; closing it restores the toolbar and reloads the data. Page views are tracked on every
 * start and when that fragment opens.
 */
package com.zalritro.exploretheworld.activity

import android.content.Intent
import android.os.Bundle
import com.zalritro.appcommons.utils.FragmentHelper
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.ETWYearlyData
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import com.zalritro.exploretheworld.fragment.EtwBookingFragment
import com.zalritro.exploretheworld.fragment.EtwYearlyFragment
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import listeners.BackPressListener
import listeners.ChangeRegionListener
import listeners.CommonErrorViewListener
import app.logging.DebugLog
import org.json.JSONObject
import retrofit2.Response
import analytics.EtwAnalytics

class EtwYearlyActivity : EtwBaseActivity(), ChangeRegionListener, BackPressListener,
    CommonErrorViewListener {

    /**
     * Set by onDataResponse or by onResume from the EtwAnalytics cache; stays null until one of
     * them supplies a response.
     */
    var monthResponse: ETWYearlyMonthResponse? = null
    /**
     * Read once in onCreate from the "citiesList" intent extra and passed on unchanged to the
     * month activity and the booking fragment; null when the extra is absent.
     */
    private var citiesList: ArrayList<Cities>? = null
    /**
     * Assigned in showYearlyFragment, which onCreate calls before any callback here reads it.
     */
    private lateinit var etwYearlyFragment: EtwYearlyFragment
    /**
     * Null until showBookingFragment first runs; the field still holds the last instance after
     * onFragmentClosed removes it from the fragment manager.
     */
    private var bookingFragment: EtwBookingFragment? = null

    override fun onJsonData(jsonContent: Any?, serviceRequest: JSONObject?) {}

    /**
     * Only ETWYearlyMonthResponse payloads are handled and any other type is ignored; the field is
     * stored first, then the fragment initialises.
     */
    override fun onDataResponse(data: Any?, serviceRequest: Response<*>?) {
        if (data is ETWYearlyMonthResponse) {
            monthResponse = data
            etwYearlyFragment!!.initialiseData();
        }
    }

    override fun showError(message: String?) {
        etwYearlyFragment!!.showError(message);
    }

    /**
     * Sends the yearly list, the tapped position, the URL and the city list to EtwMonthActivity
     * with request code 100.
     */
    fun openMonthActivity(yearlyData: ArrayList<ETWYearlyData?>?, position: Int, url: String?) {
        val intent = Intent(this, EtwMonthActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("url", url)
        intent.putExtra("citiesList", citiesList)
        intent.putParcelableArrayListExtra("yearlyData", yearlyData)
        startActivityForResult(intent, 100)
    }


    /**
     * A fresh fragment replaces the field on each call, and the header is rebuilt from the current
     * search params.
     */
    fun showYearlyFragment() {
        etwYearlyFragment = EtwYearlyFragment()
        showFragment(etwYearlyFragment, "yearlyFragment")
        updateToolbarTitle()
    }

    /**
     * The booking fragment gets the same city list through its arguments; the close icon set here
     * is swapped back for the back arrow by onFragmentClosed and onBackPressed.
     */
    fun showBookingFragment() {
        val bundle = Bundle()
        bundle.putParcelableArrayList("citiesList", citiesList)
        bookingFragment = EtwBookingFragment()
        bookingFragment?.setArguments(bundle)
        replaceFragment(bookingFragment, "BookingFragment")
        updateToolbarTitle()
        mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_close_icon)
    }

    override fun onChangeClassClicked() {
        EtwAnalytics.trackEvent(
            "Class - Economy",
            "Change Class",
            "xplore_the_world",
            "EtwYearlyActivity"
        )
        showBookingFragment()
        trackPage(filterPageName)
    }

    /**
     * true reloads through loadYearlyData(false); false finishes the activity.
     */
    override fun onCloseRequested(loadData: Boolean) {
        if (loadData) {
            loadYearlyData(false);
        } else {
            finish();
        }
    }


    /**
     * The toolbar is restored only while the booking fragment is visible, but the removal and
     * loadYearlyData(true) run every time.
     */
    override fun onFragmentClosed(removedData: Boolean) {
        if (bookingFragment != null && bookingFragment?.isVisible()!!) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }
        FragmentHelper.removeFragment(bookingFragment, supportFragmentManager)
        loadYearlyData(true)
    }

    /**
     * Only the two companion page names set pageName and siteSubsectionLevel3; other names leave
     * them unset while the other fields are still filled and sent. Exceptions are logged, not
     * rethrown.
     */
    fun trackPage(pagename: String) {
        try {
            val omniturePOJO = OmniturePOJO()
            if (pagename == yearlyPageName) {
                omniturePOJO.pageName =
                    "yt:xplore:srp:calendar:yearly:" + EtwAnalytics.getUserSearchParams(this).destinationName
                omniturePOJO.siteSubsectionLevel3 = " "
            } else if (pagename == filterPageName) {
                omniturePOJO.pageName =
                    "yt:xplore:srp:calendar:yearly:filter:" + EtwAnalytics.getUserSearchParams(this).destinationName
                omniturePOJO.siteSubsectionLevel3 = "filter"
            }

            omniturePOJO.lob = "xplore"
            // Any user id other than "guest" counts as logged in; the check ignores case, so
            // "Guest" still counts as a guest.
            omniturePOJO.loginStatus =
                if (!SharedPreferenceForLogin.getCurrentUser(this).userId.equals(
                        "guest", ignoreCase = true
                    )
                ) "logged-in" else "guest"
            omniturePOJO.platform = "app android"
            omniturePOJO.pageType = "business"
            omniturePOJO.sessionId = ServiceRequest.getSessionId()
            omniturePOJO.screenload = "1"
            omniturePOJO.siteSection = "xplore srp"
            omniturePOJO.screenloadTime = " "
            omniturePOJO.siteSubsectionLevel1 = EtwAnalytics.getUserSearchParams(this).destinationName
            omniturePOJO.siteSubsectionLevel2 = "calendar yearly"
            omniturePOJO.mcvid = OmniturePOJO.getMCVID()
            CommonUtils.trackOmnitureData(omniturePOJO, this)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * With origin "Delhi" and destination "Paris" the header reads "Delhi to Paris".
     */
    fun updateToolbarTitle() {
        val userSearchParams = EtwAnalytics.getUserSearchParams(this)
        val header: String =
            userSearchParams.originName + " to " + userSearchParams.destinationName
        setToolbarHeaderText(header);
    }

    override fun onBackPressed() {
        if (bookingFragment != null && bookingFragment?.isVisible()!!) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }
        // The cached yearly response is cleared only while the yearly fragment is visible, before
        // the default back handling runs.
        if (etwYearlyFragment!!.isVisible()) {
            EtwAnalytics.setYearlyMonthResponse(null)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getIntent() != null) {
            citiesList = getIntent()?.getParcelableArrayListExtra("citiesList")
        }
        showYearlyFragment()
        loadYearlyData(false)

    }

    /**
     * When the cache holds a response, the fragment is initialised from it without calling
     * loadYearlyData.
     */
    override fun onResume() {
        super.onResume()
        monthResponse = EtwAnalytics.getYearlyMonthResponse()
        if (monthResponse != null) {
            etwYearlyFragment!!.initialiseData()
        }
    }

    /**
     * Every start, including a return from the month activity, counts as a yearly page view.
     */
    override fun onStart() {
        super.onStart()
        trackPage(yearlyPageName)
    }

    companion object {

        /**
         * Compared against in trackPage to pick the page name and subsection.
         */
        val yearlyPageName = "etwyearlyactivitypage"
        val filterPageName = "etwyearly_filterpage"
    }

}
