/*
 * Envelope that maps the JSON "response" object to an IntDomFareRulesResponse, on top of the
 * ResponseContainer base. Its parcel form holds only that nested response, written with
 * writeParcelable and read back with readParcelable.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class IntDomFareRulesResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    IntDomFareRulesResponse intDomFareRulesResponse;

    /**
     * Reads the one value that writeToParcel writes; a null response is read back as null.
     */
    public IntDomFareRulesResponseContainer(Parcel in) {
        intDomFareRulesResponse = in.readParcelable(IntDomFareRulesResponse.class.getClassLoader());
    }

    public static final Creator<IntDomFareRulesResponseContainer> CREATOR = new Creator<IntDomFareRulesResponseContainer>() {
        @Override
        public IntDomFareRulesResponseContainer createFromParcel(Parcel in) {
            return new IntDomFareRulesResponseContainer(in);
        }

        @Override
        public IntDomFareRulesResponseContainer[] newArray(int size) {
            return new IntDomFareRulesResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public IntDomFareRulesResponse getIntDomFareRulesResponse() {
        return intDomFareRulesResponse;
    }

    public void setIntDomFareRulesResponse(IntDomFareRulesResponse intDomFareRulesResponse) {
        this.intDomFareRulesResponse = intDomFareRulesResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the flags on so the nested response receives them when it writes itself.
        dest.writeParcelable(intDomFareRulesResponse,flags);
    }
}
