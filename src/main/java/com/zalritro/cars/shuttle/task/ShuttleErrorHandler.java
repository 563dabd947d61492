/*
 * Sorts REST errors by HTTP status and error code, and shows an error dialog built from a
 * DialogInfo.
 */
package com.zalritro.cars.shuttle.task;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commons.task.RestCallError;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;

public class ShuttleErrorHandler {

	private static String MATCHING_ROUTE_NOT_FOUND_CODE = "nearby_routes_not_found";
	private static String BOOKING_NOT_FOUND_CODE = "booking_not_found";

	/**
	 * Both checks require status 404 first. The && skips getCode for any other status, so the code
	 * needs to be non-null only on 404 errors.
	 */
	public static boolean isBookingNotFoundError(RestCallError restError) {
		return isResourceNotFountError(restError) && restError.getCode().equals(BOOKING_NOT_FOUND_CODE);
	}

	public static boolean isNoRoutesFoundError(RestCallError restError) {
		return isResourceNotFountError(restError) && restError.getCode().equals(MATCHING_ROUTE_NOT_FOUND_CODE);
	}

	private static boolean isResourceNotFountError(RestCallError restError) {
		return restError.getStatus() == 404;
	}

	/**
	 * Builds a CabAlertDialog wired to the callback and shows it at once, using the DialogInfo's
	 * title, content and both action titles, with false as the final argument.
	 */
	public static void showErrorDialog(FragmentActivity activity, DialogInfo errorAlert, CabAlertDialog.OnDialogCallback callback) {
		CabAlertDialog cabAlert = new CabAlertDialog(activity, callback);
		cabAlert.createDialog(errorAlert.getTitle(), errorAlert.getContent(), errorAlert.getPrimaryActionTitle(), errorAlert.getSecondaryActionTitle(), false).show();
	}
}
