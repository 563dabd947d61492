/*
 * Shows three password fields built in code, validates them through ChangePasswordPresenter when
 * the change button is pressed, and on success asks the presenter to update the password with the
 * current and new values. The presenter reports back through onServiceError or onConfirm.
 * onConfirm clears stored fingerprint and saved-password login data, sends an analytics event and
 * closes the screen. onCreate must find the container before the password views are added to it,
 * and create the presenter before the button can be used. onStart sends a page-view analytics
 * event each time the screen becomes visible.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.enums.PasswordErrorCode;
import com.zalritro.appcommons.userprofile.view.customview.PasswordCustomView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.callbacks.ConfirmCallback;
import app.logging.DebugLog;
import presenter.ChangePasswordPresenter;

import java.util.HashMap;

/**
 * An activity to change the password
 */

public class ChangePasswordActivity extends UserProfileBaseActivity implements ConfirmCallback {

    private LinearLayout container;
    /**
     * Created in addPasswordViews rather than taken from the layout, so they exist only after that
     * call.
     */
    private PasswordCustomView currentPasswordView, newPasswordView, confirmPasswordView;
    private Button changeButton;
    private ChangePasswordPresenter presenter;
    /**
     * Reused for every account event and cleared on each call.
     */
    protected HashMap<String, Object> analyticsData = new HashMap<>();

    /**
     * This method will add password views to the activity
     */
    private void addPasswordViews() {
        // Each field is a new PasswordCustomView with its own hint; all three are created before
        // any focus links are set.
        currentPasswordView = new PasswordCustomView(this);
        currentPasswordView.setHint(getString(R.string.current_password_text));
        newPasswordView = new PasswordCustomView(this);
        newPasswordView.setHint(getString(R.string.new_password_text));
        confirmPasswordView = new PasswordCustomView(this);
        confirmPasswordView.setHint(getString(R.string.confirm_new_password_text));

        // The keyboard's Next action moves focus from current to new and from new to confirm; the
        // last field shows Done instead.
        currentPasswordView.getMitPassword().getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Focus targets the inner text view id of the next field, which is why all three views are
        // created before these links are set.
        currentPasswordView.getMitPassword().getTextInputLayout().getEditText().setNextFocusDownId(newPasswordView.getMitPassword().getAutoCompleteTextView().getId());
        newPasswordView.getMitPassword().getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        newPasswordView.getMitPassword().getTextInputLayout().getEditText().setNextFocusDownId(confirmPasswordView.getMitPassword().getAutoCompleteTextView().getId());
        confirmPasswordView.getMitPassword().getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Adding in this order puts the fields on screen in the same order as the focus chain
        // above.
        container.addView(currentPasswordView);
        container.addView(newPasswordView);
        container.addView(confirmPasswordView);
    }

    /**
     * This method will find views on the layout
     */

    private void findViews() {
        // Must run before addPasswordViews, which adds the fields into this container.
        container = findViewById(R.id.ll_password_view_container);
        changeButton = findViewById(R.id.btn_change_password);
    }

    /**
     * Setup the toolbar
     */

    private void setupToolbar() {
        Toolbar actionbar = findViewById(R.id.toolbar_actionbar);

        // Set before setSupportActionBar so the action bar starts with the tinted up icon.
        actionbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        setSupportActionBar(actionbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.change_password_app_header_text);
    }


    /**
     * Sending Omniture event for change password
     */

    private void sendOmnitureEvent() {
        // Any exception while reading the current user or sending the data is only logged, so
        // analytics can't block the screen.
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:my account:my profile:change password");
            omniturePOJO.setLob("my account");
            // A user id equal to "guest" in any letter case is reported as guest and sent with an
            // empty user id.
            omniturePOJO.setLoginStatus(
                    SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(
                    SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("my account");
            omniturePOJO.setSiteSubsectionLevel1("my profile");
            omniturePOJO.setSiteSubsectionLevel2("change password");
            omniturePOJO.setSiteSubsectionLevel3("");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(String message) {
        // The message is passed on unchanged; no fallback text is applied here.
        com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, message, false);
    }

    @Override
    public void onConfirm() {
        // Shows the success toast, then clears the fingerprint login data, its state, its dialog
        // state and the encrypted password saved from My Account before the screen finishes.
        Toast.makeText(this, R.string.change_password_success_message, Toast.LENGTH_LONG).show();
        SharedPreferenceForLogin.removeFingerprintLoginData(this);
        SharedPreferenceForLogin.removeFingerprintLoginState(this);
        SharedPreferenceForLogin.removeFingerprintDialogState(this);
        SharedPreferenceForLogin.removeEncryptedPasswordIfLinkedFromMyAccount(this);
        trackAccountEvent("My Profile", "Change Password Done");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the container must be found before addPasswordViews uses it, and the
        // presenter must exist before the change button's click reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        findViews();
        setupToolbar();
        addPasswordViews();
        presenter = new ChangePasswordPresenter(this);
        presenter.setView(this);
        setupChangeButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen sends the page view again.
        sendOmnitureEvent();
    }


    /**
     * This method takes passwordError code and show error on corresponding fields
     */

    public void showPasswordError(PasswordErrorCode errorCode) {
        // NO_ERROR changes nothing; a blank current password marks the current field, a blank or
        // invalid new password marks the new field, and a blank or mismatched confirmation marks
        // the confirm field.
        switch (errorCode) {
            case NO_ERROR:
                break;
            case CURRENT_PASSWORD_BLANK:
                currentPasswordView.showError(errorCode.getErrorMessage());
                break;
            case NEW_PASSWORD_BLANK:
                newPasswordView.showError(errorCode.getErrorMessage());
                break;
            case INVALID_PASSWORD_ERROR_MESSAGE:
                newPasswordView.showError(errorCode.getErrorMessage());
                break;
            case CONFIRM_PASSWORD_BLANK:
            case PASSWORD_DOESNT_MATCH:
                confirmPasswordView.showError(errorCode.getErrorMessage());
                break;
        }
    }

    /**
     * This method will set on click listener on change password button
     */

    private void setupChangeButton() {
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only NO_ERROR lets the update go ahead; any other code is shown on its field and
                // the click ends.
                PasswordErrorCode errorCode = presenter.validate(currentPasswordView.getText(), newPasswordView.getText(), confirmPasswordView.getText());
                if (errorCode != PasswordErrorCode.NO_ERROR) {
                    showPasswordError(errorCode);
                    return;
                }

                // Only the current and new passwords are sent; the confirmation is used for
                // validation alone.
                presenter.updatePassword(currentPasswordView.getText(), newPasswordView.getText());
            }
        });
    }

    /**
     * Tracks a my account click event
     */
    private void trackAccountEvent(String paramName, String paramValue) {
        // Clearing first keeps keys from an earlier event out of this one; param2 and param3 carry
        // the caller's section and action, e.g. "My Profile" and "Change Password Done" from
        // onConfirm.
        analyticsData.clear();
        analyticsData.put("prodcut_name", "Common");
        analyticsData.put("activity_name", "HomeActivity");
        analyticsData.put("method_name", "app_my_account_click");
        analyticsData.put("param1", "My Account");
        analyticsData.put("param2", paramName);
        analyticsData.put("param3", paramValue);
        AnalyticsDispatcher.dispatchUserProperties(analyticsData);
    }

    /**
     * This method will create intent of this activity
     */
    public static Intent createIntent(Context context) {
        // No extras are needed; the screen starts with empty fields.
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        return intent;
    }
}
