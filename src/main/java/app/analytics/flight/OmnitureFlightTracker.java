/*
 * Turns flight search, selection and sort events into Adobe Analytics beacons by filling string
 * maps of "adobe.*" keys and attaching them to an OmniturePOJO. The static map builders read the
 * search query, the chosen flight or combination, and values kept earlier by
 * CommonUtils.getFlightInfoForTracking and SharedPreferenceUtils. Page POJOs are made by the two
 * create*SrpPojo factories. The track* entry points pick a builder by action type, attach its map
 * and action name, and dispatch through CommonUtils. Nothing is stored between calls, so each
 * track call rebuilds its POJO and map from its arguments and preferences.
 */
package app.analytics.flight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.OmnitureHelper;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.HashMap;

/**
 * Builds the Omniture (Adobe Analytics) tracking maps for flight flows —
 * SRP load, book-now (review), sort, price-strip and campaign launch — for
 * both domestic and international flights.
 */
public class OmnitureFlightTracker {

    // ------------------------------------------------------------------
    // Map builders — produce the adobe.* key/values for each touchpoint.
    // ------------------------------------------------------------------

    /**
     * Builds the SRP load map used by the international SRP. Captures the
     * search query and result count, plus the platinum enrolment tag.
     */
    public static HashMap<String, String> buildSrpMap(boolean isRoundTrip, FlightSearchQueryObject queryObject,
                                                      Fragment fragment, int hitResultCount, Context context) {
        // Only the departure date is always needed; round-trip output also reads the return date,
        // so queryObject must carry one whenever isRoundTrip is true. Any null queryObject throws
        // here, which the track* callers catch and log.
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.fsearch.flightType", isRoundTrip ? "RoundTrip" : "OneWay");
        map.put("adobe.fsearch.origin", queryObject.getOriginCityCode());
        map.put("adobe.fsearch.destination", queryObject.getDestinationCityCode());
        map.put("adobe.fsearch.depdate", CommonUtils.getDateFormat(queryObject.getDepartDate()));
        map.put("adobe.fsearch.adults", String.valueOf(queryObject.getNoAdults()));
        map.put("adobe.fsearch.infants", String.valueOf(queryObject.getNoInfants()));
        map.put("adobe.fsearch.class", queryObject.getTravelClass());
        map.put("adobe.fsearch.child", String.valueOf(queryObject.getNoChildren()));
        // A zero count is written as the word "zero" rather than "0", so 0 gives "zero" and 12
        // gives "12".
        map.put("adobe.fsearch.dep.resultnumber", hitResultCount != 0 ? String.valueOf(hitResultCount) : "zero");
        if (isRoundTrip) {
            // The return result number reuses the single hitResultCount, so a round-trip search
            // with 30 hits reports 30 for both departure and return.
            map.put("adobe.fsearch.ret.resultnumber", hitResultCount != 0 ? String.valueOf(hitResultCount) : "zero");
            map.put("adobe.fsearch.arrdate", CommonUtils.getDateFormat(queryObject.getReturnDate()));
            map.put("adobe.fsearch.duration", OmnitureHelper.getDuration(
                    queryObject.getDepartDate(), queryObject.getReturnDate()));
            // Days-to-travel is joined with a pipe, departure first, so values of 5 and 12 give
            // "5|12"; one-way keeps only the departure figure with no pipe.
            map.put("adobe.fsearch.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate())
                    + "|" + FlightCommonUtils.getNoOfDaysRemaining(queryObject.getReturnDate()));
        } else {
            map.put("adobe.fsearch.duration", "na");
            map.put("adobe.fsearch.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate()));
        }
        // The fsearch or fsearchnull event is chosen from the same hitResultCount as the result
        // numbers, so a zero count gives both "zero" and the null-search event.
        addSearchResultEvent(isRoundTrip, fragment, map, hitResultCount);
        // The enrolment flag is read from shared preferences for each call, giving either
        // "platinum type:enrolled" or "platinum type:not enrolled".
        String platinumStatus = "platinum type:"
                + (AppCommonsSharedPreference.isUserRegisterForPlantinum(context) ? "enrolled" : "not enrolled");
        map.put("adobe.user.platinumstatus", platinumStatus);
        return map;
    }

    /**
     * Builds an SRP load map with separate departure and return result counts
     * and the saved international search id.
     */
    public static HashMap<String, String> buildIntSrpMap(boolean isRoundTrip, FlightSearchQueryObject queryObject,
                                                         int depResultNumber, int retResultNumber, Context context) {
        // Same search fields as buildSrpMap but with separate departure and return counts, no
        // search-result event and no platinum tag. buildDomSearchResultMap reuses this map and
        // adds the event itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.fsearch.flightType", isRoundTrip ? "RoundTrip" : "OneWay");
        map.put("adobe.fsearch.origin", queryObject.getOriginCityCode());
        map.put("adobe.fsearch.destination", queryObject.getDestinationCityCode());
        map.put("adobe.fsearch.depdate", CommonUtils.getDateFormat(queryObject.getDepartDate()));
        map.put("adobe.fsearch.adults", String.valueOf(queryObject.getNoAdults()));
        map.put("adobe.fsearch.infants", String.valueOf(queryObject.getNoInfants()));
        map.put("adobe.fsearch.class", queryObject.getTravelClass());
        map.put("adobe.fsearch.child", String.valueOf(queryObject.getNoChildren()));
        // The return result number is written only for round trips, so a one-way map has no
        // adobe.fsearch.ret.resultnumber key at all.
        if (isRoundTrip) {
            map.put("adobe.fsearch.arrdate", CommonUtils.getDateFormat(queryObject.getReturnDate()));
            map.put("adobe.fsearch.dep.resultnumber", depResultNumber != 0 ? String.valueOf(depResultNumber) : "zero");
            map.put("adobe.fsearch.ret.resultnumber", retResultNumber != 0 ? String.valueOf(retResultNumber) : "zero");
            map.put("adobe.fsearch.duration", OmnitureHelper.getDuration(
                    queryObject.getDepartDate(), queryObject.getReturnDate()));
            map.put("adobe.fsearch.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate())
                    + "|" + FlightCommonUtils.getNoOfDaysRemaining(queryObject.getReturnDate()));
        } else {
            // One-way uses only depResultNumber; retResultNumber is not read on this path.
            map.put("adobe.fsearch.dep.resultnumber", depResultNumber != 0 ? String.valueOf(depResultNumber) : "zero");
            map.put("adobe.fsearch.duration", "na");
            map.put("adobe.fsearch.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate()));
        }
        // The search id comes from shared preferences, not from queryObject, so it reflects
        // whatever id was last saved there.
        map.put("digitalData.flight.flightInfo.searchId",
                SharedPreferenceUtils.getFlightSearchInternationId(context));
        return map;
    }

    /**
     * Builds the domestic book-now (review) map. Includes flight ids,
     * stops, fares and search ranks.
     */
    public static HashMap<String, String> buildDomReviewMap(boolean isRoundTrip, FlightSearchQueryObject queryObject,
                                                            FlightDetails departureDetails, FlightDetails returnDetails,
                                                            String depHitId, String returnHitId, Context context) {
        // Round trips also read returnDetails, so it must be non-null when isRoundTrip is true; a
        // null there throws inside the round-trip branch.
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.booknow", "1");
        map.put("adobe.review.flightType", isRoundTrip ? "RoundTrip" : "OneWay");
        map.put("adobe.review.depcity", queryObject.getOriginCityCode());
        map.put("adobe.review.arrcity", queryObject.getDestinationCityCode());
        map.put("adobe.review.dep.date", CommonUtils.getDateFormat(queryObject.getDepartDate()));
        map.put("adobe.review.dep.time", String.valueOf(departureDetails.getDepartureTime()));
        map.put("adobe.review.dep.class", queryObject.getTravelClass());
        // The raw stop count is kept for the &&products string below, while this key gets "non
        // stop" for 0 and the bare number otherwise, for example "2".
        int stopCount = departureDetails.getStops();
        if (stopCount == 0) {
            map.put("adobe.review.dep.stops", "non stop");
        } else {
            map.put("adobe.review.dep.stops", String.valueOf(stopCount));
        }
        map.put("adobe.review.dep.ref", depHitId);
        map.put("adobe.review.adults", String.valueOf(queryObject.getNoAdults()));
        map.put("adobe.review.child", String.valueOf(queryObject.getNoChildren()));
        map.put("adobe.review.infants", String.valueOf(queryObject.getNoInfants()));
        // The flight id is built by FlightCommonUtils from the whole FlightDetails object, and the
        // same helper is used again for &&products so both keys agree.
        map.put("adobe.review.dep.id", FlightCommonUtils.getNewFlightId(departureDetails));
        map.put("adobe.review.dep.difference",
                CommonUtils.getFlightInfoForTracking("depart_flight_diff_price", context));
        // The fare comes from the entry of getAllFares() at getSortIndex(), so that index must be
        // valid for the list. The total is rounded up: 4999.2 becomes 5000.
        int depFareRounded = (int) Math.ceil(departureDetails.getAllFares()
                .get(departureDetails.getSortIndex()).getTotalFare());
        map.put("adobe.review.dep.fare", String.valueOf(depFareRounded));
        // Written as an empty string on every call, so the key is always present but never has a
        // value.
        map.put("adobe.review.flightinc", "");
        map.put("adobe.review.dep.searchrank",
                CommonUtils.getFlightInfoForTracking("depart_flight_index", context));
        if (isRoundTrip) {
            // The return fare is rounded down, unlike the departure fare which is rounded up:
            // 4999.8 becomes 4999 here.
            int retFareRounded = (int) Math.floor(returnDetails.getAllFares()
                    .get(returnDetails.getSortIndex()).getTotalFare());
            map.put("adobe.review.ret.fare", String.valueOf(retFareRounded));
            map.put("adobe.review.ret.difference",
                    CommonUtils.getFlightInfoForTracking("return_flight_diff_price", context));
            map.put("adobe.review.ret.searchrank",
                    CommonUtils.getFlightInfoForTracking("return_flight_index", context));
            map.put("adobe.review.ret.id", FlightCommonUtils.getNewFlightId(returnDetails));
            map.put("adobe.review.ret.ref", returnHitId);
            int retStopCount = returnDetails.getStops();
            if (retStopCount == 0) {
                map.put("adobe.review.ret.stops", "non stop");
            } else {
                map.put("adobe.review.ret.stops", String.valueOf(retStopCount));
            }
            map.put("adobe.review.ret.class", queryObject.getTravelClass());
            map.put("adobe.review.ret.date", CommonUtils.getDateFormat(queryObject.getReturnDate()));
            map.put("adobe.review.ret.time", String.valueOf(returnDetails.getDepartureTime()));
            // Durations are joined with " | " (spaces around the pipe), while the international
            // review builders join with "|" with no spaces.
            map.put("adobe.review.duration", FlightCommonUtils.formatDuration(departureDetails.getDuration())
                    + " | " + FlightCommonUtils.formatDuration(returnDetails.getDuration()));
            // The products string puts the stop counts first, then the flight ids, for example 0
            // and 1 stops give "0-1 stop;" followed by the departure id, a pipe and the return id.
            map.put("&&products",
                    stopCount + "-" + retStopCount + " stop;"
                    + FlightCommonUtils.getNewFlightId(departureDetails)
                    + "|" + FlightCommonUtils.getNewFlightId(returnDetails));
            // Same pipe-joined days-remaining form as the SRP maps, departure figure first.
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate())
                    + "|" + FlightCommonUtils.getNoOfDaysRemaining(queryObject.getReturnDate()));
        } else {
            // One-way keeps a single duration and a products string such as "1 stop;" plus the
            // departure flight id.
            map.put("adobe.review.duration", FlightCommonUtils.formatDuration(departureDetails.getDuration()));
            map.put("&&products", stopCount + " stop;" + FlightCommonUtils.getNewFlightId(departureDetails));
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate()));
        }
        return map;
    }

    /**
     * Builds the international book-now (review) map from a flight
     * combination. Falls back to the saved search query when none is given.
     */
    public static HashMap<String, String> buildIntCombinationReviewMap(
            boolean isRoundTrip, FlightSearchQueryObject queryObject,
            InternationalFlightCombinationsDataObject combinationData,
            String depFlightHitId, String returnFlightHitId, Context context) {

        HashMap<String, String> map = new HashMap<>();
        // The caller may pass null here; the query saved in shared preferences is used instead,
        // and if that is also null the next read throws and the caller logs it.
        if (queryObject == null) {
            queryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        }
        map.put("adobe.event.booknow", "1");
        map.put("adobe.review.flightType", isRoundTrip ? "RoundTrip" : "OneWay");
        map.put("adobe.review.depcity", queryObject.getOriginCityCode());
        map.put("adobe.review.arrcity", queryObject.getDestinationCityCode());
        map.put("adobe.review.dep.date", CommonUtils.getDateFormat(queryObject.getDepartDate()));
        // Departure time, class and stops all come from the onward leg of combinationData, so
        // combinationData and its onward data must be non-null.
        map.put("adobe.review.dep.time", String.valueOf(combinationData.getOnwardFlightData().getDepartureTime()));
        map.put("adobe.review.dep.class", combinationData.getOnwardFlightData().getClassType());
        int stopCount = combinationData.getOnwardFlightData().getStops();
        if (stopCount == 0) {
            map.put("adobe.review.dep.stops", "non stop");
        } else {
            // Non-zero stops are written as "Stops :" plus the count, for example "Stops :2",
            // unlike the domestic builder which writes only the number.
            map.put("adobe.review.dep.stops", "Stops :" + stopCount);
        }
        map.put("adobe.review.dep.ref", depFlightHitId);
        map.put("adobe.review.adults", String.valueOf(queryObject.getNoAdults()));
        map.put("adobe.review.child", String.valueOf(queryObject.getNoChildren()));
        map.put("adobe.review.infants", String.valueOf(queryObject.getNoInfants()));
        // The flight id is the airline code and flight code joined by a colon, for example an
        // airline code "XY" and flight code "101" give "XY:101".
        map.put("adobe.review.dep.id", combinationData.getOnwardFlightData().getAirlineCode()
                + ":" + combinationData.getOnwardFlightData().getFlightCode());
        map.put("adobe.review.dep.difference",
                CommonUtils.getFlightInfoForTracking("depart_flight_diff_price", context));
        map.put("adobe.review.flightinc", "");
        map.put("adobe.review.dep.searchrank",
                CommonUtils.getFlightInfoForTracking("depart_flight_index", context));
        if (isRoundTrip) {
            // The round-trip fare is split in two: the departure half rounds up, so an onward
            // total of 9001 gives 4501. If that comes out as 0, the combination's total fare is
            // halved instead.
            int depPerLeg = (int) Math.ceil(combinationData.getOnwardFlightData().getTotalfare() / 2.0f);
            if (depPerLeg == 0) {
                depPerLeg = (int) Math.ceil(combinationData.getTotalFare() / 2.0f);
            }
            map.put("adobe.review.dep.fare", String.valueOf(depPerLeg));
            // The return half is taken from the same onward total but rounded down, so 9001 gives
            // 4500 and the two halves add back to 9001. A zero result falls back to the
            // combination total, halved and rounded down.
            int retPerLeg = (int) Math.floor(combinationData.getOnwardFlightData().getTotalfare() / 2.0f);
            if (retPerLeg == 0) {
                retPerLeg = (int) Math.floor(combinationData.getTotalFare() / 2.0f);
            }
            map.put("adobe.review.ret.fare", String.valueOf((int) Math.floor(retPerLeg)));
            map.put("adobe.review.ret.difference",
                    CommonUtils.getFlightInfoForTracking("return_flight_diff_price", context));
            map.put("adobe.review.ret.searchrank",
                    CommonUtils.getFlightInfoForTracking("return_flight_index", context));
            map.put("adobe.review.ret.id", combinationData.getReturnFlightData().getAirlineCode()
                    + ":" + combinationData.getReturnFlightData().getFlightCode());
            map.put("adobe.review.ret.ref", returnFlightHitId);
            int retStopCount = combinationData.getReturnFlightData().getStops();
            if (retStopCount == 0) {
                map.put("adobe.review.ret.stops", "non stop");
            } else {
                map.put("adobe.review.ret.stops", "Stops :" + retStopCount);
            }
            map.put("adobe.review.ret.class", queryObject.getTravelClass());
            map.put("adobe.review.ret.date", CommonUtils.getDateFormat(queryObject.getReturnDate()));
            map.put("adobe.review.ret.time", String.valueOf(combinationData.getReturnFlightData().getDepartureTime()));
            map.put("adobe.review.duration",
                    FlightCommonUtils.formatDuration(combinationData.getOnwardFlightData().getDuration())
                    + "|" + FlightCommonUtils.formatDuration(combinationData.getReturnFlightData().getDuration()));
            // Unlike the domestic products string, each leg is the airline code followed directly
            // by the airline name with no separator between them, and the legs are split by a
            // pipe.
            map.put("&&products",
                    stopCount + "-" + retStopCount + " stop;"
                    + combinationData.getOnwardFlightData().getAirlineCode() + combinationData.getOnwardFlightData().getAirlineName()
                    + "|" + combinationData.getReturnFlightData().getAirlineCode() + combinationData.getReturnFlightData().getAirlineName());
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate())
                    + "|" + FlightCommonUtils.getNoOfDaysRemaining(queryObject.getReturnDate()));
        } else {
            // One-way uses the whole onward total rounded up, for example 7200.3 becomes 7201,
            // falling back to the combination total when the onward total rounds to 0.
            int depOneWayFare = (int) Math.ceil(combinationData.getOnwardFlightData().getTotalfare());
            if (depOneWayFare == 0) {
                depOneWayFare = (int) Math.ceil(combinationData.getTotalFare());
            }
            map.put("adobe.review.dep.fare", String.valueOf(depOneWayFare));
            map.put("adobe.review.duration",
                    FlightCommonUtils.formatDuration(combinationData.getOnwardFlightData().getDuration()));
            map.put("&&products",
                    stopCount + " stop;"
                    + combinationData.getOnwardFlightData().getAirlineCode()
                    + combinationData.getOnwardFlightData().getAirlineName());
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate()));
        }
        return map;
    }

    /**
     * Builds the domestic SRP-load search-result map. Adds
     * {@code adobe.event.fsearch[null]} tag depending on whether
     * {@code paramCount} is zero.
     */
    public static HashMap<String, String> buildDomSearchResultMap(int paramCount, boolean isRoundTrip,
                                                                  FlightSearchQueryObject queryObject,
                                                                  FlightDetails depDetails, FlightDetails retDetails,
                                                                  String depHitId, String retHitId,
                                                                  int depResultCount, int retResultCount,
                                                                  Context context) {
        // The map is built by buildIntSrpMap, so it carries the international search id key as
        // well. depDetails, retDetails and the hit ids are not read on this path.
        HashMap<String, String> map = buildIntSrpMap(isRoundTrip, queryObject,
                depResultCount, retResultCount, context);
        // paramCount alone picks the event: 0 adds adobe.event.fsearchnull, any other value adds
        // adobe.event.fsearch, whatever the result counts are.
        if (paramCount == 0) {
            map.put("adobe.event.fsearchnull", "1");
        } else {
            map.put("adobe.event.fsearch", "1");
        }
        return map;
    }

    /**
     * Builds the international book-now (review) map from separate
     * departure and return flight data.
     */
    public static HashMap<String, String> buildIntReviewMap(boolean isRoundTrip, FlightSearchQueryObject queryObject,
                                                            InternationalFlightsData departureDetails,
                                                            InternationalFlightsData returnDetails,
                                                            String depHitId, String returnHitId, Context context) {

        // departureDetails must be non-null. returnDetails is only read when it is non-null and
        // isRoundTrip is true.
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.booknow", "1");
        map.put("adobe.review.flightType", isRoundTrip ? "RoundTrip" : "OneWay");
        map.put("adobe.review.depcity", queryObject.getOriginCityCode());
        map.put("adobe.review.arrcity", queryObject.getDestinationCityCode());
        map.put("adobe.review.dep.date", CommonUtils.getDateFormat(queryObject.getDepartDate()));
        map.put("adobe.review.dep.time", String.valueOf(departureDetails.getDepartureTime()));
        map.put("adobe.review.dep.class", departureDetails.getClassType());
        int stopCount = departureDetails.getStops();
        if (stopCount == 0) {
            map.put("adobe.review.dep.stops", "non stop");
        } else {
            map.put("adobe.review.dep.stops", "Stops :" + stopCount);
        }
        map.put("adobe.review.dep.ref", depHitId);
        map.put("adobe.review.adults", String.valueOf(queryObject.getNoAdults()));
        map.put("adobe.review.child", String.valueOf(queryObject.getNoChildren()));
        map.put("adobe.review.infants", String.valueOf(queryObject.getNoInfants()));
        map.put("adobe.review.dep.id", departureDetails.getAirlineCode()
                + ":" + departureDetails.getFlightCode());
        map.put("adobe.review.dep.difference",
                CommonUtils.getFlightInfoForTracking("depart_flight_diff_price", context));
        // The departure fare is the per-adult value stored earlier for tracking, not a figure
        // computed from departureDetails, while the return fare below is computed from
        // returnDetails.
        map.put("adobe.review.dep.fare",
                CommonUtils.getFlightInfoForTracking("depart_flight_peradult_fare", context));
        map.put("adobe.review.flightinc", "");
        map.put("adobe.review.dep.searchrank",
                CommonUtils.getFlightInfoForTracking("depart_flight_index", context));
        // A round trip with a null returnDetails falls through to the one-way branch, so
        // flightType still reads "RoundTrip" but no return keys are written.
        if (isRoundTrip && returnDetails != null) {
            // The return total is rounded down, for example 6120.9 becomes 6120.
            map.put("adobe.review.ret.fare", String.valueOf((int) Math.floor(returnDetails.getTotalfare())));
            map.put("adobe.review.ret.difference",
                    CommonUtils.getFlightInfoForTracking("return_flight_diff_price", context));
            map.put("adobe.review.ret.searchrank",
                    CommonUtils.getFlightInfoForTracking("return_flight_index", context));
            map.put("adobe.review.ret.id", returnDetails.getAirlineCode()
                    + ":" + returnDetails.getFlightCode());
            map.put("adobe.review.ret.ref", returnHitId);
            int retStopCount = returnDetails.getStops();
            if (retStopCount == 0) {
                map.put("adobe.review.ret.stops", "non stop");
            } else {
                map.put("adobe.review.ret.stops", "Stops :" + retStopCount);
            }
            map.put("adobe.review.ret.class", queryObject.getTravelClass());
            map.put("adobe.review.ret.date", CommonUtils.getDateFormat(queryObject.getReturnDate()));
            map.put("adobe.review.ret.time", String.valueOf(returnDetails.getDepartureTime()));
            map.put("adobe.review.duration",
                    FlightCommonUtils.formatDuration(departureDetails.getDuration())
                    + "|" + FlightCommonUtils.formatDuration(returnDetails.getDuration()));
            // Products is built like the combination builder's: both stop counts, then code plus
            // name for each leg split by a pipe, for example "1-0 stop;" followed by the departure
            // and return code-name pairs.
            map.put("&&products",
                    stopCount + "-" + retStopCount + " stop;"
                    + departureDetails.getAirlineCode() + departureDetails.getAirlineName()
                    + "|" + returnDetails.getAirlineCode() + returnDetails.getAirlineName());
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate())
                    + "|" + FlightCommonUtils.getNoOfDaysRemaining(queryObject.getReturnDate()));
        } else {
            map.put("adobe.review.duration", FlightCommonUtils.formatDuration(departureDetails.getDuration()));
            map.put("&&products",
                    stopCount + " stop;" + departureDetails.getAirlineCode() + departureDetails.getAirlineName());
            map.put("adobe.review.days", FlightCommonUtils.getNoOfDaysRemaining(queryObject.getDepartDate()));
        }
        return map;
    }

    // ------------------------------------------------------------------
    // Page-POJO factories — produce the OmniturePOJO instances used to send
    // each page-view beacon.
    // ------------------------------------------------------------------

    /** International SRP page POJO (siteSubsection = "international flight"). */
    public static OmniturePOJO createIntSrpPojo(Context context) {
        // Fixed page fields; only the login state, user id, session id and MCVID are read at call
        // time.
        OmniturePOJO pojo = new OmniturePOJO();
        pojo.setPageName("yt:flight:int:srp");
        pojo.setLob("flight");
        // Login status compares the stored user id with "guest" ignoring case, so "Guest" also
        // counts as a guest; a null current user or user id throws here.
        pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")
                ? "guest" : "logged-in");
        pojo.setPlatform("app android");
        pojo.setPageType("business");
        pojo.setSessionId(ServiceRequest.getSessionId());
        pojo.setScreenload("1");
        // A single space stands in for the load time until trackIntSrpAction replaces it on the
        // search-result action.
        pojo.setScreenloadTime(" ");
        pojo.setAddCid(true);
        // Guests get an empty user id; anyone else gets their stored id. The current user is read
        // from preferences again for each of these calls.
        pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")
                ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        pojo.setSiteSection("flight srp");
        pojo.setSiteSubsectionLevel1("international flight");
        pojo.setSiteSubsectionLevel2(" ");
        pojo.setSiteSubsectionLevel3(" ");
        // The visitor id comes from a static OmniturePOJO call, not from the context.
        pojo.setMcvid(OmniturePOJO.getMCVID());
        return pojo;
    }

    /** Domestic SRP page POJO (siteSubsection = "domestic flight"). */
    public static OmniturePOJO createDomSrpPojo(Context context) {
        // Same fields as createIntSrpPojo except the page name and "domestic flight" subsection;
        // both set their fields in their own order, with no effect on the result.
        OmniturePOJO pojo = new OmniturePOJO();
        pojo.setPageName("yt:flight:dom:srp");
        pojo.setLob("flight");
        pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")
                ? "guest" : "logged-in");
        pojo.setPlatform("app android");
        pojo.setPageType("business");
        pojo.setSessionId(ServiceRequest.getSessionId());
        pojo.setScreenload("1");
        pojo.setAddCid(true);
        pojo.setScreenloadTime(" ");
        pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")
                ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        pojo.setSiteSection("flight srp");
        pojo.setSiteSubsectionLevel1("domestic flight");
        pojo.setSiteSubsectionLevel2(" ");
        pojo.setSiteSubsectionLevel3(" ");
        pojo.setMcvid(OmniturePOJO.getMCVID());
        return pojo;
    }

    // ------------------------------------------------------------------
    // Track* entry points — assemble POJO + dispatch via CommonUtils.
    // ------------------------------------------------------------------

    /** Dispatches one international SRP action ("searchresult" / "proceed" / "pricestrip"). */
    public static void trackIntSrpAction(String actionType, boolean isRoundTrip,
                                         FlightSearchQueryObject queryObject, Fragment fragment,
                                         int hitCount, InternationalFlightCombinationsDataObject combinationData,
                                         String depHit, String returnHit, Context context) {
        // Any exception from building or sending, such as a null query or a bad fare index, is
        // caught and only logged, so no beacon is sent for that call.
        try {
            OmniturePOJO pojo = createIntSrpPojo(context);
            // Action types are matched with equals on actionType, so a null actionType throws and
            // is logged. Any other string still sends the base POJO with no map or action name set
            // here.
            if (actionType.equals("action_type_searchresult")) {
                // The end time has to be recorded before the load info is read, so the reported
                // load time includes this point.
                AppCommonUtils.setEndTime("yt:flight:int:srp");
                pojo.setScreenloadTime(AppCommonUtils.getScreenLoadInfoForCurrentScreen(
                        "yt:flight:int:srp"));
                pojo.setMap(buildSrpMap(isRoundTrip, queryObject, fragment, hitCount, context));
                pojo.setActionName("srp load");
            } else if (actionType.equals("action_type_proceed")) {
                pojo.setMap(buildIntCombinationReviewMap(isRoundTrip, queryObject, combinationData, depHit, returnHit, context));
                pojo.setActionName("book now");
            } else if (actionType.equals("action_type_pricestrip")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("adobe.event.pristr", "1");
                pojo.setMap(map);
                pojo.setActionName("Price Strip");
            }
            // Action beacons go through trackOmnitureActionData; trackCampaignLaunch uses
            // trackOmnitureData instead for its page view.
            CommonUtils.trackOmnitureActionData(pojo, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** Dispatches one domestic SRP action ("searchresult" / "proceed"). */
    public static void trackDomSrpAction(String actionType, int paramCount, boolean isRoundTrip,
                                         FlightSearchQueryObject queryObject, FlightDetails depDetails,
                                         FlightDetails retDetails, String depHit, String returnHit,
                                         int depResultCount, int retResultCount, Context context) {
        try {
            // The sync identifier is sent before each domestic beacon; the international track
            // methods shown here do not call it.
            OmnitureHelper.sendSyncIdentifier(context);
            OmniturePOJO pojo = createDomSrpPojo(context);
            // Unlike the international search-result path, no end time is set here; the load info
            // is read as already stored for the domestic page.
            if (actionType.equals("action_type_searchresult")) {
                pojo.setScreenloadTime(AppCommonUtils.getScreenLoadInfoForCurrentScreen(
                        "yt:flight:dom:srp"));
                pojo.setMap(buildDomSearchResultMap(paramCount, isRoundTrip, queryObject,
                        depDetails, retDetails, depHit, returnHit, depResultCount, retResultCount, context));
                pojo.setActionName("srp load");
            } else if (actionType.equals("action_type_proceed")) {
                // depDetails and retDetails go to buildDomReviewMap, which needs retDetails
                // non-null on round trips.
                pojo.setMap(buildDomReviewMap(isRoundTrip, queryObject, depDetails, retDetails, depHit, returnHit, context));
                pojo.setActionName("book now");
            }
            CommonUtils.trackOmnitureActionData(pojo, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** Tracks the domestic SRP page view, with campaign extras from the intent when present. */
    public static void trackCampaignLaunch(Intent intent, Context context) {
        try {
            OmnitureHelper.sendSyncIdentifier(context);
            OmniturePOJO pojo = createDomSrpPojo(context);
            // With no extras, the page view is still sent, but without any map set here.
            if (intent.getExtras() != null) {
                String campaignId = intent.getExtras().getString("campaignID");
                String mId = intent.getExtras().getString("_mId");
                HashMap<String, String> map = new HashMap<>();
                // The campaign ids are added only as a pair: if either extra is missing or empty,
                // neither key is written.
                if (!TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(mId)) {
                    map.put("adobe.campaign.did", campaignId);
                    map.put("adobe.campaign.mid", mId);
                }
                // This key is written whenever extras exist, even when the appindexUrl extra is
                // absent, in which case its value is null.
                map.put("adobe.content.appindexurl", intent.getExtras().getString("appindexUrl"));
                pojo.setMap(map);
            }
            // After the page view is sent, the domestic SRP timer is started, which the later
            // search-result load info reads from.
            CommonUtils.trackOmnitureData(pojo, context);
            AppCommonUtils.setStartTime("yt:flight:dom:srp", "activity");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** Dispatches one international book-now (review) action. */
    public static void trackIntBookNow(boolean isRoundTrip, FlightSearchQueryObject queryObject,
                                       InternationalFlightsData depDetails, InternationalFlightsData retDetails,
                                       String depHit, String returnHit, Context context) {
        try {
            // Uses the international SRP page POJO with the review map; unlike trackIntSrpAction,
            // no action type is checked.
            OmniturePOJO pojo = createIntSrpPojo(context);
            pojo.setMap(buildIntReviewMap(isRoundTrip, queryObject, depDetails, retDetails, depHit, returnHit, context));
            pojo.setActionName("book now");
            CommonUtils.trackOmnitureActionData(pojo, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** Dispatches one sort action on the international SRP page. */
    public static void trackSortAction(String sortType, boolean isRoundTrip,
                                       FlightSearchQueryObject queryObject, Fragment fragment,
                                       int hitCount, boolean isAscending, Context context) {
        try {
            // The sort beacon carries only the sort event and sort type; the query, fragment and
            // hit count are not read.
            OmniturePOJO pojo = createIntSrpPojo(context);
            HashMap<String, String> map = new HashMap<>();
            map.put("adobe.event.sort", "1");
            // Sort type and direction are joined with a colon, for example "price" and ascending
            // give "price:ascending".
            map.put("adobe.sort.sorttype", sortType + ":" + (isAscending ? "ascending" : "descending"));
            pojo.setMap(map);
            pojo.setActionName("Sort");
            CommonUtils.trackOmnitureActionData(pojo, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** Adds the search-result event tag (zero/non-zero) onto the supplied map. */
    public static HashMap<String, String> addSearchResultEvent(boolean isRoundTrip, Fragment fragment,
                                                               HashMap<String, String> map, int hitCount) {
        // The map is changed in place and also returned, so callers can ignore the return value;
        // isRoundTrip and fragment do not affect the result.
        if (hitCount == 0) {
            map.put("adobe.event.fsearchnull", "1");
        } else {
            map.put("adobe.event.fsearch", "1");
        }
        return map;
    }
}
