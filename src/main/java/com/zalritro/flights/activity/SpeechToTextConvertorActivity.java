/*
 * Runs a voice-driven flight search screen. It records speech with the platform SpeechRecognizer,
 * sends the best transcript to an NLP text-search service, and turns a fully parsed reply into a
 * FlightSearchQueryObject that opens a results screen. Control moves from onCreate through
 * bindViews, initialiseData and checkPermissionAndListen to beginVoiceRecognition, then to the
 * onResults listener, sendNlpSearchRequest, onServiceSuccess, validateNlpLocations,
 * queryAirportLocations, onTaskSuccess and finally startSearchFromNlp. These steps share
 * flightNlpContainer, the city code and name fields, isDisplaySentence for follow-up questions,
 * and hasError, which enables tap-to-retry. bindViews must run before initialiseData, because
 * initialiseData uses the bound views right away.
 */
package com.zalritro.flights.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightNLP;
import com.zalritro.appcommons.domains.FlightNlpContainer;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.utils.AnimationTransitions;

import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives network replies through the inherited onServiceSuccess and onServiceError callbacks,
 * and local airport-table query results through OnQueryCompleteListener.
 */
public class SpeechToTextConvertorActivity extends BaseDrawerActivity implements OnQueryCompleteListener {
    private TextView messagesText, voiceProcessText, infoText;
    /**
     * isDisplaySentence becomes true once the service asks a follow-up question, and nothing shown
     * here resets it. hasError is set by showError, and taps only restart listening while it is
     * true.
     */
    private boolean isDisplaySentence, hasError;
    private SpeechRecognizer speechRecognizer;
    private RecognitionProgressView progressView;
    /**
     * Holds the latest voice-search reply. showError nulls it, so an airport lookup that finishes
     * afterwards does not launch a search.
     */
    private FlightNlpContainer flightNlpContainer;
    /**
     * Derived from the reply's domain field and decides which results screen startSearchFromNlp
     * opens.
     */
    private boolean isInternational;
    private CardView searchTipCard;
    private ImageView closeTipImage;
    /**
     * Upper bound on adults plus children. For example, 6 adults and 4 children give 10, which is
     * over 9, so the search is rejected.
     */
    private final int MAX_PASS_COUNT = 9;
    /**
     * Stays null if getting the DAO fails in initialiseData. In that case queryAirportLocations
     * does nothing and no search starts.
     */
    private Dao<AirportLocation, Integer> airportLocationDao = null;
    /**
     * validateNlpLocations sets the codes. onTaskSuccess fills the names only for codes found in
     * the table, so a name can stay null or keep a value from an earlier lookup.
     */
    private String originCityCode, destinationCityCode, originCityName, destinationCityName;
    private QueryResultTask queryTask;
    private boolean isQueryPending;
    /**
     * Must match the code passed to requestPermissions, or onRequestPermissionsResult ignores the
     * answer.
     */
    private int permissionRequestCode = 1, delayMillis = 500;
    private FrameLayout mainLayout;
    private LinearLayout layoutOnGoing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text_convertor);
        // With a transparent window background, the area outside the reveal animation's circle
        // does not draw an opaque backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.getWindow();
        // The window must draw system bar backgrounds and must not be translucent for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Views are bound first because initialiseData attaches listeners to them and may start
        // listening immediately. The reveal setup needs mainLayout.
        bindViews();
        initialiseData();
        setupRevealAnimation();
    }

    @Override
    protected void onDestroy() {
        // Stops any recognition in progress before destroying the recognizer, so it cannot deliver
        // results to a destroyed activity.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.destroy();
        }
        if (progressView != null) {
            progressView.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(SpeechToTextConvertorActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed to the base class only.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                messagesText.setText("");
                beginVoiceRecognition();

            } else {
                // On Marshmallow and later, a false rationale after a denial usually means the
                // user chose not to be asked again. Only then is the result RESULT_OK; otherwise
                // the activity finishes with the default RESULT_CANCELED.
                if (!CommonUtils.isBuildVersionLessThanMarshmallow()) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        setResult(RESULT_OK);
                    }
                }
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(SpeechToTextConvertorActivity.this);
    }

    @Override
    public void onServiceError(ResponseContainer resContainer, RequestCodes reqCode) {
        // Shows the server message first and then logs a failure event. Any exception while
        // building the event is only logged, so the error text still appears.
        showError(resContainer.getResMessage());
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", SpeechToTextConvertorActivity.class.getSimpleName());
            evtActions.put("method_name", "Flight_Voice_search_failure");
            evtActions.put("param1", "Response Fail - " + resContainer.getResMessage());
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer resContainer, RequestCodes reqCode) {
        // Only voice-search replies are read as NLP data. Any other request code stops the
        // animation and shows the reply message.
        if (reqCode.equals(RequestCodes.REQUEST_VOICE_SEARCH)) {
            flightNlpContainer = (FlightNlpContainer) resContainer;
            // A non-OK response code, or a reply without FlightNLP, changes nothing, so the status
            // text stays at "Searching...".
            if (flightNlpContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                FlightNLP flightNLP = flightNlpContainer.getFlightNLP();
                if (flightNLP != null) {
                    // There are three cases: a parsed query that is complete goes on to the
                    // location check, a parsed query that needs more detail triggers a follow-up,
                    // and anything not parsed is shown as an error.
                    if (flightNLP.getIsParsed().equalsIgnoreCase("true") && !flightNLP.getDisplaySentence().equalsIgnoreCase("true")) {
                        String domain = flightNLP.getDomain();
                        // "int" in any letter case means international. A null or other domain
                        // means domestic.
                        isInternational = domain != null && domain.equalsIgnoreCase("int");
                        // Starts an asynchronous airport lookup. The search itself continues in
                        // onTaskSuccess once the lookup returns.
                        validateNlpLocations(flightNLP);
                        try {
                            evtActions.clear();
                            evtActions.put("prodcut_name", "flights");
                            evtActions.put("activity_name", SpeechToTextConvertorActivity.class.getSimpleName());
                            evtActions.put("method_name", "Flight_Voice_search_success");
                            evtActions.put("param1", "Response Success");
                            AnalyticsDispatcher.dispatchUserProperties(evtActions);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    } else if (flightNLP.getIsParsed().equalsIgnoreCase("true") && flightNLP.getDisplaySentence().equalsIgnoreCase("true")) {
                        // Shows the server's follow-up question and listens again. The next
                        // transcript is then sent with this reply's chat key as page context.
                        messagesText.setText(flightNLP.getSentence());
                        isDisplaySentence = true;
                        beginVoiceRecognition();
                    } else {
                        showError(flightNLP.getSentence());
                        try {
                            evtActions.clear();
                            evtActions.put("prodcut_name", "flights");
                            evtActions.put("activity_name", SpeechToTextConvertorActivity.class.getSimpleName());
                            evtActions.put("method_name", "Flight_Voice_search_failure");
                            evtActions.put("param1", "Response Fail -" + flightNLP.getSentence());
                            AnalyticsDispatcher.dispatchUserProperties(evtActions);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                }
            }
        } else {
            if (progressView != null)
                progressView.stop();
            messagesText.setText(resContainer.getResMessage());
            try {
                evtActions.clear();
                evtActions.put("prodcut_name", "flights");
                evtActions.put("activity_name", SpeechToTextConvertorActivity.class.getSimpleName());
                evtActions.put("method_name", "Flight_Voice_search_failure");
                evtActions.put("param1", "Response Fail");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    @Override
    public void onTaskSuccess(List<Responsible> result, int taskCode) {
        // TASKCODE_THREE is the code queryAirportLocations uses. Each row's city code is compared
        // case-insensitively with both requested codes, and a later matching row overwrites an
        // earlier one.
        if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    AirportLocation data = (AirportLocation) result.get(i);
                    if (data != null && data.getCityCode().equalsIgnoreCase(originCityCode)) {
                        originCityName = data.getCityName();
                    }
                    if (data != null && data.getCityCode().equalsIgnoreCase(destinationCityCode)) {
                        destinationCityName = data.getCityName();
                    }
                }
            }

            // The container can be nulled by showError while the query runs. The search still
            // starts when no rows matched, just with whatever city names are already held.
            if (flightNlpContainer != null && flightNlpContainer.getFlightNLP() != null) {
                startSearchFromNlp(flightNlpContainer.getFlightNLP());
            }
        }
    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {
        // Nothing to do
    }

    /**
     * Starts listening at once if RECORD_AUDIO is already granted. Otherwise it asks for the
     * permission, and onRequestPermissionsResult continues the flow.
     */
    public void checkPermissionAndListen() {
        int permissionState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            messagesText.setText("");
            beginVoiceRecognition();
        } else {
            String permissions[] = {android.Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(SpeechToTextConvertorActivity.this, permissions, permissionRequestCode);
        }
    }


    /**
     * Puts the screen into a retryable error state: it shows the message and info text, stops the
     * animation and recognizer, and drops the NLP reply so that a pending airport lookup cannot
     * start a search.
     */
    public void showError(String error) {
        hasError = true;
        messagesText.setText(error);
        infoText.setVisibility(View.VISIBLE);
        voiceProcessText.setText("");
        voiceProcessText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));
        if (progressView != null) {
            progressView.stop();
        }

        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
        if (flightNlpContainer != null)
            flightNlpContainer = null;
    }

    /**
     * Converts the parsed NLP fields into a search. It parses passenger counts and dates, stores
     * the query, checks passenger limits and then opens the international or domestic results
     * screen. Every path either finishes the activity or shows an error.
     */
    public void startSearchFromNlp(FlightNLP flightNLP) {
        String originCode = flightNLP.getOrigin();
        String destinationCode = flightNLP.getDestination();
        String departDateString = flightNLP.getFlight_depart_date();
        String returnDateString = flightNLP.getFlight_return_date();
        String travelClass = flightNLP.getTravelClass();
        String adultCountString = flightNLP.getADT();
        String chdCountString = flightNLP.getCHD();
        String infCountString = flightNLP.getINF();

        int adultCount = Integer.parseInt(adultCountString);
        int chdCount = Integer.parseInt(chdCountString);
        int infCount = Integer.parseInt(infCountString);
        Date departDate = null, returnDate = null;
        // Round trip whenever a return date was given, even if it fails to parse
        int tripType = returnDateString != null ? 2 : 1;
        try {
            if (departDateString != null) {
                // Dates arrive as day/month/year split on "/". Index 2 is the year, index 1 the
                // month and index 0 the day. The month is reduced by 1 because Calendar months
                // start at 0.
                String[] dateArr = departDateString.split("/");
                // Calendar.getInstance starts from the current moment, so only the year, month and
                // day are replaced and the time of day stays as it is now.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(dateArr[2]));
                cal.set(Calendar.MONTH, Integer.parseInt(dateArr[1]) - 1);
                cal.set(Calendar.DATE, Integer.parseInt(dateArr[0]));
                departDate = cal.getTime();
            }
            // Shares the try block with the departure date, so a bad departure string also leaves
            // returnDate null.
            if (returnDateString != null) {
                Calendar cal = Calendar.getInstance();
                String[] dateArr = returnDateString.split("/");
                cal.set(Calendar.YEAR, Integer.parseInt(dateArr[2]));
                cal.set(Calendar.MONTH, Integer.parseInt(dateArr[1]) - 1);
                cal.set(Calendar.DATE, Integer.parseInt(dateArr[0]));
                returnDate = cal.getTime();
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // Clears any passenger list stored by an earlier search before the new counts are used.
        FlightSharedPreferenceUtils.clearPassengerList(SpeechToTextConvertorActivity.this);
        FlightRecentSearch frs = new FlightRecentSearch(originCode, destinationCode, adultCount, chdCount,
                infCount, CommonUtils.convertDateToStandardDateTimeStringFormat(departDate), travelClass, false);

        if (tripType == 2) {
            frs.setReturnDate(CommonUtils.convertDateToStandardDateTimeStringFormat(returnDate));
        }

        FlightSearchQueryObject mFlightSearchQueryObject = new FlightSearchQueryObject();

        try {
            mFlightSearchQueryObject.setOriginCityName(originCityName);
            mFlightSearchQueryObject.setDestinationCityName(destinationCityName);
            mFlightSearchQueryObject.setInternational(isInternational);
            mFlightSearchQueryObject.setTravelClass(travelClass);
            mFlightSearchQueryObject.setOriginCityCode(originCode);
            mFlightSearchQueryObject.setDestinationCityCode(destinationCode);
            mFlightSearchQueryObject.setNoAdults(adultCount);
            mFlightSearchQueryObject.setNoChildren(chdCount);
            mFlightSearchQueryObject.setNoInfants(infCount);
            // If departDate is still null, getTime() throws here, and the outer catch shows an
            // error instead of starting a search.
            mFlightSearchQueryObject.setDepartDate(departDate.getTime());
            mFlightSearchQueryObject.setDirectOnly(false);
            // A one-way trip stores 0 as its return date.
            mFlightSearchQueryObject.setReturnDate(tripType == 2 ? returnDate.getTime() : 0);
            // The query object is stored before the passenger checks below, so it is saved even
            // when those checks reject it.
            SharedPreferenceUtils.storeFlightSearchQueryObject(SpeechToTextConvertorActivity.this, mFlightSearchQueryObject);

            int adultChild = adultCount + chdCount;

            // Adults plus children may not exceed 9. For example, 5 adults and 5 children give 10,
            // which shows the child error.
            if (adultChild > MAX_PASS_COUNT) {
                SpeechToTextConvertorActivity.this.showError(SpeechToTextConvertorActivity.this.getResources().
                        getString(R.string.pax_child_error_msg));
                return;
            }
            // Infants may not outnumber adults. For example, 2 adults and 3 infants show the
            // infant error. With 9 adults this block is skipped.
            if (adultCount < MAX_PASS_COUNT) {
                if (infCount > adultCount) {
                    SpeechToTextConvertorActivity.this.showError(SpeechToTextConvertorActivity.this.getResources()
                            .getString(R.string.pax_infant_error_msg));
                    return;
                } else if (adultChild > MAX_PASS_COUNT) {
                    SpeechToTextConvertorActivity.this.showError(SpeechToTextConvertorActivity.this.getResources()
                            .getString(R.string.pax_child_error_msg));
                    return;
                }
            }

            // International searches go to the result fetcher screen with the query object and
            // this class's name. Domestic searches go to the results screen with a voice-search
            // flag and, when a location is known, its coordinates as strings.
            if (isInternational) {
                Intent internationalFlightSearchResultIntent = new Intent(this,
                        InternationalFlightResultFetcherActivity.class);
                internationalFlightSearchResultIntent.putExtra(InternationalFlightResultFetcherActivity.SEARCH_QUERY_OBJECT_KEY, mFlightSearchQueryObject);
                internationalFlightSearchResultIntent.putExtra("activity_key",
                        SpeechToTextConvertorActivity.class.getName());
                startActivity(internationalFlightSearchResultIntent);
                finish();
                // location comes from the base activity. When it is non-null, a shared preference
                // flag is set after the international search is launched.
                if (location != null) {
                    SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(this);
                }
            } else {
                Intent intent = new Intent(this, FlightSearchResultsActivity.class);
                intent.putExtra("isCameFromVoiceSearch", true);
                intent.putExtra("com.zalritro.flights.activity.extra_search_request", mFlightSearchQueryObject);
                if (location != null) {
                    intent.putExtra("latitude", "" + location.getLatitude());
                    intent.putExtra("longitude", "" + location.getLongitude());
                }
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            showError(getString(R.string.flight_voice_search_error_no_match));
        }
    }

    /**
     * Requests free-form recognition and starts the bar animation. speechRecognizer and
     * progressView must already be set, so this depends on initialiseData and bindViews.
     */
    public void startListening() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "voice.recognition.test");
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0);
        speechRecognizer.startListening(intent);
        progressView.play();
    }

    /**
     * Without internet, only a network message is shown. hasError is not set here, so taps do not
     * retry from this state.
     */
    public void beginVoiceRecognition() {
        if (!CommonUtils.hasInternetConnection(SpeechToTextConvertorActivity.this)) {
            messagesText.setText(AppCommonUtils.getNetworkErrorMessage(SpeechToTextConvertorActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
        } else {
            infoText.setVisibility(View.GONE);
            // Restarts the animation from the beginning and stops any recognition still in
            // progress before starting a new one.
            progressView.stop();
            progressView.play();
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            voiceProcessText.setText(getString(R.string.flight_voice_search_msg_listening));
            voiceProcessText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));
            // Listening is started twice: once immediately and once 50 ms later, posted on
            // progressView.
            startListening();
            progressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startListening();
                }
            }, 50);
        }
    }

    /**
     * Creates the recognizer and wires its events, the retry taps and the tip close button. It
     * ends by checking the permission, so listening starts as soon as the screen is created.
     */
    public void initialiseData() {
        try {
            airportLocationDao = getHelper().getAirportLocationDao();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // The tip card stays hidden once the close button has stored the hide preference.
        if (!SharedPreferenceUtils.isVoiceSearchTipHideOrNot(this)) {
            searchTipCard.setVisibility(View.VISIBLE);
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // The recognizer is handed to progressView, and the listener below is registered on
        // progressView rather than directly on the recognizer.
        progressView.setSpeechRecognizer(speechRecognizer);
        progressView.setRecognitionListener(new speech.RecognitionListenerAdapter() {
            @Override
            public void onEndOfSpeech() {
                super.onEndOfSpeech();
                voiceProcessText.setText(getString(R.string.flight_voice_search_msg_recognising));
                voiceProcessText.setTextColor(ContextCompat.getColor(SpeechToTextConvertorActivity.this, R.color.voice_search_anim_color_3));
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // No match, speech timeout and network timeout all show the same no-match message.
                // Other error codes are only logged, which leaves hasError false and taps
                // inactive.
                if (errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
                    showError(getString(R.string.flight_voice_search_error_no_match));
                } else if (errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                    showError(getString(R.string.flight_voice_search_error_no_match));
                } else if (errorCode == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
                    showError(getString(R.string.flight_voice_search_error_no_match));
                }
                DebugLog.debug("error code came for voice search::::" + errorCode);
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                super.onReadyForSpeech(params);
                voiceProcessText.setText(getString(R.string.flight_voice_search_msg_listening));
                voiceProcessText.setTextColor(ContextCompat.getColor(SpeechToTextConvertorActivity.this, R.color.voice_search_anim_color_1));
            }

            @Override
            public void onResults(Bundle results) {
                // Only the first transcript, the recognizer's best guess, is shown and sent.
                ArrayList<String> bestResults = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (bestResults != null && bestResults.size() > 0) {
                    messagesText.setText(bestResults.get(0) + "");
                    if (isDisplaySentence) {
                        // In follow-up mode the previous reply's chat key is sent as page context,
                        // or an empty string if that reply was cleared. A fresh query sends "1".
                        String pageContext = "";
                        if (flightNlpContainer != null && flightNlpContainer.getFlightNLP() != null) {
                            pageContext = flightNlpContainer.getFlightNLP().getNlpChatKey();
                        }
                        isQueryPending = false;
                        sendNlpSearchRequest(bestResults.get(0).toString(), pageContext);
                    } else {
                        sendNlpSearchRequest(bestResults.get(0).toString(), "1");
                    }
                }
            }
        });

        progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps retry only after showError. The flag is reset after listening restarts, so
                // a second tap does nothing until the next error.
                if (hasError) {
                    messagesText.setText("");
                    beginVoiceRecognition();
                    hasError = false;
                }
            }
        });

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasError) {
                    messagesText.setText("");
                    beginVoiceRecognition();
                    hasError = false;
                }
            }
        });

        closeTipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTipCard.setVisibility(View.GONE);
                // Stores the choice so that initialiseData keeps the tip hidden on later visits.
                SharedPreferenceUtils.hideVoiceSearchTip(SpeechToTextConvertorActivity.this);
            }
        });
        checkPermissionAndListen();
    }

    /**
     * Rejects the query when origin and destination codes match case-insensitively. Otherwise it
     * starts the lookup that fills in the city names.
     */
    public void validateNlpLocations(FlightNLP flightNLP) {
        if (flightNLP != null) {
            originCityCode = flightNLP.getOrigin();
            destinationCityCode = flightNLP.getDestination();
            if (originCityCode.equalsIgnoreCase(destinationCityCode)) {
                showError("Origin and Destination can't be same...");
                return;
            }
            queryAirportLocations(originCityCode, destinationCityCode);
        }
    }

    /**
     * Matches rows whose CityCode is LIKE either code. The codes contain no wildcards, so this is
     * an equality test, which SQLite makes case-insensitive for ASCII letters. Results return to
     * onTaskSuccess under TASKCODE_THREE.
     */
    public void queryAirportLocations(String originCode, String destinationCode) {
        try {
            if (airportLocationDao != null) {
                QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                queryBuilder.where()
                        .like("CityCode", originCode)
                        .or()
                        .like("CityCode", destinationCode);
                queryTask = new QueryResultTask(this, this,
                        AsyncTaskCodes.TASKCODE_THREE.ordinal(), false);
                queryTask.execute(queryBuilder);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void bindViews() {
        // Hides the inherited toolbar when one exists, because this screen draws its own layout.
        if(this.getActionBarToolbar()!=null)
            this.getActionBarToolbar().setVisibility(View.GONE);
        mainLayout = (FrameLayout) findViewById(R.id.layout_main);
        voiceProcessText = (TextView) findViewById(R.id.txt_voice_search_process);
        messagesText = (TextView) findViewById(R.id.txt_messages);
        infoText = (TextView) findViewById(R.id.txt_info);
        searchTipCard = (CardView) findViewById(R.id.search_tip);
        closeTipImage = (ImageView) findViewById(R.id.image_close_tip);
        layoutOnGoing = (LinearLayout) findViewById(R.id.layout_on_going);
        progressView = (RecognitionProgressView) findViewById(R.id.recognition_view);

        // Colors and bar heights are paired by index, five of each.
        int[] colors = {
                ContextCompat.getColor(this, R.color.voice_search_anim_color_1),
                ContextCompat.getColor(this, R.color.voice_search_anim_color_2),
                ContextCompat.getColor(this, R.color.voice_search_anim_color_3),
                ContextCompat.getColor(this, R.color.voice_search_anim_color_1),
                ContextCompat.getColor(this, R.color.voice_search_anim_color_4)
        };
        progressView.setColors(colors);
        int[] heights = {60, 76, 58, 80, 55};
        progressView.setBarMaxHeightsInDp(heights);
    }

    /**
     * The request carries this activity as listener, so the reply comes back through
     * onServiceSuccess or onServiceError with REQUEST_VOICE_SEARCH.
     */
    public void sendNlpSearchRequest(String query, final String pageContext) {
        voiceProcessText.setText("Searching...");
        voiceProcessText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_4));
        FlightService.makeNlpTextSearch(FlightServiceRequestBuilder.buildNlpTextSearchRequest(query, pageContext),
                RequestCodes.REQUEST_VOICE_SEARCH, this, this, ClientInfo.get());
    }

    private void setupRevealAnimation() {
        mainLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first layout pass, so the reveal runs once,
                // after mainLayout has real dimensions.
                v.removeOnLayoutChangeListener(this);
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // xdpi / 160 gives pixels per dp on the horizontal axis. At an xdpi of 320, edgeY
                // is 52 px, and on a 1080 px wide screen edgeX is 1080 − 180 = 900 px.
                int edgeY = Math.round(displaymetrics.xdpi / 160 * 26);
                int edgeX = displaymetrics.widthPixels - Math.round(displaymetrics.xdpi / 160 * 90);
                // Using the layout height as the final radius is meant to let the circle cover the
                // whole layout from that near-top-right origin.
                int finalRadius = mainLayout.getHeight();
                AnimationTransitions.revealAnimation(mainLayout, edgeX, edgeY, finalRadius);
            }
        });
    }
}
