/*
 * Collects one traveller for each bus seat the user picked, checks them with the contact e-mail
 * and mobile, and posts them for the fare review. onCreate reads the extras first, because the
 * seat list sizes the traveller rows and the count of seats reserved for ladies and men. Two
 * server calls share one answer handler: the saved-travellers fetch (REQUEST_CODES_ELEVEN) opens
 * SavedTravellerActivity, whose result fills the rows, and the review post (REQUEST_CODE_SEVEN)
 * stores the payment options before the review screen opens. An "error_message" extra is shown
 * both at creation and on a later intent.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeat;
import com.zalritro.mini.bus.model.BusTravellerRequest;
import com.zalritro.mini.bus.model.PaxDetails;
import com.zalritro.mini.bus.model.PaxResponse;
import com.zalritro.mini.bus.ui.customview.AddTravellerView;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.HashMap;

import app.preferences.AppPreferences;
import app.response.PaxDetail;
import app.response.PaxDetailsResponse;
import appconfig.ClientInfo;

/**
 * Bus traveller details: one row per seat picked on the seat map (name, title, age), the contact
 * e-mail and mobile for the tickets, and the user's saved travellers to fill the rows from. On
 * continue the travellers go to the server (getReview.htm) with the booking's superPnr; its fare
 * review opens ReviewBookingDetailsActivity. Started by ConfirmBoardingPointActivity with the seats
 * ("keyTravellerSeatDetail"), "keyUrl", "superPnr" and "isIdProofRequired"; the payment screen comes
 * back here with "error_message" when the payment could not go on.
 */
public class TravelerDetailsActivity extends BaseActivity {

    static final int REQUEST_SAVED_TRAVELLERS = 41;
    /**
     * The mobile must be exactly this many characters and all digits; "98765 4321" has ten
     * characters but fails isDigitsOnly because of the space.
     */
    private static final int MOBILE_LENGTH = 10;

    /**
     * Starts empty so an intent without the seats extra gives zero rows instead of a null list;
     * readExtras replaces it only when the extra is present.
     */
    private ArrayList<BusSeat> seats = new ArrayList<>();
    private String keyUrl;
    private String superPnr;
    private boolean idProofRequired;

    private AddTravellerView addTravellerView;
    private ScrollView scrollView;
    private EditText emailText;
    private EditText mobileText;
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_traveler_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Must run before the counting below, since it fills seats from the intent.
        readExtras(getIntent());
        rootLayout = findViewById(R.id.lin_bus_traveler_details);
        scrollView = findViewById(R.id.sv_bus_traveler_details);
        addTravellerView = findViewById(R.id.add_traveller_view);
        emailText = findViewById(R.id.ed_bus_contact_email);
        mobileText = findViewById(R.id.ed_bus_contact_mobile);

        // Counts the seats whose trimmed reserveFor is "F" or "Male" (case ignored); any other
        // value counts in neither. For seats reserved "f ", "Male" and null: total 3, ladies 1,
        // male 1.
        int ladies = 0;
        int male = 0;
        for (BusSeat seat : seats) {
            if ("F".equalsIgnoreCase(trim(seat.reserveFor))) {
                ladies++;
            } else if ("Male".equalsIgnoreCase(trim(seat.reserveFor))) {
                male++;
            }
        }
        addTravellerView.setTravellerCounts(seats.size(), ladies, male);

