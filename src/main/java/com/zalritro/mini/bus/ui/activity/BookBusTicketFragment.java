/*
 * Drives a bus search form: the user picks a source and a destination city, a departure date and a
 * seat count, then starts a search. Cities come back from LeavingFromGoingToActivity in two ways:
 * through onActivityResult with request codes 1 and 2, or through the static listener handled by
 * onCityResult. Dates come from the today, tomorrow and day-after controls or from the calendar
 * activity (request code 3), and all of them write the shared selectedDate field. A search runs
 * validateInputs, sends a GET to "search.htm" and receives the reply in onServiceSuccess or
 * onServiceError, which opens SRPActivity with the filtered result or shows a snackbar. Cities,
 * date and seat selection are saved to AppPreferences and BundlePreferences in onStop and restored
 * in onActivityCreated, which must run initViews before anything that touches the views.
 */
package com.zalritro.mini.bus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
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
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.gps.GpsLocationHelper;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity;
import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.QuoteDialog;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusResult;
import com.zalritro.mini.bus.ui.customview.RequiredSeatCountView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import app.util.flight.DateTimeUtil;
import appconfig.ClientInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the click handler for every control on the form, as the city picker's result listener
 * and as the network callback target, since performSearch passes this fragment to YatraService.
 */
public class BookBusTicketFragment extends BaseServiceFragment implements View.OnClickListener, LeavingFromGoingToActivity.CityResultListener, ISMEToggleListener {

    public static final String LOB_BUS = "bus";
    public static final String PUSH_NOTIFICATION_SOURCE = "Pushnotification";
    private static final String TAG = "BookBusTicketActivity";
    /**
     * Delay in milliseconds before onActivityResult opens the second city picker after the first
     * city has been chosen.
     */
    private static final int CITY_SWAP_DELAY_MS = 500;

