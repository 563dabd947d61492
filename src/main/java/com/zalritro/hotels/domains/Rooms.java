/*
 * Holds one room offer of a hotel: identifiers, rate plan, prices, cancellation terms, occupancy
 * limits, images and guarantee data. Gson fills it from JSON, and Android passes it between
 * components as a Parcelable. writeToParcel writes a fixed sequence of fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must
 * always change together. The accessors store and return the field objects themselves, so a caller
 * holding a returned list shares it with this object.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.ExtraCharges;
import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.login.domains.CancellationPenalty;
import com.zalritro.wearappcommon.domain.TaxRelatedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson maps each JSON key onto the field of the same name, or onto the key given in SerializedName
 * where one is present; a key absent from the JSON leaves its field at the Java default.
 */
public class Rooms implements Parcelable {
	@SerializedName("bookable") private boolean bookable;
	private List<String> amenities;
	/**
	 * Boxed Integer, so this can be null when the JSON has no such key; callers that unbox it must
	 * check first.
	 */
	private Integer availability;
	private ArrayList<CancellationPenalty> cancellationPenalty;
	private ArrayList<String> cancellationPolicy;
	private String currency;
	private String description;
	private int discount;
	private String fmtStrikeOffPrice;
	private String fmtTotalBasePrice;
	private String formattedPrice;
	private boolean freeCancel;
	private String freeCancellationDateText;
	private List<String> inclusions;
	private Integer maxOccupancy;
	private String name;
	private List<String> offers;
	private String ratePlanId;
	private String ratePlanType;
	@SerializedName("restrictedMsg")
	private String restrictedMsg;
	private List<HotelEntirePropertyRoomsAmenities> roomAmenities;
	private HotelImageDetails roomImage;
	@SerializedName("roomName")
	private String roomName;
	private String roomTypeId;
	private String roomDesc;
	private int maxAdultOccupancy;
	private int maxChildOccupancy;
	private int roomsLeft;
	/**
	 * Prices and taxes are stored as float; the getters for serviceTax, totalTax and
	 * totalBasePrice widen the value to double.
	 */
	private float sellingPrice;
	private float serviceTax;
	@SerializedName("supplier")
	private String supplier;
	private float strikeOffPrice;
	/**
	 * Gson fills this from the key vap; the field name vapList plays no part in the mapping.
	 */
	@SerializedName("vap")
	private List<String> vapList;
	private float totalBasePrice;
	private float totalRoomPrice;
	private float totalTax;
	private String vendorMerchandiseMessage;
	@SerializedName("taxRelatedInfo")
	private TaxRelatedInfo taxRelatedInfo;
	/**
	 * Filled from the key guatanteeInfo exactly as spelled here, while the separate key
	 * guaranteeInfos fills guaranteeItems below.
	 */
	@SerializedName("guatanteeInfo")
	private GuatanteeInfo guatanteeInfo;
	private ArrayList<MultiRoomImages> multiRoomImages;
	private ExtraCharges extraCharges;
	@SerializedName("guaranteeInfos")
	private ArrayList<GuaranteeInfosItem> guaranteeItems;

