/*
 * Holds a payment-setup response that Gson fills from the JSON keys named in the annotations, and
 * lets it cross Android component boundaries as a Parcelable. The getters and setters only store
 * and return fields, with no checks or conversion. writeToParcel and the Parcel constructor must
 * stay in step field for field, because a Parcel carries no names, only order. Scalar fields
 * travel as strings and single bytes, while the nested wallet object and the raw JSON object
 * travel as Gson-produced JSON text and are parsed again on read.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The display flags arrive as strings, not booleans, so callers must parse them and expect null
 * when the key is missing.
 */
public class PayswiftPaymentResponse implements Parcelable {

    /**
     * Primitive, so a response without this key leaves it false rather than null; loggedInStatus
     * behaves the same way.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("isShowEcashInfoIcon")
    private String isShowEcashInfoIcon;

    @SerializedName("isShowAvailableEcash")
    private String isShowAvailableEcash;

    @SerializedName("isEcashEditable")
    private String isEcashEditable;

    @SerializedName("isEcashRedeemDefaultChecked")
    private String isEcashRedeemDefaultChecked;

    @SerializedName("isShowConvenienceFee")
    private String isShowConvenienceFee;

    public String getIsShowEcashInfoIcon() {
        return isShowEcashInfoIcon;
    }

    public void setIsShowEcashInfoIcon(String isShowEcashInfoIcon) {
        this.isShowEcashInfoIcon = isShowEcashInfoIcon;
    }

    public String getIsShowAvailableEcash() {
        return isShowAvailableEcash;
    }

    public void setIsShowAvailableEcash(String isShowAvailableEcash) {
        this.isShowAvailableEcash = isShowAvailableEcash;
    }

    public String getIsEcashEditable() {
        return isEcashEditable;
    }

    public void setIsEcashEditable(String isEcashEditable) {
        this.isEcashEditable = isEcashEditable;
    }

    public String getIsEcashRedeemDefaultChecked() {
        return isEcashRedeemDefaultChecked;
    }

    public void setIsEcashRedeemDefaultChecked(String isEcashRedeemDefaultChecked) {
        this.isEcashRedeemDefaultChecked = isEcashRedeemDefaultChecked;
    }

    public String getIsShowConvenienceFee() {
        return isShowConvenienceFee;
    }

    public void setIsShowConvenienceFee(String isShowConvenienceFee) {
        this.isShowConvenienceFee = isShowConvenienceFee;
    }

    public JsonObject getPaymentOptionJSON() {
        return paymentOptionJSON;
    }

    public void setPaymentOptionJSON(JsonObject paymentOptionJSON) {
        this.paymentOptionJSON = paymentOptionJSON;
    }

    /**
     * Kept as an untyped Gson tree rather than a mapped class, so callers must read its members by
     * key themselves.
     */
    @SerializedName("paymentOptionJSON")
    private JsonObject paymentOptionJSON;

    @SerializedName("loggedInStatus")
    private boolean loggedInStatus;

    @SerializedName("productCode")
    private String productCode;


    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isLoggedInStatus() {
        return loggedInStatus;
    }

    public void setLoggedInStatus(boolean loggedInStatus) {
        this.loggedInStatus = loggedInStatus;
    }


    public CardsAndECashResponse getCardsAndECashResponse() {
        return cardsAndECashResponse;
    }

    public void setCardsAndECashResponse(CardsAndECashResponse cardsAndECashResponse) {
        this.cardsAndECashResponse = cardsAndECashResponse;
    }

    /**
     * The JSON key "QbCardsWalletInfo" maps to a field with a different name; renaming either side
     * breaks the mapping.
     */
    @SerializedName("QbCardsWalletInfo")
    private CardsAndECashResponse cardsAndECashResponse;

    @SerializedName("version")
    private String version;

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    @SerializedName("merchantCode")
    private String merchantCode;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * productCode, status, loggedInStatus, merchantCode and version are read first, then the
     * string flags, cardsAndECashResponse and paymentOptionJSON (the last two as JSON). The
     * order must match writeToParcel exactly.
     */
    protected PayswiftPaymentResponse(Parcel in) {
        productCode = in.readString();
        // Each boolean travels as one byte. Any nonzero byte reads as true.
        status = in.readByte() != 0;
        loggedInStatus = in.readByte() != 0;
        merchantCode = in.readString();
        version = in.readString();
        isEcashRedeemDefaultChecked = in.readString();
        isEcashEditable = in.readString();
        isShowEcashInfoIcon = in.readString();
        isShowAvailableEcash = in.readString();
        isShowConvenienceFee = in.readString();
        // Turns the JSON text written by writeToParcel back into an object, so every unparceling
        // runs a Gson parse of this type.
        cardsAndECashResponse = new Gson().fromJson(in.readString(), CardsAndECashResponse.class);
        paymentOptionJSON = new Gson().fromJson(in.readString(), JsonObject.class);
    }

    /**
     * Nothing here uses flags. The write order below is the constructor's read order, and adding a
     * field in only one of the two places shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        // Writes 1 for true and 0 for false. For example, status true gives byte 1, which the
        // constructor's nonzero test reads back as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (loggedInStatus ? 1 : 0));
        dest.writeString(merchantCode);
        dest.writeString(version);
        dest.writeString(isEcashRedeemDefaultChecked);
        dest.writeString(isEcashEditable);
        dest.writeString(isShowEcashInfoIcon);
        dest.writeString(isShowAvailableEcash);
        dest.writeString(isShowConvenienceFee);
        // Sent as JSON text, so this works whatever CardsAndECashResponse is, as long as Gson can
        // map it both ways; a null field becomes the text null, which Gson reads back as null.
        dest.writeString(new Gson().toJson(cardsAndECashResponse));
        // A JsonObject is not Parcelable, so it is turned into text here and parsed back into a
        // JsonObject by the constructor.
        dest.writeString(new Gson().toJson(paymentOptionJSON));
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so renaming it breaks unparceling.
     */
    public static final Creator<PayswiftPaymentResponse> CREATOR = new Creator<PayswiftPaymentResponse>() {
        @Override
        public PayswiftPaymentResponse createFromParcel(Parcel in) {
            return new PayswiftPaymentResponse(in);
        }

        @Override
        public PayswiftPaymentResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PayswiftPaymentResponse[size];
        }
    };
}
