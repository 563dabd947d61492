// Stand-in for the app's flight servers (flights/services/FlightService and appcommons YatraService
// on the controller, tenant flight/<tenant>/): airport suggestions (airportAutoSuggest.htm), the fare
// calendar of a route (getFares.htm) and flight status (getFlightStats.htm). Every answer is computed
// from the request and the data files data/flights/airports.json, airlines.json and schedules.json
// (scheduled flights: airline, number, route, local departure time, minutes, week days, base fare).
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
    /** Days of fares the calendar answers, from the first day asked for. */
    static final int CALENDAR_DAYS = 180;
    /** Nearby airports are those within this distance of a matching city's airport. */
    static final double NEARBY_KM = 300;

    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"), DateTimeFormatter.ofPattern("yyyy/MM/dd")};
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    @Override
    public void register(Routes routes) {
        routes.any(Routes.controller("flight/*/airportAutoSuggest.htm"), this::airportSuggestions)
                .any(Routes.controller("flight/*/getFares.htm"), this::fareCalendar)
                .any(Routes.controller("flight/*/getFlightStats.htm"), this::flightStatus);
    }

    // ---- airport suggestions -------------------------------------------------------------------

    /**
     * The airports whose code, city or name starts with the typed text ("key"), grouped by city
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

    /** 3 for a code match, 2 for a city that starts with the text, 1 for a name that contains it. */
    private static int priority(JsonObject airport, String key) {
        if (airport.get("code").getAsString().toLowerCase(Locale.ROOT).equals(key)) {
            return 3;
        }
        if (airport.get("city").getAsString().toLowerCase(Locale.ROOT).startsWith(key)) {
            return 2;
        }
        return airport.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key) ? 1 : 0;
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
     * after, and the airline and airports in "appendix". A flight that does not fly that day is refused.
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
        if (flight == null) {
            return ApiReply.error(REFUSED, "No flight " + carrier + " " + number);
        }
        if (!flies(flight, date.getDayOfWeek())) {
            return ApiReply.error(REFUSED, carrier + " " + number + " does not fly on " + date);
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
}
