/*
 * Builds REST calls for flight features on top of RestCallBuilder. Each method sets the activity,
 * callback, request code, API method, response container class name, request params and, in some
 * methods, a loading message, then starts the call with initNetWorkCallTask. The call path is
 * usually "flight/" plus the tenant from getFlightTenant. Most methods first merge user-type
 * params from AppCommonUtils.buildUserTypeParams into request.getRequestParams(). The
 * international flag, and through it the tenant and the path, are read from the activity's state
 * each time a call is made.
 */
package com.zalritro.flights.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FareRulesResponseContainer;
import com.zalritro.appcommons.domains.ProcessRefundResponseContainer;
import com.zalritro.appcommons.services.ApplicationRestCallHandler.RestCallBuilder;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.FlightSeatResponseContainer;
import com.zalritro.flights.domains.GuestLoginContainers;
import com.zalritro.flights.domains.IntDomFareRulesResponseContainer;
import com.zalritro.flights.domains.SaveFightReviewDetailsResponseContainer;
import com.zalritro.flights.domains.SearchNearByAirportResponse;
import com.zalritro.flights.domains.TodaysOfferResponseContainer;
import com.zalritro.flights.domains.international.InternationalBrandedFareResponseContainer;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponseContainer;
import com.zalritro.flights.models.PersuasionResponseContainer;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponseContainer;

