/*
 * Keeps payment-flow state in Android SharedPreferences so that later screens and calls can read
 * what earlier ones wrote. It holds raw payment-option JSON and its version per flow type,
 * Gson-serialized objects (cards and e-cash, flight partial-payment data, screen visibility, the
 * payment request), and plain ints, floats, booleans and strings. Writers and readers are paired
 * through the same file-name and key constants. A getter only sees a value after its matching
 * store call has run; until then it returns its default, such as "", 0, false or null. Writes use
 * commit() except the pay-at-hotel message, which uses apply(). Several price writers wipe their
 * whole file before storing one value.
 */
package com.zalritro.toolkit.payment.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.networking.domains.Request;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.FlightReviewPartialPaymentData;
import com.zalritro.toolkit.payment.domains.OptionalAddon;
import com.zalritro.toolkit.payment.domains.PaymentScreenVisibility;
import com.zalritro.toolkit.payment.domains.QBCards;
import com.zalritro.toolkit.payment.domains.RedeemAndReverseAuthResponseContainer;
import com.zalritro.toolkit.payment.paymentutils.JsonUtilPayments;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over several private SharedPreferences files.
 * Each value lives under a file-name and key pair, so clearing one file leaves the others alone
 * unless two constants name the same file.
 */
public class SharedPreferenceForPayment {

    /**
     * File holding one version string per payment flow type, written by
     * storePaymentOptionJsonVersion and read by getPaymentOptionJsonVersion.
     */
    public static final String PREFS_PAYMENT_OPTIONS = "payment_option_json_version_code";

    /**
     * File into which storePaymentOptionsContainerObj writes the serialized container.
     * getPaymentOptionsContainerObj does not read it back; it delegates to JsonUtilPayments
     * instead.
     */
    public static final String PREFS_NAME = "payment_options_complete_container";

    public static final String KEY_CARDS_AND_ECASH = "cards_ecash_data";

    public static final String PREFS_CARDS_AND_ECASH = "cards_and_ecash_prefs";

    /**
     * Shared file for caller-chosen keys. storeMiscellaneousData writes strings or booleans into
     * it, and getMiscellaneousBooleanData reads booleans from it, including KEY_FULL_AMOUNT.
     */
    public static final String PREFS_MISCELLANEOUS = "miscellaneous_prefs";

    /**
     * Read by getAuthCredentials with a caller-supplied key; no method in this class writes to
     * this file.
     */
    public static final String PREFS_AUTH_DETAILS = "authdetails_prefs";

    public static final String KEY_ECASH_REDEEMED_AMOUNT = "ecash_redeemed_amount_key";

    public static final String PREFS_ECASH_REDEEMED_AMOUNT = "ecash_redeemed_amount_file";

    public static final String KEY_ECASH_EQUAL_TO_BKG_AMOUNT = "ecash_bkgAmt_equal_key";

    public static final String PREFS_ECASH_EQUAL_TO_BKG_AMOUNT = "ecash_bkgAmt_equal_file";

    public static final String KEY_YLP_MAX = "ylp_max_key";

    public static final String PREFS_YLP_MAX = "ylp_max_file";
    /**
     * Lives in the PREFS_WALLET_ID file, not in a file of its own. storeWalletId writes it in one
     * commit together with TTID_FROM_REDEEM_RESPONSE and KEY_WALLET_ID.
     */
    public static final String KEY_WALLET_AMOUNT = "ecash_redeemed_wallet_amount";
    public static final String TTID_FROM_REDEEM_RESPONSE = "ecash_ttidFromResponse";

    public static final String KEY_WALLET_ID = "ecash_wallet_id_key";

    public static final String PREFS_WALLET_ID = "ecash_wallet_id_file";

    public static final String KEY_IS_RESPONSE_RECEIVED = "isResponseReceived_key";

    public static final String PREFS_IS_RESPONSE_RECIEVED = "is_Response_Received_file";

    public static final String KEY_PAYMENT_MODE = "paymentMode";

    /**
     * Same string as KEY_PAYMENT_MODE, so the file and the single key inside it share one name.
     */
    public static final String PREFS_PAYMENT_MODE = "paymentMode";

    public static final String KEY_TOTAL_PRICE_DATA = "total_price_with_promocode_addonvalue_key";

    public static final String PREFS_TOTAL_PRICE_DATA = "total_price_data_prefs";

