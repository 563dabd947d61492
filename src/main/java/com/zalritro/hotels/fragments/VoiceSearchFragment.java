/*
 * Runs a bottom-sheet dialog for voice and typed search on top of a hotel AR screen, speaking
 * answers back through TextToSpeech. After onActivityCreated sets the WAV path, initView binds the
 * views, creates the recognizer and speech engine, starts two auto-scroll loops, installs the
 * recognition listener and starts listening if RECORD_AUDIO is already granted. In English a
 * platform SpeechRecognizer turns speech into text that goes out as a SearchRequest2 through
 * VoiceSearchClient to the host's callback. Other languages record a six-second WAV and notify the
 * host's OnSpeechEncoderCall, and typed text in those languages is translated before searching.
 * The host must be a HotelArActivity, and much state is shared through static fields on
 * HotelArActivity and ArActivity such as languageCode, isVoiceActive, isShowingSuggestions and
 * hasPendingUpdate.
 */
package com.zalritro.hotels.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.travelchat.SearchRequest2;
import com.zalritro.travelchat.ChatResponse2;
import com.zalritro.travelchat.VoiceSearchClient;
import app.logging.DebugLog;
import speech.RecognitionListenerAdapter;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import com.zalritro.hotels.domains.TranslateRequest;
import com.zalritro.hotels.domains.TranslateResponse;
import com.zalritro.hotels.domains.TranslateRetrofitProvider;
import com.zalritro.hotels.domains.WavRecorder;
import com.zalritro.hotels.interfaces.OnSpeechEncoderCall;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener for the mute, mic, logs and send buttons and the text field,
 * and as the TextToSpeech init listener, so onInit runs once the engine created in initView is
 * ready.
 */
