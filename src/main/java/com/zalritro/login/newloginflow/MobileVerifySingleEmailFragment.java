/*
 * Shows a screen with submit and forgot-password buttons and forwards each tap to a
 * LoginActionHandler built on the host activity. onActivityCreated finds the views, creates the
 * handler and then attaches listeners, so the handler exists before any tap can reach it.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.login.R;
import com.zalritro.login.helpers.LoginCallbacks;

/**
 * A simple {@link Fragment} subclass.
 */
public class MobileVerifySingleEmailFragment extends Fragment {

    private TextView submitView;
    private TextView forgotPasswordView;
    /**
     * Created in onActivityCreated before the listeners that call it.
     */
    private LoginActionHandler presenter;

    private void setClickListeners(){
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit reports a completed mobile login to the handler.
                presenter.onMobileLoggedIn();
            }
        });

        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgot-password taps go straight to the handler.
                presenter.onForgotPasswordClick();
            }
        });
    }

    private void initViews(){
        submitView = (TextView)getView().findViewById(R.id.tv_submit);
        forgotPasswordView = (TextView)getView().findViewById(R.id.tv_forgot_password);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        createPresenter();
        setClickListeners();
    }

    private void createPresenter() {
        // The host activity must implement LoginCallbacks, or this cast throws.
        presenter = new LoginActionHandler((LoginCallbacks) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, leaving the container to attach the view.
        View mainView = inflater.inflate(R.layout.fragment_login_mobile_verify_single_email, container, false);
        return mainView;
    }

}
