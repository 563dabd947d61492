/*
 * Holds the excluded and included item lists of a breakdown, which Gson fills from "excluded" and
 * "included", and passes them between components as a Parcelable. writeToParcel writes the
 * excluded list first and then the included list, and the Parcel constructor reads them back in
 * that order with each item type's class loader. toString prints both lists for logging.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.payment.domains.ExcludedItem;

import java.util.ArrayList;
import java.util.List;

public class Breakdown  implements Parcelable
{

    @SerializedName("excluded")
    private List<ExcludedItem> excluded;

    @SerializedName("included")
    private List<IncludedItem> included;


    /**
     * Empty constructor for Gson or for callers that use the setters. Both lists stay null until
     * one of those sets them.
     */
    public Breakdown()
    {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads excluded before included.
        dest.writeList(excluded);
        dest.writeList(included);
    }

    protected Breakdown(Parcel in) {
        // readList appends into the list it is given, so each list is created empty before it is
        // filled.
        excluded = new ArrayList<>();
        in.readList(excluded, ExcludedItem.class.getClassLoader());
        included = new ArrayList<>();
        in.readList(included, IncludedItem.class.getClassLoader());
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

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ExcludedItem> getExcluded() {
        return excluded;
    }

    public List<IncludedItem> getIncluded() {
        return included;
    }

    public void setExcluded(List<ExcludedItem> excluded) {
        this.excluded = excluded;
    }

    public void setIncluded(List<IncludedItem> included) {
        this.included = included;
    }


    @Override
    public String toString()
    {
        // A null list prints as the text null inside the quotes. For example, the result can be
        // "Breakdown{excluded = 'null',included = '[]'}".
        return
                "Breakdown{" +
                        "excluded = '" + excluded + '\'' +
                        ",included = '" + included + '\'' +
                        "}";
    }
}
