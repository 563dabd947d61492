/*
 * Holds a payment-options response that Gson fills from JSON through the @SerializedName keys, and
 * lets it travel between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so any field added or moved has to change in
 * both places at the same position. Most fields go through the Parcel as strings, bytes or nested
 * Parcelables. The card/wallet object and the raw payment-option tree are different: they are
 * turned into JSON text with Gson on write and parsed back on read.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PayswiftPaymentResponse implements Parcelable {

    /**
     * These flag-like values are kept as strings, exactly as the JSON text carries them. Nothing
     * here turns them into booleans, so callers compare the text themselves.
     */
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("isEcashRedeemDefaultChecked")
    private String isEcashRedeemDefaultChecked;
    @SerializedName("isEcashEditable")
    private String isEcashEditable;
    @SerializedName("isShowEcashInfoIcon")
    private String isShowEcashInfoIcon;
    @SerializedName("isShowAvailableEcash")
    private String isShowAvailableEcash;

    public String getIsShowConvenienceFee() {
        return isShowConvenienceFee;
    }

    public void setIsShowConvenienceFee(String isShowConvenienceFee) {
        this.isShowConvenienceFee = isShowConvenienceFee;
    }

    /**
     * Gson matches the JSON key through this annotation, so where the field sits in the class has
     * no effect. Its Parcel position is fixed by writeToParcel, where it is the last plain string
     * before the two JSON-text fields.
     */
    @SerializedName("isShowConvenienceFee")
    private String isShowConvenienceFee;
    /**
     * This is a primitive, so if the key is missing from the JSON the value stays false rather
     * than null.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("loggedInStatus")
    private boolean loggedInStatus;
    @SerializedName("merchantCode")
    private String merchantCode;
    @SerializedName("version")
    private String version;
    /**
     * The JSON key QbCardsWalletInfo differs from the field name, and Gson uses only the
     * annotation to connect them.
     */
    @SerializedName("QbCardsWalletInfo")
    private CardsAndECashResponse cardsAndECashResponse;
    /**
     * This is kept as an untyped JsonObject tree, so callers read its members by key themselves.
     */
    @SerializedName("paymentOptionJSON")
    private JsonObject paymentOptionJSON;
    @SerializedName("currencyConversionJSON")
    private CurrencyConversionResponse currencyConversionResponse;
    @SerializedName("gvProduct")
    private String gvProduct;
    @SerializedName("tezMerchantInfo")
    private TezMerchantInfo tezMerchantInfo;
    @SerializedName("cashPoolJSON")
    private CashPoolResponse cashPoolResponse;

    /**
     * Reads must mirror writeToParcel one for one. For example, if version were read before
     * merchantCode, each would receive the other's value, and every later read would be misaligned
     * too.
     */
    protected PayswiftPaymentResponse(Parcel in) {
        productCode = in.readString();
        // The writer emits 1 for true and 0 for false, so any non-zero byte reads back as true.
        status = in.readByte() != 0;
        loggedInStatus = in.readByte() != 0;
        merchantCode = in.readString();
        version = in.readString();
        // The nested type's class loader is passed so the platform can find that type's CREATOR. A
        // null written by writeParcelable comes back as null.
        currencyConversionResponse = in.readParcelable(CurrencyConversionResponse.class.getClassLoader());
        gvProduct = in.readString();
        tezMerchantInfo = in.readParcelable(TezMerchantInfo.class.getClassLoader());
        cashPoolResponse = in.readParcelable(CashPoolResponse.class.getClassLoader());
        isEcashRedeemDefaultChecked = in.readString();
        isEcashEditable = in.readString();
        isShowEcashInfoIcon = in.readString();
        isShowAvailableEcash = in.readString();
        isShowConvenienceFee = in.readString();
        // These last two reads take JSON text produced by writeToParcel. If the source field was
        // null, Gson wrote the text null, and parsing that text returns null again.
        cardsAndECashResponse = new Gson().fromJson(in.readString(), CardsAndECashResponse.class);
        paymentOptionJSON = new Gson().fromJson(in.readString(), JsonObject.class);
    }

    /**
     * The platform looks up this static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<PayswiftPaymentResponse> CREATOR = new Creator<PayswiftPaymentResponse>() {
        @Override
        public PayswiftPaymentResponse createFromParcel(Parcel in) {
            return new PayswiftPaymentResponse(in);
        }

        @Override
        public PayswiftPaymentResponse[] newArray(int size) {
            return new PayswiftPaymentResponse[size];
        }
    };

    public CardsAndECashResponse getCardsAndECashResponse() {
        return cardsAndECashResponse;
    }

    public void setCardsAndECashResponse(CardsAndECashResponse cardsAndECashResponse) {
        this.cardsAndECashResponse = cardsAndECashResponse;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getIsEcashRedeemDefaultChecked() {
        return isEcashRedeemDefaultChecked;
    }

    public void setIsEcashRedeemDefaultChecked(String isEcashRedeemDefaultChecked) {
        this.isEcashRedeemDefaultChecked = isEcashRedeemDefaultChecked;
    }

    public String getIsEcashEditable() {
        return isEcashEditable;
    }

    public void setIsEcashEditable(String isEcashEditable) {
        this.isEcashEditable = isEcashEditable;
    }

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isLoggedInStatus() {
        return loggedInStatus;
    }

    public void setLoggedInStatus(boolean loggedInStatus) {
        this.loggedInStatus= loggedInStatus;
    }

    public JsonObject getPaymentOptionJSON() {
        return paymentOptionJSON;
    }

    public void setPaymentOptionJSON(JsonObject paymentOptionJSON) {
        this.paymentOptionJSON = paymentOptionJSON;
    }

    public CurrencyConversionResponse getCurrencyConversionResponse() {
        return currencyConversionResponse;
    }

    public void setCurrencyConversionResponse(CurrencyConversionResponse currencyConversionResponse) {
        this.currencyConversionResponse = currencyConversionResponse;
    }

    public void setGvProduct(String gvProduct) {
        this.gvProduct = gvProduct;
    }

    public String getGvProduct() {
        return gvProduct;
    }
    public TezMerchantInfo getTezMerchantInfo() {
        return tezMerchantInfo;
    }

    public void setTezMerchantInfo(TezMerchantInfo tezMerchantInfo) {
        this.tezMerchantInfo = tezMerchantInfo;
    }

    public CashPoolResponse getCashPoolResponse() {
        return cashPoolResponse;
    }

    public void setCashPoolResponse(CashPoolResponse cashPoolResponse) {
        this.cashPoolResponse = cashPoolResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor: two booleans as bytes,
     * three nested Parcelables, then strings, with the two Gson-serialized fields last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (loggedInStatus ? 1 : 0));
        dest.writeString(merchantCode);
        dest.writeString(version);
        dest.writeParcelable(currencyConversionResponse, flags);
        dest.writeString(gvProduct);
        dest.writeParcelable(tezMerchantInfo, flags);
        dest.writeParcelable(cashPoolResponse, flags);
        dest.writeString(isEcashRedeemDefaultChecked);
        dest.writeString(isEcashEditable);
        dest.writeString(isShowEcashInfoIcon);
        dest.writeString(isShowAvailableEcash);
        dest.writeString(isShowConvenienceFee);
        // Serializing through Gson means this path only needs Gson to be able to map
        // CardsAndECashResponse; it does not rely on that type being Parcelable.
        dest.writeString(new Gson().toJson(cardsAndECashResponse));
        // JsonObject has no Parcel support, so its JSON text is what actually crosses, and the
        // reader parses it back into a tree.
        dest.writeString(new Gson().toJson(paymentOptionJSON));
    }
}
