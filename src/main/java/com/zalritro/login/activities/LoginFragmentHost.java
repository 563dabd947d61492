/*
 * Gathers the callbacks that child login screens, the Facebook linking steps and the country-code
 * picker call, and adds three host methods. The activities package's BaseLoginFragment implements
 * it and passes itself to each screen as host.
 */
package com.zalritro.login.activities;

import android.content.Intent;

import app.login.LoginEntryPoint;

import com.zalritro.login.fragments.FacebookDetailsFragment;
import com.zalritro.login.fragments.FacebookLoginFragment;
import com.zalritro.login.fragments.BaseLoginFragment;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

public interface LoginFragmentHost extends BaseLoginFragment.FragmentChangeListener,
        BaseLoginFragment.ForgotPasswordClickListener,
        BaseLoginFragment.ActionBarHeaderListener,
        FacebookLoginFragment.OnFacebookLinkingListener,
        CountryCodePickerFragment.CountryPickerListener,
        FacebookDetailsFragment.OnFacebookOtpListener
{
    /**
     * In BaseLoginFragment, this is the intent passed as the "target" argument.
     */
    Intent getTargetIntent();

    LoginEntryPoint getLaunchMode();

    /**
     * Hands an activity result to whatever listener the host holds.
     */
    void forwardActivityResult(int requestCode, int resultCode, Intent data);
}
