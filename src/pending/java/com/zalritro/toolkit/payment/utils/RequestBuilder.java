/*
 * Turns payment choices into parameter maps or POST Request objects for each way of paying, plus
 * the promo, wallet-redeem, card lookup and saved-card calls. Two styles exist. The buildPaySwift*
 * methods pack payment fields into one pipe-separated "key=value|" string under
 * "paymentOptionParameters"; buildPaySwiftPaymentRequestWithCommonParams then extends that map and
 * wraps it in a Request. The other builders write flat "paymentOptionParameters.<field>" keys and
 * hand the map to RequestParams.getLOBClass().buildPaymentRequestCommonParams before wrapping it.
 * Several builders read SharedPreferenceForPayment or AppCommonsSharedPreference, so their output
 * depends on state stored earlier in the payment flow, and the card and EMI builders also write a
 * retry flag there.
 */
package com.zalritro.toolkit.payment.utils;

import android.content.Context;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.reflection.RequestParams;

import java.util.HashMap;

/**
 * Stateless holder of static builders; every method creates a fresh map and a fresh Request, so
 * calls do not affect each other except through the shared preferences they read or write.
 */
public class RequestBuilder {

    /**
     * Finishes a map produced by one of the buildPaySwift* methods below and wraps it in a POST
     * Request. The map is changed in place and becomes the Request's parameter map, so the caller
     * should not reuse it for another request. If the map has no "paymentOptionParameters" entry,
     * the merchant segment becomes the whole option string.
     */
    public static Request buildPaySwiftPaymentRequestWithCommonParams(Context context, HashMap<String, String> paramMapRequest, String mobileNumber, String emailId, String selectedPromoCode) {
        SharedPreferenceForPayment.getWalletId(context);
        String payOption;
        Request request = new Request();
        String contactDetails = "";
        if (paramMapRequest.containsKey("paymentOptionParameters")) {
            contactDetails = paramMapRequest.get("paymentOptionParameters");
        }

        // The merchant segment is appended after the method-specific segments. For example,
        // "payop=ew|previousPayOp=cc|" becomes the same string followed by "merchant=...|",
        // keeping the trailing-pipe format intact.
        payOption = contactDetails.concat("merchant=" + "yatra" + "|");
        // "amountToRedeem" is added only when a positive eCash redemption is stored; with zero or
        // less, the key is left as the caller supplied it or absent.
        if (SharedPreferenceForPayment.getECashRedeemed(context) > 0) {
            paramMapRequest.put("amountToRedeem", SharedPreferenceForPayment.getECashRedeemed(context) + "");
        }

        // The stored "is_full_amount_key" flag picks the payment mode: true sends
        // PaymentType.FULL's value and false sends PaymentType.PARTIAL's, so that flag must be
        // saved before this builder runs.
        String paymentType = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", context)
                ? PaymentType.FULL.getPaymentType() : PaymentType.PARTIAL.getPaymentType();
        paramMapRequest.put("paymentOptionParameters", payOption);
        paramMapRequest.put("paymentMode", paymentType);
        paramMapRequest.put("client", "APP");
        paramMapRequest.put("discountingStatus", "false");
        paramMapRequest.put("promoCode", selectedPromoCode);
        paramMapRequest.put("mob", mobileNumber);
        paramMapRequest.put("email", emailId);

        // Guest users get no "ssoToken". Signed-in users get the stored "authKey" credential.
        if (!SharedPreferenceForLogin.isCurrentUserGuest(context)) {
            paramMapRequest.put("ssoToken", SharedPreferenceForPayment.getAuthCredentials(context,
                    "authKey"));
        }

        request.setRequestParams(paramMapRequest);
        request.setRequestMethod(RequestMethod.POST);
        return request;

    }


