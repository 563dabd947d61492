package com.zalritro.base.fragments

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.Address
import com.zalritro.login.domains.Hotel
import com.zalritro.login.domains.Image
import com.zalritro.login.domains.PerNight
import com.zalritro.login.domains.Pricing
import com.zalritro.login.domains.Rate
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import etw.EtwAnalytics

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive,
    OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface,
    ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener,
    OnRecentHotelClickListner {

    companion object {
        const val LOB_FREIGHT_ENABLED = "lob_freight_enabled"
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"

        val secondTag: String = "second_tag"
        val fourthTag: String = "fourth_tag"
        val bannerTag: String = "banner_tag"
        val footerTag: String = "footer_tag"
        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null
        var selectedModule: YatraModule? = null

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private var pendingPlatinumDetails = false
    private var bannerFragment: OfferWidgetFragment? = null
    private var lastLocation: Location? = null
    private var checkLocation = false
    private var adapter: LobGridAdapter? = null
    private var modules: List<YatraModule>? = null
    private var bannerRecycler: RecyclerView? = null
    private var defaultImage: ImageView? = null
    private var checkLocationPermissionLayout: LinearLayout? = null
    private var bannerView: View? = null
    private var rvLob: RecyclerView? = null
    private var bannerPropertyPager: RecyclerView? = null
    private var holidayPropertyPager: RecyclerView? = null
    lateinit var logoImage: ImageView
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private var hotelBookingRequest: HotelBookingRequestObject? = null
    private var childAges: Array<IntArray>? = null
    private var bottomLayout1: LinearLayout? = null
    private var asyncTask: QueryResultTask? = null
    private var platinumResponse: PlatinumResponse? = null
    private var arrowImage: ImageView? = null
    private var dividerView: View? = null
    private var eventValueString = ""
    private val flightFragment: FlightBookingFragment = FlightBookingFragment()

    // Forwards clicks on home items whose tag holds the item name
    inner class HomeItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                // The tag must be a String. Any other non-null tag type throws ClassCastException
                // here.
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mainframe, flightFragment, "Flights")?.commitAllowingStateLoss()
        // The divider is hidden 10 ms later rather than immediately, so this runs after
        // onViewCreated returns. It is a no-op if dividerView is still null then.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(10L)
            dividerView?.visibility = View.GONE
        }
        if (activity != null) {
            // The cast throws if the host is not HomeActivity. Once it succeeds the result is
            // non-null, because activity was checked above, so the !! below cannot fail.
            val homeActivity = activity as HomeActivity?
            homeActivity?.flightBookingFragment = flightFragment
            if (!homeActivity!!.isDeepLinkLaunch()) {
                // Deep-link launches skip the notification center. Otherwise it opens one second
                // later on the main thread, unless lifecycleScope is cancelled first.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    openNotificationCenter()
                }
            }
        }
        // Platinum details that were pending before the view existed are shown here once. Clearing
        // the flag keeps a later view creation from showing them again.
        if (pendingPlatinumDetails) {
            showPlatinumDetails(platinumResponse)
            pendingPlatinumDetails = false
        }
    }

    override fun onLocationReceived(location: Location) {
        lastLocation = location
        // Only the first fix is passed to the banner. Later fixes still update lastLocation and
        // reach the ETW home.
        if (!checkLocation) {
            checkLocation = true
            if (bannerFragment != null) {
                bannerFragment!!.setLatLong(location.latitude.toString(), location.longitude.toString())
            }
        }
        if (EtwAnalytics.isEtwEnabled() && activity != null) {
            // openEtwHome takes longitude first, then latitude.
            openEtwHome(location.longitude, location.latitude)
        }
        // A received fix shows location access works, so the permission prompt is hidden.
        if (checkLocationPermissionLayout != null) {
            if (checkLocationPermissionLayout!!.visibility == View.VISIBLE) {
                checkLocationPermissionLayout!!.visibility = View.GONE
            }
        }
    }

    fun setupModuleRecycler() {
        // Only priority-0 modules go into the banner grid. When modules is null the adapter
        // becomes null, which clears any earlier list.
        val bannerModules = modules?.filter { it.getPriority() == 0 }
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        bannerRecycler?.layoutManager = flexboxLayoutManager
        val rcvHomeItems = if (!(bannerModules == null)) ModuleAdapter(requireContext(), bannerModules) else null
        rcvHomeItems?.setListener(this)
        bannerRecycler?.adapter = rcvHomeItems
    }

    /**
     * Returns null for null input. It also returns null if any hotel lacks a required key or has a
     * wrongly typed value, so one bad entry drops the whole list rather than yielding a partial
     * one. An empty "hotels" array gives an empty list.
     */
    fun parseHotels(result: JSONObject?): List<Hotel>? {
        if (result == null) return null
        // Return list of Hotel objects from relevant data derived from result JSON
        return try {
            // Expected shape is data.hotels[], where each hotel has vendorName, id,
            // rates[].pricing.perNight.price, images[].thumburl/url and address.city/area.
            val jsonArrayHotels = result.getJSONObject("data").getJSONArray("hotels")
            val hotels: MutableList<Hotel> = ArrayList()
            for (i in 0 until jsonArrayHotels.length()) {
                val jsonHotel = jsonArrayHotels.getJSONObject(i)
                val vendorName = jsonHotel.getString("vendorName")
                val id = jsonHotel.getString("id")
                val jsonArrayRates = jsonHotel.getJSONArray("rates")
                val rates: MutableList<Rate> = ArrayList()
                for (j in 0 until jsonArrayRates.length()) {
                    val jsonArrayRate = jsonArrayRates.getJSONObject(j)
                    // getDouble also accepts numeric strings, so "1200" and 1200 both give 1200.0.
                    val price = jsonArrayRate.getJSONObject("pricing").getJSONObject("perNight")
                        .getDouble("price")
                    // Rates are added in response order, one Rate per entry.
                    rates.add(Rate(Pricing(PerNight(price))))
                }
                val jsonArrayImages = jsonHotel.getJSONArray("images")
                val images: MutableList<Image> = ArrayList()
                for (j in 0 until jsonArrayImages.length()) {
                    val jsonObjectImage = jsonArrayImages.getJSONObject(j)
                    images.add(Image(
                        jsonObjectImage.getString("thumburl"),
                        jsonObjectImage.getString("url")
                    ))
                }
                val jsonObjectAddress = jsonHotel.getJSONObject("address")
                val address = Address(
                    jsonObjectAddress.getString("city"),
                    jsonObjectAddress.getString("area")
                )
                hotels.add(Hotel(id, address, images, vendorName, rates))
            }
            hotels
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
