/*
 * Keeps hotel booking-flow state between screens in Android SharedPreferences. Each static method
 * opens a named private preference file and either writes primitives or Gson JSON through an
 * editor, or reads a value back with a fixed default. Related values share a file: the chosen
 * hotel in "hotel_selected_prefs", review prices and fare breakdowns in "hotel_review_prefs", and
 * booking-request fields in the booking request file. A screen's getter only sees data after the
 * matching store call has run, and most getters return "", 0, false or null when nothing was
 * stored. Room counts and string lists go through helpers inherited from SharedPreferenceUtils
 * (getRoomDetailsInBookingRequest, StoreArrayAsStringInPref, getArrayFromStringFromPref).
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.ConfirmedHotelTicketResponseContainer;
import com.zalritro.appcommons.domains.DeepLinkingFlowObject;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.hotels.domains.DestinationData;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelReview;
import com.zalritro.hotels.domains.HotelReviewResponseContainer;
import com.zalritro.hotels.domains.HotelSubRating;
import com.zalritro.hotels.domains.HotelYatraPageId;
import com.zalritro.hotels.domains.LocationCategory;
import com.zalritro.hotels.domains.LocationResponseContainer;
import com.zalritro.hotels.domains.PaymentData;
import com.zalritro.hotels.domains.TotalReviewPrice;
import com.zalritro.payment.domains.ExcludedItem;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.wearappcommon.domain.HotelFareDetails;
import com.zalritro.wearappcommon.domain.HotelPolicyInfo;
import com.zalritro.wearappcommon.domain.TaxRelatedInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.logging.DebugLog;

/**
 * Every member is static and takes the Context on each call, so callers never create an instance;
 * subclassing SharedPreferenceUtils is what lets unqualified helper calls below resolve.
 */
public class HotelSharedPreferenceUtils extends SharedPreferenceUtils {

    /**
     * Remote-config tag whose value is read as a whole number of days in
     * SaveMetaCiKeyAndMetaCallTimeAndHotelId; it is a config tag name, not a preference key.
     */
    private static final String CI_KEY_TTL = "ci_key_ttl";
    /**
     * Key for the JSON room list in "hotel_room_data_prefs"; storeHotelRoomDataList and
     * getHotelRoomDataList must both use it, and it is separate from the "roomDataList" entry kept
     * in the default preferences.
     */
    private static final String EXTRA_ROOM_DATA_LIST = "extra_hotel_room_details_list";

    /**
     * The agency flag has its own "isAgency" file and is separate from "hotel_agency_key", which
     * storeHotelSelected writes, so the two flags can disagree if only one writer runs.
     */
    public static void storeIsAgencyForHotel(Context context, boolean hotelFlag) {
        SharedPreferences prefs = context.getSharedPreferences("isAgency", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isAgencyForHotel", hotelFlag);
        editor.apply();
    }

    /**
     * Returns false until storeIsAgencyForHotel has run at least once.
     */
    public static boolean getIsAgencyForHotel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("isAgency", Context.MODE_PRIVATE);
        return prefs.getBoolean("isAgencyForHotel", false);
    }

    /**
     * Returns "" when no rank was stored. This file also holds PPU times, room type text, promo
     * code and caller-keyed fare and room details, so a key chosen by a caller can overwrite any
     * of them.
     */
    public static String getHotelSearchRank(final Context context){
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        return known_hotel_roomtype_preffile.getString("hotel_search_rank", "");
    }

