/*
 * Shows the outcome of a hotel booking after payment. onCreate reads the booking inputs from the
 * launching intent, shows a waiting shimmer and sends one booking request. The booking result
 * arrives in onServiceSuccess, which passes it to handleConfirmationResponse. That method either
 * fills the scroll container with sector, guest, fare, policy, voucher and NPS cards or switches
 * the header to an unconfirmed state. A code-200 result also saves the ticket through a save task
 * and the recent-bookings provider, may add a calendar event, saves new travellers and sends
 * several analytics events. The static lastRequestType and the bookingFinished flag record what is
 * pending, and onBackPressed reads bookingFinished to pick its dialog.
 */
package com.zalritro.hotels.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.analytics.TicketEventData;
import com.zalritro.appcommons.cards.TravelerDetailCardView;
import com.zalritro.appcommons.customviews.FareBreakupItemView;
import com.zalritro.appcommons.domains.ConfirmHotelTicketResponse;
import com.zalritro.appcommons.domains.ConfirmedHotelTicketResponseContainer;
import com.zalritro.appcommons.domains.FareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FareBreakupItemPOJOBuilder;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.PromoteCrossSellResponse;
import com.zalritro.appcommons.domains.PromotionOffer;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.fragments.AppRatingFragment;
import com.zalritro.appcommons.interfaces.NetOffListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.nps.view.NetPromoterScoreView;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.DialogUtility;
import com.zalritro.utilities.utils.PermissionRequestManager;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.appcommons.views.PromoteLOBView;
import com.zalritro.appcommons.views.ReferAndEarnWidgetView;
import appconfig.ClientInfo;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.hotels.R;
import com.zalritro.hotels.asynctask.ConfirmTicketSaveTask;
import com.zalritro.hotels.cards.HotelSectorDetailsCardView;
import com.zalritro.hotels.cards.YatraSmartVouchersView;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelReview;
import com.zalritro.hotels.domains.HotelReviewResponseContainer;
import com.zalritro.hotels.services.HotelService;
import app.hotels.timeslot.StayTimeManager;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.CommonDialogHelperView;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import app.flight.model.TicketRecord;
import app.logging.DebugLog;
import gtm.GtmStringResolver;
import com.zalritro.wearappcommon.domain.BookingStatus;
import com.zalritro.wearappcommon.domain.EarnedVouchers;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.GuaranteeInfosItem;
import com.zalritro.wearappcommon.domain.GuaranteeType2;
import com.zalritro.wearappcommon.domain.HotelConfirmationDetails;
import com.zalritro.wearappcommon.domain.HotelFareBreakup;
import com.zalritro.wearappcommon.domain.HotelFareDetails;
import com.zalritro.wearappcommon.domain.HotelPolicyInfo;
import com.zalritro.wearappcommon.domain.RecentBookingsContract2;
import com.zalritro.wearappcommon.domain.RoomUser;
import com.zalritro.wearappcommon.domain.TaxRelatedInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The activity passes itself as both context and listener to the booking, cross-sell, add-pax and
 * ticket-save calls, so all their results come back to the callbacks in this class. It also
 * receives the NPS score and feedback callbacks and the net-off dialog callback from the cards it
 * adds.
 */
