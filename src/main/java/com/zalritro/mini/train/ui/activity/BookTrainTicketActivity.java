/*
 * Runs the train search form: stations come from a picker screen as "code:name" strings, which
 * setLeavingFromCity and setGoingToCity split into a code view, a name view and the code fields
 * the request reads. A valid search posts both codes and the date to the train server, and a
 * non-empty result goes to the results screen. The isSwapped flag, the static journeyDate and
 * stored preferences are shared state: swapped rows change which views hold the journey's origin,
 * and onStop saves the form for onCreate to refill. Searching needs a logged-in user and a stored
 * IRCTC ID, so login, ID validation and the search are chained through onActivityResult and
 * onServiceSuccess.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.domains.AppUpdateResponse;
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
import com.zalritro.mini.appcommon.util.AppUtils;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * This class is the starting point of booking train. It provides a simple UI for enter source, destination, date and preferred class.
 * On click of findTrains button it sends a training info request to server. On receiving it opens {@link SRPTrainActivity} to show train list.
 */
public class BookTrainTicketActivity extends BaseActivity implements View.OnClickListener, TrainLeavingFromGoinToActivity.ActivityResultListener, ISMEToggleListener {

    private static final String LOG_TAG = "BookBusTicketActivity";
    /**
     * The find-trains button (id btn_find_buses). Its click runs the login, ID-link and search
     * chain in onClick.
     */
    Button findBusesButton;
    /**
     * It displays the destination city.
     */
    TextView goingToCityView;
    /**
     * Loading indicator next to the IRCTC section. Every place that decides the section's
     * visibility also sets this indicator to GONE.
     */
    private View progressBar;
    /**
     * Shows the station name in the top, leaving-from row. While isSwapped is true that row sits
     * in the destination slot, so setGoingToCity writes the journey's destination here.
     */
    TextView leavingFromCityView;

    /**
     * Row layout for tomorrow date.
     */
    private LinearLayout tomorrowContainer;

    /**
     * Row layout for day after tomorrow date.
     */
    private LinearLayout dayAfterContainer;
    /**
     * Origin and destination layout.
     */
    LinearLayout destinationContainer, originContainer;
    /**
     * It displays source station code.
     */
    TextView originStationCodeView;
    /**
     * It displays destination station code.
     */
    TextView destinationStationCodeView;
    /**
     * It displays preferred class string.
     */
    private TextView preferredClassView;
    /**
     * It allows to switch source and destination.
     */
    ImageButton switchPlaceButton;
    /**
     * It displays departure date.
     */
    TextView departureDateView;
    /**
     * This LinearLayout is booking engine container. We show error snack bar on this component.
     */
    LinearLayout bookingEngineContainer;
    /**
     * Six class chips. highlightClassChip highlights one of them at a time.
     */
    TextView classChip1;
    TextView classChip2;
    TextView classChip3;
    TextView classChip4;
    TextView classChip5;
    TextView classChip6;
    /**
     * Shows the chosen journey date as day and month. highlightDateTab and the calendar result
     * rewrite it whenever journeyDate changes, and tapping it opens the calendar.
     */
    YTextView todayView;
    /**
     * It displays the source placeholder.
     */
    TextView originView;

