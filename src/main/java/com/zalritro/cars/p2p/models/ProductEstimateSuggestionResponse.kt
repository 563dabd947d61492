/*
 * Gson model bundling a suggested product with its ride fare estimate and the payment modes
 * offered; every field is nullable and defaults to null.
 */
package com.zalritro.cars.p2p.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.home.models.Product

data class ProductEstimateSuggestionResponse(
    @SerializedName("product")
    val suggestedProduct: Product? = null,

    @SerializedName("ride_estimate")
    val fareDetailsResponse: FareDetailsResponse? = null,

    @SerializedName("payment_methods")
    val paymentMethodsResponse: List<PaymentMode>? = null,
)
