/*
 * Holds the string constants the payment screens share: server locations, endpoint names, fare
 * breakdown labels, keys for passed and stored values, and field names for saved card details. The
 * two getters pick a test or a live host at each call, based on the public mutable flag
 * isDebugBuild, so changing the flag affects every later URL but not strings already built.
 * DISCOUNT, SPECIAL_DISCOUNT and ECASH_REDEEMED also serve as row keys in FareBreakUpHashMap, so
 * changing their text changes which rows that map writes and removes.
 */
package com.zalritro.toolkit.payment.utils;

import com.zalritro.networking.utils.NetworkConstants;

public class PaymentConstants {
    /**
     * Starts as true, so both getters return the test host until some caller sets it to false.
     */
    public static boolean isDebugBuild = true;

    public static String getPaySwiftBaseUrl() {
        return isDebugBuild ? "https://secure.rfs.booking.example/PaySwift/" : "https://secure.booking.example/PaySwift/";
    }

    public static String getControllerBaseUrl() {
        // Appends the same mobile path to a host constant from the networking module, chosen by
        // the same flag.
        return isDebugBuild ? NetworkConstants.CONTROLLER_RFS_SECURE_HOST_URL + "/ccwebapp/mobile/"
                : NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL + "/ccwebapp/mobile/";
    }

    /**
     * Host-only forms of the two locations; getPaySwiftBaseUrl does not read them and adds its own
     * path.
     */
    public static final String PAYSWIFT_BASE_URL_RFS = "https://secure.rfs.booking.example";          //debug server for payswift
    public static final String PAYSWIFT_BASE_URL_PROD = "https://secure.booking.example";          //live server for payswift

    public static final String COMMON_PATH = "common/";

    /**
     * The leading dot makes this a domain suffix, not a full host.
     */
    public static final String QUICKBOOK_URL =".booking.example";

    /**
     * PAYSWIFT_PAYNOW_METHOD and PAYSWIFT_PAYMENT_METHOD hold the same string, so either names the
     * same endpoint.
     */
    public static final String PAYSWIFT_PAYNOW_METHOD = "payNow";
    public static final String REDEEM_AUTH_METHOD = "redeemAuth.htm";
    public static final String REVERSE_AUTH_METHOD = "reverseAuth.htm";
    public static final String PROMOCODE_METHOD = "validatePromoCode.htm";
    public static final String DELETE_SAVED_CARD_METHOD = "delete-qb-card.htm";
    public static final String GET_CARDS_WITH_ECASH_METHOD = "getCardsWitheCash.htm";
    public static final String GET_CARD_TYPE_METHOD = "getCardType.htm";
    public static final String PAYSWIFT_PAYMENT_METHOD = "payNow";

    public static final String IS_RETRY_KEY = "is_retry_key";
    /**
     * These are display labels; SPECIAL_DISCOUNT, DISCOUNT and ECASH_REDEEMED must stay distinct
     * because they are also separate row keys in the fare breakdown map.
     */
    public static final String SPECIAL_DISCOUNT = "Special Discount";
    public static final String INSURANCE_AMOUNT = "Insurance Amount";
    public static final String CONVENIENCE_FEE = "Convenience Fee";
    public static final String TOTAL_AMOUNT ="Total Amount";
    public static final String DISCOUNT ="Discount";
    public static final String ECASH_REDEEMED ="eCash redeemed";
    public static final String PAYSWIFT_FAIL_ERROR_MESSAGE_KEY = "errMsg";
    public static final String ECASH_REDEEMED_FAILED = "Ecash Redeem Failed";

    public static final String RUPEE = "RUPEE";
    public static final String YOU_PAY = "You Pay";

