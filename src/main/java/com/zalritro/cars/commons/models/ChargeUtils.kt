/*
 * Checks whether a charge name is one of the two aggregate amount keys; a null name gives false.
 */
package com.zalritro.cars.commons.models

object ChargeUtils {

    private val TAG_ADVANCE_AMOUNT = "advance_amount"
    private val TAG_TOTAL_AMOUNT = "total_amount"

    fun isTotalOrAdvance(name: String?): Boolean {
        return name?.let {
            it == TAG_ADVANCE_AMOUNT || it == TAG_TOTAL_AMOUNT
        } ?: false
    }
}
