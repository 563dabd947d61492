/*
 * Lets a user claim a refund on a one-way or two-way bus booking by picking passengers and a
 * reason, then sends the claim to the server. The booking arrives as a serialized CancelBase under
 * the intent extra "data". onCreate finds the views and fills them from that booking. Row
 * checkboxes, the per-trip "all" checkboxes and the passenger model lists share each row's checked
 * flag. When the action view is tapped, sendRequestToServer checks the network, the passenger
 * selection and the reason, then builds a GET request. onSuccess either opens the success screen
 * or shows an error.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.appcommon.session.SessionManager;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.appcommon.util.NetworkUtils2;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.CancelBase;
import com.zalritro.mini.mybookings.model.CancelPaxInfo;
import com.zalritro.mini.mybookings.model.busbooking.ClaimRefund;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the action and reason views, and as the network callback for
 * the claim request sent with REQUEST_CODE_ONE.
 */
public class ClaimRefundReviewActivity extends AppCompatActivity implements View.OnClickListener, OnServiceCompleteListener {

    private static final String TAG = ClaimRefundReviewActivity.class.getSimpleName();
    private CheckBox mCbAllPassengerOnward, mCbAllPassengerReturn;
    private Dialog mDialog;
    /**
     * Index of the reason picked in the dialog; -1 until the user picks one.
     */
    private int mReasonWhich = -1;
    private LinearLayout mLinearPassengerContainerOnward, mLinearPassengerContainerReturn;
    /**
     * Model lists backing the onward and return passenger rows, in the same order as the rows in
     * their containers; mPaxListReturn stays null unless the booking has two trips.
     */
    private List<CancelPaxInfo> mPaxListOnBoard, mPaxListReturn;
    private TextView mSpinnerReason;
    /**
     * Trip selections returned by whichBooking, which choose which PNRs go into the pnrList
     * parameter.
     */
    private static final int TRIP_TYPE_BOTH = 0;
    private static final int TRIP_TYPE_RETURN_ONY = 1;
    private static final int TRIP_TYPE_ONWARD_ONLY = 2;
    private TextView mTextProceedToCancel;
    private EditText mEditOtherReason;
    /**
     * Positions of the onward and return trips inside cancelResponse.busCancelInfo.
     */
    private int mOnwardIndex = 0, mReturnIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_refund_bus);
        // resolveId also runs fillData, so the views must be found before the booking data is
        // bound to them.
        resolveId();
        setupToolbar();
    }


    /**
     * Finds the views and attaches listeners, then fills them from the intent booking; the reason
     * field starts INVISIBLE and only appears for an "other" reason.
     */
    private void resolveId() {
        mTextProceedToCancel = (TextView) findViewById(R.id.tv_cta);
        mTextProceedToCancel.setOnClickListener(this);

        mSpinnerReason = (TextView) findViewById(R.id.spinnerReason);
        mSpinnerReason.setOnClickListener(this);

        // Tints the drawable at index 2 of the reason view so it looks like a dropdown arrow.
        CommonUiUtils.setDrawableTint(mSpinnerReason, 2, R.color.dark_gray_icon);

        mLinearPassengerContainerOnward = (LinearLayout) findViewById(R.id.lin_passenger_container);

        mLinearPassengerContainerReturn = (LinearLayout) findViewById(R.id.lin_passenger_container_return);

        mCbAllPassengerOnward = (CheckBox) findViewById(R.id.checkbox_all);
        mCbAllPassengerReturn = (CheckBox) findViewById(R.id.checkbox_all_return);
        mCbAllPassengerOnward.setOnCheckedChangeListener(mAllPaxListenerOnward);
        mCbAllPassengerReturn.setOnCheckedChangeListener(mAllPaxListenerReturn);

        mTextProceedToCancel.setOnClickListener(this);

        mEditOtherReason = (EditText) findViewById(R.id.edit_other_reason);
        mEditOtherReason.setVisibility(View.INVISIBLE);
        fillData();
    }

    /**
     * Checks or clears every onward row when the onward "all" box changes, keeping each row and
     * its model entry in step. Row i is paired with mPaxListOnBoard.get(i), so rows must be added
     * in list order.
     */
    CompoundButton.OnCheckedChangeListener mAllPaxListenerOnward = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            for (int i = 0; i < mLinearPassengerContainerOnward.getChildCount(); i++) {
                CheckBox mItemPassenger = (CheckBox) mLinearPassengerContainerOnward.getChildAt(i).findViewById(R.id.chk_passenger_name);
                // Each row's own listener also fires here and calls notifyCustomList, which
                // detaches this listener while it syncs the "all" box, so this loop is not
                // re-entered.
                mItemPassenger.setChecked(b); //check all the children.
                mPaxListOnBoard.get(i).isChecked = b;

            }
        }
    };

    /**
     * Return-trip counterpart of mAllPaxListenerOnward, pairing row i of the return container with
     * mPaxListReturn.get(i).
     */
    CompoundButton.OnCheckedChangeListener mAllPaxListenerReturn = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            for (int i = 0; i < mLinearPassengerContainerReturn.getChildCount(); i++) {
                CheckBox mItemPassenger = (CheckBox) mLinearPassengerContainerReturn.getChildAt(i).findViewById(R.id.chk_passenger_name);
                mItemPassenger.setChecked(b); //check all the children.
                mPaxListReturn.get(i).isChecked = b;
            }
        }
    };

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.lb_claim_refund);
        // Back arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Checks in order that the network is up, that at least one passenger is checked and that a
     * reason is chosen; only then is the request built and sent. Any failed check shows a short
     * snackbar and returns with nothing sent.
     */
    public void sendRequestToServer() {
        if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
            showSnackBarShort(getResources().getString(R.string.offline_error_message_text));
        } else {
            if (!validateField()) {//at least one passenger is required.
                showSnackBarShort(getString(R.string.err_bus_cancel_empty_pax));
            } else {//make sure that reason is filled.
                // The reason view shows the err_claim_refund_reason prompt until a dialog item is
                // chosen, so while its text still equals that prompt no reason has been picked.
                if (mSpinnerReason.getText().toString().equalsIgnoreCase(getString(R.string.err_claim_refund_reason))) {//Reason is not selected.
                    showSnackBarShort(getString(R.string.err_claim_refund_reason));

                } else {

                    Request request = new Request();
                    request.setRequestMethod(RequestMethod.GET);
                    // The booking is read again from the intent, so the "data" extra must still be
                    // present here.
                    CancelBase mCancelBase = (CancelBase) getIntent().getSerializableExtra("data");
                    StringBuilder mStringBuilder = new StringBuilder();
                    Map<String, String> requestParams = new HashMap<String, String>();
                    // set request params here. whether both pnrs or single pnr need to be set based on
                    //selection.
                    if (whichBooking() == TRIP_TYPE_BOTH) {
                        mStringBuilder.append("[");
                        // Both PNRs are quoted and comma-separated, giving a value of the form
                        // ["onwardPnr","returnPnr"].
                        mStringBuilder.append("\"").append(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).busPnr).append("\"").append(",");
                        mStringBuilder.append("\"").append(mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).busPnr).append("\"");
                        mStringBuilder.append("]");
                    } else if (whichBooking() == TRIP_TYPE_ONWARD_ONLY) {
                        mStringBuilder.append("[");
                        mStringBuilder.append("\"").append(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).busPnr).append("\"");
                        mStringBuilder.append("]");
                    } else if (whichBooking() == TRIP_TYPE_RETURN_ONY) {
                        mStringBuilder.append("[");
                        mStringBuilder.append("\"").append(mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).busPnr).append("\"");
                        mStringBuilder.append("]");
                    }

                    // bookingRef comes from yatraRef here, while gotoSuccessScreen passes the
                    // response's bookingRef field on.
                    requestParams.put("bookingRef", mCancelBase.cancelResponse.yatraRef);
                    requestParams.put("companyId", getIntent().getStringExtra("companyId"));
                    requestParams.put("pnrList", mStringBuilder.toString());
                    requestParams.put("claimRefundContent", mSpinnerReason.getText().toString().toString());
                    // The free-text field is only visible for an "other" reason. Then its text is
                    // joined to the reason with an underscore, so picking "Other" and typing
                    // "late" sends "Other_late".
                    if (mEditOtherReason.getVisibility() == View.VISIBLE) {
                        requestParams.put("claimRefundReason", mSpinnerReason.getText().toString().toString()+"_"+mEditOtherReason.getText().toString());
                    } else {
                        requestParams.put("claimRefundReason", mSpinnerReason.getText().toString().toString());
                    }
                    request.setRequestParams(requestParams);

                    Map<String, String> mCookieParams = new HashMap<String, String>();

                    // The SSO token is sent as a cookie rather than as a request parameter.
                    mCookieParams.put("ssoToken", SessionManager.getInstance(getApplicationContext()).getSsoToken());
                    request.setCookieParams(mCookieParams);

                    // The result is parsed into ClaimRefund and returned to onSuccess or onError
                    // on this activity, tagged with REQUEST_CODE_ONE.
                    YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE, this, "myaccount/mobile/aapp/user/bus/lite/dom/",
                            "claimRefundConfirmation", ClaimRefund.class, this, true);
                }

            }

        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cta) {
            sendRequestToServer();
        } else if (id == R.id.spinnerReason) {
            // mDialog exists only when the booking had a refundReason list, so without one a tap
            // on the reason view does nothing.
            if (mDialog != null && !mDialog.isShowing()) mDialog.show();
        }
    }

    /**
     * A null container shows an indefinite error snackbar. Otherwise, for REQUEST_CODE_ONE, the
     * response is cast to ClaimRefund, and a status of "success" in any letter case opens the
     * success screen.
     */
    @Override
    public void onSuccess(ResponseContainer responseContainer) {

        Log.i(TAG, "onSuccess invoked !");
        if (null == responseContainer) {
            showSnackBarInf(getString(R.string.err_claim_refund));
        } else {

            if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {
                //handle Response for it.
                if (((ClaimRefund) responseContainer).responseStatus.status.equalsIgnoreCase("success")) {
                    gotoSuccessScreen();
                }else {
                    showSnackBarInf(getString(R.string.err_claim_refund));
                }
            }


            Log.i(TAG, "onSuccess exit !");
        }

    }

    /**
     * A cancelled request is ignored. For other failures, an offline snackbar is shown when there
     * is no network, and a claim-failure snackbar is shown for the claim request.
     */
    @Override
    public void onError(ResponseContainer responseContainer, RequestCodes requestCode) {

        Log.i(TAG, "onError invoked !");
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
        } else {

            if (!NetworkUtils2.isNetworkAvailable(this))
                showSnackBarShort(getResources().getString(R.string.offline_error_message_text));

            if (requestCode == RequestCodes.REQUEST_CODE_ONE) {
                showSnackBarInf(getResources().getString(R.string.err_claim_refund_failure));
            }
            Log.i(TAG, "onError exit !");
        }

    }

    /**
     * Both snackbar helpers anchor to the view with id container; this one auto-dismisses.
     */
    private void showSnackBarShort(String message) {
        View mParentLayout = findViewById(R.id.container);
        CommonUiUtils.showSnackBarShort(this, mParentLayout, message);
    }

    /**
     * The indefinite snackbar stays until dismissed, so server errors remain visible.
     */
    private void showSnackBarInf(String message) {
        View mParentLayout = findViewById(R.id.container);
        CommonUiUtils.showSnackBarIndefinite(this, mParentLayout, message);
    }

    /*Alert to select the refund claim reason.*/
    private void createReasonDialog(List<String> reason) {
        // Copied to a final array so the click callback can map the chosen index back to its text.
        final String[] array = reason.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaxWidthDialogStyleChecbox);

        builder.setTitle(R.string.err_claim_refund_reason);

        // -1 starts the list with no item preselected. Each pick closes the dialog, shows the text
        // in the reason view and records its index.
        builder.setSingleChoiceItems(array, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mSpinnerReason.setText(array[which]);
                mReasonWhich = which;
                // Any reason whose text contains "other" in any letter case shows the free-text
                // field and forces the keyboard open; any other pick hides both again.
                if (mSpinnerReason.getText().toString().toLowerCase().contains("other")) {
                    mEditOtherReason.setVisibility(View.VISIBLE);
                    mEditOtherReason.setCursorVisible(true);
                    mEditOtherReason.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    mEditOtherReason.setVisibility(View.INVISIBLE);
                    CommonUiUtils.hideKeyboard(mEditOtherReason);
                }

            }

        });

        builder.setCancelable(true);
        // The dialog is built once here and reused by onClick for every later tap.
        mDialog = builder.create();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing reason dialog while the activity is torn down, swallowing any
        // exception, and always clears the reference.
        if (!isFinishing()) {
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
            } catch (final Exception e) {
            } finally {
                mDialog = null;
            }

        }
    }

    /**
     * Binds the intent booking to the screen: the reason dialog, route, passenger rows for one or
     * two trips, and the fare breakdown.
     */
    private void fillData() {

        CancelBase mCancelBase = (CancelBase) getIntent().getSerializableExtra("data");

        if (mCancelBase.cancelResponse.refundReason != null) {
            createReasonDialog(mCancelBase.cancelResponse.refundReason);
        }

        // The source and destination header always shows the onward trip, even for two-trip
        // bookings.
        if (mCancelBase.cancelResponse.busCancelInfo != null && mCancelBase.cancelResponse.busCancelInfo.size() > 0) {
            ((TextView) findViewById(R.id.text_destination)).setText(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).destination);
            ((TextView) findViewById(R.id.text_source)).setText(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).source);
        }

        // One busCancelInfo entry means a one-way booking, so the return rows, header and "all"
        // box are hidden and mPaxListReturn stays null.
        if (mCancelBase.cancelResponse.busCancelInfo != null && mCancelBase.cancelResponse.busCancelInfo.size() == 1) {
            mPaxListOnBoard = new ArrayList<>();

            // Lead passenger first, then the others, so row 0 is always the lead passenger.
            mPaxListOnBoard.add(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx);
            mPaxListOnBoard.addAll(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs);
            addPassengerDetailOnward(mPaxListOnBoard, mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation);

            findViewById(R.id.lin_passenger_container_return).setVisibility(View.GONE);
            findViewById(R.id.checkbox_all_return).setVisibility(View.GONE);
            findViewById(R.id.lin_header_return).setVisibility(View.GONE);
            findViewById(R.id.lin_all_checkbox_return).setVisibility(View.GONE);
            // When partial cancellation is not allowed, the row checkboxes are disabled and every
            // model flag is cleared so no passenger starts selected.
            if (!mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation) {
                for (int i = 0; i < mPaxListOnBoard.size(); i++) {
                    mPaxListOnBoard.get(i).isChecked = false;
                }
            }

        } else if (mCancelBase.cancelResponse.busCancelInfo != null && mCancelBase.cancelResponse.busCancelInfo.size() == 2) {

            mPaxListOnBoard = new ArrayList<>();
            mPaxListOnBoard.add(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx);
            mPaxListOnBoard.addAll(mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs);

            addPassengerDetailOnward(mPaxListOnBoard, mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation);


            mPaxListReturn = new ArrayList<>();
            mPaxListReturn.add(mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.leadPx);
            mPaxListReturn.addAll(mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.otherPaxs);

            addPassengerDetailReturn(mPaxListReturn, mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).partialCancellation);


            findViewById(R.id.lin_passenger_container_return).setVisibility(View.VISIBLE);
            findViewById(R.id.checkbox_all_return).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_header_return).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_all_checkbox_return).setVisibility(View.VISIBLE);
            if (!mCancelBase.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation) {
                for (int i = 0; i < mPaxListOnBoard.size(); i++) {
                    mPaxListOnBoard.get(i).isChecked = false;
                }
            }
            if (!mCancelBase.cancelResponse.busCancelInfo.get(mReturnIndex).partialCancellation) {
                for (int i = 0; i < mPaxListReturn.size(); i++) {
                    mPaxListReturn.get(i).isChecked = false;
                }
            }

        }

        ((TextView) findViewById(R.id.text_value_fare_onward)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.onwardFare)));

        // A null returnFare hides the return fare row; otherwise it is parsed and shown.
        if (mCancelBase.cancelResponse.fareDetails.returnFare != null) {
            findViewById(R.id.rel_container_fare_return).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.text_value_fare_return)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.returnFare)));
        } else {
            findViewById(R.id.rel_container_fare_return).setVisibility(View.GONE);
        }

        // A positive discount is shown with a "- " prefix, so 50 shows as "- " plus the formatted
        // price. A zero or negative discount hides its row.
        if (Double.parseDouble(mCancelBase.cancelResponse.fareDetails.discount) > 0) {

            ((TextView) findViewById(R.id.text_value_discount)).setText("- " + CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.discount)));

        } else {
            ((TextView) findViewById(R.id.text_value_discount)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.discount)));
            findViewById(R.id.rel_discount_container).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.text_value_charges_tax)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.serviceTax)));
        ((TextView) findViewById(R.id.text_value_total)).setText(CommonUiUtils.formatPrice(Double.parseDouble(mCancelBase.cancelResponse.fareDetails.total)));

    }

    /**
     * True as soon as any onward or return passenger is checked; a null list counts as having none
     * checked.
     */
    private boolean validateField() {

        if (mPaxListOnBoard != null) {
            for (CancelPaxInfo mCancelPaxInfo : mPaxListOnBoard) {
                if (mCancelPaxInfo.isChecked) {
                    return true;
                }
            }
        }
        if (mPaxListReturn != null) {
            for (CancelPaxInfo mCancelPaxInfo : mPaxListReturn) {
                if (mCancelPaxInfo.isChecked) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the onward rows from the list, one inflated row per passenger, with name and
     * status. Each row checkbox is enabled only when the trip allows partial cancellation.
     */
    private void addPassengerDetailOnward(List<CancelPaxInfo> lists, boolean isPartiallyCancellable) {
        mLinearPassengerContainerOnward.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.row_bus_cancellation_list, null);
            final CancelPaxInfo mCanclePass = lists.get(i);
            TextView mTinyPassengerStatus = (TextView) v.findViewById(R.id.text_passenger_status);
            mTinyPassengerStatus.setText(mCanclePass.status);


            if (isPartiallyCancellable) {
                v.findViewById(R.id.chk_passenger_name).setEnabled(true);
            } else {
                v.findViewById(R.id.chk_passenger_name).setEnabled(false);
            }
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setText(mCanclePass.paxName);

            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notifyCustomList();
                    mCanclePass.isChecked = isChecked;
                }
            });

            mLinearPassengerContainerOnward.addView(v);

        }
    }

    /**
     * Return-trip counterpart of addPassengerDetailOnward, filling the return container.
     */
    private void addPassengerDetailReturn(List<CancelPaxInfo> lists, boolean isPartiallyCancellable) {
        mLinearPassengerContainerReturn.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.row_bus_cancellation_list, null);
            final CancelPaxInfo mCanclePass = lists.get(i);
            TextView mTinyPassengerStatus = (TextView) v.findViewById(R.id.text_passenger_status);
            mTinyPassengerStatus.setText(mCanclePass.status);

            if (isPartiallyCancellable) {
                v.findViewById(R.id.chk_passenger_name).setEnabled(true);
            } else {
                v.findViewById(R.id.chk_passenger_name).setEnabled(false);
            }
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setText(mCanclePass.paxName);
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    notifyCustomList();
                    mCanclePass.isChecked = isChecked;
                }
            });
            mLinearPassengerContainerReturn.addView(v);

        }
    }

    /**
     * Counts checked row checkboxes per trip to label the action view and set each "all" box. For
     * example, 2 of 3 onward rows checked gives a total of 2 and clears the onward "all" box.
     */
    private void notifyCustomList() {
        int mCountCheckedOnward = 0;
        for (int i = 0; i < mLinearPassengerContainerOnward.getChildCount(); i++) {
            CheckBox mItemPassenger = (CheckBox) mLinearPassengerContainerOnward.getChildAt(i).findViewById(R.id.chk_passenger_name);
            if (mItemPassenger.isChecked()) {
                mCountCheckedOnward++;
            }
        }
        int mCountCheckedReturn = 0;
        for (int i = 0; i < mLinearPassengerContainerReturn.getChildCount(); i++) {
            CheckBox mItemPassenger = (CheckBox) mLinearPassengerContainerReturn.getChildAt(i).findViewById(R.id.chk_passenger_name);
            if (mItemPassenger.isChecked()) {
                mCountCheckedReturn++;
            }
        }

        int mTotalCount = mCountCheckedOnward + mCountCheckedReturn;
        // A count of 1 uses the singular seat label, more than 1 uses the plural, and 0 shows the
        // plain proceed text.
        if (mTotalCount == 1) {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel) + " " + (mTotalCount) + " " + getResources().getString(R.string.lb_seat));
        } else if (mTotalCount > 1) {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel) + " " + (mTotalCount) + " " + getResources().getString(R.string.seats));
        } else {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel));
        }

        mTextProceedToCancel.setText(getResources().getString(R.string.lb_claim_refund));

        if (mPaxListOnBoard != null) {
            // The "all" listener is detached while the box is synced, because firing it would
            // overwrite every row with the box's new state.
            mCbAllPassengerOnward.setOnCheckedChangeListener(null);
            // Only a full match ticks the box: 3 of 3 checked gives true, and 0 of 3 gives false.
            if (mPaxListOnBoard.size() == mCountCheckedOnward) {
                mCbAllPassengerOnward.setChecked(true);
            } else {
                mCbAllPassengerOnward.setChecked(false);
            }
            mCbAllPassengerOnward.setOnCheckedChangeListener(mAllPaxListenerOnward);
        }
        if (mPaxListReturn != null) {
            mCbAllPassengerReturn.setOnCheckedChangeListener(null);
            if (mPaxListReturn.size() == mCountCheckedReturn) {
                mCbAllPassengerReturn.setChecked(true);
            } else {
                mCbAllPassengerReturn.setChecked(false);
            }
            mCbAllPassengerReturn.setOnCheckedChangeListener(mAllPaxListenerReturn);
        }

    }

    /**
     * Passes the booking reference and the "claim" mode to the success screen, then finishes so
     * back does not return to this form.
     */
    public void gotoSuccessScreen() {
        Intent mIntent = new Intent(this, ClaimSuccessActivity.class);
        mIntent.putExtra("bookingRef", ((CancelBase) getIntent().getSerializableExtra("data")).cancelResponse.bookingRef);
        mIntent.putExtra("which", "claim");
        startActivity(mIntent);
        finish();
    }

    /**
     * Reduces the checked flags to one flag per trip, 1 if any passenger on that trip is checked,
     * then picks the trip type from the two flags.
     */
    private int whichBooking() {
        int onward = 0, returns = 0;
        if (mPaxListOnBoard != null) {
            for (CancelPaxInfo mCancelPaxInfo : mPaxListOnBoard) {
                onward = (mCancelPaxInfo.isChecked) ? 1 : onward;
            }
        }
        if (mPaxListReturn != null) {
            for (CancelPaxInfo mCancelPaxInfo : mPaxListReturn) {
                returns = (mCancelPaxInfo.isChecked) ? 1 : returns;
            }
        }

        if(onward==0||returns==0)
        {
            // Only one trip selected picks that trip. With neither selected it falls back to
            // onward only, but sendRequestToServer reaches here only after validateField finds a
            // checked passenger.
            return (onward != 0) ? TRIP_TYPE_ONWARD_ONLY : (returns != 0) ? TRIP_TYPE_RETURN_ONY : TRIP_TYPE_ONWARD_ONLY;

        }else
        {
            return TRIP_TYPE_BOTH;
        }
    }
}
