/*
 * Describes one fare-rule entry: a node and title, a plain description and a descriptionYcp
 * variant, an optional table held in FareRulesResponseDescriptionList, noShow, beforeDeparture and
 * afterDeparture strings, and a strike flag. Gson fills it from JSON keys, and a Parcel carries it
 * between components. The only constructor declared is private and takes a Parcel, so instances
 * come from Gson or from CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FareRulesDetails implements Parcelable{

    public static final Creator<FareRulesDetails> CREATOR = new Creator<FareRulesDetails>() {
        @Override
        public FareRulesDetails createFromParcel(Parcel in) {
                    return new FareRulesDetails(in);
                }

        @Override
        public FareRulesDetails[] newArray(int size) {
            return new FareRulesDetails[size];
        }
    };

    private String pax;

    @SerializedName("node")
    private String node;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionYcp")
    private String descriptionYcp;

    @SerializedName("descriptionList")
    private FareRulesResponseDescriptionList fareRulesResponseDescriptionList;

    /**
     * The field keeps the "is" prefix, so the getter is isStrikeAble() while the setter is
     * setStrikeAble.
     */
    @SerializedName("isStrikeAble")
    private boolean isStrikeAble;

    @SerializedName("noShow")
    private String noShow;

    @SerializedName("beforeDeparture")
    private String beforeDeparture;

    @SerializedName("afterDeparture")
    private String afterDeparture;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: node, title, description, description list,
     * beforeDeparture, afterDeparture, noShow, isStrikeAble, descriptionYcp, pax. The Parcel
     * constructor must read the same sequence, so a new field goes at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(node);
        dest.writeString(title);
        dest.writeString(description);
        // writeParcelable writes the class name and then the contents, or a null marker. A
        // description list that is absent in the JSON therefore comes back as null rather than
        // empty.
        dest.writeParcelable(fareRulesResponseDescriptionList, flags);
        dest.writeString(beforeDeparture);
        dest.writeString(afterDeparture);
        dest.writeString(noShow);
        // The flag is stored as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isStrikeAble ? 1:0));
        dest.writeString(descriptionYcp);
        dest.writeString(pax);
    }

    private FareRulesDetails(Parcel in) {
        node = in.readString();
        title = in.readString();
        description = in.readString();
        // The class loader lets readParcelable resolve FareRulesResponseDescriptionList by the
        // class name written above and reach its CREATOR.
        fareRulesResponseDescriptionList = in.readParcelable(FareRulesResponseDescriptionList.class.getClassLoader());
        beforeDeparture = in.readString();
        afterDeparture = in.readString();
        noShow = in.readString();
        // Only the exact byte 1 becomes true; any other byte reads as false.
        isStrikeAble = in.readByte() == 1;
        descriptionYcp = in.readString();
        pax = in.readString();
    }

    public String getAfterDeparture() {
        return afterDeparture;
    }

    public String getBeforeDeparture() {
        return beforeDeparture;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionYcp() {
        return descriptionYcp;
    }

    public FareRulesResponseDescriptionList getFareRulesResponseDescriptionList() {
        return fareRulesResponseDescriptionList;
    }

    public String getNoShow() {
        return noShow;
    }

    public String getNode() {
        return node;
    }

    public String getPax() {
        return pax;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStrikeAble() {
        return isStrikeAble;
    }

    public void setAfterDeparture(String afterDeparture) {
        this.afterDeparture = afterDeparture;
    }

    public void setBeforeDeparture(String beforeDeparture) {
        this.beforeDeparture = beforeDeparture;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionYcp(String descriptionYcp) {
        this.descriptionYcp = descriptionYcp;
    }

    public void setFareRulesResponseDescriptionList(FareRulesResponseDescriptionList fareRulesResponseDescriptionList) {
        this.fareRulesResponseDescriptionList = fareRulesResponseDescriptionList;
    }

    public void setNoShow(String noShow) {
        this.noShow = noShow;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setPax(String pax) {
        this.pax = pax;
    }

    public void setStrikeAble(boolean strikeAble) {
        isStrikeAble = strikeAble;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
