/*
 * Holds screen-metric helpers and login-input checks. Widths come from the default display's
 * metrics, the mobile-number check maps an ISD code and number to a LoginInputError, and two
 * regular-expression tests inspect passwords.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.utilities.utils.ValidationUtils;

import app.login.LoginInputError;

public class DisplayUtils {

    public static int getScreenWidthDivided(Context context, int divideFactor) {
        // Integer division truncates: a 1080-pixel screen divided by 7 gives 154, and a factor of
        // 0 throws ArithmeticException.
        return getScreenWidth(context) / divideFactor;
    }

    public static short[] getScreenSizePixels(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new short[]{(short) metrics.widthPixels, (short) metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static LoginInputError validateMobileNumber(String isdCode, String mobileNumber) {
        // Starts from INVALID_MOBILE_NUMBER and keeps it unless a branch below matches; the first
        // matching branch wins.
        LoginInputError error = LoginInputError.INVALID_MOBILE_NUMBER;
        if ("ISD".equalsIgnoreCase(isdCode)) {
            error = LoginInputError.ISD_CODE_MISSING;
        } else if (CommonUtils.isNullOrEmpty(mobileNumber)) {
            error = LoginInputError.EMPTY_MOBILE_NUMBER;
        } else if ("+91".equalsIgnoreCase(isdCode) && ValidationUtils.validateIndianMobileNo(mobileNumber) && !mobileNumber.startsWith("6") && !mobileNumber.startsWith("7") && !mobileNumber.startsWith("8") && !mobileNumber.startsWith("9")) {
            error = LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
        } else if ("+91".equals(isdCode) && !ValidationUtils.validateIndianMobileNo(mobileNumber)) {
            error = LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
        } else if (ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {
            error = LoginInputError.NO_ERROR;
        }
        return error;
    }

    public static boolean containsUppercase(String password) {
        return password.matches(".*[A-Z].*");
    }

    public static boolean isValidPassword(String password) {
        // Needs at least eight characters, including one lowercase letter and one digit:
        // "abcdefg1" passes and "abcdefgh" fails. Uppercase is tested separately by
        // containsUppercase.
        return password.matches("^(?=.*[a-z])(?=.*[0-9]).{8,}$");
    }
}
