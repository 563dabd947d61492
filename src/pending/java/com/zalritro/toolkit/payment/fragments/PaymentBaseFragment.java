/*
 * Shared base for the payment fragments. onAttach binds the host activity both as the bottom-bar
 * listener and as PaymentActivity, and onActivityCreated looks up the promo code view, which
 * subclasses use after calling super. Subclasses override paymentHandler and the promo and service
 * callbacks, whose base versions have empty bodies.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.listeners.BottomBarUpdateListener;
import com.zalritro.toolkit.payment.listeners.PromoApplyListener;
import com.zalritro.toolkit.payment.views.PromoCodeView;

import java.util.HashMap;

public abstract class PaymentBaseFragment extends Fragment implements OnServiceCompleteListener, PromoApplyListener {

    /**
     * Same host object as paymentActivity, reached through the listener interface.
     */
    public BottomBarUpdateListener bottomBarUpdateListener;
    public PromoCodeView promoCodeView;
    public PaymentActivity paymentActivity;
    public ImageView iFareBreakUpIV;
    public View view;
    /**
     * Supplied by the host through setOnUpdatePriceClickListener. NetBankingFragment passes it to
     * the session-expiry alert, and it goes ahead with payment when this field is null.
     */
    public DialogInterface.OnClickListener onUpdatePriceClickListener;

    public HashMap<String, Object> evtActions = new HashMap<>();
    public String responseMessage = "";
    public String promoDiscountMesage = "";
    public String eCashDiscountMessage = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that lacks either type fails here with a ClassCastException naming the host, so
        // these fragments attach only to PaymentActivity hosts that implement the listener.
        try {
            bottomBarUpdateListener = (BottomBarUpdateListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement BottomBarUpdateListener");
        }
        try {
            paymentActivity = (PaymentActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " should extend PaymentActivity");
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every subclass layout must contain a view with id promoCodeView. It is searched for in
        // the fragment's own view, which exists only after onCreateView.
        promoCodeView = (PromoCodeView) getView().findViewById(R.id.promoCodeView);

    }

    public void payClicked() {

    }

    /**
     * The default does nothing, and subclasses supply the payment flow.
     */
    public void paymentHandler() {
        return;
    }

    public void setOnUpdatePriceClickListener(DialogInterface.OnClickListener onUpdatePriceClickListener) {
        this.onUpdatePriceClickListener = onUpdatePriceClickListener;
    }

    public void callPromoCodeService(Request request) {
    }


    @Override
    public void onPromoCancelled() {

    }

    @Override
    public void onSuccess(ResponseContainer response) {

    }

    private void logPromoCodeAppliedEvent() {
    }

    @Override
    public void onError(ResponseContainer responseContainer, RequestCodes from) {

    }

    @Override
    public void onCashSelected(String selectedPaymentType) {

    }

    @Override
    public void onECashSelected(String selectedPaymentType) {

    }
}