public class VoiceSearchFragment extends BottomSheetDialogFragment implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Static endpoint passed to every VoiceSearchClient.sendVoiceQuery call in this class; nothing
     * in this class assigns it.
     */
    public static String searchEndpoint;
    static String apiKey = "YOUR_API_KEY";
    /**
     * Fetched again from the system service by each call to muteAudio and unmuteAudio.
     */
    public static AudioManager audioManager;
    /**
     * Static, so every instance shares whichever status view initView bound most recently; it
     * shows prompts, recognised text, errors and FAQ answers.
     */
    public static TextView statusText;
    /**
     * Created in initView with this fragment as its init listener and shut down in onDestroy;
     * static like statusText.
     */
    public static TextToSpeech textToSpeech;
    /**
     * Taken from the host context in onAttach; every search request in this class reports its
     * result to it.
     */
    private static VoiceSearchClient.VoiceSearchCallback voiceSearchCallback;
    /**
     * Built in onActivityCreated as the external cache directory plus "/audiorecordtest.wav", so
     * every session records to the same path.
     */
    private static String audioFilePath;
    /**
     * Suggestion texts from the host: entry 0 becomes the prompt line and each later entry becomes
     * a tappable card.
     */
    List<String> cueTexts;
    ChatResponse2 cueData;
    String languageLabel;
    LinearLayout pleaseSayContainer;
    LinearLayout cueContainer;
    LinearLayout offerCueContainer;
    LinearLayout faqCueContainer;
    TranslateRetrofitProvider.OnTranslateVoiceCall translateCallback;
    TranslateResponse lastTranslateResponse;
    /**
     * Last query handed to submitQuery; it is also passed along with the translation request.
     */
    String pendingQuery;
    ArLogFragment logFragment;
    View overlayView;
    private RecognitionProgressView speechProgressView;
    private SpeechRecognizer speechRecognizer;
    /**
     * Stays false until onInit succeeds; until then speakText hides the offers but says nothing.
     */
    private boolean ttsReady;
    private OnSpeechEncoderCall speechEncoderCallback;
    private WavRecorder wavRecorder;
    private ImageView sendButton;
    private ImageView micButton;
    private ImageView micMuteButton;
    private ImageView extraImageView;
    private ImageView disconnectIcon;
    private ImageView logsButton;
    private TextView suggestionOneText;
    private TextView suggestionTwoText;
    private TextView languageText;
    private TextView pleaseSayText;
    private TextView suggestionThreeText;
    private EditText messageInput;
    /**
     * True means the sheet is idle. A mic tap restarts listening only while this is true, and
     * showStoppedText, resetVoiceState and the offline check set it.
     */
    private boolean listeningDisabled;
    private ProgressBar sendProgressBar;
    /**
     * Assigned only by the suggestion branches of onClick; whenever it is non-null, submitQuery
     * sends it in place of the typed text.
     */
    private String selectedQuery;
    /**
     * Maps keyed by language code; onClick reads only the "en" entry, so the English wording is
     * what gets searched.
     */
    private HashMap<String, String> localizedSuggestionsSecond;
    private HashMap<String, String> localizedSuggestionsThird;
    private HashMap<String, String> localizedSuggestionsFourth;
    private HashMap<String, String> localizedMessages;
    private HashMap<String, String> localizedHints;
    private HashMap<String, String> localizedSuggestions;
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 1;
    String draftText = "";
    /**
     * Flipped by the mute button; onDestroy unmutes if this is still true when the sheet goes
     * away.
     */
    private Boolean muted = false;
    /**
     * Next horizontal offset in pixels for the cue strip auto-scroll; the first tick scrolls to
     * 400 and each tick adds 400.
     */
    int scrollPosition = 400;
    int offerScrollPosition = 400;
    /**
     * Set in initView; the offer strip is hidden whenever something is spoken and shown again by
     * the delayed reveal after a query.
     */
    HorizontalScrollView offerScrollView = null;
    HorizontalScrollView faqScrollView = null;
    /**
     * Handles taps on cue cards: copies the card text into the input, stops listening and submits.
     */
    View.OnClickListener suggestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView clickedView = (TextView) view;
            messageInput.setText(clickedView.getText().toString().trim());
            showStoppedText("");  // Reset UI
            // submitQuery reads the input field only while selectedQuery is null, so an earlier
            // suggestion tap changes what is sent here.
            submitQuery();
        }
    };
    /**
     * Handles taps on FAQ question cards by finding the answer whose question matches the tapped
     * text, showing its HTML form and speaking its plain form.
     */
    View.OnClickListener faqClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView clickedView = (TextView) view;

            showStoppedText("");
            // Reread from the host on each tap so the match uses the latest response rather than
            // the one used to build the cards.
            cueData = ((HotelArActivity) getActivity()).getVoiceResponse();
            if (cueData.getFaq() != null) {
                for (int j = 0; j < cueData.getFaq().getAnswers().size(); j++) {
                    // Trimmed exact match and the first hit wins because of the return; if nothing
                    // matches, the UI is left stopped with empty status text.
                    if (cueData.getFaq().getAnswers().get(j).getQuestion().trim().equals(clickedView.getText().toString().trim())) {
                        // Clearing the flag sends onDone, after this answer is spoken, down the
                        // branch that restores the cue strip instead of rebuilding FAQ cards.
                        HotelArActivity.isShowingSuggestions = false;
                        faqCueContainer.removeAllViews();
                        faqScrollView.setVisibility(View.VISIBLE);
                        pleaseSayContainer.setVisibility(View.VISIBLE);

                        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.voice_search_anim_color_1));
                        // The flag-taking Html.fromHtml overload exists from API 24; older devices
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            statusText.setText(Html.fromHtml(cueData.getFaq().getAnswers().get(j).getHtmlAnswer(), Html.FROM_HTML_MODE_LEGACY));

                        } else {
                            statusText.setText(Html.fromHtml(cueData.getFaq().getAnswers().get(j).getHtmlAnswer()));
                        }
                        // speakText uses the fixed utterance id that onDone reacts to, so the
                        // sheet returns to idle once the answer finishes.
                        speakText(cueData.getFaq().getAnswers().get(j).getAnswer());

                        return;
                    }
                }
            }
        }
    };

    /**
     * attachToRoot is false because the dialog adds the inflated view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ar_voice_search, container, false);
    }

    /**
     * True only while attached, before any message has been counted and when the user id is not
     * "guest" in any case. While true, startVoiceInput does nothing and onInit greets instead;
     * greetUser raises the static counter, so later checks, even in new instances, return false.
     */
    private boolean isGreetingDue() {
        return getActivity() != null
                && AppCommonUtils.userMessageCount == 0
                && !SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest");
    }

    /**
     * The order matters: the WAV path is finished before the recorder is built, and the recorder
     * exists before initView, which may start recording through checkRecordPermission,
     * startVoiceInput and startListening.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        audioFilePath = getContext().getExternalCacheDir().getAbsolutePath();
        cueTexts = ((HotelArActivity) getActivity()).getSuggestions();
        languageLabel = ((HotelArActivity) getActivity()).getSearchQuery();

        audioFilePath += "/audiorecordtest.wav";
        wavRecorder = new WavRecorder(audioFilePath);
        initView();
    }

    /**
     * Greets a signed-in user by first name once the speech engine is ready. It does not start
     * listening; when the greeting ends, onDone puts up the "Tap mic" idle state.
     */
    private void greetUser() {
        if (getActivity() == null) {
            return;
        }
        // Fills the cue strip first so the suggestions are visible while the greeting is spoken.
        populateCueContainers();
        UserDetails user = SharedPreferenceForLogin.getCurrentUser(getActivity());
        String greeting = "Hi " + user.getFirstName() + " how can I help you";
        statusText.setText(greeting);
        statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
        speakText(greeting);
        AppCommonUtils.userMessageCount++;
    }

    /**
     * Returns true when there is no connection, after putting the sheet into idle with the network
     * error shown; callers then abort.
     */
    private boolean showNetworkErrorIfOffline() {
        if (!CommonUtils.hasInternetConnection(getActivity())) {
            // Marks the sheet idle and shows the mic so a later tap can retry once the connection
            // is back.
            listeningDisabled = true;
            disconnectIcon.setVisibility(View.GONE);
            micButton.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                statusText.setText(AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
                statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
            }
            if (speechProgressView != null) {
                speechProgressView.stop();
                speechProgressView.setVisibility(View.GONE);
            }
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            return true;
        }
        return false;
    }

    /**
     * Needs the inflated view, so it runs from onActivityCreated and not before; each
     * HotelArActivity cast fails if the host is some other activity.
     */
    private void initView() {
        pleaseSayText = (TextView) getView().findViewById(R.id.please_say_something);
        statusText = (TextView) getView().findViewById(R.id.tv_msg_voice);
        languageText = (TextView) getView().findViewById(R.id.language);
        speechProgressView = (RecognitionProgressView) getView().findViewById(R.id.recognition_view);
        // Five colours to go with the five bar heights given to the same view below.
        int[] colors = {
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_3),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1),
                ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_4)
        };
        // A new recognizer and speech engine per view; onInit on this fragment fires when the
        // engine is ready.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        textToSpeech = new TextToSpeech(getActivity(), this);

        speechProgressView.setColors(colors);
        speechProgressView.setBarMaxHeightsInDp(new int[]{60, 76, 58, 80, 55});
        speechProgressView.setSpeechRecognizer(speechRecognizer);
        sendButton = (ImageView) getView().findViewById(R.id.iv_send);
        micButton = (ImageView) getView().findViewById(R.id.iv_mic);
        micMuteButton = (ImageView) getView().findViewById(R.id.iv_mic_mute);
        logsButton = (ImageView) getView().findViewById(R.id.iv_logs);
        messageInput = (EditText) getView().findViewById(R.id.ed_text_message);
        sendProgressBar = (ProgressBar) getView().findViewById(R.id.progress_bar_id);
        disconnectIcon = (ImageView) getView().findViewById(R.id.iv_int_disconnect);
        disconnectIcon.setVisibility(View.GONE);
        pleaseSayContainer = (LinearLayout) (getView().findViewById(R.id.please_say));
        cueContainer = (LinearLayout) (getView().findViewById(R.id.cue_container));
        offerCueContainer = (LinearLayout) (getView().findViewById(R.id.cue_container_offer));
        faqCueContainer = (LinearLayout) (getView().findViewById(R.id.cue_container_faq));
        // Host-owned translation listener, last translation and overlay are copied here; the
        // translation listener is read again in submitQuery after the host rebinds it.
        translateCallback = ((HotelArActivity) getActivity()).translateListener;
        lastTranslateResponse = ((HotelArActivity) getActivity()).lastTranslateResponse;
        overlayView = ((HotelArActivity) getActivity()).getOverlayView();
        sendButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        micMuteButton.setOnClickListener(this);
        logsButton.setOnClickListener(this);
        messageInput.setOnClickListener(this);
        // Hidden until the TextWatcher sees non-blank text.
        sendButton.setVisibility(View.GONE);
        faqScrollView = (HorizontalScrollView) getView().findViewById(R.id.voice_scroll_view);
        // Auto-scroll the cue strip every two seconds, wrapping back to the start
        final Handler handler = new Handler();
        // Starting at 400 the targets run 400, 800, then the position reaches 1200, wraps to 0,
        // and the next tick scrolls to 0, giving a 400, 800, 0 cycle. It reposts only while the
        // fragment is added, so the loop ends after it is removed.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                faqScrollView.smoothScrollTo(scrollPosition, 0);
                scrollPosition += 400;
                if (scrollPosition >= 1200) {
                    scrollPosition = 0;
                }
                if (isAdded()) {
                    handler.postDelayed(this, 2000);
                }
            }
        };
        handler.postDelayed(runnable, 2000);


        offerScrollView = (HorizontalScrollView) getView().findViewById(R.id.voice_scroll_view_offer);


        final Handler handlerOffer = new Handler();
        // Same pattern for the offer strip with a 3000 wrap: targets 400, 800 up to 2600, then 0,
        // seven stops per cycle, two seconds apart.
        final Runnable runnableOffer = new Runnable() {
            @Override
            public void run() {
                offerScrollView.smoothScrollTo(offerScrollPosition, 0);
                offerScrollPosition += 400;
                if (offerScrollPosition >= 3000) {
                    offerScrollPosition = 0;
                }
                if (isAdded()) {
                    handlerOffer.postDelayed(this, 2000);
                }
            }
        };
        handlerOffer.postDelayed(runnableOffer, 2000);

        // The progress view is registered as the recognizer's listener in startVoiceInput; these
        // callbacks reach this code through it.
        speechProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // Only the top hypothesis is used, with its first letter capitalised, shown in the
                // status line and sent as a search.
                ArrayList<String> matches = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                FragmentActivity activity = getActivity();
                if (matches != null && matches.size() > 0 && activity != null) {
                    String result_message = CommonUtils.capitalizeFirstLetter(matches.get(0).toString());

                    String ssoToken = SharedPreferenceForLogin.getSSOToken(getActivity());
                    UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(getContext());
                    statusText.setText(result_message);
                    statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));

                    // Show the offers again if no answer has been spoken within four seconds
                    ArActivity.hasPendingUpdate = true;
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            if (ArActivity.hasPendingUpdate == true) {
                                offerScrollView.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    handler.postDelayed(runnable, 4000);


                    // Location, locality, radius and city come from static fields on ArActivity;
                    // the user's email and SSO token come from the saved login.
                    SearchRequest2 voiceSearchRequest = new SearchRequest2(
                            result_message, ArActivity.latitudeText, ArActivity.longitudeText,
                            ssoToken, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm, "false", "false", ArActivity.selectedCity);
                    // The response goes to voiceSearchCallback, the host activity, not back into
                    // this fragment.
                    VoiceSearchClient.sendVoiceQuery(searchEndpoint, voiceSearchRequest, voiceSearchCallback, true, false, false);

                }
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                super.onReadyForSpeech(params);
                // Callbacks can come after the fragment leaves its activity; the null check avoids
                // calling getString and getColor then.
                if (getActivity() != null) {
                    statusText.setText(getString(R.string.voice_ar_search_msg_listening));
                    statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
                }
            }

            @Override
            public void onEndOfSpeech() {
                super.onEndOfSpeech();
                if (getActivity() != null) {
                    // Each listed language code gets its own literal text, and any other code
                    // falls through to the generic string resource in the last branch.
                    if (HotelArActivity.languageCode.equals("en"))
                        statusText.setText(getString(R.string.voice_ar_search_msg_recognising));
                    else if (HotelArActivity.languageCode.equals("hi"))
                        statusText.setText("\u0906\u092a\u0915\u0947 \u092c\u093f\u0928\u0924\u0940 \u092a\u0930 \u092a\u094d\u0930\u0924\u093f\u0915\u094d\u0930\u093f\u092f\u093e \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948\u0902 ... \u0907\u0938\u092e\u0947\u0902 \u0915\u0941\u091b \u0938\u0947\u0915\u0902\u0921 \u0932\u0917 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
                    else if (HotelArActivity.languageCode.equals("mr"))
                        statusText.setText("\u0906\u092a\u0932\u094d\u092f\u093e \u0935\u093f\u0928\u0902\u0924\u0940\u0935\u0930 \u092a\u094d\u0930\u0915\u094d\u0930\u093f\u092f\u093e \u0915\u0930\u0940\u0924 \u0906\u0939\u0947 ... \u092f\u093e\u0938 \u0915\u093e\u0939\u0940 \u0938\u0947\u0915\u0902\u0926 \u0932\u093e\u0917\u0942 \u0936\u0915\u0924\u093e\u0924.");
                    else if (HotelArActivity.languageCode.equals("te"))
                        statusText.setText("\u0c2e\u0c40 \u0c05\u0c2d\u0c4d\u0c2f\u0c30\u0c4d\u0c25\u0c28\u0c28\u0c41 \u0c2a\u0c4d\u0c30\u0c3e\u0c38\u0c46\u0c38\u0c4d \u0c1a\u0c47\u0c38\u0c4d\u0c24\u0c4b\u0c02\u0c26\u0c3f ... \u0c26\u0c40\u0c28\u0c3f\u0c15\u0c3f \u0c15\u0c4a\u0c28\u0c4d\u0c28\u0c3f \u0c38\u0c46\u0c15\u0c02\u0c21\u0c4d\u0c32\u0c41 \u0c2a\u0c1f\u0c4d\u0c1f\u0c35\u0c1a\u0c4d\u0c1a\u0c41.");
                    else if (HotelArActivity.languageCode.equals("ta"))
                        statusText.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bcb\u0bb0\u0bbf\u0b95\u0bcd\u0b95\u0bc8\u0baf\u0bc8 \u0b9a\u0bc6\u0baf\u0bb2\u0bbe\u0b95\u0bcd\u0b95\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 ... \u0b87\u0ba4\u0bb1\u0bcd\u0b95\u0bc1 \u0b9a\u0bbf\u0bb2 \u0bb5\u0bbf\u0ba9\u0bbe\u0b9f\u0bbf\u0b95\u0bb3\u0bcd \u0ba4\u0bc7\u0bb5\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.");
                    else if (HotelArActivity.languageCode.equals("pa"))
                        statusText.setText("\u0a24\u0a41\u0a39\u0a3e\u0a21\u0a40 \u0a2c\u0a47\u0a28\u0a24\u0a40 \u0a26\u0a40 \u0a2a\u0a4d\u0a30\u0a15\u0a3f\u0a30\u0a3f\u0a06 \u0a15\u0a30 \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a48 ... \u0a07\u0a38 \u0a35\u0a3f\u0a71\u0a1a \u0a15\u0a41\u0a1d \u0a38\u0a15\u0a3f\u0a70\u0a1f \u0a32\u0a71\u0a17 \u0a38\u0a15\u0a26\u0a47 \u0a39\u0a28.");
                    else if (HotelArActivity.languageCode.equals("ml"))
                        statusText.setText("\u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d05\u0d2d\u0d4d\u0d2f\u0d7c\u0d24\u0d4d\u0d25\u0d28 \u0d2a\u0d4d\u0d30\u0d4b\u0d38\u0d38\u0d4d\u0d38\u0d41\u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d41 ... \u0d07\u0d24\u0d3f\u0d28\u0d4d \u0d15\u0d41\u0d31\u0d1a\u0d4d\u0d1a\u0d4d \u0d28\u0d3f\u0d2e\u0d3f\u0d37\u0d19\u0d4d\u0d19\u0d33\u0d46\u0d1f\u0d41\u0d24\u0d4d\u0d24\u0d47\u0d15\u0d4d\u0d15\u0d3e\u0d02.");
                    else if (HotelArActivity.languageCode.equals("bn"))
                        statusText.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09a8\u09c1\u09b0\u09cb\u09a7 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09be \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 ... \u098f\u099f\u09bf \u0995\u09af\u09bc\u09c7\u0995 \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09b8\u09ae\u09af\u09bc \u09a8\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u0964");
                    else if (HotelArActivity.languageCode.equals("ur"))
                        statusText.setText("\u0622\u067e \u06a9\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u067e\u0631 \u0639\u0645\u0644\u062f\u0631\u0622\u0645\u062f ... \u06cc\u06c1 \u0686\u0646\u062f \u0633\u06cc\u06a9\u0646\u0688 \u0644\u06af \u0633\u06a9\u062a\u0627 \u06c1\u06d2.");
                    else if (HotelArActivity.languageCode.equals("gu"))
                        statusText.setText("\u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0ab5\u0abf\u0aa8\u0a82\u0aa4\u0ac0 \u0aaa\u0ab0 \u0aaa\u0acd\u0ab0\u0a95\u0acd\u0ab0\u0abf\u0aaf\u0abe \u0a95\u0ab0\u0ac0 \u0ab0\u0ab9\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7 ... \u0a86\u0aae\u0abe\u0a82 \u0aa5\u0acb\u0aa1\u0acb \u0ab8\u0aae\u0aaf \u0ab2\u0abe\u0a97\u0ac0 \u0ab6\u0a95\u0ac7 \u0a9b\u0ac7.");
                    else if (HotelArActivity.languageCode.equals("kn"))
                        statusText.setText("\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cb5\u0cbf\u0ca8\u0c82\u0ca4\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0caa\u0ccd\u0cb0\u0c95\u0ccd\u0cb0\u0cbf\u0caf\u0cc6\u0c97\u0cca\u0cb3\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 ... \u0c87\u0ca6\u0cc1 \u0c95\u0cc6\u0cb2\u0cb5\u0cc1 \u0cb8\u0cc6\u0c95\u0cc6\u0c82\u0ca1\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca4\u0cc6\u0c97\u0cc6\u0ca6\u0cc1\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cac\u0cb9\u0cc1\u0ca6\u0cc1.");

                    else
                        statusText.setText(getString(R.string.voice_ar_search_msg_recognising_not_english));
                    statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);

                if (getActivity() == null)
                    return;

                // getString needs an attached fragment. Only the two timeouts and no-match show an
                // error; any other error code returns the screen to idle.
                if (isAdded()) {
                    // Both timeouts and no-match all show the same message; showError also speaks
                    // it and stops the WAV recorder as well as the recognizer.
                    if (errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
                        showError(getString(R.string.voice_ar_search_error_no_match));
                    else if (errorCode == SpeechRecognizer.ERROR_NETWORK_TIMEOUT)
                        showError(getString(R.string.voice_ar_search_error_no_match));
                    else if (errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
                        showError(getString(R.string.voice_ar_search_error_no_match));
                    } else {
                        showStoppedText("");
                    }
                }
            }
        });

        // Only starts input when the permission is already granted; nothing here requests it, so
        // without it the sheet waits with an empty status line.
        checkRecordPermission();


        // Typing anything non-blank shows the send button and stops any listening in progress;
        // clearing the field hides the send button.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.toString().trim().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    // Runs on every change with text, so each keystroke stops the recognizer and
                    // leaves the sheet idle.
                    showStoppedText("");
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
     * Mutes STREAM_MUSIC system-wide, the stream TextToSpeech plays on by default; the mute
     * outlives the sheet unless unmuteAudio runs, which onDestroy does while muted is true.
     */
    private void muteAudio() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);

    }

    /**
     * Sends the chosen query: selectedQuery when set, otherwise the trimmed input. English goes
     * straight to search; other languages first go to the translation service with "en" as target.
     */
    private void submitQuery() {
        String query;

        if (selectedQuery != null) {
            query = selectedQuery;
        } else {
            query = messageInput.getText().toString().trim();
        }
        // An empty query shows and speaks the no-match message and sends nothing.
        if (query == null || query.length() <= 0) {
            showError(getString(R.string.voice_ar_search_error_no_match));
            return;
        }
        // The offline check comes before the spinner so a failed send does not leave the sheet in
        // the loading state.
        if (showNetworkErrorIfOffline()) return;
        statusText.setText("");
        // Nothing in this method turns the spinner off; resetVoiceState, run when an answer
        // finishes speaking, hides it.
        setSendLoading(true);
        pendingQuery = query;
        // Marks the host as awaiting a translation and binds its listener, so the translated
        // result goes to the host's translateListener rather than to this class.
        if (!HotelArActivity.languageCode.equals("en")) {
            ((HotelArActivity) getActivity()).awaitingTranslation = true;
            ((HotelArActivity) getActivity()).bindTranslateListener(getActivity());
            // Read again after bindTranslateListener so the request carries the listener the host
            // holds now.
            translateCallback = ((HotelArActivity) getActivity()).translateListener;
            TranslateRequest translateRequest = new TranslateRequest(query, "en");
            TranslateRetrofitProvider.GetTranslateData(translateRequest, translateCallback, false, pendingQuery, true);
        } else {
            String ssoToken = SharedPreferenceForLogin.getSSOToken(getContext());
            UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(getContext());
            SearchRequest2 voiceSearchRequest = new SearchRequest2(
                    pendingQuery, ArActivity.latitudeText, ArActivity.longitudeText,
                    ssoToken, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm, "false", "false", ArActivity.selectedCity);
            VoiceSearchClient.sendVoiceQuery(searchEndpoint, voiceSearchRequest, voiceSearchCallback, true, false, false);
        }
    }

    /**
     * Swaps the send button for the spinner while a query is in flight, and back.
     */
    private void setSendLoading(boolean isLoading) {
        if (isLoading) {
            sendProgressBar.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            sendProgressBar.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the sheet into the idle state with the given message in the error colour. The
     * recognizer listener is detached so late recognizer callbacks stop updating the UI;
     * startVoiceInput attaches it again.
     */
    private void showStoppedText(String message) {
        if (speechProgressView != null) {
            speechProgressView.stop();
            speechProgressView.setVisibility(View.GONE);
        }
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.setRecognitionListener(null); // detach any listener left over

        }
        // Lets the next mic tap restart listening.
        listeningDisabled = true;
        statusText.setText(message);
        if (getActivity() != null) {
            statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
        }
        micButton.setVisibility(View.VISIBLE);

    }


    /**
     * Rebuilds the cue strip from the host's suggestions and sets the language label, falling back
     * to "English" when the host gives none.
     */
    public void populateCueContainers() {
        cueTexts = ((HotelArActivity) getActivity()).getSuggestions();
        languageLabel = ((HotelArActivity) getActivity()).getSearchQuery();
        translateCallback = ((HotelArActivity) getActivity()).translateListener;
        // With a null or empty list the previous cards, prompt and label stay as they were.
        if (cueTexts != null && cueTexts.size() > 0) {
            if (languageLabel != null && !languageLabel.equals("")) {
                languageText.setText(languageLabel);
            } else {
                languageText.setText("English");
            }
            cueContainer.removeAllViews();
            for (int i = 0; i < cueTexts.size(); i++) {
                // The first cue is the "please say something" prompt
                if (i == 0) {
                    pleaseSayText.setText(cueTexts.get(0));
                    continue;
                }
                final CardView card;

                // Each cue is a light grey rounded CardView holding a TextView; the container is
                // cleared first so repeated calls do not stack cards.
                card = new CardView(getActivity());
                LinearLayout.LayoutParams sCardParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                card.setCardElevation(3);
                card.setContentPadding(15, 15, 15, 15);
                card.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
                card.setLayoutParams(sCardParams);

                card.setRadius(20);
                ViewGroup.MarginLayoutParams cardMarginParams = (ViewGroup.MarginLayoutParams)
                        card.getLayoutParams();
                cardMarginParams.setMargins(3, 3, 40, 3); // left, top, right, bottom
                card.requestLayout();

                TextView cue = new TextView(getActivity());

                cue.setLayoutParams(sCardParams);
                cue.setText(cueTexts.get(i));
                cue.setTypeface(Typeface.SANS_SERIF);
                // Tapping the text submits it through suggestionClickListener.
                cue.setOnClickListener(suggestionClickListener);


                card.addView(cue);

                cueContainer.addView(card);


            }
        }
    }

    /**
     * Builds one card per offer from the offer JSON cached in shared preferences, parsed with Gson
     * into HomeResponse. An empty cached string leaves the strip untouched.
     */
    public void loadOfferCards() {
        String response = SharedPreferenceUtils.getOfferPreferences(getActivity());
        if (!response.equals("")) {
            Gson gson = new Gson();
            HomeResponse homeResponse = gson.fromJson(response, HomeResponse.class);
            List<Offer> offerList = homeResponse.getResponse().getOffers();
            int cardNum = offerList.size();
            offerCueContainer.removeAllViews();
            for (int i = 0; i < cardNum; i++) {
                final CardView card;
                final ImageView imageView;


                card = new CardView(getActivity());
                LinearLayout.LayoutParams sCardParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Fixed size in pixels, 800 wide by 350 high, so the card size does not scale with
                // screen density.
                sCardParams.width = 800;
                sCardParams.height = 350;
                imageView = new ImageView(getContext());
                // Picasso loads asynchronously into an ImageView that is never added to the
                // layout; on success its drawable becomes the card background, and on failure the
                // card keeps its default background.
                Picasso.get().load(offerList.get(i).getImgOfferListing()).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        ImageView.ScaleType scaleType = imageView.getScaleType();
                        card.setBackground(imageView.getDrawable());
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                card.setCardElevation(3);
                card.setContentPadding(15, 15, 15, 15);

                card.setLayoutParams(sCardParams);

                card.setRadius(20);
                ViewGroup.MarginLayoutParams cardMarginParams = (ViewGroup.MarginLayoutParams)
                        card.getLayoutParams();
                cardMarginParams.setMargins(3, 3, 40, 3); // left, top, right, bottom
                card.requestLayout();


                TextView cue = new TextView(getActivity());

                cue.setLayoutParams(sCardParams);
                // Single-argument setTextSize is in sp, so this is 5sp white text over the offer
                // image.
                cue.setTextSize(5);
                cue.setText(offerList.get(i).getTitle() + "\n" + offerList.get(i).getSubTitle());
                cue.setTextColor(Color.parseColor("#ffffff"));
                cue.setTypeface(Typeface.SANS_SERIF);


                card.addView(cue);

                offerCueContainer.addView(card);
            }

        }
    }

    /**
     * Starts voice input straight away when RECORD_AUDIO is granted; otherwise it changes nothing.
     */
    public void checkRecordPermission() {

        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            statusText.setText("");
            startVoiceInput();
        }
    }

    /**
     * Shows the message in the error colour, stops the animation, the recognizer and the WAV
     * recorder, then speaks the message.
     */
    public void showError(String message) {
        statusText.setText(message);

        if (getActivity() != null) {
            statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_2));
        }

        if (speechProgressView != null) {
            speechProgressView.stop();
            speechProgressView.setVisibility(View.GONE);
        }

        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            // The recorder is stopped only inside the recognizer check, so both stop together.
            wavRecorder.stopRecording();
        }

        speakText(message);
    }

    /**
     * Rebuilds the FAQ question list from the host's latest voice response when one is present.
     */
    public void populateFaqCards() {
        cueData = ((HotelArActivity) getActivity()).getVoiceResponse();
        translateCallback = ((HotelArActivity) getActivity()).translateListener;

        if (cueData.getFaq() != null) {

            // Only list the questions when the best match is not confident enough
            if (cueData.getFaq().getAnswers().get(0).getNlpProbability() <= 90f) {
                faqCueContainer.removeAllViews();
                for (int i = 0; i < cueData.getFaq().getAnswers().size(); i++) {
                    final CardView card;

                    card = new CardView(getActivity());
                    LinearLayout.LayoutParams sCardParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Fixed width of 970 pixels per card; the bottom margin of 20 spaces the cards
                    // apart.
                    sCardParams.width = 970;
                    card.setCardElevation(3);
                    card.setContentPadding(15, 15, 15, 15);

                    card.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
                    card.setLayoutParams(sCardParams);

                    card.setRadius(20);
                    ViewGroup.MarginLayoutParams cardMarginParams = (ViewGroup.MarginLayoutParams)
                            card.getLayoutParams();
                    cardMarginParams.setMargins(3, 3, 3, 20); // left, top, right, bottom
                    card.requestLayout();


                    TextView cue = new TextView(getActivity());

                    cue.setLayoutParams(sCardParams);
                    cue.setText(cueData.getFaq().getAnswers().get(i).getQuestion());
                    cue.setTypeface(Typeface.SANS_SERIF);
                    // Tapping a question shows and speaks its answer through faqClickListener.
                    cue.setOnClickListener(faqClickListener);
                    card.addView(cue);


                    faqCueContainer.addView(card);
                }
            }
        }
    }

    /**
     * The host must implement both callbacks. If the second cast fails the first is already
     * stored, so voiceSearchCallback can be set while speechEncoderCallback stays null; the
     * exception is only logged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            voiceSearchCallback = (VoiceSearchClient.VoiceSearchCallback) context;
            speechEncoderCallback = (OnSpeechEncoderCall) context;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Dispatches on the identity of the tapped view.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        if (view == micMuteButton) {
            // Toggles the mute state; the icon shows ic_mute while muted and ic_unmute otherwise.
            if (!muted) {
                muted = true;
                muteAudio();
                micMuteButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_mute));
            } else {
                muted = false;
                unmuteAudio();
                micMuteButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_unmute));
            }
        } else if (view == micButton) {
            // A tap only restarts listening from the idle state; the flag is cleared before
            // listening starts so repeated taps do nothing.
            if (listeningDisabled) {
                statusText.setText("");
                listeningDisabled = false;
                startVoiceInput();
            }
        } else if (view == logsButton) {
            // The sheet is dismissed before the host shows the filter logs; any exception is
            // logged.
            try {
                this.dismiss();
                ((HotelArActivity) getActivity()).showFilterLogs();
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (view == sendButton) {
            submitQuery();
        } else if (view == suggestionOneText) {
            if (suggestionOneText != null) {
                // The search uses the English entry of the map while the input shows the visible
                // text of the suggestion.
                selectedQuery = localizedSuggestions.get("en").trim();
                messageInput.setText(suggestionOneText.getText().toString().trim());
                showStoppedText("");  // Reset UI
                submitQuery();
            }

        } else if (view == suggestionTwoText) {
            if (suggestionTwoText != null) {
                selectedQuery = localizedSuggestionsSecond.get("en").trim();
                // With Hindi active, the second suggestion always sends this fixed English
                // sentence instead of the map entry.
                if (HotelArActivity.languageCode.equals("hi"))
                    selectedQuery = "Change my language to english";

                messageInput.setText(suggestionTwoText.getText().toString().trim());  // Set text
                showStoppedText("");  // Reset UI
            }
            submitQuery();

        } else if (view == suggestionThreeText) {
            if (suggestionThreeText != null) {
                selectedQuery = localizedSuggestionsThird.get("en").trim();
                messageInput.setText(suggestionThreeText.getText().toString().trim());  // Set text
                showStoppedText("");  // Reset UI
            }
            submitQuery();

        }
    }

    /**
     * Clears ArActivity.isRouting and releases audio resources. Unmuting first keeps the music
     * stream from staying muted after the sheet closes; an exception in one step is logged and
     * skips the later steps in the try block.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ArActivity.isRouting = false;
        try {
            if (muted) {
                unmuteAudio();
            }
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
                wavRecorder.stopRecording();
                speechRecognizer.destroy();
            }
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * An ERROR status leaves ttsReady false, so the sheet stays silent. Non-English codes map
     * straight to a locale tag, for example "hi" through Locale.forLanguageTag; English uses
     * Locale.US.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.ERROR) {
            return;
        }

        if (!HotelArActivity.languageCode.equals("en")) {
            textToSpeech.setLanguage(Locale.forLanguageTag(HotelArActivity.languageCode));
        } else {
            textToSpeech.setLanguage(Locale.US);
        }

        ttsReady = true;
        // The greeting is spoken from here because speech needs the engine ready; startVoiceInput
        // stays blocked until greetUser has raised the counter.
        if (isGreetingDue()) {
            greetUser();
        }
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                // Only utterances with the id that speakText always uses trigger the reset.
                if (utteranceId.equals("utteranceId")) {

                    // Utterance callbacks do not arrive on the main thread, so the view changes
                    // are posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            resetVoiceState();
                            // When the host flags suggestions, the FAQ question list takes the
                            // place of the cue strip and prompt; otherwise the FAQ cards are
                            // cleared and the strip and prompt come back.
                            if (HotelArActivity.isShowingSuggestions) {
                                try {
                                    faqScrollView.setVisibility(View.GONE);
                                    pleaseSayContainer.setVisibility(View.GONE);
                                    populateFaqCards();
                                } catch (Exception e) {
                                    DebugLog.error(e.getMessage());
                                }
                            } else {
                                faqCueContainer.removeAllViews();
                                faqScrollView.setVisibility(View.VISIBLE);
                                pleaseSayContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String utteranceId) {

            }
        });
    }

    /**
     * Dismisses the dialog whenever the fragment pauses, so the sheet never survives
     * backgrounding, and lets the host overlay draw again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getDialog() != null) {
            getDialog().dismiss();
            HotelArActivity.isShowingSuggestions = false;
        }
        if(overlayView != null){
            overlayView.setWillNotDraw(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled: a grant starts voice input, and a denial or an empty
        // result dismisses the sheet.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission Granted
                startVoiceInput();
            } else {
                if (!CommonUtils.isBuildVersionLessThanMarshmallow()) {
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                }
                dismiss();
            }
        }
    }

    /**
     * Hides the offer strip and cancels any pending reveal before checking readiness, so this
     * happens even when nothing can be spoken. QUEUE_FLUSH cuts off anything already being said.
     */
    public void speakText(String speechOut) {
        offerScrollView.setVisibility(View.GONE);
        ArActivity.hasPendingUpdate = false;
        if (!ttsReady) {
            return;
        }

        textToSpeech.speak(speechOut, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
    }

    /**
     * Refreshes the offer and cue strips, marks voice as active and starts the capture path for
     * the current language.
     */
    public void startListening() {
        loadOfferCards();
        populateCueContainers();
        HotelArActivity.isVoiceActive = true;
        if (HotelArActivity.languageCode.equals("en")) {
            // English uses the platform recognizer with the free-form model; results come back
            // through the listener installed in initView.
            Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    "voice.recognition.test");
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0);

            speechRecognizer.startListening(recognizerIntent);

            speechProgressView.play();
        }
        // Other languages record a WAV clip for six seconds and hand it to the speech encoder
        if (!HotelArActivity.languageCode.equals("en") && HotelArActivity.isVoiceActive) {
            // Recording starts at once, and the delayed task below ends it. For a tap at time 0,
            // recording stops at 6 s and the offers reappear at 10 s unless an answer is spoken
            // first.
            wavRecorder.startRecording();
            statusText.setText("Speak Now");
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag before stopping marks the capture as finished for the rest
                    // of the screen.
                    HotelArActivity.isVoiceActive = false;
                    wavRecorder.stopRecording();

                    ArActivity.hasPendingUpdate = true;
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            if (ArActivity.hasPendingUpdate == true) {
                                offerScrollView.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    handler.postDelayed(runnable, 4000);

                    // The host is told only after stopRecording has returned, then the bar
                    // animation is ended.
                    speechEncoderCallback.onSpeechEncoderSuccess();
                    speechProgressView.onEndOfSpeech();
                }
            }, 6000);
        }
    }

    /**
     * Starts listening unless the greeting is still due, in which case onInit handles the
     * greeting, or the device is offline. It re-attaches the progress view as the recognizer's
     * listener, undoing the detach done by showStoppedText and resetVoiceState.
     */
    public void startVoiceInput() {
        if (isGreetingDue()) {
            return;
        }
        if (showNetworkErrorIfOffline()) {
            return;
        }
        micButton.setVisibility(View.GONE);
        if (speechProgressView != null) {
            speechProgressView.setVisibility(View.VISIBLE);
        }
        // Stopping before playing restarts the bar animation from its start even if it was already
        // running.
        speechProgressView.stop();
        speechProgressView.play();
        speechRecognizer.setRecognitionListener(speechProgressView);
        startListening();
    }

    /**
     * Returns the sheet to the "Tap mic" idle state after an answer: stops and detaches the
     * recognizer, clears the input, hides spinner, send button and offers, and cancels any pending
     * offer reveal.
     */
    public void resetVoiceState() {
        HotelArActivity.isVoiceActive = true;
        if (speechProgressView != null) {
            speechProgressView.stop();
            speechProgressView.setVisibility(View.GONE);
        }
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.setRecognitionListener(null); // detach any listener left over
        }

        listeningDisabled = true;
        statusText.setText("Tap mic to start speaking");
        if (getActivity() != null) {
            statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.voice_search_anim_color_1));
        }
        micButton.setVisibility(View.VISIBLE);
        sendProgressBar.setVisibility(View.GONE);
        // INVISIBLE keeps the send button's space in the layout, while setSendLoading and the
        // TextWatcher use GONE.
        sendButton.setVisibility(View.INVISIBLE);
        messageInput.getText().clear();
        offerScrollView.setVisibility(View.GONE);
        ArActivity.hasPendingUpdate = false;
    }

    /**
     * Unmutes STREAM_MUSIC through the system AudioManager; called from the mute toggle and from
     * onDestroy.
     */
    public void unmuteAudio() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
}
