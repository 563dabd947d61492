/*
 * Runs the flight search screen. It builds the search form page, opens fare calendars and the
 * holiday planner as back-stacked fragments over it, applies recent searches, switches app
 * language and accessibility theme, and sends the user to the domestic or international results
 * screens. Most search state sits in shared preferences through FlightSharedPreferenceUtils and
 * SharedPreferenceUtils, so methods read and re-store the FlightSearchQueryObject rather than keep
 * it in fields. Network replies arrive in onServiceSuccess and database results in onTaskSuccess,
 * told apart by request or task code. Many methods call flightBookingFragment without a null
 * check, and only createDatePage assigns it, so the pager adapter must have built a page before
 * those callbacks run.
 */
package com.zalritro.flights.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.asynctasks.TableClearTask;
import com.zalritro.appcommons.asynctasks.PaxDetailsSaveTask;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.listeners.LocationPermissionListener;
import com.zalritro.appcommons.services.AppIndexingService;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonLocationUtility;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FloatingVoiceSearchFragment;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.fragments.RecentSearchesFragment;
import com.zalritro.flights.fragments.FlightBookingMainFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FragmentConstant;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponseContainer;
import com.zalritro.utilities.Services.SessionTimerService;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import app.logging.DebugLog;
import app.prefs.AppPreferences;
import app.analytics.flight.FlightOmnitureTracker;
import appconfig.ClientInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Orchestrates flight booking flow, including search UI, voice search, calendars, and PWA hand-off.
 */
