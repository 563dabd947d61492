/*
 * Holds an approver's name parts as four plain strings. Gson fills them through the serialized
 * names, or the constructor sets them directly. The object is carried between Android components
 * as a Parcelable, written and read in a fixed order: honorific, first, middle, last.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A corporate approver's (or requester's) name in its parts, as the approval services send and
 * take it. AppCommonUtils.getFormattedName joins the parts for display.
 */
public class ApproverName implements Parcelable {

    @SerializedName("honorific")
    private String honorific;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("lastName")
    private String lastName;

    public ApproverName(String honorific, String firstName, String middleName, String lastName) {
        this.honorific = honorific;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering only one side
     * would shift each value into the wrong field, e.g. the honorific would land in firstName.
     */
    protected ApproverName(Parcel in) {
        honorific = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through this field named CREATOR. newArray only
     * sizes an empty array.
     */
    public static final Creator<ApproverName> CREATOR = new Creator<ApproverName>() {
        @Override
        public ApproverName createFromParcel(Parcel in) {
            return new ApproverName(in);
        }

        @Override
        public ApproverName[] newArray(int size) {
            return new ApproverName[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(honorific);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings, so no content flags are reported.
        return 0;
    }

    public String getHonorific() {
        return honorific;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }
}
