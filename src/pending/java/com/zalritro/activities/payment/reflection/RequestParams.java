/*
 * Fills the activities payment request map from the cached price-and-availability response, eCash
 * preferences and the current user; the promo-code and four-argument builders return null.
 */
package com.zalritro.activities.payment.reflection;

import android.content.Context;

import com.zalritro.activities.payment.PaymentRequest;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.HashMap;

public class RequestParams extends com.zalritro.toolkit.payment.reflection.RequestParams {

    @Override
    public HashMap buildPromoCodeParams(Context context, String promoCode, String source, String sourceId, String destination, String destinationId, boolean isDomestic) {
        return null;
    }

    @Override
    public HashMap<String, String> buildPaymentRequestCommonParams(Context context, String oid, float totalPrice, String gateway) {
        return null;
    }

    @Override
    public HashMap<String, String> buildPaymentRequestCommonParams(Context context, String paymentOption, float totalPrice, String gateway, HashMap<String, String> map) {


         // Reads the total from the cached PNA response, which must already be stored for this
         // context; the reference number below comes from the same response.
         float amount = PaymentRequest.getPNAResponse(context).getResponse().getPriceAndAvailability().getTotalPrice().getTotalPrice();

        // Rounds up to a whole amount before converting to a string, so 1499.2 becomes "1500".
        String amountString = String.valueOf((int) Math.ceil(amount));

        map.put("amount", amountString);
        map.put("payType", "full");
        map.put("paymentOptionParameters.merchant_code", "yatra");

        map.put("ttid", PaymentRequest.getPNAResponse(context).getResponse().getPriceAndAvailability().getReferenceNumber());

        map.put("paymentOptionParameters.wallet_amount", ""+SharedPreferenceForPayment.getECashRedeemed(context));

        String walletId = SharedPreferenceForPayment.getWalletId(context);

        // With no eCash redeemed (zero or less), both wallet id keys are sent empty, while
        // wallet_amount still carries the redeemed figure.
        if(SharedPreferenceForPayment.getECashRedeemed(context) <=0) {
            walletId = "";
        }
        map.put("paymentOptionParameters.wallet_id", walletId);
        map.put("walletId", walletId);
        addUserDetails(map,context);
        return map;
    }

    /**
     * Puts the current user's mobile number and email into the caller's map, replacing any earlier
     * values for those keys.
     */
    public static void addUserDetails(HashMap<String,String> map, Context ctx){
        UserDetails userDetails = SharedPreferenceUtils.getCurrentUser(ctx);
        map.put("mob", userDetails.getMobileNo());
        map.put("email", userDetails.getEmailId());

    }

}
