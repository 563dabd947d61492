/*
 * Lets the presenter show a login error message on the screen.
 */
package com.zalritro.login.newloginflow;

public interface LoginView {
    public void showError(String Errormessage);
}
