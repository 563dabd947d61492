/*
 * Gson model of a fare estimate: display and offer fares, ids, surge, eCash, an optional Yatra
 * offer, and two DisclaimerMessage sets read from different keys. DisclaimerMessage chooses its
 * texts from the eCash, Yatra offer and promo response held here.
 */
package com.zalritro.cars.p2p.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.home.models.Surge

class FareDetailsResponse {

    @SerializedName("ecash")
    var ecash: ECash? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("yatra_offer")
    var yatraOffer: Charge? = null

    @SerializedName("display_fare")
    var displayFare: Charge? = null

    @SerializedName("display_offer_fare")
    var displayOfferFare: Charge? = null

    @SerializedName("fare_id")
    var fareId: String? = null

    @SerializedName("vendor_fare_id")
    var vendorFareId: String? = null

    @SerializedName("surge")
    var surge: Surge? = null

    /**
     * Has no serialized name, so Gson maps it by field name; when set, DisclaimerMessage switches
     * to promo-related texts.
     */
    var promoCodeResponseNew: PromoCodeResponse? = null

    @SerializedName("switch_to_new_promo")
    var switchToNewPromo: Boolean = false

    @SerializedName("messages")
    var messages:DisclaimerMessage? = null


    @SerializedName("disclaimers")
    var promoDisclaimer:DisclaimerMessage? = null

}
