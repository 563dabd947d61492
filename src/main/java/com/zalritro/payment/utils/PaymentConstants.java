/*
 * Central holder for the payment module's fixed strings and for three builders of base URLs that
 * request code joins with endpoint names. Each builder prefers a host and port saved in shared
 * preferences. When those are absent it falls back to a built-in secure host, chosen by the
 * public, non-final isDebugBuild flag, which is reread on every call. The remaining constants are
 * preference file names and keys, endpoint method names, price breakup labels, and map keys for
 * card, address and web view data. They are plain strings with no behaviour.
 */
package com.zalritro.payment.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.utilities.utils.UtilitySharedPreference;

public class PaymentConstants {

    //debug mode flag
    public static boolean isDebugBuild = true;

    //Controller URLs
    public static String getControllerBaseUrl(Context context) {

        // Both values stay null when context is null, so a missing context goes straight to the
        // built-in fallback host instead of reading preferences.
        String domainName = null;
        String ipAddress = null;
        String portNumber = null;
        if (context != null) {
            domainName = SharedPreferenceForPayment.getRfsIpAddressForPayment(context);
            portNumber = SharedPreferenceForPayment.getRfsPortNumberForPayment(context);
        }

        // A saved host is used only when both the domain and the port are non-empty, so a domain
        // saved without a port is ignored. Example: domain "pay.host" with port "8443" gives
        // PREFIX_URL + "pay.host:8443".
        if (portNumber != null && !portNumber.isEmpty() && domainName != null && !domainName.isEmpty()) {
            ipAddress = NetworkConstants.PREFIX_URL + domainName + ":" + portNumber;
        } else if (isDebugBuild) {
            ipAddress = NetworkConstants.RFS_BASE_SECURE_URL;
        } else {
            ipAddress = NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL;

        }
        // In debug mode the URL is returned without a path. In release "/ccwebapp/mobile/" is
        // appended, whether the host came from preferences or from the production fallback.
        // Flipping isDebugBuild at runtime changes both the host choice and this suffix.
        if (isDebugBuild) {
            return ipAddress;
        }
        return ipAddress + "/ccwebapp/mobile/";

    }

    /**
     * Reads the payment host and port from UtilitySharedPreference, which is a different store
     * from the controller URL's, and unlike that method it does not check context first.
     */
    public static String getPaySwiftBaseUrl(Context context) {
        String IP = UtilitySharedPreference.getPaymentIpAddress(context);
        String port = UtilitySharedPreference.getPaymentPort(context);
        String paySwiftUrl = null;

        if (IP != null && !IP.isEmpty()) {
            // With a port, the secure prefix and ":" + port are added. Without one, the saved
            // value is used as given with only "/PaySwift/" appended, so no scheme is added.
            // Example: IP "pay.host" with port "9443" gives PREFIX_SECURE_URL +
            // "pay.host:9443/PaySwift/".
            if (port != null && !port.isEmpty()) {
                paySwiftUrl = NetworkConstants.PREFIX_SECURE_URL + IP + ":" + port + "/PaySwift/";
            } else {
                paySwiftUrl = IP + "/PaySwift/";
            }
        } else if (isDebugBuild) {
            // The built-in hosts have no trailing slash and PAY_SWIFT starts and ends with one.
            // The join therefore has a single slash, and the result ends in a slash ready for a
            // tenant string or method name.
            paySwiftUrl = PAYSWIFT_BASE_URL_RFS + PAY_SWIFT;
        } else {
            paySwiftUrl = PAYSWIFT_BASE_URL_PROD + PAY_SWIFT;

        }
        return paySwiftUrl;

    }


    /**
     * Follows the same host-and-port rules and reads the same preference values as
     * getPaySwiftBaseUrl. Only the path differs, CHECKOUT_PAY instead of "/PaySwift/", so when a
     * host is saved both URLs share it.
     */
    public static String getUpiIDPaymentBaseUrl(Context context) {
        String IP = UtilitySharedPreference.getPaymentIpAddress(context);
        String port = UtilitySharedPreference.getPaymentPort(context);
        String upiIDUrl = null;

        if (IP != null && !IP.isEmpty()) {
            if (port != null && !port.isEmpty()) {
                upiIDUrl = NetworkConstants.PREFIX_SECURE_URL + IP + ":" + port + CHECKOUT_PAY;
            } else {
                upiIDUrl = IP + CHECKOUT_PAY;
            }
        } else if (isDebugBuild) {
            upiIDUrl = PAYSWIFT_BASE_URL_RFS + CHECKOUT_PAY;
        } else {
            upiIDUrl = PAYSWIFT_BASE_URL_PROD + CHECKOUT_PAY;
        }
        return upiIDUrl;

    }

