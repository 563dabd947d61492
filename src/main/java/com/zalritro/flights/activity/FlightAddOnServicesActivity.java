/*
 * Runs the flight add-on screen: a ViewPager of add-on tabs built from the service options in the
 * stored flight review data, above a footer that shows the flight amount plus the chosen add-ons.
 * Tab fragments report amounts and counts through the public setters, which fill addOnAmountMap
 * and the per-type counters; updateTotalDisplay then recomputes payableTotal from that map. When a
 * promo with free selections is active, counts are checked against passenger counts and the promo
 * is revalidated with the server after changes. Continue or skip passes through mandatory-seat,
 * count and promo-restriction checks before SaveFlightReviewPresenter saves the review. Its
 * callbacks then open payment, SME approval or an error dialog, while promo and fare breakup state
 * move to other screens through shared preferences.
 */
package com.zalritro.flights.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.SmeApprovalConfirmationActivity;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.FreeSelections;
import com.zalritro.appcommons.domains.PromoCodeResponse;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.listeners.ExtendedResponseListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.FlightServiceOptionsPagerAdapter;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.domains.SaveFightReviewDetailsResponseContainer;
import com.zalritro.flights.domains.SaveFlightReviewDetailsResponse;
import com.zalritro.flights.fragments.FlightSelectionBottomSheet;
import com.zalritro.flights.fragments.SeatSelectionMandatoryFragment;
import com.zalritro.flights.interfaces.IFlightSeat;
import com.zalritro.flights.interfaces.OnTabLayoutItemChange;
import com.zalritro.flights.interfaces.SaveFlightReviewTaskListener;
import com.zalritro.flights.models.AddOnParms;
import com.zalritro.flights.models.AdditionalFlightSaveReviewRequestParams;
import com.zalritro.flights.models.FlightDetailSeatSelection;
import com.zalritro.flights.models.SelectedSSR;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FareBreakupDialog;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.FareBreakUpArray;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.LegDetails;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.flights.passenger.utility.PassengerFlightUtils;
import app.analytics.flight.SsrTracker;
import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.flights.presenter.FlightSeatPresenter;
import app.flights.presenter.SaveFlightReviewPresenter;
import app.checkout.PromoCodePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the session dialog callbacks, the save-review callbacks, the seat sheet dismissal,
 * the validation sheet's onSelectionMade and the promo API's onLoadSuccess and onLoadError, so
 * every asynchronous result of the screen comes back to this activity and its shared counters.
 */
