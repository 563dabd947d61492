/*
 * Turns a bus or train API call name into a network call. Each public static method picks a server
 * key for CommonUtils3.getBaseUrl and a path segment from the fixed strings in this class, then
 * configures a RestCallBuilder and starts the call through
 * ApplicationRestCallHandler.initNetWorkCallTask with the caller's request tag. Every sender
 * merges AppUtils.getUserTypeParams into the request's own parameter map before building, so the
 * passed Request is changed as a side effect. The methods return void, so the caller learns the
 * outcome through the CallbackObject and RequestCodes value handed to the builder. The class has
 * no fields; every method works only on its arguments and constants.
 */
package com.zalritro.mini.appcommon.services;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.ApplicationRestCallHandler.RestCallBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.util.AppUtils;
import com.zalritro.mini.appcommon.util.CommonUtils3;

public class YatraService {

    /**
     * Tenant name for bus calls. The same text is written literally inside the bus path constants
     * below, so changing it here leaves those paths unchanged.
     */
    public static String getBusTenant() {
        return "busandroidb2c";
    }

    /**
     * Path used by sendRequestToServer for its default bus branch; it reaches the handler without
     * tenant placeholder replacement.
     */
    private static String getTenantPath(Context contex) {
        return "bus2/mbusandroid/businfo/busandroidb2c/";
    }

    /**
     * Station info path. The first sendRequestToTrainServer uses it as its fallback and
     * senRequestToTrainServerForTrainRoute as its only path, and both run it through
     * replaceTenantPlaceholders.
     */
    private static String getStationPath() {
        return "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/";
    }

    /**
     * Used as-is, without placeholder replacement, by getCitiesForBusAutosuggest.
     */
    private static String getCityAutosuggestPathBus() {
        return "bus2/mbusandroid/";
    }

    /**
     * Used as-is, without placeholder replacement, by getCitiesForTrainAutosuggest.
     */
    private static String getCityAutosuggestPathTrain() {
        return "train2/mtrainandroid/TrainAutoSuggest/b2c/autosuggest/";
    }

    /**
     * Same string as getSaveGSTDetailPathBus. sendRequestToServer uses it for seat selection,
     * review, confirmation, partial validation and guest sign-in.
     */
    private static String getSaveSeatPath(Context contex) {
        return "bus2/mbusandroid/bustransaction/busandroidb2c/";
    }

    /**
     * Picks the service prefix for sendRequestToServerPax by exact, case-sensitive match.
     * trainSavePaxData.htm or validateUserId.htm give the train prefix; any other value, null
     * included, gives the bus prefix, because a literal's equals returns false for null.
     */
    private static String getSavePaxPathNew(String apiMethod) {

        if ("trainSavePaxData.htm".equals(apiMethod) || "validateUserId.htm".equals(apiMethod)) {
            return "train/mtrainandroid/";
        } else {
            return "bus/mbusandroid/";
        }
    }

    /**
     * Promo code path, chosen by sendRequestToServer for validate.htm together with the
     * trainTransaction server key.
     */
    private static String getTrainPromoPath(Context contex) {
        return "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/promocode/";
    }

    /**
     * Chosen by the first sendRequestToTrainServer for any apiMethod containing itinerary.
     */
    private static String getReviewItineraryPath() {
        return "train2/mtrainandroid/TrainsTransaction/b2c/trainstransaction/";
    }

    /**
     * Fixed path for sendRequestToServerGSTTrain; the same string is the appConfirmation.htm path
     * in the first sendRequestToTrainServer.
     */
    private static String getSaveGSTDetailPathTrain(Context contex) {
        return "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/";
    }

    /**
     * Fixed path for sendRequestToServerGSTBus, identical to getSaveSeatPath.
     */
    private static String getSaveGSTDetailPathBus(Context contex) {
        return "bus2/mbusandroid/bustransaction/busandroidb2c/";
    }

    /**
     * Train counterpart of getBusTenant; the same text also appears literally in several train
     * path constants.
     */
    public static String getTrainTenant() {
        return "trainandroidb2c";
    }

