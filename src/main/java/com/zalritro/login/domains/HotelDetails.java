/*
 * Holds one hotel's details as decoded from JSON by Gson, where each @SerializedName gives the
 * JSON key for its field, and carries them between Android components as a Parcelable. The
 * no-argument constructor pre-fills several lists and nested objects, so fields whose keys are
 * absent from the JSON keep those defaults. writeToParcel and the protected Parcel constructor are
 * a pair that must write and read the same fields in the same sequence, and CREATOR routes
 * unparceling into that constructor. The other members are plain accessors, plus a toString over a
 * subset of the fields.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.YatraSmartResponse;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.wearappcommon.domain.HotelAddressDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Several JSON keys differ from the Java field names (name, comfortRating, noOfBathroom,
 * payPerUse, yatraSmart, vouchers, images, hostInfo and others), so match a server payload by the
 * annotated key, not by the field or getter name.
 */
public class HotelDetails implements Parcelable {
    /**
     * Filled from the JSON key "name"; getHotelName and setHotelName read and write it.
     */
    @SerializedName("name")
    private String hotelName;

    @SerializedName("hotelId")
    private String hotelId;

    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    @SerializedName("isFromSearchResults")
    private boolean isFromSearchResults;

    @SerializedName("noOfNights")
    private int noOfNights;

    @SerializedName("roomRequest")
    private List<RoomRequestDetails> roomRequest;

    /**
     * The JSON key is "comfortRating"; the value is kept as an int and is parceled right after the
     * roomRequest list.
     */
    @SerializedName("comfortRating")
    private int comfortRatingValue;

    @SerializedName("description")
    private String description;

    /**
     * Longitude and latitude are kept as strings, exactly as decoded; nothing in this class parses
     * them into numbers.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("cancellationPolicyNote")
    private String cancellationPolicyNote;

    @SerializedName("address")
    private HotelAddressDetails address;

    @SerializedName("lastMinuteDeal")
    private String lastMinuteDeal;

    @SerializedName("roomTypes")
    private ArrayList<HotelRoomTypeDetails> roomTypes;

    @SerializedName("isYatraSelect")
    private boolean isYatraSelect;

    @SerializedName("isAgency")
    private boolean isAgency;

    @SerializedName("hotelDealsArray")
    private List<String> hotelDealsArray;

    /**
     * totalPrice is a string while discount is a double; this class never combines the two into a
     * computed price.
     */
    @SerializedName("totalPrice")
    private String totalPrice;

    @SerializedName("discount")
    private double discount;

    @SerializedName("reviewDetails")
    private HotelReviewDetails reviewDetails;

    @SerializedName("checkInTime")
    private String checkInTime;

    @SerializedName("checkOutTime")
    private String checkOutTime;

    @SerializedName("floorsCount")
    private String floorsCount;

    @SerializedName("roomsCount")
    private String roomsCount;

    @SerializedName("isInternational")
    private boolean isInternational;


    @SerializedName("totalBedrooms")
    private int totalBedrooms;

    /**
     * The JSON key "noOfBathroom" fills this field, which getTotalBathrooms and setTotalBathrooms
     * expose.
     */
    @SerializedName("noOfBathroom")
    private int totalBathrooms;

    @SerializedName("propertyType")
    private String propertyType;

    @SerializedName("hotelDeal")
    private String hotelDeal;

    @SerializedName("hostInfo")
    private HotelHostInfo hotelHostInfo;

    @SerializedName("thingsToNote")
    private String thingsToNote;

    @SerializedName("otherPolicies")
    private HotelOtherPolicies hotelOtherPolicies;

    @SerializedName("entireProperty")
    private HotelEntireProperty hotelEntireProperty;

    @SerializedName("propertyManagedBy")
    private String propertyManagedBy;

    @SerializedName("galaDesc")
    private String galaDesc;


    /**
     * Not pre-filled by the no-argument constructor, so it stays null when the "hotelDescription"
     * key is absent from the JSON.
     */
    @SerializedName("hotelDescription")
    private ArrayList<HotelDescription> hotelDescriptionList;

