/*
 * Holds one cab booking as Gson maps it from JSON, with the status, driver, vehicle, fare, place
 * and customer data found under the snake_case keys. Properties marked with @SerializedName and
 * @Expose are filled by Gson. productCode, seatCount, searchId and externalId have no @Expose, so
 * a Gson instance built to require @Expose skips them. The read-only properties at the end hold no
 * state of their own. They recompute flags, names and a display label from the stored fields on
 * each read. The getters take the order's current state, so a change to vehicle or status shows up
 * on the next read.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.Provider
import com.zalritro.cars.models.Customer
import com.zalritro.cars.models.PaymentDescription
import com.zalritro.cars.models.p2p.BaseObject
import com.zalritro.cars.models.p2p.Driver
import com.zalritro.cars.models.p2p.P2PFareDetails
import com.zalritro.cars.models.p2p.PriceDetails
import com.zalritro.cars.models.p2p.VehicleClass
import com.zalritro.cars.p2p.models.ECash

open class Order : BaseObject(), Cloneable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("status_message")
    @Expose
    var statusMessage: String? = null

    /**
     * A stored value wins; when it is null a code is picked from the travel type, checked as
     * hourly, then outstation, with airport transfer as the fallback for everything else.
     */
    var productCode: String? = null
        get() {
            var productCodePrivate = field
            if (productCodePrivate == null) {
                productCodePrivate =
                    if (OrderValidationHelper.isTravelTypeHourly(this)) {
                        CabProduct.getProductCodeForHourly()
                    } else if (OrderValidationHelper.isTravelTypeOutstation(this)) {
                        CabProduct.getProductCodeForOutstation()
                    } else {
                        CabProduct.getProductCodeForAirportTransfer()
                    }
            }
            // The derived code is never written back to the field, so it is recomputed on every
            // read and follows later changes to the travel type.
            return productCodePrivate
        }

    @SerializedName("driver")
    @Expose
    var driver: Driver? = null

    @SerializedName("ecash")
    @Expose
    var ecash: ECash? = null

    @SerializedName("start_time")
    @Expose
    var startTimeInMillis: Long? = null

    @SerializedName("end_time")
    @Expose
    var endTimeInMillis: Long? = null

    @SerializedName("payment_description")
    @Expose
    var paymentDescription: PaymentDescription? = null

    @SerializedName("provider")
    @Expose
    var provider: Provider? = null

    @SerializedName("vendor")
    @Expose
    var vendor: Vendor? = null

    @SerializedName("product")
    @Expose
    var product: Product? = null

    @SerializedName("payment_method")
    @Expose
    var paymentMethod: PaymentMode? = null

    @SerializedName("fare_id")
    @Expose
    var fareId: String? = null

    @SerializedName("fare_details")
    @Expose
    var fareDetails: P2PFareDetails? = null

    @SerializedName("price_details")
    @Expose
    var priceDetails: PriceDetails? = null

    @SerializedName("seats")
    @Expose
    var seats: Int = 0

    /**
     * Separate from the serialized seats count and nullable, unlike seats, which defaults to 0.
     */
    var seatCount: Int? = 0

    @SerializedName("vehicle_class")
    @Expose
    var vehicleClass: VehicleClass? = null

    @SerializedName("is_trackable")
    @Expose
    var isTrackable: Boolean? = null

    var searchId: String? = null
    var externalId: String? = null

    @SerializedName("vehicle")
    @Expose
    var vehicle: Vehicle? = null

    @SerializedName("travel_type")
    @Expose
    var travelType: String? = null

    @SerializedName("vendor_fare_id")
    @Expose
    var vendorFareId: String? = null

    @SerializedName("otp")
    @Expose
    var otp: Otp? = null

    @SerializedName("eta")
    @Expose
    var eta: Eta? = null

    @SerializedName("promo_booking_id")
    @Expose
    var promoBookingId: String? = null

    @SerializedName("customer")
    @Expose
    var customer: Customer? = null

    @SerializedName("vendor_id")
    @Expose
    var vendorId: String? = null

    @SerializedName("surge_confirmation_id")
    @Expose
    var surgeConfirmationId: String? = null

    @SerializedName("start")
    @Expose
    var startPlace: GTLocation? = null

    @SerializedName("end")
    @Expose
    var endPlace: GTLocation? = null

    //these fields are added by APP and not exposed by any service
    // They are evaluated from the other fields on each read.
    val isVendorDriverDetailsAvailable: Boolean?
        get() = driver != null && vehicleClass != null && vehicle != null

    /**
     * Null whenever no vendor is set, as well as when the vendor has no display name.
     */
    val vendorDisplayName: String?
        get() = vendor?.displayName

    /**
     * Kotlin's nullable String.equals returns false for a null receiver, so a missing vehicle or
     * vehicle type gives false here rather than throwing; "AUTO" and "Auto" both match.
     */
    val isAutoBooking: Boolean
        get() = vehicle?.type.equals("auto", ignoreCase = true)

    val isMotoBooking: Boolean
        get() = vehicle?.type.equals("moto", ignoreCase = true)

    /**
     * The copy comes from the superclass call and is only narrowed to Order, so callers need no
     * cast; any CloneNotSupportedException from that call propagates.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Order {
        return super.clone() as Order
    }

    /**
     * Cancellation is checked before completion, so a status both helpers accept reads
     * "Cancelled"; any other status gives null and callers must supply their own label.
     */
    val displayStatus: String?
        get() {
            if (OrderStatusHelper.isP2PCancelled(status)) {
                return "Cancelled"
            }
            if (OrderStatusHelper.isP2PComplete(status)) {
                return "Completed"
            }
            return null
        }
}
