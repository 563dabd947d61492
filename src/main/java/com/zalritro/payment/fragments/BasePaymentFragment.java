/*
 * Shared base for payment-method fragments. On attach it binds the hosting activity as both the
 * bottom bar listener and the PaymentActivity, and on view creation it reads the product type and
 * looks up the promo code view. It is also the network callback for the requests it sends. Promo
 * codes go out through sendRequest. onResponse sends a PromoCodeResponseContainer to
 * onPromoCodeChecked, which on success records the discount and calls onPromoDiscount to update
 * the bottom bar; other parsed answers go to the subclass's onServiceSuccess, and error bodies go
 * to onServiceError. Methods that touch paymentActivity or promoCodeView need onAttach and
 * onViewCreated to have run first.
 */
package com.zalritro.payment.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.domains.PromoCodeResponse;
import com.zalritro.payment.domains.PromoCodeResponseContainer;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.PaymentRequestObject;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.payment.views.PromoCodeView;

import listeners.BottomBarListener;
import listeners.PromoActionListener;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Base class for all payment related fragment
 */
public abstract class BasePaymentFragment extends Fragment implements CallbackObject , PromoActionListener {

    /**
     * Both this and paymentActivity hold the same host object, cast in onAttach, and both stay
     * null until then.
     */
    public BottomBarListener bottomBarListener;
    public View rootView;
    public PaymentActivity paymentActivity;
    public String productType;
    public PromoCodeView promoCodeView;
    /**
     * Set by the host through setSessionExpireListener. In NetBankingFragment.submitPayment a null
     * listener lets payment go ahead without the price-updated check.
     */
    public DialogInterface.OnClickListener sessionExpireListener;
    public HashMap<String, Object> requestParams = new HashMap<>();
    public String promoCode = "", promoMessage = "", promoAmount = "";
    public ImageView logoView;

