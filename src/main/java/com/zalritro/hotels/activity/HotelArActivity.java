/*
 * Drives the hotel and nearby-place screen of the AR view. Searches are sent as plain-text
 * requests through VoiceSearchClient, and onSessionResponse turns each reply into a category, a
 * result list, filter state and shown or spoken text. buildHotelList and buildPlaceList turn the
 * server results into ArLocation entries kept in visibleLocations and pass them to setLocations,
 * while loadHotelMarkers and loadPlaceMarkers redraw the map from the same lists, filtered by
 * searchRadius around currentLocation. Three Handler loops, started in onStart and removed in
 * onStop, re-run the automatic search every 10 s, redraw markers every 15 s and probe network
 * speed every 10 s. Voice input goes from encodeAndSendVoice to speech recognition, then
 * translation, then a search, and marker taps fill a details card whose click fetches hotel
 * details; several static fields carry query, language and selection state between these callbacks
 * until onBackPressed resets them.
 */
package com.zalritro.hotels.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FragmentHelper;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.travelchat.ChatAnswer;
import com.zalritro.travelchat.ChatResponse2;
import com.zalritro.travelchat.Hotel2;
import com.zalritro.travelchat.HotelSearchResult;
import com.zalritro.travelchat.PlaceResult;
import com.zalritro.travelchat.SearchRequest2;
import com.zalritro.travelchat.VoiceSearchClient;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.ar.customview.ArOverlayView;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.utils.StartClusterAsycnTask;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.asynctask.HotelResultsSaveTask;
import com.zalritro.hotels.domains.ArHotelFilters;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelSearchResponse;
import com.zalritro.hotels.domains.HotelSearchResponseContainer;
import com.zalritro.hotels.domains.RangeFilter;
import com.zalritro.hotels.domains.SpeechAudio;
import com.zalritro.hotels.domains.SpeechConfig;
import com.zalritro.hotels.domains.SpeechRequest;
import com.zalritro.hotels.domains.SpeechResponse;
import com.zalritro.hotels.domains.SpeechRetrofitProvider;
import com.zalritro.hotels.domains.TranslateRequest;
import com.zalritro.hotels.domains.TranslateResponse;
import com.zalritro.hotels.domains.TranslateRetrofitProvider;
import com.zalritro.hotels.fragments.ArHotelDetailFragment;
import com.zalritro.hotels.fragments.ArHotelFilterFragment;
import com.zalritro.hotels.fragments.ArLogFragment;
import com.zalritro.hotels.fragments.CommonArFiltersFragment;
import com.zalritro.hotels.fragments.OnBoardArFragment;
import com.zalritro.hotels.fragments.VoiceSearchFragment;
import com.zalritro.hotels.interfaces.OnSpeechEncoderCall;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import appconfig.ClientInfo;
import app.logging.DebugLog;


/**
 * Implements the search, speech, translation, clustering and networking callbacks itself, so each
 * bind*Listener call casts this activity to the interface it needs and every request started here
 * reports back to this class.
 */
public class HotelArActivity extends ArActivity implements OnQueryCompleteListener, StartClusterAsycnTask.OnClusterProcessListener, VoiceSearchClient.VoiceSearchCallback, SpeechRetrofitProvider.OnSpeechVoiceSearchCall, OnSpeechEncoderCall, TranslateRetrofitProvider.OnTranslateVoiceCall, CallbackObject {

    /**
     * Set from the server's language-change value in onSessionResponse and cleared on every back
     * press. While it is true, the first two branches of runAutoSearch cannot fire; only the third
     * branch, which replays pendingSearchQuery, can.
     */
    private static boolean isFilterSearch=false;
    /**
     * Main query of the last reply, taken only when VoiceSearchClient.usingFirstResult is off.
     * searchWithinRadius and the third branch of runAutoSearch replay it. It is static, so it
     * outlives this instance until onBackPressed clears it.
     */
    private static String pendingSearchQuery = "";
    /**
     * Query string of the last successful reply. showFilterLogs uses the text after its first
     * comma as the newest log key.
     */
    private static String lastQueryPath = "";
    /**
     * Display text of the last reply that had one; the log view pairs it with lastQueryPath as
     * that entry's answer.
     */
    private static String lastResponseText = "";
    /**
     * Hotel rows from the booking search (through toResultsList) or from the local save task
     * (through onTaskSuccess).
     */
    public ArrayList<HotelSearchResultsData> hotelResults;
    public TranslateRetrofitProvider.OnTranslateVoiceCall translateListener;

    /**
     * Kept by the second and third branches of onTranslateVoiceSuccess, so the last translation
     * stays readable after it has been spoken or sent.
     */
    public TranslateResponse lastTranslateResponse;
    /**
     * Help prompts from the latest hotel search reply, read by the voice panel through
     * getSuggestions.
     */
    public List<String> suggestions;
    /**
     * When true, the next translation that is not a search translation is sent once as a new
     * search, and the flag is then cleared.
     */
    public boolean awaitingTranslation;
    /**
     * Language of the last reply. It is static so the voice panel's speech engine and
     * encodeAndSendVoice read the same value; searchNearby resets it to en.
     */
    public static String languageCode = "en";
    public String searchQuery;
    /**
     * Hotel results of the current search. A full hotel reply replaces it and an automatic reply
     * merges into it. It feeds the hotel list, the markers and the card lookup in
     * showMarkerDetails.
     */
    private ArrayList<Hotel2> hotelMarkers;
    /**
     * Radius-filtered copy rebuilt on each loadHotelMarkers pass.
     */
    private ArrayList<Hotel2> filteredHotels;
    /**
     * Radius-filtered copy of visibleLocations rebuilt on each loadPlaceMarkers pass.
     */
    private ArrayList<ArLocation> placeLocations;
    /**
     * Bundle key under which currentFilters is passed to the filter screen.
     */
    public static final String AR_HOTEL_FILTER_KEY= "ar_hotel_filter";

    private boolean isRefreshEnabled=false;
    /**
     * Counts marker redraws since the last back-out reset. When refresh mode is on, only the first
     * redraw zooms the camera; later ones only recentre it.
     */
    private int markerFocusCount=0;

    /**
     * Cap on how many results are listed, drawn and counted. It is set from the size of the latest
     * reply's result list.
     */
    private int maxResults;
    public static boolean isVoiceActive;

    /**
     * Reply that carried no hotel search but did carry an FAQ; getVoiceResponse returns it.
     */
    ChatResponse2 lastSearchResponse;
    private HotelSearchResult searchResponse;
    /**
     * FAQ answers of that reply. They become the log entries when
     * VoiceSearchClient.usingFirstResult is set.
     */
    private ArrayList<ChatAnswer> suggestionItems;
    private ArrayList<PlaceResult> placeResults;
    /**
     * Display entries rebuilt by buildHotelList or buildPlaceList. The place card and the place
     * filter read from it, so it always reflects whichever category was built last.
     */
    private ArrayList<ArLocation> visibleLocations;
    private String detailRequest;
    private  LinearLayout hotelDetailsCard ;
    TextView titleText ;
    ImageView hotelImageView;
    TextView cardDistanceText;
    TextView priceText;
    LinearLayout navigationLayout;
    ImageView cardCloseButton;
    RatingBar ratingBar;

    TextView addressText ;
    private DecimalFormat distanceFormat = new DecimalFormat("##.######");

    /**
     * Place type used by searchByCategory, searchPlacesByType and the REQUEST_CODE_ONE check in
     * onResponse. It is separate from currentCategory, which follows the type of the last reply.
     */
    private String category="hotel";

    private FloatingActionButton filterButton;

    private SpeechRetrofitProvider.OnSpeechVoiceSearchCall voiceSearchListener;

    private VoiceSearchClient.VoiceSearchCallback arSearchListener;


    /**
     * Price bounds for the filter screen. The defaults 1000 and 20000 must match the plain-icon
     * test in onSessionResponse and the price-text test in searchHotelsWithFilters. onResponse can
     * replace them with the actual range from the booking search.
     */
    private int minPrice=1000,maxPrice=20000;
    public boolean filtersApplied=false;
    /**
     * Position of the last tapped marker. It is static, and launchMapsDirections uses it as the
     * destination.
     */
    static double selectedLatitude,selectedLongitude;
    /**
     * Id of the hotel matched by the last marker tap, or empty after a place tap. onClick fetches
     * details only when it is non-empty.
     */
    static String selectedHotelId;

    RelativeLayout topOverlay;

    Button overlayCloseButton;

    public LinearLayout directionOverlay;

    public boolean isFilterActive=false;

    /**
     * Runs the 10 s auto-search loop held in runnable.
     */
    private Handler autoSearchHandler = new Handler();
    private String searchDescription="";

    /**
     * Type of the last reply: hotel, atm, police, hospital, restaurant, gas_station, tourist or
     * results. It decides whether the refresh loop draws hotel or place markers, and the list
     * screen and card read it too.
     */
    private String currentCategory="hotel";
    private ORMDatabaseHelper dbHelper;
    /**
     * Last started save task; onDestroy cancels it if it is set.
     */
    private HotelResultsSaveTask hotelDetailsTask;
    /**
     * Filters last applied or parsed from a reply. showHotelFilters fills in price defaults on it
     * before handing it to the filter screen.
     */
    private ArHotelFilters currentFilters;
    public static boolean isShowingSuggestions;


    /**
     * Fragment references are kept so later calls can update them and onBackPressed can tell which
     * screen is visible.
     */
    private VoiceSearchFragment voiceSearchFragment;

    private ArHotelDetailFragment placesDetailsFragment;
    String translatedQuery="";
    private OnBoardArFragment onboardFragment;
    com.zalritro.hotels.fragments.ArListFragment hotelsListFragment;
    private ArHotelFilterFragment hotelFilterFragment;

    private CommonArFiltersFragment commonFilterFragment;

    com.zalritro.hotels.fragments.ArLogFragment filterLogsFragment;

    public static boolean isArSearchRunning;

    /**
     * URL fetched by the speed probe. A reply that carries both an image URL and a bandwidth value
     * replaces it together with slowNetworkThreshold.
     */
    private String cloudLogoUrl="https://images.example/upload/logo.jpg";

    /**
     * Speed value at or below which the probe shows a warning; checkNetworkSpeed2 shows how that
     * value is derived.
     */
    private int slowNetworkThreshold=150;

    /**
     * One OkHttp client is reused for every probe, so connections and threads are shared between
     * calls.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    private Handler networkHandler = new Handler();

    private Handler placesRefreshHandler = new Handler();

    /**
     * Set true by both failure callbacks and false by a successful reply. While it is true, the
     * first two branches of runAutoSearch do not fire.
     */
    private boolean searchRunning=false;

    private int  searchRadius = 1000;//current search distance in meters

    /**
     * Pushes the current radius to the common filter bar when a search begins, so the bar's
     * distance display follows searchRadius.
     */
    @Override
    public void onSearchStarted() {
        if (commonFilterFragment != null) {
            commonFilterFragment.onDistanceChanged(searchRadius);
        }
    }

    /**
     * Builds the analytics variable map that onStart sends to mark that the AR screen was opened.
     */
    private HashMap<String, String> createArInitiateMap() {
        HashMap<String, String> mapVal = new HashMap();
        mapVal.put("adobe.hotel.arinitiate", "1");
        return mapVal;
    }

