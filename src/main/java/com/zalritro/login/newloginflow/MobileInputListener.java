/*
 * Callbacks for an ISD code choice and a submitted mobile number.
 */
package com.zalritro.login.newloginflow;

public interface MobileInputListener {

    void onIsdCodeSelected(String isdCode);

    void onMobileNumberSubmitted(String isdCodeString);
}
