/*
 * Builds string-to-string maps of analytics variables for the flight review page and for three
 * booking outcomes: full confirmation, partial payment, and failed or unconfirmed bookings. Fare
 * figures come from the ticket response; most user, payment and flight values come from stored
 * preferences. The three outcome builders fill their map step by step inside nested try blocks, so
 * an exception keeps the keys already put and then adds a small fallback set. getServiceCharges
 * must run before getProduct, because getProduct reads the static fare map that getServiceCharges
 * fills. Review-page events start from the page object built by getGlobalDataForFlightReview and
 * are sent through the CommonUtils tracking calls or the analytics dispatcher.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FareBreakupNode;
import com.zalritro.wearappcommon.domain.Fares;
import com.zalritro.wearappcommon.domain.FlightFareDetails;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

/**
 * Helper class to add custom data for flight review and confirmation page omniture events
 */

public class OmnitureHelper {

    // Insurance Amount
    public static final String INSURANCE_AMOUNT = "insurance_amount";

    // Airline fuel charge
    public static final String AIRLINE_FUEL_CHARGE = "airline_fuel_charge";

    // Passenger Service Fee
    public static final String PASSENGER_SERVICE_FEE = "passenger_service_fee";

    // User Development Fee
    public static final String USER_DEVELOPMENT_FEE = "user_development_fee";

    // Total Discount
    public static final String TOTAL_DISCOUNT = "total_discount";

    // Total Add on
    public static final String TOTAL_ADDON = "total_addon";

    // Promo Discount
    public static final String PROMO_DISCOUNT = "promo";

    // Ecash Discount
    public static final String ECASH_DISCOUNT = "ecash";

    // Add ons charges
    public static final String ADDON_CHARGES = "addon_charges";

    // Cancellation charges
    public static final String CANCELLATION_CHARGES = "cancellation_charges";

    // userid
    public static final String USER_ID = "userid";

    //GST amount
    public static final String GST_AMOUNT = "gst_amount";
    public static final String CONV_FEE = "convfee";
    /**
     * Only getServiceCharges fills this map. The confirmation fare keys and getProduct read it.
     * Because it is static, it keeps the last booking's values between calls. Failure events
     * therefore reach getProduct with whatever the last confirmation or partial-payment call left,
     * or with null if none has run.
     */
    private static HashMap<String, String> fareMap;


    /**
     * Returns Custom HashMap in Addititonal Data Events for Flight Confirmation Screen
     */
    public static HashMap<String, String> addCommonCustomAdditionalData(FlightReviewResponse flightReviewResponse, ConfirmedTicketResponseContainer confirmedTicketResponseContainer,
                                                                        FlightSearchQueryObject flightSearchQueryObject, List<FareBreakup> fareBreakupList, Context context) {

        // Keys are added in order, and the map is returned whatever happens. If any step throws an
        // Exception, the keys put so far stay, and the catch adds the flow type, status, booking
        // reference and transaction id. The outer Throwable catch only keeps errors from reaching
        // the caller.
        HashMap<String, String> additionalDataMap = new HashMap<String, String>();
        try {
            try {
                // This runs first so that the fare keys below and getProduct read this booking's
                // breakup. If the response or its fare details are null, the exception here sends
                // control straight to the fallback catch, with no event key put.
                getServiceCharges(confirmedTicketResponseContainer.getConfirmTicketResponse().getFareDetails());
                ConfirmTicketResponse confirmTicketResponse = confirmedTicketResponseContainer.getConfirmTicketResponse();
                additionalDataMap.put("adobe.event.bookconfirmation", "1");

                if (null != confirmTicketResponse.getFareDetails()) {
                    FlightFareDetails flightFareDetails = confirmTicketResponse.getFareDetails();
                    // Flight cost is the total fare minus the total tax, truncated to an int. For
                    // example, 5400.75 - 600.5 = 4800.25 gives "4800".
                    additionalDataMap.put("adobe.review.flightcost",
                            String.valueOf((int) (flightFareDetails.getTotalFare() - flightFareDetails.getTotalTax())));
                    if (null != fareMap) {
                        // Every fare-map key is looked up unconditionally. A charge code that was
                        // absent from the breakup therefore puts a null value under its key
                        // instead of leaving the key out.
                        additionalDataMap.put("adobe.review.insamt", fareMap.get(INSURANCE_AMOUNT));
                        additionalDataMap.put("adobe.review.totamt", String.valueOf((int) flightFareDetails.getTotalFare()));
                        additionalDataMap.put("adobe.review.fuelsurcharge", fareMap.get(AIRLINE_FUEL_CHARGE));
                        additionalDataMap.put("adobe.review.servicefee", fareMap.get(PASSENGER_SERVICE_FEE));
                        additionalDataMap.put("adobe.review.devfees", fareMap.get(USER_DEVELOPMENT_FEE));
                        additionalDataMap.put("adobe.review.discounts", fareMap.get(TOTAL_DISCOUNT));
                        additionalDataMap.put("adobe.review.promodis", fareMap.get(PROMO_DISCOUNT));
                        additionalDataMap.put("adobe.review.ecash", fareMap.get(ECASH_DISCOUNT));
                        additionalDataMap.put("adobe.review.addons", fareMap.get(ADDON_CHARGES));
                        additionalDataMap.put("adobe.review.cancellationcharge", fareMap.get(CANCELLATION_CHARGES));
                    }
                }

                // A user id of "guest", in any case, switches the email and phone values to the
                // guest-specific encrypted ones. All other users get the values stored for
                // analytics.
                if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                    additionalDataMap.put("adobe.review.email", CommonUtils.getGuestencryptedEmaildId());
                    additionalDataMap.put("adobe.review.number", CommonUtils.getGuestencryptedPhoneNumber());
                } else {
                    additionalDataMap.put("adobe.review.email", SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));
                    additionalDataMap.put("adobe.review.number", SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));
                }

