/*
 * Keeps payment-flow state in many separate private SharedPreferences files, usually one file per
 * concern, each addressed through fixed key constants. Primitive values are written and read
 * directly. Domain objects are turned into JSON with Gson on store and parsed back on read, and
 * most readers return an empty string, 0, false or null when nothing was stored. Most writes use
 * commit(), while a few use apply() or clear the whole file before writing. The cards and e-cash
 * response lives only in a static field and is never written to a file. Two lookups combine the
 * full-amount flag from the miscellaneous file with stored flight partial-payment data to choose
 * between normal and partial identifiers.
 */
package com.zalritro.payment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.FlightReviewPartialPaymentData;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.payment.domains.PayNowResponseForUPI;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.PrimeConvenienceFee;
import com.zalritro.payment.domains.QBCards;
import com.zalritro.payment.domains.RedeemAndReverseAuthResponseContainer;
import com.zalritro.payment.domains.TezMerchantInfo;
import com.zalritro.payment.domains.VPACreationResponse;
import com.zalritro.payment.domains.Vouchers;
import com.zalritro.payment.paymentutils.JsonUtilPayments;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

public class SharedPreferenceForPayment {

    /**
     * Held only in memory. storeCardsAndECashData sets it and getCardsAndECashData returns it, so
     * it is shared across the whole process, starts as null and is lost when the process ends.
     */
    public static CardsAndECashResponse cardsAndECashResponseStatic;

    /**
     * These three keys share one file. storeWalletId writes all three in a single commit, and
     * getWalletId, getRedeemEcashCallTtid and getAmountUponRedeemclick each read one of them.
     */
    private static final String SHARED_PREF_FILEINTERNATIONAL = "ecash_wallet_id_file";
    private static final String WALLETKEYINTERNATIONAL = "ecash_wallet_id_key";
    private static final String TTID_FROM_REDEEMINTERNATIONAL = "ecash_ttidFromResponse";
    private static final String REDEEMED_ECASH_AMOUNTINTERNATIONAL = "ecash_redeemed_wallet_amount";

    private static final String SHARE_PREF_FILE_CASHPOOL = "cash_pool_file";
    private static final String CASHPOOL_USER_BALANCE = "cash_pool_user_balance_key";

    /**
     * The profiling-time file also holds the fingerprint id under FINGERPRINTID, and the two
     * values are written by separate methods.
     */
    private static final String SHARED_PREF_FILEPROFILETIME = "payment_profile_time_file";
    private static final String PROFILETIME = "payment_profiletime_key";
    private static final String FINGERPRINTID = "payment_fingerprintid_key";

    /**
     * The voucher file holds both the redeemed amount and the payment-required flag, and
     * storeGiftVouchersData writes them together.
     */
    private static final String SHARED_PREF_FILEVOUCHER = "gift_voucher_file";
    private static final String VOUCHERAMOUNT = "voucher_redeemed_amount_key";
    private static final String ISPAYMENTREQUIRED = "isPaymentRequired_key";

    private static final String SHARED_PREF_FILEGYFTYY = "gv_product_file";
    private static final String GVPRODUCT = "gv_product_key";

    /**
     * The equality flag lives in SHARED_PREF_FILEECASHEQUAL, while ECASHTOTALREDEEMED lives in the
     * separate file SHARED_PREF_FILEECASHREDEEMED.
     */
    private static final String SHARED_PREF_FILEECASHEQUAL = "ecash_bkgAmt_equal_file";
    private static final String ECASHEQUAL = "ecash_bkgAmt_equal_key";
    private static final String ECASHTOTALREDEEMED = "ecash_redeemed_amount_key";
    private static final String SHARED_PREF_FILEECASHREDEEMED = "ecash_redeemed_amount_file";

    /**
     * These two constants are public, unlike the rest, so code outside this class can name this
     * file and key directly.
     */
    public static final String SHARED_PREF_FLIGHT_PARTIAL_PAYMENT_DATA_FILE = "flight_partial_payment_data_file";
    public static final String PARTIAL_PAYMENT_DATA_KEY = "flight_partial_payment_data";

    private static final String VOUCHER_LIST_SHARED_PREF_FILE = "Voucher_list_file";
    private static final String VOUCHER_LIST_KEY = "voucher_list_key";

    private static final String SHARED_PREF_FILE = "is_Response_Received_file";
    private static final String ISRESPONSERECEIVED = "isResponseReceived_key";

    /**
     * The pricing file is read both as strings by getPricingDataString and as floats by
     * getPricingDataFloat, and setBalanceAmount wipes it before each write.
     */
    private static final String SHARED_PREF_PRICING_FLOAT_DETAIL = "pricing_prefs";

    private static final String SHARED_PREF_YLP = "ylp_max_file";
    private static final String YLP_KEY = "ylp_max_key";

