/*
 * Validates the change-password form and sends a password change for the signed-in user stored on
 * the device, answering through a ConfirmCallback view. validate returns only the first problem it
 * finds, and updatePassword does not call validate itself, so a caller checks the form first. The
 * presenter passes itself as the request's callback, so the answer comes back through
 * handleSuccessResponse or handleErrorResponse. The view must be set with setView before an answer
 * arrives, because both handlers call it.
 */
package presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.ConfirmCallback;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.enums.PasswordErrorCode;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

/**
 * Presenter of the change-password screen: checks the three fields and sends the current and new
 * password of the signed-in user (updatePassword.htm); a changed password confirms to the view.
 */
public class ChangePasswordPresenter extends BaseNpsCallback {

    private final Context context;
    private ConfirmCallback view;

    /**
     * The context is the change-password activity, which requests need as a FragmentActivity.
     */
    public ChangePasswordPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(ConfirmCallback view) {
        this.view = view;
    }

    /**
     * Blank fields in screen order first, then the new password's rule, then the confirmation;
     * the first failure found is returned.
     */
    public PasswordErrorCode validate(String currentPassword, String newPassword, String confirmPassword) {
        if (AppCommonUtils.isNullOrEmpty(currentPassword)) {
            return PasswordErrorCode.CURRENT_PASSWORD_BLANK;
        }
        if (AppCommonUtils.isNullOrEmpty(newPassword)) {
            return PasswordErrorCode.NEW_PASSWORD_BLANK;
        }
        // The new password's rule is checked before the confirmation field, so a new password that
        // fails the rule is reported even when the confirmation is blank.
        if (!LoginUtility.isValidPassword(newPassword)) {
            return PasswordErrorCode.INVALID_PASSWORD_ERROR_MESSAGE;
        }
        if (AppCommonUtils.isNullOrEmpty(confirmPassword)) {
            return PasswordErrorCode.CONFIRM_PASSWORD_BLANK;
        }
        // The comparison is exact and case-sensitive, so "Secret1" against "secret1" yields
        // PASSWORD_DOESNT_MATCH.
        if (!newPassword.equals(confirmPassword)) {
            return PasswordErrorCode.PASSWORD_DOESNT_MATCH;
        }
        return PasswordErrorCode.NO_ERROR;
    }

    public void updatePassword(String currentPassword, String newPassword) {
        // The account is identified by the stored user's e-mail, and the request also carries the
        // SSO token from the same login storage.
        String emailId = SharedPreferenceForLogin.getCurrentUser(context).getEmailId();
        UserProfileApiCalls.updatePassword(
                UserProfileRequestBuilder.buildChangePasswordRequest(context, currentPassword, newPassword, emailId),
                RequestCodes.REQUEST_CHANGE_PASSWORD_CODE, (FragmentActivity) context, this,
                SharedPreferenceForLogin.getSSOToken(context));
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        // A delivered answer can still carry a non-OK result code, and the server's message then
        // takes the same error path as a failed request.
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            view.onConfirm();
        } else {
            view.onServiceError(responseContainer.getResMessage());
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        view.onServiceError(responseContainer.getResMessage());
    }
}
