/*
 * Sends the hotel "save review" request for a pay-at-hotel booking and reacts to its result.
 * saveReview shows the loader, clears the response-received flag, records the guarantee settings,
 * and calls HotelService with this presenter as the callback. handleSuccessResponse and
 * handleErrorResponse hide the loader, then store or clear the UUID and pre-action nudge in shared
 * preferences. They pass the payment info, or null, to SaveHotelReviewDetailsProcessor and mark
 * the response as received. The guarantee fields are shared between saveReview and the success
 * handler, so saveReview must run before a response arrives. showConfirmation separately opens
 * TicketConfirmedActivity with the booking identifiers.
 */
package hotels.payathotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;

import appconfig.ClientInfo;

import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.activity.TicketConfirmedActivity;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.SaveHotelReviewDetailsProcessor;
import com.zalritro.hotels.domains.SaveHotelReviewDetailsResponse;
import com.zalritro.hotels.domains.SaveHotelReviewResponseContainer;
import com.zalritro.hotels.interfaces.PayAtHotelServiceListener;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class PayAtHotelPresenter extends BaseNpsCallback {
    private PayAtHotelServiceListener listener;
    private Context context;
    private final String saveReviewResponseKey = "saveHotelReviewResponse";
    private Activity activity;

    /**
     * Set by saveReview and read by handleSuccessResponse. It is null until the first saveReview
     * call.
     */
    private GuaranteeType guaranteeType;
    /**
     * Set by saveReview and read in both outcomes of a save-review response. It decides whether a
     * non-OK code sends the user back with an error; it defaults to false before any request.
     */
    private boolean isGuaranteeRequired;

    /**
     * The context comes from the listener rather than the activity, so a null listener fails here
     * with a NullPointerException.
     */
    public PayAtHotelPresenter(Activity activity, PayAtHotelServiceListener listener) {
        super(activity);
        this.context = listener.getContext();
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing HotelDetailActivity and finishes the
     * activities above it, instead of stacking a new copy. The message travels in the "errMsg"
     * extra.
     */
    private void navigateWithError(String response) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("errMsg", response);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Every error is logged and followed by cleanup, whatever its request code.
        CommonUtils.setLog("Failure saveHotelReview details case>>>" + responseContainer.getResMessage());
        if (activity instanceof PassengerHotelActivity) {
            ((PassengerHotelActivity) activity).hideLoader();
        }
        // Set to true even on failure, matching the false that saveReview sets, so the flag
        // brackets each request whatever its outcome.
        SharedPreferenceForPayment.setIsResponseReceived(context, true);

        // Clears the stored UUID to an empty string and the nudge to null, so values saved by an
        // earlier successful call do not remain after a failure.
        AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse("", context);
        SharedPreferenceForPayment.storePreActionNudgeJSONString(context, null);

        // Compares the container's own request code, not the requestCode parameter. Only a
        // save-review failure tells the processor that there is no payment info.
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_SAVE_HOTEL_REVIEW_DETAILS)) {
            SaveHotelReviewDetailsProcessor.processPaymentInfoResponse(null, context, AllProductsInfo.HOTELS.getProductType());
        }
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (activity instanceof PassengerHotelActivity) {
            ((PassengerHotelActivity) activity).hideLoader();
        }
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_SAVE_HOTEL_REVIEW_DETAILS)) {
            // The cast relies on the save-review request code always arriving with a
            // SaveHotelReviewResponseContainer; any other container type would throw
            // ClassCastException.
            SaveHotelReviewResponseContainer saveHotelReviewResponseContainer = (SaveHotelReviewResponseContainer) responseContainer;
            // Only the OK response code counts as success. Every other code takes the cleanup path
            // further down, even though the call itself completed.
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                if (saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse() != null && saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse().getUuid() != null) {
                    // The UUID is written only when both the response body and its UUID are
                    // present. Otherwise the previously stored value is left untouched.
                    AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse(saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse().getUuid(),
                            context);
                    CommonUtils.setLog(">>>UUid>>>" + saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse().getUuid());
                }

                //GIFT VOUCHER reset
                SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(activity, null);
                // Stores an amount of 0 with the flag false, together with the null list above, so
                // no earlier voucher state carries into this payment.
                SharedPreferenceForPayment.storeGiftVouchersData(activity, 0, false);

                // The nudge is stored only when present. A response without one leaves any earlier
                // stored nudge in place.
                if (saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse() != null && saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse().getPreActionNudge() != null) {
                    SharedPreferenceForPayment.storePreActionNudgeJSONString(context, saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse().getPreActionNudge());
                }

                // This branch runs when a guarantee is required and its type is
                // GUARANTEE_REQUIRED. A processing exception is caught and printed, so the payment
                // options still open afterward.
                if (isGuaranteeRequired && guaranteeType == GuaranteeType.GUARANTEE_REQUIRED) {
                    try {
                        SaveHotelReviewDetailsProcessor.processPaymentInfoResponse(saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse(), context, AllProductsInfo.HOTELS.getProductType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Payment options open only when the hosting activity is a
                    // PassengerHotelActivity; under any other activity nothing further happens.
                    if (activity instanceof PassengerHotelActivity) {
                        ((PassengerHotelActivity) activity).openPaymentOptions();
                    }
                } else {
                    // Every other guarantee combination lands here, including a null
                    // guaranteeType. Exceptions are again caught so the payment options can still
                    // open.
                    try {
                        SaveHotelReviewDetailsProcessor.processPaymentInfoResponse(saveHotelReviewResponseContainer.getSaveHotelReviewDetailsResponse(), context, AllProductsInfo.HOTELS.getProductType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (activity instanceof PassengerHotelActivity) {
                        ((PassengerHotelActivity) activity).openPaymentOptions();
                    }
                }

            } else {
                // For a non-OK code the nudge is cleared and the processor is told there is no
                // payment info. Unlike the error handler, this does not guard against the
                // processor throwing.
                SharedPreferenceForPayment.storePreActionNudgeJSONString(context, null);
                SaveHotelReviewDetailsProcessor.processPaymentInfoResponse(null, context, AllProductsInfo.HOTELS.getProductType());
                // When a guarantee is required, the user is sent back to the hotel detail screen
                // with the server message. Otherwise only the UUID is cleared and the current
                // screen stays.
                if (isGuaranteeRequired) {
                    String response = saveHotelReviewResponseContainer.getResMessage();
                    // A null or empty message, e.g. "", falls back to the fixed apology text; any
                    // non-empty message is shown as sent.
                    navigateWithError(TextUtils.isEmpty(response) ? "We are facing some issue right now. Please try again" : response);
                } else {
                    AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse("", context);
                }
            }
            // Runs after both the OK and the non-OK paths, but only for save-review responses.
            SharedPreferenceForPayment.setIsResponseReceived(context, true);
        }
    }

    /**
     * Each identifier starts as "". If reading the payment-gateway data throws, for example
     * because the response or its map is null, the error is logged and the identifiers not yet
     * read stay "" rather than aborting the navigation.
     */
    public void showConfirmation(SaveHotelReviewDetailsResponse response) {
        String ttid = "", parentPageId = "", bookingRefId = "";
        try {
            ttid = response.getPaymentGatewayData().get("ttid");
            parentPageId = response.getPaymentGatewayData().get("parentPageId");
            bookingRefId = response.getPaymentGatewayData().get("bookingRefId");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        //hotel trip
        SharedPreferenceUtils.storeHotelBookingParams(context, ttid, parentPageId, bookingRefId, "true");
        // Stays null unless the stored review data, its details response and its hotel details are
        // all present, and the null is then passed on as the extra.
        String propertyType = null;
        HotelDetailResponseContainer responseContainer = HotelSharedPreferenceUtils.getHotelReviewData(context);
        if (responseContainer != null
                && responseContainer.getHotelDetailsResponse() != null
                && responseContainer.getHotelDetailsResponse().getHotelDetails() != null) {
            propertyType = responseContainer.getHotelDetailsResponse().getHotelDetails().getPropertyType();
        }

        // A HashMap is Serializable, so putExtra carries it as a Serializable extra under
        // "hash_map_data_key".
        HashMap<String, String> resultData = new HashMap<>();
        resultData.put("ttid", ttid);
        resultData.put("parentPageId", parentPageId);
        resultData.put("bookingRefId", bookingRefId);
        Intent intent = new Intent(context, TicketConfirmedActivity.class);
        intent.putExtra("hash_map_data_key", resultData);
        intent.putExtra("propertyType_key", propertyType);
        intent.putExtra("isPayAtHotelSelected", true);
        context.startActivity(intent);
    }

    /**
     * The order matters: the loader and the false flag are set first, and the guarantee fields are
     * stored before the request is sent, because the response callbacks read them. The activity
     * must be a FragmentActivity, or the cast throws ClassCastException before any request is
     * made.
     */
    public void saveReview(boolean isGuaranteeRequired,GuaranteeType guaranteeType, String selectedPlanCode, String selectedPlanName, String selectedPlanAmount) {
        if(activity instanceof PassengerHotelActivity) {
            ((PassengerHotelActivity) activity).showLoader();
        }
        SharedPreferenceForPayment.setIsResponseReceived(context, false);
        this.isGuaranteeRequired = isGuaranteeRequired;
        this.guaranteeType = guaranteeType;
        HotelService.saveHotelReviewService(HotelServiceRequestBuilder.buildSaveHotelReviewDetailsRequest(context, isGuaranteeRequired,guaranteeType, selectedPlanCode, selectedPlanName, selectedPlanAmount), RequestCodes.REQUEST_SAVE_HOTEL_REVIEW_DETAILS, (FragmentActivity) activity, this, isGuaranteeRequired, ClientInfo.getInstance());
    }

    /**
     * The base class handles the exception first. It is then forwarded through the context, not
     * the activity; if the context is not a PassengerHotelActivity, the ClassCastException is
     * caught and only logged.
     */
    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        super.onException(exceptionResponse);
        try {
            ((PassengerHotelActivity) context).onException(exceptionResponse);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
}
