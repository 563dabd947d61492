/*
 * Builds the text shown in the eCash fare details sheet from one FareDetailsResponse, and sends
 * the user's eCash choice back out when the sheet closes. initialize picks one of three paths:
 * promo code fare components, a yatraOffer, or neither. Only the third path can show the eCash row
 * and its check box. The view model reaches the dialog's binding and activity through
 * dialogReference with safe calls, so a missing dialog only skips those steps. The check box
 * writes into the shared response's ecash, and onDialogClosed reads it from there.
 */
package com.zalritro.cars.p2p.dialogs

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableField
import com.zalritro.cars.cabs.models.FareComponents
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.commons.viewmodels.base.BaseDialogViewModel
import com.zalritro.cars.p2p.models.ECash
import com.zalritro.cars.p2p.models.FareDetailsResponse
import kotlin.text.Regex
import org.greenrobot.eventbus.EventBus

class ECashDetailsDialogViewModel(private val fareDetailsResponse: FareDetailsResponse) : BaseDialogViewModel<ECashDetailsDialog>() {


    /**
     * Set true only by redeemableECashAvailable and false by onPromoApplied. It stays unset when
     * there is neither a promo nor eCash.
     */
    val isECashApplied = ObservableField<Boolean>()

    val payableLabelText = ObservableField<String>()
    val payableValueText = ObservableField<String>()

    val totalLabelText = ObservableField<String>()
    val totalValueText = ObservableField<String>()
    val promotionValueText = ObservableField<String>()
    val promotionDiscountInfoText = ObservableField<String>()
    val eCashInfoText = ObservableField<CharSequence>()
    val eCashValueText = ObservableField<CharSequence>()

    val eCashTAndCText = ObservableField<CharSequence>()
    val disclaimerText = ObservableField<CharSequence>()

    /**
     * The promo code's fare components replace the display fares. A discount displayValue of "50"
     * shows as "-50".
     */
    private fun onExternalPromoApplied(fareComponents: FareComponents) {
        totalLabelText.set(fareComponents.totalExcludingDiscount.displayName)
        totalValueText.set(fareComponents.totalExcludingDiscount.displayValue)
        payableLabelText.set(fareComponents.totalAfterDiscount.displayName)
        payableValueText.set(fareComponents.totalAfterDiscount.displayValue)
        promotionValueText.set("-" + fareComponents.discount.displayValue)
        onPromoApplied(fareComponents.discount)
    }

    /**
     * The info line reads "displayName : promoCode" and is set only when the charge names a promo
     * code.
     */
    private fun onPromoApplied(charge: Charge?) {
        // do not allow if the promo has applied
        isECashApplied.set(false)

        val promoCode = charge?.promoCodeApplied
        if (promoCode != null) {
            promotionDiscountInfoText.set("${charge?.displayName} : $promoCode")
        }
        // Each of these two texts is updated only when its getter returns non-null. Otherwise it
        // keeps its previous value.
        fareDetailsResponse.messages?.getDisplaySecondaryMessage(fareDetailsResponse)?.let {
            updateHtmlText(eCashTAndCText, it)
        }

        fareDetailsResponse.promoDisclaimer?.getDisplayDisclaimer(fareDetailsResponse)?.let {
            updateHtmlText(disclaimerText, it)
        }


    }

    /**
     * Without a promo code response, displayFare is the total and displayOfferFare the payable
     * amount.
     */
    private fun showDisplayFares() {
        totalLabelText.set(fareDetailsResponse.displayFare?.displayName)
        totalValueText.set(fareDetailsResponse.displayFare?.displayValue)
        payableLabelText.set(fareDetailsResponse.displayOfferFare?.displayName)
        payableValueText.set(fareDetailsResponse.displayOfferFare?.displayValue)
    }

    /**
     * The eCash row appears only when ecash and its redeemableAmount exist and there is no
     * yatraOffer.
     */
    private fun onPromoNotApplied() {
        showDisplayFares()
        // handle ecash case
        if (ECashDetailsDialog.iseCashAvailable(fareDetailsResponse)) {
            redeemableECashAvailable()
        }
    }

    private fun onYatraPromoApplied(yatraOffer: Charge) {
        showDisplayFares()
        promotionValueText.set("-" + yatraOffer.displayValue)
        onPromoApplied(yatraOffer)
    }

