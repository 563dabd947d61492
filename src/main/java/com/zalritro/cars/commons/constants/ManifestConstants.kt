/*
 * Holds the request codes for the location and call permission requests.
 */
package com.zalritro.cars.commons.constants

class ManifestConstants {

    companion object {
        val LOCATION_PERMISSION_CODE = 10

        val CALL_PERMISSION_CODE = 11
    }
}
