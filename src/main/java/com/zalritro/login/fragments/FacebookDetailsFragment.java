/*
 * Shows a form for finishing a Facebook sign-up. It prefills the email, names, ISD code and mobile
 * number from the fragment arguments, locks the email field, and lets the user pick a title from a
 * dialog and an ISD code from a country picker. Argument values are copied into fields in onCreate
 * and written into the views in onActivityCreated, once the layout from onCreateView exists.
 * Tapping Continue runs validateInputs: a VALID result sends the trimmed form values, the stored
 * gender and the social login token to the host through OnFacebookOtpListener, and any other
 * result is toasted. A FacebookLoginPresenter is rebuilt on each start to track the page view, and
 * onLoginSuccess forwards the member-login result to the host.
 */
package com.zalritro.login.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.login.LoginEntryCode;
import appconfig.ClientInfo;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.R;
import com.zalritro.login.activities.LoginFragmentHost;
import com.zalritro.login.presenters.FacebookLoginPresenter;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;
import views.FacebookView;

public class FacebookDetailsFragment extends BaseLoginFragment implements View.OnClickListener, FacebookView,
        CountryCodePickerFragment.CountryPickerListener {
    /**
     * Rebuilt in every onStart and told to stop finishing on success in onStop, so it is non-null
     * only once the fragment has started.
     */
    private FacebookLoginPresenter presenter;
    /**
     * Receives the validated form on Continue; it is the host activity, stored by setHostActivity.
     */
    private OnFacebookOtpListener otpListener;
    private EditText isdCodeEditText;
    private EditText mobileNumberEditText;
    private String profilePicture;
    private ImageView profilePictureView;
    private String email;
    private MaterialInputText emailInputView;
    /**
     * Copied from the arguments in onCreate and left null when the key is absent. gender has no
     * view and is only passed on with the submitted details.
     */
    private String firstName, lastName, gender;
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText titleEditText;
    private Button continueButton;
    private TextView termsAndConditionView;
    private TextView privacyPolicyView;
    /**
     * Created in onCreate unless a caller already supplied one through
     * setIsdCodePickerDialogFragment. The same instance is reused for every tap on the ISD field.
     */
    private CountryCodePickerFragment isdCodePickerDialogFragment = null;
    /**
     * Kept so the single-choice listener can dismiss the dialog. It is assigned after the listener
     * is built but before any row can be clicked.
     */
    private AlertDialog titleDialog = null;
    private String mobileNumber;
    /**
     * Null unless passed in, in which case prefillFields falls back to +91.
     */
    private String isdCode;
    /**
     * Passed unchanged to onSubmitDetails and never shown in the form.
     */
    private String socialLoginToken;

    /**
     * Must run after initViews because the title listener uses titleEditText; the Continue button
     * is looked up here instead.
     */
    private void setupClickListeners() {
        continueButton = (Button) getView().findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateInputs returns the literal VALID or a user-facing error message, so the
                // returned string itself selects the branch.
                String msg = validateInputs();
                if ("VALID".equalsIgnoreCase(msg)) {
                    // Values are read and trimmed again at submit time, so the listener receives
                    // any edits made after prefilling.
                    String emailIdToRegister = emailInputView.getAutoCompleteTextView().getText().toString().trim();
                    String title = titleEditText.getText().toString().trim();
                    String firstName = firstNameEditText.getText().toString().trim();
                    String lastName = lastNameEditText.getText().toString().trim();
                    String isdCode = isdCodeEditText.getText().toString().trim();
                    String mobileNumber = mobileNumberEditText.getText().toString().trim();
                    // gender and socialLoginToken come from the arguments, not from any view.
                    otpListener.onSubmitDetails(emailIdToRegister, title, firstName, lastName, gender, mobileNumber,
                            isdCode, socialLoginToken);
                } else {
                    showErrorMessage(msg);
                }
            }
        });
        titleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The current text chooses the preselected row, so reopening the dialog shows the
               // earlier choice.
               showTitleDialog(titleEditText.getText().toString().trim());
            }
        });
    }

    private void showTitleDialog(String userTitle) {
        // The row labels are padded with spaces, but the text written back to the field is the
        // bare word.
        CharSequence[] items = {" Mr ", " Miss ", " Mrs "};
        // Maps the title to a row index, comparing without regard to case: Mr is 0, Miss is 1 and
        // Mrs is 2. Empty or any other text gives -1, which opens the list with no row checked.
        int checkedItem;
        if (CommonUtils.isNullOrEmpty(userTitle)) {
            checkedItem = -1;
        } else if (userTitle.equalsIgnoreCase("Mr")) {
            checkedItem = 0;
        } else if (userTitle.equalsIgnoreCase("Miss")) {
            checkedItem = 1;
        } else if (userTitle.equalsIgnoreCase("Mrs")) {
            checkedItem = 2;
        } else {
            checkedItem = -1;
        }

        android.app.AlertDialog.Builder titleDialogBuilder = new android.app.AlertDialog.Builder(getContext());
        titleDialogBuilder.setTitle("Select Title");
        titleDialogBuilder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Each clicked index maps back in the same order as items. Any other index leaves
                // the text unchanged but still closes the dialog.
                switch (item) {
                    case 0:
                        titleEditText.setText("Mr");
                        break;
                    case 1:
                        titleEditText.setText("Miss");
                        break;
                    case 2:
                        titleEditText.setText("Mrs");
                        break;
                }
                // Dismissing on the first tap makes the list act as a one-tap picker with no
                // confirm button.
                titleDialog.dismiss();
            }
        });

        // A new dialog is built each time the picker opens, and it replaces the previous
        // reference.
        titleDialog = titleDialogBuilder.create();
        titleDialog.show();
    }

    /**
     * Every lookup goes through getView, so this works only after onCreateView has returned a
     * view.
     */
    private void initViews() {
        isdCodeEditText = (EditText) getView().findViewById(R.id.et_isd_code);
        mobileNumberEditText = (EditText) getView().findViewById(R.id.et_mobile_number);
        profilePictureView = (ImageView) getView().findViewById(R.id.civ_user_pic);
        emailInputView = (MaterialInputText) getView().findViewById(R.id.mit_user_email);
        titleEditText = (EditText) getView().findViewById(R.id.et_title);
        firstNameEditText = (EditText) getView().findViewById(R.id.et_first_name);
        lastNameEditText = (EditText) getView().findViewById(R.id.et_last_name);
    }

    /**
     * The prefilled email is made non-editable and greyed out, but Continue still reads it back
     * from the field.
     */
    private void disableEmailField() {
        emailInputView.getAutoCompleteTextView().setEnabled(false);
        emailInputView.getAutoCompleteTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.gray_light_color));
    }

    private String validateInputs() {
        // Checks run in a fixed order: title, first name, last name, then mobile number. The first
        // failure's message is returned, so a valid first name with a bad last name yields the
        // last-name message even if the mobile number is also wrong.
        String status = "";
        String title = titleEditText.getText().toString().trim();
        // A title whose text contains the word Title is rejected; any other text passes on to the
        // name checks.
        if (title.contains("Title")) {
            status = "Please enter valid title";
        } else if (ValidationUtils.validateName(firstNameEditText.getText().toString().trim())) {
            if (ValidationUtils.validateName(lastNameEditText.getText().toString().trim())) {
                // The ISD code only decides which mobile rule applies. Any code containing +91
                // uses the Indian ten-digit check, while +1 or +44 go to the non-Indian check.
                if (isdCodeEditText.getText().toString().trim().contains("+91")) {
                    if (ValidationUtils.validateIndianMobileNo(mobileNumberEditText.getText().toString().trim())) {
                        status = "VALID";
                    } else {
                        status = "Please enter valid 10 digit mobile number";
                    }
                } else {
                    if (ValidationUtils.validateNonIndianMobileNo(mobileNumberEditText.getText().toString().trim())) {
                        status = "VALID";
                    } else {
                        status = "Please enter valid mobile number";
                    }
                }
            } else {
                status = "Please enter valid last name";
            }
        } else {
            status = "Please enter valid first name";
        }
        return status;
    }

    private void prefillFields() {
        CommonUtils.isNullOrEmpty(profilePicture);
        // Each view is set only when its value is non-empty, so empty or missing arguments keep
        // the layout's own text.
        if (!CommonUtils.isNullOrEmpty(email)) {
            emailInputView.getAutoCompleteTextView().setText(email);
        }
        if (!CommonUtils.isNullOrEmpty(firstName)) {
            firstNameEditText.setText(firstName);
        }
        if (!CommonUtils.isNullOrEmpty(lastName)) {
            lastNameEditText.setText(lastName);
        }
        // An ISD code is always shown: the passed code, or +91 when none was given. The +91
        // default also makes validateInputs apply the Indian number rule.
        if (!CommonUtils.isNullOrEmpty(isdCode)) {
            isdCodeEditText.setText(isdCode);
        } else {
            isdCodeEditText.setText("+91");
        }

        if (!CommonUtils.isNullOrEmpty(mobileNumber)) {
            mobileNumberEditText.setText(mobileNumber);
        }
    }

    /**
     * Implemented by the host activity, which takes over once the user's details pass validation.
     */
    public interface OnFacebookOtpListener {
        /**
         * Called when data needs to be passed to activity for linking the facebook account.
         */
        void onSubmitDetails(String email, String title, String firstName, String lastName, String gender, String
                Number, String ISD_code, String socialLoginToken);
    }


    @Override
    public void setHostActivity(LoginFragmentHost activity) {
        super.setHostActivity(activity);
        try {
            // The host passed in here becomes the listener for submitted details.
            otpListener = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFacebookOTPListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come first because every later step reads the view fields it sets.
        initViews();
        setupLegalLinks();
        prefillFields();
        disableEmailField();
        setupIsdCodeClick();
        setupClickListeners();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Required by View.OnClickListener. Clicks are handled by the per-view listeners set in
     * setupClickListeners, setupIsdCodeClick and setupLegalLinks.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void showProgress() {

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
        // Returns the hosting activity, which is null before attach and after detach.
        return getActivity();
    }

    @Override
    public void onClickPositiveButton(String countryCode) {
        // A null code from the picker is ignored. Otherwise a plus sign is added when missing, so
        // 91 becomes +91 and +44 is kept as is.
        if (countryCode != null) {
            if (!countryCode.startsWith("+")) {
                isdCodeEditText.setText("+" + countryCode);
            } else {
                isdCodeEditText.setText(countryCode);
            }
        }
    }

    @Override
    public void onClickNegetiveButton() {
    }

    public CountryCodePickerFragment getIsdCodePickerDialogFragment() {
        return isdCodePickerDialogFragment;
    }

    /**
     * Lets a caller supply its own picker before onCreate, which then keeps it instead of creating
     * one.
     */
    public void setIsdCodePickerDialogFragment(final CountryCodePickerFragment isdCodePickerDialogFragment) {
        this.isdCodePickerDialogFragment = isdCodePickerDialogFragment;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the shared header to the Facebook login title and toggles it on; actionBarListener
        // is inherited from the base class.
        View view = inflater.inflate(R.layout.login_facebook_layout, null);
        actionBarListener.onHeaderTitleChanged("Login Using Facebook");
        actionBarListener.onHeaderToggled(true);
        return view;
    }

    @Override
    public void onLoginSuccess(ResponseContainer containerResponse) {
        // Forwards the member-login entry code with the host's launch mode id and target intent,
        // leaving the host to decide what follows.
        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode
                .MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is copied only when present. A value set earlier is never overwritten with
        // null, and missing arguments leave the field null.
        if (getArguments() != null && getArguments().getString("profilePicture") != null) {
            profilePicture = getArguments().getString("profilePicture");
        }
        if (getArguments() != null && getArguments().getString("email") != null) {
            email = getArguments().getString("email");
        }
        if (getArguments() != null && getArguments().getString("firstName") != null) {
            firstName = getArguments().getString("firstName");
        }
        if (getArguments() != null && getArguments().getString("lastName") != null) {
            lastName = getArguments().getString("lastName");
        }
        if (getArguments() != null && getArguments().getString("gender") != null) {
            gender = getArguments().getString("gender");
        }

        if (getArguments() != null && getArguments().getString("mobileNumber") != null) {
            mobileNumber = getArguments().getString("mobileNumber");
        }
        if (getArguments() != null && getArguments().getString("isdCode") != null) {
            isdCode = getArguments().getString("isdCode");
        }

        if (getArguments() != null && getArguments().getString("socialLoginToken") != null) {
            socialLoginToken = getArguments().getString("socialLoginToken");
        }

        if (isdCodePickerDialogFragment == null) {
            // This fragment is passed as the picker's CountryPickerListener, which is how a chosen
            // code reaches onClickPositiveButton.
            isdCodePickerDialogFragment = CountryCodePickerFragment.newInstanceWithListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new presenter is made on each start, and finish-on-success stays enabled only between
        // onStart and onStop.
        presenter = new FacebookLoginPresenter(this, getActivity(), ClientInfo.getInstance());
        presenter.enableFinishOnSuccess();
        presenter.trackLoginPageView();

    }

    @Override
    public void onStop() {
        presenter.disableFinishOnSuccess();
        super.onStop();
    }

    public void setupLegalLinks() {
        termsAndConditionView = (TextView) getView().findViewById(R.id.tv_terms_and_condition);
        privacyPolicyView = (TextView) getView().findViewById(R.id.tv_privacy_policy);
        // ORing in the underline flag keeps any paint flags the layout already set.
        termsAndConditionView.setPaintFlags(termsAndConditionView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicyView.setPaintFlags(privacyPolicyView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsAndConditionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent defaultBrowserWithUrl = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.travel.example/online/terms-of-service.html"));
                // Resolving first avoids starting an intent that no app can handle, which would
                // throw. With no match, the tap does nothing.
                ResolveInfo resolveTestIntent = getActivity().getPackageManager().resolveActivity(defaultBrowserWithUrl, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveTestIntent == null) {
                    return;
                }

                if (resolveTestIntent.activityInfo.packageName.equals(getActivity().getPackageName())) {
                    // The link resolves to this app, so open it with the activity that handles plain http instead.
                    Intent intentFallback = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo r = getActivity().getPackageManager().resolveActivity(intentFallback, PackageManager.MATCH_DEFAULT_ONLY);
                    // The explicit component makes the terms page open in that fallback handler
                    // rather than in this app.
                    defaultBrowserWithUrl.setComponent(new ComponentName(r.activityInfo.applicationInfo.packageName, r.activityInfo.name));
                }
                startActivity(defaultBrowserWithUrl);

            }
        });

        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent defaultBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.travel.example/online/privacy-policy.html"));
                // Uses the same resolution steps as the terms link, applied to the privacy policy
                // page.
                ResolveInfo resolveTestIntent = getActivity().getPackageManager().resolveActivity(defaultBrowser, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveTestIntent == null) {
                    return;
                }

                if (resolveTestIntent.activityInfo.packageName.equals(getActivity().getPackageName())) {
                    // The link resolves to this app, so open it with the activity that handles plain http instead.
                    Intent intentFallback = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo r = getActivity().getPackageManager().resolveActivity(intentFallback, PackageManager.MATCH_DEFAULT_ONLY);
                    defaultBrowser.setComponent(new ComponentName(r.activityInfo.applicationInfo.packageName, r.activityInfo.name));
                }
                startActivity(defaultBrowser);
            }
        });
    }

    @Override
    public void onServiceError(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    /**
     * Profile data already arrives through the arguments, so this callback takes no action.
     */
    @Override
    public void onFacebookDataReceived(String firstName, String lastName, String gender, String dob, String email,
                                       String token, String userId, String profilePic) {

    }

    private void showErrorMessage(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    private void setupIsdCodeClick() {
        isdCodeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves to the ISD field before the picker opens.
                isdCodeEditText.requestFocus();
                // The picker instance is reused, so a second tap while it is already added returns
                // early instead of adding the same fragment twice.
                if (isdCodePickerDialogFragment.isAdded()) {
                    return;
                }
                isdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
    }

}