    /**
     * The check box is set from the stored isECashEnabled, and onECashCheckedChanged runs once.
     * This makes the payable value and disclaimer match the box before the user touches it.
     */
    private fun redeemableECashAvailable() {
        isECashApplied.set(true)
        eCashInfoText.set(fareDetailsResponse.ecash?.description)
        eCashValueText.set("-" + fareDetailsResponse.ecash?.redeemableAmount?.displayValue)
        fareDetailsResponse.ecash?.let {
            val eCashEnabled = it.isECashEnabled
            val eCashApplied = dialogReference?.get()?.sheetFragmentECashBinding?.redeemeCashCheck
            eCashApplied?.isChecked = eCashEnabled
            onECashCheckedChanged(eCashEnabled)
        }
        updateECashTermsText()
    }

    /**
     * The annotation only quiets lint. The SDK check below picks the legacy fromHtml on older
     * devices.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateECashTermsText() {
        val termsAndConditions = "eCash Terms & Conditions"
        val thingToLink =
                "Learn more about Tripnest eCash here on the <font color='#0da8ae'>" + termsAndConditions + "</font> page."
        val eCashFaqText: SpannableString
        eCashFaqText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString(Html.fromHtml(thingToLink, Html.FROM_HTML_MODE_LEGACY))
        } else {
            SpannableString(Html.fromHtml(thingToLink))
        }
        val paragraph = eCashFaqText.toString()
        // Splitting the plain text on the phrase makes the first piece's length the link's start.
        // Here "Learn more about Tripnest eCash here on the " is 44 characters, so the span covers
        // 44 to 68.
        val eCashSpan = paragraph.split(Regex(termsAndConditions)).dropLastWhile { it.isEmpty() }.toTypedArray()
        eCashFaqText.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The FAQ page opens only while the dialog is still attached to an activity.
                val faqIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tripnest.example/online/ecash-faq?withoutHeader=true"))
                dialogReference?.get()?.activity?.let { activity ->
                    activity.startActivity(faqIntent)
                }
            }
        }, eCashSpan[0].length, eCashSpan[0].length + termsAndConditions.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        eCashTAndCText.set(eCashFaqText)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        dialogReference?.get()?.sheetFragmentECashBinding?.eCashTAndCText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Uses the same SDK split as updateECashTermsText so HTML renders on both old and new devices.
     */
    private fun updateHtmlText(textField: ObservableField<CharSequence>, html: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textField.set(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
        } else {
            textField.set(Html.fromHtml(html))
        }
    }

    /**
     * A promo code response wins over a yatraOffer, and the return stops the yatraOffer path from
     * overwriting its fares.
     */
    fun initialize() {
        if (fareDetailsResponse.promoCodeResponseNew != null && fareDetailsResponse.promoCodeResponseNew!!.fareComponents != null) {
            onExternalPromoApplied(fareDetailsResponse.promoCodeResponseNew!!.fareComponents!!)
            return
        }
        fareDetailsResponse.yatraOffer?.let {
            onYatraPromoApplied(it)
        } ?: onPromoNotApplied()
    }

    /**
     * The event is posted only when no promo is applied and ecash exists. Its value is
     * redeemableAmount's value, which may be null. Dismiss is attempted in every case.
     */
    fun onDialogClosed() {
        if (!ECashDetailsDialog.isPromoApplied(fareDetailsResponse)) {
            fareDetailsResponse.ecash?.let {
                val eCashApplicationEvent = ECashApplicationEvent(it.isECashEnabled, ECash(fareId = fareDetailsResponse.fareId, value = it.redeemableAmount?.value))
                EventBus.getDefault().post(eCashApplicationEvent)
            }
        }
        dialogReference?.get()?.dismiss()
    }

    /**
     * The choice is written into the shared response, so onDialogClosed and getDisplayDisclaimer
     * see it. Checked shows the offer fare; unchecked shows the full display fare.
     */
    fun onECashCheckedChanged(isChecked: Boolean) {
        fareDetailsResponse.ecash?.isECashEnabled = isChecked
        fareDetailsResponse.promoDisclaimer?.getDisplayDisclaimer(fareDetailsResponse)?.let {
            updateHtmlText(disclaimerText, it)
        }
        if (isChecked) {
            payableValueText.set(fareDetailsResponse.displayOfferFare?.displayValue)
        } else {
            payableValueText.set(fareDetailsResponse.displayFare?.displayValue)
        }
    }
}
