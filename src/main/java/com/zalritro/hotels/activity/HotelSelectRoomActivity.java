/*
 * Runs the room-selection step of a hotel booking. onCreate first loads the saved booking request
 * from shared preferences, then initialiseData reads the stored hotel details, installs
 * SelectRoomFragment and sets the toolbar. Fragments pull their data back through the getters
 * (hotel details, room types, entire-property rooms). When the adapter reports a tap,
 * onItemClicked resolves the room or whole property, sets a global supplier flag and clears any
 * stored promo. It then sends analytics, saves the chosen room, builds the review request and
 * starts HotelFinalReviewActivity. A successful result from request code 1001 is relayed to this
 * activity's caller with the dates, and the activity then finishes.
 */
package com.zalritro.hotels.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.hotel.omniture.HotelOmnitureTracker;
import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.SelectRoomAdapter;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelEntireProperty;
import com.zalritro.hotels.domains.HotelEntirePropertyRooms;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.login.domains.RoomRequestDetails;
import com.zalritro.hotels.domains.Rooms;
import com.zalritro.hotels.fragments.PropertyOverviewFragment;
import com.zalritro.hotels.fragments.SelectRoomFragment;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HotelSelectRoomActivity extends HotelsBaseActivity implements SelectRoomAdapter.SelectRoomListener {

    private SelectRoomFragment contentFragment;
    private List<HotelRoomTypeDetails> roomTypes;
    private HotelDetails hotelDetails;
    private String hotelName;
    private HotelBookingRequestObject bookingRequest;
    private boolean isNearByFlow;
    private PropertyOverviewFragment roomsFragment;
    private ArrayList<HotelEntirePropertyRooms> entirePropertyRooms;
    private HotelEntireProperty selectedProperty;
    private View clickedView;
    private int itemPosition;
    private String selectedRoomName;
    private String roomImageUrl;
    private String paymentMethod = "";

    /**
     * Builds one checkout analytics event from a top-level params bundle plus a one-entry "items"
     * list bundle. The price is truncated to an int for "value" (4999.75 becomes 4999) but kept
     * whole in the item's "price". An exception thrown here is caught by the try in onItemClicked,
     * which then skips the remaining analytics for that tap.
     */
    private void trackLobCheckout(float ratePlanTotalRoomPrice) {
        HotelSharedPreferenceUtils.getHotelReviewResponseData(this).getHotelReviewResponse().getHotelReview();

        HotelBookingRequestObject bookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(this);
        SharedPreferenceUtils.getPromoDiscount(this);
        String promoCode = HotelSharedPreferenceUtils.getPromoCode(this);


        if(promoCode!= null&&!promoCode.isEmpty()){}

        Bundle params = new Bundle();

        params.putString("currency", "INR");
        params.putInt("value", (int) ratePlanTotalRoomPrice);
        params.putString("channel", "B2C");
        String currentScreenName = "Android|B2C|Hotel|" + HotelService.getHotelTenant(this)
                + "com/zalritro/hotels/activity/HotelSelectRoomActivity";
        params.putString("screen_name", currentScreenName);
        params.putString("previous_screen_name", "HotelDetailActivity");
        params.putString("screen_type","HotelSelectRoomActivity");
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        // Market is "dom" only when the booking's country code equals IN ignoring case; every
        // other code gives "int".
        String market = (bookingRequestObject.getLocationInfo().getCountryCode().equalsIgnoreCase("IN")) ? "dom" : "int";
        params.putString("market" ,market);
        String lob = "hotels";
        // The homestay flag from shared preferences switches the line of business from "hotels" to
        // "homestay"; the same flag picks the item category below.
        if (AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(this)) {
            lob = "homestay";
        }
        params.putString("lob", lob);
        params.putString("userType", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("coupon", "NA");

        Bundle item = new Bundle();
        try {
            // The item id is the second hyphen-separated part of the hotel id, so "abc-123" gives
            // "123". An id with no hyphen throws on the index, and the catch leaves item_id out
            // without stopping the event.
            if (!CommonUtils.isNullOrEmpty(hotelDetails.getHotelId())) {
                String[] itemid = hotelDetails.getHotelId().split("-");
                item.putString("item_id", itemid[1]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        item.putString("item_name", hotelDetails.getHotelName());
        item.putString("affiliation", "Yatra Android App");
        item.putString("discount", "0");
        // Category is "Homestay" for homestay bookings; otherwise it is "INT Hotels" or "DOM
        // Hotels" from the international check.
        if (AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(this)) {
            item.putString("item_category", "Homestay");
        }else {
            item.putString("item_category", CommonUtils.isHotelInternational(this) ? "INT Hotels" : "DOM Hotels");
        }
        item.putString("item_brand", bookingRequestObject.getLocationInfo().getCityName() + " | " + bookingRequestObject.getLocationInfo().getCountryCode());
        item.putString("item_variant", hotelDetails.getAddress().getArea() + " | " + hotelDetails.getAddress().getCity());
        item.putDouble("price", ratePlanTotalRoomPrice);
        item.putString("item_list_id", "NA");
        item.putString("item_list_name", "Hotel Select Room Activity");
        item.putString("currency", "INR");
        item.putString("item_category2", hotelDetails.getComfortRatingValue() + " Star");
        // Each event describes exactly one selection, so quantity is fixed at 1.
        item.putLong("quantity",(long) 1);
        ArrayList<Bundle> objectArrayList = new ArrayList<>();

        objectArrayList.add(item);

        params.putParcelableArrayList("items", objectArrayList);
        AnalyticsTracker.Companion.getInstance().logHotelEvent(this, "hotel_lob_checkout", params);

    }

    /**
     * Shows or hides the subheader text in the custom toolbar view set up by initialiseData.
     * Before that view exists the lookup throws, and the error is only logged.
     */
    public void setSubHeaderVisible(boolean isVisible) {
        try {
            if (isVisible) {
                getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview).setVisibility(View.VISIBLE);
            } else {
                getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Keeps the list so the new PropertyOverviewFragment can read it through
     * getEntirePropertyRooms, then swaps that fragment in under its tag.
     */
    public void showEntirePropertyRooms(ArrayList<HotelEntirePropertyRooms> entirePropertyRooms) {
        this.entirePropertyRooms = entirePropertyRooms;
        roomsFragment=new PropertyOverviewFragment();
        replaceFragment(roomsFragment, "entirePropertyRoomsFragment");
    }

    /**
     * Adapter callback that receives either a HotelEntireProperty or a Rooms instance. Any other
     * type fails the Rooms cast.
     */
    @Override
    public void onItemClicked(Object data, View clickedView, int itemPosition) {

        String roomId;
        String ratePlanId;
        float ratePlanTotalRoomPrice;
        String roomName;
        String supplier;
        Rooms room;

        // A whole-property selection has no supplier and no Rooms object. As a result the supplier
        // flag below resolves to false, and no rooms-left value is tracked or passed on.
        if (data instanceof HotelEntireProperty) {
            selectedProperty= (HotelEntireProperty)data;
            roomId =((HotelEntireProperty) data).getRoomTypeId();
            ratePlanId =((HotelEntireProperty) data).getRatePlanId();
            ratePlanTotalRoomPrice=((HotelEntireProperty) data).getTotalRoomPrice();
            roomName=((HotelEntireProperty) data).getName();
            selectedRoomName=roomName;
            roomImageUrl=((HotelEntireProperty) data).getRoomImage().getUrl();
            supplier = null;
            room = null;
        } else {
            room = (Rooms) data;
            roomId = room.getRoomId();
            ratePlanId = room.getRatePlanId();
            ratePlanTotalRoomPrice = room.getTotalRoomPrice();
            roomName=room.getName();
            selectedRoomName = roomName;
            supplier = room.getSupplier();
            roomImageUrl=room.getRoomImage().getUrl();
        }


        // The static flag is true only for an international search whose supplier matches
        // "BKG_INTL" ignoring case. It is reset to false in every other case so an earlier
        // selection cannot leave it set.
        if (AppCommonsConstants2.IS_INTERNATIONAL && "BKG_INTL".equalsIgnoreCase(supplier)) {
            AppCommonsConstants2.IS_BOOKING_COM = true;
        } else {
            AppCommonsConstants2.IS_BOOKING_COM = false;
        }
        // When offline, the method returns before anything is stored. The remembered view and
        // position, the promo data and the selected room all stay as they were.
        if (!CommonUtils.hasInternetConnection(HotelSelectRoomActivity.this)) {
            CommonUtils.displayErrorMessage(this, getString(R.string.offline_error_message_text), false);
            return;
        }

        this.clickedView = clickedView;
        this.itemPosition = itemPosition;
        // Wipes any stored promo code and promo amount so the review screen starts without a
        // discount from an earlier selection.
        HotelSharedPreferenceUtils.storePromoCode("",this);
        SharedPreferenceUtils.storePromoCodeData(0.0f,"", this,"");
        // All event tracking sits in one try, so a missing field such as an empty image list only
        // logs an error. The room is still saved and navigation still happens.
        try {


            trackLobCheckout(ratePlanTotalRoomPrice);


            String checkInDate=this.hotelDetails.getCheckInDate();
            String checkOutDate=this.hotelDetails.getCheckOutDate();
            // evtActions is a map shared across events, so it is cleared first to keep keys from a
            // previous event out of this one.
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", "HotelSelectRoomActivity");
            evtActions.put("method_name", "Hotel Select Book Room Btn Click");
            evtActions.put("param1", hotelDetails.getAddress().toString());
            evtActions.put("param2", checkInDate);
            evtActions.put("param3", checkOutDate);
            evtActions.put("checkInDateEpoch",CommonUtils.covertHotelDateAndTimeIntoEpochTime(checkInDate));
            evtActions.put("checkOutDateEpoch",CommonUtils.covertHotelDateAndTimeIntoEpochTime(checkOutDate));
            evtActions.put("param4", hotelDetails.getRoomsCount());
            evtActions.put("image", hotelDetails.getImageList().get(0).getImageUrl());
            evtActions.put("room count", bookingRequest.getRoomsCount());
            SharedPreferenceUtils.storehotelItemDetailPosition(this, itemPosition);

            // Nights are counted from the booking request's ISO dates. Each date is turned into a
            // date string and then into epoch time before CommonUtils.calculateNights compares
            // them.
            evtActions.put("no of night", CommonUtils.calculateNights(CommonUtils.covertHotelDateAndTimeIntoEpochTime(AppCommonUtils.ISOToDateString(bookingRequest.getCheckInDate())),
                    CommonUtils.covertHotelDateAndTimeIntoEpochTime(AppCommonUtils.ISOToDateString(bookingRequest.getCheckOutDate()))));
            if (room != null) {
                evtActions.put("No of rooms left", room.getRoomsLeft());
            }

            evtActions.put("Area", this.hotelDetails.getAddress().getArea());

            List<RoomRequestDetails> roomRequestDetailses = hotelDetails.getRoomRequest();
            Map<String, Integer> paramFive = new HashMap<String, Integer>();
            int childCountNumeric = 0;
            // Records adult and child counts per room under keys like "Room[0]Adult Count", with a
            // null child count stored as 0. The running total adds adults and children over all
            // rooms: rooms of (2 adults, 1 child) and (1 adult, null) give 4.
            for (int counter = 0; counter < roomRequestDetailses.size(); counter++) {
                paramFive.put("Room[" + counter + "]Adult Count", roomRequestDetailses.get(counter).getNoOfAdults());
                Integer childAge = roomRequestDetailses.get(counter).getNoOfChildren();
                if(childAge==null){
                    childAge = 0;
                }
                paramFive.put("Room[" + counter + "]Child Count", childAge);
                childCountNumeric = childCountNumeric + roomRequestDetailses.get(counter).getNoOfAdults() + childAge;
            }
            evtActions.put("param5", paramFive);
            evtActions.put("param6", childCountNumeric);
            evtActions.put("param7", CommonUtils.isHotelInternational(this)? "INT" : "DOM");
            evtActions.put("param8", hotelDetails.getComfortRatingValue());
            evtActions.put("param9", hotelDetails.getHotelName());
            evtActions.put("param10", hotelDetails.getHotelId());
            evtActions.put("param11",ratePlanTotalRoomPrice);
            evtActions.put("param12",hotelDetails.getAddress().getCity());
            evtActions.put("Room Type",roomName);

            if (bookingRequest != null) {
                evtActions.put("param13", bookingRequest.getLocationInfo().getCountryCode());
            }else evtActions.put("param13", null);
            evtActions.put("param14", bookingRequest.getLocationInfo().getLocationType());

            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
        // Persists the chosen room id, rate plan and price outside the analytics try, so they are
        // saved even when tracking fails.
        HotelSharedPreferenceUtils.updateHotelRoomSelected(roomId, ratePlanId, ratePlanTotalRoomPrice, this);

        // The type sent with the review request is "Homestay" only when the property type equals
        // HomeStay ignoring case; a null detail or type keeps "Hotel".
        String hotelType = "Hotel";
        if ((hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType()
                .equalsIgnoreCase("HomeStay"))) {
            hotelType = "Homestay";
        }

        // The email stays an empty string when no user is logged in or the user has no email.
        UserDetails loggedInUserDetails = SharedPreferenceForLogin.getCurrentUser(this);
        String emailId = "";
        if (loggedInUserDetails != null && loggedInUserDetails.getEmailId() != null) {
            emailId = loggedInUserDetails.getEmailId();
        }
        // The review request combines the stored parent page id, the selected room and rate plan,
        // hotel type, email, supplier, StayTimeManager readiness and the payment method received
        // in this activity's intent. It is handed to HotelFinalReviewActivity as an extra rather
        // than sent from here.
        Request hotelReviewRequest = HotelServiceRequestBuilder.buildHotelReviewRequest(HotelSharedPreferenceUtils.getHotelParentPageId(getApplicationContext()), roomId, ratePlanId, hotelType, this, emailId, supplier, StayTimeManager.getInstance().isReady(),paymentMethod);
        Intent intent = new Intent(this, HotelFinalReviewActivity.class);
        intent.putExtra("roomName",roomName);
        intent.putExtra("roomImageUrl",roomImageUrl);
        intent.putExtra("reviewRequest", hotelReviewRequest);
        intent.putExtra("paymentMethod", paymentMethod);
        // entire-property selections carry no room, so there is no rooms-left count to pass
        if (room != null) {
            intent.putExtra("RoomLeft", room.getRoomsLeft());
        }
        startActivity(intent);
    }

    /**
     * Sets hotelDetails and roomTypes only when the whole stored response chain is present. If it
     * is absent, hotelDetails stays null, the date parsing below throws into the catch, and the
     * subheader is not set.
     */
    public void initialiseData() {
        HotelDetailResponseContainer hotelSearchResultsDto = HotelSharedPreferenceUtils.getHotelReviewData(this);
        if (hotelSearchResultsDto != null && hotelSearchResultsDto.getHotelDetailsResponse() != null && hotelSearchResultsDto.getHotelDetailsResponse().getHotelDetails() != null) {
            hotelDetails = hotelSearchResultsDto.getHotelDetailsResponse().getHotelDetails();
            if (hotelDetails != null && hotelDetails.getRoomTypes() != null) {
                roomTypes = hotelDetails.getRoomTypes();
            }
            hotelName = hotelDetails.getHotelName();
        }
        // isNearByFlow changes only when the intent carries that extra; otherwise it stays false.
        if (getIntent() != null && getIntent().hasExtra("isNearByFlow")) {
            isNearByFlow = getIntent().getBooleanExtra("isNearByFlow", false);
        }
        // paymentMethod keeps its empty-string default unless the intent supplies a non-null
        // value.
        if (getIntent() != null && getIntent().getStringExtra("paymentMethod") != null) {
            paymentMethod = getIntent().getStringExtra("paymentMethod");
        }
        contentFragment = new SelectRoomFragment();
        setContentView(contentFragment);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, "Select Room");
        AppCommonUtils.setToolbarHeaderTextAlignment(this);
        showOrHideRightDrawer(false);
        Date checkInDateTemp;
        Date checkOutDateTemp;
        // The subheader reads "<hotel name> | <formatted stay dates>" and is written only if both
        // dates parse.
        try {
            checkInDateTemp = parseDate(hotelDetails.getCheckInDate());
            checkOutDateTemp = parseDate(hotelDetails.getCheckOutDate());
            String dateSubString = HotelTextFormatter.formatRecentSearchDate(checkInDateTemp, checkOutDateTemp);
            AppCommonUtils.setToolbarSubHeaderText(this, hotelName + " | " + dateSubString);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Parses year-month-day text with Locale.US so device locale does not affect the digits.
     * SimpleDateFormat is lenient by default and ignores text after the matched pattern.
     */
    public Date parseDate(String date) throws ParseException {
        String inputFormat = "yyyy-MM-dd";
        java.text.SimpleDateFormat inputParser = new java.text.SimpleDateFormat(inputFormat, Locale.US);
        return inputParser.parse(date);
    }


    /**
     * Request code 1001 with RESULT_OK is forwarded: the check-in and check-out dates are copied
     * into a new result and this screen closes, so the caller receives them directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("checkInDate", data.getExtras().getString("checkInDate"));
            returnIntent.putExtra("checkOutDate", data.getExtras().getString("checkOutDate"));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Logs a back-navigation event in its own try, so an analytics failure never prevents the
     * normal back handling.
     */
    @Override
    public void onBackPressed() {
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", "HotelSelectRoomActivity");
            evtActions.put("method_name", "Hotel Select Room Nav Btn Click");
            evtActions.put("param1", "Go Back");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
        super.onBackPressed();
    }


    /**
     * Only the base menu setup runs; returning true still lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Every menu selection is consumed without any action, and the base implementation is not
     * called.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    /**
     * The booking request must be loaded before initialiseData and before any click or onStart
     * tracking, because all of them read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(this);
        initialiseData();

        AppCommonUtils.showAlertMessageIfAny(HotelSelectRoomActivity.this);
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * Delegates to the tracker with this screen's hotel details so callers only pass the room.
     */
    public HashMap<String, String> getRoomTrackingData(Rooms roomsData) {
        return HotelOmnitureTracker.getRoomBookParams(roomsData, hotelDetails,this);
    }

    public OmniturePOJO getOmnitureData() {
        return HotelOmnitureTracker.createOmniturePojo(hotelDetails, bookingRequest, this);
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public ArrayList<HotelEntirePropertyRooms> getEntirePropertyRooms() {
        return entirePropertyRooms;
    }


    public List<HotelRoomTypeDetails> getRoomTypes() {
        return roomTypes;
    }

    /**
     * Runs each time the screen becomes visible, including on return from the review screen, so
     * the navigation and room-selection events repeat on each visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WebEngage.get().analytics().screenNavigated("Hotel Select Room Screen");
        HotelOmnitureTracker.trackRoomSelection(hotelDetails,bookingRequest,this);
    }
}
