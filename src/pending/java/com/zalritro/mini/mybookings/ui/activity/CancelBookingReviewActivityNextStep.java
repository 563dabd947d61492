/*
 * Shows the second review step of a bus booking cancellation and then submits it. On creation it
 * reads the refund quote ("data"), the onward and return passenger lists ("ow", "rt") and the
 * booking details ("data_secondary") from the launching intent. From these it fills the fare,
 * discount, fee and refund views and lists the checked passengers for each leg. Clicking the CTA
 * builds a JSON cancel request from the checked passengers and sends it as a GET with the session
 * token cookie; the reply returns to onSuccess or onError on this activity. The two passenger
 * lists are the shared state: whichBooking derives the trip type from them both when building the
 * request and when checking the reply, and a reply that covers the chosen legs is forwarded to
 * CancelTicketSuccessActivity.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritro.mini.appcommon.session.SessionManager;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.appcommon.util.NetworkUtils2;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.CancelBase;
import com.zalritro.mini.mybookings.model.CancelPaxInfo;
import com.zalritro.mini.mybookings.model.CancelledRefundBase;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancelBookingReviewActivityNextStep extends AppCompatActivity implements View.OnClickListener, OnServiceCompleteListener {

    /**
     * Used only as the tag for Log calls in this class.
     */
    private static String TAG = CancelBookingReviewActivityNextStep.class.getSimpleName();
    private LinearLayout mLinearPassengerContainerOnward;
    private LinearLayout mLinearPassengerContainerReturn;
    /**
     * Filled from the "ow" and "rt" intent extras in fillData, and either may be null when the
     * extra is absent. Their isChecked flags decide which rows are shown, which passengers go into
     * the request and which trip type whichBooking reports. Both lists are passed on unchanged to
     * the success screen.
     */
    private List<CancelPaxInfo> mPaxListOnBoard;
    private List<CancelPaxInfo> mPaxListReturn;

    /**
     * Values returned by whichBooking. TRIP_TYPE_BOTH is 0, which is also the initial value
     * whichBooking keeps when neither single-leg case applies.
     */
    private static final int TRIP_TYPE_BOTH = 0;
    private static final int TRIP_TYPE_RETURN_ONY = 1;
    private static final int TRIP_TYPE_ONWARD_ONLY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupToolbar and setUpUi, since both look up views in this layout.
        setContentView(R.layout.activity_train_cancellation_step_2);
        setupToolbar();
        setUpUi();
    }

    /**
     * Stores both passenger containers before calling fillData, which adds rows to them.
     */
    private void setUpUi() {
        findViewById(R.id.tv_cta).setOnClickListener(this);
        mLinearPassengerContainerOnward = (LinearLayout) findViewById(R.id.lin_passenger_container_onward);
        mLinearPassengerContainerReturn = (LinearLayout) findViewById(R.id.lin_passenger_container_return);
        fillData();
    }

    /**
     * A leg of the quote counts only when it is present and not flagged isError. For such a leg
     * the fare, the discount and the passenger rows are shown, and its canxCharge and refund
     * strings are parsed and added to the running totals. The amount strings go through
     * Double.parseDouble with no guard, so a null or non-numeric value throws here. Example:
     * onward canxCharge "100" and refund "400" with return canxCharge "50" and refund "250" give a
     * fee of "- " plus 150 formatted and a refund of 650.
     */
    public void fillData() {
        CancelledRefundBase mCancellableJson = (CancelledRefundBase) getIntent().getSerializableExtra("data");
        mPaxListOnBoard = (ArrayList<CancelPaxInfo>) getIntent().getSerializableExtra("ow");
        mPaxListReturn = (ArrayList<CancelPaxInfo>) getIntent().getSerializableExtra("rt");
        // Becomes true once at least one leg is usable. If neither leg is usable, the screen
        // closes with an error toast.
        boolean isValid = false;

        double cancellationFee = 0;
        double totalRefund = 0;


        if (mCancellableJson.ow != null && !mCancellableJson.ow.isError) {
            isValid = true;
            mLinearPassengerContainerOnward.setVisibility(View.VISIBLE);
            findViewById(R.id.rel_onward_fare).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_discount_container_onward).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.text_main_fare_onward)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.ow.fare)));
            // A positive discount is shown with a leading "- ". A zero or negative discount still
            // sets the text, but its row is then hidden.
            if(Double.parseDouble(mCancellableJson.ow.discount)> 0) {
                ((TextView) findViewById(R.id.text_discount_onward)).setText("- " + CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.ow.discount)));
            }else {
                ((TextView) findViewById(R.id.text_discount_onward)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.ow.discount)));
                findViewById(R.id.rel_discount_container_onward).setVisibility(View.GONE);
            }
            addPassengerDetailOnward(mPaxListOnBoard);
            cancellationFee = cancellationFee + Double.parseDouble(mCancellableJson.ow.canxCharge);
            totalRefund = totalRefund + Double.parseDouble(mCancellableJson.ow.refund);
        } else {
            findViewById(R.id.lin_onward_details).setVisibility(View.GONE);
            findViewById(R.id.rel_onward_fare).setVisibility(View.GONE);
        }
        // The return leg follows the same steps and adds to the same totals, so the fee and refund
        // shown below are sums over both legs.
        if (mCancellableJson.rt != null && !mCancellableJson.rt.isError) {
            isValid = true;
            mLinearPassengerContainerReturn.setVisibility(View.VISIBLE);
            findViewById(R.id.rel_return_fare).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_discount_container_return).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.text_main_fare_return)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.rt.fare)));
            if(Double.parseDouble(mCancellableJson.rt.discount)>0) {
                ((TextView) findViewById(R.id.text_discount_Return)).setText("- " + CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.rt.discount)));
            }else{
                ((TextView) findViewById(R.id.text_discount_Return)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancellableJson.rt.discount)));
                findViewById(R.id.rel_discount_container_return).setVisibility(View.GONE);
            }
            addPassengerDetailReturn(mPaxListReturn);
            cancellationFee = cancellationFee + Double.parseDouble(mCancellableJson.rt.canxCharge);
            totalRefund = totalRefund + Double.parseDouble(mCancellableJson.rt.refund);

        } else {
            findViewById(R.id.lin_return_details).setVisibility(View.GONE);
            findViewById(R.id.rel_return_fare).setVisibility(View.GONE);
        }

        // finish() does not leave the method, but the else branch keeps the totals from being
        // written in this case.
        if (!isValid) {
            Toast.makeText(this, getString(R.string.err_cancel_booking), Toast.LENGTH_LONG).show();
            finish();
        } else {
            // The fee gets a "- " prefix only when it is above zero. The refund is clamped at
            // zero, so a total of -20 is displayed as 0.
            if(cancellationFee>0) {
                ((TextView) findViewById(R.id.text_value_cancellation_fee)).setText("- " + CommonUiUtils.formatPrice(cancellationFee));
            }else{
                ((TextView) findViewById(R.id.text_value_cancellation_fee)).setText(CommonUiUtils.formatPrice(cancellationFee));
            }
            ((TextView) findViewById(R.id.text_value_refund)).setText(CommonUiUtils.formatPrice((totalRefund < 0) ? 0 : totalRefund));
        }
    }

    /**
     * Both the toolbar's back icon and its click go through onBackPressed, so there is a single
     * back path.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.cancel_booking);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Rebuilds the onward container with one row per passenger whose isChecked is set.
     * removeAllViews runs first so that repeated calls do not stack rows. A null list only logs
     * and leaves the container untouched.
     */
    private void addPassengerDetailOnward(List<CancelPaxInfo> mPaxList) {
        if (mPaxList == null) {
            Log.d(TAG, "Onward Pax info was null");
        } else {
            mLinearPassengerContainerOnward.removeAllViews();
            for (int i = 0; i < mPaxList.size(); i++) {
                if (mPaxList.get(i).isChecked) {
                    // The row is inflated with a null parent and is attached by the addView below.
                    View mLinearPas = getLayoutInflater().inflate(R.layout.row_cancellation_step_2, null);
                    CancelPaxInfo mCancelPaxInfo = mPaxList.get(i);
                    ((TextView) mLinearPas.findViewById(R.id.text_passenger_name)).setText(mCancelPaxInfo.paxName);
                    mLinearPassengerContainerOnward.addView(mLinearPas);
                }
            }

        }
    }

    /**
     * Same as the onward version but fills the return container from the return list.
     */
    private void addPassengerDetailReturn(List<CancelPaxInfo> mPaxList) {
        if (mPaxList == null) {
            Log.d(TAG, "Return Pax info was null");
        } else {
            mLinearPassengerContainerReturn.removeAllViews();
            for (int i = 0; i < mPaxList.size(); i++) {
                if (mPaxList.get(i).isChecked) {
                    View mLinearPas = getLayoutInflater().inflate(R.layout.row_cancellation_step_2, null);
                    CancelPaxInfo mCancelPaxInfo = mPaxList.get(i);
                    ((TextView) mLinearPas.findViewById(R.id.text_passenger_name)).setText(mCancelPaxInfo.paxName);
                    mLinearPassengerContainerReturn.addView(mLinearPas);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the CTA is registered with this listener, so any other view id is ignored.
        if (viewId == R.id.tv_cta) {
            sendRequestToServer();
        }
    }

    /**
     * Offline, this shows a short snackbar and sends nothing. Otherwise it sends the booking
     * reference from "data_secondary", the "companyId" intent extra and the JSON from
     * getRequestJson as parameters, with the session ssoToken as a cookie. The reply is parsed as
     * CancelledRefundBase and delivered to this activity's onSuccess or onError under
     * REQUEST_CODE_ONE.
     */
    public void sendRequestToServer() {
        if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
            showSnackBarShort(getResources().getString(R.string.offline_error_message_text));
        } else {
            Request request = new Request();
            request.setRequestMethod(RequestMethod.GET);
            HashMap<String, String> requestParams = new HashMap<>();
            CancelBase cancelBase = (CancelBase) getIntent().getSerializableExtra("data_secondary");
            requestParams.put("bookingRef", cancelBase.cancelResponse.bookingRef);
            requestParams.put("companyId", getIntent().getStringExtra("companyId"));
            // getRequestJson returns an empty string when building the JSON throws, and that value
            // is still sent as cancelRequest.
            requestParams.put("cancelRequest", getRequestJson());
            request.setRequestParams(requestParams);

            HashMap<String, String> cookieParams = new HashMap<>();
            cookieParams.put("ssoToken", SessionManager.getInstance(getApplicationContext()).getSsoToken());
            request.setCookieParams(cookieParams);

            YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE, this, "myaccount/mobile/aapp/user/bus/lite/dom/", "cancellation", CancelledRefundBase.class, this, true);
        }
    }

    /**
     * Both snackbar helpers anchor to R.id.container. The short one is used for offline messages
     * and the indefinite one for cancellation errors.
     */
    public void showSnackBarShort(String message) {
        CommonUiUtils.showShortSnackBar(this, findViewById(R.id.container), message);
    }

    public void showSnackBarInf(String message) {
        CommonUiUtils.showIndefiniteSnackBar(this, findViewById(R.id.container), message);
    }

    @Override
    public void onSuccess(ResponseContainer responseContainer) {

        // A non-success status shows the server's errorMessage; appending "" turns a null message
        // into the text "null". On success, the legs the reply must carry depend on whichBooking.
        // For TRIP_TYPE_BOTH at least one of ow and rt must be present, and for a single-leg
        // cancel that leg must be present. Otherwise the generic error is shown and the user stays
        // on this screen.
        if (responseContainer == null) {
            showSnackBarInf(getString(R.string.err_cancel_booking));

        } else {
            // The cast holds because sendRequestToServer asked for CancelledRefundBase as the
            // response class.
            CancelledRefundBase cancel = (CancelledRefundBase) responseContainer;
            if (cancel == null) {
                showSnackBarInf(getString(R.string.err_cancel_booking));

            } else if (!cancel.responseStatus.status.equalsIgnoreCase("success")) {
                showSnackBarInf(cancel.responseStatus.errorMessage + "");
            } else {
                // whichBooking is recomputed from the current lists. It matches the type used to
                // build the request as long as the checked flags have not changed in between.
                if(whichBooking() == (TRIP_TYPE_BOTH)) {
                    if(cancel.ow == null && cancel.rt == null){
                        showSnackBarInf(getString(R.string.err_cancel_booking));
                        return;
                    }
                }else if(whichBooking() == (TRIP_TYPE_ONWARD_ONLY)){
                    if(cancel.ow == null) {
                    showSnackBarInf(getString(R.string.err_cancel_booking));
                        return;
                    }
                }else if(whichBooking() == (TRIP_TYPE_RETURN_ONY)){
                    if(cancel.rt == null) {
                        showSnackBarInf(getString(R.string.err_cancel_booking));
                        return;
                    }
                }
                gotoConfirmationScreen(cancel);
            }
        }

    }

    /**
     * The reply goes out as "data", alongside the original "data_secondary" and both passenger
     * lists. finish() is not called, so this screen stays on the back stack. The ArrayList casts
     * hold because the lists were read from the intent as ArrayList; a null list is put as a null
     * extra.
     */
    private void gotoConfirmationScreen(CancelledRefundBase cancel) {
        Intent mMoveToNextScreen = new Intent(this,CancelTicketSuccessActivity.class);
        mMoveToNextScreen.putExtra("data_secondary",getIntent().getSerializableExtra("data_secondary"));
        mMoveToNextScreen.putExtra("data",cancel);
        mMoveToNextScreen.putExtra("ow", (ArrayList<CancelPaxInfo>) mPaxListOnBoard);
        mMoveToNextScreen.putExtra("rt",(ArrayList<CancelPaxInfo>)mPaxListReturn);
        startActivity(mMoveToNextScreen);
    }

    /**
     * For any request code other than REQUEST_CODE_CANCEL, this shows the offline message when
     * there is no network and the generic cancel error otherwise.
     */
    @Override
    public void onError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        Log.i(TAG, "onError invoked !");
        if (RequestCodes.REQUEST_CODE_CANCEL != requestCodes) {
            if (!NetworkUtils2.isNetworkAvailable(this))
                showSnackBarShort(getResources().getString(R.string.offline_error_message_text));
            else
                showSnackBarInf(getResources().getString(R.string.err_cancel_booking));
            Log.i(TAG, "onError exit !");

        }
    }

    /**
     * Builds {"ow": {...}, "rt": {...}}, where both child objects are always present but only the
     * legs picked by whichBooking are filled. A filled leg gets busPnr, supplier,
     * partialCancellation and a paxDetails array of the checked passengers. busCancelInfo entry 0
     * feeds the onward leg and entry 1 the return leg. Any exception, such as too few entries, is
     * printed and an empty string is returned.
     */
    private String getRequestJson() {
        try {
            org.json.JSONObject mRequestParentJson = new org.json.JSONObject();
            org.json.JSONObject mRequestChildPaxJsonOnward = new org.json.JSONObject();
            org.json.JSONObject mRequestChildPaxJsonReturn = new org.json.JSONObject();

            org.json.JSONArray mPaxDetailOnward = new org.json.JSONArray();
            org.json.JSONArray mPaxDetailReturn = new org.json.JSONArray();

            CancelBase cancelBase = (CancelBase) getIntent().getSerializableExtra("data_secondary");
            mRequestParentJson.put("ow", mRequestChildPaxJsonOnward);
            mRequestParentJson.put("rt", mRequestChildPaxJsonReturn);
            // When both legs are cancelled, partialCancellation is sent as false for each. The
            // single-leg branches copy it from busCancelInfo instead.
            if(whichBooking() == TRIP_TYPE_BOTH){
                mRequestChildPaxJsonOnward.put("busPnr",cancelBase.cancelResponse.busCancelInfo.get(0).busPnr);
                mRequestChildPaxJsonOnward.put("supplier",cancelBase.cancelResponse.busCancelInfo.get(0).supplier);
                mRequestChildPaxJsonOnward.put("partialCancellation",false);
                //Pax Info
                if(mPaxListOnBoard!=null) {
                    // The array is attached before it is filled. JSONObject keeps the reference,
                    // so the passengers added below still appear when toString is called.
                    mRequestChildPaxJsonOnward.put("paxDetails", mPaxDetailOnward);
                    for (CancelPaxInfo paxTemp : mPaxListOnBoard) {
                        // Unchecked passengers are left out. Each entry carries the id, name, age,
                        // status, seat number and seat type.
                        if (paxTemp.isChecked) {
                            org.json.JSONObject mRequestChildJson = new org.json.JSONObject();
                            mRequestChildJson.put("paxId", paxTemp.paxId);
                            mRequestChildJson.put("paxName", paxTemp.paxName);
                            mRequestChildJson.put("paxAge", paxTemp.paxAge);
                            mRequestChildJson.put("status", paxTemp.status);
                            mRequestChildJson.put("seatNo", paxTemp.seatNo);
                            mRequestChildJson.put("seatType", paxTemp.seatType);
                            mPaxDetailOnward.put(mRequestChildJson);
                        }
                    }
                }
                // Return
                mRequestChildPaxJsonReturn.put("busPnr",cancelBase.cancelResponse.busCancelInfo.get(1).busPnr);
                mRequestChildPaxJsonReturn.put("supplier",cancelBase.cancelResponse.busCancelInfo.get(1).supplier);
                mRequestChildPaxJsonReturn.put("partialCancellation",false);
                //Pax Info
                if(mPaxListReturn!=null) {
                    mRequestChildPaxJsonReturn.put("paxDetails", mPaxDetailReturn);
                    for (CancelPaxInfo paxTemp : mPaxListReturn){
                        if (paxTemp.isChecked) {
                            org.json.JSONObject mRequestChildJson = new org.json.JSONObject();
                            mRequestChildJson.put("paxId", paxTemp.paxId);
                            mRequestChildJson.put("paxName", paxTemp.paxName);
                            mRequestChildJson.put("paxAge", paxTemp.paxAge);
                            mRequestChildJson.put("status", paxTemp.status);
                            mRequestChildJson.put("seatNo", paxTemp.seatNo);
                            mRequestChildJson.put("seatType", paxTemp.seatType);
                            mPaxDetailReturn.put(mRequestChildJson);
                        }
                    }
                }
            }else if(whichBooking() == TRIP_TYPE_ONWARD_ONLY){
                //Pax Info
                mRequestChildPaxJsonOnward.put("paxDetails", mPaxDetailOnward);
                // Onward only: the return child stays an empty object.
                mRequestChildPaxJsonOnward.put("busPnr",cancelBase.cancelResponse.busCancelInfo.get(0).busPnr);
                mRequestChildPaxJsonOnward.put("supplier",cancelBase.cancelResponse.busCancelInfo.get(0).supplier);
                mRequestChildPaxJsonOnward.put("partialCancellation",cancelBase.cancelResponse.busCancelInfo.get(0).partialCancellation);
                if(mPaxListOnBoard!=null) {
                    mRequestChildPaxJsonOnward.put("paxDetails", mPaxDetailOnward);
                    for (CancelPaxInfo paxTemp : mPaxListOnBoard) {
                        if (paxTemp.isChecked) {
                            org.json.JSONObject mRequestChildJson = new org.json.JSONObject();
                            mRequestChildJson.put("paxId", paxTemp.paxId);
                            mRequestChildJson.put("paxName", paxTemp.paxName);
                            mRequestChildJson.put("paxAge", paxTemp.paxAge);
                            mRequestChildJson.put("status", paxTemp.status);
                            mRequestChildJson.put("seatNo", paxTemp.seatNo);
                            mRequestChildJson.put("seatType", paxTemp.seatType);
                            mPaxDetailOnward.put(mRequestChildJson);
                        }
                    }
                }
            }else if(whichBooking() == TRIP_TYPE_RETURN_ONY){
                //Pax Info
                mRequestChildPaxJsonReturn.put("paxDetails", mPaxDetailOnward);
                // Return only: entry 1 of busCancelInfo is read, so a list with one entry throws
                // and the method returns an empty string.
                mRequestChildPaxJsonReturn.put("busPnr",cancelBase.cancelResponse.busCancelInfo.get(1).busPnr);
                mRequestChildPaxJsonReturn.put("supplier",cancelBase.cancelResponse.busCancelInfo.get(1).supplier);
                mRequestChildPaxJsonReturn.put("partialCancellation",cancelBase.cancelResponse.busCancelInfo.get(1).partialCancellation);
                if(mPaxListReturn!=null) {
                    mRequestChildPaxJsonReturn.put("paxDetails", mPaxDetailReturn);
                    for (CancelPaxInfo paxTemp : mPaxListReturn) {
                        if (paxTemp.isChecked) {
                            org.json.JSONObject mRequestChildJson = new org.json.JSONObject();
                            mRequestChildJson.put("paxId", paxTemp.paxId);
                            mRequestChildJson.put("paxName", paxTemp.paxName);
                            mRequestChildJson.put("paxAge", paxTemp.paxAge);
                            mRequestChildJson.put("status", paxTemp.status);
                            mRequestChildJson.put("seatNo", paxTemp.seatNo);
                            mRequestChildJson.put("seatType", paxTemp.seatType);
                            mPaxDetailReturn.put(mRequestChildJson);
                        }
                    }
                }
            }

            Log.d(TAG,mRequestParentJson.toString());

            return mRequestParentJson.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // Trip type derived from which passenger lists have checked entries; nothing checked counts as onward only
    private int whichBooking(){
        // Starts at 0, which is TRIP_TYPE_BOTH, and is replaced only when at least one leg has
        // nothing checked.
        int selected = 0;
        boolean onwardSelected = false;
        boolean returnSelected = false;

        // A null list counts as having nothing checked.
        if(mPaxListOnBoard!=null){
            for(CancelPaxInfo paxInfo:mPaxListOnBoard){
                if(paxInfo.isChecked){
                    onwardSelected = true;
                }
            }
        }
        if(mPaxListReturn!=null){
            for(CancelPaxInfo paxInfo:mPaxListReturn){
                if(paxInfo.isChecked){
                    returnSelected = true;
                }
            }
        }
        // Example: onward checked with return unchecked gives TRIP_TYPE_ONWARD_ONLY (2), the
        // reverse gives TRIP_TYPE_RETURN_ONY (1), and checks on both legs skip this block and
        // return 0.
        if(onwardSelected == false ||returnSelected == false) {
            if (onwardSelected) {
                selected =  TRIP_TYPE_ONWARD_ONLY;
            } else if (returnSelected) {
                selected =  TRIP_TYPE_RETURN_ONY;
            } else {
                selected =  TRIP_TYPE_ONWARD_ONLY;
            }
        }
        return selected;
    }

}
