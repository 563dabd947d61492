/*
 * Pairs one vehicle with the list of vendor plans offered for it.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class VehicleVendorPlan(
    val vehicle: Vehicle,
    val vendor_plans: List<VendorPlan>
)
