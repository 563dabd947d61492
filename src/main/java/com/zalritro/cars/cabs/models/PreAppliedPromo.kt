/*
 * Holds a promo code already applied to a price, with its category and separate discounts for cash
 * and ecash.
 */
package com.zalritro.cars.cabs.models

import com.google.gson.annotations.SerializedName

data class PreAppliedPromo
constructor(
        @SerializedName("promo_code")
        val promoCode: String? = null,
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("cash")
        val cashDiscount: Discount? = null,
        @SerializedName("ecash")
        val eCashDiscount: Discount? = null
)
