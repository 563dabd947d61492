/*
 * Mobile-wallet payment option holding the base code and display text plus the parsed wallets.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class PaymentMobileWallets extends PaymentMethodsContainer {
    /**
     * Null after the two-argument constructor. getWalletlist and setWalletlist read and replace
     * it.
     */
    private List<PaymentWallet> walletslist;

    public PaymentMobileWallets(String code, String displayText){
        super(code, displayText);
    }

    public PaymentMobileWallets(String code, String displayText, List<PaymentWallet> walletslist) {
        super(code, displayText);
        this.walletslist = walletslist;
    }

    /**
     * Prints the list under the name walletList, which is the JSON key it came from.
     */
    @Override
    public String toString() {
        return "PaymentMobileWallets{" +
                "walletList=" + walletslist +
                '}';
    }

    public List<PaymentWallet> getWalletlist() {
        return walletslist;
    }

    public void setWalletlist(List<PaymentWallet> walletslist) {
        this.walletslist = walletslist;
    }
}
