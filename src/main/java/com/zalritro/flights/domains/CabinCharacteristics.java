/*
 * Holds three strings that Gson maps from the keys "L", "M" and "U", with getters and setters
 * named getL, setL and so on. Parcel support writes them with writeValue and reads them with
 * readValue in one fixed order, so null values survive the round trip.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabinCharacteristics implements Parcelable {

    public static final Parcelable.Creator<CabinCharacteristics> CREATOR = new Creator<CabinCharacteristics>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CabinCharacteristics createFromParcel(Parcel in) {
            return new CabinCharacteristics(in);
        }

        public CabinCharacteristics[] newArray(int size) {
            return (new CabinCharacteristics[size]);
        }

    };

    @SerializedName("L")
    @Expose
    private String lowerCabin;
    @SerializedName("M")
    @Expose
    private String middleCabin;
    @SerializedName("U")
    @Expose
    private String upperCabin;

    public String getL() {
        return lowerCabin;
    }

    public void setL(String lowerCabin) {
        this.lowerCabin = lowerCabin;
    }

    public String getM() {
        return middleCabin;
    }

    public void setM(String middleCabin) {
        this.middleCabin = middleCabin;
    }

    public String getU() {
        return upperCabin;
    }

    public void setU(String upperCabin) {
        this.upperCabin = upperCabin;
    }



    /**
     * readValue pairs with writeValue, which stores a type tag with each value, so a null string
     * reads back as null. The order must stay lowerCabin, middleCabin, upperCabin.
     */
    protected CabinCharacteristics(Parcel in) {
        this.lowerCabin = ((String) in.readValue((String.class.getClassLoader())));
        this.middleCabin = ((String) in.readValue((String.class.getClassLoader())));
        this.upperCabin = ((String) in.readValue((String.class.getClassLoader())));
    }

    public CabinCharacteristics() {
    }

    /**
     * Write order must match the Parcel constructor exactly.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(lowerCabin);
        parcel.writeValue(middleCabin);
        parcel.writeValue(upperCabin);
    }

    public int describeContents() {
        return  0;
    }

}
