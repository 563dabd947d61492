/*
 * Collects a traveller's booking preferences (boarding station, berth reservation choice,
 * auto-upgrade and coach preference) and submits them in a save-passenger request before the
 * review screen opens. Almost every value comes from the launching intent's extras, combined with
 * the current state of the widgets found in setupViews. Tapping proceed validates the coach field,
 * then sendSavePaxRequest builds three Gson payloads (itinerary, enquiry, identifiers),
 * URL-encodes them into a POST and sends it. onServiceSuccess then caches payment data in shared
 * preferences and starts ReviewTrainBookingActivity with the incoming extras plus the server's
 * itinerary. onCreate must run setupViews before setupBoardingSpinner, and enquiryDto and
 * trainAddress must be loaded before proceed is tapped.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.FloatingSpinner;
import com.zalritro.mini.appcommon.util.AppCommonUtils;
import com.zalritro.mini.appcommon.util.AppUtils;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.NetworkUtils;
import com.zalritro.mini.appcommon.util.ProductType;
import com.zalritro.mini.appcommon.util.SharedPreferenceUtils;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.AvailableDay;
import com.zalritro.mini.train.model.BoardingStation;
import com.zalritro.mini.train.model.BoardingStationsPage;
import com.zalritro.mini.train.model.EnquiryDTO;
import com.zalritro.mini.train.model.Identifiers;
import com.zalritro.mini.train.model.ReviewItinerary;
import com.zalritro.mini.train.model.ReviewItineraryResponse;
import com.zalritro.mini.train.model.TrainAddress;
import com.zalritro.mini.train.model.TrainItinerary;
import com.zalritro.mini.train.model.TrainSavePaxResponse;
import com.zalritro.payment.domains.CashPoolResponse;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.TezMerchantInfo;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import appconfig.ClientInfo;
import app.preferences.AppPreferences;

/**
 * onServiceSuccess and onServiceError override BaseActivity hooks; sendSavePaxRequest passes this
 * activity as the callback target of the save-passenger call.
 */
public class TrainPreferenceActivity extends BaseActivity {

    private static final String TAG = "TrainPreferenceActivity";
    /**
     * Last value read from the spinner; getSelectedBoardingStation returns this cached value
     * unchanged when the station list is empty, so it stays null until a selection has been read
     * once.
     */
    String selectedBoardingStation;
    /**
     * Filled by setupBoardingSpinner with the same list handed to the spinner, so a spinner
     * position indexes straight into it for analytics and preselection.
     */
    List<String> boardingStationNames;
    FloatingSpinner boardingStationSpinner;
    TrainAddress trainAddress;
    CheckBox coachPreferenceCheckBox;
    EditText coachPreferenceEditText;
    RadioGroup preferenceRadioGroup;
    CheckBox autoUpgradeCheckBox;
    EnquiryDTO enquiryDto;
    LinearLayout trainPreferenceLayout;
    /**
     * One map reused by every analytics callback; each callback clears it first so keys such as
     * param1 from an earlier event are not sent again.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Holds the identifiers JSON from the most recent buildIdentifiersJson call.
     */
    String identifiersJson = null;

    /**
     * Finds the spinner entry to preselect from the boardingStationName extra by a
     * case-insensitive, trimmed prefix match. For example, an extra of "Central" matches "CENTRAL
     * - ABC" because "central - abc" starts with "central". The first match wins. The method
     * returns -1 when the extra is missing or empty or nothing matches. Callers must ensure
     * boardingStationNames is non-null.
     */
    private int findBoardingStationIndex() {
        int index = -1;
        String boardingStationName=getIntent().getStringExtra("boardingStationName");
        if (boardingStationName != null && !("").equals(boardingStationName)) {
            for (int i = 0; i < boardingStationNames.size(); i++) {
                if (boardingStationNames.get(i).trim().toLowerCase().startsWith(boardingStationName.toLowerCase().trim())) {
                    index = i;
                    return index;
                }
            }
        }
        return index;

    }

    /**
     * Sends one page-view tracking payload describing this checkout step. Login status is "guest"
     * when the current user id equals "guest" ignoring case and "logged-in" otherwise. Any
     * exception raised while building or sending the payload is logged and swallowed, so tracking
     * cannot stop the screen from opening.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO pojo = new OmniturePOJO();
            pojo.setPageName("yt:train:dom:checkout:travellers:preference");
            pojo.setLob("train");
            pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ?
                    "guest" : "logged-in");
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setSiteSection("train checkout");
            pojo.setSiteSubsectionLevel1("domestic train");
            pojo.setSiteSubsectionLevel2("travellers");
            pojo.setSiteSubsectionLevel3("preference");
            pojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Hides the soft keyboard when a finger lifts or moves outside the focused EditText.
     * WebView-owned inputs are skipped, and the event always reaches super so normal touch
     * handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !(v.getClass().getName().startsWith("android.webkit."))) {
            int[] sourceCoordinates = new int[2];
            v.getLocationOnScreen(sourceCoordinates);
            // Converts the raw screen point into the same coordinate space as getLeft/getTop. For
            // example, a field with left=20 drawn at screen x=50, touched at rawX=40, gives
            // x=40+20-50=10, which is less than 20, so the touch is outside and the keyboard is
            // hidden.
            float x = ev.getRawX() + v.getLeft() - sourceCoordinates[0];
            float y = ev.getRawY() + v.getTop() - sourceCoordinates[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps only the text before "T" in a timestamp, parses it with the pattern below and
     * reformats it through CalendarUtil.formatDayMonthDash. On a parse failure it logs and returns
     * null. With no "T" present, the whole string is parsed.
     */
    public String formatDepartureDate(String lastUpdatedOnDate) {
        String updatedDepartureDate = null;
        String splittedDate[] = lastUpdatedOnDate.split("T");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyy-MM-dd");
        try {
            Date date = targetFormat.parse(splittedDate[0]);
            updatedDepartureDate = CalendarUtil.formatDayMonthDash(date);
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }
        return updatedDepartureDate;
    }


