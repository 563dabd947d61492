/*
 * Holds one payment option for a rental, read from the JSON keys method, status, info and
 * disclaimer; every field defaults to null and is var, so it can be filled after construction.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.PaymentMode

data class RentalPaymentMode(@SerializedName("method") var paymentMode: PaymentMode? = null,
                             @SerializedName("status") var status: String? = null,
                             @SerializedName("info") var info: String? = null,
                             @SerializedName("disclaimer") var disclaimer: String? = null) {
    override fun toString(): String {
        return "RentalPaymentMode(paymentMode=$paymentMode, status=$status, info=$info, disclaimer=$disclaimer)"
    }
}
