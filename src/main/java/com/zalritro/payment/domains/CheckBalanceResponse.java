/*
 * Holds the result of a balance check: a result code, a status, the allowed voucher count, whether
 * payment is still required, a voucher list and a message to show. Gson fills it from JSON, and it
 * can pass through a Parcel. The Parcel constructor and writeToParcel walk the same six fields in
 * the same order, so a change to one must be mirrored in the other.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckBalanceResponse implements Parcelable{
    @SerializedName("resCode")
	public String resCode;
    @SerializedName("status")
	public String status;
    /**
     * Reads 0 when the JSON omits the key, as isPaymentRequired reads false.
     */
    @SerializedName("maxVoucherAllowed")
	public int maxVoucherAllowed = 0;
    @SerializedName("isPaymentRequired")
	public boolean isPaymentRequired = false;
    @SerializedName("vouchers")
	public List<Vouchers> vouchers;
    @SerializedName("displayMessage")
	public String displayMessage;

	protected CheckBalanceResponse(Parcel in) {
		resCode = in.readString();
		status = in.readString();
		maxVoucherAllowed = in.readInt();
		// The flag travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
		// non-zero byte reads back as true.
		isPaymentRequired = in.readByte() != 0;
		// A fresh list is needed because readList adds into an existing list; the Vouchers class
		// loader is used to rebuild each element.
		vouchers = new ArrayList<Vouchers>();
		in.readList(vouchers, Vouchers.class.getClassLoader());
		displayMessage = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resCode);
		dest.writeString(status);
		dest.writeInt(maxVoucherAllowed);
		dest.writeByte((byte) (isPaymentRequired ? 1 : 0));
		dest.writeList(vouchers);
		dest.writeString(displayMessage);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CheckBalanceResponse> CREATOR = new Creator<CheckBalanceResponse>() {
		@Override
		public CheckBalanceResponse createFromParcel(Parcel in) {
			return new CheckBalanceResponse(in);
		}

		@Override
		public CheckBalanceResponse[] newArray(int size) {
			return new CheckBalanceResponse[size];
		}
	};

	public String getDisplayMessage() {
		return displayMessage;
	}

	public int getMaxVoucherAllowed() {
		return maxVoucherAllowed;
	}

	public String getResCode() {
		return resCode;
	}

	public String getStatus() {
		return status;
	}

	public List<Vouchers> getVouchers() {
		return vouchers;
	}

	public boolean isPaymentRequired() {
		return isPaymentRequired;
	}

	public void setDisplayMessage(final String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public void setMaxVoucherAllowed(final int maxVoucherAllowed) {
		this.maxVoucherAllowed = maxVoucherAllowed;
	}

	public void setPaymentRequired(final boolean paymentRequired) {
		isPaymentRequired = paymentRequired;
	}

	public void setResCode(final String resCode) {
		this.resCode = resCode;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setVouchers(final List<Vouchers> vouchers) {
		this.vouchers = vouchers;
	}
}
