/*
 * Static helpers for the payment screens: building and showing the fare breakup dialog, choosing
 * card brand icons, reading prices and eCash state, parsing payment redirect URLs, and normalizing
 * card and expiry input. Most price, store and get methods only delegate to
 * SharedPreferenceForPayment. The values they return therefore depend on what earlier store calls
 * saved under the same keys and payment type. Fare breakup rendering inflates a layout, fills one
 * row per map entry and hands the finished view to showDialog, which needs the context to be a
 * FragmentActivity. The class has no fields, so all shared state lives in the stored preferences.
 */
package com.zalritro.toolkit.payment.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.domains.CardDetails;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.OptionalAddon;
import com.zalritro.toolkit.payment.domains.QBCards;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PaymentUtils {

    /**
     * Adds one inflated row per map entry and sums the entries' Integer values into totalAmount.
     * It then writes the formatted total and shows the dialog. For example, entries Base 1200 and
     * Taxes 300 give two rows and a total of 1500.
     */
    public static void prepareFareBreakUpView(final Context context,
                                              FareBreakUpHashMap fareBreakUpHashMap, String currencyISOCode, View pricingView,
                                              boolean isPartial) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fare_details_train, null);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.fare_breakup_items_linear_layout);

        RelativeLayout pricingContainer = (RelativeLayout) view.findViewById(R.id.review_pax_info_id);
        // pricingView becomes a child of this container, so it must not already have a parent;
        // otherwise addView throws.
        pricingContainer.addView(pricingView);

        int totalAmount = 0;
        Iterator<Map.Entry<String, Integer>> entries = fareBreakUpHashMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            // Each entry is also printed to standard output as "key = value".
            System.out.println(entry.getKey() + " = " + entry.getValue());
            // The sum is kept as an int with no rounding step. An empty map leaves it at 0, and a
            // zero total is shown.
            totalAmount = totalAmount + entry.getValue();

            // Each row is a fresh inflation of the item layout, so rows never share views.
            RelativeLayout fareBreakUpItemsLayout = (RelativeLayout) LayoutInflater
                    .from(context).inflate(
                            R.layout.fare_breakup_popup_items, null);
            TextView fareBreakupDescTextview = (TextView) fareBreakUpItemsLayout
                    .findViewById(R.id.fare_breakup_description_textview);
            fareBreakupDescTextview.setText(entry.getKey().toString());

            TextView fareBreakupAmountTextview = (TextView) fareBreakUpItemsLayout
                    .findViewById(R.id.fare_breakup_amount_textview);

            fareBreakupAmountTextview
                    .setText(TextFormatter.formatPriceTextWithoutRs(
                            entry.getValue(), context, currencyISOCode));

            linearLayout.addView(fareBreakUpItemsLayout);

        }

        // The total is written only after the loop, so it covers every entry.
        TextView fareBreakUpTotalAmtValTextView = (TextView) view.findViewById(R.id.fare_breakup_total_amt_val_textview);
        fareBreakUpTotalAmtValTextView.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currencyISOCode));
        showDialog(context, view);
    }

    /**
     * Fills the total section either as a single You Pay amount or as a partial split, depending
     * on the stored full-amount flag. In the partial case the balance comes from stored pricing
     * data and youPay is totalAmount minus that balance. For example, a 5000 total with a 3000
     * balance shows 2000 to pay now and 3000 as the balance.
     */
    private static void checkPartialOrFull(Context context, View view, FareBreakUpHashMap fareBreakUpHashMap, String currencyISOCode, int totalAmount) {
        TextView totalAmtTextView = (TextView) view.findViewById(R.id.fare_breakup_total_amt_textview);
        TextView totalAmtValTextView = (TextView) view.findViewById(R.id.fare_breakup_total_amt_val_textview);
        TextView youPayTextView = (TextView) view.findViewById(R.id.fare_breakup_you_pay_textview);
        TextView balanceAmtTextView = (TextView) view.findViewById(R.id.fare_breakup_balance_amt_textview);
        TextView youPayValTextView = (TextView) view.findViewById(R.id.fare_breakup_you_pay_val_textview);
        TextView balanceAmtValTextView = (TextView) view.findViewById(R.id.fare_breakup_balance_amt_val_textview);
        TextView dueDateTextView = (TextView) view.findViewById(R.id.fare_breakup_due_date_textview);

        // Both keys must be present in the map, because their Integer values are unboxed for the
        // sum.
        float discount = fareBreakUpHashMap.get("Special Discount") + fareBreakUpHashMap.get("Discount");
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", context);
        if (isFullAmount) {
            totalAmtTextView.setText("You Pay");
            totalAmtValTextView.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currencyISOCode));
        } else {
            youPayTextView.setVisibility(View.VISIBLE);
            youPayValTextView.setVisibility(View.VISIBLE);
            balanceAmtTextView.setVisibility(View.VISIBLE);
            balanceAmtValTextView.setVisibility(View.VISIBLE);
            dueDateTextView.setVisibility(View.VISIBLE);
            float youPay = 0;
            float balanceAmt = 0;
            String dueDate = "";
            // A failure keeps whatever was set before it. A failed balance read leaves both
            // amounts at 0, while a failed due date read leaves only the due date empty.
            try {
                balanceAmt = SharedPreferenceForPayment.getPricingDataFloat("balanceAmt_key", context);
                youPay = totalAmount - balanceAmt;
                dueDate = "Due Date : " + AppCommonsSharedPreference.getPricingDataString("balanceAmtDueDate_key", context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            totalAmtValTextView.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currencyISOCode));
            youPayValTextView.setText(TextFormatter.formatPriceTextWithoutRs(youPay, context, currencyISOCode));
            balanceAmtValTextView.setText(TextFormatter.formatPriceTextWithoutRs(balanceAmt, context, currencyISOCode));
            dueDateTextView.setText(dueDate);

        }
        showDialog(context, view);
    }

    /**
     * Casts the context to FragmentActivity, so any other Context type throws ClassCastException.
     */
    private static void showDialog(Context context, View view) {
        FragmentTransaction fareBreakUpDialogFT = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();

        // Removing the fragment tagged "dialog" in the same transaction keeps only one fare
        // breakup dialog on screen when this runs again.
        Fragment prev = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            fareBreakUpDialogFT.remove(prev);
        }
        // Because the transaction is on the back stack, popping it undoes both the removal and the
        // new dialog.
        fareBreakUpDialogFT.addToBackStack(null);

        DialogFareBreakup fareBreakupFrag = DialogFareBreakup.newInstance(view);
        // The tag matches the lookup above, which lets a later call find and replace this dialog.
        fareBreakupFrag.show(fareBreakUpDialogFT, "dialog");
    }

    /**
     * Shows the view in a plain AlertDialog rather than a fragment. The view must contain the
     * got-it text view, whose click dismisses the dialog.
     */
    private static void showFareBreakupDialog(Context context, View view) {
        final AlertDialog fareBreakupDialog = new AlertDialog.Builder(context).create();
        fareBreakupDialog.setView(view);
        fareBreakupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView gotItTextView = (TextView) view.findViewById(R.id.fare_breakup_got_it_textview);

        gotItTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fareBreakupDialog.dismiss();
            }
        });
        // A tap outside the dialog also closes it, in addition to the got-it text.
        fareBreakupDialog.setCanceledOnTouchOutside(true);
        fareBreakupDialog.show();
    }

    /**
     * Compares the brand string against the vendor codes in order, and both "MAEST" and the full
     * "MAESTRO" pick the Maestro image. Brands such as RUPAY, DISCOVER or "DINNERS" match no
     * branch and get the launcher icon. The brand must not be null, because equals is called on
     * it.
     */
    public static int getStoredCardImageRes(CardDetails currentCardDetails) {

        if (currentCardDetails.getCardBrand().equals(PaymentVendor.MASTER_CARD.getPaymentVendor())) {
            return R.drawable.card_master_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor()) || currentCardDetails.getCardBrand().equals("MAESTRO")) {
            return R.drawable.card_maestro_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.VISA.getPaymentVendor())) {
            return R.drawable.card_visa_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.DINERS.getPaymentVendor())) {
            return R.drawable.card_dinersclub_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.AMEX.getPaymentVendor())) {
            return R.drawable.card_amex_normal;
        } else {
            return R.drawable.ic_default_launcher_icon;
        }
    }

    /**
     * Holds the same branch list as the CardDetails overload, applied to a QuickBookCards brand,
     * so both must change together to keep icons consistent.
     */
    public static int getStoredCardImageRes(QuickBookCards currentCardDetails) {

        if (currentCardDetails.getCardBrand().equals(PaymentVendor.MASTER_CARD.getPaymentVendor())) {
            return R.drawable.card_master_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor()) || currentCardDetails.getCardBrand().equals("MAESTRO")) {
            return R.drawable.card_maestro_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.VISA.getPaymentVendor())) {
            return R.drawable.card_visa_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.DINERS.getPaymentVendor())) {
            return R.drawable.card_dinersclub_normal;
        } else if (currentCardDetails.getCardBrand().equals(PaymentVendor.AMEX.getPaymentVendor())) {
            return R.drawable.card_amex_normal;
        } else {
            return R.drawable.ic_default_launcher_icon;
        }
    }

    public static boolean isLoginExpiryCase(QBCards qbCards) {
        return true;
    }

    /**
     * Guest users get "NO_ECASH" before any other check. For other users a positive redeemed
     * amount wins over a wallet: a wallet with 50 redeemed gives "CANCEL_AND_REDEEM", a wallet
     * with 0 redeemed gives "CANCEL", and neither gives "DIDNOT_REDEEM_ECASH".
     */
    public static String getCurrentEcashState(Context context) {
        boolean walletExists = !AppCommonUtils.isNullOrEmpty(SharedPreferenceForPayment.getWalletId(context));
        if (SharedPreferenceForLogin.isCurrentUserGuest(context)) {
            return "NO_ECASH";
        } else {
            if (SharedPreferenceForPayment.getECashRedeemed(context) > 0) {
                return "CANCEL_AND_REDEEM";
            } else if (walletExists) {
                return "CANCEL";
            } else {
                return "DIDNOT_REDEEM_ECASH";
            }
        }
    }

    /**
     * Returns false for null, for a fragment not added to an activity and for a detached one, so
     * callers can check before touching the fragment's views.
     */
    public static boolean isFragmentAdded(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached();
    }

    /**
     * Strips thousands separators and surrounding spaces before parsing, so " 1,234.50 " gives
     * 1234.5. Null, empty or other unparseable text, such as text with a currency symbol, is
     * caught and gives 0.
     */
    public static float convertDisplayedPriceToFloat(String displayedPrice) {
        float price = 0;
        try {
            displayedPrice = displayedPrice.replace(",", "").trim();
            price = Float.parseFloat(displayedPrice);
        } catch (Exception e) {
            // Price Error
            price = 0;
        }
        return price;
    }

    /**
     * Adds the stored convenience fee to the promo- and add-on-adjusted total from getFinalPrice.
     * For example, 4800 plus a fee of 200 gives 5000.
     */
    public static float getTotalFlightPriceWithConvenienceFee(Context context) {
        return (getFinalPrice(context) + SharedPreferenceForPayment.getPricingDataFloat("convenience_fee_key", context));
    }

    /**
     * Stored base price plus the sum of optional add-ons, with no promo code or convenience fee
     * applied.
     */
    public static float getTotalFlightPrice(Context context) {
        return (SharedPreferenceForPayment.getPricingDataFloat("price_key", context) + getOptionalAddonsPrice(context));
    }

    public static float getFinalPrice(Context context) {
        return SharedPreferenceForPayment.getTotalPriceWithPromoCodeAndAddOnValue(context);
    }

    /**
     * Sums getAddonValue over the stored add-ons. A null list or an empty list gives 0.
     */
    public static float getOptionalAddonsPrice(Context context) {
        List<OptionalAddon> optionalAddonList = SharedPreferenceForPayment.getOptionalAddons(context);
        float optionalAddonsPrice = 0;

        if (optionalAddonList != null) {
            for (int i = 0; i < optionalAddonList.size(); i++) {
                optionalAddonsPrice += optionalAddonList.get(i).getAddonValue();
            }
        }

        return optionalAddonsPrice;
    }

    /**
     * Returns an empty map for a null or empty URL. Each key is found with indexOf, so only its
     * first occurrence counts. A decoding failure is caught, and any entry already put is kept, so
     * a bad errorMessage still leaves payment_status_key.
     */
    public static HashMap<String, String> processPaymentErrorURL(String url) {
        HashMap<String, String> paymentErrorMap = new HashMap<String, String>();
        try {
            if (url != null && url.length() > 0) {
                int index = url.indexOf("errorCode=");
                // The value runs from just after "errorCode=" to the next '&' or the end, and is
                // then UTF-8 decoded. For example, "errorCode=E12&errorMessage=Card%20declined"
                // gives "E12" and "Card declined". A key that is absent puts no value.
                if (index >= 0) {
                    String temp = url.substring(index + "errorCode=".length(), url.length());
                    if (temp.contains("&")) { // removing common-params starting with '&'
                        temp = temp.substring(0, temp.indexOf("&"));
                    }
                    temp = URLDecoder.decode(temp, "UTF-8");
                    paymentErrorMap.put("payment_status_key", temp);
                }

                index = url.indexOf("errorMessage=");
                if (index >= 0) {
                    String temp = url.substring(index + "errorMessage=".length(), url.length());
                    if (temp.contains("&")) { // removing common-params starting
                        // with '&'
                        temp = temp.substring(0, temp.indexOf("&"));
                    }
                    temp = URLDecoder.decode(temp, "UTF-8");
                    paymentErrorMap.put("payment_message_key", temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentErrorMap;
    }

    /**
     * A null or blank value, or a null vendor, gives "". A single character is zero-padded, so "7"
     * becomes "07". A longer value keeps its last two characters, so "2025" becomes "25".
     */
    public static String getExpiryValue(String expiryDate, PaymentVendor vendor) {
        // The vendor is only checked for null; which vendor it is never changes the result.
        if (isNullOrEmpty(expiryDate) || vendor == null) {
            expiryDate = "";
        } else {
            // A two-character value such as "12" passes through unchanged.
            if (expiryDate.length() == 1) {
                expiryDate = "0" + expiryDate;
            } else if (expiryDate.length() > 2) {
                expiryDate = expiryDate.substring(expiryDate.length() - 2);
            }
        }
        return expiryDate;
    }

    /**
     * Turns the normalized two-digit value into a four-digit year by prefixing "20". For example,
     * "2025" becomes "25" and then "2025", and "7" becomes "2007". Blank input or a null vendor
     * gives "".
     */
    public static String getExpiryValueYear(String expiryDate, PaymentVendor vendor) {
        String tempExpiryDate = "";
        expiryDate = getExpiryValue(expiryDate, vendor);
        if (vendor == null || isNullOrEmpty(expiryDate)) {
            tempExpiryDate = "";
        } else {
            tempExpiryDate = "20";
        }

        return tempExpiryDate + expiryDate;
    }

    /**
     * A string of only whitespace counts as empty.
     */
    public static boolean isNullOrEmpty(String nameText) {
        return nameText == null || nameText.trim().equals("");
    }

    /**
     * Picks one of four product codes from the international flag and the device type. The
     * trailing slash is stripped, so a phone on a domestic booking gets "mdomandroid".
     */
    public static String getFlightProductCode(Context context, boolean isIntl) {

        if (isIntl) {
            if (AppCommonUtils.isTablet(context)) {
                return "minttabandroid/".replace("/", "");
            } else {
                return "mintandroid/".replace("/", "");
            }
        } else {
            if (AppCommonUtils.isTablet(context)) {
                return "mdomtabandroid/".replace("/", "");
            } else {
                return "mdomandroid/".replace("/", "");
            }
        }
    }

    /**
     * Returns the stored partial amount as is; it is not derived from the total price.
     */
    public static float getPartialFlightPrice(Context context) {
        return SharedPreferenceForPayment.getPricingDataFloat("partialPaymentAmt_key", context);
    }

    /**
     * The empty button listener is enough, because a builder button dismisses the dialog when
     * clicked.
     */
    public static void showCardSaveInfo(Context context) {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(context);
        alertDialog.setTitle("Benefits of Saving Card Details")
                .setMessage(context.getString(R.string.payment_card_save_info))
                .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }

    /**
     * Shows the eCash summary with a link line that opens a web page through ACTION_VIEW, so the
     * context must be able to start activities.
     */
    public static void showeCashInfo(final Context context, CardsAndECashResponse cardsAndECashResponse) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle("eCash Redemption");
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.row_ecash_redemption, null);
        TextView ecashMsg = (TextView) dialogLayout.findViewById(R.id.txt_ecash_msg);
        TextView ecashLink = (TextView) dialogLayout.findViewById(R.id.txt_ecash_link);
        adb.setView(dialogLayout);
        ecashLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.travelsite.example/online/ecash-faq"));
                context.startActivity(intent);
            }
        });
        // The message ends with "visit ", and the separate link view below it completes the
        // sentence.
        ecashMsg.setText(showECashMessage(context, cardsAndECashResponse));
        adb.setPositiveButton("GOT IT",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        AlertDialog dialog = adb.create();
        dialog.show();
        try {
            // getButton returns the button only after show, so the colour is set afterwards. The
            // catch covers a missing button or a failed colour lookup.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.app_widget_accent));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds two lines with the total available eCash and the maximum redeemable in this booking,
     * both formatted by TextFormatter.formatPriceText, then appends the policy text.
     */
    public static String showECashMessage(Context context, CardsAndECashResponse cardsAndECashResponse) {
        String message = "- Total eCash available = " + TextFormatter.formatPriceText(cardsAndECashResponse.getTotalAvailableECash(), context) +
                "\n- Max. redeemable in this booking = " + TextFormatter.formatPriceText(cardsAndECashResponse.getEcash(), context) +
                "\n\neCash policy defines how" +
                " much eCash can be redeemed in a booking.\n\n For terms & conditions of eCash, visit ";
        return message;
    }

    /**
     * Only changes the look, with an accent background, white text and a medium font. Neither this
     * nor disableButton calls setEnabled, so clicks still reach the view.
     */
    public static void enableButton(Context context, TextView button) {
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.app_widget_accent));
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
        button.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    /**
     * Grey background and regular font mark the button as inactive; the text stays white as in
     * enableButton.
     */
    public static void disableButton(Context context, TextView button) {
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_400));
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
        button.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
    }

    /**
     * The store and get wrappers below delegate to SharedPreferenceForPayment. Options JSON and
     * version codes are kept per paymentType, so reads must pass the same type used when storing.
     */
    public static void storePaymentOptionsJsonString(Context context, final String jsonResponse, String paymentType) {
        SharedPreferenceForPayment.storePaymentOptionsJSONString(context, jsonResponse, paymentType);
    }

    public static void storeCardsAndECash(Context context, CardsAndECashResponse cardsAndECashResponse) {
        SharedPreferenceForPayment.storeCardsAndECashData(context, cardsAndECashResponse);
    }

    public static void storeMaxYlp(Context context, String maxYlp) {
        SharedPreferenceForPayment.storeYlp_Max(context, maxYlp);
    }

    public static void storePaymentOptionsJsonVersionCode(Context context, String paymentType, final String jsonCode) {
        SharedPreferenceForPayment.storePaymentOptionJsonVersion(context, paymentType, jsonCode);
    }


    /**
     * Returns whatever SharedPreferenceForPayment builds for this type, including its result when
     * nothing was stored.
     */
    public static PaymentOptionsCompleteContainer getPaymentOptionsContainer(Context context, String type) {
        return SharedPreferenceForPayment.getPaymentOptionsContainerObj(context, type);
    }

    public static CardsAndECashResponse getCardsAndECash(Context context) {
        return SharedPreferenceForPayment.getCardsAndECashData(context);
    }

    public static void addParentPageIdAndBookingRefIdInRequestParams(SwiftPaymentResponseContainer swiftPaymentResponseContainer) {
        // The return URL must contain '?', or index 1 does not exist. Each pair is split on every
        // '=', so only the text between the first and second '=' is kept, and values are not
        // URL-decoded. A repeated key overwrites the earlier value in the redirect map, and a key
        // with an empty value ("key=") is put with "".
        String[] splittedUrlArr = swiftPaymentResponseContainer.getRurl().split("\\?");  // getting the url which contains the request parameter's after '?'
        String[] urlParamArr = splittedUrlArr[1].split("&"); // getting the single request parameter
        for (String urlParam : urlParamArr) {
            // Parts with no '=' are skipped, so "pay?a=1&b&c=2" puts a=1 and c=2.
            if (urlParam.contains("=")) {
                String[] keyVal = urlParam.split("=", -1);
                swiftPaymentResponseContainer.getRedirectMap().put(keyVal[0], keyVal[1]);
            }
        }
    }

    public static String getMaxYlp(Context context) {
        return SharedPreferenceForPayment.getYlp_Max(context);
    }

    public static String getPaymentOptionsJsonVersionCode(Context context, String paymentType) {
        return SharedPreferenceForPayment.getPaymentOptionJsonVersion(context, paymentType);
    }

    /**
     * Null gives "", and every hyphen is removed, so "4111-1111-1111-1111" becomes
     * "4111111111111111". Spaces and other separators are kept.
     */
    public static String getCardNumberAfterRemovingHyphen(String cardNumber){
        if (cardNumber == null){
            cardNumber = "";
        }else{
            if(cardNumber.contains("-")){
                cardNumber = cardNumber.replaceAll("-", "");
            }
        }

        return cardNumber;
    }
}
