/*
 * Collects the travellers and contacts for an IRCTC train booking and forwards them with the
 * journey to the preference screen. onCreate copies the starting intent's extras into
 * journeyExtras, and onNewIntent later merges newer extras over them; that one Bundle is what
 * submitTravellers forwards. The saved-travellers list is a round trip: openSavedTravellers passes
 * the current rows out, and onActivityResult writes the picked travellers back into the same
 * traveller view. submitTravellers checks the rows, e-mail, mobile and IRCTC id in that order.
 * Only after all of them pass does it store the id and turn the rows into the PassengerData list
 * of an EnquiryDTO.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.EnquiryDTO;
import com.zalritro.mini.train.model.PassengerData;
import com.zalritro.mini.train.ui.customview.AddTrainTravellerView;

import java.util.ArrayList;
import java.util.List;

import app.preferences.AppPreferences;

/**
 * Train traveller details: the travellers of the booking (name, title, age, berth and meal
 * choices), the contact e-mail and mobile, and the IRCTC user id the ticket is booked under; a
 * signed-in user's "Saved travellers" opens TrainSavedTravellerActivity, whose picks fill the rows. On
 * continue it builds the IRCTC enquiry (travellers, contacts, journey end) and opens
 * TrainPreferenceActivity with it ("enquiryDtoStr") and every journey extra it was
 * started with (TrainSeatAvailabilityActivity's train, class, quota, stations and times). The
 * review screen comes back here to edit the travellers; the payment screen comes back with
 * "error_message".
 */
public class TrainTravelerDetailsActivity extends AppCompatActivity {

    /** IRCTC books at most six travellers on one ticket. */
    static final int MAX_TRAVELLERS = 6;
    /**
     * The trimmed mobile must be exactly this long and all digits: "9876543210" passes, while
     * "98765 43210" (11 characters) fails.
     */
    private static final int MOBILE_LENGTH = 10;
    /**
     * onActivityResult acts on a result only when it carries this request code, so results for any
     * other request are ignored there.
     */
    static final int REQUEST_SAVED_TRAVELLERS = 42;

    private AddTrainTravellerView travellerView;
    private ScrollView scrollView;
    private EditText emailText;
    private EditText mobileText;
    private EditText irctcIdText;
    private LinearLayout rootLayout;
    /**
     * Holds every extra received so far. A later putAll overwrites keys of the same name, so the
     * newest value of each extra is the one forwarded.
     */
    private Bundle journeyExtras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_traveler_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rootLayout = findViewById(R.id.lin_train_traveler_details);
        scrollView = findViewById(R.id.sv_train_traveler_details);
        travellerView = findViewById(R.id.add_train_traveller_view);
        emailText = findViewById(R.id.ed_train_contact_email);
        mobileText = findViewById(R.id.ed_train_contact_mobile);
        irctcIdText = findViewById(R.id.ed_train_irctc_id);
        // Prefills the id that submitTravellers last stored, so a returning user need not type it
        // again.
        irctcIdText.setText(AppPreferences.getInstance(this).getIrctcId());

        // getExtras() is null when the activity is started with no extras at all, so the copy is
        // skipped.
        if (getIntent().getExtras() != null) {
            journeyExtras.putAll(getIntent().getExtras());
        }
        String quota = getIntent().getStringExtra("quotaValue");
        // The ladies flag is true only for the quota "Ladies" in any letter case. A missing quota
        // extra gives false, because equalsIgnoreCase(null) returns false.
        travellerView.configure(1, MAX_TRAVELLERS, getIntent().getStringExtra("preferred_class"),
                getIntent().getBooleanExtra("hasPantry", false), "Ladies".equalsIgnoreCase(quota),
                getIntent().getBooleanExtra("bedroll", false));

        View savedTravellers = findViewById(R.id.tv_saved_traveller);
        // Guests have no account to keep saved travellers under, so the entry is hidden for them.
        savedTravellers.setVisibility(SharedPreferenceForLogin.isCurrentUserGuest(this) ? View.GONE : View.VISIBLE);
        savedTravellers.setOnClickListener(v -> openSavedTravellers());

