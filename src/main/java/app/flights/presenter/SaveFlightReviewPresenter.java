/*
 * Sends the flight review save request and mirrors its result into payment-related shared
 * preferences, then notifies a SaveFlightReviewTaskListener. saveFlightReview clears the
 * response-received flag, builds the request from review JSON, dispatches it, then records lob and
 * the open time. An OK success stores the pricing id, the payment options JSON and version keyed
 * by lob, and further payment flags. A non-OK success or an error clears those values instead.
 * Both handlers set the response-received flag to true before calling the listener and send timing
 * to analytics through logSaveReviewResult.
 */
package app.flights.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;

import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.SaveFightReviewDetailsResponseContainer;
import com.zalritro.flights.domains.SaveFlightReviewDetailsResponse;
import com.zalritro.flights.interfaces.SaveFlightReviewTaskListener;
import com.zalritro.flights.models.AdditionalFlightSaveReviewRequestParams;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.flights.models.SelectedSSR;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.SaveFlightReviewDetailsAPIUtility;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class SaveFlightReviewPresenter extends BaseNpsCallback {
    private Context context;
    private SaveFlightReviewTaskListener listener;
    /**
     * Passed unchanged to both listener callbacks; this class never reads it otherwise.
     */
    private boolean flagSet;
    /**
     * Key under which payment options JSON and version are stored or cleared; it stays empty until
     * saveFlightReview reads it from the request params.
     */
    private String lob="";
    /**
     * All times are measured from construction: e.g. constructed at 1000, dispatch finished at
     * 1250 gives openTimeMs 250, and a response at 1900 gives closeTimeMs 900.
     */
    public long startTimeMs, openTimeMs, closeTimeMs;

    public SaveFlightReviewPresenter(Context context, boolean flagSet, SaveFlightReviewTaskListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.flagSet = flagSet;
        // Because the start time is taken here, both durations include any delay before
        // saveFlightReview is called.
        startTimeMs = System.currentTimeMillis();
    }
    public void saveFlightReview(String pricingId, ArrayList<FlightServiceOptions> flightServiceOptions, HashMap<String, Float> totalFareMap, AdditionalFlightSaveReviewRequestParams additionalFlightSaveReviewRequestParams, HashMap<String, HashMap<String, SeatItemHolder>> seatMap, String sessionID,ArrayList<SelectedSSR> selectedSSRs){

        // Cleared before dispatch so that other code reading the flag sees the request as pending
        // until a handler sets it true.
        SharedPreferenceForPayment.setIsResponseReceived(context,false);
        String appropriateFlightPricingIdBasedOnPartialPaymentOrNot = SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context);
        // A null or empty SSR list is not handed to the utility, though it is still passed to the
        // request builder below.
        if (selectedSSRs != null && !selectedSSRs.isEmpty()){
            SaveFlightReviewDetailsAPIUtility.setSelectedSSRArrayList(selectedSSRs);
        }

        // The review JSON is built from the pricing id, service options, fares and seat map, while
        // the builder receives the partial-payment pricing id and super PNR. Casting context
        // requires a FragmentActivity.
        FlightService.saveReviewDetailsService(
                FlightServiceRequestBuilder.buildSaveFlightReviewDetailsRequest(
                        appropriateFlightPricingIdBasedOnPartialPaymentOrNot,
                        SaveFlightReviewDetailsAPIUtility.getFlightReviewJsonString(context, pricingId,
                                flightServiceOptions, totalFareMap,seatMap), SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context),
                        additionalFlightSaveReviewRequestParams, context,selectedSSRs),
                RequestCodes.REQUEST_SAVE_FLIGHT_REVIEW_DETAILS, (FragmentActivity) context, this, sessionID);
        // additionalFlightSaveReviewRequestParams is used unchecked, both here and in the builder,
        // so it must not be null.
        lob = additionalFlightSaveReviewRequestParams.getLob();
        openTimeMs = System.currentTimeMillis() - startTimeMs;
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObject, RequestCodes requestCode) {
        // The failure path resets the stored uuid, payment options JSON and version, GV product,
        // cash pool balance ("0"), pre-action nudge and prime fee, so no values from an earlier
        // save survive.
        CommonUtils.setLog("Failure saveFlightReview details case>>>" + responseObject.getResMessage());
        AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse("", context);
         //In case of failure we have to clear previously stored payment option JSON & version
        PaymentUtils.storePaymentOptionsJsonString(context, "", lob);
        PaymentUtils.storePaymentOptionsJsonVersionCode(context, lob, "");
        SharedPreferenceForPayment.storeGvProduct(context, "");
        SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
        SharedPreferenceForPayment.storePreActionNudgeJSONString(context, null);
        SharedPreferenceForPayment.storePrimeNodeJSONString(context, null);
        // Set before logging and the listener so the flag reads true even if the listener inspects
        // it.
        SharedPreferenceForPayment.setIsResponseReceived(context, true);
        // Timing and analytics are wrapped so an exception there cannot stop the listener from
        // being notified.
        try{
            closeTimeMs = (System.currentTimeMillis() - startTimeMs);
            String appropriateFlightSuperpnrBasedOnPartialPaymentOrNot = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
            logSaveReviewResult(openTimeMs, closeTimeMs, false, responseObject.getResCode(),  responseObject.getResMessage(), appropriateFlightSuperpnrBasedOnPartialPaymentOrNot);
            // Only the open and close durations are zeroed; startTimeMs keeps its construction
            // value.
            resetTimers();
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
      
        if (listener != null) {
            listener.onSaveFlightReviewServiceFailureCallBack(responseObject, requestCode, flagSet);
        }
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseObject, RequestCodes requestCode) {
        // Success callbacks for other request codes skip everything below, including the flag and
        // the listener.
        if (requestCode.equals(RequestCodes.REQUEST_SAVE_FLIGHT_REVIEW_DETAILS)) {
            if (responseObject.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SaveFlightReviewDetailsResponse saveFlightReviewDetailsResponse = ((SaveFightReviewDetailsResponseContainer) responseObject).getSaveFlightReviewDetailsResponse();
                // The pricing id returned by the server replaces the stored uuid.
                AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse(saveFlightReviewDetailsResponse.getPricingId(), context);
                CommonUtils.setLog("pricing id>>>>" + saveFlightReviewDetailsResponse.getPricingId());
                // With no payment options JSON, nothing else is stored and no timing is logged,
                // yet the flag and listener below still run.
                if(saveFlightReviewDetailsResponse.getPaymentOptionJSON()!=null) {
                    String paymentJsonOptionsString = saveFlightReviewDetailsResponse.getPaymentOptionJSON().toString();
                    String version = saveFlightReviewDetailsResponse.getVersion();
                    PaymentUtils.storePaymentOptionsJsonString(context, paymentJsonOptionsString, lob);
                    PaymentUtils.storePaymentOptionsJsonVersionCode(context, lob, version);
                    PaymentUtils.storeCurrencyConversionData(context,saveFlightReviewDetailsResponse.getCurrencyConversionResponse());
                    SharedPreferenceForPayment.storeGvProduct(context, saveFlightReviewDetailsResponse.getGvProduct());
                    if(saveFlightReviewDetailsResponse.getCashPoolResponse() != null){
                        SharedPreferenceForPayment.storeCashPoolUserBalance(context, saveFlightReviewDetailsResponse.getCashPoolResponse().getUserBalance());
                    }else {
                        // A missing cash pool response stores "0" rather than keeping an older
                        // balance.
                        SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
                    }
                    // The Tez info, nudge and prime fee are stored only when present; otherwise
                    // earlier values remain, and the failure paths clear the nudge and prime fee
                    // but not the Tez info.
                    if (saveFlightReviewDetailsResponse.getTezMerchantInfo() != null) {
                        SharedPreferenceForPayment.storeTezMerchantInfoJSONString(context, saveFlightReviewDetailsResponse.getTezMerchantInfo());
                    }
                    if (saveFlightReviewDetailsResponse.getPreActionNudge() != null) {
                        SharedPreferenceForPayment.storePreActionNudgeJSONString(context, saveFlightReviewDetailsResponse.getPreActionNudge());
                    }
                    if (saveFlightReviewDetailsResponse.getPrimeConvenienceFee() != null) {
                        SharedPreferenceForPayment.storePrimeNodeJSONString(context, saveFlightReviewDetailsResponse.getPrimeConvenienceFee());
                    }
                    try{
                        // Each flag is true only for "yes" in any case: "YES" gives true, while
                        // null, "no" or "1" give false.
                        boolean isShowConvenienceFee = saveFlightReviewDetailsResponse.getIsShowConvenienceFee()!=null && (saveFlightReviewDetailsResponse.getIsShowConvenienceFee().equalsIgnoreCase("yes"));
                        boolean isShowAvailableEcash = saveFlightReviewDetailsResponse.getIsShowAvailableEcash()!=null && (saveFlightReviewDetailsResponse.getIsShowAvailableEcash().equalsIgnoreCase("yes"));
                        boolean isEcashEditable = saveFlightReviewDetailsResponse.getIsEcashEditable()!=null && (saveFlightReviewDetailsResponse.getIsEcashEditable().equalsIgnoreCase("yes"));
                        boolean isEcashRedeemDefaultChecked =  saveFlightReviewDetailsResponse.getIsEcashRedeemDefaultChecked()!=null && (saveFlightReviewDetailsResponse.getIsEcashRedeemDefaultChecked().equalsIgnoreCase("yes"));
                        boolean isShowEcashInfoIcon =  saveFlightReviewDetailsResponse.getIsShowEcashInfoIcon()!=null && (saveFlightReviewDetailsResponse.getIsShowEcashInfoIcon().equalsIgnoreCase("yes"));

                        PaymentScreenVisibility paymentScreenVisibility = new PaymentScreenVisibility(isShowConvenienceFee, isShowAvailableEcash, isEcashEditable,  isEcashRedeemDefaultChecked, isShowEcashInfoIcon);
                        SharedPreferenceForPayment.storePaymentScreenVisibityInformation(context, paymentScreenVisibility);
                        // The inner try keeps a logging failure from being reported by the outer
                        // catch as a visibility failure.
                        try{
                            closeTimeMs = (System.currentTimeMillis() - startTimeMs);
                            String appropriateFlightSuperpnrBasedOnPartialPaymentOrNot = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
                            logSaveReviewResult(openTimeMs, closeTimeMs, true, responseObject.getResCode(),  responseObject.getResMessage(), appropriateFlightSuperpnrBasedOnPartialPaymentOrNot);
                            resetTimers();
                        }catch (Exception e){
                            DebugLog.error(e.getMessage());
                        }
                    }catch (Exception e){
                        DebugLog.debugTagged("===== ",e.toString());
                    }
                }
            } else {
                // The same values as in handleErrorResponse are cleared here, but this path logs
                // no timing.
                AppCommonsSharedPreference.storeUuidFromSaveReviewAndPaxDetailsResponse("", context);
                //In case of failure or no response we have to clear previously stored payment option JSON
                PaymentUtils.storePaymentOptionsJsonString(context, "", lob);
                PaymentUtils.storePaymentOptionsJsonVersionCode(context, lob,"");
                SharedPreferenceForPayment.storeGvProduct(context, "");
                SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
                SharedPreferenceForPayment.storePreActionNudgeJSONString(context, null);
                SharedPreferenceForPayment.storePrimeNodeJSONString(context, null);
            }
            // Reached for both OK and non-OK results, so the flag becomes true either way.
            SharedPreferenceForPayment.setIsResponseReceived(context,true);
            if (listener != null) {
                // The success callback also fires for non-OK result codes, so the listener must
                // check the code itself.
                listener.onSaveFlightReviewServiceSuccessCallBack(responseObject, flagSet);
            }
        }
    }


    public void resetTimers(){
        closeTimeMs = openTimeMs = 0;
    }

    /**
     * The parameters shadow the fields of the same names, so callers choose which values are
     * logged. Any exception while building or sending the event is swallowed.
     */
    public void logSaveReviewResult(long openTimeMs, long closeTimeMs, boolean isSuccess, int responseCode, String reason, String superPnrLocal){
        try {
            Bundle logDetails = new Bundle();
            String tripType = SharedPreferenceUtils.getTripTypeGA(context);
            logDetails.putString("channel", "B2C");
            // The tenant is joined directly to the path with no separator, and context must be a
            // FragmentActivity.
            logDetails.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant((FragmentActivity) context) + "com/zalritro/flights/activity/FlightAddOnActivity");
            logDetails.putString("login_status", SharedPreferenceForLogin.getGAUserType(context));
            // login_status and user_type always carry the same value.
            logDetails.putString("user_type", SharedPreferenceForLogin.getGAUserType(context));
            logDetails.putString("trip_type", tripType);
            logDetails.putString("lob", "flight");

            logDetails.putString("save_review_open_time", String.valueOf(openTimeMs) + " ms");
            logDetails.putString("save_review_close_time", String.valueOf(closeTimeMs) + " ms");
            logDetails.putBoolean("isSuccess", isSuccess);
            logDetails.putInt("res_code", responseCode);
            logDetails.putString("super_pnr", superPnrLocal);
            logDetails.putString("reason", reason);

            AnalyticsTracker.Companion.getInstance().logFlightEvent(context, "flight_save_review_result_call", logDetails);
        }catch (Exception e){
            DebugLog.debugTagged("ERROR_STATE", e.getMessage());
        }
    }

        /**
         * Base handling runs first. A context that is not a PassengerActivity only logs the
         * failed cast.
         */
        @Override
        public void onException (@NotNull ExceptionResponse responseObject){
            super.onException(responseObject);
            try {
                ((PassengerActivity) context).onException(responseObject);
            } catch (Exception e) {
                // Exceptions thrown inside the activity's own onException are caught here as well,
                // not only a failed cast.
                DebugLog.error(e.getMessage());
            }
        }


}
