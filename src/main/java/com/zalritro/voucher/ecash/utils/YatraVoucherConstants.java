/*
 * Holds string constants for a voucher and eCash feature: request keys with a fixed company value,
 * JSON field names, and URL path fragments and endpoint names. PRODUCT_PATH and TENANT_PATH are
 * built from PRODUCT and TENANT with a trailing slash. parseDummyJSON builds an
 * EcashBookingResponse from a fixed JSON booking response embedded in the method, using Gson and
 * no network call. It shares no state and needs no prior call.
 */
package com.zalritro.voucher.ecash.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import vouchermodel.EcashBookingResponse;

/**
 * Every member is static, so the class serves only as a namespace, and none of its fields can
 * change after initialization.
 */
public class YatraVoucherConstants {
    public static final String KEY_BOOKING_REF = "bookingRef";
    /**
     * KEY_COMPANY_ID names a parameter, and VALUE_COMPANY_ID is the value stored under it.
     */
    public static final String KEY_COMPANY_ID = "companyId";
    public static final String VALUE_COMPANY_ID = "YT";
    /**
     * These five keys use snake_case, unlike the camelCase keys above, so any lookup made with
     * them depends on this exact spelling.
     */
    public static final String BRAND_LOGO = "brand_logo";
    public static final String VOUCHER_VALUE = "voucher_value";
    public static final String TERMS = "terms";
    public static final String EXPIRY_DATE = "expiry_date";
    public static final String ECASH_TYPES = "ecash_types";

    /**
     * This relative path has a trailing slash and no leading one, so it appends to a base that
     * ends in '/', such as VOUCHERS_URL, without doubling the separator.
     */
    public static final String VOUCHER_PATH = "gvoucher/mvoucherandroid/coupons-service/mobile/aapp/";

    public static final String PRODUCT = "voucher";
    /**
     * TENANT and PRODUCT_CODE hold the same text but are separate constants, so editing one leaves
     * the other unchanged.
     */
    public static final String TENANT = "mvoucherandroid";
    public static final String PRODUCT_CODE = "mvoucherandroid";
    /**
     * These are constant expressions built from constants, so the compiler inlines them into
     * callers, and a change to PRODUCT or TENANT needs those callers recompiled.
     */
    public static final String PRODUCT_PATH = PRODUCT + "/" ;
    public static final String TENANT_PATH = TENANT + "/";
    /**
     * These names are used exactly as written: some carry the .htm suffix, and MY_BOOKED_VOUCHERS
     * and MY_BOOKED_VOUCHER_DETAILS do not.
     */
    public static final String VOUCHER_SEARCH_API = "search.htm";
    public static final String MY_BOOKED_VOUCHERS = "getVoucherBookingsList";
    public static final String MY_BOOKED_VOUCHER_DETAILS = "getVoucherBookingDetails";

    //Confirm Api Path
    public static final String VOUCHER_CONFIRM_API = "confirm.htm";

    //SaveVoucherDetailAndGetPaymentInfo Api Path
    public static final String SAVE_VOUCHER_DETAILS_API = "saveVoucherDetailAndGetPaymentInfo.htm";

    //TransferECash Api Path
    public static final String TRANSFER_ECASH_API = "transferECash.htm";

    //GetECashTransactions Api Path
    public static final String GET_ECASH_TRANSACTIONS_API = "getECashTransactions.htm";

    /**
     * This absolute base URL ends in '/', which matches the path constants above because they have
     * no leading slash.
     */
    public static final String VOUCHERS_URL = "https://203.0.113.15:3497/ccwebapp/mobile/";