    /**
     * setBalanceAmount opens this same file through the literal "pricing_prefs", and
     * getPricingDataFloat reads from it by fare-type key.
     */
    public static final String PREFS_PRICING_DATA = "pricing_prefs";

    public static final String KEY_HOTEL_PRICE_DATA = "hotel_price_with_promocode_key";

    public static final String PREFS_HOTEL_PRICE_DATA = "hotel_price_data_prefs";

    public static final String KEY_HOTEL_REVIEW_PRICE = "reviewAfterDiscountPrice";

    public static final String PREFS_HOTEL_REVIEW = "hotel_review_prefs";

    public static final String PREFS_FLIGHT_REVIEW_TIME = "flight_review_time_prefs";

    public static final String KEY_DEPART_TIME = "departTime_key";

    /**
     * Same file name as PREFS_HOTEL_REVIEW, so the pop-up message and the hotel review price live
     * in one file.
     */
    public static final String PREFS_PAY_AT_HOTEL_POP_UP_MESSAGE = "hotel_review_prefs";

    public static final String KEY_PAY_AT_HOTEL_POP_UP_MESSAGE = "payAtHotelPopupMessage";

    public static final String PREFS_ADDON_ITEM = "optional_addon_prefs";

    public static final String KEY_ADDON_ITEM = "addon_key";

    public static final String PREFS_TTID_NUMBER = "ttid_file";

    public static final String KEY_TTID_NUMBER = "ttid_key";

    /**
     * Key in PREFS_MISCELLANEOUS that the flight pricing-id and super-PNR helpers read. When it
     * was never written it reads as true, so the normal (full-amount) values are chosen.
     */
    public static final String KEY_FULL_AMOUNT = "is_full_amount_key";

    public static final String PREFS_FLIGHT_PARTIAL_PAYMENT_DATA = "flight_partial_payment_data_file";

    public static final String KEY_FLIGHT_PARTIAL_PAYMENT_DATA = "flight_partial_payment_data";

    public static final String PREFS_PAYMENT_REQUEST = "payment_request_prefs_file";

    public static final String KEY_PAYMENT_REQUEST = "payment_request_key";

    public static final String PREFS_PAYMENT_SCREEN_VISIBILITY_INFORMATION = "payment_screen_visibility_prefs_file";

    public static final String KEY_PAYMENT_SCREEN_VISIBILITY_INFORMATION= "payment_screen_visibility_key";

