package com.zalritro.login.utils;

/**
 * Listener of the GSMA (mobile-network) fast-login sheets: the user chose to continue.
 */
public interface GSMAinterface {
    void OnGSMAcontinueClick();
}
