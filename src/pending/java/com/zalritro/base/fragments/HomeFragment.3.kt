package com.zalritro.base.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.R
import com.zalritro.base.activity.EcashActivity
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.SponsoredImageAdapter
import com.zalritro.base.adapter.TrendingHotelAdapter
import com.zalritro.base.domains.HomeItem
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.Hotel
import com.zalritro.login.domains.ThirdPartyBanner
import com.zalritro.login.domains.ThirdPartyBannerResponse
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.HomeData
import app.logging.DebugLog
import analytics.EtwAnalytics

class HomeFragment : BaseLoginFragment(), LocationPermissionListener,
    View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive,
    OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface,
    ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var clickListener: TagClickListener? = null

    private var rootView: View? = null
    private var detailsHidden: Boolean = false

    private var lastLocation: Location? = null

    private var homeActivity: HomeActivity? = null

    private var downArrowIcon: ImageView? = null
    private var hotelCardLayout: ConstraintLayout? = null
    private var claimCovidButton: ConstraintLayout? = null
    private var trendingHotelsLayout: ConstraintLayout? = null
    private var covidRefundLayout: LinearLayout? = null
    private var buttonRow: LinearLayout? = null
    private var offerBadge: ImageView? = null
    private var bannerRecycler: RecyclerView? = null
    private var checkLocationPermissionLayout: LinearLayout? = null
    private var bannerDivider: View? = null
    private var referEarnText: TextView? = null
    private var referEarnTitle: TextView? = null
    private var cabsRecycler: RecyclerView? = null
    private var bannersRecyclerView: RecyclerView? = null
    private var recentHotelRecycler: RecyclerView? = null

    private lateinit var txtHomeItem: TextView
    private var flightContainer: RecyclerView? = null
    private var busDivider: View? = null
    private var enrollNowLayout: LinearLayout? = null
    private var congratulationText: TextView? = null
    private var giftVoucherLabel: TextView? = null
    private var asyncTask: QueryResultTask? = null

    private var platinumResponse: PlatinumResponse? = null
    private var bannerLayout3: RelativeLayout? = null

    /**
     * Forwards a click to onHomeItemClicked with the view's tag as the item name. Views without a
     * tag are ignored, and a tag that is not a String makes the cast throw ClassCastException.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }

    companion object {
        private var selectedModule: YatraModule? = null
        fun createFragment(): HomeFragment = HomeFragment()

        val secondKey: String get() = fourthTag

        val firstKey: String get() = secondTag

        val thirdKey: String get() = bannerTag

        val fourthKey: String get() = footerTag

        /**
         * Held in the companion object, so the selected module is shared by every HomeFragment
         * instance and outlives any single one.
         */
        var yatraModule: YatraModule?
            get() = selectedModule
            set(module) { selectedModule = module }

        var recyclerView: RecyclerView?
            get() = homeItemRecyclerView
            set(view) {
                homeItemRecyclerView = view
            }

        var viewPager: ViewPager?
            get() = bannerPager
            set(pager) {
                bannerPager = pager
            }

        private fun openEcash(fragment: HomeFragment, button: View) {
            val intent = Intent(fragment.requireContext(), EcashActivity::class.java)
            fragment.startActivity(intent)
        }

        private fun openPrimeLink(fragment: HomeFragment, button: View) {
            // If starting the view intent throws, for example ActivityNotFoundException, the
            // fallback goes through a chooser. It is only started when resolveActivity finds a
            // handler, so the second attempt does not throw for that reason.
            try {
                val validUrl = "https://www.travel-portal.example/prime"
                val url = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
                fragment.requireContext().startActivity(url)
            } catch (e: Exception) {
                val url = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel-portal.example/prime"))
                val intent = Intent.createChooser(url, "Open with")
                if (url.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.requireContext().startActivity(intent)
                }
                e.printStackTrace()
            }
        }

        private fun toggleViewMore(fragment: HomeFragment, ivDown: View) {
            // Toggles between 0 and 180 degrees. Any rotation other than exactly 0, such as a
            // value mid-animation, targets 0.
            val rotation = if (fragment.downArrowIcon?.rotation == 0f) 180f else 0f
            val animation = ObjectAnimator.ofFloat(fragment.downArrowIcon, "rotation", rotation)
            animation.duration = 600
            animation.addListener(object : AnimatorListenerAdapter() {
                // The layout change is started when the rotation starts, so the 400 ms transition
                // finishes inside the 600 ms rotation.
                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                    val transition = AutoTransition()
                    transition.duration = 400
                    TransitionManager.beginDelayedTransition(fragment.recentSearchContainer, transition)
                    // hasShownBanners mirrors bottomLayout's visibility. The content description
                    // names what the next tap will do.
                    if (fragment.bottomLayout?.visibility == View.VISIBLE) {
                        fragment.bottomLayout?.visibility = View.GONE
                        fragment.hasShownBanners = false
                        fragment.headerImage?.contentDescription = "View More Button"
                    } else {
                        fragment.bottomLayout?.visibility = View.VISIBLE
                        fragment.hasShownBanners = true
                        fragment.headerImage?.contentDescription = "View Less Button"

                    }
                }
            })
            animation.start()
        }

    }

    private fun initListeners() {
        // These are static fields on OfferWidgetFragment, so the most recently initialised
        // HomeFragment receives the callbacks.
        OfferWidgetFragment.clickListener = this
        OfferWidgetFragment.bannerListener = this
        clickListener = TagClickListener()
        (activity as HomeActivity).logoutListener = this
    }

    private fun showExtraHomeItem(item: HomeItem) {
        // rootView must already be inflated; the !! throws NullPointerException otherwise.
        val extraItemLayout = rootView!!.findViewById<View>(R.id.layout_home_extra_item) as RelativeLayout
        (extraItemLayout.findViewById<View>(R.id.img_row_home_item) as ImageView).setImageResource(item.resourceId)
        (extraItemLayout.findViewById<View>(R.id.txt_home_item) as TextView).text = item.homeItemName
        if (item.isNewFeature) {
            extraItemLayout.findViewById<View>(R.id.txt_new_label).visibility = View.VISIBLE
        } else {
            extraItemLayout.findViewById<View>(R.id.txt_new_label).visibility = View.GONE
        }
        // clickListener is only assigned in initListeners. If this runs first,
        // setOnClickListener(null) leaves the row unclickable.
        extraItemLayout.setOnClickListener(clickListener)
        // The tag is the name that TagClickListener hands to onHomeItemClicked, so it must match
        // the names that handler expects.
        extraItemLayout.tag = item.homeItemName
    }

    private fun updatePrimeLogo(showPrimeLogo:Boolean) {
        if(showPrimeLogo){
            // Prime members see the prime logo, and the first-time prime dialog flag is cleared.
            // Everyone else sees the default icon with the logo shown.
            if (AppCommonsSharedPreference.isYatraPrime(requireContext())) {
                SharedPreferenceUtils.setFlagToDisplayPrimeMemberDialogFirstTime(requireContext(), false)
                val primeLogo = ContextCompat.getDrawable(requireContext(),R.drawable.yatra_prime_logo)
                getHomeItemImage().setImageDrawable(primeLogo)
                setLogoVisible(false)
            } else {
                val yatraIcon = ContextCompat.getDrawable(requireContext(),R.drawable.ic_home_yatra_icon)
                getHomeItemImage().setImageDrawable(yatraIcon)
                setLogoVisible(true)
            }
            getHomeItemImage().visibility = View.VISIBLE
            txtHomeItem.visibility = View.GONE
        }else{
            getHomeItemImage().visibility = View.GONE
            txtHomeItem.visibility = View.VISIBLE
        }
    }

    private fun updateTravelAdvisoryVisibility() {
        // Flags count as on only for "1", compared case-insensitively. Empty or any other value
        // means off. The parent flag gates both child flags, and when it is off the children keep
        // their previous visibility inside the hidden row.
        val shouldShowButtons = FirebaseRemoteConfigSingleton.getTag("parent_for_travel_advisory_and_covid_refund")
            .equals("1",true)

        if (shouldShowButtons) {
            buttonRow?.visibility = View.VISIBLE

            val shouldShowAdvisory = FirebaseRemoteConfigSingleton.getTag("travel_advisory_on_home_key")
                .equals("1",true)
            if (shouldShowAdvisory==false) {
                hotelCardLayout?.visibility = View.GONE
            }else{
                hotelCardLayout?.visibility = View.VISIBLE
            }

            val shouldShowRefund = FirebaseRemoteConfigSingleton.getTag("covid_refund_on_home_key")
                .equals("1",true)
            if (shouldShowRefund==false) {
                claimCovidButton?.visibility = View.GONE
            }else{
                claimCovidButton?.visibility = View.VISIBLE
            }
        } else {
            buttonRow?.visibility = View.GONE
        }
    }

    private fun updateCovidRefundVisibility() {
        val shouldShowCovidFlag = FirebaseRemoteConfigSingleton.getTag("covidRefundbtn")
            .equals("1",true)
        // Only the value "1", ignoring case, shows the layout.
        covidRefundLayout?.visibility = if (shouldShowCovidFlag) View.VISIBLE else View.GONE
    }

    private fun loadThirdPartyBanners(thirdPartyBannerResponse: ThirdPartyBannerResponse?) {
        try {
            val data = FirebaseRemoteConfigSingleton.getTag("homeScreenThirdPartyBanners")
            val gson = Gson()
            DebugLog.debugTagged("ThirdParty", "firebase GTM")

            // An empty remote-config value means only the API banners are used. Malformed JSON
            // throws from fromJson and is caught below, so no banners are set up at all in that
            // case.
            if (data.isNotEmpty()) {
                val homeData = gson.fromJson(data, HomeData::class.java)
                val firebaseBanners = homeData.thirdPartyBanners
                var apiBanners: List<ThirdPartyBanner>? = null
                // toList takes a separate list of the response's banners at this moment.
                thirdPartyBannerResponse?.getThirdPartyBanners()?.let { apiBanners = it.toList() }

                setupThirdPartyBanners(firebaseBanners, apiBanners)
            }else {
                var apiBanners: List<ThirdPartyBanner>? = null
                thirdPartyBannerResponse?.getThirdPartyBanners()?.let { apiBanners = it.toList() }
                setupThirdPartyBanners(null, apiBanners)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the trending hotels list when one is given. */
    private fun showTrendingHotels(hotels: List<Hotel>?) {
        try {
            val recyclerView = rootView
                ?.findViewById<RecyclerView>(R.id.rvTrendingHotels)
            Log.d("TRENDING_HOTELS", hotels.toString())
            // A null list sets the adapter to null, which empties the view.
            recyclerView?.adapter = hotels?.let { it -> TrendingHotelAdapter(it) }
            recyclerView?.addItemDecoration(MarginItemDecoration())
        } catch (e: Exception) {
            DebugLog.error(e.toString())
        }
    }

    private fun updatePlatinumFreeText() {
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("platinumfreetext")) && FirebaseRemoteConfigSingleton.getTag("platinumfreetext") != null) {
            // The remote-config value is parsed as HTML, so markup in it is rendered rather than
            // shown literally.
            giftVoucherLabel!!.text = Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("platinumfreetext"))
        } else {
            giftVoucherLabel!!.text = Html.fromHtml(getResources().getString(R.string.get_hundred_percent))
        }
    }

    private fun showPlatinumDetails(platinumResponse: PlatinumResponse?) {
        // Stops early when detached, because the calls below need the activity and its resources.
        if (activity == null) return
        if (platinumResponse != null) {
            busDivider!!.visibility = View.VISIBLE
            enrollNowLayout!!.setOnClickListener(this)
            detailsHidden = false
            updatePlatinumFreeText()
            this.platinumResponse = platinumResponse
            // congratulations_text takes one format argument. Guests get their stored email.
            // Signed-in users get their first name, else their email id. If none is available, an
            // empty string is used.
            var template = resources.getString(R.string.congratulations_text)
            if (SharedPreferenceForLogin.isCurrentUserGuest(activity)) {
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getGuestEmail(activity))) {
                    template = String.format(template, SharedPreferenceForLogin.getGuestEmail(activity))
                } else {
                    template = String.format(template, "")
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(activity).firstName)) {
                    template = String.format(template, SharedPreferenceForLogin.getCurrentUser(activity).firstName)
                } else if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(activity).emailId)) {
                    template = String.format(template, SharedPreferenceForLogin.getCurrentUser(activity).emailId)
                } else {
                    template = String.format(template, "")
                }
            }
            congratulationText!!.text=template
            // Analytics are only sent when the host is HomeActivity.
            if(activity is HomeActivity) {
                (activity as HomeActivity).trackOmnitureAction(HashMap<String, String>().apply {
                    put("adobe.event.platinum", "1")
                }, "platinum shown")
            }
            detailsHidden = false
        }
    }

    private fun hideHomeSections() {
        bannerRecycler?.visibility = View.GONE
        bannerDivider?.visibility = View.GONE
    }

    /**
     * Restores the banner list and divider, then rebuilds the module list.
     */
    private fun showHomeSections() {
        bannerRecycler?.visibility = View.VISIBLE
        bannerDivider?.visibility = View.VISIBLE
        setupModuleRecycler()
    }

    private fun updateReferEarnText() {
        // The remote-config title replaces the string resource whenever it is non-empty.
        if (CommonUtils.isNullOrEmpty(FirebaseRemoteConfigSingleton.getTag("refer_earn_title_text"))) {
            referEarnTitle!!.text = requireActivity().resources.getString(R.string.refernearntitle)
        } else {
            referEarnTitle!!.text = FirebaseRemoteConfigSingleton.getTag("refer_earn_title_text")
        }
        val deviceWidth: Int = EtwAnalytics.getScreenDimensions(activity)[0]
        // 60% of the screen width, for example 1080 px gives 648 px. Multiplying before dividing
        // keeps the precision; 1080 / 100 * 60 would truncate to 600.
        val margins = deviceWidth * 60 / 100
        val layoutParams = LinearLayout.LayoutParams(margins, LinearLayout.LayoutParams.WRAP_CONTENT)
        referEarnText!!.layoutParams = layoutParams
        // Both the remote text and the resource fallback are parsed as HTML.
        if (CommonUtils.isNullOrEmpty(FirebaseRemoteConfigSingleton.getTag("refernearntext"))) {
            referEarnText!!.text = UtilsYatraBase.fromHtml(requireActivity().resources.getString(R.string.refernearntext))
        } else {
            referEarnText!!.text = UtilsYatraBase.fromHtml(FirebaseRemoteConfigSingleton.getTag("refernearntext"))
        }
    }

    private fun updateWeatherWidget() {
        if (homeActivity == null) return
        // A known location makes the location-permission prompt unnecessary.
        if (lastLocation != null) {
            checkLocationPermissionLayout!!.visibility = View.GONE
        } else {
            if (isFlagDisabled(
                    "widget_weather_enabled")) {
                if (checkLocationPermissionLayout!!.visibility == View.GONE) {
                    checkLocationPermissionLayout!!.visibility = View.GONE
                }
            }
        }
    }

    private fun isInfobipGsmaEnabled(): Boolean {
        // The feature counts as enabled unless the value is exactly "0", ignoring case. An empty
        // or missing value leaves it enabled.
        return !"0".equals(FirebaseRemoteConfigSingleton.getTag("enable_infobip_gsma_feature"), ignoreCase = true)
    }

    private fun setupMoreTravelItemsLayout() {
        val cabsList = LayoutInflater.from(requireContext()).inflate(R.layout.more_than_travel_items, cabsRecycler, false)
        // Measuring with 0, 0 (UNSPECIFIED) gives the row's natural width, unconstrained by the
        // parent, so it can be compared with the screen width below.
        cabsList.measure(0,0)
        val cabsWidth = cabsList.measuredWidth

        // Screen Width
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x

        // Scroll horizontally when the items are wider than the screen
        cabsRecycler?.let {
            // Rows at least as wide as the screen scroll horizontally. Narrower rows use a single
            // non-wrapping flexbox row aligned to the start.
            it.layoutManager = if (cabsWidth >= screenWidth) {
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            } else {
                val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
                flexboxLayoutManager.run {
                    flexWrap = FlexWrap.NOWRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                flexboxLayoutManager
            }
        }
    }

    private fun setupBannerSlider() {
        val imageUrls = listOf(
            "https://picsum.photos/id/237/200/300",
            "https://picsum.photos/id/237/200/300",
            "https://picsum.photos/seed/picsum/200/300"
        )
        recentHotelRecycler?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = SponsoredImageAdapter(imageUrls)
        }
    }

}
