package app.userprofile.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.PaymentCallback;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.userprofile.enums.CardErrorCode;
import com.zalritro.appcommons.userprofile.model.CardResponseStatus;
import com.zalritro.appcommons.userprofile.model.ProfileDetails;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.appcommons.userprofile.view.customview.creditcard.CardType;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.CardTypeResponse;
import com.zalritro.payment.domains.CardTypeResponseContainer;
import com.zalritro.payment.utils.PaymentValidationUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;

/**
 * Presenter of the add-card screen: looks up a card number's vendor and whether the card is
 * international (then a billing address is needed), checks the card fields and saves the card to
 * the user's quick-book cards; a saved card closes the screen.
 */
public class AddCardPresenter extends BaseNpsCallback {

    private final Context context;
    private PaymentCallback view;

    /**
     * The context is the add-card activity, which requests need as a FragmentActivity.
     */
    public AddCardPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void setView(PaymentCallback view) {
        this.view = view;
    }

    /**
     * Asks the card-details service for the number's brand; the answer reaches the view through
     * onVendorSelected.
     */
    public void fetchCardInfo(String cardNumber) {
        UserProfileApiCalls.getCardPayDetails(RequestBuilder.buildGetCardTypeRequest(cardNumber),
                RequestCodes.REQUEST_CARD_TYPE_CODE, (FragmentActivity) context, this,
                SharedPreferenceForLogin.getSSOToken(context));
    }

    /**
     * Number, then expiry (MM/YY, not a past month), then the cardholder's name, then the type;
     * the first failure found is returned. A number is valid when it has 12 to 19 digits, passes
     * the Luhn check and its vendor is known.
     */
    public CardErrorCode validateCard(String cardNumber, PaymentVendor vendor, String expiry, String cardHolderName, String cardType) {
        if (AppCommonUtils.isNullOrEmpty(cardNumber)) {
            return CardErrorCode.CARD_NUMBER_BLANK;
        }
        if (!cardNumber.matches("\\d{12,19}") || !PaymentValidationUtils.checkLuhnValidation(cardNumber)
                || vendor == null || vendor == PaymentVendor.OTHER) {
            return CardErrorCode.CARD_NUMBER_INVALID;
        }
        if (AppCommonUtils.isNullOrEmpty(expiry)) {
            return CardErrorCode.CARD_EXPIRY_BLANK;
        }
        if (!isValidExpiry(expiry)) {
            return CardErrorCode.CARD_EXPIRY_INVALID;
        }
        if (AppCommonUtils.isNullOrEmpty(cardHolderName)) {
            return CardErrorCode.CARDHOLDER_NAME_BLANK;
        }
        if (!ValidationUtils.validateName(cardHolderName)) {
            return CardErrorCode.CARDHOLDER_NAME_INVALID;
        }
        if (AppCommonUtils.isNullOrEmpty(cardType)) {
            return CardErrorCode.CARD_TYPE_NOT_SELECTED;
        }
        return CardErrorCode.NO_ERROR;
    }

    private static boolean isValidExpiry(String expiry) {
        if (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    public void addCard(ProfileDetails profileDetails, Context context) {
        UserProfileApiCalls.saveCard(UserProfileRequestBuilder.buildCardPaymentRequest(profileDetails, context),
                RequestCodes.REQUEST_ADD_NEW_CARD_CODE, (FragmentActivity) context, this);
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode == RequestCodes.REQUEST_CARD_TYPE_CODE) {
            CardTypeResponse cardTypeResponse = ((CardTypeResponseContainer) responseContainer).getCardTypeResponse();
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && cardTypeResponse != null
                    && cardTypeResponse.getCardType() != null) {
                view.onVendorSelected(CardType.vendorFromName(cardTypeResponse.getCardType()), cardTypeResponse.isCardInternational());
            } else {
                view.onVendorSelected(PaymentVendor.OTHER, false);
            }
        } else if (requestCode == RequestCodes.REQUEST_ADD_NEW_CARD_CODE) {
            CardResponseStatus status = (CardResponseStatus) responseContainer;
            view.onPaymentComplete();
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && "SUCCESS".equalsIgnoreCase(status.getStatus())) {
                Toast.makeText(context, R.string.card_saved_message, Toast.LENGTH_SHORT).show();
                ((Activity) context).finish();
            } else {
                view.onServiceError(status.getErrorMessage() != null ? status.getErrorMessage() : responseContainer.getResMessage());
            }
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode == RequestCodes.REQUEST_CARD_TYPE_CODE) {
            view.onVendorSelected(PaymentVendor.OTHER, false);
        } else {
            view.onPaymentComplete();
            view.onServiceError(responseContainer.getResMessage());
        }
    }
}
