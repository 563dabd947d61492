/*
 * Hosts the traveller details screen around a PassengerFragment and forwards to it dial codes,
 * image upload results and activity results. It also exposes the amount, additional options and
 * adult count read from the intent. It drives the GST claim block as well. onResume binds the
 * views and picks the add or the claim layout. The checkbox and the GST fragment's submit and
 * remove callbacks apply actions 7 and 8 to the shared GstStateMachine, and changeUIOfGSTView then
 * redraws the block from the stored details. A local "Activity_booking_successful" broadcast
 * closes the screen.
 */
package com.zalritro.activities.travellerdetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalritro.activities.R;
import com.zalritro.activities.domains.AdditionalOptions;
import com.zalritro.activities.domains.FileUploadResponse;
import com.zalritro.activities.fragments.ImageUploadFragment;
import com.zalritro.activities.fragments.ImageUploadSuccessListener;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstClickListener;
import com.zalritro.login.gst.GstDetailsFragment;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.gst.GstDetailsSubmitListener;
import com.zalritro.login.gst.GstDetailsValidator;
import com.zalritro.login.gst.GstRemoveListener;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

import app.logging.DebugLog;

import java.util.List;

public class PassengerActivity extends BaseDrawerActivity implements OnQueryCompleteListener,
        PassengerFragment.OnAddPassengerClickListener, CountryCodePickerFragment.CountryPickerListener,GstClickListener, GstDetailsSubmitListener, GstRemoveListener, ImageUploadSuccessListener, ImageUploadFragment.OnImageUploadListener {


    /**
     * Filled from the "ADDITION_OPTION_OBJ" extra in onCreate and stays null when that extra is
     * absent.
     */
    AdditionalOptions additionalOptions;
    /**
     * Comes from GstStateMachine.getInstance() and is reset in onCreate; every GST action on this
     * screen is applied to this object.
     */
    GstStateMachine.GstState gstCurrentState;

    private UserDetails currentUser;
    private PassengerFragment passengerFragment;
    /**
     * Read from the "amount" extra in onCreate, with 0 when the extra is missing.
     */
    private float amount;
    private RelativeLayout rlGSTDetails;
    private CheckBox cbGstClaim;
    private TextView tvGstNumber;
    private ImageView ivGSTInfo;
    private ViewGroup inflatedViewGrpInViewStub;
    /**
     * Assigned only in onPrepareOptionsMenu, so the GST callbacks and onOptionsItemSelected need
     * the menu to have been prepared first.
     */
    private MenuItem menuItem;
    /**
     * Replaced each time onGSTClick opens a GST page; while it is added, onClickPositiveButton
     * sends dial codes to it instead of the passenger fragment.
     */
    private GstDetailsFragment gstFragment;
    /**
     * Returns false, so a view using it never consumes touches and the event goes on to the view's
     * normal handling.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy, so it can close the screen only while
     * the activity exists.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The intent filter already limits delivery to this action; finish is posted to the UI
            // thread.
            if (action.equalsIgnoreCase("Activity_booking_successful")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        finish();
                    }

                });

            }
        }
    };
    /**
     * Stays 0 unless the intent carries a non-empty "ADULT_PAX_COUNT" string.
     */
    private int adultPaxCount = 0;

    /**
     * Does nothing when no GST details are stored locally. Otherwise both branches show the claim
     * layout with the stored number, and only the checkbox differs: state 1 checks it and any
     * other state unchecks it. A change to the checkbox fires its listener, which applies action 7
     * or 8 again.
     */
    private void changeUIOfGSTView() {
        if (GstDetailsStorage.getGstDetails(this) != null) {
            if (GstStateMachine.getInstance().getState() == 1) {
                cbGstClaim.setChecked(true);
                showClaimGstView(GstDetailsStorage.getGstDetails(this).getGstNumber());
            } else {
                cbGstClaim.setChecked(false);
                showClaimGstView(GstDetailsStorage.getGstDetails(this).getGstNumber());

            }
        }

    }

    /**
     * Builds a page-view tracking record for the travellers step of checkout. A user id of "guest"
     * (in any case) gives status "guest" and an empty user id; any other id gives "logged-in" and
     * the id itself. Any exception, such as a null current user, is logged and the event is not
     * sent.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:checkout:travellers");
            omniturePOJO.setLob("activity");
            String userId;
            UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(this);
            userId = currentUser.getUserId();
            String loginStatus = "guest";
            if (!userId.equalsIgnoreCase("guest")) {
                loginStatus = "logged-in";
            }

            omniturePOJO.setLoginStatus(loginStatus);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            String userId1 = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            String actualId = "";
            if (!userId1.equalsIgnoreCase("guest"))
                actualId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();

            omniturePOJO.setUserId(actualId);
            omniturePOJO.setSiteSection("activity checkout");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            omniturePOJO.setSiteSubsectionLevel2("travellers");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setAdditionOptionObj() {
        if (getIntent().getSerializableExtra("ADDITION_OPTION_OBJ") != null) {
            additionalOptions = (AdditionalOptions) getIntent().getSerializableExtra("ADDITION_OPTION_OBJ");
        }
    }

    /**
     * For example "2" gives 2; text that is not an integer makes parseInt throw, and nothing in
     * this method catches it.
     */
    private void setAdultPaxCount() {
        if (getIntent().getStringExtra("ADULT_PAX_COUNT") != null &&
                !getIntent().getStringExtra("ADULT_PAX_COUNT").isEmpty()) {
            adultPaxCount = Integer.parseInt(getIntent().getStringExtra("ADULT_PAX_COUNT"));
        }
    }

    /**
     * The add layout and the claim layout share rlGSTDetails, and exactly one of them is visible
     * after either helper runs.
     */
    private void showAddGstDetailView() {
        rlGSTDetails.findViewById(R.id.layout_gst).setVisibility(View.VISIBLE);
        rlGSTDetails.findViewById(R.id.rl_claim_gst).setVisibility(View.GONE);
    }

    private void showClaimGstView(String gstNumber) {
        rlGSTDetails.findViewById(R.id.layout_gst).setVisibility(View.GONE);
        rlGSTDetails.findViewById(R.id.rl_claim_gst).setVisibility(View.VISIBLE);
        tvGstNumber.setText(gstNumber);
    }

    @Override
    public void imageUploadedStatus(boolean status) {
        DebugLog.debugTagged("PassengerActivity", "UploadStatus: " + status);
        // Forwards the status; passengerFragment must already exist, which onCreate ensures
        // through initialiseData.
        passengerFragment.setImageUploadStatus(status);

    }

    /**
     * Must run before initialiseViews, because the content view is built from the fragment created
     * here.
     */
    public void initialiseData() {
        currentUser = SharedPreferenceForLogin.getCurrentUser(this);
        passengerFragment = new PassengerFragment();
    }

    public void initialiseViews(Bundle savedInstanceState) {
        setNavDrawerMode(-1);
        setContentView(passengerFragment, true);
        setToolbarHeaderText(getResources().getString(R.string.guest_details));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends picker results on to the fragment's image upload fragment so that it can handle
        // its own request codes.
        if (passengerFragment != null) {
            passengerFragment.getmImageUploadFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports the time from onCreate to the first resume only once, because the flag is cleared
     * here. For example, startTime 1000 and now 1450 send 450 ms.
     */
    protected void onActivityResume() {
        if (DidComeFromOnCreate) {
            long ProcessingTime = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "HotelPassengerActivity");
            evtActions.put("method_name", "HotelPassengerActivity");
            evtActions.put("param1", ProcessingTime);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);
        }
    }

    @Override
    public void onAddPassengerClick(int paxCount) {
        openMasterList(paxCount);
        // Only this analytics event is sent with the add-passenger action.
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "HotelPassengerActivity");
        evtActions.put("method_name", "Hotel add pax click");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    @Override
    public void onBackPressed() {
        // The menu is invalidated so that onPrepareOptionsMenu hides "Clear All" again before
        // super pops any open GST page.
        setToolbarHeaderText("Guest Details");
        invalidateOptionsMenu();
        super.onBackPressed();
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onClickPositiveButton(String dialCode) {
        // Picks the GST page when it is on screen, because both pages show an ISD code field.
        if (gstFragment != null && gstFragment.isAdded()) {
            gstFragment.setIsdCodeText(dialCode);
        } else {
            passengerFragment.setIsdCodeText(dialCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllProductsInfo.currentProduct = AllProductsInfo.ACTIVITIES.getProductType();
        // The state machine is shared, so it is reset here to make each visit to this screen start
        // from its initial GST state.
        gstCurrentState = GstStateMachine.getInstance();
        GstStateMachine.resetState(gstCurrentState);
        // startTime and the flag are set before any resume, so onActivityResume can measure the
        // load time.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        initialiseData();
        initialiseViews(savedInstanceState);
        setToolbarHeaderText("Traveller Details");
        // Registered here to match the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Activity_booking_successful"));
        amount = getIntent().getFloatExtra("amount", 0);
        setAdditionOptionObj();
        setAdultPaxCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_gst_screen, menu);
        Log.d("lplpplplp", "option///");
        // The inflated menu's first item is expected to be "Clear All"; its grey title text is
        // what onOptionsItemSelected later compares against.
        MenuItem menuitem = menu.getItem(0);
        String title = "Clear All";
        SpannableString spanString = new SpannableString(title);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spanString.length(), 0);
        menuitem.setTitle(spanString);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.passenger_header));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }

    /**
     * This function handles the Add Gst Details click
     */
    @Override
    public void onGSTClick() {

        // Prefilled values count as available when either the local or the server copy of the GST
        // details exists.
        GSTDetails gstDetails = GstDetailsStorage.getGstDetails(this);
        GSTDetails gstDetailFromServer = GSTLoginPrefs.getGSTDetailsFromServer(this);
        boolean isPreSetValueAvailable = gstDetails != null || gstDetailFromServer != null;
        menuItem.setVisible(true);
        menuItem.setEnabled(true);
        // State 1 means a GST claim is active, so the page opens as an update rather than an add.
        if (GstStateMachine.getInstance().getState() == 1) {
            this.setToolbarHeaderText("Update GST Details");
        } else
            this.setToolbarHeaderText("Add GST Details");

        // Passes in the number currently shown in the claim view, which may be empty.
        gstFragment = GstDetailsFragment.newInstance(isPreSetValueAvailable, false, tvGstNumber.getText().toString());
        FragmentTransaction activityTransaction = getSupportFragmentManager().beginTransaction();
        activityTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
        // The page is added over content_frame and put on the back stack, so back, submit and
        // remove can pop it.
        activityTransaction.add(R.id.content_frame, gstFragment);
        activityTransaction.addToBackStack(null);
        activityTransaction.commit();

        AppCommonUtils.trackStateOmnitureForGST("yt:activity:generic:checkout:travellers:gst", "activity",
                "activity checkout", "generic activity", "travellers", "gst details", this);

    }

    /**
     * This function handles click of submit button on Gst Details Page
     */
    @Override
    public void onGSTDetailsSubmitClick() {

        // Pops the GST page only when something is on the back stack, so a call made without an
        // open page simply skips this step.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();
            setToolbarHeaderText("Guest Details");
        }

        // The clear-all item is hidden again because it applies only to the GST page.
        menuItem.setVisible(false);
        menuItem.setEnabled(false);

        // same action as checking the GST claim box
        GstStateMachine.applyAction(gstCurrentState, 7);
        // Redraws the block from local storage after the action above.
        changeUIOfGSTView();
    }

    /**
     * This method performs action when user remove the added GST.
     */
    @Override
    public void onGSTRemoveClick() {
        // Mirrors the submit path but applies action 8 and unchecks the claim.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();
            setToolbarHeaderText("Guest Details");
        }

        menuItem.setVisible(false);
        menuItem.setEnabled(false);
        // same action as unchecking the GST claim box
        GstStateMachine.applyAction(gstCurrentState, 8);
        changeUIOfGSTView();

    }



    @Override
    public void onImageUploaded(FileUploadResponse fileUploadResponse, Bitmap bitmap, int paxCount, int requestCode) {
        if (passengerFragment != null) {
            // Forwards only once the fragment exists; before that, the upload result is dropped.
            passengerFragment.showUploadedImage(bitmap, fileUploadResponse, paxCount, requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Tests the stored menuItem's title, not the tapped item, so any selection clears the GST
        // fields while that title is "Clear All". Returning true marks every selection as handled.
        if ("Clear All".equalsIgnoreCase(menuItem.getTitle().toString())) {
            GstDetailsFragment gstDetailsFragment = gstFragment;
            if (gstDetailsFragment != null) {
                gstDetailsFragment.clearFields();
            }
        }
        return true;
    }

    @Override
    public void onTaskError(String errorMessage, int requestCode) {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responsible, int requestCode) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the activity as destroyed to analytics on every pause.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d("lplpplplp", "pre///");
        setToolbarHeaderText(getResources().getString(R.string.passenger_header));
        // Runs on each menu preparation, keeps the clear-all item for later use and hides it;
        // onGSTClick shows it again.
        menuItem = menu.findItem(R.id.menu_clear_all);
        menuItem.setVisible(false);
        menuItem.setEnabled(false);
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    protected void onResume() {
        // Views are looked up on every resume, and the listener is attached before
        // setChecked(false). That resets the box to unchecked and applies action 8 when it was
        // checked.
        rlGSTDetails = (RelativeLayout) findViewById(R.id.rl_gst_details);
        cbGstClaim = (CheckBox) findViewById(R.id.cb_claim_gst);
        cbGstClaim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PassengerActivity.this.onCheckBoxChecked();
                } else {
                    PassengerActivity.this.onCheckBoxNotChecked();
                }

            }
        });
        cbGstClaim.setChecked(false);
        tvGstNumber = (TextView) findViewById(R.id.tv_gst_number);
        ivGSTInfo = (ImageView) findViewById(R.id.iv_gst_info);
        ivGSTInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtility dialogUtility = DialogUtility.getInstance(PassengerActivity.this);
                dialogUtility.showGSTDialogInfoText();
            }
        });

        // The block appears only when GST is enabled. A non-empty SSO token selects the server
        // copy of the details, otherwise the local copy is used; with no details, the add layout
        // is shown.
        boolean isSplitGstEnabled = GstDetailsValidator.isGstEnabledForAllLobs();
        if (isSplitGstEnabled) {
            rlGSTDetails.setVisibility(View.VISIBLE);
            if (!com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(this))) {
                if (GSTLoginPrefs.getGSTDetailsFromServer(this) != null) {
                    showClaimGstView(GSTLoginPrefs.getGSTDetailsFromServer(this).getGstNumber());
                } else
                    showAddGstDetailView();
            } else {
                if (GstDetailsStorage.getGstDetails(this) != null) {
                    showClaimGstView(GstDetailsStorage.getGstDetails(this).getGstNumber());
                } else
                    showAddGstDetailView();
            }
        } else
            rlGSTDetails.setVisibility(View.GONE);
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("method_name", "Hotel on Resume");
        evtActions.put("param1", this.getClass().getName());
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
        // Called before super.onResume so that the load time is measured up to this point.
        onActivityResume();
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(this);
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

        // Only request codes FIFTEEN or SEVENTEEN with response code 200 copy the local GST
        // details into the server prefs. The next onResume for a logged-in user then shows the
        // claim layout.
        if (RequestCodes.REQUEST_CODES_FIFTEEN.equals(responseContainer.getRequestCode()) || RequestCodes.REQUEST_CODES_SEVENTEEN.equals(responseContainer.getRequestCode())) {
            if (responseContainer.getResCode() == 200) {
                GSTDetails gstDetails = GstDetailsStorage.getGstDetails(this);
                if (gstDetails != null) {
                    GSTLoginPrefs.storeGSTDetailsFromServer(this, gstDetails);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    public void openMasterList(int position) {

    }

    /**
     * Checking the box applies action 7, the same action as a GST submit.
     */
    private void onCheckBoxChecked() {
        GstStateMachine.applyAction(gstCurrentState, 7);
    }

    /**
     * Unchecking the box applies action 8, the same action as a GST remove.
     */
    private void onCheckBoxNotChecked() {
        GstStateMachine.applyAction(gstCurrentState, 8);
    }

    public AdditionalOptions getAdditionalOptions() {
        return additionalOptions;
    }

    /**
     * Returns 0 when the intent carried no usable adult count.
     */
    public int getAdultPaxCount() {
        return adultPaxCount;
    }

    /**
     * Returns the intent amount, or the last value given to setAmount.
     */
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
