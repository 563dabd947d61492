/*
 * Lets the user apply or remove a promo code on the fare held by the parent
 * P2PAdditionalDetailsFragment. Tapping the apply text opens the old or the new promo dialog,
 * chosen by the fare details' switch flag, but only while isPromoApplicable allows it; the dialog
 * receives the vendor id. The public callbacks onOldPromoCodeApplied and onNewPromoCodeApplied
 * replace the apply text with the applied code, may show an alert from the server, and pass the
 * response to the parent. Tapping the cancel icon asks for confirmation and hands revocation to
 * the parent, and onPromoRevoked then restores the apply state.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.dialogs.ApplyPromoDialog;
import com.zalritro.cars.dialogs.ApplyPromoDialogNew;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.p2p.models.PromoCodeResponse;
import com.zalritro.cars.task.response.FareDetailsResponse;
import com.zalritro.cars.task.response.PromoCodeResponseNew;

public class PromoFragment extends BaseFragment {

    private TextView applyPromoText;
    private LinearLayout promoAppliedLayout;
    private TextView appliedPromoText;
    private ImageView cancelIcon;
    /**
     * Holds the last promo dialog, old or new style, so a further tap can check whether it is
     * still showing.
     */
    private BaseDialogFragment applyPromoDialog;

    public static BaseFragment getInstance() {
        PromoFragment promoFragment = new PromoFragment();
        return promoFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_promo;
    }

    @Override
    protected void initializeView(View view) {
        promoAppliedLayout = (LinearLayout) view.findViewById(R.id.promoAppliedLayout);
        applyPromoText = (TextView) view.findViewById(R.id.applyPromoText);
        applyPromoText.setOnClickListener(this);
        appliedPromoText = (TextView) view.findViewById(R.id.appliedPromoText);
        cancelIcon = (ImageView) view.findViewById(R.id.cancelIcon);
        cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int clickedId = v.getId();
        if (clickedId == R.id.applyPromoText) {
            if(isPromoApplicable()) {
                if (isNewStylePromo())
                    showNewPromoDialog();
                else
                    showOldPromoDialog();
            }
        } else if (clickedId == R.id.cancelIcon) {
            displayRevokePromoDialog();
        }
    }

    private void showOldPromoDialog() {
        // A new dialog is built only when none exists or the previous one is no longer added;
        // while one is added, taps do nothing.
        if (applyPromoDialog == null || !applyPromoDialog.isAdded()) {
            applyPromoDialog = new ApplyPromoDialog();
            showPromoDialog();
        }
    }

    private void showNewPromoDialog() {
        if (applyPromoDialog == null || !applyPromoDialog.isAdded()) {
            applyPromoDialog = new ApplyPromoDialogNew();
            showPromoDialog();
        }
    }

    private void showPromoDialog() {
        Bundle b = new Bundle();
        // The dialog reads the vendor from the "vendorId" argument, taken from the order's vehicle
        // class.
        b.putString("vendorId", getOrder().getVehicleClass().getVendorId());
        applyPromoDialog.setArguments(b);
        applyPromoDialog.show(getChildFragmentManager(), "");
    }

    public void onOldPromoCodeApplied(PromoCodeResponse promoCodeResponse) {
        // Applying an old-style code turns e-cash off in the shared fare details before the view
        // and the parent are updated.
        getFareDetailsResponse().setEcashEnabled(false);
        onPromoApplied(promoCodeResponse.getPromoCode(), false, promoCodeResponse.getDialogInfo());
        ((P2PAdditionalDetailsFragment) getParentFragment()).onPromoCodeApplied(promoCodeResponse);
    }

    public void onNewPromoCodeApplied(PromoCodeResponseNew promoCodeResponseNew) {
        // New-style responses decide for themselves whether the code can be revoked, while the
        // old-style path always passes false.
        onPromoApplied(promoCodeResponseNew.getPromoCode(), promoCodeResponseNew.isCanRevoke(), promoCodeResponseNew.getDialogInfo());
        onPromoApplied(promoCodeResponseNew);
    }

    private void onPromoApplied(String promoCode, boolean canRevoke, DialogInfo dialogInfo) {
        appliedPromoText.setText(promoCode);
        promoAppliedLayout.setVisibility(View.VISIBLE);
        // A non-revocable code hides the cancel icon, so the user cannot start a revoke from this
        // view.
        if (!canRevoke)
            cancelIcon.setVisibility(View.GONE);
        applyPromoText.setVisibility(View.GONE);
        // Server-supplied dialog info, when present, is shown as an alert with only a primary
        // button; both callbacks are empty, so closing it has no further effect.
        if (dialogInfo != null)
            new CabAlertDialog(getActivity(), new CabAlertDialog.OnDialogCallback() {
                @Override
                public void onPositiveSelected() {

                }

                @Override
                public void onNegativeSelected() {

                }
            }).createDialog(dialogInfo.getTitle(), dialogInfo.getContent(), dialogInfo.getPrimaryActionTitle(),
                    null, false).show();

    }

    private void onPromoApplied(PromoCodeResponseNew promoCodeResponseNew) {
        ((P2PAdditionalDetailsFragment) getParentFragment()).onNewPromoCodeApplied(promoCodeResponseNew);
    }

    private void displayRevokePromoDialog() {
        new CabAlertDialog(getActivity(), new CabAlertDialog.OnDialogCallback() {
            // Only the YES choice acts, and it hands revocation to the parent; this fragment's own
            // views are reset later through onPromoRevoked.
            @Override
            public void onPositiveSelected() {
                ((P2PAdditionalDetailsFragment) getParentFragment()).onPromoCodeRevoked();
            }

            @Override
            public void onNegativeSelected() {

            }
        }).createDialog("Remove promo code?", "Are you sure you want to remove this promo code?", "YES", "NO", false)
                .show();
    }

    /**
     * Shows the apply text again and clears the new promo response from the shared fare details,
     * which PriceDetailsBaseFragment.isAppliedPromocodeAvailable also reads.
     */
    public void onPromoRevoked() {
        promoAppliedLayout.setVisibility(View.GONE);
        applyPromoText.setVisibility(View.VISIBLE);
        getFareDetailsResponse().setNewPromoCodeResponse(null);
    }

    /**
     * A promo is allowed whenever the parent reports no vendor fare. Otherwise it is allowed only
     * if fare details exist and hold no promo code response yet. For example, null fare details
     * give false, and fare details already holding a promo response also give false.
     */
    public boolean isPromoApplicable(){
        if(((P2PAdditionalDetailsFragment) getParentFragment()).isVendorFareNotAvailable())
            return true;

        return getFareDetailsResponse()!=null?
                getFareDetailsResponse().getPromoCodeResponse() ==null?
                        true:
                        false:
                false;
    }

    public FareDetailsResponse getFareDetailsResponse() {
        return ((P2PAdditionalDetailsFragment) getParentFragment()).getFareDetailsResponse();
    }
    private boolean isNewStylePromo() {
        // Missing fare details fall back to the old-style dialog.
        return getFareDetailsResponse()!=null?getFareDetailsResponse().isSwitchToNewPromo():false;
    }
}
