/*
 * Callbacks for an account lookup: request failure, or no accounts found.
 */
package com.zalritro.login.newloginflow;

public interface AccountFlowListener {
    public void onRequestFailed();
    public void onNoAccountsFound();

}
