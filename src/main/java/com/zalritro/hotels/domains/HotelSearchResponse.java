/*
 * Holds one page of hotel search results as Gson reads it from the JSON keys in its annotations,
 * and lets that page move between Android components as a Parcelable. Gson fills the fields. The
 * Parcel constructor and writeToParcel then copy them one by one in a fixed sequence that both
 * sides must share. Getters and setters expose the same state to callers. Besides the main result
 * list, it carries filter details, sort type and keys, a last-page flag, display-message settings
 * and a second result list under the wgSearchResults key.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.YatraSmartResponse;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchResponse implements Parcelable {

    @SerializedName("pageId")
    private String pageId;

    @SerializedName("filterDetails")
    HotelFilterDetails hotelFilterDetails;

    @SerializedName("status")
    private String status;

    @SerializedName("searchResults")
    private ArrayList<HotelSearchResultsData> hotelSearchResults;

    @SerializedName("totalResultCount")
    private int totalResultCount;

    @SerializedName("sortType")
    protected String sortType;

    /**
     * Unlike its neighbours it has no JSON key annotation; in the parcel it travels as a long,
     * right after pageId.
     */
    private long waitForDBInsertionInMillisecond;
    @SerializedName("srpDisplayMessage")
    private String srpDisplayMessage;
    /**
     * Bound to the JSON key toastDuration, so the key and the field name differ; in the parcel it
     * is an int written right after srpDisplayMessage.
     */
    @SerializedName("toastDuration")
    private int srpDisplayMessageTime;

    @SerializedName("forXNight")
    private String forXNight;

    @SerializedName("hotelExtras")
    HotelExtras hotelExtras;

    @SerializedName("isDisplayHomestay")
    private String isDisplayHomestay;

    @SerializedName("isInternational")
    private boolean isInternational;

    @SerializedName("yatraSmart")
    private List<YatraSmartResponse> yatraSmart;

    @SerializedName("payPerUse")
    private boolean isPayPerUse;

    @SerializedName("sortKeys")
    private List<String> sortKeys;

    @SerializedName("wgSearchResults")
    private ArrayList<HotelSearchResultsData> weekendGateWayArrayList;

    @SerializedName("showWgViewAllBtn")
    private boolean showWgViewAllBtn;

    public ArrayList<HotelSearchResultsData> getWeekendGateWayArrayList() {
        return weekendGateWayArrayList;
    }

    public void setWeekendGateWayArrayList(ArrayList<HotelSearchResultsData> weekendGateWayArrayList) {
        this.weekendGateWayArrayList = weekendGateWayArrayList;
    }

    /**
     * Declared after the accessors above, but its place in the parcel is between isInternational
     * and sortKeys.
     */
    @SerializedName("lastPage")
    private boolean lastPage;

    /**
     * Reads every value in exactly the order writeToParcel writes it, from sortType first to
     * showWgViewAllBtn last. Adding, dropping or moving one read here without the same change in
     * writeToParcel shifts every later value onto the wrong field.
     */
    protected HotelSearchResponse(Parcel in) {
        sortType = in.readString();
        // The class loader of HotelFilterDetails lets the nested object be rebuilt; a null written
        // on the other side comes back as null.
        hotelFilterDetails = in.readParcelable(HotelFilterDetails.class.getClassLoader());

        status = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a missing
        // result list stays null across the parcel instead of becoming empty.
        hotelSearchResults = in.createTypedArrayList(HotelSearchResultsData.CREATOR);

        totalResultCount = in.readInt();
        pageId = in.readString();
        waitForDBInsertionInMillisecond = in.readLong();
        srpDisplayMessage = in.readString();
        srpDisplayMessageTime = in.readInt();

        forXNight = in.readString();
        isDisplayHomestay = in.readString();

        // Each boolean is one byte, and writeToParcel writes 1 for true and 0 for false, so this
        // != 0 test and the == 1 tests below both give back the original value.
        isInternational= in.readByte() != 0;
        lastPage = in.readByte() != 0;
        sortKeys = in.createStringArrayList();
        yatraSmart = in.createTypedArrayList(YatraSmartResponse.CREATOR);

        isPayPerUse = in.readByte() == 1;

        weekendGateWayArrayList = in.createTypedArrayList(HotelSearchResultsData.CREATOR);

        showWgViewAllBtn = in.readByte() == 1;


    }

    /**
     * Mirrors the read order of the Parcel constructor; flags are passed on to the nested filter
     * details so it is written under the same rules.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(sortType);
        dest.writeParcelable(hotelFilterDetails, flags);
        dest.writeString(status);
        dest.writeTypedList(hotelSearchResults);
        dest.writeInt(totalResultCount);
        dest.writeString(pageId);
        dest.writeLong(waitForDBInsertionInMillisecond);
        dest.writeString(srpDisplayMessage);
        dest.writeInt(srpDisplayMessageTime);

        dest.writeString(forXNight);
        dest.writeString(isDisplayHomestay);
        dest.writeByte((byte) (isInternational ?  1 : 0));
        dest.writeByte((byte) (lastPage ? 1 : 0));
        dest.writeStringList(sortKeys);
        dest.writeTypedList(yatraSmart);
        dest.writeByte((byte) (isPayPerUse ? 1 : 0));

        dest.writeTypedList(weekendGateWayArrayList);

        dest.writeByte((byte) (showWgViewAllBtn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds the object from a parcel,
     * as readParcelable does in HotelSearchResponseContainer.
     */
    public static final Creator<HotelSearchResponse> CREATOR = new Creator<HotelSearchResponse>() {
        @Override
        public HotelSearchResponse createFromParcel(Parcel in) {
            return new HotelSearchResponse(in);
        }

        @Override
        public HotelSearchResponse[] newArray(int size) {
            return new HotelSearchResponse[size];
        }
    };

    public String getForXNight() {
        return forXNight;
    }

    public HotelFilterDetails getHotelFilterDetails() {
        return hotelFilterDetails;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this response.
     */
    public ArrayList<HotelSearchResultsData> getHotelSearchResults() {
        return hotelSearchResults;
    }

    public String getIsDisplayHomestay() {
        return isDisplayHomestay;
    }

    public String getPageId() {
        return pageId;
    }

    public List<String> getSortKeys() {
        return sortKeys;
    }

    public String getSortType() {
        return sortType;
    }

    public String getSrpDisplayMessage() {
        return srpDisplayMessage;
    }

    public int getSrpDisplayMessageTime() {
        return srpDisplayMessageTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads totalResultCount, the same field that setTotalNoofHotels writes, despite the different
     * names.
     */
    public int getTotalResultsCount() {
        return totalResultCount;
    }

    public long getWaitForDBInsertionInMillisecond() {
        return waitForDBInsertionInMillisecond;
    }

    public List<YatraSmartResponse> getYatraSmart() {
        return yatraSmart;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean isPayPerUse() {
        return isPayPerUse;
    }

    public boolean isShowWgViewAllBtn() {
        return showWgViewAllBtn;
    }

    public void setForXNight(String forXNight) {
        this.forXNight = forXNight;
    }

    public void setHotelFilterDetails(HotelFilterDetails hotelFilterDetails) {
        this.hotelFilterDetails = hotelFilterDetails;
    }

    public void setHotelSearchResults(ArrayList<HotelSearchResultsData> hotelSearchResults) {
        this.hotelSearchResults = hotelSearchResults;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public void setIsDisplayHomestay(String isDisplayHomestay) {
        this.isDisplayHomestay = isDisplayHomestay;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPayPerUse(boolean payPerUse) {
        isPayPerUse = payPerUse;
    }

    public void setShowWgViewAllBtn(boolean showWgViewAllBtn) {
        this.showWgViewAllBtn = showWgViewAllBtn;
    }

    public void setSortKeys(List<String> sortKeys) {
        this.sortKeys = sortKeys;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSrpDisplayMessage(String srpDisplayMessage) {
        this.srpDisplayMessage = srpDisplayMessage;
    }

    public void setSrpDisplayMessageTime(int srpDisplayMessageTime) {
        this.srpDisplayMessageTime = srpDisplayMessageTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNoofHotels(int totalResultCount) {
        this.totalResultCount = totalResultCount;
    }

    public void setWaitForDBInsertionInMillisecond(long waitForDBInsertionInMillisecond) {
        this.waitForDBInsertionInMillisecond = waitForDBInsertionInMillisecond;
    }

    public void setYatraSmart(List<YatraSmartResponse> yatraSmart) {
        this.yatraSmart = yatraSmart;
    }
}
