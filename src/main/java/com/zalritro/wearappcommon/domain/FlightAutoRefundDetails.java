/*
 * Holds the data for an automatic refund: display text, where the money goes, eCash amounts and a
 * list of PopupMessage entries. Gson fills it from the annotated keys, or it is rebuilt from a
 * Parcel. No public constructor is declared, and the private Parcel constructor is reached through
 * CREATOR. The accessors store and return values without checks.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of an automatic refund. The parcel carries titleText, message, note, ttid,
 * refundModeList and then payMode, cardNo, additionalEcash and eCash, and the Parcel
 * constructor reads them back in that same order.
 */
public class FlightAutoRefundDetails implements Parcelable {


    @SerializedName("payMode")
    private String payMode;

    @SerializedName("cardNo")
    private String cardNo;

    @SerializedName("titleText")
    private String titleText;

    @SerializedName("message")
    private String message;

    @SerializedName("note")
    private String note;

    @SerializedName("refundModeList")
    private List<PopupMessage> refundModeList;

    @SerializedName("additionalEcash")
    private int additionalEcash;

    @SerializedName("eCash")
    private int eCash;

    @SerializedName("ttid")
    private String ttid;


    private FlightAutoRefundDetails(Parcel in) {
        titleText = in.readString();
        message = in.readString();
        note = in.readString();
        ttid=in.readString();
        // The list is created first because readList appends into an existing list. If a null list
        // was written, writeList stored -1 and readList adds nothing, so the field ends up as an
        // empty list rather than null.
        refundModeList=new ArrayList<>();
        // writeList writes each element with a type tag, and reading needs PopupMessage's class
        // loader to resolve those elements.
        in.readList(refundModeList, PopupMessage.class.getClassLoader());
        payMode = in.readString();
        cardNo = in.readString();
        // additionalEcash must come before eCash on both sides. Both are ints, so swapping them on
        // one side would go unnoticed and exchange the two amounts.
        additionalEcash = in.readInt();
        eCash = in.readInt();

    }

    public static final Creator<FlightAutoRefundDetails> CREATOR = new Creator<FlightAutoRefundDetails>() {
        @Override
        public FlightAutoRefundDetails createFromParcel(Parcel in) {
            return new FlightAutoRefundDetails(in);
        }

        @Override
        public FlightAutoRefundDetails[] newArray(int size) {
            return new FlightAutoRefundDetails[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPayMode() {
        return payMode;
    }

    public List<PopupMessage> getRefundModeList() {
        return refundModeList;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTtid() {
        return ttid;
    }

    /**
     * The accessor pair is named ECash, while Gson maps the JSON key eCash through the annotation.
     */
    public int getECash() {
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

    public void setRefundModeList(List<PopupMessage> refundModeList) {
        this.refundModeList = refundModeList;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public void setECash(int eCash) {
        this.eCash = eCash;
    }



    /**
     * refundModeList goes through writeList, which tags each element with its type instead of
     * using a typed CREATOR, so the reader must use readList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeString(message);
        dest.writeString(note);
        dest.writeString(ttid);
        dest.writeList(refundModeList);
        dest.writeString(payMode);
        dest.writeString(cardNo);
        dest.writeInt(additionalEcash);
        dest.writeInt(eCash);
    }


}
