/*
 * Builds the settings-page login screen: a MemberLoginFragment with email autocomplete in the
 * member container, a register button, underlined links to the terms, privacy and user-agreement
 * pages, and an optional promotion line from remote config. Setup happens in onActivityCreated,
 * after onCreateView has inflated the layout, because it reads getView. It also sets the
 * fingerprint auto-prompt flag before creating the child, and the child checks that flag in its
 * onCreateView.
 */
package com.zalritro.login.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.R;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

/****************
 * This fragment is associated with login from the settings page
 ***************/

public class SettingsLoginFragment extends BaseLoginFragment {
    private static final String PROMOTION_MSG_KEY = "login_promotion_msg";
    private TextView promotionView;
    private TextView termsView;
    private TextView privacyView;
    private TextView agreementView;

    /**
     * Adds a RegisterFragment through the change listener and gives it this fragment's host
     * activity.
     */
    private void setupRegisterButton(View v) {
        Button registerButton = v.findViewById(R.id.register_button);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterFragment registerFragment = new RegisterFragment();
                registerFragment.setHostActivity(hostActivity);
                fragmentChangeListener.onAddFragment(registerFragment);
            }
        });
    }

    /**
     * Needs the fragment's view to exist, so it runs from onActivityCreated. Each link is
     * underlined by OR-ing the underline bit into its existing paint flags.
     */
    public void setupLinkViews() {
        termsView = (TextView) getView().findViewById(R.id.tv_terms_and_condition);
        privacyView = (TextView) getView().findViewById(R.id.tv_privacy_policy);
        agreementView = (TextView) getView().findViewById(R.id.tv_user_agreement);
        termsView.setPaintFlags(termsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyView.setPaintFlags(privacyView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        agreementView.setPaintFlags(agreementView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Opens the page with a VIEW intent. When the top match for that intent is this app
        // itself, the intent is pinned to whichever activity handles a bare http address, so the
        // page opens outside this app instead of coming back here.
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tripnest.example/online/terms-of-service.html"));
                if (getActivity().getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName
                        .equals(getActivity().getPackageName())) {
                    Intent disambiguationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(disambiguationIntent, 65536);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });

        // Uses the same routing as the terms link, for the privacy page.
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tripnest.example/online/privacy-policy.html"));
                if (getActivity().getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName
                        .equals(getActivity().getPackageName())) {
                    Intent disambiguationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(disambiguationIntent, 65536);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });

        // Uses the same routing as the terms link, for the user-agreement page.
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tripnest.example/online/tripnest-user-agreement.html"));
                if (getActivity().getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName
                        .equals(getActivity().getPackageName())) {
                    Intent disambiguationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(disambiguationIntent, 65536);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup loginView = (ViewGroup) inflater.inflate(R.layout.settings_login_fragment, container, false);
        return loginView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting the dialog flag here, before the child form is created, lets the child's
        // onCreateView show the fingerprint prompt when fingerprint login is linked.
        if(SharedPreferenceForLogin.getFingerprintLoginState(getActivity())){
            SharedPreferenceForLogin.storeFingerprintDialogState(getActivity(),true);
        }

        MemberLoginFragment memberLoginFragment = new MemberLoginFragment();
        Bundle args = new Bundle();
        // False keeps email autocomplete on in the child form.
        args.putBoolean(MemberLoginFragment.ARG_FROM_MY_BOOKING, false);
        memberLoginFragment.setArguments(args);
        memberLoginFragment.setHostActivity(hostActivity);

        fragmentChangeListener.onSwapFragment(R.id.member_login_container, memberLoginFragment, getChildFragmentManager(), this);

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_fb_text",true);
        View v = getView();
        setupRegisterButton(v);
        setupLinkViews();

        promotionView = (TextView) v.findViewById(R.id.tv_promotion_msg);
        // The promotion line is shown only when the remote config tag holds text; otherwise the
        // view is removed from the layout.
        if (!FirebaseRemoteConfigSingleton.getTag(PROMOTION_MSG_KEY).equalsIgnoreCase("")) {
            promotionView.setVisibility(View.VISIBLE);
            promotionView.setText(FirebaseRemoteConfigSingleton.getTag(PROMOTION_MSG_KEY));
        } else {
            promotionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header text is set only when the activity has a support action bar, while the header
        // toggle runs every time.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ValidationUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Login to Tripnest");
        }
        actionBarListener.onHeaderToggled(true);
    }

    /**
     * This fragment has no email field of its own, so it returns null.
     */
    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return null;
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }
}
