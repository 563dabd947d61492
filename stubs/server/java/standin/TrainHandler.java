// Stand-in for the train part's servers (mini YatraService on the controller paths
// /ccwebapp/mobile/train2/mtrainandroid/..., /ccwebapp/mobile/train/mtrainandroid/..., and the PNR
// path /trains/, which CheckPNRActivity adds to the server address itself): station and train suggestions, trains between two stations on a
// date, fares and seat availability of a class and quota, a train's schedule, the IRCTC user id
// check, the booking draft, the review with the travellers, the booking after payment, the PNR
// status of a booking made here and a train's running status computed from its schedule and the
// clock. Stations, trains (stops, classes, coaches) and charges come from data/train; booked
// berths are kept per train, date and class, so later availability answers count them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the train endpoints as one booking flow whose steps must come in order: a draft creates a
 * Booking under a new superPnr, a review of that superPnr fills in the class, travellers, contacts
 * and fare, and a confirmation found through the payment's superPnr books it only once. The
 * payment itself is asked of the payment handler through the same Routes that register stores.
 * Booking hands out berths in order from a counter kept per train, start date and class, and gives
 * a PNR. That counter, berthsTaken, is shared with the availability, draft, review and PNR
 * answers, so they see berths already given, and it is read and changed only under its own lock.
 * Train, station, user and charge data are looked up through Json.data on each call, not held in
 * fields.
 */
public final class TrainHandler implements PartHandler {

