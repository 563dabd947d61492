/*
 * Response wrapper that carries the FareRulesParentDetails found under the JSON response key,
 * alongside whatever ResponseContainer holds. Parceling covers that one field only: writeToParcel
 * writes it with writeParcelable, and the private constructor, reached through CREATOR, reads it
 * back with the FareRulesParentDetails class loader.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class FareRulesResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FareRulesParentDetails fareRulesParentDetails;

    public FareRulesParentDetails getFareRulesParentDetails() {
        return fareRulesParentDetails;
    }

    public void setFareRulesParentDetails(FareRulesParentDetails fareRulesParentDetails) {
        this.fareRulesParentDetails = fareRulesParentDetails;
    }

    /**
     * The only constructor declared here takes a Parcel, and it reads nothing for
     * ResponseContainer, matching writeToParcel, which writes nothing for it.
     */
    private FareRulesResponseContainer(Parcel source) {
        fareRulesParentDetails = source.readParcelable(FareRulesParentDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fareRulesParentDetails, flags);
    }

    public static final Creator<FareRulesResponseContainer> CREATOR = new Creator<FareRulesResponseContainer>() {
        @Override
        public FareRulesResponseContainer createFromParcel(Parcel source) {
            return new FareRulesResponseContainer(source);
        }

        @Override
        public FareRulesResponseContainer[] newArray(int size) {
            return new FareRulesResponseContainer[size];
        }
    };
}
