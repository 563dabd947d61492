/*
 * Turns a booking data object into display strings for a trip review screen and drives the
 * fragment that shows them. After registration the fields are filled first, and only then is the
 * fragment asked to set up its map and logos. A flag alternates expand and collapse calls for the
 * pickup location panel.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableField
import com.zalritro.cars.selfdrive.fragment.TripDetailsFragment
import com.zalritro.cars.selfdrive.model.Location
import java.text.SimpleDateFormat

class TripDetailsViewModel : BaseSelfDriveFragmentViewModel<TripDetailsFragment>() {

    var data: SelfDriveSearchResultViewModel.ReviewBookingData? = null
    var location: Location?=null
    /**
     * Renders a time as, for example, "05 Mar 03:30 PM", on a 12-hour clock with an AM/PM marker.
     */
    val formatter = SimpleDateFormat("dd MMM hh:mm a")
    var shouldExpand = true

    val car_name = ObservableField<String>()
    val car_properties = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val pickUpLocation = ObservableField<String>()

    override fun afterRegister() {
        initData()
        getCurrentFragment()?.initMap()
        getCurrentFragment()?.setUpLogos()
    }

    fun initData() {
        car_name.set("${data?.vehicle?.make} ${data?.vehicle?.model}")
        car_properties.set("${getCarSeatCapacity()}${data?.vehicle?.fuel_type} | ${data?.vehicle?.transmission_type}")
        startTime.set(formatter.format(data?.startTime))
        endTime.set(formatter.format(data?.endTime))
        pickUpLocation.set(data?.location?.address)
    }

    /**
     * shouldExpand starts true, so the first tap expands the panel and each later tap flips
     * between the two states.
     */
    fun toggleLocationExpand() {
        if (shouldExpand) {
            getCurrentFragment()?.expandLocation()
            shouldExpand = false
        } else {
            getCurrentFragment()?.collapseLocation()
            shouldExpand = true
        }

    }

    /**
     * A capacity of 4 gives "4 seats | ", which prefixes the fuel type in car_properties; a null
     * or zero capacity gives "", so the properties start directly with the fuel type.
     */
    fun getCarSeatCapacity(): String {
        var seatCapacity: Int?=data?.vehicle?.seat_capacity
        return if(seatCapacity!=null && data?.vehicle?.seat_capacity!=0) "$seatCapacity seats | " else ""
    }
}
