/*
 * Pairs the lists decoded from the JSON keys "excluded" and "included" and carries them as a
 * Parcelable. The excluded list is written first and the included list second, and the Parcel
 * constructor reads them in that order. toString prints both lists.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Breakdown implements Parcelable {

    @SerializedName("excluded")
    private List<ExcludedItem> excludedItems;

    @SerializedName("included")
    private List<IncludedItem> includedItems;

    public Breakdown() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(excludedItems);
        dest.writeList(includedItems);
    }

    /**
     * Both lists are created empty before reading, so neither is null after unparcelling. Each
     * readList uses its element class's loader to resolve the class names that writeList stored.
     */
    protected Breakdown(Parcel in) {
        excludedItems = new ArrayList<>();
        includedItems = new ArrayList<>();
        in.readList(excludedItems, ExcludedItem.class.getClassLoader());
        in.readList(includedItems, IncludedItem.class.getClassLoader());
    }

    public static final Creator<Breakdown> CREATOR = new Creator<Breakdown>() {
        @Override
        public Breakdown createFromParcel(Parcel in) {
            return new Breakdown(in);
        }

        @Override
        public Breakdown[] newArray(int size) {
            return new Breakdown[size];
        }
    };

    public List<ExcludedItem> getExcludedItems() {
        return excludedItems;
    }

    public List<IncludedItem> getIncludedItems() {
        return includedItems;
    }

    public void setExcludedItems(List<ExcludedItem> excludedItems) {
        this.excludedItems = excludedItems;
    }

    public void setIncludedItems(List<IncludedItem> includedItems) {
        this.includedItems = includedItems;
    }

    /**
     * Uses each list's own toString and prints "null" for a list that was never set.
     */
    @Override
    public String toString() {
        return
                "Breakdown{" +
                        "excluded = '" + excludedItems + '\'' +
                        ",included = '" + includedItems + '\'' +
                        "}";
    }
}
