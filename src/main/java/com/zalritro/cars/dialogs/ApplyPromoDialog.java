/*
 * Shows a dialog that cannot be cancelled, takes a promo code, and sends it to the server with the
 * vendor, product and optional start and end addresses. `onCreate` reads those values from the
 * fragment arguments, decoding the two locations from JSON with Gson. `initializeView` wires the
 * cancel and apply texts to `onClick`. `applyPromoCode` checks the code, builds the JSON request,
 * shows the progress layout, and passes an anonymous callback to the REST handler. Each of the
 * three overridden callbacks dismisses the dialog. A success also posts a `PromoAppliedEvent` on
 * the default EventBus.
 */
package com.zalritro.cars.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BaseDialogFragment;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsExceptionResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.p2p.fragments.PromoAppliedEvent;
import com.zalritro.cars.p2p.fragments.PromoValidationData;
import com.zalritro.cars.p2p.models.PromoCodeResponse;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;

import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ApplyPromoDialog extends BaseDialogFragment {

    private EditText promoCodeField;
    public PromoValidationData promoValidationData;
    private String vendorId;
    private String productId;
    /**
     * Set in `onCreate` from the `start` and `end` arguments. Gson returns null for null input, so
     * each one is null when its argument is absent.
     */
    private GTLocation start;
    private GTLocation end;
    /**
     * Progress indicator: made visible when a request starts and hidden again on error or
     * exception.
     */
    private LinearLayout applyingPromoLayout;


    /**
     * Initialize all UI controls
     */
    @Override
    protected void initializeView(View v) {
        super.initializeView(v);
        applyingPromoLayout = (LinearLayout) v.findViewById(R.id.applyingPromoLayout);
        promoCodeField = (EditText) v.findViewById(R.id.promoCodeField);
        TextView cancelText = (TextView) v.findViewById(R.id.cancelText);
        cancelText.setOnClickListener(this);
        TextView applyText = (TextView) v.findViewById(R.id.applyText);
        applyText.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_enter_promo_code;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelText) {
            dismiss();
        } else if (id == R.id.applyText) {
            applyPromoCode();
        }
    }


    private void applyPromoCode() {
        String code = promoCodeField.getText().toString();
        // Only an empty string is rejected; a code made only of spaces passes and is sent.
        if (code.length() == 0) {
            ((BaseActivity)getActivity()).showErrorMessage("Enter a valid Promo Code");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("promo_code", code);
            // With org.json, putting a null value removes the key, so a missing `vendorId` or
            // `productId` leaves that field out of the request instead of sending null.
            jsonObject.put("vendor_id", vendorId);
            jsonObject.put("product_id", productId);
            // Only the address of each location is sent, nested as `{"address": ...}` under
            // `start` or `end`, and only when that location exists.
            if (start != null) {
                JSONObject startObj = new JSONObject();
                startObj.put("address", start.getAddress());
                jsonObject.put("start", startObj);
            }
            if (end != null) {
                JSONObject endObj = new JSONObject();
                endObj.put("address", end.getAddress());
                jsonObject.put("end", endObj);
            }

        } catch (JSONException e) {
        }
        applyingPromoLayout.setVisibility(View.VISIBLE);
        P2PRestCallHandler.Companion.getApplyPromoCodeTask(getActivity(), jsonObject, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse successResponse) throws JSONException,IllegalStateException {
                super.onResponse(successResponse);
                // The cast assumes the success response carries a `PromoCodeResponse`; any other
                // payload type throws `ClassCastException`.
                PromoCodeResponse item = (PromoCodeResponse) successResponse.getPojObject();
                // Subscribers get a new response holding the promo code, its message and the fare it
                // gives (the review's price shows it), not every field of the server object.
                PromoCodeResponse promoCodeResponse = new PromoCodeResponse();
                promoCodeResponse.setPromoCode(item.getPromoCode());
                promoCodeResponse.setMessage(item.getMessage());
                promoCodeResponse.setFareComponents(item.getFareComponents());
                // The event is posted before `dismiss()`, so subscribers receive the promo while
                // the dialog is still closing.
                EventBus.getDefault().post(new PromoAppliedEvent(promoCodeResponse));
                dismiss();
            }

            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException,IllegalStateException {
                super.onError(errorResponse);
               dismiss() ;
                ((BaseActivity)getActivity()).showErrorMessage(errorResponse.getRestCallError().getDescription());
                applyingPromoLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onException(@NotNull CabsExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                dismiss();
                applyingPromoLayout.setVisibility(View.INVISIBLE);
            }
        }, ClientInfo.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `getArguments()` must be non-null; the dialog has to be created with a `Bundle` holding
        // these keys, or this line throws.
        vendorId = getArguments().getString("vendorId");
        productId = getArguments().getString("productId");
        Gson gson = new Gson();
        start = gson.fromJson(getArguments().getString("start"), GTLocation.class);
        end = gson.fromJson(getArguments().getString("end"), GTLocation.class);
    }

    @Override
    public boolean isDialogCancelable() {
        // Reports the dialog as not cancelable. The only ways to close it here are the cancel text
        // and the request callbacks.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the dialog's window to show the soft keyboard, so the code field can be typed into
        // straight away.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
