/*
 * Holds one hotel's detail record, filled by Gson from the JSON keys named in @SerializedName, and
 * moves it between Android components as a Parcelable. Gson fills the fields by reflection after
 * calling the public no-argument constructor. Parcel transport runs through writeToParcel on the
 * sending side and, through CREATOR, the protected Parcel constructor on the receiving side. Those
 * two methods must stay in lock-step: each field is written and read at the same position with the
 * matching primitive, list or Parcelable call. Apart from isAgency(), which works out its answer
 * from the room types, the methods are getters and setters over the fields.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.YatraSmartResponse;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.wearappcommon.domain.HotelAddressDetails;

import java.util.ArrayList;
import java.util.List;
import com.zalritro.login.domains.HotelAmenitiesValue;
import com.zalritro.login.domains.HotelDetailLandmarks;
import com.zalritro.login.domains.RoomRequestDetails;
import com.zalritro.login.domains.YatraSmartVoucher;

/**
 * Getters hand back the field objects themselves, not copies. A caller that edits a returned list
 * therefore changes this record and anything later written to a Parcel from it.
 */
public class HotelDetails implements Parcelable {

	/**
	 * The JSON key differs from the field name. Gson matches by the annotation string, so renaming
	 * the field is harmless but changing the string stops the value from being parsed.
	 */
	@SerializedName("name")
	private String hotelName;

	@SerializedName("hotelId")
	private String hotelId;

	@SerializedName("checkInDate")
	private String checkInDate;

	@SerializedName("checkOutDate")
	private String checkOutDate;

	/**
	 * Written to and read from the Parcel as one byte. Like the other boolean flags, it stays
	 * false when the JSON lacks the key, because Java starts booleans as false.
	 */
	@SerializedName("isFromSearchResults")
	private boolean isFromSearchResults;

	/**
	 * Kept as received. Nothing in this class checks it against checkInDate or checkOutDate, and
	 * it is 0 when the key is absent.
	 */
	@SerializedName("noOfNights")
	private int noOfNights;

	/**
	 * Starts as an empty list, so a new or Gson-filled object without this key can be iterated.
	 * After a Parcel round trip of a null list, though, it comes back null, because
	 * createTypedArrayList returns null for a list written as null.
	 */
	@SerializedName("roomRequest")
	private List<RoomRequestDetails> roomRequest = new ArrayList<RoomRequestDetails>();

	/**
	 * Filled from the JSON key comfortRating, and 0 when that key is missing.
	 */
	@SerializedName("comfortRating")
	private int comfortRatingValue;

	@SerializedName("description")
	private String description;

	/**
	 * Coordinates are kept as text exactly as sent. Callers must parse them when they need
	 * numbers.
	 */
	@SerializedName("longitude")
	private String longitude;

	@SerializedName("latitude")
	private String latitude;

	@SerializedName("cancellationPolicyNote")
	private String cancellationPolicyNote;

	@SerializedName("lastMinuteDeal")
	private String lastMinuteDeal;

	@SerializedName("isYatraSelect")
	private boolean isYatraSelect;

	/**
	 * Stored flag that setAgency writes, writeToParcel carries and toString prints. The public
	 * isAgency() method does not read it and inspects roomTypes instead.
	 */
	@SerializedName("isAgency")
	private boolean isAgency;

	/**
	 * Unlike most lists here it has no initializer, so it stays null until Gson finds the key or
	 * the setter is called.
	 */
	@SerializedName("hotelDealsArray")
	private List<String> hotelDealsArray;

	/**
	 * Price is held as a string, as sent, with no numeric parsing in this class.
	 */
	@SerializedName("totalPrice")
	private String totalPrice;

	/**
	 * Defaults to 0.0 when the JSON has no discount key.
	 */
	@SerializedName("discount")
	private double discount;

	@SerializedName("checkInTime")
	private String checkInTime;

	@SerializedName("checkOutTime")
	private String checkOutTime;

