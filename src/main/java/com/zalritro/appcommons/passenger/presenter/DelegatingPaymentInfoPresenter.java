/*
 * Forwards payment-info callbacks to a wrapped PaymentInfoListener, so subclasses inherit plain
 * pass-through and override only the callbacks they need to intercept.
 */
package com.zalritro.appcommons.passenger.presenter;

import android.content.Context;

import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public abstract class DelegatingPaymentInfoPresenter implements PaymentInfoListener {
    /**
     * Must not be null: every forwarding method dereferences it.
     */
    private PaymentInfoListener paymentInfoListener;

    protected Context context;

    public DelegatingPaymentInfoPresenter(PaymentInfoListener paymentInfoListener,
                                          Context context) {
        this.paymentInfoListener = paymentInfoListener;

        this.context = context;
    }

    @Override
    public Context getContext() {
        // Answers with the wrapped listener's context, not the context field set by the
        // constructor; that field is left for subclasses.
        return paymentInfoListener.getContext();
    }

    @Override
    public void onGetPaymentInfoServiceFailureCallback(ResponseContainer responseContainer, RequestCodes requestCode) {
        paymentInfoListener.onGetPaymentInfoServiceFailureCallback(responseContainer,requestCode);
    }

    @Override
    public void onGetPaymentInfoServiceSuccessCallback(ResponseContainer responseContainer) {
        paymentInfoListener.onGetPaymentInfoServiceSuccessCallback(responseContainer);
    }
}
