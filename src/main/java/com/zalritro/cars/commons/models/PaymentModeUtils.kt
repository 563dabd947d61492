/*
 * Stateless helpers that read a PaymentMode to build a label, check for a description and match an
 * id.
 */
package com.zalritro.cars.commons.models

object PaymentModeUtils {

    /**
     * With displayName Card and description Visa, the result is Card ( Visa ). Without a
     * description, only displayName is returned.
     */
    fun getFinalDisplayName(paymentMode: PaymentMode): String? {
        val finalDisplayName: String?
        if (paymentMode.description != null) {
            finalDisplayName = paymentMode.displayName + " ( " + paymentMode.description + " )"
            return finalDisplayName ?: paymentMode.displayName
        }
        return paymentMode.displayName
    }

    fun hasDetailDescription(paymentMode: PaymentMode): Boolean {
        return paymentMode.description != null
    }

    fun isSelected(paymentId: String?, paymentMode: PaymentMode): Boolean {
        // Two null ids also count as a match.
        return paymentMode.id == paymentId
    }
}
