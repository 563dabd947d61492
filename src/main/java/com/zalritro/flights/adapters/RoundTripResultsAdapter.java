/*
 * Binds the rows of a round-trip flight results list. Each row shows times, airline, stops,
 * duration, price, special-fare label, CO2, seats left, an offer that opens an info dialog, and an
 * expandable strip of amenity icons. Every part of a row reads the fare at the flight's sort index
 * in its fare list. For SME officials (the smeUser flag plus SMEController), a row instead offers
 * regular and corporate fares as radio buttons. Checking one moves that sort index, rebinds the
 * row and notifies the fragment. expandedPosition and expandedHolder track the one open overview,
 * and each fare group carries tags holding its row position and holder so a single shared listener
 * can find both.
 */
package com.zalritro.flights.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.domains.FlightOverviewItem;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.interfaces.ItemClickCallback;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the list with FlightDetails rows. The four-argument constructor also keeps the same list
 * as flightList, which the radio listener indexes with the position tagged on each fare group.
 */
public class RoundTripResultsAdapter extends ArrayAdapter<FlightDetails> {
    private List<FlightDetails> flightList;
    /**
     * Set to the row's position whenever a fare radio is checked there, and reset to 0 by clear.
     * In this class it is otherwise only read through the getter.
     */
    private int selectedIndex = 0; // For maintaining state of select index.
    /**
     * Supplies the hosting activity, cast to FlightSearchResultsActivity for its trip type code,
     * and receives onReturnFlightSelected after a fare is chosen.
     */
    private FlightRoundTripResultsFragment fragment;
    /**
     * One listener instance shared by every row's fare group. It finds the row it belongs to
     * through the group's tags rather than through a field.
     */
    private CheckedChangeListener checkedListener;
    /**
     * Set only by the four-argument constructor. Used to inflate the overview header and item
     * views.
     */
    private LayoutInflater inflater;
    private ItemClickCallback itemClickCallback;
    private Context context;
    /**
     * Read once at construction and false if that read throws. Together with
     * SMEController.isSmeOfficial it picks the SME fare layout over the plain price layout.
     */
    private boolean smeUser;
    /**
     * Only stored and returned here. The radio listener uses a local of the same name and does not
     * update this field.
     */
    private FlightDetails selectedFlight;
    /**
     * Handed to the care-slab dialog when a row's care icon is clicked. It stays null until
     * setCancelProgSlabs is called.
     */
    private FlightSearchResults.YatraCancelProgSlabs cancelProgSlabs;
    /**
     * Position whose overview is open; -1 means none. At most one row is expanded at a time.
     */
    private int expandedPosition = -1;
    /**
     * Holder currently showing the open overview, kept so expanding another row can collapse this
     * one directly.
     */
    private RoundTripViewHolder expandedHolder = null;

    /**
     * Caches the child views of one inflated row so getView does not repeat findViewById. Fields
     * are reached through static accessor pairs that take the holder as their first argument.
     */
    private static class RoundTripViewHolder {
        private TextView arrivalTime;
        private TextView departTime;
        private ImageView airlineLogo;
        private TextView flightNumber;
        private TextView layoverDetails;
        private TextView layoverDuration;
        private TextView flightCode;
        private TextView currentPrice;
        private TextView strikedPrice;
        private ImageView yatraCareIcon;
        private LinearLayout roundTripFront;
        private LinearLayout overviewLayout;
        private TextView nimbleOffer;
        private TextView freeMeal;
        private ImageView expandIcon;
        private LinearLayout expandLayout;
        private TextView seatsLeft;
        private LinearLayout specificDealLayout;
        private TextView specificDeal;
        private LinearLayout profileFareLayout;
        private RadioGroup fareGroup;
        private RadioButton normalFareButton;
        private RadioButton smeFareButton;
        private TextView regularFare;
        private TextView corporateFare;

        private TextView carbonEmissionsText;
        private LinearLayout carbonEmissionsLayout;
        private TextView fareType;

        static void setArrivalTime(RoundTripViewHolder holder, TextView text) {
            holder.arrivalTime = text;
        }

        static void setDepartTime(RoundTripViewHolder holder, TextView text) {
            holder.departTime = text;
        }

        static void setFlightCode(RoundTripViewHolder holder, TextView text) {
            holder.flightCode = text;
        }

        static void setCurrentPrice(RoundTripViewHolder holder, TextView text) {
            holder.currentPrice = text;
        }

        static void setStrikedPrice(RoundTripViewHolder holder, TextView text) {
            holder.strikedPrice = text;
        }

        static void setAirlineLogo(RoundTripViewHolder holder, ImageView imageView) {
            holder.airlineLogo = imageView;
        }

        static void setLayoverDetails(RoundTripViewHolder holder, TextView text) {
            holder.layoverDetails = text;
        }

        static void setYatraCareIcon(RoundTripViewHolder holder, ImageView img) {
            holder.yatraCareIcon = img;
        }

        static void setOverviewLayout(RoundTripViewHolder holder, LinearLayout layout) {
            holder.overviewLayout = layout;
        }

        static void setRoundTripFront(RoundTripViewHolder holder, LinearLayout layout) {
            holder.roundTripFront = layout;
        }

        static void setLayoverDuration(RoundTripViewHolder holder, TextView text) {
            holder.layoverDuration = text;
        }

        static void setNimbleOffer(RoundTripViewHolder holder, TextView text) {
            holder.nimbleOffer = text;
        }

        static void setFreeMeal(RoundTripViewHolder holder, TextView text) {
            holder.freeMeal = text;
        }

        static void setExpandIcon(RoundTripViewHolder holder, ImageView img) {
            holder.expandIcon = img;
        }

        static void setExpandLayout(RoundTripViewHolder holder, LinearLayout layout) {
            holder.expandLayout = layout;
        }

        static void setSeatsLeft(RoundTripViewHolder holder, TextView text) {
            holder.seatsLeft = text;
        }

        static void setSpecificDealLayout(RoundTripViewHolder holder, LinearLayout layout) {
            holder.specificDealLayout = layout;
        }