	/**
	 * Rebuilds a Rooms by reading values in exactly the order writeToParcel wrote them; reading
	 * one out of place shifts every later read. A null parcel gives an object with every field at
	 * its default. The fields amenities, availability, description, discount, formattedPrice,
	 * fmtStrikeOffPrice, fmtTotalBasePrice, maxOccupancy, serviceTax, totalBasePrice and totalTax
	 * are not in the sequence, so they stay at defaults.
	 */
	public Rooms(Parcel in) {
		if (in != null) {
			this.roomTypeId = in.readString();
			this.freeCancellationDateText = in.readString();
			this.ratePlanId = in.readString();
			this.ratePlanType = in.readString();
			this.name = in.readString();
			// Each list is created before the read because readList adds into an existing list, so
			// every list field read here is non-null afterwards.
			this.inclusions = new ArrayList<String>();
			in.readList(this.inclusions, String.class.getClassLoader());

			this.roomAmenities = new ArrayList<HotelEntirePropertyRoomsAmenities>();
			in.readList(this.roomAmenities, HotelEntirePropertyRoomsAmenities.class.getClassLoader());

			this.offers = new ArrayList<String>();
			in.readList(this.offers, String.class.getClassLoader());

			this.sellingPrice = in.readFloat();
			this.totalRoomPrice = in.readFloat();
			this.strikeOffPrice = in.readFloat();
			this.currency = in.readString();
			// readParcelable and readList need the class loader of the nested type to recreate its
			// objects, hence each getClassLoader call.
			this.roomImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
			this.vendorMerchandiseMessage = in.readString();
			this.cancellationPolicy = new ArrayList<String>();
			in.readList(this.cancellationPolicy, String.class.getClassLoader());

			this.cancellationPenalty = new ArrayList<CancellationPenalty>();
			in.readList(this.cancellationPenalty, CancellationPenalty.class.getClassLoader());

			// Booleans travel as one byte each, written as 1 or 0, so only a byte of 1 reads back
			// as true.
			this.freeCancel = in.readByte() == 1;
			this.bookable = in.readByte() == 1;
			this.restrictedMsg = in.readString();
			this.roomsLeft = in.readInt();
			this.roomDesc = in.readString();
			this.maxAdultOccupancy = in.readInt();
			this.maxChildOccupancy = in.readInt();
			this.guatanteeInfo = in.readParcelable(GuatanteeInfo.class.getClassLoader());
			this.taxRelatedInfo = in.readParcelable(TaxRelatedInfo.class.getClassLoader());
			this.supplier = in.readString();
			this.vapList = new ArrayList<String>();
			in.readList(this.vapList, String.class.getClassLoader());

			this.multiRoomImages = new ArrayList<MultiRoomImages>();
			in.readList(this.multiRoomImages, MultiRoomImages.class.getClassLoader());

			this.extraCharges = in.readParcelable(ExtraCharges.class.getClassLoader());
			this.guaranteeItems = new ArrayList<GuaranteeInfosItem>();
			in.readList(this.guaranteeItems, GuaranteeInfosItem.class.getClassLoader());

			// roomName is the last value in the sequence; a new field must be added at the same
			// position on both the reading and the writing side.
			this.roomName = in.readString();
		}
	}

	/**
	 * Android calls createFromParcel to rebuild a Rooms from bytes that writeToParcel produced,
	 * and calls newArray when it needs a typed array.
	 */
	public static final Parcelable.Creator<Rooms> CREATOR = new Parcelable.Creator<Rooms>() {

		@Override
		public Rooms createFromParcel(Parcel source) {
			return new Rooms(source);
		}

		@Override
		public Rooms[] newArray(int size) {
			return new Rooms[size];
		}
	};

	/**
	 * Returns 0 because nothing written here is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Stores the given list itself, not a copy. This overload is chosen over the List overload
	 * below when the argument's static type is ArrayList, and both do the same assignment.
	 */
	public void setRoomAmenities(ArrayList<HotelEntirePropertyRoomsAmenities> roomAmenities) {
		this.roomAmenities = roomAmenities;
	}

