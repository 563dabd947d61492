/*
 * Holds server-supplied texts, one per eCash and promo state, and chooses which to show for a
 * given fare. Both public methods read the fare's eCash flag and its promo response. A first-ride
 * text hides the disclaimer entirely, while the secondary message falls back through promo, offer
 * and eCash state to the primary message.
 */
package com.zalritro.cars.p2p.models

import com.google.gson.annotations.SerializedName

class DisclaimerMessage {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("ecash_enabled")
    var eCashEnabled: String? = null

    @SerializedName("promo_applied")
    var promoApplied: String? = null

    @SerializedName("ecash_reenabled_after_promo")
    var eCashEnabledAfterPromo: String? = null

    @SerializedName("ecash_disabled")
    var eCashDisabled: String? = null


    @SerializedName("first_ride")
    var firstRide:String? = null;



    fun getDisplayDisclaimer(fareDetailsResponse: FareDetailsResponse): String?{

        // Any non-null first-ride text returns null here, whatever the eCash or promo state.
        if (firstRide != null) return null

        // With eCash on, the eCash-enabled text wins. With eCash off, the promo text is returned
        // only when a promo response is attached, otherwise null. A fare without an eCash object
        // also yields null.
        fareDetailsResponse.ecash?.let { ecash ->  if (ecash.isECashEnabled){
            return eCashEnabled
        } else if (fareDetailsResponse.promoCodeResponseNew?.let { promoCodeResponse ->
                return promoApplied
            } == null) {

        } }

        return null


    }



    /**
     * Picks the secondary message in order: the promo response's message, the promo text when a
     * Yatra offer exists, the text for the current eCash/promo state, then the primary message.
     */
    fun getDisplaySecondaryMessage(fareDetailsResponse: FareDetailsResponse): String? {
        fareDetailsResponse.promoCodeResponseNew?.message?.let { message ->
            return message
        }


        fareDetailsResponse.yatraOffer?.let {
            return promoApplied
        }

        fareDetailsResponse.ecash?.let { ecash ->
            val disclaimerMessage: String? =
                when {
                    ecash.isECashEnabled -> {
                        // For example, eCash on with a promo attached gives the after-promo text,
                        // and eCash off with no promo gives the disabled text.
                        if (fareDetailsResponse.promoCodeResponseNew != null)
                            eCashEnabledAfterPromo
                        else
                            eCashEnabled
                    }
                    else -> {
                        when {
                            fareDetailsResponse.promoCodeResponseNew == null -> eCashDisabled
                            else -> promoApplied
                        }
                    }
                }

            // A null text for the chosen state does not end the search; control falls through to
            // the primary-message fallback.
            disclaimerMessage?.let {
                return disclaimerMessage
            }
        }

       return onPromoApplied(fareDetailsResponse.promoCodeResponseNew)

    }

    private fun onPromoApplied(response: PromoCodeResponse?): String? {
        val message = getDisplayPrimaryMessage() ?: run { (response)?.message }
        return message
    }


    private fun getDisplayPrimaryMessage(): String? {
        // The general message wins, and the first-ride text is used only when it is null.
        val displayMessage = message ?: run { firstRide }
        return displayMessage
    }




}
