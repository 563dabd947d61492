/*
 * Builds a card showing one flight leg: the cities, the local departure and arrival times, the
 * duration, the airline, the fare type, baggage, meal and PNR. Each constructor stores the leg
 * data and flags first, then calls initView. initView inflates either the review layout or the
 * default layout and passes it to initViewWrapper. initViewWrapper looks up the child views, fills
 * them from the LegDetails and FlightLegInfo, and writes accessibility descriptions. Taps on the
 * fare-rule text and the baggage row are passed to the two listener interfaces, along with the
 * stored group and child indexes.
 */
package com.zalritro.flights.cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FlightSectorView extends FrameLayout {

    /**
     * Root of the inflated card layout; this frame holds it as its only child.
     */
    private ViewGroup card;

    private TextView titleText;

    /**
     * Leg-level flags read while binding: whether the fare-rule link is shown, and the
     * hand-baggage flag.
     */
    private FlightLegInfo mFlightLegInfo;
    /**
     * Per-segment data that supplies almost every visible text; the binding reads it throughout.
     */
    private LegDetails mFlightLegDetails;
    /**
     * When true, the white background is skipped and the status label is made visible before the
     * additional-info check decides its final state.
     */
    private boolean isFromMyBooking;
    private boolean showFareRules;
    /**
     * Written during binding from the segment's hand-baggage flag, and read when the baggage row
     * is tapped, so the listener gets the value from the last bind.
     */
    private boolean isHandBaggage = false;
    /**
     * Group and child indexes are not used for display; they are only passed back through the
     * fare-rule and baggage callbacks.
     */
    private int mChildIndex;
    private int mGroupIndex;
    private Context mContext;
    private FareRulesClickListner fareRulesClickListner;
    private HandBaggageClick handBaggageClick;
    /**
     * Selects the review layout and enables the full city-name views that exist only in that
     * layout.
     */
    private boolean isFromReview;
    /**
     * Set by the caller; on the review layout for a domestic search, true hides both date labels.
     */
    private boolean isArrDepDateSSame = false;

    /**
     * Leaves isFromReview false, so this form always inflates the default layout without fare-rule
     * or baggage callbacks.
     */
    public FlightSectorView(Context context, FlightLegInfo flightLegInfo, LegDetails flightLegDetails, boolean isFromMyBooking) {
        super(context);
        mContext = context;
        mFlightLegInfo = flightLegInfo;
        mFlightLegDetails = flightLegDetails;
        // Every flag must be assigned before initView, because initView reads isFromReview and
        // isFromMyBooking at once.
        this.isFromMyBooking = isFromMyBooking;
        initView();
    }

    /**
     * Same as the full form, except isArrDepDateSSame keeps its default of false, so dates are
     * never hidden.
     */
    public FlightSectorView(Context context, FlightLegInfo flightLegInfo, LegDetails flightLegDetails, boolean isFromMyBooking, boolean showFareRules,int groupIndex, int childIndex, FareRulesClickListner fareRulesClickListner,HandBaggageClick handBaggageClick, boolean isFromReview) {
        super(context);
        mContext = context;
        mFlightLegInfo = flightLegInfo;
        mFlightLegDetails = flightLegDetails;
        this.isFromMyBooking = isFromMyBooking;
        this.showFareRules = showFareRules;
        this.mGroupIndex = groupIndex;
        this.mChildIndex = childIndex;
        this.fareRulesClickListner = fareRulesClickListner;
        this.handBaggageClick = handBaggageClick;
        this.isFromReview = isFromReview;
        initView();
    }

    /**
     * Full form: the extra flag lets a domestic review card drop the date labels when the caller
     * reports the same date at both ends.
     */
    public FlightSectorView(Context context, FlightLegInfo flightLegInfo, LegDetails flightLegDetails,
                            boolean isFromMyBooking, boolean showFareRules, int groupIndex, int childIndex,
                            FareRulesClickListner fareRulesClickListner, HandBaggageClick handBaggageClick,
                            boolean isFromReview, boolean isArrDepDateSSame) {
        super(context);
        mContext = context;
        mFlightLegInfo = flightLegInfo;
        mFlightLegDetails = flightLegDetails;
        this.isFromMyBooking = isFromMyBooking;
        this.showFareRules = showFareRules;
        this.mGroupIndex = groupIndex;
        this.mChildIndex = childIndex;
        this.fareRulesClickListner = fareRulesClickListner;
        this.handBaggageClick = handBaggageClick;
        this.isFromReview = isFromReview;
        this.isArrDepDateSSame = isArrDepDateSSame;
        initView();
    }

    /**
     * The label argument is not read, and no leg data is set here, so binding has nothing to read;
     * the outer catch in initViewWrapper logs the resulting exception.
     */
    public FlightSectorView(Context context, AttributeSet attrs, String label) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public FlightSectorView(Context context, AttributeSet attrs, int defStyle, String label) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Turns a "yyyy-MM-ddTHH:mm+hhmm" value into spoken text, for example "T07:05+0530" gives
     * "7:05 on" followed by the day and the English short month. Any parse or format failure
     * returns "Invalid date format" instead of throwing.
     */
    public static String formatDateContentDescription(String dateTimeString) {
        String formattedDate = "";
        try {
            ZonedDateTime dateTime = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The Z pattern accepts a numeric offset without a colon, such as +0530, and the
                // ZonedDateTime keeps that offset, so the output is in the airport's local time.
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ");
                dateTime = ZonedDateTime.parse(dateTimeString, inputFormatter);
            }

            DateTimeFormatter outputFormatter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Locale.ENGLISH fixes the month abbreviation, so screen readers hear the same
                // words on any device language.
                outputFormatter = DateTimeFormatter.ofPattern("h:mm 'on' dd MMM", Locale.ENGLISH);
            }
            formattedDate = dateTime.format(outputFormatter);
        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = "Invalid date format";
        }

        return formattedDate;
    }

    /**
     * Joins the cabin class and the stop text into the sub-header, for example "Economy  •  1
     * Stop". It returns an empty string when neither part qualifies, and the caller then hides the
     * sub-header.
     */
    private String getFlightInfoText() {
        String className = "", strStop = "", strAircraftType, flightTimings = "";
        // The travel-class value "special" is shown as "Premium Economy"; the comparison ignores
        // case, and any other class is shown as given.
        if ("special".equalsIgnoreCase(mFlightLegDetails.getTravelClass()))
            className = "Premium Economy";
        else
            className = mFlightLegDetails.getTravelClass();

        // Concatenating onto "" turns a null result into the text "null", which is why the check
        // below also rejects "null".
        strStop = strStop + FlightTextFormatter.formatNoStops(mFlightLegDetails.getStop());
        strAircraftType = FlightTextFormatter.formatNoStops(mFlightLegDetails.getAirBusName());

        // A segment with no class falls back to the class saved with the last flight search in
        // shared preferences, if one exists.
        if (AppCommonUtils.isNullOrEmpty(className)) {
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
            if (flightSearchQueryObject != null) {
                className = flightSearchQueryObject.getTravelClass();
            }
        }

        if (!AppCommonUtils.isNullOrEmpty(className)) {
            flightTimings = flightTimings + className;
        }

        // Check if strStop is not empty and contains a valid stopover information
        if (!TextUtils.isEmpty(strStop) && !strStop.equals("null") && !strStop.equalsIgnoreCase("non stop")) {
            flightTimings = flightTimings + "  •  " + strStop;
        }

        return flightTimings;
    }

    /**
     * Inflates without a parent and adds the view afterwards, so the card's own layout params come
     * from this frame.
     */
    private void initView() {
        // Inflate the review layout or the default layout and bind its views
        if (isFromReview){
            card = (ViewGroup) inflate(mContext, R.layout.card_component_flight_sector_new_layout, null);
        }else {
            card = (ViewGroup) inflate(mContext, R.layout.card_component_flight_sector_layout, null);
        }
        initViewWrapper(card);
        // Booking-history cards keep the background they inherit; all other cards get a white
        // background.
        if(!isFromMyBooking) {
            setBackgroundResource(R.color.white);
        }
        addView(card);
    }

    /**
     * Does nothing when no listener was supplied, for example from the four-argument constructor.
     */
    private void onFareRulesTextClicked(int groupIndex, int childIndex) {
        if (fareRulesClickListner != null)
            fareRulesClickListner.onFareRulesClicked(groupIndex, childIndex);
    }

    /**
     * Binds every child of the given card from the stored leg data. It runs inside one try block,
     * so an exception logs its message and leaves the remaining views as inflated. Views that get
     * no text keep the values from the layout.
     */
    @SuppressLint("ResourceAsColor")
    public void initViewWrapper(View flightView) {
        try {
            FlightReviewChildWrapper flightReviewChildWrapper = new FlightReviewChildWrapper();
            flightReviewChildWrapper.originCodeTextView = (TextView) flightView.findViewById(R.id.origin_textview);
            flightReviewChildWrapper.destinationCodeTextView = (TextView) flightView.findViewById(R.id.dest_textview);
            // These two views are looked up only on the review layout; on the default layout they
            // stay null and are never touched.
            if (isFromReview){
                flightReviewChildWrapper.originFullNameTextView = flightView.findViewById(R.id.origin_fullname_textview);
                flightReviewChildWrapper.destinationFullNameTextView = flightView.findViewById(R.id.dest_fullname_textview);
            }
            flightReviewChildWrapper.arrivalDateTextView = (TextView) flightView.findViewById(R.id.arrivaldate_textview);
            flightReviewChildWrapper.arrivalTimeTextView = (TextView) flightView.findViewById(R.id.arrivaltime_textview);
            flightReviewChildWrapper.arrivalTerminalTextView = (TextView) flightView.findViewById(R.id.arrivalterminal_textview);

            flightReviewChildWrapper.departDateTextView = (TextView) flightView.findViewById(R.id.departdate_textview);
            flightReviewChildWrapper.departTerminalTextView = (TextView) flightView.findViewById(R.id.departterminal_textview);
            flightReviewChildWrapper.departTimeTextView = (TextView) flightView.findViewById(R.id.departtime_textview);
            flightReviewChildWrapper.durationTextView = (TextView) flightView.findViewById(R.id.duration_textview);
            flightReviewChildWrapper.viaCityTextView = (TextView) flightView.findViewById(R.id.via_city_textview);
            flightReviewChildWrapper.airlineLogoImageView = (ImageView) flightView.findViewById(R.id.airlinelogo_imageview);
            flightReviewChildWrapper.airlineNameTextView = (TextView) flightView.findViewById(R.id.airlinename_textview);
            flightReviewChildWrapper.flightCodeTextView = (TextView) flightView.findViewById(R.id.flightcode_textview);
            flightReviewChildWrapper.fareRuleTextView = (TextView) flightView.findViewById(R.id.fare_rule_textview);
            flightReviewChildWrapper.sourceLayoutlayover = (LinearLayout) flightView.findViewById(R.id.flight_source_frame);
            flightReviewChildWrapper.destinationLayoutlayover = (LinearLayout) flightView.findViewById(R.id.flight_destination_frame);

            flightReviewChildWrapper.airlinePnrTextView = (TextView) flightView.findViewById(R.id.airlinepnr_textview);
            flightReviewChildWrapper.fareTypeLinearLaytout = (LinearLayout) flightView.findViewById(R.id.fare_type_ll);
            flightReviewChildWrapper.fareTypeText = (TextView) flightView.findViewById(R.id.fare_type_txt);
            flightReviewChildWrapper.status = (TextView) flightView.findViewById(R.id.confirmed_textview);
            flightReviewChildWrapper.fareTypeSubheadersView = (TextView) flightView.findViewById(R.id.fare_type_subheader_textview);
            flightReviewChildWrapper.subHeaderTextView = (TextView) flightView.findViewById(R.id.subheader_textview);
            flightReviewChildWrapper.equipmentTextView = flightView.findViewById(R.id.equipment_textview);
            flightReviewChildWrapper.operatedByTextView = flightView.findViewById(R.id.operated_by_textview);
            flightReviewChildWrapper.layoutMeal = flightView.findViewById(R.id.layout_free_meal);
            flightReviewChildWrapper.tvMeal = flightView.findViewById(R.id.tv_meal);


            // The sub-header is hidden rather than left blank when neither the class nor the stop
            // text qualifies.
            String flightInfoText = getFlightInfoText();

            if (!CommonUtils.isNullOrEmpty(flightInfoText)) {
                flightReviewChildWrapper.subHeaderTextView.setVisibility(VISIBLE);
                flightReviewChildWrapper.subHeaderTextView.setText(flightInfoText);
            } else {
                flightReviewChildWrapper.subHeaderTextView.setVisibility(GONE);
            }

            if (!CommonUtils.isNullOrEmpty(mFlightLegDetails.getFareType())) {
                flightReviewChildWrapper.fareTypeSubheadersView.setVisibility(VISIBLE);
                flightReviewChildWrapper.fareTypeSubheadersView.setText(mFlightLegDetails.getFareType());
                // The fare type is matched ignoring case: Non-Refundable turns red, Refundable
                // turns green, and any other fare type keeps the layout's text color.
                if ("Non-Refundable".equalsIgnoreCase(mFlightLegDetails.getFareType())) {
                    flightReviewChildWrapper.fareTypeSubheadersView.setTextColor(ContextCompat.getColor(mContext, R.color.red_5001));
                }
                if ("Refundable".equalsIgnoreCase(mFlightLegDetails.getFareType())) {
                    flightReviewChildWrapper.fareTypeSubheadersView.setTextColor(getResources().getColor(R.color.yatra_care_text_color_green));
                }
            } else {
                flightReviewChildWrapper.fareTypeSubheadersView.setVisibility(GONE);
            }

            // This only forces the label on; the additional-info check further down sets its final
            // visibility and text.
            if (isFromMyBooking) {
                flightReviewChildWrapper.status.setVisibility(VISIBLE);
            }

            if (mFlightLegDetails != null && !CommonUtils.isNullOrEmpty(mFlightLegDetails.getEquipment())) {
                flightReviewChildWrapper.equipmentTextView.setVisibility(VISIBLE);
                flightReviewChildWrapper.equipmentTextView.setText(mFlightLegDetails.getEquipment());
            } else {
                flightReviewChildWrapper.equipmentTextView.setVisibility(GONE);
            }

            if (mFlightLegDetails != null && !CommonUtils.isNullOrEmpty(mFlightLegDetails.getOperatedBy())) {
                flightReviewChildWrapper.operatedByTextView.setVisibility(VISIBLE);
                flightReviewChildWrapper.operatedByTextView.setText(mFlightLegDetails.getOperatedBy());
            } else {
                flightReviewChildWrapper.operatedByTextView.setVisibility(GONE);
            }

            // The wrapper is stored as the view's tag so its references can be read back from the
            // view. Fields assigned later still show through the tag, because the tag holds the
            // same object.
            flightView.setTag(flightReviewChildWrapper);

            // Tapping the fare-rule text reports the stored group and child indexes, not the row's
            // position.
            if (mFlightLegInfo.isDisplayFareRule()) {
                flightReviewChildWrapper.fareRuleTextView.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.fareRuleTextView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onFareRulesTextClicked(mGroupIndex, mChildIndex);
                    }

                });
            } else {
                // INVISIBLE keeps the link's space, so the layout does not shift between legs that
                // have fare rules and legs that don't.
                flightReviewChildWrapper.fareRuleTextView.setVisibility(View.INVISIBLE);// invisible or gone
            }

            if (mFlightLegInfo.isHandBaggageFlight()) {
                CommonUtils.isNullOrEmpty(mFlightLegInfo.getBaggageMessageList());
            }

            flightReviewChildWrapper.originCodeTextView.setText(mFlightLegDetails.getDepartureCityCode());
            flightReviewChildWrapper.destinationCodeTextView.setText(mFlightLegDetails.getArrivalCityCode());
            if (isFromReview){
                flightReviewChildWrapper.originFullNameTextView.setText(mFlightLegDetails.getDepartureCity());
                flightReviewChildWrapper.destinationFullNameTextView.setText(mFlightLegDetails.getArrivalCity());
            }
            String arrivalTime = null, arrivalDate = null;
            if (isFromMyBooking) {
                CommonUtils.isNullOrEmpty(mFlightLegDetails.getWebCheckInUrl());
            }

            // Parses the arrival string in "yyyy-MM-ddTHH:mm+hhmm" form. An input that doesn't
            // match throws ParseException, which the outer catch logs, and the card is left only
            // partly bound.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
            String arrivalTimeWithDate = mFlightLegDetails.getArrivalDateTime();
            String tz = "";
            // The last five characters are taken as the offset, for example "+0530", which gives
            // the zone "GMT+0530". Shorter strings throw here; strings without an offset make
            // getTimeZone fall back to GMT.
            tz = arrivalTimeWithDate.substring(arrivalTimeWithDate.length() - 5, arrivalTimeWithDate.length());
            TimeZone timeZone = TimeZone.getTimeZone("GMT" + tz);
            simpleDateFormat.setTimeZone(timeZone);
            Date dateTime = simpleDateFormat.parse(arrivalTimeWithDate);

            // The output formatters use the leg's own offset, so "...T22:40+0530" shows 22:40 in
            // local airport time whatever the device zone. The month name follows the device
            // locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
            sdf.setTimeZone(timeZone);
            arrivalDate = sdf.format(dateTime);

            SimpleDateFormat simpleTimeDateFormat = new SimpleDateFormat("HH:mm");
            simpleTimeDateFormat.setTimeZone(timeZone);

            arrivalTime = simpleTimeDateFormat.format(dateTime);



            String departTime = null, departDate = null;

            String departTimeWithDate = mFlightLegDetails.getDepartureDateTime();
            String fromTz = "";
            fromTz = departTimeWithDate.substring(departTimeWithDate.length() - 5, departTimeWithDate.length());
            TimeZone fromTimeZone = TimeZone.getTimeZone("GMT" + fromTz);
            // The same parser is reused with the departure offset, so each end of the leg is shown
            // in its own local time, and the two dates may differ.
            simpleDateFormat.setTimeZone(fromTimeZone);
            Date departDateTime = simpleDateFormat.parse(departTimeWithDate);

            SimpleDateFormat fromSDF = new SimpleDateFormat("dd MMM");
            fromSDF.setTimeZone(fromTimeZone);
            departDate = fromSDF.format(departDateTime);

            SimpleDateFormat fromSimpleTimeDateFormat = new SimpleDateFormat("HH:mm");
            fromSimpleTimeDateFormat.setTimeZone(fromTimeZone);

            departTime = fromSimpleTimeDateFormat.format(departDateTime);

            flightReviewChildWrapper.arrivalDateTextView.setText(arrivalDate);
            flightReviewChildWrapper.arrivalTimeTextView.setText(arrivalTime);
            flightReviewChildWrapper.departDateTextView.setText(departDate);
            flightReviewChildWrapper.departTimeTextView.setText(departTime);


            // The terminal texts are guarded by their own try, so a failure here only skips the
            // terminals and the rest of the card still binds.
            try {
                flightReviewChildWrapper.arrivalTerminalTextView.setText(mFlightLegDetails.getArrivalAirport() + " " + FlightTextFormatter.formatTerminalText(mFlightLegDetails.getArrivalTerminal()));
                flightReviewChildWrapper.departTerminalTextView.setText(mFlightLegDetails.getDepartureAirport() + " " + FlightTextFormatter.formatTerminalText(mFlightLegDetails.getDepartureTerminal()));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            // hide dates for domestic flights on the review page when departure and arrival fall on the same date
            if(! CommonUtils.isFlightInternational(mContext) && isFromReview && isArrDepDateSSame) {
                flightReviewChildWrapper.arrivalDateTextView.setVisibility(View.GONE);
                flightReviewChildWrapper.departDateTextView.setVisibility(View.GONE);
            }
            // The visible duration and the spoken duration are formatted separately, so the screen
            // reader gets a wordier form.
            flightReviewChildWrapper.durationTextView.setText(FlightTextFormatter.formatFlightDuration(mFlightLegDetails.getDuration()));
            flightReviewChildWrapper.durationTextView.setContentDescription("Duration " + FlightTextFormatter.convertTime(mFlightLegDetails.getDuration()));
            // Selecting the via text lets a marquee ellipsize, if the layout sets one, scroll
            // without focus.
            flightReviewChildWrapper.viaCityTextView.setSelected(true);

            if (!CommonUtils.isNullOrEmpty(mFlightLegDetails.getVia()))  {
                flightReviewChildWrapper.viaCityTextView.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.viaCityTextView.setText(mFlightLegDetails.getVia());
            }
            else {
                flightReviewChildWrapper.viaCityTextView.setVisibility(View.GONE);
            }

            // The logo is looked up by the app's own airline code and written straight into the
            // image view.
            FlightCommonUtils.getAirineLogoDrawable(mFlightLegDetails.getYatraAirlineCode(), mContext, flightReviewChildWrapper.airlineLogoImageView);

            flightReviewChildWrapper.airlineNameTextView.setText(mFlightLegDetails.getAirlineName());
            // The flight code is formatted together with the airline code.
            flightReviewChildWrapper.flightCodeTextView.setText(FlightTextFormatter.formatFlightCode(mFlightLegDetails.getFlightCode(), mFlightLegDetails.getAirlineCode()));

            // The fare-id row is shown only when a fare id exists; otherwise the whole row is
            // removed from the layout.
            if (mFlightLegDetails!=null&&!CommonUtils.isNullOrEmpty(mFlightLegDetails.getFareId())) {
                flightReviewChildWrapper.fareTypeLinearLaytout.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.fareTypeText.setText(mFlightLegDetails.getFareId());
            } else {
                flightReviewChildWrapper.fareTypeLinearLaytout.setVisibility(View.GONE);
            }

            // Both PNRs are shown together, but only when an airline PNR exists; a GDS PNR on its
            // own is not shown.
            if (!CommonUtils.isNullOrEmpty(mFlightLegDetails.getAirlinePnr())) {
                flightReviewChildWrapper.airlinePnrTextView.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.airlinePnrTextView.setText(FlightTextFormatter.formatAirlineGdsPnr(mFlightLegDetails.getAirlinePnr(), mFlightLegDetails.getGdsPnr()));
            } else {
                flightReviewChildWrapper.airlinePnrTextView.setVisibility(GONE);
            }

            // The status label shows the additional info when present and is otherwise hidden.
            // This overrides the earlier booking-history toggle in both directions.
            if (!CommonUtils.isNullOrEmpty(mFlightLegDetails.getAdditionalInfo())) {
                flightReviewChildWrapper.status.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.status.setText(mFlightLegDetails.getAdditionalInfo());
            } else {
                flightReviewChildWrapper.status.setVisibility(GONE);
            }


            // Builds per-side spoken text from the raw date strings. A bad date still yields a
            // description, containing the fallback text from formatDateContentDescription.
            try {
                flightReviewChildWrapper.sourceLayoutlayover.setContentDescription("Departure from " + mFlightLegDetails.getDepartureCity() + " at " +
                        formatDateContentDescription(mFlightLegDetails.getDepartureDateTime()) + " from " + mFlightLegDetails.getDepartureAirport() + FlightTextFormatter.formatTerminalText(mFlightLegDetails.getDepartureTerminal()));

                flightReviewChildWrapper.destinationLayoutlayover.setContentDescription("arrival from " + mFlightLegDetails.getArrivalCity() + " at " +
                        formatDateContentDescription(mFlightLegDetails.getArrivalDateTime()) + " from " + mFlightLegDetails.getArrivalAirport() + " " + FlightTextFormatter.formatTerminalText(mFlightLegDetails.getArrivalTerminal()));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }


            int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
            boolean areVisaRequired = Boolean.parseBoolean(mFlightLegDetails.getVisa());
            // These baggage views are looked up here, after the tag is set; they are filled in by
            // the baggage block just below.
            flightReviewChildWrapper.handBaggageLinearLayout = flightView.findViewById(R.id.hand_baggage_layout);
            flightReviewChildWrapper.baggageTextView = (TextView) flightView.findViewById(R.id.hand_baggage_textView);
            flightReviewChildWrapper.handBaggageImageView = flightView.findViewById(R.id.hand_baggage_imageview);
            flightReviewChildWrapper.dividerBaggage = flightView.findViewById(R.id.divider_baggage);

            // The meal row appears only when the segment reports a meal, and the row's text is the
            // meal type.
            if(mFlightLegDetails.getMealAvailable()){
                flightReviewChildWrapper.layoutMeal.setVisibility(VISIBLE);
                flightReviewChildWrapper.tvMeal.setText(mFlightLegDetails.getMealType());
            }
            else
                flightReviewChildWrapper.layoutMeal.setVisibility(GONE);

            // For hand-baggage-only segments, the baggage text is shown without a label and
            // isHandBaggage is set to true for the tap callback.
            if (mFlightLegDetails.getHandBaggageFlight()) {// hand baggage layout for review page
                flightReviewChildWrapper.dividerBaggage.setVisibility(View.VISIBLE);
                flightReviewChildWrapper.handBaggageLinearLayout.setVisibility(VISIBLE);
                flightReviewChildWrapper.baggageTextView.setText(mFlightLegDetails.getBaggage());
                flightReviewChildWrapper.handBaggageImageView.setImageResource(R.drawable.ic_handbagonly);
                isHandBaggage = true;
            } else {
                isHandBaggage = false;

                // Other segments show checked baggage with a "Baggage : " prefix, and hide the row
                // when there is no baggage text. The divider is left as the layout sets it in that
                // case.
                if(!CommonUtils.isNullOrEmpty(mFlightLegDetails.getBaggage())) {
                    // Checked baggage
                    flightReviewChildWrapper.dividerBaggage.setVisibility(VISIBLE);
                    flightReviewChildWrapper.handBaggageLinearLayout.setVisibility(View.VISIBLE);
                    flightReviewChildWrapper.baggageTextView.setText("Baggage : " + mFlightLegDetails.getBaggage());
                    flightReviewChildWrapper.handBaggageImageView.setImageResource(R.drawable.ic_handbagonly);
                }
                else
                    flightReviewChildWrapper.handBaggageLinearLayout.setVisibility(View.GONE);
            }
            // The listener is attached even when the row is hidden. It reads isHandBaggage at tap
            // time and reports only the group index.
            flightReviewChildWrapper.handBaggageLinearLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (handBaggageClick != null)
                        handBaggageClick.onHandBaggageClick(mGroupIndex, isHandBaggage);
                }

            });

            // One spoken summary for the whole card. A missing PNR reads as "Not available",
            // missing additional info reads as "Not confirmed", and the meal and hand-baggage
            // parts are omitted when they don't apply.
            flightView.setContentDescription("From " + mFlightLegDetails.getDepartureCity() + " (" +
                    mFlightLegDetails.getDepartureCityCode() + ") to " +
                    mFlightLegDetails.getArrivalCity() + " (" +
                    mFlightLegDetails.getArrivalCityCode() + "). " +
                    "Departure: " + departDate + " at " + departTime + ". " +
                    "Arrival: " + arrivalDate + " at " + arrivalTime + ". " +
                    "Airline: " + mFlightLegDetails.getAirlineName() + " (" + mFlightLegDetails.getFlightCode() + "). " +
                    "PNR: " + (CommonUtils.isNullOrEmpty(mFlightLegDetails.getAirlinePnr()) ? "Not available" : mFlightLegDetails.getAirlinePnr()) + ". " +
                    "Status: " + (CommonUtils.isNullOrEmpty(mFlightLegDetails.getAdditionalInfo()) ? "Not confirmed" : mFlightLegDetails.getAdditionalInfo()) + ". " +
                    (mFlightLegDetails.getMealAvailable() ? "Free meal available: " + mFlightLegDetails.getMealType() + ". " : "") +
                    ((mFlightLegDetails.getHandBaggageFlight()) ? "Hand baggage: " + mFlightLegDetails.getBaggage() + ". " : "")
            );
        } catch (Exception e) {
            // Any failure above ends binding at that point; only the message is logged, and the
            // card stays on screen partly filled.
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Implemented by the host to open fare rules for the leg at the given indexes.
     */
    public interface FareRulesClickListner {
        public void onFareRulesClicked(int groupIndex, int childIndex);
    }

    public interface HandBaggageClick {
        /**
         * Receives the group index and whether the tapped leg is hand-baggage only.
         */
        public void onHandBaggageClick(int mGroupIndex, boolean isHandBaggage);
    }

    /**
     * Holds references to the card's child views.
     */
    private static class FlightReviewChildWrapper {

        public TextView originCodeTextView, destinationCodeTextView;
        /**
         * Set only when the review layout is inflated; null on the default layout.
         */
        public TextView originFullNameTextView, destinationFullNameTextView;
        public TextView arrivalDateTextView, arrivalTimeTextView, arrivalTerminalTextView;
        public TextView departDateTextView, departTerminalTextView,
                departTimeTextView;
        public TextView durationTextView;
        public TextView viaCityTextView;
        public ImageView airlineLogoImageView;
        public TextView airlineNameTextView, flightCodeTextView;
        public TextView fareRuleTextView;
        public TextView overlayTextView, transitVisaTextView, webCheckinTextView, baggageTextView;
        public TextView layoverTimeTextView;
        public RelativeLayout expandableListChildDividerLayout;
        public View expandableListChildDividerView;
        public LinearLayout sourceLayoutlayover;
        public LinearLayout destinationLayoutlayover;
        public TextView airlinePnrTextView;
        /**
         * Filled only in the baggage section of the binding, after the tag has been set.
         */
        public RelativeLayout handBaggageLinearLayout;
        public LinearLayout handBaggageLayout;
        public LinearLayout fareTypeLinearLaytout;
        public TextView fareTypeText;
        public ImageView handBaggageImageView, handBaggageInfoImageView;
        public View dividerBaggage;
        public TextView status;
        public TextView fareTypeSubheadersView;
        public TextView subHeaderTextView;
        public TextView equipmentTextView;
        public TextView operatedByTextView;
        public LinearLayout layoutMeal;
        public TextView tvMeal;
    }
}
