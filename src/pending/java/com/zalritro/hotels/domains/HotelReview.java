package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.ApproverList;
import com.zalritro.appcommons.domains.ExtraCharges;
import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.PromoResult;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.login.domains.CancellationPenalty;
import com.zalritro.wearappcommon.domain.HotelAddressDetails;
import com.zalritro.wearappcommon.domain.HotelFareDetails;
import com.zalritro.wearappcommon.domain.HotelPolicyInfo;
import com.zalritro.wearappcommon.domain.TaxRelatedInfo;

import java.util.ArrayList;
import java.util.List;
import com.zalritro.login.domains.RoomRequestDetails;

/**
 * Review-page data for one hotel booking, filled by Gson from the JSON keys below and passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel must list the
 * fields in the same order and with the same types. hotelPromoCodeDiscount is not written to the
 * Parcel.
 */
public class HotelReview implements Parcelable {

    @SerializedName("hotelName")
    private String hotelName;
    @SerializedName("hotelId")
    private String hotelId;
    @SerializedName("checkInDate")
    private String checkInDate;
    @SerializedName("checkOutDate")
    private String checkOutDate;
    @SerializedName("noOfDays")
    private int noOfDays;
    @SerializedName("roomRequest")
    private List<RoomRequestDetails> roomRequest;
    @SerializedName("comfortRating")
    private int comfortRatingValue;
    @SerializedName("description")
    private String description;
    @SerializedName("defaultImage")
    private HotelImageDetails defaultImage;
    @SerializedName("images")
    private ArrayList<HotelImageDetails> imageList;
    @SerializedName("address")
    private HotelAddressDetails address;
    @SerializedName("roomTypes")
    private List<HotelRoomTypeDetails> roomTypes;
    @SerializedName("yatraTermsAndConditions")
    private String termsAndConditions;
    /**
     * Stored, settable and parceled, but isAgency() does not return this value.
     */
    @SerializedName("isAgency")
    private boolean isAgency;
    @SerializedName("yatraMiles")
    private int yatraMiles;
    @SerializedName("totalPrice")
    private TotalReviewPrice totalReviewPrice;
    @SerializedName("maxRedeemableeCash")
    private String maxRedeemableeCash;
    @SerializedName("earnECash")
    private String earnECash;
    @SerializedName("checkInTime")
    private String checkInTime;
    @SerializedName("checkOutTime")
    private String checkOutTime;
    @SerializedName("inclusions")
    private ArrayList<String> inclusionsArrayList;
    @SerializedName("yatraPageIds")
    private HotelYatraPageId hotelYatraPageId;
    @SerializedName("payAtHotel")
    private String payAtHotelStr;
    @SerializedName("promoCodes")
    private List<PromoResult> promoResultList;

    /**
     * Left out of writeToParcel, so an instance rebuilt from a Parcel has this as null.
     */
    @SerializedName("promoCodeDiscount")
    private HotelPromoCodeDiscount hotelPromoCodeDiscount;


    @SerializedName("showPayNow")
    private boolean showPayNow;
    @SerializedName("showPromCodeOptions")
    private boolean showPromCodeOptions;
    @SerializedName("payAtHotelMsg")
    private String payAtHotelMsg;
    @SerializedName("cancellationPolicy")
    private ArrayList<String> cancellationPolicyArrayList;
    @SerializedName("cancellationPenalty")
    private ArrayList<CancellationPenalty> cancellationPenalty;
    @SerializedName("cancellationPolicyNote")
    private String cancellationPolicyNote;
    @SerializedName("popUpHotelMessage")
    private String popUpHotelMessage;


    @SerializedName("taxRelatedInfo")
    private TaxRelatedInfo taxRelatedInfo;

    @SerializedName("hotelPoliciesInfo")
    private HotelPolicyInfo hotelPoliciesInfo;

    private String galaDesc;

    @SerializedName("messages")
    private com.zalritro.wearappcommon.domain.Messages messages;

    @SerializedName("bM")
    private String bM;

    @SerializedName("sM")
    private String sM;

    @SerializedName("sT")
    private String sT;

    @SerializedName("lBM")
    private String lBM;

    private ExtraCharges extraCharges;

    @SerializedName("guaranteeInfos")
    private ArrayList<GuaranteeInfosItem> guaranteeItems;

    @SerializedName("fareDetailsArray")
    private ArrayList<HotelFareDetails> hotelFareDetails;

    @SerializedName("approvers")
    private ArrayList<ApproverList> approverLists;

    @SerializedName("isPanNoRequired")
    private boolean isPanNoRequired;

