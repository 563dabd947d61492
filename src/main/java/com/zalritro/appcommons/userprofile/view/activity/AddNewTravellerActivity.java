/*
 * Collects a title and first and last name for a new traveller, validates them through
 * AddTravellerPresenter and hands a new PaxDetails to the presenter to add. onCreate sets up the
 * toolbar, views, presenter and listeners; the title listener keeps selectedTitle current. The add
 * button's click builds the pax from selectedTitle only after validation and a duplicate check
 * against the locally stored passenger list. onDateSelected later receives an id for that same
 * pax, saves it locally and hides the loading indicator, so it relies on a click having set pax
 * first. onStart sends a page-view analytics event each time the screen becomes visible.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.TravellerNameErrorCode;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;

import app.callbacks.DateCallback;
import app.logging.DebugLog;
import presenter.AddTravellerPresenter;

import java.util.HashMap;

/**
 * An activity to add a new traveller
 */

public class AddNewTravellerActivity extends UserProfileBaseActivity implements DateCallback {

    /**
     * Created in onCreate and used by the add click for both validation and adding.
     */
    private AddTravellerPresenter presenter;
    /**
     * Text of the checked title radio button, set only by the title listener; stays null until a
     * title is picked.
     */
    private String selectedTitle;
    protected HashMap<String, Object> analyticsData = new HashMap<>();
    private Button addTravellerButton;
    private SegmentedGroupCustomView titleGroup;
    private TextView titleErrorView;
    private MaterialInputText firstNameInput, lastNameInput;
    /**
     * The traveller built by the last valid add click; onDateSelected writes its id and saves it,
     * so it must be set before that callback runs.
     */
    private PaxDetails pax;

    /**
     * Sends a My Account click event with fixed product, activity and method values plus the
     * caller's section in param2 and action in param3, e.g. "Saved Travellers" and "New Traveller
     * added" after an add.
     */
    private void trackAccountEvent(String paramName, String paramValue) {
        // The map is shared between calls, so clearing it first keeps keys from an earlier event
        // out of this one.
        analyticsData.clear();
        analyticsData.put("prodcut_name", "Common");
        analyticsData.put("activity_name", "HomeActivity");
        analyticsData.put("method_name", "app_my_account_click");
        analyticsData.put("param1", "My Account");
        analyticsData.put("param2", paramName);
        analyticsData.put("param3", paramValue);
        AnalyticsDispatcher.dispatchUserProperties(analyticsData);
    }


