/*
 * Shows a bus booking's passengers for cancellation, with one checkbox row per traveller on the
 * onward leg and, for two-leg bookings, on the return leg, and then sends a refund request for the
 * chosen legs. onCreate binds the views, sets up the toolbar and fills the rows and fare lines
 * from the serializable "data" extra. Row checkboxes and the per-leg select-all boxes write into
 * the isChecked flags of the shared passenger lists, and notifyCustomList keeps the button label
 * and the select-all state in step. The button checks those flags and sends a GET with the booking
 * reference and the PNRs of the ticked legs; on success it passes everything to the next-step
 * screen.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Acts as the click listener for the proceed button and as the network callback for the refund
 * request, and both paths depend on the passenger lists that fillData builds.
 */
public class CancelBookingReviewActivity extends AppCompatActivity implements View.OnClickListener, OnServiceCompleteListener {

    private LinearLayout mLinearPassengerContainerOnward;
    private TextView mTextProceedToCancel;
    /**
     * Onward-leg passengers: the lead traveller first, then each non-null other traveller, in the
     * same order as the rows in the onward container, so row i and element i describe the same
     * person.
     */
    private List<CancelPaxInfo> mPaxListOnBoard;
    /**
     * Return-leg passengers, built only when the booking has two legs. It stays null for
     * single-leg bookings, and the null checks in notifyCustomList, validateField and whichBooking
     * rely on that.
     */
    private List<CancelPaxInfo> mPaxListReturn;
    private static final String TAG = CancelBookingReviewActivity.class.getSimpleName();
    private CheckBox mCbAllPassengerOnward;
    private CheckBox mCbAllPassengerReturn;
    /**
     * Position of the onward and return entries in the bus cancel info list: entry 0 is treated as
     * onward and entry 1 as return.
     */
    private int mOnwardIndex = 0;
    private int mReturnIndex = 1;
    private LinearLayout mLinearPassengerContainerReturn;
    /**
     * Values returned by whichBooking; they decide which PNRs go into the request.
     */
    private  static final int TRIP_TYPE_BOTH = 0;
    private  static final int TRIP_TYPE_RETURN_ONY = 1;
    private  static final int TRIP_TYPE_ONWARD_ONLY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_bus_first_step);
        // Views must be bound before fillData, because filling the rows and fare lines writes into
        // the containers found here.
        resolveId();
        setupToolbar();
        fillData();
    }

    private void resolveId() {
         mLinearPassengerContainerOnward = (LinearLayout) findViewById(R.id.lin_passenger_container);
         mLinearPassengerContainerReturn = (LinearLayout) findViewById(R.id.lin_passenger_container_return);
        mTextProceedToCancel = (TextView) findViewById(R.id.tv_cta);
        mCbAllPassengerOnward = (CheckBox) findViewById(R.id.checkbox_all);
        mCbAllPassengerReturn = (CheckBox) findViewById(R.id.checkbox_all_return);
        // The select-all listeners are field initializers, so they already exist when they are
        // attached here.
        mCbAllPassengerOnward.setOnCheckedChangeListener(mAllPaxListenerOnward);
         mCbAllPassengerReturn.setOnCheckedChangeListener(mAllPaxListenerReturn);
        mTextProceedToCancel.setOnClickListener(this);
    }

    /**
     * Select-all for the onward leg ticks or clears each row checkbox and the matching list entry
     * by position. Each setChecked fires the row's own listener, which calls notifyCustomList.
     * That method detaches this listener while it syncs the select-all box, so the change does not
     * loop back here.
     */
    CompoundButton.OnCheckedChangeListener mAllPaxListenerOnward = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            for (int i = 0; i < mLinearPassengerContainerOnward.getChildCount(); i++) {
                ((CheckBox)mLinearPassengerContainerOnward.getChildAt(i).findViewById(R.id.chk_passenger_name)).setChecked(b);
                mPaxListOnBoard.get(i).isChecked = b;
            }
        }
    };


    /**
     * Works like the onward select-all, but on the return rows and mPaxListReturn.
     */
    CompoundButton.OnCheckedChangeListener mAllPaxListenerReturn = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            for (int i = 0; i < mLinearPassengerContainerReturn.getChildCount(); i++) {
                ((CheckBox)mLinearPassengerContainerReturn.getChildAt(i).findViewById(R.id.chk_passenger_name)).setChecked(b);
                mPaxListReturn.get(i).isChecked = b;
            }
        }
    };

    /**
     * Rebuilds the onward rows from scratch, inflating one row per passenger with its status text
     * and with the name on the checkbox. isEnabled comes from the leg's partial cancellation flag,
     * so rows cannot be ticked one by one when partial cancellation is off. Rows start unticked
     * whatever the isChecked flag holds.
     */
    private void addPassengerDetailOnward(final List<CancelPaxInfo> paxList, boolean isEnabled) {
        mLinearPassengerContainerOnward.removeAllViews();
        for (int i = 0; i < paxList.size(); i++) {
            View v = this.getLayoutInflater().inflate(R.layout.row_bus_cancellation_list, null);
            final CancelPaxInfo cancelPaxInfo = paxList.get(i);
            TextView textStatus = (TextView) v.findViewById(R.id.text_passenger_status);
            textStatus.setText(cancelPaxInfo.status);
            if (isEnabled) {
                v.findViewById(R.id.chk_passenger_name).setEnabled(true);
            } else {
                v.findViewById(R.id.chk_passenger_name).setEnabled(false);
            }
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setText(cancelPaxInfo.paxName);
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // notifyCustomList counts the checkbox views, not the flags, so it already
                    // sees the new state even though the flag is written after it.
                    notifyCustomList();
                    cancelPaxInfo.isChecked = b;
                }
            });
            mLinearPassengerContainerOnward.addView(v);
        }
    }


    /**
     * Does the same as addPassengerDetailOnward, but writes into the return container.
     */
    private void addPassengerDetailReturn(final List<CancelPaxInfo> passengerList, boolean isEnabled) {
        mLinearPassengerContainerReturn.removeAllViews();
        for (int i = 0; i < passengerList.size(); i++) {
            View v = this.getLayoutInflater().inflate(R.layout.row_bus_cancellation_list, null);
            final CancelPaxInfo passengerDetail = passengerList.get(i);
            TextView textStatus = (TextView) v.findViewById(R.id.text_passenger_status);
            textStatus.setText(passengerDetail.status);

            if (isEnabled) {
                v.findViewById(R.id.chk_passenger_name).setEnabled(true);
            } else {
                v.findViewById(R.id.chk_passenger_name).setEnabled(false);
            }
            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setText(passengerDetail.paxName);

            ((CheckBox) v.findViewById(R.id.chk_passenger_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    notifyCustomList();
                    passengerDetail.isChecked = b;
                }
            });
            mLinearPassengerContainerReturn.addView(v);
        }
    }

    /**
     * Recounts the ticked rows on both legs from the views, then updates the button label and both
     * select-all boxes.
     */
    private void notifyCustomList() {
        int countOnward = 0;
        for (int i = 0; i<mLinearPassengerContainerOnward.getChildCount(); i++) {
            if (((CheckBox)mLinearPassengerContainerOnward.getChildAt(i).findViewById(R.id.chk_passenger_name)).isChecked()) {
                countOnward++;
            }
        }

        int countReturn = 0;
        for (int i = 0; i<mLinearPassengerContainerReturn.getChildCount(); i++) {
            if (((CheckBox)mLinearPassengerContainerReturn.getChildAt(i).findViewById(R.id.chk_passenger_name)).isChecked()) {
                countReturn++;
            }
        }
        // Example: one onward row and two return rows ticked give a total of 3, so the label
        // becomes the proceed text, 3 and the plural seats string. A total of exactly 1 uses the
        // singular string, and 0 leaves the bare proceed text.
        if (countOnward + countReturn == 1) {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel) + " " + (countOnward + countReturn) + " " + getResources().getString(R.string.lb_seat));
        } else if (countOnward + countReturn > 1) {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel) + " " + (countOnward + countReturn) + " " + getResources().getString(R.string.seats));
        } else {
            mTextProceedToCancel.setText(getResources().getString(R.string.proceed_to_cancel));
        }



        if (mPaxListOnBoard != null) {
            // The listener is removed before setChecked so that syncing the box does not run the
            // select-all loop and overwrite the rows, and it is put back afterwards. An empty list
            // with no ticked rows counts as all ticked.
            mCbAllPassengerOnward.setOnCheckedChangeListener(null);
            if (mPaxListOnBoard.size() == countOnward) {
                mCbAllPassengerOnward.setChecked(true);
            } else {
                mCbAllPassengerOnward.setChecked(false);
            }
            mCbAllPassengerOnward.setOnCheckedChangeListener(mAllPaxListenerOnward);
        }

        // Skipped for single-leg bookings, where the return list stays null.
        if (mPaxListReturn != null) {
            mCbAllPassengerReturn.setOnCheckedChangeListener(null);
            if (mPaxListReturn.size() == countReturn) {
                mCbAllPassengerReturn.setChecked(true);
            } else {
                mCbAllPassengerReturn.setChecked(false);
            }
            mCbAllPassengerReturn.setOnCheckedChangeListener(mAllPaxListenerReturn);
        }
    }

    /**
     * The back arrow in the toolbar behaves like the system back button.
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
     * Reads the booking from the "data" extra and lays out the route header, the passenger rows
     * for each leg and the fare breakdown. A missing extra or a missing cancel response throws on
     * the first field access, before any row is built.
     */
    private void fillData() {
        CancelBase cancelInitResponse = (CancelBase) getIntent().getSerializableExtra("data");

        // One leg shows a one-way arrow and two legs show a swap icon; any other count leaves the
        // icon from the layout.
        if (cancelInitResponse.cancelResponse.busCancelInfo != null && cancelInitResponse.cancelResponse.busCancelInfo.size() == 1) {
            ((ImageView)findViewById(R.id.img_swap)).setImageResource(R.drawable.ic_arrow_right_large);
        } else if (cancelInitResponse.cancelResponse.busCancelInfo != null && cancelInitResponse.cancelResponse.busCancelInfo.size() == 2) {
            ((ImageView)findViewById(R.id.img_swap)).setImageResource(R.drawable.ic_swap_bi);
        }

        // The header shows the onward entry's source and destination. This check is a separate if,
        // so the branches below run whether or not it matched.
        if (cancelInitResponse.cancelResponse.busCancelInfo != null && cancelInitResponse.cancelResponse.busCancelInfo.size() > 0) {
            ((TextView) findViewById(R.id.text_destination)).setText(cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).destination);
            ((TextView) findViewById(R.id.text_source)).setText(cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).source);
        } if (cancelInitResponse.cancelResponse.busCancelInfo != null && cancelInitResponse.cancelResponse.busCancelInfo.size() == 1) {
            // Single leg: collect the lead passenger, then each non-null other passenger. A
            // NullPointerException, such as from missing traveller details, is printed and leaves
            // the list as far as it got, possibly empty, and with no rows drawn.
            mPaxListOnBoard = new ArrayList<>();
            try {
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx != null) {
                    mPaxListOnBoard.add(cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx);
                }
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs != null) {
                    for (int i = 0; i < cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.size(); i++) {
                        if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.get(i) != null) {
                            CancelPaxInfo traveller = cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.get(i);
                            mPaxListOnBoard.add(traveller);
                        }
                    }
                }
                addPassengerDetailOnward(mPaxListOnBoard, cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // All return-leg views are hidden, since only one leg exists.
            findViewById(R.id.lin_passenger_container_return).setVisibility(View.GONE);
            findViewById(R.id.checkbox_all_return).setVisibility(View.GONE);
            findViewById(R.id.lin_header_return).setVisibility(View.GONE);
            findViewById(R.id.lin_all_checkbox_return).setVisibility(View.GONE);
            // When partial cancellation is off, every flag is cleared, so isChecked values carried
            // in the extra never count toward validation. With partial cancellation on, the flags
            // from the extra are kept.
            if(!cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation) {
                for(int i=0; i<mPaxListOnBoard.size(); i++) {
                    mPaxListOnBoard.get(i).isChecked = false;
                }
            }

        } else if (cancelInitResponse.cancelResponse.busCancelInfo != null && cancelInitResponse.cancelResponse.busCancelInfo.size() == 2) {
            // Two legs: the same collection runs once per leg, each in its own try block. A
            // failure on one leg is logged and the other leg is still drawn.
            mPaxListOnBoard = new ArrayList<>();
            try {
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx != null) {
                    mPaxListOnBoard.add(cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.leadPx);
                }
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs != null) {
                    for (int i = 0; i < cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.size(); i++) {
                        if (cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.get(i) != null) {
                            CancelPaxInfo traveller = cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).travellerDetails.otherPaxs.get(i);
                            mPaxListOnBoard.add(traveller);
                        }
                    }
                }
                addPassengerDetailOnward(mPaxListOnBoard, cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation);
            } catch (Exception e) {
                Log.e(TAG, "exception during add onward pax info", e);
            }

            mPaxListReturn = new ArrayList<>();
            try {
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.leadPx != null) {
                    mPaxListReturn.add(cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.leadPx);
                }
                if (cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.otherPaxs != null) {
                    for (int i = 0; i < cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.otherPaxs.size(); i++) {
                        if (cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.otherPaxs.get(i) != null) {
                            CancelPaxInfo traveller = cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).travellerDetails.otherPaxs.get(i);
                            mPaxListReturn.add(traveller);
                        }
                    }
                }
                addPassengerDetailReturn(mPaxListReturn, cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).partialCancellation);
            } catch (Exception e) {
                Log.e(TAG, "exception during add return pax info", e);
            }

            // The return views are shown explicitly for two-leg bookings.
            findViewById(R.id.lin_passenger_container_return).setVisibility(View.VISIBLE);
            findViewById(R.id.checkbox_all_return).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_header_return).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_all_checkbox_return).setVisibility(View.VISIBLE);

            // Clears the flags leg by leg, each following that leg's own partial cancellation
            // flag.
            if(!cancelInitResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).partialCancellation) {
                for(int i=0; i<mPaxListOnBoard.size(); i++) {
                    mPaxListOnBoard.get(i).isChecked = false;
                }
            }
            if(!cancelInitResponse.cancelResponse.busCancelInfo.get(mReturnIndex).partialCancellation) {
                for(int i=0; i<mPaxListReturn.size(); i++) {
                    mPaxListReturn.get(i).isChecked = false;
                }
            }
        }

        ((TextView) findViewById(R.id.text_value_fare_onward)).setText(CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.onwardFare)));

        // Fare strings go through Double.parseDouble, which throws on null or non-numeric text and
        // is not caught here. The return fare row appears only when a return fare is present.
        if (cancelInitResponse.cancelResponse.fareDetails.returnFare != null) {
            findViewById(R.id.rel_container_fare_return).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.text_value_fare_return)).setText(CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.returnFare)));
        } else {
            findViewById(R.id.rel_container_fare_return).setVisibility(View.GONE);
        }

        // A positive discount is shown with a leading minus. A zero or negative discount hides the
        // discount row, though its text is still set.
        if (Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.discount) > 0 ) {
            ((TextView) findViewById(R.id.text_value_discount)).setText("- " + CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.discount)));
        } else {
            ((TextView) findViewById(R.id.text_value_discount)).setText(CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.discount)));
            findViewById(R.id.rel_discount_container).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.text_value_st)).setText(CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.serviceTax)));
        ((TextView) findViewById(R.id.text_value_total)).setText(CommonUiUtils.formatAmount(Double.parseDouble(cancelInitResponse.cancelResponse.fareDetails.total)));

    }

    @Override
    public void onClick(View v) {
        // Only the proceed button is registered with this listener.
        if (v.getId() == R.id.tv_cta) {
            sendRequestToServer();
        }
    }

    @Override
    public void onSuccess(ResponseContainer resultObject) {
        // A null result shows the generic cancellation error. Otherwise the result is cast to the
        // refund type. A status of Failure, in any letter case, shows the server's error message,
        // and a null message shows the word null because of the string concatenation.
        if (resultObject == null) {
            showSnackBarInf(getString(R.string.err_cancel_booking));
        } else {
            CancelledRefundBase cancelledRefundBase = (CancelledRefundBase) resultObject;
            if (cancelledRefundBase.responseStatus.status.equalsIgnoreCase("Failure")) {
                showSnackBarInf("" + cancelledRefundBase.responseStatus.errorMessage);
            } else {
                gotoFinalCancellationScreen(cancelledRefundBase);
            }
        }

    }

    private void gotoFinalCancellationScreen(CancelledRefundBase cancelledRefundBase) {
        // Forwards the original booking as data_secondary, the companyId extra unchanged, the
        // refund response as data, and both passenger lists with their isChecked flags as ow and
        // rt. rt is null for a single-leg booking. The casts hold because fillData creates both
        // lists as ArrayList.
        Intent finalCancelIntent = new Intent(this, CancelBookingReviewActivityNextStep.class);
        finalCancelIntent.putExtra("data_secondary", getIntent().getSerializableExtra("data")); // get previous data and send it further
        finalCancelIntent.putExtra("companyId", getIntent().getStringExtra("companyId"));
        finalCancelIntent.putExtra("data", cancelledRefundBase);
        finalCancelIntent.putExtra("ow", (ArrayList<CancelPaxInfo>) mPaxListOnBoard);
        finalCancelIntent.putExtra("rt", (ArrayList<CancelPaxInfo>) mPaxListReturn);
        startActivity(finalCancelIntent);
    }

    @Override
    public void onError(ResponseContainer resultObject, RequestCodes requestCode) {
        Log.e(TAG, "API OnError");
        // The offline message appears only when the failed request isn't REQUEST_CODE_CANCEL and
        // the device is offline. sendRequestToServer uses REQUEST_CODE_ONE, and other errors show
        // the generic cancellation error.
        if (RequestCodes.REQUEST_CODE_CANCEL != requestCode && !NetworkUtils2.isOnline(this)) {
            showSnackBarShort(getResources().getString(R.string.offline_error_message_text));
        } else {
            showSnackBarInf(getString(R.string.err_cancel_booking));
        }
    }


    /**
     * Anchors the snackbar on the given view rather than on the container that the other helpers
     * use.
     */
    private void showSnackBar(String message, View clickedView) {
        CommonUiUtils.showSnackBar(this, clickedView, message, false, null);
    }

    /**
     * Checks connectivity first, then that at least one passenger is ticked, and only then builds
     * the request.
     */
    public void sendRequestToServer() {

        if (!NetworkUtils2.isOnline(getApplicationContext())) {
            showSnackBarShort(getResources().getString(R.string.offline_error_message_text));

        } else if (!validateField()) {
            showSnackBarShort(getString(R.string.err_bus_cancel_empty_pax));
        } else {
            Request request = new Request();
            request.setRequestMethod(RequestMethod.GET);
            CancelBase cancelResponse = (CancelBase) getIntent().getSerializableExtra("data");
            StringBuilder pnrList = new StringBuilder();

            // whichBooking recomputes from the flags on each call. Example: with ticks on both
            // legs, onward PNR AB1 and return PNR CD2 give the string ["AB1","CD2"]; with ticks
            // only on the return leg, the string is ["CD2"]. Because validateField passed, the
            // no-ticks fallback in whichBooking is not reached here.
            if (whichBooking() == TRIP_TYPE_BOTH) {
                pnrList.append("[\"").append(cancelResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).busPnr).append("\",\"");
                pnrList.append(cancelResponse.cancelResponse.busCancelInfo.get(mReturnIndex).busPnr).append("\"]");
            } else if (whichBooking() == TRIP_TYPE_ONWARD_ONLY) {
                pnrList.append("[\"").append(cancelResponse.cancelResponse.busCancelInfo.get(mOnwardIndex).busPnr).append("\"]");
            }else if(whichBooking() == TRIP_TYPE_RETURN_ONY) {
                pnrList.append("[\"").append(cancelResponse.cancelResponse.busCancelInfo.get(mReturnIndex).busPnr).append("\"]");
            }

            // The request carries the booking reference, the companyId extra and the PNR list as
            // parameters, and the session's SSO token as a cookie.
            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("bookingRef", cancelResponse.cancelResponse.yatraRef);
            requestParams.put("companyId", getIntent().getStringExtra("companyId"));
            requestParams.put("pnrList", pnrList.toString());
            request.setRequestParams(requestParams);

            HashMap<String, String> cookieParams = new HashMap<String, String>();
            cookieParams.put("ssoToken", SessionManager.getInstance(getApplicationContext()).getSsoToken());

            request.setCookieParams(cookieParams);
            // Sent with REQUEST_CODE_ONE. The response is parsed into CancelledRefundBase and
            // comes back to onSuccess or onError on this activity.
            YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE, this,
                    "myaccount/mobile/aapp/user/bus/lite/dom/",
                    "getRefund", CancelledRefundBase.class, this, true);
        }
    }



    /**
     * Both snackbar helpers anchor on the root container view.
     */
    public void showSnackBarShort(String text) {
        CommonUiUtils.showShortSnackBar(this, findViewById(R.id.container), text);
    }

    public void showSnackBarInf(String text) {
        CommonUiUtils.showSnackBarInfo(this, findViewById(R.id.container), text);
    }

    /**
     * Returns true if any passenger on either leg is ticked. A null list counts as none ticked, so
     * a single-leg booking checks only the onward list.
     */
    private boolean validateField() {
        boolean isValid = false;
        if (mPaxListOnBoard != null) {
            for (CancelPaxInfo p : mPaxListOnBoard) {
                if (p.isChecked) {
                    isValid = true;
                    break;
                }
            }
        }

        if (mPaxListReturn != null) {
            for (CancelPaxInfo p : mPaxListReturn) {
                if (p.isChecked) {
                    isValid = true;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Scans every flag on each leg without stopping early. Ticks on both legs give TRIP_TYPE_BOTH,
     * and ticks on one leg give that leg's type. With no ticks it falls back to
     * TRIP_TYPE_ONWARD_ONLY.
     */
    private int whichBooking() {
        boolean isOnwardBooking = false;
        boolean isReturnBooking = false;

        if (mPaxListOnBoard != null) {
            for (CancelPaxInfo p : mPaxListOnBoard) {
                if (p.isChecked) {
                    isOnwardBooking = true;
                }
            }
        }

        if (mPaxListReturn != null) {
            for (CancelPaxInfo p : mPaxListReturn) {
                if (p.isChecked) {
                    isReturnBooking = true;
                }
            }
        }

        if (isOnwardBooking && isReturnBooking) {
            return TRIP_TYPE_BOTH;
        } else if (isOnwardBooking) {
            return TRIP_TYPE_ONWARD_ONLY;
        } else if (isReturnBooking) {
            return TRIP_TYPE_RETURN_ONY;
        } else {
            return TRIP_TYPE_ONWARD_ONLY;
        }
    }
}
