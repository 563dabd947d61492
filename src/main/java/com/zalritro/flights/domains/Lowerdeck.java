/*
 * Holds an EquipmentInfo object and a map from string keys to RowInfoChild values, both filled by
 * Gson. @Expose has an effect only if the Gson instance is built to skip fields without it. In a
 * parcel, both values are stored with writeValue, which tags each one with its type so that
 * readValue can rebuild them in the same order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Lowerdeck implements Parcelable {

    @SerializedName("equipmentInfo")
    @Expose
    private EquipmentInfo equipmentInfo;
    @SerializedName("rowInfo")
    @Expose
    private HashMap<String,RowInfoChild> rowInfo;

    protected Lowerdeck(Parcel in) {
        equipmentInfo = (EquipmentInfo) in.readValue(EquipmentInfo.class.getClassLoader());
        // readValue returns the map as a plain HashMap, which is cast unchecked to the
        // RowInfoChild-typed field. The class loader given is used to load the classes of the
        // map's values.
        rowInfo = (HashMap) in.readValue(Lowerdeck.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(equipmentInfo);
        dest.writeValue(rowInfo);
    }

    /**
     * No-argument constructor for building an empty instance in code.
     */
    public Lowerdeck() {
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Lowerdeck> CREATOR = new Parcelable.Creator<Lowerdeck>() {
        @Override
        public Lowerdeck createFromParcel(Parcel in) {
            return new Lowerdeck(in);
        }

        @Override
        public Lowerdeck[] newArray(int size) {
            return new Lowerdeck[size];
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
        this.rowInfo = rowInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