        Button continueButton = findViewById(R.id.btn_bus_traveler_continue);
        continueButton.setOnClickListener(v -> submitTravellers());
        // The payment screen can start this screen with a message; onNewIntent shows one that
        // arrives at an instance already open.
        showErrorMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the message is read from the new intent; seats, keyUrl and superPnr keep their
        // first values.
        showErrorMessage(intent);
    }

    private void readExtras(Intent intent) {
        @SuppressWarnings("unchecked")
        ArrayList<BusSeat> list = (ArrayList<BusSeat>) intent.getSerializableExtra("keyTravellerSeatDetail");
        // Without the extra, the empty list from the field stays.
        if (list != null) {
            seats = list;
        }
        keyUrl = intent.getStringExtra("keyUrl");
        superPnr = intent.getStringExtra("superPnr");
        // False when the extra is absent.
        idProofRequired = intent.getBooleanExtra("isIdProofRequired", false);
    }

    private void showErrorMessage(Intent intent) {
        String error = intent.getStringExtra("error_message");
        // isEmpty covers both a missing extra (null) and an empty string, so nothing is shown for
        // either.
        if (!TextUtils.isEmpty(error)) {
            CommonUtils2.showLongSnackbar(this, rootLayout, error);
        }
    }

    /** The seat of traveller row i (AddTravellerView builds one row a seat). */
    public BusSeat getSeatAt(int index) {
        // An index outside the seat list throws IndexOutOfBoundsException from ArrayList.
        return seats.get(index);
    }

    /** Opens the user's saved travellers, read from the server first (each time: the list adds and deletes). */
    public void onSavedTravellersClick() {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        // The fetch is made for the user's SSO token; its answer arrives in onServiceSuccess under
        // REQUEST_CODES_ELEVEN.
        params.put("ssoToken", AppPreferences.getInstance(this).getSsoToken());
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.GET);
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODES_ELEVEN, this, "getAllPax.htm",
                PaxDetailsResponse.class, this, true, ClientInfo.getDefault());
    }

    private void openSavedTravellers(ArrayList<PassengerDetail> savedTravellers) {
        // The reserved-seat counts are worked out again from seats, in the same way as onCreate,
        // and sent with the rows already filled.
        int ladies = 0;
        int male = 0;
        for (BusSeat seat : seats) {
            if ("F".equalsIgnoreCase(trim(seat.reserveFor))) {
                ladies++;
            } else if ("Male".equalsIgnoreCase(trim(seat.reserveFor))) {
                male++;
            }
        }
        Intent intent = new Intent(this, SavedTravellerActivity.class);
        intent.putExtra("totalSelectedSeat", seats.size());
        intent.putExtra("seatReserveForFemale", ladies);
        intent.putExtra("seatReserveForMale", male);
        intent.putExtra("filledPassengerList", addTravellerView.getPassengerData());
        intent.putExtra("savedPassengerList", savedTravellers);
        startActivityForResult(intent, REQUEST_SAVED_TRAVELLERS);
        TransitionUtils.slideUpTransition(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the picker that carries data changes the rows; a cancelled picker
        // leaves them as they were.
        if (requestCode == REQUEST_SAVED_TRAVELLERS && resultCode == RESULT_OK && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<PassengerDetail> selected = (ArrayList<PassengerDetail>) data.getSerializableExtra("data");
            if (selected != null) {
                addTravellerView.fillPassengerDetails(selected);
            }
        }
    }

    /** Checks the rows and the contacts, then sends the travellers for the fare review. */
    void submitTravellers() {
        // Only the first flag of the result is read; when it is false, submission stops here.
        boolean[] result = addTravellerView.validateTravellers(scrollView);
        if (!result[0]) {
            return;
        }
        // Checks run in this order: rows, e-mail, mobile, network. The first failure stops the
        // submit, and a bad field gets an error and focus.
        String email = emailText.getText().toString().trim();
        String mobile = mobileText.getText().toString().trim();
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
        if (!CommonUtils3.isNetworkAvailable(this)) {
            CommonUtils2.showLongSnackbar(this, rootLayout, getString(R.string.offline_error_message_text));
            return;
        }
        ArrayList<PassengerDetail> travellers = addTravellerView.getPassengerData();
        // Each gender is worked out from the title and overwrites any gender the row had, so a
        // female title gives "F".
        for (int i = 0; i < travellers.size(); i++) {
            travellers.get(i).gender = genderOfTitle(travellers.get(i).getTitle());
        }
        BusTravellerRequest travellerRequest = new BusTravellerRequest();
        travellerRequest.setBusTravellerDetailsList(travellers);
        travellerRequest.superPnr = superPnr;
        travellerRequest.userEmail = email;
        travellerRequest.userMobile = mobile;
        travellerRequest.tt = "o";

        HashMap<String, String> params = new HashMap<>();
        params.put("superPnr", superPnr);
        // The whole traveller request goes as one JSON string in "paxDetails"; superPnr is also
        // sent as its own parameter.
        params.put("paxDetails", new Gson().toJson(travellerRequest));
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(params);
        // the payment screen waits for the review's payment options until this is set again
        SharedPreferenceForPayment.setIsResponseReceived(this, false);
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODE_SEVEN, this, "getReview.htm",
                PaxDetails.class, this, true, ClientInfo.getDefault());
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // REQUEST_CODES_ELEVEN is the saved-travellers fetch; any other code reaching here is
        // handled as the review answer and cast to PaxDetails.
        if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
            ArrayList<PassengerDetail> savedTravellers = new ArrayList<>();
            PaxDetailsResponse response = (PaxDetailsResponse) responseContainer;
            // A failed or empty answer still opens the picker, with an empty list.
            if (response.getResCode() == ResponseCodes.OK.getResponseValue() && response.response != null
                    && response.response.PaxDetailsWOs != null) {
                for (PaxDetail pax : response.response.PaxDetailsWOs) {
                    // Copies only id, name, title and age; gender is set later from the title, on
                    // submit.
                    PassengerDetail traveller = new TrainPassengerDetail();
                    traveller.setId(pax.id);
                    traveller.setName(pax.getName());
                    traveller.setTitle(pax.title);
                    traveller.setAge(pax.getAge());
                    savedTravellers.add(traveller);
                }
            }
            openSavedTravellers(savedTravellers);
            return;
        }
        PaxDetails paxDetails = (PaxDetails) responseContainer;
        // The review counts as failed when the code is not OK or either nested response is
        // missing; an empty server message falls back to the generic text.
        if (paxDetails.getResCode() != ResponseCodes.OK.getResponseValue() || paxDetails.paxResponse == null
                || paxDetails.paxResponse.paxDetailResponse == null) {
            String message = paxDetails.getResMessage();
            CommonUtils2.showLongSnackbar(this, rootLayout,
                    TextUtils.isEmpty(message) ? getString(R.string.mini_msg_request_failed) : message);
            return;
        }
        // The options are stored before the review screen starts, which turns the "response
        // received" flag cleared on submit back to true.
        storePaymentOptions(paxDetails.paxResponse);
        Intent intent = new Intent(this, ReviewBookingDetailsActivity.class);
        intent.putExtra("keyUrl", keyUrl);
        intent.putExtra("isIdProofRequired", idProofRequired);
        intent.putExtra("busSavePaxApiResponse", paxDetails.paxResponse.paxDetailResponse);
        startActivity(intent);
        TransitionUtils.applyForwardTransition(this);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        String message = responseContainer.getResMessage();
        CommonUtils2.showLongSnackbar(this, rootLayout,
                TextUtils.isEmpty(message) ? getString(R.string.mini_msg_request_failed) : message);
    }

    /**
     * What the payment screen reads (as the train review stores it): the payment options of the
     * booking under the bus product type, the user's cards and eCash, a company user's cash pool, and
     * the screen's sections.
     */
    private void storePaymentOptions(PaxResponse review) {
        PaymentUtils.storeCardsAndECash(this, review.qbCardsWalletInfo);
        if (review.paymentOptionJSON != null) {
            PaymentUtils.storePaymentOptionsJsonString(this, review.paymentOptionJSON.toString(), ProductType.BUS.getProductType());
            PaymentUtils.storePaymentOptionsJsonVersionCode(this, ProductType.BUS.getProductType(), review.version);
        }
        // A user without a cash pool answer gets a stored balance of "0".
        SharedPreferenceForPayment.storeCashPoolUserBalance(this, review.getCashPoolResponse() != null ? review.getCashPoolResponse().getUserBalance() : "0");
        // Every section of the payment screen is marked visible.
        SharedPreferenceForPayment.storePaymentScreenVisibityInformation(this, new PaymentScreenVisibility(true, true, true, true, true));
        // Set last, after the options and balances are written, so the flag is true only once
        // everything is stored.
        SharedPreferenceForPayment.setIsResponseReceived(this, true);
    }

    /** "F" for a ladies' title, "M" for the others, as the seat map's reservations are coded. */
    private String genderOfTitle(String title) {
        // The comparison ignores case, so "mrs" matches "Mrs"; a null title matches nothing and
        // gives "M".
        for (String femaleTitle : getResources().getStringArray(R.array.title_array_female)) {
            if (femaleTitle.equalsIgnoreCase(title)) {
                return "F";
            }
        }
        return "M";
    }

    private static String trim(String value) {
        // Null becomes "", so the reserveFor comparisons above never see a null.
        return value == null ? "" : value.trim();
    }
}
