/*
 * Describes one room offer of a hotel: its room type and rate plan identifiers, inclusions,
 * offers, amenities, prices, taxes, occupancy limits, cancellation terms and guarantee items. Gson
 * fills it from JSON, where most keys match the field names and a few are renamed through
 * @SerializedName. The object can be passed between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor must keep one shared field order. Several getter and
 * setter pairs reach the same field under two names, so callers may use either.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the warnings for members that have no caller.
 */
@SuppressWarnings("unused")
public class HotelRoomTypeDetails implements Parcelable {

    private String roomTypeId;
    private String freeCancellationDateText ;

    private String ratePlanId;

    private String ratePlanType;

    private String name;

    private List<String> inclusions;

    private List<HotelEntirePropertyRoomsAmenities> roomAmenities;

    private List<String> offers;

    private String formattedPrice ;

    /**
     * Prices and taxes are stored as float. The tax and base-price getters widen them to double,
     * which keeps only the float's precision, so 12.1f comes back as about 12.100000381 rather
     * than 12.1.
     */
    private float totalRoomPrice;

    private float sellingPrice;

    private float totalTax;

    private float serviceTax;

    private float totalBasePrice;

    private String fmtTotalBasePrice;

    private int discount;

    private float strikeOffPrice;

    private String fmtStrikeOffPrice;

    /**
     * A boxed Integer, so it can be null when the JSON has no such key, unlike roomsLeft, a
     * primitive int that then stays 0.
     */
    private Integer availability;

    private String currency;

    private HotelImageDetails roomImage;

    private String vendorMerchandiseMessage;

    private ArrayList<String> cancellationPolicy;

    private boolean freeCancel;

    /**
     * When the JSON omits "bookable", the primitive keeps its default of false.
     */
    @SerializedName("bookable")
    private boolean bookable ;

    @SerializedName("restrictedMsg")
    private String restrictedMsg ;

    private int roomsLeft;

    private String roomDesc;

    /**
     * A nullable Integer, separate from the primitive adult and child limits below, which stay 0
     * when absent.
     */
    private Integer maxOccupancy;

    private int maxAdultOccupancy;

    private int maxChildOccupancy;

    @SerializedName("supplier")
    private String supplier;

    @SerializedName("roomName")
    private String roomName;

    /**
     * Returns the field declared just below, which is set only by Gson or setDescription because
     * the Parcel constructor never reads it.
     */
    public String getDescription() {
        return description;
    }

    private String description;

    private List<String> amenities;


    /**
     * The JSON key "guaranteeInfos" fills this list. It stays null when that key is absent, a case
     * writeToParcel handles separately.
     */
    @SerializedName("guaranteeInfos")
    private ArrayList<GuaranteeInfosItem> guaranteeItems ;

    public void setVapList(List<String> vapList) {
        this.vapList = vapList;
    }

    public List<String> getVapList() {
        return vapList;
    }

    /**
     * Bound to the JSON key "vap". Unlike guaranteeItems, a null vapList is passed straight to
     * writeList.
     */
    @SerializedName("vap")
    private List<String> vapList ;

    /**
     * Rebuilds a room by reading every value in the order writeToParcel wrote it, so one value out
     * of place shifts every later read. A null Parcel is accepted and skips all reads, leaving
     * null references, zero numbers and false flags.
     */
    public HotelRoomTypeDetails(Parcel in) {

        if ( in != null) {
            this.roomTypeId = in.readString();
            this.freeCancellationDateText = in.readString();
            this.ratePlanId = in.readString();
            this.ratePlanType = in.readString();
            this.name = in.readString();
            // Each list field gets a new ArrayList before readList fills it, so after unparceling
            // these lists are non-null.
            in.readList(this.inclusions = new ArrayList<String>(), String.class.getClassLoader());
            // Elements are loaded with the class loader of HotelEntirePropertyRoomsAmenities, so
            // each amenity must itself be something writeList can write for the round trip to
            // work.
            in.readList(this.roomAmenities = new ArrayList<HotelEntirePropertyRoomsAmenities>(), HotelEntirePropertyRoomsAmenities.class.getClassLoader());
            in.readList(this.offers = new ArrayList<String>(), String.class.getClassLoader());
            // sellingPrice is read before totalRoomPrice because writeToParcel writes them in that
            // order. Swapping either side alone would silently exchange the two prices, since both
            // are floats.
            this.sellingPrice = in.readFloat();
            this.totalRoomPrice = in.readFloat();
            this.strikeOffPrice = in.readFloat();
            this.currency = in.readString();
            this.vendorMerchandiseMessage = in.readString();
            in.readList(this.cancellationPolicy = new ArrayList<String>(), String.class.getClassLoader());
            // Booleans travel as one byte each. Only a byte equal to 1 reads back as true,
            // matching the 1 or 0 that writeToParcel writes.
            this.freeCancel = in.readByte() == (byte) 1;
            this.bookable = in.readByte() == (byte) 1;
            this.restrictedMsg = in.readString();
            this.roomsLeft = in.readInt();
            this.roomDesc = in.readString();
            this.maxAdultOccupancy = in.readInt();
            this.maxChildOccupancy = in.readInt();
            this.supplier =  in.readString();
            in.readList(this.vapList = new ArrayList<String>(), String.class.getClassLoader());
            // After unparceling, guaranteeItems is never null, because a null on the sending side
            // is written as an empty list.
            in.readList(this.guaranteeItems = new ArrayList<GuaranteeInfosItem>(), GuaranteeInfosItem.class.getClassLoader());
            this.roomName = in.readString();
        }
    }

