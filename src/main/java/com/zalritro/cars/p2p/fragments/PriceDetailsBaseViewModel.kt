/*
 * Turns a FareDetailsResponse into observable fare fields for data binding. updateData picks the
 * path: promo fare components, when present, drive the total, payable and discount values;
 * otherwise the eCash path fills the total from displayFare and the discount from the redeemable
 * amount. updatePayableFare and showECashDialog are empty here, so payable amounts reach the view
 * only through a subclass override. Passing new data to updateData replaces the stored response
 * before the fields are recomputed.
 */
package com.zalritro.cars.p2p.fragments

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.FareComponents
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.p2p.dialogs.ECashDetailsDialog
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse
import com.zalritro.cars.utils.ResourcesUtils

open class PriceDetailsBaseViewModel<T>(fareDetailsResponse: FareDetailsResponse) :
    BaseFragmentViewModel<T>() {

    open var fareDetailsResponse: FareDetailsResponse = fareDetailsResponse
    open val isDiscountAvailable = ObservableField(false)
    val totalFareValueText = ObservableField<String>()
    val totalFareLabelText = ObservableField<String>()
    val discountLayout = ObservableField<String>()
    val discountValueText = ObservableField<String>()
    val discountLabelIcon = ObservableField<Drawable>()
    val discountLabelText = ObservableField<String>()
    val isShowDiscountIcon = ObservableField<Boolean>()

    /**
     * When eCash is available but not enabled, the discount row still shows, with a zero rupee
     * value and the full displayFare as the payable amount. For example, a fare of ₹200 with ₹50
     * redeemable shows a discount of ₹0.0 and a payable of ₹200.
     */
    private fun onECashApplied() {
        if (fareDetailsResponse.ecash != null) {
            isShowDiscountIcon.set(true)
        }
        updateTotalFare(fareDetailsResponse.displayFare)
        if (ECashDetailsDialog.iseCashAvailable(fareDetailsResponse)) {
            if (fareDetailsResponse.ecash?.isECashEnabled!!) {
                updateDiscountFare(fareDetailsResponse.ecash?.redeemableAmount)
                updatePayableFare(fareDetailsResponse.displayOfferFare)
            } else {
                fareDetailsResponse.ecash?.redeemableAmount?.apply {
                    val charge: Charge = this.clone()
                    charge.displayValue = ResourcesUtils.getString(R.string.rupee_symbol) + "0.0"
                    updateDiscountFare(charge)
                }
                fareDetailsResponse.displayOfferFare?.apply {
                    val charge: Charge = this.clone()
                    charge.displayValue = fareDetailsResponse.displayFare?.displayValue
                    updatePayableFare(charge)
                }

            }
            // This runs after the branch, so it overrides the false that updateDiscountFare sets
            // when the redeemable amount is null.
            isDiscountAvailable.set(true)

        } else {
            isDiscountAvailable.set(false)
            updatePayableFare(fareDetailsResponse.displayFare)
        }
    }

    /**
     * Promo discounts hide the discount icon. Without a discount, only isDiscountAvailable is
     * cleared, and isShowDiscountIcon keeps its earlier value.
     */
    private fun onPromoCodeApplied(fareComponents: FareComponents) {
        updateTotalFare(fareComponents.totalExcludingDiscount)
        updatePayableFare(fareComponents.totalAfterDiscount)
        if (fareComponents.discount != null) {
            updateDiscountFare(fareComponents.discount)
            isShowDiscountIcon.set(false)

        } else {
            isDiscountAvailable.set(false)
        }
    }

    /**
     * A null charge clears the flag but leaves the previous discount texts in their fields.
     */
    private fun updateDiscountFare(charge: Charge?) {
        charge?.let {
            discountValueText.set(charge.displayValue)
            discountLabelText.set(charge.displayName)
            isDiscountAvailable.set(true)
        } ?: isDiscountAvailable.set(false)
    }


    /**
     * A null charge leaves the previous total texts unchanged.
     */
    private fun updateTotalFare(charge: Charge?) {
        charge?.apply {
            totalFareLabelText.set(charge.displayName)
            totalFareValueText.set(charge.displayValue)
        }
    }

    open fun updatePayableFare(charge: Charge?) {}
    open fun showECashDialog() {}
    open fun updateData(
        fareDetailsResponse: FareDetailsResponse,
        promoCodeResponse: PromoCodeResponse?
    ) {
        this.fareDetailsResponse = fareDetailsResponse
        updateData()

    }


    /**
     * A promo response without fareComponents falls back to the eCash path, the same as having no
     * promo response at all.
     */
    open fun updateData() {
        if (fareDetailsResponse.promoCodeResponseNew != null) {
            fareDetailsResponse.promoCodeResponseNew?.fareComponents?.let {
                onPromoCodeApplied(it)
            } ?: onECashApplied()
        } else {
            onECashApplied()
        }

    }

}
