/*
 * Static helpers for the payment flow that read and write booking state, build dialogs and Google
 * Pay request JSON. Prices, eCash, saved cards and payment-option data go through
 * SharedPreferenceForPayment, and user type is read through SharedPreferenceForLogin.
 * Remote-config tags decide the international-card tenants and the timer thresholds. The JSON
 * builders nest into each other: the card or UPI method spec and the transaction info are passed
 * to createPaymentDataRequest. prepareFareBreakUpView fills a layout and passes it to showDialog,
 * which casts its Context to FragmentActivity, so these calls need an activity context.
 */
package com.zalritro.payment.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.domains.CardDetails;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CurrencyConversionResponse;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.payment.domains.QBCards;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.domains.Vouchers;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.DebugLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentUtils {

    /**
     * Although the pattern repeats separators, DecimalFormat groups by the interval after the last
     * separator, so digits group in threes. It keeps at most two fraction digits and no trailing
     * zeros: 1234567.5 formats as "1,234,567.5". The instance is public and shared by every
     * caller.
     */
    public static NumberFormat numberFormat = new DecimalFormat("###,##,##,###.##");

    public static String getIndianCurrencylogo() {
        return "₹";
    }

    /**
     * Reads the stored total that already includes the promo code and add-on values; nothing is
     * recomputed here.
     */
    public static float getFinalPrice(Context context) {
        return SharedPreferenceForPayment
                .getTotalPriceWithPromoCodeAndAddOnValue(context);
    }

    public static float getPartialFlightPrice(Context context) {
        return SharedPreferenceForPayment.getPricingDataFloat(
                "partialPaymentAmt_key", context);
    }

    public static boolean isFragmentAdded(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached();
    }

    /**
     * Returns getFinalPrice unchanged; no fee is added in this method.
     */
    public static float getTotalFlightPriceWithConvenienceFee(Context context) {
        float finalPrice = getFinalPrice(context);
        return finalPrice;
    }

    /**
     * Only commas are stripped, so "1,23,456.50" parses to 123456.5. Any other character, such as
     * a currency prefix, makes parsing fail. Null, blank or non-numeric input lands in the catch
     * and yields 0.
     */
    public static float convertDisplayedPriceToFloat(String price) {
        try {
            String grantTotal = price.replace(",", "").trim();
            return Float.parseFloat(grantTotal);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatCurrencyPrice(float price, String currencySymbol) {
        // The sign is dropped before formatting, so -1234.5 with symbol "Rs " gives "Rs 1,234.5"
        // with no minus.
        return currencySymbol + numberFormat.format(Math.abs(price));
    }

    /**
     * Copies the query pairs of rurl into the container's redirect map. For "host/pay?a=1&b=2" it
     * puts a=1 and b=2. The rurl must contain '?', and each pair with '=' must have a value, or
     * the index 1 access throws. Values are not URL-decoded. Only the text between the first and
     * second '=' is kept, so "a=b=c" stores "b".
     */
    public static void addParentPageIdAndBookingRefIdInRequestParams(SwiftPaymentResponseContainer container) {
        String query = container.getRurl().split("\\?")[1];
        for (String param : query.split("&")) {
            if (param.contains("=")) {
                String[] keyValue = param.split("=");
                container.getRedirectMap().put(keyValue[0], keyValue[1]);
            }
        }
    }

    /**
     * Both amounts go through TextFormatter with the same context. The text ends with "visit "
     * because showeCashInfo puts it above a separate link view that completes the sentence.
     */
    public static String showECashMessage(Context context,
                                          CardsAndECashResponse cardsAndECashResponse) {
        String eCashAvailable = TextFormatter.formatPriceText(cardsAndECashResponse.getTotalAvailableECash(), context);
        String eCashMaxRedeemable = TextFormatter.formatPriceText(cardsAndECashResponse.getEcash(), context);

        return "- Total eCash available = "
                + eCashAvailable
                + "\n- Max. redeemable in this booking = "
                + eCashMaxRedeemable
                + "\n\neCash policy defines how much eCash can be redeemed in a booking.\n\n For terms & conditions of eCash, visit ";

    }

    /**
     * Inflates the eCash layout, fills the message from showECashMessage and wires the link view
     * to open the FAQ page in a browser. It then shows the dialog with a dismissing "GOT IT"
     * button.
     */
    public static void showeCashInfo(final Context context,
                                     final CardsAndECashResponse cardsAndECashResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("eCash Redemption");
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.row_ecash_redemption,
                null);
        final TextView textEcashMsg = (TextView) layout.findViewById(R.id.txt_ecash_msg);
        //redirection to ecash faq view when clicked
        TextView btnECash = (TextView) layout
                .findViewById(R.id.txt_ecash_link);
        btnECash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browser_intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.travelsite.example/online/ecash-faq"));
                context.startActivity(browser_intent);
            }
        });

        builder.setView(layout);
        textEcashMsg.setText(showECashMessage(context, cardsAndECashResponse));
        builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton only returns the button once the dialog has been shown, so the colour is
        // applied after show(). Any failure here is logged and leaves the default colour.
        try {

            Button btn = alertDialog
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            btn.setTextColor(
                    context.getResources().getColor(R.color.yatra_blue_new));

        } catch (Exception e) {

            DebugLog.error(e.getMessage());

        }
    }

    /**
     * Uses the AppCompat builder with a fixed title and a message from string resources.
     * builder.show() creates and displays the dialog in one call.
     */
    public static void showCardSaveInfo(final Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Benefits of Saving Card Details");
        builder.setMessage(context.getString(R.string.payment_card_save_info));
        builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the button closes the dialog on its own
            }
        });

        builder.show();
    }

    /**
     * Picks the tenant path segment. A non-SME user gets "mintandroid/" when the flag is set and
     * "mdomandroid/" otherwise. An SME user keeps "domandroid/" whatever the flag, then gains a
     * "smeo" or "smep" prefix. An official SME user therefore gets "smeodomandroid/".
     */
    public static String getFlightTenant(Context context, boolean isInternationalCardEnabled) {
        String tenant = "domandroid/";
        if(isInternationalCardEnabled) {
            if (!SharedPreferenceForLogin.isSmeUser(context)) {
                tenant = "mintandroid/";
            }
        } else {
            if (!SharedPreferenceForLogin.isSmeUser(context)) {
                tenant = "mdomandroid/";
            }
        }

        // The prefix step runs after the base choice, so it must stay second for the concatenation
        // to wrap the chosen base.
        if(SharedPreferenceForLogin.isSmeUser(context)) {
            if (SMEController.getInstance().isSmeOfficial()){
                tenant = "smeo" + tenant;
            } else {
                tenant = "smep" + tenant;
            }
        }
        return tenant;
    }

    /**
     * Mirrors getFlightTenant but lets SME users differ by the flag too. With the flag set, an
     * official SME user gives "smeointandroid" and a non-SME user gives "mintandroid". Every slash
     * is removed at the end, so no result carries the trailing '/'.
     */
    public static String getFlightProductCode(Context context, boolean isInternationalCardEnabled) {
        String tenant;
        if(isInternationalCardEnabled) {
            if (SharedPreferenceForLogin.isSmeUser(context)) {
                tenant = "intandroid";
            } else {
                tenant = "mintandroid/";
            }
        } else {
            if (SharedPreferenceForLogin.isSmeUser(context)) {
                tenant = "domandroid";
            } else {
                tenant = "mdomandroid/";
            }
        }

        if(SharedPreferenceForLogin.isSmeUser(context)) {
            if (SMEController.getInstance().isSmeOfficial()){
                tenant = "smeo" + tenant;
            } else {
                tenant = "smep" + tenant;
            }
        }
        return tenant.replace("/", "");
    }

    /**
     * Any fragment already tagged "dialog" is removed in the same transaction, so only one fare
     * dialog exists at a time. Adding to the back stack lets Back pop it.
     * DialogFragment.show(transaction, tag) adds the fragment and commits the transaction.
     */
    private static void showDialog(Context context, View view){
        FragmentActivity fragmentActivity = (FragmentActivity)context;
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = fragmentActivity.getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        DialogFareBreakup dialogFareBreakup = DialogFareBreakup.newInstance(view);
        dialogFareBreakup.show(fragmentTransaction, "dialog");
    }

    /**
     * Builds a plain AlertDialog around the given layout with a custom window animation. The
     * layout must contain the "got it" view, whose click dismisses the dialog. A tap outside also
     * closes it.
     */
    private static void showFareBreakupDialog(Context context, View layout) {

        final AlertDialog fareBreakupDialog = new AlertDialog.Builder(context).create();
        fareBreakupDialog.setView(layout);
        fareBreakupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        View tv_fb_got_it = layout
                .findViewById(R.id.fare_breakup_got_it_textview);

        tv_fb_got_it.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fareBreakupDialog.dismiss();
            }
        });
        fareBreakupDialog.setCanceledOnTouchOutside(true);
        fareBreakupDialog.show();
    }

    /**
     * Builds the fare breakup dialog: one row per map entry, a grand total, an optional tax
     * section and a relabelled total for some products. The result is shown through showDialog.
     */
    @SuppressWarnings("rawtypes")
    public static void prepareFareBreakUpView(Context context,
                                              FareBreakUpHashMap fareHashMapForFareBreakup, String currency,
                                              View pageIdViewForFareBreakupView, boolean isFullAmount, Boolean isTaxIncluded,
                                              ArrayList<String> taxBreakupList, String productName) {

        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_fare_details_train, null);
        LinearLayout fareBreakupLinearLayout = (LinearLayout) (layout
                .findViewById(R.id.fare_breakup_items_linear_layout));
        RelativeLayout reviewPaxIdRelativeLayout = (RelativeLayout)layout.findViewById(R.id.review_pax_info_id);

        TextView tvTax = layout.findViewById(R.id.tv_tax);

        // The passed view is attached here, so it must not already have a parent. Android throws
        // IllegalStateException when a view gets a second parent.
        reviewPaxIdRelativeLayout.addView(pageIdViewForFareBreakupView);

        int totalAmount = 0;
        // Every map value must be an Integer, because it is cast both for the sum and for the row
        // text. With {"Base Fare"=1000, "Taxes"=200} this adds two rows and totalAmount ends at
        // 1200. Row order follows the map's iteration order.
        for (Map.Entry entry : fareHashMapForFareBreakup.entrySet()) {
            DebugLog.debug(entry.getKey() + " = " + entry.getValue());
            totalAmount += (Integer) entry.getValue();

            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fare_breakup_popup_items, null);
            TextView tvFareBreakupDescription = (TextView) (linearLayout.findViewById(R.id.fare_breakup_description_textview));
            tvFareBreakupDescription.setText(entry.getKey().toString());

            TextView tvFareBreakupAmount = (TextView) (linearLayout.findViewById(R.id.fare_breakup_amount_textview));
            tvFareBreakupAmount.setText(TextFormatter.formatPriceTextWithoutRs((Integer) entry.getValue(), context, currency));

            fareBreakupLinearLayout.addView(linearLayout);
        }

        TextView tvFareBreakUp = (TextView)(layout.findViewById(R.id.fare_breakup_total_amt_textview));
        TextView fare_breakup_total_amt_val_textview = (TextView)(layout.findViewById(R.id.fare_breakup_total_amt_val_textview));

        fare_breakup_total_amt_val_textview.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currency));

        // "Deposit Policy" relabels the total as "Pay Later" and "Pay@Hotel" as "Pay at Hotel",
        // ignoring case. Any other name, or null, keeps the label from the layout.
        if(productName != null && productName.equalsIgnoreCase("Deposit Policy")) {
            tvFareBreakUp.setText("Pay Later");
        } else if(productName != null && productName.equalsIgnoreCase("Pay@Hotel")) {
            tvFareBreakUp.setText("Pay at Hotel");
        }

        // Only an explicit false shows the tax rows. Null is treated like true, and the tax
        // section is hidden. The tax list is joined one entry per line.
        if (isTaxIncluded != null && !isTaxIncluded) {
            layout.findViewById(R.id.ll_tax).setVisibility(View.VISIBLE);
            tvTax.setVisibility(View.VISIBLE);
            tvTax.setText(StringUtils.join(taxBreakupList, "\n"));
        } else {
            layout.findViewById(R.id.ll_tax).setVisibility(View.GONE);
        }
        showDialog(context, layout);
    }

    /**
     * Fills the total area for a full or a partial payment and then shows the layout through
     * showDialog. The "is_full_amount_key" flag in payment preferences chooses the branch.
     */
    private static void checkPartialOrFull(Context context, View layout,
                                           FareBreakUpHashMap fareHashMapForFareBreakup, String currency, int totalAmount) {

        TextView tv_fb_total_amount = (TextView) (layout.findViewById(R.id.fare_breakup_total_amt_textview));
        TextView tv_fb_total_amount_value = (TextView) (layout.findViewById(R.id.fare_breakup_total_amt_val_textview));

        TextView tv_fb_you_pay = (TextView) (layout.findViewById(R.id.fare_breakup_you_pay_textview));
        TextView tv_fb_balance_amount = (TextView) (layout.findViewById(R.id.fare_breakup_balance_amt_textview));
        TextView tv_fb_you_pay_value = (TextView) (layout.findViewById(R.id.fare_breakup_you_pay_val_textview));
        TextView tv_fb_balance_amount_value = (TextView) (layout.findViewById(R.id.fare_breakup_balance_amt_val_textview));
        TextView tv_fb_due_date = (TextView) (layout.findViewById(R.id.fare_breakup_due_date_textview));

        int currentAmount = 0;

        currentAmount = currentAmount + fareHashMapForFareBreakup.get("Special Discount");
        currentAmount = currentAmount + fareHashMapForFareBreakup.get("Discount");

        // For a full payment, the total row is relabelled "You Pay" and shows totalAmount. The
        // part-payment rows keep the visibility they have in the layout.
        if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", context)) {

            tv_fb_total_amount.setText("You Pay");
            tv_fb_total_amount_value.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currency));

        } else {

            // For a partial payment, the extra rows are made visible before their values are set.
            tv_fb_you_pay.setVisibility(View.VISIBLE);
            tv_fb_you_pay_value.setVisibility(View.VISIBLE);

            tv_fb_balance_amount.setVisibility(View.VISIBLE);
            tv_fb_balance_amount_value.setVisibility(View.VISIBLE);
            tv_fb_due_date.setVisibility(View.VISIBLE);

            float youPayAmount = 0, balanceAmount = 0;
            String dueDateStr = "";

            // The amount paid now is the total minus the stored balance: a total of 5000 and a
            // balance of 3000 show 2000 now and 3000 due. If reading the stored values throws, the
            // amounts stay 0 and the due-date text stays empty.
            try {
                balanceAmount = SharedPreferenceForPayment.getPricingDataFloat("balanceAmt_key", context);
                youPayAmount = totalAmount - balanceAmount;
                dueDateStr = "Due Date : " + SharedPreferenceForPayment.getPricingDataString("balanceAmtDueDate_key", context);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            tv_fb_total_amount_value.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, context, currency));
            tv_fb_you_pay_value.setText(TextFormatter.formatPriceTextWithoutRs(youPayAmount, context, currency));
            tv_fb_balance_amount_value.setText(TextFormatter.formatPriceTextWithoutRs(balanceAmount, context, currency));
            tv_fb_due_date.setText(dueDateStr);
        }
        showDialog(context, layout);
    }

    /**
     * Returns the remote-config tag for the given name, or "" when the tag is null or empty, so
     * callers can split the result without a null check.
     */
    public static String CheckProductsIfEnabledForIntlCard(String productName) {
        String isEnabledForProduct = "";
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag(productName))) {
            isEnabledForProduct = FirebaseRemoteConfigSingleton.getTag(productName);
        }

        return isEnabledForProduct;
    }

    public static CardsAndECashResponse getCardsAndECash(Context context) {
        return SharedPreferenceForPayment.getCardsAndECashData(context);
    }

    public static void storeCardsAndECash(Context context,
                                          CardsAndECashResponse cardsAndECash) {
        SharedPreferenceForPayment.storeCardsAndECashData(context, cardsAndECash);

    }

    public static void storeGuaranteeType(Context context, boolean isGuarantee) {
        SharedPreferenceForPayment.storeGuaranteeType(context, isGuarantee);
    }

    /**
     * The config value is a colon-separated tenant list, and the match is exact and
     * case-sensitive. For "a:b" and tenant "b" the result is true. currentSelectedTenant must be
     * non-null, because equals is called on it.
     */
    public static boolean isInternationalCardEnabled(String currentSelectedTenant) {
        String productsEnabledIntlCard = CheckProductsIfEnabledForIntlCard("int_card_tenant_enabled_donut");
        String[] listTenant = productsEnabledIntlCard.split(":");
        boolean isTenantFound = false;
        if (listTenant != null && listTenant.length > 0) {
            for (String tenant : listTenant) {
                if (currentSelectedTenant.equals(tenant)) {
                    isTenantFound = true;
                    break;
                }
            }
        }

        return isTenantFound;
    }

    /**
     * Defaults to 3 when the tag is absent or empty. A present tag must be an integer string,
     * because a parse failure is not caught here.
     */
    public static int getThresholdTimeFromGTM(String key) {
        int thresholdTime = 3;
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag(key))) {
            thresholdTime = Integer.parseInt(FirebaseRemoteConfigSingleton.getTag(key));
        }
        return thresholdTime;
    }

    /**
     * Pulls errorCode and errorMessage out of a redirect URL into a map under "payment_status_key"
     * and "payment_message_key". Each key is filled only when its parameter is present. Null or
     * empty input gives an empty map.
     */
    public static HashMap<String, String> processPaymentErrorURL(String rurlString) {
        HashMap<String, String> errorDescriptionMap = new HashMap<String, String>();
        try {
            if (rurlString != null && rurlString.length() > 0) {
                // If "errorCode=" is absent, no status is put.
                String errorCode = rurlString.contains("errorCode=") ? (rurlString.substring(rurlString.indexOf("errorCode=") + 10, rurlString.length())) : null;
                if (errorCode != null && errorCode.contains("&")) {
                    errorCode = errorCode.substring(0, errorCode.indexOf("&"));
                }
                if (errorCode != null) {
                    errorDescriptionMap.put("payment_status_key", URLDecoder.decode(errorCode, "UTF-8"));
                }

                // The same extraction with 13, the length of "errorMessage=". The example above
                // yields "Card declined" after URL decoding. A decode failure is logged, and
                // entries put before it are kept.
                String errorMessage = rurlString.contains("errorMessage=") ? (rurlString.substring(rurlString.indexOf("errorMessage=") + 13, rurlString.length())) : null;
                if (errorMessage != null && errorMessage.contains("&")) {
                    errorMessage = errorMessage.substring(0, errorMessage.indexOf("&"));
                }
                if (errorMessage != null) {
                    errorDescriptionMap.put("payment_message_key", URLDecoder.decode(errorMessage, "UTF-8"));
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return errorDescriptionMap;
    }

    /**
     * Maps the brand to a drawable by exact, case-sensitive equals against the PaymentVendor
     * values; "MAESTRO" is also accepted literally. An unknown brand gets the launcher icon. The
     * brand must be non-null.
     */
    public static int getStoredCardImageRes(CardDetails storedCards) {
        if (storedCards.getCardBrand().equals(PaymentVendor.MASTER_CARD.getPaymentVendor())) {
            return R.drawable.card_master_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor()) || storedCards.getCardBrand().equals("MAESTRO")) {
            return R.drawable.card_maestro_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.VISA.getPaymentVendor())) {
            return R.drawable.card_visa_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.DINERS.getPaymentVendor())) {
            return R.drawable.card_dinersclub_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.AMEX.getPaymentVendor())) {
            return R.drawable.card_amex_normal;
        } else {
            return R.drawable.ic_default_launcher_icon;
        }
    }

    public static void storePaymentOptionsJsonString(Context context, String key, String json) {
        SharedPreferenceForPayment.storePaymentOptionsJSONString(context, key, json);
    }

    public static void storePaymentOptionsJsonVersionCode(Context context, String key, String json) {
        SharedPreferenceForPayment.storePaymentOptionJsonVersion(context, key, json);
    }

    public static String getPaymentOptionsJsonVersionCode(Context context, String key) {
        return SharedPreferenceForPayment.getPaymentOptionJsonVersion(context, key);
    }

    public static PaymentOptionsCompleteContainer getPaymentOptionsContainer(Context context, String key) {
        return SharedPreferenceForPayment.getPaymentOptionsContainerObj(context, key);
    }

    public static boolean isLoginExpiryCase(QBCards cards) {
        return true;
    }

    /**
     * Whitespace-only text counts as empty, because trim removes leading and trailing characters
     * up to the space character.
     */
    public static boolean isNullOrEmpty(String text) {
        if (text == null) {
            return true;
        } else if (text.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Removes every hyphen: "4111-1111-1111-1111" gives "4111111111111111". Null gives "".
     */
    public static String getCardNumberAfterRemovingHyphen(String cardId) {
        if (cardId == null)
            return "";
        if (cardId.contains("-")) {
            return cardId.replaceAll("-", "");

        }
        return cardId;
    }

    public static void storeMaxYlp(Context context, String maxYlp) {
        SharedPreferenceForPayment.storeYlp_Max(context, maxYlp);
    }

    public static String getMaxYlp(Context context) {
        return SharedPreferenceForPayment.getYlp_Max(context);
    }


    /**
     * Checks run in a fixed order, and the first match wins. A guest gets NO_ECASH even with eCash
     * redeemed. Any redeemed amount above 0 gives CANCEL_AND_REDEEM, and only then does a stored
     * wallet id give CANCEL.
     */
    public static String getCurrentEcashState(Context context) {
        boolean isSessionATP = !ValidationUtils.isNullOrEmpty(SharedPreferenceForPayment.getWalletId(context));
        if (SharedPreferenceForLogin.isCurrentUserGuest(context))
            return "NO_ECASH";

        if (SharedPreferenceForPayment.getECashRedeemed(context) > 0)
            return "CANCEL_AND_REDEEM";

        if (isSessionATP)
            return "CANCEL";

        return "DIDNOT_REDEEM_ECASH";
    }

    /**
     * Same brand-to-drawable rules as the CardDetails overload, applied to a quick-book card.
     */
    public static int getStoredCardImageRes(QuickBookCards storedCards) {
        if (storedCards.getCardBrand().equals(PaymentVendor.MASTER_CARD.getPaymentVendor())) {
            return R.drawable.card_master_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor()) || storedCards.getCardBrand().equals("MAESTRO")) {
            return R.drawable.card_maestro_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.VISA.getPaymentVendor())) {
            return R.drawable.card_visa_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.DINERS.getPaymentVendor())) {
            return R.drawable.card_dinersclub_normal;
        } else if (storedCards.getCardBrand().equals(PaymentVendor.AMEX.getPaymentVendor())) {
            return R.drawable.card_amex_normal;
        } else {
            return R.drawable.ic_default_launcher_icon;
        }
    }

    /**
     * Prefixes "20" to the two-digit value from getExpiryValue. "2025" becomes "25" and then
     * "2025", and "7" becomes "2007". A null vendor or blank date gives "" with no prefix.
     */
    public static String getExpiryValueYear(String expiryDate, PaymentVendor paymentVendor) {
        String yearStr = getExpiryValue(expiryDate, paymentVendor);
        String stringToBeAddedInsideYearString = (paymentVendor != null) && !isNullOrEmpty(yearStr) ? "20" : "";
        yearStr = stringToBeAddedInsideYearString + yearStr;
        return yearStr;
    }

    /**
     * A one-character value is zero-padded ("5" gives "05"). A two-character value is returned as
     * is. Anything longer keeps only its last two characters ("2025" gives "25"). A null vendor or a
     * blank date gives "".
     */
    public static String getExpiryValue(String expiryDate, PaymentVendor paymentVendor) {
        String expVal = "";
        if (!isNullOrEmpty(expiryDate) && paymentVendor != null) {
            int l = expiryDate.length();
            if (l == 1)
                expVal = "0" + expiryDate;
            else if (l > 2)
                expVal = expiryDate.substring(l - 2);
            else
                expVal = expiryDate;
        }
        return expVal;
    }

    /**
     * Grey background and regular weight mark the button as inactive. Only appearance changes;
     * clickability is left as it was.
     */
    public static void disableButton(Context context, TextView buttonMessageView) {
        buttonMessageView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_400));
        buttonMessageView.setTextColor(ContextCompat.getColor(context, R.color.white));
        buttonMessageView.setTypeface(Typeface.create("sans-serif-regular",Typeface.NORMAL));
    }

    /**
     * The accent background and medium weight reverse disableButton.
     */
    public static void enableButton(Context context, TextView buttonMessageView) {
        buttonMessageView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_widget_accent));
        buttonMessageView.setTextColor(ContextCompat.getColor(context,  R.color.white));
        buttonMessageView.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
    }

    // every four hex digits of the input become one character
    public static String unicodeToString(String str){
        String output=null;
        String temp=null;
        // Characters collect into temp until the fourth one, which is when i % 4 == 3. Each full
        // group is parsed as base 16: "00410042" gives "AB". Leftover characters after the last
        // full group are dropped. Input shorter than four characters returns null, and a non-hex
        // group throws NumberFormatException.
        for(int i=0;i<str.length();i++){
            if(temp==null)
                temp=String.valueOf(str.charAt(i));
            else
                temp=temp+str.charAt(i);
            if(i%4==3){
                if(temp!=null){
                    if(output==null)
                        output = String.valueOf((char) Integer.valueOf(temp, 16).intValue());
                    else
                        output = output+String.valueOf((char) Integer.valueOf(temp, 16).intValue());
                }
                temp=null;
            }
        }
        return output;
    }

    /**
     * Builds a Google Pay CARD method: the supplied networks, PAN_ONLY and CRYPTOGRAM_3DS auth,
     * and a gateway tokenization spec. Null or empty networks give an empty allowedCardNetworks
     * array.
     */
    public static JSONObject createCardPaymentMethodSpec(String cardPaymentsEnabledGTM, String gpayPaymentMethod, String gawMerchantID,
                                                         String transactionID, String[] supportedNetworks) throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        JSONArray allowedCardNetworks = new JSONArray();
        if (supportedNetworks != null && supportedNetworks.length > 0) {
            for (int i = 0; i < supportedNetworks.length; i++) {
                allowedCardNetworks.put(supportedNetworks[i]);
            }
        }
        cardPaymentMethod.put("allowedCardNetworks", allowedCardNetworks);
        JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("PAN_ONLY");
        allowedAuthMethods.put("CRYPTOGRAM_3DS");
        cardPaymentMethod.put("allowedAuthMethods", allowedAuthMethods);

        return createPaymentMethodSpec("CARD", cardPaymentMethod, createCardsTokenizationSpec(cardPaymentsEnabledGTM, gpayPaymentMethod, gawMerchantID, transactionID));
    }

    /**
     * The spec always carries type PAYMENT_GATEWAY. Gateway parameters are added only when the
     * flag string equals "true", ignoring case. Errors while adding them are logged, and the spec
     * is returned without them.
     */
    private static JSONObject createCardsTokenizationSpec(String cardPaymentsEnabledGTM, String gpayPaymentMethod, String gawMerchantID,
                                                          String transactionID) throws JSONException {
        JSONObject tokenizationSpec = new JSONObject();
        try {
            tokenizationSpec.put("type", "PAYMENT_GATEWAY");
            if (cardPaymentsEnabledGTM != null && cardPaymentsEnabledGTM.equalsIgnoreCase("true")) {
                tokenizationSpec.put("parameters", createCardPaymentParameters(gpayPaymentMethod, gawMerchantID, transactionID));
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return tokenizationSpec;
    }

    /**
     * With org.json, putting a null value removes the key, so a null merchant or transaction id
     * leaves that field out.
     */
    public static JSONObject createCardPaymentParameters(String gpayPaymentMethod, String gawMerchantID, String transactionID) throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put("gateway", gpayPaymentMethod);
        parameters.put("gatewayMerchantId", gawMerchantID);
        parameters.put("gatewayTransactionId", transactionID);

        return parameters;
    }

    /**
     * UPI uses DIRECT tokenization, which carries only the type and no gateway parameters.
     */
    private static JSONObject createDirectTokenizationSpec()
            throws JSONException {
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "DIRECT");
        return tokenizationSpec;
    }


    /**
     * Shared envelope for the card and UPI specs: type, method parameters and tokenization spec.
     */
    public static JSONObject createPaymentMethodSpec(String type, JSONObject parameters,
                                                     JSONObject tokenizationSpec) throws JSONException {
        JSONObject paymentMethod = new JSONObject();
        paymentMethod.put("type", type);
        paymentMethod.put("parameters", parameters);
        paymentMethod.put("tokenizationSpecification", tokenizationSpec);
        return paymentMethod;
    }

    /**
     * The price goes in as the given string, with status FINAL. The note is added only when it is
     * non-empty.
     */
    public static JSONObject createTransactionInfo(String amount, String countryCurrencyCode, String transactionNote) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("currencyCode", countryCurrencyCode);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("totalPrice", amount);
        if (!TextUtils.isEmpty(transactionNote)) {
            transactionInfo.put("transactionNote", transactionNote);
        }
        return transactionInfo;
    }

    /**
     * Payee VPA, name, reference id and MCC are always set. The reference URL and transaction id
     * are added only when non-empty.
     */
    public static JSONObject createUpiPaymentMethodSpec(String payee, String payeeName, String transactionReferenceId, String mcc, String referenceUrl, String transactionId)
            throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put("payeeVpa", payee);
        parameters.put("payeeName", payeeName);
        parameters.put("transactionReferenceId", transactionReferenceId);
        parameters.put("mcc", mcc);

        if (!TextUtils.isEmpty(referenceUrl)) {
            parameters.put("referenceUrl", referenceUrl);
        }
        if (!TextUtils.isEmpty(transactionId)) {
            parameters.put("transactionId", transactionId);
        }
        return createPaymentMethodSpec("UPI", parameters, createDirectTokenizationSpec());
    }

    /**
     * Top-level Google Pay request using API version 2.0. The caller supplies the transaction info
     * and the array of method specs built above.
     */
    public static JSONObject createPaymentDataRequest(JSONObject transactionInfo, JSONArray allowedPaymentMethods)
            throws JSONException {
        JSONObject paymentDataRequest = new JSONObject();
        paymentDataRequest.put("apiVersion", 2);
        paymentDataRequest.put("apiVersionMinor", 0);
        paymentDataRequest.put("transactionInfo", transactionInfo);
        paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);
        return paymentDataRequest;
    }

    /**
     * Sums the value of every stored add-on: add-ons of 200 and 150 give 350. A missing list gives
     * 0.
     */
    public static float getOptionalAddonsPrice(Context context) {

        List<OptionalAddon> getOptionalAddons = SharedPreferenceForPayment.getOptionalAddons(context);
        float optionalAddonsPrice = 0;
        if (getOptionalAddons != null) {
            for (int i = 0; i < getOptionalAddons.size(); i++) {
                optionalAddonsPrice = optionalAddonsPrice + getOptionalAddons.get(i).getAddonValue();
            }
        }
        return optionalAddonsPrice;
    }

    /**
     * Reads the JSON that storeCurrencyConversionData wrote to the "CurrencyConversion"
     * preferences. If nothing was stored, Gson receives null and returns null.
     */
    public static CurrencyConversionResponse getCurrencyConversionData(Context context) {
        SharedPreferences userDetails = context.getSharedPreferences("CurrencyConversion",
                Context.MODE_PRIVATE);
        String currencyData = userDetails.getString("currencyData", null);
        return new Gson().fromJson(currencyData, CurrencyConversionResponse.class);
    }

    public static void storeCurrencyConversionData(Context context,
                                                   CurrencyConversionResponse currencyConversion) {

        SharedPreferences userDetails = context.getSharedPreferences("CurrencyConversion",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userDetails.edit();
        String tda = new Gson().toJson(currencyConversion);
        editor.putString("currencyData", tda);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    /**
     * diffVouchers must be non-null and non-empty; otherwise jsonArray stays null and the final
     * toString throws. The list goes through a Gson round trip so each voucher ends up as an
     * org.json object. A parse error keeps the objects added before it.
     */
    public static String getVoucherRequest(List<Vouchers> diffVouchers) {
        JSONArray jsonArray = null;
        if (diffVouchers != null && diffVouchers.size() > 0) {
            String vouchBean = new Gson().toJson(diffVouchers);

            jsonArray = new JSONArray();
            try {
                JSONArray voucherJsonArray = new JSONArray(vouchBean);
                for (int i = 0; i < voucherJsonArray.length(); ++i) {
                    JSONObject jsonObject = voucherJsonArray.getJSONObject(i);
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return jsonArray.toString();

    }

    /**
     * Adds the add-on total to the stored base price: 4500 plus add-ons of 350 gives 4850. This
     * differs from getFinalPrice, which reads a pre-combined stored value.
     */
    public static float getTotalFlightPrice(Context context) {
        return SharedPreferenceForPayment.getPricingDataFloat("price_key", context) + PaymentUtils.getOptionalAddonsPrice(context);
    }

}
