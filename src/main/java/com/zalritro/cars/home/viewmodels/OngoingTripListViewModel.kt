/*
 * Row view model for one ongoing order. initRequest copies the product name, the plate-and-model
 * text and the ETA label into observable fields for the layout, and onItemClicked opens a tracking
 * screen chosen by the product type. The launching activity comes from the registered fragment
 * when it has one, otherwise from the activity field that the adapter sets.
 */
package com.zalritro.cars.home.viewmodels

import android.content.Intent
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.fragment.OngoingTripsFragment
import com.zalritro.cars.shuttle.activity.TrackShuttleActivity
import com.zalritro.cars.shuttle.models.ShuttleRide

class OngoingTripListViewModel : BaseFragmentViewModel<OngoingTripsFragment>() {

    var order: Order? = null

    var activity: FragmentActivity? = null

    // Prefers the registered fragment's activity, falling back to the one set directly.
    private fun getActivityContext(): FragmentActivity? {
        if (fragmentReference != null && fragmentReference!!.get() != null && fragmentReference!!.get()!!.activity != null) { return fragmentReference!!.get()!!.activity!! }
        return activity
    }

    var vehicleProductName: ObservableField<String> = ObservableField()
    var vehicleDetails: ObservableField<String> = ObservableField()
    var eta: ObservableField<String> = ObservableField()


    fun initRequest(order: Order?) {
        this.order = order
        vehicleProductName.set(order?.product?.displayName)
        vehicleDetails.set("${order?.vehicle?.licensePlate} | ${order?.vehicle?.model}")
        eta.set(order?.eta?.displayText)
    }


    private fun navigateToTrack(orderId: String?) {
        val trackNavigator = Intent(getActivityContext(), OrderTrackingActivity::class.java)
        trackNavigator.putExtra("orderId", orderId)
        // Request code 1012 is what the launching activity receives in onActivityResult for order
        // tracking; the shuttle path uses 0.
        getActivityContext()?.startActivityForResult(trackNavigator, 1012)
    }

    private fun trackYShuttleOrder(orderId: String?) {
        val shuttleRide = ShuttleRide()
        shuttleRide.id = orderId
        val trackNavigator = Intent(getActivityContext(), TrackShuttleActivity::class.java)
        // The shuttle screen receives a ShuttleRide serialized to JSON with only its id filled,
        // rather than a bare id string.
        trackNavigator.putExtra("shuttleRide", Gson().toJson(shuttleRide))
        getActivityContext()?.startActivityForResult(trackNavigator, 0)
    }

    fun onItemClicked() {
        // An order with no product or product type does nothing; "yshuttle" goes to shuttle
        // tracking, and any other type goes to order tracking.
        when (order?.product?.productType) {
            null -> return
            "yshuttle" -> trackYShuttleOrder(order?.id)
            else -> navigateToTrack(order?.id)
        }
    }
}