    public static final String COMMON_PATH = "common/";

    //Preference file names
    public static final String PRICING_RESPONSE_FILENAME = "pricing_prefs";
    public static final String CARDS_AND_ECASH_FILENAME = "cards_and_ecash_prefs";
    public static final String OPTIONAL_ADDON_FILENAME = "optional_addon_prefs";
    public static final String OPTIONAL_ADDON_CLIMES_FILENAME = "optional_addon_climes_prefs";
    public static final String MISCELLANEOUS_FILENAME = "miscellaneous_prefs";
    public static final String TOTAL_PRICE_DATA_FILENAME = "total_price_data_prefs";
    public static final String HOTEL_PRICE_DATA_FILENAME = "hotel_price_data_prefs";
    public static final String ACTIVITIES_PRICE_DATA_FILENAME = "activities_price_data_prefs";


    public static final String PROMO_CODE_DATA_FILENAME = "promo_code_data_prefs";

    //keys of preference data
    public static final String PRICE_KEY = "price_key";
    /**
     * Preference keys are case-sensitive strings with mixed styles, so stored data must be read
     * and written through these constants. A key retyped with different case or suffix is a
     * separate entry.
     */
    public static final String BALANCEAMT_KEY = "balanceAmt_key";
    public static final String BALANCEAMTDUEDATE_KEY = "balanceAmtDueDate_key";
    public static final String PARTIALPAYMENTAMT_KEY = "partialPaymentAmt_key";
    public static final String PARTIALPAYMENTAMTWITHCONVENIENCEFEE_KEY = "partialPaymentAmtWithConvenienceFee_key";
    public static final String OPTIONAL_ADDONS_KEY = "addon_key";
    public static final String EXCLUSIVE_PRIME_OBJECT_LIST = "exclusive_prime_object_list";
    public static final String CONVENIENCE_FEE_KEY = "convenience_fee_key";
    public static final String UPDATED_PRICE_KEY = "UpdatedPrice";
    public static final String IS_FULL_AMOUNT_KEY = "is_full_amount_key";
    public static final String IS_PRICE_UPDATED_KEY = "is_price_updated";
    public static final String IS_RETRY_KEY = "is_retry_key";
    public static final String IS_PROMO_CODE_ENABLED = "is_promo_code_enabled";
    public static final String IS_PAYMENT_PROGRESS = "is_payment_progress";
    public static final String PROMOTION_CODE_KEY = "promotion_Code_key";
    public static final String PROMO_CODE_TYPE_KEY = "promo_Code_type_key";
    public static final String PROMO_CODE_DISCOUNT_KEY = "promo_Code_discount_key";
    public static final String TTID_KEY = "ttid";
    public static final String TOTAL_PRICE_WITH_PROMOCODE_ADDONVALUE_KEY = "total_price_with_promocode_addonvalue_key";
    public static final String HOTEL_PRICE_WITH_PROMOCODE_KEY = "hotel_price_with_promocode_key";
    public static final String ACTIVITIES_PRICE_WITH_PROMOCODE_KEY = "activities_price_with_promocode_key";


    // GTM Keys
    public static final String INTCARD_ACTIVITY_THRESHOLD_GTM_TAG = "int_activity_threshold";
    public static final String INTCARD_CAR_THRESHOLD_GTM_TAG = "intcard_car_threshold";
    public static final String INT_FLIGHT_THRESHOLD_GTM_TAG = "int_flight_threshold";
    public static final String INT_TRAIN_THRESHOLD_GTM_TAG = "int_train_threshold";
    public static final String INT_HOTEL_THRESHOLD_GTM_TAG = "int_hotel_threshold";
    public static final String INT_BUS_THRESHOLD_GTM_TAG = "int_bus_threshold";
    public static final String INT_CARD_TENANTS_ENABLED = "int_card_tenant_enabled_donut";

    //currency and rupee symbol
    public static final String RUPEE = "RUPEE";


    public static final String JUSPAY_MERCHANT_ID = "YOUR_JUSPAY_MERCHANT_ID";
    public static final String JUSPAY_CLIENT_ID = "YOUR_JUSPAY_CLIENT_ID";

