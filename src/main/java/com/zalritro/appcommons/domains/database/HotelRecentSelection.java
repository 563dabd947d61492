/*
 * Stores one chosen hotel as a row of HotelRecentSelection, with its stay dates, rating, room
 * count, price and page id. Both full constructors pass the dates through CommonUtils.setMidnight
 * and store them as formatted strings. The longer one also stores the guest list and child ages as
 * JSON, while the shorter one sets both to null. The getters for those two parse the JSON on each
 * call.
 */
package com.zalritro.appcommons.domains.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "HotelRecentSelection")
public class HotelRecentSelection implements Responsible {

    /**
     * Parses the ChildAges column each time. When the row was built by the shorter constructor the
     * field is null, and so is the result.
     */
    public int[][] getChildAges() {
        Type childAgeGsonType = new TypeToken<int[][]>() {
        }.getType();
        return new Gson().fromJson(childAges, childAgeGsonType);
    }
    
    /**
     * Parses the guest list the same way: a stored "[]" gives an empty list and a null column
     * gives null. The ArrayList return type holds because Gson creates an ArrayList for a List
     * type.
     */
    public ArrayList<GuestCount> getGuestCountList() {

        Type guestCountGsonType = new TypeToken<List<GuestCount>>() {
        }.getType();
        return new Gson().fromJson(guestCountList, guestCountGsonType);

    }

    /**
     * Assigned by the database on insert; 0 until then.
     */
    @DatabaseField(columnName = "SlNo", generatedId = true)
    private int slNo;

    @DatabaseField(columnName = "HotelId")
    private String hotelId;

    @DatabaseField(columnName = "HotelName")
    private String hotelName;

    @DatabaseField(columnName = "CheckInDate")
    private String checkInDate;

    @DatabaseField(columnName = "CheckOutDate")
    private String checkOutDate;

    /**
     * Rating and Price are stored as float, so a value such as 4.5 keeps its fraction but prices
     * carry float rounding.
     */
    @DatabaseField(columnName = "Rating")
    private float hotelRating;

    @DatabaseField(columnName = "NoRooms")
    private int noRooms;

    @DatabaseField(columnName = "Price")
    private float searchedPrice;

    @DatabaseField(columnName = "PageId")
    private String pageId;
    
    @DatabaseField(columnName = "GuestCount")
    private String guestCountList;
    
    @DatabaseField(columnName = "ChildAges")
    private String childAges;

    /**
     * Calls setMidnight on the given Date, then stores its formatted text. No setter accepts a
     * ready-made date string.
     */
    public void setCheckInDate(Date check_in_date) {
        CommonUtils.setMidnight(check_in_date);
        this.checkInDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_in_date);
    }

    public void setCheckOutDate(Date check_out_date) {
        CommonUtils.setMidnight(check_out_date);
        this.checkOutDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_out_date);
    }

    public HotelRecentSelection() {
    }
    
    /**
     * Use this constructor when guest details are known. Gson turns a null list or array into the
     * text "null", which the getters read back as null.
     */
    public HotelRecentSelection(String hotelId, String hotel_name,
            String page_id, Date check_in_date, Date check_out_date,
            float hotel_rating, int noRooms, float searched_price,
            ArrayList<GuestCount> guestCountList, int[][] childAges) {
        super();
        this.hotelId = hotelId;
        this.hotelName = hotel_name;
        CommonUtils.setMidnight(check_in_date);
        CommonUtils.setMidnight(check_out_date);
        this.checkInDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_in_date);
        this.checkOutDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_out_date);
        this.hotelRating = hotel_rating;
        this.noRooms = noRooms;
        this.searchedPrice = searched_price;
        this.pageId = page_id;
        Gson gson = new Gson();
        this.guestCountList = gson.toJson(guestCountList);
        this.childAges = gson.toJson(childAges);
    }

    /**
     * Sets both JSON columns to null explicitly, so getGuestCountList and getChildAges return null
     * for rows built this way.
     */
    public HotelRecentSelection(String hotelId, String hotel_name,
            String page_id, Date check_in_date, Date check_out_date,
            float hotel_rating, int noRooms, float searched_price) {
        super();
        this.hotelId = hotelId;
        this.hotelName = hotel_name;
        CommonUtils.setMidnight(check_in_date);
        CommonUtils.setMidnight(check_out_date);
        this.checkInDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_in_date);
        this.checkOutDate = CommonUtils
                .convertDateToStandardDateTimeStringFormat(check_out_date);
        this.hotelRating = hotel_rating;
        this.noRooms = noRooms;
        this.searchedPrice = searched_price;
        this.pageId = page_id;
        this.guestCountList = null;
        this.childAges = null;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public float getHotelRating() {
        return hotelRating;
    }

    public int getNoRooms() {
        return noRooms;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * No request code is kept: getRequestCode always returns null and setRequestCode ignores its
     * argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public float getSearchedPrice() {
        return searchedPrice;
    }

    
    /**
     * Expects JSON text, not an int array; the text must parse as a two-dimensional int array for
     * getChildAges.
     */
    public void setChildAges(String childAges) {
        this.childAges = childAges;
    }

    public void setGuestCountList(String guestCountList) {
        this.guestCountList = guestCountList;
        
        
    }
    
    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelRating(float hotelRating) {
        this.hotelRating = hotelRating;
    }

    public void setNoRooms(int noRooms) {
        this.noRooms = noRooms;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void setRequestCode(RequestCodes codes) {
    }

    public void setSearchedPrice(float searchedPrice) {
        this.searchedPrice = searchedPrice;
    }


}
