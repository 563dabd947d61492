/*
 * The top-level fare-rules payload: a list of per-leg IntDomFareRulesContainer objects from
 * "fareRules", plus a "footerNotes" string. Parcelling is nested: writeList passes each container
 * through writeValue, and each one is rebuilt through its own CREATOR.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

public class IntDomFareRulesResponse extends ResponseContainer implements Parcelable {

    @SerializedName("fareRules")
    ArrayList<IntDomFareRulesContainer> intDomFareRulesContainerArrayList;

    @SerializedName("footerNotes")
    String footerNotes;

    /**
     * Reads the list before footerNotes, matching writeToParcel. The container's class loader is
     * what lets the parcel find each element's CREATOR.
     */
    public IntDomFareRulesResponse(Parcel in) {
        // Because the list starts empty, a null list on the writing side arrives as an empty list,
        // not null.
        intDomFareRulesContainerArrayList = new ArrayList<>();
        in.readList(intDomFareRulesContainerArrayList, IntDomFareRulesContainer.class.getClassLoader());

        footerNotes = in.readString();
    }

    public static final Creator<IntDomFareRulesResponse> CREATOR = new Creator<IntDomFareRulesResponse>() {
        @Override
        public IntDomFareRulesResponse createFromParcel(Parcel in) {
            return new IntDomFareRulesResponse(in);
        }

        @Override
        public IntDomFareRulesResponse[] newArray(int size) {
            return new IntDomFareRulesResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeList(intDomFareRulesContainerArrayList);
        dest.writeString(footerNotes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFooterNotes() {
        return footerNotes;
    }

    public ArrayList<IntDomFareRulesContainer> getIntDomFareRulesContainerArrayList() {
        return intDomFareRulesContainerArrayList;
    }

    public void setFooterNotes(String footerNotes) {
        this.footerNotes = footerNotes;
    }

    public void setIntDomFareRulesContainerArrayList(ArrayList<IntDomFareRulesContainer> intDomFareRulesContainerArrayList) {
        this.intDomFareRulesContainerArrayList = intDomFareRulesContainerArrayList;
    }
}
