/*
 * Groups fare rule data from JSON: a list of note strings under the key note and a list of
 * FareRulesResponse entries under fareRules. The public constructor starts both lists empty. The
 * private Parcel constructor, reached through CREATOR, also creates both lists before reading, so
 * neither list is null unless a setter or Gson sets it to null.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesParentDetails implements Parcelable {
    @SerializedName("note")
    private ArrayList<String> noteArrayList;
    @SerializedName("fareRules")
    private ArrayList<FareRulesResponse> fareRulesResponseArrayList;

    public ArrayList<String> getNoteArrayList() {
        return noteArrayList;
    }

    public void setNoteArrayList(ArrayList<String> noteArrayList) {
        this.noteArrayList = noteArrayList;
    }

    public ArrayList<FareRulesResponse> getFareRulesResponseArrayList() {
        return fareRulesResponseArrayList;
    }

    public void setFareRulesResponseArrayList(ArrayList<FareRulesResponse> fareRulesResponseArrayList) {
        this.fareRulesResponseArrayList = fareRulesResponseArrayList;
    }

    /**
     * Reads the notes and then the fare rules, in the order writeToParcel writes them. readList
     * appends, so each list is created first, and a list written as null reads back empty.
     */
    private FareRulesParentDetails(Parcel in) {
        noteArrayList =new ArrayList<>();
        in.readList(noteArrayList,String.class.getClassLoader());

        fareRulesResponseArrayList =new ArrayList<>();
        in.readList(fareRulesResponseArrayList,FareRulesResponse.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(noteArrayList);
        out.writeList(fareRulesResponseArrayList);

    }

    public static final Parcelable.Creator<FareRulesParentDetails> CREATOR = new Parcelable.Creator<FareRulesParentDetails>() {
        public FareRulesParentDetails createFromParcel(Parcel in) {
            return new FareRulesParentDetails(in);
        }

        public FareRulesParentDetails[] newArray(int size) {
            return new FareRulesParentDetails[size];
        }
    };

    public FareRulesParentDetails() {
        fareRulesResponseArrayList =new ArrayList<>();
        noteArrayList =new ArrayList<>();
    }


}
