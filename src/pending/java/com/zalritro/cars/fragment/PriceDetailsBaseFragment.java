/*
 * Base for views that show the payable fare and any discount, taken from fare details held by the
 * parent P2PAdditionalDetailsFragment. After the view is created, setData (by default only
 * setOffersData) fills in the payable amount. It then picks one of three discount displays: an
 * applied offer or promo as text, the e-cash label image when e-cash is redeemable, or a hidden
 * discount row. Changing the e-cash flag writes it to the parent, the fare details and a local
 * copy, then redraws. Tapping the main layout opens ECashDetailsFragment only when e-cash or a
 * promo applies.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.task.response.FareDetailsResponse;

public abstract class PriceDetailsBaseFragment extends BaseFragment {

    public LinearLayout additionalDiscountLayout;
    public LinearLayout discountLayout;
    public TextView discountText;
    protected TextView payableAmountText;
    public TextView discountLabelText;
    public ImageView discountLabelImage;
    /**
     * Local copy of the e-cash choice; it is true until setEcashEnabled is called, and subclasses
     * read it through isEcashEnabled.
     */
    private boolean isEcashEnabled = true;
    private TextView payableAmountLabelText;
    private ImageView infoIcon;

    @Override
    protected int getLayout() {
        // 0 names no layout resource, so a subclass has to supply a layout that contains every id
        // looked up in initializeView.
        return 0;
    }

    @Override
    protected void initializeView(View view) {
        ((LinearLayout) view.findViewById(R.id.mainLayout)).setOnClickListener(this);
        additionalDiscountLayout = (LinearLayout) view.findViewById(R.id.additionalDiscountLayout);
        discountLayout = (LinearLayout) view.findViewById(R.id.discountLayout);
        discountText = (TextView) view.findViewById(R.id.discountText);
        discountLabelImage = (ImageView) view.findViewById(R.id.discountLabelImage);
        discountLabelText = (TextView) view.findViewById(R.id.discountLabelText);
        payableAmountText = (TextView) view.findViewById(R.id.payableAmountText);
        payableAmountLabelText = (TextView) view.findViewById(R.id.payableAmountLabelText);
        infoIcon= (ImageView) view.findViewById(R.id.infoIcon);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    protected FareDetailsResponse getFareDetailsResponse() {
        return ((P2PAdditionalDetailsFragment) getParentFragment()).getFareDetailsResponse();
    }

    /**
     * The flag goes first to the parent, then to the shared fare details, then to the local copy,
     * and only then does setData redraw, so the display reflects the new state.
     */
    public void setEcashEnabled(boolean ecashEnabled) {
        ((P2PAdditionalDetailsFragment) getParentFragment()).setEcashEnabled(ecashEnabled);
            getFareDetailsResponse().setEcashEnabled(ecashEnabled);
        isEcashEnabled = ecashEnabled;
        setData();
    }

    protected boolean isEcashEnabled() {
        return isEcashEnabled;
    }

    public void setData() {
        setOffersData();
    }

    protected void setOffersData() {
        // Reset to visible on every call, so a row hidden by an earlier call shows again once an
        // offer or e-cash appears.
        additionalDiscountLayout.setVisibility(View.VISIBLE);
        // The payable label and amount both come from the display offer fare charge, whatever
        // discount branch follows.
        Charge totalPayableAmount = getFareDetailsResponse().getDisplayOfferFare();
        Charge yatraOneTimeOffer= getFareDetailsResponse().getYatraOffer();
        payableAmountLabelText.setText(totalPayableAmount.getDisplayName());
        payableAmountText.setText(totalPayableAmount.getDisplayValue());
        // Branch order sets priority. If a promo is applied and e-cash is also redeemable, the
        // offer's name and value are shown as text, and the e-cash image stays hidden.
        if (isAppliedPromocodeAvailable(getFareDetailsResponse())) {
            discountText.setText(yatraOneTimeOffer.getDisplayValue());
            discountLabelText.setText(yatraOneTimeOffer.getDisplayName());
            discountLabelImage.setVisibility(View.GONE);
            discountLabelText.setVisibility(View.VISIBLE);
        } else if (ECashDetailsFragment.iseCashRedeemable(getFareDetailsResponse()))
        {
            discountLabelImage.setVisibility(View.VISIBLE);
            discountLabelText.setVisibility(View.GONE);
        }
        else{
            // Reached when there is no one-time offer, no new promo response and no redeemable
            // e-cash; the info icon is hidden here.
            infoIcon.setVisibility(View.GONE);
            if (getFareDetailsResponse().getNewPromoCodeResponse()==null)
                additionalDiscountLayout.setVisibility(View.GONE);
            else {
                discountLabelImage.setVisibility(View.GONE);
                discountLabelText.setVisibility(View.VISIBLE);
                discountLabelText.setText(yatraOneTimeOffer.getDisplayName());
                discountText.setText(yatraOneTimeOffer.getDisplayValue());
            }
        }
    }

    /**
     * True when the fare details carry either the one-time offer charge or a new promo code
     * response. It is static so it can test any FareDetailsResponse, as showECashDialog does.
     */
    public static boolean isAppliedPromocodeAvailable(FareDetailsResponse fareDetailsResponse) {
        return fareDetailsResponse.getYatraOffer() != null || fareDetailsResponse.getNewPromoCodeResponse() != null;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.mainLayout) {
            showECashDialog();
        }
    }

    private void showECashDialog() {
        // Opens the dialog only when it has something to show, either redeemable e-cash or an
        // applied offer; otherwise the tap does nothing.
        if (ECashDetailsFragment.iseCashRedeemable(getFareDetailsResponse()) || isAppliedPromocodeAvailable(getFareDetailsResponse())) {
            ECashDetailsFragment eCashDetailsFragment = ECashDetailsFragment.newInstance();
            eCashDetailsFragment.show(getChildFragmentManager(), "");
        }
    }
}
