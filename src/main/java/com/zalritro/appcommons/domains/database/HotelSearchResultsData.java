/*
 * Holds one hotel entry from a search result and moves it across three formats. Gson fills it from
 * JSON through the @SerializedName fields. ORMLite stores it in the HotelSearchResults table
 * through the @DatabaseField columns. Android passes it between components as a Parcelable. Each
 * format covers a different subset of fields, so a value can survive one path and be lost on
 * another. writeToParcel and the Parcel constructor must stay in the same order and use the same
 * types. Two reads are derived rather than stored: getCategoryItem falls back to the first
 * category, and isAgency() is computed from guaranteeItems.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.Messages;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "HotelSearchResults")
public class HotelSearchResultsData implements Responsible, Parcelable {

    /**
     * The database assigns this id when a row is inserted, so it stays 0 on objects built from
     * JSON until they are saved. It is also the first value written to and read from a parcel.
     */
    @DatabaseField(generatedId = true, columnName = "SlNo")
    private int slNo;

    /**
     * Because the field is transient, Gson skips it. It has no column and is not parceled, so it
     * lives only in memory and reverts to false on any copy rebuilt from JSON, a row or a parcel.
     */
    private transient boolean isSelected = false;

    /**
     * This field has no annotation and is not parceled. Gson can still fill it under its field
     * name, but it never reaches the database or a parcel, so it is normally set only through
     * setForXNights.
     */
    private String forXNights;

    @DatabaseField(columnName = "HotelId")
    @SerializedName("hotelId")
    private String hotelId;

    /**
     * The JSON key is "name" while the column is HotelName. Renaming either side breaks only that
     * one path.
     */
    @DatabaseField(columnName = "HotelName")
    @SerializedName("name")
    private String hotelName;

    @DatabaseField(columnName = "ImageUrl")
    private String imageUrl;

    /**
     * The JSON key "location" carries the numeric location id. The text location name comes from
     * "locationName" into the field below.
     */
    @DatabaseField(columnName = "LocationId")
    @SerializedName("location")
    private int location_id;

    /**
     * Latitude and longitude are kept as strings in JSON, in the column and in the parcel. Callers
     * parse them if they need numbers.
     */
    @DatabaseField(columnName = "Latitude")
    @SerializedName("latitude")
    private String latitude;

    @DatabaseField(columnName = "Longitude")
    @SerializedName("longitude")
    private String longitude;

    @DatabaseField(columnName = "LocationName")
    @SerializedName("locationName")
    private String location;

    @DatabaseField(columnName = "YatraSelectRating")
    @SerializedName("yatraSelectRating")
    private float yatraSelectRating;

    @DatabaseField(columnName = "ReviewRating")
    @SerializedName("reviewRating")
    private float reviewRating;

    @DatabaseField(columnName = "IsYatraSelect")
    @SerializedName("isYatraSelect")
    private boolean isYatraSelect;

    @DatabaseField(columnName = "IsFeatured")
    @SerializedName("isFeatured")
    private boolean isFeaturedHotel;

    @DatabaseField(columnName = "ComfortRating")
    @SerializedName("comfortRating")
    private float comfortRating;

    @DatabaseField(columnName = "DisplayPrice")
    @SerializedName("displayPrice")
    private float displayPrice;

    @DatabaseField(columnName = "IsAvailable")
    @SerializedName("isAvailable")
    private boolean isAvailable;

    /**
     * This value comes from JSON and is parceled, but it has no column, so it is lost after a
     * database round trip.
     */
    @SerializedName("lastMinuteDeal")
    private String lastMinuteDeal;

    /**
     * This list and the JSON-only lists below are not stored in the database. The stored amenities
     * live in the separate amenitiesList foreign collection.
     */
    @SerializedName("hotelsWith")
    private List<Integer> hotelsWith;

    @SerializedName("hotelAmenities")
    private List<Integer> amenityList;

    @SerializedName("extras")
    private List<String> extrasList;

    @SerializedName("vapList")
    private List<String> vapList;

    @SerializedName("specialOffers")
    private List<String> specialOffersList;

    @SerializedName("vendorMerchandiseMessage")
    private String vendorMerchandiseMessage;

    @SerializedName("merchandiseApplicable")
    private boolean merchandiseApplicable;

    /**
     * This field is a column with no JSON name, so Gson fills it only from a key spelled
     * "specialOfferText".
     */
    @DatabaseField(columnName = "SpecialOffer")
    private String specialOfferText;

    /**
     * The stored flag round-trips through JSON, the column and the parcel. However, the isAgency()
     * getter does not read it.
     */
    @SerializedName("isAgency")
    @DatabaseField(columnName = "IsAgency")
    private boolean isAgency;

    /**
     * The breakfast and wifi flags are stored columns, but they are not written to the parcel, so
     * a parceled copy holds false for both.
     */
    @DatabaseField(columnName = "IsFreeBreakfast")
    private boolean isFreeBreakfast;

    @DatabaseField(columnName = "IsFreeWifi")
    private boolean isFreeWifi;

    @SerializedName("strikeOffPrice")
    @DatabaseField(columnName = "StrikeOffPrice")
    private float strikeOffPrice;

    @SerializedName("noOfReviews")
    @DatabaseField(columnName = "NoReviews")
    private int noOfReviews;

    @SerializedName("freeCancel")
    @DatabaseField(columnName = "IsFreeCancel")
    private boolean freeCancel;

    /**
     * This value is stored and read from JSON, but it is not parceled, so a parceled copy reads 0.
     */
    @SerializedName("earnECash")
    @DatabaseField(columnName = "earnECash")
    private float earnECash;

    @SerializedName("distance")
    @DatabaseField(columnName = "Distance")
    private float hotelDistance;

    /**
     * The shortlist state is kept as an int, not a boolean. It is parceled with writeInt and
     * stored in the is_hotel_shortlisted column.
     */
    @DatabaseField(columnName = "is_hotel_shortlisted")
    private int isHotelShortlised;

    @SerializedName("roomsLeft")
    @DatabaseField(columnName = "room_left")
    private String roomsLeft;

    @SerializedName("priceType")
    private String priceType;

    @SerializedName("propertyType")
    @DatabaseField(columnName = "propertyType")
    private String propertyType;

    /**
     * The JSON key "roomsCount" fills this field, and it is stored in the totalBedrooms column.
     */
    @SerializedName("roomsCount")
    @DatabaseField(columnName = "totalBedrooms")
    private int totalBedrooms;

    @SerializedName("instantBook")
    @DatabaseField(columnName = "instantBook")
    private boolean isInstantBook;

    /**
     * This field gets the JSON "category" array. Only one string of it reaches the database,
     * through categoryItem.
     */
    @SerializedName("category")
    private ArrayList<String> categoryList;

    /**
     * useGetSet makes ORMLite go through getCategoryItem and setCategoryItem instead of the field.
     * The saved value is therefore the fallback that the getter computes.
     */
    @DatabaseField(columnName = "category", useGetSet = true)
    private String categoryItem;

    /**
     * This getter returns the stored categoryItem when CommonUtils.isNullOrEmpty does not flag it.
     * Otherwise it returns the first entry of categoryList, or "" if that list is also flagged.
     * For example, with categoryItem null and categoryList ["Resort", "Villa"], it returns
     * "Resort", and that is what a save writes to the category column.
     */
    public String getCategoryItem() {
        if (CommonUtils.isNullOrEmpty(categoryItem)) {
            if (CommonUtils.isNullOrEmpty(categoryList)) {
                return "";
            } else {
                return categoryList.get(0);
            }
        } else {
            return categoryItem;
        }
    }

    public void setCategoryItem(String categoryItem) {
        this.categoryItem = categoryItem;
    }

    /**
     * ORMLite fills these lazy collections only for objects it loads, using rows that refer back
     * to this one, and it fetches them as they are iterated. They stay null on objects built by
     * Gson or from a parcel.
     */
    @ForeignCollectionField(eager = false)
    ForeignCollection<HotelAmenities> amenitiesList;

    @ForeignCollectionField(eager = false)
    ForeignCollection<HotelInclusions> inclusionsList;

    @SerializedName("ecashDiscount")
    private int ecashDiscount;

    @SerializedName("promoDiscount")
    private int promoDiscount;

    @SerializedName("supplier")
    private String supplier;

    /**
     * The JSON key "image" maps to a HotelImageInfo object, which the no-arg constructor presets
     * to an empty instance.
     */
    @SerializedName("image")
    private HotelImageInfo hotelImageInfo;

    /**
     * This field is stored and parceled but has no JSON name. Gson fills it only from the key
     * "specialOffersListText".
     */
    @DatabaseField(columnName = "ConcanatedSpecialOffer")
    String specialOffersListText;

    /**
     * These short-named strings come from JSON only. They are parceled as bM, sM, sT, lBM, then
     * scbrc, scbrl, mbra, mbrc, and both parcel methods must keep that order.
     */
    @SerializedName("bM")
    private String bM;

    @SerializedName("sM")
    private String sM;

    @SerializedName("sT")
    private String sT;

    @SerializedName("lBM")
    private String lBM;

    @SerializedName("scbrc")
    private String scbrc;

    @SerializedName("scbrl")
    private String scbrl;

    @SerializedName("mbra")
    private String mbra;

    @SerializedName("mbrc")
    private String mbrc;

    @SerializedName("tT")
    private ArrayList<String> hotelPropertiesList;

    @SerializedName("isYatraSmart")
    private boolean isYatraSmart;

    @SerializedName("discountPercentage")
    private int discountPercentage;

    /**
     * This list is the input for isAgency(). It has no setter, so only Gson or the Parcel
     * constructor fill it.
     */
    @SerializedName("guaranteeInfos")
    private ArrayList<GuaranteeInfosItem> guaranteeItems;

    /**
     * This getter derives the value by passing guaranteeItems to GuaranteeType.isPayAtHotel.
     * setAgency, the IsAgency column and the parcel byte all use the isAgency field instead, so
     * the getter and the stored flag can disagree.
     */
    public boolean isAgency() {
        return GuaranteeType.isPayAtHotel(guaranteeItems);
    }

    @SerializedName("safetyAssured")
    private boolean safetyAssured;

    @Expose
    @SerializedName("messages")
    private Messages messages;

    public Boolean getAddRecommended() {
        return addRecommended;
    }

    public void setAddRecommended(Boolean addRecommended) {
        this.addRecommended = addRecommended;
    }

    /**
     * The Boolean wrapper lets callers pass null through setAddRecommended. Both constructors
     * reset it to false, and it is neither stored nor parceled.
     */
    Boolean addRecommended = false;


    @SerializedName("petFriendly")
    private boolean petFriendly;

    public List<String> getVapList() {
        return vapList;
    }

    public void setVapList(List<String> vapList) {
        this.vapList = vapList;
    }

    public boolean isCoupleFriendly() {
        return isCoupleFriendly;
    }

    public void setCoupleFriendly(boolean coupleFriendly) {
        isCoupleFriendly = coupleFriendly;
    }

    /**
     * The JSON key "coupleFriendly" maps to this flag. It is parceled after safetyAssured,
     * messages and vapList.
     */
    @SerializedName("coupleFriendly")
    private boolean isCoupleFriendly;

    public boolean isPetFriendly() {
        return petFriendly;
    }

    public void setPetFriendly(boolean petFriendly) {
        this.petFriendly = petFriendly;
    }


    //Constructor
    public HotelSearchResultsData() {
        // Gson and ORMLite both create objects through this constructor. JSON keys that are absent
        // leave these non-null defaults in place, so the preset lists and image info are not null
        // unless the input sets them so.
        isSelected = false;
        hotelImageInfo = new HotelImageInfo();
        amenityList = new ArrayList<>();
        hotelsWith = new ArrayList<>();
        categoryList = new ArrayList<>();
        addRecommended = false;
    }

    //Parcelable methods
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads values back strictly in this order and with these types.
        // Adding, removing or reordering a write without the matching read shifts every later
        // value.
        dest.writeInt(slNo);

        dest.writeString(hotelId);
        dest.writeString(hotelName);
        // The image info is written as a nested Parcelable and read back with HotelImageInfo's
        // class loader.
        dest.writeParcelable(hotelImageInfo, flags);
        dest.writeString(imageUrl);
        dest.writeInt(location_id);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(location);
        dest.writeString(lastMinuteDeal);
        dest.writeFloat(yatraSelectRating);
        // Each boolean is written as a byte, 1 for true and 0 for false, and read back by
        // comparing with 1.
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

        // A null list is written as an empty one, so the count read back is 0. The same
        // null-to-empty step repeats for the lists below.
        if (amenityList == null)
            dest.writeList(new ArrayList<Integer>());
        else
            dest.writeList(amenityList);

        if (hotelsWith == null)
            dest.writeList(new ArrayList<Integer>());
        else
            dest.writeList(hotelsWith);

        if (specialOffersList == null)
            dest.writeList(new ArrayList<String>());
        else
            dest.writeList(specialOffersList);

        dest.writeByte((byte) (freeCancel ? 1 : 0));
        dest.writeInt(isHotelShortlised);
        dest.writeString(roomsLeft);
        dest.writeString(priceType);
        dest.writeString(propertyType);
        dest.writeInt(totalBedrooms);
        dest.writeInt(ecashDiscount);
        dest.writeInt(promoDiscount);
        dest.writeByte((byte) (isInstantBook ? 1 : 0));

        // categoryItem itself is not parceled. On the rebuilt copy, getCategoryItem therefore
        // falls back to the first entry of this list.
        if (categoryList == null)
            dest.writeList(new ArrayList<String>());
        else
            dest.writeList(categoryList);

        dest.writeString(supplier);
        dest.writeString(specialOffersListText);
        dest.writeString(bM);
        dest.writeString(sM);
        dest.writeString(sT);
        dest.writeString(lBM);

        dest.writeString(scbrc);
        dest.writeString(scbrl);
        dest.writeString(mbra);
        dest.writeString(mbrc);

        if (hotelPropertiesList == null)
            dest.writeList(new ArrayList<String>());
        else
            dest.writeList(hotelPropertiesList);

        dest.writeByte((byte) (isYatraSmart ? 1 : 0));
        dest.writeInt(discountPercentage);

        // guaranteeItems is parceled so that isAgency() gives the same answer on the rebuilt copy.
        if (guaranteeItems == null)
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        else
            dest.writeList(guaranteeItems);
        dest.writeByte((byte) (safetyAssured ? 1 : 0));
        dest.writeParcelable(messages, flags);
        dest.writeList(vapList);
        dest.writeByte((byte) (isCoupleFriendly ? 1 : 0));
        dest.writeByte((byte) (petFriendly ? 1 : 0));
        // The last four flags are women-friendly and eco-plus after couple-friendly and
        // pet-friendly. The constructor reads them in the same order.
        dest.writeByte((byte) (isWomenFriendly ? 1 : 0));
        dest.writeByte((byte) (isEcoPlus ? 1 : 0));
    }

    /**
     * Android uses this CREATOR to rebuild instances. createFromParcel hands the parcel to the
     * Parcel constructor, so both must stay in sync with writeToParcel.
     */
    public static final Parcelable.Creator<HotelSearchResultsData> CREATOR = new Parcelable.Creator<HotelSearchResultsData>() {
        @Override
        public HotelSearchResultsData createFromParcel(Parcel source) {
            return new HotelSearchResultsData(source);
        }

        @Override
        public HotelSearchResultsData[] newArray(int size) {
            // newArray only allocates the array, and its slots are null until filled.
            return new HotelSearchResultsData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the class writes no file descriptors into the parcel.
        return 0;
    }

    /**
     * This constructor does not call the no-arg constructor. Fields it does not read, such as
     * forXNights, extrasList, earnECash, isFreeBreakfast and isFreeWifi, keep Java defaults (null,
     * 0 or false).
     */
    public HotelSearchResultsData(Parcel in) {

        addRecommended = false;
        slNo = in.readInt();
        hotelId = in.readString();
        hotelName = in.readString();
        // A null written by writeParcelable comes back as null here, so hotelImageInfo can be null
        // on a copy even though the no-arg constructor never leaves it null.
        hotelImageInfo = in.readParcelable(HotelImageInfo.class.getClassLoader());
        imageUrl = in.readString();
        location_id = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
        location = in.readString();
        lastMinuteDeal = in.readString();
        yatraSelectRating = in.readFloat();
        isYatraSelect = in.readByte() == 1;
        comfortRating = in.readFloat();
        displayPrice = in.readFloat();
        hotelDistance = in.readFloat();
        isAvailable = in.readByte() == 1;
        // This restores the stored flag, but isAgency() reads guaranteeItems, which is read
        // further down.
        isAgency = in.readByte() == 1;
        isFeaturedHotel = in.readByte() == 1;
        specialOfferText = in.readString();
        vendorMerchandiseMessage = in.readString();
        merchandiseApplicable = in.readByte() == 1;
        strikeOffPrice = in.readFloat();
        reviewRating = in.readFloat();
        noOfReviews = in.readInt();

        // Each list is allocated before readList fills it, so after unparceling these lists are
        // empty rather than null.
        amenityList = new ArrayList<>();
        in.readList(amenityList, Integer.class.getClassLoader());

        hotelsWith = new ArrayList<>();
        in.readList(hotelsWith, Integer.class.getClassLoader());

        specialOffersList = new ArrayList<>();
        in.readList(specialOffersList, String.class.getClassLoader());

        freeCancel = (in.readByte() == 1);
        isHotelShortlised = in.readInt();
        roomsLeft = in.readString();
        priceType = in.readString();
        propertyType = in.readString();
        totalBedrooms = in.readInt();
        ecashDiscount = in.readInt();
        promoDiscount = in.readInt();
        isInstantBook = in.readByte() == 1;

        // The rebuilt categoryList is what getCategoryItem falls back on, because categoryItem is
        // not carried in the parcel.
        categoryList = new ArrayList<>();
        in.readList(categoryList, String.class.getClassLoader());

        supplier = in.readString();
        specialOffersListText = in.readString();
        bM = in.readString();
        sM = in.readString();
        sT = in.readString();
        lBM = in.readString();

        scbrc = in.readString();
        scbrl = in.readString();
        mbra = in.readString();
        mbrc = in.readString();

        hotelPropertiesList = new ArrayList<>();
        in.readList(hotelPropertiesList, String.class.getClassLoader());

        isYatraSmart = in.readByte() == 1;
        discountPercentage = in.readInt();

        guaranteeItems = new ArrayList<>();
        in.readList(guaranteeItems, GuaranteeInfosItem.class.getClassLoader());
        safetyAssured = in.readByte() == 1;
        // This uses Messages' class loader, matching the writeParcelable call in writeToParcel.
        messages = in.readParcelable(Messages.class.getClassLoader());
        vapList = new ArrayList<>();
        in.readList(vapList, String.class.getClassLoader());
        isCoupleFriendly = in.readByte() == 1;
        petFriendly = in.readByte() == 1;
        // These two reads must stay last, in the same order as the final two writes.
        isWomenFriendly = in.readByte() == 1;
        isEcoPlus = in.readByte() == 1;
    }

    /**
     * The selection flag is in-memory only. It is false on every freshly built or unparceled
     * instance.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getForXNights() {
        return forXNights;
    }

    public void setForXNights(String forXNights) {
        this.forXNights = forXNights;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * This returns the numeric id that Gson took from the JSON "location" key, not the location
     * name.
     */
    public int getLocationId() {
        return location_id;
    }

    public void setLocationId(int location_id) {
        this.location_id = location_id;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getYatraSelectRating() {
        return yatraSelectRating;
    }

    public void setYatraSelectRating(float yatraSelectRating) {
        this.yatraSelectRating = yatraSelectRating;
    }

    public float getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(float reviewRating) {
        this.reviewRating = reviewRating;
    }

    public boolean isYatraSelect() {
        return isYatraSelect;
    }

    public void setYatraSelect(boolean isYatraSelect) {
        this.isYatraSelect = isYatraSelect;
    }

    public boolean isFeaturedHotel() {
        return isFeaturedHotel;
    }

    public void setFeaturedHotel(boolean isFeaturedHotel) {
        this.isFeaturedHotel = isFeaturedHotel;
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

    public String getLastMinuteDeal() {
        return lastMinuteDeal;
    }

    public void setLastMinuteDeal(String lastMinuteDeal) {
        this.lastMinuteDeal = lastMinuteDeal;
    }

    /**
     * The getters return the held list itself, so changes a caller makes show up in this object
     * and in its next parcel write.
     */
    public List<Integer> getHotelsWith() {
        return hotelsWith;
    }

    public void setHotelsWith(List<Integer> hotelsWith) {
        this.hotelsWith = hotelsWith;
    }

    public List<Integer> getAmenityList() {
        return amenityList;
    }

    public void setAmenityList(List<Integer> amenityList) {
        this.amenityList = amenityList;
    }

    public List<String> getExtrasList() {
        return extrasList;
    }

    public void setExtrasList(List<String> extrasList) {
        this.extrasList = extrasList;
    }

    public List<String> getSpecialOffersList() {
        return specialOffersList;
    }

    public void setSpecialOffersList(List<String> specialOffersList) {
        this.specialOffersList = specialOffersList;
    }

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

    /**
     * The setter for this flag is named setIsFreeBreakfast, and likewise setIsFreeWifi below.
     * Reflection-based code that expects setFreeBreakfast would not find them.
     */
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

    public float getStrikeOffPrice() {
        return strikeOffPrice;
    }

    public void setStrikeOffPrice(float strikeOffPrice) {
        this.strikeOffPrice = strikeOffPrice;
    }

    public int getNoOfReviews() {
        return noOfReviews;
    }

    public void setNoOfReviews(int noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

    public boolean isFreeCancel() {
        return freeCancel;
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
     * Returns the int held in the is_hotel_shortlisted column, not a boolean.
     */
    public int getIsHotelShortlised() {
        return isHotelShortlised;
    }

    public void setIsHotelShortlised(int isHotelShortlised) {
        this.isHotelShortlised = isHotelShortlised;
    }

    public String getSpecialOfferText() {
        return specialOfferText;
    }

    public void setSpecialOfferText(String specialOfferText) {
        this.specialOfferText = specialOfferText;
    }

    public String getRoomsLeft() {
        return roomsLeft;
    }

    public void setRoomsLeft(String roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public int getTotalBedrooms() {
        return totalBedrooms;
    }

    public void setTotalBedrooms(int totalBedrooms) {
        this.totalBedrooms = totalBedrooms;
    }

    public boolean isInstantBook() {
        return isInstantBook;
    }

    public void setIsInstantBook(boolean isInstantBook) {
        this.isInstantBook = isInstantBook;
    }

    public ArrayList<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<String> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * This changes only the stored field that is written to the column and the parcel. isAgency()
     * still follows guaranteeItems.
     */
    public void setAgency(boolean isAgency) {
        this.isAgency = isAgency;
    }

    /**
     * This is null unless the object was loaded by ORMLite. Iterating it queries the database
     * lazily.
     */
    public ForeignCollection<HotelAmenities> getAmenitiesList() {
        return amenitiesList;
    }

    public void setAmenitiesList(ForeignCollection<HotelAmenities> amenitiesList) {
        this.amenitiesList = amenitiesList;
    }

    public int getEcashDiscount() {
        return ecashDiscount;
    }

    public void setEcashDiscount(int ecashDiscount) {
        this.ecashDiscount = ecashDiscount;
    }

    public ForeignCollection<HotelInclusions> getInclusionsList() {
        return inclusionsList;
    }

    public void setInclusionsList(ForeignCollection<HotelInclusions> inclusionsList) {
        this.inclusionsList = inclusionsList;
    }

    public int getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(int promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public HotelImageInfo getHotelImageInfo() {
        return hotelImageInfo;
    }

    public void setHotelImageInfo(HotelImageInfo hotelImageInfo) {
        this.hotelImageInfo = hotelImageInfo;
    }

    public String getSpecialOffersListText() {
        return specialOffersListText;
    }

    public void setSpecialOffersListText(String specialOffersListText) {
        this.specialOffersListText = specialOffersListText;
    }

    public String getbM() {
        return bM;
    }

    public void setbM(String bM) {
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

    public String getScbrc() {
        return scbrc;
    }

    public void setScbrc(String scbrc) {
        this.scbrc = scbrc;
    }

    public String getScbrl() {
        return scbrl;
    }

    public void setScbrl(String scbrl) {
        this.scbrl = scbrl;
    }

    public String getMbra() {
        return mbra;
    }

    public void setMbra(String mbra) {
        this.mbra = mbra;
    }

    public String getMbrc() {
        return mbrc;
    }

    public void setMbrc(String mbrc) {
        this.mbrc = mbrc;
    }

    public ArrayList<String> getHotelPropertiesList() {
        return hotelPropertiesList;
    }

    public void setHotelPropertiesList(ArrayList<String> hotelPropertiesList) {
        this.hotelPropertiesList = hotelPropertiesList;
    }

    public boolean isYatraSmart() {
        return isYatraSmart;
    }

    public void setYatraSmart(boolean yatraSmart) {
        isYatraSmart = yatraSmart;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Returns the live list, which may be empty after unparceling but is null when Gson saw no
     * "guaranteeInfos" key.
     */
    public List<GuaranteeInfosItem> getGuaranteeItems() {
        return guaranteeItems;
    }

    public boolean isSafetyAssured() {
        return safetyAssured;
    }

    public void setSafetyAssured(boolean safetyAssured) {
        this.safetyAssured = safetyAssured;
    }

    /**
     * The JSON key "womenFriendly" maps to this flag. It is parceled as the second-to-last byte.
     */
    @SerializedName("womenFriendly")
    private boolean isWomenFriendly;

    public boolean isWomenFriendly() {
        return isWomenFriendly;
    }

    public void setWomenFriendly(boolean womenFriendly) {
        isWomenFriendly = womenFriendly;
    }

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    /**
     * The JSON key "ecoPlus" maps to this flag. It is the last byte in the parcel.
     */
    @SerializedName("ecoPlus")
    private boolean isEcoPlus;

    public boolean isEcoPlus() {
        return isEcoPlus;
    }

    public void setEcoPlus(boolean ecoPlus) {
        isEcoPlus = ecoPlus;
    }

    /**
     * The Responsible contract is met without keeping any request code. The getter returns null,
     * and the setter below discards its argument.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    /**
     * The text lists only part of the state. The short-named strings, hotelPropertiesList,
     * guaranteeItems, messages, vapList, categoryItem and the couple, women and eco flags are left
     * out.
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
                ", promoDiscount=" + promoDiscount +
                ", isYatraSmart=" + isYatraSmart +
                ", safetyAssured=" + safetyAssured +
                ", petFriendly=" + petFriendly +
                '}';
    }
}
