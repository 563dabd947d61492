/*
 * Holds the flat set of string values of a payment redirect, filled from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. Its 21 fields have
 * plain getters and setters with no checks, so any of them may be null or hold any text.
 * writeToParcel and the Parcel constructor move the fields by position in one fixed sequence, and
 * CREATOR rebuilds an instance from that sequence, so the two lists must always stay in step.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor is the protected Parcel one, so there is no no-arg constructor.
 * Gson then creates instances without running any constructor, and every field it finds no key for
 * stays null.
 */
public class RedirectMap implements Parcelable {

    @SerializedName("mob")
    @Expose
    private String mob;
    @SerializedName("bankCode")
    @Expose
    private String bankCode;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("merchant_code")
    @Expose
    private String merchantCode;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("hk")
    @Expose
    private String hk;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("rurl")
    @Expose
    private String rurl;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("merchant")
    @Expose
    private String merchant;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("ttid")
    @Expose
    private String ttid;
    @SerializedName("destinationCountry")
    @Expose
    private String destinationCountry;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("payop")
    @Expose
    private String payop;
    @SerializedName("tripType")
    @Expose
    private String tripType;
    @SerializedName("tdate")
    @Expose
    private String tdate;
    @SerializedName("originCountry")
    @Expose
    private String originCountry;
    @SerializedName("prBank")
    @Expose
    private String prBank;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("super_pnr")
    @Expose
    private String superPnr;

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling.
     * createFromParcel hands the whole Parcel to the protected constructor, and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RedirectMap> CREATOR = new Creator<RedirectMap>() {
        @Override
        public RedirectMap createFromParcel(Parcel source) {
            return new RedirectMap(source);
        }

        @Override
        public RedirectMap[] newArray(int size) {
            return new RedirectMap[size];
        }
    };

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRurl() {
        return rurl;
    }

    public void setRurl(String rurl) {
        this.rurl = rurl;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPayop() {
        return payop;
    }

    public void setPayop(String payop) {
        this.payop = payop;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTdate() {
        return tdate;
    }

    public void setTdate(String tdate) {
        this.tdate = tdate;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public String getPrBank() {
        return prBank;
    }

    public void setPrBank(String prBank) {
        this.prBank = prBank;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    @Override
    public String toString() {
        // Lists all 21 fields, each wrapped in single quotes, so a null field prints as 'null' and
        // can't be told apart from the text null.
        return "RedirectMap{" +
                 "mob='" + mob + '\'' +
                 ", bankCode='" + bankCode + '\'' +
                 ", amount='" + amount + '\'' +
                 ", merchantCode='" + merchantCode + '\'' +
                 ", product='" + product + '\'' +
                 ", hk='" + hk + '\'' +
                 ", origin='" + origin + '\'' +
                 ", rurl='" + rurl + '\'' +
                 ", destination='" + destination + '\'' +
                 ", merchant='" + merchant + '\'' +
                 ", productCode='" + productCode + '\'' +
                 ", ttid='" + ttid + '\'' +
                 ", destinationCountry='" + destinationCountry + '\'' +
                 ", mode='" + mode + '\'' +
                 ", payop='" + payop + '\'' +
                 ", tripType='" + tripType + '\'' +
                 ", tdate='" + tdate + '\'' +
                 ", originCountry='" + originCountry + '\'' +
                 ", prBank='" + prBank + '\'' +
                 ", email='" + email + '\'' +
                 ", superPnr='" + superPnr + '\'' +
                 '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so a read out of order would silently put, for example, bankCode's value into mob and
     * shift every later field. readString gives back null wherever null was written.
     */
    protected RedirectMap(Parcel in) {
        this.mob = in.readString();
        this.bankCode = in.readString();
        this.amount = in.readString();
        this.merchantCode = in.readString();
        this.product = in.readString();
        this.hk = in.readString();
        this.origin = in.readString();
        this.rurl = in.readString();
        this.destination = in.readString();
        this.merchant = in.readString();
        this.productCode = in.readString();
        this.ttid = in.readString();
        this.destinationCountry = in.readString();
        this.mode = in.readString();
        this.payop = in.readString();
        this.tripType = in.readString();
        this.tdate = in.readString();
        this.originCountry = in.readString();
        this.prBank = in.readString();
        this.email = in.readString();
        this.superPnr = in.readString();
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Every field goes out as a string, null included, in the same order the
     * Parcel constructor reads them. Adding a field means adding one write here and one read
     * there, both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mob);
        dest.writeString(this.bankCode);
        dest.writeString(this.amount);
        dest.writeString(this.merchantCode);
        dest.writeString(this.product);
        dest.writeString(this.hk);
        dest.writeString(this.origin);
        dest.writeString(this.rurl);
        dest.writeString(this.destination);
        dest.writeString(this.merchant);
        dest.writeString(this.productCode);
        dest.writeString(this.ttid);
        dest.writeString(this.destinationCountry);
        dest.writeString(this.mode);
        dest.writeString(this.payop);
        dest.writeString(this.tripType);
        dest.writeString(this.tdate);
        dest.writeString(this.originCountry);
        dest.writeString(this.prBank);
        dest.writeString(this.email);
        dest.writeString(this.superPnr);
    }
}