    /**
     * PAYMENT_OPTION_JSON_VERSION is a suffix joined to a prefix supplied by the caller, which
     * gives one version entry per prefix in this file.
     */
    private static final String SHARED_PREF_PAYMENT_OPTION_JSON_VERSION = "payment_option_json_version_code";
    private static final String PAYMENT_OPTION_JSON_VERSION = "_payment_option_json_version";

    /**
     * The miscellaneous file has no fixed keys of its own. Callers pass the key, and
     * IS_FULL_AMOUNT_KEY is one key used in this class.
     */
    private static final String SHARED_PREF_MISCELLANEOUS = "miscellaneous_prefs";
    /**
     * The hotel review file is shared by the pay-at-hotel popup message and the discounted review
     * price.
     */
    private static final String SHARED_PREF_HOTEL_REVIEW = "hotel_review_prefs";
    private static final String KEY_REVIEW_AFTER_DISCOUNT_PRICE = "reviewAfterDiscountPrice";
    private static final String PAY_AT_HOTEL_POPUP_MESSAGE = "payAtHotelPopupMessage";

    private static final String SHARED_PREF_DEPART = "flight_review_time_prefs";
    private static final String DEPART_TIME = "departTime_key";

    /**
     * This string serves as both the file name and the key in storeGuaranteeType and
     * getGuaranteeType.
     */
    private static final String IS_BOOK_NOW_PAY_LATER = "isBookNowPayLater";
    private static final String SHARED_PREFS_RFS_IP_CHANGE = "rfs_ip_change_prefs";
    private static final String ONE_RFS_IP = "payment_ip_address";
    private static final String ONE_RFS_PORT = "payment_port";

    private static final String HOTEL_PRICE_DATA = "hotel_price_data_prefs";
    private static final String HOTEL_PRICE_WITH_PROMOCODE = "hotel_price_with_promocode_key";
    private static final String TOTAL_PRICE_DATA = "total_price_data_prefs";
    private static final String TOTAL_PRICE_WITH_PROMOCODE_AND_ADDON_VALUE = "total_price_with_promocode_addonvalue_key";
    private static final String ACTIVITIES_PRICE_DATA = "activities_price_data_prefs";
    private static final String ACTIVITIES_PRICE_WITH_PROMOCODE = "activities_price_with_promocode_key";

    private static final String SHARED_PREF_FILE_TTID = "ttid_file";
    private static final String TTID_KEY = "ttid_key";

    private static final String SHARED_PREF_FILE_TEZ_MERCHANT_INFO = "TezMerchantInfo";
    private static final String TEZ_MERCHANT_INFO_KEY = "tez_merchant_info";

    private static final String SHARED_PREF_PAYMENT_FOR_LOB_TYPE = "paymentForLobType";
    private static final String SHARED_PREF_PAYMENT_FOR_LOB_TYPE_VALUE = "paymentForLobTypeValue";

    private static final String SHARED_PREF_PAYMENT_MODE = "paymentMode";

    private static final String SHARED_PREF_PRIME_NODE = "primeNode";
    private static final String KEY_PRIME_NODE = "prime_node";

    private static final String SHARED_PREF_PRE_ACTION_NUDGE = "preActionNudge";
    private static final String KEY_PRE_ACTION_NUDGE = "pre_action_nudge";

    private static final String SHARED_PREF_PAYMENT_SCREEN_VISIBILITY = "payment_screen_visibility_prefs_file";
    private static final String KEY_PAYMENT_SCREEN_VISIBILITY = "payment_screen_visibility_key";

    private static final String SHARED_PREF_VPA_CREATION_RESPONSE = "vpa_creation_response_prefs_file";
    private static final String KEY_VPA_CREATION_RESPONSE = "vpa_creation_response_key";

    private static final String SHARED_PREF_PAYNOW_RESPONSE_FOR_UPI = "pay_now_response_for_upi_prefs_file";
    private static final String KEY_PAYNOW_RESPONSE_FOR_UPI = "pay_now_response_for_upi_key";

    private static final String SHARED_PREF_PAYMENT_OPTIONS_JSON = "PaymentOptionsJSON";
    private static final String PAYMENT_OPTION_JSON = "_payment_option_json";

    private static final String PAYMENT_OPTIONS_COMPLETE_PREF_FILE_NAME = "payment_options_complete_container";
    private static final String KEY_PAYMENT_OPTION_OBJ = "paymentOptionsObj";

    private static final String SHARED_PREF_OPTIONAL_ADDON = "optional_addon_prefs";
    private static final String KEY_ADDON = "addon_key";

    private static final String SHARED_PREF_PROMO_CODE_DATA = "promo_code_data_prefs";
    private static final String PROMO_CODE_DISCOUNT = "promo_Code_discount_key";
    private static final String PROMO_CODE_TYPE = "promo_Code_type_key";
    private static final String PROMOTION_CODE = "promotion_Code_key";

    /**
     * This boolean is kept in the miscellaneous file. getMiscellaneousBooleanData returns true
     * when it is absent, so the full-amount branch is chosen by default.
     */
    private static final String IS_FULL_AMOUNT_KEY = "is_full_amount_key";


