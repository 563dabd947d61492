/*
 * Gson model of a fare's eCash block; isECashEnabled has no serialized name and defaults to true,
 * which DisclaimerMessage reads as the eCash-enabled state.
 */
package com.zalritro.cars.p2p.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.Charge

data class ECash(
    @SerializedName("total_amount")
    var totalAmount: Charge? = null,
    @SerializedName("redeemable_amount")
    var redeemableAmount: Charge? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("fare_id")
    var fareId: String? = null,
    @SerializedName("value")
    var value: Double? = 0.0,
    var isECashEnabled: Boolean = true
)
