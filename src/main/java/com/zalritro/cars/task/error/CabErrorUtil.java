package com.zalritro.cars.task.error;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.retrofitnetworking.errors.RequestError;

public class CabErrorUtil {
    public static String UBER_PROMO_BOOKING_CANCELLED = "earned_booking_cancelled";

    /**
     * True only when the error code is non-null and equals the constant exactly. The null check stops a
     * missing value from throwing.
     */
    public static boolean isEarnedBookingCancelled(RequestError myRetrofitError) {
        return myRetrofitError.getCode() != null && myRetrofitError.getCode().equals(UBER_PROMO_BOOKING_CANCELLED);
    }

    /**
     * Builds the dialog from the four texts in dialogInfo and shows it at once. The last
     * createDialog argument is always false.
     */
    public static void showErrorDialog(FragmentActivity activity, DialogInfo dialogInfo, CabAlertDialog.OnDialogCallback onDialogCallback) {
        CabAlertDialog cabAlertDialog = new CabAlertDialog(activity, onDialogCallback);
        cabAlertDialog.createDialog(dialogInfo.getTitle(), dialogInfo.getContent(), dialogInfo.getPrimaryActionTitle() ,
                dialogInfo.getSecondaryActionTitle(), false).show();
    }
}
