/*
 * Holds vendor identity and terms; name, image URL and id are reassignable.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class Vendor(
    var display_name: String,
    var image_url: String,
    var id: String,
    val terms_url: String,
    val terms_message: String
)
