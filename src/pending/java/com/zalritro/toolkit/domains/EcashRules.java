/*
 * Carries eCash rule text and passes it between Android components as a Parcelable: a header bound
 * from the JSON key header, a note, and a list of eCashDiscountList entries. writeToParcel writes
 * the header, the note and the list, and the Parcel constructor reads them back in that order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcashRules implements Parcelable

{

    @SerializedName("header")
    private String eCashHeader ;
    @SerializedName("note")
    private String note ;

    @SerializedName("eCashDiscountList")
    private ArrayList<eCashDiscountList> eCashDiscountList;

    public static final Parcelable.Creator<EcashRules> CREATOR = new Parcelable.Creator<EcashRules>() {
        @Override
        public EcashRules createFromParcel(Parcel parcel) {
            return new EcashRules(parcel);
        }

        @Override
        public EcashRules[] newArray(int size) {
            return new EcashRules[size];
        }
    };

    /**
     * Sets only the two texts; the discount list stays null until a setter or Gson fills it.
     */
    public EcashRules(String eCashHeader, String note) {
        this.eCashHeader = eCashHeader;
        this.note = note;
    }

    public EcashRules(Parcel parcel) {
        this.eCashHeader = parcel.readString();
        this.note = parcel.readString();

        // The list is created before reading because Parcel.readList adds into an existing list.
        // The element class's loader lets Android rebuild each entry.
        eCashDiscountList=new ArrayList<>();
        parcel.readList(eCashDiscountList, com.zalritro.toolkit.domains.eCashDiscountList.class.getClassLoader());

    }

    public String geteCashHeader() {
        return eCashHeader;
    }

    public void seteCashHeader(String eCashHeader) {
        this.eCashHeader = eCashHeader;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<com.zalritro.toolkit.domains.eCashDiscountList> geteCashDiscountList() {
        return eCashDiscountList;
    }

    public void seteCashDiscountList(ArrayList<com.zalritro.toolkit.domains.eCashDiscountList> eCashDiscountList) {
        this.eCashDiscountList = eCashDiscountList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.eCashHeader);
        out.writeString(this.note);
        // A null list is written as a null marker. It still reads back as an empty list, because
        // the constructor creates one before calling readList.
        out.writeList(this.eCashDiscountList);

    }
}
