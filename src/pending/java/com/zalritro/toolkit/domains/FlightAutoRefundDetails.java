/*
 * Refund details for a flight: eCash amounts, card number, pay mode, display texts, a ttid and a
 * list of RefundModeList entries, each filled by Gson from the key named in its annotation. Values
 * move through a Parcel in one fixed order: writeToParcel writes nine entries and the private
 * constructor reads them back through CREATOR.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightAutoRefundDetails implements Parcelable {
	
	@SerializedName("eCash") 
	private int eCash;
	
	@SerializedName("cardNo") 
	private String cardNo;
	
	@SerializedName("payMode") 
	private String payMode;
	
	@SerializedName("additionalEcash") 
	private int additionalEcash;
	
	@SerializedName("titleText") 
	private String titleText;
	
	@SerializedName("message") 
	private String message;
	
	@SerializedName("note")
	private String note;
	
	@SerializedName("ttid")
	private String ttid;
	
	/**
	 * No constructor here creates this list, so it stays null until it is set or deserialized.
	 */
	@SerializedName("refundModeList")
	private List<RefundModeList> refundModeList;

	public int geteCash() {
		return eCash;
	}

	public void seteCash(int eCash) {
		this.eCash = eCash;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public int getAdditionalEcash() {
		return additionalEcash;
	}

	public void setAdditionalEcash(int additionalEcash) {
		this.additionalEcash = additionalEcash;
	}

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTtid() {
		return ttid;
	}

	public void setTtid(String ttid) {
		this.ttid = ttid;
	}

	public List<RefundModeList> getRefundModeList() {
		return refundModeList;
	}

	public void setRefundModeList(List<RefundModeList> refundModeList) {
		this.refundModeList = refundModeList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(eCash);
		dest.writeString(cardNo);
		dest.writeString(payMode);
		dest.writeInt(additionalEcash);
		dest.writeString(titleText);
		dest.writeString(message);
		dest.writeString(note);
		dest.writeString(ttid);
		dest.writeList(refundModeList);
		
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
	
	private FlightAutoRefundDetails(Parcel input) {
		this.eCash=input.readInt();
		this.cardNo=input.readString();
		this.payMode=input.readString();
		this.additionalEcash=input.readInt();
		this.titleText=input.readString();
		this.message=input.readString();
		this.note=input.readString();
		this.ttid=input.readString();
		// The list is created empty before readList fills it, so a null list written by
		// writeToParcel comes back as this empty list rather than as null.
		this.refundModeList = new ArrayList<RefundModeList>();
		input.readList(refundModeList, RefundModeList.class.getClassLoader());
	} 
}
