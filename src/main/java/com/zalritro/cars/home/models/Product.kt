/*
 * Gson-mapped model of a bookable ride product, with display strings and type checks computed from
 * its fields each time they are read. Each property is bound to a JSON key by its serialized name,
 * and all of them are nullable and default to null. The copying constructor carries over only
 * identity and display fields. On a copy, isP2P and isShuttle are therefore always false.
 */
package com.zalritro.cars.home.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.models.Eta
import java.util.Locale

class Product() {
    @SerializedName("description")
    var description: String? = null

    @SerializedName("distance_estimate")
    var distanceEstimate: TextValuePair? = null

    @SerializedName("duration_estimate")
    var durationEstimate: TextValuePair? = null

    @SerializedName("eta")
    var eta: Eta? = null

    @SerializedName("pre_select")
    var preSelect: Boolean? = null

    @SerializedName("price_estimate")
    var priceEstimate: TextValuePair? = null

    @SerializedName("product_type")
    var productType: String? = null

    @SerializedName("provider_id")
    var providerId: String? = null

    @SerializedName("seat_capacity")
    var seatCapacity: Int? = null

    @SerializedName("shared")
    var shared: Boolean? = null

    @SerializedName("sub_category")
    var subCategory: SubCategory? = null

    @SerializedName("sub_category_id")
    var subCategoryId: String? = null

    @SerializedName("surge")
    var surge: Surge? = null

    @SerializedName("unit_price")
    var unitPrice: TextValuePair? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("seat_count")
    var seatCount: Int? = null

    /**
     * Copies only id, imageUrl, displayName and seatCount; a null source leaves all four null.
     */
    constructor(product: Product?) : this() {
        this.id = product?.id
        this.imageUrl = product?.imageUrl
        this.displayName = product?.displayName
        this.seatCount = product?.seatCount
    }

    val buttonText: String
        get() = if (CabProduct.isProductP2P(productType)) "Ride Now" else "Continue"

    val fulfillmentTitleText: String
        get() = "Requesting $displayName"

    /**
     * Requires displayName to be set before reading; e.g. "Auto Rickshaw" lowercases to contain
     * "auto" and yields the autos text, anything else the cabs text.
     */
    val searchingText: String
        get() = if (displayName!!.lowercase(Locale.getDefault()).contains("auto")) "Searching nearby autos.." else "Searching nearby cabs.."

    /**
     * Exact, case-sensitive match, so a productType of "P2P" gives false.
     */
    val isP2P: Boolean
        get() = "p2p" == productType

    /**
     * Case-insensitive substring test; e.g. "Shared Shuttle" gives true, while a null productType
     * gives false.
     */
    val isShuttle: Boolean
        get() = productType?.lowercase(Locale.getDefault())?.contains("shuttle") == true

    object ProductUtils {
        fun getSupplier(product: Product?): String {
            // Falls back to "NA" when the product, its sub-category or that sub-category's name is
            // null.
            return product?.subCategory?.name ?: "NA"
        }
    }
}
