/*
 * Carries the refund details shown for a flight booking: texts, a list of RefundModeList entries,
 * an id and e-cash amounts, filled by Gson from the annotated JSON keys. To pass between
 * components it is Parcelable. writeToParcel writes titleText, message, note and ttid as strings
 * and then the list, and the private Parcel constructor reads them back in that order before
 * CREATOR hands the object on. With only that private constructor declared, outside code gets
 * instances from Gson or from CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightAutoRefundDetails implements Parcelable {
    @SerializedName("titleText")
    private String titleText;

    @SerializedName("message")
    private String message;

    @SerializedName("note")
    private String note;

    @SerializedName("refundModeList")
    private List<RefundModeList> refundModeList;

    @SerializedName("ttid")
    private String ttid;

    @SerializedName("eCash")
    private int eCash;

    @SerializedName("additionalEcash")
    private int additionalEcash;

    @SerializedName("payMode")
    private String payMode;

    @SerializedName("cardNo")
    private String cardNo;

    private FlightAutoRefundDetails(Parcel p) {
        titleText = p.readString();
        message = p.readString();
        note = p.readString();
        ttid = p.readString();
        // A fresh list is created before readList because readList appends into the list it is
        // given; each element is rebuilt with RefundModeList's class loader.
        refundModeList = new ArrayList<RefundModeList>();
        p.readList(refundModeList, RefundModeList.class.getClassLoader());
    }



    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(titleText);
        p.writeString(message);
        p.writeString(note);
        p.writeString(ttid);
        // writeList stores each element through Parcel's generic value writing, so the elements
        // must be of a type Parcel can write, and this step must stay in the same position as the
        // read side.
        p.writeList(refundModeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdditionalEcash() {
        return additionalEcash;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMessage() {
        return message;
    }

    public String getNote() {
        return note;
    }

    public String getPayMode() {
        return payMode;
    }

    public List<RefundModeList> getRefundModeList() {
        return refundModeList;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTtid() {
        return ttid;
    }

    public int geteCash() {
        return eCash;
    }

    public void setAdditionalEcash(int additionalEcash) {
        this.additionalEcash = additionalEcash;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * The list is stored by reference without a copy, so later changes the caller makes to it show
     * through getRefundModeList and the next writeToParcel.
     */
    public void setRefundModeList(List<RefundModeList> refundableModeList) {
        this.refundModeList = refundableModeList;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public void seteCash(int eCash) {
        this.eCash = eCash;
    }

    public static final Creator<FlightAutoRefundDetails> CREATOR = new Creator<FlightAutoRefundDetails>() {
        @Override
        public FlightAutoRefundDetails createFromParcel(Parcel parcel) {
            return new FlightAutoRefundDetails(parcel);
        }

        @Override
        public FlightAutoRefundDetails[] newArray(int size) {
            return new FlightAutoRefundDetails[size];
        }
    };
}
