/*
 * Holds an EquipmentInfo and a map from string keys to RowInfoChild, which Gson fills from
 * "equipmentInfo" and "rowInfo". It round-trips both through a Parcel with the generic writeValue
 * and readValue calls, always equipmentInfo first and rowInfo second.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Upperdeck implements Parcelable{

    /**
     * Gson uses this public no-arg constructor when it is present, and code can also use it to
     * create an instance before calling the setters.
     */
    public Upperdeck() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.equipmentInfo);
        dest.writeValue(this.rowInfo);
    }

    /**
     * readValue returns Object, which is why both values are cast. The RowInfoChild class loader
     * is what lets the map's values be rebuilt. The map cast is unchecked, so the entry types are
     * not verified here.
     */
    protected Upperdeck(Parcel in) {
        this.equipmentInfo = (EquipmentInfo) in.readValue(EquipmentInfo.class.getClassLoader());
        this.rowInfo = (HashMap) in.readValue(RowInfoChild.class.getClassLoader());
    }

    public static final Parcelable.Creator<Upperdeck> CREATOR = new Parcelable.Creator<Upperdeck>() {
        @Override
        public Upperdeck createFromParcel(Parcel source) {
            return new Upperdeck(source);
        }

        @Override
        public Upperdeck[] newArray(int size) {
            return new Upperdeck[size];
        }
    };

    @Expose
    @SerializedName("equipmentInfo")
    private EquipmentInfo equipmentInfo;
    @Expose
    @SerializedName("rowInfo")
    private HashMap<String, RowInfoChild> rowInfo;



    public EquipmentInfo getEquipmentInfo() {
        return equipmentInfo;
    }

    public void setEquipmentInfo(EquipmentInfo equipmentInfo) {
        this.equipmentInfo = equipmentInfo;
    }

    public HashMap<String, RowInfoChild> getRowInfo() {
        return rowInfo;
    }

    public void setRowInfo(HashMap rowInfo) {
        this.rowInfo = rowInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
