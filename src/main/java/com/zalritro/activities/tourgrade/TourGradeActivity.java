/*
 * Shows the product types of one activity and walks the user from choosing a product to the
 * booking review screen. The product list is parsed with Gson from a cached response string, taken
 * from the saved instance state when present and from ServicesPrefStorage otherwise.
 * checkProductAvailability posts the stored request, extended with the chosen product and
 * timeslot, to priceAndAvailability. An available result is cached and chained into a
 * reviewDetails post, whose cached result opens ActivitiesReviewBooking. One progress dialog is
 * shared by both requests, and a local "Activity_booking_successful" broadcast closes the screen.
 */
package com.zalritro.activities.tourgrade;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalritro.activities.R;
import com.zalritro.activities.bookingreview.ActivitiesReviewBooking;
import com.zalritro.activities.bookingreview.ActivitiesReviewResponseContainer;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import app.logging.DebugLog;
import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourGradeActivity extends BaseDrawerActivity implements OnQueryCompleteListener {

    private static final String TAG = TourGradeActivity.class.getSimpleName();
    /**
     * Intent extra keys read in onCreate: date and pax text for the header, and activity id and
     * city for the analytics event.
     */
    public static final String INTENT_EXTRA_SELECTED_DATE = "selected_date";
    public static final String INTENT_EXTRA_PAX_DETAILS = "pax_string";
    public static final String INTENT_EXTRA_ADULTS_COUNT = "noOfAdults";
    public static final String INTENT_EXTRA_CHILDREN_COUNT = "noOfChildren";
    public static final String INTENT_EXTRA_ACTIVITY_ID="activityId";
    public static final String INTENT_EXTRA_CITY = "city";
    private String activityId;
    private String city;
    private ProgressDialog progressDialog;
    private RecyclerView mRecyclerView;
    private ActivityProductAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private TextView selectedDateTV;
    private TextView paxDetailsTV;

    /**
     * The same list instance is handed to the adapter in onCreate, so it is only cleared and
     * refilled, never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ActivityProductItem> productList;
    /**
     * Raw JSON the list was built from, kept so onSaveInstanceState can put it into the bundle.
     */
    private String productTypesResponseString;

    ActivitiesService activitiesService;

    ErrorTemplate errorTemplate;
    private Snackbar mSnackbar;

    /**
     * Finishes this screen once a booking completes elsewhere; registered at the end of onCreate
     * and unregistered in onDestroy so the receiver lives exactly as long as the activity.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("Activity_booking_successful")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TourGradeActivity.this.finish();
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tour_grade_main);

        getSupportActionBar().setTitle("Select Product Type");
        showOrHideRightDrawer(false);

        String selectedDate = getIntent().getStringExtra(INTENT_EXTRA_SELECTED_DATE);
        String paxString = getIntent().getStringExtra(INTENT_EXTRA_PAX_DETAILS);
        activityId=getIntent().getStringExtra(INTENT_EXTRA_ACTIVITY_ID);
        city=getIntent().getStringExtra(INTENT_EXTRA_CITY);

        selectedDateTV = findViewById(R.id.selected_date);
        paxDetailsTV = findViewById(R.id.pax_details);
        // A missing or empty date hides the view instead of showing the label with nothing after
        // it; the pax text below follows the same rule.
        if (selectedDate != null && !selectedDate.isEmpty()){
            selectedDateTV.setText("Selected Date : " + selectedDate);
        } else {
            selectedDateTV.setVisibility(View.GONE);
        }

        if (paxString != null && !paxString.isEmpty()){
            paxDetailsTV.setText("" + paxString);
        } else {
            paxDetailsTV.setVisibility(View.GONE);
        }

        // ErrorTemplate gets the product list in loadProductsResult, so this message is what the
        // user sees when no products could be loaded.
        errorTemplate=new ErrorTemplate(this, findViewById(R.id.error_layout));
        errorTemplate.setErrorMessage("We're sorry, this tour or activity is not available at this time.\nPlease try selecting another date and/or a different number of travelers");
        // A single dialog serves both network calls; each request sets its own message just before
        // show().
        progressDialog = new ProgressDialog(TourGradeActivity.this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);

        mRecyclerView = findViewById(R.id.tour_grade_recyclerview);
        productList = new ArrayList<>();
        // The adapter receives productList itself, so notifyDataSetChanged after refilling that
        // list is enough to redraw.
        mAdapter = new ActivityProductAdapter(this, productList);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        activitiesService = new ActivitiesService(this, this);

        ServicesPrefStorage prefs = new ServicesPrefStorage(this);
        // The bundle copy wins over preferences because a successful availability check later
        // overwrites the "product_types" response key with the availability response. After a
        // rotation the bundle therefore still holds the product list the screen was opened with.
        String productResponseString = savedInstanceState != null && savedInstanceState.containsKey("product_types")
                ? savedInstanceState.getString("product_types") : prefs.getResponseString("product_types");
        productTypesResponseString = productResponseString;
        // Gson returns null for a null string, so with no cached response this passes null on, and
        // loadProductsResult ends with an empty list.
        ProductTypesResponseContainer response = new Gson().fromJson(productResponseString, ProductTypesResponseContainer.class);
        loadProductsResult(response);

        //Local Broadcaster
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Activity_booking_successful"));

    }

    @Override
    protected void onDestroy() {
        //LocalBroadcastManager
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw string is saved rather than parsed objects; onCreate parses it again on restore.
        outState.putString("product_types", productTypesResponseString);
    }

    private void loadProductsResult(ProductTypesResponseContainer response) {

        // Any exception while reading products, such as a null response or a null product list, is
        // swallowed, leaving the list empty so the error template is shown instead of a crash.
        productList.clear();
        try {
            productList.addAll(response.getResponse().getProducts());
        } catch (Exception e) {
        }
        mAdapter.notifyDataSetChanged();
        errorTemplate.refreshVisibility(productList, null);
        // dismiss() has no effect when the dialog is not showing, so it is called here
        // unconditionally.
        progressDialog.dismiss();

    }


    /**
     * The stored "product_types" request is reused with productTypeId and timeslotUUID added. The
     * product name is saved before the post. The answer comes back in onServiceSuccess under
     * REQUEST_CODES_CHECK_AVAILABILITY.
     */
    public void checkProductAvailability(String productTypeId,String productName,String timeslotUuid) {

        progressDialog.setMessage("Checking Product Availability...");
        ServicesPrefStorage prefs = new ServicesPrefStorage(this);
        String requestJsonString = (prefs).getRequestString("product_types");
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
        servicesPrefStorage.saveProductName(productName);
        JSONObject requestJson = null;

        try {

            requestJson = new JSONObject(requestJsonString);
            requestJson.put("productTypeId",productTypeId);
            requestJson.put("timeslotUUID",timeslotUuid);

        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        progressDialog.show();
        activitiesService.makeJsonPostRequest(requestJson, RequestCodes.REQUEST_CODES_CHECK_AVAILABILITY,
                "priceAndAvailability.htm", ProductPriceAvailabilityContainer.class, null, ClientInfo.getDefault());
    }

    /**
     * superPnr is the reference number from a successful availability response and the tenant id
     * is fixed. The post goes through makeJsonPostRequestToccwebapp, and its answer arrives in
     * onServiceSuccess under REQUEST_CODE_ONE.
     */
    private void makeBookingReviewCall(String superPnr){
        progressDialog.setMessage("Sending Review Request...");
        JSONObject requestJson = new JSONObject();
        try {

            requestJson.put("superPnr",superPnr);
            requestJson.put("tenantId","1201");

        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        progressDialog.show();
        activitiesService.makeJsonPostRequestToccwebapp(requestJson, RequestCodes.REQUEST_CODE_ONE,
                "reviewDetails.htm", ActivitiesReviewResponseContainer.class, null, ClientInfo.getDefault());
    }

    /**
     * Both OnQueryCompleteListener callbacks are left empty; this screen reacts to network results
     * only through onServiceSuccess and onServiceError.
     */
    @Override
    public void onTaskSuccess(List<Responsible> responses, int taskCode) {
    }

    @Override
    public void onTaskError(String errorMsg, int taskCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the guest login request is handled. A member login goes straight to passenger
        // details, a mobile login first records the guest from the returned extras, and any other
        // result code does nothing.
        if (requestCode == LoginEntryPoint.GUEST_LOGIN.getId()) {
            if (resultCode == LoginEntryCode.GUEST_MEMBER_LOGIN.getId()) {
                startActivity(new Intent(this, PassengerActivity.class));
            } else if (resultCode == LoginEntryCode.GUEST_MOBILE_LOGIN.getId()) {
                String emailId = data.getStringExtra("email");
                String isdCode = data.getStringExtra("isdcode");
                String mobileNo = data.getStringExtra("mobile");
                proceedAsGuest(emailId, mobileNo, isdCode);
            }
        }
    }


    /**
     * Stores a user whose id and first name are both "guest", then stores auth credentials with
     * sales team "SME" when isSmeUser is true and an empty string otherwise, before opening
     * PassengerActivity.
     */
    public void proceedAsGuest(String user, String mobile,String isdCode) {

        UserDetails userDetails = new UserDetails();
        userDetails.setUserId("guest");
        userDetails.setEmailId(user);
        userDetails.setFirstName("guest");
        userDetails.setMobileNo(mobile);
        userDetails.setIsdCode(isdCode);
        SharedPreferenceForLogin.storeCurrentUser(userDetails, this);
        String salesTeam = "";
        if (SharedPreferenceForLogin.isSmeUser(this)) {
            salesTeam = "SME";
        }

        SharedPreferenceForLogin.storeAuthCredentials(salesTeam, "", "guest", false, this);
        LoginDetails loginDetails = new LoginDetails();
        loginDetails.setUserDetails(userDetails);
        startActivity(new Intent(this, PassengerActivity.class));
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // Any network error banner, error view and progress dialog are cleared first, so every
        // success branch starts from a clean screen.
        DebugLog.verboseTagged(TAG, "Service Response=" + responseContainer.toString());
        ErrorTemplate.dismissNetworkError();
        dismissError(null);
        progressDialog.dismiss();

        if (requestCodes.equals(RequestCodes.REQUEST_CODES_CHECK_AVAILABILITY)) {
                ProductPriceAvailabilityContainer response = (ProductPriceAvailabilityContainer) responseContainer;
                // A non-OK result code shows the server message in a snackbar, while an OK
                // response that is simply unavailable gets the fixed toast below.
                if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    DebugLog.verboseTagged(TAG, "Service Response = " + response.getResponse().toString());
                    if (response.getResponse().getPriceAndAvailability().isAvailable()) {
                        String productResponseString = new Gson().toJson(response);
                        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
                        // Same key onCreate reads from, which is why onCreate prefers the saved
                        // bundle over preferences.
                        servicesPrefStorage.saveResponseString("product_types", productResponseString);
                        // The ylp max value is stored in payment preferences as a decimal string.
                        SharedPreferenceForPayment.storeYlp_Max(this,
                                Integer.toString(response.getResponse().getPriceAndAvailability().getActivitiyReviewDetails().getYlpMax()));
                        // The availability reference number becomes the superPnr of the review
                        // request, so an available product triggers the second call at once, with
                        // the dialog shown again under a new message.
                        makeBookingReviewCall(response.getResponse().getPriceAndAvailability().getReferenceNumber());
                    } else {
                        Toast.makeText(this, "We're sorry, this tour or activity is not available at this time.\nPlease try selecting another date and/or a different number of travelers.", Toast.LENGTH_LONG).show();
                    }
                }else {
                    showSnackbar(responseContainer.getResMessage(),"DISMISS",false);
                }
        } else if (requestCodes.equals(RequestCodes.REQUEST_CODE_ONE)) {
            ActivitiesReviewResponseContainer response = (ActivitiesReviewResponseContainer) responseContainer;
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + response.getResponse().toString());
                String productResponseString = new Gson().toJson(response);
                ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
                // The review response is cached as JSON under "booking_review_response" before
                // ActivitiesReviewBooking is started.
                servicesPrefStorage.saveResponseString("booking_review_response", productResponseString);
                startActivity(new Intent(this, ActivitiesReviewBooking.class));
            }else {
                showSnackbar(responseContainer.getResMessage(), "DISMISS",false);
            }
        }
    }


    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);

        // The dialog is dismissed only if it is showing, since an error can arrive after the user
        // has already closed it.
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // Result code 250 always shows a fixed "Network Error" text. Any other code shows the
        // server message only when it is non-empty, so an error without a message shows nothing.
        if (responseContainer.getResCode() == 250)
            showSnackbar("Network Error", "OK",false);
        else if (responseContainer.getResMessage() != null && !responseContainer.getResMessage().isEmpty()) {
            showSnackbar(responseContainer.getResMessage(), "DISMISS",false);
        }
    }

    @Override
    public void onBackPressed() {
        // Dismissing first keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent from onStart, so the page view is tracked again each time the user returns to this
        // screen.
        sendOmnitureEvent();
    }

    /**
     * Login status is "guest" when the current user id equals "guest", ignoring case, and
     * "logged-in" otherwise. The user id field is blank for guests and holds the real id for
     * others. Any exception, such as a missing current user, is logged and the event is dropped.
     */
    private void sendOmnitureEvent(){
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:select product type");
            omniturePOJO.setLob("activity");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId((SharedPreferenceForLogin.getCurrentUser(this)).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("activity select product type");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            // city and activityId come from the intent extras; a missing city is concatenated as
            // the text "null".
            omniturePOJO.setSiteSubsectionLevel2("activities in "+city);
            omniturePOJO.setSiteSubsectionLevel3(activityId);
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * An empty or null message falls back to "An Error Occurred". valid chooses a green action
     * colour over red; all current callers pass false.
     */
    private void showSnackbar(String message, String buttontext, boolean valid) {
        if (message != null && !message.isEmpty())
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        else
            mSnackbar = Snackbar.make(findViewById(android.R.id.content), "An Error Occurred", Snackbar.LENGTH_LONG);
        mSnackbar.setAction(buttontext, mSnackbarClickListener);
        if (valid)
            mSnackbar.setActionTextColor(Color.GREEN);
        else
            mSnackbar.setActionTextColor(Color.RED);
        mSnackbar.show();
    }

    /**
     * Reads the mSnackbar field when clicked, so the action always dismisses the most recently
     * shown snackbar.
     */
    private View.OnClickListener mSnackbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
    };
}
