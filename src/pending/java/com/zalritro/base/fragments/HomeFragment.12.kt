package com.zalritro.base.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.activity.HotelBookingActivity
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.LoginUtility
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var recentSearchListener: OnRecentSearchClickListener? = null
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private  var asyncTask: QueryResultTask? = null
    private var bannerUrl: String? = null
    private val loginRequestCode2: Int = 0
    private val platinumRequestCode: Int = 0
    private val busRequestCode: Int = 0
    private var platinumResponse: PlatinumResponse? = null


    /**
     * These accessors read and write state outside any instance, so every HomeFragment shares the
     * same recycler view, banner pager and selected module until a setter replaces them.
     */
    companion object{

        fun getFirstKey() = secondTag
        fun getSecondKey() = fourthTag
        fun getThirdKey() = bannerTag
        fun getFourthKey() = footerTag
        fun getRecyclerView() = homeItemRecyclerView
        fun getViewPager() = bannerPager
        fun getYatraModule() = selectedModule

        fun createFragment() = HomeFragment()

        fun setRecyclerView(recyclerView: RecyclerView?) { homeItemRecyclerView = recyclerView }
        fun setViewPager(viewPager: ViewPager?) { bannerPager = viewPager }
        fun setYatraModule(yatraModule: YatraModule?) { selectedModule = yatraModule }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        EventBus.getDefault().register(this)

        try {
            // The host activity must implement OnRecentSearchClickListener; otherwise attaching
            // fails at once with a message naming the activity, instead of failing later on first
            // use.
            recentSearchListener = activity as OnRecentSearchClickListener
        }catch (e:ClassCastException){
            throw ClassCastException(activity.toString() + " must implement onRecentFlightClickListner")
        }
        // The fragment handles its own query results, so this listener lives and dies with the
        // fragment.
        queryCompleteListener = this
       }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.iv_etw_banner -> {

                (activity as HomeActivity?)?.let {
                    it.refreshPrimeStatus()
                }

                trackOmnitureClick("Xplore the world click", "HomeWidgetClick")

                (activity as HomeActivity).trackOmnitureLink("home:banner:xplore")
            }

            // This reuses the hotel booking screen, flagged through an extra as coming from the
            // last-minute deals entry.
            R.id.last_minute_deals_main_layout->{
                startRevealTransition(v, Intent(activity, HotelBookingActivity::class.java).apply {
                    putExtra("isCameFromHotelToNight", true)
                }, "Last minute deal")
                (activity as HomeActivity).trackOmnitureLink("home:banner:offer")
            }

            R.id.ll_enroll_now -> {
                val intent = Intent(context, WebViewActivity::class.java)
                // Nothing happens when no platinum response has arrived or it has no registration
                // URL.
                platinumResponse?.let { platinumResponse ->
                    if (!CommonUtils.isNullOrEmpty(platinumResponse.registerUrl)) {
                        intent.putExtra("url", platinumResponse.registerUrl)
                        intent.putExtra("title", "Platinum Program")
                        startActivityForResult(intent, platinumRequestCode)
                        // Tracking is skipped unless the host is HomeActivity. The label suffix
                        // comes from the remote-config "platinumfreetext" tag when it is
                        // non-empty, else from the string resource.
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).trackOmnitureAction(HashMap<String, String>(),
                                    "platinum banner:" + if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("platinumfreetext")) && FirebaseRemoteConfigSingleton.getTag("platinumfreetext") != null)
                                        FirebaseRemoteConfigSingleton.getTag("platinumfreetext")
                                    else
                                        resources.getString(R.string.get_hundred_percent))
                        }
                    }
                }
            }

            R.id.ll_parent_banner -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl)))
                trackOmnitureClick("Home TP banner clicked", "HomeWidgetClick")
                trackTpBannerClick()
            }

            R.id.widget_login -> {
                // Only guest users are sent to login. A tap from a signed-in user does nothing
                // here.
                if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
                    UtilsYatraBase.showLogin(this, loginRequestCode2)
                    LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/base/fragments/HomeFragment", "HomeActivity", "Home", "Common")
                    trackOmnitureClick("Login Card", "HomeWidgetClick")

                    (activity as HomeActivity).trackOmnitureLink("home:banner:login/register")
                }
            }

            R.id.ll_ripple_gaming_banner -> {
                // Guests have to log in before the gaming banner opens
                if( SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
                    UtilsYatraBase.showLogin(this@HomeFragment, busRequestCode)
                } else {
                    openRippleGaming()
                }
            }

            R.id.widget_invite_and_earn -> {
                // The connectivity check gates only opening the screen; the tracking call below
                // fires whether or not there is a connection.
                if (LoginUtility.hasInternetConnection(context)) {
                    startReferEarn(v, Intent(activity, ReferAndEarnLandingActivity::class.java))
                } else {
                    CommonUtils.displayErrorMessage(context, getString(R.string.error_message_in_no_internet_connection), false)
                }

                (activity as HomeActivity).trackOmnitureLink("home:banner:refer and earn")
            }

            R.id.ll_check_location_permission -> {
                fetchCurrentLocation()
            }
        }
    }


    override fun onClickMoreText() {

        // The click is tracked before the offers screen opens.
        trackCtaClick("more btn yatra specials", "Button")

        openOffers()

    }

    inner class TagClickListener : View.OnClickListener{
        override fun onClick(v: View) {
            // Views without a tag are ignored. A tag must be a String, or the cast throws
            // ClassCastException.
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }

    }

}