	/**
	 * Floor and room counts are strings, not ints, so they are carried through the Parcel with
	 * writeString.
	 */
	@SerializedName("floorsCount")
	private String floorsCount;

	@SerializedName("roomsCount")
	private String roomsCount;

	@SerializedName("isInternational")
	private boolean isInternational;

	@SerializedName("totalBedrooms")
	private int totalBedrooms;

	/**
	 * Filled from the JSON key noOfBathroom.
	 */
	@SerializedName("noOfBathroom")
	private int totalBathrooms;

	@SerializedName("propertyType")
	private String propertyType;

	@SerializedName("hotelDeal")
	private String hotelDeal;

	@SerializedName("extendedTripInfo")
	private HotelExtendedTripInfo extendedTripInfo;

	@SerializedName("nidhiInfo")
    private NidhiInfo nidhiInfo;

	/**
	 * Source list for isAgency(), which dereferences it in a for-each loop, so it must be non-null
	 * whenever that method runs.
	 */
	@SerializedName("roomTypes")
	private ArrayList<HotelRoomTypeDetails> roomTypes = new ArrayList<HotelRoomTypeDetails>();

	/**
	 * Address, reviewDetails and defaultImage start as empty objects. A new instance therefore
	 * returns non-null for them until a setter, or a Parcel that held null, replaces them.
	 */
	@SerializedName("address")
	private HotelAddressDetails address = new HotelAddressDetails();

	@SerializedName("reviewDetails")
	private HotelReviewDetails reviewDetails = new HotelReviewDetails();

	/**
	 * Filled from the JSON key images.
	 */
	@SerializedName("images")
	private ArrayList<HotelImageDetails> imageList = new ArrayList<HotelImageDetails>();

	@SerializedName("defaultImage")
	private HotelImageDetails defaultImage = new HotelImageDetails();

	@SerializedName("landmarks")
	private List<HotelDetailLandmarks> landmarksList = new ArrayList<HotelDetailLandmarks>();

	@SerializedName("hotelPolicies")
	private List<String> hotelPoliciesArrayList = new ArrayList<String>();

	@SerializedName("amenitiesPopup")
	private ArrayList<HotelAmenitiesPopUp> hotelAmenitiesPopUpArrayList = new ArrayList<HotelAmenitiesPopUp>();

	@SerializedName("category")
	private List<String> categoryList = new ArrayList<String>();

	@SerializedName("hotelAmenities")
	private ArrayList<HotelAmenitiesValue> hotelAmenitiesValueArrayList = new ArrayList<HotelAmenitiesValue>();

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
	 * Has no initializer, so it is null until set by Gson or setHotelDescriptionList.
	 */
	@SerializedName("hotelDescription")
	private ArrayList<HotelDescription> hotelDescriptionList;

	/**
	 * These four strings keep their JSON keys as field names. They travel through the Parcel
	 * together, in this order, after galaDesc and hotelDescriptionList.
	 */
	@SerializedName("bM")
	private String bM;
	@SerializedName("sM")
	private String sM;
	@SerializedName("sT")
	private String sT;
	@SerializedName("lBM")
	private String lBM;

	@SerializedName("isYatraSmart")
	private boolean isYatraSmart;

	@SerializedName("safetyAssured")
	private boolean safetyAssured;

	/**
	 * Returns true as soon as one room type's guarantee items satisfy GuaranteeType.isPayAtHotel,
	 * and false otherwise. With an empty room type list the loop never runs and the answer is
	 * false. Example: with room types A and B where only B qualifies, A is checked first, then B
	 * returns true.
	 */
	public boolean isAgency() {
		for (HotelRoomTypeDetails roomType : getRoomTypes()) {
			if (GuaranteeType.isPayAtHotel(roomType.getGuaranteeItems()))
				return true;
		}
		return false;
	}

