/*
 * Maps the "accounts" JSON array into a list of MaskedAndIdObject; the list stays null if the key
 * is absent.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEmailAccountsResponse {

    @SerializedName("accounts")
    List<MaskedAndIdObject> accounts;

    public List<MaskedAndIdObject> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<MaskedAndIdObject> accounts) {
        this.accounts = accounts;
    }
}