    /**
     * Any exception, for example from a null context, is logged and swallowed, so the caller
     * cannot tell that the rank was not saved.
     */
    public static void storeHotelSearchRank(String hotelSearchRank, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString("hotel_search_rank", hotelSearchRank);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Writes the selected hotel's page id, stay length, agency flag and id into
     * "hotel_selected_prefs". The room count is not passed in; it is derived from the room list
     * already stored for the booking request.
     */
    public static void storeHotelSelected(int nights, String parentPageId, boolean isAgencyBooking, String hotelId, Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelSelectedPref.edit();

        editor.putString("hotel_parentpageid_key", parentPageId);

        // Rooms stays 0 when the inherited getRoomDetailsInBookingRequest returns null or an empty
        // list; with three RoomData entries the stored count is 3.
        int rooms = 0;

        ArrayList<RoomData> roomDetails = getRoomDetailsInBookingRequest(context);
        if (roomDetails != null && roomDetails.size() > 0) {
            rooms = roomDetails.size();
        }
        editor.putInt("hotel_rooms_key", rooms);
        editor.putInt("stay_duration_key", nights);
        editor.putBoolean("hotel_agency_key", isAgencyBooking);
        editor.putString("hotel_id_key", hotelId);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after this already sees the new values.
        editor.apply();
    }

    /**
     * Reads the page id saved by storeHotelSelected; returns "" before any hotel has been
     * selected.
     */
    public static String getHotelParentPageId(Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        return hotelSelectedPref.getString("hotel_parentpageid_key", "");
    }

    /**
     * Returns the hotel id from the same selection snapshot, or "" when storeHotelSelected has not
     * run.
     */
    public static String getHotelId(Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        return hotelSelectedPref.getString("hotel_id_key", "");
    }

    /**
     * The search page id has its own file, so clearing or rewriting the hotel selection does not
     * affect it; returns "" when unset.
     */
    public static String getHotelSearchPageId(Context context) {

        SharedPreferences hotelSearchPageIdPref = context.getSharedPreferences("hotel_search_page_id_prefs", Context.MODE_PRIVATE);
        return hotelSearchPageIdPref.getString("hotel_search_page_id_key", "");
    }

    public static void storeHotelSearchPageId(Context context, String searchPageId) {
        SharedPreferences hotelSearchPageIdPref = context.getSharedPreferences("hotel_search_page_id_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelSearchPageIdPref.edit();
        editor.putString("hotel_search_page_id_key", searchPageId);
        editor.apply();
    }

    /**
     * Adds room id, rate plan and price to the same file as storeHotelSelected without removing
     * its keys, so the two writers together make up the current selection that getHotelRoomTypeId
     * and getHotelRatePlanId read.
     */
    public static void updateHotelRoomSelected(String roomId, String ratePlanId, float price, Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = hotelSelectedPref.edit();
        editor.putString("hotel_roomid_key", roomId);
        editor.putString("hotel_rateplan_key", ratePlanId);
        editor.putFloat("price_key", price);
        editor.apply();
    }

    /**
     * Returns the count fixed when storeHotelSelected ran, not the current booking-request list;
     * it is 0 if no selection was stored or the room list was empty at that moment.
     */
    public static int getNoRoomsBooked(Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        return hotelSelectedPref.getInt("hotel_rooms_key", 0);
    }

    /**
     * The whole list is serialized into one JSON string under a single key. Gson writes a null
     * list as "null", which reads back as null. Serialization errors are logged and nothing is
     * written.
     */
    public static void storeHotelsearchDataList(ArrayList<HotelSearchResultsData> searchResultsDataArrayList, Context context) {
        try {
            SharedPreferences hotelSearchPageLoadDataPref = context.getSharedPreferences("hotel_search_page_load_data_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelSearchPageLoadDataPref.edit();
            Gson gson;
            gson = new Gson();
            String hotelsearchDataStr = gson.toJson(searchResultsDataArrayList);
            editor.putString("hotelSearchDataList", hotelsearchDataStr);
            editor.apply();
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * With nothing stored, the "" default parses to null, so callers must handle null as well as
     * an empty list. The anonymous TypeToken subclass keeps the generic element type, so elements
     * come back as HotelSearchResultsData rather than generic maps.
     */
    public static ArrayList<HotelSearchResultsData> getHotelsearchDataList(Context context) {
        SharedPreferences hotelSearchPageLoadDataPref = context.getSharedPreferences("hotel_search_page_load_data_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String gsonString = hotelSearchPageLoadDataPref.getString("hotelSearchDataList", "");
        ArrayList<HotelSearchResultsData> hotelSearchDataList = gson.fromJson(gsonString, new TypeToken<ArrayList<HotelSearchResultsData>>() {
        }.getType());
        return hotelSearchDataList;
    }

    /**
     * Returns the stored failure text, or "" both when none was stored and when reading throws;
     * the two cases look the same to the caller.
     */
    public static String getSearchLoadingFailCaseData(Context context){
        try {
            SharedPreferences hotelSearchPageLoadFailDataPref = context.getSharedPreferences("hotel_search_page_load_fail_prefs", Context.MODE_PRIVATE);
            String searchLoadingFailCaseData = hotelSearchPageLoadFailDataPref.getString("hotel_search_loading_fail_key", "");

            return searchLoadingFailCaseData;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return "";
    }

    /**
     * Overwrites any earlier failure text; storing null removes nothing but makes the getter
     * return its "" default.
     */
    public static void storeSearchLoadingFailCaseData(String data, Context context){
        try {
            SharedPreferences hotelSearchPageLoadFailDataPref = context.getSharedPreferences("hotel_search_page_load_fail_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelSearchPageLoadFailDataPref.edit();

            editor.putString("hotel_search_loading_fail_key", data);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The full detail response is stored as JSON under "hotel_data"; getHotelReviewData and
     * getHotelName both parse this one entry, so the most recent call here decides what both of
     * them return.
     */
    public static void storeHotelReviewData(Context context, HotelDetailResponseContainer hotelDetailResponseContainer) {
        SharedPreferences hotelReviewPageMapDataPref = context.getSharedPreferences("hotel_review_map_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelReviewPageMapDataPref.edit();
        Gson gson = new Gson();
        String selectedHotelJsonStr = gson.toJson(hotelDetailResponseContainer);
        editor.putString("hotel_data", selectedHotelJsonStr);
        editor.apply();
    }

    /**
     * Parses the container again on every call, so each caller gets its own fresh object. It is
     * null when nothing was stored or when a null container was stored, because that serializes as
     * "null".
     */
    public static HotelDetailResponseContainer getHotelReviewData(Context context) {
        SharedPreferences hotelReviewPageMapDataPref = context.getSharedPreferences("hotel_review_map_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String stringJson = hotelReviewPageMapDataPref.getString("hotel_data", "");
        HotelDetailResponseContainer hotelDetailResponseContainer = gson.fromJson(stringJson, HotelDetailResponseContainer.class);
        return hotelDetailResponseContainer;
    }

    /**
     * Stored separately from the detail response in its own file, so writing one never overwrites
     * the other.
     */
    public static void storeHotelReviewResponseData(Context context, HotelReviewResponseContainer hotelReviewResponseContainer) {

        SharedPreferences hotelReviewPageDataPref = context.getSharedPreferences("hotel_review_res_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelReviewPageDataPref.edit();
        Gson gson = new Gson();
        String selectedHotelJsonStr = gson.toJson(hotelReviewResponseContainer);
        editor.putString("hotel_review_data", selectedHotelJsonStr);
        editor.apply();
    }

    /**
     * Returns null when nothing was stored. Malformed JSON is not caught here, so a Gson parse
     * exception reaches the caller.
     */
    public static HotelReviewResponseContainer getHotelReviewResponseData(Context context) {
        SharedPreferences hotelReviewPageDataPref = context.getSharedPreferences("hotel_review_res_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String stringJson = hotelReviewPageDataPref.getString("hotel_review_data", "");
        HotelReviewResponseContainer hotelReviewResponseContainer = gson.fromJson(stringJson, HotelReviewResponseContainer.class);
        return hotelReviewResponseContainer;
    }


    /**
     * Sub-ratings read back as HotelSubRating through the TypeToken; returns null when nothing was
     * stored.
     */
    public static ArrayList<HotelSubRating> getHotelSubRatingList(Context context) {
        SharedPreferences hotelSubRatingDataPref = context.getSharedPreferences("hotel_subrating_data_prefs", Context.MODE_PRIVATE);
        String subRatingListStr = hotelSubRatingDataPref.getString("hotelSubRatingList", "");
        Gson gson = new Gson();
        ArrayList<HotelSubRating> subRatingList = gson.fromJson(subRatingListStr, new TypeToken<ArrayList<HotelSubRating>>() {
        }.getType());
        return subRatingList;
    }

    /**
     * Replaces the whole stored list; errors are logged and leave the earlier value in place.
     */
    public static void storeHotelSubRatingList(ArrayList<HotelSubRating> subRatingList, Context context) {
        try {
            SharedPreferences hotelSubRatingDataPref = context.getSharedPreferences("hotel_subrating_data_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelSubRatingDataPref.edit();
            Gson gson = new Gson();
            String subRatingArrayListStr = gson.toJson(subRatingList);
            editor.putString("hotelSubRatingList", subRatingArrayListStr);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns null rather than an empty list when no images were stored, so callers must
     * null-check before iterating.
     */
    public static ArrayList<HotelImageDetails> getHotelImageList(Context context) {
        SharedPreferences hotelImageDataPref = context.getSharedPreferences("hotel_image_data_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String imagesListStr = hotelImageDataPref.getString("hotel_images_list", "");
        ArrayList<HotelImageDetails> hotelimageList = gson.fromJson(imagesListStr, new TypeToken<ArrayList<HotelImageDetails>>() {
        }.getType());

        return hotelimageList;
    }

    /**
     * Serializes the whole image list into one string, so a very large list becomes one large
     * preference value that is loaded together with the rest of this file.
     */
    public static void storeHotelImageList(ArrayList<HotelImageDetails> imageDetailsArrayList, Context context) {
        try {
            SharedPreferences hotelImageDataPref = context.getSharedPreferences("hotel_image_data_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelImageDataPref.edit();
            Gson gson;
            gson = new Gson();
            String imagesListStr = gson.toJson(imageDetailsArrayList);
            editor.putString("hotel_images_list", imagesListStr);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The KFC amount is kept in the general "CommonPrefFile" and is shared with isHotelKFC;
     * returns 0 when unset.
     */
    public static int getHotelKFCAmount(Context context) {
        SharedPreferences hotelKfcAmountDataPref = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        return hotelKfcAmountDataPref.getInt("hotelKfcAmount", 0);
    }

    public static void storeHotelKFCAmount(Context context, int kfcAmount) {
        SharedPreferences hotelKfcAmountDataPref = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelKfcAmountDataPref.edit();
        editor.putInt("hotelKfcAmount", kfcAmount);
        editor.apply();
    }

    /**
     * Returns false until storeIsHotelKFCFlag has run.
     */
    public static boolean isHotelKFC(Context context) {
        SharedPreferences hotelIsKfcDataPref = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        return hotelIsKfcDataPref.getBoolean("isHotelKFC", false);
    }

    public static void storeIsHotelKFCFlag(Context context, boolean isHotelKFC) {
        SharedPreferences hotelIsKfcDataPref = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelIsKfcDataPref.edit();
        editor.putBoolean("isHotelKFC", isHotelKFC);
        editor.apply();
    }

    /**
     * Saves the review page id and price figures into "hotel_review_prefs". If priceObject or
     * hotelYatraPageId is null, the exception is thrown before apply, so none of the staged values
     * are written, and it is only logged. The list parameter is not stored here;
     * storeHotelReviewFareBreakUp stores the fare list separately.
     */
    public static void storeHotelReviewDetails(String reviewId, TotalReviewPrice priceObject, List<HotelFareDetails> hotelFareDetails, HotelYatraPageId hotelYatraPageId, Context context) {

        SharedPreferences.Editor editor;
        try {
            SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
            editor = hotelSelectedPref.edit();
            editor.putString("reviewPageId", reviewId);
            editor.putString("reviewCurrency", priceObject.getCurrency());
            // Prices are stored as floats, so the getters return float precision whatever type the
            // price object uses.
            editor.putFloat("reviewBeforeDiscountPrice", priceObject.getBeforeDiscountCost());
            editor.putFloat("reviewAfterDiscountPrice", priceObject.getAfterDiscountCost());
            editor.putFloat("reviewTax", priceObject.getTax());
            // The review page id is kept under two keys: "reviewPageId" from the reviewId argument
            // and this one from HotelYatraPageId. getHotelReviewId and
            // getReviewPageIdFromHotelYatraPageId read them separately.
            editor.putString("reviewPageIdFromHotelYatraPageId", hotelYatraPageId.getReviewPageId());
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Keeps the excluded charges of the review as JSON, or removes the entry when any link of the
     * extra-charges chain is missing.
     */
    public static void storeHotelReviewExcludingFareBreakUp(HotelReview hotelReview, Context context) {
        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
        List<ExcludedItem> excludeList;

        SharedPreferences.Editor editor = hotelSelectedPref.edit();
        Gson gson = null;
        // Each link (extra charges, breakdown, excluded list) is null-checked in order, because a
        // missing link on any level means there is nothing to store.
        if (hotelReview.getExtraCharges() != null && hotelReview.getExtraCharges().getBreakdown() != null && hotelReview.getExtraCharges().getBreakdown().getExcluded() != null) {
            excludeList = hotelReview.getExtraCharges().getBreakdown().getExcluded();
            gson = new Gson();
            String jsonStr = gson.toJson(excludeList);
            editor.putString("excluding_fare_key", jsonStr);
            editor.apply();
        }
        else
        {
            // Removing the key keeps a breakdown from an earlier review from showing for this one;
            // afterwards getExcludedFareDetails returns null. commit writes synchronously, unlike
            // the apply in the other branch.
            editor.remove("excluding_fare_key");
            editor.commit();
        }

    }

    /**
     * Stores the fare list as JSON under "fare_key" for getFareDetails. A null fare list is
     * written as "null" and reads back as null. A null hotelReview throws to the caller because
     * this method has no try.
     */
    public static void storeHotelReviewFareBreakUp(HotelReview hotelReview, Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = hotelSelectedPref.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(hotelReview.getHotelFareDetails());
        editor.putString("fare_key", jsonStr);
        editor.apply();
    }

    /**
     * Check-in time text is kept in the room-type file; errors are logged and not rethrown.
     */
    public static void storePPUCheckInTime(String checkinTime, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString("hotel_ppu_checkintime", checkinTime);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "" when no check-in time was stored.
     */
    public static String getPPUCheckinTime(Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        String checkinTime = known_hotel_roomtype_preffile.getString("hotel_ppu_checkintime", "");
        return checkinTime;
    }

    /**
     * Same pattern as the check-in store, under its own key, so the two times are set
     * independently.
     */
    public static void storePPUCheckOutTime(String checkoutTime, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString("hotel_ppu_checkouttime", checkoutTime);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "" when no check-out time was stored.
     */
    public static String getPPUCheckoutTime(Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        String checkoutTime = known_hotel_roomtype_preffile.getString("hotel_ppu_checkouttime", "");
        return checkoutTime;
    }

    /**
     * The key is the long "pref_roomtype_desc_key" string; getRoomTypeDesc must read exactly that
     * key.
     */
    public static void storeRoomTypeDetails(String roomTypeDesc, Context context) {

        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString("com.zalritro.toolkit.pref_roomtype_desc_key", roomTypeDesc);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static String getRoomTypeDesc(Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        String roomtype = known_hotel_roomtype_preffile.getString("com.zalritro.toolkit.pref_roomtype_desc_key", "");
        return roomtype;
    }

    /**
     * Returns false until a review-load failure has been recorded, so "no record" and "succeeded"
     * look the same.
     */
    public static boolean getReviewLoadingFailCaseData(Context context) {
        SharedPreferences hotelReviewPageLoadFailDataPref = context.getSharedPreferences("hotel_review_page_load_fail_prefs", Context.MODE_PRIVATE);
        return hotelReviewPageLoadFailDataPref.getBoolean("hotel_review_loading_fail_key", false);
    }

    /**
     * Pass false to clear a recorded failure; no method removes the key.
     */
    public static void storeReviewLoadingFailCaseData(boolean hasFailed, Context context) {

        SharedPreferences hotelReviewPageLoadFailDataPref = context.getSharedPreferences("hotel_review_page_load_fail_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelReviewPageLoadFailDataPref.edit();
        editor.putBoolean("hotel_review_loading_fail_key", hasFailed);
        editor.apply();
    }

    /**
     * Returns false when no failure has been recorded.
     */
    public static boolean getRoomAvailFailCaseData(Context context) {
        SharedPreferences hotelRoomAvailCaseDataPref = context.getSharedPreferences("hotel_room_avail_fail_prefs", Context.MODE_PRIVATE);
        return hotelRoomAvailCaseDataPref.getBoolean("hotel_room_avail_fail_key", false);
    }

    /**
     * Overwrites the earlier flag; every call replaces it.
     */
    public static void storeRoomAvailFailCaseData(boolean hasFailed, Context context) {
        SharedPreferences hotelRoomAvailCaseDataPref = context.getSharedPreferences("hotel_room_avail_fail_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelRoomAvailCaseDataPref.edit();

        editor.putBoolean("hotel_room_avail_fail_key", hasFailed);
        editor.apply();
    }

    /**
     * Writes the booking request as separate entries in one chained edit with one apply, so all
     * fields reach the in-memory preferences together. Dates are stored as epoch millis via
     * getTime(); a null date or request throws a NullPointerException to the caller. The room
     * count comes from getRoomsCount(), not from the list size.
     */
    public static void storeBookingRequest(HotelBookingRequestObject requestObject, Context context) {
        SharedPreferences bookingListPrefs = context.getSharedPreferences("com.zalritro.hotels.booking_request_pref_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = bookingListPrefs.edit();
        editor.putLong("com.zalritro.hotels.booking_request_checkin_date_long_key", requestObject.getCheckInDate().getTime()).
                putLong("com.zalritro.hotels.booking_request_checkout_date_long_key", requestObject.getCheckOutDate().getTime()).
                putString("com.zalritro.hotels.booking_request_location_info_key", new Gson().toJson(requestObject.getLocationInfo(), LocationInfo.class)).
                putInt("star_key", requestObject.getStarRating()).
                putInt("com.zalritro.hotels.booking_request_rooms_count_key", requestObject.getRoomsCount()).
                putString("com.zalritro.hotels.booking_request_room_info_list_key", new Gson().toJson(requestObject.getRoomDetailList(), new TypeToken<ArrayList<RoomData>>() {
                }.getType()))
                .apply();
    }

    /**
     * Replaces only the room list and its count. The count is taken from the list size, so the two
     * entries stay in step (a list of 2 rooms stores 2); a null list throws on size().
     */
    public static void storeRoomDetailsInBookingRequest(ArrayList<RoomData> roomDetails, Context context) {
        SharedPreferences bookingListPrefs = context.getSharedPreferences("com.zalritro.hotels.booking_request_pref_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = bookingListPrefs.edit();
        editor.putInt("com.zalritro.hotels.booking_request_rooms_count_key", roomDetails.size()).
                putString("com.zalritro.hotels.booking_request_room_info_list_key", new Gson().toJson(roomDetails, new TypeToken<ArrayList<RoomData>>() {
                }.getType())).apply();
    }

    /**
     * Replaces only the location entry; dates, rooms and star rating stored by storeBookingRequest
     * are left as they were.
     */
    public static void storeLocationInfoInBookingRequest(Context context, LocationInfo locationInfo) {
        SharedPreferences bookingListPrefs = context.getSharedPreferences("com.zalritro.hotels.booking_request_pref_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = bookingListPrefs.edit();
        editor.putString("com.zalritro.hotels.booking_request_location_info_key", new Gson().toJson(locationInfo, LocationInfo.class)).apply();
    }

    /**
     * Builds the popular-location categories from a JSON constant in the code rather than from
     * preferences, parsing it again on each call so every caller gets a new list.
     */
    public static List<LocationCategory> getPopularLocations(Context context) {

        LocationResponseContainer locationList = null;
        try {
            Gson gson = new Gson();
            String locationListStr = "{\"response\":[{\"categoryId\":\"popularCities\",\"categoryName\":\"Popular cities\",\"categoryValues\":[{\"label\":\"Bengaluru\",\"value\":\"Bengaluru\"},{\"label\":\"Chennai\",\"value\":\"Chennai\"},{\"label\":\"New Delhi\",\"value\":\"New Delhi\"},{\"label\":\"Goa\",\"value\":\"Goa\"},{\"label\":\"Hyderabad\",\"value\":\"Hyderabad\"},{\"label\":\"Kolkata\",\"value\":\"Kolkata\"},{\"label\":\"Mumbai\",\"value\":\"Mumbai\"},{\"label\":\"Pune\",\"value\":\"Pune\"},{\"label\":\"Shimla\",\"value\":\"Shimla\"},{\"label\":\"Manali\",\"value\":\"Manali\"}]}],\"resCode\":0}";
            locationList = gson.fromJson(locationListStr, LocationResponseContainer.class);
            if (locationList == null) {
                return null;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return locationList.getLocationCategoryList();

    }

    /**
     * Returns the saved recent destinations, or null when none are stored; this class has no
     * writer for this file.
     */
    public static List<DestinationData> getRecentDestinations(Context context) {

        SharedPreferences hotelRecentDestinationPref = context.getSharedPreferences("hotel_recent_destinations_prefs", Context.MODE_PRIVATE);

        List<DestinationData> recentDestinationsList = null;
        Gson gson = new Gson();
        String recentJson = hotelRecentDestinationPref.getString("recent_destinations", "");
        // Parsing only non-empty text skips Gson for the unset case; an unset value then falls
        // through to the null return.
        if (recentJson.length() > 0) {
            recentDestinationsList = gson.fromJson(recentJson, new TypeToken<List<DestinationData>>() {
            }.getType());
            // Logs the raw JSON at debug level whenever recent destinations are found.
            DebugLog.debug(recentJson + " is the recent json!!");
        }

        if (recentDestinationsList != null) {
            return recentDestinationsList;
        }
        return null;
    }

    /**
     * Uses the app's default preference file, not a named one. The null default goes straight to
     * Gson, which returns null for it, so the result is null when nothing was stored.
     */
    public static ArrayList<RoomData> getHotelGuestAndRoomData(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String gsonString = prefs.getString("roomDataList", null);
        ArrayList<RoomData> hotelRoomDataList = null;

        Gson gson = new Gson();
        hotelRoomDataList = gson.fromJson(gsonString, new TypeToken<ArrayList<RoomData>>() {
        }.getType());
        return hotelRoomDataList;
    }

    /**
     * commit writes to disk synchronously before returning, which is slower than apply on the
     * calling thread but means the value has been persisted when this method returns.
     */
    public static void storeHotelGuestAndRoomData(Context context, ArrayList<RoomData> roomDataEntries) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        String roomDataGson = gson.toJson(roomDataEntries, new TypeToken<ArrayList<RoomData>>() {
        }.getType());

        editor.putString("roomDataList", roomDataGson);
        editor.commit();
    }

    /**
     * Room list for the hotel flow, kept apart from both the booking-request list and the
     * default-preferences guest list; errors are logged.
     */
    public static void storeHotelRoomDataList(ArrayList<RoomData> hotelRoomDataList, Context context) {
        try {
            SharedPreferences roomDataPref = context.getSharedPreferences("hotel_room_data_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = roomDataPref.edit();
            editor.putString(EXTRA_ROOM_DATA_LIST, new Gson().toJson(hotelRoomDataList)).apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns null when nothing was stored, through the "" default.
     */
    public static ArrayList<RoomData> getHotelRoomDataList(Context context) {
        SharedPreferences roomDataPref = context.getSharedPreferences("hotel_room_data_prefs", Context.MODE_PRIVATE);
        return new Gson().fromJson(roomDataPref.getString(EXTRA_ROOM_DATA_LIST, ""), new TypeToken<ArrayList<RoomData>>() {
        }.getType());
    }

    /**
     * Saves policy type and header through the editor, and the policy lines through the inherited
     * StoreArrayAsStringInPref on the same file. A null policy info is stored as empty strings and
     * an empty list, so the getters return "" and an empty list instead of their null defaults.
     */
    public static void storeHotelReviewPolicyDetails(HotelPolicyInfo hotelPolicyInfo, Context context) {
        try {
            SharedPreferences hotelReviewPolicyPref = context.getSharedPreferences("hotel_review_policy_filename", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelReviewPolicyPref.edit();

            editor.putString("hotelPolicyType", (hotelPolicyInfo == null) ? "" : hotelPolicyInfo.getType());
            editor.putString("hotelPolicyHeader", (hotelPolicyInfo != null) ? hotelPolicyInfo.getHeader() : "");
            if (hotelPolicyInfo != null){
                // The cast requires getPolicies() to return an ArrayList; any other List type
                // throws ClassCastException here, apply is skipped, and type and header are not
                // saved.
                ArrayList<String> policyList = (ArrayList<String>) hotelPolicyInfo.getPolicies();
                StoreArrayAsStringInPref("hotelPolicies", policyList, context, hotelReviewPolicyPref);
            } else {
                ArrayList<String> policyList = new ArrayList<>();
                StoreArrayAsStringInPref("hotelPolicies", policyList, context, hotelReviewPolicyPref);
            }
            editor.apply();
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns null when nothing was stored or reading throws, and "" when a null policy info was
     * stored.
     */
    public static String getHotelPolicyType(Context context){
        SharedPreferences hotelReviewPolicyPref;
        String policyType = null;
        try {
            hotelReviewPolicyPref = context.getSharedPreferences("hotel_review_policy_filename", Context.MODE_PRIVATE);
            policyType = hotelReviewPolicyPref.getString("hotelPolicyType", null);
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
        return policyType;
    }

    /**
     * Same defaults as getHotelPolicyType: null for unset or failure, "" after a null policy info.
     */
    public static String getHotelPolicyHeader(Context context){
        SharedPreferences hotelReviewPolicyPref;
        String policyHeader = null;
        try {
            hotelReviewPolicyPref = context.getSharedPreferences("hotel_review_policy_filename", Context.MODE_PRIVATE);
            policyHeader = hotelReviewPolicyPref.getString("hotelPolicyHeader", null);
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
        return policyHeader;
    }

    /**
     * Reads the list through the inherited getArrayFromStringFromPref with the same
     * "hotelPolicies" key StoreArrayAsStringInPref used; null only if reading throws, otherwise
     * whatever the helper returns.
     */
    public static ArrayList<String> getHotelPoolicyList(Context context){
        SharedPreferences hotelReviewPolicyPref;
        ArrayList<String> hotelPolicyList = null;
        try {
            hotelReviewPolicyPref = context.getSharedPreferences("hotel_review_policy_filename", Context.MODE_PRIVATE);
            hotelPolicyList = getArrayFromStringFromPref(context, hotelReviewPolicyPref, "hotelPolicies");
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
        return hotelPolicyList;
    }

    /**
     * Reads the room id saved by updateHotelRoomSelected; returns "" until a room has been chosen.
     */
    public static String getHotelRoomTypeId(Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        return hotelSelectedPref.getString("hotel_roomid_key", "");
    }

    /**
     * Returns the rate plan saved by updateHotelRoomSelected, or "".
     */
    public static String getHotelRatePlanId(Context context) {

        SharedPreferences hotelSelectedPref = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
        return hotelSelectedPref.getString("hotel_rateplan_key", "");
    }

    /**
     * Saves whether tax is included and the tax lines. The cast needs getTaxInfo() to be an
     * ArrayList; otherwise the exception is logged and apply is skipped.
     */
    public static void storeHotelReviewTaxDetails(TaxRelatedInfo hotelTaxDetails, Context context) {

        try {
            SharedPreferences hotelReviewTaxPref = context.getSharedPreferences("hotel_review_tax_filename", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelReviewTaxPref.edit();

            if(hotelTaxDetails != null) {
                editor.putBoolean("taxIncluded", hotelTaxDetails.getTaxIncluded());
                ArrayList<String> taxList = (ArrayList<String>) hotelTaxDetails.getTaxInfo();
                StoreArrayAsStringInPref("taxInfo", taxList, context, hotelReviewTaxPref);
            }else{
                // Null tax details are recorded as tax included with no tax lines.
                editor.putBoolean("taxIncluded", true);
                ArrayList<String> taxList = new ArrayList<>();
                StoreArrayAsStringInPref("taxInfo", taxList, context, hotelReviewTaxPref);
            }
            editor.apply();
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Reads with default false, so before any store the result is false, while a null
     * TaxRelatedInfo stores true. The boxed result is null only if reading throws.
     */
    public static Boolean getHotelTaxIncluded(Context context){
        SharedPreferences hotelReviewTaxPref;
        Boolean taxIncluded = null;
        try {
            hotelReviewTaxPref = context.getSharedPreferences("hotel_review_tax_filename", Context.MODE_PRIVATE);
            taxIncluded = hotelReviewTaxPref.getBoolean("taxIncluded", false);
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
        return taxIncluded;
    }

    /**
     * Tax lines come back through the inherited list helper from the key "taxInfo"; null if
     * reading throws.
     */
    public static ArrayList<String> getHotelTaxInfo(Context context){
        SharedPreferences hotelReviewTaxPref;
        ArrayList<String> taxList = null;
        try {
            hotelReviewTaxPref = context.getSharedPreferences("hotel_review_tax_filename", Context.MODE_PRIVATE);
            taxList = getArrayFromStringFromPref(context, hotelReviewTaxPref, "taxInfo");
        } catch ( Exception e) {
            DebugLog.error(e.getMessage());
        }
        return taxList;
    }

    /**
     * Returns the reviewId argument of storeHotelReviewDetails, or "" if that write never happened
     * or failed.
     */
    public static String getHotelReviewId(Context context) {
        SharedPreferences review_page_id_prefs = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
        return review_page_id_prefs.getString("reviewPageId", "");
    }

    /**
     * Payment data is read from "payment_data_prefs", which this class never writes as a whole.
     * Unset data parses to null, and malformed JSON is caught and logged, so null covers both
     * cases.
     */
    public static PaymentData getPaymentData(Context context) {

        SharedPreferences org_payment_data_preffile = context.getSharedPreferences("payment_data_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        PaymentData paymentData;
        try {
            String stringJson = org_payment_data_preffile.getString("payment_data_key", "");
            paymentData = gson.fromJson(stringJson, PaymentData.class);
            return paymentData;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;

    }

    /**
     * The ecash value sits in the same file as the payment data but under its own int key.
     */
    public static void storeEcashForSlashPricing(int ecash, Context context) {

        SharedPreferences org_payment_data_preffile = context.getSharedPreferences("payment_data_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = org_payment_data_preffile.edit();
        editor.putInt("ecash_discount", ecash);
        editor.apply();
    }

    /**
     * Returns 0 when no ecash value was stored.
     */
    public static int getEcashForSlashPricing(Context context) {
        SharedPreferences org_payment_data_preffile = context.getSharedPreferences("payment_data_prefs", Context.MODE_PRIVATE);
        return org_payment_data_preffile.getInt("ecash_discount", 0);
    }

    /**
     * Writes a caller-named entry into the shared room-type file; a key such as "hotel_promo_code"
     * would overwrite the fixed entry of that name.
     */
    public static void storeFareDetails(String fareDetailKey, String fareDetailValue, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString(fareDetailKey, fareDetailValue);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public static String getFareDetail(String fareDetailKey, Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        return known_hotel_roomtype_preffile.getString(fareDetailKey, "");
    }

    /**
     * Same file and behaviour as storeFareDetails; the two differ only in the getter's default.
     */
    public static void storeSelectRoomDetail(String key, String value, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "na" rather than "" for a missing key, so callers can tell it apart from a stored
     * empty string.
     */
    public static String getSelectRoomDetail(String key, Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        return known_hotel_roomtype_preffile.getString(key, "na");
    }

    /**
     * Gson builds a List type as an ArrayList, which is what makes the cast work; the result is
     * null when the key was removed or never written.
     */
    public static ArrayList<ExcludedItem> getExcludedFareDetails(Context context) {

        SharedPreferences hotelReviewDataPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);

        List<ExcludedItem> excludedItemList = null;
        Gson gson = new Gson();
        String exclusionJson = hotelReviewDataPref.getString("excluding_fare_key", "");
        excludedItemList = gson.fromJson(exclusionJson, new TypeToken<List<ExcludedItem>>() {
        }.getType());

        return (ArrayList<ExcludedItem>) excludedItemList;
    }

    /**
     * Reads the list stored by storeHotelReviewFareBreakUp; null when unset or when a null list
     * was stored.
     */
    public static ArrayList<HotelFareDetails> getFareDetails(Context context) {

        SharedPreferences hotelReviewDataPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);

        List<HotelFareDetails> fareDetailsList = null;
        Gson gson = new Gson();
        String fareJson = hotelReviewDataPref.getString("fare_key", "");
        fareDetailsList = gson.fromJson(fareJson, new TypeToken<ArrayList<HotelFareDetails>>() {
        }.getType());

        return (ArrayList<HotelFareDetails>) fareDetailsList;
    }

    /**
     * Stores the message in the review file next to prices, so it is read back by the review-page
     * getters.
     */
    public static void storeNetOffMessage(String netOffMessage, Context context) {
        try {
            SharedPreferences hotelReviewPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelReviewPref.edit();
            editor.putString("pref_netoff_msg", netOffMessage);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "" when no message was stored.
     */
    public static String getReviewNetOffMessage(Context context) {
        SharedPreferences hotelReviewPref = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
        return hotelReviewPref.getString("pref_netoff_msg", "");

    }

    /**
     * Promo code is a fixed key in the shared room-type file; errors are logged.
     */
    public static void storePromoCode(String promoCode, Context context) {
        try {
            SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = known_hotel_roomtype_preffile.edit();
            editor.putString("hotel_promo_code", promoCode);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns "" when no promo code was stored.
     */
    public static String getPromoCode(Context context) {
        SharedPreferences known_hotel_roomtype_preffile = context.getSharedPreferences("com.zalritro.toolkit.pref_roomtype_file_key", Context.MODE_PRIVATE);
        return known_hotel_roomtype_preffile.getString("hotel_promo_code", "");
    }

    /**
     * commit makes the write synchronous, so the flag is on disk before the method returns.
     */
    public static void setIsHotelToNight(Context context, boolean isHotelToNight) {
        SharedPreferences hotel_to_night_preffile = context.getSharedPreferences("hotel_to_night", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotel_to_night_preffile.edit();
        editor.putBoolean("is_hotel_to_night_key", isHotelToNight);
        editor.commit();
    }

    /**
     * Note the different capitalisation from the setter; it reads the same key and returns false
     * when unset.
     */
    public static boolean getIsHotelTonight(Context context) {
        SharedPreferences hotel_to_night_preffile = context.getSharedPreferences("hotel_to_night", Context.MODE_PRIVATE);
        return hotel_to_night_preffile.getBoolean("is_hotel_to_night_key", false);
    }

    /**
     * Parses the location JSON written by storeBookingRequest or storeLocationInfoInBookingRequest
     * and returns only its type. It has no null check, so it relies on one of those writers having
     * run first.
     */
    public static String getLocationType(Context context){
        SharedPreferences prefs = context.getSharedPreferences("com.zalritro.hotels.booking_request_pref_file", Context.MODE_PRIVATE);
        LocationInfo locationTypeObject = new Gson().fromJson(prefs.getString("com.zalritro.hotels.booking_request_location_info_key", ""), LocationInfo.class);
        return locationTypeObject.getLocationType();
    }

    /**
     * Saves the meta key and hotel id together with an expiry time in "hotel_deep_linking_flow",
     * all in one apply.
     */
    public static void SaveMetaCiKeyAndMetaCallTimeAndHotelId(String metaCiKey, String metaHotelId, Context context) {

        // TTL is configured remotely in days, defaulting to one day
        String ciKeyTTLTag = FirebaseRemoteConfigSingleton.getTag(CI_KEY_TTL);
        // A missing tag falls back to one day. A non-numeric tag makes parseInt throw
        // NumberFormatException, which propagates because nothing here catches it.
        String ciKeyTTLStr = (ciKeyTTLTag == null) ? "1" : ciKeyTTLTag;
        // Days are converted to hours: a tag of "3" gives 72, and the default "1" gives 24.
        int ciKeyTTL = Integer.parseInt(ciKeyTTLStr) * 24;
        Calendar ciKeyTTLTime = Calendar.getInstance();
        // The expiry is now plus that many hours; it is stored as epoch millis, so a 24-hour TTL
        // saved at 10:00 expires at 10:00 the next day.
        ciKeyTTLTime.add(Calendar.HOUR, ciKeyTTL);

        SharedPreferences prefs = context.getSharedPreferences("hotel_deep_linking_flow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ciKey", metaCiKey);
        editor.putString("metaHotelId", metaHotelId);
        editor.putLong("ciKeyTTL", ciKeyTTLTime.getTimeInMillis());
        editor.apply();
    }

    /**
     * Returns the stored key with "A" in front, so "x12" becomes "Ax12". Null and, as
     * CommonUtils.isNullOrEmpty decides, empty values are returned without the prefix; null means
     * nothing was saved.
     */
    public static String getMetaCiKey(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("hotel_deep_linking_flow", Context.MODE_PRIVATE);
        String ciKey = prefs.getString("ciKey", null);
        if (!CommonUtils.isNullOrEmpty(ciKey)) {
            ciKey = "A" + ciKey;
        }
        return ciKey;
    }

    /**
     * Returns null when no deep-link hotel id was saved.
     */
    public static String getMetaHotelId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("hotel_deep_linking_flow", Context.MODE_PRIVATE);
        return prefs.getString("metaHotelId", null);
    }

    /**
     * Returns 0 when no TTL was saved; 0 is earlier than any current time in millis.
     */
    public static long getMetaCiKeyTTL (Context context) {
        SharedPreferences prefs = context.getSharedPreferences("hotel_deep_linking_flow", Context.MODE_PRIVATE);
        return prefs.getLong("ciKeyTTL", 0);
    }

    /**
     * Stores the whole flow object as JSON under "isDeepLinkingFlow" in the deep-link file; this
     * class has no reader for it.
     */
    public static void setDeepLinkingFlow(Context context, DeepLinkingFlowObject deepLinkingFlowObject) {
        SharedPreferences prefs = context.getSharedPreferences("hotel_deep_linking_flow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isDeepLinkingFlow", new Gson().toJson(deepLinkingFlowObject));
        editor.apply();
    }

    /**
     * Flag in its own file; overwritten on each call.
     */
    public static void setHotelOldSearchResponseReceived(Context context, boolean value) {
        SharedPreferences hotelOldSearchResPrefs = context.getSharedPreferences("hotel_old_search_response_received_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hotelOldSearchResPrefs.edit();
        editor.putBoolean("hotel_old_search_response_received_key", value);
        editor.apply();
    }

    /**
     * Returns false until setHotelOldSearchResponseReceived(true) has run.
     */
    public static boolean isHotelOldSearchResponseReceived(Context context) {
        SharedPreferences hotelOldSearchResPrefs = context.getSharedPreferences("hotel_old_search_response_received_prefs", Context.MODE_PRIVATE);
        return hotelOldSearchResPrefs.getBoolean("hotel_old_search_response_received_key", false);
    }

    /**
     * Returns false when the home-stay flag was never stored.
     */
    public static boolean ifViaHomeStay(Context context){
        SharedPreferences hotelHomestayPref = context.getSharedPreferences("com.zalritro.toolkit.pref_home_stay_file_key", Context.MODE_PRIVATE);
        return hotelHomestayPref.getBoolean("com.zalritro.toolkit.pref_home_stay_viahomestay", false);
    }

    /**
     * Errors are logged, and the flag then keeps its earlier value.
     */
    public static void storeIfViaHomeStay(boolean ifViaHomeStay, Context context) {
        try {
            SharedPreferences hotelHomestayPref  = context.getSharedPreferences("com.zalritro.toolkit.pref_home_stay_file_key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelHomestayPref.edit();
            editor.putBoolean("com.zalritro.toolkit.pref_home_stay_viahomestay", ifViaHomeStay);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Stores the international flag in "hotel_is_international"; this class has no getter for it.
     */
    public static void storeIfHotelInternational(boolean isInternational, Context context) {
        try {
            SharedPreferences hotel_is_internationalPref = context.getSharedPreferences("hotel_is_international", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotel_is_internationalPref.edit();
            editor.putBoolean("ishotelinternational", isInternational);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns the id that storeHotelReviewDetails took from HotelYatraPageId, or "".
     */
    public static String getReviewPageIdFromHotelYatraPageId(Context context) {
        SharedPreferences hotelReviewIdPrefs = context.getSharedPreferences("hotel_review_prefs", Context.MODE_PRIVATE);
        return hotelReviewIdPrefs.getString("reviewPageIdFromHotelYatraPageId", "");
    }

    /**
     * Saves the confirmation response as JSON. Any exception is swallowed without logging, so a
     * failed save leaves the earlier confirmation data in place with no trace.
     */
    public static void storeConfirmationResultsData(Context mContext, ConfirmedHotelTicketResponseContainer ticketResponseContainer) {
        try {
            SharedPreferences hotelConfirmResultsListData = mContext.getSharedPreferences("hotel_confirmation_data_list_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = hotelConfirmResultsListData.edit();
            Gson gson = new Gson();
            String selectedHotelJsonStr = gson.toJson(ticketResponseContainer);
            editor.putString("hotel_confirm_results_list_data", selectedHotelJsonStr);
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        }
    }


    /**
     * Parses the same "hotel_data" entry as getHotelReviewData and follows response, details and
     * name. An unset entry or any null link throws inside the try, and it is logged and returned
     * as "".
     */
    public static String getHotelName(Context context) {
        SharedPreferences hotelReviewPageMapDataPref = context.getSharedPreferences("hotel_review_map_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String stringJson = hotelReviewPageMapDataPref.getString("hotel_data", "");
        HotelDetailResponseContainer hotelDetailResponseContainer = gson.fromJson(stringJson, HotelDetailResponseContainer.class);
        try {
            return hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getHotelName();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return "";

    }
}
