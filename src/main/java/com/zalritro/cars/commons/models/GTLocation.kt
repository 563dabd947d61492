/*
 * Open Gson-mapped location holding an address, coordinates, region fields and a pick or drop
 * type. The primary constructor copies each argument into a serialized property. The secondary
 * constructors fill only part of it, and one builds a location from a saved favorite location.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.task.response.FavoriteLocation

open class GTLocation(
    address: String? = null,
    id: Int? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    city: String? = null,
    type: PickDropType? = null,
    source: String? = null,
    region: String? = null,
    state: String? = null,
    country: String? = null,
    placeId: String? = null,
    googleApiAddress: String? = null
) {

    /**
     * The JSON key "name" maps to address, while the "address" key goes to googleApiAddress below.
     */
    @SerializedName("name")
    var address: String? = address

    @SerializedName("id")
    var id: Int? = id

    @SerializedName("latitude")
    var latitude: Double? = latitude

    @SerializedName("longitude")
    var longitude: Double? = longitude

    @SerializedName("city")
    var city: String? = city

    /**
     * Written out as "tyoe"; reading also accepts "type".
     */
    @SerializedName(value = "tyoe", alternate = ["type"])
    var type: PickDropType? = type

    @SerializedName("source")
    var source: String? = source

    @SerializedName("region")
    var region: String? = region

    @SerializedName("state")
    var state: String? = state

    @SerializedName("country")
    var country: String? = country

    @SerializedName("place_id")
    var placeId: String? = placeId

    @SerializedName("address")
    var googleApiAddress: String? = googleApiAddress


    constructor(name: String?, latitude: Double?, longitude: Double?) : this(
        address = name,
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Positional call where the two nulls fill address and id, so the coordinates land in latitude
     * and longitude.
     */
    constructor(latitude: Double?, longitude: Double?) : this(
        null,
        null,
        latitude,
        longitude
    )


    /**
     * Copies only the text fields, so id, coordinates, type and googleApiAddress stay null.
     */
    constructor(favoriteLocation: FavoriteLocation) : this(
        address = favoriteLocation.address,
        city = favoriteLocation.city,
        source = favoriteLocation.source,
        region = favoriteLocation.region,
        state = favoriteLocation.state,
        country = favoriteLocation.country,
        placeId = favoriteLocation.placeId
    )
}
