package com.zalritro.cars.commons.task.response

import com.google.gson.annotations.SerializedName

/**
 * Object that represents the response that will be sent by the API on receiving a request to
 * get the user's Favorite Locations.
 *
 * NOTE : if there are no favorite locations, the list will be empty.
 */
open class FavoriteLocationsResponse {
    /**
     * Starts empty, so a response without this key still yields an empty list.
     */
    @SerializedName("favourites")
    var favourites = ArrayList<FavoriteLocation>()
}
