/*
 * Shows one hotel's details for the stay in the stored booking request and re-fetches them when
 * the stay changes. onCreate takes the details answer from the intent or from the stored review
 * data, stores it again, and builds HotelDetailFragment around it; onPostCreate then fills the
 * fragment's views once. Date and room changes go through onActivityResult and onDatesChanged:
 * they are written into the stored booking request first, and then the fragment is told through
 * updateDatesAndRooms. loadHotelDetails builds a details request from that stored stay, and
 * onServiceSuccess swaps in the new answer and refreshes the fragment. The static roomDataList is
 * shared by every instance of this screen and is reset on each start that is not from the booking
 * engine.
 */
package com.zalritro.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelHostInfo;
import com.zalritro.hotels.fragments.HotelDetailFragment;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;
import appconfig.ClientInfo;

/**
 * A hotel's details (photos, amenities, policies, reviews, host) in HotelDetailFragment, for the
 * stay of the stored booking request. Started with the details answer under "hotel_details" (from
 * the results, the AR view, home trending hotels and links). New dates or rooms fetch the details
 * again; from here the guest goes on to the rooms (HotelSelectRoomActivity), the map, the reviews
 * and the host's profile.
 */
public class HotelDetailActivity extends HotelsBaseActivity {

    /**
     * Request code for HotelAddRoomActivity; its result is read back from stored preferences in
     * onActivityResult, not from the result intent.
     */
    private static final int ADD_ROOM_REQUEST = 4;
    /**
     * A result with this code is handled exactly like the date picker's: new check-in and
     * check-out strings are read from the result intent's extras.
     */
    private static final int SELECT_ROOM_REQUEST = 3020;
    /** The date row's HotelDatePickerActivity (HotelDetailFragment starts it with this code). */
    private static final int DATE_PICKER_REQUEST = 1020;

    /** The rooms and guests chosen on this screen, when they differ from the search's. */
    public static ArrayList<RoomData> roomDataList;

    /** Opened from a booking form or a link rather than from the results list. */
    public boolean cameFromBookingEngine;
    /** The payment method the hotel is shown for ("PREPAY" or empty), passed on to the rooms. */
    public String paymentMethod;

