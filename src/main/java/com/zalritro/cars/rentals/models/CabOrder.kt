/*
 * Rental booking order that extends Order with Gson-mapped vendor, pickup, fare, cancellation and
 * payment fields. Fields without annotations carry the chosen category, terms link, promo and
 * selected vendor category. Its helpers derive a travel-type label and whether an advance payment
 * is due from those fields.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.cabs.models.YatraCategory
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.handler.OrderValidationHelper

open class CabOrder(

    @SerializedName("vendor_order_id")
    var vendorOrderId: String? = null,

    @SerializedName("pickup_address")
    var pickupAddress: String? = null,

    @SerializedName("fare_breakup")
    var fareBreakup: List<Charge>? = null,

    @SerializedName("cancellation_policy")
    val cancellationPolicy: CancellationPolicy? = null,

    @Expose
    @SerializedName("payment")
    var paymentMode: RentalPaymentMode? = null,

    var yatraCategorySelected: YatraCategory? = null,

    var yatraTermsUrl: String? = null,

    var promoType: String? = null,

    var promoCode: String? = null,

    var vendorAvailableCategory: VendorAvailableCategory? = null

) : Order() {

    fun getDisplayTravelType(): String? {
        return when {
            // Hourly wins if both checks pass; when neither matches, the raw travelType inherited
            // from Order is returned.
            OrderValidationHelper.isTravelTypeHourly(this) -> "Hourly"
            OrderValidationHelper.isTravelTypeOutstation(this) -> "Outstation"
            else -> travelType
        }
    }

    /**
     * True only when the selected vendor category carries an advance charge; a null anywhere in
     * the chain gives false.
     */
    fun isAdvancePaymentToBeMade(): Boolean =
        vendorAvailableCategory?.fareDetails?.price?.advanceCharge != null

}
