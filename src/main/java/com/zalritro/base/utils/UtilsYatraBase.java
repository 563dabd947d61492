/*
 * Static Android helpers for the app shell: checking Google Play services, routing to login or the
 * cab flow, building feedback and share intents, logging a user out, and parsing HTML. callCars
 * chains several of them: a connectivity check, then the Play services check, then the guest test
 * that picks login or cab home, with onNoPlayServicesFound as the fallback.
 * shareFeedbackOnYatraApp builds a device-info footer and hands it to shareFeedbackViaEmail, while
 * shareYatraApp builds share text through getTextFromGTM. State is shared through static fields
 * (AppCommonsConstants2.VERSION_CODE, CabConstants.CAR_LOGIN) and stored preferences, which
 * logoutUser rewrites.
 */
package com.zalritro.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.asynctasks.DeleteAllTripsTask;
import com.zalritro.appcommons.asynctasks.DeleteTripDetailsTask;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.YatraApplication;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.presenters.LogoutPresenter;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginEntryPoint;
import app.logging.DebugLog;
import app.prefs.AppPreferences;
import appconfig.ClientInfo;

public class UtilsYatraBase {
    /**
     * Tag keys that shareYatraApp passes to getTextFromGTM; each value must match one switch case
     * there or the lookup returns null.
     */
    public static final String TAG_SHAREAPP_TEXT_GENERIC = "appdrawer_shareapp_text_generic";
    public static final String TAG_SHAREAPP_BODY_MAIL = "appdrawer_shareapp_text_mail";
    public static final String TAG_SHAREAPP_SUBJECT_MAIL = "appdrawer_shareapp_subject_mail";
    public static final String TAG_SHAREAPP_TEXT_FACEBOOK = "appdrawer_shareapp_text_facebook";

