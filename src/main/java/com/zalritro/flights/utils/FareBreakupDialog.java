/*
 * Builds and shows a bottom-sheet fare breakup for a flight booking, from the passenger counts,
 * fare list and review response in shared preferences plus the caller's add-on amounts. The
 * constructor inflates the sheet and binds its views; initializeBottomView then calls
 * showFareBreakUp and shows the dialog. showFareBreakUp decides between a full-amount layout
 * (invoice rows plus savings) and a partial-payment layout (total, pay now, pay later and due date
 * rows). Both layouts are rendered through createBreakupViews. The addonTotal field is shared
 * state: it is reset and then grown while the list is processed, and the partial-payment
 * arithmetic reads it afterwards.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJOBuilder;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.view.FlightFareBreakupItemView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FareBreakupDialog implements View.OnClickListener {

    /**
     * Must be an Activity, because the constructor casts it to reach a layout inflater; any other
     * Context throws ClassCastException.
     */
    Context mContext;
    /**
     * Add-on charges keyed by "mealAmount", "baggageAmount", "otherAmount" and "seatAmount"; other
     * keys are ignored. May be null, in which case no add-on rows are built.
     */
    private HashMap<String, Float> amountHashMap;
    /**
     * Running add-on total in rupees. showFareBreakUp resets it from stored preferences when it
     * meets the "Add-ons" row, then createExpandableList adds each listed charge onto it.
     */
    float addonTotal = 0f;
    private View bottomsheetDialogLayout;
    private BottomSheetBehavior mBehavior;
    private RelativeLayout rl_total_savings;
    private TextView fare_breakup_totalamount;
    private LinearLayout fareBreakupLayout;
    private TextView fare_total_savings_label, fare_total_savings;
    private View space_after_farebreakup;
    /**
     * Shown as the total only in the full-amount layout; the partial layout computes its own
     * total.
     */
    private float totalAmount;
    private ImageView closeImage, iv_info_ecash;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Truncated from the float passed in, so 99.9 becomes 99 before it is formatted.
     */
    private int earnedEcash;
    private TextView tvEarnedEcash;

    /**
     * Only binds views and listeners; nothing is filled in or shown until initializeBottomView
     * runs.
     */
    public FareBreakupDialog(Context context, HashMap<String, Float> amountHashMap, float totalAmount, float earnedEcash) {
        this.mContext = context;
        this.amountHashMap = amountHashMap;
        this.earnedEcash = (int) earnedEcash;
        this.totalAmount = totalAmount;
        // Inflated with a null parent so that setContentView below can attach it to the dialog's
        // own container.
        bottomsheetDialogLayout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.review_bottom_sheet_layout, null);
        bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(bottomsheetDialogLayout);
        fareBreakupLayout = (LinearLayout) bottomsheetDialogLayout.findViewById(R.id.flight_review_fare_breakup_container);
        rl_total_savings = (RelativeLayout) bottomsheetDialogLayout.findViewById(R.id.rl_total_savings);
        space_after_farebreakup = bottomsheetDialogLayout.findViewById(R.id.space_after_farebreakup);
        fare_total_savings = (TextView) bottomsheetDialogLayout.findViewById(R.id.total_savings_amount_tv);
        fare_total_savings_label = (TextView) bottomsheetDialogLayout.findViewById(R.id.total_savings_label_tv);
        fare_breakup_totalamount = (TextView) bottomsheetDialogLayout.findViewById(R.id.total_amount_tv);
        closeImage = (ImageView) bottomsheetDialogLayout.findViewById(R.id.img_close_bottomsheet);
        closeImage.setOnClickListener(this);
        iv_info_ecash = (ImageView) bottomsheetDialogLayout.findViewById(R.id.iv_info_ecash);
        tvEarnedEcash = (TextView) bottomsheetDialogLayout.findViewById(R.id.earn_ecash_amount);
        iv_info_ecash.setOnClickListener(this);
    }

    /**
     * Appends a one-entry map (title to formatted price) to the given list, adds the amount to
     * addonTotal and returns the same list. Callers depend on each map holding exactly one entry,
     * because createBreakupViews reads only one key per map.
     */
    private ArrayList<HashMap<String, String>> createExpandableList(String title, float amount, ArrayList<HashMap<String, String>> expandableDataList) {
        HashMap<String, String> expandableItem;
        expandableItem = new HashMap<>();
        expandableItem.put(title, String.valueOf(TextFormatter.formatPriceText(amount, mContext)));
        expandableDataList.add(expandableItem);
        addonTotal += amount;
        return expandableDataList;

    }

    /**
     * Reformats every rupee amount written as "₹" followed by digits with US digit grouping and a
     * leading space. For example, "upto ₹1285" becomes "upto  ₹1,285", and text with no match is
     * returned unchanged.
     */
    public static String formatAmount(String key) {

        try {
            // Define the regex pattern to match amounts like ₹285
            Pattern pattern = Pattern.compile("(₹)(\\d+)");
            Matcher matcher = pattern.matcher(key);

            // StringBuffer to store the result
            StringBuffer result = new StringBuffer();

            // Iterate through all matches in the key string
            while (matcher.find()) {
                // Extract the currency symbol and the number
                String currency = matcher.group(1);
                // A digit run longer than int allows throws here, and the catch below turns that
                // into the fixed fallback.
                int number = Integer.parseInt(matcher.group(2));

                // Format the number with commas and prepend the currency symbol
                matcher.appendReplacement(result, " " + currency + NumberFormat.getNumberInstance(Locale.US).format(number));
            }
            // Copies the text after the last match, so surrounding words are kept.
            matcher.appendTail(result);
            return result.toString();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only when an exception was caught, such as a null key or an out-of-range number.
        return "upto ₹ 0";

    }

    /**
     * Adds one FlightFareBreakupItemView per item to the shared fare breakup container, in list
     * order. An item with a non-empty expandable list gets one child view per map, placed in that
     * view's expandable container.
     */
    public void createBreakupViews(List<FlightFareBreakupItemPOJO> data) {
        FlightFareBreakupItemView fareBreakupView;
        for (final FlightFareBreakupItemPOJO fareBreakupItem : data) {
            LinearLayout llExpandableContainer;
            fareBreakupView = new FlightFareBreakupItemView(mContext, fareBreakupItem, null);
            if (fareBreakupItem.getExpandableList() != null && fareBreakupItem.getExpandableList().size() > 0) {
                llExpandableContainer = fareBreakupView.getLlExpandableContainer();
                for (HashMap<String, String> hash : fareBreakupItem.getExpandableList()) {
                    // Both loops keep the last key in iteration order and that key's value. For
                    // the single-entry maps from createExpandableList, this means the one title
                    // and its price.
                    String key = "";
                    for (String keyd : hash.keySet()) {
                        key = keyd;
                    }
                    String value = "";
                    Iterator<String> set = hash.keySet().iterator();
                    while (set.hasNext()) {
                        Object obj = set.next();
                        value = hash.get(obj);
                    }

                    FlightFareBreakupItemPOJO fareBreakupItemAddon;
                    // Children of "Add-ons", "Discount" and "Discount_Ssr" rows keep their parent
                    // label and cannot be deleted. Children of any other row carry only a label
                    // and an amount.
                    if (fareBreakupItem.getLabel().equals("Add-ons")) {
                        fareBreakupItemAddon = new FlightFareBreakupItemPOJOBuilder().
                                setLabel(key)
                                .setParentLabelName("Add-ons")
                                .setIsItemDeletable(false)
                                .setAmount(value)
                                .createFareBreakupItemPOJO();
                    } else if (fareBreakupItem.getLabel().equals("Discount")) {
                        fareBreakupItemAddon = new FlightFareBreakupItemPOJOBuilder().
                                setLabel(key)
                                .setParentLabelName("Discount")
                                .setIsItemDeletable(false)
                                .setAmount(value)
                                .createFareBreakupItemPOJO();
                    } else if (fareBreakupItem.getLabel().equals("Discount_Ssr")) {
                        fareBreakupItemAddon = new FlightFareBreakupItemPOJOBuilder().
                                setLabel(key)
                                .setParentLabelName("Discount_Ssr")
                                .setIsItemDeletable(false)
                                .setAmount(value)
                                .createFareBreakupItemPOJO();
                    } else {
                        fareBreakupItemAddon = new FlightFareBreakupItemPOJOBuilder().
                                setLabel(key)
                                .setAmount(value)
                                .createFareBreakupItemPOJO();
                    }
                    FlightFareBreakupItemView fareBreakupViewData = new FlightFareBreakupItemView(mContext, fareBreakupItemAddon, null);
                    llExpandableContainer.addView(fareBreakupViewData);
                }
            }
            // The parent view is added after its children are attached, so it appears fully built.
            fareBreakupLayout.addView(fareBreakupView);
        }
    }

    /**
     * Call order matters: showFareBreakUp fills the views, and the layout's parent must exist
     * before BottomSheetBehavior.from. That parent exists because the constructor called
     * setContentView. The partial-payment layout gets a separate peek height from the full-amount
     * one.
     */
    public void initializeBottomView() {
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", mContext);
       showFareBreakUp();
        View parent = (View) bottomsheetDialogLayout.getParent();
        mBehavior = BottomSheetBehavior.from(parent);
        if (isFullAmount) {
            mBehavior.setPeekHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.bottomsheet_peek_height));
        } else {
            mBehavior.setPeekHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.bottomsheet_peek_height_partial));
        }
        bottomSheetDialog.show();

    }

    /**
     * The close icon dismisses the sheet only if it is showing. The eCash info icon opens an
     * explanatory alert.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close_bottomsheet) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        } else if (view.getId() == R.id.iv_info_ecash) {
            DialogUtility.getInstance(mContext).showAlertDialog(mContext.getString(R.string.bottomsheet_ecash_dialog_msg), "About eCash");
        }
    }

    /**
     * Rebuilds the whole sheet, so it can run again without duplicating rows. The invoice loop
     * runs in both modes, because the partial layout needs the addonTotal and discountValue it
     * produces.
     */
    public void showFareBreakUp() {
        String total;
        TextView fareBreakupPaxCountTextview;
        StringBuilder fareBreakupPaxCountText;
        String nonAdultsStr;
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        FlightReviewResponse flightReviewResponse = FlightSharedPreferenceUtils.getFlightReviewData(mContext).getFlightReviewResponse();
        List<FlightFareBreakupItemPOJO> fareList;
        boolean isFullAmount = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", mContext);
        List<FlightFareBreakupItemPOJO> invoiceDataList = new ArrayList<>();
        List<FlightFareBreakupItemPOJO> cardDataList = new ArrayList<>();
        LinearLayout fareBreakupContainer = (LinearLayout) bottomsheetDialogLayout.findViewById(R.id.flight_review_fare_breakup_container);
        // This is the same container that createBreakupViews fills, so clearing it first stops
        // rows from stacking up on repeat calls.
        if (fareBreakupContainer != null) fareBreakupContainer.removeAllViews();
        int noAdults = flightSearchQueryObject.getNoAdults();
        int noChildren = flightSearchQueryObject.getNoChildren();
        int noInfants = flightSearchQueryObject.getNoInfants();
        Resources resources = mContext.getResources();

        // Joins only the non-zero counts with ", ". For example, 2 adults, 0 children and 1 infant
        // give the count plus plural label for adults, then ", " and the infant part.
        fareBreakupPaxCountText = new StringBuilder();
        if (noAdults > 0) {
            fareBreakupPaxCountText.append(noAdults + resources.getQuantityString(R.plurals.adultlabel, noAdults));
        }
        if (noChildren > 0) {
            nonAdultsStr = fareBreakupPaxCountText.toString();
            if (!TextUtils.isEmpty(nonAdultsStr)) {
                fareBreakupPaxCountText.append(", ");
            }
            fareBreakupPaxCountText.append(noChildren + resources.getQuantityString(R.plurals.childlabel, noChildren));
        }
        if (noInfants > 0) {
            nonAdultsStr = fareBreakupPaxCountText.toString();
            if (!TextUtils.isEmpty(nonAdultsStr)) {
                fareBreakupPaxCountText.append(", ");
            }
            fareBreakupPaxCountText.append(noInfants + resources.getQuantityString(R.plurals.infantlabel, noInfants));
        }
        fareBreakupPaxCountTextview = (TextView) bottomsheetDialogLayout.findViewById(R.id.fare_breakup_pax_count);
        fareBreakupPaxCountTextview.setText(fareBreakupPaxCountText);
        fareList = FlightSharedPreferenceUtils.getFareBreakupDetails(mContext);
        int mealAmount = 0, baggageAmount = 0, otherAmount = 0, seatAmount = 0;
        // Charges are truncated to int here, and these values only decide whether a synthetic
        // Add-ons row is needed.
        if (amountHashMap != null && amountHashMap.size() > 0) {
            mealAmount = amountHashMap.get("mealAmount") != null ? amountHashMap.get("mealAmount").intValue()
                    : 0;
            baggageAmount = amountHashMap.get("baggageAmount") != null ? amountHashMap.get("baggageAmount").intValue()
                    : 0;
            otherAmount = amountHashMap.get("otherAmount") != null ? amountHashMap.get("otherAmount").intValue()
                    : 0;
            seatAmount = amountHashMap.get("seatAmount") != null ? amountHashMap.get("seatAmount").intValue()
                    : 0;
        }
        boolean hasAddons = false;
        // Detects whether the stored fare list already has an "Add-ons" row, so that a second one
        // is not added.
        for (int i = 0; i < fareList.size(); i++) {
            if (fareList.get(i).getLabel().equals("Add-ons")) {
                hasAddons = true;
                break;
            }
        }
        // Holds the amount of the last discount row processed. It stays "0" when there is none,
        // which keeps the savings row hidden and the subtraction at zero.
        String discountValue = "0";
        // When the caller passed any non-zero add-on charge but the stored list has no Add-ons
        // row, an empty one is appended. The loop below then fills its children.
        if (!(mealAmount == 0 && baggageAmount == 0 && seatAmount == 0 && otherAmount == 0) && !hasAddons) {
                ArrayList<HashMap<String, String>> expandableDataList = new ArrayList<>();
                fareList.add(new FlightFareBreakupItemPOJO("Add-ons", "0", false, false, false, expandableDataList, 0, null, false, "Add-ons"));
        }
        for (FlightFareBreakupItemPOJO invoiceDetails : fareList) {
            // Discount rows are skipped entirely, and so are not added to invoiceDataList, when
            // the user chose to continue without a promo code.
            if (invoiceDetails.getParentLabelName() != null && invoiceDetails.getParentLabelName().equals("Discount")) {
                if (AppCommonsSharedPreference.isContinueWithoutPromocodeAction(mContext)) {
                    continue;
                }
                try {
                    discountValue = invoiceDetails.getAmount();
                    // Strips grouping and bracket characters so the value can be parsed. For
                    // example, "[1,250 ]" becomes "1250".
                    discountValue = discountValue.replace(",", "");
                    discountValue = discountValue.replace("[", "");
                    discountValue = discountValue.replace("]", "");
                    discountValue = discountValue.replace(" ", "");
                    invoiceDetails.setIsDeletable(false);
                    invoiceDetails.setAmount(discountValue);
                    invoiceDetails.setTextcolor(ContextCompat.getColor(mContext, R.color.yatra_blue_new));
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
            // For Discount_Ssr, discountValue keeps the raw amount, while the row displays the
            // formatAmount version. If the raw text contains "₹", parseDiscount later treats it as
            // 0.
            if (invoiceDetails.getParentLabelName() != null && invoiceDetails.getParentLabelName().equals("Discount_Ssr")) {
                if (AppCommonsSharedPreference.isContinueWithoutPromocodeAction(mContext)) {
                    continue;
                }
                try {
                    discountValue = invoiceDetails.getAmount();
                    invoiceDetails.setIsDeletable(false);
                    invoiceDetails.setAmount(formatAmount(discountValue));
                    invoiceDetails.setTextcolor(ContextCompat.getColor(mContext, R.color.yatra_blue_new));
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
            if (invoiceDetails.getLabel().equals("Add-ons")) {
                // Resets addonTotal to the stored add-on total before the charges below are added
                // onto it through createExpandableList.
                addonTotal = FlightSharedPreferenceUtils.getTotalAddonAmount(mContext);
                ArrayList<HashMap<String, String>> expandableDataList = (ArrayList<HashMap<String, String>>) invoiceDetails.getExpandableList();
                if (amountHashMap != null) {
                    for (Map.Entry<String, Float> chargesEntry : amountHashMap.entrySet()) {
                        if (chargesEntry.getKey().equals("mealAmount") || chargesEntry.getKey().equals("baggageAmount") || chargesEntry.getKey().equals("otherAmount") || chargesEntry.getKey().equals("seatAmount")) {
                            if (chargesEntry.getValue() != 0) {
                                if (chargesEntry.getKey().equalsIgnoreCase("mealAmount")) {
                                    expandableDataList = createExpandableList("Meals", chargesEntry.getValue(), expandableDataList);
                                } else if (chargesEntry.getKey().equalsIgnoreCase("baggageAmount")) {
                                    expandableDataList = createExpandableList("Excess baggage", chargesEntry.getValue(), expandableDataList);
                                } else if (chargesEntry.getKey().equalsIgnoreCase("seatAmount")) {
                                    expandableDataList = createExpandableList("Seats", chargesEntry.getValue(), expandableDataList);
                                } else if (chargesEntry.getKey().equalsIgnoreCase("otherAmount")) {
                                    expandableDataList = createExpandableList("Others", chargesEntry.getValue(), expandableDataList);
                                } else {
                                    expandableDataList = createExpandableList(chargesEntry.getKey(), chargesEntry.getValue(), expandableDataList);
                                }
                            }
                        }
                    }
                }
                // Replaces the stored row with a fresh item showing the add-on total. It becomes
                // expandable only when at least one non-zero charge was listed.
                invoiceDetails = getFareBreakupViewItem(invoiceDetails.getLabel(), TextFormatter.formatPriceText(addonTotal, mContext), expandableDataList, false, false);
            }
            invoiceDataList.add(invoiceDetails);
        }
        // Savings appear only in full-amount mode with a real discount. An amount containing
        // "Upto" (case-sensitive) is treated as a ceiling rather than a saving.
        if (isFullAmount && !discountValue.equals("0") && !discountValue.contains("Upto")) {
            fare_total_savings_label.setVisibility(View.VISIBLE);
            fare_total_savings.setVisibility(View.VISIBLE);
            fare_total_savings.setText(discountValue);
            space_after_farebreakup.setVisibility(View.VISIBLE);
        } else {
            fare_total_savings_label.setVisibility(View.GONE);
            fare_total_savings.setVisibility(View.GONE);
            space_after_farebreakup.setVisibility(View.GONE);
        }
        // Full-amount mode shows the caller's totalAmount and renders the processed invoice rows.
        if (isFullAmount) {
            fare_breakup_totalamount.setText(TextFormatter.formatPriceText(totalAmount, mContext));
            rl_total_savings.setVisibility(View.VISIBLE);
            createBreakupViews(invoiceDataList);

        } else {
            // Partial mode renders the card rows instead of invoiceDataList.
            String payNowLabel;
            if (fareList.size() > 0) {
                payNowLabel = mContext.getString(R.string.partial_payment_total_amount);
                // The first entry of the review response's fare breakup list is taken as the
                // invoice total. A discountValue that is not a number, such as text, counts
                // as 0 here. Example: invoice 5000, add-ons
                // 650, discount 250 shows and saves 5400.
                float invoiceTotal = flightReviewResponse.getFlightFareDetails().getFareBreakupList().get(0).getAmount();
                cardDataList.add(getFareBreakupViewItem(payNowLabel, TextFormatter.formatPriceText(invoiceTotal + addonTotal - parseDiscount(discountValue), mContext), null, false, true));
                FlightSharedPreferenceUtils.saveTotalAmount(mContext, invoiceTotal + addonTotal - parseDiscount(discountValue));
            }
            payNowLabel = mContext.getString(R.string.partial_payment_pay_now);
            // Pay now is the partial payment plus add-ons minus the discount. For example, 1500 +
            // 650 − 250 gives 1900, shown in bold after a divider.
            total = TextFormatter.formatPriceText(flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmt() + addonTotal - parseDiscount(discountValue), mContext);
            cardDataList.add(getFareBreakupViewItem(payNowLabel, total, null, true, true));

            String payLaterLabel = mContext.getString(R.string.partial_payment_pay_later);
            // The balance is shown as given, with no add-on or discount adjustment.
            total = TextFormatter.formatPriceText(flightReviewResponse.getFlightPartialPayment().getBalanceAmt(), mContext);
            cardDataList.add(getFareBreakupViewItem(payLaterLabel, total, null, false, false));

            String payLaterDueDateLabel = mContext.getString(R.string.partial_payment_due_date);
            // The due date string is used as the amount text without formatting.
            FlightFareBreakupItemPOJO breakupItemPOJO = getFareBreakupViewItem(payLaterDueDateLabel, flightReviewResponse.getFlightPartialPayment().getBalanceAmtDueDate(), null, false, false);
            cardDataList.add(breakupItemPOJO);
            rl_total_savings.setVisibility(View.GONE);
            space_after_farebreakup.setVisibility(View.GONE);
            createBreakupViews(cardDataList);
        }
        // Set in both modes, after the breakup rows are built.
        tvEarnedEcash.setText(TextFormatter.formatPriceText(earnedEcash, mContext));
    }

    /**
     * Returns the discount as a number, or 0 when the text cannot be parsed. For example, "1250"
     * gives 1250, and "Upto ₹500" gives 0.
     */
    private static float parseDiscount(String discountValue) {
        try {
            return Float.parseFloat(discountValue);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Builds a display row that is marked expandable only when expList is non-null and non-empty.
     * The two flags control the divider above the row and bold text.
     */
    private FlightFareBreakupItemPOJO getFareBreakupViewItem(String label, String amount, List<HashMap<String, String>> expList, boolean isDividerToBeShownBefore, boolean isToBeShownInBold) {
        boolean isToBeShownExpandable = false;
        if (expList != null && expList.size() > 0) {
            isToBeShownExpandable = true;
        }
        return new FlightFareBreakupItemPOJOBuilder().
                setLabel(label).
                setAmount(amount).
                setIsDividerToBeShownBefore(isDividerToBeShownBefore).
                setIsExpandable(isToBeShownExpandable).
                setIsToBeShownInBold(isToBeShownInBold).
                setExpandableList(expList).
                createFareBreakupItemPOJO();


    }

}
