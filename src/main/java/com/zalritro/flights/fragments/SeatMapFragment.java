/*
 * Draws an aircraft seat map for each flight leg of an add-on services screen and keeps the seats
 * a user picks per leg. buildLegTabs makes one tab per leg, and the tab label is the key for the
 * per-leg seat holders and the cached seat responses. Choosing a tab clears the map and serves a
 * cached response or asks the activity for one; replies arrive in sendSeatResponse or
 * sendErrorResponse. renderSeatMap turns the widest deck into rows of seat views, with wings,
 * legend and a scroll mini-map. Seat taps and auto-selection results run through onServiceChanged,
 * which recounts selections and pushes totals and amounts to the activity.
 */
package com.zalritro.flights.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.analytics.flight.SsrTracker;
import app.logging.DebugLog;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightAddOnServicesActivity;
import com.zalritro.flights.adapters.PaxServiceAdapter;
import com.zalritro.flights.domains.EquipmentInfo;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightSeatResponse;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.domains.RowInfoChild;
import com.zalritro.flights.domains.Rseat;
import com.zalritro.flights.domains.SeatRange;
import com.zalritro.flights.interfaces.IFlightSeat;
import com.zalritro.flights.interfaces.OnTabLayoutItemChange;
import com.zalritro.flights.listeners.SeatClickListener;
import com.zalritro.flights.listeners.SeatScrollViewListener;
import com.zalritro.flights.models.FlightDetailSeatSelection;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightSeatImageCategory;
import com.zalritro.flights.view.OverlayWithHoleImageView;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hosts the seat grid and acts as the callback target for seat taps, auto-selection results,
 * scroll and touch events, the retry button and tab changes in the host activity. setOptions must
 * be called before the fragment reaches onActivityCreated, because initViews builds the tabs from
 * serviceOptions and addonType.
 */
public class SeatMapFragment extends Fragment implements IFlightSeat, PaxServiceAdapter.OnServiceChangeListener, SeatScrollViewListener.ScrollEndCallback, SeatScrollViewListener.ScrollStateCallback, View.OnTouchListener, View.OnClickListener, SeatSelectionSheet.SeatSelectionListener, OnTabLayoutItemChange {

    /**
     * Seat holders of the active leg, keyed by seat name such as "12C". It is the same map object
     * stored in seatsByLeg under the tab label, so changes here also show in getTotalSeatAmount.
     */
    public HashMap<String, SeatItemHolder> currentLegSeats;
    /**
     * Position of the active leg in the leg list, used both as a tab index and as an index into
     * serviceOptions legs, so tabs and legs must stay in the same order.
     */
    int currentLegIndex;
    int selectedSeatCount;
    int singleTripSelectedCount;
    int roundTripSelectedCount;
    int pendingCount;
    int pendingRoundCount;
    private String currentLegName;
    private HashMap<String, RowInfoChild> rowInfoMap;
    private EquipmentInfo equipmentInfo;
    private TabLayout legsTabLayout;
    private LinearLayout seatMainLayout, currentRowLayout, progressLayout, priceRangeLayout;
    private SeatScrollViewListener verticalScroll;
    private ImageView backgroundImage;
    /**
     * currentTabIndex is the tab to return to when a tab whose leg cannot pre-book seats is
     * tapped; -1 until a tab is activated or unselected.
     */
    private int currentTabIndex = -1, legCount = -1;
    /**
     * Last tapped seat view, kept only for legs with a single passenger so the old seat can be
     * cleared when another is tapped.
     */
    private ImageView selectedSeatView = null;
    /**
     * Seat holders per leg, keyed by the tab label text, so selections survive switching legs and
     * redrawing.
     */
    private HashMap<String, HashMap<String, SeatItemHolder>> seatsByLeg;
    /**
     * Seat responses cached under "DEP - ARR" built from the itinerary codes; a leg is served from
     * here only when its tab label reads the same way.
     */
    private HashMap<String, FlightSeatResponse> responsesByRoute;
    private String addonType;
    private FlightServiceOptions serviceOptions;
    private int screenHeight;
    private int layoutHeight = 0;
    private int contentWidth = 0;
    private FrameLayout miniLayout;
    private OverlayWithHoleImageView maskedImage;
    /**
     * Mini-map offset from screen height, layout height and content width, computed once the
     * layout has been measured.
     */
    private int miniLayoutOffset;
    /**
     * marginSide is the side margin in pixels; scroll offsets shown in the mini-map are kept
     * between it and the right border.
     */
    private int marginSide = 0, scrollExtent = 0;
    private ProgressBar progressBar;
    private FlightSeatResponse currentSeatResponse;
    private View wingsStartRow, wingsEndRow;
    private ImageView wingsLeftImage, wingsRightImage;
    private Toast toast;
    private ArrayList<SeatRange> seatRanges;
    private ArrayList<String> aisleColumns;
    private TextView proTipText;
    private CardView proTipCard;
    private boolean isAutoSelectEnabled;
    private AddOrRemoveServiceFragment seatSelectionController;
    public static final String ALL_PAX_SELECTED_FLAG = "all_pax_seat_selected";
    public static final String GREY_TAB_SELECTED_FLAG = "grey_tab_selected";
    public static final String SEAT_SELECT_ACTION = "seat_select";
    /**
     * Response whose auto-selection sheet was postponed because the activity's selected tab was
     * not 0; onTabLayoutItemChange shows it later.
     */
    private FlightSeatResponse pendingSeatResponse;
    private Handler handler;
    private HashMap<String, Object> analyticsParams = new HashMap<>();
    private ProgressDialog progressDialog;
    /**
     * requestStartTime is the time from initViews to a seat request, responseTime the time from
     * initViews to the reply; both are sent by trackSeatMapTiming.
     */
    private long requestStartTime = 0, responseTime = 0, initStartTime = 0;

    /**
     * Marks a freshly created seat view as selected when its stored holder is selected, so a
     * redraw after switching legs shows earlier picks. The seat name must already be in
     * currentLegSeats.
     */
    private void restoreSelection(ImageView seatView, Rseat seat) {
        if (currentLegSeats.get(seat.getSn()).getIsSelected()) {
            seatView.setSelected(true);
            rememberSelectedView(seatView);
        }
    }

    /**
     * Builds the header row of column letters. Empty entries in the pipe-split column string are
     * skipped, and after an aisle column one blank cell is added, matching the cell that carries
     * the row number in seat rows. With "A|B|C||D|E|F" and aisle C the header reads A B C, blank,
     * D E F.
     */
    private void addColumnHeaders() {
        ArrayList<String> aisles = getAisleColumns();
        String[] columns = equipmentInfo.getColumns().split("\\|");

        LinearLayout row = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.seathorizontallayout, null)
                .findViewById(R.id.hlayout);

        boolean aisleWasPreviouslyAdded = false;

        for (int i = 0; i < columns.length; i++) {
            if (TextUtils.isEmpty(columns[i])) continue;

            if (aisleWasPreviouslyAdded) {
                row.addView(createRowLabel(null, ""));
                aisleWasPreviouslyAdded = false;
            }

            row.addView(createRowLabel(null, columns[i]));

            if (aisles.contains(columns[i])) {
                aisleWasPreviouslyAdded = true;
            }
        }