    public String getbM () {
        return bM;
    }

    public void setbM (String bM) {
        this.bM = bM;
    }

    public String getsM() {
        return sM;
    }

    public void setsM(String sM) {
        this.sM = sM;
    }


    public String getsT() {
        return sT;
    }

    public void setsT(String sT) {
        this.sT = sT;
    }


    public String getlBM() {
        return lBM;
    }

    public void setlBM(String lBM) {
        this.lBM = lBM;
    }


    /**
     * These four strings are declared after their accessors, which Java allows; they are parceled
     * in the order bM, sM, sT, lBM, directly after hotelDescriptionList.
     */
    @SerializedName("bM")
    private String bM;


    @SerializedName("sM")
    private String sM;


    @SerializedName("sT")
    private String sT;


    @SerializedName("lBM")
    private String lBM;

    public boolean isYatraSmart() {
        return isYatraSmart;
    }

    public void setYatraSmart(boolean yatraSmart) {
        isYatraSmart = yatraSmart;
    }

    /**
     * The boolean key "isYatraSmart" is separate from the list key "yatraSmart" below; the two are
     * decoded and parceled independently.
     */
    @SerializedName("isYatraSmart")
    private boolean isYatraSmart;

    @SerializedName("safetyAssured")
    private boolean safetyAssured;

    public boolean isSafetyAssured() {
        return safetyAssured;
    }

    public void setSafetyAssured(boolean safetyAssured) {
        this.safetyAssured = safetyAssured;
    }

    /**
     * Decoded from the key "yatraSmart" and parceled through YatraSmartResponse.CREATOR; left null
     * by the no-argument constructor.
     */
    @SerializedName("yatraSmart")
    private List<YatraSmartResponse> hotelYatraSmartList;

    /**
     * Decoded from the key "vouchers"; like the list above it is not pre-filled, so it is null
     * unless the JSON or a setter supplies it.
     */
    @SerializedName("vouchers")
    private List<YatraSmartVoucher> yatraSmartVouchers;

    @SerializedName("voucherTnc")
    private String voucherTnc;

    public String getVoucherTnc() {
        return voucherTnc;
    }

    public void setVoucherTnc(String voucherTnc) {
        this.voucherTnc = voucherTnc;
    }

    public List<YatraSmartVoucher> getYatraSmartVouchers() {
        return yatraSmartVouchers;
    }

    public void setYatraSmartVouchers(List<YatraSmartVoucher> yatraSmartVouchers) {
        this.yatraSmartVouchers = yatraSmartVouchers;
    }

    public List<YatraSmartResponse> getHotelYatraSmartList() {
        return hotelYatraSmartList;
    }

    public void setHotelYatraSmartList(List<YatraSmartResponse> hotelYatraSmartList) {
        this.hotelYatraSmartList = hotelYatraSmartList;
    }

    public boolean isPayPerUse() {
        return isPayPerUse;
    }

    public void setPayPerUse(boolean payPerUse) {
        isPayPerUse = payPerUse;
    }

    /**
     * Filled from the key "payPerUse"; the Parcel constructor reads it back with == 1, which
     * matches the 1 or 0 that writeToParcel writes.
     */
    @SerializedName("payPerUse")
    private boolean isPayPerUse;

    @SerializedName("isWgRoomPresent")
    private boolean isWgRoomPresent;



    @Expose
    @SerializedName("messages")
    private Messages messages;

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    public boolean isCoupleFriendly() {
        return isCoupleFriendly;
    }

    public void setCoupleFriendly(boolean coupleFriendly) {
        isCoupleFriendly = coupleFriendly;
    }

    @SerializedName("coupleFriendly")
    private boolean isCoupleFriendly;

    public boolean isWomenFriendly() {
        return isWomenFriendly;
    }

    public void setWomenFriendly(boolean womenFriendly) {
        isWomenFriendly = womenFriendly;
    }

    @SerializedName("womenFriendly")
    private boolean isWomenFriendly;

    public boolean isEcoPlus() {
        return isEcoPlus;
    }

