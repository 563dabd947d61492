/*
 * Holds the server's reply to saving a hotel review: a payment URL, identifiers, flags and nested
 * payment objects. Gson fills the fields from the JSON keys named in @SerializedName. The class is
 * Parcelable so the reply can be passed between Android components. CREATOR rebuilds instances
 * through the Parcel constructor, which must read fields in exactly the order writeToParcel writes
 * them. Gson sets the private fields by reflection, so many of them have only getters.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CashPoolResponse;
import com.zalritro.payment.domains.CurrencyConversionResponse;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.TezMerchantInfo;

import java.util.HashMap;

public class SaveHotelReviewDetailsResponse implements Parcelable {
	@SerializedName("paymenturl")
	private String paymenturl;
	@SerializedName("cashPoolJSON")
	private CashPoolResponse cashPoolResponse;
	@SerializedName("QbCardsWalletInfo")
	private CardsAndECashResponse cardsAndECashResponse;
	@SerializedName("superpnr")
	private String superpnr;

	@SerializedName("currencyConversionJSON")
	private CurrencyConversionResponse currencyConversionResponse;

	@SerializedName("gvProduct")
	private String gvProduct;

	@SerializedName("paymentOptionJSON")
	private JsonObject paymentOptionJSON;

	/**
	 * Package-private, unlike the other fields. getPaymentGatewayData returns this same map, so
	 * changes made through the getter change the response itself.
	 */
	@SerializedName("pgData")
	HashMap<String, String> paymentGatewayData;

	@SerializedName("productCode")
	private String productCode;

	@SerializedName("uuid")
	private String uuid;

	/**
	 * JSON booleans that default to false when the key is absent. Each is parcelled as one byte, 1
	 * for true and 0 for false.
	 */
	@SerializedName("status")
	private boolean status;

	@SerializedName("loggedInStatus")
	private boolean loggedInStatus;

	@SerializedName("merchantCode")
	private String merchantCode;

	@SerializedName("version")
	private String version;

	@SerializedName("tezMerchantInfo")
	private TezMerchantInfo tezMerchantInfo;

	/**
	 * These flags stay as the strings sent in the JSON; nothing in this class turns them into
	 * booleans.
	 */
	@SerializedName("isShowAvailableEcash")
	private String isShowAvailableEcash;
	@SerializedName("isShowEcashInfoIcon")
	private String isShowEcashInfoIcon;
	@SerializedName("isEcashEditable")
	private String isEcashEditable;

    @SerializedName("isShowConvenienceFee")
    private String isShowConvenienceFee;

	@SerializedName("isEcashRedeemDefaultChecked")
	private String isEcashRedeemDefaultChecked;

	@SerializedName("preActionNudge")
	private PreActionNudge  preActionNudge;


	public PreActionNudge getPreActionNudge() {
		return preActionNudge;
	}

	public void setPreActionNudge(PreActionNudge preActionNudge) {
		this.preActionNudge = preActionNudge;
	}
	public void setCashPoolResponse(CashPoolResponse cashPoolResponse) {
		this.cashPoolResponse = cashPoolResponse;
	}

	public String getPaymenturl() {
		return paymenturl;
	}

	public void setPaymenturl(String paymenturl) {
		this.paymenturl = paymenturl;
	}

    /**
     * Reads in writeToParcel's order: superpnr, paymenturl, uuid, the map, productCode, the two
     * flag bytes, merchantCode, version, then the nested objects with gvProduct between them.
     * Changing one method without the other shifts every later read onto the wrong value.
     */
    protected SaveHotelReviewDetailsResponse(Parcel in) {
        superpnr = in.readString();
		paymenturl = in.readString();
        uuid = in.readString();
        // readMap fills an existing map, so one is created first. The String class loader is
        // enough because keys and values are strings.
        paymentGatewayData = new HashMap<>();
        in.readMap(paymentGatewayData, String.class.getClassLoader());
        productCode = in.readString();
		// Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
		status = in.readByte() != 0;
		loggedInStatus = in.readByte() != 0;
		merchantCode = in.readString();
		version = in.readString();
		// Each nested type must itself be Parcelable, and its own class loader is used to rebuild
		// it. A null written by writeParcelable comes back as null.
		currencyConversionResponse = in.readParcelable(CurrencyConversionResponse.class.getClassLoader());
		gvProduct = in.readString();
		tezMerchantInfo = in.readParcelable(TezMerchantInfo.class.getClassLoader());
		cashPoolResponse = in.readParcelable(CashPoolResponse.class.getClassLoader());
		preActionNudge = in.readParcelable(PreActionNudge.class.getClassLoader());
    }

    public static final Creator<SaveHotelReviewDetailsResponse> CREATOR = new Creator<SaveHotelReviewDetailsResponse>() {
        @Override
        public SaveHotelReviewDetailsResponse createFromParcel(Parcel in) {
            return new SaveHotelReviewDetailsResponse(in);
        }

        @Override
        public SaveHotelReviewDetailsResponse[] newArray(int size) {
            return new SaveHotelReviewDetailsResponse[size];
        }
    };

    public String getSuperpnr() {
		return superpnr;
	}

	public void setSuperpnr(String superpnr) {
		this.superpnr = superpnr;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getProductCode() {
		return productCode;
	}

	public HashMap<String, String> getPaymentGatewayData() {
		return paymentGatewayData;
	}

	public JsonObject getPaymentOptionJSON() {
		return paymentOptionJSON;
	}

	public boolean isStatus() {
		return status;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public String getVersion() {
		return version;
	}

	public boolean isLoggedInStatus() {
		return loggedInStatus;
	}

    @Override
    public int describeContents() {
        // 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(superpnr);
		dest.writeString(paymenturl);
        dest.writeString(uuid);
        dest.writeMap(paymentGatewayData);
        dest.writeString(productCode);
		dest.writeByte((byte) (status ? 1 : 0));
		dest.writeByte((byte) (loggedInStatus ? 1 : 0));
		dest.writeString(merchantCode);
		dest.writeString(version);
		dest.writeParcelable(currencyConversionResponse, flags);
		dest.writeString(gvProduct);
		dest.writeParcelable(tezMerchantInfo, flags);
		dest.writeParcelable(cashPoolResponse, flags);
		dest.writeParcelable(preActionNudge, flags);
    }

    public static Creator<SaveHotelReviewDetailsResponse> getCREATOR() {
		return CREATOR;
	}

	public CurrencyConversionResponse getCurrencyConversionResponse() {
		return currencyConversionResponse;
	}

	public String getGvProduct() {
		return gvProduct;
	}

	public TezMerchantInfo getTezMerchantInfo() {
		return tezMerchantInfo;
	}

	public CashPoolResponse getCashPoolResponse() {
		return cashPoolResponse;
	}
	public CardsAndECashResponse getCardsAndECashResponse() {
		return cardsAndECashResponse;
	}

	public String getIsShowAvailableEcash() {
		return isShowAvailableEcash;
	}

	public String getIsShowEcashInfoIcon() {
		return isShowEcashInfoIcon;
	}

	public String getIsEcashEditable() {
		return isEcashEditable;
	}

	public String getIsEcashRedeemDefaultChecked() {
		return isEcashRedeemDefaultChecked;
	}

    public String getIsShowConvenienceFee() {
        return isShowConvenienceFee;
    }
}