    static final String TRAINS_INFO = "train2/mtrainandroid/TrainsInfo/";
    static final String TRAINS_TRANSACTION = "train2/mtrainandroid/TrainsTransaction/*/";

    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
    private static final DateTimeFormatter DAY_DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    private static final DateTimeFormatter[] DATE_FORMS = {
            COMPACT,
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US),
            DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US),
            DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US),
            DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US),
    };
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    /** The ticket's dates as the confirmation screen reads them: journey and arrival, boarding. */
    private static final DateTimeFormatter TICKET_DATE = DateTimeFormatter.ofPattern("dd MMM,yyyy", Locale.US);
    private static final DateTimeFormatter BOARDING_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter CLOCK_12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter CLOCK_24 = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    private static final int AVAILABILITY_DAYS = 6;
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.US);
    /** The clock of the server time the answers carry (booking is closed at some hours); a test may fix it and puts it back. */
    public static java.time.Clock clock = java.time.Clock.systemDefaultZone();

    private final AtomicLong ids = new AtomicLong(4_000);
    private final AtomicLong pnrs = new AtomicLong(4_510_000_000L);
    /** "trainNo|start date|class" -> berths given so far (waitlisted ones beyond the capacity). */
    private final Map<String, Integer> berthsTaken = new HashMap<>();
    /** superPnr -> the journey picked on the availability screen and what later calls add. */
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** PNR -> booking. */
    private final Map<String, Booking> byPnr = new HashMap<>();
    /** This server's routes: the payment server is asked through them about payments. */
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.any(Routes.controller("train2/mtrainandroid/TrainAutoSuggest/*/autosuggest/getstations"), this::stations)
                .any(Routes.controller(TRAINS_INFO + "trainsseo/newtrains.htm"), this::trainSuggestions)
                .any(Routes.controller(TRAINS_INFO + "*/trainsinfo/newtatwnstns.htm"), this::trainsBetween)
                .any(Routes.controller(TRAINS_INFO + "*/trainsinfo/newavlFareenquiry.htm"), this::availability)
                .any(Routes.controller(TRAINS_INFO + "*/trainsinfo/newtrnscheduleEnq.htm"), this::schedule)
                .any(Routes.controller(TRAINS_INFO + "*/liveStatus/params.htm"), this::runningStatus)
                .any(Routes.controller(TRAINS_TRANSACTION + "trainstransaction/passenger-details.htm"), this::draft)
                .any(Routes.controller(TRAINS_TRANSACTION + "appConfirmation.htm"), this::confirm)
                .any(Routes.controller("train/mtrainandroid/validateUserId.htm"), this::validateIrctcUser)
                .any(Routes.controller("TrainsRegistration/mandroid/otp/getOtp"), this::passwordOtp)
                .any(Routes.controller("TrainsRegistration/b2c/trains/users/*"), this::irctcLink)
                .any(Routes.controller("train/mtrainandroid/trainSavePaxData.htm"), this::review)
                .any("/trains/getPnrStatus", this::pnrStatus);
    }

    /** Stations whose code starts with, or whose name or city contains, what was typed ("stationKey"). */
    private ApiReply stations(ApiCall call) {
        String typed = call.param("stationKey", "").trim().toLowerCase(Locale.ROOT);
        JsonArray byCode = new JsonArray();
        JsonArray byName = new JsonArray();
        if (!typed.isEmpty()) {
            for (JsonElement element : Json.data("train/stations.json").getAsJsonArray()) {
                JsonObject station = element.getAsJsonObject();
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("stationCode", Json.text(station, "code"));
                suggestion.addProperty("stationName", Json.text(station, "name"));
                suggestion.addProperty("locationName", Json.text(station, "city"));
                suggestion.addProperty("groupCode", Json.text(station, "group"));
                if (Json.text(station, "code").toLowerCase(Locale.ROOT).startsWith(typed)) {
                    byCode.add(suggestion);
                } else if (Json.text(station, "name").toLowerCase(Locale.ROOT).contains(typed)
                        || Json.text(station, "city").toLowerCase(Locale.ROOT).contains(typed)) {
                    byName.add(suggestion);
                }
            }
        }
        byCode.addAll(byName);
        return ApiReply.ok(byCode);
    }

    /** Trains whose number or name starts with what was typed ("startsWith"). */
    private ApiReply trainSuggestions(ApiCall call) {
        String typed = call.param("startsWith", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject train : trains()) {
            if (!typed.isEmpty() && (Json.text(train, "number").startsWith(typed)
                    || Json.text(train, "name").toLowerCase(Locale.ROOT).startsWith(typed))) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("trainNo", Json.text(train, "number"));
                suggestion.addProperty("trainName", Json.text(train, "name"));
                list.add(suggestion);
            }
        }
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("isResult", list.size() > 0);
        answer.add("containedResp", list);
        return ApiReply.json(answer);
    }

    /** The trains from "fromStnCode" to "toStnCode" that leave the first on "jDate", with classes and fares. */
    private ApiReply trainsBetween(ApiCall call) {
        String from = call.param("fromStnCode", "").trim();
        String to = call.param("toStnCode", "").trim();
        LocalDate date = date(call.param("jDate"));
        JsonObject payLoad = new JsonObject();
        if (from.isEmpty() || to.isEmpty() || from.equalsIgnoreCase(to)) {
            return trainSearchRefused(payLoad, "Please choose two different stations");
        }
        if (date == null || date.isBefore(LocalDate.now())) {
            return trainSearchRefused(payLoad, "Please choose a journey date from today on");
        }
        JsonArray list = new JsonArray();
        for (JsonObject train : trains()) {
            Leg leg = leg(train, from, to, date);
            if (leg != null) {
                list.add(trainRow(leg));
            }
        }
        if (list.size() == 0) {
            return trainSearchRefused(payLoad, "No trains run from " + from + " to " + to + " on " + SHOWN_DATE.format(date));
        }
        payLoad.add("trainBtwnStnsList", list);
        JsonArray quotas = new JsonArray();
        for (JsonElement quota : charges().getAsJsonArray("quotas")) {
            quotas.add(quota.getAsString());
        }
        payLoad.add("quotaList", quotas);
        payLoad.addProperty("isResult", true);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("respStatus", "success");
        answer.add("payLoad", payLoad);
        answer.add("httpAttributeMap", serverTime());
        return ApiReply.json(answer);
    }

    /**
     * The fare of one class and quota of a train between two stations, and its availability on
     * the date and the days after it ("trainNo", "jDate", "frmStn", "toStn", "jClass", "quota").
     */
    private ApiReply availability(ApiCall call) {
        JsonObject train = train(call.param("trainNo", ""));
        LocalDate date = date(call.param("jDate"));
        String travelClass = call.param("jClass", "").toUpperCase(Locale.ROOT);
        String quota = call.param("quota", "GN").toUpperCase(Locale.ROOT);
        Leg leg = train == null || date == null ? null : leg(train, call.param("frmStn", ""), call.param("toStn", ""), date);
        JsonObject fare = new JsonObject();
        if (leg == null || !leg.train.getAsJsonObject("classes").has(travelClass)) {
            fare.addProperty("isResult", false);
            fare.addProperty("errorMessage", "This class is not available on this train");
            fare.add("error", error("This class is not available on this train"));
        } else {
            Fare price = fare(leg, travelClass, quota);
            fare.addProperty("baseFare", price.base);
            fare.addProperty("reservationCharge", price.reservation);
            fare.addProperty("superfastCharge", price.superfast);
            fare.addProperty("tatkalFare", price.tatkal);
            fare.addProperty("serviceTax", price.tax);
            // the IRCTC fee (its GST inside it) and no GST apart: the fare's own tax is in totalFare
            fare.addProperty("wpServiceTax", 0);
            fare.addProperty("wpServiceCharge", charges().get("irctcConvenienceFee").getAsDouble());
            fare.addProperty("cateringCharge", 0);
            fare.addProperty("fuelAmount", 0);
            fare.addProperty("otherCharge", 0);
            fare.addProperty("totalConcession", 0);
            fare.addProperty("totalFare", price.total());
            fare.addProperty("totalCollectibleAmount", price.total());
            fare.addProperty("Distance", leg.km());
            fare.addProperty("lastUpdatedOn", LocalDateTime.now().withNano(0).toString());
            fare.addProperty("isResult", true);
            fare.add("bkgCfg", bookingConfig(leg.train));
            JsonArray days = new JsonArray();
            for (int i = 0; i < AVAILABILITY_DAYS; i++) {
                LocalDate day = date.plusDays(i);
                Leg dayLeg = leg(leg.train, leg.from(), leg.to(), day);
                JsonObject avl = new JsonObject();
                // the day as the availability screen reads it (dd-MM-yyyy)
                avl.addProperty("availablityDate", DAY_DASHED.format(day));
                if (dayLeg == null) {
                    avl.addProperty("availablityStatus", "TRAIN DOES NOT RUN");
                    avl.addProperty("availablityType", 0);
                    avl.addProperty("reasonType", "N");
                } else {
                    int free = freeBerths(dayLeg, travelClass);
                    avl.addProperty("availablityStatus", status(dayLeg, travelClass, free));
                    avl.addProperty("availablityType", free > 0 ? 1 : 3);
                    avl.addProperty("reasonType", "S");
                }
                days.add(avl);
            }
            fare.add("avlDayList", days);
        }
        JsonObject payLoad = new JsonObject();
        payLoad.add(quota, fare);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.add("payLoad", payLoad);
        answer.add("httpAttributeMap", serverTime());
        return ApiReply.json(answer);
    }

    /** The stops of a train ("trainNo") with their times, halts, distances and days. */
    private ApiReply schedule(ApiCall call) {
        JsonObject train = train(call.param("trainNo", ""));
        if (train == null) {
            return ApiReply.error(CommonHandler.REFUSED, "No train with number " + call.param("trainNo", ""));
        }
        JsonArray stops = train.getAsJsonArray("stops");
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("trainNumber", Json.text(train, "number"));
        answer.addProperty("trainName", Json.text(train, "name"));
        answer.addProperty("stationFrom", Json.text(stops.get(0).getAsJsonObject(), "code"));
        answer.addProperty("stationTo", Json.text(stops.get(stops.size() - 1).getAsJsonObject(), "code"));
        for (DayOfWeek day : DayOfWeek.values()) {
            String name = day.name().charAt(0) + day.name().substring(1, 3).toLowerCase(Locale.ROOT);
            answer.addProperty("trainRunsOn" + name, runsOn(train, day) ? "Y" : "N");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("stationCode", Json.text(stop, "code"));
            data.addProperty("stationName", Json.text(station(Json.text(stop, "code")), "name"));
            data.addProperty("arrivalTime", stop.has("arr") ? Json.text(stop, "arr") : "--");
            data.addProperty("departureTime", stop.has("dep") ? Json.text(stop, "dep") : "--");
            data.addProperty("haltTime", stop.has("arr") && stop.has("dep")
                    ? String.valueOf(Duration.between(LocalTime.parse(Json.text(stop, "arr")), LocalTime.parse(Json.text(stop, "dep"))).toMinutes())
                    : "--");
            data.addProperty("distance", stop.get("km").getAsString());
            data.addProperty("dayCount", stop.get("day").getAsString());
            data.addProperty("routeNumber", "1");
            data.addProperty("stnSerialNumber", String.valueOf(i + 1));
            list.add(data);
        }
        answer.add("stationList", list);
        return ApiReply.json(answer);
    }

    /**
     * Where a train ("trainNo") that started on "jDate" (yyyyMMdd) is now: every stop with its
     * scheduled and actual (or expected) times. The delay grows by the train's minutes a stop;
     * stops the train has not reached yet show "E.T.A"/"E.T.D" times.
     */
    private ApiReply runningStatus(ApiCall call) {
        JsonObject train = train(call.param("trainNo", ""));
        LocalDate start = date(call.param("jDate"));
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        if (train == null || start == null) {
            answer.addProperty("isResult", "false");
            answer.add("error", error("No running status for this train and date"));
            return ApiReply.json(answer);
        }
        if (!runsOn(train, start.getDayOfWeek())) {
            answer.addProperty("isResult", "false");
            answer.add("error", error("Train " + Json.text(train, "number") + " does not start on " + SHOWN_DATE.format(start)));
            return ApiReply.json(answer);
        }
        LocalDateTime now = LocalDateTime.now(clock);
        int perStop = train.get("delayMinutesPerStop").getAsInt();
        JsonArray stops = train.getAsJsonArray("stops");
        JsonArray stations = new JsonArray();
        String position = "";
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            JsonObject station = station(Json.text(stop, "code"));
            LocalDate day = start.plusDays(stop.get("day").getAsInt() - 1L);
            int delay = i * perStop;
            // the origin before the train leaves it: no actual times yet, as the app reads a train yet to start
            boolean waiting = i == 0 && day.atTime(LocalTime.parse(Json.text(stop, "dep"))).isAfter(now);
            JsonObject row = new JsonObject();
            row.addProperty("stnCode", Json.text(stop, "code"));
            row.addProperty("stnName", Json.text(station, "name"));
            row.addProperty("city", Json.text(station, "city"));
            row.addProperty("state", Json.text(station, "state"));
            row.addProperty("lat", Json.text(station, "lat"));
            row.addProperty("lon", Json.text(station, "lon"));
            row.addProperty("date", SHOWN_DATE.format(day));
            if (stop.has("arr")) {
                LocalDateTime scheduled = day.atTime(LocalTime.parse(Json.text(stop, "arr")));
                LocalDateTime actual = scheduled.plusMinutes(delay);
                row.addProperty("scAr", CLOCK_12.format(scheduled));
                row.addProperty("acAr", (actual.isAfter(now) ? "E.T.A: " : "") + CLOCK_12.format(actual));
                if (!actual.isAfter(now)) {
                    position = "Arrived at " + Json.text(station, "name");
                }
            } else {
                row.addProperty("scAr", "Source");
                row.addProperty("acAr", waiting ? "N.A" : "Source");
            }
            if (stop.has("dep")) {
                LocalDateTime scheduled = day.atTime(LocalTime.parse(Json.text(stop, "dep")));
                LocalDateTime actual = scheduled.plusMinutes(delay);
                row.addProperty("scDp", CLOCK_12.format(scheduled));
                row.addProperty("acDp", waiting ? "N.A" : (actual.isAfter(now) ? "E.T.D: " : "") + CLOCK_12.format(actual));
                if (!actual.isAfter(now)) {
                    position = "Departed from " + Json.text(station, "name");
                }
            } else {
                row.addProperty("scDp", "Destination");
                row.addProperty("acDp", "Destination");
            }
            row.addProperty("status", waiting ? "Waiting for Update" : delay == 0 ? "no delay" : delay + " Mins Late");
            stations.add(row);
        }
        answer.addProperty("trainNo", Json.text(train, "number"));
        answer.addProperty("trainName", Json.text(train, "name"));
        answer.addProperty("total", stops.size());
        answer.addProperty("position", position.isEmpty() ? "Yet to start from " + stations.get(0).getAsJsonObject().get("stnName").getAsString() : position);
        answer.addProperty("isResult", "true");
        answer.add("stations", stations);
        return ApiReply.json(answer);
    }

    /**
     * Opens a booking draft for the journey picked on the availability screen ("jsonObj": trainNo,
     * departDate, originStnCode, destStnCode, quota); its superPnr and uuid come back in modelMap.
     */
    private ApiReply draft(ApiCall call) {
        JsonObject journey;
        try {
            journey = Json.parse(call.param("jsonObj", "")).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return ApiReply.error(CommonHandler.REFUSED, "Please choose the train again");
        }
        JsonObject train = train(Json.text(journey, "trainNo"));
        LocalDate date = date(Json.text(journey, "departDate"));
        Leg leg = train == null || date == null ? null
                : leg(train, Json.text(journey, "originStnCode"), Json.text(journey, "destStnCode"), date);
        if (leg == null) {
            return ApiReply.error(CommonHandler.REFUSED, "This train does not run on the chosen date");
        }
        Booking booking = new Booking("TRN" + ids.incrementAndGet(), leg, Json.text(journey, "quota"));
        booking.uuid = "TU" + ids.incrementAndGet();
        booking.pickId = "TP" + ids.incrementAndGet();
        synchronized (bookings) {
            bookings.put(booking.superPnr, booking);
        }
        JsonObject modelMap = new JsonObject();
        modelMap.addProperty("superPnr", booking.superPnr);
        modelMap.addProperty("uuid", booking.uuid);
        // the journey picked, as the availability screen reads it before the traveller screen
        String travelClass = Json.text(journey, "formDataCode").toUpperCase(Locale.ROOT);
        JsonObject summary = new JsonObject();
        summary.addProperty("tn", Json.text(train, "name"));
        summary.addProperty("tno", Json.text(train, "number"));
        summary.addProperty("quota", booking.quota);
        summary.addProperty("cls", travelClass);
        summary.addProperty("dd", COMPACT.format(leg.boardingDate()));
        summary.addProperty("dt", CLOCK_24.format(leg.departure()));
        summary.addProperty("ad", COMPACT.format(leg.arrival().toLocalDate()));
        summary.addProperty("at", CLOCK_24.format(leg.arrival()));
        summary.addProperty("avl", train.getAsJsonObject("classes").has(travelClass)
                ? status(leg, travelClass, freeBerths(leg, travelClass)) : "");
        summary.addProperty("meal", train.get("pantry").getAsBoolean() ? "Y" : "N");
        summary.addProperty("bedRoll", train.get("bedroll").getAsBoolean() ? "Y" : "N");
        JsonObject details = new JsonObject();
        details.addProperty("isResult", true);
        details.addProperty("org", Json.text(station(leg.from()), "name"));
        details.addProperty("orgCode", leg.from());
        details.addProperty("dest", Json.text(station(leg.to()), "name"));
        details.addProperty("destCode", leg.to());
        details.addProperty("du", leg.duration());
        details.add("summary", summary);
        JsonObject payLoad = new JsonObject();
        payLoad.addProperty("isResult", true);
        payLoad.add("bookingDetails", details);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("respStatus", booking.pickId);
        answer.add("modelMap", modelMap);
        answer.add("payLoad", payLoad);
        return ApiReply.json(answer);
    }

    /** Whether an IRCTC user id ("userName") is registered: "useridAvailable" is "FALSE" for a known id. */
    private ApiReply validateIrctcUser(ApiCall call) {
        String userId = call.param("userName", "").trim();
        if (userId.length() < 3 || !userId.matches("[A-Za-z0-9_.]+")) {
            return ApiReply.error(CommonHandler.REFUSED, "Please enter a valid IRCTC user id");
        }
        boolean known = irctcUser(userId) != null;
        JsonObject response = new JsonObject();
        response.addProperty("useridAvailable", known ? "FALSE" : "TRUE");
        response.addProperty("mobileAvailable", "TRUE");
        response.addProperty("emailAvailable", "TRUE");
        return ApiReply.ok(response);
    }

    /**
     * The IRCTC id linked to the app's user of the e-mail the path ends with: step 3 with the id of
     * data/train/irctc-users.json registered with that e-mail, else step 1 (none linked yet).
     */
    private ApiReply irctcLink(ApiCall call) {
        String email = java.net.URLDecoder.decode(call.path().substring(call.path().lastIndexOf('/') + 1), java.nio.charset.StandardCharsets.UTF_8);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        JsonObject flow = new JsonObject();
        flow.addProperty("step", "1");
        for (JsonElement element : Json.data("train/irctc-users.json").getAsJsonArray()) {
            if (Json.text(element.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                flow.addProperty("step", "3");
                JsonObject form = new JsonObject();
                form.addProperty("irctcUserId", Json.text(element.getAsJsonObject(), "userId"));
                form.addProperty("irctcEmail", email);
                answer.add("formData", form);
            }
        }
        answer.add("flowData", flow);
        answer.addProperty("isResult", "true");
        return ApiReply.json(answer);
    }

    /**
     * Password help of an IRCTC user id ("userLoginId"): the OTP goes to the mobile ("otpType" M,
     * "mobileNo") or e-mail ("E", "emailId") the id is registered with; another one is refused.
     */
    private ApiReply passwordOtp(ApiCall call) {
        String userId = call.param("userLoginId", "").trim();
        JsonObject user = irctcUser(userId);
        boolean byMail = "E".equalsIgnoreCase(call.param("otpType", "M"));
        String contact = call.param(byMail ? "emailId" : "mobileNo", "").trim();
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        if (user == null) {
            answer.addProperty("isError", true);
            answer.addProperty("error", "The IRCTC user id " + userId + " is not registered");
        } else if (!contact.equalsIgnoreCase(Json.text(user, byMail ? "email" : "mobile"))) {
            answer.addProperty("isError", true);
            answer.addProperty("error", "This " + (byMail ? "e-mail id" : "mobile number") + " is not the one registered with " + userId);
        } else {
            answer.addProperty("isError", false);
            answer.addProperty("serverId", "OTP" + ids.incrementAndGet());
            answer.addProperty("status", "The OTP to reset your password was sent to " + contact);
        }
        return ApiReply.json(answer);
    }

    /**
     * The review of a draft ("superPnr") with its travellers and contacts ("enquiryDTOStr"), the
     * itinerary chosen ("itineraryRequestStr") and the IRCTC user id: fares for the travellers and
     * the availability they will get.
     */
    private ApiReply review(ApiCall call) {
        Booking booking;
        synchronized (bookings) {
            booking = bookings.get(call.param("superPnr", ""));
        }
        if (booking == null || booking.pnr != null) {
            return reviewRefused("This booking is no longer open, please choose the train again");
        }
        JsonObject enquiry;
        JsonObject itinerary;
        try {
            enquiry = Json.parse(call.param("enquiryDTOStr", "")).getAsJsonObject();
            itinerary = Json.parse(call.param("itineraryRequestStr", "")).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return reviewRefused("Please fill in the traveller details");
        }
        String travelClass = Json.text(itinerary, "ClassCode").toUpperCase(Locale.ROOT);
        if (!booking.leg.train.getAsJsonObject("classes").has(travelClass)) {
            return reviewRefused("This class is not available on this train");
        }
        JsonArray passengers = enquiry.has("passengerList") ? enquiry.getAsJsonArray("passengerList") : new JsonArray();
        int max = bookingConfig(booking.leg.train).get("maxPassengers").getAsInt();
        if (passengers.size() == 0 || passengers.size() > max) {
            return reviewRefused("Please add 1 to " + max + " travellers");
        }
        // a child under 5 without a berth travels as an infant (no berth, no fare), with one at the adult fare;
        // a child of 5 to 11 without a berth pays half the base fare
        JsonArray travellers = new JsonArray();
        JsonArray infants = new JsonArray();
        int halfFares = 0;
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject passenger = passengers.get(i).getAsJsonObject();
            if (Json.text(passenger, "passengerName").trim().length() < 3) {
                return reviewRefused("Traveller " + (i + 1) + " needs a full name");
            }
            int age = passenger.has("passengerAge") ? passenger.get("passengerAge").getAsInt() : 0;
            if (age > 125) {
                return reviewRefused("Traveller " + (i + 1) + " must be 125 years or younger");
            }
            if (age < 5 && !"true".equals(Json.text(passenger, "childBerthFlag"))) {
                JsonObject infant = new JsonObject();
                infant.addProperty("name", Json.text(passenger, "passengerName"));
                infant.addProperty("age", age);
                infant.addProperty("gender", Json.text(passenger, "passengerGender"));
                infant.addProperty("infantSerialNumber", infants.size() + 1);
                infants.add(infant);
            } else {
                travellers.add(passenger);
                halfFares += age < 12 && !"true".equals(Json.text(passenger, "childBerthFlag")) ? 1 : 0;
            }
        }
        passengers = travellers;
        String irctcId = Json.text(enquiry, "wsUserLogin");
        if (irctcUser(irctcId) == null) {
            return reviewRefused("The IRCTC user id " + irctcId + " is not registered");
        }
        Fare price = fare(booking.leg, travelClass, booking.quota);
        price.childRebate = price.base / 2 * halfFares;
        int count = passengers.size();
        synchronized (bookings) {
            booking.travelClass = travelClass;
            booking.passengers = passengers.deepCopy();
            booking.email = Json.text(enquiry, "clientEmail");
            booking.mobile = Json.text(enquiry, "mobileNumber");
            booking.irctcId = irctcId;
            booking.fare = price;
        }
        JsonObject fareDetails = new JsonObject();
        fareDetails.addProperty("baseFare", booking.baseFares());
        fareDetails.addProperty("reservationCharge", price.reservation * count);
        fareDetails.addProperty("superfastCharge", price.superfast * count);
        fareDetails.addProperty("tatkalFare", price.tatkal * count);
        fareDetails.addProperty("serviceTax", price.tax * count);
        // the IRCTC fee (its GST inside it) and no GST apart: the fares' own tax is in totalFare
        fareDetails.addProperty("wpServiceTax", 0);
        fareDetails.addProperty("wpServiceCharge", charges().get("irctcConvenienceFee").getAsDouble());
        fareDetails.addProperty("irctcCharge", charges().get("irctcConvenienceFee").getAsDouble());
        fareDetails.addProperty("yatraCharges", price.agentCharge);
        fareDetails.addProperty("pgCharges", 0);
        fareDetails.addProperty("totalFare", booking.fares());
        fareDetails.addProperty("ttf", booking.total());
        fareDetails.addProperty("totalCollectibleAmount", booking.total());
        fareDetails.addProperty("isResult", true);
        fareDetails.addProperty("lastUpdatedOn", LocalDateTime.now().withNano(0).toString());
        fareDetails.add("bkgCfg", bookingConfig(booking.leg.train));
        JsonArray days = new JsonArray();
        JsonObject today = new JsonObject();
        int free = freeBerths(booking.leg, travelClass);
        today.addProperty("availablityDate", COMPACT.format(booking.leg.boardingDate()));
        today.addProperty("availablityStatus", status(booking.leg, travelClass, free));
        today.addProperty("availablityType", free >= count ? 1 : 3);
        days.add(today);
        fareDetails.add("avlDayList", days);

        JsonObject trainItinerary = new JsonObject();
        trainItinerary.addProperty("DepartureDate", COMPACT.format(booking.leg.boardingDate()));
        trainItinerary.addProperty("ArrivalDate", COMPACT.format(booking.leg.arrival().toLocalDate()));
        trainItinerary.addProperty("DepartureTime", CLOCK_24.format(booking.leg.departure()));
        trainItinerary.addProperty("ArrivalTime", CLOCK_24.format(booking.leg.arrival()));
        trainItinerary.addProperty("BoardingDepartureDate", COMPACT.format(booking.leg.boardingDate()));
        trainItinerary.addProperty("BoardingDepartureTime", CLOCK_24.format(booking.leg.departure()));
        trainItinerary.addProperty("ClassCode", travelClass);
        trainItinerary.addProperty("ClassValue", className(travelClass));
        trainItinerary.addProperty("TrainNo", Json.text(booking.leg.train, "number"));
        trainItinerary.addProperty("trainName", Json.text(booking.leg.train, "name"));
        trainItinerary.addProperty("SourceStnCode", booking.leg.from());
        trainItinerary.addProperty("SourceStnValue", Json.text(station(booking.leg.from()), "name"));
        trainItinerary.addProperty("DestStnCode", booking.leg.to());
        trainItinerary.addProperty("DestStnValue", Json.text(station(booking.leg.to()), "name"));
        trainItinerary.addProperty("BoardingPoint", booking.leg.from());
        trainItinerary.addProperty("BoardingValue", Json.text(station(booking.leg.from()), "name"));
        trainItinerary.addProperty("ReservationUpto", booking.leg.to());
        trainItinerary.addProperty("ReservationUptoValue", Json.text(station(booking.leg.to()), "name"));
        trainItinerary.addProperty("Duration", booking.leg.duration());
        trainItinerary.addProperty("Quota", booking.quota);
        trainItinerary.addProperty("QuotaValue", quotaName(booking.quota));
        trainItinerary.addProperty("CoachId", "");

        JsonObject review = new JsonObject();
        review.addProperty("isResult", true);
        review.add("trainItinerary", trainItinerary);
        review.add("passengerList", passengers.deepCopy());
        review.add("infantList", infants);
        review.add("fareDetails", fareDetails);
        review.addProperty("irctcId", irctcId);
        review.addProperty("superPnr", booking.superPnr);
        review.addProperty("pricingId", booking.pickId);
        review.addProperty("ylp_max", 0);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("paxDetailResponse", review);
        // the payment options, cards and eCash of this booking, from the payment server
        String productCode = call.param("productCode", "trainandroidb2c");
        JsonObject payment = PaymentHandler.paymentInfoOf(routes, booking.superPnr, productCode,
                (int) Math.round(booking.total()), booking.email);
        if (payment != null) {
            response.addProperty("productCode", productCode);
            response.add("version", payment.get("version"));
            response.add("paymentOptionJSON", payment.get("paymentOptionJSON"));
            response.add("QbCardsWalletInfo", payment.get("QbCardsWalletInfo"));
            response.add("cashPoolJSON", payment.get("cashPoolJSON")); // a company user's pool, or none
        }
        return ApiReply.ok(response);
    }

    /**
     * Books the reviewed draft the payment was made for ("ttid": the payment's id, which the
     * payment server knows with the booking's superPnr): berths are given in order while the
     * class has free ones, later travellers are waitlisted; the booking gets a PNR. A payment the
     * payment server has not received books nothing: the booking failed (or is pending while the
     * payment is).
     */
    private ApiReply confirm(ApiCall call) {
        String ttid = call.param("ttid", "");
        JsonObject payment = PaymentHandler.paymentOf(routes, ttid);
        Booking booking = null;
        synchronized (bookings) {
            Booking candidate = payment == null ? null : bookings.get(Json.text(payment, "superPnr"));
            if (candidate != null && candidate.passengers != null) {
                booking = candidate;
            }
        }
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        if (booking == null) {
            answer.addProperty("failMsg", "We could not find the booking of this payment");
            answer.addProperty("bookingStatus", "FAILED");
            answer.addProperty("paymentStatus", 0);
            return ApiReply.json(answer);
        }
        String paymentStatus = Json.text(payment, "paymentStatus");
        if (!"PAID".equals(paymentStatus) && booking.pnr == null) {
            boolean pending = "PENDING".equals(paymentStatus);
            JsonObject payPro = new JsonObject();
            payPro.addProperty("superPnr", booking.superPnr);
            payPro.addProperty("ttid", ttid);
            JsonObject sc = new JsonObject();
            sc.add("payProp", payPro);
            answer.add("sc", sc);
            answer.add("irctcdata", journey(booking));
            answer.addProperty("failMsg", pending ? "We have not received your payment yet"
                    : "Your payment was not received, no ticket was booked");
            answer.addProperty("bookingStatus", pending ? "PENDING" : "FAILED");
            answer.addProperty("paymentStatus", 0);
            return ApiReply.json(answer);
        }
        boolean firstConfirmation = false;
        synchronized (berthsTaken) {
            if (booking.pnr == null) {
                firstConfirmation = true;
                String key = booking.leg.key(booking.travelClass);
                int capacity = capacity(booking.leg.train, booking.travelClass);
                int taken = berthsTaken.getOrDefault(key, 0);
                JsonObject classData = booking.leg.train.getAsJsonObject("classes").getAsJsonObject(booking.travelClass);
                int perCoach = classData.get("berthsPerCoach").getAsInt();
                booking.statuses = new ArrayList<>();
                for (int i = 0; i < booking.passengers.size(); i++) {
                    int berth = taken + i;
                    if (berth < capacity) {
                        booking.statuses.add("CNF/" + classData.get("coach").getAsString() + (berth / perCoach + 1) + "/" + (berth % perCoach + 1));
                    } else {
                        booking.statuses.add("WL/" + (berth - capacity + 1));
                    }
                }
                berthsTaken.put(key, taken + booking.passengers.size());
                booking.pnr = String.valueOf(pnrs.incrementAndGet());
                booking.ttid = ttid;
                synchronized (bookings) {
                    byPnr.put(booking.pnr, booking);
                }
            }
        }
        boolean waitlisted = booking.statuses.stream().anyMatch(status -> status.startsWith("WL"));
        JsonObject user = new JsonObject();
        user.addProperty("username", booking.irctcId);
        user.addProperty("mobile", booking.mobile);
        user.addProperty("email", booking.email);
        user.addProperty("isd", "91");
        JsonObject payPro = new JsonObject();
        payPro.addProperty("superPnr", booking.superPnr);
        payPro.addProperty("ttid", ttid);
        payPro.addProperty("paymode", "Online payment");
        payPro.addProperty("paymentId", ttid);
        payPro.addProperty("tenantScope", "trainandroidb2c");
        JsonObject chargesDone = new JsonObject();
        chargesDone.addProperty("total", booking.total());
        chargesDone.addProperty("amtPaid", booking.total());
        // the tickets' price (the travellers' fares), without the IRCTC fee and the service charge beside it
        chargesDone.addProperty("ttp", Math.round(booking.fares() * 100) / 100.0);
        chargesDone.addProperty("irctcBaseFare", booking.baseFares());
        chargesDone.addProperty("irctcCharges", charges().get("irctcConvenienceFee").getAsDouble());
        chargesDone.addProperty("irctcServiceTax", booking.fare.tax * booking.passengers.size());
        chargesDone.addProperty("totIrctcCharge", charges().get("irctcConvenienceFee").getAsDouble());
        chargesDone.addProperty("convFee", booking.fare.agentCharge);
        chargesDone.addProperty("disc", 0);
        chargesDone.addProperty("pgFee", 0);
        chargesDone.addProperty("ecash", 0);
        JsonObject sc = new JsonObject();
        sc.add("charges", chargesDone);
        sc.add("payProp", payPro);

        JsonObject irctc = journey(booking);
        irctc.addProperty("pnrNumber", booking.pnr);
        irctc.addProperty("bookingDate", COMPACT.format(LocalDate.now()));
        JsonArray details = new JsonArray();
        for (int i = 0; i < booking.passengers.size(); i++) {
            JsonObject passenger = booking.passengers.get(i).getAsJsonObject();
            String[] status = booking.statuses.get(i).split("/");
            JsonObject detail = new JsonObject();
            detail.addProperty("passengerSerialNumber", String.valueOf(i + 1));
            detail.addProperty("passengerName", Json.text(passenger, "passengerName"));
            detail.addProperty("passengerAge", Json.text(passenger, "passengerAge"));
            detail.addProperty("passengerGender", Json.text(passenger, "passengerGender"));
            detail.addProperty("bookingStatus", status[0]);
            detail.addProperty("currentStatus", status[0]);
            detail.addProperty("bookingCoachId", status.length > 2 ? status[1] : "");
            detail.addProperty("currentCoachId", status.length > 2 ? status[1] : "");
            detail.addProperty("bookingBerthNo", status.length > 2 ? status[2] : status[1]);
            detail.addProperty("currentBerthNo", status.length > 2 ? status[2] : status[1]);
            details.add(detail);
        }
        irctc.add("psgnDtlList", details);

        answer.add("user", user);
        answer.add("sc", sc);
        answer.add("irctcdata", irctc);
        // a booked ticket is a success, waitlisted travellers included (their status says WL)
        answer.addProperty("bookingStatus", "SUCCESS");
        answer.addProperty("qrCode", TicketQrCode.html(booking.pnr + "|" + booking.superPnr + "|"
                + Json.text(booking.leg.train, "number") + "|" + booking.leg.from() + "-" + booking.leg.to()));
        answer.addProperty("isWaitListed", waitlisted);
        answer.addProperty("paymentStatus", 1);
        if (firstConfirmation) {
            // the booking is listed under the e-mail it was booked with (my bookings, other parts)
            JsonObject kept = answer.deepCopy();
            kept.addProperty("lob", "train");
            kept.addProperty("bookingId", booking.superPnr);
            Bookings.add(booking.email, kept);
        }
        return ApiReply.json(answer);
    }

    /** The journey of a booking as the confirmation answers it ("irctcdata"), without its PNR and travellers. */
    private JsonObject journey(Booking booking) {
        JsonObject irctc = new JsonObject();
        irctc.addProperty("reservationId", booking.superPnr);
        irctc.addProperty("trainNumber", Json.text(booking.leg.train, "number"));
        irctc.addProperty("trainName", Json.text(booking.leg.train, "name"));
        irctc.addProperty("totalFare", booking.total());
        irctc.addProperty("fromStn", booking.leg.from());
        irctc.addProperty("fromStnName", Json.text(station(booking.leg.from()), "name"));
        irctc.addProperty("journeyDate", TICKET_DATE.format(booking.leg.boardingDate()));
        irctc.addProperty("boardingDate", BOARDING_DATE.format(booking.leg.boardingDate()));
        irctc.addProperty("boardingTime", CLOCK_24.format(booking.leg.departure()));
        irctc.addProperty("boardingStn", booking.leg.from());
        irctc.addProperty("boardingStnName", Json.text(station(booking.leg.from()), "name"));
        irctc.addProperty("destStn", booking.leg.to());
        irctc.addProperty("resvnUptoStn", booking.leg.to());
        irctc.addProperty("departureTime", CLOCK_24.format(booking.leg.departure()));
        irctc.addProperty("arrivalTime", CLOCK_24.format(booking.leg.arrival()));
        irctc.addProperty("destArrvDate", TICKET_DATE.format(booking.leg.arrival().toLocalDate()));
        irctc.addProperty("duration", booking.leg.duration());
        irctc.addProperty("distance", booking.leg.km());
        irctc.addProperty("journeyClass", booking.travelClass);
        irctc.addProperty("journeyQuota", booking.quota);
        irctc.addProperty("numberOfpassenger", booking.passengers.size());
        irctc.addProperty("numberOfAdults", booking.passengers.size());
        return irctc;
    }

    /** The journey and the travellers' status of a booking made here ("pnrNo"). */
    private ApiReply pnrStatus(ApiCall call) {
        String pnr = call.param("pnrNo", "").trim();
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        Booking booking;
        synchronized (bookings) {
            booking = byPnr.get(pnr);
        }
        if (!pnr.matches("\\d{10}")) {
            answer.addProperty("statusCode", "01");
            answer.addProperty("statusMessage", "Please enter the 10-digit PNR number");
            return ApiReply.json(answer);
        }
        if (booking == null) {
            answer.addProperty("statusCode", "02");
            answer.addProperty("statusMessage", "PNR " + pnr + " is not valid or the journey is over");
            return ApiReply.json(answer);
        }
        JsonObject journey = new JsonObject();
        journey.add("trainNumber", pair("Train Number", Json.text(booking.leg.train, "number")));
        journey.add("trainName", pair("Train Name", Json.text(booking.leg.train, "name")));
        journey.add("class", pair("Class", booking.travelClass));
        journey.add("reservedUpto", pair("Reserved Upto", Json.text(station(booking.leg.to()), "name")));
        journey.add("boardingPoint", pair("Boarding Point", Json.text(station(booking.leg.from()), "name")));
        journey.add("boardingDate", pair("Boarding Date", SHOWN_DATE.format(booking.leg.boardingDate())));
        JsonArray statuses = new JsonArray();
        int capacity = capacity(booking.leg.train, booking.travelClass);
        int confirmedBefore;
        synchronized (berthsTaken) {
            confirmedBefore = Math.min(capacity, berthsTaken.getOrDefault(booking.leg.key(booking.travelClass), 0));
        }
        for (int i = 0; i < booking.statuses.size(); i++) {
            JsonObject status = new JsonObject();
            status.addProperty("sNo", String.valueOf(i + 1));
            status.addProperty("originalStatus", booking.statuses.get(i).replace("/", " "));
            status.addProperty("currentStatus", booking.statuses.get(i).startsWith("CNF")
                    ? "CNF" : booking.statuses.get(i).replace("/", " "));
            statuses.add(status);
        }
        JsonObject response = new JsonObject();
        response.add("journey", journey);
        response.add("status", statuses);
        answer.addProperty("statusCode", "00");
        answer.addProperty("statusMessage", confirmedBefore >= capacity ? "Chart not prepared, class full" : "Chart not prepared");
        answer.add("response", response);
        return ApiReply.json(answer);
    }

    // ---- answers ----------------------------------------------------------------------------

    private JsonObject trainRow(Leg leg) {
        JsonObject row = new JsonObject();
        row.addProperty("trainNumber", Json.text(leg.train, "number"));
        row.addProperty("trainName", Json.text(leg.train, "name"));
        row.addProperty("fromStnCode", leg.from());
        row.addProperty("toStnCode", leg.to());
        row.addProperty("departureTime", CLOCK_24.format(leg.departure()));
        row.addProperty("arrivalTime", CLOCK_24.format(leg.arrival()));
        row.addProperty("duration", leg.duration());
        row.addProperty("distance", String.valueOf(leg.km()));
        for (DayOfWeek day : DayOfWeek.values()) {
            String name = day.name().charAt(0) + day.name().substring(1, 3).toLowerCase(Locale.ROOT);
            // The days the train leaves the boarding station.
            DayOfWeek start = day.minus(leg.boarding.get("day").getAsInt() - 1L);
            row.addProperty("running" + name, runsOn(leg.train, start) ? "Y" : "N");
        }
        JsonArray classes = new JsonArray();
        JsonObject fares = new JsonObject();
        for (JsonElement quota : charges().getAsJsonArray("quotas")) {
            JsonObject byClass = new JsonObject();
            for (String travelClass : leg.train.getAsJsonObject("classes").keySet()) {
                JsonObject classFare = new JsonObject();
                classFare.addProperty("f", String.valueOf(Math.round(fare(leg, travelClass, quota.getAsString()).total())));
                JsonArray amenities = new JsonArray();
                if (leg.train.get("pantry").getAsBoolean()) {
                    amenities.add("Pantry");
                }
                if (leg.train.get("bedroll").getAsBoolean() && !travelClass.equals("SL") && !travelClass.equals("2S")
                        && !travelClass.equals("CC") && !travelClass.equals("EC")) {
                    amenities.add("Bedroll");
                }
                classFare.add("a", amenities);
                byClass.add(travelClass, classFare);
            }
            fares.add(quota.getAsString(), byClass);
        }
        for (String travelClass : leg.train.getAsJsonObject("classes").keySet()) {
            // the class codes as the app reads them (CommonUtils3.getTravelClass: "3a", "sl")
            classes.add(travelClass.toLowerCase(Locale.ROOT));
        }
        row.add("avlClasses", classes);
        row.add("fare", fares);
        return row;
    }

    private JsonObject bookingConfig(JsonObject train) {
        JsonObject config = new JsonObject();
        config.addProperty("bedRollFlagEnabled", train.get("bedroll").getAsBoolean());
        config.addProperty("foodChoiceEnabled", train.get("pantry").getAsBoolean());
        config.addProperty("lowerBerthApplicable", true);
        config.addProperty("seniorCitizenApplicable", true);
        config.addProperty("idRequired", false);
        config.addProperty("maxChildAge", 4);
        config.addProperty("maxInfants", 2);
        config.addProperty("minPassengerAge", 5);
        config.addProperty("maxPassengerAge", 125);
        config.addProperty("maxPassengers", 6);
        config.addProperty("minNameLength", 3);
        config.addProperty("maxNameLength", 16);
        config.addProperty("srctznAge", 60);
        config.addProperty("srctnwAge", 58);
        config.addProperty("maxARPDays", 120);
        JsonArray berths = new JsonArray();
        for (String berth : new String[]{"LB", "MB", "UB", "SL", "SU"}) {
            berths.add(berth);
        }
        config.add("applicableBerthTypes", berths);
        return config;
    }

    // ---- fares and availability ---------------------------------------------------------------

    private Fare fare(Leg leg, String travelClass, String quota) {
        JsonObject charges = charges();
        JsonObject classData = leg.train.getAsJsonObject("classes").getAsJsonObject(travelClass);
        Fare fare = new Fare();
        fare.base = Math.round(leg.km() * classData.get("farePerKm").getAsDouble());
        fare.reservation = charges.getAsJsonObject("reservationCharge").get(travelClass).getAsDouble();
        fare.superfast = charges.get("superfastCharge").getAsDouble();
        fare.tatkal = "CK".equalsIgnoreCase(quota) ? Math.round(fare.base * charges.get("tatkalSurchargeRate").getAsDouble()) : 0;
        fare.tax = Math.round((fare.base + fare.tatkal) * charges.get("serviceTaxRate").getAsDouble() * 100) / 100.0;
        fare.agentCharge = charges.get("agentServiceCharge").getAsDouble();
        return fare;
    }

    private int capacity(JsonObject train, String travelClass) {
        JsonObject classData = train.getAsJsonObject("classes").getAsJsonObject(travelClass);
        return classData.get("coaches").getAsInt() * classData.get("berthsPerCoach").getAsInt();
    }

    private int freeBerths(Leg leg, String travelClass) {
        synchronized (berthsTaken) {
            return capacity(leg.train, travelClass) - berthsTaken.getOrDefault(leg.key(travelClass), 0);
        }
    }

    /** "AVAILABLE-0042" while berths are free, then the waiting list position ("WL 3"); "REGRET" past the limit. */
    private String status(Leg leg, String travelClass, int free) {
        if (free > 0) {
            return String.format(Locale.US, "AVAILABLE-%04d", free);
        }
        int waiting = -free + 1;
        return waiting > charges().get("waitlistLimit").getAsInt() ? "REGRET/WL" : "GNWL" + waiting + "/WL" + waiting;
    }

    // ---- data ---------------------------------------------------------------------------------

    private static List<JsonObject> trains() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : Json.data("train/trains.json").getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static JsonObject train(String number) {
        for (JsonObject train : trains()) {
            if (Json.text(train, "number").equals(number.trim())) {
                return train;
            }
        }
        return null;
    }

    static JsonObject station(String code) {
        for (JsonElement element : Json.data("train/stations.json").getAsJsonArray()) {
            if (Json.text(element.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("code", code);
        unknown.addProperty("name", code);
        return unknown;
    }

    private static JsonObject irctcUser(String userId) {
        for (JsonElement element : Json.data("train/irctc-users.json").getAsJsonArray()) {
            if (Json.text(element.getAsJsonObject(), "userId").equalsIgnoreCase(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject charges() {
        return Json.data("train/charges.json").getAsJsonObject();
    }

    private static boolean runsOn(JsonObject train, DayOfWeek day) {
        if (!train.has("runsOn")) {
            return true;
        }
        for (JsonElement element : train.getAsJsonArray("runsOn")) {
            if (element.getAsString().equalsIgnoreCase(day.name().substring(0, 3))) {
                return true;
            }
        }
        return false;
    }

    /** The part of a train's run from one stop to a later one, boarding on the date; null when it does not run so. */
    private static Leg leg(JsonObject train, String from, String to, LocalDate boardingDate) {
        JsonArray stops = train.getAsJsonArray("stops");
        int fromIndex = -1;
        int toIndex = -1;
        for (int i = 0; i < stops.size(); i++) {
            String code = Json.text(stops.get(i).getAsJsonObject(), "code");
            if (code.equalsIgnoreCase(from.trim()) && stops.get(i).getAsJsonObject().has("dep")) {
                fromIndex = i;
            } else if (code.equalsIgnoreCase(to.trim()) && fromIndex >= 0) {
                toIndex = i;
            }
        }
        if (fromIndex < 0 || toIndex <= fromIndex) {
            return null;
        }
        JsonObject boarding = stops.get(fromIndex).getAsJsonObject();
        LocalDate start = boardingDate.minusDays(boarding.get("day").getAsInt() - 1L);
        if (!runsOn(train, start.getDayOfWeek())) {
            return null;
        }
        return new Leg(train, boarding, stops.get(toIndex).getAsJsonObject(), start);
    }

    private static LocalDate date(String text) {
        if (text == null) {
            return null;
        }
        for (DateTimeFormatter form : DATE_FORMS) {
            try {
                return LocalDate.parse(text.trim(), form);
            } catch (DateTimeParseException notThisForm) {
                // next form
            }
        }
        return null;
    }

    private static String className(String code) {
        switch (code) {
            case "1A": return "AC First Class";
            case "2A": return "AC 2 Tier";
            case "3A": return "AC 3 Tier";
            case "EC": return "AC Executive Class";
            case "CC": return "AC Chair Car";
            case "SL": return "Sleeper";
            case "2S": return "Second Sitting";
            default: return code;
        }
    }

    private static String quotaName(String code) {
        switch (code == null ? "" : code.toUpperCase(Locale.ROOT)) {
            case "LD": return "Ladies";
            case "HP": return "Handicapped";
            case "CK": return "Tatkal";
            default: return "General";
        }
    }

    private static JsonObject pair(String title, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("title", title);
        pair.addProperty("value", value);
        return pair;
    }

    /** The server's clock, in the form the app's booking-hours check reads ("dd-MM-yyyy hh:mm:ss a"). */
    private static JsonObject serverTime() {
        JsonObject map = new JsonObject();
        map.addProperty("serverTime", SERVER_TIME.format(LocalDateTime.now(clock)));
        return map;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("isError", true);
        error.addProperty("errorMsg", message);
        error.addProperty("desc", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        error.add("validationMsgList", messages);
        return error;
    }

    private static ApiReply trainSearchRefused(JsonObject payLoad, String message) {
        payLoad.add("trainBtwnStnsList", new JsonArray());
        payLoad.addProperty("isResult", false);
        payLoad.add("error", error(message));
        JsonObject answer = ApiReply.envelope(200, message, null);
        answer.addProperty("respStatus", "failure");
        answer.add("payLoad", payLoad);
        return ApiReply.json(answer);
    }

    /** The preference screen shows the first validation message of a 301 answer. */
    private static ApiReply reviewRefused(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", "failure");
        response.add("error", error(message));
        return ApiReply.json(ApiReply.envelope(301, message, response));
    }

    private static final class Leg {
        final JsonObject train;
        final JsonObject boarding;
        final JsonObject alighting;
        /** The date the train leaves its first station. */
        final LocalDate start;

        Leg(JsonObject train, JsonObject boarding, JsonObject alighting, LocalDate start) {
            this.train = train;
            this.boarding = boarding;
            this.alighting = alighting;
            this.start = start;
        }

        String from() {
            return Json.text(boarding, "code");
        }

        String to() {
            return Json.text(alighting, "code");
        }

        LocalDate boardingDate() {
            return departure().toLocalDate();
        }

        LocalDateTime departure() {
            return start.plusDays(boarding.get("day").getAsInt() - 1L).atTime(LocalTime.parse(Json.text(boarding, "dep")));
        }

        LocalDateTime arrival() {
            return start.plusDays(alighting.get("day").getAsInt() - 1L).atTime(LocalTime.parse(Json.text(alighting, "arr")));
        }

        String duration() {
            long minutes = Duration.between(departure(), arrival()).toMinutes();
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        }

        int km() {
            return alighting.get("km").getAsInt() - boarding.get("km").getAsInt();
        }

        /** Berths are counted for the whole run of the train on its start date. */
        String key(String travelClass) {
            return Json.text(train, "number") + "|" + start + "|" + travelClass;
        }
    }

    private static final class Fare {
        double base;
        double reservation;
        double superfast;
        double tatkal;
        double tax;
        double agentCharge;
        /** Taken off the travellers' fares together: half the base fare of each child of 5 to 11 without a berth. */
        double childRebate;

        /** The fare of one traveller. */
        double total() {
            return base + reservation + superfast + tatkal + tax;
        }
    }

    private static final class Booking {
        final String superPnr;
        final Leg leg;
        final String quota;
        String uuid;
        String pickId;
        String travelClass;
        JsonArray passengers;
        String email;
        String mobile;
        String irctcId;
        Fare fare;
        String pnr;
        String ttid;
        List<String> statuses;

        Booking(String superPnr, Leg leg, String quota) {
            this.superPnr = superPnr;
            this.leg = leg;
            this.quota = quota == null || quota.isEmpty() ? "GN" : quota;
        }

        /** What the travellers pay: their fares, the IRCTC fee and the service charge. */
        double total() {
            return Math.round((fares() + fare.agentCharge + charges().get("irctcConvenienceFee").getAsDouble()) * 100) / 100.0;
        }

        /** The travellers' fares together, less the child rebate. */
        double fares() {
            return fare.total() * passengers.size() - fare.childRebate;
        }

        /** The travellers' base fares together, less the child rebate. */
        double baseFares() {
            return fare.base * passengers.size() - fare.childRebate;
        }
    }
}