    /**
     * Returns an empty string until storeFingerPrintId has written a value.
     */
    public static String getFingerPrintId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEPROFILETIME,
                Context.MODE_PRIVATE);
        return prefs.getString(FINGERPRINTID, "");
    }

    public static void storeFingerPrintId(Context context, String fingerPrintId) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEPROFILETIME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FINGERPRINTID, fingerPrintId);
        // commit() writes to disk synchronously on the calling thread, unlike apply(), which
        // schedules the disk write and returns at once.
        editor.commit();
    }

    /**
     * Returns 0 when storeProfilingTime has never run. The unit is whatever the caller stored.
     */
    public static long getProfilingTime(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEPROFILETIME,
                Context.MODE_PRIVATE);
        return prefs.getLong(PROFILETIME, 0);
    }

    /**
     * Returns an empty string when no wallet id has been stored.
     */
    public static String getWalletId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEINTERNATIONAL,
                Context.MODE_PRIVATE);
        return prefs.getString(WALLETKEYINTERNATIONAL, "");
    }

    /**
     * The wallet id is written in every case, even when reading the response fails. The
     * transaction id and the converted amount come from the response container and are written in
     * the same commit.
     */
    public static void storeWalletId(
            Context context,
            String walletId,
            RedeemAndReverseAuthResponseContainer redeemAndReverseAuthResponseContainer
    ) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEINTERNATIONAL,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // This starts at 0 so a parse failure stores 0. For example, an amountInPaisa of "12550"
        // is stored as 125.5.
        float redeemedAmount = 0;
        String ttidFromResponse;
        try {
            // amount arrives in paisa, stored in rupees
            redeemedAmount = Float.parseFloat(redeemAndReverseAuthResponseContainer
                    .getRedeemAndReverseAuthResponse().getAmountInPaisa()) / 100.0f;
            ttidFromResponse = redeemAndReverseAuthResponseContainer
                    .getRedeemAndReverseAuthResponse().getTransactionId();
        } catch (Exception e) {
            // A failure in parsing, including a null container, leaves the amount at 0. If the
            // amount parsed but the transaction id lookup throws, the parsed amount is kept. In
            // both cases the ttid becomes an empty string.
            DebugLog.error(e.toString());
            ttidFromResponse = "";
        }
        editor.putString(TTID_FROM_REDEEMINTERNATIONAL, ttidFromResponse);
        editor.putString(WALLETKEYINTERNATIONAL, walletId);
        editor.putFloat(REDEEMED_ECASH_AMOUNTINTERNATIONAL, redeemedAmount);
        editor.commit();
    }

    /**
     * Returns null, not an empty string, when no balance has been stored, so callers must check
     * for null.
     */
    public static String getCashPoolUserBalance(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARE_PREF_FILE_CASHPOOL,
                Context.MODE_PRIVATE);
        return prefs.getString(CASHPOOL_USER_BALANCE, null);
    }

    /**
     * Returns 0 when nothing was stored. The value is kept as an int exactly as passed to
     * storeGiftVouchersData.
     */
    public static int getVouchersRedeemedAmount(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEVOUCHER,
                Context.MODE_PRIVATE);
        return prefs.getInt(VOUCHERAMOUNT, 0);
    }

    /**
     * Overwrites any earlier booking ttid. Note that the value comes before the context in the
     * parameter list.
     */
    public static void storeTtidOfBooking(String value, Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE_TTID,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TTID_KEY, value);
        editor.commit();
    }

    /**
     * Returns an empty string until storeTtidOfBooking has run.
     */
    public static String getTtidOfBooking(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE_TTID,
                Context.MODE_PRIVATE);
        return prefs.getString(TTID_KEY, "");
    }

    /**
     * Returns false until storeGiftVouchersData has written the flag.
     */
    public static boolean getIsPaymentRequired(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEVOUCHER,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(ISPAYMENTREQUIRED, false);
    }

    /**
     * Returns the ttid written by storeWalletId. It is an empty string if storeWalletId never ran
     * or if extracting the id failed there.
     */
    public static String getRedeemEcashCallTtid(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEINTERNATIONAL,
                Context.MODE_PRIVATE);
        return prefs.getString(TTID_FROM_REDEEMINTERNATIONAL, "");
    }

    /**
     * Returns the rupee amount written by storeWalletId, or 0 when it is absent or when parsing
     * failed during the store.
     */
    public static float getAmountUponRedeemclick(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEINTERNATIONAL,
                Context.MODE_PRIVATE);
        float redeemedAmount = prefs.getFloat(REDEEMED_ECASH_AMOUNTINTERNATIONAL, 0);
        return redeemedAmount;
    }

    public static void storeProfilingTime(Context context, long time) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEPROFILETIME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PROFILETIME, time);
        editor.commit();
    }

    /**
     * Gson serializes the whole object into one string. A null argument is stored as the text
     * "null", which parses back to null.
     */
    public static void storeTezMerchantInfoJSONString(Context context, TezMerchantInfo tezMerchantInfo) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE_TEZ_MERCHANT_INFO,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(tezMerchantInfo);
        editor.putString(TEZ_MERCHANT_INFO_KEY, json);
        editor.commit();
    }

    /**
     * Gson returns null for the empty-string default, so this yields null when nothing was stored.
     * Malformed JSON makes Gson throw, and the exception goes to the caller.
     */
    public static TezMerchantInfo getTezMerchantInfoJSON(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE_TEZ_MERCHANT_INFO,
                Context.MODE_PRIVATE);
        String tezMerchantInfoString = prefs.getString(TEZ_MERCHANT_INFO_KEY, "");
        Gson gson = new Gson();
        return gson.fromJson(tezMerchantInfoString, TezMerchantInfo.class);
    }

    /**
     * The boolean and String overloads write to the same file. Storing one type under a key
     * replaces a value of the other type under that key.
     */
    public static void storeMiscellaneousData(String key, boolean value, Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_MISCELLANEOUS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void storeMiscellaneousData(String key, String value, Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_MISCELLANEOUS,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * An absent key yields true. Any exception yields false, such as the ClassCastException raised
     * when the key holds a String. For example, after storeMiscellaneousData("k", "yes"),
     * getMiscellaneousBooleanData("k") returns false.
     */
    public static boolean getMiscellaneousBooleanData(String key, Context context) {

        try {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_MISCELLANEOUS,
                    Context.MODE_PRIVATE);
            return prefs.getBoolean(key, true);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setPaymentForLobType(Context context, String type) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_PAYMENT_FOR_LOB_TYPE,
                Context.MODE_PRIVATE);
        // The edit, put and commit are chained into one statement on a fresh editor.
        preferences.edit().putString(SHARED_PREF_PAYMENT_FOR_LOB_TYPE_VALUE, type).commit();
    }

    public static String getPaymentForLobType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_PAYMENT_FOR_LOB_TYPE,
                Context.MODE_PRIVATE);
        // Defaults to "flight" when no type has been set.
        return preferences.getString(SHARED_PREF_PAYMENT_FOR_LOB_TYPE_VALUE, "flight");

    }
    public static void storePaymentMode(Context context, PaymentMode paymentMode) {
        // A null mode is stored as DEBIT_CARD. The enum's payment name is what gets stored, under
        // a key that reuses the file name.
        paymentMode = paymentMode != null ? paymentMode : PaymentMode.DEBIT_CARD;
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_PAYMENT_MODE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor paymentModeEditor = preferences.edit();
        paymentModeEditor.putString(SHARED_PREF_PAYMENT_MODE, paymentMode.getPaymentName());
        paymentModeEditor.commit();
    }

    public static PaymentMode getPaymentMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_PAYMENT_MODE,
                Context.MODE_PRIVATE);
        // The stored name is mapped back through PaymentMode.getEnum. The default passed here is
        // the DEBIT_CARD name for a missing entry.
        PaymentMode result = PaymentMode.getEnum(preferences.getString(SHARED_PREF_PAYMENT_MODE, PaymentMode.DEBIT_CARD.getPaymentName()));
        // If getEnum gives null for an unrecognised name, DEBIT_CARD is returned instead, so this
        // method never returns null.
        return result != null ? result : PaymentMode.DEBIT_CARD;
    }

    /**
     * Both values go through one editor and one commit, so the file is never left with only one of
     * them updated.
     */
    public static void storeGiftVouchersData(
            Context context,
            int redeemedVoucerAmount,
            boolean isPaymentRequired
    ) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEVOUCHER,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(VOUCHERAMOUNT, redeemedVoucerAmount);
        editor.putBoolean(ISPAYMENTREQUIRED, isPaymentRequired);
        editor.commit();
    }

    /**
     * The balance is stored as the given String, unchanged. A null argument removes the entry, and
     * getCashPoolUserBalance then returns null.
     */
    public static void storeCashPoolUserBalance(Context context, String userBalance) {

        SharedPreferences prefs = context.getSharedPreferences(SHARE_PREF_FILE_CASHPOOL,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(CASHPOOL_USER_BALANCE, userBalance);
        editor.commit();
    }

    /**
     * Overwrites the single entry under YLP_KEY. getYlp_Max returns an empty string until this has
     * run.
     */
    public static void storeYlp_Max(Context context, String ylp_Max) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_YLP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(YLP_KEY, ylp_Max);
        editor.commit();
    }

    public static String getYlp_Max(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_YLP,
                Context.MODE_PRIVATE);

        return prefs.getString(YLP_KEY, "");

    }

    /**
     * Returns null when storePrimeNodeJSONString has never run, because Gson maps the empty
     * default to null.
     */
    public static PrimeConvenienceFee getPrimeNodeJSON(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PRIME_NODE,
                Context.MODE_PRIVATE);
        String primeNodeString = prefs.getString(KEY_PRIME_NODE, "");
        Gson gson = new Gson();
        return gson.fromJson(primeNodeString, PrimeConvenienceFee.class);
    }

    /**
     * Returns null when storePreActionNudgeJSONString has never run, for the same empty-default
     * reason.
     */
    public static PreActionNudge getPreActionNudgeJSON(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PRE_ACTION_NUDGE,
                Context.MODE_PRIVATE);
        String preActionNudgeString = prefs.getString(KEY_PRE_ACTION_NUDGE, "");
        Gson gson = new Gson();
        return gson.fromJson(preActionNudgeString, PreActionNudge.class);
    }

    public static void setIsECashEqualToBkgAmt(Context context, boolean isECashEqualToBkgAmt) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEECASHEQUAL,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ECASHEQUAL, isECashEqualToBkgAmt);
        editor.commit();

    }

    /**
     * Returns false until setIsECashEqualToBkgAmt has written the flag.
     */
    public static boolean getIsECashEqualToBkgAmt(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEECASHEQUAL,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(ECASHEQUAL, false);
    }

    /**
     * Returns 0 until storeECashRedeemed has written a value to its own file.
     */
    public static int getECashRedeemed(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEECASHREDEEMED,
                Context.MODE_PRIVATE);
        return prefs.getInt(ECASHTOTALREDEEMED, 0);
    }

    public static void storeECashRedeemed(Context context, int eCashUsed) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEECASHREDEEMED,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ECASHTOTALREDEEMED, eCashUsed);
        editor.commit();
    }

    /**
     * Clears every entry in the voucher-list file, then writes the list as JSON using an explicit
     * ArrayList type. apply() makes the new value visible in memory at once while the disk write
     * happens later.
     */
    public static void storeAlreadyAppliedVouchersList(
            Context context,
            List<Vouchers> voucherListResponse
    ) {

        SharedPreferences prefs = context.getSharedPreferences(VOUCHER_LIST_SHARED_PREF_FILE,
                Context.MODE_PRIVATE);
        prefs.edit()
                .clear()
                .putString(
                        VOUCHER_LIST_KEY,
                        new Gson().toJson(voucherListResponse,
                                new TypeToken<ArrayList<Vouchers>>() {
                                }.getType()
                        )
                )
                .apply();
    }

    /**
     * No stored list means Gson is handed null, and it returns null. Malformed JSON is caught and
     * also gives null, so callers cannot tell "none stored" from "unreadable".
     */
    public static ArrayList<Vouchers> getAlreadyAppliedVouchersList(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(VOUCHER_LIST_SHARED_PREF_FILE,
                Context.MODE_PRIVATE);
        ArrayList<Vouchers> voucherListResponse;
        try {
            voucherListResponse = new Gson().fromJson(prefs.getString(VOUCHER_LIST_KEY, null),
                    new TypeToken<ArrayList<Vouchers>>() {
                    }.getType()
            );
        } catch (Exception e) {
            voucherListResponse = null;
        }
        return voucherListResponse;
    }

    public static void setIsResponseReceived(Context context, boolean isResponseReceived) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ISRESPONSERECEIVED, isResponseReceived);
        editor.commit();
    }

    /**
     * Returns false until setIsResponseReceived has run.
     */
    public static boolean getIsResponseReceived(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILE,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(ISRESPONSERECEIVED, false);
    }

    /**
     * Only the reference is kept, in the static field, and the context is not otherwise used. A
     * null context leaves the earlier value in place, and a null response clears it.
     */
    public static void storeCardsAndECashData(Context context, CardsAndECashResponse storedCardResponse) {

        if (context == null) {
            return;
        }
        cardsAndECashResponseStatic = storedCardResponse;
    }

    /**
     * Reads a String entry from the pricing file and defaults to an empty string. Entries written
     * as floats by setBalanceAmount must be read with getPricingDataFloat, because getString on a
     * float entry throws ClassCastException.
     */
    public static String getPricingDataString(String balanceType, Context context) {

        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                SHARED_PREF_PRICING_FLOAT_DETAIL, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(balanceType, "");
    }

    /**
     * Returns null when no response is held. If getQbCards throws, an empty QBCards with an empty
     * card list is returned instead. A null result from getQbCards is passed through unchanged.
     */
    public static QBCards getStoredCardResponse(Context context) {

        CardsAndECashResponse cardsAndECashResponse = getCardsAndECashData(context);
        QBCards qbCards = null;
        if (cardsAndECashResponse != null) {
            try {
                qbCards = cardsAndECashResponse.getQbCards();
            } catch (Exception e) {
                qbCards = new QBCards();
                qbCards.setQuickBookCards(new ArrayList<>());
            }
        }
        return qbCards;
    }

    /**
     * A null context gives null even when a response is held in the static field.
     */
    public static CardsAndECashResponse getCardsAndECashData(Context context) {
        if (context == null) {
            return null;
        }
        return cardsAndECashResponseStatic;
    }

    /**
     * The key is built as prefix plus suffix. For example, "hotel" gives
     * "hotel_payment_option_json_version", so each prefix keeps its own version.
     */
    public static void storePaymentOptionJsonVersion(
            Context context,
            String jsonVersion,
            String version
    ) {

        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                SHARED_PREF_PAYMENT_OPTION_JSON_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(jsonVersion + PAYMENT_OPTION_JSON_VERSION, version);
        edit.commit();
    }

    public static String getPaymentOptionJsonVersion(Context context, String jsonVersion) {

        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                SHARED_PREF_PAYMENT_OPTION_JSON_VERSION, Context.MODE_PRIVATE);
        // Returns "0" when no version exists for the prefix.
        return mSharedPreferences.getString(jsonVersion + PAYMENT_OPTION_JSON_VERSION, "0");

    }

    /**
     * Serializes the fee object to JSON, which getPrimeNodeJSON later parses back.
     */
    public static void storePrimeNodeJSONString(Context context, PrimeConvenienceFee primeConvenienceFee) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PRIME_NODE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(primeConvenienceFee);
        editor.putString(KEY_PRIME_NODE, json);
        editor.commit();
    }

    /**
     * Serializes the nudge to JSON, which getPreActionNudgeJSON later parses back.
     */
    public static void storePreActionNudgeJSONString(Context context, PreActionNudge preActionNudge) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PRE_ACTION_NUDGE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(preActionNudge);
        editor.putString(KEY_PRE_ACTION_NUDGE, json);
        editor.commit();
    }

    /**
     * Serializes the visibility object to JSON in its own file, where
     * getPaymentScreenVisibityInformation reads it.
     */
    public static void storePaymentScreenVisibityInformation(
            Context context,
            PaymentScreenVisibility paymentScreenVisibility
    ) {

        SharedPreferences prefs = context.getSharedPreferences(
                SHARED_PREF_PAYMENT_SCREEN_VISIBILITY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(paymentScreenVisibility);
        editor.putString(KEY_PAYMENT_SCREEN_VISIBILITY, json);
        editor.commit();
    }

    /**
     * Returns null when nothing was stored, and throws on malformed JSON.
     */
    public static PaymentScreenVisibility getPaymentScreenVisibityInformation(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(
                SHARED_PREF_PAYMENT_SCREEN_VISIBILITY,
                Context.MODE_PRIVATE);
        String preActionNudgeString = prefs.getString(KEY_PAYMENT_SCREEN_VISIBILITY, "");
        Gson gson = new Gson();
        return gson.fromJson(preActionNudgeString, PaymentScreenVisibility.class);
    }

    /**
     * Serializes the VPA creation response to JSON, which getVPACreationResponse reads back.
     */
    public static void storeVPACreationResponse(
            Context context,
            VPACreationResponse vpaCreationResponse
    ) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_VPA_CREATION_RESPONSE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(vpaCreationResponse);
        editor.putString(KEY_VPA_CREATION_RESPONSE, json);
        editor.commit();
    }

    /**
     * Returns null when no response was stored.
     */
    public static VPACreationResponse getVPACreationResponse(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_VPA_CREATION_RESPONSE,
                Context.MODE_PRIVATE);
        String vpaCreationResponseString = prefs.getString(KEY_VPA_CREATION_RESPONSE, "");
        Gson gson = new Gson();
        return gson.fromJson(vpaCreationResponseString, VPACreationResponse.class);
    }

    /**
     * Serializes the UPI pay-now response to JSON, which getPayNowResponseForUPI reads back.
     */
    public static void storePayNowResponseForUPI(
            Context context,
            PayNowResponseForUPI payNowResponseForUPI
    ) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PAYNOW_RESPONSE_FOR_UPI,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(payNowResponseForUPI);
        editor.putString(KEY_PAYNOW_RESPONSE_FOR_UPI, json);
        editor.commit();
    }

    /**
     * Returns null when no response was stored.
     */
    public static PayNowResponseForUPI getPayNowResponseForUPI(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PAYNOW_RESPONSE_FOR_UPI,
                Context.MODE_PRIVATE);
        String payNowResponseForUPIString = prefs.getString(KEY_PAYNOW_RESPONSE_FOR_UPI, "");
        Gson gson = new Gson();
        return gson.fromJson(payNowResponseForUPIString, PayNowResponseForUPI.class);
    }

    public static void storePayAtHotelPopUpMessage(String message, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SHARED_PREF_HOTEL_REVIEW,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PAY_AT_HOTEL_POPUP_MESSAGE, message);
        // This uses apply() rather than commit(), so the message is visible in memory at once and
        // written to disk later.
        editor.apply();
    }

    public static String getPayAtHotelPopUpMessage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SHARED_PREF_HOTEL_REVIEW,
                Context.MODE_PRIVATE
        );
        // Returns an empty string when no message was stored.
        return prefs.getString(PAY_AT_HOTEL_POPUP_MESSAGE, "");
    }

    public static void storePaymentOptionsJSONString(
            Context context,
            String paymentOptionsJSONString,
            String version
    ) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PAYMENT_OPTIONS_JSON,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The key is the version string plus a suffix. For example, version "3" gives
        // "3_payment_option_json", so JSON stored for different versions sits side by side and is
        // never removed here.
        editor.putString(version + PAYMENT_OPTION_JSON, paymentOptionsJSONString);
        editor.commit();
    }

    public static String getPaymentOptionsJSONString(Context context, String version) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_PAYMENT_OPTIONS_JSON,
                Context.MODE_PRIVATE);
        // Returns an empty string when nothing was stored for that version.
        return prefs.getString(version + PAYMENT_OPTION_JSON, "");
    }
    public static PaymentOptionsCompleteContainer getPaymentOptionsContainerObj(Context context, String version) {
        // Passes both arguments straight to JsonUtilPayments and returns its result.
        return JsonUtilPayments.getPaymentOptionsContainerObj(context,version);
    }

    /**
     * Serializes the whole container into its own file under KEY_PAYMENT_OPTION_OBJ, separately
     * from the version-keyed JSON strings.
     */
    public static void storePaymentOptionsContainerObj(Context context, PaymentOptionsCompleteContainer paymentOptionsContainer) {
        SharedPreferences prefs = context.getSharedPreferences(PAYMENT_OPTIONS_COMPLETE_PREF_FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(paymentOptionsContainer);
        editor.putString(KEY_PAYMENT_OPTION_OBJ, json);
        editor.commit();
    }

    public static String getRfsIpAddressForPayment(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_RFS_IP_CHANGE,
                Context.MODE_PRIVATE);
        // Returns an empty string when unset. The address shares its file with the port.
        return prefs.getString(ONE_RFS_IP,
                               "");
    }

    public static String getRfsPortNumberForPayment(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_RFS_IP_CHANGE,
                Context.MODE_PRIVATE);
        // The port is kept as a String and returns an empty string when unset.
        return prefs.getString(ONE_RFS_PORT,
                               "");
    }

    public static String getDepartDateTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_DEPART,
                Context.MODE_PRIVATE);
        // The departure time is kept as a String, with an empty string as the default.
        return prefs.getString(DEPART_TIME, "");
    }

    public static String getGvProduct(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEGYFTYY,
                Context.MODE_PRIVATE);
        // Returns null, not an empty string, when nothing was stored.
        return prefs.getString(GVPRODUCT, null);
    }

    public static void storeGvProduct(Context context, String gvProduct) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_FILEGYFTYY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GVPRODUCT, gvProduct);
        editor.commit();
    }

    public static void storeGuaranteeType(Context context, boolean isBookNowPayLater) {

        // The file name and the key are the same constant.
        SharedPreferences prefs = context.getSharedPreferences(IS_BOOK_NOW_PAY_LATER,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_BOOK_NOW_PAY_LATER, isBookNowPayLater);
        editor.commit();

    }

    public static boolean getGuaranteeType(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(IS_BOOK_NOW_PAY_LATER,
                Context.MODE_PRIVATE);
        // Returns false until storeGuaranteeType has run.
        return prefs.getBoolean(IS_BOOK_NOW_PAY_LATER, false);

    }

    /**
     * Returns null when no partial-payment data was stored, and throws on malformed JSON.
     */
    public static FlightReviewPartialPaymentData getFlightReviewPartialPaymentData(Context cxt) {
        SharedPreferences prefs = cxt.getSharedPreferences(SHARED_PREF_FLIGHT_PARTIAL_PAYMENT_DATA_FILE,
                Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = prefs.getString(PARTIAL_PAYMENT_DATA_KEY, "");
        return gson.fromJson(json, FlightReviewPartialPaymentData.class);
    }

    /**
     * Requires partial-payment data to be stored beforehand, because the result is dereferenced
     * directly. The normal superpnr is returned when the full-amount flag is true, which includes
     * the case where the flag was never stored. Otherwise the partial superpnr is returned.
     */
    public static String getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(Context context) {

        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData(
                IS_FULL_AMOUNT_KEY,
                context
        );
        FlightReviewPartialPaymentData flightReviewPartialPaymentData = SharedPreferenceForPayment.getFlightReviewPartialPaymentData(
                context);
        String fullSuperpnr = flightReviewPartialPaymentData.getNormalSuperpnr();
        String partialSuperpnr = flightReviewPartialPaymentData.getPartialSuperpnr();

        return isFullAmount ? fullSuperpnr : partialSuperpnr;
    }

    /**
     * Uses the same selection as the superpnr lookup and needs the same stored data. A true or
     * absent flag gives the normal pricing id, and false gives the partial-payment pricing id.
     */
    public static String getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(Context context) {

        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData(
                IS_FULL_AMOUNT_KEY,
                context
        );
        FlightReviewPartialPaymentData flightReviewPartialPaymentData = SharedPreferenceForPayment.getFlightReviewPartialPaymentData(
                context);
        String normalPricingId = flightReviewPartialPaymentData.getNormalPricingId();
        String partialPricingId = flightReviewPartialPaymentData.getPartialPaymentPricingId();

        return isFullAmount ? normalPricingId : partialPricingId;
    }

    /**
     * The whole pricing file is wiped and then one float is written, so only the latest key
     * survives. For example, setBalanceAmount("a", 10f) followed by setBalanceAmount("b", 5f)
     * leaves only "b", and getPricingDataFloat("a") then returns 0.
     */
    public static void setBalanceAmount(String key, float value, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PRICING_FLOAT_DETAIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // The clear is applied before the put, and the same editor then commits the single new
        // entry.
        edit.clear().apply();
        edit.putFloat(key, value).commit();
    }


    /**
     * Returns 0 when the key is absent, which includes any key wiped by a later setBalanceAmount.
     */
    public static float getPricingDataFloat(String balanceType, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PRICING_FLOAT_DETAIL, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(balanceType, 0);
    }
    /**
     * Reads the same file and key, with the same default, as getPricingDataFloat.
     */
    public static float getPricingDatafloat(String balanceType, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PRICING_FLOAT_DETAIL, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(balanceType, 0);
    }

    /**
     * Uses the same clear-then-write pattern, so the file holds only this price afterwards.
     */
    public static void storeHotelPriceWithPromoCode(float price, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(HOTEL_PRICE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear().apply();
        edit.putFloat(HOTEL_PRICE_WITH_PROMOCODE, price);
        edit.commit();
    }

    /**
     * Returns 0.0f until storeHotelPriceWithPromoCode has run.
     */
    public static float getHotelPriceWithPromoCode(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(HOTEL_PRICE_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(HOTEL_PRICE_WITH_PROMOCODE, 0.0f);
    }

    public static float getHotelPrice(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_HOTEL_REVIEW, Context.MODE_PRIVATE);
        // Reads the discounted review price from the hotel review file and defaults to 0.
        return mSharedPreferences.getFloat(KEY_REVIEW_AFTER_DISCOUNT_PRICE, 0);

    }
    public static void storeTotalPriceWithPromoCodeAndAddOnValue(float price, Context context) {
        // A null context returns without writing anything.
        if(context == null){
            return;
        }
        SharedPreferences mSharedPreferences = context.getSharedPreferences(TOTAL_PRICE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Clears the file first, so the file holds only the new total afterwards.
        edit.clear().apply();
        edit.putFloat(TOTAL_PRICE_WITH_PROMOCODE_AND_ADDON_VALUE, price);
        edit.commit();
    }

    public static float getTotalPriceWithPromoCodeAndAddOnValue(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(TOTAL_PRICE_DATA, Context.MODE_PRIVATE);
        // Returns 0.0f until a total has been stored.
        return mSharedPreferences.getFloat(TOTAL_PRICE_WITH_PROMOCODE_AND_ADDON_VALUE, 0.0f);
    }

    /**
     * Uses the same clear-then-write pattern as the hotel price, in its own file.
     */
    public static void storeActivitiesPriceWithPromoCode(float price, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(ACTIVITIES_PRICE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear().apply();
        edit.putFloat(ACTIVITIES_PRICE_WITH_PROMOCODE, price);
        edit.commit();
    }
    public static float getActivitiesPriceWithPromoCode(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(ACTIVITIES_PRICE_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(ACTIVITIES_PRICE_WITH_PROMOCODE, 0.0f);
    }
    /**
     * With nothing stored, Gson gets the empty default and returns null, not an empty list. Only a
     * parse exception produces the empty ArrayList.
     */
    public static List<com.zalritro.payment.domains.OptionalAddon> getOptionalAddons(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_OPTIONAL_ADDON,
                Context.MODE_PRIVATE);
        Gson gson = new Gson();
        List<com.zalritro.payment.domains.OptionalAddon> addOnDataList;
        try {
            addOnDataList = gson.fromJson(preferences.getString(KEY_ADDON, ""),
                    new TypeToken<List<com.zalritro.payment.domains.OptionalAddon>>() {
                    }.getType());
        } catch (Exception e) {
            addOnDataList = new ArrayList<>();
        }
        return addOnDataList;
    }
    /**
     * Returns 0f when no discount was stored.
     */
    public static float getPromoDiscount(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PROMO_CODE_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(PROMO_CODE_DISCOUNT, 0f);
    }

    /**
     * Returns an empty string when no promo type was stored.
     */
    public static String getPromoType(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PROMO_CODE_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(PROMO_CODE_TYPE, "");
    }

    /**
     * Returns an empty string when no promotion code was stored.
     */
    public static String getPromotionCode(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(SHARED_PREF_PROMO_CODE_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(PROMOTION_CODE, "");
    }
}
