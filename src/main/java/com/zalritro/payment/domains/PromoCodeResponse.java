/*
 * Holds the result of a promo-code request: the auth code, discount strings, a message, a nested
 * NewPromoCodeResponse and a success flag. Gson fills it from JSON, and it is passed between
 * components as a Parcelable. In the Parcel the success flag is written last, after the nested
 * object, even though it is declared among the fields. The constructor reads in that same order.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse implements Parcelable {

	@SerializedName("authcode")
	private String authCode;
	@SerializedName("ecashdiscnt")
	private String ecashdiscnt;
	@SerializedName("discnt")
	private String discount;

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * The JSON key is success and the field is isSuccess. Because it is a primitive, it defaults
	 * to false when the key is missing.
	 */
	@SerializedName("success")
	private boolean isSuccess;
	@SerializedName("msg")
	private String promoCodeMesage;
	@SerializedName("newResponse")
	private NewPromoCodeResponse newPromoCodeResponse;

	/**
	 * This constructor is public, unlike the protected ones in sibling classes, so code outside
	 * the package can also build an instance straight from a Parcel.
	 */
	public PromoCodeResponse(Parcel in) {
		authCode = in.readString();
		ecashdiscnt = in.readString();
		discount = in.readString();
		promoCodeMesage = in.readString();
		newPromoCodeResponse = in.readParcelable(NewPromoCodeResponse.class.getClassLoader());
		// The writer emits only 1 or 0, so comparing with 1 recovers the flag.
		isSuccess = in.readByte() == 1;
	}

	public static final Parcelable.Creator<PromoCodeResponse> CREATOR = new Parcelable.Creator<PromoCodeResponse>() {
		@Override
		public PromoCodeResponse createFromParcel(Parcel in) {
			return new PromoCodeResponse(in);
		}

		@Override
		public PromoCodeResponse[] newArray(int size) {
			return new PromoCodeResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(authCode);
		dest.writeString(ecashdiscnt);
		dest.writeString(discount);
		dest.writeString(promoCodeMesage);
		dest.writeParcelable(newPromoCodeResponse, flags);
		// This is the last write, so the constructor must read the flag after the nested
		// parcelable; otherwise the byte would be taken from the wrong slot.
		dest.writeByte((byte) (isSuccess ? 1 : 0));
	}



	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getEcashdiscnt() {
		return ecashdiscnt;
	}

	public void setEcashdiscnt(String ecashdiscnt) {
		this.ecashdiscnt = ecashdiscnt;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPromoCodeMesage() {
		return promoCodeMesage;
	}

	public void setPromoCodeMesage(String promoCodeMesage) {
		this.promoCodeMesage = promoCodeMesage;
	}

	public NewPromoCodeResponse getNewPromoCodeResponse() {
		return newPromoCodeResponse;
	}

	public void setNewPromoCodeResponse(NewPromoCodeResponse newPromoCodeResponse) {
		this.newPromoCodeResponse = newPromoCodeResponse;
	}

}
