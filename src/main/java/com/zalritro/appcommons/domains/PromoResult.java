/*
 * Describes one promo offer: cash and e-cash discount strings, a message, offer URLs and an offer
 * message for hotels, the promo code, a float discount and two flags. Gson fills the annotated
 * fields from short JSON keys, while isSelected has no @SerializedName and is toggled through
 * setSelected. The object crosses Android parcels in the fixed order shared by the Parcel
 * constructor and writeToParcel.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoResult implements Parcelable {

    @SerializedName("cd")
    private String cashdiscount;
    @SerializedName("ed")
    private String eCashdiscount;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key "offerUrl" fills offerUrlHotel, while the key "url" fills offerUrl, so
     * getOfferUrl returns the "url" value.
     */
    @SerializedName("offerUrl")
    private String offerUrlHotel;
    @SerializedName("url")
    private String offerUrl;
    @SerializedName("offerMessage")
    private String offerMessageHotel;
    @SerializedName("promoCode")
    private String promoCode;
    /**
     * Carries no JSON key annotation; it changes through setSelected and keeps its value across
     * parcels as a byte.
     */
    private boolean isSelected;
    @SerializedName("disableYlp")
    private boolean disableYlp;
    /**
     * Held as a float, unlike the string discounts above, and it crosses the parcel with
     * writeFloat and readFloat.
     */
    @SerializedName("discount")
    private float discount;

    /**
     * Read order must mirror writeToParcel: five strings, one float, then offerMessageHotel,
     * offerUrlHotel, isSelected and disableYlp. A mismatch shifts every later value.
     */
    protected PromoResult(Parcel in) {
        cashdiscount = in.readString();
        eCashdiscount = in.readString();
        message = in.readString();
        offerUrl = in.readString();
        promoCode = in.readString();
        discount = in.readFloat();
        offerMessageHotel = in.readString();
        offerUrlHotel = in.readString();
        // Each boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
        disableYlp = in.readByte() != 0;
    }

    public static final Creator<PromoResult> CREATOR = new Creator<PromoResult>() {
        @Override
        public PromoResult createFromParcel(Parcel in) {
            return new PromoResult(in);
        }

        @Override
        public PromoResult[] newArray(int size) {
            return new PromoResult[size];
        }
    };

    public String getCashdiscount() {
        return cashdiscount;
    }

    public void setCashdiscount(String cashdiscount) {
        this.cashdiscount = cashdiscount;
    }

    public String geteCashdiscount() {
        return eCashdiscount;
    }

    public void seteCashdiscount(String eCashdiscount) {
        this.eCashdiscount = eCashdiscount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDisableYlp() {
        return disableYlp;
    }

    public void setDisableYlp(boolean disableYlp) {
        this.disableYlp = disableYlp;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getOfferMessageHotel() {
        return offerMessageHotel;
    }

    public void setOfferMessageHotel(String offerMessageHotel) {
        this.offerMessageHotel = offerMessageHotel;
    }

    public String getOfferUrlHotel() {
        return offerUrlHotel;
    }

    public void setOfferUrlHotel(String offerUrlHotel) {
        this.offerUrlHotel = offerUrlHotel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go out in the order the constructor reads them: cashdiscount, eCashdiscount,
        // message, offerUrl, promoCode.
        dest.writeString(cashdiscount);
        dest.writeString(eCashdiscount);
        dest.writeString(message);
        dest.writeString(offerUrl);
        dest.writeString(promoCode);
        dest.writeFloat(discount);
        dest.writeString(offerMessageHotel);
        dest.writeString(offerUrlHotel);
        // These two bytes must stay the last writes, in this order, to match the two readByte
        // calls that end the constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (disableYlp ? 1 : 0));
    }

}
