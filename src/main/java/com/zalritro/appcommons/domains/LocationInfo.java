/*
 * Holds one searchable location (names, codes, type, hotel id and two flags) and lets it cross
 * Android component boundaries as a Parcelable. getDefaultLocation builds a ready-made city entry
 * from string resources plus fixed codes. writeToParcel flattens the fields in a set order, and
 * the private Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * remaining members are plain accessors with no validation, so any string field may be null.
 */
package com.zalritro.appcommons.domains;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.appcommons.R;

public class LocationInfo implements Parcelable {

    private boolean isPayPerUse;
    private boolean isNearMe;

    private String displayName;
    private String stateCode;
    /**
     * Android finds this by the exact name CREATOR when rebuilding instances; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel parcel) {
            return new LocationInfo(parcel);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
    private String locationType;
    private String locationCode;
    private String supplierCode;
    private String countryCode;
    private String cityName;
    private String hotelId;
    private String propertyType;


    public LocationInfo() {
    }

    /**
     * Display name and location code come from string resources, while type, supplier, city and
     * country are fixed strings. State code and hotel id are set to empty strings rather than left
     * null, but propertyType and both flags keep their defaults of null, false and false.
     */
    public static LocationInfo getDefaultLocation(Context context) {
        LocationInfo defaultLocationInfo = new LocationInfo();
        defaultLocationInfo.setDisplayName(context.getResources().getString(R.string.hotel_default_location));
        defaultLocationInfo.setLocationCode(context.getResources().getString(R.string.hotel_default_location_code));
        defaultLocationInfo.setLocationType("city");
        defaultLocationInfo.setSupplierCode("TG");
        defaultLocationInfo.setCityName("New Delhi");
        defaultLocationInfo.setCountryCode("IN");
        defaultLocationInfo.setStateCode("");
        defaultLocationInfo.setHotelId("");
        return defaultLocationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format. The constructor below must read the same nine strings and
        // then two bytes in the same sequence, or every later field lands in the wrong slot.
        parcel.writeString(displayName);
        parcel.writeString(locationType);
        parcel.writeString(locationCode);
        parcel.writeString(supplierCode);
        parcel.writeString(countryCode);
        parcel.writeString(cityName);
        parcel.writeString(stateCode);
        parcel.writeString(propertyType);
        parcel.writeString(hotelId);
        // Booleans travel as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isPayPerUse ? 1 : 0));
        parcel.writeByte((byte) (isNearMe ? 1 : 0));
    }

    private LocationInfo(Parcel parcel) {
        this.displayName = parcel.readString();
        this.locationType = parcel.readString();
        this.locationCode = parcel.readString();
        this.supplierCode = parcel.readString();
        this.countryCode = parcel.readString();
        this.cityName = parcel.readString();
        this.stateCode = parcel.readString();
        this.propertyType = parcel.readString();
        this.hotelId = parcel.readString();
        // Any byte other than 1 reads back as false; the writer above only ever produces 0 or 1.
        this.isPayPerUse = (parcel.readByte() == 1);
        this.isNearMe = (parcel.readByte() == 1);
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public boolean isPayPerUse() {
        return isPayPerUse;
    }

    public void setPayPerUse(boolean payPerUse) {
        isPayPerUse = payPerUse;
    }

    public boolean isNearMe() {
        return isNearMe;
    }

    public void setNearMe(boolean nearMe) {
        isNearMe = nearMe;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Writes the same field as setPayPerUse, so the two calls have identical effect.
     */
    public void enablePayPerUse(boolean isPayPerUse) {
        this.isPayPerUse = isPayPerUse;
    }
}
