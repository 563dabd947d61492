/*
 * Builds the string map of form parameters for a flight payment request. Apart from the promo
 * code, discount and promo type, every value comes from stored preference data rather than from
 * arguments. buildPaymentRequestCommonParams computes the amount to charge and adds booking ids
 * and search and trip details. It then calls addFlightPaxDetails and addFlightUserDetails to
 * append indexed passenger keys and user keys. The overload that takes a map merges that result
 * into the caller's map. The stored pricing, search criteria, current user and, for partial
 * payment, the partial payment data must already be saved before it is called.
 */
package com.zalritro.flights.payment.reflection;

import android.content.Context;

import com.zalritro.appcommons.domains.PaxDetails;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.flights.services.FlightService;
import com.zalritro.toolkit.payment.utils.PaymentType;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.FlightTripType;
import com.zalritro.toolkit.utils.PassengerType;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 
 *
 * This class contains method to build parameters which are used to map data related to promo code and common
 * parameters for payment.
 */
public class RequestParams extends com.zalritro.toolkit.payment.reflection.RequestParams {

    /**
     * Appended to floats and booleans to turn them into strings, e.g. 1234.5f + EMPTY gives
     * "1234.5", and used in place of a null promo code or a wallet id that is not needed.
     */
    private static final String EMPTY = "";

    /*
     * (non-Javadoc)
     * @see
     * com.zalritro.toolkit.payment.reflection.RequestParams#buildPromoCodeParams(Context, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    @Override
    public HashMap buildPromoCodeParams(Context paramContext, String paramString1, String paramString2,
            String paramString3, String paramString4, String paramString5, boolean paramBoolean) {

        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.zalritro.toolkit.payment.reflection.RequestParams#buildPaymentRequestCommonParams(Context, java.lang.String,
     * float, java.lang.String)
     */
    @Override
    public HashMap<String, String> buildPaymentRequestCommonParams(Context context, String promoCode,
            float discountedAmount, String promoType) {

        String paymentType;
        HashMap<String, String> paymentParams = new HashMap<String, String>();

        if (promoCode == null)
            promoCode = EMPTY;

        // This stored flag picks full or partial payment, which decides both the paymentType
        // values and how amountDisp is computed.
        boolean isFullPayment = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key",
                context);
        
        // actualAmount includes the convenience fee; the partial branch does not use it for
        // amountDisp and takes the stored partial amount, which also includes the fee.
        float actualAmount = PaymentUtils.getTotalFlightPriceWithConvenienceFee(context);
        
        float ecashRedeemed = SharedPreferenceForPayment.getECashRedeemed(context);

        if (isFullPayment) {
            paymentType = PaymentType.FULL.getPaymentType();
            // amountDisp is the sum actually charged: for example a total of 5000 with a 300
            // discount and 200 eCash redeemed gives "4500.0", while totalAmount below keeps the
            // undiscounted 5000.
            paymentParams.put("amountDisp", (actualAmount - discountedAmount - ecashRedeemed) + EMPTY);

        } else {
            paymentType = PaymentType.PARTIAL.getPaymentType();
            // The partial amount must be readable. When it can't be read, an exception is thrown
            // and no amount is sent.
            paymentParams.put("amountDisp",
                    (getPartialPaymentAmtWithConvenienceFee(context) - discountedAmount - ecashRedeemed) + EMPTY);
        }
        
