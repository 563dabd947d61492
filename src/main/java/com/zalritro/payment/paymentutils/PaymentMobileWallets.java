/*
 * Represents the mobile wallet payment method: inherited code and display text plus a list of
 * PaymentWallet entries, the same item type used for pay-later sub-options.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentMobileWallets extends PaymentMethodsContainer {
    private List<PaymentWallet> walletslist;

    /**
     * The two-argument form leaves the wallet list null, so getWalletlist returns null until
     * setWalletlist is called.
     */
    public PaymentMobileWallets(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentMobileWallets(String code, String displayText, List<PaymentWallet> walletslist) {
        super(code, displayText);
        this.walletslist = walletslist;
    }

    public List<PaymentWallet> getWalletlist() {
        return walletslist;
    }

    public void setWalletlist(List<PaymentWallet> walletslist) {
        this.walletslist = walletslist;
    }

    @Override
    public String toString() {
        return "PaymentMobileWallets{"
                + "walletList=" + walletslist
                + '}';
    }
}