    /**
     * Sends a train call whose path is derived from apiMethod rather than passed in. apiMethod
     * must be non-null: the literal comparisons tolerate null, but apiMethod.equals further down
     * would throw a NullPointerException.
     */
    public static void sendRequestToTrainServer(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                String requestTag) {
        // Server key: getPnrStatus in any case gives trainNoPort and everything else gives train,
        // unless the next check overrides it.
        String url = "getPnrStatus".equalsIgnoreCase(apiMethod) ? "trainNoPort" : "train";
        // Runs after the PNR check and overrides it. For example, appConfirmation.htm gives the
        // key trainTransaction and the path TrainsTransaction/trainandroidb2c/.
        if ("passenger-details.htm".equalsIgnoreCase(apiMethod) || "appConfirmation.htm".equalsIgnoreCase(apiMethod)) {
            url = "trainTransaction";
        }

        // Map.putAll replaces any same-named keys the caller already set, and the merge happens
        // before the builder receives the map.
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        // The response class is passed by getCanonicalName, so it must be a class that has one;
        // for an anonymous or local class that name is null.
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        // Same loading rule in every sender: the lb_loading string from the activity's resources
        // when isLoading is true, otherwise an explicit null message.
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }

        String path;
        // Path checks are exact and case-sensitive, unlike the case-insensitive server key checks
        // above. Only the exact spellings appConfirmation.htm and passenger-details.htm get these
        // transaction paths; any other casing falls through to the itinerary or station branches
        // while still using the trainTransaction key.
        if (apiMethod.equals("appConfirmation.htm")) {
            path = "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/";
        } else if (apiMethod.equals("passenger-details.htm")) {
            path = "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/trainstransaction/";
        } else if (apiMethod.contains("itinerary")) {
            path = getReviewItineraryPath();
        } else {
            path = getStationPath();
        }
        ApplicationRestCallHandler applicationRestCallHandler = builder.build();

