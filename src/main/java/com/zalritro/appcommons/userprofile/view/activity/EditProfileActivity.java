/*
 * Shows the user's title and names and lets the user edit them. onCreate wires the views, then
 * either shows the profile from the intent or asks UserProfilePresenter2 to load one, whose answer
 * comes back to onUserProfileResponseReceived or onServiceError. saveProfile validates the inputs,
 * builds a new UserProfileViewModel that copies every non-name field from the held profile, and
 * sends it through UserProfileApiCalls. On an OK answer it reloads through the presenter, and that
 * reload stores the profile in preferences and redraws the screen. Errors from validation, the
 * update call and the presenter all go to the same error line.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.UserProfileCallback;
import app.userprofile.presenter.UserProfilePresenter2;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.PersonName;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

/**
 * Edit profile: the signed-in user's title, first and last name. Opened with the profile the
 * caller already holds (extra "user_profile_key", see newIntent / getStartIntent); without one
 * (the watch's "edit profile") the profile is loaded from the server first. Saving sends
 * updateProfile.htm and then reads the profile back, so the screen shows what the server keeps.
 */
public class EditProfileActivity extends AppCompatActivity implements UserProfileCallback {

    /**
     * Extra key shared by newIntent and onCreate. Its value is read back with getParcelableExtra
     * as a UserProfileViewModel.
     */
    public static final String USER_PROFILE_KEY = "user_profile_key";
    /**
     * Tenant path passed to every profile load, both the first load and the read-back after
     * saving.
     */
    private static final String TENANT = "common/mcommonandroid/";

    private UserProfilePresenter2 presenter;
    /**
     * The last profile shown, null until one is passed in or loaded. saveProfile copies its
     * non-name fields into the update.
     */
    private UserProfileViewModel userProfile;

    private TextView nameText;
    private TextView mobileText;
    private RadioGroup titleGroup;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private TextView errorText;

