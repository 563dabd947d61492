/*
 * Gson-mapped price charge line whose JSON keys fill nullable fields, with a shallow copy through
 * clone.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName
import app.logging.DebugLog

data class Charge(
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("display_value")
    var displayValue: String? = null,
    @SerializedName("promo_code_applied")
    var promoCodeApplied: String? = null
) : Cloneable {

 /**
  * Delegates to Object.clone for a field-by-field copy; because Cloneable is implemented, the
  * catch branch logs and rethrows unchecked only if cloning is refused.
  */
 public override fun clone(): Charge {
    try {
        return super.clone() as Charge
    } catch (e: CloneNotSupportedException) {
        DebugLog.error(e.message)
        throw RuntimeException()
    }
}
}
