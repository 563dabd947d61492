/*
 * Carries the result of a promo code request. Gson fills its fields from the JSON keys named in
 * the annotations. Parcelable support lets the object move between Android components.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * nested NewPromoCodeResponse travels inside the same parcel.
 */
package com.zalritro.toolkit.payment.domains;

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

    @SerializedName("msg")
    private String promoCodeMesage;

    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("newResponse")
    private NewPromoCodeResponse newPromoCodeResponse;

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
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The order is four strings, then the nested parcelable, then the success byte. The Parcel
        // constructor below reads them back in exactly this order, so moving any line here without
        // moving its match there shifts every later field.
        out.writeString(authCode);
        out.writeString(ecashdiscnt);
        out.writeString(discount);
        out.writeString(promoCodeMesage);
        out.writeParcelable(newPromoCodeResponse,i);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (isSuccess ? 1 : 0));
    }

    /**
     * It reads back only what writeToParcel wrote, in the same order. A byte of 1 restores
     * isSuccess as true, and any other value gives false.
     */
    public PromoCodeResponse(Parcel in) {
        authCode = in.readString();
        ecashdiscnt = in.readString();
        discount = in.readString();
        promoCodeMesage = in.readString();
        // The nested object is rebuilt with the class loader of NewPromoCodeResponse, so its own
        // CREATOR can be found.
        newPromoCodeResponse = in.readParcelable(NewPromoCodeResponse.class.getClassLoader());
        isSuccess = in.readByte() == 1;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel. newArray returns an array of
     * the given size whose entries are all null.
     */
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

}
