/*
 * Shows the explore search results as cities grouped by region, with a filter screen that can be
 * laid over them. The region list arrives in the launch intent. onResume replaces it with
 * EtwAnalytics.scopeData whenever that is set, then refreshes the fragment and sends a results
 * page hit. Opening the filter replaces the results with a booking fragment that receives the
 * region list; closing it either calls loadRegionData or just reinitialises the results, depending
 * on reloadData. Picking a city stores its code and name and launches the yearly screen.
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
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.fragment.EtwBookingFragment
import com.zalritro.exploretheworld.fragment.RegionCitiesFragment
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import org.json.JSONObject
import retrofit2.Response

class EtwSRPActivity : EtwBaseActivity(), listeners.ChangeRegionListener, listeners.BackPressListener {

    /**
     * Assigned through showSrpFragment in onCreate, which runs before onResume, so the lateinit is
     * set when onResume uses it.
     */
    private lateinit var etwSRPFragment: RegionCitiesFragment
    private var bookingFragment: EtwBookingFragment? = null
    var regionList: ArrayList<GetScopeDataResponse?>? = null

    /**
     * Page keys that trackSrpOmniture compares against to pick the page name and level 2.
     */
    companion object {
        val srpPageName: String = "etwsrppage"
        val filterPageName: String = "etwfilterpage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent: Intent? = getIntent()
        if (intent != null) {
            regionList = intent.getParcelableArrayListExtra("regionList")
        }
        showSrpFragment()
    }

    override fun onResume() {
        super.onResume()
        // Shared scope data takes precedence over the intent extra each time the screen resumes;
        // when it is null the current list is kept and no hit is sent.
        val container: GetScopeDataResponseContainer? = analytics.EtwAnalytics.scopeData
        if (container != null) {
            regionList = container.getScopeDataResponseList
            etwSRPFragment.initialiseData()
            trackSrpOmniture(etwSRPFragment.getCities(), srpPageName)
        }
    }

    override fun onJsonData(tag: Any?, response: JSONObject?) {
    }

    override fun onDataResponse(tag: Any?, response: Response<*>?) {
        applyScopeData(tag as GetScopeDataResponseContainer)
    }

    override fun showError(message: String?) {
    }

    private fun showSrpFragment() {
        etwSRPFragment = RegionCitiesFragment()
        showFragment(etwSRPFragment, "SRPFragment")
        updateToolbarTitle()
    }

    private fun applyScopeData(container: GetScopeDataResponseContainer) {
        regionList = container.getScopeDataResponseList
        etwSRPFragment.initialiseData()
    }

    private fun updateToolbarTitle() {
        val params: CommonUserSearchParams = analytics.EtwAnalytics.getSearchParams(this)
        // The title shows only the origin, e.g. Flight from A.
        setToolbarHeaderText("Flight from " + params.originName)
    }

    fun openYearlyActivity(cities: Cities?, citiesList: ArrayList<Cities?>?) {

        // This local name hides the analytics package for the rest of the method.
        val analytics = analytics.EtwAnalytics
        // Code and name are saved before the yearly screen starts; a null city passes null for
        // both.
        analytics.setCityCode(this, cities?.cityCode)
        analytics.setCityName(this, cities?.cityName)
        val intent = Intent(this, EtwYearlyActivity::class.java)
        intent.putExtra("url", analytics.buildImageUrl(cities?.imgUrl))
        intent.putParcelableArrayListExtra("citiesList", citiesList)
        startActivity(intent)
    }

    override fun onChangeClassClicked() {
        analytics.EtwAnalytics.trackEvent("Change xplore criteria", "Change", "xplore_the_world", "EtwSrpActivity")
        showBookingFragment()
        // The filter page hit is sent after the booking fragment is shown, using the cities the
        // results fragment returns.
        trackSrpOmniture(etwSRPFragment.getCities(), filterPageName)
    }

    override fun onFragmentClosed(reloadData: Boolean) {
        val wasVisible: Boolean = bookingFragment != null && bookingFragment!!.isVisible()
        if (wasVisible) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }

        FragmentHelper.removeFragment(bookingFragment, getSupportFragmentManager())

        // True goes through loadRegionData; false reuses the current regionList and only
        // reinitialises the fragment.
        if (reloadData) {
            loadRegionData()
        } else {
            etwSRPFragment.initialiseData()
        }
    }

    fun trackSrpOmniture(citiesList: ArrayList<Cities?>?, pagename: String) {
        try {
            val stringBuffer: StringBuffer = StringBuffer()
            var i: Int = 0
            // A null list makes !! throw, which the catch logs, so no hit is sent. Names are
            // joined with hyphens, so Paris, Rome and Oslo give Paris-Rome-Oslo, and a null city
            // name appends the text null.
            for (cities: Cities? in citiesList!!) {
                stringBuffer.append(cities?.cityName)
                // The index check leaves out the hyphen after the last name.
                if (i < citiesList.size - 1) {
                    stringBuffer.append("-")
                }
                i++
            }

            val omniturePOJO: OmniturePOJO = OmniturePOJO()

            if (pagename == srpPageName) {
                omniturePOJO.setPageName("yt:xplore:srp:" + stringBuffer)
                omniturePOJO.setSiteSubsectionLevel2(" ")
            } else if (pagename == filterPageName) {
                omniturePOJO.setPageName("yt:xplore:srp:filter:" + stringBuffer)
                omniturePOJO.setSiteSubsectionLevel2("filter")
            }

            omniturePOJO.setLob("xplore")
            omniturePOJO.setLoginStatus(if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest", ignoreCase = true)) "guest" else "logged-in")
            omniturePOJO.setPlatform("app android")
            omniturePOJO.setPageType("business")
            omniturePOJO.setSessionId(ServiceRequest.getSessionId())
            omniturePOJO.setScreenload("1")
            omniturePOJO.setSiteSection("xplore srp")
            omniturePOJO.setScreenloadTime(" ")
            // The joined names serve both as the page name suffix above and as level 1.
            omniturePOJO.setSiteSubsectionLevel1(stringBuffer.toString())
            omniturePOJO.setSiteSubsectionLevel3(" ")
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID())

            CommonUtils.trackOmnitureData(omniturePOJO, this)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    fun showBookingFragment() {
        bookingFragment = EtwBookingFragment()
        val bundle: Bundle = Bundle()
        // The booking fragment gets the current regionList, which may still be null.
        bundle.putParcelableArrayList("regionList", regionList)
        bookingFragment?.setArguments(bundle)
        replaceFragment(bookingFragment, "BookingFragment")
        updateToolbarTitle()
        // The close icon marks the filter screen; closing it or pressing back restores the arrow.
        mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_close_icon)
    }

    override fun onBackPressed() {
        // Restore the back icon and title if the booking screen is showing
        val wasVisible: Boolean = bookingFragment != null && bookingFragment!!.isVisible()
        if (wasVisible) {
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            updateToolbarTitle()
        }
        // The toolbar is reset first, then the default back handling runs.
        super.onBackPressed()
    }
}
