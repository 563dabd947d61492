/*
 * Shows a bus seat map, lets the user pick seats and passes the choice on to
 * ConfirmBoardingPointActivity. onCreate reads the search bundle, shows the loading view and posts
 * a seat-map request. The reply arrives in onServiceSuccess or onServiceError, which fill the
 * shared BusSeatMapResponse object, draw one deck through SeatLayoutView, and may close the screen
 * when the map is unusable or has no free seat. toggleSeat adds or removes a seat and keeps the
 * selected set, the per-deck lists and the price strip in step. The proceed button checks the
 * selection against the requested count and fare, then builds a BusSeatSelectionObject and starts
 * the next screen.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import app.util.flight.FilterManager;
import appconfig.ClientInfo;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeat;
import com.zalritro.mini.bus.model.BusSeatDeck;
import com.zalritro.mini.bus.model.BusSeatMap;
import com.zalritro.mini.bus.model.BusSeatMapResponse;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.mini.bus.ui.customview.SeatLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BusSeatMapActivity extends BaseActivity {

    /**
     * Deck codes passed to SeatLayoutView.renderDeck and to toggleSeat. In toggleSeat, any deck
     * value other than DECK_LOWER is filed as the upper deck.
     */
    public static final int DECK_UPPER = 0;
    public static final int DECK_LOWER = 1;
    private static final String TAG = "BusSeatMapActivity";
    private static final int FLAG_OFF = 0;
    private static final int FLAG_ON = 1;
    /**
     * Seats chosen so far. init creates it as a LinkedHashSet, so iteration follows tap order.
     * toggleSeat caps its size at the preference maximum and uses the add and remove results to
     * tell a selection from a deselection.
     */
    public Set<BusSeat> selectedSeats;
    private SeatLayoutView seatLayout;
    private BusSeatMapResponse seatMapResponse;
    private Button proceedButton;
    private TextView selectedBusText;
    private LinearLayout seatSelectionContainer;

    /**
     * Built by saveSeatSelection just before navigation and sent as the keySaveSeatSelection
     * extra.
     */
    private BusSeatSelectionObject seatSelection;

    /* seat selection component */
    private List<BusSeat> selectedSeatList;

    /**
     * Seat count asked for on the search screen, read from the intent with a default of 1. It
     * appears in the toolbar title and is compared with the selection on proceed.
     */
    private int seatCount;
    /**
     * Selected seats split by deck and created lazily in toggleSeat. Each list is sorted, and they
     * are joined lower deck first into selectedSeatList.
     */
    private List<BusSeat> lowerDeckSeats, upperDeckSeats;
    private LinearLayout seatMapLayout;
    private ViewFlipper viewFlipper;
    /**
     * Bundle stored under the SRP bus data extra. fetchSeatMap reads searchId from it.
     */
    private Bundle intentBundle;
    private String journeyDate;
    private String departureCity;
    /**
     * Amount from the intent's bus_final_amount. It is forwarded unchanged to the next screen and
     * to analytics and is never recomputed from the chosen seats.
     */
    private int price;
    private String destinationCity;

    private final boolean isActive = true;
    private BusDataObject busData = null;
    private Handler handler;
    private Toolbar toolbar;
    /**
     * Shared scratch map for analytics events. Every handler clears it before filling it, so keys
     * from an earlier event never carry into the next one.
     */
    private HashMap<String, Object> analyticsParams = new HashMap();
    /**
     * Deck currently drawn. onCreate sets it to DECK_LOWER before the first render, and the deck
     * popup changes it.
     */
    private int deckType = 1;
    boolean isEnabled = true;


    /**
     * Proceed flow, where checks run in a fixed order and the first failing one wins. The order
     * is: seat map present, boarding points present, at least one seat, seat count equal to the
     * request, then total fare equal to fare times count. The last two apply only when the
     * price-changed flag is on. They show a dialog whose OK button (dialogOkListener) continues to
     * the next screen anyway.
     */
    View.OnClickListener proceedClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.btn_proceed) {


                if (seatMapResponse.getBusSeatMapDataCollection() != null && seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap() != null) {
                    if (seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().boardingPoints == null || seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().boardingPoints.busBoardingPoints == null) {
                        // Missing boarding-point data shows the same no-data toast as a missing
                        // seat map.
                        Toast.makeText(BusSeatMapActivity.this, getResources().getString(R.string.bus_seatmap_no_data), Toast.LENGTH_SHORT).show();
                    } else if (selectedSeats == null || !(selectedSeats.size() > 0)) {
                        Toast.makeText(BusSeatMapActivity.this, getResources().getString(R.string.bus_seatmap_no_seat_selected), Toast.LENGTH_SHORT).show();
                    } else if (selectedSeats.size() != seatCount && BundlePreferences.getInstance(BusSeatMapActivity.this).isPriceChangedBus()) {
                        // Example: two seats requested, three picked, flag on. The revised-count
                        // dialog gets 2, 3 and the summed fare of the three seats.
                        new YatraDialogHelper(BusSeatMapActivity.this, false).showRevisedSeatCountDialog(seatCount, selectedSeats.size(), getTotalFare(), dialogOkListener);
                    } else if (getTotalFare() != busData.getFare() * seatCount && BundlePreferences.getInstance(BusSeatMapActivity.this).isPriceChangedBus()) {
                        // Example: fare 500, seatCount 2, two seats at 550 each. The total of 1100
                        // differs from 1000, so the revised-price dialog shows 1100. The float
                        // comparison is exact, so any fractional difference also opens it.
                        new YatraDialogHelper(BusSeatMapActivity.this, false).showRevisedPriceDialog(getTotalFare(), dialogOkListener);
                    } else {
                        /* supply reference to next intent */
                        saveSeatSelection();
                        // saveSeatSelection has to run first so that seatSelection holds the
                        // current sorted list before it goes into the intent.
                        Intent confirmPageIntent = new Intent(BusSeatMapActivity.this, ConfirmBoardingPointActivity.class);
                        confirmPageIntent.putExtra("keySaveSeatSelection", seatSelection);
                        confirmPageIntent.putExtra("isIdProofRequired", busData.isIdProof());

                        confirmPageIntent.putExtra("operator_name", busData.opNm);
                        confirmPageIntent.putExtra("bus_id", busData.busId);
                        confirmPageIntent.putExtra("seat_left", busData.availableSeats);
                        confirmPageIntent.putExtra("date", journeyDate);


                        confirmPageIntent.putExtra("departure_time", busData.depTime);
                        confirmPageIntent.putExtra("arrival_time", busData.arrivalTime);
                        confirmPageIntent.putExtra("duration", busData.duration);
                        confirmPageIntent.putExtra("departure_city", departureCity);
                        confirmPageIntent.putExtra("destination_city", destinationCity);
                        confirmPageIntent.putExtra("price", price);

                        BusSeatMapActivity.this.startActivity(confirmPageIntent);
                        TransitionUtils.applyForwardTransition(BusSeatMapActivity.this);
                    }
                } else {
                    Toast.makeText(BusSeatMapActivity.this, getResources().getString(R.string.bus_seatmap_no_data), Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch above, including the toast branches, so it also records
                // taps that did not navigate.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus SeatMap page");
                    analyticsParams.put("method_name", "bus seat map proceed btn click");
                    analyticsParams.put("bus_origin", departureCity);
                    analyticsParams.put("bus_destination", destinationCity);
                    analyticsParams.put("bus_final_amount", price);
                    analyticsParams.put("date", journeyDate);
                    analyticsParams.put("bus_departure_time", busData.depTime);
                    analyticsParams.put("bus_arrival_time", busData.arrivalTime);
                    analyticsParams.put("no of seats left", busData.availableSeats);
                    analyticsParams.put("duration", busData.duration);
                    analyticsParams.put("bus id", busData.busId);
                    analyticsParams.put("operator name", busData.opNm);
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
    };

    /**
     * Posts the seat-map request for busData. The result arrives later in onServiceSuccess or
     * onServiceError under REQUEST_CODE_SEVEN, and newSeatLayoutFlag is passed through to the
     * service. With no network it only shows a snackbar, and with no busData it sends nothing.
     */
    private void  fetchSeatMap(Bundle bundle, boolean newSeatLayoutFlag) {


        if (!CommonUtils3.isNetworkAvailable(BusSeatMapActivity.this)) {
           CommonUtils2.showLongSnackbar(this, seatMapLayout ,getString(R.string.err_internet));

            return;
        }

        if (busData != null) {
            String busId = busData.getBusId();
            // searchId comes from the intent bundle. The idProof flag is sent as the text true or
            // false.
            String searchId = bundle.getString("searchId");
            Request busSeatMapRequest = new Request();
            busSeatMapRequest.setRequestMethod(RequestMethod.POST);
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("busId", busId);
            hashMap.put("searchId", searchId);
            hashMap.put("idProof",String.valueOf(busData.isIdProof()));
            busSeatMapRequest.setRequestParams(hashMap);
            YatraService.sendRequestToServer(busSeatMapRequest, RequestCodes.REQUEST_CODE_SEVEN,
                    BusSeatMapActivity.this, "getSeatMap.htm", BusSeatMapResponse.class, BusSeatMapActivity.this, newSeatLayoutFlag, ClientInfo.get());
        }
    }

    /**
     * Orders each deck's selected seats by seat number. The comparison is numeric when both
     * numbers parse as integers after trimming, and case-insensitive text otherwise. Example: 10
     * and 9 sort as 9, 10. L2 and 3 fall back to text and put 3 first, since digits sort before
     * letters. A null seat number compares equal to anything.
     */
    private void sortSeatLists() {

        // Both lists must be non-null here; toggleSeat creates them before it calls this.
        if (lowerDeckSeats.size() > 0) {
            Collections.sort(lowerDeckSeats, new Comparator<BusSeat>() {
                public int compare(BusSeat o1, BusSeat o2) {
                    if (o1.seatNumber == null || o2.seatNumber == null)
                        return 0;

                    else {
                        try {
                            return Integer.valueOf(o1.seatNumber.trim())
                                    .compareTo(
                                            Integer.valueOf(o2.seatNumber
                                                    .trim()));
                        } catch (NumberFormatException e) {
                            return o1.seatNumber.trim().compareToIgnoreCase(
                                    o2.seatNumber.trim());
                        }
                    }
                }
            });
        }
        if (upperDeckSeats.size() > 0) {

            Collections.sort(upperDeckSeats, new Comparator<BusSeat>() {
                public int compare(BusSeat o1, BusSeat o2) {
                    if (o1.seatNumber == null || o2.seatNumber == null)
                        return 0;

                    else {
                        try {
                            return Integer.valueOf(o1.seatNumber.trim())
                                    .compareTo(
                                            Integer.valueOf(o2.seatNumber
                                                    .trim()));
                        } catch (NumberFormatException e) {
                            return o1.seatNumber.trim().compareToIgnoreCase(
                                    o2.seatNumber.trim());
                        }
                    }
                }
            });
        }

    }

    /**
     * Closes the screen when neither deck has a seat whose availability is Y (trimmed, any case).
     * It returns without checking when the map or either deck is null, so a map whose upper deck
     * is null is never judged full here.
     */
    private void checkSeatAvailability(BusSeatMap busSeatMap){
        if (busSeatMap == null) {
            return;
        }
        BusSeatDeck lowSeatDeck = busSeatMap.lowerDeck;
        if (lowSeatDeck == null) {
            return;
        }
        BusSeatDeck upSeatDeck = busSeatMap.upperDeck;
        if (upSeatDeck == null) {
            return;
        }

        boolean isLowerSeatAvailable = false;
        boolean isUpperSeatAvailable = false;
        if (lowSeatDeck.seatList != null) {
            for (int i = 0; i < lowSeatDeck.seatList.size(); i++) {
                // The break leaves only the inner row loop. The outer loop keeps scanning, which
                // cannot clear the flag once it is set.
                for (int j = 0; j < lowSeatDeck.seatList.get(i).size(); j++) {
                    BusSeat seat = lowSeatDeck.seatList.get(i).get(j);
                    if (seat != null && seat.seatNumber != null) {
                        if (seat.seatAvailability != null && "Y".equalsIgnoreCase(seat.seatAvailability.trim())) {
                            isLowerSeatAvailable = true;
                            break;
                        }
                    }
                }
            }
        }

        if (upSeatDeck.seatList != null) {
            for (int i = 0; i < upSeatDeck.seatList.size(); i++) {
                for (int j = 0; j < upSeatDeck.seatList.get(i).size(); j++) {
                    BusSeat seat = upSeatDeck.seatList.get(i).get(j);
                    if (seat != null && seat.seatNumber != null) {
                        if (seat.seatAvailability != null && "Y".equalsIgnoreCase(seat.seatAvailability.trim())) {
                            isUpperSeatAvailable = true;
                            break;
                        }
                    }
                }
            }
        }
        // finishWithResult runs first, then the full-bus toast is shown.
        if (!isLowerSeatAvailable && !isUpperSeatAvailable) {
            finishWithResult();
            Toast.makeText(this, getResources().getString(R.string.seat_map_full_error_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports the page view to the analytics library. Login status is guest only when the current
     * user id equals guest, ignoring case. Any exception is logged, so tracking errors never stop
     * onCreate.
     */
    private void sendOmnitureEvent(){
        try{
            OmniturePOJO omniturePOJO=new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:dom:select seats");
            omniturePOJO.setLob("bus");

            if(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")){
                omniturePOJO.setLoginStatus("guest");
            }else{
                omniturePOJO.setLoginStatus("logged-in");
            }
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus select seats");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO,this);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sets back navigation, builds the title and wires the deck chooser. It needs seatCount from
     * the intent, so onCreate calls it after reading the bundle.
     */
    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        StringBuilder s = new StringBuilder();
        // Word order depends on locale. English gives title, count, unit (for example title 2
        // seats); other locales put the count and unit before the title.
        if (AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("en")) {
            s.append(getResources().getString(R.string.lb_bus_seatmap_toolbar)).append(" ")
                    .append(seatCount);
            // Exactly one seat takes the singular label; zero and anything above one take the
            // plural.
            if (seatCount == 1)
                s.append(" ").append(getString(R.string.lb_seat));
            else
                s.append(" ").append(getString(R.string.lb_seats_lowercase));
        } else {
            s.append(seatCount);
            if (seatCount == 1)
                s.append(" ").append(getString(R.string.lb_seat));
            else
                s.append(" ").append(getString(R.string.lb_seats_lowercase));


            s.append(" ").append(getResources().getString(R.string.lb_bus_seatmap_toolbar));
        }
        ((TextView) toolbar.findViewById(R.id.title)).setText(s);
        // The deck chooser starts hidden, and onServiceSuccess shows it only when the upper deck
        // has rows.
        final TextView deckText = (TextView) toolbar.findViewById(R.id.spinner_deck);
        CommonUtils2.tintCompoundDrawable(deckText, 2, R.color.colorPrimary);
        deckText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(BusSeatMapActivity.this, deckText, Gravity.TOP | Gravity.LEFT);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.menu_bus_deck, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String selectedText = item.getTitle().toString().trim();
                        deckText.setText(selectedText);
                        // The trimmed item title is matched against the lower-deck string, and any
                        // other item draws the upper deck. Drawing reads the shared seat map, so
                        // the map must already be loaded.
                        if (selectedText.equalsIgnoreCase(getString(R.string.lb_lower_deck))) {
                            deckType = DECK_LOWER;
                            seatLayout.renderDeck(seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap(), DECK_LOWER, false, false);
                        } else {
                            deckType = DECK_UPPER;
                            seatLayout.renderDeck(seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap(), DECK_UPPER, false, false);
                        }
                        try {
                            analyticsParams.clear();
                            analyticsParams.put("prodcut_name", "Bus");
                            analyticsParams.put("activity_name", "Bus SeatMap page");
                            analyticsParams.put("method_name", "bus seat deck option click");
                            analyticsParams.put("param1", selectedText);
                            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        deckText.setVisibility(View.GONE);
        // The status bar colour comes from the payment module's resources.
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * Removes this bus from the shared FilterManager list by busId, then finishes. RESULT_OK is
     * set only when a matching entry is removed, and RESULT_CANCELED when busData is null. When no
     * entry matches, no result is set here.
     */
    private void finishWithResult() {
        if (busData != null) {
            DebugLog.errorTagged(TAG, "removing object from list");
            for (Iterator<BusDataObject> iterator = FilterManager.getInstance().getBusDataList().listIterator(); iterator.hasNext(); ) {
                BusDataObject obj = iterator.next();
                // Only the first match is removed. Removal goes through the iterator so the list
                // can change during the loop.
                if (obj.busId != null && obj.busId.equals(busData.busId)) {
                    iterator.remove();
                    setResult(RESULT_OK);
                    break;
                }
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Sums the fares of the selected seats, keeping any fractional part. Returns 0 when nothing
     * is selected.
     */
    private float getTotalFare() {
        // fares are summed with their fractional parts
        float total = 0;
        if (selectedSeats != null && selectedSeats.size() > 0) {
            // Example: seats at 450.5 and 399.5 give 850.0. Null entries are skipped.
            for (BusSeat seat : selectedSeats) {
                if (seat != null) {
                    total += seat.fair;
                }
            }
        }
        return total;
    }

    /**
     * Copies the seat map's smid, tentativeSeats and sluid as strings through concatenation, sets
     * the fixed tt value o, and stores the selectedSeatList reference itself. It needs a loaded
     * seat map; both callers reach it only after the proceed checks have confirmed one.
     */
    private void saveSeatSelection() {
        seatSelection = new BusSeatSelectionObject();
        seatSelection.getSaveSelection().setSmid(
                seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().smid
                        + "");
        seatSelection.getSaveSelection().setTt("o");
        seatSelection.getSaveSelection().setTentativeSeats(
                seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().tentativeSeats
                        + "");
        seatSelection.getSaveSelection().setSluid(
                seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().sluid
                        + "");
        seatSelection.getSaveSelection().setBusSelectedSeatList(
                selectedSeatList);
    }

    /**
     * Flips a seat in or out of the selection, rebuilds the price strip and returns true when the
     * selection changed. Example with a maximum of 6. Below 6, a new seat is added, while an
     * already selected seat fails add and is removed. At 6, add is skipped: a selected seat is
     * removed, but for a new seat remove returns false and nothing changes.
     */
    public boolean toggleSeat(BusSeat seat, int deck) {
        if (lowerDeckSeats == null) {
            lowerDeckSeats = new ArrayList<BusSeat>();
        }
        if (upperDeckSeats == null) {
            upperDeckSeats = new ArrayList<BusSeat>();
        }
        boolean seatSelected = false;
        // The cap is read from BundlePreferences on every call.
        int max = BundlePreferences.getInstance(this).getMaxSeatCountBus();
        // Short-circuit evaluation matters here: at the cap, add is never tried.
        if (selectedSeats.size() < max && selectedSeats.add(seat)) {
            if (deck == DECK_LOWER) {
                lowerDeckSeats.add(seat);
            } else {
                upperDeckSeats.add(seat);
            }
            seatSelected = true;
        } else {
            seatSelected = selectedSeats.remove(seat);
            if (seatSelected) {
                if (deck == DECK_LOWER) {
                    lowerDeckSeats.remove(seat);
                } else {
                    upperDeckSeats.remove(seat);
                }
            }
        }

        // The combined list is rebuilt each time: cleared, both decks sorted, then lower-deck
        // seats followed by upper-deck seats. saveSeatSelection passes this same list object on.
        if (selectedSeatList == null) {
            selectedSeatList = new ArrayList<BusSeat>();
        } else
            selectedSeatList.clear();

        sortSeatLists();

        if (lowerDeckSeats.size() > 0) {
            selectedSeatList.addAll(lowerDeckSeats);
        }
        if (upperDeckSeats.size() > 0) {
            selectedSeatList.addAll(upperDeckSeats);
        }

        // The strip is redrawn from the sorted list with one item per seat. Each fare is rounded
        // to a whole rupee; for example, 549.5 shows as 550.
        seatSelectionContainer.removeAllViews();

        int childCount = 0;
        for (BusSeat busSeat : selectedSeatList) {
            View child = getLayoutInflater().inflate(
                    R.layout.bus_seat_price_item, null);
            // The first item gets a leading space and no divider. Each later item follows a 1dp
            // divider whose id is the item's index and whose height is the container's current
            // height.
            if (seatSelectionContainer.getChildCount() == 0) {
                ((TextView) child.findViewById(R.id.tv_selected_bus))
                        .setText(" " + busSeat.seatNumber);
                ((TextView) child.findViewById(R.id.tv_selected_price))
                        .setText(" " + getResources().getString(R.string.rupee_symbol)
                                + Math.round(busSeat.fair));
                seatSelectionContainer.addView(child);
            } else {
                ((TextView) child.findViewById(R.id.tv_selected_bus))
                        .setText("" + busSeat.seatNumber);
                ((TextView) child.findViewById(R.id.tv_selected_price))
                        .setText(" " + getResources().getString(R.string.rupee_symbol)
                                + Math.round(busSeat.fair));

                View view = new View(this);
                view.setId(childCount);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        CommonUtils2.dpToPx(this, 1),
                        seatSelectionContainer.getHeight());
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
                view.setVisibility(View.VISIBLE);
                seatSelectionContainer.addView(view);
                seatSelectionContainer.addView(child);
            }
            childCount++;
        }

        // The sheet shows while any seat is selected and hides when the last one is removed.
        if (selectedSeats.size() > 0) {
            toggleSheetVisibility((ViewGroup) findViewById(R.id.lin_selected_sheet_container), true);
        } else {
            toggleSheetVisibility((ViewGroup) findViewById(R.id.lin_selected_sheet_container), false);
        }
        return seatSelected;
    }

    /**
     * Must run after setContentView, since every later step uses these views.
     */
    public void bindViews() {
                viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper_train_availability);
        this.seatLayout = (SeatLayoutView) this.findViewById(R.id.frame_seat_map);
        this.selectedBusText = (TextView) this.findViewById(R.id.tv_selected_bus);
        this.proceedButton = (Button) this.findViewById(R.id.btn_proceed);
        this.seatSelectionContainer = (LinearLayout) findViewById(R.id.lin_seat_selection_container);
        this.seatMapLayout = (LinearLayout) this.findViewById(R.id.busSeatMap);
    }

    /**
     * Builds the policy line from three strings and makes only the middle part, with its leading
     * space, clickable and accent-coloured. Example: part1 of length 20 and part2 of length 7 give
     * a span from 20 to 27.
     */
    public void setupCancellationPolicy() {
        TextView cancellationPolicy = findViewById(R.id.tv_cancellation_policy);

        String part1 = getResources().getString(R.string.message_seat_layout_start);
        String part2 = " " + getResources().getString(R.string.message_seat_layout_policy);
        String part3 = " " + getResources().getString(R.string.message_seat_layout_policy_end);
        SpannableString spannableString = new SpannableString(part1 + part2 + part3);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus SeatMap page");
                    analyticsParams.put("method_name", "bus cancellation policy seat map click");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // Returns early when any part of the chain or the policy itself is null.
                if (seatMapResponse == null || seatMapResponse.getBusSeatMapDataCollection() == null || seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap() == null || seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().busCancellationPolicy == null) {
                    logDebug("Cancellation policy was null");
                    return;
                }
                // The dialog also receives the spannable text itself and the policy's pc value.
                new YatraDialogHelper(BusSeatMapActivity.this, false).showCancellationPolicy(false, seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().busCancellationPolicy.getCancellationPolicyList(), spannableString, seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap().busCancellationPolicy.pc);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the colour from the foreground span but drops the default link underline.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, part1.length(), part1.length() + part2.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_widget_text_accent)), part1.length(), part1.length() + part2.length(), 0);
        // A ClickableSpan gets taps only with LinkMovementMethod. The transparent highlight hides
        // the press highlight.
        cancellationPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        cancellationPolicy.setText(spannableString, TextView.BufferType.SPANNABLE);
        cancellationPolicy.setSelected(true);
        cancellationPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Child 0 of the flipper is the loading view; child 1, used by showContent, is the seat map.
     */
    public void showLoading()
    {
        if(viewFlipper != null)
            viewFlipper.setDisplayedChild(0);
    }

    /**
     * Shows or hides the bottom sheet with slide animations. If the sheet is to be shown while an
     * animation is attached, pending posts are cancelled and the show is retried after 500 ms.
     * Repeated calls therefore collapse into one delayed attempt, which acts only if the sheet is
     * gone by then. Hiding sets GONE only when the slide-down ends.
     */
    public void toggleSheetVisibility(final View sheet, boolean isVisible) {

        if (isVisible) {
            if(sheet.getAnimation() == null){
                if (sheet.getVisibility() == View.GONE) {
                    sheet.startAnimation(AnimationUtils.loadAnimation(
                            BusSeatMapActivity.this, R.anim.bottom_up));
                    sheet.setVisibility(View.VISIBLE);
                }
            }else{

                if(handler == null){
                    handler = new Handler();
                }
                // Clears every pending callback and message on this handler.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (sheet.getVisibility() == View.GONE) {

                            Animation anim = AnimationUtils.loadAnimation(
                                    BusSeatMapActivity.this, R.anim.bottom_up);
                            sheet.startAnimation(anim);
                            sheet.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);

            }
        } else {

            Animation hideSheet = AnimationUtils.loadAnimation(
                    BusSeatMapActivity.this, R.anim.bottom_down);

            hideSheet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    sheet.setVisibility(View.GONE);
                }
            });
            sheet.startAnimation(hideSheet);

        }
    }


    /**
     * The analytics event and the back transition run after super.onBackPressed.
     */
    public void onBackPressed() {
        super.onBackPressed();
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus SeatMap page");
            analyticsParams.put("method_name", "bus back nav btn seat map click");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        TransitionUtils.applyBackTransition(this);
    }

    /**
     * Order matters. The shared response and lower deck are set first, and init must create
     * selectedSeats before any seat toggle. showLoading comes before the request, and setUpToolbar
     * needs seatCount from the bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance returns a shared response object; its data collection is replaced on success
        // and cleared on the failure paths.
        this.seatMapResponse = BusSeatMapResponse.getInstance();
        deckType = DECK_LOWER;
        setContentView(R.layout.activity_seat_layout);

        bindViews();
        init();

        handler = new Handler();

        if (this.getIntent() != null) {
            intentBundle = this.getIntent().getBundleExtra("SRP bus data");
            if (intentBundle != null) {
                seatCount = intentBundle.getInt("seat_count", 1);
                // busData must be set before fetchSeatMap, which reads its id and idProof flag.
                busData = (BusDataObject) intentBundle.getSerializable("SRP bus object");

                showLoading();
                fetchSeatMap(intentBundle, false);

                String operatorName = intentBundle.getString("operator name");
                price = intentBundle.getInt("bus_final_amount");
                String duration = intentBundle.getString("duration");
                departureCity = intentBundle.getString("source_city");
                destinationCity = intentBundle.getString("destination_city");
                journeyDate = intentBundle.getString("journey_date");
                String busId = intentBundle.getString("bus id");
                Log.d("VALUES", "onCreate:" + operatorName);
                Log.d("VALUES", "onCreate:" + price);
                Log.d("VALUES", "onCreate:" + duration);
                Log.d("VALUES", "onCreate:" + busId);
                Log.d("VALUES", "onCreate:" + departureCity);
                Log.d("VALUES", "onCreate:" + destinationCity);
                Log.d("VALUES", "onCreate:" + journeyDate);
            }
        }

        setUpToolbar();
        bindProceedButton();
        setupCancellationPolicy();
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityResumed(this);
    }

    /**
     * Any request failure shows the content view, clears the shared seat-map data and closes the
     * screen without setting a result.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        showContent();
        logDebug("onError invoked !");
        Toast.makeText(this, getResources().getString(R.string.error_fetching_seat_map), Toast.LENGTH_SHORT).show();
        seatMapResponse.getBusSeatMapDataCollection().clearData();
        finish();
        logDebug("onError exit !");
    }

    /**
     * Handles the seat-map reply. A BLOCKED code is only logged. For REQUEST_CODE_SEVEN, the reply
     * data is copied into the shared response. The map is drawn only when there is no error
     * response, the map has a departure city and a deck has a seat list. The boarding points also
     * must not be an empty list or a single entry without an id. Every rejected case clears the
     * shared data and calls finishWithResult.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        logDebug("onSuccess invoked !");
        showContent();
        if (responseContainer != null && responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            DebugLog.infoTagged(TAG, "Error happen");
        }
        else if (responseContainer != null && responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_SEVEN) {
            BusSeatMap seatMap = null;
            BusSeatMapResponse busSeatMapResponse = (BusSeatMapResponse) responseContainer;
            if (busSeatMapResponse != null && busSeatMapResponse.getBusSeatMapDataCollection() != null) {
                this.seatMapResponse.setBusSeatMapDataCollection(busSeatMapResponse.getBusSeatMapDataCollection());
                this.seatMapResponse.errorResponse = busSeatMapResponse.errorResponse;
                seatMap = this.seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap();
                if (this.seatMapResponse.errorResponse == null && seatMap != null && seatMap.departureCity != null) {
                    logDebug("result found !");
                    // The upper deck is tried first; the lower deck is only a fallback when
                    // deciding whether any seat list exists.
                    BusSeatDeck deck = seatMap.upperDeck;
                    if (deck == null || deck.seatList == null) {
                        deck = seatMap.lowerDeck;
                        if (deck == null || deck.seatList == null) {
                            this.seatMapResponse.getBusSeatMapDataCollection().clearData();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_fetching_seat_map), Toast.LENGTH_SHORT).show();
                            logDebug("Invalid result found !");
                            finishWithResult();
                            return;
                        }
                    }
                    // Passes unless the boarding-point list exists and is empty. A null
                    // boardingPoints object or list still renders.
                    if (seatMap.boardingPoints == null || seatMap.boardingPoints.busBoardingPoints == null || seatMap.boardingPoints.busBoardingPoints.size() != 0) {
                        // Passes unless the list holds exactly one entry with a null id.
                        if (seatMap.boardingPoints == null || seatMap.boardingPoints.busBoardingPoints == null || seatMap.boardingPoints.busBoardingPoints.size() != 1 || seatMap.boardingPoints.busBoardingPoints.get(0).id != null) {
                            // Draws with the current deckType, which is DECK_LOWER on first load.
                            seatLayout.renderDeck(seatMap, deckType, false, false);
                            if (toolbar != null){
                                if (seatMap.upperDeck != null && seatMap.upperDeck.seatList != null && seatMap.upperDeck.seatList.size() > 0) {
                                    toolbar.findViewById(R.id.spinner_deck).setVisibility(View.VISIBLE);
                                    if (deckType == DECK_LOWER) {
                                        ((TextView) toolbar.findViewById(R.id.spinner_deck)).setText(R.string.lb_lower_deck);
                                    } else {
                                        ((TextView) toolbar.findViewById(R.id.spinner_deck)).setText(R.string.lb_upper_deck);
                                    }
                                } else {
                                    toolbar.findViewById(R.id.spinner_deck).setVisibility(View.GONE);
                                }
                            }

                        } else {
                            this.seatMapResponse.getBusSeatMapDataCollection().clearData();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_fetching_seat_map), Toast.LENGTH_SHORT).show();
                            logDebug("Invalid result found !");
                            finishWithResult();
                            return;
                        }
                    } else {
                        this.seatMapResponse.getBusSeatMapDataCollection().clearData();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_fetching_seat_map), Toast.LENGTH_SHORT).show();
                        logDebug("Invalid result found !");
                        finishWithResult();
                        return;
                    }
                } else {
                    // An error response, a null map or a missing departure city shows the
                    // server-error toast instead of the fetch-error toast.
                    this.seatMapResponse.getBusSeatMapDataCollection().clearData();
                    finishWithResult();
                    Toast.makeText(this, getResources().getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                    logDebug("No result found !");
                    return;
                }
            } else {
                logDebug("BusSeatMapResponse null .");
            }
        }
        else {
            logDebug("request code not match !");
        }

        // Reached after a render, a BLOCKED reply, a mismatched request code or an empty response.
        // Whatever map the shared object holds is checked for free seats, which may still close
        // the screen.
        if (seatMapResponse != null && seatMapResponse.getBusSeatMapDataCollection() != null) {
            if (seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap() != null) {
                checkSeatAvailability(seatMapResponse.getBusSeatMapDataCollection().getBusSeatMap());
            }
        }

        logDebug("onSuccess exit !");
    }

    public void showContent()
    {
        if(viewFlipper != null)
            viewFlipper.setDisplayedChild(1);
    }

    /**
     * Debug messages go through the error-level tagged logger.
     */
    private void logDebug(String msg) {
        DebugLog.errorTagged(TAG,msg);
    }

    /**
     * Runs when the user accepts the revised-count or revised-price dialog. It repeats the proceed
     * listener's final branch with the same extras.
     */
    DialogInterface.OnClickListener dialogOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            saveSeatSelection();
            Intent confirmPageIntent = new Intent(BusSeatMapActivity.this, ConfirmBoardingPointActivity.class);
            confirmPageIntent.putExtra("keySaveSeatSelection", seatSelection);
            confirmPageIntent.putExtra("isIdProofRequired", busData.isIdProof());
            confirmPageIntent.putExtra("operator_name", busData.opNm);
            confirmPageIntent.putExtra("bus_id", busData.busId);
            confirmPageIntent.putExtra("seat_left", busData.availableSeats);
            confirmPageIntent.putExtra("date", journeyDate);
            confirmPageIntent.putExtra("departure_time", busData.depTime);
            confirmPageIntent.putExtra("arrival_time", busData.arrivalTime);
            confirmPageIntent.putExtra("duration", busData.duration);
            confirmPageIntent.putExtra("departure_city", departureCity);
            confirmPageIntent.putExtra("destination_city", destinationCity);
            confirmPageIntent.putExtra("price", price);
            BusSeatMapActivity.this.startActivity(confirmPageIntent);
            TransitionUtils.applyForwardTransition(BusSeatMapActivity.this);
        }
    };

    private void bindProceedButton() {
        this.proceedButton.setOnClickListener(proceedClickListener);
    }


    /**
     * Applies the given tint list to the spinner background.
     *
     * @param spinner   spinner object.
     * @param colorList list of color to apply on ui.
     */
    public static void setSpinnerTint(Spinner spinner, ColorStateList colorList) {
        ViewCompat.setBackgroundTintList(spinner, colorList);
    }

    /**
     * Looks up driver_icon on every call.
     */
    public void setDriverIconVisibility(int visibility) {
        findViewById(R.id.driver_icon).setVisibility(visibility);
    }

    /**
     * Must run before toggleSeat or the proceed checks, since both read selectedSeats. A
     * LinkedHashSet keeps seats in the order they were added.
     */
    public void init() {
        this.selectedSeats = new LinkedHashSet<BusSeat>();
    }
}
