/*
 * Gson fills orders from the "orders" key; the list stays null when that key is absent.
 */
package com.zalritro.cars.home.task.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.Order

class OngoingTripResponse {

    @SerializedName("orders")
    @Expose
    var orders: List<Order>? = null

}
