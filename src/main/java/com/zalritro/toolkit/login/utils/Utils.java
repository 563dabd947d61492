package com.zalritro.toolkit.login.utils;

/**
 * Helper methods used across the login module.
 */
public class Utils {

    // At least eight characters, with at least one letter and one digit.
    public static boolean isValidPassword(String password) {
        String passwordPattern = "^(?=.*[a-zA-Z])(?=.*[0-9]).{8,}$";
        // matches() must cover the whole string. A null password throws NullPointerException.
        return password.matches(passwordPattern);
    }
}
