/*
 * Describes one room offer of a hotel. Gson fills it from JSON, and it is passed between Android
 * components as a Parcelable. A Parcel is read back strictly in sequence, so writeToParcel and the
 * Parcel constructor must handle fields in the same order. Only some fields cross a parcel.
 * Amenities, totalTax, serviceTax, totalBasePrice, discount, description, maxOccupancy,
 * availability, fmtStrikeOffPrice, fmtTotalBasePrice and formattedPrice are never written, so an
 * unparceled copy holds null or zero for them.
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

public class HotelRoomTypeDetails implements Parcelable{

	@SerializedName("bookable")
	private boolean bookable;

	/**
	 * The key "guatanteeInfo" holds a single GuatanteeInfo object. The key "guaranteeInfos" below
	 * holds a list of GuaranteeInfosItem. The two are decoded and parceled separately.
	 */
	@SerializedName("guatanteeInfo")
	private GuatanteeInfo guatanteeInfo;

	@SerializedName("restrictedMsg")
	private String restrictedMsg;

	@SerializedName("rooms")
	private ArrayList<Rooms> rooms;

	@SerializedName("guaranteeInfos")
	private ArrayList<GuaranteeInfosItem> guaranteeItems;

	@SerializedName("roomName")
	private String roomName;
	@SerializedName("taxRelatedInfo")
	private TaxRelatedInfo taxRelatedInfo;
	@SerializedName("supplier")
	private String supplier;
	/**
	 * Filled from the JSON key "vap", and parceled as a list of strings.
	 */
	@SerializedName(value = "vap")
	private List<String> vapList;
	private String roomTypeId;
	private List<String> amenities;
	/**
	 * Prices are kept as float. getTotalTax, getServiceTax and getTotalBasePrice widen them to
	 * double on return, so a stored 0.1f comes back as 0.10000000149011612.
	 */
	private float totalTax;
	private float serviceTax;
	private float totalBasePrice;
	private int discount;
	private float strikeOffPrice;
	private ExtraCharges extraCharges;	
	private String description;
	/**
	 * Integer rather than int, so both stay null until set. They are not parceled, so they are
	 * null again after unparceling, while maxAdultOccupancy and maxChildOccupancy are parceled as
	 * ints.
	 */
	private Integer maxOccupancy;
	private Integer availability;	
	private float totalRoomPrice;
	private String fmtStrikeOffPrice;
	private String fmtTotalBasePrice;
	/**
	 * Crosses a parcel as a byte, 1 for true and 0 for false.
	 */
	private boolean freeCancel;
	private String freeCancellationDateText;
	

	/**
	 * Reached through two accessor pairs, getCancellationPolicy/setCancellationPolicy and
	 * getCancellationPolicyArrayList/setCancellationPolicyArrayList, which all share this one
	 * list.
	 */
	private ArrayList<String>  cancellationPolicy;
	private String vendorMerchandiseMessage;
	private String ratePlanId;
	private String ratePlanType;

	/**
	 * Uses roomDesc, which is declared further down. Java lets a method use a field declared after
	 * it.
	 */
	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}

	private float sellingPrice;
	private List<String> inclusions;
	private String formattedPrice;
	private String name;
	private List<String> offers;
	/**
	 * Its setter accepts only an ArrayList, though the getter returns a List.
	 */
	private List<HotelEntirePropertyRoomsAmenities> roomAmenities;
	private int maxAdultOccupancy;
	private int maxChildOccupancy;
	private int roomsLeft;
	private String roomDesc;
	private ArrayList<MultiRoomImages> multiRoomImages;
	private HotelImageDetails roomImage;
	private ArrayList<CancellationPenalty> cancellationPenalty;
	private String currency;
	
	
	public String getFreeCancellationDateText() {
		return freeCancellationDateText;
	}

	public void setFreeCancellationDateText(String freeCancellationDateText) {
		this.freeCancellationDateText = freeCancellationDateText;
	}

	public String getFmtTotalBasePrice() {
		return fmtTotalBasePrice;
	}

	public void setFmtTotalBasePrice(String fmtTotalBasePrice) {
		this.fmtTotalBasePrice = fmtTotalBasePrice;
	}

	/**
	 * Rebuilds an instance from a parcel produced by writeToParcel. When in is null nothing is
	 * read, and every field keeps its default: null for objects, 0 for numbers and false for
	 * booleans. Each nested Parcelable is read with its own class's loader so the Parcel can
	 * instantiate it.
	 */
	public HotelRoomTypeDetails(Parcel in) {
		if (in != null) {
			roomTypeId = in.readString();
			freeCancellationDateText = in.readString();
			ratePlanId = in.readString();
			ratePlanType =in.readString();
			name=in.readString();
			// The assignment inside the call creates the target list and hands it to readList in
			// one step. Each list field read this way is therefore a new, non-null ArrayList after
			// reading, whatever was written.
			in.readList((inclusions=new ArrayList<String>()), String.class.getClassLoader());
			in.readList((roomAmenities=new ArrayList<HotelEntirePropertyRoomsAmenities>()), HotelEntirePropertyRoomsAmenities.class.getClassLoader());
			in.readList((offers=new ArrayList<String>()), String.class.getClassLoader());
			sellingPrice=in.readFloat();
			totalRoomPrice=in.readFloat();
			strikeOffPrice = in.readFloat();
			currency = in.readString();
			roomImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
			vendorMerchandiseMessage =in.readString();
			in.readList((cancellationPolicy=new ArrayList<String>()), String.class.getClassLoader());
			in.readList((cancellationPenalty=new ArrayList<CancellationPenalty>()), CancellationPenalty.class.getClassLoader());
			// Only a byte equal to 1 reads as true. writeToParcel writes only 0 or 1, so bookable
			// true goes out as 1 and comes back true.
			freeCancel = in.readByte() == 1;
			bookable = in.readByte() == 1;
			restrictedMsg = in.readString();
			roomsLeft = in.readInt();
			roomDesc = in.readString();
			maxAdultOccupancy = in.readInt();
			maxChildOccupancy = in.readInt();
			guatanteeInfo = in.readParcelable(GuatanteeInfo.class.getClassLoader());
			taxRelatedInfo = in.readParcelable(TaxRelatedInfo.class.getClassLoader());
			supplier = in.readString();
			in.readList((vapList=new ArrayList<String>()), String.class.getClassLoader());
			in.readList((multiRoomImages=new ArrayList<MultiRoomImages>()), MultiRoomImages.class.getClassLoader());	
			extraCharges = in.readParcelable(ExtraCharges.class.getClassLoader());
			// Both lists are created before the reads so readList has somewhere to put elements.
			// They are read in the same order as the last two list writes in writeToParcel.
			guaranteeItems = new ArrayList<>();
			rooms = new ArrayList<>();
			in.readList(guaranteeItems, GuaranteeInfosItem.class.getClassLoader());
			in.readList(rooms, Rooms.class.getClassLoader());
			roomName = in.readString();
		}
	}
	/**
	 * Android finds this field by the name CREATOR when unparceling. createFromParcel delegates to
	 * the constructor, and newArray only allocates an array of the given size filled with nulls.
	 */
	public static final Parcelable.Creator<HotelRoomTypeDetails> CREATOR =
			new Parcelable.Creator<HotelRoomTypeDetails>() {

				public HotelRoomTypeDetails createFromParcel(Parcel source) {
					return new HotelRoomTypeDetails(source);
				}

				public HotelRoomTypeDetails[] newArray(int size) {
					return new HotelRoomTypeDetails[size];
				}
			};
	/**
	 * Returns 0, declaring that no file descriptors are among the written contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the parceled subset in the exact order the constructor reads it. A new field needs a
	 * write here and a read at the same position in the constructor. For example, a new string
	 * written before roomName but read after it would make roomName read that string instead.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(roomTypeId);
		dest.writeString(freeCancellationDateText);
		dest.writeString(ratePlanId);
		dest.writeString(ratePlanType);
		dest.writeString(name);
		dest.writeList(inclusions);
		dest.writeList(roomAmenities);
		dest.writeList(offers);
		dest.writeFloat(sellingPrice);
		dest.writeFloat(totalRoomPrice);
		dest.writeFloat(strikeOffPrice);
		dest.writeString(currency);
		// Nested Parcelables get the caller's flags passed through to their own writeToParcel.
		dest.writeParcelable(roomImage,flags);
		dest.writeString(vendorMerchandiseMessage);
		dest.writeList(cancellationPolicy);
		dest.writeList(cancellationPenalty);
		dest.writeByte((byte) (freeCancel ? 1 : 0));
		dest.writeByte((byte) (bookable ? 1 : 0));
		dest.writeString(restrictedMsg);
		dest.writeInt(roomsLeft);
		dest.writeString(roomDesc);
		dest.writeInt(maxAdultOccupancy);
		dest.writeInt(maxChildOccupancy);
		dest.writeParcelable(guatanteeInfo,flags);
		dest.writeParcelable(taxRelatedInfo,flags);
		dest.writeString(supplier);
		dest.writeList(vapList);
		dest.writeList(multiRoomImages);
		dest.writeParcelable(extraCharges,flags);
        // A null guaranteeItems or rooms is written as an empty list. After a round trip both
        // fields are therefore empty ArrayLists, not null.
        if (guaranteeItems == null){
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        }else{
            dest.writeList(guaranteeItems);
        }
        if (rooms == null){
            dest.writeList(new ArrayList<Rooms>());
        }else{
            dest.writeList(rooms);
        }
        dest.writeString(roomName);
	}
	public ArrayList<String> getCancellationPolicy() {
		return cancellationPolicy;
	}
	public ArrayList<String> getCancellationPolicyArrayList() {
		return cancellationPolicy;
	}
	public void setCancellationPolicy(ArrayList<String> cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}
	public void setCancellationPolicyArrayList(ArrayList<String> cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}	

	public String getRoomTypeId() {
		return roomTypeId;
	}

	/**
	 * Same field as getRoomTypeId, and setRoomId writes the same field as setRoomTypeId.
	 */
	public String getRoomId() {
		return roomTypeId;
	}

	public void setRoomId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}


	public List<String> getAmenities() {
		return amenities;
	}

	public void setAmenities(List<String> amenities) {
		this.amenities = amenities;
	}

	public double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}

	public double getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(float serviceTax) {
		this.serviceTax = serviceTax;
	}

	public double getTotalBasePrice() {
		return totalBasePrice;
	}

	public void setTotalBasePrice(float totalBasePrice) {
		this.totalBasePrice = totalBasePrice;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public float getStrikeOffPrice() {
		return strikeOffPrice;
	}

	public void setStrikeOffPrice(float strikeOffPrice) {
		this.strikeOffPrice = strikeOffPrice;
	}

	/**
	 * This class has no setter for extraCharges. It is set only by JSON decoding or by the Parcel
	 * constructor.
	 */
	public ExtraCharges getExtraCharges() {
		return extraCharges;
	}	

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getMaxOccupancy() {
		return maxOccupancy;
	}

	public void setMaxOccupancy(Integer maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}

	public Integer getAvailability() {
		return availability;
	}

	public void setAvailability(Integer availability) {
		this.availability = availability;
	}

	public float getTotalRoomPrice() {
		return totalRoomPrice;
	}

	public void setTotalRoomPrice(float totalRoomPrice) {
		this.totalRoomPrice = totalRoomPrice;
	}

	public String getFmtStrikeOffPrice() {
		return fmtStrikeOffPrice;
	}

	public void setFmtStrikeOffPrice(String fmtStrikeOffPrice) {
		this.fmtStrikeOffPrice = fmtStrikeOffPrice;
	}

	public boolean isFreeCancel() {
		return freeCancel;
	}



	public void setFreeCancel(boolean freeCancel) {
		this.freeCancel = freeCancel;
	}

	public String getVendorMerchandiseMessage() {
		return vendorMerchandiseMessage;
	}

	public void setVendorMerchandiseMessage(String vendorMerchandiseMessage) {
		this.vendorMerchandiseMessage = vendorMerchandiseMessage;
	}

	public String getRatePlanId() {
		return ratePlanId;
	}

	public void setRatePlanId(String ratePlanId) {
		this.ratePlanId = ratePlanId;
	}

	public String getRatePlanType() {
		return ratePlanType;
	}

	public void setRatePlanType(String ratePlanType) {
		this.ratePlanType = ratePlanType;
	}

	public float getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(float sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	public List<String> getInclusions() {
		return inclusions;
	}

	public void setInclusions(List<String> inclusions) {
		this.inclusions = inclusions;
	}

	public String getFormattedPrice() {
		return formattedPrice;
	}

	public void setFormattedPrice(String formattedPrice) {
		this.formattedPrice = formattedPrice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getOffers() {
		return offers;
	}

	public void setOffers(List<String> offers) {
		this.offers = offers;
	}

	public List<HotelEntirePropertyRoomsAmenities> getRoomAmenities() {
		return roomAmenities;
	}
	public void setRoomAmenities(ArrayList<HotelEntirePropertyRoomsAmenities> roomAmenities) {
		this.roomAmenities = roomAmenities;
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
	public int getRoomsLeft() {
		return roomsLeft;
	}
	public void setRoomsLeft(int roomsLeft) {
		this.roomsLeft = roomsLeft;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public HotelImageDetails getRoomImage() {
		return roomImage;
	}

	public void setRoomImage(HotelImageDetails roomImage) {
		this.roomImage = roomImage;
	}


	public ArrayList<CancellationPenalty> getCancellationPenalty() {
		return cancellationPenalty;
	}


	public void setCancellationPenalty(ArrayList<CancellationPenalty> cancellationPenalty) {
		this.cancellationPenalty = cancellationPenalty;
	}
	public boolean isBookable() {
		return bookable;
	}
	public void setBookable(boolean bookable) {
		this.bookable = bookable;
	}

	public String getRestrictedMsg() {
		return restrictedMsg;
	}

	public void setRestrictedMsg(String restrictedMsg) {
		this.restrictedMsg = restrictedMsg;
	}
	/**
	 * Decoded from the JSON key "rooms". A copy rebuilt from a parcel always holds a list here,
	 * empty if the source had none.
	 */
	public ArrayList<Rooms> getRooms() {
		return rooms;
	}


	public void setRooms(ArrayList<Rooms> rooms) {
		this.rooms = rooms;
	}


	/**
	 * No setter exists here. The list comes from the JSON key "guaranteeInfos" or from the parcel,
	 * and is a non-null list after unparceling.
	 */
	public ArrayList<GuaranteeInfosItem> getGuaranteeItems() {
		return guaranteeItems;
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

	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	/**
	 * Parceled with writeList, so its elements must be values a Parcel can write, and they are
	 * read back with MultiRoomImages' class loader.
	 */
	public ArrayList<MultiRoomImages> getMultiRoomImages() {
		return multiRoomImages;
	}
	public void setMultiRoomImages(ArrayList<MultiRoomImages> multiRoomImages) {
		this.multiRoomImages = multiRoomImages;
	}
}
