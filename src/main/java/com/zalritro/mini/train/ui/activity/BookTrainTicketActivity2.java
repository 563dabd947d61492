/*
 * Runs the train search form: the user picks an origin and a destination station through
 * TrainLeavingFromGoinToActivity, a date through the calendar or the tomorrow and day-after
 * shortcuts, and a class, then taps find. That tap sends a guest to login (request 1001) and a
 * user with no stored ID to the ID dialog and its validation request. It then reaches startSearch,
 * which checks the inputs, stores them and sends the search; a successful search opens
 * SRPTrainActivity. Station choices come back two ways, through onActivityResult for request codes
 * 1 and 2 and through the onResult listener, and both fill rows with "CODE:Name" strings via
 * setLeavingFromCity and setGoingToCity. The static journeyDate, the isSwapped flag that reverses
 * which row counts as origin, and the station code fields are shared by all these paths, and
 * AppPreferences carries stations, date and class between visits, written in onStop and read back
 * in onActivityCreated.
 */
package com.zalritro.mini.train.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AppTrafficSourceGAUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.ToggleButton;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.IRCTCLinkResponseContainer;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity;
import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.DateTimeUtils;
import com.zalritro.mini.appcommon.util.QuoteDialog;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.appcommon.util.TravelAppConstants;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainIRCTCValidationResponse;
import com.zalritro.mini.train.model.TrainSearchResultPage;
import com.zalritro.mini.train.ui.customview.TrainPreferClassDialog;
import com.zalritro.mini.train.ui.dialog.TravellerDialog;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import appconfig.ClientInfo;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * One onClick handles every tappable view by id, picker choices arrive through the
 * ActivityResultListener callback onResult, and the toggle interface is satisfied by an empty
 * sendToggleEvent.
 */
public class BookTrainTicketActivity2 extends BaseServiceFragment implements View.OnClickListener, TrainLeavingFromGoinToActivity.ActivityResultListener, ISMEToggleListener {

    private static final String TAG = "BookBusTicketActivity";

