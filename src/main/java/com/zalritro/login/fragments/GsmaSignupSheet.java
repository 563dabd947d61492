/*
 * Bottom sheet that collects a first name and an email and checks them when Continue is tapped.
 * proceedSignup runs only when validateInput returns NO_ERROR, and any other result leaves the
 * sheet open. Skip dismisses the sheet. Views are wired in onActivityCreated, and the sheet opens
 * expanded.
 */
package com.zalritro.login.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.login.SignupError;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.R;
import com.zalritro.login.utils.GSMAinterface;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.regex.Pattern;

public class GsmaSignupSheet extends BottomSheetDialogFragment {
    GSMAinterface listener;
    Button continueButton;
    TextView skipLoginView;
    MaterialInputText firstNameInput;
    MaterialInputText emailInput;

    private void initView(){
        continueButton=getView().findViewById(R.id.bt_login_continue);
        skipLoginView=getView().findViewById(R.id.tv_skip_login);
        firstNameInput=getView().findViewById(R.id.mit_first_name);
        emailInput=getView().findViewById(R.id.mit_email_id);
    }

    private void setProperties(){

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validateInput() == SignupError.NO_ERROR)
                   proceedSignup();
            }
        });
        skipLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Checks run in a fixed order and the first problem found is returned: empty email, invalid
     * email, empty first name, then a first name that isn't 1 to 200 letters and spaces. With a
     * valid email, "Ana Maria" gives NO_ERROR and "Ana-Maria" gives
     * FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR. A 201-letter name gets that same code, because the
     * length limit is part of the same pattern.
     */
    public SignupError validateInput() {

        if (CommonUtils.isNullOrEmpty(emailInput.getText())) {
            return SignupError.EMPTY_EMAIL;
        } else if (!ValidationUtils.validateEmailID(emailInput.getText())) {
            return SignupError.INVALID_EMAIL;
        } else {
            String firstName = firstNameInput.getText();
            Pattern pattern = Pattern.compile("^[A-Za-z ]{1,200}$");
            if (CommonUtils.isNullOrEmpty(firstName)) {
                return SignupError.EMPTY_FIRST_NAME_ERROR;
            } else if (!pattern.matcher(firstName).matches()) {
                return SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
            } else {
                return SignupError.NO_ERROR;
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        setProperties();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return inflater.inflate(R.layout.home_gsma_signup_fragment, container, false);
    }

    private void proceedSignup() {
    }

    private void initData() {
    }

    public GSMAinterface getListener() {
        return listener;
    }

    public void setListener(GSMAinterface listener) {
        this.listener = listener;
    }
}
