/*
 * Stores one recent hotel search as an ORMLite row. A row holds the destination details, the room
 * count, check-in and check-out dates, the guest list and the child ages. The constructor and the
 * date setters turn Date values into strings. Gson turns the guest list and child ages into JSON
 * text on the way in and back into objects in the getters. The getters rebuild these values on
 * every call, so edits to a returned list or array are never stored. It implements Responsible,
 * but it keeps no request code.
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

@DatabaseTable(tableName = HotelRecentSearch.TABLE_NAME)
public class HotelRecentSearch implements Responsible {
    public final static String TABLE_NAME = "HotelRecentSearches";

    @DatabaseField(columnName = "SlNo", generatedId = true, uniqueIndex = true)
    private int slNo;

    @DatabaseField(columnName = "DestinationDisplayName")
    private String destinationDisplayName;

    @DatabaseField(columnName = "DestinationCode")
    private String destinationCode;

    @DatabaseField(columnName = "DestinationType")
    private String destinationType;

    /**
     * The column name says city name, but it holds the value passed as cityCode and is read
     * through getCityCode.
     */
    @DatabaseField(columnName = "DestinationCityName")
    private String cityCode;

    @DatabaseField(columnName = "DestinationSupplier")
    private String supplier;

    @DatabaseField(columnName = "DestinationStateCode")
    private String stateCode;

    @DatabaseField(columnName = "DestinationStateName")
    private String stateName;

    @DatabaseField(columnName = "DestinationCountryCode")
    private String countryCode;

    @DatabaseField(columnName = "DestinationCountryName")
    private String countryName;

    @DatabaseField(columnName = "HotelRooms")
    private int noRooms;

    @DatabaseField(columnName = "CheckInDate")
    private String checkinDate;

    @DatabaseField(columnName = "CheckOutDate")
    private String checkoutDate;

    /**
     * Holds JSON text, not objects. getGuestCountList parses it, and setGuestCountList expects
     * text that is already JSON.
     */
    @DatabaseField(columnName = "HotelGuestList")
    private String guestCountList;

    /**
     * Holds JSON for a two-dimensional int array. For example, ages 5 and 8 in the first room and
     * none in the second are stored as "[[5,8],[]]".
     */
    @DatabaseField(columnName = "HotelChildAges")
    private String childAges;

    /**
     * Instantiates a new hotel recent search; dates are stored at midnight,
     * guests and child ages as JSON.
     */

    public HotelRecentSearch(String destinationDisplayName, String destinationCode, String destinationType,
                             String cityCode, String supplier, String stateCode, String stateName, String countryCode,
                             String countryName, int noRooms, Date checkinDate, Date checkoutDate, ArrayList<GuestCount> guestCountList, int[][] childAges) {
        super();
        this.destinationDisplayName = destinationDisplayName;
        this.destinationCode = destinationCode;
        this.destinationType = destinationType;
        this.cityCode = cityCode;
        this.supplier = supplier;
        this.stateCode = stateCode;
        this.stateName = stateName;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.noRooms = noRooms;
        // The results of these calls are not used, so any change to the time of day must come
        // through the Date objects passed in. Those objects belong to the caller.
        CommonUtils.setMidnight(checkinDate);
        CommonUtils.setMidnight(checkoutDate);
        // Both dates are stored as strings in the format that CommonUtils produces, after the
        // calls above.
        this.checkinDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkinDate);
        this.checkoutDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkoutDate);
        // One Gson instance turns both structures into JSON text. A null list or array becomes the
        // JSON text "null".
        Gson gson = new Gson();
        this.guestCountList = gson.toJson(guestCountList);
        this.childAges = gson.toJson(childAges);
    }

    /**
     * Used by ORMLite to create instances when it reads rows.
     */
    public HotelRecentSearch() {
        super();
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * Parses the stored JSON again on each call, so the caller gets a fresh list, and changing it
     * does not update this row. Gson builds an ArrayList for a List type by default, which is why
     * the result fits the ArrayList return type. A null column gives null.
     */
    public ArrayList<GuestCount> getGuestCountList() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<GuestCount>>(){}.getType();
        ArrayList<GuestCount> guestCountList = gson.fromJson(this.guestCountList, type);
        return guestCountList;
    }

    /**
     * Takes JSON text, unlike the constructor, which takes a list. The text must parse as a list
     * of GuestCount for the getter to work.
     */
    public void setGuestCountList(String guestCountList) {
        this.guestCountList = guestCountList;
    }

    /**
     * Parses the stored JSON on each call, so every call gives a new array. A null column gives
     * null.
     */
    public int[][] getChildAges() {
        Gson gson = new Gson();
        Type type = new TypeToken<int[][]>(){}.getType();
        int[][] childAges = (gson.fromJson(this.childAges, type));
        return childAges;
    }

    /**
     * Takes JSON text, for example "[[5,8],[]]", not an int array.
     */
    public void setChildAges(String childAges) {
        this.childAges = childAges;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getDestinationDisplayName() {
        return destinationDisplayName;
    }

    public void setDestinationDisplayName(String destinationDisplayName) {
        this.destinationDisplayName = destinationDisplayName;
    }

    public int getNoRooms() {
        return noRooms;
    }

    public void setNoRooms(int noRooms) {
        this.noRooms = noRooms;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    /**
     * Applies the same handling as the constructor to the given date, then stores it as a string.
     * Reads through getCheckinDate return that string, not a Date.
     */
    public void setCheckinDate(Date checkinDate) {
        CommonUtils.setMidnight(checkinDate);
        this.checkinDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkinDate);
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    /**
     * Applies the same handling to the check-out date before turning it into the stored string.
     */
    public void setCheckoutDate(Date checkoutDate) {
        CommonUtils.setMidnight(checkoutDate);
        this.checkoutDate = CommonUtils.convertDateToStandardDateTimeStringFormat(checkoutDate);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        // Always returns null, whatever was passed to setRequestCode.
        return null;
    }
}
