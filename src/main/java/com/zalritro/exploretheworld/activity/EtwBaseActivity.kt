/*
 * Base activity that wraps each screen's layout or fragment in a shared frame with a toolbar,
 * checks connectivity and starts the region and yearly requests. Presenters report back through
 * the CommonViewContract callbacks. Protobuf bodies are decoded by request code, mapped, cached in
 * EtwAnalytics and passed to onDataResponse, while JSON results go to onJsonData. Subclasses
 * supply showError, onDataResponse and onJsonData. setToolbarHeaderText works only after a
 * setContentView overload or showFragment has set up the toolbar.
 */
package com.zalritro.exploretheworld.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.FragmentHelper
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.presenter.FlightSearchPresenter
import com.zalritro.exploretheworld.presenter.ScopeDataPresenter
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld
import analytics.EtwAnalytics
import contracts.CommonViewContract
import app.logging.DebugLog
import mappers.ProtoMapper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

abstract class EtwBaseActivity: AppCompatActivity(), CommonViewContract {

    /**
     * The region and city keys go to the scope-data presenter, and the yearly and monthly keys go
     * to the flight search presenter.
     */
    private val regionKey = "region"

    private val cityKey = "city"

    private val yearlyKey = "yearly"

    private val monthlyKey = "monthly"

    /**
     * Android calls this form only for activities declared persistable, and it repeats the
     * single-bundle setup.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        window.statusBarColor = ContextCompat.getColor(
            this, com.zalritro.appcommons.R.color.status_bar_color)
        setContentView(R.layout.etw_base_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(
            this, com.zalritro.appcommons.R.color.status_bar_color)
        setContentView(R.layout.etw_base_activity)
    }

    /**
     * Loads the base layout, then inflates the requested layout into content_frame and adds it
     * there. The toolbar must be installed first so that supportActionBar refers to it.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.etw_base_activity)
        val contentFrame = findViewById<FrameLayout>(R.id.content_frame)!!
        val stubView = LayoutInflater.from(this).inflate(layoutResID, contentFrame, false)
        contentFrame.addView(stubView)
        getActionBarToolbar()
        supportActionBar!!.setCustomView(layoutResID)
    }

    /**
     * Resets the base layout and swaps the fragment into content_frame. commit is asynchronous, so
     * the fragment's views do not exist yet when this returns. A null fragment throws.
     */
    fun setContentView(view: Fragment?) {
        super.setContentView(R.layout.etw_base_activity)
        val fragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.replace(R.id.content_frame, view!!).commit()
        getActionBarToolbar()
    }