	/**
	 * Writes the fields in the order the Parcel constructor reads them, and passes flags on to
	 * each nested Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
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
		dest.writeParcelable(this.roomImage, flags);
		dest.writeString(this.vendorMerchandiseMessage);
		dest.writeList(this.cancellationPolicy);
		dest.writeList(this.cancellationPenalty);
		dest.writeByte((byte) (this.freeCancel ? 1 : 0));
		dest.writeByte((byte) (this.bookable ? 1 : 0));
		dest.writeString(this.restrictedMsg);
		dest.writeInt(this.roomsLeft);
		dest.writeString(this.roomDesc);
		dest.writeInt(this.maxAdultOccupancy);
		dest.writeInt(this.maxChildOccupancy);
		dest.writeParcelable(this.guatanteeInfo, flags);
		dest.writeParcelable(this.taxRelatedInfo, flags);
		dest.writeString(this.supplier);
		dest.writeList(this.vapList);
		dest.writeList(this.multiRoomImages);
		dest.writeParcelable(this.extraCharges, flags);

		// A null guaranteeItems is written as an empty list, so the reader finds a list at this
		// position either way and rebuilds it as an empty list.
		if (this.guaranteeItems == null) {
			ArrayList<GuaranteeInfosItem> temp = new ArrayList<>();
			dest.writeList(temp);
		} else {
			dest.writeList(this.guaranteeItems);
		}

		dest.writeString(this.roomName);
	}

    /**
     * Same assignment as the ArrayList overload above, but it accepts any List implementation.
     */
    public void setRoomAmenities(List<HotelEntirePropertyRoomsAmenities> roomAmenities) {
        this.roomAmenities = roomAmenities;
    }

    /**
     * Widens the stored float to double; precision stays that of float, so 0.1f comes back as
     * about 0.10000000149.
     */
    public double getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(float serviceTax) {
		this.serviceTax = serviceTax;
	}

	public double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public double getTotalBasePrice() {
		return totalBasePrice;
	}

	public void setTotalBasePrice(float totalBasePrice) {
		this.totalBasePrice = totalBasePrice;
	}

	/**
	 * Can return null, like availability, because the field is boxed and is not carried through a
	 * Parcel.
	 */
	public Integer getMaxOccupancy() {
		return maxOccupancy;
	}

	public void setMaxOccupancy(Integer maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}

	public List<String> getInclusions() {
		return inclusions;
	}

	public void setInclusions(List<String> inclusions) {
		this.inclusions = inclusions;
	}

	public String getRatePlanType() {
		return ratePlanType;
	}

	public void setRatePlanType(String ratePlanType) {
		this.ratePlanType = ratePlanType;
	}

	public List<HotelEntirePropertyRoomsAmenities> getRoomAmenities() {
		return this.roomAmenities;
	}

	public boolean isFreeCancel() {
		return freeCancel;
	}

	public void setFreeCancel(boolean freeCancel) {
		this.freeCancel = freeCancel;
	}

	public ArrayList<CancellationPenalty> getCancellationPenalty() {
		return cancellationPenalty;
	}

	public void setCancellationPenalty(ArrayList<CancellationPenalty> cancellationPenalty) {
		this.cancellationPenalty = cancellationPenalty;
	}

	public ArrayList<String> getCancellationPolicy() {
		return cancellationPolicy;
	}

	public void setCancellationPolicy(ArrayList<String> cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}

	/**
	 * Another name for cancellationPolicy; this setter and setCancellationPolicy overwrite the
	 * same field.
	 */
	public void setCancellationPolicyArrayList(ArrayList<String> cancellationPolicyArrayList) {
		this.cancellationPolicy = cancellationPolicyArrayList;
	}

	/**
	 * Returns the same list object as getCancellationPolicy.
	 */
	public ArrayList<String> getCancellationPolicyArrayList() {
		return cancellationPolicy;
	}

	public String getRatePlanId() {
		return ratePlanId;
	}

	public void setRatePlanId(String ratePlanId) {
		this.ratePlanId = ratePlanId;
	}

	public List<String> getAmenities() {
		return amenities;
	}

	public void setAmenities(List<String> amenities) {
		this.amenities = amenities;
	}

