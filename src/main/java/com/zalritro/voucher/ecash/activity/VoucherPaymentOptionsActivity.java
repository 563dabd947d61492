package com.zalritro.voucher.ecash.activity;

import android.content.Intent;

import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.voucher.ecash.domains.SaveVoucherResponse;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;

/**
 * The payment screen of shopping vouchers bought with eCash and cash, opened for a result by
 * VoucherSearchResultsActivity with the cart's amounts ("voucher_ecash_amount",
 * "voucher_cash_amount", "voucher_gst_amount", "voucher_handling_charges", "voucher_count").
 * The purchase saved before it (VoucherSharedPrefs' save-voucher response) names the order: its
 * super PNR and product. The whole cart (eCash cost, cash cost, handling charges and GST) is paid
 * here: the user's eCash is redeemed first, the rest with the payment options stored under
 * "Voucher". The
 * bought vouchers are shown on VoucherConfirmationActivity, and the cart screen is told the
 * payment went through.
 */
public class VoucherPaymentOptionsActivity extends LobPaymentOptionsActivity {

    private float ecashAmount, cashAmount, gstAmount, handlingCharges;
    private int voucherCount;
    private SaveVoucherResponse saveVoucherResponse;

    @Override
    protected void loadPaymentDetails() {
        ecashAmount = getIntent().getFloatExtra("voucher_ecash_amount", 0);
        cashAmount = getIntent().getFloatExtra("voucher_cash_amount", 0);
        gstAmount = getIntent().getFloatExtra("voucher_gst_amount", 0);
        handlingCharges = getIntent().getFloatExtra("voucher_handling_charges", 0);
        voucherCount = getIntent().getIntExtra("voucher_count", 0);
        saveVoucherResponse = VoucherSharedPrefs.getSaveVoucherResponse(this);
        // The cart's lines, above the total the payment screen adds (before it builds its views).
        fareBreakUpHashMap.put("Vouchers (" + voucherCount + ")", Math.round(ecashAmount + cashAmount));
        fareBreakUpHashMap.put("Handling charges", Math.round(handlingCharges));
        fareBreakUpHashMap.put("GST", Math.round(gstAmount));
    }

    @Override
    protected void openConfirmation(Intent intent) {
        setResult(RESULT_OK);
        super.openConfirmation(intent);
    }

    @Override
    protected String getPaymentKey() {
        return AllProductsInfo.VOUCHER.getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return "com.zalritro.voucher.ecash.activity.VoucherConfirmationActivity";
    }

    @Override
    protected String getReviewActivityName() {
        return "com.zalritro.voucher.ecash.activity.VoucherSearchResultsActivity";
    }

    @Override
    public String getProductCode() {
        return saveVoucherResponse == null || saveVoucherResponse.getProduct() == null ? "gvoucherandroid" : saveVoucherResponse.getProduct();
    }

    @Override
    public String getProductType() {
        return AllProductsInfo.VOUCHER.getProductType();
    }

    @Override
    public String getTenant() {
        return "voucher/mvoucherandroid/";
    }

    @Override
    public String getSuperPNR() {
        return saveVoucherResponse == null ? "" : saveVoucherResponse.getSuperPnr();
    }

    /** The cart: eCash cost, cash cost, handling charges and GST. */
    @Override
    public int getTotalPrice() {
        return Math.round(ecashAmount + cashAmount + handlingCharges + gstAmount);
    }

    @Override
    public String getUuidFromSaveReviewAndPaxDetailsResponse(android.content.Context context) {
        return saveVoucherResponse == null ? "" : saveVoucherResponse.getUuid();
    }
}
