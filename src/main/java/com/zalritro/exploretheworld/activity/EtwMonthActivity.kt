/*
 * Hosts the monthly calendar screen of the explore flow and can lay a booking filter screen over
 * it. onCreate copies the city list, yearly data and selected position out of the launching
 * intent. It then shows the month fragment and sets an origin-to-destination toolbar title.
 * Changing class swaps in a booking fragment that gets the city list and shows a close icon;
 * closing or backing out of it restores the back arrow and title, and closing also calls
 * loadYearlyData(true). A yearly-month response then replaces yearlyData and asks the month
 * fragment to reinitialise.
 */
package com.zalritro.exploretheworld.activity

import android.content.Intent
import android.os.Bundle
import app.logging.DebugLog
import com.zalritro.appcommons.utils.FragmentHelper
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.CommonUserSearchParams
import com.zalritro.exploretheworld.domains.ETWYearlyData
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import com.zalritro.exploretheworld.fragment.EtwBookingFragment
import com.zalritro.exploretheworld.fragment.EtwMonthFragment
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import org.json.JSONObject
import retrofit2.Response

class EtwMonthActivity : EtwBaseActivity(), listeners.ChangeRegionListener, listeners.BackPressListener, listeners.CommonErrorViewListener {

    /**
     * Created by showMonthFragment during onCreate, so it is set before onDataResponse calls
     * initialiseData on it.
     */
    private lateinit var etwMonthFragment: EtwMonthFragment
    /**
     * Null until the filter is first opened; each showBookingFragment call replaces it with a new
     * instance.
     */
    private var bookingFragment: EtwBookingFragment? = null
    private var citiesList: ArrayList<Cities>? = null
    val activityPageName: String = "etwmonthly_activitypage"
    val filterPageName: String = "etwmonthly_filterpage"
    /**
     * Starts as the intent extra, or null if that extra is absent, and is replaced by each
     * yearly-month response.
     */
    var yearlyData: ArrayList<ETWYearlyData?>? = null
    /**
     * Defaults to 0 when the intent carries no position extra.
     */
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentData = intent
        intentData?.let {
            citiesList = it.getParcelableArrayListExtra("citiesList")
            yearlyData = it.getParcelableArrayListExtra("yearlyData")
            position = it.getIntExtra("position", 0)

        }
        showMonthFragment()

    }

    override fun onStart() {
        super.onStart()
        trackOmniturePage(activityPageName)
    }

    fun showMonthFragment() {

        etwMonthFragment = EtwMonthFragment()
        showFragment(etwMonthFragment, "MonthFragment")
        updateToolbarTitle()
    }

    /**
     * The filter page hit is recorded only after the booking fragment has replaced the month view.
     */
    override fun onChangeClassClicked() {
        analytics.EtwAnalytics.trackEvent("Class - Economy", "Change Class", "xplore_the_world", "EtwMonthActivity")
        showBookingFragment()
        trackOmniturePage(filterPageName)
    }

    override fun onFragmentClosed(reloadData: Boolean) {
        // Icon and title are restored only while the filter screen is visible, so a close while it
        // is hidden leaves the toolbar unchanged.
        val wasVisible = bookingFragment != null && bookingFragment!!.isVisible
        if (wasVisible) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }

        FragmentHelper.removeFragment(bookingFragment, supportFragmentManager)

        loadYearlyData(true)
    }

    override fun onJsonData(tag: Any?, response: JSONObject?) {
    }

    override fun onDataResponse(tag: Any?, response: Response<*>?) {
        // Responses with a tag of any other type are ignored.
        if (tag is ETWYearlyMonthResponse) {
            yearlyData = tag.yearlyDataList
            etwMonthFragment.initialiseData()
        }
    }

    override fun showError(message: String?) {
    }

    override fun onCloseRequested(shouldRefresh: Boolean) {

        setResult(analytics.EtwAnalytics.ResultOk)
        finish()
    }

    fun openPaxSelection(churnURL: String?) {
        val intent: Intent = Intent(this, EtwPaxSelectionActivity::class.java)
        intent.putExtra("url", churnURL)
        startActivity(intent)
    }

    fun trackOmniturePage(pagename: String) {
        try {
            val omniturePOJO = OmniturePOJO()

            // Page name and level 3 depend on which page constant is passed; any other string
            // leaves both unset, while the common fields below are still filled.
            if (pagename == activityPageName) {
                omniturePOJO.setPageName("yt:xplore:srp:calendar:monthly:" + analytics.EtwAnalytics.getSearchParams(this).destinationName)
                omniturePOJO.setSiteSubsectionLevel3(" ")
            } else if (pagename == filterPageName) {
                omniturePOJO.setPageName("yt:xplore:srp:calendar:monthly:filter:" + analytics.EtwAnalytics.getSearchParams(this).destinationName)
                omniturePOJO.setSiteSubsectionLevel3("filter")
            }

            omniturePOJO.setLob("xplore")
            // A user id equal to guest, ignoring case, is reported as guest; every other id as
            // logged-in.
            omniturePOJO.setLoginStatus(if (SharedPreferenceForLogin.getCurrentUser(this).userId.equals("guest", ignoreCase = true)) "guest" else "logged-in")
            omniturePOJO.setPlatform("app android")
            omniturePOJO.setPageType("business")
            omniturePOJO.setSessionId(ServiceRequest.getSessionId())
            omniturePOJO.setScreenload("1")
            omniturePOJO.setSiteSection("xplore srp")
            omniturePOJO.setScreenloadTime(" ")
            omniturePOJO.setSiteSubsectionLevel1(analytics.EtwAnalytics.getSearchParams(this).destinationName)
            omniturePOJO.setSiteSubsectionLevel2("calendar monthly")
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID())

            CommonUtils.trackOmnitureData(omniturePOJO, this)

        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    fun updateToolbarTitle() {
        val commonUserSearchParams: CommonUserSearchParams = analytics.EtwAnalytics.getSearchParams(this)
        // With origin A and destination B the title reads A to B.
        setToolbarHeaderText(commonUserSearchParams.originName + " to " + commonUserSearchParams.destinationName)
    }

    fun showBookingFragment() {
        bookingFragment = EtwBookingFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("citiesList", citiesList)
        bookingFragment?.arguments = bundle
        replaceFragment(bookingFragment, "BookingFragment")
        updateToolbarTitle()
        // The close icon marks the filter screen; onFragmentClosed and onBackPressed put the back
        // arrow back.
        mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_close_icon)
    }

    override fun onBackPressed() {
        // Restore the back icon and title if the booking screen is showing
        val wasVisible = bookingFragment != null && bookingFragment!!.isVisible
        if (wasVisible) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }
        // The toolbar is reset first, then the default back handling runs.
        super.onBackPressed()
    }
}
