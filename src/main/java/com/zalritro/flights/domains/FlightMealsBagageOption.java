/*
 * Plain data holder for one meal or baggage add-on that is filled from JSON through Gson field
 * mappings and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same eight string fields in the same order. isShow and count are UI
 * state kept only in memory, so a parcel round trip gives them back as false and 0.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightMealsBagageOption implements Parcelable {

    @SerializedName("amt")
    private String amt ;


    @SerializedName("category")
    private String category;


    @SerializedName("convamt")
    private String convamt;

    /**
     * Not part of the parcel, so any copy rebuilt from a Parcel starts with this false.
     */
    private boolean isShow;


    /**
     * Also left out of the parcel, so a rebuilt copy always restarts at 0 whatever count was set
     * before.
     */
    private int count=0;

    @SerializedName("curr")
    private String curr;

    @SerializedName("desc")
    private String desc;

    @SerializedName("imageUrl")
    private String imageUrl;


    @SerializedName("ptc")
    private String ptc;

    @SerializedName("typ")
    private String typ;

    /**
     * Empty constructor so an instance can be built with no arguments and then filled field by
     * field.
     */
    public FlightMealsBagageOption(){

    }


    public static final Creator<FlightMealsBagageOption> CREATOR = new Creator<FlightMealsBagageOption>() {
        @Override
        public FlightMealsBagageOption createFromParcel(Parcel in) {
            return new FlightMealsBagageOption(in);
        }

        @Override
        public FlightMealsBagageOption[] newArray(int size) {
            return new FlightMealsBagageOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order (typ, category, desc, amt, curr, convamt, imageUrl, ptc) must match the reads
        // in the Parcel constructor exactly, or every later field shifts into the wrong slot.
        parcel.writeString(typ);
        parcel.writeString(category);
        parcel.writeString(desc);
        parcel.writeString(amt);
        parcel.writeString(curr);
        parcel.writeString(convamt);
        parcel.writeString(imageUrl);
        parcel.writeString(ptc);
    }

    /**
     * Reads the strings back in the exact order writeToParcel wrote them.
     */
    public FlightMealsBagageOption(Parcel in) {
        typ=in.readString();
        category=in.readString();
        desc = in.readString();
        amt = in.readString();
        curr = in.readString();
        convamt = in.readString();
        imageUrl=in.readString();
        ptc=in.readString();
    }


    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getConvamt() {
        return convamt;
    }

    public void setConvamt(String convamt) {
        this.convamt = convamt;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPtc() {
        return ptc;
    }

    public void setPtc(String ptc) {
        this.ptc = ptc;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

}
