/*
 * Maps the earn and redeem ecash actions to their string keys.
 */
package com.zalritro.cars.selfdrive.model

enum class EcashKey(val key: String) {
    EARN("ecash_earn"),
    REDEEM("ecash_redeem")
}