        Button continueButton = findViewById(R.id.btn_train_traveler_continue);
        continueButton.setOnClickListener(v -> submitTravellers());
        // A payment error can already be on the starting intent, not only on one delivered through
        // onNewIntent.
        showErrorMessage(getIntent());
    }

    /**
     * The review screen's edit link and the payment screen come back to this screen (CLEAR_TOP,
     * SINGLE_TOP) with the choices made on the preference screen or a payment error.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            journeyExtras.putAll(intent.getExtras());
            // The error is shown from the intent itself. Removing it here keeps it from travelling
            // on inside journeyExtras to the preference screen.
            journeyExtras.remove("error_message");
        }
        showErrorMessage(intent);
    }

    private void showErrorMessage(Intent intent) {
        String error = intent.getStringExtra("error_message");
        // TextUtils.isEmpty treats both null and "" as empty, so an intent without the extra shows
        // nothing.
        if (!TextUtils.isEmpty(error)) {
            CommonUtils2.showLongSnackbar(this, rootLayout, error);
        }
    }

    /** The account's saved travellers (the list asks the server for them), with the rows' travellers counted in. */
    private void openSavedTravellers() {
        ArrayList<TrainPassengerDetail> filled = travellerView.getPassengerData();
        int children = 0;
        for (TrainPassengerDetail traveller : filled) {
            // The whole age string must be one digit from 0 to 4. "3" counts as a child; "12" and
            // "04" do not.
            children += traveller.getAge().matches("[0-4]") ? 1 : 0;
        }
        Intent intent = new Intent(this, TrainSavedTravellerActivity.class);
        // The list is given the traveller maximum of 6, not the number of rows already filled.
        intent.putExtra(TrainSavedTravellerActivity.EXTRA_TOTAL_SELECTED_SEAT, MAX_TRAVELLERS);
        intent.putExtra(TrainSavedTravellerActivity.EXTRA_SEAT_RESERVE_FOR_FEMALE, "Ladies".equalsIgnoreCase(getIntent().getStringExtra("quotaValue")));
        // Two child places minus the children already entered: one child row filled leaves 1.
        intent.putExtra(TrainSavedTravellerActivity.EXTRA_EMPTY_CHILD_COUNT, 2 - children);
        intent.putExtra(TrainSavedTravellerActivity.EXTRA_FILLED_PASSENGER_LIST, filled);
        startActivityForResult(intent, REQUEST_SAVED_TRAVELLERS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the rows as they were.
        if (requestCode == REQUEST_SAVED_TRAVELLERS && resultCode == RESULT_OK && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<TrainPassengerDetail> picked = (ArrayList<TrainPassengerDetail>) data.getSerializableExtra("data");
            if (picked != null) {
                travellerView.setPassengerData(picked);
            }
        }
    }

    /** Checks the travellers and the contacts, then opens the booking preferences with the enquiry. */
    void submitTravellers() {
        boolean[] result = travellerView.validateForms(scrollView);
        // Only the first flag of validateForms' result is read; when it is false, nothing is
        // submitted.
        if (!result[0]) {
            return;
        }
        ArrayList<TrainPassengerDetail> travellers = travellerView.getPassengerData();
        // Passing form checks is not enough on its own: if the view yields no travellers, nothing
        // is sent.
        if (travellers.isEmpty()) {
            CommonUtils2.showLongSnackbar(this, rootLayout, getString(R.string.mini_err_no_traveller));
            return;
        }
        String email = emailText.getText().toString().trim();
        String mobile = mobileText.getText().toString().trim();
        String irctcId = irctcIdText.getText().toString().trim();
        // The contacts are checked in order e-mail, mobile, IRCTC id. The first field that fails
        // gets the error and the focus, and the remaining checks are skipped.
        if (!CommonUtils2.isValidEmail(email)) {
            emailText.setError(getString(R.string.mini_err_contact_email));
            emailText.requestFocus();
            return;
        }
        if (mobile.length() != MOBILE_LENGTH || !TextUtils.isDigitsOnly(mobile)) {
            mobileText.setError(getString(R.string.mini_err_contact_mobile));
            mobileText.requestFocus();
            return;
        }
        if (irctcId.isEmpty()) {
            irctcIdText.setError(getString(R.string.mini_err_irctc_id));
            irctcIdText.requestFocus();
            return;
        }
        // The id is stored only once every check has passed, so an invalid submission never
        // replaces the stored id.
        AppPreferences.getInstance(this).setIrctcId(irctcId);

        EnquiryDTO enquiry = new EnquiryDTO();
        enquiry.setPassengerDataList(toPassengerData(travellers));
        // The infant list is always empty here; every row goes into the passenger list.
        enquiry.setInfantDataList(new ArrayList<>());
        enquiry.setClientEmail(email);
        enquiry.setMobileNumber(mobile);
        enquiry.setWsUserLogin(irctcId);
        // Both station codes come from the starting intent, so extras that arrive later through
        // onNewIntent do not change them.
        enquiry.setReservationUptoStation(getIntent().getStringExtra("destination_station_code"));
        enquiry.setBoardingStation(getIntent().getStringExtra("source_station_code"));

        Intent intent = new Intent(this, TrainPreferenceActivity.class);
        intent.putExtras(journeyExtras);
        // This is put after the journey extras, so it replaces any journey extra with the same
        // name.
        intent.putExtra("enquiryDtoStr", enquiry);
        startActivity(intent);
        TransitionUtils.applyForwardTransition(this);
    }

    /** The travellers as IRCTC's enquiry lists them, numbered from 1. */
    private List<PassengerData> toPassengerData(List<TrainPassengerDetail> travellers) {
        List<PassengerData> list = new ArrayList<>();
        for (int i = 0; i < travellers.size(); i++) {
            TrainPassengerDetail traveller = travellers.get(i);
            PassengerData data = new PassengerData();
            data.setTitle(traveller.getTitle());
            data.setPassengerName(traveller.getName());
            data.setPassengerAge(Integer.parseInt(traveller.getAge()));
            // Any traveller not marked female is sent as "M".
            data.setPassengerGender(traveller.isFemale() ? "F" : "M");
            // Serial numbers follow row order from 1, so the third row is passenger 3.
            data.setPassengerSerialNumber(i + 1);
            data.setCurrentBerthChoice(traveller.getSeatPreference());
            data.setPassengerFoodChoice(traveller.getFoodPreference());
            data.setPassengerBedrollChoice(traveller.isOptBedroll());
            data.setConcessionOpted(traveller.isOptSeniorCitizen());
            data.setChildBerthFlag(traveller.isOptBerth());
            // Nationality is always "IN", whatever the row holds.
            data.setPassengerNationality("IN");
            list.add(data);
        }
        return list;
    }
}
