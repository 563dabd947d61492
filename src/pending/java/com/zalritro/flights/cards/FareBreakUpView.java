/*
 * Builds a flight fare-breakup card by inflating one layout and filling it from a review
 * response's fare details, its optional partial-payment data and its eCash value. The constructor
 * stores its inputs and runs initView, which calls configureView to find the child views, list the
 * fare rows, sum the total and pick the full or partial payment frame. Public methods are called
 * later as the user changes add-ons or promo codes. Each one inserts or removes a tagged row in
 * the add-on or promo container and rewrites both total-fare texts with the amount the caller
 * passes in. Discount rows also reset the discount list and running total that getDiscountList and
 * getTotalDiscount return.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.models.BenifitsObject;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.payment.domains.FlightPartialPayment;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FlightFareDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A FrameLayout holding one inflated card. Most fields are handles to that card's child views,
 * which configureView looks up once so later update calls can reach them directly.
 */
public class FareBreakUpView extends FrameLayout {

    /**
     * Kept so that later add and remove calls can read add-on labels, cancellation messages, care
     * benefits and the eCash amount from the same response that built the card.
     */
    private final FlightReviewResponse mflightReviewResponse;
    /**
     * Root of the inflated card layout; every findViewById in this class searches under it.
     */
    private ViewGroup card;
    private Context mContext;
    private FlightFareDetails fareDetails;
    private boolean isFullAmountChecked;
    private FlightPartialPayment partialPayment;
    private LinearLayout partialFrame;
    private LinearLayout fullPayFrame;
    private LinearLayout totalFareViewInFullPayment;
    private LinearLayout totalFareViewInPartialPayment;
    private TextView tvPayNow;
    private boolean isSpecialFareApplied;
    /**
     * Discount entries as label-to-amount maps. addSpecialOrPromoDiscountRow clears and rebuilds
     * it on every call, so it only ever describes the latest discount state.
     */
    private List<HashMap<String, String>> mList;
    /**
     * Sum of promo and redeemed eCash discounts from the latest addSpecialOrPromoDiscountRow call;
     * that method resets it to zero first.
     */
    private float totalDiscount = 0.0f;

    /**
     * All fields that configureView reads are assigned before initView runs, so moving initView
     * earlier would leave fareDetails, partialPayment and the flags unset during setup.
     */
    public FareBreakUpView(Context context, FlightReviewResponse flightReviewResponse, boolean isFullAmountChecked, boolean isSpecialFareApplied) {
        super(context);
        this.mContext = context;
        this.isFullAmountChecked = isFullAmountChecked;
        this.fareDetails = flightReviewResponse.getFlightFareDetails();
        this.partialPayment = flightReviewResponse.getFlightPartialPayment();
        this.mflightReviewResponse = flightReviewResponse;
        this.isSpecialFareApplied = isSpecialFareApplied;
        // Must exist before any discount update, since addSpecialOrPromoDiscountRow clears it
        // without a null check.
        mList = new ArrayList<>();
        initView();


    }


    private TextView tvSpecialReturnMessage;
    private TextView ecashValueTextView;
    private ViewGroup ecashFrame;
    private TextView totalFareTextViewForFullPayment;
    private TextView totalFareTextViewForPartialPayment;
    private ViewGroup detailedView;
    /**
     * Container for add-on rows; each row gets a tag so the remove methods and isNotFoundInList
     * can find it by label.
     */
    private ViewGroup addOnItemsView;
    private View dividerForFullFareViewInPartialPayment;
    /**
     * Container for discount rows; addSpecialOrPromoDiscountRow empties it on every call before
     * adding new rows.
     */
    private ViewGroup addPromoCodeItemsView;
    private ViewGroup addPromoCodeItemForPartialPayment;
    private String currencySymbol;

