/*
 * Models one option with its text, an audio string, a list of multi-select values and an optional
 * ConditionFilter. Gson fills it from the annotated JSON keys, and it can be carried through a
 * Parcel. The filter is written as a nested Parcelable, so the whole ConditionFilter tree,
 * including its question and ticket filters, travels with the option.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadingOption implements Parcelable {
    public static final Creator<LeadingOption> CREATOR = new Creator<LeadingOption>() {
        public LeadingOption createFromParcel(Parcel parcel) {
            return new LeadingOption(parcel);
        }

        public LeadingOption[] newArray(int i) {
            return new LeadingOption[i];
        }
    };
    @SerializedName("audio")
    private String audio;
    @SerializedName("filter")
    private ConditionFilter filter;
    @SerializedName("multiSelect")
    private ArrayList<String> multiSelect;
    @SerializedName("text")
    private String text;

    public LeadingOption() {
    }

    protected LeadingOption(Parcel parcel) {
        this.text = parcel.readString();
        this.audio = parcel.readString();
        this.multiSelect = parcel.createStringArrayList();
        // Fields are read in writeToParcel's order; the filter comes last and is rebuilt with
        // ConditionFilter's class loader, coming back null if none was written.
        this.filter = (ConditionFilter) parcel.readParcelable(ConditionFilter.class.getClassLoader());
    }

    public String getAudio() {
        return this.audio;
    }

    public ConditionFilter getFilter() {
        return this.filter;
    }

    public ArrayList<String> getMultiSelect() {
        return this.multiSelect;
    }

    public String getText() {
        return this.text;
    }

    public int describeContents() {
        return 0;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setFilter(ConditionFilter conditionFilter) {
        this.filter = conditionFilter;
    }

    public void setMultiSelect(ArrayList<String> arrayList) {
        this.multiSelect = arrayList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeString(this.audio);
        parcel.writeStringList(this.multiSelect);
        // Passing the flags on writes the nested filter under the same flags as this parcel.
        parcel.writeParcelable(this.filter, i);
    }
}
