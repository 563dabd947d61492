/*
 * Holds one hotel entry from a search response: Gson fills it from the JSON keys named in
 * @SerializedName, and Android passes it between components as a Parcelable. Gson builds each
 * instance through the no-argument constructor, which seeds three lists as empty, then assigns
 * fields by key. writeToParcel and the Parcel constructor work as a pair. Values are written and
 * read by position, so both must list the same fields in the same order. Fields left out of that
 * pair come back at their defaults after a round trip. The Responsible methods carry no request
 * code for this item.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain class for hotel search results item. It encapsulates all the data related to an item.
 */
public class HotelSearchResultsData implements Responsible,Parcelable{

    /**
     * Marked transient, so Gson's default exclusion skips it during deserialization. It is also
     * not written to the Parcel, and the Parcel constructor resets it to false. It therefore only
     * changes through setSelected on the instance that holds it.
     */
    private transient boolean isSelected = false;

    private int slNo;
    @SerializedName("hotelId")
    private String hotelId;
    /**
     * The JSON key is "name", not "hotelName". Renaming the field is harmless, but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("name")
    private String hotelName;

    private String imageUrl;
    /**
     * The display location text comes from the "locationName" key. The "location" key maps to the
     * int location_id further down, not to this String.
     */
    @SerializedName("locationName")
    private String location;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName("yatraSelectRating")
    private float yatraSelectRating;

    @SerializedName("reviewRating")
    private float reviewRating;
    @SerializedName("isYatraSelect")
    private boolean isYatraSelect;

    @SerializedName("isFeatured")
    private boolean isFeaturedHotel;
    @SerializedName("comfortRating")
    private float comfortRating;
    @SerializedName(value = "displayPrice")
    private float displayPrice;
    @SerializedName("isAvailable")
    private boolean isAvailable;
    @SerializedName("lastMinuteDeal")
    private String lastMinuteDeal;
    /**
     * Receives the JSON "location" value as an int. A non-numeric value there fails Gson parsing
     * of the whole item, not just this field.
     */
    @SerializedName("location")
    private int location_id;
    /**
     * Both of these lists hold Integer codes as the server sends them. The no-arg constructor
     * seeds them empty, so they stay empty rather than null when the response omits the key.
     */
    @SerializedName(value = "hotelsWith")
    private List<Integer> hotelsWith;
    @SerializedName(value = "hotelAmenities")
    private List<Integer> amenityList;
    @SerializedName("extras")
    private List<String> extrasList;
    @SerializedName(value = "specialOffers")
    private List<String> specialOffersList;

    @SerializedName("vendorMerchandiseMessage")
    private String vendorMerchandiseMessage;
    @SerializedName("merchandiseApplicable")
    private boolean merchandiseApplicable;
    /**
     * Has no annotation, like isFreeBreakfast, isFreeWifi and isHotelShortlised. These are either
     * matched by their own field names or set through setters.
     */
    private String specialOfferText;
    @SerializedName("isAgency")
    private boolean isAgency;
    private boolean isFreeBreakfast, isFreeWifi;
    @SerializedName("strikeOffPrice")
    private float strikeOffPrice;
    @SerializedName(value = "noOfReviews")
    private int noOfReviews;
    @SerializedName(value = "freeCancel")
    private boolean freeCancel;
    @SerializedName("earnECash")
    private float earnECash;
    @SerializedName("distance")
    private float hotelDistance;
    /**
     * Kept as an int, not a boolean, and carried through the Parcel with writeInt/readInt, so any
     * integer value round-trips unchanged.
     */
    private int isHotelShortlised;
    @SerializedName("roomsLeft")
    private String roomsLeft;

    @SerializedName("priceType")
    private String priceType;
    @SerializedName("propertyType")
    private String propertyType;
    @SerializedName(value = "roomsCount")
    private int totalBedrooms;

