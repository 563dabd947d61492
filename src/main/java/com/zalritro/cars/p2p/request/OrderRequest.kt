/*
 * Holds the fields of a ride order request, keyed for Gson by SerializedName, and turns them into
 * JSON. Every field is nullable and mutable. The secondary constructors seed only route fields,
 * from an Order or from another request, and leave the rest null.
 */
package com.zalritro.cars.p2p.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.p2p.models.ECash
import com.zalritro.cars.p2p.models.PromoCodeResponse

public class OrderRequest() : Cloneable {

    @SerializedName("fare_id")
    public var fareId: String? = null

    @SerializedName("vendor_id")
    public var vendorId: String? = null

    @SerializedName("start")
    public var start: GTLocation? = null

    @SerializedName("end")
    public var end: GTLocation? = null

    @SerializedName("vendor_fare_id")
    public var vendorFareId: String? = null

    @SerializedName("vehicle_class")
    public var vehicleClass: Product? = null

    @SerializedName("surge_confirmation_id")
    public var surgeConfirmationId: String? = null

    @SerializedName("promo_booking_id")
    public var promoBookingId: String? = null

    @SerializedName("payment_method")
    public var paymentMethod: PaymentMode? = null

    @SerializedName("promo")
    public var appliedPromo: PromoCodeResponse? = null

    @SerializedName("ecash")
    public var eCash: ECash? = null

    /**
     * Also copies the vehicle class; fare, vendor, payment and promo fields stay null.
     */
    constructor(order: Order) : this() {
        this.vehicleClass = order.product
        this.start = order.startPlace
        this.end = order.endPlace
    }

    /**
     * Copies only start and end, so vehicle class, fare and payment choices are reset; a null
     * source gives an empty request.
     */
    constructor(orderRequest: OrderRequest?) : this() {
        this.start = orderRequest?.start
        this.end = orderRequest?.end
    }

    /**
     * Shallow copy: both requests share the same location, product, payment and promo objects.
     */
    public override fun clone(): OrderRequest {
        return super.clone() as OrderRequest
    }

    /**
     * A default Gson leaves null fields out of the JSON.
     */
    public fun serialize(): String {
        return Gson().toJson(this)
    }
}
