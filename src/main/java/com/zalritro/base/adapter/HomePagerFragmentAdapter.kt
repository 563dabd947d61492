/*
 * Builds the home screen's pager pages from HelperString.moduleList. getItem maps a position to
 * the module at that index, and createModuleFragment picks a fragment class by the module's
 * lobName, passing URLs or flags through its arguments Bundle. Creating a page also has side
 * effects: it logs a screen event through sendScreenAnalytics, a click event through
 * trackButtonClick and an Omniture link on the activity. For some modules it also stores the new
 * fragment in a HomeActivity field or sets the shared HelperString.lob_click_type. All of this
 * runs each time the pager asks for a page to be created.
 */
package com.zalritro.base.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalritro.activities.landingpage.slider.ActivityLandingPageParentFragment
import com.zalritro.appcommons.activity.DeepLinkWebViewFragment
import com.zalritro.appcommons.utils.HelperString
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.fragments.HolidaysWebviewFragment
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.services.FlightService
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.hotels.fragments.HotelBookingFragment
import com.zalritro.hotels.services.HotelService
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.mini.appcommon.services.YatraService
import com.zalritro.mini.bus.ui.activity.BookBusTicketFragment
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity2
import com.adobe.mobile.Visitor
import java.util.HashMap
import java.util.Locale

/**
 * fm must be non-null, because the !! throws NullPointerException before the adapter exists. The
 * second super argument, 1, is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * so only the visible page is resumed.
 */