        static void setSpecificDeal(RoundTripViewHolder holder, TextView text) {
            holder.specificDeal = text;
        }

        static void setProfileFareLayout(RoundTripViewHolder holder, LinearLayout layout) {
            holder.profileFareLayout = layout;
        }

        static void setFareGroup(RoundTripViewHolder holder, RadioGroup group) {
            holder.fareGroup = group;
        }

        static void setNormalFareButton(RoundTripViewHolder holder, RadioButton button) {
            holder.normalFareButton = button;
        }

        static void setSmeFareButton(RoundTripViewHolder holder, RadioButton button) {
            holder.smeFareButton = button;
        }

        static void setRegularFare(RoundTripViewHolder holder, TextView text) {
            holder.regularFare = text;
        }

        static void setCorporateFare(RoundTripViewHolder holder, TextView text) {
            holder.corporateFare = text;
        }

        static void setCarbonEmissionsLayout(RoundTripViewHolder holder, LinearLayout layout) {
            holder.carbonEmissionsLayout = layout;
        }

        static void setCarbonEmissionsText(RoundTripViewHolder holder, TextView text) {
            holder.carbonEmissionsText = text;
        }

        static void setFlightNumber(RoundTripViewHolder holder, TextView text) {
            holder.flightNumber = text;
        }

        static void setFareType(RoundTripViewHolder holder, TextView text) {
            holder.fareType = text;
        }


        static ImageView getAirlineLogo(RoundTripViewHolder holder) {
            return holder.airlineLogo;
        }

        static ImageView getYatraCareIcon(RoundTripViewHolder holder) {
            return holder.yatraCareIcon;
        }

        static LinearLayout getOverviewLayout(RoundTripViewHolder holder) {
            return holder.overviewLayout;
        }

        static LinearLayout getRoundTripFront(RoundTripViewHolder holder) {
            return holder.roundTripFront;
        }

        static TextView getArrivalTime(RoundTripViewHolder holder) {
            return holder.arrivalTime;
        }

        static TextView getDepartTime(RoundTripViewHolder holder) {
            return holder.departTime;
        }

        static TextView getFlightCode(RoundTripViewHolder holder) {
            return holder.flightCode;
        }

        static TextView getCurrentPrice(RoundTripViewHolder holder) {
            return holder.currentPrice;
        }

        static TextView getStrikedPrice(RoundTripViewHolder holder) {
            return holder.strikedPrice;
        }

        static TextView getLayoverDuration(RoundTripViewHolder holder) {
            return holder.layoverDuration;
        }

        static TextView getLayoverDetails(RoundTripViewHolder holder) {
            return holder.layoverDetails;
        }

        static TextView getFreeMeal(RoundTripViewHolder holder) {
            return holder.freeMeal;
        }

        static ImageView getExpandIcon(RoundTripViewHolder holder) {
            return holder.expandIcon;
        }

        static LinearLayout getExpandLayout(RoundTripViewHolder holder) {
            return holder.expandLayout;
        }

        static TextView getSeatsLeft(RoundTripViewHolder holder) {
            return holder.seatsLeft;
        }

        static LinearLayout getSpecificDealLayout(RoundTripViewHolder holder) {
            return holder.specificDealLayout;
        }

        static TextView getSpecificDeal(RoundTripViewHolder holder) {
            return holder.specificDeal;
        }

        static LinearLayout getProfileFareLayout(RoundTripViewHolder holder) {
            return holder.profileFareLayout;
        }

        static RadioGroup getFareGroup(RoundTripViewHolder holder) {
            return holder.fareGroup;
        }

        static RadioButton getNormalFareButton(RoundTripViewHolder holder) {
            return holder.normalFareButton;
        }

        static RadioButton getSmeFareButton(RoundTripViewHolder holder) {
            return holder.smeFareButton;
        }

        static TextView getRegularFare(RoundTripViewHolder holder) {
            return holder.regularFare;
        }

        static TextView getCorporateFare(RoundTripViewHolder holder) {
            return holder.corporateFare;
        }

        static LinearLayout getCarbonEmissionsLayout(RoundTripViewHolder holder) {
            return holder.carbonEmissionsLayout;
        }

        static TextView getCarbonEmissionsText(RoundTripViewHolder holder) {
            return holder.carbonEmissionsText;
        }

        static TextView getFareType(RoundTripViewHolder holder) {
            return holder.fareType;
        }
    }