        seatMainLayout.addView(row);
    }

    /**
     * Fills the legend with four fixed entries, free, paid, occupied and exit row, each with its
     * own dot drawable; old entries are removed first so a redraw does not double them.
     */
    private void buildPriceRangeLegend() {
        priceRangeLayout.removeAllViews();

        for (int i = 0; i < 4; i++) {
            LinearLayout legendLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.pricerange, null);
            ImageView indicator = legendLayout.findViewById(R.id.seatrangepoint);
            TextView label = legendLayout.findViewById(R.id.seatrangepointtext);

            if (i == 0) {
                indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.free_seats_range_point));
                label.setText("Free");
            } else if (i == 1) {
                indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.paid_seat_range_point));
                label.setText("Paid");
            } else if (i == 2) {
                indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.occupied_seat_range_point));
                label.setText("Occupied");
            } else {
                indicator.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.exit_row_seat));
                label.setText("Exit Row");
            }

            priceRangeLayout.addView(legendLayout);
        }

        priceRangeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the whole grid for one response: clears old views, picks the widest deck, sorts rows
     * numerically, adds the header, then one horizontal row per row number. Missing deck data
     * shows the error view instead.
     */
    private void renderSeatMap(FlightSeatResponse seatResponse) {
        clearSeatMap();
        progressLayout.setVisibility(View.INVISIBLE);

        // Row characteristics listed here mean the row has no seats; such rows still get an empty
        // row view so vertical spacing stays even.
        List<String> invalidRows = Arrays.asList(FlightSeatImageCategory.getNoRowCharacteristic());

        currentSeatResponse = seatResponse;
        resolveEquipmentLayout();
        HashMap<String, RowInfoChild> rowMap = rowInfoMap;

        // resolveEquipmentLayout leaves both fields null when the response cannot be read, which
        // ends here in the error state.
        if (equipmentInfo == null || rowMap == null || rowMap.isEmpty()) {
            showErrorState(new ResponseContainer());
            return;
        }

        int cabinEnd = Integer.parseInt(equipmentInfo.getCabinEnd());
        int cabinStart = Integer.parseInt(equipmentInfo.getCabinStart());
        // An empty wing bound becomes -1, which turns the wing drawing off below.
        int wingsStart = TextUtils.isEmpty(equipmentInfo.getWingsStart()) ? -1 :
                Integer.parseInt(equipmentInfo.getWingsStart());

        int wingsEnd = TextUtils.isEmpty(equipmentInfo.getWingsEnd()) ? -1 :
                Integer.parseInt(equipmentInfo.getWingsEnd());

        TreeMap<Integer, RowInfoChild> sortedRowMap = buildRowMap();

        boolean showWings = false;

        // Wings are drawn only when both bounds are given and the wing span is not wholly before
        // cabinStart or wholly after cabinEnd. Bounds that name missing rows are moved inward:
        // with rows 10, 12 and 14, a wing span 11 to 13 becomes 12 to 12.
        if (!((wingsStart < cabinStart && wingsEnd < cabinStart) || (wingsStart > cabinEnd && wingsEnd > cabinEnd)) &&
                wingsStart != -1 && wingsEnd != -1) {
            wingsStart = findRowAtOrAfter(sortedRowMap, wingsStart);
            wingsEnd = findRowAtOrBefore(sortedRowMap, wingsEnd);
            showWings = true;
        }

        ArrayList<String> aisleColumns = getAisleColumns();
        // Price ranges are read by createSeatView to pick each seat's image, so they must be set
        // before any seat view is made.
        seatRanges = (ArrayList<SeatRange>) currentSeatResponse.getSeatRange();

        addColumnHeaders();

        // Declared outside the row loop and reset at the start of each row, so a flag set by the
        // last seat of one row does not carry into the next row.
        boolean aisleWasPreviouslyAdded = false;

        for (Map.Entry<Integer, RowInfoChild> rowEntry : sortedRowMap.entrySet()) {
            aisleWasPreviouslyAdded = false;
            ArrayList<Rseat> seats = (ArrayList<Rseat>) rowEntry.getValue().getRseats();
            View rowLayout = getLayoutInflater().inflate(R.layout.seathorizontallayout, null);
            currentRowLayout = rowLayout.findViewById(R.id.hlayout);

            // Remember the row views at the wing bounds; their screen positions are read after
            // layout in positionWings.
            if (rowEntry.getKey().equals(wingsStart)) {
                wingsStartRow = rowLayout;
            }

            if (rowEntry.getKey().equals(wingsEnd)) {
                wingsEndRow = rowLayout;
            }

            if (invalidRows.contains(rowEntry.getValue().getRchar())) {
                seatMainLayout.addView(currentRowLayout);
                continue;
            }

            // Seats are placed in the row's given order. After a seat whose column letter, the
            // last character of its name, is an aisle column, the row number is inserted as a
            // label cell. Row 12 with aisle C gives 12A 12B 12C, label 12, 12D 12E 12F.
            for (Rseat seat : seats) {
                if (aisleWasPreviouslyAdded) {
                    currentRowLayout.addView(createRowLabel(seat, Integer.toString(rowEntry.getKey())));
                    aisleWasPreviouslyAdded = false;
                }

                currentRowLayout.addView(createSeatView(seat, rowEntry.getValue().getRchar()));

                if (aisleColumns.contains(seat.getSn().substring(seat.getSn().length() - 1))) {
                    aisleWasPreviouslyAdded = true;
                }
            }

            // The row number string is the tag that onSeatsSelected uses with findViewWithTag to
            // find a row; rows without seats skip this step and carry no tag.
            currentRowLayout.setTag(rowEntry.getKey().toString().trim());
            seatMainLayout.addView(currentRowLayout);
        }

        buildPriceRangeLegend();

        seatMainLayout.requestLayout();
        seatMainLayout.invalidate();
        // The wing drawing and mini-map need measured sizes, so they are set up in a layout
        // listener rather than here.
        setupScrollListener(showWings);

        // The auto-selection sheet is shown once per response. If the activity's selected tab is 0
        // it is posted 10 ms later; otherwise the response is parked and the static flag is set
        // for onTabLayoutItemChange.
        if (!seatResponse.isAutoSeatSelectionDisplayed()) {
            if (FlightAddOnServicesActivity.selectedTabPosition == 0) {
                new Handler().postDelayed(() -> showAutoSelectionIfReady(seatResponse), 10);
            } else {
                pendingSeatResponse = seatResponse;
                FlightAddOnServicesActivity.seatDataFlag = true;
            }
        }
    }

    /**
     * Picks the deck with the most seat slots, counted as (cabinEnd + 1 - cabinStart) times the
     * number of pipe-split column entries. A main deck of rows 1 to 30 with "A|B|C||D|E|F" gives
     * 30 x 7 = 210. Only a strictly largest deck is chosen; on a tie no branch runs and both
     * fields keep their earlier values. Any exception, such as a missing deck or a number that
     * does not parse, sets both fields to null.
     */
    private void resolveEquipmentLayout() {
        try {
            int maindeckength = 0;
            int upperDeckLength = 0;
            int lowerDeckLength = 0;
            if (currentSeatResponse.getSeatLayout().getMaindeck().getEquipmentInfo() != null) {
                maindeckength = ((Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getMaindeck().getEquipmentInfo().getCabinEnd()) +1) - Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getMaindeck().getEquipmentInfo().getCabinStart())) * currentSeatResponse.getSeatLayout()
                        .getMaindeck().getEquipmentInfo().getColumns().split("\\|").length;
            }

            if (currentSeatResponse.getSeatLayout().getUpperdeck().getEquipmentInfo() != null) {
                upperDeckLength = ((Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getUpperdeck().getEquipmentInfo().getCabinEnd()) +1) - Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getUpperdeck().getEquipmentInfo().getCabinStart())) * currentSeatResponse.getSeatLayout()
                        .getUpperdeck().getEquipmentInfo().getColumns().split("\\|").length;
            }

            if (currentSeatResponse.getSeatLayout().getLowerdeck().getEquipmentInfo() != null) {
                lowerDeckLength = ((Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getLowerdeck().getEquipmentInfo().getCabinEnd()) +1 ) - Integer.parseInt(currentSeatResponse.getSeatLayout()
                        .getLowerdeck().getEquipmentInfo().getCabinStart()) ) * currentSeatResponse.getSeatLayout()
                        .getLowerdeck().getEquipmentInfo().getColumns().split("\\|").length;
            }

            if (maindeckength > upperDeckLength && maindeckength > lowerDeckLength) {
                equipmentInfo = currentSeatResponse.getSeatLayout().getMaindeck().getEquipmentInfo();
                rowInfoMap = currentSeatResponse.getSeatLayout().getMaindeck().getRowInfo();
            } else if (upperDeckLength > maindeckength && upperDeckLength > lowerDeckLength) {
                equipmentInfo = currentSeatResponse.getSeatLayout().getUpperdeck().getEquipmentInfo();
                rowInfoMap = currentSeatResponse.getSeatLayout().getUpperdeck().getRowInfo();
            } else if (lowerDeckLength > maindeckength && lowerDeckLength > upperDeckLength) {
                equipmentInfo = currentSeatResponse.getSeatLayout().getLowerdeck().getEquipmentInfo();
                rowInfoMap = currentSeatResponse.getSeatLayout().getLowerdeck().getRowInfo();
            }
        } catch (Exception ex) {
            ex.getMessage();
            equipmentInfo = null;
            rowInfoMap = null;
        }

    }

    /**
     * Returns the theme's action bar height in pixels, or 0 when the theme does not define
     * actionBarSize.
     */
    private int getActionBarHeight() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Finds aisle columns once per layout and caches them until clearSeatMap resets the field. An
     * empty entry in the pipe-split columns marks an aisle after the entry before it, so
     * "A|B|C||D|E|F" gives [C]. When the columns hold no empty entry, the non-empty entries of the
     * column-space-after string are used.
     */
    private ArrayList<String> getAisleColumns() {
        if (aisleColumns == null || aisleColumns.isEmpty()) {
            aisleColumns = new ArrayList<>();
            String[] columns = equipmentInfo.getColumns().split("\\|");
            for (int i = 0; i < columns.length; i += 1) {
                if (TextUtils.isEmpty(columns[i])) {
                    aisleColumns.add(columns[i - 1]);
                }
            }
            if (aisleColumns.isEmpty()) {
                String[] aisleColumn = equipmentInfo.getColumnSpaceAfter().split("\\|");
                for (int i = 0; i < aisleColumn.length; i += 1) {
                    if (!TextUtils.isEmpty(aisleColumn[i])) {
                        aisleColumns.add(aisleColumn[i]);
                    }
                }
            }
        }
        return aisleColumns;
    }

    /**
     * Reads the display size, then waits for the seat layout to be measured before placing wings,
     * deciding whether touches are tracked and sizing the mini-map.
     */
    private void setupScrollListener(final boolean showWings) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int layoutWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        contentWidth = layoutWidth - (2 * marginSide);
        ViewTreeObserver vto = seatMainLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutHeight = seatMainLayout.getMeasuredHeight();
                // The first layout passes may report height 0; the listener stays until a real
                // height arrives and then removes itself so it does not run on each later layout.
                if (layoutHeight > 0) {
                    seatMainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] loc = {0, 0};
                    seatMainLayout.getLocationOnScreen(loc);
                    if (showWings) {
                        positionWings(loc[1]);
                    }
                    // Touch tracking, and so the mini-map, is only turned on when the grid is
                    // taller than the scroll view and can actually scroll.
                    if (verticalScroll.getHeight() >= layoutHeight) {
                        verticalScroll.setOnTouchListener(null);
                    } else {
                        verticalScroll.setOnTouchListener(SeatMapFragment.this);
                    }
                    // Float division: with screen 1920 and layout 3000 the factor is 0.64. With
                    // layout 800 it is 2.4 * contentWidth.
                    miniLayoutOffset = (int) (((float) screenHeight / layoutHeight) * contentWidth);
                    maskedImage.setProperty(miniLayoutOffset);
                }
            }
        });
    }

    /**
     * Formats a price range as "lower-upper", or as the single lower value when both bounds are
     * equal.
     */
    private String formatSeatRange(SeatRange sr) {
        String lower = TextFormatter.formatPriceText(sr.getLower(), getContext());
        String upper = TextFormatter.formatPriceText(sr.getUpper(), getContext());
        return sr.getLower() != sr.getUpper() ? lower + "-" + upper : lower;
    }

    /**
     * Reads the leg label from the tab's custom view and loads that leg's seat holders from
     * seatsByLeg; buildLegTabs stores the maps under the same label.
     */
    private void updateCurrentLeg(TabLayout.Tab selectedTab) {
        TextView legLabel = selectedTab.getCustomView().findViewById(R.id.tv_leg_sector_name);
        currentLegName = legLabel.getText().toString();
        currentLegSeats = seatsByLeg.get(currentLegName);
    }

    /**
     * Makes one seat cell: picks its image category, sets clickability and visibility, attaches
     * its holder as the tag and wires the click listener.
     */
    private ImageView createSeatView(Rseat seat, String rowType) {
        final float seatWidth = computeSeatWidth();
        final int padding = (int) getActivity().getResources().getDimension(R.dimen.seat_layout_padding_side);
        final ImageView seatView = new ImageView(getContext());
        // A row characteristic "E" is kept as the image category only for available seats; every
        // other case takes the category from the seat, the leg's cabin and the price ranges.
        if (CommonUtils.isNullOrEmpty(rowType) || !rowType.equalsIgnoreCase("E") || !seat.getAvl())
            rowType = FlightSeatImageCategory.getInstance(getContext()).getSeatCategory(seat, serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex).getCabin(), seatRanges);
        seatView.setImageResource(FlightSeatImageCategory.getInstance(getContext()).getCorrectSeatImage(rowType, false));
        if (seat.getAvl()){
            seatView.setClickable(true);
        } else {
            seatView.setClickable(false);
        }

        if(seat.getRemove() != null && seat.getRemove()) {
            seatView.setVisibility(View.INVISIBLE);
        } else{
            seatView.setVisibility(View.VISIBLE);
        }




        seatView.setLayoutParams(new LinearLayout.LayoutParams((int) seatWidth, (int) seatWidth, Gravity.CENTER));
        // The else below belongs to the inner containsKey check, so it runs only when the map
        // exists but has no holder for this seat. An existing holder is reused so a selection made
        // before a redraw stays on the view.
        if (currentLegSeats != null) if (currentLegSeats.containsKey(seat.getSn())) {
            seatView.setTag(currentLegSeats.get(seat.getSn()));
            restoreSelection(seatView, seat);
            if(seat.getAvl())
            {
                if(seat.getPrice()>0.0)
                    seatView.setContentDescription(seat.getSn() + "paid seat available");
                else
                    seatView.setContentDescription(seat.getSn() + "free seat available");
            }
            else
                seatView.setContentDescription(seat.getSn() + "seat occupied, disabled");

        } else {
            // A new holder is stored in currentLegSeats so later taps, counts and amount totals
            // all see the same object.
            final SeatItemHolder hold = new SeatItemHolder(seat, getContext());
            seatView.setTag(hold);
            currentLegSeats.put(seat.getSn(), hold);
            if(seat.getAvl())
            {
                if(seat.getPrice()>0.0)
                    seatView.setContentDescription(seat.getSn() + "paid seat available");
                else
                seatView.setContentDescription(seat.getSn() + "free seat available");
            }
            else
            seatView.setContentDescription(seat.getSn() + "seat occupied, disabled");
        }
        seatView.setPadding(padding, padding, padding, padding);

        seatView.setOnClickListener(new SeatClickListener(getContext(), seatView, seat, serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex), getFragmentManager(), this, this, seatSelectionController));
        // Kept as the latest seat view drawn; showSeatAutoSelectionDialog hands it to the
        // selection sheet.
        lastSeatView = seatView;
        return seatView;
    }

    /**
     * Maps a column letter to the child index inside a row view. D, E and F skip index 3 because
     * in a row with an aisle after C that child is the row number label. Other letters give -1.
     */
    private int columnIndex(String colName) {
        int colNum = -1;
        if (colName.equalsIgnoreCase("A")) {
            colNum = 0;
        } else if (colName.equalsIgnoreCase("B")) {
            colNum = 1;
        } else if (colName.equalsIgnoreCase("C")) {
            colNum = 2;
        } else if (colName.equalsIgnoreCase("D")) {
            colNum = 4;
        } else if (colName.equalsIgnoreCase("E")) {
            colNum = 5;
        } else if (colName.equalsIgnoreCase("F")) {
            colNum = 6;
        }
        return colNum;
    }

    /**
     * Looks up a cached response for the active tab's label; null means the leg has not been
     * fetched yet.
     */
    private FlightSeatResponse getCurrentLegResponse() {
        TextView legLabel = legsTabLayout.getTabAt(currentLegIndex).getCustomView().findViewById(R.id.tv_leg_sector_name);
        if (responsesByRoute.containsKey(legLabel.getText().toString())) {
            return responsesByRoute.get(legLabel.getText().toString());
        }
        return null;
    }

    /**
     * Cell size for seats and labels: screen width minus two side margins and the row padding,
     * divided by the column entries plus aisle cells. The division is done on ints, so the
     * fraction is dropped. If 1000 pixels remain and "A|B|C||D|E|F" has 7 entries plus 1 aisle,
     * each cell is 125. The result is clamped between the cell-width dimension and 150 pixels.
     */
    private float computeSeatWidth() {
        String[] columns = equipmentInfo.getColumns().split("\\|");
        ArrayList<String> aisleColumns = getAisleColumns();
        int totalColumnCount = columns.length + aisleColumns.size();
        int requiredSpace;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        requiredSpace = width - (int) (getResources().getDimension(R.dimen.seat_layout_margin_side) * 2);
        requiredSpace = requiredSpace - (int) getResources().getDimension(R.dimen.seat_horizontallayout_padding);
        float minSpace = requiredSpace / totalColumnCount;
        if (minSpace < getResources().getDimension(R.dimen.seat_layout_cell_width)) {
            return getResources().getDimension(R.dimen.seat_layout_cell_width);
        } else if (minSpace > 150) {
            return 150;
        } else {
            return minSpace;
        }
    }

    /**
     * Turns the string row keys into integers in a TreeMap so rows are drawn in numeric order, 9
     * before 10. Keys that do not parse are logged and dropped.
     */
    private TreeMap<Integer, RowInfoChild> buildRowMap() {
        HashMap<String, RowInfoChild> rowMap = rowInfoMap;
        TreeMap<Integer, RowInfoChild> sortedRowMap = new TreeMap<>();
        Iterator it = rowMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            try {
                int rowIndex = Integer.parseInt((String) pair.getKey());
                sortedRowMap.put(rowIndex, (RowInfoChild) pair.getValue());
            } catch (NumberFormatException nfe) {
                DebugLog.error(nfe.getMessage());
            }
        }
        return sortedRowMap;
    }

    /**
     * Makes a text cell with the same size and padding as a seat, so row numbers and header
     * letters line up with seat columns.
     */
    private TextView createRowLabel(Rseat seat, String rowNumber) {
        float seatWidth = computeSeatWidth();
        if (seat == null)
            seat = new Rseat();
        final int padding = (int) getActivity().getResources().getDimension(R.dimen.seat_layout_padding_side);
        TextView seatView = new TextView(getContext());
        seatView.setText(rowNumber);
        seatView.setTextColor(getResources().getColor(R.color.seat_rowtextcolor));
        seatView.setGravity(Gravity.CENTER);
        seatView.setPadding(padding, padding, padding, padding);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) seatWidth, (int) seatWidth, Gravity.CENTER);
        seatView.setLayoutParams(lp);
        return seatView;
    }

    /**
     * Showing a dialog fragment after the state is saved can throw, so the delayed call stops here
     * in that case.
     */
    private void showAutoSelectionIfReady(FlightSeatResponse seatResponse) {
        if (isStateSaved()) {
            return;
        } else {
            SeatMapFragment.this.showSeatAutoSelectionDialog(seatResponse);
        }
    }

    /**
     * For a single-passenger leg only one seat may be picked: the holder of the earlier seat is
     * cleared and its deselection tracked. Its view is unselected unless it is the view just
     * tapped, which updateSeatViewState toggles afterwards.
     */
    private void deselectPreviousSeat(FlightServiceRequestLegs leg, View tappedView) {
        if (leg.getPaxDetailsArrayList().size() == 1) {
            if (selectedSeatView != null) {
                SeatItemHolder tag = ((SeatItemHolder) selectedSeatView.getTag());
                if (tag.getIsSelected()) {
                    tag.setIsSelected(false);
                    tag.setCount(0);
                    SsrTracker.trackSsrSelection(getContext(), "seats", false);
                    trackSeatEvent("seats", false);
                }
                if (selectedSeatView.isSelected()) {
                    if (tappedView != selectedSeatView)
                        selectedSeatView.setSelected(false);
                }
            }
        }
    }

    /**
     * Resets the grid before a redraw: removes rows and wings, hides the legend, stops touch
     * tracking and drops cached aisles so the next layout computes its own.
     */
    private void clearSeatMap() {
        seatMainLayout.removeAllViews();
        wingsRightImage.setImageDrawable(null);
        wingsLeftImage.setImageDrawable(null);
        priceRangeLayout.setVisibility(View.INVISIBLE);
        verticalScroll.setOnTouchListener(null);
        wingsStartRow = null;
        wingsEndRow = null;
        aisleColumns = null;
        if (getView() != null) {
            View errorView = getView().findViewById(R.id.ll_error_retry_view);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the plain style of a tab being left; tabs whose tag is false keep their dimmed
     * background.
     */
    private void resetTabStyle(int tabIndex) {
        FlightServiceRequestLegs leg = serviceOptions.getFlightServiceRequestLegsArrayList().get(tabIndex);
        View customView = legsTabLayout.getTabAt(tabIndex).getCustomView();
        if (!(Boolean) customView.getTag()) return;
        TextView tvLeg = customView.findViewById(R.id.tv_leg_sector_name);
        tvLeg.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        tvLeg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_white_back_rounded));
    }

    /**
     * Caches the first response per route and draws it only when the active tab's label matches,
     * so a reply for another leg is kept without being shown.
     */
    private void cacheSeatResponse(FlightSeatResponse seatResponse) {

        String route = seatResponse.getFlightItinerary().getDepLocationCode() + " - " + seatResponse.getFlightItinerary().getArrivalLocationCode();

        if (!responsesByRoute.containsKey(route)) responsesByRoute.put(route, seatResponse);

        TextView legLabel = legsTabLayout.getTabAt(currentLegIndex).getCustomView().findViewById(R.id.tv_leg_sector_name);
        if (responsesByRoute.containsKey(legLabel.getText().toString())) {
            renderSeatMap(responsesByRoute.get(legLabel.getText().toString()));
        }

    }

    /**
     * Makes a tab the active leg: updates both index fields, highlights the label and starts
     * loading that leg's seats.
     */
    private void activateLegTab(int tabIndex) {
        View customView = legsTabLayout.getTabAt(tabIndex).getCustomView();
        currentLegIndex = tabIndex;
        FlightServiceRequestLegs leg =
                serviceOptions.getFlightServiceRequestLegsArrayList().get(tabIndex);

        currentTabIndex = tabIndex;
        TextView tvLeg = customView.findViewById(R.id.tv_leg_sector_name);
        tvLeg.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvLeg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_teal_back_rounded));
        loadLegSeats(leg);
    }

    /**
     * Sizes and places both wing images from the screen positions of the wing rows relative to the
     * grid top. If the start row is missing or reports y 0, the grid's own y is used as the top
     * margin. Height runs from the start row top to the end row bottom: start at 900, end at 1500
     * with height 100 gives 700. Without an end row the wings run to the grid bottom.
     */
    private void positionWings(int mainLayoutY) {
        if (wingsStartRow == null && wingsEndRow == null) return;
        int[] startPosition = {0, 0};
        if (wingsStartRow != null)
            wingsStartRow.getLocationOnScreen(startPosition);
        int[] endPosition = {0, 0};
        if (wingsEndRow != null)
            wingsEndRow.getLocationOnScreen(endPosition);
        int topMargin = startPosition[1] != 0 ? startPosition[1] - mainLayoutY : mainLayoutY;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) wingsLeftImage.getLayoutParams();
        lp.setMargins(0, topMargin, 0, 0);

        if (wingsEndRow == null) {
            lp.height = seatMainLayout.getMeasuredHeight() - topMargin;
        } else {
            lp.height = endPosition[1] + wingsEndRow.getMeasuredHeight() - startPosition[1];
        }
        wingsLeftImage.setLayoutParams(lp);
        wingsLeftImage.setImageDrawable(getResources().getDrawable(R.drawable.wingsleft));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wingsRightImage.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);

        if (wingsEndRow == null) {
            layoutParams.height = seatMainLayout.getMeasuredHeight() - topMargin;
        } else {
            layoutParams.height = endPosition[1] + wingsEndRow.getMeasuredHeight() - startPosition[1];
        }
        wingsRightImage.setLayoutParams(layoutParams);
        wingsRightImage.setImageDrawable(getResources().getDrawable(R.drawable.wingsright));
    }
    private ImageView lastSeatView;

    /**
     * Opens the auto-selection sheet when the response carries at least one suggested main-deck
     * seat and the activity is still alive, then flags the response so it is not offered again.
     */
    private void showSeatAutoSelectionDialog(FlightSeatResponse seatResponse) {
        if (seatResponse == null || seatResponse.getSeatSelected() == null ||
                seatResponse.getSeatSelected().getSeatSelectedMainDeckList() == null || seatResponse.getSeatSelected()
                .getSeatSelectedMainDeckList().size() <= 0) {
            return;
        } else {
            if (getActivity() == null || getActivity().isFinishing()) return;
            SeatSelectionSheet sheet = new SeatSelectionSheet(seatResponse.getSeatSelected().getSeatSelectedMainDeckList(), SeatMapFragment.this, lastSeatView, serviceOptions, serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex));
            sheet.show(getChildFragmentManager(), "SeatAutoSelectionTag");
            seatResponse.setAutoSeatSelectionDisplayed(true);
        }
    }

    /**
     * Returns targetRow if present, else the largest row below it, else -1. Rows 10, 12, 14 and
     * target 13 give 12.
     */
    private int findRowAtOrBefore(TreeMap<Integer, RowInfoChild> rowMap, int targetRow) {
        if (rowMap.containsKey(targetRow)) return targetRow;
        int lastRow = -1;
        Iterator iterator = rowMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int rowIndex = (int) entry.getKey();
            if (rowIndex > targetRow) break;
            lastRow = rowIndex;
        }
        return lastRow;
    }

    /**
     * Returns targetRow if present, else the first row above it, else -1. Rows 10, 12, 14 and
     * target 11 give 12.
     */
    private int findRowAtOrAfter(TreeMap<Integer, RowInfoChild> rowMap, int targetRow) {
        if (rowMap.containsKey(targetRow)) return targetRow;
        Iterator iterator = rowMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int rowIndex = (int) entry.getKey();
            if (rowIndex > targetRow) return rowIndex;
        }
        return -1;
    }

    /**
     * Stores the tapped view for deselectPreviousSeat, but only when the active leg has one
     * passenger.
     */
    private void rememberSelectedView(View seatView) {
        FlightServiceRequestLegs leg =
                serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex);
        if (leg.getPaxDetailsArrayList().size() == 1)
            selectedSeatView = (ImageView) seatView;
    }

    /**
     * Stores the active leg's holders under the given tab's label.
     */
    private void saveLegSeats(TabLayout.Tab tab) {
        TextView legLabel = tab.getCustomView().findViewById(R.id.tv_leg_sector_name);
        String legName = legLabel.getText().toString();
        seatsByLeg.put(legName, currentLegSeats);
    }

    /**
     * Sends a user-property event; param1 holds whether the flight is international and param2 the
     * selection state. Failures are logged and ignored.
     */
    private void trackSeatEvent(String seat, boolean param2) {
        try {
            if (CommonUtils.isFlightInternational(getActivity())) {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", seat);
                analyticsParams.put("param1", true);
                analyticsParams.put("param2", param2);
            } else {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSsrPage");
                analyticsParams.put("method_name", seat);
                analyticsParams.put("param1", false);
                analyticsParams.put("param2", param2);
            }
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Shows the mini-map at once while moving and hides it one second after the finger lifts.
     * Pending posts are removed first, so a hide queued by an earlier lift cannot hide it during a
     * new move.
     */
    private void showScrollIndicator(boolean show) {
        if (handler == null)
            handler = new Handler();
        handler.removeCallbacksAndMessages(null);
        if (show) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    miniLayout.setVisibility(View.VISIBLE);
                }
            });

        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    miniLayout.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
    }

    /**
     * Writes the new count into every seat-selection entry of the activity whose flight code
     * equals this leg's flight number.
     */
    private void updateFlightSelectionCount(FlightServiceRequestLegs flight, int selectedCount) {
        String flightCode = flight.getFlightNumber();

        FlightAddOnServicesActivity activity = (FlightAddOnServicesActivity) getActivity();
        if (activity != null) {
            for (FlightDetailSeatSelection sel : activity.seatSelections) {
                if (sel.getFlightCode().equals(flightCode)) {
                    sel.setSelectedCount(selectedCount);
                    Log.d("SEAT_SELECTION_UPDATE", "Updated seat count for flightCode: " + flightCode + ", new count: " + selectedCount);
                }
            }
        }
    }

    /**
     * Toggles the view's selected state from its current state and updates the spoken description
     * from the holder's price and availability. The seat toast is shown only when the seat becomes
     * selected.
     */
    private void updateSeatViewState(boolean isSeatSelected, View selectedView)
    {
        if (selectedView instanceof ImageView) {

            Rseat st = new Rseat();

            st.setPrice(Double.valueOf(((SeatItemHolder) selectedView.getTag()).getAmt()));
            st.setSc(((SeatItemHolder) selectedView.getTag()).getSC());
            st.setAvl(((SeatItemHolder) selectedView.getTag()).getAvl());
            String seatName = ((SeatItemHolder) selectedView.getTag()).getDesc();

            if (((ImageView) selectedView).isSelected()) {
                ((ImageView)selectedView).setSelected(false);
                if(st.getAvl())
                {
                    if(st.getPrice()>0.0)
                        ((ImageView)selectedView).setContentDescription(seatName + "paid seat available");
                    else
                        ((ImageView)selectedView).setContentDescription(seatName + "free seat available");
               }
            } else {
                ((ImageView)selectedView).setSelected(true);
                if(st.getAvl())
                {
                    if(st.getPrice()>0.0)
                    ((ImageView)selectedView).setContentDescription(seatName + "paid seat selected");
                else
                    ((ImageView)selectedView).setContentDescription(seatName + "free seat selected");
                }
                showSeatToast((ImageView) selectedView, SEAT_SELECT_ACTION);
            }
        }
    }

    /**
     * Flips a passenger between having and not having the seat on the view. Checking stores the
     * seat name and a label with "(Free)" or the formatted price; unchecking clears both. The flag
     * passed on is true exactly when the passenger now holds this seat, so it doubles as select or
     * deselect.
     */
    public void togglePaxOption(View view, PaxDetails paxDetails, FlightServiceRequestLegs leg) {
        FlightMealsBagageOption tag = ((SeatItemHolder) view.getTag());
        boolean startingWithNoneOption = false;
        if (paxDetails.isChecked()) {
            paxDetails.setChecked(false);
            paxDetails.setOtherParam(null);
            paxDetails.setLabel(null);
            tag.setShow(false);
        } else {
            paxDetails.setChecked(true);
            paxDetails.setOtherParam(tag.getDesc());
            if (Float.parseFloat(tag.getAmt()) == 0) {
                paxDetails.setLabel(tag.getDesc() + " (Free)");
            } else {
                final String priceText =
                        TextFormatter.formatPriceText(Float.parseFloat(tag.getAmt()),
                                getActivity());
                paxDetails.setLabel(tag.getDesc() + " (" + priceText + ")");
            }
            tag.setShow(true);
        }
        if (paxDetails.getOtherParam() != null && paxDetails.getOtherParam().equals(tag.getDesc()))
            startingWithNoneOption = true;
        onServiceChanged(leg, view, tag.getDesc(), startingWithNoneOption);
    }

    /**
     * Sets the named holder's state, recounts selected holders in the active leg and stores the
     * count as the leg total. The seat name must be a key in currentLegSeats.
     */
    public int applySeatSelection(FlightServiceRequestLegs leg, String seatName, boolean isSelected) {
        int count = 0;
        if (isSelected) { // Agar isSelected true hai, to count 1 rakho
            currentLegSeats.get(seatName).setCount(1);
            currentLegSeats.get(seatName).setIsSelected(true);
        } else {
            currentLegSeats.get(seatName).setCount(0);
            currentLegSeats.get(seatName).setIsSelected(false);
        }

        // Total count calculate karein
        for (Map.Entry<String, SeatItemHolder> paxInfo : currentLegSeats.entrySet()) {
            if (paxInfo.getValue().isSelected) count += 1;
        }

        leg.setTotalCount(count);
        return count;
    }

    /**
     * Same recount as applySeatSelection, stored as the leg's return-trip count.
     */
    public int applyRoundTripCount(FlightServiceRequestLegs leg, String seatName, boolean isSelected) {
        int count = 0;
        if (isSelected) { // Agar isSelected true hai, to count 1 rakho
            currentLegSeats.get(seatName).setCount(1);
            currentLegSeats.get(seatName).setIsSelected(true);
        } else {
            currentLegSeats.get(seatName).setCount(0);
            currentLegSeats.get(seatName).setIsSelected(false);
        }

        // Total count calculate karein
        for (Map.Entry<String, SeatItemHolder> paxInfo : currentLegSeats.entrySet()) {
            if (paxInfo.getValue().isSelected) count += 1;
        }

        leg.setTotalCountRound(count);
        return count;
    }

    /**
     * Same recount as applySeatSelection, stored as the leg's outbound count.
     */
    public int applySingleTripCount(FlightServiceRequestLegs leg, String seatName, boolean isSelected) {
        int count = 0;
        if (isSelected) { // Agar isSelected true hai, to count 1 rakho
            currentLegSeats.get(seatName).setCount(1);
            currentLegSeats.get(seatName).setIsSelected(true);
        } else {
            currentLegSeats.get(seatName).setCount(0);
            currentLegSeats.get(seatName).setIsSelected(false);
        }

        // Total count calculate karein
        for (Map.Entry<String, SeatItemHolder> paxInfo : currentLegSeats.entrySet()) {
            if (paxInfo.getValue().isSelected) count += 1;
        }

        leg.setTotalCountSingle(count);
        return count;
    }

    /**
     * Central handler for a seat change, only for the seats add-on. The earlier seat is cleared
     * first so the recount leaves it out; then counts go to the activity by trip direction, the
     * view is toggled, totals over all legs are sent, and selection analytics fire only when a
     * seat is picked.
     */
    @Override
    public void onServiceChanged(FlightServiceRequestLegs leg, View selectedView, String selectedOptionLabel, boolean isSelected) {
        FlightAddOnServicesActivity activity = (FlightAddOnServicesActivity) getActivity(); // Activity ko fetch karein

        if (addonType.equalsIgnoreCase("seats")) {
            deselectPreviousSeat(leg, selectedView);
            selectedSeatCount = applySeatSelection(leg, selectedOptionLabel, isSelected);

            if (activity != null) {
                // A trip code "R" counts toward the inbound total, any other code toward the
                // outbound total.
                if (leg.getTrip().equalsIgnoreCase("R")) {

                    roundTripSelectedCount = applyRoundTripCount(leg, selectedOptionLabel, isSelected);
                    activity.setSeatCountInbound(roundTripSelectedCount);

                } else {

                    singleTripSelectedCount = applySingleTripCount(leg, selectedOptionLabel, isSelected);
                    activity.setSeatCountOutbound(singleTripSelectedCount);
                }
            }

            updateFlightSelectionCount(leg, selectedSeatCount);

            updateSeatViewState(isSelected, selectedView);

            rememberSelectedView(selectedView);

            float seatAmount = getTotalSeatAmount();

            if (seatSelectionController != null) {
                seatSelectionController.dismissIfAdded();
            }

            if (activity != null) {
                activity.setSeatAmount(seatAmount);
                activity.checkSeatSelectionComplete();
                activity.setSeatCount(selectedSeatCount);
                activity.updateTabBadge(getTotalSelectedCount(), "seats");
                if (activity.seatEnabled) {
                    activity.updateSelectedSsr("SeatSSR", (int) seatAmount);
                    activity.refreshSsrCount("seats");
                    activity.releaseResources();
                }
            }

            if (isSelected) {
                SsrTracker.trackSsrSelection(getContext(), "seats", true);
                trackSeatEvent("seats", true);
            }
        }
    }

    /**
     * Applies seats suggested by the auto-selection sheet: seat i goes to passenger i of the
     * active leg. Each seat name is split into digits for the row tag and letters for columnIndex,
     * so "12D" finds row "12", child 4. A failure on one seat is printed and the rest still run.
     * Afterwards the next tab, if any, is selected.
     */
    @Override
    public void onSeatsSelected(List<Rseat> selectedSeats, ImageView selectedView) {
        FlightServiceRequestLegs leg = serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex);

        if (selectedSeats != null && selectedSeats.size() > 0) {
            for (int index = 0; index < selectedSeats.size(); index++) {
                try {
                    String seatName = selectedSeats.get(index).getSn();

                    String seatTag = seatName.replaceAll("[^A-Za-z]", "");
                    String colum = seatName.replaceAll("[^0-9]", "");
                    LinearLayout parentView = seatMainLayout.findViewWithTag(colum);
                    View selectedView1 = parentView.getChildAt(columnIndex(seatTag));

                    PaxDetails paxDetails = leg.getPaxDetailsArrayList().get(index);

                    togglePaxOption((ImageView) selectedView1, paxDetails, leg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        int nextTabIndex = currentLegIndex + 1;
        if (nextTabIndex < legsTabLayout.getTabCount()) {
            if (legsTabLayout != null && legsTabLayout.getTabAt(nextTabIndex) != null) {
                legsTabLayout.getTabAt(nextTabIndex).select();
            }
        }
    }

    /**
     * Sums the total counts of all legs, as set by applySeatSelection.
     */
    public int getTotalSelectedCount() {
        int totalCount = 0;
        for (FlightServiceRequestLegs leg : serviceOptions.getFlightServiceRequestLegsArrayList()) {
            totalCount += leg.getTotalCount();
        }
        return totalCount;
    }

    /**
     * Shows a short toast when the seats add-on is open and the leg says seat pre-booking is
     * unavailable.
     */
    public void showPrebookingUnavailable(FlightServiceRequestLegs leg) {
        try{
            if (addonType.equalsIgnoreCase("seats")) {
                if (leg.getIsSeatOptionAvailable() != null && leg.getIsSeatOptionAvailable().equalsIgnoreCase("false")) {


                    toast = Toast.makeText(getActivity(), "Seats cannot be pre-booked on this sector.", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
        catch(Exception ex){DebugLog.error(ex.getMessage());}
    }

    /**
     * Shows the retry view, with the response message when it is non-empty, and makes the retry
     * button call onClick. Returns true in every case, failures included.
     */
    public boolean showErrorState(ResponseContainer responseContainer) {
        try {
            if (addonType.equalsIgnoreCase("seats")) {
                TextView nodatatext = (TextView) getView().findViewById(R.id.text_nodata);
                if (!TextUtils.isEmpty(responseContainer.getResMessage())) {
                    nodatatext.setText(responseContainer.getResMessage());
                }
                View error_view = getView().findViewById(R.id.ll_error_retry_view);
                error_view.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tv_error_retry).setOnClickListener(this);
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return true;
    }

    /**
     * Binds views, creates the per-leg maps and builds the tabs; it needs the fragment's view, so
     * it runs from onActivityCreated. seatsByLeg must exist before buildLegTabs fills it.
     */
    public void initViews() {
        this.initStartTime = System.currentTimeMillis();
        DebugLog.debug("start time:::::" + this.initStartTime);
        legsTabLayout = getView().findViewById(R.id.tab_layout_ssr_legs);
        seatMainLayout = getView().findViewById(R.id.seatmainlayout);
        backgroundImage = getView().findViewById(R.id.image);
        verticalScroll = getView().findViewById(R.id.verticalscroll);
        verticalScroll.setData(this, this);
        priceRangeLayout = getView().findViewById(R.id.pricepoints);
        maskedImage = getView().findViewById(R.id.maskedimage);
        miniLayout = getView().findViewById(R.id.mini_layout);
        proTipCard = getView().findViewById(R.id.card_view_pro_tip);
        proTipText = getView().findViewById(R.id.tv_pro_tip);
        seatsByLeg = new HashMap<>();
        responsesByRoute = new HashMap<>();
        marginSide = (int) getResources().getDimension(R.dimen.seat_layout_margin_side);
        progressBar = getView().findViewById(R.id.progress_bar);
        progressLayout = getView().findViewById(R.id.progress_layout);
        wingsRightImage = getView().findViewById(R.id.wingsrightimage);
        wingsLeftImage = getView().findViewById(R.id.wingsleftimage);
        seatSelectionController = new AddOrRemoveServiceFragment();
        if (serviceOptions != null && !CommonUtils.isNullOrEmpty(serviceOptions.getProTip())) {
            proTipText.setText(serviceOptions.getProTip());
        } else {
            proTipCard.setVisibility(View.GONE);
        }
        // Tabs are built and the first one activated before the listener below is added, so that
        // first select does not fire onTabSelected.
        buildLegTabs();


        legsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs tagged false belong to legs without seat pre-booking. Choosing one posts a
                // reselect of the previous tab and shows the unavailable toast instead of loading
                // seats.
                if ((Boolean) tab.getCustomView().getTag()) {
                    clearSeatMap();
                    updateCurrentLeg(tab);
                    activateLegTab(tab.getPosition());
                } else {
                    tab.getCustomView().invalidate();
                    legsTabLayout.postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            legsTabLayout.getTabAt(currentTabIndex).select();
                        }
                    });
                    FlightServiceRequestLegs leg =
                            serviceOptions.getFlightServiceRequestLegsArrayList().get(tab.getPosition());
                    showPrebookingUnavailable(leg);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Records the tab being left as the one to return to, and drops the
                // single-passenger selected view since it belongs to the old leg.
                if ((Boolean) tab.getCustomView().getTag()) {
                    resetTabStyle(tab.getPosition());
                    currentTabIndex = tab.getPosition();
                }
                selectedSeatView = null;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (isAutoSelectEnabled) {
            isAutoSelectEnabled = false;
        }
        // Registers this fragment on a static field of the activity so its tab changes reach
        // onTabLayoutItemChange.
        FlightAddOnServicesActivity.tabChangeListener = this;

    }

    /**
     * Logs one seat-map timing event: duration is the time from init to request, resDuration the
     * time from init to reply, along with result, code, reason and booking reference. Failures are
     * only logged.
     */
    public void trackSeatMapTiming(long duration, long resDuration, boolean isSuccess, int resCode, String metaData, String superPnr) {
        try {
            Bundle bundle = new Bundle();

            String multiTripType = SharedPreferenceUtils.getTripTypeGA(getActivity());

            bundle.putString("channel", "B2C");
            String screenName       = "Android";
            screenName             += "|" + "B2C";
            screenName             += "|" + "Flight";
            screenName             += "|" + FlightService.getFlightTenant(getActivity());
            screenName             += "com/zalritro/flights/activity/FlightAddOnActivity";
            bundle.putString("screen_name",screenName);
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(getActivity()));
            bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()));
            bundle.putString("trip_type", multiTripType);
            bundle.putString("lob", "flight");
            bundle.putString("seat_map_open_time", duration + " ms");
            bundle.putString("seat_map_close_time", resDuration + " ms");
            bundle.putBoolean("isSuccess", isSuccess);
            bundle.putInt("res_code", resCode);
            bundle.putString("super_pnr", superPnr);
            bundle.putString("reason", metaData);

            AnalyticsTracker.Companion.getInstance().logFlightEvent(getActivity(), "flight_lob_seat_map_details",
                    bundle);
        } catch (Exception ex) {
            DebugLog.debugTagged("ERROR_STATE_SEAT_MAP", ex.getMessage());
        }
    }

    /**
     * Stores the leg options and add-on type; addonType must equal "seats", ignoring case, for
     * tabs and seat handling to run.
     */
    public void setOptions(FlightServiceOptions serviceOptions, boolean shouldSeatBeAutoSelected) {
        this.serviceOptions = serviceOptions;
        this.addonType = serviceOptions.getAddonType();
        this.isAutoSelectEnabled = shouldSeatBeAutoSelected;
    }

    /**
     * Shows the progress view, then draws a cached response or asks the host activity to fetch
     * one; the reply is handled in sendSeatResponse or sendErrorResponse.
     */
    public void loadLegSeats(FlightServiceRequestLegs leg) {
        progressLayout.setVisibility(View.VISIBLE);
        FlightSeatResponse response = getCurrentLegResponse();

        if (response == null) {
            if (getActivity() instanceof FlightAddOnServicesActivity) {
                requestStartTime = System.currentTimeMillis() - initStartTime;
                ((FlightAddOnServicesActivity) getActivity()).openSeatSelection(SeatMapFragment.this,
                        leg, false);
            }
        } else {
            renderSeatMap(response);
        }
    }

    /**
     * Shows a custom toast near the screen centre. Passing ALL_PAX_SELECTED_FLAG gives a long
     * toast with a fixed message; any other action gives a short one naming the seat and its
     * price, with "Free Seat" in green when the amount is 0. The holder amount must parse as an
     * int.
     */
    public void showSeatToast(ImageView imgView, String seatAction) {
        if (!(getActivity().isFinishing())) {
            FlightMealsBagageOption seatHold = ((SeatItemHolder) imgView.getTag());
            View layout;
            int seatPrice = Integer.parseInt(seatHold.getAmt());
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.seattoastlayout, null);
            TextView toastTextView = layout.findViewById(R.id.seattoasttext);
            int toastDuration;
            if (seatAction.equalsIgnoreCase(ALL_PAX_SELECTED_FLAG)) {
                // 1 and 0 are the values of Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
                toastDuration = 1;
                toastTextView.setText("Seats are already selected for all passengers");
            } else {
                toastDuration = 0;
                final String price = seatPrice == 0 ? "Free Seat " : TextFormatter.formatPriceText(seatPrice,
                        getContext());

                if (price.equals("Free Seat ")) {
                    Spannable greenSpannable = new SpannableString(price);
                    greenSpannable.setSpan(new ForegroundColorSpan(Color.GREEN), 0, greenSpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    toastTextView.setAllCaps(false);
                    toastTextView.setText(TextUtils.concat("You have selected " + "\"" + seatHold.getDesc() + "\"" + "  ", greenSpannable));
                } else {
                    toastTextView.setText("You have selected " + "\"" + seatHold.getDesc() + "\"" + "  for " + price);
                }
            }
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER, 0, 300);
            toast.setDuration(toastDuration);
            toast.setView(layout);
            toast.show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.seatmap, container, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Retry hides the error view and requests the active leg's seats again.
        if (view.getId() == R.id.tv_error_retry) {
            View error_view = getView().findViewById(R.id.ll_error_retry_view);
            error_view.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            ((FlightAddOnServicesActivity) getActivity()).openSeatSelection(SeatMapFragment.this,
                    serviceOptions.getFlightServiceRequestLegsArrayList().get(currentLegIndex), false);
        }
    }
    /**
     * Shows a postponed auto-selection sheet once the activity reports tab 0, clearing the static
     * flag so it shows only once.
     */
    @Override
    public void onTabLayoutItemChange(int position) {
        if (position == 0) {
            if (pendingSeatResponse != null && FlightAddOnServicesActivity.seatDataFlag) {
                FlightAddOnServicesActivity.seatDataFlag = false;
                showSeatAutoSelectionDialog(pendingSeatResponse);

            }
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                showScrollIndicator(true);
                break;
            case MotionEvent.ACTION_UP:
                showScrollIndicator(false);
                break;
        }
        return false; // not consumed, so the scroll view still receives the event
    }
    /**
     * Moves the mini-map window in step with scrolling: distance is scaled by contentWidth /
     * layoutHeight using ints. With width 1000, height 3000 and scroll 600 this gives 200. The
     * value is kept no lower than the side margin and is pinned to the right border at the bottom
     * or when it would pass it.
     */
    @Override
    public void onScrollPositionChanged(int scrollDistance, boolean isAtbottom) {
        int square = (int) getResources().getDimension(R.dimen.seat_mini_square_width);
        int changedscrollDist = scrollDistance * contentWidth / layoutHeight;
        if (changedscrollDist < marginSide) {
            changedscrollDist = marginSide;
        }
        if (isAtbottom || changedscrollDist > (contentWidth - square)) {
            changedscrollDist = contentWidth - square + marginSide; // to keep in borders
        }
        DebugLog.verboseTagged("changedscrollDist", scrollDistance + " " + square + " " + contentWidth + " " + layoutHeight + " " + scrollExtent);
        maskedImage.setData(changedscrollDist);
    }
    @Override
    public void onScrollingChanged(boolean isScrolling) {
    }
    @Override
    public void onScrollEnd() {

    }
    /**
     * Adds the amounts of selected holders across all legs, parsing each amount as a float.
     */
    public float getTotalSeatAmount() {
        float totalAmt = 0;
        for (Map.Entry<String, HashMap<String, SeatItemHolder>> seatByLeg : seatsByLeg.entrySet()) {
            for (Map.Entry<String, SeatItemHolder> paxInfo : seatByLeg.getValue().entrySet()) {
                if (paxInfo.getValue().getIsSelected())
                    totalAmt += Float.parseFloat(paxInfo.getValue().getAmt());
            }
        }
        return totalAmt;
    }
    public HashMap<String, HashMap<String, SeatItemHolder>> getSeatsByLeg() {
        return seatsByLeg;
    }

    /**
     * Builds one tab per leg for the seats add-on. Each tab's tag records whether seats can be
     * pre-booked, and each label gets an empty holder map. "Depart" and "Return" show only on the
     * first leg of each direction. The first bookable leg is then activated and selected; if none
     * is bookable, no tab is activated.
     */
    public void buildLegTabs() {
        if (serviceOptions == null || serviceOptions.getFlightServiceRequestLegsArrayList() == null || serviceOptions.getFlightServiceRequestLegsArrayList().size() == 0)
            return;

            int initiallySelectedTab = -1;
            int sizeArray = serviceOptions.getFlightServiceRequestLegsArrayList().size();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // legCount starts at -1 and is raised by one on each call.
            legCount += 1;
            boolean deptFlag = false;
            boolean returnFlag = false;
            for (int i = 0; i < sizeArray; i += 1) {
                if (addonType.equalsIgnoreCase("seats")) {
                    View tabCustomView = inflater.inflate(R.layout.row_flight_add_on_legs_custom_view, null);
                    TextView tvSector = tabCustomView.findViewById(R.id.tv_leg_sector);
                    TextView tvSectorTv = tabCustomView.findViewById(R.id.tv_leg_sector_name);
                    boolean isvisible = true;
                    Drawable bgShape = ContextCompat.getDrawable(getActivity(), R.drawable.shape_white_back_rounded_greyborder);

                    tvSectorTv.setBackground(bgShape);
                    FlightServiceRequestLegs leg = serviceOptions.getFlightServiceRequestLegsArrayList().get(i);
                    if (addonType.equalsIgnoreCase("seats") && leg.getIsSeatOptionAvailable() != null && leg.getIsSeatOptionAvailable().equalsIgnoreCase("false")) {
                        tabCustomView.setTag(false);
                        isvisible = false;
                    } else {
                        tabCustomView.setTag(true);
                        if (initiallySelectedTab == -1) {
                            initiallySelectedTab = i;
                        }
                    }

                    if (leg.getTrip().equalsIgnoreCase("o") && !deptFlag) {
                        tvSector.setText("Depart");
                        deptFlag = true;
                    } else if (leg.getTrip().equalsIgnoreCase("r") && !returnFlag) {
                        tvSector.setText("Return");
                        returnFlag = true;
                    } else {
                        tvSector.setVisibility(View.INVISIBLE);
                    }
                    tvSectorTv.setText(leg.getLabel());

                    // Legs sharing a label share one key, so a later leg replaces the earlier map.
                    HashMap<String, SeatItemHolder> hash = new HashMap<>();
                    seatsByLeg.put(leg.getLabel(), hash);
                    // Legs without pre-booking get a darkened teal background through a multiply
                    // colour filter.
                    if (!isvisible) {
                        Drawable bgDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_teal_back_rounded);
                        bgDrawable.setColorFilter(new PorterDuffColorFilter(0x19000000, PorterDuff.Mode.MULTIPLY));
                        tvSectorTv.setBackground(bgDrawable);
                    }
                    legsTabLayout.addTab(legsTabLayout.newTab().setCustomView(tabCustomView));
                }
            }

            if (initiallySelectedTab != -1) {

                TabLayout.Tab firstTab = legsTabLayout.getTabAt(initiallySelectedTab);
                updateCurrentLeg(firstTab);
                activateLegTab(initiallySelectedTab);
                legsTabLayout.getTabAt(initiallySelectedTab).select();
            }
        }

    /**
     * Hides progress, shows the error view, reports failure to the activity and logs timing with
     * the response message, or "Failure" when it is empty.
     */
    @Override
    public void sendErrorResponse(ResponseContainer responseContainer) {
        progressLayout.setVisibility(View.INVISIBLE);
        showErrorState(responseContainer);
        FlightAddOnServicesActivity addOnActivity = ((FlightAddOnServicesActivity) getActivity());
        if (addOnActivity != null) addOnActivity.addSeatResult(false);
        try {
            responseTime = System.currentTimeMillis() - initStartTime;
            String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(getActivity());
            String resMessage = !CommonUtils.isNullOrEmpty(responseContainer.getResMessage()) ? responseContainer.getResMessage() : "Failure";
            trackSeatMapTiming(requestStartTime, responseTime, false, responseContainer.getResCode(), resMessage, superPnr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches and possibly draws the response, reports success to the activity and logs timing with
     * code 200.
     */
    @Override
    public void sendSeatResponse(FlightSeatResponse seatResponse) {
        cacheSeatResponse(seatResponse);
        FlightAddOnServicesActivity addOnActivity = ((FlightAddOnServicesActivity) getActivity());
        if (addOnActivity != null) addOnActivity.addSeatResult(true);
        try {
            responseTime = System.currentTimeMillis() - initStartTime;
            String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(getActivity());
            trackSeatMapTiming(requestStartTime, responseTime, true, 200, "success", superPnr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
