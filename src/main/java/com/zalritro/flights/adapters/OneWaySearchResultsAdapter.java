/*
 * Binds one-way flight search results to list rows and keeps each row's fare choice and expanded
 * overview in step with the FlightDetails objects it shows. getView reuses each inflated row
 * through a ResultViewHolder stored in the row's tag. It fills in times, airline, stops, duration,
 * deals, a banner and a promo strip. It then shows either a single price, for ordinary users, or a
 * regular/corporate fare choice, for SME official users. The fare radio group and the expand
 * control carry tags that point back to their holder and row position, so the shared
 * FareCheckedChangeListener and ExpandClickListener can write the user's choice into the model:
 * the fare index goes into sortIndex and allFares selected flags, and expansion goes into
 * expandedPosition, expandedHolder and the flight's isDirect flag. getView rereads that state on
 * every bind, so recycled rows show the right fare and expansion.
 */
package com.zalritro.flights.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cimi.com.easeinterpolator.EaseElasticOutInterpolator;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightOverviewItem;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.domains.TodaysOfferResponse;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.LegDetails;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List adapter for one-way results. Each visible row is rebuilt from its FlightDetails on every
 * getView call, and user actions on a row are written back into that same model object.
 */
public class OneWaySearchResultsAdapter extends ArrayAdapter<FlightDetails> {

    /**
     * The same list handed to the ArrayAdapter super constructor. The listeners index it directly
     * by row position, so it must stay in step with the adapter's items.
     */
    private List<FlightDetails> flights;
    private Context context;
    private ExpandClickListener overviewClickListener;
    private FareCheckedChangeListener fareListener;
    /**
     * Row index of the flight whose fare was picked last. It starts at 0, so the first pick clears
     * the selected flags on row 0's fares before marking the new row.
     */
    private int selectedPosition = 0;
    /**
     * -1 means no row is expanded. Otherwise it is the one row whose overview panel getView opens,
     * and only while that flight's isDirect flag is also true.
     */
    private int expandedPosition = -1;
    /**
     * Holder of the row expanded last, kept so that expanding another row can collapse it at once.
     * By then it may be bound to a different position.
     */
    private ResultViewHolder expandedHolder = null;
    private LayoutInflater inflater;
    /**
     * When true, every row hides its expand control, so no overview panel can be opened by
     * tapping.
     */
    private boolean hideSelectButton = false;
    /**
     * Read once at construction. If the lookup throws, this stays false and every row uses the
     * single-fare layout.
     */
    private boolean smeUser;
    private String bannerImageUrl, bannerLink;
    /**
     * Set by the fare listener when a fare button is checked, or from outside through
     * setSelectedFlight.
     */
    private FlightDetails selectedFlight;
    private FlightSelectionListener selectionListener;
    /**
     * Loaded once from shared preferences at construction. It decides which row carries the
     * today's-offers strip and what that strip lists.
     */
    private TodaysOfferResponse todaysOffer = null;
    /**
     * Replaced by a new adapter each time the offer row is bound.
     */
    private PromoCodeAdapter promoAdapter;
    /**
     * Handed to the cancellation-slab dialog that opens from a row's cancel icon. It stays null
     * until setProgramInfo is called.
     */
    private FlightSearchResults.YatraCancelProgSlabs cancelSlabs;
    private FlightSearchResults.YatraCareProgram careProgram;

