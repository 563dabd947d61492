/*
 * Wraps an eCashResponse under the JSON key "response", on top of ResponseContainer, and lets it
 * cross a Parcel. The Parcel layout is the nested response followed by interactionId, a field
 * inherited from ResponseContainer. writeToParcel and the Parcel constructor must keep that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class eCashResponseContainer extends ResponseContainer implements Parcelable {

    public eCashResponseContainer(Parcel in) {
        // Reading interactionId before the nested response would misread the stream, because
        // Parcel reads are positional.
        this.eCashResponse = in.readParcelable(eCashResponse.class.getClassLoader());
        this.interactionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name of eCashResponse before its list, which lets the
        // constructor above find its CREATOR.
        dest.writeParcelable(eCashResponse, flags);
        dest.writeString(interactionId);
    }

    public eCashResponse geteCashResponse() {
        return eCashResponse;
    }

    @SerializedName("response")
    private eCashResponse eCashResponse;

    public static final Creator<eCashResponseContainer> CREATOR = new Creator<eCashResponseContainer>() {
        @Override
        public eCashResponseContainer createFromParcel(Parcel in) {
            return new eCashResponseContainer(in);
        }

        @Override
        public eCashResponseContainer[] newArray(int size) {
            return new eCashResponseContainer[size];
        }
    };

    @Override
    public String toString() {
        return super.toString();
    }
}
