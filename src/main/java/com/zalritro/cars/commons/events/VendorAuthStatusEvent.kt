/*
 * Event pairing a vendor id with an auth status; the no-argument form uses an empty id and ERROR.
 */
package com.zalritro.cars.commons.events

class VendorAuthStatusEvent(
    val vendorId: String?,
    val vendorAuthStatus: VendorAuthStatus
) : CabEvent() {
    constructor() : this("", VendorAuthStatus.ERROR)

    fun isAuthenticated(): Boolean {
        // Only AUTHORIZED counts; VENDOR_AUTHORIZED returns false.
        return vendorAuthStatus == VendorAuthStatus.AUTHORIZED
    }
}
