/*
 * Groups the wallet transaction data, a list of e-cash type entries and the attributes block that
 * Gson reads from the "response" object of EcashTransactionsResponseContainer; the class only
 * stores and returns these three parts.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcashTransactionsResponse implements Serializable {

    /**
     * The JSON key has a plural "Transactions" while the field name is singular; Gson goes by the
     * key, so only the key has to match the server.
     */
    @SerializedName("eWalletTransactionsMO")
    private EWalletTransactionMO eWalletTransactionMO;

    /**
     * A missing key leaves this list null rather than empty, so callers reading it need a null
     * check before iterating.
     */
    @SerializedName("eCashTypeInfoList")
    private List<EcashTypeAndValue> eCashTypeInfoList;

    @SerializedName("attributes")
    private EcashAttributes attributes;

    public EcashAttributes getAttributes() {
        return attributes;
    }

    public List<EcashTypeAndValue> geteCashTypeInfoList() {
        return eCashTypeInfoList;
    }

    public EWalletTransactionMO geteWalletTransactionMO() {
        return eWalletTransactionMO;
    }

    public void setAttributes(EcashAttributes attributes) {
        this.attributes = attributes;
    }

    public void seteCashTypeInfoList(List<EcashTypeAndValue> eCashTypeInfoList) {
        this.eCashTypeInfoList = eCashTypeInfoList;
    }

    public void seteWalletTransactionMO(EWalletTransactionMO eWalletTransactionMO) {
        this.eWalletTransactionMO = eWalletTransactionMO;
    }

    @Override
    public String toString() {
        return "EcashTransactionsResponse{" +
                "eWalletTransactionMO=" + eWalletTransactionMO +
                ", attributes=" + attributes +
                '}';
    }
}