    /**
     * Returns true only when the status is SUCCESS; on any other status it shows Google's
     * resolution dialog if the error is user-resolvable and returns false in both cases, with the
     * dialog's outcome coming back to the activity under request code 2404.
     */
    public boolean askAndHandleGooglePlayServicesAvailablity(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Runs the same SUCCESS test but shows no UI, so callers such as callCars decide what to
     * display.
     */
    public static boolean checkPlayServices(Context context) {
        int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return available == ConnectionResult.SUCCESS;
    }

    /**
     * This and the other hasX checks return true unconditionally, so any code guarded by them
     * always takes its newer-API branch.
     */
    public static boolean hasHoneycomb() {
        return true;
    }

    public static boolean hasHoneycombMR1() {
        return true;
    }

    public static boolean hasFroyo() {
        return true;
    }

    public static boolean hasGingerbread() {
        return true;
    }

    public static boolean hasJellyBean() {
        return true;
    }

    public static boolean hasKitKat() {
        return true;
    }

    /**
     * Each showLogin overload passes the same "Home Page" argument to LoginNavigator.getInstance;
     * the Activity form forwards the caller's request code unchanged.
     */
    public static void showLogin(Activity activity, int requestCode) {
        LoginNavigator.getInstance("Home Page").startYatraLoginForResult(activity, requestCode);
    }

    /**
     * The fragment form goes through startCheckBookingLogin with its flag set to false, unlike
     * showFastLogin, which uses startYatraLoginFromFragment with true.
     */
    public static void showLogin(Fragment fragment, int requestCode) {
        LoginNavigator.getInstance("Home Page").startCheckBookingLogin(fragment, requestCode, false);
    }

    public static void showLogin(Activity activity, LoginEntryPoint loginEntryPoint) {
        // The entry point's id is used as the request code, so the activity's result can be
        // matched back to that entry point.
        LoginNavigator.getInstance("Home Page").startYatraLoginForResult(activity, loginEntryPoint.getId());
    }

    /**
     * Order matters: no network shows an error and returns before Play services or login are
     * checked; data is only forwarded on the signed-in path and is dropped when a guest is sent to
     * login.
     */
    public static void callCars(@NonNull Activity activity, @Nullable Bundle data) {

        if (!CommonUtils.hasInternetConnection(activity)) {
            CommonUtils.displayErrorMessage(activity, "Please check your internet connection.", false);
            return;
        }

        if (checkPlayServices(activity)) {
            // The guest test reads the application context rather than the activity.
            if (SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {


                // The static flag is set before the login screen starts, so any code reading
                // CabConstants.CAR_LOGIN after login sees that this path ran; the signed-in branch
                // resets it to false.
                CabConstants.CAR_LOGIN = true;
                LoginNavigator.getInstance("Home Page")
                        .startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN, activity);


            } else {
                CabConstants.CAR_LOGIN = false;
                CabNavigationControllerJava.initiateCabHomeActivity(activity, data);
            }
        } else {
            onNoPlayServicesFound(activity);
        }
    }

    public static void showFastLogin(Fragment fragment, int requestCode) {
        LoginNavigator.getInstance("Home Page").startYatraLoginFromFragment(fragment, requestCode, true);
    }

    /**
     * Builds a one-button dialog; the context must be able to host a dialog, which the Activity
     * passed by callCars can.
     */
    public static void onNoPlayServicesFound(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Play Services not found");
        builder.setMessage("Please Install Google Play Services");
        builder.setPositiveButton("Get Play Services",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market: URI needs an installed store app; when no activity
                            // handles it, ActivityNotFoundException sends control to the web URL
                            // below.
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.gms&hl=en")));// Get
                            // play
                            // services
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));// browser
                            // link
                        }
                    }
                });
        builder.show();
    }

    /**
     * Any failure in the try block leaves deviceInfo empty, so the feedback mail still opens, just
     * with an empty body.
     */
    public static void shareFeedbackOnYatraApp(Context context) {
        String versionNumber;
        String deviceInfo = "";
        try {
            // TextUtils.isEmpty covers both null and "", so either one triggers loadAppVersion.
            if (AppCommonsConstants2.VERSION_CODE != null && !TextUtils.isEmpty(AppCommonsConstants2.VERSION_CODE))
                versionNumber = AppCommonsConstants2.VERSION_CODE;
            else {
                YatraApplication.loadAppVersion();
                // The version is reread from the same static field, so it only changes if
                // loadAppVersion set that field.
                versionNumber = AppCommonsConstants2.VERSION_CODE;
            }
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            String osVersion = android.os.Build.VERSION.RELEASE;
            // The footer is two blank lines, a dashed separator, the build and Android version
            // lines, then the manufacturer passed through capitaliseFirstLetter, " - " and the
            // model.
            deviceInfo = "\n\n" + "-----------------------" + "\n" + "Build Number = " + versionNumber
                    + "\n" + "Android Version = " + osVersion + "\n"
                    + TextFormatter.capitaliseFirstLetter(manufacturer)
                    + " - " + model;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        } catch (Exception e1) {
            DebugLog.error(e1.getMessage());
        }
        // The fixed recipient and subject "FeedBack" are applied inside shareFeedbackViaEmail.
        shareFeedbackViaEmail(context, "apps@travelapp.example", "FeedBack", deviceInfo);
    }

    /**
     * The message/rfc822 type limits the chooser to mail-capable apps; EXTRA_EMAIL must be a
     * String array, hence the one-element array.
     */
    public static void shareFeedbackViaEmail(Context context, String emailIdTo, String subject, String text) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("message/rfc822");
        shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                emailIdTo
        });
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // Wrapping in a chooser lets the user pick a mail app; if nothing can handle it, the
            // exception is only logged and no screen opens.
            context.startActivity(Intent.createChooser(shareIntent,
                    "Send mail"));
        } catch (android.content.ActivityNotFoundException ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Builds one package-targeted ACTION_SEND per app that accepts text/plain, with text chosen by
     * package name, and shows them together in a single chooser.
     */
    public static void shareYatraApp(Context context) {
        String versionNumber;
        String deviceInfo = "";
        try {
            if (AppCommonsConstants2.VERSION_CODE != null && !TextUtils.isEmpty(AppCommonsConstants2.VERSION_CODE))
                versionNumber = AppCommonsConstants2.VERSION_CODE;
            else {
                YatraApplication.loadAppVersion();
                versionNumber = AppCommonsConstants2.VERSION_CODE;
            }
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            String osVersion = android.os.Build.VERSION.RELEASE;
            deviceInfo = "\n\n" + "-----------------------" + "\n" + "Build Number = " + versionNumber
                    + "\n" + "Android Version = " + osVersion + "\n"
                    + TextFormatter.capitaliseFirstLetter(manufacturer)
                    + " - " + model;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        } catch (Exception e1) {
            DebugLog.error(e1.getMessage());
        }
        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Flag 0 asks for every matching activity; the package names from this list are used to
        // pin each custom intent.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, 0);

        for (ResolveInfo resolveInfo : resInfo) {
            String currentPackageName = resolveInfo.activityInfo.packageName;
            Intent customIntent = new Intent(android.content.Intent.ACTION_SEND);
            customIntent.setType("text/plain");
            // Only the exact Facebook package gets the link text.
            if (TextUtils.equals(currentPackageName, "com.facebook.katana")) {
                customIntent.putExtra(Intent.EXTRA_TEXT, getTextFromGTM(context, UtilsYatraBase.TAG_SHAREAPP_TEXT_FACEBOOK));
            } else if (currentPackageName.contains("gm") || currentPackageName.contains("mail")) {
                customIntent.putExtra(Intent.EXTRA_TEXT, getTextFromGTM(context, UtilsYatraBase.TAG_SHAREAPP_BODY_MAIL));
                customIntent.putExtra(Intent.EXTRA_SUBJECT, getTextFromGTM(context, UtilsYatraBase.TAG_SHAREAPP_SUBJECT_MAIL));
            } else {
                customIntent.putExtra(Intent.EXTRA_TEXT, getTextFromGTM(context, UtilsYatraBase.TAG_SHAREAPP_TEXT_GENERIC));
            }
            // Pinning the package makes each intent open exactly one app, which is what lets the
            // chooser show one entry per app.
            customIntent.setPackage(currentPackageName);
            targetedShareIntents.add(customIntent);
        }

        // First target opens the chooser, the rest are offered as initial intents
        if (targetedShareIntents.size() > 0) {
            // remove(0) takes the first intent out of the list so it isn't repeated in the extras;
            // with three apps, one becomes the target and two become initial intents. With no
            // matching apps nothing starts.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share via");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Maps each share tag to a string resource, or to a fixed URL for the Facebook tag; an unknown
     * tag returns null, and a null tag throws NullPointerException at the string switch. Every
     * caller here passes one of the four constants.
     */
    private static String getTextFromGTM(Context context, String tag) {
        String textToBeSet = null;
        switch (tag) {
            case TAG_SHAREAPP_TEXT_GENERIC:
                textToBeSet = context.getResources().getString(R.string.app_generic_share_text);
                break;
            case TAG_SHAREAPP_BODY_MAIL:
                textToBeSet = context.getResources().getString(R.string.app_emailbody_text);
                break;
            case TAG_SHAREAPP_SUBJECT_MAIL:
                textToBeSet = context.getResources().getString(R.string.app_emailsubject_text);
                break;
            case TAG_SHAREAPP_TEXT_FACEBOOK:
                textToBeSet = "https://www.travelapp.example/fresco/content-best-deals-mobile";
                break;
        }
        return textToBeSet;
    }

    public static void logoutUser(Context context, ORMDatabaseHelper ormDatabaseHelper) {
        // The token and user id must be read before storeCurrentUser below replaces the user with
        // "guest"; the token is needed for the server logout at the end, and the id scopes
        // DeleteAllTripsTask. This line also needs getCurrentUser to return a non-null user.
        String ssoToken = SharedPreferenceForLogin.getSSOToken(context);
        String userId = SharedPreferenceForLogin.getCurrentUser(context)
                .getUserId();

        AppPreferences.getInstance(context).setIrctcLinkStatus(true);
        AppPreferences.getInstance(context).setIrctcId("");

        // Storing null clears the cached trips list before the database cleanup starts.
        MyBookingSharedPreferenceUtils.storeTripsListResponse(context, null);
        // Both deletions are started with execute() and not awaited, so they may still be running
        // after this method returns; the request codes come from RequestCodes ordinals.
        new DeleteAllTripsTask(null, context, ormDatabaseHelper, RequestCodes.REQUEST_CODES_ELEVEN.ordinal(), userId).execute();
        new DeleteTripDetailsTask(null, context, ormDatabaseHelper, RequestCodes.REQUEST_CODES_TWELVE.ordinal()).execute();

        // A new UserDetails with id "guest" is what isCurrentUserGuest and the request builder's
        // guest check compare against afterwards.
        UserDetails currentUser = new UserDetails();
        currentUser.setUserId("guest");
        SharedPreferenceForLogin.storeCurrentUser(currentUser, context);
        SharedPreferenceUtils.clearFacebookCredentials(context);
        SharedPreferenceForPayment.storeWalletId(context, "", null);
        SharedPreferenceForPayment.storeECashRedeemed(context, 0);
        // The message is shown as soon as the local state is cleared, before the server logout
        // call.
        CommonUtils.displayErrorMessage(context, context.getString(R.string.user_logout_message), true);
        //Call Presenter for logOut
        LogoutPresenter loginPresenter = new LogoutPresenter(context);
        loginPresenter.logout(ssoToken, ClientInfo.get());
    }

    /**
     * Private, so no code outside this class can create an instance.
     */
    private UtilsYatraBase() {
    }

    /**
     * On API 24 and later the flags overload is used, and FROM_HTML_MODE_LEGACY keeps the parsing
     * of the older single-argument call used below that level.
     */
    public static Spanned fromHtml(String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return (Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        else
            return (Html.fromHtml(text));
    }


}
