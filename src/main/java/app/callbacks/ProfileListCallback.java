/*
 * Listener that receives a loaded SavedCard list or an empty-state signal, plus service error
 * messages.
 */
package app.callbacks;

import com.zalritro.appcommons.userprofile.viewmodel.SavedCard;

import java.util.List;

public interface ProfileListCallback extends ErrorCallback {

    void onProfilesLoaded( List<SavedCard> cardViewModels );

    void onEmptyState();

}
