package com.zalritro.appcommons.fragments;

import android.os.Bundle;

/**
 * The "log in to see your trips" panel the trips tab puts in its login frame for a guest: the
 * guest panel of GuestLoginFragment2 (type 2 is its my-trips layout), whose button opens the login
 * screen with the booking look-up offered.
 */
public class LoginFragment extends GuestLoginFragment2 {

    public static LoginFragment newInstance(int type) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
