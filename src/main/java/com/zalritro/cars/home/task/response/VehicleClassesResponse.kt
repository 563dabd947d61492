/*
 * Carries three lists that Gson maps from the sub_categories, products and providers JSON keys;
 * each is nullable on its own, so a missing key leaves only that list null.
 */
package com.zalritro.cars.home.task.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.models.Provider
import com.zalritro.cars.home.models.SubCategory

class VehicleClassesResponse {

    @SerializedName("sub_categories")
    @Expose
    var subCategories: List<SubCategory>? = null

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null

    @SerializedName("providers")
    @Expose
    var providers: List<Provider>? = null

}