    public static final String SOURCE_CITY_KEY = "source_city";
    public static final String DESTINATION_CITY_KEY = "destination_city";
    public static final String JOURNEY_DATE_KEY = "journey_date";
    /**
     * Static, so the chosen date is shared by every instance and outlives the fragment's views for
     * as long as the process lives; it starts as the relative TODAY date at class load, and
     * onResume, the calendar result and the date shortcuts overwrite it.
     */
    public static Date journeyDate = CalendarUtil
            .getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TODAY);
    /**
     * Milliseconds handleCityPickerResult waits after a station is chosen before it opens the
     * picker for the other, still empty row.
     */
    private static final int DELAY_MS = 500;
    ImageButton switchPlaceButton;
    /**
     * Six class tabs that highlightClassTab styles by their 1-based position.
     */
    TextView classTab1;
    TextView classTab2;
    TextView classTab3;
    TextView classTab4;
    TextView classTab5;
    TextView classTab6;
    LinearLayout toRow;

    LinearLayout fromRow;
    TextView goingToLabel;
    TextView leavingFromLabel;
    TextView sourceCityText;
    TextView destinationCityText;
    TextView departureView;

    TextView stationCodeOrigin;
    TextView stationCodeDestination;

    TextView originView;
    TextView destinationView;

    YTextView todayDateView;
    YTextView tomorrowDateView;
    YTextView dayAfterDateView;
    private LinearLayout tomorrowContainer;
    private LinearLayout dayAfterContainer;
    private TextView preferredClassView;
    private TrainPreferClassDialog preferredClassPicker;
    private LinearLayout bookTrainDetailContainer;
    private LinearLayout preferredClassContainer;
    Button findBusesButton;
    CheckBox optionCheckBox;
    /**
     * Panel that asks the user to link an ID; onActivityCreated, onResume, showIrctcLinkContainer
     * and both service callbacks switch it on or off together with the progress bar.
     */
    private View irctcContainer;
    private View progressBar;
    /**
     * True while the two station rows are drawn exchanged; animateSwapRows flips it. While it is
     * true the setters, saveCityPreferences, searchTrains, onServiceSuccess and openSearchResults
     * take the origin from the destination views and the destination from the origin views.
     */
    Boolean isSwapped = false;
    TextView linkNowView;
    private TrainSearchResultPage searchResultPage;
    private AppTrafficSourceGAUtils trafficSourceUtils;
    /**
     * Anchor view for both snackbar helpers at the end of the class; it is looked up in
     * onActivityCreated right after setupViews.
     */
    LinearLayout bookingEngineContainer;

    /**
     * Code of the station in each row. setupViews copies it from the code views and each setter
     * updates it when it parses a "CODE:Name" string; searchTrains sends these fields, not the
     * view text.
     */
    private String sourceStationCode;
    private String destinationStationCode;
    /**
     * Reused for every analytics event; each sender clears it first so keys from an earlier event,
     * such as param1, do not carry over.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Login request code, kept apart from 1 (leaving-from picker), 2 (going-to picker) and 3
     * (calendar) so handleCityPickerResult can tell the four results apart.
     */
    private final int LOGIN_REQUEST_CODE = 1001;
    /**
     * Codes fixed when a search succeeds, after isSwapped is applied, and handed to
     * openSearchResults.
     */
    private String searchSourceCode;
    private String searchDestinationCode;
    /**
     * Set by showUserIdDialog; when true, a successful ID validation in onServiceSuccess goes
     * straight on to startSearch.
     */
    private boolean proceedAfterLink;
    /**
     * The trimmed ID from the dialog, kept so onServiceSuccess can store it once the validation
     * reply arrives; it is reset to empty each time the dialog opens.
     */
    private String irctcUserId;
    /**
     * Progress dialog that startSearch creates lazily and then reuses; the search's success and
     * error paths dismiss it, and onDestroy drops it.
     */
    public QuoteDialog loadingDialog;

    public BookTrainTicketActivity2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates here; all view lookups happen in setupViews and later, which need
        // getView() to return this view.
        View view = inflater.inflate(R.layout.activity_book_train_ticket, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show the update dialog when an update is required for the train lob
        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
        // The update dialog shows only when both stored fields match as text, ignoring case: the
        // required flag must equal "true" and the lobs value must equal exactly "train", so a
        // value such as "train,bus" does not match.
        if(appUpdateResponse!=null&&appUpdateResponse.getIsUpdateRequired()!=null&&appUpdateResponse.getIsUpdateRequired().equalsIgnoreCase("true")&&
                (appUpdateResponse.getLobs()!=null&&appUpdateResponse.getLobs().equalsIgnoreCase("train"))) {
            AppCommonUtils.appUpdateDialogLobWise(getActivity(),appUpdateResponse,getActivity().getSupportFragmentManager());
        }

        // setupViews must run before updateDateSelection below, because that method colors the
        // date views setupViews looks up.
        setupViews();

        bookingEngineContainer = getView().findViewById(R.id.bookingengine);

        // Applies the TODAY styling. This does not change journeyDate, so a date held in the
        // static field from an earlier visit stays until the stored-date check below or onResume
        // replaces it.
        updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TODAY);

        irctcContainer = getView().findViewById(R.id.irctc_container);
        progressBar = getView().findViewById(R.id.progressbar);


        // Only intents carrying either notification-type extra are passed to the push-notification
        // tracker; the Pushnotification analytics call after the block runs on every launch with
        // whatever extras the intent has.
        if (getActivity().getIntent() != null
                && (getActivity().getIntent().getStringExtra("gcm_notificationType") != null
                || getActivity().getIntent().getStringExtra("notificationType") != null)) {
            DebugLog.debugTagged(TAG, "Sending push notification data to GA");
            trafficSourceUtils = new AppTrafficSourceGAUtils();
            trafficSourceUtils.extractPushNotificationData(getActivity().getIntent());
            trafficSourceUtils.sendPushNotificationDataToGA();
        }
        new AnalyticsFactory().createAnalytics("Pushnotification").track(getActivity(),
                getActivity().getIntent().getExtras());

        // Link panel: a stored ID hides it; with no ID and no login token it is shown; a logged-in
        // user without an ID is left to showIrctcLinkContainer, which also checks the link-status
        // flag.
        if (!AppPreferences.getInstance(getActivity()).getIrctcId().equals("")) {
            DebugLog.debugTagged(TAG, "IRCTC is linked. " + AppPreferences.getInstance(getActivity()).getIrctcId());
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(AppPreferences.getInstance(getActivity()).getSsoToken())) {
                DebugLog.debugTagged(TAG, "user is not logged in");
                irctcContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                showIrctcLinkContainer();
            }
        }

        // A stored journey date is reused only while it is still in the future. Comparing yyyyMMdd
        // strings ignores the time of day, so a stored 06:00 and "now plus one day" taken at 21:30
        // match when both fall on the same calendar day, and the tomorrow shortcut is highlighted.
        if (AppPreferences.getInstance(getActivity()).getDateTrain() > new Date().getTime()) {
            todayDateView.setText(CalendarUtil.formatDayMonth(
                    new Date(AppPreferences.getInstance(getActivity()).getDateTrain())));
            journeyDate = new Date(AppPreferences.getInstance(getActivity()).getDateTrain());
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // One Calendar is advanced twice, first to tomorrow and then one more day to the day
            // after, with each Date captured between the steps.
            c.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrow = c.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            c.add(Calendar.DAY_OF_MONTH, 1);
            Date dayAfterTomorrow = c.getTime();
            if (sdf.format(journeyDate).equals(sdf.format(tomorrow))) {
                updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TOMORROW);
            } else if (sdf.format(journeyDate).equals(sdf.format(dayAfterTomorrow))) {
                updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            }
        }

        // Registers this instance with TrainLeavingFromGoinToActivity so it can report station
        // choices through onResult as well as through an activity result.
        TrainLeavingFromGoinToActivity.setResultListener(this);
        trackOmniturePage("yt:train:home", "train", "train home", " ");

    }

    /**
     * Looks up every view, sets margins or padding by screen density and app locale, wires the
     * class picker, restores the saved stations and class from AppPreferences, and finally copies
     * the code views into the station code fields. It runs once from onActivityCreated and needs
     * the inflated view.
     */
    public void setupViews() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        float density = displaymetrics.density;
        float xdpi = displaymetrics.xdpi;

        bookTrainDetailContainer = getView().findViewById(R.id.lin_book_train_detail_container);
        tomorrowContainer = getView().findViewById(R.id.lin_tomorrow);
        dayAfterContainer = getView().findViewById(R.id.lin_day_after);

        FrameLayout.LayoutParams parentContainerLayoutParams = (FrameLayout.LayoutParams) bookTrainDetailContainer
                .getLayoutParams();
        RelativeLayout.LayoutParams tomorrowContainerLayoutParam = (RelativeLayout.LayoutParams) tomorrowContainer
                .getLayoutParams();

        // The first branch applies only to screens reporting density 1.5 with an x dpi of at most
        // 240, and there the locales en, ur and ta get container and tomorrow margins. The second
        // branch applies to every other screen, where only en and ta get the tomorrow margin.
        // Locales not listed in a branch get padding on the tomorrow and day-after shortcuts
        // instead.
        if (density == 1.5 && xdpi <= 240) {
            if (AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ur")
                    || AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ta")) {
                parentContainerLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_semi_large),
                        0,
                        (int) getResources().getDimension(R.dimen.margin_semi_large), 0);
                tomorrowContainerLayoutParam
                        .setMargins(
                                0, 0, (int) getResources().getDimension(R.dimen.margin_medium), 0);
            } else {
                parentContainerLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_large), 0,
                        (int) getResources().getDimension(R.dimen.margin_large), 0);
                tomorrowContainer.setPadding(
                        (int) getResources().getDimension(R.dimen.padding_large), 0,
                        (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterContainer.setPadding(
                        (int) getResources().getDimension(R.dimen.padding_large), 0, 0, 0);
            }
        } else {
            if (AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ta")) {
                tomorrowContainerLayoutParam.setMargins(0,
                        0,
                        (int) getResources().getDimension(R.dimen.margin_large), 0);
            } else {
                tomorrowContainer.setPadding(
                        (int) getResources().getDimension(R.dimen.padding_large), 0,
                        (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterContainer.setPadding(
                        (int) getResources().getDimension(R.dimen.padding_xlarge), 0, 0, 0);
            }
        }

        todayDateView = getView().findViewById(R.id.tv_today);
        todayDateView.setOnClickListener(this);
        // mutate() gives this drawable its own state, so the gray filter does not tint other views
        // that share the same drawable resource.
        todayDateView.getCompoundDrawables()[0].mutate();
        todayDateView.getCompoundDrawables()[0].setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.light_gray),
                PorterDuff.Mode.SRC_ATOP);
        // Starts as today's date. onActivityCreated may overwrite it with the stored date, and
        // updateDateSelection and the calendar result rewrite it, so this view shows whichever
        // date is selected.
        todayDateView.setText(CalendarUtil
                .formatDayMonth(CalendarUtil.getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TODAY)));

        tomorrowDateView = getView().findViewById(R.id.tv_tomorrow);
        tomorrowDateView.setOnClickListener(this);

        dayAfterDateView = getView().findViewById(R.id.tv_day_after);
        dayAfterDateView.setOnClickListener(this);

        departureView = getView().findViewById(R.id.tv_departure);

        departureView.setOnClickListener(this);

        stationCodeOrigin = getView().findViewById(R.id.station_code_origin);
        stationCodeDestination = getView().findViewById(R.id.station_code_destination);
        originView = getView().findViewById(R.id.origin);
        destinationView = getView().findViewById(R.id.destination);
        preferredClassView = getView().findViewById(R.id.preferred_spinner);
        preferredClassContainer = getView().findViewById(R.id.linear_preferred_container);
        preferredClassView.setHint(getResources().getString(R.string.select_class_hint));
        // The picker owns the class list and the selection; this view only mirrors the chosen
        // name, and openSearchResults reads the class code from the picker.
        preferredClassPicker = new TrainPreferClassDialog(getActivity(), true);
        preferredClassPicker.setClasses(TravelAppConstants.buildTravelClasses(getActivity()));
        preferredClassContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferredClassPicker.showClassPicker();
            }
        });
        preferredClassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferredClassPicker.showClassPicker();
            }
        });

        preferredClassPicker.setListener(new TrainPreferClassDialog.PreferClassListener() {
            @Override
            public void onClassSelected(String className, String classCode) {

                preferredClassView.setText(className);
                // Choosing any class other than the one at index 0 clears the class error and
                // restores the thin divider; choosing index 0 leaves an error shown by
                // validateJourneyInputs in place.
                if (!className.equalsIgnoreCase(preferredClassPicker.getClassNameAt(0))) {
                    ((TextView) getView().findViewById(R.id.tv_error_spinner_name)).setVisibility(View.GONE);
                    ((TextView) getView().findViewById(R.id.tv_error_spinner_name)).setText("");
                    ((ImageView) getView().findViewById(R.id.error_spinner_icon)).setVisibility(View.GONE);
                    ((ImageView) getView().findViewById(R.id.error_spinner_icon)).setColorFilter(
                            ContextCompat.getColor(getActivity(), R.color.error_red),
                            PorterDuff.Mode.SRC_ATOP);
                    getView().findViewById(R.id.spinner_divider).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.spinner_divider).getLayoutParams().height = getResources()
                            .getDimensionPixelSize(R.dimen.divider_height);
                    getView().findViewById(R.id.spinner_divider).setBackgroundColor(
                            ContextCompat.getColor(getActivity(), R.color.divider));
                }

                // An exception while building or sending the analytics event is logged and
                // swallowed, so it never reaches the picker after the name is already shown.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train departure date");
                    analyticsParams.put("param1", className);
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
        stationCodeOrigin.setOnClickListener(this);
        stationCodeDestination.setOnClickListener(this);
        originView.setOnClickListener(this);
        destinationView.setOnClickListener(this);
        linkNowView = getView().findViewById(R.id.tv_link_now);
        linkNowView.setOnClickListener(this);
        findBusesButton = getView().findViewById(R.id.btn_find_buses);
        findBusesButton.setOnClickListener(this);
        goingToLabel = getView().findViewById(R.id.tv_going_to);
        leavingFromLabel = getView().findViewById(R.id.tv_leaving_from);
        destinationCityText = getView().findViewById(R.id.tv_destination);
        sourceCityText = getView().findViewById(R.id.tv_source);
        leavingFromLabel.setOnClickListener(this);
        goingToLabel.setOnClickListener(this);
        destinationCityText.setOnClickListener(this);
        sourceCityText.setOnClickListener(this);

        // At this point the station texts still hold their layout values. If both differ from the
        // placeholders, the filled-in look is applied; otherwise the code, label and name views
        // are hidden and only the origin and destination prompts show until a setter fills a row.
        if (!sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                !destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            stationCodeDestination.setVisibility(View.VISIBLE);
            stationCodeOrigin.setVisibility(View.VISIBLE);
            goingToLabel.setVisibility(View.VISIBLE);
            leavingFromLabel.setVisibility(View.VISIBLE);
            sourceCityText.setTextColor(getResources().getColor(R.color.black));
            destinationCityText.setTextColor(getResources().getColor(R.color.black));

        } else {
            stationCodeDestination.setVisibility(View.GONE);
            stationCodeOrigin.setVisibility(View.GONE);
            goingToLabel.setVisibility(View.GONE);
            leavingFromLabel.setVisibility(View.INVISIBLE);
            originView.setVisibility(View.VISIBLE);
            destinationView.setVisibility(View.VISIBLE);

            sourceCityText.setVisibility(View.GONE);
            destinationCityText.setVisibility(View.GONE);
            destinationCityText.setTextColor(getResources().getColor(R.color.label_floating_opac));
        }

        // Saved stations are "CODE:Name" strings that the setters split on the colon: "ABC:Alpha"
        // shows code ABC and name Alpha, while a value without a colon fills only the name and
        // leaves the code view unchanged.
        if (!TextUtils.isEmpty(AppPreferences.getInstance(getActivity()).getCitySourceTrain().trim())) {
            setLeavingFromCity(AppPreferences.getInstance(getActivity()).getCitySourceTrain().trim());
        }
        if (!TextUtils.isEmpty(AppPreferences.getInstance(getActivity()).getCityDestinationTrain().trim())) {
            setGoingToCity(AppPreferences.getInstance(getActivity()).getCityDestinationTrain().trim());
        }

        fromRow = getView().findViewById(R.id.linear2);
        toRow = getView().findViewById(R.id.linear1);
        fromRow.setOnClickListener(this);
        toRow.setOnClickListener(this);
        switchPlaceButton = getView().findViewById(R.id.btn_switch_place);
        switchPlaceButton.setRotation(90);
        switchPlaceButton.setOnClickListener(this);
        // Restores the class: an empty saved value selects index 2, a saved name the picker does
        // not know selects index 0, and a known name selects its own index. In each case the view
        // shows the picker's selected name.
        if (AppPreferences.getInstance(getActivity()).getPreferredClass().toString() != null) {
            if ("".equals(AppPreferences.getInstance(getActivity()).getPreferredClass().toString())) {
                preferredClassPicker.setSelectedIndex(2);
                preferredClassView.setText(preferredClassPicker.getSelectedClassName());
            } else {
                if (preferredClassPicker
                        .indexOfClass(AppPreferences.getInstance(getActivity()).getPreferredClass().toString()) == -1) {
                    preferredClassPicker.setSelectedIndex(0);
                } else {
                    preferredClassPicker.setSelectedIndex(preferredClassPicker
                            .indexOfClass(AppPreferences.getInstance(getActivity()).getPreferredClass().toString()));
                }
                preferredClassView.setText(preferredClassPicker.getSelectedClassName());

            }
        }

        // Seeds the code fields from what the code views now show, including codes the setters
        // just parsed from preferences.
        if (stationCodeDestination != null){
            destinationStationCode = stationCodeDestination.getText().toString().trim();
        }
        if (stationCodeOrigin != null){
            sourceStationCode = stationCodeOrigin.getText().toString().trim();
        }


    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_find_buses) {
            // A guest goes to login first; the search continues only when handleCityPickerResult
            // sees RESULT_OK for LOGIN_REQUEST_CODE, and it then runs the same ID check as the
            // else branch.
            if(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest"))
            {
                LoginNavigator.forPage("Home Page")
                        .startYatraLoginFromFragment(this, LOGIN_REQUEST_CODE, false);
            }
            else
            {
                // With no stored ID the dialog opens with proceedtoSearch true, so a successful
                // validation starts the search without another tap.
                if (AppPreferences.getInstance(getActivity()).getIrctcId().equals("")) {
                    showUserIdDialog(true);
                } else {
                    startSearch();
                }
            }
            // The click is tracked in every branch, including the guest redirect, after the
            // navigation has already started.
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Find train click");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (id == R.id.tv_source) {
            // Both current texts go to the picker along with the screen to show. The choice
            // returns to onActivityResult under request code 1, and the requestCode extra carries
            // the same number inside the intent.
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText().toString());
            cityIntent.putExtra("RequestedScreen", "LeavingFromCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 1);
            startActivityForResult(cityIntent, 1);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.tv_destination) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText());
            cityIntent.putExtra("RequestedScreen", "GoingToCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 2);
            startActivityForResult(cityIntent, 2);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.tv_going_to) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText());
            cityIntent.putExtra("RequestedScreen", "GoingToCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 2);
            startActivityForResult(cityIntent, 2);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.tv_leaving_from) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText().toString());
            cityIntent.putExtra("RequestedScreen", "LeavingFromCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 1);
            startActivityForResult(cityIntent, 1);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.station_code_origin) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText().toString());
            cityIntent.putExtra("RequestedScreen", "LeavingFromCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 1);
            startActivityForResult(cityIntent, 1);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.origin) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText().toString());
            cityIntent.putExtra("RequestedScreen", "LeavingFromCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 1);
            startActivityForResult(cityIntent, 1);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.station_code_destination) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText());
            cityIntent.putExtra("RequestedScreen", "GoingToCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 2);
            startActivityForResult(cityIntent, 2);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.destination) {
            Intent cityIntent = new Intent(getActivity(),
                    TrainLeavingFromGoinToActivity.class);
            cityIntent.putExtra("LeavingFromCity", sourceCityText.getText());
            cityIntent.putExtra("GoingToCity", destinationCityText.getText());
            cityIntent.putExtra("RequestedScreen", "GoingToCity");
            cityIntent.putExtra("RequestFrom", "bookingEngine");
            cityIntent.putExtra("requestCode", 2);
            startActivityForResult(cityIntent, 2);
            TransitionUtils.applyEnterTransition(getActivity());
        } else if (id == R.id.btn_switch_place) {
            animateCitySwap();
        } else if (id == R.id.tv_departure || id == R.id.tv_today) {
            Intent intent = new Intent(getActivity(),
                    YatraCalenderActivity.class);
            // The calendar receives the advance-booking limit and the current journeyDate in
            // milliseconds; the pick comes back under request code 3.
            intent.putExtra("maxDaysAllowBooking", BundlePreferences.getInstance(getActivity()).getTrainAdvanceBookingDays());
            intent.putExtra("departDate", journeyDate.getTime());
            startActivityForResult(intent, 3);
            TransitionUtils.applySlideTransition(getActivity());
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                analyticsParams.put("param1", "Departure on - " + journeyDate);
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                trackOmniturePage("yt:train:home:calendar", "train", "train home", "calendar");

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (id == R.id.tv_tomorrow) {
            // Shortcut taps set journeyDate through updateDateSelection; the analytics value
            // computes the relative date again rather than reading journeyDate.
            updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil.getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (id == R.id.tv_day_after) {
            updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil
                        .getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (id == R.id.tv_link_now) {
            // Opened with proceedtoSearch false: linking from here only stores the ID and does not
            // search.
            showUserIdDialog(false);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Link to irctc account");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }


    /**
     * The analytics event is sent first, even when the swap is then refused because a row still
     * shows its placeholder or both names are equal ignoring case.
     */
    public void animateCitySwap() {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "trains");
            analyticsParams.put("activity_name", "Train page");
            analyticsParams.put("method_name", "Train city swap");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        if (sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) ||
                destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            return;
        }

        if (sourceCityText.getText().toString().trim().equalsIgnoreCase(destinationCityText.getText().toString().trim())) {
            return;
        }

        // The button spins clockwise; when that ends it hides and plays the anti-clockwise
        // animation, and it shows again when that one ends. The station texts below change at
        // once, not when either animation ends.
        final Animation rotationAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_half_clockwise_train);
        final Animation rotateAntiClockwiseAnim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.rotate_half_anti_clockwise_train
        );
        rotateAntiClockwiseAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
        rotationAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.INVISIBLE);
                switchPlaceButton.startAnimation(rotateAntiClockwiseAnim);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }


        });
        switchPlaceButton.startAnimation(rotationAnim);
        // The stations (code and name) change places while the button turns, and each row keeps its
        // label. animateSwapRows moved the rows, labels and all, only where they are drawn: the form
        // read "Going to" above "Leaving from" and the same stations under them as before the swap.
        String leaving = stationCodeOrigin.getText() + ":" + sourceCityText.getText().toString().trim();
        setLeavingFromCity(stationCodeDestination.getText() + ":" + destinationCityText.getText().toString().trim());
        setGoingToCity(leaving);
    }


    /**
     * Slides the rows past each other over delay milliseconds. With fromRow at y 300 px, both rows
     * 120 px tall and 9 dp = 18 px, fromRow moves -300+120-18 = -198 px and toRow 300-120+18 = 198
     * px. Fill-after keeps them drawn there, and a second call animates those offsets back to zero
     * and clears isSwapped. A view animation moves only the drawing, so getY and the heights
     * return the same layout values on both calls and the reverse offsets match the forward ones.
     */
    public void animateSwapRows(int delay) {


        float fromX = 0;
        float fromY = 0;
        float toX = 0;
        float toY = fromRow.getY();

        float heightOfFromRow = fromRow.getBottom() - fromRow.getTop();
        float heightOfToRow = toRow.getBottom() - toRow.getTop();

        TranslateAnimation fromRowAnimation = null;
        TranslateAnimation toRowAnimation = null;


        if (!isSwapped) {
            fromRowAnimation = new TranslateAnimation(fromX, toX, fromY, -toY + heightOfFromRow - dpToPx(9));
            toRowAnimation = new TranslateAnimation(fromX, toX, fromY, toY - heightOfToRow + dpToPx(9));

            fromRowAnimation.setDuration(delay);
            toRowAnimation.setDuration(delay);
            toRowAnimation.setFillAfter(true);
            fromRowAnimation.setFillAfter(true);
            fromRowAnimation.setFillEnabled(true);
            toRowAnimation.setFillEnabled(true);
            fromRow.startAnimation(fromRowAnimation);
            toRow.startAnimation(toRowAnimation);
            isSwapped = true;
        } else {
            fromRowAnimation = new TranslateAnimation(fromX, toX, -toY + heightOfFromRow - dpToPx(9), fromY);
            toRowAnimation = new TranslateAnimation(fromX, toX, toY - heightOfToRow + dpToPx(9), fromY);

            fromRowAnimation.setDuration(delay);
            toRowAnimation.setDuration(delay);
            fromRowAnimation.setFillAfter(true);
            toRowAnimation.setFillAfter(true);
            fromRowAnimation.setFillEnabled(true);
            toRowAnimation.setFillEnabled(true);
            fromRow.startAnimation(fromRowAnimation);
            toRow.startAnimation(toRowAnimation);

            isSwapped = false;
        }
    }

    /**
     * Converts using the display density and rounds: 9 dp is 18 px at density 2.0, and 13.5,
     * rounded to 14, at density 1.5.
     */
    private int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        return px;
    }

    // Swaps the source and destination city texts
    private void swapCityTexts() {
        // Only the two name views change; the code views and the station code fields keep their
        // values.
        String source = sourceCityText.getText().toString().trim();
        sourceCityText.setText(destinationCityText.getText().toString().trim());
        destinationCityText.setText(source);
    }

    // Highlights the class tab at the given 1-based position
    private void highlightClassTab(int position) {
        // One tab gets the selected background and the other five are cleared with resource 0; a
        // position outside 1 to 6 changes nothing.
        switch (position) {
            case 1:
                classTab1.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classTab2.setBackgroundResource(0);
                classTab3.setBackgroundResource(0);
                classTab4.setBackgroundResource(0);
                classTab5.setBackgroundResource(0);
                classTab6.setBackgroundResource(0);
                break;
            case 2:
                classTab1.setBackgroundResource(0);
                classTab2.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classTab3.setBackgroundResource(0);
                classTab4.setBackgroundResource(0);
                classTab5.setBackgroundResource(0);
                classTab6.setBackgroundResource(0);
                break;
            case 3:
                classTab1.setBackgroundResource(0);
                classTab2.setBackgroundResource(0);
                classTab3.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classTab4.setBackgroundResource(0);
                classTab5.setBackgroundResource(0);
                classTab6.setBackgroundResource(0);
                break;
            case 4:
                classTab1.setBackgroundResource(0);
                classTab2.setBackgroundResource(0);
                classTab3.setBackgroundResource(0);
                classTab4.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classTab5.setBackgroundResource(0);
                classTab6.setBackgroundResource(0);
                break;
            case 5:
                classTab1.setBackgroundResource(0);
                classTab2.setBackgroundResource(0);
                classTab3.setBackgroundResource(0);
                classTab4.setBackgroundResource(0);
                classTab5.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classTab6.setBackgroundResource(0);
                break;
            case 6:
                classTab1.setBackgroundResource(0);
                classTab2.setBackgroundResource(0);
                classTab3.setBackgroundResource(0);
                classTab4.setBackgroundResource(0);
                classTab5.setBackgroundResource(0);
                classTab6.setBackgroundResource(R.drawable.ripple_seat_required_select);
                break;
            default:
                break;
        }
    }

    /**
     * The chosen shortcut turns label_floating_opac with its icon shown, and the other turns red1
     * with its icon hidden. TOMORROW and DAY_AFTER_TOMORROW also set journeyDate and the main date
     * text. TODAY only resets both shortcuts to red1 and hides both icons, leaving journeyDate and
     * the text to the caller.
     */
    public void updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay relativeDay) {

        switch (relativeDay) {
            case TODAY:

                int selectedColor = ContextCompat.getColor(getActivity(), R.color.red1);

                dayAfterDateView.setTextColor(selectedColor);
                tomorrowDateView.setTextColor(selectedColor);

                ((ImageView) getView().findViewById(R.id.img_tomorrow)).setVisibility(View.GONE);
                ((ImageView) getView().findViewById(R.id.img_day_after)).setVisibility(View.GONE);

                break;

            case TOMORROW:

                Date tomorrowDate = CalendarUtil
                        .getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TOMORROW);
                journeyDate = tomorrowDate;
                todayDateView.setText(CalendarUtil.formatDayMonth(tomorrowDate));

                tomorrowDateView.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.label_floating_opac
                ));
                dayAfterDateView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));

                ((ImageView) getView().findViewById(R.id.img_tomorrow)).setVisibility(View.VISIBLE);
                ((ImageView) getView().findViewById(R.id.img_day_after)).setVisibility(View.GONE);
                break;

            case DAY_AFTER_TOMORROW:
                Date dayAfterTomorrowDate = CalendarUtil
                        .getRelativeDate(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                journeyDate = dayAfterTomorrowDate;
                todayDateView.setText(CalendarUtil.formatDayMonth(dayAfterTomorrowDate));

                dayAfterDateView.setTextColor(ContextCompat.getColor(getActivity(),
                        R.color.label_floating_opac
                ));
                tomorrowDateView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));

                ((ImageView) getView().findViewById(R.id.img_tomorrow)).setVisibility(View.GONE);
                ((ImageView) getView().findViewById(R.id.img_day_after)).setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    /**
     * A journeyDate earlier than this moment, such as one kept in the static field from a visit on
     * an earlier day, is replaced by the current time and shown as today; the shortcut styling is
     * not reset here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (journeyDate.getTime() < new Date().getTime()) {
            todayDateView.setText(CalendarUtil.formatDayMonth(new Date()));
            journeyDate = new Date();
        }

        // This only hides the link panel once an ID has been stored; onResume never shows the
        // panel again.
        if (!AppPreferences.getInstance(getActivity()).getIrctcId().equals("")) {
            DebugLog.debugTagged(TAG, "IRCTC is linked. " + AppPreferences.getInstance(getActivity()).getIrctcId());
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        AnalyticsDispatcher.dispatchActivityStopped(getActivity());
        // The business/personal toggle is wired on each resume with this fragment as listener;
        // sendToggleEvent below receives its events and does nothing with them.
        AppCommonUtils.intiateClickToggleBusinessPersonal((ToggleButton)getView().findViewById(R.id.switch_business_personal), getView().findViewById(R.id.ll_toggle_view),this,getActivity());

    }
    @Override
    public void sendToggleEvent(boolean isBusiness){

    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(getActivity());
    }

    /**
     * Each stop writes the stations, date and class to AppPreferences so setupViews and
     * onActivityCreated can restore them. The class is saved as its displayed name, which
     * setupViews later looks up with indexOfClass.
     */
    @Override
    public void onStop() {
        super.onStop();
        // storing the user preferences for next time
        saveCityPreferences();
        if (journeyDate != null) {
            AppPreferences.getInstance(getActivity()).setDateTrain(journeyDate.getTime());
        }

        AppPreferences.getInstance(getActivity()).setPreferredClass(preferredClassView.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleCityPickerResult(requestCode, resultCode, data);
    }

    /**
     * Stores both rows as "CODE:Name" only when neither row shows its placeholder; otherwise the
     * values saved earlier stay. While isSwapped is true the rows are written crosswise, so the
     * saved source matches the origin that searchTrains sends.
     */
    private void saveCityPreferences() {
        if (!sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                !destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            if (isSwapped) {
                AppPreferences.getInstance(getActivity())
                        .setCitySourceTrain(stationCodeDestination.getText().toString() + ":" + destinationCityText
                                .getText()
                                .toString());
                AppPreferences.getInstance(getActivity())
                        .setCityDestinationTrain(stationCodeOrigin.getText().toString() + ":" + sourceCityText.getText()
                                .toString());
            } else {
                AppPreferences.getInstance(getActivity())
                        .setCitySourceTrain(stationCodeOrigin.getText().toString() + ":" + sourceCityText.getText()
                                .toString());
                AppPreferences.getInstance(getActivity())
                        .setCityDestinationTrain(stationCodeDestination.getText().toString() + ":" + destinationCityText
                                .getText().toString());
            }
        }
    }

    // Handles a city chosen through the listener callback, opening the other picker without a result request
    private void handleCitySelection(int requestCode, int resultCode, Intent data) {

        // Request 1 fills the leaving-from row and, if the going-to row still shows its
        // placeholder, opens the going-to picker at once with startActivity, so that choice can
        // only return through onResult. Request 2 mirrors this. onResult passes RESULT_OK, so the
        // cancel branches are not reached from there.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // data must be non-null here; the CityName and CityCode extras are joined as
                // "CODE:Name" for the setter.
                String cityName = data.getStringExtra("CityName");
                String cityCode = data.getStringExtra("CityCode");

                setLeavingFromCity(cityCode + ":" + cityName);

                hideCityError();

                if (destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    Intent goingToIntent = new Intent(getActivity(), TrainLeavingFromGoinToActivity.class);
                    goingToIntent.putExtra("LeavingFromCity", sourceCityText.getText());
                    goingToIntent
                            .putExtra("GoingToCity", destinationCityText.getText().toString());
                    goingToIntent.putExtra("RequestedScreen", "GoingToCity");
                    goingToIntent.putExtra("RequestFrom", "leavingOrGoing");
                    goingToIntent.putExtra("requestCode", 2);
                    startActivity(goingToIntent);
                    TransitionUtils.applyEnterTransition(getActivity());
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                hideCityError();
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String cityName = data.getStringExtra("CityName");
                String cityCode = data.getStringExtra("CityCode");
                setGoingToCity(cityCode + ":" + cityName);
                hideCityError();

                if (sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
                    Intent leavingFromIntent = new Intent(getActivity(), TrainLeavingFromGoinToActivity.class);
                    leavingFromIntent.putExtra("GoingToCity", destinationCityText.getText());
                    leavingFromIntent
                            .putExtra("LeavingFromCity", sourceCityText.getText().toString());
                    leavingFromIntent.putExtra("RequestedScreen", "LeavingFromCity");
                    leavingFromIntent.putExtra("RequestFrom", "leavingOrGoing");
                    leavingFromIntent.putExtra("requestCode", 1);
                    startActivity(leavingFromIntent);
                    TransitionUtils.applyEnterTransition(getActivity());
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                hideCityError();
            }
        }
    }

    /**
     * Request codes 1 and 2 fill a station row, 3 applies a calendar date, and LOGIN_REQUEST_CODE
     * resumes the find flow. Unlike handleCitySelection, the follow-up picker opens after DELAY_MS
     * with startActivityForResult, so its choice comes back here: picking a leaving-from station
     * while going-to is empty chains to the going-to picker and back.
     */
    private void handleCityPickerResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String cityName = data.getStringExtra("CityName");
                String cityCode = data.getStringExtra("CityCode");

                setLeavingFromCity(cityCode + ":" + cityName);

                hideCityError();

                if (destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    // new Handler() binds to the looper of the calling thread, here the main
                    // thread, so the Runnable starts the picker there 500 ms later and reads the
                    // row texts as they are at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent goingToIntent = new Intent(getActivity(), TrainLeavingFromGoinToActivity.class);
                            goingToIntent.putExtra("LeavingFromCity", sourceCityText.getText());
                            goingToIntent
                                    .putExtra("GoingToCity", destinationCityText.getText().toString());
                            goingToIntent.putExtra("RequestedScreen", "GoingToCity");
                            goingToIntent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(goingToIntent, 2);
                            TransitionUtils.applySlideTransition(getActivity());
                        }
                    }, DELAY_MS);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                hideCityError();
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String cityName = data.getStringExtra("CityName");
                String cityCode = data.getStringExtra("CityCode");
                //This method sets the Going to city
                setGoingToCity(cityCode + ":" + cityName);
                hideCityError();

                if (sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent leavingFromIntent = new Intent(getActivity(), TrainLeavingFromGoinToActivity.class);
                            leavingFromIntent.putExtra("GoingToCity", destinationCityText.getText());
                            leavingFromIntent
                                    .putExtra("LeavingFromCity", sourceCityText.getText().toString());
                            leavingFromIntent.putExtra("RequestedScreen", "LeavingFromCity");
                            leavingFromIntent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(leavingFromIntent, 1);
                            TransitionUtils.applySlideTransition(getActivity());
                        }
                    }, DELAY_MS);
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                hideCityError();
            }
        }


        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Date oldBusDate = new Date();
                // The calendar returns a date string that CommonUtils3.parseDate turns into a
                // Date; that date is shown and becomes journeyDate before the shortcut styling is
                // chosen.
                String selectedDate = data.getExtras().getString("selectedDate");
                Date selectedStringDate = CommonUtils3.parseDate(selectedDate);
                todayDateView.setText(CalendarUtil
                        .formatDayMonth(selectedStringDate));
                journeyDate = selectedStringDate;
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                c.add(Calendar.DAY_OF_MONTH, 1);
                Date dayAfterTomorrow = c.getTime();
                // Compares whole days via yyyyMMdd: a pick equal to tomorrow or the day after
                // highlights that shortcut, and any other date, today included, gets the TODAY
                // styling while journeyDate stays as picked.
                if (sdf.format(journeyDate).equals(sdf.format(tomorrow))) {
                    updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TOMORROW);
                } else if (sdf.format(journeyDate).equals(sdf.format(dayAfterTomorrow))) {
                    updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                } else {
                    updateDateSelection(com.zalritro.mini.appcommon.util.CalendarUtil.RelativeDay.TODAY);
                }
            }
            // A cancelled calendar also runs hideCityError, as the picker cases do.
            if (resultCode == Activity.RESULT_CANCELED) {
                hideCityError();
            }
        }

        // After a successful login the flag for a login made during a transaction is stored, then
        // the same ID check as the find button runs; a cancelled login does nothing.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(getActivity(), true);
                    if (AppPreferences.getInstance(getActivity()).getIrctcId().equals("")) {
                        showUserIdDialog(true);
                    } else {
                        startSearch();
                    }
            }
        }
    }

    /**
     * Resets the station error: hides the text and icon, puts the generic blank-station text back,
     * and returns the divider to normal height and divider color after validateJourneyInputs made
     * it thick and red.
     */
    private void hideCityError() {
        ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setVisibility(View.GONE);
        ((ImageView) getView().findViewById(R.id.error_icon)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tv_error_cities_same))
                .setText(R.string.err_source_destination_blank);
        getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                .getDimensionPixelSize(R.dimen.divider_height);
        getView().findViewById(R.id.div_source_destination).setBackgroundColor(
                ContextCompat.getColor(getActivity(), R.color.divider));
    }


    /**
     * Fills the going-to row from "CODE:Name", or the leaving-from row while isSwapped is true.
     * Null, blank text and the going-to placeholder are ignored. With a colon, the first part sets
     * both the code view and the code field and the second sets the name, so "XYZ:Omega" gives XYZ
     * and Omega, and "A:B:C" shows only B. Without a colon only the name changes.
     */
    private void setGoingToCity(String cityCode_GoingTo) {
        DebugLog.debugTagged("BooTrainTicketActivity", "cityCode_GoingTo: " + cityCode_GoingTo);

        if (cityCode_GoingTo == null) {
            return;
        }

        if (!TextUtils.isEmpty(cityCode_GoingTo.trim()) && !cityCode_GoingTo.trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to))) {
            if (isSwapped) {
                sourceCityText.setVisibility(View.VISIBLE);
                leavingFromLabel.setVisibility(View.VISIBLE);
                stationCodeOrigin.setVisibility(View.VISIBLE);
                stationCodeOrigin.setVisibility(View.VISIBLE);
                originView.setVisibility(View.GONE);
                if (cityCode_GoingTo.contains(":")) {
                    String[] temp = cityCode_GoingTo.split(":");
                    stationCodeOrigin.setText(temp[0]);
                    sourceStationCode = temp[0];
                    sourceCityText.setText(temp[1]);
                } else {
                    sourceCityText.setText(cityCode_GoingTo);
                }
                sourceCityText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.black_opac));
            } else {
                destinationCityText.setVisibility(View.VISIBLE);
                goingToLabel.setVisibility(View.VISIBLE);
                stationCodeDestination.setVisibility(View.VISIBLE);
                stationCodeDestination.setVisibility(View.VISIBLE);
                destinationView.setVisibility(View.GONE);
                if (cityCode_GoingTo.contains(":")) {
                    String[] temp = cityCode_GoingTo.split(":");
                    stationCodeDestination.setText(temp[0]);
                    destinationStationCode = temp[0];
                    destinationCityText.setText(temp[1]);
                } else {
                    destinationCityText.setText(cityCode_GoingTo);
                }
                destinationCityText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.black_opac));
            }
        }
    }

    /**
     * Mirror of setGoingToCity: writes the leaving-from row, or the going-to row while isSwapped
     * is true. Its skip check compares against the going-to placeholder string, the same one
     * setGoingToCity uses.
     */
    private void setLeavingFromCity(String cityCode_LeavingFrom) {
        DebugLog.debugTagged("BooTrainTicketActivity", "cityCode_LeavingFrom: " + cityCode_LeavingFrom);

        if (cityCode_LeavingFrom == null) {
            return;
        }

        if (!TextUtils.isEmpty(cityCode_LeavingFrom.trim()) && !cityCode_LeavingFrom.trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to))) {

            if (isSwapped) {
                destinationCityText.setVisibility(View.VISIBLE);
                stationCodeDestination.setVisibility(View.VISIBLE);
                destinationView.setVisibility(View.GONE);
                goingToLabel.setVisibility(View.VISIBLE);
                if (cityCode_LeavingFrom.contains(":")) {
                    String[] temp = cityCode_LeavingFrom.split(":");
                    stationCodeDestination.setText(temp[0]);
                    destinationStationCode = temp[0];
                    destinationCityText.setText(temp[1]);
                } else {
                    destinationCityText.setText(cityCode_LeavingFrom);
                }
                destinationCityText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.black_opac));
            } else {
                sourceCityText.setVisibility(View.VISIBLE);
                leavingFromLabel.setVisibility(View.VISIBLE);
                stationCodeOrigin.setVisibility(View.VISIBLE);
                originView.setVisibility(View.GONE);
                if (cityCode_LeavingFrom.contains(":")) {
                    String[] temp = cityCode_LeavingFrom.split(":");
                    stationCodeOrigin.setText(temp[0]);
                    sourceStationCode = temp[0];
                    sourceCityText.setText(temp[1]);
                } else {
                    sourceCityText.setText(cityCode_LeavingFrom);
                }
                sourceCityText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.black_opac));
            }
        }
    }

    /**
     * Called by TrainLeavingFromGoinToActivity through the listener registered in
     * onActivityCreated. Results that arrive while getActivity() is null are dropped, and every
     * delivered result is treated as RESULT_OK.
     */
    @Override
    public void onResult(int requestCode, Intent data) {
        if(getActivity()!=null) {
            handleCitySelection(requestCode, Activity.RESULT_OK, data);
        }
    }

    /**
     * If the network is up, posts fromStnCode, jDate and toStnCode, swapping the two codes while
     * isSwapped is true. REQUEST_CODE_ONE matches neither ELEVEN nor SEVEN, so the reply is
     * handled in the search part of onServiceSuccess or onServiceError. The search-click event is
     * logged right after sending, before any reply.
     */
    public void searchTrains() {

        if (!CommonUtils3.isNetworkAvailable(getActivity())) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }

        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);

        String sourceCode;
        String destinationCode;
        if (isSwapped){
            sourceCode = getDestinationStationCode();
            destinationCode = getSourceStationCode();
        }else {
            sourceCode = getSourceStationCode();
            destinationCode = getDestinationStationCode();
        }

        HashMap<String, String> reqParamsHashMap = new HashMap<>();
        reqParamsHashMap.put("fromStnCode", sourceCode);
        reqParamsHashMap.put("jDate", getJourneyDateString());
        reqParamsHashMap.put("toStnCode", destinationCode);

        request.setRequestParams(reqParamsHashMap);
        YatraService.sendRequestToTrainServer(request, com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODE_ONE, getActivity(),
                "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/",
                "newtatwnstns.htm", TrainSearchResultPage.class, this, false, ClientInfo.getClientId());
        trackTrainSearchClick();
    }

    /**
     * Every error first dismisses the loading dialog. REQUEST_CODES_ELEVEN hides the link panel
     * and spinner, REQUEST_CODE_SEVEN (ID validation) shows a generic error, and a cancel stays
     * silent. Any other code, the search, shows the offline text when the network is gone and the
     * no-route text otherwise.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.debugTagged("BookTrainTicketActivity", "ErrorReceived");
        if (loadingDialog != null) {
            loadingDialog.dismissDialogs();
        }

        if(requestCodes == RequestCodes.REQUEST_CODES_ELEVEN){
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }else if(requestCodes == RequestCodes.REQUEST_CODE_SEVEN){
            showErrorMessage(
                    getResources().getString(R.string.err_something_went_wrong));
            return;
        }
        else if(RequestCodes.REQUEST_CODE_CANCEL == requestCodes){
            return;
        }
        if (!CommonUtils3.isNetworkAvailable(getActivity())) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            showErrorMessage(getResources().getString(R.string.no_matching_route_error));
        }
    }

    /**
     * Dispatches by request code: ELEVEN carries link progress, SEVEN the ID validation, and
     * anything else is treated as the train search. The search path dismisses the dialog on
     * BLOCKED without a message, shows no-route on a null payload or an empty train list, and
     * opens results only for a non-empty list.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        if(requestCodes == RequestCodes.REQUEST_CODES_ELEVEN){
            IRCTCLinkResponseContainer irctclinkResponseContainer =(IRCTCLinkResponseContainer) responseContainer;
            // Step "3" stores the returned ID and hides the panel, step "2" shows the panel, and
            // any other step leaves the views as they are.
            if (irctclinkResponseContainer.flowData.step.equalsIgnoreCase("3")){
                AppPreferences.getInstance(getActivity()).setIrctcId(irctclinkResponseContainer.formData.irctcUserId);
                irctcContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }else if (irctclinkResponseContainer.flowData.step.equalsIgnoreCase("2")){
                irctcContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
            return;
        }else if(requestCodes == RequestCodes.REQUEST_CODE_SEVEN){
            try{
                TrainIRCTCValidationResponse trainIRCTCLinkResponse = (TrainIRCTCValidationResponse) responseContainer;
                // A response code other than HTTP 200 shows the server message when there is one
                // and stops; the stored ID is left unchanged.
                if(trainIRCTCLinkResponse!=null && trainIRCTCLinkResponse.getResCode() != HttpURLConnection.HTTP_OK ){
                    if (trainIRCTCLinkResponse.getResMessage() != null){
                        showErrorMessage(trainIRCTCLinkResponse.getResMessage());
                    }
                    return;
                }
                // useridAvailable equal to "FALSE" is treated as success: the typed ID is stored,
                // the panel hidden, and the search resumed if the dialog came from the find
                // button. Any other value shows the invalid-ID message.
                if (trainIRCTCLinkResponse.getResponse().getUseridAvailable().equalsIgnoreCase("FALSE")){
                    showErrorMessage(getResources().getString(R.string.link_rqst_sent_successfully));
                    AppPreferences.getInstance(getActivity()).setIrctcId(irctcUserId);
                    getView().findViewById(R.id.irctc_container).setVisibility(View.GONE);
                    if (proceedAfterLink){
                        startSearch();
                    }
                }else {
                    showErrorMessage(getResources().getString(R.string.error_irctc_invalid));
                    // user id not valid
                }

            }catch (Resources.NotFoundException e) {
                showErrorMessage(getResources().getString(R.string.err_something_went_wrong));
                DebugLog.error(e.getMessage());
            }
            return;
        }

        // A BLOCKED response code only dismisses the dialog; no message is shown.
        if (responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            if (loadingDialog != null) {
                loadingDialog.dismissDialogs();
            }
        } else {
            searchResultPage = (TrainSearchResultPage) responseContainer;
            if (searchResultPage.payLoad == null) {
                showErrorMessage(getResources().getString(R.string.no_matching_route_error));
                if (loadingDialog != null) {
                    loadingDialog.dismissDialogs();
                }
                return;
            } else {
                if (searchResultPage.payLoad.trainBtwnStnsList.size() == 0) {
                    showErrorMessage(getResources().getString(R.string.no_matching_route_error));
                    if (loadingDialog != null) {
                        loadingDialog.dismissDialogs();
                    }
                    return;
                } else {
                    DebugLog.debugTagged("BookTrainTicketActivity", searchResultPage.toString());
                    // Codes are resolved with isSwapped the same way searchTrains sent them, so
                    // the results screen gets the origin and destination of the request.
                    if (isSwapped) {
                        searchSourceCode = getDestinationStationCode();
                        searchDestinationCode = getSourceStationCode();
                    }else {
                        searchSourceCode = getSourceStationCode();
                        searchDestinationCode = getDestinationStationCode();
                    }
                    openSearchResults(searchResultPage,searchSourceCode,searchDestinationCode);
                }
            }
        }
    }

    /**
     * Passes the result page, both station names (exchanged while isSwapped is true, in step with
     * the codes), the codes, the class code from the picker and journeyDate in milliseconds to
     * SRPTrainActivity. The loading dialog is dismissed only after the new screen has been
     * started.
     */
    private void openSearchResults(TrainSearchResultPage searchResultPage, String source, String destination) {
        Intent startSRPActivity = new Intent(getActivity(), SRPTrainActivity.class);
        startSRPActivity.putExtra("data", searchResultPage);
        if(isSwapped){
            startSRPActivity.putExtra("stationTo", sourceCityText.getText().toString().trim());
            startSRPActivity.putExtra("stationFrom", destinationCityText.getText().toString().trim());
        }else {
            startSRPActivity.putExtra("stationFrom", sourceCityText.getText().toString().trim());
            startSRPActivity.putExtra("stationTo", destinationCityText.getText().toString().trim());
        }
        startSRPActivity.putExtra("destination_station_code",destination);
        startSRPActivity.putExtra("source_station_code",source);
        startSRPActivity.putExtra("preferred_class",preferredClassPicker.getSelectedCode());
        startSRPActivity.putExtra("journeyDate", journeyDate.getTime());
        startActivity(startSRPActivity);
        TransitionUtils.applyForwardTransition(getActivity());
        if (loadingDialog != null) {
            loadingDialog.dismissDialogs();
        }
    }

    public String getDestinationStationCode() {
        return destinationStationCode;
    }

    /**
     * Formats the static journeyDate with CalendarUtil.formatDateCompact for the jDate request
     * field, so the date last set by any instance is the one sent.
     */
    public String getJourneyDateString(){
        String dateString = CalendarUtil.formatDateCompact(journeyDate);
        return dateString;
    }

    public String getSourceStationCode() {
        return sourceStationCode;
    }

    // IRCTC related methods

    private void showIrctcLinkContainer(){
        // The panel is shown only when the link-status flag is off and no ID is stored; otherwise
        // nothing changes and the panel keeps its current visibility.
        if (!AppPreferences.getInstance(getActivity()).isIrctcLinkStatusEnabled()){
            if ("".equals(AppPreferences.getInstance(getActivity()).getIrctcId())) {
                irctcContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new ID dialog on each call. Only a non-blank ID is acted on: it is trimmed, kept in
     * irctcUserId and sent to validateIrctcUserId, and onServiceSuccess handles the reply. Blank
     * submissions and edits made before submitting are ignored.
     */
    private void showUserIdDialog(final boolean proceedtoSearch) {
        proceedAfterLink =proceedtoSearch;
        irctcUserId ="";
        final TravellerDialog irctcIdDialog = new TravellerDialog(getActivity(), true);

        irctcIdDialog.setIrctcListener(new TravellerDialog.IrctcIdListener() {
            @Override
            public void onIdChanged(String s) {
            }

            @Override
            public void onIdSubmitted(String irctcId) {
                if (irctcId != null && !irctcId.trim().equalsIgnoreCase("")) {
                    irctcUserId = irctcId.trim();
                    validateIrctcUserId(irctcId.trim());
                }
            }
        });
        irctcIdDialog.showIrctcLinkDialog(true);
    }

    /**
     * Posts the ID as userName to validateUserId.htm under REQUEST_CODE_SEVEN, the code both
     * service callbacks use to pick their validation branch. The parameter hides the field of the
     * same name, so only the dialog listener sets that field.
     */
    public void validateIrctcUserId(String irctcUserId){
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        HashMap<String, String> reqParamsHashMap = new HashMap<>();
        reqParamsHashMap.put("userName", irctcUserId);

        request.setRequestParams(reqParamsHashMap);
        YatraService.sendRequestToServerPax(request, RequestCodes.REQUEST_CODE_SEVEN, getActivity(),"validateUserId.htm",
                TrainIRCTCValidationResponse.class, this, true, ClientInfo.getClientId());
    }
    /**
     * Builds one page-view record. Login status is "guest" only for the guest user ID, and unused
     * subsection levels are a single space. Any exception is logged and dropped, so tracking does
     * not interrupt the caller.
     */
    private void trackOmniturePage(String pageName, String lob, String siteSection, String subSection1) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(pageName);
            omniturePOJO.setLob(lob);
            String currentUser = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            if(!currentUser.equalsIgnoreCase("guest"))
                omniturePOJO.setLoginStatus("logged-in");
            else
                omniturePOJO.setLoginStatus("guest");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection(siteSection);
            omniturePOJO.setSiteSubsectionLevel1(subSection1);
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            String mcvid = OmniturePOJO.getMCVID();
            omniturePOJO.setMcvid(mcvid);
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Dismisses and drops the dialog, so a search reply that arrives afterwards finds
     * loadingDialog null and skips the dismissal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismissDialogs();
            loadingDialog = null;
        }
    }

    /**
     * The steps run in order: inputs are validated before the network check, the dialog is shown
     * before anything is stored, and the stations, date, class and card date are saved before
     * searchTrains sends the request.
     */
    private void startSearch() {
        if (!validateJourneyInputs()) {
            return;
        }

        if (!CommonUtils3.isNetworkAvailable(getActivity())) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }

        if (loadingDialog == null)
            loadingDialog = new QuoteDialog(getActivity());

        loadingDialog.showQuote();
        // These writes store names only, without the "CODE:" prefix; onStop later replaces the
        // station values with "CODE:Name" when both rows are filled.
        AppPreferences.getInstance(getActivity()).setCitySourceTrain(sourceCityText.getText().toString());
        AppPreferences.getInstance(getActivity()).setCityDestinationTrain(destinationCityText.getText().toString());
        AppPreferences.getInstance(getActivity()).setDateTrain(journeyDate.getTime());
        AppPreferences.getInstance(getActivity()).setDateTrainIntlCard(DateTimeUtils.formatIsoDateTimeMillis(journeyDate.getTime()));
        AppPreferences.getInstance(getActivity()).setPreferredClassTrain(preferredClassView.getText().toString());
        searchTrains();
    }

    /**
     * Checks run in order and the first failure wins, each showing its message, a red icon and a
     * thick red divider. The order is: both rows blank or both placeholders, then a missing
     * source, then a missing destination, then equal names or equal codes (two empty code views
     * also count as equal), then the class still at its hint. With origin "ABC:Alpha" set and
     * going-to still a placeholder, the first two checks pass and the third fails.
     */
    private boolean validateJourneyInputs() {

        if ((TextUtils.isEmpty(sourceCityText.getText().toString().trim())
                && TextUtils.isEmpty(destinationCityText.getText().toString().trim())) || (sourceCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                destinationCityText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to)))) {
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_destination_blank_train);
            ((ImageView) getView().findViewById(R.id.error_icon)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.error_icon)).setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.error_red),
                    PorterDuff.Mode.SRC_ATOP);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        } else if (TextUtils.isEmpty(sourceCityText.getText().toString().trim()) || sourceCityText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_blank_train);
            ((ImageView) getView().findViewById(R.id.error_icon)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.error_icon)).setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.error_red),
                    PorterDuff.Mode.SRC_ATOP);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        } else if (TextUtils.isEmpty(destinationCityText.getText().toString().trim()) || destinationCityText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to))) {
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_destination_blank_train);
            ((ImageView) getView().findViewById(R.id.error_icon)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.error_icon)).setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.error_red),
                    PorterDuff.Mode.SRC_ATOP);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        } else if (destinationCityText.getText().toString().trim().equalsIgnoreCase(sourceCityText.getText().toString().trim())
                || stationCodeOrigin.getText().toString().trim().equalsIgnoreCase(stationCodeDestination.getText().toString().trim())){
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_destination_not_same_train);
            ((ImageView) getView().findViewById(R.id.error_icon)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.error_icon)).setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.error_red),
                    PorterDuff.Mode.SRC_ATOP);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(getActivity(), R.color.red));

            return false;

        } else if (preferredClassView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.select_class_hint))) {

            ((TextView) getView().findViewById(R.id.tv_error_spinner_name)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_spinner_name)).setText(
                    getResources().getString(R.string.preferred_train_class_error));
            ((ImageView) getView().findViewById(R.id.error_spinner_icon)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.error_spinner_icon)).setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.error_red),
                    PorterDuff.Mode.SRC_ATOP);
            // The class error marks the class divider rather than the station divider, which is
            // the divider the class picker listener restores.
            getView().findViewById(R.id.spinner_divider).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.spinner_divider).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.spinner_divider)
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));

            return false;

        }
        return true;
    }

    /**
     * Logs the search event with the row texts as they are shown, not in the isSwapped-resolved
     * order, and with the date formatted by CommonUtils.getDateRequiredByGA; user_type and
     * login_status carry the same value.
     */
    public void trackTrainSearchClick(){
        Bundle params = new Bundle();
        params.putString("origin_city", sourceCityText.getText().toString());
        params.putString("destination_city", destinationCityText.getText().toString());
        params.putString("travel_date", com.zalritro.appcommons.utils.CommonUtils.getDateRequiredByGA(journeyDate));
        params.putString("screen_name", "Android|B2C|Train|" + YatraService.getTrainTenant() +"Book Train Screen");
        params.putString("previous_screen_name", "Home Screen");
        params.putString("screen_type", "Book Train Screen");
        params.putString("channel", "B2C");
        params.putString("market", "dom");
        params.putString("lob", "trains");
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        AnalyticsTracker.Companion.getInstance().logTrainEvent(getActivity(), "train_lob_search_click", params);
    }
    /**
     * Shows a dismissable snackbar on the booking container found in onActivityCreated.
     */
    public void showInfoMessage(String message) {
        CommonUtils2.showDismissableSnackbar(getActivity(), bookingEngineContainer, message);
    }

    /**
     * Shows a long snackbar on the same container; every error uses it, as does the link success
     * notice.
     */
    public void showErrorMessage(String message) {
        CommonUtils2.showLongSnackbar(getActivity(), bookingEngineContainer, message);
    }
}
