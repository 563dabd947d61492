package presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.DateCallback;
import com.zalritro.appcommons.domains.PaxDetailsResponse;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.enums.TravellerNameErrorCode;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

/**
 * Presenter of the add-traveller screen: checks the title and names, sends the traveller to the
 * user's saved travellers (addPax.htm) and hands the id the server gave it back to the view
 * through DateCallback.onDateSelected, then closes the screen.
 */
public class AddTravellerPresenter extends BaseNpsCallback {

    private final Context context;
    private DateCallback view;

    /**
     * The context is the add-traveller activity: requests need a FragmentActivity and a saved
     * traveller closes it.
     */
    public AddTravellerPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(DateCallback view) {
        this.view = view;
    }

    /**
     * Title first (-1 is no checked button), then blank names, then the name format; the first
     * failure found is returned.
     */
    public TravellerNameErrorCode validate(int checkedTitleId, String firstName, String lastName) {
        if (checkedTitleId == -1) {
            return TravellerNameErrorCode.TITLE_NOT_SELECTED;
        }
        if (AppCommonUtils.isNullOrEmpty(firstName)) {
            return TravellerNameErrorCode.FIRST_NAME_BLANK;
        }
        if (AppCommonUtils.isNullOrEmpty(lastName)) {
            return TravellerNameErrorCode.LAST_NAME_BLANK;
        }
        if (!ValidationUtils.validateName(firstName)) {
            return TravellerNameErrorCode.FIRST_NAME_INVALID;
        }
        if (!ValidationUtils.validateName(lastName)) {
            return TravellerNameErrorCode.LAST_NAME_INVALID;
        }
        return TravellerNameErrorCode.NO_ERROR;
    }

    public void addPax(PaxDetails paxDetails) {
        String ssoToken = SharedPreferenceForLogin.getSSOToken(context);
        UserProfileApiCalls.addPax(UserProfileRequestBuilder.buildPaxDetailsRequest(ssoToken, paxDetails),
                RequestCodes.REQUEST_ADD_NEW_TRAVELLER_CODE, (FragmentActivity) context, this);
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (responseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
            view.onServiceError(responseContainer.getResMessage());
            return;
        }
        PaxDetailsResponse response = ((PaxDetailsResponseContainer) responseContainer).getPaxDetailsResponse();
        if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
            view.onServiceError(null);
            return;
        }
        // One traveller is sent, so its id is the first of the answer's "result".
        view.onDateSelected(response.getResult().get(0));
        ((Activity) context).finish();
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        view.onServiceError(responseContainer.getResMessage());
    }
}
