package com.zalritro.base.fragments

import android.location.Location
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.fragments.GsmaLandingSheet
import com.zalritro.login.newloginflow.GSMASignupFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.utilities.utils.ParentInteractionConstant
import etw.EtwAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.activity.result.ActivityResult2
import app.activity.result.LoginSuccessEvent
import app.logging.DebugLog

// This file holds the lifecycle callbacks (detach, resume, flight tab activation), login and
// permission event handling, service error handling, a tag click listener and the companion
// object accessors of the HomeFragment class.
// Members declared elsewhere in this class that this code uses:
//   private fun initPushSwitch()
//   private fun observeRecordCount()
//   private fun submitHotelBooking()
//   private fun loadThirdPartyBanners(response: ThirdPartyBannerResponse?)
//   private fun refreshLocationData()
//   private fun applyOfferPreferences(module: YatraModule?)
//   fun refreshSmeUser()
//   fun openEtwHome()
//   fun updatePrimeLogo()
//   fun showGsmaDialog()
//   fun applyHotelRecentSearch(hotelRecentSearch: HotelRecentSearch)
//   private fun isFeatureEnabled(s: String): Boolean
//   fun onHomeItemClicked(view: View, homeItemName: String)
//   companion: private var secondTag: String
//   companion: private var fourthTag: String
//   companion: private var bannerTag: String
//   companion: private var footerTag: String
//   companion: private var homeItemRecyclerView: RecyclerView?
//   companion: private var bannerPager: ViewPager?
class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener,
    OnRecentHotelClickListner {
    private var homeActivity: HomeActivity? = null

    private var bannerFragment: OfferWidgetFragment? = null

    private var helper: HomeFragmentHelper? = null

    private var rootView: View? = null

    private var footerView: View? = null

    private var gsmaDialogShown = false

    private var homeAdapter: LobGridAdapter? = null

    private var modules: List<YatraModule>? = null

    private var checkLocationPermissionLayout: LinearLayout? = null

    private var isPushAllowed = false

    private var hotelsLoaded = false

    private var bannersRecyclerView: RecyclerView? = null

    private var scrollView: NestedScrollView? = null

    private var flightContainer: RecyclerView? = null

    private var busDivider: View? = null

    private var queryTask: QueryResultTask? = null

    private var isPushEnabled = false

    private var isPushInitialized = false

    private val travelAdvisoryKey: String

    private var freightContainer: LinearLayout? = null

    private var bannerLayout2: LinearLayout? = null

    private var loggedInFooter: LinearLayout? = null

    private var lastLocation: Location? = null

    /**
     * Companion state is shared by every HomeFragment instance and outlives any one of them.
     * onDetach clears none of it, so the view references kept by setRecyclerView and setViewPager
     * stay held until replaced.
     */
    companion object {
        private var selectedModule: YatraModule? = null

        val recyclerView: RecyclerView?
            get() = HomeFragment.homeItemRecyclerView

        val viewPager: ViewPager?
            get() = HomeFragment.bannerPager

        val yatraModule: YatraModule?
            get() = HomeFragment.selectedModule

        /**
         * The numbering does not line up. firstKey reads secondTag and secondKey reads fourthTag.
         */
        val firstKey: String
            get() = HomeFragment.secondTag

        val secondKey: String
            get() = HomeFragment.fourthTag

        val thirdKey: String
            get() = HomeFragment.bannerTag

        val fourthKey: String
            get() = HomeFragment.footerTag

        fun setRecyclerView(homeItemRecyclerView: RecyclerView?) {
            HomeFragment.homeItemRecyclerView = homeItemRecyclerView
        }

        fun setViewPager(bannerPager: ViewPager?) {
            HomeFragment.bannerPager = bannerPager
        }

        fun setYatraModule(selectedModule: YatraModule?) {
            HomeFragment.selectedModule = selectedModule
        }

        fun createFragment(): HomeFragment {
            return HomeFragment()
        }

    }

    override fun onDetach() {
        // Unregister before the fields below are nulled. The subscriber methods dereference
        // footerView, homeActivity and bannerFragment with !!, so an event arriving after this
        // point would throw.
        EventBus.getDefault().unregister(this)
        params = null
        homeActivity = null
        helper = null
        rootView = null
        footerView = null
        bannerFragment = null
        homeAdapter = null
        modules = null
        // Writes the disabled flag as true only when the stored push choice is false and
        // isPushInitialized is true. Every other pairing stores false. For example, choice false
        // with isPushInitialized false gives "false" equal to "false", so the flag is false.
        if (!
            (
                    SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
                        .toString().equals(isPushInitialized.toString(), ignoreCase = true)
                    ||
                    SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
                    )
        ) {
            SharedPreferenceUtils.storeNotificationDisabledFlag(activity, true)
        } else {
            SharedPreferenceUtils.storeNotificationDisabledFlag(activity, false)
        }
        ParentInteractionConstant.getInstance().setParentInteractionId("")
        super.onDetach()
    }

    override fun onFlightLobActive() {
        // Show the flight booking screen in the main container
        val fragment = FlightBookingFragment()
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.mainframe, fragment)
            ?.commitAllowingStateLoss()

        homeActivity?.flightFragment = fragment

        // Show the LOB container
        flightContainer?.visibility = View.VISIBLE

        // Clear any selected module
        homeAdapter?.clearSelection()
        // This clears the companion value, so yatraModule returns null for every instance and the
        // offer preferences below are applied with no module.
        selectedModule = null

        // Scroll back to the top
        scrollView?.scrollTo(0, 0)
        applyOfferPreferences(selectedModule)
    }


    /**
     * Every !! here throws if the event arrives before these views and the activity are set.
     */
    @Subscribe
    fun onLoginEvent(event: ActivityResult2) {
        footerView!!.visibility = View.GONE
        homeActivity!!.checkTrainLink()

        // With no known location both coordinates are sent as empty strings. Otherwise a latitude
        // of 28.6 is sent as "28.6".
        val latitude = lastLocation?.latitude?.toString() ?: ""
        val longitude = lastLocation?.longitude?.toString() ?: ""
        bannerFragment!!.setLocation(latitude, longitude)
        bannerLayout2!!.visibility = View.VISIBLE
        loggedInFooter!!.visibility = View.VISIBLE
    }

    override fun onLogout() {
        refreshLocationData() //Refresh location after logout.
        bannerLayout2!!.visibility = View.GONE
        loggedInFooter!!.visibility = View.GONE
    }

    @Subscribe
    fun onNewLoginEvent(event: LoginSuccessEvent) {
        bannerLayout2!!.visibility = View.VISIBLE
        loggedInFooter!!.visibility = View.VISIBLE
        footerView!!.visibility = View.GONE
        homeActivity!!.checkTrainLink()
        val latitude = lastLocation?.latitude?.toString() ?: ""
        val longitude = lastLocation?.longitude?.toString() ?: ""
        bannerFragment!!.setLocation(latitude, longitude)
    }

    override fun onPermissionDenied() {
        // open etw sheet on permission denied

        if (this.checkLocationPermissionLayout != null &&
            this.checkLocationPermissionLayout!!.visibility == View.GONE
        ) {
            this.checkLocationPermissionLayout!!.visibility = View.GONE
        }
        if (activity != null) {
            // Throws ClassCastException if the host activity is not a HomeActivity.
            val currentActivity = activity as HomeActivity
            currentActivity.tabSwitched = true
        }
        // The ETW home opens only when analytics is enabled and the fragment is still attached.
        if (EtwAnalytics.isEnabled() && activity != null) {
            EtwAnalytics.setFlag(activity, true)
            openEtwHome()
        }
    }

    override fun onRecentHotelClick(hotelRecentSearch: HotelRecentSearch) {
        applyHotelRecentSearch(hotelRecentSearch)
        submitHotelBooking()

    }


    override fun onResume() {
        super.onResume()
        // Re-registered on each resume so the activity calls back into the instance currently in
        // front.
        HomeActivity.flightLobListner = this


        val lobType = SharedPreferenceUtils.getViaWebViewActivityLobType(activity)
        if (lobType.length > 0) {

        }

        updatePrimeLogo()
        observeRecordCount()
        applyOfferPreferences(selectedModule)
        scrollView?.scrollTo(0, 0)
        if (isPushEnabled) {
            busDivider?.visibility = View.GONE
        }
        // When the user has already chosen push notifications the widget is hidden. Otherwise it
        // is shown and its switch is initialised.
        if (isFeatureEnabled("widget_offers_enabled") && freightContainer != null) {
            if (SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)) {
                freightContainer!!.visibility = View.GONE
            } else {
                freightContainer!!.visibility = View.VISIBLE
                initPushSwitch()
            }
        }
        // With an SSO token present the user is signed in, so any open GSMA signup or landing
        // sheet is dismissed on return.
        if (!CommonUtils.isNullOrEmpty(
                SharedPreferenceForLogin.getSSOToken(
                    getContext()
                )
            ) && getContext() != null
        ) {
            // A failed lookup, or a tag that holds a fragment of another type, throws here. The
            // exception is only logged so the rest of onResume still runs.
            try {
                if (requireFragmentManager().findFragmentByTag("gsmaSignup") != null) {
                    val fragmentData =
                        requireFragmentManager().findFragmentByTag("gsmaSignup") as GSMASignupFragment
                    fragmentData.dismiss()
                }
                if (requireActivity().fragmentManager.findFragmentByTag("gsma") != null) {
                    val gsmaSheet = requireFragmentManager().findFragmentByTag("gsma") as GsmaLandingSheet
                    gsmaSheet.dismiss()
                }
            } catch (e: java.lang.Exception) {
                DebugLog.error(e.message)
            }
        }

        refreshSmeUser()
        // Applies only to guests who still have first-time messages left (count above 0). Anyone
        // else sets gsmaDialogShown, and nothing here resets it, so the dialog stays suppressed
        // for this instance.
        if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals(
                "guest",
                ignoreCase = true
            ) && AppCommonsSharedPreference.getFirstTimeUserMessageCount(requireContext()) > 0
        ) {
            // Shown only on every fifth fast-login count, and only once per instance unless the
            // remote tag equals "1". A counter of 10 qualifies, 7 does not, and 0 also passes the
            // modulo test.
            if (SharedPreferenceForLogin.getFastLoginCounter(activity) % 5 == 0 && !gsmaDialogShown && !FirebaseRemoteConfigSingleton.getTag(
                    travelAdvisoryKey
                ).equals("1", true)
            ) {
                showGsmaDialog()
            }
        } else {
            gsmaDialogShown = true
        }


    }


    override fun onServiceError(
        response: ResponseContainer,
        requestCodes: RequestCodes
    ) {
        // Each code is checked separately. Passing null makes the banners load with no response
        // data.
        if (requestCodes === RequestCodes.REQUEST_CODES_THIRTEEN) {
            DebugLog.debugTagged("ThirdParty", "response error")
            loadThirdPartyBanners(null)
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_GET_OFFERS) {
            Log.d("TAG_ERROR", "onServiceError:$response")
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_SIX) {
            // Set on a service error, not on success.
            isPushAllowed = true
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_FORTY) {
            hotelsLoaded = true
        }
    }

    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.getTag() != null) {
                // Views without a tag are ignored. A tag that is not a String throws
                // ClassCastException.
                onHomeItemClicked(v, v.getTag() as String)
            }
        }
    }
}
