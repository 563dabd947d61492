package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Wraps the fare rules payload found under the JSON key "response".
 */
public class FareRulesResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FareRulesParentDetails fareRulesParentDetails;

    /**
     * Reads back only fareRulesParentDetails, the single value writeToParcel writes.
     */
    private FareRulesResponseContainer(Parcel in) {
        fareRulesParentDetails = in.readParcelable(FareRulesParentDetails.class.getClassLoader());
    }

    public static final Creator<FareRulesResponseContainer> CREATOR = new Creator<FareRulesResponseContainer>() {
        @Override
        public FareRulesResponseContainer createFromParcel(Parcel in) {
            return new FareRulesResponseContainer(in);
        }

        @Override
        public FareRulesResponseContainer[] newArray(int size) {
            return new FareRulesResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public FareRulesParentDetails getFareRulesParentDetails() {
        return fareRulesParentDetails;
    }

    public void setFareRulesParentDetails(FareRulesParentDetails fareRulesParentDetails) {
        this.fareRulesParentDetails = fareRulesParentDetails;
    }

    /**
     * Writes only fareRulesParentDetails. This must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fareRulesParentDetails, flags);
    }
}