    /**
     * Stores the toolbar in the lateinit mActionBarToolbar and installs it with an empty title and
     * an up arrow that calls onBackPressed.
     */
    private fun getActionBarToolbar() : Toolbar {
        mActionBarToolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)!!
        if (mActionBarToolbar != null) {
            setSupportActionBar(mActionBarToolbar)
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mActionBarToolbar.setNavigationIcon(R.drawable.ic_etw_arrow_back_icon)
            mActionBarToolbar.setNavigationOnClickListener { onBackPressed() }
        }
        return mActionBarToolbar
    }

    fun showFragment(fragment: Fragment?, tag: String?) {
        super.setContentView(R.layout.etw_base_activity)
        val transaction = supportFragmentManager.beginTransaction()
        FragmentHelper.initFragment(fragment, R.id.content_frame, transaction, tag)
        getActionBarToolbar()
    }

    /**
     * Unlike showFragment, this does not reload the base layout, so content_frame must already
     * exist.
     */
    fun replaceFragment(fragment: Fragment?, tag: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        FragmentHelper.replaceFragment(fragment, R.id.content_frame, transaction, tag, true)
    }

    /**
     * Returns true after reporting NO_NETWORK_CONNECTION's value through showError, and callers
     * then skip their request. A failure inside showError is only logged.
     */
    private fun handleNoNetwork(): Boolean {
        if (!CommonUtils.hasInternetConnection(this)) {
            try {
                showError(ResponseCodes.NO_NETWORK_CONNECTION.responseValue.toString())
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            return true
        }
        return false
    }

    /**
     * On any failure in the parse, map and cache chain, such as a null response, a body that is
     * not a ResponseBody, or bad bytes, onDataResponse still receives null, so subclasses must
     * accept null. The body is closed by use. Other request codes are ignored.
     */
    override fun onProtoResponse(dataResponse: Any?, responseInstance: Response<*>?, requestCodes: RequestCodes?) {
        if (requestCodes == RequestCodes.REQUEST_CODE_ONE) {
            var getScopeDataContainer: GetScopeDataResponseContainer? = null
            try {
                val responseContainer = (responseInstance!!.body() as ResponseBody).use { ExploreTheWorld.GetScopeDataResponseContainer.parseFrom(it.byteStream()) }
                getScopeDataContainer = ProtoMapper.toScopeDataContainer(responseContainer)
                EtwAnalytics.saveScopeData(getScopeDataContainer)
            } catch (e: Exception) {
                DebugLog.debug("ExploreTheWorldException in GetScopeDataResponseContainer:" + e)
            }
            onDataResponse(getScopeDataContainer, responseInstance)

        } else if (requestCodes == RequestCodes.REQUEST_CODE_TWO) {
            var etwYearlyMonthResponse: ETWYearlyMonthResponse? = null
            try {
                // Same flow as above, but failures are dropped without logging.
                val protoResponseContainer = (responseInstance!!.body() as ResponseBody).use { ExploreTheWorld.ETWYearlyMonthResponse.parseFrom(it.byteStream()) }
                etwYearlyMonthResponse = ProtoMapper.toYearlyMonthResponse(protoResponseContainer)
                EtwAnalytics.saveYearlyMonthResponse(etwYearlyMonthResponse)
            } catch (e: Exception) {
            }
            onDataResponse(etwYearlyMonthResponse, responseInstance)
        }

    }

    /**
     * Only REQUEST_CODE_THREE is forwarded, with dataResponse passed on unchanged.
     */
    override fun onJsonResponse(dataResponse: Any?, jsonObject: JSONObject?, requestCodes: RequestCodes?) {
        if (requestCodes == RequestCodes.REQUEST_CODE_THREE) {
            onJsonData(dataResponse, jsonObject)
        }
    }

    override fun onErrorMessage(errorMessage: String?) {
        showError(errorMessage)
    }

    abstract fun showError(message: String?)

    abstract fun onDataResponse(activityClassObject: Any?, responseInstance: Response<*>?)

    abstract fun onJsonData(activityClassObject: Any?, jsonObject: JSONObject?)

    protected lateinit var mActionBarToolbar: Toolbar

    protected fun setToolbarHeaderText(headerText: String?) {
        mActionBarToolbar.title = headerText
    }

    /**
     * Does nothing when offline or when no search parameters are stored. Trip type is compared
     * case-insensitively: "roundTrip" or "ROUNDTRIP" gives "R", and anything else, such as
     * "oneWay", gives "O". The request is tagged REQUEST_CODE_ONE, which onProtoResponse decodes
     * as scope data.
     */
    fun loadRegionData() {
        if (!handleNoNetwork()) {
            val searchParameter = EtwAnalytics.getSearchParams(this)
            searchParameter?.let {
                val scopeDataPresenter = ScopeDataPresenter(searchParameter.originCode,
                    regionKey, cityKey, searchParameter.stay.toString() + "",
                    if (searchParameter.tripType.equals("roundTrip", ignoreCase = true)) "R" else "O",
                    false, this,
                    this, RequestCodes.REQUEST_CODE_ONE)
                scopeDataPresenter.fetchScopeData()
            }
        }
    }

    /**
     * Starts the REQUEST_CODE_TWO search, then the region request if loadRegion is true;
     * loadRegionData checks the network again. A null destinationCode throws.
     */
    open fun loadYearlyData(loadRegion : Boolean) {
        if (!handleNoNetwork()) {
            val searchParameter = EtwAnalytics.getSearchParams(this)
            val flightSearchPresenter = FlightSearchPresenter(searchParameter.originCode,
                searchParameter.destinationCode!!, yearlyKey, monthlyKey,
                searchParameter.stay.toString() + "",
                if (searchParameter.tripType.equals("roundTrip", ignoreCase = true)) "R" else "O",
                false, this,
                this, RequestCodes.REQUEST_CODE_TWO)
            flightSearchPresenter.search()
            if (loadRegion) {
                loadRegionData()
            }
        }
    }
}