    @SerializedName("instantBook")
    private boolean isInstantBook;
    @SerializedName("category")
    private ArrayList<String> categoryList;
    /**
     * Only a setter exists for this field in the class, and it is neither parcelled nor printed by
     * toString.
     */
    private String categoryItem;
    @SerializedName("ecashDiscount")
    private int ecashDiscount;
    @SerializedName("promoDiscount")
    private int promoDiscount;
    @SerializedName("supplier")
    private String supplier;
    /**
     * forXNights and specialOffersListText have no JSON key. Only specialOffersListText is written
     * to the Parcel, so forXNights is null after a round trip.
     */
    private String forXNights;
    String specialOffersListText;
    /**
     * Boxed Boolean initialised to false. Because field initialisers run in every constructor, an
     * instance rebuilt from a Parcel also gets false, since this field is never parcelled. A
     * caller can still set it to null through setAddRecommended.
     */
    Boolean addRecommended = false;

    /**
     * These eight short-named String fields map one-to-one to JSON keys of the same spelling. They
     * are parcelled as a block in the order bM, sT, sM, lBM, scbrc, scbrl, mbra, mbrc, which is
     * not their declaration order.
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

    @SerializedName("isYatraSmart")
    private boolean isYatraSmart;

    @SerializedName("discountPercentage")
    private int discountPercentage;
    /**
     * Filled from the JSON key "tT". It is not seeded by the no-arg constructor, so it is null
     * when the key is absent, until a setter or the Parcel constructor assigns a list.
     */
    @SerializedName(value = "tT")
    private ArrayList<String> hotelPropertiesList;

    /**
     * Has a getter but no setter, so it is only populated by Gson or by the Parcel constructor.
     * Null before either runs.
     */
    @SerializedName("guaranteeInfos")
    private ArrayList<GuaranteeInfosItem> guaranteeItems;

    @SerializedName("safetyAssured")
    private boolean safetyAssured;

    @Expose
    @SerializedName("messages")
    private Messages messages;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * change this object. The same holds for every list getter here.
     */
    public List<String> getVapList() {
        return vapList;
    }

    public void setVapList(List<String> vapList) {
        this.vapList = vapList;
    }

    /**
     * Declared after its accessors. Gson and the Parcel code reach it by field, so its position in
     * the class has no effect.
     */
    @SerializedName(value = "vapList")
    private List<String> vapList;


    @SerializedName("coupleFriendly")
    private boolean isCoupleFriendly;

    @SerializedName(value = "petFriendly")
    private boolean petFriendly;

    @SerializedName(value = "womenFriendly")
    private boolean isWomenFriendly;

    @SerializedName(value = "ecoPlus")
    private boolean isEcoPlus;


    public boolean isEcoPlus() { return isEcoPlus; }

    public void setEcoPlus(boolean ecoPlus) { isEcoPlus = ecoPlus; }


    public boolean isWomenFriendly() { return isWomenFriendly; }

    public void setWomenFriendly(boolean womenFriendly) { isWomenFriendly = womenFriendly; }

    public boolean isCoupleFriendly() {
        return isCoupleFriendly;
    }

    public void setCoupleFriendly(boolean coupleFriendly) {
        isCoupleFriendly = coupleFriendly;
    }

    public boolean isPetFriendly() { return petFriendly; }
    public void setPetFriendly(boolean petFriendly) { this.petFriendly = petFriendly; }

    public boolean isSafetyAssured() {
        return safetyAssured;
    }

    public void setSafetyAssured(boolean safetyAssured) {
        this.safetyAssured = safetyAssured;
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


    public String getbM() {
        return bM;
    }

    public void setbM(String bM) {
        this.bM = bM;
    }
    /**
     * Returns the live list. The no-arg constructor guarantees a non-null empty list until Gson or
     * setCategoryList replaces it.
     */
    public ArrayList<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<String> categoryList) {
        this.categoryList = categoryList;
    }


