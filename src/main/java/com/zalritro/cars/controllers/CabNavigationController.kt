/*
 * Sends the user from a booking list or a launcher to the right cab screen for each product type.
 * P2P and rental entries first fetch the order through OrderByIdHelper and open a screen from its
 * callback, passing the order to it as a Gson JSON string. Self-drive and shuttle entries start
 * their screens at once and put only the id in the intent. When a fetch fails, the server's error
 * description is shown if an error body is present; otherwise nothing is shown. All methods sit in
 * the companion object and keep no state.
 */
package com.zalritro.cars.controllers

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.activity.MyLinkedAccountsActivity
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.helper.OrderByIdHelper
import com.zalritro.cars.commons.helper.OrderByIdListener
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.cars.activity.P2POrderDetailsActivity
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.home.activity.CabHomeActivity
import com.zalritro.cars.rentals.activity.RentalBookingDetailsActivity
import com.zalritro.cars.selfdrive.activity.BookingDetailActivity
import com.zalritro.cars.shuttle.activity.ShuttleDetailsActivity
import com.zalritro.cars.utils.CabCommonUtils

import org.json.JSONException
import org.json.JSONObject

class CabNavigationController {
    companion object {
        fun handleP2PNavigationFromMyBooking(activity: FragmentActivity, orderID: String) {
            // The listener runs after the fetch returns, so the screen opens only once an order or
            // an error has come back.
            OrderByIdHelper.getOrderById(activity, CabProduct.P2P.name, orderID, true, object : OrderByIdListener {
                @Throws(JSONException::class)
                override fun onError(statusCode: Int?, errorObject: JSONObject?, errorMessage: String?) {
                    // With a null error body, no message is shown and the user stays on the
                    // current screen.
                    if (errorObject != null) {
                        val restCallError = RestCallError(errorObject)
                        CabCommonUtils.displayErrorMessage(activity, restCallError.description, false)
                    }
                }

                override fun onOrderObtained(order: Order?) {
                    // A fulfilled order opens live tracking, which also gets the order id as its
                    // own extra. Any other status opens the details screen, which gets only the
                    // JSON.
                    if (OrderStatusHelper.isP2PFulfilled(order?.status)) {
                        val intent = Intent(activity, OrderTrackingActivity::class.java)
                        // The order travels as a JSON string under the key order. Gson turns a
                        // null order into the text null.
                        intent.putExtra("order", Gson().toJson(order))
                        intent.putExtra("orderId", order?.id)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, P2POrderDetailsActivity::class.java)
                        intent.putExtra("order", Gson().toJson(order))
                        activity.startActivity(intent)
                    }
                }
            })
        }

        fun handleRentalNavigationFromMyBooking(activity: FragmentActivity, orderID: String?) {
            OrderByIdHelper.getOrderById(activity, CabProduct.RENTAL.name, orderID, true, object : OrderByIdListener {
                @Throws(JSONException::class)
                override fun onError(statusCode: Int?, errorObject: JSONObject?, errorMessage: String?) {
                    if (errorObject != null) {
                        val restCallError = RestCallError(errorObject)
                        CabCommonUtils.displayErrorMessage(activity, restCallError.description, false)
                    }
                }

                override fun onOrderObtained(order: Order?) {
                    //        is to handle(track,status,details) for rental order from my booking
                    val intent = Intent(activity, RentalBookingDetailsActivity::class.java)
                    intent.putExtra("order", Gson().toJson(order))
                    intent.putExtra("orderId", order?.id)
                    // Started for result with request code 1011, so the calling activity's
                    // onActivityResult can react when the rental screen closes. Unlike the P2P
                    // path, every rental order goes to the same screen whatever its status.
                    activity.startActivityForResult(intent, 1011)
                }
            })
        }

        fun handleSelfDriveNavigationFromMyBooking(activity: FragmentActivity, orderID: String) {
            // No fetch happens here: the id goes straight into the bookingId extra.
            val intent = Intent(activity, BookingDetailActivity::class.java)
            intent.putExtra("bookingId", orderID)
            activity.startActivity(intent)
        }

        fun handleShuttleNavigationFromMyBooking(activity: FragmentActivity, superPnr: String, rideType: String) {
            val intent = Intent(activity, ShuttleDetailsActivity::class.java)
            // The super PNR is sent under the same bookingId key that self-drive uses, with the
            // ride type beside it.
            intent.putExtra("bookingId", superPnr)
            intent.putExtra("rideType", rideType)
            activity.startActivity(intent)
        }

        fun initiateCabHomeActivity(context: Context, bundle: Bundle?) {
            val intent = Intent(context, CabHomeActivity::class.java)
            // Extras are copied only when a bundle is given; with a null bundle the home screen
            // starts with no extras.
            if (bundle != null)
                intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Starts the same activity with the same extras as initiateCabHomeActivity, so both entry
         * points behave the same.
         */
        fun initiateCabHomeFragment(context: Context, bundle: Bundle?) {
            val intent = Intent(context, CabHomeActivity::class.java)
            if (bundle != null)
                intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun navigateToMyAccounts(activity: FragmentActivity) {
            val intent = Intent(activity, MyLinkedAccountsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
