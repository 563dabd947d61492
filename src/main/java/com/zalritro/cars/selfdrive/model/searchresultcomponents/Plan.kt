/*
 * Immutable pricing plan that keeps included kilometres, float amounts, a fuel flag and an ordered
 * list of fare lines.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

import java.util.HashMap

data class Plan(
        val id: String,
        val kms_included: Int,
        val fare_breakup: List<FareBreakUp>,
        val extra_km_charge: Float,
        val booking_amount: Float,
        val doorstep_delivery_amount: Float,
        val security_deposit: Float,
        val total_amount: Float,
        val is_fuel_inclusive: Boolean,
        val ecash: HashMap<String, Ecash>
)
