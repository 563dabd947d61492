/*
 * One add-on option row that Gson fills from JSON and that moves between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel has no field names and reads values back purely by position. CREATOR is
 * what the platform uses to rebuild instances and arrays. Several JSON keys differ from the field
 * names, for example "label" fills header and "amount" fills amt.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SaveChildNode implements Parcelable{
    /**
     * Android looks up this static CREATOR field by name when it unparcels a SaveChildNode, so
     * both its name and its modifiers have to stay as they are.
     */
    public static final Creator<SaveChildNode> CREATOR = new Creator<SaveChildNode>() {
        @Override
        public SaveChildNode createFromParcel(Parcel in) {
            return new SaveChildNode(in);
        }

        @Override
        public SaveChildNode[] newArray(int size) {
            return new SaveChildNode[size];
        }
    };
    /**
     * The JSON key "label" fills header, and getHeader returns it.
     */
    @SerializedName("label")
    private String header;
    @SerializedName("text")
    private String text;
    @SerializedName("viewMore")
    private String viewMore;
    @SerializedName("imgURL")
    private String imgURL;
    @SerializedName("tncURL")
    private String tncURL;
    /**
     * "amount" arrives into an int field, so the JSON value has to be an integer; Gson does not
     * silently round a fractional number into it.
     */
    @SerializedName("amount")
    private int amt;
    @SerializedName("isChecked")
    private boolean isChecked;
    @SerializedName("tncText")
    private String tncText;
    @SerializedName("farebreaklabel")
    private String farebreaklabel;
    @SerializedName("addonCode")
    private String addonCode;
    @SerializedName("worthAmount")
    private int worthAmount;
    @SerializedName("addonParams")
    private AddOnParms addonParams;

    /**
     * Reads in the exact order that writeToParcel writes: five strings, amt, the isChecked byte,
     * three strings, worthAmount, then addonParams. Inserting or reordering a field on only one
     * side shifts every later value.
     */
    protected SaveChildNode(Parcel in) {
        header = in.readString();
        text = in.readString();
        viewMore = in.readString();
        imgURL = in.readString();
        tncURL = in.readString();
        amt = in.readInt();
        // A Parcel in this form has no boolean primitive, so the flag travels as one byte, with
        // any value other than 0 read back as true.
        isChecked = in.readByte() != 0;
        tncText = in.readString();
        farebreaklabel = in.readString();
        addonCode = in.readString();
        worthAmount = in.readInt();
        // Uses AddOnParms' class loader so that the nested Parcelable can be found when it is
        // unparcelled; a null addonParams is written and read back as null.
        addonParams = in.readParcelable(AddOnParms.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(text);
        dest.writeString(viewMore);
        dest.writeString(imgURL);
        dest.writeString(tncURL);
        dest.writeInt(amt);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(tncText);
        dest.writeString(farebreaklabel);
        dest.writeString(addonCode);
        dest.writeInt(worthAmount);
        // The flags from the caller are passed on to the nested AddOnParms write unchanged.
        dest.writeParcelable(addonParams, flags);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddonCode() {
        return addonCode;
    }

    public AddOnParms getAddonParams() {
        return addonParams;
    }

    public int getAmt() {
        return amt;
    }

    public String getFarebreaklabel() {
        return farebreaklabel;
    }

    public String getHeader() {
        return header;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getText() {
        return text;
    }

    public String getTncText() {
        return tncText;
    }

    public String getTncURL() {
        return tncURL;
    }

    public String getViewMore() {
        return viewMore;
    }

    public int getWorthAmount() {
        return worthAmount;
    }

    /**
     * Reflects the "isChecked" JSON value or the last setChecked call, and it is carried across
     * parcelling as the byte written in writeToParcel.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAmt(int amt) {
        this.amt = amt;
    }


    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }

    public void setTncURL(String tncURL) {
        this.tncURL = tncURL;
    }

    public void setViewMore(String viewMore) {
        this.viewMore = viewMore;
    }
}
