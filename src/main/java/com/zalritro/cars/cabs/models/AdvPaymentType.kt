/*
 * Lists advance payment levels, each with a display label that toString returns; valueFor finds a
 * level by label through a map filled on first use and returns null for unknown labels.
 */
package com.zalritro.cars.cabs.models

enum class AdvPaymentType(private val paymentType: String) {
    ZERO("No Advance"),
    PARTIAL("Partial Advance"),
    FULL("Full Advance");

    companion object {
        private val map: HashMap<String, AdvPaymentType> = HashMap()

        private fun addValuesToMap() {
            values().forEach { map[it.paymentType] = it }
        }

        fun valueFor(name: String): AdvPaymentType? {
            if (map.isEmpty()) {
                addValuesToMap()
            }
            return map[name]
        }
    }

    override fun toString(): String {
        return paymentType
    }
}
