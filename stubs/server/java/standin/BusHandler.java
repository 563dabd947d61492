// Stand-in for the bus part's servers (mini YatraService on the controller path
// /ccwebapp/mobile/bus2/mbusandroid/...): city suggestions, the bus search of a route and date, the
// seat map of one bus on that date, blocking the picked seats, the fare review with the
// travellers, the booking after payment and the cancellation rules. Routes, operators, boarding
// and dropping points and seat layouts come from data/bus; a seat that is blocked or booked is no
// longer free for later searches and seat maps of the same server.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class BusHandler implements PartHandler {

    /** The bus screens show a refusal (an "error" with isError) with resCode 200, as the bus server does. */
    static final String BUS_INFO = "bus2/mbusandroid/businfo/*/";
    static final String BUS_TRANSACTION = "bus2/mbusandroid/bustransaction/*/";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);
    private static final double SERVICE_TAX_RATE = 0.05;
    /** The product code the bus review pays under (ReviewBookingDetailsActivity). */
    static final String PRODUCT_CODE = "busandroidb2c";

    private final AtomicLong ids = new AtomicLong(1000);
    /** searchid -> the route and date searched. */
    private final Map<String, Search> searches = new HashMap<>();
    /** seat map id (smid) -> the bus and date the seat map was drawn for. */
    private final Map<String, Trip> seatMaps = new HashMap<>();
    /** "busId|date" -> seat number -> superPnr of the hold or booking that has it. */
    private final Map<String, Map<String, String>> takenSeats = new HashMap<>();
    /** superPnr -> the seats blocked for it and what later calls add. */
    private final Map<String, Hold> holds = new LinkedHashMap<>();
    /** This server's routes: the payment server is asked through them about payments. */
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.any(Routes.controller("bus2/mbusandroid/busview/busdesktop/cityList.htm"), this::cities)
                .any(Routes.controller(BUS_INFO + "search.htm"), this::search)
                .any(Routes.controller(BUS_INFO + "getSeatMap.htm"), this::seatMap)
                .any(Routes.controller(BUS_INFO + "getCancellationPolicy.htm"), this::cancellationPolicy)
                .any(Routes.controller(BUS_TRANSACTION + "saveSeatSelection.htm"), this::blockSeats)
                .any(Routes.controller(BUS_TRANSACTION + "getReview.htm"), this::review)
                .any(Routes.controller(BUS_TRANSACTION + "appConfirmation.htm"), this::confirm);
    }

    /** The cities whose name starts with what was typed ("q"), or that contain it. */
    private ApiReply cities(ApiCall call) {
        String typed = call.param("q", "").trim().toLowerCase(Locale.ROOT);
        JsonArray starting = new JsonArray();
        JsonArray containing = new JsonArray();
        for (JsonElement element : Json.data("bus/cities.json").getAsJsonArray()) {
            String name = element.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
            if (typed.isEmpty()) {
                continue;
            }
            if (name.startsWith(typed)) {
                starting.add(element.deepCopy());
            } else if (name.contains(typed)) {
                containing.add(element.deepCopy());
            }
        }
        starting.addAll(containing);
        return ApiReply.ok(starting);
    }

    /** The buses of the route on the date ("src", "dest", "ddate" yyyy-MM-dd), with the free seats of each. */
    private ApiReply search(ApiCall call) {
        String from = call.param("src", "").trim();
        String to = call.param("dest", "").trim();
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("ddate", ""), DAY);
        } catch (DateTimeParseException e) {
            return busError("INVALID_DATE", "Please choose a journey date");
        }
        if (from.isEmpty() || to.isEmpty()) {
            return busError("INVALID_CITY", "Please choose where you leave from and where you are going");
        }
        if (from.equalsIgnoreCase(to)) {
            return busError("SAME_CITY", "Leaving from and going to cannot be the same city");
        }
        if (date.isBefore(LocalDate.now())) {
            return busError("PAST_DATE", "The journey date has passed");
        }
        JsonObject route = route(from, to);
        JsonArray buses = new JsonArray();
        Set<Integer> boarding = new LinkedHashSet<>();
        Set<Integer> dropping = new LinkedHashSet<>();
        Map<String, String> operators = new LinkedHashMap<>();
        int freeSeats = 0;
        if (route != null) {
            for (JsonElement element : route.getAsJsonArray("buses")) {
                JsonObject bus = element.getAsJsonObject();
                if (!runsOn(bus, date)) {
                    continue;
                }
                int free = freeSeats(bus, date);
                freeSeats += free;
                buses.add(searchRow(bus, date, free));
                for (JsonElement id : bus.getAsJsonArray("boarding")) {
                    boarding.add(id.getAsInt());
                }
                for (JsonElement id : bus.getAsJsonArray("dropping")) {
                    dropping.add(id.getAsInt());
                }
                operators.put(bus.get("operator").getAsString(), bus.get("opId").getAsString());
            }
        }
        if (buses.size() == 0) {
            return busError("NO_BUS", "We could not find buses from " + from + " to " + to + " on " + DAY.format(date));
        }
        // The bus list ends with a summary row (the buses and free seats it counts); the app drops
        // the last row of the list before it shows the buses.
        JsonObject summary = new JsonObject();
        summary.addProperty("opNm", buses.size() + " buses");
        summary.addProperty("as", freeSeats);
        buses.add(summary);

        String searchId = "S" + ids.incrementAndGet();
        synchronized (searches) {
            searches.put(searchId, new Search(route, date));
        }
        JsonObject filter = new JsonObject();
        filter.add("boardingPoints", pointOptions(route.getAsJsonArray("boardingPoints"), boarding));
        filter.add("droppingPoints", pointOptions(route.getAsJsonArray("droppingPoints"), dropping));
        JsonArray operatorNames = new JsonArray();
        operators.forEach((name, id) -> {
            JsonObject option = new JsonObject();
            option.addProperty(name, id);
            operatorNames.add(option);
        });
        filter.add("operatorNames", operatorNames);

        JsonObject result = new JsonObject();
        JsonArray lists = new JsonArray();
        lists.add(buses);
        result.add("buses", lists);
        result.add("filter", filter);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("searchid", searchId);
        answer.add("result", result);
        return ApiReply.json(answer);
    }

    /** The seats of one bus of a search ("busId", "searchId"): free ones "Y", blocked or booked ones "N". */
    private ApiReply seatMap(ApiCall call) {
        Search search;
        synchronized (searches) {
            search = searches.get(call.param("searchId", ""));
        }
        JsonObject bus = search == null ? null : bus(search.route, call.param("busId", ""));
        if (bus == null) {
            return seatMapError("This bus is no longer available, please search again");
        }
        Trip trip = new Trip(search.route, bus, search.date);
        String smid = "SM" + ids.incrementAndGet();
        synchronized (seatMaps) {
            seatMaps.put(smid, trip);
        }
        JsonObject map = new JsonObject();
        map.addProperty("dc", search.route.get("from").getAsString());
        map.addProperty("ac", search.route.get("to").getAsString());
        map.addProperty("dd", DAY.format(trip.departure().toLocalDate()));
        map.addProperty("dt", CLOCK.format(trip.departure()));
        map.addProperty("at", CLOCK.format(trip.arrival()));
        map.addProperty("opn", bus.get("operator").getAsString());
        map.addProperty("btn", bus.get("busType").getAsString());
        map.addProperty("dur", duration(bus));
        map.addProperty("smid", smid);
        map.addProperty("searchId", call.param("searchId", ""));
        map.addProperty("sluid", smid);
        map.addProperty("durationInLong", String.valueOf(bus.get("durationMinutes").getAsLong() * 60_000L));

        Map<String, String> taken = taken(trip);
        JsonArray decks = Json.data("bus/layouts.json").getAsJsonObject()
                .getAsJsonObject(bus.get("layout").getAsString()).getAsJsonArray("decks");
        JsonObject upper = new JsonObject();
        upper.add("seats", new JsonArray());
        upper.addProperty("tnor", 0);
        upper.addProperty("tnoc", 0);
        for (JsonElement element : decks) {
            JsonObject deck = element.getAsJsonObject();
            JsonObject drawn = deck(deck, bus, taken);
            if ("upper".equals(deck.get("deck").getAsString())) {
                upper = drawn;
            } else {
                map.add("lowerDeck", drawn);
            }
        }
        map.add("upperDeck", upper);

        JsonObject boardingPoints = new JsonObject();
        boardingPoints.add("bp", boardingPoints(trip));
        map.add("boardingPoints", boardingPoints);
        JsonObject droppingPoints = new JsonObject();
        droppingPoints.add("dp", droppingPoints(trip));
        map.add("droppingPoints", droppingPoints);
        map.add("cancellationPolicy", policy(trip));

        JsonObject collection = new JsonObject();
        collection.add("seatMap", map);
        collection.addProperty("retry", false);
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.add("OW", collection);
        return ApiReply.json(answer);
    }

    /** The cancellation rules of a bus on a date ("bid", "dep" yyyy-MM-dd, "src", "dest"). */
    private ApiReply cancellationPolicy(ApiCall call) {
        JsonObject route = route(call.param("src", ""), call.param("dest", ""));
        JsonObject bus = route == null ? null : bus(route, call.param("bid", ""));
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("dep", ""), DAY);
        } catch (DateTimeParseException e) {
            date = null;
        }
        JsonObject answer;
        if (bus == null || date == null) {
            answer = ApiReply.envelope(200, "Success", null);
            answer.add("error", errorObject("NO_POLICY", "Cancellation policy not available for this bus"));
        } else {
            answer = policy(new Trip(route, bus, date));
            JsonObject envelope = ApiReply.envelope(200, "Success", null);
            answer.entrySet().forEach(entry -> envelope.add(entry.getKey(), entry.getValue()));
            answer = envelope;
        }
        return ApiReply.json(answer);
    }

    /**
     * Blocks the picked seats ("seatsSelected": the JSON of the selection, with the seat map id
     * "smid", the seats, the boarding and the dropping point) for a new booking reference.
     * Nothing is blocked when one seat is not free any more.
     */
    private ApiReply blockSeats(ApiCall call) {
        JsonObject selection;
        try {
            selection = Json.parse(call.param("seatsSelected", "")).getAsJsonObject().getAsJsonObject("OW");
        } catch (RuntimeException notJson) {
            selection = null;
        }
        if (selection == null) {
            return saveError("Please select your seats again");
        }
        Trip trip;
        synchronized (seatMaps) {
            trip = seatMaps.get(Json.text(selection, "smid"));
        }
        if (trip == null) {
            return saveError("Your seat selection has expired, please select your seats again");
        }
        List<JsonObject> seats = new ArrayList<>();
        for (JsonElement seat : selection.getAsJsonArray("seats")) {
            seats.add(seat.getAsJsonObject());
        }
        if (seats.isEmpty()) {
            return saveError("Please select at least one seat");
        }
        JsonObject boarding = point(boardingPoints(trip), Json.text(selection.getAsJsonObject("bp"), "id"));
        JsonObject dropping = point(droppingPoints(trip), Json.text(selection.getAsJsonObject("dp"), "id"));
        if (boarding == null) {
            return saveError("Please select a boarding point");
        }
        String superPnr = "BUS" + ids.incrementAndGet();
        synchronized (takenSeats) {
            Map<String, String> taken = taken(trip);
            Map<String, JsonObject> layoutSeats = layoutSeats(trip);
            for (JsonObject seat : seats) {
                String number = Json.text(seat, "sn");
                if (!layoutSeats.containsKey(number)) {
                    return saveError("Seat " + number + " is not on this bus");
                }
                if (taken.containsKey(number)) {
                    return saveError("Seat " + number + " is no longer available, please select another seat");
                }
            }
            List<JsonObject> blocked = new ArrayList<>();
            for (JsonObject seat : seats) {
                String number = Json.text(seat, "sn");
                taken.put(number, superPnr);
                blocked.add(layoutSeats.get(number));
            }
            synchronized (holds) {
                holds.put(superPnr, new Hold(superPnr, trip, blocked, boarding, dropping));
            }
        }
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        answer.addProperty("superPnr", superPnr);
        answer.addProperty("isResult", "true");
        answer.addProperty("URL", "/ccwebapp/mobile/bus2/mbusandroid/bustransaction/busandroidb2c/getReview.htm?superpnr=" + superPnr);
        answer.addProperty("retry", false);
        return ApiReply.json(answer);
    }

    /**
     * The fare review of a hold ("superPnr") with its travellers ("paxDetails": travellerDetails,
     * userEmail, userMobile): one traveller a blocked seat, each with a name and an age.
     */
    private ApiReply review(ApiCall call) {
        Hold hold;
        synchronized (holds) {
            hold = holds.get(call.param("superPnr", ""));
        }
        if (hold == null || hold.booked) {
            return ApiReply.error(CommonHandler.REFUSED, "This booking is no longer open, please select your seats again");
        }
        JsonObject pax;
        try {
            pax = Json.parse(call.param("paxDetails", "")).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return ApiReply.error(CommonHandler.REFUSED, "Please fill in the traveller details");
        }
        JsonArray travellers = pax.has("travellerDetails") ? pax.getAsJsonArray("travellerDetails") : new JsonArray();
        if (travellers.size() != hold.seats.size()) {
            return ApiReply.error(CommonHandler.REFUSED, "Please fill in one traveller for each of the "
                    + hold.seats.size() + " seats");
        }
        for (int i = 0; i < travellers.size(); i++) {
            JsonObject traveller = travellers.get(i).getAsJsonObject();
            if (Json.text(traveller, "name").trim().length() < 3) {
                return ApiReply.error(CommonHandler.REFUSED, "Traveller " + (i + 1) + " needs a full name");
            }
            int age;
            try {
                age = Integer.parseInt(Json.text(traveller, "age").trim());
            } catch (NumberFormatException e) {
                age = -1;
            }
            if (age < 1 || age > 120) {
                return ApiReply.error(CommonHandler.REFUSED, "Traveller " + (i + 1) + " needs an age");
            }
        }
        synchronized (holds) {
            hold.travellers = travellers.deepCopy();
            hold.email = Json.text(pax, "userEmail");
            hold.mobile = Json.text(pax, "userMobile");
            hold.uuid = "U" + ids.incrementAndGet();
        }
        JsonObject detail = new JsonObject();
        detail.add("fareDetails", fareDetails(hold));
        detail.add("OW", fareSeatDetail(hold));
        detail.addProperty("superPnr", hold.superPnr);
        detail.addProperty("uuid", hold.uuid);
        detail.addProperty("rurl", "/ccwebapp/mobile/bus2/mbusandroid/bustransaction/busandroidb2c/appConfirmation.htm");
        detail.addProperty("isResult", true);
        detail.add("postParams", new JsonArray());
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("paxDetailResponse", detail);
        // the payment options, cards and eCash of this booking, from the payment server
        JsonObject payment = PaymentHandler.paymentInfoOf(routes, hold.superPnr, PRODUCT_CODE,
                (int) Math.round(detail.getAsJsonObject("fareDetails").get("total").getAsDouble()), hold.email);
        if (payment != null) {
            response.addProperty("productCode", PRODUCT_CODE);
            response.add("version", payment.get("version"));
            response.add("paymentOptionJSON", payment.get("paymentOptionJSON"));
            response.add("QbCardsWalletInfo", payment.get("QbCardsWalletInfo"));
            response.add("cashPoolJSON", payment.get("cashPoolJSON")); // a company user's pool, or none
        }
        return ApiReply.ok(response);
    }

    /**
     * Books the reviewed hold the payment was made for ("ttid": the payment's id, which the
     * payment server knows with the booking's superPnr; "payStatus"). The booking is made when the
     * payment server has the payment paid; a failed payment gives the seats free again.
     */
    private ApiReply confirm(ApiCall call) {
        String ttid = call.param("ttid", "");
        JsonObject payment = PaymentHandler.paymentOf(routes, ttid);
        boolean paid = Boolean.parseBoolean(call.param("payStatus", "false"))
                && payment != null && "PAID".equals(Json.text(payment, "paymentStatus"));
        Hold hold = null;
        synchronized (holds) {
            Hold candidate = payment == null ? null : holds.get(Json.text(payment, "superPnr"));
            if (candidate != null && candidate.travellers != null) {
                hold = candidate;
            }
        }
        JsonObject answer = ApiReply.envelope(200, "Success", null);
        if (hold == null) {
            answer.addProperty("isError", true);
            answer.add("error", errorObject("NO_BOOKING", "We could not find the booking of this payment"));
            return ApiReply.json(answer);
        }
        if (!paid) {
            release(hold);
            answer.addProperty("isError", true);
            answer.addProperty("payStatus", "false");
            answer.add("error", errorObject("PAYMENT_FAILED", "Your payment was not completed, the seats were released"));
            // the confirmation screen shows the failure from these: the journey, nothing paid to refund
            answer.add("bookingDetails", bookingDetails(hold));
            JsonObject unpaid = paymentDetails(hold, ttid);
            unpaid.addProperty("paidAmount", "0");
            unpaid.addProperty("paymentMode", "");
            answer.add("paymentDetails", unpaid);
            JsonObject failed = new JsonObject();
            failed.addProperty("status", "FAILED");
            failed.addProperty("confirmationMsgHead", "Your payment was not completed. ");
            failed.addProperty("confirmationMsgDesc", "The seats were released; nothing was charged to ");
            failed.addProperty("confirmationMsgDescBold", hold.email);
            answer.add("confirmationDetails", failed);
            return ApiReply.json(answer);
        }
        boolean firstConfirmation = false;
        synchronized (holds) {
            if (!hold.booked) {
                hold.booked = true;
                hold.bookingRef = "YB" + ids.incrementAndGet();
                hold.busPnr = "OP" + hold.trip.bus.get("opId").getAsString().replace("OP", "") + ids.incrementAndGet();
                hold.bookedAt = LocalDateTime.now();
                firstConfirmation = true;
            }
        }
        answer.addProperty("isError", false);
        answer.addProperty("payStatus", "true");
        answer.add("bookingDetails", bookingDetails(hold));
        answer.add("paymentDetails", paidWith(paymentDetails(hold, ttid), payment));
        answer.add("confirmationDetails", confirmationDetails(hold));
        if (firstConfirmation) {
            // the booking is listed under the e-mail it was booked with (my bookings, other parts)
            JsonObject kept = answer.deepCopy();
            kept.addProperty("lob", "bus");
            kept.addProperty("bookingId", hold.bookingRef);
            Bookings.add(hold.email, kept);
            VoucherHandler.booked(hold.superPnr, hold.bookingRef);
        }
        return ApiReply.json(answer);
    }

    // ---- answers ----------------------------------------------------------------------------

    private JsonObject searchRow(JsonObject bus, LocalDate date, int free) {
        Trip trip = new Trip(null, bus, date);
        JsonObject row = new JsonObject();
        row.addProperty("opId", bus.get("opId").getAsString());
        row.addProperty("opNm", bus.get("operator").getAsString());
        row.add("BP", bus.getAsJsonArray("boarding").deepCopy());
        row.add("DP", bus.getAsJsonArray("dropping").deepCopy());
        row.add("amenities", bus.getAsJsonArray("amenities").deepCopy());
        row.addProperty("bId", bus.get("busId").getAsString());
        row.addProperty("bType", bus.get("busType").getAsString());
        row.addProperty("sc", bus.get("seatClass").getAsString());
        long minutes = bus.get("durationMinutes").getAsLong();
        row.addProperty("du", String.format(Locale.US, "%02d:%02d:00", minutes / 60, minutes % 60));
        row.addProperty("fare", bus.get("fare").getAsDouble());
        row.addProperty("dt", CLOCK.format(trip.departure()));
        row.addProperty("at", CLOCK.format(trip.arrival()));
        row.addProperty("layId", bus.get("layout").getAsString());
        row.addProperty("st", bus.get("seatType").getAsString());
        row.addProperty("as", free);
        row.addProperty("idProof", bus.get("idProof").getAsBoolean());
        row.addProperty("mtkt", bus.get("mTicket").getAsBoolean() ? 1 : 0);
        row.addProperty("isPremium", bus.get("premium").getAsBoolean());
        row.addProperty("eCash", (int) Math.round(bus.get("fare").getAsDouble() * 0.05));
        return row;
    }

    /**
     * One deck as the operators' seat maps give it, the bus drawn lengthwise: "rn" counts the seats'
     * places across the bus (the aisle one of them), "cn" their rows along it, "tnor"/"tnoc" how many
     * of each; "seats" lists the seats by their place across. The app lays place i out from the right
     * and row cn from the top (its BusSeat/BusSeatDeck read "cn"/"tnoc" as rows).
     */
    private JsonObject deck(JsonObject deck, JsonObject bus, Map<String, String> taken) {
        int rows = deck.get("rows").getAsInt();
        int perRow = deck.get("seatsPerRow").getAsInt();
        Set<Integer> ladiesRows = new LinkedHashSet<>();
        for (JsonElement row : deck.getAsJsonArray("ladiesRows")) {
            ladiesRows.add(row.getAsInt());
        }
        JsonArray places = new JsonArray();
        for (int place = 0; place <= perRow; place++) {
            places.add(new JsonArray());
        }
        for (JsonObject seat : seats(deck, bus)) {
            int row = seat.get("cn").getAsInt();
            JsonObject drawn = seat.deepCopy();
            boolean free = !taken.containsKey(seat.get("sn").getAsString());
            drawn.addProperty("avl", free ? "Y" : "N");
            drawn.addProperty("rf", ladiesRows.contains(row) ? "F" : "N");
            places.get(seat.get("rn").getAsInt() - 1).getAsJsonArray().add(drawn);
        }
        JsonObject drawn = new JsonObject();
        drawn.add("seats", places);
        drawn.addProperty("tnor", perRow + 1);
        drawn.addProperty("tnoc", rows);
        return drawn;
    }

    /** The seats of a deck: seat numbers 1.. on the lower deck and U1.. on the upper one, the aisle left empty. */
    private static List<JsonObject> seats(JsonObject deck, JsonObject bus) {
        int rows = deck.get("rows").getAsInt();
        int perRow = deck.get("seatsPerRow").getAsInt();
        int aisleAfter = deck.get("aisleAfter").getAsInt();
        String prefix = "upper".equals(deck.get("deck").getAsString()) ? "U" : "";
        double fare = bus.get("fare").getAsDouble();
        List<JsonObject> seats = new ArrayList<>();
        int number = 1;
        for (int row = 1; row <= rows; row++) {
            for (int place = 1; place <= perRow; place++) {
                int column = place <= aisleAfter ? place : place + 1;
                JsonObject seat = new JsonObject();
                seat.addProperty("sn", prefix + number++);
                seat.addProperty("st", deck.get("seatType").getAsString());
                seat.addProperty("f", fare);
                seat.addProperty("stax", Math.round(fare * SERVICE_TAX_RATE * 100) / 100.0);
                seat.addProperty("seatTypeId", deck.get("seatType").getAsString());
                seat.addProperty("rn", column);
                seat.addProperty("cn", row);
                seats.add(seat);
            }
        }
        return seats;
    }

    private Map<String, JsonObject> layoutSeats(Trip trip) {
        Map<String, JsonObject> seats = new LinkedHashMap<>();
        JsonArray decks = Json.data("bus/layouts.json").getAsJsonObject()
                .getAsJsonObject(trip.bus.get("layout").getAsString()).getAsJsonArray("decks");
        for (JsonElement deck : decks) {
            for (JsonObject seat : seats(deck.getAsJsonObject(), trip.bus)) {
                seats.put(seat.get("sn").getAsString(), seat);
            }
        }
        return seats;
    }

    private int freeSeats(JsonObject bus, LocalDate date) {
        Trip trip = new Trip(null, bus, date);
        synchronized (takenSeats) {
            return layoutSeats(trip).size() - taken(trip).size();
        }
    }

    private JsonArray boardingPoints(Trip trip) {
        JsonArray points = new JsonArray();
        for (JsonElement element : trip.route.getAsJsonArray("boardingPoints")) {
            JsonObject point = element.getAsJsonObject();
            if (!contains(trip.bus.getAsJsonArray("boarding"), point.get("id").getAsInt())) {
                continue;
            }
            LocalDateTime time = trip.departure().plusMinutes(point.get("minutesAfterStart").getAsLong());
            JsonObject bp = new JsonObject();
            bp.addProperty("id", point.get("id").getAsString());
            bp.addProperty("name", point.get("name").getAsString());
            bp.addProperty("lm", point.get("landmark").getAsString());
            bp.addProperty("bt", CLOCK.format(time));
            bp.addProperty("date", DAY.format(time.toLocalDate()));
            bp.addProperty("contact", point.get("contact").getAsString());
            points.add(bp);
        }
        return points;
    }

    private JsonArray droppingPoints(Trip trip) {
        JsonArray points = new JsonArray();
        for (JsonElement element : trip.route.getAsJsonArray("droppingPoints")) {
            JsonObject point = element.getAsJsonObject();
            if (!contains(trip.bus.getAsJsonArray("dropping"), point.get("id").getAsInt())) {
                continue;
            }
            LocalDateTime time = trip.arrival().minusMinutes(point.get("minutesBeforeEnd").getAsLong());
            JsonObject dp = new JsonObject();
            dp.addProperty("id", point.get("id").getAsString());
            dp.addProperty("name", point.get("name").getAsString());
            dp.addProperty("lm", point.get("landmark").getAsString());
            dp.addProperty("dt", CLOCK.format(time));
            points.add(dp);
        }
        return points;
    }

    /** The cancellation charges as a share of the fare, by how long before departure one cancels. */
    private JsonObject policy(Trip trip) {
        JsonArray rules = new JsonArray();
        for (JsonElement element : Json.data("bus/cancellation.json").getAsJsonArray()) {
            JsonObject rule = element.getAsJsonObject();
            JsonObject policy = new JsonObject();
            policy.addProperty("text", rule.get("text").getAsString());
            policy.addProperty("amount", String.valueOf(100 - rule.get("refundPercent").getAsInt()));
            policy.addProperty("cancelByDate", STAMP.format(trip.departure().minusHours(rule.get("hoursBefore").getAsLong())));
            policy.addProperty("policyType", "PERCENTAGE");
            policy.addProperty("type", "CHARGE");
            policy.addProperty("code", "CP" + rule.get("hoursBefore").getAsInt());
            rules.add(policy);
        }
        JsonObject policy = new JsonObject();
        policy.add("cp", rules);
        policy.addProperty("pc", trip.bus.get("seatType").getAsString().equals("SL"));
        return policy;
    }

    private JsonObject fareDetails(Hold hold) {
        double fare = 0;
        double tax = 0;
        for (JsonObject seat : hold.seats) {
            fare += seat.get("f").getAsDouble();
            tax += seat.get("stax").getAsDouble();
        }
        JsonObject oneWay = new JsonObject();
        oneWay.addProperty("fare", fare);
        oneWay.addProperty("serviceTax", Math.round(tax * 100) / 100.0);
        JsonObject details = new JsonObject();
        details.addProperty("total", Math.round((fare + tax) * 100) / 100.0);
        details.addProperty("ytCh", 0);
        details.addProperty("ecash", Math.round(fare * 0.05));
        details.add("OW", oneWay);
        details.add("RT", new JsonObject());
        details.add("disc", new JsonArray());
        details.add("userAddons", new JsonArray());
        return details;
    }

    private JsonObject fareSeatDetail(Hold hold) {
        Trip trip = hold.trip;
        JsonObject detail = new JsonObject();
        detail.addProperty("dc", trip.route.get("from").getAsString());
        detail.addProperty("ac", trip.route.get("to").getAsString());
        detail.addProperty("dd", DAY.format(trip.departure().toLocalDate()));
        detail.addProperty("ad", DAY.format(trip.arrival().toLocalDate()));
        detail.addProperty("dt", CLOCK.format(trip.departure()));
        detail.addProperty("at", CLOCK.format(trip.arrival()));
        detail.addProperty("busid", trip.bus.get("busId").getAsString());
        detail.addProperty("operatorName", trip.bus.get("operator").getAsString());
        detail.addProperty("opn", trip.bus.get("operator").getAsString());
        detail.addProperty("opId", trip.bus.get("opId").getAsString());
        detail.addProperty("btn", trip.bus.get("busType").getAsString());
        detail.addProperty("dur", duration(trip.bus));
        detail.addProperty("pc", trip.bus.get("seatType").getAsString().equals("SL"));
        JsonArray seats = new JsonArray();
        for (JsonObject seat : hold.seats) {
            JsonObject fareSeat = new JsonObject();
            fareSeat.addProperty("sn", seat.get("sn").getAsString());
            fareSeat.addProperty("st", seat.get("st").getAsString());
            fareSeat.addProperty("f", seat.get("f").getAsDouble());
            seats.add(fareSeat);
        }
        detail.add("seats", seats);
        JsonObject boarding = hold.boarding.deepCopy();
        detail.add("bp", boarding);
        return detail;
    }

    private JsonObject bookingDetails(Hold hold) {
        Trip trip = hold.trip;
        JsonObject seatDetail = new JsonObject();
        JsonObject boarding = new JsonObject();
        boarding.addProperty("time", Json.text(hold.boarding, "bt"));
        boarding.addProperty("date", Json.text(hold.boarding, "date"));
        boarding.addProperty("contact", Json.text(hold.boarding, "contact"));
        boarding.addProperty("address", Json.text(hold.boarding, "name") + ", " + Json.text(hold.boarding, "lm"));
        seatDetail.add("bp", boarding);
        if (hold.dropping != null) {
            JsonObject dropping = new JsonObject();
            dropping.addProperty("time", Json.text(hold.dropping, "dt"));
            dropping.addProperty("address", Json.text(hold.dropping, "name") + ", " + Json.text(hold.dropping, "lm"));
            seatDetail.add("dp", dropping);
        }
        seatDetail.addProperty("busid", trip.bus.get("busId").getAsString());
        seatDetail.addProperty("buspnr", hold.busPnr);
        seatDetail.addProperty("dc", trip.route.get("from").getAsString());
        seatDetail.addProperty("ac", trip.route.get("to").getAsString());
        seatDetail.addProperty("dur", duration(trip.bus));
        seatDetail.addProperty("tkttype", trip.bus.get("mTicket").getAsBoolean() ? "mTicket" : "eTicket");
        seatDetail.addProperty("supplier", trip.bus.get("operator").getAsString());
        seatDetail.addProperty("dd", DAY.format(trip.departure().toLocalDate()));
        seatDetail.addProperty("dt", CLOCK.format(trip.departure()));
        seatDetail.addProperty("at", CLOCK.format(trip.arrival()));
        seatDetail.addProperty("ad", DAY.format(trip.arrival().toLocalDate()));
        seatDetail.addProperty("opId", trip.bus.get("opId").getAsString());
        seatDetail.addProperty("opn", trip.bus.get("operator").getAsString());
        seatDetail.addProperty("btn", trip.bus.get("busType").getAsString());
        JsonArray seats = new JsonArray();
        for (JsonObject seat : hold.seats) {
            JsonObject booked = new JsonObject();
            booked.addProperty("sn", seat.get("sn").getAsString());
            booked.addProperty("st", seat.get("st").getAsString());
            booked.addProperty("f", String.valueOf(seat.get("f").getAsDouble()));
            booked.addProperty("sTax", String.valueOf(seat.get("stax").getAsDouble()));
            seats.add(booked);
        }
        seatDetail.add("seats", seats);
        JsonObject cancellation = policy(trip);
        JsonObject cp = new JsonObject();
        cp.add("cp", cancellation.getAsJsonArray("cp"));
        cp.addProperty("pc", cancellation.get("pc").getAsBoolean());
        seatDetail.add("cp", cp);

        JsonObject itinerary = new JsonObject();
        itinerary.add("ow", seatDetail);
        JsonObject passengerInfo = new JsonObject();
        passengerInfo.add("passengers", hold.travellers.deepCopy());
        JsonObject idProof = new JsonObject();
        idProof.addProperty("idRequired", String.valueOf(trip.bus.get("idProof").getAsBoolean()));
        idProof.addProperty("idType", trip.bus.get("idProof").getAsBoolean() ? "Any government photo id" : "");
        idProof.addProperty("idNo", "");
        passengerInfo.add("idProofs", idProof);
        JsonObject details = new JsonObject();
        details.add("itinerary", itinerary);
        details.add("passengerInfo", passengerInfo);
        return details;
    }

    private JsonObject paymentDetails(Hold hold, String ttid) {
        JsonObject fare = fareDetails(hold);
        double total = fare.get("total").getAsDouble();
        JsonObject breakup = new JsonObject();
        JsonObject oneWay = new JsonObject();
        oneWay.addProperty("leg", "ow");
        oneWay.addProperty("sf", String.valueOf(fare.getAsJsonObject("OW").get("fare").getAsDouble() / hold.seats.size()));
        oneWay.addProperty("dis", "0");
        oneWay.addProperty("qty", String.valueOf(hold.seats.size()));
        oneWay.addProperty("tf", String.valueOf(total));
        breakup.add("ow", oneWay);
        JsonObject payment = new JsonObject();
        payment.addProperty("totalDiscountAmount", "0");
        payment.addProperty("pgAmount", String.valueOf(total));
        payment.addProperty("totalFare", String.valueOf(fare.getAsJsonObject("OW").get("fare").getAsDouble()));
        payment.add("addonDetails", new JsonArray());
        payment.add("breakup", breakup);
        payment.addProperty("transId", ttid);
        payment.addProperty("sTax", fare.getAsJsonObject("OW").get("serviceTax").getAsDouble());
        payment.addProperty("paymentMode", "Online payment");
        payment.addProperty("eCashEarn", String.valueOf(fare.get("ecash").getAsLong()));
        payment.addProperty("paidAmount", String.valueOf(total));
        payment.addProperty("addOnsAmount", "0");
        return payment;
    }

    /**
     * How the booking was paid, as the payment server recorded this payment: the eCash redeemed
     * ("eWalletDetails") and the rest paid online ("pgAmount"); all in eCash, the mode is eCash.
     */
    private static JsonObject paidWith(JsonObject details, JsonObject payment) {
        for (JsonElement element : payment.getAsJsonArray("payments")) {
            JsonObject made = element.getAsJsonObject();
            if (!made.get("ttid").getAsString().equals(Json.text(payment, "ttid"))) {
                continue;
            }
            int ecash = made.get("ecash").getAsInt();
            int online = made.get("amount").getAsInt();
            details.addProperty("pgAmount", String.valueOf(online));
            if (online == 0) {
                details.addProperty("paymentMode", "eCash");
            }
            if (ecash > 0) {
                JsonObject wallet = new JsonObject();
                wallet.addProperty("eCashUsed", "true");
                wallet.addProperty("eWalletAmount", String.valueOf(ecash));
                wallet.addProperty("walletId", made.get("ttid").getAsString());
                wallet.addProperty("isCompleteWallet", String.valueOf(online == 0));
                details.add("eWalletDetails", wallet);
            }
        }
        return details;
    }

    private JsonObject confirmationDetails(Hold hold) {
        JsonObject user = new JsonObject();
        user.addProperty("email", hold.email);
        user.addProperty("mobile", hold.mobile);
        JsonObject details = new JsonObject();
        details.addProperty("status", "SUCCESS");
        details.addProperty("bookingRefNo", hold.bookingRef);
        details.add("userInfo", user);
        details.addProperty("bookingDate", STAMP.format(hold.bookedAt));
        details.addProperty("confirmationMsgHead", "Your bus ticket is confirmed");
        details.addProperty("confirmationMsgDesc", "The ticket was sent to ");
        details.addProperty("confirmationMsgDescBold", hold.email);
        return details;
    }

    // ---- state and data ---------------------------------------------------------------------

    private void release(Hold hold) {
        synchronized (takenSeats) {
            Map<String, String> taken = taken(hold.trip);
            taken.values().removeIf(hold.superPnr::equals);
        }
        synchronized (holds) {
            holds.remove(hold.superPnr);
        }
    }

    private Map<String, String> taken(Trip trip) {
        synchronized (takenSeats) {
            return takenSeats.computeIfAbsent(trip.bus.get("busId").getAsString() + "|" + trip.date, key -> new HashMap<>());
        }
    }

    private static JsonObject route(String from, String to) {
        for (JsonElement element : Json.data("bus/routes.json").getAsJsonArray()) {
            JsonObject route = element.getAsJsonObject();
            if (route.get("from").getAsString().equalsIgnoreCase(from.trim())
                    && route.get("to").getAsString().equalsIgnoreCase(to.trim())) {
                return route;
            }
        }
        return null;
    }

    private static JsonObject bus(JsonObject route, String busId) {
        for (JsonElement element : route.getAsJsonArray("buses")) {
            if (element.getAsJsonObject().get("busId").getAsString().equals(busId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bus runs every day unless the data lists its week days ("days": "MON", "TUE"...). */
    private static boolean runsOn(JsonObject bus, LocalDate date) {
        if (!bus.has("days")) {
            return true;
        }
        DayOfWeek day = date.getDayOfWeek();
        for (JsonElement element : bus.getAsJsonArray("days")) {
            if (element.getAsString().equalsIgnoreCase(day.name().substring(0, 3))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray pointOptions(JsonArray points, Set<Integer> used) {
        JsonArray options = new JsonArray();
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            if (used.contains(point.get("id").getAsInt())) {
                JsonObject option = new JsonObject();
                option.addProperty(point.get("name").getAsString(), point.get("id").getAsString());
                options.add(option);
            }
        }
        return options;
    }

    private static JsonObject point(JsonArray points, String id) {
        for (JsonElement element : points) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray values, int value) {
        for (JsonElement element : values) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static String duration(JsonObject bus) {
        long minutes = bus.get("durationMinutes").getAsLong();
        return String.format(Locale.US, "%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private static JsonObject errorObject(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("isError", true);
        error.addProperty("errCode", code);
        error.addProperty("desc", description);
        JsonArray messages = new JsonArray();
        messages.add(description);
        error.add("validationMsgList", messages);
        return error;
    }

    /** A search the server refuses: the bus screens read "error" and show that no bus was found. */
    private static ApiReply busError(String code, String description) {
        JsonObject answer = ApiReply.envelope(200, description, null);
        answer.add("error", errorObject(code, description));
        JsonObject result = new JsonObject();
        result.add("buses", new JsonArray());
        answer.add("result", result);
        return ApiReply.json(answer);
    }

    private static ApiReply seatMapError(String description) {
        JsonObject answer = ApiReply.envelope(200, description, null);
        answer.add("error", errorObject("NO_SEAT_MAP", description));
        answer.add("OW", JsonNull.INSTANCE);
        return ApiReply.json(answer);
    }

    private static ApiReply saveError(String description) {
        JsonObject answer = ApiReply.envelope(200, description, null);
        answer.add("error", errorObject("SEAT_NOT_BLOCKED", description));
        answer.addProperty("retry", false);
        return ApiReply.json(answer);
    }

    private static final class Search {
        final JsonObject route;
        final LocalDate date;

        Search(JsonObject route, LocalDate date) {
            this.route = route;
            this.date = date;
        }
    }

    /** One bus of a route on one date. */
    private static final class Trip {
        final JsonObject route;
        final JsonObject bus;
        final LocalDate date;

        Trip(JsonObject route, JsonObject bus, LocalDate date) {
            this.route = route;
            this.bus = bus;
            this.date = date;
        }

        LocalDateTime departure() {
            return date.atTime(LocalTime.parse(bus.get("departure").getAsString()));
        }

        LocalDateTime arrival() {
            return departure().plusMinutes(bus.get("durationMinutes").getAsLong());
        }
    }

    /** Seats blocked for one booking reference, and what the review and the booking add. */
    private static final class Hold {
        final String superPnr;
        final Trip trip;
        final List<JsonObject> seats;
        final JsonObject boarding;
        final JsonObject dropping;
        JsonArray travellers;
        String email;
        String mobile;
        String uuid;
        boolean booked;
        String bookingRef;
        String busPnr;
        LocalDateTime bookedAt;

        Hold(String superPnr, Trip trip, List<JsonObject> seats, JsonObject boarding, JsonObject dropping) {
            this.superPnr = superPnr;
            this.trip = trip;
            this.seats = seats;
            this.boarding = boarding;
            this.dropping = dropping;
        }
    }
}