    /**
     * Keys for passed and stored values; two equal keys would overwrite each other wherever they
     * share one map or file.
     */
    public static final String PRICE_KEY = "price_key";
    public static final String BALANCEAMT_KEY = "balanceAmt_key";
    public static final String BALANCEAMTDUEDATE_KEY ="balanceAmtDueDate_key";
    public static final String UPDATED_PRICE_KEY = "UpdatedPrice";
    public static final String PAYMENT_PORTAL_URL_KEY ="portalUrl";
    public static final String PAYMENT_SECUREURL_KEY ="paymentOptionUrl";
    public static final String PAYMENT_RETURN_URL_KEY ="rurl";
    public static final String OPTIONAL_ADDONS_KEY = "addon_key";
    /**
     * The two addresses share one scheme and differ only after it, so telling them apart needs the
     * full string.
     */
    public static final String PAYMENT_SUCCESS_URL = "bookingapp://payment_success";
    public static final String PAYMENT_ERROR_URL = "bookingapp://payment_error";
    public static final String CONVENIENCE_FEE_KEY = "convenience_fee_key";
    public static final String IS_FULL_AMOUNT_KEY = "is_full_amount_key";
    public static final String PARTIALPAYMENTAMT_KEY ="partialPaymentAmt_key";
    public static final String PARTIALPAYMENTAMTWITHCONVENIENCEFEE_KEY ="partialPaymentAmtWithConvenienceFee_key";
    public static final String PAYMENT_RESPONSECODE_KEY ="payment_status_key";
    public static final String PAYMENT_RESPONSEMESSAGE_KEY ="payment_message_key";
    /**
     * Unlike the other keys these two end in '=', so each carries its separator along with the
     * name.
     */
    public static final String ERROR_CODE_KEY = "errorCode=";
    public static final String ERROR_MESSAGE_KEY = "errorMessage=";
    public static final String IS_PRICE_UPDATED_KEY = "is_price_updated";
    public static final String TOTAL_PRICE_WITH_PROMOCODE_ADDONVALUE_KEY = "total_price_with_promocode_addonvalue_key";
    public static final String HOTEL_PRICE_WITH_PROMOCODE_KEY = "hotel_price_with_promocode_key";
    public static final String PAYMENT_RESPONSE_KEY = "payment_response_key";
    /**
     * Preference file names, one per group of stored payment data.
     */
    public static final String OPTIONAL_ADDON_FILENAME = "optional_addon_prefs";
    public static final String CARDS_AND_ECASH_FILENAME = "cards_and_ecash_prefs";
    public static final String HOTEL_PRICE_DATA_FILENAME = "hotel_price_data_prefs";
    public static final String TOTAL_PRICE_DATA_FILENAME = "total_price_data_prefs";
    public static final String MISCELLANEOUS_FILENAME = "miscellaneous_prefs";

    public static final String PAYMENT_REQUEST_KEY = "payment_request_key";
    public static final String PAYMENT_REQUEST_PREFS_FILE = "payment_request_prefs_file";

    public static final String JUSPAY_MERCHANT_ID = "YOUR_JUSPAY_MERCHANT_ID";
    public static final String JUSPAY_CLIENT_ID = "YOUR_JUSPAY_CLIENT_ID";

    public static final String IS_PAYMENT_PROGRESS = "is_payment_progress";
    public static final String IS_PROMO_CODE_ENABLED = "is_promo_code_enabled";
    //card details
    public static final String CARD_DETAILS_CARD_ID = "cardId";
    public static final String CARD_DETAILS_CARD_TYPE = "cardType";
    public static final String CARD_DETAILS_CARD_BRAND = "cardBrand";
    public static final String CARD_DETAILS_CARD_NAME = "cardName";
    /**
     * The card number is kept as four separate fields, numbered 1 to 4.
     */
    public static final String CARD_DETAILS_CARD_NUMBER1 = "cardNumber1";
    public static final String CARD_DETAILS_CARD_NUMBER2 = "cardNumber2";
    public static final String CARD_DETAILS_CARD_NUMBER3 = "cardNumber3";
    public static final String CARD_DETAILS_CARD_NUMBER4 = "cardNumber4";
    public static final String CARD_DETAILS_CARD_PROPERTIES = "cardProperties";
    public static final String CARD_DETAILS_ACCESS_TYPE = "cardAccessType";
    /**
     * Address and contact fields share the card-details prefix with the card fields above.
     */
    public static final String CARD_DETAILS_ADDRESS_ADDRESS1 = "address1";
    public static final String CARD_DETAILS_ADDRESS_ADDRESS2 = "address2";
    public static final String CARD_DETAILS_ADDRESS_CITY = "city";
    public static final String CARD_DETAILS_ADDRESS_COUNTRY = "country";
    public static final String CARD_DETAILS_ADDRESS_ISDCODE = "isdCode";
    public static final String CARD_DETAILS_ADDRESS_MOBILE_NUMBER = "mobileNumber";
    public static final String CARD_DETAILS_ADDRESS_PINCODE = "pincode";
    public static final String CARD_DETAILS_ADDRESS_STATE = "state";
}