    //price breakup items
    public static final String TOTAL_AMOUNT = "Total Amount";
    public static final String SPECIAL_DISCOUNT = "Special Discount";
    public static final String DISCOUNT = "Discount";
    public static final String CONVENIENCE_FEE  = "Convenience Fee";
    public static final String ECASH_REDEEMED = "eCash Redeemed";
    public static final String ECASH_REDEEMED_FAILED = "Ecash Redeem Failed";
    public static final String INSURANCE_AMOUNT = "Insurance Amount";
    public static final String YOU_PAY = "You Pay";
    public static final String MEAL_ADD_ON = "Meal Add On";
    public static final String BAGGAGE_ADD_ON = "Baggage Add On";


    //common web view urls
    public static final String PAYMENT_SUCCESS_URL = "travelapp://payment_success";
    public static final String PAYMENT_ERROR_URL = "travelapp://payment_error";

    /**
     * Endpoint names like these are appended to a path by PaymentRequestObject.getEndUrl, after
     * "/ccwebapp/mobile/" or "/PaySwift/" and the tenant string.
     */
    public static final String REVERSE_AUTH_METHOD =  "reverseAuth.htm";
    public static final String REDEEM_AUTH_METHOD = "redeemAuth.htm";
    //common web view url keys
    public static final String PAYMENT_RESPONSE_KEY = "payment_response_key";
    public static final String PAYMENT_RESPONSEMESSAGE_KEY = "payment_message_key";
    public static final String PAYMENT_RESPONSECODE_KEY = "payment_status_key";
    /**
     * Both values include the trailing '=', so they stand for a parameter name together with its
     * separator, not a bare key.
     */
    public static final String ERROR_CODE_KEY = "errorCode=";
    public static final String ERROR_MESSAGE_KEY = "errorMessage=";

    //secured web view url keys
    public static final String PAYMENT_SECUREURL_KEY = "paymentOptionUrl";
    public static final String PAYMENT_PORTAL_URL_KEY = "portalUrl";
    public static final String PAYMENT_FINGERPRINTID_KEY = "payment_fingerprintid_key";
    public static final String PAYMENT_RETURN_URL_KEY = "rurl";
    public static final String PAYMENT_PROFILE_TIME_FILE = "payment_profile_time_file";
    public static final String PAYMENT_PROFILETIME_KEY = "payment_profiletime_key";

    //card details
    public static final String CARD_DETAILS_ACCESS_TYPE = "cardAccessType";
    public static final String CARD_DETAILS_CARD_BRAND = "cardBrand";
    /**
     * The card number is held under four separate keys rather than one field.
     */
    public static final String CARD_DETAILS_CARD_NUMBER1 = "cardNumber1";
    public static final String CARD_DETAILS_CARD_NUMBER2 = "cardNumber2";
    public static final String CARD_DETAILS_CARD_NUMBER3 = "cardNumber3";
    public static final String CARD_DETAILS_CARD_NUMBER4 = "cardNumber4";
    public static final String CARD_DETAILS_CARD_TYPE = "cardType";
    public static final String CARD_DETAILS_CARD_NAME = "cardName";
    public static final String CARD_DETAILS_CARD_PROPERTIES = "cardProperties";
    public static final String CARD_DETAILS_CARD_ID = "cardId";

    //address of card
    public static final String CARD_DETAILS_ADDRESS_ADDRESS1 = "address1";
    public static final String CARD_DETAILS_ADDRESS_ADDRESS2 = "address2";
    public static final String CARD_DETAILS_ADDRESS_CITY = "city";
    public static final String CARD_DETAILS_ADDRESS_COUNTRY = "country";
    public static final String CARD_DETAILS_ADDRESS_ISDCODE = "isdCode";
    public static final String CARD_DETAILS_ADDRESS_MOBILE_NUMBER = "mobileNumber";
    public static final String CARD_DETAILS_ADDRESS_PINCODE = "pincode";
    public static final String CARD_DETAILS_ADDRESS_STATE = "state";


    //cred payment polling
    public static final String CRED_PAYMENT_POLLING_METHOD =  "credPaymentPoll.htm";

    //phonepe polling
    public static final String PHONEPE_PAYMENT_POLLING_METHOD =  "phonePePaymentPoll.htm";

