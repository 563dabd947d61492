/*
 * Represents one hotel from a search response and carries it through three separate mappings. Gson
 * fills it from JSON by @SerializedName keys, ORMLite stores it in the HotelSearchResults table
 * under the column names in DatabaseTableFields, and writeToParcel plus the Parcel constructor
 * move it between Android components. Each mapping covers a different subset of fields, so a value
 * can survive one path and be lost on another. The Parcel constructor must read exactly the
 * sequence that writeToParcel writes. The no-argument constructor gives ORMLite and Gson an
 * instance whose lists start non-null.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The domain class containing hotel search data for one single hotel.
 */
@DatabaseTable(tableName = "HotelSearchResults")
public class HotelSearchResultsData implements Parcelable,Responsible{

	/**
	 * JSON-only list; the database sees it only through the category column derived in
	 * getCategoryItem, and the Parcel carries it as the last list written.
	 */
	@SerializedName("category")
	private ArrayList<String> categoryList;

	/**
	 * Set from JSON only; it is neither a column nor written to the Parcel, so instances loaded
	 * from the table or rebuilt from a Parcel have it null.
	 */
	@SerializedName("extras")
	private List<String> extrasList;

	public List<String> getExtrasList() {
		return extrasList;
	}

	public void setExtrasList(List<String> extrasList) {
		this.extrasList = extrasList;
	}

