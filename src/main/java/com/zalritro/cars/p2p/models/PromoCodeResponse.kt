/*
 * Gson model of an applied promo code with its discount details, fare components and dialog info;
 * it is copied shallowly by clone or partly by the secondary constructor.
 */
package com.zalritro.cars.p2p.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.cabs.models.FareComponents
import com.zalritro.cars.models.DialogInfo

class PromoCodeResponse() : Cloneable {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("promo_code")
    var promoCode: String? = null

    @SerializedName("promo_source")
    var promoSource: String? = null

    @SerializedName("can_revoke")
    var canRevoke: Boolean = false

    @SerializedName("fare_components")
    var fareComponents: FareComponents? = null

    @SerializedName("promo_booking_id")
    var promoBookingId: String? = null

    @SerializedName("dialog_info")
    var dialogInfo: DialogInfo? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("discount_type")
    var  discountType:String? = null

    @SerializedName("category")
    var  category:String? = null

    constructor(promoCodeResponse: PromoCodeResponse) : this() {
        // Only three fields are copied, and the source's promoCode becomes this object's code; the
        // rest keep their defaults.
        this.code = promoCodeResponse.promoCode
        this.discountType = promoCodeResponse.discountType
        this.category = promoCodeResponse.category
    }

    fun isYatraPromoCode(): Boolean {
        // Case-sensitive exact match.
        return promoSource != null && promoSource.equals("yatra")
    }

    public override fun clone(): PromoCodeResponse {
        return try {
            // Nested objects such as fareComponents and dialogInfo are shared with the original.
            super.clone() as PromoCodeResponse
        } catch (e: CloneNotSupportedException) {
            // Returns the same instance instead of a copy.
            this
        }
    }
}
