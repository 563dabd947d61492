/*
 * Fetches the signed-in user's profile, turns a successful reply into a UserProfileViewModel for a
 * UserProfileCallback, and saves related data to preferences. loadUserProfile sends the token
 * request with this presenter as the callback. On success, handleSuccessResponse passes the view
 * model to the view, then stores the user type, GST details and a flag taken from isVerified. A
 * result code of 301 signs the user out: the stored user and SSO token are cleared, a LogoutEvent
 * is posted on the default EventBus, and a toast shows the message. buildViewModel assembles the
 * view model, guarding each optional part with defaults or its own try block.
 */
package app.userprofile.presenter;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import app.callbacks.UserProfileCallback;
import app.activity.result.LogoutEvent;
import app.logging.DebugLog;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.model.DocumentInfo;
import com.zalritro.appcommons.userprofile.model.UserProfileData;
import com.zalritro.appcommons.userprofile.model.UserProfileResponse;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.PersonName;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

/**
 * Presenter for the user profile screen. Builds the UserProfileViewModel and reports results to the view.
 */
public class UserProfilePresenter2 extends BaseNpsCallback {

    private UserProfileCallback view;
    private Context context;

    public UserProfilePresenter2(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(UserProfileCallback view) {
        this.view = view;
    }

    public void loadUserProfile(String previousScreen) {
        // previousScreen is passed through to the API call, and the reply is routed by
        // REQUEST_GET_USER_PROFILE_CODE.
        UserProfileApiCalls.getUserProfile(UserProfileRequestBuilder.buildTokenRequest(SharedPreferenceForLogin.getSSOToken(context)), RequestCodes.REQUEST_GET_USER_PROFILE_CODE, (FragmentActivity) context, this, previousScreen);
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCodes) {

        if(responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            UserProfileResponse userProfileResponse = (UserProfileResponse) responseContainer;
            // The status message is matched ignoring case. Any other message clears the stored
            // verified flag and is then shown as a service error.
            if ("success".equalsIgnoreCase(userProfileResponse.getResponse().getStatusMessage())) {

                UserProfileViewModel viewModel = buildViewModel(userProfileResponse);

                // The view is updated before the preferences are written, so the callback has
                // already run with the view model if a later storage step throws.
                view.onUserProfileResponseReceived(viewModel);

                SharedPreferenceForLogin.storeSmeUserTypeAndisSmeUser(context, userProfileResponse.getResponse().getUserType());

                GSTDetails gstDetails = userProfileResponse.getResponse().getUserGstDetails();
                // GST details are stored only when the reply carries them; otherwise previously
                // stored details are left as they are.
                if (gstDetails != null) {
                    GSTLoginPrefs.storeGSTDetailsFromServer(context, gstDetails);
                }

                if (userProfileResponse.getResponse() != null && userProfileResponse.getResponse().getUserProfile() != null) {
                    // The flag saved here comes from the profile's isVerified value, the same
                    // value buildViewModel passes to setVerified.
                    boolean isYatraPrime = userProfileResponse.getResponse().getUserProfile().isVerified();
                    DebugLog.debug("Yt prime :::::::" + isYatraPrime);
                    AppCommonsSharedPreference.storeYatraPrimeFlag(context, isYatraPrime);
                }
            } else {

                AppCommonsSharedPreference.storeYatraPrimeFlag(context, false);
                view.onServiceError(userProfileResponse.getResponse().getStatusMessage());

            }
        }else{
            // Only code 301 triggers the sign-out steps. Every non-OK code, 301 included, still
            // ends with onServiceError.
            if(((UserProfileResponse)responseContainer).getResCode() == 301){
                SharedPreferenceForLogin.clearCurrentUser(context);
                SharedPreferenceForLogin.clearSSOToken(context);
                // Posted after the stored user and token are cleared, so a subscriber that reads
                // them on this event already finds them cleared.
                EventBus.getDefault().post(new LogoutEvent());
                AppCommonsSharedPreference.storeYatraPrimeFlag(context, false);
                Toast.makeText(context, responseContainer.getResMessage(), Toast.LENGTH_LONG).show();
            }
            view.onServiceError(responseContainer.getResMessage());
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCodes) {
    }

    /**
     * Expects getResponse and getUserProfile to be non-null. handleSuccessResponse calls it only
     * after a success status.
     */
    private UserProfileViewModel buildViewModel(UserProfileResponse response) {

        UserProfileData userProfileData = response.getResponse();
        PersonName personName = userProfileData.getUserProfile().getPersonName();

        String imagePath = "";

        DocumentInfo documentInfo = userProfileData.getUserProfile().getDocumentInfo();

        // A document URL takes precedence. Without document info, the image path stays empty
        // unless isFacebookLogin is true, in which case a picture URL is built from the value
        // stored under "fbAccessToken".
        if (documentInfo != null) {
            imagePath = userProfileData.getUserProfile().getDocumentInfo().getDocUrl();
        }else{
            // fall back to the Facebook profile picture
            if (SharedPreferenceForLogin.isFacebookLogin(context)) {
                String accessToken = SharedPreferenceForLogin.getFBUserId(context, "fbAccessToken");
                imagePath = "https://graph.facebook.com/" + accessToken + "/picture?type=large";
            }
        }

        String profileImagePath = imagePath;
        String isdCode = "";
        String phoneNumber = "";
        // Only the first mobile number is used. A missing or empty list throws inside the try and
        // leaves both the phone number and the ISD code as empty strings.
        try {
            phoneNumber = userProfileData.getUserProfile().getMobileNumbers().get(0).getNumber();
            isdCode = userProfileData.getUserProfile().getMobileNumbers().get(0).getIsdCode();
        } catch (Exception e) {

        }
        String uploadURL = userProfileData.getUploadUrl();
        // The three consent fields default to a single space, not an empty string, when no entry
        // matches or the lookup fails.
        String whatsappConsentValue = " ";
        String whatsappConsentId = " ";
        String whatsappConsentKey = " ";

        try {
            if (userProfileData.getUserProfile().getContactKeyValues() != null && userProfileData.getUserProfile().getContactKeyValues().size() > 0) {
                int contactKeySize = userProfileData.getUserProfile().getContactKeyValues().size();
                for (int i = 0; i < contactKeySize; i++) {

                    // Keys are compared to "whatsapp_consent" ignoring case, and the loop stops at
                    // the first match, so a later duplicate key is never used. An entry with a
                    // null key before the match throws, which ends the search through the catch
                    // and keeps the defaults.
                    if (userProfileData.getUserProfile().getContactKeyValues().get(i).getKey().equalsIgnoreCase("whatsapp_consent")) {

                        whatsappConsentId = userProfileData.getUserProfile().getContactKeyValues().get(i).getId();
                        whatsappConsentValue = userProfileData.getUserProfile().getContactKeyValues().get(i).getValue();
                        whatsappConsentKey = userProfileData.getUserProfile().getContactKeyValues().get(i).getKey();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        UserProfileViewModel viewModel = new UserProfileViewModel(personName, profileImagePath, phoneNumber, isdCode, uploadURL, whatsappConsentId, whatsappConsentValue, whatsappConsentKey);

        // These setters sit in separate try blocks, so a failure reading the encrypted contact
        // fields does not stop the billing, SME and verified data from being set. Within a block,
        // any setter that ran before the exception keeps its value.
        try {
            viewModel.setSecondaryText(userProfileData.getEncryptedEmailId());
            viewModel.setTertiaryText(userProfileData.getEncryptedMobileNo());
            viewModel.setAuxiliaryText(userProfileData.getEncryptedMobileIsdCode());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        try {
            viewModel.setBillingEntity(userProfileData.getBillingEntity());
            viewModel.setSmeUserProfile(userProfileData.getSmeProfile());
            viewModel.setVerified(userProfileData.getUserProfile().isVerified());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return viewModel;
    }
}
