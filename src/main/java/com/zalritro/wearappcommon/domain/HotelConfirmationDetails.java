/*
 * Collects everything shown for a confirmed hotel booking: the hotel, its address, the stay dates,
 * room reviews, price breakups, tax and policy info, fare details, vouchers, flags, messages,
 * extra charges and guarantee entries. Gson fills it from JSON through the @SerializedName keys,
 * and it travels between Android components as a Parcelable. The Parcel constructor must read the
 * twenty values in exactly the order writeToParcel writes them. That order starts with hotelName,
 * not the declaration order. Nested objects go through writeParcelable and readParcelable with
 * their class loaders, typed lists go through their element CREATORs, and the two booleans go as
 * single bytes. The no-argument constructor creates the address and three of the lists up front.
 * The guarantee list is normalised to an empty list when parcelled.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmationDetails implements Parcelable
{

    @SerializedName("address")
    private HotelAddressDetails address;

    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    @SerializedName("comfortRating")
    private String comfortRating;

    @SerializedName("noOfDays")
    private int noOfDays;

    @SerializedName("hotelName")
    private String hotelName;

    @SerializedName("roomReviewList")
    private List<RoomConfirmationDetails> roomReviewList;

    @SerializedName("totalhotelPrice")
    private String totalhotelPrice;

    @SerializedName("fareBreakup")
    private List<FareBreakup> fareBreakup;

    @SerializedName("taxRelatedInfo")
    private TaxRelatedInfo taxRelatedInfo;

    @SerializedName("hotelPoliciesInfo")
    private HotelPolicyInfo hotelPoliciesInfo;

    @SerializedName("propertySource")
    private String propertySource;

    @SerializedName("fareDetails")
    private HotelFareDetails fareDetails;

    @SerializedName("earnedVouchers")
    private List<EarnedVouchers> earnedVouchers;

    /**
     * The field keeps the "is" prefix of its JSON key, so its getter is also named isYatraSmart().
     */
    @SerializedName("isYatraSmart")
    private boolean isYatraSmart;

    @SerializedName("payPerUse")
    private boolean payPerUse;

    @SerializedName("messages")
    private Messages messages;

    @SerializedName("extraCharges")
    private ExtraCharges extraCharges;

    /**
     * Declared as ArrayList rather than List, so its setter and getter use ArrayList too.
     */
    @SerializedName("guaranteeInfos")
    private ArrayList<GuaranteeInfosItem> guaranteeInfos;



    @SerializedName("pahGuaranteeType")
    private String pahGuaranteeType;

    /**
     * Android rebuilds an instance through the protected Parcel constructor below; newArray only
     * allocates the array.
     */
    public static final Creator<HotelConfirmationDetails> CREATOR = new Creator<HotelConfirmationDetails>() {
        @Override
        public HotelConfirmationDetails createFromParcel(Parcel in) {
            return new HotelConfirmationDetails(in);
        }

        @Override
        public HotelConfirmationDetails[] newArray(int size) {
            return new HotelConfirmationDetails[size];
        }
    };

    /**
     * Order must mirror writeToParcel item by item. Reading even one value out of step shifts
     * every later value into the wrong field or type.
     */
    protected HotelConfirmationDetails(Parcel in) {
        hotelName = in.readString();
        address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
        comfortRating = in.readString();
        checkInDate = in.readString();
        checkOutDate = in.readString();
        noOfDays = in.readInt();
        // createTypedArrayList pairs with writeTypedList and builds each element through the
        // element type's CREATOR; a list written as null comes back as null.
        roomReviewList = in.createTypedArrayList(RoomConfirmationDetails.CREATOR);
        totalhotelPrice = in.readString();
        fareBreakup = in.createTypedArrayList(FareBreakup.CREATOR);
        taxRelatedInfo = in.readParcelable(TaxRelatedInfo.class.getClassLoader());
        hotelPoliciesInfo = in.readParcelable(HotelPolicyInfo.class.getClassLoader());
        propertySource = in.readString();
        fareDetails = in.readParcelable(HotelFareDetails.class.getClassLoader());
        earnedVouchers = in.createTypedArrayList(EarnedVouchers.CREATOR);
        // Booleans travel as one byte each, 1 for true and 0 for false, so any non-zero byte reads
        // as true.
        isYatraSmart = in.readByte() !=0;
        payPerUse = in.readByte() !=0;
        messages = in.readParcelable(Messages.class.getClassLoader());
        extraCharges = in.readParcelable(ExtraCharges.class.getClassLoader());
        pahGuaranteeType = in.readString();
        // Always allocated, because readList only fills an existing list; together with the
        // empty-list write on the other side, a null guarantee list comes back as an empty one.
        guaranteeInfos = new ArrayList<>();
        in.readList(guaranteeInfos, GuaranteeInfosItem.class.getClassLoader());

    }



    /**
     * Writes in the order the Parcel constructor reads, which is not the field declaration order;
     * a field added here must be added at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelName);
        dest.writeParcelable(address, flags);
        dest.writeString(comfortRating);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        dest.writeInt(noOfDays);
        dest.writeTypedList(roomReviewList);
        dest.writeString(totalhotelPrice);
        dest.writeTypedList(fareBreakup);
        dest.writeParcelable(taxRelatedInfo, flags);
        dest.writeParcelable(hotelPoliciesInfo, flags);
        dest.writeString(propertySource);
        dest.writeParcelable(fareDetails, flags);
        dest.writeTypedList(earnedVouchers);
        dest.writeByte((byte) (isYatraSmart?1:0));
        dest.writeByte((byte) (payPerUse?1:0));
        dest.writeParcelable(messages, flags);
        dest.writeParcelable(extraCharges, flags);
        dest.writeString(pahGuaranteeType);
        // Writing an empty list instead of null means the reader always gets a real list for
        // guaranteeInfos.
        if(guaranteeInfos==null){
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        }else{
            dest.writeList(guaranteeInfos);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the address and the room, fare and voucher lists non-null starting values. The
     * guarantee list, fare details, tax, policy, messages and extra charges stay null until set.
     */
    public HotelConfirmationDetails() {
        address = new HotelAddressDetails();
        roomReviewList = new ArrayList<RoomConfirmationDetails>();
        fareBreakup = new ArrayList<FareBreakup>();
        earnedVouchers = new ArrayList<>();
    }

    public void setGuaranteeInfos(ArrayList<GuaranteeInfosItem> guaranteeInfos) {
        this.guaranteeInfos = guaranteeInfos;
    }

    public void setHotelName(String hotelName)
    {
        this.hotelName = hotelName;
    }

    public void setHotelPoliciesInfo(HotelPolicyInfo hotelPoliciesInfo)
    {
        this.hotelPoliciesInfo = hotelPoliciesInfo;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public void setNoOfDays(int noOfDays)
    {
        this.noOfDays = noOfDays;
    }

    public void setPahGuaranteeType(String pahGuaranteeType) {
        this.pahGuaranteeType = pahGuaranteeType;
    }

    public void setPayPerUse(boolean payPerUse) {
        this.payPerUse = payPerUse;
    }

    public void setPropertySource(String propertySource)
    {
        this.propertySource = propertySource;
    }

    public void setRoomReviewList(List<RoomConfirmationDetails> roomReviewList)
    {
        this.roomReviewList = roomReviewList;
    }

    public void setTaxRelatedInfo(TaxRelatedInfo taxRelatedInfo) {
        this.taxRelatedInfo = taxRelatedInfo;
    }

    /**
     * The method name uses "Hotel" capitalised while the field and JSON key keep
     * "totalhotelPrice"; only the key matters for Gson.
     */
    public void setTotalHotelPrice(String totalhotelPrice)
    {
        this.totalhotelPrice = totalhotelPrice;
    }

    public HotelAddressDetails getAddress()
    {
        return address;
    }
    public String getCheckInDate()
    {
        return checkInDate;
    }

    public String getCheckOutDate()
    {
        return checkOutDate;
    }

    public String getComfortRating()
    {
        return comfortRating;
    }

    public List<EarnedVouchers> getEarnedVouchers() {
        return earnedVouchers;
    }

    public ExtraCharges getExtraCharges() {
        return extraCharges;
    }

    public List<FareBreakup> getFareBreakup()
    {
        return fareBreakup;
    }

    public ArrayList<GuaranteeInfosItem> getGuaranteeInfos() {
        return guaranteeInfos;
    }

    public HotelFareDetails getFareDetails()
    {
        return fareDetails;
    }

    public String getHotelName()
    {
        return hotelName;
    }

    public HotelPolicyInfo getHotelPoliciesInfo()
    {
        return hotelPoliciesInfo;
    }

    public Messages getMessages() {
        return messages;
    }

    public int getNoOfDays()
    {
        return noOfDays;
    }

    public String getPahGuaranteeType() {
        return pahGuaranteeType;
    }

    public String getPropertySource()
    {
        return propertySource;
    }

    public List<RoomConfirmationDetails> getRoomReviewList()
    {
        return roomReviewList;
    }


    public TaxRelatedInfo getTaxRelatedInfo() {
        return taxRelatedInfo;
    }

    public String getTotalHotelPrice()
    {
        return totalhotelPrice;
    }

    public boolean isPayPerUse() {
        return payPerUse;
    }

    public boolean isYatraSmart() {
        return isYatraSmart;
    }

    @Override
    public String toString()
    {
        // Prints only the name, address, dates, nights, rooms, total price and fare breakup list.
        return "HotelConfirmationDetails [hotelName=" + hotelName + ", address=" + address + ", comfortRating=" + comfortRating + ", checkInDate="
                + checkInDate + ", checkOutDate=" + checkOutDate +", noOfDays=" + noOfDays + ", roomReviewList=" + roomReviewList + ", totalhotelPrice=" + totalhotelPrice
                + ", fareBreakupList=" + fareBreakup + "]";
    }

    public void setAddress(HotelAddressDetails address)
    {
        this.address = address;
    }

    public void setCheckInDate(String checkInDate)
    {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate)
    {
        this.checkOutDate = checkOutDate;
    }

    public void setComfortRating(String comfortRating)
    {
        this.comfortRating = comfortRating;
    }

    public void setExtraCharges(ExtraCharges extraCharges) {
        this.extraCharges = extraCharges;
    }

    public void setFareBreakup(List<FareBreakup> fareBreakup)
    {
        this.fareBreakup = fareBreakup;
    }



}