                additionalDataMap.put("adobe.review.flowtype", "Booking Confirmation");
                additionalDataMap.put("adobe.review.distype", getDiscountType(context));

                additionalDataMap.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                additionalDataMap.put("adobe.review.status", "Booking success");
                boolean isQuickBooking = false;
                if (SharedPreferenceForPayment.getPaymentMode(context).getPaymentName().equals("qb")) {
                    isQuickBooking = true;
                    additionalDataMap.put("adobe.event.quickpay", "1");
                }
                // The payment-method value has three fields separated by pipes: the flow, the
                // stored payment name, and whether it is quick booking. A stored name of "qb"
                // gives "full|qb|Yes".
                additionalDataMap.put("adobe.review.paymethod", "full|" + SharedPreferenceForPayment.getPaymentMode(context).getPaymentName() + "|" + (isQuickBooking ? "Yes" : "No"));

                additionalDataMap.put("adobe.review.dep.id", CommonUtils.getFlightInfoForTracking("flight_dep_id", context));
                additionalDataMap.put("adobe.review.ret.id", CommonUtils.getFlightInfoForTracking("flight_ret_id", context));
                // Passengers is the plain sum of adults, children and infants. For example, 2 + 1
                // + 1 gives "4".
                int totalPassengerCount = flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants();
                additionalDataMap.put("adobe.review.passengers", String.valueOf(totalPassengerCount));
                additionalDataMap.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                additionalDataMap.put("adobe.review.currency", "INR");
                additionalDataMap.put("adobe.review.concharge", String.valueOf((int) confirmTicketResponse.getFareDetails().getConvenienceFee()));
                additionalDataMap.put("adobe.review.promocode", SharedPreferenceUtils.getPromoCode(context));
                additionalDataMap.put("adobe.review.vendorid", PaymentUtils.getFlightProductCode(context, com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(context)));
                // The products string is built from the stored review data and the fare map that
                // getServiceCharges just refreshed, together with this response's fare details.
                additionalDataMap.put("&&products", getProduct(context, confirmTicketResponse.getFareDetails()));
                additionalDataMap.put("adobe.review.priceid", SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context));
                additionalDataMap.put("adobe.review.totalfare", String.valueOf((int) PaymentUtils.getFinalPrice(context)));
                additionalDataMap.put("adobe.user.platinumstatus", "platinum type:" + (AppCommonsSharedPreference.isUserRegisterForPlantinum(context) ? "enrolled" : "not enrolled"));
                additionalDataMap.put("digitalData.flight.flightInfo.searchId", flightReviewResponse.getSearchId());
                additionalDataMap.put("digitalData.transaction.bookingReferenceNumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                if(SharedPreferenceForLogin.isSmeUser(context) && SMEController.getInstance().isSmeOfficial()){
                    additionalDataMap.put("adobe.sme.bookingType", "official");
                }else{
                    additionalDataMap.put("adobe.sme.bookingType", "personal");
                }
                // A return date of 0 marks a one-way search. In that case only, an extra nullify
                // key is sent.
                if (flightSearchQueryObject.getReturnDate() == 0L)
                    additionalDataMap.put("adobe.review.dep.nullify", "nullevarsixtytwo");
                // This is called last so that the first/repeat booking flags are added only when
                // every earlier step succeeded.
                sendClientExistEvents(context,additionalDataMap);

            } catch (Exception exp) {
                // The fallback keeps the outcome identifiable even when fare or user data could
                // not be read. Its values come only from stored payment preferences.
                additionalDataMap.put("adobe.review.flowtype", "Booking Confirmation");
                additionalDataMap.put("adobe.review.status", "Booking success");
                additionalDataMap.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                additionalDataMap.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                DebugLog.error(exp.getMessage());
            }
        } catch (Throwable ignored) {
            // tracking must never break the booking flow
        }

        return additionalDataMap;
    }

    /**
     * Returns Custom HashMap in Addititonal Data Events for Flight Confirmation Screen
     */
    public static HashMap<String, String> addCommonCustomAdditionalDataForPartialPayment(
            FlightReviewResponse flightReviewResponse,
            ConfirmedTicketResponseContainer confirmedTicketResponseContainer,
            FlightSearchQueryObject flightSearchQueryObject, List<FareBreakup> listFareBreakup, Context context) {

        HashMap<String, String> map = new HashMap<String, String>();
        try {
            try {
                ConfirmTicketResponse partialConfirmTicketResponse = null;

                // The response is read once. If the container or the response is null, the
                // exception jumps to the fallback catch, which marks the flow as partial payment.
                partialConfirmTicketResponse = confirmedTicketResponseContainer.getConfirmTicketResponse();
                // Partial payment sends "adobe.event.pp" instead of the book-confirmation event.
                // It refreshes fareMap from this booking's fare details below, before getProduct
                // reads it.
                map.put("adobe.event.pp", "1");

                FlightFareDetails flightFareDetails = partialConfirmTicketResponse.getFareDetails();
                if (null != flightFareDetails) {
                    FlightFareDetails fareDetails = partialConfirmTicketResponse.getFareDetails();
                    // Insurance falls back to "0" when there is no insurance data. The amount is
                    // kept as a float string, for example "350.0", unlike the truncated ints used
                    // elsewhere.
                    map.put("adobe.review.insamt", fareDetails != null && fareDetails.getInsuranceFareData() != null ? String.valueOf(fareDetails.getInsuranceFareData().getAmount()) : "0");
                    map.put("adobe.review.pptotamt", fareDetails != null ? String.valueOf(fareDetails.getTotalFare()) : "0");
                    // The difference is the full fare minus the amount paid now, as a float
                    // string. For example, 10000 - 2500 gives "7500.0". A null partial-payment
                    // object throws here and ends in the fallback.
                    map.put("adobe.review.diffamt", fareDetails != null ? getDiffAmount(fareDetails.getTotalFare(), flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmt()) : "0");
                    // The fuel surcharge is read from a fixed position in the fare breakup, index
                    // 3. The key is put only when at least four entries exist.
                    if (fareDetails.getFareBreakup() != null && fareDetails.getFareBreakup().size() > 3)
                        map.put("adobe.review.fuelsurcharge", String.valueOf((int) fareDetails.getFareBreakup().get(3).getAmount()));
                    map.put("adobe.review.flightcost", String.valueOf((int) (fareDetails.getTotalFare() - fareDetails.getTotalTax())));
                    // The fare map is refreshed after the direct fare keys and before getProduct
                    // needs it. When fare details are null, this call is skipped.
                    getServiceCharges(fareDetails);
                }

                if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                    map.put("adobe.review.email", CommonUtils.getGuestencryptedEmaildId());
                    map.put("adobe.review.number", CommonUtils.getGuestencryptedPhoneNumber());
                } else {
                    map.put("adobe.review.email", SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));
                    map.put("adobe.review.number", SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));
                }
                // The amount actually paid now is sent as a float string, or "0" when the review
                // response has no partial-payment object.
                map.put("adobe.review.ppactamt", (flightReviewResponse.getFlightPartialPayment() != null ? String.valueOf(flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmt()) : "0"));
                map.put("adobe.review.flowtype", "Partial Payment");
                map.put("adobe.review.promodis", String.valueOf(SharedPreferenceUtils.getPromoDiscount(context)));
                // The service fee here is the convenience fee as a float string, for example
                // "250.0". The concharge key below sends the same fee truncated, as "250".
                map.put("adobe.review.servicefee", partialConfirmTicketResponse.getFareDetails() != null
                        ? String.valueOf(partialConfirmTicketResponse.getFareDetails().getConvenienceFee()) : "0");
                map.put("adobe.review.distype", getDiscountType(context));
                map.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.status", "partialConfirmed");
                boolean isQuickBooking = false;
                if (SharedPreferenceForPayment.getPaymentMode(context).getPaymentName().equals("qb")) {
                    isQuickBooking = true;
                    map.put("adobe.event.quickpay", "1");
                }
                map.put("adobe.review.paymethod", "partial|" + SharedPreferenceForPayment.getPaymentMode(context).getPaymentName() + "|" + (isQuickBooking ? "Yes" : "No"));

                map.put("adobe.review.dep.id", CommonUtils.getFlightInfoForTracking("flight_dep_id", context));

                map.put("adobe.review.ret.id", CommonUtils.getFlightInfoForTracking("flight_ret_id", context));

                int totalPassengerCount = flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants();
                map.put("adobe.review.passengers", String.valueOf(totalPassengerCount));

                map.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));

                map.put("adobe.review.currency", "INR");
                map.put("adobe.review.concharge", partialConfirmTicketResponse.getFareDetails() != null
                        ? String.valueOf((int) partialConfirmTicketResponse.getFareDetails().getConvenienceFee()) : "0");
                map.put("adobe.review.ecash", String.valueOf(SharedPreferenceForPayment.getECashRedeemed(context)));
                map.put("adobe.review.promocode", SharedPreferenceUtils.getPromoCode(context));
                // The discounts value is promo discount plus redeemed ecash, truncated. For
                // example, 150.5 + 100 gives "250". These come from preferences, not from the fare
                // map.
                map.put("adobe.review.discounts", getTotalDiscount(SharedPreferenceUtils.getPromoDiscount(context), SharedPreferenceForPayment.getECashRedeemed(context)));
                map.put("adobe.review.vendorid", PaymentUtils.getFlightProductCode(context, com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(context)));

                // The products string uses the partial-payment fare details together with the fare
                // map refreshed above. Its amount is the total fare plus the convenience fee minus
                // the total discount.
                map.put("&&products", getProduct(context, partialConfirmTicketResponse.getFareDetails()));
                map.put("adobe.review.priceid", SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.totalfare", String.valueOf((int) PaymentUtils.getFinalPrice(context)));
                map.put("adobe.user.platinumstatus", "platinum type:" + (AppCommonsSharedPreference.isUserRegisterForPlantinum(context) ? "enrolled" : "not enrolled"));
                map.put("digitalData.flight.flightInfo.searchId", flightReviewResponse.getSearchId());
                map.put("digitalData.transaction.bookingReferenceNumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                if(SharedPreferenceForLogin.isSmeUser(context) && SMEController.getInstance().isSmeOfficial()){
                    map.put("adobe.sme.bookingType", "official");
                }else{
                    map.put("adobe.sme.bookingType", "personal");
                }
                if (flightSearchQueryObject.getReturnDate() == 0L)
                    map.put("adobe.review.dep.nullify", "nullevarsixtytwo");
                sendClientExistEvents(context,map);
            } catch (Exception exp) {
                map.put("adobe.review.flowtype", "Partial Payment");
                map.put("adobe.review.status", "partialConfirmed");
                map.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                DebugLog.error(exp.getMessage());
            }
        } catch (Throwable ignored) {
            // tracking must never break the booking flow
        }
        return map;
    }

    /**
     * Two flags are checked independently: the app-wide client flag and the flight-product flag.
     * Each puts a first-booking event when its stored value equals "no", in any case, and a
     * repeat-booking event for any other value. Each call therefore adds exactly two event keys.
     */
    private static void sendClientExistEvents(Context context, HashMap<String, String> map) {
        if(SharedPreferenceForAnalytics.getClientExistInYatra(context).equalsIgnoreCase("no")){
            map.put("adobe.event.yatrafirstbooking","1");
        }else{
            map.put("adobe.event.yatrarepeatbooking","1");
        }

        if(SharedPreferenceForAnalytics.getClientExistInProduct(context).equalsIgnoreCase("no")){
            map.put("adobe.event.ffirstbooking","1");
        }else{
            map.put("adobe.event.frepeatbooking","1");
        }
    }

    /**
     * Returns the difference as a float string, such as "7500.0". The empty string is returned
     * only from the catch.
     */
    private static String getDiffAmount(float totalFare, float partialPaymentAmt) {
        try {
            return String.valueOf(totalFare - partialPaymentAmt);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return "";
        }
    }

    public static String getDiscountType(Context context) {
        // Builds a pipe-joined label from positive ecash and positive promo discount. Both give
        // "ecash|promocode", only promo gives "promocode", and only ecash gives "ecash|", because
        // the separator is added whenever ecash was appended.
        StringBuilder discountType = new StringBuilder();
        if (SharedPreferenceForPayment.getECashRedeemed(context) > 0) {
            discountType.append("ecash");
        }
        if (!TextUtils.isEmpty(discountType.toString())) {
            discountType.append("|");
        }
        if (SharedPreferenceUtils.getPromoDiscount(context) > 0.0F) {
            discountType.append("promocode");
        }
        return discountType.toString();
    }

    /**
     * Returns Custom HashMap in Addititonal Data Events for Flight Confirmation Screen in case of failed or unconfirmed booking
     */
    public static HashMap<String, String> addCommonCustomAdditionalDataForFailure(FlightReviewResponse flightReviewResponse, ConfirmedTicketResponseContainer confirmedTicketResponseContainer,
                                                                                  FlightSearchQueryObject flightSearchQueryObject, List<FareBreakup> listFareBreakup, String statusFlag, Context context) {
        // Same step-by-step layout as the confirmation builder, but the event value is "0". Fare
        // keys are read straight from the response, and the fare map is not refreshed.
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            try {
                ConfirmTicketResponse confirmTicketResponse = confirmedTicketResponseContainer.getConfirmTicketResponse();
                // A book-confirmation value of "0" is how this event is told apart from the
                // successful confirmation, which sends "1" under the same key.
                map.put("adobe.event.bookconfirmation", "0");
                if (null != confirmTicketResponse.getFareDetails()) {
                    FlightFareDetails fareDetails = confirmTicketResponse.getFareDetails();
                    map.put("adobe.review.insamt", fareDetails.getInsuranceFareData() != null ? String.valueOf(fareDetails.getInsuranceFareData().getAmount()) : "0");
                    map.put("adobe.review.totamt", String.valueOf((int) fareDetails.getTotalFare()));
                    if (fareDetails.getFareBreakup() != null && fareDetails.getFareBreakup().size() > 3)
                        map.put("adobe.review.fuelsurcharge", String.valueOf((int) fareDetails.getFareBreakup().get(3).getAmount()));
                    map.put("adobe.review.flightcost", String.valueOf((int) (fareDetails.getTotalFare() - fareDetails.getTotalTax())));

                }
                map.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));

                if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {
                    map.put("adobe.review.email", CommonUtils.getGuestencryptedEmaildId());
                    map.put("adobe.review.number", CommonUtils.getGuestencryptedPhoneNumber());
                } else {
                    map.put("adobe.review.email", SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));
                    map.put("adobe.review.number", SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));
                }
                map.put("adobe.review.flowtype", "Booking Confirmation");
                map.put("adobe.review.promodis", String.valueOf(SharedPreferenceUtils.getPromoDiscount(context)));
                map.put("adobe.review.servicefee",
                        confirmTicketResponse.getFareDetails() != null ? String.valueOf(confirmTicketResponse.getFareDetails().getConvenienceFee()) : "0");
                map.put("adobe.review.distype", getDiscountType(context));

                // Only the two known flags set a status. Any other flag leaves the status key out
                // of the map.
                if (statusFlag.equals("omniture_status_failed"))
                    map.put("adobe.review.status", "failed");
                else if (statusFlag.equals("omniture_status_unconfirmed"))
                    map.put("adobe.review.status", "unconfirmed");

                boolean isQuickBooking = false;
                if (SharedPreferenceForPayment.getPaymentMode(context).getPaymentName().equals("Quick Book")) {
                    isQuickBooking = true;
                    map.put("adobe.event.quickpay", "1");
                }
                // The first field of the payment method comes from the response's payment type,
                // not from a fixed word as in the other two flows.
                map.put("adobe.review.paymethod", confirmedTicketResponseContainer.getConfirmTicketResponse().getPaymentType() +
                        "|" + SharedPreferenceForPayment.getPaymentMode(context).getPaymentName() + "|" + (isQuickBooking ? "Yes" : "No"));

                map.put("adobe.review.dep.id", CommonUtils.getFlightInfoForTracking("flight_dep_id", context));

                map.put("adobe.review.ret.id", CommonUtils.getFlightInfoForTracking("flight_ret_id", context));
                int totalPassengerCount = flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants();
                map.put("adobe.review.passengers", String.valueOf(totalPassengerCount));
                map.put("adobe.review.currency", "INR");
                map.put("adobe.review.concharge", String.valueOf((int) confirmTicketResponse.getFareDetails().getConvenienceFee()));

                map.put("adobe.review.ecash", String.valueOf(SharedPreferenceForPayment.getECashRedeemed(context)));
                map.put("adobe.review.promocode", SharedPreferenceUtils.getPromoCode(context));
                map.put("adobe.review.discounts", getTotalDiscount(SharedPreferenceUtils.getPromoDiscount(context), SharedPreferenceForPayment.getECashRedeemed(context)));
                map.put("adobe.review.vendorid", PaymentUtils.getFlightProductCode(context, com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(context)));

                // No getServiceCharges call happens in this flow, so the products amount uses the
                // discount and convenience fee from whatever fare map the last refresh left.
                map.put("&&products", getProduct(context, confirmTicketResponse.getFareDetails()));
                map.put("adobe.review.priceid", SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.totalfare", String.valueOf((int) PaymentUtils.getFinalPrice(context)));
                map.put("adobe.user.platinumstatus", "platinum type:" + (AppCommonsSharedPreference.isUserRegisterForPlantinum(context) ? "enrolled" : "not enrolled"));
                map.put("digitalData.flight.flightInfo.searchId",flightReviewResponse.getSearchId());
                map.put("digitalData.transaction.bookingReferenceNumber",SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                if(SharedPreferenceForLogin.isSmeUser(context) && SMEController.getInstance().isSmeOfficial()){
                    map.put("adobe.sme.bookingType", "official");
                }else{
                    map.put("adobe.sme.bookingType", "personal");
                }
                if (flightSearchQueryObject.getReturnDate() == 0L)
                    map.put("adobe.review.dep.nullify", "nullevarsixtytwo");
                sendClientExistEvents(context,map);
            } catch (Exception exp) {
                DebugLog.error(exp.getMessage());
                map.put("adobe.review.flowtype", "Booking Confirmation");
                // The status is rebuilt here with the same flag test, so that a failure after the
                // status was set still reports the outcome.
                if (statusFlag.equals("omniture_status_failed"))
                    map.put("adobe.review.status", "failed");
                else if (statusFlag.equals("omniture_status_unconfirmed"))
                    map.put("adobe.review.status", "unconfirmed");
                map.put("adobe.review.bookrefnumber", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                map.put("adobe.review.txnid", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
                DebugLog.error(exp.getMessage());
            }
        } catch (Throwable ignored) {
            // tracking must never break the booking flow
        }
        return map;
    }

    /**
     * Sums promo and ecash and truncates the result to an int string. For example, 99.9 + 0.5
     * gives "100".
     */
    private static String getTotalDiscount(float promoDiscount, float eCashRedeemed) {
        try {
            return String.valueOf((int) (promoDiscount + eCashRedeemed));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return "";
        }
    }

    /**
     * Maps in-app payment names to lowercase tracking labels by exact, case-sensitive comparison.
     * For example, "Mw" becomes "mobile wallet". Any name not listed, including a different case,
     * returns the empty string.
     */
    public static String formatPaymentMethod(String paymentNameInApp) {
        String paymentNameForOmniture = "";
        if (paymentNameInApp.equals("Emi")) {
            paymentNameForOmniture = "emi";
        } else if (paymentNameInApp.equals("ECash")) {
            paymentNameForOmniture = "ecash";
        } else if (paymentNameInApp.equals("Stored Card")) {
            paymentNameForOmniture = "stored card";
        } else if (paymentNameInApp.equals("Credit Card")) {
            paymentNameForOmniture = "credit card";
        } else if (paymentNameInApp.equals("Debit Card")) {
            paymentNameForOmniture = "debit card";
        } else if (paymentNameInApp.equals("Net Banking")) {
            paymentNameForOmniture = "net banking";
        } else if (paymentNameInApp.equals("Mw")) {
            paymentNameForOmniture = "mobile wallet";
        } else if (paymentNameInApp.equals("Pay at Hotel")) {
            paymentNameForOmniture = "pay at hotel";
        } else if (paymentNameInApp.equals("UPI")) {
            paymentNameForOmniture = "upi";
        } else if (paymentNameInApp.equals("PAYPAL")) {
            paymentNameForOmniture = "paypal";
        }
        return paymentNameForOmniture;
    }

    public static String daysToTravel(long timeInMillies) {
        try {
            // The difference is taken from the current day after setMidnight, and its absolute
            // value is used, so past and future dates both give a positive count. Partial days are
            // dropped: 3.5 days gives "3". Any exception returns "0".
            Calendar currentCal = Calendar.getInstance();
            com.zalritro.appcommons.utils.CommonUtils.setMidnight(currentCal);
            long difference = Math.abs(timeInMillies - currentCal.getTimeInMillis());
            int daysInt = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            return String.valueOf(daysInt);
        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
            return "0";
        }
    }

    /**
     * Number of days between departure and return date, "0" if return is before departure
     */
    public static String getDuration(long departDate, long returnDate) {
        try {
            Calendar departCal = Calendar.getInstance();
            departCal.setTimeInMillis(departDate);
            com.zalritro.appcommons.utils.CommonUtils.setMidnight(departCal);
            Calendar returnCal = Calendar.getInstance();
            returnCal.setTimeInMillis(returnDate);
            com.zalritro.appcommons.utils.CommonUtils.setMidnight(returnCal);
            // Both dates go through setMidnight before they are compared. A return earlier than
            // departure gives "0". Otherwise whole days are counted, so two midnights 48 hours
            // apart give "2".
            if (returnCal.getTimeInMillis() < departCal.getTimeInMillis()) {
                return "0";
            }
            long difference = Math.abs(returnCal.getTimeInMillis() - departCal.getTimeInMillis());
            return String.valueOf((int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));
        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
            return "0";
        }
    }


    /**
     * Add common custom additional data for all omniture events  for flight review page
     */
    public static HashMap<String, String> addCommonCustomEventsForFlightReview(FlightSearchQueryObject flightSearchQueryObject, Intent intent, Context context) {
        // The review data is read from preferences, with no try around it. A missing review
        // response, fare breakup or leg list throws to the caller;
        // sendOmnitureStateEventsForReviewScreen catches it.
        FlightReviewResponseContainer flightReviewResponse = FlightSharedPreferenceUtils.getFlightReviewData(context);
        FlightReviewResponse flightReviewObj = flightReviewResponse.getFlightReviewResponse();
        HashMap<String, String> map = new HashMap<String, String>();

        List<FareBreakup> componentList = flightReviewObj.getFlightFareDetails().getFareBreakup();
        // This loop only logs breakup entries whose description contains "discount" in any case.
        // It adds nothing to the map.
        for(int i=0 ; i<componentList.size() ; i++){
            if(componentList.get(i).getDescription().toLowerCase().contains("Discount".toLowerCase())){
                DebugLog.verboseTagged("adobe.review.discounts", "adobe.review.discounts" + " "+componentList.get(i).getAmount());
            }
        }

        map.put("adobe.event.review", "1");
        // The trip type depends only on the return date: 0 means "OneWay", anything else
        // "RoundTrip". The round-trip branch below then needs a second leg at index 1.
        map.put("adobe.review.flightType", (flightSearchQueryObject.getReturnDate() != 0L) ? "RoundTrip" : "OneWay");
        map.put("adobe.review.depcity", flightSearchQueryObject.getOriginCityCode());
        map.put("adobe.review.arrcity", flightSearchQueryObject.getDestinationCityCode());
        map.put("adobe.review.dep.date", CommonUtils.getDateFormat(flightSearchQueryObject.getDepartDate()));
        // Leg index 0 is the departure leg, and its first segment gives the departure time.
        map.put("adobe.review.dep.time", flightReviewObj.getFlightLegInfoList().get(0).getLegDetails().get(0).getDepartureTime());
        map.put("adobe.review.dep.class", flightSearchQueryObject.getTravelClass());

        String depStops = flightReviewObj.getFlightLegInfoList().get(0).getStop();

        // A stop count of "0" becomes "non stop". Any other value is prefixed, for example "Stops
        // : 1".
        if (depStops.equals("0"))
            map.put("adobe.review.dep.stops", "non stop");
        else map.put("adobe.review.dep.stops", "Stops : " + depStops);

        map.put("adobe.review.dep.ref", flightReviewObj.getFlightLegInfoList().get(0).getFareType());
        map.put("adobe.review.adults", String.valueOf(flightSearchQueryObject.getNoAdults()));
        map.put("adobe.review.child", String.valueOf(flightSearchQueryObject.getNoChildren()));
        map.put("adobe.review.infants", String.valueOf(flightSearchQueryObject.getNoInfants()));
        map.put("adobe.review.dep.id", FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(0).getLegDetails()));

        map.put("adobe.review.dep.difference", CommonUtils.getFlightInfoForTracking("depart_flight_diff_price", context));
        map.put("adobe.review.dep.fare", CommonUtils.getFlightInfoForTracking("depart_flight_peradult_fare", context));
        map.put("adobe.review.flightinc", CommonUtils.getFlightInfoForTracking("depart_flight_inc", context));
        map.put("adobe.review.dep.searchrank", CommonUtils.getFlightInfoForTracking("depart_flight_index", context));
        if (flightSearchQueryObject.getReturnDate() != 0L) {
            map.put("adobe.review.ret.time", flightReviewObj.getFlightLegInfoList().get(1).getLegDetails().get(0).getDepartureTime());
            String retStops = flightReviewObj.getFlightLegInfoList().get(1).getStop();
            if (retStops.equals("0"))
                map.put("adobe.review.ret.stops", "non stop");
            else map.put("adobe.review.ret.stops", "Stops :" + retStops);
            map.put("adobe.review.ret.ref", flightReviewObj.getFlightLegInfoList().get(1).getFareType());
            map.put("adobe.review.ret.id", FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(1).getLegDetails()));
            // The review products string has only stops and flight ids, for example "0-1
            // stop;ID1|ID2". The confirmation string built by getProduct also adds the passenger
            // count and an amount.
            map.put("&&products", depStops + "-" + retStops + " stop;" +
                    FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(0).getLegDetails()) + "|" +
                    FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(1).getLegDetails())
            );
            map.put("adobe.review.ret.fare", CommonUtils.getFlightInfoForTracking("return_flight_peradult_fare", context));
            map.put("adobe.review.ret.class", flightSearchQueryObject.getTravelClass());
            map.put("adobe.review.ret.date", CommonUtils.getDateFormat(flightSearchQueryObject.getReturnDate()));
            map.put("adobe.review.ret.difference", CommonUtils.getFlightInfoForTracking("return_flight_diff_price", context));
            map.put("adobe.review.ret.searchrank", CommonUtils.getFlightInfoForTracking("return_flight_index", context));
            map.put("adobe.review.duration", getDuration(flightSearchQueryObject.getDepartDate(), flightSearchQueryObject.getReturnDate()));
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(flightSearchQueryObject.getDepartDate()) + "|"
                    + FlightCommonUtils.getNoOfDaysRemaining(flightSearchQueryObject.getReturnDate()));
        } else {
            map.put("&&products", depStops + " stop;" +
                    FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(0).getLegDetails())
            );
            // One-way trips send "na" for duration and a single days-remaining value instead of
            // the pipe-joined pair.
            map.put("adobe.review.duration", "na");
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(flightSearchQueryObject.getDepartDate()));
            map.put("adobe.review.dep.nullify", "nullevarsixtytwo");
        }

        map.put("adobe.review.promodropdown", "1");

        // Campaign ids are added only when both extras are non-empty. The app-index URL is put
        // whenever extras exist, even if it is null.
        if (intent != null && intent.getExtras() != null) {
            String cmpId = intent.getExtras().getString("campaignID");
            String mdiaSrcId = intent.getExtras().getString("_mId");
            if (!TextUtils.isEmpty(cmpId) && !TextUtils.isEmpty(mdiaSrcId)) {
                map.put("adobe.campaign.did", cmpId);
                map.put("adobe.campaign.mid", mdiaSrcId);
            }
            map.put("adobe.content.appindexurl", intent.getExtras().getString("appindexUrl"));
        }
        // The total fare and pricing id come from payment preferences and the stored review
        // response. The booking reference here is the review response's super PNR, not the stored
        // payment value.
        map.put("adobe.review.totalfare", String.valueOf((int) PaymentUtils.getFinalPrice(context)));
        map.put("adobe.review.priceid", flightReviewResponse.getFlightReviewResponse().getPricingId());
        map.put("adobe.user.platinumstatus", "platinum type:" + (AppCommonsSharedPreference.isUserRegisterForPlantinum(context) ? "enrolled" : "not enrolled"));
        map.put("digitalData.flight.flightInfo.searchId", flightReviewObj.getSearchId());
        map.put("digitalData.transaction.bookingReferenceNumber", flightReviewObj.getSuperPnr());
        if(SharedPreferenceForLogin.isSmeUser(context) && SMEController.getInstance().isSmeOfficial()){
            map.put("adobe.sme.bookingType", "official");
        }else{
            map.put("adobe.sme.bookingType", "personal");
        }
        return map;
    }

    /**
     * The review data is read outside the try, so a failure there reaches the caller. Any other
     * exception returns the empty string, including a null fare map, because the inner catch
     * handles only NumberFormatException.
     */
    private static String getProduct(Context context, FlightFareDetails fareDetails) {

        FlightReviewResponseContainer flightReviewRespContainer = FlightSharedPreferenceUtils.getFlightReviewData(context);
        FlightReviewResponse flightReviewObj = flightReviewRespContainer.getFlightReviewResponse();

        String product = "";
        try {
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
            int totalPassengerCount = flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants();
            String totalPassengerCountStr = String.valueOf(totalPassengerCount);
            String firstStop = flightReviewObj.getFlightLegInfoList().get(0).getStop();
            String itinerary = FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(0).getLegDetails());
            float convenienceFee = fareDetails.getConvenienceFee();
            float totalAmount = 0;
            try {
                // When the response has no positive convenience fee, the fee from the fare map's
                // "convenienceFee" breakup entry is used instead.
                if (convenienceFee <= 0 && !TextUtils.isEmpty(fareMap.get(CONV_FEE))) {
                    convenienceFee = Integer.parseInt(fareMap.get(CONV_FEE));
                }
                // The amount is the total fare plus the convenience fee minus the total discount,
                // truncated. For example, 5000.5 + 250 - 300 gives 4950, which prints as "4950.0"
                // because the variable is a float. On a parse failure the amount stays 0.
                totalAmount = (int) (fareDetails.getTotalFare() + convenienceFee - Integer.parseInt(fareMap.get(TOTAL_DISCOUNT)));
            } catch (NumberFormatException e) {
                DebugLog.error(e.getMessage());
            }
            // For a round trip with 3 passengers, the result reads like "0-1
            // stop;ID1|ID2;3;4950.0". For one-way it reads "0 stop;ID1;3;4950.0".
            if (flightSearchQueryObject.getReturnDate() != 0L) {
                String secondStop = flightReviewObj.getFlightLegInfoList().get(1).getStop();
                String returnItinerary = FlightCommonUtils.getFlightId(flightReviewObj.getFlightLegInfoList().get(1).getLegDetails());
                product = firstStop + "-" + secondStop + " stop;" + itinerary + "|" + returnItinerary +
                        ";" + totalPassengerCountStr + ";" + String.valueOf(totalAmount);

            } else {
                product = firstStop + " stop;" + itinerary + ";" + totalPassengerCountStr + ";" + String.valueOf(totalAmount);
            }

        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
        }
        return product;
    }

    private static void getServiceCharges(FlightFareDetails flightFareDetails) {
        // The fare map is replaced with a new one on each call, so nothing from an earlier booking
        // survives once iteration starts.
        List<FareBreakupNode> fareNode = flightFareDetails.getFareBreakupNode();
        fareMap = new HashMap<String, String>();
        float discount = 0;
        float totalDiscount = 0;
        float totalAddOn = 0;
        float addOn = 0;
        // Each fare is matched by code against one of the known charges and stored as a truncated
        // int string. If a code repeats across nodes, the last one wins. Unknown codes are ignored
        // for the map but still count toward the node-type totals.
        for (FareBreakupNode node : fareNode) {
            for (Fares fare : node.getFares()) {
                if (fare.getCode().equals("passengerServiceFee"))
                    fareMap.put(PASSENGER_SERVICE_FEE, String.valueOf((int) fare.getAmount()));
                else if (fare.getCode().equals("userDevelopmentFee"))
                    fareMap.put(USER_DEVELOPMENT_FEE, String.valueOf((int) fare.getAmount()));
                else if (fare.getCode().equals("airlineFuelSurcharges"))
                    fareMap.put(AIRLINE_FUEL_CHARGE, String.valueOf((int) fare.getAmount()));
                else if (fare.getCode().equals("gst"))
                    fareMap.put(GST_AMOUNT, String.valueOf((int) fare.getAmount()));
                else if (fare.getCode().equals("insurance"))
                    fareMap.put(INSURANCE_AMOUNT, String.valueOf((int) fare.getAmount()));
                else if (fare.getCode().equals("DFC")) {
                    fareMap.put(CANCELLATION_CHARGES, String.valueOf((int) fare.getAmount()));
                } else if (fare.getCode().equals("redeemedEcash")) {
                    fareMap.put(ECASH_DISCOUNT, String.valueOf((int) fare.getAmount()));
                } else if (fare.getCode().equals("promoDiscount")) {
                    fareMap.put(PROMO_DISCOUNT, String.valueOf((int) fare.getAmount()));
                } else if (fare.getCode().equals("convenienceFee")) {
                    fareMap.put(CONV_FEE, String.valueOf((int) fare.getAmount()));
                }
                // Totals go by node type, not by fare code: every fare in a "discount" node is
                // added. For example, promo 200 and ecash 100 give a total discount of 300.
                if (node.getType().equals("discount")) {
                    discount += fare.getAmount();
                    totalDiscount = discount;
                }
                if (node.getType().equals("addOns")) {
                    addOn += fare.getAmount();
                    totalAddOn = addOn;
                }
            }
        }
        // Both totals are always written, as "0" when no node of that type exists. This is why the
        // confirmation keys and getProduct can parse the total discount.
        fareMap.put(TOTAL_DISCOUNT, String.valueOf((int) totalDiscount));
        fareMap.put(TOTAL_ADDON, String.valueOf((int) totalAddOn));
    }

    public static void sendMiscellaneousOmnitureActionEvent(String eventName, String pageName, OmniturePOJO omniturePOJO, Context context) {
        // The given page object is changed in place. Its map is replaced by one holding only this
        // event, set to "1", and the page name becomes the action name.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(eventName, "1");

        omniturePOJO.setMap(map);
        omniturePOJO.setActionName(pageName);
        CommonUtils.trackOmnitureActionData(omniturePOJO, context);
    }

    public static HashMap<String, String> addNPSPopupData() {
        HashMap<String, String> additionalData = new HashMap<String, String>();
        // This returns fixed values only, with no tracking call. The caller decides where to send
        // them.
        additionalData.put("adobe.content.popupname", "microcherry");
        additionalData.put("adobe.event.nps", "1");
        return additionalData;
    }

    public static HashMap<String, String> addNPSWriteFeedback(String feedback, boolean isInternational) {
        HashMap<String, String> additionalData = new HashMap<String, String>();
        additionalData.put("adobe.link.clinkname", "nps feedback");
        additionalData.put("adobe.nps.feedback", feedback);
        // The survey id is "intflight" for international bookings and "domflight" otherwise. The
        // same rule is used for the rating event below.
        additionalData.put("aadobe.nps.surveyID", isInternational ? "intflight" : "domflight");
        additionalData.put("adobe.event.npsfeedback", "1");
        return additionalData;
    }

    public static HashMap<String, String> addNPSRatingSubmitClick(int rating, boolean isInternational) {
        HashMap<String, String> additionalData = new HashMap<String, String>();
        additionalData.put("adobe.link.clinkname", "nps rating");
        additionalData.put("adobe.nps.feedbackRating", String.valueOf(rating));
        additionalData.put("aadobe.nps.surveyID", isInternational ? "intflight" : "domflight");
        additionalData.put("adobe.event.npsRating", "1");
        return additionalData;
    }

    /**
     * OmniturePOJO data to be shared among all events
     */
    public static OmniturePOJO getGlobalDataForFlightReview(Context context) {
        // Every call builds a new page object and records a start time under the chosen page name.
        // The action-event senders call this too, so they also record it.
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        if (com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(context)) {
            omniturePOJO.setPageName("yt:flight:int:checkout:review");
            omniturePOJO.setSiteSubsectionLevel1("international flight");
            AppCommonUtils.setStartTime("yt:flight:int:checkout:review", "activity");
        } else {
            omniturePOJO.setPageName("yt:flight:dom:checkout:review");
            omniturePOJO.setSiteSubsectionLevel1("domestic flight");
            AppCommonUtils.setStartTime("yt:flight:dom:checkout:review", "activity");
        }

        omniturePOJO.setLob("flight");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")
                ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        // The session id comes from the networking layer's current session and is read again on
        // every call.
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");

        // adding user id, empty for guest users
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "" :
                SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        omniturePOJO.setSiteSection("flight checkout");
        omniturePOJO.setSiteSubsectionLevel2("review");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    public static void sendOmnitureStateEventsForReviewScreen(boolean isDetailEvent, FlightSearchQueryObject flightSearchQueryObject
            , Intent intent, Context context) {
        try {
            // The identifier sync runs before the page event, and only for logged-in users. Its
            // failures are caught inside the call and do not stop the page event.
            sendSyncIdentifier(context);
            OmniturePOJO omniturePOJO = getGlobalDataForFlightReview(context);
            // Only detail events carry the review map. Otherwise just the shared page fields are
            // tracked. Exceptions are logged only when debug logging is enabled.
            if (isDetailEvent)
                omniturePOJO.setMap(addCommonCustomEventsForFlightReview(flightSearchQueryObject, intent, context));
            CommonUtils.trackOmnitureData(omniturePOJO, context);
        } catch (Exception e) {
            if (DebugLog.isEnabled())
                DebugLog.error(e.getMessage());
        }
    }

    public static void sendActionEventsForFareChangeInFlightReview(String eventName, String actionName, Context
            context) {

        try {
            // Fare-change actions reuse the review page object and send one event, set to "1",
            // under the given action name. Errors are logged and dropped.
            OmniturePOJO omniturePOJO = getGlobalDataForFlightReview(context);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(eventName, "1");
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName(actionName);
            CommonUtils.trackOmnitureActionData(omniturePOJO, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    public static void sendPromoSuccessActionEventReviewScreen(String promoCode, boolean isSuccess, Context
            context) {

        try {
            OmniturePOJO omniturePOJO = getGlobalDataForFlightReview(context);
            HashMap<String, String> map = new HashMap<String, String>();
            // Success and failure use separate event keys. The promo code is sent in both cases
            // under the same promo key.
            if (isSuccess) {
                map.put("adobe.event.promosuccess", "1");
            } else {
                map.put("adobe.event.promofailure", "1");
            }

            map.put("adobe.promo.promocode", promoCode);
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Promo Code status");
            CommonUtils.trackOmnitureActionData(omniturePOJO, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    public static void sendPromoApplyButtonClickActionEventReviewScreen(String promoCode, boolean ddChoose,
                                                                        Context context) {
        try {
            OmniturePOJO omniturePOJO = getGlobalDataForFlightReview(context);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.promoapply", "1");
            // The drop-down choice event is added alongside the apply event only when the code was
            // picked from the drop-down.
            if (ddChoose) {
                map.put("adobe.event.ddchoose", "1");
            }
            map.put("adobe.promo.promocode", promoCode);
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName("Promo Code Apply");
            CommonUtils.trackOmnitureActionData(omniturePOJO, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static void sendSyncIdentifier(Context context){
        try {
            // Guests are skipped. Logged-in users are synced with the key "userid", whose value is
            // the encrypted email from analytics preferences.
            if(!SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")){
                HashMap<String,Object> values=new HashMap<>();
                values.put("adobe_sync_identifiers_key","userid");
                values.put("adobe_sync_identifiers_value",SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));
                AnalyticsDispatcher.dispatchEventMap(values,"adobe_sync_identifiers");
            }
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }
}
