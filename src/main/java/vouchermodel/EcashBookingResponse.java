package vouchermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vouchers a confirmed purchase issued, one entry a product with the codes bought of it; null
 * when the booking did not go through.
 */
public class EcashBookingResponse implements Serializable {

    @SerializedName("voucherList")
    private List<VoucherItem> voucherList;

    public List<VoucherItem> getVoucherList() {
        return voucherList;
    }
}
