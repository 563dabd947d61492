/*
 * Holds a price parsed by Gson: itemised charges, total, advance charge and percentage,
 * pre-applied promo and ecash. chargesListToBeDisplayed builds the list to show, and
 * isAdvTypeMatching compares a label with the advance type derived from advancePercentage.
 */
package com.zalritro.cars.cabs.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.Charge

class Price {
    @SerializedName("total_charge")
    var totalCharge: Charge? = null

    @SerializedName("charges")
    var charges: List<Charge> = ArrayList()

    @SerializedName("advance_charge")
    var advanceCharge: Charge? = null

    @SerializedName("advance_percentage")
    var advancePercentage: Charge? = null

    @SerializedName("pre_applied_promo")
    var preAppliedPromo: PreAppliedPromo? = null

    @SerializedName("ecash")
    var ecashComponent: EcashComponent? = null

    /**
     * Has no SerializedName, so Gson matches it by its field name.
     */
    var discount: Charge? = null

    // enum for advance payment type e.g. PARTIAL else FULL
    private val advPaymentType: AdvPaymentType
        get() {
            if (advancePercentage == null) {
                return AdvPaymentType.ZERO
            }
            // 100 gives FULL, 0 gives ZERO, and any other number or a null value gives PARTIAL,
            // e.g. 50 gives PARTIAL.
            val advance = advancePercentage!!.value?.toInt()
            if (advance != null && advance == 100) {
                return AdvPaymentType.FULL
            } else if (advance != null && advance == 0) {
                return AdvPaymentType.ZERO
            } else {
                return AdvPaymentType.PARTIAL
            }
        }

    val redeemableEcash: Charge?
        get() = ecashComponent?.ecashRedeem

    val chargesListToBeDisplayed: List<Charge>
        get() {
            // Builds a new list: itemised charges in order, then total, advance and discount, each
            // only when non-null.
            val chargeList = ArrayList<Charge>()
            chargeList.addAll(charges)
            if (totalCharge != null) {
                chargeList.add(totalCharge!!)
            }
            if (advanceCharge != null) {
                chargeList.add(advanceCharge!!)
            }
            if (discount != null) {
                chargeList.add(discount!!)
            }
            return chargeList
        }

    fun isAdvTypeMatching(displayName: String): Boolean {
        // An unknown label makes valueFor return null, which never equals the derived type, so the
        // result is false.
        return (AdvPaymentType.valueFor(displayName) == advPaymentType)
    }
}
