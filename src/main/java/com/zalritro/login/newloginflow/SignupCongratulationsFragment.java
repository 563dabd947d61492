/*
 * Shows the post-signup congratulations screen: the layout is inflated in onCreateView, and once
 * the activity exists the two text views are looked up, a presenter is built with the host
 * activity, and their clicks are wired to it. Continue calls onContinue and go-home calls onDetach
 * on the presenter.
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
import com.zalritro.login.presenters.SignupCongratulationsPresenter;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;

public class SignupCongratulationsFragment extends Fragment {

    private SignupCongratulationsPresenter presenter;
    private TextView continueButton;
    private TextView gotoHomeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root, no parent is given, so the layout params of the layout's root element
        // are not applied.
        View view=inflater.inflate(R.layout.fragment_signup_congratulations, null);
        return view;
    }

    private void bindClickListeners() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinue();
            }
        });
        gotoHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDetach();
            }
        });

    }

    private void initPresenter() {
        // The host activity must implement LoginCallbacks or this cast throws.
        presenter = new SignupCongratulationsPresenter((LoginCallbacks) getActivity());
    }

    private void initViews() {
        gotoHomeButton = (TextView) getView().findViewById(R.id.tv_goto_home_page);
        continueButton = (TextView) getView().findViewById(R.id.tv_continue_from_signup_congratulations);

        boolean smeUser = SharedPreferenceForLogin.isSmeUser(getContext());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up first because bindClickListeners sets listeners on them, and the
        // presenter must exist before any click; getView is non-null here since onCreateView has
        // returned.
        initViews();
        initPresenter();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the SME selection flag held by the SMEController singleton when the fragment is
        // destroyed.
        SMEController.getInstance().setSmeSelectedOnregisterPage(false);
    }
}