	/**
	 * The Smart list and vouchers have no initializer and are null until Gson or a setter fills
	 * them. writeTypedList and createTypedArrayList carry that null across a Parcel.
	 */
	@SerializedName("yatraSmart")
	private List<YatraSmartResponse> hotelYatraSmartList;
	@SerializedName("vouchers")
	private List<YatraSmartVoucher> yatraSmartVouchers;
	@SerializedName("voucherTnc")
	private String voucherTnc;
	/**
	 * Filled from the JSON key payPerUse.
	 */
	@SerializedName("payPerUse")
	private boolean isPayPerUse;

	@SerializedName("isWgRoomPresent")
	private boolean isWgRoomPresent;
	
	@Expose
	@SerializedName("messages")
	private com.zalritro.appcommons.domains.Messages messages;

	@SerializedName("coupleFriendly")
	private boolean isCoupleFriendly;

	@SerializedName("womenFriendly")
	private boolean isWomenFriendly;

	@SerializedName("ecoPlus")
	private boolean isEcoPlus;

	/**
	 * Rebuilds the object in exactly the order writeToParcel wrote it. Reading one value out of
	 * turn shifts every later read, so a new field needs matching lines at the same position in
	 * both methods.
	 */
	protected HotelDetails(Parcel in) {
		hotelName = in.readString();
		hotelId = in.readString();
		checkInDate = in.readString();
		checkOutDate = in.readString();
		// Booleans were written as a single byte, and any non-zero byte reads as true here.
		isFromSearchResults = in.readByte() != 0;
		noOfNights = in.readInt();
		// createTypedArrayList builds a new ArrayList using the element CREATOR, or returns null
		// if a null list was written.
		roomRequest = in.createTypedArrayList(RoomRequestDetails.CREATOR);
		comfortRatingValue = in.readInt();
		description = in.readString();
		// readParcelable is given the class loader of the expected type so the nested class can be
		// loaded. It returns null when null was written.
		defaultImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
		imageList = in.createTypedArrayList(HotelImageDetails.CREATOR);
		longitude = in.readString();
		latitude = in.readString();
		cancellationPolicyNote = in.readString();
		address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
		lastMinuteDeal = in.readString();
		roomTypes = in.createTypedArrayList(HotelRoomTypeDetails.CREATOR);
		isYatraSelect = in.readByte() != 0;
		isAgency = in.readByte() != 0;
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
		landmarksList = in.createTypedArrayList(HotelDetailLandmarks.CREATOR);
		hotelDeal = in.readString();
		hotelPoliciesArrayList = in.createStringArrayList();
		extendedTripInfo = in.readParcelable(HotelExtendedTripInfo.class.getClassLoader());
		nidhiInfo = in.readParcelable(NidhiInfo.class.getClassLoader());
		hotelHostInfo = in.readParcelable(HotelHostInfo.class.getClassLoader());
		thingsToNote = in.readString();
		hotelOtherPolicies = in.readParcelable(HotelOtherPolicies.class.getClassLoader());
		hotelAmenitiesValueArrayList = in.createTypedArrayList(HotelAmenitiesValue.CREATOR);
		hotelEntireProperty = in.readParcelable(HotelEntireProperty.class.getClassLoader());
		propertyManagedBy = in.readString();
		galaDesc = in.readString();
		hotelDescriptionList = in.createTypedArrayList(HotelDescription.CREATOR);
		bM = in.readString();
		sM = in.readString();
		sT = in.readString();
		lBM = in.readString();
		isYatraSmart = in.readByte() != 0;
		safetyAssured = in.readByte() != 0;
		hotelYatraSmartList = in.createTypedArrayList(YatraSmartResponse.CREATOR);
		yatraSmartVouchers = in.createTypedArrayList(YatraSmartVoucher.CREATOR);
		voucherTnc = in.readString();
		// These flags test for exactly 1 rather than non-zero. Since writeToParcel only writes 0
		// or 1, both tests give the same result.
		isPayPerUse = in.readByte() == 1;
		isWgRoomPresent = in.readByte() != 0;
		messages = in.readParcelable(com.zalritro.appcommons.domains.Messages.class.getClassLoader());
		isCoupleFriendly = in.readByte() == 1;
		isWomenFriendly = in.readByte() == 1;
		isEcoPlus = in.readByte() == 1;
	}

