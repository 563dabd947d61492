// Stand-in for the my-bookings server (controller, tenant mybookings/mbandroid/ and mbtabandroid/):
// the user's trips (viewAllBooking.htm: upcoming, completed and cancelled, from the bookings the
// product parts confirmed, standin.Bookings, and the past trips of data/mybookings/past-trips.json),
// the signed-in user's recent bookings for the home screen (recentBookings.htm: no parameters, the
// user is the SSO token of the Authorization header),
// one booking's details for its e-mail and reference (viewBookingDetails.htm), cancelling a booking
// and resending its ticket (activitiesSmsEmailTicket.htm, smsEmailTicket.htm, the common
// sendEmail/sendSms of the share-itinerary screen) and a passenger's boarding-pass barcode
// (flight tenant, barCode.htm, with the picture it points at), the user's refund page
// (covidRefundBooking.htm: the address of /mybookings/claim-refund, which lists the cancelled
// bookings), a trip's web page (tripDetails/<product>: its line, which WebPagesHandler's page shows, and
// its cancel form). Cancellations and sent tickets are kept in this handler for the later calls of the same server.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class MyBookingsHandler implements PartHandler {

    static final int REFUSED = 300;
    static final int NOT_LOGGED_IN = 401;
    /** A train confirmation's journey date (TrainHandler's ticket date). */
    private static final DateTimeFormatter TICKET_DATE = DateTimeFormatter.ofPattern("dd MMM,yyyy", Locale.US);

    private static volatile MyBookingsHandler current;

    /** Booking id (upper case) -> the reason it was cancelled for. */
    private final Map<String, String> cancelled = new HashMap<>();
    /** Every ticket sent: "email:<address>:<id>" or "sms:<number>:<id>". */
    private final List<String> sent = new ArrayList<>();

    @Override
    public void register(Routes routes) {
        current = this;
        routes.post(Routes.controller("mybookings/*/V8/viewAllBooking.htm"), this::allTrips)
                .post(Routes.controller("mybookings/*/V6/viewBookingDetails.htm"), this::details)
                .post(Routes.controller("mybookings/*/recentBookings.htm"), this::recentBookings)
                .post(Routes.controller("mybookings/*/activitiesSmsEmailTicket.htm"), this::actions)
                .post(Routes.controller("mybookings/*/smsEmailTicket.htm"), this::smsEmailTicket)
                .post(Routes.controller("common/*/sendEmail"), call -> resend(call, true))
                .post(Routes.controller("common/*/sendSms"), call -> resend(call, false))
                .post(Routes.controller("flight/*/barCode.htm"), this::barCode)
                .post(Routes.controller("hotel/*/hotellatlng.htm"), this::hotelLocation)
                .get("/mybookings/barcode/*", this::barCodePicture)
                .post(Routes.controller("mybookings/*/covidRefundBooking.htm"), this::claimRefund)
                .get("/mybookings/claim-refund", this::claimRefundPage)
                .post("/web/*/pwa/manage-bookings-v2/app/tripDetails/*", this::cancelFromTripPage);
    }

    /** The handler of the server started last (for tests: its sent(); for the trip pages: tripLine; the bus status page: status). */
    public static MyBookingsHandler current() {
        return current;
    }

    /** The tickets this server sent so far (for tests). */
    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }

    // ---- the trips ----

    /** One booking as a trip of the list: the AllTripsList fields, from any part's booking. */
    private synchronized JsonObject trip(JsonObject booking) {
        String id = Bookings.id(booking);
        String product = product(booking);
        JsonObject trip = new JsonObject();
        trip.addProperty("bookingId", id);
        trip.addProperty("bookingRef", id);
        trip.addProperty("referenceNo", id);
        trip.addProperty("superPNR", id);
        // the trips list names activity bookings "activities"
        trip.addProperty("productType", "activity".equals(product) ? "activities" : product);
        // domestic or international, as the list reads it (D / I)
        trip.addProperty("tripType", "INT".equalsIgnoreCase(Json.text(booking, "bookingType")) ? "I" : "D");
        trip.addProperty("companyId", Json.text(booking, "companyId").isEmpty() ? "YT" : Json.text(booking, "companyId"));
        trip.addProperty("bookingType", Json.text(booking, "bookingType").isEmpty() ? "DOM" : Json.text(booking, "bookingType"));
        trip.addProperty("status", status(booking));
        if ("hotel".equals(product)) {
            trip.addProperty("hotelName", Json.text(booking, "hotelName"));
            trip.addProperty("startDate", Json.text(booking, "checkIn"));
            trip.addProperty("endDate", Json.text(booking, "checkOut"));
        } else if ("activity".equals(product)) {
            JsonObject details = booking.getAsJsonObject("activityDetails");
            trip.addProperty("activityId", Json.text(details, "id"));
            trip.addProperty("title", Json.text(details, "title"));
            trip.addProperty("pnr", id);
            // its day at its slot's start and end
            trip.addProperty("startDate", Json.text(details, "startDate") + "T" + Json.text(details, "startTime") + "+0530");
            trip.addProperty("endDate", Json.text(details, "startDate") + "T" + Json.text(details, "endTime") + "+0530");
            trip.addProperty("tripDate", Json.text(details, "startDate"));
        } else if ("flight".equals(product) && booking.has("legInfos")) {
            // a booked flight keeps its legs: the onward leg's
            leg(trip, booking.getAsJsonArray("legInfos").get(0).getAsJsonObject());
            trip.addProperty("pnr", Json.text(booking, "yatraRefNo"));
            trip.addProperty("isReturn", Json.text(booking, "isReturn"));
        } else if ("train".equals(product) && booking.has("irctcdata")) {
            // a train booked here keeps its confirmation's journey
            JsonObject journey = booking.getAsJsonObject("irctcdata");
            trip.addProperty("pnr", Json.text(journey, "pnrNumber"));
            trip.addProperty("origin", Json.text(journey, "fromStn"));
            trip.addProperty("destination", Json.text(journey, "destStn"));
            trip.addProperty("productName", Json.text(journey, "trainName"));
            trip.addProperty("trainNo", Json.text(journey, "trainNumber"));
            trip.addProperty("startDate", LocalDate.parse(Json.text(journey, "journeyDate"), TICKET_DATE).toString());
            schedule(trip);
        } else if ("bus".equals(product) && booking.has("bookingDetails")) {
            // a bus booked here keeps its confirmation's journey (BusHandler's bookingDetails)
            JsonObject journey = booking.getAsJsonObject("bookingDetails").getAsJsonObject("itinerary").getAsJsonObject("ow");
            trip.addProperty("pnr", Json.text(journey, "buspnr"));
            trip.addProperty("origin", Json.text(journey, "dc"));
            trip.addProperty("destination", Json.text(journey, "ac"));
            trip.addProperty("productName", Json.text(journey, "opn"));
            // its boarding point's time on that point's day, and its arrival, as a train's schedule times
            JsonObject boarding = journey.getAsJsonObject("bp");
            trip.addProperty("startDate", Json.text(boarding, "date") + "T" + time(Json.text(boarding, "time")));
            trip.addProperty("endDate", Json.text(journey, "ad") + "T" + time(Json.text(journey, "at")));
        } else if ("car".equals(product)) {
            // a cab booked here (CabHandler): its cities, trip type, package and pickup and drop days; a P2P ride's car and pickup time
            for (String field : new String[]{"pnr", "origin", "destination", "carTripType", "rentalPackage", "endDate", "category"}) {
                trip.addProperty(field, Json.text(booking, field));
            }
            trip.add("deptTimeinMsec", booking.get("deptTimeinMsec"));
            trip.addProperty("startDate", Json.text(booking, "travelDate"));
        } else {
            for (String field : new String[]{"pnr", "origin", "destination", "productName", "travelDate", "isReturn", "carTripType", "trainNo"}) {
                trip.addProperty(field, Json.text(booking, field));
            }
            trip.addProperty("startDate", Json.text(booking, "travelDate"));
            if ("train".equals(product)) {
                schedule(trip);
            }
        }
        trip.addProperty("isCompleted", String.valueOf(day(trip).isBefore(LocalDate.now())));
        return trip;
    }

    /**
     * A booked flight's leg on a trip: its cities and times (its flights' airport codes and times where
     * the leg holds its flights) and its flights as the ticket names them ("AI 539", a connection's joined by " / ").
     */
    private static JsonObject leg(JsonObject trip, JsonObject leg) {
        JsonArray flights = leg.has("legDetails") ? leg.getAsJsonArray("legDetails") : new JsonArray();
        JsonObject first = flights.isEmpty() ? leg : flights.get(0).getAsJsonObject();
        JsonObject last = flights.isEmpty() ? leg : flights.get(flights.size() - 1).getAsJsonObject();
        List<String> names = new ArrayList<>();
        for (JsonElement flight : flights) {
            names.add(Json.text(flight.getAsJsonObject(), "airlineCode") + " " + Json.text(flight.getAsJsonObject(), "flightCode"));
        }
        trip.addProperty("origin", Json.text(first, "departureCityCode").isEmpty() ? Json.text(leg, "departureCity") : Json.text(first, "departureCityCode"));
        trip.addProperty("destination", Json.text(last, "arrivalCityCode").isEmpty() ? Json.text(leg, "arrivalCity") : Json.text(last, "arrivalCityCode"));
        trip.addProperty("productName", names.isEmpty() ? Json.text(leg, "flightId") : String.join(" / ", names));
        trip.addProperty("startDate", Json.text(first, "departureDateTime"));
        trip.addProperty("endDate", Json.text(last, "arrivalDateTime"));
        return trip;
    }

    /**
     * A train trip's departure from its origin and arrival at its destination on its travel date,
     * from the schedule of its number in data/train/trains.json (left as it is for another train).
     */
    private static void schedule(JsonObject trip) {
        JsonObject train = TrainHandler.train(Json.text(trip, "trainNo"));
        JsonObject from = null;
        JsonObject to = null;
        for (JsonElement stop : train == null ? new JsonArray() : train.getAsJsonArray("stops")) {
            from = Json.text(stop.getAsJsonObject(), "code").equalsIgnoreCase(Json.text(trip, "origin")) ? stop.getAsJsonObject() : from;
            to = Json.text(stop.getAsJsonObject(), "code").equalsIgnoreCase(Json.text(trip, "destination")) ? stop.getAsJsonObject() : to;
        }
        if (from != null && to != null && !day(trip).equals(LocalDate.MIN)) {
            LocalDate start = day(trip);
            trip.addProperty("startDate", start + "T" + Json.text(from, "dep") + "+0530");
            trip.addProperty("endDate", start.plusDays(to.get("day").getAsInt() - from.get("day").getAsInt())
                    + "T" + Json.text(to, "arr") + "+0530");
        }
    }

    /**
     * A trip as the trips list reads it: a flight's, hotel's, train's and cab's dates as dd/MM/yyyy, a
     * train's or bus's journey (cities, train, a bus's date as dd/MMM/yy) as its one bookingMOs entry.
     */
    private static JsonObject listed(JsonObject trip) {
        JsonObject row = trip.deepCopy();
        String product = Json.text(trip, "productType");
        if (Arrays.asList("flight", "hotel", "train", "car").contains(product)) {
            row.addProperty("startDate", listDate(Json.text(trip, "startDate"), "dd/MM/yyyy"));
            row.addProperty("endDate", listDate(Json.text(trip, "endDate"), "dd/MM/yyyy"));
            row.addProperty("checkInDate", Json.text(row, "startDate"));
            row.addProperty("checkOutDate", Json.text(row, "endDate"));
        }
        if ("train".equals(product) || "bus".equals(product)) {
            JsonObject leg = new JsonObject();
            leg.addProperty("sourceCity", city(Json.text(trip, "origin")));
            leg.addProperty("destinationCity", city(Json.text(trip, "destination")));
            leg.addProperty("trainName", Json.text(trip, "productName"));
            leg.addProperty("trainNo", Json.text(trip, "trainNo"));
            leg.addProperty("startDate", listDate(Json.text(trip, "startDate"), "bus".equals(product) ? "dd/MMM/yy" : "dd/MM/yyyy"));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            row.add("bookingMOs", legs);
        }
        return row;
    }

    private static String listDate(String date, String pattern) {
        return date.length() < 10 ? "" : LocalDate.parse(date.substring(0, 10)).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** The city of a station code of data/train/stations.json, or what was given (a bus's city). */
    private static String city(String place) {
        JsonObject station = TrainHandler.station(place);
        return station.has("city") ? Json.text(station, "city") : place;
    }

    /**
     * The user's trips (by SSO token): upcoming (today or later, not cancelled) soonest first,
     * completed (past) latest first, cancelled (a refunded flight with them). No token: refused, the user must log in.
     */
    private ApiReply allTrips(ApiCall call) {
        String token = call.param("ssoToken", "").trim();
        if (token.isEmpty() || "null".equals(token)) {
            return ApiReply.error(NOT_LOGGED_IN, "Please login to view your trips");
        }
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject booking : bookingsOf(token)) {
            trips.add(trip(booking));
        }
        JsonArray upcoming = new JsonArray();
        JsonArray completed = new JsonArray();
        JsonArray cancelledTrips = new JsonArray();
        trips.sort((a, b) -> day(a).compareTo(day(b)));
        LocalDate today = LocalDate.now();
        for (JsonObject trip : trips) {
            if (notTravelled(trip.get("status").getAsString())) {
                cancelledTrips.add(listed(trip));
            } else if (day(trip).isBefore(today)) {
                completed.add(listed(trip));
            } else {
                upcoming.add(listed(trip));
            }
        }
        JsonArray completedLatestFirst = new JsonArray();
        for (int i = completed.size() - 1; i >= 0; i--) {
            completedLatestFirst.add(completed.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("upcoming", upcoming);
        response.add("completed", completedLatestFirst);
        response.add("cancelled", cancelledTrips);
        // the tab the list opens on: the first with trips
        response.addProperty("active", upcoming.size() > 0 || (completed.size() == 0 && cancelledTrips.size() == 0)
                ? "upcoming" : completed.size() > 0 ? "completed" : "cancelled");
        response.addProperty("noUpcomingMessage", "You have no upcoming trips");
        response.addProperty("noCompletedMessage", "You have no completed trips");
        response.addProperty("noCancelledMessage", "You have no cancelled trips");
        response.addProperty("responseMessage", trips.size() + " trips");
        return ApiReply.ok(response);
    }

    /**
     * The recent bookings of the user whose SSO token the Authorization header carries ("BEARER "
     * and the token in Base64): upcoming ones soonest first, then completed ones latest first, then
     * cancelled (or refunded) ones, each as a RecentBooking (status upcoming / completed / cancelled, dates in
     * milliseconds, India time). No token: refused.
     */
    private ApiReply recentBookings(ApiCall call) {
        String authorization = call.header("Authorization");
        String token = "";
        if (authorization != null && authorization.regionMatches(true, 0, "BEARER ", 0, 7)) {
            try {
                token = new String(Base64.getDecoder().decode(authorization.substring(7).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                token = "";
            }
        }
        if (token.trim().isEmpty()) {
            return ApiReply.error(NOT_LOGGED_IN, "Please login to view your recent bookings");
        }
        List<JsonObject> recent = new ArrayList<>();
        for (JsonObject booking : bookingsOf(token)) {
            // the home's recent trips have no cab row (RecentBookingAdapter): cabs are listed on the trips tab only
            if (!"car".equals(product(booking))) {
                recent.add(recent(booking));
            }
        }
        List<String> order = Arrays.asList("upcoming", "completed", "cancelled");
        recent.sort((a, b) -> {
            int byStatus = order.indexOf(Json.text(a, "status")) - order.indexOf(Json.text(b, "status"));
            int byDate = Long.compare(a.get("startDate").getAsLong(), b.get("startDate").getAsLong());
            return byStatus != 0 ? byStatus : "upcoming".equals(Json.text(a, "status")) ? byDate : -byDate;
        });
        JsonArray bookings = new JsonArray();
        recent.forEach(bookings::add);
        JsonObject response = new JsonObject();
        response.add("recentBookings", bookings);
        return ApiReply.ok(response);
    }

    /** One booking as a RecentBooking of the home screen, from its trip row. */
    private JsonObject recent(JsonObject booking) {
        JsonObject trip = trip(booking);
        JsonObject recent = new JsonObject();
        recent.addProperty("productType", Json.text(trip, "productType"));
        recent.addProperty("referenceNo", Bookings.id(booking));
        recent.addProperty("uniqueId", Bookings.id(booking));
        recent.addProperty("bookingType", "I".equals(Json.text(trip, "tripType")) ? "int" : "dom");
        recent.addProperty("companyId", Json.text(trip, "companyId"));
        recent.addProperty("pnr", Json.text(trip, "pnr"));
        recent.addProperty("originCode", Json.text(trip, "origin"));
        recent.addProperty("destinationCode", Json.text(trip, "destination"));
        recent.addProperty("originCity", city(Json.text(trip, "origin")));
        recent.addProperty("destinationCity", city(Json.text(trip, "destination")));
        recent.addProperty("trainNo", Json.text(trip, "trainNo"));
        recent.addProperty("name", Json.text(trip, "hotelName") + Json.text(trip, "title") + Json.text(trip, "productName"));
        String status = notTravelled(Json.text(trip, "status")) ? "cancelled"
                : day(trip).isBefore(LocalDate.now()) ? "completed" : "upcoming";
        recent.addProperty("status", status);
        recent.addProperty("startDate", day(trip).equals(LocalDate.MIN) ? 0L : millis(Json.text(trip, "startDate")));
        String end = Json.text(trip, "endDate");
        if (end.length() >= 10) {
            recent.addProperty("endDate", millis(end));
        }
        if ("hotel".equals(Json.text(trip, "productType"))) {
            stay(booking, trip, recent);
        }
        recent.add("actions", actions(Json.text(trip, "productType"), status));
        return recent;
    }

    /**
     * What a stay's details read (RecentBookingsDetailActivity's hotel screen): its rooms (a stay has
     * at least one), its nights as the hotel confirmation writes them, the hotel (its id for its
     * location) and its city, its reference as the booking's number, and the hotel's check-in and
     * check-out times (data/hotels/hotels.json) on the stay's days.
     */
    private static void stay(JsonObject booking, JsonObject trip, JsonObject recent) {
        recent.addProperty("numberOfRooms", booking.has("rooms") ? booking.get("rooms").getAsInt() : 1);
        String checkOut = Json.text(trip, "endDate");
        if (checkOut.length() >= 10 && !day(trip).equals(LocalDate.MIN)) {
            long nights = java.time.temporal.ChronoUnit.DAYS.between(day(trip), LocalDate.parse(checkOut.substring(0, 10)));
            recent.addProperty("stayDuration", nights + (nights == 1 ? " night" : " nights"));
        }
        recent.addProperty("hotelId", Json.text(booking, "hotelId"));
        recent.addProperty("city", Json.text(booking, "city"));
        recent.addProperty("pnr", Bookings.id(booking));
        JsonObject hotel = HotelHandler.hotel(Json.text(booking, "hotelId"));
        if (hotel != null) {
            if (!day(trip).equals(LocalDate.MIN)) {
                recent.addProperty("startDate", millis(Json.text(trip, "startDate").substring(0, 10) + "T" + time(Json.text(hotel, "checkInTime"))));
            }
            if (checkOut.length() >= 10) {
                recent.addProperty("endDate", millis(checkOut.substring(0, 10) + "T" + time(Json.text(hotel, "checkOutTime"))));
            }
        }
    }

    /** A hotel's or bus's time ("12:00 PM") as a date-time's time with India's offset ("12:00+0530"). */
    private static String time(String time) {
        return java.time.LocalTime.parse(time, DateTimeFormatter.ofPattern("h:mm a", Locale.US)) + "+0530";
    }

    /** A date (start of that day in India) or a date-time with its offset (yyyy-MM-ddTHH:mm+0530) in milliseconds. */
    private static long millis(String date) {
        if (date.length() > 10) {
            try {
                return java.time.OffsetDateTime.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ"))
                        .toInstant().toEpochMilli();
            } catch (RuntimeException notADateTime) {
                // a date with something after it: the day
            }
        }
        return LocalDate.parse(date.substring(0, 10)).atStartOfDay(ZoneId.of("Asia/Kolkata")).toInstant().toEpochMilli();
    }

    /**
     * The rows a booking's details offer (ids as RecentBookingsDetailActivity reads them): every
     * booking its itinerary; a coming or taken one its ticket by e-mail or SMS; a coming one its
     * cancellation, and a coming flight its status and boarding pass; a taken one its feedback.
     */
    private static JsonArray actions(String product, String status) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"itinerary", "View itinerary"});
        if (!"cancelled".equals(status)) {
            rows.add(new String[]{"smsEmail", "Email / SMS ticket"});
        }
        if ("upcoming".equals(status)) {
            if ("flight".equals(product)) {
                rows.add(new String[]{"flightStatus", "Flight status"});
                rows.add(new String[]{"barCode", "Boarding pass"});
            }
            rows.add(new String[]{"startCancellation", "Cancel booking"});
        } else if ("completed".equals(status)) {
            rows.add(new String[]{"feedback", "Rate your trip"});
        }
        JsonArray actions = new JsonArray();
        for (String[] row : rows) {
            JsonObject action = new JsonObject();
            action.addProperty("id", row[0]);
            action.addProperty("name", row[1]);
            actions.add(action);
        }
        return actions;
    }

    // ---- one booking ----

    /**
     * The booking with this reference, if it was made with this e-mail (or under this SSO token),
     * under its product's key (hotel, activity, train, bus, ...) with its current status.
     */
    private ApiReply details(ApiCall call) {
        String reference = call.param("referenceNo", "").trim();
        String email = call.param("emailId", "").trim();
        // a guest names the e-mail booked with; a signed-in user (the watch's phone) sends the SSO token
        if (reference.isEmpty() || !email.contains("@") && call.param("ssoToken", "").trim().isEmpty()) {
            return ApiReply.error(REFUSED, "Please enter your booking reference number and e-mail id");
        }
        JsonObject booking = owned(reference, email, call.param("ssoToken", ""));
        if (booking == null) {
            return ApiReply.error(REFUSED, "No booking " + reference + " was made with " + email);
        }
        JsonObject detail = booking.deepCopy();
        String product = product(booking);
        detail.remove("user");
        detail.remove("ssoToken");
        detail.addProperty("status", status(booking));
        detail.addProperty("bookingStatus", status(booking));
        detail.addProperty("productType", product);
        // the reference under the name each product's answer is read by (a flight's superPnr,
        // a train's or cab's bookingReferenceNo, a bus's bookingRef), where the booking has none
        for (String name : new String[]{"superPnr", "bookingReferenceNo", "bookingRef"}) {
            if (Json.text(detail, name).isEmpty()) {
                detail.addProperty(name, Bookings.id(booking));
            }
        }
        if ("hotel".equals(product)) {
            detail.addProperty("isCancellable", !"CANCELLED".equals(status(booking)));
            detail.addProperty("companyId", "YT");
            detail.addProperty("bookingType", "DOM");
        }
        if ("hotel".equals(product) && booking.has("roomRequest")) {
            // a stay booked here (HotelHandler): its confirmation's review, and its total as the fare paid
            JsonObject review = HotelHandler.review(booking);
            JsonArray stays = new JsonArray();
            stays.add(review);
            detail.add("hotelReviewList", stays);
            JsonObject total = new JsonObject();
            total.addProperty("description", "Total Amount");
            total.add("amount", review.getAsJsonObject("fareDetails").getAsJsonObject("total").get("amount"));
            JsonArray fares = new JsonArray();
            fares.add(total);
            detail.add("fareBreakup", fares);
        }
        if ("flight".equals(product) && detail.has("fareDetails") && detail.getAsJsonObject("fareDetails").has("fareBreakup")) {
            // a flight booked here (FlightHandler): the amount paid also as the total line the details read
            JsonObject fare = detail.getAsJsonObject("fareDetails");
            JsonObject total = new JsonObject();
            total.addProperty("description", "Total Payable Amount");
            total.add("amount", fare.get("amountPaid"));
            fare.getAsJsonArray("fareBreakup").add(total);
        }
        String reason = reasonCancelled(Bookings.id(booking));
        if (reason != null) {
            detail.addProperty("cancellationReason", reason);
        }
        JsonObject response = new JsonObject();
        response.add("activity".equals(product) ? "activity" : product, detail);
        return ApiReply.ok(response);
    }

    /**
     * The booking actions: communicationType "cancellation" cancels the booking (once; a second
     * time is refused), sms sends its ticket to the mobile given, any other type to the e-mail.
     */
    private ApiReply actions(ApiCall call) {
        String reference = call.param("superPnr", call.param("referenceNo", "")).trim();
        JsonObject booking = owned(reference, call.param("emailId", ""), call.param("ssoToken", ""));
        if (booking == null) {
            return ApiReply.error(REFUSED, "No booking " + reference + " was made with " + call.param("emailId", ""));
        }
        String id = Bookings.id(booking);
        if ("cancellation".equalsIgnoreCase(call.param("communicationType", ""))) {
            String refused = cancel(booking, call.param("reasonForCancellation", "").trim());
            if (refused != null) {
                return ApiReply.error(REFUSED, refused);
            }
            boolean toWallet = Boolean.parseBoolean(call.param("refundToWallet", "false"));
            JsonObject response = new JsonObject();
            response.addProperty("bookingId", id);
            response.addProperty("status", "CANCELLED");
            response.addProperty("refundMode", toWallet ? "ECASH" : "SOURCE");
            return ApiReply.json(ApiReply.envelope(200, "Your booking " + id + " has been cancelled", response));
        }
        if ("sms".equalsIgnoreCase(call.param("communicationType", ""))) {
            String mobile = "+" + call.param("isd", "") + " " + call.param("mobile", "");
            sendTicket(booking, null, mobile);
            return ApiReply.json(ApiReply.envelope(200, "The ticket for booking " + id + " has been sent by SMS to " + mobile, new JsonObject()));
        }
        return sendTicket(booking, call.param("emailId", ""), null);
    }

    /**
     * A trip's web page (tripDetails/<product>?...&bookingRef=, the trips tab's row opens it): the booking of
     * the reference as the trips list has it: its product, reference, what (a stay's hotel, an activity's
     * title, else its cities and its flight, train or bus, a round trip's both legs), its days and its status.
     */
    synchronized String tripLine(String reference) {
        JsonObject booking = Bookings.find(reference.trim());
        if (booking == null) {
            return "No booking found with reference " + reference.trim() + ".";
        }
        JsonObject trip = trip(booking);
        String what = Json.text(trip, "hotelName") + Json.text(trip, "title");
        if (what.isEmpty()) {
            what = journey(trip);
        }
        String product = product(booking);
        String days = days(trip);
        // a round trip's return leg after the onward one, each with its day
        JsonArray legs = "flight".equals(product) && booking.has("legInfos") ? booking.getAsJsonArray("legInfos") : new JsonArray();
        for (int i = 1; i < legs.size(); i++) {
            JsonObject back = leg(new JsonObject(), legs.get(i).getAsJsonObject());
            what += ", " + days + "; " + journey(back);
            days = days(back);
        }
        return product.substring(0, 1).toUpperCase(Locale.ROOT) + product.substring(1) + " booking " + Bookings.id(booking) + ": " + what + ", "
                + days + ", " + status(booking).toLowerCase(Locale.ROOT) + ".";
    }

    /** A trip's cities and its flight, train or bus, as its page names them. */
    private static String journey(JsonObject trip) {
        return Json.text(trip, "origin") + " - " + Json.text(trip, "destination")
                + (Json.text(trip, "productName").isEmpty() ? "" : ", " + Json.text(trip, "productName"));
    }

    /** A trip's days on its page: its first, and its last where that is another. */
    private static String days(JsonObject trip) {
        String start = listDate(Json.text(trip, "startDate"), "dd MMM yyyy");
        String end = listDate(Json.text(trip, "endDate"), "dd MMM yyyy");
        return start + (end.isEmpty() || end.equals(start) ? "" : " to " + end);
    }

    /**
     * A trip's web page (data/web/trip-details.html) posts its cancel form to itself: the booking of its
     * bookingRef cancelled for the reason typed, once.
     */
    private ApiReply cancelFromTripPage(ApiCall call) {
        JsonObject booking = Bookings.find(call.param("bookingRef", "").trim());
        String message;
        if (booking == null) {
            message = "No such booking";
        } else {
            String refused = cancel(booking, call.param("reasonForCancellation", "").trim());
            message = refused != null ? refused : "Your booking " + Bookings.id(booking) + " has been cancelled";
        }
        return ApiReply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Trip details</title></head><body>\n<p>"
                + message + "</p>\n</body></html>\n");
    }

    /** Cancels the booking for the reason given, once: why it is refused, or null once it is cancelled. */
    private synchronized String cancel(JsonObject booking, String reason) {
        if (reason.isEmpty()) {
            return "Please choose a reason for cancellation";
        }
        if ("CANCELLED".equals(status(booking))) {
            return "Booking " + Bookings.id(booking) + " is already cancelled";
        }
        cancelled.put(Bookings.id(booking).toUpperCase(Locale.ROOT), reason);
        return null;
    }

    /** Sends the ticket of the booking to its e-mail (and the e-mail given). */
    private ApiReply smsEmailTicket(ApiCall call) {
        String reference = call.param("referenceNo", "").trim();
        JsonObject booking = owned(reference, call.param("emailId", ""), call.param("ssoToken", ""));
        if (booking == null) {
            return ApiReply.error(REFUSED, "No booking " + reference + " was made with " + call.param("emailId", ""));
        }
        return sendTicket(booking, call.param("emailId", ""), null);
    }

    private ApiReply sendTicket(JsonObject booking, String email, String mobile) {
        String id = Bookings.id(booking);
        synchronized (this) {
            if (email != null && !email.isEmpty()) {
                sent.add("email:" + email.trim().toLowerCase(Locale.ROOT) + ":" + id);
            }
            if (mobile != null && !mobile.isEmpty()) {
                sent.add("sms:" + mobile + ":" + id);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("responseMessage", "The ticket for booking " + id + " has been sent"
                + (email != null && !email.isEmpty() ? " to " + email.trim() : ""));
        return ApiReply.ok(response);
    }

    /**
     * The share-itinerary screen: the ticket of the flight booking the ticket screen names by its
     * payment (ttid) and its super PNR (pricingId) sent to the e-mail, or to the mobile number (ten
     * digits for +91, six to fifteen otherwise).
     */
    private ApiReply resend(ApiCall call, boolean byEmail) {
        String ttid = call.param("ttid", "").trim();
        JsonObject booking = ttid.isEmpty() ? null : Bookings.findBy("transactionId", ttid);
        if (booking == null || !Json.text(booking, "superPnr").equalsIgnoreCase(call.param("pricingId", "").trim())) {
            return ApiReply.error(REFUSED, "No booking " + ttid);
        }
        if (byEmail) {
            String email = call.param("email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return ApiReply.error(REFUSED, "Please enter a valid email id");
            }
            sendTicket(booking, email, null);
        } else {
            String mobile = call.param("mobile", "").trim();
            // the app sends the code's "+" unencoded: the form reads it as a space
            String isd = "+" + call.param("isd", "").replace("+", "").trim();
            boolean india = "+91".equals(isd);
            if (!mobile.matches(india ? "[6-9][0-9]{9}" : "[0-9]{6,15}")) {
                return ApiReply.error(REFUSED, "Please enter a valid mobile number");
            }
            sendTicket(booking, null, isd + mobile);
        }
        return ApiReply.json(ApiReply.envelope(200, "Your ticket has been sent", null));
    }

    // ---- a booked hotel's location ----

    /** hotellatlng.htm: where the booked hotel (hotelId) is, from data/hotels/hotels.json. */
    private ApiReply hotelLocation(ApiCall call) {
        String hotelId = call.param("hotelId", "").trim();
        JsonObject hotel = HotelHandler.hotel(hotelId);
        if (hotel == null) {
            return ApiReply.error(REFUSED, "No location for hotel " + hotelId);
        }
        JsonObject response = new JsonObject();
        response.addProperty("latitude", hotel.get("lat").getAsString());
        response.addProperty("longitude", hotel.get("lng").getAsString());
        response.addProperty("originalName", hotel.get("name").getAsString());
        return ApiReply.ok(response);
    }

    // ---- barcode ----

    /** Where a passenger's barcode picture is: a picture of this server for the booking and pax. */
    private ApiReply barCode(ApiCall call) {
        String reference = call.param("bookingRef", "").trim();
        String pax = call.param("paxId", "").trim();
        if (reference.isEmpty() || pax.isEmpty() || Bookings.find(reference) == null) {
            return ApiReply.error(REFUSED, "No boarding pass for " + reference);
        }
        String host = call.header("Host");
        JsonObject response = new JsonObject();
        response.addProperty("imageUrl", "http://" + host + "/mybookings/barcode/"
                + reference + "-" + pax + "-" + call.param("itineraryId1", "") + ".png");
        return ApiReply.ok(response);
    }

    /** A barcode picture: one bar a bit of the code's characters. */
    private ApiReply barCodePicture(ApiCall call) {
        String path = call.path();
        String code = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        BufferedImage image = new BufferedImage(code.length() * 8 * 2 + 20, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        int x = 10;
        for (char c : code.toCharArray()) {
            for (int bit = 7; bit >= 0; bit--) {
                if (((c >> bit) & 1) == 1) {
                    g.fillRect(x, 5, 2, 50);
                }
                x += 2;
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return ApiReply.text(500, e.getMessage());
        }
        return ApiReply.content(200, "image/png", png.toByteArray());
    }

    // ---- refunds ----

    /** The signed-in user's refund page (appUrl): this server's claim-refund page for the SSO token. No token: refused. */
    private ApiReply claimRefund(ApiCall call) {
        String token = call.param("ssoToken", "").trim();
        if (token.isEmpty() || "null".equals(token)) {
            return ApiReply.error(NOT_LOGGED_IN, "Please login to claim a refund");
        }
        JsonObject response = new JsonObject();
        response.addProperty("appUrl", "http://" + call.header("Host") + "/mybookings/claim-refund?ssoToken="
                + java.net.URLEncoder.encode(token, StandardCharsets.UTF_8));
        return ApiReply.ok(response);
    }

    /** The cancelled bookings of the SSO token, one line each, whose refund can be claimed. */
    private ApiReply claimRefundPage(ApiCall call) {
        StringBuilder lines = new StringBuilder();
        for (JsonObject booking : bookingsOf(call.param("ssoToken", ""))) {
            if ("CANCELLED".equals(status(booking))) {
                lines.append("<li>").append(Bookings.id(booking)).append(" (").append(product(booking)).append(")</li>");
            }
        }
        return ApiReply.html(200, "<html><body><h1>Claim a refund</h1>" + (lines.length() == 0
                ? "<p>You have no cancelled bookings to claim a refund for</p>" : "<ul>" + lines + "</ul>") + "</body></html>");
    }

    // ---- helpers ----

    /**
     * The user's bookings: those the parts kept under the user (an SSO token: and under the e-mail
     * of its session, as the product parts keep a signed-in user's bookings), and the past trips of the data.
     */
    private static List<JsonObject> bookingsOf(String user) {
        List<JsonObject> bookings = new ArrayList<>(Bookings.list(user));
        String email = LoginHandler.emailOfSession(user.trim());
        if (email != null && !email.equalsIgnoreCase(user)) {
            bookings.addAll(Bookings.list(email));
        }
        for (JsonElement element : Json.data("mybookings/past-trips.json").getAsJsonObject().getAsJsonArray("trips")) {
            JsonObject trip = element.getAsJsonObject();
            if (Json.text(trip, "user").equalsIgnoreCase(user.trim()) || Json.text(trip, "ssoToken").equals(user.trim())) {
                bookings.add(trip.deepCopy());
            }
        }
        return bookings;
    }

    /** The booking with this id among the bookings of the e-mail or of the SSO token; null if none. */
    private static JsonObject owned(String reference, String email, String token) {
        if (reference == null || reference.isEmpty()) {
            return null;
        }
        List<JsonObject> bookings = new ArrayList<>();
        if (email != null && !email.trim().isEmpty()) {
            bookings.addAll(bookingsOf(email));
        }
        if (token != null && !token.trim().isEmpty()) {
            bookings.addAll(bookingsOf(token));
        }
        for (JsonObject booking : bookings) {
            if (Bookings.id(booking).equalsIgnoreCase(reference.trim())) {
                return booking;
            }
        }
        return null;
    }


    /** flight, hotel, activity, bus, train, car: from the booking's lob or product. */
    private static String product(JsonObject booking) {
        String product = Json.text(booking, "lob");
        if (product.isEmpty()) {
            product = Json.text(booking, "product");
        }
        if (product.isEmpty()) {
            product = Json.text(booking, "productType");
        }
        product = product.toLowerCase(Locale.ROOT);
        if (product.startsWith("activit")) {
            return "activity";
        }
        if (product.equals("homestay")) {
            return "hotel";
        }
        return product.equals("cab") ? "car" : product;
    }

    private synchronized String reasonCancelled(String id) {
        return cancelled.get(id.toUpperCase(Locale.ROOT));
    }

    /** Whether a booking with this status (see status) will not be travelled: cancelled, or a flight refunded. */
    static boolean notTravelled(String status) {
        return "CANCELLED".equals(status) || "REFUNDED".equals(status);
    }

    /** CANCELLED once cancelled here (or in the data), else the booking's own status (a flight's is its bookingStatus). */
    synchronized String status(JsonObject booking) {
        if (cancelled.containsKey(Bookings.id(booking).toUpperCase(Locale.ROOT))) {
            return "CANCELLED";
        }
        String status = Json.text(booking, "status").isEmpty() && "flight".equals(product(booking)) ? Json.text(booking, "bookingStatus") : Json.text(booking, "status");
        return status.isEmpty() ? "CONFIRMED" : status.toUpperCase(Locale.ROOT);
    }

    private static LocalDate day(JsonObject trip) {
        String date = Json.text(trip, "startDate");
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (RuntimeException e) {
            return LocalDate.MIN;
        }
    }
}
