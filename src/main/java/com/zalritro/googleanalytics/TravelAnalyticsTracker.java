/*
 * Turns raw travel-app analytics maps into named events with readable parameter keys for flights,
 * hotels and buses. trackEvent picks a product branch from the "prodcut_name" value. A dispatch
 * method then picks a screen handler from "activity_name". Each handler checks "method_name",
 * refills the shared eventParams field and passes it to the abstract sendEvent with an action
 * name. The lifecycle and screen hooks are empty here. Most date fields are copied as given, but
 * when the instance is a MoEngageTracker, epoch or reformatted values are sent instead.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Abstract only because of sendEvent, which is the single exit point for every event this class
 * builds. A subclass decides how the finished parameter map and action name are delivered. Every
 * other member is concrete, and the lifecycle overrides have empty bodies.
 */
public abstract class TravelAnalyticsTracker extends AnalyticsLifecycleListener {

	/**
	 * Not read or written anywhere in this class. It is protected, so only subclasses or
	 * same-package code can set or use it.
	 */
	protected Context context;
	/**
	 * Output map shared by every handler. Each matching branch clears it, refills it and hands
	 * this same instance to sendEvent, so the next event overwrites whatever an earlier call left
	 * in it. Inside the handlers the parameter is also named eventParams, so the bare name is
	 * always the caller's input and this.eventParams is always the output.
	 */
	private HashMap<String, Object> eventParams = new HashMap<String, Object>();

	/**
	 * Empty body, so initialization through this class stores nothing. The context field stays
	 * untouched, and the tracker and application arguments are dropped.
	 */
	@Override
	public void initialize(Context context, Tracker tracker, Application app) {

	}

	/**
	 * Empty body. No identifiers are merged into any event by this class.
	 */
	@Override
	public void syncIdentifiers(HashMap<String, Object> eventParams,
			String activityName) {

	}

	@Override
	public void onActivityCreated(Activity arg0) {
	}

	@Override
	public void onActivityResumed(Activity arg0) {
	}

	@Override
	public void onSaveState(Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity arg0) {

	}

	@Override
	public void onActivityStopped(Activity arg0) {
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
	}

	/**
	 * Three-level routing. First, "prodcut_name" selects flights, hotels or "Bus". Then
	 * "activity_name" selects a screen handler. Finally, "method_name" decides whether an event is
	 * built. A product value that matches none of the three literals sends nothing. Because the
	 * whole chain runs inside the try, a null map, a failed cast, a missing nested map or an
	 * exception from sendEvent drops only that one event and never reaches the caller.
	 */
	@Override
	public void trackEvent(HashMap<String, Object> eventParams) {

		try {
			// The product values are case-sensitive literals: "flights" and "hotels" are lower
			// case, while "Bus" is capitalised. A caller passing "bus" or "Flights" gets no event.
			if(eventParams.get("prodcut_name")=="flights") {
				dispatchFlightActivityEvent(eventParams);
			}
			else if(eventParams.get("prodcut_name")=="hotels") {
				dispatchHotelActivityEvent(eventParams);
			}
			else if(eventParams.get("prodcut_name")=="Bus")
			{
				dispatchBusActivityEvent(eventParams);
			}
		} catch (Exception e) {
			// The exception is printed and not rethrown, so trackEvent always returns normally.
			e.printStackTrace();
		}

	}

	/**
	 * Empty body, so screen views routed here produce no event.
	 */
	@Override
	public void trackScreen(HashMap<String, Object> eventParams) {

	}

	/**
	 * Receives the shared this.eventParams map and an action string. In every call below, the
	 * action equals the literal that matched in the handler. A subclass should copy what it needs
	 * before returning, because the next tracked event clears and refills the same map. Any
	 * exception it throws is caught and printed in trackEvent.
	 */
	public abstract void sendEvent(HashMap<String, Object> eventParams,String Action) throws Exception;


