/*
 * Holds the discount amounts and messages for a promo code as seven strings that Gson binds to the
 * JSON keys in each annotation. Nothing here parses or checks the amounts, so any text passes
 * through unchanged. It is Parcelable: writeToParcel and the public Parcel constructor both walk
 * the fields in declaration order, ending with specialDiscount, and CREATOR routes unmarshalling
 * to that constructor.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewPromoCodeResponse implements Parcelable {
    @SerializedName("ecashdiscnt")
    private String ecashdiscnt;
    @SerializedName("promoDiscnt")
    private String promoDiscnt;
    @SerializedName("promoDiscntMsg")
    private String promoDiscntMsg;
    @SerializedName("ecashDiscntMsg")
    private String ecashDiscntMsg;
    @SerializedName("promoFinalDiscount")
    private String promoFinalDiscount;
    @SerializedName("ecashFinalDiscount")
    private String ecashFinalDiscount;
    @SerializedName("specialDiscount")
    private String specialDiscount;

    public String getSpecialDiscount() {
        return specialDiscount;
    }

    public void setSpecialDiscount(String specialDiscount) {
        this.specialDiscount = specialDiscount;
    }

    public String getEcashdiscnt() {
        return ecashdiscnt;
    }

    public void setEcashdiscnt(String ecashdiscnt) {
        this.ecashdiscnt = ecashdiscnt;
    }

    public String getPromoDiscnt() {
        return promoDiscnt;
    }



    public String getPromoFinalDiscount() {
        return promoFinalDiscount;
    }

    public void setPromoFinalDiscount(String promoFinalDiscount) {
        this.promoFinalDiscount = promoFinalDiscount;
    }

    public String getEcashFinalDiscount() {
        return ecashFinalDiscount;
    }

    public void setEcashFinalDiscount(String ecashFinalDiscount) {
        this.ecashFinalDiscount = ecashFinalDiscount;
    }
    public void setPromoDiscnt(String promoDiscnt) {
        this.promoDiscnt = promoDiscnt;
    }

    public String getPromoDiscntMsg() {
        return promoDiscntMsg;
    }

    public void setPromoDiscntMsg(String promoDiscntMsg) {
        this.promoDiscntMsg = promoDiscntMsg;
    }

    public String getEcashDiscntMsg() {
        return ecashDiscntMsg;
    }

    public void setEcashDiscntMsg(String ecashDiscntMsg) {
        this.ecashDiscntMsg = ecashDiscntMsg;
    }

    /**
     * Returns 0 because none of the seven fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads seven strings in the order writeToParcel wrote them. Because every field is a string,
     * a reordering would not fail; it would silently swap values, so promoDiscnt could end up
     * holding the ecash amount.
     */
    public NewPromoCodeResponse(Parcel in) {
        this.ecashdiscnt = in.readString();
        this.promoDiscnt = in.readString();
        this.promoDiscntMsg = in.readString();
        this.ecashDiscntMsg = in.readString();
        this.promoFinalDiscount = in.readString();
        this.ecashFinalDiscount = in.readString();
        this.specialDiscount = in.readString();
    }


    /**
     * Writes in declaration order with specialDiscount last; a new field belongs at the end here
     * and at the matching position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ecashdiscnt);
        dest.writeString(this.promoDiscnt);
        dest.writeString(this.promoDiscntMsg);
        dest.writeString(this.ecashDiscntMsg);
        dest.writeString(this.promoFinalDiscount);
        dest.writeString(this.ecashFinalDiscount);
        dest.writeString(this.specialDiscount);
    }

    /**
     * createFromParcel calls the public Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<NewPromoCodeResponse> CREATOR = new Creator<NewPromoCodeResponse>() {
        @Override
        public NewPromoCodeResponse createFromParcel(Parcel source) {
            return new NewPromoCodeResponse(source);
        }

        @Override
        public NewPromoCodeResponse[] newArray(int size) {
            return new NewPromoCodeResponse[size];
        }
    };
}
