/*
 * Keeps the estimated fare view state in step with a shared fare response. It recomputes through
 * the inherited updateData at construction and after each change. Promo and e-cash events change
 * that response before recomputing, and the e-cash dialog reads the same object.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.p2p.dialogs.ECashApplicationEvent
import com.zalritro.cars.p2p.dialogs.ECashDetailsDialog
import com.zalritro.cars.p2p.models.FareDetailsResponse

class EstimatedFareViewModel(override var fareDetailsResponse: FareDetailsResponse) : PriceDetailsBaseViewModel<EstimatedFareFragment>(fareDetailsResponse) {

    init {
        updateData()
    }

    fun onCabEvent(cabEvent: CabEvent?) {
        if (cabEvent is PromoAppliedEvent) {
            fareDetailsResponse.promoCodeResponseNew = cabEvent.promoCodeResponse
            updateData()
        } else if (cabEvent is ECashApplicationEvent) {

            val isEnabled = cabEvent.isECashEnabled
            // A null flag leaves both the response and the view untouched. A missing ecash block
            // skips the assignment but still recomputes.
            if (isEnabled != null) {
                fareDetailsResponse.ecash?.isECashEnabled = isEnabled
                updateData()
            } else {
                return
            }
        }
    }

    override fun showECashDialog() {
        super.showECashDialog()

        if (ECashDetailsDialog.iseCashAvailable(fareDetailsResponse) || ECashDetailsDialog.isPromoApplied(fareDetailsResponse)) {
            ECashDetailsDialog.getInstance(fareDetailsResponse).show(fragmentReference!!.get()!!.childFragmentManager, "")
        }
    }
}
