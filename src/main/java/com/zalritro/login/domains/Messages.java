/*
 * Groups four string lists read from the JSON keys safetyAssured, coupleFriendly, womenFriendly
 * and ecoPlus, and carries them between Android components as a Parcelable. writeToParcel writes
 * the lists in a fixed order and the Parcel constructor reads them back in that same order.
 * Reordering either side shifts lists into the wrong fields. The only declared constructor takes a
 * Parcel and is protected, so code outside this package and its subclasses cannot create an
 * instance with new.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Messages implements Parcelable {

    protected Messages(Parcel in) {
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written.
        this.safetyAssured = in.createStringArrayList();
        // readList fills a list created inline, so these three fields are never null after
        // unparceling. A null that was written comes back as an empty list, unlike safetyAssured.
        in.readList(this.coupleFriendlyList = new ArrayList<>(), String.class.getClassLoader());
        in.readList(this.womenFriendlyList = new ArrayList<>(), String.class.getClassLoader());
        in.readList(this.ecoPlusList = new ArrayList<>(), String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first list uses writeStringList and the other three use writeList; each must stay
        // paired with its matching read call in the constructor.
        dest.writeStringList(this.safetyAssured);
        dest.writeList(this.coupleFriendlyList);
        dest.writeList(this.womenFriendlyList);
        dest.writeList(this.ecoPlusList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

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

    @Expose
    @SerializedName("safetyAssured")
    private List<String> safetyAssured = null;
    @SerializedName("coupleFriendly")
    private List<String> coupleFriendlyList;
    @SerializedName("womenFriendly")
    private List<String> womenFriendlyList;
    @SerializedName("ecoPlus")
    private List<String> ecoPlusList;

}