    /**
     * Returns hour and minute from the part after "T", dropping seconds and any fraction; for
     * example "<date>T14:35:20.123" becomes "14:35". The input must contain "T" and at least one
     * ":" after it, otherwise indexing the split arrays throws ArrayIndexOutOfBoundsException.
     */
    public String extractTime(String lastUpdatedOnDate) {
        String updatedDepartureTime = null;
        String splittedDate[] = lastUpdatedOnDate.split("T");
        String splittedTime[] = splittedDate[1].split("\\.");
        String time[] = splittedTime[0].split(":");
        updatedDepartureTime = time[0] + ":" + time[1];
        return updatedDepartureTime;

    }

    /**
     * Entries have the form "Name - CODE" (see the fallback built in getBoardingStationList).
     * Splitting on the hyphen gives index 1 with its leading space, for example "Station - ABC"
     * gives " ABC", which is why callers trim the result.
     */
    public String getBoardingStationCode() {
        return getSelectedBoardingStation().split("\\-")[1];
    }

    /**
     * Builds the spinner entries. When the "data" extra carries a station list, it adds one
     * stnNameCode per station in order. Otherwise it builds a single entry from the stationFrom
     * and source_station_code extras. Only that entry's stnNameCode reaches the list; the date and
     * time set on the temporary object are not returned. The method returns null only when there
     * is no intent.
     */
    public List<String> getBoardingStationList() {
        if (getIntent() != null) {
            BoardingStationsPage boardingStationsPage = (BoardingStationsPage) getIntent().getSerializableExtra("data");
            List<String> list = new ArrayList<String>();
            if (null != boardingStationsPage && null != boardingStationsPage.boardingStationList) {
                List<BoardingStation> boardingStationList = boardingStationsPage.boardingStationList;
                for (BoardingStation boardingStation : boardingStationList) {
                    list.add(boardingStation.stnNameCode);
                }
            } else {
                BoardingStation boardingStation = new BoardingStation();
                boardingStation.boardingDate = CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("journeyDate"));
                boardingStation.BoardingTime = getIntent().getStringExtra("source_boarding_time");
                boardingStation.stnNameCode = getIntent().getStringExtra("stationFrom") + " - " + getIntent().getStringExtra("source_station_code");
                if (boardingStation.stnNameCode != null) {
                    list.add(boardingStation.stnNameCode);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * With a station list, returns the boardingDate of the entry whose stnNameCode equals the
     * spinner selection ignoring case. The loop does not break, so the last match wins, and it
     * returns null when nothing matches. Without a list, it returns the compact form of the
     * journeyDate extra. The spinner must already hold items.
     */
    public String getBoardingDate() {
        if (getIntent() != null) {
            BoardingStationsPage boardingStationsPage = (BoardingStationsPage) getIntent().getSerializableExtra("data");
            String boardingDate = null;
            if (null != boardingStationsPage && null != boardingStationsPage.boardingStationList) {
                List<BoardingStation> boardingStationList = boardingStationsPage.boardingStationList;
                for (BoardingStation boardingStation : boardingStationList) {
                    if (boardingStation.stnNameCode.equalsIgnoreCase(boardingStationSpinner.getSelectedItem().toString())) {
                        boardingDate = boardingStation.boardingDate;
                    }
                }
            } else {
                BoardingStation boardingStation = new BoardingStation();
                boardingDate = CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("journeyDate"));
                if (boardingDate != null) {
                    boardingStation.boardingDate = boardingDate;
                } else {
                    boardingDate = null;
                }
            }
            return boardingDate;
        }
        return null;
    }

    /**
     * Same lookup as getBoardingDate, returning BoardingTime for the selected station; without a
     * station list it falls back to the source_boarding_time extra.
     */
    public String getBoardingTime() {
        if (getIntent() != null) {
            BoardingStationsPage boardingStationsPage = (BoardingStationsPage) getIntent().getSerializableExtra("data");
            String boardingTime = null;
            if (null != boardingStationsPage && null != boardingStationsPage.boardingStationList) {
                List<BoardingStation> boardingStationList = boardingStationsPage.boardingStationList;
                for (BoardingStation boardingStation : boardingStationList) {
                    if (boardingStation.stnNameCode.equalsIgnoreCase(boardingStationSpinner.getSelectedItem().toString())) {
                        boardingTime = boardingStation.BoardingTime;
                    }
                }
            } else {
                BoardingStation boardingStation = new BoardingStation();
                boardingTime = getIntent().getStringExtra("source_boarding_time");
                if (boardingTime != null) {
                    boardingStation.BoardingTime = boardingTime;
                } else {
                    boardingTime = null;
                }
            }
            return boardingTime;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the back animation overrides the default exit transition of the
        // finishing activity.
        TransitionUtils.applyBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setupViews looks up boardingStationSpinner, which setupBoardingSpinner
        // then fills, and the spinner listener reads boardingStationNames by position.
        setContentView(R.layout.activity_train_preference);
        setUpToolbar();
        setupViews();
        setupBoardingSpinner();
        trainPreferenceLayout = findViewById(R.id.trainPreferenceActivity);
        enquiryDto = (EnquiryDTO) getIntent().getSerializableExtra("enquiryDtoStr");
        // The enquiryDtoStr extra is required here: a missing extra makes toString throw before
        // the screen finishes loading.
        DebugLog.debugTagged(TAG, "enqDtoStrVal: " + enquiryDto.toString());
        trainAddress = (TrainAddress) getIntent().getSerializableExtra("trainAddress");
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both lifecycle hooks call super first and then hand this activity to the analytics
        // dispatcher.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged(TAG, "ErrorReceived");
        SharedPreferenceForPayment.setIsResponseReceived(this, true);
        SharedPreferenceUtils.setSaveReviewPaxUuid("", TrainPreferenceActivity.this);
        SharedPreferenceForPayment.storeCashPoolUserBalance(TrainPreferenceActivity.this, "0");
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(TrainPreferenceActivity.this)) {
            showError(getResources().getString(R.string.offline_error_message_text));
        } else {
            showError(getResources().getString(R.string.msg_train_server_error));
        }

    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged(TAG, "ResponseReceived");
        SharedPreferenceForPayment.setIsResponseReceived(this, true);
        if (responseContainer.getResCode() != ResponseCodes.BLOCKED.getResponseValue()) {
            ReviewItineraryResponse reviewItineraryResponse = (ReviewItineraryResponse) responseContainer;
            DebugLog.debugTagged(TAG, "ReviewItinerary_response: " + reviewItineraryResponse);
            if (responseContainer.getResCode() == 301) {
                TrainSavePaxResponse savePaxResponse = reviewItineraryResponse.savePaxResponse;
                if (savePaxResponse != null && savePaxResponse.errorResponse != null && reviewItineraryResponse.savePaxResponse.errorResponse.validationMsgList != null
                        && reviewItineraryResponse.savePaxResponse.errorResponse.validationMsgList.size() != 0
                        && reviewItineraryResponse.savePaxResponse.errorResponse.validationMsgList.get(0) != null) {
                    showMessage(reviewItineraryResponse.savePaxResponse.errorResponse.validationMsgList.get(0));
                } else {
                    if (responseContainer.getResMessage() == null) {
                        showError(getResources().getString(R.string.msg_train_server_error));
                    } else {
                        showMessage(responseContainer.getResMessage());
                    }
                }
            } else if (responseContainer.getResCode() == 500) {
                if (responseContainer.getResMessage() == null) {
                    showError(getResources().getString(R.string.msg_train_server_error));
                } else {
                    showMessage(responseContainer.getResMessage());
                }
            } else {
                TrainSavePaxResponse savePaxResponse = reviewItineraryResponse.savePaxResponse;
                if (savePaxResponse != null) {
                    ReviewItinerary reviewItinerary = savePaxResponse.reviewItinerary;
                    if (reviewItinerary != null && reviewItinerary.trainItinerary != null) {
                        // Payment data is cached in shared preferences before navigating so the
                        // later payment screen can read it from there.
                        PaymentUtils.storeCardsAndECash(TrainPreferenceActivity.this, reviewItineraryResponse.savePaxResponse.qbCardsWalletInfo);
                        // Payment options JSON and its version are stored only when the JSON text
                        // is non-blank, so an empty value leaves any earlier cached options in
                        // place.
                        if (reviewItineraryResponse.savePaxResponse != null && reviewItineraryResponse.savePaxResponse.paymentOptionJSON != null
                                && !AppCommonUtils.isBlank(reviewItineraryResponse.savePaxResponse.paymentOptionJSON.toString())) {
                            String paymentOptionJson = reviewItineraryResponse.savePaxResponse.paymentOptionJSON.toString();
                            ProductType productType = ProductType.TRAINS;
                            PaymentUtils.storePaymentOptionsJsonString(TrainPreferenceActivity.this, paymentOptionJson, productType.getProductType());
                            PaymentUtils.storePaymentOptionsJsonVersionCode(TrainPreferenceActivity.this, productType.getProductType(), reviewItineraryResponse.savePaxResponse.version);
                        }
                        // The wallet balance always gets a value: the server's balance when
                        // present, otherwise "0".
                        if (null != reviewItineraryResponse.savePaxResponse && null != reviewItineraryResponse.savePaxResponse.cashPoolResponse) {
                            CashPoolResponse cashPoolResponse = reviewItineraryResponse.savePaxResponse.cashPoolResponse;
                            SharedPreferenceForPayment.storeCashPoolUserBalance(TrainPreferenceActivity.this, cashPoolResponse.getUserBalance());
                        } else {
                            SharedPreferenceForPayment.storeCashPoolUserBalance(TrainPreferenceActivity.this, "0");
                        }
                        // Merchant info is written only when present; otherwise any earlier stored
                        // value stays untouched.
                        if (null != reviewItineraryResponse.savePaxResponse && null != reviewItineraryResponse.savePaxResponse.tezMerchantInfo) {
                            TezMerchantInfo tezMerchantInfo = reviewItineraryResponse.savePaxResponse.tezMerchantInfo;
                            SharedPreferenceForPayment.storeTezMerchantInfoJSONString(TrainPreferenceActivity.this, tezMerchantInfo);
                        }
                        try {
                            // Every payment section is marked visible; a failure to store this is
                            // only logged and does not stop navigation.
                            PaymentScreenVisibility paymentScreenVisibility = new PaymentScreenVisibility(true, true, true, true, true);
                            SharedPreferenceForPayment.storePaymentScreenVisibityInformation(TrainPreferenceActivity.this, paymentScreenVisibility);
                        } catch (Exception e) {
                            DebugLog.debugTagged("===== ", e.toString());
                        }

                        // The float maximum is truncated to an int before being stored as text, so
                        // 12.9 becomes "12".
                        PaymentUtils.storeMaxYlp(this, (int) reviewItineraryResponse.savePaxResponse.reviewItinerary.ylp_max + "");
                        ReviewItinerary reviewItinerary1 = reviewItineraryResponse.savePaxResponse.reviewItinerary;
                        // Defaults for values copied from the itinerary; trainCurrentAvailability
                        // keeps its fallback text when the first available-day entry is absent.
                        String sourceStnValue = null, sourceStnCode = null, destStnValue = null, destStnCode = null;
                        String departureDateFormated = null, arrivalDateFormated = null, departureTimeFormated = null, arrivalTimeFormated = null,
                                boardingDepartureTimeFormated = null, boardingDepartureDateFormated = null, trainName = null, trainNumber = null,
                                seatClass = null, quotaValue = null, duration = null, boardingStationName = null;
                        float totalFare = 0;
                        float wpServiceTax = 0;
                        String coachPreference = "";
                        String trainCurrentAvailability = "Availability Info Not Available";
                        List<AvailableDay> availableDayList = new ArrayList<>();
                        TrainItinerary trainItinerary = reviewItinerary1.trainItinerary;
                        if (trainItinerary != null) {
                            sourceStnValue = trainItinerary.SourceStnValue;
                            sourceStnCode = trainItinerary.SourceStnCode;
                            destStnValue = trainItinerary.DestStnValue;
                            destStnCode = trainItinerary.DestStnCode;
                            String departureDate = trainItinerary.DepartureDate;
                            // Stores the departure date after round-tripping it through the ISO
                            // no-seconds format, so the saved value carries no seconds.
                            SharedPreferenceUtils.setDepartOrCheckinDate(AppUtils.parseIsoDateTimeNoSeconds(AppUtils.formatIsoDateTimeNoSeconds(
                                    CalendarUtil.parseDateOrNow(departureDate, "yyyyMMdd"))), TrainPreferenceActivity.this);
                            departureDateFormated = CalendarUtil.formatDayMonthDash(CalendarUtil.parseDateOrNow(departureDate, "yyyyMMdd"));
                            arrivalDateFormated = CalendarUtil.formatDayMonthDash(CalendarUtil.parseDateOrNow(trainItinerary.ArrivalDate, "yyyyMMdd"));
                            availableDayList = reviewItinerary1.fareDetails.availableDayList;
                            // Only the first available day's status is shown as current
                            // availability.
                            if (availableDayList != null && availableDayList.size() > 0) {
                                trainCurrentAvailability = reviewItinerary1.fareDetails.availableDayList.get(0).availablityStatus;
                            }
                            departureTimeFormated = AppCommonUtils.to12HourTime(trainItinerary.DepartureTime);
                            arrivalTimeFormated = AppCommonUtils.to12HourTime(trainItinerary.ArrivalTime);
                            boardingDepartureTimeFormated = AppCommonUtils.to12HourTime(trainItinerary.BoardingDepartureTime);
                            // Built from fareDetails.lastUpdatedOn, not from the boarding fields:
                            // the day-month date, a comma, then the 12-hour form of its HH:mm. For
                            // example, a value ending in "T14:35:20.000" contributes "14:35" to
                            // to12HourTime.
                            boardingDepartureDateFormated = formatDepartureDate(reviewItinerary1.fareDetails.lastUpdatedOn) + ", " + AppCommonUtils.to12HourTime(extractTime(reviewItinerary1.fareDetails.lastUpdatedOn));
                            trainName = trainItinerary.trainName;
                            trainNumber = trainItinerary.TrainNo;
                            // Combines name and code, for example ClassValue "Sleeper" and
                            // ClassCode "SL" give "Sleeper (SL)".
                            seatClass = trainItinerary.ClassValue + " (" + trainItinerary.ClassCode + ")";
                            quotaValue = trainItinerary.QuotaValue;
                            duration = trainItinerary.Duration;
                            boardingStationName = trainItinerary.BoardingValue;
                            totalFare = reviewItinerary1.fareDetails.totalFare;
                            wpServiceTax = reviewItinerary1.fareDetails.wpServiceTax;
                            coachPreference = trainItinerary.CoachId + "";
                        }
                        Intent intent = new Intent(TrainPreferenceActivity.this, ReviewTrainBookingActivity.class);
                        // All incoming extras are copied first, so each putExtra below replaces
                        // any same-named key such as boardingStationName, coachPreference or
                        // reservationChoice with the server or widget value.
                        intent.putExtras(getIntent().getExtras());
                        intent.putExtra("sourceStnValue", sourceStnValue);
                        intent.putExtra("sourceStnCode", sourceStnCode);
                        intent.putExtra("destStnValue", destStnValue);
                        intent.putExtra("destStnCode", destStnCode);
                        intent.putExtra("departureDateFormated", departureDateFormated);
                        intent.putExtra("departDate", AppUtils.formatIsoDateTimeNoSeconds(CalendarUtil.parseDateOrNow(trainItinerary.DepartureDate, "yyyyMMdd")));
                        intent.putExtra("arrivalDateFormated", arrivalDateFormated);
                        intent.putExtra("departureTimeFormated", departureTimeFormated);
                        intent.putExtra("arrivalTimeFormated", arrivalTimeFormated);
                        intent.putExtra("boardingDepartureTimeFormated", boardingDepartureTimeFormated);
                        intent.putExtra("boardingDepartureDateFormated", boardingDepartureDateFormated);
                        intent.putExtra("trainNumber", trainNumber);
                        intent.putExtra("trainName", trainName);
                        intent.putExtra("boardingStationName", boardingStationName);
                        intent.putExtra("seatClass", seatClass);
                        intent.putExtra("quotaValue", quotaValue);
                        intent.putExtra("duration", duration);
                        // The casts require the runtime lists to be ArrayList instances; any other
                        // List type throws ClassCastException here.
                        intent.putExtra("passengerData", (ArrayList) reviewItinerary1.passengerData);
                        intent.putExtra("infantData", (ArrayList) reviewItinerary1.infantDataList);
                        intent.putExtra("basefare", totalFare);
                        intent.putExtra("itctccharges", reviewItinerary1.fareDetails.wpServiceCharge);
                        intent.putExtra("yatracharges", reviewItinerary1.fareDetails.yatraCharges);
                        intent.putExtra("pgcharges", reviewItinerary1.fareDetails.pgCharges);
                        intent.putExtra("serviceTax", wpServiceTax);
                        intent.putExtra("superPnr", getIntent().getStringExtra("superPnr"));
                        intent.putExtra("trainuuid", getIntent().getStringExtra("trainuuid"));
                        intent.putExtra("trainttf", reviewItinerary1.fareDetails.ttf);
                        intent.putExtra("trainCurrentAvailability", trainCurrentAvailability);
                        intent.putExtra("trainPromoDetail", reviewItinerary1.promoDetails);
                        // Uses the same encoding that setupViews reads back: 99 for the "none"
                        // choice and 1 otherwise.
                        intent.putExtra("reservationChoice", preferenceRadioGroup.getCheckedRadioButtonId() == R.id.rb_none ? 99 : 1);
                        intent.putExtra("trainTcktAutoUpgrade", autoUpgradeCheckBox.isChecked());
                        intent.putExtra("coachPreference", coachPreference);
                        DebugLog.infoTagged("Extras", intent.getExtras().toString());
                        // The enquiry's login id is saved to app preferences as text before the
                        // review screen starts.
                        AppPreferences.getInstance(this).setIrctcId("" + enquiryDto.getWsUserLogin());
                        startActivity(intent);
                        TransitionUtils.applyForwardTransition(TrainPreferenceActivity.this);
                    } else {
                        showError(getResources().getString(R.string.msg_train_server_error));
                    }
                } else {
                    showError(getResources().getString(R.string.msg_train_server_error));
                }
            }

        }

    }

    /**
     * Returns the part before the hyphen, with its trailing space; for example "Station - ABC"
     * gives "Station ", so callers trim.
     */
    public String getBoardingStationName() {
        return getSelectedBoardingStation().split("\\-")[0];

    }

    /**
     * Maps the preferred_class extra to a display name case-insensitively. Unknown codes return
     * null, and a missing extra throws NullPointerException at the first comparison.
     */
    public String getClassName() {
        String className = null;
        String classCode = getIntent().getStringExtra("preferred_class");
        if (classCode.equalsIgnoreCase("1A")) {
            className = "AC First Class";
        } else if (classCode.equalsIgnoreCase("2A")) {
            className = "AC 2 Tier";
        } else if (classCode.equalsIgnoreCase("3A")) {
            className = "AC 3 Tier";
        } else if (classCode.equalsIgnoreCase("EC")) {
            className = "AC Executive Class";
        } else if (classCode.equalsIgnoreCase("CC")) {
            className = "AC Chair Car";
        } else if (classCode.equalsIgnoreCase("FC")) {
            className = "First Class";
        } else if (classCode.equalsIgnoreCase("SL")) {
            className = "Sleeper";
        } else if (classCode.equalsIgnoreCase("2S")) {
            className = "Second Sitting";
        }
        return className;

    }

    /**
     * Writes the current widget state into the shared enquiryDto before serialising it, so each
     * proceed tap overwrites the previous choices. The boarding station is the trimmed spinner
     * code. The reservation choice is 1 only for the same-coach button and 99 for anything else.
     * Transient fields are left out of the JSON.
     */
    public String buildEnquiryDtoJson() {
        String jObj_enquiryDTO;
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .create();
        if (getBoardingStationCode() != null) {
            enquiryDto.setBoardingStation(getBoardingStationCode().trim());
        } else {
            enquiryDto.setBoardingStation(getIntent().getStringExtra("source_station_code").trim());
        }
        enquiryDto.setTktAddress(trainAddress);
        enquiryDto.setAutoUpgradationSelected(autoUpgradeCheckBox.isChecked());
        if (preferenceRadioGroup.getCheckedRadioButtonId() == R.id.rb_birth_in_same_coach) {
            enquiryDto.setReservationChoice(1);
        } else {
            enquiryDto.setReservationChoice(99);
        }
        jObj_enquiryDTO = gson.toJson(enquiryDto);
        DebugLog.debugTagged(TAG, "jObj_enquiryDTO: " + jObj_enquiryDTO);
        return jObj_enquiryDTO;
    }

    /**
     * Serialises the SSO token together with fixed user id and host ip values, and also keeps the
     * JSON in identifiersJson. The log line deliberately omits the JSON.
     */
    public String buildIdentifiersJson() {
        String jObj_identifierStr;
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .create();
        Identifiers identifiers = new Identifiers();
        identifiers.setSsoToken((AppPreferences.getInstance(this).getSsoToken() != "") ? AppPreferences.getInstance(this).getSsoToken() : "");
        identifiers.setUserId("4000185");
        identifiers.setHostIp("127.0.0.1");
        identifiersJson = gson.toJson(identifiers);
        // the identifiers carry the SSO token, so their JSON is not logged
        DebugLog.debugTagged(TAG, "jObj_identifierStr prepared");
        return identifiersJson;
    }

    /**
     * The toolbar's back arrow records an analytics event and then goes through onBackPressed, so
     * it gets the same back transition as the system back key.
     */
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train back nav btn reservation pref");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                onBackPressed();
            }
        });
        toolbar.setTitle(R.string.title_preferences);
    }

    /**
     * Builds the itinerary payload mostly from intent extras. The arrivalDateFormated extra is
     * read as a Date, not a string. Boarding date and time come from the selected station, falling
     * back to the journeyDate and departureTime extras when the lookup returns null. Auto-upgrade
     * is sent as "Y" or "N". CoachId is sent only when the checkbox is ticked and the trimmed text
     * is non-empty, otherwise as an empty string.
     */
    public String buildItineraryJson() {
        String jObj_itineraryRequestStr;
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .create();
        TrainItinerary trainItinerary = new TrainItinerary();
        trainItinerary.setDepartureDate(CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("journeyDate")));
        trainItinerary.setArrivalDate(CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("arrivalDateFormated")));
        trainItinerary.setDepartureTime(getIntent().getStringExtra("departureTime"));
        trainItinerary.setArrivalTime(getIntent().getStringExtra("arrivalTimeFormated"));
        if (getBoardingDate() != null) {
            trainItinerary.setBoardingDepartureDate(getBoardingDate());
        } else {
            trainItinerary.setBoardingDepartureDate(CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("journeyDate")));
        }
        if (getBoardingTime() != null) {
            trainItinerary.setBoardingDepartureTime(getBoardingTime());
        } else {
            trainItinerary.setBoardingDepartureTime(getIntent().getStringExtra("departureTime"));
        }
        trainItinerary.setClassCode(getIntent().getStringExtra("preferred_class"));
        trainItinerary.setClassValue(getClassName());

        trainItinerary.setTrainNo(getIntent().getStringExtra("trainNumber"));
        trainItinerary.setSourceStnCode(getIntent().getStringExtra("source_station_code").trim());
        trainItinerary.setSourceStnValue(getIntent().getStringExtra("stationFrom"));
        trainItinerary.setDestStnCode(getIntent().getStringExtra("destination_station_code"));
        trainItinerary.setDestStnValue(getIntent().getStringExtra("stationTo"));
        if (getBoardingStationName() != null) {
            trainItinerary.setBoardingValue(getBoardingStationName().trim());
        } else {
            trainItinerary.setBoardingValue(getIntent().getStringExtra("stationFrom").trim());
        }
        if (getBoardingStationCode() != null) {
            trainItinerary.setBoardingPoint(getBoardingStationCode().trim());
        } else {
            trainItinerary.setBoardingPoint(getIntent().getStringExtra("source_station_code").trim());
        }
        trainItinerary.setDuration(getIntent().getStringExtra("duration"));
        trainItinerary.setReservationUpto(getIntent().getStringExtra("destination_station_code"));
        trainItinerary.setReservationUptoValue(getIntent().getStringExtra("stationTo"));
        trainItinerary.setQuota(getIntent().getStringExtra("mQuotaCode"));
        trainItinerary.setQuotaValue(getIntent().getStringExtra("quotaValue"));
        if (autoUpgradeCheckBox.isChecked()) {
            trainItinerary.setClassAutoUpgrade("Y");
        } else {
            trainItinerary.setClassAutoUpgrade("N");
        }
        if (coachPreferenceCheckBox.isChecked() && !"".equals(coachPreferenceEditText.getText().toString().trim())) {
            trainItinerary.setCoachId(coachPreferenceEditText.getText().toString().trim());
        } else {
            trainItinerary.setCoachId("");
        }
        trainItinerary.setTrainName(getIntent().getStringExtra("trainName"));
        jObj_itineraryRequestStr = gson.toJson(trainItinerary);
        DebugLog.debugTagged(TAG, "jObj_itineraryRequestStr: " + jObj_itineraryRequestStr);
        return jObj_itineraryRequestStr;
    }

    /**
     * Sends the save-passenger POST. userType is "YT" when an SSO token is stored and "guestUser"
     * otherwise. Users flagged as SME get the sme product code whether or not they are officials,
     * and all others get the b2c code.
     */
    public void sendSavePaxRequest() {
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("trainPickId", getIntent().getStringExtra("trainPickId"));
        postParams.put("superPnr", getIntent().getStringExtra("superPnr"));
        postParams.put("promoCode", getIntent().getStringExtra("promoCode"));
        postParams.put("promoType", getIntent().getStringExtra("promoType"));
        String user_type = (!AppPreferences.getInstance(this).getSsoToken().equals("")) ? "YT" : "guestUser";
        String ssoToken = (!AppPreferences.getInstance(this).getSsoToken().equals("")) ? AppPreferences.getInstance(this).getSsoToken() : "";
        String paymentOptionsVersion = PaymentUtils.getPaymentOptionsJsonVersionCode(this, ProductType.TRAINS.getProductType());
        postParams.put("userType", user_type);
        String productCode = "trainandroidb2c";
        boolean isSmeUser = SharedPreferenceForLogin.isSmeUser(this);
        if (isSmeUser) {
            boolean isSmeOfficial = SMEController.getInstance().isSmeOfficial();
            if (isSmeOfficial) {
                productCode = "trainandroidsme";
            } else {
                productCode = "trainandroidsme";
            }
        } else {
            productCode = "trainandroidb2c";
        }
        postParams.put("ssoToken", ssoToken);
        try {
            // URLEncoder form-encodes spaces as "+", and the replacement turns them into "%20";
            // for example "A B" becomes "A+B" and then "A%20B". A literal plus in the input is
            // already encoded as "%2B", so it is not affected. If encoding throws, the parameters
            // after the failing one are not added.
            postParams.put("paymentJsonVersion", URLEncoder.encode(paymentOptionsVersion, "utf8").replaceAll("\\+", "%20"));
            postParams.put("itineraryRequestStr", URLEncoder.encode(buildItineraryJson(), "utf8").replaceAll("\\+", "%20"));
            postParams.put("enquiryDTOStr", URLEncoder.encode(buildEnquiryDtoJson(), "utf-8").replaceAll("\\+", "%20"));
            postParams.put("identifierStr", URLEncoder.encode(buildIdentifiersJson(), "utf-8").replaceAll("\\+", "%20"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }
        postParams.put("productCode", productCode);
        postParams.put("client", "Mobile");
        request.setRequestParams(postParams);

        // Marks the response as pending before sending; both service callbacks set the flag back
        // to true.
        SharedPreferenceForPayment.setIsResponseReceived(this, false);
        YatraService.sendRequestToServerPax(request, RequestCodes.REQUEST_CODE_SEVEN,
                TrainPreferenceActivity.this, "trainSavePaxData.htm", ReviewItineraryResponse.class, this, true, ClientInfo.getInstance());
    }

    /**
     * Rebuilds the station list from the intent on every call just to test for emptiness, then
     * reads the spinner's current item. On an empty list it returns the cached previous value.
     */
    public String getSelectedBoardingStation() {
        List<String> list = getBoardingStationList();
        if (list != null && list.size() > 0) {
            selectedBoardingStation = boardingStationSpinner.getSelectedItem().toString();
        }
        return selectedBoardingStation;
    }

    public void setupViews() {
        // Each widget is given its restored state before its listener is attached further down, so
        // restoring values from the intent fires no analytics events.
        preferenceRadioGroup = (RadioGroup) findViewById(R.id.rb_preference);
        // The radio group starts on "none". It switches to same-coach only when the
        // reservationChoice extra equals 1; a missing extra defaults to 99.
        preferenceRadioGroup.check(R.id.rb_none);
        if (getIntent().getIntExtra("reservationChoice", 99) == 1) {
            preferenceRadioGroup.check(R.id.rb_birth_in_same_coach);
        } else {
            preferenceRadioGroup.check(R.id.rb_none);
        }
        boardingStationSpinner = (FloatingSpinner) findViewById(R.id.spinner_boarding_station);
        autoUpgradeCheckBox = (CheckBox) findViewById(R.id.cb_auto_upgrade);
        final boolean autoUpgrade = getIntent().getBooleanExtra("trainTcktAutoUpgrade", false);
        autoUpgradeCheckBox.setChecked(autoUpgrade);
        coachPreferenceCheckBox = (CheckBox) findViewById(R.id.cb_coach_preference);
        coachPreferenceEditText = (EditText) findViewById(R.id.et_coach_preference);

        String coachPref = getIntent().getStringExtra("coachPreference");
        // A non-blank coachPreference extra ticks the checkbox, fills the field and shows its
        // container, matching the state a user would reach by ticking it.
        if (!AppCommonUtils.isBlank(coachPref)) {
            coachPreferenceCheckBox.setChecked(true);
            coachPreferenceEditText.setText(coachPref);
            findViewById(R.id.lin_coach_preference).setVisibility(View.VISIBLE);
        }

        coachPreferenceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any character hides the blank-field error shown by the proceed check.
                // Clearing the field, as the unchecked branch below does, leaves the error state
                // alone.
                if (s.length() > 0) {
                    findViewById(R.id.tv_error_container).setVisibility(View.GONE);
                }
            }
        });

        // Input is limited through the shared AppCommonUtils filter before any text reaches
        // buildItineraryJson.
        coachPreferenceEditText.setFilters(new InputFilter[] { AppCommonUtils.alphanumericInputFilter() });

        preferenceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train checkbox reservation pref");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        autoUpgradeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train checkbox reservation pref");
                    analyticsParams.put("param1", "Consider for Auto Upgradation");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        coachPreferenceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking resets everything tied to the coach field: it hides the container,
                // clears the text, hides the error and clears the field error, then hides the
                // keyboard, so a stale value is never sent.
                if (isChecked) {
                    findViewById(R.id.lin_coach_preference).setVisibility(View.VISIBLE);
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "trains");
                        analyticsParams.put("activity_name", "Train page");
                        analyticsParams.put("method_name", "Train checkbox reservation pref");
                        analyticsParams.put("param1", "I have a Coach preferences");
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                } else {
                    findViewById(R.id.lin_coach_preference).setVisibility(View.GONE);
                    coachPreferenceEditText.setText("");
                    findViewById(R.id.tv_error_container).setVisibility(View.GONE);
                    coachPreferenceEditText.setError(null, null);
                    AppCommonUtils.hideKeyboard(getCurrentFocus());
                }
            }
        });

        boardingStationSpinner.setOnSpinnerItemClickListener(new FloatingSpinner.SpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(AdapterView<?> parent, View view, int position, long id, FloatingSpinner floatingSpinner) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train boarding stn reservation pref");
                    // Reads the station name by position from boardingStationNames, which is the
                    // same list given to the spinner in setupBoardingSpinner.
                    analyticsParams.put("param1", boardingStationNames.get(position));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        findViewById(R.id.btn_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommonUtils.hideKeyboard(view);
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train proceed button reservation pref");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

                // Blocks the request when the coach box is ticked but the field is empty. The
                // check uses the raw length, so a field holding only spaces passes here, and
                // buildItineraryJson then sends an empty CoachId.
                if (coachPreferenceCheckBox.isChecked() && coachPreferenceEditText.getText().length() == 0) {
                    findViewById(R.id.tv_error_container).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_error_coachpreference_blank).setVisibility(View.VISIBLE);
                    findViewById(R.id.img_error).setVisibility(View.VISIBLE);
                } else {
                    sendSavePaxRequest();
                }

            }
        });
    }

    /**
     * Must run after setupViews, which assigns boardingStationSpinner. It preselects the entry
     * matching the boardingStationName extra, otherwise the first entry. When the list is null or
     * empty, no text is set.
     */
    public void setupBoardingSpinner() {
        boardingStationNames = getBoardingStationList();
        boardingStationSpinner.setDropdownIcon(R.drawable.abc_spinner_mtrl_am_alpha, R.color.black);
        boardingStationSpinner.setItems(boardingStationNames, TrainPreferenceActivity.this);
        if (boardingStationNames != null && boardingStationNames.size() > 0) {
            int index = findBoardingStationIndex();
            if (index != -1) {
                boardingStationSpinner.setText(boardingStationNames.get(index));
            } else {
                boardingStationSpinner.setText(boardingStationNames.get(0));
            }
        }
    }

    /**
     * Maps the quotaValue display name to a code case-insensitively ("General" to GN, "Ladies" to
     * LD, "Tatkal" to CK). Any other name returns null, and a missing extra throws
     * NullPointerException.
     */
    public String getQuotaCode() {
        String quotaCode = null;
        if (getIntent().getStringExtra("quotaValue").equalsIgnoreCase("General")) {
            quotaCode = "GN";
        } else if (getIntent().getStringExtra("quotaValue").equalsIgnoreCase("Ladies")) {
            quotaCode = "LD";
        } else if (getIntent().getStringExtra("quotaValue").equalsIgnoreCase("Tatkal")) {
            quotaCode = "CK";
        }
        return quotaCode;
    }

    /**
     * Server-supplied text is shown in a snackbar the user can dismiss; the fixed error strings go
     * through showError as a long snackbar instead.
     */
    public void showMessage(String message) {
        AppCommonUtils.showDismissableSnackbar(TrainPreferenceActivity.this, trainPreferenceLayout,
                message);
    }

    public void showError(String message) {
        AppCommonUtils.showLongSnackbar(TrainPreferenceActivity.this, trainPreferenceLayout,
                message);
    }

}
