/*
 * Holds the e-cash reply body that Gson decodes: a list of eCashList entries, a string flag under
 * "mCashFlag", and an EcashRules object under "ecashRules". As a Parcelable it writes only the
 * list, and the Parcel constructor reads only the list back, so the two sides must change
 * together.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class eCashResponse implements Parcelable{

    @SerializedName("eCashList")
    private ArrayList<eCashList> eCashLists;

    @SerializedName("mCashFlag")
    private String mCashFlag;

    @SerializedName("ecashRules")
    private EcashRules ecashRules;

    public eCashResponse(Parcel in) {

        // readList appends into an existing list, so the list must exist before the call.
        eCashLists = new ArrayList<eCashList>();

        // The class loader of eCashList lets each entry's stored class name resolve to its
        // CREATOR.
        in.readList(eCashLists, eCashList.class.getClassLoader());

    }


    @Override
    public int describeContents() {
        return 0;
    }

    public EcashRules getEcashRules() {
        return ecashRules;
    }

    public ArrayList<eCashList> geteCashLists() {
        return eCashLists;
    }

    public String getmCashFlag() {
        return mCashFlag;
    }

    public void setEcashRules(EcashRules ecashRules) {
        this.ecashRules = ecashRules;
    }

    public void seteCashLists(ArrayList<eCashList> eCashLists) {
        this.eCashLists = eCashLists;
    }

    public void setmCashFlag(String mCashFlag) {
        this.mCashFlag = mCashFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the size and then each entry. A null list is written as size -1, which
        // readList treats as no entries, so it comes back as an empty list.
        dest.writeList(eCashLists);
    }

    public static final Creator<eCashResponse> CREATOR = new Creator<eCashResponse>() {
        @Override
        public eCashResponse createFromParcel(Parcel in) {
            return new eCashResponse(in);
        }

        @Override
        public eCashResponse[] newArray(int size) {
            return new eCashResponse[size];
        }
    };
}
