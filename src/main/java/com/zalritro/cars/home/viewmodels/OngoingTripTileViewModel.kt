/*
 * Drives the home tile that summarizes ongoing trips. initRequest stores the response and records
 * whether exactly one order exists. With one order, it fills an embedded OngoingTripListViewModel,
 * which shares this tile's fragment, to show that trip; otherwise it sets a count label and a
 * vehicle-class label. moduleClicked branches on the same flag, opening tracking for the single
 * order or showing OngoingTripsBottomSheet with the whole response. initRequest must run before
 * moduleClicked, which relies on the stored response and flag.
 */
package com.zalritro.cars.home.viewmodels

import android.content.Intent
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.home.bottomsheet.OngoingTripsBottomSheet
import com.zalritro.cars.home.fragment.OngoingTripsFragment
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.cars.shuttle.activity.TrackShuttleActivity
import com.zalritro.cars.shuttle.models.ShuttleRide

class OngoingTripTileViewModel : BaseFragmentViewModel<OngoingTripsFragment>() {

    private var ongoingTripResponse: OngoingTripResponse? = null
    var ongoingTripListViewModel: OngoingTripListViewModel = OngoingTripListViewModel()
    var tripCount: ObservableField<String> = ObservableField()
    var vehicleClassDetails: ObservableField<String> = ObservableField()
    var isSingleTrip: ObservableField<Boolean> = ObservableField(false)


    fun initRequest(ongoingTripResponse: OngoingTripResponse?) {
        this.ongoingTripResponse = ongoingTripResponse
        // A null response or null list makes this compare null == 1, which is false, so it takes
        // the multi-trip branch, as does an empty list.
        isSingleTrip.set(ongoingTripResponse?.orders?.size == 1)
        if (isSingleTrip.get() == false) {
            tripCount.set(getTripCountText(ongoingTripResponse))
            vehicleClassDetails.set(getVehicleClassText(ongoingTripResponse))
        } else {
            var order: Order? = null
            // Registers the fragment only while it is still alive, so the child's
            // getActivityContext can prefer that fragment's activity.
            if (fragmentReference != null && fragmentReference!!.get() != null) ongoingTripListViewModel.registerFragment(fragmentReference!!.get()!!)
            order = ongoingTripResponse?.orders?.get(0)
            ongoingTripListViewModel.initRequest(order)
        }
    }


    private fun getVehicleClassText(ongoingTripResponse: OngoingTripResponse?): String {
        // If the first order's product displayName is "Sedan", this yields "Sedan and others";
        // getOrNull avoids an index error on an empty list.
        return ongoingTripResponse?.orders?.getOrNull(0)?.product?.displayName + " and others"
    }

    private fun getTripCountText(ongoingTripResponse: OngoingTripResponse?): String {
        // Three orders give "3 Ongoing Rides".
        return ongoingTripResponse?.orders?.size.toString() + " Ongoing Rides"
    }


    private fun navigateToTrack(orderId: String?) {
        val trackNavigator = Intent(fragmentReference?.get()?.activity, OrderTrackingActivity::class.java)
        trackNavigator.putExtra("orderId", orderId)
        fragmentReference?.get()?.activity?.startActivityForResult(trackNavigator, 1012)
    }

    private fun trackYShuttleOrder(orderId: String?) {
        val shuttleRide = ShuttleRide()
        shuttleRide.id = orderId
        val trackNavigator = Intent(fragmentReference?.get()?.activity, TrackShuttleActivity::class.java)
        trackNavigator.putExtra("shuttleRide", Gson().toJson(shuttleRide))
        fragmentReference?.get()?.activity?.startActivityForResult(trackNavigator, 0)
    }

    private fun onItemClicked(order: Order?) {
        when (order?.product?.productType) {
            null -> return
            "yshuttle" -> trackYShuttleOrder(order?.id)
            else -> navigateToTrack(order?.id)
        }
    }

    fun moduleClicked() {
        if (isSingleTrip.get()!!) {
            onItemClicked(ongoingTripResponse?.orders?.get(0))
        } else {
            // The multi-trip branch requires a non-null response and a live fragment; otherwise
            // the !! operators throw.
            val bottomSheet = OngoingTripsBottomSheet.newInstance(ongoingTripResponse!!)
            bottomSheet.show(fragmentReference?.get()?.childFragmentManager!!, "")
        }
    }
}