    public void setEcoPlus(boolean ecoPlus) {
        isEcoPlus = ecoPlus;
    }

    @SerializedName("ecoPlus")
    private boolean isEcoPlus;

    /**
     * Decoded from the key "images" and pre-filled by the no-argument constructor, but
     * writeToParcel never writes it and the Parcel constructor never reads it, so an instance
     * rebuilt from a parcel has it null.
     */
    @SerializedName("images")
    private ArrayList<HotelImageDetails> imageList;

    /**
     * Although declared here, it travels in the parcel right after description, because the parcel
     * sequence follows writeToParcel rather than declaration order.
     */
    @SerializedName("defaultImage")
    private HotelImageDetails defaultImage;


    @SerializedName("hotelPolicies")
    private List<String> hotelPoliciesArrayList;

    /**
     * Travels in the parcel right after hotelDealsArray, ahead of totalPrice.
     */
    @SerializedName("amenitiesPopup")
    private ArrayList<HotelAmenitiesPopUp> hotelAmenitiesPopUpArrayList;

    @SerializedName("category")
    private List<String> categoryList;

    public List<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Decoded from the key "hotelAmenities"; parceled through HotelAmenitiesValue.CREATOR between
     * hotelOtherPolicies and hotelEntireProperty.
     */
    @SerializedName("hotelAmenities")
    private ArrayList<HotelAmenitiesValue> hotelAmenitiesValueArrayList;

    public ArrayList<HotelAmenitiesValue> getHotelAmenitiesValueArrayList() {
        return hotelAmenitiesValueArrayList;
    }

    public void setHotelAmenitiesValueArrayList(ArrayList<HotelAmenitiesValue> hotelAmenitiesValueArrayList) {
        this.hotelAmenitiesValueArrayList = hotelAmenitiesValueArrayList;
    }

    public HotelEntireProperty getHotelEntireProperty() {
        return hotelEntireProperty;
    }

    public void setHotelEntireProperty(HotelEntireProperty hotelEntireProperty) {
        this.hotelEntireProperty = hotelEntireProperty;
    }


    public String getPropertyManagedBy() {
        return propertyManagedBy;
    }

    public void setPropertyManagedBy(String propertyManagedBy) {
        this.propertyManagedBy = propertyManagedBy;
    }

    public String getGalaDesc() {
        return galaDesc;
    }

    public void setGalaDesc(String galaDesc) {
        this.galaDesc = galaDesc;
    }

    public ArrayList<HotelDescription> getHotelDescriptionList() {
        return hotelDescriptionList;
    }

    public void setHotelDescriptionList(ArrayList<HotelDescription> hotelDescriptionList) {
        this.hotelDescriptionList = hotelDescriptionList;
    }

    public boolean isWgRoomPresent() {
        return isWgRoomPresent;
    }

    public void setWgRoomPresent(boolean wgRoomPresent) {
        isWgRoomPresent = wgRoomPresent;
    }

    public HotelOtherPolicies getHotelOtherPolicies() {
        return hotelOtherPolicies;
    }

    public void setHotelOtherPolicies(HotelOtherPolicies hotelOtherPolicies) {
        this.hotelOtherPolicies = hotelOtherPolicies;
    }



    public String getThingsToNote() {
        return thingsToNote;
    }

    public void setThingsToNote(String thingsToNote) {
        this.thingsToNote = thingsToNote;
    }



    public HotelHostInfo getHotelHostInfo() {
        return hotelHostInfo;
    }

    public void setHotelHostInfo(HotelHostInfo hotelHostInfo) {
        this.hotelHostInfo = hotelHostInfo;
    }

    public String getHotelDeal() {
        return hotelDeal;
    }

