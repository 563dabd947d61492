/*
 * Shows the mobile-wallet payment page. Wallets come from the payment activity's options
 * container, are laid out two per row with radio-style selection, and the selected wallet's
 * sub-option goes into the payment request. onActivityCreated runs the setup in order: load the
 * data, find the views, fill the rows and texts, then show the proceed button. Selection lives in
 * three places that must agree: selectedLayout, selectedIndex and each PaymentWallet's isSelected
 * flag. submitPayment and onPromoApplied read only the flags. A locked promo skips wallet
 * selection and pays with e-cash instead.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.logging.DebugLog;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.PaymentWallet;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WalletPaymentFragment extends BasePaymentFragment {

    private TextView noticeText;
    private TextView headerText;
    private TextView termsText;
    private TextView footerText;
    private View separatorView;

    /**
     * Stays null when the container has no mobile wallets or an empty list. It is the container's
     * own list, so selection flags set here are written into those shared objects.
     */
    private List<PaymentWallet> wallets;
    /**
     * Stays 0 on tablets, since initialiseData sets it only for non-tablet devices.
     */
    private int screenWidth;

    private LinearLayout walletsLayout;
    /**
     * Row half holding the checked radio button; a click uses it to uncheck the previous pick.
     */
    private LinearLayout selectedLayout;
    /**
     * Index into the wallet list matching selectedLayout; -1 until the first wallet is
     * auto-selected or a wallet is tapped.
     */
    private int selectedIndex = -1;

    private TextView walletMsgText;

    /**
     * Remote-config key whose value, when non-empty, replaces the wallet message text.
     */
    private String walletKycMessageKey = "wallet_kyc_message";

    /**
     * Arguments are an empty bundle; the fragment reads its data from the hosting activity
     * instead.
     */
    public static WalletPaymentFragment newInstance() {
        WalletPaymentFragment walletPaymentFragment = new WalletPaymentFragment();
        Bundle args = new Bundle();
        walletPaymentFragment.setArguments(args);
        return walletPaymentFragment;
    }

    /**
     * Branches are checked in order: a locked promo pays by e-cash and ignores the wallet choice;
     * a price not marked updated shows the session-expired alert, but only when a listener is set;
     * otherwise the selected wallet is paid.
     */
    @Override
    public void submitPayment() {
        if (promoCodeView.promoLocked) {
            payWithECash();
        } else if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) && sessionExpireListener != null) {
            DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), sessionExpireListener, null, true);
        } else {
            // The progress flag is stored before the selection check, so it is set even when the
            // no-wallet error follows.
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress",true, getActivity());
            int currentSelectedPosition = -1;
            if(wallets != null) {
                for (int i = 0; i < wallets.size(); i++) {
                    if (wallets.get(i).isSelected()) {
                        currentSelectedPosition = i;
                        DebugLog.debug("selected pos::::"+currentSelectedPosition);
                        break;
                    }
                }
            }
            // Still -1 when wallets is null or no wallet carries the selected flag.
            if (currentSelectedPosition == -1) {
                ValidationUtils.displayErrorMessage(getActivity(),getString(R.string.wallet_error_massage), false);
            } else {
                DebugLog.infoTagged("Payop", "" + wallets.get(currentSelectedPosition).getSubOption());
                DebugLog.infoTagged("walletService",""+wallets.get(currentSelectedPosition).getSubOption());
                // The selected wallet's sub-option is passed twice, once after the mode and again
                // as the last argument, along with the promo fields from the promo view.
                HashMap<String,String> paymentReqMap=RequestBuilder.buildPaySwiftWalletPaymentRequest(getActivity(), PaymentMode.MW, wallets.get(currentSelectedPosition).getSubOption(), promoCodeView.appliedPromoCode, promoCodeView.ecashDiscount, promoCodeView.appliedPromoType,wallets.get(currentSelectedPosition).getSubOption());
                String subOption = wallets.get(currentSelectedPosition).getSubOption();
                // Only for the AMPY sub-option (case-insensitive) does the request map get the
                // extra SDK-flow entry.
                if (subOption != null && subOption.equalsIgnoreCase("AMPY")) {
                    paymentReqMap.put("amazon_pay_sdk_flow", "true");
                }
                paymentActivity.makePaymentCall(paymentReqMap, PaymentMode.MW.name());
            }

        }
    }

    public void resetPromo() {
        if(promoCodeView!=null) {
            promoCodeView.resetPromo();
        }
    }

    /**
     * Builds ceil(n/2) rows as count plus remainder, consuming one or two wallets per row through
     * pos. Example: 5 wallets give count 2 and remainder 1, so 3 rows; the third row shows index 4
     * on the left and hides its right half. An empty list adds no rows and selects nothing.
     */
    public void populateWallets(final List<PaymentWallet> walletDetails) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int count = walletDetails.size() / 2;
        int remainder = walletDetails.size() % 2;
        int pos = 0;
        for (int i = 0; i < (count + remainder); i++) {
            View view = inflater.inflate(R.layout.row_wallets, null);
            final LinearLayout leftLayout = view.findViewById(R.id.layout_wallet_pos1);
            final LinearLayout rightLayout = view.findViewById(R.id.layout_wallet_pos2);
            final RadioButton rb_left=view.findViewById(R.id.radio_btn_wallet_pos1);
            final RadioButton rb_right=view.findViewById(R.id.radio_btn_wallet_pos2);
            ImageView iv_left = view.findViewById(R.id.image_wallet_pos1);
            ImageView iv_right = view.findViewById(R.id.image_wallet_pos2);
            TextView tv_left = view.findViewById(R.id.text_wallet_pos1);
            TextView tv_right = view.findViewById(R.id.text_wallet_pos2);
            // The radio buttons don't take taps themselves; the enclosing half-layout's listener
            // checks and unchecks them.
            rb_left.setClickable(false);
            rb_right.setClickable(false);
            rb_left.setButtonDrawable(getResources().getDrawable(R.drawable.net_banking_radio_button_selector));
            rb_right.setButtonDrawable(getResources().getDrawable(R.drawable.net_banking_radio_button_selector));
                final PaymentWallet wallet1 = walletDetails.get(pos);
                loadWalletItem(wallet1, iv_left, iv_right,tv_left,tv_right,pos);
                // The first wallet starts selected, so submitPayment finds a selection without any
                // tap. selectedLayout and selectedIndex must match this model flag. The wallets are
                // the payment options' own, kept when the user left this page, so an earlier pick
                // is unflagged first.
                if(pos==0){
                    rb_left.setChecked(true);
                    selectedLayout=leftLayout;
                    for (PaymentWallet wallet : walletDetails) {
                        wallet.setIsSelected(false);
                    }
                    wallet1.setIsSelected(true);
                    selectedIndex=0;
                }
                // The tag holds the wallet's list index, which the click listeners read back as
                // position.
                leftLayout.setTag(pos);
                pos++;
                if (walletDetails.size() > pos) {
                    final PaymentWallet wallet2 = walletDetails.get(pos);
                    loadWalletItem(wallet2, iv_left, iv_right,tv_left,tv_right,pos);
                    rightLayout.setTag(pos);
                    pos++;
                }else {
                    // INVISIBLE keeps the right half's space, so a lone left wallet keeps the same
                    // width as the others.
                    rightLayout.setVisibility(View.INVISIBLE);
                }

            // Tapping a different wallet first resets the promo, since any applied promo was
            // validated against the previous wallet's sub-option in onPromoApplied.
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=(int)v.getTag();
                    RadioButton rb;
                    if(v.findViewById(R.id.radio_btn_wallet_pos1)!=null){
                        rb=v.findViewById(R.id.radio_btn_wallet_pos1);
                    }else {
                        rb=v.findViewById(R.id.radio_btn_wallet_pos2);
                    }
                    if(position!=selectedIndex){
                        resetPromo();
                    }
                    // With no earlier pick there is nothing to uncheck, so only the new layout,
                    // flag and index are set.
                    if(selectedLayout==null){
                        selectedLayout=(LinearLayout)v;
                        rb.setChecked(true);
                        walletDetails.get(position).setIsSelected(true);
                        selectedIndex=position;
                    }else {
                        RadioButton rb1;
                        // The previous half's radio button is found by whichever id it contains.
                        // It is unchecked and its wallet unflagged before the new one is flagged,
                        // so only one flag stays set.
                        if(selectedLayout.findViewById(R.id.radio_btn_wallet_pos1)!=null){
                            rb1=selectedLayout.findViewById(R.id.radio_btn_wallet_pos1);
                        }else {
                            rb1=selectedLayout.findViewById(R.id.radio_btn_wallet_pos2);
                        }
                        rb1.setChecked(false);
                        walletDetails.get(selectedIndex).setIsSelected(false);

                        selectedLayout=(LinearLayout)v;
                        rb.setChecked(true);
                        walletDetails.get(position).setIsSelected(true);
                        selectedIndex=position;
                    }
                }
            });

            // Same logic as the left half; both listeners share selectedLayout and selectedIndex,
            // so a pick in one half clears a pick in the other.
            rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=(int)v.getTag();
                    RadioButton rb;
                    if(v.findViewById(R.id.radio_btn_wallet_pos1)!=null){
                        rb=v.findViewById(R.id.radio_btn_wallet_pos1);
                    }else {
                        rb=v.findViewById(R.id.radio_btn_wallet_pos2);
                    }
                    if(position!=selectedIndex){
                        resetPromo();
                    }
                    if(selectedLayout==null){
                        selectedLayout=(LinearLayout)v;
                        rb.setChecked(true);
                        walletDetails.get(position).setIsSelected(true);
                        selectedIndex=position;
                    }else {
                        RadioButton rb1;
                        if(selectedLayout.findViewById(R.id.radio_btn_wallet_pos1)!=null){
                            rb1=selectedLayout.findViewById(R.id.radio_btn_wallet_pos1);
                        }else {
                            rb1=selectedLayout.findViewById(R.id.radio_btn_wallet_pos2);
                        }
                        rb1.setChecked(false);
                        walletDetails.get(selectedIndex).setIsSelected(false);

                        selectedLayout=(LinearLayout)v;
                        rb.setChecked(true);
                        walletDetails.get(position).setIsSelected(true);
                        selectedIndex=position;
                    }
                }
            });

            // Add the view to the linear layout
            walletsLayout.addView(view);

             }

    }

    /**
     * The request uses only the promo code, e-cash discount and promo type; no wallet is involved.
     */
    public void payWithECash() {
        paymentActivity.makePaymentCall(RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(),promoCodeView.appliedPromoCode,promoCodeView.ecashDiscount, promoCodeView.appliedPromoType), PaymentMode.MW.name());
    }

    /**
     * Must run before setProperties, which renders whatever wallets holds. The applied promo code
     * is cleared each time this runs.
     */
    public void initialiseData() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        if (!ValidationUtils.isTablet(getActivity())) {
            screenWidth = displaymetrics.widthPixels;
        }

        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = paymentActivity.paymentOptionsCompleteContainer;

        promoCodeView.appliedPromoCode = "";

        // wallets is assigned only for a non-empty list; otherwise it keeps its earlier value,
        // null on first setup.
        if (paymentOptionsCompleteContainer.getMobilewallets() != null) {
            if (!ValidationUtils.isNullOrEmpty(
                    paymentOptionsCompleteContainer.getMobilewallets().getWalletlist())) {
                wallets = paymentOptionsCompleteContainer.getMobilewallets().getWalletlist();
            }
        }
    }

    /**
     * Needs the fragment's view to exist, because it looks up views through getView().
     */
    public void bindViews() {
        termsText = getView().findViewById(R.id.terrmscondition_textview);
        // LinkMovementMethod lets links inside the terms text respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        walletsLayout = getView().findViewById(R.id.layout_wallets);
        walletMsgText = getView().findViewById(R.id.txt_wallet_msg);
    }

    /**
     * Even indices go to the left slot and odd to the right. Example: position 2 gives 3 % 2 = 1,
     * so left; position 3 gives 4 % 2 = 0, so right. The name text stays visible until the image
     * loads; a successful load hides it, while a failed load leaves the name as the only label.
     */
    public void loadWalletItem(final PaymentWallet wallet, ImageView image1, ImageView image2, final TextView text1,final TextView text2, int position) {
        try {
            if (((position + 1) % 2) == 1) {
                // Content description reads, for index 2 of 5, "select <name> wallet 3 of 5".
                image1.setContentDescription("select " + wallet.getDisplayName() + " wallet " + (position + 1) + " of " + wallets.size());
                text1.setVisibility(View.VISIBLE);
                text1.setText(wallet.getDisplayName());
                Picasso.get().load(wallet.getImageURL()).into(image1, new Callback() {
                    @Override
                    public void onSuccess() {
                        text1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else {
                image2.setContentDescription("select " + wallet.getDisplayName() + " wallet " + (position + 1) + " of " + wallets.size());
                text2.setVisibility(View.VISIBLE);
                text2.setText(wallet.getDisplayName());
                Picasso.get().load(wallet.getImageURL()).into(image2, new Callback() {
                    @Override
                    public void onSuccess() {
                        text2.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }catch (Exception e){
            // Any exception while filling a slot is logged and the row is kept without that slot's
            // content.
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Order matters: initialiseData supplies wallets and bindViews supplies walletsLayout and
     * walletMsgText, both of which setProperties uses.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promoCodeView.setPromoActionListener(this);
        initialiseData();
        bindViews();
        setProperties();
        showProceedButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bottom bar recomputes its price when this page goes away, dropping this page's promo
        // discount from the display.
        bottomBarListener.onBottomBarPriceChange();
    }

    @Override
    public void onPromoApplied(String promoCode) {
        // If no wallet is selected, the promo is validated against the first wallet. Without
        // wallets (the options listed none) there is no sub-option to validate against.
        int currentSelectedPosition = 0;
        if(wallets != null) {
            for (int i = 0; i < wallets.size(); i++) {
                if (wallets.get(i).isSelected()) {
                    currentSelectedPosition = i;
                    break;
                }
            }
            // The promo is checked for the mobile-wallet option and the chosen sub-option, with
            // the other optional fields left empty.
            sendRequest(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode,"MobileWallet",wallets.get(currentSelectedPosition).getSubOption(), "", "",false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this page shows the price again with the promo discount and type
        // currently held by the promo view.
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount, promoCodeView.appliedPromoType);
    }

    @Override
    public void onStart() {
        super.onStart();
        sendOmnitureEvents();
    }

    public void setProperties() {
        // Price shown without discount at setup; onResume later applies any promo discount.
        bottomBarListener.onBottomBarPriceChange();
        if (wallets != null) {
            populateWallets(wallets);
        }
        TextView textViewProcessingFee = (TextView)getView().findViewById(R.id.processing_fee_textview);
        textViewProcessingFee.setText(paymentActivity.getFormattedProcessingText());
        // Without a non-empty remote value, the message keeps whatever text the layout gives it.
        if(FirebaseRemoteConfigSingleton.getTag(walletKycMessageKey) != null && !FirebaseRemoteConfigSingleton.getTag(walletKycMessageKey).isEmpty()) {
            walletMsgText.setText(FirebaseRemoteConfigSingleton.getTag(walletKycMessageKey));
        }
    }

    /**
     * The cast assumes the host is a PaymentActivity; another host would throw ClassCastException.
     */
    private void showProceedButton() {
        ((PaymentActivity)getActivity()).bottomBarView.showProceedToPay();
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * Returns 0 on tablets or before initialiseData has run.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters aren't applied until the
        // container adds it.
        rootView = inflater.inflate(R.layout.all_wallets, null);
        return rootView;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always hands view-model factories empty creation extras instead of the default ones.
        return CreationExtras.Empty.INSTANCE;
    }
}
