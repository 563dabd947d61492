/*
 * The five status values that a vendor authorization event can carry.
 */
package com.zalritro.cars.commons.events

enum class VendorAuthStatus {
    FAILED, AUTHORIZED, VENDOR_AUTHORIZED, ERROR, USER_DENIED
}
