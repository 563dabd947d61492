/*
 * Backs the promo section of a fragment: three observable fields carry the promo text and the
 * applied and revokable flags for data binding. A fare response sets which dialog style
 * showPromoDialog opens and writes the fare id into the shared PromoValidationData that both
 * dialogs receive. If showPromoDialog runs before onFareResponseObtained, the dialog gets a null
 * fare id and the style passed to the constructor. Revoking takes two steps: revokePromo asks for
 * confirmation and posts an event, and the applied flag is cleared only when onPromoRevoked is
 * later called.
 */
package com.zalritro.cars.p2p.fragments

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.google.gson.Gson

import com.zalritro.cars.R
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.dialogs.ApplyPromoDialog
import com.zalritro.cars.dialogs.ApplyPromoDialogNew
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse
import com.zalritro.cars.utils.ResourcesUtils

import org.greenrobot.eventbus.EventBus

class PromoViewModel(private val promoValidationData: PromoValidationData, private var newStylePromo: Boolean) :
        BaseFragmentViewModel<PromoFragment>() {

    val promoText = ObservableField<String>()
    val isPromoApplied = ObservableField(false)
    val isPromoRevokable = ObservableField(false)

    private fun showNewPromoDialog() {
        val applyPromoDialog = ApplyPromoDialogNew()
        applyPromoDialog.promoValidationData = promoValidationData
        // Needs a registered fragment that is still reachable; either `!!` throws otherwise.
        applyPromoDialog.show(fragmentReference!!.get()!!.childFragmentManager, "")
    }

    private fun showOldPromoDialog() {
        val applyPromoDialog = ApplyPromoDialog()
        applyPromoDialog.promoValidationData = promoValidationData
        // The old dialog also gets the ids and both places, as Gson JSON strings, in its arguments
        // bundle; the new dialog gets only the data object.
        applyPromoDialog.arguments = bundleOf("vendorId" to promoValidationData.vendorId, "productId" to promoValidationData.productId,
            "start" to Gson().toJson(promoValidationData.startPlace), "end" to Gson().toJson(promoValidationData.endPlace))
        applyPromoDialog.show(fragmentReference!!.get()!!.childFragmentManager, "")
    }

    fun onFareResponseObtained(fareDetailsResponse: FareDetailsResponse) {
        // The response overrides the style flag given to the constructor.
        newStylePromo = fareDetailsResponse.switchToNewPromo
        // Mutates the shared data object, so any dialog opened afterwards sees this fare id.
        promoValidationData.fareId = fareDetailsResponse.fareId
    }

    fun onPromoApplied(promoCodeResponse: PromoCodeResponse?) {
        // A null response still marks the promo applied, with the text and the revokable flag set
        // to null.
        promoText.set(promoCodeResponse?.promoCode)
        isPromoApplied.set(true)
        isPromoRevokable.set(promoCodeResponse?.canRevoke)
        // Without dialog info the fields are updated and no dialog is shown.
        val dialogInfo = promoCodeResponse?.dialogInfo ?: return
        // Both callbacks do nothing, so this dialog only informs the user.
        CabAlertDialog(fragmentReference?.get()?.activity,
            object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {

                }

                override fun onNegativeSelected() {

                }
            }).createDialog(dialogInfo.title, dialogInfo.content,
            dialogInfo.primaryActionTitle, null, false).show()
    }

    fun revokePromo() {
        CabAlertDialog(fragmentReference?.get()?.activity,
            object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    // Removal is signalled as a PromoAppliedEvent carrying null; no field changes
                    // here.
                    EventBus.getDefault().post(PromoAppliedEvent(null))
                }

                override fun onNegativeSelected() {

                }
            }).createDialog(
            ResourcesUtils.getString(R.string.remove_promo_title),
            ResourcesUtils.getString(R.string.remove_promo_message),
            ResourcesUtils.getString(R.string.dialog_action_yes),
            ResourcesUtils.getString(R.string.dialog_action_no),
            false
        ).show()
    }

    fun showPromoDialog() {
        // The second test is the negation of the first, so exactly one dialog opens.
        if (newStylePromo)
            showNewPromoDialog()
        else if (!newStylePromo)
            showOldPromoDialog()
    }

    fun onPromoRevoked() {
        // Only the applied flag resets; promoText and isPromoRevokable keep their last values.
        this.isPromoApplied.set(false)
    }
}
