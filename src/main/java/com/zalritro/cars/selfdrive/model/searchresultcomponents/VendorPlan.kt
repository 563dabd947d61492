/*
 * Ties vendor and vehicle ids to their plans and available pickup sites.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class VendorPlan(
    val vendor_id: String,
    val vehicle_image_url: String,
    val vehicle_id: String,
    val plans: List<Plan>,
    val available_pickup_sites: List<AvailablePickupSite>
)
