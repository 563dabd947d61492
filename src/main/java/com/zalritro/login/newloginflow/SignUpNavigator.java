/*
 * Callbacks that show one validation message each for mobile, email, name and title input.
 */
package com.zalritro.login.newloginflow;

public interface SignUpNavigator {

    void showMobileError(String errorString);

    void showEmailError(String errorString);

    void showNameError(String errorString);

    void showTitleError(String errorString);
}
