/*
 * Describes one vendor as Gson parses it, including its payment modes, support contacts and policy
 * links. isSelected and refundText have no explicit JSON key.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.rentals.models.CancellationPolicy

class Vendor : Cloneable {
    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("image_url")
    var logoUrl: String? = null

    @SerializedName("payment_methods")
    var paymentModes: MutableList<PaymentMode?>? = null

    @SerializedName("support")
    var support: Support? = null

    @SerializedName("terms_url")
    var termsUrl: String? = null

    @SerializedName("privacy_policy_url")
    var privacyPolicyUrl: String? = null

    @SerializedName("refund_policy_url")
    var refundPolicyUrl: String? = null

    var isSelected: Boolean = false

    var refundText: String? = null

    @SerializedName("cancellation_policy")
    var cancellationPolicy: CancellationPolicy? = null
        /**
         * Outside this class the value is read-only, and Gson sets it by reflection.
         */
        private set

    /**
     * super.clone makes a shallow copy, so the clone shares paymentModes, support and
     * cancellationPolicy with the original.
     */
    public override fun clone(): Vendor {
        try {
            return super.clone() as Vendor
        } catch (e: CloneNotSupportedException) {
            return Vendor()
        }
    }
    /**
     * This is null when displayName is null. Otherwise it checks for the lowercased substring, so
     * UberX matches.
     */
    val isUber: Boolean?
        get() = this.displayName?.lowercase()?.contains("uber")
}
