/*
 * Shows a non-cancelable dialog that breaks a fare down into total, promotion or eCash deduction
 * and payable amount, reading everything from the FareDetailsResponse held by the parent
 * PriceDetailsBaseFragment. initializeView binds the views and pre-ticks the redeem checkbox.
 * setData then fills the labels and hides whichever of the promotion and eCash rows does not
 * apply. Toggling the checkbox swaps the payable amount and disclaimer between their redeemed and
 * unredeemed forms. The OK button writes the checkbox state back to the parent before dismissing.
 */
package com.zalritro.cars.fragment;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.models.DisclaimerMessage;
import com.zalritro.cars.task.response.FareDetailsResponse;

public class ECashDetailsFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    private TextView disclaimerText;
    private TextView eCashTAndCText;
    private TextView eCashInfo;
    private TextView totalECashDetailText;
    private TextView totalECashText;
    private LinearLayout payableDetailsLayout;
    private TextView payableLabelText;
    private TextView payableDetailsText;
    private LinearLayout redeemableECashLayout;
    private TextView redeemableECashDetailText;
    private LinearLayout promotionDiscountLayout;
    private TextView promotionDiscountLabelText;
    private TextView promotionDiscountDetailText;
    private TextView promotionDiscountInfoText;
    /**
     * Its checked state is the value passed to the parent's setEcashEnabled when OK is pressed.
     */
    private CheckBox redeemeCashCheck;

    static ECashDetailsFragment newInstance() {
        return new ECashDetailsFragment();
    }

    @Override
    protected void setData() {
        super.setData();

        // The total and payable rows are filled on every path before either optional section is
        // considered.
        totalECashText.setText(getFareDetailsResponse().getDisplayFare().getDisplayName());
        totalECashDetailText.setText(getFareDetailsResponse().getDisplayFare().getDisplayValue());

        payableLabelText.setText(getFareDetailsResponse().getDisplayOfferFare().getDisplayName());
        payableDetailsText.setText(getFareDetailsResponse().getDisplayOfferFare().getDisplayValue());

        // With a promo code applied, the eCash row is removed and the promotion row shows the
        // offer value prefixed with a minus sign. A display value of 150 appears as -150, and the
        // info line reads as the offer name, " : " and the applied code.
        if (PriceDetailsBaseFragment.isAppliedPromocodeAvailable(getFareDetailsResponse())) {
            redeemableECashLayout.setVisibility(View.GONE);

            promotionDiscountDetailText.setText("-" + getFareDetailsResponse().getYatraOffer().getDisplayValue());
            promotionDiscountInfoText.setText(getFareDetailsResponse().getYatraOffer().getDisplayName() + " : " + getFareDetailsResponse().getYatraOffer().getPromoCodeApplied());
            eCashTAndCText.setText(Html.fromHtml(getFareDetailsResponse().getMessages().getDisplaySecondaryMessage(getFareDetailsResponse(), getFareDetailsResponse().isEcashEnabled())));
            // The disclaimer is rendered with false as the second argument, the same form
            // onEcashNotRedeemed uses.
            final DisclaimerMessage promoDisclaimer = (getFareDetailsResponse().getPromoDisclaimer());
            if (promoDisclaimer != null) {
                String displayText = promoDisclaimer.getDisplayDisclaimer(getFareDetailsResponse()
                        .getPromoCodeResponse(), false);
                if (displayText != null) {
                    disclaimerText.setText(Html.fromHtml(displayText));
                }
            }

        }
        // True only when no offer object exists and eCash carries a redeemable amount; see
        // iseCashRedeemable.
        if (iseCashRedeemable(getFareDetailsResponse())) {
            promotionDiscountLayout.setVisibility(View.GONE);

            eCashInfo.setText(getFareDetailsResponse().getEcash().getDescription());
            // The checkbox is set before the listener is attached, so this call does not reach
            // onCheckedChanged. The explicit onCheckboxClicked call below applies the initial
            // state once. Only then is the listener registered, so later user toggles update the
            // rows.
            redeemeCashCheck.setChecked(getFareDetailsResponse().isEcashEnabled());

            redeemableECashDetailText.setText("-" + getFareDetailsResponse().getEcash().getRedeemableAmount().getDisplayValue());

            onCheckboxClicked(getFareDetailsResponse().isEcashEnabled());

            redeemeCashCheck.setOnCheckedChangeListener(this);
            // Replaces the terms text with a version containing a tappable link.
            getEcashTnCText();
        }

        // The disclaimer is shown only when no promo code is applied and a disclaimer object
        // exists. In the promo branch the text set above stays hidden.
        final DisclaimerMessage promoDisclaimer = (getFareDetailsResponse().getPromoDisclaimer());
        if (!PriceDetailsBaseFragment.isAppliedPromocodeAvailable(getFareDetailsResponse())
                && (promoDisclaimer != null)) {
            disclaimerText.setVisibility(View.VISIBLE);
        } else {
            disclaimerText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializeView(View view) {
        totalECashDetailText = (TextView) view.findViewById(R.id.totalECashDetailText);
        totalECashText = (TextView) view.findViewById(R.id.totalECashText);

        redeemableECashLayout = (LinearLayout) view.findViewById(R.id.redeemableECashLayout);
        redeemeCashCheck = (CheckBox) view.findViewById(R.id.redeemeCashCheck);
        redeemableECashDetailText = (TextView) view.findViewById(R.id.redeemableECashDetailText);
        eCashInfo = (TextView) view.findViewById(R.id.eCashInfo);

        promotionDiscountLayout = (LinearLayout) view.findViewById(R.id.promotionDiscountLayout);
        promotionDiscountLabelText = (TextView) view.findViewById(R.id.promotionDiscountLabelText);
        promotionDiscountDetailText = (TextView) view.findViewById(R.id.promotionDiscountDetailText);
        promotionDiscountInfoText = (TextView) view.findViewById(R.id.promotionDiscountInfoText);

        payableDetailsLayout = (LinearLayout) view.findViewById(R.id.payableDetailsLayout);
        payableLabelText = (TextView) view.findViewById(R.id.payableLabelText);
        payableDetailsText = (TextView) view.findViewById(R.id.payableDetailsText);

        TextView okButton = (TextView) view.findViewById(R.id.okText);
        okButton.setOnClickListener(this);
        disclaimerText = (TextView) view.findViewById(R.id.disclaimerText);
        eCashTAndCText = (TextView) view.findViewById(R.id.eCashTAndCText);

        // Default ticked state, which setData overrides with isEcashEnabled when eCash is
        // redeemable.
        redeemeCashCheck.setChecked(true);

    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_ecash;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.okText) {
            // With a promo code applied, the parent's eCash flag is left unchanged and the dialog
            // simply closes.
            if (!PriceDetailsBaseFragment.isAppliedPromocodeAvailable(getFareDetailsResponse())) {
                ((PriceDetailsBaseFragment) getParentFragment()).setEcashEnabled(redeemeCashCheck.isChecked());
            }
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        onCheckboxClicked(b);
    }

    /**
     * Shared by the initial render in setData and by user toggles through onCheckedChanged.
     */
    private void onCheckboxClicked(boolean isChecked) {
        if (isChecked) {
            onEcashRedeemed();
        } else {
            onEcashNotRedeemed();
        }
    }

    /**
     * Unchecked state: the disclaimer uses the false variant and the payable row shows the full
     * display fare. The deduction amount becomes INVISIBLE, which keeps its space in the layout,
     * unlike GONE.
     */
    private void onEcashNotRedeemed() {
        final DisclaimerMessage promoDisclaimer = (getFareDetailsResponse().getPromoDisclaimer());
        if (promoDisclaimer != null) {
            String displayText = promoDisclaimer.getDisplayDisclaimer(getFareDetailsResponse()
                    .getPromoCodeResponse(), false);
            if (displayText != null) {
                disclaimerText.setText(Html.fromHtml(displayText));
            }
        }
        payableDetailsText.setText(getFareDetailsResponse().getDisplayFare().getDisplayValue());
        redeemableECashDetailText.setVisibility(View.INVISIBLE);
    }

    /**
     * Checked state: the disclaimer uses the true variant, the payable row shows the offer fare,
     * and the deduction amount is visible again.
     */
    private void onEcashRedeemed() {
        final DisclaimerMessage promoDisclaimer = (getFareDetailsResponse().getPromoDisclaimer());
        if (promoDisclaimer != null) {
            String displayText = promoDisclaimer.getDisplayDisclaimer(getFareDetailsResponse()
                    .getPromoCodeResponse(), true);
            if (displayText != null) {
                disclaimerText.setText(Html.fromHtml(displayText));
            }
        }

        payableDetailsText.setText(getFareDetailsResponse().getDisplayOfferFare().getDisplayValue());
        redeemableECashDetailText.setVisibility(View.VISIBLE);
    }

    /**
     * Static so EstimatedPriceDetailsFragment applies the same rule. Any non-null offer makes this
     * false, whatever eCash holds.
     */
    public static boolean iseCashRedeemable(FareDetailsResponse fareDetailsResponse) {
        return fareDetailsResponse.getYatraOffer() == null && fareDetailsResponse.getEcash() != null && fareDetailsResponse.getEcash().getRedeemableAmount() != null;
    }

    /**
     * Throws ClassCastException unless this dialog is hosted as a child of a
     * PriceDetailsBaseFragment.
     */
    private FareDetailsResponse getFareDetailsResponse() {
        return ((PriceDetailsBaseFragment) getParentFragment()).getFareDetailsResponse();
    }

    private void oneCashChangeMade() {
        ((PriceDetailsBaseFragment) getParentFragment()).setEcashEnabled(redeemeCashCheck.isChecked());
        dismiss();
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    public void getEcashTnCText() {

        String tnctext = "Learn more about TripCo eCash here on the <font color='#0da8ae'>"
                + "eCash Terms & Conditions" + "</font> page.";
        SpannableString ss = new SpannableString(Html.fromHtml(tnctext));
        // Splitting runs on the rendered text, not the markup, so offsets match what is displayed
        // without the font tags. strings[0] is everything before the link phrase.
        String[] strings = ss.toString().split("eCash Terms & Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                // Requires the hosting activity to be a BaseActivity, which opens the page in its
                // web view.
                BaseActivity activity = ((BaseActivity) getActivity());
                String webViewUrl = "https://www.tripco.example/online/ecash-faq?withoutHeader=true";
                activity.showWebView(webViewUrl);
            }
        };
        int start, end;
        // start is the length of the text before the phrase, and end adds the 24-character phrase
        // length. A 42-character prefix yields a span from 42 to 66, covering exactly the phrase.
        start = strings[0].length() + 1 - 1;
        end = strings[0].length() + "eCash Terms & Conditions".length();
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        eCashTAndCText.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        eCashTAndCText.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
