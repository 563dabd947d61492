/*
 * Opens user-profile screens from a stored Context. Each open method asks the target activity's
 * static factory for an Intent and starts it, and does nothing when the context is null.
 */
package app.common;

import android.content.Context;

import com.zalritro.appcommons.userprofile.view.activity.AddNewCardActivity;
import com.zalritro.appcommons.userprofile.view.activity.AddNewTravellerActivity;
import com.zalritro.appcommons.userprofile.view.activity.ChangePasswordActivity;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.userprofile.view.activity.MyAccountActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedCardsActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedTravellersActivity;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

public class UserProfileNavigator {
    /**
     * Set once by the public constructor; the private constructor leaves it null, which turns
     * every open call into a no-op.
     */
    private Context context;

    private UserProfileNavigator() {
    }

    public UserProfileNavigator(Context context) {
        this.context = context;
    }

    /**
     * The given view model goes to the edit screen's intent factory, so the screen opens with that
     * profile data.
     */
    public void openEditProfile(UserProfileViewModel userProfileViewModel) {
        if(context !=null){
            context.startActivity(EditProfileActivity.newIntent(context, userProfileViewModel));
        }
    }

    public void openMyAccount() {
        if(context !=null){
            context.startActivity(MyAccountActivity.newIntent(context));
        }
    }

    public void openChangePassword() {
        if(context !=null){
            context.startActivity(ChangePasswordActivity.createIntent(context));
        }
    }

    public void openSavedTravellers() {
        if(context !=null){
            context.startActivity(SavedTravellersActivity.createIntent(context));
        }

    }

    public void openAddNewTraveller() {
        if(context !=null){
            context.startActivity(AddNewTravellerActivity.createIntent(context));
        }
    }

    public void openSavedCards() {
        if(context !=null){
            context.startActivity(SavedCardsActivity.createIntent(context));
        }

    }

    public void openAddNewCard() {
        if(context !=null){
            context.startActivity(AddNewCardActivity.getStartIntent(context));
        }
    }

    /**
     * Hides the progress dialog a profile request left showing.
     */
    public void hide() {
        // Works through DialogHelper's static call and uses no context, so it runs even when the
        // navigator's context is null.
        DialogHelper.hideProgressDialog();
    }
}