    public static final String BUS_OFFER_COUNT_KEY = "bus_be_offer_count";
    /**
     * A new dialog is created for each search in performSearch. It is dismissed when the reply
     * arrives, on error, on a blocked response and in onDestroy.
     */
    public QuoteDialog progressDialog;
    ImageButton switchPlaceButton;
    TextView goingToText;
    TextView leavingFromText;
    TextView sourceText;
    TextView destinationText;
    TextView departureText;
    YTextView todayText;
    YTextView tomorrowText;
    YTextView dayAfterText;
    Button findBusesButton;
    CheckBox premiumCheckBox;
    LinearLayout bookingEngineLayout;
    RequiredSeatCountView seatCountView;
    private RelativeLayout leavingFromLayout;
    private RelativeLayout goingToLayout;
    private RelativeLayout premiumContainer;
    private LinearLayout tomorrowLayout;
    private LinearLayout dateSeatContainer;
    private LinearLayout dayAfterLayout;
    private AppTrafficSourceGAUtils trafficSourceGAUtils;
    /**
     * Starts as today. It feeds the request's ddate parameter, the analytics events, the
     * calendar's start date and the value saved in onStop, and onResume moves it forward if it has
     * fallen into the past.
     */
    public Date selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY);
    /**
     * Holds the seat selection saved in BundlePreferences, not a maximum; setupSeatCountView
     * passes it to selectSeat as the initial choice.
     */
    int maxSeats = 0;
    /**
     * One map is reused by every analytics dispatch in this class, so each handler clears it first
     * to keep keys from an earlier event out of the next one.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Set from AppPreferences on each onResume; when true, the search runs automatically once.
     */
    private boolean deepLinkSearch = false;
    /**
     * Called from animateCitySwap when the source view's first slide ends, so both texts change
     * while the views are moving. Both values are trimmed during the swap.
     */
    private void swapTexts() {
        String tempCity = sourceText.getText().toString().trim();
        sourceText.setText(destinationText.getText().toString().trim());
        destinationText.setText(tempCity);
    }

    /**
     * Fills departureTimeLong on each bus from its text departure time by calling
     * CommonUtils3.parseTimeToMillis with the true flag. A null or empty list is left alone.
     * onServiceSuccess calls this before the seat filter runs.
     */
    private void setDepartureTimes(List<BusDataObject> objectList) {
        if (objectList == null) return;
        if (objectList.size() == 0) return;
        for (BusDataObject obj : objectList) {
            obj.departureTimeLong = CommonUtils3.parseTimeToMillis(obj.getDepTime(), true);
        }
    }

    /**
     * Steps run in a fixed order: validate the form, check the network, show the progress dialog,
     * save the cities, build and send the request, then log the analytics event. A failed
     * validation or a missing network stops the method before any dialog or request is made.
     */
    private void performSearch() {

        if (!validateInputs()) return;

        if (!CommonUtils3.isNetworkAvailable(getActivity())) {
            showError(getResources().getString(R.string.offline_error_message_text));
            return;
        }
        progressDialog = new QuoteDialog(getActivity());
        progressDialog.showQuote();

        // The cities are saved here without a placeholder check because validateInputs has already
        // rejected placeholder and blank values.
        AppPreferences.getInstance(getActivity()).setCitySource(sourceText.getText().toString());
        AppPreferences.getInstance(getActivity()).setCityDestination(destinationText.getText().toString());

        Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        HashMap<String, String> param = new HashMap<>();
        // Locale.US keeps the yyyy-MM-dd digits in ASCII, whatever app locale setLocale may have
        // set on the resources.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formatedDate = format.format(selectedDate);
        String strSourceCity = sourceText.getText().toString().trim();
        String strDestinationCity = destinationText.getText().toString().trim();
        param.put("src", strSourceCity);
        param.put("dest", strDestinationCity);
        param.put("ddate", formatedDate);
        param.put("tt", "o");
        // Sends the value from getSelectedSeatIndex as text. The same value goes into the seat
        // filter and the SRPActivity extra, so all three stay consistent.
        param.put("qty", seatCountView.getSelectedSeatIndex() + "");
        request.setRequestParams(param);

        // Passing this fragment as the callback sends the reply to onServiceSuccess or
        // onServiceError, tagged REQUEST_CODE_SEVEN.
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODE_SEVEN, getActivity(), "search.htm", BusResult.class, this, false, ClientInfo.get());
        DebugLog.debugTagged("Request Made", "request sent");
        // Reached only after validation and the network check have passed, so the search event is
        // logged only for requests that were actually sent.
        trackSearchEvent();
    }

    /**
     * Undoes what validateInputs shows on failure. It hides the error text and icon, puts back the
     * generic blank message, and returns the divider to its normal height and colour. It needs the
     * fragment's view to exist.
     */
    private void resetErrorViews() {
        getView().findViewById(R.id.tv_error_cities_same).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_destination_blank);
        getView().findViewById(R.id.img_error).setVisibility(View.GONE);
        getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height);
        getView().findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divider));
    }

    /**
     * Saves the pair only when neither field still shows its placeholder label; if either field is
     * unset, nothing is written and the earlier saved pair stays. onStop calls this method.
     */
    private void saveSelectedCities() {
        if (!sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                !destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            AppPreferences.getInstance(getActivity()).setCitySource(sourceText.getText().toString());
            AppPreferences.getInstance(getActivity()).setCityDestination(destinationText.getText().toString());
        }
    }

    /**
     * Sends a calendar page-view record. The login status is "guest" unless the current user id
     * differs from "guest", ignoring case. Any exception raised while building or sending the
     * record is logged and ignored, so tracking can never block opening the calendar.
     */
    private void trackCalendarClick() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:home:calendar");
            omniturePOJO.setLob("bus");
            String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            String login = "guest";
            if (!userId.equalsIgnoreCase(login)) {
                login = "logged-in";
            }
            omniturePOJO.setLoginStatus(login);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus home");
            omniturePOJO.setSiteSubsectionLevel1("calendar");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Ignores a null city, a blank one (checked only while the fragment is added) and the
     * placeholder label. In those cases the current destination and the visibility of the "going
     * to" label stay unchanged.
     */
    private void setGoingToCity(String destinationCity) {

        if (destinationCity == null) return;

        if ((isAdded() && TextUtils.isEmpty(destinationCity.trim())) || destinationCity.trim().equalsIgnoreCase(getActivity().getString(R.string.lb_going_to)))
            return;
        goingToText.setVisibility(View.VISIBLE);
        destinationText.setText(destinationCity);
    }

    /**
     * Mirrors setGoingToCity for the source field, using the leaving-from placeholder label and
     * label view.
     */
    private void setLeavingFromCity(String sourceCity) {

        if (sourceCity == null) return;

        if ((isAdded() && TextUtils.isEmpty(sourceCity.trim())) || sourceCity.trim().equalsIgnoreCase(getActivity().getString(R.string.lb_leaving_from)))
            return;
        leavingFromText.setVisibility(View.VISIBLE);
        sourceText.setText(sourceCity);
    }

    /**
     * Gives each seat the usable screen width divided by the larger of maxSeat and 6. For example,
     * with a width of 1080 px and 48 px of padding, the usable width is 1032; four seats get
     * 1032/6 = 172 px each, and eight seats get 1032/8 = 129 px.
     */
    private void setupSeatCountView(int maxSeat) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        float screenPadding = getResources().getDimension(R.dimen.screen_margin);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int writeableWidth = (int) (displayMetrics.widthPixels - screenPadding);

        //seat width will be according to 6 value
        int seatWidth = maxSeat > 6 ? writeableWidth / maxSeat : writeableWidth / 6;

        seatCountView = (RequiredSeatCountView) getView().findViewById(R.id.seat_count_view);

        // Width and count are set before initSeatViews so that both are in place when the seat
        // views are initialised.
        seatCountView.setWidth(seatWidth);
        seatCountView.setSeatCount(maxSeat);
        seatCountView.initSeatViews();

        // Uses the saved selection field maxSeats, not the maxSeat parameter, as the seat to
        // preselect.
        seatCountView.selectSeat(maxSeats, false);
    }

    /**
     * Starts the first animation on both city views at the same moment. The source listener swaps
     * both texts, so the destination listener only chains its second animation and must not swap
     * again. The method returns early if either view has not been bound yet.
     */
    private void animateCitySwap() {

        if (destinationText == null || sourceText == null)
            return;

        final Animation slideInFromLeftToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right_in);
        final Animation slideInFromRightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left_in);
        final Animation slideOutFromLeftToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right_out);
        final Animation slideOutFromRightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left_out);

        slideInFromLeftToRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The swap happens between the two source animations, so the new text appears only
                // for the second half of the movement.
                swapTexts();
                sourceText.startAnimation(slideOutFromLeftToRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideInFromRightToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                destinationText.startAnimation(slideOutFromRightToLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        sourceText.startAnimation(slideInFromLeftToRight);
        destinationText.startAnimation(slideInFromRightToLeft);
    }

    /**
     * Handles picks reported through onCityResult. Request code 1 is a source pick and 2 is a
     * destination pick. After a source pick with the destination still unset, it opens the
     * destination picker, and the reverse for a destination pick. The follow-up picker is started
     * with startActivity and a requestCode extra, so its result also comes back through the
     * listener rather than through onActivityResult.
     */
    private void handleCityResult(int requestCode, int resultCode, Intent data) {

        // Leaving-from city picked
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setLeavingFromCity(data.getStringExtra("CityName"));

                resetErrorViews();

                // Opens the destination picker only while the destination still shows its
                // placeholder, so a user who already has a destination is not asked again.
                if (destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    Intent intent = new Intent(getActivity(), LeavingFromGoingToActivity.class);
                    intent.putExtra("LeavingFromCity", sourceText.getText());
                    intent.putExtra("GoingToCity", destinationText.getText().toString());
                    intent.putExtra("RequestedScreen", "GoingToCity");
                    intent.putExtra("RequestFrom", "leavingOrGoing");
                    intent.putExtra("requestCode", 2);
                    startActivity(intent);
                    TransitionUtils.slideUpTransition(getActivity());
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                resetErrorViews();
            }
        }
        // Going-to city picked
        else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                setGoingToCity(data.getStringExtra("CityName"));

                resetErrorViews();
                DebugLog.debugTagged("GPSActivity", " LeavingFromText: " + sourceText.getText().toString());

                // Opens the source picker only while the source still shows its placeholder, which
                // chains the user through to a complete pair.
                if (sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {

                    Intent intent = new Intent(getActivity(), LeavingFromGoingToActivity.class);
                    intent.putExtra("GoingToCity", destinationText.getText());
                    intent.putExtra("LeavingFromCity", sourceText.getText().toString());
                    intent.putExtra("RequestedScreen", "LeavingFromCity");
                    intent.putExtra("RequestFrom", "leavingOrGoing");
                    intent.putExtra("requestCode", 1);
                    startActivity(intent);
                    TransitionUtils.slideUpTransition(getActivity());
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                resetErrorViews();
            }
        }
    }

    /**
     * Runs four checks in order, and the first failure wins. Both fields blank or both
     * placeholders gives the generic message. A blank or placeholder source gives the source
     * message. A blank or placeholder destination gives the destination message. The same city in
     * both fields, ignoring case, gives the not-same message. For example, "Pune" and "pune " fail
     * the last check once trimmed. Each failure also shows the icon and turns the divider large
     * and red.
     */
    private boolean validateInputs() {

        // Because && binds tighter than ||, this reads as (both blank) or (both placeholder). A
        // single blank field falls through to the more specific checks below.
        if (TextUtils.isEmpty(sourceText.getText().toString().trim()) && TextUtils.isEmpty(destinationText.getText().toString().trim()) ||
                        (sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                                destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to)))) {

            getView().findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_destination_blank);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        }
        else if (TextUtils.isEmpty(sourceText.getText().toString().trim()) || sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {

            getView().findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_blank);
            getView().findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        }
        else if (TextUtils.isEmpty(destinationText.getText().toString().trim()) || destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {

            getView().findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_destination_blank);
            getView().findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        }
        else if (destinationText.getText().toString().trim().equalsIgnoreCase(sourceText.getText().toString().trim())) {

            getView().findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.tv_error_cities_same)).setText(R.string.err_source_destination_not_same);
            getView().findViewById(R.id.img_error).setVisibility(View.VISIBLE);

            getView().findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.div_source_destination).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.divider_height_large);
            getView().findViewById(R.id.div_source_destination).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));

            return false;
        }

        return true;
    }

    /**
     * Sends the bus home page-view record when the fragment is created. It follows
     * trackCalendarClick except that the first subsection is blank, and it swallows exceptions in
     * the same way.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:home");
            omniturePOJO.setLob("bus");
            String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            String login = "guest";
            if (!userId.equalsIgnoreCase(login)) {
                login = "logged-in";
            }
            omniturePOJO.setLoginStatus(login);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus home");
            omniturePOJO.setSiteSubsectionLevel1(" ");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }
    /**
     * Logs the search click with the raw city texts and a GA-formatted departure date. The screen
     * name includes the tenant returned by YatraService.getBusTenant. Both user_type and
     * login_status take the value from getGAUserType.
     */
    public void trackSearchEvent() {
        Bundle params = new Bundle();
        params.putString("origin_city", sourceText.getText().toString());
        params.putString("destination_city", destinationText.getText().toString());
        params.putString("departure_date", com.zalritro.appcommons.utils.CommonUtils.getDateRequiredByGA(selectedDate));
        params.putString("channel", "B2C");
        String screen = "Android|B2C|Bus|"+ YatraService.getBusTenant()+"|"+"BookBusTicketFragment";
        params.putString("screen_name", screen);
        params.putString("previous_screen_name", "Home Screen");
        params.putString("screen_type", "BookBusTicketFragment");
        params.putString("market","dom");
        params.putString("lob", "Bus".toLowerCase());
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()));
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()));
        AnalyticsTracker.Companion.getInstance().logBusEvent(getActivity(), "bus_lob_search_click",params);
    }
    /**
     * The swap analytics event is sent on every tap, even when no swap follows. The swap and its
     * animations run only if both cities are chosen and they differ, ignoring case; otherwise the
     * method does nothing visible.
     */
    public void swapCities() {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus booking engine page");
            analyticsParams.put("method_name", "Bus City Swap");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

        }catch (Exception e){
            DebugLog.infoTagged(TAG, e.getMessage());
        }

        if (!sourceText.getText().toString().trim().
                equalsIgnoreCase(getString(R.string.lb_leaving_from)) &&
                !destinationText.getText().toString().trim().
                        equalsIgnoreCase(getString(R.string.lb_going_to))) {
            if (sourceText.getText().toString().trim()
                    .equalsIgnoreCase(destinationText.getText().toString().trim())) {
                return;
            }
            final Animation anim_rotateHalfAntiClockWise =
                    AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_half_anti_clockwise);
            final Animation anim_rotateHalfClockWise =
                    AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_half_clockwise);
            // Second half of the button spin: once the counter-clockwise rotation ends, the button
            // is shown again.
            anim_rotateHalfAntiClockWise.setAnimationListener(new
                    Animation.AnimationListener() {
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

            // First half of the button spin: when the clockwise rotation ends, the button is
            // hidden and the counter-clockwise rotation starts, chaining the two halves.
            anim_rotateHalfClockWise.setAnimationListener(new
              Animation.AnimationListener() {
                          @Override
                          public void onAnimationStart(Animation animation) {

                          }

                          @Override
                          public void onAnimationEnd(Animation animation) {
                              switchPlaceButton.setVisibility(View.INVISIBLE);
                              switchPlaceButton.startAnimation(anim_rotateHalfAntiClockWise);

                          }

                          @Override
                          public void onAnimationRepeat(Animation animation) {

                          }
                      });

            // The button spin and the city slide start together and run side by side.
            switchPlaceButton.startAnimation(anim_rotateHalfClockWise);
            animateCitySwap();
        }
    }
    /**
     * Binds and configures every view the other methods use, so it must run before
     * updateDateSelection, validateInputs or any click handler. Margins and paddings change only
     * for displays with density 1.5 and xdpi of 240 or less, and the choice also depends on the
     * app locale. In that case en, ur and ta use margins and other locales use padding. On other
     * displays en and ta use a margin and the rest use padding.
     */
    public void initViews() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenDensity = metrics.density;

        dateSeatContainer = (LinearLayout) getView().findViewById(R.id.lin_date_seat_container);
        tomorrowLayout = (LinearLayout) getView().findViewById(R.id.lin_tomorrow);
        dayAfterLayout = (LinearLayout) getView().findViewById(R.id.lin_day_after);
        tomorrowLayout.setOnClickListener(this);
        dayAfterLayout.setOnClickListener(this);

        LinearLayout.LayoutParams dateLayoutParams = (LinearLayout.LayoutParams) dateSeatContainer.getLayoutParams();
        RelativeLayout.LayoutParams tomorrowLayoutParam = (RelativeLayout.LayoutParams) tomorrowLayout.getLayoutParams();
        if (screenDensity == 1.5 && metrics.xdpi <= 240) {
            if (AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ur") ||
                    AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ta")) {
                dateLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_semi_large), 0, (int) getResources().getDimension(R.dimen.margin_semi_large), 0);
                tomorrowLayoutParam.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_medium), 0);
            }
            else {
                dateLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_large), 0, (int) getResources().getDimension(R.dimen.margin_large), 0);
                tomorrowLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, 0, 0);
            }
        }
        else {
            if (AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getActivity()).getAppLocale().equalsIgnoreCase("ta")) {
                tomorrowLayoutParam.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_large), 0);
            }
            else {
                tomorrowLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large), 0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterLayout.setPadding((int) getResources().getDimension(R.dimen.padding_xlarge), 0, 0, 0);
            }
        }

        todayText = (YTextView) getView().findViewById(R.id.tv_today);
        todayText.setOnClickListener(this);

        //tint the calendar drawable
        todayText.getCompoundDrawables()[0].mutate();
        todayText.getCompoundDrawables()[0].setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.mdtp_light_gray),
                PorterDuff.Mode.SRC_ATOP);
        todayText.setText(CalendarUtil.formatDayMonth(CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY)));


        tomorrowText = (YTextView) getView().findViewById(R.id.tv_tomorrow);
        tomorrowText.setOnClickListener(this);

        dayAfterText = (YTextView) getView().findViewById(R.id.tv_day_after);
        dayAfterText.setOnClickListener(this);

        departureText = (YTextView) getView().findViewById(R.id.tv_departure);
        departureText.setOnClickListener(this);

        findBusesButton = (Button) getView().findViewById(R.id.btn_find_buses);
        findBusesButton.setOnClickListener(this);

        goingToText = (TextView) getView().findViewById(R.id.tv_going_to);
        leavingFromText = (TextView) getView().findViewById(R.id.tv_leaving_from);
        destinationText = (TextView) getView().findViewById(R.id.tv_destination);
        sourceText = (TextView) getView().findViewById(R.id.tv_source);
        // The GPS label fills the source first, and a non-empty saved source then replaces it.
        // setLeavingFromCity ignores null or placeholder values, so a missing GPS label leaves the
        // field as it was.
        setLeavingFromCity(GpsLocationHelper.getInstance().getLabel());

        if (!AppPreferences.getInstance(getActivity()).getCitySource().trim().isEmpty())
            setLeavingFromCity(AppPreferences.getInstance(getActivity()).getCitySource().trim());

        if (!AppPreferences.getInstance(getActivity()).getCityDestination().trim().isEmpty())
            setGoingToCity(AppPreferences.getInstance(getActivity()).getCityDestination().trim());

        goingToLayout = (RelativeLayout) getView().findViewById(R.id.rel_going_to);
        leavingFromLayout = (RelativeLayout) getView().findViewById(R.id.rel_leaving_from);
        goingToLayout.setOnClickListener(this);
        leavingFromLayout.setOnClickListener(this);

        switchPlaceButton = (ImageButton) getView().findViewById(R.id.btn_switch_place);
        switchPlaceButton.setOnClickListener(this);

        // Sets the checkbox image once for the starting state. The listener below then keeps the
        // image matched to later changes.
        premiumCheckBox = (CheckBox) getView().findViewById(R.id.chk_premium_only);
        if(premiumCheckBox.isChecked()){
            premiumCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
        }
        else{
            premiumCheckBox.setButtonDrawable(R.drawable.checkbox_border);
        }
        premiumCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    premiumCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                }
                else{
                    premiumCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                }
            }
        });
        premiumContainer = (RelativeLayout) getView().findViewById(R.id.rel_premium_checkbox_container);
        // Tapping anywhere in the container toggles the checkbox, which fires the change listener
        // above and swaps the image.
        premiumContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                premiumCheckBox.toggle();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus booking engine page");
                    analyticsParams.put("method_name", "bus premium only check");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                }catch (Exception e){
                    DebugLog.infoTagged(TAG, e.getMessage());
                }
            }
        });
        // Restored after the listener is attached, so the image follows the saved premium choice.
        premiumCheckBox.setChecked(BundlePreferences.getInstance(getActivity()).isPremiumSelected());
        if(BundlePreferences.getInstance(getActivity()).isPremiumVisible()) {
            premiumContainer.setVisibility(View.VISIBLE);
        }
        else{
            premiumContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the locale in this fragment's Resources configuration, which later string and
     * dimension lookups through getResources read.
     */
    public void setLocale(String locale) {
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
    /**
     * Only TOMORROW and DAY_AFTER_TOMORROW change selectedDate and the date text. TODAY just
     * resets the colours and hides both tick icons, so it leaves an earlier calendar pick in
     * place. For example, a date a week ahead keeps its value while neither quick option is
     * highlighted.
     */
    public void updateDateSelection(CalendarUtil.RelativeDay relativeDay) {
        switch (relativeDay) {
            case TODAY: {
                dayAfterText.setTextColor(ContextCompat.getColor(getActivity(), R.color.etw_red_color1));
                tomorrowText.setTextColor(ContextCompat.getColor(getActivity(), R.color.etw_red_color1));
                getView().findViewById(R.id.img_tomorrow).setVisibility(View.GONE);
                getView().findViewById(R.id.img_day_after).setVisibility(View.GONE);
                break;
            }
            case TOMORROW: {
                selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TOMORROW);
                todayText.setText(CalendarUtil.formatDayMonth(selectedDate));
                tomorrowText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label1));
                dayAfterText.setTextColor(ContextCompat.getColor(getActivity(), R.color.etw_red_color1));
                getView().findViewById(R.id.img_tomorrow).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.img_day_after).setVisibility(View.GONE);
                break;
            }
            case DAY_AFTER_TOMORROW: {
                selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                todayText.setText(CalendarUtil.formatDayMonth(selectedDate));
                dayAfterText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label1));
                tomorrowText.setTextColor(ContextCompat.getColor(getActivity(), R.color.etw_red_color1));
                getView().findViewById(R.id.img_tomorrow).setVisibility(View.GONE);
                getView().findViewById(R.id.img_day_after).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
    /**
     * Runs in this order. It shows the update dialog if the bus line needs an update. It binds the
     * views, then reads the saved seat selection into maxSeats before setupSeatCountView needs it.
     * It applies the default date state, then restores a saved future date. Finally it registers
     * the city listener and sends the page-view record.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
        if (appUpdateResponse != null && appUpdateResponse.getIsUpdateRequired() != null &&
                appUpdateResponse.getIsUpdateRequired().equalsIgnoreCase("true") &&
                appUpdateResponse.getLobs() != null &&
                appUpdateResponse.getLobs().equalsIgnoreCase("bus")) {
            AppCommonUtils.appUpdateDialogLobWise(getActivity(), appUpdateResponse, getActivity().getSupportFragmentManager());
        }
        initViews();
        // bookingEngineLayout anchors the snackbar in showError, so errors can be shown only after
        // this assignment.
        bookingEngineLayout = (LinearLayout) getView().findViewById(R.id.bookingengine);
        maxSeats = BundlePreferences.getInstance(getActivity()).getSelectedSeatCount();
        setupSeatCountView(BundlePreferences.getInstance(getActivity()).getMaxSeatCountBus());

        updateDateSelection(CalendarUtil.RelativeDay.TODAY);

        // Only a saved date later than the current instant is restored; otherwise the today
        // default from the call above stays.
        if (AppPreferences.getInstance(getActivity()).getDate() > new Date().getTime()) {
            todayText.setText(CalendarUtil.formatDayMonth(new Date(AppPreferences.getInstance(getActivity()).getDate())));
            selectedDate = new Date(AppPreferences.getInstance(getActivity()).getDate());
            // A single Calendar is advanced twice. Each getTime returns a Date fixed at that
            // moment, so tomorrow keeps its value after the second add.
            Calendar instance = Calendar.getInstance();

            instance.setTime(new Date());
            instance.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrow = instance.getTime();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            instance.add(Calendar.DAY_OF_MONTH, 1);
            Date dayAfterTomorrow = instance.getTime();

            // The dates are compared as yyyyMMdd strings so the time of day is ignored. If the
            // saved date is two days ahead, it matches dayAfterTomorrow and DAY_AFTER_TOMORROW
            // replaces selectedDate with that relative date. A date five days ahead matches
            // neither, and the saved value stays with no quick option highlighted.
            if (formatter.format(selectedDate).equals(formatter.format(tomorrow)))
                updateDateSelection(CalendarUtil.RelativeDay.TOMORROW);
            else if (formatter.format(selectedDate).equals(formatter.format(dayAfterTomorrow)))
                updateDateSelection(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
        }
        else
            DebugLog.debugTagged(TAG, "Today date is selected");

        // Static registration lets LeavingFromGoingToActivity deliver picks to this fragment
        // through onCityResult.
        LeavingFromGoingToActivity.setCityResultListener(this);
        sendOmnitureEvent();
        // Stores null as the payment pre-action nudge JSON each time the form is created.
        SharedPreferenceForPayment.storePreActionNudgeJSONString(getActivity(),null);
    }

    /**
     * Handles codes 1 and 2 from city pickers and code 3 from the calendar. Unlike
     * handleCityResult, the follow-up picker opens after CITY_SWAP_DELAY_MS with
     * startActivityForResult, so its pick also comes back here. A cancelled pick only clears the
     * error state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1) {
            if (resultCode == Activity.RESULT_OK) {
                setLeavingFromCity(data.getStringExtra("CityName"));

                resetErrorViews();

                if (destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {

                    // Posting with a delay lets the closing picker's transition finish before the
                    // next picker slides in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getContext(), LeavingFromGoingToActivity.class);
                            intent.putExtra("LeavingFromCity", sourceText.getText());
                            intent.putExtra("GoingToCity", destinationText.getText().toString());
                            intent.putExtra("RequestedScreen", "GoingToCity");
                            intent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(intent, 2);
                            TransitionUtils.slideInTransition(getActivity());
                        }
                    }, CITY_SWAP_DELAY_MS);
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                resetErrorViews();
            }
        }
            // Written as a separate if rather than else-if, which makes no difference because one
            // request code cannot match both branches.
            if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                setGoingToCity(data.getStringExtra("CityName"));

                resetErrorViews();
                DebugLog.debugTagged("GPSActivity", " LeavingFromText: " + sourceText.getText().toString());

                if (sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getActivity(), LeavingFromGoingToActivity.class);
                            intent.putExtra("GoingToCity", destinationText.getText());
                            intent.putExtra("LeavingFromCity", sourceText.getText().toString());
                            intent.putExtra("RequestedScreen", "LeavingFromCity");
                            intent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(intent, 1);
                            TransitionUtils.slideInTransition(getActivity());
                        }
                    }, CITY_SWAP_DELAY_MS);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                resetErrorViews();
            }
        }

        // Reads the picked date from the selectedDate extra through CommonUtils3.parseDate and
        // stores it, then chooses a highlight. Tomorrow or the day after highlights that option,
        // and any other date falls to the TODAY case, which keeps the picked date.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {

                Date date = CommonUtils3.parseDate(data.getExtras().getString("selectedDate"));
                todayText.setText(CalendarUtil.formatDayMonth(date));
                selectedDate = date;

                // Builds tomorrow and the day after from the current time for the yyyyMMdd
                // comparison below, using the same pattern as onActivityCreated.
                Calendar instance = Calendar.getInstance();

                instance.setTime(new Date());
                instance.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = instance.getTime();

                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                instance.add(Calendar.DAY_OF_MONTH, 1);
                Date dayAfterTomorrow = instance.getTime();

                if (formatter.format(selectedDate).equals(formatter.format(tomorrow)))
                    updateDateSelection(CalendarUtil.RelativeDay.TOMORROW);
                else if (formatter.format(selectedDate).equals(formatter.format(dayAfterTomorrow)))
                    updateDateSelection(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                else
                    updateDateSelection(CalendarUtil.RelativeDay.TODAY);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                resetErrorViews();
            }
        }
    }

    /**
     * Dispatches on the id of the tapped view. For Find Buses the analytics events are sent after
     * performSearch even if validation stopped it. The city rows open the picker with a
     * requestCode extra, so their results come back through onCityResult. The date text and
     * departure label open the calendar for result 3. The tomorrow and day-after controls set the
     * date directly.
     */
    @Override
    public void onClick(View view) {
        int clickedId = view.getId();
        if (clickedId == R.id.btn_find_buses) {
            performSearch();
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "Bus find bus click");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

            }catch (Exception e){
                DebugLog.infoTagged(TAG, e.getMessage());
            }
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus_search_button_click");
                // The origin and destination values are the CharSequence returned by getText, not
                // Strings. The seat value is the same index sent in the search request.
                analyticsParams.put("bus_origin",sourceText.getText());
                analyticsParams.put("bus_destination",destinationText.getText());
                analyticsParams.put("no_of_seats",seatCountView.getSelectedSeatIndex());
                analyticsParams.put("bus_departure_date",selectedDate );
                // Passes the yyyy-MM-dd text of selectedDate through DateTimeUtil.toIsoDateTime
                // and stores whatever that returns.
                analyticsParams.put("bus_departure_date_epoch",
                        DateTimeUtil.toIsoDateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).
                                format(selectedDate)));
                analyticsParams.put("is_luxury_bus",
                        premiumCheckBox.isChecked()? "Yes" : "No");
                analyticsParams.put("is_luxury_bus_boolean", premiumCheckBox.isChecked());

                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            }catch (Exception e){
                DebugLog.infoTagged(TAG, e.getMessage());
            }

        } else if (clickedId == R.id.rel_leaving_from) {
            // Sends the current texts, including placeholders, so the picker can show the existing
            // pair. The requestCode extra is how the picker's later onCityResult call reports
            // which field was chosen.
            Intent intent = new Intent(getActivity(), LeavingFromGoingToActivity.class);
            intent.putExtra("LeavingFromCity", sourceText.getText());
            intent.putExtra("GoingToCity", destinationText.getText().toString());
            intent.putExtra("RequestedScreen", "LeavingFromCity");
            intent.putExtra("RequestFrom", "bookingEngine");
            intent.putExtra("requestCode", 1);
            startActivity(intent);
            TransitionUtils.slideUpTransition(getActivity());
        } else if (clickedId == R.id.rel_going_to) {
            Intent intent = new Intent(getActivity(), LeavingFromGoingToActivity.class);
            intent.putExtra("LeavingFromCity", sourceText.getText());
            intent.putExtra("GoingToCity", destinationText.getText());
            intent.putExtra("RequestedScreen", "GoingToCity");
            intent.putExtra("RequestFrom", "bookingEngine");
            intent.putExtra("requestCode", 2);
            startActivity(intent);
            TransitionUtils.slideUpTransition(getActivity());
        } else if (clickedId == R.id.btn_switch_place) {
            swapCities();
        } else if (clickedId == R.id.tv_departure || clickedId == R.id.tv_today) {
            // Passes the advance-booking limit and the current selection in milliseconds, so the
            // calendar opens on the chosen date within the allowed range.
            Intent intent = new Intent(getActivity(), YatraCalenderActivity.class);
            intent.putExtra("maxDaysAllowBooking", BundlePreferences.getInstance(getActivity()).getBusAdvanceBookingDays());
            intent.putExtra("departDate", selectedDate.getTime());
            startActivityForResult(intent, 3);
            TransitionUtils.slideInTransition(getActivity());

            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1","Departure on - "+selectedDate);
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

            }catch (Exception e){
                DebugLog.infoTagged(TAG, e.getMessage());
            }

            trackCalendarClick();

        } else if (clickedId == R.id.lin_tomorrow || clickedId == R.id.tv_tomorrow) {
            // The quick date option updates selectedDate at once, and the analytics event records
            // the relative date computed again at this point.
            updateDateSelection(CalendarUtil.RelativeDay.TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1","Departure on - "+CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

            }catch (Exception e){
                DebugLog.infoTagged(TAG, e.getMessage());
            }

        } else if (clickedId == R.id.lin_day_after || clickedId == R.id.tv_day_after) {
            updateDateSelection(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1","Departure on - "+CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

            }catch (Exception e){
                DebugLog.infoTagged(TAG, e.getMessage());
            }

        }
    }

    /**
     * Dismisses any open search dialog and drops the reference, so a reply that arrives later
     * finds no dialog to dismiss.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismissDialogs();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityPaused(getActivity());
        CommonSdkDispatcher.dispatchActivityPaused(getActivity());
    }

    /**
     * Moves selectedDate up to the current time when its millisecond value is before now, so a
     * stale saved date is never sent. The deep-link flag is cleared before performSearch, so the
     * automatic search runs once and is not repeated on later resumes.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (selectedDate.getTime() < new Date().getTime()) {
            todayText.setText(CalendarUtil.formatDayMonth(new Date()));
            selectedDate = new Date();
        }
        AnalyticsDispatcher.dispatchActivityResumed(getActivity());
        CommonSdkDispatcher.dispatchActivityResumed(getActivity());
        // Sets up the business/personal toggle on every resume, with this fragment as its
        // ISMEToggleListener.
        AppCommonUtils.intiateClickToggleBusinessPersonal((ToggleButton) getView().findViewById(R.id.switch_business_personal), getView().findViewById(R.id.ll_toggle_view), this, getActivity());

        //Starts the search directly if it was requested via deep linking
        deepLinkSearch = AppPreferences.getInstance(getActivity()).isFromDeepLink();
        if(deepLinkSearch) {
            DebugLog.error("bus search via deep linking");
            AppPreferences.getInstance(requireContext()).setFromDeepLink(false);
            performSearch();
        }else{
            DebugLog.error("else bus search via deep linking");
        }
    }

    /**
     * Always dismisses the dialog. A cancelled request then ends quietly. Any other failure shows
     * the offline message if the network is down, and the no-matching message otherwise.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged("Error received", "ERROR");
        if (progressDialog != null) {
            progressDialog.dismissDialogs();
        }
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
            return;
        }
        if (!CommonUtils3.isNetworkAvailable(getActivity()))
            showError(getResources().getString(R.string.offline_error_message_text));
        else
            showError(getResources().getString(R.string.no_matching_cities_error));
    }

    /**
     * A BLOCKED response code dismisses the dialog and returns without showing any message.
     * Otherwise the container is cast to BusResult. Only a result with no error flag and a
     * non-empty data collection is searched for buses; every other case ends in the no-matching
     * message.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged("Response received", "Response");
        if(responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            if (progressDialog != null)
                progressDialog.dismissDialogs();
            return;
        }
        boolean dataReceived = false;

        BusResult busResult = (BusResult) responseContainer;

        List<BusDataObject> busDataObjectList = null;
        if ((busResult.busErrorResponse == null || busResult.busErrorResponse.isError == false)
                && busResult.getBusResult() != null && (busResult.getBusResult() == null || busResult.getBusResult().getBusDataCollection().size() != 0) && busResult.getBusResult() != null && busResult.getBusResult().getBusDataCollection().size() > 0) {
            // Takes the first list in the collection. If that list is null or empty and a second
            // list exists, it uses the second one instead. Any later lists are never examined.
            busDataObjectList = busResult.getBusResult().getBusDataCollection().get(0);
            if (busDataObjectList == null || busDataObjectList.size() == 0) {
                if (busResult.getBusResult().getBusDataCollection().size() > 1) {
                    busDataObjectList = busResult.getBusResult().getBusDataCollection().get(1);
                }
            }
            if (busDataObjectList != null && busDataObjectList.size() > 0) {
                // Drops the last entry before times are parsed and the seat filter runs. For
                // example, a list of five entries goes on as four, and a list of one entry becomes
                // empty, which leads to the no-matching message.
                busDataObjectList.remove(busDataObjectList.size() - 1);
                setDepartureTimes(busDataObjectList);
                // The emptiness check below uses the same list reference after this filter call,
                // so its result decides whether SRPActivity opens.
                CommonUtils3.filterBusesBySeats(busDataObjectList, seatCountView.getSelectedSeatIndex());
            }
        }

        if (busDataObjectList != null && busDataObjectList.size() > 0) {

            dataReceived = true;
            DebugLog.debugTagged("Booking Engine", "Data Received.");
            // Passes the whole BusResult as a serializable extra together with the cities, the
            // yyyy-MM-dd date, the premium flag and the seat index for the results screen.
            Intent intent = new Intent(getActivity(), SRPActivity.class);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formatedDate = format.format(selectedDate);
            Bundle bundle = new Bundle();
            bundle.putSerializable("search data bus result", busResult);
            intent.putExtra("destination_city", destinationText.getText().toString());
            intent.putExtra("source_city", sourceText.getText().toString());
            intent.putExtra("journey_date", formatedDate);
            intent.putExtra("premium_selected", premiumCheckBox.isChecked());
            intent.putExtra("seat_count", seatCountView.getSelectedSeatIndex());
            intent.putExtras(bundle);
            startActivity(intent);
            TransitionUtils.forwardTransition(getActivity());
            if (progressDialog != null) {
                progressDialog.dismissDialogs();
            }
        }

        // Covers every path that found no buses, including an error response, an empty collection,
        // and a list left empty after the trim or the seat filter.
        if (!dataReceived) {
            if (progressDialog != null) {
                progressDialog.dismissDialogs();
            }

            showError(getResources().getString(R.string.no_matching_cities_error));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityStarted(getActivity());
        CommonSdkDispatcher.dispatchActivityStarted(getActivity());
    }

    /**
     * Saves the form so onActivityCreated can restore it. The cities are saved only if both are
     * chosen, the date as milliseconds, and the seat selection index.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveSelectedCities();
        if (selectedDate != null) {
            AppPreferences.getInstance(getActivity()).setDate(selectedDate.getTime());
        }
        BundlePreferences.getInstance(getActivity()).setSelectedSeatCount(seatCountView.getSelectedSeatIndex());
        AnalyticsDispatcher.dispatchActivityStopped(getActivity());
    }

    @Override
    public void sendToggleEvent(boolean state) {

    }

    /**
     * Called through the static listener registered in onActivityCreated. Every call is treated as
     * RESULT_OK, so it always takes the successful-pick path of handleCityResult.
     */
    @Override
    public void onCityResult(int requestCode, Intent data) {
        handleCityResult(requestCode, Activity.RESULT_OK, data);
    }
    /**
     * Shows the message as a long snackbar anchored on bookingEngineLayout, which
     * onActivityCreated assigns.
     */
    public void showError(String error) {
        CommonUtils2.showLongSnackbar(getActivity(), bookingEngineLayout, error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout. Views are looked up later, in onActivityCreated and initViews,
     * through getView().
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_book_bus_ticket,container,false);
    }
}
