/*
 * Holds an EquipmentInfo object and a map of RowInfoChild values keyed by string, filled by Gson
 * from "equipmentInfo" and "rowInfo". Parcelling writes the object and then the map with
 * writeValue. The Parcel constructor reads them back with readValue in the same order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Maindeck implements Parcelable {

    @SerializedName("equipmentInfo")
    @Expose
    private EquipmentInfo equipmentInfo;
    @SerializedName("rowInfo")
    @Expose
    private HashMap<String,RowInfoChild> rowInfo;

    protected Maindeck(Parcel in) {
        equipmentInfo = (EquipmentInfo) in.readValue(EquipmentInfo.class.getClassLoader());
        // The map comes back as a raw HashMap and is cast unchecked. RowInfoChild's class loader
        // is passed to readValue to load the classes of the map's values.
        rowInfo = (HashMap) in.readValue(RowInfoChild.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(equipmentInfo);
        dest.writeValue(rowInfo);
    }

    public Maindeck() {
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Maindeck> CREATOR = new Parcelable.Creator<Maindeck>() {
        @Override
        public Maindeck createFromParcel(Parcel in) {
            return new Maindeck(in);
        }

        @Override
        public Maindeck[] newArray(int size) {
            return new Maindeck[size];
        }
    };

    /**
     * 
     * @return
     *     The equipmentInfo
     */
    public EquipmentInfo getEquipmentInfo() {
        return equipmentInfo;
    }

    /**
     * 
     * @param equipmentInfo
     *     The equipmentInfo
     */
    public void setEquipmentInfo(EquipmentInfo equipmentInfo) {
        this.equipmentInfo = equipmentInfo;
    }

    /**
     * 
     * @return
     *     The rowInfo
     */
    public HashMap<String,RowInfoChild>getRowInfo() {
        return rowInfo;
    }

    /**
     * 
     * @param rowInfo
     *     The rowInfo
     */
    public void setRowInfo(HashMap rowInfo) {
        // Stores a raw HashMap, so the RowInfoChild value type is not checked at this point.
        this.rowInfo = rowInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