    public void setHotelDeal(String hotelDeal) {
        this.hotelDeal = hotelDeal;
    }


    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }



    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }


    public String getRoomsCount() {
        return roomsCount;
    }

    public void setRoomsCount(String roomsCount) {
        this.roomsCount = roomsCount;
    }

    public String getFloorsCount() {
        return floorsCount;
    }

    public void setFloorsCount(String floorsCount) {
        this.floorsCount = floorsCount;
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<HotelDetails> CREATOR = new Creator<HotelDetails>() {
        @Override
        public HotelDetails createFromParcel(Parcel in) {
            return new HotelDetails(in);
        }

        @Override
        public HotelDetails[] newArray(int size) {
            return new HotelDetails[size];
        }
    };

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



    public int getTotalBedrooms() {
        return totalBedrooms;
    }

    public void setTotalBedrooms(int totalBedrooms) {
        this.totalBedrooms = totalBedrooms;
    }

    public int getTotalBathrooms() {
        return totalBathrooms;
    }

    public void setTotalBathrooms(int totalBathrooms) {
        this.totalBathrooms = totalBathrooms;
    }



    /**
     * Reads each value in exactly the order writeToParcel wrote it; a parcel stores no field
     * names, so one read out of place shifts every later read onto the wrong data. This
     * constructor does not call the no-argument one, so a field it never reads, such as imageList,
     * stays null instead of an empty list.
     */
    protected HotelDetails(Parcel in) {
        hotelName = in.readString();
        hotelId = in.readString();
        checkInDate = in.readString();
        checkOutDate = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        isFromSearchResults = in.readByte() != 0;
        noOfNights = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list, and otherwise
        // builds a new ArrayList using the element type's CREATOR.
        roomRequest = in.createTypedArrayList(RoomRequestDetails.CREATOR);
        comfortRatingValue = in.readInt();
        description = in.readString();
        // readParcelable uses the supplied class loader to load the class named in the stream; a
        // null written by writeParcelable comes back as null.
        defaultImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
        longitude = in.readString();
        latitude = in.readString();
        cancellationPolicyNote = in.readString();
        address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
        lastMinuteDeal = in.readString();
        roomTypes = in.createTypedArrayList(HotelRoomTypeDetails.CREATOR);
        isYatraSelect = in.readByte() != 0;
        isAgency = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList was given a null list, so
        // hotelDealsArray can come back null.
        hotelDealsArray = in.createStringArrayList();
        hotelAmenitiesPopUpArrayList = in.createTypedArrayList(HotelAmenitiesPopUp.CREATOR);
        totalPrice = in.readString();
        discount = in.readDouble();
        reviewDetails = in.readParcelable(HotelReviewDetails.class.getClassLoader());

        checkInTime = in.readString();

        checkOutTime = in.readString();

        floorsCount = in.readString();

        roomsCount = in.readString();

        isInternational = in.readByte() != 0;


        totalBedrooms = in.readInt();

        totalBathrooms = in.readInt();

        categoryList = in.createStringArrayList();

        propertyType = in.readString();

        hotelDeal = in.readString();

        hotelPoliciesArrayList = in.createStringArrayList();

        hotelHostInfo = in.readParcelable(HotelHostInfo.class.getClassLoader());

        thingsToNote = in.readString();

        hotelOtherPolicies = in.readParcelable(HotelOtherPolicies.class.getClassLoader());

        hotelAmenitiesValueArrayList = in.createTypedArrayList(HotelAmenitiesValue.CREATOR);

        hotelEntireProperty = in.readParcelable(HotelEntireProperty.class.getClassLoader());

        propertyManagedBy = in.readString();

        galaDesc = in.readString();

        hotelDescriptionList = in.createTypedArrayList(HotelDescription.CREATOR);


        // These four reads must stay in the same order as the matching writes of bM, sM, sT and
        // lBM in writeToParcel.
        bM= in.readString();

        sM= in.readString();

        sT = in.readString();

        lBM = in.readString();
        isYatraSmart = in.readByte()!=0;
        safetyAssured = in.readByte()!=0;

        hotelYatraSmartList = in.createTypedArrayList(YatraSmartResponse.CREATOR);


        yatraSmartVouchers  = in.createTypedArrayList(YatraSmartVoucher.CREATOR);
        voucherTnc = in.readString();
        // == 1 and != 0 agree here because the writer only ever emits 0 or 1; for example true is
        // written as 1, and 1 reads back as true under both tests.
        isPayPerUse = in.readByte() == 1;
        isWgRoomPresent = in.readByte() != 0;
        messages = in.readParcelable(Messages.class.getClassLoader());
        isCoupleFriendly = in.readByte() == 1;
        isWomenFriendly = in.readByte() == 1;
        // This is the last value in the stream; a new field has to be read after it and written
        // after isEcoPlus in writeToParcel.
        isEcoPlus = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the parcel format itself; adding, removing or reordering
        // a write without the same change to the Parcel constructor breaks unparceling of every
        // later field.
        dest.writeString(hotelName);
        dest.writeString(hotelId);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        // The ternary maps true to 1 and false to 0, the encoding the constructor's byte reads
        // expect.
        dest.writeByte((byte) (isFromSearchResults ? 1 : 0));
        dest.writeInt(noOfNights);
        // writeTypedList writes a length followed by each element, or a length of -1 for a null
        // list, which createTypedArrayList turns back into null.
        dest.writeTypedList(roomRequest);
        dest.writeInt(comfortRatingValue);
        dest.writeString(description);
        // writeParcelable writes the object's class name followed by its own contents, or a null
        // marker when the field is null.
        dest.writeParcelable(defaultImage, flags);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(cancellationPolicyNote);
        dest.writeParcelable(address, flags);
        dest.writeString(lastMinuteDeal);
        dest.writeTypedList(roomTypes);
        dest.writeByte((byte) (isYatraSelect ? 1 : 0));
        dest.writeByte((byte) (isAgency ? 1 : 0));
        // writeStringList stores null as length -1 and an empty list as length 0, so null and
        // empty stay distinct after the round trip.
        dest.writeStringList(hotelDealsArray);
        dest.writeTypedList(hotelAmenitiesPopUpArrayList);
        dest.writeString(totalPrice);
        dest.writeDouble(discount);
        dest.writeParcelable(reviewDetails, flags);

        dest.writeString(checkInTime);

        dest.writeString(checkOutTime);

        dest.writeString(floorsCount);

        dest.writeString(roomsCount);

        // isInternational and the two room counts after it are written between roomsCount and
        // categoryList, matching the read sequence in the constructor.
        dest.writeByte((byte) (isInternational ? 1 : 0));


        dest.writeInt(totalBedrooms);

        dest.writeInt(totalBathrooms);

        dest.writeStringList(categoryList);

        dest.writeString(propertyType);

        dest.writeString(hotelDeal);

        dest.writeStringList(hotelPoliciesArrayList);

        dest.writeParcelable(hotelHostInfo,flags);

        dest.writeString(thingsToNote);

        dest.writeParcelable(hotelOtherPolicies,flags);

        dest.writeTypedList(hotelAmenitiesValueArrayList);

        dest.writeParcelable(hotelEntireProperty,flags);

        dest.writeString(propertyManagedBy);

        dest.writeString(galaDesc);

        dest.writeTypedList(hotelDescriptionList);

        // The four strings must be written in the same order the constructor reads them: bM, sM,
        // sT, lBM.
        dest.writeString(bM);
        dest.writeString(sM);
        dest.writeString(sT);
        dest.writeString(lBM);
        dest.writeByte((byte) (isYatraSmart ? 1 : 0));
        dest.writeByte((byte) (safetyAssured ? 1 : 0));
        // Both Yatra Smart lists go out as typed lists, so each element type must supply a CREATOR
        // for the constructor to rebuild it.
        dest.writeTypedList(hotelYatraSmartList);
        dest.writeTypedList(yatraSmartVouchers);
        dest.writeString(voucherTnc);
        dest.writeByte((byte) (isPayPerUse ? 1 : 0));
        dest.writeByte((byte) (isWgRoomPresent ? 1 : 0));
        // messages is parceled before the last three flags; those three bytes close the stream.
        dest.writeParcelable(messages, flags);
        dest.writeByte((byte) (isCoupleFriendly ? 1 : 0));
        dest.writeByte((byte) (isWomenFriendly ? 1 : 0));
        dest.writeByte((byte) (isEcoPlus ? 1 : 0));
    }


    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Gson calls this constructor when a class has one, so these defaults survive for keys missing
     * from the JSON, while an explicit JSON null still overwrites them with null. Fields not set
     * here, such as hotelDealsArray, hotelDescriptionList, the Yatra Smart lists and messages,
     * start out null.
     */
    public HotelDetails() {

        roomRequest = new ArrayList<>();
        roomTypes = new ArrayList<>();
        address = new HotelAddressDetails();
        reviewDetails = new HotelReviewDetails();
        imageList = new ArrayList<>();
        defaultImage = new HotelImageDetails();
        hotelPoliciesArrayList = new ArrayList<>();
        hotelAmenitiesPopUpArrayList = new ArrayList<>();
        categoryList = new ArrayList<>();
        hotelAmenitiesValueArrayList = new ArrayList<>();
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

    public boolean isFromSearchResults() {
        return isFromSearchResults;
    }

    public void setFromSearchResults(boolean fromSearchResults) {
        isFromSearchResults = fromSearchResults;
    }

    public int getNoOfNights() {
        return noOfNights;
    }

    public void setNoOfNights(int noOfNights) {
        this.noOfNights = noOfNights;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rooms changes this object
     * directly.
     */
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

    public List<String> getHotelPoliciesArrayList() {
        return hotelPoliciesArrayList;
    }

    public void setHotelPoliciesArrayList(List<String> hotelPoliciesArrayList) {
        this.hotelPoliciesArrayList = hotelPoliciesArrayList;
    }

    /**
     * Returns the stored list itself; on an instance rebuilt from a parcel this is null, since the
     * list is not carried in the parcel.
     */
    public ArrayList<HotelImageDetails> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<HotelImageDetails> imageList) {
        this.imageList = imageList;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCancellationPolicyNote() {
        return cancellationPolicyNote;
    }

    public void setCancellationPolicyNote(String cancellationPolicyNote) {
        this.cancellationPolicyNote = cancellationPolicyNote;
    }

    public HotelAddressDetails getAddress() {
        return address;
    }

    public void setAddress(HotelAddressDetails address) {
        this.address = address;
    }


    public ArrayList<HotelRoomTypeDetails> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(ArrayList<HotelRoomTypeDetails> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public boolean isYatraSelect() {
        return isYatraSelect;
    }

    public void setYatraSelect(boolean yatraSelect) {
        isYatraSelect = yatraSelect;
    }

    /**
     * Only the setter for isAgency exists here; the value still travels in the parcel right after
     * isYatraSelect.
     */
    public void setAgency(boolean agency) {
        isAgency = agency;
    }

    public List<String> getHotelDealsArray() {
        return hotelDealsArray;
    }

    public void setHotelDealsArray(List<String> hotelDealsArray) {
        this.hotelDealsArray = hotelDealsArray;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Prints only a subset of the fields; lists and nested objects appear through their own
     * toString, and fields such as checkInTime, totalBedrooms, bM or messages are left out.
     */
    @Override
    public String toString() {
        return "HotelDetails [hotelName=" + hotelName + ", hotelId=" + hotelId + ", checkInDate=" + checkInDate
                + ", checkOutDate=" + checkOutDate + ", isFromSearchResults=" + isFromSearchResults + ", noOfNights="
                + noOfNights + ", roomRequest=" + roomRequest + ", comfortRatingValue=" + comfortRatingValue
                + ", description=" + description + ", defaultImage=" + defaultImage + ", imageList=" + imageList
                + ", longitude=" + longitude + ", latitude=" + latitude + ", address=" + address + ", roomTypes="
                + roomTypes + ", isYatraSelect=" + isYatraSelect + ", isAgency=" + isAgency + ", hotelDealsArray="
                + hotelDealsArray + ", totalPrice=" + totalPrice + ", discount=" + discount + ", reviewDetails="
                + reviewDetails + ", isInternational=" + isInternational + "]";
    }

}