    /**
     * Looks up the card's child views, fills the fare rows and pax summary, sets partial-payment
     * amounts if present, and finally shows the full or partial frame to match
     * isFullAmountChecked.
     */
    private void configureView() {
        this.partialFrame = (LinearLayout) this.card.findViewById(R.id.partial_payment_frame);
        this.fullPayFrame = (LinearLayout) this.card.findViewById(R.id.full_payment_frame);
        this.totalFareViewInFullPayment = (LinearLayout) card.findViewById(R.id.card_paid_payment_frame_full);
        this.totalFareViewInPartialPayment = (LinearLayout) card.findViewById(R.id.card_paid_payment_frame_partial);
        this.dividerForFullFareViewInPartialPayment = card.findViewById(R.id.divider_partial);
        tvSpecialReturnMessage = (TextView) card.findViewById(R.id.tv_special_fare_message);
        // The special-fare note is shown only when the constructor flag is set; otherwise it is
        // removed from layout with GONE, not just hidden.
        if(isSpecialFareApplied){
            tvSpecialReturnMessage.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the leading phrase in bold and the rest as plain text.
            tvSpecialReturnMessage.setText(Html.fromHtml("<b>Important Note:</b> This is a special fare given by the airline. The airline does not allow partial cancellation."));
        }else{
            tvSpecialReturnMessage.setVisibility(View.GONE);
        }

        TextView pax_info = (TextView) card.findViewById(R.id.fare_breakup_pax_info);
        TextView partialPayNow = (TextView) card.findViewById(R.id.partial_pay_now_value_text);
        this.tvPayNow = partialPayNow;
        TextView partialPayLater = (TextView) card.findViewById(R.id.partial_pay_later_value_text);
        TextView partialPayByDate = (TextView) card.findViewById(R.id.partial_due_date_value_text);
        TextView totalSummary = (TextView) card.findViewById(R.id.faresummary_text_textview);
        totalSummary.setTypeface(Typeface.DEFAULT_BOLD);
        this.totalFareTextViewForFullPayment = (TextView) card.findViewById(R.id.consolidated_price_textview);
        this.totalFareTextViewForPartialPayment = (TextView) card.findViewById(R.id.consolidated_price_textview_partial);
        this.totalFareTextViewForFullPayment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        this.totalFareTextViewForPartialPayment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        this.ecashFrame = card.findViewById(R.id.card_ecash_frame);
        this.ecashValueTextView = (TextView) card.findViewById(R.id.ecash_value_textview);
        TextView ecashSummary = (TextView) card.findViewById(R.id.ecash_summary);
        this.detailedView = (ViewGroup) card.findViewById(R.id.detailed_fare_breakup);
        this.addOnItemsView = (ViewGroup) card.findViewById(R.id.add_on_items_container);
        this.addPromoCodeItemsView = (ViewGroup) card.findViewById(R.id.add_promocode_items_container);
        this.addPromoCodeItemForPartialPayment = (ViewGroup) card.findViewById(R.id.add_promocode_items_container_partial);

        // eCash text starts at zero; updateEcashEarn below then hides the frame or replaces this
        // with the real amount.
        this.ecashValueTextView.setText(TextFormatter.formatPriceTextWithoutRs(0.0f, this.mContext,currencySymbol));


        // Sum of every fare row after the first. Entry 0 is treated as the heading, and its
        // description becomes the summary label. For example, rows [heading, base 4000, taxes 800]
        // give 4800.
        float totalAmount = 0;

        int size = fareDetails.getFareBreakup().size();
        // Starts at index 1 to skip the heading row. With one or zero entries the loop body never
        // runs, so the summary label and both totals keep their layout defaults.
        for (int i = 1; i < size; i++) {
            totalAmount += fareDetails.getFareBreakup().get(i).getAmount();
            View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

            TextView faresummary_text_textview = (TextView) childView
                    .findViewById(R.id.faresummary_text_textview);
            TextView consolidated_price_textview = (TextView) childView
                    .findViewById(R.id.consolidated_price_textview);


            // Case-insensitive substring match, so any description containing the words special
            // discount goes to the promo container. Such rows are placed there without text, and
            // addSpecialOrPromoDiscountRow later clears that container and draws its own discount
            // row. The amount still counts toward totalAmount.
            if (fareDetails.getFareBreakup().get(i).getDescription().toLowerCase().contains("Special Discount".toLowerCase())) {
                addPromoCodeItemsView.addView(childView);


            } else {
                faresummary_text_textview.setText(fareDetails.getFareBreakup().get(i).getDescription());
                consolidated_price_textview
                        .setText(TextFormatter.formatPriceTextWithoutRs(fareDetails.getFareBreakup().get(i).getAmount(), mContext,currencySymbol));
                detailedView.addView(childView);
            }


            // Rewritten on every pass, so after the loop both totals show the sum of all rows from
            // index 1 on.
            totalSummary.setText(fareDetails.getFareBreakup().get(0).getDescription());
            this.totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
            this.totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));

        }


        // An empty promo type never matches ECASH, so this shows the response's own eCash value
        // with no change added.
        updateEcashEarn(0.0F,"");

        // Reads adult, child and infant counts through a chain of getters; a null anywhere in it
        // throws, and initView catches the exception and leaves the rest of setup undone.
        pax_info.setText(FlightTextFormatter.formatFlightPaxText(fareDetails.getPaxFareDetails().getAdultDetails().getPaxCount(), fareDetails.getPaxFareDetails().getChildDetails().getPaxCount(), fareDetails.getPaxFareDetails().getInfantDetails().getPaxCount()));
        // Without partial-payment data, the pay-now, pay-later and due-date texts keep whatever
        // the layout defines.
        if (partialPayment != null) {
            String payNowValueText = TextFormatter.formatPriceTextWithoutRs(partialPayment.getPartialPaymentAmt(), mContext,currencySymbol);
            partialPayment.getDueDateMessage();
            String payLaterValueText = TextFormatter.formatPriceTextWithoutRs(partialPayment.getBalanceAmt(), mContext,currencySymbol);
            partialPayNow.setText(payNowValueText);
            partialPayLater.setText(payLaterValueText);
            // Concatenating with an empty string turns the due-date value into text whatever its
            // type.
            partialPayByDate.setText("" + partialPayment.getBalanceAmtDueDate());
        }
        String paymentAmountType = isFullAmountChecked ? "full" : "partial";
        togglePaymentDetailFrame(paymentAmountType);
    }

    /**
     * Builds one fare row with a label and a positive formatted amount; it is not attached to any
     * container here.
     */
    private View getAddonsView(String fareBreaklabel, int amount) {
        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView
                .findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView
                .findViewById(R.id.consolidated_price_textview);

        faresummary_text_textview.setText(fareBreaklabel);
        consolidated_price_textview.setText(TextFormatter.formatPriceTextWithoutRs(amount, mContext,currencySymbol));
        return childView;
    }

    /**
     * Same row as getAddonsView but with the amount prefixed by a minus sign, used for deductions
     * such as redeemed eCash.
     */
    private View getFareView(String fareBreaklabel, int amount) {
        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView
                .findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView
                .findViewById(R.id.consolidated_price_textview);

        faresummary_text_textview.setText(fareBreaklabel);
        consolidated_price_textview.setText("- " + TextFormatter.formatPriceTextWithoutRs(amount, mContext,currencySymbol));
        return childView;
    }


    /**
     * Any exception in configureView is logged by message only and swallowed, so the card is still
     * attached even if setup stopped partway. Fields after the failing point then stay null for
     * later calls.
     */
    private void initView() {
        this.card = (ViewGroup) FrameLayout.inflate(this.mContext, R.layout.fare_breakup_layout, null);
        try {
            configureView();
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        addView(this.card);

    }

    /**
     * Appends the add-on row only when the response has add-ons, with its label doubling as the
     * tag that removeAddOnView matches. Both totals are updated to totalAmount in every case.
     */
    public void addAddonsView(float totalVal, float totalAmount) {

        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView.findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView.findViewById(R.id.consolidated_price_textview);


        if (mflightReviewResponse.getAddons() != null)
            faresummary_text_textview.setText(mflightReviewResponse.getAddons().getSaveChildNode().getFarebreaklabel());

        consolidated_price_textview.setText(TextFormatter.formatPriceTextWithoutRs(totalVal, mContext,currencySymbol));
        if (mflightReviewResponse.getAddons() != null) {
            childView.setTag(mflightReviewResponse.getAddons().getSaveChildNode().getFarebreaklabel());
            this.addOnItemsView.addView(childView);
        }
        this.totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
        this.totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
    }

    /**
     * The fare-break message is both label and tag, and removeCancellationView finds the row by
     * that tag. The amount is the rupee string resource joined to the raw value rather than run
     * through TextFormatter.
     */
    public void addCancellationView(FlightReviewResponse reviewResponse, float totalAmount) {

        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView.findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView.findViewById(R.id.consolidated_price_textview);


        faresummary_text_textview.setText(reviewResponse.getYatraCancelProgram().getFareBreakUpMsg());
        childView.setTag(reviewResponse.getYatraCancelProgram().getFareBreakUpMsg());
        consolidated_price_textview.setText(mContext.getString(R.string.rupee_symbol) + reviewResponse.getYatraCancelProgram().getFareBreakUpAmount());

        this.addOnItemsView.addView(childView);
        this.totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
        this.totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
    }

    /**
     * The label is always Insurance, but the tag is the add-on's name, so removeOptionalAddOnView
     * must be given an add-on with the same name to find this row.
     */
    public void addFareBreakUpAddOnItems(OptionalAddon addonInfo, float totalAmt) {

        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView.findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView.findViewById(R.id.consolidated_price_textview);

        faresummary_text_textview.setText("Insurance");
        consolidated_price_textview.setText(TextFormatter.formatPriceTextWithoutRs(addonInfo.getAddonValue(), mContext,currencySymbol));
        childView.setTag(addonInfo.getOptionalAddonName());
        this.addOnItemsView.addView(childView);
        this.totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmt, mContext,currencySymbol));
        this.totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmt, mContext,currencySymbol));
    }

    /**
     * Rebuilds the discount section from scratch: it clears the promo container, the discount list
     * and totalDiscount, then adds rows by promoType and sets both totals to totalVal.
     */
    public void addSpecialOrPromoDiscountRow(String promoType, float PrevVoucherAmt, int voucherAmtG, int minusValue,
                                             float totalVal) {

        // Also removes the placeholder special-discount rows that configureView put here, so only
        // rows from this call remain.
        addPromoCodeItemsView.removeAllViews();


        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        TextView faresummary_text_textview = (TextView) childView
                .findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView
                .findViewById(R.id.consolidated_price_textview);

        mList.clear();
        this.totalDiscount = 0;
        // Promo cash case. The shown amount merges the existing special discount with the voucher,
        // but totalDiscount holds only the voucher. For example, PrevVoucherAmt 300 and
        // voucherAmtG 200 show minus 500 while totalDiscount becomes 200.
        if ("CASH".equalsIgnoreCase(promoType)) {


            // set when a special discount exists but the promo adds nothing to it
            boolean isZeroSpecialDiscountAdded = false;
            // A zero special discount means the row shows just the voucher amount.
            if (PrevVoucherAmt != 0.0) {
                PrevVoucherAmt += voucherAmtG;

                if (voucherAmtG == 0)
                    isZeroSpecialDiscountAdded = true;

            } else {
                PrevVoucherAmt = voucherAmtG;
            }

            this.totalDiscount = voucherAmtG;

            String promoTag = "Special Discount";
            // Only a special discount with a zero voucher keeps the special-discount label;
            // otherwise this branch uses the promo-offer label.
            if(isZeroSpecialDiscountAdded)
                promoTag = "Special Discount";
            else if(promoType.equalsIgnoreCase("CASH"))
                promoTag = "Skyway Promo Offer";
            else
                promoTag = "Discount";

            faresummary_text_textview.setText(promoTag);
            consolidated_price_textview.setText("- " + TextFormatter.formatPriceTextWithoutRs(PrevVoucherAmt, this.mContext,currencySymbol));

            HashMap<String, String> map = new HashMap<>();
            // Stores the voucher part only, as text; with voucher 200 the entry is the label
            // mapped to "200".
            map.put(promoTag, String.valueOf(this.totalDiscount));
            mList.add(map);
            addPromoCodeItemsView.addView(childView);
            View ecashView = null;
            // Redeemed eCash adds a second deduction row. Continuing the example, minusValue 50
            // raises totalDiscount to 250 and the single map entry is rebuilt as the label mapped
            // to "250".
            if (minusValue > 0) {
                ecashView = getFareView("eCash Redeemed", minusValue);
                this.totalDiscount += minusValue;
                mList.clear();
                map.clear();
                map.put(promoTag, String.valueOf(this.totalDiscount));
                mList.add(map);
            }
            if (ecashView != null) {
                addPromoCodeItemsView.addView(ecashView);
            }

        } else if (promoType.equalsIgnoreCase("eCash Redeemed")) {

            faresummary_text_textview.setText(promoType);
            consolidated_price_textview.setText("-" + TextFormatter.formatPriceTextWithoutRs((float) minusValue, this.mContext,currencySymbol));
            addPromoCodeItemsView.addView(childView);
            totalDiscount += minusValue;
            HashMap<String, String> map = new HashMap<>();
            map.put(promoType, String.valueOf(minusValue));
            mList.add(map);
        } else {


            // Any other promo type, eCash included, shows only the existing special discount.
            // totalDiscount stays 0, and the map value is the float text, for example "300.0".
            if (PrevVoucherAmt > 0) {

                faresummary_text_textview.setText("Special Discount");
                consolidated_price_textview.setText("- " + TextFormatter.formatPriceTextWithoutRs(PrevVoucherAmt, this.mContext,currencySymbol));
                addPromoCodeItemsView.addView(childView);
                HashMap<String, String> map = new HashMap<>();
                map.put("Special Discount", String.valueOf(PrevVoucherAmt));
                mList.add(map);

            }
            if (voucherAmtG == 0 && minusValue == 0 && PrevVoucherAmt == 0.0) {
                this.totalDiscount = 0;
            }

        }

        // Runs on every branch, so the totals always show the caller's totalVal whatever rows were
        // added.
        totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalVal, this.mContext,currencySymbol));
        totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalVal, this.mContext,currencySymbol));

    }

    /**
     * Adds a collapsible care-protection row. The header has an arrow that toggles the benefit
     * sub-list, and its own price is hidden because each checked benefit shows its own amount
     * underneath.
     */
    public void careProtectionView(FlightReviewResponse reviewResponse, float totalAmount) {

        View childView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);

        final TextView faresummary_text_textview = (TextView) childView
                .findViewById(R.id.faresummary_text_textview);
        TextView consolidated_price_textview = (TextView) childView
                .findViewById(R.id.consolidated_price_textview);
        final LinearLayout subHeadingLayout = (LinearLayout) childView.findViewById(R.id.sub_heading);

        // Starts with the up arrow to match the sub-list being visible at the end of this method.
        faresummary_text_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        faresummary_text_textview.setCompoundDrawablePadding(PixelUtil.dpToPx(getContext(), 4));
        faresummary_text_textview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips visibility and swaps the arrow, so the arrow always points up
                // while benefits are shown.
                if (subHeadingLayout.getVisibility() == View.VISIBLE) {
                    subHeadingLayout.setVisibility(View.GONE);
                    faresummary_text_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down_icon, 0);
                } else {
                    faresummary_text_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
                    subHeadingLayout.setVisibility(View.VISIBLE);
                }
            }
        });



        // INVISIBLE rather than GONE keeps the header row's layout space the same as other rows.
        consolidated_price_textview.setVisibility(View.INVISIBLE);
        faresummary_text_textview.setText(reviewResponse.getYatraCare().getFarebreaklabel());

        for (BenifitsObject obj : reviewResponse.getYatraCare().getBenefits()) {
            // Unchecked benefits get no sub-row. The totals are set inside this check, so if no
            // benefit is checked they keep their previous value.
            if (obj.isChecked()) {
                View innersubChildView = inflate(mContext, R.layout.card_component_fare_breakup_item, null);
                innersubChildView.findViewById(R.id.non_expanded_view).setPadding(0, PixelUtil.dpToPx(getContext(), 4), 0, 0);
                // Sub-rows drop their own padding except a small top gap so they sit close under
                // the header.
                innersubChildView.setPadding(0, 0, 0, 0);
                TextView innerfaresummary_text_textview = (TextView) innersubChildView
                        .findViewById(R.id.faresummary_text_textview);
                TextView innerconsolidated_price_textview = (TextView) innersubChildView
                        .findViewById(R.id.consolidated_price_textview);
                innerfaresummary_text_textview.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
                innerconsolidated_price_textview.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
                innerfaresummary_text_textview.setText(obj.getFarebreaklabel());
                innerconsolidated_price_textview.setText(mContext.getString(R.string.rupee_symbol) + obj.getAmount());
                subHeadingLayout.addView(innersubChildView);
                this.totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
                this.totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
            }
        }
        subHeadingLayout.setVisibility(View.VISIBLE);
        // The label is the tag that removeCareProtectionView matches.
        childView.setTag(reviewResponse.getYatraCare().getFarebreaklabel());
        this.addOnItemsView.addView(childView);
    }

    /**
     * Returns false as soon as any add-on row's tag equals the label, true if none does or the
     * container is empty. Each add method here sets a tag before inserting, since getTag is
     * dereferenced.
     */
    public boolean isNotFoundInList(String label) {
        for (int i = 0; i < addOnItemsView.getChildCount(); i++) {
            if (addOnItemsView.getChildAt(i).getTag().equals(label)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes only the first row whose tag matches the add-ons label, then returns. The totals
     * change only when such a row exists.
     */
    public void removeAddOnView(float totalVal) {

        for (int i = 0; i < addOnItemsView.getChildCount(); i++) {
            if (addOnItemsView.getChildAt(i).getTag().equals(mflightReviewResponse.getAddons().getSaveChildNode().getFarebreaklabel())) {
                addOnItemsView.removeViewAt(i);
                totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalVal, mContext,currencySymbol));
                totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalVal, mContext,currencySymbol));
                return;
            }
        }
    }

    /**
     * The null check on the message sits inside the loop, so a null message means no row is ever
     * compared or removed.
     */
    public void removeCancellationView(float totalAmount) {

        for (int i = 0; i < addOnItemsView.getChildCount(); i++) {
            if (mflightReviewResponse.getYatraCancelProgram().getFareBreakUpMsg() != null) {
                if (addOnItemsView.getChildAt(i).getTag().equals(mflightReviewResponse.getYatraCancelProgram().getFareBreakUpMsg())) {
                    addOnItemsView.removeViewAt(i);
                    totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
                    totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
                    return;
                }
            }
        }
    }

    /**
     * Same first-match removal as removeAddOnView, keyed on the care-protection label that
     * careProtectionView set as the tag.
     */
    public void removeCareProtectionView(float totalAmount) {

        for (int i = 0; i < addOnItemsView.getChildCount(); i++) {
            if (addOnItemsView.getChildAt(i).getTag().equals(mflightReviewResponse.getYatraCare().getFarebreaklabel())) {
                addOnItemsView.removeViewAt(i);
                totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
                totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(totalAmount, mContext,currencySymbol));
                return;
            }
        }
    }

    /**
     * Matches on the add-on's name, the tag given by addFareBreakUpAddOnItems, not on its shown
     * label.
     */
    public void removeOptionalAddOnView(OptionalAddon addonInfo, float addonRemovedTotalAmt) {

        for (int i = 0; i < addOnItemsView.getChildCount(); i++) {
            if (addOnItemsView.getChildAt(i).getTag().equals(addonInfo.getOptionalAddonName())) {
                addOnItemsView.removeViewAt(i);
                totalFareTextViewForFullPayment.setText(TextFormatter.formatPriceTextWithoutRs(addonRemovedTotalAmt, mContext,currencySymbol));
                totalFareTextViewForPartialPayment.setText(TextFormatter.formatPriceTextWithoutRs(addonRemovedTotalAmt, mContext,currencySymbol));
                return;
            }
        }
    }

    /**
     * Any value other than "full" shows the partial-payment
     * layout.
     */
    public void togglePaymentDetailFrame(String paymentType) {
        // The full case hides the partial frame, its total row and its divider. The other case
        // reverses all five views, so every call leaves exactly one layout visible.
        if (paymentType.equals("full")) {
            this.partialFrame.setVisibility(View.GONE);
            this.fullPayFrame.setVisibility(View.VISIBLE);
            this.totalFareViewInPartialPayment.setVisibility(View.GONE);
            this.dividerForFullFareViewInPartialPayment.setVisibility(View.GONE);
            this.totalFareViewInFullPayment.setVisibility(View.VISIBLE);
        } else {
            this.totalFareViewInPartialPayment.setVisibility(View.VISIBLE);
            this.dividerForFullFareViewInPartialPayment.setVisibility(View.VISIBLE);
            this.totalFareViewInFullPayment.setVisibility(View.GONE);
            this.partialFrame.setVisibility(View.VISIBLE);
            this.fullPayFrame.setVisibility(View.GONE);
        }
    }

    /**
     * A response eCash of zero or less hides the eCash frame and ignores the arguments.
     */
    public void updateEcashEarn(float changedEcashVal, String promoType) {
        if (mflightReviewResponse.geteCash() <= 0) {
            this.ecashFrame.setVisibility(View.GONE);
        } else {
            float tempehcash= mflightReviewResponse.geteCash();
            // Only an ECASH promo type, in any case, adds the change to the base. For example,
            // eCash 150 with change 50 shows the rounded value of 200; any other type shows the
            // base alone.
            if(promoType.equalsIgnoreCase("ECASH") && mflightReviewResponse.geteCash()>0){
               tempehcash=mflightReviewResponse.geteCash()+changedEcashVal;
            }else{
                tempehcash= mflightReviewResponse.geteCash();
            }
            this.ecashValueTextView.setText("₹"+ FlightCommonUtils.roundOffECash(tempehcash));
        }

    }

    /**
     * Finds the special-discount amount among fare rows after the heading and passes it to
     * addSpecialOrPromoDiscountRow. If several rows match, the last one wins.
     */
    public void updateFareBreakUpItemsOnView(int voucherAmount,int minusValue,float amount,String promoType) {
        float speDiscount=0;
        for (int i = 1; i < fareDetails.getFareBreakup().size(); i++) {
            if (fareDetails.getFareBreakup().get(i).getDescription().toLowerCase().contains("Special Discount".toLowerCase())) {
                // Truncates to int before taking the absolute value, so an amount of -300.75
                // becomes 300.
                speDiscount = Math.abs((int) fareDetails.getFareBreakup().get(i).getAmount());
            }
        }
        addSpecialOrPromoDiscountRow(promoType, speDiscount, voucherAmount, minusValue, amount);
    }

    /**
     * Same lookup as updateFareBreakUpItemsOnView, but the voucher arrives as a float and is
     * truncated to int, so 199.9 is passed as 199.
     */
    public void updateFareBreakUpPromoCodeItemsOnView(float voucherAmount, float data, String promoType,int minusValue, boolean b) {
        float speDiscount=0;
        for (int i = 1; i < fareDetails.getFareBreakup().size(); i++) {
            if (fareDetails.getFareBreakup().get(i).getDescription().toLowerCase().contains("Special Discount".toLowerCase())) {
                speDiscount = Math.abs((int) fareDetails.getFareBreakup().get(i).getAmount());
            }
        }
        addSpecialOrPromoDiscountRow(promoType, speDiscount, (int) voucherAmount, minusValue, data);
    }

    /**
     * Finds the pay-now view again instead of using tvPayNow; the null check covers a layout
     * without that id.
     */
    public void updatePartialAmount(float amt) {
        TextView payAmountTextView= (TextView) card.findViewById(R.id.partial_pay_now_value_text);
        if(payAmountTextView!=null)
        payAmountTextView.setText(TextFormatter.formatPriceTextWithoutRs(amt,mContext,currencySymbol));

    }

    /**
     * Returns the field itself, so its contents change on the next discount update.
     */
    public List<HashMap<String, String>> getDiscountList() {
        return mList;
    }

    public float getTotalDiscount() {

        return totalDiscount;
    }


    /**
     * Only the pay-now text changes, set to data.
     */
    public void updateFareBreakUpPromoCodeItemsForPartial(float voucherAmount,float data){

        tvPayNow.setText(TextFormatter.formatPriceTextWithoutRs(data, mContext,currencySymbol));
    }
}
