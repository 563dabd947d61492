/*
 * Abstract base for payment screens that submit a payment through the pay-now service and route
 * its outcome. makePaymentCall lets the subclass add line-of-business params, builds the Request
 * with the current user's mobile, email and promo code, stores it in paymentRequest, and starts
 * PayNowPresenter. Results come back through the PayNowCallback methods: a success stores the ttid
 * and then either shows a promo dialog or goes to onPaymentControllerResponse; failures redirect,
 * show the promo dialog or show a message. The dialog answers through the listener methods.
 * Continuing without a promo resends the stored paymentRequest, so makePaymentCall must have run
 * before.
 */
package com.zalritro.toolkit.payment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.toolkit.payment.fragments.PaymentOptionFragment;
import com.zalritro.toolkit.payment.interfaces.PayNowCallback;
import com.zalritro.toolkit.payment.listeners.FinalPromoCodeValidationListener;
import com.zalritro.toolkit.payment.presenters.PayNowPresenter;
import com.zalritro.toolkit.payment.utils.CommonDialogHelperView;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

public abstract class PaymentSwiftActivity extends PaymentActivity implements OnServiceCompleteListener, PayNowCallback, FinalPromoCodeValidationListener {

    /**
     * Set by makePaymentCall and kept so that a retry without the promo can edit and resend the
     * same request.
     */
    private Request paymentRequest;
    Intent noSeatAvailableIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void makePaymentCall(HashMap<String, String> paymentRequestParams, String tripType) {
        // The subclass adds its params to the map first, because buildPayswiftRequest reads the
        // map as it stands.
        buildLOBRequestParams(paymentRequestParams, tripType);
        paymentRequest = buildPayswiftRequest(paymentRequestParams);
        makePayswiftCall();
    }

    /**
     * Resends the stored request instead of building a new one, so the subclass params and user
     * details from the first call carry over.
     */
    private void makePaymentCallInPromoFailure(SwiftPaymentResponseContainer responseContainer) {
        changeExistingPaymentRequest(responseContainer);
        makePayswiftCall();
    }

    /**
     * Writes into the map returned by getRequestParams. The three promo fields are set to "", so
     * the resend goes without a promo.
     */
    private void changeExistingPaymentRequest(SwiftPaymentResponseContainer responseContainer) {
        HashMap<String, String> params = paymentRequest.getRequestParams();
        String amount = "";
        if (responseContainer != null && responseContainer.getRedirectMap() != null) {
            if (responseContainer.getRedirectMap().containsKey("amount"))
                amount = responseContainer.getRedirectMap().get("amount");
        }
        // The amount must be a numeric string; when absent from the redirect map, amountDisplayed
        // is left as it was.
        if (!TextUtils.isEmpty(amount)) {
            int amountAfterAdjustingEcash = getBookingAmountAfterAdjustingRedeemedECash(amount);
            params.put("amountDisplayed", amountAfterAdjustingEcash + "");
        }
        params.put("promoCode", "");
        params.put("promoType", "");
        params.put("discount", "");
    }

    private void changeAmountInBottomBar(int amount){
        bottomBarView.setBalancePayableAmount(amount);
        bottomBarView.setText(amount);
    }

    /**
     * Keeps only the part before the first '.', then subtracts the redeemed eCash. For example,
     * "1250.75" with 200 redeemed gives 1250 - 200 = 1050. The result is not clamped, and
     * non-numeric text makes parseInt throw NumberFormatException.
     */
    private int getBookingAmountAfterAdjustingRedeemedECash(String amount){
        if(amount.contains("."))
            amount = amount.split("\\.")[0];
        int amountEditedAfterReedemedEcash = Integer.parseInt(amount) - SharedPreferenceForPayment.getECashRedeemed(this);
        return amountEditedAfterReedemedEcash;
    }

    private void makePayswiftCall() {
        // A new presenter is made for each call and given this activity.
        PayNowPresenter payNowPresenter = new PayNowPresenter(this);
        payNowPresenter.startPayNowService(this, paymentRequest);
    }

    private Request buildPayswiftRequest(HashMap<String, String> paymentRequestParams) {
        // getPromoCode is asked once, when the request is built. A promo changed later reaches the
        // server only through a new makePaymentCall.
        Request request = RequestBuilder.buildPaySwiftPaymentRequestWithCommonParams(PaymentSwiftActivity.this, paymentRequestParams,
                (SharedPreferenceForLogin.getCurrentUser(PaymentSwiftActivity.this).getMobileNo()),
                (SharedPreferenceForLogin.getCurrentUser(PaymentSwiftActivity.this).getEmailId()),
                getPromoCode());
        return request;
    }

    public abstract void buildLOBRequestParams(HashMap<String, String> paymentRequestParams, String tripType);

    public abstract String getPromoCode();

    @Override
    public boolean isPromoCodeEnabled() {
        return false;
    }

    @Override
    public boolean isFareBreakupIconEnabled() {
        return false;
    }