    public abstract void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode);

    public abstract void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode);

    @Override
    public void onStatusUpdate(String paymentID){


    }

    /** Sends a promo code applied in this section to be checked; the answer comes to onResponse. */
    public void sendRequest(Request request) {
        // The fragment itself is the callback, so the answer arrives in onResponse, onError or
        // onException. The tenant is read from paymentActivity, so this needs onAttach to have
        // run.
        PaymentService.validatePromoCodeService(request, RequestCodes.REQUEST_APPLY_PROMO_CODE, getActivity(), this,
                paymentActivity.getTenant(), ClientInfo.get());
    }

    /**
     * The server's answer to a promo code applied in this section: a code it accepts lowers the
     * amount to pay by its discount and goes with the payment (promoCodeView.appliedPromoCode); a
     * refused one shows the server's reason under the field and goes with nothing.
     */
    private void onPromoCodeChecked(PromoCodeResponseContainer answer) {
        PromoCodeResponse promo = answer.getPromoCodeResponse();
        if (promo == null || !promo.isSuccess()) {
            promoCodeView.appliedPromoCode = "";
            // When the promo part is missing, the container's general message is shown instead.
            promoCodeView.promoCodeInputLayout.setError(promo == null ? answer.getResMessage() : promo.getPromoCodeMesage());
            return;
        }
        // The server sends the discount as a string; one that is not a number makes parseFloat
        // throw NumberFormatException out of onResponse.
        promoCodeView.promoDiscount = Float.parseFloat(promo.getDiscount());
        // Set before onPromoDiscount because that method passes the type on to the bottom bar.
        promoCodeView.appliedPromoType = "CASH";
        onPromoDiscount(promoCodeView.promoDiscount);
    }

    /**
     * An accepted code's discount comes off what the pay button asks; the code can no longer be edited.
     * A code larger than what the eCash leaves lowers the eCash to what the code leaves (applyPromoDiscount).
     */
    protected void onPromoDiscount(float discount) {
        int payable = paymentActivity.getPayableBeforeECash();
        // For example, with 1000 payable and 300 eCash redeemed, a discount of 800 gives 1100 >
        // 1000, so applyPromoDiscount(1000) runs. A discount of 500 gives 800, so the bottom bar
        // gets 500. A sum exactly equal to the payable also takes the bottom bar branch.
        if (SharedPreferenceForPayment.getECashRedeemed(getActivity()) + discount > payable) {
            promoCodeView.applyPromoDiscount(payable);
        } else {
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(discount, promoCodeView.appliedPromoType);
        }
        // Runs on both branches, so once a code is accepted the field stays disabled.
        promoCodeView.promoCodeInputLayout.setEnabled(false);
        paymentActivity.bottomBarView.showProceedToPay();
    }


    public void focusHeader() {
        paymentActivity.focusHeaderIcon();
    }

    public void submitPayment() {

    }

    private void clearState() {

    }

    @Override
    public void onMessage(String promoCode) {

    }

    public void setSessionExpireListener(DialogInterface.OnClickListener listener) {
        sessionExpireListener = listener;
    }



    @Override
    public void onPaymentReset() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host must implement BottomBarListener and also be a PaymentActivity. If either
            // cast fails, a new ClassCastException naming the context is thrown, which stops the
            // attach.
            bottomBarListener = (BottomBarListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement BottomBarUpdateListener");
        }
        try {
            this.paymentActivity = (PaymentActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " should extend PaymentActivity");
        }
    }


    @Override
    public void onException(ExceptionResponse arg0) {

        // Only the exception type is logged; the subclass is not told and nothing is shown to the
        // user.
        DebugLog.debugTagged("Exception occcured",arg0.getExceptionType().name());

    }

    @Override
    public void onError(TaskResponse arg0) throws JSONException {
        Gson gson = new Gson();
        // An error without a body is dropped, so onServiceError never receives a null container.
        if (arg0.getResponseObject() != null) {
            ResponseContainer responseContainer = gson.fromJson(arg0.getResponseObject().toString(), ResponseContainer.class);
            // As in onResponse, the request object must be a PaymentRequestObject to recover which
            // request this was.
            onServiceError(responseContainer, ((PaymentRequestObject) arg0.getRequestObject()).getRequestCodes());
        }
    }


    @Override
    public void onResponse(SuccessResponse arg0) throws JSONException, IllegalStateException {
        // A promo code's answer is read here (onPromoCodeChecked). A null response, or one without
        // a parsed object, is ignored, so onServiceSuccess only receives a non-null container.
        if (arg0 != null) {
            // Tested first, so promo answers never reach onServiceSuccess.
            if (arg0.getPojObject() instanceof PromoCodeResponseContainer) {
                onPromoCodeChecked((PromoCodeResponseContainer) arg0.getPojObject());
            } else if (arg0.getPojObject() != null) {
                // Any other parsed object must be a ResponseContainer, or the cast throws
                // ClassCastException.
                onServiceSuccess((ResponseContainer) arg0.getPojObject(), ((PaymentRequestObject) arg0.getRequestObject()).getRequestCodes());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on each view creation; this relies on onAttach having set paymentActivity.
        productType = paymentActivity.getProductType();
        // Every subclass that uses promoCodeView needs a view with this id in its layout, because
        // subclasses use promoCodeView without null checks. The cash pool takes no promo code: its
        // layout has none, which leaves promoCodeView null.
        promoCodeView = (PromoCodeView) getView().findViewById(R.id.promoCodeView);

    }

    // Returns "prefix,lob,site section,site subsection" for the current product code
    private String getOmnitureCategory() {
        String productCode = ((PaymentActivity) getActivity()).getProductCode();
        // A null product code makes this switch throw NullPointerException, which
        // sendOmnitureEvents catches and logs. Both international hotel codes give the same
        // category, and any unlisted code gets the default.
        switch (productCode) {
            case "mdomandroid":
                return "flight:dom,flight,flight checkout,domestic flight";
            case "mintandroid":
                return "flight:int,flight,flight checkout,international flight";
            case "mdomhotelandroid":
                return "hotel:dom,hotel,hotel checkout,domestic hotel";
            case "minthotelandroidbkg":
                return "hotel:int,hotel,hotel checkout,international hotel";
            case "minthotelandroid":
                return "hotel:int,hotel,hotel checkout,international hotel";
            case "busandroidb2c":
                return "bus:dom,bus,bus checkout,domestic bus";
            case "trainandroidb2c":
                return "train:dom,train,train checkout,domestic train";
            case "actandroid":
                return "activity:generic,activity,activity checkout,generic activity";
        }
        return "default:dom,default,default checkout,generic default";
    }

    public void sendOmnitureEvents() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            // This local hides the field of the same name.
            PaymentActivity paymentActivity = (PaymentActivity) getActivity();
            String omnitureCategory = getOmnitureCategory();
            // For "mdomandroid" the four parts are "flight:dom", "flight", "flight checkout" and
            // "domestic flight", so for a payment name N the page name reads
            // "yt:flight:dom:checkout:payment:N".
            String[] split = omnitureCategory.split(",");
            String pageName = "yt:" + split[0] + ":checkout:payment:" + paymentActivity.paymentMode.getPaymentName();
            omniturePOJO.setPageName(pageName);
            omniturePOJO.setLob(split[1]);
            // A user id equal to "guest", ignoring case, counts as not logged in and also sends an
            // empty user id below; the current user is read again for each use.
            omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest")) ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId((SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest")) ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection(split[2]);
            omniturePOJO.setSiteSubsectionLevel1(split[3]);
            omniturePOJO.setSiteSubsectionLevel2("payment");
            omniturePOJO.setSiteSubsectionLevel3(paymentActivity.paymentMode.getPaymentName());
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
}
