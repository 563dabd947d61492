// Stand-in for the Uber SDK's login errors (com.uber.sdk.android.core.auth.AuthenticationError),
// which no package registry serves: the user refused access, or Uber sign-in is not available.
package com.uber.sdk.android.core.auth;

import java.util.Locale;

public enum AuthenticationError {
    ACCESS_DENIED,
    UNAVAILABLE;

    /** The error as its OAuth-style code, e.g. "access_denied". */
    public String toStandardString() {
        return name().toLowerCase(Locale.US);
    }
}
