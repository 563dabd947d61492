package vouchermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One purchased voucher product: its brand, face value, how many were bought, what was paid for
 * them in eCash and in cash (amounts as the server's decimal text, e.g. "500.0"), when they expire
 * (epoch millis) and the coupon codes issued.
 */
public class VoucherItem implements Serializable {

    @SerializedName("brandName")
    private String brandName;
    @SerializedName("brandImageUrl")
    private String brandImageUrl;
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("ecashAmount")
    private String ecashAmount;
    @SerializedName("cashAmount")
    private String cashAmount;
    @SerializedName("expiryDate")
    private long expiryDate;
    @SerializedName("voucherCodes")
    private List<String> voucherCodes;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getEcashAmount() {
        return ecashAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public List<String> getVoucherCodes() {
        return voucherCodes;
    }
}