    /**
     * Sending Omniture event for Add Passenger
     */
    private void sendOmnitureEvent() {
        // Any exception while reading the current user or sending the data is only logged, so the
        // analytics call can't stop the screen from starting.
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:my account:saved traveller:add traveller");
            omniturePOJO.setLob("my account");
            // A user id equal to "guest" in any letter case counts as guest; every other id counts
            // as logged in.
            omniturePOJO.setLoginStatus(
                    SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            // Guests are sent with an empty user id rather than the literal "guest".
            omniturePOJO.setUserId(
                    SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("my account");
            omniturePOJO.setSiteSubsectionLevel1("saved traveller");
            omniturePOJO.setSiteSubsectionLevel2("add traveller");
            omniturePOJO.setSiteSubsectionLevel3("");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Initializes presenter to initialize module
     */
    private void initPresenter() {
        // The presenter gets this activity both as its context and as its view, so it can report
        // back through the service callbacks below.
        presenter = new AddTravellerPresenter(this);
        presenter.setView(this);
    }

    /**
     * This method finds view on the layout
     */
    private void findViews() {
        addTravellerButton = findViewById(R.id.btn_add_traveller);
        titleGroup = findViewById(R.id.rg_title);
        titleErrorView = findViewById(R.id.tv_no_title_error);
        firstNameInput = findViewById(R.id.mit_traveller_first_name);
        lastNameInput = findViewById(R.id.mit_traveller_last_name);
    }

    /**
     * This method will set on click listener on add traveller button
     */
    private void setupAddButton() {
        // A layout without the button leaves adding unavailable instead of failing.
        if (addTravellerButton != null) {
            addTravellerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String firstName = firstNameInput.getText();
                    String lastName = lastNameInput.getText();
                    // Validation uses the checked radio button id rather than selectedTitle, so a
                    // missing title is reported as TITLE_NOT_SELECTED before selectedTitle is
                    // read.
                    final TravellerNameErrorCode result = presenter.validate(titleGroup.getCheckedRadioButtonId(), firstName, lastName);
                    if (result != TravellerNameErrorCode.NO_ERROR) {
                        showValidationError(result);
                        return;
                    }
                    // The id starts at 0 here; the real id is written later in onDateSelected.
                    pax = new PaxDetails(0l, selectedTitle, firstName, lastName);
                    // A name already in the stored passenger list is rejected with a toast and
                    // nothing is sent to the presenter.
                    if (pax.isFoundInList(AppCommonsSharedPreference.getAllPassengerList(AddNewTravellerActivity.this))) {
                        Toast.makeText(AddNewTravellerActivity.this, "This name is already exist.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.addPax(pax);
                    // The event is sent right after the add request is handed to the presenter,
                    // without waiting for its outcome.
                    trackAccountEvent("Saved Travellers", "New Traveller added");
                }
            });
        }
    }

    /**
     * This method will set on click listener on title.
     */
    private void setupTitleListener() {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Picking any title hides the "no title" error that showValidationError shows.
                    titleErrorView.setVisibility(View.GONE);
                    RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(i);
                    selectedTitle = checkedRadioButton.getText().toString();
                }
            });
        }
    }

    /**
     * Setup the toolbar
     */

    private void setupToolbar() {
        Toolbar actionbar = (Toolbar) findViewById(R.id.toolbar_actionbar);

        // Set before setSupportActionBar so the toolbar starts with the tinted up icon; its click
        // is handled in onOptionsItemSelected.
        actionbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        setSupportActionBar(actionbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.add_new_traveller_app_header_text);
    }

    @Override
    public void onDateSelected(long paxId) {
        // Writes the received id into the pax built by the add click and saves it to the local
        // passenger list, which the duplicate check reads on later adds; a null pax here would
        // throw.
        pax.setPaxId(paxId);
        AppCommonsSharedPreference.addPassengerPax(pax, AddNewTravellerActivity.this);
        getLoadingHelper().hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must exist before the toolbar and views are looked up,
        // and the presenter before any add click can use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_traveller);
        setupToolbar();
        findViews();
        initPresenter();
        setupAddButton();
        setupTitleListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(String message) {
        // A null message falls back to the generic "something went wrong" text.
        AppCommonUtils.displayErrorMessage(this,
                message == null ? getString(R.string.err_something_went_wrong) : message, false);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    /**
     * This method takes travellerNameErrorCode and shows error on corresponding fields
     */
    public void showValidationError(TravellerNameErrorCode errorCode) {
        // NO_ERROR changes nothing; each other code marks only its own field, and blank and
        // invalid codes for a name share that name's field.
        switch (errorCode) {
            case NO_ERROR:
                break;
            case TITLE_NOT_SELECTED:
                titleErrorView.setVisibility(View.VISIBLE);
                break;
            case FIRST_NAME_BLANK:
            case FIRST_NAME_INVALID:
                firstNameInput.showError(errorCode.getErrorMessage());
                break;
            case LAST_NAME_BLANK:
            case LAST_NAME_INVALID:
                lastNameInput.showError(errorCode.getErrorMessage());
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from another one sends the page view
        // again.
        sendOmnitureEvent();
    }



    /**
     * This method will create intent of this activity
     */
    public static Intent createIntent(Context context) {
        // Carries no extras, so the screen always starts with empty fields.
        Intent intent = new Intent(context, AddNewTravellerActivity.class);
        return intent;
    }
}
