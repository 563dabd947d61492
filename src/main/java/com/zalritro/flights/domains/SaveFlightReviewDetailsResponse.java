/*
 * Holds the reply of the review-save call as Gson maps it from JSON, and lets that reply pass
 * between Android components as a Parcelable. Gson fills the fields by the keys in the
 * SerializedName annotations. The Parcel constructor and writeToParcel then copy the fields in one
 * fixed sequence, which both must keep in step. Nested payment objects travel as Parcelables, the
 * fare list with writeList, booleans as single bytes and the cards-and-ecash object as a JSON
 * string. Most yes/no flags from the server are kept as strings, so callers compare their text
 * rather than test a boolean.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CashPoolResponse;
import com.zalritro.payment.domains.CurrencyConversionResponse;
import com.zalritro.payment.domains.FareBreakUpArray;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.PrimeConvenienceFee;
import com.zalritro.payment.domains.TezMerchantInfo;

import java.util.ArrayList;

public class SaveFlightReviewDetailsResponse implements Parcelable{

    /**
     * Android factory used to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<SaveFlightReviewDetailsResponse> CREATOR = new Creator<SaveFlightReviewDetailsResponse>() {
        @Override
        public SaveFlightReviewDetailsResponse createFromParcel(Parcel in) {
            return new SaveFlightReviewDetailsResponse(in);
        }

        @Override
        public SaveFlightReviewDetailsResponse[] newArray(int size) {
            return new SaveFlightReviewDetailsResponse[size];
        }
    };
    //Note: do not change any json variable names.
    @SerializedName("pricingId")
    private String pricingId;

    @SerializedName("productCode")
    private String productCode;


    /**
     * Primitive booleans such as this one read as false when the key is missing from the JSON. The
     * String flags below read as null in that case.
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
     * Gson matches the annotation key currencyConversionJSON, not the field name, so the Java name
     * may differ from the JSON key.
     */
    @SerializedName("currencyConversionJSON")
    private CurrencyConversionResponse currencyConversionResponse;

    /**
     * Filled from the key QbCardsWalletInfo. Unlike the other nested objects, it crosses the
     * Parcel as JSON text rather than as a Parcelable.
     */
    @SerializedName("QbCardsWalletInfo")
    private CardsAndECashResponse cardsAndECashResponse;

    @SerializedName("gvProduct")
    private String gvProduct;

    @SerializedName("tezMerchantInfo")
    private TezMerchantInfo tezMerchantInfo;

    @SerializedName("fareBreakupArray")
    private ArrayList<FareBreakUpArray> fareBreakupArray;

    /**
     * This and the other "is..." String flags hold whatever text the server sent; they are not
     * turned into booleans here.
     */
    @SerializedName("isEcashEditable")
    private String isEcashEditable;

    @SerializedName("isEcashRedeemDefaultChecked")
    private String isEcashRedeemDefaultChecked;

    @SerializedName("isShowEcashInfoIcon")
    private String isShowEcashInfoIcon;

    @SerializedName("isShowAvailableEcash")
    private String isShowAvailableEcash;

    @SerializedName("cashPoolJSON")
    private CashPoolResponse cashPoolResponse;

    @SerializedName("dupePnrMsg")
    private String dupePnrMsg;

    @SerializedName("isDupePnr")
    private boolean isDupePnr;

    @SerializedName("isShowConvenienceFee")
    private String isShowConvenienceFee;

    @SerializedName("isSessionError")
    private String isSessionError;

    @SerializedName("message")
    private String message;

    @SerializedName("isValidateError")
    private String isValidateError;

    @SerializedName("preActionNudge")
    private PreActionNudge preActionNudge;

    @SerializedName("primeNode")
    private PrimeConvenienceFee primeConvenienceFee;

    @SerializedName("isPrime")
    private boolean isPrime;

    /**
     * Kept as a raw Gson JsonObject tree rather than mapped to a typed class, so whoever consumes
     * it reads its members directly.
     */
    @SerializedName("paymentOptionJSON")
    private JsonObject paymentOptionJSON;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each read consumes the next
     * slot. Inserting, removing or reordering one line on either side shifts every later field
     * into the wrong member. readString and readParcelable return null where null was written.
     */
    protected SaveFlightReviewDetailsResponse(Parcel in) {
        pricingId = in.readString();
        productCode = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        status = in.readByte() != 0;
        loggedInStatus = in.readByte() != 0;
        merchantCode = in.readString();
        version = in.readString();
        currencyConversionResponse = in.readParcelable(CurrencyConversionResponse.class.getClassLoader());
        gvProduct = in.readString();
        tezMerchantInfo = in.readParcelable(TezMerchantInfo.class.getClassLoader());
        // The list is created before readList fills it, so a null list written by writeList is
        // read back as this empty list rather than as null.
        fareBreakupArray = new ArrayList<>();
        in.readList(fareBreakupArray, FareBreakUpArray.class.getClassLoader());
        cashPoolResponse = in.readParcelable(CashPoolResponse.class.getClassLoader());
        dupePnrMsg = in.readString();
        isDupePnr = in.readByte() != 0;
        isSessionError = in.readString();
        message = in.readString();
        isValidateError = in.readString();
        preActionNudge = in.readParcelable(PreActionNudge.class.getClassLoader());
        primeConvenienceFee = in.readParcelable(PrimeConvenienceFee.class.getClassLoader());
        isPrime = in.readByte() != 0;
        // Parses, with a fresh Gson, the JSON string that writeToParcel wrote at this same
        // position in the sequence, and rebuilds the object from it.
        cardsAndECashResponse = new Gson().fromJson(in.readString(), CardsAndECashResponse.class);
        isEcashEditable = in.readString();
        isEcashRedeemDefaultChecked = in.readString();
        isShowEcashInfoIcon = in.readString();
        isShowAvailableEcash = in.readString();
        isShowConvenienceFee = in.readString();
    }

    /**
     * The write order defines the Parcel layout, from pricingId down to isShowConvenienceFee. The
     * Parcel constructor reads the same fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pricingId);
        dest.writeString(productCode);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (loggedInStatus ? 1 : 0));
        dest.writeString(merchantCode);
        dest.writeString(version);
        dest.writeParcelable(currencyConversionResponse, flags);
        dest.writeString(gvProduct);
        dest.writeParcelable(tezMerchantInfo, flags);
        // writeList writes the element count and then each element with its type, which readList
        // in the constructor expects at this point.
        dest.writeList(fareBreakupArray);
        dest.writeParcelable(cashPoolResponse, flags);
        dest.writeString(dupePnrMsg);
        dest.writeByte((byte) (isDupePnr ? 1 : 0));
        dest.writeString(isSessionError);
        dest.writeString(message);
        dest.writeString(isValidateError);
        dest.writeParcelable(preActionNudge, flags);
        dest.writeParcelable(primeConvenienceFee, flags);
        dest.writeByte((byte) (isPrime ? 1 : 0));
        // Written as JSON text, so this object only needs to be mappable by Gson; the constructor
        // parses it back at the matching step.
        dest.writeString(new Gson().toJson(cardsAndECashResponse));
        dest.writeString(isEcashEditable);
        dest.writeString(isEcashRedeemDefaultChecked);
        dest.writeString(isShowEcashInfoIcon);
        dest.writeString(isShowAvailableEcash);
        dest.writeString(isShowConvenienceFee);
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPricingId() {
        return pricingId;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isLoggedInStatus() {
        return loggedInStatus;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getVersion() {
        return version;
    }

    public CurrencyConversionResponse getCurrencyConversionResponse() {
        return currencyConversionResponse;
    }

    public CardsAndECashResponse getCardsAndECashResponse() {
        return cardsAndECashResponse;
    }

    public String getGvProduct() {
        return gvProduct;
    }

    public TezMerchantInfo getTezMerchantInfo() {
        return tezMerchantInfo;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setLoggedInStatus(boolean loggedInStatus) {
        this.loggedInStatus = loggedInStatus;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCurrencyConversionResponse(CurrencyConversionResponse currencyConversionResponse) {
        this.currencyConversionResponse = currencyConversionResponse;
    }

    public void setCardsAndECashResponse(CardsAndECashResponse cardsAndECashResponse) {
        this.cardsAndECashResponse = cardsAndECashResponse;
    }

    public void setGvProduct(String gvProduct) {
        this.gvProduct = gvProduct;
    }

    public void setTezMerchantInfo(TezMerchantInfo tezMerchantInfo) {
        this.tezMerchantInfo = tezMerchantInfo;
    }

    public ArrayList<FareBreakUpArray> getFareBreakupArray() {
        return fareBreakupArray;
    }

    public void setFareBreakupArray(ArrayList<FareBreakUpArray> fareBreakupArray) {
        this.fareBreakupArray = fareBreakupArray;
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

    public CashPoolResponse getCashPoolResponse() {
        return cashPoolResponse;
    }

    public void setCashPoolResponse(CashPoolResponse cashPoolResponse) {
        this.cashPoolResponse = cashPoolResponse;
    }

    public String getDupePnrMsg() {
        return dupePnrMsg;
    }

    /**
     * The accessors for isDupePnr drop the "is" prefix, as setDupePnr does, and isPrime/setPrime
     * do the same for isPrime.
     */
    public boolean isDupePnr() {
        return isDupePnr;
    }

    public void setDupePnrMsg(String dupePnrMsg) {
        this.dupePnrMsg = dupePnrMsg;
    }

    public void setDupePnr(boolean dupePnr) {
        isDupePnr = dupePnr;
    }

    public String getIsShowConvenienceFee() {
        return isShowConvenienceFee;
    }

    public void setIsShowConvenienceFee(String isShowConvenienceFee) {
        this.isShowConvenienceFee = isShowConvenienceFee;
    }

    public String getIsSessionError() {
        return isSessionError;
    }

    public void setIsSessionError(String isSessionError) {
        this.isSessionError = isSessionError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsValidateError() {
        return isValidateError;
    }

    public void setIsValidateError(String isValidateError) {
        this.isValidateError = isValidateError;
    }

    public PreActionNudge getPreActionNudge() {
        return preActionNudge;
    }

    public void setPreActionNudge(PreActionNudge preActionNudge) {
        this.preActionNudge = preActionNudge;
    }

    public PrimeConvenienceFee getPrimeConvenienceFee() {
        return primeConvenienceFee;
    }

    public void setPrimeConvenienceFee(PrimeConvenienceFee primeConvenienceFee) {
        this.primeConvenienceFee = primeConvenienceFee;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    public JsonObject getPaymentOptionJSON() {
        return paymentOptionJSON;
    }

    public void setPaymentOptionJSON(JsonObject paymentOptionJSON) {
        this.paymentOptionJSON = paymentOptionJSON;
    }
}
