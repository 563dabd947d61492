package com.zalritro.cars.selfdrive.viewmodel

import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan

import java.text.DecimalFormat

/**
 * Formats the cost and included kilometres of a plan for an item in the more cars list
 */
class MoreCarsItemViewModel(val provider: String?, plan: Plan?, costPrefix: String?, val is_value_plan: Boolean) {

    val cost_string: String
    val km_string: String
    val plan_id: String?
    val formatter = DecimalFormat("#,###,###")

    init {
        // Relies on formatter being declared above init; e.g. 12345 becomes "12,345".
        cost_string = costPrefix + formatter.format(plan?.booking_amount)
        km_string = getKMIncluded(plan)
        plan_id = plan?.id
    }

    fun getKMIncluded(plan: Plan?): String {
        // A plan and kms_included are required here (!! throws otherwise); 0 means unlimited.
        if (plan?.kms_included!! == 0) {
            return "Unlimited km"
        } else {
            // For example, 300 becomes "300 km".
            return plan?.kms_included.toString() + " km"
        }
    }
}