    /**
     * Created in onCreate once the details are known. Every later method assumes onCreate did not
     * finish early.
     */
    private HotelDetailFragment detailFragment;
    /**
     * The latest accepted details answer. onCreate sets it, each successful re-fetch replaces it,
     * and buildOmnitureData reads the hotel from it.
     */
    private HotelDetailResponseContainer detailsContainer;
    /**
     * Passed on to the add-room screen and sent with every logged event as "isCameFromHomeStay".
     */
    private boolean viaHomeStay;
    /**
     * Guards initializeHotelView so it runs only on the first onPostCreate that finds the
     * fragment's view created.
     */
    private boolean viewInitialised;

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the extra is missing, the answer last stored by storeHotelReviewData is used
        // instead.
        detailsContainer = intent.getParcelableExtra("hotel_details");
        viaHomeStay = intent.getBooleanExtra("isViaHomeStay", false);
        cameFromBookingEngine = intent.getBooleanExtra("isCameFromBookingEngine", false);
        paymentMethod = intent.getStringExtra("paymentMethod");
        if (detailsContainer == null) {
            detailsContainer = HotelSharedPreferenceUtils.getHotelReviewData(this);
        }
        // With no answer, or an answer without a details response, there is nothing to show, so
        // the screen closes before any view is set.
        if (detailsContainer == null || detailsContainer.getHotelDetailsResponse() == null) {
            finish();
            return;
        }
        // Stored so that a later start without the extra can fall back to this answer.
        HotelSharedPreferenceUtils.storeHotelReviewData(this, detailsContainer);
        // Rooms picked on an earlier detail screen would otherwise stay in the static list and
        // override the booking request's rooms in currentRooms.
        if (!cameFromBookingEngine) {
            roomDataList = null;
        }
        detailFragment = new HotelDetailFragment();
        detailFragment.setHotelDetails(detailsContainer.getHotelDetailsResponse().getHotelDetails());
        // Optional: present when opened from the results list, which passes the tapped result.
        HotelSearchResultsData searchResult = intent.getParcelableExtra("hotel_search_result");
        if (searchResult != null) {
            detailFragment.setSearchResults(searchResult);
        }
        setNavDrawerMode(-1);
        setContentView(detailFragment);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        }
        // The toolbar header shows the hotel's name; the custom header view must be set first for
        // this to take effect.
        AppCommonUtils.setToolbarHeaderText(this, detailsContainer.getHotelDetailsResponse().getHotelDetails().getHotelName());
    }

    /** Brought back by a booking the server refused (PayAtHotelPresenter puts its reason in "errMsg"): the reason is shown. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying "errMsg" shows a message; other new intents change nothing on
        // screen.
        if (intent.getStringExtra("errMsg") != null) {
            CommonUtils.displayErrorMessage(this, intent.getStringExtra("errMsg"), false);
        }
    }

    /** The fragment's views exist once the activity has started; they are filled once. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both the fragment and its view must exist. The flag keeps a second onPostCreate from
        // building the view again.
        if (detailFragment != null && detailFragment.getView() != null && !viewInitialised) {
            viewInitialised = true;
            detailFragment.initializeHotelView();
        }
    }

    @Override
    protected void onActivityResume() {
    }

    /**
     * Returns null when the activity has no action bar, so callers must check for null.
     */
    public View getToolbarCustomView() {
        return getSupportActionBar() == null ? null : getSupportActionBar().getCustomView();
    }

    // ------------------------------------------------------------------ stay changes

    public void updateCheckInDate(Date checkInDate) {
        // Read, change and write back: every call reloads the stored booking request, so only the
        // check-in date changes.
        HotelBookingRequestObject request = SharedPreferenceUtils.getHotelBookingRequest(this);
        request.setCheckInDate(checkInDate);
        HotelSharedPreferenceUtils.storeBookingRequest(request, this);
    }

    public void updateCheckOutDate(Date checkOutDate) {
        HotelBookingRequestObject request = SharedPreferenceUtils.getHotelBookingRequest(this);
        request.setCheckOutDate(checkOutDate);
        HotelSharedPreferenceUtils.storeBookingRequest(request, this);
    }

    /** New dates picked on this screen (with their hour slots for pay-per-use stays). */
    public void onDatesChanged(TimeSlot checkInSlot, TimeSlot checkOutSlot, Date checkInDate, Date checkOutDate) {
        // A null slot leaves the current hour slot in StayTimeManager as it was; onActivityResult
        // always passes nulls.
        if (checkInSlot != null) {
            StayTimeManager.getInstance().setCheckInSlot(checkInSlot);
        }
        if (checkOutSlot != null) {
            StayTimeManager.getInstance().setCheckOutSlot(checkOutSlot);
        }
        // The dates are stored before the fragment is told, because loadHotelDetails reads
        // check-in and check-out from the stored booking request.
        updateCheckInDate(checkInDate);
        updateCheckOutDate(checkOutDate);
        detailFragment.updateDatesAndRooms(checkInDate, checkOutDate, currentRooms(), RequestCodes.REQUEST_CODE_THREE);
    }

    /**
     * Rooms chosen on this screen win; otherwise the stored booking request's rooms are used.
     */
    private ArrayList<RoomData> currentRooms() {
        return roomDataList != null ? roomDataList : SharedPreferenceUtils.getHotelBookingRequest(this).getRoomDetailList();
    }

    public void openAddRoomScreen(ArrayList<RoomData> rooms) {
        // HotelAddRoomActivity works on the stored list. onActivityResult reads the edited list
        // back from the same place.
        HotelSharedPreferenceUtils.storeHotelRoomDataList(rooms, this);
        Intent intent = new Intent(this, HotelAddRoomActivity.class);
        intent.putExtra("viaHomeStay", viaHomeStay);
        startActivityForResult(intent, ADD_ROOM_REQUEST);
    }

    /**
     * Fetches the hotel's details again for the stored stay and the given rooms; the fragment
     * shows them when they arrive.
     */
    public void loadHotelDetails(HotelDetails hotelDetails, boolean showLoading, RequestCodes requestCode, ArrayList<RoomData> rooms) {
        // No hotel means no request is built or sent.
        if (hotelDetails == null) {
            return;
        }
        HotelBookingRequestObject booking = SharedPreferenceUtils.getHotelBookingRequest(this);
        // An empty or null list falls back to the booking request's rooms, so a stay always has
        // the stored rooms at least.
        ArrayList<RoomData> stayRooms = rooms == null || rooms.isEmpty() ? booking.getRoomDetailList() : rooms;
        ArrayList<GuestCount> guests = new ArrayList<>();
        // One age array per room, sized by its child count. For example, rooms of (2 adults, 1
        // child aged 5) and (1 adult) give guests [(2,1),(1,0)] and ages [[5],[]]. A child with no
        // age in the list is sent as 0.
        int[][] childAges = new int[stayRooms.size()][];
        for (int i = 0; i < stayRooms.size(); i++) {
            RoomData room = stayRooms.get(i);
            guests.add(new GuestCount(room.getAdtCount(), room.getChdCount()));
            childAges[i] = new int[room.getChdCount()];
            List<Integer> ages = room.getChildAgeCountList();
            for (int c = 0; c < room.getChdCount(); c++) {
                childAges[i][c] = ages != null && c < ages.size() ? ages.get(c) : 0;
            }
        }
        // Property type is matched case-insensitively, and a null type means a hotel.
        boolean homeStay = hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay");
        // The city is an empty string when the booking request has no location. The stay dates
        // always come from the stored request.
        Request request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelDetails.getHotelId(),
                booking.getLocationInfo() == null ? "" : booking.getLocationInfo().getCityName(), booking.getCheckInDate(),
                booking.getCheckOutDate(), stayRooms.size(), guests, childAges, CommonUtils.isHotelInternational(this), null, true,
                homeStay, null, this, StayTimeManager.getInstance().isReady(), paymentMethod);
        // A null request code falls back to REQUEST_CODE_THREE, the code used for date and room
        // changes.
        HotelService.fetchHotelDetails(homeStay, request, requestCode == null ? RequestCodes.REQUEST_CODE_THREE : requestCode,
                this, this, showLoading, ClientInfo.getClient());
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        // Answers of any other type are ignored.
        if (container instanceof HotelDetailResponseContainer) {
            HotelDetailResponseContainer details = (HotelDetailResponseContainer) container;
            // Only an OK answer that carries a details response replaces the shown hotel. Anything
            // else shows the server's message and keeps the old details.
            if (details.getResCode() == ResponseCodes.OK.getResponseValue() && details.getHotelDetailsResponse() != null) {
                detailsContainer = details;
                // Kept in storage as well, so the fallback in onCreate sees the newest answer.
                HotelSharedPreferenceUtils.storeHotelReviewData(this, details);
                detailFragment.setHotelDetails(details.getHotelDetailsResponse().getHotelDetails());
                detailFragment.setProperties();
            } else {
                CommonUtils.displayErrorMessage(this, details.getResMessage(), false);
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCode) {
        // Errors without a container are dropped silently.
        if (container != null) {
            CommonUtils.displayErrorMessage(this, container.getResMessage(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        HotelBookingRequestObject booking = SharedPreferenceUtils.getHotelBookingRequest(this);
        if (requestCode == ADD_ROOM_REQUEST) {
            // The edited rooms become this screen's rooms and are written into the booking
            // request. The fragment then gets them with the unchanged stored dates.
            roomDataList = HotelSharedPreferenceUtils.getHotelRoomDataList(this);
            HotelSharedPreferenceUtils.storeRoomDetailsInBookingRequest(roomDataList, this);
            detailFragment.updateDatesAndRooms(booking.getCheckInDate(), booking.getCheckOutDate(), roomDataList, RequestCodes.REQUEST_CODE_THREE);
        } else if ((requestCode == SELECT_ROOM_REQUEST || requestCode == DATE_PICKER_REQUEST) && data != null) {
            // The room screen or the date picker changed the dates ("MM/dd/yyyy hh:mm:ss aa").
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
            try {
                Date checkIn = format.parse(data.getStringExtra("checkInDate"));
                Date checkOut = format.parse(data.getStringExtra("checkOutDate"));
                onDatesChanged(null, null, checkIn, checkOut);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    // ------------------------------------------------------------------ other screens

    public void openHotelMap(View view, HotelDetails hotelDetails) {
        // The map screen gets only the name and coordinates, not the details object.
        Intent intent = new Intent(this, HotelMapActivity.class);
        intent.putExtra("hotelName", hotelDetails.getHotelName());
        intent.putExtra("latitude", hotelDetails.getLatitude());
        intent.putExtra("longitude", hotelDetails.getLongitude());
        startActivity(intent);
    }

    public void openTripAdvisorReviews(View view, HotelDetails hotelDetails) {
        Intent intent = new Intent(this, HotelTripAdvisorUserReviewsActivity.class);
        intent.putExtra("hotelReviewDetails", hotelDetails.getReviewDetails());
        intent.putExtra("hotelName", hotelDetails.getHotelName());
        startActivity(intent);
    }

    public void openHostProfile(View view, HotelHostInfo hostInfo) {
        Intent intent = new Intent(this, HotelHostProfileActivity.class);
        intent.putExtra("hostProfile", hostInfo);
        startActivity(intent);
    }

    // ------------------------------------------------------------------ analytics

    public void logEvent(String name, String category, String screen, String previousScreen) {
        // The inherited evtActions map is cleared and filled again on every call, so no keys from
        // an earlier event are carried along. Any failure is only logged.
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", screen);
            evtActions.put("method_name", name);
            evtActions.put("param1", category);
            evtActions.put("param2", previousScreen);
            evtActions.put("isCameFromHomeStay", viaHomeStay);
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** The detail page's analytics page (hotel or homestay, domestic or international). */
    public OmniturePOJO buildOmnitureData() {
        // Needs the details answer set in onCreate.
        HotelDetails details = detailsContainer.getHotelDetailsResponse().getHotelDetails();
        boolean homeStay = details.getPropertyType() != null && details.getPropertyType().equalsIgnoreCase("HomeStay");
        boolean international = CommonUtils.isHotelInternational(this);
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setLob(homeStay ? "homestay" : "hotel");
        // Homestays always get the domestic page name; hotels pick international or domestic. An
        // international hotel gives "yt:hotel:int:detail", and an international homestay still
        // gives "yt:homestay:dom:detail".
        omniturePOJO.setPageName(homeStay ? "yt:homestay:dom:detail" : international ? "yt:hotel:int:detail" : "yt:hotel:dom:detail");
        omniturePOJO.setSiteSection(homeStay ? "homestay detail" : "hotel detail");
        omniturePOJO.setSiteSubsectionLevel1(homeStay ? "domestic homestay" : international ? "international hotel" : "domestic hotel");
        HotelBookingRequestObject booking = SharedPreferenceUtils.getHotelBookingRequest(this);
        // The city is empty when the booking request has no location, which gives "hotels in ".
        String city = booking.getLocationInfo() == null ? "" : booking.getLocationInfo().getCityName();
        omniturePOJO.setSiteSubsectionLevel2((homeStay ? "homestays in " : "hotels in ") + city);
        omniturePOJO.setSiteSubsectionLevel3(details.getHotelId());
        String userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
        // A null user id or "guest" in any case counts as a guest, and the user id is then sent
        // empty.
        boolean guest = userId == null || userId.equalsIgnoreCase("guest");
        omniturePOJO.setLoginStatus(guest ? "guest" : "logged-in");
        omniturePOJO.setUserId(guest ? "" : userId);
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Builds a new page object on every call, from the current details and login.
     */
    public OmniturePOJO getOmniturePojo() {
        return buildOmnitureData();
    }
}
