/*
 * Top-level payload of a fare-rules response. It holds general notes, YCP notes, a list of
 * FareRulesResponse groups, and a list of FareRulesBaggageInfo, all filled by Gson from the JSON
 * keys shown. The whole tree travels in one Parcel, because writeList recursively parcels each
 * nested element through its own writeToParcel. The four lists go into the parcel in an order that
 * differs from the field declarations, and the Parcel constructor mirrors that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesParentDetails implements Parcelable {

    public static final Creator<FareRulesParentDetails> CREATOR = new Creator<FareRulesParentDetails>() {
        @Override
        public FareRulesParentDetails createFromParcel(Parcel in) {
            return new FareRulesParentDetails(in);
        }

        @Override
        public FareRulesParentDetails[] newArray(int size) {
            return new FareRulesParentDetails[size];
        }
    };

    @SerializedName("note")
    private ArrayList<String> noteArrayList;

    @SerializedName("noteYCP")
    private ArrayList<String> noteYCP;

    @SerializedName("fareRules")
    private ArrayList<FareRulesResponse> fareRulesResponseArrayList;

    /**
     * Gson matches the key exactly as written, "bagaggeInfo". Changing the spelling in the
     * annotation would leave this list empty for responses that use that key.
     */
    @SerializedName("bagaggeInfo")
    private ArrayList<FareRulesBaggageInfo> fareRulesBaggageInfoArrayList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Allocates three of the four lists. noteYCP stays null until Gson finds a "noteYCP" key or
     * setNoteYCP is called, so getNoteYCP can return null on an instance built this way.
     */
    public FareRulesParentDetails() {
        fareRulesResponseArrayList = new ArrayList<>();
        noteArrayList = new ArrayList<>();
        fareRulesBaggageInfoArrayList = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is noteArrayList, fareRulesResponseArrayList, noteYCP,
        // fareRulesBaggageInfoArrayList, and the private constructor reads in this sequence.
        dest.writeList(noteArrayList);
        dest.writeList(fareRulesResponseArrayList);
        dest.writeList(noteYCP);
        dest.writeList(fareRulesBaggageInfoArrayList);
    }

    /**
     * Allocates each list before filling it, so every list, noteYCP included, is non-null on an
     * instance rebuilt from a parcel.
     */
    private FareRulesParentDetails(Parcel in) {
        noteArrayList = new ArrayList<>();
        in.readList(noteArrayList, String.class.getClassLoader());

        fareRulesResponseArrayList = new ArrayList<>();
        // The FareRulesResponse class loader lets readList find that class by the name writeList
        // stored and call its CREATOR for each element.
        in.readList(fareRulesResponseArrayList, FareRulesResponse.class.getClassLoader());

        noteYCP = new ArrayList<>();
        in.readList(noteYCP, String.class.getClassLoader());

        fareRulesBaggageInfoArrayList = new ArrayList<>();
        in.readList(fareRulesBaggageInfoArrayList, FareRulesBaggageInfo.class.getClassLoader());
    }

    public ArrayList<FareRulesBaggageInfo> getFareRulesBaggageInfoArrayList() {
        return fareRulesBaggageInfoArrayList;
    }

    public ArrayList<FareRulesResponse> getFareRulesResponseArrayList() {
        return fareRulesResponseArrayList;
    }

    public ArrayList<String> getNoteArrayList() {
        return noteArrayList;
    }

    public ArrayList<String> getNoteYCP() {
        return noteYCP;
    }

    public void setFareRulesBaggageInfoArrayList(ArrayList<FareRulesBaggageInfo> fareRulesBaggageInfoArrayList) {
        this.fareRulesBaggageInfoArrayList = fareRulesBaggageInfoArrayList;
    }

    public void setFareRulesResponseArrayList(ArrayList<FareRulesResponse> fareRulesResponseArrayList) {
        this.fareRulesResponseArrayList = fareRulesResponseArrayList;
    }

    public void setNoteArrayList(ArrayList<String> noteArrayList) {
        this.noteArrayList = noteArrayList;
    }

    public void setNoteYCP(ArrayList<String> noteYCP) {
        this.noteYCP = noteYCP;
    }
}
