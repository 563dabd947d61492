/*
 * Gson model of surge pricing: display texts, a confirmation id and URL, a base fare, and a unit
 * price split into distance and time charges. surgeType is held as a raw string; the SurgeType
 * enum separately pairs its constants with the lowercase strings "high" and "low".
 */
package com.zalritro.cars.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.Charge

class Surge {


    @Expose
    @SerializedName("base_fare")
    var baseFare: Charge? = null

    @Expose
    @SerializedName("display_text")
    var displayText: String? = null

    @Expose
    @SerializedName("surge_confirmation_id")
    var surgeConfirmationId: String? = null

    @Expose
    @SerializedName("surge_confirmation_url")
    var surgeConfirmationUrl: String? = null

    @Expose
    @SerializedName("surge_text")
    var surgeText: String? = null

    @Expose
    @SerializedName("surge_type")
    var surgeType: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("unit_price")
    var unitPrice: UnitPrice? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    enum class SurgeType(val type: String) {
        HIGH("high"),
        LOW("low")
    }

    interface SurgeAcknowledgeListener {
        /**
         * Called with the surge confirmation id, which may be null.
         */
        fun onSurgeAcknowledged(surgeConfirmationId: String?)
    }

    class UnitPrice {
        @Expose
        @SerializedName("distance")
        var distance: Charge? = null

        @Expose
        @SerializedName("time")
        var time: Charge? = null
    }

}
