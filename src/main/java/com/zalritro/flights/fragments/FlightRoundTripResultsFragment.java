/*
 * Shows a round-trip search as two lists, depart and return, tracks one selected flight in each,
 * and prices the chosen pair in a footer bar. Selecting a row runs onDepartFlightSelected or
 * onReturnFlightSelected: these clear old flags, set discount and combo-fare flags on both lists
 * through the apply and build helpers, and then updateFareSummary and updateFooterPrice read those
 * flags and the combo maps to price the pair. onActivityCreated must run initViews, initialiseData
 * and setProperties in that order before the host feeds data through updateDepartList,
 * updateReturnList, setFareDetail and setSpecialReturnAirlines. The host activity must implement
 * the listener interfaces cast in both onAttach methods. The proceed button leads to a special
 * fare sheet, a price summary, a branded fare picker or a hand-off to the activity; while the fare
 * calendar panel is open, the same button searches new dates instead.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.adapters.AdapterFlightRoundTripDepartResults;
import com.zalritro.flights.adapters.AdapterFlightRoundTripReturnResults;
import com.zalritro.flights.adapters.SpecialReturnAirlineAdapter;
import com.zalritro.flights.domains.BrandedFare;
import com.zalritro.flights.domains.FareDetailSr;
import com.zalritro.flights.domains.FlightCombinationDetail;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.flights.interfaces.BrandedFareRoundTripOnGetItemClickListener;
import com.zalritro.flights.interfaces.ItemClickCallback;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.ColorText;
import com.zalritro.flights.models.PersuasionModel;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.flights.utils.FooterFlightDetailsDialog;
import com.zalritro.flights.utils.Helper;
import com.zalritro.flights.utils.PersuasionHackState;
import com.zalritro.flights.utils.RoundedBackgroundSpan;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.asynctasks.PriceAnimator;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponseContainer;
import com.zalritro.toolkit.calendar.newcalendar.FareDate;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import app.analytics.flight.OmnitureFlightTracker;
import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Pair;

/**
 * Result fragment for a round trip flight search.
 * It contains two lists, one for Depart and one for Return flights.
 */