        if (path != null) {
            // Tenant placeholders in the chosen path are resolved for this activity before the
            // call starts with the caller's request tag.
            applicationRestCallHandler.initNetWorkCallTask(CommonUtils3.replaceTenantPlaceholders(path, activity), requestTag);
        }
    }

    /**
     * Overload where the caller supplies the path. Here apiMethod only selects the server key and
     * decides whether it is set as the API method.
     */
    public static void sendRequestToTrainServer(Request request, RequestCodes requestCode, FragmentActivity activity, String path, String apiMethod,
                                                Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                String requestTag) {
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));

        // Server key lookup runs top to bottom with case-insensitive matches; the first match
        // wins, so a name listed in two groups takes the earlier one, and unmatched names keep
        // train. A null apiMethod fails every literal check and then throws at the IRCTC_link
        // test.
        String url = "train";
        if ("getPnrStatus".equalsIgnoreCase(apiMethod)) {
            url = "trainNoPort";
        } else if ("bookings".equalsIgnoreCase(apiMethod) ||
                "showCancelSection".equalsIgnoreCase(apiMethod) ||
                "sendCancelRequest".equalsIgnoreCase(apiMethod) ||
                "filedTdr".equalsIgnoreCase(apiMethod) ||
                "tdrsuccess".equalsIgnoreCase(apiMethod) ||
                "bookingDetails".equalsIgnoreCase(apiMethod) ||
                "details".equalsIgnoreCase(apiMethod) ||
                "showClaimRefundSection".equalsIgnoreCase(apiMethod) ||
                "cancellation".equalsIgnoreCase(apiMethod) ||
                "cancel".equalsIgnoreCase(apiMethod) ||
                "smsEmail".equalsIgnoreCase(apiMethod) ||
                "claimRefundConfirmation".equalsIgnoreCase(apiMethod) ||
                "getRefund".equalsIgnoreCase(apiMethod) ||
                "smsEmailResponsive".equalsIgnoreCase(apiMethod)) {
            url = "myBooking";
        } else if ("getEcash.htm".equalsIgnoreCase(apiMethod) || "validateMcashPromocode.htm".equalsIgnoreCase(apiMethod) || "submitFeedback.htm".equalsIgnoreCase(apiMethod)) {
            url = "server_e_cash";
        } else if (apiMethod.equalsIgnoreCase("IRCTC_link")) {
            url = "IRCTC_link";
        } else if (apiMethod.equalsIgnoreCase("homePageDetails.htm")) {
            url = "server_hotel_offer";
        } else if ("json".equalsIgnoreCase(apiMethod) || "smsEmail".equalsIgnoreCase(apiMethod)) {
            url = "server_hotel_booking_detail";
        } else if ("getOtp".equalsIgnoreCase(apiMethod)) {
            url = "server_irctc_password_reset";
        }

        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setCallbackObject(callbackObject).setIsInternational(false)
                .setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestParams(request.getRequestParams()).setRequestType(
                        request.getRequestMethod()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));

        } else {
            builder.setLoadingMessage(null);
        }
        // Every name except IRCTC_link, in any case, is set as the API method.
        if (!apiMethod.equalsIgnoreCase("IRCTC_link")) {
            builder.setApiMethod(apiMethod);
        }
        ApplicationRestCallHandler applicationRestCallHandler = builder.build();

        // The path comes from the caller and may be null; in that case the handler is built but no
        // network call is started.
        if (path != null) {
            applicationRestCallHandler.initNetWorkCallTask(CommonUtils3.replaceTenantPlaceholders(path, activity), requestTag);
        }


    }

    /**
     * Same server key mapping, API method rule and null-path handling as the path-taking
     * sendRequestToTrainServer. The two bodies match line for line but are separate, so editing
     * one mapping leaves the other unchanged.
     */
    public static void sendRequestToValidateIRCTCId(Request request, RequestCodes requestCode, FragmentActivity activity, String path, String apiMethod,
                                                    Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                    String requestTag) {
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));

        String url = "train";

        if ("getPnrStatus".equalsIgnoreCase(apiMethod)) {
            url = "trainNoPort";
        } else if ("bookings".equalsIgnoreCase(apiMethod) ||
                "showCancelSection".equalsIgnoreCase(apiMethod) ||
                "sendCancelRequest".equalsIgnoreCase(apiMethod) ||
                "filedTdr".equalsIgnoreCase(apiMethod) ||
                "tdrsuccess".equalsIgnoreCase(apiMethod) ||
                "bookingDetails".equalsIgnoreCase(apiMethod) ||
                "details".equalsIgnoreCase(apiMethod) ||
                "showClaimRefundSection".equalsIgnoreCase(apiMethod) ||
                "cancellation".equalsIgnoreCase(apiMethod) ||
                "cancel".equalsIgnoreCase(apiMethod) ||
                "smsEmail".equalsIgnoreCase(apiMethod) ||
                "claimRefundConfirmation".equalsIgnoreCase(apiMethod) ||
                "getRefund".equalsIgnoreCase(apiMethod) ||
                "smsEmailResponsive".equalsIgnoreCase(apiMethod)) {
            url = "myBooking";
        } else if ("getEcash.htm".equalsIgnoreCase(apiMethod) || "validateMcashPromocode.htm".equalsIgnoreCase(apiMethod) || "submitFeedback.htm".equalsIgnoreCase(apiMethod)) {
            url = "server_e_cash";
        } else if (apiMethod.equalsIgnoreCase("IRCTC_link")) {
            url = "IRCTC_link";
        } else if (apiMethod.equalsIgnoreCase("homePageDetails.htm")) {
            url = "server_hotel_offer";
        } else if ("json".equalsIgnoreCase(apiMethod) || "smsEmail".equalsIgnoreCase(apiMethod)) {
            url = "server_hotel_booking_detail";
        } else if ("getOtp".equalsIgnoreCase(apiMethod)) {
            url = "server_irctc_password_reset";
        }

        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setCallbackObject(callbackObject).setIsInternational(false)
                .setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestParams(request.getRequestParams()).setRequestType(
                        request.getRequestMethod()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));

        } else {
            builder.setLoadingMessage(null);
        }
        // As in the overload above, IRCTC_link is the only name not set as the API method.
        if (!apiMethod.equalsIgnoreCase("IRCTC_link")) {
            builder.setApiMethod(apiMethod);
        }
        ApplicationRestCallHandler applicationRestCallHandler = builder.build();

        if (path != null) {
            applicationRestCallHandler.initNetWorkCallTask(CommonUtils3.replaceTenantPlaceholders(path, activity), requestTag);
        }


    }


    /**
     * Dispatcher for bus and shared services: one exact, case-sensitive match on apiMethod picks
     * both the server key and the path. Unlike the train senders, the path reaches the handler
     * as-is, with no tenant placeholder replacement. apiMethod must be non-null because
     * apiMethod.equals is the first test.
     */
    public static void sendRequestToServer(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                           Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading, String
                                                   requestTag) {
        String url;
        String tenantPath;

        // Bus transaction calls. For example, getReview.htm gives the key bustransaction and the
        // path bus2/mbusandroid/bustransaction/busandroidb2c/; appConfirmation.htm also lands
        // here, while the same name given to sendRequestToTrainServer goes to trainTransaction.
        if (apiMethod.equals("saveSeatSelection.htm") || apiMethod.equals("getReview.htm") || apiMethod.equals("appConfirmation.htm") || apiMethod.equals
                ("partialValidate.htm") || apiMethod.equals("busGuestSignIn.htm")) {
            url = "bustransaction";
            tenantPath = getSaveSeatPath(activity);
        } else if (apiMethod.equals("validate.htm")) {
            url = "trainTransaction";
            tenantPath = getTrainPromoPath(activity);
        } else if (apiMethod.equals("getAllPax.htm") || apiMethod.equals("addPax.htm") || apiMethod.equals("deletePax.htm")) {
            url = "server_pax";
            tenantPath = "common/mcommonandroid/";
        } else if (apiMethod.equals("getYatraLiteConfiguration")) {
            url = "serverAppBundle";
            tenantPath = "sirius/";
        } else {
            url = "bus";
            tenantPath = getTenantPath(activity);
        }

        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        // Every branch above assigns tenantPath, so a call is always started here.
        builder.build().initNetWorkCallTask(tenantPath, requestTag);
    }

    /**
     * Always targets the train server key and the station path with placeholders resolved,
     * whatever apiMethod is; only the API method and parameters vary between calls.
     */
    public static void senRequestToTrainServerForTrainRoute(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                            Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean
                                                                    isLoading, String requestTag) {

        String url = "train";
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        builder.build().initNetWorkCallTask(CommonUtils3.replaceTenantPlaceholders(getStationPath(), activity), requestTag);
    }

    /**
     * Train city autosuggest: fixed server key serverMobileController and the fixed autosuggest
     * path, used without placeholder replacement.
     */
    public static void getCitiesForTrainAutosuggest(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                    Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                    String requestTag) {

        String url = "serverMobileController";
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        ApplicationRestCallHandler applicationRestCallHandler = builder.build();
        applicationRestCallHandler.initNetWorkCallTask(getCityAutosuggestPathTrain(), requestTag);
    }

    /**
     * Bus counterpart of getCitiesForTrainAutosuggest with the same server key; only the path
     * differs.
     */
    public static void getCitiesForBusAutosuggest(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                  Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                  boolean isExternalApp, String requestTag) {
        String url = "serverMobileController";
        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        ApplicationRestCallHandler applicationRestCallHandler = builder.build();
        applicationRestCallHandler.initNetWorkCallTask(getCityAutosuggestPathBus(), requestTag);
    }

    /**
     * Passenger save call: the server key is always serverMobileController, and apiMethod chooses
     * only the path prefix through getSavePaxPathNew.
     */
    public static void sendRequestToServerPax(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                              Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                              String requestTag) {
        // This local holds the path prefix, not a server key. For example, validateUserId.htm
        // gives train/mtrainandroid/ and addPax.htm gives bus/mbusandroid/.
        String url = getSavePaxPathNew(apiMethod);

        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl("serverMobileController", activity)).setRequestCode(requestCode).setRequestParams(request
                .getRequestParams()).setRequestType(request.getRequestMethod()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        // The prefix is passed without tenant placeholder replacement.
        builder.build().initNetWorkCallTask(url, requestTag);
    }

    /**
     * GST detail save for bus: the path is the same as the seat selection path in
     * sendRequestToServer, but the server key here is serverMobileController rather than
     * bustransaction.
     */
    public static void sendRequestToServerGSTBus(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                 Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                 String requestTag) {
        String url = "serverMobileController";

        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request.getRequestMethod())
                .setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        // Passed as-is, without tenant placeholder replacement.
        builder.build().initNetWorkCallTask(getSaveGSTDetailPathBus(activity), requestTag);
    }

    /**
     * Train GST counterpart: the train transaction prefix paired with serverMobileController
     * instead of the trainTransaction key.
     */
    public static void sendRequestToServerGSTTrain(Request request, RequestCodes requestCode, FragmentActivity activity, String apiMethod,
                                                   Class<? extends ResponseContainer> responseContainer, CallbackObject callbackObject, boolean isLoading,
                                                   String requestTag) {
        String url = "serverMobileController";

        request.getRequestParams().putAll(AppUtils.getUserTypeParams(activity, false));
        RestCallBuilder builder = new RestCallBuilder().setActivity(activity).setApiMethod(apiMethod).setCallbackObject(callbackObject).setIsInternational
                (false).setUrl(CommonUtils3.getBaseUrl(url, activity)).setRequestCode(requestCode).setRequestType(request
                .getRequestMethod()).setRequestParams(request.getRequestParams()).setResponseContainer(responseContainer.getCanonicalName());
        if (isLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        // Passed as-is, without tenant placeholder replacement.
        builder.build().initNetWorkCallTask(getSaveGSTDetailPathTrain(activity), requestTag);
    }
}
