package com.zalritro.cars.commons.models

object EtaUtil {

    /**
     * A null eta skips the comparison.
     */
    fun isEtaToPickup(eta: String?) {
        // Only compares; the result is not used.
        eta?.let {
            it == "pickup"
        }
    }
}