public class FlightRoundTripResultsFragment extends BaseServiceFragment implements View.OnClickListener,
        SpecialFareSheet.OnFareUpdateListener, ItemClickCallback, FlightOneWayResultsFragment.OnSortClickListener {

    /**
     * Static, so these values are shared by every instance of the fragment and survive between
     * searches; lowestCombinedFare is only lowered, by isLowestCombination, which compares each
     * depart and return pair against it.
     */
    private static float lowestDepartFare = Float.MAX_VALUE;
    private static float lowestReturnFare = Float.MAX_VALUE;
    private static float lowestCombinedFare = Float.MAX_VALUE;
    /**
     * How long, in milliseconds, the persuasion strip stays up before hidePersuasionRunnable hides
     * it.
     */
    private static final int PERSUASION_DISPLAY_MS = 5000;
    /**
     * Remote config key; only the value "1" turns on the special fare sheet check in
     * proceedClickListener.
     */
    private static final String SPECIAL_FARE_MESSAGE_FLAG = "is_enable_special_fare_message_for_RT";

    private ViewStub bottomBarStub;
    private LinearLayout monthYearLayout;

    /**
     * Per adult combination fare of return flights for the selected depart flight
     */
    private HashMap<String, Float> perAdultFareByReturnId;

    /**
     * Per adult combination fare of depart flights for the selected return flight
     */
    private HashMap<String, Float> perAdultFareByDepartId;
    /**
     * Total combination fare keyed by depart fare id, for the currently selected return flight.
     * buildDepartComboFares rebuilds it, and getTotalFare, updateFareSummary and
     * isLowestCombination read it.
     */
    private HashMap<String, Float> totalFareByDepartId;
    /**
     * Total combination fare keyed by return fare id, for the currently selected depart flight.
     * buildReturnComboFares rebuilds it. It is null until the first build, so getTotalFare and
     * updateFareSummary check for null before reading.
     */
    private HashMap<String, Float> totalFareByReturnId;
    private OnAirfareCalendarLoadListener airfareCalendarListener;
    /**
     * Non-null only while the fare calendar panel is shown; toggleFareCalendar creates and removes
     * it, and calendarToggleListener also removes it.
     */
    private AirfareCalendarFragment roundTripCalendar;
    /**
     * Kept for resetAirlineSelection, where a selected position of -1 means that no airline is
     * chosen.
     */
    private SpecialReturnAirlineAdapter airlineTabAdapter;

    /**
     * Adapter for depart list
     */
    public AdapterFlightRoundTripDepartResults onwardAdapter;

    /**
     * Adapter for return list
     */
    public AdapterFlightRoundTripReturnResults returnAdapter;

    /**
     * This indicates the list of depart flights
     */
    private List<FlightDetails> departList;

    /**
     * This indicates the list of return flights
     */
    private List<FlightDetails> returnList;

    /**
     * This indicates the list of viewable depart flights
     */
    private List<FlightDetails> visibleDepartList;

    /**
     * This indicates the list of viewable return flights
     */
    private List<FlightDetails> visibleReturnList;

    /**
     * This indicates the list of special return flight info
     */
    private List<SpecialReturnAirline> specialReturnAirlines;

    /**
     * Depart origin passed in the search query.
     */
    private String departOrigin;

    /**
     * Depart destination passed in the search query.
     */
    private String departDestination;

    /**
     * Depart date passed in the search query.
     */
    private String departDate;

    /**
     * Return origin passed in the search query.
     */
    private String returnOrigin;

    /**
     * Return destination passed in the search query.
     */
    private String returnDestination;

    /**
     * Return date passed in the search query.
     */
    private String returnDate;
    /**
     * Formatted passenger text set by setPaxText from the adult, child and infant counts.
     */
    private String paxText;
    /**
     * Stored by setSavedIndex and read by getSavedIndex; onResume writes the same value back.
     */
    private int savedIndex;
    private View returnEmptyView;
    private View departEmptyView;
    private RecyclerView departRecycler;
    private RecyclerView returnRecycler;
    private View cancellationLayout;
    private ImageView cancelIcon;
    private ImageView careInfoIcon;
    /**
     * Filled by updateFooterPrice from the airline code of each selected flight.
     */
    private ImageView departAirlineLogo;
    private ImageView returnAirlineLogo;
    private TextView cancellationText;
    private RelativeLayout returnLayout;
    private RelativeLayout departLayout;
    private TextView selectedMonthText;
    private TextView selectedYearText;
    /**
     * Footer total. setProperties and showSavings set it directly, and updateFooterPrice animates
     * it from the old fare to the new one.
     */
    private TextView totalPriceText;
    private TextView paxCountText;
    private TextView totalAmountText;
    /**
     * Shows either a struck-through full price (setProperties) or a "Roundtrip Savings" line
     * (showRoundTripSavings, showSavings), and is hidden when neither applies.
     */
    private TextView strikeOffPriceText;
    private TextView eCashText;
    private TextView flightDetailsText;

    /**
     * This indicates sort type for depart list
     */
    private FlightSortType departSortType;

    /**
     * This indicates sort type for return list
     */
    private FlightSortType returnSortType;
    private OnDomesticFlightSelectedListener domesticFlightListener;
    private SortClickListener sortListener;

    /**
     * The additional information of special return fares
     */
    private FareDetailSr fareDetail;
    /**
     * Full lists that include every branded fare variant. departList and returnList keep only
     * flights with no other branded fares, or the primary one of a group. The branded fare picker
     * and the index lookups work on these full lists.
     */
    private List<FlightDetails> allDepartList = null;
    private List<FlightDetails> allReturnList = null;

    /**
     * This indicates the combination details for all returns
     */
    private List<FlightCombinationDetail> comboDetails = new ArrayList<>();
    private RoundTripSortClickListener roundTripSortListener;
    private ResetFilterListener resetFilterListener;
    /**
     * True while an airline tab other than "All Flights" is selected; onAirlineTabSelected keeps
     * it in step with the tab strip.
     */
    private boolean specialReturnFlag = false;
    /**
     * Records which side the user changed last. getTotalFare uses it to pick the combo map that
     * was built for that choice.
     */
    private boolean lastSelectedWasDepart = false;
    private SpecialReturnClickListener specialReturnListener;
    /**
     * Fare last shown in the footer. updateFooterPrice animates from it to latestFare and then
     * stores the new value; 0 means no price has been shown yet.
     */
    private float currentFare = 0.0F;
    private float latestFare;
    /**
     * Host activity stored in onAttach(Activity); most view lookups outside this fragment's own
     * layout go through it.
     */
    private Activity hostActivity;
    /**
     * First selected positions, recorded only while they are still 0. refreshSelectionDelayed
     * selects them again, and clickProceed sets them back to 0.
     */
    private int firstDepartPosition;
    private int firstReturnPosition;
    private FlightSearchResults.YatraCancelProgSlabs yatraCancelSlabs;
    private FlightSearchResults.YatraCareProgram yatraCareProgram;
    /**
     * Search results, cancellation slabs and care program, set by setYatraCareDetails or
     * setYatraCareData; the info icon dialog reads the care program messages.
     */
    private FlightSearchResults flightSearchResults;

    /**
     * Indicates sort order for Departure. If true then ascending order else descending
     */
    private boolean departAscending = true;

    /**
     * Indicates sort order for Return. If true then ascending order else descending
     */
    private boolean returnAscending = true;
    private FrameLayout airFareGraphContainer;
    private View sortPriceView;
    private OnNoFlightsChangeListener noFlightsListener;
    /**
     * Set by setAirlineTabVisible before the views exist; initViews and setLoadingViews(false) use
     * it to decide whether the airline tabs show.
     */
    private boolean airlineTabVisible;
    private boolean longPressedDepart = false;
    /**
     * True while the fare calendar panel is open. It turns the proceed button into a date search
     * and makes handleBackPress close the panel.
     */
    private boolean calendarPanelOpen = false;
    /**
     * Counts the footer total from the old fare to the new one; onDestroyView stops it.
     */
    private PriceAnimator priceAnimator = new PriceAnimator();
    private int departFlightIndex;
    private int departCalendarIndex;
    private FlightTutorialFragment.TutorialListener tutorialListener;
    private View dimBackgroundView;
    private LinearLayout preloaderLayout;
    private FlightDetails selectedReturnFlight;
    /**
     * The pair being priced, set at the start of each selection method; applyOneWaySpecialFare and
     * restoreSelection read them.
     */
    private FlightDetails selectedDepartFlight;
    private LinearLayout sortDepartTimeLayout;
    private LinearLayout sortPriceContainer;
    private LinearLayout returnSortDepartTimeLayout;
    private RelativeLayout roundTripFooter;
    private ViewGroup bottomBarView;
    private TabLayout sortTabLayout;
    private RelativeLayout.LayoutParams bottomBarParams = null;
    /**
     * Fare per day from the stored fare calendar: the outer key is the month number 1 to 12 and
     * the inner key the day of the month. Built by initFareCalendar; when null or empty,
     * openFareCalendar fetches the data first.
     */
    private androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> departFareGraphRates;
    private androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> returnFareGraphRates;
    private TextView rupeeSymbolText;
    private View emptyView;
    private RelativeLayout fareLayout;
    private TextView returnResetFilterView;
    private TextView departResetFilterView;
    private TextView emptyResetFilterView;
    private TextView departDateText;
    private TextView returnDateText;
    private FlightBookingFragment.DateClickListener dateClickListener;
    /**
     * One map reused for every analytics event; each event clears it first so keys from an earlier
     * event do not carry over.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();
    private LinearLayout persuasionStrip;
    /**
     * Created in onCreateView and used to post and remove hidePersuasionRunnable.
     */
    private Handler uiHandler;
    private boolean isSmeUser;
    private LinearLayout footerLayout;
    private FooterFlightDetailsDialog footerDialog;
    private PriceSummaryDialog priceSummaryDialog;
    /**
     * Passed to the price summary dialog together with the selected pair.
     */
    private FlightSearchResults.DfcText dfcText;

    /**
     * This layout encapsulates sort by departure time view
     */
    private LinearLayout sortDepartLayout;

    /**
     * This layout encapsulates sort by arrival time view
     */
    private LinearLayout sortArrivalLayout;

    /**
     * This layout encapsulates sort by duration view
     */
    private LinearLayout sortDurationLayout;

    /**
     * This layout encapsulates sort by price view
     */
    private LinearLayout sortPriceLayout;
    private CheckedTextView sortDepartText;
    private CheckedTextView sortArrivalText;
    private CheckedTextView sortDurationText;
    private CheckedTextView sortPriceText;
    /**
     * Only updateSortSelection writes these two, and it always sets them to the same type before
     * passing both to the sort callback.
     */
    private FlightSortType primarySortType = null;
    private FlightSortType secondarySortType = null;
    private onRoundTripSortSelection roundTripSortSelection;
    private List<BrandedFare> departBrandedFares = null;
    /**
     * Branded fare lists for each side, set by the host; the proceed and onFareUpdate paths open
     * the branded picker only when both are non-empty.
     */
    private List<BrandedFare> returnBrandedFares = null;
    /**
     * True means the next sort request is ascending; onClick flips it when a button that is
     * already selected is tapped again.
     */
    private boolean sortToggled = true;
    /**
     * Per sort layout id, updateSortSelection stores the opposite of sortToggled after each tap;
     * all four entries start true in onCreateView.
     */
    private Map<Integer, Boolean> sortSelectedMap;
    private ConstraintLayout sortLayout;
    /**
     * Last value passed to setCancellationAvailability, stored even when no activity is attached.
     */
    private boolean isCancellationAvailable;

    /**
     * Records whether the long press came from the depart list by comparing the pressed list's
     * adapter class with the depart adapter's class; returning false leaves the press unconsumed.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            longPressedDepart = parent.getAdapter().getClass().equals(onwardAdapter.getClass());
            return false;
        }
    };

    /**
     * Called by the branded fare picker with the chosen pair and its total. The isAdded check
     * skips the hand-off once this fragment is no longer attached to its activity.
     */
    private BrandedFareRoundTripOnGetItemClickListener brandedFareClickListener = new BrandedFareRoundTripOnGetItemClickListener() {
        @Override
        public void onGetItemBrandedFareClickListener(@NonNull FlightDetails departSelectedFlightDetails, @NonNull FlightDetails returnSelectedFlightDetails, float currentTotalFare) {
            if (isAdded()) {
                domesticFlightListener.onFlightSelected(departSelectedFlightDetails, returnSelectedFlightDetails, currentTotalFare, comboDetails, false);
            }
        }
    };

    /**
     * Proceed button's click listener to move to next page
     **/
    private final View.OnClickListener proceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An error view on screen takes the tap: that tap only dismisses the error, and a
            // later tap proceeds.
            final boolean isErrorPresent = CommonUtils.isErrorViewExist(hostActivity);
            if (isErrorPresent) {
                ((FlightSearchResultsActivity) hostActivity).dismissError(null);
            } else {
                // With the calendar panel closed, the button proceeds with the selected pair. With
                // the panel open, the button validates the picked dates and searches again.
                if (!calendarPanelOpen) {
                    FlightDetails selectedDepartFlight = onwardAdapter.getSelectedFlightDetails();
                    FlightDetails selectedReturnFlight = returnAdapter.getSelectedFlight();
                    FlightSearchQueryObject flightSearchQueryObject = null;
                    FlightSearchResultsActivity flightSearchObject = (FlightSearchResultsActivity) getActivity();
                    if (flightSearchObject != null) {
                        flightSearchQueryObject = flightSearchObject.getQueryObject();
                    }

                    // Both adapters must report a selected flight; if either is null, only a
                    // refresh toast is shown.
                    if (selectedDepartFlight != null && selectedReturnFlight != null) {
                        // All four cancellation amounts being non-zero means cancellation cover is
                        // offered for the pair. This branch ends in the price summary, and the
                        // other branch in the branded fare check.
                        if (selectedReturnFlight.getCancellationAmount() != 0 && selectedReturnFlight.getCancellationAmountPerPax() != 0 && selectedDepartFlight.getCancellationAmount() != 0 && selectedDepartFlight.getCancellationAmountPerPax() != 0) {
                            // With the remote flag on, a stored special fare type preference plus
                            // an empty special fare type on either selected flight opens the
                            // special fare sheet instead; the sheet reports its choice back
                            // through onFareUpdate.
                            if (FirebaseRemoteConfigSingleton.getTag(SPECIAL_FARE_MESSAGE_FLAG).equalsIgnoreCase("1")) {
                                if (!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSpecialFareTypePref(getActivity())) &&
                                        (selectedDepartFlight.getSpecialFareType().equals("") || selectedReturnFlight.getSpecialFareType().equals(""))) {
                                    showSpecialFareSheet(true);

                                } else {
                                    showPriceSummary();
                                }
                            } else {
                                showPriceSummary();
                            }
                        } else {
                            if (FirebaseRemoteConfigSingleton.getTag(SPECIAL_FARE_MESSAGE_FLAG).equalsIgnoreCase("1")) {
                                if (!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSpecialFareTypePref(getActivity())) &&
                                        (selectedDepartFlight.getSpecialFareType().equals("") || selectedReturnFlight.getSpecialFareType().equals(""))) {
                                    // Passes false because cancellation cover is not available for
                                    // this pair; onFareUpdate then chooses between the branded
                                    // fare picker and the direct hand-off.
                                    showSpecialFareSheet(false);
                                } else {
                                    DebugLog.debugTagged("branded", "brandedFareList depart -> " + getBrandedFareList().toString());
                                    DebugLog.debugTagged("branded", "brandedFareList return -> " + getReturnBrandedFareList().toString());
                                    DebugLog.debugTagged("branded", "isHasBrandedFare depart -> " + selectedDepartFlight.hasOtherBrandedFare());
                                    DebugLog.debugTagged("branded", "isHasBrandedFare return -> " + selectedReturnFlight.hasOtherBrandedFare());

                                    selectedDepartFlight.hasOtherBrandedFare();
                                    selectedReturnFlight.hasOtherBrandedFare();

                                    // The branded fare picker needs both flights to have other
                                    // branded fares and both branded fare lists to be non-empty.
                                    // It gets the full lists and the positions of the selected
                                    // flights' variants. Otherwise the pair goes straight to the
                                    // activity with the current footer fare.
                                    if (selectedDepartFlight.hasOtherBrandedFare() && selectedReturnFlight.hasOtherBrandedFare() && getBrandedFareList() != null && getBrandedFareList().size() > 0 && getReturnBrandedFareList() != null && getReturnBrandedFareList().size() > 0) {

                                        DomesticRoundTripBrandedFareFragment flightRoundTripBrandedFareFragment = new DomesticRoundTripBrandedFareFragment(selectedDepartFlight, allDepartList, flightSearchQueryObject,
                                                getBrandedFareList(), brandedFareClickListener,
                                                getDepartBrandedFareIndices(), true, selectedReturnFlight, getReturnBrandedFareList(), getReturnBrandedFareIndices(), allReturnList);

                                        flightRoundTripBrandedFareFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "tag");
                                    } else {
                                        domesticFlightListener.onFlightSelected(selectedDepartFlight, selectedReturnFlight, currentFare, comboDetails, false);
                                    }
                                }
                            } else {
                                DebugLog.debugTagged("branded", "brandedFareList depart -> " + getBrandedFareList().toString());
                                DebugLog.debugTagged("branded", "brandedFareList return -> " + getReturnBrandedFareList().toString());
                                DebugLog.debugTagged("branded", "isHasBrandedFare depart -> " + selectedDepartFlight.hasOtherBrandedFare());
                                DebugLog.debugTagged("branded", "isHasBrandedFare return -> " + selectedReturnFlight.hasOtherBrandedFare());

                                selectedDepartFlight.hasOtherBrandedFare();
                                selectedReturnFlight.hasOtherBrandedFare();

                                // both flights need branded fare details to show the branded fare screen
                                if (selectedDepartFlight.hasOtherBrandedFare() && selectedReturnFlight.hasOtherBrandedFare() && getBrandedFareList() != null && getBrandedFareList().size() > 0 && getReturnBrandedFareList() != null && getReturnBrandedFareList().size() > 0) {

                                    DomesticRoundTripBrandedFareFragment flightRoundTripBrandedFareFragment = new DomesticRoundTripBrandedFareFragment(selectedDepartFlight, allDepartList, flightSearchQueryObject,
                                            getBrandedFareList(), brandedFareClickListener,
                                            getDepartBrandedFareIndices(), true, selectedReturnFlight, getReturnBrandedFareList(), getReturnBrandedFareIndices(), allReturnList);

                                    flightRoundTripBrandedFareFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "tag");
                                } else {
                                    domesticFlightListener.onFlightSelected(selectedDepartFlight, selectedReturnFlight, currentFare, comboDetails, false);
                                }
                            }
                        }
                    } else {
                        // Reached when either adapter has no selected flight.
                        Toast.makeText(requireContext(), "Something went wrong, Please refresh the page!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The calendar fragment returns each date as a string; an empty string means
                    // that side has not been picked yet.
                    if (roundTripCalendar != null) {
                        String departDate = roundTripCalendar.getDepartDate();
                        String returnDate = roundTripCalendar.getReturnDate();
                        if (departDate.equals("")) {
                            CommonUtils.displayErrorMessage(hostActivity, getResources().getString(R.string.select_depart_date_msg), false);
                        } else if (returnDate.equals("")) {
                            CommonUtils.displayErrorMessage(hostActivity, getResources().getString(R.string.select_return_date_msg), false);
                        } else if (!roundTripCalendar.isDepartBeforeReturn()) {
                            CommonUtils.displayErrorMessage(hostActivity, getResources().getString(R.string.depart_after_return_msg), false);
                        } else {
                            // Invoke callback to search for new round trip dates
                            airfareCalendarListener.searchForRoundTripDate(departDate, returnDate);
                        }
                    }
                }
            }
        }
    };

    /**
     * When the dim background is visible, tapping it closes the calendar panel the same way
     * toggleFareCalendar does. When it is hidden, the click shows it and hides the bottom bar.
     */
    private View.OnClickListener calendarToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dimBackgroundView != null) {
                if (dimBackgroundView.getVisibility() == View.VISIBLE) {
                    dimBackgroundView.setVisibility(View.GONE);
                    calendarPanelOpen = false;
                    ((Button) hostActivity.findViewById(R.id.proceed_button)).setText(getResources().getString(R.string.proceed));
                    androidx.fragment.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_down, R.anim.slide_down_calendar);
                    if (roundTripCalendar != null) {
                        ft.remove(roundTripCalendar);
                        ft.commit();
                    }
                    roundTripCalendar = null;
                    ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(true);
                } else {
                    ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(false);
                    dimBackgroundView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Listens to the airline tabs and refreshes the lists for the selected airline
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Both lists collapse any expanded row before the airline selection reloads
                    // them, so no expanded state carries into the new lists.
                    onwardAdapter.resetExpandedItem();
                    returnAdapter.clearExpanded();
                    onAirlineTabSelected();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    onwardAdapter.resetExpandedItem();
                    returnAdapter.clearExpanded();
                    // Re-centres the strip on the reselected tab, then reloads exactly as for a
                    // new selection.
                    sortTabLayout.setScrollPosition(tab.getPosition(), 0f, true);
                    onAirlineTabSelected();
                }
            };

    private AdapterView.OnItemClickListener departItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onReturnFlightSelected(position, true);
            updateFooterPrice();
        }
    };

    private AdapterView.OnItemClickListener returnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onDepartFlightSelected(position, true);
            updateFooterPrice();
        }
    };

    /**
     * Posted by showPersuasionStrip. It hides the strip and tells the activity to cancel its
     * persuasion; the activity part is skipped once the fragment is detached.
     */
    private final Runnable hidePersuasionRunnable = () -> {
        hidePersuasion();
        if (getActivity() != null) {
            ((FlightSearchResultsActivity) getActivity()).cancelPersuasion();
        }
    };

    /**
     * Initialises the fare calendar data with the corresponding month keys
     */
    private void initFareCalendar() {
        // Turns the stored fare calendar into the two month-to-day fare arrays that the calendar
        // panel draws; onServiceSuccess and reloadFareCalendar call it.
        DebugLog.debug("---------- initFareCalender method is called");
        // Both arrays are replaced on every call, so a missing response below leaves them empty
        // and openFareCalendar falls back to fetching.
        departFareGraphRates = new androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>>();
        returnFareGraphRates = new androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>>();

        FareCalendarResponse fareCalendarResponse = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
        HashMap<String, HashMap<String, FareDate>> fareDate;
        // Both depart and return fares must be present and non-empty; one side alone counts as no
        // data.
        if (fareCalendarResponse == null || fareCalendarResponse.getDepartFares() == null || fareCalendarResponse.getDepartFares().size() == 0 ||
                fareCalendarResponse.getReturnFares() == null || fareCalendarResponse.getReturnFares().size() == 0) {
            DebugLog.debug("---------- Fare calendar response is NULL");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTime(calendar.getTime());
        // The pattern gives month, two-digit year and day. The first four characters form the
        // month key of the fare map and the last two the day key; for the 7th of month 09 the
        // month number is 9 and the day key is "07".
        SimpleDateFormat monthYear = new SimpleDateFormat("MMyydd", Locale.US);
        fareDate = fareCalendarResponse.getDepartFares();
        // Walks up to twelve months from today. tempCal moves forward one day per inner step, so
        // after a month's days are read it sits on the first day of the next month.
        for (int i = 1; i <= 12; i++) {
            String key = monthYear.format(tempCal.getTime());
            key = key.substring(0, 4);
            int month = Integer.parseInt(key.substring(0, 2));
            androidx.collection.SparseArrayCompat<Float> sparseArray = new androidx.collection.SparseArrayCompat<Float>();

            if (fareDate.containsKey(key)) {
                HashMap<String, FareDate> fareDateValue = fareDate.get(key);
                // In the first month the walk starts at today's day of the month; in later months
                // it starts at day 1, because tempCal has already rolled over.
                int dateInMonth = tempCal.get(Calendar.DATE);
                int actualDateInMonth = tempCal.getActualMaximum(Calendar.DATE);
                String fareSegment = monthYear.format(tempCal.getTime());
                String day = fareSegment.substring(4);

                // j is the day of the month and becomes the inner key; day is the same number as a
                // two-digit string used to look up the fare map. Days with no fare are left out of
                // the array.
                for (int j = dateInMonth; j <= actualDateInMonth; j++) {
                    if (fareDateValue.containsKey(day)) {
                        sparseArray.put(j, fareDateValue.get(day).getFareOfTheDay());
                    }
                    tempCal.add(Calendar.DATE, 1);
                    // Rebuilds the zero-padded day string: 8 becomes "09" after padding, and 9
                    // becomes "10" with no padding.
                    int temp = Integer.parseInt(day);
                    day = "" + ++temp;
                    if (temp < 10) {
                        day = "0" + day;
                    }
                }
                returnFareGraphRates.put(month, sparseArray);
            }
        }

        // Same walk for the return fares, starting again from today.
        fareDate = fareCalendarResponse.getReturnFares();
        tempCal = Calendar.getInstance();
        tempCal.setTime(calendar.getTime());
        for (int i = 1; i <= 12; i++) {
            String key = monthYear.format(tempCal.getTime());
            key = key.substring(0, 4);
            int month = Integer.parseInt(key.substring(0, 2));
            androidx.collection.SparseArrayCompat<Float> sparseArray = new androidx.collection.SparseArrayCompat<Float>();

            if (fareDate.containsKey(key)) {
                HashMap<String, FareDate> fareDateValue = fareDate.get(key);
                int dateInMonth = tempCal.get(Calendar.DATE);
                int actualDateInMonth = tempCal.getActualMaximum(Calendar.DATE);
                String farseSegment = monthYear.format(tempCal.getTime());
                String day = farseSegment.substring(4);

                for (int j = dateInMonth; j <= actualDateInMonth; j++) {
                    if (fareDateValue.containsKey(day)) {
                        sparseArray.put(j, fareDateValue.get(day).getFareOfTheDay());
                    }
                    tempCal.add(Calendar.DATE, 1);
                    int temp = Integer.parseInt(day);
                    day = "" + ++temp;
                    if (temp < 10) {
                        day = "0" + day;
                    } else {
                        day = "" + day;
                    }
                }
                departFareGraphRates.put(month, sparseArray);
            }
        }
    }

    /**
     * Shows the formatted date in the given header view, followed by a trailing space.
     */
    private void setHeaderDate(String formattedDateStr, int textViewId) {
        TextView todDateTextView = (TextView) hostActivity.findViewById(textViewId);
        SpannableStringBuilder str = new SpannableStringBuilder();
        String seperate = " ";
        str.append(formattedDateStr + seperate);
        todDateTextView.setText(str);
    }

    private void showDateRangePicker() {
        try {
            // Any failure in this method, such as a missing query object, is caught at the end and
            // shown as a toast.
            FlightSearchQueryObject queryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
            // Calendar bounds: today to next year
            long today = MaterialDatePicker.todayInUtcMilliseconds();
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.add(Calendar.YEAR, 1);
            long nextYear = calendar.getTimeInMillis();
            // Only today through one year ahead can be chosen, matching the start and end of the
            // constraints built below.
            CalendarConstraints.DateValidator dateValidator = new CalendarConstraints.DateValidator() {
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public boolean isValid(long Date) {
                    // Both ends are inclusive.
                    return Date >= today && Date <= nextYear;
                }
            };
            long departFromQuery = queryObject.getDepartDate();
            long returnFromQuery = queryObject.getReturnDate();

            // Determine default selection
            long defaultDepart = departFromQuery > 0 ? departFromQuery : today;
            // A missing return date, or one before the depart date, becomes one day after the
            // depart: a depart at time D with return 0 selects D plus 86,400,000 ms.
            long defaultReturn = (returnFromQuery > 0 && returnFromQuery >= defaultDepart)
                    ? returnFromQuery
                    : defaultDepart + TimeUnit.DAYS.toMillis(1);

            // The query dates are shifted by the local timezone helper before they become the
            // picker's initial range.
            long adjustedStartUtc = CommonUtils.adjustMillisToLocalTimezone(defaultDepart);
            long adjustedEndUtc = CommonUtils.adjustMillisToLocalTimezone(defaultReturn);

            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setValidator(dateValidator)
                    .setStart(today)
                    .setEnd(nextYear)
                    .build();

            MaterialDatePicker dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText("Select dates")
                    .setTheme(R.style.DatePickerTheme)
                    .setCalendarConstraints(constraints)
                    .setSelection(new Pair<>(adjustedStartUtc, adjustedEndUtc))
                    .build();

            // The confirmed range goes to onDateRangeSelected.
            dateRangePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) this::onDateRangeSelected);

            // Calling show on a destroyed fragment manager throws, so the picker is skipped in
            // that case.
            if (!getParentFragmentManager().isDestroyed()) {
                dateRangePicker.show(getParentFragmentManager(), "DATE_RANGE_PICKER_TAG");
            }

        } catch (Exception e) {
            DebugLog.infoTagged("DateRangePicker", "Error showing date range picker" + e);

            Toast.makeText(getContext(), "Failed to show date range picker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens or closes the fare calendar panel
     */
    private synchronized void toggleFareCalendar() {
        // When roundTripCalendar is null this opens the panel; otherwise it closes it. Either way,
        // one analytics event records which, with param1 set to "open" or "close".
        androidx.fragment.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name", "FlightSearchResultsActivity");
        analyticsParams.put("method_name", "flightGraphClick");
        // Opening hides the bottom bar, the fare graph button, the menu and the loading view, dims
        // the screen and relabels proceed as a search button.
        if (roundTripCalendar == null) {
            ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(false);
            ((FlightSearchResultsActivity) getActivity()).setFareGraphButtonVisible(false);
            ((FlightSearchResultsActivity) getActivity()).setOptionsMenuEnabled(false);
            ((FlightSearchResultsActivity) getActivity()).setLoadingVisible(false);
            if (dimBackgroundView != null) {
                dimBackgroundView.setVisibility(View.VISIBLE);
            }
            ((Button) hostActivity.findViewById(R.id.proceed_button)).setText(getResources().getString(R.string.search_caps));
            calendarPanelOpen = true;
            roundTripCalendar = new AirfareCalendarFragment();
            // The calendar fragment gets the index from setDepartCalendarIndex, both fare arrays
            // and the searched date range.
            roundTripCalendar.setSelectedPosition(departCalendarIndex);
            if (airFareGraphContainer.getVisibility() != View.VISIBLE) {
                airFareGraphContainer.setVisibility(View.VISIBLE);
            }
            String logFormat = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(logFormat, Locale.US);
            Date departDate;
            Date returnDate;
            // The search dates are stored as yyyy-MM-dd. If either cannot be parsed, both ends
            // fall back to now instead of stopping the panel from opening.
            try {
                departDate = simpleDateFormat.parse(FlightRoundTripResultsFragment.this.departDate);
                returnDate = simpleDateFormat.parse(FlightRoundTripResultsFragment.this.returnDate);
            } catch (ParseException pe) {
                DebugLog.error(pe.getMessage());
                departDate = Calendar.getInstance().getTime();
                returnDate = Calendar.getInstance().getTime();
            }
            roundTripCalendar.setFareRatesAndRange(departFareGraphRates, returnFareGraphRates, departDate, returnDate);
            ft.setCustomAnimations(R.anim.slide_in_bottom, android.R.anim.fade_out);
            // The fragment is added and committed only when the container exists.
            if (airFareGraphContainer != null) {
                ft.add(airFareGraphContainer.getId(), roundTripCalendar);
                ft.commit();
            }
            analyticsParams.put("param1", "open");
        } else {
            // Closing undoes the opening steps, except that the graph container keeps its
            // visibility and the menu and fare graph button are not re-enabled here.
            if (dimBackgroundView != null) {
                dimBackgroundView.setVisibility(View.GONE);
            }
            calendarPanelOpen = false;
            ((Button) hostActivity.findViewById(R.id.proceed_button)).setText(getResources().getString(R.string.proceed));
            if (roundTripCalendar != null) {
                ft.remove(roundTripCalendar);
                ft.commit();
            }
            roundTripCalendar = null;
            ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(true);
            analyticsParams.put("param1", "close");
        }

        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * Formats both picked dates in the fixed GMT+5:30 zone with a 12-hour pattern and hands them
     * to the activity. The material picker supplies them as UTC milliseconds.
     */
    private void onDateRangeSelected(Pair<Long, Long> selection) {
        Long departDate = selection.first;
        Long returnDate = selection.second;

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        String startDateStr = format.format(new Date(departDate));
        String endDateStr = format.format(new Date(returnDate));

        ((FlightSearchResultsActivity) requireActivity()).onDatesSelected(startDateStr, endDateStr, true);
    }

    /**
     * Marks flights of the given airline whose one way special fare is lower than the regular fare,
     * unless the flight selected on the other side has a corporate fare.
     */
    private void applyOneWaySpecialFare(List<FlightDetails> flightDetailsList, String commonFlightName, boolean isReturnSelected) {
        // For the depart list, the other side is the selected return flight; for the return list,
        // it is the selected depart flight.
        for (FlightDetails fd : flightDetailsList) {
            AllFare fare = fd.getAllFares().get(fd.getSortIndex());
            // This is read again for each item, though it depends only on the other side's
            // selected fare.
            boolean isOtherCorporate = isReturnSelected
                    ? selectedDepartFlight.getAllFares().get(selectedDepartFlight.getSortIndex()).isCorporateFare()
                    : selectedReturnFlight.getAllFares().get(selectedReturnFlight.getSortIndex()).isCorporateFare();
            // Items whose status is not "one" keep their flags, and so does every item while the
            // other side's selected fare is corporate.
            if (fd.getAirlineStatus().equalsIgnoreCase("one") && !isOtherCorporate) {
                // A discount shows only for the given airline name with a positive special fare
                // below the total. A total of 6000 with a special of 5200 qualifies; a special of
                // 0 or 6500 does not.
                if (fd.getAirlineName().equalsIgnoreCase(commonFlightName) && fare.getTotalFare() > fare.getSpecialFare() && fare.getSpecialFare() > 0.0F) {
                    fd.setShowDiscountedFare(true);
                    fd.setOneWayDiscountApplied(true);
                    continue;
                }
                fd.setShowDiscountedFare(false);
                fd.setOneWayDiscountApplied(false);
            }
        }
    }

    /**
     * Shows the given saving as a "Roundtrip Savings" line in the strike-off text view.
     */
    private void showRoundTripSavings(float saving) {
        strikeOffPriceText.setText("Roundtrip Savings " + TextFormatter.formatPriceValue(saving, hostActivity));
        strikeOffPriceText.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the special fare UI for flights of the same airline, depending on whether both
     * selected fares are corporate or both are not.
     */
    private void applySameAirlineSpecialFare(List<FlightDetails> onwardflightDetailsList, List<FlightDetails> returnFlightDetailsList, String commonFlightName) {
        // Return items are checked first, against the depart adapter's selected fare; the second
        // loop checks depart items against the return adapter's selected fare. Each item uses the
        // fare at its sort index.
        for (FlightDetails fd : returnFlightDetailsList) {
            boolean isDepartCorporate = onwardAdapter.getSelectedFlightDetails().getAllFares().get(onwardAdapter.getSelectedFlightDetails().getSelectedFareIndex()).isCorporateFare();
            AllFare fare = fd.getAllFares().get(fd.getSortIndex());
            boolean isReturnCorporate = fare.isCorporateFare();
            if (fd.getAirlineStatus().equalsIgnoreCase("one") && fd.getAirlineName().equalsIgnoreCase(commonFlightName)) {
                // The special fare applies only when both sides are corporate or neither is; a
                // mixed pair clears both flags on the item.
                if (isDepartCorporate && isReturnCorporate || !isDepartCorporate && !isReturnCorporate) {
                    if (fare.getTotalFare() > fare.getSpecialFare() && fare.getSpecialFare() > 0.0F) {
                        fd.setShowDiscountedFare(true);
                        fd.setOneWayDiscountApplied(true);
                        continue;
                    }
                    fd.setShowDiscountedFare(false);
                    fd.setOneWayDiscountApplied(false);
                    continue;
                }
                fd.setShowDiscountedFare(false);
                fd.setOneWayDiscountApplied(false);
            }
        }
        for (FlightDetails fd : onwardflightDetailsList) {
            boolean isReturnCorporate = returnAdapter.getSelectedFlight().getAllFares().get(returnAdapter.getSelectedFlight().getSelectedFareIndex()).isCorporateFare();
            AllFare fare = fd.getAllFares().get(fd.getSortIndex());
            boolean isDepartCorporate = fare.isCorporateFare();
            if (fd.getAirlineStatus().equalsIgnoreCase("one") && fd.getAirlineName().equalsIgnoreCase(commonFlightName)) {
                if (isDepartCorporate && isReturnCorporate || !isDepartCorporate && !isReturnCorporate) {
                    if (fare.getTotalFare() > fare.getSpecialFare() && fare.getSpecialFare() > 0.0F) {
                        fd.setShowDiscountedFare(true);
                        fd.setOneWayDiscountApplied(true);
                        continue;
                    }
                    fd.setShowDiscountedFare(false);
                    fd.setOneWayDiscountApplied(false);
                    continue;
                }
                fd.setShowDiscountedFare(false);
                fd.setOneWayDiscountApplied(false);
            }
        }
    }

    /**
     * Opens the special fare sheet in round-trip mode; its choice comes back to this fragment
     * through onFareUpdate.
     */
    private void showSpecialFareSheet(boolean isOnwrdSpecialFare) {
        SpecialFareSheet specialFareSheet = new SpecialFareSheet();
        specialFareSheet.configure(this, isOnwrdSpecialFare, "RT");
        specialFareSheet.show(getFragmentManager(), "specialFareFrag");
    }

    /**
     * Needs flights in both lists, and keeps one dialog instance for reuse. The cancellation total
     * is the depart amount plus the return amount, so 300 and 250 give 550.
     */
    private void showPriceSummary() {
        if (onwardAdapter.getItemCount() > 0 && returnAdapter.getItemCount() > 0) {
            if (priceSummaryDialog == null) {
                priceSummaryDialog = new PriceSummaryDialog();
            }

            float totalAmount = onwardAdapter.getSelectedFlightDetails().getCancellationAmount() + returnAdapter.getSelectedFlight().getCancellationAmount();
            priceSummaryDialog.bindFlightData(getActivity(), onwardAdapter.getSelectedFlightDetails(), returnAdapter.getSelectedFlight(),
                    currentFare, comboDetails, totalAmount, dfcText);
            // Uses the footer dialog's tag, so footerDialog must already exist; setProperties
            // creates it.
            priceSummaryDialog.show(getFragmentManager(), footerDialog.getTag());
        }
    }

    /**
     * Tab 0 is "All Flights"; tab k stands for entry k-1 of specialReturnAirlines, as
     * setSpecialReturnAirlines builds them.
     */
    private void onAirlineTabSelected() {
        int selectedAirline = sortTabLayout.getSelectedTabPosition();
        ((FlightSearchResultsActivity) getActivity()).trackSortSelection("airline", false);
        trackAirlineStrip();
        if (selectedAirline == 0) {
            specialReturnFlag = false;

            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "flights");
            analyticsParams.put("activity_name", "FlightSearchResultsActivity");
            analyticsParams.put("method_name", "FlightSpecialReturnAllClick");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);

            // specialReturnFlag is updated before the activity callback runs.
            specialReturnListener.onSpecialReturnAllClick();
        } else {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "flights");
            analyticsParams.put("activity_name", "FlightSearchResultsActivity");
            analyticsParams.put("method_name", "FlightSpecialReturnClick");
            // param1 is set to the selected airline object itself, not to its name.
            analyticsParams.put("param1", getSelectedSpecialReturnAirline());
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);

            specialReturnFlag = true;
            SpecialReturnAirline airline = specialReturnAirlines.get(selectedAirline - 1);
            // The activity is told only when the airline entry and its code are both present.
            if (airline != null && airline.getAirlineCode() != null) {
                specialReturnListener.onSpecialReturnAirlineClick();
            }
        }
    }

    /**
     * Sends one analytics event for a date change, with the given label as param1.
     */
    private void trackDateChange(String flightSRPDateChangeParam) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name", "FlightSearchResultsActivity");
        analyticsParams.put("method_name", "flightSRPDateChangeClick");
        analyticsParams.put("param1", flightSRPDateChangeParam);

        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * Applies the combination fares to the depart flights for the selected return flight
     */
    private void applyDepartComboFares(HashMap<String, Float> perAdultFares, List<FlightDetails> flights, FlightDetails selectedFlight) {
        // Does nothing until buildDepartComboFares has filled both maps for the selected return
        // flight.
        if (!perAdultFares.isEmpty() && !totalFareByDepartId.isEmpty()) {
            for (FlightDetails fd : flights) {
                // Each depart item is priced by the fare at its sort index and matched against the
                // maps by that fare's id.
                AllFare fare = fd.getAllFares().get(fd.getSortIndex());
                String fareId = fare.getFareId();
                if (perAdultFares.containsKey(fareId)) {
                    float comboFare = perAdultFares.get(fareId).floatValue();
                    float comboTotalFare = totalFareByDepartId.get(fareId).floatValue();
                    // The saving is the pair bought separately minus the combo price per adult:
                    // 4000 + 3500 = 7500 against a combo of 7000 saves 500.
                    float sumOfFares = fare.getFarePerAdult() + selectedFlight.getAllFares().get(selectedFlight.getSortIndex()).getFarePerAdult();
                    float saving;
                    if (sumOfFares > comboFare) {
                        saving = sumOfFares - comboFare;
                    } else {
                        saving = 0.0F;
                    }
                    if (saving > 0.0F && comboFare > 0.0F) {
                        // If the selected return already shows its own discount, the depart item
                        // keeps its plain per-adult fare with no discount shown. Otherwise the
                        // saving comes off this item: 4000 - 500 = 3500.
                        if (selectedFlight.isShowDiscountedFare()) {
                            fd.setComboFare(fare.getFarePerAdult());
                            fd.setShowDiscountedFare(false);
                        } else {
                            fd.setComboFare(fare.getFarePerAdult() - saving);
                            fd.setShowDiscountedFare(true);
                        }
                        // The pair's total combo fare is stored on the item as well.
                        fd.setComboTotalFare(comboTotalFare);
                        fd.setComboFareApplied(true);
                        continue;
                    }
                    // A combo equal to the separate sum still marks the item as combo-priced at
                    // its unchanged fare; a combo above the sum leaves the item untouched.
                    if (sumOfFares == comboFare) {
                        fd.setComboFareApplied(true);
                        fd.setComboFare(fare.getFarePerAdult());
                    }
                }
            }
        }
    }

    /**
     * Appends the next page of at most 20 depart flights from departList to visibleDepartList.
     * With 45 loaded and 40 visible, it adds items 40 to 44.
     */
    private void loadMoreDepartFlights() {
        if (visibleDepartList.size() < departList.size()) {
            int indexStart, indexMax;
            if (departList.size() - visibleDepartList.size() >= 20) {
                indexStart = visibleDepartList.size();
                indexMax = indexStart + 20;
            } else {
                indexStart = visibleDepartList.size();
                indexMax = indexStart + (departList.size() - visibleDepartList.size());
            }

            for (int i = indexStart; i < indexMax; i++) {
                visibleDepartList.add(departList.get(i));
            }
            onwardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the persuasion strip with an image chosen by the persuasion id, the header, and the
     * message with coloured and bold spans on the given words.
     */
    private void showPersuasion(PersuasionModel persuasionModel) {
        try {
            PersuasionHackState persuasionHackEnum = PersuasionHackState.getEnumValue(persuasionModel.getId());
            // An id with no known state keeps whatever image the strip already had.
            if (persuasionHackEnum != null) {
                switch (persuasionHackEnum) {
                    case SELLING_FAST:
                        Picasso.get().load("https://cdn.example/ccwebapp/content/images/persuasion/sellingfast.png").into((ImageView) persuasionStrip.findViewById(R.id.im_persuasion_image));
                        break;
                    case POURING:
                        Picasso.get().load("https://cdn.example/ccwebapp/content/images/persuasion/takeoff.png").into((ImageView) persuasionStrip.findViewById(R.id.im_persuasion_image));
                        break;
                    case DECREASING:
                        Picasso.get().load("https://cdn.example/ccwebapp/content/images/persuasion/fareslikelydecrease.png").into((ImageView) persuasionStrip.findViewById(R.id.im_persuasion_image));
                        break;
                    case INCREASING:
                        Picasso.get().load("https://cdn.example/ccwebapp/content/images/persuasion/fareslikelyincrease.png").into((ImageView) persuasionStrip.findViewById(R.id.im_persuasion_image));
                        break;
                    default:
                        break;
                }

            }
            TextView persuasionDescription = persuasionStrip.findViewById(R.id.tv_persuasion_hack_description);
            ((TextView) persuasionStrip.findViewById(R.id.tv_persuasion_hack_title)).setText(persuasionModel.getHeader());
            Spannable spannable = new SpannableString(persuasionModel.getMessage());
            for (ColorText colorText : persuasionModel.getColorTextList()) {

                // Only the first occurrence of each word is styled. A word missing from the
                // message gives index -1, setSpan throws, and the catch hides the whole strip.
                int wordToSpanStart = persuasionModel.getMessage().indexOf(colorText.getText());
                int wordToSpanEnd = wordToSpanStart + colorText.getText().length();
                RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(getActivity(), Color.parseColor(colorText.getColorCode()));
                spannable.setSpan(roundedBackgroundSpan, wordToSpanStart, wordToSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (String boldColor : persuasionModel.getBoldText()) {
                int wordToSpanStart = persuasionModel.getMessage().indexOf(boldColor);
                int wordToSpanEnd = wordToSpanStart + boldColor.length();
                StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(boldStyleSpan, wordToSpanStart, wordToSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            persuasionDescription.setText(spannable);
        } catch (Exception ex) {
            persuasionStrip.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the combination fares to the return flights for the selected depart flight
     */
    private void applyReturnComboFares(HashMap<String, Float> perAdultFares, List<FlightDetails> flights, FlightDetails selectedFlight) {
        // Mirror of applyDepartComboFares for the return list, using the maps built for the
        // selected depart flight; the same worked numbers apply with the sides swapped.
        if (!perAdultFares.isEmpty() && !totalFareByReturnId.isEmpty()) {
            for (FlightDetails fd : flights) {
                AllFare fare = fd.getAllFares().get(fd.getSortIndex());
                String fareId = fare.getFareId();
                if (perAdultFares.containsKey(fareId)) {
                    float comboFare = perAdultFares.get(fareId).floatValue();
                    float comboTotalFare = totalFareByReturnId.get(fareId).floatValue();
                    float sumOfFares = fare.getFarePerAdult() + selectedFlight.getAllFares().get(selectedFlight.getSortIndex()).getFarePerAdult();
                    float saving;
                    if (sumOfFares > comboFare) {
                        saving = sumOfFares - comboFare;
                    } else {
                        saving = 0.0F;
                    }
                    if (saving > 0.0F && comboFare > 0.0F) {
                        if (selectedFlight.isShowDiscountedFare()) {
                            fd.setComboFare(fare.getFarePerAdult());
                            fd.setShowDiscountedFare(false);
                        } else {
                            fd.setComboFare(fare.getFarePerAdult() - saving);
                            fd.setShowDiscountedFare(true);
                        }
                        fd.setComboTotalFare(comboTotalFare);
                        fd.setComboFareApplied(true);
                        continue;
                    }
                    if (sumOfFares == comboFare) {
                        fd.setComboFareApplied(true);
                        fd.setComboFare(fare.getFarePerAdult());
                    }
                }
            }
        }
    }

    /**
     * Same paging as loadMoreDepartFlights, 20 return flights at a time.
     */
    private void loadMoreReturnFlights() {
        if (visibleReturnList.size() < returnList.size()) {
            int indexStart, indexMax;
            if (returnList.size() - visibleReturnList.size() >= 20) {
                indexStart = visibleReturnList.size();
                indexMax = indexStart + 20;
            } else {
                indexStart = visibleReturnList.size();
                indexMax = indexStart + (returnList.size() - visibleReturnList.size());
            }

            for (int i = indexStart; i < indexMax; i++) {
                visibleReturnList.add(returnList.get(i));
            }
            returnAdapter.notifyDataSetChanged();
        }
    }

    private void updateSortSelection(View v) {

        // A null view, such as a layout that was never found, changes nothing.
        if (v == null) {
            return;
        }
        // Each branch marks one option red with the up/down arrow, clears the others, rewrites
        // their spoken descriptions and applies the same type and direction to both lists.
        if (v.getId() == R.id.sort_duration_linearlayout) {
            // color for text
            sortDepartText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortArrivalText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortDurationText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_red));
            sortPriceText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));

            //clearing the images
            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            sortArrivalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            //setting the content strings
            sortPriceLayout.setContentDescription("Price, button, 1 of 4, double-tap to view flights list in ascending order");
            sortArrivalLayout.setContentDescription("Arrival, button, 4 of 4, double-tap to view flights list in ascending order");
            sortDepartLayout.setContentDescription("Depart, button, 3 of 4, double-tap to view flights list in ascending order");

            // sortToggled true sorts ascending and false sorts descending; the spoken description
            // says what the next double tap will do.
            if (sortToggled) {
                sortDurationLayout.setContentDescription("Selected Depart, button, 2 of 4, double-tap to view flights list in descending order");
                primarySortType = FlightSortType.DURATION;
                secondarySortType = primarySortType;
                departAscending = true;
                returnAscending = true;
            } else {
                sortDurationLayout.setContentDescription("Depart, button, 2 of 4, double-tap to view flights list in ascending order");
                primarySortType = FlightSortType.DURATION;
                secondarySortType = primarySortType;
                departAscending = false;
                returnAscending = false;
            }
            sortSelectedMap.put(R.id.sort_duration_linearlayout, !sortToggled);
            // The callback also receives lastSelectedWasDepart, so the receiver knows which side
            // the user touched last.
            roundTripSortSelection.onRoundTripSortItemSelected(primarySortType, secondarySortType, departAscending, returnAscending, lastSelectedWasDepart);
        } else if (v.getId() == R.id.sort_arrivaltime_linearlayout) {
            // color for text
            sortPriceText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortDepartText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortDurationText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortArrivalText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_red));

            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);

            sortPriceLayout.setContentDescription("Price, button, 1 of 4, double-tap to view flights list in ascending order");
            sortDurationLayout.setContentDescription("Duration, button, 2 of 4, double-tap to view flights list in ascending order");
            sortDepartLayout.setContentDescription("Depart, button, 3 of 4, double-tap to view flights list in ascending order");

            if (sortToggled) {
                sortArrivalLayout.setContentDescription("Selected Arrival, button, 4 of 4, double-tap to view flights list in descending order");
                primarySortType = FlightSortType.ARRIVAL_TIME;
                secondarySortType = primarySortType;
                departAscending = true;
                returnAscending = true;
            } else {
                sortArrivalLayout.setContentDescription("arrival, button, 4 of 4, double-tap to view flights list in ascending order");
                primarySortType = FlightSortType.ARRIVAL_TIME;
                secondarySortType = primarySortType;
                departAscending = false;
                returnAscending = false;
            }
            sortSelectedMap.put(R.id.sort_arrivaltime_linearlayout, !sortToggled);
            roundTripSortSelection.onRoundTripSortItemSelected(primarySortType, secondarySortType, departAscending, returnAscending, lastSelectedWasDepart);
        } else if (v.getId() == R.id.sort_departime_linearlayout) {
            // color for text
            sortPriceText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortDepartText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_red));
            sortDurationText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortArrivalText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));

            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            sortDurationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            sortPriceLayout.setContentDescription("Price, button, 1 of 4, double-tap to view flights list in ascending order");
            sortDurationLayout.setContentDescription("Duration, button, 2 of 4, double-tap to view flights list in ascending order");
            sortArrivalLayout.setContentDescription("Arrival, button, 4 of 4, double-tap to view flights list in ascending order");

            if (sortToggled) {
                sortDepartLayout.setContentDescription("Selected Depart, button, 2 of 4, double-tap to view flights list in descending order.");
                primarySortType = FlightSortType.DEPARTURE_TIME;
                secondarySortType = primarySortType;
                departAscending = true;

                returnAscending = true;
            } else {
                sortDepartLayout.setContentDescription("Depart, button, 2 of 4, double-tap to view flights list in ascending order");
                primarySortType = FlightSortType.DEPARTURE_TIME;
                secondarySortType = primarySortType;
                departAscending = false;
                returnAscending = false;
            }
            sortSelectedMap.put(R.id.sort_departime_linearlayout, !sortToggled);
            roundTripSortSelection.onRoundTripSortItemSelected(primarySortType, secondarySortType, departAscending, returnAscending, lastSelectedWasDepart);
        } else if (v.getId() == R.id.sort_price_linearlayout) {
            // color for text
            sortPriceText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_red));
            sortDurationText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortDepartText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));
            sortArrivalText.setTextColor(AppCommonUtils.getColor(requireContext(), R.color.new_black));

            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            sortDepartText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            sortDurationLayout.setContentDescription("duration, button, 2 of 4, double-tap to view flights list in ascending order.");
            sortDepartLayout.setContentDescription("Depart, button, 3 of 4, double-tap to view flights list in ascending order.");
            sortArrivalLayout.setContentDescription("Arrival, button, 4 of 4, double-tap to view flights list in ascending order.");
            if (sortToggled) {
                sortPriceLayout.setContentDescription("Selected price, button, 1 of 4, double-tap to view flights list in descending order.");
                primarySortType = FlightSortType.PRICE;
                secondarySortType = primarySortType;
                departAscending = true;
                returnAscending = true;
            } else {
                sortPriceLayout.setContentDescription("Price, button, 1 of 4, double-tap to view flights list in ascending order.");
                primarySortType = FlightSortType.PRICE;
                secondarySortType = primarySortType;
                departAscending = false;
                returnAscending = false;
            }
            sortSelectedMap.put(R.id.sort_price_linearlayout, !sortToggled);
            roundTripSortSelection.onRoundTripSortItemSelected(primarySortType, secondarySortType, departAscending, returnAscending, lastSelectedWasDepart);
        }
    }

    /**
     * Collects the combination fares of depart flights for the selected return flight
     */
    private void buildDepartComboFares(int position, List<FlightCombinationDetail> combinationDetailList) {
        // The lookup is keyed on the return adapter's selected fare, chosen by its selected fare
        // index rather than its sort index.
        String selectedReturnFlightCode = returnAdapter.getSelectedFlight().getAllFares().get(returnAdapter.getSelectedFlight().getSelectedFareIndex()).getFareId();
        // The maps are replaced rather than cleared, so a null or empty combination list leaves
        // them empty and the apply step then does nothing.
        perAdultFareByDepartId = new HashMap<>();
        totalFareByDepartId = new HashMap<>();

        if (combinationDetailList != null) {
            for (FlightCombinationDetail comboDetail : combinationDetailList) {
                // Keeps only combos whose return id is the selected return, and keys them by their
                // depart id.
                if (comboDetail.getFlightIds().get(1).equals(selectedReturnFlightCode)) {
                    perAdultFareByDepartId.put(comboDetail.getFlightIds().get(0), comboDetail.getTotalFarePerAdult());
                    totalFareByDepartId.put(comboDetail.getFlightIds().get(0), comboDetail.getTotalFare());
                }
            }
        }

        if (!perAdultFareByDepartId.isEmpty() && position < onwardAdapter.getItemCount()) {
            returnAdapter.getFlightDetail(position).setComboFareApplied(true);
        }
    }

    /**
     * Collects the combination fares of return flights for the selected depart flight
     */
    private void buildReturnComboFares(int position, List<FlightCombinationDetail> combinationDetailList) {
        // Mirror image: keeps combos whose depart fare id matches the selected depart, keyed by
        // the return fare id.
        String selectedDepartFlightCode = onwardAdapter.getSelectedFlightDetails().getAllFares().get(onwardAdapter.getSelectedFlightDetails().getSelectedFareIndex()).getFareId();
        perAdultFareByReturnId = new HashMap<>();
        totalFareByReturnId = new HashMap<>();

        if (combinationDetailList != null) {
            for (FlightCombinationDetail comboDetail : combinationDetailList) {
                if (comboDetail.getFlightIds().get(0).equals(selectedDepartFlightCode)) {
                    perAdultFareByReturnId.put(comboDetail.getFlightIds().get(1), comboDetail.getTotalFarePerAdult());
                    totalFareByReturnId.put(comboDetail.getFlightIds().get(1), comboDetail.getTotalFare());
                }
            }
        }

        if (!perAdultFareByReturnId.isEmpty() && position < onwardAdapter.getItemCount()) {
            onwardAdapter.getFlightDetailsAt(position).setComboFareApplied(true);
        }
    }

    /**
     * Returns true when the combined fare of the two flights is the lowest seen so far
     */
    private boolean isLowestCombination(FlightDetails departFlight, FlightDetails returnFlight, int departPosition, int returnPosition) {
        // Prices each side by the fare at its sort index according to how the two airlines relate,
        // then compares the sum with the static lowestCombinedFare.
        String departAirline = departFlight.getAirlineName();
        String returnAirline = returnFlight.getAirlineName();
        AllFare departFare = departFlight.getAllFares().get(departFlight.getSortIndex());
        AllFare returnFare = returnFlight.getAllFares().get(returnFlight.getSortIndex());
        boolean isSameAirline = departAirline.equalsIgnoreCase(returnAirline);
        float combinedFare = 0.0F;
        float departAmount;
        float returnAmount;
        // Same airline with status "one": each side uses its special fare when it is positive and
        // below the total. 5000 with a special of 4600, plus 4800 with no special, gives 9400.
        if (isSameAirline && departFlight.getAirlineStatus().equalsIgnoreCase("one")) {
            departAmount = departFare.getSpecialFare() > 0.0F && departFare.getSpecialFare() < departFare.getTotalFare() ? departFare.getSpecialFare() : departFare.getTotalFare();
            returnAmount = returnFare.getSpecialFare() > 0.0F && returnFare.getSpecialFare() < returnFare.getTotalFare() ? returnFare.getSpecialFare() : returnFare.getTotalFare();
            combinedFare = departAmount + returnAmount;
        } else if (departAirline.equalsIgnoreCase(returnAirline) && departFlight.getAirlineStatus().equalsIgnoreCase("both")) {
            // Same airline with status "both": rebuilds the depart combo maps from the return
            // adapter's selected flight and uses the depart fare's combo total when it is present,
            // else the plain sum.
            buildDepartComboFares(departPosition, comboDetails);
            float departTotal = departFare.getTotalFare();
            float returnTotal = returnFare.getTotalFare();
            if (!totalFareByDepartId.isEmpty() && totalFareByDepartId.containsKey(departFare.getFareId())) {
                combinedFare = totalFareByDepartId.get(departFare.getFareId()).floatValue();
            } else {
                combinedFare = departTotal + returnTotal;
            }
        } else if (!departAirline.equalsIgnoreCase(returnAirline) && departFlight.getAirlineStatus().equalsIgnoreCase(returnFlight.getAirlineStatus())) {
            // Different airlines: the plain sum of both totals, whether or not the statuses match.
            departAmount = departFare.getTotalFare();
            returnAmount = returnFare.getTotalFare();
            combinedFare = departAmount + returnAmount;
        } else if (!departAirline.equalsIgnoreCase(returnAirline) && !departFlight.getAirlineStatus().equalsIgnoreCase(returnFlight.getAirlineStatus())) {
            departAmount = departFare.getTotalFare();
            returnAmount = returnFare.getTotalFare();
            combinedFare = departAmount + returnAmount;
        }
        // Only a strictly lower fare counts, so on a tie the earlier pair is kept. Because the
        // field is static, the lowest value also carries over between calls.
        if (combinedFare < lowestCombinedFare) {
            lowestCombinedFare = combinedFare;
            return true;
        }
        return false;
    }

    /**
     * Clears selection and discount state on every depart item before a new depart is chosen; fare
     * checks stay only on the item being selected. For each item, the combo flag is cleared if
     * set, otherwise the one-way flag.
     */
    private void resetDepartSelection(int selectedPosition, boolean isUserAction) {
        if (onwardAdapter != null && onwardAdapter.getItemCount() > 0) {
            for (int i = 0; i < onwardAdapter.getItemCount(); i++) {
                onwardAdapter.getFlightDetailsAt(i).setSelected(false);
                if (i != selectedPosition) {
                    onwardAdapter.clearFareChecks(onwardAdapter.getFlightDetailsAt(i).getAllFares());
                }
                if (onwardAdapter.getFlightDetailsAt(i).isComboFareApplied()) {
                    onwardAdapter.getFlightDetailsAt(i).setComboFareApplied(false);
                } else if (onwardAdapter.getFlightDetailsAt(i).isOneWayDiscountApplied()) {
                    onwardAdapter.getFlightDetailsAt(i).setOneWayDiscountApplied(false);
                }
                onwardAdapter.getFlightDetailsAt(i).setShowDiscountedFare(false);
            }
        }
        // Return items lose their selected mark and discount flags as well, since those were
        // computed for the old depart choice; the caller marks the selected return again
        // afterwards.
        if (returnAdapter != null && returnAdapter.getItemCount() > 0) {
            for (int i = 0; i < returnAdapter.getItemCount(); i++) {
                returnAdapter.getFlightDetail(i).setSelected(false);
                if (returnAdapter.getFlightDetail(i).isComboFareApplied()) {
                    returnAdapter.getFlightDetail(i).setComboFareApplied(false);
                } else if (returnAdapter.getFlightDetail(i).isOneWayDiscountApplied()) {
                    returnAdapter.getFlightDetail(i).setOneWayDiscountApplied(false);
                }
                if (returnAdapter.getFlightDetail(i).isShowDiscountedFare()) {
                    returnAdapter.getFlightDetail(i).setShowDiscountedFare(false);
                }
            }
        }
    }

    /**
     * Clears selection and discount state on every return item; fare selections stay only on the
     * item at selectedPosition.
     */
    private void resetReturnSelection(int selectedPosition, boolean isUserAction) {
        if (returnAdapter != null && returnAdapter.getItemCount() > 0) {
            for (int i = 0; i < returnAdapter.getItemCount(); i++) {
                returnAdapter.getFlightDetail(i).setSelected(false);
                if (i != selectedPosition) {
                    returnAdapter.resetFareSelection(returnAdapter.getFlightDetail(i).getAllFares());
                }
                if (returnAdapter.getFlightDetail(i).isComboFareApplied()) {
                    returnAdapter.getFlightDetail(i).setComboFareApplied(false);
                } else if (returnAdapter.getFlightDetail(i).isOneWayDiscountApplied()) {
                    returnAdapter.getFlightDetail(i).setOneWayDiscountApplied(false);
                }
                returnAdapter.getFlightDetail(i).setShowDiscountedFare(false);
            }
        }
        // Depart items are cleared only for user actions, so a programmatic reselection keeps the
        // depart list's discounts.
        if (onwardAdapter != null && onwardAdapter.getItemCount() > 0 && isUserAction) {
            for (int i = 0; i < onwardAdapter.getItemCount(); i++) {
                if (onwardAdapter.getFlightDetailsAt(i).isShowDiscountedFare()) {
                    onwardAdapter.getFlightDetailsAt(i).setShowDiscountedFare(false);
                }
                if (onwardAdapter.getFlightDetailsAt(i).isComboFareApplied()) {
                    onwardAdapter.getFlightDetailsAt(i).setComboFareApplied(false);
                } else if (onwardAdapter.getFlightDetailsAt(i).isOneWayDiscountApplied()) {
                    onwardAdapter.getFlightDetailsAt(i).setOneWayDiscountApplied(false);
                }
            }
        }
    }

    /**
     * Returns the index of the first fare of the given type. It returns 0 when the list is null,
     * nothing matches or the type is unknown; a list of a corporate fare then a regular fare gives
     * 1 for "Regular Fare".
     */
    private int findFareIndex(List<AllFare> list, String fareType) {
        int index = 0;
        if (list == null) {
            return index;
        }

        switch (fareType) {
            case "Regular Fare":
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isCorporateType()) {
                        index = i;
                        break;
                    }
                }
                break;
            case "Corporate Fare":
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCorporateType()) {
                        index = i;
                        break;
                    }
                }
                break;
        }
        return index;
    }

    /**
     * Sets initial properties and values to the views
     */
    private void setProperties() {

        // Runs after initViews and initialiseData, which create the views and adapters used here.
        dimBackgroundView.setOnClickListener(calendarToggleListener);

        departRecycler.setAdapter(onwardAdapter);
        returnRecycler.setAdapter(returnAdapter);

        // For official SME users, the return list's own click and long-click listeners are
        // removed.
        if (isSmeUser && SMEController.getInstance().isSmeOfficial()) {
            returnRecycler.setOnLongClickListener(null);
            returnRecycler.setOnClickListener(null);
        }

        // The header sort buttons open the sort dialog for one side: TRUE for depart and FALSE for
        // return.
        View v = getView().findViewById(R.id.onward_sort_linearlayout);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundTripSortListener.showRoundTripSortDialog(Boolean.TRUE);
            }
        });

        View returnSortLayout = getView().findViewById(R.id.return_sort_linearlayout);
        returnSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundTripSortListener.showRoundTripSortDialog(Boolean.FALSE);
            }
        });

        // All three reset buttons, in the depart column, the return column and the shared empty
        // view, go to the same activity callback.
        departResetFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterListener.onResetFilterClick();
            }
        });

        returnResetFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterListener.onResetFilterClick();
            }
        });

        emptyResetFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilterListener.onResetFilterClick();
            }
        });

        sortDepartTimeLayout = (LinearLayout) getActivity().findViewById(R.id.sort_departtime_linearlayout);
        sortPriceContainer = (LinearLayout) getActivity().findViewById(R.id.sort_price_linearlayout);
        returnSortDepartTimeLayout = (LinearLayout) getActivity().findViewById(R.id.return_sort_departtime_linearlayout);

        setAirlineTabsEnabled(true);

        // Sets the initial footer price from the first row of each list; skipped when either list
        // is empty.
        if (onwardAdapter.getItemCount() > 0 && returnAdapter.getItemCount() > 0) {
            currentFare = getTotalFare(onwardAdapter.getFlightDetailsAt(0), returnAdapter.getFlightDetail(0));

            // Adds the three stored passenger counts; 2, 1 and 0 give "3 Travellers", and a total
            // of one uses the singular.
            int[] paxArrayDepref = FlightSharedPreferenceUtils.getFlightBookingPax(requireContext());

            int totalTravellerCountDepref = paxArrayDepref[0] + paxArrayDepref[1] + paxArrayDepref[2];
            String paxText;

            if (totalTravellerCountDepref > 1) {
                paxText = totalTravellerCountDepref + " Travellers";
                paxCountText.setText(paxText);
            } else {
                paxText = totalTravellerCountDepref + " Traveller";
                paxCountText.setText(paxText);
            }

            totalPriceText.setText(TextFormatter.formatPriceValue(currentFare, hostActivity));
            // The struck-through price is the plain sum of both first rows' selected fares, shown
            // only when the computed fare is lower: 9500 against 9000 shows 9500 struck through.
            float strikeOffTotalAmount = onwardAdapter.getFlightDetailsAt(0).getAllFares().get(onwardAdapter.getFlightDetailsAt(0).getSelectedFareIndex()).getTotalFare() + returnAdapter.getFlightDetail(0).getAllFares().get(returnAdapter.getFlightDetail(0).getSelectedFareIndex()).getTotalFare();
            if (currentFare < strikeOffTotalAmount) {
                strikeOffPriceText.setText(TextFormatter.formatPriceValue(strikeOffTotalAmount, hostActivity));
                strikeOffPriceText.setPaintFlags(strikeOffPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                strikeOffPriceText.setVisibility(View.VISIBLE);
            } else {
                strikeOffPriceText.setVisibility(View.GONE);
            }
        }
        // The proceed button belongs to the activity layout, so its listener is set through the
        // host activity.
        hostActivity.findViewById(R.id.proceed_button).setOnClickListener(proceedClickListener);
        setHeaderDetails();
        sortTabLayout = (TabLayout) getView().findViewById(R.id.tab_layout_special_fare);
        sortTabLayout.setTabRippleColor(null);

        departDateText = (TextView) getView().findViewById(R.id.depart_date_textview);
        LinearLayout destinationDateLayout = (LinearLayout) getView().findViewById(R.id.llDestinationDate);
        LinearLayout departureDateLayout = (LinearLayout) getView().findViewById(R.id.llDepartureDate);

        // With TalkBack on, the accessible material range picker is used. Otherwise the activity's
        // own date screen opens, with the bottom bar hidden and no bottom margin while it is up.
        RelativeLayout calendarIcon = (RelativeLayout) getView().findViewById(R.id.ivCalendar);
        calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isTalkBackEnabled = TalkBackUtils.isTalkBackEnabled(requireContext());
                if (isTalkBackEnabled) {
                    showDateRangePicker();
                } else {
                    bottomBarStub.setVisibility(View.INVISIBLE);
                    resetBottomMargin();
                    dateClickListener.onDateClicked(true, returnDate != null, true);
                    if (bottomBarView != null) {
                        bottomBarView.setVisibility(View.GONE);
                        setBottomMargin(0);
                    }
                    trackDateChange("Depart Date Changed");
                }
            }
        });

        returnDateText = (TextView) getView().findViewById(R.id.return_date_textview);

        // Created once and reused by the footer click and by showPriceSummary, which borrows its
        // tag.
        if (footerDialog == null) {
            footerDialog = new FooterFlightDetailsDialog();
        }

        if (!departOrigin.equalsIgnoreCase("GOI") && !departDestination.equalsIgnoreCase("GOX") && !returnOrigin.equalsIgnoreCase("GOI")
                && !returnDestination.equalsIgnoreCase("GOX")) {
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        // Shows the flight summary for the selected rows of both lists.
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footerDialog.setFlightsSummary(getActivity(), onwardAdapter.getFlightDetailsAt(onwardAdapter.getSelectedPosition()), returnAdapter.getFlightDetail(returnAdapter.getSelectedPosition()),
                        departOrigin, departDestination);
                footerDialog.show(requireActivity().getSupportFragmentManager(), footerDialog.getTag());
            }
        });
    }

    /**
     * Returns true when the back press was used to close the calendar panel. The panel can only
     * have opened with loaded fare rates, so openFareCalendar goes on to toggleFareCalendar, which
     * closes it. Otherwise the bottom bar is shown again and false lets the activity handle back.
     */
    public boolean handleBackPress() {
        if (!calendarPanelOpen) {
            if (getActivity() != null) {
                ((FlightSearchResultsActivity) getActivity()).setBottomBarVisible(true);
            }
            return false;
        } else {
            openFareCalendar();
            return true;
        }
    }

    /**
     * Answer from the special fare sheet. True shows the price summary. False opens the branded
     * fare picker when both sides have branded fares, or else hands the pair to the activity.
     */
    @Override
    public void onFareUpdate(boolean isSpecialReturnFare) {

        if (isSpecialReturnFare) {
            showPriceSummary();
        } else {
            FlightDetails departFlightDetails = onwardAdapter.getSelectedFlightDetails();
            FlightDetails returnFlightDetails = returnAdapter.getSelectedFlight();
            FlightSearchResultsActivity flightSearchResultsActivity = (FlightSearchResultsActivity) getActivity();
            FlightSearchQueryObject queryObject = null;
            if (flightSearchResultsActivity != null) {
                queryObject = flightSearchResultsActivity.getQueryObject();
            }

            if (departFlightDetails != null && returnFlightDetails != null) {
                departFlightDetails.hasOtherBrandedFare();
                returnFlightDetails.hasOtherBrandedFare();

                if (departFlightDetails.hasOtherBrandedFare() && returnFlightDetails.hasOtherBrandedFare() && getBrandedFareList() != null && getBrandedFareList().size() > 0 && getReturnBrandedFareList() != null && getReturnBrandedFareList().size() > 0) {
                    DomesticRoundTripBrandedFareFragment domesticRoundTripBrandedFareFragment = new DomesticRoundTripBrandedFareFragment(departFlightDetails, allDepartList, queryObject, getBrandedFareList(), brandedFareClickListener, getDepartBrandedFareIndices(), true, returnFlightDetails, getReturnBrandedFareList(), getReturnBrandedFareIndices(), allReturnList);
                    domesticRoundTripBrandedFareFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "tag");
                    return;
                } else {
                    domesticFlightListener.onFlightSelected(onwardAdapter.getSelectedFlightDetails(), returnAdapter.getSelectedFlight(), currentFare, comboDetails, false);
                    return;
                }
            }

            // Reached only when a side has no selected flight; the activity is still called with
            // whatever the adapters hold.
            domesticFlightListener.onFlightSelected(onwardAdapter.getSelectedFlightDetails(), returnAdapter.getSelectedFlight(), currentFare, comboDetails, false);
        }
    }

    /**
     * Stores the return route shown in the headers. The date must be yyyy-MM-dd, the format
     * toggleFareCalendar parses.
     */
    public void setReturnRoute(String origin, String destination, String date) {
        returnOrigin = origin;
        returnDestination = destination;
        returnDate = date;
    }

    /**
     * Stores the cancellation slabs, care program and search results, and passes the slabs to each
     * adapter that already exists; errors from the adapters are only logged.
     */
    public void setYatraCareDetails(FlightSearchResults.YatraCancelProgSlabs cancelSlabs, FlightSearchResults.YatraCareProgram careProgram,
            FlightSearchResults searchResults) {
        this.yatraCancelSlabs = cancelSlabs;
        this.yatraCareProgram = careProgram;
        flightSearchResults = searchResults;
        try {
            if (onwardAdapter != null) {
                onwardAdapter.setCancelProgSlabs(cancelSlabs);
            }
            if (returnAdapter != null) {
                returnAdapter.setYatraCancelSlabs(cancelSlabs);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Initialises the views and adds click listeners to the relevant components
     */
    public void initViews() {
        // Needs both the host activity from onAttach and this fragment's view, so it runs from
        // onActivityCreated.
        bottomBarStub = hostActivity.findViewById(R.id.bottom_bar_view_stub);
        bottomBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomBarParams.addRule(RelativeLayout.ALIGN_BOTTOM, hostActivity.findViewById(R.id.main_content).getId());

        // The stub is present only the first time: ViewStub.inflate replaces it with the inflated
        // layout, so later calls find the bar by its own id.
        if (bottomBarStub != null) {
            bottomBarStub.setLayoutResource(R.layout.bottom_bar_stub);
            bottomBarStub.setLayoutParams(bottomBarParams);
            bottomBarView = (ViewGroup) bottomBarStub.inflate();
        } else {
            bottomBarView = hostActivity.findViewById(R.id.bottom_bar);
        }

        LayoutInflater footerInflator = hostActivity.getLayoutInflater();
        // Inflated without attaching, so its layout params can be set to sit at the bottom before
        // it is added.
        roundTripFooter = (RelativeLayout) footerInflator.inflate(R.layout.round_trip_footer, bottomBarView, false);
        bottomBarParams = (RelativeLayout.LayoutParams) roundTripFooter.getLayoutParams();
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        roundTripFooter.setLayoutParams(bottomBarParams);

        bottomBarView.addView(roundTripFooter);

        // The fare graph container sits above the footer and stays hidden until the calendar
        // opens.
        bottomBarParams = (RelativeLayout.LayoutParams) bottomBarView.findViewById(R.id.air_fare_graph_frame_container).getLayoutParams();
        bottomBarParams.addRule(RelativeLayout.ABOVE, roundTripFooter.getId());

        airFareGraphContainer = bottomBarView.findViewById(R.id.air_fare_graph_frame_container);
        airFareGraphContainer.setVisibility(View.GONE);

        cancellationLayout = getView().findViewById(R.id.layout_yatra_cancellation);
        monthYearLayout = (LinearLayout) getView().findViewById(R.id.parent_tv_month_year);

        cancellationText = (TextView) getView().findViewById(R.id.tv_yatra);
        cancelIcon = (ImageView) getView().findViewById(R.id.iv_cancel_icon);
        careInfoIcon = getView().findViewById(R.id.iv_yatra_care_info_icon);
        careInfoIcon.setOnClickListener(this);
        // The dim layer also comes from a stub the first time and is looked up afterwards.
        ViewStub dimScreenViewStub = (ViewStub) bottomBarView.findViewById(R.id.dim_screen_view_stub);

        if (dimScreenViewStub == null) {
            dimBackgroundView = bottomBarStub.findViewById(R.id.dim_background_view);
        } else {
            dimBackgroundView = dimScreenViewStub.inflate();
        }
        dimBackgroundView.setVisibility(View.GONE);

        selectedMonthText = (TextView) hostActivity.findViewById(R.id.tvSelectedMonth);
        selectedYearText = (TextView) hostActivity.findViewById(R.id.tvSelectedYear);

        returnLayout = (RelativeLayout) hostActivity.findViewById(R.id.returnresults_linearlayout);
        departLayout = (RelativeLayout) hostActivity.findViewById(R.id.departresults_linearlayout);
        returnEmptyView = hostActivity.findViewById(R.id.include_return_empty_view);
        departEmptyView = hostActivity.findViewById(R.id.include_depatrt_empty_view);
        returnResetFilterView = (TextView) returnLayout.findViewById(R.id.button_reset_filter);
        departResetFilterView = (TextView) departEmptyView.findViewById(R.id.button_reset_filter);

        totalPriceText = (TextView) hostActivity.findViewById(R.id.txt_total_price);
        paxCountText = (TextView) hostActivity.findViewById(R.id.txt_for_x_night);
        rupeeSymbolText = (TextView) hostActivity.findViewById(R.id.rupee_symbol_textview);
        totalAmountText = (TextView) hostActivity.findViewById(R.id.txt_total_amount);
        eCashText = (TextView) hostActivity.findViewById(R.id.txt_ecash);
        strikeOffPriceText = (TextView) hostActivity.findViewById(R.id.txt_stike_off_price);
        flightDetailsText = (TextView) hostActivity.findViewById(R.id.txt_flight_details);

        departAirlineLogo = (ImageView) hostActivity.findViewById(R.id.depart_airline_logo_imageview);
        returnAirlineLogo = (ImageView) hostActivity.findViewById(R.id.return_airline_logo_imageview);

        footerLayout = (LinearLayout) hostActivity.findViewById(R.id.footer_flight_details_linear_layout);
        footerLayout.setVisibility(View.GONE);

        preloaderLayout = (LinearLayout) hostActivity.findViewById(R.id.preloader_layout_flight_roundtrip);
        preloaderLayout.setVisibility(View.VISIBLE);

        departRecycler = (RecyclerView) hostActivity.findViewById(R.id.recyclerViewDeparture);
        returnRecycler = (RecyclerView) hostActivity.findViewById(R.id.recyclerViewReturn);
        ViewCompat.setNestedScrollingEnabled(returnRecycler, true);
        ViewCompat.setNestedScrollingEnabled(departRecycler, true);

        // The airline tabs stay hidden unless setAirlineTabVisible(true) was called earlier.
        if (!airlineTabVisible) {
            ((FlightSearchResultsActivity) hostActivity).setAirlineTabsVisible(false);
        }
        // Starts in the loading state; hide() and setLoadingViews(false) bring the content back.
        setLoadingViews(hostActivity, true);

        emptyView = getView().findViewById(R.id.include_empty_view);
        emptyResetFilterView = (TextView) emptyView.findViewById(R.id.button_reset_filter);
        emptyView.setVisibility(View.GONE);

        // The special fare banner is handed to the activity, and its close button hides it on this
        // screen.
        fareLayout = (RelativeLayout) getView().findViewById(R.id.flightFare);
        ((FlightSearchResultsActivity) getActivity()).showSpecialFareLayout(fareLayout);
        fareLayout.findViewById(R.id.rlClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFareLayout();
            }
        });
    }

    /**
     * Up arrow for ascending, down arrow for descending.
     */
    public void setReturnSortIcon(boolean isAscending) {
        if (isAscending) {
            ((ImageView) getView().findViewById(R.id.return_sort_type_icon))
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_arrow_upward));
        } else {
            ((ImageView) getView().findViewById(R.id.return_sort_type_icon))
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_arrow_downward));
        }
    }

    /**
     * Updates the savings and total price in the footer for the selected flights
     */
    public void updateFareSummary(boolean isDepartSelected) {
        // Prices the selected pair into the footer through showSavings. Only pairs with the same
        // airline code are handled, and the strike-off text is hidden first, so a pair with no
        // saving shows none.
        if (onwardAdapter.getItemCount() > 0 && returnAdapter.getItemCount() > 0) {
            if ((hostActivity != null) && (hostActivity.findViewById(R.id.txt_stike_off_price) != null)) {
                hostActivity.findViewById(R.id.txt_stike_off_price).setVisibility(View.GONE);
            }
            FlightDetails firstDepartEntry = onwardAdapter.getFlightDetailsAt(onwardAdapter.getSelectedPosition());
            FlightDetails returnFlightEntry = returnAdapter.getFlightDetail(returnAdapter.getSelectedPosition());
            AllFare depart = firstDepartEntry.getAllFares().get(firstDepartEntry.getSortIndex());
            AllFare returnFlight = returnFlightEntry.getAllFares().get(returnFlightEntry.getSortIndex());
            boolean isOnwardFlightCorporate = depart.isCorporateFare();
            boolean isReturnFlightCorporate = returnFlight.isCorporateFare();

            if (firstDepartEntry.getAirlineCode().equals(returnFlightEntry.getAirlineCode())) {
                String getAirlineStatus = firstDepartEntry.getAirlineStatus();
                if (CommonUtils.isNullOrEmpty(getAirlineStatus)) {
                    getAirlineStatus = "";
                }
                // Status "both": both items must carry the combo flag. The combo total comes from
                // the map built for the side just chosen: the return-id map after a depart choice,
                // the depart-id map after a return choice.
                if ("both".equalsIgnoreCase(getAirlineStatus)) {
                    if (firstDepartEntry.isComboFareApplied() && returnFlightEntry.isComboFareApplied()) {
                        float combinedFareCombination;
                        if (totalFareByReturnId != null && perAdultFareByReturnId != null && totalFareByDepartId != null) {
                            if (isDepartSelected && totalFareByReturnId.containsKey(returnFlight.getFareId())) {
                                combinedFareCombination = totalFareByReturnId.get(returnFlight.getFareId()).floatValue();
                            } else if (!isDepartSelected && totalFareByDepartId.containsKey(depart.getFareId())) {
                                combinedFareCombination = totalFareByDepartId.get(depart.getFareId()).floatValue();
                            } else {
                                combinedFareCombination = 0.0F;
                            }
                        } else {
                            combinedFareCombination = 0.0F;
                        }
                        float finalFare = depart.getTotalFare() + returnFlight.getTotalFare();
                        float travellingSaving;
                        // The saving is the separate total minus the combo total: 5000 + 4500 =
                        // 9500 against 9000 saves 500 and shows 9000. A missing or higher combo
                        // shows 9500 with no saving line.
                        if (combinedFareCombination < finalFare && combinedFareCombination > 0.0F) {
                            travellingSaving = finalFare - combinedFareCombination;
                        } else {
                            travellingSaving = 0.0F;
                        }
                        if (travellingSaving > 0.0F) {
                            showSavings(travellingSaving, combinedFareCombination);
                        } else {
                            showSavings(0.0F, finalFare);
                        }
                    }
                } else if ("one".equalsIgnoreCase(getAirlineStatus) && firstDepartEntry.getAirlineName().equalsIgnoreCase(returnFlightEntry.getAirlineName())
                        && (depart.hasSpecialReturnFare() || returnFlight.hasSpecialReturnFare())) {
                    // Status "one" with a special return fare on either side. When both sides
                    // qualify, each uses its special fare if it is positive and below the total:
                    // 5000 with 4600 and 4800 with 4500 save 400 + 300 = 700 at 9100. Nothing is
                    // shown when neither saves.
                    if (depart.hasSpecialReturnFare() && returnFlightEntry.isOneWaySpecialFare()) {
                        float departSaving;
                        float revisedDepartFare;
                        if (depart.getSpecialFare() < depart.getTotalFare() && depart.getSpecialFare() > 0.0F) {
                            departSaving = depart.getTotalFare() - depart.getSpecialFare();
                            revisedDepartFare = depart.getSpecialFare();
                        } else {
                            revisedDepartFare = depart.getTotalFare();
                            departSaving = 0.0F;
                        }
                        float returnSaving;
                        float revisedReturnFare;
                        if (returnFlight.getSpecialFare() < returnFlight.getTotalFare() && returnFlight.getSpecialFare() > 0.0F) {
                            returnSaving = returnFlight.getTotalFare() - returnFlight.getSpecialFare();
                            revisedReturnFare = returnFlight.getSpecialFare();
                        } else {
                            revisedReturnFare = returnFlight.getTotalFare();
                            returnSaving = 0.0F;
                        }
                        if (departSaving > 0.0F || returnSaving > 0.0F) {
                            showSavings(departSaving + returnSaving, revisedDepartFare + revisedReturnFare);
                        }
                    } else if (depart.hasSpecialReturnFare() && !returnFlight.hasSpecialReturnFare() && depart.getSpecialFare() > 0.0F) {
                        // Depart special only: the saving applies when both fares are corporate or
                        // neither is; a mixed pair shows the plain sum with no saving.
                        if (isOnwardFlightCorporate && isReturnFlightCorporate || !isOnwardFlightCorporate && !isReturnFlightCorporate) {
                            if (depart.getSpecialFare() < depart.getTotalFare()) {
                                showSavings(depart.getTotalFare() - depart.getSpecialFare(), depart.getSpecialFare() + returnFlight.getTotalFare());
                            }
                        } else {
                            showSavings(0.0F, depart.getTotalFare() + returnFlight.getTotalFare());
                        }
                    } else if (!depart.hasSpecialReturnFare() && returnFlight.hasSpecialReturnFare() && returnFlight.getSpecialFare() > 0.0F) {
                        // Return special only, with the same corporate rule as the depart case.
                        if (isOnwardFlightCorporate && isReturnFlightCorporate || !isOnwardFlightCorporate && !isReturnFlightCorporate) {
                            if (returnFlight.getSpecialFare() < returnFlight.getTotalFare()) {
                                showSavings(returnFlight.getTotalFare() - returnFlight.getSpecialFare(), returnFlight.getSpecialFare() + depart.getTotalFare());
                            }
                        } else {
                            showSavings(0.0F, depart.getTotalFare() + returnFlight.getTotalFare());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills both route headers from the stored routes and dates and gives each a spoken
     * description; from Android P they are also marked as accessibility headings.
     */
    public void setHeaderDetails() {
        ((TextView) hostActivity.findViewById(R.id.depart_origin_textview)).setText(departOrigin);
        ((TextView) hostActivity.findViewById(R.id.depart_dest_textview)).setText(departDestination);
        ((LinearLayout) hostActivity.findViewById(R.id.depart_relativelayout)).setContentDescription(departOrigin + " to " + departDestination + FlightTextFormatter.formatRoundtripListviewHeaderDate(departDate) + " onward");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((LinearLayout) hostActivity.findViewById(R.id.depart_relativelayout)).setAccessibilityHeading(true);
        }
        setHeaderDate(FlightTextFormatter.formatRoundtripListviewHeaderDate(departDate),
                R.id.depart_date_textview);

        ((TextView) hostActivity.findViewById(R.id.return_origin_textview)).setText(returnOrigin);
        ((TextView) hostActivity.findViewById(R.id.return_dest_textview)).setText(returnDestination);
        setHeaderDate(FlightTextFormatter.formatRoundtripListviewHeaderDate(returnDate),
                R.id.return_date_textview);
        ((LinearLayout) hostActivity.findViewById(R.id.return_relativelayout)).setContentDescription(returnOrigin + " to " + returnDestination + FlightTextFormatter.formatRoundtripListviewHeaderDate(returnDate) + " return");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((LinearLayout) hostActivity.findViewById(R.id.return_relativelayout)).setAccessibilityHeading(true);
        }
    }

    public void showRoundTripHeaders(Context context) {
        // The bottom bar follows the activity's hidden flag. Errors are swallowed, for example
        // when the context is not an activity or a view is missing.
        try {
            Activity fragmentActivity = (Activity) context;
            fragmentActivity.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            fragmentActivity.findViewById(R.id.depart_relativelayout).setVisibility(View.VISIBLE);
            fragmentActivity.findViewById(R.id.return_relativelayout).setVisibility(View.VISIBLE);

            if (hostActivity != null && ((FlightSearchResultsActivity) hostActivity).isBottomBarHidden()) {
                bottomBarView.setVisibility(View.GONE);
            } else {
                bottomBarView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the bottom bar again if it was hidden
     */
    public void showBottomBar() {
        // Only a stub marked GONE is brought back, and the content frame's bottom margin is
        // restored to the bar height.
        if (bottomBarStub != null && bottomBarStub.getVisibility() == View.GONE) {
            bottomBarStub.setVisibility(View.VISIBLE);
            setBottomMargin((int) getResources().getDimension(R.dimen.bottombar_height));
        }
    }

    /**
     * Hides the round trip headers and bottom bar while loading, shows them otherwise
     */
    public void setLoadingViews(Context context, boolean isLoading) {
        // Loading hides the route headers, buttons and bottom bar and shows the activity's loader;
        // the other state shows them again. An activity with a hidden bottom bar gets INVISIBLE
        // instead of VISIBLE.
        try {
            Activity fragmentActivity = (Activity) context;
            if (isLoading) {
                fragmentActivity.findViewById(R.id.special_returnfare_linearlayout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.flight_roundtrip_from_button_layout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.flight_roundtrip_to_button_layout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.depart_relativelayout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.return_relativelayout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.divider).setVisibility(View.GONE);
                bottomBarView.setVisibility(View.GONE);
                ((FlightSearchResultsActivity) fragmentActivity).setLoadingVisible(true);
            } else {
                fragmentActivity.findViewById(R.id.special_returnfare_linearlayout).setVisibility(View.VISIBLE);
                fragmentActivity.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                fragmentActivity.findViewById(R.id.flight_roundtrip_from_button_layout).setVisibility(View.VISIBLE);
                fragmentActivity.findViewById(R.id.flight_roundtrip_to_button_layout).setVisibility(View.VISIBLE);
                fragmentActivity.findViewById(R.id.depart_relativelayout).setVisibility(View.VISIBLE);
                fragmentActivity.findViewById(R.id.return_relativelayout).setVisibility(View.VISIBLE);
                fragmentActivity.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                if (hostActivity != null && ((FlightSearchResultsActivity) hostActivity).isBottomBarHidden()) {
                    bottomBarView.setVisibility(View.INVISIBLE);
                } else {
                    bottomBarView.setVisibility(View.VISIBLE);
                }
                // The airline tabs reappear only if they were enabled for this search.
                if (airlineTabVisible) {
                    ((FlightSearchResultsActivity) hostActivity).setAirlineTabsVisible(true);
                }
                ((FlightSearchResultsActivity) fragmentActivity).setLoadingVisible(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the content frame's bottom margin. bottomBarParams is overwritten with the content
     * frame's own layout params.
     */
    public void setBottomMargin(int margin) {
        if (bottomBarParams != null && hostActivity != null && hostActivity.findViewById(R.id.content_frame) != null) {
            FrameLayout contentFrame = (FrameLayout) hostActivity.findViewById(R.id.content_frame);
            if (contentFrame != null) {
                bottomBarParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
                bottomBarParams.bottomMargin = margin;
                contentFrame.setLayoutParams(bottomBarParams);
            }
        }
    }

    /**
     * Selects the depart flight at the given position and updates the fares of both lists
     */
    public void onDepartFlightSelected(int position, boolean adjustScrollPosition) {

        // Recorded only while still 0, so refreshSelectionDelayed can restore it.
        if (this.firstDepartPosition == 0) {
            firstDepartPosition = position;
        }

        // Set before pricing, so getTotalFare reads the return-id combo map built for this depart.
        lastSelectedWasDepart = true;
        try {
            // When adjustScrollPosition is false, as in selectSpecialReturnDepartFlight, or a list
            // is empty, the reselection is skipped and only the summary is refreshed.
            if (adjustScrollPosition && position < onwardAdapter.getItemCount() && returnList.size() != 0 && departList.size() != 0) {
                // Clears flags on both lists before new ones are computed for this pair.
                resetDepartSelection(position, adjustScrollPosition);
                selectedDepartFlight = onwardAdapter.getFlightDetailsAt(position);
                selectedReturnFlight = returnAdapter.getSelectedFlight();
                AllFare dAf = selectedDepartFlight.getAllFares().get(selectedDepartFlight.getSortIndex());
                AllFare rAf = selectedReturnFlight.getAllFares().get(selectedReturnFlight.getSortIndex());
                dAf.isCorporateFare();
                boolean isReturnFlightCorporate = rAf.isCorporateFare();
                String selectedDepartAirline = selectedDepartFlight.getAirlineName();
                String selectedReturnAirline = selectedReturnFlight.getAirlineName();

                onwardAdapter.getFlightDetailsAt(position).setSelected(true);
                onwardAdapter.setSelectedPosition(position);
                onwardAdapter.setSelectedFlightDetails(onwardAdapter.getFlightDetailsAt(position));

                // Cancellation cover shows only when both flights offer it and all four amounts
                // are non-zero.
                if (selectedDepartFlight.isCancellationAvailable() && selectedReturnFlight.isCancellationAvailable() && selectedReturnFlight.getCancellationAmount() != 0 && selectedReturnFlight.getCancellationAmountPerPax() != 0 && selectedDepartFlight.getCancellationAmount() != 0 && selectedDepartFlight.getCancellationAmountPerPax() != 0) {
                    setCancellationAvailability(true);
                } else {
                    setCancellationAvailability(false);
                }

                // The pair's airline statuses decide how discounts spread. Same airline with "one"
                // uses the same-airline special fare. A mixed "one"/"both" pair applies one-way
                // fares on one list and combo fares on the other. Two "one" flights apply one-way
                // fares on both lists.
                if (selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline) && selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("ONE")) {
                    applySameAirlineSpecialFare(departList, returnList, selectedDepartAirline);
                } else if (selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("ONE") && selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("BOTH")) {
                    applyOneWaySpecialFare(departList, selectedReturnFlight.getAirlineName(), false);
                    buildReturnComboFares(position, comboDetails);
                    if (returnList.size() != 0) {
                        applyReturnComboFares(perAdultFareByReturnId, returnList, selectedDepartFlight);
                    }

                } else if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("ONE") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("BOTH")) {
                    applyOneWaySpecialFare(returnList, selectedDepartFlight.getAirlineName(), true);
                    buildDepartComboFares(position, comboDetails);
                    if (departList.size() != 0) {
                        applyDepartComboFares(perAdultFareByDepartId, departList, selectedReturnFlight);
                    }
                } else if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("one") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("one")) {
                    applyOneWaySpecialFare(departList, selectedReturnFlight.getAirlineName(), false);
                    applyOneWaySpecialFare(returnList, selectedDepartFlight.getAirlineName(), true);
                }
                // The chosen depart item shows its own special fare when it is a same-airline
                // "one" flight with a positive special below its total and the return fare is not
                // corporate.
                if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("one") && dAf.getTotalFare() > dAf.getSpecialFare() && dAf.getSpecialFare() > 0 && selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline) && !isReturnFlightCorporate) {
                    onwardAdapter.getFlightDetailsAt(position).setOneWayDiscountApplied(true);
                    onwardAdapter.getFlightDetailsAt(position).setShowDiscountedFare(true);
                }

                // Two "both" flights of different airlines rebuild and apply combo fares on both
                // lists; a same-airline "both" depart reprices only the return list.
                if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && !selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline)) {
                    buildReturnComboFares(position, comboDetails);
                    buildDepartComboFares(position, comboDetails);
                    if (returnList.size() != 0 && departList.size() != 0) {
                        applyReturnComboFares(perAdultFareByReturnId, returnList, selectedDepartFlight);
                        applyDepartComboFares(perAdultFareByDepartId, departList, selectedReturnFlight);
                    }
                } else if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline)) {
                    buildReturnComboFares(position, comboDetails);
                    if (returnList.size() != 0) {
                        applyReturnComboFares(perAdultFareByReturnId, returnList, selectedDepartFlight);
                    }
                }
                // resetDepartSelection cleared the return's selected mark, so it is set again
                // here.
                returnAdapter.getSelectedFlight().setSelected(true);
            }

            // Runs even when the block above was skipped.
            updateFareSummary(true);
            try {
                if (onwardAdapter.getItemCount() > 0) {
                    ((FlightSearchResultsActivity) getActivity()).setSelectedDepartDetails(onwardAdapter.getFlightDetailsAt(position));
                    // The selected depart is also stored by the activity and the shared utility; a
                    // failure there is logged without undoing the selection.
                    FlightCommonUtils.storeDepartDataForDomesticRoundtripFlight(position, onwardAdapter, getActivity());
                }

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Runs the proceed button's listener as if it were tapped, then clears the recorded first
     * positions.
     */
    public void clickProceed() {
        Button proceedLauncher = (Button) hostActivity.findViewById(R.id.proceed_button);
        proceedLauncher.callOnClick();
        firstDepartPosition = 0;
        firstReturnPosition = 0;
    }

    /**
     * Opens the fare calendar if its data is loaded, fetches the data otherwise
     */
    public void openFareCalendar() {
        // The fetch path ends in onServiceSuccess, which builds the rates and opens the panel.
        if (departFareGraphRates != null && departFareGraphRates.size() != 0 && returnFareGraphRates != null &&
                returnFareGraphRates.size() != 0) {
            toggleFareCalendar();
        } else {
            fetchFareCalendar();
        }
    }

    /**
     * Applies a dark colour and a size given in sp, converted to pixels for this screen, to
     * characters start to end-1. A size of 16 on a screen with scaled density 2 gives a 32 px
     * span.
     */
    public SpannableString getStyledText(String text, int start, int end, int size) {
        SpannableString stringToDisplay = new SpannableString(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#272727"));
        stringToDisplay.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources()
                .getDisplayMetrics());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(pixel);
        stringToDisplay.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringToDisplay;
    }

    /**
     * Selects the return flight at the given position and updates the fares of both lists
     */
    public void onReturnFlightSelected(int position, boolean adjustScrollPosition) {
        // Recorded only while still 0, so refreshSelectionDelayed can restore it.
        if (this.firstReturnPosition == 0) {
            firstReturnPosition = position;
        }

        // Set before pricing, so getTotalFare reads the depart-id combo map built for this return.
        lastSelectedWasDepart = false;
        try {
            if (adjustScrollPosition && position < returnAdapter.getItemCount() && departList.size() != 0 && returnList.size() != 0) {
                selectedDepartFlight = onwardAdapter.getSelectedFlightDetails();
                selectedReturnFlight = returnAdapter.getFlightDetail(position);
                AllFare dAf = selectedDepartFlight.getAllFares().get(selectedDepartFlight.getSortIndex());
                AllFare rAf = selectedReturnFlight.getAllFares().get(selectedReturnFlight.getSortIndex());
                String selectedDepartAirline = selectedDepartFlight.getAirlineName();
                String selectedReturnAirline = selectedReturnFlight.getAirlineName();
                boolean isDepartFlightCorporate = dAf.isCorporateFare();
                rAf.isCorporateFare();
                // adjustScrollPosition is always true inside this block, so the depart list's
                // discount flags are cleared as well.
                resetReturnSelection(position, adjustScrollPosition);
                returnAdapter.getFlightDetail(position).setSelected(true);
                returnAdapter.setSelectedPosition(position);
                returnAdapter.setSelectedFlight(returnAdapter.getFlightDetail(position));

                // Cancellation cover shows only when both flights offer it and all four amounts
                // are non-zero.
                if (selectedReturnFlight.isCancellationAvailable() && selectedDepartFlight.isCancellationAvailable() && selectedReturnFlight.getCancellationAmount() != 0 && selectedReturnFlight.getCancellationAmountPerPax() != 0 && selectedDepartFlight.getCancellationAmount() != 0 && selectedDepartFlight.getCancellationAmountPerPax() != 0) {
                    setCancellationAvailability(true);
                } else {
                    setCancellationAvailability(false);
                }

                // Same status-based choice as in onDepartFlightSelected, decided here from the
                // return flight's status.
                if (selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline) && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("ONE")) {
                    applySameAirlineSpecialFare(departList, returnList, selectedDepartAirline);
                } else if (selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("ONE") && selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("BOTH")) {
                    applyOneWaySpecialFare(departList, selectedReturnFlight.getAirlineName(), false);
                    buildReturnComboFares(position, comboDetails);
                    if (returnList.size() != 0) {
                        applyReturnComboFares(perAdultFareByReturnId, returnList, selectedDepartFlight);
                    }
                    // In this case the selected depart shows its plain fare.
                    selectedDepartFlight.setShowDiscountedFare(false);
                } else if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("ONE") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("BOTH")) {
                    applyOneWaySpecialFare(returnList, selectedDepartFlight.getAirlineName(), true);
                    buildDepartComboFares(position, comboDetails);
                    if (departList.size() != 0) {
                        applyDepartComboFares(perAdultFareByDepartId, departList, selectedReturnFlight);
                    }
                } else if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("one") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("one")) {
                    applyOneWaySpecialFare(departList, selectedReturnFlight.getAirlineName(), false);
                    applyOneWaySpecialFare(returnList, selectedDepartFlight.getAirlineName(), true);
                }
                // Mirror of the depart rule: the chosen return shows its special fare unless the
                // depart fare is corporate.
                if (selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("one") && rAf.getTotalFare() > rAf.getSpecialFare() && rAf.getSpecialFare() > 0.0F
                        && selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline) && !isDepartFlightCorporate) {
                    returnAdapter.getFlightDetail(position).setOneWayDiscountApplied(true);
                    returnAdapter.getFlightDetail(position).setShowDiscountedFare(true);
                }
                // Two "both" flights of different airlines reprice both lists; a same-airline
                // "both" return reprices only the depart list.
                if (selectedDepartFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && !selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline)) {
                    buildDepartComboFares(position, comboDetails);
                    buildReturnComboFares(position, comboDetails);
                    if (departList.size() != 0 && returnList.size() != 0) {
                        applyDepartComboFares(perAdultFareByDepartId, departList, selectedReturnFlight);
                        applyReturnComboFares(perAdultFareByReturnId, returnList, selectedDepartFlight);
                    }
                } else if (selectedReturnFlight.getAirlineStatus().equalsIgnoreCase("BOTH") && selectedDepartAirline.equalsIgnoreCase(selectedReturnAirline)) {
                    buildDepartComboFares(position, comboDetails);
                    if (departList.size() != 0) {
                        applyDepartComboFares(perAdultFareByDepartId, departList, selectedReturnFlight);
                    }
                }
                // Marks the depart selection again after the reset.
                onwardAdapter.getSelectedFlightDetails().setSelected(true);
            }
            updateFareSummary(false);
            try {
                if (returnAdapter.getItemCount() > 0) {
                    ((FlightSearchResultsActivity) getActivity()).setSelectedReturnDetails(returnAdapter.getFlightDetail(position));
                    FlightCommonUtils.storeReturnDataForDomesticRoundtripFlight(position, returnAdapter, getActivity());
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Updates the total price, savings, eCash and airline logos in the footer
     */
    public void updateFooterPrice() {
        // Does nothing while the activity hides the bottom bar.
        if (hostActivity != null && !((FlightSearchResultsActivity) hostActivity).isBottomBarHidden()) {
            if (onwardAdapter.getItemCount() > 0 && returnAdapter.getItemCount() > 0) {
                FlightDetails departFlight = onwardAdapter.getFlightDetailsAt(onwardAdapter.getSelectedPosition());
                FlightDetails returnFlight = returnAdapter.getFlightDetail(returnAdapter.getSelectedPosition());
                // totalFare and latestFare both hold the new price of the selected pair.
                float totalFare = latestFare = getTotalFare(departFlight, returnFlight);
                // For the first price, the animation starts and ends at the same value instead of
                // counting up from zero.
                if (currentFare == 0.0F) {
                    currentFare = totalFare;
                }
                totalPriceText.setVisibility(View.VISIBLE);
                priceAnimator.startAnimation(currentFare, latestFare, totalPriceText, rupeeSymbolText, hostActivity);
                currentFare = latestFare;
                // The saving line compares the plain sum of the sort-index fares with the priced
                // total: 9500 against 9000 shows 500.
                float strikeOffTotalAmount = departFlight.getAllFares().get(departFlight.getSortIndex()).getTotalFare()
                        + returnFlight.getAllFares().get(returnFlight.getSortIndex()).getTotalFare();
                // The two flights' eCash values are added and rounded by the shared utility; zero
                // or less hides the label.
                int eCashValue = FlightCommonUtils.roundOffECash(departFlight.getECash() + returnFlight.getECash());
                if (currentFare < strikeOffTotalAmount && currentFare > 0.0F) {
                    showRoundTripSavings(strikeOffTotalAmount - currentFare);
                } else {
                    strikeOffPriceText.setVisibility(View.GONE);
                }
                if (eCashText != null) {
                    if (eCashValue > 0) {
                        eCashText.setText("eCash \u20b9" + eCashValue);
                        eCashText.setVisibility(View.VISIBLE);
                    } else {
                        eCashText.setVisibility(View.GONE);
                    }
                }
                totalAmountText.setVisibility(View.GONE);
                FlightCommonUtils.getAirineLogoDrawable(departFlight.getAirlineCode(), getActivity(), departAirlineLogo);
                FlightCommonUtils.getAirineLogoDrawable(returnFlight.getAirlineCode(), getActivity(), returnAirlineLogo);
            } else {
                // An empty list blanks the footer and resets currentFare to 0, so the next price
                // starts fresh.
                totalPriceText.setText("");
                totalPriceText.setVisibility(View.INVISIBLE);
                currentFare = 0.0F;
                strikeOffPriceText.setText("");
                totalAmountText.setVisibility(View.GONE);
                if (eCashText != null) {
                    eCashText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the total fare of the two flights, applying combination or special fares when available
     */
    public float getTotalFare(FlightDetails departFlightDetails, FlightDetails returnFlightDetails) {
        float finalFare, originalDepartFare, originalReturnFare;
        boolean isReturnFlightCorporate;
        boolean isOnwardFlightCorporate;
        float revisedDepartFare;
        float revisedReturnFare;

        // Prices each side by the fare at its sort index; the plain sum is the default result.
        AllFare dAf = departFlightDetails.getAllFares().get(departFlightDetails.getSortIndex());
        AllFare rAf = returnFlightDetails.getAllFares().get(returnFlightDetails.getSortIndex());
        originalDepartFare = dAf.getTotalFare();
        originalReturnFare = rAf.getTotalFare();

        isOnwardFlightCorporate = dAf.isCorporateFare();
        isReturnFlightCorporate = rAf.isCorporateFare();

        finalFare = originalDepartFare + originalReturnFare;
        String selectedDepartFlightAirline = departFlightDetails.getAirlineCode();
        String selectedReturnFlightAirline = returnFlightDetails.getAirlineCode();
        boolean isAirlineSame =
                selectedDepartFlightAirline.equals(selectedReturnFlightAirline);

        // Only pairs with the same airline code get a status; different airlines keep the plain
        // sum.
        String getAirlineStatus = "";
        if (isAirlineSame) {
            if (!CommonUtils.isNullOrEmpty(departFlightDetails.getAirlineStatus())) {
                getAirlineStatus = departFlightDetails.getAirlineStatus();
            } else {
                getAirlineStatus = "";
            }
        }

        float combinedFareCombination = 0.0F;
        // Status "both": takes the combo total for the side chosen last and uses it only when it
        // is positive and below the plain sum. 5000 + 4500 = 9500 with a combo of 9000 returns
        // 9000.
        if (getAirlineStatus.equalsIgnoreCase("both")) {

            if (totalFareByDepartId != null && totalFareByReturnId != null) {
                if (lastSelectedWasDepart && totalFareByReturnId.containsKey(rAf.getFareId())) {
                    combinedFareCombination = totalFareByReturnId.get(rAf.getFareId());
                } else if (!lastSelectedWasDepart && totalFareByDepartId.containsKey(dAf.getFareId())) {
                    combinedFareCombination = totalFareByDepartId.get(dAf.getFareId());
                } else {
                    combinedFareCombination = 0.0F;
                }
            } else {
                combinedFareCombination = 0.0F;
            }

            finalFare = originalDepartFare + originalReturnFare;
            if (combinedFareCombination < finalFare && combinedFareCombination > 0.0F) {
                finalFare = combinedFareCombination;
            }

        } else if (getAirlineStatus.equalsIgnoreCase("one")) {
            // Status "one": a side's special fare counts only when it is positive and below its
            // total, and a one-sided special also needs both fares corporate or neither. A depart
            // of 5000 with a special of 4600 and a return of 4800 without one gives 9400.
            if (!dAf.hasSpecialReturnFare() && !rAf.hasSpecialReturnFare()) {
                finalFare = originalDepartFare + originalReturnFare;
            } else {
                if (dAf.hasSpecialReturnFare() && rAf.hasSpecialReturnFare()) {
                    if (dAf.getSpecialFare() < dAf.getTotalFare() && dAf.getSpecialFare() > 0)
                        revisedDepartFare = dAf.getSpecialFare();
                    else revisedDepartFare = dAf.getTotalFare();

                    if (rAf.getSpecialFare() < rAf.getTotalFare() && rAf.getSpecialFare() > 0)
                        revisedReturnFare = rAf.getSpecialFare();
                    else revisedReturnFare = rAf.getTotalFare();

                    finalFare = revisedDepartFare + revisedReturnFare;
                } else if (dAf.hasSpecialReturnFare() && !rAf.hasSpecialReturnFare() && dAf.getSpecialFare() > 0) {

                    if ((isReturnFlightCorporate && isOnwardFlightCorporate) || (!isReturnFlightCorporate && !isOnwardFlightCorporate)) {
                        if (dAf.getTotalFare() > dAf.getSpecialFare()) {
                            revisedDepartFare = dAf.getSpecialFare();
                            revisedReturnFare = rAf.getTotalFare();
                            finalFare = revisedDepartFare + revisedReturnFare;
                        } else {
                            finalFare = originalDepartFare + originalReturnFare;
                        }

                    } else {
                        finalFare = originalDepartFare + originalReturnFare;
                    }
                } else if (!dAf.hasSpecialReturnFare() && rAf.hasSpecialReturnFare() && rAf.getSpecialFare() > 0) {

                    if ((isReturnFlightCorporate && isOnwardFlightCorporate) || (!isReturnFlightCorporate && !isOnwardFlightCorporate)) {
                        if (rAf.getTotalFare() > rAf.getSpecialFare()) {
                            revisedReturnFare = rAf.getSpecialFare();
                            revisedDepartFare = dAf.getTotalFare();
                            finalFare = revisedDepartFare + revisedReturnFare;
                        } else {
                            finalFare = originalDepartFare + originalReturnFare;
                        }
                    } else {
                        finalFare = originalDepartFare + originalReturnFare;
                    }
                }
            }
        }
        return finalFare;
    }

    /**
     * Stores the flag even when detached, but restyles the views only while an activity is
     * attached.
     */
    public void setCancellationAvailability(boolean isAvailable) {
        isCancellationAvailable = isAvailable;
        if (getActivity() != null) {
            if (isAvailable) {
                cancelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_without_hand));
                cancellationLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.yatra_care_background_color));
                cancellationText.setText(getActivity().getResources().getString(R.string.yatra_cancelation_text_available));
                cancellationText.setTextColor(getActivity().getResources().getColor(R.color.yatra_care_text_color_green));
            } else {
                cancelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yt_cp_not_avlble));
                cancellationLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.yatra_cancel_background_color_red));
                cancellationText.setText(getActivity().getResources().getString(R.string.yatra_cancelation_not_text_available));
                cancellationText.setTextColor(getActivity().getResources().getColor(R.color.yatra_cancel_text_color_red));
            }
        }
    }

    /**
     * Sets the round trip saving and the total price in the footer; zero values are skipped
     *
     * @param roundTripSaving roundTripSaving as float
     * @param totalPrice      Total price as float
     */
    public void showSavings(float roundTripSaving, float totalPrice) {
        // A zero argument leaves its text view unchanged, so callers pass 0 to update only the
        // other part.
        if (roundTripSaving != 0) {
            final TextView roundTripSavings = (TextView) getMyActivity().findViewById(R.id.txt_stike_off_price);
            roundTripSavings.setVisibility(View.VISIBLE);
            String roundTripSavingText = "Roundtrip Savings " + TextFormatter
                    .formatPriceValue(roundTripSaving,
                            hostActivity);
            roundTripSavings.setText(roundTripSavingText);
        }
        if (totalPrice != 0) {
            ((TextView) hostActivity.findViewById(R.id.txt_total_price)).setText(
                    TextFormatter.formatPriceValue(totalPrice,
                            hostActivity));
        }
    }

    /**
     * Refreshes the Depart list with the given flights.
     */
    public void updateDepartList(List<FlightDetails> updatedList, boolean isRefreshSearch, String selectedAirline) {

        // The cancellation banner stays hidden until a selection sets it again.
        cancellationLayout.setVisibility(View.GONE);
        if (onwardAdapter == null) {
            return;
        }
        if (departList == null) {
            departList = new ArrayList<>();
        }
        // Clears the paged, visible and full depart lists before they are refilled.
        departList.clear();
        visibleDepartList.clear();
        allDepartList.clear();

        // A refreshed search starts with no selection marks and no discount display on the
        // incoming flights.
        if (isRefreshSearch) {
            for (int index = 0; index < updatedList.size(); index++) {
                updatedList.get(index).setSelected(false);
                updatedList.get(index).setShowDiscountedFare(false);
            }
        }

        if (!CommonUtils.isNullOrEmpty(updatedList)) {
            for (FlightDetails f : updatedList) {
                // Only flights with no other branded fares, or the primary one of a branded group,
                // go to departList; allDepartList gets every flight for the branded fare picker.
                if (!f.hasOtherBrandedFare() || f.isPrimaryBrandedFare()) {
                    departList.add(f);
                }
            }
            DebugLog.debug("FlightRoundTripResultsFragment depart list without brandedFare size: " + departList.size());
        }
        allDepartList.addAll(updatedList);

        onwardAdapter.notifyDataSetChanged();

        // Keeps the return side's current selection index, so a depart refresh does not reset the
        // return choice.
        int selectedReturnIndex = 0;
        if (returnList != null && returnList.size() > 0 && returnAdapter != null && returnAdapter.getSelectedPosition() >= 0
                && returnAdapter.getFlightDetail(returnAdapter.getSelectedPosition()) != null) {
            selectedReturnIndex = returnAdapter.getSelectedPosition();
        }

        if (departList.size() > 0) {
            onwardAdapter.setSelectedFlightDetails(onwardAdapter.getFlightDetailsAt(0));
            onwardAdapter.setSelectedPosition(0);
        }

        if (onwardAdapter != null) {
            updateFooterPrice();
            if (departList.size() > 0 && returnList.size() > 0) {
                // Reselecting the kept return recomputes discounts and combo fares against the new
                // depart list, and the footer is then repriced.
                onReturnFlightSelected(selectedReturnIndex, true);
                updateFooterPrice();
                departList.get(0).setSelected(true);
                // The first row's sort index moves to its first corporate fare, or to 0 if it has
                // none.
                int index = findFareIndex(departList.get(0).getAllFares(), "Corporate Fare");
                departList.get(0).setSortIndex(index);

                departRecycler.scrollToPosition(0);
            }
        }
    }

    /**
     * Refreshes the Return list with the given flights.
     */
    public void updateReturnList(List<FlightDetails> updatedReturnList, boolean isRefreshSearch, String selectedAirline) {

        // These lists are cleared even when the adapter is missing; the rest of the method needs
        // the adapter.
        if (returnList == null) {
            returnList = new ArrayList<>();
        }
        returnList.clear();

        if (visibleReturnList != null) {
            visibleReturnList.clear();
        }

        if (allReturnList != null) {
            allReturnList.clear();
        }

        if (returnAdapter == null) {
            return;
        }

        if (isRefreshSearch) {
            for (int index = 0; index < updatedReturnList.size(); index++) {
                updatedReturnList.get(index).setSelected(false);
                updatedReturnList.get(index).setShowDiscountedFare(false);
            }
        }

        // allReturnList keeps every flight, branded variants included.
        allReturnList.addAll(updatedReturnList);

        if (!CommonUtils.isNullOrEmpty(updatedReturnList)) {
            for (FlightDetails f : updatedReturnList) {
                if (!f.hasOtherBrandedFare() || f.isPrimaryBrandedFare()) {
                    returnList.add(f);
                }
            }
            DebugLog.debug("FlightRoundTripResultsFragment Return list without brandedFare size: " + returnList.size());
        }

        returnAdapter.notifyDataSetChanged();

        if (returnAdapter != null) {
            // Keeps the depart side's current selection index, so a return refresh does not reset
            // the depart choice.
            int selectedDepartIndex = 0;
            if (departList != null && departList.size() > 0 && onwardAdapter != null && onwardAdapter.getSelectedPosition() >= 0
                    && onwardAdapter.getFlightDetailsAt(onwardAdapter.getSelectedPosition()) != null) {
                selectedDepartIndex = onwardAdapter.getSelectedPosition();
            }
            if (returnList.size() > 0) {
                returnAdapter.setSelectedPosition(0);
                returnAdapter.setSelectedFlight(returnAdapter.getFlightDetail(0));
            }

            updateFooterPrice();
            if (returnList.size() > 0 && departList.size() > 0) {
                // Reselecting the kept depart recomputes discounts and combo fares against the new
                // return list.
                onDepartFlightSelected(selectedDepartIndex, true);
                updateFooterPrice();
                returnList.get(0).setSelected(true);
                int index = findFareIndex(returnList.get(0).getAllFares(), "Corporate Fare");
                returnList.get(0).setSortIndex(index);

                returnRecycler.scrollToPosition(0);
            }
        }
    }

    /**
     * Collapses any expanded row in both lists.
     */
    public void resetAdapters() {
        if (returnAdapter != null) {
            returnAdapter.clearExpanded();
        }
        if (onwardAdapter != null) {
            onwardAdapter.resetExpandedItem();
        }
    }

    /**
     * Copies the given airlines into the field; null only clears it.
     */
    public void setSpecialReturnAirlines(List<SpecialReturnAirline> specialReturnAirlineList) {
        if (specialReturnAirlines == null) {
            specialReturnAirlines = new ArrayList<>();
        }

        specialReturnAirlines.clear();
        if (specialReturnAirlineList != null) {
            specialReturnAirlines.addAll(specialReturnAirlineList);
        }

        if (specialReturnAirlines != null && specialReturnAirlines.size() > 0) {
            // Without the tab strip, which setProperties finds, no tabs are added, though the list
            // is kept.
            if (sortTabLayout == null) {
                return;
            }

            // Tab 0 is "All Flights"; each airline then adds a tab with its name and, on a second
            // line, its formatted total price.
            SpannableString allFlightsText = getStyledText("All Flights", 0, 11, 16);
            sortTabLayout.addTab(sortTabLayout.newTab().setText(allFlightsText.toString()));
            Helper.INSTANCE.getListRandomColor(specialReturnAirlines.size());
            for (int j = 0; j < specialReturnAirlines.size(); j++) {
                SpecialReturnAirline airline = specialReturnAirlines.get(j);
                if (airline != null) {
                    String tabValue = airline.getAirlineName() + "\n" + TextFormatter.formatPriceText(airline.getTotalPrice(), hostActivity);
                    SpannableString tabText = getStyledText(tabValue, airline.getAirlineName().length(), tabValue.length(), 16);
                    sortTabLayout.addTab(sortTabLayout.newTab().setText(tabText.toString()));
                }
            }
            sortTabLayout.setOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * Hides the strip without telling the activity.
     */
    public void hidePersuasion() {
        if (persuasionStrip != null) {
            persuasionStrip.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the stored calendar before asking the service again, so a failed request leaves no
     * old rates. The answer arrives in onServiceSuccess or onServiceError.
     */
    public void fetchFareCalendar() {
        FlightSharedPreferenceUtils.storeFareCalendar(hostActivity, null);
        String originCode = FlightSharedPreferenceUtils.getOriginCode(hostActivity);
        String destinationCode = FlightSharedPreferenceUtils.getDestinationCode(hostActivity);
        // DOM only when both the origin and destination country codes equal the domestic code;
        // otherwise INT.
        String tripType = getString(R.string.domestic_countrycode)
                .equalsIgnoreCase(FlightSharedPreferenceUtils.getOriginCountryCode(hostActivity))
                && getString(R.string.domestic_countrycode)
                .equalsIgnoreCase(FlightSharedPreferenceUtils.getDestinationCountryCode(hostActivity)) ? "DOM" : "INT";
        FlightService.fetchFareCalendarService(FlightServiceRequestBuilder.buildFareCalendarRequest(originCode,
                destinationCode, "R", true, true), tripType, RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE,
                (FragmentActivity) hostActivity, this, ClientInfo.getInstance());
    }

    /**
     * Sets the content frame's bottom margin to zero, as when the bottom bar is hidden.
     */
    public void resetBottomMargin() {
        if (bottomBarParams != null && hostActivity != null && hostActivity.findViewById(R.id.content_frame) != null) {
            FrameLayout contentFrame = (FrameLayout) hostActivity.findViewById(R.id.content_frame);
            if (contentFrame != null) {
                bottomBarParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
                bottomBarParams.bottomMargin = 0;
                contentFrame.setLayoutParams(bottomBarParams);
            }
        }
    }

    /**
     * Clears the chosen airline in the tab adapter; -1 means that none is selected.
     */
    public void resetAirlineSelection(boolean disableTabs) {
        if (disableTabs) {
            setAirlineTabsEnabled(false);
        } else {
            setAirlineTabsEnabled(true);
        }
        if (airlineTabAdapter != null) {
            if (airlineTabAdapter.getSelectedPosition() != -1) {
                airlineTabAdapter.getItem(airlineTabAdapter.getSelectedPosition()).setSelectedAirline(false);
            }
            airlineTabAdapter.setSelectedPosition(-1);
            airlineTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls both lists to the cheapest depart and return combination
     */
    public void scrollToLowestCombination(List<FlightDetails> departFlights, List<FlightDetails> returnFlights) {
        // Tries every depart and return pair, so the work grows with the product of the two list
        // sizes. Both positions stay 0 when no pair beats the stored lowest fare.
        int departPosition = 0;
        int returnPosition = 0;
        for (int i = 0; i < departFlights.size(); i++) {
            for (int j = 0; j < returnFlights.size(); j++) {
                if (isLowestCombination(departFlights.get(i), returnFlights.get(j), i, j)) {
                    departPosition = i;
                    returnPosition = j;
                }
            }
        }
        departRecycler.smoothScrollToPosition(departPosition);
        returnRecycler.smoothScrollToPosition(returnPosition);
    }

    /**
     * Selects again the previously selected depart or return flight and returns its position
     */
    public int restoreSelection(boolean isDepart) {
        // Finds the previous flight again by flight code and airline code, ignoring case. After a
        // refreshed search with no stored flight, the adapter's current selection is used. Any
        // exception, such as there being no previous flight, selects row 0; no match returns 0
        // without selecting.
        boolean isSearchRefreshed = ((FlightSearchResultsActivity) hostActivity).isSearchRefreshed();
        if (isDepart) {
            try {
                FlightDetails previousFlight = selectedDepartFlight;
                if (previousFlight == null && isSearchRefreshed) {
                    previousFlight = onwardAdapter.getSelectedFlightDetails();
                    selectedDepartFlight = previousFlight;
                }
                for (int i = 0; i < onwardAdapter.getItemCount(); i++) {
                    FlightDetails flight = onwardAdapter.getFlightDetailsAt(i);
                    if (previousFlight.getFlightCode().equalsIgnoreCase(flight.getFlightCode()) && previousFlight.getAirlineCode().equalsIgnoreCase(flight.getAirlineCode())) {
                        onDepartFlightSelected(i, true);
                        updateFooterPrice();
                        return i;
                    }
                }
            } catch (Exception e) {
                onDepartFlightSelected(0, true);
                updateFooterPrice();
            }
        } else {
            try {
                FlightDetails previousFlight = selectedReturnFlight;
                if (previousFlight == null && isSearchRefreshed) {
                    previousFlight = returnAdapter.getSelectedFlight();
                    selectedReturnFlight = previousFlight;
                }
                for (int i = 0; i < returnAdapter.getItemCount(); i++) {
                    FlightDetails flight = returnAdapter.getFlightDetail(i);
                    if (previousFlight.getFlightCode().equalsIgnoreCase(flight.getFlightCode()) && previousFlight.getAirlineCode().equalsIgnoreCase(flight.getAirlineCode())) {
                        onReturnFlightSelected(i, true);
                        updateFooterPrice();
                        return i;
                    }
                }
            } catch (Exception e) {
                onReturnFlightSelected(0, true);
                updateFooterPrice();
            }
        }
        return 0;
    }

    public void selectSpecialReturnDepartFlight() {

        // Finds the depart row whose flight code equals the chosen special-return airline's depart
        // code, moves the selection marks to it and prices with adjustScrollPosition false, which
        // skips the reset and discount steps.
        for (int i = 0; i < onwardAdapter.getItemCount(); i++) {
            if (!CommonUtils.isNullOrEmpty(onwardAdapter.getFlightDetailsAt(i).getFlightCode()) && getSelectedSpecialReturnAirline().getDepartFlightCode().equals(onwardAdapter.getFlightDetailsAt(i).getFlightCode())) {
                onwardAdapter.getFlightDetailsAt(onwardAdapter.getSelectedPosition()).setSelected(false);
                onwardAdapter.getFlightDetailsAt(i).setSelected(true);
                onwardAdapter.setSelectedPosition(i);
                onwardAdapter.setSelectedFlightDetails(onwardAdapter.getFlightDetailsAt(i));
                onwardAdapter.notifyDataSetChanged();

                onDepartFlightSelected(i, false);
                DebugLog.debugTagged("FlightName :", onwardAdapter.getFlightDetailsAt(i).getAirlineName());
                break;
            }
        }
        updateFooterPrice();
    }

    /**
     * hides the shimmer
     */
    public void hide() {

        // Stops the shimmer and shows the sort bar and the special fare banner once results are
        // ready.
        if (preloaderLayout != null) {
            AppCommonUtils.clearShimmer(preloaderLayout);
            preloaderLayout.setVisibility(View.GONE);
            sortLayout.setVisibility(View.VISIBLE);

            if (fareLayout != null && getActivity() != null) {
                ((FlightSearchResultsActivity) requireActivity()).showSpecialFareLayout(fareLayout);
            }
        }
    }

    public void selectSpecialReturnReturnFlight() {

        // Mirror of selectSpecialReturnDepartFlight for the return list, matched on the airline's
        // return flight code.
        for (int i = 0; i < returnAdapter.getItemCount(); i++) {
            if (returnAdapter.getFlightDetail(i).getFlightCode().equals(getSelectedSpecialReturnAirline().getReturnFlightCode())) {
                returnAdapter.getFlightDetail(returnAdapter.getSelectedPosition()).setSelected(false);
                returnAdapter.getFlightDetail(i).setSelected(true);
                returnAdapter.setSelectedPosition(i);
                returnAdapter.setSelectedFlight(returnAdapter.getFlightDetail(i));
                returnAdapter.notifyDataSetChanged();
                onReturnFlightSelected(i, false);
                DebugLog.debugTagged("FlightName :", returnAdapter.getFlightDetail(i).getAirlineName());
                break;
            }
        }

        updateFooterPrice();
    }

    /**
     * Initialises the member variables
     */
    public void initialiseData() {

        // Creates only the lists that are missing, so data set earlier is kept; the adapters below
        // are built with departList and returnList.
        if (departList == null) {
            departList = new ArrayList<>();
        }
        if (visibleDepartList == null) {
            visibleDepartList = new ArrayList<>();
        }
        if (visibleReturnList == null) {
            visibleReturnList = new ArrayList<>();
        }
        if (returnList == null) {
            returnList = new ArrayList<>();
        }
        if (specialReturnAirlines == null) {
            specialReturnAirlines = new ArrayList<>();
        }
        if (allDepartList == null) {
            allDepartList = new ArrayList<>();
        }
        if (allReturnList == null) {
            allReturnList = new ArrayList<>();
        }

        // The header month and year come from the query's depart date in milliseconds.
        FlightSearchQueryObject flightSearchQueryObject = ((FlightSearchResultsActivity) getActivity()).getQueryObject();
        if (flightSearchQueryObject != null) {
            Long departDateMilis = flightSearchQueryObject.getDepartDate();
            Date date = (new Date(departDateMilis));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            Date myDate = calendar.getTime();
            selectedMonthText.setText(FlightTextFormatter.getFormattedMonthThreeLetter(myDate));
            selectedYearText.setText(String.valueOf(year));
            monthYearLayout.setContentDescription(selectedMonthText.getText().toString() + selectedYearText.getText().toString());
        }

        onwardAdapter = new AdapterFlightRoundTripDepartResults(hostActivity, android.R.id.text1, departList, this, this);
        returnAdapter = new AdapterFlightRoundTripReturnResults(hostActivity, android.R.id.text1, returnList, this, this);

        int[] paxArray = FlightSharedPreferenceUtils.getFlightBookingPax(requireContext());

        int totalTravellerCount = paxArray[0] + paxArray[1] + paxArray[2];

        String paxText;
        // A total of zero travellers leaves the label unchanged.
        if (totalTravellerCount > 1) {
            paxText = totalTravellerCount + " Travellers";
            paxCountText.setText(paxText);
        } else if (totalTravellerCount == 1) {
            paxText = totalTravellerCount + " Traveller";
            paxCountText.setText(paxText);
        }

        airlineTabAdapter = new SpecialReturnAirlineAdapter(hostActivity, android.R.id.text1, specialReturnAirlines);
        departSortType = FlightSortType.PRICE;
        returnSortType = FlightSortType.PRICE;
    }

    /**
     * Sends one analytics action for a tap on the airline strip.
     */
    public void trackAirlineStrip() {
        OmniturePOJO pojo = OmnitureFlightTracker.createDomSrpPojo(getContext());
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.airstr", "1");
        pojo.setMap(map);
        pojo.setActionName("Airline Strip");
        com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(pojo, getContext());
    }

    /**
     * 0 before initialiseData has created the adapter.
     */
    public int getDepartFlightCount() {
        return onwardAdapter != null ? onwardAdapter.getItemCount() : 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initViews finds the views, initialiseData builds the adapters and
        // setProperties wires both. Price is then the default sort. Any failure is only logged.
        try {
            initViews();
            initialiseData();
            setProperties();
            updateSortSelection(sortPriceLayout);
            // Marks the price button selected, so the first tap on it flips the direction instead
            // of selecting it.
            sortPriceView.setSelected(true);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The context must implement onRoundTripSortSelection; updateSortSelection calls it without a
     * null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            roundTripSortSelection = (onRoundTripSortSelection) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnRoundTripSortSelection");
        }
    }

    @Override
    public void onClick(View v) {
        int buttonID = v.getId();

        // The care info icon opens the cancellation dialog when cover is available for both
        // flights, and otherwise a flight info dialog.
        if (buttonID == R.id.iv_yatra_care_info_icon) {
            FlightDetails returnFlight = returnAdapter.getSelectedFlight();
            FlightDetails onwardFlight = onwardAdapter.getSelectedFlightDetails();
            if (returnFlight != null && onwardFlight != null) {
                if (returnFlight.isCancellationAvailable() && onwardFlight.isCancellationAvailable() && returnFlight.getCancellationAmount() != 0 && returnFlight.getCancellationAmountPerPax() != 0 && onwardFlight.getCancellationAmount() != 0 && onwardFlight.getCancellationAmountPerPax() != 0) {
                    YatraCancelationDialog.newInstance(yatraCareProgram.getFirstMsg(), yatraCareProgram.getSecondMsg(), (int) (onwardAdapter.getSelectedFlightDetails().getCancellationAmount() + returnAdapter.getSelectedFlight().getCancellationAmount())).show(getActivity().getFragmentManager(), "cancellation_ialog");
                    return;
                }
                FlightInfoDialog.newInstance().show(getFragmentManager(), "");
                return;
            }
        }

        // Sort buttons: the first tap on a button selects it as ascending. After that each tap
        // reads the boolean tag: tag true gives descending and stores false, and tag false gives
        // ascending and stores true.
        if (v.isSelected()) {
            boolean isSelected = (Boolean) v.getTag();
            ((CheckedTextView) v).setChecked(isSelected);
            sortToggled = !isSelected;
            v.setTag(!isSelected);
        } else {
            v.setSelected(true);
            sortToggled = true;
        }

        // The chosen layout gets the selected background and the others the plain one.
        if (buttonID == R.id.sort_price_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortDepartLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortArrivalLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            updateSortSelection(sortPriceLayout);
        } else if (buttonID == R.id.sort_arrivaltime_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortArrivalLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            updateSortSelection(sortArrivalLayout);
        }

        if (buttonID == R.id.sort_departtime_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortArrivalLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            updateSortSelection(sortDepartLayout);
        } else if (buttonID == R.id.sort_duration_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortArrivalLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.selected_fare_background);
            updateSortSelection(sortDurationLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // SME status is read once; if reading fails, it stays false.
            isSmeUser = SharedPreferenceForLogin.isSmeUser(getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the sort bar and the persuasion strip are bound here; initViews binds the rest
        // later.
        View view = inflater.inflate(R.layout.flight_roundtrip_result_layout,
                container, false);
        persuasionStrip = (LinearLayout) view.findViewById(R.id.flight_persuasion_hack_strip);
        sortSelectedMap = new HashMap<>();
        sortSelectedMap.put(R.id.sort_duration_linearlayout, true);
        sortSelectedMap.put(R.id.sort_arrivaltime_linearlayout, true);
        sortSelectedMap.put(R.id.sort_departime_linearlayout, true);
        sortSelectedMap.put(R.id.sort_price_linearlayout, true);
        sortLayout = (ConstraintLayout) view.findViewById(R.id.sort_linearlayout);
        sortDepartLayout = (LinearLayout) view.findViewById(R.id.sort_departime_linearlayout);
        sortDepartText = (CheckedTextView) view.findViewById(R.id.sort_departtime_button);
        sortDepartText.setOnClickListener(this);
        // Tag true means the next tap on an already selected button sorts descending.
        sortDepartText.setTag(true);
        sortArrivalLayout = (LinearLayout) view.findViewById(R.id.sort_arrivaltime_linearlayout);
        sortArrivalText = (CheckedTextView) view.findViewById(R.id.sort_arrivaltime_button);
        sortArrivalText.setOnClickListener(this);
        sortArrivalText.setTag(true);
        sortDurationLayout = (LinearLayout) view.findViewById(R.id.sort_duration_linearlayout);
        sortDurationText = (CheckedTextView) view.findViewById(R.id.sort_duration_button);
        sortDurationText.setOnClickListener(this);
        sortDurationText.setTag(true);
        sortPriceLayout = (LinearLayout) view.findViewById(R.id.sort_price_linearlayout);
        sortPriceText = (CheckedTextView) view.findViewById(R.id.sort_price_button);
        sortPriceView = view.findViewById(R.id.sort_price_button);
        sortPriceText.setOnClickListener(this);
        sortPriceText.setTag(true);

        sortPriceLayout.setBackgroundResource(R.drawable.selected_fare_background);
        // onDestroy removes the pending hide task from this handler.
        uiHandler = new Handler();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Stops a pending hide from running after the fragment is destroyed.
            uiHandler.removeCallbacks(hidePersuasionRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending work on the return list's handler and stops the price animation, so
        // neither touches views after they are destroyed.
        if (returnRecycler != null && returnRecycler.getHandler() != null) {
            returnRecycler.getHandler().removeCallbacksAndMessages(null);
        }
        if (priceAnimator != null) {
            priceAnimator.stopAnimation();
        }
    }

    /**
     * Adapter row tap: selects the row on its side and reprices the footer.
     */
    @Override
    public void onItemClick(int index, boolean isDepart) {
        if (isDepart) {
            onDepartFlightSelected(index, true);
            updateFooterPrice();
        } else {
            onReturnFlightSelected(index, true);
            updateFooterPrice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSavedIndex(getSavedIndex());
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Any failed request is reported with the fare calendar message.
        CommonUtils.displayErrorMessage(hostActivity,
                getString(R.string.no_results_airfarecalendar_message), false);
    }

    @Override
    public void onServiceSuccess(ResponseContainer container,
                                 RequestCodes requestCode) {
        // Only the fare calendar response is handled: it is stored, turned into rates, and the
        // panel opens.
        if (container.getRequestCode() == RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE) {
            FareCalendarResponseContainer fareCalendarResponseContainer = (FareCalendarResponseContainer) container;
            if (fareCalendarResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                FareCalendarResponse fareCalendarResponse = fareCalendarResponseContainer.getFareCalendarResponse();
                FlightSharedPreferenceUtils.storeFareCalendar(hostActivity, fareCalendarResponse);
                initFareCalendar();
                toggleFareCalendar();
            }
        }
    }

    /**
     * Returns the positions in the full depart list of the branded fares of the selected depart flight
     */
    public ArrayList<Integer> getDepartBrandedFareIndices() {
        // Lists the positions in allDepartList that share the selected depart row's flight key.
        // The list is empty when the selected row has no other branded fares or nothing is
        // selected (-1). The selected position indexes departList.
        ArrayList<Integer> arrayList = new ArrayList<>();

        if (!allDepartList.isEmpty() && !departList.isEmpty()) {
            for (int i = 0; i < allDepartList.size(); i++) {
                FlightDetails flightDetails = allDepartList.get(i);
                if (onwardAdapter.getSelectedPosition() != -1 && flightDetails.getFlightKey().equals(departList.get(onwardAdapter.getSelectedPosition()).getFlightKey()) && departList.get(onwardAdapter.getSelectedPosition()).hasOtherBrandedFare()) {
                    arrayList.add(i);
                }
            }
        }

        return arrayList;
    }

    /**
     * Selects the flight matching the given code; a code with a space is matched by airline name and flight number
     */
    public void selectFlightByCode(String flightCode, boolean isSplitCode, boolean isDepart) {
        // Without a split code, the first row whose airline code appears in the given code is
        // chosen. With a split code of the form "name number", "AB 101" matches a row whose
        // airline name contains "AB" and whose flight code contains "101". No match selects
        // nothing.
        if (isDepart) {
            int size = departList.size();
            for (int i = 0; i < size; i++) {
                FlightDetails flightDetails = departList.get(i);
                if (!isSplitCode) {
                    if (flightCode.contains(flightDetails.getAirlineCode())) {
                        onDepartFlightSelected(i, true);
                        updateFooterPrice();
                        return;
                    }
                } else {
                    String airlineName = flightDetails.getAirlineName();
                    String flightNumber = flightDetails.getFlightCode();
                    String[] codeParts = flightCode.split(" ");
                    if (airlineName.contains(codeParts[0]) && flightNumber.contains(codeParts[1])) {
                        onDepartFlightSelected(i, true);
                        updateFooterPrice();
                        return;
                    }
                }
            }
        } else {
            int size = returnList.size();
            for (int i = 0; i < size; i++) {
                FlightDetails flightDetails = returnList.get(i);
                if (!isSplitCode) {
                    if (flightCode.contains(flightDetails.getAirlineCode())) {
                        onReturnFlightSelected(i, true);
                        updateFooterPrice();
                        return;
                    }
                } else {
                    String airlineName = flightDetails.getAirlineName();
                    String flightNumber = flightDetails.getFlightCode();
                    String[] codeParts = flightCode.split(" ");
                    if (airlineName.contains(codeParts[0]) && flightNumber.contains(codeParts[1])) {
                        onReturnFlightSelected(i, true);
                        updateFooterPrice();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the positions in the full return list of the branded fares of the selected return flight
     */
    public ArrayList<Integer> getReturnBrandedFareIndices() {
        // Mirror of getDepartBrandedFareIndices for allReturnList and the selected return row.
        ArrayList<Integer> indexOfBrandedFare = new ArrayList<>();

        if (!allReturnList.isEmpty() && !returnList.isEmpty()) {
            for (int i = 0; i < allReturnList.size(); i++) {
                FlightDetails flightDetails = allReturnList.get(i);
                if (returnAdapter.getSelectedPosition() != -1 && flightDetails.getFlightKey().equals(returnList.get(returnAdapter.getSelectedPosition()).getFlightKey())
                        && returnList.get(returnAdapter.getSelectedPosition()).hasOtherBrandedFare()) {
                    indexOfBrandedFare.add(i);
                }
            }
        }

        return indexOfBrandedFare;
    }

    /**
     * Stores the depart route shown in the headers; the date must be yyyy-MM-dd.
     */
    public void setDepartRoute(String origin, String destination, String date) {
        departOrigin = origin;
        departDestination = destination;
        departDate = date;
    }

    /**
     * Combinations are appended rather than replaced, so each call adds to comboDetails.
     */
    public void setFareDetail(FareDetailSr fareDetailSr) {
        this.fareDetail = fareDetailSr;
        if (fareDetailSr != null) {
            comboDetails.addAll(fareDetailSr.getFlightCombinationDetailList());
        }
    }

    public int getReturnFlightCount() {
        return returnAdapter != null ? returnAdapter.getItemCount() : 0;
    }

    public void setDepartSortIcon(boolean isAscending) {
        if (isAscending) {
            ((ImageView) getView().findViewById(R.id.depart_sort_type_icon))
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_arrow_upward));
        } else {
            ((ImageView) getView().findViewById(R.id.depart_sort_type_icon))
                    .setImageDrawable(getResources().getDrawable(R.drawable.ic_sort_arrow_downward));
        }
    }

    /**
     * Null for the "All Flights" tab, when no airlines are set or before the tab strip exists.
     */
    public SpecialReturnAirline getSelectedSpecialReturnAirline() {
        SpecialReturnAirline selectedSpecialReturnAirline = null;
        if (sortTabLayout != null && specialReturnAirlines != null && specialReturnAirlines.size() > 0) {
            if (sortTabLayout.getSelectedTabPosition() != 0) {
                selectedSpecialReturnAirline = specialReturnAirlines.get(sortTabLayout.getSelectedTabPosition() - 1);
            }
        }
        return selectedSpecialReturnAirline;
    }

    /**
     * Shows the strip, wires its close button, fills its content and schedules the hide after
     * PERSUASION_DISPLAY_MS.
     */
    public void showPersuasionStrip(PersuasionModel persuasionModel) {
        persuasionStrip.setVisibility(View.VISIBLE);
        setPersuasionCloseListener();
        showPersuasion(persuasionModel);
        uiHandler.postDelayed(hidePersuasionRunnable, PERSUASION_DISPLAY_MS);
    }

    /**
     * Stores the activity and casts it to each listener this fragment calls. A missing interface
     * throws at attach time, except the calendar listener, whose failure is only logged.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        try {
            noFlightsListener = (OnNoFlightsChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNoFlightsChangeListener");
        }
        try {
            roundTripSortListener = (RoundTripSortClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnRoundTripSortClicked");
        }
        try {
            sortListener = (SortClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSortClickListener");
        }
        try {
            resetFilterListener = (ResetFilterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onResetFilterClickListner");
        }
        try {
            specialReturnListener = (SpecialReturnClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSpecialReturnClickListener");
        }
        try {
            domesticFlightListener = (OnDomesticFlightSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFlightSelectedListener");
        }
        try {
            airfareCalendarListener = (OnAirfareCalendarLoadListener) activity;
            super.onAttach(activity);
        } catch (Exception exc) {
            DebugLog.error(exc.getMessage());
        }
        try {
            tutorialListener = (FlightTutorialFragment.TutorialListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnShowTutorialListener");
        }
        try {
            dateClickListener = (FlightBookingFragment.DateClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnShowTutorialListener");
        }
    }

    private void hideFareLayout() {
        fareLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the price button's tag; true means its next tap sorts descending.
     */
    private boolean isPriceSortSelected() {
        return (Boolean) sortPriceView.getTag();
    }

    /**
     * Closing the strip by hand hides it and tells the activity, like the timed hide does.
     */
    private void setPersuasionCloseListener() {
        persuasionStrip.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                persuasionStrip.setVisibility(View.GONE);
                ((FlightSearchResultsActivity) getActivity()).cancelPersuasion();
            }
        });
    }

    public void setSavedIndex(int pos) {
        savedIndex = pos;
    }

    public void setReturnBrandedFares(List<BrandedFare> brandedFares) {
        returnBrandedFares = brandedFares;
    }

    public void setReturnSortType(FlightSortType flightSortType) {
        returnSortType = flightSortType;
    }

    public void setDfcText(FlightSearchResults.DfcText dfcText) {
        this.dfcText = dfcText;
    }

    public void setOnwardSortText(String sortText) {
        ((TextView) getView().findViewById(R.id.onward_sort_txt)).setText(sortText);
    }

    /**
     * Stores the three values only; the adapters are not updated here.
     */
    public void setYatraCareData(FlightSearchResults.YatraCancelProgSlabs yatraCancelSlabs,
                                 FlightSearchResults.YatraCareProgram yatraCareProgram,
                                 FlightSearchResults flightSearchResults) {
        this.yatraCancelSlabs = yatraCancelSlabs;
        this.yatraCareProgram = yatraCareProgram;
        this.flightSearchResults = flightSearchResults;
    }

    /** The strip of airline tabs (all flights, then each special-return airline). */
    public View getAirlineTabView() {
        return sortTabLayout;
    }

    public TabLayout getSortTabLayout() {
        return sortTabLayout;
    }

    /** The return leg's column: its list and empty view (returnLayout is the error view shown in their place). */
    public View getReturnLayoutView() {
        return (View) returnRecycler.getParent();
    }

    public String getReturnDestination() {
        return returnDestination;
    }

    /**
     * Redraws the depart list after its flights were changed elsewhere.
     */
    public void refreshDepartList() {
        if (onwardAdapter != null) {
            onwardAdapter.notifyDataSetChanged();
        }
    }

    public void refreshReturnList() {
        if (returnAdapter != null) {
            returnAdapter.notifyDataSetChanged();
        }
    }

    public void setReturnSortText(String sortText) {
        ((TextView) getView().findViewById(R.id.return_sort_txt)).setText(sortText);
    }

    public boolean isDepartAscending() {
        return departAscending;
    }

    public boolean isReturnAscending() {
        return returnAscending;
    }

    public void setSpecialReturnFlag(boolean specialReturnFlag) {
        this.specialReturnFlag = specialReturnFlag;
    }

    public boolean isAirlineTabVisible() {
        return airlineTabVisible;
    }

    public boolean isDepartSortAscending() {
        return departAscending;
    }

    public boolean isReturnSortAscending() {
        return returnAscending;
    }

    public boolean isSpecialReturnFlag() {
        return specialReturnFlag;
    }

    /**
     * Rebuilds the rate arrays from the stored calendar.
     */
    public void reloadFareCalendar() {
        initFareCalendar();
    }

    public View getBottomBarStub() {
        return bottomBarStub;
    }

    /**
     * Selects again the first selected depart and return flights after a short delay
     */
    public void refreshSelectionDelayed() {
        // After 300 ms, selects the first recorded positions on both sides again and reprices the
        // footer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onDepartFlightSelected(firstDepartPosition, true);
                onReturnFlightSelected(firstReturnPosition, true);
                updateFooterPrice();
            }
        }, 300L);
    }

    @Override
    public void onSortChanged(Boolean isRoundTripResultEveryTime) {
    }

    public float getCurrentFare() {
        return currentFare;
    }

    public List<BrandedFare> getBrandedFareList() {
        return departBrandedFares;
    }

    public FlightSortType getDepartSortType() {
        return departSortType;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartDestination() {
        return departDestination;
    }

    /**
     * Passed to the calendar fragment as its selected position when the panel opens.
     */
    public void setDepartCalendarIndex(int selectedIndex) {
        departCalendarIndex = selectedIndex;
    }

    public void setAirlineTabsEnabled(boolean flag) {
    }

    public RelativeLayout getDepartLayout() {
        return departLayout;
    }

    public void setDepartAscending(boolean value) {
        departAscending = value;
    }

    public String getDepartOrigin() {
        return departOrigin;
    }

    public void setReturnAscending(boolean value) {
        returnAscending = value;
    }

    public void setDepartBrandedFares(List<BrandedFare> brandedFares) {
        this.departBrandedFares = brandedFares;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setDepartSortType(FlightSortType sortType) {
        departSortType = sortType;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getSavedIndex() {
        return savedIndex;
    }

    public void setAirlineTabVisible(boolean isVisible) {
        airlineTabVisible = isVisible;
    }

    public List<BrandedFare> getReturnBrandedFareList() {
        return returnBrandedFares;
    }

    public FlightSortType getReturnSortType() {
        return returnSortType;
    }

    public void setDepartFlightIndex(int index) {
        departFlightIndex = index;
    }

    public void setDepartSortText(String sortText) {
        ((TextView) getView().findViewById(R.id.onward_sort_txt)).setText(sortText);
    }

    public RelativeLayout getReturnLayout() {
        return returnLayout;
    }

    public TabLayout getTabLayout() {
        return sortTabLayout;
    }

    public void setPaxText(int adultCount, int childCount, int infantCount) {
        paxText = FlightTextFormatter.formatFlightPaxText(adultCount, childCount, infantCount);
    }

    public List<SpecialReturnAirline> getSpecialReturnAirlines() {
        return specialReturnAirlines;
    }

    /**
     * Implemented by the host activity. onSpecialReturnAllClick is called for tab 0 and
     * onSpecialReturnAirlineClick for any other tab with a valid airline.
     */
    public interface SpecialReturnClickListener {
        void onSpecialReturnAllClick();

        void onSpecialReturnAirlineClick();
    }

    /**
     * Argument true asks for the depart list's sort dialog, false for the return list's.
     */
    public interface RoundTripSortClickListener {
        void showRoundTripSortDialog(Boolean isDepart);
    }

    public interface SortClickListener {
        void onRoundTripToggled(Boolean isReturn, Boolean changeButtonImage);
    }

    /**
     * Implemented by the host to reset the filter options.
     */
    public interface ResetFilterListener {
        void onResetFilterClick();
    }
}
