package com.zalritro.cars.p2p.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.BaseDialogFragment
import com.zalritro.cars.databinding.SheetFragmentEcashBinding
import com.zalritro.cars.p2p.models.FareDetailsResponse

class ECashDetailsDialog : BaseDialogFragment() {


    /**
     * Set in onCreateView; the view model reaches the check box and terms text view through it.
     */
    lateinit var sheetFragmentECashBinding: SheetFragmentEcashBinding
    override fun getLayout(): Int = 0
    override fun isDialogCancelable(): Boolean = false

    /**
     * Set through getInstance. A dialog rebuilt without it closes in onCreateView.
     */
    lateinit var fareDetailsResponse: FareDetailsResponse

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // A dialog rebuilt by the system (rotation, process restore) has no fare details: it closes.
        if (!::fareDetailsResponse.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        sheetFragmentECashBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sheet_fragment_ecash, container, false) as SheetFragmentEcashBinding

        val eCashDetailsDialogViewModel = ECashDetailsDialogViewModel(fareDetailsResponse);
        // Registration comes before initialize, because initialize can read the binding through
        // the dialog reference.
        eCashDetailsDialogViewModel.registerWithDialog(this);
        eCashDetailsDialogViewModel.initialize();
        sheetFragmentECashBinding.eCashDetailsDialogViewModel = eCashDetailsDialogViewModel

        return sheetFragmentECashBinding.root
    }

    companion object {
        /**
         * creates the dialog for the given fare details
         */
        fun getInstance(fareDetailsResponse: FareDetailsResponse): ECashDetailsDialog {
            val eCashDetailsDialog = ECashDetailsDialog()
            eCashDetailsDialog.fareDetailsResponse = fareDetailsResponse
            return eCashDetailsDialog
        }

        /**
         * check whether promo code applied or not from fareDetailsResponse
         */
        fun isPromoApplied(fareDetailsResponse: FareDetailsResponse): Boolean {
            // A promo counts as applied when a yatraOffer exists or the external promo response
            // has fareComponents; a response without fareComponents counts as no promo.
            return !(fareDetailsResponse.yatraOffer == null && (fareDetailsResponse.promoCodeResponseNew == null || fareDetailsResponse.promoCodeResponseNew!!.fareComponents == null))
        }

        /**
         * check whether redeemable eCash is available and no yatraOffer is applied
         */
        fun iseCashAvailable(fareDetailsResponse: FareDetailsResponse): Boolean {

            // Requires a redeemable amount and no yatraOffer; an external promo is not checked
            // here.
            return fareDetailsResponse.ecash != null && fareDetailsResponse.ecash!!.redeemableAmount != null && fareDetailsResponse.yatraOffer == null
        }
    }

}
