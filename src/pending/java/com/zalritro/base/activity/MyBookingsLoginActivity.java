/*
 * Hosts a PriceSummaryDialog as the screen content and acts as the listener for booking service
 * responses. The time from onCreate to the first resume is sent as an analytics event. A
 * successful trips response (REQUEST_CODE_SIX) is saved to preferences and then written through a
 * StoreAllTripsTask, which onDestroy cancels. A successful booking-details response
 * (REQUEST_CODE_FIVE) is stored in preferences, and a failed response of either kind shows its
 * message. Returning from request code 2 shows a network error once if the web view error flag is
 * set.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalritro.appcommons.domains.AllTripsListResponseContainer;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.asynctasks.StoreAllTripsTask;
import com.zalritro.base.fragments.PriceSummaryDialog;
import com.zalritro.base.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.base.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.activity.HotelsBaseActivity;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;
import com.zalritro.wearappcommon.domain.TripsList;

import java.util.HashMap;
import java.util.List;

public class MyBookingsLoginActivity extends HotelsBaseActivity implements OnQueryCompleteListener, MyBookingsStoreAllTripsListener, CountryCodePickerFragment.CountryPickerListener {

    private PriceSummaryDialog loginFragment;
    private StoreAllTripsTask tripsAsyncTask;
    /**
     * Finishes the activity and returns true to report the back press as handled.
     */
    onBackPressedListener backPressListener = new onBackPressedListener() {

        @Override
        public boolean onBackPressed() {
            finish();
            return true;
        }
    };
    /**
     * Reused for every dispatch, so it is cleared before each fill.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

    public void initialiseViews(Bundle savedInstanceState) {
        loginFragment = new PriceSummaryDialog();
        setContentView(loginFragment, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset after the message is shown, so the error appears once per failure.
        if (requestCode == 2) {
            if (SharedPreferenceUtils.getIsErrorWebView(this)) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this,
                        ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                SharedPreferenceUtils.setIsErrorWebView(this, false);
            }
        }

    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    /**
     * startTime and DidComeFromOnCreate are inherited fields set in onCreate. The flag lets only
     * the first resume after creation dispatch, so coming back from another screen sends nothing.
     * param1 is elapsed milliseconds: created at 1000 and resumed at 1350 gives 350.
     */
    @Override
    protected void onActivityResume() {
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (DidComeFromOnCreate) {
            DidComeFromOnCreate = false;
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "mybookings");
            analyticsParams.put("activity_name", "login");
            analyticsParams.put("method_name", "login");
            analyticsParams.put("param1", responseTime);
            AnalyticsDispatcher.dispatchFirstMap(analyticsParams);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before the views, so the measured time includes building
        // the login fragment.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        initialiseViews(savedInstanceState);
        setupLoginFlow();
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        if(tripsAsyncTask != null) {
            // cancel(false) does not interrupt a background step already running; AsyncTask then
            // calls onCancelled instead of onPostExecute. Clearing the field drops the reference
            // to the task.
            tripsAsyncTask.cancel(false);
            tripsAsyncTask = null;
        }
    }
    /**
     * Calls onLoginFlowReady, whose body is empty.
     */
    private void setupLoginFlow() {
        onLoginFlowReady();
    }

    public void onLoginFlowReady() {
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // The cast in each branch relies on the request code identifying which response type
        // arrived.
        if(requestCode.equals(RequestCodes.REQUEST_CODE_SIX)) {
            AllTripsListResponseContainer tripsResponseContainer = (AllTripsListResponseContainer) responseContainer;
            // Cleared before the result code is checked, so the flag is false after both
            // successful and failed trips responses.
            MyBookingSharedPreferenceUtils.setTripListFromDBFlag(MyBookingsLoginActivity.this, false);
            if (tripsResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                MyBookingSharedPreferenceUtils.storeTripsListResponse(this, tripsResponseContainer.getTripsList());
                TripsList tripsList = ((AllTripsListResponseContainer) responseContainer).getTripsList();
                String userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
                // Passes this activity as context and as listener, along with the current user's
                // id, the database helper, and the ordinal of TASKCODE_NINE as the task code.
                tripsAsyncTask = new StoreAllTripsTask(this, this, userId, tripsList, this.getHelper(), AsyncTaskCodes.TASKCODE_NINE.ordinal());
                tripsAsyncTask.execute();
            } else {
                CommonUtils.displayErrorMessage(this, tripsResponseContainer.getResMessage(), false);
            }
        } else if(requestCode.equals(RequestCodes.REQUEST_CODE_FIVE)) {
            MyBookingsResponse myBookingsResponse = (MyBookingsResponse) responseContainer;
            if (myBookingsResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeCheckBookingDetailsResponse(this, myBookingsResponse.getResponse());
            } else {
                CommonUtils.displayErrorMessage(this, myBookingsResponse.getResMessage(), false);
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onAllTripsStoreTaskSuccess(int nextTaskCode) {

    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onClickPositiveButton(String s) {

    }

    @Override
    public void onTaskSuccess(List<Responsible> successYatraResponsibleList, int nextTaskCode) {

    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {

    }
}