    /**
     * Returns the first entry whose type is PAY_AT_HOTEL, ignoring case. If none matches, it falls
     * back to the second entry when there are at least two. Example: types [PRE_PAY, X] give the X
     * entry, while [PRE_PAY] alone gives null. Needs hotelFareDetails non-null and every entry's
     * type non-null.
     */
    public HotelFareDetails getHotelFareDetailForPayAtHotel() {
        for (HotelFareDetails hotelFareDetails :hotelFareDetails){

            if(hotelFareDetails.getType().equalsIgnoreCase("PAY_AT_HOTEL"))
                return hotelFareDetails;
        }
        // Positional fallback, reached only when no entry is typed PAY_AT_HOTEL.
        if(hotelFareDetails.size()>1){
            return hotelFareDetails.get(1);
        }
        return null;

    }

    /**
     * Returns the first entry typed PRE_PAY, ignoring case, or null, with no positional fallback.
     * Has the same non-null needs as the pay-at-hotel lookup.
     */
    public HotelFareDetails getHotelFareDetailForPrePay() {
        for (HotelFareDetails hotelFareDetails :hotelFareDetails){

            if(hotelFareDetails.getType().equalsIgnoreCase("PRE_PAY"))
                return hotelFareDetails;
        }
        return null;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both, or every later field reads the wrong bytes.
     */
    protected HotelReview(Parcel in) {
        hotelName = in.readString();
        hotelId = in.readString();
        checkInDate = in.readString();
        checkOutDate = in.readString();
        noOfDays = in.readInt();
        roomRequest = in.createTypedArrayList(RoomRequestDetails.CREATOR);
        comfortRatingValue = in.readInt();
        description = in.readString();
        defaultImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
        imageList = in.createTypedArrayList(HotelImageDetails.CREATOR);
        address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
        roomTypes = in.createTypedArrayList(HotelRoomTypeDetails.CREATOR);
        termsAndConditions = in.readString();
        // Booleans travel as one byte each: nonzero reads as true, and the writer uses 1 and 0.
        isAgency = in.readByte() != 0;
        yatraMiles = in.readInt();
        totalReviewPrice = in.readParcelable(TotalReviewPrice.class.getClassLoader());
        maxRedeemableeCash = in.readString();
        earnECash = in.readString();
        checkInTime = in.readString();
        checkOutTime = in.readString();
        inclusionsArrayList = in.createStringArrayList();
        hotelYatraPageId = in.readParcelable(HotelYatraPageId.class.getClassLoader());
        payAtHotelStr = in.readString();
        promoResultList = in.createTypedArrayList(PromoResult.CREATOR);
        showPayNow = in.readByte() != 0;
        showPromCodeOptions = in.readByte() != 0;
        payAtHotelMsg = in.readString();
        cancellationPolicyArrayList = in.createStringArrayList();
        cancellationPenalty = in.createTypedArrayList(CancellationPenalty.CREATOR);
        cancellationPolicyNote = in.readString();
        popUpHotelMessage = in.readString();
        taxRelatedInfo = in.readParcelable(TaxRelatedInfo.class.getClassLoader());
        hotelPoliciesInfo = in.readParcelable(HotelPolicyInfo.class.getClassLoader());
        galaDesc = in.readString();
        messages = in.readParcelable(com.zalritro.wearappcommon.domain.Messages.class.getClassLoader());
        bM = in.readString();
        sM = in.readString();
        sT = in.readString();
        lBM = in.readString();
        extraCharges = in.readParcelable(ExtraCharges.class.getClassLoader());
        // readList fills an existing list rather than creating one, so the list is made first.
        guaranteeItems = new ArrayList<>();
        in.readList(this.guaranteeItems, GuaranteeInfosItem.class.getClassLoader());
        // The writer always emits a list here, never null, so this is non-null after unparceling.
        hotelFareDetails = in.createTypedArrayList(HotelFareDetails.CREATOR);
        approverLists = new ArrayList<>();
        in.readList(this.approverLists, ApproverList.class.getClassLoader());
        // Last value read. It must also stay last in writeToParcel.
        isPanNoRequired = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor.
     */
    public static final Creator<HotelReview> CREATOR = new Creator<HotelReview>() {
        @Override
        public HotelReview createFromParcel(Parcel in) {
            return new HotelReview(in);
        }

        @Override
        public HotelReview[] newArray(int size) {
            return new HotelReview[size];
        }
    };

    public boolean isShowPromCodeOptions() {
        return showPromCodeOptions;
    }

    public void setShowPromCodeOptions(boolean showPromCodeOptions) {
        this.showPromCodeOptions = showPromCodeOptions;
    }

    public String getPayAtHotelMsg() {
        return payAtHotelMsg;
    }

    public void setPayAtHotelMsg(String payAtHotelMsg) {
        this.payAtHotelMsg = payAtHotelMsg;
    }

    public boolean isShowPayNow() {
        return showPayNow;
    }

    public void setShowPayNow(boolean showPayNow) {
        this.showPayNow = showPayNow;
    }

    public TaxRelatedInfo getTaxRelatedInfo() {
        return taxRelatedInfo;
    }

    public void setTaxRelatedInfo(TaxRelatedInfo taxRelatedInfo) {
        this.taxRelatedInfo = taxRelatedInfo;
    }

    public List<HotelRoomTypeDetails> getRoomTypes() {
        return roomTypes;
    }

    public ArrayList<String> getInclusionsArrayList() {
        return inclusionsArrayList;
    }

    public void setInclusionsArrayList(ArrayList<String> inclusionsArrayList) {
        this.inclusionsArrayList = inclusionsArrayList;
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

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public List<RoomRequestDetails> getRoomRequest() {
        return roomRequest;
    }

    public void setRoomRequest(List<RoomRequestDetails> roomRequest) {
        this.roomRequest = roomRequest;
    }

    public int getComfortRatingValue() {
        return comfortRatingValue;
    }

    public void setComfortRatingValue(int comfortRatingValue) {
        this.comfortRatingValue = comfortRatingValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public HotelImageDetails getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(HotelImageDetails defaultImage) {
        this.defaultImage = defaultImage;
    }

    public ArrayList<HotelImageDetails> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<HotelImageDetails> imageList) {
        this.imageList = imageList;
    }

    public HotelAddressDetails getAddress() {
        return address;
    }

    public void setAddress(HotelAddressDetails address) {
        this.address = address;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * Derived from guaranteeItems through GuaranteeType.isPayAtHotel, not from the isAgency field.
     * setAgency and the parceled flag do not change this result.
     */
    public boolean isAgency() {
        return GuaranteeType.isPayAtHotel(guaranteeItems);
    }

    public void setAgency(boolean agency) {
        isAgency = agency;
    }

    public int getYatraMiles() {
        return yatraMiles;
    }

    public void setYatraMiles(int yatraMiles) {
        this.yatraMiles = yatraMiles;
    }

    public TotalReviewPrice getTotalReviewPrice() {
        return totalReviewPrice;
    }

    public void setTotalReviewPrice(TotalReviewPrice totalReviewPrice) {
        this.totalReviewPrice = totalReviewPrice;
    }

    public String getMaxRedeemableeCash() {
        return maxRedeemableeCash;
    }

    public void setMaxRedeemableeCash(String maxRedeemableeCash) {
        this.maxRedeemableeCash = maxRedeemableeCash;
    }

    public String getEarnECash() {
        return earnECash;
    }

    public void setEarnECash(String earnECash) {
        this.earnECash = earnECash;
    }

    public void setRoomTypes(List<HotelRoomTypeDetails> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public HotelYatraPageId getHotelYatraPageId() {
        return hotelYatraPageId;
    }

    public void setHotelYatraPageId(HotelYatraPageId hotelYatraPageId) {
        this.hotelYatraPageId = hotelYatraPageId;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getPayAtHotelStr() {
        return payAtHotelStr;
    }

    public void setPayAtHotelStr(String payAtHotelStr) {
        this.payAtHotelStr = payAtHotelStr;
    }

    public List<PromoResult> getPromoResultList() {
        return promoResultList;
    }

    public void setPromoResultList(List<PromoResult> promoResultList) {
        this.promoResultList = promoResultList;
    }

    public ArrayList<String> getCancellationPolicyArrayList() {
        return cancellationPolicyArrayList;
    }

    public void setCancellationPolicyArrayList(ArrayList<String> cancellationPolicyArrayList) {
        this.cancellationPolicyArrayList = cancellationPolicyArrayList;
    }

    public String getCancellationPolicyNote() {
        return cancellationPolicyNote;
    }

    public void setCancellationPolicyNote(String cancellationPolicyNote) {
        this.cancellationPolicyNote = cancellationPolicyNote;
    }

    public String getGalaDesc() {
        return galaDesc;
    }

    public void setGalaDesc(String galaDesc) {
        this.galaDesc = galaDesc;
    }

    public com.zalritro.wearappcommon.domain.Messages getMessages() {
        return messages;
    }

    public void setMessages(com.zalritro.wearappcommon.domain.Messages messages) {
        this.messages = messages;
    }

    public String getbM() {
        return bM;
    }

    public void setbM(String bM) {
        this.bM = bM;
    }

    public String getlBM() {
        return lBM;
    }

    public void setlBM(String lBM) {
        this.lBM = lBM;
    }

    public String getsM() {
        return sM;
    }

    public void setsM(String sM) {
        this.sM = sM;
    }

    public ExtraCharges getExtraCharges() {
        return extraCharges;
    }

    public void setExtraCharges(ExtraCharges extraCharges) {
        this.extraCharges = extraCharges;
    }

    public HotelPolicyInfo getHotelPoliciesInfo() {
        return hotelPoliciesInfo;
    }

    public void setHotelPoliciesInfo(HotelPolicyInfo hotelPoliciesInfo) {
        this.hotelPoliciesInfo = hotelPoliciesInfo;
    }

    public ArrayList<CancellationPenalty> getCancellationPenalty() {
        return cancellationPenalty;
    }

    public void setCancellationPenalty(ArrayList<CancellationPenalty> cancellationPenalty) {
        this.cancellationPenalty = cancellationPenalty;
    }

    public String getPopUpHotelMessage() {
        return popUpHotelMessage;
    }

    public void setPopUpHotelMessage(String popUpHotelMessage) {
        this.popUpHotelMessage = popUpHotelMessage;
    }

    public String getsT() {
        return sT;
    }

    public void setsT(String sT) {
        this.sT = sT;
    }

    public ArrayList<GuaranteeInfosItem> getGuaranteeItems() {
        return guaranteeItems;
    }

    public boolean isPanNoRequired() {
        return isPanNoRequired;
    }

    public void setPanNoRequired(boolean panNoRequired) {
        isPanNoRequired = panNoRequired;
    }

    public ArrayList<HotelFareDetails> getHotelFareDetails() {
        return hotelFareDetails;
    }

    public ArrayList<ApproverList> getApproverLists() {
        return approverLists;
    }

    public void setApproverLists(ArrayList<ApproverList> approverLists) {
        this.approverLists = approverLists;
    }

    public HotelPromoCodeDiscount getHotelPromoCodeDiscount() {
        return hotelPromoCodeDiscount;
    }

    /**
     * Covers only the fields up to totalReviewPrice.
     */
    @Override
    public String toString() {
        return "HotelReview [hotelName=" + hotelName + ", hotelId=" + hotelId + ", checkInDate=" + checkInDate
                + ", checkOutDate=" + checkOutDate + ", noOfDays=" + noOfDays + ", roomRequest=" + roomRequest
                + ", comfortRatingValue=" + comfortRatingValue + ", description=" + description + ", defaultImage="
                + defaultImage + ", imageList=" + imageList + ", address=" + address + ", roomTypes=" + roomTypes
                + ", termsAndConditions=" + termsAndConditions + ", isAgency=" + isAgency + ", yatraMiles=" + yatraMiles
                + ", totalReviewPrice=" + totalReviewPrice + "]";
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelName);
        dest.writeString(hotelId);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        dest.writeInt(noOfDays);
        dest.writeTypedList(roomRequest);
        dest.writeInt(comfortRatingValue);
        dest.writeString(description);
        dest.writeParcelable(defaultImage, flags);
        dest.writeTypedList(imageList);
        dest.writeParcelable(address, flags);
        dest.writeTypedList(roomTypes);
        dest.writeString(termsAndConditions);
        dest.writeByte((byte) (isAgency ? 1 : 0));
        dest.writeInt(yatraMiles);
        dest.writeParcelable(totalReviewPrice, flags);
        dest.writeString(maxRedeemableeCash);
        dest.writeString(earnECash);
        dest.writeString(checkInTime);
        dest.writeString(checkOutTime);
        dest.writeStringList(inclusionsArrayList);
        dest.writeParcelable(hotelYatraPageId, flags);
        dest.writeString(payAtHotelStr);
        dest.writeTypedList(promoResultList);
        dest.writeByte((byte) (showPayNow ? 1 : 0));
        dest.writeByte((byte) (showPromCodeOptions ? 1 : 0));
        dest.writeString(payAtHotelMsg);
        dest.writeStringList(cancellationPolicyArrayList);
        dest.writeTypedList(cancellationPenalty);
        dest.writeString(cancellationPolicyNote);
        dest.writeString(popUpHotelMessage);
        dest.writeParcelable(taxRelatedInfo, flags);
        dest.writeParcelable(hotelPoliciesInfo, flags);
        dest.writeString(galaDesc);
        dest.writeParcelable(messages, flags);
        dest.writeString(bM);
        dest.writeString(sM);
        dest.writeString(sT);
        dest.writeString(lBM);
        dest.writeParcelable(extraCharges, flags);

        // A null guaranteeItems is written as an empty list, so the receiving side always reads a
        // list and guaranteeItems arrives non-null.
        if (guaranteeItems == null) {
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        } else {
            dest.writeList(this.guaranteeItems);
        }
        // Likewise, a null fare list goes out as empty, so the rebuilt object holds an empty list
        // that the fare lookup methods can loop over.
        if (hotelFareDetails == null) {
            dest.writeTypedList(new ArrayList<HotelFareDetails>());
        } else {
            dest.writeTypedList(this.hotelFareDetails);
        }
        dest.writeList(this.approverLists);
        dest.writeByte((byte) (isPanNoRequired ? 1 : 0));
    }
}
