package com.zalritro.cars.commons.task.response

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

/**
 * Object that represents the response that will be sent by the API on receiving a request to
 * get the user's Favorite Locations (including the Recent Searches)
 *
 * NOTE : if there are no favorite locations, the list will be empty.
 */
open class SuggestedLocationsResponse : FavoriteLocationsResponse() {
    /**
     * Recent searches are plain GTLocations, so unlike favourites they carry no tag fields.
     */
    @SerializedName("recent_searches")
    var recentSearches: List<GTLocation> = ArrayList()
}
