/*
 * Runs a bottom-sheet assistant that takes a flight request as speech or typed text, sends it
 * through VoiceSearchPresenter and acts on the reply for the host activity. onActivityCreated
 * calls initView, which wires the views, creates the SpeechRecognizer and TextToSpeech, checks the
 * microphone permission and looks up the user's locality. Listening starts after permission is
 * granted, or after a spoken message finishes, because every utterance ends in beginListening.
 * Recognized or typed text goes to searchByVoice with the stored cookie and locality. The
 * presenter answers through onServiceSuccessCallBack, which updates the host, launches a new
 * search or keeps the sheet open, or through onServiceFailureCallBack.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.flights.presenter.VoiceSearchPresenter;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import speech.RecognitionListenerAdapter;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.adapters.FilterRemoveAdapter;
import com.zalritro.flights.domains.FlightFilter;
import com.zalritro.flights.domains.VoiceSearchResponse;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.interfaces.VoiceSearchServiceListener;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FloatingVoiceSearchFragment extends BottomSheetDialogFragment implements View.OnClickListener, VoiceSearchServiceListener, TextToSpeech.OnInitListener, FilterRemoveAdapter.FilterRemoveListener {

    /**
     * Animated bars shown while listening. beginListening also sets this view as the recognizer's
     * listener, so recognition events reach the adapter attached in initView through it.
     */
    private RecognitionProgressView recognitionView;
    private SpeechRecognizer speechRecognizer;
    private TextView messageView, dummyStatementOne, dummyStatementSecond;
    private ImageView micButton, sendButton, disconnectIcon;
    private ProgressBar progressBar;
    /**
     * isErrorState is set after an error or a stop, and a mic tap only restarts listening while it
     * is true. isTtsReady is set in onInit and gates all speech output. isInternational is written
     * by startFlightSearch.
     */
    private boolean isErrorState, isTtsReady, isInternational;
    private EditText messageEditText;
    private String selectedStatement;
    /**
     * Upper limit on adults plus children that startFlightSearch accepts before it launches a
     * search.
     */
    private final int maxPassengers = 9;
    private TextToSpeech textToSpeech = null;
    /**
     * cookie starts as the results screen's airline filter and is replaced by the one each
     * successful reply returns, and every searchByVoice call sends it. userLocality stays empty
     * until fetchUserLocality finds a locality.
     */
    private String cookie, userLocality = "";
    private LinearLayoutManager suggestionLayoutManager;
    private FilterRemoveAdapter voiceSuggestionAdapter;
    /**
     * Request code that onRequestPermissionsResult compares against to recognise the microphone
     * permission reply.
     */
    private int permissionRequestCode = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. The views are looked up later in initView, once getView()
        // returns this layout.
        return inflater.inflate(R.layout.floating_voice_search_layout, container, false);
    }

    /**
     * Shows and speaks the greeting, then raises the shared userMessageCount so that
     * shouldGreetUser turns false. When the greeting finishes speaking, onDone calls
     * beginListening, which now passes the greeting check.
     */
    private void greetUser() {
        if (getActivity() != null) {
            String userName = SharedPreferenceForLogin.getCurrentUser(getActivity()).getFirstName();
            String greetingMessage = "Hi " + userName + " how can I help you";
            messageView.setText(greetingMessage);
            if (getActivity() != null) {
                messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
            }
            speakMessage(greetingMessage);
            AppCommonUtils.userMessageCount = AppCommonUtils.userMessageCount + 1;
        }
    }

    /**
     * Only a FlightBookingActivity host supplies a last known location. Any other host, or a null
     * location, leaves the coordinates at 0.0, 0.0, and the geocoder is still queried with them.
     * Any exception is logged and leaves userLocality unchanged.
     */
    private void fetchUserLocality() {
        try {
            double latitude = 0.0, longitude = 0.0;
            if (getActivity() instanceof FlightBookingActivity) {
                FlightBookingActivity flightBookingActivity = (FlightBookingActivity) getActivity();
                if (flightBookingActivity != null) {
                    Location location = flightBookingActivity.getLastLocation();
                    if (location != null) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                    }
                }
            }
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            // Asks for at most one address. The first result's locality becomes the value sent
            // with every search.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    userLocality = addresses.get(0).getLocality();
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns true when there is no connection, after switching the sheet into a stopped state.
     * The network error is shown, the mic is visible and isErrorState is true, so a mic tap
     * retries. Callers return early on true.
     */
    private boolean handleNoInternet() {
        //Handling no internet.
        if (!CommonUtils.hasInternetConnection(getActivity())) {
            isErrorState = true;
            disconnectIcon.setVisibility(View.GONE);
            micButton.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                messageView.setText(AppCommonUtils.getNetworkErrorMessage(getActivity(),
                        ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
                messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
            }
            if (recognitionView != null) {
                recognitionView.stop();
                recognitionView.setVisibility(View.GONE);
            }
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            return true;
        }
        return false;
    }

    /**
     * True only for the first message counted by the shared static counter, and only for a
     * signed-in user whose id is not "guest". beginListening stops early while this holds, so the
     * greeting from onInit comes first.
     */
    private boolean shouldGreetUser() {
        //Should say Hi User greeting message.
        return (getActivity() != null
                && AppCommonUtils.userMessageCount == 0
                && !SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest"));
    }

    /**
     * Used after a failed request: clears the typed text and hides both the spinner and the send
     * button.
     */
    private void resetInput() {
        messageEditText.setText("");
        progressBar.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
    }

    /**
     * Keeps the spinner and the send button mutually exclusive: one of them is visible, the other
     * hidden.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * QUEUE_FLUSH cuts off any speech already playing. Every message uses the same id, so the end
     * of any spoken message, greeting or error alike, triggers beginListening in onDone.
     */
    private void speakMessage(String message) {
        //Calling Text to Speech TTs.
        if (!isTtsReady) return;
        String utteranceId = "utteranceId";
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * Must run after onCreateView, because it reads getView(). onActivityCreated calls it.
     */
    private void initView() {
        sendButton = (ImageView) getView().findViewById(R.id.iv_send);
        micButton = (ImageView) getView().findViewById(R.id.iv_mic);
        messageEditText = (EditText) getView().findViewById(R.id.ed_text_message);
        messageView = (TextView) getView().findViewById(R.id.tv_msg);
        recognitionView = (RecognitionProgressView) getView().findViewById(R.id.recognition_view);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar_id);
        dummyStatementOne = (TextView) getView().findViewById(R.id.dummy_statement_one);
        dummyStatementSecond = (TextView) getView().findViewById(R.id.dummy_statement_second);
        disconnectIcon = (ImageView) getView().findViewById(R.id.iv_int_disconnect);
        disconnectIcon.setVisibility(View.GONE);
        sendButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        dummyStatementOne.setOnClickListener(this);
        dummyStatementSecond.setOnClickListener(this);
        messageEditText.setOnClickListener(this);
        sendButton.setVisibility(View.GONE);
        // The five colours line up with the five bar heights given to recognitionView below.
        int colors[] = {ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1), ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_3), ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_4)};
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        // Initialisation is asynchronous: onInit later reports the status and sets isTtsReady.
        textToSpeech = new TextToSpeech(getActivity(), this);
        recognitionView.setColors(colors);
        recognitionView.setBarMaxHeightsInDp(new int[]{60, 76, 58, 80, 55});
        recognitionView.setSpeechRecognizer(speechRecognizer);
        // Recognition callbacks update the status text and send the best match to the presenter.
        recognitionView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                super.onReadyForSpeech(params);
                messageView.setText(getString(R.string.flight_voice_search_msg_listening));
                messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
            }

            @Override
            public void onEndOfSpeech() {
                super.onEndOfSpeech();
                messageView.setText(getString(R.string.flight_voice_search_msg_recognising));
                messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                // Speech timeout, network timeout and no match all show the same message. Other
                // error codes leave the sheet as it is.
                if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                    showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
                } else if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
                    showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
                } else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                    showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
                }
            }

            @Override
            public void onResults(Bundle results) {
                // The recognizer lists candidates best first, so only element 0 is shown and sent.
                ArrayList<String> matches = results.getStringArrayList(
                        SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches == null || matches.size() <= 0) {
                    showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
                } else {
                    String formattedText = CommonUtils.capitalizeFirstLetter(matches.get(0).toString());
                    messageView.setText(formattedText);
                    messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
                    VoiceSearchPresenter voiceSearchPresenter = new VoiceSearchPresenter(getActivity(), FloatingVoiceSearchFragment.this);
                    // The source tag tells apart a request made from the results screen
                    // ("FLIGHT-SRP") from one made anywhere else ("FLIGHT-HOME"). No earlier
                    // container is sent and the remove flag is false.
                    if (getActivity() instanceof FlightSearchResultsActivity) {
                        voiceSearchPresenter.searchByVoice(matches.get(0).toString(), cookie, null, false, userLocality, "FLIGHT-SRP", ClientInfo.get());
                    } else {
                        voiceSearchPresenter.searchByVoice(matches.get(0).toString(), cookie, null, false, userLocality, "FLIGHT-HOME", ClientInfo.get());
                    }
                }
            }
        });
        // With permission already granted this starts listening at once. Otherwise the grant is
        // handled in onRequestPermissionsResult.
        checkMicPermission();
        // The geocoder lookup runs synchronously on this thread.
        fetchUserLocality();
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-blank text shows the send button and stops listening, which switches the
                // sheet to text input. Blank or whitespace-only text hides the button again.
                if (charSequence != null && charSequence.toString().trim().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    showStoppedMessage("");
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Unlike showErrorMessage, this detaches the recognizer's listener, shows the mic and speaks
     * nothing. beginListening attaches the listener again when the mic is tapped.
     */
    private void showStoppedMessage(String stopMessage) {
        //Stopping the listening mode and switching to text mode.
        if (recognitionView != null) {
            recognitionView.stop();
            recognitionView.setVisibility(View.GONE);
        }
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.setRecognitionListener(null);
        }
        isErrorState = true;
        messageView.setText(stopMessage);
        if (getActivity() != null) {
            messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
        }
        micButton.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the parsed route and dates to a FlightBookingActivity host; other hosts get nothing.
     * Origin and destination are pipe-separated strings whose first field is a code and second a
     * city. Dates are year-month-day split on hyphens, and the month is reduced by one because
     * Calendar months start at 0, so a month field of 03 becomes Calendar.MONTH 2. Only year,
     * month and day are set, so the time of day stays at the current time.
     */
    private void applyVoiceSearchToBooking(VoiceSearchResponseContainer voiceSearchResponseContainer) {
        VoiceSearchResponse voiceSearchResponse = null;
        if (voiceSearchResponseContainer != null && voiceSearchResponseContainer.getVoiceSearchResponse() != null) {
            voiceSearchResponse = voiceSearchResponseContainer.getVoiceSearchResponse();
        }
        String origin, originCity = "", destinationCity = "", destination = "";
        origin = voiceSearchResponse.getOrigin();
        if (origin != null && voiceSearchResponse.getOrigin().length() > 0) {
            String[] originData = voiceSearchResponse.getOrigin().split("\\|");
            origin = originData[0].trim();
            originCity = originData[1].trim();
        } else {
            // An empty or null origin becomes "", matching the default the destination already
            // has.
            origin = "";
        }
        if (voiceSearchResponse.getDestination() != null && voiceSearchResponse.getDestination().length() > 0) {
            String[] destinationData = voiceSearchResponse.getDestination().split("\\|");
            destination = destinationData[0].trim();
            destinationCity = destinationData[1].trim();
        }
        Date departureDate = null, returnDate = null;
        String departureDateString = "", returnDateString = "";
        // Exceptions from the getters are logged and leave the date strings empty, so no date is
        // parsed.
        try {
            departureDateString = voiceSearchResponse.getFlightDeptDate();
            returnDateString = voiceSearchResponse.getFlightReturnDate();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        Calendar calendar;
        if (departureDateString != null && departureDateString.length() > 0) {
            calendar = Calendar.getInstance();
            String[] departureDateSplit = departureDateString.split("\\-");
            calendar.set(Calendar.YEAR, Integer.parseInt(departureDateSplit[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(departureDateSplit[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(departureDateSplit[2]));
            departureDate = calendar.getTime();
        }

        if (returnDateString != null && returnDateString.length() > 0) {
            calendar = Calendar.getInstance();
            String[] returnDateSplit = returnDateString.split("\\-");
            calendar.set(Calendar.YEAR, Integer.parseInt(returnDateSplit[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(returnDateSplit[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(returnDateSplit[2]));
            returnDate = calendar.getTime();
        }
        if (getActivity() instanceof FlightBookingActivity) {
            FlightBookingActivity flightBookingActivity = (FlightBookingActivity) getActivity();
            if (flightBookingActivity != null) {
                flightBookingActivity.applyDateRangeSelection(origin, originCity, destination, destinationCity, departureDate, returnDate);
            }
        }

    }

    /**
     * The permission is requested through the fragment, so the answer comes back to this
     * fragment's onRequestPermissionsResult.
     */
    public void checkMicPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            messageView.setText("");
            beginListening();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
        }
    }

    /**
     * Hides the mic but leaves the recognizer's listener attached, then speaks the message. When
     * the speech ends, onDone restarts listening. If TTS isn't ready, nothing is spoken and
     * nothing here restarts listening.
     */
    public void showErrorMessage(String message) {
        isErrorState = true;
        messageView.setText(message);
        micButton.setVisibility(View.GONE);
        if (getActivity() != null) {
            messageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
        }
        if (recognitionView != null) {
            recognitionView.stop();
            recognitionView.setVisibility(View.GONE);
        }
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
        speakMessage(message);
    }

    /**
     * Builds a FlightSearchQueryObject from the reply and opens the matching results screen.
     * Origin and destination hold three pipe-separated fields: code, name and country. The trip
     * counts as domestic only when both countries equal "India", ignoring case. Any other pair,
     * including an empty country, makes it international. Traveller entries are numeric strings
     * summed into adults, so ["2","1"] gives 3 adults, 0 children and 0 infants. With no entries
     * the default is 1 adult.
     */
    public void startFlightSearch(VoiceSearchResponseContainer voiceSearchResponseContainer, Activity activity) {
        VoiceSearchResponse voiceSearchResponse = null;
        if (voiceSearchResponseContainer != null && voiceSearchResponseContainer.getVoiceSearchResponse() != null) {
            voiceSearchResponse = voiceSearchResponseContainer.getVoiceSearchResponse();
        }
        String originCityCode = "", originCityName = "", originCountry = "";
        String destinationCityName = "", destinationCityCode = "", destinationCountry = "";
        if (voiceSearchResponse.getOrigin() != null && voiceSearchResponse.getOrigin().length() > 0) {
            String originData[] = voiceSearchResponse.getOrigin().split("\\|");
            originCityCode = originData[0].trim();
            originCityName = originData[1].trim();
            originCountry = originData[2].trim();
        }

        if (voiceSearchResponse.getDestination() != null && voiceSearchResponse.getDestination().length() > 0) {
            String destinationData[] = voiceSearchResponse.getDestination().split("\\|");
            destinationCityCode = destinationData[0].trim();
            destinationCityName = destinationData[1].trim();
            destinationCountry = destinationData[2].trim();
        }
        if (originCountry.equalsIgnoreCase("India") && destinationCountry.equalsIgnoreCase("India")) {
            isInternational = false;
        } else {
            isInternational = true;
        }
        // Indexes 0, 1 and 2 hold adults, children and infants.
        int[] passengerDetails = new int[]{1, 0, 0};
        if (voiceSearchResponse.getTravellersDataList() != null && voiceSearchResponse.getTravellersDataList().size() > 0) {
            List<String> travellersDataList = voiceSearchResponse.getTravellersDataList();
            int adultCount = 0;
            for (String travellersData : travellersDataList) {
                adultCount = adultCount + Integer.parseInt(travellersData);
            }
            //Adding no of children
            passengerDetails[1] = passengerDetails[1] + Integer.parseInt("0");
            //All travellers are counted as adults
            passengerDetails[0] = adultCount;
        } else {
            passengerDetails[0] = Integer.parseInt("1");
            passengerDetails[1] = Integer.parseInt("0");
            passengerDetails[2] = Integer.parseInt("0");
        }
        Date deptTime = null, returnTime = null;
        // The departure reuses this calendar, and the return date gets a fresh one. As in
        // applyVoiceSearchToBooking, only year, month and day are set.
        Calendar calendar = Calendar.getInstance();
        String deptDateString = "", returnDateSting = "", flightClass = "";
        try {
            deptDateString = voiceSearchResponse.getFlightDeptDate();
            returnDateSting = voiceSearchResponse.getFlightReturnDate();
            flightClass = voiceSearchResponse.getFlightClass();
            // An empty or missing class falls back to "Economy".
            if (flightClass == null || flightClass.isEmpty()) flightClass = "Economy";
            if (deptDateString != null && deptDateString.length() > 0) {
                String[] deptDateSplit = deptDateString.split("\\-");
                calendar.set(Calendar.YEAR, Integer.parseInt(deptDateSplit[0]));
                calendar.set(Calendar.MONTH, Integer.parseInt(deptDateSplit[1]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(deptDateSplit[2]));
                deptTime = calendar.getTime();
            }
            if (returnDateSting != null && returnDateSting.length() > 0) {
                calendar = Calendar.getInstance();
                String[] returnDateSplit = returnDateSting.split("\\-");
                calendar.set(Calendar.YEAR, Integer.parseInt(returnDateSplit[0]));
                calendar.set(Calendar.MONTH, Integer.parseInt(returnDateSplit[1]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(returnDateSplit[2]));
                returnTime = calendar.getTime();
            }

        } catch (Exception e) {
            // A parse failure is logged here. Any date not yet parsed stays null, and a null
            // departure is then rejected below.
            DebugLog.error(e.getMessage());
        }
        // Skipped when the origin code is empty. Otherwise equal codes, compared ignoring case,
        // are refused before anything is stored.
        if (!originCityCode.equalsIgnoreCase("") && originCityCode.equalsIgnoreCase(destinationCityCode)) {
            showErrorMessage("Origin and Destination can't be same...");
            return;
        }
        if (deptTime == null) {
            showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
            return;
        }
        try {
            FlightSearchQueryObject flightSearchQueryObject = new FlightSearchQueryObject();
            flightSearchQueryObject.setOriginCityName(originCityName);
            flightSearchQueryObject.setDestinationCityName(destinationCityName);
            flightSearchQueryObject.setInternational(isInternational);
            flightSearchQueryObject.setTravelClass(flightClass);
            flightSearchQueryObject.setOriginCityCode(originCityCode);
            flightSearchQueryObject.setDestinationCityCode(destinationCityCode);
            flightSearchQueryObject.setNoAdults(passengerDetails[0]);
            flightSearchQueryObject.setNoChildren(passengerDetails[1]);
            flightSearchQueryObject.setNoInfants(passengerDetails[2]);
            // Dates are passed as epoch milliseconds. A missing return date is sent as 0.
            flightSearchQueryObject.setDepartDate(deptTime.getTime());
            if (returnTime != null) {
                flightSearchQueryObject.setReturnDate(returnTime.getTime());
            } else {
                flightSearchQueryObject.setReturnDate(0);
            }
            // The query is stored before the passenger checks below, so it is saved even when
            // those checks reject it.
            SharedPreferenceUtils.storeFlightSearchQueryObject(getActivity(), flightSearchQueryObject);
            // For example, 10 adults and 0 children give 10, which is above maxPassengers (9), so
            // the child error is shown.
            int adultChildSum = passengerDetails[0] + passengerDetails[1];
            if (adultChildSum > maxPassengers) {
                showErrorMessage(getResources().getString(R.string.pax_child_error_msg));
                return;
            }
            if (passengerDetails[0] < maxPassengers) {
                // Infants may not outnumber adults.
                if (passengerDetails[2] > passengerDetails[0]) {
                    showErrorMessage(getResources().getString(R.string.pax_infant_error_msg));
                    return;
                } else {
                    if (adultChildSum > maxPassengers) {
                        showErrorMessage(getResources().getString(R.string.pax_child_error_msg));
                        return;
                    }
                }
            }

            if (isInternational) {
                Intent intent = new Intent(getActivity(), InternationalFlightResultFetcherActivity.class);
                intent.putExtra(InternationalFlightResultFetcherActivity.EXTRA_FLIGHT_SEARCH_QUERY, flightSearchQueryObject);
                // Passes this fragment's class name under "activity_key".
                intent.putExtra("activity_key", this.getClass().getName());
                startActivity(intent);
            } else {

                Intent intent = new Intent(getActivity(),
                        FlightSearchResultsActivity.class);
                // The domestic results screen also receives the raw reply, the cookie and a flag
                // marking a search started from a button.
                intent.putExtra("voiceData", voiceSearchResponseContainer);
                intent.putExtra("isFromSearchButton", true);
                intent.putExtra("cookie", cookie);
                intent.putExtra("com.zalritro.flights.activity.extra_search_request", flightSearchQueryObject);
                startActivity(intent);
            }
            // After launching, the sheet is dismissed. A results screen passed in as the activity
            // is finished, so the new one replaces it. The booking host passes null and stays
            // open.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (activity != null) activity.finish();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Uses the free-form language model. The animation starts together with the recognizer.
     */
    public void startRecognitionIntent() {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                "voice.recognition.test");

        speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0);
        speechRecognizer.startListening(speechIntent);
        recognitionView.play();
    }

    /**
     * Greeting and connectivity checks come first. The animation is stopped and started again to
     * restart it. recognitionView is attached as the listener again because showStoppedMessage
     * clears it.
     */
    public void beginListening() {
        if (shouldGreetUser()) return;
        if (handleNoInternet()) return;
        micButton.setVisibility(View.GONE);
        if (recognitionView != null) {
            recognitionView.setVisibility(View.VISIBLE);
        }
        recognitionView.stop();
        recognitionView.play();
        speechRecognizer.setRecognitionListener(recognitionView);
        startRecognitionIntent();
    }

    /**
     * Returns a container wrapping a new VoiceSearchResponse with nothing set.
     */
    public VoiceSearchResponseContainer createEmptyResponseContainer(FlightFilter flightFilter) {
        VoiceSearchResponseContainer voiceSearchResponseContainer = new VoiceSearchResponseContainer();
        VoiceSearchResponse voiceSearchResponse = new VoiceSearchResponse();
        voiceSearchResponseContainer.setVoiceSearchResponse(voiceSearchResponse);
        return voiceSearchResponseContainer;
    }

    /**
     * On a results-screen host this picks up the airline filter as the cookie and any earlier
     * voice data. If such data exists, it is sent back with the text "REMOVE" and the remove flag
     * true, and the reply arrives in onServiceSuccessCallBack. The sample-statement layout is
     * hidden on that host.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        if (getActivity() instanceof FlightSearchResultsActivity) {
            FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
            cookie = flightSearchResultsActivity.getAirlineFilter();
            VoiceSearchResponseContainer voiceSearchResponseContainer = flightSearchResultsActivity.getVoiceSearchData();
            if (voiceSearchResponseContainer != null) {
                VoiceSearchPresenter voiceSearchPresenter = new VoiceSearchPresenter(getActivity(), this);
                voiceSearchPresenter.searchByVoice("REMOVE", cookie, voiceSearchResponseContainer, true, userLocality, "FLIGHT-SRP", ClientInfo.get());
            }
            getView().findViewById(R.id.dummy_main_layout).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == micButton) {
            // The mic only reacts after an error or a stop. The flag is cleared before listening
            // restarts.
            if (isErrorState) {
                isErrorState = false;
                messageView.setText("");
                beginListening();
            }
        } else if (view == sendButton) {
            // The trimmed text is empty for blank input, and that case shows the no-match error
            // instead of sending.
            String requestSend = messageEditText.getText().toString().trim();
            if (requestSend == null || requestSend.length() <= 0) {
                showErrorMessage(getString(R.string.flight_voice_search_error_no_match));
            } else {
                // Connectivity is checked before the spinner appears, so an offline tap leaves the
                // input as it was.
                if (handleNoInternet()) return;
                messageView.setText("");
                showProgress(true);
                VoiceSearchPresenter voiceSearchPresenter = new VoiceSearchPresenter(getActivity(), this);
                if (getActivity() instanceof FlightSearchResultsActivity) {
                    voiceSearchPresenter.searchByVoice(requestSend, cookie, null, false, userLocality, "FLIGHT-SRP", ClientInfo.get());
                    // Clearing the field fires the text watcher, which hides the send button while
                    // the spinner shows.
                    messageEditText.setText("");
                } else {
                    voiceSearchPresenter.searchByVoice(requestSend, cookie, null, false, userLocality, "FLIGHT-HOME", ClientInfo.get());
                    messageEditText.setText("");
                }

            }
        } else if (view == dummyStatementOne) {
            // A sample statement only fills the text field and stops listening. The user still has
            // to tap send.
            if (dummyStatementOne != null) {
                selectedStatement = dummyStatementOne.getText().toString().trim();
                messageEditText.setText(selectedStatement);
                showStoppedMessage("");
            }
        } else if (view == dummyStatementSecond) {
            if (dummyStatementSecond != null) {
                selectedStatement = dummyStatementSecond.getText().toString().trim();
                messageEditText.setText(selectedStatement);
                showStoppedMessage("");
            }
        }
    }

    /**
     * Releases the recognizer and TTS engine. Any exception is logged, including one from
     * showProgress touching views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
                speechRecognizer.destroy();
            }
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            showProgress(false);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * On success the engine is set to US English and marked ready, and the greeting is spoken if
     * due. onDone runs outside the UI thread, so it posts beginListening to the UI thread. On
     * ERROR nothing is enabled and speakMessage stays silent.
     */
    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            textToSpeech.setLanguage(Locale.US);
            isTtsReady = true;
            if (shouldGreetUser()) greetUser();
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    // Every message from speakMessage carries this id, so any finished utterance
                    // restarts listening.
                    if (utteranceId.equals("utteranceId")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                beginListening();

                            }
                        });
                    }
                }

                @Override
                public void onError(String utteranceId) {

                }
            });
        }
    }

    /**
     * The sheet is dismissed whenever the fragment pauses, for example when startFlightSearch
     * opens another activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @androidx.annotation.NonNull String[] permissions,
                                           @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant starts listening. A denial, or an empty result from a cancelled request,
        // dismisses the sheet.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                messageView.setText("");
                beginListening();
            } else {
                if (!CommonUtils.isBuildVersionLessThanMarshmallow()) {
                    shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO);
                }
                dismiss();
            }
        }
    }

    /**
     * Keeps a failure count that persists in shared preferences across sessions, and a success
     * resets it to 0. The count read before this failure picks the message: a stored 4 is above 3
     * and shows the repeated-error text, then 5 is stored. Either way the sheet switches to the
     * stopped state with the mic visible.
     */
    @Override
    public void onServiceFailureCallBack(Throwable e) {
        resetInput();
        int failureCount = 0;
        if (getActivity() != null) {
            failureCount = AppCommonsSharedPreference.getVoiceSearchErrorCount(getActivity());
        }
        if (failureCount > 3)
            showStoppedMessage(getResources().getString(R.string.voice_search_after_three_count_error_msg));
        else showStoppedMessage(getResources().getString(R.string.voice_search_default_error_msg));
        DebugLog.error(e.getMessage());
        if (getActivity() != null) {
            AppCommonsSharedPreference.storeVoiceSearchErrorCount(getActivity(), ++failureCount);
        }
        DebugLog.error(e.getMessage());
    }

    /**
     * Stores the returned cookie and resets the failure count, then branches on the reply. An
     * "only" value of "true", or a remove flag on the response, goes to the results screen's
     * applyVoiceSearch. A complete action starts a new search from the booking host. On the
     * results screen a complete action starts a new search, goes back, speaks an error or updates
     * the results. A "clear" value of "true" updates the results screen. Anything else speaks the
     * server's reply and keeps the sheet open.
     */
    @Override
    public void onServiceSuccessCallBack(VoiceSearchResponseContainer voiceSearchResponseContainer, String cookie, boolean isRemove) {
        this.cookie = cookie;
        if (getActivity() != null) {
            AppCommonsSharedPreference.storeVoiceSearchErrorCount(getActivity(), 0);
        }
        boolean dismissFloatingView = true;
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponseContainer.getVoiceSearchResponse().getOnly()) && voiceSearchResponseContainer.getVoiceSearchResponse().getOnly().equalsIgnoreCase("true")
                || (voiceSearchResponseContainer.getVoiceSearchResponse().isRemove())) {
            if (getActivity() instanceof FlightSearchResultsActivity) {
                FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
                if (flightSearchResultsActivity != null) {
                    flightSearchResultsActivity.applyVoiceSearch(voiceSearchResponseContainer, cookie);
                }
            }
        } else if (!voiceSearchResponseContainer.isActionIncomplete()) {
            if (getActivity() instanceof FlightBookingActivity) {
                startFlightSearch(voiceSearchResponseContainer, null);
                dismissFloatingView = false;
            } else {
                FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
                if (voiceSearchResponseContainer.getVoiceSearchResponse() != null
                        && voiceSearchResponseContainer.getVoiceSearchResponse().isNewSearch()) {
                    startFlightSearch(voiceSearchResponseContainer, flightSearchResultsActivity);
                    dismissFloatingView = false;
                } else {
                    if (voiceSearchResponseContainer.getVoiceSearchResponse() != null
                            && voiceSearchResponseContainer.getVoiceSearchResponse().getPageMove().equalsIgnoreCase("back")) {
                        // A "back" page move finishes the results screen. The sheet then closes
                        // with it.
                        if (flightSearchResultsActivity != null)
                            flightSearchResultsActivity.finish();
                        else dismissFloatingView = false;
                    } else if (voiceSearchResponseContainer.getVoiceSearchResponse() != null &&
                            voiceSearchResponseContainer.getVoiceSearchResponse().isError()) {
                        if (voiceSearchResponseContainer.getSpeech() != null) {
                            showErrorMessage(voiceSearchResponseContainer.getSpeech());
                        }
                        // Server-side errors are spoken, and the sheet stays open so listening can
                        // resume after the speech.
                        dismissFloatingView = false;
                    } else {
                        if (flightSearchResultsActivity != null) {
                            if (isRemove) {
                                flightSearchResultsActivity.setVoiceSearchData(null);
                            }
                            flightSearchResultsActivity.applyVoiceSearchResponse(voiceSearchResponseContainer, cookie);
                        }
                    }
                }
            }


        } else if (voiceSearchResponseContainer.getVoiceSearchResponse().getClear().equalsIgnoreCase("true")) {
            if (getActivity() instanceof FlightSearchResultsActivity) {
                FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
                if (isRemove) {
                    flightSearchResultsActivity.setVoiceSearchData(null);
                }
                flightSearchResultsActivity.applyVoiceSearchResponse(voiceSearchResponseContainer, cookie);
            }
        } else {
            if (getActivity() instanceof FlightSearchResultsActivity) {
                FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
                // A removal reply on the results screen only updates the filter cookie and clears
                // the stored voice data. It returns before the booking update and the dismissal.
                if (flightSearchResultsActivity != null && isRemove) {
                    flightSearchResultsActivity.setAirlineFilter(cookie);
                    flightSearchResultsActivity.setVoiceSearchData(null);
                    return;
                }
            }
            if (voiceSearchResponseContainer.getSpeech() != null) {
                showErrorMessage(voiceSearchResponseContainer.getSpeech());
            }
            dismissFloatingView = false;
        }
        // Runs for every branch except the early return above, but only changes anything on a
        // FlightBookingActivity host.
        applyVoiceSearchToBooking(voiceSearchResponseContainer);
        showProgress(false);
        // Branches that launch a new search or show an error cleared this flag. startFlightSearch
        // dismisses the sheet on its own after a successful launch.
        if (dismissFloatingView) {
            if (getDialog() != null) {
                dismiss();
            }

        }
    }

    /**
     * Required by VoiceSearchServiceListener. The reply is not handled here.
     */
    @Override
    public void onRemoveSuccessCallBack(VoiceSearchResponseContainer voiceSearchResponseContainer) {

    }

    /**
     * Required by FilterRemoveAdapter.FilterRemoveListener and does nothing in this fragment.
     */
    @Override
    public void onFilterRemoved(int position, Object searchTerm) {

    }
}