    /**
     * It displays tomorrow's date.
     */
    YTextView tomorrowView;
    /**
     * It displays day after tomorrow date.
     */
    YTextView dayAfterView;
    /**
     * It displays the destination placeholder.
     */
    TextView destinationView;
    /**
     * It helps in displaying link irctc ID dialog.
     */
    TextView linkNowView;
    /**
     * Row around the class text. Tapping it opens the class picker, the same as tapping the text
     * itself.
     */
    private LinearLayout preferredContainer;
    CheckBox checkBox;
    /**
     * It indicates whether source and destination are swapped or not.
     */
    Boolean isSwapped = false;
    private static final int SEARCH_DELAY_MS = 500;
    public static final String SOURCE_CITY_KEY = "source_city";
    public static final String DESTINATION_CITY_KEY = "destination_city";
    public static final String JOURNEY_DATE_KEY = "journey_date";
    /**
     * Source station code string.
     */
    private String sourceStationCode;
    /**
     * Destination station code string.
     */
    private String destinationStationCode;
    /**
     * It indicates date of journey.
     */
    public static Date journeyDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY);
    /**
     * It references preferClassDialog.
     */
    private TrainPreferClassDialog classPicker;

    /**
     * Outer form container. initViews changes its side margins on 1.5-density screens, depending
     * on the app locale.
     */
    private LinearLayout bookDetailContainer;

    /**
     * Created only when the launch intent carries a push-notification type, so that notification's
     * data can be forwarded to analytics.
     */
    private AppTrafficSourceGAUtils trafficSourceGA;


    /**
     * Search result provided by server.
     */
    private TrainSearchResultPage searchResultPage;
    /**
     * Station codes of the last search, passed to the SRP activity.
     */
    private String searchSourceCode, searchDestinationCode;
    /**
     * It indicates whether we are waiting for linking irctc ID.
     */
    private boolean irctcLinkPending;
    /**
     * It stores irctc user id input provided by user, saved once it has been validated.
     */
    private String irctcUserIdInput;
    /**
     * View holding  UI for linking irctc ID.
     */
    private View irctcContainer;
    /**
     * It is used for Analytics tracking
     */
    HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

    /**
     * Loading dialog, created on the first search and reused after that. Search results, service
     * errors and onDestroy dismiss it.
     */
    public QuoteDialog loadingHelper;
    /**
     * Request code for the login screen. It differs from the picker codes 1 and 2 and the calendar
     * code 3, so onActivityResult can tell the four results apart.
     */
    private final int LOGIN_REQUEST_CODE = 1001;


    /**
     * Fills the destination side from a "code:name" string. For example, "ABC:Alpha" puts ABC in
     * the code view and in destinationStationCode, and Alpha in the name view. Text without a
     * colon replaces only the name and leaves the stored code unchanged.
     */
    private void setGoingToCity(String cityCode_GoingTo) {

        DebugLog.debugTagged("BooTrainTicketActivity", "cityCode_GoingTo: " + cityCode_GoingTo);

        if (cityCode_GoingTo == null)
            return;

        // Null, blank and placeholder input return before any view is touched, so an empty pick
        // never hides the placeholder views.
        if (cityCode_GoingTo.trim().isEmpty() || cityCode_GoingTo.trim().equalsIgnoreCase(getString(R.string.lb_going_to)))
            return;


        // When the rows are swapped, the leaving-from views sit where the destination is shown.
        // They and sourceStationCode receive the value instead, which keeps each field paired with
        // what the screen shows in that slot.
        if (isSwapped) {

            leavingFromCityView.setVisibility(View.VISIBLE);
            leavingFromLabel.setVisibility(View.VISIBLE);
            originStationCodeView.setVisibility(View.VISIBLE);
            originStationCodeView.setVisibility(View.VISIBLE);

            // The placeholder view is hidden so only the filled row, with its label and code,
            // shows.
            originView.setVisibility(View.GONE);

            // Only the first two parts of the split are used: index 0 is the station code and
            // index 1 is the name.
            if (cityCode_GoingTo.contains(":")) {
                String[] cityText = cityCode_GoingTo.split(":");
                originStationCodeView.setText(cityText[0]);
                sourceStationCode = cityText[0];
                leavingFromCityView.setText(cityText[1]);
            } else {
                leavingFromCityView.setText(cityCode_GoingTo);
            }
            // Moves the name from the placeholder colour to the filled-text colour.
            leavingFromCityView.setTextColor(ContextCompat.getColor(this, R.color.black_opac));
        } else {

            goingToCityView.setVisibility(View.VISIBLE);
            goingToLabel.setVisibility(View.VISIBLE);
            destinationStationCodeView.setVisibility(View.VISIBLE);
            destinationStationCodeView.setVisibility(View.VISIBLE);

            destinationView.setVisibility(View.GONE);

            if (cityCode_GoingTo.contains(":")) {
                String[] cityText = cityCode_GoingTo.split(":");
                destinationStationCodeView.setText(cityText[0]);
                destinationStationCode = cityText[0];
                goingToCityView.setText(cityText[1]);
            } else {
                goingToCityView.setText(cityCode_GoingTo);
            }
            goingToCityView.setTextColor(ContextCompat.getColor(this, R.color.black_opac));
        }
    }

    /**
     * Mirror of setGoingToCity for the origin side. It uses the same "code:name" split and the
     * same early returns, and with isSwapped true it writes the going-to views and
     * destinationStationCode, because the two rows have traded places.
     */
    private void setLeavingFromCity(String cityCode_LeavingFrom) {

        DebugLog.debugTagged("BooTrainTicketActivity", "cityCode_LeavingFrom: " + cityCode_LeavingFrom);
        if (cityCode_LeavingFrom == null)
            return;

        if (cityCode_LeavingFrom.trim().isEmpty() || cityCode_LeavingFrom.trim().equalsIgnoreCase(getString(R.string.lb_going_to)))
            return;


        if (isSwapped) {
            goingToCityView.setVisibility(View.VISIBLE);
            destinationStationCodeView.setVisibility(View.VISIBLE);

            destinationView.setVisibility(View.GONE);

            goingToLabel.setVisibility(View.VISIBLE);

            // A swapped origin pick lands in the destination views and code field, for example
            // "ABC:Alpha" puts ABC in destinationStationCode.
            if (cityCode_LeavingFrom.contains(":")) {
                String[] cityText = cityCode_LeavingFrom.split(":");
                destinationStationCodeView.setText(cityText[0]);
                destinationStationCode = cityText[0];
                goingToCityView.setText(cityText[1]);
            } else {
                goingToCityView.setText(cityCode_LeavingFrom);
            }
            goingToCityView.setTextColor(ContextCompat.getColor(this, R.color.black_opac));

        } else {
            leavingFromCityView.setVisibility(View.VISIBLE);
            leavingFromLabel.setVisibility(View.VISIBLE);
            originStationCodeView.setVisibility(View.VISIBLE);
            // Unswapped, the origin views are made visible and the origin placeholder is hidden
            // before the text is set.
            originView.setVisibility(View.GONE);

            if (cityCode_LeavingFrom.contains(":")) {
                String[] cityText = cityCode_LeavingFrom.split(":");
                originStationCodeView.setText(cityText[0]);
                sourceStationCode = cityText[0];
                leavingFromCityView.setText(cityText[1]);
            } else {
                leavingFromCityView.setText(cityCode_LeavingFrom);
            }

            leavingFromCityView.setTextColor(ContextCompat.getColor(this, R.color.black_opac));
        }

    }

    /**
     * setuptoolbar
     */
    private void setupToolbar() {
        // The toolbar arrow goes through onBackPressed, so it plays the same back transition as
        // the system back key.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle(R.string.title_book_train_tickets);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The status bar colour comes from the payment module's resources, not from this module's
        // R.
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * CityName_LeavingFrom
     */
    TextView leavingFromLabel;
    /**
     * CityName_GoingTo
     */
    TextView goingToLabel;


    /**
     * Applies a station chosen through the picker's result listener. Request code 1 fills the
     * origin and 2 the destination, and the city error is cleared. If the other side still shows
     * its placeholder, the picker opens for it at once. This method uses startActivity, so that
     * chained pick cannot come back through onActivityResult; its side travels as the
     * "requestCode" extra instead.
     */
    private void handleCityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                // The picker's CityCode and CityName extras are joined into the "code:name" form
                // that the setters split.
                String cityName = data.getStringExtra("CityName");
                setLeavingFromCity(data.getStringExtra("CityCode") + ":" + cityName);
                clearCityErrors();

                // The destination picker is chained only while the destination still reads the
                // going-to placeholder, so an already chosen destination is kept.
                if (goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    Intent intent = new Intent(BookTrainTicketActivity.this,
                            TrainLeavingFromGoinToActivity.class);
                    intent.putExtra("LeavingFromCity", leavingFromCityView.getText());
                    intent.putExtra("GoingToCity", goingToCityView.getText().toString());
                    intent.putExtra("RequestedScreen", "GoingToCity");
                    intent.putExtra("RequestFrom", "leavingOrGoing");
                    intent.putExtra("requestCode", 2);
                    startActivity(intent);
                    TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);
                }
            }
            // A cancelled pick reads no extras and only resets the error row.
            if (resultCode == RESULT_CANCELED) {
                clearCityErrors();
            }
        }
        if (requestCode == 2) {

            if (resultCode == RESULT_OK) {

                String cityName = data.getStringExtra("CityName");
                setGoingToCity(data.getStringExtra("CityCode") + ":" + cityName);
                clearCityErrors();

                // The same chaining for the other direction: a chosen destination with an empty
                // origin opens the origin picker with request code 1.
                if (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
                    Intent intent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
                    intent.putExtra("GoingToCity", goingToCityView.getText());
                    intent.putExtra("LeavingFromCity", leavingFromCityView.getText().toString());
                    intent.putExtra("RequestedScreen", "LeavingFromCity");
                    intent.putExtra("RequestFrom", "leavingOrGoing");
                    intent.putExtra("requestCode", 1);
                    startActivity(intent);
                    TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                clearCityErrors();
            }
        }
    }


    /**
     * Gives chip i (1 to 6) the selected background and clears the other five, since resource ID 0
     * removes a background. Any other value of i changes nothing.
     */
    private void highlightClassChip(int i) {
        switch (i) {
            case 1:
                classChip1.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classChip2.setBackgroundResource(0);
                classChip3.setBackgroundResource(0);
                classChip4.setBackgroundResource(0);
                classChip5.setBackgroundResource(0);
                classChip6.setBackgroundResource(0);
                break;
            case 2:
                classChip1.setBackgroundResource(0);
                classChip2.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classChip3.setBackgroundResource(0);
                classChip4.setBackgroundResource(0);
                classChip5.setBackgroundResource(0);
                classChip6.setBackgroundResource(0);

                break;
            case 3:
                classChip1.setBackgroundResource(0);
                classChip2.setBackgroundResource(0);
                classChip3.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classChip4.setBackgroundResource(0);
                classChip5.setBackgroundResource(0);
                classChip6.setBackgroundResource(0);

                break;
            case 4:
                classChip1.setBackgroundResource(0);
                classChip2.setBackgroundResource(0);
                classChip3.setBackgroundResource(0);
                classChip4.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classChip5.setBackgroundResource(0);
                classChip6.setBackgroundResource(0);

                break;
            case 5:
                classChip1.setBackgroundResource(0);
                classChip2.setBackgroundResource(0);
                classChip3.setBackgroundResource(0);
                classChip4.setBackgroundResource(0);
                classChip5.setBackgroundResource(R.drawable.ripple_seat_required_select);
                classChip6.setBackgroundResource(0);
                break;
            case 6:
                classChip1.setBackgroundResource(0);
                classChip2.setBackgroundResource(0);
                classChip3.setBackgroundResource(0);
                classChip4.setBackgroundResource(0);
                classChip5.setBackgroundResource(0);
                classChip6.setBackgroundResource(R.drawable.ripple_seat_required_select);
                break;
            default:
                break;
        }
    }

    /**
     * Validation method.
     */
    private boolean validateSearchInputs() {

        // The checks run in a fixed order and stop at the first failure: both cities missing,
        // origin missing, destination missing, the same place on both sides, then no class chosen.
        // The first test needs both sides in the same state (both empty or both placeholders), so
        // one empty side plus one placeholder falls through to the origin check. Each city failure
        // writes its message to the same error row, tints the icon red, and makes the divider
        // thicker and red; clearCityErrors undoes all of this.
        if ((leavingFromCityView.getText().toString().trim().isEmpty() && goingToCityView.getText().toString().trim().isEmpty()) || (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) && goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to)))) {
            TextView errorSameVenue = (TextView) findViewById(R.id.tv_error_cities_same);
            errorSameVenue.setVisibility(View.VISIBLE);
            errorSameVenue.setText(R.string.err_source_destination_blank_train);
            ImageView errorIcon = (ImageView) findViewById(R.id.error_icon);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            return false;
        }

        // The origin counts as missing when its name view is empty or still shows the leaving-from
        // placeholder.
        if (leavingFromCityView.getText().toString().trim().isEmpty() || leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
            TextView errorSameVenue = (TextView) findViewById(R.id.tv_error_cities_same);
            errorSameVenue.setVisibility(View.VISIBLE);
            errorSameVenue.setText(R.string.err_source_blank_train);
            ImageView errorIcon = (ImageView) findViewById(R.id.error_icon);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            return false;
        }

        // The destination counts as missing when its name view is empty or still shows the
        // going-to placeholder.
        if (goingToCityView.getText().toString().trim().isEmpty() || goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            TextView errorSameVenue = (TextView) findViewById(R.id.tv_error_cities_same);
            errorSameVenue.setVisibility(View.VISIBLE);
            errorSameVenue.setText(R.string.err_destination_blank_train);
            ImageView errorIcon = (ImageView) findViewById(R.id.error_icon);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            return false;
        }

        // Matching names (ignoring case) or matching station codes count as the same place, so two
        // different names that share a code are also rejected.
        if ((goingToCityView.getText().toString().trim().equalsIgnoreCase(leavingFromCityView.getText().toString().trim())) || (originStationCodeView.getText().toString().trim().equalsIgnoreCase(destinationStationCodeView.getText().toString().trim()))) {
            TextView errorSameVenue = (TextView) findViewById(R.id.tv_error_cities_same);
            errorSameVenue.setVisibility(View.VISIBLE);
            errorSameVenue.setText(R.string.err_source_destination_not_same_train);
            ImageView errorIcon = (ImageView) findViewById(R.id.error_icon);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            return false;
        }

        final TextView preferredClassSpinnerHint = (TextView) findViewById(R.id.tv_error_spinner_name);
        // The class test compares the shown text with the hint string. It reports on the class
        // row's own message, icon and divider, which picking a class clears in the listener set up
        // in initViews.
        if (preferredClassView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.select_class_hint))) {
            preferredClassSpinnerHint.setVisibility(View.VISIBLE);
            preferredClassSpinnerHint.setText(getResources().getString(R.string.preferred_train_class_error));
            ImageView errorIcon = (ImageView) findViewById(R.id.error_spinner_icon);
            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findViewById(R.id.spinner_divider).setVisibility(View.VISIBLE);
            findViewById(R.id.spinner_divider).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.spinner_divider).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            return false;
        }
        // Reached only when every check has passed.
        return true;
    }


    /**
     * It swaps the text of source and destination cities corresponding text views.
     */
    private void swapCityTexts() {

        // Only the two name views change. The station codes, the code fields and isSwapped stay as
        // they were.
        String leavingFrom_citytext = leavingFromCityView.getText().toString().trim();
        leavingFromCityView.setText(goingToCityView.getText().toString().trim());
        goingToCityView.setText(leavingFrom_citytext);
    }

    /**
     * Show irctc linking container
     */
    private void showIrctcLinkIfNeeded() {
        // The link section is shown only when the link-status flag is off and the stored IRCTC ID
        // is empty. In every other case its visibility is left as it was.
        if (AppPreferences.getInstance(this).isIrctcLinkStatusEnabled() == false) {
            if ("".equals(AppPreferences.getInstance(this).getIrctcId())) {
                irctcContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts density-independent pixels to whole pixels for this display, rounding to the
     * nearest value. For example, 9dp is 18 at density 2.0, and 13.5 rounded to 14 at density 1.5.
     */
    private int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }


    /**
     * After receiving proper trains from server, we pass them to SRP screen.
     */
    private void openTrainResults(TrainSearchResultPage result, String from, String to) {

        // The result page travels as the "data" extra. The station names follow isSwapped, so
        // stationFrom carries the name of the journey's origin in both branches, while the codes
        // come from the caller, which has already applied the swap.
        Intent trainList = new Intent(this, SRPTrainActivity.class);
        trainList.putExtra("data", result);

        if (isSwapped) {
            trainList.putExtra("stationTo", leavingFromCityView.getText().toString().trim());
            trainList.putExtra("stationFrom", goingToCityView.getText().toString().trim());
        } else {
            trainList.putExtra("stationFrom", leavingFromCityView.getText().toString().trim());
            trainList.putExtra("stationTo", goingToCityView.getText().toString().trim());
        }

        trainList.putExtra("destination_station_code", to);

        trainList.putExtra("source_station_code", from);
        // The class is sent as the picker's selected code, not as the text shown in the class
        // view.
        trainList.putExtra("preferred_class", classPicker.getSelectedCode());
        trainList.putExtra("journeyDate", journeyDate.getTime());
        startActivity(trainList);
        TransitionUtils.forwardTransition(this);

        // The loader is dismissed only after the results screen has been started.
        if (loadingHelper != null) {
            loadingHelper.dismissDialogs();
        }

    }

    /**
     * It shows a dialog asking user to link irctc ID.
     *
     * @param isPendingAction whether the train search continues once the ID has been validated.
     */
    private void showIrctcLinkDialog(boolean isPendingAction) {
        // Records whether a search is waiting on this dialog and clears any earlier input, because
        // onServiceSuccess reads both fields when the validation answer arrives.
        irctcLinkPending = isPendingAction;
        irctcUserIdInput = "";
        TravellerDialog dialog = new TravellerDialog(this, true);
        dialog.setIrctcListener(new TravellerDialog.IrctcIdListener() {
            @Override
            public void onIdSubmitted(String irctcId) {
                // A null or blank ID is ignored and nothing is sent. A real ID is trimmed, kept in
                // irctcUserIdInput for saving, and sent for validation.
                if (irctcId != null && !irctcId.trim().equalsIgnoreCase("")) {
                    irctcUserIdInput = irctcId.trim();
                    validateIrctcUserId(irctcId.trim());
                }
            }

            // Typing changes are ignored; only a submitted ID triggers any work.
            @Override
            public void onIdChanged(String irctcId) {

            }
        });
        dialog.showIrctcLinkDialog(true);
    }


    /**
     * Validates the form, checks the network, then shows the loader, stores the form in
     * preferences and sends the search. Validation runs first, so an invalid form never shows the
     * loader; with no network a snackbar appears and nothing is sent.
     */
    private void proceedToSearch() {
        if (!validateSearchInputs()) {
            /*
             * If any input validation fails, stay on the same activity and let user change input.
             */
            return;
        }


        if (!CommonUtils3.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        } else {

            if (loadingHelper == null) {
                loadingHelper = new QuoteDialog(this);
            }
            loadingHelper.showQuote();
            // The city values saved here are the shown names, not "code:name". Later, onStop
            // overwrites both with "code:name" through saveCitySelection, unless a placeholder is
            // still showing.
            AppPreferences.getInstance(getApplicationContext()).setCitySourceTrain(leavingFromCityView.getText().toString());
            AppPreferences.getInstance(getApplicationContext()).setCityDestinationTrain(goingToCityView.getText().toString());
            AppPreferences.getInstance(getApplicationContext()).setDateTrain(journeyDate.getTime());
            // The date is saved twice: as epoch milliseconds and as an ISO date-time string.
            AppPreferences.getInstance(getApplicationContext()).setDateTrainIntlCard(AppUtils.formatIsoDateTimeMillis(journeyDate.getTime()));
            AppPreferences.getInstance(getApplicationContext()).setPreferredClassTrain(preferredClassView.getText().toString());
            searchTrains();
        }

    }


    /**
     * Hides the source/destination error and restores the normal divider.
     */
    private void clearCityErrors() {
        // Returns the city error row to its resting state: message and icon hidden, text reset to
        // the generic blank message, and the divider back to normal height and colour. It runs
        // after each station pick or cancel, and after a cancelled calendar.
        TextView errorSameVenue = (TextView) findViewById(R.id.tv_error_cities_same);
        errorSameVenue.setVisibility(View.GONE);
        ImageView errorIcon = (ImageView) findViewById(R.id.error_icon);
        errorIcon.setVisibility(View.GONE);
        errorSameVenue.setText(R.string.err_source_destination_blank);
        findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
        findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height);
        findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
    }

    /**
     * Saves the selected cities as "code:name".
     */
    private void saveCitySelection() {
        // Nothing is saved while either side shows its placeholder, so an incomplete form keeps
        // the last complete pair. When swapped, the journey's origin sits in the going-to views,
        // so those are saved as the source. For example, with ABC/Alpha in the origin views and
        // XYZ/Zed in the going-to views, a swapped save writes source XYZ:Zed and destination
        // ABC:Alpha.
        if (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) || goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            return;
        }

        if (isSwapped) {
            AppPreferences.getInstance(getApplicationContext()).setCitySourceTrain(destinationStationCodeView.getText().toString() + ":" + goingToCityView.getText().toString());
            AppPreferences.getInstance(getApplicationContext()).setCityDestinationTrain(originStationCodeView.getText().toString() + ":" + leavingFromCityView.getText().toString());
        } else {
            AppPreferences.getInstance(getApplicationContext()).setCitySourceTrain(originStationCodeView.getText().toString() + ":" + leavingFromCityView.getText().toString());
            AppPreferences.getInstance(getApplicationContext()).setCityDestinationTrain(destinationStationCodeView.getText().toString() + ":" + goingToCityView.getText().toString());
        }
        return;
    }


    /**
     * This method tracks when a page gets loaded to the app
     *
     * @param pagename:pagename as perrequest
     * @param eVar3:   product name
     * @param prop3:   -Top Lever Labeling
     * @param prop4:   -Second Level Labeling
     */
    private void trackOmniturePage(String pagename, String eVar3, String prop3, String prop4) {

        // Builds one page-view record. The login status is "logged-in" unless the current user ID
        // is "guest", blank strings fill the unused fields, and the session and visitor IDs are
        // attached. Any exception while building or sending is logged and swallowed, so tracking
        // cannot stop the screen.
        try {
            OmniturePOJO omniturePojo = new OmniturePOJO();
            omniturePojo.setPageName(pagename);
            omniturePojo.setLob(eVar3);
            String loginStatus = "guest";
            if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                loginStatus = "logged-in";
            omniturePojo.setLoginStatus(loginStatus);
            omniturePojo.setPlatform("app android");
            omniturePojo.setPageType("business");
            String sessionId = ServiceRequest.getSessionId();
            omniturePojo.setSessionId(sessionId);
            omniturePojo.setScreenload("1");
            omniturePojo.setScreenloadTime(" ");
            omniturePojo.setSiteSection(prop3);
            omniturePojo.setSiteSubsectionLevel1(prop4);
            omniturePojo.setSiteSubsectionLevel2(" ");
            omniturePojo.setSiteSubsectionLevel3(" ");
            omniturePojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePojo, this);

        } catch (Exception ex) {

            DebugLog.error(ex.getMessage());
        }
    }


    /**
     * Tracks the find trains button click.
     */
    public void trackSearchClick() {
        // Sends the search-click event with the shown city names and the journey date in the
        // analytics date format.
        Bundle params = new Bundle();
        params.putString("origin_city", leavingFromCityView.getText().toString());
        params.putString("destination_city", goingToCityView.getText().toString());
        params.putString("travel_date", com.zalritro.appcommons.utils.CommonUtils.getDateRequiredByGA(journeyDate));
        String trainsTenent = YatraService.getTrainTenant();
        // The tenant is joined to the screen text with no separator, so tenant T gives
        // "Android|B2C|Train|TBook Train Screen".
        params.putString("screen_name", "Android|B2C|Train|" + trainsTenent + "Book Train Screen");
        params.putString("previous_screen_name", "Home Screen");
        params.putString("screen_type", "Book Train Screen");
        params.putString("channel", "B2C");
        params.putString("market", "dom");
        params.putString("lob", "trains");
        // user_type and login_status both carry the same user-type value.
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        AnalyticsTracker.Companion.getInstance().logTrainEvent(this, "train_lob_search_click", params);
    }

    /**
     * Slides the origin and destination rows into each other's place and flips isSwapped; this is
     * the only code that changes that flag. View animations with fill-after do not move the
     * laid-out views, so each call reads the same Y positions. For example, with the destination
     * row at Y 200, both rows 100 tall and 9dp equal to 18px, the destination row moves by -200 +
     * 100 - 18 = -118 and the origin row by 200 - 100 + 18 = +118.
     */
    public void animateCityRows(int duration) {
        float leavingFromCity_Y = originContainer.getY();
        float goingToCity_Y = destinationContainer.getY();
        float sourceStationCode_Y = originStationCodeView.getY();
        float destinationStationCode_Y = destinationStationCodeView.getY();
        final float destinationContainerY = destinationContainer.getBottom() - destinationContainer.getTop();
        final float originContainerY = originContainer.getBottom() - originContainer.getTop();
        final float destinationStationCodeY = destinationStationCodeView.getBottom() - destinationStationCodeView.getTop();
        final float originStationCodeY = originStationCodeView.getBottom() - originStationCodeView.getTop();

        if (isSwapped == false) {
            final TranslateAnimation toDestinationAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -goingToCity_Y + destinationContainerY - dpToPx(9));
            final TranslateAnimation toOriginAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, goingToCity_Y - originContainerY + dpToPx(9));
            toDestinationAnim.setDuration(duration);
            toOriginAnim.setDuration(duration);
            toDestinationAnim.setFillAfter(true);
            toOriginAnim.setFillAfter(true);
            toDestinationAnim.setFillEnabled(true);
            toOriginAnim.setFillEnabled(true);
            destinationContainer.startAnimation(toDestinationAnim);
            originContainer.startAnimation(toOriginAnim);
            isSwapped = true;
        } else {
            // The reverse swap starts from the offsets the first branch ended at and animates both
            // rows back to 0, their laid-out places.
            final TranslateAnimation toDestinationAnim = new TranslateAnimation(0.0f, 0.0f, -goingToCity_Y + destinationContainerY - dpToPx(9), 0.0f);
            final TranslateAnimation toOriginAnim = new TranslateAnimation(0.0f, 0.0f, goingToCity_Y - originContainerY + dpToPx(9), 0.0f);
            toDestinationAnim.setDuration(duration);
            toOriginAnim.setDuration(duration);
            toDestinationAnim.setFillAfter(true);
            toOriginAnim.setFillAfter(true);
            toDestinationAnim.setFillEnabled(true);
            toOriginAnim.setFillEnabled(true);
            destinationContainer.startAnimation(toDestinationAnim);
            originContainer.startAnimation(toOriginAnim);
            isSwapped = false;
        }

    }


    /**
     * it sets selected date visible and rest dates invisible.
     *
     * @param day day to be selected.
     */
    public void highlightDateTab(CalendarUtil.RelativeDay day) {

        // TOMORROW and DAY_AFTER_TOMORROW set journeyDate to that day and show it in the date
        // view. TODAY only resets the two tab colours and hides both markers, leaving journeyDate
        // and the date view unchanged, so a caller with a custom date sets journeyDate before
        // calling with TODAY.
        switch (day) {
            case TODAY:
                dayAfterView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                tomorrowView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                ((ImageView) findViewById(R.id.img_tomorrow)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_day_after)).setVisibility(View.GONE);
                break;
            case TOMORROW:
                journeyDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TOMORROW);
                todayView.setText(CalendarUtil.formatDayMonth(journeyDate));
                // The chosen tab gets the floating-label colour and its marker image, and the
                // other tab returns to the accent colour.
                tomorrowView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label_floating_opac));
                dayAfterView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                ((ImageView) findViewById(R.id.img_tomorrow)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_day_after)).setVisibility(View.GONE);
                break;
            case DAY_AFTER_TOMORROW:
                journeyDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                todayView.setText(CalendarUtil.formatDayMonth(journeyDate));
                dayAfterView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label_floating_opac));
                tomorrowView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                ((ImageView) findViewById(R.id.img_tomorrow)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_day_after)).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Posts the ID as "userName" to the validation endpoint under REQUEST_CODE_SEVEN. The answer
     * arrives in the REQUEST_CODE_SEVEN branch of onServiceSuccess, which saves the ID or shows an
     * error, or of onServiceError, which shows a generic error.
     */
    public void validateIrctcUserId(String irctcUserId) {


        final Request trainRequest = new Request();
        trainRequest.setRequestMethod(RequestMethod.POST);

        final HashMap<String, String> trainValidateRequestParams = new HashMap();
        trainValidateRequestParams.put("userName", irctcUserId);
        trainRequest.setRequestParams(trainValidateRequestParams);
        YatraService.sendRequestToServerPax(trainRequest, RequestCodes.REQUEST_CODE_SEVEN, BookTrainTicketActivity.this, "validateUserId.htm", TrainIRCTCValidationResponse.class, BookTrainTicketActivity.this, true, ClientInfo.getPaxTenant());
    }


    /**
     * Animates the swap of source and destination cities.
     */
    public void animateSwapCities() {

        // The swap tap is reported to analytics first, so it is counted even when the swap is
        // refused below.
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "trains");
            analyticsParams.put("activity_name", "Train page");
            analyticsParams.put("method_name", "Train city swap");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // No swap happens while either side shows a placeholder or while both names match,
        // ignoring case.
        if ((leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) || goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) || (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(goingToCityView.getText().toString().trim()))) {
            return;
        }

        // The button turns clockwise, hides, then turns anticlockwise and reappears.
        final Animation anim_rotate_clock = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_half_clockwise_train);
        final Animation anim_rotate_anti_clock = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_half_anti_clockwise_train);

        anim_rotate_anti_clock.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim_rotate_clock.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.INVISIBLE);
                switchPlaceButton.startAnimation(anim_rotate_anti_clock);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        switchPlaceButton.startAnimation(anim_rotate_clock);
        // The stations (code and name) change places and each row keeps its label (animateCityRows
        // moved the rows with their labels, so the form read the journey as before the swap).
        String leaving = originStationCodeView.getText() + ":" + leavingFromCityView.getText().toString().trim();
        setLeavingFromCity(destinationStationCodeView.getText() + ":" + goingToCityView.getText().toString().trim());
        setGoingToCity(leaving);
    }


    /**
     * Handles the station picker (1 for origin, 2 for destination), the calendar (3) and login
     * results. After a station pick, if the other side is still empty, its picker opens 500 ms
     * later through a Handler, this time for a result, so the chained pick also returns here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Extras are read only on RESULT_OK; a cancelled picker may return no intent.
                String cityName = data.getStringExtra("CityName");
                setLeavingFromCity(data.getStringExtra("CityCode") + ":" + cityName);
                clearCityErrors();

                if (goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    // The Handler posts to the main looper, so the next picker opens 500 ms after
                    // this callback has returned rather than inside it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
                            intent.putExtra("LeavingFromCity", leavingFromCityView.getText());
                            intent.putExtra("GoingToCity", goingToCityView.getText().toString());
                            intent.putExtra("RequestedScreen", "GoingToCity");
                            intent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(intent, 2);
                            TransitionUtils.pickerTransition(BookTrainTicketActivity.this);
                        }
                    }, 500);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                clearCityErrors();
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String cityName = data.getStringExtra("CityName");
                setGoingToCity(data.getStringExtra("CityCode") + ":" + cityName);
                clearCityErrors();


                if (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
                            intent.putExtra("GoingToCity", goingToCityView.getText());
                            intent.putExtra("LeavingFromCity", leavingFromCityView.getText().toString());
                            intent.putExtra("RequestedScreen", "LeavingFromCity");
                            intent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(intent, 1);
                            TransitionUtils.pickerTransition(BookTrainTicketActivity.this);
                        }
                    }, 500);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                clearCityErrors();
            }
        }
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {

                // The picked date arrives as a string extra and is parsed by CommonUtils3,
                // replacing the initial new Date() right away.
                Date selectedDate = new Date();
                selectedDate = CommonUtils3.parseDate(data.getExtras().getString("selectedDate"));
                todayView.setText(CalendarUtil.formatDayMonth(selectedDate));
                journeyDate = selectedDate;


                // Tomorrow and the day after come from adding one day twice to the same calendar.
                // The dates are compared as yyyyMMdd strings, so only the calendar day matters,
                // not the time. A pick equal to now plus one day lights the tomorrow tab, now plus
                // two lights the day-after tab, and any other day uses TODAY, which keeps the
                // journeyDate just set.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());

                calendar.add(Calendar.DATE, 1);
                Date tomorrowDate = calendar.getTime();

                SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
                calendar.add(Calendar.DATE, 1);
                Date dayAfterDate = calendar.getTime();

                if (sdf_yyyyMMdd.format(journeyDate).equals(sdf_yyyyMMdd.format(tomorrowDate))) {
                    highlightDateTab(CalendarUtil.RelativeDay.TOMORROW);
                } else if (sdf_yyyyMMdd.format(journeyDate).equals(sdf_yyyyMMdd.format(dayAfterDate))) {
                    highlightDateTab(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                } else {
                    highlightDateTab(CalendarUtil.RelativeDay.TODAY);
                }

            }
            // A cancelled calendar also runs clearCityErrors.
            if (resultCode == RESULT_CANCELED) {
                clearCityErrors();
            }
        }

        // After a successful login, the transaction-flow login flag is stored and the search
        // resumes. With no IRCTC ID the link dialog opens with the search pending; otherwise the
        // search runs at once.
        if (requestCode == LOGIN_REQUEST_CODE&&resultCode==RESULT_OK) {
            AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this,true);
            if(AppPreferences.getInstance(this).getIrctcId().equals("")){
                showIrctcLinkDialog(true);
            }else {
                proceedToSearch();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // The back transition is applied after super has handled the back press.
        super.onBackPressed();
        DebugLog.infoTagged(LOG_TAG, "onBackPressed invoked !,stopping all thread from yatraService");
        TransitionUtils.backTransition(this);
        DebugLog.infoTagged(LOG_TAG, "onBackPressed exit !");
    }

    @Override
    public void onClick(View view) {

        // Dispatches each registered tap by view ID. Station names, labels, codes and placeholders
        // open the picker with request code 1 (origin) or 2 (destination), marked "bookingEngine".
        // The date views open the calendar with code 3.
        int viewID = view.getId();

        // A guest is sent to login under LOGIN_REQUEST_CODE, and onActivityResult continues the
        // search from there. A missing ID opens the link dialog with the search pending, so
        // onServiceSuccess continues after validation. The analytics call after these branches
        // runs whichever branch is taken.
        if (viewID == R.id.btn_find_buses) {
            /*Before we search we need to ensure that user is logged in and irctcId is not empty. if both condition will meet then we shall start search */
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
                LoginNavigator.create("Home Page").startYatraLoginForResult(this, LOGIN_REQUEST_CODE);
            }else if (AppPreferences.getInstance(this).getIrctcId().equals("")) {
                showIrctcLinkDialog(true);
            } else {
                proceedToSearch();
            }

            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Find train click");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (viewID == R.id.tv_source) {
            // The origin name view, the origin label, the origin code view and the origin
            // placeholder all open the origin picker with the same extras.
            Intent intentSource = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            intentSource.putExtra("LeavingFromCity", leavingFromCityView.getText());
            intentSource.putExtra("GoingToCity", goingToCityView.getText().toString());
            intentSource.putExtra("RequestedScreen", "LeavingFromCity");
            intentSource.putExtra("RequestFrom", "bookingEngine");
            intentSource.putExtra("requestCode", 1);
            startActivityForResult(intentSource, 1);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);
        } else if (viewID == R.id.tv_destination) {

            // The destination-side views open the picker for code 2, with the same set of extras
            // as the origin side.
            Intent intentDestination = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            intentDestination.putExtra("LeavingFromCity", leavingFromCityView.getText());
            intentDestination.putExtra("GoingToCity", goingToCityView.getText());
            intentDestination.putExtra("RequestedScreen", "GoingToCity");
            intentDestination.putExtra("RequestFrom", "bookingEngine");
            intentDestination.putExtra("requestCode", 2);
            startActivityForResult(intentDestination, 2);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);

        } else if (viewID == R.id.tv_going_to) {
            Intent intentGoingTo = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            intentGoingTo.putExtra("LeavingFromCity", leavingFromCityView.getText());
            intentGoingTo.putExtra("GoingToCity", goingToCityView.getText());
            intentGoingTo.putExtra("RequestedScreen", "GoingToCity");
            intentGoingTo.putExtra("RequestFrom", "bookingEngine");
            intentGoingTo.putExtra("requestCode", 2);
            startActivityForResult(intentGoingTo, 2);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);

        } else if (viewID == R.id.tv_leaving_from) {
            Intent intentForcityCode = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            intentForcityCode.putExtra("LeavingFromCity", leavingFromCityView.getText());
            intentForcityCode.putExtra("GoingToCity", goingToCityView.getText().toString());
            intentForcityCode.putExtra("RequestedScreen", "LeavingFromCity");
            intentForcityCode.putExtra("RequestFrom", "bookingEngine");
            intentForcityCode.putExtra("requestCode", 1);
            startActivityForResult(intentForcityCode, 1);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);
        } else if (viewID == R.id.station_code_origin) {
            Intent intent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            intent.putExtra("LeavingFromCity", leavingFromCityView.getText());
            intent.putExtra("GoingToCity", goingToCityView.getText().toString());
            intent.putExtra("RequestedScreen", "LeavingFromCity");
            intent.putExtra("RequestFrom", "bookingEngine");
            intent.putExtra("requestCode", 1);
            startActivityForResult(intent, 1);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);
        } else if (viewID == R.id.origin) {
            Intent originIntent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            originIntent.putExtra("LeavingFromCity", leavingFromCityView.getText());
            originIntent.putExtra("GoingToCity", goingToCityView.getText().toString());
            originIntent.putExtra("RequestedScreen", "LeavingFromCity");
            originIntent.putExtra("RequestFrom", "bookingEngine");
            originIntent.putExtra("requestCode", 1);
            startActivityForResult(originIntent, 1);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);

        } else if (viewID == R.id.station_code_destination) {
            Intent destinationIntent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            destinationIntent.putExtra("LeavingFromCity", leavingFromCityView.getText());
            destinationIntent.putExtra("GoingToCity", goingToCityView.getText());
            destinationIntent.putExtra("RequestedScreen", "GoingToCity");
            destinationIntent.putExtra("RequestFrom", "bookingEngine");
            destinationIntent.putExtra("requestCode", 2);
            startActivityForResult(destinationIntent, 2);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);

        } else if (viewID == R.id.destination) {
            Intent finalDestinationIntent = new Intent(BookTrainTicketActivity.this, TrainLeavingFromGoinToActivity.class);
            finalDestinationIntent.putExtra("LeavingFromCity", leavingFromCityView.getText());
            finalDestinationIntent.putExtra("GoingToCity", goingToCityView.getText());
            finalDestinationIntent.putExtra("RequestedScreen", "GoingToCity");
            finalDestinationIntent.putExtra("RequestFrom", "bookingEngine");
            finalDestinationIntent.putExtra("requestCode", 2);
            startActivityForResult(finalDestinationIntent, 2);
            TransitionUtils.slideUpTransition(BookTrainTicketActivity.this);

        } else if (viewID == R.id.btn_switch_place) {
            // Refused swaps still reach analytics, because animateSwapCities reports the tap
            // before its checks.
            animateSwapCities();

        } else if (viewID == R.id.tv_departure || viewID == R.id.tv_today) {
            // The calendar receives the advance-booking limit in days and the current journey date
            // in milliseconds, and answers under request code 3.
            Intent selectDayIntent = new Intent(BookTrainTicketActivity.this, YatraCalenderActivity.class);
            selectDayIntent.putExtra("maxDaysAllowBooking", BundlePreferences.getInstance(this).getTrainAdvanceBookingDays());
            selectDayIntent.putExtra("departDate", journeyDate.getTime());
            startActivityForResult(selectDayIntent, 3);
            TransitionUtils.pickerTransition(this);

            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                // The journey date is added to the event in Date's default string form.
                analyticsParams.put("param1", "Departure on - " + journeyDate);
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                this.trackOmniturePage("yt:train:home:calendar", "train", "train home", "calendar");
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (viewID == R.id.tv_tomorrow) {
            // The tomorrow and day-after taps set journeyDate directly through highlightDateTab,
            // with no calendar round trip.
            highlightDateTab(CalendarUtil.RelativeDay.TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (viewID == R.id.tv_day_after) {

            highlightDateTab(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

        } else if (viewID == R.id.tv_link_now) {
            // When the dialog is opened from the link text, no search starts after the ID is
            // validated.
            showIrctcLinkDialog(false);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initViews must run before highlightDateTab and the saved-date
        // restore, which use the date views. bookingEngineContainer is set before anything can
        // show a snackbar. irctcContainer and progressBar are found only after initViews, so
        // initViews cannot use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_train_ticket);

        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(this);
        // The update dialog appears only when the stored update response requires an update and
        // names "train" as its line of business.
        if(appUpdateResponse != null && appUpdateResponse.getIsUpdateRequired() != null && appUpdateResponse.getIsUpdateRequired().equalsIgnoreCase("true")
                && appUpdateResponse.getLobs() != null && appUpdateResponse.getLobs().equalsIgnoreCase("train")) {
            AppCommonUtils.appUpdateDialogLobWise(this, appUpdateResponse, getSupportFragmentManager());
        }

        setupToolbar();
        initViews();


        bookingEngineContainer = (LinearLayout) findViewById(R.id.bookingengine);
        highlightDateTab(CalendarUtil.RelativeDay.TODAY);

        irctcContainer = findViewById(R.id.irctc_container);
        progressBar = (View) findViewById(R.id.progressbar);

        // Push-notification data is forwarded only when the launch intent carries either
        // notification-type extra.
        if (getIntent() != null && (getIntent().getStringExtra("gcm_notificationType") != null || getIntent().getStringExtra("notificationType") != null)) {
            DebugLog.debugTagged(LOG_TAG, "Sending push notification data to GA");
            trafficSourceGA = new AppTrafficSourceGAUtils();
            trafficSourceGA.extractPushNotificationData(getIntent());
            trafficSourceGA.sendPushNotificationDataToGA();

        }


        new AnalyticsFactory();
        // Every launch is also passed to the push-notification tracker, together with the intent's
        // extras.
        AnalyticsFactory.createAnalytics("Pushnotification").track(this, getIntent().getExtras());


        // The IRCTC section is hidden when an ID is stored and shown when there is no login token.
        // Otherwise the decision is left to showIrctcLinkIfNeeded, which also checks the
        // link-status flag.
        if (!AppPreferences.getInstance(this).getIrctcId().equals("")) {
            DebugLog.debugTagged(LOG_TAG, "IRCTC is linked. " + AppPreferences.getInstance(this).getIrctcId());
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (AppPreferences.getInstance(this).getSsoToken().isEmpty()) {
            DebugLog.debugTagged(LOG_TAG, "user is not logged in");
            irctcContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            showIrctcLinkIfNeeded();
        }
        // A saved date is restored only if it lies after now; an earlier one leaves today's
        // default. A restored date that is neither tomorrow nor the day after keeps the TODAY
        // highlight set above, while the date view shows the saved day.
        if (AppPreferences.getInstance(getApplicationContext()).getDateTrain() > new Date().getTime()) {
            Date savedDate = new Date(AppPreferences.getInstance(getApplicationContext()).getDateTrain());
            todayView.setText(CalendarUtil.formatDayMonth(savedDate));
            journeyDate = new Date(AppPreferences.getInstance(getApplicationContext()).getDateTrain());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            calendar.add(Calendar.DATE, 1);
            Date tomorrowDate = calendar.getTime();

            SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
            calendar.add(Calendar.DATE, 1);
            Date dayAfterDate = calendar.getTime();

            if (sdf_yyyyMMdd.format(journeyDate).equals(sdf_yyyyMMdd.format(tomorrowDate))) {
                highlightDateTab(CalendarUtil.RelativeDay.TOMORROW);
            } else if (sdf_yyyyMMdd.format(journeyDate).equals(sdf_yyyyMMdd.format(dayAfterDate))) {
                highlightDateTab(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            }

        }
        // Registers this instance with the picker through a static call, so picks reported through
        // that listener arrive in onResult.
        TrainLeavingFromGoinToActivity.setResultListener(this);
        trackOmniturePage("yt:train:home", "train", "train home", " ");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any loader still showing is dismissed and the reference cleared.
        if (loadingHelper != null) {
            loadingHelper.dismissDialogs();
            loadingHelper = null;
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Each pause reports the activity to the analytics dispatcher as destroyed; onResume makes
        // the matching stopped call.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        /*
         * If the selected journey date is already in the past, reset it to today's date.
         */
        if (journeyDate.getTime() < new Date().getTime()) {
            // The date view is reset along with the date, but the day tabs keep whatever highlight
            // they had.
            todayView.setText(CalendarUtil.formatDayMonth(new Date()));
            journeyDate = new Date();
        }

        // The ID is checked again on each resume, so an ID saved while the screen was in the
        // background hides the section on return.
        if (!AppPreferences.getInstance(this).getIrctcId().equals("")) {
            DebugLog.debugTagged(LOG_TAG, "IRCTC is linked. " + AppPreferences.getInstance(this).getIrctcId());
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }


        AnalyticsDispatcher.dispatchActivityStopped(this);


        // The business/personal toggle is wired again on each resume; this activity's
        // sendToggleEvent ignores the events it reports.
        AppCommonUtils.intiateClickToggleBusinessPersonal((ToggleButton) findViewById(R.id.switch_business_personal), findViewById(R.id.ll_toggle_view), BookTrainTicketActivity.this, this);
    }


    /**
     * The loader is dismissed first, for every request. The link-status call (ELEVEN) hides the
     * IRCTC section, ID validation (SEVEN) shows a generic error, and a cancelled request stays
     * silent. Any other failure shows the offline message when there is no network and the
     * no-route message otherwise.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged("BookTrainTicketActivity", "ErrorReceived");
        if (loadingHelper != null) {
            loadingHelper.dismissDialogs();
        }

        if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
            irctcContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            showErrorMessage(getResources().getString(R.string.err_something_went_wrong));
        } else if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
            return;
        } else if (!CommonUtils3.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            showErrorMessage(getResources().getString(R.string.no_matching_route_error));
        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {

        // Branches on the request code: ELEVEN is the IRCTC link status, SEVEN is the ID
        // validation, and every other code is handled as a train search response.
        if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
            IRCTCLinkResponseContainer linkResponse = (IRCTCLinkResponseContainer) responseContainer;
            // Step "3" stores the linked IRCTC user ID and hides the section, and step "2" shows
            // it. Any other step leaves the screen unchanged.
            if (linkResponse.flowData.step.equalsIgnoreCase("3")) {

                AppPreferences.getInstance(this).setIrctcId(linkResponse.formData.irctcUserId);
                irctcContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else if (linkResponse.flowData.step.equalsIgnoreCase("2")) {
                irctcContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            try {
                TrainIRCTCValidationResponse paxIrctcIdResp = (TrainIRCTCValidationResponse)responseContainer;
                // A response code other than 200 shows the server's message when there is one; a
                // code of 200 is read further.
                if (paxIrctcIdResp != null && paxIrctcIdResp.getResCode() != 200) {
                    if (paxIrctcIdResp.getResMessage() != null) {
                        showErrorMessage(paxIrctcIdResp.getResMessage());
                    }
                } else {
                    // A useridAvailable of "FALSE", ignoring case, is the accepted case: the
                    // entered ID is saved, the section hides, and a search waiting on the dialog
                    // resumes through proceedToSearch. Any other value shows the invalid-ID error.
                    if (paxIrctcIdResp.getResponse().getUseridAvailable().equalsIgnoreCase("FALSE")) {
                        showErrorMessage(getResources().getString(R.string.link_rqst_sent_successfully));
                        AppPreferences.getInstance(this).setIrctcId(irctcUserIdInput);
                        findViewById(R.id.irctc_container).setVisibility(View.GONE);
                        if (irctcLinkPending) {
                            proceedToSearch();
                        }
                    } else {
                        showErrorMessage(getResources().getString(R.string.error_irctc_invalid));
                    }

                }
            } catch (Resources.NotFoundException e) {
                // Only a missing resource is caught here, and it falls back to the generic error
                // message.
                showErrorMessage(getResources().getString(R.string.err_something_went_wrong));
                DebugLog.error(e.getMessage());
            }
        } else {
            // A BLOCKED response only closes the loader and shows no message.
            if (responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
                if (loadingHelper != null) {
                    loadingHelper.dismissDialogs();
                }

            } else {
                searchResultPage = ((TrainSearchResultPage) responseContainer);
                // A missing payload or an empty train list ends with the no-route message, and the
                // results screen is not opened.
                if (searchResultPage.payLoad == null) {
                    showErrorMessage(getResources().getString(R.string.no_matching_route_error));
                    if (loadingHelper != null) {
                        loadingHelper.dismissDialogs();
                    }
                    return;
                } else if (searchResultPage.payLoad.trainBtwnStnsList.size() == 0) {
                    showErrorMessage(getResources().getString(R.string.no_matching_route_error));
                    if (loadingHelper != null) {
                        loadingHelper.dismissDialogs();
                    }
                    return;
                }
                DebugLog.debugTagged("BookTrainTicketActivity", searchResultPage.toString());

                // The codes are swapped the same way searchTrains swapped them for the request, so
                // the results screen receives the pair that was searched.
                if (isSwapped) {
                    searchSourceCode = getDestinationStationCode();
                    searchDestinationCode = getSourceStationCode();
                } else {
                    searchSourceCode = getSourceStationCode();
                    searchDestinationCode = getDestinationStationCode();
                }
                openTrainResults(searchResultPage, searchSourceCode, searchDestinationCode);

            }
        }
    }


    @Override
    protected void onStop() {

        // Saves the cities, the date and the class text each time the screen stops, and onCreate
        // and initViews read them back on the next launch. The class goes to setPreferredClass,
        // the value initViews reads, which is separate from the setPreferredClassTrain value that
        // proceedToSearch writes.
        super.onStop();
        saveCitySelection();
        // Save the selected date and preferred class.
        if (journeyDate != null) {
            AppPreferences.getInstance(getApplicationContext()).setDateTrain(journeyDate.getTime());
        }
        AppPreferences.getInstance(getApplicationContext()).setPreferredClass(preferredClassView.getText().toString());
    }


    public void searchTrains() {
        // The network is checked again because this public method can be called without
        // proceedToSearch. With no network it returns before building any request.
        if (!CommonUtils3.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }
        final Request trainRequest = new Request();
        trainRequest.setRequestMethod(RequestMethod.POST);
        String sourceCode, destinationCode;

        // With the rows swapped, the going-to views hold the journey's origin, so the destination
        // code field becomes fromStnCode.
        if (isSwapped) {
            sourceCode = getDestinationStationCode();
            destinationCode = getSourceStationCode();
        } else {
            sourceCode = getSourceStationCode();
            destinationCode = getDestinationStationCode();
        }
        final HashMap<String, String> trainRequestParams = new HashMap();
        trainRequestParams.put("fromStnCode", sourceCode);
        // jDate is the static journeyDate in CalendarUtil's compact format.
        trainRequestParams.put("jDate", getFormattedJourneyDate());
        trainRequestParams.put("toStnCode", destinationCode);
        trainRequest.setRequestParams(trainRequestParams);
        boolean isLevel2header = false;
        // The response comes back under REQUEST_CODE_ONE, which onServiceSuccess and
        // onServiceError handle in their final branches.
        YatraService.sendRequestToTrainServer(trainRequest, RequestCodes.REQUEST_CODE_ONE, BookTrainTicketActivity.this, "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/", "newtatwnstns.htm", TrainSearchResultPage.class, BookTrainTicketActivity.this, isLevel2header, ClientInfo.getPaxTenant());
        // The click is tracked after the request has been handed to the service, using the names
        // shown at that moment.
        trackSearchClick();
    }


    /**
     * Finds and wires the form's views, adjusts spacing for 1.5-density screens and the app
     * locale, sets up the class picker, and refills the cities and class from preferences. It ends
     * by seeding both station-code fields from the code views.
     */
    public void initViews() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float logicalDensity = metrics.density;
        bookDetailContainer = (LinearLayout) findViewById(R.id.lin_book_train_detail_container);

        tomorrowContainer = (LinearLayout) findViewById(R.id.lin_tomorrow);
        dayAfterContainer = (LinearLayout) findViewById(R.id.lin_day_after);
        FrameLayout.LayoutParams paramFrameConatiner = (FrameLayout.LayoutParams) bookDetailContainer.getLayoutParams();
        RelativeLayout.LayoutParams paramTommorrowLayout = (RelativeLayout.LayoutParams) tomorrowContainer.getLayoutParams();
        // Screens with density 1.5 and an x-axis dpi of 240 or less get their own spacing. Locales
        // other than en, ur and ta get the large margins and paddings, and those three get the
        // semi-large margins.
        if (logicalDensity == 1.5 && metrics.xdpi <= 240) {
            if (!AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("en") && !AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ur")
                    && !AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ta")) {
                paramFrameConatiner.setMargins((int) getResources().getDimension(R.dimen.margin_large), 0, (int) getResources().getDimension(R.dimen.margin_large), 0);
                tomorrowContainer.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterContainer.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, 0, 0);

            } else {
                paramFrameConatiner.setMargins((int) getResources().getDimension(R.dimen.margin_semi_large), 0, (int) getResources().getDimension(R.dimen.margin_semi_large), 0);
                paramTommorrowLayout.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_medium), 0);
            }

        } else {
            // On other screens, only en and ta get the tomorrow-row margin; every other locale, ur
            // included, gets the larger paddings.
            if (!AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("en") && !AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ta")) {
                tomorrowContainer.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterContainer.setPadding((int) getResources().getDimension(R.dimen.padding_xlarge), 0, 0, 0);

            } else {
                paramTommorrowLayout.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_large), 0);
            }
        }


		/*
         * Highlight date variable declaration. Source, destination and date related all variables.
		 */
        todayView = (YTextView) findViewById(R.id.tv_today);
        todayView.setOnClickListener(this);
        // The drawable is mutated before tinting, so the grey filter applies to this view only and
        // not to other views sharing the same drawable state.
        todayView.getCompoundDrawables()[0].mutate();
        todayView.getCompoundDrawables()[0].setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.light_gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
        todayView.setText(CalendarUtil.formatDayMonth(CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY)));

        tomorrowView = (YTextView) findViewById(R.id.tv_tomorrow);
        tomorrowView.setOnClickListener(this);

        dayAfterView = (YTextView) findViewById(R.id.tv_day_after);
        dayAfterView.setOnClickListener(this);

        departureDateView = (YTextView) findViewById(R.id.tv_departure);
        departureDateView.setOnClickListener(this);
        originStationCodeView = (YTextView) findViewById(R.id.station_code_origin);
        destinationStationCodeView = (YTextView) findViewById(R.id.station_code_destination);
        originView = (YTextView) findViewById(R.id.origin);
        destinationView = (YTextView) findViewById(R.id.destination);
        preferredClassView = (TextView) findViewById(R.id.preferred_spinner);

        preferredContainer = (LinearLayout) findViewById(R.id.linear_preferred_container);


        // a. prefer hint
        preferredClassView.setHint(getResources().getString(R.string.select_class_hint));

        // The class picker is loaded with the app's travel class list. Its selection drives both
        // the shown text and the class code sent to the results screen.
        classPicker = new TrainPreferClassDialog(this, true);
        classPicker.setClasses(TravelAppConstants.buildTravelClasses(this));
        preferredContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                classPicker.showClassPicker();
            }
        });

        preferredClassView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                classPicker.showClassPicker();
            }
        });

        classPicker.setListener(new TrainPreferClassDialog.PreferClassListener() {

            @Override
            public void onClassSelected(String arg0, String arg1) {
                preferredClassView.setText(arg0);
                // Picking the first class in the list leaves any class error showing. Any other
                // class clears the error and returns the class divider to its normal height and
                // colour.
                if (!arg0.equalsIgnoreCase(classPicker.getClassNameAt(0))) {
                    TextView preferredClassSpinnerHint = (TextView) findViewById(R.id.tv_error_spinner_name);
                    preferredClassSpinnerHint.setVisibility(View.GONE);
                    preferredClassSpinnerHint.setText("");
                    ImageView errorIcon = (ImageView) findViewById(R.id.error_spinner_icon);
                    errorIcon.setVisibility(View.GONE);
                    errorIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.error_red), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    findViewById(R.id.spinner_divider).setVisibility(View.VISIBLE);
                    findViewById(R.id.spinner_divider).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height);
                    findViewById(R.id.spinner_divider).setBackgroundColor(ContextCompat.getColor(BookTrainTicketActivity.this, R.color.divider));
                }
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train departure date");
                    analyticsParams.put("param1", arg0);
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        originStationCodeView.setOnClickListener(this);
        destinationStationCodeView.setOnClickListener(this);
        originView.setOnClickListener(this);
        destinationView.setOnClickListener(this);
        linkNowView = (TextView) findViewById(R.id.tv_link_now);
        linkNowView.setOnClickListener(this);
        findBusesButton = (Button) findViewById(R.id.btn_find_buses);
        findBusesButton.setOnClickListener(this);

        goingToLabel = (TextView) findViewById(R.id.tv_going_to);
        leavingFromLabel = (TextView) findViewById(R.id.tv_leaving_from);
        goingToCityView = (TextView) findViewById(R.id.tv_destination);
        leavingFromCityView = (TextView) findViewById(R.id.tv_source);

        leavingFromLabel.setOnClickListener(this);
        goingToLabel.setOnClickListener(this);
        goingToCityView.setOnClickListener(this);
        leavingFromCityView.setOnClickListener(this);
        // First time selecting city data from user from GoingToCity or LeavingFromCity screen.
        if (leavingFromCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) || goingToCityView.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            destinationStationCodeView.setVisibility(View.GONE);
            originStationCodeView.setVisibility(View.GONE);

            goingToLabel.setVisibility(View.GONE);
            leavingFromLabel.setVisibility(View.INVISIBLE);

            originView.setVisibility(View.VISIBLE);
            destinationView.setVisibility(View.VISIBLE);

            leavingFromCityView.setVisibility(View.GONE);
            goingToCityView.setVisibility(View.GONE);

            goingToCityView.setTextColor(getResources().getColor(R.color.label_floating_opac));
        } else {
            destinationStationCodeView.setVisibility(View.VISIBLE);
            originStationCodeView.setVisibility(View.VISIBLE);

            goingToLabel.setVisibility(View.VISIBLE);
            leavingFromLabel.setVisibility(View.VISIBLE);

            leavingFromCityView.setTextColor(getResources().getColor(R.color.black));
            goingToCityView.setTextColor(getResources().getColor(R.color.black));
        }

        // Saved cities are replayed through the setters. isSwapped is still false on a new
        // instance, so the saved source fills the origin row.
        if (!AppPreferences.getInstance(getApplicationContext()).getCitySourceTrain().trim().isEmpty())
            setLeavingFromCity(AppPreferences.getInstance(getApplicationContext()).getCitySourceTrain().trim());
        if (!AppPreferences.getInstance(getApplicationContext()).getCityDestinationTrain().trim().isEmpty())
            setGoingToCity(AppPreferences.getInstance(getApplicationContext()).getCityDestinationTrain().trim());

        destinationContainer = (LinearLayout) this.findViewById(R.id.linear2);
        originContainer = (LinearLayout) this.findViewById(R.id.linear1);
        destinationContainer.setOnClickListener(this);
        originContainer.setOnClickListener(this);

        switchPlaceButton = (ImageButton) findViewById(R.id.btn_switch_place);
        switchPlaceButton.setRotation(90);
        switchPlaceButton.setOnClickListener(this);


        // An empty stored class selects index 2, a class not in the list falls back to index 0,
        // and a known class is reselected at its own index.
        if (AppPreferences.getInstance(getApplicationContext()).getPreferredClass().toString() != null) {
            if ("".equals(AppPreferences.getInstance(getApplicationContext()).getPreferredClass().toString())) {
                classPicker.setSelectedIndex(2);
                preferredClassView.setText(classPicker.getSelectedClassName());
            } else {
                if (classPicker.indexOfClass(AppPreferences.getInstance(getApplicationContext()).getPreferredClass().toString()) == -1) {
                    classPicker.setSelectedIndex(0);
                } else {
                    classPicker.setSelectedIndex(classPicker.indexOfClass(AppPreferences.getInstance(getApplicationContext()).getPreferredClass().toString()));
                }
                preferredClassView.setText(classPicker.getSelectedClassName());
            }
        }

        // The code fields are seeded from the code views last. After a saved "code:name" value or
        // a name-only value, they match what the code views show.
        if (destinationStationCodeView != null) {
            destinationStationCode = destinationStationCodeView.getText().toString().trim();
        }

        if (originStationCodeView != null) {
            sourceStationCode = originStationCodeView.getText().toString().trim();
        }
    }


    public void showInfoMessage(String text) {
        // Dismissable snackbar anchored to the booking form container, so it needs onCreate to
        // have set that container first.
        CommonUtils2.showDismissableSnackbar(getApplicationContext(), bookingEngineContainer, text);
    }

    public void showErrorMessage(String text) {
        // Long-duration snackbar on the same container as showInfoMessage; search and ID errors
        // all appear through it.
        CommonUtils2.showLongSnackbar(getApplicationContext(), bookingEngineContainer, text);
    }

    /**
     * Picker listener callback. Its first argument is passed as the request code, so 1 fills the
     * origin and 2 the destination, and the result always counts as RESULT_OK.
     */
    @Override
    public void onResult(int result, Intent data) {
        handleCityResult(result,RESULT_OK,data);
    }

    /**
     * Raw destination code field, not adjusted for isSwapped; callers such as searchTrains and
     * onServiceSuccess apply the swap themselves.
     */
    public String getDestinationStationCode() {
		return destinationStationCode;
	}

    /**
     * Formats the static journeyDate in CalendarUtil's compact form for the jDate request
     * parameter.
     */
    public String getFormattedJourneyDate() {
		return CalendarUtil.formatDateCompact(journeyDate);
	}

    /**
     * Raw origin code field, not adjusted for isSwapped, set by the setters and seeded at the end
     * of initViews.
     */
    public String getSourceStationCode() {
		return sourceStationCode;
	}

	/**
	 * The business/personal toggle wired in onResume calls back here, and this screen does nothing
	 * with it.
	 */
	@Override
	public void sendToggleEvent(boolean isBusinessEnabled) {

	}

}
