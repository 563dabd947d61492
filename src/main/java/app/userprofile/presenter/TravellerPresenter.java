/*
 * Deletes and updates the signed-in user's saved travellers and checks name input before an
 * update. Each request is built with the stored SSO token and sent with this presenter as the
 * callback; handleSuccessResponse picks the reply type by request code. A delete whose status is
 * SUCCESS calls onContinue on the NavigationCallback. An update reply finishes the host Activity
 * with RESULT_OK, the status and the PaxDetails that updateTraveller kept.
 */
package app.userprofile.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import appconfig.ClientInfo;
import app.callbacks.NavigationCallback;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.enums.NameErrorCode;
import com.zalritro.appcommons.userprofile.model.ErrorResponse2;
import com.zalritro.appcommons.userprofile.model.StatusResponse;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

/**
 * Presenter for travellers (passengers).
 */
public class TravellerPresenter extends BaseNpsCallback {

    private NavigationCallback view;
    private Context context;
    /**
     * Holds the traveller passed to updateTraveller so the update reply can return it. It stays
     * null until updateTraveller is called.
     */
    private com.zalritro.login.domains.PaxDetails paxDetails;

    public TravellerPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(NavigationCallback view) {
        this.view = view;
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {

        if (requestCode.equals(RequestCodes.REQUEST_DELETE_TRAVELLER_CODE)) {
            StatusResponse detailsResponse = (StatusResponse) responseContainer;
            // The status is compared ignoring case; any other status leads to no view call at all.
            if ("SUCCESS".equalsIgnoreCase(detailsResponse.getResponse().getStatus())) {
                view.onContinue();
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_UPDATE_TRAVELLER_CODE)) {

            ErrorResponse2 errorResponse2 = (ErrorResponse2) responseContainer;
            // The status is forwarded whatever its value. The returned PaxDetails is the object
            // that was sent, not data read from the reply.
            finishWithResult(errorResponse2.getResponse().getStatus(), paxDetails);
        }
    }

    /**
     * Hands the result to the calling screen under the keys "status" and "updated_pax_detail",
     * then finishes that screen. The context must be an Activity for the casts to work.
     */
    public void finishWithResult(String status, PaxDetails updatedPax) {
        Intent data = new Intent();
        data.putExtra("status", status);
        data.putExtra("updated_pax_detail", updatedPax);

        ((Activity) context).setResult(Activity.RESULT_OK, data);
        ((Activity) context).finish();
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode)
    {
    }

    public void deleteTraveller(String paxId) {
        String ssoToken = SharedPreferenceForLogin.getSSOToken(context);

        UserProfileApiCalls.deletePax(UserProfileRequestBuilder.buildDeletePaxRequest(paxId, ssoToken), RequestCodes.REQUEST_DELETE_TRAVELLER_CODE, (FragmentActivity) context, this);
    }

    public void updateTraveller(PaxDetails paxDetails) {
        // Stored before the request goes out, so the later reply can pass it to finishWithResult.
        this.paxDetails = paxDetails;
        String ssoToken = SharedPreferenceForLogin.getSSOToken(context);

        UserProfileApiCalls.updatePax(UserProfileRequestBuilder.buildUpdatePaxRequest(ssoToken,paxDetails), RequestCodes.REQUEST_UPDATE_TRAVELLER_CODE, (FragmentActivity) context, this, ClientInfo.getClientId());
    }

    /**
     * Runs the checks in a fixed order and returns the first failure: blank first name, blank last
     * name, then each name against ValidationUtils.validateName. For example, ("", "") gives
     * FIRST_NAME_BLANK, not LAST_NAME_BLANK.
     */
    public NameErrorCode validateNameFields(String firstName, String lastName) {

        if (AppCommonUtils.isNullOrEmpty(firstName)) {
            return NameErrorCode.FIRST_NAME_BLANK;
        }

        if (AppCommonUtils.isNullOrEmpty(lastName)) {
            return NameErrorCode.LAST_NAME_BLANK;
        }

        if (!ValidationUtils.validateName(firstName)) {
            return NameErrorCode.FIRST_NAME_INVALID;
        }

        if (!ValidationUtils.validateName(lastName)) {
            return NameErrorCode.LAST_NAME_INVALID;
        }

        return NameErrorCode.NO_ERROR;
    }
}
