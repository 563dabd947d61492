/*
 * Builds a payment-failure analytics event from a response and sends it through the
 * GenericEventfailure tracker. Booking URLs containing "inthotelandroidbkg/" are skipped. For the
 * rest, the response code and message are read, and a SwiftPayment redirect map's errMsg takes
 * priority over the message. Defaults fill any gaps. Flight URLs take their super PNR from payment
 * shared preferences. The event is named AmazonPayError when the message mentions AMAZON, and
 * PayNowError otherwise.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.analytics.PushEventData;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

public class EventUtils {

	public static void sendFailureEvent(ResponseContainer responseObj, String url, String superpnr, Context context) {

		String destination = "";
		String errorMessage = "We are facing some issue right now. Please try again";

		String errorType = "No_Code";
		if (url.contains("inthotelandroidbkg/")) {
			return;
		}

		PushEventData pushEventData = new PushEventData();
		// Any exception here, such as a null response, falls to the catch; errorType and
		// destination keep whatever was assigned before the throw.
		try {
			errorType = String.valueOf(responseObj.getResCode());
			destination = responseObj.getResMessage();

			if (responseObj instanceof SwiftPaymentResponseContainer) {
				SwiftPaymentResponseContainer swiftPaymentResponseContainer = (SwiftPaymentResponseContainer) responseObj;
				if (swiftPaymentResponseContainer.getRedirectMap().containsKey("errMsg")) {
					destination = swiftPaymentResponseContainer.getRedirectMap().get("errMsg");
				}
			}
		} catch (Exception ex) {
			// Only on the exception path is an empty message, or one containing "hiccup", replaced
			// by the generic retry text.
			if (TextUtils.isEmpty(destination) || destination.contains("hiccup")) {
				destination = "We are facing some issue right now. Please try again";
			}
		} finally {

			// Runs on both paths: a non-empty destination replaces the default message, and an
			// empty code falls back to "No_Code".
			if (!TextUtils.isEmpty(destination)) {
				errorMessage = destination;
			}
			if (TextUtils.isEmpty(errorType)) {
				errorType = "No_Code";
			}
		}
		if (url.contains("domandroid") || url.contains("intandroid")) {
			// Flight URLs ignore the superpnr argument.
			superpnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
		}

		// The two branches differ only in the event name.
		if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("AMAZON")) {

			pushEventData.setResCode(errorType);
			pushEventData.setErrorMsg(errorMessage);
			pushEventData.setSuperPnr(superpnr);
			pushEventData.setEventName("AmazonPayError");
			pushEventData.setEventType("LOG_ERROR");
			String analyticsType = "GenericEventfailure";
			AnalyticsFactory.createAnalytics(analyticsType).track(context, pushEventData);
		} else {

			pushEventData.setResCode(errorType);
			pushEventData.setErrorMsg(errorMessage);
			pushEventData.setSuperPnr(superpnr);
			pushEventData.setEventName("PayNowError");
			pushEventData.setEventType("LOG_ERROR");
			String analyticsType = "GenericEventfailure";
			AnalyticsFactory.createAnalytics(analyticsType).track(context, pushEventData);
		}

	}

}
