/*
 * Holds e-cash rules and carries them across a Parcel: a header, a note and a list of
 * ECashDiscountList entries, bound by Gson to the keys "header", "note" and "ECashDiscountList".
 * writeToParcel flattens the list into a count followed by a product string and a discount string
 * per entry. The Parcel constructor rebuilds each entry through the ECashDiscountList setters, so
 * parceling needs no Parcelable support from ECashDiscountList.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcashRules implements Parcelable{

    @SerializedName("ECashDiscountList")
    private ArrayList<ECashDiscountList> eCashDiscountList;

    @SerializedName("header")
    private String eCashHeader;

    @SerializedName("note")
    private String note;

    /**
     * Leaves the discount list null until a setter or Gson sets it.
     */
    public EcashRules(String eCashHeader, String note)
    {
        this.eCashHeader = eCashHeader;
        this.note = note;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(eCashHeader);
        parcel.writeString(note);
        // A null list is written as a count of 0, so it comes back as an empty list rather than
        // null. For a list of two entries, the parcel holds the header, the note and the int 2,
        // then four strings: the product and discount of the first entry, then those of the
        // second.
        int size = eCashDiscountList == null ? 0 : eCashDiscountList.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeString(eCashDiscountList.get(i).getProduct());
            parcel.writeString(eCashDiscountList.get(i).getProductDiscount());
        }
    }

    /**
     * Header and note are read in the order writeToParcel writes them. The list field is a new
     * ArrayList before its entries are read.
     */
    public EcashRules(Parcel parcel) {
        this.eCashHeader = parcel.readString();
        this.note = parcel.readString();
        this.eCashDiscountList = new ArrayList<>();
        // The count read here bounds the loop, so it must be the int written just before the
        // entries.
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            ECashDiscountList discount = new ECashDiscountList();
            discount.setProduct(parcel.readString());
            discount.setProductDiscount(parcel.readString());
            this.eCashDiscountList.add(discount);
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<EcashRules> CREATOR = new Creator<EcashRules>() {
        @Override
        public EcashRules createFromParcel(Parcel source) {
            return new EcashRules(source);
        }

        @Override
        public EcashRules[] newArray( int size) {
            return new EcashRules[size];
        }
    };


    public String getNote() {
        return note;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this object.
     */
    public ArrayList<ECashDiscountList> geteCashDiscountList() {
        return eCashDiscountList;
    }

    public String geteCashHeader() {
        return eCashHeader;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void seteCashDiscountList(ArrayList<ECashDiscountList> eCashDiscountList) {
        this.eCashDiscountList = eCashDiscountList;
    }

    public void seteCashHeader(String eCashHeader) {
        this.eCashHeader = eCashHeader;
    }
}
