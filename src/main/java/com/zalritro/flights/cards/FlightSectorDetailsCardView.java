/*
 * Builds the card for one flight journey: a header with origin, destination and a date, stops and
 * duration subheader, then one FlightSectorView per leg, each optionally followed by a stopover
 * row and a layover or transit-visa row. Every constructor stores its arguments and then calls
 * initView, which picks the review or standard layout and passes it to initViewWrapper to be
 * filled. Fields set before initView decide the layout, the card styling and the row layouts. Any
 * exception while filling is logged and stops further population, but the inflated layout is still
 * added.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.FlightStopOver;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class FlightSectorDetailsCardView extends FrameLayout {
	private Context mContext;
	private ViewGroup card;
	private FlightLegInfo mFlightLegInfo;
	/**
	 * isFromReview selects the alternate layouts and the notice block; isFromMyBooking together
	 * with it decides whether the card styling is applied.
	 */
	private boolean isFromMyBooking, isFromReview = false;
	private TextView titleText;
	private FlightSectorView.FareRulesClickListner mFareRulesClickListner;
	private boolean showFareRules;
	/**
	 * Group index of this journey, passed on to every sector view along with the fare rules
	 * listener.
	 */
	int mGroupIndex;
	private FlightSectorView.HandBaggageClick handBaggageClick;
	private boolean isHandBaggage = false;
    /**
     * A stopover's visa value must equal this exactly for the transit visa notice to be shown.
     */
    private String transitVisaEnabled="1";
	
	/**
	 * Leaves showFareRules and isFromReview false and the listeners null.
	 */
	public FlightSectorDetailsCardView(Context context, FlightLegInfo flightLegInfo, boolean isFromMyBooking) {
		super(context);
		mContext = context;
		mFlightLegInfo = flightLegInfo;
		this.isFromMyBooking = isFromMyBooking;

		initView();
	}

	/**
	 * Holds the views looked up from the inflated layout; only some fields are assigned in
	 * initViewWrapper.
	 */
	private static class FlightReviewGroupWrapper {
		public TextView originTextView;
		public TextView destinationTextView;
		public LinearLayout linearLayoutParent;
		public TextView subHeaderTextView;
		public TextView baggageTextView;
		public TextView handBaggageTextView;
		public View dividerBaggage;
        public LinearLayout handBaggageLinearLayout;
        public ImageView handBaggageInfoImageView;
        public ImageView handBaggageImageView;
        public LinearLayout nbaMessageLinearLayout;
        public TextView nbaTitle;
        public TextView nbaMessage;
	}

	public FlightSectorDetailsCardView(Context context, FlightLegInfo flightLegInfo, boolean isFromMyBooking, FlightSectorView.HandBaggageClick handBaggageClick) {
		super(context);
		mContext = context;
		mFlightLegInfo = flightLegInfo;
		this.handBaggageClick = handBaggageClick;
		this.isFromMyBooking = isFromMyBooking;

		initView();
	}

	/**
	 * Full constructor used for the review screen; every field that initView depends on is
	 * assigned before it is called.
	 */
	public FlightSectorDetailsCardView(Context context, FlightLegInfo flightLegInfo, boolean isFromMyBooking, boolean showFareRules, int index, FlightSectorView.FareRulesClickListner fareRulesClickListner, FlightSectorView.HandBaggageClick handBaggageClick, boolean isFromReview) {
		super(context);
		mContext = context;
		mFlightLegInfo = flightLegInfo;
		this.isFromMyBooking = isFromMyBooking;
		this.showFareRules = showFareRules;
		mGroupIndex = index;
		mFareRulesClickListner = fareRulesClickListner;
		this.handBaggageClick = handBaggageClick;
		this.isFromReview = isFromReview;
		initView();
	}

	/**
	 * The leg info stays null here, so filling stops at the first read of it and the layout is
	 * added unfilled.
	 */
	public FlightSectorDetailsCardView(Context context, AttributeSet attrs, String test) {
		super(context, attrs);
		mContext = context;

		initView();
	}

	public FlightSectorDetailsCardView(Context context, AttributeSet attrs, int defStyleAttr, String test) {
		super(context, attrs, defStyleAttr);
		mContext = context;

		initView();
	}

    /**
     * The review layout is chosen only when isFromReview is already set, which is why the
     * constructors assign it before calling this.
     */
    private void initView() {
        if (isFromReview) {
            card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_flight_sector_details_new_layout, null);
        } else {
            card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_flight_sector_details, null);
        }
        initViewWrapper(card);

        this.addView(card);
    }

    /**
     * Fills the given inflated layout from mFlightLegInfo; sector rows are added to the container
     * found on the card field, so card must already hold the same view.
     */
    public void initViewWrapper(View view){
        try {
            // Styling applies only outside booking and review screens; there the root of the
            // standard layout must be a CardView, or the cast throws and the whole fill is
            // abandoned.
            if (!isFromMyBooking && !isFromReview) {
                // pad the frame and style the card
                int padding = getResources().getDimensionPixelOffset(R.dimen.cardview_bottom_margin);
                setPadding(padding, padding, padding, padding);
                CardView cardView = (CardView) view;
                cardView.setCardBackgroundColor(Color.WHITE);
                cardView.setCardElevation(PixelUtil.dpToPx(this.getContext(), 3));
                cardView.setRadius(PixelUtil.dpToPx(this.getContext(), 8));
                cardView.setUseCompatPadding(true);
                cardView.setPadding(0, 0, 0, 0);
                cardView.setPreventCornerOverlap(false);
            }
            FlightReviewGroupWrapper wrapper = new FlightReviewGroupWrapper();
            wrapper.originTextView = (TextView) view.findViewById(R.id.origin_textview);
            wrapper.destinationTextView = (TextView) view.findViewById(R.id.destination_textview);
            wrapper.linearLayoutParent = (LinearLayout) view.findViewById(R.id.card_title_frame);
            wrapper.subHeaderTextView = (TextView) view.findViewById(R.id.subheader_textview);

            LinearLayout subTitleFrame = (LinearLayout) view.findViewById(R.id.card_sub_title_frame);

            // The notice block exists only in the review layout, so it is looked up only there.
            if(isFromReview){
                wrapper.nbaMessageLinearLayout = (LinearLayout) view.findViewById(R.id.nbaMessage_ll);
                wrapper.nbaTitle = (TextView) view.findViewById(R.id.tv_nba_title);
                wrapper.nbaMessage = (TextView) view.findViewById(R.id.tv_nba_message);

                // The notice is shown only when both title and message are non-empty; otherwise it
                // is hidden so an empty label never appears.
                if(!CommonUtils.isNullOrEmpty(mFlightLegInfo.getTitle()) && !CommonUtils.isNullOrEmpty(mFlightLegInfo.getNbaMsg())){
                    wrapper.nbaMessageLinearLayout.setVisibility(VISIBLE);
                    wrapper.nbaMessage.setText(mFlightLegInfo.getNbaMsg());
                    wrapper.nbaTitle.setText(mFlightLegInfo.getTitle() + " :");
                }else{
                    wrapper.nbaMessageLinearLayout.setVisibility(GONE);
                }
            }

            wrapper.originTextView.setText(mFlightLegInfo.getDepartureCity());
            wrapper.destinationTextView.setText(mFlightLegInfo.getArrivalCity());
            // Screen readers announce the title row as "origin to destination"; the heading flag
            // needs API 28 (P), so older devices skip it.
            wrapper.linearLayoutParent.setContentDescription(mFlightLegInfo.getDepartureCity() + " to " + mFlightLegInfo.getArrivalCity());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                wrapper.linearLayoutParent.setAccessibilityHeading(true);
            }
            // Outside review, both city text views also get the two city names joined with no
            // separator as their description.
            if (!isFromReview) {
                wrapper.originTextView.setContentDescription(mFlightLegInfo.getDepartureCity() + mFlightLegInfo.getArrivalCity());
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    wrapper.originTextView.setAccessibilityHeading(true);
                }
                wrapper.destinationTextView.setContentDescription(mFlightLegInfo.getDepartureCity() + mFlightLegInfo.getArrivalCity());
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    wrapper.destinationTextView.setAccessibilityHeading(true);
                }
            }

            String infoText = getFlightInfoText();
            if (!TextUtils.isEmpty(infoText)) {
                wrapper.subHeaderTextView.setText(infoText);
                // With text present, the subtitle frame is shown only in review; elsewhere it is
                // hidden while the text is still set.
                if (isFromReview) {
                    subTitleFrame.setVisibility(VISIBLE);
                } else {
                    subTitleFrame.setVisibility(GONE);
                }
            } else {
                wrapper.subHeaderTextView.setVisibility(GONE);
                subTitleFrame.setVisibility(GONE);
            }

            // An empty leg list makes get(0) below throw, so no sector rows are added.
            List<LegDetails> legDetailsList = mFlightLegInfo.getLegDetails();
            LinearLayout sectorContainer = (LinearLayout) card.findViewById(R.id.flight_sector_container);

            int len = legDetailsList.size();
            // True when the first leg departs on the same date the last leg arrives, compared as
            // returned strings; each sector view receives it.
            boolean isSameDayFlight = legDetailsList.get(0).getDepartureDate().equals(legDetailsList.get(len - 1).getArrivalDate());
            // true when the previous sector was followed by a stopover or layover row
            boolean isLayoverAdded = false;
            for (int i = 0; i < len; i++) {
                LegDetails legDetails = legDetailsList.get(i);
                // i is the leg's position in the journey, passed so each sector view knows which
                // leg it draws.
                View sectorView = new FlightSectorView(mContext, mFlightLegInfo, legDetails, isFromMyBooking, showFareRules, mGroupIndex, i, mFareRulesClickListner, handBaggageClick, isFromReview, isSameDayFlight);
                // A sector that follows a stopover or layover row loses its top margin so it sits
                // directly under that row.
                if (isLayoverAdded) {
                    LinearLayout flightInfoFrame = (LinearLayout) sectorView.findViewById(R.id.flight_info_frame);
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) flightInfoFrame.getLayoutParams();
                    lParams.topMargin = 0;
                    flightInfoFrame.setLayoutParams(lParams);
                }
                sectorContainer.addView(sectorView);
                // Reset after each sector; only a stopover or layover row added in this iteration
                // sets it for the next sector.
                isLayoverAdded = false;
                try {
                    if (legDetails.getStopOver() != null) {
                        FlightStopOver flightStopOver = legDetails.getStopOver();
                        if (!TextUtils.isEmpty(flightStopOver.getCityName())) {
                            String stopoverInfo = getResources().getString(R.string.flight_stopover_text1) + " " + flightStopOver.getCityName();
                            if (!TextUtils.isEmpty(stopoverInfo)) {
                                ViewGroup stopover = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_component_flight_stopover_layout, null);
                                TextView stopoverText = (TextView) stopover.findViewById(R.id.stopover_text);
                                TextView transitVisaText = (TextView) stopover.findViewById(R.id.transit_visa_stopover_text);
                                // A missing or empty visa value hides the transit note, just like
                                // a value other than transitVisaEnabled.
                                if (!TextUtils.isEmpty(flightStopOver.getVisa())) {
                                    if (flightStopOver.getVisa().equals(transitVisaEnabled)) {
                                        transitVisaText.setVisibility(VISIBLE);
                                        transitVisaText.setText(getResources().getString(R.string.flight_stopover_text2));
                                    } else {
                                        transitVisaText.setVisibility(GONE);
                                    }
                                } else {
                                    transitVisaText.setVisibility(GONE);
                                }
                                stopoverText.setText(stopoverInfo);
                                sectorContainer.addView(stopover);
                                isLayoverAdded = true;
                            }

                        }
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // A layover row is built when the leg has a layover time; failing that, a
                // visa-only row is built when the leg carries a visa text.
                if (legDetails.getLayoverTime() != null) {
                    String layoverText = FlightTextFormatter.formatFlightDuration(legDetails.getLayoverTime());
                    // The text ends as "<duration> layover in <city> (<code>)"; the span below
                    // relies on this exact suffix.
                    layoverText += " layover in " + legDetails.getArrivalCity() + " " + "(" + legDetails.getArrivalCityCode() + ")";
                    if (!TextUtils.isEmpty(layoverText)) {
                        ViewGroup layover;
                        if (isFromReview) {
                            layover = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_component_flight_layover_new_layout, null);

                        } else {
                            layover = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_component_flight_layover_layout, null);
                        }
                        TextView layoverTextView = (TextView) layover.findViewById(R.id.layover_text);
                        TextView transitVisaText = (TextView) layover.findViewById(R.id.transit_visa_text);

                        isLayoverAdded = true;
                        if (legDetails.getVisa() != null && !legDetails.getVisa().isEmpty()) {
                            transitVisaText.setText(legDetails.getVisa());
                            transitVisaText.setVisibility(VISIBLE);
                        } else {
                            transitVisaText.setVisibility(GONE);
                        }
                        // Bolds the city name: the text after the city is " (" + code + ")", 3
                        // plus the code length. For city "Dubai" and code "DXB", the span ends 6
                        // characters before the end and starts 5 before that, covering exactly
                        // "Dubai".
                        Spannable spannable = new SpannableString(layoverText);
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), layoverText.length() - (3 + legDetails.getArrivalCity().length() +
                                legDetails.getArrivalCityCode().length()), layoverText.length() - (3 + legDetails.getArrivalCityCode().length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        layoverTextView.setText(spannable);
                        sectorContainer.addView(layover);
                    }

                } else if(legDetails.getVisa() != null && !legDetails.getVisa().isEmpty()) {
                    // Visa-only row: the layover text is hidden and only the visa text is shown;
                    // in review the layover icon is hidden as well.
                    ViewGroup layover;
                    if (isFromReview) {
                        layover = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_component_flight_layover_new_layout, null);
                        RelativeLayout layover_image = (RelativeLayout)layover.findViewById(R.id.layover_image);
                        layover_image.setVisibility(GONE);

                    } else {
                        layover = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_component_flight_layover_layout, null);
                    }
                    isLayoverAdded=true;
                    TextView layoverText = (TextView) layover.findViewById(R.id.layover_text);
                    TextView transitVisaText = (TextView) layover.findViewById(R.id.transit_visa_text);
                    layoverText.setVisibility(GONE);
                    transitVisaText.setVisibility(VISIBLE);
                    transitVisaText.setText(legDetails.getVisa());
                    sectorContainer.addView(layover);
                }
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

	/**
	 * Joins departure date, stop text and total duration with "  •  " separators; a skipped part
	 * leaves no separator, but a missing date makes the result start with one.
	 */
	private String getFlightInfoText() {
		String subHeaderText = "";
		String flightInfoText = "";

		// A stop text of "non stop" in any letter case is shown as "Non Stop"; other stop text is
		// used as returned.
		String stoppingText = FlightTextFormatter.formatNoStops(mFlightLegInfo.getStop());

		flightInfoText += FlightTextFormatter.formatFlightDuration(mFlightLegInfo.getTotalDuration());

		// Stays null when parsing fails, which drops the date from the subheader.
		String depDateStr = null;
		try {
			SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
			String departDateTime = mFlightLegInfo.getLegDetails().get(0).getDepartureDateTime();
			// Reads the offset from the last five characters, such as "+0530", and turns it into
			// "GMT+0530", so the date is shown in the departure's local time. A null or shorter
			// string throws an exception that this catch does not handle, ending initViewWrapper's
			// fill.
			String depTimezone = "GMT" + departDateTime.substring(departDateTime.length() - 5);
			TimeZone timeZone = TimeZone.getTimeZone(depTimezone);
			sdfTime.setTimeZone(timeZone);
			Date depDate = sdfTime.parse(departDateTime);
			SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
			sdf.setTimeZone(timeZone);
			depDateStr = sdf.format(depDate);
		} catch (ParseException e) {
			DebugLog.error(e.getMessage());
		}

		// The "null" checks also drop parts that came back as that literal text.
		if (!TextUtils.isEmpty(depDateStr) && !depDateStr.equals("null")) {
			subHeaderText += depDateStr;
		}
		if (!TextUtils.isEmpty(stoppingText) && !stoppingText.equals("null")) {
			if(stoppingText.equalsIgnoreCase("non stop"))
			subHeaderText += "  " + "\u2022" + "  " + "Non Stop";
			else
				subHeaderText += "  " + "\u2022" + "  " + stoppingText;
		}
		if (!TextUtils.isEmpty(flightInfoText) && !flightInfoText.equals("null")) {
			subHeaderText += "  " + "\u2022" + "  " + flightInfoText;
		}

		// An empty result hides both the subheader text and its frame in initViewWrapper.
		return subHeaderText;
	}


}