    /**
     * Stores raw JSON under "<flowType>_payment_option_json" in the "PaymentOptionsJSON" file
     * (mode 0 is MODE_PRIVATE). For example, flow type "X" gives the key "X_payment_option_json".
     * There is one entry per flow type, and a later call for the same type overwrites it.
     */
    public static void storePaymentOptionsJSONString(Context context, String paymentOptions, String paymentFlowType) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(
                "PaymentOptionsJSON", 0);
        editor = settings.edit();
        editor.putString(paymentFlowType + "_payment_option_json", paymentOptions);
        editor.commit();
    }

    /**
     * Reads the entry that storePaymentOptionsJSONString wrote for the same flow type, and returns
     * "" when none was stored.
     */
    public static String getPaymentOptionsJSONString(Context context, String paymentFlowType) {
        String paymentOptionsJSON;
        SharedPreferences settings = context.getSharedPreferences(
                "PaymentOptionsJSON", 0);

        paymentOptionsJSON = settings.getString(paymentFlowType + "_payment_option_json", "");

        return paymentOptionsJSON;
    }

    /**
     * Serializes the whole container with Gson and commits it under the fixed key
     * "paymentOptionsObj", replacing any earlier container.
     */
    public static void storePaymentOptionsContainerObj(Context context, PaymentOptionsCompleteContainer paymentOptionsCompleteContainer) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        Gson gson = new Gson();
        String paymentOptionsObj = gson.toJson(paymentOptionsCompleteContainer);
        settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        editor = settings.edit();
        editor.putString("paymentOptionsObj", paymentOptionsObj);
        editor.commit();
    }

    /**
     * The result comes entirely from JsonUtilPayments for the given partner code, not from what
     * storePaymentOptionsContainerObj wrote.
     */
    public static PaymentOptionsCompleteContainer getPaymentOptionsContainerObj(Context context, String partnercode) {
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = null;
        paymentOptionsCompleteContainer = JsonUtilPayments.getPaymentOptionsContainerObj(context, partnercode);
        return paymentOptionsCompleteContainer;
    }

    /**
     * Returns null when no cards-and-e-cash data is stored or the context is null. If reading the
     * cards throws, it returns a QBCards with an empty card list instead of propagating the
     * exception.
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

    //----------------------------cards, ecash-----------------------------//
    public static void storeCardsAndECashData(Context context, CardsAndECashResponse cardsAndECashResponse) {

        // A null context makes this a silent no-op, which matches getCardsAndECashData returning
        // null for a null context.
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_CARDS_AND_ECASH, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = sharedPreferences.edit();
            Gson gson = new Gson();
            prefEditor.putString(KEY_CARDS_AND_ECASH, gson.toJson(cardsAndECashResponse));
            prefEditor.commit();
        }
    }


    public static CardsAndECashResponse getCardsAndECashData(Context context) {
        CardsAndECashResponse cardsAndECashResponse;
        if (context == null) {
            cardsAndECashResponse = null;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_CARDS_AND_ECASH, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // The "" default makes Gson return null, so callers get null rather than an exception
            // when nothing was stored. Malformed stored JSON still throws from fromJson.
            String cardsAndEcash = sharedPreferences.getString(KEY_CARDS_AND_ECASH, "");
            cardsAndECashResponse = gson.fromJson(cardsAndEcash, CardsAndECashResponse.class);
        }
        return cardsAndECashResponse;
    }

    //-----------------------------------redeem ecash-----------------------------------------------//
    public static void storeECashRedeemed(Context context, int amount) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_ECASH_REDEEMED_AMOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        // Overwrites the previous amount. getECashRedeemed returns 0 until this has run.
        prefEditor.putInt(KEY_ECASH_REDEEMED_AMOUNT, amount).commit();

    }

    public static int getECashRedeemed(Context context) {
        int ecashRedeemed = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_ECASH_REDEEMED_AMOUNT, Context.MODE_PRIVATE);
        // A 0 result covers both "never stored" and a stored 0, and callers cannot tell these
        // apart.
        ecashRedeemed = sharedPreferences.getInt(KEY_ECASH_REDEEMED_AMOUNT, 0);
        return ecashRedeemed;
    }

    public static void setIsECashEqualToBkgAmt(Context context, boolean isEcashAmountSame) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_ECASH_EQUAL_TO_BKG_AMOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putBoolean(KEY_ECASH_EQUAL_TO_BKG_AMOUNT, isEcashAmountSame).commit();
    }

    public static boolean getIsECashEqualToBkgAmt(Context context) {
        boolean isEcashAmountSame = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_ECASH_EQUAL_TO_BKG_AMOUNT, Context.MODE_PRIVATE);
        isEcashAmountSame = sharedPreferences.getBoolean(KEY_ECASH_EQUAL_TO_BKG_AMOUNT, false);

        return isEcashAmountSame;
    }

    public static boolean getMiscellaneousBooleanData(String key, Context context){
        boolean miscellaneousData = false;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_MISCELLANEOUS, Context.MODE_PRIVATE);
            // The defaults are asymmetric: a key that was never stored reads as true, while a
            // stored false or any exception (for example a key holding a string) reads as false.
            miscellaneousData = sharedPreferences.getBoolean(key, true);
        }catch (Exception e){
            miscellaneousData = false;
        }
        return miscellaneousData;
    }

    /**
     * Writes the wallet id, the converted amount and the transaction id together in one commit to
     * PREFS_WALLET_ID. getWalletId, getAmountUponRedeemclick and getRedeemEcashCallTtid read them
     * back.
     */
    public static void storeWalletId(Context context, String wallet_id, RedeemAndReverseAuthResponseContainer redeemAndReverseAuthResponseContainer) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_WALLET_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        float wallet_amount = 0;
        String ttid = "";
        try {
            // Divides paisa by 100, so "12550" becomes 125.5. If the container, the inner response
            // or the amount is null or cannot be parsed, the catch leaves every value not yet
            // assigned at its default (0 or ""). Those defaults are still committed below along
            // with wallet_id.
            wallet_amount = Float.parseFloat(redeemAndReverseAuthResponseContainer.getRedeemAndReverseAuthResponse().getAmountInPaisa()) / 100;
            ttid = redeemAndReverseAuthResponseContainer.getRedeemAndReverseAuthResponse().getTransactionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefEditor.putString(TTID_FROM_REDEEM_RESPONSE,ttid);
        prefEditor.putString(KEY_WALLET_ID, wallet_id);
        prefEditor.putFloat(KEY_WALLET_AMOUNT, wallet_amount);
        prefEditor.commit();

    }
    public static String getWalletId(Context context) {
        String walletId;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_WALLET_ID, Context.MODE_PRIVATE);
        // Returns "" until storeWalletId has run.
        walletId = sharedPreferences.getString(KEY_WALLET_ID, "");
        return walletId;

    }

    public static String getAuthCredentials(Context context, String key) {
        String authCredentials;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_AUTH_DETAILS, Context.MODE_PRIVATE);
        authCredentials = sharedPreferences.getString(key, "");
        return authCredentials;

    }

    //storing and getting ylp_max data
    public static void storeYlp_Max(Context context, String ylp_max) {
        // The value is kept as a string, and a later call replaces it; getYlp_Max returns "" when
        // nothing is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_YLP_MAX, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString(KEY_YLP_MAX, ylp_max).commit();

    }

    public static String getYlp_Max(Context context) {
        String ylp_max = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_YLP_MAX, Context.MODE_PRIVATE);
        ylp_max = sharedPreferences.getString(KEY_YLP_MAX, "");
        return ylp_max;
    }


    /**
     * Stores under "<flowType>_payment_option_json_version" in PREFS_PAYMENT_OPTIONS, with one
     * version per flow type; getPaymentOptionJsonVersion reads it back.
     */
    public static void storePaymentOptionJsonVersion(Context context, String paymentFlowType, String versionNumber) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(
                PREFS_PAYMENT_OPTIONS, 0);
        editor = settings.edit();
        editor.putString(paymentFlowType + "_payment_option_json_version", versionNumber);
        editor.commit();
    }

    public static String getPaymentOptionJsonVersion(Context context, String paymentFlowType) {
        String version;
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_PAYMENT_OPTIONS, 0);

        // Defaults to "0" rather than "", so a version that was never stored reads as version
        // zero.
        version = settings.getString(paymentFlowType + "_payment_option_json_version", "0");

        return version;
    }

    public static void storeMiscellaneousData(String key, String data, Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_MISCELLANEOUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString(key, data).commit();
    }

    /**
     * Writes into the same key space as the string overload. Storing a string under a key that is
     * later read with getMiscellaneousBooleanData makes getBoolean throw ClassCastException, and
     * that read returns false.
     */
    public static void storeMiscellaneousData(String key, boolean data, Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_MISCELLANEOUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putBoolean(key, data).commit();
    }

    //storing and getting paymentmode data
    public static PaymentMode getPaymentMode(Context context) {
        // A missing value falls back to DEBIT_CARD's name. If getEnum returns null for a stored
        // name, the result is also DEBIT_CARD, so this method never returns null.
        PaymentMode paymentMode;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_MODE, Context.MODE_PRIVATE);
        paymentMode = PaymentMode.getEnum(sharedPreferences.getString(KEY_PAYMENT_MODE, PaymentMode.DEBIT_CARD.getPaymentName()));
        if (paymentMode == null) {
            paymentMode = PaymentMode.DEBIT_CARD;
        }
        return paymentMode;
    }

    /**
     * Overwrites the single stored booking id. getTtidOfBooking returns "" until this has run.
     */
    public static void storeTtidOfBooking(String ttid, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TTID_NUMBER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString(KEY_TTID_NUMBER, ttid).commit();
    }

    public static String getTtidOfBooking(Context context) {
        String ttId;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TTID_NUMBER, Context.MODE_PRIVATE);
        ttId = sharedPreferences.getString(KEY_TTID_NUMBER, "");
        return ttId;
    }

    public static void storePaymentMode(Context context, PaymentMode paymentMode) {
        // A null mode is stored as DEBIT_CARD, the same default getPaymentMode applies, so the
        // stored and read modes agree.
        if (paymentMode == null) {
            paymentMode = PaymentMode.DEBIT_CARD;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putString(KEY_PAYMENT_MODE, paymentMode.getPaymentName()).commit();

    }


    public static void storePayAtHotelPopUpMessage(String payAtHotelPopUpMessage, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAY_AT_HOTEL_POP_UP_MESSAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        // apply() writes to disk asynchronously, unlike the commit() calls elsewhere. The value is
        // visible in memory to getPayAtHotelPopUpMessage at once.
        prefEditor.putString(KEY_PAY_AT_HOTEL_POP_UP_MESSAGE, payAtHotelPopUpMessage).apply();
    }

    public static String getPayAtHotelPopUpMessage(Context context) {
        String payAtHotelPopUpMessage;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAY_AT_HOTEL_POP_UP_MESSAGE, Context.MODE_PRIVATE);
        payAtHotelPopUpMessage = sharedPreferences.getString(KEY_PAY_AT_HOTEL_POP_UP_MESSAGE, "");
        return payAtHotelPopUpMessage;
    }

    public static String getDepartDateTime(Context context) {
        // Only reads this value: no method here writes KEY_DEPART_TIME, and "" is returned when it
        // is absent.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_FLIGHT_REVIEW_TIME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEPART_TIME, "");
    }

    public static float getPricingDataFloat(String key, Context context) {
        // Reads a float keyed by fare type, such as one written by setBalanceAmount. Returns 0 for
        // any key that is absent, including keys removed by setBalanceAmount's clear.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PRICING_DATA, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, 0F);
    }

    public static float getHotelPrice(Context context) {
        // Reads from the hotel_review_prefs file, which the pay-at-hotel message also uses;
        // returns 0 when the value is unset.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_HOTEL_REVIEW, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(KEY_HOTEL_REVIEW_PRICE, 0f);
    }

    public static List<OptionalAddon> getOptionalAddons(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_ADDON_ITEM, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // When nothing is stored, the "" makes Gson return null, so this method can return null.
        // Only a parse failure yields the empty list.
        String addonItems = sharedPreferences.getString(KEY_ADDON_ITEM, "");
        List<OptionalAddon> optionalAddonList;
        try {
            optionalAddonList = gson.fromJson(addonItems, new TypeToken<List<OptionalAddon>>() {
            }.getType());
        } catch (Exception e) {
            optionalAddonList = new ArrayList<>();
        }
        return optionalAddonList;
    }


    public static String getRedeemEcashCallTtid(Context context){
        // Returns the transaction id committed by storeWalletId, or "" when it is absent or when
        // parsing in storeWalletId failed.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_WALLET_ID, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TTID_FROM_REDEEM_RESPONSE, "");
    }
    public static float getAmountUponRedeemclick(Context context) {
        // Returns the converted amount committed by storeWalletId, or 0 when it is absent or when
        // parsing there failed.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_WALLET_ID, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(KEY_WALLET_AMOUNT, 0.0f);
    }

    public static String getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(Context context) {
        // Picks the partial-payment pricing id only when the full-amount flag is stored as false
        // or reading it throws; an unset flag reads as true and keeps the normal id. Expects
        // partial-payment data to be stored, since getFlightReviewPartialPaymentData returns null
        // when it is not.
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData(KEY_FULL_AMOUNT, context);
        String pricingId;
        FlightReviewPartialPaymentData flightReviewPartialPaymentData = getFlightReviewPartialPaymentData( context);
        pricingId = flightReviewPartialPaymentData.getNormalPricingId();
        if(!isFullAmount){
            pricingId = flightReviewPartialPaymentData.getPartialPaymentPricingId();
        }
        return pricingId;
    }

    public static String getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(Context context) {
        // Applies the same selection rule as the pricing-id helper above, this time to the super
        // PNR.
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData(KEY_FULL_AMOUNT, context);
        String superPnr;
        FlightReviewPartialPaymentData flightReviewPartialPaymentData = getFlightReviewPartialPaymentData( context);
        superPnr = flightReviewPartialPaymentData.getNormalSuperpnr();
        if(!isFullAmount){
            superPnr = flightReviewPartialPaymentData.getPartialSuperpnr();
        }
        return superPnr;
    }

    public static FlightReviewPartialPaymentData getFlightReviewPartialPaymentData(Context context){

        FlightReviewPartialPaymentData flightReviewPartialPaymentData;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_FLIGHT_PARTIAL_PAYMENT_DATA, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String partialPaymentData = sharedPreferences.getString(KEY_FLIGHT_PARTIAL_PAYMENT_DATA, "");

        // Returns null when nothing is stored, because "" parses to null, so callers that use the
        // result need the data to exist.
        flightReviewPartialPaymentData = gson.fromJson(partialPaymentData, FlightReviewPartialPaymentData.class);
        return flightReviewPartialPaymentData;
    }

    /**
     * Keeps only one fare type: the editor first clears the whole pricing file, so a later call
     * with a different fareType removes the earlier value.
     */
    public static void setBalanceAmount(String fareType, float balancePrice, Context context) {
        SharedPreferences pref = context.getSharedPreferences("pricing_prefs", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = pref.edit();
        // Wipes the file before the put below, so after commit() the file holds just this one
        // fare-type value.
        editor.clear().apply();
        editor.putFloat(fareType, balancePrice);
        editor.commit();
    }


    public static void storeTotalPriceWithPromoCodeAndAddOnValue(float priceWithPromoCodeAndAddOn, Context context) {
        // A null context skips the write entirely.
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(PREFS_TOTAL_PRICE_DATA, Context.MODE_PRIVATE);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = pref.edit();
            // Clears the file before storing, so it only ever holds this one total.
            editor.clear().apply();
            editor.putFloat(KEY_TOTAL_PRICE_DATA, priceWithPromoCodeAndAddOn);
            editor.commit();
        }
    }

    public static float getTotalPriceWithPromoCodeAndAddOnValue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TOTAL_PRICE_DATA, Context.MODE_PRIVATE);
        // Returns 0 when no total has been stored.
        return sharedPreferences.getFloat(KEY_TOTAL_PRICE_DATA, 0F);

    }

    public static void storeHotelPriceWithPromoCode(float hotelPrice, Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_HOTEL_PRICE_DATA, Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = pref.edit();
        // Replaces the file's whole content with this one price, in the same way as the
        // total-price writer.
        editor.clear().apply();
        editor.putFloat(KEY_HOTEL_PRICE_DATA, hotelPrice);
        editor.commit();
    }

    public static float getHotelPriceWithPromoCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_HOTEL_PRICE_DATA, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(KEY_HOTEL_PRICE_DATA, 0F);

    }

    public static void setIsResponseReceived(Context context, boolean isResponseReceived) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_IS_RESPONSE_RECIEVED, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        // The flag lives in its own file, and getIsResponseReceived returns false until it is set.
        prefEditor.putBoolean(KEY_IS_RESPONSE_RECEIVED, isResponseReceived).commit();
    }

    public static boolean getIsResponseReceived(Context context) {
        boolean isResponseReceived;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_IS_RESPONSE_RECIEVED, Context.MODE_PRIVATE);
        isResponseReceived = sharedPreferences.getBoolean(KEY_IS_RESPONSE_RECEIVED, false);
        return isResponseReceived;
    }


    public static void storePaymentScreenVisibityInformation(Context context, PaymentScreenVisibility paymentScreenVisibilityInfo){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_SCREEN_VISIBILITY_INFORMATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Gson turns a null argument into the text "null", which reads back as null.
        String paymentScreenVisizbilityInfoString = gson.toJson(paymentScreenVisibilityInfo);
        prefEditor.putString(KEY_PAYMENT_SCREEN_VISIBILITY_INFORMATION, paymentScreenVisizbilityInfoString).commit();
    }

    public static PaymentScreenVisibility getPaymentScreenVisibityInformation(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_SCREEN_VISIBILITY_INFORMATION, Context.MODE_PRIVATE);
        Gson gson = new Gson();
       String paymentScreenVisibilityInfoString = sharedPreferences.getString(KEY_PAYMENT_SCREEN_VISIBILITY_INFORMATION, "");
       // Returns null when nothing is stored, since the "" default parses to null.
       PaymentScreenVisibility paymentScreenVisibilityInfo = gson.fromJson(paymentScreenVisibilityInfoString, PaymentScreenVisibility.class);

        return paymentScreenVisibilityInfo;
    }

    public static void storePaymentRequest(Context context, Request paymentRequest){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_REQUEST, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Only the JSON text is kept, so getPaymentRequest rebuilds a new Request from it rather
        // than returning this instance.
        String paymentReqStr = gson.toJson(paymentRequest);
        prefEditor.putString(KEY_PAYMENT_REQUEST, paymentReqStr).commit();
    }

    public static Request getPaymentRequest(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_PAYMENT_REQUEST, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String paymentReqStr = sharedPreferences.getString(KEY_PAYMENT_REQUEST, "");
        // Returns null when storePaymentRequest has not run.
        Request paymentRequest = gson.fromJson(paymentReqStr, Request.class);

        return paymentRequest;
    }
}