    //no cost emi polling
    public static final String NO_COST_EMI_POLLING_METHOD =  "noCostEmiPaymentPoll";

    //UPI transaction polling details
    public static final String UPI_PAYMENT_POLLING_METHOD = "upiPaymentPoll.htm";

    //amazon payment polling
    public static final String AMAZON_PAYMENT_POLLING_METHOD = "amazonPaymentPoll.htm";
    public static final String WALLET_SERVICE_AMAZON = "AMPY";
    public static final String WALLET_AMAZON_REQUEST_PARAM = "amazon_pay_sdk_flow";
    public static final String AMAZON_ORDERID_CONSTANT = "sellerOrderId";
    public static final String AMAZON_CURRENCYCODE_CONSTANT = "orderTotalCurrencyCode";
    public static final String AMAZON_ORDERTOTALAMAOUNT_CONSTANT = "orderTotalAmount";
    public static final String AMAZON_ISSAANDBOX_CONSTANT = "isSandbox";

    // Check Balance details
    public static final String CHECK_BALANCE_METHOD = "check-balance.htm";

    //minkasu
    public static final String MINKASU_MERCHANT_ACCESS_TOKEN = "minkasu_access_token";
    public static final String MINKASU_MERCHANT_ACCESS_TOKEN_SANDBOX = "minkasu_sandbox_access_token";
    public static final String MINKASU_MERCHANT_ID = "YOUR_MINKASU_MERCHANT_ID";
    public static final String MINKASU_MERCHANT_ID_SANDBOX = "YOUR_MINKASU_MERCHANT_ID_SANDBOX";

    //promocode
    public static final String PROMOCODE_METHOD = "validatePromoCode.htm";
    //getCardsOrType
    public static final String GET_CARDS_WITH_ECASH_METHOD = "getCardsWitheCash.htm";
    public static final String GET_CARD_TYPE_METHOD = "getCardType.htm";

    //uri related to pay swift
    public static final String PAY_SWIFT = "/PaySwift/";
    /**
     * Same value as PAYSWIFT_PAYNOW_METHOD, so either constant names the same endpoint.
     */
    public static final String PAYSWIFT_PAYMENT_METHOD = "payNow";
    public static final String GET_CARD_DETAILS_METHOD = "cardPayDetails.htm";
    public static final String GET_CARD_EMI_VALIDATION_METHOD =  "validateEmiBankDetails.htm";
    public static final String DELETE_SAVED_CARD_METHOD =  "delete-qb-card.htm";
    /**
     * getEndUrl in PaymentRequestObject treats this method specially. It sends it to CHECKOUT_PAY
     * plus the method name, with no tenant string, whatever the PaySwift flag says.
     */
    public static final String UPI_ID_PAYMENT_METHOD = "upi.htm";
    public static final String VOUCHER_TYPE_METHOD = "voucher-type.htm";
    public static final String PAYSWIFT_PAYNOW_METHOD = "payNow";
    //Vpa Creation Response
    public static final String VPA_CREATION_RESPONSE_PREFS_FILE = "vpa_creation_response_prefs_file";
    public static final String VPA_CREATION_RESPONSE_KEY = "vpa_creation_response_key";

    public static final String PAY_NOW_RESPONSE_FOR_UPI_PREFS_FILE = "pay_now_response_for_upi_prefs_file";
    public static final String PAY_NOW_RESPONSE_FOR_UPI_KEY = "pay_now_response_for_upi_key";


    public static final String PAYMENT_STATUS_AFTER_UPI_SUCCESS = "handleICICIUPIpaymentresponse.htm";

    public static final String APP_ERROR_LOG_METHOD = "appErrorLog.htm";

    public static final String QUICKBOOK_URL = ".travel.example";

    //PaySwift
    public static final String PAYSWIFT_BASE_URL_RFS = "https://securerfs.travel.example";
    public static final String PAYSWIFT_GCP_BASE_URL_RFS = "https://securegcp.travel.example";

    public static final String PAYSWIFT_BASE_URL_PROD = "https://secure.travel.example";
    public static final String PAYSWIFT_FAIL_ERROR_MESSAGE_KEY = "errMsg";
    /**
     * Starts and ends with '/', so it fits between a slashless host such as PAYSWIFT_BASE_URL_PROD
     * and a method name such as UPI_ID_PAYMENT_METHOD.
     */
    public static final String CHECKOUT_PAY = "/checkout/pay/";

}
