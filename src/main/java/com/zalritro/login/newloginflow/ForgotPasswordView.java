/*
 * Callbacks a forgot-password presenter uses to report an error or a successful link send.
 */
package com.zalritro.login.newloginflow;

public interface ForgotPasswordView {
    void showError(String message);
    void onForgotPasswordLinkSent();
}
