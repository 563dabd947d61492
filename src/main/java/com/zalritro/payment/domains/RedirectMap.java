/*
 * Carries twenty-one text values that Gson reads from JSON keys and that Android can pass between
 * components as a Parcelable. Every field is marked with Expose, so each is still included when
 * Gson is set to handle only exposed fields. The Parcel constructor and writeToParcel handle the
 * strings in declaration order, and toString prints all of them with their values in single
 * quotes.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedirectMap implements Parcelable{

	/**
	 * Expose with default arguments allows both serialization and deserialization of this field
	 * when Gson filters by that annotation.
	 */
	@Expose
	@SerializedName("mob")
	private String mob;

	@Expose
	@SerializedName("bankCode")
	private String bankCode;

	/**
	 * The amount stays as the raw JSON text; nothing here parses or rounds it, so a value such as
	 * "1500.00" comes back exactly as received.
	 */
	@Expose
	@SerializedName("amount")
	private String amount;

	/**
	 * The Java name differs from the JSON key here: merchantCode maps to merchant_code, and
	 * productCode and superPnr likewise map to underscored keys.
	 */
	@Expose
	@SerializedName("merchant_code")
	private String merchantCode;

	@Expose
	@SerializedName("product")
	private String product;

	@Expose
	@SerializedName("hk")
	private String hk;

	@Expose
	@SerializedName("origin")
	private String origin;

	@Expose
	@SerializedName("rurl")
	private String rurl;

	@Expose
	@SerializedName("destination")
	private String destination;

	@Expose
	@SerializedName("merchant")
	private String merchant;

	@Expose
	@SerializedName("product_code")
	private String productCode;

	@Expose
	@SerializedName("ttid")
	private String ttid;

	@Expose
	@SerializedName("destinationCountry")
	private String destinationCountry;

	@Expose
	@SerializedName("mode")
	private String mode;

	@Expose
	@SerializedName("payop")
	private String payop;

	@Expose
	@SerializedName("tripType")
	private String tripType;

	@Expose
	@SerializedName("tdate")
	private String tdate;

	@Expose
	@SerializedName("originCountry")
	private String originCountry;

	@Expose
	@SerializedName("prBank")
	private String prBank;

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("super_pnr")
	private String superPnr;

    /**
     * Reads twenty-one strings in declaration order; this must mirror writeToParcel, because a
     * Parcel has no field names and a skipped or extra read shifts every later value.
     */
    protected RedirectMap(Parcel in) {
        mob = in.readString();
        bankCode = in.readString();
        amount = in.readString();
        merchantCode = in.readString();
        product = in.readString();
        hk = in.readString();
        origin = in.readString();
        rurl = in.readString();
        destination = in.readString();
        merchant = in.readString();
        productCode = in.readString();
        ttid = in.readString();
        destinationCountry = in.readString();
        mode = in.readString();
        payop = in.readString();
        tripType = in.readString();
        tdate = in.readString();
        originCountry = in.readString();
        prBank = in.readString();
        email = in.readString();
        superPnr = in.readString();
    }

    /**
     * Writes every field, nulls included; Parcel.writeString accepts null and readString returns
     * it, so a missing value survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mob);
        dest.writeString(bankCode);
        dest.writeString(amount);
        dest.writeString(merchantCode);
        dest.writeString(product);
        dest.writeString(hk);
        dest.writeString(origin);
        dest.writeString(rurl);
        dest.writeString(destination);
        dest.writeString(merchant);
        dest.writeString(productCode);
        dest.writeString(ttid);
        dest.writeString(destinationCountry);
        dest.writeString(mode);
        dest.writeString(payop);
        dest.writeString(tripType);
        dest.writeString(tdate);
        dest.writeString(originCountry);
        dest.writeString(prBank);
        dest.writeString(email);
        dest.writeString(superPnr);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the platform by name; createFromParcel delegates to the protected constructor,
     * and newArray returns an array whose slots are all null.
     */
    public static final Creator<RedirectMap> CREATOR = new Creator<RedirectMap>() {
        @Override
        public RedirectMap createFromParcel(Parcel in) {
            return new RedirectMap(in);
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

	/**
	 * Builds a one-line dump of every field in declaration order; string concatenation turns a
	 * null field into the word null, so an unset mob prints as mob='null'.
	 */
	@Override
	public String toString() {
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
}
