/*
 * Sends one Firebase-style analytics event, cab_lob_search_result_item_click, when a rental cab
 * category is chosen from the search results. It fills a params Bundle with fixed screen, channel
 * and market values plus the user type and client id. A nested "items" Bundle describes the chosen
 * category, its advance-charge price and the route. The event is logged through AnalyticsTracker
 * with the global activity. Any exception while building or sending the event is caught and
 * written to the debug log, so it never reaches the caller.
 */
@file:JvmName("RentalSRPFragmentKt")

package com.zalritro.cars.rentals.fragment

import android.os.Bundle
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.utils.Globals
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import app.logging.DebugLog
import java.util.Locale

fun sendCabSelectedGAData(
    cabCategory: VendorAvailableCategory?,
    rentalSRPSearchRequest: RentalSRPSearchRequest?
)
{
    try {
        val params = Bundle()

        params.putString("item_list_name", "Search Results|All")
        params.putString("item_list_id", "NA")
        params.putString("channel", "B2C")
        params.putString("screen_name", "Android|B2C|Cars|cabs|RentalSRPActivity Screen")
        params.putString("previous_screen_name", "Cabs Booking Screen")
        params.putString("screen_type", "RentalSRPActivity Screen")
        params.putString("market", "dom")
        // Gives "cars".
        params.putString("lob", "Cars".lowercase(Locale.ROOT))
        params.putString(
            "user_type",
            SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity)
        )
        // Filled from the same getGAUserType call as user_type, so both keys hold the same value.
        params.putString(
            "login_status",
            SharedPreferenceForLogin.getGAUserType(Globals.getInstance().activity)
        )
        params.putString("clientId", CommonUtils.getGAClientID())
        params.putString("trip_type", "rental")

        val items = Bundle()
        items.putString("item_id", cabCategory?.yatraCategory?.id)
        // Null parts are joined as the text "null"; a missing description with 4 max seats gives
        // "<displayName>|null|4".
        items.putString("item_name", cabCategory?.yatraCategory?.displayName + "|" +
                cabCategory?.yatraCategory?.description + "|" + cabCategory?.yatraCategory?.seats?.max)
        items.putString("affiliation", "Yatra Android App")
        items.putString("coupon", "NA")
        items.putString("discount", "NA")
        items.putString("item_category", cabCategory?.yatraCategory?.displayName)
        items.putString("item_brand", cabCategory?.yatraCategory?.description)
        // Joined the same way, so a missing end location gives "<start address>|null".
        items.putString("item_variant", rentalSRPSearchRequest?.startLocation?.address + "|" +
                rentalSRPSearchRequest?.endLocation?.address)
        // The price key is written only when an advance-charge value exists; otherwise the item
        // has no price at all.
        if (cabCategory?.fareDetails?.price?.advanceCharge?.value != null)
            items.putDouble("price", cabCategory?.fareDetails?.price?.advanceCharge?.value!!)
        items.putString("currency", "INR")
        items.putString("item_list_name", "Search Results")
        items.putString("item_list_id", "NA")
        // A Bundle keeps one value per key, so these writes replace the earlier item_brand and
        // item_variant with identical values.
        items.putString("item_brand", cabCategory?.yatraCategory?.description)
        items.putString(
            "item_variant",
            rentalSRPSearchRequest?.startLocation?.address + "|" + rentalSRPSearchRequest?.endLocation?.address
        )
        items.putLong("index", 1)
        items.putLong("quantity", 1)
        items.putString("item_category2", rentalSRPSearchRequest?.tripType)
        params.putBundle("items", items)

        // If getInstance returns null, the !! throws, and the catch below logs it.
        AnalyticsTracker.getInstance()!!.logCabEvent(
            Globals.getInstance().activity,
            "cab_lob_search_result_item_click",
            params
        )
    } catch (e: Exception) {
        // An exception with no message is logged with a fixed fallback text.
        DebugLog.infoTagged(
            "firebase ga",
            if ((e.message == null)) "Got exception in ga" else e.message!!
        )
    }
}