    /**
     * Builds one FareCheckedChangeListener and one ExpandClickListener, which every row shares. It
     * also loads the offer response and reads the SME flag once, so later preference changes do
     * not reach this adapter.
     */
    public OneWaySearchResultsAdapter(Context context, int textViewResourceId, List<FlightDetails> objects, boolean hideSelectButton, String bannerImageUrl, String bannerLink) {
        super(context, textViewResourceId, objects);
        todaysOffer = FlightSharedPreferenceUtils.getTodaysOfferResponse(context);
        this.flights = objects;
        this.context = context;
        this.fareListener = new FareCheckedChangeListener();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.overviewClickListener = new ExpandClickListener();
        this.hideSelectButton = hideSelectButton;
        this.bannerImageUrl = bannerImageUrl;
        this.bannerLink = bannerLink;
        try {
            smeUser = SharedPreferenceForLogin.isSmeUser(context);
        }catch (Exception  e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Logs a flight analytics event whose name, bundle key and bundle value are the same string.
     */
    public void trackBannerClick(){
        Bundle b = new Bundle();
        b.putString("tp_banner_click_dom_flight_srp","tp_banner_click_dom_flight_srp");
        AnalyticsTracker.Companion.getInstance().logFlightEvent(getContext(),"tp_banner_click_dom_flight_srp",b);
    }

    /**
     * Scales the view from 1.5 times its size down to normal around its centre, over 2000 ms after
     * a 200 ms delay, with an elastic ease. It then clears the preference flag, so only the first
     * qualifying row bound while the flag was set gets the animation.
     */
    private void animateFreeCancellation(View view){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f,1f,1.5f,1f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(2000);
        // Fill-before applies the 1.5 scale during the start offset, so the icon already looks
        // enlarged before it shrinks.
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setStartOffset(200);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setInterpolator(new EaseElasticOutInterpolator(2000));
        // setAnimation, unlike startAnimation, lets the animation start when the view is next
        // drawn.
        view.setAnimation(scaleAnimation);
        view.setVisibility(View.VISIBLE);
        SharedPreferenceUtils.setSRPFreeCancellationOneWayAnimation(false,getContext());
    }

    /**
     * Stores the program data. The cancel icon's click handler reads cancelSlabs when it opens the
     * slab dialog.
     */
    public void setProgramInfo(FlightSearchResults.YatraCancelProgSlabs cancelProgSlabs, FlightSearchResults.YatraCareProgram yatraCareProgram) {
        this.careProgram = yatraCareProgram;
        this.cancelSlabs = cancelProgSlabs;
    }

    public void setSelectionListener(FlightSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Callback fired after a fare button is checked in an SME row. It receives the flight whose
     * sortIndex and selected flags were just updated.
     */
    public static interface FlightSelectionListener {
        public void onFlightSelected(FlightDetails flight);

    }

    /**
     * Resets the expansion state together with the items. Otherwise a stale position or holder
     * would expand a row in the next list.
     */
    @Override
    public void clear() {
        super.clear();
        expandedPosition = -1;
        expandedHolder = null;
    }

    /**
     * Reuses or inflates the row, then binds it entirely from the flight at this position. The
     * expanded state comes from expandedPosition and isDirect, and the fare state from sortIndex.
     * Each optional part is set visible or gone on every bind, so a recycled row never keeps
     * another flight's badges.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ResultViewHolder holder;
        // Inflates a new row only when no recycled view is offered. The holder is created once per
        // inflated row and read back from the tag afterwards.
        if (view == null) {
            LayoutInflater type = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = type.inflate(R.layout.flight_oneway_searchresult_listitem,
                    null);
            holder = createHolder(view);
            view.setTag(holder);
        } else {
            holder = (ResultViewHolder) view.getTag();
        }
        if (holder != null) {
            if (hideSelectButton) {
                holder.expandLayout.setVisibility(View.GONE);
            } else {
                holder.expandLayout.setVisibility(View.VISIBLE);
            }
            // Written on every bind because the view is recycled. ExpandClickListener reads it to
            // find which row the tap belongs to right now.
            holder.expandLayout.setTag(R.string.KEY_TAG_POSITION, position);
            final FlightDetails flight = getItem(position);
            String departTime = flight.getDepartureTime();
            String arrivalTime = flight.getArrivalTime();
            holder.arrivalTime.setText(arrivalTime);
            if(holder.strikedPrice !=null)
                holder.strikedPrice.setText("");
            // The classType field shows the first leg's departure city. With no legs, the text is
            // not updated.
            if (flight.getLegDetails().size() > 0)
                holder.classType.setText(flight.getLegDetails().get(0)
                        .getDepartureCity());
            holder.departTime.setText(departTime);
            // With several carriers, the first airline's name is followed by the count of the
            // others. For example, name "X" with uniqAirCount 3 shows "X +2".
            if (flight.getUniqAirCount() > 1) {
                String flightNo = flight.getAggFC().split("/")[0]; // multi airline case
                holder.flightCode.setText((flight.getAirlineName()) + " +"
                        + (flight.getUniqAirCount() - 1));

            } else {
                String flightNum = flight.getAggFC().split("/")[0]; // single airline case
                holder.flightCode.setText((flight.getAirlineName()));

            }
            // Both badges are hidden first so a recycled row starts clean. bindSeatsLeft and
            // bindHandBagInfo may show them again below.
            holder.seatsLeft.setVisibility(View.GONE);
            holder.freeMealBtoc.setVisibility(View.GONE);

            // Maps the special fare codes STU, MIL, YCD and VCN to display labels. Any other
            // non-empty code hides the label, as an empty or null code does.
            if (flight.getSpecialFareType() != null && !flight.getSpecialFareType().equals("")) {
                holder.fareType.setVisibility(View.VISIBLE);
                if (flight.getSpecialFareType().equalsIgnoreCase("STU"))
                    holder.fareType.setText("STUDENT");
                else if (flight.getSpecialFareType().equalsIgnoreCase("MIL"))
                    holder.fareType.setText("MILITARY");
                else if (flight.getSpecialFareType().equalsIgnoreCase("YCD"))
                    holder.fareType.setText("SENIOR CITIZEN");
                else if (flight.getSpecialFareType().equalsIgnoreCase("VCN"))
                    holder.fareType.setText("VACCINATED");
                else
                    holder.fareType.setVisibility(View.GONE);
            } else {
                holder.fareType.setVisibility(View.GONE);
            }

            // The emission value is shown as given. For example, co2 "85" shows "Emissions: 85 kg
            // CO".
            if (!CommonUtils.isNullOrEmpty(flight.getCo2())) {
                if (holder.carbonLayout != null)
                    holder.carbonLayout.setVisibility(View.VISIBLE);
                holder.carbonText.setText("Emissions: " + flight.getCo2() + " kg CO");
            } else {
                if (holder.carbonLayout != null)
                    holder.carbonLayout.setVisibility(View.GONE);
            }

            // SME official users get the two-button fare choice, bound to the fare at sortIndex.
            // These calls read allFares at sortIndex without a null check, so this branch needs
            // allFares to be non-null and sortIndex to be in range.
            if (smeUser && SMEController.getInstance().isSmeOfficial()) {
                bindFareOptions(flight, holder, position);
                bindHandBagInfo(holder, flight.getAllFares().get(flight.getSortIndex()));
                bindSeatsLeft(holder, flight.getAllFares().get(flight.getSortIndex()));
                setSeatLabel(holder, flight.getAllFares().get(flight.getSortIndex()).isMealAvailable(), flight.getAllFares().get(flight.getSortIndex()).getMealType());
                updateRowSelection(flight, holder);
            } else {
                bindSingleFare(flight, holder);
            }
            // The logo is loaded from the airline code straight into the row's image view.
            FlightCommonUtils.getAirineLogoDrawable(flight.getYatraAirlineCode(), context, holder.airlineLogo);
            holder.layoverDetails
                    .setText(FlightTextFormatter.formatNoStops(String
                            .valueOf(flight.getStops())));
            holder.duration.setText(FlightTextFormatter.formatFlightDurationText(flight.getDuration()));
            if (flight.getLegDetails().size() > 0)
                holder.destination.setText(flight.getLegDetails().get(0).getArrivalCity());

            // The icon shows only when the dfc flag is set and both the per-person and total
            // amounts are nonzero. buildOverviewItems uses the same test for its cancellation
            // item.
            if (flight.isDfc() && flight.getDfcPerPerson()!=0 && flight.getDfcTotal()!=0) {
                holder.cancelIcon.setVisibility(View.VISIBLE);
                holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dialog gets the per-person amount cast to int, and the adapter's
                        // context is cast to Activity for it.
                        FlightCommonUtils.ShowDialogYatraCareSlab(cancelSlabs, (int)flight.getDfcPerPerson(),(Activity) context);
                    }
                });
            }
            else {
                holder.cancelIcon.setVisibility(View.GONE);
                holder.cancelIcon.setOnClickListener(null);
            }

            // Runs only on positions 0 and 1, and only while the preference flag is set.
            // animateFreeCancellation clears that flag on its first call.
            if(SharedPreferenceUtils.getSRPFreeCancellationOneWayAnimation(getContext()) && (position==0 || position == 1) && flight.isDfc()){
                animateFreeCancellation(holder.cancelIcon);
            }
            // A row opens only when its position matches expandedPosition and its flight has
            // isDirect set. ExpandClickListener sets both together. Every other row is collapsed,
            // because its recycled view may have been open for another flight.
            if (expandedPosition != -1) {
                if (expandedPosition == position && flight.isDirect()) {
                    // show
                    expandDetails(holder, flight);
                    // Points expandedHolder at the view that now shows this row, so a later expand
                    // elsewhere collapses the right view.
                    expandedHolder = holder;
                } else {
                    // hide
                    collapseDetails(holder);
                }
            } else {

                collapseDetails(holder);
            }
            if (!CommonUtils.isNullOrEmpty(flight.getOffer())) {
                holder.specialDealLayout.setVisibility(View.VISIBLE);
                holder.specialDeal.setText(flight.getOffer());
            } else {
                holder.specialDealLayout.setVisibility(View.GONE);
            }

            // The banner appears only on row 0 and only with a non-empty image URL. The default
            // drawable shows until the image loads.
            if (!AppCommonUtils.isNullOrEmpty(bannerImageUrl) && position == 0) {
                holder.banner.setVisibility(View.VISIBLE);
                PicassoUtils.newInstance().loadImage(context, bannerImageUrl, holder.banner, R.drawable.default_banner);
            } else {
                holder.banner.setVisibility(View.GONE);
            }

            // Enabled is reset on every bind and then turned off again when there is no link,
            // since recycled rows keep whatever state they had.
            holder.banner.setEnabled(true);
            if (AppCommonUtils.isNullOrEmpty(bannerLink)) {
                holder.banner.setEnabled(false);
                holder.banner.setOnClickListener(null);
            }

            // A tap opens bannerLink as an ACTION_VIEW intent, then sends user properties and logs
            // the banner event.
            holder.banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context == null) {
                        return;
                    }
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink));
                    context.startActivity(intent);
                    final HashMap<String, Object> mapValue = new HashMap<>();
                    mapValue.clear();
                    mapValue.put("prodcut_name", "flights");
                    mapValue.put("activity_name", "FlightSearchResultsActivity");
                    mapValue.put("method_name", "flightSRPBannerClick");
                    mapValue.put("param1", "Domestic TP banner clicked");
                    AnalyticsDispatcher.dispatchUserProperties(mapValue);
                    trackBannerClick();
                }
            });
            // Any exception in the offers block is only printed, and the strip keeps the
            // visibility it already had.
            try {
                // The offer row defaults to 0 and otherwise follows showPosition. A showPosition
                // at or past the end falls back to 0. For example, with 5 flights, showPosition 3
                // gives row 3 and showPosition 7 gives row 0.
                int recyclerViewPositionToShow = 0;
                if (flights != null && flights.size() > 0) {
                    if (todaysOffer != null) {
                        recyclerViewPositionToShow = todaysOffer.getShowPosition();
                    }
                    if (flights.size() <= recyclerViewPositionToShow) {
                        recyclerViewPositionToShow = 0;
                    }
                }

                // The strip appears only on that row and only when the promo list is non-empty.
                // Each such bind builds a new PromoCodeAdapter and a horizontal layout manager.
                if (todaysOffer != null && recyclerViewPositionToShow == position) {
                    if (todaysOffer.getPromoCodesList() != null && todaysOffer.getPromoCodesList().size() > 0) {
                        holder.todaysOffers.setVisibility(View.VISIBLE);
                        promoAdapter = new PromoCodeAdapter(context, todaysOffer.getPromoCodesList());
                        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        holder.overviewRecycler.setLayoutManager(llm);
                        holder.overviewRecycler.setAdapter(promoAdapter);
                    } else {
                        holder.todaysOffers.setVisibility(View.GONE);
                    }
                } else {
                    holder.todaysOffers.setVisibility(View.GONE);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * For a processed flight, the row turns grey and the radio check is synced to the fare at
     * sortIndex. The button that matches that fare's cf flag is checked when nothing is checked or
     * the other button is. If it is already checked, only its text is turned black. An unprocessed
     * flight gets a white row and no checked button.
     */
    private void updateRowSelection(FlightDetails flight, ResultViewHolder holder) {
        if (flight.isProcessed()) {
            (holder.bottomMargin).setBackgroundColor(context.getResources().getColor(R.color.grey_200));
            (holder.topLayout).setBackgroundColor(context.getResources().getColor(R.color.grey_200));
            // The result is null when nothing in the group is checked, because the checked id is
            // then -1.
            RadioButton rb = (RadioButton) holder.fareGroup.findViewById(holder.fareGroup.getCheckedRadioButtonId());
            if (flight.getAllFares() != null) {
                AllFare af = flight.getAllFares().get(flight.getSortIndex());
                if (af != null) {
                    if (rb == null) {
                        selectFareButton(holder, af);
                    } else {
                        RadioButton rb_selected = af.isCf() ? (RadioButton) holder.fareGroup.findViewById(R.id.radio_btn_corporate_fare) : (RadioButton) holder.fareGroup.findViewById(R.id.radio_btn_regular_fare);
                        // Checking a button here fires FareCheckedChangeListener, which rewrites
                        // the selection state and calls selectionListener just as a user tap
                        // would.
                        if (!rb_selected.isChecked()) {
                            selectFareButton(holder, af);
                        } else {
                            rb_selected.setTextColor(Color.BLACK);
                        }
                    }
                }
            }
        } else {
            (holder.bottomMargin).setBackgroundColor(context.getResources().getColor(R.color.mdtp_white));
            (holder.topLayout).setBackgroundColor(context.getResources().getColor(R.color.mdtp_white));
            // clearCheck also fires the listener, with id -1. findViewById(-1) returns null, so
            // the listener does nothing.
            holder.fareGroup.clearCheck();
        }
    }


    /**
     * Picks the button by the fare's cf flag: corporate when it is set, regular otherwise.
     */
    private void selectFareButton(ResultViewHolder holder, AllFare af) {
        if (af.isCf()) {
            holder.corporateFareButton.setChecked(true);
        } else {
            holder.regularFareButton.setChecked(true);
        }
    }

    /**
     * Rebuilds the panel from scratch each time: the old children are removed, then a header and
     * one overview row tagged "1" are added and filled. The bottom margin is hidden while the
     * panel is open.
     */
    private void expandDetails(ResultViewHolder holder, FlightDetails flight) {
        holder.overviewLayout.setVisibility(View.VISIBLE);
        holder.expandIcon
                .setImageResource(R.drawable.triangle_up);
        // Without this, repeated expands on a recycled row would stack headers and overview rows.
        holder.overviewLayout.removeAllViews();
        holder.overviewLayout.addView(createHeaderView(flight));
        holder.overviewLayout.addView(createOverviewRow("1"));
        holder.bottomMargin.setVisibility(View.GONE);
        bindOverviewList(holder, "1", flight);
    }

    /**
     * Only hides the panel. Its child views stay, which is why refreshOverview can still find the
     * "1" row after a collapse.
     */
    private void collapseDetails(ResultViewHolder holder) {
        holder.overviewLayout.setVisibility(View.GONE);
        holder.expandIcon
                .setImageResource(R.drawable.triangle_down);
        holder.bottomMargin.setVisibility(View.VISIBLE);
    }

    /**
     * The meal text is written only when a meal is available. Otherwise the label is hidden, so
     * any old text is never seen.
     */
    private void setSeatLabel(ResultViewHolder holder, boolean isMealAvailable, String mealType) {
        if (isMealAvailable) {
            holder.freeMealFront.setText(mealType);
        }
        holder.freeMealFront.setVisibility(isMealAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the header of the expanded panel. The flight number joins the airline code and aggFC
     * with a dash; for example, "AI" and "101/102" give "AI-101/102".
     */
    private View createHeaderView(FlightDetails flight) {
        View view = inflater.inflate(R.layout.flight_header, null);
        ((TextView) view.findViewById(R.id.tv_airline))
                .setText(flight.getAirlineName());
        ((TextView) view.findViewById(R.id.tv_flight_number)).setText(flight
                .getAirlineCode() + "-" + flight.getAggFC());
        return view;
    }

    /**
     * The tag lets bindOverviewList and refreshOverview find this row again through
     * findViewWithTag.
     */
    private View createOverviewRow(String source) {
        View view = inflater.inflate(R.layout.flight_overview_items, null);
        view.setTag(source);
        return view;
    }

    private void setRegularFareVisible(ResultViewHolder holder, boolean isVisible) {
        holder.regularFareButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.regularFareText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setCorporateFareVisible(ResultViewHolder holder, boolean isVisible) {
        holder.corporateFareButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.corporateFareText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setFreeCancellationVisible(ResultViewHolder holder, boolean isVisible) {
        holder.freeCancellation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the per-adult price into the corporate or the regular button, chosen by the fare's cf
     * flag. The button is tagged with the fare's index in allFares, which the fare listener later
     * reads as the new sortIndex. Two fares with the same cf flag land on the same button, and the
     * later call wins.
     */
    private void bindFare(ResultViewHolder holder, AllFare allFare, int sortIndex) {
        String price = TextFormatter.formatPriceValue(allFare.getTotalFarePerAdult(),
                getContext());
        if (allFare.isCf()) {
            setButtonTag(holder.corporateFareButton, sortIndex);
            setCorporateFarePrice(holder, price);
            setFareLabel(holder.corporateFareText, "Corporate Fare");
        } else {
            setButtonTag(holder.regularFareButton, sortIndex);
            setRegularFarePrice(holder, price);
            setFareLabel(holder.regularFareText, "Regular Fare");
        }
    }

    /**
     * Replaces the layout params with RelativeLayout params, so the seats label's parent must be a
     * RelativeLayout. The label is aligned to the parent's end with an 18 dp right margin.
     */
    private void alignSeatsLeft(TextView tv_seat_left) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMargins(0, 0, CommonUtils.getPixelFromDp(context, 18), 0);

        tv_seat_left.setLayoutParams(params);
    }

    /**
     * Replaces the layout params with LinearLayout params, so the view's parent must be a
     * LinearLayout. Only the right margin is set.
     */
    private void setRightMargin(TextView textView, int px) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, px, 0);

        textView.setLayoutParams(params);
    }

    private void setRegularFarePrice(ResultViewHolder holder, String price) {
        holder.regularFareButton.setText(price);
        applyFareTextColor(holder.regularFareButton);
    }

    /**
     * A failed colour lookup is logged and the button keeps its current text colour.
     */
    private void applyFareTextColor(RadioButton radioButton) {
        try {
            radioButton.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    private void setButtonTag(RadioButton button, int index) {
        button.setTag(index);
    }

    private void setCorporateFarePrice(ResultViewHolder holder, String price) {
        holder.corporateFareButton.setText(price);
        applyFareTextColor(holder.corporateFareButton);
    }

    private void setFareLabel(TextView txtRegularFare, String s) {
        txtRegularFare.setText(s);
    }

    /**
     * Finds the overview row by its tag, then that row's RecyclerView. An adapter is created on
     * first use; otherwise its items are replaced and it is notified. The layout manager is
     * replaced on every call.
     */
    private void bindOverviewList(ResultViewHolder holder, String key,
                                  FlightDetails flight) {
        RecyclerView overviewRecyclerView = (RecyclerView) holder.overviewLayout
                .findViewWithTag(key).findViewById(R.id.rv_overview);
        LinearLayoutManager llm = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        overviewRecyclerView.setLayoutManager(llm);
        if (overviewRecyclerView.getAdapter() == null) {
            overviewRecyclerView
                    .setAdapter(new FlightOverviewAdapter(context,
                            buildOverviewItems(flight)));

        } else {
            ((FlightOverviewAdapter) overviewRecyclerView.getAdapter())
                    .setItems(buildOverviewItems(flight));
            overviewRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Collects the expanded panel's chips in this order: cancellation protection, baggage,
     * refundability, cabin class, meal, eCash. For example, baggage "15 Kg", fare type "Non
     * Refundable", class "Economy" and eCash 120.7 give "15 Kg Baggage", the non-refundable item,
     * "Economy Class" and "Earn eCash 120".
     */
    private List<FlightOverviewItem> buildOverviewItems(FlightDetails flight) {
        List<FlightOverviewItem> items = new ArrayList<FlightOverviewItem>();
        {
            if (flight.isDfc() && flight.getDfcPerPerson()!=0 && flight.getDfcTotal()!=0) {
                String canCosOrDfcVal = FlightCommonUtils.formatPriceText((int) flight.getDfcTotal(), context);

                items.add(new FlightOverviewItem(R.drawable.ic_cancellationprotection,
                        "Cancellation Protection @ " + canCosOrDfcVal));
            }

            // Needs allFares to be non-null and sortIndex to be in range. The chips describe
            // whichever fare the user has currently picked.
            AllFare fare = flight.getAllFares().get(flight.getSortIndex());
            // Hand-baggage-only wins over the baggage text. Baggage that is blank or whitespace
            // adds no item.
            if (fare.isHandBaggageFlight()) {
                items.add(new FlightOverviewItem(R.drawable.ic_handbagonly,
                        "Hand Bag Only"));
            }
            else if (fare.getBaggage() != null && !fare.getBaggage().trim().equals("")) {
                items.add(new FlightOverviewItem(R.drawable.ic_handbagonly, fare
                        .getBaggage() + " Baggage"));
            }
            // Only the two spellings of non-refundable get the non-refundable icon. Any other
            // non-null fare type gets the refundable icon with its own text.
            if (fare.getFareType() != null) {
                if (fare.getFareType().equalsIgnoreCase("Non-Refundable")
                        || fare.getFareType().equalsIgnoreCase("Non Refundable"))
                    items.add(new FlightOverviewItem(
                            R.drawable.ic_non_refundable_flight, fare.getFareType()));
                else
                    items.add(new FlightOverviewItem(
                            R.drawable.ic_refundableflight, fare.getFareType()));
            }
            // Only Economy, Business and Premium Economy, in any letter case, add a class item. A
            // null or any other class type adds nothing.
            if (flight.getClassType() != null && flight.getClassType().equalsIgnoreCase("Economy"))
                items.add(new FlightOverviewItem(R.drawable.ic_economy,
                        "Economy Class"));
            else if (flight.getClassType() != null && flight.getClassType().equalsIgnoreCase("Business"))
                items.add(new FlightOverviewItem(R.drawable.ic_economy,
                        "Business"));
            else if (flight.getClassType() != null && flight.getClassType().equalsIgnoreCase("Premium Economy"))
                items.add(new FlightOverviewItem(R.drawable.ic_premeconomy,
                        "Premium Economy"));

            if (fare.isMealAvailable()) {
                items.add(new FlightOverviewItem(R.drawable.ic_freemeal, fare.getMealType()));
            }
            // eCash is cast to int, so fractions are dropped; for example, 120.7 shows as 120.
            if (flight.getECash() > 0) {
                int eCash = (int) flight.getECash();
                items.add(new FlightOverviewItem(R.drawable.ic_e_cash_amount, "Earn eCash " + eCash));
            }
        }
        return items;
    }

    /**
     * Returns null when the tag is missing or is not a holder, because the failed cast is
     * swallowed.
     */
    private ResultViewHolder getHolderTag(View view) {
        ResultViewHolder holder = null;
        try {
            holder = (ResultViewHolder) view.getTag(R.string.KEY_TAG_WRAPPER);
        } catch (Exception e) {
            // ignore
        }
        return holder;
    }

    /**
     * Parses the tag's string form. A missing tag becomes "null", which fails to parse, so the
     * result stays -1, as it does for any other non-numeric tag.
     */
    private int getPositionTag(View view) {
        int position = -1;
        try {
            position = Integer.parseInt(String.valueOf(view
                    .getTag(R.string.KEY_TAG_POSITION)));
        } catch (Exception e) {
            // ignore
        }
        return position;
    }

    private boolean isCorporateFare(AllFare fare) {
        return fare.isCf();
    }

    /**
     * Looks up every row view once per inflated row and wires the shared listeners. The holder is
     * also stored on the fare group and on the expand layout under separate keys, so each listener
     * can get from the view it receives back to the row's holder. The branded-fare list is hidden
     * here and shown nowhere else in this class.
     */
    private ResultViewHolder createHolder(View view) {
        ResultViewHolder holder = new ResultViewHolder();
        holder.arrivalTime = (TextView) view
                .findViewById(R.id.arrival_time_textview);
        holder.currentPrice = (TextView) view
                .findViewById(R.id.current_price_textview);
        holder.departTime = (TextView) view
                .findViewById(R.id.depart_time_textview);
        holder.airlineLogo = (ImageView) view
                .findViewById(R.id.airline_logo_imageview);
        holder.layoverDetails = (TextView) view
                .findViewById(R.id.layover_details_textview);
        holder.flightCode = (TextView) view
                .findViewById(R.id.flight_code_textview);
        holder.flightNumber = (TextView) view.findViewById(R.id.tv_flight_number);
        holder.frontLayout = (LinearLayout) view
                .findViewById(R.id.front_linearlayout);
        holder.topLayout = (LinearLayout) view
                .findViewById(R.id.ll_lay_top_view);
        holder.strikedPrice = (TextView) view
                .findViewById(R.id.striked_price_textview);
        holder.classType = (TextView) view.findViewById(R.id.classTypeTV);

        holder.freeMeal = (TextView) view.findViewById(R.id.txt_free_meal);
        holder.cancelIcon = (ImageView) view
                .findViewById(R.id.iv_yatra_cancel_avlbl);
        holder.expandIcon = (ImageView) view
                .findViewById(R.id.im_expand_flight_overview);
        holder.expandLayout = (LinearLayout) view
                .findViewById(R.id.rl_expand_flight_overview);
        holder.overviewLayout = (LinearLayout) view
                .findViewById(R.id.flight_overview_layout);
        holder.duration = (TextView) view.findViewById(R.id.tv_duration);
        holder.destination = (TextView) view.findViewById(R.id.textDestination);
        holder.bottomMargin = view.findViewById(R.id.bottom_margin_view);
        holder.seatsLeft = (TextView) view.findViewById(R.id.tv_seat_left);
        holder.specialDealLayout = (LinearLayout) view
                .findViewById(R.id.flight_specific_deal_layout);
        holder.specialDeal = (TextView) view
                .findViewById(R.id.tv_flight_specific_deal);

        holder.currentPriceLayout = (LinearLayout) view.findViewById(R.id.ll_lay_current_price);
        holder.profileFare = (LinearLayout) view.findViewById(R.id.ll_lay_profile_fare1);
        holder.freeMealBtoc = (LinearLayout) view.findViewById(R.id.ll_lay_free_meal_btoc);
        holder.freeMealCancellation = (LinearLayout) view.findViewById(R.id.ll_lay_free_meal_n_cancellation);

        holder.fareGroup = (RadioGroup) view.findViewById(R.id.radio_group_fare);
        holder.regularFareButton = (RadioButton) view.findViewById(R.id.radio_btn_regular_fare);
        holder.corporateFareButton = (RadioButton) view.findViewById(R.id.radio_btn_corporate_fare);
        holder.regularFareText = (TextView) view.findViewById(R.id.txt_regular_fare);
        holder.corporateFareText = (TextView) view.findViewById(R.id.txt_corporate_fare);
        holder.freeMealFront = (TextView) view.findViewById(R.id.txt_free_meal_front);
        holder.freeCancellation = (TextView) view.findViewById(R.id.txt_free_cancellation);
        // The listener is attached before any button is checked, so every later check, by the user
        // or by updateRowSelection, goes through it.
        holder.fareGroup.setOnCheckedChangeListener(fareListener);
        holder.fareGroup.setTag(R.string.KEY_TAG_TWO, holder);
        holder.expandLayout.setOnClickListener(overviewClickListener);
        holder.expandLayout.setTag(R.string.KEY_TAG_WRAPPER, holder);
        holder.fareType = (TextView) view
                .findViewById(R.id.tv_flight_fare_type);
        holder.carbonLayout = (LinearLayout) view.findViewById(R.id.carbon_emissions_LinearLayout);
        holder.carbonText = (TextView) view.findViewById(R.id.carbon_emissions_text_view);
        holder.banner = (ImageView) view.findViewById(R.id.iv_flight_banner);
        holder.overviewRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        holder.todaysOffers = (LinearLayout) view.findViewById(R.id.ll_todays_offers);
        holder.brandedFareRecycler = (RecyclerView) view.findViewById(R.id.recyclerViewBrandedFare);
        holder.brandedFareRecycler.setVisibility(View.GONE);
        holder.detailsView = view.findViewById(R.id.viewDetails);
        return holder;
    }

    /**
     * Ordinary-user layout: the fare choice is hidden and the per-adult price of the fare at
     * sortIndex is shown. When allFares is null, no price, baggage or seat info is written.
     */
    private void bindSingleFare(FlightDetails flight, ResultViewHolder holder) {
        holder.freeMealCancellation.setVisibility(View.GONE);
        holder.profileFare.setVisibility(View.GONE);
        holder.currentPriceLayout.setVisibility(View.VISIBLE);
        if (flight.getAllFares() != null) {
            holder.currentPrice.setText(TextFormatter.formatPriceValue(flight
                    .getAllFares().get(flight.getSortIndex())
                    .getTotalFarePerAdult(), context));
            bindHandBagInfo(holder, flight.getAllFares().get(flight.getSortIndex()));
            bindSeatsLeft(holder, flight.getAllFares().get(flight.getSortIndex()));
        }
    }

    /**
     * Shows at most one badge. Hand-baggage-only comes first, then the meal type, otherwise the
     * badge is hidden. SME official rows give the hand-bag label an 18 dp right margin and never
     * show the meal here, since setSeatLabel shows it on the front label instead.
     */
    private void bindHandBagInfo(ResultViewHolder holder, AllFare fare) {
        if (holder != null) {
            if (fare.isHandBaggageFlight()) {
                if (smeUser && SMEController.getInstance().isSmeOfficial()) {
                    setRightMargin(holder.freeMeal, CommonUtils.getPixelFromDp(context, 18));
                }
                holder.freeMealBtoc.setVisibility(View.VISIBLE);
                holder.freeMeal.setText("Hand Bag Only");

            } else if (fare.isMealAvailable()) {
                // meal info is shown only outside the SME official flow
                if (!smeUser || !SMEController.getInstance().isSmeOfficial()) {
                    holder.freeMealBtoc.setVisibility(View.VISIBLE);
                    holder.freeMeal.setText(fare.getMealType());
                } else {
                    holder.freeMealBtoc.setVisibility(View.GONE);
                }
            } else
                holder.freeMealBtoc.setVisibility(View.GONE);
        }
    }


    /**
     * The label is hidden when the value is empty, "NA" or not an
     * integer. For example, "1" gives "1 Seat Left" and "4" gives "4 Seats Left".
     */
    private void bindSeatsLeft(ResultViewHolder holder, AllFare allFare) {
        String seatLeft = allFare.getSeatsAvailable();
        holder.seatsLeft.setVisibility(View.GONE);
        // SME official rows move the label to the parent's end before any text is set.
        if (smeUser && SMEController.getInstance().isSmeOfficial()) {
            alignSeatsLeft(holder.seatsLeft);
        }
        if (!CommonUtils.isNullOrEmpty(seatLeft) && !"NA".equalsIgnoreCase(seatLeft)) {
            try {
                int seats = Integer.parseInt(seatLeft);
                if (seats == 1) {
                    holder.seatsLeft.setText(seats + " Seat Left");
                } else
                    holder.seatsLeft.setText(seats + " Seats Left");
                holder.seatsLeft.setVisibility(View.VISIBLE);
            } catch (Exception e) {
               DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * Shows the fare-choice layout and stores the row position on the group, where the fare
     * listener reads it. With one fare, only the matching button is shown. With two or more, the
     * first two are bound, both buttons are shown, and any later fares get no button.
     */
    private void bindFareOptions(FlightDetails flight, ResultViewHolder holder,
                                 int position) {
        holder.freeMealCancellation.setVisibility(View.VISIBLE);
        holder.currentPriceLayout.setVisibility(View.GONE);
        holder.profileFare.setVisibility(View.VISIBLE);
        List<AllFare> fares = flight.getAllFares();
        holder.fareGroup.setTag(R.string.KEY_TAG_ONE, position);

        if (fares != null && fares.size() > 0) {
            if (fares.size() == 1) {
                bindFare(holder, fares.get(0), 0);
                if (isCorporateFare(fares.get(0))) {
                    setRegularFareVisible(holder, false);
                    setCorporateFareVisible(holder, true);
                } else {
                    setCorporateFareVisible(holder, false);
                    setRegularFareVisible(holder, true);
                }
            } else {
                bindFare(holder, fares.get(0), 0);
                bindFare(holder, fares.get(1), 1);
                setRegularFareVisible(holder, true);
                setCorporateFareVisible(holder, true);
            }
        }

    }

    /**
     * Rebinds only when the panel has already been built for this view. A collapsed but built
     * panel is updated too, and shows the new fare when it is reopened.
     */
    private void refreshOverview(ResultViewHolder holder, FlightDetails flight) {
        if (holder.overviewLayout.findViewWithTag("1") != null) {
            if (holder.overviewLayout.findViewWithTag("1").findViewById(
                    R.id.rv_overview) != null)
                bindOverviewList(holder, "1", flight);
        }
    }

    /**
     * Returns the holder that createHolder stored on the group, or null if it is absent.
     */
    private ResultViewHolder getHolderOfGroup(RadioGroup fareGroup) {
        ResultViewHolder holder = null;
        if (fareGroup.getTag(R.string.KEY_TAG_TWO) != null) {
            holder = (ResultViewHolder) fareGroup
                    .getTag(R.string.KEY_TAG_TWO);
        }

        return holder;
    }

    /**
     * Returns the row position that bindFareOptions stored on the group, or -1 when the tag is
     * absent or not a number.
     */
    private int getGroupPosition(RadioGroup fareGroup) {
        int position = -1;
        if (fareGroup.getTag(R.string.KEY_TAG_ONE) != null) {
            try {
                position = Integer.parseInt(String.valueOf(fareGroup
                        .getTag(R.string.KEY_TAG_ONE)));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        return position;
    }

    /**
     * Returns the allFares index that bindFare stored on the button, or -1.
     */
    private int getButtonPosition(RadioButton button) {
        int position = -1;
        if (button.getTag() != null) {
            try {
                position = Integer
                        .parseInt(String.valueOf(button.getTag()));
            } catch (Exception e) {
                // button tag is not a number
            }
        }
        return position;
    }

    /**
     * No listener set means the selection is only stored in the model and the adapter fields.
     */
    private void notifySelection(FlightDetails flight) {
        if (selectionListener != null) {
            selectionListener.onFlightSelected(flight);
        }
    }

    /**
     * Maps the checked button id to that button's price text. It returns null when the checked id
     * matches neither of the two ids it compares against.
     */
    private String getCheckedFareText(ResultViewHolder holder) {
        String fare = null;
        int position = holder.fareGroup.getCheckedRadioButtonId();
        if (position == R.id.radio_btn_normal_fare) {
            fare = String.valueOf(holder.regularFareButton.getText());
        } else if (position == R.id.radio_btn_sme_fare) {
            fare = String.valueOf(holder.corporateFareButton.getText());
        }
        return fare;
    }

    /**
     * One instance serves every row's fare group. It reaches the row position and holder only
     * through the group's tags, so those tags must be set before any button is checked.
     */
    private class FareCheckedChangeListener implements
            RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup fareGroup, int id) {
            int position = getGroupPosition(fareGroup);
            RadioButton selectedRadio = (RadioButton) fareGroup
                    .findViewById(id);
            if (selectedRadio != null) {
                if (selectedRadio.isChecked()) {
                    // The checked button turns black. The else branch below puts back the accent
                    // colour when the found button is not checked.
                    selectedRadio.setTextColor(Color.BLACK);
                    // check position of group
                    if (position >= 0 && position < flights.size()) {
                        // The button tag is the index into allFares set by bindFare: 0 or 1, or -1
                        // if the button was never tagged. An untagged button is ignored; otherwise
                        // that index becomes the flight's sortIndex, which every other binder
                        // reads as the current fare.
                        int pos = getButtonPosition(selectedRadio);
                        if (pos < 0) {
                            return;
                        }
                        // Clears the selected flags of the previously chosen flight before the
                        // choice moves to this row. The bounds check covers a selectedPosition
                        // left over from a longer list.
                        if (selectedPosition != -1 && selectedPosition < flights.size()) {
                            clearFareSelections(flights.get(selectedPosition).getAllFares());
                        }

                        selectedPosition = position;
                        selectedFlight = flights.get(position);

                        // update selected button in flight
                        List<AllFare> allFares = flights.get(position)
                                .getAllFares();
                        // deselect all
                        clearFareSelections(allFares);
                        flights.get(position).setSortIndex(pos);

                        // select this fare
                        allFares.get(pos).setSelected(true);

                        // The rest rebinds only the holder of this group, so the badges, seats,
                        // meal label and overview of this row show the newly picked fare right
                        // away, without a full list refresh.
                        ResultViewHolder holder = getHolderOfGroup(fareGroup);
                        bindHandBagInfo(holder, allFares.get(pos));
                        bindSeatsLeft(holder, allFares.get(pos));
                        setSeatLabel(holder, allFares.get(pos).isMealAvailable(), allFares.get(pos).getMealType());
                        // The free-cancellation label follows the flight's dfc flag, not the fare.
                        setFreeCancellationVisible(holder, flights
                                .get(position).isDfc());
                        refreshOverview(holder, flights.get(position));
                        notifySelection(flights.get(position));
                    }
                } else {
                   try {
                       selectedRadio.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
                   }catch (Exception e){
                      DebugLog.error(e.getMessage());
                   }
                }
            }
        }

    }

    /**
     * One instance serves every row's expand control. It toggles by the panel's current visibility
     * and keeps at most one row expanded.
     */
    private class ExpandClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rl_expand_flight_overview) {
                int position = getPositionTag(view);
                ResultViewHolder holder = getHolderTag(view);

                // The position is checked against the list so that a tag left from an older,
                // longer list does nothing.
                if (holder != null && position != -1 && position < flights.size()) {
                    if (holder.overviewLayout.getVisibility() == View.VISIBLE) {
                        // hide
                        collapseDetails(holder);
                        // update model
                        flights.get(position).setDirect(false);
                        // Collapsing clears the adapter-wide state, so the next getView pass
                        // collapses this flight's row wherever it is shown.
                        expandedPosition = -1;
                        expandedHolder = null;
                    } else {
                        // show
                        FlightDetails flight = flights.get(position);
                        expandDetails(holder, flight);
                        flight.setDirect(true);
                        // Only one row stays expanded. The old holder is collapsed and the old
                        // flight's isDirect flag is cleared before this row is recorded. If the
                        // old holder has since been rebound to this same row, it is left
                        // expanded.
                        if (expandedHolder != null && expandedHolder != holder) {
                            // hide old holder, if any
                            collapseDetails(expandedHolder);
                        }
                        // hide old flight, if any
                        if (expandedPosition != -1 && expandedPosition < flights.size()) {
                            flights.get(expandedPosition).setDirect(false);
                        }
                        expandedPosition = position;
                        expandedHolder = holder;
                    }
                }
            }
        }
    }

    /**
     * Holds the view lookups of one inflated row, created by createHolder and reused while that
     * view is recycled. getView null-checks only strikedPrice and carbonLayout before using them.
     */
    private static class ResultViewHolder {

        // front layout
        private TextView arrivalTime;

        private TextView currentPrice;

        private TextView departTime;

        private ImageView airlineLogo;

        private TextView layoverDetails;

        private TextView flightCode;

        private TextView flightNumber;

        private LinearLayout frontLayout;

        private LinearLayout topLayout;

        private TextView strikedPrice;

        private TextView classType;

        private TextView freeMeal;

        private ImageView cancelIcon;

        private ImageView expandIcon;

        private LinearLayout expandLayout;

        private LinearLayout overviewLayout;

        private TextView duration;

        private TextView destination;

        private RadioGroup fareGroup;

        private RadioButton regularFareButton;

        private RadioButton corporateFareButton;

        private TextView regularFareText;

        private TextView corporateFareText;

        private TextView freeMealFront;

        private TextView freeCancellation;

        private View bottomMargin;

        private TextView seatsLeft;

        private LinearLayout specialDealLayout;

        private TextView specialDeal;

        /**
         * currentPriceLayout holds the single price, profileFare the fare choice, freeMealBtoc the
         * hand-bag or meal badge, and freeMealCancellation is shown only in fare-choice mode.
         */
        private LinearLayout currentPriceLayout, profileFare, freeMealBtoc, freeMealCancellation;

        private TextView fareType;

        private LinearLayout carbonLayout;
        private TextView carbonText;

        private ImageView banner;

        private RecyclerView overviewRecycler;

        private LinearLayout todaysOffers;
        private RecyclerView brandedFareRecycler;
        private View detailsView ;
    }

    /**
     * Resets the selected flag on every fare. A null list is ignored.
     */
    public void clearFareSelections(List<AllFare> allFares) {
        if (allFares != null) {
            for (int i = 0; i < allFares.size(); i++) {
                allFares.get(i).setSelected(false);
            }
        }
    }

    /**
     * Returns the flight from the last fare pick or from setSelectedFlight. It is null until
     * either happens.
     */
    public FlightDetails getSelectedFlight() {
        return selectedFlight;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedFlight(FlightDetails flight) {
        selectedFlight = flight;
    }

    /**
     * The next fare pick clears the selected flags of the flight at this position when it is
     * inside the list. -1 skips that clearing.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


}