	public String getRoomTypeId() {
		return roomTypeId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	/**
	 * getRoomId and setRoomId read and write roomTypeId; no separate room id field exists.
	 */
	public String getRoomId() {
		return roomTypeId;
	}

	public void setRoomId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public HotelImageDetails getRoomImage() {
		return roomImage;
	}

	public void setRoomImage(HotelImageDetails roomImage) {
		this.roomImage = roomImage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<String> getOffers() {
		return offers;
	}

	public void setOffers(List<String> offers) {
		this.offers = offers;
	}

	/**
	 * Null when the JSON had no availability key, and always null after a Parcel round trip, since
	 * the field is never written.
	 */
	public Integer getAvailability() {
		return availability;
	}

	public void setAvailability(Integer availability) {
		this.availability = availability;
	}

	public float getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(float sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	public void setTotalRoomPrice(float totalRoomPrice) {
		this.totalRoomPrice = totalRoomPrice;
	}

	public float getTotalRoomPrice() {
		return totalRoomPrice;
	}

	public float getStrikeOffPrice() {
		return strikeOffPrice;
	}

	public void setStrikeOffPrice(float strikeOffPrice) {
		this.strikeOffPrice = strikeOffPrice;
	}

	public String getFormattedPrice() {
		return formattedPrice;
	}

	public void setFormattedPrice(String formattedPrice) {
		this.formattedPrice = formattedPrice;
	}

	public String getFmtStrikeOffPrice() {
		return fmtStrikeOffPrice;
	}

	public void setFmtStrikeOffPrice(String fmtStrikeOffPrice) {
		this.fmtStrikeOffPrice = fmtStrikeOffPrice;
	}

	public String getFmtTotalBasePrice() {
		return fmtTotalBasePrice;
	}

	public void setFmtTotalBasePrice(String fmtTotalBasePrice) {
		this.fmtTotalBasePrice = fmtTotalBasePrice;
	}

	public String getFreeCancellationDateText() {
		return freeCancellationDateText;
	}

	public void setFreeCancellationDateText(String freeCancellationDateText) {
		this.freeCancellationDateText = freeCancellationDateText;
	}

	public String getVendorMerchandiseMessage() {
		return vendorMerchandiseMessage;
	}

	public void setVendorMerchandiseMessage(String vendorMerchandiseMessage) {
		this.vendorMerchandiseMessage = vendorMerchandiseMessage;
	}

	public String getRestrictedMsg() {
		return restrictedMsg;
	}

	public void setRestrictedMsg(String restrictedMsg) {
		this.restrictedMsg = restrictedMsg;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public boolean isBookable() {
		return bookable;
	}

	public void setBookable(boolean bookable) {
		this.bookable = bookable;
	}

	/**
	 * Defaults to 0 when the JSON omits it, so 0 cannot tell "none left" apart from "not sent".
	 */
	public int getRoomsLeft() {
		return roomsLeft;
	}

	public void setRoomsLeft(int roomsLeft) {
		this.roomsLeft = roomsLeft;
	}

	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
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

	public GuatanteeInfo getGuatanteeInfo() {
		return guatanteeInfo;
	}

	public void setGuatanteeInfo(GuatanteeInfo guatanteeInfo) {
		this.guatanteeInfo = guatanteeInfo;
	}

	public TaxRelatedInfo getTaxRelatedInfo() {
		return taxRelatedInfo;
	}

	public void setTaxRelatedInfo(TaxRelatedInfo taxRelatedInfo) {
		this.taxRelatedInfo = taxRelatedInfo;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public List<String> getVapList() {
		return vapList;
	}

	public void setVapList(List<String> vapList) {
		this.vapList = vapList;
	}

	public ArrayList<MultiRoomImages> getMultiRoomImages() {
		return multiRoomImages;
	}

	public void setMultiRoomImages(ArrayList<MultiRoomImages> multiRoomImages) {
		this.multiRoomImages = multiRoomImages;
	}

	/**
	 * May be null after Gson when the guaranteeInfos key is absent, but never null after
	 * unparcelling, because the constructor creates the list before reading.
	 */
	public ArrayList<GuaranteeInfosItem> getGuaranteeItems() {
		return guaranteeItems;
	}

	public void setGuaranteeItems(ArrayList<GuaranteeInfosItem> guaranteeItems) {
		this.guaranteeItems = guaranteeItems;
	}

	/**
	 * Can be null; writeParcelable and readParcelable carry a null through unchanged.
	 */
	public ExtraCharges getExtraCharges() {
		return extraCharges;
	}

	public void setExtraCharges(ExtraCharges extraCharges) {
		this.extraCharges = extraCharges;
	}

}