class HomePagerFragmentAdapter(
    fm: FragmentManager?,
    private val pageCount: Int,
    private val activity: HomeActivity
) : androidx.fragment.app.FragmentStatePagerAdapter(fm!!, 1) {

    /**
     * pageCount comes from the caller and isn't checked against HelperString.moduleList, so it
     * must not exceed that list's size or getItem fails with an index error.
     */
    override fun getCount(): Int = pageCount

    override fun getItem(position: Int): Fragment {
        return createModuleFragment(position)
    }

    private fun createModuleFragment(position: Int): Fragment {
        // The position indexes moduleList directly, so the pager's page order is the list's order.
        val module = HelperString.moduleList[position]

        // Inside each apply block a bare this is the new fragment, which is why the activity is
        // reached through the this@HomePagerFragmentAdapter label. Matching on lobName is exact
        // and case-sensitive.
        val fragment = when (module.lobName) {
            "Homestays" -> {
                // Homestays reuses the hotel booking screen with both home-stay flags set to true.
                // It takes the same activity.hotelFragment slot as the Hotel branch, so whichever
                // of the two pages was created last is the one held there.
                HotelBookingFragment().apply {
                    sendScreenAnalytics("homestay", HotelService.getHotelTenant(this@HomePagerFragmentAdapter.activity), "HomeStays Booking Activity")
                    arguments = Bundle().also {
                        it.putBoolean("viaHomeStay", true)
                        it.putBoolean("homeStayLob", true)
                    }.also {
                        // Inside also the bundle is it, so this is still the fragment being
                        // stored.
                        this@HomePagerFragmentAdapter.activity.hotelFragment = this
                    }
                    trackButtonClick("Home Stay Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:homestay")
                }
            }
            "Metro" -> {
                // Metro, Monuments, Adventures and Insurance all open DeepLinkWebViewFragment with
                // a fixed url argument, and only the last three also pass module_name. With an
                // empty market and feature the screen name here becomes Android|B2C|metro||.
                DeepLinkWebViewFragment().apply {
                    sendScreenAnalytics("Metro".lowercase(Locale.ROOT), "", "")
                    arguments = Bundle().also {
                        it.putString("url", "http://172.16.6.172/bangalore-metro")
                    }
                    trackButtonClick("Metro Button")
                    // lob_click_type is a shared HelperString field, so it holds the label of the
                    // web module whose page was created most recently, not necessarily the one on
                    // screen.
                    HelperString.lob_click_type = "Metro"
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:metro")
                }
            }
            "Monuments" -> {
                DeepLinkWebViewFragment().apply {
                    sendScreenAnalytics("Monuments".lowercase(Locale.ROOT), "", "")
                    arguments = Bundle().also {
                        it.putString("url", "https://www.travelportal.example/pwa/monuments/srp?src=anApp")
                        it.putString("module_name", "MONUMENTS_MODULE")
                    }
                    trackButtonClick("Monuments Button")
                    HelperString.lob_click_type = "Monuments"
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:monument")
                }
            }
            "Adventures" -> {
                DeepLinkWebViewFragment().apply {
                    sendScreenAnalytics("Adventures".lowercase(Locale.ROOT), "", "")
                    arguments = Bundle().also {
                        it.putString("url", "https://www.outdoortrips.example/?utm_source=travelportal.example&utm_medium=referral&utm_campaign=travelportal-app")
                        it.putString("module_name", "ADVENTURES_MODULE")
                    }
                    HelperString.lob_click_type = "Adventures"
                    trackButtonClick("Adventures Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:adventure")
                }
            }
            "Activities" -> {
                // Activities gets no arguments and sets neither an activity field nor
                // lob_click_type.
                ActivityLandingPageParentFragment().apply {
                    sendScreenAnalytics("activities", "", "")
                    trackButtonClick("Activities Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:activity")
                }
            }
            "Insurance" -> {
                // Insurance is the one module here that sends no screen event, only the click and
                // the Omniture link.
                DeepLinkWebViewFragment().apply {
                    arguments = Bundle().also {
                        it.putString("url", "https://www.travelportal.example/b2c-insurance/?src=android")
                        it.putString("module_name", "INSURANCE_MODULE")
                    }
                    HelperString.lob_click_type = "Insurance"
                    trackButtonClick("Insurance Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:insurance")
                }
            }
            "Holidays" -> {
                HolidaysWebviewFragment().apply {
                    // The holidays page is kept in activity.extraFragment before its URL is set.
                    this@HomePagerFragmentAdapter.activity.extraFragment = this
                    sendScreenAnalytics("miniappcommon_holidays", "", "")
                    // An empty remote value falls back to the built-in holidays URL. Either way
                    // the URL goes through Visitor.appendToURL before setUrl.
                    var url = this@HomePagerFragmentAdapter.activity.getRemoteTag("holidays_new_url")
                    if (url.equals("", ignoreCase = true)) {
                        url = "https://www.travelportal.example/fresco/mobile-holidays?appview=true"
                        url = Visitor.appendToURL(url)
                        setUrl(url)
                    } else {
                        url = Visitor.appendToURL(url)
                        setUrl(url)
                    }
                    trackButtonClick("Holidays Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:holiday")
                }
            }
            "Hotel" -> {
                HotelBookingFragment().apply {
                    this@HomePagerFragmentAdapter.activity.hotelFragment = this
                    sendScreenAnalytics("hotels", HotelService.getHotelTenant(this@HomePagerFragmentAdapter.activity), "Hotel Booking Activity")
                    trackButtonClick("Hotels Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:hotel")
                }
            }
            "Flight" -> {
                FlightBookingFragment().apply {
                    // flightFragment is set here and in the else branch, so an unmatched lobName
                    // still fills it.
                    this@HomePagerFragmentAdapter.activity.flightFragment = this
                    sendScreenAnalytics("flights", FlightService.getFlightTenant(this@HomePagerFragmentAdapter.activity), "Flight Booking Activity")
                    trackButtonClick("Flights Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:flight")
                }
            }
            "Buses" -> {
                BookBusTicketFragment().apply {
                    // Bus lowercases to bus, giving a screen name of Android|B2C|bus|<bus
                    // tenant>|Bus Booking Activity.
                    sendScreenAnalytics("Bus".lowercase(Locale.ROOT), YatraService.getBusTenant(), "Bus Booking Activity")
                    trackButtonClick("Bus Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:bus")
                }
            }
            "Trains" -> {
                BookTrainTicketActivity2().apply {
                    sendScreenAnalytics("trains", YatraService.getTrainTenant(), "Train Booking Activity")
                    arguments = Bundle().also {
                        // The train screen is told it wasn't reached from the bus flow.
                        it.putBoolean("isCameFromBus", false)
                    }
                    trackButtonClick("Train Button")
                    this@HomePagerFragmentAdapter.activity.trackOmnitureLink("home:lob:train")
                }
            }
            else -> {
                // Any lobName not matched above falls back to a flight page with no analytics,
                // click tracking or arguments.
                FlightBookingFragment().apply {
                    this@HomePagerFragmentAdapter.activity.flightFragment = this
                }
            }
        }
        // The branches produce different classes. The cast hands the pager a Fragment and would
        // throw ClassCastException if a branch's class weren't one.
        return fragment as Fragment
    }

    /**
     * Logs a flight_lob_open event for every module, whatever the lob. The market parameter goes
     * only into screen_name, while the bundle's own market key is always NA. login_status and
     * user_type carry the same GA user type.
     */
    private fun sendScreenAnalytics(lob: String, market: String, screenFeature: String) {
        val bundle = Bundle().apply {
            putString("channel", "B2C")
            putString("screen_name", "Android|B2C|$lob|$market|$screenFeature")
            putString("previous_screen_name", "HomeActivity")
            putString("screen_type", "Home")
            putString("login_status", SharedPreferenceForLogin.getGAUserType(activity))
            putString("user_type", SharedPreferenceForLogin.getGAUserType(activity))
            putString("market", "NA")
            putString("lob", lob.lowercase(Locale.ROOT))
        }
        // getInstance() must not return null here, because the !! turns a missing tracker into a
        // NullPointerException while the page is being built.
        AnalyticsTracker.getInstance()!!.logCustomEvent(activity, "flight_lob_open", bundle)
    }

    /**
     * Builds a click map and dispatches it as user properties, except for the Flights and Hotels
     * buttons, which are compared case-insensitively and skip dispatch entirely.
     */
    private fun trackButtonClick(buttonName: String) {
        val dataMap = HashMap<String, Any>().apply {
            clear()
            put("prodcut_name", "Common")
            put("activity_name", "HomeActivity")
            put("method_name", "HomeItemClick")
            put("param1", buttonName)
            if (!buttonName.equals("Flights Button", ignoreCase = true) &&
                !buttonName.equals("Hotels Button", ignoreCase = true)
            ) {
                AnalyticsDispatcher.dispatchUserProperties(this)
            }
        }
    }
}