    /**
     * Only the fields written here travel in the parcel. formattedPrice, totalTax, serviceTax,
     * totalBasePrice, fmtTotalBasePrice, discount, fmtStrikeOffPrice, availability, maxOccupancy,
     * description, amenities and roomImage (HotelImageDetails is not Parcelable) are never
     * written, so a parceled copy does not carry them. Any field added here must be read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts with the five identifying strings, and the constructor reads them back
        // into the same five fields in this order.
        dest.writeString(this.roomTypeId);
        dest.writeString(this.freeCancellationDateText);
        dest.writeString(this.ratePlanId);
        dest.writeString(this.ratePlanType);
        dest.writeString(this.name);
        dest.writeList(this.inclusions);
        dest.writeList(this.roomAmenities);
        dest.writeList(this.offers);
        dest.writeFloat(this.sellingPrice);
        dest.writeFloat(this.totalRoomPrice);
        dest.writeFloat(this.strikeOffPrice);
        dest.writeString(this.currency);
        dest.writeString(this.vendorMerchandiseMessage);
        dest.writeList(this.cancellationPolicy);
        dest.writeByte((byte) (freeCancel ? 1 : 0));
        dest.writeByte((byte) (bookable ? 1 : 0));
        dest.writeString(this.restrictedMsg);
        dest.writeInt(this.roomsLeft);
        dest.writeString(this.roomDesc);
        dest.writeInt(this.maxAdultOccupancy);
        dest.writeInt(this.maxChildOccupancy);
        dest.writeString(this.supplier);
        dest.writeList(this.vapList);
        // A null guaranteeItems is replaced by an empty list, so the receiver gets an empty list
        // instead of null. Other list fields, such as vapList, are written as they are.
        if(this.guaranteeItems == null) {
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        }else {
            dest.writeList(this.guaranteeItems);
        }
        // roomName is the last value written and must stay the last value read in the constructor.
        dest.writeString(this.roomName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static factory Android looks up to rebuild these objects from a Parcel.
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<HotelRoomTypeDetails> CREATOR = new Creator<HotelRoomTypeDetails>() {
        @Override
        public HotelRoomTypeDetails createFromParcel(Parcel in) {
            return new HotelRoomTypeDetails(in);
        }

        @Override
        public HotelRoomTypeDetails[] newArray(int size) {
            return new HotelRoomTypeDetails[size];
        }
    };

    /**
     * getRoomId and getRoomTypeId both return roomTypeId, and setRoomId and setRoomTypeId both set
     * it, so either name reads and writes the same value.
     */
    public String getRoomId() {
        return roomTypeId;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getFreeCancellationDateText() {
        return freeCancellationDateText;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public String getRatePlanType() {
        return ratePlanType;
    }

    public String getName() {
        return name;
    }

    public List<String> getInclusions() {
        return inclusions;
    }

    public List<HotelEntirePropertyRoomsAmenities> getRoomAmenities() {
        return roomAmenities;
    }

    public List<String> getOffers() {
        return offers;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public float getTotalRoomPrice() {
        return totalRoomPrice;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Widened from float, as are getServiceTax and getTotalBasePrice, so the value never carries
     * more precision than the stored float.
     */
    public double getTotalTax() {
        return totalTax;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public double getTotalBasePrice() {
        return totalBasePrice;
    }

    public String getFmtTotalBasePrice() {
        return fmtTotalBasePrice;
    }

    public int getDiscount() {
        return discount;
    }

    public float getStrikeOffPrice() {
        return strikeOffPrice;
    }

    public String getFmtStrikeOffPrice() {
        return fmtStrikeOffPrice;
    }

    /**
     * May return null, because availability is a boxed Integer that nothing here gives a default.
     */
    public Integer getAvailability() {
        return availability;
    }

    public String getCurrency() {
        return currency;
    }

    public HotelImageDetails getRoomImage() {
        return roomImage;
    }

    public String getVendorMerchandiseMessage() {
        return vendorMerchandiseMessage;
    }

    /**
     * getCancellationPolicy and getCancellationPolicyArrayList return the same list object. A
     * change made through either one is seen by the other and by writeToParcel.
     */
    public ArrayList<String> getCancellationPolicy() {
        return cancellationPolicy;
    }

    public ArrayList<String> getCancellationPolicyArrayList() {
        return cancellationPolicy;
    }

    public boolean isFreeCancel() {
        return freeCancel;
    }

    public boolean isBookable() {
        return bookable;
    }

    public String getRestrictedMsg() {
        return restrictedMsg;
    }

    public int getRoomsLeft() {
        return roomsLeft;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public ArrayList<GuaranteeInfosItem> getGuaranteeItems() {
        return guaranteeItems;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setFreeCancellationDateText(String freeCancellationDateText) {
        this.freeCancellationDateText = freeCancellationDateText;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRatePlanType(String ratePlanType) {
        this.ratePlanType = ratePlanType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

    public void setOffers(List<String> offers) {
        this.offers = offers;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setTotalRoomPrice(float totalRoomPrice) {
        this.totalRoomPrice = totalRoomPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTotalTax(float totalTax) {
        this.totalTax = totalTax;
    }

    public void setServiceTax(float serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setTotalBasePrice(float totalBasePrice) {
        this.totalBasePrice = totalBasePrice;
    }

    public void setFmtTotalBasePrice(String fmtTotalBasePrice) {
        this.fmtTotalBasePrice = fmtTotalBasePrice;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setStrikeOffPrice(float strikeOffPrice) {
        this.strikeOffPrice = strikeOffPrice;
    }

    public void setFmtStrikeOffPrice(String fmtStrikeOffPrice) {
        this.fmtStrikeOffPrice = fmtStrikeOffPrice;
    }

    public void setAvailability(Integer availability) {
        this.availability = availability;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setVendorMerchandiseMessage(String vendorMerchandiseMessage) {
        this.vendorMerchandiseMessage = vendorMerchandiseMessage;
    }

    /**
     * Sets the same field as setCancellationPolicy, so whichever of the two is called last wins.
     */
    public void setCancellationPolicyArrayList(ArrayList<String> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setFreeCancel(boolean freeCancel) {
        this.freeCancel = freeCancel;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public void setRestrictedMsg(String restrictedMsg) {
        this.restrictedMsg = restrictedMsg;
    }

    public void setRoomsLeft(int roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }


    /**
     * Accepts only an ArrayList although the field is a List, so callers holding another List type
     * must copy it first.
     */
    public void setRoomAmenities(ArrayList<HotelEntirePropertyRoomsAmenities> roomAmenities) {
        this.roomAmenities = roomAmenities;
    }

    public void setRoomId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomImage(HotelImageDetails roomImage) {
        this.roomImage = roomImage;
    }

    public void setCancellationPolicy(ArrayList<String> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    /**
     * A list of Strings, distinct from roomAmenities, which holds
     * HotelEntirePropertyRoomsAmenities objects and is the list that travels in a parcel.
     */
    public List<String> getAmenities() {
        return amenities;
    }


    /**
     * Returns null when no maximum occupancy was set, since the field is a boxed Integer.
     */
    public Integer getMaxOccupancy() {
        return maxOccupancy;
    }

    public void setMaxOccupancy(Integer maxOccupancy) {
        this.maxOccupancy = maxOccupancy;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getMaxAdultOccupancy() {
        return maxAdultOccupancy;
    }

    public void setMaxAdultOccupancy(int maxAdultOccupancy) {
        this.maxAdultOccupancy = maxAdultOccupancy;
    }

    public int getMaxChildOccupancy() {
        return maxChildOccupancy;
    }

    public void setMaxChildOccupancy(int maxChildOccupancy) {
        this.maxChildOccupancy = maxChildOccupancy;
    }
}
