package com.zalritro.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.PrimeOfferAdapter
import com.zalritro.base.domains.PrimeModel
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.payment.utils.SharedPreferenceForPayment
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import java.util.HashMap

/**
 * Acts as the listener for its own modules, banners, recent searches, login callbacks and query
 * results, so those callbacks all arrive on this fragment.
 */
class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener,
    GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener,OnRecentSearchClickListener ,OnRecentHotelClickListner {


    private var rootView: View? = null
    private var homeActivity: HomeActivity? = null
    private var homeLayout: LinearLayout? = null
    private var bannerContainer: FrameLayout? = null
    private var recentBookingsText: TextView? = null
    private var allTripsText: TextView? = null
    private var allTripsSecondaryText: TextView? = null
    private var busRecycler: RecyclerView? = null
    private var cabsRecycler: RecyclerView? = null
    private var recentHotelRecycler: RecyclerView? = null
    private var recentSearchTitle: TextView? = null
    private var recentSearchLayout: ConstraintLayout? = null
    private var bottomLayout: ConstraintLayout? = null
    private var flightContainer: RecyclerView? = null
    private var topLobsLayout: LinearLayout? = null
    private var webCheckInIcon: ImageView? = null
    private var checkRefundIcon: ImageView? = null
    private var emptyView: TextView? = null
    private var emptyView2: TextView? = null
    private var trainRecentLabel: TextView? = null
    private var bannerRecycler: RecyclerView? = null
    private var downArrowIcon: ImageView? = null
    private var bannerDivider: View? = null
    private var bannerLayout: RelativeLayout? = null
    private var travelAgentButton: ConstraintLayout? = null
    private var businessButton: ConstraintLayout? = null
    private var hotelCardLayout: ConstraintLayout? = null
    private var claimCovidButton: ConstraintLayout? = null
    private var businessAgentLayout: LinearLayout? = null
    private var covidRefundLayout: LinearLayout? = null
    private var buttonRow: LinearLayout? = null
    private var expandableVer: ConstraintLayout? = null
    private var sectionTitle: TextView? = null
    private var trendingHotelsLayout: ConstraintLayout? = null
    private var busTitle: TextView? = null
    private var giftIconView: ImageView? = null
    private var offerBadge: ImageView? = null
    private var arrowImage: ImageView? = null
    private var badgeCountText: TextView? = null
    private var badgeView: View? = null
    private var primeLayout: ConstraintLayout? = null
    private var recentBookingsSecondaryText: TextView? = null
    private var bannerPager: ViewPager? = null
    private var bannerLayout3: RelativeLayout? = null
    private var subtitleText: View? = null
    private var lobRecycler: RecyclerView? = null
    private var primaryProgressBar: ProgressBar? = null
    private var hotelProgressBar: ProgressBar? = null
    private var loggedInFooter: LinearLayout? = null
    private var bannerLayout2: LinearLayout? = null
    private var platinumYatraLayout: View? = null
    private var platinumConfirmationLayout: View? = null
    private var enrollNowLayout: LinearLayout? = null
    private var congratulationText: TextView? = null
    private var emptyText: TextView? = null
    private var detailsText: TextView? = null
    private var titleText: TextView? = null
    private var itemsRecyclerView: RecyclerView? = null
    private var queryResultTask: QueryResultTask? = null

    private var childAges: Array<IntArray>? = null
    private var userChoiceForPushNotifications: Boolean = false

    private var yatraModules: List<YatraModule>? = null

    private var indicatorLayout: LinearLayout? = null

    private var queryCompleteListener: OnQueryCompleteListener? = null

    private var hotelBookingRequest: HotelBookingRequestObject? = null

    // Forwards clicks on views that carry a String tag
    inner class TagClickListener : View.OnClickListener {
        /**
         * Views with a null tag are ignored. Any other tag must be a String, or the cast below
         * throws ClassCastException.
         */
        override fun onClick(v: View) {
            if (v.tag != null) {
                val tag = v.tag as String
                handleTagClick(v, tag)
            }
        }
    }

    companion object {

        /**
         * These keys can be read from anywhere but set only inside this class. Reading one before
         * it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var firstKey: String
            private set

        lateinit var secondKey: String
            private set

        lateinit var thirdKey: String
            private set

        lateinit var fourthKey: String
            private set

        var recyclerView: RecyclerView? = null

        var viewPager: ViewPager? = null

        var yatraModule: YatraModule? = null

        /**
         * Returns a new instance with no arguments bundle, so nothing is restored from arguments.
         */
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        hotelBookingRequest = HotelBookingRequestObject(context)
        // Four arrays of five ints each, all starting at 0.
        childAges = Array(4) { IntArray(5) }
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false)
        // Throws ClassCastException if the host is not a HomeActivity. Gives null if the fragment
        // is not attached.
        homeActivity = activity as HomeActivity?
        params = HashMap()
        // These lookups end in a non-null cast, so fragment_home must contain each of these ids
        // with a matching view type. A missing id fails here at inflation time.
        this.homeLayout = rootView?.findViewById<View>(R.id.home_layout) as LinearLayout
        this.bannerContainer = rootView?.findViewById<View>(R.id.mainframe) as FrameLayout
        this.recentBookingsText = rootView?.findViewById<View>(R.id.tv_recent_bookings) as TextView
        this.allTripsText = rootView?.findViewById<View>(R.id.textAllTrips) as TextView
        this.allTripsSecondaryText = rootView?.findViewById<View>(R.id.textAllTripsSecondary) as TextView
        busRecycler = rootView?.findViewById<View>(R.id.rv_offers_list) as RecyclerView
        this.cabsRecycler = rootView?.findViewById<View>(R.id.rv_more_than_just_travel) as RecyclerView
        this.recentHotelRecycler = rootView?.findViewById<View>(R.id.rv_recent_search_1) as RecyclerView
        // No cast here, so a missing id leaves the field null, and the safe calls below then skip
        // it.
        this.recentSearchTitle = rootView?.findViewById(R.id.tvRecentSearch)
        this.recentSearchLayout = rootView?.findViewById(R.id.layoutRecentSearch)
        this.bottomLayout = rootView?.findViewById(R.id.expandableView)
        // A RecyclerView lays out nothing without a layout manager. The horizontal manager and the
        // margin decoration are attached before loadRecentSearches() is called.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.recentHotelRecycler?.setLayoutManager(linearLayoutManager)
        this.recentHotelRecycler?.addItemDecoration(MarginItemDecoration())
        loadRecentSearches()
        this.flightContainer = rootView?.findViewById<View>(R.id.rv_sponsor) as RecyclerView
        topLobsLayout = rootView?.findViewById<View>(R.id.top_lobs) as LinearLayout
        this.webCheckInIcon = rootView?.findViewById<View>(R.id.iv_web_check_in) as ImageView
        this.checkRefundIcon = rootView?.findViewById<View>(R.id.iv_check_refund) as ImageView
        this.emptyView = rootView?.findViewById<View>(R.id.tvWebCheckIn) as TextView
        this.emptyView2 = rootView?.findViewById<View>(R.id.tvCheckRefund) as TextView
        this.trainRecentLabel = rootView?.findViewById(R.id.view_all)
        this.bannerRecycler = rootView?.findViewById(R.id.serviceModeRecyclerView)
        this.downArrowIcon = rootView?.findViewById(R.id.downArrow)
        this.bannerDivider = rootView?.findViewById<View>(R.id.viewBelowLobs)
        this.bannerLayout = rootView?.findViewById(R.id.expand_switch)
        travelAgentButton = rootView?.findViewById(R.id.travelAgentBtn)
        this.businessButton = rootView?.findViewById(R.id.bussinessBtn)
        hotelCardLayout = rootView?.findViewById(R.id.traveladvbtn)
        this.claimCovidButton = rootView?.findViewById(R.id.claimCovidbtn)
        businessAgentLayout = rootView?.findViewById(R.id.business_and_travel_ll)
        covidRefundLayout = rootView?.findViewById(R.id.covid_refund_ll)
        buttonRow = rootView?.findViewById(R.id.traveladv_and_claimCovid)
        expandableVer = rootView?.findViewById(R.id.claimYourCovidRefundBtn)
        // rootView was just set from inflate(), which returns a non-null view, so these !!
        // assertions hold.
        sectionTitle = rootView!!.findViewById(R.id.tvTrending)
        this.trendingHotelsLayout = rootView!!.findViewById(R.id.layoutTrendingHotels)
        this.busTitle = rootView!!.findViewById(R.id.budget_txt)
        this.giftIconView = rootView!!.findViewById(R.id.giftIcon)
        this.offerBadge = rootView!!.findViewById(R.id.walletIcon)
        this.arrowImage = rootView!!.findViewById(R.id.notificationIcon)
        this.badgeCountText = rootView!!.findViewById(R.id.textNotificationBadgeCount)
        this.badgeView = rootView!!.findViewById<View>(R.id.notificationBadge)

        // Each handler receives this fragment together with the clicked view.
        hotelCardLayout?.setOnClickListener { view ->
            onTravelAdvisoryClick(this, view)
        }

        this.claimCovidButton?.setOnClickListener { view ->
            onClaimCovidClick(this, view)
        }

        this.giftIconView?.setOnClickListener { view ->
            onGiftIconClick(this, view)
        }

        this.offerBadge?.setOnClickListener { view ->
            onWalletIconClick(this, view)
        }

        this.arrowImage?.setOnClickListener { view ->
            onNotificationIconClick(this, view)
        }

        this.travelAgentButton?.setOnClickListener { view ->
            onTravelAgentClick(this, view)
        }

        this.businessButton?.setOnClickListener { view ->
            onBusinessClick(this, view)
        }

        this.expandableVer?.setOnClickListener { view ->
            onClaimCovidRefundClick(this, view)
        }

        val btnKnowMore = rootView?.findViewById<Button>(R.id.btnKnowMore)
        btnKnowMore?.setOnClickListener { view ->
            onKnowMoreClick(
                this,
                view
            )
        }
        this.trainRecentLabel?.setOnClickListener { view ->
            onViewAllClick(
                this,
                view
            )
        }

        // setupViews() and loadHomeData() run before the lookups further down. So primeLayout,
        // bannerPager, the recent-booking loaders and the platinum and enroll layouts are still
        // null while these two run.
        setupViews()
        loadHomeData()


        // Each fetch runs only when its remote config tag equals "1", ignoring case. Any other
        // value skips the fetch.
        if (FirebaseRemoteConfigSingleton.getTag("isTopRatedHotelEnabled").equals("1", true)) {
            fetchTopRatedHotels()
        }
        if (FirebaseRemoteConfigSingleton.getTag("isPopularPackagesEnabled").equals("1", true)) {
            fetchPopularPackages()
        }

        // The payment line-of-business type is reset to "flight" every time this view is created,
        // overwriting any earlier value.
        SharedPreferenceForPayment.setPaymentForLobType(requireContext(),"flight")

        allTripsText?.setOnClickListener { view -> onAllTripsClick(this, view) }

        primeLayout = rootView!!.findViewById(R.id.cl_yatra_prime)

        val primeItemGv = rootView?.findViewById<RecyclerView>(R.id.gv_yatra_prime_item)
        // A fixed set of four perks. The "\n" in each label splits it across two lines.
        val items = listOf(
            PrimeModel("Exclusive Bank\nOffers", R.drawable.ic_prime_offers),
            PrimeModel("VIP Customer\nSupport", R.drawable.ic_prime_support),
            PrimeModel("Zero Convenience\nFees", R.drawable.ic_prime_fee),
            PrimeModel("Access to special\nfares", R.drawable.ic_prime_fares)
        )

        primeItemGv?.adapter = PrimeOfferAdapter(items)

        bannerLayout?.setOnClickListener { view -> onExpandSwitchClick(this, view) }

        this.recentBookingsSecondaryText = rootView?.findViewById<View>(R.id.tv_recent_bookings_secondary) as TextView


        // Read once per view creation. A change made elsewhere is not seen until the view is
        // recreated.
        userChoiceForPushNotifications = SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)

        this.bannerPager = rootView?.findViewById<View>(R.id.viewPagerSlider) as ViewPager
        this.bannerLayout3 = rootView?.findViewById<View>(R.id.rlThirdPartyBanner) as RelativeLayout
        this.subtitleText = rootView?.findViewById<View>(R.id.third_party_banner_title)
        this.lobRecycler = rootView?.findViewById(R.id.recycleViewThirdPartyBanner)
        // Adds a margin decoration between the third-party banner items.
        this.lobRecycler?.addItemDecoration(MarginItemDecoration())
        this.indicatorLayout = rootView?.findViewById(R.id.llIndicator)
        // These run only after the pager, the third-party banner views and the indicator layout
        // have been looked up above.
        setupBannerSlider()
        setupThirdPartyBanners()

        // The loaders and the recent, platinum and enroll layouts are looked up only after the
        // banners are set up. The visibility updates below depend on them being assigned.
        this.primaryProgressBar = rootView?.findViewById<View>(R.id.recent_booking_loader) as ProgressBar
        this.hotelProgressBar = rootView?.findViewById<View>(R.id.recent_booking_loader_secondary) as ProgressBar

        this.loggedInFooter = rootView?.findViewById<View>(R.id.ll_recent) as LinearLayout
        this.bannerLayout2 = rootView?.findViewById<View>(R.id.ll_recent_secondary) as LinearLayout
        this.platinumYatraLayout = rootView?.findViewById<View>(R.id.layout_platinum_yatra) as View
        this.platinumConfirmationLayout = rootView?.findViewById<View>(R.id.layout_platinum_confirmation) as View
        this.enrollNowLayout = rootView?.findViewById<View>(R.id.ll_enroll_now) as LinearLayout
        this.congratulationText = rootView?.findViewById<View>(R.id.tv_congratulation_text) as TextView
        this.emptyText = rootView?.findViewById<View>(R.id.tv_get_hundred_percent) as TextView
        this.detailsText = rootView?.findViewById<View>(R.id.tv_details) as TextView

        // Run last, once every view they might touch has been assigned.
        // updateRecentBookingsVisibility() comes first, followed by the covid-refund,
        // travel-advisory and business-agent updates, and refreshHomeSections() runs after all
        // four.
        updateRecentBookingsVisibility()
        updateCovidRefundVisibility()
        updateTravelAdvisoryVisibility()
        updateBusinessAgentVisibility()
        refreshHomeSections()

        // The image view is passed straight in. titleText is still unassigned at this call and is
        // set on the next line.
        setHomeItemImage(rootView?.findViewById<View>(R.id.iv_home_item) as ImageView)
        titleText = rootView?.findViewById<View>(R.id.txt_home_item) as TextView
        updatePrimeLogo(true)

        return rootView
    }
}
