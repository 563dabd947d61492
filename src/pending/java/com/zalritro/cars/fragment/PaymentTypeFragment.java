/*
 * Shows the payment method chosen for the order that belongs to the parent
 * P2PAdditionalDetailsFragment, and lets the user change it. Once the view exists, it requests the
 * vendor's payment methods. The options layout stays invisible until the response arrives. The
 * response's default method is then written into the shared Order and shown as a label and an
 * icon. Tapping the payment row opens PaymentOptionSheetFragment, which can read the cached list
 * through getPaymentMethodsResponse and report a choice through the public onPaymentOptionChosen.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalritro.cars.R;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.PaymentMethod;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.p2presponse.PaymentMethodsResponse;
import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONObject;

public class PaymentTypeFragment extends BaseFragment {

    private ProgressBar paymentTypesProgressBar;
    /**
     * Cached result of the payment methods request; while it is non-null, getPaymentTypes sends no
     * new request.
     */
    private PaymentMethodsResponse paymentMethodsResponse;
    private ImageView paymentIcon;
    private TextView paymentTypeText;
    private RelativeLayout paymentTypesLayout;

    public static BaseFragment getInstance() {
        PaymentTypeFragment paymentTypeFragment = new PaymentTypeFragment();
        return paymentTypeFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the views from initializeView to be bound already, because getPaymentTypes changes
        // the visibility of paymentTypesLayout.
        getPaymentTypes();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_type;
    }

    @Override
    protected void initializeView(View view) {
        paymentTypesProgressBar = (ProgressBar) view.findViewById(R.id.paymentTypesProgressBar);
        ((RelativeLayout) view.findViewById(R.id.paymentTypeLayout)).setOnClickListener(this);
        paymentTypeText = (TextView) view.findViewById(R.id.paymentTypeText);
        paymentIcon = (ImageView) view.findViewById(R.id.paymentIcon);
        paymentTypesLayout = ((RelativeLayout) view.findViewById(R.id.paymentTypesLayout));
    }

    private void getPaymentTypes() {
        // Only fetches while no response is cached, so a later view creation on the same instance
        // skips both the request and the default selection.
        if (paymentMethodsResponse == null) {
            paymentTypesLayout.setVisibility(View.INVISIBLE);
            // The vendor id comes from the order's vehicle class, so the parent's order must
            // already hold one.
            CabRestCallHandler.getPaymentMethodsTask(getActivity(), getOrder().getVehicleClass().getVendorId(),
                    new NewYatraCallbackObject() {
                        @Override
                        public void onResponse(Object arg0, Object rawResponse, JSONObject jObj) {
                            super.onResponse(arg0, rawResponse, jObj);
                            // The cast assumes the callback's first argument is the parsed
                            // PaymentMethodsResponse; it is stored before onPaymentOptionsObtained
                            // reads it.
                            paymentMethodsResponse = (PaymentMethodsResponse) arg0;
                            onPaymentOptionsObtained();
                        }

                        @Override
                        public void onError(RequestError customError, boolean isNetworkError) {
                            super.onError(customError, isNetworkError);
                        }
                    }).execute();

        }
    }

    private void onPaymentOptionsObtained() {
        paymentTypesLayout.setVisibility(View.VISIBLE);
        paymentTypesProgressBar.setVisibility(View.GONE);
        // The server's default method becomes the first selection and goes through the same path
        // as a user's choice, so the order never waits for a tap to get a method.
        onPaymentOptionChosen(paymentMethodsResponse.getDefPaymentMethod());
    }

    /**
     * Writes the method into the shared order, then updates the label and loads the method's image
     * URL into the icon with Picasso.
     */
    public void onPaymentOptionChosen(PaymentMethod paymentMethod) {
        getOrder().setPaymentMethod(paymentMethod);
        paymentTypeText.setText(paymentMethod.getDisplayName());
        Picasso.with(getActivity()).load(paymentMethod.getImageUrl()).into(paymentIcon);
    }

    @Override
    public Order getOrder() {
        // The order is owned by the parent; the cast throws ClassCastException unless this
        // fragment sits inside P2PAdditionalDetailsFragment.
        return ((P2PAdditionalDetailsFragment) getParentFragment()).getOrder();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.paymentTypeLayout) {
            showPaymentOptionsDialog();
        }
    }

    private void showPaymentOptionsDialog() {
        PaymentOptionSheetFragment paymentOptionSheetFragment = PaymentOptionSheetFragment.newInstance();
        // Shown through the child fragment manager, so inside the sheet getParentFragment returns
        // this fragment.
        paymentOptionSheetFragment.show(getChildFragmentManager(), "");
    }

    public PaymentMethodsResponse getPaymentMethodsResponse() {
        return paymentMethodsResponse;
    }
}