public class TicketConfirmedActivity extends HotelsBaseActivity implements
		OnQueryCompleteListener, NetPromoterScoreView.ScoreActionListener, NetPromoterScoreView.FeedbackListener, NetOffListener{

	/**
	 * Set in handleConfirmationResponse from the response's booking reference, or to "" when the
	 * response or reference is missing. It feeds the header text, the spoken content description
	 * and the calendar event description.
	 */
	private String bookingReference;
	/**
	 * Filled in showConfirmationCards. addFareBreakupCard declares its own local list of the same
	 * name from the fare details, so it does not read this field.
	 */
	private List<FareBreakup> fareBreakups;
	/**
	 * Read from the hotel review in handleConfirmationResponse. addPolicyInfoCard is only called
	 * when this value and its policy list are both non-null.
	 */
	private HotelPolicyInfo policyInfo;
	/**
	 * Looked up at the start of the card-building part of handleConfirmationResponse, and every
	 * card is appended to it. It stays null until a booking response is handled, which is why
	 * onActionPerformed checks it for null.
	 */
	private LinearLayout scrollContainer;
	/**
	 * Read once in onCreate from shared preferences. When true, the calendar reminder is not added
	 * and trackConfirmation returns before sending anything.
	 */
	private boolean cameFromCalendar;
	public static final String REQUEST_BOOKING_TYPE = "request_booking";
	/**
	 * Static, so the value is shared across instances within the process. It is set to
	 * REQUEST_BOOKING_TYPE when a booking request goes out. It is cleared after a code-200 booking
	 * result or when cross-sell offers are requested. onServiceSuccess checks it for request codes
	 * it does not otherwise handle.
	 */
	private static String lastRequestType = "";
	/**
	 * Copied from the static PassengerActivity.paxWrapper in saveTravellerProfiles and set back to
	 * null in onDestroy.
	 */
	private UserDetails.PaxWrapper paxWrapper;
	/**
	 * Becomes true when any booking response or any service error arrives. onBackPressed uses it
	 * to choose between the leave-to-home dialog and the pre-booking back dialog.
	 */
	private boolean bookingFinished;

	/**
	 * These three status strings are passed to sendOmnitureBookingData. buildOmnitureData maps
	 * confirmed and unconfirmed to their own status labels and any other string, including
	 * FAILURE_STATUS, to "failed".
	 */
	public static final String UNCONFIRMED_STATUS = "unconfirmed";
	public static final String CONFIRMED_STATUS = "confirmed";
	public static final String FAILURE_STATUS = "failure";
	/**
	 * The wait view and the shimmer are found and started in showPreConfirmationStatus.
	 * hidePreConfirmationView hides both as soon as a booking response is handled.
	 */
	private LinearLayout preConfirmationView;
	private RelativeLayout bookingStatusLayout;
	/**
	 * Hidden unless showGuaranteeInfo finds a non-empty guarantee description, whose
	 * pipe-separated parts are listed in the description layout.
	 */
	private CardView bookNowPayLaterCard;
	private LinearLayout bookNowPayLaterLayout;
	private LinearLayout shimmerView;
	private LinearLayout bookingStatusInclude;
	/**
	 * When this is null, or it reports tax as included, the fare card hides its tax description
	 * line. Otherwise the card shows the tax info strings joined by newlines.
	 */
	private TaxRelatedInfo taxInfo;
	private String currencySymbol;
	private ExpandableListView expandableFareList;
	/**
	 * Kept so that onActionPerformed can remove the NPS card once the user has rated.
	 */
	private NetPromoterScoreView npsView;
	/**
	 * Taken from the intent, or "Hotels" when absent. It is passed to the booking service and
	 * chooses the NPS label in attachNPSCard.
	 */
	private String propertyType;
	/**
	 * The inner booking response, set in handleConfirmationResponse. Most card-building, calendar
	 * and tracking methods read it, so they must run only after a response has been handled.
	 */
	private ConfirmHotelTicketResponse confirmTicketResponse;
	/**
	 * Kept so that onDestroy can cancel the ticket-save task started by storeTicketInDatabase.
	 */
	private ConfirmTicketSaveTask confirmTicketTask;
	private PromoteLOBView promoteLobView;
	private TextView poweredByText;

	/**
	 * Resolved by name at runtime with Class.forName, so this class has no compile-time reference
	 * to the home activity.
	 */
	protected static final String HOME_ACTIVITY_CLASS_NAME = "com.zalritro.base.activity.HomeActivity";

	/**
	 * Positive button of the leave dialog shown by onBackPressed after a booking has finished. It
	 * resets the navigation button state, opens the home activity and finishes this screen.
	 */
	DialogInterface.OnClickListener homeClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// All navigation button states are reset first and then the hotel booking entry is
			// stored as selected. Doing it in the other order would wipe the selection that was
			// just stored.
			SharedPreferenceUtils.resetNavButtonStates(TicketConfirmedActivity.this);
			SharedPreferenceUtils.storeNavButtonState(
					HotelBookingActivity.class.getName(), true,
					getApplicationContext());
			Intent homeIntent = null;
			try {
				homeIntent = new Intent(TicketConfirmedActivity.this, Class.forName(HOME_ACTIVITY_CLASS_NAME));
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			}
			SharedPreferenceUtils.setViaWebViewActivityLobType("hot",
							TicketConfirmedActivity.this);
			// CLEAR_TOP together with SINGLE_TOP brings an existing home instance to the front and
			// removes the activities above it, so the booking flow is not left on the back stack.
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(homeIntent);
			finish();
		}
	};

	/**
	 * Negative button of the leave dialog. It only hides the dialog, and the user stays on the
	 * confirmation screen.
	 */
	DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Dismiss the dialog
			DialogHelper.hideDialog();
		}
	};
	/**
	 * Read from the "isPayAtHotelSelected" extra, which defaults to false. It selects the wait
	 * messages, adds a pay-now row to the fare card and sets the pay type in the analytics map.
	 */
	boolean payAtHotel;

	/**
	 * Builds the screen, shows the waiting state and sends the booking request. Everything after
	 * that is driven by the service callbacks.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startTime and DidComeFromOnCreate are consumed by onResume, which reports the time from
		// creation to the first resume exactly once.
		startTime = System.currentTimeMillis();
		DidComeFromOnCreate = true;
		initLayout();
		final ScrollView scrollView = (ScrollView) findViewById(R.id.hotel_confirm_scroll_view);
		// The scroll is posted so that it runs after the first layout pass. This makes the scroll
		// view start at the top of the content.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.scrollTo(0, 0);
			}
		});
		cameFromCalendar = SharedPreferenceUtils.isCameFromCalendarViewTicketActivity(this);
		bookingStatusInclude = (LinearLayout) findViewById(R.id.booking_status_include_layout);
		bookingStatusLayout = (RelativeLayout) bookingStatusInclude.findViewById(R.id.rl_booking_status);
		// The booking status block stays hidden until handleConfirmationResponse makes it visible.
		bookingStatusLayout.setVisibility(View.GONE);
		bookNowPayLaterCard = (CardView) findViewById(R.id.book_now_pay_later_card_view);
		bookNowPayLaterLayout = (LinearLayout) findViewById(R.id.book_now_pay_later_description);
		focusHeaderIcon();
		try {
			Intent bundle = getIntent();
			HashMap<String, String> map = (HashMap<String, String>) bundle
					.getSerializableExtra("hash_map_data_key");
			propertyType = bundle
					.getStringExtra("propertyType_key");
			payAtHotel = getIntent().getExtras().getBoolean(
					"isPayAtHotelSelected");
			// After this check propertyType is never null. A missing extra becomes "Hotels", so
			// the non-null checks in the branch below always pass.
			if (propertyType != null) {
				propertyType = bundle
						.getStringExtra("propertyType_key");
			} else {
				propertyType = "Hotels";
			}
			// The waiting view and shimmer are shown before the request is sent, so the user sees
			// progress while waiting for the booking result.
			showPreConfirmationStatus(payAtHotel);
			// A URL extra takes precedence over the map extra. If neither is present, no booking
			// request is sent and the screen stays in its waiting state.
			if(getIntent().getStringExtra("url_string_key") !=null && propertyType !=null){
				requestBookingFromIntent(getIntent(),propertyType);
			} else if (map != null && propertyType!=null) {
				requestBookingFromMap(map,propertyType);
			}
		} catch (Exception e) {
            logCrashlytics(e);
		}
		AppCommonUtils.showAlertMessageIfAny(this);
	}

	/**
	 * Builds the booking request from the "url_string_key" extra. The result comes back to
	 * onServiceSuccess under REQUEST_BOOKING. lastRequestType is set after the call so that later
	 * callbacks know a booking is pending.
	 */
	private void requestBookingFromIntent(Intent bundle,String propertyType) {
		HotelService.hotelBookingService(
				HotelServiceRequestBuilder.buildHotelBookingRequest(this, bundle.getStringExtra("url_string_key")),
				RequestCodes.REQUEST_BOOKING, this, this, propertyType,
				ClientInfo.get());
		lastRequestType = REQUEST_BOOKING_TYPE;
	}
	
	/**
	 * Reads the ttid, parentPageId, bookingRefId and walletInfoId entries from the map. Missing
	 * keys give null values, and the whole map is passed on as well. The result comes back to
	 * onServiceSuccess under REQUEST_BOOKING, as with the intent variant.
	 */
	public void requestBookingFromMap(HashMap<String, String> map,String propertyType) {
		String ttid = "";
		String parentPageId = "";
		String bookingRefId = "";
		String walletInfoId = "";
		try {
			ttid = map.get("ttid");
			parentPageId = map.get("parentPageId");
			bookingRefId = map.get("bookingRefId");
			walletInfoId = map.get("walletInfoId");
		} catch (Exception e) {
			 logCrashlytics(e);
		}
		HotelService.hotelBookingService(
				HotelServiceRequestBuilder.buildHotelBookingRequest(ttid,
						parentPageId, bookingRefId, walletInfoId, this, map),
				RequestCodes.REQUEST_BOOKING, this, this, propertyType,
				ClientInfo.get());
		lastRequestType = REQUEST_BOOKING_TYPE;
	}

	public void initLayout() {
		setContentView(R.layout.activity_hotel_confirmed, false);
		setNavDrawerMode(-1);
	}
	/**
	 * Before a booking result arrives, back shows the shared pre-booking dialog. After the result,
	 * back asks whether to leave to the home screen through homeClickListener or stay through
	 * dismissClickListener.
	 */
	@Override
	public void onBackPressed() {
		if (bookingFinished) {
			DialogHelper.showAlert(this, "Alert",
					getString(R.string.leave_confirmation_message),
					homeClickListener, dismissClickListener, false);
		} else {
			CommonUtils.showBackBtnDialogOnPreBookingConfirmation(this);
		}
	}

	/**
	 * Turns a booking response into the screen. It stores the inner response and reference, sets
	 * the header texts, then branches on the result code. Code 200 adds cards and runs storage,
	 * calendar and tracking. Code 302 adds cards under an unconfirmed header. A null container or
	 * any other code shows the unconfirmed state and hides the cards.
	 */
	public void handleConfirmationResponse(
			ConfirmedHotelTicketResponseContainer hotelTicketResponseContainer) {
		ConfirmedHotelTicketResponseContainer confirmedHotelTicketResponseContainer;
		ConfirmHotelTicketResponse confirmHotelTicketResponse;
		try {
			// The status block is shown and the wait view hidden before parsing, so the shimmer
			// goes away even when reading the response fails.
			bookingStatusLayout.setVisibility(View.VISIBLE);
			hidePreConfirmationView();
			confirmedHotelTicketResponseContainer = hotelTicketResponseContainer;
			confirmTicketResponse = confirmedHotelTicketResponseContainer
					.getConfirmHotelTicketResponse();
			confirmHotelTicketResponse = confirmTicketResponse;
			taxInfo = confirmHotelTicketResponse.getHotelReview().getTaxRelatedInfo();
			policyInfo = confirmHotelTicketResponse.getHotelReview().getHotelPoliciesInfo();
			// A missing or empty reference becomes "" rather than null. Because of this,
			// showUnconfirmedStatus keeps this header text instead of falling back to the super
			// PNR.
			if (confirmHotelTicketResponse == null
					|| TextUtils.isEmpty(confirmHotelTicketResponse
							.getBookingReferenceNo())) {
				bookingReference = "";
			} else {
				bookingReference = confirmHotelTicketResponse
						.getBookingReferenceNo();
			}
		} catch (Exception e) {
          // Setting the container to null on any read failure routes the code below into the
          // unconfirmed branch, so a partly read response never builds cards.
          logCrashlytics(e);
			confirmedHotelTicketResponseContainer = null;
			bookingReference = "";
		}
		try {
			JSONObject object = new JSONObject();
			object.put("BookingReference", bookingReference);
			object.put("lob", "hotels");

		} catch (Exception e) {
            logCrashlytics(e);
		}
		if (CommonUtils.isLogsToBeShownCritical()) {
			DebugLog.debug("confirmedHotelTicketResponseContainer is ::: "
					+ confirmedHotelTicketResponseContainer);
		}
		// These views are looked up here, and not in onCreate, so every card method called after
		// this point depends on this method having run first.
		scrollContainer = (LinearLayout) findViewById(R.id.scroll_container);
		poweredByText = (TextView) findViewById(R.id.tv_powered_by);
		getSupportActionBar().setTitle(
				getString(R.string.title_activity_ticket_booking));
		((TextView) findViewById(R.id.booking_ref_no_tv))
				.setText("Booking Reference no. " + bookingReference);
		// Each '0' is spoken as "zero". For example, reference "A102" is read as "Booking
		// Reference number. A 1 zero 2".
		String contentDescription = "Booking Reference number. "
				+ spellOutDigits(bookingReference);
		((TextView) findViewById(R.id.booking_ref_no_tv))
				.setContentDescription(contentDescription);
		// Hotel details come from the review data saved in shared preferences earlier in the flow.
		// They stay null if any link of that chain is missing.
		HotelDetailResponseContainer hotelDetailResponseContainer = HotelSharedPreferenceUtils.getHotelReviewData(this);
		HotelDetails hotelDetails = null;
		if (hotelDetailResponseContainer != null && hotelDetailResponseContainer.getHotelDetailsResponse() != null &&
				hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails() != null) {
			hotelDetails = hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails();
		}
		// "HomeStay" properties get the homestay confirm text. All other properties get the hotel
		// text, marked as an accessibility heading on Android P and later.
		if(hotelDetails!=null && hotelDetails.getPropertyType()!=null && hotelDetails.getPropertyType().equals("HomeStay")){
			((TextView) findViewById(R.id.booking_status_tv)).setText(R.string.homestay_booking_confirm_status_txt);
		}else{
			((TextView) findViewById(R.id.booking_status_tv)).setText(R.string.hotel_booking_confirm_status_txt);
			if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.P){
				((TextView) findViewById(R.id.booking_status_tv)).setAccessibilityHeading(true);
			}
		}

		((ImageView) findViewById(R.id.placeholder_imv)).setImageResource(R.drawable.hotel_book_seal);
		// showGuaranteeInfo reads confirmTicketResponse, so it must run after that field has been
		// set above.
		showGuaranteeInfo();
		if (confirmedHotelTicketResponseContainer == null) {
			showUnconfirmedStatus("");
			hideScrollContainer();
			logBookingFailure(confirmedHotelTicketResponseContainer);
		} else {
			int resCode = hotelTicketResponseContainer.getResCode();
			// Codes 200 and 302 both build the cards when the inner response is present. Code 302
			// additionally replaces the header with the unconfirmed status using the server
			// message, and logs a booking failure.
			if ((resCode == 200 || resCode == 302) && hotelTicketResponseContainer
							.getConfirmHotelTicketResponse() != null) {
				if (resCode == 302) {
					showUnconfirmedStatus(hotelTicketResponseContainer.getResMessage());
					logBookingFailure(hotelTicketResponseContainer);
				}
				showConfirmationCards(hotelTicketResponseContainer.getResCode());
				// Cross-sell offers are requested only for code 200 and only when the remote
				// string for the cross-sell key is "true", compared ignoring case.
				if (resCode == 200 && GtmStringResolver.resolve(getResources().getString(
										R.string.is_promote_cross_sell_enabled_key)) != null && "true".equalsIgnoreCase(GtmStringResolver.resolve(getResources().
																getString(R.string.is_promote_cross_sell_enabled_key)))) {
					HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(this);
					// Country code "IN" or "IND", ignoring case, gives "DomHotel". Any other code,
					// for example "AE", gives "IntHotel".
					String bookingType = !("IN".equalsIgnoreCase(hotelBookingRequestObject.getLocationInfo().getCountryCode())
											|| "IND".equalsIgnoreCase(hotelBookingRequestObject.getLocationInfo().getCountryCode()))
									? "IntHotel" : "DomHotel";

					DebugLog.debug("Hotel Promote cross sell params  bookingType: " + bookingType + " sessionId: "
											+ " superPnr: " + confirmTicketResponse.getBookingReferenceNo() + " cityName: "
											+ confirmTicketResponse.getHotelReview().getAddress().getCity() + " amount: "
											+ confirmTicketResponse.getHotelReview().getTotalHotelPrice());
					GtmStringResolver.requestPromoteCrossSell(this, this, bookingType,
											confirmTicketResponse.getBookingReferenceNo(), confirmTicketResponse.
													getHotelReview().getAddress().getCity(), confirmTicketResponse.
													getHotelReview().getTotalHotelPrice());
					// Clearing the request type here means that later callbacks with other request
					// codes no longer report an unconfirmed booking.
					lastRequestType = "";
				}
				FrameLayout flContainer = (FrameLayout) findViewById(R.id.content_frame);
				int guestCount = 0;
				if (resCode == 200) {
					// The rating fragment and the booking-confirm event are added only when the
					// response reports an overall confirmed status. Ticket storage and the other
					// code-200 steps run either way.
					if (confirmedHotelTicketResponseContainer.getConfirmHotelTicketResponse().isOverAllConfirmStatus()){
						getSupportFragmentManager().beginTransaction().replace(
										R.id.fr_rate_us_hotel, AppRatingFragment.newInstance()).commit();
						trackBookingConfirm();
					}
					// These code-200 steps run in order: save the ticket, add the calendar
					// reminder unless the user came from the calendar, save new travellers, send
					// two confirmation events, send the affiliate event when a deep-link value is
					// stored, and then clear that value so it is not reused.
					storeTicketInDatabase(confirmedHotelTicketResponseContainer
							.getConfirmHotelTicketResponse());
					if (!cameFromCalendar) {
						addCalendarReminder();
					}
					saveTravellerProfiles();
					trackLobConfirm(hotelDetails);
					trackCustomLobConfirm(hotelDetails);
					if (SharedPreferenceUtils.getAffiliatedDeepLinkValue(this) !=null&& SharedPreferenceUtils.getAffiliatedDeepLinkValue(this).length() > 0) {
						trackAffiliatedAction();
					}
					SharedPreferenceUtils.SaveAffiliatedDeepLinkValue(null,
									TicketConfirmedActivity.this);
				} else {
					// Code 302 removes the padding from the content frame, which code 200 keeps.
					flContainer.setPadding(0, 0, 0, 0);
				}
				
				try {
					String ttid = SharedPreferenceUtils.getTtidOfHotelBooking(this);
					int flag;
					if (ttid.equals("")) {
						flag = 0;
					} else {
						flag = 1;
					}
					if (flag != 0) {
						double totalPrice = Double.parseDouble(ttid);
					}
				} catch (Exception e) {
                    logCrashlytics(e);
				}
				
				// evtActions is a map shared with other tracking methods, so it is cleared first
				// to drop keys left from an earlier dispatch.
				try {
					evtActions.clear();
					evtActions.put("prodcut_name", "hotels");
					evtActions.put("activity_name", "TicketConfirmedActivity");
					evtActions.put("method_name", "Hotel Confirm values");
					HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(this);

					evtActions.put("param1", hotelBookingRequestObject.getLocationInfo().getDisplayName());
					evtActions.put("param2", AppCommonUtils.ISOToDateString(hotelBookingRequestObject.getCheckInDate()));
					evtActions.put("param3", AppCommonUtils.ISOToDateString(hotelBookingRequestObject.getCheckOutDate()));
					evtActions.put("checkInDateEpoch", CommonUtils.covertHotelDateAndTimeIntoEpochTime
									(AppCommonUtils.ISOToDateString(hotelBookingRequestObject.getCheckInDate())));
					evtActions.put("checkOutDateEpoch", CommonUtils.covertHotelDateAndTimeIntoEpochTime
									(AppCommonUtils.ISOToDateString(hotelBookingRequestObject.getCheckOutDate())));
					evtActions.put("param4", (hotelBookingRequestObject.getRoomsCount()));
					List<RoomData> roomDataList = hotelBookingRequestObject.getRoomDetailList();
					Map<String, Object> roomMap = new HashMap<String, Object>();
					// Adds two keys per room and sums the guests. For example, rooms with 2 adults
					// and 1 child and with 1 adult and 0 children give "Room[0]Adult Count"=2,
					// "Room[0]Child Count"=1, "Room[1]Adult Count"=1, "Room[1]Child Count"=0 and
					// param6=4.
					for(int i = 0; i < roomDataList.size(); i++) {
						roomMap.put("Room["+i+"]"+"Adult Count", roomDataList.get(i).getAdtCount());
						roomMap.put("Room["+i+"]"+"Child Count", roomDataList.get(i).getChdCount());
						guestCount += ((roomDataList.get(i).getAdtCount()) + roomDataList.get(i).getChdCount());
					}
					evtActions.put("param5", roomMap);
					evtActions.put("param6", guestCount);
					evtActions.put("param7", CommonUtils.isHotelInternational(this) ? "INT" : "DOM");
					evtActions.put("param8", confirmTicketResponse.getHotelReview().getComfortRating());
					evtActions.put("param9", confirmTicketResponse.getHotelReview().getHotelName());
					evtActions.put("param10", hotelDetails.getHotelId());
					evtActions.put("param11", confirmTicketResponse.getHotelReview().getTotalHotelPrice());
					evtActions.put("param12", confirmTicketResponse.getBookingReferenceNo());
					evtActions.put("param13", SharedPreferenceForPayment.getPaymentMode(this));
					evtActions.put("param14", hotelBookingRequestObject.getLocationInfo().getCityName());
					evtActions.put("param15", hotelBookingRequestObject.getLocationInfo().getCountryCode());
					evtActions.put("param16", hotelBookingRequestObject.getLocationInfo().getLocationType());

					evtActions.put("total_revenue", confirmTicketResponse.getHotelReview().getTotalHotelPrice());
					evtActions.put("transcation_id", confirmTicketResponse.getBookingReferenceNo());
					evtActions.put("device_id", CommonUtils.getDeviceId(this));
					evtActions.put("number of night", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getNoOfNights());

					// The room type index is the room position stored in shared preferences when
					// the user picked the room.
					evtActions.put("no of room left", hotelDetails.getRoomTypes().get(SharedPreferenceUtils.
							gethotelItemDetailPosition(this)).getRoomsLeft());
					evtActions.put("Area", hotelDetails.getAddress().getLocality());
					evtActions.put("discount", hotelDetails.getDiscount());
					evtActions.put("room type", hotelDetails.getRoomTypes().get(SharedPreferenceUtils.
							gethotelItemDetailPosition(this)).getRoomName());

					evtActions.put("promo code", SharedPreferenceUtils.getPromoCodeHotel(this));
					evtActions.put("payment type", SharedPreferenceForPayment.getPaymentMode(this).getPaymentName());

					AnalyticsDispatcher.dispatchUserProperties(evtActions);

				} catch (Exception e) {
                    logCrashlytics(e);
				}
			} else {
				// Any other result code, or a missing inner response, shows the server message as
				// unconfirmed, logs the failure and hides the cards.
				showUnconfirmedStatus(hotelTicketResponseContainer.getResMessage());
				logBookingFailure(hotelTicketResponseContainer);
				hideScrollContainer();
			}
		}
	}

	/**
	 * Sends the booking-confirm user properties, with isInternational as the string "true" or
	 * "false" and the super PNR as ttid.
	 */
	private void trackBookingConfirm() {
		boolean isInternational = CommonUtils
				.isHotelInternational(TicketConfirmedActivity.this);
		HashMap<String, Object> eventAction = new HashMap<>();
		eventAction.put("prodcut_name", "hotels");
		eventAction.put("activity_name", "Hotel Confirmation Page");
		eventAction.put("method_name", "Hotel Booking Confirm");
		eventAction.put("isInternational", isInternational + "");
		eventAction.put("ttid", SharedPreferenceUtils.getHotelSuperPNR(this));
		AnalyticsDispatcher.dispatchUserProperties(eventAction);
	}

	/**
	 * The card receives the hotel review details and the response status string. A failure while
	 * building it is reported and the other cards are still added.
	 */
	private void addSectorDetailsCard(HotelConfirmationDetails details,
			String status) {
		try {
			HotelSectorDetailsCardView sectorDetailsCardView = new HotelSectorDetailsCardView(
					this, details, status);
			scrollContainer.addView(sectorDetailsCardView);
		} catch (Exception e) {
            logCrashlytics(e);
		}

	}

	/**
	 * Returns false so the inherited error view is not used. Errors on this screen are shown
	 * through showUnconfirmedStatus instead.
	 */
	@Override
	protected boolean shouldShowErrorView() {
		return false;
	}

	/**
	 * Routes service results by request code. Booking results build the screen, cross-sell results
	 * add an offers card, and other codes only report an unconfirmed booking while a booking
	 * request is still marked as pending.
	 */
	@Override
	public void onServiceSuccess(ResponseContainer resp, RequestCodes requestCode) {
		if (requestCode.equals(RequestCodes.REQUEST_BOOKING)) {
			// Set before the response is handled, so that back presses from now on show the leave
			// dialog.
			bookingFinished = true;
			ConfirmedHotelTicketResponseContainer confirmResponseContainer = (ConfirmedHotelTicketResponseContainer) resp;
			handleConfirmationResponse(confirmResponseContainer);
			// Overwrites the stored wallet id with an empty value once any booking response has
			// arrived.
			SharedPreferenceForPayment.storeWalletId(this, "", null);
			// Only code 200 writes the booking to the recent-bookings provider and clears the
			// pending request type. Code 302 does neither.
			if (resp.getResCode() == 200) {
				storeConfirmedTicket(confirmResponseContainer);
				lastRequestType = "";
			}
		} else if (requestCode.equals(RequestCodes.REQUEST_CROSS_PROMOTE_SELL_OFFERS)) {
			if (resp instanceof PromoteCrossSellResponse) {
				PromoteCrossSellResponse response = (PromoteCrossSellResponse) resp;
				if (response.getResCode() == ResponseCodes.OK.getResponseValue()) {
					final ArrayList<PromotionOffer> promotionOffersArrayList = response.getPromotionOffersArrayList();
					if (promotionOffersArrayList != null && promotionOffersArrayList.size() > 0) {
						for (PromotionOffer promotionOffer : promotionOffersArrayList) {
							DebugLog.debug("promote offer : " + promotionOffer.toString() + "\n");
						}
						promoteLobView = new PromoteLOBView(getSupportFragmentManager(), this, promotionOffersArrayList, "Hotels");
						// The child count is taken before the offers view is added. The remote
						// position "top" inserts the view at index 0, "bottom" appends it after
						// the existing cards, and any other value adds nothing.
						final int child = scrollContainer.getChildCount();
						if ("top".equalsIgnoreCase(GtmStringResolver.resolve(getResources().getString(R.string.promote_cross_sell_card_position_key)))){
							scrollContainer.addView(promoteLobView, 0);
						} else if ("bottom".equalsIgnoreCase(GtmStringResolver.resolve(getResources().
										getString(R.string.promote_cross_sell_card_position_key)))) {
							scrollContainer.addView(promoteLobView, child);
						}
					}
				}
			}
		} else {
			// Other request codes report an "unconfirmed" booking only while the last request type
			// is still the booking request, i.e. before a confirmed booking or the cross-sell step
			// resets it.
			if (lastRequestType.equals(REQUEST_BOOKING_TYPE)) {
				sendOmnitureBookingData("unconfirmed");
			}
		}
	}

	/**
	 * TASKCODE_TWO is the task code given to the ticket-save task in storeTicketInDatabase, so
	 * this branch logs a finished save.
	 */
	@Override
	public void onTaskSuccess(List<Responsible> resp, int taskCode) {
		if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
			DebugLog.debug("Confirmation ticket stored successfully " + resp);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {

		}
	}

	@Override
	public void onTaskError(String resp, int taskCode) {

	}

	/**
	 * Wraps the response for the local database table. The entry holds the super PNR, the booking
	 * reference and JSON copies of the full response, the fare breakup and the hotel name. The
	 * save runs as a task whose result comes back to onTaskSuccess with TASKCODE_TWO.
	 */
	public void storeTicketInDatabase(ConfirmHotelTicketResponse ticketResponse) {
		try {
			Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao = getHelper().getConfirmTicketDao();
			confirmTicketTask = new ConfirmTicketSaveTask(this, this, AsyncTaskCodes.TASKCODE_TWO.ordinal(), false, confirmTicketDao);
			Gson gson = new Gson();
			ConfirmTicketResponseJson confirmTicketResponseJson = new ConfirmTicketResponseJson(
					ticketResponse.getSuperPnr(), ticketResponse.getBookingReferenceNo(), gson.toJson(ticketResponse), gson.toJson(ticketResponse.getHotelReview().getFareBreakup()), gson.toJson(ticketResponse.getHotelReview().getHotelName()));
			// The entry is logged only in non-production builds or when logs are forced.
			if (!CommonUtils.isProdBuild() || CommonUtils.forceShowLogs()) {
				DebugLog.debug(" Storing Hotel TickectConfirmResponse with " + confirmTicketResponseJson);
			}
			confirmTicketTask.execute(confirmTicketResponseJson);
		} catch (Exception exception) {
			DebugLog.debug("Exception inside StoreTicketConfirmationData() : " + exception);
		}

	}

	/**
	 * Builds one event bundle from the saved review response, the booking request and the
	 * confirmed price. It sends this bundle as "custom_hotel_lob_confirm". Any missing value or
	 * unparsable price throws, and the whole event is dropped after a stack trace.
	 */
	public void trackCustomLobConfirm(HotelDetails hotelVO) {

		try {
			HotelReviewResponseContainer hotelReviewResponseContainer = HotelSharedPreferenceUtils.getHotelReviewResponseData(this);
			HotelReview hotelReview = hotelReviewResponseContainer.getHotelReviewResponse().getHotelReview();
			HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(this);
			float promoDiscount = 0;
			String promoCode = "NA";

			// The coupon defaults to "NA" and the discount to 0 unless a promo code is marked as
			// applied.
			if (AppCommonUtils.isPromoCodeApplied(this)) {
				promoDiscount = SharedPreferenceUtils.getPromoDiscount(this);
				promoCode = HotelSharedPreferenceUtils.getPromoCode(this);
			}
			Bundle bundle = new Bundle();
			bundle.putString("channel", "B2C");
			bundle.putString("screen_name", "Android|B2C|Hotel|"
					+ HotelService.getHotelTenant(this)
					+ "com/zalritro/hotels/activity/TicketConfirmedActivity");
			bundle.putString("previous_screen_name", "PaymentOptionsActivity");
			bundle.putString("screen_type", "TicketConfirmedActivity");
			bundle.putString("login_status",
					SharedPreferenceForLogin.getGAUserType(this));
			// Here only a country code equal to "IN", ignoring case, counts as domestic. Every
			// other code gives "int".
			bundle.putString("market",
					hotelBookingRequestObject.getLocationInfo()
							.getCountryCode()
							.equalsIgnoreCase("IN") ? "dom"
							: "int");
			if (hotelVO != null && hotelVO.getPropertyType() != null
					&& hotelVO.getPropertyType().equals("HomeStay")) {
				bundle.putString("lob", "homestay");
			} else {
				bundle.putString("lob", "hotels");
			}
			bundle.putString("userType",
					SharedPreferenceForLogin.getGAUserType(this));
			bundle.putString("days_to_travel",
					"" + hotelReview.getNoOfDays());
			bundle.putString("item_id", hotelReview.getHotelId());
			bundle.putString("item_name", hotelReview.getHotelName());
			bundle.putString("affiliation", "Travel Android App");
			bundle.putString("coupon", promoCode);
			bundle.putString("discount", String.valueOf(promoDiscount));
			if (hotelVO != null && hotelVO.getPropertyType() != null
					&& hotelVO.getPropertyType().equals("HomeStay")) {
				bundle.putString("item_category", "Homestay");
			} else {
				bundle.putString("item_category",
						CommonUtils.isHotelInternational(this) ? "INT Hotels"
								: "DOM Hotels");
			}
			bundle.putString("item_brand", hotelBookingRequestObject
					.getLocationInfo().getCityName()
					+ " | "
					+ hotelBookingRequestObject.getLocationInfo()
					.getCountryCode());
			bundle.putString(
					"item_variant",
					hotelReviewResponseContainer.getHotelReviewResponse()
							.getHotelReview().getAddress().getLocality()
							+ " | "
							+ hotelReviewResponseContainer
									.getHotelReviewResponse().getHotelReview()
									.getAddress().getCity());
			// The total hotel price is a string parsed as a double. A non-numeric value throws and
			// the event is not sent.
			bundle.putDouble("price",
					Double.parseDouble(confirmTicketResponse.getHotelReview()
							.getTotalHotelPrice()));
			bundle.putString("item_list_id", "NA");
			bundle.putString("item_list_name", "Ticket Confirmed Activity");
			bundle.putString("currency", "INR");
			bundle.putString("item_category2",
					hotelReview.getComfortRatingValue()
							+ " Star");
			bundle.putLong("quantity", 1L);
			bundle.putString("affiliation", "Travel Android App");
			bundle.putDouble("value",
					Double.parseDouble(confirmTicketResponse.getHotelReview()
							.getTotalHotelPrice()));
			bundle.putDouble("tax", 0.0);
			bundle.putDouble("shipping", 0.0);
			bundle.putString("currency", "INR");
			bundle.putString("coupon", promoCode);
			bundle.putString("transaction_id", "YT"
									+ SharedPreferenceUtils.getHotelSuperPNR(this));
			AnalyticsTracker.Companion.getInstance().logHotelEvent(this, "custom_hotel_lob_confirm", bundle);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Sends fixed offer, field, status and goal values together with the super PNR and the
	 * confirmed total price. It runs only when an affiliated deep-link value was stored.
	 */
	public void trackAffiliatedAction() {

		try {
			Bundle bundle = new Bundle();
			bundle.putString("afoffer",
					"22762");
			bundle.putString("custom_field1",
					"hotels");
			bundle.putString("afid", SharedPreferenceUtils
					.getHotelSuperPNR(this));
			bundle.putString("afprice",
					confirmTicketResponse.getHotelReview().getTotalHotelPrice());
			bundle.putString("afstatus",
					"1");
			bundle.putString("afgoal", "hotels");
			AnalyticsTracker.Companion.getInstance().logHotelEvent(this, "affiliated_action_on_confirmation", bundle);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Sends a purchase-failed event with the line of business chosen from the stored homestay
	 * flag. The transaction id is "YT" followed by the super PNR. It is called from
	 * showUnconfirmedStatus.
	 */
	public void trackPurchaseFailed(String error) {

		Bundle bundle = new Bundle();
		if (AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(this)) {
			bundle.putString("lob", "homestay");
		} else {
			bundle.putString("lob", "hotels");
		}

		bundle.putString("loginStatus",
				SharedPreferenceForLogin.getGAUserType(this));
		bundle.putString("transactionID", ("YT" + SharedPreferenceUtils
				.getHotelSuperPNR(this)));
		bundle.putString("errorDetail", error);
		bundle.putString("product_quantity",
				"1");
		AnalyticsTracker.Companion.getInstance().logHotelEvent(this, "hotel_lob_purchase_failed", bundle);
	}

	/**
	 * Sends "hotel_lob_confirm" with the same screen and booking fields as trackCustomLobConfirm,
	 * except that the item fields are nested in one Bundle inside an "items" list.
	 */
	public void trackLobConfirm(HotelDetails hotelDetailsVO) {

		try {
			HotelReviewResponseContainer hotelReviewResponseContainer = HotelSharedPreferenceUtils
					.getHotelReviewResponseData(this);
			HotelReview hotelReview = hotelReviewResponseContainer
					.getHotelReviewResponse().getHotelReview();
			HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils
					.getHotelBookingRequest(this);
			float promoDiscount = 0;
			String promoCode = "NA";

			if (AppCommonUtils.isPromoCodeApplied(this)) {
				promoDiscount = SharedPreferenceUtils.getPromoDiscount(this);
				promoCode = HotelSharedPreferenceUtils.getPromoCode(this);
			}

			Bundle bundle = new Bundle();
			bundle.putString("channel", "B2C");
			bundle.putString("screen_name", "Android|B2C|Hotel|"
					+ HotelService.getHotelTenant(this)
					+ "com/zalritro/hotels/activity/TicketConfirmedActivity");
			bundle.putString("previous_screen_name", "PaymentOptionsActivity");
			bundle.putString("screen_type", "TicketConfirmedActivity");
			bundle.putString("login_status",
					SharedPreferenceForLogin.getGAUserType(this));
			bundle.putString("market",
					hotelBookingRequestObject.getLocationInfo()
							.getCountryCode()
							.equalsIgnoreCase("IN") ? "dom"
							: "int");
			if (hotelDetailsVO != null && hotelDetailsVO.getPropertyType() != null
					&& hotelDetailsVO.getPropertyType().equals("HomeStay")) {
				bundle.putString("lob", "homestay");
			} else {
				bundle.putString("lob", "hotels");
			}
			bundle.putString("userType",
					SharedPreferenceForLogin.getGAUserType(this));
			bundle.putString("days_to_travel",
					"" + hotelReview.getNoOfDays());
			bundle.putString("coupon", promoCode);
			ArrayList<Bundle> fHotelArrayList = new ArrayList<>();
			Bundle item = new Bundle();
			try {
				if (!CommonUtils.isNullOrEmpty(hotelReview.getHotelId())) {
					// Takes the part after the first '-'. For example, "abc-123-x" gives "123". An
					// id without '-' throws inside this try, so only item_id is left out and the
					// event is still sent.
					item.putString("item_id", hotelReview.getHotelId().split("-")[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			item.putString("item_name", hotelReview.getHotelName());
			item.putString("affiliation", "Travel Android App");
			item.putString("discount", String.valueOf(promoDiscount));
			if (hotelDetailsVO != null && hotelDetailsVO.getPropertyType() != null && hotelDetailsVO.getPropertyType().equals("HomeStay")) {
				item.putString("item_category", "Homestay");
			} else {
				item.putString("item_category",
						CommonUtils.isHotelInternational(this) ? "INT Hotels"
								: "DOM Hotels");
			}
			item.putString("item_brand", hotelBookingRequestObject
					.getLocationInfo().getCityName()
					+ " | "
					+ hotelBookingRequestObject.getLocationInfo()
							.getCountryCode());
			item.putString(
					"item_variant",
					hotelReviewResponseContainer.getHotelReviewResponse()
							.getHotelReview().getAddress().getLocality()
							+ " | "
							+ hotelReviewResponseContainer
									.getHotelReviewResponse().getHotelReview()
									.getAddress().getCity());
			item.putDouble("price",
					Double.parseDouble(confirmTicketResponse.getHotelReview()
							.getTotalHotelPrice()));
			item.putString("item_list_id", "NA");
			item.putString("item_list_name", "Ticket Confirmed Activity");
			item.putString("currency", "INR");
			item.putString("item_category2",
					hotelReview.getComfortRatingValue()
							+ " Star");
			item.putLong("quantity", 1L);
			fHotelArrayList.add(item);
			bundle.putParcelableArrayList("items", fHotelArrayList);
			bundle.putString("affiliation", "Travel Android App");
			bundle.putDouble("value",
					Double.parseDouble(confirmTicketResponse.getHotelReview()
							.getTotalHotelPrice()));
			bundle.putDouble("tax", 0.0);
			bundle.putDouble("shipping", 0.0);
			bundle.putString("currency", "INR");
			bundle.putString("coupon", promoCode);
			bundle.putString("transaction_id", "YT" + SharedPreferenceUtils.getHotelSuperPNR(this));
			AnalyticsTracker.Companion.getInstance().logHotelEvent(this, "hotel_lob_confirm", bundle);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Appends the cards in this order: sector details and lead guest, fare breakup, excluded
	 * prices, policies, banner, earned vouchers, and finally NPS. The powered-by line is also
	 * shown or hidden here. Any exception stops the remaining cards and is reported to
	 * Crashlytics.
	 */
	public void showConfirmationCards(int responseCode) {
		try {
			currencySymbol = getResources().getString(R.string.rupee_symbol);
			fareBreakups = confirmTicketResponse.getHotelReview().getFareBreakup();
			HotelConfirmationDetails details = confirmTicketResponse.getHotelReview();
			ArrayList<HotelConfirmationDetails> detailsList = new ArrayList<>();
			detailsList.add(details);
			String error = confirmTicketResponse.getStatus();
			if (CommonUtils.isNullOrEmpty(detailsList)) {
				return;
			}
			for (HotelConfirmationDetails confirmationDetails : detailsList) {
				addSectorDetailsCard(confirmationDetails, error);
				// The lead guest is the room user of the first room review. An empty room list
				// throws here and skips every card after this one.
				RoomUser roomUser = confirmationDetails.getRoomReviewList().get(0).getRoomUser();
				attachLeadGuestCard(roomUser);
			}
			addFareBreakupCard(confirmTicketResponse.isAgency());
			if (confirmTicketResponse.getHotelReview().getExtraCharges() != null && confirmTicketResponse.getHotelReview().getExtraCharges().getBreakdown() != null) {
				CommonDialogHelperView.addExcludingPricesLayout(new Gson().toJson(confirmTicketResponse
								.getHotelReview().getExtraCharges().getBreakdown().getExcludedItems()), scrollContainer, true, false);
			}
			if (policyInfo != null && policyInfo.getPolicies() != null) {
				addPolicyInfoCard();
			}
			// The powered-by line is shown only when the property source is "BKG_INTL", ignoring
			// case.
			if (confirmTicketResponse.getHotelReview().getPropertySource() != null && confirmTicketResponse.getHotelReview().getPropertySource().equalsIgnoreCase("BKG_INTL")) {
				poweredByText.setVisibility(View.VISIBLE);
			} else {
				poweredByText.setVisibility(View.GONE);
			}
			// The banner needs both the review's smart flag and the remote tag
			// "yatra_smart_banner" equal to "1".
			if (confirmTicketResponse.getHotelReview().isYatraSmart() && FirebaseRemoteConfigSingleton.getTag("yatra_smart_banner").equalsIgnoreCase("1")) {
				final View leadGuestDetails = LayoutInflater.from(this).inflate(R.layout.confirmation_banner_layout, null);
				scrollContainer.addView(leadGuestDetails);
			}
			if (confirmTicketResponse.getHotelReview() != null && confirmTicketResponse.getHotelReview().getEarnedVouchers() != null && confirmTicketResponse.getHotelReview().getEarnedVouchers().size() > 0) {
					for(EarnedVouchers vouchers: confirmTicketResponse.getHotelReview().getEarnedVouchers()) {
						addEarnedVouchersCard(vouchers);
					}
				}
			attachNPSCard();
		} catch (Exception e) {
            logCrashlytics(e);
		}
	}

	/**
	 * Packs booking data into a TicketRecord for the NPS card. The reference goes into setBaggage,
	 * the city into setLounge, "INT" or "DOM" into setTicket, and the check-in and check-out
	 * dates, formatted as ddMMyyyy, into setSeat and setGate. The room count goes into setRank,
	 * the date difference into setPoints, the hotel name into setTerminal and the rate plan id
	 * into setNotes.
	 */
	public void attachNPSCard() {
		TicketRecord ticketRecord = new TicketRecord();
		ticketRecord.setBaggage(confirmTicketResponse.getBookingReferenceNo());
		ticketRecord.setLounge(confirmTicketResponse.getHotelReview().getAddress().getCity());
		HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(TicketConfirmedActivity.this);
		// "IN" or "IND", ignoring case, gives "DOM" and every other country code gives "INT", the
		// same rule as the cross-sell booking type.
		ticketRecord.setTicket(!("IN".equalsIgnoreCase(hotelBookingRequestObject.getLocationInfo().getCountryCode())
				|| "IND".equalsIgnoreCase(hotelBookingRequestObject.getLocationInfo().getCountryCode())) ? "INT" : "DOM");
		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
		ticketRecord.setSeat(formatter.format(hotelBookingRequestObject.getCheckInDate()));
		ticketRecord.setGate(formatter.format(hotelBookingRequestObject.getCheckOutDate()));
		ticketRecord.setRank(hotelBookingRequestObject.getRoomsCount());
		ticketRecord.setPoints((int)CommonUtils.getDateDifference(hotelBookingRequestObject.getCheckOutDate(), hotelBookingRequestObject.getCheckInDate()));
		ticketRecord.setTerminal(confirmTicketResponse.getHotelReview().getHotelName());
		ticketRecord.setNotes(HotelSharedPreferenceUtils.getHotelRatePlanId(TicketConfirmedActivity.this));
		// A property type of exactly "Hotels" labels the card "Hotel". Any other value labels it
		// "Homestays".
		if(propertyType!=null && propertyType.equals("Hotels")){
			npsView = new NetPromoterScoreView(this, "Hotel", ticketRecord, this, this);
			scrollContainer.addView(npsView);
		}else{
			npsView = new NetPromoterScoreView(this, "Homestays", ticketRecord, this, this);
			scrollContainer.addView(npsView);
		}

	}

	/**
	 * Builds the rows in order: base price, then discounts and subtotal when there is a discount,
	 * then one row per tax item, any additional fees, the total, and the pay-now row. It then
	 * renders each row with its child rows and appends the card to the scroll container.
	 */
	private void addFareBreakupCard(boolean isAgency) {
		View detailedFareBreakupView = LayoutInflater.from(this).inflate(
				R.layout.payment_summary_hotel_confirmation_screen, null);
		LinearLayout fareBreakUpScrollView = (LinearLayout) detailedFareBreakupView.findViewById(R.id.detailed_fare_breakup_list);
		TextView taxDescTv = (TextView) detailedFareBreakupView.findViewById(R.id.tax_included);
		TextView cardTitle = (TextView) detailedFareBreakupView.findViewById(R.id.card_title);
		if (taxInfo == null || taxInfo.getTaxIncluded()) {
			taxDescTv.setVisibility(View.GONE);
		} else {
			taxDescTv.setVisibility(View.VISIBLE);
			taxDescTv.setText(StringUtils.join(taxInfo.getTaxInfo(), "\n"));
		}
		HotelFareDetails fareDetails = confirmTicketResponse.getHotelReview().getFareDetails();
		List<FareBreakupItemPOJO> fareBreakupItemPOJOs = new ArrayList<FareBreakupItemPOJO>();
		List<HotelFareBreakup> fareBreakups;
		/** Setting base price */
		int basePrice = 0;
		// The first sub-fare item is the base price. Its amount is truncated to an int for the
		// subtotal, so 4999.75 counts as 4999, while the displayed text uses the unrounded amount.
		fareBreakups = fareDetails.getSubFareBreakup();
		if (fareBreakups != null && fareBreakups.size() > 0) {
			HotelFareBreakup fareBreakupItem = fareBreakups.get(0);
			Map<String, String> baseFareDetailsMap = new HashMap<String, String>();
			baseFareDetailsMap.put(fareBreakupItem.getDesc(), fareBreakupItem.getAmount() + "");
			basePrice = (int) (basePrice + fareBreakupItem.getAmount());

			fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder().setLabel(fareBreakupItem.getDesc())
					.setAmount(TextFormatter.formatPriceText(fareBreakupItem.getAmount(), this))
					.setIsDividerToBeShownBefore(true).createFareBreakupItemPOJO());

		}

		int discountAmount = 0;
		boolean isNetOffApplied = false;
		if (confirmTicketResponse.getHotelReview().getMessages() != null && !TextUtils
				.isEmpty(confirmTicketResponse.getHotelReview().getMessages().getAdjustedConvFeeAndTax())) {
			isNetOffApplied = true;
		}
		// The second sub-fare item, when present, is the discount, also truncated to an int.
		if (fareBreakups != null && fareBreakups.size() > 1) {
			HotelFareBreakup discountBreakup = fareBreakups.get(1);
			double discount = discountBreakup.getAmount();
			discountAmount = (int) (discountAmount + discount);
		}
		// The discount and subtotal rows appear only for a positive discount. For example, base
		// 5000 and discount 750 give the rows "-750" and a bold "Subtotal" of 4250.
		if (discountAmount > 0) {
			int subtotalPrice = basePrice - discountAmount;
			List<HashMap<String, String>> discountMapList = new ArrayList<HashMap<String, String>>();
			if (fareBreakups.size() > 1) {
				HotelFareBreakup discountBreakup = fareBreakups.get(1);
				List<HotelFareBreakup> disAmtBreakup = discountBreakup.getBreakup();
				// Each discount child is a single-entry map from its description to its formatted
				// amount with a leading "-".
				for (HotelFareBreakup discountDetail : disAmtBreakup) {
					HashMap<String, String> discountDetailMap = new HashMap<String, String>();
					discountDetailMap.put(discountDetail.getDesc(), "-"
							+ TextFormatter.formatPriceText(discountDetail.getAmount(), this));
					discountMapList.add(discountDetailMap);
				}
			}
			fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder().setLabel(
					"Discounts")
					.setAmount("-" + TextFormatter.formatPriceText(discountAmount, this))
					.setIsExpandable(true).setExpandableList(discountMapList).setNetOffEnabled(isNetOffApplied)
					.createFareBreakupItemPOJO());

			fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder()
					.setLabel("Subtotal")
					.setAmount(TextFormatter.formatPriceText(subtotalPrice, this))
					.setIsDividerToBeShownBefore(true).setIsToBeShownInBold(true).createFareBreakupItemPOJO());
		}

		/** Setting tax price */
		List<HotelFareBreakup> taxBreakups = fareDetails.getTaxBreakup();
		if (taxBreakups != null) {
			for (HotelFareBreakup taxBreakup : taxBreakups) {
				boolean taxHasDetails = false;
				// A tax row is marked expandable only when it has children and its description is
				// not "Convenience Fees & Taxes". Its child maps are still built, and the render
				// loop below attaches child rows whenever the list is non-empty.
				taxHasDetails = taxBreakup.getBreakup() != null
						&& taxBreakup.getBreakup().size() > 0
						&& !taxBreakup
								.getDesc()
								.equals("Convenience Fees & Taxes");

				List<HashMap<String, String>> taxBreakupMapList = new ArrayList<HashMap<String, String>>();
				List<HotelFareBreakup> taxDetailsList = taxBreakup.getBreakup();
				if (taxDetailsList != null) {
					for (HotelFareBreakup taxDetail : taxDetailsList) {
						HashMap<String, String> taxDetailMap = new HashMap<String, String>();
						taxDetailMap.put(taxDetail.getDesc(),
								(int) taxDetail.getAmount() + "");
						taxBreakupMapList.add(taxDetailMap);
					}
				}
				fareBreakupItemPOJOs
						.add(new FareBreakupItemPOJOBuilder()
								.setLabel(taxBreakup.getDesc())
								.setFareInfoList(taxBreakup.getInfoList())
								.setAmount(TextFormatter.formatPriceText(taxBreakup.getAmount(), this))
								.setIsExpandable(taxHasDetails)
								.setExpandableList(taxBreakupMapList)
								.createFareBreakupItemPOJO());
			}
		}
		List<HotelFareBreakup> convenienceFees = fareDetails.getAdditionalFareBreakup();
		if (convenienceFees != null && convenienceFees.size() > 0) {
			for (HotelFareBreakup fareItem : convenienceFees) {
				fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder().setLabel(fareItem.getDesc())
						.setAmount(TextFormatter.formatPriceText(fareItem.getAmount(), this)).createFareBreakupItemPOJO());
			}
		}
		// The total row uses the server's preformatted amount and not TextFormatter.
		fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder()
				.setLabel(fareDetails.getTotal().getDesc())
				.setAmount(fareDetails.getTotal().getFmtAmount())
				.setIsToBeShownInBold(true)
				.setIsDividerToBeShownBefore(true).createFareBreakupItemPOJO());

		// The pay-now row is added only for pay-at-hotel bookings that come with a pay-now fare
		// item.
		if(payAtHotel && fareDetails.getPayNow() != null) {
			fareBreakupItemPOJOs.add(new FareBreakupItemPOJOBuilder()
					.setLabel(fareDetails.getPayNow().getDesc())
					.setAmount(TextFormatter.formatPriceText(fareDetails.getPayNow().getAmount(), this))
					.setIsDividerToBeShownBefore(false)
					.setIsToBeShownInBold(false).createFareBreakupItemPOJO());
		}


		for (FareBreakupItemPOJO fareItem : fareBreakupItemPOJOs) {
			FareBreakupItemView fareBreakupItemView = new FareBreakupItemView(this, fareItem, this);

			if (fareItem.getExpandableList() != null && fareItem.getExpandableList().size() > 0) {

				LinearLayout fareBreakUpContainer = fareBreakupItemView.getLlExpandableContainer();
				// Each row map holds one entry. Both loops therefore end on that one key and its
				// value, which become the label and amount of the child row.
				for (Map<String, String> expandableRowObject : fareItem.getExpandableList()) {
					String label = "";
					String amount = "";

					Iterator<String> labelIterator = expandableRowObject.keySet().iterator();
					while (labelIterator.hasNext()) {
						label = labelIterator.next();

					}
					for (String str : expandableRowObject.keySet()) {
						amount = expandableRowObject.get(str);
					}

					FareBreakupItemPOJO fareBreakupItemPOJO_new = new FareBreakupItemPOJOBuilder().setLabel(label).setAmount(amount).createFareBreakupItemPOJO();
					FareBreakupItemView dynamicFareBreakupItemView = new FareBreakupItemView(this, fareBreakupItemPOJO_new,this);
					fareBreakUpContainer.addView(dynamicFareBreakupItemView);

				}
			}

			fareBreakUpScrollView.addView(fareBreakupItemView);

		}
		scrollContainer.addView(detailedFareBreakupView);
	}

	/**
	 * Builds a white card with an optional bold header and one ticked item per policy string, and
	 * appends it to the scroll container.
	 */
	private void addPolicyInfoCard() {

		LinearLayout mainGroup = (LinearLayout) LayoutInflater.from(
				getApplicationContext()).inflate(com.zalritro.appcommons.R.layout.hotel_dialog_parent,
				scrollContainer, false);
		if(policyInfo.getHeader() != null){
			TextView popupTitle = new TextView(getApplicationContext());
			popupTitle.setText(policyInfo.getHeader());
			if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.P){
				popupTitle.setAccessibilityHeading(true);
			}
			popupTitle.setPadding(YatraCommonUtils.getDptoPixel(TicketConfirmedActivity.this, 8), 0, 0, 0);
			popupTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
			popupTitle.setTextColor(ContextCompat.getColor(getApplicationContext(),
					R.color.black));
			mainGroup.addView(popupTitle);
		}

		// 10 dp is converted to pixels and used for both the top margin and the padding on all
		// sides of the card.
		int p = CommonUtils.getPixelFromDp(getApplicationContext(),
				10);
		mainGroup.setBackgroundColor(ContextCompat.getColor(
				getApplicationContext(), R.color.white));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, p, 0, 0);
		mainGroup.setLayoutParams(lp);
		mainGroup.setPadding(p, p, p, p);
		for (int index = 0; index < policyInfo.getPolicies().size(); index++) {
			TextView dialogBodyItem = (TextView) LayoutInflater.from(
					getApplicationContext()).inflate(
					com.zalritro.appcommons.R.layout.policy_item_with_tick, mainGroup, false);
			dialogBodyItem.setText(policyInfo.getPolicies().get(index));
			dialogBodyItem.setTextColor(ContextCompat.getColor(
					getApplicationContext(), R.color.text_black));
			mainGroup.addView(dialogBodyItem);
		}
		scrollContainer.addView(mainGroup);
	}

	private void addEarnedVouchersCard(EarnedVouchers earnedVouchers) {
		YatraSmartVouchersView smartVouchersView = new YatraSmartVouchersView(this, earnedVouchers);
		scrollContainer.addView(smartVouchersView);

	}

	private void attachLeadGuestCard(RoomUser roomUser) {
		TravelerDetailCardView leadGuestDetails = new TravelerDetailCardView(this, roomUser, true);
		scrollContainer.addView(leadGuestDetails);
	}

	/**
	 * Starts the shimmer and fills the two wait messages with the super PNR. Pay-at-hotel bookings
	 * get their own message strings.
	 */
	private void showPreConfirmationStatus(boolean payAtHotel) {
		preConfirmationView = (LinearLayout) bookingStatusInclude
				.findViewById(R.id.pre_confirmation_view);
		shimmerView = (LinearLayout) bookingStatusInclude
				.findViewById(R.id.shimmer_view_booking_status);
		AppCommonUtils.showShimmer(shimmerView);
		TextView bookingWaitMsg = (TextView) preConfirmationView
				.findViewById(R.id.tv_booking_wait_msg);
		TextView headerBookingWaitMsg = (TextView) preConfirmationView
				.findViewById(R.id.tv_header_booking_wait_msg);
		if (payAtHotel) {
			bookingWaitMsg.setText(String.format(
					getString(R.string.booking_waiting_message_pay_at_hotel),
					SharedPreferenceUtils.getHotelSuperPNR(this)));
			headerBookingWaitMsg
					.setText(getResources()
							.getString(
									R.string.payment_received_message_pay_at_hotel));
		} else {
			bookingWaitMsg.setText(String.format(
					getString(R.string.booking_waiting_message),
					SharedPreferenceUtils.getHotelSuperPNR(this)));
			headerBookingWaitMsg.setText(getResources().getString(
							R.string.payment_received_message));
		}
	}

	/**
	 * Hides the wait view and stops and hides the shimmer. preConfirmationView and shimmerView
	 * must already be set by showPreConfirmationStatus.
	 */
	private void hidePreConfirmationView() {
		preConfirmationView.setVisibility(View.GONE);
		AppCommonUtils.clearShimmer(shimmerView);
		shimmerView.setVisibility(View.GONE);
	}

	/**
	 * Switches the header to the unconfirmed text and colour. It shows the dividers, the failure
	 * message and the call button, and sends the purchase-failed event.
	 */
	private void showUnconfirmedStatus(String receivedErrorMessage) {
		((TextView) findViewById(R.id.booking_status_tv))
				.setText(R.string.hotel_booking_unconfirm_status_txt);
		((TextView) findViewById(R.id.booking_status_tv))
				.setTextColor(getResources().getColor(
						R.color.unconfirmed_booking_text_color));

		// bookingReference is null only when no booking response has been handled yet, as on a
		// connection timeout in onServiceError. In that case the header shows the super PNR
		// instead.
		if (bookingReference == null) {
			((TextView) findViewById(R.id.booking_ref_no_tv))
					.setText("Booking Reference no. " + SharedPreferenceUtils.getHotelSuperPNR(this));
		}
		String errorMessage;
		// An empty or null server message falls back to the generic booking-failed string.
		if (!CommonUtils.isNullOrEmpty(receivedErrorMessage)) {
			errorMessage = receivedErrorMessage;
		} else {
			errorMessage = getString(R.string.booking_failed_message);
		}
		findViewById(R.id.divider1).setVisibility(View.VISIBLE);
		findViewById(R.id.divider2).setVisibility(View.VISIBLE);
		findViewById(R.id.booking_failed_msg_tv).setVisibility(View.VISIBLE);
		findViewById(R.id.call_yatra_btn).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.booking_failed_msg_tv))
				.setText(errorMessage);
		findViewById(R.id.call_yatra_btn).setOnClickListener(callYatraClickListener);
		trackPurchaseFailed("Hotel Booking Unconfirmed");
	}

	/**
	 * Writes the confirmed booking to the recent-bookings content provider as a local, upcoming
	 * hotel entry. The start and end dates are stored as epoch milliseconds, and the booking
	 * reference is used as both PNR and UniqueId. Any failure is only logged.
	 */
	private void storeConfirmedTicket(
			ConfirmedHotelTicketResponseContainer confirmedHotelTicketResponseContainer) {
		try {
			HotelConfirmationDetails hotelReview = confirmedHotelTicketResponseContainer
					.getConfirmHotelTicketResponse().getHotelReview();
			ConfirmHotelTicketResponse ticketResponse = confirmedHotelTicketResponseContainer
					.getConfirmHotelTicketResponse();
			HotelDetailResponseContainer hotelReviewData = HotelSharedPreferenceUtils
					.getHotelReviewData(this);
			ContentValues contentValues = new ContentValues();

			contentValues.put("ProductType", "hotel");
			contentValues.put("StartDate", CommonUtils
					.convertGivenStringFormatToDate(hotelReview.getCheckInDate())
					.getTime());
			contentValues.put("EndDate", CommonUtils
					.convertGivenStringFormatToDate(hotelReview.getCheckOutDate()).getTime());
			contentValues.put("PNR",
					confirmedHotelTicketResponseContainer
							.getConfirmHotelTicketResponse()
							.getBookingReferenceNo());
			contentValues.put("City", hotelReview.getAddress().getCity());
			contentValues.put("Name", hotelReview.getHotelName());
			contentValues.put("Status",
					"upcoming");
			// The status priority is stored as the ordinal of the "upcoming" booking status.
			contentValues.put("StatusPriority", BookingStatus.getStatusFromString("upcoming").ordinal());
			contentValues.put("NumberOfRooms", hotelReview.getRoomReviewList().size());
			contentValues.put("ReferenceNo", ticketResponse.getBookingReferenceNo());
			contentValues
					.put("HotelId", hotelReviewData
							.getHotelDetailsResponse().getHotelDetails()
							.getHotelId());
			// Pay-per-use bookings count the stay in hours and others in nights, with a plural
			// above 1. For example, 3 gives "3 hours" or "3 nights", and 1 gives "1 hour" or "1
			// night".
			if (hotelReview.isPayPerUse()) {
				if (hotelReview.getNoOfDays() > 1){
					contentValues.put("NumberOfNights", hotelReview.getNoOfDays() + " hours");
				} else{
					contentValues.put("NumberOfNights", hotelReview.getNoOfDays() + " hour");
				}
			} else{
				if (hotelReview.getNoOfDays() > 1){
					contentValues.put("NumberOfNights", hotelReview.getNoOfDays() + " nights");
				} else{
					contentValues.put("NumberOfNights", hotelReview.getNoOfDays() + " night");
				}
			}
			contentValues.put("SupplierName", hotelReview.getPropertySource());
			contentValues.put("IsLocal", true);
			contentValues.put("UniqueId", confirmedHotelTicketResponseContainer.getConfirmHotelTicketResponse().getBookingReferenceNo());
			getContentResolver().insert(RecentBookingsContract2.bookingsUri, contentValues);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	/**
	 * Sends the sync identifier, registers guest users with their stored contact details, then
	 * sends the global confirmation data with the map from buildOmnitureData. Any failure is only
	 * logged.
	 */
	private void sendOmnitureBookingData(String status) {
		try {
			HotelOmnitureHelper.sendSyncIdentifier(this);
			if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
				com.zalritro.googleanalytics.utils.CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(this), SharedPreferenceForLogin.getGuestEmail(this), SharedPreferenceForLogin.getGuestPhone(this), OmniturePOJO.getMCVID(), CommonUtils.getAppVersionName(), this);
			}
			OmniturePOJO omniturePOJO = HotelOmnitureHelper.getGlobalDataForConfirmation(status, this);
            omniturePOJO.setMap(buildOmnitureData(status));
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, this);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	/**
	 * The inner try builds the full map and returns it. If it throws, the catch adds the booking
	 * reference and the status to whatever keys were already collected. The outer catch returns
	 * the map as it is.
	 */
	private HashMap<String, String> buildOmnitureData(String status) {
		HashMap<String, String> dataToReturn = new HashMap<>();
		// any failure while collecting the analytics data is swallowed
		try {
		try {
			HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(this);
			HotelDetailResponseContainer hotelDetailResponseContainer = HotelSharedPreferenceUtils.getHotelReviewData(this);
			if (payAtHotel) {
				dataToReturn.put("adobe.event.hpayathotel", "1");
			} else {
				dataToReturn.put("adobe.event.hbookconfirmation", "1");
			}

			// The city, location and name keys are put again further down from the hotel details
			// and the booking request, so those later values replace these.
			dataToReturn.put("adobe.hpayment.city", hotelBookingRequestObject.getLocationInfo() != null ? hotelBookingRequestObject.getLocationInfo().getCityName() : "");

			if (confirmTicketResponse != null && confirmTicketResponse.getHotelReview() != null) {
				String hotelLoc;
				if (!TextUtils.isEmpty(confirmTicketResponse.getHotelReview().getAddress().getLocality())) {
					hotelLoc = confirmTicketResponse.getHotelReview().getAddress().getLocality();
				} else {
					hotelLoc = confirmTicketResponse.getHotelReview().getAddress().getAddressLine1() + ", " + confirmTicketResponse.getHotelReview().getAddress().getAddressLine2();
				}
				dataToReturn.put("adobe.hpayment.loc", hotelLoc);
				dataToReturn.put("adobe.hpayment.totamt", confirmTicketResponse.getHotelReview().getTotalHotelPrice());
				dataToReturn.put("adobe.hpayment.taxamount", HotelOmnitureHelper.getTaxInfo(confirmTicketResponse.getHotelReview().getFareDetails().getTaxBreakup()));
				// The products value has the form ";hotelId;paxCount;totalPrice". The pax count
				// comes from the room count and the number of nights.
				dataToReturn.put("&&products", ";" + HotelOmnitureHelper.formatHotelId(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelId()) + ";" + HotelOmnitureHelper.gethPaxCount(hotelBookingRequestObject.getRoomsCount(), hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getNoOfNights()) + ";" + confirmTicketResponse.getHotelReview().getTotalHotelPrice());
			}

			if (hotelDetailResponseContainer != null && hotelDetailResponseContainer.getHotelDetailsResponse() != null && hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails() != null) {
				dataToReturn.put("adobe.hpayment.name", String.valueOf(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelName()));
				dataToReturn.put("adobe.hpayment.nights", String.valueOf(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getNoOfNights()));
				dataToReturn.put("adobe.hpayment.hotelid", HotelOmnitureHelper.formatHotelId(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelId()));
				dataToReturn.put("adobe.hpayment.roomcount", String.valueOf(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getRoomsCount()));
				dataToReturn.put("adobe.hpayment.hpaxcount", HotelOmnitureHelper.gethPaxCount(hotelBookingRequestObject.getRoomsCount(), hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getNoOfNights()));
			}
			dataToReturn.put("adobe.hpayment.rooms", String.valueOf(hotelBookingRequestObject.getRoomsCount()));
			dataToReturn.put("adobe.hpayment.adults", HotelOmnitureHelper.getAdultCount(hotelBookingRequestObject));
			dataToReturn.put("adobe.hpayment.child", HotelOmnitureHelper.getChildCount(hotelBookingRequestObject));
			dataToReturn.put("adobe.hpayment.totalguest", HotelOmnitureHelper.getTotalGuest(hotelBookingRequestObject));
			dataToReturn.put("adobe.hpayment.rcout", com.zalritro.googleanalytics.utils.CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckInDate().getTime()));
			dataToReturn.put("adobe.hpayment.cout", com.zalritro.googleanalytics.utils.CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckOutDate().getTime()));
			dataToReturn.put("adobe.hpayment.rateplan", HotelSharedPreferenceUtils.getHotelRatePlanId(this));
			dataToReturn.put("adobe.hpayment.roomtype", HotelSharedPreferenceUtils.getRoomTypeDesc(this)+"|"+HotelSharedPreferenceUtils.getHotelRoomTypeId(this));
			dataToReturn.put("adobe.hpayment.concharge", HotelOmnitureHelper.getConvenienceFee(confirmTicketResponse.getHotelReview().getFareBreakup()));
			dataToReturn.put("adobe.hpayment.totamtusd", "");
			dataToReturn.put("adobe.hpayment.promodis", HotelSharedPreferenceUtils.getFareDetail("com.zalritro.toolkit.promo_disc", this));

			if(TextUtils.isEmpty(HotelSharedPreferenceUtils.getPromoCode(this))){
				dataToReturn.put("adobe.hpayment.distype", "na");
			}else{
				dataToReturn.put("adobe.hpayment.distype", "promo");
			}

			if(confirmTicketResponse !=null && !TextUtils.isEmpty(confirmTicketResponse.getBookingReferenceNo())) {
				dataToReturn.put("adobe.hpayment.bookrefnumber", confirmTicketResponse.getBookingReferenceNo());
			}else{
				dataToReturn.put("adobe.hpayment.bookrefnumber", SharedPreferenceUtils.getHotelSuperPNR(this));
			}
			// CONFIRMED_STATUS gives "Booking success" and UNCONFIRMED_STATUS gives "Booking
			// unconfirmed". Every other status gives "failed".
			if (status.equals(CONFIRMED_STATUS)) {
				dataToReturn.put("adobe.hpayment.status", "Booking success");
			} else if (status.equals(UNCONFIRMED_STATUS)) {
				dataToReturn.put("adobe.hpayment.status", "Booking unconfirmed");
			} else {
				dataToReturn.put("adobe.hpayment.status", "failed");
			}
			String quickpay = "No";
			if (PaymentMode.QUICK_BOOK.equals(SharedPreferenceForPayment
					.getPaymentMode(this))) {
				quickpay = "Yes";
				dataToReturn.put("adobe.hevent.quickpay", "1");
			}
			String payType = "full";
			if (payAtHotel) {
				payType = "pay at hotel";
				if (hotelDetailResponseContainer != null
						&& hotelDetailResponseContainer
								.getHotelDetailsResponse() != null
						&& hotelDetailResponseContainer
								.getHotelDetailsResponse().getHotelDetails() != null) {
					HotelDetails hotelDetails = hotelDetailResponseContainer
							.getHotelDetailsResponse().getHotelDetails();
					dataToReturn.put("adobe.hpayment.totamthold",
							hotelDetails.getTotalPrice());
				}
			}
			// Combines the pay type, the payment mode and the quick-pay flag. For example, a full
			// payment without quick book gives "full|<mode>|No".
			dataToReturn.put("adobe.hpayment.paymethod", payType + "|"
					+ (SharedPreferenceForPayment.getPaymentMode(this)) + "|"
					+ quickpay);
			dataToReturn.put("adobe.hpayment.currency", "INR");
			dataToReturn.put(
					"adobe.hpayment.ecash",
					HotelSharedPreferenceUtils.getFareDetail(
							"com.zalritro.toolkit.pref_ecash_key", this));

			dataToReturn
					.put("adobe.hpayment.promocode",
							TextUtils.isEmpty(HotelSharedPreferenceUtils
									.getPromoCode(this)) ? "na"
									: HotelSharedPreferenceUtils
											.getPromoCode(this));

			dataToReturn.put("adobe.hpayment.discounts",
					HotelSharedPreferenceUtils.getFareDetail(
							"com.zalritro.toolkit.pref_total_disc", this));
			dataToReturn
					.put("adobe.review.vendorid",
							YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS ? HotelSharedPreferenceUtils
									.getMetaCiKey(this) : "b2c");

             // Only supplier code "TG", ignoring case, gives "DomHotel". Every other supplier code
             // gives "IntHotel".
             dataToReturn.put("adobe.hdp.supldet",
				!("TG".equalsIgnoreCase(hotelBookingRequestObject
				.getLocationInfo().getSupplierCode()))
				? "IntHotel"
				: "DomHotel");

			if (SharedPreferenceForLogin.getCurrentUser(this).getUserId()
					.equalsIgnoreCase("guest")) {
				dataToReturn
						.put("adobe.hpayment.email",
								com.zalritro.googleanalytics.utils.CommonUtils.getGuestencryptedEmaildId());
				dataToReturn
						.put("adobe.hpayment.number",
								com.zalritro.googleanalytics.utils.CommonUtils.getGuestencryptedPhoneNumber());
			}else{
				dataToReturn.put("adobe.hpayment.email", SharedPreferenceForAnalytics.getEmaildIdEncrypted(this));
				dataToReturn.put("adobe.hpayment.number", SharedPreferenceForAnalytics.getPhoneNoEncrypted(this));
			}

			// Called while the map is built, but it only sends anything for CONFIRMED_STATUS.
			trackLifetimeValueIncrease(status);
			// A stored "no" marks this as a first booking. Any other stored value marks it as a
			// repeat booking, both overall and for the product.
			if(SharedPreferenceForAnalytics.getClientExistInYatra(this).equalsIgnoreCase("no")) {
				dataToReturn.put("adobe.event.yatrafirstbooking", "1");
			}else{
				dataToReturn.put("adobe.event.yatrarepeatbooking", "1");
			}
			if(SharedPreferenceForAnalytics.getClientExistInProduct(this).equalsIgnoreCase("no")) {
				dataToReturn.put("adobe.event.ffirstbooking", "1");
			}else{
				dataToReturn.put("adobe.event.frepeatbooking", "1");
			}
			if(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().isYatraSmart()){
				dataToReturn.put("adobe.event.smartselected", "1");
			}
			if(StayTimeManager.getInstance().isReady()){
				dataToReturn.put("adobe.event.ppusrpselected", "1");
			}
			dataToReturn.put("adobe.hdp.viewcount", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getsM());
			dataToReturn.put("adobe.hdp.lastbooked", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getlBM());
			dataToReturn.put("adobe.hdp.bookingtime", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getbM());
			dataToReturn.put("adobe.hdp.savedpercent", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelDeal());

			dataToReturn.put("adobe.hpayment.dtci", HotelCommonUtils.getNoOfDaysRemaining(hotelBookingRequestObject.getCheckInDate().getTime()));
			dataToReturn.put("adobe.hpayment.city", hotelBookingRequestObject.getLocationInfo().getCityName());
			dataToReturn.put("adobe.hpayment.loc", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getAddress().getLocality());
			dataToReturn.put("adobe.hpayment.name", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelName());
			dataToReturn.put("adobe.hdp.roomtypeonly", HotelSharedPreferenceUtils.getRoomTypeDesc(this));
			dataToReturn.put("digitalData.hotel.hotelInfo.searchId", hotelDetailResponseContainer.getInteractionId());
			dataToReturn.put("digitalData.transaction.bookingReferenceNumber", SharedPreferenceUtils.getHotelSuperPNR(this));

			if(HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_is_weekend",this).equals("true")){
				dataToReturn.put("adobe.event.weekendselected", "1");
			}

			if(SharedPreferenceForLogin.isSmeUser(this) && SMEController.getInstance().isSmeOfficial()){
				dataToReturn.put("adobe.sme.bookingType", "official");
			}else{
				dataToReturn.put("adobe.sme.bookingType", "personal");
			}
			return dataToReturn;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		// These keys are reached only when the inner try threw. They make sure the reference and
		// the status are present in the partial map.
		dataToReturn.put("adobe.hpayment.bookrefnumber", SharedPreferenceUtils
				.getHotelSuperPNR(this));
		if (status.equals(CONFIRMED_STATUS)) {
			dataToReturn.put("adobe.hpayment.status", "Booking success");
		} else if (status.equals(UNCONFIRMED_STATUS)) {
			dataToReturn.put("adobe.hpayment.status", "Booking unconfirmed");
		} else {
			dataToReturn.put("adobe.hpayment.status", "failed");
		}
		} catch (Throwable ignored) {
		}
		return dataToReturn;
	}

	/**
	 * The total price is parsed with Integer.parseInt. A decimal string such as "4999.50" throws
	 * NumberFormatException, which is caught, so no lifetime value is sent for it.
	 */
	private void trackLifetimeValueIncrease(String status) {
		try {
			HashMap<String, Object> omnitureLifetimeData = new HashMap<>();
			if (status.equals(CONFIRMED_STATUS)) {
				omnitureLifetimeData.put(
						"omnitureTrackLifeTimevalueIncreaseMapKey",
						Integer.parseInt(confirmTicketResponse
								.getHotelReview().getTotalHotelPrice()));
				com.zalritro.googleanalytics.utils.CommonUtils.trackLifeTimeValueIncrease(omnitureLifetimeData,
					this);
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	/**
	 * Devices without a phone radio get a not-supported message. Other devices open the dialer
	 * with a fixed number through ACTION_DIAL, which does not place the call by itself.
	 */
	View.OnClickListener callYatraClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
				CommonUtils.displayErrorMessage(TicketConfirmedActivity.this,
						getString(R.string.feature_not_supported_text), false);
			} else {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri
						.parse("tel:0100-5550100"));
				startActivity(intent);
			}

		}
	};

	/**
	 * Every service error marks the booking finished; only a booking request error reports
	 * "failure". Only a connection timeout also switches the screen to the unconfirmed state.
	 */
	@Override
	public void onServiceError(ResponseContainer resp, RequestCodes requestCode) {
		bookingFinished = true;
		if (requestCode.equals(RequestCodes.REQUEST_BOOKING)) {
			sendOmnitureBookingData("failure");
		}
		// Errors other than a timeout leave the screen as it was, so before any response that
		// means the waiting view.
		if (resp.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
			DebugLog.error("Connection timeout is called....");
			showUnconfirmedStatus(getString(R.string.booking_unconfirmed_message));
			hideScrollContainer();
		}
	}

	private void hideScrollContainer() {
		scrollContainer.setVisibility(View.GONE);
	}

	/**
	 * Logs a booking failure event. Without a container it records "No_response" and the ttid from
	 * payment preferences. Otherwise it records the result code, the message and the response's
	 * super PNR.
	 */
	private void logBookingFailure(
			ConfirmedHotelTicketResponseContainer confirmedTicketResponseContainer) {
		TicketEventData ticketEventData = new TicketEventData();
		ticketEventData.setEventName("TicketConfirmedActivity_Hotel");
		ticketEventData.setEventType("LOG_ERROR");
		if(confirmedTicketResponseContainer == null){
			ticketEventData.setResCode("No_response");
			ticketEventData.setErrorMsg("confirmedTicketResponseContainer is NULL");
			ticketEventData.setSuperPnr(SharedPreferenceForPayment.getTtidOfBooking(this));
		}else {
			ticketEventData.setResCode(String.valueOf(confirmedTicketResponseContainer
					.getResCode()));
			ticketEventData.setErrorMsg(confirmedTicketResponseContainer.getResMessage());
			ticketEventData.setSuperPnr(confirmedTicketResponseContainer
					.getConfirmHotelTicketResponse().getSuperPnr());
		}
		AnalyticsFactory.createAnalytics("Ticketconfirmfailure").track(TicketConfirmedActivity.this, ticketEventData);
	}

	/**
	 * Attaches the device id, super PNR and user e-mail as a log line before recording the
	 * exception. If collecting those values throws, the exception is still recorded without the
	 * log line.
	 */
	private void logCrashlytics(Throwable throwable) {
		try {
			String deviceId = NetworkUtils.getDeviceId(this);
			String superPnr = SharedPreferenceUtils.getHotelSuperPNR(this);
			String emailId = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
			FirebaseCrashlytics.getInstance()
					.log("deviceId=" + deviceId + " superPnr=" + superPnr + " userEmailId=" + emailId);
			FirebaseCrashlytics.getInstance().recordException(throwable);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(throwable);
		}
	}

	/**
	 * Only '0' is replaced, by "zero". Other characters are kept, and single spaces go between
	 * characters. For example, "A102" gives "A 1 zero 2", and "" gives "". A null reference
	 * throws.
	 */
	public String spellOutDigits(String referenceId) {
		StringBuilder builder = new StringBuilder();
		for(int i=0;i<referenceId.length();i++){
			char temp = referenceId.charAt(i);
			if(temp == '0'){
				builder.append("zero");
			}
			else{
				builder.append(temp);
			}
			if(i < referenceId.length() - 1){
				builder.append(" ");
			}
		}
		return builder.toString();
	}
	/**
	 * Adds a calendar event from check-in to check-out with a 4-hour alert reminder. A date that
	 * fails to parse stays null and becomes 0 milliseconds. Without calendar permission the method
	 * returns, and onRequestPermissionsResult calls it again once permission is granted.
	 */
	@SuppressLint("NewApi")
	public void addCalendarReminder() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			Date outboundDate = null;
			Date returnDate = null;
			try {
				outboundDate = sdf.parse(confirmTicketResponse.getHotelReview().getCheckInDate());
				returnDate = sdf.parse(confirmTicketResponse.getHotelReview().getCheckOutDate());
			} catch (Exception exception) {
                logCrashlytics(exception);
			}

			PermissionRequestManager permissionRequestManager = new PermissionRequestManager();
			if (!permissionRequestManager.canProceedWithCalendarPermission(
					this, null)) {
				return;
			}

			long calId = getOrCreateCalendarId();
			if (calId == -1) {
				// no calendar available
				return;
			}

			ContentResolver contentResolver = getContentResolver();

			ContentValues values = new ContentValues();

			// DTSTART and DTEND are epoch milliseconds from toMillis, so an unparsed date places
			// that end of the event at the epoch.
			values.put(CalendarContract.Events.DTSTART, toMillis(outboundDate));
			values.put(CalendarContract.Events.DTEND, toMillis(returnDate));
			values.put(CalendarContract.Events.TITLE, confirmTicketResponse.getHotelReview()
					.getHotelName());
			values.put(
					CalendarContract.Events.DESCRIPTION,
					"https://hotels.example/getEHotelTicket/" + bookingReference);
			values.put(CalendarContract.Events.CALENDAR_ID, calId);
			// The event time zone is fixed to GMT+0530, whatever the device time zone is.
			values.put(CalendarContract.Events.EVENT_TIMEZONE, "GMT+0530");
			values.put(CalendarContract.Events.HAS_ALARM, 1); // 0 for false, 1 for true

			Uri uri = contentResolver
					.insert(CalendarContract.Events.CONTENT_URI, values);

			// get the event ID that is the last element in the Uri
			long eventID = Long.parseLong(uri.getLastPathSegment());

			ContentValues reminders = new ContentValues();
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			reminders.put(CalendarContract.Reminders.METHOD,
					CalendarContract.Reminders.METHOD_ALERT);
			// MINUTES is how long before the event start the alert fires, here 4 × 60 = 240
			// minutes.
			reminders.put(CalendarContract.Reminders.MINUTES, 4 * 60);
			contentResolver.insert(CalendarContract.Reminders.CONTENT_URI,
					reminders);
		} catch (Exception e) {
            logCrashlytics(e);
		}
	}

	/**
	 * Returns 0 for a null date, otherwise the date's epoch milliseconds.
	 */
	private long toMillis(Date date) {
		if (date == null) {
			return 0;
		}
		return date.getTime();
	}

	/**
	 * Looks for the app's local calendar by account name and type. If none is found, it inserts
	 * one and reads the new id from the returned URI. Every failure falls back to another query or
	 * returns -1, which makes addCalendarReminder skip the event.
	 */
	private long getOrCreateCalendarId() {
		// returns the app's calendar if already created, otherwise adds it
		// then returns id
		long calId = queryCalendarId();
		if (calId != -1) {
			// we found an existing calendar
			return calId;
		} else {
			// attempt to create a new local calendar; if that fails,
			// fall back to querying for it again
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Calendars.ACCOUNT_NAME,
					"travel.example");
			values.put(CalendarContract.Calendars.ACCOUNT_TYPE,
					CalendarContract.ACCOUNT_TYPE_LOCAL);
			values.put(CalendarContract.Calendars.NAME, "Travel Calendar");
			values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
					"Travel Calendar");
			values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xffff0000);
			values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
					CalendarContract.Calendars.CAL_ACCESS_OWNER);
			values.put(CalendarContract.Calendars.OWNER_ACCOUNT,
					"calendar@travel.example");
			values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "America/Los_Angeles");
			values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

			Uri.Builder builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();
			builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME,
					"travel.example");
			builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
					CalendarContract.ACCOUNT_TYPE_LOCAL);
			// Creating a calendar through the calendar provider has to be done as a sync adapter.
			// That is why the URI carries CALLER_IS_SYNCADAPTER together with the account name and
			// type.
			builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,
					"true");
			Uri calendarUri;
			try {
				calendarUri = getContentResolver().insert(builder.build(),
						values);
			} catch (Exception e) {
                logCrashlytics(e);
				return -1;
			}

			int lastIndexSlash = -1;
			int firstIndexQuestion = -1;
			try {
				lastIndexSlash = calendarUri.toString().lastIndexOf('/');
				firstIndexQuestion = calendarUri.toString().indexOf('?');
			} catch (Exception e) {
                logCrashlytics(e);
			}

			// The id can only be cut out of the URI string when it has a '/', a '?', and at least
			// one character after the last '/'. Otherwise the new calendar is looked up by query
			// instead.
			if (lastIndexSlash == -1 || firstIndexQuestion == -1
					|| lastIndexSlash + 1 >= calendarUri.toString().length()) {
				return queryCalendarId();
			}

			// the id is between the last slash and the first question mark
			try {

				String calIdStr = calendarUri.toString().substring(
						lastIndexSlash + 1, firstIndexQuestion);
				long calIdLong = Long.parseLong(calIdStr);
				calId = calIdLong;

			} catch (Exception e) {
                logCrashlytics(e);
				return queryCalendarId();
			}
			return calId;
		}
	}

	/**
	 * Queries calendars whose account name and type match the values used when the calendar was
	 * created, and returns the first row's id, or -1. The cursor is closed in finally on every
	 * path.
	 */
	public long queryCalendarId() {
		long calId = -1;
		String[] projection = new String[] { CalendarContract.Calendars._ID };
		String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? and "
				+ CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ";
		String[] selArgs = new String[] {
				"travel.example",
				CalendarContract.ACCOUNT_TYPE_LOCAL };
		Cursor cursor = null;

		try {
			cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
					projection, selection, selArgs, null);
			if (cursor.moveToFirst()) {
				calId = cursor.getLong(0);
				return calId;
			}
		} catch (Exception e) {
            logCrashlytics(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return -1;
	}

	/**
	 * Parses the total hotel price as a double and returns 0.0 when the response is missing or the
	 * price is not numeric.
	 */
	private double getRevenueAmount(
			ConfirmedHotelTicketResponseContainer confirmationResp) {
		try {
			return Double.parseDouble(confirmationResp
					.getConfirmHotelTicketResponse().getHotelReview().getTotalHotelPrice());
		} catch (Exception e) {
			return 0.0;
		}
	}

	/**
	 * Dispatches the result code, city, hotel name and super PNR through the shared evtActions
	 * map.
	 */
	private void trackConfirmPage(
			ConfirmedHotelTicketResponseContainer confirmationResp) {
		try {
			ConfirmHotelTicketResponse confirmHotelTicketResponse = confirmationResp.
					getConfirmHotelTicketResponse();
			evtActions.clear();
			evtActions.put("prodcut_name", "hotels");
			evtActions.put("activity_name", "TicketConfirmedActivity");
			evtActions.put("method_name", "Hotel Confirm Page Tracking");
			evtActions.put("param1", confirmationResp.getResCode());
			evtActions.put("param2", confirmHotelTicketResponse.getHotelReview().getAddress().getCity());
			evtActions.put("param3", confirmHotelTicketResponse.getHotelReview().getHotelName());
			evtActions.put("param4", confirmHotelTicketResponse.getSuperPnr());
			AnalyticsDispatcher.dispatchUserProperties(evtActions);
		} catch (Exception e) {
            logCrashlytics(e);
		}
	}

	/**
	 * Skips both events for users who came from the calendar view. Otherwise it sends the
	 * transaction first and then the product details.
	 */
	private void trackConfirmation(
			ConfirmedHotelTicketResponseContainer confirmationResp) {

		if(cameFromCalendar) {
			return;
		}
		trackTransaction(confirmationResp);
		trackHotelProduct(confirmationResp);
	}

	/**
	 * The product label stays "Hotels Fail" unless the result code is 200. The day difference is
	 * (check-in − now) / 86400000, truncated toward zero, so a check-in 36 hours ahead gives 1.
	 * The number after the "Rooms" label comes from getNoOfDays.
	 */
	private void trackHotelProduct(
			ConfirmedHotelTicketResponseContainer confirmationResp) {

		try {
			ConfirmHotelTicketResponse confirmHotelTicketResponse = confirmationResp.
					getConfirmHotelTicketResponse();
			String hotelName = "Hotels Fail";
			StringBuffer hotelNameBuffer = new StringBuffer(hotelName);
			String checkInDate = confirmHotelTicketResponse.getHotelReview().
					getCheckInDate();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date formattedCheckInDate = formatter.parse(checkInDate);
			Calendar formattedCurrentDate = Calendar.getInstance();
			long diff = formattedCheckInDate.getTime() - formattedCurrentDate.
					getTime().getTime();
			int dayDiff = (int) (diff / (24 * 60 * 60 * 1000));
			if (confirmationResp.getResCode() == 200) {
				hotelNameBuffer.delete(0, hotelNameBuffer.length());
				hotelNameBuffer.append("Hotels")
						.append(" - ")
						.append("Hotel Name")
						.append(" : ")
						.append(confirmHotelTicketResponse.getHotelReview().
								getHotelName()).append(" - ").append("City").append(" : ").
						append(confirmHotelTicketResponse.getHotelReview().getAddress()
								.getCity())
						.append(" - ").append("Check in Date").append(" : ").
						append(confirmHotelTicketResponse.getHotelReview().getCheckInDate
								()).append(" - ")
						.append("Check out Date").append(" : ").append
								(confirmHotelTicketResponse.getHotelReview().
								getCheckOutDate()).append(" - ").append("Rooms").append(" : ")
						.append(confirmHotelTicketResponse.getHotelReview().getNoOfDays());
			}
			// For example, a city "Pune" with a 1-day difference gives "Hotels - Pune - Day Diff :
			// 1".
			String city = new StringBuffer()
					.append("Hotels - ")
					.append(confirmHotelTicketResponse.getHotelReview().getAddress()
							.getCity())
					.append(" - Day Diff : ").append(dayDiff)
					.toString();
			String rating = new StringBuffer()
					.append("Hotels - ")
					.append(confirmHotelTicketResponse.getHotelReview().getComfortRating())
					.append(" Star")
					.toString();
			String pnr = confirmHotelTicketResponse.getBookingReferenceNo();
			evtActions.clear();
			evtActions.put("prodcut_name", "hotels");
			evtActions.put("activity_name", "TicketConfirmedActivity");
			evtActions.put("method_name", "Hotel Confirm Page Tracking product");
			evtActions.put("param1", pnr);
			evtActions.put("param2", hotelNameBuffer.toString());
			evtActions.put("param3", city);
			evtActions.put("param4", rating);
			evtActions.put("param5", getRevenueAmount(confirmationResp));
			evtActions.put("param6", (long) confirmHotelTicketResponse.getHotelReview().getNoOfDays());
			AnalyticsDispatcher.dispatchUserProperties(evtActions);
		} catch (Exception e) {
            logCrashlytics(e);
		}
	}

	/**
	 * Dispatches the booking reference, the app label, the revenue from getRevenueAmount, 0.0 for
	 * the fourth and fifth parameters, and "INR".
	 */
	private void trackTransaction(
			ConfirmedHotelTicketResponseContainer confirmationResp) {

		try {
			evtActions.clear();
			evtActions.put("prodcut_name", "hotels");
			evtActions.put("activity_name", "TicketConfirmedActivity");
			evtActions.put("method_name", "Hotel Confirm Page Tracking Transaction");
			evtActions.put("param1", confirmationResp.
					getConfirmHotelTicketResponse().getBookingReferenceNo());
			evtActions.put("param2", "Travel Android App");
			evtActions.put("param3", getRevenueAmount(confirmationResp));
			evtActions.put("param4", 0.0);
			evtActions.put("param5", 0.0);
			evtActions.put("param6", "INR");
			AnalyticsDispatcher.dispatchUserProperties(evtActions);
		} catch (Exception e) {
            logCrashlytics(e);
		}
	}

	/**
	 * Travellers at positions from originalPaxSZ onward are treated as newly added. For example,
	 * originalPaxSZ 2 and a list of 4 give positions 2 and 3. Guests save the whole list locally,
	 * while signed-in users send only the new travellers to their profile service under
	 * REQUEST_CODE_EIGHT.
	 */
	private void saveTravellerProfiles() {
		paxWrapper = PassengerActivity.paxWrapper;

		if(paxWrapper != null){
			List<PaxDetails> newlyAddedPax = new ArrayList<>();
			int startIndex = paxWrapper.originalPaxSZ;

			for (int index = startIndex; index < paxWrapper.paxList.size();
				 index++) {
				newlyAddedPax.add(paxWrapper.paxList.get(index));
			}
			if (newlyAddedPax.size() > 0) {

				// save pax in local database if user is guest else save in SSO profile
				if (SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
					AppCommonsSharedPreference.savePaxInfo(this,(ArrayList)paxWrapper
							.paxList);
				} else {
					YatraService.addPaxToUserProfileService(
							RequestBuilder.buildAddPaxRequest(
									this,
									SharedPreferenceForLogin.getSSOToken(this),
									newlyAddedPax),
							RequestCodes.REQUEST_CODE_EIGHT, this, this, ClientInfo.get());
				}

			}
		}
	}

	/**
	 * Picks a guarantee item from the review's guarantee list. Its non-empty description is split
	 * on '|' into rows, so "A|B" gives two rows. Without a response, an item or a description, the
	 * card is hidden.
	 */
	private void showGuaranteeInfo(){
		GuaranteeInfosItem guaranteeInfoItem = null;
		if (confirmTicketResponse != null && confirmTicketResponse.getHotelReview() != null) {
			guaranteeInfoItem = GuaranteeType2.getGuaranteeInfoItemBasedOnList(confirmTicketResponse.getHotelReview().getGuaranteeInfos());
		}
		if(guaranteeInfoItem != null && guaranteeInfoItem.getDescription() != null && !guaranteeInfoItem.getDescription().isEmpty()){
			bookNowPayLaterCard.setVisibility(View.VISIBLE);
			String[] info  = guaranteeInfoItem.getDescription().split("\\|");
			HotelCommonUtils.addInfoListView(Arrays.asList(info), bookNowPayLaterLayout, 12, 0);
		}else {
			bookNowPayLaterCard.setVisibility(View.GONE);
		}


	}

	@Override
	protected void onStart() {
		super.onStart();
        WebEngage.get().analytics().screenNavigated("Hotel Ticket Confirmation Screen");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Reports the activity as stopped to the analytics dispatcher each time the screen is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityStopped(this);
	}

	/**
	 * Cancels the ticket-save task started by storeTicketInDatabase, if one was started, and drops
	 * the traveller list reference.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (confirmTicketTask != null) {
			confirmTicketTask.cancel(false);
		}
		paxWrapper = null;
	}
	@Override
	protected void onActivityResume() {

	}
	/**
	 * Only the first resume after onCreate reports the time since creation, and the flag is then
	 * cleared so later resumes skip it. For example, a resume 350 ms after creation sends
	 * param1=350.
	 */
	@Override protected void onResume(){
		super.onResume();
		if(DidComeFromOnCreate){
			long timeSpent = System.currentTimeMillis() - startTime;
			DidComeFromOnCreate = false;
			evtActions.clear();
			evtActions.put("prodcut_name", "hotels");
			evtActions.put("activity_name", "Hotel Confirm Page Tracking product");
			evtActions.put("method_name", "Hotel Confirm Page Tracking product");
			evtActions.put("param1", timeSpent);
			AnalyticsDispatcher.dispatchFirstMap(evtActions);
			AnalyticsDispatcher.dispatchActivityStopped(TicketConfirmedActivity.this);
		}
	}

	/**
	 * When every requested permission was granted, the calendar reminder is tried again. Otherwise
	 * the refusal is only logged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (CommonUtils.verifyPermissionsGranted(grantResults)) {
			Log.i("Permission", "permission has now been granted for " + Arrays.toString(permissions));
			addCalendarReminder();
		} else {
			Log.i("Permission", "permission was NOT granted for " + Arrays.toString(permissions));
		}
	}

	/**
	 * Removes the NPS card after a rating. Ratings of 8 or more add a refer-and-earn widget, whose
	 * click opens an activity loaded by class name, and a missing class is only logged.
	 */
	@Override
	public void onActionPerformed(int rating) {
		if (scrollContainer != null && npsView != null)
			scrollContainer.removeView(npsView);
		if(rating>7) {
			if (scrollContainer != null) {
				ReferAndEarnWidgetView grid = new ReferAndEarnWidgetView(this);
				scrollContainer.addView(grid);
				grid.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						try {
							Intent referAndEarnIntent = new Intent(TicketConfirmedActivity.this, Class.forName("com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity"));
							TicketConfirmedActivity.this.startActivity(
									referAndEarnIntent);
						} catch (ClassNotFoundException e) {
							DebugLog.error(e.getMessage());
						}
					}
				});
			}
		}
	}

	/**
	 * Tracks the written NPS feedback under the confirmed status, together with the domestic or
	 * international flag.
	 */
	@Override public void onFeedbackSubmitted(String feedback) {
		OmniturePOJO omniturePOJO = HotelOmnitureHelper.getGlobalDataForConfirmation(CONFIRMED_STATUS, this);
		omniturePOJO.setMap(HotelOmnitureHelper.addNPSWriteFeedback(feedback, CommonUtils.isHotelInternational(this)));
		omniturePOJO.setActionName("nps feedback");
		com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
	}

	/**
	 * Tracks the selected NPS score under the confirmed status, together with the domestic or
	 * international flag.
	 */
	@Override public void onScoreSelected(int ratingValue) {
		OmniturePOJO omniturePOJO = HotelOmnitureHelper.getGlobalDataForConfirmation(CONFIRMED_STATUS, this);
		omniturePOJO.setMap(HotelOmnitureHelper.addNPSRatingSubmitClick(ratingValue, CommonUtils.isHotelInternational(this)));
		omniturePOJO.setActionName("nps rating");
		com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
	}

	/**
	 * Shows the server's adjusted convenience fee and tax message. The fare card passes this
	 * activity to its row views, and the discount row carries the net-off flag set from the same
	 * message.
	 */
	@Override
	public void showNetOffMessageDialog() {
		DialogUtility dialogUtility = DialogUtility.getInstance(this);
		dialogUtility.showAlertDialog(confirmTicketResponse.getHotelReview().getMessages().getAdjustedConvFeeAndTax());
	}
}