    /**
     * The given list serves as the adapter data and as flightList, so a position from getView
     * refers to the same entry in both.
     */
    public RoundTripResultsAdapter(Context context, int resourceId, List<FlightDetails> objects, FlightRoundTripResultsFragment fragment) {
        super(context, resourceId, objects);
        this.context = context;
        this.flightList = objects;
        this.fragment = fragment;
        checkedListener = new CheckedChangeListener();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the preference read fails, the error is logged and smeUser stays false, so rows use
        // the plain price layout.
        try{
            smeUser = SharedPreferenceForLogin.isSmeUser(context);
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sets only context and smeUser. flightList, fragment, inflater and checkedListener stay at
     * their Java defaults with this constructor.
     */
    public RoundTripResultsAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        try{
            smeUser = SharedPreferenceForLogin.isSmeUser(context);
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Clears the selected flag on every fare, so afterwards only the fare the listener marks next
     * is selected. A null list is ignored.
     */
    public void resetFareSelection(List<AllFare> fareList) {
        if (fareList != null) {
            for (int i = 0; i < fareList.size(); i++) {
                fareList.get(i).setSelected(false);
            }
        }
    }

    public FlightDetails getSelectedFlight() {
        return selectedFlight;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedFlight(FlightDetails selectedFlight) {
        this.selectedFlight = selectedFlight;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCancelProgSlabs(FlightSearchResults.YatraCancelProgSlabs cancelProgSlabs) {
        this.cancelProgSlabs = cancelProgSlabs;
    }

    /**
     * Handles a change in any row's fare group. It maps the checked button back to a row position
     * and a fare index, and writes the choice into that FlightDetails.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Position comes from the KEY_TAG_ONE tag set in bindSmeFares. A missing or unparsable
            // tag gives -1, which skips the whole selection block below.
            int index = getGroupPosition(group);
            // When clearCheck runs, the group reports no checked id, so no button is found and
            // nothing is done.
            RadioButton button = (RadioButton) group.findViewById(checkedId);
            if (button != null && button.isChecked()) {
                button.setTextColor(Color.BLACK);
                // The bounds check guards flightList against a stale position tag left on a
                // recycled row.
                if (index >= 0 && index < flightList.size()) {
                    selectedIndex = index;
                    FlightDetails flight = flightList.get(index);
                    List<AllFare> fareList = flight.getAllFares();
                    resetFareSelection(fareList);
                    // Fare index comes from the tag set by bindFareOption. Example: with two
                    // fares, checking the corporate button tagged 1 makes sortIndex 1 and marks
                    // fare 1 selected; subtitle, seats and overview are then rebound from fare 1.
                    int btnIndex = getButtonPosition(button);
                    // getView, bindPrices, bindSubtitle and buildOverviewItems all read
                    // getAllFares().get(getSortIndex()), so this line changes which fare the row
                    // shows from now on.
                    flightList.get(index).setSortIndex(btnIndex);
                    fareList.get(btnIndex).setSelected(true);
                    // This holder was attached to the group once, in createViewHolder, and follows
                    // the view through recycling.
                    RoundTripViewHolder holder = getHolderFromGroup(group);
                    String tripType = ((FlightSearchResultsActivity) fragment.getActivity()).getTripTypeCode();
                    bindSubtitle(holder, flightList.get(index), tripType);
                    FlightDetails selectedFlight = flightList.get(index);
                    AllFare detail = fareList.get(btnIndex);
                    bindSeatsLeft(holder, detail);
                    // Refreshes the amenity strip only if the row already holds an overview item
                    // view, so a row never expanded is left alone.
                    updateOverviewIfAttached(holder, selectedFlight);

                    if (fragment != null) {
                        // The second argument is always true on this path.
                        fragment.onReturnFlightSelected(index, true);
                    }
                }
            } else {
                // A button that is found but not checked gets the selected-filter color. A failed
                // color lookup is logged and the text color is left unchanged.
                if (button != null) {
                    try {
                        button.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
                    }
                    catch (Exception e)
                    {
                        DebugLog.error(e.getMessage());
                    }
                }
            }
        }
    }



    /**
     * Besides emptying the data, this resets the selected index and drops the expanded position,
     * so a new result set does not open a stale overview.
     */
    @Override
    public void clear() {
        super.clear();
        selectedIndex = 0;
        expandedPosition = -1;
    }

    /**
     * Binding order: get or create the holder, then care icon, background, times, airline, fare
     * label, CO2, logo, stops and duration. Then either the SME fare group or the plain price
     * block, then expansion state, then the offer.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final RoundTripViewHolder rowHolder;
        // A new row is inflated without a parent. Its holder is stored as the view tag so recycled
        // rows skip the lookups.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.flight_roundtrip_searchresult_listitem, null);
            rowHolder = createViewHolder(v);
            v.setTag(rowHolder);
        } else {
            rowHolder = (RoundTripViewHolder) v.getTag();
        }

        final FlightDetails details = getItem(position);
        // Relies on getAllFares being non-null and sortIndex being inside it. The fare is used
        // below for seats left on the SME path.
        AllFare fare = details.getAllFares().get(details.getSortIndex());

        // The care icon needs the dfc flag and both dfc amounts to be nonzero. Otherwise the
        // listener is removed too, so a recycled row cannot open the previous flight's dialog.
        if (details.isDfc() && details.getDfcTotal() != 0.0 && details.getDfcPerPerson() != 0.0) {
            RoundTripViewHolder.getYatraCareIcon(rowHolder).setVisibility(View.VISIBLE);
            RoundTripViewHolder.getYatraCareIcon(rowHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Per-person amount is cut to an int before being passed on. context is cast
                    // to Activity for the dialog.
                    FlightCommonUtils.ShowDialogYatraCareSlab(cancelProgSlabs, ((int) details.getDfcPerPerson()), (Activity) context);
                }
            });
        } else {
            RoundTripViewHolder.getYatraCareIcon(rowHolder).setVisibility(View.GONE);
            RoundTripViewHolder.getYatraCareIcon(rowHolder).setOnClickListener(null);
        }
        // Processed flights get a grey row background and others white. Both branches set a color
        // so recycled rows are overwritten.
        if (details.isProcessed()) {
            RoundTripViewHolder.getRoundTripFront(rowHolder).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            RoundTripViewHolder.getRoundTripFront(rowHolder).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        RoundTripViewHolder.getArrivalTime(rowHolder).setText(details.getArrivalTime());
        RoundTripViewHolder.getDepartTime(rowHolder).setText(details.getDepartureTime());

        // With several airlines the count beyond the first is appended. Example: airline name X
        // and 3 unique airlines gives "X + 2".
        if (details.getUniqAirCount() > 1) {
            String airlineCode = details.getAggFC();
            if (airlineCode.contains("/")) {
                airlineCode.split("/");
            }
            RoundTripViewHolder.getFlightCode(rowHolder).setText(details.getAirlineName() + " + " + (details.getUniqAirCount() - 1));
        } else {
            RoundTripViewHolder.getFlightCode(rowHolder).setText(details.getAirlineName());
        }

        // Codes are matched ignoring case, so "stu" also shows STUDENT. A non-empty code outside
        // the four listed ones hides the label just like an empty one.
        if (details.getSpecialFareType() != null && !details.getSpecialFareType().equals("")) {
            RoundTripViewHolder.getFareType(rowHolder).setVisibility(View.VISIBLE);
            if (details.getSpecialFareType().equalsIgnoreCase("STU")) {
                RoundTripViewHolder.getFareType(rowHolder).setText("STUDENT");
            } else if (details.getSpecialFareType().equalsIgnoreCase("MIL")) {
                RoundTripViewHolder.getFareType(rowHolder).setText("MILITARY");
            }else if (details.getSpecialFareType().equalsIgnoreCase("YCD")) {
                RoundTripViewHolder.getFareType(rowHolder).setText("SENIOR CITIZEN");
            } else if (details.getSpecialFareType().equalsIgnoreCase("VCN")) {
                RoundTripViewHolder.getFareType(rowHolder).setText("VACCINATED");
            } else {
                RoundTripViewHolder.getFareType(rowHolder).setVisibility(View.GONE);
            }
        } else {
            RoundTripViewHolder.getFareType(rowHolder).setVisibility(View.GONE);
        }

        // Shown only when the CO2 value is non-empty. The layout is hidden otherwise, so recycled
        // rows do not keep an old figure.
        if (!CommonUtils.isNullOrEmpty(details.getCo2())) {
            RoundTripViewHolder.getCarbonEmissionsLayout(rowHolder).setVisibility(View.VISIBLE);
            RoundTripViewHolder.getCarbonEmissionsText(rowHolder).setText(details.getCo2() + " kg " + "CO");
            } else {
            RoundTripViewHolder.getCarbonEmissionsLayout(rowHolder).setVisibility(View.GONE);
        }

        // Loads the airline logo into the row's image view from its airline code.
        FlightCommonUtils.getAirineLogoDrawable(details.getYatraAirlineCode(), context, RoundTripViewHolder.getAirlineLogo(rowHolder));
        // The numeric stop count is turned into a string before formatting.
        RoundTripViewHolder.getLayoverDetails(rowHolder).setText(FlightTextFormatter.formatNoStops(String.valueOf(details.getStops())));
        RoundTripViewHolder.getLayoverDuration(rowHolder).setText(FlightTextFormatter.formatFlightDurationText(details.getDuration()));
        // Trip type code from the hosting activity. bindSubtitle compares it with the flight's
        // class type to choose between class text and meal or baggage text.
        String tripSubtitle = ((FlightSearchResultsActivity) fragment.getActivity()).getTripTypeCode();
        // Hidden first: without this, a recycled row would keep the seat count of the row it
        // showed before.
        RoundTripViewHolder.getSeatsLeft(rowHolder).setVisibility(View.GONE);

        // On the SME path bindSmeFares runs before updateFareSelection. It sets the position tag
        // and button tags, and any setChecked in updateFareSelection triggers
        // CheckedChangeListener, which reads those tags.
        if (smeUser && SMEController.getInstance().isSmeOfficial()) {
            bindSmeFares(details, rowHolder, position);
            bindSeatsLeft(rowHolder, fare);
            bindSubtitle(rowHolder, details, tripSubtitle);
            updateFareSelection(details, rowHolder);
        } else {
            bindFlightDetails(details, rowHolder, tripSubtitle);
        }

        // Expansion is restored from the tracked position, not from the view, because recycled
        // views may still show another row's overview. Re-expanding rebuilds the overview for this
        // flight.
        if (expandedPosition == position) {
            expandOverview(rowHolder, details, expandedPosition);
        } else {
            collapseOverview(rowHolder, details, position);
        }

        // A new listener is set on every bind so it captures this position and flight. The toggle
        // follows the overview's current visibility.
        RoundTripViewHolder.getExpandLayout(rowHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RoundTripViewHolder.getOverviewLayout(rowHolder).getVisibility() == View.VISIBLE) {
                    collapseOverview(rowHolder, details, position);
                } else {
                    expandOverview(rowHolder, details, position);
                }
            }
        });

        // The offer text is also stored as the view's tag, and tagClickListener reads that tag to
        // fill the info dialog.
        if (!CommonUtils.isNullOrEmpty(details.getOffer())) {
            RoundTripViewHolder.getSpecificDealLayout(rowHolder).setVisibility(View.VISIBLE);
            RoundTripViewHolder.getSpecificDeal(rowHolder).setText(details.getOffer());
            RoundTripViewHolder.getSpecificDeal(rowHolder).setTag(details.getOffer());
            RoundTripViewHolder.getSpecificDeal(rowHolder).setOnClickListener(tagClickListener);

        } else {
            RoundTripViewHolder.getSpecificDealLayout(rowHolder).setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * The cf flag decides whether a fare binds to the corporate button and label or to the regular
     * ones.
     */
    private boolean isCorporateFare(AllFare fare) {
        return fare.isCf();
    }

    /**
     * The index is stored as an Integer tag. getButtonPosition parses it back, and
     * updateFareSelection matches it with findViewWithTag.
     */
    private void setButtonPosition(RadioButton button, int index) {
        button.setTag(index);
    }

    private void setLabelText(TextView label, String text) {
        label.setText(text);
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setLayoutVisible(LinearLayout layout, boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the view's layout params with fresh WRAP_CONTENT ones that have only a right
     * margin, so any other margins from the layout are dropped.
     */
    private void applyRightMargin(TextView view, int rightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, rightMargin, 0);
        view.setLayoutParams(params);
    }

    /**
     * Any failure while reading the color is logged, and the button keeps its previous text color.
     */
    private void applyFareTextColor(RadioButton fareButton) {
        try {
            fareButton.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
        }
        catch (Exception e)
        {
            DebugLog.error(e.getMessage());
        }

    }

    private void setRegularFarePrice(RoundTripViewHolder holder, String priceText) {
        RoundTripViewHolder.getNormalFareButton(holder).setText(priceText);
        applyFareTextColor(RoundTripViewHolder.getNormalFareButton(holder));
    }

    private void setCorporateFarePrice(RoundTripViewHolder holder, String priceText) {
        RoundTripViewHolder.getSmeFareButton(holder).setText(priceText);
        applyFareTextColor(RoundTripViewHolder.getSmeFareButton(holder));
    }

    /**
     * Formats the per-adult total and routes it by the cf flag. Example: a corporate fare at index
     * 1 tags the SME button with 1 and gives it the formatted price, with its label set to
     * "Corporate Fare".
     */
    private void bindFareOption(RoundTripViewHolder holder, AllFare detail, int fareIndex) {
        String fareText = TextFormatter.formatPriceValue(detail.getTotalFarePerAdult(), context);
        if (isCorporateFare(detail)) {
            setButtonPosition(RoundTripViewHolder.getSmeFareButton(holder), fareIndex);
            setCorporateFarePrice(holder, fareText);
            setLabelText(RoundTripViewHolder.getCorporateFare(holder), "Corporate Fare");
        } else {
            setButtonPosition(RoundTripViewHolder.getNormalFareButton(holder), fareIndex);
            setRegularFarePrice(holder, fareText);
            setLabelText(RoundTripViewHolder.getRegularFare(holder), "Regular Fare");
        }
    }

    /**
     * Shows or hides the regular button and its label together.
     */
    private void setRegularFareVisibility(RoundTripViewHolder holder, boolean visible) {
        setViewVisible(RoundTripViewHolder.getNormalFareButton(holder), visible);
        setViewVisible(RoundTripViewHolder.getRegularFare(holder), visible);
    }

    /**
     * Shows or hides the corporate button and its label together.
     */
    private void setSmeFareVisibility(RoundTripViewHolder holder, boolean visible) {
        setViewVisible(RoundTripViewHolder.getSmeFareButton(holder), visible);
        setViewVisible(RoundTripViewHolder.getCorporateFare(holder), visible);
    }

    /**
     * Rebuilds the overview each time it opens: header, then one item view tagged "1", then its
     * recycler content. Afterwards it closes any other open row and records this one as expanded.
     */
    private void expandOverview(RoundTripViewHolder holder, FlightDetails details, int position) {
        RoundTripViewHolder.getOverviewLayout(holder).setVisibility(View.VISIBLE);
        RoundTripViewHolder.getExpandIcon(holder).setImageResource(R.drawable.triangle_up);

        // Clearing first keeps repeated expansions from stacking extra headers and item views.
        RoundTripViewHolder.getOverviewLayout(holder).removeAllViews();
        RoundTripViewHolder.getOverviewLayout(holder).addView(createHeaderView(true, holder, details, position));
        RoundTripViewHolder.getOverviewLayout(holder).addView(createOverviewItemView("1"));
        populateOverview(holder, "1", details);

        // A previous row is collapsed only when it is still in range, is a different position, and
        // uses a different holder. If the same holder now shows this position, collapsing it would
        // hide the overview just built.
        if (expandedPosition != -1 && expandedPosition < getCount() && expandedPosition != position && expandedHolder != null && expandedHolder != holder) {
            collapseOverview(expandedHolder, details, expandedPosition);
        }

        // Recorded after the collapse above, because collapseOverview clears the tracking when its
        // position matches the tracked one.
        expandedPosition = position;
        expandedHolder = holder;

    }

    /**
     * Hides the overview but keeps its child views. Tracking is cleared only when this is the
     * tracked position, so collapsing recycled rows in getView leaves the open row recorded.
     */
    private void collapseOverview(RoundTripViewHolder holder, FlightDetails details, int position) {
        RoundTripViewHolder.getOverviewLayout(holder).setVisibility(View.GONE);
        RoundTripViewHolder.getExpandIcon(holder).setImageResource(R.drawable.triangle_down);
        if (position == expandedPosition) {
            expandedPosition = -1;
            expandedHolder = null;
        }
    }

    /**
     * Header text is the airline name, then " : ", the airline code, "-" and the aggregated flight
     * code. Only details is read; the other parameters are unused here.
     */
    private View createHeaderView(boolean isExpanded, RoundTripViewHolder holder, FlightDetails details, int position) {
        View header = inflater.inflate(R.layout.flight_header_round_trip, null);
        TextView tvName = (TextView) header.findViewById(R.id.tv_airline_info);
        tvName.setText(details.getAirlineName() + " : " + details.getAirlineCode() + "-" + details.getAggFC());
        return header;
    }

    /**
     * The tag lets populateOverview and updateOverviewIfAttached find this view inside the
     * overview layout.
     */
    private View createOverviewItemView(String tag) {
        View v = inflater.inflate(R.layout.flight_overview_items, null);
        v.setTag(tag);

        return v;
    }
    //populates adapters to show overviewItems

    private void populateOverview(RoundTripViewHolder holder, String tag, FlightDetails details) {
        // The item view is looked up by tag. The horizontal layout manager is set again on every
        // call.
        View v = RoundTripViewHolder.getOverviewLayout(holder).findViewWithTag(tag);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv_overview);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // After expandOverview inflates a fresh item view there is no adapter yet, so one is
        // created. The update path from the radio listener reuses the existing adapter and swaps
        // its items.
        if (rv.getAdapter() == null) {
            List<FlightOverviewItem> items = buildOverviewItems(details);
            FlightOverviewAdapter adapter = new FlightOverviewAdapter(context, items);
            rv.setAdapter(adapter);
        } else {
            ((FlightOverviewAdapter) rv.getAdapter()).setItems(buildOverviewItems(details));
            rv.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Collapsed rows keep their overview children, so they count as attached here and are
     * refreshed too. The lookup by tag is repeated in both conditions.
     */
    private void updateOverviewIfAttached(RoundTripViewHolder holder, FlightDetails details) {
        if (RoundTripViewHolder.getOverviewLayout(holder).findViewWithTag("1") != null &&
                RoundTripViewHolder.getOverviewLayout(holder).findViewWithTag("1").findViewById(R.id.rv_overview) != null) {
            populateOverview(holder, "1", details);
        }
    }


    /**
     * Items come in a fixed order: cancellation protection, baggage, refundability, class, meal,
     * eCash. Example: baggage "15 Kg", fare type "Non Refundable", class "economy", no meal and
     * eCash 120.7 give "15 Kg Baggage", "Non Refundable", "Economy Class" and "Earn eCash 120".
     */
    private List<FlightOverviewItem> buildOverviewItems(FlightDetails details) {
        List<FlightOverviewItem> list = new ArrayList<>();
        // yatra care @X/- per person
        if (details.isDfc() && details.getDfcPerPerson() != 0.0 && details.getDfcTotal() != 0.0) {
            // The condition checks both dfc amounts, but the label shows the total cut to an int.
            list.add(new FlightOverviewItem(R.drawable.ic_cancellationprotection, "Cancellation Protection @ " + FlightCommonUtils.formatPriceText((int) details.getDfcTotal(), context)));
        }
        // hand baggage or free checkin Y kg baggage
        AllFare fare = details.getAllFares().get(details.getSortIndex());
        // Hand-baggage-only wins over a baggage allowance. Blank or whitespace baggage text adds
        // no item.
        if (fare.isHandBaggageFlight()) {
            list.add(new FlightOverviewItem(R.drawable.ic_handbagonly, "Hand Bag Only"));
        } else if (fare.getBaggage() != null && !fare.getBaggage().trim().equals("")) {
            list.add(new FlightOverviewItem(R.drawable.ic_handbagonly, fare.getBaggage() + " Baggage"));
        }
        // refundable non refundable
        if (fare.getFareType() != null) {
            // Both spellings count as non-refundable. Any other non-null fare type, whatever its
            // text, gets the refundable icon with that text.
            if (fare.getFareType().equalsIgnoreCase("Non-Refundable") || fare.getFareType().equalsIgnoreCase("Non Refundable")) {
                list.add(new FlightOverviewItem(R.drawable.ic_non_refundable_flight, fare.getFareType()));
            } else {
                list.add(new FlightOverviewItem(R.drawable.ic_refundableflight, fare.getFareType()));
            }
        }
        // class type
        if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Economy")) {
            // Class type is matched ignoring case. A type other than these three adds no class
            // item.
            list.add(new FlightOverviewItem(R.drawable.ic_economy, "Economy Class"));
        } else if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Business")) {
            list.add(new FlightOverviewItem(R.drawable.ic_economy, "Business"));
        } else if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Premium Economy")) {
            list.add(new FlightOverviewItem(R.drawable.ic_premeconomy, "Premium Economy"));
        }
        // free meal
        if (fare.isMealAvailable()) {
            // Shows the fare's meal type text as given.
            list.add(new FlightOverviewItem(R.drawable.ic_freemeal, fare.getMealType()));
        }
        // e cash
        if (details.getECash() > 0) {
            // Added only for a positive amount, and the amount is cut to an int in the label.
            list.add(new FlightOverviewItem(R.drawable.ic_e_cash_amount, "Earn eCash " + ((int) details.getECash())));
        }
        return list;
    }

    /**
     * Parses the tag through String.valueOf. Returns -1 when there is no tag or it is not an
     * integer, and logs the parse error.
     */
    private int getButtonPosition(RadioButton button) {
        if (button.getTag() != null) {
            try {
                return Integer.parseInt(String.valueOf(button.getTag()));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Reads the row position from KEY_TAG_ONE. Returns -1 if it is absent or not an integer.
     */
    private int getGroupPosition(RadioGroup group) {
        if (group.getTag(R.string.KEY_TAG_ONE) != null) {
            try {
                return Integer.parseInt(String.valueOf(group.getTag(R.string.KEY_TAG_ONE)));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns null if the group has no KEY_TAG_TWO tag. Groups built by createViewHolder always
     * carry one.
     */
    private RoundTripViewHolder getHolderFromGroup(RadioGroup group) {
        if (group.getTag(R.string.KEY_TAG_TWO) != null) {
            return (RoundTripViewHolder) group.getTag(R.string.KEY_TAG_TWO);
        }
        return null;
    }

    /**
     * Called once per inflated row. Besides caching views, it wires the shared checked listener
     * and tags the group with this holder, which the listener needs to rebind the right row.
     */
    private RoundTripViewHolder createViewHolder(View view) {

        RoundTripViewHolder holder = new RoundTripViewHolder();
        RoundTripViewHolder.setArrivalTime(holder, (TextView) view.findViewById(R.id.arrival_time_textview));
        RoundTripViewHolder.setCurrentPrice(holder, (TextView) view.findViewById(R.id.current_price_textview));
        RoundTripViewHolder.setStrikedPrice(holder, (TextView) view.findViewById(R.id.striked_price_textview));
        RoundTripViewHolder.setDepartTime(holder, (TextView) view.findViewById(R.id.depart_time_textview));
        RoundTripViewHolder.setAirlineLogo(holder, (ImageView) view.findViewById(R.id.airline_logo_imageview));
        RoundTripViewHolder.setLayoverDetails(holder, (TextView) view.findViewById(R.id.layover_details_textview));
        RoundTripViewHolder.setLayoverDuration(holder, (TextView) view.findViewById(R.id.layover_details_textview_duration));
        RoundTripViewHolder.setFlightCode(holder, (TextView) view.findViewById(R.id.flight_code_textview));
        RoundTripViewHolder.setYatraCareIcon(holder, (ImageView) view.findViewById(R.id.iv_yatra_care));
        RoundTripViewHolder.setRoundTripFront(holder, (LinearLayout) view.findViewById(R.id.roundtrip_front_linearlayout));
        RoundTripViewHolder.setNimbleOffer(holder, (TextView) view.findViewById(R.id.nimble_see_offer_textview));
        RoundTripViewHolder.setFreeMeal(holder, (TextView) view.findViewById(R.id.txt_free_meal));
        RoundTripViewHolder.setExpandIcon(holder, (ImageView) view.findViewById(R.id.im_expand_flight_overview));
        RoundTripViewHolder.setExpandLayout(holder, (LinearLayout) view.findViewById(R.id.rl_expand_flight_overview));
        RoundTripViewHolder.setOverviewLayout(holder, (LinearLayout) view.findViewById(R.id.flight_overview_layout));
        RoundTripViewHolder.setSeatsLeft(holder, (TextView) view.findViewById(R.id.tv_seat_left));
        RoundTripViewHolder.setSpecificDealLayout(holder, (LinearLayout) view.findViewById(R.id.flight_specific_deal_layout));
        RoundTripViewHolder.setSpecificDeal(holder, (TextView) view.findViewById(R.id.tv_flight_specific_deal));
        RoundTripViewHolder.setProfileFareLayout(holder, (LinearLayout) view.findViewById(R.id.ll_lay_profile_fare));
        RoundTripViewHolder.setFareGroup(holder, (RadioGroup) view.findViewById(R.id.radio_group_fare));
        RoundTripViewHolder.setNormalFareButton(holder, (RadioButton) view.findViewById(R.id.radio_btn_normal_fare));
        RoundTripViewHolder.setSmeFareButton(holder, (RadioButton) view.findViewById(R.id.radio_btn_sme_fare));
        RoundTripViewHolder.setRegularFare(holder, (TextView) view.findViewById(R.id.txt_regular_fare));
        RoundTripViewHolder.setCorporateFare(holder, (TextView) view.findViewById(R.id.txt_corporate_fare));
        RoundTripViewHolder.getFareGroup(holder).setOnCheckedChangeListener(checkedListener);
        // Keyed tags let the group hold both this holder and, later, its row position under
        // KEY_TAG_ONE.
        RoundTripViewHolder.getFareGroup(holder).setTag(R.string.KEY_TAG_TWO, holder);

        RoundTripViewHolder.setFlightNumber(holder, (TextView) view.findViewById(R.id.tv_flight_number));
        RoundTripViewHolder.setFareType(holder, (TextView) view.findViewById(R.id.tv_flight_fare_type));
        RoundTripViewHolder.setCarbonEmissionsLayout(holder, (LinearLayout) view.findViewById(R.id.carbon_emissions_LinearLayout));
        RoundTripViewHolder.setCarbonEmissionsText(holder, (TextView) view.findViewById(R.id.carbon_emissions_text_view));

        return holder;
    }

    /**
     * Plain layout: hides the SME fare radios, then binds prices, seats left and subtitle from the
     * fare at the sort index.
     */
    private void bindFlightDetails(FlightDetails details, RoundTripViewHolder rowHolder, String subtitle) {
        AllFare fare = details.getAllFares().get(details.getSortIndex());

        setLayoutVisible(RoundTripViewHolder.getProfileFareLayout(rowHolder), false);

        bindPrices(rowHolder, details);

        bindSeatsLeft(rowHolder, fare);

        bindSubtitle(rowHolder, details, subtitle);

    }

    /**
     * Three cases. Checked and fare-locked: total struck through, special per-adult fare as
     * current. Checked with promo: total struck through, base fare as current. Not checked: total
     * as current, struck price invisible. Example: total 5000, special 4500, locked gives struck
     * 5000 and current 4500, both formatted by TextFormatter.
     */
    private void bindPrices(RoundTripViewHolder rowHolder, FlightDetails details) {
        AllFare fare = details.getAllFares().get(details.getSortIndex());
        RoundTripViewHolder.getCurrentPrice(rowHolder).setVisibility(View.VISIBLE);
        if (details.isChecked()) {
            if (details.isFareLocked()) {
                RoundTripViewHolder.getStrikedPrice(rowHolder).setText(TextFormatter.formatPriceValue(fare.getTotalFarePerAdult(), context));
                RoundTripViewHolder.getStrikedPrice(rowHolder).setPaintFlags(RoundTripViewHolder.getStrikedPrice(rowHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                RoundTripViewHolder.getStrikedPrice(rowHolder).setVisibility(View.VISIBLE);
                RoundTripViewHolder.getCurrentPrice(rowHolder).setText(TextFormatter.formatPriceValue(fare.getSpecialFarePerAdult(), context));
            } else if (details.isPromoApplied()) {
                RoundTripViewHolder.getStrikedPrice(rowHolder).setText(TextFormatter.formatPriceValue(fare.getTotalFarePerAdult(), context));
                RoundTripViewHolder.getStrikedPrice(rowHolder).setPaintFlags(RoundTripViewHolder.getStrikedPrice(rowHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                RoundTripViewHolder.getStrikedPrice(rowHolder).setVisibility(View.VISIBLE);
                RoundTripViewHolder.getCurrentPrice(rowHolder).setText(TextFormatter.formatPriceValue(details.getBaseFare(), context));
            }
        } else {
            // Removes a strike-through left on the current price view before the plain total is
            // shown.
            if ((RoundTripViewHolder.getCurrentPrice(rowHolder).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                RoundTripViewHolder.getCurrentPrice(rowHolder).getPaint().setStrikeThruText(false);
            }
            RoundTripViewHolder.getCurrentPrice(rowHolder).setText(TextFormatter.formatPriceValue(fare.getTotalFarePerAdult(), context));
            // INVISIBLE rather than GONE, so the struck price still takes its space in the row.
            RoundTripViewHolder.getStrikedPrice(rowHolder).setVisibility(View.INVISIBLE);
        }
    }

    // for sme bind sub title is different than normal
    private void bindSubtitle(RoundTripViewHolder rowHolder, FlightDetails details, String subtitle) {
        // When the trip type code or class type is null, or the two match ignoring case, the slot
        // shows "Hand Bag Only", else the meal type, else nothing. Otherwise it shows the class
        // type, lower-cased and passed to capitalizeFirstLetterOfWords.
        AllFare fare = details.getAllFares().get(details.getSortIndex());
        if (smeUser && SMEController.getInstance().isSmeOfficial()) {
            // Adds an 18dp right margin for SME officials through applyRightMargin, which resets
            // the view's other layout params.
            applyRightMargin(RoundTripViewHolder.getFreeMeal(rowHolder), CommonUtils.getPixelFromDp(context, 18));
        }

        if (subtitle == null || details.getClassType() == null || subtitle.equalsIgnoreCase(details.getClassType())) {
            if (fare.isHandBaggageFlight()) {
                RoundTripViewHolder.getFreeMeal(rowHolder).setVisibility(View.VISIBLE);
                RoundTripViewHolder.getFreeMeal(rowHolder).setText("Hand Bag Only");
            } else if (fare.isMealAvailable()) {
                RoundTripViewHolder.getFreeMeal(rowHolder).setVisibility(View.VISIBLE);
                RoundTripViewHolder.getFreeMeal(rowHolder).setText(fare.getMealType());
            } else {
                // INVISIBLE keeps the slot's space when there is neither hand-baggage nor meal
                // text to show.
                RoundTripViewHolder.getFreeMeal(rowHolder).setVisibility(View.INVISIBLE);
            }
        } else {
            RoundTripViewHolder.getFreeMeal(rowHolder).setVisibility(View.VISIBLE);
            // show class type
            RoundTripViewHolder.getFreeMeal(rowHolder).setText(AppCommonUtils.capitalizeFirstLetterOfWords(details.getClassType().toLowerCase()));
        }
    }

    /**
     * A null, empty, "NA" or non-numeric value leaves the view hidden. For example, "1" gives
     * "1 Seat Left" and "4" gives "4 Seats Left".
     */
    private void bindSeatsLeft(RoundTripViewHolder rowHolder, AllFare fare) {
        // Hidden first so an unparsable value or a thrown parse error leaves it hidden.
        RoundTripViewHolder.getSeatsLeft(rowHolder).setVisibility(View.GONE);
        String seatsLeft = fare.getSeatsAvailable();
        if (smeUser && SMEController.getInstance().isSmeOfficial()) {
            applyRightMargin(RoundTripViewHolder.getSeatsLeft(rowHolder), CommonUtils.getPixelFromDp(context, 18));
        }

        if (!CommonUtils.isNullOrEmpty(seatsLeft) && !"NA".equalsIgnoreCase(seatsLeft)) {

            try {
                int seats = Integer.parseInt(seatsLeft);
                int noOfseats = seats;
                // Only exactly 1 takes the singular. Example: "0" gives "0 Seats Left".
                if (noOfseats == 1) {
                    RoundTripViewHolder.getSeatsLeft(rowHolder).setText(noOfseats + " Seat Left");
                } else {
                    RoundTripViewHolder.getSeatsLeft(rowHolder).setText(noOfseats + " Seats Left");
                }
                RoundTripViewHolder.getSeatsLeft(rowHolder).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }

    }

    /**
     * Shows the fare radios and tags the group with this row's position. With one fare, only the
     * matching button and label pair is shown. With two or more, fares 0 and 1 are bound and both
     * pairs shown; fares after index 1 are not shown. A null or empty list changes nothing beyond
     * the layout and tag.
     */
    private void bindSmeFares(FlightDetails details, RoundTripViewHolder rowHolder, int position) {
        setLayoutVisible(RoundTripViewHolder.getProfileFareLayout(rowHolder), true);
        List<AllFare> allFare = details.getAllFares();
        // Set on every bind because a recycled group moves to a new position. The shared listener
        // relies on this value.
        RoundTripViewHolder.getFareGroup(rowHolder).setTag(R.string.KEY_TAG_ONE, position);
        if (allFare != null && allFare.size() > 0) {
            if (allFare.size() == 1) {// there is only one fare
                AllFare fare = allFare.get(0);
                bindFareOption(rowHolder, fare, 0);
                if (isCorporateFare(fare)) {
                    setRegularFareVisibility(rowHolder, false);
                    setSmeFareVisibility(rowHolder, true);
                } else {
                    setSmeFareVisibility(rowHolder, false);
                    setRegularFareVisibility(rowHolder, true);
                }
            } else {// we have two fares.
                AllFare regularFare = allFare.get(0);
                bindFareOption(rowHolder, regularFare, 0);
                AllFare cfFare = allFare.get(1);
                bindFareOption(rowHolder, cfFare, 1);
                setRegularFareVisibility(rowHolder, true);
                setSmeFareVisibility(rowHolder, true);
            }
        }
    }

    //checks corresponding radio button
    private void checkFareRadio(RoundTripViewHolder rowHolder, AllFare fare){
        // The button is picked by the fare's cf flag. setChecked then runs CheckedChangeListener
        // for this row.
        if (fare.isCf()) {
            RoundTripViewHolder.getSmeFareButton(rowHolder).setChecked(true);
        } else {
            RoundTripViewHolder.getNormalFareButton(rowHolder).setChecked(true);
        }
    }

    /**
     * For processed flights it makes sure the button for the sort-index fare is checked: it checks
     * one by cf flag if none is, or turns the current one black and checks the sort-index fare's
     * button if that is not yet checked. Unprocessed flights get their check cleared.
     */
    private void updateFareSelection(FlightDetails details, RoundTripViewHolder holder) {
        if (details.isProcessed()) {
            RadioButton btn = (RadioButton) RoundTripViewHolder.getFareGroup(holder).findViewById(RoundTripViewHolder.getFareGroup(holder).getCheckedRadioButtonId());
            if (details.getAllFares() != null) {
                AllFare fare = details.getAllFares().get(details.getSortIndex());
                if (fare != null) {
                    if (btn == null) {
                        checkFareRadio(holder,fare);
                    } else {
                        btn.setTextColor(Color.BLACK);
                        // Finds the button whose Integer tag equals sortIndex. Example: sortIndex
                        // 1 finds the button tagged 1 by bindFareOption.
                        RadioButton nextBtn = (RadioButton) RoundTripViewHolder.getFareGroup(holder).findViewWithTag(details.getSortIndex());
                        if (nextBtn != null && !nextBtn.isChecked()) {
                            checkFareRadio(holder,fare);
                        }
                    }
                }
            }

        } else {
            // The listener then gets no button for the cleared id and does nothing.
            RoundTripViewHolder.getFareGroup(holder).clearCheck();
        }

    }

    /**
     * Shared by all rows. It shows the tag set in getView, the offer text, and ignores views
     * without a tag.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                String tag = view.getTag().toString();
                showInfoDialog(tag);
            }
        }
    };

    // shows info dialog when offers clicked
    private void showInfoDialog(String offer){

        // Builds a dialog titled "Info" with the offer as its message and one "Got it" button that
        // only dismisses it.
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        builder.setTitle("Info");
        builder.setMessage(offer);
        builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
