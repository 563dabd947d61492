// Stand-in for the app's flight servers (flights/services/FlightService and appcommons YatraService
// on the controller, tenant flight/<tenant>/): airport suggestions (airportAutoSuggest.htm), the fare
// calendar of a route (getFares.htm), flight status (getFlightStats.htm), the flight search
// (getFlightsFromPresto.htm, and over the results screen's socket getFlights2), fare rules (getFareRules3.htm; with baggage getFareRules2.htm), the price check (v8/getFlightPrice.htm),
// the review saved with its travellers (saveFlightReviewDetailsV2.htm, with the payment server's options) and the booking (book4.htm, kept in Bookings; refund/process-refund.htm refunds one the airline
// could not ticket, as eCash into the user's e-cash ledger when asked). Every answer is computed from the request and the
// data files data/flights/airports.json, airlines.json and schedules.json (scheduled flights:
// airline, number, route, local departure time, minutes, week days, base fare, and "seatsLeft" where
// the airline has fewer seats at ticketing than the search shows); searches and
// pricings are kept in memory so the later calls of the same flow see them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FlightHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;
    /** A search the server cannot run: the only code the results screen reads as a failed search. */
    static final int SEARCH_FAILED = 500;
    /** ResponseCodes.BOOKING_FAILED: nothing was booked. */
    static final int BOOKING_FAILED = 302;
    /** Days of fares the calendar answers, from the first day asked for. */
    static final int CALENDAR_DAYS = 180;
    /** Nearby airports are those within this distance of a matching city's airport. */
    static final double NEARBY_KM = 300;

    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"), DateTimeFormatter.ofPattern("yyyy/MM/dd")};
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** The stand-in server's routes, to ask the payment server about a booking's payment. */
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        // the international tenants (mintandroid, smep/smeointandroid) first: flight/*/ is the domestic search's
        routes.any(Routes.controller("flight/*intandroid/getFlightsFromPresto.htm"), this::internationalSearch);
        routes.any(Routes.controller("flight/*/airportAutoSuggest.htm"), this::airportSuggestions)
                .any(Routes.controller("flight/*/getFares.htm"), this::fareCalendar)
                .any(Routes.controller("flight/*/getFlightStats.htm"), this::flightStatus)
                .any(Routes.controller("flight/*/getFlightsFromPresto.htm"), this::search)
                .get(Routes.controller("flight/*/getFlights2"), this::socketSearch)
                .any(Routes.controller("flight/*/getFareRules3.htm"), this::fareRules)
                .any(Routes.controller("flight/*/getFareRules2.htm"), this::baggageAndFareRules)
                .any(Routes.controller("flight/*/v8/getFlightPrice.htm"), this::price)
                .any(Routes.controller("flight/*/saveFlightReviewDetailsV2.htm"), this::saveReview)
                .any(Routes.controller("flight/*/book4.htm"), this::book)
                .any(Routes.controller("flight/*/refund/process-refund.htm"), this::processRefund);
    }

    // ---- search --------------------------------------------------------------------------------

    /** Children pay this share of the adult fare, infants the other. */
    static final double CHILD_SHARE = 0.75;
    static final double INFANT_SHARE = 0.10;
    /** Share of a fare that is taxes and fees (the rest is the base fare). */
    static final double TAX_SHARE = 0.18;
    static final int MAX_TRAVELLERS = 9;

    /** searchId -> the search (its params and the flights answered), for pricing and fare rules. */
    private final Map<String, JsonObject> searches = new java.util.concurrent.ConcurrentHashMap<>();
    /** superPnr -> the priced itinerary, for the booking. */
    private final Map<String, JsonObject> pricings = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The flights of tripList[0] (and tripList[1] on a round trip) flying on the asked dates, each
     * sector in its own "sectorResults" entry, cheapest first. A flight's adult fare is the
     * calendar's fare of that day (see fare()), raised for the class (Business x3, premium economy
     * "Special" x1.6); the total counts children at CHILD_SHARE and infants at INFANT_SHARE of it.
     * The answer's interactionId is the searchId later calls send.
     */
    private ApiReply search(ApiCall call) {
        int adults = intParam(call, "noOfAdults", 1);
        int children = intParam(call, "noOfChildren", 0);
        int infants = intParam(call, "noOfInfants", 0);
        if (adults < 1) {
            return ApiReply.error(SEARCH_FAILED, "At least one adult must travel");
        }
        if (infants > adults) {
            return ApiReply.error(SEARCH_FAILED, "Each infant needs an adult");
        }
        if (adults + children > MAX_TRAVELLERS) {
            return ApiReply.error(SEARCH_FAILED, "At most " + MAX_TRAVELLERS + " travellers");
        }
        String travelClass = call.param("travelClass", "Economy");
        boolean roundTrip = call.param("tripList[1].origin") != null;
        LocalDate today = LocalDate.now();
        JsonArray sectors = new JsonArray();
        JsonArray trips = new JsonArray();
        int total = 0;
        for (int sector = 0; sector < (roundTrip ? 2 : 1); sector++) {
            String from = call.param("tripList[" + sector + "].origin", "").toUpperCase(Locale.ROOT);
            String to = call.param("tripList[" + sector + "].destination", "").toUpperCase(Locale.ROOT);
            String dateText = call.param("tripList[" + sector + "].departureDate", "");
            if (airport(from) == null || airport(to) == null) {
                return ApiReply.error(SEARCH_FAILED, "Unknown airport: " + (airport(from) == null ? from : to));
            }
            if (from.equals(to)) {
                return ApiReply.error(SEARCH_FAILED, "Origin and destination are the same");
            }
            LocalDate date = parseDate(dateText);
            if (date == null || date.isBefore(today)) {
                return ApiReply.error(SEARCH_FAILED, "Bad departure date: " + dateText);
            }
            List<JsonObject> flights = new ArrayList<>();
            for (JsonObject flight : flights(from, to, date.getDayOfWeek())) {
                flights.add(searchResult(flight, date, today, sector, travelClass, adults, children, infants));
            }
            flights.sort((a, b) -> Float.compare(a.get("totalFare").getAsFloat(), b.get("totalFare").getAsFloat()));
            JsonArray list = new JsonArray();
            flights.forEach(list::add);
            JsonObject sectorResult = new JsonObject();
            sectorResult.add("flights", list);
            sectorResult.add("filterDetails", filterDetails(flights));
            sectorResult.add("brandedFareMap", new JsonArray()); // no branded fares: the screens book the flight's own fare
            sectors.add(sectorResult);
            total += flights.size();
            JsonObject trip = new JsonObject();
            trip.addProperty("originCode", from);
            trip.addProperty("destinationCode", to);
            trip.addProperty("departureDate", dateText);
            trips.add(trip);
        }
        JsonObject request = new JsonObject();
        request.addProperty("domain", international(call) ? "INT" : "DOM");
        request.addProperty("tripType", roundTrip ? "ROUNDTRIP" : "ONEWAY");
        request.add("tripList", trips);
        request.addProperty("noOfAdults", adults);
        request.addProperty("noOfChildren", children);
        request.addProperty("noOfInfants", infants);
        request.addProperty("travelClass", travelClass);
        JsonObject results = new JsonObject();
        results.add("sectorResults", sectors);
        results.addProperty("totalNoOfResults", total);
        results.addProperty("sortType", "price");
        JsonObject response = new JsonObject();
        response.add("request", request);
        response.add("searchResults", results);

        String searchId = java.util.UUID.randomUUID().toString();
        JsonObject kept = new JsonObject();
        kept.add("request", request);
        kept.add("sectors", sectors);
        searches.put(searchId, kept);
        JsonObject envelope = ApiReply.envelope(200, "Success", response);
        envelope.addProperty("interactionId", searchId);
        return ApiReply.json(envelope);
    }

    /**
     * The results screen's search socket (getFlights2, see WebSocketFront): the message is the
     * search criteria as JSON, its tripList the legs; the answer is search()'s for them, sent as one
     * chunk, the last ("isLastChunk"), with its "pollingId"; a search it refuses (an unknown
     * airport...) sends none.
     */
    private ApiReply socketSearch(ApiCall call) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : call.json().entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        JsonArray trips = call.json().has("tripList") ? call.json().getAsJsonArray("tripList") : new JsonArray();
        for (int i = 0; i < trips.size(); i++) {
            for (Map.Entry<String, JsonElement> field : trips.get(i).getAsJsonObject().entrySet()) {
                params.put("tripList[" + i + "]." + field.getKey(), field.getValue().getAsString());
            }
        }
        JsonObject chunk = Json.parse(search(ApiCall.local("GET", call.path(), params)).body()).getAsJsonObject();
        if (chunk.get("resCode").getAsInt() != 200) {
            return ApiReply.status(400, chunk); // a refused search streams no chunk: the socket is closed
        }
        chunk.addProperty("pollingId", java.util.UUID.randomUUID().toString());
        chunk.addProperty("noOfChunks", 1);
        chunk.addProperty("isLastChunk", true);
        return ApiReply.json(chunk);
    }

    private boolean international(ApiCall call) {
        String domain = call.param("domain");
        if (domain != null) {
            return domain.equalsIgnoreCase("INT");
        }
        JsonObject from = airport(call.param("tripList[0].origin", ""));
        JsonObject to = airport(call.param("tripList[0].destination", ""));
        return from != null && to != null && !from.get("countryCode").equals(to.get("countryCode"));
    }

    private static double classFactor(String travelClass) {
        String c = travelClass.replace(" ", "");
        if (c.equalsIgnoreCase("Business") || c.equalsIgnoreCase("First")) {
            return 3.0;
        }
        return c.equalsIgnoreCase("Special") || c.equalsIgnoreCase("PremiumEconomy") ? 1.6 : 1.0;
    }

    /** The flight's id in every later call: airline + number + "_" + yyyyMMdd. */
    static String flightId(JsonObject flight, LocalDate date) {
        return flight.get("airline").getAsString() + flight.get("number").getAsString() + "_"
                + date.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private JsonObject searchResult(JsonObject flight, LocalDate date, LocalDate today, int sector,
                                    String travelClass, int adults, int children, int infants) {
        JsonObject fromAirport = airport(flight.get("from").getAsString());
        JsonObject toAirport = airport(flight.get("to").getAsString());
        OffsetDateTime departs = LocalDateTime.of(date, LocalTime.parse(flight.get("departs").getAsString())).atOffset(zone(fromAirport));
        int minutes = flight.get("minutes").getAsInt();
        OffsetDateTime arrives = departs.plusMinutes(minutes).withOffsetSameInstant(zone(toAirport));
        int perAdult = (int) Math.round(fare(flight, date, today) * classFactor(travelClass));
        int totalFare = totalFare(perAdult, adults, children, infants);
        String id = flightId(flight, date);
        String airline = flight.get("airline").getAsString();
        String number = flight.get("number").getAsString();
        String code = airline + "-" + number;
        String duration = String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60); // "h:mm", as the app parses it
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ"); // the app reads the offset (+0530)

        JsonObject leg = new JsonObject();
        leg.addProperty("airlineCode", airline);
        leg.addProperty("airlineName", airlineName(airline));
        leg.addProperty("yatraAirlineCode", airline);
        leg.addProperty("flightCode", number); // the number only: the app writes the airline's code before it
        leg.addProperty("departureCity", fromAirport.get("city").getAsString());
        leg.addProperty("departureCityCode", fromAirport.get("code").getAsString());
        leg.addProperty("departureAirport", fromAirport.get("name").getAsString());
        leg.addProperty("arrivalCity", toAirport.get("city").getAsString());
        leg.addProperty("arrivalCityCode", toAirport.get("code").getAsString());
        leg.addProperty("arrivalAirport", toAirport.get("name").getAsString());
        leg.addProperty("departureDate", departs.toLocalDate().toString());
        leg.addProperty("departureTime", departs.format(hhmm));
        leg.addProperty("arrivalDate", arrives.toLocalDate().toString());
        leg.addProperty("arrivalTime", arrives.format(hhmm));
        leg.addProperty("departureDateTime", departs.format(dateTime));
        leg.addProperty("arrivalDateTime", arrives.format(dateTime));
        leg.addProperty("duration", duration);
        leg.addProperty("stop", "0");
        leg.addProperty("travelClass", travelClass);
        leg.addProperty("fareBasisCode", airline + (perAdult / 1000) + "SAV");
        leg.addProperty("fareId", "Saver"); // the fare's name: the ticket's flight card shows a leg's fareId as its fare

        JsonObject allFare = new JsonObject();
        allFare.addProperty("allFareId", 0);
        allFare.addProperty("fareKey", id);
        allFare.addProperty("baseFare", (int) Math.round(perAdult * (1 - TAX_SHARE)));
        allFare.addProperty("flightId", id);
        allFare.addProperty("fareType", "Saver");
        allFare.addProperty("totalFarePerAdult", perAdult);
        allFare.addProperty("totalFare", totalFare);
        allFare.addProperty("isSelectedFare", true);
        allFare.addProperty("fltSupplierId", airline);
        allFare.addProperty("seatsAvailable", String.valueOf(seatsLeft(id)));
        JsonArray allFares = new JsonArray();
        allFares.add(allFare);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject result = new JsonObject();
        result.addProperty("flightId", id);
        result.addProperty("fareId", id);
        result.addProperty("allFareId", id);
        result.addProperty("flightKey", id);
        result.addProperty("airlineCode", airline);
        result.addProperty("marketingAirlineCode", airline);
        result.addProperty("yatraAirlineCode", airline);
        result.addProperty("airlineName", airlineName(airline));
        result.addProperty("flightCode", code);
        result.addProperty("aggFC", number); // the legs' flight numbers joined by "/": the rows write the airline's code before it
        result.addProperty("duration", duration);
        result.addProperty("stops", 0);
        result.addProperty("sectorNo", sector);
        result.addProperty("departureCode", fromAirport.get("code").getAsString());
        result.addProperty("arrivalCode", toAirport.get("code").getAsString());
        result.addProperty("departureCity", fromAirport.get("city").getAsString());
        result.addProperty("arrivalCity", toAirport.get("city").getAsString());
        result.addProperty("departureTime", departs.format(hhmm));
        result.addProperty("arrivalTime", arrives.format(hhmm));
        result.addProperty("departureDateTime", departs.format(dateTime));
        result.addProperty("arrivalDateTime", arrives.format(dateTime));
        result.addProperty("classtype", travelClass);
        result.addProperty("fareType", "Saver");
        result.addProperty("totalFarePerAdult", perAdult);
        result.addProperty("totalFare", totalFare);
        result.addProperty("fltSupplierId", airline);
        result.addProperty("bookingType", "Online");
        result.addProperty("seatsAvailable", String.valueOf(seatsLeft(id)));
        result.addProperty("isSelectedFare", true);
        result.add("legDetails", legs);
        result.add("allFares", allFares);
        return result;
    }

    static int totalFare(int perAdult, int adults, int children, int infants) {
        return (int) Math.round(perAdult * (adults + CHILD_SHARE * children + INFANT_SHARE * infants));
    }

    /** The sector's filter options the results screen offers: the airlines of the flights found. */
    private static JsonObject filterDetails(List<JsonObject> flights) {
        Map<String, String> airlines = new java.util.TreeMap<>();
        flights.forEach(f -> airlines.put(f.get("airlineCode").getAsString(), f.get("airlineName").getAsString()));
        JsonArray values = new JsonArray();
        airlines.forEach((code, name) -> {
            JsonObject value = new JsonObject();
            value.addProperty("label", name);
            value.addProperty("value", code);
            values.add(value);
        });
        JsonObject airlineFilter = new JsonObject();
        airlineFilter.addProperty("filterName", "airlines");
        airlineFilter.add("filterValues", values);
        JsonArray multiSelect = new JsonArray();
        multiSelect.add(airlineFilter);
        JsonObject details = new JsonObject();
        details.add("multiSelectFilters", multiSelect);
        return details;
    }

    /** Seats left on the flight: 1..9, from its id (the same on every call). */
    private static int seatsLeft(String flightId) {
        return 1 + Math.abs(flightId.hashCode()) % 9;
    }

    private static String airlineName(String code) {
        JsonObject airline = airline(code);
        return airline.has("name") ? airline.get("name").getAsString() : code;
    }

    /** The airline's entry of airlines.json (empty when it is not there). */
    private static JsonObject airline(String code) {
        for (JsonElement e : Json.data("flights/airlines.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static int intParam(ApiCall call, String name, int fallback) {
        try {
            return Integer.parseInt(call.param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException notANumber) {
            return -1;
        }
    }

    /** The searched flight with this id, or null when the search did not answer it. */
    private static JsonObject searchedFlight(JsonObject search, String flightId) {
        for (JsonElement sector : search.getAsJsonArray("sectors")) {
            for (JsonElement f : sector.getAsJsonObject().getAsJsonArray("flights")) {
                if (f.getAsJsonObject().get("flightId").getAsString().equals(flightId.trim())) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- fare rules ----------------------------------------------------------------------------

    /**
     * Cancellation and change charges per traveller type for each flight of flightIdCSV, from its
     * adult fare: within 4 hours of departure nothing is refunded; up to 3 days before, cancelling
     * costs 75% and changing 40% of the fare; earlier, 50% and 25%. Infants pay a tenth of those.
     */
    private ApiReply fareRules(ApiCall call) {
        JsonObject search = searches.get(call.param("searchId", ""));
        if (search == null) {
            return ApiReply.error(REFUSED, "Your search has expired, please search again");
        }
        JsonArray rules = new JsonArray();
        for (String id : call.param("flightIdCSV", "").split(",")) {
            JsonObject flight = searchedFlight(search, id);
            if (flight == null) {
                return ApiReply.error(REFUSED, "No such flight in this search: " + id);
            }
            int fare = flight.get("totalFarePerAdult").getAsInt();
            JsonArray cancel = cancellationCharges(fare);
            JsonArray change = new JsonArray();
            change.add(charges("0-4 hours", "Not allowed", "Not allowed", "Not allowed"));
            change.add(charges("4 hours-3 days", money(fare * 0.4), money(fare * 0.4), money(fare * 0.04)));
            change.add(charges("> 3 days", money(fare * 0.25), money(fare * 0.25), money(fare * 0.025)));
            JsonObject fee = new JsonObject();
            fee.addProperty("onlineCancellationServiceFee", money(300));
            fee.addProperty("offlineCancellationServiceFee", money(500));
            fee.addProperty("reschedulingOnlineServiceFee", money(300));
            fee.addProperty("reschedulingOflineServiceFee", money(500));
            JsonObject rule = new JsonObject();
            rule.addProperty("fareRuleLegName", flight.get("departureCode").getAsString() + "-" + flight.get("arrivalCode").getAsString());
            rule.add("cancellationCharges", cancel);
            rule.add("rescheduleCharges", change);
            rule.add("yatraServiceFee", fee);
            rules.add(rule);
        }
        JsonObject response = new JsonObject();
        response.add("fareRules", rules);
        response.addProperty("footerNotes", "Charges are per traveller and per sector.");
        return ApiReply.ok(response);
    }

    /** The cancellation charges of a flight of this adult fare, window by window (see fareRules). */
    private static JsonArray cancellationCharges(int fare) {
        JsonArray cancel = new JsonArray();
        cancel.add(charges("0-4 hours", "Non-refundable", "Non-refundable", "Non-refundable"));
        cancel.add(charges("4 hours-3 days", money(fare * 0.75), money(fare * 0.75), money(fare * 0.075)));
        cancel.add(charges("> 3 days", money(fare * 0.5), money(fare * 0.5), money(fare * 0.05)));
        return cancel;
    }

    /**
     * The international results' baggage and fare rules (FareRulesResponseContainer) of each flight
     * of flightIdCSV: its airline's cabin and check-in baggage (airlines.json) per traveller type,
     * and its cancellation fee ("CNFBD") per traveller type, window by window as fareRules charges it.
     */
    private ApiReply baggageAndFareRules(ApiCall call) {
        JsonObject search = searches.get(call.param("searchId", ""));
        if (search == null) {
            return ApiReply.error(REFUSED, "Your search has expired, please search again");
        }
        JsonArray rules = new JsonArray();
        JsonArray baggage = new JsonArray();
        for (String id : call.param("flightIdCSV", "").split(",")) {
            JsonObject flight = searchedFlight(search, id);
            if (flight == null) {
                return ApiReply.error(REFUSED, "No such flight in this search: " + id);
            }
            String from = flight.get("departureCode").getAsString();
            String to = flight.get("arrivalCode").getAsString();
            JsonObject rule = new JsonObject();
            rule.addProperty("fareRulesLegsName", from + "-" + to);
            String[] keys = {"fareRulesLegs", "chdFareRulesLegs", "infFareRulesLegs"};
            String[] types = {"adult", "child", "infant"};
            for (int t = 0; t < keys.length; t++) {
                StringBuilder fee = new StringBuilder();
                for (JsonElement window : cancellationCharges(flight.get("totalFarePerAdult").getAsInt())) {
                    fee.append(fee.length() == 0 ? "" : "; ").append(window.getAsJsonObject().get("duration").getAsString())
                            .append(": ").append(window.getAsJsonObject().get(types[t]).getAsString());
                }
                JsonObject cancellation = new JsonObject();
                cancellation.addProperty("node", "CNFBD");
                cancellation.addProperty("title", "Cancellation fee");
                cancellation.addProperty("description", fee.toString());
                JsonArray legs = new JsonArray();
                legs.add(cancellation);
                rule.add(keys[t], legs);
            }
            rules.add(rule);
            JsonObject airline = airline(flight.get("airlineCode").getAsString());
            JsonArray allowance = new JsonArray();
            for (String type : new String[]{"cabin", "check-in"}) {
                String kg = airline.get(type.equals("cabin") ? "cabinBaggage" : "checkInBaggage").getAsString();
                JsonObject b = new JsonObject();
                b.addProperty("type", type);
                b.addProperty("ADT", kg);
                b.addProperty("CHD", kg);
                b.addProperty("INF", kg);
                allowance.add(b);
            }
            JsonObject info = new JsonObject();
            info.addProperty("success", "true");
            info.addProperty("code", flight.get("airlineCode").getAsString());
            info.addProperty("OD", from + to);
            info.addProperty("o", from);
            info.addProperty("d", to);
            info.add("baggage", allowance);
            baggage.add(info);
        }
        JsonObject response = new JsonObject();
        response.add("fareRules", rules);
        response.add("bagaggeInfo", baggage);
        JsonArray note = new JsonArray();
        note.add("Charges are per traveller and per sector.");
        response.add("note", note);
        return ApiReply.ok(response);
    }

    private static JsonObject charges(String duration, String adult, String child, String infant) {
        JsonObject c = new JsonObject();
        c.addProperty("duration", duration);
        c.addProperty("adult", adult);
        c.addProperty("child", child);
        c.addProperty("infant", infant);
        return c;
    }

    private static String money(double amount) {
        return "\u20B9 " + Math.round(amount);
    }

    // ---- price check ---------------------------------------------------------------------------

    /**
     * Prices the flights of flightIdCSV from search searchId for the search's travellers: the sum
     * of their totals, split into base fare and TAX_SHARE taxes. When it differs from the
     * flightPrice the app showed, "priceChanged" is set and "changedAmount" holds the difference.
     * The answer's superPnr names the pricing for the booking.
     */
    private ApiReply price(ApiCall call) {
        JsonObject search = searches.get(call.param("searchId", ""));
        if (search == null) {
            return ApiReply.error(REFUSED, "Your search has expired, please search again");
        }
        String ids = call.param("flightIdCSV", "");
        if (ids.trim().isEmpty()) {
            return ApiReply.error(REFUSED, "Select a flight");
        }
        JsonObject request = search.getAsJsonObject("request");
        int adults = request.get("noOfAdults").getAsInt();
        int children = request.get("noOfChildren").getAsInt();
        int infants = request.get("noOfInfants").getAsInt();
        int total = 0;
        int perAdult = 0;
        JsonArray legInfos = new JsonArray();
        JsonArray flights = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject flight = searchedFlight(search, id);
            if (flight == null) {
                return ApiReply.error(REFUSED, "No such flight in this search: " + id);
            }
            total += flight.get("totalFare").getAsInt();
            perAdult += flight.get("totalFarePerAdult").getAsInt();
            flights.add(flight);
            JsonObject legInfo = new JsonObject();
            legInfo.addProperty("flightId", flight.get("flightId").getAsString());
            legInfo.addProperty("departureCity", flight.get("departureCity").getAsString());
            legInfo.addProperty("arrivalCity", flight.get("arrivalCity").getAsString());
            legInfo.addProperty("departureDateTime", flight.get("departureDateTime").getAsString());
            legInfo.addProperty("arrivalDateTime", flight.get("arrivalDateTime").getAsString());
            legInfo.addProperty("travelClass", flight.get("classtype").getAsString());
            legInfo.addProperty("totalDuration", flight.get("duration").getAsString());
            legInfo.addProperty("stop", "0");
            legInfo.add("legDetails", flight.getAsJsonArray("legDetails"));
            legInfos.add(legInfo);
        }
        int taxes = (int) Math.round(total * TAX_SHARE);
        JsonObject fareDetails = new JsonObject();
        fareDetails.addProperty("totalBaseFare", total - taxes);
        fareDetails.addProperty("totalTax", taxes);
        fareDetails.addProperty("totalFare", total);
        float shown = 0;
        try {
            shown = Float.parseFloat(call.param("flightPrice", "0"));
        } catch (NumberFormatException notANumber) {
            shown = 0;
        }
        boolean changed = Math.abs(shown - total) >= 1;
        String superPnr = "SP" + Math.abs((call.param("searchId") + ids).hashCode());
        JsonObject response = new JsonObject();
        response.addProperty("searchId", call.param("searchId"));
        response.addProperty("pricingId", superPnr);
        response.addProperty("superPnr", superPnr);
        response.addProperty("currencySymbol", "\u20B9");
        response.addProperty("noOfSegments", flights.size());
        response.addProperty("priceChanged", changed);
        response.addProperty("changedAmount", changed ? total - shown : 0f);
        response.addProperty("supplierCode", flights.get(0).getAsJsonObject().get("fltSupplierId").getAsString());
        response.addProperty("onewayDepartDateTime", flights.get(0).getAsJsonObject().get("departureDateTime").getAsString());
        if (flights.size() > 1) {
            response.addProperty("returnDepartDateTime", flights.get(1).getAsJsonObject().get("departureDateTime").getAsString());
        }
        response.add("fareDetails", fareDetails);
        response.add("legInfos", legInfos);

        JsonObject pricing = new JsonObject();
        pricing.add("request", request);
        pricing.add("flights", flights);
        pricing.add("fareDetails", fareDetails);
        pricing.add("legInfos", legInfos);
        pricing.addProperty("perAdult", perAdult);
        String email = call.param("emailId");
        if (email != null) {
            pricing.addProperty("email", email);
        }
        pricings.put(superPnr, pricing);
        return ApiReply.ok(response);
    }

    /**
     * The priced itinerary (superPnr) saved with its travellers: reviewJson's travellerParams name
     * one traveller per adult and child of the search, userParams a contact e-mail, and bookingAmt
     * is the priced total. The answer carries the payment screen's options, the contact's cards
     * and eCash and how the screen offers them, from the payment server (as the hotel review's).
     */
    private ApiReply saveReview(ApiCall call) {
        String superPnr = call.param("superPnr", "");
        JsonObject pricing = pricings.get(superPnr);
        if (pricing == null) {
            return ApiReply.error(REFUSED, "This review has expired, please select the flight again");
        }
        String json = call.param("reviewJson", "{}");
        if (json.startsWith("%")) {
            json = java.net.URLDecoder.decode(json, java.nio.charset.StandardCharsets.UTF_8);
        }
        JsonObject review = Json.parse(json).getAsJsonObject();
        JsonObject request = pricing.getAsJsonObject("request");
        int named = 0;
        JsonArray travellers = review.has("travellerParams") ? review.getAsJsonArray("travellerParams") : new JsonArray();
        for (JsonElement e : travellers) {
            JsonObject details = e.getAsJsonObject().getAsJsonObject("travellerDetails");
            if (!Json.text(details, "firstName").trim().isEmpty() && !Json.text(details, "lastName").trim().isEmpty()) {
                named++;
            }
        }
        if (named < request.get("noOfAdults").getAsInt() + request.get("noOfChildren").getAsInt()) {
            return ApiReply.error(REFUSED, "Please enter the name of every traveller");
        }
        String email = Json.text(review.getAsJsonObject("userParams"), "emailId").trim();
        if (!email.contains("@")) {
            return ApiReply.error(REFUSED, "Please enter a valid email id");
        }
        int total = pricing.getAsJsonObject("fareDetails").get("totalFare").getAsInt();
        if (Math.abs(parseDouble(call.param("bookingAmt", "-1")) - total) > 1) {
            return ApiReply.error(REFUSED, "The price has changed, please review the booking again");
        }
        pricing.add("travellers", travellers.deepCopy());
        pricing.addProperty("email", email);
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.addProperty("pricingId", superPnr);
        response.addProperty("productCode", call.param("productCode", ""));
        response.addProperty("loggedInStatus", call.param("ssoToken") != null);
        PaymentHandler.addReviewPaymentInfo(response, routes, superPnr, call.param("productCode", ""), total, email);
        return ApiReply.ok(response);
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException notANumber) {
            return -1;
        }
    }

    // ---- booking -------------------------------------------------------------------------------

    /**
     * Books the pricing the payment ("ttid", as the payment step hands it on) was made for, once
     * the payment server has it paid: a confirmed ticket with a reference number, kept in Bookings
     * under the e-mail the booking or the pricing carried (or the SSO token), so my bookings lists
     * it. A pricing is booked once; an unpaid payment books nothing; one the airline has too few
     * seats left for (seatsForAll) is not ticketed (unticketed).
     */
    private ApiReply book(ApiCall call) {
        String ttid = call.param("ttid", "");
        JsonObject payment = PaymentHandler.paymentOf(routes, ttid);
        if (payment == null || !"PAID".equals(Json.text(payment, "paymentStatus"))) {
            return ApiReply.error(BOOKING_FAILED, "Your payment " + ttid + " was not completed; nothing was booked");
        }
        String superPnr = Json.text(payment, "superPnr");
        JsonObject pricing = pricings.remove(superPnr);
        if (pricing == null) {
            return ApiReply.error(REFUSED, "No priced itinerary " + superPnr);
        }
        String user = call.param("email", call.param("emailId", pricing.has("email")
                ? pricing.get("email").getAsString() : call.param("ssoToken", "")));
        JsonObject request = pricing.getAsJsonObject("request");
        String refNo = "YT" + Math.abs(superPnr.hashCode() % 100000000);
        if (!seatsForAll(pricing)) {
            return unticketed(pricing, payment, ttid, superPnr, refNo, user);
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("superPnr", superPnr);
        ticket.addProperty("yatraRefNo", refNo);
        ticket.addProperty("transactionId", ttid);
        ticket.addProperty("paymentType", "FULL");
        ticket.addProperty("currencySymbol", "\u20B9");
        ticket.addProperty("tripType", request.get("tripType").getAsString());
        ticket.addProperty("bookingType", "Online");
        ticket.addProperty("isBookingSuccessful", true);
        ticket.addProperty("bookingStatus", "Confirmed");
        ticket.addProperty("overAllConfirmStatus", true);
        ticket.addProperty("isCancellable", true);
        ticket.addProperty("totalAmount", pricing.getAsJsonObject("fareDetails").get("totalFare").getAsInt());
        ticket.add("fareDetails", paidFareDetails(pricing, payment));
        ticket.add("legInfos", pricing.get("legInfos"));
        ticket.add("paxDetails", ticketedTravellers(pricing, refNo, true));

        JsonObject booking = ticket.deepCopy();
        booking.addProperty("lob", "flight");
        booking.addProperty("bookingId", refNo);
        booking.add("flights", pricing.get("flights"));
        Bookings.add(user, booking);
        return ApiReply.ok(ticket);
    }

    /**
     * The travellers saved with the review (travellerParams), each with a ticket number of the
     * booking when it is ticketed; "Unconfirmed" and no ticket number when it is not.
     */
    private static JsonArray ticketedTravellers(JsonObject pricing, String refNo, boolean ticketed) {
        JsonArray pax = new JsonArray();
        JsonArray travellers = pricing.has("travellers") ? pricing.getAsJsonArray("travellers") : new JsonArray();
        for (int i = 0; i < travellers.size(); i++) {
            JsonObject details = travellers.get(i).getAsJsonObject().getAsJsonObject("travellerDetails");
            JsonObject one = new JsonObject();
            one.addProperty("paxId", String.valueOf(i + 1));
            one.addProperty("title", Json.text(details, "title"));
            one.addProperty("firstName", Json.text(details, "firstName"));
            one.addProperty("lastName", Json.text(details, "lastName"));
            if (ticketed) {
                one.addProperty("ticketNumber", refNo + "-" + (i + 1));
            }
            one.addProperty("status", ticketed ? "Confirmed" : "Unconfirmed");
            pax.add(one);
        }
        return pax;
    }

    /** flightId -> seats this stand-in has ticketed on it. */
    private final Map<String, Integer> seatsSold = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Whether the airline still has a seat for each traveller (adults and children; infants sit on
     * a lap) on every flight of the pricing: the seats it holds at ticketing are the schedule's
     * "seatsLeft" where the data gives one (the search's seatsAvailable is the fare feed's count and
     * may be behind), else the count the search showed, less the seats ticketed here since. Seats
     * are taken only when all flights have them.
     */
    private boolean seatsForAll(JsonObject pricing) {
        JsonObject request = pricing.getAsJsonObject("request");
        int travellers = request.get("noOfAdults").getAsInt() + request.get("noOfChildren").getAsInt();
        for (JsonElement e : pricing.getAsJsonArray("flights")) {
            String id = e.getAsJsonObject().get("flightId").getAsString();
            int seats = seatsLeft(id);
            for (JsonElement s : schedules()) {
                JsonObject schedule = s.getAsJsonObject();
                if (schedule.has("seatsLeft") && id.startsWith(schedule.get("airline").getAsString()
                        + schedule.get("number").getAsString() + "_")) {
                    seats = schedule.get("seatsLeft").getAsInt();
                }
            }
            if (seats - seatsSold.getOrDefault(id, 0) < travellers) {
                return false;
            }
        }
        for (JsonElement e : pricing.getAsJsonArray("flights")) {
            seatsSold.merge(e.getAsJsonObject().get("flightId").getAsString(), travellers, Integer::sum);
        }
        return true;
    }

    /** The refund modes the app offers: entry 0 feeds its eCash option, entry 1 the original payment's. */
    static final String[] REFUND_MODES = {"ecash", "default"};

    /**
     * Paid, but the airline could not ticket it: resCode 301 with the auto-refund details (the amount
     * paid, the eCash of it, the two refund
     * modes) for the payment "ttid"; the booking is kept "Unconfirmed" here until
     * refund/process-refund.htm refunds it.
     */
    private ApiReply unticketed(JsonObject pricing, JsonObject payment, String ttid, String superPnr, String refNo, String user) {
        int total = pricing.getAsJsonObject("fareDetails").get("totalFare").getAsInt();
        int ecash = 0;
        String cardNo = ""; // the payment server keeps no card number: the app then says "account"
        for (JsonElement e : payment.has("payments") ? payment.getAsJsonArray("payments") : new JsonArray()) {
            JsonObject paid = e.getAsJsonObject();
            if ("PAID".equals(Json.text(paid, "status"))) {
                ecash += paid.has("ecash") ? paid.get("ecash").getAsInt() : 0;
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("ttid", ttid);
        details.addProperty("payMode", ecash >= total ? "ecash" : "card");
        details.addProperty("cardNo", cardNo);
        details.addProperty("eCash", ecash);
        details.addProperty("additionalEcash", 0);
        details.addProperty("titleText", "Booking Unconfirmed");
        details.addProperty("message", "We received your payment of Rs. " + total + " but the airline could not issue your ticket.");
        details.addProperty("note", "Choose how you want your Rs. " + total + " back.");
        JsonArray modes = new JsonArray();
        modes.add(refundMode(REFUND_MODES[0], "Rs. " + total + " as eCash, right now", "Use it on your next booking"));
        modes.add(refundMode(REFUND_MODES[1], "Rs. " + total + " back the way you paid", "In 5-7 working days"));
        details.add("refundModeList", modes);

        JsonObject ticket = new JsonObject();
        ticket.addProperty("superPnr", superPnr);
        ticket.addProperty("yatraRefNo", refNo);
        ticket.addProperty("transactionId", ttid);
        ticket.addProperty("paymentType", "FULL");
        ticket.addProperty("currencySymbol", "\u20B9");
        ticket.addProperty("tripType", pricing.getAsJsonObject("request").get("tripType").getAsString());
        ticket.addProperty("isBookingSuccessful", false);
        ticket.addProperty("bookingStatus", "Unconfirmed");
        ticket.addProperty("overAllConfirmStatus", false);
        ticket.addProperty("totalAmount", total);
        ticket.add("fareDetails", paidFareDetails(pricing, payment));
        ticket.add("legInfos", pricing.get("legInfos"));
        ticket.add("paxDetails", ticketedTravellers(pricing, refNo, false));
        ticket.addProperty("showAutoRefund", true);
        ticket.add("autoRefundDetails", details);

        JsonObject booking = ticket.deepCopy();
        booking.addProperty("lob", "flight");
        booking.addProperty("bookingId", refNo);
        booking.add("flights", pricing.get("flights"));
        booking.addProperty("user", user);
        unticketed.put(ttid, booking);
        return ApiReply.json(ApiReply.envelope(UNTICKETED, "Your payment was received but the airline could not confirm your booking", ticket));
    }

    /** ResponseCodes for a paid booking the airline did not ticket (the app's auto-refund case). */
    static final int UNTICKETED = 301;
    /** payment ttid -> the unticketed booking (with its "user"), until refunded. */
    private final Map<String, JsonObject> unticketed = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The ticket's fare as paid, as its payment summary reads it: the pricing's fare with the amount
     * paid for it (eCash included) and the eCash of it, the total paid first in fareBreakup, and a
     * row a part of the fare in fareBreakupNode (base fare, taxes).
     */
    private static JsonObject paidFareDetails(JsonObject pricing, JsonObject payment) {
        JsonObject fareDetails = pricing.getAsJsonObject("fareDetails").deepCopy();
        int ecash = 0;
        for (JsonElement e : payment.has("payments") ? payment.getAsJsonArray("payments") : new JsonArray()) {
            JsonObject paid = e.getAsJsonObject();
            if ("PAID".equals(Json.text(paid, "status")) && paid.has("ecash")) {
                ecash += paid.get("ecash").getAsInt();
            }
        }
        fareDetails.addProperty("amountPaid", fareDetails.get("totalFare").getAsInt());
        fareDetails.addProperty("redeemedEcash", ecash);
        JsonArray breakup = new JsonArray();
        breakup.add(fareLine("Total amount paid", fareDetails.get("totalFare").getAsInt()));
        fareDetails.add("fareBreakup", breakup);
        JsonArray nodes = new JsonArray();
        String[][] parts = {{"baseFare", "Base Fare", "totalBaseFare"}, {"taxes", "Taxes and Fees", "totalTax"}};
        for (String[] part : parts) {
            JsonObject fare = new JsonObject();
            fare.addProperty("code", part[0]);
            fare.addProperty("label", part[1]);
            fare.addProperty("amount", fareDetails.get(part[2]).getAsInt());
            JsonObject node = new JsonObject();
            node.addProperty("type", part[0]);
            node.addProperty("label", part[1]);
            JsonArray fares = new JsonArray();
            fares.add(fare);
            node.add("fares", fares);
            nodes.add(node);
        }
        fareDetails.add("fareBreakupNode", nodes);
        return fareDetails;
    }

    private static JsonObject fareLine(String description, int amount) {
        JsonObject line = new JsonObject();
        line.addProperty("description", description);
        line.addProperty("amount", amount);
        return line;
    }

    private static JsonObject refundMode(String mode, String message, String subText) {
        JsonObject entry = new JsonObject();
        entry.addProperty("mode", mode);
        entry.addProperty("message", message);
        JsonArray sub = new JsonArray();
        sub.add(subText);
        entry.add("subText", sub);
        return entry;
    }

    /**
     * Refunds the unticketed booking of payment "ttid" (and "super_pnr") the way "mode" asks (one of
     * REFUND_MODES): the booking, "Refunded" with its "refundMode" and "refundAmount", is kept in
     * Bookings for its user (my bookings lists it), a refund as eCash added to the user's e-cash ledger; the
     * answer's messages carry the app's placeholders ({amount}, {payMode_ CardNo}, {eCash_amount},
     * {eCash_as_total_amount}, {email}); its loginText asks a guest to log in and tells a signed-in
     * user (the call's SSO token) where the eCash is. A booking is refunded once.
     */
    private ApiReply processRefund(ApiCall call) {
        String mode = call.param("mode", "");
        JsonObject booking = unticketed.get(call.param("ttid", ""));
        if (booking == null || !booking.get("superPnr").getAsString().equals(call.param("super_pnr", ""))) {
            return ApiReply.error(REFUSED, "No unconfirmed booking to refund for " + call.param("ttid", ""));
        }
        if (!java.util.Arrays.asList(REFUND_MODES).contains(mode)) {
            return ApiReply.error(REFUSED, "Choose how you want your refund");
        }
        if (unticketed.remove(call.param("ttid", "")) == null) {
            return ApiReply.error(REFUSED, "This booking is already refunded");
        }
        booking.addProperty("bookingStatus", "Refunded");
        booking.addProperty("refundMode", mode);
        booking.addProperty("refundAmount", booking.get("totalAmount").getAsInt());
        String user = booking.remove("user").getAsString();
        Bookings.add(user, booking);
        if (REFUND_MODES[0].equals(mode)) {
            VoucherHandler.credit(user, "Refund of booking " + booking.get("superPnr").getAsString(), booking.get("totalAmount").getAsInt());
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("titleText", "Refund Processed");
        JsonArray messages = new JsonArray();
        messages.add(REFUND_MODES[0].equals(mode)
                ? "Rs. {amount} has been added to your eCash."
                : "Rs. {amount} will be refunded to your {payMode_ CardNo}.");
        refund.add("MessageList", messages);
        refund.addProperty("delayInfo", REFUND_MODES[0].equals(mode) ? "It is yours to use now." : "Banks take 5-7 working days.");
        refund.addProperty("loginText", VoucherHandler.signedInEmail(call) == null
                ? "Log in to see your eCash." : "See it under eCash on the home screen.");
        return ApiReply.ok(refund);
    }

    // ---- airport suggestions -------------------------------------------------------------------

    /**
     * The airports whose code, or a word of whose city or name, starts with the typed text ("key"), grouped by city
     * under "airports" (best: code match first), and under "nearbyAirports" the other cities with an
     * airport within NEARBY_KM of the first match, with the distance in km ("dt").
     */
    private ApiReply airportSuggestions(ApiCall call) {
        String key = call.param("key", "").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return ApiReply.error(REFUSED, "Type a city or airport");
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : airports()) {
            JsonObject airport = e.getAsJsonObject();
            int priority = priority(airport, key);
            if (priority > 0) {
                JsonObject flight = airportEntry(airport, null);
                flight.addProperty("priority", priority);
                matches.add(flight);
            }
        }
        matches.sort((a, b) -> b.get("priority").getAsInt() - a.get("priority").getAsInt());
        JsonObject response = new JsonObject();
        response.add("airports", byCity(matches));
        JsonArray nearby = new JsonArray();
        if (!matches.isEmpty()) {
            JsonObject first = airport(matches.get(0).get("ac").getAsString());
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : airports()) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("city").getAsString().equals(first.get("city").getAsString())) {
                    continue;
                }
                double km = distanceKm(first, other);
                if (km <= NEARBY_KM) {
                    near.add(airportEntry(other, (int) Math.round(km)));
                }
            }
            near.sort((a, b) -> a.get("dt").getAsInt() - b.get("dt").getAsInt());
            nearby = byCity(near);
        }
        response.add("nearbyAirports", nearby);
        return ApiReply.ok(response);
    }

    /**
     * 3 for a code match, 2 for a city with a word that starts with the text ("delh": New Delhi),
     * 1 for a code or an airport name (one of its words) that starts with it.
     */
    private static int priority(JsonObject airport, String key) {
        String code = airport.get("code").getAsString().toLowerCase(Locale.ROOT);
        if (code.equals(key)) {
            return 3;
        }
        if (wordStarts(airport.get("city").getAsString(), key)) {
            return 2;
        }
        return code.startsWith(key) || wordStarts(airport.get("name").getAsString(), key) ? 1 : 0;
    }

    private static boolean wordStarts(String text, String key) {
        String lower = text.toLowerCase(Locale.ROOT);
        return lower.startsWith(key) || lower.contains(" " + key) || lower.contains("-" + key);
    }

    private static JsonObject airportEntry(JsonObject airport, Integer km) {
        JsonObject flight = new JsonObject();
        flight.addProperty("ac", airport.get("code").getAsString());
        flight.addProperty("an", airport.get("name").getAsString());
        flight.addProperty("cc", airport.get("countryCode").getAsString());
        flight.addProperty("cn", airport.get("country").getAsString());
        flight.addProperty("ct", airport.get("city").getAsString());
        if (km != null) {
            flight.addProperty("dt", km);
        }
        return flight;
    }

    /** [{"city", "country", "flight": [airports of that city]}], in the order of first appearance. */
    private static JsonArray byCity(List<JsonObject> flights) {
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonObject flight : flights) {
            JsonObject city = cities.computeIfAbsent(flight.get("ct").getAsString(), name -> {
                JsonObject c = new JsonObject();
                c.addProperty("city", name);
                c.addProperty("country", flight.get("cn").getAsString());
                c.add("flight", new JsonArray());
                return c;
            });
            city.getAsJsonArray("flight").add(flight);
        }
        JsonArray list = new JsonArray();
        cities.values().forEach(list::add);
        return list;
    }

    private static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- fare calendar -------------------------------------------------------------------------

    /**
     * The lowest fare of each day on origin -> destination ("depart", when showOnwardFares) and back
     * ("return", when showReturnFares), for CALENDAR_DAYS days from onwardDate (or today), keyed by
     * month "MMyy" and day "dd" as the calendar looks them up. A day's fare is the cheapest flight
     * flying that week day, its base fare raised close to the date and on Fridays and Sundays;
     * "c" bands it within its month: "g" the cheapest third, "r" the dearest third, "o" between.
     */
    private ApiReply fareCalendar(ApiCall call) {
        String origin = call.param("origin", "").toUpperCase(Locale.ROOT);
        String destination = call.param("destination", "").toUpperCase(Locale.ROOT);
        if (airport(origin) == null || airport(destination) == null) {
            return ApiReply.error(REFUSED, "Unknown airport: " + (airport(origin) == null ? origin : destination));
        }
        if (origin.equals(destination)) {
            return ApiReply.error(REFUSED, "Origin and destination are the same");
        }
        LocalDate today = LocalDate.now();
        LocalDate from = today;
        String onward = call.param("onwardDate", null);
        if (onward != null) {
            LocalDate asked = parseDate(onward);
            if (asked == null) {
                return ApiReply.error(REFUSED, "Bad onward date: " + onward);
            }
            from = asked.isBefore(today) ? today : asked;
        }
        JsonObject response = new JsonObject();
        if (!"false".equalsIgnoreCase(call.param("showOnwardFares", "true"))) {
            response.add("depart", fares(origin, destination, from, today));
        }
        if ("true".equalsIgnoreCase(call.param("showReturnFares", "false"))) {
            response.add("return", fares(destination, origin, from, today));
        }
        return ApiReply.ok(response);
    }

    private JsonObject fares(String from, String to, LocalDate first, LocalDate today) {
        Map<String, Map<String, Integer>> byMonth = new LinkedHashMap<>();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            LocalDate day = first.plusDays(i);
            Integer fare = null;
            for (JsonObject flight : flights(from, to, day.getDayOfWeek())) {
                int f = fare(flight, day, today);
                fare = fare == null ? f : Math.min(fare, f);
            }
            if (fare != null) {
                byMonth.computeIfAbsent(day.format(DateTimeFormatter.ofPattern("MMyy")), m -> new LinkedHashMap<>())
                        .put(day.format(DateTimeFormatter.ofPattern("dd")), fare);
            }
        }
        JsonObject months = new JsonObject();
        for (Map.Entry<String, Map<String, Integer>> month : byMonth.entrySet()) {
            int low = month.getValue().values().stream().min(Integer::compare).orElse(0);
            int high = month.getValue().values().stream().max(Integer::compare).orElse(0);
            double third = (high - low) / 3.0;
            JsonObject days = new JsonObject();
            for (Map.Entry<String, Integer> day : month.getValue().entrySet()) {
                int fare = day.getValue();
                JsonObject fareDate = new JsonObject();
                fareDate.addProperty("f", fare);
                fareDate.addProperty("c", high == low || fare <= low + third ? "g" : fare >= high - third ? "r" : "o");
                days.add(day.getKey(), fareDate);
            }
            months.add(month.getKey(), days);
        }
        return months;
    }

    /** The flight's fare on a day: base fare, x1.5 within a week, x1.25 within 15 days, x1.1 within 30; x1.15 on Fri/Sun. */
    static int fare(JsonObject flight, LocalDate day, LocalDate today) {
        long ahead = ChronoUnit.DAYS.between(today, day);
        double factor = ahead < 7 ? 1.5 : ahead < 15 ? 1.25 : ahead < 30 ? 1.1 : 1.0;
        if (day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            factor *= 1.15;
        }
        return (int) Math.round(flight.get("baseFare").getAsInt() * factor);
    }

    // ---- flight status -------------------------------------------------------------------------

    /**
     * The status of flight sc + flightnumber on date: its scheduled departure and arrival (local and
     * UTC), status "S" (scheduled) before departure, "A" (in the air) until arrival, "L" (landed)
     * after, and the airline and airports in "appendix". A flight that does not fly that day has no status.
     */
    private ApiReply flightStatus(ApiCall call) {
        String carrier = call.param("sc", "").trim().toUpperCase(Locale.ROOT);
        String number = call.param("flightnumber", "").trim();
        LocalDate date = parseDate(call.param("date", ""));
        if (carrier.isEmpty() || number.isEmpty()) {
            return ApiReply.error(REFUSED, "Enter the airline and flight number");
        }
        if (date == null) {
            return ApiReply.error(REFUSED, "Bad date: " + call.param("date", ""));
        }
        JsonObject flight = null;
        for (JsonElement e : schedules()) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("airline").getAsString().equals(carrier) && f.get("number").getAsString().equals(number)) {
                flight = f;
            }
        }
        if (flight == null || !flies(flight, date.getDayOfWeek())) {
            // no flight of that number flies that day: an answer without statuses (the app says so)
            JsonObject none = new JsonObject();
            none.add("flightStatuses", new JsonArray());
            none.addProperty("success", true);
            return ApiReply.ok(none);
        }
        JsonObject fromAirport = airport(flight.get("from").getAsString());
        JsonObject toAirport = airport(flight.get("to").getAsString());
        ZoneOffset fromZone = zone(fromAirport);
        ZoneOffset toZone = zone(toAirport);
        OffsetDateTime departs = LocalDateTime.of(date, LocalTime.parse(flight.get("departs").getAsString())).atOffset(fromZone);
        OffsetDateTime arrives = departs.plusMinutes(flight.get("minutes").getAsInt()).withOffsetSameInstant(toZone);
        OffsetDateTime now = OffsetDateTime.now();
        String status = now.isBefore(departs) ? "S" : now.isBefore(arrives) ? "A" : "L";

        JsonObject fs = new JsonObject();
        fs.addProperty("flightId", Math.abs((carrier + number + date).hashCode()));
        fs.addProperty("carrierFsCode", carrier);
        fs.addProperty("flightNumber", number);
        fs.addProperty("departureAirportFsCode", flight.get("from").getAsString());
        fs.addProperty("arrivalAirportFsCode", flight.get("to").getAsString());
        fs.add("departureDate", time(departs));
        fs.add("arrivalDate", time(arrives));
        fs.addProperty("status", status);
        JsonObject times = new JsonObject();
        times.add("publishedDeparture", time(departs));
        times.add("publishedArrival", time(arrives));
        times.add("scheduledGateDeparture", time(departs));
        times.add("scheduledGateArrival", time(arrives));
        fs.add("operationalTimes", times);
        JsonObject durations = new JsonObject();
        durations.addProperty("scheduledBlockMinutes", flight.get("minutes").getAsInt());
        fs.add("flightDurations", durations);

        JsonArray statuses = new JsonArray();
        statuses.add(fs);
        JsonObject appendix = new JsonObject();
        JsonArray airlines = new JsonArray();
        for (JsonElement e : Json.data("flights/airlines.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(carrier)) {
                JsonObject airline = new JsonObject();
                airline.addProperty("fs", carrier);
                airline.addProperty("iata", carrier);
                airline.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                airline.addProperty("active", true);
                airlines.add(airline);
            }
        }
        JsonArray airports = new JsonArray();
        airports.add(statusAirport(fromAirport));
        airports.add(statusAirport(toAirport));
        appendix.add("airlines", airlines);
        appendix.add("airports", airports);
        JsonObject response = new JsonObject();
        response.add("appendix", appendix);
        response.add("flightStatuses", statuses);
        response.addProperty("success", true);
        return ApiReply.ok(response);
    }

    private static JsonObject time(OffsetDateTime t) {
        JsonObject time = new JsonObject();
        time.addProperty("dateLocal", t.toLocalDateTime().format(LOCAL));
        time.addProperty("dateUtc", t.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime().format(UTC));
        return time;
    }

    private static JsonObject statusAirport(JsonObject airport) {
        JsonObject a = new JsonObject();
        a.addProperty("fs", airport.get("code").getAsString());
        a.addProperty("iata", airport.get("code").getAsString());
        a.addProperty("name", airport.get("name").getAsString());
        a.addProperty("city", airport.get("city").getAsString());
        a.addProperty("countryCode", airport.get("countryCode").getAsString());
        a.addProperty("countryName", airport.get("country").getAsString());
        a.addProperty("latitude", airport.get("lat").getAsDouble());
        a.addProperty("longitude", airport.get("lon").getAsDouble());
        a.addProperty("utcOffsetHours", airport.get("utcOffset").getAsDouble());
        a.addProperty("active", true);
        return a;
    }

    // ---- data ----------------------------------------------------------------------------------

    private static JsonArray airports() {
        return Json.data("flights/airports.json").getAsJsonArray();
    }

    private static JsonArray schedules() {
        return Json.data("flights/schedules.json").getAsJsonArray();
    }

    private static JsonObject airport(String code) {
        for (JsonElement e : airports()) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> flights(String from, String to, DayOfWeek day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : schedules()) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to) && flies(f, day)) {
                list.add(f);
            }
        }
        return list;
    }

    private static boolean flies(JsonObject flight, DayOfWeek day) {
        for (JsonElement d : flight.getAsJsonArray("days")) {
            if (d.getAsInt() == day.getValue()) {
                return true;
            }
        }
        return false;
    }

    private static ZoneOffset zone(JsonObject airport) {
        return ZoneOffset.ofTotalSeconds((int) Math.round(airport.get("utcOffset").getAsDouble() * 3600));
    }

    private static LocalDate parseDate(String text) {
        for (DateTimeFormatter format : DATE_FORMATS) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (DateTimeParseException notThisOne) {
                // try the next format
            }
        }
        return null;
    }

    // ---- international search ------------------------------------------------------------------

    /**
     * The international results (InternationalFlightsSearchResponseContainer): the same flights,
     * fares and kept search as search() answers for the request's route, dates and travellers,
     * given as "flightsData" (flight id -> flight) and "flightCombination" (one flight a way: every
     * onward flight, on a round trip paired with every return flight), cheapest first, grouped by
     * airline(s) ("groupKey"), so an airline's several flights show as one row of the results.
     */
    private ApiReply internationalSearch(ApiCall call) {
        JsonObject answer = com.google.gson.JsonParser.parseString(search(call).body()).getAsJsonObject();
        if (!answer.has("response") || answer.get("response").isJsonNull()) {
            return ApiReply.json(answer);
        }
        JsonObject domestic = answer.getAsJsonObject("response");
        JsonArray sectors = domestic.getAsJsonObject("searchResults").getAsJsonArray("sectorResults");
        JsonObject flightsData = new JsonObject();
        List<List<JsonObject>> ways = new ArrayList<>();
        for (JsonElement sector : sectors) {
            List<JsonObject> way = new ArrayList<>();
            for (JsonElement e : sector.getAsJsonObject().getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject data = new JsonObject();
                // the times as search() gives them, with the airport's offset ("...T04:15+0530")
                for (String key : new String[]{"airlineCode", "airlineName", "yatraAirlineCode", "stops", "departureTime",
                        "arrivalTime", "departureDateTime", "arrivalDateTime", "fareType", "classtype",
                        "fltSupplierId"}) {
                    data.add(key, f.get(key));
                }
                // international rows read the duration as "h:mm"
                data.addProperty("duration", String.format(Locale.ROOT, "%d:%02d", minutes(f) / 60, minutes(f) % 60));
                data.addProperty("flightCode", f.get("flightCode").getAsString().replaceFirst("^[^-]*-", ""));
                data.add("departureCityCode", f.get("departureCode"));
                data.add("arrivalCityCode", f.get("arrivalCode"));
                data.add("departureCityName", f.get("departureCity"));
                data.add("arrivalCityName", f.get("arrivalCity"));
                data.add("flightId", f.get("flightId"));
                data.add("flightkey", f.get("flightId"));
                data.add("totalfare", f.get("totalFare"));
                data.addProperty("uniqAirCount", 1);
                data.add("stopsList", new JsonArray());
                data.add("layoverAirportCity", new JsonArray());
                data.add("airlineAlliance", new JsonArray());
                data.add("amenitiesList", new JsonArray());
                flightsData.add(f.get("flightId").getAsString(), data);
                way.add(f);
            }
            ways.add(way);
        }
        List<JsonObject> combinations = new ArrayList<>();
        List<JsonObject> returns = ways.size() > 1 ? ways.get(1) : java.util.Collections.singletonList(null);
        for (JsonObject onward : ways.get(0)) {
            for (JsonObject back : returns) {
                JsonArray keys = new JsonArray();
                keys.add(onward.get("flightId"));
                int total = onward.get("totalFare").getAsInt();
                int perAdult = onward.get("totalFarePerAdult").getAsInt();
                String group = onward.get("airlineCode").getAsString();
                String groupName = onward.get("airlineName").getAsString();
                if (back != null) {
                    keys.add(back.get("flightId"));
                    total += back.get("totalFare").getAsInt();
                    perAdult += back.get("totalFarePerAdult").getAsInt();
                    group += "-" + back.get("airlineCode").getAsString();
                    groupName += " / " + back.get("airlineName").getAsString();
                }
                JsonObject c = new JsonObject();
                c.add("flightKeys", keys);
                c.addProperty("flightIdCSV", onward.get("flightId").getAsString() + (back == null ? "" : "," + back.get("flightId").getAsString()));
                c.addProperty("groupKey", group + "_" + total); // a group holds the combinations of one fare (the detail screen shows the group's fare)
                c.addProperty("groupName", groupName);
                c.addProperty("totalFare", total);
                c.addProperty("originalTotalFare", total);
                c.addProperty("totalFarePerAdult", perAdult);
                c.addProperty("fmtTotalFare", money(total));
                c.addProperty("fmtTotalFarePerAdult", money(perAdult));
                c.addProperty("fltSupplierId", onward.get("fltSupplierId").getAsString());
                c.addProperty("departureCityCode", onward.get("departureCode").getAsString());
                c.addProperty("arrivalCityCode", onward.get("arrivalCode").getAsString());
                c.addProperty("isMultiCarrier", back != null && !back.get("airlineCode").equals(onward.get("airlineCode")));
                c.addProperty("uniqAirCount", 1);
                combinations.add(c);
            }
        }
        combinations.sort((a, b) -> Integer.compare(a.get("totalFare").getAsInt(), b.get("totalFare").getAsInt()));
        JsonArray combinationList = new JsonArray();
        combinations.forEach(combinationList::add);
        JsonObject results = new JsonObject();
        results.addProperty("success", true);
        results.addProperty("totalNoOfResults", combinations.size());
        results.addProperty("supplierSearchId", answer.get("interactionId").getAsString());
        results.addProperty("totalOnwardFlights", ways.get(0).size());
        results.addProperty("totalReturFlights", ways.size() > 1 ? ways.get(1).size() : 0);
        results.add("flightsData", flightsData);
        // the onward flights' filter options (their airlines), as the domestic sector gives them
        results.add("filterDetails", sectors.get(0).getAsJsonObject().get("filterDetails"));
        results.add("flightCombination", combinationList);
        JsonObject response = new JsonObject();
        response.addProperty("currencySymbol", "\u20B9");
        // the app reads the domain as its enum FlightDomainType names it (DOM, Int)
        domestic.getAsJsonObject("request").addProperty("domain", "Int");
        response.add("request", domestic.get("request"));
        response.add("searchResults", results);
        answer.add("response", response);
        return ApiReply.json(answer);
    }

    private static int minutes(JsonObject searchResult) {
        String[] hm = searchResult.get("duration").getAsString().split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}
