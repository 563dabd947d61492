package com.zalritro.login.utils;

/**
 * Told when the user taps "continue" on the mobile sign-up sheet (login.fragments.GsmaLandingSheet);
 * the home screen implements it and offers the quick login to a guest.
 */
public interface GSMAinterface {

    void OnGSMAcontinueClick();
}