    /**
     * Parses the fixed JSON text below into the class passed in and returns it. Since the
     * parameter type is Class<EcashBookingResponse>, the argument only selects Gson's target type.
     * Each call builds a new Gson and parses again, returning a fresh object with the same
     * content.
     */
    public static EcashBookingResponse parseDummyJSON(Class<EcashBookingResponse> ecashBookingResponseClass) {
        // The text nests a repayment response, a confirmation with two purchased voucher entries
        // plus totals, and a status object. Gson fills model fields whose names or SerializedName
        // values match these keys and ignores keys it cannot match.
        String json = "{\n" +
                "  \"superPnr\": \"2208719165101\",\n" +
                "  \"isBookingFailed\": false,\n" +
                "  \"attemptPaymentAgain\": false,\n" +
                "  \"rePaymentResponse\": {\n" +
                "    \"superPnr\": \"12345678978\",\n" +
                "    \"product\": \"eCashGV | mvoucherandroid | mvoucherios\",\n" +
                "    \"merchant\": \"acmetravel\",\n" +
                "    \"client\": \"Desktop | APP\",\n" +
                "    \"uuid\": \"some random uuid\",\n" +
                "    \"paySwiftRedirectionUrl\": \"some url [For Desktop only]\",\n" +
                "    \"finalpaySwiftRedirectionUrl\": \"some url [For Desktop only]\",\n" +
                "    \"responseStatus\": {\n" +
                "      \"status\": \"SUCCESS\",\n" +
                "      \"responseCode\": \"\",\n" +
                "      \"responseMessaage\": \"\"\n" +
                "    }\n" +
                "  },\n" +
                "  \"bookingConfirmationResponse\": {\n" +
                "    \"purchasedDate\": \"21-09-2017\",\n" +
                "    \"purchasedVouchers\": [\n" +
                "      {\n" +
                "        \"productCode\": \"Amazon500\",\n" +
                "        \"vendorName\": \"Amazon\",\n" +
                "        \"vendorLogoUrl\": \"image_url\",\n" +
                "        \"voucherPurchaseTAndC\": \"voucherPurchaseTAndC\",\n" +
                "        \"voucherCashValue\": 500,\n" +
                "        \"eCashPaidForVoucher\": 500,\n" +
                "        \"cashPaidForVoucher\": 150,\n" +
                "        \"handlingChargesPaidForVoucher\": 50,\n" +
                "        \"gstPaidForVoucher\": 10,\n" +
                "        \"purchaseCount\": 2,\n" +
                "        \"expiryDate\": \"31/12/2017\",\n" +
                "        \"VoucherCodesIssued\": [\n" +
                "          \"AMZ1000009087\",\n" +
                "          \"AMZ1000009099\"\n" +
                "        ]\n" +
                "      },\n" +
                "      {\n" +
                "        \"productCode\": \"Amazon1000\",\n" +
                "        \"vendorName\": \"Amazon\",\n" +
                "        \"vendorLogoUrl\": \"image_url\",\n" +
                "        \"voucherPurchaseTAndC\": \"voucherPurchaseTAndC\",\n" +
                "        \"voucherCashValue\": 1000,\n" +
                "        \"eCashPaidForVoucher\": 1000,\n" +
                "        \"cashPaidForVoucher\": 150,\n" +
                "        \"handlingChargesPaidForVoucher\": 50,\n" +
                "        \"gstPaidForVoucher\": 10,\n" +
                "        \"purchaseCount\": 2,\n" +
                "        \"expiryDate\": \"31/12/2017\",\n" +
                "        \"VoucherCodesIssued\": [\n" +
                "          \"AMZ1000009087\",\n" +
                "          \"AMZ1000009099\"\n" +
                "        ]\n" +
                "      }\n" +
                "    ],\n" +
                "    \"totalECashPaid\": 3000,\n" +
                "    \"totalCashPaid\": 600,\n" +
                "    \"totalHandlingChargesPaid\": 200,\n" +
                "    \"totalGstPaid\": 40,\n" +
                "    \"grossCashPaid\": 840\n" +
                "  },\n" +
                "  \"responseStatus\": {\n" +
                "    \"status\": \"SUCCESS\",\n" +
                "    \"responseCode\": \"\",\n" +
                "    \"responseMessaage\": \"\"\n" +
                "  }\n" +
                "}";
        // Passing only TRANSIENT replaces Gson's default exclusion of transient and static fields,
        // so this Gson no longer skips static fields of the model.
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.TRANSIENT)
                .create();
        // A literal that does not fit the model's field types makes Gson throw here. Because the
        // text is fixed, a call that succeeds once succeeds every time.
        return gson.fromJson(json, ecashBookingResponseClass);
    }
}