	@SerializedName("freeCancel")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_FREE_CANCEL)
	private boolean freeCancel;
    /**
     * Stored in the table but not written to the Parcel, so an instance rebuilt from a Parcel
     * reads 0 here.
     */
    @SerializedName("earnECash")
    @DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_EARNED_ECASH)
	private float earnECash;

    /**
     * Lazy ORMLite collections: ORMLite assigns them on objects it loads and queries the child
     * table when they are iterated. This needs HotelInclusions and HotelAmenities to declare a
     * foreign field back to this class. They are not parceled, so they are null on Parcel copies.
     */
    @ForeignCollectionField(eager = false)
	ForeignCollection<HotelInclusions> inclusionsList;
    @ForeignCollectionField(eager = false)
	ForeignCollection<HotelAmenities> amenitiesList;

	public ForeignCollection<HotelInclusions> getInclusionsList() {
		return inclusionsList;
	}

	public void setInclusionsList(ForeignCollection<HotelInclusions> inclusionsList) {
		this.inclusionsList = inclusionsList;
	}

	public ForeignCollection<HotelAmenities> getAmenitiesList() {
		return amenitiesList;
	}

	public void setAmenitiesList(ForeignCollection<HotelAmenities> amenitiesList) {
		this.amenitiesList = amenitiesList;
	}

	public void setFreeCancel(boolean freeCancel) {
		this.freeCancel = freeCancel;
	}

    public float getEarnECash() {
        return earnECash;
    }

    public void setEarnECash(float earnECash) {
        this.earnECash = earnECash;
    }

    public float getHotelDistance() {
		return hotelDistance;
	}

	public void setHotelDistance(float hotelDistance) {
		this.hotelDistance = hotelDistance;
	}

	/**
	 * JSON key is distance; the value is carried in both the table and the Parcel.
	 */
	@SerializedName("distance")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_DISTANCE)
	private float hotelDistance;


	public boolean isFreeCancel() {
		return freeCancel;
	}

	/**
	 * JSON-only and parceled, but not a column, so a row reloaded from the table has it null.
	 */
	@SerializedName("lastMinuteDeal")
	private String lastMinuteDeal;

	public String getLastMinuteDeal() {
		return lastMinuteDeal;
	}

	public void setLastMinuteDeal(String lastMinuteDeal) {
		this.lastMinuteDeal = lastMinuteDeal;
	}

	/**
	 * Comes from JSON and is parceled, but it is not the database column; that role belongs to
	 * specialOfferText.
	 */
	@SerializedName("specialOffers")
	private List<String> specialOffersList;

	public List<String> getSpecialOffersList() {
		return specialOffersList;
	}

	public void setSpecialOffersList(List<String> specialOffersList) {
		this.specialOffersList = specialOffersList;
	}

	/**
	 * Database-only column; nothing here fills it from specialOffersList, so it stays null unless
	 * set explicitly.
	 */
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_SPECIAL_OFFERS)
	private String specialOfferText;

	public String getSpecialOfferText() {
		return specialOfferText;
	}

	public void setSpecialOfferText(String specialOfferText) {
		this.specialOfferText = specialOfferText;
	}

	@SerializedName("noOfReviews")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_NO_REVIEWS)
	private int noOfReviews;

	public int getNoOfReviews() {
		return noOfReviews;
	}

	public void setNoOfReviews(int noOfReviews) {
		this.noOfReviews = noOfReviews;
	}

	public ArrayList<String> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<String> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * useGetSet makes ORMLite read and write this column through getCategoryItem and
	 * setCategoryItem rather than through the field, so the stored value is whatever the getter
	 * derives.
	 */
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_CATEGORY, useGetSet = true)
	private String categoryItem;

	/**
	 * The unique hotel id for each hotel
	 */
	@SerializedName("hotelId")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_HOTEL_ID)
	private String hotelId;

	public void setCategoryItem(String category) {
		this.categoryItem = category;
	}

	/**
	 * Prefers an explicit categoryItem. When CommonUtils.isNullOrEmpty holds for it, the getter
	 * falls back to the first entry of categoryList, and to the empty string when the list also
	 * fails that check. Example: categoryItem null and categoryList ["Budget", "Family"] yields
	 * "Budget", which ORMLite then writes to the category column.
	 */
	public String getCategoryItem() {
		return CommonUtils.isNullOrEmpty(categoryItem) ? (CommonUtils.isNullOrEmpty(categoryList) ? "" : categoryList.get(0)) : categoryItem;
	}

	/**
	 * The name of each hotel
	 */
	@SerializedName("name")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_HOTEL_NAME)
	private String hotelName;

	/**
	 * Serial no trivially represents to the index at which each hotel appears
	 */
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_SL_NO, generatedId = true)
	private int slNo;

	/**
	 * JSON object only; the table keeps imageUrl instead and nothing here derives one from the
	 * other. The Parcel carries it through HotelImageInfo's own Parcelable form.
	 */
	@SerializedName("image")
	private HotelImageInfo hotelImageInfo;

	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IMAGE_URL)
	private String imageUrl;

	@SerializedName("locationName")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_HOTEL_LOCATION)
	private String location;

	/**
	 * Coordinates stay strings in JSON, the table and the Parcel alike; nothing here parses them
	 * into numbers.
	 */
	@SerializedName("latitude")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_HOTEL_LATITUDE)
	private String latitude;

	@SerializedName("longitude")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_HOTEL_LONGITUDE)
	private String longitude;

	@SerializedName("yatraSelectRating")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_YATRA_SELECT_RATING)
	private float yatraSelectRating;

	@SerializedName("isYatraSelect")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_YATRA_SELECT)
	private boolean isYatraSelect;

	@SerializedName("comfortRating")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_COMFORT_RATING)
	private float comfortRating;

	@SerializedName("displayPrice")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_DISPLAY_PRICE)
	private float displayPrice;

	@SerializedName("isAvailable")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_AVAILABLE)
	private boolean isAvailable;

	@SerializedName("isAgency")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_AGENCY)
	private boolean isAgency;

    @DatabaseField(columnName = HotelSearchResultsData.DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_FREE_BREAKFAST)
    private boolean isFreeBreakfast;

    @DatabaseField(columnName = HotelSearchResultsData.DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_FREE_WIFI)
    private boolean isFreeWifi;

	@SerializedName("isFeatured")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_FEATURED_HOTEL)
	private boolean isFeaturedHotel;

	@SerializedName("strikeOffPrice")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_STRIKE_OFF_PRICE)
	private float strikeOffPrice;

	@SerializedName("reviewRating")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_REVIEW_RATING)
	private float reviewRating;

	/**
	 * JSON-only fields; both are parceled but neither has a column.
	 */
	@SerializedName("vendorMerchandiseMessage")
	private String vendorMerchandiseMessage;

	@SerializedName("merchandiseApplicable")
	private boolean merchandiseApplicable;

	/**
	 * JSON key roomsCount is stored in the totalBedrooms column.
	 */
	@SerializedName("roomsCount")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_TOTAL_BEDROOMS)
	private int totalBedrooms;

	public String getVendorMerchandiseMessage() {
		return vendorMerchandiseMessage;
	}

	public void setVendorMerchandiseMessage(String vendorMerchandiseMessage) {
		this.vendorMerchandiseMessage = vendorMerchandiseMessage;
	}

	public boolean isMerchandiseApplicable() {
		return merchandiseApplicable;
	}

	public void setMerchandiseApplicable(boolean merchandiseApplicable) {
		this.merchandiseApplicable = merchandiseApplicable;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isFeaturedHotel() {
		return isFeaturedHotel;
	}

	public void setFeaturedHotel(boolean isFeaturedHotel) {
		this.isFeaturedHotel = isFeaturedHotel;
	}

	public float getStrikeOffPrice() {
		return strikeOffPrice;
	}

	public void setStrikeOffPrice(float strikeOffPrice) {
		this.strikeOffPrice = strikeOffPrice;
	}

	public float getReviewRating() {
		return reviewRating;
	}

	public void setReviewRating(float reviewRating) {
		this.reviewRating = reviewRating;
	}

	/**
	 * transient makes Gson skip it, and it has no column and no Parcel slot, so selection resets
	 * to false on every copy; toString still prints it.
	 */
	private transient boolean isSelected = false;

	/**
	 * The JSON key location holds this integer id, while the location string field comes from
	 * locationName; the two keys must not be swapped.
	 */
	@SerializedName("location")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_LOCATION_ID)
	private int location_id;


    /**
     * JSON-only integer lists; both are parceled but neither is stored in the table.
     */
    @SerializedName("hotelsWith")
    private List<Integer> hotelsWith;

    @SerializedName("hotelAmenities")
    private List<Integer> amenityList;

    public List<Integer> getAmenityList() {
        return amenityList;
    }

    public void setAmenityList(List<Integer> amenityList) {
        this.amenityList = amenityList;
    }

    public List<Integer> getHotelsWith() {
        return hotelsWith;
    }

    public void setHotelsWith(List<Integer> hotelsWith) {
        this.hotelsWith = hotelsWith;
    }

    public static class DatabaseTableFields {
		
		public static final String HOTEL_SEARCH_RESULTS_SL_NO = "SlNo";

		public static final String HOTEL_SEARCH_RESULTS_HOTEL_ID = "HotelId";
		
		public static final String HOTEL_SEARCH_RESULTS_HOTEL_NAME = "HotelName";
		
		public static final String HOTEL_SEARCH_RESULTS_HOTEL_LOCATION = "LocationName";

		public static final String HOTEL_SEARCH_RESULTS_CATEGORY = "category";
		
		public static final String HOTEL_SEARCH_RESULTS_HOTEL_LATITUDE = "Latitude";
		
		public static final String HOTEL_SEARCH_RESULTS_HOTEL_LONGITUDE = "Longitude";
		
		public static final String HOTEL_SEARCH_RESULTS_YATRA_SELECT_RATING = "YatraSelectRating";
		
		public static final String HOTEL_SEARCH_RESULTS_IS_YATRA_SELECT = "IsYatraSelect";
		
		public static final String HOTEL_SEARCH_RESULTS_COMFORT_RATING = "ComfortRating";
		
		public static final String HOTEL_SEARCH_RESULTS_DISPLAY_PRICE = "DisplayPrice";

        public static final String HOTEL_SEARCH_RESULTS_IS_FREE_CANCEL = "IsFreeCancel";
		
		public static final String HOTEL_SEARCH_RESULTS_IS_AVAILABLE = "IsAvailable";

		public static final String HOTEL_SEARCH_RESULTS_IS_AGENCY = "IsAgency";
		
		public static final String HOTEL_SEARCH_RESULTS_IS_FEATURED_HOTEL = "IsFeatured";
		
		public static final String HOTEL_SEARCH_RESULTS_IMAGE_URL = "ImageUrl";
		
		public static final String HOTEL_SEARCH_RESULTS_REVIEW_RATING = "ReviewRating";
		
		public static final String HOTEL_SEARCH_RESULTS_STRIKE_OFF_PRICE = "StrikeOffPrice";
		
		public static final String HOTEL_SEARCH_RESULTS_IS_SELECTED = "IsSelected";

        public static final String HOTEL_SEARCH_RESULTS_SPECIAL_OFFERS = "SpecialOffer";

        public static final String HOTEL_SEARCH_RESULTS_LOCATION_ID = "LocationId";

        public static final String HOTEL_SEARCH_RESULTS_EARNED_ECASH = "earnECash";

        public static final String HOTEL_SEARCH_RESULTS_DISTANCE = "Distance";

        public static final String HOTEL_SEARCH_RESULTS_TOTAL_BEDROOMS = "totalBedrooms";

        public static final String HOTEL_SEARCH_RESULTS_IS_FREE_BREAKFAST = "IsFreeBreakfast";

        public static final String HOTEL_SEARCH_RESULTS_IS_FREE_WIFI = "IsFreeWifi";

        public static final String HOTEL_SEARCH_RESULTS_NO_REVIEWS = "NoReviews";

        public static final String HOTEL_SEARCH_RESULTS_ROOMS_LEFT = "room_left";

        public static final String HOTEL_SEARCH_RESULTS_INSTANT_BOOK = "instantBook";

        public static final String HOTEL_SEARCH_RESULTS_IS_SHORTLISTED = "is_hotel_shortlisted";

        public static final String HOTEL_SEARCH_RESULTS_PROPERTY_TYPE = "propertyType";
	}

	/**
	 * Kept as a string in JSON, the table and the Parcel.
	 */
	@SerializedName("roomsLeft")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_ROOMS_LEFT)
	private String roomsLeft;

	public String getRoomsLeft() {
		return roomsLeft;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public void setRoomsLeft(String roomsLeft) {
		this.roomsLeft = roomsLeft;
	}

	/**
	 * JSON-only; parceled but not stored in the table.
	 */
	@SerializedName("priceType")
	private String  priceType;

	@SerializedName("instantBook")
    @DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_INSTANT_BOOK)
	private boolean isInstantBook;

	public boolean isInstantBook() {
		return isInstantBook;
	}

	public void setIsInstantBook(boolean isInstantBook) {
		this.isInstantBook = isInstantBook;
	}

	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_IS_SHORTLISTED)
	private int isHotelShortlised ;

	@SerializedName("propertyType")
	@DatabaseField(columnName = DatabaseTableFields.HOTEL_SEARCH_RESULTS_PROPERTY_TYPE)
	private String propertyType;

	/**
	 * JSON-only; parceled but without a column.
	 */
	@SerializedName("ecashDiscount")
	private int ecashDiscount;

	public int getTotalBedrooms() {
		return totalBedrooms;
	}

	public void setTotalBedrooms(int totalBedrooms) {
		this.totalBedrooms = totalBedrooms;
	}

	public int getIsHotelShortlised() {
		return isHotelShortlised;
	}

	public void setIsHotelShortlised(int isHotelShortlised) {

		this.isHotelShortlised = isHotelShortlised;
	}
	
	public HotelImageInfo getHotelImageInfo() {
		return hotelImageInfo;
	}

	public void setHotelImageInfo(HotelImageInfo hotelImageInfo) {
		this.hotelImageInfo = hotelImageInfo;
	}
	
	public float getComfortRating() {
		return comfortRating;
	}

	public void setComfortRating(float comfortRating) {
		this.comfortRating = comfortRating;
	}

	public float getDisplayPrice() {
		return displayPrice;
	}

	public void setDisplayPrice(float displayPrice) {
		this.displayPrice = displayPrice;
	}


	public boolean isAvailable() {
		return isAvailable;
	}

	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public boolean isAgency() {
		return isAgency;
	}

    public boolean isFreeBreakfast() {
        return isFreeBreakfast;
    }

    public void setIsFreeBreakfast(boolean isFreeBreakfast) {
        this.isFreeBreakfast = isFreeBreakfast;
    }

    public boolean isFreeWifi() {
        return isFreeWifi;
    }

    public void setIsFreeWifi(boolean isFreeWifi) {
        this.isFreeWifi = isFreeWifi;
    }


	public void setAgency(boolean isAgency) {
		this.isAgency = isAgency;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public boolean isYatraSelect() {
		return isYatraSelect;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getLocationId() {
		return location_id;
	}

	public void setLocationId(int location_id) {
		this.location_id = location_id;
	}

	public void setYatraSelect(boolean isYatraSelect) {
		this.isYatraSelect = isYatraSelect;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	/**
	 * generatedId lets the database assign slNo on insert, and ORMLite sets it on the object after
	 * create. It is also parceled, so copies keep the row identity.
	 */
	public int getSlNo() {
		return slNo;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}
	
	public void setYatraSelectRating(float yatraSelectRating) {
		this.yatraSelectRating = yatraSelectRating;
	}
	
	public float getYatraSelectRating() {
		return yatraSelectRating;
	}

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

	public int getEcashDiscount() {
		return ecashDiscount;
	}

	public void setEcashDiscount(int ecashDiscount) {
		this.ecashDiscount = ecashDiscount;
	}

	/**
	 * Rebuilds an instance in the exact order writeToParcel wrote it; a mismatch in order or type
	 * shifts every later read and garbles the remaining fields. Fields without a Parcel slot
	 * (location, earnECash, extrasList, categoryItem, isFreeBreakfast, isFreeWifi and the foreign
	 * collections) keep their Java defaults, and isSelected keeps false.
	 */
	public HotelSearchResultsData(Parcel in) {
		slNo = in.readInt();
		hotelId = in.readString();
		hotelName = in.readString();
		// readParcelable needs HotelImageInfo's class loader to find its CREATOR; a null written
		// by writeParcelable reads back as null.
		hotelImageInfo = in.readParcelable(HotelImageInfo.class
				.getClassLoader());
		imageUrl = in.readString();
        location_id = in.readInt();
		latitude = in.readString();
		longitude = in.readString();
        lastMinuteDeal = in.readString();
		yatraSelectRating = in.readFloat();
		// Booleans travel as a byte, 1 for true and 0 for false, matching writeToParcel.
		isYatraSelect = in.readByte() == 1;
		comfortRating = in.readFloat();
        displayPrice = in.readFloat();
        hotelDistance = in.readFloat();

        isAvailable = in.readByte() == 1;
		isAgency = in.readByte() == 1;
		isFeaturedHotel = in.readByte() == 1;
		specialOfferText = in.readString();
		vendorMerchandiseMessage = in.readString();
		merchandiseApplicable = in.readByte() == 1;
		strikeOffPrice = in.readFloat();
		reviewRating = in.readFloat();
		noOfReviews = in.readInt();
        // readList appends into the list it is given, so each list is created fresh just before
        // its read; an empty written list leaves it empty rather than null.
        amenityList = new ArrayList<>();
		in.readList(amenityList, Integer.class.getClassLoader());
        hotelsWith =  new ArrayList<>();
        in.readList(hotelsWith, Integer.class.getClassLoader());
        specialOffersList = new ArrayList<>();
        in.readList(specialOffersList, String.class.getClassLoader());
        freeCancel = in.readByte() == 1;

        isHotelShortlised = in.readInt();
        roomsLeft = in.readString();
        priceType = in.readString();
        propertyType = in.readString();
        totalBedrooms = in.readInt();
        ecashDiscount = in.readInt();
        isInstantBook = in.readByte() == 1;
        categoryList = new ArrayList<>();
        in.readList(categoryList, String.class.getClassLoader());

	}

	/**
	 * ORMLite needs this no-argument constructor to build rows, and Gson uses it too, so keys
	 * absent from the JSON leave these non-null defaults in place. specialOffersList and
	 * extrasList are not initialized here and stay null until set.
	 */
	public HotelSearchResultsData() {
		super();
		hotelImageInfo = new HotelImageInfo();
        amenityList = new ArrayList<>();
        hotelsWith =  new ArrayList<>();
        categoryList = new ArrayList<>();

	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in the order the Parcel constructor reads them; arg1 is passed on to the
	 * nested HotelImageInfo.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(slNo);
		dest.writeString(hotelId);
		dest.writeString(hotelName);
		dest.writeParcelable(hotelImageInfo, arg1);
		dest.writeString(imageUrl);
        dest.writeInt(location_id);
		dest.writeString(latitude);
		dest.writeString(longitude);
        dest.writeString(lastMinuteDeal);
		dest.writeFloat(yatraSelectRating);
		dest.writeByte((byte) (isYatraSelect ? 1 : 0));
		dest.writeFloat(comfortRating);
        dest.writeFloat(displayPrice);
        dest.writeFloat(hotelDistance);
		dest.writeByte((byte) (isAvailable ? 1 : 0));
		dest.writeByte((byte) (isAgency ? 1 : 0));
		dest.writeByte((byte) (isFeaturedHotel ? 1 : 0));
		dest.writeString(specialOfferText);

		dest.writeString(vendorMerchandiseMessage);
		dest.writeByte((byte) (merchandiseApplicable ? 1 : 0));
		dest.writeFloat(strikeOffPrice);
		dest.writeFloat(reviewRating);
		dest.writeInt(noOfReviews);
        // A null list is written as an empty one, so the reader, which always builds a new
        // ArrayList, receives an empty list for each of the four lists.
        if(amenityList == null){
            dest.writeList(new ArrayList());
        }
        else {
            dest.writeList(amenityList);
        }

        if(hotelsWith == null){
            dest.writeList(new ArrayList());
        }
        else {
            dest.writeList(hotelsWith);
        }

        if(specialOffersList == null){
            dest.writeList(new ArrayList());
        }
        else {
            dest.writeList(specialOffersList);
        }

        dest.writeByte((byte) (freeCancel ? 1 : 0));
        dest.writeInt(isHotelShortlised);
        dest.writeString(roomsLeft);
        dest.writeString(priceType);
        dest.writeString(propertyType);
        dest.writeInt(totalBedrooms);
        dest.writeInt(ecashDiscount);
        dest.writeByte((byte) (isInstantBook ? 1 : 0));
        if(categoryList == null){
            dest.writeList(new ArrayList());
        }
        else {
            dest.writeList(categoryList);
        }

	}

	/**
	 * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
	 */
	public static final Creator<HotelSearchResultsData> CREATOR = new Creator<HotelSearchResultsData>() {
		@Override
		public HotelSearchResultsData createFromParcel(Parcel in) {
			return new HotelSearchResultsData(in);
		}

		@Override
		public HotelSearchResultsData[] newArray(int size) {
			return new HotelSearchResultsData[size];
		}
	};

	/**
	 * No request code is kept for this type: setRequestCode discards its argument and
	 * getRequestCode returns null, so callers cannot route on it.
	 */
	@Override
	public void setRequestCode(RequestCodes requestCode) {
	}

	@Override
	public RequestCodes getRequestCode()
	{
		return null;
	}

	/**
	 * Includes transient and JSON-only fields such as isSelected and extrasList, so the output
	 * reflects the in-memory object rather than the stored row.
	 */
	@Override
	public String toString() {
		return "HotelSearchResultsData{" +
				"isSelected=" + isSelected +
				", slNo=" + slNo +
				", hotelId='" + hotelId + '\'' +
				", hotelName='" + hotelName + '\'' +
				", hotelImageInfo=" + hotelImageInfo +
				", imageUrl='" + imageUrl + '\'' +
				", location='" + location + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", yatraSelectRating=" + yatraSelectRating +
				", reviewRating=" + reviewRating +
				", isYatraSelect=" + isYatraSelect +
				", isFeaturedHotel=" + isFeaturedHotel +
				", comfortRating=" + comfortRating +
				", displayPrice=" + displayPrice +
				", isAvailable=" + isAvailable +
				", lastMinuteDeal='" + lastMinuteDeal + '\'' +
				", location_id=" + location_id +
				", hotelsWith=" + hotelsWith +
				", amenityList=" + amenityList +
                ", extrasList=" + extrasList +
                ", specialOffersList=" + specialOffersList +
                ", vendorMerchandiseMessage='" + vendorMerchandiseMessage + '\'' +
				", merchandiseApplicable=" + merchandiseApplicable +
				", specialOfferText='" + specialOfferText + '\'' +
				", isAgency=" + isAgency +
                ", isFreeBreakfast=" + isFreeBreakfast +
                ", isFreeWifi=" + isFreeWifi +
				", strikeOffPrice=" + strikeOffPrice +
				", noOfReviews=" + noOfReviews +
				", freeCancel=" + freeCancel +
                ", earnECash=" + earnECash +
				", hotelDistance=" + hotelDistance +
				", isHotelShortlised=" + isHotelShortlised +
				", roomsLeft='" + roomsLeft + '\'' +
				", priceType='" + priceType + '\'' +
				", propertyType='" + propertyType + '\'' +
				", totalBedrooms=" + totalBedrooms +
				", isInstantBook=" + isInstantBook +
                ", categoryList=" + categoryList +
				", amenitiesList=" + amenitiesList +
				", ecashDiscount=" + ecashDiscount +
				'}';
	}
}