public class FlightBookingActivity extends FlightBaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, FlightBookingFragment.DatesSelectedListener,
        FlightBookingFragment.ToggleListener,
        LocationPermissionListener,
        FlightBookingFragment.DateClickListener,
        OnQueryCompleteListener,
        FareCalendarPickerFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.HolidayFetcher,
        CalendarPickerFragment.OkClickListener,
        OnRecentSearchClickListener,
        FlightBookingFragment.SwitchListener,
        FlightBookingFragment.AirportSelectionListener,
        FlightBookingFragment.PlaceSelectionListener,
        SelectTravellersDialog.InvalidateRecentSearch,
        FareCalendarPickerFragment.CalendarDismissListener,
        CalendarPickerFragment.OnDepartDateSelectedForInternational {

    private static final String TAG = "FlightBookingActivity";
    public static final String PWA_FLIGHT_FLAG = "pwa_flight_flag";
    /**
     * Handle of the latest fare calendar request; each fetch drops the previous handle before it
     * issues a new one.
     */
    private Task fareCalendarTask;
    /**
     * Last successful fare calendar reply. onDateClicked hands it to each new calendar, and a new
     * location pick in onActivityResult clears it because the fares belong to the old route.
     */
    private FareCalendarResponse fareCalendarResponse;
    /**
     * The form page most recently built by createDatePage; each pager getItem call replaces this
     * reference, and nearly every callback forwards to it directly.
     */
    private FlightBookingFragment flightBookingFragment;
    /**
     * Created by getCurrentLocation; onRequestPermissionsResult forwards permission results with
     * request code 101 to it.
     */
    public CommonLocationUtility locationUtility;
    /**
     * Last non-null fix from onLocationReceived, returned as is by getLastLocation.
     */
    public Location currentLocation;
    /**
     * Right-side drawer listing recent searches; onTaskSuccess fills it and
     * onNavDrawerStateChanged tells it to reload when the right drawer is open.
     */
    private RecentSearchesFragment recentSearchDrawer;
    /**
     * Both price flags stay true in this class and go into every fare calendar request.
     */
    private boolean showPrices = true;
    private boolean showFares = true;
    /**
     * Query started by loadRecentSearches; onDestroy cancels it with cancel(false), which does not
     * interrupt a query already running.
     */
    private QueryResultTask recentSearchTask;
    /**
     * The recent search last applied from the drawer; invalidateRecentSearchValue clears it when
     * the traveller dialog calls back.
     */
    FlightRecentSearch recentSearch;
    private boolean isLocationRequested = false;
    /**
     * Adapter for the language spinner; resetLanguageSpinner only notifies it when both it and
     * tripTypeSpinner are set.
     */
    private ArrayAdapter<String> languageAdapter;
    private Spinner tripTypeSpinner;
    /**
     * Two language display names with the current locale's language first; populateLanguageOptions
     * rebuilds it in place so an adapter holding this list sees the new order.
     */
    private List<String> languageList;
    /**
     * Fare calendar lying over the form, or null after clearFragmentBackStack. Location picks,
     * fare replies and holiday replies redraw it when it is set.
     */
    public FareCalendarPickerFragment datePickerFragment;
    /**
     * Set in initialiseViews; isFragmentInBackStack needs it to be non-null.
     */
    private FragmentManager fragmentManager;
    /**
     * Holiday planner pushed over the calendar after a SEVEN holiday reply; onBackPressed checks
     * whether it is added so it can restore the calendar's header.
     */
    private HolidayPlannerFragment searchFragment;
    private boolean launchedFromShortcut;
    /**
     * Registered in registerAccessibilityListener and removed in onDestroy, so each registration
     * is paired with a removal.
     */
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;
    /**
     * True when the calendar was last opened for the depart date, false for the return date;
     * isDepartFlowSet exposes it.
     */
    private boolean isDepartFlow;
    private FloatingVoiceSearchFragment permissionDialog;
    /**
     * Floating voice search button. It stays null unless the remote flag and the stored voice
     * state both allow it, and in that case the overlay methods return early.
     */
    private VoiceSearchFabFragment voiceFragment;
    /**
     * Zero means a one-way or round-trip search; any other value makes isMultiCitySearch true.
     * Only setTripIndex changes it.
     */
    private int tripIndex;
    /**
     * Debounce stamp in elapsedRealtime milliseconds, shared by onDateClicked, onDatesSelected and
     * both holiday planner openers, so a tap on any of them within 500 ms of an accepted one is
     * dropped.
     */
    private long lastClickTime;
    /**
     * Main content fragment installed through setContentViewForVoice; onBackPressed sets it to
     * null when leaving with an empty back stack.
     */
    private FlightBookingMainFragment voiceSearchFragment;
    private String stagingSrpUrl = "https://203.0.113.10/pwa/flights/srp?";
    private String productionSrpUrl = "https://www.travel.example/pwa/flights/srp?";
    /**
     * Guard for openHolidayPlannerForTablet; it is false only while the request call itself runs.
     */
    private Boolean isHolidayFetching = true;

    @SuppressWarnings("unchecked")
    /**
     * Builds and dispatches the fare calendar request for the selected international leg.
     * Skipped when a trip type other than multi-city is selected.
     *
     * @param isDepart Whether the flow is for depart date selection.
     * @param calendar Date selected by the user to anchor the fare calendar request.
     */
    private void fetchInternationalFareCalendar(boolean isDepart, Calendar calendar) {

        // A missing radio group lets the request through as well, because the check needs a group
        // to read.
        if (flightBookingFragment.tripTypeRadioGroup != null && flightBookingFragment.tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city)
            return;
        if (fareCalendarTask != null) {
            fareCalendarTask = null;
        }
        // Clears the stored fare calendar so preference readers see no old fares until
        // onServiceSuccess stores the new reply.
        FlightSharedPreferenceUtils.storeFareCalendar(FlightBookingActivity.this, null);
        String originCode = FlightSharedPreferenceUtils.getOriginCode(this);
        String destinationCode = FlightSharedPreferenceUtils.getDestinationCode(this);
        // DOM only when both the origin and the destination country codes equal the domestic code
        // resource, ignoring case; for example, a matching origin with a different destination
        // gives INT.
        String domainValue = this.getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils.getOriginCountryCode((this))) && this.getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils.getDestinationCountryCode(FlightBookingActivity.this)) ? "DOM" : "INT";
        // Anchors the request on the chosen day, formatted dd-MM-yyyy, and always sends trip type
        // R.
        Request requestString = FlightServiceRequestBuilder.buildFareCalendarRequestForInternational(originCode, destinationCode, "R", showPrices, showFares, CommonUtils.convertDateToInternationalFormat(calendar.getTime(), "dd-MM-yyyy"));
        // The reply returns to onServiceSuccess under FETCH_FARE_CALENDAR_REQUEST_CODE, with this
        // activity as both context and listener.
        fareCalendarTask = FlightService.fetchFareCalendarService(requestString, domainValue, RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE, this, this, ClientInfo.getInstance());

    }

    /**
     * Applies the appropriate theme when TalkBack is enabled or disabled.
     *
     * @param talkbackEnabled Whether accessibility mode is active.
     */
    private void applyTalkBackTheme(boolean talkbackEnabled) {
        if (talkbackEnabled) {
            DebugLog.debugTagged("TalkBack", "TalkBack enabled");
            // applyStyle with force true overrides attributes already set in the theme; views
            // inflated earlier keep the styling they were built with.
            getTheme().applyStyle(R.style.Theme_Yatra_BaseAccessibility, true);
        } else {
            DebugLog.debugTagged("TalkBack", "TalkBack disabled");
            getTheme().applyStyle(R.style.Theme_Yatra_Base, true);
        }
    }

    /**
     * Prepares the language options list based on the current app locale.
     */
    private void populateLanguageOptions() {
        // Reuses the existing list object so an adapter built on it keeps pointing at the same
        // data.
        if (languageList == null)
            languageList = new ArrayList();
        else
            languageList.clear();
        // Locale.toString must be exactly en or hi, ignoring case, so a regional locale such as
        // en_IN falls through to the last branch.
        if (getResources().getConfiguration().locale.toString().equalsIgnoreCase("en")) {
            languageList.add(getResources().getString(R.string.text_spinner_item_en));
            languageList.add(getResources().getString(R.string.text_spinner_item_hi));
        } else if (getResources().getConfiguration().locale.toString().equalsIgnoreCase("hi")) {
            languageList.add(getResources().getString(R.string.text_spinner_item_hi));
            languageList.add(getResources().getString(R.string.text_spinner_item_en));
        } else {
            languageList.add(getResources().getString(R.string.text_spinner_item_en));
            languageList.add(getResources().getString(R.string.text_spinner_item_hi));
            // Only the fallback branch stores a flight locale: the language part of the locale,
            // for example en from en_IN.
            AppCommonsSharedPreference.setAppLocaleFlight(this, getResources().getConfiguration().locale.getLanguage());
        }
    }

    /**
     * Opens the PWA search results screen for the current search query.
     *
     * @param flightSearchQueryObject The current flight search query.
     * @param departDateTime          Selected departure date.
     * @param returnFLightDateTime    Selected return date.
     */
    private void openPwaSearchResults(FlightSearchQueryObject flightSearchQueryObject, Date departDateTime, Date returnFLightDateTime) {
        // A fresh random int goes into unqvalpwa, so two otherwise equal searches still produce
        // different URLs.
        SecureRandom numberGenerator = new SecureRandom();
        StringBuilder sbUrlParam = null;
        try {
            sbUrlParam = new StringBuilder();
            sbUrlParam.append("https://www.travel.example/b2c-flight/pwadom_flight/srp?");
            // Multi-city adds arrivalDate from the return date, type R and two segments; any other
            // mode sends type O, one segment and the special fare type. Both branches then add the
            // same route, date, pax, class and source fields.
            if (isMultiCitySearch()) {
                sbUrlParam.append("arrivalDate=" + FlightCommonUtils.convertDateToSearchFlightFormat(returnFLightDateTime));
                sbUrlParam.append("&");
                sbUrlParam.append("type=R&");
                sbUrlParam.append("viewName=normal&");
                sbUrlParam.append("flexi=0&");
                sbUrlParam.append("noOfSegments=" + String.valueOf("2"));
                sbUrlParam.append("&");
            } else {
                sbUrlParam.append("type=O&");
                sbUrlParam.append("viewName=normal&");
                sbUrlParam.append("flexi=0&");
                sbUrlParam.append("specialfaretype=" + flightSearchQueryObject.getSpecialFareType());
                sbUrlParam.append("&");
                sbUrlParam.append("noOfSegments=" + String.valueOf("1"));
                sbUrlParam.append("&");
            }
            sbUrlParam.append("origin=" + flightSearchQueryObject.getOriginCityCode());
            sbUrlParam.append("&");
            sbUrlParam.append("destination=" + flightSearchQueryObject.getDestinationCityCode());
            sbUrlParam.append("&");
            // Both country fields are fixed to IN whatever the route's real countries are.
            sbUrlParam.append("originCountry=" + "IN");
            sbUrlParam.append("&");
            sbUrlParam.append("destinationCountry=" + "IN");
            sbUrlParam.append("&");
            sbUrlParam.append("flight_depart_date=" + FlightCommonUtils.convertDateToSearchFlightFormat(departDateTime));
            sbUrlParam.append("&");
            sbUrlParam.append("ADT=" + String.valueOf(flightSearchQueryObject.getNoAdults()));
            sbUrlParam.append("&");
            sbUrlParam.append("CHD=" + String.valueOf(flightSearchQueryObject.getNoChildren()));
            sbUrlParam.append("&");
            sbUrlParam.append("INF=" + String.valueOf(flightSearchQueryObject.getNoInfants()));
            sbUrlParam.append("&");
            sbUrlParam.append("class=" + flightSearchQueryObject.getTravelClass());
            sbUrlParam.append("&");
            sbUrlParam.append("source=" + "android");
            sbUrlParam.append("&");
            sbUrlParam.append("unqvalpwa=" + String.valueOf(numberGenerator.nextInt()));
            sbUrlParam.append("&");
            // stops=0 is added only for direct-only searches; otherwise the URL ends with the
            // trailing ampersand added just above.
            if (flightSearchQueryObject.isDirectOnly())
                sbUrlParam.append("stops=0");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            Toast.makeText(this, "Some Error Occurred! Please try Again.", Toast.LENGTH_SHORT).show();
        }
        Intent pwaSrpIntent = new Intent(this, MultiCityWebViewActivity.class);
        // The web view screen receives the built URL, an empty title and the flag that marks this
        // flow.
        pwaSrpIntent.putExtra("url", sbUrlParam.toString());
        pwaSrpIntent.putExtra("title", "");
        //flag for knowing the flow
        pwaSrpIntent.putExtra("pwaFlightFlow", true);
        // The traveller count is the sum of the three pax counts as text; for example, 2 adults, 1
        // child and 0 infants give "3".
        pwaSrpIntent.putExtra("number_of_traveler", Integer.toString(flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants()));
        pwaSrpIntent.putExtra("class", flightSearchQueryObject.getTravelClass());
        startActivity(pwaSrpIntent);
        DebugLog.infoTagged("PWA URL ::::::::::", sbUrlParam.toString());
    }

    /**
     * Refreshes toolbar text and calendar data after configuration changes.
     *
     * @param needToChangeList Whether the language dropdown should be refreshed.
     */
    private void refreshToolbarAndCalendar(boolean needToChangeList) {
        if (getSupportActionBar() != null) {
            AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.flight_booking_header));
        }
        if (flightBookingFragment != null) {
            // setupScreen redraws the form so its labels pick up the newly applied locale.
            flightBookingFragment.setupScreen();
        }
        if (needToChangeList)
            resetLanguageSpinner();
    }

    /**
     * Rebuilds the language list and, when the spinner and adapter exist, selects the first entry,
     * which populateLanguageOptions makes the current language.
     */
    private void resetLanguageSpinner() {
        populateLanguageOptions();
        if (languageAdapter == null || tripTypeSpinner == null)
            return;
        languageAdapter.notifyDataSetChanged();
        tripTypeSpinner.setSelection(0);
    }

    /**
     * Applies the theme matching the current TalkBack state and re-applies it whenever accessibility changes.
     */
    private void registerAccessibilityListener() {
        // Applies the theme once for the current TalkBack state; the listener below handles later
        // changes.
        if (TalkBackUtils.isTalkBackEnabled(this)) {
            getTheme().applyStyle(R.style.Theme_Yatra_BaseAccessibility, true);
        } else {
            getTheme().applyStyle(R.style.Theme_Yatra_Base, true);
        }
        AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibilityListener = new AccessibilityManager.AccessibilityStateChangeListener() {
            @Override
            public void onAccessibilityStateChanged(boolean b) {
                // Each system accessibility change re-applies the matching theme through
                // applyTalkBackTheme.
                applyTalkBackTheme(b);
            }
        };
        // onDestroy removes this same listener instance.
        am.addAccessibilityStateChangeListener(accessibilityListener);
    }

    /**
     * Shows a dialog whose single button opens this app's system settings page, where the
     * microphone permission can be granted; there is no negative button.
     */
    private void showMicrophonePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enable Microphone Permission");
        builder.setMessage("Please enable Microphone permission to search by your voice");
        builder.setPositiveButton("ENABLE ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package scheme with this app's package name points the settings intent at
                // this app's details page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Forces English: stores en as the flight locale, sets the JVM default locale, updates the
     * base context's resources and then runs applyConfiguration without rebuilding the language
     * list.
     */
    private void switchToEnglish() {
        AppCommonsSharedPreference.setAppLocaleFlight(this, "en");

        Locale locale = new Locale("en");
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(this.getBaseContext().getResources().getConfiguration());
        final int sdkVersion = Build.VERSION.SDK_INT;
        configuration.setLocale(new Locale("en".toLowerCase()));

        // On API 24 and above a configuration context is also created; the resources this screen
        // uses are changed by updateConfiguration on the next line.
        if (sdkVersion >= 24) {
            this.getBaseContext().createConfigurationContext(configuration);
        }
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        // applyConfiguration proceeds only when the stored flight locale matches the new language,
        // which holds here because en was stored first.
        applyConfiguration(configuration, false);
    }

    /**
     * Sends a route to AppIndexingService as a title, a last-visited text and a deep link that
     * reopens this search with one adult, no children, no infants and empty dates.
     */
    private void indexFlightSearch(String originCity, String destinationCity, String originCode, String destinationCode, String travelType, String travelClass, String region) {
        Intent intent = new Intent(this, AppIndexingService.class);
        intent.putExtra("index_name", "Book flight from " + originCity + " to " + destinationCity + " for cheapest price");
        // The MMM dd pattern follows the default locale, giving a month abbreviation and a
        // two-digit day.
        String formattedDate = new SimpleDateFormat("MMM dd").format(new Date());
        intent.putExtra("index_text", "Last visited on  " + formattedDate);
        try {
            // URLEncoder turns spaces into +, so each + is rewritten to %20; for example, New
            // Delhi becomes New%20Delhi in the link.
            intent.putExtra("index_url", "travelapp://flightBookingNew?departDate=&returnDate=&originCityCode=" + originCode
                    + "&destinationCityCode=" + destinationCode
                    + "&originCityName=" + URLEncoder.encode(originCity, "UTF-8").toString().replaceAll("\\+", "%20")
                    + "&destinationCityName=" + URLEncoder.encode(destinationCity, "UTF-8").toString().replaceAll("\\+", "%20")
                    + "&classType=" + travelClass
                    + "&adt=1&chd=0&inf=0"
                    + "&domain=" + region
                    + "&flightType=" + travelType);
            startService(intent);
        } catch (UnsupportedEncodingException e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Pops every back stack entry and forgets both overlay fragments, so later callbacks treat the
     * calendar and the planner as closed.
     */
    private void clearFragmentBackStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // popBackStack is asynchronous and the entry count does not drop until the pops run, so
        // the loop counts down a local copy instead of re-reading it.
        while (count > 0) {
            getSupportFragmentManager().popBackStack();
            count -= 1;
        }
        datePickerFragment = null;
        searchFragment = null;
    }

    /**
     * Requests fares for the stored route in every mode except multi-city. A given date is used
     * only on the international path, and the reply returns to onServiceSuccess.
     */
    public void fetchFareCalendar(Date selectedDate) {
        String domainValue;
        boolean showFarePrice;
        // Multi-city returns here and is left to fetchInternationalFareCalendar; a missing radio
        // group lets the request through.
        if (flightBookingFragment.tripTypeRadioGroup != null && flightBookingFragment.tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)
            return;
        if (fareCalendarTask != null) {
            fareCalendarTask = null;
        }
        FlightSharedPreferenceUtils.storeFareCalendar(FlightBookingActivity.this, null);
        String originCode = FlightSharedPreferenceUtils.getOriginCode(FlightBookingActivity.this);
        String destinationCode = FlightSharedPreferenceUtils.getDestinationCode(FlightBookingActivity.this);
        // When both ends are domestic, the stored query's international flag still decides and
        // true gives INT. Any non-domestic end gives INT at once.
        if (this.getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils.getOriginCountryCode((FlightBookingActivity.this))) && this.getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils.getDestinationCountryCode(FlightBookingActivity.this))) {
            showFarePrice = SharedPreferenceUtils.getFlightSearchQueryObject(this).isInternational();
            domainValue = !showFarePrice ? "DOM" : "INT";
        } else {
            domainValue = "INT";
        }
        Request requestString;
        // A date together with INT uses the date-anchored builder; a null date or DOM uses the
        // plain builder. For example, onResume before any form exists passes null and gets the
        // plain request.
        if (selectedDate != null && domainValue.equalsIgnoreCase("INT")) {
            requestString = FlightServiceRequestBuilder.buildFareCalendarRequestForInternational(originCode, destinationCode, "R", showPrices, showFares, CommonUtils.convertDateToInternationalFormat(selectedDate, "dd-MM-yyyy"));
        } else {
            requestString = FlightServiceRequestBuilder.buildFareCalendarRequest(originCode, destinationCode, "R", showPrices, showFares);
        }
        fareCalendarTask = FlightService.fetchFareCalendarService(requestString, domainValue, RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE, FlightBookingActivity.this, this, ClientInfo.getInstance());
    }

    /**
     * Looks up airport rows whose CityCode matches either code. The result returns to
     * onTaskSuccess under TASKCODE_TEN, which fills in city names and opens the results screen.
     */
    public void queryAirportLocations(String originCityCode, String destinationCityCode) {
        try {
            Dao<AirportLocation, Integer> airportLocationDao = getHelper().getAirportLocationDao();
            if (airportLocationDao != null) {
                QueryBuilder<AirportLocation, Integer> airportLocationQueryBuilder = airportLocationDao.queryBuilder();
                // No wildcards are added, so each like compares against the whole code.
                airportLocationQueryBuilder.where().like("CityCode", originCityCode).or().like("CityCode", destinationCityCode);
                new QueryResultTask(FlightBookingActivity.this, FlightBookingActivity.this, AsyncTaskCodes.TASKCODE_TEN.ordinal(), false).execute(airportLocationQueryBuilder);
            }
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Queries at most 15 stored searches, highest SlNo first, whose DepartDate is today or later;
     * the rows reach onTaskSuccess under TASKCODE_ONE.
     */
    public void loadRecentSearches() {
        recentSearchTask = new QueryResultTask(this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false);
        try {
            // Only searches departing today or later
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1. Single digits get a leading zero to
            // build year-month-day text; for example, month index 2 becomes 3 and then 03, and day
            // 7 becomes 07.
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            month = (month.length() < 2) ? "0" + month : month;
            String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
            day = (day.length() < 2) ? "0" + day : day;
            String date = (calendar.get(Calendar.YEAR)) + "-" + month + "-" + day;

            QueryBuilder<FlightRecentSearch, Integer> flightRecentSearchQueryBuilder = getHelper().getFlightRecentSearchesDao().queryBuilder();
            flightRecentSearchQueryBuilder.limit(15L).orderBy("SlNo", false).where().ge("DepartDate", date);

            recentSearchTask.execute(flightRecentSearchQueryBuilder);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Switches the action bar to the custom header titled Select Date and shows a back arrow that
     * runs onBackPressed, so the arrow and the system Back take the same path.
     */
    public void setupDateToolbar() {
        setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        setupRightMenu(R.drawable.actionbar_filter_layerlist);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces all display flags, which hides
        // the default title and home views.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View customView = getSupportActionBar().getCustomView();
        AppCommonUtils.setToolbarHeaderText(this, "Select Date");
        ImageView backArrow = (ImageView) customView.findViewById(R.id.back_icon);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds a form page from the launching intent's extras, stores pax and travel class taken
     * from them, and makes the page the activity's flightBookingFragment before returning it.
     */
    public FlightBookingFragment createDatePage(int position) {
        FlightBookingFragment datePage;
        datePage = new FlightBookingFragment();
        String departureDate = "";
        String source = "";
        String destination = "";
        String returnDate = "";
        boolean isRoundTrip = false;
        String travelClass = "";
        try {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                try {
                    departureDate = intent.getStringExtra("departDate");
                    returnDate = intent.getStringExtra("returnDate");

                    // A missing or empty class, origin or destination becomes an empty string, so
                    // the bundle carries no null for those three.
                    travelClass = CommonUtils.isNullOrEmpty(intent.getStringExtra("travelClass")) ? "" : intent.getStringExtra("travelClass");
                    source = CommonUtils.isNullOrEmpty(intent.getStringExtra("originCityCode")) ? "" : intent.getStringExtra("originCityCode");
                    destination = CommonUtils.isNullOrEmpty(intent.getStringExtra("destinationCityCode")) ? "" : intent.getStringExtra("destinationCityCode");
                    isRoundTrip = false;
                    // Round trip is chosen only by the text roundtrip, in any case; any other
                    // value means one-way.
                    if (!CommonUtils.isNullOrEmpty(intent.getStringExtra("isRoundTrip")))
                        isRoundTrip = intent.getStringExtra("isRoundTrip").equalsIgnoreCase("roundtrip");
                    // Missing counts default to 1 adult, 0 infants and 0 children. A non-numeric
                    // count throws, and the catch below then empties the dates, route and class.
                    int adults = CommonUtils.isNullOrEmpty(intent.getStringExtra("adt")) ? 1 : Integer.parseInt(intent.getStringExtra("adt"));
                    int infants = CommonUtils.isNullOrEmpty(intent.getStringExtra("inf")) ? 0 : Integer.parseInt(intent.getStringExtra("inf"));
                    int childs = CommonUtils.isNullOrEmpty(intent.getStringExtra("chd")) ? 0 : Integer.parseInt(intent.getStringExtra("chd"));
                    FlightSharedPreferenceUtils.storeFlightBookingTravelClass(travelClass, this);
                    // Pax are stored in the order adults, children, infants.
                    FlightSharedPreferenceUtils.storeFlightBookingPax(new int[]{adults, childs, infants}, this);
                } catch (Exception e) {
                    DebugLog.infoTagged(TAG, e.getMessage());
                    // unreadable extras leave the dates, route and class empty
                    departureDate = "";
                    returnDate = "";
                    destination = "";
                    source = "";
                    travelClass = "";
                }
            }
            // The bundle is built even when there are no extras, so every page gets its position
            // along with empty or default route fields.
            Bundle b = new Bundle();
            b.putString("departDate", departureDate);
            b.putString("returnDate", returnDate);
            b.putString("source", source);
            b.putBoolean("isRoundTrip", isRoundTrip);
            b.putString("travelClass", travelClass);
            b.putString("destination", destination);
            b.putInt("position", position);
            datePage.setArguments(b);
            flightBookingFragment = datePage;

            // Dates and return visibility are stored only for intents that carry extras. The final
            // storeFlightBookingDate argument is false for round trip and true for one-way.
            if (intent != null && intent.getExtras() != null) {
                if (isRoundTrip) {
                    FlightSharedPreferenceUtils.setReturnLayoutVisibility(this, true);
                    flightBookingFragment.setReturnDateVisible(true);
                    FlightSharedPreferenceUtils.storeFlightBookingDate(CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(departureDate), FlightBookingActivity.this, CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(returnDate), false);
                } else {
                    FlightSharedPreferenceUtils.setReturnLayoutVisibility(this, false);
                    flightBookingFragment.setReturnDateVisible(false);
                    FlightSharedPreferenceUtils.storeFlightBookingDate(CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(departureDate), FlightBookingActivity.this, CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(returnDate), true);
                }
            }
        } catch (Exception e) {
            // Any later failure is only logged, and the page is still returned, possibly without
            // its arguments.
            DebugLog.infoTagged(TAG, e.getMessage());
        }
        return flightBookingFragment;
    }

    /**
     * Opens the fare calendar over the form as a named back stack entry, seeded with the form's
     * dates, the cached fare reply, the trip mode and the depart or return flag.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDateClicked(boolean isDepart, boolean showTabs, boolean bShowFarePrice) {
        // The voice button is hidden and the drawer mode set to -1 before the debounce check, so
        // even a dropped tap changes them.
        setVoiceOverlayVisible(false);
        setNavDrawerMode(-1);
        // Taps within 500 ms of the last accepted one are ignored; for example, with one accepted
        // at 10000 ms, a tap at 10300 ms is dropped and one at 10600 ms opens the calendar.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            isDepartFlow = isDepart;
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            boolean isReturnVisible = FlightSharedPreferenceUtils.getReturnLayoutVisibility(FlightBookingActivity.this);
            // The return-hidden argument is the inverse of the stored return layout visibility;
            // for example, one-way, with the return hidden, passes true.
            datePickerFragment = new FareCalendarPickerFragment(flightBookingFragment.getDepartureDate(), flightBookingFragment.getReturnDate2(), flightBookingFragment.getTripEndDate(), isMultiCitySearch(), isDepart, fareCalendarResponse, showTabs, bShowFarePrice, !isReturnVisible, isInternationalTrip());

            Bundle bundle = new Bundle();
            bundle.putString("depart_key", "Depart");
            bundle.putString("return_key", "Return");
            bundle.putString("lob_type", "Flights");
            bundle.putInt("return_date_limit", 0);
            datePickerFragment.setArguments(bundle);
            // add rather than replace keeps the form underneath, and the named entry lets Back or
            // onOkClick pop just the calendar.
            transaction.add(R.id.content_frame, datePickerFragment, "FlightDatePickerFragment");
            transaction.addToBackStack("FlightDatePickerFragment");
            transaction.commit();
        }
    }

    /**
     * Scans back stack entry names for an exact match; fragmentManager must already be set by
     * initialiseViews.
     */
    public boolean isFragmentInBackStack(String fragmentTagName) {
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            if (fragmentTagName.equals(fragmentManager.getBackStackEntryAt(entry).getName()))
                return true;

        }
        return false;
    }

    public boolean isVoiceSearchVisible() {
        // True only when the voice fragment exists, has its button, and that button is VISIBLE.
        return voiceFragment != null && voiceFragment.getFab() != null && voiceFragment.getFab().getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the base configuration handling and refreshes the screen only when the stored flight
     * locale's language equals the new configuration's; otherwise it only logs. Both language
     * switchers store the locale before calling, so they pass this check.
     */
    public void applyConfiguration(Configuration newConfig, boolean changeLanguageList) {
        DebugLog.errorTagged(TAG, "onConfigurationChanged invoked !");
        if (AppCommonsSharedPreference.getAppLocaleFlight(FlightBookingActivity.this).equalsIgnoreCase(newConfig.locale.getLanguage())) {
            DebugLog.errorTagged(TAG, "proceeding with app preference language");
            super.onConfigurationChanged(newConfig);
            refreshToolbarAndCalendar(changeLanguageList);
        }
        DebugLog.errorTagged(TAG, "onConfigurationChanged exit !");
    }

    public void applyLocationResult(Intent intent) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.search_flights);
        }
        // Intent.getExtras returns null when no extras are present, so the intent must carry the
        // location keys for this call to succeed.
        flightBookingFragment.onLocationResult(intent.getExtras().getBoolean("isDepart_key"), intent.getExtras().getString("location_code_key"), intent.getExtras().getString("city_name_key"), intent.getExtras().getString("country_code_key"), intent.getExtras().getString("airport_location_key"));
    }

    /**
     * Before opening location search, pops just a top LocationSearch entry, or else clears the
     * whole stack, so no calendar or planner remains over the form when the pick returns.
     */
    @Override
    public void onToggle(boolean isDepart) {
        int backEntries = getSupportFragmentManager().getBackStackEntryCount();
        if (backEntries != 0) {
            if ((getSupportFragmentManager().getBackStackEntryAt(backEntries - 1)).getName().equals("LocationSearch")) {
                getSupportFragmentManager().popBackStack();
            } else {
                clearFragmentBackStack();
            }
        }
        Intent intent = new Intent(FlightBookingActivity.this, LocationSearchActivity.class);
        intent.putExtra("isDepart_key", isDepart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.search_flights);
        }
        // The picked location returns to onActivityResult under GET_LOCATION_REQUEST.
        startActivityForResult(intent, ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal());
    }

    /**
     * Sends a flight_lob_search_click analytics event built from the stored query; arrival_date is
     * added only when a non-zero return date is stored.
     */
    public void trackFlightSearchClick() {
        Bundle bundle = new Bundle();
        String tripType = SharedPreferenceUtils.getTripTypeGA(FlightBookingActivity.this);
        FlightSearchQueryObject query = SharedPreferenceUtils.getFlightSearchQueryObject(FlightBookingActivity.this);
        bundle.putString("origin_city", query.getOriginCityName());
        bundle.putString("destination_city", query.getDestinationCityName());
        bundle.putString("trip_type", tripType);
        bundle.putString("class", query.getTravelClass());
        bundle.putString("departure_date", CommonUtils.getDateRequiredByGA(query.getDepartDate()));
        if (query.getReturnDate() != 0) {
            bundle.putString("arrival_date", CommonUtils.getDateRequiredByGA(query.getReturnDate()));
        }
        // The market field is int or dom, taken from the stored query's international flag.
        bundle.putString("market", query.isInternational() ? "int" : "dom");
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "|com/zalritro/flights/activity/FlightBookingActivity");
        bundle.putString("previous_screen_name", "HomeFragment");
        bundle.putString("screen_type", "FlightBookingActivity");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(FlightBookingActivity.this));
        bundle.putString("lob", "flights");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        AnalyticsTracker.Companion.getInstance().logFlightEvent(FlightBookingActivity.this, "flight_lob_search_click", bundle);
    }

    /**
     * Sends one item bundle per non-empty leg inside an items list; for example, with legs 1 and 3
     * filled there are two items. Each pass also writes the same screen fields on the outer
     * bundle.
     */
    public void trackMultiCitySearchClick(List<MultiCityItemModel> multiCityItemModels) {
        Bundle bundle = new Bundle();
        String tripType = SharedPreferenceUtils.getTripTypeGA(FlightBookingActivity.this);
        FlightSearchQueryObject query = SharedPreferenceUtils.getFlightSearchQueryObject(FlightBookingActivity.this);
        MultiCityItemModel celljson;
        ArrayList<Bundle> bundles = new ArrayList<>();
        Bundle itemBundle;
        for (int i = 0; i < multiCityItemModels.size(); i++) {
            celljson = multiCityItemModels.get(i);
            if (!celljson.isEmpty()) {
                itemBundle = new Bundle();
                itemBundle.putString("origin_city", celljson.getOrgCode());
                itemBundle.putString("destination_city", celljson.getDestCode());
                itemBundle.putString("trip_type", tripType);
                itemBundle.putString("class", query.getTravelClass());
                itemBundle.putString("departure_date", celljson.getDepartDateInStringFormat());
                itemBundle.putString("market", query.isInternational() ? "int" : "dom");
                itemBundle.putString("channel", "B2C");
                itemBundle.putString("lob", "flights");
                itemBundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
                bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "|com/zalritro/flights/activity/FlightBookingActivity");
                bundle.putString("previous_screen_name", "HomeFragment");
                bundle.putString("screen_type", "FlightBookingActivity");
                bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(FlightBookingActivity.this));
                bundles.add(itemBundle);
            }
        }
        bundle.putParcelableArrayList("items", bundles);
        AnalyticsTracker.Companion.getInstance().logFlightEvent(FlightBookingActivity.this, "flight_lob_search_click", bundle);
    }

    /**
     * Opens a calendar on the given dates in depart mode with tabs and fares off, pushed the same
     * way as in onDateClicked and sharing its 500 ms debounce.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDatesSelected(Date departDate, Date returnDate) {
        setVoiceOverlayVisible(false);
        setNavDrawerMode(-1);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            isDepartFlow = isDepartFlow;
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            boolean isReturnVisible = FlightSharedPreferenceUtils.getReturnLayoutVisibility(FlightBookingActivity.this);
            // No fare reply and false for multi-city and international, so this calendar shows
            // plain dates only.
            datePickerFragment = new FareCalendarPickerFragment(departDate, returnDate, returnDate, false, true, null, false, false, false, false);
            Bundle bundle = new Bundle();
            bundle.putString("depart_key", "Depart");
            bundle.putString("return_key", "Return");
            bundle.putString("lob_type", "Flights");
            // These bundle flags repeat the hidden tabs and fares for the calendar's argument
            // readers.
            bundle.putBoolean("tab_visibilty", false);
            bundle.putBoolean("fare_visibilty", false);
            bundle.putInt("return_date_limit", 0);
            datePickerFragment.setArguments(bundle);
            transaction.add(R.id.content_frame, datePickerFragment, "FlightDatePickerFragment");
            transaction.addToBackStack("FlightDatePickerFragment");
            transaction.commit();
        }
    }

    /**
     * Showing is refused for multi-city or when the form has no radio group; hiding always
     * applies. Without a voice fragment nothing happens.
     */
    public void setVoiceOverlayVisible(boolean visible) {
        if (voiceFragment == null)
            return;

        View fab = voiceFragment.getFab();

        if (visible && (flightBookingFragment.tripTypeRadioGroup == null || flightBookingFragment.tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Puts a fresh button fragment into the voice container with replace and no back stack entry,
     * so Back never removes it.
     */
    public void showVoiceSearchFragment() {
        voiceFragment = new VoiceSearchFabFragment();

        voiceFragment.setDragViewVisible(true);
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.container_voice,
                        voiceFragment
                )
                .commit();
    }

    /**
     * Domestic trips go to the search results screen and international ones to the fetcher screen;
     * this screen then finishes, so Back from results does not return here.
     */
    public void openSearchResults(boolean isInternationalTrip) {
        if (!isInternationalTrip) {
            Intent intent = new Intent(FlightBookingActivity.this, FlightSearchResultsActivity.class);

            startActivity(intent);
        } else {
            Intent intent = new Intent(FlightBookingActivity.this, InternationalFlightResultFetcherActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Records the date picker calendar opening as user properties for the flight product.
     */
    public void trackDatePickerOpened() {
        HashMap<String, Object> dataToPass = new HashMap<>();
        dataToPass.put("prodcut_name", "Common");
        dataToPass.put("activity_name", "FlightBookingActivity");
        dataToPass.put("method_name", "DatePickerCalendar");
        dataToPass.put("product", "Flight");
        AnalyticsDispatcher.dispatchUserProperties(dataToPass);
    }

    /**
     * Requests holidays only when none are cached. The FIFTEEN reply caches them and redraws an
     * open calendar but does not open the planner.
     */
    @Override
    public void fetchHolidaysData() {
        if (SharedPreferenceUtils.getHolidayList(FlightBookingActivity.this) == null) {
            Request request = new Request();
            YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODES_FIFTEEN, FlightBookingActivity.this, FlightBookingActivity.this, ClientInfo.getInstance());
        }
    }

    /**
     * The place labels are always set. The dates stop at the first null, so a null start leaves
     * both dates as they were and a null end keeps the current return date.
     */
    public void applyDateRangeSelection(String startOrigin, String startOriginCountryCode, String endDestination, String endDestinationCountryCode, Date startDate, Date endDate) {
        flightBookingFragment.setPlaceLabels(startOrigin, startOriginCountryCode, endDestination, endDestinationCountryCode);
        if (startDate == null)
            return;
        flightBookingFragment.setDepartDate(startDate);
        if (endDate == null)
            return;
        flightBookingFragment.updateReturnDate(endDate);
    }

    /**
     * Registers this activity with the shared location utility; fixes arrive in
     * onLocationReceived.
     */
    @SuppressWarnings("MissingPermission")
    public void getCurrentLocation() {
        locationUtility = CommonLocationUtility.getCommonLocationUtility();
        locationUtility.setCurrentLocationListener(this, this);
    }

    /**
     * Get holidays for a month
     *
     * @param year    year of the month shown
     * @param monthId zero-based month index
     */
    @Override
    public List<String> getHolidays(int year, int monthId) {

        List<HolidayList> holidayListArrayList = SharedPreferenceUtils.getHolidayList(this);
        List<String> holidaysList = new ArrayList<>();
        // Month names come from the default locale and are compared with slot headers ignoring
        // case, so the headers must use that locale's names; for example, monthId 0 looks up
        // January in English.
        String[] months = DateFormatSymbols.getInstance().getMonths();
        String month = months[monthId];
        if (holidayListArrayList != null) {
            for (HolidayList holidayList : holidayListArrayList) {
                // When several slots match, the last one wins; with no match or no cached list the
                // result is an empty list.
                if (holidayList.getSlotHeader().equalsIgnoreCase(month)) {
                    holidaysList = holidayList.getSlotHolidays();
                }
            }
        }
        return holidaysList;

    }

    /**
     * Maps a spinner label to a language code and applies it only when the code differs from the
     * stored flight locale.
     */
    public void changeAppLanguage(String selectedLanguage, String appLanguage) {
        DebugLog.debug("Selected_Lang: " + selectedLanguage);
        // An empty label returns without any change.
        if (selectedLanguage.equalsIgnoreCase(""))
            return;
        String language = selectedLanguage;
        String country = null;
        // The Hindi label gives hi with country IN and the English label gives en; any other label
        // is used as the language code as it stands.
        if (selectedLanguage.equalsIgnoreCase(getResources().getString(R.string.text_spinner_item_hi))) {
            language = "hi";
            country = "IN";

        } else if (selectedLanguage.equalsIgnoreCase(getResources().getString(R.string.text_spinner_item_en))) {
            language = "en";

        }

        // A non-null appLanguage is overwritten with the resolved code, so only whether it is null
        // matters: null skips the switch and reaches the log branch.
        if (appLanguage != null) {
            appLanguage = language;
        }

        if (appLanguage != null && !AppCommonsSharedPreference.getAppLocaleFlight(FlightBookingActivity.this).equalsIgnoreCase(appLanguage)) {
            AppCommonsSharedPreference.setAppLocaleFlight(FlightBookingActivity.this, language);
            // The default Locale keeps the country, but the configuration below gets only the
            // language; for example, hi_IN becomes the default while resources use hi.
            Locale locale = country != null ? new Locale(language, country) : new Locale(language);
            Locale.setDefault(locale);

            Configuration configuration = new Configuration(this.getBaseContext().getResources().getConfiguration());
            final int sdkVersion = Build.VERSION.SDK_INT;
            configuration.setLocale(new Locale(language.toLowerCase()));
            if (sdkVersion >= 24) {
                this.getBaseContext().createConfigurationContext(configuration);
            }
            this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
            // Passing true also rebuilds the language spinner so the new language is listed first.
            applyConfiguration(configuration, true);
        } else {
            DebugLog.debugTagged(TAG, "No need to set app local");
        }

    }

    @Override
    protected void initLayout() {
    }

    /**
     * Sets drawer mode 1, installs the recent-search drawer and the main fragment, and shows the
     * custom action bar view. The voice button is added only when the remote flag is set and the
     * stored voice state is on.
     */
    public void initialiseViews(Bundle savedInstanceState) {
        setNavDrawerMode(1);
        recentSearchDrawer = new RecentSearchesFragment();
        setupRightDrawer(recentSearchDrawer);
        // isFragmentInBackStack relies on this assignment.
        fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentConstant.getInstance().getFlightMainFragment();
        voiceSearchFragment = new FlightBookingMainFragment();
        setContentViewForVoice(voiceSearchFragment);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        // Any flag value other than 0, in any case, counts as enabled.
        if (!FirebaseRemoteConfigSingleton.getTag("flight_lob_new_voice_search").equalsIgnoreCase("0")) {
            DebugLog.debug("Google tag enabled");
            boolean isVoiceSearchActive = SharedPreferenceUtils.getVoiceSearchState(this);
            if (isVoiceSearchActive) {
                showVoiceSearchFragment();
            }
        }
    }

    /**
     * Each page of the returned adapter comes from createDatePage, so the page built last becomes
     * flightBookingFragment.
     */
    public FlightBookingActivity.TripPagerAdapter createPagerAdapter(FragmentManager fragmentManager) {
        return new FlightBookingActivity.TripPagerAdapter(fragmentManager);
    }

    /**
     * ViewCompat applies the background tint on older API levels as well.
     */
    public static void setSpinnerTint(Spinner spinner, ColorStateList tintList) {
        ViewCompat.setBackgroundTintList(spinner, tintList);
    }

    /**
     * Dispatches on request code: a location pick updates the form and drops cached fares, a date
     * pick sets the depart date, a SEARCH_FLIGHTS result shows its error and logs it, and a
     * SPEECH_TO_TEXT result shows the microphone dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal() && data != null) {
            if (resultCode == RESULT_OK) {
                try {
                    // A new origin or destination makes the cached fares belong to the old route,
                    // so the field and the open calendar's copy are cleared and its months
                    // redrawn.
                    flightBookingFragment.onLocationResult(data.getExtras().getBoolean("isDepart_key"), data.getExtras().getString("location_code_key"), data.getExtras().getString("city_name_key"), data.getExtras().getString("country_code_key"), data.getExtras().getString("airport_location_key"));
                    fareCalendarResponse = null;
                    if (datePickerFragment != null) {
                        datePickerFragment.setFareCalendarResponse(null);
                        datePickerFragment.invalidateMonthView();
                    }
                } catch (Exception e) {
                    DebugLog.infoTagged(TAG, e.getMessage());
                }
            }
        } else if (requestCode == ActivityRequestCodes.GET_DATE_REQUEST.ordinal() && data != null) {
            if (resultCode == RESULT_OK) {
                // Drawer mode 1 is restored before the picked date_key text is parsed and handed
                // to the form.
                setNavDrawerMode(1);
                Date departDate = new Date();
                departDate = ValidationUtils.convertFromStandardFormatToDate(data.getExtras().getString("date_key"));
                flightBookingFragment.onDatePicked(departDate);
            }
        } else if (requestCode == ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal() && data != null) {
            if (resultCode == RESULT_OK) {
                String errorMessage = data.getExtras().getString("errorMessage=");
                // A missing message falls back to the generic error text.
                CommonUtils.displayErrorMessage(FlightBookingActivity.this, errorMessage == null ? getString(R.string.generic_error_message) : errorMessage, false);
                params.put("prodcut_name", "flights");
                params.put("activity_name", "FlightBookingActivity");
                params.put("method_name", "No flights Found");
                params.put("param1", isInternationalTrip());
                AnalyticsDispatcher.dispatchUserProperties(params);
            }
        } else if (requestCode == ActivityRequestCodes.SPEECH_TO_TEXT.ordinal() && resultCode == RESULT_OK) {
            showMicrophonePermissionDialog();
        }
    }

    /**
     * Only the first resume after onCreate reports startup time; for example, startTime 1000 and a
     * resume at 1850 report 850 ms. Clearing DidComeFromOnCreate stops later resumes from
     * reporting again.
     */
    @Override
    protected void onActivityResume() {
        if (DidComeFromOnCreate) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            DidComeFromOnCreate = false;
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightBookingActivity");
            params.put("method_name", "Flight OnActivity Create");
            params.put("param1", totalTime);
            AnalyticsDispatcher.dispatchFirstMap(params);
        }

        // A stored search-failure message is shown once and then cleared by storing an empty
        // string.
        if (!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(FlightBookingActivity.this))) {
            CommonUtils.displayErrorMessage(FlightBookingActivity.this, FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(FlightBookingActivity.this), false);
            FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData("", FlightBookingActivity.this);
        }

    }

    public boolean isVoiceOverlayShown() {
        // True when the button exists, whatever its visibility, unlike isVoiceSearchVisible.
        return voiceFragment != null && voiceFragment.getFab() != null;
    }

    /**
     * Hides the voice button and restores the drawer when this Back returns to the form. The base
     * handler then pops the top entry or closes the screen, and afterwards the header, session
     * timer and payment nudge data are handled.
     */
    @Override
    public void onBackPressed() {
        if (datePickerFragment != null && datePickerFragment instanceof FareCalendarPickerFragment) {
            setVoiceOverlayVisible(false);
        }
        // A single entry means this Back pops the last overlay and returns to the form, so drawer
        // mode 1 comes back.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            setNavDrawerMode(1);
            setVoiceOverlayVisible(false);
        }
        // The holiday planner lies over the calendar and set its own header; Back shows the calendar again.
        boolean closesPlanner = searchFragment != null && searchFragment.isAdded();
        // Every Back cancels any running airport search in the form and clears the selected promo
        // code.
        flightBookingFragment.cancelAirportSearch();
        AppCommonsSharedPreference.storeSelectedPromoCode(this, null);
        if (voiceSearchFragment != null && voiceSearchFragment.isVisible()) {
            if (voiceSearchFragment instanceof FlightBookingMainFragment)
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    AppCommonsSharedPreference.updateAppLocaleToDefault(FlightBookingActivity.this);
                    getSupportFragmentManager().popBackStack();
                    voiceSearchFragment = null;
                }
        }
        // Runs before the header reset so the calendar is showing again by the time its title is
        // set.
        super.onBackPressed();
        if (closesPlanner) {
            AppCommonUtils.setToolbarHeaderText(this, "Select Date");
        }
        try {
            // The session timer is stopped on every Back, even when only an overlay was closed.
            Intent intent = new Intent(this, SessionTimerService.class);
            stopService(intent);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
        FlightOmnitureTracker.trackCampaignEntry(this, getIntent());
        // Pre-action and prime nudge data are cleared on every Back.
        SharedPreferenceForPayment.storePreActionNudgeJSONString(this, null);
        SharedPreferenceForPayment.storePrimeNodeJSONString(this, null);
    }

    /**
     * Order matters here: language and theme are set before any view is built, then the preference
     * listener, startup timing, fare clearing and view setup follow, and analytics for shortcuts
     * and notifications come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCommonUtils.showAlertMessageIfAny(this);
        // Hindi is restored only when the remote flag is exactly 1 and the stored flight locale is
        // hi.
        if (FirebaseRemoteConfigSingleton.getTag("is_enable_Language_change").equalsIgnoreCase("1") && AppCommonsSharedPreference.getAppLocaleFlight(FlightBookingActivity.this).equalsIgnoreCase("hi")) {
            AppCommonsSharedPreference.updateAppLocaleToHindi(FlightBookingActivity.this);
            changeAppLanguage(AppPreferences.getInstance(getApplicationContext()).getAppLocale(), null);
        }
        // The theme has to be applied before initialiseViews inflates views, or the accessibility
        // style would not reach them.
        registerAccessibilityListener();
        Intent intent = getIntent();
        // An intent flagged with missing city names looks them up for the stored codes, and the
        // TASKCODE_TEN result then opens the results screen directly.
        if (intent.getBooleanExtra("isOrgAndDesOriginNameNull", false)) {
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            queryAirportLocations(flightSearchQueryObject.getOriginCityCode(), flightSearchQueryObject.getDestinationCityCode());
        }

        FlightSharedPreferenceUtils.addSharedPreferencesChangeListner(this, this);
        // startTime and DidComeFromOnCreate feed the startup timing reported in onActivityResume.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        // Clears stored fares before the views are built, so the first calendar starts without
        // prices.
        initialiseData();
        initialiseViews(savedInstanceState);

        SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(this);

        Intent pwaIntent = getIntent();
        // The shortcut flag's extra key comes from a string resource.
        launchedFromShortcut = pwaIntent.getBooleanExtra(getResources().getString(R.string.launched_from_intent_extra_key), false);

        if (launchedFromShortcut)
            AppCommonUtils.trackAppShortcutClicked("Book Flight");

        if (getIntent() != null) {
            // dispatch event if notification clicked
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }
    }

    /**
     * Applies the calendar's result: the depart date always, then, outside multi-city, the return
     * visibility, the return date, the stored query and the matching trip type radio button.
     */
    @Override
    public void onDateSelect(Intent dateResultIntent, boolean isReturnDateSelectedForFlightRoundTrip) {
        setNavDrawerMode(1);
        Date departDate = new Date();
        departDate = ValidationUtils.convertFromStandardFormatToDate(dateResultIntent.getExtras().getString("depart_date_key"));

        Date returnDate = new Date();
        returnDate = ValidationUtils.convertFromStandardFormatToDate(dateResultIntent.getExtras().getString("return_date_key"));

        flightBookingFragment.setDepartDate(departDate);

        // Multi-city stops after the depart date, leaving the return layout and the stored query
        // unchanged.
        if (flightBookingFragment.tripTypeRadioGroup != null && flightBookingFragment.tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)
            return;

        boolean isReturnVisible = dateResultIntent.getExtras().getBoolean("is_return_layout_show");
        FlightSharedPreferenceUtils.setReturnLayoutVisibility(FlightBookingActivity.this, isReturnVisible);

        if (!isReturnVisible) {
            FlightSearchQueryObject query = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            query.setReturnDate(0);
            SharedPreferenceUtils.storeFlightSearchQueryObject(FlightBookingActivity.this, query);
        }

        // The query is read again so the depart date is written onto the latest stored copy; for
        // example, a one-way pick stores the depart millis and a return of 0.
        FlightSearchQueryObject query = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        query.setDepartDate(departDate.getTime());
        if (isReturnVisible) {
            flightBookingFragment.updateReturnDate(returnDate);
            query.setReturnDate(returnDate.getTime());
        } else {
            query.setReturnDate(0);
        }
        SharedPreferenceUtils.storeFlightSearchQueryObject(FlightBookingActivity.this, query);
        FlightOmnitureTracker.trackCampaignEntry(this, getIntent());
        // Only a finished round-trip pick outside multi-city closes the calendar automatically;
        // otherwise it stays until onOkClick or Back.
        if (isReturnDateSelectedForFlightRoundTrip && !isMultiCitySearch()) {
            getSupportFragmentManager().popBackStack();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.search_flights);
            }
        }
        if (flightBookingFragment.tripTypeRadioGroup == null)
            return;
        // The radio button follows return visibility: hidden checks one way and shown checks round
        // trip.
        if (!isReturnVisible)
            flightBookingFragment.tripTypeRadioGroup.check(R.id.rb_one_way);
        else
            flightBookingFragment.tripTypeRadioGroup.check(R.id.rb_round_trip);

    }

    /**
     * Forwards the picked day to fetchInternationalFareCalendar, which sends a request only on the
     * multi-city tab.
     */
    @Override
    public void onDateSelectedForInternational(boolean isDepart, Calendar calendar) {
        Date departDate = calendar.getTime();
        fetchInternationalFareCalendar(isDepart, calendar);
    }

    /**
     * Unregisters the accessibility listener and cancels the recent-search query without
     * interrupting a query already running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accessibilityListener != null) {
            AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
            am.removeAccessibilityStateChangeListener(accessibilityListener);
        }
        if (recentSearchTask != null)
            recentSearchTask.cancel(false);
    }

    /**
     * While the right drawer is open, each drawer state change reloads recent searches and logs a
     * recent-search event with the trip's market flag.
     */
    @Override
    protected void onNavDrawerStateChanged(boolean isOpen, boolean isSliding) {
        if (isRightNavDrawerOpen()) {
            recentSearchDrawer.loadRecentSearches();
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightBookingActivity");
            params.put("method_name", "Flight_recent_search_click");
            params.put("param1", isInternationalTrip());
            AnalyticsDispatcher.dispatchUserProperties(params);

        }
    }

    /**
     * setIntent makes later getIntent calls, such as campaign tracking in onStart and
     * onBackPressed, see the newest intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Pops the calendar and resets the title; the voice button is hidden only when an action bar
     * exists.
     */
    @Override
    public void onOkClick() {
        getSupportFragmentManager().popBackStack();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.search_flights);
            setVoiceOverlayVisible(false);
        }
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(FlightBookingActivity.this);
    }

    /**
     * Applies a stored recent search to the form and rebuilds the stored query from it, requesting
     * fares for its depart date first.
     */
    @Override
    public void onRecentSearchClick(FlightRecentSearch recentSearch) {
        this.recentSearch = recentSearch;
        if (isNavDrawerOpen())
            closeNavDrawer();
        // Fares are requested before the null check below, so an unreadable depart date still
        // leads to a plain fare request with a null date.
        fetchFareCalendar(CommonUtils.convertStandardDateTimeStringFormatToDate(recentSearch.getDepartDate()));
        Calendar today = Calendar.getInstance();
        CommonUtils.setMidnight(today);
        // Today's midnight goes through the standard format and back so minDate has the same
        // precision as parsed search dates.
        Date minDate = ValidationUtils.convertFromStandardFormatToDate(ValidationUtils.convertDateToStandardFormat(today.getTime()));
        Date recentDepartDate = CommonUtils.convertStandardDateTimeStringFormatToDate(recentSearch.getDepartDate());
        // An unreadable depart date stops here, leaving the form and the stored query unchanged.
        if (recentDepartDate == null)
            return;

        flightBookingFragment.setOriginAndDestination(recentSearch.getOriginCityCode(), recentSearch.getOriginCityName(), recentSearch.getOriginCountryCode(), recentSearch.getDestinationCityCode(), recentSearch.getDestinationCityName(), recentSearch.getDestinationCountryCode(), recentSearch.isDirectonly());

        Date returnDate = null;
        // A past departure resets the form's dates to defaults and leaves returnDate null, so the
        // stored query below gets no return date.
        if (recentDepartDate.before(minDate)) {
            flightBookingFragment.setupDateDefaults();
        } else {
            flightBookingFragment.setDepartDate(recentDepartDate);
            // A stored return date turns the return layout on; with none it is turned off.
            if (recentSearch.getReturnDate() != null) {
                returnDate = CommonUtils.convertStandardDateTimeStringFormatToDate(recentSearch.getReturnDate());
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(FlightBookingActivity.this, true);
                flightBookingFragment.setReturnDateVisible(true);
                flightBookingFragment.updateReturnDate(returnDate);
            } else {
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(FlightBookingActivity.this, false);
                flightBookingFragment.setReturnDateVisible(false);
            }
        }

        flightBookingFragment.scrollToTop();

        FlightSearchQueryObject flightSearchQueryObject = new FlightSearchQueryObject();
        flightSearchQueryObject.setOriginCityName(recentSearch.getOriginCityName());
        flightSearchQueryObject.setDestinationCityName(recentSearch.getDestinationCityName());
        flightSearchQueryObject.setOriginCityCode(recentSearch.getOriginCityCode());
        flightSearchQueryObject.setDestinationCityCode(recentSearch.getDestinationCityCode());
        flightSearchQueryObject.setOriginCountryCode(recentSearch.getOriginCountryCode());
        flightSearchQueryObject.setDestinationCountryCode(recentSearch.getDestinationCountryCode());
        flightSearchQueryObject.setTravelClass(recentSearch.getTravelClass());
        flightSearchQueryObject.setNoAdults(recentSearch.getNoAdults());
        flightSearchQueryObject.setNoChildren(recentSearch.getNoChildren());
        flightSearchQueryObject.setNoInfants(recentSearch.getNoInfants());
        flightSearchQueryObject.setDepartDate(recentDepartDate.getTime());
        flightSearchQueryObject.setDirectOnly(recentSearch.isDirectonly());
        if (returnDate != null) {
            flightSearchQueryObject.setReturnDate(returnDate.getTime());
        }
        flightSearchQueryObject.setInternational(isInternationalTrip());
        // Airport labels carry over from the previously stored query.
        flightSearchQueryObject.setOriginairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(this).getOriginairportLocation());
        flightSearchQueryObject.setDestinationairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(this).getDestinationairportLocation());
        // When no label is stored, a BOM origin and a DEL destination get fixed airport labels;
        // other codes stay without one.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(this).getOriginairportLocation()) && flightSearchQueryObject.getOriginCityCode().equals("BOM")) {
            flightSearchQueryObject.setOriginairportLocation("Chatrapati Shivaji");
        }
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(this).getDestinationairportLocation()) && flightSearchQueryObject.getDestinationCityCode().equals("DEL")) {
            flightSearchQueryObject.setDestinationairportLocation("Indira Gandhi");
        }
        SharedPreferenceUtils.storeFlightSearchQueryObject(FlightBookingActivity.this, flightSearchQueryObject);

        // The form shows the search's travel class, and the pax are stored as adults, children,
        // infants.
        flightBookingFragment.populateTravelClassesFor(recentSearch.getTravelClass());
        int pax[] = {recentSearch.getNoAdults(), recentSearch.getNoChildren(), recentSearch.getNoInfants()};
        FlightSharedPreferenceUtils.storeFlightBookingPax(pax, this);
    }

    /**
     * Forwards location results with code 101 to the location utility. When
     * verifyPermissionsGranted accepts the results and the first permission is RECORD_AUDIO, it
     * opens the floating voice search dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions != null) {
            try {
                if (permissions.length != 0) {
                    if (requestCode == 101 && locationUtility != null) {
                        locationUtility.setOnRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                    if (CommonUtils.verifyPermissionsGranted(grantResults)) {
                        Log.i("Permission", "permission has now been granted for " + permissions[0]);
                        // A new dialog instance is made each time, so the isAdded check below is
                        // always false for it.
                        permissionDialog = new FloatingVoiceSearchFragment();
                        if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                            if (permissionDialog != null && !permissionDialog.isAdded())
                                permissionDialog.show(getSupportFragmentManager(), permissionDialog.getTag());
                        }
                    } else {
                        Log.i("Permission", "permission was NOT granted for " + permissions[0]);
                    }
                }
            } catch (Exception e) {
                // Any failure while handling the result is only logged.
                DebugLog.infoTagged(TAG, e.getMessage());
            }
        }
    }

    /**
     * Refreshes fares on every resume, anchored on the form's return date or on no date before a
     * form exists; the voice button ends hidden on every path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (flightBookingFragment != null) {
            fetchFareCalendar(flightBookingFragment.getReturnDate2());
        } else {
            fetchFareCalendar(null);
        }
        AnalyticsDispatcher.dispatchActivityStopped(FlightBookingActivity.this);
        // The right drawer is hidden on each resume.
        showOrHideRightDrawer(false);
        AppCommonUtils.setEndTime("yt:flight:home");
        if (datePickerFragment != null && datePickerFragment instanceof FareCalendarPickerFragment) {
            setVoiceOverlayVisible(false);
        } else {
            if (SharedPreferenceUtils.getVoiceSearchState(this)) {
                setVoiceOverlayVisible(false);
            } else {
                setVoiceOverlayVisible(false);
            }
        }
    }

    /**
     * Only a failed SEVEN holiday request is logged; other failures are ignored here.
     */
    @Override
    public void onServiceError(ResponseContainer resp, RequestCodes reqCode) {
        if (reqCode == RequestCodes.REQUEST_CODE_SEVEN) {
            Log.d("team", "holiday failed");
        }
    }

    /**
     * Handles holiday replies (SEVEN from a user tap, FIFTEEN from prefetch) and fare calendar
     * replies; other request codes are ignored.
     */
    @Override
    public void onServiceSuccess(ResponseContainer resp, RequestCodes reqCode) {
        if (reqCode == RequestCodes.REQUEST_CODE_SEVEN || reqCode == RequestCodes.REQUEST_CODES_FIFTEEN) {
            HolidayListResponseContainer holidayContainer = (HolidayListResponseContainer) resp;
            if (holidayContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Slots, heading and headlines are cached, so getHolidays and later
                // fetchHolidaysData calls use them without a new request.
                SharedPreferenceUtils.storeHolidayList(FlightBookingActivity.this, holidayContainer.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(FlightBookingActivity.this, holidayContainer.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(FlightBookingActivity.this, holidayContainer.getHolidayHeadLines());
                // the calendar's months mark the holidays; a user's ask (SEVEN) opens the planner over it
                if (datePickerFragment != null) {
                    datePickerFragment.invalidateMonthView();
                }
                if (reqCode == RequestCodes.REQUEST_CODE_SEVEN) {
                    searchFragment = new HolidayPlannerFragment();
                    // commitAllowingStateLoss lets the planner open even when the reply arrives
                    // after state was saved; that transaction is then not kept in the saved state.
                    getSupportFragmentManager().beginTransaction().add(R.id.content_frame, searchFragment).addToBackStack("HolidayPlanner").commitAllowingStateLoss();
                }
            } else
                CommonUtils.displayErrorMessage(FlightBookingActivity.this, holidayContainer.getResMessage(), false);
        } else if (reqCode == RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE) {
            FareCalendarResponseContainer container = (FareCalendarResponseContainer) resp;
            // A non-OK fare reply is dropped without any message, unlike a non-OK holiday reply.
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Kept in the field and in preferences so calendars opened later start with these
                // fares.
                fareCalendarResponse = container.getFareCalendarResponse();
                FlightSharedPreferenceUtils.storeFareCalendar(FlightBookingActivity.this, fareCalendarResponse);
                // An open calendar is updated only while voiceSearchFragment is added, so that
                // field must be non-null here, as it is after initialiseViews.
                if (datePickerFragment != null && voiceSearchFragment.isAdded()) {
                    datePickerFragment.setFareCalendarResponse(fareCalendarResponse);
                    datePickerFragment.invalidateMonthView();
                    if (!isMultiCitySearch()) {
                        // Outside multi-city the depart tab is selected again after each fare
                        // refresh.
                        datePickerFragment.departTabSelect();
                    }
                }

            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Updates the form's date labels for the current mode; flightBookingFragment must exist by the
     * time onStart runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WebEngage.get().analytics().screenNavigated("Flight Booking Screen");
        flightBookingFragment.updateDateDisplays(this, isMultiCitySearch());
        FlightOmnitureTracker.trackCampaignEntry(this, getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    /**
     * Routes database results by task code: ONE fills both recent-search lists, TWO empties them,
     * NINE fills only the form, and TEN resolves city names for the stored route and opens
     * results.
     */
    @Override
    public void onTaskSuccess(List<Responsible> resultList, int taskCode) {
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            Log.d("djnmdmdnmdmd", "1//" + resultList.size());
            List<FlightRecentSearch> recentSearches = new ArrayList<>();
            for (Responsible result : resultList) {
                recentSearches.add((FlightRecentSearch) result);
            }
            recentSearchDrawer.showRecentSearches(recentSearches);
            flightBookingFragment.showRecentSearches(recentSearches);
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            Log.d("djnmdmdnmdmd", "2//" + resultList.size());
            ArrayList<FlightRecentSearch> recentSearches = new ArrayList<>();
            // TWO ignores its results and shows empty lists in both places.
            recentSearchDrawer.showRecentSearches(recentSearches);
            flightBookingFragment.showRecentSearches(recentSearches);
        } else if (taskCode == AsyncTaskCodes.TASKCODE_NINE.ordinal()) {
            Log.d("djnmdmdnmdmd", "3//" + resultList.size());
            List<FlightRecentSearch> recentSearches = new ArrayList<>();
            for (Responsible result : resultList) {
                recentSearches.add((FlightRecentSearch) result);
            }
            flightBookingFragment.showRecentSearches(recentSearches);
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TEN.ordinal()) {
            Log.d("djnmdmdnmdmd", "4//" + resultList.size());
            String originCode;
            String destinationCode;
            String originCityName = "";
            String destinationCityName = "";
            String originCountryCode = "";

            FlightSearchQueryObject flightSearchQueryObject;
            flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(FlightBookingActivity.this);
            if (flightSearchQueryObject != null) {
                originCode = flightSearchQueryObject.getOriginCityCode();
                destinationCode = flightSearchQueryObject.getDestinationCityCode();
            } else {
                originCode = "";
                destinationCode = "";
            }
            AirportLocation ap;
            String destinationCountryCode = "";
            // Each row matching the origin or destination code, ignoring case, supplies that end's
            // name and country; a later row for the same code overwrites an earlier one.
            for (int i = 0; i < resultList.size(); i++) {
                ap = (AirportLocation) resultList.get(i);
                if (ap != null && ap.getCityCode().equalsIgnoreCase(originCode)) {
                    originCityName = ap.getCityName();
                    originCountryCode = ap.getCountryCode();
                }
                if (ap != null && ap.getCityCode().equalsIgnoreCase(destinationCode)) {
                    destinationCityName = ap.getCityName();
                    destinationCountryCode = ap.getCountryCode();
                }

            }
            // Different country codes mark the trip international, for example IN and AE. If
            // neither end was found, both codes are empty and the trip counts as domestic.
            if (!originCountryCode.equalsIgnoreCase(destinationCountryCode)) {
                flightSearchQueryObject.setInternational(true);
            } else {
                flightSearchQueryObject.setInternational(false);
            }
            flightSearchQueryObject.setOriginCityName(originCityName);
            flightSearchQueryObject.setDestinationCityName(destinationCityName);
            // A missing class defaults to the first domestic travel class.
            if (CommonUtils.isNullOrEmpty(flightSearchQueryObject.getTravelClass())) {
                flightSearchQueryObject.setTravelClass(AppCommonsConstants2.TRAVEL_CLASS_DOMESTIC[0]);
            }

            if (flightBookingFragment != null) {
                flightBookingFragment.setAirportDisplay(true, originCode, originCityName, "");
                flightBookingFragment.setAirportDisplay(false, destinationCode, destinationCityName, "");
            }
            // The query is stored before navigating, so the results screen reads the updated
            // query; this screen then finishes.
            SharedPreferenceUtils.storeFlightSearchQueryObject(FlightBookingActivity.this, flightSearchQueryObject);
            openSearchResults(flightSearchQueryObject.isInternational());

        }
    }

    @Override
    public void onTaskError(String message, int taskCode) {
    }

    /**
     * Uses the shared 500 ms debounce and sends a POST holiday request; the SEVEN reply caches
     * holidays and pushes the planner over the calendar.
     */
    @Override
    public void openHolidayPlanner() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            DebugLog.debug("Holiday Fragment is already added:::::");
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            DebugLog.debug("First time Holiday Fragment is added:::::");
            Request request = new Request();
            request.setRequestMethod(RequestMethod.POST);
            YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODE_SEVEN, FlightBookingActivity.this, FlightBookingActivity.this, ClientInfo.getInstance());
        }
    }

    /**
     * Works like openHolidayPlanner but leaves the request method unset; isHolidayFetching is
     * false only while the request call runs.
     */
    @Override
    public void openHolidayPlannerForTablet() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            DebugLog.debug("Holiday Fragment is already added:::::");
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            DebugLog.debug("First time Holiday Fragment is added:::::");
            if (isHolidayFetching) {
                isHolidayFetching = false;
                Request request = new Request();
                YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODE_SEVEN, FlightBookingActivity.this, FlightBookingActivity.this, ClientInfo.getInstance());
                isHolidayFetching = true;
            }
        }
    }

    /**
     * Returns the message for the first problem found, or an empty string when every leg passes.
     */
    public String validateMultiCityItems(List<MultiCityItemModel> multiCityItemModels) {
        try {
            // An empty list throws on get(0) inside the try and returns "", the same result as a
            // valid list. The first leg's fields are checked before the loop.
            MultiCityItemModel previousCellObject = multiCityItemModels.get(0);
            if (previousCellObject.getOrgCode() == null || previousCellObject.getDestCode() == null) {
                return "Origin and destination city should not be blank";
            }
            if (previousCellObject.getDepartDate() == null) {
                return "Depart date should not be blank";
            }
            for (int i = 1; i < multiCityItemModels.size(); i++) {
                MultiCityItemModel currentCellObject = multiCityItemModels.get(i);
                if (currentCellObject.getOrgCode() == null || currentCellObject.getDestCode() == null) {
                    return "Origin and destination city should not be blank";
                }
                if (currentCellObject.getDepartDate() == null) {
                    return "Depart date should not be blank";
                }
                // Only consecutive legs are compared: same origin and destination, ignoring case,
                // plus equal getDate() values on both depart dates reject the trip, for example
                // DEL-BOM followed by DEL-BOM on that same value.
                if (previousCellObject.getOrgCode().equalsIgnoreCase(currentCellObject.getOrgCode()) && previousCellObject.getDestCode().equalsIgnoreCase(currentCellObject.getDestCode()) && previousCellObject.getDepartDate().getDate().equals(currentCellObject.getDepartDate().getDate()))
                    return "Trip details repeated. Please review";
                previousCellObject = currentCellObject;

            }
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Passes four flight-result DAOs to TableClearTask under TASKCODE_TWELVE, a code onTaskSuccess
     * has no branch for.
     */
    public void loadFlightDetailsFromDb() {
        TableClearTask task = new TableClearTask(this, FlightBookingActivity.this, AsyncTaskCodes.TASKCODE_TWELVE.ordinal(), false);
        try {
            task.execute(new Dao[]{getHelper().getFlightDetailsDao(), getHelper().getInternationalFlightCombinationsDao(), getHelper().getInternationalFlightDataDao(), getHelper().getLegDetailsDao()});
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Runs PaxDetailsSaveTask for flight with an empty array, using REQUEST_CODE_THREE's ordinal
     * as its task code.
     */
    public void loadPaxDetails() {
        try {
            Dao<PaxDetails, Integer> paxDetailsDao = getHelper().getPaxDetailDao();
            PaxDetailsSaveTask task = new PaxDetailsSaveTask(this, this, RequestCodes.REQUEST_CODE_THREE.ordinal(), paxDetailsDao, false, "flight");
            PaxDetails[] paxDetailsList = {};
            task.execute(paxDetailsList);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    private boolean isInternationalTrip() {
        return flightBookingFragment.isDomesticTrip();
    }

    /**
     * Two fixed pages titled ONE WAY and ROUND TRIP; each getItem call builds a new form page that
     * becomes the activity's flightBookingFragment.
     */
    public class TripPagerAdapter extends FragmentPagerAdapter {
        public TripPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public Fragment getItem(int position) {
            return createDatePage(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the ROUND TRIP title.
            if (position == 0) {
                return "ONE WAY";
            } else {
                return "ROUND TRIP";
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Returns the last stored fix, or null before any has arrived.
     */
    public Location getLastLocation() {
        if (currentLocation != null) {
            return currentLocation;
        } else {
            return null;
        }
    }

    /**
     * Whether the date picker was last opened for the depart date.
     *
     * @return true for the depart date
     */
    public boolean isDepartFlowSet() {
        return isDepartFlow;
    }

    @Override
    public void onPlacesSelected(String originCode, String originName, String originLocationName, String destinationCode, String destinationName, String destinationLocationName) {
        // The form takes the route from the places pick as it stands.
        flightBookingFragment.updateRoute(originCode, originName, originLocationName, destinationCode, destinationName, destinationLocationName);
    }

    public boolean isMultiCitySearch() {
        return tripIndex != 0;
    }

    @Override
    public void onAirportSelected(boolean isOrigin, String cityCode, String airportCode, String airportLocation) {
        flightBookingFragment.setAirportDisplay(isOrigin, cityCode, airportCode, airportLocation);
    }

    public void setDepartFlow(boolean isDepart) {
        isDepartFlow = isDepart;
    }

    public void setTripIndex(int tripIndex) {
        this.tripIndex = tripIndex;
    }

    /**
     * Closing the calendar only tracks the campaign entry again from the current intent.
     */
    @Override
    public void onCalendarDismissed() {
        FlightOmnitureTracker.trackCampaignEntry(this, getIntent());
    }

    @Override
    public void onLocationReceived(Location location) {
        // Null updates are ignored, so an earlier fix is kept.
        if (location != null) {
            currentLocation = location;
        }
    }

    public void initialiseData() {
        FlightSharedPreferenceUtils.clearFareCalendar(FlightBookingActivity.this);
    }

    @Override
    public void invalidateRecentSearchValue() {
        recentSearch = null;
    }

    /**
     * Only a true switch swaps the form's origin and destination; false does nothing.
     */
    @Override
    public void onSwitched(boolean isSwitched) {
        if (isSwitched) {
            flightBookingFragment.swapOriginAndDestination();
        }
    }
}
