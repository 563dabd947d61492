/*
 * Shows the outcome of a rental cab booking. On a fresh start it fetches the order by id, sends
 * analytics, and places a confirmation fragment holding the order as JSON. The id comes from the
 * order held on the base activity, or else from the bare order id; with neither, the screen
 * closes. The order's status string picks the analytics path: "approved" and "vendor_approved"
 * count as confirmed, and any other status or a null one counts as failed. Permission results for
 * request code 1010 go on to the fragment.
 */
package com.zalritro.cars.rentals.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.logging.DebugLog
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.activity.CabBaseActivity
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.commons.helper.OrderByIdHelper
import com.zalritro.cars.commons.helper.OrderByIdListener
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.rentals.fragment.RentalBookingConfirmationFragment
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.utils.gautils.CommonGAKeys
import com.zalritro.cars.utils.gautils.RentalEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class RentalBookingConfirmationActivity : CabBaseActivity(){
    /**
     * Assigned by setFragment after the fetch, or from the restored fragment in onCreate. Reading
     * it before either happens throws, because the lateinit property is still unset.
     */
    private lateinit var fragment: RentalBookingConfirmationFragment

    override fun getLayout(): Int  = R.layout.activity_booking_confirmation

    override fun initializeView() {

    }

    /**
     * Prefers the id of the order held on the base activity. The !! throws if that order has a
     * null id. It falls back to orderId and closes the screen when both are missing.
     */
    private fun getOrderDetails() {
        val cabOrder = order
        if (cabOrder != null) {
            getOrderDetails(cabOrder.id!!)
        } else {
            val orderId = orderId
            if (orderId != null) {
                getOrderDetails(orderId)
            } else {
                finish()
            }
        }
    }


    /**
     * Hourly orders are never one-way. Otherwise the result is true only for an OutstationOrder
     * whose tripType is exactly "one_way", so a null order or any other trip type gives false.
     */
    private fun isOneWay(cabOrder: CabOrder?): Boolean =
        if (cabOrder?.travelType == "hourly") false else cabOrder is OutstationOrder && (cabOrder as OutstationOrder).tripType == "one_way"


    private fun sendGAEvent(cabOrder: CabOrder?) {

        // Mapping: "approved" gives WAITING, "vendor_approved" gives SUCCESS, and a null order, a
        // null status or any other string gives FAIL.
        val rentalTripStatus = when (cabOrder?.status) {
            "approved" -> CommonGAKeys.BookingStatus.WAITING
            "vendor_approved" -> CommonGAKeys.BookingStatus.SUCCESS
            else -> CommonGAKeys.BookingStatus.FAIL
        }

        // The round-trip-style flag is true for every travel type except "hourly", null included.
        // The lambda passes each category, action and label that RentalEvents produces on to the
        // base activity's sendGAEvents.
        RentalEvents.getGAValuesForConfirmation(
            rentalTripStatus,
            RentalEvents.TripDetails(
                LoginUtils.isUserLoggedIn(),
                cabOrder?.startPlace?.city,
                cabOrder?.endPlace?.city,
                cabOrder?.startTimeInMillis,
                cabOrder?.endTimeInMillis,
                cabOrder?.travelType != "hourly",
                isOneWay(cabOrder)
            )
        ) { category: String, action: String, label: String -> sendGAEvents(category, action, label) }
    }


    /**
     * Analytics are sent before the fragment is built, so they go out even if the transaction
     * later fails to apply.
     */
    private fun setFragment(cabBookingOrder: CabOrder?) {
        sendGAEvent(cabBookingOrder)
        // Both accepted statuses send the same confirm event; everything else, including a null
        // status, sends the purchase-failed event.
        if (cabBookingOrder?.status == "vendor_approved") {
            sendCabSelectedConfirmGAData(cabBookingOrder)
        } else if (cabBookingOrder?.status == "approved") {
            sendCabSelectedConfirmGAData(cabBookingOrder)
        } else {
            sendCabPurchaseFailedGAData(cabBookingOrder)
        }
        fragment = RentalBookingConfirmationFragment()
        val bundleViews = Bundle()
        bundleViews.putString("cabOrder", Gson().toJson(cabBookingOrder))
        bundleViews.putBoolean("isOrderConfirmation", true)
        fragment.arguments = bundleViews
        // Uses add, not replace, which is why onCreate reuses a restored fragment instead of
        // fetching again and stacking a second one. commitAllowingStateLoss lets this run when the
        // fetch returns after the state is saved, at the cost of the transaction possibly not
        // surviving a restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.orderConfirmationFragment, fragment).commitAllowingStateLoss()
    }


    override fun createView() {
        DataBindingUtil.setContentView(this, getLayout()) as ViewDataBinding?
    }

    /**
     * Returns the displayValue of the first "You Paid" row in the fare breakup, or "" when there
     * is no such row or it has no displayValue. The !! throws when the order or its fareBreakup is
     * null.
     */
    fun getPayableFare(cabOrder: CabOrder?): String {
        for (charge in cabOrder?.fareBreakup!!){
            if (charge.displayName == "You Paid"){
                return charge.displayValue ?: ""
            }
        }
        return ""
    }

    /**
     * Same lookup as getPayableFare, but returns the row's numeric value as a Double. For example,
     * a "You Paid" value of 1500 gives 1500.0, and a missing row or a null value gives 0.0.
     */
    fun getPayableFareValue(cabOrder: CabOrder?): Double {
        for (charge in cabOrder?.fareBreakup!!){
            if (charge.displayName == "You Paid"){
                return if (charge.value != null) {
                    charge.value!!.toDouble()
                } else {
                    0.0
                }
            }
        }
        return 0.0
    }

    override fun onAccessGranted(requestCode: Int) {
        super.onAccessGranted(requestCode)
        // Only request code 1010 is passed to the fragment; other codes stop at the base class.
        if(requestCode == 1010){
            fragment!!.onAccessGranted(requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("Booking Confirmation")
        // The order is fetched only when no confirmation fragment was restored.
        val restored = supportFragmentManager.findFragmentById(R.id.orderConfirmationFragment) as? RentalBookingConfirmationFragment
        // A restored fragment already carries the order JSON in its arguments. Reusing it avoids a
        // second fetch, a second add into the container and duplicate analytics events.
        if (restored != null) {
            fragment = restored
        } else {
            getOrderDetails()
        }
    }

    /**
     * The trip type is filled only for outstation orders and stays null otherwise. This path has
     * no try/catch, unlike sendCabSelectedConfirmGAData.
     */
    fun sendCabPurchaseFailedGAData(cabBookingOrder: CabOrder?) {
        var tripType: String? = null
        if (cabBookingOrder?.travelType == RentalTravelType.OUTSTATION) {
            val outstationOrder = cabBookingOrder as OutstationOrder
            tripType = outstationOrder.tripType
        }
        val bundle = Bundle()
        bundle.putString("trip_Type", tripType)
        bundle.putString(
            "lob",
            "Cars".lowercase(Locale.ROOT)
        )
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this))
        // The id is prefixed with "YT": an id "123" gives "YT123", and a null order or id gives
        // "YTnull".
        bundle.putString(
            "transactionID",
            "YT" + cabBookingOrder?.id
        )
        bundle.putString(
            "errorDetail",
            "Booking Failed"
        )
        // The !! throws if the tracker has no instance.
        AnalyticsTracker.getInstance()!!.logCabEvent(
            this,
            "cab_lob_purchase_failed",
            bundle
        )
    }


    /**
     * Builds a purchase-style bundle with exactly one item and logs it as "cab_lob_confirm". Any
     * exception while building or logging, such as a null fare breakup in getPayableFareValue, is
     * caught and logged, so the event is dropped rather than crashing the screen.
     */
    fun sendCabSelectedConfirmGAData(order: CabOrder?) {
        try {
            val formatter = SimpleDateFormat("MMM, dd yyyy|hh:mm a", Locale.getDefault())
            val bundle = Bundle()
            val promoCode = order?.promoCode
            var tripType: String? = null
            var item_category2: String? = null
            var days: String? = null
            // Only outstation orders supply a trip type and a chosen day count, which stay null
            // otherwise. "item_category2" gets the trip type, or the hourly package id.
            if (order?.travelType == RentalTravelType.OUTSTATION) {
                val outstationOrder = order as OutstationOrder
                tripType = outstationOrder.tripType
                days = outstationOrder.chosenDaysCount
            } else if (order?.travelType == RentalTravelType.HOURLY) {
                val hourlyOrder = order as HourlyOrder
                item_category2 = hourlyOrder.hourlyPackage.id
            }
            bundle.putString("channel", "B2C")
            bundle.putString(
                "screen_name",
                "Android|B2C|Cars|cabs|Cabs Booking Confirmation Screen"
            )
            bundle.putString("previous_screen_name", "Cab Payment Option Screen")
            bundle.putString("screen_type", "Cabs Booking Confirmation Screen")
            bundle.putString(
                "lob",
                "Cars".lowercase(Locale.ROOT)
            )
            bundle.putString(
                "user_type",
                SharedPreferenceForLogin.getGAUserType(this)
            )
            bundle.putString(
                "login_status",
                SharedPreferenceForLogin.getGAUserType(this)
            )
            bundle.putString("market", "dom")
            bundle.putString("trip_type", tripType)


            bundle.putString("days_to_travel", days)
            bundle.putString("currency", "INR")
            val items: ArrayList<Bundle> = ArrayList()
            val item = Bundle()
            item.putString("item_id", order?.id)
            item.putString("item_name", order?.vehicleClass?.displayName)
            item.putString("affiliation", "Wayfarer Android App")
            item.putString("coupon", promoCode)
            item.putString("discount", "NA")
            item.putString("item_category", order?.vehicleClass?.displayName)
            item.putDouble("price", getPayableFareValue(order))
            item.putString("currency", "INR")
            item.putString("item_brand", order?.vendor?.displayName)
            // Null parts are joined as the text "null", for example "Main Road|null" when the end
            // place has no city.
            item.putString("item_variant", order?.startPlace?.address + "|" + order?.endPlace?.city)
            item.putLong("quantity", 1)
            item.putLong("index", 1)
            item.putString("item_category2", item_category2 ?: tripType)
            item.putString("item_list_name", "search list")
            items.add(item)
            bundle.putParcelableArrayList("items", items)
            bundle.putString("affiliation", "Wayfarer Android App")
            // The same payable value as the item price, so a missing "You Paid" row reports 0.0 in
            // both places.
            bundle.putDouble("value", getPayableFareValue(order))
            bundle.putDouble("tax", 0.0)
            bundle.putDouble("shipping", 0.0)
            bundle.putString("currency", "INR")
            bundle.putString("coupon", promoCode)
            bundle.putString("transaction_id", "YT" + order?.id)
            AnalyticsTracker.getInstance()!!.logCabEvent(this, "cab_lob_confirm", bundle)
        } catch (ex: java.lang.Exception) {
            DebugLog.error(ex.message ?: "Error during firebase GA")
        }
    }



    /**
     * Fetches the rental order by id through the shared helper. A non-null result is cast to
     * CabOrder, which throws if it is another Order type, and then shown.
     */
    private fun getOrderDetails(orderId: String) {
        OrderByIdHelper.getOrderById(
            this, CabProduct.RENTAL.name,
            orderId, true, object : OrderByIdListener {
                override fun onOrderObtained(order: Order?) {
                    order?.let {
                        setFragment(order as CabOrder)
                    }

                    // Outstation and hourly orders send the same screen-event resources; any other
                    // travel type sends none. A null order reaches this check without showing a
                    // fragment.
                    if (OrderValidationHelper.isTravelTypeOutstation(order)) {
                        AnalyticsHelper.addOmnitureScreenEvent(
                            R.string.page_name_outstation_booking_success,
                            R.string.lob_outstation_cab, R.string.primary_category_outstation_cab_checkout,
                            R.string.sub_category_1_booking_success
                        )
                    } else if (OrderValidationHelper.isTravelTypeHourly(order)) {
                        AnalyticsHelper.addOmnitureScreenEvent(
                            R.string.page_name_outstation_booking_success,
                            R.string.lob_outstation_cab, R.string.primary_category_outstation_cab_checkout,
                            R.string.sub_category_1_booking_success
                        )
                    }
                }

                // Leaves the screen open without a fragment; unlike the details screen, it does
                // not finish here.
                override fun onError(
                    errorCode: Int?,
                    response: JSONObject?,
                    message: String?
                ) {

                }
            })

    }
}
