/*
 * Loads and deletes the signed-in user's saved payment cards and reports the results to a
 * ProfileListCallback. fetchSavedCards and deleteCard each send a request built with the stored
 * SSO token and pass this presenter as the callback, so the reply comes back to
 * handleSuccessResponse or handleErrorResponse. handleSuccessResponse tells the two replies apart
 * by request code. Fetched QuickBookCards are mapped into SavedCard view models, each with a
 * vendor and a joined holder name. setView must be called before a reply arrives, since the
 * handlers call the view without a null check.
 */
package app.userprofile.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import appconfig.ClientInfo;
import app.callbacks.ProfileListCallback;
import app.logging.DebugLog;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.model.CardDetailsResponse;
import com.zalritro.appcommons.userprofile.model.SavedCardsResponse;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.userprofile.view.customview.creditcard.CardBrand;
import com.zalritro.appcommons.userprofile.viewmodel.SavedCard;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.utils.PaymentVendor;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for saved cards list.
 */
public class SavedCardsPresenter extends BaseNpsCallback {

    /**
     * Receives loaded lists, the empty state after a delete, and error messages; it is set through
     * setView.
     */
    private ProfileListCallback view;
    /**
     * Used to read the SSO token and cast to FragmentActivity for each request, so it must be a
     * FragmentActivity or the request methods fail with ClassCastException.
     */
    private Context context;

    public SavedCardsPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(ProfileListCallback view) {
        this.view = view;
    }

    public void fetchSavedCards() {

        // The request code passed here is what lets handleSuccessResponse cast the reply to
        // SavedCardsResponse.
        UserProfileApiCalls.getCards(UserProfileRequestBuilder.buildGetCardsRequest(SharedPreferenceForLogin.getSSOToken(context)), RequestCodes.REQUEST_FETCH_SAVED_CARDS_CODE, (FragmentActivity) context, this, ClientInfo.getClientId());
    }

    public void deleteCard(String cardId) {

        // Unlike the fetch, no client id is sent here; the reply is routed by
        // REQUEST_DELETE_CARD_CODE and cast to CardDetailsResponse.
        UserProfileApiCalls.deleteCard(UserProfileRequestBuilder.buildDeleteCardRequest(SharedPreferenceForLogin.getSSOToken(context), cardId), RequestCodes.REQUEST_DELETE_CARD_CODE, (FragmentActivity) context, this);
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {

        // Any result code other than the OK value goes to the else branch, which shows the
        // container's message whichever request it answers.
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            if (requestCode.equals(RequestCodes.REQUEST_FETCH_SAVED_CARDS_CODE)) {
                SavedCardsResponse cardsResponse = (SavedCardsResponse) responseContainer;
                List<SavedCard> savedCards;
                List<QuickBookCards> quickBookCards;

                // A null response body is treated as an empty list, so the view still gets
                // onProfilesLoaded with an empty list.
                quickBookCards = cardsResponse.getResponse() != null ? cardsResponse.getResponse().getQuickBookCards() : new ArrayList<QuickBookCards>();

                savedCards = mapSavedCards(quickBookCards);

                view.onProfilesLoaded(savedCards);
            } else if (requestCode.equals(RequestCodes.REQUEST_DELETE_CARD_CODE)) {
                CardDetailsResponse detailsResponse = (CardDetailsResponse) responseContainer;
                // The status text is compared ignoring case, so "success" also passes. A
                // successful delete calls onEmptyState rather than sending a refreshed list.
                if ("SUCCESS".equalsIgnoreCase(detailsResponse.getResponse().getStatus())) {
                    view.onEmptyState();
                } else {
                    view.onServiceError(detailsResponse.getResponse().getErrorMessage());
                }
            }
        } else {
            DebugLog.debug("Res code is not 200");
            view.onServiceError(responseContainer.getResMessage());
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Failures reported through the error path reach the view the same way as a non-OK result
        // code: the container's message goes to onServiceError.
        view.onServiceError(responseContainer.getResMessage());
    }

    /**
     * Builds one SavedCard per input entry, in the same order; an empty input gives an empty
     * result.
     */
    private List<SavedCard> mapSavedCards(List<QuickBookCards> cardsList) {

        List<SavedCard> savedCards = new ArrayList<>();

        for (QuickBookCards sl : cardsList) {

            String cardBrand = sl.getCardBrand();
            String cardNo = sl.getCardNumber();
            String cardHolderName = buildFullName(sl.getCardHolderFirstName(), sl.getCardHolderLastName());
            String cardTokenId = sl.getCardId();
            boolean isTokenizationSupported = sl.isTokenization();

            // The brand string from the server is turned into a PaymentVendor here, while the card
            // number and card id are passed on as received.
            PaymentVendor vendor = CardBrand.vendorFromCode(cardBrand);

            SavedCard savedCard = new SavedCard(vendor, cardNo, cardHolderName, cardTokenId, isTokenizationSupported);
            savedCards.add(savedCard);
        }

        return savedCards;
    }

    /**
     * Null or empty parts are skipped and the rest are joined with a space. ("Ann", null) gives
     * "Ann", ("Ann", "Lee") gives "Ann Lee", and (null, "") gives "".
     */
    private String buildFullName(String first, String last) {

        String fullName = "";

        if (!AppCommonUtils.isNullOrEmpty(first)) {
            fullName += first;
        }

        if (!AppCommonUtils.isNullOrEmpty(last)) {
            fullName += fullName.isEmpty() ? last : " " + last;
        }

        return fullName;
    }
}
