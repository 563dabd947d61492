/*
 * Carries PAN card data (number, status, first, middle and last name, and a name status), mapped
 * from the snake_case JSON keys in the annotations and passed between components as a Parcel. The
 * only constructor reads from a Parcel, so instances come either from Gson or from CREATOR.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PanCardData implements Parcelable {

    /**
     * These fields are package-private, so other classes in the same package can read and assign
     * them directly without the accessors.
     */
    @SerializedName(value = "pan_number")
    String panCardNumber;

    @SerializedName(value = "pan_status")
    String panCardStatus;

    @SerializedName(value = "first_name")
    String firstName;

    @SerializedName(value = "last_name")
    String lastName;

    @SerializedName(value = "middle_name")
    String middleName;

    @SerializedName(value = "pan_name_status")
    String panNameStatus;


    /**
     * Reads the six strings in the order writeToParcel writes them: number, status, first name,
     * last name, middle name, then name status. Last name comes before middle name here, and any
     * new field must go at the same point in both methods, or every later string would land in the
     * wrong field.
     */
    protected PanCardData(Parcel in) {
        panCardNumber = in.readString();
        panCardStatus = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        middleName = in.readString();
        panNameStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(panCardNumber);
        dest.writeString(panCardStatus);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(middleName);
        dest.writeString(panNameStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PanCardData> CREATOR = new Creator<PanCardData>() {
        @Override
        public PanCardData createFromParcel(Parcel in) {
            return new PanCardData(in);
        }

        @Override
        public PanCardData[] newArray(int size) {
            return new PanCardData[size];
        }
    };


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public String getPanCardStatus() {
        return panCardStatus;
    }

    public String getPanNameStatus() {
        return panNameStatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPanCardNumber(String panCardNumber) {
    }

    public void setPanCardStatus(String panCardStatus) {
    }

    public void setPanNameStatus(String panNameStatus) {
        this.panNameStatus = panNameStatus;
    }
}
