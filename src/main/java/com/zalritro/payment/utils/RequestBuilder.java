/*
 * Builds the parameter maps and network request objects that the payment flow sends: balance,
 * card, EMI, promo and reward-redemption calls, plus one map per payment mode. Most mode builders
 * pack their mode-specific fields into a single pipe-delimited "paymentOptionParameters" string of
 * key=value pairs, each pair closed by "|". buildPaySwiftPaymentRequestWithCommonParams takes such
 * a map, appends the merchant pair, URL-encodes that string and adds the fields every payment
 * shares. Values not passed in, such as the SSO token, wallet id, redeemed amounts and applied
 * vouchers, are read from SharedPreferenceForPayment and SharedPreferenceForLogin at call time, so
 * they reflect whatever those helpers hold when the builder runs.
 */
package com.zalritro.payment.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.domains.Vouchers;
import com.zalritro.utilities.utils.ValidationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import app.logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and keep no fields; each call creates a new map and, where returned, a
 * new Request.
 */
public class RequestBuilder {

    /**
     * Builds the POST that fetches saved cards and e-cash for a booking, mixing the caller's
     * email, token, amount and pricing id with wallet and redeem values read from stored
     * preferences.
     */
    public static Request buildCardsAndECashRequest(Context context, String email, String ssoToken, String bookingAmount,
                                                    String pricingId) {
        Request request = new Request();
        // Raw map, so preference values of any type can be stored next to the string arguments
        // without conversion.
        HashMap requestParams = new HashMap();
        requestParams.put("emailId", email);
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("bookingAmt", bookingAmount);
        // The wallet id and ttid come from earlier redeem steps saved in
        // SharedPreferenceForPayment, not from the caller.
        requestParams.put("previous_wallet_id", SharedPreferenceForPayment.getWalletId(context));
        requestParams.put("ylp_max", PaymentUtils.getMaxYlp(context));
        requestParams.put("pricingId", pricingId);
        requestParams.put("ttid", SharedPreferenceForPayment.getRedeemEcashCallTtid(context));
        // Appending "" turns the stored redeem-click amount into its string form; for a float 150
        // this gives "150.0".
        requestParams.put("cancelRedeemedAmount", SharedPreferenceForPayment.getAmountUponRedeemclick(context) + "");

        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds a JSON POST for a balance check keyed by product and super PNR, with the merchant
     * code fixed in the code.
     */
    public static Request buildCheckBalanceRequestParams(String product, String superPnr) {
        Request request = new Request();
        HashMap<String, String> requestParameters = new HashMap<>();
        requestParameters.put("product", product);
        requestParameters.put("merchant", "voyager");
        requestParameters.put("superPnr", superPnr);
        request.setRequestParams(requestParameters);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    /**
     * The SSO token is read from login preferences rather than passed in, so this request carries
     * whatever token is stored when it is built.
     */
    public static Request buildDeleteSavedCardRequestParams(Context context, String savedCardId, String product) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardid", savedCardId);
        params.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
        params.put("product", product);
        params.put("merchant", "voyager");

        Request request = new Request();
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Returns the EMI fields as a JSON string instead of a Request; with org.json, a null argument
     * leaves its key out of the object.
     */
    public static String buildEmiJsonRequest(String cardNumber, String superPnr, String emiBankName) {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("cno", cardNumber);
            requestObj.put("superPnr", superPnr);
            requestObj.put("emiBank", emiBankName);
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        return requestObj.toString();
    }


    /**
     * No method or format is set here, so the Request keeps its own defaults for both.
     */
    public static Request buildGetCardDetailsRequest(Context context, String bin, String brand) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        // parentId is the pricing id saved under "pricing_id_key", so a stored pricing value must
        // exist before this call for the field to be filled.
        requestParams.put("parentId", SharedPreferenceForPayment.getPricingDataString(
                "pricing_id_key", context));
        requestParams.put("bin", bin);
        requestParams.put("brand", brand);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Same three fields as buildEmiJsonRequest, but wrapped as a POST Request in JSON format.
     */
    public static Request buildGetCardEmiValidationRequest(String cardNumber, String superPnr, String emiBankName) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("cno", cardNumber);
        params.put("superPnr", superPnr);
        params.put("emiBank", emiBankName);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(params);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    /**
     * Single-field card type lookup; the three-argument overload further down adds super PNR,
     * product and a passthrough flag.
     */
    public static Request buildGetCardTypeRequest(String cardNumber) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cno", cardNumber);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * The int amount and tenure are turned into decimal strings, e.g. amount 4999 and tenure 6
     * give "4999" and "6"; merchant and product codes are fixed values.
     */
    public static Request buildNoCostEmiPaymentPollRequest(int amount, int tenure, String bankName, String superPnr) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("amount", String.valueOf(amount));
        requestParams.put("tenure", String.valueOf(tenure));
        requestParams.put("bank",  bankName);
        requestParams.put("merchantCode", "voyager");
        requestParams.put("productCode", "dom2");
        requestParams.put("super_pnr", superPnr);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Builds the mode map for a new card payment; the result is meant for
     * buildPaySwiftPaymentRequestWithCommonParams, which finishes and encodes the option string.
     */
    public static HashMap<String, String> buildPaySwiftCardPaymentRequest(Context context, String expiryMonth, String expiryYear,
                                                                          String cardHolderName, String cvv, String cardNumber,
                                                                          PaymentMode selectedPaymentMode, PaymentVendor selectedPaymentVendor,
                                                                          String promoCode, boolean isSaveCard, float discount,
                                                                          String billingAddressLine1, String cityName, String stateName,
                                                                          String pinCode, String countryName, String countryISD, String mobileNumber,
                                                                          boolean isDomesticSelected, String promoType, String paymentProcessType) {

        // The short name of the selected mode becomes the payop value at the head of the option
        // string.
        String payOp = selectedPaymentMode.getPaymentSortName();

        HashMap<String, String> requestParams = new HashMap<>();

        String paymentOptionParameters = "";

        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }

        // Each field is written as key=value followed by "|"; e.g. payOp "cc" with vendor "VISA"
        // starts the string as "payop=cc|ctype=VISA|". String.valueOf writes a null argument as
        // the literal "null".
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat(String.valueOf(payOp)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("ctype=").concat(String.valueOf(selectedPaymentVendor.getPaymentVendor())).concat("|");
        // isCardInternational is the negation of the domestic flag, so a domestic card yields
        // "isCardInternational=false|".
        paymentOptionParameters = paymentOptionParameters.concat("isCardInternational=").concat(!isDomesticSelected + "").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("saveQBCard=").concat(isSaveCard + "").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cno=").concat(String.valueOf(cardNumber)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cardholder_name=").concat(String.valueOf(cardHolderName)).concat("|");
        // The same flag picks the address type word, "Domestic" or "international", written
        // exactly as cased here.
        paymentOptionParameters = paymentOptionParameters.concat("address_check_rdo=").concat(isDomesticSelected ? "Domestic" : "international").concat("|");

        // Billing address fields are appended only for an international card; a domestic card
        // carries none of them.
        if (!isDomesticSelected) {
            paymentOptionParameters = paymentOptionParameters.concat("ba1=").concat(String.valueOf(billingAddressLine1)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("bacy=").concat(String.valueOf(cityName)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("bast=").concat(String.valueOf(stateName)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("bapi=").concat(String.valueOf(pinCode)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("bacu=").concat(String.valueOf(countryName)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("baisd=").concat(String.valueOf(countryISD)).concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("bamob=").concat(String.valueOf(mobileNumber)).concat("|");
        }
        // The CVV pair is written only when a CVV is present, so a null or empty CVV adds no
        // "ccsc=" pair; this check also keeps concat from getting null.
        if (!ValidationUtils.isNullOrEmpty(cvv)) {
            paymentOptionParameters = paymentOptionParameters.concat("ccsc=").concat(cvv).concat("|");
        }
        // Expiry month and year are each sent only when given, and are formatted per card vendor
        // by PaymentUtils before being added.
        if (!ValidationUtils.isNullOrEmpty(expiryMonth)) {
            paymentOptionParameters = paymentOptionParameters.concat("cexpm=").
                    concat(String.valueOf(PaymentUtils.getExpiryValue(expiryMonth, selectedPaymentVendor))).concat("|");
        }
        if (!ValidationUtils.isNullOrEmpty(expiryYear)) {
            paymentOptionParameters = paymentOptionParameters.concat("cexpy=").
                    concat(String.valueOf(PaymentUtils.getExpiryValueYear(expiryYear, selectedPaymentVendor))).concat("|");
        }

        // The option string is stored unencoded here; encoding happens later in the common-params
        // builder.
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("cardDiscountingStatus", "false");
        requestParams.put("otherDiscountingStatus", "false");

        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoType);
        // The float discount becomes its string form, so 0 becomes "0.0" and 50 becomes "50.0".
        requestParams.put("discount", discount + "");
        requestParams.put("paymentProcessType",paymentProcessType);

        return requestParams;
    }

    /**
     * Unlike most mode builders, this puts payop as a top-level key with no option string, so the
     * common builder would start its option string with only the merchant pair.
     */
    public static HashMap<String,String> buildPaySwiftCashPoolRequestParams() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("payop", "cashPool");
        return requestParams;
    }

    /**
     * Builds a mode map whose option string holds only the payop pair, plus a top-level flag set
     * to "true".
     */
    public static HashMap<String,String> buildPaySwiftCredPayPaymentRequest() {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("cred").concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("cred_app_flow", "true");
        return requestParams;
    }

    /**
     * The context is needed only to read the redeemed voucher amount, which decides the payop
     * value.
     */
    public static HashMap<String,String> buildPaySwiftECashPaymentRequest(Context context, String promoCode,
                                                                          float discount, String promoType) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        int giftVoucherAmountRedeemed = SharedPreferenceForPayment.getVouchersRedeemedAmount( context );

        // With any redeemed voucher amount above zero the payop is "gv"; at zero or below it is
        // "ew". Both branches set the same previousPayOp pair.
        if (giftVoucherAmountRedeemed > 0) {
            paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("gv").concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("previousPayOp=").concat("cc").concat("|");
        } else {
            paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("ew").concat("|");
            paymentOptionParameters = paymentOptionParameters.concat("previousPayOp=").concat("cc").concat("|");
        }
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoType);
        requestParams.put("discount", discount+"");
        return requestParams;
    }

    /**
     * Builds the EMI mode map; the card fields can be left out through skipCardDetails, and the
     * no-cost flag is stored as a Boolean.
     */
    public static HashMap<String,String> buildPaySwiftEMIPaymentRequest(Context context, PaymentMode paymentMode,
                                                                        PaymentVendor selectedEmiPaymentVendor,
                                                                        String emiBank, String cvv, String nameOnCard,
                                                                        String cardNumber, String expiryMonth, String expiryYear,
                                                                        int tenure, String emibins, float discount,
                                                                        String promoType, boolean skipCardDetails, boolean isNoCostEmi,
                                                                        String mobileNumberEmi, boolean sendEmiMobileNumber) {
        // raw map: "ncemi" is stored as a Boolean
        HashMap requestParams = new HashMap();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = (String) requestParams.get("paymentOptionParameters");
        }
        // The mode's full name is lowercased to form payop, e.g. a name "EMI" gives "payop=emi|".
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat(paymentMode.getPaymentName().toLowerCase()).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("ctype=").concat(String.valueOf(selectedEmiPaymentVendor.getPaymentVendor())).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("isEmiPayment=true").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("isCardInternational=false").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("emiBank=").concat(String.valueOf(emiBank)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("emiTenure=").concat(tenure + "").concat("|");
        // Adds a pair whose key is the bank name itself with the tenure as value; with emiBank
        // "XYZ" and tenure 6 this appends "XYZ=6|", after "emiBank=XYZ|emiTenure=6|".
        paymentOptionParameters = paymentOptionParameters.concat(emiBank + "=").concat(tenure + "").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("TncAgree=checked").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cno=").concat(String.valueOf(cardNumber)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cardholder_name=").concat(String.valueOf(nameOnCard)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("emiBank_select=").concat(String.valueOf(emiBank)).concat("|");

        // When skipCardDetails is true, no CVV or expiry pair is written even if values were
        // passed.
        if (!skipCardDetails) {
            if (!ValidationUtils.isNullOrEmpty(cvv)) {
                paymentOptionParameters = paymentOptionParameters.concat("ccsc=").concat(cvv).concat("|");
            }
            if (!ValidationUtils.isNullOrEmpty(expiryMonth)) {
                paymentOptionParameters = paymentOptionParameters.concat("cexpm=").
                        concat(String.valueOf(PaymentUtils.getExpiryValue(expiryMonth, selectedEmiPaymentVendor))).concat("|");
            }
            if (!ValidationUtils.isNullOrEmpty(expiryYear)) {
                paymentOptionParameters = paymentOptionParameters.concat("cexpy=").
                        concat(String.valueOf(PaymentUtils.getExpiryValueYear(expiryYear, selectedEmiPaymentVendor))).concat("|");
            }
        }

        // The mobile pair is added only when sendEmiMobileNumber is set; otherwise mobileNumberEmi
        // is ignored.
        if (sendEmiMobileNumber)
            paymentOptionParameters = paymentOptionParameters.concat("emiMobile=").concat(String.valueOf(mobileNumberEmi)).concat("|");

        // ncemi is put as a Boolean value, not a string, alongside the string option parameters.
        requestParams.put("ncemi", isNoCostEmi);
        requestParams.put("paymentOptionParameters", paymentOptionParameters);

        return requestParams;
    }

    /**
     * Gift voucher fields go in as top-level keys; the voucher list string is URL-encoded in UTF-8
     * before it is stored.
     */
    public static HashMap<String,String> buildPaySwiftGiftVoucherRequestParams(int giftVoucherRedeemedAmount,
                                                                           String voucherVoList, boolean isGiftVouchersInsufficient) {

        HashMap<String, String> giftVoucherRequestParams = new HashMap<>();
        giftVoucherRequestParams.put("payop", "gv");
        giftVoucherRequestParams.put("voucherAmount", giftVoucherRedeemedAmount + "");
        // Written as "true" or "false"; the flag tells the server whether a gateway payment is
        // still needed after the vouchers.
        giftVoucherRequestParams.put("isPGPaymentRequiredForVoucher", isGiftVouchersInsufficient + "");
        try {
            // If the encoding call throws, the error is logged and the map is returned without a
            // "vouchers" key.
            giftVoucherRequestParams.put("vouchers", URLEncoder.encode(voucherVoList, "utf8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }
        return giftVoucherRequestParams;
    }

    /**
     * Builds the net-banking mode map; the context, paymentMode and selectedBankCode arguments are
     * not read here.
     */
    public static HashMap<String,String> buildPaySwiftNBRequestParams(Context context, PaymentMode paymentMode,
                                                                      String bankCode, String promoCode, float discount, String selectedBankCode,
                                                                      String promoType) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("nb").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("bankCode=").concat(String.valueOf(bankCode)).concat("|");
        // bankCode is written twice, once as bankCode and once as prBank, so both keys carry the
        // same value.
        paymentOptionParameters = paymentOptionParameters.concat("prBank=").concat(String.valueOf(bankCode)).concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoType);
        requestParams.put("discount", discount+"");
        return requestParams;
    }

    /**
     * Pay-later mode map; bankCode fills both the bankCode and walletService pairs.
     */
    public static HashMap<String,String> buildPaySwiftPayLaterPaymentRequest(String bankCode) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("payltr").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("bankCode=").concat(String.valueOf(bankCode)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("walletService=").concat(String.valueOf(bankCode)).concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        return requestParams;
    }

    /**
     * Completes a mode map from one of the builders above and wraps it in a POST Request; the
     * passed map is changed in place and becomes the Request's params.
     */
    public static Request buildPaySwiftPaymentRequestWithCommonParams(Context context,
                                                                      HashMap<String, String> paySwiftPostRequestParams,
                                                                      String mobileNumber,
                                                                      String emailId, String promoCode, int amountWithNoOffer) {
        Request paySwiftPostRequest = new Request();

        String paymentOptionParameters = "";

        // Picks up the mode's option string when present; maps that lack it, such as the cash pool
        // map, start from an empty string.
        if (paySwiftPostRequestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = paySwiftPostRequestParams.get("paymentOptionParameters");
        }
        // The merchant pair always goes last, e.g. "payop=nb|bankCode=B1|prBank=B1|" becomes
        // "payop=nb|bankCode=B1|prBank=B1|merchant=voyager|".
        paymentOptionParameters = paymentOptionParameters.concat("merchant=").concat("voyager").concat("|");

        // amountToRedeem is set only when stored e-cash plus amountWithNoOffer is above zero; e.g.
        // 100 and 50 give 150, while 0 and 0 leave the key absent.
        if (SharedPreferenceForPayment.getECashRedeemed(context) + amountWithNoOffer > 0) {
            paySwiftPostRequestParams.put("amountToRedeem",
                    (SharedPreferenceForPayment.getECashRedeemed(context) + amountWithNoOffer) + "");
        }

        String paymentType;
        // The stored full-amount flag chooses between the FULL and PARTIAL payment type strings.
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData(
                "is_full_amount_key", context);
        if (isFullAmount) {
            paymentType = PaymentType.FULL.getPaymentType();
        } else {
            paymentType = PaymentType.PARTIAL.getPaymentType();
        }

        try {
            // The whole option string is URL-encoded in UTF-8, so "=" and "|" become %3D and %7C.
            // If encoding throws, only a log is written and the map keeps its earlier value for
            // this key.
            paySwiftPostRequestParams.put("paymentOptionParameters", URLEncoder.encode(paymentOptionParameters, "utf8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }
        // These fixed fields overwrite any same-named keys a mode builder may have set.
        paySwiftPostRequestParams.put("paymentMode", paymentType);
        paySwiftPostRequestParams.put("client", "APP");
        paySwiftPostRequestParams.put("discountingStatus", "false");
        // A code applied in the paying section (its promoCode) goes before the one given here.
        paySwiftPostRequestParams.put("promoCode", ValidationUtils.isNullOrEmpty(paySwiftPostRequestParams.get("promoCode"))
                ? promoCode : paySwiftPostRequestParams.get("promoCode"));
        // Mobile, email and the stored fingerprint id are added for every mode, with the
        // fingerprint bypass fixed at "No".
        paySwiftPostRequestParams.put("mob", mobileNumber);
        paySwiftPostRequestParams.put("email", emailId);
        paySwiftPostRequestParams.put("cybersourceFingerprintId", SharedPreferenceForPayment.getFingerPrintId(context));
        paySwiftPostRequestParams.put("bypass_fingerprint", "No");

        // Guest users get no SSO token entry; logged-in users get the token read from login
        // preferences.
        if (!SharedPreferenceForLogin.isCurrentUserGuest(context)) {
            String ssoToken = SharedPreferenceForLogin.getSSOToken(context);
            paySwiftPostRequestParams.put("ssoToken", ssoToken);
        }

        int giftVoucherAmountRedeemed = SharedPreferenceForPayment.getVouchersRedeemedAmount(context);

        // Voucher fields are added only when a redeemed voucher amount above zero is stored, using
        // the list of vouchers already applied.
        if (giftVoucherAmountRedeemed > 0) {

            ArrayList<Vouchers> voucherVoList = SharedPreferenceForPayment.getAlreadyAppliedVouchersList(context);
            paySwiftPostRequestParams.put("voucherAmount", giftVoucherAmountRedeemed + "");
            boolean isGiftVouchersInsufficient = SharedPreferenceForPayment.getIsPaymentRequired(context);
            paySwiftPostRequestParams.put("isPGPaymentRequiredForVoucher", isGiftVouchersInsufficient + "");
            try {
                // The voucher list is turned into a request string by PaymentUtils and
                // URL-encoded; an encoding failure leaves "vouchers" out.
                paySwiftPostRequestParams.put("vouchers", URLEncoder.encode(PaymentUtils.getVoucherRequest(voucherVoList), "utf8"));
            } catch (UnsupportedEncodingException e) {
                DebugLog.error(e.getMessage());
            }
        }

        // Method is POST; no format is set, so the Request's default format applies.
        paySwiftPostRequest.setRequestParams(paySwiftPostRequestParams);
        paySwiftPostRequest.setRequestMethod(RequestMethod.POST);
        return paySwiftPostRequest;
    }

    /**
     * Builds a top-level map with currency and foreign-exchange values; the context argument is
     * not read.
     */
    public static HashMap<String,String> buildPaySwiftPaypalRequestParams(Context context, String superPnr, String currencyCode,
                                                                              String forexAmount, String forexRate) {
        HashMap<String, String> requestParameters = new HashMap<>();
        requestParameters.put("payop", "paypal");
        requestParameters.put("superPnr", superPnr);
        requestParameters.put("currency", currencyCode);
        requestParameters.put("forexAmount", forexAmount);
        requestParameters.put("forexRate", forexRate);
        return requestParameters;
    }

    /**
     * The version code is turned into a decimal string and sent next to an option string that
     * holds only payop.
     */
    public static HashMap<String,String> buildPaySwiftPhonePePaymentRequest(long phonepeVersionCode) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";

        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("phonePe").concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("phonepe_android_flow", "true");
        requestParams.put("phonePeVersionCode", "" + phonepeVersionCode);
        return requestParams;
    }

    /**
     * Builds the stored-card mode map from a saved card object; the CVV is optional and the card
     * number is sent with hyphens removed.
     */
    public static HashMap<String,String> buildPaySwiftStoredCardPaymentRequest(QuickBookCards quickBookCard, String cvvNumber,
                                                                               Context context, String promoCode, float discount, String promoType,
            String paymentProcessType, boolean isSaveCardChecked) {
        HashMap<String, String> storedCardParams = new HashMap<>();
        String paymentOptionParameters = "";

        if (storedCardParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = storedCardParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("qb").concat("|");
        // isCardInternational here is whatever the card's access type holds, written through
        // String.valueOf rather than derived from a flag.
        paymentOptionParameters = paymentOptionParameters.concat("isCardInternational=").concat(String.valueOf(quickBookCard.getCardAccessType())).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("saveQBCard=").concat(isSaveCardChecked + "").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cardid=").concat(String.valueOf(quickBookCard.getCardId())).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cardType=").concat(String.valueOf(quickBookCard.getCardTypeLabel())).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("cardBrand=").concat(String.valueOf(quickBookCard.getCardBrand())).concat("|");
        // PaymentUtils strips hyphens from the saved number, so a stored "4111-1111-1111-1111" is
        // sent as "4111111111111111".
        paymentOptionParameters = paymentOptionParameters.concat("cno=").
                concat(String.valueOf(PaymentUtils.getCardNumberAfterRemovingHyphen(quickBookCard.getCardNumber()))).concat("|");
        // The CVV pair is added only when a CVV was entered, so a stored card can be sent without
        // one.
        if (!ValidationUtils.isNullOrEmpty(cvvNumber)) {
            paymentOptionParameters = paymentOptionParameters.concat("ccsc=").concat(cvvNumber).concat("|");
        }
        storedCardParams.put("paymentOptionParameters", paymentOptionParameters);
        storedCardParams.put("promoCode", promoCode);
        storedCardParams.put("promoType", promoType);
        storedCardParams.put("discount", discount+"");
        storedCardParams.put("paymentProcessType",paymentProcessType);
        return storedCardParams;
    }

    /**
     * Mode map whose option string carries the same fixed value as both payop and bankCode.
     */
    public static HashMap<String,String> buildPaySwiftTwidPaymentRequest() {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("twid").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("bankCode=").concat("twid").concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        return requestParams;
    }

    /**
     * The UPI id appears twice: inside the option string as payerVA and as a top-level payerVA
     * key, next to fixed SDK and flow flags.
     */
    public static HashMap<String,String> buildPaySwiftUPIPaymentRequest(String enteredUpiId) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("upi").concat("|");
        // String.valueOf writes a null UPI id as "null" in the option string, while the top-level
        // payerVA entry keeps the null.
        paymentOptionParameters = paymentOptionParameters.concat("payerVA=").concat(String.valueOf(enteredUpiId)).concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("SDKVersion", "1.8");
        requestParams.put("Package", "com.zalritro.base");
        requestParams.put("initPayment", "false");
        requestParams.put("isNonSDKFlow", "true");
        requestParams.put("payerVA", enteredUpiId);
        return requestParams;
    }

    /**
     * The chosen UPI app goes in as the top-level pspApp value; the option string holds only
     * payop.
     */
    public static HashMap<String,String> buildPaySwiftUpiIntentPaymentRequest(String selectedUPIIntentApp) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("upiIntent").concat("|");
        requestParams.put("google_tez_android_flow", "true");
        requestParams.put("channel", "android");
        requestParams.put("pspApp", selectedUPIIntentApp);
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        return requestParams;
    }

    /**
     * Wallet mode map; bankCode and walletService fill separate pairs, while the context and
     * paymentMode arguments are not read.
     */
    public static HashMap<String,String> buildPaySwiftWalletPaymentRequest(Context context,
                                                                           PaymentMode paymentMode, String bankCode,
                                                                           String promoCode, float discount, String promoType,
                                                                           String walletService) {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("mw").concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("bankCode=").concat(String.valueOf(bankCode)).concat("|");
        paymentOptionParameters = paymentOptionParameters.concat("walletService=").concat(String.valueOf(walletService)).concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoType", promoType);
        requestParams.put("discount", discount+"");
        return requestParams;
    }

    /**
     * Mode map with only a payop pair and no other fields.
     */
    public static HashMap<String,String> buildPaySwiftZestMoneyPaymentRequest() {
        HashMap<String, String> requestParams = new HashMap<>();
        String paymentOptionParameters = "";
        if (requestParams.containsKey("paymentOptionParameters")) {
            paymentOptionParameters = requestParams.get("paymentOptionParameters");
        }
        paymentOptionParameters = paymentOptionParameters.concat("payop=").concat("zestMoney").concat("|");
        requestParams.put("paymentOptionParameters", paymentOptionParameters);
        return requestParams;
    }

    /**
     * JSON POST carrying only the fixed merchant code.
     */
    public static Request buildPaymentFailureStatusRequestParams() {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("merchant", "voyager");
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    /**
     * Builds a voucher-type lookup; no method or format is set, so the Request's defaults apply.
     */
    public static Request buildVoucherTypeRequestParams(String product, String voucherCode, String superPnr) {
        Request request = new Request();
        HashMap<String, String> requestParameters = new HashMap<>();
        requestParameters.put("product", product);
        requestParameters.put("merchant", "voyager");
        requestParameters.put("voucherCode", voucherCode);
        requestParameters.put("superPnr", superPnr);
        request.setRequestParams(requestParameters);
        return request;
    }

    /**
     * Builds the POST that redeems an amount from a wallet. The ttid sent depends on whether
     * productCode matches the flight product code.
     */
    public static Request redeemAuthRequest(Context context, String ssoToken,
                                            String ylpMax, String productCode, String merchantCode,
                                            String ttid, String amountToRedeem, String emailId,
                                            String previousWalletId,boolean isPartialPaymentWithNoOfferApplied) {
        Request request = new Request();
        HashMap requestParams = new HashMap();
        // The flight product code comes from PaymentUtils and depends on the
        // partial-payment-with-no-offer flag, so the same productCode can match in one case and
        // not the other.
        String flightProdcutCode = PaymentUtils.getFlightProductCode(
                context, isPartialPaymentWithNoOfferApplied);
        String updatedSuperPnr = "";

        // On a match the super PNR stored for the current partial or full flight payment is sent;
        // otherwise the caller's ttid is sent unchanged.
        if (flightProdcutCode.equals(productCode)) {
            updatedSuperPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
        } else {
            updatedSuperPnr = ttid;
        }
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("ylp_max", ylpMax);
        requestParams.put("product_code", productCode);
        requestParams.put("merchant_code", merchantCode);
        requestParams.put("ttid", updatedSuperPnr);
        requestParams.put("amount", amountToRedeem);
        requestParams.put("cust_email", emailId);
        // cancelRedeemedAmount is the amount saved at redeem click, turned into its string form.
        requestParams.put("cancelRedeemedAmount", SharedPreferenceForPayment.getAmountUponRedeemclick(context) + "");
        requestParams.put("previous_wallet_id", previousWalletId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the POST that reverses a wallet redemption, picking ttid by the same flight-code rule
     * as redeemAuthRequest.
     */
    public static Request reverseAuthRequest(Context context, String accessToken,
                                             String walletId, String productCode, String merchantCode,
                                             String superPNR, String emailId,boolean isPartialPaymentWithNoOfferApplied) {
        Request request = new Request();
        HashMap requestParams = new HashMap();
        String flightProdcutCode = PaymentUtils.getFlightProductCode(
                context, isPartialPaymentWithNoOfferApplied);
        String updatedSuperPnr = "";

        if (flightProdcutCode.equals(productCode)) {
            updatedSuperPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
        } else {
            updatedSuperPnr = superPNR;
        }
        requestParams.put("ssoToken", accessToken);
        requestParams.put("wallet_id", walletId);
        requestParams.put("product_code", productCode);
        requestParams.put("merchant_code", merchantCode);
        requestParams.put("ttid", updatedSuperPnr);
        // The reversed amount comes from stored preferences, not from a parameter, and is written
        // into both amount and cancelRedeemedAmount, e.g. a float 150 gives "150.0" for both.
        float redeemedYLPAmount = SharedPreferenceForPayment.getAmountUponRedeemclick(context);
        requestParams.put("amount", redeemedYLPAmount + "");
        requestParams.put("cancelRedeemedAmount", redeemedYLPAmount+"");
        requestParams.put("cust_email", emailId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * A promo code applied on the payment page (context), with the page's booking it is checked
     * against: super PNR, product and amount.
     */
    public static Request buildValidatePromoCodeRequest(Context context, String promoCodeEntered, String ssoToken, String productName,
                                                        String username, String emailId, boolean isPartialPaymentApplied) {
        // The context must be a PaymentActivity, or this cast throws ClassCastException; the
        // booking fields below are read from that page.
        PaymentActivity page = (PaymentActivity) context;
        HashMap<String, String> requestParams = new HashMap<>();
        // The entered code is trimmed before sending; a null code throws here.
        requestParams.put("promoCode", promoCodeEntered.trim());
        requestParams.put("superPnr", page.getSuperPNR());
        requestParams.put("product", page.getProductCode());
        requestParams.put("productType", page.getProductType());
        // The page's total price is sent in String.valueOf form as the amount checked against the
        // promo.
        requestParams.put("amount", String.valueOf(page.getTotalPrice()));
        Request request = new Request();
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Overload of the card type lookup that also sends super PNR and product, with passthrough
     * fixed to "false".
     */
    public static Request buildGetCardTypeRequest(String cardNumber, String superPnr, String product) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cno", cardNumber);
        requestParams.put("superPnr", superPnr);
        requestParams.put("product", product);
        requestParams.put("passthrough", "false");
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

}