    public static Intent newIntent(Context context, UserProfileViewModel userProfileViewModel) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra(USER_PROFILE_KEY, userProfileViewModel);
        return intent;
    }

    /**
     * Same as newIntent. A null profile leads onCreate to load the user's own profile.
     */
    public static Intent getStartIntent(Context context, UserProfileViewModel userProfileViewModel) {
        return newIntent(context, userProfileViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setTitle("My Profile");

        nameText = findViewById(R.id.tv_edit_profile_name);
        mobileText = findViewById(R.id.tv_edit_profile_mobile);
        titleGroup = findViewById(R.id.rg_edit_profile_title);
        firstNameEdit = findViewById(R.id.et_edit_profile_first_name);
        lastNameEdit = findViewById(R.id.et_edit_profile_last_name);
        errorText = findViewById(R.id.tv_edit_profile_error);
        findViewById(R.id.btn_edit_profile_save).setOnClickListener(v -> saveProfile());

        // Set up before the branch below, which may start a load whose answer comes back through
        // this activity's callbacks.
        presenter = new UserProfilePresenter2(this);
        presenter.setView(this);

        userProfile = getIntent().getParcelableExtra(USER_PROFILE_KEY);
        if (userProfile != null) {
            showProfile(userProfile);
        } else {
            presenter.loadUserProfile(TENANT);
        }
    }

    /**
     * Fills the header, edit fields and title. If personName is missing, the name views keep what
     * they had. A null first or last name shows as empty, and the header is trimmed, so first "A"
     * with an empty last shows "A" without a trailing space.
     */
    private void showProfile(UserProfileViewModel profile) {
        PersonName name = profile.getPersonName();
        if (name != null) {
            String first = name.getFirstName() == null ? "" : name.getFirstName().trim();
            String last = name.getLastName() == null ? "" : name.getLastName().trim();
            nameText.setText((first + " " + last).trim());
            firstNameEdit.setText(first);
            lastNameEdit.setText(last);
            titleGroup.check(titleButtonFor(name.getHonorific()));
        }
        String mobile = profile.getMobileNumber();
        if (mobile != null && !mobile.trim().isEmpty()) {
            String isd = profile.getMobileIsdCode();
            // Example: isd "+91" or "91" with mobile "12345" both show "+91 12345", because any
            // plus is stripped before exactly one is added. A null or empty isd shows the number
            // alone.
            mobileText.setText((isd == null || isd.isEmpty() ? "" : "+" + isd.replace("+", "") + " ") + mobile);
        } else {
            mobileText.setText("");
        }
    }

    /**
     * Matching ignores case and surrounding spaces, so " mrs " picks Mrs. Any other value, null
     * included, falls back to the Mr button.
     */
    private static int titleButtonFor(String honorific) {
        if ("Ms".equalsIgnoreCase(honorific == null ? null : honorific.trim())) {
            return R.id.rb_edit_profile_ms;
        } else if ("Mrs".equalsIgnoreCase(honorific == null ? null : honorific.trim())) {
            return R.id.rb_edit_profile_mrs;
        }
        return R.id.rb_edit_profile_mr;
    }

    /**
     * Inverse of titleButtonFor. Any id other than the Ms or Mrs buttons, including -1 when
     * nothing is checked, sends "Mr".
     */
    private String selectedTitle() {
        int checked = titleGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_edit_profile_ms) {
            return "Ms";
        } else if (checked == R.id.rb_edit_profile_mrs) {
            return "Mrs";
        }
        return "Mr";
    }

    /** Checks both names (present, letters and spaces only), then sends them. */
    private void saveProfile() {
        // Hides an earlier error, so only this attempt's outcome shows.
        errorText.setVisibility(View.GONE);
        String first = firstNameEdit.getText().toString().trim();
        String last = lastNameEdit.getText().toString().trim();
        if (first.isEmpty()) {
            showError(getString(R.string.edit_profile_first_name_empty));
            return;
        }
        if (last.isEmpty()) {
            showError(getString(R.string.edit_profile_last_name_empty));
            return;
        }
        // \p{L} matches any Unicode letter, so accented names pass while digits, dots, hyphens and
        // apostrophes fail. For example, "Anne Marie" passes and "Anne-Marie" fails. Trimming
        // above leaves only inner spaces to match.
        if (!first.matches("[\\p{L} ]+") || !last.matches("[\\p{L} ]+")) {
            showError(getString(R.string.edit_profile_name_invalid));
            return;
        }

        PersonName name = new PersonName(selectedTitle(), first, last);
        // With no held profile, everything but the name is sent as empty strings or nulls.
        // Otherwise image URLs, mobile, ISD code, token, device id and client id are copied, so
        // only title and names change.
        UserProfileViewModel edited = userProfile == null
                ? new UserProfileViewModel(name, "", "", "", "", null, null, null)
                : new UserProfileViewModel(name, userProfile.getProfileImageUrl(), userProfile.getMobileNumber(),
                userProfile.getMobileIsdCode(), userProfile.getProfileImageUploadUrl(), userProfile.getLoginToken(),
                userProfile.getDeviceId(), userProfile.getClientId());

        // The SSO token is read from login preferences at the moment of saving. The answer arrives
        // in the BaseNpsCallback overrides below.
        UserProfileApiCalls.updateProfile(
                UserProfileRequestBuilder.buildUpdateProfileRequest(SharedPreferenceForLogin.getSSOToken(this), edited),
                RequestCodes.REQUEST_UPDATE_USER_PROFILE_CODE, this, new BaseNpsCallback(this) {
                    @Override
                    public void handleSuccessResponse(ResponseContainer responseObj, RequestCodes requestCodes) {
                        // A success callback can still carry a non-OK resCode. In that case its
                        // message is shown instead of the saved toast.
                        if (responseObj.getResCode() == ResponseCodes.OK.getResponseValue()) {
                            Toast.makeText(EditProfileActivity.this, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show();
                            // RESULT_OK is set before the read-back, so the caller learns of the
                            // save even if that reload fails.
                            setResult(RESULT_OK);
                            // read back what the server keeps
                            presenter.loadUserProfile(TENANT);
                        } else {
                            showError(responseObj.getResMessage());
                        }
                    }

                    @Override
                    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCodes) {
                        showError(responseObj.getResMessage());
                    }
                });
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserProfileResponseReceived(UserProfileViewModel userProfileViewModel) {
        // The held profile is replaced first, so a later save copies its fields from this answer.
        userProfile = userProfileViewModel;
        // the account tab shows the stored profile: it keeps what the server now holds
        SharedPreferenceUtils.storeUserProfileViewModel(this, userProfileViewModel);
        showProfile(userProfileViewModel);
    }

    @Override
    public void onServiceError(String errorMessage) {
        // Presenter errors, from the first load or the read-back, use the same error line as
        // validation.
        showError(errorMessage);
    }
}
