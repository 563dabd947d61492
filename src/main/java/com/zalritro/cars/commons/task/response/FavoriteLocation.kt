/*
 * Models a favorite location as a GTLocation plus a tag type, a tag display name and a sequence
 * id, which Gson reads from their JSON fields. The secondary constructor builds one from an
 * existing GTLocation.
 */
package com.zalritro.cars.commons.task.response

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

/**
 * Object that represents a Location which is marked as Favorite.
 *
 * This object derives from {@link GTLocation}.
 */
class FavoriteLocation(@SerializedName("tag_type") var tagType: String? = null,
                       @SerializedName("tag_display_name") var tagDisplayName: String? = null,
                       @SerializedName("sequence_id") var sequenceId: Int? = null) : GTLocation() {

    /**
     * Copies eight location fields one by one and leaves sequenceId null. Any field not copied
     * here keeps its default value.
     */
    constructor(location: GTLocation, tagType: String?, tagDisplayName: String?) : this(tagType, tagDisplayName) {
        address = location.address
        id = location.id
        city = location.city
        source = location.source
        region = location.region
        state = location.state
        country = location.country
        placeId = location.placeId
    }

}
