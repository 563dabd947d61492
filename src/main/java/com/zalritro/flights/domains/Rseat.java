/*
 * Holds one seat entry as Gson reads it from JSON, under the key named on each field, and carries
 * it between Android components as a Parcelable. Every field is a boxed type, so a key missing
 * from the JSON leaves the field null rather than false or zero. The Parcel constructor and
 * writeToParcel use readValue/writeValue in one fixed order: sn, ns, avl, isRemove, price, st, sc,
 * autoSelected, seatType. That shared order is the only link between writing and reading; the
 * order of the getters and setters plays no part.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rseat implements Parcelable {
    @SerializedName("autoSelected")
    @Expose
    private Boolean autoSelected;
    @SerializedName("avl")
    @Expose
    private Boolean avl;
    @SerializedName("ns")
    @Expose
    private String ns;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Backed by the JSON key isRemove, but the accessors drop the "is" prefix and are named
     * getRemove and setRemove.
     */
    @SerializedName("isRemove")
    @Expose
    private Boolean isRemove;
    @SerializedName("sc")
    @Expose
    private String sc;
    @SerializedName("seatType")
    @Expose
    private String seatType;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("st")
    @Expose
    private Integer st;

    public Boolean getAutoSelected() {
        return autoSelected;
    }

    public void setAutoSelected(Boolean autoSelected) {
        this.autoSelected = autoSelected;
    }

    public Boolean getAvl() {
        return avl;
    }

    public void setAvl(Boolean avl) {
        this.avl = avl;
    }

    public String getNs() {
        return ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getRemove() {
        return isRemove;
    }

    public void setRemove(Boolean remove) {
        isRemove = remove;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Integer getSt() {
        return st;
    }

    public void setSt(Integer st) {
        this.st = st;
    }

    /**
     * Reads each value back in the same order writeToParcel wrote it. readValue restores the type
     * tag stored with each value, so a field written as null comes back null. A new field must go
     * at the same position here and in writeToParcel, or every later field is read into the wrong
     * member.
     */
    protected Rseat(Parcel in) {
        sn = (String) in.readValue(String.class.getClassLoader());
        ns = (String) in.readValue(String.class.getClassLoader());
        avl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRemove = (Boolean) in.readValue(Boolean.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        st = (Integer) in.readValue(Integer.class.getClassLoader());
        sc = (String) in.readValue(String.class.getClassLoader());
        autoSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        seatType = (String) in.readValue(String.class.getClassLoader());
    }


    /**
     * No-arg constructor for Gson and callers; every field starts null.
     */
    public Rseat() {
    }

    /**
     * Android's Parcelable factory: createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an empty array.
     */
    public static final Creator<Rseat> CREATOR = new Creator<Rseat>() {
        @Override
        public Rseat createFromParcel(Parcel in) {
            return new Rseat(in);
        }

        @Override
        public Rseat[] newArray(int size) {
            return new Rseat[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sn);
        dest.writeValue(ns);
        dest.writeValue(avl);
        dest.writeValue(isRemove);
        dest.writeValue(price);
        dest.writeValue(st);
        dest.writeValue(sc);
        dest.writeValue(autoSelected);
        dest.writeValue(seatType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Rseat{" +
                "sn='" + sn + '\'' +
                ", ns='" + ns + '\'' +
                ", avl=" + avl +
                ", isRemove=" + isRemove +
                ", price=" + price +
                ", st=" + st +
                ", sc='" + sc + '\'' +
                ", autoSelected=" + autoSelected +
                ", seatType='" + seatType + '\'' +
                '}';
    }
}
