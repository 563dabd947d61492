/*
 * Holds one row of the ORMLite table "HotelRecentSelection": a chosen hotel's id, name, page id,
 * stay dates, rating, room count and price, plus guest counts and child ages. Dates are passed
 * through CommonUtils.setMidnight and then stored as formatted strings. Guest counts and child
 * ages are stored as Gson JSON text, and their getters parse that text again on every call. The
 * setters for those two columns take raw JSON rather than objects, so callers must pass text in
 * the shape the getters expect.
 */
package com.zalritro.toolkit.domains.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "HotelRecentSelection")
public class HotelRecentSelection implements Responsible {

    /**
     * ORMLite fills this key when the row is inserted; no accessor reads or writes it.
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

    @DatabaseField(columnName = "Rating")
    private float hotelRating;

    @DatabaseField(columnName = "NoRooms")
    private int noRooms;

    @DatabaseField(columnName = "Price")
    private float searchedPrice;

    @DatabaseField(columnName = "PageId")
    private String pageId;

    /**
     * JSON array of GuestCount objects written by Gson, or null when built with the shorter
     * constructor.
     */
    @DatabaseField(columnName = "GuestCount")
    private String guestCountList;

    /**
     * JSON two-dimensional int array, for example [[5,8],[3]] for two rooms, or null.
     */
    @DatabaseField(columnName = "ChildAges")
    private String childAges;

    public HotelRecentSelection() {
        //empty constructor for orm lite
    }

    /**
     * Both dates are normalised and turned into text before they are stored, so the stored value
     * depends on the date only as CommonUtils formats it. A single Gson instance serialises both
     * collections.
     */
    public HotelRecentSelection(String hotelId, String hotelName, String pageId, Date checkInDate, Date checkOutDate, float hotelRating, int noRooms, float searchedPrice, ArrayList<GuestCount> guestCountArrayList, int[][] childAges) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        //Making sure that times are reset
        CommonUtils.setMidnight(checkInDate);
        CommonUtils.setMidnight(checkOutDate);
        this.checkInDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkInDate);
        this.checkOutDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkOutDate);
        this.hotelRating = hotelRating;
        this.noRooms = noRooms;
        this.searchedPrice = searchedPrice;
        this.pageId = pageId;
        Gson gson = new Gson();
        this.guestCountList = gson.toJson(guestCountArrayList);
        this.childAges = gson.toJson(childAges);
    }

    /**
     * Same as the full constructor but without guest or child data.
     */
    public HotelRecentSelection(String hotelId, String hotelName, String pageId, Date checkInDate, Date checkOutDate, float hotelRating, int noRooms, float searchedPrice) {
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        //Making sure that times are reset
        CommonUtils.setMidnight(checkInDate);
        CommonUtils.setMidnight(checkOutDate);
        this.checkInDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkInDate);
        this.checkOutDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkOutDate);
        this.hotelRating = hotelRating;
        this.noRooms = noRooms;
        this.searchedPrice = searchedPrice;
        this.pageId = pageId;
        //Making sure that these return null
        this.guestCountList = null;
        this.childAges = null;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Returns the stored formatted string, not a Date, even though the setter takes a Date;
     * callers must parse it themselves.
     */
    public String getCheckInDate() {
        return checkInDate;
    }

    /**
     * Applies the same midnight step and format as the constructors, so rows written either way
     * compare alike.
     */
    public void setCheckInDate(Date checkInDate) {
        CommonUtils.setMidnight(checkInDate);
        this.checkInDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkInDate);
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        CommonUtils.setMidnight(checkOutDate);
        this.checkOutDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkOutDate);
    }

    public float getHotelRating() {
        return hotelRating;
    }

    public void setHotelRating(float hotelRating) {
        this.hotelRating = hotelRating;
    }

    public int getNoRooms() {
        return noRooms;
    }

    public void setNoRooms(int noRooms) {
        this.noRooms = noRooms;
    }

    public float getSearchedPrice() {
        return searchedPrice;
    }

    public void setSearchedPrice(float searchedPrice) {
        this.searchedPrice = searchedPrice;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    /**
     * An anonymous TypeToken subclass keeps the generic type at runtime so Gson can rebuild the
     * nested int array. Each call creates a new array from the JSON, so changing the result does
     * not change the stored column.
     */
    public int[][] getChildAges() {
        Type listType = new TypeToken<int[][]>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(childAges, listType);
    }

    /**
     * Stores the text unchecked; malformed JSON only surfaces when getChildAges parses it.
     */
    public void setChildAges(String childAges) {
        this.childAges = childAges;
    }

    /**
     * Parses the JSON column on each call into a new list. When the column is null, Gson returns
     * null, so callers must handle a missing list.
     */
    public ArrayList<GuestCount> getGuestCountList() {
        Type listType = new TypeToken<List<GuestCount>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(guestCountList, listType);
    }

    /**
     * Takes JSON text that must match what Gson wrote for a GuestCount list, or getGuestCountList
     * will fail to parse it.
     */
    public void setGuestCountList(String guestCountList) {
        this.guestCountList = guestCountList;
    }

}
