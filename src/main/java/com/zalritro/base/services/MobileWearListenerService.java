/*
 * Runs on the phone as a Wearable listener that answers messages from a connected watch: each
 * incoming path either opens a phone screen or fetches data and sends it back over the Wearable
 * message or data API. Replies travel through one static GoogleApiClient built in onCreate, which
 * the static helpers and the instance senders reach through getGoogleApiClient, so none of them
 * can send before the service has been created. Network calls finish in onResponse or onError,
 * which tell requests apart by RequestCodes before forwarding the result. Each send runs on a new
 * thread because node lookup and sending block on await, while Picasso image loads are posted to
 * the main looper.
 */
package com.zalritro.base.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;

import appconfig.ClientInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.AllTripsListResponseContainer;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.base.activity.HolidaysWebviewActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.MBCancelTktWebviewActivity;
import com.zalritro.base.asynctasks.UpdateTripListTask;
import com.zalritro.base.domains.SMSEmailResponseContainer;
import com.zalritro.base.interfaces.MyBookingsRetrieveAllTripListener;
import com.zalritro.base.interfaces.MyBookingsUpdateTripListListener;
import com.zalritro.base.sync.MyBookingsSync;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.base.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.bus.ui.activity.BookBusTicketActivity;
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.TripsList;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class MobileWearListenerService extends WearableListenerService implements
		MyBookingsRetrieveAllTripListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CallbackObject {

	/**
	 * Static so that sendBookings and sendMessage, which take any Context, can reach the client
	 * built by the running service; it is null until onCreate runs, and each new service instance
	 * replaces it.
	 */
	private static GoogleApiClient mGoogleApiClient;
	/**
	 * Holds the running database update so onDestroy can cancel it.
	 */
	private UpdateTripListTask updateTripList;
	
	/**
	 * Quality 30 has no effect here, because PNG is lossless and Bitmap.compress ignores the
	 * quality hint for it; the Asset wraps the full encoded bytes.
	 */
	private Asset createAssetFromBitmap(Bitmap bitmap) {
		  final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		  bitmap.compress(Bitmap.CompressFormat.PNG, 30, byteStream);
		  return Asset.createFromBytes(byteStream.toByteArray());
		}
	/**
	 * Copies only the upcoming trips whose product type is flight, hotel or car
	 * (case-insensitive), keeping their order, into a new TripsList whose other fields stay at
	 * their defaults; e.g. upcoming [flight, bus, hotel] becomes [flight, hotel]. The caller must
	 * ensure getUpcoming() is not null.
	 */
	public static TripsList filterBookingsToSendOnWear(TripsList tripsList) {
		TripsList tripsListToSendOnWear = new TripsList();
		List<AllTripsList> allTripsLists = new ArrayList<AllTripsList>();
		List<AllTripsList> allTripsListTemp = tripsList.getUpcoming();
		for (int i = 0; i < allTripsListTemp.size(); i++) {
			if ("flight".equalsIgnoreCase(allTripsListTemp.get(i).getProductType())
					|| "hotel".equalsIgnoreCase(allTripsListTemp.get(i).getProductType())
					|| "car".equalsIgnoreCase(allTripsListTemp.get(i).getProductType())) {
				allTripsLists.add(allTripsListTemp.get(i));
			}
		}
		tripsListToSendOnWear.setUpcoming(allTripsLists);
		return tripsListToSendOnWear;
	}

	/**
	 * When there are no upcoming trips, "{}" is sent so the watch still gets a reply; if trips
	 * exist but all are filtered out, a JSON object with an empty upcoming list goes instead.
	 */
	public static void sendBookings(Context context, TripsList allTrips) {

		byte[] bytesData;
		if (allTrips != null && allTrips.getUpcoming() != null && allTrips.getUpcoming().size() != 0) {

			TripsList tripsListToSendOnWear = filterBookingsToSendOnWear(allTrips);

			Gson gson = new Gson();
			String jsonBookings = gson.toJson(tripsListToSendOnWear);
			bytesData = jsonBookings.getBytes();
		} else {
			bytesData = new String("{}").getBytes();

		}
		sendMessage(context, bytesData);
	}

	/**
	 * Null or empty payloads are dropped without sending. Otherwise a background thread sends the
	 * bytes to every connected node on the bookings success path.
	 */
	public static void sendMessage(final Context context, final byte[] bytesData) {
		if (bytesData != null && bytesData.length != 0) {
			new Thread(new Runnable() {
				public void run() {
					NodeApi.GetConnectedNodesResult nodes;
					// Goes on at once only when the client reports both connected and connecting;
					// otherwise it blocks for up to 30 seconds on a connect, and if that fails
					// nothing is sent.
					if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
							|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
						nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
						for (Node node : nodes.getNodes()) {	
							Wearable.MessageApi.sendMessage(getGoogleApiClient(), node.getId(), "/request/bookings/responsebookings/success", bytesData)
									.await();
						}
					}
				}
			}).start();
		}
	}
	
	/**
	 * The isForOffer flag chooses the destination of the loaded bitmap: an offer image data item
	 * tagged with its URL, or the profile picture data item. A null or empty URL does nothing.
	 */
	public void downloadImages(String url, final  boolean isForOffer){
		
		if(url!=null && !url.isEmpty()){
			
			Picasso.get().load(url).into(new Target() {
				
				@Override
				public void onPrepareLoad(Drawable arg0) {
					
					
				}
				
				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom arg1) {
					if(!isForOffer){
					  sendUserProfileAssets(bitmap);
					}else{
						sendOfferImage(bitmap,url);
					}
					DebugLog.debug("bitmap downloaded:::"+bitmap);
					
				}
				
				// A failed load is ignored, so the watch receives no image in that case.
				@Override
				public void onBitmapFailed(Exception arg0, Drawable arg1) {

				}
			});
		}
	}
	/**
	 * The service itself is registered as the connection and failure listener, but those callbacks
	 * do nothing; connect() is asynchronous, so the senders check the connection state themselves
	 * before each send.
	 */
	public void initialiseGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(MobileWearListenerService.this).addApi(Wearable.API).
				addConnectionCallbacks(MobileWearListenerService.this).
                addOnConnectionFailedListener(MobileWearListenerService.this).build();
		mGoogleApiClient.connect();
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		initialiseGoogleApiClient();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
		
		if(updateTripList != null) {
			updateTripList.cancel(false);
			updateTripList = null;
		}
	}

	@Override
	public void onError(@NotNull TaskResponse taskResponse) throws JSONException {
		Gson gson = new Gson();
		if (taskResponse.getResponseObject() != null) {
			ResponseContainer responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(),
					ResponseContainer.class);

			if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
				try {
					sendMyBookingDetailData(gson.fromJson(taskResponse.getResponseObject().toString(),
							MyBookingsResponse.class));
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}

			}

		}

	}

	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		super.onMessageReceived(messageEvent);
		CommonUtils.setLog("***onMessageReceived***" + messageEvent.getPath());
		if(messageEvent.getPath().equalsIgnoreCase("/request/login")) {
			CommonUtils.setLog("Message event: /request/login");
			if(MyBookingsSync.isLoggedInUser(this)){
				sendUserProfileData();
			}else{
				CommonUtils.setLog("Send message: start login");
				startLogin();				
			}
			
		} else if(messageEvent.getPath().equalsIgnoreCase("/request/isLoggedIn")) {			
			if(MyBookingsSync.isLoggedInUser(this)){
				// The answer goes back on the same path as a serialized String, either LOGGED_IN
				// or NON_LOGGED_IN.
				sendCommonMessages(mGoogleApiClient, "/request/isLoggedIn", MobileWearUtils.getByteArrayFromSerializableObject("LOGGED_IN"));				
			}else{
				sendCommonMessages(mGoogleApiClient, "/request/isLoggedIn", MobileWearUtils.getByteArrayFromSerializableObject("NON_LOGGED_IN"));			
			}
			
		}  else if(messageEvent.getPath().equalsIgnoreCase("/request/bookings/requestbookings")) {
			CommonUtils.setLog("message event: /request/bookings/requestbookings");
			// Without a connection the watch is told at once on /request/error as plain text
			// bytes, and no fetch is started; the trip list later comes back through
			// onAllTripsRetrievedTaskSuccess or onResponse.
			if(!CommonUtils.hasInternetConnection(this)){
				sendCommonMessages(mGoogleApiClient, "/request/error", "No internet connection".getBytes());
				return;
			}
			MyBookingsSync.fetchAllTripsList(this, this, ClientInfo.get());
			
		} else if(messageEvent.getPath().equalsIgnoreCase("/request/bookings/webcheckin")) {
			CommonUtils.setLog("message event: /request/bookings/webcheckin");
			startWebCheckinActivity();
			
		} else if(messageEvent.getPath().equalsIgnoreCase("/request/bookings/cancel")) {
			CommonUtils.setLog("message event: /request/bookings/cancel");
			String bookingsTripAsString = new String(messageEvent.getData());
			Gson gson = new Gson();
			
			// Gson returns null for an empty payload, and the null check then skips the cancel
			// screen.
			AllTripsList bookingTrip = gson.fromJson(bookingsTripAsString, AllTripsList.class);
			
			if(bookingTrip != null) {
				Intent intent = new Intent(this, MBCancelTktWebviewActivity.class);
				intent.putExtra("yrefNo", bookingTrip.getReferenceNo());
				intent.putExtra("companyId", "YT");
				intent.putExtra("tripType", "Upcoming");
				intent.putExtra("product", bookingTrip.getProductType());
				// Only a flight whose booking type is not "D" counts as international; e.g. a
				// flight with "I", or with a null type, gets int/I, while a hotel or car booking
				// always gets dom/D.
				if("flight".equalsIgnoreCase(bookingTrip.getProductType()) && !"D".equalsIgnoreCase(bookingTrip.getBookingType())){
					intent.putExtra("bookingType",
							"int");
					intent.putExtra("scope",
							"I");
				}else{
					intent.putExtra("bookingType",
							"dom");
					intent.putExtra("scope",
							"D");
				}
				
				// A Service context can start an activity only with FLAG_ACTIVITY_NEW_TASK; the
				// other startActivity calls in this class add it for the same reason.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				CommonUtils.setLog("Cancel Ticket:- booking reference: " +
						bookingTrip.getReferenceNo() + " company id: YT tripType: Upcoming product: " + bookingTrip.getProductType());
			}
			
		} else if(messageEvent.getPath().equalsIgnoreCase("/request/bookings/resendEmail")) {
			CommonUtils.setLog("message event:/request/bookings/resendEmail");
			final String bookingsTripAsString = new String(messageEvent.getData());
			Gson gson = new Gson();
			
			AllTripsList bookingTrip = gson.fromJson(bookingsTripAsString, AllTripsList.class);
			
			if(bookingTrip != null) {
				String bookingType = "DOM";
				// Same rule as for cancelling: only a non-"D" flight is INT, and every other case
				// stays DOM.
				if("flight".equalsIgnoreCase(bookingTrip.getProductType()) && !"D".equalsIgnoreCase(bookingTrip.getBookingType())){
					bookingType = "INT";
				}
				
				// The request uses the current user's email and SSO token. Its reply arrives in
				// onResponse under REQUEST_CODE_ONE and is forwarded on the resendEmail path.
				MyBookingService.sendSMSEmailTicket(MyBookingServiceRequestBuilder.buildSendSMSEmailRequest(bookingTrip.getProductType(), bookingType,
                                SharedPreferenceForLogin.getCurrentUser(this).getEmailId(),
								"YT", bookingTrip.getReferenceNo(),
								SharedPreferenceForLogin.getSSOToken(this)), RequestCodes.REQUEST_CODE_ONE, null,
                        this, ClientInfo.get());
				
				CommonUtils.setLog("Resend email:- productType: " + bookingTrip.getProductType() + " bookingType: " +
						bookingType + " email: " + SharedPreferenceForLogin.getCurrentUser(this).getEmailId() +
						" companyId: YT booking reference: " +
						bookingTrip.getReferenceNo());
			}
		} else if(messageEvent.getPath().equalsIgnoreCase("/request/flightStatus")){
	          startFlightStatusActivity();
	   }else if(messageEvent.getPath().contains("lob")){

		   startLobsActivities(messageEvent.getPath());

	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/myProfile")) {
		   
		   sendUserProfileData();
		   
	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/bookings/requestbookingsDetails")) {
		   if(!CommonUtils.hasInternetConnection(this)){
				sendCommonMessages(mGoogleApiClient, "/request/error", "No internet connection".getBytes());
				return;
			}
		   requestMyBookingDetails(messageEvent.getData());
		   
	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/offers")) {
		   sendOffer();
		   
	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/myProfileEdit")) {
		   startMyProfileEditActivity();
		   
	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/offersDetails")) {
		   String offerId = (String) MobileWearUtils.getSerializableObjectFromByteArray(messageEvent.getData());
		   startOfferDetailActivity(offerId);
		   
	   } else if(messageEvent.getPath().equalsIgnoreCase("/request/dialer")) {
		   String offerId = (String) MobileWearUtils.getSerializableObjectFromByteArray(messageEvent.getData());
		   openDialer(offerId);
		   
	   }
	   else if(messageEvent.getPath().equalsIgnoreCase("/request/offerImage")) {
		   final String  strUrl= (String) MobileWearUtils.getSerializableObjectFromByteArray(messageEvent.getData());
		   // Picasso's into(Target) must be called on the main thread, while a
		   // WearableListenerService receives messages on a background thread, so the download is
		   // posted to the main looper.
		   final Handler mainHandler = new Handler(Looper.getMainLooper());
			
			 mainHandler.post(new Runnable() {
	        	 @Override
	        	 public void run() {	
	        	       downloadImages(strUrl,true);
	        	 }
			});
		   
	   }
	   
	}

	@Override
	public void onResponse(SuccessResponse taskResponse) throws JSONException, IllegalStateException {
		if (taskResponse != null && taskResponse.getPojObject() != null) {
			ResponseContainer responseContainer = (ResponseContainer) taskResponse.getPojObject();
			RequestCodes requestCode=((CommonRequestObject)taskResponse.getRequestObject()).getRequestCodes();
			if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
				try {
					SMSEmailResponseContainer smsEmailResponse = (SMSEmailResponseContainer) responseContainer;
					Gson gson = new GsonBuilder().create();
					String jsonBookings = gson.toJson(smsEmailResponse);
					sendCommonMessages(mGoogleApiClient, "/request/bookings/resendEmail", jsonBookings.getBytes());
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			}
			else if (requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
				try {
					sendMyBookingDetailData((MyBookingsResponse) responseContainer);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}

			}
			else if (requestCode.equals(RequestCodes.REQUEST_CODES_TEN)) {
				AllTripsListResponseContainer allTripsListResponseContainer = (AllTripsListResponseContainer) responseContainer;
				// The flag is cleared before the result code is checked, so it is reset even when
				// the trip-list response is not OK.
				MyBookingSharedPreferenceUtils.setTripListFromDBFlag(this, false);
				if(allTripsListResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
					
					// On an OK result the list is stored in preferences, written to the database
					// for the current user by the background task, and sent to the watch. These
					// three steps use the same TripsList.
					MyBookingSharedPreferenceUtils.storeTripsListResponse(this, allTripsListResponseContainer.getTripsList());
					TripsList allTrips = allTripsListResponseContainer.getTripsList();
					String userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
					
					CommonUtils.setLog("Updating trips to DB");
					// the service is no MyBookingsUpdateTripListListener (the cast threw): nothing waits on the update
					updateTripList = new UpdateTripListTask((index, isUpdated) -> { }, MobileWearListenerService.this, 
							BaseDrawerActivity.getHelper(this), AsyncTaskCodes.TASKCODE_ELEVEN.ordinal(), userId, allTrips);
					updateTripList.execute();
					
					CommonUtils.setLog("Send message: send updated bookings");
					sendBookings(this, allTrips);
				}
			}

		}
	}
	
	public  void openDialer(String offerId){
			// ACTION_DIAL only fills in the dialer with the received string after "tel:"; it does
			// not place the call, so no call permission is needed.
			Intent callIntent = new Intent(Intent.ACTION_DIAL);
			callIntent.setData(Uri.parse("tel:"+offerId));
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(callIntent);
	}
	/**
	 * Car bookings open the home screen with the raw trip JSON in the carTripDetail extra and send
	 * nothing back to the watch.
	 */
	public void requestMyBookingDetails(byte[] data) {
		String bookingsTripAsString = new String(data);
		Gson gson = new Gson();
		
		AllTripsList allTripsList = gson.fromJson(bookingsTripAsString, AllTripsList.class);
		
		if(allTripsList != null) {
			if(allTripsList.getProductType().equalsIgnoreCase("car")) {
				DebugLog.debug("super PNR"+allTripsList.getPnr());
				Intent carIntent = new Intent(this, HomeActivity.class);
				carIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				carIntent.putExtra("carTripDetail",bookingsTripAsString);
				startActivity(carIntent);
				return;
			}
			// Non-car bookings: the details are asked for; the answer (REQUEST_CODE_TWO) goes on to the watch
			String ssoToken = SharedPreferenceForLogin.getSSOToken(this);
			String referenceNo = allTripsList.getReferenceNo();
			String productType = allTripsList.getProductType();
			// Defaults to domestic; only a flight whose booking type is not "D" becomes "I", e.g.
			// a flight with booking type "I".
			String tripType = "D";
			if(productType.equalsIgnoreCase("flight") && !allTripsList.getBookingType().equalsIgnoreCase("D")) {
				tripType = "I";
			}
			YatraService.viewBookingDetails(MyBookingServiceRequestBuilder.buildViewBookingDetailsRequest(ssoToken, "YT", referenceNo, productType, tripType),
					RequestCodes.REQUEST_CODE_TWO, null, this, ClientInfo.get());
		}
	}
	
	/**
	 * Works like sendMessage but uses the client passed in and any path. It does not check for an
	 * empty payload; callers in this class pass the static field.
	 */
	public void sendCommonMessages(final GoogleApiClient mGoogleApiClient, final String messageName, final byte[] bytesData) {
			new Thread(new Runnable() {
				public void run() {
					NodeApi.GetConnectedNodesResult nodes;
					if (mGoogleApiClient.isConnected() && mGoogleApiClient.isConnecting()
							|| mGoogleApiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
						nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
						for (Node node : nodes.getNodes()) {
							Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), messageName, bytesData)
									.await();
						}
					}
				}
			}).start();
		
	}
	/**
	 * The whole MyBookingsResponse is serialized with Gson and sent on the booking-details path to
	 * every connected node, whether it came from onResponse or onError.
	 */
	public void sendMyBookingDetailData(final MyBookingsResponse bookingsResponse) {
		Gson gson = new GsonBuilder().create();
		String jsonBookings = gson.toJson(bookingsResponse);
		final byte[] bytesData = jsonBookings.getBytes();
		new Thread(new Runnable() {
			public void run() {
				NodeApi.GetConnectedNodesResult nodes;
				if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
						|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
					nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
					for (Node node : nodes.getNodes()) {
						Wearable.MessageApi.sendMessage(getGoogleApiClient(), node.getId(), "/request/bookings/requestbookingsDetails", bytesData)
								.await();
					}
				}
			}
		}).start();
		
	}
	public void sendOffer() {
		// The stored offer preference string is sent as-is, in the platform charset, without being
		// parsed.
		final byte[] bytesData = SharedPreferenceUtils.getOfferPreferences(this).getBytes();
		new Thread(new Runnable() {
			public void run() {
				NodeApi.GetConnectedNodesResult nodes;
				if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
						|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
					nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
					for (Node node : nodes.getNodes()) {
						Wearable.MessageApi.sendMessage(getGoogleApiClient(), node.getId(), "/request/offers", bytesData)
								.await();
					}
				}
			}
		}).start();
		
	}

	/**
	 * Puts an urgent data item at /offerimage holding the image asset under "offer" and its source
	 * URL under "url". The same request is put once for each connected node, and with no node
	 * connected nothing is put.
	 */
	public void sendOfferImage(Bitmap offerImage,String url) {
		
		Asset asset = createAssetFromBitmap(offerImage);
		PutDataMapRequest dataMap = PutDataMapRequest.create("/offerimage");
	    dataMap.getDataMap().putAsset("offer",asset);	 
		dataMap.getDataMap().putString("url",url);
		PutDataRequest request = dataMap.asPutDataRequest();
	    request.setUrgent();
		new Thread(new Runnable() {
			public void run() {
				NodeApi.GetConnectedNodesResult nodes;
				if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
						|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
					nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
					for (Node node : nodes.getNodes()) {
						Wearable.DataApi.putDataItem(getGoogleApiClient(), request).setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
							@Override
							public void onResult(DataApi.DataItemResult dataItemResult) {
								DebugLog.debug("status"+dataItemResult.getStatus()+" dataItem="+dataItemResult.getDataItem());
							}
						});
					}
						DebugLog.debug("data send");
				}
			}
		}).start();
		
	}
	
	public void sendUserProfileAssets(Bitmap profilePic) {
		
			Asset asset = createAssetFromBitmap(profilePic);
			PutDataMapRequest dataMap = PutDataMapRequest.create("/yatraimage");
		    dataMap.getDataMap().putAsset("profilePic",asset);
			// The timestamp entry, e.g. "key1234" mapped to "1234", makes each put differ from the
			// last. The data layer raises a change on the watch only when an item's content
			// changes, so without it resending the same picture could go unnoticed.
			Long key =Calendar.getInstance().getTimeInMillis();
			dataMap.getDataMap().putString("key"+key,""+key);
			PutDataRequest request = dataMap.asPutDataRequest();
		    request.setUrgent(); // urgent vs low priority
		    DebugLog.debug("data request formed::::"+asset);
			new Thread(new Runnable() {
				public void run() {
					NodeApi.GetConnectedNodesResult nodes;
					if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
							|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
						nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
						for (Node node : nodes.getNodes()) {
							Wearable.DataApi.putDataItem(getGoogleApiClient(), request).setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
								@Override
								public void onResult(DataApi.DataItemResult dataItemResult) {
									DebugLog.debug("status"+dataItemResult.getStatus()+" dataItem="+dataItemResult.getDataItem());
								}
							});
						}
					 DebugLog.debug("data send");
					}
				}
			}).start();
		
	}
	/**
	 * The logged-in email is copied into the stored profile before it is serialized, so the image
	 * download and the JSON use the same updated object. With no stored profile, no image is
	 * loaded and Gson sends the text "null".
	 */
	public void sendUserProfileData() {
		final UserProfileViewModel userProfileViewModel= SharedPreferenceUtils.getUserProfileViewModel(this);
		final UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
		if(userDetails !=null && userDetails.getEmailId()!=null && userProfileViewModel!=null){
			userProfileViewModel.setManuallyAddedLoggedInEmailId(userDetails.getEmailId());
			
		}
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		 mainHandler.post(new Runnable() {
			 @Override
			 public void run() {
				 
				  if(userProfileViewModel!=null){
					  downloadImages(userProfileViewModel.getProfileImageUrl(),false);
					  }	
	        	
			}
		});
		
		Gson gson = new Gson();
		String jsonBookings = gson.toJson(userProfileViewModel);
		byte[] bytesData = jsonBookings.getBytes();
		
		final byte[] bytesDataFinal = bytesData; 
		new Thread(new Runnable() {
			public void run() {
				NodeApi.GetConnectedNodesResult nodes;
				if (getGoogleApiClient().isConnected() && getGoogleApiClient().isConnecting()
						|| getGoogleApiClient().blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
					nodes = Wearable.NodeApi.getConnectedNodes(getGoogleApiClient()).await();
					for (Node node : nodes.getNodes()) {
						Wearable.MessageApi.sendMessage(getGoogleApiClient(), node.getId(), "/request/myProfile",bytesDataFinal)
								.await();
					}
				}
			}
		}).start();
		
	}
	public void startFlightStatusActivity() {
		Intent statusByFlightNo = new Intent(this, StatusByFlightNoActivity.class);
		statusByFlightNo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(statusByFlightNo);
	}
	
	/**
	 * Maps each known lobs path to its booking screen; homestay reuses the hotel screen with
	 * viaHomeStay set, and any other path opens HomeActivity.
	 */
	public void startLobsActivities(String path) {
		Intent intent = null;
		if(path.equalsIgnoreCase("/request/lobs/flight")){
			intent = new Intent(this, FlightBookingActivity.class);
		}else if(path.equalsIgnoreCase("/request/lobs/hotel")){
			intent = new Intent(this, HotelBookingActivity.class);
		}else if(path.equalsIgnoreCase("/request/lobs/bus")){
			intent = new Intent(this, BookBusTicketActivity.class);
		}else if(path.equalsIgnoreCase("/request/lobs/train")){
			intent = new Intent(this, BookTrainTicketActivity.class);
		}else if(path.equalsIgnoreCase("/request/lobs/homestay")){
			intent = new Intent(this, HotelBookingActivity.class);
			intent.putExtra("viaHomeStay",true);
		}else if(path.equalsIgnoreCase("/request/lobs/cabs")){
			intent = new Intent(this,CabHomeActivity.class);
		}else if(path.equalsIgnoreCase("/request/lobs/activities")){
			intent = new Intent(this,ActivitiesLandingPage.class);
		}else if(path.equalsIgnoreCase("/request/lobs/holiday")){
			intent = new Intent(this,HolidaysWebviewActivity.class);
			// The holiday URL comes from remote config. When the tag is empty, a fixed fallback
			// URL is used.
			String holidayUrl = FirebaseRemoteConfigSingleton.getTag("holiday_webview_url");
			if(holidayUrl.equalsIgnoreCase("")){
				intent.putExtra("url","http://www.travel.example/holidays?appview=true");
			}else{
				intent.putExtra("url",holidayUrl);
			}
		}else{
			intent = new Intent(this, HomeActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
	}
	/**
	 * SINGLE_TOP reuses a HomeActivity already on top of its task, and the isOpenLoginForWear
	 * extra marks that login is wanted for the watch.
	 */
	public void startLogin() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isOpenLoginForWear",true);
		startActivity(intent);
	}
	public void startMyProfileEditActivity() {
		Intent intent = new Intent(this, EditProfileActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	/**
	 * A null offer id is passed on as a null url extra. CLEAR_TOP removes any screens above an
	 * existing WebViewActivity before it is shown.
	 */
	public void startOfferDetailActivity(String offerId) {
		if(offerId!=null){
			offerId = "https://www.travel.example/mobile/offer/details/" + offerId;
		}
		Intent intent = new Intent(this, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url",offerId);
        intent.putExtra("title","Offers & Discounts");
		startActivity(intent);
	}
	public void startWebCheckinActivity() {
		Intent intent = new Intent(this, WebCheckInActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);		
	}
	@Override
	public void onAllTripsRetrievedTaskSuccess(TripsList allTrips, int taskCode) {
		sendBookings(this, allTrips);
	}
	
	/**
	 * Package-private access to the shared client; it returns null if no service instance has run
	 * onCreate.
	 */
	static GoogleApiClient getGoogleApiClient() {
		return mGoogleApiClient;
	}

	@Override
	public void onConnected(Bundle bundle) {
		
	}

	@Override
	public void onConnectionSuspended(int i) {
		
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		
	}

	@Override
	public void onException(@NotNull ExceptionResponse exceptionResponse) {
		DebugLog.debugTagged("Exception occcured",exceptionResponse.getExceptionType().name());
	}

	/**
	 * Immutable holder of a single flag. As a non-static inner class, it can only be created
	 * through a service instance.
	 */
	public class SendLoginPageOpenEvent{
		public final boolean isOpenLoginForWear;
		public SendLoginPageOpenEvent(boolean isOpenLoginForWear){
			this.isOpenLoginForWear = isOpenLoginForWear;
		}
	}


	/**
	 * Immutable holder of one trip; like the class above, it needs an enclosing service instance
	 * to be created.
	 */
	public class SendCabDetailOpenEvent {
		public final AllTripsList allTripsList;

		public SendCabDetailOpenEvent(AllTripsList allTripsList) {
			this.allTripsList = allTripsList;
		}
	}
	
}
