/*
 * Carries a promo code and its discount as Gson parses them, with every field nullable.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName

class PromoDetails {
    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("discount_type")
    var discountType: String? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * This is a case-sensitive exact match, so a null or lowercase value gives false.
     */
    val isTypeCash: Boolean
        get() = "CASH" == discountType
}
