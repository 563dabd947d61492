package com.zalritro.payment.presenters;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.payment.R;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.interfaces.PayNowCallback;
import com.zalritro.payment.services.PaymentService;

import app.logging.DebugLog;

/**
 * Sends the pay-now request of the payment screen and sorts the server's answer for its view:
 * <ul>
 * <li>an answer whose payment went ahead ("success" true), or that skips payment
 * (ResponseCodes.SKIP_PAYMENT), or that carries a code other than OK: onPayNowSuccess, which reads
 * the code and the gateway redirect itself;</li>
 * <li>an OK answer whose payment did not go ahead ("success" false: a promo that no longer applies,
 * a redirect to a failure page, a prime warning): onPayNowFailWithServiceSuccess;</li>
 * <li>no answer (HTTP error, no network, no body): onPayNowFailure.</li>
 * </ul>
 */
public class PayNowPresenter implements CallbackObject {

    private final PayNowCallback view;

    public PayNowPresenter(PayNowCallback view) {
        this.view = view;
    }

    public void startPayNow(FragmentActivity activity, Request payNowRequest, String productCode, String clientTag) {
        PaymentService.makePayNowService(payNowRequest, RequestCodes.REQUEST_PAYMENT, activity, this, productCode, clientTag);
    }

    @Override
    public void onResponse(SuccessResponse successResponse) {
        if (successResponse == null || !(successResponse.getPojObject() instanceof SwiftPaymentResponseContainer)) {
            ResponseContainer empty = new ResponseContainer();
            empty.setResCode(ResponseCodes.NULL_RESPONSE.getResponseValue());
            view.onPayNowFailure(empty);
            return;
        }
        SwiftPaymentResponseContainer container = (SwiftPaymentResponseContainer) successResponse.getPojObject();
        boolean serviceOk = container.getResCode() == ResponseCodes.OK.getResponseValue() || container.getResCode() == 0;
        if (serviceOk && !container.isSuccess()) {
            view.onPayNowFailWithServiceSuccess(container);
        } else {
            view.onPayNowSuccess(container);
        }
    }

    @Override
    public void onError(TaskResponse taskResponse) {
        ResponseContainer container = null;
        if (taskResponse.getResponseObject() != null) {
            try {
                container = new Gson().fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        if (container == null) {
            container = new ResponseContainer();
            container.setResCode(ResponseCodes.ERROR.getResponseValue());
            container.setResMessage(taskResponse.getResponseString());
        }
        view.onPayNowFailure(container);
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        ResponseContainer container = new ResponseContainer();
        container.setResCode(ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue());
        container.setResMessage(view.getContext().getString(R.string.pay_now_offline_error_message_text));
        view.onPayNowFailure(container);
    }
}
