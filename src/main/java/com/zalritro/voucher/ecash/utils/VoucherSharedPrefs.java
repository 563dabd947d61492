/*
 * Persists voucher data in SharedPreferences as Gson JSON. An eCash transaction list goes under
 * the transactionMOs key of the default preferences, a saved-voucher response into its own private
 * file, and a boolean flag into another, which reads as true until something stores false. Each
 * getter parses what its matching store method last wrote, so a value must be read back with the
 * same type it was written with.
 */
package com.zalritro.voucher.ecash.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;
import com.zalritro.voucher.ecash.domains.SaveVoucherResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VoucherSharedPrefs {
    /**
     * Each value lives in its own private preferences file, apart from the default
     * preferences used for transactions.
     */
    private static final String VOUCHER_RESPONSE_FILE_NAME = "Voucher_File";
    private static final String VOUCHER_RESPONSE_KEY_NAME = "Voucher_Key";
    private static final String VOUCHER_API_CALL_REQUIRED_FILE_NAME = "Voucher_API_Call_File";
    private static final String VOUCHER_API_CALL_REQUIRED_KEY_NAME = "Voucher_API_Call_Key";

    public static ArrayList<EcashSummaryItemInfo> getEcashTransactionsAsArrayFromString(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing stored, data is null and Gson.fromJson returns null, so callers get null
        // rather than an empty list.
        String data = preferences.getString("transactionMOs", null);
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // EcashSummaryItemInfo objects instead of generic maps.
        Type listtype = new TypeToken<ArrayList<EcashSummaryItemInfo>>() {
        }.getType();
        ArrayList<EcashSummaryItemInfo> transactionItemInfo = gson.fromJson(data, listtype);
        return transactionItemInfo;

    }

    public static void storeEcashTransactionsAsString(final Context context, ArrayList<EcashSummaryItemInfo> list) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Editor edit = preferences.edit();
        Gson gson = new Gson();
        Type listtype = new TypeToken<ArrayList<EcashSummaryItemInfo>>() {
        }.getType();
        edit.putString("transactionMOs", gson.toJson(list, listtype));
        // commit writes synchronously on the calling thread, unlike the apply calls below, which
        // write to disk in the background.
        edit.commit();
    }

    public static SaveVoucherResponse getSaveVoucherResponse(final Context context) {

        SharedPreferences prefs = context.getSharedPreferences(VOUCHER_RESPONSE_FILE_NAME, Context.MODE_PRIVATE);
        String saveVoucherResponse = prefs.getString(VOUCHER_RESPONSE_KEY_NAME, "");

        return new Gson().fromJson(saveVoucherResponse, SaveVoucherResponse.class);
    }

    public static void storeSaveVoucherResponse(final Context context, SaveVoucherResponse saveVoucherResponse) {

        SharedPreferences settings = context.getSharedPreferences(VOUCHER_RESPONSE_FILE_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so a read right after sees the new JSON
        // even before it reaches disk.
        settings.edit().putString(VOUCHER_RESPONSE_KEY_NAME, new Gson().toJson(saveVoucherResponse)).apply();
    }

    public static boolean isVoucherAPICallRequired(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(VOUCHER_API_CALL_REQUIRED_FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the call counts as required until setVoucherAPICallRequiredFlag
        // stores false.
        boolean voucherAPICallRequired = prefs.getBoolean(VOUCHER_API_CALL_REQUIRED_KEY_NAME, true);
        return voucherAPICallRequired;
    }

    public static void setVoucherAPICallRequiredFlag(final Context context, boolean isVoucherAPICallRequired) {
        SharedPreferences settings = context.getSharedPreferences(VOUCHER_API_CALL_REQUIRED_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(VOUCHER_API_CALL_REQUIRED_KEY_NAME, isVoucherAPICallRequired);
        editor.apply();
    }
}