public class FlightAddOnServicesActivity extends BaseDrawerActivity implements SessionTimerDialog.OnSessionTimerListener,
        SaveFlightReviewTaskListener, SeatSelectionMandatoryFragment.OnSeatSelectionDismissListener, FlightSelectionBottomSheet.SelectionCallback, ExtendedResponseListener {

    private static final String TAG = "FlightAddOnServicesActivity";
    public static final String MEAL_AMOUNT_KEY = "mealAmount";
    public static final String BAGGAGE_AMOUNT_KEY = "baggageAmount";
    public static final String OTHER_AMOUNT_KEY = "otherAmount";
    public static final String SEAT_AMOUNT_KEY = "seatAmount";
    /**
     * Broadcast action the session timer receiver is registered for in onStart.
     */
    private static final String SESSION_TIMER_ACTION = "com.zalritro.SessionTimer.TIMER";
    /**
     * Delay before a tapped button or the skip item is enabled again.
     */
    private static final long POST_DELAY_MILLIS = 500L;
    /**
     * Static, so pager fragments can read the showing tab without a reference to the activity;
     * written on every tab selection in initViews.
     */
    public static int selectedTabPosition;
    public static boolean seatDataFlag = false;
    public static boolean isAddOnEnabled = true;
    /**
     * Static listener told the new position on every tab selection; it stays null until assigned
     * outside this class, and a null listener is skipped.
     */
    public static OnTabLayoutItemChange tabChangeListener;
    /**
     * Resolved by reflection in openHomeActivity; if the class cannot be loaded the exception is
     * only logged and no screen opens.
     */
    protected static final String HOME_ACTIVITY_CLASS = "com.zalritro.base.activity.HomeActivity";

    /**
     * Mirror the promo's free selections; each true flag makes validateSsrCounts require that
     * type's count to equal the passenger count before saving.
     */
    public boolean mealEnabled, baggageEnabled, othersEnabled, seatEnabled;
    /**
     * Travellers per direction for the round-trip checks; onCreate fills both from one source, so
     * they hold the same value.
     */
    public int outboundPaxCount;
    public int inboundPaxCount;
    /**
     * One entry per flight segment whose seat selection is mandatory; while it is non-empty and
     * allSeatsSelected is false, continue and skip open the mandatory-seat sheet instead of
     * saving.
     */
    public ArrayList<FlightDetailSeatSelection> seatSelections = new ArrayList<>();
    /**
     * Only set by checkSeatSelectionComplete, so it stays false until that method runs with every
     * entry fully selected.
     */
    public boolean allSeatsSelected = false;
    String superPnr, pricingId, searchId;
    /**
     * Chosen SSR types with their amounts; serialized into the promo validation request and passed
     * to every save-review call. It stays null when no SelectedSSR extra arrives and no selection
     * is made.
     */
    ArrayList<SelectedSSR> selectedSsrList;
    List<FlightFareBreakupItemPOJO> fareBreakupListCopy = new ArrayList<>();
    SessionTimerDialog sessionTimerDialog = new SessionTimerDialog();
    boolean showTimer = false;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Flight price read from PaymentUtils.getFinalPrice in onCreate; it is the flightAmount base
     * of addOnAmountMap and is written back as the stored total in onDestroy.
     */
    private float flightFare;
    private Float promoDiscountedFare;
    /**
     * Discount string from the latest promo validation response, parsed with Float.parseFloat in
     * applyPromoDiscount, so a non-numeric value throws there.
     */
    private String discountText;
    private String promoDiscount;
    private String promoCode;
    /**
     * Total fare rounded to whole units, sent as totalAmount when the promo is revalidated.
     */
    private int roundedTotal;
    private List<FlightFareBreakupItemPOJO> fareBreakupList;
    /**
     * Promo amount restored from preferences by restorePromoState and stored again by
     * savePromoAndFareBreakup on back navigation.
     */
    private float promoDiscountAmount;
    private FlightSearchQueryObject searchQuery;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private PromoCodePresenter progressLoader;
    /**
     * Forwarded to payment as isSeatIndigo; set only by the skip dialog and the direct continue
     * path.
     */
    private boolean seatIndigoSelected;
    private ArrayList<FlightServiceOptions> serviceOptions;
    private ArrayList<FlightServiceOptions> seatServiceOptions;

    // footer item view
    private TextView totalAmountView, addOnTotalView;
    private Button continueText;
    private ImageView infoIcon;

    /**
     * Amounts by key: flightAmount plus mealAmount, baggageAmount, otherAmount and seatAmount.
     * updateTotalDisplay sums all of them into payableTotal, and the map itself goes to the save
     * request, the fare breakup dialog and payment.
     */
    private HashMap<String, Float> addOnAmountMap = new HashMap<>();
    private HashMap<String, Float> seatAmountMap;
    private int ecashToRedeem;
    /**
     * Passenger count the promo counters are compared against; doubled for round trips, so a
     * 2-passenger return trip needs 4 selections of each free type.
     */
    private int totalPax;
    /**
     * Travellers per segment for the mandatory-seat entries; infants are left out when the search
     * has any.
     */
    private int passengerCount;
    private String whatsappConsent;
    private FlightReviewResponseContainer flightReviewContainer;
    private AdditionalFlightSaveReviewRequestParams saveReviewParams;
    private CardView offerHeaderCard;
    private LinearLayout addSectionLayout;
    private ConstraintLayout seatLayout, mealLayout, baggageLayout, otherLayout;
    private TextView seatCountView, mealCountView, baggageCountView, otherCountView;
    /**
     * Cap of the promo's free selections, shown as the "Upto" amount in the fare breakup while
     * free selections are still missing.
     */
    private int promoUptoAmount;
    private LinearLayout bottomSessionView;
    private FlightServiceOptionsPagerAdapter pagerAdapter;
    /**
     * Intent extra compared with equalsIgnoreCase("true") in several places. "true" changes the
     * button text, hides skip and routes a saved review to SME approval instead of payment.
     */
    private String proceedToApproval;

    // ssr promo
    private boolean ssrPromoEnabled = false;
    private boolean isRoundTrip = false;
    /**
     * Whole-unit payable amount last computed by updateTotalDisplay or computePayableTotal; sent
     * as the review amount when add-ons are included.
     */
    private int payableTotal = 0;
    private BroadcastReceiver timerReceiver;
    private long lastTimerValue = 0;
    /**
     * One-way counts of selected items per SSR type, set by fragments through the setters at the
     * end of the class.
     */
    private int mealCount = 0, baggageCount = 0, otherCount = 0, seatCount = 0;
    /**
     * Round-trip counts per direction; validateSsrCounts checks each one against inboundPaxCount
     * or outboundPaxCount separately.
     */
    private int mealCountInbound = 0, baggageCountInbound = 0, othersCountInbound = 0, seatCountInbound = 0;
    private int mealCountOutbound = 0, baggageCountOutbound = 0, othersCountOutbound = 0, seatCountOutbound = 0;

    // menu item for actionbar
    private MenuItem skipMenuItem;

    // save review response
    private SaveFlightReviewDetailsResponse saveReviewResponse = null;
    // loader view
    private ProgressDialog progressDialog = null;

    // promo popup data
    private View promoDialogView;
    private TextView promoMessageView;
    private RadioButton continueWithoutPromoButton, changePromoButton, selectSeatMealButton, selectedRadioButton;
    private RadioGroup promoRadioGroup;
    /**
     * Receives the checked view's id, not a position, from the radio group listener.
     */
    private int selectedRadioIndex;
    private String promoValidationMsg;

    // promo code restriction flags
    private boolean promoMealRestricted = false;
    private boolean promoSeatRestricted = false;
    /**
     * Number of meal options on the first leg of the meals add-on; zero hides the
     * select-seat-and-meal choice in the promo dialog.
     */
    private int mealOptionCount = 0;
    private boolean allSeatsValid = false;
    /**
     * Seat validation results appended by addSeatResult and cleared in setupViews; the promo
     * dialog treats seats as valid only when every entry is true.
     */
    private List<Boolean> seatSelectionResults = new ArrayList<>();

    /**
     * The session dialog's negative button, labelled with the refresh text in onCreate, goes back
     * to the flight review.
     */
    @Override
    public void onNegativeClick() {
        PassengerFlightUtils.openFlightReview(this);
    }

    /**
     * The positive button, labelled new search, returns to the search results.
     */
    @Override
    public void onPositiveClick() {
        PassengerFlightUtils.openSearchResults(this);
    }

    /**
     * Chooses the results screen from the stored search: multi-city first, then international,
     * then the domestic list. It returns without navigating when no search is stored. CLEAR_TOP
     * with SINGLE_TOP reuses an existing results screen and drops everything above it, and
     * SESSION_TIMED_OUT tells that screen the session ended.
     */
    private void navigateToSearchResults() {
        FlightSearchQueryObject queryObject = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        if (queryObject == null) {
            return;
        }
        Intent intent;
        if (queryObject.isMultiCity()) {
            intent = new Intent(this, MultiCityWebViewActivity.class);
        } else if (queryObject.isInternational()) {
            intent = new Intent(this, InternationalFlightResultFetcherActivity.class);
        } else {
            intent = new Intent(this, FlightSearchResultsActivity.class);
        }
        FlightDetails flightDetails = getIntent().getParcelableExtra("departFlight");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SESSION_TIMED_OUT", true);
        if (flightDetails != null) {
            // When the intent carries a depart flight, its date is passed on so the results screen
            // can reopen on that date.
            intent.putExtra("fare_graph_changed_date", flightDetails.getDepartureDateTime());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Logs a cta_clicks event with fixed screen fields plus the tapped text and control type; the
     * user type is sent twice, as login_status and as user_type.
     */
    private void trackCtaClick(String clickText, String ctaType) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Flights|" + FlightService.getFlightTenant(this) + "|FlightAddonServiceActivity");
        bundle.putString("previous_screen_name", "PassengerFlightActivity");
        bundle.putString("screen_type", "FlightAddOnServicesActivity");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("lob", "flights");
        bundle.putString("click_text", clickText);
        bundle.putString("cta_type", ctaType);
        AnalyticsTracker.Companion.getInstance().logCustomEvent(this, "cta_clicks", bundle);
    }

    /**
     * Stores the current promo amount as a CASH promo together with the fare breakup list, so the
     * screen below reads the values in effect here.
     */
    private void savePromoAndFareBreakup() {
        SharedPreferenceUtils.storePromoCodeData(promoDiscountAmount, "CASH", this, promoCode);
        FlightSharedPreferenceUtils.saveFareBreakupDetails(this, fareBreakupList);
    }

    /**
     * Reloads the saved fare breakup and, only when the stored promo response reports success, the
     * stored promo discount. Each value keeps its current content when its check fails.
     */
    private void restorePromoState() {
        List<FlightFareBreakupItemPOJO> savedBreakup = FlightSharedPreferenceUtils.getFareBreakupDetails(this);
        if (savedBreakup != null) {
            fareBreakupList = savedBreakup;
        }
        // The stored container is fetched again for each part of the check, so each call reads
        // preferences afresh.
        if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
            promoDiscountAmount = SharedPreferenceUtils.getPromoDiscount(this);
        }
    }


    /**
     * Add or update promo offer in fare breakup
     */
    private void addPromoOfferWithAmount(Context context, int amount) {
        // Edits the saved list and writes it back, so the change reaches any screen that reads the
        // fare breakup from preferences.
        List<FlightFareBreakupItemPOJO> fareBreakupItemPOJOS = FlightSharedPreferenceUtils.getFareBreakupDetails(context);
        boolean found = false;

        for (FlightFareBreakupItemPOJO item : fareBreakupItemPOJOS) {
            // Matches the promo offer line by its exact label; only the first match is updated.
            if ("Yatra Promo Offer".equals(item.getLabel())) {
                item.setAmount(" Upto ₹" + amount);
                found = true;
                break;
            }
        }
        // With no promo line yet a new one is appended with the Discount_Ssr tag, e.g. amount 500
        // gives "Upto ₹500".
        if (!found) {
            fareBreakupItemPOJOS.add(new FlightFareBreakupItemPOJO(
                    "Yatra Promo Offer",
                    "Upto ₹" + amount,
                    false, false, false, null, 0, null, true, "Discount_Ssr"));
        }
        FlightSharedPreferenceUtils.saveFareBreakupDetails(context, fareBreakupItemPOJOS);
    }

    /**
     * Stores a flag that onResume reads to lift the meal and seat restrictions, then saves the
     * review with add-ons after stripping the promo (second argument true).
     */
    private void continueWithoutPromocode() {
        //clear data and navigate to payment with the add ons
        AppCommonsSharedPreference.storeContinueWithoutPromocodeAction(this, true);
        proceedToPayment(true, true);
    }

    /**
     * Builds a seat entry for one segment with zero seats selected and passengerCount travellers.
     * It is kept only when the segment's seatMandatory text equals "true" in any case, so empty or
     * other values add nothing.
     */
    private void addSeatSelection(LegDetails legDetails, String typeOfTrip) {
        int travellerSize = passengerCount;
        String destination = legDetails.getArrivalCityCode();
        String origin = legDetails.getDepartureCityCode();
        String flightCode = legDetails.getFlightCode();
        String airlineCode = legDetails.getAirlineCode();
        FlightDetailSeatSelection seatSelectionData = new FlightDetailSeatSelection(destination, origin, 0, flightCode, airlineCode, travellerSize,typeOfTrip);
        if (!CommonUtils.isNullOrEmpty(legDetails.getSeatMandatory()) && legDetails.getSeatMandatory().equalsIgnoreCase("true"))
            seatSelections.add(seatSelectionData);
    }


    /**
     * Returns the fare breakup array of the last save response, or null when there is no response
     * or the array is empty; either way the value goes to payment as the fare_breakup_array extra.
     */
    private ArrayList<FareBreakUpArray> getFareBreakupArray() {
        try {
            if (saveReviewResponse != null &&
                    saveReviewResponse.getFareBreakupArray() != null &&
                    saveReviewResponse.getFareBreakupArray().size() > 0) {
                return saveReviewResponse.getFareBreakupArray();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
        return null;
    }


    /**
     * Reads the free-selection cap from a successful stored promo. When free selections are absent
     * or a lookup throws, promoUptoAmount keeps its current value, 0 at first.
     */
    private void loadPromoUptoAmount() {
        if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
            try {
                if (SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().getFreeSelections() != null) {
                    DebugLog.debugTagged("GET_ALL_DATA_REPONSE", "getPromoCodeData:" + SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().getNewPromoCodeResponse().getPromoDiscnt());
                    promoUptoAmount = SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().getFreeSelections().getUptoAmount();
                }
            } catch (Exception e) {
                DebugLog.debugTagged("ERORR_", "getPromoCodeData:" + e.toString());
            }
        }
    }

    /**
     * Adds the stored discount back onto flightFare only for a CASH promo, after truncating it to
     * whole units; e.g. flightFare 4500 and discount 300.7 give 4800. Any other type returns
     * flightFare unchanged.
     */
    private float getCashPromoTotal() {
        float discount = SharedPreferenceUtils.getPromoDiscount(this);
        String type = SharedPreferenceUtils.getPromoType(this);

        if ("CASH".equalsIgnoreCase(type)) {
            int discountCash = (int) discount;
            return flightFare + discountCash;
        }
        return flightFare;
    }

    /**
     * Hides the loader, then picks the dialog from value: "is_session_error" offers only a way
     * back to search results, "is_validation_error" only a way back to the traveller screen, and
     * any other value offers continuing to payment or opening my bookings. Only an empty value
     * gets the "Booking Exists!" title, and both error variants cannot be cancelled.
     */
    private void showBookingErrorDialog(String message, boolean isButtonSelectionVisible, String value) {
        hideProgressDialog();
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        if (TextUtils.isEmpty(value)) {
            alertDialog.setTitle("Booking Exists!");
        }
        alertDialog.setMessage(message);
        if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("is_session_error")) {
            alertDialog.setPositiveButton(getResources().getString(R.string.back_to_search_result), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null)
                        dialog.dismiss();
                    // The existing inline note covers the navigation; the dialog is dismissed
                    // first so it does not outlive this activity, which navigateToSearchResults
                    // finishes.
                    navigateToSearchResults(); // clear backstack and navigate to search results
                }
            });
            alertDialog.setCancelable(false);
        } else if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase("is_validation_error")) {
            alertDialog.setTitle(getResources().getString(R.string.warning));
            alertDialog.setPositiveButton(getResources().getString(R.string.go_to_traveller), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null)
                        dialog.dismiss();
                    // Finishing returns to the screen that opened this one, which the button text
                    // names as the traveller screen.
                    finish();
                }
            });
            alertDialog.setCancelable(false);
        } else {
            alertDialog.setPositiveButton("Continue With Booking", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null)
                        dialog.dismiss();
                    // Continuing sets the error aside and opens payment with the same add-on
                    // choice the save was made with.
                    openPaymentOptions(isButtonSelectionVisible);
                }
            });
            alertDialog.setNegativeButton("Go To My Bookings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null)
                        dialog.dismiss();
                    openHomeActivity();
                }
            });
        }
        alertDialog.create().show();
    }

    /**
     * Like getCashPromoTotal, but adds the truncated discount back whatever the promo type; e.g.
     * 4500 and 250.9 give 4750.
     */
    private float getPromoTotalFare() {
        float discount = SharedPreferenceUtils.getPromoDiscount(this);
        int discountPerk = (int) discount;
        return flightFare + discountPerk;
    }

    /**
     * Displays a bottom sheet to validate SSR (Special Service Request) selections like
     * Meal, Seat, Baggage, or Others based on a promo code.
     *
     * <p>This method:
     * <ul>
     *     <li>Supports both one-way and round-trip promo application logic.</li>
     *     <li>Retrieves source and destination airport codes from the flight leg info.</li>
     *     <li>Handles individual leg details in round-trip cases (outbound/inbound).</li>
     *     <li>Launches a {@link FlightSelectionBottomSheet} dialog to present SSR selection per the promo rules.</li>
     * </ul>
     *
     * @param activityType  the type of SSR to validate or display (e.g., "meals", "seats", "baggage", "others").
     * @param selectedCount the number of units currently selected for that SSR type.
     * @param totalCount    the number of units required for that SSR type.
     */
    private void showSsrValidationSheet(String activityType, int selectedCount, int totalCount) {
        // Any exception from the leg lookups or the fragment transaction is only logged, so no
        // sheet appears, while the caller has already returned false.
        try {
            String sourceAirportCode = "";
            String destinationAirportCode = "";
            String sourceAirportCodeOutbound = "";
            String destinationAirportCodeOutbound = "";
            String sourceAirportCodeInbound = "";
            String destinationAirportCodeInbound = "";
            // Round trips need separate endpoints per direction: the first leg info is the
            // outbound journey and the second, when present, the inbound one.
            if (isRoundTrip) {
                // handling both source and destination code for individual leg details
                if (!flightReviewContainer.getFlightReviewResponse().getFlightLegInfoList().isEmpty()) {
                    List<FlightLegInfo> flightLegInfoList = flightReviewContainer.getFlightReviewResponse().getFlightLegInfoList();
                    sourceAirportCodeOutbound = flightLegInfoList.get(0).getLegDetails().get(0).getDepartureCityCode();
                    List<LegDetails> outboundDetailslist = flightLegInfoList.get(0).getLegDetails();
                    if (!outboundDetailslist.isEmpty()) {
                        // The outbound destination is the arrival of its last segment; e.g.
                        // segments A-B and B-C give C.
                        destinationAirportCodeOutbound = outboundDetailslist.get(outboundDetailslist.size() - 1).getArrivalCityCode();
                    }
                    if (flightLegInfoList.size() > 1) {
                        List<LegDetails> inboundDetailslist = flightLegInfoList.get(1).getLegDetails();
                        if (!inboundDetailslist.isEmpty()) {
                            sourceAirportCodeInbound = inboundDetailslist.get(0).getDepartureCityCode();
                            destinationAirportCodeInbound = inboundDetailslist.get(inboundDetailslist.size() - 1).getArrivalCityCode();
                        }
                    }
                }

                // Flight and airline codes come from preferences written by an earlier screen, not
                // from the review response.
                String outboundFlightCode = FlightSharedPreferenceUtils.getFlightCode(this);
                String outboundAirlineCode = FlightSharedPreferenceUtils.getAirLineCode(this);

                String inboundAirlineCode = FlightSharedPreferenceUtils.getAirLineCodeReturn(this);
                String inboundFlightCode = FlightSharedPreferenceUtils.getFlightCodeReturn(this);

                // A sheet already found by tag is reused as it is, so it keeps the arguments of
                // its first showing until it is removed.
                FlightSelectionBottomSheet bottomSheet = (FlightSelectionBottomSheet) getSupportFragmentManager().findFragmentByTag(FlightSelectionBottomSheet.class.getSimpleName());
                if (bottomSheet == null)
                    bottomSheet = FlightSelectionBottomSheet.newInstance(activityType, selectedCount, totalCount, outboundFlightCode, outboundAirlineCode, promoCode, sourceAirportCodeOutbound, destinationAirportCodeOutbound, mealCountOutbound, seatCountOutbound, baggageCountOutbound,
                            othersCountOutbound, seatEnabled, mealEnabled, baggageEnabled, othersEnabled, promoUptoAmount, isRoundTrip, mealCountInbound, seatCountInbound, baggageCountInbound, othersCountInbound, outboundPaxCount, inboundPaxCount, inboundFlightCode, inboundAirlineCode, sourceAirportCodeInbound, destinationAirportCodeInbound);
                if (!bottomSheet.isAdded())
                    bottomSheet.show(getSupportFragmentManager(), FlightSelectionBottomSheet.class.getSimpleName());
            } else {
                // For a single leg info the destination is its last segment's arrival; with
                // several leg infos on a non-round-trip search, the last leg info's last segment
                // is used, so the sheet shows the overall journey end.
                if (!flightReviewContainer.getFlightReviewResponse().getFlightLegInfoList().isEmpty()) {
                    List<FlightLegInfo> flightLegInfoList = flightReviewContainer.getFlightReviewResponse().getFlightLegInfoList();
                    sourceAirportCode = flightLegInfoList.get(0).getLegDetails().get(0).getDepartureCityCode();
                    if (flightLegInfoList.size() == 1) {
                        List<LegDetails> legDetailsList = flightLegInfoList.get(0).getLegDetails();
                        if (!legDetailsList.isEmpty()) {
                            destinationAirportCode = legDetailsList.get(legDetailsList.size() - 1).getArrivalCityCode();
                        }
                    } else {
                        List<LegDetails> legDetailsList = flightLegInfoList.get(flightLegInfoList.size() - 1).getLegDetails();
                        if (!legDetailsList.isEmpty()) {
                            destinationAirportCode = legDetailsList.get(legDetailsList.size() - 1).getArrivalCityCode();
                        }
                    }
                }
                String flightCode = FlightSharedPreferenceUtils.getFlightCode(this);

                String airlineCode = FlightSharedPreferenceUtils.getAirLineCode(this);

                FlightSelectionBottomSheet bottomSheet = (FlightSelectionBottomSheet) getSupportFragmentManager().findFragmentByTag(FlightSelectionBottomSheet.class.getSimpleName());
                if (bottomSheet == null)
                    bottomSheet = FlightSelectionBottomSheet.newInstance(activityType, selectedCount, totalCount, flightCode, airlineCode, promoCode, sourceAirportCode, destinationAirportCode, mealCount, seatCount, baggageCount, otherCount,
                            seatEnabled, mealEnabled, baggageEnabled, othersEnabled, promoUptoAmount, isRoundTrip, 0, 0, 0, 0, 0, 0, "", "", "", "");

                // this check helps in avoiding multiple sheets when click the same tab multiple times
                if (!bottomSheet.isAdded())
                    bottomSheet.show(getSupportFragmentManager(), FlightSelectionBottomSheet.class.getSimpleName());
            }
        } catch (Exception e) {
            Log.d("EXCEPTION", "showBottomSsrPromoValidation:" + e.toString());
        }
    }

    /**
     * Returns the index of the first tab whose add-on type is seats, or 0 when there is none, so
     * callers fall back to the first tab.
     */
    private int findSeatTabIndex() {
        int seatTabIndex = 0;
        for (int i = 0; i < pagerAdapter.orderedOptions.size(); i++) {
            if (pagerAdapter.orderedOptions.get(i).getAddonType().equalsIgnoreCase("seats")) {
                seatTabIndex = i;
                break;
            }
        }
        return seatTabIndex;
    }

    /**
     * Runs when the validation sheet submits. It resets the flight amount to the pre-promo fare
     * plus the SSR promo discount, stores that base, zeroes the promo amount while keeping its
     * code, removes the promo line from the fare breakup and then saves the review. The loader
     * shown first is hidden by whichever dialog or payment path the save callbacks take.
     */
    private void submitBookingRequest(boolean isButtonSelectionVisible) {
        showProgressDialog();

        SaveFlightReviewPresenter saveFlightReviewPresenter = new SaveFlightReviewPresenter(this, isButtonSelectionVisible, this);

        // 1. Restore original/base flight total
        float baseFlightPrice = getPromoTotalFare();
        float initialpromoamount = SharedPreferenceUtils.getPromoDiscount(this);
        // updateTotalDisplay right after the put recomputes payableTotal, which is sent as the
        // amount when add-ons are included.
        addOnAmountMap.put("flightAmount", baseFlightPrice+getSsrPromoDiscountValue());
        updateTotalDisplay();

        // 2. Store base amount
        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(baseFlightPrice, this);

        // 3. Clear promo amount
        SharedPreferenceUtils.storePromoCodeData(0, "CASH", this, promoCode);

        saveReviewParams.setPromoType(null);
        saveReviewParams.setAmount("" + baseFlightPrice);

        // 4. Remove promo line from fare breakup
        removePromoOfferFromFareBreakup(this);

        // With add-ons the request carries all service options, the amount map and the seats
        // chosen per leg; without them it carries only the review parameters with the base amount
        // set above.
        if (isButtonSelectionVisible) {
            saveReviewParams.setAmount("" + payableTotal);
            HashMap paxName = pagerAdapter.getSeatsFragment() == null ? null : pagerAdapter.getSeatsFragment().getSeatsByLeg();
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, serviceOptions, addOnAmountMap, saveReviewParams, paxName, ClientInfo.get(), selectedSsrList);
        } else {
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, null, null, saveReviewParams, null, ClientInfo.get(), selectedSsrList);
        }
    }

    /**
     * Builds the promo-not-applicable dialog from its layout each time it is shown, using the
     * promo response's message when one was given. The first radio button is the default choice.
     */
    private void showPromoNotApplicableDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Promocode not applicable");
        promoDialogView = LayoutInflater.from(context).inflate(R.layout.promo_validation_on_ssr_layout, null);
        promoMessageView = promoDialogView.findViewById(R.id.promo_validation_msg_id);
        continueWithoutPromoButton = promoDialogView.findViewById(R.id.continue_without_promocode_id);
        changePromoButton = promoDialogView.findViewById(R.id.change_promocode_id);
        selectSeatMealButton = promoDialogView.findViewById(R.id.select_seat_meal_id);
        promoRadioGroup = promoDialogView.findViewById(R.id.radioGroup);
        selectedRadioButton = continueWithoutPromoButton;
        if (!CommonUtils.isNullOrEmpty(promoValidationMsg))
            promoMessageView.setText(promoValidationMsg);

        continueWithoutPromoButton.setText("Continue without promocode");
        changePromoButton.setText("Change Promocode");
        selectSeatMealButton.setText("Select Seat & Meal");

        try {
            // Scans up to the first false result, so allSeatsValid ends true only when every
            // recorded result is true; with no results it keeps the value left from an earlier
            // showing.
            for (int i = 0; i < seatSelectionResults.size(); i++) {
                allSeatsValid = seatSelectionResults.get(i);
                DebugLog.debug("seat result list value:::" + allSeatsValid);
                if (!allSeatsValid)
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The select-seat-and-meal choice is offered only when seats are valid and at least one
        // meal option exists.
        if (!allSeatsValid || mealOptionCount == 0)
            selectSeatMealButton.setVisibility(View.GONE);
        else selectSeatMealButton.setVisibility(View.VISIBLE);

        builder.setView(promoDialogView);

        promoRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This callback is invoked when a radio button is selected
                selectedRadioButton = group.findViewById(checkedId);
                selectedRadioIndex = checkedId;
            }
        });
        builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Continue without promo strips the promo and saves with add-ons; change promo
                // returns to the flight review; select seat and meal only closes the dialog so the
                // user can keep choosing. The dialog is dismissed in every case.
                if (selectedRadioButton != null && selectedRadioIndex > -1) {
                    if (selectedRadioButton.getId() == R.id.continue_without_promocode_id) {
                        continueWithoutPromocode();
                    } else if (selectedRadioButton.getId() == R.id.change_promocode_id) {
                        openFlightReview("");
                    } else if (selectedRadioButton.getId() == R.id.select_seat_meal_id) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    /**
     * Reuses a sheet already attached under its tag and shows it only when not added, so repeated
     * taps do not stack sheets.
     */
    private void showSeatSelectionSheet() {
        SeatSelectionMandatoryFragment sheet = (SeatSelectionMandatoryFragment) getSupportFragmentManager().findFragmentByTag(SeatSelectionMandatoryFragment.class.getSimpleName());
        if (sheet == null)
            sheet = SeatSelectionMandatoryFragment.newInstance(seatSelections);

        if (!sheet.isAdded())
            sheet.show(getSupportFragmentManager(), SeatSelectionMandatoryFragment.class.getSimpleName());
    }

    /**
     * Stops at the first enabled type whose count differs from the required count and opens the
     * validation sheet for it, checking seats, meals, baggage, then others. E.g. one way with 2
     * passengers and seats enabled, a seatCount of 1 opens the seats sheet at 1 of 2. Returns true
     * when no enabled type is short, including when none is enabled.
     */
    private boolean validateSsrCounts() {
        if (!isRoundTrip) {
            if (seatEnabled && seatCount != totalPax) {
                showSsrValidationSheet("seats", seatCount, totalPax);
                return false;
            }
            if (mealEnabled && mealCount != totalPax) {
                showSsrValidationSheet("meals", mealCount, totalPax);
                return false;
            }
            if (baggageEnabled && baggageCount != totalPax) {
                showSsrValidationSheet("baggage", baggageCount, totalPax);
                return false;
            }
            if (othersEnabled && otherCount != totalPax) {
                showSsrValidationSheet("others", otherCount, totalPax);
                return false;
            }

        } else {
            // Round trips check outbound then inbound for each type, each against its own
            // passenger count, so a full outbound never covers a short inbound.
            if (seatEnabled) {
                if (seatCountOutbound != outboundPaxCount) {
                    showSsrValidationSheet("seats", seatCountOutbound, outboundPaxCount);
                    return false;
                }
                if (seatCountInbound != inboundPaxCount) {
                    showSsrValidationSheet("seats", seatCountInbound, inboundPaxCount);
                    return false;
                }
            }
            if (mealEnabled) {
                if (mealCountOutbound != outboundPaxCount) {
                    showSsrValidationSheet("meals", mealCountOutbound, outboundPaxCount);
                    return false;
                }
                if (mealCountInbound != inboundPaxCount) {
                    showSsrValidationSheet("meals", mealCountInbound, inboundPaxCount);
                    return false;
                }
            }
            if (baggageEnabled) {
                if (baggageCountOutbound != outboundPaxCount) {
                    showSsrValidationSheet("baggage", baggageCountOutbound, outboundPaxCount);
                    return false;
                }
                if (baggageCountInbound != inboundPaxCount) {
                    showSsrValidationSheet("baggage", baggageCountInbound, inboundPaxCount);
                    return false;
                }
            }
            if (othersEnabled) {
                if (othersCountOutbound != outboundPaxCount) {
                    showSsrValidationSheet("others", othersCountOutbound, outboundPaxCount);
                    return false;
                }
                if (othersCountInbound != inboundPaxCount) {
                    showSsrValidationSheet("others", othersCountInbound, inboundPaxCount);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Groups every segment of every leg info by flight code, then for each seats-option leg whose
     * isSeatOptionAvailable is "true" adds a mandatory-seat entry per matching segment.
     * computeIfAbsent needs API 24, so below it the map stays empty and no entries are added.
     * Failures are only logged.
     */
    private void initSeatListDetail() {
        try {
            Map<String, List<LegDetails>> legDetailsMap = new HashMap<>();
            List<FlightLegInfo> legList = flightReviewContainer.getFlightReviewResponse().getFlightLegInfoList();
            for (FlightLegInfo legInfo : legList) {
                for (LegDetails legDetails : legInfo.getLegDetails()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        legDetailsMap.computeIfAbsent(
                                legDetails.getFlightCode(),
                                FlightAddOnServicesActivity::newSeatList
                        ).add(legDetails);
                    }
                }
            }
            for (FlightServiceOptions serviceOption : serviceOptions) {
                if (serviceOption.getAddonType().equalsIgnoreCase("seats")) {
                    for (FlightServiceRequestLegs leg : serviceOption.getFlightServiceRequestLegsArrayList()) {
                        if (!CommonUtils.isNullOrEmpty(leg.getIsSeatOptionAvailable()) && "true".equalsIgnoreCase(leg.getIsSeatOptionAvailable())) {
                            // Legs are matched by flight number against the segment flight codes;
                            // a leg with no matching segment adds nothing.
                            List<LegDetails> legDetailsList = legDetailsMap.get(leg.getFlightNumber());
                            if (legDetailsList != null) {
                                for (LegDetails legDetails : legDetailsList) {
                                    addSeatSelection(legDetails, leg.getTrip());
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            DebugLog.debugTagged("LEVEL_ERROR", "initSeatListDetail: " + e.toString());
        }
    }

    /**
     * Shows "count/total" in black when complete and in red otherwise; e.g. 1 of 2 reads "1/2" in
     * red.
     */
    private void updateCountText(TextView view, int count, int total) {
        if (count == total)
            view.setTextColor(ContextCompat.getColor(this, R.color.black));
        else view.setTextColor(ContextCompat.getColor(this, R.color.red));
        view.setText(count + "/" + total);
    }

    /**
     * For domestic searches with a successful stored promo whose isSsrOptEnable is "true", shows
     * the offer header and one counter per free type, each starting at "0/totalPax" in red.
     * Otherwise the header is hidden; an empty isSsrOptEnable changes nothing, and international
     * searches leave the header as the layout sets it.
     */
    private void initializeSsrPromo() {
        try {
            if (!searchQuery.isInternational()) {
                if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                        SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                        SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
                    PromoCodeResponse promoCodeResponse = SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse();
                    FreeSelections freeSelections = promoCodeResponse.getFreeSelections();
                    if (!CommonUtils.isNullOrEmpty(promoCodeResponse.getIsSsrOptEnable())) {
                        if (promoCodeResponse.getIsSsrOptEnable().equalsIgnoreCase("true")) {
                            ssrPromoEnabled = true;
                            offerHeaderCard.setVisibility(View.VISIBLE);
                            if (freeSelections != null) {
                                baggageEnabled = freeSelections.isBaggage();
                                seatEnabled = freeSelections.isSeats();
                                mealEnabled = freeSelections.isMeals();
                                othersEnabled = freeSelections.isOthers();
                                float weightSum = 0;
                                if (baggageEnabled) {
                                    baggageLayout.setVisibility(View.VISIBLE);
                                    baggageCountView.setText("0/" + totalPax);
                                    baggageCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                    weightSum += 1.0f;
                                }
                                if (seatEnabled) {
                                    weightSum += 1.0f;
                                    seatLayout.setVisibility(View.VISIBLE);
                                    seatCountView.setText("0/" + totalPax);
                                    seatCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                if (mealEnabled) {
                                    weightSum += 1.0f;
                                    mealLayout.setVisibility(View.VISIBLE);
                                    mealCountView.setText("0/" + totalPax);
                                    mealCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                if (othersEnabled) {
                                    weightSum += 1.0f;
                                    otherLayout.setVisibility(View.VISIBLE);
                                    otherCountView.setText("0/" + totalPax);
                                    otherCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                // The weight sum equals the number of visible counters, so each
                                // takes an equal share of the row; e.g. three enabled types give
                                // 3.
                                addSectionLayout.setWeightSum(weightSum);
                            } else {
                                offerHeaderCard.setVisibility(View.GONE);
                            }
                        } else {
                            ssrPromoEnabled = false;
                            offerHeaderCard.setVisibility(View.GONE);
                        }
                    }
                } else {
                    offerHeaderCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            offerHeaderCard.setVisibility(View.GONE);
            Log.d("ERROR_LOG", "initializeSsrPromode:" + e.toString());
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Repeats initializeSsrPromo's setup, resetting each enabled counter to zero of totalPax; here
     * a stored container without a promo response ends in the catch, which hides the header.
     */
    private void refreshSsrPromoState() {
        if (!searchQuery.isInternational()) {
            try {
                if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                        SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
                    PromoCodeResponse promoCodeResponse = SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse();
                    FreeSelections freeSelections = promoCodeResponse.getFreeSelections();
                    if (!CommonUtils.isNullOrEmpty(promoCodeResponse.getIsSsrOptEnable())) {
                        if (promoCodeResponse.getIsSsrOptEnable().equalsIgnoreCase("true")) {
                            ssrPromoEnabled = true;
                            offerHeaderCard.setVisibility(View.VISIBLE);
                            if (freeSelections != null) {
                                baggageEnabled = freeSelections.isBaggage();
                                seatEnabled = freeSelections.isSeats();
                                mealEnabled = freeSelections.isMeals();
                                othersEnabled = freeSelections.isOthers();
                                float weightSum = 0;
                                if (baggageEnabled) {
                                    baggageLayout.setVisibility(View.VISIBLE);
                                    baggageCountView.setText("0/" + totalPax);
                                    baggageCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                    weightSum += 1.0f;
                                }
                                if (seatEnabled) {
                                    weightSum += 1.0f;
                                    seatLayout.setVisibility(View.VISIBLE);
                                    seatCountView.setText("0/" + totalPax);
                                    seatCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                if (mealEnabled) {
                                    weightSum += 1.0f;
                                    mealLayout.setVisibility(View.VISIBLE);
                                    mealCountView.setText("0/" + totalPax);
                                    mealCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                if (othersEnabled) {
                                    weightSum += 1.0f;
                                    otherLayout.setVisibility(View.VISIBLE);
                                    otherCountView.setText("0/" + totalPax);
                                    otherCountView.setTextColor(ContextCompat.getColor(this, R.color.red));
                                }
                                addSectionLayout.setWeightSum(weightSum);
                            } else {
                                offerHeaderCard.setVisibility(View.GONE);
                            }
                        } else {
                            ssrPromoEnabled = false;
                            offerHeaderCard.setVisibility(View.GONE);
                        }
                    }
                } else {
                    offerHeaderCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                offerHeaderCard.setVisibility(View.GONE);
                Log.d("ERROR_LOG", "initializeSsrPromode:" + e.toString());
            }
        }
    }

    /**
     * Sums, over the meals and seats options only, the getTotalCount value of each leg and the
     * number of passengers per leg, and returns true when the two sums match. E.g. meals legs with
     * totals 2 for 2 passengers and seats legs with total 1 for 2 passengers give 3 against 4, so
     * false. A null or empty option list returns false, and legCount is only logged.
     */
    private boolean areAllSsrSelected() {
        if (CommonUtils.isNullOrEmpty(serviceOptions))
            return false;
        int legCount = 0;
        int paxCount = 0;
        int totalCount = 0;
        for (FlightServiceOptions serviceOption : serviceOptions) {
            if (serviceOption.getAddonType().equalsIgnoreCase("meals") || serviceOption.getAddonType().equalsIgnoreCase("seats")) {
                totalCount += countTotalSeats(serviceOption);//getting selected count
                paxCount += countPaxSelections(serviceOption);//total
                legCount = serviceOption.getFlightServiceRequestLegsArrayList().size();//outbound or inbound
            } else continue;
        }

        DebugLog.debug("leg Count:::" + legCount);
        DebugLog.debug("Pax Count:::" + paxCount);
        DebugLog.debug("Selected total Count:::" + totalCount);

        if (paxCount == totalCount)
            return true;
        else return false;
    }

    /**
     * Runs when payment returns; with RESULT_OK, data and an active SSR promo it redraws the
     * counter of each type that has selections.
     */
    private void onActivityResultReturned(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            if (ssrPromoEnabled) {
                if (mealCount > 0)
                    updateSsrCountDisplay("meals");
                if (seatCount > 0)
                    updateSsrCountDisplay("seats");
                if (baggageCount > 0)
                    updateSsrCountDisplay("baggage");
                if (otherCount > 0)
                    updateSsrCountDisplay("others");
            }
        }
    }

    /**
     * Opens the home screen on its bookings section through the isFromDeeplinking extra; this
     * screen is not finished.
     */
    private void openHomeActivity() {
        try {
            Intent homeActivity = new Intent(this, Class.forName(HOME_ACTIVITY_CLASS));
            homeActivity.putExtra("isFromDeeplinking", "mybookings");
            homeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(homeActivity);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void openSmeApproval() {
        Intent intent = new Intent(this, SmeApprovalConfirmationActivity.class);
        startActivity(intent);
    }

    /**
     * payableTotal sums every entry and displayedTotal every entry except flightAmount, truncating
     * to int after each addition. E.g. flightAmount 4500.6 and mealAmount 250.5 give 4750 payable
     * and 250 in add-ons in either order. A negative add-on sum leaves the add-on text as it was.
     */
    public void updateTotalDisplay() {
        payableTotal = 0;
        int displayedTotal = 0;
        for (String key : addOnAmountMap.keySet()) {
            if (key.equalsIgnoreCase("flightAmount")) {
                payableTotal = (int) (payableTotal + addOnAmountMap.get(key));
                continue;
            }
            payableTotal = (int) (payableTotal + addOnAmountMap.get(key));
            displayedTotal = (int) (displayedTotal + addOnAmountMap.get(key));
        }
        if (displayedTotal >= 0) {
            addOnTotalView.setText(FlightCommonUtils.formatPriceText(displayedTotal, this));
        }
        totalAmountView.setText(FlightCommonUtils.formatPriceText(payableTotal, this));
    }

    /**
     * Displays a progress dialog while a booking or payment operation is in progress.
     */
    private void showProgressDialog() {
        // Not cancellable, so the user cannot act while the save request runs; hideProgressDialog
        // removes it.
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.yatra_primary_color);
        progressDialog.setMessage(getResources().getString(R.string.please_wait_loading_msg));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Saves the flight review with or without the selected add-ons and tracks the GA events.
     *
     * @param isButtonSelectionVisible true if the selected add-ons are sent with the request.
     * @param isContinueWithPayment    true if the applied promo code is dropped and the fare restored first.
     */
    private void proceedToPayment(boolean isButtonSelectionVisible, boolean isContinueWithPayment) {
        // The loader is hidden by openPaymentOptions or showBookingErrorDialog once a save
        // callback arrives.
        showProgressDialog();
        SaveFlightReviewPresenter saveFlightReviewPresenter = new SaveFlightReviewPresenter(this, isButtonSelectionVisible, this);
        // Dropping the promo adds the discount back to the fare, refreshes the footer and stored
        // total, and replaces both the stored promo response and the promo data with empty values,
        // so later screens see no promo.
        if (isContinueWithPayment) {
            // 1. restore the amount
            flightFare = getCashPromoTotal();   // final amount with coupon amount(discount)
            addOnAmountMap.put("flightAmount", flightFare);
            updateTotalDisplay();

            // 2. Update stored base amount
            SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, this);

            // 3. Clear promo code info
            SharedPreferenceUtils.storePromoCodeResponseContainer(this, new PromoCodeResponseContainer());
            SharedPreferenceUtils.storePromoCodeData(0, "", this, "");

            saveReviewParams.setPromoType(null);
            saveReviewParams.setAmount("" + flightFare);
        }
        // With add-ons the amount becomes payableTotal as last computed by updateTotalDisplay,
        // overriding any fare set above.
        if (isButtonSelectionVisible) {
            saveReviewParams.setAmount("" + payableTotal);
            HashMap paxName = pagerAdapter.getSeatsFragment() == null ? null : pagerAdapter.getSeatsFragment().getSeatsByLeg();
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, serviceOptions, addOnAmountMap, saveReviewParams, paxName, ClientInfo.get(), selectedSsrList);
        } else {
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, null, null, saveReviewParams, null, ClientInfo.get(), selectedSsrList);
        }

        // Both analytics events are sent right after the request is handed to the presenter, with
        // the amounts as they stand now.
        trackAddShippingInfo(flightReviewContainer.getFlightReviewResponse());
        trackAddOnGaEvents(flightReviewContainer.getFlightReviewResponse());
    }

    /**
     * Same flow as proceedToPayment but sends only the seats options and the flightAmount and
     * seatAmount entries, with their truncated sum as the amount; e.g. 4500 and 399.5 send 4899.
     * Only the shipping-info event is tracked.
     */
    private void proceedToPaymentWithoutPromo(boolean isButtonSelectionVisible, boolean isContinueWithPayment) {
        showProgressDialog();
        SaveFlightReviewPresenter saveFlightReviewPresenter = new SaveFlightReviewPresenter(this, isButtonSelectionVisible, this);
        if (isContinueWithPayment) {
            // 1. restore the amount
            flightFare = getCashPromoTotal();   // final amount with coupon amount(discount)
            addOnAmountMap.put("flightAmount", flightFare);
            updateTotalDisplay();

            // 2. Update stored base amount
            SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, this);

            // 3. Clear promo code info
            SharedPreferenceUtils.storePromoCodeResponseContainer(this, new PromoCodeResponseContainer());
            SharedPreferenceUtils.storePromoCodeData(0, "", this, "");

            saveReviewParams.setPromoType(null);
            saveReviewParams.setAmount("" + flightFare);
        }
        if (isButtonSelectionVisible) {
            saveReviewParams.setAmount("" + computePayableTotal());
            HashMap paxName = pagerAdapter.getSeatsFragment() == null ? null : pagerAdapter.getSeatsFragment().getSeatsByLeg();
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, getSeatServiceOptions(), getSeatAmountMap(), saveReviewParams, paxName, ClientInfo.get(), selectedSsrList);
        } else {
            saveFlightReviewPresenter.saveFlightReview(whatsappConsent, null, null, saveReviewParams, null, ClientInfo.get(), selectedSsrList);
        }

        trackAddShippingInfo(flightReviewContainer.getFlightReviewResponse());
    }

    /**
     * Proceed from add on services to payment options screen
     */
    private void openPaymentOptions(boolean isButtonSelectionVisible) {
        // The stored payment total is payableTotal when add-ons are sent, or the flight fare plus
        // the SSR promo discount when not. The intent also carries the counts used by analytics,
        // the seat total, the save response's fare breakup array and the depart flight. It starts
        // through the launcher, so the result reaches onActivityResultReturned.
        hideProgressDialog();
        Intent paymentIntent = new Intent(this, PaymentOptionsActivity.class);
        paymentIntent.putExtra("ecashtoredeem", ecashToRedeem);
        if (isButtonSelectionVisible) {
            paymentIntent.putExtra("addOnHashMap", addOnAmountMap);
            SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(payableTotal, this);
        } else {
            SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare+getSsrPromoDiscountValue(), this);
        }
        // ga events
        paymentIntent.putExtra("mealCount", mealCount);
        paymentIntent.putExtra("baggageCount", baggageCount);
        paymentIntent.putExtra("otherCount", otherCount);
        paymentIntent.putExtra("isSeatIndigo", seatIndigoSelected);
        paymentIntent.putExtra("seatIndigoAmount", getSeatAmountTotal());
        paymentIntent.putExtra("show_timer", showTimer);
        paymentIntent.putExtra("fare_breakup_array", getFareBreakupArray());
        paymentIntent.putExtra("departFlight", (FlightDetails) getIntent().getParcelableExtra("departFlight"));
        paymentIntent.putExtra("IS_EXCLUSIVE_OFFER_PRIME_SELECTED", getIntent().getBooleanExtra("IS_EXCLUSIVE_OFFER_PRIME_SELECTED", false));
        activityResultLauncher.launch(paymentIntent);//on result returned
    }

    /**
     * Shows the promo-not-applicable dialog when a restricted meal or seat has no selection, or
     * when both are restricted and areAllSsrSelected reports incomplete meals or seats; otherwise
     * saves with add-ons and keeps the promo.
     */
    private void onContinueClicked() {
        if (promoMealRestricted && mealCount == 0 && promoSeatRestricted && seatCount == 0) {
            showPromoNotApplicableDialog(this);//meal restrict ,no meal and seat restrict ,noseat
        } else if (promoMealRestricted && mealCount == 0) {
            showPromoNotApplicableDialog(this);
        } else if (promoSeatRestricted && seatCount == 0) {
            showPromoNotApplicableDialog(this);
        } else if (promoMealRestricted && promoSeatRestricted && !areAllSsrSelected()) {
            showPromoNotApplicableDialog(this);
        } else proceedToPayment(true, false);
    }


    /**
     * Sends user properties for the proceed tap: trip type from the return date, class and
     * passenger numbers, the review amount and PNR, fare type and tax, and the chosen add-ons with
     * their prices truncated to int. Promo fields stay "NA" and 0 unless the stored promo
     * succeeded. Any exception is logged and the event is not sent.
     */
    private void trackAddOnGaEvents(FlightReviewResponse flightReviewResponse) {

        try {
            FlightSearchQueryObject queryObject = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            if (queryObject == null)
                return;

            boolean insuranceAdded = false;
            int insuranceAmount = 0;
            float promoDiscount = 0;
            String promoCode = "NA";
            boolean carbonEmissionOpted = false;
            int carbonEmissionPrice = 0;


            List<OptionalAddon> insList = SharedPreferenceForPayment.getOptionalAddons(this);
            // Insurance counts as added when any optional add-on is stored, and the first one's
            // value is rounded as its price.
            if (insList != null && insList.size() > 0) {
                insuranceAdded = true;
                insuranceAmount = Math.round(insList.get(0).getAddonValue());
            }

            if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                    SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                    SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
                promoDiscount = SharedPreferenceUtils.getPromoDiscount(this);
                promoCode = SharedPreferenceUtils.getPromoCode(this);
            }


            List<AddOnParms> exclusiveObjectsList = FlightSharedPreferenceUtils.getExclusivePrimeObjectsList(this);
            Boolean exclusivePrime = (exclusiveObjectsList != null && exclusiveObjectsList.size() > 0) ? true : false;

            // Check if Carbon Emission Add On selected...

            List<AddOnParms> climesCarbonEmissionList = FlightSharedPreferenceUtils.getClimesCarbonEmissionList(this);
            if (climesCarbonEmissionList != null && climesCarbonEmissionList.size() > 0) {
                carbonEmissionOpted = true;
                carbonEmissionPrice = Long.valueOf(climesCarbonEmissionList.get(0).getAmount()).intValue();
            }

            // evtActions is cleared first so keys from an earlier event are not sent again.
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", TAG);
            evtActions.put("method_name", "flight addon proceed btn click");
            evtActions.put("param3", (queryObject.getReturnDate() != 0) ? "Round Trip" : "One Way");
            evtActions.put("param4", queryObject.getTravelClass());

            evtActions.put("param5", queryObject.getNoAdults());
            evtActions.put("param6", queryObject.getNoChildren());
            evtActions.put("param7", queryObject.getNoInfants());

            int meal = 0;
            int baggage = 0;
            int seat = 0;
            if (addOnAmountMap != null && addOnAmountMap.size() > 0) {
                meal = (addOnAmountMap.get("mealAmount") != null) ? addOnAmountMap.get("mealAmount").intValue() : 0;
                baggage = (addOnAmountMap.get("baggageAmount") != null) ? addOnAmountMap.get("baggageAmount").intValue() : 0;
                int others = (addOnAmountMap.get("otherAmount") != null) ? (addOnAmountMap.get("otherAmount")).intValue() : 0;
                seat = (addOnAmountMap.get("seatAmount") != null) ? addOnAmountMap.get("seatAmount").intValue() : 0;

            }
            if (flightReviewResponse != null) {
                if (saveReviewParams != null)
                    evtActions.put("param10", saveReviewParams.getAmount());

                // super PNR
                evtActions.put("param11", flightReviewResponse.getSuperPnr());
                // total passenger count
                evtActions.put("param12", queryObject.getNoInfants() + queryObject.getNoChildren() + queryObject.getNoAdults());
                evtActions.put("flight_type", queryObject.isInternational() ? "INT" : "DOM");
                evtActions.put("Fare_Type", flightReviewResponse.getDepartFareType());
                evtActions.put("total_tax", flightReviewResponse.getFlightFareDetails().getTotalTax());
                evtActions.put("Yatra_Prime_Enabled", exclusivePrime);
                evtActions.put("Travel_Insurance_opted", insuranceAdded);
                evtActions.put("Promo_code", promoCode);
                evtActions.put("Promo_Discount", promoDiscount);
                evtActions.put("Carbon_Emission_opted", carbonEmissionOpted);
                evtActions.put("Excess baggage opted", (baggageCount > 0));
                evtActions.put("Meal opted", (mealCount > 0));
                evtActions.put("Seat opted", (seatCount > 0));

                evtActions.put("Meal Price", meal);
                evtActions.put("Excess Baggage Price", baggage);
                evtActions.put("Seat Price", seat);
                evtActions.put("Travel Insurance price", insuranceAmount);
                evtActions.put("Carbon Emission price", carbonEmissionPrice);

            }
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * <p>Opens the flight review screen with the given error message</p>
     */
    private void openFlightReview(String errorMesg) {
        // CLEAR_TOP with SINGLE_TOP returns to an existing review screen and removes the screens
        // above it, this one included.
        Intent logInIntent = new Intent(getContext(), FlightReviewActivity.class);
        logInIntent.putExtra("error_message", errorMesg);
        logInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(logInIntent);
    }

    /**
     * Removes every line with the promo offer label through the iterator, so removing during the
     * walk does not throw, then saves the list back.
     */
    public void removePromoOfferFromFareBreakup(Context context) {
        List<FlightFareBreakupItemPOJO> items = FlightSharedPreferenceUtils.getFareBreakupDetails(context);
        Iterator<FlightFareBreakupItemPOJO> iterator = items.iterator();

        while (iterator.hasNext()) {
            FlightFareBreakupItemPOJO item = iterator.next();
            if ("Yatra Promo Offer".equals(item.getLabel())) {
                iterator.remove();
            }
        }

        FlightSharedPreferenceUtils.saveFareBreakupDetails(context, items);
    }

    /**
     * Returns the seatAmount entry truncated to int, or 0 when no seat amount has been set.
     */
    public int getSeatAmountTotal() {
        int total = 0;
        payableTotal = 0;
        for (String key : addOnAmountMap.keySet()) {
            if (key.equalsIgnoreCase("seatAmount")) {
                payableTotal = (int) (payableTotal + addOnAmountMap.get(key));
                total = (int) (total + addOnAmountMap.get(key));
            }
        }

        return total;
    }

    /**
     * Sets allSeatsSelected to true only when each entry's selected count equals its total count;
     * with no entries the flag is left as it is, and exceptions are only logged.
     */
    public void checkSeatSelectionComplete() {
        try {
            if (!seatSelections.isEmpty()) {
                allSeatsSelected = true;

                for (FlightDetailSeatSelection seatSelection : seatSelections) {
                    if (seatSelection.getTotalCount() != seatSelection.getSelectedCount())
                        allSeatsSelected = false;
                }
                Log.d("GET_SEAT_COUNT_FULL", "seatSelectionDataCompare:" + allSeatsSelected);
            }
        } catch (Exception e) {
            Log.d("ERROR_SEAT", "seatSelectionDataCompare:" + e.toString());
        }
    }

    // tracks the add_shipping_info event for the selected add-ons
    public void trackAddShippingInfo(FlightReviewResponse flightReviewResponse) {
        // Returns early without a review response; otherwise builds the ADD_SHIPPING_INFO event
        // with the review amount, market, trip type and yes/no flags for each add-on kind.
        if (flightReviewResponse == null) {
            return;
        }

        try {
            List<OptionalAddon> insList = SharedPreferenceForPayment.getOptionalAddons(this);
            int insuranceOpted = 0;
            if (insList != null && insList.size() > 0)
                insuranceOpted = 1;

            String tripType = SharedPreferenceUtils.getTripTypeGA(this);

            Bundle bundle = new Bundle();
            bundle.putString("currency", "INR");
            bundle.putString("value", "" + saveReviewParams.getAmount());
            bundle.putString("channel", "B2C");
            bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightAddOnServicesActivity");
            bundle.putString("previous_screen_name", "PassengerFlightActivity");
            bundle.putString("screen_type", "FlightAddOnServicesActivity");
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
            bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));

            FlightSearchQueryObject queryObject = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            if (queryObject != null)
                bundle.putString("market", queryObject.isInternational() ? "int" : "dom");

            bundle.putString("trip_type", tripType);
            bundle.putString("extra_baggage", (baggageCount > 0) ? "Yes" : "No");
            bundle.putString("extra_meal", (mealCount > 0) ? "Yes" : "No");
            bundle.putString("add_ons_opted", (otherCount > 0 || mealCount > 0 || baggageCount > 0 || seatCount > 0 || insuranceOpted > 0) ? "Yes" : "No");
            bundle.putString("travel_insurance", (insuranceOpted > 0) ? "Yes" : "No");

            bundle.putString("lob", "flights");

            // Promo fields stay "NA" and 0 unless the stored promo response reports success.
            float promocodeDicount = 0;
            String promocode = "NA";
            if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                    SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                    SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
                promocodeDicount = SharedPreferenceUtils.getPromoDiscount(this);// promocode amount
                promocode = SharedPreferenceUtils.getPromoCode(this);// promocode name
            }
            bundle.putString("coupon", promocode);

            // One item per leg info; each item's price is the booking's total fare, and index
            // counts from 1.
            ArrayList<Bundle> listOfBundle = new ArrayList<>();
            for (int i = 0; i < flightReviewResponse.getFlightLegInfoList().size(); i++) {
                FlightLegInfo eachLeg = flightReviewResponse.getFlightLegInfoList().get(i);
                Bundle eachItem = new Bundle();

                int size = eachLeg.getLegDetails().size();
                // The item id joins the searched origin and destination, reversed for legs after
                // the first, with the airline code of the leg's last segment, since each pass
                // overwrites it. E.g. origin DEL, destination BOM and code XX give DELBOMXX
                // outbound and BOMDELXX on the return.
                for (int j = 0; j < size; j++) {
                    LegDetails legDetails = eachLeg.getLegDetails().get(j);
                    if (i == 0) {
                        DebugLog.debug("one way one leg:::" + legDetails.getAirlineCode());
                        // source,destination,airlines_code
                        eachItem.putString("item_id", queryObject.getOriginCityCode() + queryObject.getDestinationCityCode() + legDetails.getAirlineCode());
                    } else {
                        DebugLog.debug("round trip one leg:::" + legDetails.getAirlineCode()); // destination,source,airlines_code for the return leg
                        eachItem.putString("item_id", queryObject.getDestinationCityCode() + queryObject.getOriginCityCode() + legDetails.getAirlineCode());
                    }
                }

                eachItem.putString("item_name", eachLeg.getDepartureCity() + "|" + eachLeg.getArrivalCity());
                eachItem.putString("affiliation", "Yatra Android App");
                eachItem.putString("discount", String.valueOf(promocodeDicount));// promocode amount
                eachItem.putString("item_category", CommonUtils.isFlightInternational(this) ? "INT" : "DOM");
                eachItem.putString("item_variant", CommonUtils.getFormattedStops(eachLeg.getStop()));
                eachItem.putString("item_brand", eachLeg.getLegDetails().get(0).getAirlineName());
                eachItem.putDouble("price", flightReviewResponse.getFlightFareDetails().getTotalFare());
                eachItem.putString("item_list_id", "NA");
                eachItem.putString("item_list_name", "search list");
                eachItem.putString("currency", "INR");
                eachItem.putLong("index", i+1);
                eachItem.putString("item_category2", tripType);
                eachItem.putLong("quantity", 1);
                listOfBundle.add(eachItem);
            }
            bundle.putParcelableArrayList("items", listOfBundle);
            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "ADD_SHIPPING_INFO", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates or appends the promo line as "[-]₹" plus the discount, e.g. "350" gives "[-]₹350",
     * stores discountText as the CASH promo amount and saves the list. When the discount is "0"
     * while an enabled free type still has no selection, the line turns back into the "Upto" cap.
     */
    public void applyPromoDiscount(Context context, String discount) {
        List<FlightFareBreakupItemPOJO> items = FlightSharedPreferenceUtils.getFareBreakupDetails(context);
        boolean found = false;
        for (FlightFareBreakupItemPOJO item : items) {
            if ("Yatra Promo Offer".equals(item.getLabel())) {
                item.setAmount("[-]₹" + discount);
                found = true;
                break;
            }
        }
        if (!found) {
            items.add(new FlightFareBreakupItemPOJO(
                    "Yatra Promo Offer",
                    "[-]₹" + discount,
                    false, false, false, null,
                    0, null, true, "Discount"
            ));
        }
        SharedPreferenceUtils.storePromoCodeData(Float.parseFloat(discountText),"CASH", this, promoCode);

        // Saving must come before addPromoOfferWithAmount, which reloads the list from
        // preferences; in the other order this save would overwrite the upto label.
        FlightSharedPreferenceUtils.saveFareBreakupDetails(context, items);

        // when addon is removed, we need to re set the promo amount
        if (discount.equalsIgnoreCase("0") &&
                ((mealCount == 0 && mealEnabled) ||
                (seatCount == 0 && seatEnabled) ||
                (baggageCount == 0 && baggageEnabled) ||
                (otherCount == 0 && othersEnabled))) {
            addPromoOfferWithAmount(context, this.promoUptoAmount);
        }
    }

    /**
     * Handles the promo revalidation response. On OK, and only while the stored promo still
     * reports success, the flight amount becomes flightFare minus the new discount plus the SSR
     * promo discount, e.g. 5000 - 300 + 100 = 4800, and the fare breakup line is updated. Parse or
     * lookup errors are only logged; any other code closes the screen with a toast, and a null
     * container is ignored.
     */
    @Override
    public void onLoadSuccess(ResponseContainer responseContainer) {
        final PromoCodeResponseContainer container = (PromoCodeResponseContainer) responseContainer;
        if (container != null) {
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                try {
                    discountText = container.getPromoCodeResponse().getDiscount();
                    if (SharedPreferenceUtils.getPromoCodeResponseContainer(this) != null &&
                            SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse() != null &&
                            SharedPreferenceUtils.getPromoCodeResponseContainer(this).getPromoCodeResponse().isSuccess()) {
                        promoDiscountedFare = flightFare - Float.parseFloat(discountText)+getSsrPromoDiscountValue();
                        addOnAmountMap.put("flightAmount", promoDiscountedFare);
                        updateTotalDisplay();
                        promoDiscount = discountText;
                        applyPromoDiscount(this, promoDiscount);
                    }
                    Log.d("GET_RESPONSE", "onPromoServiceSuccessCallback:" + container.getPromoCodeResponse().getDiscount());
                } catch (Exception e) {
                    Log.d("EXCEPTION", "onPromoServiceSuccessCallback:" + e.toString());
                }
            } else {
                Toast.makeText(this, "Please navigate again", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * A failed revalidation closes the screen so the add-ons are chosen again from a fresh start.
     */
    @Override
    public void onLoadError(ResponseContainer responseContainer) {
        Log.d("______PROMOCODE_____", "ERROR:" + responseContainer.getResMessage());
        Toast.makeText(this, "Please select add-ons again", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Builds the validatePromoCode POST from the review ids, the trip type (R with a return date,
     * else O), the fare rounded with Math.round (e.g. 4999.5 to 5000), the user's contact details,
     * the device model and maker, and the selected SSRs wrapped as {"selectedSSRs": ...}. Without
     * review data the ids keep their values from the previous call. The response arrives in
     * onLoadSuccess or onLoadError.
     */
    public void callValidatePromoCode() {
        String modelPhone = Build.MODEL;
        String companyName = Build.MANUFACTURER;
        if (flightReviewContainer != null) {
            superPnr = flightReviewContainer.getFlightReviewResponse().getSuperPnr();
            pricingId = flightReviewContainer.getFlightReviewResponse().getPricingId();
            searchId = flightReviewContainer.getFlightReviewResponse().getSearchId();
            roundedTotal = Math.round(flightReviewContainer.getFlightReviewResponse().getFlightFareDetails().getTotalFare());
        }

        String tripTypeCode = searchQuery.getReturnDate() != 0 ? "R" : "O";

        String userID = "";
        String isdCode = "";
        String contactNo = "";

        if (getContext() != null) {
            UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(getContext());
            userID = currentUser.getEmailId();
            contactNo = currentUser.getMobileNo();
            isdCode = currentUser.getIsdCode();

            // The plus sign is dropped from the calling code, e.g. "+91" becomes "91".
            if (isdCode != null && !isdCode.isEmpty())
                isdCode = isdCode.replace("+", "");

            // Guest users send empty contact fields.
            if (currentUser.getUserId().equalsIgnoreCase("guest")) {
                userID = "";
                isdCode = "";
                contactNo = "";
            }
        }
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        Gson gson = new Gson();
        // Gson writes a null list as "null", so with no selections the parameter becomes
        // {"selectedSSRs":null}.
        String selectedSelectionSSr = gson.toJson(selectedSsrList);
        requestParams.put("flightType", tripTypeCode);
        requestParams.put("pricingId", pricingId);
        requestParams.put("promoCode", promoCode);
        requestParams.put("promoContext", "REVIEW");
        requestParams.put("superPnr", superPnr);
        requestParams.put("totalAmount", "" + roundedTotal);
        requestParams.put("UserId", userID);
        requestParams.put("isdCode", isdCode);
        requestParams.put("mobileNo", contactNo);
        requestParams.put("modelNumber", modelPhone);
        requestParams.put("companyName", companyName);
        requestParams.put("selectedSSR", "{\"selectedSSRs\":" + selectedSelectionSSr + "}");
        requestParams.put("isPrimeSelected", String.valueOf(false));
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        callPromoApi(request, "flight/" + FlightService.getFlightTenant(this) + "v3/", "validatePromoCode.htm");
    }

    /**
     * <p>Sets up the toolbar header</p>
     */
    public void setupToolbar() {
        setNavDrawerMode(-1);
        // The default title is replaced by a custom header layout that shows "Add-ons".
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(com.zalritro.appcommons.R.layout.toolbar_custom_header_sub_header_view);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppCommonUtils.setToolbarHeaderText(this, "Add-ons");
        AppCommonUtils.setToolbarHeaderTextAlignment(this);
    }

    /**
     * <p>This method will be used for setting up default data in the view</p>
     */
    public void setupViews() {

        // The promo's meal and seat restrictions and its add-on message are read, and earlier seat
        // results cleared, only when a promo response is stored.
        PromoCodeResponseContainer promoCodeResponseContainer = SharedPreferenceUtils.getPromoCodeResponseContainer(this);

        if (promoCodeResponseContainer != null && promoCodeResponseContainer.getPromoCodeResponse() != null) {
            promoSeatRestricted = promoCodeResponseContainer.getPromoCodeResponse().isSeat();
            promoMealRestricted = promoCodeResponseContainer.getPromoCodeResponse().isMeal();
            promoValidationMsg = promoCodeResponseContainer.getPromoCodeResponse().getAddonValidationMsg();
            DebugLog.debug("promocode data Seat ::" + promoSeatRestricted + ":::meal:::" + promoMealRestricted + "::::validatemsg::::" + promoValidationMsg);
            seatSelectionResults.clear();
        }

        addOnTotalView.setText(FlightCommonUtils.formatPriceText((int) flightFare, this));

        boolean isUpdateRequired = false;
        if (flightReviewContainer != null) {
            // The update flag stored by onDestroy tells the adapter the service options already
            // carry earlier selections.
            isUpdateRequired = flightReviewContainer.isUpdateRequired();
        }

        pagerAdapter = new FlightServiceOptionsPagerAdapter(this, getSupportFragmentManager(), serviceOptions, isUpdateRequired);

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so tab fragments keep
        // their selections while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        DebugLog.debugTagged("GET_COUNT_FOR_TAB", "setProperties:" + isSingleTabPage());
        // Seeds the footer with the flight amount before any add-on is chosen.
        addOnAmountMap.put("flightAmount", flightFare);
        updateTotalDisplay();

    }

    /**
     * Builds a new list on each call holding the seats options of serviceOptions; the option
     * objects themselves are shared.
     */
    public ArrayList<FlightServiceOptions> getSeatServiceOptions() {
        seatServiceOptions = new ArrayList<>();
        for (FlightServiceOptions option : serviceOptions) {
            if (option.getAddonType().equalsIgnoreCase("seats"))
                seatServiceOptions.add(option);
        }
        return seatServiceOptions;
    }

    /**
     * Copies only the flightAmount and seatAmount entries, the amount map sent when a skip keeps
     * just the seats.
     */
    public HashMap<String, Float> getSeatAmountMap() {
        seatAmountMap = new HashMap<>();
        for (String key : addOnAmountMap.keySet()) {
            if (key.equalsIgnoreCase("flightAmount") || key.equalsIgnoreCase("seatAmount")) {
                seatAmountMap.put(key, addOnAmountMap.get(key));
            }
        }
        return seatAmountMap;
    }


    /**
     * Confirms skipping. Without promo restrictions, mandatory seats lead to a save with only the
     * seats and otherwise to a save without add-ons; with restrictions the tap goes through
     * onContinueClicked instead.
     */
    public void showSkipAddOnsDialog() {
        // Display the confirmation dialog
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Skip Add-ons");
        builder.setMessage("Are you sure you want to continue without Add-Ons?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!promoMealRestricted && !promoSeatRestricted) {
                    if (!seatSelections.isEmpty()) {
                        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, FlightAddOnServicesActivity.this);
                        proceedToPaymentWithoutPromo(true, false);
                        seatIndigoSelected = true;
                    } else {
                        seatIndigoSelected = false;
                        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, FlightAddOnServicesActivity.this);
                        proceedToPayment(false, false);
                    }
                } else {
                    onContinueClicked();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User clicked No, dismiss the dialog
                dialog.dismiss();
            }
        });


        builder.create().show();
    }

    @Override
    public void onSeatSelectionDismissed() {
        try {
            viewPager.setCurrentItem(findSeatTabIndex(), true);
        } catch (Exception e) {
            viewPager.setCurrentItem(0, true);
            Log.d("ERROR_FOUND", "onSeatSelectionDismiss: ");
        }
    }

    /**
     * Sums the passenger lists of every leg; e.g. two legs of 3 passengers give 6.
     */
    public int countPaxSelections(FlightServiceOptions flightServiceOptions) {
        int paxSelection = 0;
        for (FlightServiceRequestLegs item : flightServiceOptions.getFlightServiceRequestLegsArrayList()) {
            paxSelection = paxSelection + item.getPaxDetailsArrayList().size();
        }
        return paxSelection;
    }

    /**
     * Hides the inline timer strip and shows the session dialog; isAdded keeps a second STOPPED
     * broadcast from showing it again.
     */
    public void showSessionTimer(Context context, View sessionTimerLayout, Intent extras, FragmentManager fragmentManager) {
        sessionTimerLayout.setVisibility(View.GONE);
        if (!sessionTimerDialog.isAdded()) {
            sessionTimerDialog.show(fragmentManager, null);
        }
    }

    /**
     * Sums getTotalCount over the legs of one option.
     */
    public int countTotalSeats(FlightServiceOptions serviceOptions) {
        int countSeat = 0;

        for (FlightServiceRequestLegs requestLegs : serviceOptions.getFlightServiceRequestLegsArrayList()) {
            countSeat = countSeat + requestLegs.getTotalCount();
        }

        return countSeat;
    }

    /**
     * Each amount setter replaces its map entry and redraws the footer; 0 keeps the key with a
     * zero amount.
     */
    public void setBaggageAmount(float amount) {
        addOnAmountMap.put("baggageAmount", amount);
        updateTotalDisplay();
    }

    public void setMealAmount(float amount) {
        addOnAmountMap.put("mealAmount", amount);
        updateTotalDisplay();
    }

    /**
     * Sums only flightAmount and seatAmount, truncating after each addition, and also stores the
     * result in payableTotal.
     */
    public int computePayableTotal() {
        int payable = 0;
        payableTotal = 0;
        for (String key : addOnAmountMap.keySet()) {
            if (key.equalsIgnoreCase("flightAmount")) {
                payableTotal = (int) (payableTotal + addOnAmountMap.get(key));
                payable = (int) (payable + addOnAmountMap.get(key));
            }
            if (key.equalsIgnoreCase("seatAmount")) {
                payableTotal = (int) (payableTotal + addOnAmountMap.get(key));
                payable = (int) (payable + addOnAmountMap.get(key));
            }
        }

        return payable;
    }

    public void setOtherAmount(float amount) {
        addOnAmountMap.put("otherAmount", amount);
        updateTotalDisplay();
    }

    /**
     * Keeps one entry per SSR type, matched case-insensitively; a later call for the same type
     * overwrites its amount, and the list is created on first use.
     */
    public void updateSelectedSsr(String type, int amount) {
        if (selectedSsrList == null)
            selectedSsrList = new ArrayList<>();
        boolean itemFound = false;
        for (SelectedSSR item : selectedSsrList) {
            if (item.getType().equalsIgnoreCase(type)) {
                item.setAmount(amount);
                itemFound = true;
                break;
            }
        }
        if (!itemFound)
            selectedSsrList.add(new SelectedSSR(type, amount));
        Log.d("GET_UPDATED_LIST_ACCORDING", "updateListForItem: " + selectedSsrList.toString());
    }

    public void setSeatAmount(float amount) {
        addOnAmountMap.put("seatAmount", amount);
        updateTotalDisplay();
    }

    /**
     * Puts pos as the badge on the currently selected tab, not on the tab at an index. The custom
     * view is inflated on first use and reused after. A positive value shows the count and adds it
     * to the description for screen readers, e.g. "Meals 2", while 0 or less hides it.
     */
    public void updateTabBadge(int pos, String text) {
        TabLayout.Tab tab = (tabLayout != null) ? tabLayout.getTabAt(tabLayout.getSelectedTabPosition()) : null;
        if (tab != null && tab.getCustomView() == null) {
            View tabLayout = LayoutInflater.from(this).inflate(R.layout.row_add_on_service_tab_view, null);
            TextView title = (TextView) tabLayout.findViewById(R.id.tv_title_tab);
            TextView count = (TextView) tabLayout.findViewById(R.id.tv_count);
            title.setText(tab.getText());
            if (pos > 0) {
                count.setVisibility(View.VISIBLE);
                count.setText(String.valueOf(pos));
                tab.setContentDescription(tab.getText() + " " + pos);
            } else {
                count.setText("");
                count.setVisibility(View.GONE);
                tab.setContentDescription("" + tab.getText());
            }
            tab.setCustomView(tabLayout);
        } else {
            View customView = tab.getCustomView();
            TextView count = (TextView) customView.findViewById(R.id.tv_count);
            if (pos > 0) {
                count.setVisibility(View.VISIBLE);
                count.setText(String.valueOf(pos));
                tab.setContentDescription(tab.getText() + " " + pos);
            } else {
                count.setText("");
                count.setVisibility(View.GONE);
                tab.setContentDescription("" + tab.getText());
            }
            tab.setCustomView(customView);
        }
    }

    /**
     * With an active SSR promo, redraws the counter named by value, sending unknown names to
     * others, then revalidates the promo with the server. Round trips show outbound plus inbound
     * against totalPax, which is doubled; e.g. 2 passengers with 2 outbound and 1 inbound meals
     * read "3/4".
     */
    public void refreshSsrCount(String value) {
        if (ssrPromoEnabled) {
            int count = 0;
            if (isRoundTrip) {
                count = 0;
                switch (value) {
                    case "meals":
                        count = mealCountOutbound + mealCountInbound;
                        updateCountText(mealCountView, count, totalPax);
                        break;
                    case "baggage":
                        count = baggageCountOutbound + baggageCountInbound;
                        updateCountText(baggageCountView, count, totalPax);

                        break;
                    case "seats":
                        count = seatCountOutbound + seatCountInbound;
                        updateCountText(seatCountView, count, totalPax);

                        break;
                    default:
                        count = othersCountOutbound + othersCountInbound;
                        updateCountText(otherCountView, count, totalPax);

                        break;
                }
                callValidatePromoCode();
            } else {
                count = 0;
                switch (value) {
                    case "meals":
                        count = mealCount;
                        updateCountText(mealCountView, count, totalPax);
                        break;
                    case "baggage":
                        count = baggageCount;
                        updateCountText(baggageCountView, count, totalPax);
                        break;
                    case "seats":
                        count = seatCount;
                        updateCountText(seatCountView, count, totalPax);
                        break;
                    default:
                        count = otherCount;
                        updateCountText(otherCountView, count, totalPax);
                        break;
                }
                callValidatePromoCode();
            }
        }
    }

    /**
     * Same counter redraw as refreshSsrCount without the promo request, used when payment returns.
     */
    public void updateSsrCountDisplay(String value) {
        if (ssrPromoEnabled) {
            int count = 0;
            if (isRoundTrip) {
                count = 0;
                switch (value) {
                    case "meals":
                        count = mealCountOutbound + mealCountInbound;
                        updateCountText(mealCountView, count, totalPax);
                        break;
                    case "baggage":
                        count = baggageCountOutbound + baggageCountInbound;
                        updateCountText(baggageCountView, count, totalPax);

                        break;
                    case "seats":
                        count = seatCountOutbound + seatCountInbound;
                        updateCountText(seatCountView, count, totalPax);

                        break;
                    default:
                        count = othersCountOutbound + othersCountInbound;
                        updateCountText(otherCountView, count, totalPax);

                        break;
                }
            } else {
                count = 0;
                switch (value) {
                    case "meals":
                        count = mealCount;
                        updateCountText(mealCountView, count, totalPax);
                        break;
                    case "baggage":
                        count = baggageCount;
                        updateCountText(baggageCountView, count, totalPax);
                        break;
                    case "seats":
                        count = seatCount;
                        updateCountText(seatCountView, count, totalPax);
                        break;
                    default:
                        count = otherCount;
                        updateCountText(otherCountView, count, totalPax);
                        break;
                }
            }
        }
    }

    /**
     * Acts only on a submit from the validation sheet: the review is saved without add-ons when no
     * type has any selection, and with them otherwise.
     */
    @Override
    public void onSelectionMade(String text, boolean isSubmitRequest) {
        Log.d("GET_DATA_ACCORDINGLY", "onButtonClicked:" + text);
        Log.d("GET_DATA_ACCORDINGLY", "onButtonClicked:" + isSubmitRequest);
        if (isSubmitRequest) {
            if (mealCount == 0 && seatCount == 0 && baggageCount == 0 && otherCount == 0) {
                submitBookingRequest(false);
            } else submitBookingRequest(true);
        }
    }


    /**
     * Must run after onCreate reads the extras, since it reads proceedToApproval. Binds the views,
     * makes this activity the click handler for continue and info, loads the stored review data
     * and counts the meal options.
     */
    public void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_ssr);
        viewPager = (ViewPager) findViewById(R.id.view_pager_ssr);
        // footer item initializing
        totalAmountView = (TextView) findViewById(R.id.tv_total_amount);
        addOnTotalView = (TextView) findViewById(R.id.tv_add_on_total);
        continueText = (Button) findViewById(R.id.btn_continue);
        offerHeaderCard = (CardView) findViewById(R.id.cv_add_on_offer_header);
        addSectionLayout = (LinearLayout) findViewById(R.id.ll_add_section);
        seatLayout = findViewById(R.id.seatLayout);
        seatCountView = findViewById(R.id.seat_txt_count);
        mealCountView = findViewById(R.id.meal_txt_count);
        baggageCountView = findViewById(R.id.baggage_txt_count);
        otherCountView = findViewById(R.id.other_txt_count);
        mealLayout = findViewById(R.id.mealLayout);
        baggageLayout = findViewById(R.id.baggageLayout);
        otherLayout = findViewById(R.id.otherLayout);
        continueText.setOnClickListener(this);
        infoIcon = (ImageView) findViewById(R.id.addon_info);
        infoIcon.setOnClickListener(this);
        bottomSessionView = (LinearLayout) findViewById(R.id.layout_bottom_session_view);
        if (proceedToApproval.equalsIgnoreCase("true")) {
            continueText.setText(getResources().getString(R.string.proceed_to_approval));
        }
        flightReviewContainer = FlightSharedPreferenceUtils.getFlightReviewData(this);
        if (flightReviewContainer != null) {
            FlightReviewResponse flightReviewResponse = flightReviewContainer.getFlightReviewResponse();
            if (flightReviewResponse != null && flightReviewResponse.getFlightServiceRequest() != null &&
                    flightReviewResponse.getFlightServiceRequest().getFlightServiceOptionsArrayList().size() > 0) {
                serviceOptions = flightReviewResponse.getFlightServiceRequest().getFlightServiceOptionsArrayList();
                // When several meals options exist, the first leg of the last one decides
                // mealOptionCount.
                for (FlightServiceOptions option : serviceOptions) {
                    if (option.getAddonType().equalsIgnoreCase("meals")) {
                        mealOptionCount = option.getFlightServiceRequestLegsArrayList().get(0).getFlightMealsOptionArrayList().size();
                        DebugLog.debug("meal list size:::" + mealOptionCount);
                    }
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Each selection is stored in the static position, tracked as an SSR view and passed
            // to the static listener.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                SsrTracker.trackSsrView(getContext(),tab.getText().toString());
                if (tabChangeListener != null)
                    tabChangeListener.onTabLayoutItemChange(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d("ON_PAGE", "onPageScrolled: ");
            }

            @Override
            public void onPageSelected(int i) {
                if (ssrPromoEnabled) {
                    isSingleTabPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.d("ON_PAGE", "onPageScrollStateChanged: ");
            }

        });
    }

    public void releaseResources() {

    }

    @Override
    public Context getContext() {
        return FlightAddOnServicesActivity.this;
    }

    /**
     * After the default back handling, an active SSR promo's amount and fare breakup are written
     * to preferences for the screen below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ssrPromoEnabled)
            savePromoAndFareBreakup();
    }

    /**
     * The tapped view is disabled at once and enabled again 500 ms later, so a double tap cannot
     * start two saves. Continue checks mandatory seats, then SSR counts, then promo restrictions
     * before saving with add-ons. The info icon opens the fare breakup with the amount map,
     * payableTotal and the review's eCash.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.setEnabled(false);
        if (v.getId() == R.id.btn_continue) {
            // continue button for remainder page
            if (!allSeatsSelected && !seatSelections.isEmpty()) {
                showSeatSelectionSheet();
            } else {
                if (validateSsrCounts()) {
                    if (promoMealRestricted || promoSeatRestricted) {
                        onContinueClicked();
                    } else {
                        seatIndigoSelected = false;
                        proceedToPayment(true, false);
                    }
                }
            }
        } else if (v.getId() == R.id.addon_info) {
            // info button for show the fare breakup dialog
            float bookingAmount = 0.0f;
            if (flightReviewContainer != null)
                bookingAmount = flightReviewContainer.getFlightReviewResponse().geteCash();
            new FareBreakupDialog(this, addOnAmountMap, payableTotal, bookingAmount).initializeBottomView();
        }
        new Handler().postDelayed(() -> enableView(v), POST_DELAY_MILLIS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_add_on_services);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onActivityResultReturned(result);
        });

        searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("ecashtoredeem")) {
                ecashToRedeem = extras.getInt("ecashtoredeem");
            }

            // With infants, counts come from adults plus children only; otherwise from TOTALPAX.
            // Round trips double totalPax; e.g. 2 adults, 1 child and 1 infant on a return trip
            // give 3 per direction and 6 in total.
            if (extras.containsKey("TOTALPAX")) {
                isRoundTrip = searchQuery.getReturnDate() != 0;
                if (searchQuery.getNoInfants() > 0) {
                    if (isRoundTrip) {
                        totalPax = (searchQuery.getNoChildren() + searchQuery.getNoAdults()) * 2;
                    } else {
                        totalPax = searchQuery.getNoChildren() + searchQuery.getNoAdults();
                    }
                    outboundPaxCount = searchQuery.getNoChildren() + searchQuery.getNoAdults();
                    inboundPaxCount = searchQuery.getNoChildren() + searchQuery.getNoAdults();
                } else {
                    if (isRoundTrip) {
                        totalPax = extras.getInt("TOTALPAX") * 2;
                        outboundPaxCount = extras.getInt("TOTALPAX");
                        inboundPaxCount = extras.getInt("TOTALPAX");
                    } else {
                        totalPax = extras.getInt("TOTALPAX");
                        outboundPaxCount = extras.getInt("TOTALPAX");
                        inboundPaxCount = extras.getInt("TOTALPAX");
                    }
                }

            }

            if (extras.containsKey("promoCode")) {
                promoCode = extras.getString("promoCode");
            }

            if (extras.containsKey("whatsappconsentvalue")) {
                whatsappConsent = extras.getString("whatsappconsentvalue");
            }
            if (extras.containsKey("additionalFlightSaveReviewRequestParams")) {
                saveReviewParams = extras.getParcelable("additionalFlightSaveReviewRequestParams");
            }
            if (extras.containsKey("proceed_to_approval")) {
                proceedToApproval = extras.getString("proceed_to_approval");
            }
            if (extras.containsKey("TOTALPAX")) {
                if (searchQuery.getNoInfants() > 0) {
                    passengerCount = searchQuery.getNoChildren() + searchQuery.getNoAdults();
                } else {
                    passengerCount = extras.getInt("TOTALPAX");
                }
            }
            if (extras.containsKey("SelectedSSR")) {
                selectedSsrList = extras.getParcelableArrayList("SelectedSSR");
            }
        }
        // flightFare is read after the extras and before setupViews seeds the footer with it.
        flightFare = PaymentUtils.getFinalPrice(this);
        showTimer = getIntent().getBooleanExtra("show_timer", false);
        // session timer
        if (showTimer) {
            findViewById(R.id.session_timeout_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.session_timeout_layout).setVisibility(View.GONE);
        }

        Bundle session_dialog_arguments = new Bundle();
        session_dialog_arguments.putBoolean("IS_SRP", false);

        session_dialog_arguments.putString("POSITIVE_BUTTON_TEXT", getResources().getString(R.string.new_search_caps));
        session_dialog_arguments.putString("NEGATIVE_BUTTON_TEXT", getResources().getString(R.string.refresh_caps));

        // The arguments mark the dialog as not the results page and label the buttons handled by
        // onPositiveClick (new search) and onNegativeClick (refresh).
        sessionTimerDialog.setArguments(session_dialog_arguments);
        initSessionTimerReceiver();
        setupToolbar();
        initViews();
        setupViews();
        initializeSsrPromo();
        restorePromoState();
        loadPromoUptoAmount();
        mActionBarToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        initSeatListDetail();
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.red_5001);
        progressDialog.setMessage(getResources().getString(R.string.loader_text));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        AppCommonUtils.showAlertMessageIfAny(this);
        // Clears the stored pre-action nudge and prime node JSON before the flow moves on to
        // payment.
        SharedPreferenceForPayment.storePreActionNudgeJSONString(this, null);
        SharedPreferenceForPayment.storePrimeNodeJSONString(this,null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to action bar items.
        getMenuInflater().inflate(R.menu.menu_for_addon_service, menu);
        return true;
    }

    /**
     * Stores the service options with their selections and sets the update flag when any meal,
     * baggage or other item was picked; otherwise it clears the flag, so seats alone do not set
     * it. The stored total is reset to flightFare, without add-ons.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ((mealCount != 0 || baggageCount != 0 || otherCount != 0) && flightReviewContainer != null) {
            flightReviewContainer.setUpdateRequired(true);
            flightReviewContainer.getFlightReviewResponse().getFlightServiceRequest().setFlightServiceOptionsArrayList(serviceOptions);
            FlightSharedPreferenceUtils.storeFlightReviewData(this, flightReviewContainer);
        } else if (flightReviewContainer != null) {
            flightReviewContainer.setUpdateRequired(false);
            FlightSharedPreferenceUtils.storeFlightReviewData(this, flightReviewContainer);
        }
        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, this);
    }

    /**
     * Skip is disabled for 500 ms. Mandatory seats come first; with an SSR promo the counts must
     * validate before saving with add-ons; with nothing selected the review is saved without
     * add-ons; with only seats picked and mandatory seats present it is saved with them; every
     * other mix asks for confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btn_skip) {
            skipMenuItem = item;
            item.setEnabled(false);
            trackCtaClick("SKIP & CONTINUE", "Button");
            if (!allSeatsSelected && !seatSelections.isEmpty()) {
                showSeatSelectionSheet();
            } else {
                if (ssrPromoEnabled) {
                    if (validateSsrCounts())
                        proceedToPayment(true, false);
                } else if (mealCount == 0 && baggageCount == 0 && seatCount == 0 && otherCount == 0) {
                    SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, FlightAddOnServicesActivity.this);
                    proceedToPayment(false, false);
                } else if (!seatSelections.isEmpty()) {
                    //to proceed payment only seatselection with out promo
                    if (seatCount != 0 && baggageCount == 0 && otherCount == 0 && mealCount == 0) {
                        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(flightFare, FlightAddOnServicesActivity.this);
                        proceedToPayment(true, false);
                    } else {
                        showSkipAddOnsDialog();
                    }
                } else {
                    showSkipAddOnsDialog();
                }
            }
            new Handler().postDelayed(() -> enableSkipItem(), POST_DELAY_MILLIS);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The skip item is hidden in the approval flow; otherwise the first menu item gets the skip
     * title drawn in the black02 color. Errors are only logged.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            if (proceedToApproval.equalsIgnoreCase("true")) {
                menu.findItem(R.id.btn_skip).setVisible(false);
            } else {
                menu.findItem(R.id.btn_skip).setVisible(true);
                MenuItem item = menu.getItem(0); // Get first menu item
                SpannableString title = new SpannableString(getString(R.string.skip_and_continue_text));
                title.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.black02)), 0, title.length(), 0);
                item.setTitle(title);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the session dialog if the timer stopped while the screen was away, lifts promo
     * restrictions after a continue-without-promo choice, and redraws the totals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showTimer && UtilitySharedPreference.getTimerState(this) == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal()) {
            showSessionTimer(this, findViewById(R.id.ll_session_timer), getIntent(), getFragmentManager());
        }
        if(AppCommonsSharedPreference.isContinueWithoutPromocodeAction(this)){
            promoSeatRestricted = false;
            promoMealRestricted = false;
        }
        updateTotalDisplay();
    }

    /**
     * Only save-review and timeout codes are handled. The approval flow just shows the message;
     * session and validation errors get their dialogs; any other failure still opens payment.
     */
    @Override
    public void onSaveFlightReviewServiceFailureCallBack(ResponseContainer responseContainer, RequestCodes requestCode, boolean isButtonSelectionVisible) {
        if (requestCode.equals(RequestCodes.REQUEST_SAVE_FLIGHT_REVIEW_DETAILS) || requestCode.equals(RequestCodes.REQUEST_CODE_TIMEOUT)) {
            saveReviewResponse = ((SaveFightReviewDetailsResponseContainer) responseContainer).getSaveFlightReviewDetailsResponse();
            if (proceedToApproval.equalsIgnoreCase("true")) {
                hideProgressDialog();
                CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
            } else if (!TextUtils.isEmpty(saveReviewResponse.getIsSessionError()) && saveReviewResponse.getIsSessionError().equalsIgnoreCase("true")) {
                showBookingErrorDialog(saveReviewResponse.getMessage(), isButtonSelectionVisible, "is_session_error");
            } else if (!TextUtils.isEmpty(saveReviewResponse.getIsValidateError()) && saveReviewResponse.getIsValidateError().equalsIgnoreCase("true")) {
                showBookingErrorDialog(saveReviewResponse.getMessage(), isButtonSelectionVisible, "is_validation_error");
            } else openPaymentOptions(isButtonSelectionVisible);
        }
    }

    /**
     * Caches cards and eCash, then flags eCash as covering the booking when its floor is positive
     * and at least the floor of the amount due, full or partial by the is_full_amount_key flag;
     * e.g. eCash 5200.9 against 5200.4 compares 5200 with 5200 and sets it. Routing then tries
     * approval, duplicate PNR, session error and validation error, and otherwise opens payment.
     */
    @Override
    public void onSaveFlightReviewServiceSuccessCallBack(ResponseContainer responseContainer, boolean isButtonSelectionVisible) {
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_SAVE_FLIGHT_REVIEW_DETAILS)) {
            saveReviewResponse = ((SaveFightReviewDetailsResponseContainer) responseContainer).getSaveFlightReviewDetailsResponse();
            if (saveReviewResponse.getCardsAndECashResponse() != null) {
                SharedPreferenceForPayment.storeCardsAndECashData(this, saveReviewResponse.getCardsAndECashResponse());
            }
            try {
                float finalPayment = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", this) ?
                        PaymentUtils.getFinalPrice(this) : SharedPreferenceForPayment.getPricingDataFloat("partialPaymentAmt_key", this);
                if (SharedPreferenceForPayment.getCardsAndECashData(this) != null) {
                    int eCash = (int) Math.floor(SharedPreferenceForPayment.getCardsAndECashData(this).getEcash());
                    if (eCash > 0 && eCash >= (int) Math.floor(finalPayment)) {
                        SharedPreferenceForPayment.setIsECashEqualToBkgAmt(this, true);
                    }
                }
            } catch (Exception ex) {
                DebugLog.infoTagged(TAG, ex.getMessage());
            }

            if (proceedToApproval.equalsIgnoreCase("true")) {
                // In the approval flow an error is shown only when the response code is not OK and
                // the status is false together; otherwise SME approval opens.
                if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue() && !saveReviewResponse.isStatus()) {
                    hideProgressDialog();
                    CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                } else openSmeApproval();

            } else if (saveReviewResponse.isDupePnr() && saveReviewResponse.getDupePnrMsg() != null) {
                showBookingErrorDialog(saveReviewResponse.getDupePnrMsg(), isButtonSelectionVisible, "");
            } else if (!TextUtils.isEmpty(saveReviewResponse.getIsSessionError()) && saveReviewResponse.getIsSessionError().equalsIgnoreCase("true")) {
                showBookingErrorDialog(saveReviewResponse.getMessage(), isButtonSelectionVisible, "is_session_error");
            } else if (!TextUtils.isEmpty(saveReviewResponse.getIsValidateError()) && saveReviewResponse.getIsValidateError().equalsIgnoreCase("true")) {
                showBookingErrorDialog(saveReviewResponse.getMessage(), isButtonSelectionVisible, "is_validation_error");
            } else openPaymentOptions(isButtonSelectionVisible);
        }
    }

    /**
     * The timer receiver is registered only while the timer is shown and the screen is started,
     * paired with the unregister in onStop. On API 33 and above the export flag is passed
     * explicitly when registering.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WebEngage.get().analytics().screenNavigated("Flight Add On Screen");
        if (showTimer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(timerReceiver, new IntentFilter(SESSION_TIMER_ACTION), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(timerReceiver, new IntentFilter(SESSION_TIMER_ACTION));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (showTimer) {
            unregisterReceiver(timerReceiver);
        }
    }

    /**
     * The presenter fetches the seat map for the given leg, or both legs, and reports to the given
     * seat callback.
     */
    public void openSeatSelection(IFlightSeat iFlightSeat, FlightServiceRequestLegs flightServiceRequestLegs, boolean isBothLegs) {
        FlightSeatPresenter flightSeatPresenter = new FlightSeatPresenter(this, iFlightSeat);
        flightSeatPresenter.fetchFlightSeatMap(flightReviewContainer, flightServiceRequestLegs, isBothLegs);
    }


    /**
     * Sends the request through a new PromoCodePresenter, with the loading text shown to the user.
     */
    public void callPromoApi(Request request, String URL, String urlExtension) {
        progressLoader = new PromoCodePresenter(this);
        progressLoader.setRequestFromActivities(false);
        progressLoader.applyPromoCode(request, URL, urlExtension, "We Are Updating Your Promo Discount");
    }

    private float getSsrPromoDiscountValue() {
        return AppCommonsSharedPreference.getSsrPromoDiscount(this);
    }

    /**
     * Reads TIME in ms and STATE as a timer state ordinal, both -1 when absent. STARTED updates
     * the remaining-time text; STOPPED shows the session dialog. E.g. 125000 ms logs 2 min 5 sec.
     */
    private void initSessionTimerReceiver() {
        timerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long timeInMillis = intent.getLongExtra("TIME", -1);
                int state = intent.getIntExtra("STATE", -1);

                int minutes = (int) timeInMillis / 60000;
                int seconds = (int) (timeInMillis % 60000L) / 1000;
                if (state == UtilitySharedPreference.SessionTimerState.STARTED.ordinal()) {
                    DebugLog.debug(BaseDrawerActivity.class.getSimpleName() + "Time remaining : " + minutes + " min " + seconds + " sec");
                    PassengerFlightUtils.setSessionExpiryText(context, state, timeInMillis, findViewById(R.id.timer_msg));
                } else {
                    if (state == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal()) {
                        showSessionTimer(FlightAddOnServicesActivity.this, findViewById(R.id.ll_session_timer), getIntent(), getFragmentManager());
                    }
                }
            }
        };
    }

    /**
     * Factory for computeIfAbsent; the flight code is ignored.
     */
    private static List<LegDetails> newSeatList(String flightCode) {
        return new ArrayList<>();
    }

    private static void enableView(View v) {
        v.setEnabled(true);
    }

    // Navigation click handler
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    // Skip menu re-enable
    private void enableSkipItem() {
        skipMenuItem.setEnabled(true);
    }

    /**
     * The count setters only store values; the on-screen counters change only when refreshSsrCount
     * or updateSsrCountDisplay runs.
     */
    public void setBaggageCount(int count) {
        this.baggageCount = count;
    }

    public void setBaggageCountInbound(int count) {
        this.baggageCountInbound = count;
    }

    public void setBaggageCountOutbound(int count) {
        this.baggageCountOutbound = count;
    }

    public void setMealCount(int count) {
        this.mealCount = count;
    }

    public void setMealCountInbound(int count) {
        this.mealCountInbound = count;
    }

    public void setMealCountOutbound(int count) {
        this.mealCountOutbound = count;
    }

    public void setOtherCount(int count) {
        this.otherCount = count;
    }

    public void setOthersCountInbound(int count) {
        this.othersCountInbound = count;
    }

    public void setOthersCountOutbound(int count) {
        this.othersCountOutbound = count;
    }

    public void setSeatCount(int count) {
        this.seatCount = count;
    }

    public void setSeatCountInbound(int count) {
        this.seatCountInbound = count;
    }

    public void setSeatCountOutbound(int count) {
        this.seatCountOutbound = count;
    }

    /**
     * Results collected here are read by the promo dialog and cleared in setupViews.
     */
    public void addSeatResult(boolean value) {
        seatSelectionResults.add(value);
    }

    /**
     * True when the pager holds at most one tab.
     */
    public boolean isSingleTabPage() {
        return pagerAdapter.getCount() <= 1;
    }
}
