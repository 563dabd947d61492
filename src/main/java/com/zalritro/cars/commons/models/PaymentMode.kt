/*
 * Holds one payment option that Gson reads from JSON, mapping snake_case keys onto nullable
 * properties. Every primary-constructor argument is optional, so an empty mode can be built. The
 * secondary constructor makes a partial copy of another mode.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName

class PaymentMode(
    imageUrl: String? = null,
    type: String? = null,
    displayName: String? = null,
    id: String? = null,
    description: String? = null,
    detailDescription: String? = null
) {
    @SerializedName("type")
    var type: String? = type
    @SerializedName("display_name")
    var displayName: String? = displayName
    @SerializedName("id")
    var id: String? = id
    @SerializedName("image_url")
    var imageUrl: String? = imageUrl
    @SerializedName("description")
    var description: String? = description
    @SerializedName("detail_description")
    var detailDescription: String? = detailDescription

    // Copies only id, display name and type
    constructor(paymentMode: PaymentMode) : this() {
        id = paymentMode.id
        displayName = paymentMode.displayName
        type = paymentMode.type
    }
}
