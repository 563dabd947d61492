/*
 * Static helpers for the login and sign-up screens. They check Google Play services, shape what
 * screen readers announce, and show error snackbars and toasts. They also validate email, mobile,
 * name and password input, and report a logged-in user's details to analytics and crash reporting.
 * The class holds only constants, so each call depends on the context, views and values passed in
 * plus the static services it calls. Guest bookings are handled by building a request from the
 * email or mobile, the device id and the push token, then handing it to LoginService, whose result
 * reaches the caller only through the given callback.
 */
package com.zalritro.login.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;
import app.login.LoginInputError;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.truecaller.android.sdk.TrueError;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.R;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.services.LoginService;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;
import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class LoginUtility {

    private static final String SIGN_UP_LOGIN_METHOD = "SignUpLogin";
    /**
     * Whole-string match of 1 to 200 ASCII letters or spaces, so a one-letter first name such as
     * "A" passes.
     */
    public final static String FIRST_NAME_REGEX = "^[A-Za-z ]{1,200}$";
    /**
     * Same alphabet as the first-name pattern but needs at least two characters: "A" fails here
     * while "Al" passes.
     */
    public final static String LAST_NAME_REGEX = "^[A-Za-z ]{2,200}$";

    /**
     * Returns true only when Play services report SUCCESS. Any other code returns false, whether
     * or not a dialog was shown, so the caller must stop its Play-dependent flow and may retry
     * after the user acts on the dialog.
     */
    public static boolean askAndHandleGooglePlayServicesAvailablity(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        int gpServicesReturnCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);

        if (gpServicesReturnCode != ConnectionResult.SUCCESS) {
            // Only resolvable codes get a dialog, whose outcome comes back to the activity under
            // request code 2404. Other failures return false silently.
            if (googleApiAvailability.isUserResolvableError(gpServicesReturnCode)) {
                googleApiAvailability.getErrorDialog(activity, gpServicesReturnCode, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * The node is reported as not clickable but still carries a click action labelled with title.
     * Removing the default action first leaves only the labelled one, so the screen reader speaks
     * title instead of a generic click hint.
     */
    public static void setupAccessibility(View view, final String title) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(v, info);
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setClickable(false);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, title));
            }
        });
    }

    /**
     * Whatever the field contains, accessibility services read the node text as the fixed phrase
     * "Mandatory field". The second parameter plays no part in that text.
     */
    public static void setupAccessibilityEditText(View view, final String s) {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText("Mandatory field");
            }
        });
    }

    /**
     * The context must be an Activity, since it is cast to one. The snackbar attaches to the
     * activity's content root and stays until its Ok action is tapped.
     */
    public static void displayErrorMessage(Context mContext, String errorMsg, boolean useDefaultActionColor) {
        View root = ((Activity) mContext).findViewById(android.R.id.content);
        // The keyboard is hidden only while some view has focus, so it does not cover the bottom
        // snackbar.
        if (((Activity) mContext).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
        final Snackbar snackbar = Snackbar.make(root, errorMsg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        // Styling runs after show() but still changes the same snackbar view, so the colour and
        // line limit take effect on screen.
        snackbar.show();
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor("#595959"));
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        // Lets long server messages wrap up to five lines rather than being cut short.
        textView.setMaxLines(5);
        // Passing false paints the Ok action red. Passing true keeps the theme's action colour.
        if (!useDefaultActionColor) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
        }
    }

    /**
     * Reads versionName of this app's own package. A NameNotFoundException is turned into an
     * unchecked RuntimeException, so callers need no try block.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionName;
    }

    public static void sendLoginInitiatedGAData(Context context, String categoryName, String actionName, String label, String pageName, String statusCode) {
    }

    public static void sendSignUpInitiatedGAData(Context context, String categoryName, String actionName, String label, String pageName, String statusCode) {
    }

    public static void sendLoginFailedGAData(Context context, String categoryName, String actionName, String label, String statusCode) {
    }

    public static void sendSignUpFailedGAData(Context context, String categoryName, String actionName, String label, String statusCode) {
    }

    public static void sendLoginCompletedGAData(Context context, String categoryName, String actionName, String label, String statusCode, String userMobile) {
    }

    public static void sendSignUpCompletedGAData(Context context, String categoryName, String actionName, String label, String statusCode) {
    }

    public static void sendLoginButtonClickedGAData(Context context, String categoryName, String actionName, String label, String statusCode) {
    }

    public static void sendSignUpButtonClickedGAData(Context context, String categoryName, String actionName, String label, String statusCode) {
    }

    /**
     * Collects the user's name, mobile, email, ISD code and user id from the nested userDetails of
     * the login response, sends them as analytics user properties, then registers the user with
     * crash reporting. Any exception, such as a null along the getter chain, is only logged. A
     * failure before the dispatch means nothing is sent for that login.
     */
    public static void trackLoginEvent(LoginResponseContainer loginResponseContainer, Context context) {
        try {
            String firstName;
            String lastName;
            String email;
            String mobile;
            HashMap<String, Object> userPropertiesMap = new HashMap<>();
            userPropertiesMap.put("prodcut_name", "Common");
            userPropertiesMap.put("activity_name", "HomeActivity");
            userPropertiesMap.put("method_name", "signup");
            firstName = loginResponseContainer.getLoginDetails().getUserDetails().getFirstName();
            lastName = loginResponseContainer.getLoginDetails().getUserDetails().getLastName();
            mobile = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
            email = loginResponseContainer.getLoginDetails().getUserDetails().getEmailId();
            userPropertiesMap.put("param1", firstName);
            userPropertiesMap.put("param2", lastName);
            userPropertiesMap.put("param3", mobile);
            userPropertiesMap.put("param4", email);
            userPropertiesMap.put("param6", loginResponseContainer.getLoginDetails().getMobile().getIsdCode());
            userPropertiesMap.put("param7", loginResponseContainer.getLoginDetails().getUserDetails().getUserId());
            // Analytics goes first: if dispatch throws, the crash-reporting calls below are
            // skipped too.
            AnalyticsDispatcher.dispatchUserProperties(userPropertiesMap);
            CrashlyticsHelper.initCrashlyticsForRegisterUser(SIGN_UP_LOGIN_METHOD, context);
            CrashlyticsHelper.trackUserDetails(firstName, lastName, email, mobile);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Same reporting as the other overload, for a response whose login details hold the user
     * fields directly. The property keys match, so both login paths produce the same analytics
     * shape.
     */
    public static void trackLoginEvent(LoginResponseWithAuthContainer loginResponseContainer, Context context) {
        try {
            String firstName;
            String lastName;
            String email;
            String mobile;
            HashMap<String, Object> userPropertiesMap = new HashMap<>();
            userPropertiesMap.put("prodcut_name", "Common");
            userPropertiesMap.put("activity_name", "HomeActivity");
            userPropertiesMap.put("method_name", "signup");
            firstName = loginResponseContainer.getLoginDetails().getFirstName();
            lastName = loginResponseContainer.getLoginDetails().getLastName();
            mobile = loginResponseContainer.getLoginDetails().getMobileNo();
            email = loginResponseContainer.getLoginDetails().getEmailId();
            userPropertiesMap.put("param1", firstName);
            userPropertiesMap.put("param2", lastName);
            userPropertiesMap.put("param3", mobile);
            userPropertiesMap.put("param4", email);
            userPropertiesMap.put("param6", loginResponseContainer.getLoginDetails().getIsdCode());
            userPropertiesMap.put("param7", loginResponseContainer.getLoginDetails().getUserId());
            AnalyticsDispatcher.dispatchUserProperties(userPropertiesMap);
            CrashlyticsHelper.initCrashlyticsForRegisterUser(SIGN_UP_LOGIN_METHOD, context);
            CrashlyticsHelper.trackUserDetails(firstName, lastName, email, mobile);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Scans enabled accessibility services of every feedback type. It returns true at the first
     * one whose id contains any of four known screen-reader package fragments. A null manager, an
     * empty list or a reader with another id yields false.
     */
    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            final List<AccessibilityServiceInfo> serviceList = accessibilityManager
                    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo service : serviceList) {
                if (service != null && !TextUtils.isEmpty(service.getId()))
                    if (service.getId().contains("com.google.android.marvin.talkback") ||
                            service.getId().contains("com.samsung.accessibility.talkback") ||
                            service.getId().contains("com.samsung.android.accessibility.talkback") || service.getId().contains("com.android.talkback")) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * Focuses the field and shows the error label. The attached watcher hides and empties the
     * label once the user types.
     */
    public static void showTextViewErrorMsg(EditText editText, String errorMsg, final TextView errorTextView) {
        editText.requestFocus();
        errorTextView.setText(errorMsg);
        errorTextView.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears only on non-empty text: deleting back to empty does not bring the error
                // back.
                if (s.toString().length() > 0) {
                    errorTextView.setText("");
                    errorTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Any exception, including a null ConnectivityManager, leaves the result false. A network that
     * is still connecting counts as available.
     */
    public static boolean hasInternetConnection(Context context) {
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ex) {
        }
        return isInternetAvailable;
    }

    /**
     * Null-or-empty input is reported as EMPTY_INPUT before the format check, so the email
     * validator only sees non-empty text.
     */
    public static LoginInputError isEmailValid(String email) {
        if (CommonUtils.isNullOrEmpty(email)) {
            return LoginInputError.EMPTY_INPUT;
        } else if (!ValidationUtils.validateEmailID(email)) {
            return LoginInputError.INVALID_INPUT;
        } else {
            return LoginInputError.NO_ERROR;
        }
    }

    /**
     * The literal "ISD" is treated as no code picked. "+91" or "91" (any case) selects the Indian
     * rules. Every other code, including null, goes to the non-Indian validator.
     */
    public static LoginInputError isMobileValid(String isdCode, String mobileNumber) {

        if ("ISD".equalsIgnoreCase(isdCode)) {
            return LoginInputError.ISD_CODE_MISSING;
        } else if ("+91".equalsIgnoreCase(isdCode) || "91".equalsIgnoreCase(isdCode)) {
            if (!ValidationUtils.validateIndianMobileNo(mobileNumber)) {
                return LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
            } else {
                // Even when the Indian validator accepts a number, it must also start with 6, 7, 8
                // or 9. For example, "9876543210" returns NO_ERROR, while "5876543210" returns
                // INVALID_INDIAN_MOBILE_NUMBER.
                if (mobileNumber.startsWith("6") || mobileNumber.startsWith("7") || mobileNumber.startsWith("8") || mobileNumber.startsWith("9")) {
                    return LoginInputError.NO_ERROR;
                } else {
                    return LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
                }
            }

        } else {
            if (!ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {
                return LoginInputError.INVALID_MOBILE_NUMBER;
            } else {
                return LoginInputError.NO_ERROR;
            }
        }
    }

    /**
     * Whole-string match: a letter first, then any mix of letters, digits and the characters . , $
     * ;. "a1,b" is true, while "1ab" and "" are false. text must not be null.
     */
    public static boolean isFirstDigitAlphabetInAlphanumericInput(String text) {
        boolean isValid = false;
        if (text.matches("[a-zA-Z][a-zA-Z0-9.,$;]*")) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean hasCapitalLetters(String text) {
        // True if any ASCII capital appears. For example, "abC1" matches and "abc1" does not.
        return text.matches(".*[A-Z].*");
    }

    public static boolean isOnlyDigits(String text) {
        // Needs at least one character, so "" returns false, and only ASCII 0-9 count.
        return text.matches("[0-9]+");
    }

    public static boolean isNullOrEmpty(String text) {
        if (text == null) {
            return true;
        }
        // Whitespace-only text such as "   " counts as empty, because trim strips it before the
        // comparison.
        if (text.trim().equals("")) {
            return true;
        }
        return false;
    }

    //password must be at least 8 characters long, contain lowercase letters and digits and no whitespace
    public static boolean isValidPassword(String password) {
        // For example, "password1" passes, while "PASSWORD1" fails for lack of a lowercase letter
        // and "pass word1" fails on the space. Capitals and symbols are allowed but not required.
        return password.matches("^(?=.*[0-9])(?=.*[a-z])(?!.*[\\s]).{8,}$");
    }

    public static void getEncryptedEmailAndPasswordForGuest(String emailId, String mobileNumber, final FragmentActivity fragmentActivity,
                                                            CallbackObject callback, String methodName) {
        // The request needs at least one of email or mobile. With both empty, nothing is sent and
        // the callback is never invoked.
        if (!TextUtils.isEmpty(emailId) || !TextUtils.isEmpty(mobileNumber)) {

            Request request = LoginServiceRequestBuilder.buildGuestEmailPhoneNumberRequest(emailId, mobileNumber, NetworkUtils.getDeviceId(fragmentActivity), SharedPreferenceForLogin.getPushNotificationToken(fragmentActivity), AuthProviderType.YATRA);
            // The response reaches the caller only through callback, tagged with the fixed request
            // code passed here.
            LoginService.updateForGuestBookings(request, RequestCodes.REQUEST_CODES_ELEVEN, fragmentActivity, callback, false, methodName);
        }
    }

    /**
     * Reads the Settings.Secure ANDROID_ID. If the lookup throws, the error is logged and the
     * empty default is returned.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        return deviceId;
    }

    /**
     * Colours only the first occurrence of the substring, using a colour resource id resolved
     * through ContextCompat. For "Sign in" inside "Please Sign in", start is 7 and end is 14. The
     * substring must occur in the full string, because an absent one gives start -1, which setSpan
     * rejects.
     */
    public static Spannable createSpannnableStringForGivenColorAndString(String subStringForColor, String completeString, int color, Context context) {

        // For first substring in given complete string.
        int startPosition = completeString.indexOf(subStringForColor);
        int endPosition = startPosition + subStringForColor.length();
        Spannable spanText = new SpannableString(completeString);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * Same snackbar as the other overload, but attached to the given anchor view, whose window
     * token is also used to hide the keyboard. The context must still be an Activity.
     */
    public static void displayErrorMessage(Context context, View anchorView, String errorMsg, boolean useDefaultActionColor) {
        if (((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
        }
        final Snackbar snackbar = Snackbar.make(anchorView, errorMsg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor("#595959"));
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        if (!useDefaultActionColor) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
        }
    }

    /**
     * Maps each listed Truecaller error type to a fixed message and falls back to a generic retry
     * message for any other type. The message is shown as a long toast.
     */
    public static void displayTruCallerErrorMessage(Context context, TrueError error) {
        int error_code = error.getErrorType();

        String errorMsg = "";

        switch (error_code) {
            case 2:
                errorMsg = "Please allow Truecaller to share the credentials";
                break;
            case 1:
                errorMsg = "No internet connection. Please try again.";
                break;
            case 3:
                errorMsg = "Authentication error. Please try again.";
                break;
            case 10:
                errorMsg = "Please create your truecaller account first by going to truecaller app";
                break;
            default:
                errorMsg = "Error. Please try again.";
                break;
        }

        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Scales by the screen's physical horizontal dpi, not by the display density bucket. With xdpi
     * 320, 10 dp gives 10 * 2 = 20 px, rounded to the nearest integer.
     */
    public static int getPixelFromDp(Context context, int dpSize) {
        float cx = context.getResources().getDisplayMetrics().xdpi;
        return Math.round(dpSize * (cx / 160));
    }

}
