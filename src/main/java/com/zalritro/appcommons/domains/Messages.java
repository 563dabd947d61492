/*
 * Groups four lists of text messages, each mapped by Gson from its own JSON key, and passes them
 * between Android components as a Parcelable. writeToParcel emits safetyAssured first and then the
 * other three lists. The protected Parcel constructor, reached through CREATOR, consumes them in
 * that same order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Messages implements Parcelable {
    @SerializedName("coupleFriendly")
    private List<String> coupleFriendlyList;

    @Expose
    @SerializedName("safetyAssured")
    private List<String> safetyAssured = null;

    @SerializedName("womenFriendly")
    private List<String> womenFriendlyList;

    @SerializedName("ecoPlus")
    private List<String> ecoPlusList;

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel source) {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    /**
     * Each readList target is created fresh first because readList adds into an existing list.
     * After unparceling, those three lists are therefore never null, while safetyAssured is
     * whatever createStringArrayList returns.
     */
    protected Messages(Parcel parcel) {
        this.safetyAssured = parcel.createStringArrayList();
        this.coupleFriendlyList = new ArrayList<>();
        parcel.readList(coupleFriendlyList, String.class.getClassLoader());
        this.womenFriendlyList = new ArrayList<>();
        parcel.readList(womenFriendlyList, String.class.getClassLoader());
        this.ecoPlusList = new ArrayList<>();
        parcel.readList(ecoPlusList, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int parent) {
        // safetyAssured uses the string-list form while the other three use the generic list form.
        // The constructor pairs createStringArrayList and readList to match, so changing one side
        // without the other misreads every value that follows.
        dest.writeStringList(this.safetyAssured);
        dest.writeList(coupleFriendlyList);
        dest.writeList(womenFriendlyList);
        dest.writeList(ecoPlusList);
    }

    public List<String> getCoupleFriendlyList() {
        return coupleFriendlyList;
    }

    public List<String> getEcoPlusList() {
        return ecoPlusList;
    }

    public List<String> getSafetyAssured() {
        return safetyAssured;
    }

    public List<String> getWomenFriendlyList() {
        return womenFriendlyList;
    }

    public void setCoupleFriendlyList(List<String> coupleFriendlyList) {
        this.coupleFriendlyList = coupleFriendlyList;
    }

    public void setEcoPlusList(List<String> ecoPlusList) {
        this.ecoPlusList = ecoPlusList;
    }

    public void setSafetyAssured(List<String> safetyAssured) {
        this.safetyAssured = safetyAssured;
    }

    public void setWomenFriendlyList(List<String> womenFriendlyList) {
        this.womenFriendlyList = womenFriendlyList;
    }
}