    public String getSpecialOffersListText() {
        return specialOffersListText;
    }

    public void setSpecialOffersListText(String specialOffersListText) {
        this.specialOffersListText = specialOffersListText;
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

    /**
     * Named setIsInstantBook, not setInstantBook, so anything relying on bean-style naming to pair
     * it with isInstantBook sees a different property name.
     */
    public void setIsInstantBook(boolean isInstantBook) {
        this.isInstantBook = isInstantBook;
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

    public int getEcashDiscount() {
        return ecashDiscount;
    }

    public void setEcashDiscount(int ecashDiscount) {
        this.ecashDiscount = ecashDiscount;
    }

    public String getForXNights() {
        return forXNights;
    }

    public void setForXNights(String forXNights) {
        this.forXNights = forXNights;
    }

    public void setCategoryItem(String categoryItem) {
        this.categoryItem = categoryItem;
    }

    public String getRoomsLeft() {
        return roomsLeft;
    }

    public void setRoomsLeft(String roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public int getIsHotelShortlised() {
        return isHotelShortlised;
    }

    public void setIsHotelShortlised(int isHotelShortlised) {
        this.isHotelShortlised = isHotelShortlised;
    }

    public float getHotelDistance() {
        return hotelDistance;
    }

    public void setHotelDistance(float hotelDistance) {
        this.hotelDistance = hotelDistance;
    }

    public float getEarnECash() {
        return earnECash;
    }

    public void setEarnECash(float earnECash) {
        this.earnECash = earnECash;
    }

    public boolean isFreeCancel() {
        return freeCancel;
    }

    public void setFreeCancel(boolean freeCancel) {
        this.freeCancel = freeCancel;
    }

    public int getNoOfReviews() {
        return noOfReviews;
    }

    public void setNoOfReviews(int noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

    public float getStrikeOffPrice() {
        return strikeOffPrice;
    }

    public void setStrikeOffPrice(float strikeOffPrice) {
        this.strikeOffPrice = strikeOffPrice;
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

    /**
     * Has no matching getter in the class. The value still reaches other components, because
     * writeToParcel carries it as a byte.
     */
    public void setAgency(boolean agency) {
        isAgency = agency;
    }

    public String getSpecialOfferText() {
        return specialOfferText;
    }

    public void setSpecialOfferText(String specialOfferText) {
        this.specialOfferText = specialOfferText;
    }

    public boolean isMerchandiseApplicable() {
        return merchandiseApplicable;
    }

    public void setMerchandiseApplicable(boolean merchandiseApplicable) {
        this.merchandiseApplicable = merchandiseApplicable;
    }

    public String getVendorMerchandiseMessage() {
        return vendorMerchandiseMessage;
    }

    public void setVendorMerchandiseMessage(String vendorMerchandiseMessage) {
        this.vendorMerchandiseMessage = vendorMerchandiseMessage;
    }

    public List<String> getSpecialOffersList() {
        return specialOffersList;
    }

    public void setSpecialOffersList(List<String> specialOffersList) {
        this.specialOffersList = specialOffersList;
    }

    public List<String> getExtrasList() {
        return extrasList;
    }

    public void setExtrasList(List<String> extrasList) {
        this.extrasList = extrasList;
    }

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

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    /**
     * Reflects only local selection state. It is never read from JSON or a Parcel, so a copy
     * received through a Parcel always starts unselected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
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

    public void setYatraSelect(boolean yatraSelect) {
        isYatraSelect = yatraSelect;
    }

    public boolean isFeaturedHotel() {
        return isFeaturedHotel;
    }

    public void setFeaturedHotel(boolean featuredHotel) {
        isFeaturedHotel = featuredHotel;
    }

    public float getComfortRating() {
        return comfortRating;
    }

    /**
     * Sets the value Gson otherwise fills from the "comfortRating" key; the parameter name does
     * not change which field is written.
     */
    public void setComfortRating(float ratingTotal) {
        this.comfortRating = ratingTotal;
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

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getLastMinuteDeal() {
        return lastMinuteDeal;
    }

    public void setLastMinuteDeal(String lastMinuteDeal) {
        this.lastMinuteDeal = lastMinuteDeal;
    }

    /**
     * Returns the int mapped from the JSON "location" key, which is distinct from getLocation.
     */
    public int getLocationId() {
        return location_id;
    }

    public void setLocationId(int location_id) {
        this.location_id = location_id;
    }


    /**
     * Builds a one-line debug string from a subset of fields. messages, guaranteeItems, vapList,
     * hotelPropertiesList, the short-named String fields and several flags are left out, so it
     * cannot confirm those values. Lists print through their own toString, and null references
     * print as "null".
     */
    @Override
    public String toString() {
        return "HotelSearchResultsData{" +
                "isSelected=" + isSelected +
                ", slNo=" + slNo +
                ", hotelId='" + hotelId + '\'' +
                ", hotelName='" + hotelName + '\'' +
                ", hotelImageInfo=" + "hotelImageInfo" +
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
                ", ecashDiscount=" + ecashDiscount +
                ", promoDiscount=" + promoDiscount +
                ", isYatraSmart=" + isYatraSmart +
                ", safetyAssured=" + safetyAssured +
                ", petFriendly=" + petFriendly +
                '}';
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back by position.
     * Suppose a new int is inserted here after noOfReviews but not in the reader: the reader would
     * take those bytes as the start of amenityList, and every later field would shift. Any change
     * must be mirrored in the same place in HotelSearchResultsData(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // earnECash, isFreeBreakfast, isFreeWifi, extrasList, categoryItem, forXNights,
        // addRecommended and isSelected are never written, so the receiver sees them at their
        // defaults.
        dest.writeInt(this.slNo);
        dest.writeString(this.hotelId);
        dest.writeString(this.hotelName);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.location_id);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.location);
        dest.writeString(this.lastMinuteDeal);
        dest.writeFloat(this.yatraSelectRating);
        // Booleans go out as a single byte, 1 for true and 0 for false. The reader compares the
        // byte with 1, so only a written 1 restores true.
        dest.writeByte(this.isYatraSelect ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.comfortRating);
        dest.writeFloat(this.displayPrice);
        dest.writeFloat(this.hotelDistance);
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgency ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeaturedHotel ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialOfferText);
        dest.writeString(this.vendorMerchandiseMessage);
        dest.writeByte(this.merchandiseApplicable ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.strikeOffPrice);
        dest.writeFloat(this.reviewRating);
        dest.writeInt(this.noOfReviews);
        // Substitutes an empty list for null here and for the next five list fields. The reader
        // therefore gets an empty list rather than a null marker, and the receiving object ends up
        // with an empty list even though the sender held null.
        if(amenityList == null){
            dest.writeList(new ArrayList<Integer>());
        }else {
            dest.writeList(this.amenityList);
        }
        if(hotelsWith == null){
            dest.writeList(new ArrayList<Integer>());
        }else {
            dest.writeList(this.hotelsWith);
        }
        if(specialOffersList == null){
            dest.writeList(new ArrayList<String>());
        }else {
            dest.writeList(this.specialOffersList);
        }
        dest.writeByte(this.freeCancel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isHotelShortlised);
        dest.writeString(this.roomsLeft);
        dest.writeString(this.priceType);
        dest.writeString(this.propertyType);
        dest.writeInt(this.totalBedrooms);
        dest.writeInt(this.ecashDiscount);
        dest.writeInt(this.promoDiscount);
        dest.writeByte(this.isInstantBook ? (byte) 1 : (byte) 0);
        if(categoryList == null){
            dest.writeList(new ArrayList<String>());
        }else {
            dest.writeList(this.categoryList);
        }

        dest.writeString(this.supplier);
        dest.writeString(this.specialOffersListText);
        // The block of short-named Strings is written in the order bM, sT, sM. The constructor
        // must read them in exactly that order, or sT and sM swap values silently, since both are
        // Strings.
        dest.writeString(this.bM);
        dest.writeString(this.sT);
        dest.writeString(this.sM);
        dest.writeString(this.lBM);
        dest.writeString(this.scbrc);
        dest.writeString(this.scbrl);
        dest.writeString(this.mbra);
        dest.writeString(this.mbrc);
        // Substitutes an empty list when this field is null. hotelPropertiesList and
        // guaranteeItems receive the same treatment below.
        if(hotelPropertiesList == null){
            dest.writeList(new ArrayList<String>());
        }else {
            dest.writeList(this.hotelPropertiesList);
        }
        dest.writeByte(this.isYatraSmart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discountPercentage);
        // The list elements are written with writeList. The reader passes GuaranteeInfosItem's
        // class loader so each element can be rebuilt.
        if(guaranteeItems == null){
            dest.writeList(new ArrayList<GuaranteeInfosItem>());
        }else {
            dest.writeList(guaranteeItems);
        }
        dest.writeByte(this.safetyAssured ? (byte) 1 : (byte) 0);
        // Writes the nested Messages object with the same flags, so its own writeToParcel decides
        // its layout inside this stream.
        dest.writeParcelable(this.messages, flags);
        // vapList, unlike the other lists, is passed to writeList without a null substitution.
        dest.writeList(this.vapList);
        dest.writeByte(this.isCoupleFriendly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.petFriendly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWomenFriendly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEcoPlus ? (byte) 1 : (byte) 0);

    }

    /**
     * Gson uses this constructor when it exists. These three lists are therefore non-null empty
     * lists unless the JSON supplies values. specialOffersList, extrasList, vapList,
     * guaranteeItems and hotelPropertiesList are not seeded and stay null when their keys are
     * absent.
     */
    public HotelSearchResultsData() {
        this.amenityList = new ArrayList<>();
        this.hotelsWith = new ArrayList<>();
        this.categoryList = new ArrayList<>();
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel produced them.
     * Each read consumes the next value, so one missing or extra read misaligns everything after
     * it. Fields not read here keep their Java defaults or field initialisers.
     */
    public HotelSearchResultsData(Parcel in) {
        // Explicitly starts a received copy as unselected; this matches the field's default, since
        // isSelected is never in the stream.
        this.isSelected = false;
        this.slNo = in.readInt();
        this.hotelId = in.readString();
        this.hotelName = in.readString();
        this.imageUrl = in.readString();
        this.location_id = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.location = in.readString();
        this.lastMinuteDeal = in.readString();
        this.yatraSelectRating = in.readFloat();
        // Restores a boolean from its byte: 1 gives true, and any other value gives false.
        this.isYatraSelect = in.readByte() == 1;
        this.comfortRating = in.readFloat();
        this.displayPrice = in.readFloat();
        this.hotelDistance = in.readFloat();
        this.isAvailable = in.readByte() == 1;
        this.isAgency = in.readByte() == 1;
        this.isFeaturedHotel = in.readByte() == 1;
        this.specialOfferText = in.readString();
        this.vendorMerchandiseMessage = in.readString();
        this.merchandiseApplicable = in.readByte() == 1;
        this.strikeOffPrice = in.readFloat();
        this.reviewRating = in.readFloat();
        this.noOfReviews = in.readInt();
        // Each list field gets a fresh ArrayList before readList appends into it. This leaves
        // these lists non-null after reading, including lists the sender held as null.
        this.amenityList = new ArrayList();
        // The class loader argument tells readList how to resolve element classes. Integer and
        // String resolve through the boot loader either way.
        in.readList(this.amenityList, Integer.class.getClassLoader());
        this.hotelsWith = new ArrayList();
        in.readList(this.hotelsWith, Integer.class.getClassLoader());
        this.specialOffersList = new ArrayList();
        in.readList(this.specialOffersList, String.class.getClassLoader());
        this.freeCancel = in.readByte() == 1;
        this.isHotelShortlised = in.readInt();
        this.roomsLeft = in.readString();
        this.priceType = in.readString();
        this.propertyType = in.readString();
        this.totalBedrooms = in.readInt();
        this.ecashDiscount = in.readInt();
        this.promoDiscount = in.readInt();
        this.isInstantBook = in.readByte() == 1;
        this.categoryList = new ArrayList();
        in.readList(this.categoryList, String.class.getClassLoader());
        this.supplier = in.readString();
        this.specialOffersListText = in.readString();
        // Reads the short-named Strings in the same bM, sT, sM, lBM, scbrc, scbrl, mbra, mbrc
        // order that writeToParcel used.
        this.bM = in.readString();
        this.sT = in.readString();
        this.sM = in.readString();
        this.lBM = in.readString();
        this.scbrc = in.readString();
        this.scbrl = in.readString();
        this.mbra = in.readString();
        this.mbrc = in.readString();
        this.hotelPropertiesList = new ArrayList();
        in.readList(this.hotelPropertiesList, String.class.getClassLoader());
        this.isYatraSmart = in.readByte() == 1;
        this.discountPercentage = in.readInt();
        this.guaranteeItems = new ArrayList<>();
        // GuaranteeInfosItem's loader is needed here, because its elements are application classes
        // rather than platform types.
        in.readList(this.guaranteeItems, GuaranteeInfosItem.class.getClassLoader());
        this.safetyAssured = in.readByte() == 1;
        // Reads the nested Messages with its own class loader, mirroring writeParcelable on the
        // write side.
        this.messages = in.readParcelable(Messages.class.getClassLoader());
        // vapList is read into a new list like the others, so the receiver holds a list object
        // here whatever the sender's field held.
        this.vapList = new ArrayList<>();
        in.readList(this.vapList, String.class.getClassLoader());
        // The four flags are read in the same order they were written: couple, pet, women, eco.
        this.isCoupleFriendly = in.readByte() == 1;
        this.petFriendly = in.readByte() == 1;
        this.isWomenFriendly = in.readByte() == 1;
        this.isEcoPlus = in.readByte() == 1;
    }


    /**
     * Android locates this public static field named CREATOR to rebuild instances from a Parcel.
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<HotelSearchResultsData> CREATOR = new Creator<HotelSearchResultsData>() {
        @Override
        public HotelSearchResultsData createFromParcel(Parcel source) {
            return new HotelSearchResultsData(source);
        }

        @Override
        public HotelSearchResultsData[] newArray(int size) {
            return new HotelSearchResultsData[size];
        }
    };

    public Messages getMessages() {
        return messages;
    }

    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    /**
     * Provides no request code for this item: the getter always returns null.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    /**
     * Accepts a request code but ignores it, so a later getRequestCode still returns null.
     */
    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    /**
     * Returns the boxed value, so a caller using it as a primitive gets a NullPointerException if
     * setAddRecommended(null) was called.
     */
    public Boolean getAddRecommended() {
        return addRecommended;
    }

    public void setAddRecommended(Boolean addRecommended) {
        this.addRecommended = addRecommended;
    }

    /**
     * Returns the stored list reference typed as List. It is null for a Gson-built instance whose
     * JSON lacked "guaranteeInfos", and non-null for one rebuilt from a Parcel.
     */
    public List<GuaranteeInfosItem> getGuaranteeItems() {
        return guaranteeItems;
    }

    public ArrayList<String> getHotelPropertiesList() {
        return hotelPropertiesList;
    }

    public void setHotelPropertiesList(ArrayList<String> hotelPropertiesList) {
        this.hotelPropertiesList = hotelPropertiesList;
    }

}
