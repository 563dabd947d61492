/*
 * Holds the result of a promo code request as parsed by Gson: an auth code, two discount strings,
 * a message, a nested NewPromoCodeResponse and a success flag. It parcels these in declaration
 * order, writing the nested object through writeParcelable and the flag as one byte. The Parcel
 * constructor reads them back in the same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse implements Parcelable{

    @SerializedName("authcode")
    private String authCode;

    /**
     * Both discount values are stored as the strings received; nothing in this class parses them
     * as numbers.
     */
    @SerializedName("ecashdiscnt")
    private String ecashdiscnt;

    @SerializedName("discnt")
    private String discount;

    @SerializedName("msg")
    private String promoCodeMesage;

    @SerializedName("newResponse")
	private NewPromoCodeResponse newPromoCodeResponse;

    /**
     * Primitive boolean, so a missing "success" key leaves it false.
     */
    @SerializedName("success")
    private boolean isSuccess;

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

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

	public NewPromoCodeResponse getNewPromoCodeResponse() {
		return newPromoCodeResponse;
	}

	public void setNewPromoCodeResponse(NewPromoCodeResponse newPromoCodeResponse) {
		this.newPromoCodeResponse = newPromoCodeResponse;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(authCode);
        out.writeString(ecashdiscnt);
        out.writeString(discount);
        out.writeString(promoCodeMesage);
		out.writeParcelable(newPromoCodeResponse, flags);
        // Writes 1 for true and 0 for false.
        out.writeByte((byte) (isSuccess ? 1 : 0));
    }

    public PromoCodeResponse(Parcel in){
        authCode = in.readString();
        ecashdiscnt = in.readString();
        discount = in.readString();
        promoCodeMesage = in.readString();
        // Uses NewPromoCodeResponse's class loader so its CREATOR can be found; a nested response
        // that was null when written comes back as null.
        newPromoCodeResponse = in.readParcelable(NewPromoCodeResponse.class.getClassLoader());
        // Only byte 1 counts as success; any other byte gives false.
        isSuccess = (in.readByte() == 1)? true : false;
    }

    public static final Creator<PromoCodeResponse> CREATOR = new Creator<PromoCodeResponse>() {
        public PromoCodeResponse createFromParcel(Parcel in) {
            return new PromoCodeResponse(in);
        }

        public PromoCodeResponse[] newArray(int size) {
            return new PromoCodeResponse[size];
        }
    };
}