        String pricingId = SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context);
        String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
        paymentParams.put("pricingId", pricingId);
        // The same paymentType value is sent under two keys, this one and the plain paymentType
        // key added further down.
        paymentParams.put("paymentOptionParameters.paymentType", paymentType);
        paymentParams.put("paymentOptionParameters.sid", SharedPreferenceUtils.getPricingDataString("ebs_session_id_key", context));
        paymentParams.put("isRetry", SharedPreferenceForPayment.getMiscellaneousBooleanData("is_retry_key", context) + EMPTY);
        paymentParams.put("superPnr", superPnr);
        paymentParams.put("ssoToken", SharedPreferenceForPayment.getAuthCredentials(context, "authKey"));
        addFlightPaxDetails(paymentParams, context);
        paymentParams.put("paymentOptionParameters.merchant_code", "yatra");
        paymentParams.put("paymentType", paymentType);
        // Origin and destination are the city codes of the saved recent search, re-read from
        // preferences for each key.
        paymentParams.put("paymentOptionParameters.origin", SharedPreferenceUtils.getCompleteSearchCriteria(context).getFlightRecentSearch().getOriginCityCode());
        paymentParams.put("paymentOptionParameters.destination",SharedPreferenceUtils.getCompleteSearchCriteria(context).getFlightRecentSearch().getDestinationCityCode());
        paymentParams.put("paymentOptionParameters.tdate", SharedPreferenceUtils.getDepartDateTime(context));

        if(SharedPreferenceUtils.getCompleteSearchCriteria(context).isInternational()){
        }
        String tenant = FlightService.getFlightTenant(context);
        // product code is the tenant without its trailing "/"
        paymentParams.put("paymentOptionParameters.product_code", tenant.substring(0, tenant.length() - 1));

        // Round-trip and one-way values become R and O; any other stored trip type is sent
        // unchanged.
        String type = SharedPreferenceUtils.getFlightType(context);

        if (type.equals(FlightTripType.ROUNDTRIP.getTripTypeValue())) {
            type = "R";

        } else if (type.equals(FlightTripType.ONEWAY.getTripTypeValue())) {
            type = "O";

        }
        // UserId and mobileNo repeat the current user's email and mobile, which
        // addFlightUserDetails also adds under its user keys.
        paymentParams.put("UserId", SharedPreferenceUtils.getCurrentUser(context).getEmailId());
        paymentParams.put("mobileNo", SharedPreferenceUtils.getCurrentUser(context).getMobileNo());
        paymentParams.put("convenienceFee", SharedPreferenceForPayment.getPricingDataFloat("convenience_fee_key", context)+ EMPTY);
        // Both totals get the full price with convenience fee, before the discount and eCash that
        // amountDisp subtracts.
        paymentParams.put("totalFareFromResponse", actualAmount + EMPTY);
        paymentParams.put("totalAmount", actualAmount + EMPTY);
        paymentParams.put("isPartialOnly", "false");
        paymentParams.put("promoCode", promoCode);
        paymentParams.put("promoType", promoType);
        paymentParams.put("paymentOptionParameters.tripType", type);
        paymentParams.put("searchId", SharedPreferenceUtils.getFlightSearchInternationId(context));
        // Today's date from the device clock in the default time zone, as two-digit day and month
        // and four-digit year separated by slashes.
        paymentParams.put("paymentDate", new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        paymentParams.put("paymentOptionParameters.wallet_amount", ecashRedeemed + EMPTY);
        String walletId =  SharedPreferenceForPayment.getWalletId(context);
        // The wallet id is sent only when some eCash was redeemed; at zero or less it is blanked,
        // while wallet_amount still carries the value, e.g. "0.0".
        walletId = ecashRedeemed <= 0 ? EMPTY : walletId;
        paymentParams.put("paymentOptionParameters.wallet_id", walletId);
        paymentParams.put("socialLoginToken", SharedPreferenceUtils.getSocialLoginToken(context));
        addFlightUserDetails(paymentParams, context);
        return paymentParams;
    }

    /**
     * Throws IllegalStateException on any exception, including missing partial payment data, after
     * printing the stack trace.
     */
    private static float getPartialPaymentAmtWithConvenienceFee(Context context) {

        float partialPaymentAmtWithConvenienceFee = 0;
        try {
            partialPaymentAmtWithConvenienceFee = SharedPreferenceForPayment.getFlightReviewPartialPaymentData(context).getFlightPartialPayment().getPartialPaymentAmtWithConvenienceFee();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Partial payment data unavailable", e);
        }
        return partialPaymentAmtWithConvenienceFee;
    }

    /**
     * Adds keys indexed by list position, e.g. passengerList[0].firstName for the first passenger.
     * A null list adds nothing. A passenger that is none of adult, child or infant still gets
     * every key except passengerClass.
     */
    public static void addFlightPaxDetails(HashMap<String, String> eParams, Context context) {
        List<PaxDetails> paxList = AppCommonsSharedPreference.getPassengerList(context);
        if (paxList != null) {

            for (int i = 0; i < paxList.size(); i++) {

                if (paxList.get(i).isAdult()) {
                    eParams.put("passengerList[" + i + "].passengerClass",
                            PassengerType.ADULT.getPassengerType());

                } else if (paxList.get(i).isChild()) {
                    eParams.put("passengerList[" + i + "].passengerClass",
                            PassengerType.CHILD.getPassengerType());

                } else if (paxList.get(i).isInfant()) {
                    eParams.put("passengerList[" + i + "].passengerClass",
                            PassengerType.INFANT.getPassengerType());

                }
                // Insurance is read from one app-wide setting, so every passenger gets the same
                // isInsured value, 1 or 0.
                String isInsured = "0";
                if (CommonUtils.isInsured(context)) {
                    isInsured = "1";
                }
                eParams.put("passengerList[" + i + "].isInsured", isInsured);
                eParams.put("passengerList[" + i + "].title", paxList.get(i).getTitle());
                eParams.put("passengerList[" + i + "].firstName", paxList.get(i)
                        .getFirstName());
                // middleName is always sent empty, whatever the passenger data holds.
                eParams.put("passengerList[" + i + "].middleName", "");
                eParams.put("passengerList[" + i + "].lastName", paxList.get(i).getLastName());
                eParams.put("passengerList[" + i + "].dateOfBirth", paxList.get(i).getDob());
            }
        }
    }

    public static void addFlightUserDetails(HashMap<String, String> eParams, Context context) {

        UserDetails currentUser = SharedPreferenceUtils.getCurrentUser(context);
        eParams.put("user.userFirstName", currentUser.getFirstName());
        eParams.put("user.userLastName", currentUser.getLastName());
        eParams.put("user.userEmailId", currentUser.getEmailId());
        eParams.put("user.userMobileNo", currentUser.getMobileNo());
        eParams.put("user.userTitle", currentUser.getUserTitle());
        // substring(1) drops the first character, so a code stored as +91 is sent as 91.
        eParams.put("user.userIsdCode", currentUser.getIsdCode().substring(1));

        // Address, city, pincode, state and country are always sent as empty strings, unlike the
        // fields above that come from the stored user.
        eParams.put("user.userAddress1", "");
        eParams.put("user.userAddress2", "");
        eParams.put("user.userCity", "");
        eParams.put("user.pincode", "");
        eParams.put("user.userState", "");
        eParams.put("user.userCountry", "");

        // Only the exact user id guest is marked guestUser; every other id is sent as YT.
        if (currentUser.getUserId().equals("guest")) {
            eParams.put("user.userType", "guestUser");
        } else {
            eParams.put("user.userType", "YT");
        }

    }

    /**
     * Merges the common parameters into the caller's map and returns that same map; on matching
     * keys the freshly built values replace the caller's.
     */
    @Override
    public HashMap<String, String> buildPaymentRequestCommonParams(Context context, String promoCode,
            float discountedAmount, String promoType,
            HashMap<String, String> paymentParams) {
        paymentParams.putAll(buildPaymentRequestCommonParams(context, promoCode, discountedAmount, promoType));
        return paymentParams;
    }
}