	/**
	 * Maps eight bus screen names to their handlers. The names must match exactly, including mixed
	 * casing such as "Bus Payment Page" against "Bus Review page". An unknown activity name falls
	 * through every branch, and no event is sent.
	 */
	private void dispatchBusActivityEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("activity_name")=="Bus booking engine page") {
			sendBusSearchEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus SRP page") {
			sendBusSrpEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus Review page") {
			sendBusReviewEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus Payment Page") {
			sendBusPaymentEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus confirm booking page") {
			sendBusBookingDoneEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus SeatMap page") {
			sendBusSeatMapEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus Travelers details page") {
			sendBusTravelerDetailsEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="Bus Dropping Point") {
			sendBusDroppingEvent(eventParams);
		}
	}
	/**
	 * Sends the seat-map proceed event. Unlike the search, results, review, payment and booking
	 * handlers, it has no MoEngageTracker branch: the departure date always comes from the plain
	 * "date" input key.
	 */
	private void sendBusSeatMapEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("method_name") == "bus seat map proceed btn click")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Number of  seats ", eventParams.get("no_of_seats"));
			this.eventParams.put("Bus Departure Date", eventParams.get("date"));
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("no of seats left",eventParams.get("no of seats left"));
			this.eventParams.put("duration", eventParams.get("duration"));
			this.eventParams.put("bus id", eventParams.get("bus id"));
			this.eventParams.put("operator name", eventParams.get("operator name"));
			sendEvent(this.eventParams,"bus seat map proceed btn click");
		}
	}
	/**
	 * Builds the results-list selection event. Origin, destination and seat count come first, then
	 * the departure date, whose source depends on the tracker subclass. After that come the trip
	 * times, amount, seats left, duration, bus id and operator name, each copied unchanged from
	 * the same-named or underscored input key.
	 */
	private void sendBusSrpEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name") == "Bus Selected from srp")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Number of  seats ", eventParams.get("no_of_seats"));
			// For a MoEngageTracker instance the same output key "Bus Departure Date" is filled
			// from "bus_departure_date_epoch" instead. If that input key is absent, the value is
			// null rather than a fallback to the plain date.
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date"));

			}
			else
			{
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date_epoch"));
			}
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("no of seats left",eventParams.get("no of seats left"));
			this.eventParams.put("duration", eventParams.get("duration"));
			this.eventParams.put("bus id", eventParams.get("bus id"));
			this.eventParams.put("operator name", eventParams.get("operator name"));
			sendEvent(this.eventParams,"Bus Selected from srp");
		}
	}
	/**
	 * Builds the review-done event. Several input keys here differ from the output keys and from
	 * the keys other bus handlers read, for example "bus_id" rather than "bus id", and "droping
	 * point" with a double space. A caller must supply these exact spellings, or the value arrives
	 * as null.
	 */
	private void sendBusReviewEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name") == "Bus review done")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Number of  seats ", eventParams.get("no_of_seats"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date"));
			}
			else
			{
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date_epoch"));
			}
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("bus operator name", eventParams.get("bus operator name"));
			this.eventParams.put("no_of_seats left", eventParams.get("no_of_seats"));
			// This key is always the raw "bus_departure_date" value, even for a MoEngageTracker
			// instance. So in that case the event carries both the epoch form under "Bus Departure
			// Date" and the raw form here.
			this.eventParams.put("bus_departure_date", eventParams.get("bus_departure_date"));
			this.eventParams.put("boarding time", eventParams.get("boarding time"));
			this.eventParams.put("boarding address", eventParams.get("boarding address"));
			this.eventParams.put("dropping address", eventParams.get("droping  point"));
			this.eventParams.put("dropping time", eventParams.get("dropping  point time"));
			this.eventParams.put("booking id", eventParams.get("booking id"));
			this.eventParams.put("discount", eventParams.get("discount"));
			this.eventParams.put("date", eventParams.get("date"));
			this.eventParams.put("bus id", eventParams.get("bus_id"));
			this.eventParams.put("promo code", eventParams.get("promo code"));
			sendEvent(this.eventParams,"Bus review done");
		}
	}
	/**
	 * Handles two method names with two separate if blocks rather than else-if. Since
	 * "method_name" holds one value, at most one of them matches per call, so one call still sends
	 * at most one event.
	 */
	private void sendBusPaymentEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name") == "Bus Payment Done")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Number of  seats ", eventParams.get("no_of_seats"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date"));

			}
			else
			{
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date_epoch"));
			}
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("Super PNR", eventParams.get("super_pnr"));
			this.eventParams.put("Payment Method", eventParams.get("payment_method"));
			sendEvent(this.eventParams,"Bus Payment Done");
		}
		// Status variant with a smaller payload. The total comes from "total_amount", not
		// "bus_final_amount" as in the payment-done branch, and "param1" is forwarded under its
		// own name.
		if(eventParams.get("method_name") == "Bus Payment Status")
		{
			this.eventParams.clear();
			this.eventParams.put("param1", eventParams.get("param1"));
			this.eventParams.put("Total Amount", eventParams.get("total_amount"));
			this.eventParams.put("Super PNR", eventParams.get("super_pnr"));
			this.eventParams.put("Payment Method", eventParams.get("payment_method"));
			sendEvent(this.eventParams,"Bus Payment Status");
		}
	}
	/**
	 * Builds the booking-done event. The seat-count output key here is "Number of  seats" without
	 * the trailing space that the search, results, review, payment and seat-map handlers use, so a
	 * receiver sees two distinct keys. The payment mode is read from "bus_payment_method", while
	 * the payment handler reads "payment_method".
	 */
	private void sendBusBookingDoneEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name") == "Bus Booking Done")
		{
			this.eventParams.clear();
			this.eventParams.put("Number of  seats", eventParams.get("no_of_seats"));
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date"));
			}
			else
			{
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date_epoch"));
			}
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("Super PNR", eventParams.get("super_pnr"));
			this.eventParams.put("Payment Mode", eventParams.get("bus_payment_method"));
			this.eventParams.put("date", eventParams.get("date"));
			this.eventParams.put("dropping address", eventParams.get("dropping address"));
			this.eventParams.put("boarding address", eventParams.get("boarding address"));
			this.eventParams.put("boarding time", eventParams.get("boarding time"));
			this.eventParams.put("dropping time", eventParams.get("dropping time"));
			this.eventParams.put("bus id", eventParams.get("bus id"));
			this.eventParams.put("bus operator name", eventParams.get("bus operator name"));
			this.eventParams.put("bus_arrival_time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("promo code", eventParams.get("promo code"));
			this.eventParams.put("discount", eventParams.get("discount"));
			sendEvent(this.eventParams, "Bus Booking Done");
		}
	}

	/**
	 * Bus search event. The luxury filter is sent twice: once from "is_luxury_bus" and once from
	 * "is_luxury_bus_boolean". This lets a receiver use either the display form or the boolean
	 * form, whichever the caller supplies.
	 */
	private void sendBusSearchEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="bus_search_button_click") {
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Number of  seats ", eventParams.get("no_of_seats"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date"));

			}
			else
			{
				this.eventParams.put("Bus Departure Date", eventParams.get("bus_departure_date_epoch"));
			}
			this.eventParams.put("Luxury Bus Only", eventParams.get("is_luxury_bus"));
			this.eventParams.put("Luxury_Bus_Only_Boolean", eventParams.get("is_luxury_bus_boolean"));
			sendEvent(this.eventParams, "bus_search_button_click");
		}
	}
	/**
	 * Covers five flight result-screen actions: results received, banner click, flight selection,
	 * WebSocket timing and polling timing. Each branch clears the output map first. So switching
	 * from one action to another never carries keys across, even though several branches share key
	 * names such as "Origin" or "isSuccess".
	 */
	private void sendFlightSearchEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Flight received results")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("param1"));
			this.eventParams.put("Destination", eventParams.get("param2"));
			this.eventParams.put("Trip type", eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult Count",eventParams.get("param5"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Departure Date",  eventParams.get("param6"));
				this.eventParams.put("Return Date",  eventParams.get("param7"));
			}
			else
			{
				// The value must be a java.util.Date or null, otherwise the cast throws and
				// trackEvent drops the event. String.valueOf gives Date.toString text in the form
				// "EEE MMM dd HH:mm:ss zzz yyyy", which matches formatFlightDate's second pattern.
				// A null value becomes the text "null", which neither pattern parses, so "null" is
				// what gets stored.
				this.eventParams.put("Departure Date",  formatFlightDate(String.valueOf((Date)eventParams.get("departDateEpoch"))));
				// The return date is added only when an epoch value exists; a null Date yields the
				// text "null" here. So in a MoEngageTracker event the key is absent for a one-way
				// search, instead of holding "null".
				if(!String.valueOf((Date)eventParams.get("returnDateEpoch")).equalsIgnoreCase("null"))
				this.eventParams.put("Return Date",  formatFlightDate(String.valueOf((Date)eventParams.get("returnDateEpoch"))));
			}

			// The remaining counts and codes are copied for both tracker kinds. Here the child and
			// infant counts come from param8 and param9, while the review and payment handlers
			// read them from param6 and param7.
			this.eventParams.put("Number of child Count", eventParams.get("param8"));
			this.eventParams.put("Number of infant Count", eventParams.get("param9"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param10"));
			this.eventParams.put("Origin City Code", eventParams.get("param_origin_city_code"));
			this.eventParams.put("Destination City Code", eventParams.get("param_dest_city_code"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			sendEvent(this.eventParams,"Flight received results");
		}
		else if(eventParams.get("method_name")=="flightSRPBannerClick")
		{
			this.eventParams.clear();
			// The banner event carries only this one parameter, taken from param1.
			this.eventParams.put("Flight SRP Banner", eventParams.get("param1"));
			sendEvent(this.eventParams,"flightSRPBannerClick");
		}
		else if(eventParams.get("method_name")=="FlightSelectClick")
		{
			this.eventParams.clear();
			// The selection event reads the trip basics from the same param1 to param10 slots as
			// the results event. The dates are always copied as given, with no MoEngageTracker
			// branch. Per-leg airline, price, fare and date details come from input keys spelled
			// exactly like their output keys.
			this.eventParams.put("Origin", eventParams.get("param1"));
			this.eventParams.put("Destination", eventParams.get("param2"));
			this.eventParams.put("Trip type", eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult Count",eventParams.get("param5"));
			this.eventParams.put("Number of child Count", eventParams.get("param8"));
			this.eventParams.put("Number of infant Count", eventParams.get("param9"));
			this.eventParams.put("Departure Date", 	 eventParams.get("param6"));
			this.eventParams.put("Return Date",  eventParams.get("param7"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param10"));
			this.eventParams.put("Origin City Code", eventParams.get("param_origin_city_code"));
			this.eventParams.put("Destination City Code", eventParams.get("param_dest_city_code"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("Departure Flight Airlines", eventParams.get("Departure Flight Airlines"));
			this.eventParams.put("Returning Flight Airlines", eventParams.get("Returning Flight Airlines"));
			this.eventParams.put("Departure Flight Price", eventParams.get("Departure Flight Price"));
			this.eventParams.put("Returning Flight Price", eventParams.get("Returning Flight Price"));
			this.eventParams.put("Total Price", eventParams.get("Total Price"));
			this.eventParams.put("Fare Type", eventParams.get("Fare Type"));
			this.eventParams.put("Departing Arrival Date", eventParams.get("Departing Arrival Date"));
			this.eventParams.put("Returning Arrival Date", eventParams.get("Returning Arrival Date"));
			this.eventParams.put("Departing Depart Date", eventParams.get("Departing Depart Date"));
			this.eventParams.put("Returning Depart Date", eventParams.get("Returning Depart Date"));
			this.eventParams.put("depart_flight_id", eventParams.get("depart_flight_id"));
			this.eventParams.put("return_flight_id", eventParams.get("return_flight_id"));
			sendEvent(this.eventParams,"FlightSelectClick");
		}
		else if(eventParams.get("method_name")=="FlightWebSocketTriggered")
		{
			this.eventParams.clear();
			// The channel, screen, login and trip context keys are copied first. The polling
			// branch below copies the same six context keys, so a receiver can compare both timing
			// events on the same dimensions.
			this.eventParams.put("channel", eventParams.get("channel"));
			this.eventParams.put("screen_name", eventParams.get("screen_name"));
			this.eventParams.put("login_status", eventParams.get("login_status"));
			this.eventParams.put("user_type", eventParams.get("user_type"));
			this.eventParams.put("trip_type", eventParams.get("trip_type"));
			this.eventParams.put("lob", eventParams.get("lob"));


			// Timing and outcome of the WebSocket call, all copied unchanged. The input key
			// spellings, such as "websocket_chunk_receving", must match exactly, or the value is
			// null.
			this.eventParams.put("websocket_open_time", eventParams.get("websocket_open_time"));
			this.eventParams.put("websocket_chunk_receving", eventParams.get("websocket_chunk_receving"));
			this.eventParams.put("websocket_close_time", eventParams.get("websocket_close_time"));
			this.eventParams.put("isSuccess", eventParams.get("isSuccess"));
			this.eventParams.put("web_socket_code", eventParams.get("web_socket_code"));
			this.eventParams.put("web_socket_reason", eventParams.get("web_socket_reason"));
			this.eventParams.put("isWebSocketCall", eventParams.get("isWebSocketCall"));

			sendEvent(this.eventParams,"FlightWebSocketTriggered");
		}
		else if(eventParams.get("method_name")=="FlightPrestoTriggered")
		{
			this.eventParams.clear();
			this.eventParams.put("channel", eventParams.get("channel"));
			this.eventParams.put("screen_name", eventParams.get("screen_name"));
			this.eventParams.put("login_status", eventParams.get("login_status"));
			this.eventParams.put("user_type", eventParams.get("user_type"));
			this.eventParams.put("trip_type", eventParams.get("trip_type"));
			this.eventParams.put("lob", eventParams.get("lob"));

			// Timing and outcome of the polling call. The open-time and close-time keys are
			// spelled differently ("presto_" against "prestro_"), and each must be supplied
			// exactly as written.
			this.eventParams.put("presto_open_time", eventParams.get("presto_open_time"));
			this.eventParams.put("prestro_close_time", eventParams.get("prestro_close_time"));
			this.eventParams.put("isSuccess", eventParams.get("isSuccess"));
			this.eventParams.put("isPrestoCall", eventParams.get("isPrestoCall"));
			this.eventParams.put("pollingId", eventParams.get("pollingId"));
			this.eventParams.put("presto_code", eventParams.get("presto_code"));
			this.eventParams.put("presto_reason", eventParams.get("presto_reason"));

			sendEvent(this.eventParams,"FlightPrestoTriggered");
		}
	}

	/**
	 * Converts a date string into UTC text such as "...T04:30:00.000Z". It first tries an ISO-like
	 * form with a numeric offset, then the Date.toString form. If neither parses, it returns the
	 * input text unchanged. A parse failure is printed, not thrown, so the caller always gets a
	 * string back, and a null argument comes back as "null".
	 */
	private String formatFlightDate(String date) {
		Date date1 = null;

		try {
			// Matches text like "yyyy-MM-ddTHH:mm" followed by an RFC 822 offset such as +0530.
			// Seconds are not part of the pattern, so text that continues past the minutes is
			// parsed only up to the offset position and may fail.
			date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").parse(String.valueOf(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The second parse runs only if the first produced no Date. So a string that matches the
		// ISO-like form never reaches the English Date.toString pattern.
		if(date1==null)
			try {
				// Locale.ENGLISH is needed because Date.toString always writes English day and
				// month names. A device locale with other month names would otherwise fail to
				// parse that text.
				date1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZ yyyy", Locale.ENGLISH).parse(String.valueOf(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if(date1!=null)
			{
				// The output always ends in a literal 'Z' with milliseconds. Because the zone is
				// set to UTC on the next line, the time really is UTC. For example, an input of
				// 10:00 at +0530 is written as 04:30:00.000Z.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

				return dateFormat.format(date1);
			}
		// The fallback when neither pattern parses. The original text, or "null" for a null
		// argument, is passed through, so an unparseable date still reaches the event unchanged.
		return String.valueOf(date);
	}


	/**
	 * Builds the review event. The non-MoEngage dates come from param8 and param9. For a
	 * MoEngageTracker instance they come from the take-off date-time strings run through
	 * formatFlightDate. A non-String take-off value fails the cast, and trackEvent then drops the
	 * event.
	 */
	private void sendFlightReviewEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Flight Review Trip Details")
		{
			this.eventParams.clear();
			this.eventParams.put("Origin", eventParams.get("param1"));
			this.eventParams.put("Destination", eventParams.get("param2"));
			this.eventParams.put("Trip type", eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult Count",eventParams.get("param5"));
			this.eventParams.put("Number of child Count", eventParams.get("param6"));
			this.eventParams.put("Number of infant Count", eventParams.get("param7"));

			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Departure Date", 	 eventParams.get("param8"));
				this.eventParams.put("Return Date",  eventParams.get("param9"));
			}
			else
			{
				this.eventParams.put("Departure Date", 	 formatFlightDate((String)(eventParams.get("param_origin_take_off_date_time"))));
				this.eventParams.put("Return Date",  formatFlightDate((String)(eventParams.get("param_dest_take_off_date_time"))));
			}


			this.eventParams.put("Total Amount",  eventParams.get("param10"));
			this.eventParams.put("Full Total Amount",  eventParams.get("param20"));
			this.eventParams.put("depart_flight_id", eventParams.get("depart_flight_id"));
			this.eventParams.put("return_flight_id", eventParams.get("return_flight_id"));
			this.eventParams.put("Departure_Flight_Price", eventParams.get("Departure_Flight_Price"));
			this.eventParams.put("Returning_Flight_Price", eventParams.get("Returning_Flight_Price"));
			this.eventParams.put("Super PNR Number", eventParams.get("param11"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param12"));
			this.eventParams.put("Origin City Code", eventParams.get("param_origin_city_code"));
			this.eventParams.put("Destination City Code", eventParams.get("param_dest_city_code"));
			this.eventParams.put("Departure Flight Take Off Time", eventParams.get("param_origin_take_off_date_time"));
			this.eventParams.put("Departure Flight Landing Time", eventParams.get("param_origin_landing_date_time"));
			// Return-leg times are added only when param9, the return date slot, is non-null and
			// its text is non-empty. A one-way trip therefore omits both keys entirely rather than
			// sending nulls. The same test is repeated in the payment and confirm handlers.
			if(eventParams.get("param9") !=null && !eventParams.get("param9").toString().isEmpty()) {
				this.eventParams.put("Return Flight Take Off Time",  eventParams.get("param_dest_take_off_date_time"));
				this.eventParams.put("Return Flight Landing Time",  eventParams.get("param_dest_landing_date_time"));
			}
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("Fare Type", eventParams.get("Fare_Type"));
			this.eventParams.put("total tax", eventParams.get("total_tax"));

			this.eventParams.put("Departing Depart Date", eventParams.get("Departing Depart Date"));
			this.eventParams.put("Returning Depart Date", eventParams.get("Returning Depart Date"));

			// The opt-in flags and promo values are copied as given. Each input key uses
			// underscores, while its output key uses spaces.
			this.eventParams.put("Yatra Prime Enabled", eventParams.get("Yatra_Prime_Enabled"));
			this.eventParams.put("Cancellation Protection", eventParams.get("Cancellation_Protection"));
			this.eventParams.put("Travel Insurance opted", eventParams.get("Travel_Insurance_opted"));
			this.eventParams.put("Promo code", eventParams.get("Promo_code"));
			this.eventParams.put("Promo Discount", eventParams.get("Promo_Discount"));

			this.eventParams.put("Departing Arrival Date", eventParams.get("Departing Arrival Date"));
			this.eventParams.put("Returning Arrival Date", eventParams.get("Returning Arrival Date"));


			this.eventParams.put("Carbon Emission opted", eventParams.get("Carbon_Emission_opted"));
			this.eventParams.put("Departure Flight Airlines", eventParams.get("Departure_Flight_Airlines"));
			this.eventParams.put("Returning Flight Airlines", eventParams.get("Returning_Flight_Airlines"));
			sendEvent(this.eventParams, "Flight Review Trip Details");
		}

	}

	/**
	 * Add-on screen event. It has no origin, destination or date fields, only trip type, counts,
	 * totals and the add-on choices and prices. Both "Promo Discount" and "Discount" are filled
	 * from the same "Promo_Discount" input, so they always carry equal values.
	 */
	private void sendFlightAddOnEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="flight addon proceed btn click")
		{
			this.eventParams.clear();
			this.eventParams.put("Trip type", eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult Count",eventParams.get("param5"));
			this.eventParams.put("Number of child Count", eventParams.get("param6"));
			this.eventParams.put("Number of infant Count", eventParams.get("param7"));
			this.eventParams.put("Total Amount",  eventParams.get("param10"));
			this.eventParams.put("Super PNR Number", eventParams.get("param11"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param12"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("Fare Type", eventParams.get("Fare_Type"));
			this.eventParams.put("total tax", eventParams.get("total_tax"));
			this.eventParams.put("Yatra Prime Enabled", eventParams.get("Yatra_Prime_Enabled"));
			this.eventParams.put("Travel Insurance opted", eventParams.get("Travel_Insurance_opted"));
			this.eventParams.put("Promo code", eventParams.get("Promo_code"));
			this.eventParams.put("Promo Discount", eventParams.get("Promo_Discount"));
			this.eventParams.put("Carbon Emission opted", eventParams.get("Carbon_Emission_opted"));
			this.eventParams.put("Excess baggage opted", eventParams.get("Excess baggage opted"));
			this.eventParams.put("Discount", eventParams.get("Promo_Discount"));
			this.eventParams.put("Meal Price", eventParams.get("Meal Price"));
			this.eventParams.put("Excess Baggage Price", eventParams.get("Excess Baggage Price"));
			this.eventParams.put("Seat Price", eventParams.get("Seat Price"));
			this.eventParams.put("Travel Insurance price", eventParams.get("Travel Insurance price"));
			this.eventParams.put("Carbon Emission price", eventParams.get("Carbon Emission price"));
			this.eventParams.put("Seat opted", eventParams.get("Seat opted"));
			this.eventParams.put("Meal opted", eventParams.get("Meal opted"));


			sendEvent(this.eventParams, "flight addon proceed btn click");
		}

	}

	/**
	 * Covers the payment action and the payment-status action. In the non-MoEngage branch the
	 * count keys and "Return  Date" contain double spaces. The MoEngage branch writes "Return
	 * Date" with one space, so a receiver sees a different return-date key depending on the
	 * tracker subclass.
	 */
	private void sendFlightPaymentEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="flight payment")
		{
			this.eventParams.clear();

			this.eventParams.put("Origin", eventParams.get("param1"));
			this.eventParams.put("Destination", eventParams.get("param2"));
			this.eventParams.put("Trip type", eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult  Count", eventParams.get("param5"));
			this.eventParams.put("Number of child  Count", eventParams.get("param6"));
			this.eventParams.put("Number of infant  Count", eventParams.get("param7"));
			
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Departure Date", eventParams.get("param8"));
				this.eventParams.put("Return  Date", eventParams.get("param9"));
			}
			else
			{
				this.eventParams.put("Departure Date", formatFlightDate((String)(eventParams.get("param_origin_take_off_date_time"))));
				this.eventParams.put("Return Date",  formatFlightDate((String)(eventParams.get("param_dest_take_off_date_time"))));
			}
			
			// Payment slots param10 to param14 hold amount, insurance, PNR, payment method and
			// traveller count. The confirm handler reads the PNR and amount from named keys
			// instead ("super_pnr", "total_revenue").
			this.eventParams.put("Total Amount", eventParams.get("param10"));
			this.eventParams.put("Insurance",eventParams.get("param11"));
			this.eventParams.put("Super PNR Number", eventParams.get("param12"));
			this.eventParams.put("Payment Method", eventParams.get("param13"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param14"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("Origin City Code", eventParams.get("param_origin_city_code"));
			this.eventParams.put("Destination City Code", eventParams.get("param_dest_city_code"));

			this.eventParams.put("Departure Flight Take Off Time", eventParams.get("param_origin_take_off_date_time"));
			this.eventParams.put("Departure Flight Landing Time", eventParams.get("param_origin_landing_date_time"));
			if(eventParams.get("param9") !=null && !eventParams.get("param9").toString().isEmpty()) {
				this.eventParams.put("Return Flight Take Off Time",  eventParams.get("param_dest_take_off_date_time"));
				this.eventParams.put("Return Flight Landing Time",  eventParams.get("param_dest_landing_date_time"));
			}
			sendEvent(this.eventParams,"flight payment");
		}
		else if(eventParams.get("method_name")=="Flight payment status")
		{
			// Status event with four fields. "param1" is forwarded under its own name, and "Total
			// Amount" is read from an input key spelled the same way.
			this.eventParams.clear();
			this.eventParams.put("param1", eventParams.get("param1"));
			this.eventParams.put("paymentMode", eventParams.get("paymentMode"));
			this.eventParams.put("ttid", eventParams.get("ttid"));
			this.eventParams.put("Total Amount",eventParams.get("Total Amount"));
			sendEvent(this.eventParams,"Flight payment status");
		}

	}

	/**
	 * Booking-confirmed event, the largest flight payload. It adds the device id and a transaction
	 * id read from "transcation_id". Taxes come from "taxes" and the promo values from lower-case
	 * "promo_code" and "discount", unlike the review handler's "total_tax", "Promo_code" and
	 * "Promo_Discount".
	 */
	private void sendFlightConfirmEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="flight confirm values")
		{
			this.eventParams.clear();
			this.eventParams.put("device_id",eventParams.get("device_id"));
			this.eventParams.put("Origin", eventParams.get("param1"));
			this.eventParams.put("Destination", eventParams.get("param2"));
			this.eventParams.put("Trip type",  eventParams.get("param3"));
			this.eventParams.put("Class", eventParams.get("param4"));
			this.eventParams.put("Number of adult Count", eventParams.get("param5"));
			this.eventParams.put("Number of child Count", eventParams.get("param6"));
			this.eventParams.put("Number of infant Count", eventParams.get("param7"));
			if(!(this instanceof MoEngageTracker)) {
				this.eventParams.put("Departure Date", 	 eventParams.get("param8"));
				this.eventParams.put("Return Date",  eventParams.get("param9"));
			}
			else
			{
				this.eventParams.put("Departure Date", 	 formatFlightDate((String)(eventParams.get("param_origin_take_off_date_time"))));
				this.eventParams.put("Return Date",  formatFlightDate((String)(eventParams.get("param_dest_take_off_date_time"))));
			}
			
			this.eventParams.put("Total Amount",  eventParams.get("total_revenue"));
			this.eventParams.put("Insurance", eventParams.get("param11"));
			this.eventParams.put("Super PNR Number", eventParams.get("super_pnr"));

			this.eventParams.put("Payment Method", eventParams.get("param13"));
			this.eventParams.put("Total Number of travellers", eventParams.get("param14"));
			this.eventParams.put("Flight type", eventParams.get("flight_type"));
			this.eventParams.put("TranscationID", eventParams.get("transcation_id"));

			this.eventParams.put("Origin City Code", eventParams.get("param_origin_city_code"));
			this.eventParams.put("Destination City Code", eventParams.get("param_dest_city_code"));

			this.eventParams.put("Departure Flight Take Off Time", eventParams.get("param_origin_take_off_date_time"));
			this.eventParams.put("Departure Flight Landing Time", eventParams.get("param_origin_landing_date_time"));
			if(eventParams.get("param9") !=null && !eventParams.get("param9").toString().isEmpty()) {
				this.eventParams.put("Return Flight Take Off Time",  eventParams.get("param_dest_take_off_date_time"));
				this.eventParams.put("Return Flight Landing Time",  eventParams.get("param_dest_landing_date_time"));
			}
			this.eventParams.put("Fare Type", eventParams.get("Fare_Type"));
			this.eventParams.put("total tax", eventParams.get("taxes"));

			this.eventParams.put("Yatra Prime Enabled", eventParams.get("Yatra_Prime_Enabled"));
			this.eventParams.put("Cancellation Protection", eventParams.get("Cancellation_Protection"));
			this.eventParams.put("Travel Insurance opted", eventParams.get("Travel_Insurance_opted"));
			this.eventParams.put("Promo code", eventParams.get("promo_code"));
			this.eventParams.put("Promo Discount", eventParams.get("discount"));

			this.eventParams.put("Carbon Emission opted", eventParams.get("Carbon_Emission_opted"));
			this.eventParams.put("Departure Flight Airlines", eventParams.get("Departure_Flight_Airlines"));
			this.eventParams.put("Returning Flight Airlines", eventParams.get("Returning_Flight_Airlines"));
			this.eventParams.put("depart_flight_id", eventParams.get("depart_flight_id"));
			this.eventParams.put("return_flight_id", eventParams.get("return_flight_id"));
			this.eventParams.put("Departing Arrival Date", eventParams.get("Departing Arrival Date"));
			this.eventParams.put("Departing Depart Date", eventParams.get("Departing Depart Date"));
			this.eventParams.put("Returning Depart Date", eventParams.get("Returning Depart Date"));
			this.eventParams.put("Returning Arrival Date", eventParams.get("Returning Arrival Date"));
			sendEvent(this.eventParams, "flight confirm values");
		}

	}

	/**
	 * Traveller-screen pay click. This handler is reached only through the "flights" product
	 * branch, so the LOB value copied from "prodcut_name" is always "flights" here.
	 */
	private void sendFlightPassengerPayEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("method_name")=="flight pay btn click")
		{
			this.eventParams.clear();
			this.eventParams.put("LOB",eventParams.get("prodcut_name"));
			this.eventParams.put("Booking ID", eventParams.get("Booking ID"));
			this.eventParams.put("Total Amount", eventParams.get("Total Amount"));
            this.eventParams.put("Total Number of Travellers", eventParams.get("Number Of Travellers"));
			this.eventParams.put("flight_type", eventParams.get("flight_type"));
            sendEvent(this.eventParams, "flight pay btn click");
		}
	}

	/**
	 * Bus traveller-details pay click with the same four output keys as the flight and hotel pay
	 * clicks. It is reached only through the "Bus" product branch, so LOB here always holds "Bus".
	 */
	private void sendBusTravelerDetailsEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("method_name") == "bus traveler details proceed to pay")
		{
			this.eventParams.clear();
			this.eventParams.put("LOB",eventParams.get("prodcut_name"));
			this.eventParams.put("Booking ID", eventParams.get("Booking ID"));
			this.eventParams.put("Total Amount", eventParams.get("Total Amount"));
			this.eventParams.put("Total Number of Travellers", eventParams.get("Number Of Travellers"));

			sendEvent(this.eventParams, "bus traveler details proceed to pay");
		}
	}

	/**
	 * Dropping-point event. The seat count under "Number of seats" comes from "no_of_seats_left",
	 * and the remaining input keys use underscores, for example "operator_name" rather than the
	 * "operator name" read by the seat-map handler.
	 */
	private void sendBusDroppingEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("method_name") == "bus dropping proceed")
		{
			this.eventParams.clear();
			this.eventParams.put("Number of seats", eventParams.get("no_of_seats_left"));
			this.eventParams.put("Origin", eventParams.get("bus_origin"));
			this.eventParams.put("Destination", eventParams.get("bus_destination"));
			this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
			this.eventParams.put("Date", eventParams.get("date"));
			this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
			this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
			this.eventParams.put("duration", eventParams.get("duration"));
			this.eventParams.put("bus_id", eventParams.get("bus_id"));
			this.eventParams.put("operator_name", eventParams.get("operator_name"));
			this.eventParams.put("boarding_point_address", eventParams.get("boarding_point_address"));
			this.eventParams.put("boarding_point_time", eventParams.get("boarding_point_time"));
			this.eventParams.put("dropping_point_time", eventParams.get("dropping_point_time"));
			this.eventParams.put("dropping_point_address", eventParams.get("dropping_point_address"));

			sendEvent(this.eventParams, "bus dropping proceed");
		}
	}

	/**
	 * Same payload as the dropping-point event minus the two dropping fields. It sends the action
	 * "bus boarding proceed" when "method_name" matches it.
	 */
	private void sendBusBoardingEvent(HashMap<String, Object> eventParams) throws Exception{


	if(eventParams.get("method_name") == "bus boarding proceed")
	{
		this.eventParams.clear();
		this.eventParams.put("Number of seats", eventParams.get("no_of_seats_left"));
		this.eventParams.put("Origin", eventParams.get("bus_origin"));
		this.eventParams.put("Destination", eventParams.get("bus_destination"));
		this.eventParams.put("Total Amount", eventParams.get("bus_final_amount"));
		this.eventParams.put("Date", eventParams.get("date"));
		this.eventParams.put("Bus Departure Time", eventParams.get("bus_departure_time"));
		this.eventParams.put("Bus Arrival Time", eventParams.get("bus_arrival_time"));
		this.eventParams.put("duration", eventParams.get("duration"));
		this.eventParams.put("bus_id", eventParams.get("bus_id"));
		this.eventParams.put("operator_name", eventParams.get("operator_name"));
		this.eventParams.put("boarding_point_address", eventParams.get("boarding_point_address"));
		this.eventParams.put("boarding_point_time", eventParams.get("boarding_point_time"));

		sendEvent(this.eventParams, "bus boarding proceed");
	}
}

	/**
	 * Maps six flight screen names to handlers. A handler is chosen only by activity, and then
	 * sends nothing unless "method_name" is one it recognises. So a known screen with an unknown
	 * action still produces no event.
	 */
	private void dispatchFlightActivityEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("activity_name")=="FlightSearchResultsActivity") {
			sendFlightSearchEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="FlightReviewActivity"){
			sendFlightReviewEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="FlightAddOnServicesActivity"){
			sendFlightAddOnEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="PaymentOptionsActivity") {
			sendFlightPaymentEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="TicketConfirmedActivity"){
			sendFlightConfirmEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="PassengerActivity"){
			sendFlightPassengerPayEvent(eventParams);
		}
	}

	/**
	 * Maps seven hotel screen names to handlers. "TicketConfirmedActivity" also appears in the
	 * flight dispatch, and which handler runs depends only on the product branch trackEvent took.
	 */
	private void dispatchHotelActivityEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("activity_name")=="HotelPaymentOptionsActivity") {
			sendHotelPaymentEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="TicketConfirmedActivity"){
			sendHotelConfirmEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="HotelDetailActivity") {
			sendHotelDetailEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="HotelSelectRoomActivity") {
			sendHotelRoomSelectEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="HotelSearchResultsActivity") {
			sendHotelSearchEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="HotelReviewActivity") {
			sendHotelReviewEvent(eventParams);
		}
		else if(eventParams.get("activity_name")=="HotelPassengerActivity") {
			sendHotelPassengerEvent(eventParams);
		}

	}

	/**
	 * Hotel traveller-screen payment click. LOB always holds "hotels" here, since the "hotels"
	 * product branch is the only way in.
	 */
	private void sendHotelPassengerEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("method_name")=="Hotel Payment Click")
		{
			this.eventParams.clear();
			this.eventParams.put("LOB",eventParams.get("prodcut_name"));
			this.eventParams.put("Booking ID", eventParams.get("Booking ID"));
			this.eventParams.put("Total Amount", eventParams.get("Total Amount"));
			this.eventParams.put("Total Number of Travellers", eventParams.get("Number Of Travellers"));
			sendEvent(this.eventParams, "Hotel Payment Click");
		}
	}

	/**
	 * Hotel search event. For a MoEngageTracker instance it adds string check-in and check-out
	 * values from the epoch keys, plus hotel name, city, country, location type and id. Note that
	 * "Hotel Name" reuses param1, the same value sent as "Destination".
	 */
	private void sendHotelSearchEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Search Done")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("param1"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("Hotel Name", eventParams.get("param1"));
				this.eventParams.put("City name", eventParams.get("param9"));
				this.eventParams.put("Country Code", eventParams.get("param10"));
				this.eventParams.put("Location Type", eventParams.get("param11"));
				this.eventParams.put("Hotel ID", eventParams.get("param12"));
			}
			this.eventParams.put("Number Of Rooms",eventParams.get("param4"));
			this.eventParams.put("Number Of Nights",eventParams.get("no of night"));
			// Merges every entry of the nested map in param5 into the output under that entry's
			// own key. param5 must be a HashMap: a missing or other-typed value throws, and
			// trackEvent drops the event. A nested key equal to an earlier output key replaces it,
			// and the puts after the loop override any nested key they share.
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("No Of Guests", eventParams.get("param6"));
			this.eventParams.put("Hotel Type", (String) eventParams.get("param7"));
			this.eventParams.put("No Results Found", eventParams.get("param8"));
			sendEvent(this.eventParams, "Hotel Search Done");
		}
	}

	/**
	 * One handler serves two method names. The action sent is chosen later by the
	 * "isFromHotelDetailSelectRoomBtn" flag, not by "method_name". For example, "Hotel Detail
	 * Select Room Btn Click" without the flag set to "Yes" is sent as "Hotel Detail Viewed".
	 */
	private void sendHotelDetailEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Detail Viewed" || eventParams.get("method_name")=="Hotel Detail Select Room Btn Click")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("param1"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("Check Out Date",  eventParams.get("checkOutDateEpoch"));
				this.eventParams.put("City name", eventParams.get("param12"));
				this.eventParams.put("Country Code", eventParams.get("param13"));
				this.eventParams.put("Location Type", eventParams.get("param14"));
			}
			this.eventParams.put("Number Of Rooms", eventParams.get("param4"));
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("No Of Guests", eventParams.get("param6"));
			this.eventParams.put("Hotel Type", (String) eventParams.get("param7"));
			this.eventParams.put("Hotel Star rating",  eventParams.get("param8"));
			this.eventParams.put("Hotel Name", eventParams.get("param9"));
			this.eventParams.put("Hotel ID", eventParams.get("param10"));
			this.eventParams.put("Hotel Discount", eventParams.get("discount"));
			this.eventParams.put("No of Nights", eventParams.get("no of night"));
			this.eventParams.put("No of Room Left", eventParams.get("No of rooms left"));
			this.eventParams.put("Area", eventParams.get("Area"));
			this.eventParams.put("image", eventParams.get("image"));
			this.eventParams.put("Hotel Starting Price", eventParams.get("param11"));
			// Only the exact flag value "Yes" selects the select-room action. Any other value, or
			// no flag at all, sends the detail-viewed action with the same payload.
			if(eventParams.get("isFromHotelDetailSelectRoomBtn")== "Yes")
				sendEvent(this.eventParams, "Hotel Detail Select Room Btn Click");
			else
				sendEvent(this.eventParams, "Hotel Detail Viewed");
		}
	}

	/**
	 * Hotel review event. It reads named input keys instead of the param slots other hotel
	 * handlers use: "Location" for the destination, "number of room", "hotel id", "total" and
	 * "hotel name". Only the dates, in the non-MoEngage branch, and the param5 nested map still
	 * use slots.
	 */
	private void sendHotelReviewEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Review Proceed Btn Click")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("Location"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("hotel type", eventParams.get("hotel type"));
			}
			this.eventParams.put("Number Of Rooms", eventParams.get("number of room"));
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("Hotel ID", eventParams.get("hotel id"));
			this.eventParams.put("Hotel Price", eventParams.get("total"));
 			this.eventParams.put("Hotel Name", eventParams.get("hotel name"));
			this.eventParams.put("image", eventParams.get("image"));
			this.eventParams.put("Area", eventParams.get("Area"));
			this.eventParams.put("No of rooms left", eventParams.get("No of rooms left"));
			this.eventParams.put("no of night", eventParams.get("no of night"));
			this.eventParams.put("Room Type", eventParams.get("Room Type"));
			this.eventParams.put("Discount", eventParams.get("discount"));

			sendEvent(this.eventParams, "Hotel Review Proceed Btn Click");
		}
	}

	/**
	 * Room-selection event. The destination comes from param12, and for a MoEngageTracker instance
	 * "City name" reads the same slot, so both keys hold one value. The room count comes from
	 * "room count" rather than param4.
	 */
	private void sendHotelRoomSelectEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Select Book Room Btn Click")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("param12"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("City name", eventParams.get("param12"));
				this.eventParams.put("Country Code", eventParams.get("param13"));
				this.eventParams.put("Location Type", eventParams.get("param14"));
			}
			this.eventParams.put("Number Of Rooms", eventParams.get("room count"));
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("No Of Guests", eventParams.get("param6"));
			this.eventParams.put("Hotel Type", eventParams.get("param7"));
			this.eventParams.put("Hotel Star rating", eventParams.get("param8"));
			this.eventParams.put("Hotel Name", eventParams.get("param9"));
			this.eventParams.put("Hotel ID", eventParams.get("param10"));
			this.eventParams.put("Hotel Price", eventParams.get("param11"));
			this.eventParams.put("Area", eventParams.get("Area"));
			this.eventParams.put("image", eventParams.get("image"));
			this.eventParams.put("No of rooms left", eventParams.get("No of rooms left"));
			this.eventParams.put("no of night", eventParams.get("no of night"));
			this.eventParams.put("Room Type", eventParams.get("Room Type"));

			sendEvent(this.eventParams, "Hotel Select Book Room Btn Click");
		}
	}

	/**
	 * Booking-confirmed hotel event. On top of the shared search fields it adds the PNR and
	 * payment method from param12 and param13, a transaction id from "transcation_id", and
	 * revenue, device id and booking extras from named keys. For a MoEngageTracker instance, city,
	 * country and location type come from param14 to param16.
	 */
	private void sendHotelConfirmEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Confirm values")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("param1"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("City name", eventParams.get("param14"));
				this.eventParams.put("Country Code", eventParams.get("param15"));
				this.eventParams.put("Location Type", eventParams.get("param16"));
			}
			this.eventParams.put("Number Of Rooms",eventParams.get("param4"));
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("No Of Guests", eventParams.get("param6"));
			this.eventParams.put("Hotel Type", (String) eventParams.get("param7"));
			this.eventParams.put("Hotel Star rating", eventParams.get("param8"));
			this.eventParams.put("Hotel Name", eventParams.get("param9"));
			this.eventParams.put("Hotel ID", eventParams.get("param10"));
			this.eventParams.put("image", eventParams.get("image"));
			this.eventParams.put("Hotel Price", eventParams.get("param11"));
			this.eventParams.put("Super PNR Number", eventParams.get("param12"));
			this.eventParams.put("Payment Method", eventParams.get("param13"));
			this.eventParams.put("TranscationID", eventParams.get("transcation_id"));
			this.eventParams.put("total_revenue", eventParams.get("total_revenue"));
			this.eventParams.put("device_id", eventParams.get("device_id"));
			this.eventParams.put("no of nights", eventParams.get("number of night"));
			this.eventParams.put("no of room left", eventParams.get("no of room left"));
			this.eventParams.put("Area", eventParams.get("Area"));
			this.eventParams.put("discount", eventParams.get("discount"));
			this.eventParams.put("room type", eventParams.get("room type"));
			this.eventParams.put("promo code", eventParams.get("promo code"));
			this.eventParams.put("payment type", eventParams.get("payment type"));
			sendEvent(this.eventParams, "Hotel Confirm values");
		}
	}

	/**
	 * Two hotel payment actions. "Hotel Payment" sends the full booking snapshot from param1 to
	 * param13; for a MoEngageTracker instance it adds country and location type from param14 and
	 * param15, but no city name. "HotelBookClick" sends a four-field status event.
	 */
	private void sendHotelPaymentEvent(HashMap<String, Object> eventParams) throws Exception {
		if(eventParams.get("method_name")=="Hotel Payment")
		{
			this.eventParams.clear();
			this.eventParams.put("Destination", eventParams.get("param1"));
			if(!(this instanceof MoEngageTracker)){
				this.eventParams.put("Check in Date", eventParams.get("param2"));
				this.eventParams.put("Check Out Date", eventParams.get("param3"));
			}
			else
			{
				this.eventParams.put("Check in Date",  toStringValue(String.valueOf(eventParams.get("checkInDateEpoch"))));
				this.eventParams.put("Check Out Date",  toStringValue(String.valueOf(eventParams.get("checkOutDateEpoch"))));
				this.eventParams.put("Country Code", eventParams.get("param14"));
				this.eventParams.put("Location Type", eventParams.get("param15"));
			}
			this.eventParams.put("Number Of Rooms",eventParams.get("param4"));
			for(Map.Entry entry: (Set<Map.Entry>)((HashMap)eventParams.get("param5")).entrySet()){
				((HashMap)this.eventParams).put(entry.getKey(), entry.getValue());
			}
			this.eventParams.put("No Of Guests", eventParams.get("param6"));
			this.eventParams.put("Hotel Type", (String) eventParams.get("param7"));
			this.eventParams.put("Hotel Star rating", eventParams.get("param8"));
			this.eventParams.put("Hotel Name", eventParams.get("param9"));
			this.eventParams.put("Hotel ID", eventParams.get("param10"));
			this.eventParams.put("Hotel Price", eventParams.get("param11"));
			this.eventParams.put("Super PNR Number", eventParams.get("param12"));
			this.eventParams.put("Payment Method", eventParams.get("param13"));
			sendEvent(this.eventParams, "Hotel Payment");
		}
		else if(eventParams.get("method_name")=="HotelBookClick")
		{
			this.eventParams.clear();
			// The value forwarded as "param1" is read from the input's param4 slot.
			this.eventParams.put("param1", eventParams.get("param4"));
			this.eventParams.put("paymentMode", eventParams.get("paymentMode"));
			this.eventParams.put("ttid", eventParams.get("ttid"));
			this.eventParams.put("Total Amount",eventParams.get("Total Amount"));
			sendEvent(this.eventParams,"HotelBookClick");
		}

	}

	/**
	 * String.valueOf returns the same text for a non-null String and "null" for a null one. Every
	 * caller already passes the result of String.valueOf, so a missing epoch value arrives here as
	 * "null" and is returned unchanged.
	 */
	private String toStringValue(String value)
	{
		return String.valueOf(value);
	}
}
