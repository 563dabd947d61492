/*
 * Starts each shuttle network call the same way. A fresh RetrofitTask gets a request object
 * carrying the activity, the call's arguments and the login token. It then gets a callback object,
 * and only after both are set is execute() called. Most methods wrap the caller's
 * CarsCallbackInterfaceImpl in a CarsCallbackObject so the response reaches the caller;
 * getRateTask instead uses a ShuttleCallbackObject and takes no caller callback. The class holds
 * no state, so each call builds its own task, and the methods can be called in any order.
 */
package com.zalritro.cars.shuttle.task;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.commontask.CarsCallbackObject;
import com.zalritro.cars.shuttle.fragments.AddTravellerFragment;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.task.callback.ShuttleCallbackObject;
import com.zalritro.cars.shuttle.task.request.BookingByIdRequestObject;
import com.zalritro.cars.shuttle.task.request.BookingStatusRequestObject;
import com.zalritro.cars.shuttle.task.request.CheckinRequestObject;
import com.zalritro.cars.shuttle.task.request.CreateBookingRequestObject;
import com.zalritro.cars.shuttle.task.request.CurrentPassDetailsRequestObject;
import com.zalritro.cars.shuttle.task.request.FeaturedRoutesRequestObject;
import com.zalritro.cars.shuttle.task.request.PassBookingByIdRequestObject;
import com.zalritro.cars.shuttle.task.request.RatingRequestObject;
import com.zalritro.cars.shuttle.task.request.RouteByIdRequestObject;
import com.zalritro.cars.shuttle.task.request.SearchRoutesRequestObject;
import com.zalritro.cars.shuttle.task.request.ShuttleRideByIdRequestObject;
import com.zalritro.cars.shuttle.task.request.SuggestRouteRequestObject;
import com.zalritro.cars.shuttle.task.request.TrackShuttleRideByIdRequestObject;
import com.zalritro.cars.shuttle.task.request.UpcomingTripRequestObject;
import com.zalritro.cars.shuttle.task.request.UpdateFareRequestObject;
import com.zalritro.cars.shuttle.task.request.UserProfileRequestObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.login.domains.GSTDetails;

import java.util.List;

public class ShuttleRestCallHandler {

	/**
	 * Takes the source and destination as four separate Double values and hands them to
	 * SearchRoutesRequestObject in the same order.
	 */
	public static void getAvailableRoutes(FragmentActivity activity, Double sourceLat, Double sourceLon, Double destinationLat, Double destinationLong,
										  CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new SearchRoutesRequestObject(activity, sourceLat, sourceLon, destinationLat, destinationLong, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Fetches one booking; the booking id and token go unchanged to BookingByIdRequestObject.
	 */
	public static void getBookingByIdTask(FragmentActivity activity, String bookingId, CarsCallbackInterfaceImpl callbackInterface
			, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new BookingByIdRequestObject(activity, bookingId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Unlike the other methods it takes a BaseActivity, and its request is keyed by an ssr id
	 * rather than a booking id.
	 */
	public static void getBookingStatusTask(BaseActivity activity, String ssrId, CarsCallbackInterfaceImpl callbackInterface,
											String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new BookingStatusRequestObject(activity, ssrId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Check-in needs both the booking id and the ssr id, passed to CheckinRequestObject in that
	 * order.
	 */
	public static void getCheckinTask(FragmentActivity activity, String bookingId, String ssrId, CarsCallbackInterfaceImpl callbackInterface,
									  String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new CheckinRequestObject(activity, bookingId, ssrId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Puts the chosen ride, the traveller list, the payment details string and the GST details
	 * into one CreateBookingRequestObject.
	 */
	public static void getCreateBookingTask(FragmentActivity activity, ShuttleRide shuttleRide, List<AddTravellerFragment.TravellerDetails> travellers,
											String paymentDetails, GSTDetails gstDetails, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new CreateBookingRequestObject(activity, shuttleRide, travellers, paymentDetails, gstDetails, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Takes no id; the request object gets only the activity and the token.
	 */
	public static void getCurrentPassDetails(FragmentActivity activity, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new CurrentPassDetailsRequestObject(activity, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Featured routes need only a source point, with no destination.
	 */
	public static void getFeaturedRoutes(FragmentActivity activity, Double sourceLat, Double sourceLon, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new FeaturedRoutesRequestObject(activity, sourceLat, sourceLon, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Keyed by a pass booking id, handed to PassBookingByIdRequestObject with the token.
	 */
	public static void getPassBookingByIdTask(FragmentActivity activity, String passBookingId, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new PassBookingByIdRequestObject(activity, passBookingId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Has no callback parameter, so the outcome reaches only the ShuttleCallbackObject created
	 * here. The int rating is passed on with no range check in this method.
	 */
	public static void getRateTask(FragmentActivity activity, String shuttleRideId,
								   int rating, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new RatingRequestObject(activity, shuttleRideId, rating, loginToken));
		task.setCallbackObject(new ShuttleCallbackObject());
		task.execute();
	}

	/**
	 * Loads one route by id through RouteByIdRequestObject.
	 */
	public static void getRouteDetailsTask(FragmentActivity activity, String routeId, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new RouteByIdRequestObject(activity, routeId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Loads one shuttle ride by id through ShuttleRideByIdRequestObject.
	 */
	public static void getShuttleRideByIdTask(FragmentActivity activity, String shuttleRideId, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new ShuttleRideByIdRequestObject(activity, shuttleRideId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Sends the whole ShuttleRide to SuggestRouteRequestObject, which builds the suggestion
	 * request from it.
	 */
	public static void getSuggestRouteTask(FragmentActivity activity, ShuttleRide shuttleRide, CarsCallbackInterfaceImpl callbackInterface,
			String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new SuggestRouteRequestObject(activity, shuttleRide, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * The progress flag is this method's second parameter but the constructor's third argument,
	 * after the ride id. Its request class sits in this package.
	 */
	public static void getTrackShuttleEtaTask(FragmentActivity activity, boolean isShowProgressDialog, String shuttleRideId, CarsCallbackInterfaceImpl
			callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new TrackShuttleEtaRequestObject(activity, shuttleRideId, isShowProgressDialog, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Tracks a ride by id through TrackShuttleRideByIdRequestObject.
	 */
	public static void getTrackShuttleRideByIdTask(FragmentActivity activity, String shuttleRideId, CarsCallbackInterfaceImpl callbackInterface,
			String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new TrackShuttleRideByIdRequestObject(activity, shuttleRideId, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * Takes no id; the request object gets only the activity and the token.
	 */
	public static void getUpcomingTrip(FragmentActivity activity, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new UpcomingTripRequestObject(activity, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * The method takes ssrTravellersCount before bookingTimeStamp, but UpdateFareRequestObject
	 * receives bookingTimeStamp first. The timestamp is an int, and the traveller count arrives as
	 * a String.
	 */
	public static void getUpdateFareDetailsTask(FragmentActivity activity, String ssrId, String ssrTravellersCount,
			int bookingTimeStamp, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new UpdateFareRequestObject(activity, ssrId, bookingTimeStamp, ssrTravellersCount, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}

	/**
	 * The progress flag is handed to UserProfileRequestObject, so each caller decides it per
	 * request.
	 */
	public static void getUserProfileTask(FragmentActivity activity, boolean isShowProgressDialog, CarsCallbackInterfaceImpl callbackInterface, String loginToken) {
		Task task = new RetrofitTask();
		task.setRequestObj(new UserProfileRequestObject(activity, isShowProgressDialog, loginToken));
		task.setCallbackObject(new CarsCallbackObject(callbackInterface));
		task.execute();
	}
}
