/*
 * Copies the payment-related parts of a saved hotel review response into stored payment settings
 * through PaymentUtils and SharedPreferenceForPayment, so later payment steps can read them from
 * the Context. With a response present, it stores the payment-option JSON and its version per
 * business unit, currency conversion data, GV product, cash-pool balance, Tez merchant info, cards
 * and eCash data, and a PaymentScreenVisibility built from five yes/no flags. With a null
 * response, it resets only the option JSON, its version, GV product and cash-pool balance.
 */
package com.zalritro.hotels.domains;

import android.content.Context;

import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import app.logging.DebugLog;

public class SaveHotelReviewDetailsProcessor {

    public static void processPaymentInfoResponse(SaveHotelReviewDetailsResponse saveHotelReviewDetailsResponse, Context context, String businessUnit) {
        if (saveHotelReviewDetailsResponse != null) {
            // A missing payment-option object is stored as an empty string rather than null.
            String jsonstring = saveHotelReviewDetailsResponse.getPaymentOptionJSON() != null ? saveHotelReviewDetailsResponse.getPaymentOptionJSON().toString() : "";
            String versionCode = saveHotelReviewDetailsResponse.getVersion();
            PaymentUtils.storePaymentOptionsJsonString(context, jsonstring, businessUnit);
            PaymentUtils.storePaymentOptionsJsonVersionCode(context, businessUnit, versionCode);
            PaymentUtils.storeCurrencyConversionData(context, saveHotelReviewDetailsResponse.getCurrencyConversionResponse());
            SharedPreferenceForPayment.storeGvProduct(context, saveHotelReviewDetailsResponse.getGvProduct());
            // Without a cash-pool part, the balance is stored as the string "0", the same value
            // the null-response branch uses.
            if (saveHotelReviewDetailsResponse.getCashPoolResponse() != null) {
                SharedPreferenceForPayment.storeCashPoolUserBalance(context, saveHotelReviewDetailsResponse.getCashPoolResponse().getUserBalance());
            } else {
                SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
            }

            // There is no else branch, so when Tez info is absent the value stored earlier is left
            // in place.
            if (saveHotelReviewDetailsResponse.getTezMerchantInfo() != null) {
                SharedPreferenceForPayment.storeTezMerchantInfoJSONString(context, saveHotelReviewDetailsResponse.getTezMerchantInfo());
            }

            // An exception from here on is logged and skips storing the visibility flags;
            // everything stored above remains.
            try {

                // Each flag is true only for a non-null value equal to yes ignoring case, such as
                // "YES"; null, "no" or any other text gives false.
                boolean is_show_convenience_fee = false;
                if (null != saveHotelReviewDetailsResponse.getIsShowConvenienceFee() && saveHotelReviewDetailsResponse.getIsShowConvenienceFee().equalsIgnoreCase("yes"))
                    is_show_convenience_fee = true;

                boolean is_show_available_ecash = false;
                if (null != saveHotelReviewDetailsResponse.getIsShowAvailableEcash() && saveHotelReviewDetailsResponse.getIsShowAvailableEcash().equalsIgnoreCase("yes"))
                    is_show_available_ecash = true;

                boolean is_ecash_editable = false;
                if (null != saveHotelReviewDetailsResponse.getIsEcashEditable() && saveHotelReviewDetailsResponse.getIsEcashEditable().equalsIgnoreCase("yes"))
                    is_ecash_editable = true;

                boolean is_EcashRedeemDefaultChecked = false;
                if (null != saveHotelReviewDetailsResponse.getIsEcashRedeemDefaultChecked() && saveHotelReviewDetailsResponse.getIsEcashRedeemDefaultChecked().equalsIgnoreCase("yes"))
                    is_EcashRedeemDefaultChecked = true;

                boolean is_show_Ecash_info_icon = false;
                if (null != saveHotelReviewDetailsResponse.getIsShowEcashInfoIcon() && saveHotelReviewDetailsResponse.getIsShowEcashInfoIcon().equalsIgnoreCase("yes"))
                    is_show_Ecash_info_icon = true;

                CardsAndECashResponse cardsAndECashResponse = saveHotelReviewDetailsResponse.getCardsAndECashResponse();
                if(cardsAndECashResponse != null)
                {
                    // Stored first because the check below reads eCash back from storage, not from
                    // cardsAndECashResponse.
                    SharedPreferenceForPayment.storeCardsAndECashData(context, cardsAndECashResponse);

                    try {
                        // Both sides are cut to int before comparing: eCash 1500.75 floors to
                        // 1500, and a hotel price of 1499.9 casts to 1499, so 1500 >= 1499 sets
                        // the flag. A zero or negative balance never sets it, and this code only
                        // sets the flag true, never clears it.
                        int totalECashInt = (int) Math.floor(SharedPreferenceForPayment.getCardsAndECashData(context).getEcash());
                        if (totalECashInt > 0
                                && totalECashInt >= (int)SharedPreferenceForPayment.getHotelPrice(context)) {
                            SharedPreferenceForPayment.setIsECashEqualToBkgAmt(context, true);
                        }
                    } catch (Exception e){
                        DebugLog.error(e.getMessage());
                    }

                }
                PaymentScreenVisibility paymentScreenVisibility = new PaymentScreenVisibility(is_show_convenience_fee, is_show_available_ecash, is_ecash_editable, is_EcashRedeemDefaultChecked, is_show_Ecash_info_icon);
                SharedPreferenceForPayment.storePaymentScreenVisibityInformation(context, paymentScreenVisibility);
            } catch (Exception e) {
                DebugLog.debugTagged("===== ", e.toString());
            }
        } else {
            // The null branch leaves currency conversion, Tez info, cards, eCash and visibility
            // data as they were.
            PaymentUtils.storePaymentOptionsJsonString(context, "", businessUnit);
            PaymentUtils.storePaymentOptionsJsonVersionCode(context, businessUnit, "");
            SharedPreferenceForPayment.storeGvProduct(context, "");
            SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
        }
    }
}