	/**
	 * Android looks up this static field by name to unparcel HotelDetails. newArray serves reads
	 * of typed arrays.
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

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are held, so no special content flags are
		// reported.
		return 0;
	}

	/**
	 * Writes every field, including many that toString leaves out, in the fixed order the Parcel
	 * constructor reads. flags is passed on to each nested writeParcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hotelName);
		dest.writeString(hotelId);
		dest.writeString(checkInDate);
		dest.writeString(checkOutDate);
		// A boolean is encoded as one byte, 1 for true and 0 for false, which both readByte checks
		// in the constructor accept.
		dest.writeByte((byte) (isFromSearchResults ? 1 : 0));
		dest.writeInt(noOfNights);
		// writeTypedList writes a length and then each element's own parcel data without class
		// names, which is why the reader must supply the element CREATOR. A null list is written
		// as length -1.
		dest.writeTypedList(roomRequest);
		dest.writeInt(comfortRatingValue);
		dest.writeString(description);
		// writeParcelable records the class name before the contents so the reader can instantiate
		// it, and it accepts null.
		dest.writeParcelable(defaultImage, flags);
		dest.writeTypedList(imageList);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(cancellationPolicyNote);
		dest.writeParcelable(address, flags);
		dest.writeString(lastMinuteDeal);
		dest.writeTypedList(roomTypes);
		dest.writeByte((byte) (isYatraSelect ? 1 : 0));
		// Sends the stored isAgency field, not the value that isAgency() computes from room types.
		dest.writeByte((byte) (isAgency ? 1 : 0));
		dest.writeStringList(hotelDealsArray);
		dest.writeTypedList(hotelAmenitiesPopUpArrayList);
		dest.writeString(totalPrice);
		dest.writeDouble(discount);
		dest.writeParcelable(reviewDetails, flags);
		dest.writeString(checkInTime);
		dest.writeString(checkOutTime);
		dest.writeString(floorsCount);
		dest.writeString(roomsCount);
		dest.writeByte((byte) (isInternational ? 1 : 0));
		dest.writeInt(totalBedrooms);
		dest.writeInt(totalBathrooms);
		dest.writeStringList(categoryList);
		dest.writeString(propertyType);
		dest.writeTypedList(landmarksList);
		dest.writeString(hotelDeal);
		dest.writeStringList(hotelPoliciesArrayList);
		dest.writeParcelable(extendedTripInfo, flags);
		dest.writeParcelable(nidhiInfo, flags);
		dest.writeParcelable(hotelHostInfo, flags);
		dest.writeString(thingsToNote);
		dest.writeParcelable(hotelOtherPolicies, flags);
		dest.writeTypedList(hotelAmenitiesValueArrayList);
		dest.writeParcelable(hotelEntireProperty, flags);
		dest.writeString(propertyManagedBy);
		dest.writeString(galaDesc);
		dest.writeTypedList(hotelDescriptionList);
		dest.writeString(bM);
		dest.writeString(sM);
		dest.writeString(sT);
		dest.writeString(lBM);
		dest.writeByte((byte) (isYatraSmart ? 1 : 0));
		dest.writeByte((byte) (safetyAssured ? 1 : 0));
		dest.writeTypedList(hotelYatraSmartList);
		dest.writeTypedList(yatraSmartVouchers);
		dest.writeString(voucherTnc);
		dest.writeByte((byte) (isPayPerUse ? 1 : 0));
		dest.writeByte((byte) (isWgRoomPresent ? 1 : 0));
		dest.writeParcelable(messages, flags);
		dest.writeByte((byte) (isCoupleFriendly ? 1 : 0));
		dest.writeByte((byte) (isWomenFriendly ? 1 : 0));
		dest.writeByte((byte) (isEcoPlus ? 1 : 0));
	}

	/**
	 * Used by Gson and by code that fills the object through setters. The field initializers give
	 * the non-null lists and nested objects their empty starting values.
	 */
	public HotelDetails() {

	}

