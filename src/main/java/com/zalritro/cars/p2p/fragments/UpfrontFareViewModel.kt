/*
 * Holds the observable payable-fare label and value that the upfront price layout binds to, and
 * keeps them in step with fare, promo and e-cash changes. Events from the fragment change
 * fareDetailsResponse in place and then rerun updateData, so every change is recomputed from the
 * one shared response object.
 */
package com.zalritro.cars.p2p.fragments

import androidx.databinding.ObservableField

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.p2p.dialogs.ECashApplicationEvent
import com.zalritro.cars.p2p.dialogs.ECashDetailsDialog
import com.zalritro.cars.p2p.models.FareDetailsResponse

class UpfrontFareViewModel(override var fareDetailsResponse: FareDetailsResponse) : PriceDetailsBaseViewModel<UpfrontFareFragment>(fareDetailsResponse) {

    val payableFareValueText = ObservableField<String>()

    val payableFareLabelText = ObservableField<String>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both
     * ObservableFields above already exist when updateData runs here.
     */
    init {
        updateData()
    }

    override fun showECashDialog() {
        super.showECashDialog()
        if (ECashDetailsDialog.iseCashAvailable(fareDetailsResponse)
                || ECashDetailsDialog.isPromoApplied(fareDetailsResponse)) {
            val dialogFragment = ECashDetailsDialog.getInstance(fareDetailsResponse)
            // Nothing is shown if the fragment reference is gone; the dialog uses the fragment's
            // child manager with an empty tag.
            fragmentReference?.get()?.let { dialogFragment.show(it.childFragmentManager, "") }
        }
    }

    override fun updatePayableFare(charge: Charge?) {
        super.updatePayableFare(charge)
        // A null charge leaves the previously shown label and value in place.
        if (charge != null) {
            payableFareLabelText.set(charge.displayName)
            payableFareValueText.set(charge.displayValue)
        }
    }


    fun onCabEvent(cabEvent: CabEvent?) {

        if(cabEvent is PromoAppliedEvent){
            fareDetailsResponse.promoCodeResponseNew = cabEvent.promoCodeResponse
            updateData()
        } else if (cabEvent is ECashApplicationEvent) {
            val isEnabled = cabEvent.isECashEnabled
            // A null flag ends handling with no refresh; a null ecash instead skips the assignment
            // but still refreshes.
            isEnabled?: return
            fareDetailsResponse.ecash?.isECashEnabled = isEnabled
            updateData()
        }
    }
}