    /**
     * Returns only the eCash option string plus promo fields. The result is meant to be passed to
     * buildPaySwiftPaymentRequestWithCommonParams, which adds the merchant, contact and mode
     * fields.
     */
    public static HashMap<String, String> buildPaySwiftECashPaymentRequest(Context context, String promoCode, float discount, String promoCodeType) {
        HashMap<String, String> requestParams = new HashMap<>();
        String payOption = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            payOption = requestParams.get("paymentOptionParameters");
        }
        payOption = payOption.concat("payop=ew|previousPayOp=cc|");
        requestParams.put("paymentOptionParameters", payOption);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoCodeType);
        // The float is turned into text by string concatenation, so a discount of 50 is sent as
        // "50.0".
        requestParams.put("discount", discount + "");
        return requestParams;

    }

    /**
     * Builds the pipe-format option string for paying through a bank code, repeating the code
     * under both "bankCode" and "prBank". With bankCode "ABC" the string is
     * "payop=nb|bankCode=ABC|prBank=ABC|".
     */
    public static HashMap<String, String> buildPaySwiftNBRequestParams(Context context, PaymentMode paymentMode, String bankCode, String promoCode, float discount, String previousPayOp, String promoCodeType) {
        HashMap<String, String> requestParams = new HashMap<>();
        String payOption = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            payOption = requestParams.get("paymentOptionParameters");
        }
        payOption = payOption.concat("payop=nb|bankCode=" + bankCode + "|" + "prBank=" + bankCode + "|");
        requestParams.put("paymentOptionParameters", payOption);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoCodeType);
        requestParams.put("discount", discount + "");
        return requestParams;
    }

    /**
     * Same shape as the bank variant, but with payop "mw" and a "walletService" segment naming
     * which wallet service to use next to the bank code.
     */
    public static HashMap<String, String> buildPaySwiftWalletPaymentRequest(Context context, PaymentMode paymentMode, String bankCode, String promoCode, float discount, String promoCodeType, String walletService) {
        HashMap<String, String> requestParams = new HashMap<>();
        String payOption = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            payOption = requestParams.get("paymentOptionParameters");
        }
        payOption = payOption.concat("payop=mw|bankCode=" + bankCode + "|" + "walletService=" + walletService + "|");
        requestParams.put("paymentOptionParameters", payOption);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoCodeType);
        requestParams.put("discount", discount + "");
        return requestParams;
    }

    /**
     * Builds the pipe-format option string for a newly entered card. Segments are appended in a
     * fixed order: payment type, vendor, international flag, save flag, number and holder; then
     * the billing address for non-domestic cards; then CVV and expiry only when they are present.
     */
    public static HashMap<String, String> buildPaySwiftCardPaymentRequest(Context context, String cardExpiryMonth, String cardExpiryYear,
                                                                          String cardHolder, String cardCvv, String completeCardNumber,
                                                                          PaymentMode paymentMode, PaymentVendor paymentVendor,
                                                                          String promoCode, boolean saveCard, float discount
            , String address1, String address2, String state, String pinCode, String country, String isd, String mobile, boolean addressCheckRdo, String promoCodeType) {
        String payOption = "";
        // The short payment name is used as payop here, while the EMI builders use the lower-cased
        // full name.
        String paymentOptionParam = paymentMode.getPaymentSortName();
        HashMap<String, String> requestParams = new HashMap<>();
        String contactDetails = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            contactDetails = requestParams.get("paymentOptionParameters");
        }
        // addressCheckRdo drives two segments together: true gives "isCardInternational=false"
        // with "address_check_rdo=Domestic", and false gives "true" with "international".
        payOption = contactDetails.concat("payop=" + paymentOptionParam + "|"
                + "ctype=" + paymentVendor.getPaymentVendor() + "|"
                + "isCardInternational=" + (!addressCheckRdo) + ""
                + "|saveQBCard=" + saveCard + "|"
                + "cno=" + completeCardNumber + "|"
                + "cardholder_name=" + cardHolder + "|"
                + "address_check_rdo=" + (addressCheckRdo ? "Domestic" : "international") + "|");
        // Billing address segments are appended only for a non-domestic card. address2 is sent as
        // the city ("bacy"), and "ba2" is always empty.
        if (addressCheckRdo == false) {
            payOption = payOption.concat("ba1=" + address1 + "|" +
                    "ba2=" + "" + "|" + "bacy=" + address2 + "|" + "bast=" + state + "|" + "bapi="
                    + pinCode + "|" + "bacu=" + country + "|"
                    + "baisd=" + isd + "|" + "bamob=" + mobile + "|");
        }

        // The CVV segment is left out when the CVV is null or empty, for example on cards that are
        // accepted without one, rather than being sent as "ccsc=|".
        if (!AppCommonUtils.isNullOrEmpty(cardCvv)) {
            payOption = payOption.concat("ccsc=" + cardCvv + "|");
        }
        if (!AppCommonUtils.isNullOrEmpty(cardExpiryMonth)) {
            // Expiry month and year are formatted per vendor by PaymentUtils before being
            // appended. Each is skipped independently when empty.
            payOption = payOption.concat("cexpm=" + PaymentUtils.getExpiryValue(cardExpiryMonth, paymentVendor) + "|");
        }
        if (!AppCommonUtils.isNullOrEmpty(cardExpiryYear)) {
            payOption = payOption.concat("cexpy=" + PaymentUtils.getExpiryValueYear(cardExpiryYear, paymentVendor) + "|");
        }
        requestParams.put("paymentOptionParameters", payOption);
        requestParams.put("cardDiscountingStatus", "false");
        requestParams.put("otherDiscountingStatus", "false");
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoCodeType);
        requestParams.put("discount", discount + "");
        return requestParams;
    }

    /**
     * Builds the pipe-format string for an EMI card payment. It is the card layout plus fixed EMI
     * markers ("isEmiPayment=true", "TncAgree=checked", domestic only) and the chosen bank and
     * tenure.
     */
    public static HashMap<String, String> buildPaySwiftEMIPaymentRequest(Context context, PaymentMode paymentMode,
                                                                         PaymentVendor paymentVendor, String bankName, String cardCvv,
                                                                         String cardHolderName, String completeCardNumber,
                                                                         String cardExpiryMonth, String cardExpiryYear, int tenure,
                                                                         String promoCode, float discount, String promoCodeType) {
        HashMap<String, String> requestParams = new HashMap<>();
        String payOption = "";
        String paymentOptionParam = paymentMode.getPaymentName().toLowerCase();
        if (requestParams.containsKey("paymentOptionParameters")) {
            payOption = requestParams.get("paymentOptionParameters");
        }

        // The bank name is sent three ways: as "emiBank", as "emiBank_select", and as a key of its
        // own holding the tenure. Bank "XYZ" with tenure 6 therefore adds
        // "emiBank=XYZ|emiTenure=6|XYZ=6|" to the string.
        payOption = payOption.concat("payop=" + paymentOptionParam + "|"
                + "ctype=" + paymentVendor.getPaymentVendor() + "|"
                + "isEmiPayment=true|"
                + "isCardInternational=false|"
                + "emiBank=" + bankName + "|"
                + "emiTenure=" + tenure + "|"
                + bankName + "=" + tenure + "|"
                + "TncAgree=checked|"
                + "cno=" + completeCardNumber + "|"
                + "cardholder_name=" + cardHolderName + "|"
                + "emiBank_select=" + bankName + "|");
        // CVV and expiry follow the same omit-when-empty rule as the new-card builder.
        if (!AppCommonUtils.isNullOrEmpty(cardCvv)) {
            payOption = payOption.concat("ccsc=" + cardCvv + "|");
        }
        if (!AppCommonUtils.isNullOrEmpty(cardExpiryMonth)) {
            payOption = payOption.concat("cexpm=" + PaymentUtils.getExpiryValue(cardExpiryMonth, paymentVendor) + "|");
        }
        if (!AppCommonUtils.isNullOrEmpty(cardExpiryYear)) {
            payOption = payOption.concat("cexpy=" + PaymentUtils.getExpiryValueYear(cardExpiryYear, paymentVendor) + "|");
        }
        // Unlike the other pipe builders, no promo code, promo type or discount entries are
        // written here, even though those arguments are accepted.
        requestParams.put("paymentOptionParameters", payOption);
        return requestParams;
    }

    /**
     * Pipe-format string for paying with a saved card, identified by its stored card id, type
     * label and brand. The card is always flagged domestic and saveQBCard=true.
     */
    public static HashMap<String, String> buildPaySwiftStoredCardPaymentRequest(QuickBookCards selectedQuickBookCard, String quickBookCardCVV,
                                                                                Context context, String promoCode, float discount, String promoCodeType) {
        String payOption = "";
        HashMap<String, String> requestParams = new HashMap<>();
        String contactDetails = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            contactDetails = requestParams.get("paymentOptionParameters");
        }
        // The stored card number has its hyphens removed through PaymentUtils before it goes into
        // "cno".
        payOption = contactDetails.concat("payop=qb|isCardInternational=" + "false" + "|saveQBCard="
                + "true" + "|cardid=" + selectedQuickBookCard.getCardId() + "|cardType=" + selectedQuickBookCard.getCardTypeLabel()
                + "|cardBrand=" + selectedQuickBookCard.getCardBrand() + "|cno=" + PaymentUtils.getCardNumberAfterRemovingHyphen(selectedQuickBookCard.getCardNumber()) + "|");
        // The CVV segment is appended only when one was entered, which lets the saved-card flow
        // proceed when no CVV is given.
        if (!AppCommonUtils.isNullOrEmpty(quickBookCardCVV)) {
            payOption = payOption.concat("ccsc=" + quickBookCardCVV + "|");

        }
        requestParams.put("paymentOptionParameters", payOption);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoCodeType);
        requestParams.put("discount", discount + "");
        return requestParams;
    }


    /**
     * This overload writes flat "paymentOptionParameters.<field>" keys instead of a pipe string.
     * It adds billing address, route and card-update flags, and it does not call the common-params
     * builder, so the caller gets the bare map.
     */
    public static HashMap<String, String> buildPaySwiftStoredCardPaymentRequest(QuickBookCards quickBookCards, String quickBookCardCVV,
                                                                                Context context, String promoCode, float discount, String address1, String address2, String state, String pinCode,
                                                                                String country, String isd, String mobile, boolean updateUserDetails, boolean countryCode, String promoCodeType) {
        HashMap<String, String> requestParams = new HashMap<>();
        // A null or empty CVV becomes "" so that the "ccsc" key is always present with a string
        // value.
        quickBookCardCVV = AppCommonUtils.isNullOrEmpty(quickBookCardCVV) ? "" : quickBookCardCVV;
        String card = quickBookCards.getCardNumber();
        // BIN is the first six digits with hyphens removed. For "4111-1111-1111-1111" the length
        // is at least 6, hyphens are dropped, and "411111" is sent. Numbers shorter than six
        // characters send an empty BIN.
        requestParams.put("BIN", card.length() >= 6 ? card.replaceAll("-", "").substring(0, 6) : "");
        // "ecn" carries the card number exactly as getCardNumber returns it.
        requestParams.put("ecn", card);
        requestParams.put("paymentOptionParameters.ccsc", quickBookCardCVV);
        requestParams.put("paymentOptionParameters.cardid", quickBookCards.getCardId());
        requestParams.put("paymentOptionParameters.ba1", address1);
        requestParams.put("paymentOptionParameters.payop", "qb");
        requestParams.put("paymentOptionParameters.ba2", "");
        requestParams.put("paymentOptionParameters.bacy", address2);
        requestParams.put("paymentOptionParameters.bast", state);
        requestParams.put("paymentOptionParameters.bapi", pinCode);
        requestParams.put("paymentOptionParameters.bacu", country);
        requestParams.put("paymentOptionParameters.baisd", isd);
        requestParams.put("paymentOptionParameters.bamob", mobile);
        // Origin and destination come from values stored earlier in AppCommonsSharedPreference, so
        // they reflect the current booking only if that booking has already saved them.
        requestParams.put("origin", AppCommonsSharedPreference.getOriginName(context));
        requestParams.put("destination", AppCommonsSharedPreference.getDestinationName(context));
        if (updateUserDetails) {
            requestParams.put("updateUserCardInfo", "true");
        } else {
            requestParams.put("updateUserCardInfo", "false");
        }
        // countryCode true marks the card domestic ("isCardInternational"=false). false marks it
        // international.
        if (countryCode) {
            requestParams.put("isCardInternational", "false");
        } else {
            requestParams.put("isCardInternational", "true");
        }
        requestParams.put("saveQBCard", "false");
        return requestParams;
    }

    /**
     * Request for bank payment in the flat-key style. The map is filled first and then passed to
     * the line-of-business builder from RequestParams, so any key that builder puts replaces one
     * set here.
     */
    public static Request buildNetBankingPaymentRequest(Context context, PaymentMode paymentMode, String bankCode, String promoCode, float discount, String previousPayOp, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();

        requestParams.put("paymentOptionParameters.bankCode", bankCode);
        requestParams.put("paymentOptionParameters.payop", "nb");
        requestParams.put("paymentOptionParameters.isCardInternational", "false");
        requestParams.put("paymentOptionParameters.saveQBCard", "false");
        // Promo code, discount and promo type reach the request only through this call.
        // paymentMode and previousPayOp are not read by this method.
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Request for mobile-wallet payment. Its keys match the bank request except for payop "mw" and
     * the added wallet service.
     */
    public static Request buildMobileWalletPaymentRequest(Context context, PaymentMode paymentMode, String bankCode, String promoCode, float discount, String promoCodeType, String walletService) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("paymentOptionParameters.bankCode", bankCode);
        requestParams.put("paymentOptionParameters.payop", "mw");
        requestParams.put("paymentOptionParameters.walletService", walletService);
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Request for eCash payment. Only payop "ew" is method-specific; everything else comes from
     * the common-params builder.
     */
    public static Request buildECashPaymentRequest(Context context, String promoCode, float discount, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("paymentOptionParameters.payop", "ew");
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }


    /**
     * Flat-key Request for a newly entered card. It sends the full number as "cno", a SHA-512 hash
     * of it as "ecn", and the first six digits as "BIN", along with expiry, holder, address and
     * vendor fields.
     */
    public static Request buildCardPaymentRequest(Context context, String cardExpiryMonth, String cardExpiryYear,
                                                  String cardHolder, String cardCvv, String completeCardNumber,
                                                  PaymentMode paymentMode, PaymentVendor paymentVendor,
                                                  String promoCode, boolean saveCard, float discount
            , String address1, String address2, String state, String pinCode, String country, String isd, String mobile,
                                                  boolean addressCheckRdo, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("paymentOptionParameters.cno", completeCardNumber);
        // Null or empty CVV and expiry values are turned into "" before use. Every key is
        // therefore always present, unlike the pipe builder, which omits them, and the expiry
        // formatters never receive null.
        cardCvv = AppCommonUtils.isNullOrEmpty(cardCvv) ? "" : cardCvv;
        cardExpiryMonth = AppCommonUtils.isNullOrEmpty(cardExpiryMonth) ? "" : cardExpiryMonth;
        cardExpiryYear = AppCommonUtils.isNullOrEmpty(cardExpiryYear) ? "" : cardExpiryYear;
        requestParams.put("paymentOptionParameters.ccsc", cardCvv);
        //retry put
        SharedPreferenceForPayment.storeMiscellaneousData("is_retry_key", true, context);
        requestParams.put("paymentOptionParameters.cexpm", PaymentUtils.getExpiryValue(cardExpiryMonth, paymentVendor));
        requestParams.put("paymentOptionParameters.cexpy", PaymentUtils.getExpiryValueYear(cardExpiryYear, paymentVendor));
        requestParams.put("paymentOptionParameters.cardholder_name", cardHolder);
        String paymentOptionParam = paymentMode.getPaymentSortName();
        // The hash is computed from the number as given, hyphens included. BIN, by contrast,
        // strips hyphens before taking six characters.
        String sha512CardNumber = AppCommonUtils.getHashedValue("SHA-512", completeCardNumber);
        requestParams.put("BIN", completeCardNumber.length() >= 6 ? completeCardNumber.replaceAll("-", "").substring(0, 6) : "");
        requestParams.put("ecn", sha512CardNumber);
        requestParams.put("paymentOptionParameters.payop", paymentOptionParam);
        // The same payment type is sent twice, as the nested "payop" and as the top-level
        // "payoption".
        requestParams.put("payoption", paymentOptionParam);
        requestParams.put("paymentOptionParameters.ctype", paymentVendor.getPaymentVendor());
        // isCardInternational is the inverse of addressCheckRdo: a domestic address check sends
        // "false".
        requestParams.put("paymentOptionParameters.isCardInternational", "" + !addressCheckRdo);
        requestParams.put("paymentOptionParameters.saveQBCard", saveCard + "");
        requestParams.put("socialLoginToken", AppCommonsSharedPreference.getSocialLoginToken(context));
        requestParams.put("paymentOptionParameters.ba1", address1);
        // "ba2" is always empty and address2 is sent as the city ("bacy"), the same mapping the
        // pipe builder uses.
        requestParams.put("paymentOptionParameters.ba2", "");
        requestParams.put("paymentOptionParameters.bacy", address2);
        requestParams.put("paymentOptionParameters.bast", state);
        requestParams.put("paymentOptionParameters.bapi", pinCode);
        requestParams.put("paymentOptionParameters.bacu", country);
        requestParams.put("paymentOptionParameters.baisd", isd);
        requestParams.put("paymentOptionParameters.bamob", mobile);
        requestParams.put("paymentOptionParameters.address_check_rdo", addressCheckRdo ? "Domestic" : "international");
        // "cc_bcountry" is always sent empty. The billing country travels in "bacu".
        requestParams.put("paymentOptionParameters.cc_bcountry", "");
        // The common parameters are added last, so anything that builder puts overrides the card
        // fields above when the keys collide.
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }


    /**
     * Saved-card Request without billing address. The saved card id and brand identify the card,
     * "ecn" is empty, and the update, save and international flags are all "false".
     */
    public static Request buildStoredCardPaymentRequest(QuickBookCards quickBookCards, String quickBookCVV, Context context, String promoCode, float discount, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        quickBookCVV = AppCommonUtils.isNullOrEmpty(quickBookCVV) ? "" : quickBookCVV;
        String card = quickBookCards.getCardNumber();
        // BIN uses the same six-digit rule as the other builders. For a saved card
        // "5500-0000-0000-0004" it sends "550000".
        requestParams.put("BIN", card.length() >= 6 ? card.replaceAll("-", "").substring(0, 6) : "");
        requestParams.put("ecn", "");
        requestParams.put("paymentOptionParameters.ctype", quickBookCards.getCardBrand());
        requestParams.put("paymentOptionParameters.ccsc", quickBookCVV);
        requestParams.put("paymentOptionParameters.cardid", quickBookCards.getCardId());
        requestParams.put("paymentOptionParameters.payop", "qb");
        requestParams.put("origin", AppCommonsSharedPreference.getOriginName(context));
        requestParams.put("destination", AppCommonsSharedPreference.getDestinationName(context));
        requestParams.put("updateUserCardInfo", "false");
        requestParams.put("saveQBCard", "false");
        requestParams.put("isCardInternational", "false");
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;

    }


    /**
     * Saved-card Request with billing address. It writes the same fields as the map-only overload
     * with the same name, then adds the common parameters and wraps the map as a POST.
     */
    public static Request buildStoredCardPaymentRequest(QuickBookCards quickBookCards, String quickBookCardCVV,
                                                        Context context, String selectedPromoCode, float discount, String address1,
                                                        String address2, String state, String pinCode,
                                                        String country, String isd, String mobile, boolean updateUserDetails,
                                                        boolean countryCode, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        // An absent CVV becomes "" so the stored-card call still carries a "ccsc" key.
        quickBookCardCVV = AppCommonUtils.isNullOrEmpty(quickBookCardCVV) ? "" : quickBookCardCVV;
        String card = quickBookCards.getCardNumber();
        requestParams.put("BIN", card.length() >= 6 ? card.replaceAll("-", "").substring(0, 6) : "");
        requestParams.put("ecn", card);
        requestParams.put("paymentOptionParameters.ccsc", quickBookCardCVV);
        requestParams.put("paymentOptionParameters.cardid", quickBookCards.getCardId());
        requestParams.put("paymentOptionParameters.payop", "qb");
        requestParams.put("paymentOptionParameters.ba1", address1);
        requestParams.put("paymentOptionParameters.ba2", "");
        requestParams.put("paymentOptionParameters.bacy", address2);
        requestParams.put("paymentOptionParameters.bast", state);
        requestParams.put("paymentOptionParameters.bapi", pinCode);
        requestParams.put("paymentOptionParameters.bacu", country);
        requestParams.put("paymentOptionParameters.baisd", isd);
        requestParams.put("paymentOptionParameters.bamob", mobile);
        requestParams.put("origin", AppCommonsSharedPreference.getOriginName(context));
        requestParams.put("destination", AppCommonsSharedPreference.getDestinationName(context));
        // updateUserDetails is sent as the literal "true" or "false" in "updateUserCardInfo".
        if (updateUserDetails) {
            requestParams.put("updateUserCardInfo", "true");
        } else {
            requestParams.put("updateUserCardInfo", "false");
        }
        // As in the map-only overload, countryCode true means domestic, which sends
        // "isCardInternational" as "false".
        if (countryCode) {
            requestParams.put("isCardInternational", "false");
        } else {
            requestParams.put("isCardInternational", "true");
        }
        requestParams.put("saveQBCard", "false");
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, selectedPromoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Flat-key Request for an EMI card payment. It combines the new-card fields (number, hash,
     * BIN, CVV, expiry, holder) with EMI bank, tenure and agreement markers, and always treats the
     * card as domestic.
     */
    public static Request buildEMIPaymentRequest(Context context, PaymentMode paymentMode, boolean saveCard, PaymentVendor paymentVendor, String emiBankName, String cardCvv, String cardHolderName, String completeCardNumber, String cardExpiryMonth, String cardExpiryYear, int installmentTenure, String promoCode, float discount, String promoCodeType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("paymentOptionParameters.cno", completeCardNumber);
        requestParams.put("paymentOptionParameters.ctype", paymentVendor.getPaymentVendor());
        cardCvv = AppCommonUtils.isNullOrEmpty(cardCvv) ? "" : cardCvv;
        cardExpiryMonth = AppCommonUtils.isNullOrEmpty(cardExpiryMonth) ? "" : cardExpiryMonth;
        cardExpiryYear = AppCommonUtils.isNullOrEmpty(cardExpiryYear) ? "" : cardExpiryYear;
        // Same hashing and BIN rules as the card request. A card "4111-1111-1111-1111" sends BIN
        // "411111" and the hash of the hyphenated string.
        String sha512CardNumber = AppCommonUtils.getHashedValue("SHA-512", completeCardNumber);
        requestParams.put("BIN", completeCardNumber.length() >= 6 ? completeCardNumber.replaceAll("-", "").substring(0, 6) : "");
        requestParams.put("ecn", sha512CardNumber);
        requestParams.put("paymentOptionParameters.ccsc", cardCvv);
        // Sets the same retry flag as the card request, again before anything is sent.
        SharedPreferenceForPayment.storeMiscellaneousData("is_retry_key", true, context);
        requestParams.put("paymentOptionParameters.cexpm", PaymentUtils.getExpiryValue(cardExpiryMonth, paymentVendor));
        requestParams.put("paymentOptionParameters.cexpy", PaymentUtils.getExpiryValueYear(cardExpiryYear, paymentVendor));
        requestParams.put("paymentOptionParameters.cardholder_name", cardHolderName);
        // payop is the lower-cased full payment name, matching the EMI pipe builder.
        requestParams.put("paymentOptionParameters.payop", paymentMode.getPaymentName().toLowerCase());
        requestParams.put("paymentOptionParameters.isCardInternational", "false");
        requestParams.put("paymentOptionParameters.saveQBCard", saveCard + "");
        requestParams.put("paymentOptionParameters.isEmiPayment", "true");
        requestParams.put("paymentOptionParameters.emiBank", emiBankName);
        requestParams.put("paymentOptionParameters.emiBank_select", emiBankName);
        // Tenure is an int turned into text, so 6 months is sent as "6".
        requestParams.put("paymentOptionParameters.emiTenure", installmentTenure + "");
        requestParams.put("paymentOptionParameters.TncAgree", "checked");
        requestParams.put("socialLoginToken", AppCommonsSharedPreference.getSocialLoginToken(context));
        // The address check is fixed to "Domestic", matching the fixed "isCardInternational" value
        // of "false" above.
        requestParams.put("paymentOptionParameters.address_check_rdo", "Domestic");
        RequestParams.getLOBClass().buildPaymentRequestCommonParams(context, promoCode, discount, promoCodeType, requestParams);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;

    }

    /**
     * The map comes entirely from the line-of-business builder, which receives the promo code,
     * type, superpnr, ttid, merchant and flight flag. This method only fixes the HTTP method.
     */
    public static Request buildValidatePromoCodeRequest(Context context, String promoCode, String promoCodeType, String superpnr, String ttid, String merchantCode, boolean isFlight) {
        Request request = new Request();
        request.setRequestParams(RequestParams.getLOBClass().buildPromoCodeParams(context, promoCode, promoCodeType, superpnr, ttid, merchantCode, isFlight));
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the eCash redeem call. It compares productCode with the flight product code from
     * PaymentUtils to decide which booking id goes into "ttid".
     */
    public static Request redeemAuthRequest(Context context, String ssoToken, String ylpMax, String productCode, String merchantCode, String ttid, String amount, String email, String previousWalletId, boolean isFlight) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        // The flight product code depends on isFlight and context, so the same productCode can
        // match for one caller and not for another.
        String FLIGHT_PRODUCT_CODE = PaymentUtils.getFlightProductCode(context, isFlight);
        String finalSuperpnr;
        // Flights send the stored superpnr as ttid, other products send the given ttid
        if (FLIGHT_PRODUCT_CODE.equals(productCode)) {
            finalSuperpnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
        } else {
            finalSuperpnr = ttid;
        }
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("ylp_max", ylpMax);
        requestParams.put("product_code", productCode);
        requestParams.put("merchant_code", merchantCode);
        requestParams.put("ttid", finalSuperpnr);
        requestParams.put("amount", amount);
        requestParams.put("cust_email", email);
        // "cancelRedeemedAmount" is the amount stored when redeem was last clicked. It is read
        // fresh on every call, so it reflects the previous redemption rather than the amount
        // argument.
        requestParams.put("cancelRedeemedAmount", SharedPreferenceForPayment.getAmountUponRedeemclick(context) + "");
        requestParams.put("previous_wallet_id", previousWalletId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the call that reverses an eCash authorisation. Flight products use the stored
     * superpnr as ttid and other products use the given ttid, as in redeemAuthRequest.
     */
    public static Request reverseAuthRequest(Context context, String ssoToken, String walletId, String productCode, String merchantCode, String ttid,
                                             String email, boolean isFlight) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        String FLIGHT_PRODUCT_CODE = PaymentUtils.getFlightProductCode(context, isFlight);
        String finalSuperpnr;
        if (FLIGHT_PRODUCT_CODE.equals(productCode)) {
            finalSuperpnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
        } else {
            finalSuperpnr = ttid;
        }

        requestParams.put("ssoToken", ssoToken);
        requestParams.put("wallet_id", walletId);
        requestParams.put("product_code", productCode);
        requestParams.put("merchant_code", merchantCode);
        requestParams.put("ttid", finalSuperpnr);
        // The amount is not taken from an argument. The stored redeem-click amount is sent both as
        // "amount" and as "cancelRedeemedAmount", so the reversal undoes exactly what was last
        // recorded as redeemed.
        float amount = SharedPreferenceForPayment.getAmountUponRedeemclick(context);
        requestParams.put("amount", amount + "");
        requestParams.put("cancelRedeemedAmount", amount + "");
        requestParams.put("cust_email", email);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Card-details lookup keyed by the stored pricing id. "bin" receives cardNumber unchanged, so
     * the caller decides how many digits to pass.
     */
    public static Request buildGetCardDetailsRequest(Context context, String cardNumber, String cardBrand) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        String parentId = AppCommonsSharedPreference.getPricingDataString("pricing_id_key", context);
        requestParams.put("parentId", parentId);
        requestParams.put("bin", cardNumber);
        requestParams.put("brand", cardBrand);
        // Unlike the other builders, this one sets no request method on the Request.
        request.setRequestParams(requestParams);
        return request;

    }

    /**
     * Request for the user's cards and eCash balance. It mixes the given email, token, price and
     * pricing id with values stored by earlier wallet steps: the previous wallet id, the ttid of
     * the last redeem call and the last redeem-click amount.
     */
    public static Request buildCardsAndECashRequest(Context context, String emailId, String ssoToken, String price, String pricingId) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("emailId", emailId);
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("bookingAmt", price);
        requestParams.put("previous_wallet_id", SharedPreferenceForPayment.getWalletId(context));
        // "ylp_max" is computed by PaymentUtils from context rather than passed in.
        requestParams.put("ylp_max", PaymentUtils.getMaxYlp(context));
        requestParams.put("pricingId", pricingId);
        requestParams.put("ttid", SharedPreferenceForPayment.getRedeemEcashCallTtid(context));
        requestParams.put("cancelRedeemedAmount", SharedPreferenceForPayment.getAmountUponRedeemclick(context) + "");
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Request to delete a saved card. The token is read from stored "authKey" credentials, not
     * passed in, so it is only meaningful while a user is signed in.
     */
    public static Request buildDeleteSavedCardRequestParams(Context context, String cardId, String appType) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cardid", cardId);
        requestParams.put("ssoToken", SharedPreferenceForPayment.getAuthCredentials(context,
                "authKey"));
        requestParams.put("product", appType);
        requestParams.put("merchant", "yatra");

        Request request = new Request();
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The only builder that needs no Context. It sends the card number as given under "cno" and
     * relies on the server to return the card type.
     */
    public static Request buildGetCardTypeRequest(String cardNumber) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cno", cardNumber);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

}