    /**
     * Redraws markers every 15 s unless camera mode, a pause or routing is active, or refresh mode
     * is off. It reschedules itself even when it skips or a redraw throws, so the loop runs until
     * onStop removes it.
     */
    private Runnable placesRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (! ArActivity.cameraMode && isRefreshEnabled && !ArActivity.isPaused && !ArActivity.isRouting) {
                try {
                    // currentCategory picks between hotel and place markers because the two lists
                    // hold different types.
                    if (currentCategory.equals("hotel")){
                        loadHotelMarkers();
                    }
                    else{
                        loadPlaceMarkers();
                    }
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }

            }
           placesRefreshHandler.postDelayed(this, 15000);
        }
    };

    /**
     * Probes network speed every 10 s while the activity is not paused, a probe URL is set and
     * ArActivity reports internet. Like the refresh loop, it always reschedules itself.
     */
    private Runnable networkRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ArActivity.isPaused && ! cloudLogoUrl.isEmpty() && cloudLogoUrl!=null && ArActivity.hasInternet) {
                try {
                    checkNetworkSpeed2();
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
            networkHandler.postDelayed(this, 10000);
        }
    };

    /**
     * Times a full download of cloudLogoUrl through OkHttp's asynchronous call and shows a toast
     * when the derived value is at or below slowNetworkThreshold. Request failures and read errors
     * are only logged.
     */
    private void checkNetworkSpeed2(){

        Request request = new Request.Builder()
                .url(cloudLogoUrl)
                .build();

        // The start time is taken before the call is queued, so the measured time includes
        // queueing, connection set-up and the whole body read.
        long startTime = System.currentTimeMillis();


        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                DebugLog.error(e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A reply outside the 2xx range is turned into an IOException, which ends in
                    // the catch below without a warning.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }

                    int totalSize = response.headers().size();
                    for (int i = 0; i < totalSize; i++) {
                    }

                    int size = 0;

                    // The body is read to its end so that the end time marks the full transfer.
                    // The finally block closes the stream even when a read fails.
                    InputStream textStream = response.body().byteStream();
                    try {
                        ByteArrayOutputStream outs = new ByteArrayOutputStream();
                        byte[ ] buf = new byte[ 1024];
                        while (textStream.read(buf) != - 1) {
                            outs.write(buf);
                        }


                        outs.toByteArray();

                        size = outs.size();

                    } finally {
                        textStream.close();
                    }

                    long endTime = System.currentTimeMillis();

                    // Elapsed time in milliseconds
                    double timeInMillis = (endTime - startTime);
                    // Whole milliseconds of the transfer; floor only drops a fraction, which a
                    // difference of two millisecond clocks does not have.
                    double timeSeconds =Math.floor(timeInMillis);
                    // Approximate speed in KB per second
                    int roundedNumber =(int) Math.round(1024/(timeSeconds/1000));
                    Math.round((double)size / timeSeconds);
                    // The OkHttp callback runs off the main thread, so the toast is posted to the
                    // UI thread. The compared value is 1024 divided by the elapsed seconds, so it
                    // depends on time and not on size: 2000 ms gives 512, which does not warn with
                    // the default 150, while 8000 ms gives 128, which warns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (roundedNumber<= slowNetworkThreshold) {
                                Toast.makeText(getApplicationContext(), "It seems your network is slow.", Toast.LENGTH_SHORT).show();
                                DebugLog.debug("It seems your network is slow.");
                            }
                        }
                    });

                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }

            }
        });
    }

    /**
     * Address of the last place drawn by loadPlaceMarkers.
     */
    String placeAddress;
    @Override
    public void onQuerySubmitted(String query) {
        messageValueView.setText(query);
    }

    @Override
    public void onNetworkError(ChatResponse2 response, boolean isVoiceSearch, boolean isRefresh, boolean isBackgroundSearch) {
        try {
            searchRunning=true;
            if (isRefresh) {
                isRefreshEnabled = false;

            } else if (!isRefresh) {
                isRefreshEnabled = isRefresh;
            }

            // The filter section shows only when both location and camera permission are granted;
            // every response path repeats this check.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ((FrameLayout) findViewById(R.id.layout_filter_section)).setVisibility(View.VISIBLE);
            } else {
                ((FrameLayout) findViewById(R.id.layout_filter_section)).setVisibility(View.INVISIBLE);
            }

            loadingLayout.setVisibility(View.INVISIBLE);
            hotelFilterLayout.setVisibility(View.VISIBLE);

            if (voiceSearchFragment != null && ArActivity.isRouting) {
                if (isVoiceSearch) {
                    VoiceSearchFragment.statusText.setText("Unable to reach server. Please check your internet");
                    VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_2));
                    voiceSearchFragment.speakText("Unable to reach server. Please check your internet");

                }
                if (overlayView != null) {

                    // Re-enables drawing of the AR overlay. The filter, list, log and detail
                    // screens switch it off while they are open.
                    overlayView.setWillNotDraw(false); // Ensures it's marked for redraw

                }

            } else {
                Toast.makeText(this, "Unable to reach server. Please check your internet", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Hands the hotel rows to HotelResultsSaveTask with the cached database helper, tagged
     * TASKCODE_ONE. The task is kept so onDestroy can cancel it.
     */
    public void saveHotelResults(ArrayList<HotelSearchResultsData> mHotelSearchResultsData) {
        hotelDetailsTask = new HotelResultsSaveTask(true, this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, getHelper());
        hotelDetailsTask.execute(mHotelSearchResultsData);
    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibleList, int taskCode) {
        if (AsyncTaskCodes.TASKCODE_TWO.ordinal() == taskCode) {
            ArrayList<HotelSearchResultsData> hotelData = new ArrayList<>();
            for (Responsible responsible : responsibleList) {
                hotelData.add((HotelSearchResultsData) responsible);
            }
            if (hotelData.size() > 0) {//if hotels are retrieved show them, else inform the user
                hotelResults = hotelData;
                buildHotelList(searchRadius);
            } else {
                Toast toast = Toast.makeText(this, "No hotels found on selected filters", Toast.LENGTH_SHORT);
                toast.show();
            }

        }
    }

    /**
     * Normalises each booking-search row in place and returns the rows in their original order.
     * The image URL is lifted from the image info, a negative review rating becomes 0, and the
     * first special offer becomes the offer text. Both extras flags start false and are set when
     * the extras list holds the code "0" (wifi) or "1" (breakfast).
     */
    public ArrayList<HotelSearchResultsData> toResultsList(HotelSearchResponse hotelSearchResponse) {

        ArrayList<HotelSearchResultsData> hotelSearchResultsDatas = new ArrayList<>();
        for (int i = 0; i < hotelSearchResponse.getHotelSearchResults().size(); i++) {
            HotelSearchResultsData mHotelSearchResultsData = hotelSearchResponse.getHotelSearchResults().get(i);
            mHotelSearchResultsData.setImageUrl(mHotelSearchResultsData.getHotelImageInfo().getUrl());
            if (mHotelSearchResultsData.getReviewRating() < 0) {
                mHotelSearchResultsData.setReviewRating(0);
            }
            if (mHotelSearchResultsData.getSpecialOffersList() != null && !mHotelSearchResultsData.getSpecialOffersList().isEmpty())
                mHotelSearchResultsData.setSpecialOfferText(mHotelSearchResultsData.getSpecialOffersList().get(0));
            mHotelSearchResultsData.setIsFreeWifi(false);
            mHotelSearchResultsData.setIsFreeBreakfast(false);
            List<String> amenitiesList = mHotelSearchResultsData.getExtrasList();
            if (!CommonUtils.isNullOrEmpty(amenitiesList)) {
                for (String amenities : amenitiesList) {
                    if (amenities.equals("0"))
                        mHotelSearchResultsData.setIsFreeWifi(true);
                    if (amenities.equals("1"))
                        mHotelSearchResultsData.setIsFreeBreakfast(true);
                }
            }
            hotelSearchResultsDatas.add(mHotelSearchResultsData);
        }
        return hotelSearchResultsDatas;
    }

    @Override
    public void onRequestFailed (ChatResponse2 response, boolean isVoiceSearch, boolean isBackgroundSearch, boolean isRefresh, boolean isAutoSearch) {

        try {
            searchRunning=true;
            if (isRefresh) {
                isRefreshEnabled = false;

            } else if (!isRefresh) {
                isRefreshEnabled = isRefresh;
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ((FrameLayout) findViewById(R.id.layout_filter_section)).setVisibility(View.VISIBLE);
            } else {
                ((FrameLayout) findViewById(R.id.layout_filter_section)).setVisibility(View.INVISIBLE);
            }

            loadingLayout.setVisibility(View.INVISIBLE);
            hotelFilterLayout.setVisibility(View.VISIBLE);

            // nextInt(4) returns 0 to 3. Indices 0 and 1 give the same text, so that message comes
            // up about half the time.
            SecureRandom secureRandom = new SecureRandom();

            // Pick one of the "nothing found" messages at random
            int index = secureRandom.nextInt(4);

            String randomString;

            switch (index) {
                case 0:
                    randomString = "Sorry we did not understand";
                    break;
                case 1:
                    randomString = "Sorry we did not understand";
                    break;
                case 2:
                    randomString = "Well, this is awkward! I don't have any results can you try again";
                    break;
                default:
                    randomString = "I couldn't find anything. I really tried";
                    break;
            }
            String message = randomString;


            // Unlike onNetworkError, this branch does not depend on routing. Any existing voice
            // panel suppresses the toast, even when nothing is spoken because the search was not a
            // background search.
            if (voiceSearchFragment != null) {
                if (isBackgroundSearch) {
                    VoiceSearchFragment.statusText.setText(message);
                    VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_2));
                    voiceSearchFragment.speakText(message);

                }
                if (overlayView != null) {

                    overlayView.setWillNotDraw(false); // Ensures it's marked for redraw

                }

            } else {
                Toast.makeText(getBaseContext(), "I couldn't find anything. I really tried!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The onboarding preference is set as soon as onboarding is shown, so only the first
        // launch takes this branch.
        if (!AppCommonsSharedPreference.isArOnBoardViewVisible(this))
            showOnboardScreen();
        else
        {
            showArFilterBar();
            findViewById(R.id.layout_onboard_screen).setVisibility (View.GONE);
        }
        hotelDetailsCard = (LinearLayout) findViewById(R.id.hotel_details_ar);
          titleText = (TextView)hotelDetailsCard.findViewById(R.id.non_tv_place_name);
        hotelImageView = (ImageView) hotelDetailsCard.findViewById(R.id.non_iv_logo);
         cardCloseButton =(ImageView) hotelDetailsCard.findViewById(R.id.non_iv_detail_close);
         navigationLayout =(LinearLayout)  hotelDetailsCard.findViewById(R.id.non_layout_navigation);
         cardDistanceText=(TextView)hotelDetailsCard.findViewById(R.id.non_tv_distance);
         priceText=(TextView)hotelDetailsCard.findViewById(R.id.non_tv_price);
         ratingBar=(RatingBar)hotelDetailsCard.findViewById(R.id.non_rb_place);
        addressText = (TextView)hotelDetailsCard.findViewById(R.id.non_tv_address);
        filterButton = (FloatingActionButton) findViewById(R.id.iv_hotel_filter_button);

        // Initialised before any reply arrives, so getSuggestions and getSearchQuery return
        // non-null values before the first search.
        suggestions=new ArrayList<>();
        searchQuery="";
        awaitingTranslation=false;
        cardCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelDetailsCard.setVisibility(View.INVISIBLE);
            }
        });


        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation row carries the destination as its view tag. openDirections does
                // nothing while no current location is known.
                Location hotelLoc = (Location)v.getTag();

                openDirections(hotelLoc);
            }
        });

        topOverlay = (RelativeLayout) findViewById(R.id.ar_overlay_top);
        overlayCloseButton = (Button) findViewById(R.id.ar_overlay_top_close_button);
        directionOverlay = (LinearLayout) findViewById(R.id.direction_overlay_ar);

        topOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the top overlay, by tapping either the overlay or its button, also sets
                // hasCompass.
                hasCompass = true;
                topOverlay.setVisibility(View.GONE);
            }
        });
        overlayCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasCompass = true;
                topOverlay.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        autoSearchHandler.postDelayed(runnable, 10000);

        // This refreshes every 15 seconds
        placesRefreshHandler.postDelayed(placesRefreshRunnable, 15000);

        networkHandler.postDelayed(networkRunnable, 10000);


        if (! isPaused) {
            try {
                checkNetworkSpeed2();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }

        try {

            final OmniturePOJO omniturePOJO = buildOmniturePojo();
            // The analytics visitor id is stored in selectedCity, and every SearchRequest2 built
            // in this class sends it as its last argument.
            selectedCity = omniturePOJO.getMcvid();
            omniturePOJO.setMap(createArInitiateMap());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Assembles the analytics page object. Page name and first subsection depend on whether the
     * hotel search is international. Login status and user id depend on whether the current user
     * id equals guest, ignoring case. The second subsection names the locality when one is known.
     */
    private OmniturePOJO buildOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();


        if (CommonUtils.isHotelInternational(this)) {
            omniturePOJO.setPageName("yt:hotel:int:ar:srp");
            omniturePOJO.setSiteSubsectionLevel1("international hotel");
        } else {
            omniturePOJO.setPageName("yt:hotel:dom:ar:srp");
            omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
        }

        omniturePOJO.setLob("hotel");

        // getCurrentUser must return a user with a non-null id. Guest users are reported with an
        // empty user id.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");

        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(String.valueOf(System.currentTimeMillis()));
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSection("hotel srp");
        if (ArActivity.localityName != null && !ArActivity.localityName.isEmpty())
            omniturePOJO.setSiteSubsectionLevel2("hotels in " + ArActivity.localityName);
        else
            omniturePOJO.setSiteSubsectionLevel2("");
        omniturePOJO.setEmail(SharedPreferenceForLogin.getEmailID(this));
        omniturePOJO.setNumber(SharedPreferenceForLogin.getCurrentUser(this).getMobileNo());
        omniturePOJO.setPreviousScreenname("yt:hotel:dom:srp");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Entry point from the filter screen. It stores the radius and filters and shows the spinner.
     * For hotels it sends a filter search; otherwise it sends a plain place search for category at
     * the new radius. The reply arrives in onSessionResponse, which hides the spinner.
     */
    public void applyFilters(ArHotelFilters filter, int radius, boolean isRefresh) {
        searchRadius = radius;

        toggleProgress(true);
        filtersApplied = false;

        isFilterActive = false;
        currentFilters=filter;

        if (currentCategory == "hotel"){
            searchHotelsWithFilters(filter, isRefresh);
        }
        else {
            searchPlacesByType();
        }
    }

    @Override
    public void onInitialLocation(Location location) {
        if (onboardFragment == null || !onboardFragment.isVisible()) {
            searchNearby();
        }
    }

    /**
     * The spinner and the filter button are shown one at a time: true shows the spinner, false the
     * button.
     */
    public void toggleProgress(boolean status) {
        if (status) {
            loadingLayout.setVisibility(View.VISIBLE);
            hotelFilterLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            hotelFilterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The details container and the filter bar take the same place on screen; only one is visible
     * at a time.
     */
    public void toggleDetailsPanel(boolean visible) {
        FrameLayout detailsContainer = findViewById(R.id.layout_details);
        LinearLayout filterContainer = findViewById(R.id.layout_filter);
        if (visible) {
            detailsContainer.setVisibility(View.VISIBLE);
            filterContainer.setVisibility(View.GONE);
        } else {
            detailsContainer.setVisibility(View.GONE);
            filterContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSessionResponse(ChatResponse2 response, String searchEndpoint, boolean isVoiceSearch, String querySent, boolean isBackgroundSearch, boolean isRefresh, boolean isAutoSearch) {
        try {
            ArActivity.showDirectionHints = true;

            // Only user-started searches reset the filter toggles to show all; refreshes and
            // automatic searches keep the user's current selection.
            if (!isRefresh && !isAutoSearch) {

                isAllFilter = true;

                isStarFilter = false;
                isPriceFilter = false;

                isDistanceFilter = false;
            }
            leftOverlayStartMs = 0;
            rightOverlayStartMs = 0;
            // Clearing searchRunning lets the first two branches of runAutoSearch fire again.
            searchRunning =false;
            DebugLog.verboseTagged("checking", "success response=" + response.getDisplayText());
            HotelArActivity.lastQueryPath = querySent;
            ArActivity.hasPendingUpdate = false;
            HotelSearchResult currentHotelSearch = response.getHotelSearch();

            if (currentHotelSearch != null) {
                // Boolean.valueOf yields true only for the text true, ignoring case; any other
                // value turns filter-search mode off.
                if (currentHotelSearch.getLanguageChange() != null) {

                    isFilterSearch = Boolean.valueOf(currentHotelSearch.getLanguageChange());

                } else if (currentHotelSearch.getLanguageChange() == "") {

                    isFilterSearch = false;
                }
                // The main query is kept for later replays only when first-result mode is off.
                if (currentHotelSearch.getMainQuery() != null &&!VoiceSearchClient.usingFirstResult)
                    pendingSearchQuery = currentHotelSearch.getMainQuery();
            }
        // Automatic search: merge the new results into the current lists, moving matches to the front
        if (currentHotelSearch != null && isAutoSearch) {

            try {

                if (currentHotelSearch.getHotelData() != null && currentHotelSearch.getType().equals("hotel")) {
                    if (currentHotelSearch.getHotelData().size() != 0) {

                        // New results are walked from last to first, and each is inserted or moved
                        // to index 0, so they end up at the front in server order. Example:
                        // current [A, B], new [B, C]. C has no match and is inserted, giving [C,
                        // A, B]; B matches at index 2, takes the new distance and moves, giving
                        // [B, C, A]. Entries absent from the new reply stay behind them.
                        for (int i = currentHotelSearch.getHotelData().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            // An empty list never enters the scan loop, so the first new item is
                            // added directly and every later item is compared against it.
                            if (hotelMarkers.isEmpty()) {
                                hotelMarkers.add(0, currentHotelSearch.getHotelData().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < hotelMarkers.size() && !modified; j++) {
                                if (currentHotelSearch.getHotelData().get(i).getHotelId().equals(hotelMarkers.get(j).getHotelId())) {
                                    hotelMarkers.get(j).setDistance(currentHotelSearch.getHotelData().get(i).getDistance());

                                    Hotel2 item = hotelMarkers.remove(j);
                                    hotelMarkers.add(0, item);
                                    modified = true;
                                } else if (j == hotelMarkers.size() - 1 && !modified) {
                                    // Reaching the last index with no match means the item is new.
                                    // It goes to the front, and setting modified ends the loop
                                    // before the grown list is scanned again.
                                    hotelMarkers.add(0, currentHotelSearch.getHotelData().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }

                    // maxResults follows the size of the new reply, not of the merged list, so
                    // after radius filtering only that many entries are drawn and listed.
                    maxResults = currentHotelSearch.getHotelData().size();
                    // The server radius is converted to meters: amount 2 with unit km gives 2000,
                    // and any other unit is used as is. buildHotelList then stores it in
                    // searchRadius.
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;

                    buildHotelList(fetchRadius);
                } else if (currentHotelSearch.getAtmData() != null && currentHotelSearch.getType().equals("atm")) {

                    // ATM results match on name, icon and rating together. The other place types
                    // below match on name alone, so two places with the same name count as one.
                    if (currentHotelSearch.getAtmData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getAtmData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getAtmData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getAtmData().getResults().get(i).getName().equals(placeResults.get(j).getName()) && currentHotelSearch.getAtmData().getResults().get(i).getIcon().equals(placeResults.get(j).getIcon()) && currentHotelSearch.getAtmData().getResults().get(i).getRating() == placeResults.get(j).getRating()) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getAtmData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getAtmData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }


                    maxResults = currentHotelSearch.getAtmData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;

                    buildPlaceList(fetchRadius);

                } else if (currentHotelSearch.getPoliceData() != null && currentHotelSearch.getType().equals("police")) {
                    // Police results use the same front-merge as above.
                    if (currentHotelSearch.getPoliceData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getPoliceData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getPoliceData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getPoliceData().getResults().get(i).getName().equals(placeResults.get(j).getName())) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getPoliceData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getPoliceData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }
                    maxResults = currentHotelSearch.getPoliceData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;


                    buildPlaceList(fetchRadius);
                } else if (currentHotelSearch.getHospitalData() != null && currentHotelSearch.getType().equals("hospital")) {

                    // Hospital results use the same front-merge, matched by name.
                    if (currentHotelSearch.getHospitalData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getHospitalData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getHospitalData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getHospitalData().getResults().get(i).getName().equals(placeResults.get(j).getName())) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getHospitalData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getHospitalData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }


                    maxResults = currentHotelSearch.getHospitalData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;


                    buildPlaceList(fetchRadius);
                } else if (currentHotelSearch.getRestaurantData() != null && currentHotelSearch.getType().equals("restaurant")) {

                    // Restaurant results use the same front-merge, matched by name.
                    if (currentHotelSearch.getRestaurantData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getRestaurantData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getRestaurantData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getRestaurantData().getResults().get(i).getName().equals(placeResults.get(j).getName())) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getRestaurantData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getRestaurantData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }
                    maxResults = currentHotelSearch.getRestaurantData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;


                    buildPlaceList(fetchRadius);
                } else if (currentHotelSearch.getGasStationData() != null && currentHotelSearch.getType().equals("gas_station")) {

                    // Gas station results use the same front-merge, matched by name.
                    if (currentHotelSearch.getGasStationData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getGasStationData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getGasStationData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getGasStationData().getResults().get(i).getName().equals(placeResults.get(j).getName())) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getGasStationData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getGasStationData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }
                    maxResults = currentHotelSearch.getGasStationData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;


                    buildPlaceList(fetchRadius);
                } else if (currentHotelSearch.getTouristData() != null && currentHotelSearch.getType().equals("tourist")) {

                    // Tourist results use the same front-merge, matched by name.
                    if (currentHotelSearch.getTouristData().getResults().size() != 0) {
                        for (int i = currentHotelSearch.getTouristData().getResults().size() - 1; i >= 0; i--) {
                            boolean modified = false;
                            if (placeResults.isEmpty()) {
                                placeResults.add(0, currentHotelSearch.getTouristData().getResults().get(i));
                                modified = true;
                            }
                            for (int j = 0; j < placeResults.size() && !modified; j++) {
                                if (currentHotelSearch.getTouristData().getResults().get(i).getName().equals(placeResults.get(j).getName())) {
                                    placeResults.get(j).setDistance(currentHotelSearch.getTouristData().getResults().get(i).getDistance());

                                    PlaceResult item = placeResults.remove(j);
                                    placeResults.add(0, item);

                                    modified = true;

                                } else if (j == placeResults.size() - 1 && !modified) {
                                    placeResults.add(0, currentHotelSearch.getTouristData().getResults().get(i));
                                    modified = true;
                                }
                            }

                        }

                    }
                    maxResults = currentHotelSearch.getTouristData().getResults().size();
                    int fetchRadius = currentHotelSearch.getRadiusContext().getAmount();
                    if (currentHotelSearch.getRadiusContext().getUnit().equals("km"))
                        fetchRadius = fetchRadius * 1000;


                    buildPlaceList(fetchRadius);
                }

            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            // Automatic searches end here and never reach the location, voice, filter-icon or
            // language handling below.
            return;
        }

            // Both values must be present and non-empty. They are parsed as integers into
            // defaultZoom and minMoveDistance, and a non-numeric value throws, which ends this
            // handler in its catch.
            if (currentHotelSearch!= null && currentHotelSearch.getTimeHit() != null && currentHotelSearch.getDistanceHit() != null && !currentHotelSearch.getTimeHit().isEmpty() && !currentHotelSearch.getDistanceHit().isEmpty()) {
                defaultZoom = Integer.parseInt(currentHotelSearch.getTimeHit());
                minMoveDistance = Integer.parseInt(currentHotelSearch.getDistanceHit());
            }
            // The probe URL and threshold change only together, when both values are present; a
            // non-numeric bandwidth throws as above.
            if (currentHotelSearch != null && currentHotelSearch.getImageUrl() != null && !currentHotelSearch.getImageUrl().isEmpty() && currentHotelSearch.getPoorBandwidth() != null && !currentHotelSearch.getPoorBandwidth().isEmpty()){
                cloudLogoUrl=currentHotelSearch.getImageUrl();
                slowNetworkThreshold=Integer.parseInt( currentHotelSearch.getPoorBandwidth());
            }
            // Any reply with a hotel search sets manualLocation from its address, even when that
            // address is null.
            if (currentHotelSearch != null)
                manualLocation = currentHotelSearch.getAddress();
            if (response.getDisplayText() != null)
                HotelArActivity.lastResponseText = response.getDisplayText();
            //no search result: show the FAQ answer or suggested queries
            if (currentHotelSearch == null && isBackgroundSearch) {
                lastSearchResponse = response;
                // The reply has no hotel search. With an FAQ it is answered here and the handler
                // returns before any result handling; without one it falls through and ends in
                // onRequestFailed.
                if (response.getFaq() != null) {
                    // The top answer is spoken only when its confidence is 90 or more; below that,
                    // the panel offers suggested queries. The answers list must have at least one
                    // entry.
                    if (isBackgroundSearch && response.getFaq().getAnswers().get(0).getNlpProbability() >= 90) {


                        isShowingSuggestions=false;
                        VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));

                        // The flags overload of Html.fromHtml needs API 24 (N); older devices use
                        // the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            VoiceSearchFragment.statusText.setText(Html.fromHtml(response.getFaq().getAnswers().get(0).getHtmlAnswer(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            VoiceSearchFragment.statusText.setText(Html.fromHtml(response.getFaq().getAnswers().get(0).getHtmlAnswer()));
                        }

                        voiceSearchFragment.speakText(response.getFaq().getAnswers().get(0).getAnswer());

                    } else if (isBackgroundSearch) {

                        isShowingSuggestions=true;
                        VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));

                        VoiceSearchFragment.statusText.setText("Few suggested queries for you");
                        voiceSearchFragment.speakText("Few suggested queries for you");
                    }
                    suggestionItems = response.getFaq().getAnswers();
                    return;
                }
            }
            // A reply with coordinates moves currentLocation to them. From then on, radius
            // filtering and camera positions use the searched place rather than the device fix.
            if (currentHotelSearch != null && response.getHotelSearch().getLatitude() != null && response.getHotelSearch().getLongitude() != null && !response.getHotelSearch().getLatitude().isEmpty() && !response.getHotelSearch().getLongitude().isEmpty()) {


                ArActivity.lastQuery = response.getHotelSearch().getLatitude();

                ArActivity.lastFilter = response.getHotelSearch().getLongitude();
                Location overlayLocation = new Location("location");

                overlayLocation.setLatitude(Double.parseDouble(response.getHotelSearch().getLatitude()));

                overlayLocation.setLongitude(Double.parseDouble(response.getHotelSearch().getLongitude()));

                currentLocation = overlayLocation;

                // A missing place name, or a named place other than current location, fixes the
                // location, and runAutoSearch will not search again while it is fixed. The literal
                // current location or an empty name releases it and clears cityFilter.
                if (response.getHotelSearch().getGlobalChangePlace() == null) {
                    locationFixed = true;

                } else if (!response.getHotelSearch().getGlobalChangePlace().isEmpty() && ! response.getHotelSearch().getGlobalChangePlace().equals("current location")) {
                    locationFixed = true;
                    cityFilter=response.getHotelSearch().getGlobalChangePlace();
                } else {
                    locationFixed = false;
                    cityFilter="";
                }
            }

            // Refresh mode follows this search. It changes whether runAutoSearch replays the query
            // or searches ahead, and whether redraws zoom or only pan.
            isRefreshEnabled = isRefresh;

            isVoiceActive = false;

            FrameLayout tempLayout = (FrameLayout)
                    findViewById(R.id.layout_filter_section);

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (tempLayout != null) {
                    tempLayout.setVisibility(View.VISIBLE);
                }

            } else {
                if (tempLayout != null) {
                    tempLayout.setVisibility(View.INVISIBLE);
                }
                // Without both permissions the filter section is hidden and the user is asked to
                // grant them in settings.
                Toast.makeText(this, "You have forcefully denied some of the required permissions for location or camera. Please open settings, go to permissions and allow them.", Toast.LENGTH_LONG).show();
            }

            // In camera mode hasGyroscope is set on every successful reply.
            if (cameraMode) {

                hasGyroscope = true;
            }

            topOverlay.setVisibility(View.GONE);

            // The endpoint of this reply is kept for the searches that follow.
            VoiceSearchFragment.searchEndpoint = searchEndpoint;
            HotelSearchResult data = response.getHotelSearch();

            // A reply that reaches this point without a hotel search is treated as a failure.
            if (data == null) {
                onRequestFailed(response, isVoiceSearch, isBackgroundSearch, isRefresh, isAutoSearch);

                return;
            }

            // Help prompts and the language text are read by the voice panel, which repopulates
            // its cue containers right away when it is visible.
            suggestions = data.getHelp();

            searchQuery = data.getLangText();

            if (voiceSearchFragment != null && voiceSearchFragment.isVisible()) {

                voiceSearchFragment.populateCueContainers();
            }

            // hotelMarkers is replaced only when the reply carries hotel data; place replies leave
            // it as it was.
            if (data.getHotelData() != null) {

                hotelMarkers = data.getHotelData();
            }
            searchResponse = data;
            toggleProgress(false);


            new ArHotelFilters();

            // Example: amount 3 with unit km gives 3000 meters for a new search.
            int displayMeters = data.getRadiusContext().getAmount();
            if (data.getRadiusContext().getUnit().equals("km"))
                displayMeters = displayMeters * 1000;

            // An empty language code keeps the previous language.
            if (!data.getLangCode().equals(""))
                languageCode = data.getLangCode();
            if (data.getType().equals("hotel")) {

                // Only a user search resets maxResults and the count display; a refresh keeps the
                // earlier cap.
                if (!isRefresh) {


                    maxResults = hotelMarkers.size();

                    messageValueView.setText(String.format("" + hotelMarkers.size()));
                }

                // buildHotelList also stores whichever radius it receives in searchRadius.
                if (! isRefresh)
                    buildHotelList(displayMeters);
                else
                    buildHotelList(searchRadius);//on refresh keep the current search radius

                // The parsed filters become currentFilters, so the filter screen opens with what
                // the server understood. A second copy is built for the icon test below.
                filtersApplied = false;
                currentFilters = buildFiltersFrom(data);
                ArHotelFilters showFilters = buildFiltersFrom(data);
                // The plain filter icon shows only when all of these hold: the radius is 1000, no
                // ratings are set, each price bound is unset (0) or at its default (1000 / 20000),
                // and no option or amenity flag is set. Any single setting switches to the active
                // icon. These defaults must stay in step with minPrice, maxPrice and
                // searchRadius.
                if (searchRadius == 1000 && showFilters.getTripAdvisorRatingList().size() == 0 && showFilters.getStarRatingList().size() == 0 && (showFilters.getStartSelectedPriceIndex() == 0 || showFilters.getStartSelectedPriceIndex() == 1000) && (showFilters.getEndSelectedPriceIndex() == 0 || showFilters.getEndSelectedPriceIndex() == 20000) && !showFilters.isFreeCancellation() && !showFilters.isFreeBreakfast() && !showFilters.isFreeWifi() &&
                        !showFilters.isAirportTransportation() &&
                        !showFilters.isAirportTransportationsFree() &&
                        !showFilters.isAirConditioner() &&
                        !showFilters.isATM_Banking() &&
                        !showFilters.isBar() &&
                        !showFilters.isBreakfastService() &&
                        !showFilters.isFitnessCentre() &&
                        !showFilters.isFullServiceHealthSpa() &&
                        !showFilters.isHealthClub() &&
                        !showFilters.isInternetAccess() &&
                        !showFilters.isJacuzzi() &&
                        !showFilters.isLaundryFacilities() &&
                        !showFilters.isNightClub() &&
                        !showFilters.isParking() &&
                        !showFilters.isPoolsideBar() &&
                        !showFilters.isRestaurant() &&
                        !showFilters.isRoomService() &&
                        !showFilters.isSpaServicesOnsiteFree() &&
                        !showFilters.isSuitableForChildren() &&
                        !showFilters.isSwimmingPool() &&
                        !showFilters.isWifi()) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                // The filter button opens the filter screen. onResponse can later rebind it to
                // close the details card.
                hotelFilterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHotelFilters();
                    }
                });

                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                {
                    loadingLayout.setVisibility(View.INVISIBLE);
                    hotelFilterLayout.setVisibility(View.VISIBLE);
                }//if location and camera permission is on show filter button
                else
                    hotelFilterLayout.setVisibility(View.INVISIBLE);

                currentCategory = "hotel";
                searchType = "hotel";
                messageText.setText("Hotel");
                // commonFilterFragment must already exist. showArFilterBar creates it, either in
                // onCreate or when onboarding is dismissed.
                commonFilterFragment.updateFilterIcon(currentCategory);
            } else if (data.getType().equals("atm")) {

                // Each place type replaces placeResults with its own list from the reply, and its
                // data block must be present.
                placeResults = response.getHotelSearch().getAtmData().getResults();
                messageText.setText("Atm");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                // Place types use a radius-only icon test: any radius other than 1000 shows the
                // active filter icon.
                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "atm";
                searchType = "atm";
                commonFilterFragment.updateFilterIcon("atm");
            } else if (data.getType().equals("police")) {

                placeResults = response.getHotelSearch().getPoliceData().getResults();
                messageText.setText("Police");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "police";
                searchType = "police";
                commonFilterFragment.updateFilterIcon("police");
            } else if (data.getType().equals("hospital")) {

                placeResults = response.getHotelSearch().getHospitalData().getResults();
                messageText.setText("Hospital");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "hospital";
                searchType = "hospital";
                commonFilterFragment.updateFilterIcon("hospital");
            } else if (data.getType().equals("restaurant")) {

                placeResults = response.getHotelSearch().getRestaurantData().getResults();
                messageText.setText("Restaurant");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "restaurant";
                searchType = "restaurant";
                commonFilterFragment.updateFilterIcon("restaurant");
            } else if (data.getType().equals("gas_station")) {

                placeResults = response.getHotelSearch().getGasStationData().getResults();
                messageText.setText("Gas Station");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "gas_station";
                searchType = "gas_station";
                commonFilterFragment.updateFilterIcon("gas_station");
            } else if (data.getType().equals("tourist")) {

                placeResults = response.getHotelSearch().getTouristData().getResults();
                messageText.setText("Tourist Spot");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }

                if (!isRefresh)
                    buildPlaceList(displayMeters);
                else
                    buildPlaceList(searchRadius);

                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "tourist";
                searchType = "tourist";
                commonFilterFragment.updateFilterIcon("tourist");
            } else if (!data.getContext().equals("")) {

                // A reply of another type with a non-empty context uses the generic data list. It
                // always builds at the server radius, even on refresh, and leaves the filter bar's
                // icon unchanged.
                placeResults = response.getHotelSearch().getData().getResults();
                messageText.setText("Results");
                if (!isRefresh) {


                    maxResults = placeResults.size();

                    messageValueView.setText(placeResults.size() + "");
                }


                buildPlaceList(displayMeters);


                if (searchRadius == 1000) {
                    filterButton.setImageResource(R.drawable.filter);
                } else {
                    filterButton.setImageResource(R.drawable.ic_filter_active);
                }
                currentCategory = "results";
                searchType = "results";
            } else
            if (data.getClearFlag().equals("true")) {



                // A clear flag with no matching type resends a plain query for the current
                // category through sendPlacesQuery.
                sendPlacesQuery(currentCategory);

            }

            // A non-English reply switches speech to that language and translates the display text
            // into it; the translation is shown and spoken in onTranslateVoiceSuccess. An English
            // reply is shown and spoken directly, but only for background searches.
            if (voiceSearchFragment != null) {
                if (!languageCode.equals("en")) {
                    new Handler();
                    VoiceSearchFragment.textToSpeech.setLanguage(Locale.forLanguageTag(languageCode));

                    // searchOption false routes the translation to the spoken-reply branch of
                    // onTranslateVoiceSuccess, or to the re-search branch if awaitingTranslation
                    // is set.
                    bindTranslateListener(this);
                    TranslateRetrofitProvider.GetTranslateData(new TranslateRequest(response.getDisplayText(), languageCode), translateListener, false, response.getDisplayText(), isBackgroundSearch);

                } else {

                    if (isBackgroundSearch) {
                        VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));

                        VoiceSearchFragment.statusText.setText(response.getDisplayText());
                        voiceSearchFragment.speakText(response.getDisplayText());

                    }
                }   if (overlayView != null) {

                    overlayView.setWillNotDraw(false); // Ensures it's marked for redraw

                }

            }

            // Outside camera mode, markers are redrawn at once rather than waiting for the 15 s
            // loop.
            if (!cameraMode) {

                if (data.getType().equals("hotel")) {

                    loadHotelMarkers();
                } else {

                    loadPlaceMarkers();
                }

            }

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }


    /**
     * Parses a reply's filter values into a new ArHotelFilters. Rating strings become integers,
     * non-empty price bounds become selected prices, option names set the three free flags and
     * amenity codes set amenity flags. A non-numeric rating or price throws NumberFormatException.
     * getOptions and getAmenities are iterated without a null check.
     */
    public ArHotelFilters buildFiltersFrom(HotelSearchResult data){
        ArHotelFilters filters = new ArHotelFilters();


if (data.getStarRatings()!=null)
        for (String val: data.getStarRatings()) {

            filters.getStarRatingList().add(Integer.parseInt(val));
        }

        if (data.getTripadvisorRatings() != null)
            for (String val: data.getTripadvisorRatings()) {

                filters.getTripAdvisorRatingList().add(Integer.parseInt(val));
            }

        // An empty bound leaves the selected price as ArHotelFilters created it; showHotelFilters
        // later replaces a 0 with minPrice or maxPrice.
        if (!data.getPriceRangeLower().equals(""))
            filters.setStartSelectedPriceIndex(Integer.parseInt(data.getPriceRangeLower()));
        if (!data.getPriceRangeUpper().equals(""))
            filters.setEndSelectedPriceIndex(Integer.parseInt(data.getPriceRangeUpper()));

        filters.setFreeBreakfast(false);
        filters.setFreeCancellation(false);
        filters.setFreeWifi(false);

        // Only the exact lower-case names freebreakfast, freecancellation and freewifi set flags;
        // other options are ignored.
        for (String val : data.getOptions()) {

            if (val.equals("freebreakfast")) {
                filters.setFreeBreakfast(true);

            } else if (val.equals("freecancellation")) {
                filters.setFreeCancellation(true);
            } else if (val.equals("freewifi")) {
                filters.setFreeWifi(true);
            }
        }

        // Map amenity codes to filter flags
        for (String amenity: data.getAmenities()) {

                // Codes are compared as strings in a single else-if chain, so each code sets at
                // most one flag. Several codes can set the same flag, and codes not listed are
                // ignored.
                if (amenity.equals("2021")) {

                    filters.setSwimmingPool(true);
                }
             else if (amenity.equals("588")) {

                    filters.setAirConditioner(true);
                }
                else if (amenity.equals("801")||amenity.equals("54")) {

                    filters.setInternetAccess(true);
                }
               else if (amenity.equals("3")) {

                    filters.setAirportTransportation(true);
                }
                else if (amenity.equals("4")||amenity.equals("2034")) {

                    filters.setAirportTransportationsFree(true);
                }
                else if (amenity.equals("345")) {

                    filters.setSwimmingPool(true);
                }
           else if (amenity.equals("59")) {

                    filters.setLaundryFacilities(true);
                }
             else  if (amenity.equals("6")) {

                    filters.setATM_Banking(true);
                }
              else if (amenity.equals("9")) {

                    filters.setBar(true);
                }  else if (amenity.equals("100")) {

                    filters.setSuitableForChildren(true);
                }
                else if (amenity.equals("2089")||amenity.equals("355")) {

                    filters.setJacuzzi(true);
                }
        else if (amenity.equals("410")) {

                    filters.setFitnessCentre(true);
                }
              else  if (amenity.equals("58")||amenity.equals("691")) {

                    filters.setWifi(true);
                }
       else if (amenity.equals("337")) {

                    filters.setSpaServicesOnsiteFree(true);
                }
               else if (amenity.equals("2090")||amenity.equals("349")) {

                    filters.setNightClub(true);
                }
             else  if (amenity.equals("80")) {

                    filters.setPoolsideBar(true);
                }
                else if (amenity.equals("1001")||amenity.equals("1002")||amenity.equals("1003")||amenity.equals("1004")) {

                    filters.setParking(true);
                }  else if (amenity.equals("83")) {

                    filters.setRestaurant(true);
                }
                else if (amenity.equals("84")||amenity.equals("2060")) {

                    filters.setRoomService(true);
                }
                else if (amenity.equals("52")) {

                    filters.setHealthClub(true);
                }
        else if (amenity.equals("32")) {

                    filters.setBreakfastService(true);
                }
                else if (amenity.equals("336")) {

                    filters.setFullServiceHealthSpa(true);
                }
            }

        return filters;
    }

    /**
     * Shows the onboarding fragment and marks it as seen straight away, so the next launch goes
     * directly to the filter bar. dismissOnboarding removes it.
     */
    public void showOnboardScreen() {
        onboardFragment = new OnBoardArFragment();
        FragmentHelper.replaceFragment(onboardFragment, R.id.layout_onboard_screen, getSupportFragmentManager().beginTransaction(), "hotelOnBoardFragment", false);
        AppCommonsSharedPreference.updateArOnBoardView(this , true);

    }

    /**
     * Does nothing until a current location exists.
     */
    public void openDirections(Location destLocation) {

        if (getCurrentLocation() == null) return;
        launchMapsDirections(getCurrentLocation(), destLocation);

    }

    /**
     * Opens a maps directions URL from the given start. The destination comes from
     * selectedLatitude and selectedLongitude, set by the last marker tap, so destLocation does not
     * change the URL.
     */
    public void launchMapsDirections(Location startLocation, Location destLocation) {
        LatLng start = new LatLng(startLocation.getLatitude(), startLocation.getLongitude());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + start.latitude + "," + start.longitude + "&daddr=" + selectedLatitude + "," + selectedLongitude)));
    }

    // Destination point from a start point, a distance in meters and a bearing (great-circle);
    // the result is stored as strings in lastAddress / lastCity.
    public void computeDestination(double latitude, double longitude, double distance, float bearing) {
        // Spherical destination formula with an earth radius of 6,371,000 m, where the angular
        // distance is distance divided by that radius. Example: 6371 m at bearing 0 gives 0.001
        // rad, so latitude grows by about 0.0573 degrees and longitude is unchanged.
        double sinLatitude = Math.sin(Math.toRadians(latitude));
        double angularDistance = distance / 6.371E06;
        double latitudePart = sinLatitude * Math.cos(angularDistance);
        double distancePart = Math.cos(Math.toRadians(latitude)) * Math.sin(angularDistance);
        double bearingValue = bearing;
        double destLatitude = Math.asin(latitudePart + distancePart * Math.cos(Math.toRadians(bearingValue)));
        double destLongitude = Math.toRadians(longitude) + Math.atan2(Math.sin(Math.toRadians(bearingValue)) * Math.sin(angularDistance)
                * Math.cos(Math.toRadians(latitude)), Math.cos(angularDistance) - Math.sin(Math.toRadians(latitude)) * Math.sin(destLatitude));
        double latitudeDegrees = Math.toDegrees(destLatitude);
        double longitudeDegrees = Math.toDegrees(destLongitude);
        ArActivity.lastAddress = String.valueOf(latitudeDegrees);
        ArActivity.lastCity = String.valueOf(longitudeDegrees);
    }

    /**
     * Removes onboarding, hides its container, sends the first nearby search and then adds the
     * filter bar. The reply arrives later, and by then buildHotelList finds commonFilterFragment
     * in place.
     */
    public void dismissOnboarding() {

        FragmentHelper.removeFragment(onboardFragment,getSupportFragmentManager() );

        findViewById(R.id.layout_onboard_screen).setVisibility(View.GONE);

        searchNearby();

        showArFilterBar();

    }

    /**
     * A new filter bar replaces any earlier one each time and starts at the current searchRadius.
     */
    public void showArFilterBar() {
        commonFilterFragment = new CommonArFiltersFragment();
        commonFilterFragment.setDistanceMeters(searchRadius);
        FragmentHelper.replaceFragment(commonFilterFragment, R.id.layout_filter, getSupportFragmentManager().beginTransaction(), "arCommonFilter", false);
    }

    /**
     * Opens the filter screen for currentFilters. It first sets the price range to
     * minPrice..maxPrice and replaces unset (0) selected prices with those bounds; with the
     * defaults, a start of 0 becomes 1000 and an end of 0 becomes 20000. Category and radius
     * travel in the arguments, and overlay drawing stays off until back or resume turns it on.
     */
    public void showHotelFilters() {

        // The container is made visible here only while filtersApplied is false; applyFilters and
        // each hotel reply reset it to false.
        if (!filtersApplied) {

            findViewById(R.id.layout_hotel_filter).setVisibility(View.VISIBLE);//filter fragment
        }

        if (currentFilters == null) {
            currentFilters = new ArHotelFilters();
        }
        currentFilters.setStartPriceIndex(minPrice);
        currentFilters.setEndPriceIndex(maxPrice);

        if (currentFilters.getStartSelectedPriceIndex() == 0) {
            currentFilters.setStartSelectedPriceIndex(minPrice);
        }

        if (currentFilters.getEndSelectedPriceIndex() == 0) {
            currentFilters.setEndSelectedPriceIndex(maxPrice);
        }

        hotelFilterFragment = new ArHotelFilterFragment();

        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putParcelable(AR_HOTEL_FILTER_KEY, currentFilters);
        fragmentArgs.putString("type", currentCategory);
        fragmentArgs.putInt("updateRadius", searchRadius);
        hotelFilterFragment.setArguments(fragmentArgs);

        // The true argument is passed to FragmentHelper.replaceFragment; onBackPressed removes
        // this fragment itself and hides its container.
        FragmentHelper.replaceFragment(hotelFilterFragment, R.id.layout_hotel_filter, getSupportFragmentManager().beginTransaction(), "hotelArFilter", true);

        if (overlayView != null) {

            overlayView.setWillNotDraw(true);

        }
    }

    /**
     * Same price preparation as showHotelFilters. Here the container is made visible only when
     * filtersApplied is true, and only the filters are passed, without category or radius.
     */
    public void showFilterFragment() {

        if (filtersApplied) {
            findViewById(R.id.layout_hotel_filter).setVisibility(View.VISIBLE);
        }

        if (currentFilters == null) {
            currentFilters = new ArHotelFilters();
        }
        currentFilters.setStartPriceIndex(minPrice);
        currentFilters.setEndPriceIndex(maxPrice);

        if (currentFilters.getStartSelectedPriceIndex() == 0) {
            currentFilters.setStartSelectedPriceIndex(minPrice);
        }

        if (currentFilters.getEndSelectedPriceIndex() == 0) {
            currentFilters.setEndSelectedPriceIndex(maxPrice);
        }

        hotelFilterFragment = new ArHotelFilterFragment();

        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putParcelable(AR_HOTEL_FILTER_KEY, currentFilters);
        hotelFilterFragment.setArguments(fragmentArgs);

        FragmentHelper.replaceFragment(hotelFilterFragment, R.id.layout_hotel_filter, getSupportFragmentManager().beginTransaction(), "hotelArFilter", true);

        if (overlayView != null) {

            overlayView.setWillNotDraw(true);

        }

    }

    /**
     * Builds the list screen from the radius-filtered results, copying at most maxResults entries
     * in order. With nothing in range it returns and shows nothing. Hotels pass the copied hotels
     * plus all of visibleLocations; places pass hotelMarkers plus the copied places.
     */
    public void showHotelsList() {
        // isRefreshing stays set until a back press clears it, even when this method returns
        // early.
        isRefreshing=true;
        if (currentCategory.equals("hotel")) {
            ArrayList<Hotel2> hotelsInRadius = filterHotelsByRadius(searchRadius);
            ArrayList<Hotel2> hotelsLimitedList = new ArrayList<>();

            if (hotelsInRadius == null || hotelsInRadius.size() == 0) {
                return;
            }
            for (int i = 0; i < (hotelsInRadius.size()); i++) {//at most maxResults entries

                if (i < maxResults) {

                    hotelsLimitedList.add(new Hotel2(hotelsInRadius.get(i).getOrgName(), hotelsInRadius.get(i).getHotelId(), hotelsInRadius.get(i).getDistance(), hotelsInRadius.get(i).getSeoCity(), hotelsInRadius.get(i).getStarRating(), hotelsInRadius.get(i).getDeal(), hotelsInRadius.get(i).getLocation(), hotelsInRadius.get(i).getCloudImage()));

                } else {
                    break;
                }
            }

            if (hotelsLimitedList.size() != 0) {
                hotelsListFragment = new com.zalritro.hotels.fragments.ArListFragment(hotelsLimitedList, visibleLocations, currentCategory, searchRadius);

            }
        } else {

            ArrayList<ArLocation> placesLimitedList = new ArrayList<>();
            ArrayList<ArLocation> placesList =  filterPlacesByRadius(searchRadius);
            if (placesList == null || placesList.size() == 0) {
                return;
            }
            // Each place is copied into a new ArLocation, so the list screen does not share
            // entries with visibleLocations.
            for (int i = 0; i < (placesList.size()); i++) {
                if (i < maxResults) {

                    placesLimitedList.add(new ArLocation(placesList.get(i).getHotelId(), placesList.get(i).getName(), placesList.get(i).getPrice(), placesList.get(i).getRating(), placesList.get(i).getUrl(), placesList.get(i).getHotelLocation(), placesList.get(i).getTripAdvisorRating(), placesList.get(i).getOffer(), placesList.get(i).getAddress(), placesList.get(i).getDistance(), placesList.get(i).getRoomLeft(), placesList.get(i).getDistanceInMeters()));

                } else {
                    break;
                }
            }

            if (placesLimitedList.size() != 0) {
                hotelsListFragment = new com.zalritro.hotels.fragments.ArListFragment(hotelMarkers, placesLimitedList, currentCategory, searchRadius);

            }
        }


        FragmentHelper.replaceFragment(hotelsListFragment, R.id.layout_hotels_list, getSupportFragmentManager().beginTransaction(), "arListView", false);

        findViewById(R.id.layout_hotels_list).setVisibility(View.VISIBLE);

        if (overlayView != null) {

            overlayView.setWillNotDraw(true);

        }
    }

    /**
     * Builds the ordered question-and-answer log. The newest query comes first, then either the
     * previous conversations of the last hotel search or, in first-result mode, the FAQ answers.
     * With no entry it returns without showing anything; otherwise it dismisses the voice panel
     * and shows the log screen.
     */
    public void showFilterLogs() {
        try {
            //collect previous queries and their answers for the log view
            LinkedHashMap<String, List<String>> lastList = new LinkedHashMap<>();
            if (lastQueryPath != null && !lastQueryPath.trim().isEmpty()) {
                ArrayList<String> value = new ArrayList<String>();
                value.add(lastResponseText);
                // indexOf returns -1 when there is no comma, so adding 1 keeps the whole string.
                // "NEW_SEARCH, hotels within 1000 meters" becomes " hotels within 1000 meters",
                // leading space included.
                String key = lastQueryPath.substring(lastQueryPath.indexOf(",") + 1);
                lastList.put(key, value);
            }
            // searchResponse is set by the last reply with a hotel search. Before such a reply
            // this line throws, and the catch only logs it.
            if (searchResponse.getPreviousConversations() != null && searchResponse.getPreviousConversations().size() != 0 && !VoiceSearchClient.usingFirstResult) {
                for (int i = 0; i < searchResponse.getPreviousConversations().size(); i++) {

                    ArrayList<String> value2 = new ArrayList<String>();
                    String key2 = searchResponse.getPreviousConversations().get(i).getQuestion();
                    int start2 = key2.indexOf(",");
                    start2 += 1;
                    key2 = key2.substring(start2);

                    value2.add(searchResponse.getPreviousConversations().get(i).getAnswer());
                    if (lastList.containsKey(key2)) {
                        if (lastList.containsKey(key2 + " "))
                            key2 = key2 + "  ";
                        if (lastList.containsKey(key2 + "  "))
                            key2 = key2 + "   ";
                        if (lastList.containsKey(key2 + "   "))
                            key2 = key2 + "    ";
                        if (lastList.containsKey(key2 + "    "))
                            key2 = key2 + "     ";//if key is same append spaces

                        if (lastList.containsKey(key2 + "    "))
                            key2 = key2 + "     ";

                        else
                            key2 = key2 + " ";
                    }
                    // Whatever padding the lines above added, this loop keeps appending spaces
                    // until the key is unused, so an equal question never overwrites an earlier
                    // entry.
                    while (lastList.containsKey(key2))
                        key2 = key2 + " ";
                    lastList.put(key2, value2);
                }
            } else if (VoiceSearchClient.usingFirstResult) {
                // suggestionItems is set only by FAQ replies; in first-result mode without one,
                // this loop throws into the catch.
                for (int i = 0; i < suggestionItems.size(); i++) {

                    ArrayList<String> value2 = new ArrayList<String>();
                    String key2 = suggestionItems.get(i).getQuestion();
                    int start2 = key2.indexOf(",");
                    start2 += 1;
                    key2 = key2.substring(start2);

                    value2.add(suggestionItems.get(i).getAnswer());
                    if (lastList.containsKey(key2)) {
                        if (lastList.containsKey(key2 + " "))
                            key2 = key2 + "  ";
                        if (lastList.containsKey(key2 + "  "))
                            key2 = key2 + "   ";
                        if (lastList.containsKey(key2 + "   "))
                            key2 = key2 + "    ";
                        if (lastList.containsKey(key2 + "    "))
                            key2 = key2 + "     ";//if key is same append spaces

                        if (lastList.containsKey(key2 + "    "))
                            key2 = key2 + "     ";

                        else
                            key2 = key2 + " ";
                    }
                    while (lastList.containsKey(key2))
                        key2 = key2 + " ";
                    lastList.put(key2, value2);
                }

            }
            if (lastList.isEmpty() || lastList.size() == 0)
                return;
            // The voice panel must exist here, because showing the log dismisses it.
            voiceSearchFragment.dismiss();
            String title = "Logs";
            filterLogsFragment = new ArLogFragment(lastList, title);

            FragmentHelper.replaceFragment(filterLogsFragment, R.id.layout_hotel_logs, getSupportFragmentManager().beginTransaction(), "hotelArLogsFilter", false);

            findViewById(R.id.layout_hotel_logs).setVisibility(View.VISIBLE);
            if (overlayView != null) {

                overlayView.setWillNotDraw(true);

            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

    }

    //this method changes marker position when location resets or changes
    public void loadHotelMarkers() {
        // Each call counts toward markerFocusCount. In refresh mode only the first call after a
        // back-out reset zooms to 16; later calls keep the user's zoom and only recentre.
        markerFocusCount++;
        try {

            // An empty or missing filtered list clears the map and stops, so stale markers do not
            // remain after the radius shrinks.
            filteredHotels = filterHotelsByRadius(searchRadius);
            if (filteredHotels == null || filteredHotels.size() == 0) {
                googleMap.clear();
                return;
            }
            // Clears current markers
            googleMap.clear();

            for (int i = 0; i < filteredHotels.size(); i++) {



                // Markers follow the filtered order and stop at maxResults.
                if (i < maxResults) {
                    MarkerOptions opt = new MarkerOptions();

                    String title = filteredHotels.get(i).getOrgName();
                    String cityCode = filteredHotels.get(i).getSeoCity();
                    double latitude = filteredHotels.get(i).getLocation ().getLatitude ();
                    double longitude = filteredHotels.get(i).getLocation ().getLongitude ();
                    LatLng coordinates = new LatLng(latitude, longitude);

                    // currentLocation must be set here; a reply with coordinates may have moved it
                    // to the searched place.
                    LatLng current = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                    opt.position(coordinates);
                    opt.title(title);

                    // Hue 0 is red in BitmapDescriptorFactory. A missing rooms-left value or a
                    // price of -1 gives the red marker; any other hotel gets the green one.
                    if ( filteredHotels.get (i).getDeal () .getRoomsLeft () == null || filteredHotels.get (i).getDeal () .getPrice ().intValue () == -1) {
                        opt.icon(BitmapDescriptorFactory.defaultMarker(0.0f));
                    } else {
                        opt.icon(BitmapDescriptorFactory.defaultMarker(120.0f));//green: the hotel has deals

                    }

                    DebugLog.debugTagged("Hotel Data", title + " : " + latitude + " " + longitude);


                    googleMap.addMarker(opt);

                    // The camera moves on every drawn marker, always to the user position, so the
                    // final view equals a single move.
                    if (!isRefreshEnabled) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));// center on the current user location with zoom 16
                    } else {
                        if (markerFocusCount == 1) {

                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
                        } else
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(current));
                    }


                    // The click listener is replaced on each pass, so the one from the last drawn
                    // marker stays active. Its captured city only fills the card first;
                    // showMarkerDetails overwrites it with the matched hotel's city. Returning
                    // false keeps the map's default marker behaviour.
                    googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override//clicking a marker fills the card view
                        public boolean onMarkerClick(final Marker marker) {
                            if (!marker.getTitle().equals("Current Location"))
                                showMarkerDetails(marker, cityCode);

                            return false;
                        }
                    });

                } else {

                    break;
                }


            }


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    //this method changes marker position when location resets or changes of atm,police, etc.
    public void loadPlaceMarkers() {
        // Same redraw as loadHotelMarkers for places from visibleLocations. Every place gets the
        // red marker and opens showMarkerCard when tapped.
        markerFocusCount++;
        try {


            placeLocations = filterPlacesByRadius(searchRadius);
            if (placeLocations == null || placeLocations.size() == 0) {
                googleMap.clear();
                return;
            }

            // Clears current markers
           googleMap.clear();

            for (int i = 0; i < placeLocations.size(); i++) {


                if (i < maxResults) {
                    MarkerOptions opt = new MarkerOptions();

                    String title = placeLocations.get(i).getName();
                    // Overwritten for each drawn marker, so after the loop it holds the last drawn
                    // place's address.
                    placeAddress = placeLocations.get(i).getAddress();

                    double latitude = placeLocations.get(i).getHotelLocation().getLatitude();
                    double longitude = placeLocations.get(i).getHotelLocation().getLongitude();

                    placeLocations.get(i).getUrl();


                    LatLng coordinates = new LatLng(latitude, longitude);

                    LatLng current = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                    opt.position(coordinates);
                    opt.title(title);


                    opt.icon(BitmapDescriptorFactory.defaultMarker(0.0f));


                    googleMap.addMarker(opt);

                    if (!isRefreshEnabled) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
                    } else {
                        if (markerFocusCount == 1) {

                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
                        } else
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(current));
                    }


                    googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(final Marker marker) {
                            if (!marker.getTitle().equals("Current Location"))
                                showMarkerCard(marker);

                            return false;
                        }
                    });

                } else {
                    break;
                }


            }


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Sends the given text as a search with the current coordinates, session token and user email.
     * Unlike the other senders, it passes an empty endpoint to sendVoiceQuery.
     */
    public void sendPlacesQuery(String searchDescription) {
        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
        bindArSearchListener(this);

        final SearchRequest2 request = new SearchRequest2(searchDescription, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm, "false", "false",selectedCity);
        VoiceSearchClient.sendVoiceQuery("", request, arSearchListener, false, false, false);
    }

    /**
     * Sends an analytics action for a hotel tapped in AR. The hotel id goes both as a variable and
     * in the products string, after a leading semicolon.
     */
    public void trackHotelClick(String hotelId) {
        OmniturePOJO omniturePOJO = buildOmniturePojo();
        selectedCity = omniturePOJO.getMcvid();

        HashMap<String, String> mapVal = new HashMap();
        mapVal.put("adobe.hdp.hotelid", hotelId);
        mapVal.put("&&products", ";" + hotelId);
        mapVal.put("adobe.event.hotelarselect", "1");
        omniturePOJO.setMap(mapVal);

        omniturePOJO.setActionName("ar srp: hotel click");
        com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void onHotelsLoaded(ArrayList<ArLocation> places, boolean hotels) {//show data in hotel detail fragment screen

        if (places.size() == 0)
            return;

        if (placesDetailsFragment == null) {
            placesDetailsFragment = new ArHotelDetailFragment();

            placesDetailsFragment.setPlaces(places, hotels);

            FragmentHelper.replaceFragment(placesDetailsFragment, R.id.layout_details, getSupportFragmentManager().beginTransaction(), "arPlacesDetails", false);
        } else {
            placesDetailsFragment.setPlaces(places, hotels);
            placesDetailsFragment.setProperties();
        }
        if (overlayView != null) {

            overlayView.setWillNotDraw(true);

        }
        toggleDetailsPanel(true);

    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Starts a place search for a type: for example radius 500 and category atm send "atm within
     * 500 meters". The radius becomes searchRadius at once, and the detail panel gets the new
     * place key.
     */
    public void searchByCategory(int radius, String category) {
        toggleProgress(true);
        this.category = category;

        this.searchRadius = radius;

        if (placesDetailsFragment != null)
            placesDetailsFragment.setPlaceKey(category);
        String searchDescription = "" + this.category + " within " + radius + " meters";

        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
        bindArSearchListener(this);

        final SearchRequest2 request = new SearchRequest2(searchDescription, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm, "false", "false",selectedCity);
        VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, false);
    }

    /**
     * Fills the details card for a tapped place. It finds the visibleLocations entry whose
     * coordinates equal the marker's, and the first match wins. Ratings and price are cleared and
     * selectedHotelId is emptied, so a tap on the card does not open hotel details.
     */
    private void showMarkerCard(Marker chosenMarker) {
        DebugLog.verboseTagged("Click", chosenMarker.getTitle());

        hotelDetailsCard.setVisibility(View.VISIBLE);//hotel detail card
        cardCloseButton.setVisibility(View.VISIBLE);
        titleText.setText(chosenMarker.getTitle());
        if (currentCategory.equals("hotel")) {
            findViewById(R.id.start_price_ar).setVisibility(View.VISIBLE);//price view
        } else {
            findViewById(R.id.start_price_ar).setVisibility(View.INVISIBLE);
        }
        selectedLatitude = chosenMarker.getPosition().latitude;
        selectedLongitude = chosenMarker.getPosition().longitude;
        String toSetLat = ""+selectedLatitude;
        String toSetlong = ""+selectedLongitude;


        for (int i = 0; i < visibleLocations.size(); i++) {
            ArLocation marker = visibleLocations.get(i);
            String tempLat = ""+ marker.getHotelLocation().getLatitude();
            String tempLong = ""+ marker.getHotelLocation().getLongitude();
            // Comparing the string forms of the doubles amounts to exact equality of the
            // coordinates.
            if (toSetLat.equals(tempLat)&& toSetlong.equals(tempLong)) {
                selectedHotelId = "";

                ratingBar.setRating(0);
                priceText.setText("");
                // Online, the server's distance text is shown. Offline, the distance to
                // currentLocation is computed and shown only within searchRadius; otherwise the
                // previous text stays.
                if (! hasInternet)
                {//if no internet calculate the distance locally
                    Location mapLoc = new Location(visibleLocations.get(i).getName());
                    mapLoc.setLatitude(visibleLocations.get(i).getHotelLocation().getLatitude());
                    mapLoc.setLongitude(visibleLocations.get(i).getHotelLocation().getLongitude());
                    mapLoc.setAltitude(0.0);
                    double distance = (double)(currentLocation.distanceTo(mapLoc));
                    String distanceFormat="";
                    if (distance <= searchRadius) {


                        // Under 1000 m whole meters are shown; from 1000 m on, kilometres are
                        // shown unrounded, so 1500 m gives 1.5 Kms.
                        if (distance<1000) {
                            distanceFormat = codePointToString(9992) + (int) distance + " Mtrs";
                        } else {
                            distanceFormat= codePointToString(9992) + distance / 1000 + " Kms";
                        }
                        cardDistanceText.setText(distanceFormat);
                    }

                }
                else
                    cardDistanceText.setText(marker.getDistance());
                addressText.setText(marker.getAddress());
                PicassoUtils.newInstance().loadImage(this,marker.getUrl(), hotelImageView, R.drawable.hotel_default_small_image);
                break;
            }



        }


    }

    /**
     * Fills the card for a tapped hotel. After reading the position, it looks for the hotelMarkers
     * entry with exactly the same coordinates and sets image, id, city, price, stars and distance,
     * then routes card taps to onClick. An error on one hotel is logged and the search goes on;
     * with no match, the card keeps the title and the captured city.
     */
    private void showMarkerDetails(Marker chosenMarker,String cityCode) {

        hotelDetailsCard.setVisibility(View.VISIBLE);
        titleText.setText(chosenMarker.getTitle());
        addressText.setText(cityCode);

        String toSetLat;
        String toSetlong;
        try {
        selectedLatitude = chosenMarker.getPosition ().latitude;
        selectedLongitude = chosenMarker.getPosition ().longitude;
        if ( currentCategory.equals ( "hotel" ) ){
            findViewById ( R.id.start_price_ar ).setVisibility ( View.VISIBLE );
        } else {
            findViewById ( R.id.start_price_ar ).setVisibility ( View.INVISIBLE );
        }
        toSetLat = "" + selectedLatitude;
        toSetlong = "" + selectedLongitude;
        } catch ( Exception ex){
            DebugLog.error(ex.getMessage());
            return;
        }

        try {
        for (int i = 0; i < hotelMarkers.size(); i++) {
            try {
            Hotel2 marker = hotelMarkers.get ( i );
            String tempLat = "" + marker.getLocation ().getLatitude ();
            String tempLong = "" + marker.getLocation ().getLongitude ();
            if (toSetLat.equals(tempLat) && toSetlong.equals(tempLong)) {

                    DebugLog.verboseTagged ( "HotelMarkerIsClicked",marker.getOrgName () );
                    DebugLog.verboseTagged ( "ImageHotel","" + marker.getCloudImage ().getUrl () );
                    // The image loads only for a non-empty URL; otherwise the previous image
                    // stays.
                    if (marker.getCloudImage().getUrl() != null && !marker.getCloudImage().getUrl().equals ( "" )){
                        DebugLog.verboseTagged ( "ImageHotel", marker.getCloudImage ().getUrl () );
                        PicassoUtils.newInstance().loadImage ( this, marker.getCloudImage ().getUrl (), hotelImageView, R.drawable.hotel_default_small_image );
                    }



                    selectedHotelId = marker.getHotelId ();
                    addressText.setText(marker.getSeoCity());
                    hotelDetailsCard.setOnClickListener ( this );
                    // A price of -1 shows NA, which also stops onClick from fetching details.
                    if ( marker.getDeal ().getPrice().intValue () != -1 ){
                        priceText.setText ( "₹ " + marker.getDeal ().getPrice().intValue () );

                    } else {
                        priceText.setText ( "NA" );
                    }



                    ratingBar.setRating ( marker.getStarRating ().intValue () );


                    if ( hasInternet ) {
                        // Meters are cut at the decimal point, so 850.7 becomes 850 Mtrs.
                        // Kilometres keep one decimal without rounding: 2345 becomes 2.345 and
                        // then 2.3 Kms.
                        double distance = marker.getDistance ();
                        if ( distance < 1000 ) {

                            String distanceStr = ""+distance;
                            int period= distanceStr.indexOf(".");
                            if (period >0) {
                                distanceStr = distanceStr.substring(0, period);
                                distanceStr = distanceStr + " Mtrs";
                            }
                            else
                                distanceStr = distanceStr + " Mtrs";
                            cardDistanceText.setText ( distanceStr );
                        } else {
                            distance = distance/1000;
                            String distanceStr = ""+distance;
                            int period= distanceStr.indexOf(".");
                            if (period >0) {
                                distanceStr = distanceStr.substring(0, period+2);
                                distanceStr = distanceStr + " Kms";

                            }
                            else
                                distanceStr = distanceStr + " Mtrs";

                            cardDistanceText.setText ( distanceStr  );
                        }

                    } else {//if no internet calculate distance from current location
                        // Offline, the distance is measured from currentLocation and shown, with
                        // the symbol prefix, only within searchRadius; otherwise the text from an
                        // earlier tap stays.
                        Location mapLoc = new Location ( marker.getOrgName () );
                        mapLoc.setLatitude ( marker.getLocation ().getLatitude () );
                        mapLoc.setLongitude ( marker.getLocation ().getLongitude () );
                        mapLoc.setAltitude ( 0.0 );
                        double distance = (double) (currentLocation.distanceTo ( mapLoc ));
                        if ( distance <= searchRadius ) {
                            if ( distance < 1000 ) {
                                String distanceStr = ""+distance;
                                int period= distanceStr.indexOf(".");
                                if (period >0) {
                                    distanceStr = distanceStr.substring(0, period);
                                    distanceStr = distanceStr + " Mtrs";
                                    cardDistanceText.setText ( codePointToString ( 9992 ) + distanceStr );
                                }
                                else {
                                    distanceStr = distanceStr + " Mtrs";
                                    cardDistanceText.setText ( codePointToString ( 9992 ) + distanceStr );
                                }
                            }
                            else {
                                distance = distance/1000;
                                String distanceStr = ""+distance;
                                int period= distanceStr.indexOf(".");
                                if (period >0) {
                                    distanceStr = distanceStr.substring(0, period+2);
                                    distanceStr = distanceStr + " Kms";
                                    cardDistanceText.setText ( codePointToString ( 9992 ) + distanceStr );
                                }
                                else {
                                    distanceStr = distanceStr + " Mtrs";
                                    cardDistanceText.setText ( codePointToString ( 9992 ) + distanceStr );
                                }
                            }
                        }
                    }


                    // The first matching hotel ends the search.
                    return;

            }
            } catch ( Exception ex){
                DebugLog.debug(ex.toString());
            }



        }


        } catch ( Exception ex){
            DebugLog.error(ex.getMessage());
        }
    }
    public ArOverlayView getOverlayView() {
        return overlayView;
    }


    /**
     * Card taps open hotel details only when a hotel was matched and it has a price. The tap is
     * tracked first, then details are requested with the current location, and the reply arrives
     * in onResponse as REQUEST_CODE_TWO.
     */
    @Override
    public void onClick(View view) {
        if ( view.getId () == R.id.hotel_details_ar ) {
            if ( !selectedHotelId.equals ( "" ) && !priceText.getText ().equals ( "NA" ) ){
                trackHotelClick(selectedHotelId);
                fetchHotelDetails(selectedHotelId, currentLocation);
            }
        }
    }

    /**
     * Requests details for an AR place with check-in today and check-out tomorrow, one RoomData(1,
     * 1, 0) converted by toGuestCounts, and an empty child-age array. The reply arrives in
     * onResponse as REQUEST_CODE_TWO.
     */
    public void fetchHotelDetailsFor(ArLocation place) {
        HotelSharedPreferenceUtils.getHotelSearchPageId(this);
        Calendar calendar=Calendar.getInstance();
        Date currentDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDay=calendar.getTime();

        ArrayList<RoomData> roomDatas = new ArrayList<RoomData>();
        roomDatas.add(new RoomData(1, 1, 0));
        int [][] childAges= new int[0][0];

        ArrayList<GuestCount> guestCounts=toGuestCounts(roomDatas);

        HotelService.fetchHotelDetails(false, HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(place.getHotelId(),"",currentDate,nextDay, 1, guestCounts, childAges ,false, place.getHotelLocation(),true, false, null,HotelArActivity.this, false,""), RequestCodes.REQUEST_CODE_TWO,this, HotelArActivity.this, true, ClientInfo.get());
    }
    /**
     * Same request as fetchHotelDetailsFor, built from an id and a location instead of an
     * ArLocation.
     */
    public void fetchHotelDetails(String hotelId, Location hotelLocation){

        HotelSharedPreferenceUtils.getHotelSearchPageId(this);
        Calendar calendar=Calendar.getInstance();
        Date currentDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDay=calendar.getTime();

        ArrayList<RoomData> roomDatas = new ArrayList<RoomData>();
        roomDatas.add(new RoomData(1, 1, 0));
        int [][] childAges= new int[0][0];

        HotelService.fetchHotelDetails(false, HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelId,"",currentDate,nextDay, 1, toGuestCounts(roomDatas), childAges ,false, hotelLocation,true, false, null,HotelArActivity.this, false,""), RequestCodes.REQUEST_CODE_TWO,this, HotelArActivity.this, true, ClientInfo.get());
    }

    /**
     * Gets the OrmLite helper once and caches it, so the single releaseHelper in onDestroy
     * balances the single acquisition.
     */
    public ORMDatabaseHelper getHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return dbHelper;
    }

    /**
     * One GuestCount per room, built from getAdtCount and getChdCount, in room order.
     */
    public ArrayList<GuestCount> toGuestCounts(ArrayList<RoomData> roomData){
        ArrayList<GuestCount> list = new ArrayList<GuestCount>();

        for(int i=0; i<roomData.size(); i++){
            RoomData data = roomData.get(i);

            GuestCount guestCount = new GuestCount(data.getAdtCount(), data.getChdCount());
            list.add(guestCount);
        }

        return list;
    }
    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        if (successResponse != null && successResponse.getPojObject() != null) {
            ResponseContainer responseContainerObject = (ResponseContainer) successResponse.getPojObject();
            if(responseContainerObject!=null) {
                if (responseContainerObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
                    if (category.equalsIgnoreCase("hotel")){

                        HotelSearchResponseContainer hotelSearchResponseContainer = (HotelSearchResponseContainer) responseContainerObject;
                        hotelResults = toResultsList(hotelSearchResponseContainer.getHotelSearchResponse());
                        try {

                            // If the range cannot be read, the previous price bounds stay. The
                            // actual minimum and maximum are truncated to int.
                            RangeFilter triple = hotelSearchResponseContainer.getHotelSearchResponse().getHotelFilterDetails().getRangeFilterList().get(0);
                            minPrice = (int) triple.getActualMin();

                            maxPrice = (int) triple.getActualMax();
                        } catch (Exception ex) {
                            DebugLog.error(ex.getMessage());
                        }
                        toggleProgress(false);
                        saveHotelResults(hotelResults);
                        buildHotelList(searchRadius);

                        hotelFilterLayout.setVisibility(View.VISIBLE);
                        hotelFilterLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hotelDetailsCard.setVisibility (View.INVISIBLE );
                            }
                        });

                    }else{
                        toggleProgress(false);
                    }
                }

                else if (responseContainerObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {

                    HotelDetailResponseContainer hotelDetailResponseContainer = (HotelDetailResponseContainer) responseContainerObject;
                    Intent intent = new Intent(this, HotelDetailActivity.class);
                    // Property type hotels, in any case, marks a regular hotel; anything else
                    // opens the detail screen as a home stay.
                    if ("hotels".equalsIgnoreCase(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getPropertyType()))
                        intent.putExtra("isViaHomeStay", false);
                    else
                        intent.putExtra("isViaHomeStay", true);
                    intent.putExtra("detailRequest", detailRequest);
                    intent.putExtra("isCameFromBookingEngine", true);
                    intent.putExtra("hotel_details", (Parcelable) hotelDetailResponseContainer);
                    HotelSharedPreferenceUtils.storeHotelReviewData(this, hotelDetailResponseContainer);
                    intent.putExtra("isCameFromAR",true);
                    startActivity(intent);
                    // The details layout is hidden once the detail screen is launched.
                    detailsLayout.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        // cancel(false) lets a running save finish without interruption. The helper is released
        // only if getHelper created one.
        if ( hotelDetailsTask != null )
            hotelDetailsTask.cancel ( false );
        if ( dbHelper != null ) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        // Task errors only hide the spinner.
        toggleProgress(false);
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        toggleProgress(false);

        try {

            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {

                CommonUtils.displayErrorMessage(this, getString(com.zalritro.appcommons.R.string.network_errormessage), false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(this, getString(com.zalritro.appcommons.R.string.timeout_errormessage), false);

            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(this, getString(com.zalritro.appcommons.R.string.socket_timeout_errormessage), false);
            } else {
                CommonUtils.displayErrorMessage(this, getString(com.zalritro.appcommons.R.string.connectivity_errormessage), false);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Casts the context to the translation callback. A context that does not implement it raises
     * ClassCastException, which is logged and leaves the previous listener in place; every call in
     * this class passes the activity itself.
     */
    public void bindTranslateListener(Context context) {
        try {
            translateListener = (TranslateRetrofitProvider.OnTranslateVoiceCall) context;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Same cast-and-store pattern for the speech callback.
     */
    public void bindVoiceSearchListener(Context context) {
        try {
            voiceSearchListener = (SpeechRetrofitProvider.OnSpeechVoiceSearchCall) context;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Same cast-and-store pattern for the search callback used by every sendVoiceQuery call here.
     */
    public void bindArSearchListener(Context context) {
        try {
            arSearchListener = (VoiceSearchClient.VoiceSearchCallback) context;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    @Override
    public void onSpeechSearchSuccess(SpeechResponse response, String alternativeLanguage, boolean useAltLang) {

        if (response.getResults() != null) {



            if (voiceSearchFragment != null) {
                VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));

                VoiceSearchFragment.statusText.setText(response.getResults().get(0).getAlternatives().get(0).getTranscript());
            }


            bindTranslateListener(this);
            // useAltLang is passed on as the flag that later decides whether the search reply is
            // shown in the voice panel.
            TranslateRetrofitProvider.GetTranslateData(new TranslateRequest(response.getResults().get(0).getAlternatives().get(0).getTranscript(), "en"), translateListener, true, "", useAltLang);

        } else {
            if (useAltLang) {
                VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_2));
                VoiceSearchFragment.statusText.setText("Sorry we did not understand !");
                voiceSearchFragment.speakText("Sorry we did not understand !");
            }
        }
    }


    @Override
    public void onTranslateVoiceFailure(TranslateResponse response, boolean searchOption) {

    }

    @Override
    public void onTaskError(String msg, int taskCode) {

    }

    @Override
    public void onTranslateVoiceSuccess(TranslateResponse response, boolean searchOption, String originalText, boolean useStatusText) {
        if (searchOption) {
            translatedQuery = response.getData().getTranslations().get(0).getTranslatedText();

            bindArSearchListener(this);

            DebugLog.verboseTagged("time","textTranslated");
            String sessionId=SharedPreferenceForLogin.getSSOToken(this);
            UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
            final SearchRequest2 request = new SearchRequest2(translatedQuery,  ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName,userDetails.getEmailId(), ArActivity.searchRadiusKm,"false","false",selectedCity);
            VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener,useStatusText, false, false);
        } else if (awaitingTranslation) {
            lastTranslateResponse = response;


            String translatedAlternativeQuery = response.getData().getTranslations().get(0).getTranslatedText();
            awaitingTranslation = false;

            String sessionId=SharedPreferenceForLogin.getSSOToken(this);
            UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);

            final SearchRequest2 request = new SearchRequest2(translatedAlternativeQuery,  ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName,userDetails.getEmailId(), ArActivity.searchRadiusKm,"false","false",selectedCity);
            VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener,useStatusText, false, false);
        } else {

            VoiceSearchFragment.textToSpeech.setLanguage(Locale.forLanguageTag(languageCode));

            String translateText = response.getData().getTranslations().get(0).getTranslatedText();

            if (useStatusText) {
                VoiceSearchFragment.statusText.setText(translateText);
                VoiceSearchFragment.statusText.setTextColor(ContextCompat.getColor(this, R.color.voice_search_anim_color_1));

            }

            lastTranslateResponse = response;

            // Only hi replies are spoken in translation; other languages show the translation but
            // speak the English original with a US voice.
            if (languageCode.equals("hi")) {
                if (useStatusText)
                    voiceSearchFragment.speakText(translateText);
            } else {
                VoiceSearchFragment.textToSpeech.setLanguage(Locale.US);
                if (useStatusText)
                    voiceSearchFragment.speakText(originalText);
            }
        }
    }


    @Override
    public void onClusteringCompleted(ArrayList<Object> data, boolean isFirst) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removing the three callbacks stops their loops, since each one only reschedules itself
        // when it runs.
        autoSearchHandler.removeCallbacks(runnable);
        placesRefreshHandler.removeCallbacks(placesRefreshRunnable);
        networkHandler.removeCallbacks(networkRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back turns overlay drawing on and hides the details panel in favour of the filter
        // bar.
        if (overlayView != null) {

            overlayView.setWillNotDraw(false);

        }
        toggleDetailsPanel(false);

        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onBackPressed() {

        isRefreshing = false;
        isFilterSearch=false;
        if (hotelFilterFragment != null && hotelFilterFragment.isVisible()) {
            if (overlayView != null) {

                overlayView.setWillNotDraw(false);

            }
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(hotelFilterFragment);
            t.commit();
            findViewById(R.id.layout_hotel_filter).setVisibility(View.GONE);
        } else if (hotelsListFragment != null && hotelsListFragment.isVisible()) {
            if (overlayView != null) {

                overlayView.setWillNotDraw(false);

            }
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(hotelsListFragment);
            t.commit();

            findViewById(R.id.layout_hotels_list).setVisibility(View.GONE);
        } else if (filterLogsFragment != null && filterLogsFragment.isVisible()) {
            if (overlayView != null) {

                overlayView.setWillNotDraw(false);

            }
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();//if a fragment is open, back closes it
            t.remove(filterLogsFragment);
            t.commit();

            findViewById(R.id.layout_hotel_logs).setVisibility(View.GONE);
        } else {
            ArActivity.showDirectionHints = false;
            isRefreshEnabled = false;
            hasCompass = false;
            locationFixed = false;

            currentLocation = null;

            hasGyroscope = false;
            pendingSearchQuery = "";
            lastQueryPath = "";
            lastResponseText = "";
            markerFocusCount = 0;


            searchRunning=false;
            super.onBackPressed();

            finish();

        }


    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Starts the default hotel search around the device. It shows the spinner and resets the
     * language to English, then sends the request once ArActivity has coordinates and a locality,
     * retrying every second until it does. With the default radius the query is "NEW_SEARCH,
     * hotels within 1000 meters".
     */
    public void searchNearby() {
        toggleProgress(true);
        languageCode = "en";
        if ((ArActivity.latitudeText == null || ArActivity.longitudeText == null || ArActivity.localityName == null)) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    searchNearby();
                }
            }, 1000);
            return;
        }


        String query = "NEW_SEARCH, " + "hotels within " + searchRadius + " meters";
        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
        bindArSearchListener(this);

        final SearchRequest2 request = new SearchRequest2(query, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName,userDetails.getEmailId(), ArActivity.searchRadiusKm,"false","false",selectedCity);
        VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, false);

    }

    /**
     * Without the pending query, it searches hotels at the given radius and stores that radius.
     * With it, it replays pendingSearchQuery minus any "NEW_SEARCH," marker, so "NEW_SEARCH,
     * hotels with pool" becomes " hotels with pool".
     */
    public void searchWithinRadius(int radius, boolean usePendingQuery) {
        if (!usePendingQuery) {
            this.searchRadius = radius;
            searchDescription = "hotels within " + radius + " meters";
        } else if (pendingSearchQuery.contains("NEW_SEARCH,")) {
            searchDescription = pendingSearchQuery.replace("NEW_SEARCH,", "");
        } else {
            searchDescription = pendingSearchQuery;
        }
        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        bindArSearchListener(this);
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
        final SearchRequest2 request = new SearchRequest2(searchDescription, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm, "false", "false", selectedCity);
        VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, false);
    }

    //---------------------------------Voicesearch------------------------------//
    public void runAutoSearch() {
        // Called every 10 s by the auto-search loop. The first branch needs movement, no pending
        // primary search, an unfixed location, no pause, first-result mode off, nothing running
        // and no filter search: it replays VoiceSearchClient.lastQuery, or in refresh mode
        // searches near the predicted position. The second branch replays after a detected
        // position jump. The third covers movement during a filter search and replays
        // pendingSearchQuery instead.
        if (isMoving && !VoiceSearchClient.primaryPending && ! locationFixed && !isPaused && !VoiceSearchClient.usingFirstResult && ! searchRunning && ! isFilterSearch) {

            boolean refresh = isRefreshEnabled;
            if (!refresh && !isPaused && !isRouting) {

                // Missing coordinates, locality or last query make it retry after 1 s through a
                // new Handler; that retry runs alongside the 10 s loop.
                if (latitudeText != null && longitudeText != null && localityName != null && !VoiceSearchClient.lastQuery.equals("")) {
                    String sessionId = SharedPreferenceForLogin.getSSOToken(this);
                    UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
                    bindArSearchListener(this);

                    String query = VoiceSearchClient.lastQuery;
                    // The NEW_SEARCH marker is added only once, so "hotels near me" becomes
                    // "NEW_SEARCH, hotels near me" and a marked query is sent unchanged.
                    if (!query.contains("NEW_SEARCH,"))
                        query = "NEW_SEARCH, " + VoiceSearchClient.lastQuery;
                    final SearchRequest2 request = new SearchRequest2(query, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm,"true",10000,"true",selectedCity);
                    VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, true, false);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            runAutoSearch();
                        }
                    }, 1000);
                }
            } else if (refresh && !isPaused && !isRouting) {//else search near the predicted location

                searchNearbyWithLocation();
            }

            // The movement flag is cleared once this branch has run, so the next loop tick waits
            // for new movement.
            isMoving = false;
        } else  if (teleportDetected && !VoiceSearchClient.primaryPending && !isPaused && !isRouting && ! locationFixed && !VoiceSearchClient.usingFirstResult && !searchRunning && !isFilterSearch) {

            if (latitudeText != null && longitudeText != null && localityName != null && !VoiceSearchClient.lastQuery.equals("")) {
                String sessionId = SharedPreferenceForLogin.getSSOToken(this);
                UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);

                bindArSearchListener(this);

                String query = VoiceSearchClient.lastQuery;
                if (!query.contains("NEW_SEARCH,"))
                    query = "NEW_SEARCH, " + VoiceSearchClient.lastQuery;

                final SearchRequest2 request = new SearchRequest2(query, ArActivity.latitudeText, ArActivity.longitudeText, sessionId, ArActivity.localityName, userDetails.getEmailId(), ArActivity.searchRadiusKm,"true",10000,"true",selectedCity);
                VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, true,false);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        runAutoSearch();
                    }
                }, 1000);
            }

            // The jump flag is cleared even when the request was deferred to the 1 s retry.
            teleportDetected = false;
        }

        else if ((isMoving && !VoiceSearchClient.primaryPending && ! locationFixed && ! isPaused && (VoiceSearchClient.usingFirstResult||searchRunning ) && isFilterSearch )) {
            boolean refresh = isRefreshEnabled;
            if (!refresh && !isPaused && !isRouting) {

                if (latitudeText != null && longitudeText != null && localityName != null && !pendingSearchQuery.equals("")) {
                    String sessionId = SharedPreferenceForLogin.getSSOToken(this);
                    UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
                    bindArSearchListener(this);
                    String query = pendingSearchQuery;
                    if (!query.contains("NEW_SEARCH,"))
                        query = "NEW_SEARCH, " + pendingSearchQuery;
                    final SearchRequest2 request = new SearchRequest2(query, latitudeText, longitudeText, sessionId, localityName,userDetails.getEmailId(),ArActivity.searchRadiusKm,"true",10000,"true",selectedCity);
                    VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, true, false);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            runAutoSearch();
                        }
                    }, 1000);
                }

            } else if (refresh && !isPaused && !isRouting) {//else search near the predicted location

                searchNearbyWithLocation();
            }


            isMoving = false;
        }
    }


    /**
     * A new panel is created on each call; a fresh instance is never added yet, so the dialog is
     * shown every time.
     */
    public void showVoiceSearch() {
        voiceSearchFragment = new VoiceSearchFragment();
        if (!voiceSearchFragment.isAdded()) {

            voiceSearchFragment.show(getSupportFragmentManager(), "arVoiceSearch");
        }

    }

    /**
     * Reads the recorded audio file on a background thread, Base64-encodes it without line breaks
     * and sends it for recognition. The reply arrives in onSpeechSearchSuccess.
     */
    public void encodeAndSendVoice() {

        try {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File("/storage/emulated/0/Android/data/com.example.app/cache/audiorecordtest.wav");
                    String voiceEncoded;
                    try (InputStream in = new FileInputStream(file)) {
                        voiceEncoded = Base64.encodeToString(readAllBytes(in), Base64.NO_WRAP);
                    } catch (IOException e) {
                        DebugLog.error(e.getMessage());
                        voiceEncoded = "";
                    }

                    bindVoiceSearchListener(HotelArActivity.this);
                    DebugLog.verboseTagged("Time", "speechencoded");
                    // The audio is described as LINEAR16 at 44100 Hz in the current languageCode.
                    // After a read failure the request is still sent, with empty audio.
                    SpeechConfig config = new SpeechConfig("LINEAR16", 44100, languageCode);
                    SpeechAudio audio = new SpeechAudio(voiceEncoded);
                    SpeechRetrofitProvider.GetSpeechData(new SpeechRequest(config, audio), voiceSearchListener, true);


                }
            });
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    @Override
    public void onSpeechEncoderSuccess() {

        encodeAndSendVoice();
    }

    @Override
    public void onSpeechSearchFailure(SpeechResponse response, boolean useAltLang) {

    }

    @Override
    public void onSpeechEncoderFailure() {

    }

    //------------------------------------------------------------------------------------------
    // Reads the stream in chunks sized by the bytes available at the start
    public byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // available() sizes the buffer. For a file this is usually the remaining length, so one
        // read fills it and the next returns -1. If available() is 0, the buffer is empty, read
        // returns 0, and an empty array is returned.
        int bufLen = inputStream.available();
        byte[] buf = new byte[bufLen];
        int readLen;

        while ((readLen = inputStream.read(buf, 0, bufLen)) > 0) {
            outputStream.write(buf, 0, readLen);
        }

        return outputStream.toByteArray();
    }

    /**
     * Turns the filters into an English query that the search service parses, then sends it. The
     * free options follow one "with", the amenities a second "with" in fixed order, and ratings
     * come last after "which have". Example: radius 1000, default prices, free wifi and Bar give
     * "hotels within 1000 meters with free wifi with Bar".
     */
    public void searchHotelsWithFilters(ArHotelFilters filters,boolean isBackGroundSearch) {
        try {

            // A selected price of 0 means unset and falls back to the range bound that
            // showHotelFilters set from minPrice and maxPrice.
            int startIndex = filters.getStartSelectedPriceIndex();
            int endIndex = filters.getEndSelectedPriceIndex();

            if (startIndex == 0)
                startIndex = filters.getStartPriceIndex();
            if (endIndex == 0)
                endIndex = filters.getEndPriceIndex();
            boolean isFreeCancellation = filters.isFreeCancellation();
            boolean isFreeFoodAvailable = filters.isFreeBreakfast();
            boolean isFreeWifiAvailable = filters.isFreeWifi();
            boolean isBar = filters.isBar();
            boolean isSwimmingPool = filters.isSwimmingPool();
            boolean isParking = filters.isParking();
            boolean isAirConditioner = filters.isAirConditioner();
            boolean isInternetAccess = filters.isInternetAccess();
            boolean isAirportTransportation = filters.isAirportTransportation();
            boolean isAirportTransportationsFree = filters.isAirportTransportationsFree();
            boolean isLaundryFacilities = filters.isLaundryFacilities();
            boolean isATM_Banking = filters.isATM_Banking();// ATM or banking
            boolean isSuitableForChildren = filters.isSuitableForChildren();
            boolean isJacuzzi = filters.isJacuzzi();
            boolean isFitnessCentre = filters.isFitnessCentre();
            boolean isSpaServicesOnsiteFree = filters.isSpaServicesOnsiteFree();
            boolean isWifi = filters.isWifi();
            boolean isNightClub = filters.isNightClub();
            boolean isPoolsideBar = filters.isPoolsideBar();
            boolean isRestaurant = filters.isRestaurant();
            boolean isRoomService = filters.isRoomService();
            boolean isHealthClub = filters.isHealthClub();
            boolean isBreakfastService = filters.isBreakfastService();
            boolean isFullServiceHealthSpa = filters.isFullServiceHealthSpa();

            // Ratings are joined as " 3 4", each number preceded by a space, and turned into words
            // below.
            ArrayList<Integer> starRatingList = filters.getStarRatingList();
            String starRating = "";
            String tripAdvisorRating = "";

            int size = starRatingList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    starRating = starRating + " " + String.valueOf(starRatingList.get(i));
                }
            }

            ArrayList<Integer> tripAdvisorRatingList = filters.getTripAdvisorRatingList();
            size = tripAdvisorRatingList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    tripAdvisorRating = tripAdvisorRating + " " + String.valueOf(tripAdvisorRatingList.get(i));
                }
            }
            // The price text is added when either bound differs from its default. Example:
            // radius 1500 with 2000 to 8000 gives "hotels within 1500 meters with price between
            // 2000 to 8000".
            if (startIndex != 1000 || endIndex != 20000)
            {// add price range to string
                searchDescription = "hotels within " + searchRadius + " meters with price between " + startIndex + " to " + endIndex;
            }
            else
                searchDescription = "hotels within " + searchRadius + " meters";

            if (isFreeCancellation || isFreeWifiAvailable || isFreeFoodAvailable) {
                searchDescription = searchDescription + " with";
            }
            if (isFreeCancellation) {
                searchDescription = searchDescription + " free cancellation";
            }
            if (isFreeFoodAvailable) {
                searchDescription = searchDescription + " free breakfast";
            }
            if (isFreeWifiAvailable) {
                searchDescription = searchDescription + " free wifi";
            }

            if (isBar || isSwimmingPool || isParking || isAirConditioner || isInternetAccess || isAirportTransportation || isAirportTransportationsFree || isLaundryFacilities || isATM_Banking || isSuitableForChildren || isJacuzzi || isFitnessCentre || isWifi || isSpaServicesOnsiteFree || isNightClub || isPoolsideBar || isRestaurant || isRoomService || isHealthClub || isBreakfastService || isFullServiceHealthSpa) {
                searchDescription = searchDescription + " with";
            }

            if (isBar) {
                searchDescription = searchDescription + " Bar";
            }
            if (isSwimmingPool) {
                searchDescription = searchDescription + " Swimming Pool";
            }

            if (isParking) {
                searchDescription = searchDescription + " Parking";
            }
            if (isAirConditioner) {
                searchDescription = searchDescription + " Air Conditioning";
            }
            if (isInternetAccess) {
                searchDescription = searchDescription + " Internet Access";
            }
            if (isAirportTransportation) {
                searchDescription = searchDescription + " Airport Transportation";
            }
            if (isAirportTransportationsFree) {
                searchDescription = searchDescription + " Airport Transportation Free";
            }

            if (isLaundryFacilities) {
                searchDescription = searchDescription + " Laundry Facilities";
            }
            if (isATM_Banking) {
                searchDescription = searchDescription + " Atm or banking";
            }
            if (isSuitableForChildren) {
                searchDescription = searchDescription + " Suitable For Children";
            }
            if (isJacuzzi) {
                searchDescription = searchDescription + " Jacuzzi";
            }

            if (isFitnessCentre) {
                searchDescription = searchDescription + " Fitness Centre";
            }
            if (isWifi) {
                searchDescription = searchDescription + " Wifi";
            }
            if (isSpaServicesOnsiteFree) {
                searchDescription = searchDescription + " Spa Services Onsite Free";
            }

            if (isNightClub) {
                searchDescription = searchDescription + " Night Club";
            }

            if (isPoolsideBar) {
                searchDescription = searchDescription + " Poolside Bar";
            }
            if (isRestaurant) {
                searchDescription = searchDescription + " Restaurant";
            }
            if (isRoomService) {
                searchDescription = searchDescription + " Room Service";
            }
            if (isHealthClub) {
                searchDescription = searchDescription + " Health Club";
            }
            if (isBreakfastService) {
                searchDescription = searchDescription + " Breakfast Service";
            }
            if (isFullServiceHealthSpa) {
                searchDescription = searchDescription + " Full Service Health Spa";
            }
            if (!tripAdvisorRating.isEmpty() || !starRating.isEmpty()) {
                searchDescription = searchDescription + " which have ";
            }

            // Trimming and adding one space leaves one space after each number, which is then
            // replaced by the suffix: [3, 4] gives "3 4 " and then "3 star rating 4 star rating ".
            if (!starRating.isEmpty()) {
                starRating = starRating.trim()+" ";

                starRating = starRating.replace(" ", " star rating ");
                searchDescription = searchDescription + starRating;
            }
            // The two rating groups are joined with "and " only when both are present.
            if (!tripAdvisorRating.isEmpty() && !starRating.isEmpty()) {
                searchDescription = searchDescription + "and ";
            }

            // The second rating list gets the same number-then-suffix treatment with its own
            // suffix.
            if (!tripAdvisorRating.isEmpty()) {
                tripAdvisorRating = tripAdvisorRating.trim()+" ";
                tripAdvisorRating = tripAdvisorRating.replace(" ", " star trip advisor rating ");
                searchDescription = searchDescription + tripAdvisorRating;
            }

            bindArSearchListener(this);
            String sessionId = SharedPreferenceForLogin.getSSOToken(this);
            UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
            final SearchRequest2 request = new SearchRequest2(searchDescription, latitudeText, longitudeText, sessionId,localityName, userDetails.getEmailId(), searchRadiusKm,"false","false",selectedCity);

            VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, false);


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Sends "<category> within <searchRadius> meters", for example "atm within 1000 meters", using
     * category rather than currentCategory.
     */
    public void searchPlacesByType() {

        if (placesDetailsFragment != null)
            placesDetailsFragment.setPlaceKey(category);
        String searchDescription = "" + category + " within " + searchRadius + " meters";

        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
        bindArSearchListener(this);

        final SearchRequest2 request = new SearchRequest2(searchDescription, latitudeText, longitudeText, sessionId, localityName,userDetails.getEmailId(),searchRadiusKm,"false","false",selectedCity);
        VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, false);
    }

    // Searches around the position predicted from the current speed and bearing
    public void searchNearbyWithLocation() {


        // It retries every second until coordinates, locality and a last query exist.
        if (latitudeText == null || longitudeText == null || localityName == null || VoiceSearchClient.lastQuery.equals("")) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {//retry until location data is available
                public void run() {
                    searchNearbyWithLocation();
                }
            }, 1000);
            return;
        }
        String sessionId = SharedPreferenceForLogin.getSSOToken(this);
        UserDetails userDetails =SharedPreferenceForLogin.getCurrentUser(this);
        bindArSearchListener(this);
        String query = VoiceSearchClient.lastQuery;
        if (!query.contains("NEW_SEARCH,"))
            query = "NEW_SEARCH, " + VoiceSearchClient.lastQuery;

        // getSpeed is in meters per second, so this is the distance covered in 5 seconds: 10 m/s
        // gives 50 m ahead along getBearing.
        double distanceX=(double)(lastLocation.getSpeed() *5);

        // computeDestination leaves the predicted latitude and longitude in lastAddress and
        // lastCity, which the request below sends in place of the device coordinates.
        computeDestination(Double.valueOf(latitudeText),Double.valueOf(longitudeText), distanceX,lastLocation.getBearing());

        if (lastAddress!=null &&lastCity != null) {

            final SearchRequest2 request = new SearchRequest2(query, lastAddress, lastCity, sessionId, localityName, userDetails.getEmailId(),searchRadiusKm,"false","true",selectedCity);

            VoiceSearchClient.sendVoiceQuery(VoiceSearchFragment.searchEndpoint, request, arSearchListener, false, false, true);
        }
    }



    /**
     * Converts hotelMarkers into display entries. Each entry gets a Location at altitude 0, a
     * distance text, a rooms-left text, the AR image URL and its price, and the list goes to
     * setLocations with the hotel flag, the radius and maxResults. The radius becomes
     * searchRadius. commonFilterFragment must exist, since it is told the radius for each entry.
     */
    public void buildHotelList(int radius) {

        if (hotelMarkers == null)
            return;
        this.searchRadius = radius;
        int size = hotelMarkers.size();
        visibleLocations = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            Hotel2 hotelMarker = hotelMarkers.get(i);
            Location hotelLocation = new Location(hotelMarker.getOrgName());
            hotelLocation.setLatitude(hotelMarker.getLocation ().getLatitude ());
            hotelLocation.setLongitude(hotelMarker.getLocation ().getLongitude ());
            hotelLocation.setAltitude(0.0);

            double distance = hotelMarker.getDistance ();
            ArLocation hotel;


            // A missing rooms-left value becomes the text null.
            String deal = ""+ hotelMarker.getDeal().getRoomsLeft();
            String distanceFormat ;
            if (distance < 1000) {

                distanceFormat = "" + distance;
                int period = distanceFormat.indexOf(".");
                if (period > 0) {
                    distanceFormat = distanceFormat.substring(0, period);
                    distanceFormat = distanceFormat + " Mtrs";
                } else {

                    distanceFormat = distanceFormat + " Mtrs";
                }
            } else {
                // From here the distance is in kilometres, and that value is what ArLocation
                // receives as its last argument. Entries of 1000 m or more therefore carry
                // kilometres while nearer ones carry meters.
                distance = distance/1000;
                String distanceStr = ""+distance;
                int period= distanceStr.indexOf(".");
                if (period >0) {
                    distanceStr = distanceStr.substring(0, period+2);
                    distanceStr = distanceStr + " Kms";
                    distanceFormat = distanceStr;
                }
                else {
                    distanceStr = distanceStr + " Mtrs";
                    distanceFormat = distanceStr;
                }
            }
            String photo= "";
            if (hotelMarker.getCloudImage ().getUrl ()!=null){
                // Swaps the t_hotel_srplist part of the image URL for t_hotel_srplist_ar; a null
                // URL leaves the photo empty.
                photo = hotelMarker.getCloudImage ().getUrl ().replace("t_hotel_srplist", "t_hotel_srplist_ar");
            }


            hotel = new ArLocation(hotelMarker.getHotelId (), hotelMarker.getOrgName (), hotelMarker.getDeal ().getPrice ().intValue (), hotelMarker.getStarRating ().intValue (), photo, hotelLocation, hotelMarker.getStarRating ().intValue (), hotelMarker.getDeal ().getPrice() + "",hotelMarker.getSeoCity ()
                    , distanceFormat,deal, distance);

            visibleLocations.add (hotel);
            commonFilterFragment.setSearchRadius(radius);
        }
        // An empty list still goes to setLocations, clearing what was shown.
        if (visibleLocations.size() == 0) {
            Toast.makeText(this, "No hotels found, please change search criteria", Toast.LENGTH_SHORT).show();
        }
        setLocations(visibleLocations, true, radius,maxResults);


    }

    //Show places near the location of the search request
    public void buildPlaceList(int radius) {

        // The spinner is hidden even when there is nothing to build.
        toggleProgress(false);
        if (placeResults == null)
            return;
        this.searchRadius = radius;
        int size = placeResults.size();


        visibleLocations = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PlaceResult result = placeResults.get(i);
            Location resultLoc = new Location(result.getName());
            resultLoc.setLatitude(result.getGeometry().getLocation().getLatitude());
            resultLoc.setLongitude(result.getGeometry().getLocation().getLongitude());
            resultLoc.setAltitude(0.0);

            double distance = result.getDistance();
            String distanceFormat ;
            if (distance < 1000) {

                distanceFormat = "" + distance;
                int period = distanceFormat.indexOf(".");
                if (period > 0) {
                    distanceFormat = distanceFormat.substring(0, period);
                    distanceFormat = distanceFormat + " Mtrs";
                } else {

                    distanceFormat = distanceFormat + " Mtrs";
                }
            } else {
                distance = distance/1000;
                String distanceStr = ""+distance;
                int period= distanceStr.indexOf(".");
                if (period >0) {
                    distanceStr = distanceStr.substring(0, period+2);
                    distanceStr = distanceStr + " Kms";
                    distanceFormat = distanceStr;
                }
                else {
                    distanceStr = distanceStr + " Mtrs";
                    distanceFormat = distanceStr;
                }
            }
            if (result.getOpeningHours() != null)
                result.getOpeningHours().isOpenNow();


            String photoUrl = "";
            // No photos, or an empty first reference, falls back to the result's icon. Otherwise
            // the Places photo endpoint is used with the first reference and a maximum width of
            // 200 pixels.
            if (result.getPhotos() == null || result.getPhotos().get(0).getPhotoReference().equals(""))
                photoUrl = result.getIcon();
            else {

                photoUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=200&photoreference=" + result.getPhotos().get(0).getPhotoReference() + "&key=YOUR_API_KEY";
            }
            // Place entries carry no id, a price of 0, no offer and a rooms-left text of "1", with
            // the vicinity as address.
            ArLocation visibleLocation = new ArLocation(null, result.getName(), 0, result.getRating(), photoUrl  , resultLoc, 0, null,result.getVicinity(), distanceFormat, "1", distance);
            visibleLocations.add(visibleLocation);
            commonFilterFragment.setSearchRadius(radius);
        }
        if (visibleLocations.size() == 0) {
            Toast.makeText(this, "No Places found, please increase radius area", Toast.LENGTH_SHORT).show();
        }
        setLocations(visibleLocations, false, radius,maxResults);


    }

    /**
     * Copies each visibleLocations entry whose straight-line distance from currentLocation is
     * within radiusLength meters, and shows the count capped at maxResults: 12 in range with
     * maxResults 10 shows 10. It returns null when no list has been built yet, and callers treat
     * that like empty.
     */
    public ArrayList<ArLocation> filterPlacesByRadius(int radiusLength) {
        ArrayList<ArLocation> hotels = visibleLocations;
        if (hotels == null)
            return hotels;

        ArrayList<ArLocation> filteredData = new ArrayList<>();


        for (int i = 0; i < visibleLocations.size(); i++) {
            Location placeLocation = new Location(visibleLocations.get(i).getName());
            placeLocation.setLatitude(visibleLocations.get(i).getHotelLocation().getLatitude());
            placeLocation.setLongitude(visibleLocations.get(i).getHotelLocation().getLongitude());
            placeLocation.setAltitude(0.0);
            if ( currentLocation.distanceTo(placeLocation)<=radiusLength)//keep places within the radius of the user location
                filteredData.add(new ArLocation(visibleLocations.get(i).getHotelId(), visibleLocations.get(i).getName(), visibleLocations.get(i).getPrice(), visibleLocations.get(i).getRating(), visibleLocations.get(i).getUrl(), visibleLocations.get(i).getHotelLocation(),visibleLocations.get(i).getTripAdvisorRating(),visibleLocations.get(i).getOffer(),visibleLocations.get(i).getAddress(),visibleLocations.get(i).getDistance(), visibleLocations.get(i).getRoomLeft(), visibleLocations.get(i).getDistanceInMeters()));
        }

        if (filteredData.size()<=maxResults )
            messageValueView.setText(String.valueOf(filteredData.size()));
        else
            messageValueView.setText(String.valueOf(maxResults));

        return filteredData;
    }

    /**
     * Same radius filter for hotelMarkers, copying each hotel in range into a new Hotel2 and
     * capping the displayed count at maxResults.
     */
    public ArrayList<Hotel2> filterHotelsByRadius(int radiusLength) {
        ArrayList<Hotel2> hotels = hotelMarkers;
        if (hotels == null)
            return hotels;

        ArrayList<Hotel2> filteredData = new ArrayList<>();


        for (int i = 0; i < hotelMarkers.size(); i++) {
            Hotel2 checkLocation = hotelMarkers.get(i);
            Location hotelLocation = new Location(checkLocation.getOrgName());
            hotelLocation.setLatitude(checkLocation.getLocation ().getLatitude ());
            hotelLocation.setLongitude(checkLocation.getLocation ().getLongitude ());
            hotelLocation.setAltitude(0.0);


            if ( currentLocation.distanceTo(hotelLocation)<=radiusLength)//filter hotels within search radius meters
                filteredData.add(new Hotel2(checkLocation.getOrgName(), checkLocation.getHotelId(), checkLocation.getDistance(), checkLocation.getSeoCity(), checkLocation.getStarRating(), checkLocation.getDeal(), checkLocation.getLocation(), checkLocation.getCloudImage()));
        }

        if (filteredData.size()<=maxResults)
            messageValueView.setText(String.valueOf(filteredData.size()));
        else
            messageValueView.setText(String.valueOf(maxResults));
        return filteredData;
    }

    public ChatResponse2 getVoiceResponse() {
        return lastSearchResponse;
    }

    /**
     * Auto-search loop: it runs runAutoSearch only while not paused and online, and reschedules
     * itself every 10 s until onStop removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (! isPaused && hasInternet) {
                runAutoSearch();
            }
            autoSearchHandler.postDelayed(this, 10000);
        }
    };


    /**
     * Character.toChars returns one or two chars depending on the code point, and throws
     * IllegalArgumentException for a value outside the Unicode range.
     */
    public String codePointToString( int codePoint ){
        return new String( Character.toChars( codePoint ) );
    }

}