public class FlightService extends YatraService {
    /**
     * This is the only method here that returns the Task, so the caller can keep a handle on the
     * running fare-calendar call. The direct argument is passed through to initNetWorkCallTask
     * unchanged, as in every method here.
     */
    public static Task fetchFareCalendarService(Request request, String append, RequestCodes requestCode,
                                                FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getFares.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setResponseContainer(FareCalendarResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());

        // Set after the chain rather than inside it, with the same effect: this call carries no
        // loading text.
        builder.setLoadingMessage(null);

        // For example, an international non-SME user gets the path "flight/mintandroid/".
        return builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Fetches fare rules through getFareRules3.htm into IntDomFareRulesResponseContainer, always
     * with the "Please wait..." text. It differs from
     * getInternationalBaggageAndCancellationChargesInfo, which uses getFareRules2.htm, a different
     * container and no user-type params.
     */
    public static void fightFareRuleService(Request request, RequestCodes requestCode,
                                            FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getFareRules3.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setLoadingMessage("Please wait...")
                .setResponseContainer(IntDomFareRulesResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Sends the booking request to book4.htm and maps the reply into
     * ConfirmedTicketResponseContainer, with no loading text.
     */
    public static void flightBookingService(Request request, RequestCodes requestCode,
                                            FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("book4.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(ConfirmedTicketResponseContainer.class.getCanonicalName());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Posts to a path below the tenant, "refund/process-refund.htm", so the full path becomes
     * "flight/<tenant>refund/process-refund.htm".
     */
    public static void flightProcessRefundService(Request request, RequestCodes requestCode,
                                                  FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("refund/process-refund.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setLoadingMessage(null)
                .setResponseContainer(ProcessRefundResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Re-prices the selected flights through v8/getFlightPrice.htm. requiredLoading picks between
     * no loading text and "Updating Price".
     */
    public static void getFlightPrice(Request request, RequestCodes requestCode,
                                      FragmentActivity activity, CallbackObject callbackObject, boolean requiredLoading, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("v8/getFlightPrice.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setResponseContainer(FlightReviewResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());

        if (!requiredLoading) {
            builder.setLoadingMessage(null);
        } else {
            builder.setLoadingMessage("Updating Price");
        }
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Same endpoint, container and params as getFlightPrice. Only the text shown when
     * requiredLoading is true differs.
     */
    public static void getFlightPriceBackGround(Request request, RequestCodes requestCode,
                                                FragmentActivity activity, CallbackObject callbackObject, boolean requiredLoading, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("v8/getFlightPrice.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setResponseContainer(FlightReviewResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());

        if (!requiredLoading) {
            builder.setLoadingMessage(null);
        } else {
            builder.setLoadingMessage("Preparing your itinerary");
        }

        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Unlike the price calls, this one adds no user-type params, so only what the caller put into
     * the request is sent. Its API method has no ".htm" suffix.
     */
    public static void getFlightSeatMap(Request request, RequestCodes requestCode,
                                        FragmentActivity activity, CallbackObject callbackObject, boolean requiredLoading, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("get-seat-map")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setResponseContainer(FlightSeatResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());

        if (!requiredLoading) {
            builder.setLoadingMessage(null);
        } else {
            builder.setLoadingMessage("Updating Seat");
        }

        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Picks one of four base tenants from the international flag and the SME flag. Every result
     * ends with "/" and is placed right after "flight/" in the call paths. For example, a domestic
     * non-SME user gets "mdomandroid/", while a domestic SME official gets "domandroid/" and then
     * "smeodomandroid/".
     */
    public static String getFlightTenant(FragmentActivity activity) {
        String flightTenant = "";
        if (CommonUtils.isFlightInternational(activity)) {
            if (SharedPreferenceForLogin.isSmeUser(activity)) {
                flightTenant = "intandroid/";
            } else {
                flightTenant = "mintandroid/";
            }
        } else {
            if (SharedPreferenceForLogin.isSmeUser(activity)) {
                flightTenant = "domandroid/";
            } else {
                flightTenant = "mdomandroid/";
            }
        }
        // The prefix is added only to the two SME base values ("intandroid/" and "domandroid/"),
        // so non-SME tenants always keep their "m" forms. SMEController decides between "smeo" and
        // "smep".
        if (SharedPreferenceForLogin.isSmeUser(activity)) {
            if (SMEController.getInstance().isSmeOfficial()) {
                flightTenant = "smeo" + flightTenant;
            } else {
                flightTenant = "smep" + flightTenant;
            }
        }
        return flightTenant;
    }

    /**
     * requiredLoading picks between no loading text and "Please wait...". The reply is mapped into
     * FareRulesResponseContainer.
     */
    public static void getInternationalBaggageAndCancellationChargesInfo(Request request,
                                                                         RequestCodes requestCode, FragmentActivity activity,
                                                                         CallbackObject callbackObject, boolean requiredLoading, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getFareRules2.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setResponseContainer(FareRulesResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());

        if (!requiredLoading) {
            builder.setLoadingMessage(null);
        } else {
            builder.setLoadingMessage("Please wait...");
        }
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Always shows a loading text while branded fares load, and adds no user-type params.
     */
    public static void getInternationalBrandedFare(Request request, RequestCodes requestCode,
                                                   FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getBrandedFares")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage("Fetching best fares for you...").setRequestCode(requestCode)
                .setResponseContainer(InternationalBrandedFareResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    public static String getNimbleSearchUrl(FragmentActivity activity) {
        String baseUrl = NetworkUtils.getBaseUrl() + "flight/" + getFlightTenant(activity) + "getFlights2";
        baseUrl = baseUrl.replace("http:", "ws:");
        return baseUrl;
    }

    /**
     * Fetches persuasion data into PersuasionResponseContainer, after adding user-type params,
     * with no loading text.
     */
    public static void getPersuasionData(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject callbackObject, String direct) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getPersuasionData.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(CommonUtils.isFlightInternational(activity)).setRequestCode(requestCode)
                .setLoadingMessage(null).setResponseContainer(PersuasionResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Loads the day's deals from getTodayDeals.htm with only the caller's params and no loading
     * text.
     */
    public static void getTodaysPromoList(Request request, RequestCodes requestCode,
                                          FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getTodayDeals.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null).setRequestCode(requestCode)
                .setResponseContainer(TodaysOfferResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Sends a free-text search to getNLP.htm, with user-type params added and no loading text.
     */
    public static void makeNlpTextSearch(Request request, RequestCodes requestCode,
                                         FragmentActivity activity, CallbackObject callbackObject, String direct) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        RestCallBuilder builder;

        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getNLP.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setLoadingMessage(null)
                .setResponseContainer(ProcessRefundResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);

    }

    /**
     * The API method is null because the whole relative path comes from
     * getFlightReviewPaxServiceURL instead of "flight/" plus the tenant. The reply is mapped into
     * the base ResponseContainer class.
     */
    public static void makeTrackTravelPageServiceCall(Request request, RequestCodes requestCode,
                                                      FragmentActivity activity, CallbackObject callbackObject, String direct) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        RestCallBuilder builder;

        builder = new RestCallBuilder().setActivity(activity).setApiMethod(null)
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setLoadingMessage(null)
                .setResponseContainer(ResponseContainer.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        builder.build().initNetWorkCallTask(getFlightReviewPaxServiceURL(activity), direct);

    }

    /**
     * Saves the review-page details through saveFlightReviewDetailsV2.htm into
     * SaveFightReviewDetailsResponseContainer.
     */
    public static void saveReviewDetailsService(Request request, RequestCodes requestCode,
                                                FragmentActivity activity, CallbackObject callbackObject, String direct) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        RestCallBuilder builder;

        builder = new RestCallBuilder().setActivity(activity).setApiMethod("saveFlightReviewDetailsV2.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SaveFightReviewDetailsResponseContainer.class.getCanonicalName());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);

    }

    /**
     * Asks airportAutoSuggest.htm for airports near a location and maps the reply into
     * SearchNearByAirportResponse.
     */
    public static void searchAirportNearByLocationService(Request request, RequestCodes requestCode,
                                                          FragmentActivity activity, CallbackObject callbackObject, String direct) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        RestCallBuilder builder;

        builder = new RestCallBuilder().setActivity(activity).setApiMethod("airportAutoSuggest.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SearchNearByAirportResponse.class.getCanonicalName());
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * The isInternational argument only picks the response container class. The builder's
     * international flag and the tenant still come from
     * CommonUtils.isFlightInternational(activity).
     */
    public static void searchFlights(Request request, boolean isInternational, RequestCodes requestCode,
                                     FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getFlightsFromPresto.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams());

        if (isInternational) {
            builder.setResponseContainer(InternationalFlightsSearchResponseContainer.class.getCanonicalName());
        } else {
            builder.setResponseContainer(FlightSearchResponseContainer.class.getCanonicalName());
        }
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Uses the same container choice as searchFlights, but with the getPriceSearchResponse.htm
     * endpoint. Like searchFlights, it adds no user-type params.
     */
    public static void searchRecommendedFlights(Request request, boolean isInternational,
                                                RequestCodes requestCode, FragmentActivity activity, CallbackObject callbackObject, String direct) {
        RestCallBuilder builder;
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("getPriceSearchResponse.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(CommonUtils.isFlightInternational(activity)).setLoadingMessage(null)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams());
        if (isInternational) {
            builder.setResponseContainer(InternationalFlightsSearchResponseContainer.class.getCanonicalName());
        } else {
            builder.setResponseContainer(FlightSearchResponseContainer.class.getCanonicalName());
        }
        builder.build().initNetWorkCallTask("flight/" + getFlightTenant(activity), direct);
    }

    /**
     * Marks a booking for a guest user and maps the reply into GuestLoginContainers, with no
     * loading text.
     */
    public static void updateForGuestBookings(Request request, RequestCodes requestCode,
                                              FragmentActivity activity, CallbackObject callbackObject, boolean requiredLoading, String direct) {
        RestCallBuilder builder;
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(activity, false));
        builder = new RestCallBuilder().setActivity(activity).setApiMethod("updateForGuestBooking.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(activity))
                .setRequestCode(requestCode).setLoadingMessage(null).setResponseContainer(GuestLoginContainers.class.getCanonicalName())
                .setRequestParams(request.getRequestParams());
        // This is the only call here sent to a fixed common path, so it does not depend on the
        // tenant or the international flag.
        builder.build().initNetWorkCallTask("common/mcommonandroid/", direct);
    }

    private static String getFlightReviewPaxServiceURL(FragmentActivity activity) {
        // replaceAll takes a regular expression, but "tenant/" holds no special characters, so
        // both occurrences are replaced literally by the tenant. For example, a domestic non-SME
        // user gets
        // "flight2/mdomandroid/async/air-pay-book-service/mdomandroid/review/track-traveller-page.htm?".
        String resp = "flight2/tenant/async/air-pay-book-service/tenant/review/track-traveller-page.htm?".replaceAll("tenant/", getFlightTenant(activity));
        return resp;
    }
}
