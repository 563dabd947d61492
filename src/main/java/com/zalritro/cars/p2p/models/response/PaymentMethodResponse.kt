/*
 * Holds the payment modes from a response's payment_methods list; the first is the default, and a
 * null list counts as no choice.
 */
package com.zalritro.cars.p2p.models.response

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.PaymentMode

public class PaymentMethodResponse(
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMode>? = null
) {
    fun isMultipleMethodsAvailable() = paymentMethods?.size?.let { it > 1 } ?: false

    val defPaymentMethod: PaymentMode?
        get() = paymentMethods?.firstOrNull()
}
