/*
 * Holds twenty request values (identifiers, pricing and merchant codes, a token, client, path,
 * amount, promo details, an eCash count and several flags) and moves them between Android
 * components as a Parcelable. Values come in all at once through the bulk setter or the Parcel
 * constructor and are read through getters. Only amount and promoType can change one at a time
 * afterwards.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalFlightSaveReviewRequestParams implements Parcelable {


    private String superPnr;
    private String versionNo;
    private String productCode;
    private String uuid;
    private String pricingId;
    private String merchantCode;
    private String ssoToken;
    private String client;
    private String path;
    private String lob;
    private String ylp_max;
    private String ttid;
    private String amount;
    private boolean isInternational;
    private String promocode;
    private String promoType;
    private boolean disableYlp;
    private boolean isFromFlightAddonServiceActivity;

    /**
     * Arguments are positional, and near the end their order differs from the field order:
     * promocode, disableYlp, isFromFlightLob, promoType, eCashtoRedeemed, then
     * isFromFlightAddonServiceActivity. Two neighbouring Strings or booleans passed in swapped
     * order still compile.
     */
    public void setAdditionalFlightSaveReviewRequestParams(String superPnr, String versionNo, String productCode, String uuid, String pricingId, String merchantCode, String ssoToken, String client, String path, String lob, String ylp_max, String ttid, String amount, boolean isInternational, String promocode, boolean disableYlp, boolean isFromFlightLob, String promoType, int eCashtoRedeemed, boolean isFromFlightAddonServiceActivity) {
        this.superPnr = superPnr;
        this.versionNo = versionNo;
        this.productCode = productCode;
        this.uuid = uuid;
        this.pricingId = pricingId;
        this.merchantCode = merchantCode;
        this.ssoToken = ssoToken;
        this.client = client;
        this.path = path;
        this.lob = lob;
        this.ylp_max = ylp_max;
        this.ttid = ttid;
        this.amount = amount;
        this.isInternational = isInternational;
        this.promocode = promocode;
        this.disableYlp = disableYlp;
        // The isFromFlightLob argument is stored in fromFlightLob, a field declared below this
        // method along with eCashtoRedeemed.
        this.fromFlightLob = isFromFlightLob;
        this.promoType = promoType;
        this.eCashtoRedeemed = eCashtoRedeemed;
        this.isFromFlightAddonServiceActivity = isFromFlightAddonServiceActivity;

    }

    private boolean fromFlightLob;
    private int eCashtoRedeemed;

    /**
     * Leaves every String null, every boolean false and eCashtoRedeemed 0 until the bulk setter
     * runs.
     */
    public AdditionalFlightSaveReviewRequestParams() {

    }

    public boolean isFromFlightAddonServiceActivity() {
        return isFromFlightAddonServiceActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty fields in the order the Parcel constructor reads them. A Parcel holds no
     * field names, so one shifted entry misreads every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.superPnr);
        dest.writeString(this.versionNo);
        dest.writeString(this.productCode);
        dest.writeString(this.uuid);
        dest.writeString(this.pricingId);
        dest.writeString(this.merchantCode);
        dest.writeString(this.ssoToken);
        dest.writeString(this.client);
        dest.writeString(this.path);
        dest.writeString(this.lob);
        dest.writeString(this.ylp_max);
        dest.writeString(this.ttid);
        dest.writeString(this.amount);
        // Each boolean is one byte, 1 for true, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isInternational ? (byte) 1 : (byte) 0);
        dest.writeString(this.promocode);
        dest.writeByte(this.disableYlp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromFlightLob ? (byte) 1 : (byte) 0);
        dest.writeString(this.promoType);
        // eCashtoRedeemed is the only int and takes four bytes, so it must be read with readInt at
        // this same position.
        dest.writeInt(this.eCashtoRedeemed);
        dest.writeByte(this.isFromFlightAddonServiceActivity ? (byte) 1 : (byte) 0);
    }

    protected AdditionalFlightSaveReviewRequestParams(Parcel in) {
        this.superPnr = in.readString();
        this.versionNo = in.readString();
        this.productCode = in.readString();
        this.uuid = in.readString();
        this.pricingId = in.readString();
        this.merchantCode = in.readString();
        this.ssoToken = in.readString();
        this.client = in.readString();
        this.path = in.readString();
        this.lob = in.readString();
        this.ylp_max = in.readString();
        this.ttid = in.readString();
        this.amount = in.readString();
        this.isInternational = in.readByte() != 0;
        this.promocode = in.readString();
        this.disableYlp = in.readByte() != 0;
        this.fromFlightLob = in.readByte() != 0;
        this.promoType = in.readString();
        this.eCashtoRedeemed = in.readInt();
        this.isFromFlightAddonServiceActivity = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, and newArray returns an array
     * of nulls.
     */
    public static final Creator<AdditionalFlightSaveReviewRequestParams> CREATOR = new Creator<AdditionalFlightSaveReviewRequestParams>() {
        @Override
        public AdditionalFlightSaveReviewRequestParams createFromParcel(Parcel source) {
            return new AdditionalFlightSaveReviewRequestParams(source);
        }

        @Override
        public AdditionalFlightSaveReviewRequestParams[] newArray(int size) {
            return new AdditionalFlightSaveReviewRequestParams[size];
        }
    };

    public String getSuperPnr() {
        return superPnr;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPricingId() {
        return pricingId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getClient() {
        return client;
    }

    public String getPath() {
        return path;
    }

    public String getLob() {
        return lob;
    }

    public String getYlp_max() {
        return ylp_max;
    }

    public String getTtid() {
        return ttid;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public String getPromocode() {
        return promocode;
    }

    public boolean isDisableYlp() {
        return disableYlp;
    }

    public boolean isFromFlightLob() {
        return fromFlightLob;
    }

    public int geteCashtoRedeemed() {
        return eCashtoRedeemed;
    }

    public String getPromoType() {
        return promoType;
    }

    /**
     * amount is kept as the caller's String, and nothing here parses or checks it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }
}
