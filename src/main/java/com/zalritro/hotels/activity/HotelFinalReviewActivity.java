/*
 * Runs the hotel review step of a booking. On creation it posts the review request carried in the
 * launching intent, loads hotel details cached in shared preferences, and hosts a
 * HotelFinalReviewFragment that shows the result. When the review service answers with
 * REQUEST_CODE_TWO and an OK code, the response is written to several preference stores, handed to
 * the fragment, and reported as an analytics page view built by buildOmniturePojo and
 * buildOmnitureData. From there proceedToPassengerDetails either opens the passenger screen
 * directly or, for a guest user, first runs a login flow whose result arrives in onActivityResult.
 */
package com.zalritro.hotels.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CalenderUtil;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.enums.LoginResultCode;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelReviewResponse;
import com.zalritro.hotels.domains.HotelReviewResponseContainer;
import com.zalritro.hotels.fragments.HotelFinalReviewFragment;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.login.LoginEntryPoint;
import app.hotels.timeslot.StayTimeManager;

import java.util.HashMap;
import java.util.List;

/**
 * Activity to handle Hotel Review Details
 */
public class HotelFinalReviewActivity extends HotelsBaseActivity implements OnQueryCompleteListener {
    /**
     * Stays null until the review service succeeds, and shouldShowErrorView reads that null. It is
     * assigned even when the response code is not OK.
     */
    HotelReviewResponse hotelReviewResponse = null;
    /**
     * Kept so that retryRequest can resend the same POST request that initialiseData sent first.
     */
    private Request reviewRequest;
    /**
     * Set in onServiceSuccess. buildOmnitureData reads its interaction id, so analytics can only
     * be built after a response has arrived.
     */
    private HotelReviewResponseContainer reviewContainer;
    private HotelFinalReviewFragment reviewFragment;
    private HotelDetails hotelDetails;
    /**
     * Defaults to an empty string, so the "paymentMethod" extra passed to the passenger screen is
     * never null, even when the launching intent had none.
     */
    private String paymentMethod = "";
    /**
     * Together with guaranteeType, this is set by proceedToPassengerDetails and read again in
     * onActivityResult, so a choice made before a guest login still reaches the passenger screen
     * afterwards.
     */
    private boolean payAtHotelSelected;
    private GuaranteeType guaranteeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initialiseData creates reviewFragment and loads hotelDetails,
        // setupContentView needs that fragment, and setupToolbar picks its title from
        // hotelDetails.
        super.onCreate(savedInstanceState);
        // Each time the screen is created, the stored flag is reset to false. onBackPressed clears
        // it again along with the stored amount.
        HotelSharedPreferenceUtils.storeIsHotelKFCFlag(this, false);
        initialiseData();
        setupContentView();
        setupToolbar(savedInstanceState);
        AppCommonUtils.showAlertMessageIfAny(this);
    }

    /**
     * Left empty, so returning to this screen triggers no refresh of the review.
     */
    @Override
    protected void onActivityResume() {
    }

    private void sendOmnitureEvents() {
        // Any exception while building or sending the analytics data is only logged, so a missing
        // field in the response cannot break the review flow that called this method.
        try {
            HotelOmnitureHelper.sendSyncIdentifier(HotelFinalReviewActivity.this);
            // The page-level fields and the per-booking key map are built separately and then
            // combined into one tracking call.
            OmniturePOJO omniturePOJO = buildOmniturePojo();
            omniturePOJO.setMap(buildOmnitureData());
            CommonUtils.trackOmnitureData(omniturePOJO, HotelFinalReviewActivity.this);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    private HashMap<String, String> buildOmnitureData() {
        // Booking search data comes from shared preferences, while hotel and price data come from
        // the fields filled by initialiseData and onServiceSuccess. A null in any of them throws
        // here and is caught by sendOmnitureEvents.
        HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(HotelFinalReviewActivity.this);
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("adobe.event.hreview", "1");
        stringHashMap.put("adobe.hdp.city", hotelBookingRequestObject.getLocationInfo().getCityName());
        stringHashMap.put("adobe.hdp.loc", hotelDetails.getAddress().getLocation());
        stringHashMap.put("adobe.hdp.name", hotelDetails.getHotelName());
        stringHashMap.put("adobe.hdp.rooms", String.valueOf(hotelBookingRequestObject.getRoomsCount()));
        stringHashMap.put("adobe.hdp.nights", HotelOmnitureHelper.noOfDaysBetweenDates(hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate()));
        stringHashMap.put("adobe.hdp.adults", HotelOmnitureHelper.getAdultCount(hotelBookingRequestObject));
        stringHashMap.put("adobe.hdp.child", HotelOmnitureHelper.getChildCount(hotelBookingRequestObject));
        stringHashMap.put("adobe.hdp.totalguest", HotelOmnitureHelper.getTotalGuest(hotelBookingRequestObject));
        stringHashMap.put("adobe.hdp.hamen", HotelOmnitureHelper.getHotelAmenities(hotelDetails));
        stringHashMap.put("adobe.hdp.offer", hotelDetails.getHotelDeal());
        stringHashMap.put("adobe.hdp.rateplan", HotelSharedPreferenceUtils.getHotelRatePlanId(HotelFinalReviewActivity.this));
        stringHashMap.put("adobe.hdp.roomrank", HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_rank", this));
        stringHashMap.put("adobe.hdp.fd", HotelSharedPreferenceUtils.getSelectRoomDetail("hotel_roomtype_fd", this));
        stringHashMap.put("adobe.hdp.duration", String.valueOf(hotelDetails.getNoOfNights()));
        // The room name comes from the launching intent's extras and is joined with the stored
        // room type id by a pipe, for example "Deluxe|123".
        stringHashMap.put("adobe.hdp.roomtype", getIntent().getExtras().getString("roomName") + "|" + HotelSharedPreferenceUtils.getHotelRoomTypeId(HotelFinalReviewActivity.this));
        stringHashMap.put("adobe.hdp.roominclusions", HotelOmnitureHelper.getHotelInclusions(hotelReviewResponse.getHotelReview()));
        // The days-to-travel value is computed from the check-in time in milliseconds.
        stringHashMap.put("adobe.hdp.dtcheck", HotelOmnitureHelper.getDaysToTravel(hotelBookingRequestObject.getCheckInDate().getTime()));
        // An empty or null supplier code is reported as "na" instead of an empty value.
        stringHashMap.put("adobe.hdp.supldet", TextUtils.isEmpty(hotelBookingRequestObject.getLocationInfo().getSupplierCode()) ? "na" : hotelBookingRequestObject.getLocationInfo().getSupplierCode());
        stringHashMap.put("adobe.hdp.rcout", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckInDate().getTime()));
        stringHashMap.put("adobe.hdp.cout", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckOutDate().getTime()));
        // The after-discount total is cast to int, which drops the fraction: 2499.75 is sent as
        // "2499".
        stringHashMap.put("adobe.hdp.price", String.valueOf(((int) hotelReviewResponse.getHotelReview().getTotalReviewPrice().getAfterDiscountCost())));
        // The product string is a semicolon followed by the formatted hotel id, for example ";"
        // plus that id. The same formatted id is also sent on its own in the next entry.
        stringHashMap.put("&&products", ";" + HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()));
        stringHashMap.put("adobe.hdp.hotelid", HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()));
        stringHashMap.put("adobe.hdp.roomcount", String.valueOf(hotelBookingRequestObject.getRoomsCount()));
        // This key is only added when the promo tooltip has been shown. Otherwise it is left out
        // of the map entirely rather than sent as "0".
        if (SharedPreferenceUtils.isHotelPromoCodeTooltipShown(HotelFinalReviewActivity.this)) {
            stringHashMap.put("adobe.hdp.promopresent", "1");
        }
        stringHashMap.put("adobe.hdp.roomid", HotelSharedPreferenceUtils.getHotelRoomTypeId(HotelFinalReviewActivity.this));
        stringHashMap.put("adobe.hdp.searchrank", HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_rank", this));
        stringHashMap.put("adobe.hdp.reviewlocation", HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_click_position",
                HotelFinalReviewActivity.this));
        stringHashMap.put("adobe.hdp.rating", String.valueOf(hotelDetails.getComfortRatingValue()));
        // With no stored meta key the vendor is "b2c". With a key, the key is only sent while
        // IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS is true, and otherwise the vendor falls
        // back to "b2c" as well.
        if (TextUtils.isEmpty(HotelSharedPreferenceUtils.getMetaCiKey(this))) {
            stringHashMap.put("adobe.review.vendorid", "b2c");
        } else {
            stringHashMap.put("adobe.review.vendorid", YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS ? HotelSharedPreferenceUtils.getMetaCiKey(this) : "b2c");
        }
        stringHashMap.put("adobe.hdp.roomtypeonly", getIntent().getExtras().getString("roomName"));

        stringHashMap.put("adobe.hdp.inclusions", HotelOmnitureHelper.getHotelInclusions(hotelReviewResponse.getHotelReview()));
        stringHashMap.put("adobe.hdp.viewcount", hotelDetails.getsM());
        stringHashMap.put("adobe.hdp.lastbooked", hotelDetails.getlBM());
        stringHashMap.put("adobe.hdp.bookingtime", hotelDetails.getbM());
        stringHashMap.put("adobe.hdp.savedpercent", hotelDetails.getHotelDeal());
        if (hotelDetails.isYatraSmart()) {
            stringHashMap.put("adobe.event.smartselected", "1");
        }
        // Marked when the StayTimeManager singleton reports that it is ready.
        if (StayTimeManager.getInstance().isReady()) {
            stringHashMap.put("adobe.event.ppusrpselected", "1");
        }
        stringHashMap.put("digitalData.hotel.hotelInfo.searchId", reviewContainer.getInteractionId());
        stringHashMap.put("digitalData.transaction.bookingReferenceNumber", hotelReviewResponse.getSuper_pnr());
        // The weekend detail is stored as a string, so it is compared to the literal "true". A
        // call that returns null here would throw.
        if (HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_is_weekend", this).equals("true")) {
            stringHashMap.put("adobe.event.weekendselected", "1");
        }
        stringHashMap.put("digitalData.transaction.bookingReferenceNumber", hotelReviewResponse.getSuper_pnr());
        // A booking counts as "official" only when the user is an SME user and the SME controller
        // also marks the booking official. Every other combination is sent as "personal".
        if (SharedPreferenceForLogin.isSmeUser(this) && SMEController.getInstance().isSmeOfficial()) {
            stringHashMap.put("adobe.sme.bookingType", "official");
        } else {
            stringHashMap.put("adobe.sme.bookingType", "personal");
        }
        return stringHashMap;
    }

    /**
     * Method to setup toolbar
     */
    public void setupToolbar(Bundle savedInstanceState) {
        // A custom header layout replaces the default title, and its text is set through
        // AppCommonUtils.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderTextAlignment(HotelFinalReviewActivity.this);
        // hotelDetails can still be null here if no review data was stored, so it is checked
        // before its property type is read. Only a case-insensitive "HomeStay" match gives the
        // homestay title.
        if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            AppCommonUtils.setToolbarHeaderText(HotelFinalReviewActivity.this, "Review Homestay Details");
        } else {
            AppCommonUtils.setToolbarHeaderText(HotelFinalReviewActivity.this, "Review Hotel Details");
        }
        // The right-side drawer is hidden on this screen.
        showOrHideRightDrawer(false);
    }

    /**
     * Method to initialise data
     */
    public void initialiseData() {
        // The request is only taken when the intent carries a "reviewRequest" parcelable. Its
        // method is forced to POST before it is sent.
        if (getIntent() != null && getIntent().getParcelableExtra("reviewRequest") != null) {
            reviewRequest = (Request) getIntent().getParcelableExtra("reviewRequest");
            reviewRequest.setRequestMethod(RequestMethod.POST);
        }
        if (reviewRequest != null) {
            // The call is asynchronous. Its result comes back through onServiceSuccess or
            // onServiceError, tagged REQUEST_CODE_TWO, and that tag is the only one
            // onServiceSuccess handles.
            HotelService.reviewService(reviewRequest, RequestCodes.REQUEST_CODE_TWO, HotelFinalReviewActivity.this, this, ClientInfo.getDefault());
        }
        if (getIntent() != null && getIntent().getStringExtra("paymentMethod") != null) {
            paymentMethod = getIntent().getStringExtra("paymentMethod");
        }
        // The fragment is created here, before any response exists. onServiceSuccess fills it
        // later through setReviewResponse and populateReviewData.
        reviewFragment = new HotelFinalReviewFragment();
        HotelDetailResponseContainer hotelDetailResponseContainer = HotelSharedPreferenceUtils.getHotelReviewData(HotelFinalReviewActivity.this);

        // Hotel details are only read when the stored container and both of its nested levels are
        // present. Otherwise hotelDetails stays null and later readers check for that.
        if (hotelDetailResponseContainer != null && hotelDetailResponseContainer.getHotelDetailsResponse() != null && hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails() != null) {
            try {
                // hotelDetails is assigned before the date is parsed, so if parsing fails it stays
                // set and only the stored check-in date is skipped.
                hotelDetails = hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails();
                // The check-in date is parsed as "yyyy-MM-dd", then converted to the filter format
                // and back to a Date before it is stored as the depart or check-in date.
                AppCommonsSharedPreference.storeDepartOrCheckInDate(AppCommonUtils.convertFromFilterFormatToDate(AppCommonUtils.convertDateToFilterFormat(CalenderUtil.parseDate(hotelDetails.getCheckInDate(), "yyyy-MM-dd"))), HotelFinalReviewActivity.this);
            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());
            }
        }
        // On each entry the promo discount, convenience fee and total discount fare details are
        // reset to empty strings, and the identity card number to null.
        HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.promo_disc", "", HotelFinalReviewActivity.this);
        HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.pref_conv_fee", "", HotelFinalReviewActivity.this);
        HotelSharedPreferenceUtils.storeFareDetails("com.zalritro.toolkit.pref_total_disc", "", HotelFinalReviewActivity.this);
        AppCommonsSharedPreference.storeIdentityCardNumber(HotelFinalReviewActivity.this, null);
    }

    @Override
    protected boolean shouldShowErrorView() {
        // True until a review response has been received, whatever its response code.
        return hotelReviewResponse == null ? true : false;
    }

    /**
     * Method to setup contentview.
     */
    public void setupContentView() {
        // The second argument passed with the fragment is false.
        setContentView(reviewFragment, false);
    }

    @Override
    public void onBackPressed() {
        // The cleanup and analytics run inside a try block, so an exception here is only logged
        // and super.onBackPressed still runs.
        try {
            // The stored KFC amount, KFC flag and cash pool balance are reset before leaving the
            // screen.
            HotelSharedPreferenceUtils.storeHotelKFCAmount(this, 0);
            HotelSharedPreferenceUtils.storeIsHotelKFCFlag(this, false);
            SharedPreferenceForPayment.storeCashPoolUserBalance(this, "0");
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", "HotelReviewActivity");
            // The event's method name tells homestay and hotel apart by the same case-insensitive
            // "HomeStay" check that setupToolbar uses.
            if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
                evtActions.put("method_name", "Hotels Home Stay Review Nav Btn Click");
            } else {
                evtActions.put("method_name", "Hotel Review Nav Btn Click");
            }
            evtActions.put("param1", "Go Back");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A non-empty "error_message" is shown. A missing or empty one clears the promo
            // through the fragment's static promo view and stores a zero discount with empty codes.
            String errorMessage = intent.getStringExtra("error_message");
            if (errorMessage != null && errorMessage.length() > 0) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, errorMessage, false);
            } else {
                // No error returned: clear any applied promo code
                HotelFinalReviewFragment.promoCodeView.clearPromo();
                SharedPreferenceUtils.storePromoCodeData(0.0F, "", this, "");
            }
        }
    }

    @Override
    public void onTaskError(String errorMessage, int errorCode) {
        // Task errors are only logged. The review request reports its failures through
        // onServiceError instead.
        DebugLog.debug("Entered error " + errorCode + " errorMessage " + errorMessage);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

        try {
            String errorMessage;
            // The server's message is shown when a container exists. A null container falls back
            // to the generic "something went wrong" string resource.
            if (responseContainer != null) {
                errorMessage = responseContainer.getResMessage();
            } else {
                errorMessage = this.getResources().getString(R.string.err_something_went_wrong);
            }
            // The message is shown through the fragment, with the second argument set to true.
            reviewFragment.showErrorMessage(errorMessage, true);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

        try {
            // Only the review request code is handled. Success results for any other code are
            // ignored.
            if (requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
                reviewContainer = (HotelReviewResponseContainer) responseContainer;

                // The response is kept even when the code is not OK, so shouldShowErrorView turns
                // false as soon as any response arrives.
                hotelReviewResponse = reviewContainer.getHotelReviewResponse();
                // With a non-OK code, nothing is stored, the fragment is not filled and no
                // analytics are sent.
                if (reviewContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                    // The pay-at-hotel popup message is stored for payment only when the review
                    // contains one.
                    if (reviewContainer.getHotelReviewResponse().getHotelReview().getPopUpHotelMessage() != null) {
                        SharedPreferenceForPayment.storePayAtHotelPopUpMessage(reviewContainer.getHotelReviewResponse().getHotelReview().getPopUpHotelMessage(), getApplicationContext());
                    }

                    if (reviewContainer.getHotelReviewResponse().getHotelReview() != null) {
                        // The agency flag comes from the review. The stored value is false when
                        // the review is missing.
                        HotelSharedPreferenceUtils.storeIsAgencyForHotel(this, reviewContainer.getHotelReviewResponse().getHotelReview().isAgency());
                    } else {
                        HotelSharedPreferenceUtils.storeIsAgencyForHotel(this, false);
                    }

                    // Store final review details in preferences.
                    HotelSharedPreferenceUtils.storeHotelReviewDetails(reviewContainer.getInteractionId(), reviewContainer.getHotelReviewResponse().getHotelReview().getTotalReviewPrice(),
                            reviewContainer.getHotelReviewResponse().getHotelReview().getHotelFareDetails(), reviewContainer.getHotelReviewResponse().getHotelReview().getHotelYatraPageId(), getApplicationContext());
                    // The fare breakup is stored twice, once including and once excluding the
                    // items separated by the second helper, for screens that read them later.
                    HotelSharedPreferenceUtils.storeHotelReviewFareBreakUp(reviewContainer.getHotelReviewResponse().getHotelReview(), getApplicationContext());
                    HotelSharedPreferenceUtils.storeHotelReviewExcludingFareBreakUp(reviewContainer.getHotelReviewResponse().getHotelReview(), getApplicationContext());
                    // The stored review id is read back and logged, which confirms the store call
                    // above has written it.
                    DebugLog.debug(" Review Page Id from the Stored Preferences " + HotelSharedPreferenceUtils.getHotelReviewId(getApplicationContext()));

                    if (reviewFragment != null) {
                        // The response has to be set before populateReviewData, because the
                        // fragment fills its views from it.
                        reviewFragment.setReviewResponse(reviewContainer.getHotelReviewResponse());
                        reviewFragment.populateReviewData();
                    }
                    // Update The Super PNR.
                    SharedPreferenceUtils.storeHotelSuperPNR(HotelFinalReviewActivity.this, reviewContainer.getHotelReviewResponse().getSuper_pnr());
                    // The maximum redeemable eCash from the review is stored for payment as the
                    // YLP maximum.
                    SharedPreferenceForPayment.storeYlp_Max(HotelFinalReviewActivity.this, reviewContainer.getHotelReviewResponse().getHotelReview().getMaxRedeemableeCash());

                    // Analytics are sent only here, after reviewContainer and hotelReviewResponse
                    // are set, because buildOmnitureData reads both fields.
                    sendOmnitureEvents();

                    // The whole response container is stored last, after all the individual fields
                    // above.
                    HotelSharedPreferenceUtils.storeHotelReviewResponseData(this, reviewContainer);
                }
            }
        } catch (Exception exception) {
            // Any exception in the chain above, such as a missing nested review, is only logged.
            // Steps that had already run stay applied.
            DebugLog.error(exception.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen view is reported to WebEngage on every start, including each return to this
        // screen.
        WebEngage.get().analytics().screenNavigated("Hotel Review Screen");
    }

    /**
     * Method to navigate from login screen.
     */
    public void toggleLoginView(LoginEntryPoint loginEntryPoint) {
        // The login runs for a result. The entry point's id becomes the request code that
        // onActivityResult checks.
        LoginNavigator.getInstance("Hotel Flow").startLoginForResult(loginEntryPoint, this);
    }

    @Override
    public void onTaskSuccess(List<Responsible> responsible, int requestCode) {
    }

    /**
     * Called from onActivityResult when a guest gives an email and mobile number. It saves a guest
     * profile as the current user and then opens the passenger screen.
     */
    public void proceedAsGuest(String emailID, String mobileNum, String countryCode) {
        UserDetails userDetails = new UserDetails();
        // The user id and first name are both set to "guest". proceedToPassengerDetails and
        // buildOmniturePojo test this user id value to detect a guest.
        userDetails.setUserId("guest");
        userDetails.setEmailId(emailID);
        userDetails.setFirstName("guest");
        userDetails.setMobileNo(mobileNum);
        userDetails.setIsdCode(countryCode);
        SharedPreferenceForLogin.storeCurrentUser(userDetails, this);
        // The auth type is "SME" for SME users and empty otherwise, and the login type is stored
        // as "guest".
        SharedPreferenceForLogin.storeAuthCredentials(SharedPreferenceForLogin.isSmeUser(this) ? "SME" : "", "", "guest", false, this);
        LoginDetails loginDetails = new LoginDetails();
        loginDetails.setUserDetails(userDetails);
        // The passenger screen gets the pay-at-hotel choice, the guarantee type and the payment
        // method that were saved in the fields.
        Intent intent = new Intent(this, PassengerHotelActivity.class);
        dismissError(null);
        intent.putExtra("isPayAtHotelSelected", payAtHotelSelected);
        intent.putExtra("guaranteeType", guaranteeType);
        intent.putExtra("paymentMethod", paymentMethod);
        startActivity(intent);
        //sending analytics events
        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelReviewActivity");
        evtActions.put("method_name", "HotelLoginTypeSelect");
        evtActions.put("param1", "Continue as Guest");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the GUEST_LOGIN request code started by toggleLoginView are handled.
        // Any other result code is ignored.
        if (requestCode == LoginEntryPoint.GUEST_LOGIN.getId()) {
            // A member login goes straight to the passenger screen with the saved choices, and the
            // app records that the login happened inside the transaction flow.
            if (resultCode == LoginResultCode.GUEST_MEMBER_LOGIN.getId()) {
                Intent intent = new Intent(this, PassengerHotelActivity.class);
                intent.putExtra("isPayAtHotelSelected", payAtHotelSelected);
                intent.putExtra("guaranteeType", guaranteeType);
                intent.putExtra("paymentMethod", paymentMethod);
                dismissError(null);
                startActivity(intent);
                AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(HotelFinalReviewActivity.this, true);
            } else if (resultCode == LoginResultCode.GUEST_MOBILE_LOGIN.getId()) {
                // A guest mobile login returns the email, ISD code and mobile number as extras,
                // which proceedAsGuest turns into a stored guest user.
                String emailId = data.getStringExtra("email");
                String countryCode = data.getStringExtra("isdcode");
                String mobileNo = data.getStringExtra("mobile");
                proceedAsGuest(emailId, mobileNo, countryCode);
            }
        }
    }

    public void proceedToPassengerDetails(boolean isPayAtHotelSelected, GuaranteeType guaranteeType) {
        // The choices are saved in fields first, so they survive the login round trip through
        // onActivityResult.
        payAtHotelSelected = isPayAtHotelSelected;
        this.guaranteeType = guaranteeType;

        logEvent("proceed", "Button", "HotelFinalReviewActivity", "HotelSelectRoomActivity");

        // A signed-in user goes straight to the passenger screen. A user whose id is exactly
        // "guest" is sent to the guest login first. This assumes a current user is always stored.
        if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            Intent intent = new Intent(HotelFinalReviewActivity.this, PassengerHotelActivity.class);
            intent.putExtra("isPayAtHotelSelected", isPayAtHotelSelected);
            intent.putExtra("guaranteeType", guaranteeType);
            intent.putExtra("paymentMethod", paymentMethod);
            startActivity(intent);
        } else {
            toggleLoginView(LoginEntryPoint.GUEST_LOGIN);
        }
    }


    /**
     * Method to retry request.
     */
    @Override
    void retryRequest() {
        // The same stored request is resent with REQUEST_CODE_TWO, so a retry goes through the
        // same onServiceSuccess handling as the first call.
        super.retryRequest();
        if (reviewRequest != null) {
            HotelService.reviewService(reviewRequest, RequestCodes.REQUEST_CODE_TWO, HotelFinalReviewActivity.this, this, ClientInfo.getDefault());
        }
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }

    /**
     * Replacing the details changes the toolbar and analytics data built afterwards, but not a
     * title that is already shown.
     */
    public void setHotelDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    /**
     * Builds the OmniturePOJO for the review screen.
     */
    public OmniturePOJO buildOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        // Homestays are always tagged as domestic, with the page name the code sets here. Hotels
        // are tagged international or domestic according to the shared international setting.
        if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            omniturePOJO.setPageName("yt:homestay:int:checkout:review");
            omniturePOJO.setLob("homestay");
            omniturePOJO.setSiteSection("homestay checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic homestay");
        } else {
            omniturePOJO.setLob("hotel");
            omniturePOJO.setSiteSection("hotel checkout");
            if (com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(HotelFinalReviewActivity.this)) {
                omniturePOJO.setPageName("yt:hotel:int:checkout:review");
                omniturePOJO.setSiteSubsectionLevel1("international hotel");
            } else {
                omniturePOJO.setPageName("yt:hotel:dom:checkout:review");
                omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
            }
        }
        // A user id equal to "guest" (compared case-insensitively) is reported as "guest". Any
        // other id is reported as "logged-in".
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(HotelFinalReviewActivity.this).getUserId().equalsIgnoreCase("guest")? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        // The screen load time is sent as a single space.
        omniturePOJO.setScreenloadTime(" ");
        // Guests are sent an empty user id, while signed-in users are sent their stored id.
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(HotelFinalReviewActivity.this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(HotelFinalReviewActivity.this).getUserId());
        omniturePOJO.setSiteSubsectionLevel2("review");
        omniturePOJO.setSiteSubsectionLevel3("");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }
}
