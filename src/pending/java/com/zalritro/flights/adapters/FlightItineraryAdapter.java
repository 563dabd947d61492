/*
 * Binds a list of flight journeys to an ExpandableListView. Each group is one FlightLegInfo, shown
 * as a header with the cities and a summary line. Each child is one LegDetails segment, showing
 * times, terminals, airline, baggage, PNR and layover. The constructor chosen sets the mode: the
 * five-argument one turns on fare-rule links and hand-baggage info and passes each built fare-rule
 * Request to a FareRulesListener, while the boolean one turns on web check-in mode, which shows
 * check-in links and changes the header and terminal text. The click listeners read positions or
 * segment data that getChildView stores as view tags, so a view must be bound before its listener
 * can act.
 */
package com.zalritro.flights.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.WebCheckInWebviewActivity;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FontFitTextView;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FlightItineraryAdapter extends BaseExpandableListAdapter {

	private String headerTitle;
	/**
	 * Holds the segment currently being bound; getChildView overwrites it for each child, so it is
	 * only meaningful inside that call.
	 */
	private LegDetails currentLeg;
	private Context context;
	private List<FlightLegInfo> legs;
	/**
	 * Read in getGroupView; when false the group indicator is made invisible.
	 */
	private boolean indicatorEnabled;
	/**
	 * Only the five-argument constructor sets this. With the other constructors it stays false, so
	 * fare-rule and hand-baggage click handlers are never attached.
	 */
	private boolean handBaggageEnabled;
	/**
	 * Null unless the five-argument constructor was used. It is only called from
	 * fareRulesClickListener, which is attached only when handBaggageEnabled is true.
	 */
	private FareRulesListener fareRulesRequester;
	/**
	 * Set once in a constructor. Because getChildView only looks up the web check-in view when
	 * this is true, it must not change after views have been inflated.
	 */
	private boolean showWebCheckIn = false;

	/**
	 * Builds a fare-rules request for the tapped journey and hands it to the listener. The view
	 * tag must be the Integer group position set in getChildView.
	 */
	View.OnClickListener fareRulesClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int legIndex = (int) v.getTag();
			FlightReviewResponse flightReviewResponse = FlightSharedPreferenceUtils.getFlightReviewData(context).getFlightReviewResponse();
			// International fares need only supplier, flight and search ids. Domestic fares also
			// send the segment list and the pricing id.
			if (CommonUtils.isFlightInternational(context)) {
				Request request =
						RequestBuilder.buildFareRulesIntFlightRequest("int",
								flightReviewResponse.getSupplierCode(), legs.get(legIndex).getFlightId(),
								flightReviewResponse.getSearchId());
				fareRulesRequester.onFareRulesRequested(request);
				// The shared analytics map is cleared on each click so that keys from an earlier
				// event are not dispatched again. param1 records true for international and false
				// for domestic.
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "flights");
				analyticsParams.put("activity_name", "FlightReviewActivity");
				analyticsParams.put("method_name", "Flight Fare Rules");
				analyticsParams.put("param1", true);
			} else {
				String supplierCode = flightReviewResponse.getSupplierCode();
				String flightId = legs.get(legIndex).getFlightId();
				String searchId = flightReviewResponse.getSearchId();
				String pricingId = flightReviewResponse.getPricingId();
				Request request =
						RequestBuilder.buildFareRulesDomFlightRequest("dom", legs.get(legIndex).getLegDetails(),
								supplierCode, flightId, searchId, pricingId);
				fareRulesRequester.onFareRulesRequested(request);
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "flights");
				analyticsParams.put("activity_name", "FlightReviewActivity");
				analyticsParams.put("method_name", "Flight Fare Rules");
				analyticsParams.put("param1", false);

			}
			AnalyticsDispatcher.dispatchUserProperties(analyticsParams);



		}
	};

	View.OnClickListener webCheckInClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			showWebCheckInDialog(v);
		}
	};

	/**
	 * Shows a dialog listing the journey's baggage messages. The tag is the group position as a
	 * string, or "" when the journey has no baggage messages.
	 */
	View.OnClickListener handBaggageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			List<String> baggageMessageList = new ArrayList<String>();
			// An empty tag such as "" makes parseInt throw NumberFormatException. The exception is
			// caught, the list stays empty, and the isNullOrEmpty check below returns without
			// opening a dialog.
			try {
				int legIndex = Integer.parseInt(v.getTag() + "");
				baggageMessageList = legs.get(legIndex).getBaggageMessageList();
			} catch (Exception e) {
			}

			if (CommonUtils.isNullOrEmpty(baggageMessageList))
				return;

			Dialog handBagDialog = new Dialog(context);
			handBagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			handBagDialog.setContentView(R.layout.hand_baggage_dialogue);
			handBagDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			TextView titleTextView = (TextView) handBagDialog.findViewById(R.id.hand_baggage_title_textview);
			String handbag = context.getResources().getString(R.string.review_allert_handbag_only);
			titleTextView.setText(handbag);

			LinearLayout handBaggageLayout = (LinearLayout) handBagDialog.findViewById(R.id.hand_baggage_list);

			for (int index = 0; index < baggageMessageList.size(); index++) {
				TextView messageTextView = new TextView(context);

				// Blank messages are skipped, so the list can hold fewer rows than
				// baggageMessageList has entries.
				if (CommonUtils.isNullOrEmpty(baggageMessageList.get(index)))
					continue;

				String rupeeSymbol = context.getString(R.string.rupee_symbol);
				String message = baggageMessageList.get(index);
				// Every "Rs." is replaced with the localized rupee symbol string. For example,
				// "Rs. 500 extra" becomes the symbol followed by " 500 extra".
				if (message.contains("Rs.")) {
					message = message.replace("Rs.", rupeeSymbol);
				}

				messageTextView.setText(message);
				messageTextView.setTextAppearance(context, R.style.HandBaggageStyle);
				// The 16px bottom padding separates consecutive messages in the vertical list.
				messageTextView.setPadding(0, 0, 0, 16);
				handBaggageLayout.addView(messageTextView);
			}



			TextView okButton = (TextView) handBagDialog.findViewById(R.id.got_it_button);

			okButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handBagDialog.dismiss();
				}
			});

			handBagDialog.show();
		}
	};

	/**
	 * Shared by every fare-rules click. It is cleared and refilled before each dispatch.
	 */
	private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

	/**
	 * Implemented by the host so that it can execute the fare-rules request the adapter builds.
	 */
	public interface FareRulesListener {
		public void onFareRulesRequested(Request fareRusesRequest);
	}

	/**
	 * Review mode: fare rules and hand-baggage info can be shown. Web check-in stays off.
	 */
	public FlightItineraryAdapter(Context context, ExpandableListView parent, List<FlightLegInfo> legs,
			FareRulesListener fareRulesListener, boolean handBaggageEnabled) {
		this.legs = legs;
		this.context = context;
		this.indicatorEnabled = true;
		this.handBaggageEnabled = handBaggageEnabled;
		this.fareRulesRequester = fareRulesListener;
	}

	/**
	 * Plain mode: no fare rules, no hand-baggage click handling, no web check-in.
	 */
	public FlightItineraryAdapter(Context context, ExpandableListView parent, List<FlightLegInfo> legs) {
		this.legs = legs;
		this.context = context;
		this.indicatorEnabled = true;
	}

	/**
	 * Booking-view mode: when showWebCheckIn is true, segments with a web check-in URL get a
	 * check-in link, and group headers show only the stop count.
	 */
	public FlightItineraryAdapter(Context context, ExpandableListView parent, List<FlightLegInfo> legs, boolean showWebCheckIn) {
		this.legs = legs;
		this.context = context;
		this.indicatorEnabled = true;
		this.showWebCheckIn = showWebCheckIn;
	}

	/**
	 * Reads the airline, PNR and URL that getChildView tagged onto the link, then asks for
	 * confirmation before opening the check-in page.
	 */
	private void showWebCheckInDialog(View v) {

		final String webCheckInUrl = (String) v.getTag(R.id.web_check_in_url_key);
		final String airlineName = (String) v.getTag(R.id.web_check_in_airline_name_key);
		final String airlinePnr = (String) v.getTag(R.id.web_check_in_airline_pnr_key);
		String appendedToPnr = (String) v.getTag(R.id.web_check_in_pnr_appened_key);

		// The PNR is copied only when the tag is the string "false", in any case. A null tag fails
		// equalsIgnoreCase, so nothing is copied.
		if ("false".equalsIgnoreCase(appendedToPnr)) {
			FlightItineraryAdapter.this.copyToClipboard(context, airlinePnr);
			Toast.makeText(context, context.getResources().getString(R.string.review_airline_pnr_copied), Toast.LENGTH_LONG).show();
		}

		// show webCheckin dialog
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(context.getResources().getString(R.string.review_flight_web_checkin_title));
		// The airline name is placed in HTML unescaped, so any markup in it is rendered as markup.
		alertDialogBuilder.setMessage(Html.fromHtml("Click <b>Continue</b> to proceed to " + airlineName + " web check-in page."));
		alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.review_web_checkin_dialog_continue), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Continue opens the in-app web view, passing the URL and airline name as extras.
				Intent webCheckInWebviewActivity = new Intent(context, WebCheckInWebviewActivity.class);
				webCheckInWebviewActivity.putExtra("webCheckInURL", webCheckInUrl);
				webCheckInWebviewActivity.putExtra("airlineName", airlineName);
				context.startActivity(webCheckInWebviewActivity);
				dialog.dismiss();
			}
		});
		alertDialogBuilder.setNegativeButton(context.getResources().getString(R.string.review_web_checkin_dialog_cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialogBuilder.show();

	}

	/**
	 * Returns true once the clip is set. Any exception, such as a missing clipboard service
	 * leading to a NullPointerException, is caught and turned into false.
	 */
	public boolean copyToClipboard(Context context, String copiedText) {
		boolean flag;
		try {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("pnrNumber", copiedText);
			clipboard.setPrimaryClip(clipData);
			flag = true;
		} catch (Exception e) {
			return false;
		}
		return flag;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// Children are the segments of the journey at groupPosition, so childPosition must be
		// below getChildrenCount for that group.
		return legs.get(groupPosition).getLegDetails().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder childViewHolder = null;

		if (convertView == null) {
			childViewHolder = new ChildViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.review_flightitinerary_groupchildlayout, null);

			childViewHolder.handBaggageLayout = (LinearLayout) convertView.findViewById(R.id.hand_baggage_layout);
			childViewHolder.originText = (TextView) convertView.findViewById(R.id.origin_textview);
			childViewHolder.destinationText = (TextView) convertView.findViewById(R.id.dest_textview);
			childViewHolder.arrivalDate = (TextView) convertView.findViewById(R.id.arrivaldate_textview);
			childViewHolder.arrivalTime = (TextView) convertView.findViewById(R.id.arrivaltime_textview);
			childViewHolder.arrivalTerminal = (TextView) convertView.findViewById(R.id.arrivalterminal_textview);
			childViewHolder.baggage = (TextView) convertView.findViewById(R.id.baggage_textview);
			childViewHolder.departDate = (TextView) convertView.findViewById(R.id.departdate_textview);
			childViewHolder.departTerminal = (TextView) convertView.findViewById(R.id.departterminal_textview);
			childViewHolder.departTime = (TextView) convertView.findViewById(R.id.departtime_textview);
			childViewHolder.duration = (TextView) convertView.findViewById(R.id.duration_textview);
			childViewHolder.viaCity = (TextView) convertView.findViewById(R.id.via_city_textview);
			childViewHolder.airlineLogo = (ImageView) convertView.findViewById(R.id.airlinelogo_imageview);
			childViewHolder.airlineName = (TextView) convertView.findViewById(R.id.airlinename_textview);
			childViewHolder.flightCode = (TextView) convertView.findViewById(R.id.flightcode_textview);
			childViewHolder.overlay = (TextView) convertView.findViewById(R.id.overlay_textview);
			childViewHolder.fareRule = (TextView) convertView.findViewById(R.id.fare_rule_textview);
			childViewHolder.transitVisa = (TextView) convertView.findViewById(R.id.transitvisa_textview);
			childViewHolder.layoverTime = (TextView) convertView.findViewById(R.id.layovertime_textview);
			childViewHolder.dividerLayout = (RelativeLayout) convertView.findViewById(R.id.expandablelistchilddivider_layout);
			childViewHolder.handBaggageInfo = (ImageView) convertView.findViewById(R.id.hand_baggage_info);
			childViewHolder.dividerView = convertView.findViewById(R.id.expandablelistchilddivider_view);
			childViewHolder.airlinePnr = (TextView) convertView.findViewById(R.id.airlinepnr_textview);
			childViewHolder.confirmed = (TextView) convertView.findViewById(R.id.confirmed_textview);
			// The web check-in view is looked up and given its listener only in web check-in mode.
			// In other modes holder.webCheckIn stays null, and the later binding is guarded by the
			// same flag.
			if (showWebCheckIn) {
				childViewHolder.webCheckIn = (TextView) convertView.findViewById(R.id.web_checkin_textview);
				childViewHolder.webCheckIn.setOnClickListener(webCheckInClickListener);
				childViewHolder.confirmed.setVisibility(View.VISIBLE);
			}
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		currentLeg = (LegDetails) getChild(groupPosition, childPosition);

		// The fare-rule link appears only on a journey's first segment (childPosition 0). Its tag
		// is the group position that fareRulesClickListener reads.
		if (handBaggageEnabled && legs.get(groupPosition).isDisplayFareRule()) {
			if (childPosition == 0) {
				childViewHolder.fareRule.setVisibility(View.VISIBLE);
			} else {
				childViewHolder.fareRule.setVisibility(View.GONE);
			}
			childViewHolder.fareRule.setTag(groupPosition);
			childViewHolder.fareRule.setOnClickListener(fareRulesClickListener);

			childViewHolder.handBaggageInfo.setOnClickListener(handBaggageClickListener);
		} else {
			childViewHolder.fareRule.setVisibility(View.GONE);
		}

		// The baggage row is shown only for hand-baggage journeys that have messages. Otherwise
		// the tag is cleared to "" so a recycled view cannot open another journey's messages.
		if (legs.get(groupPosition).isHandBaggageFlight() && !CommonUtils.isNullOrEmpty(legs.get(groupPosition).getBaggageMessageList())) {
			childViewHolder.handBaggageLayout.setVisibility(View.VISIBLE);
			childViewHolder.handBaggageInfo.setTag(groupPosition + "");
		} else {
			childViewHolder.handBaggageLayout.setVisibility(View.GONE);
			childViewHolder.handBaggageInfo.setTag("");
		}

		childViewHolder.originText.setText(currentLeg.getDepartureCityCode());
		childViewHolder.destinationText.setText(currentLeg.getArrivalCityCode());
		if (showWebCheckIn) {
			if (!CommonUtils.isNullOrEmpty(currentLeg.getWebCheckInUrl())) {
				childViewHolder.webCheckIn.setVisibility(View.VISIBLE);
			} else {
				childViewHolder.webCheckIn.setVisibility(View.GONE);
			}
			// Each value the check-in dialog needs is stored under its own resource-id key on the
			// link view.
			childViewHolder.webCheckIn.setTag(R.id.web_check_in_airline_name_key, currentLeg.getAirlineName());
			childViewHolder.webCheckIn.setTag(R.id.web_check_in_airline_pnr_key, currentLeg.getAirlinePnr());
			childViewHolder.webCheckIn.setTag(R.id.web_check_in_url_key, currentLeg.getWebCheckInUrl());
			childViewHolder.webCheckIn.setTag(R.id.web_check_in_printout_required_key, currentLeg.getPrintOutRequired());
			childViewHolder.webCheckIn.setTag(R.id.web_check_in_pnr_appened_key, currentLeg.getPnrAppendedToUrl());
		}

		String arrivalDate = null;
		String arrivalTime = null;
		String departDate = null;
		String departTime = null;
		// Expects ISO-like text with a trailing numeric offset, for example "...T14:30+0530".
		SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
		try {

			// Parse arrival datetime
			childViewHolder.confirmed.setText(currentLeg.getAdditionalInfo());
			String dateTimeArrival = currentLeg.getArrivalDateTime();
			// The last five characters are the offset, so "...T14:30+0530" gives the zone
			// "GMT+0530". Dates and times are then shown in the airport's local time rather than
			// the device's zone.
			TimeZone tzArrival = TimeZone.getTimeZone("GMT" + dateTimeArrival.substring(dateTimeArrival.length() - 5));
			readFormat.setTimeZone(tzArrival);
			Date dArrival = readFormat.parse(dateTimeArrival);
			SimpleDateFormat parsedDateFormat = new SimpleDateFormat("dd MMM, yyyy");
			parsedDateFormat.setTimeZone(tzArrival);
			arrivalDate = parsedDateFormat.format(dArrival);

			parsedDateFormat = new SimpleDateFormat("HH:mm");
			parsedDateFormat.setTimeZone(tzArrival);
			arrivalTime = parsedDateFormat.format(dArrival);

			// Parse depart datetime
			String dateTimeDepart = currentLeg.getDepartureDateTime();
			TimeZone tzDepart = TimeZone.getTimeZone("GMT" + dateTimeDepart.substring(dateTimeDepart.length() - 5));
			readFormat.setTimeZone(tzDepart);
			Date dDepart = readFormat.parse(dateTimeDepart);
			parsedDateFormat = new SimpleDateFormat("dd MMM, yyyy");
			parsedDateFormat.setTimeZone(tzDepart);
			departDate = parsedDateFormat.format(dDepart);

			parsedDateFormat = new SimpleDateFormat("HH:mm");
			parsedDateFormat.setTimeZone(tzDepart);
			departTime = parsedDateFormat.format(dDepart);

		} catch (ParseException e) {
			DebugLog.error(e.getMessage());
		}

		childViewHolder.arrivalDate.setText(arrivalDate);
		childViewHolder.arrivalTime.setText(arrivalTime);

		childViewHolder.departDate.setText(departDate);
		childViewHolder.departTime.setText(departTime);

		// For international journeys outside web check-in mode, the airport name is put in front
		// of the terminal text. In all other cases only the terminal is shown.
		if (CommonUtils.isFlightInternational(context)) {
			if (showWebCheckIn) {
				childViewHolder.arrivalTerminal.setText(FlightTextFormatter.formatTerminalText(currentLeg.getArrivalTerminal()));
				childViewHolder.departTerminal.setText(FlightTextFormatter.formatTerminalText(currentLeg.getDepartureTerminal()));
			} else {
				childViewHolder.arrivalTerminal.setText(currentLeg.getArrivalAirport() + " "
						+ FlightTextFormatter.formatTerminalText(currentLeg.getArrivalTerminal()));

				childViewHolder.departTerminal.setText(currentLeg.getDepartureAirport() + " "
						+ FlightTextFormatter.formatTerminalText(currentLeg.getDepartureTerminal()));
			}
		} else {
			childViewHolder.arrivalTerminal.setText(FlightTextFormatter.formatTerminalText(currentLeg.getArrivalTerminal()));
			childViewHolder.departTerminal.setText(FlightTextFormatter.formatTerminalText(currentLeg.getDepartureTerminal()));
		}

		childViewHolder.duration.setText(FlightTextFormatter.formatFlightDuration(currentLeg.getDuration()));

		// Selecting the view enables marquee scrolling when the TextView is configured for it.
		childViewHolder.viaCity.setSelected(true);
		if (!CommonUtils.isNullOrEmpty(currentLeg.getVia())) {
			childViewHolder.viaCity.setText(currentLeg.getVia());
			childViewHolder.viaCity.setVisibility(View.VISIBLE);
		} else {
			childViewHolder.viaCity.setVisibility(View.GONE);
		}

		FlightCommonUtils.getAirineLogoDrawable(currentLeg.getYatraAirlineCode(), context, childViewHolder.airlineLogo);
		childViewHolder.airlineName.setText(currentLeg.getAirlineName());
		childViewHolder.flightCode.setText(FlightTextFormatter.formatFlightCode(currentLeg.getFlightCode(), currentLeg.getAirlineCode()));
		// The stop overlay is blank on the journey's last segment. On earlier segments it shows
		// the stop duration before the next segment.
		int lastChild = (getGroup(groupPosition).getLegDetails().size() - 1);

		if (lastChild == childPosition) {
			childViewHolder.overlay.setText("");
		} else {
			childViewHolder.overlay.setText(FlightTextFormatter.formatflightOverlay(currentLeg.getStopDuration()));

		}
		// In web check-in mode, baggage text beginning with "0" is hidden. The transit-visa view
		// is made visible only when baggage data exists, and its text is replaced only when the
		// visa is non-null.
		if (currentLeg.getBaggage() != null) {
			if (showWebCheckIn && currentLeg.getBaggage().startsWith("0")) {
				childViewHolder.baggage.setVisibility(View.GONE);
			} else {
				childViewHolder.baggage.setVisibility(View.VISIBLE);
			}
			childViewHolder.transitVisa.setVisibility(View.VISIBLE);
			childViewHolder.baggage.setText(FlightTextFormatter.formatBaggageText(currentLeg.getBaggage()));
		} else {
			childViewHolder.baggage.setVisibility(View.GONE);
		}

		childViewHolder.airlinePnr.setText(FlightTextFormatter.formatAirlineGdsPnr(currentLeg.getAirlinePnr(), currentLeg.getGdsPnr()));

		int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		if (currentLeg.getVisa() != null) {
			childViewHolder.transitVisa.setText(currentLeg.getVisa());
		}

		// A segment with a layover shows the layover bar and hides the plain divider. Without a
		// layover the reverse holds; INVISIBLE keeps the space of the hidden view.
		if (currentLeg.getLayoverTime() != null) {
			childViewHolder.dividerLayout.setVisibility(View.VISIBLE);
			childViewHolder.dividerView.setVisibility(View.INVISIBLE);
			childViewHolder.layoverTime.setText("Layover Time: " + FlightTextFormatter.formatFlightDuration(currentLeg.getLayoverTime()));
		} else {
			childViewHolder.dividerLayout.setVisibility(View.INVISIBLE);
			childViewHolder.dividerView.setVisibility(View.VISIBLE);
		}
		return convertView;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// One child per segment, so a journey with no segments has no children.
		return legs.get(groupPosition).getLegDetails().size();
	}

	@Override
	public FlightLegInfo getGroup(int groupPosition) {
		return legs.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return legs.size();

	}

	@Override
	public long getGroupId(int groupPosition) {

		// Ids are positions. hasStableIds returns false, so the list does not rely on ids staying
		// the same across data changes.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupViewHolder groupViewHolder = null;

		if (convertView == null) {
			groupViewHolder = new GroupViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.review_flightitinerary_groupheaderlayout, null);
			groupViewHolder.originText = (TextView) convertView.findViewById(R.id.origin_textview);
			groupViewHolder.destinationText = (TextView) convertView.findViewById(R.id.destination_textview);
			groupViewHolder.groupIndicator = (ImageView) convertView.findViewById(R.id.groupindicator_imageview);
			groupViewHolder.subheaderText = (FontFitTextView) convertView.findViewById(R.id.subheader_textview);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}

		// The indicator is only ever hidden here and never made visible again, so a recycled
		// header keeps whatever visibility it had.
		if (!indicatorEnabled) {
			groupViewHolder.groupIndicator.setVisibility(View.INVISIBLE);
		}

		FlightLegInfo currentLeg = getGroup(groupPosition);

		groupViewHolder.originText.setText(currentLeg.getDepartureCity());
		groupViewHolder.destinationText.setText(currentLeg.getArrivalCity());
		if (showWebCheckIn) {
			groupViewHolder.subheaderText.setText(FlightTextFormatter.formatNoStops(currentLeg.getStop()));
		} else {
			// The raw class "special", in any case, is shown as "Premium Economy". The " | "
			// separator is added only when the class is non-empty and not the text "null".
			String travelClass = "";
			if ("special".equalsIgnoreCase(currentLeg.getTravelClass())) {
				travelClass = "Premium Economy";
			} else {
				travelClass = currentLeg.getTravelClass();
			}
			travelClass = TextUtils.isEmpty(travelClass) || travelClass.equals("null") ? travelClass
					: travelClass + " | ";

			// For class "Economy" the line reads "Economy | " followed by the fare type, the
			// formatted stop count, and "Duration " with the formatted total duration, each part
			// separated by " | ".
			groupViewHolder.subheaderText.setText(travelClass + currentLeg.getFareType() + " | "
					+ FlightTextFormatter.formatNoStops(currentLeg.getStop()) + " | "
					+ "Duration" + " " + FlightTextFormatter.formatFlightDuration(currentLeg.getTotalDuration()));
		}

		// The selected state follows isExpanded, so a state-list drawable can show the expanded or
		// collapsed arrow.
		groupViewHolder.groupIndicator.setSelected(isExpanded);

		return convertView;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every segment row is selectable, so the list can deliver child clicks.
		return true;
	}

	private static class GroupViewHolder {
		TextView originText;
		TextView destinationText;
		ImageView groupIndicator;
		FontFitTextView subheaderText;
	}

	private static class ChildViewHolder {
		TextView airlineName;
		ImageView airlineLogo;
		TextView arrivalDate;
		TextView arrivalTime;
		TextView arrivalTerminal;
		TextView baggage;
		TextView departDate;
		TextView departTerminal;
		TextView departTime;
		TextView duration;
		TextView transitVisa;
		TextView destinationText;
		TextView overlay;
		LinearLayout handBaggageLayout;
		TextView airlinePnr;
		TextView confirmed;
		TextView originText;
		TextView flightCode;
		TextView viaCity;
		TextView fareRule;
		TextView webCheckIn;
		TextView layoverTime;
		View dividerView;
		RelativeLayout dividerLayout;
		ImageView handBaggageInfo;
	}

	/**
	 * Takes effect when group headers are next bound. Setting it to true does not reveal an
	 * indicator already hidden on a recycled header.
	 */
	public void setIndicatorEnabled(boolean value) {
		indicatorEnabled = value;
	}

	public boolean getIndicatorEnabled() {
		return indicatorEnabled;
	}
}
