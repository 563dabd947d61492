/*
 * Reuses the member login form for an expired session. It inflates its own layout, binds it
 * through initViews, prefills the current user's email and locks that field so only the password
 * is entered, then shows the last saved error message. Because onCreateView is replaced, the
 * parent's screen tracking and automatic fingerprint prompt do not run here; the presenter is
 * still created in onResume or on login.
 */
package com.zalritro.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalritro.login.R;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.UtilitySharedPreference;

public class SessionExpiredMemberFragment extends MemberLoginFragment {
    TextView errorMessageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.session_expired_member_layout, container, false);
        // This layout must carry the same view ids that initViews looks up.
        initViews(v);
        errorMessageView = (TextView) v.findViewById(R.id.tv_error_msg);
        String email = SharedPreferenceForLogin.getCurrentUser(getActivity()).getEmailId();
        emailEditText.setText(email);
        emailEditText.setEnabled(false);
        String errorMessage = UtilitySharedPreference.getLastErrorMessage(getActivity());
        errorMessageView.setText(errorMessage);
        return v;
    }
}
