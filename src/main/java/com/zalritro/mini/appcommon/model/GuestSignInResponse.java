/*
 * Extends ResponseContainer with one flag saying whether the guest sign-in left the user logged
 * in.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class GuestSignInResponse extends ResponseContainer {

    public boolean isLoggedIn;
}
