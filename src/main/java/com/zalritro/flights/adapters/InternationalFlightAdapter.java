/*
 * Renders grouped international flight search results in a RecyclerView, where each row is a list
 * of fare combinations and only the first combination's data is shown, with the rest counted as "N
 * flights more". onBindViewHolder fills the row's times, cities, stops, prices, tags and airline
 * logos (through abbreviateStops and bindAirlineLogos). It also shows a banner on row 0 and a
 * promo card on the offer row, and wires taps to the select, expand and baggage listeners. The
 * expand click handler keeps the open panel in shared fields (expandedView, emptyView,
 * selectedFlight, expandedLayout) and collapses it before another opens. bindFareDetails fills an
 * expanded panel and may set noFareRules, which makes later expand clicks do nothing.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.appcommons.domains.FlightAmenities;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.LegAirlines;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.DividerItemDecoration;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.TodaysOfferResponse;
import com.zalritro.flights.fragments.BaggageInfoBottomSheet;
import com.zalritro.flights.interfaces.OnYatraCareInfoListner;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.appcommons.customviews.BaseTextView;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InternationalFlightAdapter extends RecyclerView.Adapter<InternationalFlightAdapter.FlightViewHolder> {
    /**
     * Used to inflate rows, resolve colors and drawables, build logo views and start the banner's
     * view intent.
     */
    private Context context;
    private LayoutInflater inflater;
    private OnYatraCareInfoListner yatraCareListener;
    /**
     * When true, each row is given a fixed 270dp height and the return-sector views are filled and
     * shown; otherwise that section is hidden.
     */
    private boolean roundTrip;
    private OnFlightSelectListener flightSelectListener;
    /**
     * Outer index is the adapter position; the inner list holds the combinations grouped into that
     * row, and element 0 supplies everything the row displays.
     */
    private List<List<InternationalFlightCombinationsDataObject>> flightList;
    private OnFlightDetailsListener detailsListener;
    private FragmentManager fragmentManager;
    /**
     * noFareRules becomes true through bindFareDetails or setNoFareRules; while true, every expand
     * click returns before touching any view.
     */
    private boolean showHashTags, noFareRules;
    /**
     * Rebuilt on each bind of a row that has tags, so it only refers to the tags of the most
     * recently bound row.
     */
    private TagsAdapter hashTagAdapter;
    /**
     * The banner image appears only on row 0 and only when bannerImageUrl is non-empty;
     * bannerClickUrl is opened with ACTION_VIEW when the banner is tapped.
     */
    private String bannerImageUrl, bannerClickUrl;
    private OnExpandListener expandListener;
    private FlightSearchQueryObject searchQuery;
    /**
     * Combination whose panel was last toggled; its showMoreDetails flag is cleared when any
     * expand button is clicked next.
     */
    private InternationalFlightCombinationsDataObject selectedFlight;
    /**
     * Panel and empty view of the last toggled row, or null when no panel is tracked; the expand
     * handler uses expandedView to find and collapse the previous panel.
     */
    private View expandedView, emptyView;
    /**
     * Expand button layout of the last toggled row, used only to find its arrow icon when that
     * panel is collapsed.
     */
    private LinearLayout expandedLayout;
    /**
     * Read once from shared preferences in the constructor; its showPosition picks which row
     * carries the promo card.
     */
    private TodaysOfferResponse todaysOffer = null;
    private PromoCodeAdapter promoAdapter;
    /**
     * Position of the last tapped row, kept for getSelectedPosition; starts at 0 before any tap.
     */
    private int selectedPosition = 0;

    public InternationalFlightAdapter(Context context, List<List<InternationalFlightCombinationsDataObject>> flightList,
                                      OnYatraCareInfoListner yatraCareListener, boolean roundTrip,
                                      OnFlightSelectListener flightSelectListener, OnFlightDetailsListener detailsListener,
                                      FragmentManager fragmentManager, boolean showHashTags, String bannerImageUrl,
                                      String bannerClickUrl, OnExpandListener expandListener, FlightSearchQueryObject searchQuery) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.flightList = flightList;
        this.yatraCareListener = yatraCareListener;
        this.roundTrip = roundTrip;
        this.flightSelectListener = flightSelectListener;
        this.detailsListener = detailsListener;
        this.fragmentManager = fragmentManager;
        this.showHashTags = showHashTags;
        this.bannerImageUrl = bannerImageUrl;
        this.bannerClickUrl = bannerClickUrl;
        // The offer is loaded here only, so later changes to the stored offer are not picked up by
        // this adapter instance.
        todaysOffer = FlightSharedPreferenceUtils.getInternationalTodaysOfferResponse(context);
        this.expandListener = expandListener;
        this.searchQuery = searchQuery;
    }

    /**
     * Builds a duplicate-free list of tag strings for one row. Each combination's tags JSON array
     * is parsed and its whole list string, such as "[Cheapest, Refundable]", is added to a set. As
     * a result, two combinations with identical tag lists yield one entry. The order follows the
     * HashSet, not the combinations, and the result is never null. An invalid position throws from
     * flightList.get.
     */
    private ArrayList<String> getUniqueTags(List<List<InternationalFlightCombinationsDataObject>> flightList, int position) {

        Set<String> hashSet = new HashSet<>();
        ArrayList<String> tags = null;
        Gson gson = new Gson();
        int size = flightList.get(position).size();

        for (int i = 0; i < size; i++) {
            String jsonArray = flightList.get(position).get(i).getTags();
            // Combinations with null or empty tag JSON skip parsing here.
            if (jsonArray != null && jsonArray.length() > 0) {
                tags = gson.fromJson(jsonArray, new TypeToken<List<String>>() {
                }.getType());
            }
            if (tags != null) {
                hashSet.add("" + tags);
            }
        }
        return new ArrayList<String>(hashSet);
    }

    /**
     * Joins up to three comma-separated stops with ", " and appends "..." if there are more. Trace
     * "DXB,DOH,IST,LHR": after three loops the text is "DXB, DOH, IST, ", and the fourth pass adds
     * "..." and returns. With exactly three stops the loop ends first, giving "DXB, DOH, IST".
     * Null or one-character input returns "".
     */
    public String abbreviateStops(String stops) {
        String flightStops = "";

        if (stops != null && stops.length() > 1) {
            String[] stopList = stops.split(",");
            int loopCounter = 0;

            for (int i = 0; i < stopList.length; i++) {
                // loopCounter counts stops already appended, so it reaches 3 only when a fourth
                // stop exists.
                if (loopCounter == 3) {
                    flightStops = flightStops + "...";
                    return flightStops;
                } else {
                    // Only non-last stops get the trailing ", " separator.
                    if (i < stopList.length - 1) {
                        flightStops = flightStops + stopList[i] + ", ";
                    } else {
                        flightStops = flightStops + stopList[i];
                    }

                }
                loopCounter++;
            }
        }
        return flightStops;


    }

    /**
     * Lays out airline logos side by side in a FrameLayout, each 70x70 px and offset i*80 px from
     * the left, and writes the joined getN values into airlineName. airlineCount picks the mode,
     * while legAirlines drives the loop. A null list leaves the layout empty and the text blank.
     */
    public void bindAirlineLogos(FrameLayout airlineIconLayout, TextView airlineName, int airlineCount, ArrayList<LegAirlines> legAirlines) {
        // Clearing first stops logos from a recycled row from stacking under the new ones.
        airlineIconLayout.removeAllViews();
        String airlines = "";
        airlineName.setText("");

        int airlineSize;
        if (legAirlines != null) {
            airlineSize = legAirlines.size();
        } else {
            airlineSize = 0;
        }

        for (int i = 0; i < airlineSize; i++) {
            LegAirlines legAirline = legAirlines.get(i);

            // Up to three distinct airlines: every entry gets a plain ImageView logo and its getN
            // is added to the comma-joined text.
            if (airlineCount <= 3) {
                if (i == 0) {
                    airlines = legAirline.getN();
                } else {
                    airlines = airlines + ", " + legAirline.getN();
                }

                ImageView airlineLogo = new ImageView(context);
                FlightCommonUtils.getAirineLogoDrawable(legAirline.getC(), context, airlineLogo);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(70, 70);

                // The first logo sits at the left edge; the others are shifted 80 px each, which
                // leaves a 10 px gap between 70 px logos.
                if (i != 0) {
                    params.setMargins(i * 80, 0, 0, 0);
                }

                airlineLogo.setLayoutParams(params);
                airlineIconLayout.addView(airlineLogo);
            } else {

                // More than three airlines: slots 0 and 1 show circular logos and getN values, and
                // slot 2 becomes a "+N" counter with N = size - 2. For five entries A to E the
                // text is "A, B+3" and the badge "+3" sits at 160 px.
                if (i == 0) {
                    airlines = legAirline.getN();
                } else if (i > 1) {
                    airlines = airlines + "+" + (airlineSize - i);
                } else {
                    airlines = airlines + ", " + legAirline.getN();
                }


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(70, 70);
                if (i > 1) {
                    // Remaining airlines are shown as a "+N" counter instead of logos
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.flights_background));
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("+" + (airlineSize - i));
                    textView.setTextSize(14);
                    linearLayout.addView(textView);
                    params.setMargins(i * 80, 0, 0, 0);
                    linearLayout.setLayoutParams(params);
                    airlineIconLayout.addView(linearLayout);
                    // Stopping here keeps the counter as the last view, so later entries add
                    // neither logos nor text.
                    break;
                } else {
                    CircularImageView airlineLogo = new CircularImageView(context);
                    FlightCommonUtils.getAirineLogoDrawable(legAirline.getC(), context, airlineLogo);

                    if (i != 0) {
                        params.setMargins(i * 80, 0, 0, 0);
                    }

                    airlineLogo.setLayoutParams(params);
                    airlineIconLayout.addView(airlineLogo);
                }
            }


        }
        airlineName.setText(airlines);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightViewHolder holder, final int position) {
        try {
            // The tag strip is attached only when showHashTags is on and the row has tags;
            // otherwise its adapter is cleared so a recycled holder does not show another row's
            // tags.
            if (showHashTags && getUniqueTags(flightList, position) != null && getUniqueTags(flightList, position).size() > 0) {
                hashTagAdapter = new TagsAdapter(context, getUniqueTags(flightList, position));
                holder.hashTagRecycler.setHasFixedSize(true);
                holder.hashTagRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.hashTagRecycler.setAdapter(hashTagAdapter);

            } else {
                holder.hashTagRecycler.setAdapter(null);
            }

            Gson gson = new Gson();
            // Only combination 0 of the group feeds the row's visible data.
            String airlinesInfoString = flightList.get(position).get(0).getAirlinesInfo();

            ArrayList<LegAirlines> legAirlines = null;

            // Null or empty airline JSON leaves legAirlines null, which bindAirlineLogos renders
            // as no logos and blank text.
            if (airlinesInfoString != null && airlinesInfoString.length() > 0) {
                legAirlines = gson.fromJson(airlinesInfoString, new TypeToken<List<LegAirlines>>() {
                }.getType());
            }
            bindAirlineLogos(holder.airlineIconLayout, holder.airlineName, flightList.get(position).get(0).getUniqAirCount(), legAirlines);

            // Replaces the joined text written by bindAirlineLogos with the onward airline name;
            // the logos stay.
            holder.airlineName.setText(flightList.get(position).get(0).getOnwardFlightData().getAirlineName());

            holder.departTime.setText(flightList.get(position).get(0).getOnwardFlightData().getDepartureTime());

            String duration = flightList.get(position).get(0).getOnwardFlightData().getDuration();
            // Expects a colon-separated value such as "5:30", which becomes "5h 30m"; a value
            // without a colon throws at index 1 and the catch block ends this row's binding.
            String durationSplit[] = duration.split(":");
            duration = durationSplit[0] + "h " + durationSplit[1] + "m";

            holder.duration.setText(duration);


            holder.arrivalTime.setText(flightList.get(position).get(0).getOnwardFlightData().getArrivalTime());

            /** Origin city code **/
            if (!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getOnwardFlightData().getDepartureCityName())) {
                holder.originCityCode.setText(flightList.get(position).get(0).getOnwardFlightData().getDepartureCityName());
            } else {
                // Fallback to the searched origin when the combination has no departure city name.
                holder.originCityCode.setText(searchQuery.getOriginCityName());
            }

            /** destination city code**/
            if (!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getOnwardFlightData().getArrivalCityName())) {
                holder.destinationCityCode.setText(flightList.get(position).get(0).getOnwardFlightData().getArrivalCityName());
            } else {
                // Fallback to the searched destination when the combination has no arrival city
                // name.
                holder.destinationCityCode.setText(searchQuery.getDestinationCityName());
            }

            // replaceFirst drops only the first comma of the abbreviated stop list, so "DXB, DOH"
            // becomes "DXB DOH".
            String stopsList = abbreviateStops(flightList.get(position).get(0).getOnwardFlightData().getStopsListCSV()).replaceFirst(",", "");

            // 0 stops gives "Non Stop", 1 gives "1 Stop" plus the list, and any other count gives
            // "N Stops" plus the list.
            if (flightList.get(position).get(0).getOnwardFlightData().getStops() == 0) {
                holder.stopsInfo.setText("Non Stop");
            } else if (flightList.get(position).get(0).getOnwardFlightData().getStops() == 1) {
                holder.stopsInfo.setText(flightList.get(position).get(0).getOnwardFlightData().getStops() + " Stop" + stopsList);
            } else {
                holder.stopsInfo.setText(flightList.get(position).get(0).getOnwardFlightData().getStops() + " Stops" + stopsList);
            }

            // Both the per-adult fare and eCash go through TextFormatter, and eCash gets an "
            // eCash" suffix.
            holder.amount.setText(TextFormatter.formatPriceValue(flightList.get(position).get(0).getTotalFarePerAdult(), context));
            holder.ecash.setText(TextFormatter.formatPriceValue(flightList.get(position).get(0).geteCash(), context) + " eCash");

            /** flight Number **/
            if ((!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getOnwardFlightData().getAirlineCode())) && (!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getOnwardFlightData().getFlightCode())))
                holder.flightNumber.setText(flightList.get(position).get(0).getOnwardFlightData().getAirlineCode() + flightList.get(position).get(0).getOnwardFlightData().getFlightCode());
            else
                holder.flightNumber.setText("");

            /** set number of more flights **/

            if (flightList.get(position).size() > 2) {
                holder.moreNumberLayout.setVisibility(View.VISIBLE);
                holder.moreNumberText.setVisibility(View.VISIBLE);
                // The count excludes the displayed combination: a group of 4 shows "3 flights
                // more", a group of 2 shows "1 flight more", and a group of 1 hides the counter.
                holder.moreNumberText.setText(String.valueOf(flightList.get(position).size() - 1) + " flights more");

            } else if (flightList.get(position).size() == 2) {
                holder.moreNumberLayout.setVisibility(View.VISIBLE);
                holder.moreNumberText.setVisibility(View.VISIBLE);
                holder.moreNumberText.setText(String.valueOf(flightList.get(position).size() - 1) + " flight more");
            } else {
                holder.moreNumberLayout.setVisibility(View.GONE);
                holder.moreNumberText.setVisibility(View.GONE);
            }

            /** expand icons **/
            if (flightList.get(position).get(0).isShowMoreDetails()) {
                holder.expandIcon.setImageResource(R.drawable.ic_arrow_offerrings_black);
            } else {
                holder.expandIcon.setImageResource(R.drawable.ic_arrow_offerrings_black);

            }


            // The click listener reads the row's state from tags instead of captured variables.
            // The plain tag holds combination 0, and the keyed tags hold the panel, empty view,
            // expand layout and position. The R.id values serve only as tag keys.
            holder.expandLayout.setTag(flightList.get(position).get(0));
            holder.expandLayout.setTag(R.id.card_view_more_info, holder.cardViewMoreInfo);
            holder.expandLayout.setTag(R.id.view_empty, holder.emptyView);
            holder.expandLayout.setTag(R.id.layout_expand_view_iow, holder.expandLayout);
            holder.expandLayout.setTag(R.id.layout_baggage_info, position);
            holder.expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once noFareRules is set, no panel can be opened or closed from here.
                    if (noFareRules) {
                        return;
                    }

                    LinearLayout expandedView = (LinearLayout) view.getTag(R.id.card_view_more_info);
                    View emptyView = (View) view.getTag(R.id.view_empty);
                    int position = (int) view.getTag(R.id.layout_baggage_info);
                    LinearLayout expandLayout = (LinearLayout) view.getTag(R.id.layout_expand_view_iow);


                    // A previously toggled panel is collapsed first, with its flag and arrow
                    // reset. If that panel belongs to the clicked row, tracking is cleared and the
                    // click ends as a pure collapse.
                    if (InternationalFlightAdapter.this.expandedView != null) {
                        InternationalFlightAdapter.this.expandedView.setVisibility(View.GONE);
                        selectedFlight.setShowMoreDetails(false);
                        ImageView expandImage = InternationalFlightAdapter.this.expandedLayout.findViewById(R.id.im_expand_icon_iow);
                        expandImage.setImageResource(R.drawable.ic_arrow_offerrings_black);

                        if (InternationalFlightAdapter.this.expandedView == expandedView) {
                            InternationalFlightAdapter.this.expandedView = null;
                            InternationalFlightAdapter.this.emptyView = null;
                            return;
                        }


                    }

                    // The row's own flag decides the direction: unexpanded shows the panel and
                    // asks the expand listener to load with forceLoad true, while expanded hides
                    // it and reveals the empty view.
                    InternationalFlightCombinationsDataObject selectedFlight = (InternationalFlightCombinationsDataObject) view.getTag();
                    if (!selectedFlight.isShowMoreDetails()) {
                        expandedView.setVisibility(View.VISIBLE);
                        ImageView expandImage = view.findViewById(R.id.im_expand_icon_iow);
                        expandImage.setImageResource(R.drawable.ic_arrow_offerrings_black);
                        selectedFlight.setShowMoreDetails(true);
                        // The listener receives the position, the whole list and combination 0 of
                        // this row.
                        expandListener.onExpandRequested(position, flightList, flightList.get(position).get(0), true);
                    } else {
                        expandedView.setVisibility(View.GONE);
                        ImageView expandImage = view.findViewById(R.id.im_expand_icon_iow);
                        expandImage.setImageResource(R.drawable.ic_arrow_offerrings_black);
                        selectedFlight.setShowMoreDetails(false);
                        emptyView.setVisibility(View.VISIBLE);                    }

                    // Remembering this row makes the next expand click, on any row, collapse it
                    // first.
                    InternationalFlightAdapter.this.expandedView = expandedView;
                    InternationalFlightAdapter.this.emptyView = emptyView;
                    InternationalFlightAdapter.this.selectedFlight = selectedFlight;
                    InternationalFlightAdapter.this.expandedLayout = expandLayout;
                }
            });

            /** set deals and offers **/

            if (flightList.get(position).get(0).getDescription() != null && !flightList.get(position).get(0).getDescription().equals("")) {
                // A non-empty description shows both deal layouts with that text; null or "" hides
                // both.
                holder.dealsLayout.setVisibility(View.VISIBLE);
                holder.dealText.setText(flightList.get(position).get(0).getDescription());
                holder.specificDealLayout.setVisibility(View.VISIBLE);
            } else {
                holder.dealsLayout.setVisibility(View.GONE);
                holder.specificDealLayout.setVisibility(View.GONE);
            }

            if (roundTrip) {

                // Converts 270dp to pixels and rounds to the nearest integer: density 2.0 gives
                // 540, density 2.625 gives 708.75 + 0.5 = 709.25, which is stored as 709.
                float scale = context.getResources().getDisplayMetrics().density;
                float dpHeightInPx = 270 * scale;
                ConstraintLayout constraintLayout = holder.parentLayout;
                ViewGroup.LayoutParams newHeight = constraintLayout.getLayoutParams();
                newHeight.height = (int) (dpHeightInPx + 0.5f);
                constraintLayout.setLayoutParams(newHeight);
                // Forces a new layout pass so the changed height takes effect on an already
                // attached view.
                constraintLayout.requestLayout();

                /** return depart time **/
                holder.returnDepartTime.setText(flightList.get(position).get(0).getReturnFlightData().getDepartureTime());

                /** return arrival time **/
                holder.returnArrivalTime.setText(flightList.get(position).get(0).getReturnFlightData().getArrivalTime());

                /** return flight Duration **/
                String returnDuration = flightList.get(position).get(0).getReturnFlightData().getDuration();
                // Same "H:MM" expectation as the onward duration; a missing colon ends the bind
                // through the catch block.
                String[] returnDurationSplit = returnDuration.split(":");
                returnDuration = returnDurationSplit[0] + "h " + returnDurationSplit[1] + "m";
                holder.returnDuration.setText(returnDuration);

                /** return origin code **/
                if (!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getReturnFlightData().getDepartureCityName())) {
                    // Empty return city names fall back to the search query's origin and
                    // destination names, matching the onward logic.
                    holder.returnOriginCode.setText(flightList.get(position).get(0).getReturnFlightData().getDepartureCityName());
                } else {
                    holder.returnOriginCode.setText(searchQuery.getOriginCityName());
                }

                /** return destination code **/
                if (!CommonUtils.isNullOrEmpty(flightList.get(position).get(0).getReturnFlightData().getArrivalCityName())) {
                    holder.returnDestinationCode.setText(flightList.get(position).get(0).getReturnFlightData().getArrivalCityName());
                } else {
                    holder.returnDestinationCode.setText(searchQuery.getDestinationCityName());
                }

                /** return stops**/
                String returnStopsList = abbreviateStops(flightList.get(position).get(0).getReturnFlightData().getStopsListCSV()).replaceFirst(",", "");
                // Same 0 / 1 / many wording as the onward stops.
                if (flightList.get(position).get(0).getReturnFlightData().getStops() == 0) {
                    holder.returnStopsInfo.setText("Non Stop");
                } else if (flightList.get(position).get(0).getReturnFlightData().getStops() == 1) {
                    holder.returnStopsInfo.setText(flightList.get(position).get(0).getReturnFlightData().getStops() + " Stop" + returnStopsList);
                } else {
                    holder.returnStopsInfo.setText(flightList.get(position).get(0).getReturnFlightData().getStops() + " Stops" + returnStopsList);
                }
                /** return sectors **/
                holder.returnSectorLayout.setVisibility(View.VISIBLE);
            } else {
                // One-way rows hide the return sector entirely, so its views keep any stale text
                // unseen.
                holder.returnSectorLayout.setVisibility(View.GONE);
            }


            FareRulesParentDetails fareRulesParentDetails = flightList.get(position).get(0).getFareRulesParentDetails();

            // The position is read back from the tag at click time, so a recycled holder reports
            // the row it was last bound to.
            holder.parentLayout.setTag(position);

            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row is disabled while the selection is reported and re-enabled 500 ms
                    // later on the Handler's looper, so taps within that window are ignored.
                    view.setEnabled(false);
                    int position = (int) view.getTag();
                    // Recorded before the callback so getSelectedPosition already returns this row
                    // while the listener runs.
                    selectedPosition = position;
                    flightSelectListener.onItemSelected(position);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            view.setEnabled(true);

                        }
                    }, 500);
                }
            });

            holder.baggageInfoLayout.setTag(position);
            // Baggage and cancellation taps open the same bottom sheet; the boolean passed to
            // showBaggageInfo is true for baggage and false for cancellation.
            holder.baggageInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    showBaggageInfo(flightList.get(position).get(0).getFareRulesParentDetails(), true);
                }
            });

            holder.cancellationLayout.setTag(position);
            holder.cancellationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    showBaggageInfo(flightList.get(position).get(0).getFareRulesParentDetails(), false);
                }
            });

            // Only the first row can carry the banner, and only when an image URL is set; the
            // default_banner drawable is passed to the loader.
            if (!AppCommonUtils.isNullOrEmpty(bannerImageUrl) && position == 0) {
                holder.bannerImage.setVisibility(View.VISIBLE);
                PicassoUtils.newInstance().loadImage(context, bannerImageUrl, holder.bannerImage, R.drawable.default_banner);
            } else {
                holder.bannerImage.setVisibility(View.GONE);
            }
            // A disabled view performs no clicks, so the listener set below fires only when
            // bannerClickUrl is non-empty.
            holder.bannerImage.setEnabled(true);

            if (AppCommonUtils.isNullOrEmpty(bannerClickUrl)) {
                holder.bannerImage.setEnabled(false);
                holder.bannerImage.setOnClickListener(null);
            }

            holder.bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the click URL in whatever activity handles ACTION_VIEW, then records
                    // the click in two analytics paths.
                    if (context == null) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerClickUrl));
                    context.startActivity(intent);
                    HashMap<String, Object> mapFirebaseAnalytics = new HashMap<>();
                    mapFirebaseAnalytics.clear();
                    mapFirebaseAnalytics.put("prodcut_name", "flights");
                    mapFirebaseAnalytics.put("activity_name", "FlightSearchResultsActivity");
                    mapFirebaseAnalytics.put("method_name", "flightSRPBannerClick");
                    mapFirebaseAnalytics.put("param1", "International TP banner clicked");
                    AnalyticsDispatcher.dispatchUserProperties(mapFirebaseAnalytics);
                    trackTpBannerClick();
                }
            });
            // Picks the promo row from todaysOffer.showPosition, using 0 when no offer exists or
            // when that position is past the end of the list. With 5 rows, showPosition 3 uses row
            // 3 and showPosition 7 falls back to 0.
            int getPosition = 0;
            if (flightList != null && flightList.size() > 0) {
                getPosition = 0;
                if (todaysOffer != null) {
                    getPosition = todaysOffer.getShowPosition();
                }
                if (flightList.size() <= getPosition) {
                    getPosition = 0;
                }
            }
            // The card appears only on the chosen row, and only when the offer has promo codes; a
            // new PromoCodeAdapter is built on each such bind.
            if (todaysOffer != null && getPosition == position && todaysOffer.getPromoCodesList() != null && todaysOffer.getPromoCodesList().size() > 0) {
                holder.todaysOffersCard.setVisibility(View.VISIBLE);
                promoAdapter = new PromoCodeAdapter(context, todaysOffer.getPromoCodesList());
                LinearLayoutManager HorizontalLayout
                        = new LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false);
                holder.promoRecycler.setLayoutManager(HorizontalLayout);
                holder.promoRecycler.setAdapter(promoAdapter);
            } else {
                holder.todaysOffersCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @NonNull
    @Override
    public FlightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent ignores the root's layout_ attributes from XML, so
        // RecyclerView applies its own default layout params.
        View view = inflater.inflate(R.layout.international_one_way_round_adapter_item_two, null);
        return new FlightViewHolder(view);
    }

    /**
     * Logs one flight analytics event whose name and single bundle entry share the same string.
     */
    public void trackTpBannerClick() {
        Bundle bundleTrack = new Bundle();
        bundleTrack.putString("tp_banner_click_int_flight_srp", "tp_banner_click_int_flight_srp");
        AnalyticsTracker.Companion.getInstance().logFlightEvent(context, "tp_banner_click_int_flight_srp", bundleTrack);
    }

    /**
     * Inner class, so it can use the adapter's context for the divider drawable; it caches every
     * row view once so binding avoids repeated lookups.
     */
    public class FlightViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private TextView airlineName;
        private LinearLayout dealsLayout;
        private TextView dealText;
        private TextView departTime;
        private TextView duration;
        private TextView arrivalTime;
        private TextView originCityCode;
        private TextView stopsInfo;
        private TextView destinationCityCode;
        private TextView amount;
        private TextView ecash;
        private BaseTextView flightNumber;
        private TextView noteText;
        private LinearLayout expandLayout;
        private ImageView expandIcon;
        private RelativeLayout moreNumberLayout;
        private TextView moreNumberText;
        private LinearLayout cardViewMoreInfo;
        private FrameLayout airlineIconLayout;
        private FrameLayout baggageInfoLayout;
        private FrameLayout cancellationLayout;
        private LinearLayout returnSectorLayout;
        private TextView returnDepartTime;
        private TextView returnArrivalTime;
        private TextView returnDuration;
        private TextView returnOriginCode;
        private TextView returnDestinationCode;
        private TextView returnStopsInfo;
        private LinearLayout specificDealLayout;
        private FrameLayout yatraAssureLayout;
        private RecyclerView hashTagRecycler;
        private ImageView bannerImage;
        private RecyclerView promoRecycler;
        private CardView todaysOffersCard;
        private View emptyView;

        public FlightViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.layout_parent_international_flight_item);
            airlineName = itemView.findViewById(R.id.tv_airline_name_iow);
            dealsLayout = itemView.findViewById(R.id.layout_deals_iow);
            dealText = itemView.findViewById(R.id.tv_deal_text_iow);
            departTime = itemView.findViewById(R.id.tv_depart_time_iow);
            duration = itemView.findViewById(R.id.tv_duration_iow);
            arrivalTime = itemView.findViewById(R.id.tv_arrival_time_iow);
            originCityCode = itemView.findViewById(R.id.tv_origin_city_code_iow);
            stopsInfo = itemView.findViewById(R.id.tv_stops_info_iow);
            destinationCityCode = itemView.findViewById(R.id.tv_destination_city_code_iow);
            amount = itemView.findViewById(R.id.tv_amount_iow);
            ecash = itemView.findViewById(R.id.tv_ecash_iow);
            flightNumber = itemView.findViewById(R.id.tv_flight_number);
            noteText = itemView.findViewById(R.id.tv_note_iow);
            expandLayout = itemView.findViewById(R.id.layout_expand_view_iow);
            expandIcon = itemView.findViewById(R.id.im_expand_icon_iow);
            moreNumberLayout = itemView.findViewById(R.id.rl_more_number_iow);
            moreNumberText = itemView.findViewById(R.id.tv_more_number_iow);
            cardViewMoreInfo = itemView.findViewById(R.id.card_view_more_info);
            airlineIconLayout = itemView.findViewById(R.id.layout_airline_icon);
            baggageInfoLayout = itemView.findViewById(R.id.layout_baggage_info);
            cancellationLayout = itemView.findViewById(R.id.layout_cancellation_charges);
            returnSectorLayout = itemView.findViewById(R.id.layout_return_sector_irt);
            returnDepartTime = itemView.findViewById(R.id.tv_depart_time_irt);
            returnArrivalTime = itemView.findViewById(R.id.tv_arrival_time_irt);
            returnDuration = itemView.findViewById(R.id.tv_duration_irt);
            returnOriginCode = itemView.findViewById(R.id.tv_origin_city_code_irt);
            returnDestinationCode = itemView.findViewById(R.id.tv_destination_city_code_irt);
            returnStopsInfo = itemView.findViewById(R.id.tv_stops_info_irt);
            specificDealLayout = itemView.findViewById(R.id.flight_specific_deal_layout);
            yatraAssureLayout = itemView.findViewById(R.id.layout_yatra_assure);
            hashTagRecycler = itemView.findViewById(R.id.hash_tag_recycler_view);
            bannerImage = itemView.findViewById(R.id.iv_flight_banner);
            promoRecycler = itemView.findViewById(R.id.recycler_view);
            todaysOffersCard = itemView.findViewById(R.id.ll_todays_offers);

            // The divider is added once at creation; doing it in onBindViewHolder would stack a
            // new decoration on every rebind.
            Drawable horizontalDrawable = ContextCompat.getDrawable(context, R.drawable.item_blank_decorator_drawable);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST, false, horizontalDrawable);
            itemDecoration.setOrientation(DividerItemDecoration.HORIZONTAL_LIST);
            hashTagRecycler.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Opens the fare-rules bottom sheet with the details parcelled under "data" and the
     * baggage/cancellation choice under "showBaggages". Null details open nothing. The sheet is
     * not shown while a fragment tagged "internationalBaggageInfo" is already in the manager, so
     * repeated taps do not stack sheets.
     */
    public void showBaggageInfo(FareRulesParentDetails fareRulesParentDetails, boolean baggageRules) {
        if (fareRulesParentDetails == null) {
            return;
        }

        BaggageInfoBottomSheet baggageInfoBottomSheetDialog = new BaggageInfoBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", fareRulesParentDetails);
        bundle.putBoolean("showBaggages", baggageRules);
        baggageInfoBottomSheetDialog.setArguments(bundle);

        if (this.fragmentManager.findFragmentByTag("internationalBaggageInfo") == null) {
            baggageInfoBottomSheetDialog.show(fragmentManager.beginTransaction(), "internationalBaggageInfo");
        }

    }

    /**
     * Fills an expanded panel for one combination: it resets to placeholders, then overwrites each
     * field that has data. If cancellation charges are still missing and reloadDetails is true, it
     * asks detailsListener to fetch them.
     */
    public void bindFareDetails(LinearLayout expandedLayout, InternationalFlightCombinationsDataObject flightData, int position, boolean reloadDetails) {

        // This only ever sets the flag; clearing it again needs setNoFareRules(false).
        if (flightData.getFareRulesParentDetails() == null) {
            noFareRules = true;
        }

        TextView fareType = expandedLayout.findViewById(R.id.tv_fare_type);
        // "----" placeholders stay visible for any field whose value below is missing or fails to
        // parse.
        fareType.setText("----");

        TextView noCostAmount = expandedLayout.findViewById(R.id.tv_no_cost_amount);
        noCostAmount.setText("----");

        TextView cancellationCharges = expandedLayout.findViewById(R.id.tv_cancellation_charges);
        TextView baggage = expandedLayout.findViewById(R.id.tv_baggage);
        cancellationCharges.setVisibility(View.GONE);
        baggage.setVisibility(View.GONE);

        // A present value replaces the cancellation progress bar with the text; otherwise both
        // keep their current visibility.
        if (flightData.getCancellationCharges() != null) {
            cancellationCharges.setText(flightData.getCancellationCharges());
            cancellationCharges.setVisibility(View.VISIBLE);
            expandedLayout.findViewById(R.id.progress_bar_cancellation).setVisibility(View.GONE);
        }

        if (flightData.getBaggagesInfo() != null) {
            ProgressBar progress = expandedLayout.findViewById(R.id.progress_bar_baggage);
            try {
                String baggageInfo = flightData.getBaggagesInfo();
                // Upper-cases only the first character: "cabin 7kg" becomes "Cabin 7kg". An empty
                // string makes charAt throw, and the catch sets the raw text and hides the
                // progress bar, but the view stays GONE.
                baggage.setText(("" + baggageInfo.charAt(0)).toUpperCase() + baggageInfo.substring(1, baggageInfo.length() - 0));
                baggage.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
                baggage.setText(flightData.getBaggagesInfo());
                progress.setVisibility(View.GONE);
            }

        }

        final View assureLayout = expandedLayout.findViewById(R.id.layout_yatra_assure);
        // When isYatraCare() is true, tapping assureLayout opens the info dialog with the isSdfc
        // and isBba flags read from combination 0 of the tagged row, not from flightData.
        if (flightData.isYatraCare()) {
            TextView assureText = expandedLayout.findViewById(R.id.tv_yatra_assure);
            assureText.setText("Available");
            assureLayout.setTag(position);
            assureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    DialogYatraCareInfoForFlights.newInstance(flightList.get(position).get(0).isSdfc(), flightList.get(position).get(0).isBba()).show(
                            fragmentManager, "dialog");
                }
            });
        } else {
            TextView assureText = expandedLayout.findViewById(R.id.tv_yatra_assure);
            assureText.setText("Not Available");
            // Clearing the listener stops a recycled panel from opening the dialog for a
            // combination without that flag.
            assureLayout.setOnClickListener(null);
        }

        TextView fare = expandedLayout.findViewById(R.id.tv_fare_type);
        fare.setText(flightData.getOnwardFlightData().getfareType());

        TextView noCost = expandedLayout.findViewById(R.id.tv_no_cost_amount);
        // getEmiamt must be a plain integer string: "1500" becomes "@ " plus the formatted 1500,
        // while null or non-numeric text is logged and leaves "----".
        try {
            int emiAmount = Integer.parseInt(flightData.getEmiamt());
            noCost.setText("@ " + TextFormatter.formatPriceText(emiAmount, context));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }


        ImageView mealIcon = expandedLayout.findViewById(R.id.iv_meal_icon);
        // The meal icon is reset to black on every call before greying, so a reused panel never
        // keeps an old disabled tint.
        mealIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black), PorterDuff.Mode.SRC_IN);
        if(!flightData.isMealAvailable()){
            mealIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
        }

        String amenitiesJson = flightData.getOnwardFlightData().getAmenitiesArray();
        Gson gson = new Gson();
        // Only the first amenity object is read. Each of the four icons is greyed, then turned
        // black if its field is non-empty. With no amenities, the icons keep their previous tint.
        FlightAmenities[] amenities = gson.fromJson(amenitiesJson, FlightAmenities[].class);

        if (amenities != null && amenities.length > 0) {
            FlightAmenities amenity = amenities[0];
            amenity.getAet();
            String enterainment = amenity.getEntTyp();
            String power = amenity.getPower();
            String seats = amenity.getSeat();
            String wifi = amenity.getWifi();

            ImageView seatIcon = expandedLayout.findViewById(R.id.iv_seat_icon);
            ImageView enterianmentIcon = expandedLayout.findViewById(R.id.iv_enterianment_icon);
            ImageView powerIcon = expandedLayout.findViewById(R.id.iv_power_icon);
            ImageView wifiIcon = expandedLayout.findViewById(R.id.iv_wifi_icon);

            seatIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            enterianmentIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            powerIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);
            wifiIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_disabled), PorterDuff.Mode.SRC_IN);

            if (!CommonUtils.isNullOrEmpty(seats)) {
                seatIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(enterainment)) {
                enterianmentIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(power)) {
                powerIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black), PorterDuff.Mode.SRC_IN);
            }
            if (!CommonUtils.isNullOrEmpty(wifi)) {
                wifiIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black), PorterDuff.Mode.SRC_IN);
            }

        }


        // Skips the request when charges are already known, so finished combinations are not
        // fetched again.
        if ((flightData.getCancellationCharges() == null) && reloadDetails) {
            detailsListener.onFlightDetailsRequested(position, flightData);
        }

    }

    /**
     * Returns the last toggled panel, or null after the same panel was collapsed or
     * setExpandedView(null) was called.
     */
    public View getExpandedView() {
        return expandedView;
    }

    public boolean isNoFareRules() {
        return noFareRules;
    }

    /** The combinations of the row at this position. */
    public List<InternationalFlightCombinationsDataObject> getItem(int position) {
        return flightList.get(position);
    }

    /**
     * Returns the same list object as getFlightList, not a copy.
     */
    public List<List<InternationalFlightCombinationsDataObject>> getItems() {
        return flightList;
    }

    /**
     * Only swaps the reference; the RecyclerView sees the new rows only after a notify call.
     */
    public void setFlightList(List<List<InternationalFlightCombinationsDataObject>> flightList) {
        this.flightList = flightList;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setNoFareRules(boolean noFareRules) {
        this.noFareRules = noFareRules;
    }

    /**
     * Replaces the tracked panel; with null, the next expand click skips collapsing a previous
     * one.
     */
    public void setExpandedView(View expandedView) {
        this.expandedView = expandedView;
    }

    @Override
    public int getItemCount() {
        // Counts groups, not individual combinations, so each group is one row.
        return flightList.size();
    }

    public interface OnFlightSelectListener {
        void onItemSelected(int position);
    }

    public interface OnFlightDetailsListener {
        void onFlightDetailsRequested(int position, InternationalFlightCombinationsDataObject flightData);
    }

    /**
     * Calls from this adapter always pass forceLoad true, along with the full list and the row's
     * first combination.
     */
    public interface OnExpandListener {
        void onExpandRequested(int position, List<List<InternationalFlightCombinationsDataObject>> flightList,
                               InternationalFlightCombinationsDataObject dataObject, boolean forceLoad);
    }

    public List<List<InternationalFlightCombinationsDataObject>> getFlightList() {
        return flightList;
    }

    /**
     * Same lookup as getItem, throwing for an out-of-range position.
     */
    public List<InternationalFlightCombinationsDataObject> getFlightGroup(int position) {
        return flightList.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
