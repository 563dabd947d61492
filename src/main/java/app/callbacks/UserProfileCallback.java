/*
 * Listener that receives a UserProfileViewModel response or a service error message.
 */
package app.callbacks;

import com.zalritro.wearappcommon.domain.UserProfileViewModel;

public interface UserProfileCallback extends ErrorCallback {

    void onUserProfileResponseReceived( UserProfileViewModel userProfileViewModels );

}
