/*
 * Captures the places, times, travel type, trip type and hourly package of a rental search and
 * turns them into the order subclass for that travel type. The companion factory builds a request
 * from one of four search query types, and getCabOrder then maps the travel type to an
 * OutstationOrder, AirportTransferOrder or HourlyOrder. Unknown query types or travel types yield
 * null at each step.
 */
package com.zalritro.cars.rentals.activity

import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.cabs.models.Package
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.FromAirportSearchQuery
import com.zalritro.cars.rentals.models.RentalHourlySearchQueryNew
import com.zalritro.cars.rentals.models.RentalOutstationSearchQueryNew
import com.zalritro.cars.rentals.models.RentalSearchQueryNew
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.rentals.models.ToAirportSearchQuery
import com.zalritro.cars.rentals.models.TripType

/**
 * Holds the essential search details of a rental SRP and builds the matching [CabOrder].
 */
class RentalSRPSearchRequest(
    val startLocation: GTLocation?,
    val endLocation: GTLocation?,
    var endTime: Long?,
    var startTime: Long?,
    val travelType: String?,
    val tripType: String?,
    val hourlyPackage: Package?
) {

    /**
     * Each branch copies only the fields that order type uses. For example, an outstation one-way
     * search gets start and end places but no end time, while an hourly search gets its package
     * and no end place or trip type.
     */
    fun getCabOrder(): CabOrder? {
        val cabOrder: CabOrder
        if (travelType == RentalTravelType.OUTSTATION) {
            cabOrder = OutstationOrder()
            cabOrder.startPlace = startLocation
            // A null start time leaves the order's own default start time unchanged.
            startTime?.let { cabOrder.startTimeInMillis = it }
            cabOrder.travelType = travelType
            cabOrder.endPlace = endLocation
            cabOrder.tripType = tripType
            // Only round trips carry a drop time; a one-way outstation order keeps its default end
            // time even if endTime is set.
            if (tripType == TripType.ROUND_TRIP) {
                cabOrder.endTimeInMillis = endTime
            }
        } else if (travelType == RentalTravelType.AIRPORT_TRANSFER) {
            cabOrder = AirportTransferOrder()
            cabOrder.startPlace = startLocation
            startTime?.let { cabOrder.startTimeInMillis = it }
            cabOrder.travelType = travelType
            cabOrder.endPlace = endLocation
            cabOrder.tripType = tripType
        } else if (travelType == RentalTravelType.HOURLY) {
            cabOrder = HourlyOrder()
            cabOrder.startPlace = startLocation
            startTime?.let { cabOrder.startTimeInMillis = it }
            cabOrder.travelType = travelType
            cabOrder.hourlyPackage = hourlyPackage
        } else {
            // Any travel type other than the three handled ones gives no order.
            return null
        }
        return cabOrder
    }

    companion object {

        fun getRentalSRPSearchRequest(
            searchQuery: RentalSearchQueryNew?,
            hourlyPackage: Package? = null,
            startLocation: GTLocation?,
            endLocation: GTLocation?,
        ): RentalSRPSearchRequest? {
            // Only the hourly query passes the package through; outstation and hourly carry a drop
            // time, and both airport queries pass null for it. A null query or any other subtype
            // returns null.
            return when(searchQuery) {
                is RentalOutstationSearchQueryNew -> RentalSRPSearchRequest(
                    startLocation, endLocation, searchQuery.dropTime, searchQuery.pickupTime, searchQuery.travelType, searchQuery.tripType, null
                )
                is RentalHourlySearchQueryNew -> RentalSRPSearchRequest(
                    startLocation, endLocation, searchQuery.dropTime, searchQuery.pickupTime, searchQuery.travelType, searchQuery.tripType, hourlyPackage
                )
                is ToAirportSearchQuery -> RentalSRPSearchRequest(
                    startLocation, endLocation, null, searchQuery.pickupTime, searchQuery.travelType, searchQuery.tripType, null
                )
                is FromAirportSearchQuery -> RentalSRPSearchRequest(
                    startLocation, endLocation, null, searchQuery.pickupTime, searchQuery.travelType, searchQuery.tripType, null
                )
                else -> null
            }
        }
    }
}