	public HotelAddressDetails getAddress() {
		return address;
	}

	public String getCancellationPolicyNote() {
		return cancellationPolicyNote;
	}

	public List<String> getCategoryList() {
		return categoryList;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public String getCheckInTime() {
		return checkInTime;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public String getCheckOutTime() {
		return checkOutTime;
	}

	public int getComfortRatingValue() {
		return comfortRatingValue;
	}

	public HotelImageDetails getDefaultImage() {
		return defaultImage;
	}

	public String getDescription() {
		return description;
	}

	public double getDiscount() {
		return discount;
	}

	public HotelExtendedTripInfo getExtendedTripInfo() {
		return extendedTripInfo;
	}

	public String getFloorsCount() {
		return floorsCount;
	}

	public String getGalaDesc() {
		return galaDesc;
	}

	/**
	 * Returns the live popup list, which starts empty rather than null.
	 */
	public ArrayList<HotelAmenitiesPopUp> getHotelAmenitiesPopUpArrayList() {
		return hotelAmenitiesPopUpArrayList;
	}

	public ArrayList<HotelAmenitiesValue> getHotelAmenitiesValueArrayList() {
		return hotelAmenitiesValueArrayList;
	}

	public String getHotelDeal() {
		return hotelDeal;
	}

	public List<String> getHotelDealsArray() {
		return hotelDealsArray;
	}

	public ArrayList<HotelDescription> getHotelDescriptionList() {
		return hotelDescriptionList;
	}

	public HotelEntireProperty getHotelEntireProperty() {
		return hotelEntireProperty;
	}

	public HotelHostInfo getHotelHostInfo() {
		return hotelHostInfo;
	}

	public String getHotelId() {
		return hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public HotelOtherPolicies getHotelOtherPolicies() {
		return hotelOtherPolicies;
	}

	public List<String> getHotelPoliciesArrayList() {
		return hotelPoliciesArrayList;
	}

	/**
	 * May return null when the JSON had no yatraSmart key and no setter ran.
	 */
	public List<YatraSmartResponse> getHotelYatraSmartList() {
		return hotelYatraSmartList;
	}

	public ArrayList<HotelImageDetails> getImageList() {
		return imageList;
	}

	public List<HotelDetailLandmarks> getLandmarksList() {
		return landmarksList;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public com.zalritro.appcommons.domains.Messages getMessages() {
		return messages;
	}

	public NidhiInfo getNidhiInfo() {
		return nidhiInfo;
	}

	public int getNoOfNights() {
		return noOfNights;
	}

	public String getPropertyManagedBy() {
		return propertyManagedBy;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public HotelReviewDetails getReviewDetails() {
		return reviewDetails;
	}

	public List<RoomRequestDetails> getRoomRequest() {
		return roomRequest;
	}

	/**
	 * Returns the live list that isAgency() walks, so edits made through it change that method's
	 * answer.
	 */
	public ArrayList<HotelRoomTypeDetails> getRoomTypes() {
		return roomTypes;
	}

	public String getRoomsCount() {
		return roomsCount;
	}

	public String getThingsToNote() {
		return thingsToNote;
	}

	public int getTotalBathrooms() {
		return totalBathrooms;
	}

	public int getTotalBedrooms() {
		return totalBedrooms;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getVoucherTnc() {
		return voucherTnc;
	}

	public List<YatraSmartVoucher> getYatraSmartVouchers() {
		return yatraSmartVouchers;
	}

	/**
	 * The accessors for bM, lBM, sM and sT keep each field's leading lowercase letter, giving
	 * getbM rather than getBM.
	 */
	public String getbM() {
		return bM;
	}

	public String getlBM() {
		return lBM;
	}

	public String getsM() {
		return sM;
	}

	public String getsT() {
		return sT;
	}

	public boolean isCoupleFriendly() {
		return isCoupleFriendly;
	}

	public boolean isEcoPlus() {
		return isEcoPlus;
	}

	public boolean isFromSearchResults() {
		return isFromSearchResults;
	}

	public boolean isInternational() {
		return isInternational;
	}

	public boolean isPayPerUse() {
		return isPayPerUse;
	}

	public boolean isSafetyAssured() {
		return safetyAssured;
	}

	public boolean isWgRoomPresent() {
		return isWgRoomPresent;
	}

	public boolean isWomenFriendly() {
		return isWomenFriendly;
	}

	public boolean isYatraSelect() {
		return isYatraSelect;
	}

	public boolean isYatraSmart() {
		return isYatraSmart;
	}

	public void setAddress(HotelAddressDetails address) {
		this.address = address;
	}

	/**
	 * Sets only the stored field, which is parceled and printed. isAgency() still answers from the
	 * room types.
	 */
	public void setAgency(boolean isAgency) {
		this.isAgency = isAgency;
	}

	public void setCancellationPolicyNote(String cancellationPolicyNote) {
		this.cancellationPolicyNote = cancellationPolicyNote;
	}

	public void setCategoryList(List<String> categoryList) {
		this.categoryList = categoryList;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public void setCheckInTime(String checkInTime) {
		this.checkInTime = checkInTime;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public void setCheckOutTime(String checkOutTime) {
		this.checkOutTime = checkOutTime;
	}

	public void setComfortRatingValue(int comfortRatingValue) {
		this.comfortRatingValue = comfortRatingValue;
	}

	public void setCoupleFriendly(boolean isCoupleFriendly) {
		this.isCoupleFriendly = isCoupleFriendly;
	}

	public void setDefaultImage(HotelImageDetails defaultImage) {
		this.defaultImage = defaultImage;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setEcoPlus(boolean isEcoPlus) {
		this.isEcoPlus = isEcoPlus;
	}

	public void setExtendedTripInfo(HotelExtendedTripInfo extendedTripInfo) {
		this.extendedTripInfo = extendedTripInfo;
	}

	public void setFloorsCount(String floorsCount) {
		this.floorsCount = floorsCount;
	}

	public void setFromSearchResults(boolean isFromSearchResults) {
		this.isFromSearchResults = isFromSearchResults;
	}

	public void setGalaDesc(String galaDesc) {
		this.galaDesc = galaDesc;
	}

	public void setHotelAmenitiesPopUpArrayList(ArrayList<HotelAmenitiesPopUp> hotelAmenitiesPopUpArrayList) {
		this.hotelAmenitiesPopUpArrayList = hotelAmenitiesPopUpArrayList;
	}

	public void setHotelAmenitiesValueArrayList(ArrayList<HotelAmenitiesValue> hotelAmenitiesValueArrayList) {
		this.hotelAmenitiesValueArrayList = hotelAmenitiesValueArrayList;
	}

	public void setHotelDeal(String hotelDeal) {
		this.hotelDeal = hotelDeal;
	}

	public void setHotelDealsArray(List<String> hotelDealsArray) {
		this.hotelDealsArray = hotelDealsArray;
	}

	public void setHotelDescriptionList(ArrayList<HotelDescription> hotelDescriptionList) {
		this.hotelDescriptionList = hotelDescriptionList;
	}

	public void setHotelEntireProperty(HotelEntireProperty hotelEntireProperty) {
		this.hotelEntireProperty = hotelEntireProperty;
	}

	public void setHotelHostInfo(HotelHostInfo hotelHostInfo) {
		this.hotelHostInfo = hotelHostInfo;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setHotelOtherPolicies(HotelOtherPolicies hotelOtherPolicies) {
		this.hotelOtherPolicies = hotelOtherPolicies;
	}

	public void setHotelPoliciesArrayList(List<String> hotelPoliciesArrayList) {
		this.hotelPoliciesArrayList = hotelPoliciesArrayList;
	}

	public void setHotelYatraSmartList(List<YatraSmartResponse> hotelYatraSmartList) {
		this.hotelYatraSmartList = hotelYatraSmartList;
	}

	public void setImageList(ArrayList<HotelImageDetails> imageList) {
		this.imageList = imageList;
	}

	public void setInternational(boolean isInternational) {
		this.isInternational = isInternational;
	}

	public void setLandmarksList(List<HotelDetailLandmarks> landmarksList) {
		this.landmarksList = landmarksList;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMessages(com.zalritro.appcommons.domains.Messages messages) {
		this.messages = messages;
	}

	public void setNidhiInfo(NidhiInfo nidhiInfo) {
		this.nidhiInfo = nidhiInfo;
	}

	public void setNoOfNights(int noOfNights) {
		this.noOfNights = noOfNights;
	}

	public void setPayPerUse(boolean isPayPerUse) {
		this.isPayPerUse = isPayPerUse;
	}

	public void setPropertyManagedBy(String propertyManagedBy) {
		this.propertyManagedBy = propertyManagedBy;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public void setReviewDetails(HotelReviewDetails reviewDetails) {
		this.reviewDetails = reviewDetails;
	}

	 /**
	  * Accepts null, which writeToParcel then sends as a null list and the Parcel constructor
	  * restores as null.
	  */
	 public void setRoomRequest(List<RoomRequestDetails> roomRequest) {
		 this.roomRequest=roomRequest;
	 }

	/**
	 * Replacing the list changes what isAgency() reports, and passing null makes that method throw
	 * when it iterates.
	 */
	public void setRoomTypes(ArrayList<HotelRoomTypeDetails> roomTypes) {
		this.roomTypes = roomTypes;
	}

	public void setRoomsCount(String roomsCount) {
		this.roomsCount = roomsCount;
	}

	public void setSafetyAssured(boolean safetyAssured) {
		this.safetyAssured = safetyAssured;
	}

	public void setThingsToNote(String thingsToNote) {
		this.thingsToNote = thingsToNote;
	}

	public void setTotalBathrooms(int totalBathrooms) {
		this.totalBathrooms = totalBathrooms;
	}

	public void setTotalBedrooms(int totalBedrooms) {
		this.totalBedrooms = totalBedrooms;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setVoucherTnc(String voucherTnc) {
		this.voucherTnc = voucherTnc;
	}

	public void setWgRoomPresent(boolean isWgRoomPresent) {
		this.isWgRoomPresent = isWgRoomPresent;
	}

	public void setWomenFriendly(boolean isWomenFriendly) {
		this.isWomenFriendly = isWomenFriendly;
	}

	public void setYatraSelect(boolean isYatraSelect) {
		this.isYatraSelect = isYatraSelect;
	}

	public void setYatraSmart(boolean isYatraSmart) {
		this.isYatraSmart = isYatraSmart;
	}

	public void setYatraSmartVouchers(List<YatraSmartVoucher> yatraSmartVouchers) {
		this.yatraSmartVouchers = yatraSmartVouchers;
	}

	public void setbM(String bM) {
		this.bM = bM;
	}

	public void setlBM(String lBM) {
		this.lBM = lBM;
	}

	public void setsM(String sM) {
		this.sM = sM;
	}

	public void setsT(String sT) {
		this.sT = sT;
	}

	/**
	 * Prints only a subset of the fields, with nested objects and lists shown through their own
	 * toString. The isAgency value shown is the stored field, which can differ from what
	 * isAgency() returns.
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
