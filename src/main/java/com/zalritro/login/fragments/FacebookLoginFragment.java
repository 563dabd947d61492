/*
 * Shows the Facebook login button panel and passes Facebook results back to the host activity.
 * onCreateView inflates the panel and adjusts it from boolean arguments. A FacebookLoginPresenter
 * is created on each start and stopped from finishing on success in onStop. Profile data reported
 * through onFacebookDataReceived goes unchanged to the host as OnFacebookLinkingListener, and
 * onLoginSuccess forwards the member-login result to the host.
 */
package com.zalritro.login.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.LoginEntryCode;
import appconfig.ClientInfo;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.R;
import com.zalritro.login.activities.LoginFragmentHost;
import com.zalritro.login.presenters.FacebookLoginPresenter;
import views.FacebookView;

/**
 * Fragment class for Facebook Login implementation
 */
public class FacebookLoginFragment extends BaseLoginFragment implements FacebookView {
    private FacebookLoginPresenter presenter;
    private OnFacebookLinkingListener linkingListener;
    /**
     * Set from the is_from_register_screen argument; it stays false when no arguments were given.
     */
    private boolean isFromRegisterScreen;

    protected void configureLayout(View view) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.fb_login_layout);
        TextView textView = (TextView) view.findViewById(R.id.fb_msg_textview);

        // With no arguments, the message text stays visible and no padding is applied. A missing
        // key reads as false, so show_fb_text must be true to keep the message.
        if (getArguments() != null) {
            if (!(getArguments().getBoolean("show_fb_text"))) {
                textView.setVisibility(View.GONE);
            }
            if (getArguments().getBoolean("set_padding")) {
                // Left and right padding share one dimension and the top uses another, while the
                // bottom padding is always zero.
                int leftRightPadding = getActivity().getResources().getDimensionPixelSize(R.dimen
                        .facebook_button_left_right_padding);
                linearLayout.setPadding(leftRightPadding,
                        getActivity().getResources().getDimensionPixelSize(R.dimen.facebook_button_top_padding),
                        leftRightPadding, 0);
            }

            if (getArguments().getBoolean("is_from_register_screen")) {
                isFromRegisterScreen = true;
            } else {
                isFromRegisterScreen = false;
            }
        }

    }

    @Override
    public void onLoginSuccess(ResponseContainer containerResponse) {
        hideProgress();
        // Forwards the member-login entry code with the host's launch mode id and target intent.
        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode
                .MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
    }

    /**
     * Implemented by the host activity, which setHostActivity stores as linkingListener.
     */
    public interface OnFacebookLinkingListener {
        /**
         * Called when data needs to be passed to activity for linking the facebook account.
         */
        void onLinkingDataReceived(String firstName, String lastName, String gender, String dob, String email, String
                token, String userId, String profilePic);
    }

    public void onFacebookLoginCancelled() {
    }

    @Override
    public void setHostActivity(LoginFragmentHost activity) {
        super.setHostActivity(activity);
        try {
            // The host passed in here also serves as the linking listener.
            linkingListener = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFacebookLinkingListener");
        }
    }

    @Override
    public void showProgress() {
    }

    private void hideProgress() {

    }

    @Override
    public void onResponse(ResponseContainer responseFromServer) {
    }

    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return null;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is adjusted right after inflation, before it is returned, so configureLayout
        // works on the new view rather than on getView.
        View view = inflater.inflate(R.layout.facebook_login_fragment, null);
        configureLayout(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built anew on every start; onStop relies on it existing, which the start-before-stop
        // lifecycle order ensures.
        presenter = new FacebookLoginPresenter(this, getActivity(), ClientInfo.getInstance());
        presenter.enableFinishOnSuccess();

    }

    @Override
    public void onStop() {
        presenter.disableFinishOnSuccess();
        super.onStop();
    }

    @Override
    public void onServiceError(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    @Override
    public void onFacebookDataReceived(String firstName, String lastName, String gender, String dob, String email,
                                       String token, String userId, String profilePic) {
        // All eight values are passed through in the same order.
        linkingListener.onLinkingDataReceived(firstName, lastName, gender, dob, email, token, userId, profilePic);
    }

    public void setFbButtonText(String tex) {
        // Needs the fragment's view to exist, so this can only be called after onCreateView has
        // returned.
        Button button = (Button) getView().findViewById(R.id.fb_text_button);
        button.setText(tex);
    }
}
