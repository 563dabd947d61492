/*
 * Shows the inherited social login screen for an expired session, using its own layout.
 * configureLayout sets up the inherited views, and the error text view gets the last error message
 * saved in shared preferences.
 */
package com.zalritro.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalritro.login.R;
import com.zalritro.utilities.utils.UtilitySharedPreference;

public class SessionExpiredFacebookFragment extends FacebookLoginFragment {
    private TextView errorMessageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.session_expired_facebook_layout, container, false);
        configureLayout(v);
        errorMessageView = (TextView) v.findViewById(R.id.tv_error_msg);
        String errorMessage = UtilitySharedPreference.getLastErrorMessage(getActivity());
        errorMessageView.setText(errorMessage);
        return v;
    }

}