    public abstract String getTripType();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Responses for payment, booking and REQUEST_CODE_BASE_ONE are deliberately dropped here;
     * every other request code goes to the parent handler.
     */
    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_PAYMENT) || responseContainer.getRequestCode().equals(
                RequestCodes.REQUEST_BOOKING) || responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
        } else
            super.onServiceSuccess(responseContainer);
    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // REQUEST_CODE_THREE errors are ignored. A REQUEST_CODE_BASE_ONE error resets the stored
        // is_price_updated flag to false, and all others go to the parent.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_THREE)) {
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, PaymentSwiftActivity.this);
        } else
            super.onServiceError(responseContainer, requestCode);
    }

    @Override
    public void onPayNowSuccess(SwiftPaymentResponseContainer responseContainer) {
        Log.d("PaymentSwiftActivity", "Success");
        // Result codes OK and 0 both count as success. The ttid is stored before branching. A
        // successful booking with a promo warning shows the dialog first; the user's choice then
        // returns through the listener methods below. Success is tracked once the booking proceeds.
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue() ||
                responseContainer.getResCode() == 0) {
            SharedPreferenceForPayment.storeTtidOfBooking(responseContainer.getRedirectMap().get("ttid"), PaymentSwiftActivity.this);
            if (responseContainer.isSuccess() && responseContainer.isPromoSuccess() && responseContainer.getPromoWarning() != null && responseContainer.getPromoWarning().length() > 0) {
                showDialogOnPromoFailure(responseContainer);
            } else {
                onPaymentControllerResponse(responseContainer);
                trackPaymentStatus("Success");
            }
        } else if (responseContainer.getResCode() == ResponseCodes.SKIP_PAYMENT.getResponseValue()) {
            SharedPreferenceForPayment.storeTtidOfBooking(responseContainer.getRedirectMap().get("ttid"), PaymentSwiftActivity.this);
            onLOBPaymentSuccess(responseContainer);
        } else {
            // Any other result code is tracked as a failure, and the server's message is shown.
            trackPaymentStatus("Failure");
            AppCommonUtils.displayErrorMessage(this,responseContainer.getResMessage(),false);
        }
    }


    @Override
    public void onPayNowFailWithServiceSuccess(SwiftPaymentResponseContainer responseContainer) {

        // The three cases are checked in order: redirect, promo failure, then a generic failure.
        // Only the last one tracks the failure.
        if (responseContainer.isRedirect()) {
            String redirectionUrl = responseContainer.getRurl();
            Intent intent = null;
            try {
                // rurl is used as a fully qualified activity class name. If no such class exists,
                // the stack trace is printed and nothing else happens.
                intent = new Intent(PaymentSwiftActivity.this, Class.forName(redirectionUrl));
                String errMsg = "";
                if (responseContainer.getRedirectMap().containsKey("errMsg")) {
                    errMsg = responseContainer.getRedirectMap().get("errMsg");
                }
                // An empty message, or one containing "hiccup", is replaced by the generic text.
                intent.putExtra("errMsg", (TextUtils.isEmpty(errMsg) || errMsg.contains("hiccup")) ? "We are facing some issue right now. Please try again" : errMsg);
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target to the front
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (!responseContainer.isPromoSuccess()) {
            showDialogOnPromoFailure(responseContainer);
        } else {
            String msgToDisplay = responseContainer.getMessage();
            if (TextUtils.isEmpty(msgToDisplay) || msgToDisplay.contains("hiccup")) {
                msgToDisplay = "We are facing some issue right now. Please try again";
            }
            // Without a cached UUID the user is sent to the review screen with the message; with
            // one, the message is shown on this screen.
            String cachedUUID = AppCommonsSharedPreference.getUuidFromSaveReviewAndPaxDetailsResponse(this);
            if(AppCommonUtils.isNullOrEmpty(cachedUUID)){
                redirectToReviewScreenToChangePromoCode(msgToDisplay);
            }else {
                AppCommonUtils.displayErrorMessage(this,msgToDisplay,false);
            }
           trackPaymentStatus("Failure");
        }
    }

    public abstract void onLOBPaymentFailure(SwiftPaymentResponseContainer responseContainer);

    public abstract void onLOBPaymentSuccess(SwiftPaymentResponseContainer responseContainer);

    @Override
    public void onPayNowFailure(ResponseContainer container) {
        String displayMessage = "";
        Log.d("PaymentSwiftActivity", "Failure");
        // If reading the message throws or gives an empty one, the generic text is shown instead.
        try {
            displayMessage = container.getResMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(displayMessage)) {
            displayMessage = "We are facing some issue right now. Please try again";
        }
        AppCommonUtils.displayErrorMessage(this,displayMessage,false);

    }

    /**
     * This activity is both the context and the listener that receives the user's choice. A null
     * container shows no dialog.
     */
    private void showDialogOnPromoFailure(SwiftPaymentResponseContainer responseContainer) {
        if (responseContainer != null)
            new CommonDialogHelperView(this, this, responseContainer);
    }

    /**
     * The amount is recalculated from the container's redirect map, then the stored request is
     * resent without the promo.
     */
    @Override
    public void continueWithoutPromoCode(SwiftPaymentResponseContainer responseContainer) {
        makePaymentCallInPromoFailure(responseContainer);
    }

    /**
     * Passes an empty message, so the review screen opens with no error text.
     */
    @Override
    public void changePromoCode() {
        redirectToReviewScreenToChangePromoCode("");
    }

    public abstract void redirectToReviewScreenToChangePromoCode(String responseMessage);

    @Override
    public void changePaymentOption() {
        // Acts only when a fragment is on the back stack: it pops the fragment and restores the
        // payment option screen, header and hidden bottom bar. With an empty back stack, nothing
        // happens.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            paymentFragment = PaymentOptionFragment.oldInstance();
            setToolbarHeaderText("Make Payment");
            bottomBarView.hideBottomBar();
        }
    }

    @Override
    public void continueWithPromoCodeWaringMessage(SwiftPaymentResponseContainer responseContainer) {
        // Does the same as the success branch of onPayNowSuccess. A null container or redirect map
        // does nothing, including no tracking.
        if (responseContainer != null && responseContainer.getRedirectMap() != null) {
            SharedPreferenceForPayment.storeTtidOfBooking((responseContainer.getRedirectMap().get("ttid")), PaymentSwiftActivity
                    .this);
            onPaymentControllerResponse(responseContainer);
            trackPaymentStatus("Success");
        }
    }

    public abstract void trackPaymentStatus(String paymentStatus);

}
