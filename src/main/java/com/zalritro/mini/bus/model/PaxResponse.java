/*
 * Carries the passenger step result: status strings, an error body, the nested PaxDetailResponse
 * and payment-related objects. Gson reads it from JSON, and it can also be written to and rebuilt
 * from an Android Parcel. Only ten fields take part in parcelling, and the Parcel constructor must
 * read them in exactly the order writeToParcel writes them.
 */
package com.zalritro.mini.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ErrorResponse;
import com.zalritro.mini.appcommon.model.SeatStatus;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CashPoolResponse;
import com.zalritro.payment.domains.CurrencyConversionResponse;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.TezMerchantInfo;

public class PaxResponse implements Parcelable {

    @SerializedName("status")
    public String status;

    @SerializedName("loggedInStatus")
    public String loggedInStatus;

    @SerializedName("error")
    public  ErrorResponse errorResponse;

    @SerializedName("paxDetailResponse")
    public PaxDetailResponse paxDetailResponse;

    @SerializedName("productCode")
    public String productCode;

    @SerializedName("merchantCode")
    public String merchantCode;

    /**
     * The JSON key starts with an uppercase letter, unlike the field. Gson matches keys
     * case-sensitively, so the server key must be spelled exactly this way.
     */
    @SerializedName("QbCardsWalletInfo")
    public CardsAndECashResponse qbCardsWalletInfo;

    /**
     * This has no SerializedName, so Gson reads it from the key "paymentOptionJSON" as a raw
     * JsonObject tree for callers to inspect.
     */
    public JsonObject paymentOptionJSON;
    @SerializedName("version")
    public String version;

    @SerializedName("currencyConversionJSON")
    private CurrencyConversionResponse currencyConversionResponse;

    @SerializedName("cashPoolJSON")
    private CashPoolResponse cashPoolResponse;

    @SerializedName("tezMerchantInfo")
    private TezMerchantInfo tezMerchantInfo;

    @SerializedName("seatStatus")
    public SeatStatus seatStatus;

    @SerializedName("preActionNudge")
    private PreActionNudge preActionNudge;

    /**
     * Reads status, loggedInStatus, productCode, merchantCode and version, then the five nested
     * Parcelables, in the same order writeToParcel uses. Moving or adding a field on only one side
     * shifts every later read. Each nested object is loaded with its own class's loader so its
     * CREATOR can be found. A null written by writeParcelable reads back as null. errorResponse,
     * paxDetailResponse, qbCardsWalletInfo and paymentOptionJSON are never read here, so they are
     * null on a rebuilt object.
     */
    protected PaxResponse(Parcel in) {
        status = in.readString();
        loggedInStatus = in.readString();
        productCode = in.readString();
        merchantCode = in.readString();
        version = in.readString();
        currencyConversionResponse = in.readParcelable(CurrencyConversionResponse.class.getClassLoader());
        cashPoolResponse = in.readParcelable(CashPoolResponse.class.getClassLoader());
        tezMerchantInfo = in.readParcelable(TezMerchantInfo.class.getClassLoader());
        seatStatus = in.readParcelable(SeatStatus.class.getClassLoader());
        preActionNudge = in.readParcelable(PreActionNudge.class.getClassLoader());

    }

    /**
     * Android rebuilds objects through this static CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PaxResponse> CREATOR = new Creator<PaxResponse>() {
        @Override
        public PaxResponse createFromParcel(Parcel in) {
            return new PaxResponse(in);
        }

        @Override
        public PaxResponse[] newArray(int size) {
            return new PaxResponse[size];
        }
    };

    /**
     * Returns 0, meaning no special contents such as file descriptors are reported for this
     * object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags unchanged to each nested Parcelable. A null nested object is written as a null
     * marker, and the constructor turns it back into null. The error, pax detail, wallet info and
     * payment option JSON are not written, so they do not survive a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(loggedInStatus);
        dest.writeString(productCode);
        dest.writeString(merchantCode);
        dest.writeString(version);
        dest.writeParcelable(currencyConversionResponse, flags);
        dest.writeParcelable(cashPoolResponse, flags);
        dest.writeParcelable(tezMerchantInfo, flags);
        dest.writeParcelable(seatStatus, flags);
        dest.writeParcelable(preActionNudge, flags);

    }

    public CashPoolResponse getCashPoolResponse() {
        return cashPoolResponse;
    }

    public CurrencyConversionResponse getCurrencyConversionResponse() {
        return currencyConversionResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public String getLoggedInStatus() {
        return loggedInStatus;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public PaxDetailResponse getPaxDetailResponse() {
        return paxDetailResponse;
    }

    public JsonObject getPaymentOptionJSON() {
        return paymentOptionJSON;
    }

    public PreActionNudge getPreActionNudge() {
        return preActionNudge;
    }

    public String getProductCode() {
        return productCode;
    }

    public CardsAndECashResponse getQbCardsWalletInfo() {
        return qbCardsWalletInfo;
    }

    public SeatStatus getSeatStatus() {
        return seatStatus;
    }

    public String getStatus() {
        return status;
    }

    public TezMerchantInfo getTezMerchantInfo() {
        return tezMerchantInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setCashPoolResponse(CashPoolResponse cashPoolResponse) {
        this.cashPoolResponse = cashPoolResponse;
    }

    public void setCurrencyConversionResponse(CurrencyConversionResponse currencyConversionResponse) {
        this.currencyConversionResponse = currencyConversionResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setLoggedInStatus(String loggedInStatus) {
        this.loggedInStatus = loggedInStatus;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setPaxDetailResponse(PaxDetailResponse paxDetailResponse) {
        this.paxDetailResponse = paxDetailResponse;
    }

    public void setPaymentOptionJSON(JsonObject paymentOptionJSON) {
        this.paymentOptionJSON = paymentOptionJSON;
    }

    public void setPreActionNudge(PreActionNudge preActionNudge) {
        this.preActionNudge = preActionNudge;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQbCardsWalletInfo(CardsAndECashResponse qbCardsWalletInfo) {
        this.qbCardsWalletInfo = qbCardsWalletInfo;
    }

    public void setSeatStatus(SeatStatus seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTezMerchantInfo(TezMerchantInfo tezMerchantInfo) {
        this.tezMerchantInfo = tezMerchantInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Shows wallet info, the payment option JSON, the two status strings and the pax detail.
     * Error, product and merchant codes, version, currency, cash pool, merchant info, seat status
     * and nudge objects are left out.
     */
    @Override
    public String toString() {
        return "PaxResponse{" +
                "qbCardsWalletInfo=" + qbCardsWalletInfo +
                ", paymentOptionJSON=" + paymentOptionJSON +
                ", status='" + status + '\'' +
                ", loggedInStatus='" + loggedInStatus + '\'' +
                ", paxDetailResponse=" + paxDetailResponse +
                '}';
    }
}
