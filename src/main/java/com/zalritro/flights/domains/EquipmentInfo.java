/*
 * Holds one cabin or seat-layout record of equipment data. Gson fills it from the JSON keys named
 * in the annotations, and it is passed between Android components as a Parcelable. Every field is
 * a nullable String, so nothing is parsed or converted here, and numeric-looking values such as
 * columns stay as text. The Parcel constructor and writeToParcel must list the ten fields in
 * exactly the same sequence, and that sequence differs from the declaration order below.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipmentInfo implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and
     * createFromParcel delegates to the protected constructor so that all field reads stay in one
     * place.
     */
    public static final Creator <EquipmentInfo> CREATOR = new Creator <EquipmentInfo>() {

        @Override
        public EquipmentInfo createFromParcel(Parcel in) {
            return new EquipmentInfo(in);
        }

        @Override
        public EquipmentInfo[] newArray(int size) {
            return new EquipmentInfo[size];
        }
    };
    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; in
     * that mode a field without the annotation would be skipped.
     */
    @Expose
    @SerializedName("cabinEnd")
    private String cabinEnd;
    @Expose
    @SerializedName("cabinName")
    private String cabinName;
    @Expose
    @SerializedName("cabinStart")
    private String cabinStart;
    @Expose
    @SerializedName("cabinType")
    private String cabinType;
    @Expose
    @SerializedName("columnSpaceAfter")
    private String columnSpaceAfter;
    @Expose
    @SerializedName("columns")
    private String columns;
    @Expose
    @SerializedName("fareType")
    private String fareType;
    @Expose
    @SerializedName("nft")
    private String nft;
    @Expose
    @SerializedName("wingsEnd")
    private String wingsEnd;
    @Expose
    @SerializedName("wingsStart")
    private String wingsStart;


    /**
     * Reads fields in the same order that writeToParcel writes them, starting with fareType.
     * Adding or moving a field on one side without the other shifts every later value into the
     * wrong field.
     */
    protected EquipmentInfo(Parcel in) {
        // readValue reads back the type tag that writeValue wrote, so a null String comes back as
        // null instead of failing.
        fareType = (String) in.readValue(String.class.getClassLoader());
        nft = (String) in.readValue(String.class.getClassLoader());
        columns = (String) in.readValue(String.class.getClassLoader());
        columnSpaceAfter = (String) in.readValue(String.class.getClassLoader());
        wingsStart = (String) in.readValue(String.class.getClassLoader());
        wingsEnd = (String) in.readValue(String.class.getClassLoader());
        cabinName = (String) in.readValue(String.class.getClassLoader());
        cabinType = (String) in.readValue(String.class.getClassLoader());
        cabinStart = (String) in.readValue(String.class.getClassLoader());
        cabinEnd = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fareType);
        dest.writeValue(nft);
        dest.writeValue(columns);
        dest.writeValue(columnSpaceAfter);
        dest.writeValue(wingsStart);
        dest.writeValue(wingsEnd);
        dest.writeValue(cabinName);
        dest.writeValue(cabinType);
        dest.writeValue(cabinStart);
        dest.writeValue(cabinEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets code build an empty record and fill it through setters; every field then starts as
     * null.
     */
    public EquipmentInfo(){

    }

    public String getCabinEnd() {
        return cabinEnd;
    }

    public void setCabinEnd(String cabinEnd) {
        this.cabinEnd = cabinEnd;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getCabinStart() {
        return cabinStart;
    }

    public void setCabinStart(String cabinStart) {
        this.cabinStart = cabinStart;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getColumnSpaceAfter() {
        return columnSpaceAfter;
    }

    public void setColumnSpaceAfter(String columnSpaceAfter) {
        this.columnSpaceAfter = columnSpaceAfter;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getNft() {
        return nft;
    }

    public void setNft(String nft) {
        this.nft = nft;
    }

    public String getWingsEnd() {
        return wingsEnd;
    }

    public void setWingsEnd(String wingsEnd) {
        this.wingsEnd = wingsEnd;
    }

    public String getWingsStart() {
        return wingsStart;
    }

    public void setWingsStart(String wingsStart) {
        this.wingsStart = wingsStart;
    }
}
