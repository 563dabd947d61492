/*
 * Holds an offer read from JSON through Gson, with a header, two amounts, a fare label, an enabled
 * flag, a text, a benefit list and a terms URL. Each field's SerializedName key, not its Java
 * name, decides which JSON property fills it. The object also passes between Android components as
 * a Parcelable: writeToParcel and the Parcel constructor walk the fields in one fixed order, and
 * CREATOR connects the two.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YatraCare implements Parcelable {
    @SerializedName("header")
    private String header;
    /**
     * The JSON key totalAmount fills the field named price, which getPrice returns.
     */
    @SerializedName("totalAmount")
    private int price;
    @SerializedName("totalWorthAmount")
    private int totalWorthAmount;
    @SerializedName("farebreaklabel")
    private String farebreaklabel;
    @SerializedName("isEnabled")
    private boolean isEnabled;

    public String getHeader() {
        return header;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public List<BenifitsObject> getBenefits() {
        return benefits;
    }

    public String getTncURL() {
        return tncURL;
    }

    public String getTravelSmartText() {
        return travelSmartText;
    }

    public int getPrice() {
        return price;
    }

    public String getFarebreaklabel() {
        return farebreaklabel;
    }

    @SerializedName("travelSmartText")
    private String travelSmartText;
    @SerializedName("benefits")
    private List<BenifitsObject> benefits;
    @SerializedName("tncURL")
    private String tncURL;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding or moving a field on one side only shifts every later read onto the wrong
     * bytes.
     */
    protected YatraCare(Parcel in) {
        header = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isEnabled = in.readByte() != 0;
        travelSmartText = in.readString();
        tncURL = in.readString();
        price = in.readInt();
        totalWorthAmount = in.readInt();
        farebreaklabel = in.readString();
        // Rebuilds each benefit through BenifitsObject.CREATOR, matching the writeTypedList call
        // in writeToParcel.
        benefits = in.createTypedArrayList(BenifitsObject.CREATOR);
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setBenefits(List<BenifitsObject> benefits) {
        this.benefits = benefits;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(travelSmartText);
        dest.writeString(tncURL);
        dest.writeInt(price);
        dest.writeInt(totalWorthAmount);
        dest.writeString(farebreaklabel);
        dest.writeTypedList(benefits);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to create
     * arrays of them.
     */
    public static final Creator<YatraCare> CREATOR = new Creator<YatraCare>() {
        @Override
        public YatraCare createFromParcel(Parcel in) {
            return new YatraCare(in);
        }

        @Override
        public YatraCare[] newArray(int size) {
            return new YatraCare[size];
        }
    };

    public int getTotalWorthAmount() {
        return totalWorthAmount;
    }
}
