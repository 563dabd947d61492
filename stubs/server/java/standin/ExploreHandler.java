// Stand-in for the explore-the-world server (controller, tenant explore/mexploreandroid/): the
// destinations with their lowest fares for the user's origin, trip type and trip length (regions and
// their cities), one destination's fares by month and day (both getScopeData, told apart by
// startScope), answered as the app's protobuf messages; and the airport nearest to a position
// (nearestAirport.htm, JSON); each destination's picture (its "img" path, /images/etw/..., one
// solid placeholder shape). Fares are computed from data/etw/destinations.json for the days from
// today to a year ahead.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ExploreHandler implements PartHandler {

    static final String PROTOBUF = "application/x-protobuf";

    /** How far ahead fares are offered: this month and the next eleven. */
    static final int MONTHS = 12;

    @Override
    public void register(Routes routes) {
        routes.get(Routes.controller("explore/*/getScopeData"), this::scopeData)
                .get(Routes.controller("explore/*/nearestAirport.htm"), this::nearestAirport)
                .get("/images/etw/**", this::picture);
    }

    private static JsonObject data() {
        return Json.data("etw/destinations.json").getAsJsonObject();
    }

    /** A region's or city's picture: a solid placeholder for an "img" path of the data, else 404. */
    private ApiReply picture(ApiCall call) {
        if (!data().toString().contains("\"" + call.path() + "\"")) {
            return ApiReply.text(404, "No picture " + call.path());
        }
        return ApiReply.solidPicture(16, 9, 0x5c8a9e, "jpg");
    }

    // ---- getScopeData ----

    /**
     * startScope "region" / endScope "city": every region with its destinations and their lowest
     * fare; startScope "yearly" / endScope "monthly": the fares of one destination by month and day.
     */
    private ApiReply scopeData(ApiCall call) {
        String startScope = call.param("startScope", "");
        String endScope = call.param("endScope", "");
        JsonObject origin = origin(call.param("origin", ""));
        if (origin == null) {
            return ApiReply.text(400, "Unknown origin " + call.param("origin"));
        }
        Trip trip = Trip.of(call);
        if (trip == null) {
            return ApiReply.text(400, "Bad trip: tripType " + call.param("tripType") + ", stay " + call.param("stay"));
        }
        if ("region".equalsIgnoreCase(startScope) && "city".equalsIgnoreCase(endScope)) {
            return ApiReply.content(200, PROTOBUF, regions(origin, trip, LocalDate.now()).toByteArray());
        }
        if ("yearly".equalsIgnoreCase(startScope) && "monthly".equalsIgnoreCase(endScope)) {
            String destination = call.param("destination", "");
            JsonObject city = city(destination);
            if (city == null || destination.equalsIgnoreCase(origin.get("code").getAsString())) {
                return ApiReply.text(404, "No fares to " + destination);
            }
            return ApiReply.content(200, PROTOBUF, yearly(origin, city, trip, LocalDate.now()).toByteArray());
        }
        return ApiReply.text(400, "Unknown scope " + startScope + "/" + endScope);
    }

    /** The regions in the data's order; each region's cities cheapest first, the origin left out. */
    static ExploreTheWorld.GetScopeDataResponseContainer regions(JsonObject origin, Trip trip, LocalDate today) {
        ExploreTheWorld.GetScopeDataResponseContainer.Builder container =
                ExploreTheWorld.GetScopeDataResponseContainer.newBuilder();
        for (JsonElement element : data().getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            List<ExploreTheWorld.Cities> cities = new ArrayList<>();
            for (JsonElement c : region.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("code").getAsString().equalsIgnoreCase(origin.get("code").getAsString())) {
                    continue;
                }
                long lowest = Long.MAX_VALUE;
                for (LocalDate day = today; day.isBefore(lastDay(today)); day = day.plusDays(1)) {
                    lowest = Math.min(lowest, fare(origin, city, trip, day));
                }
                cities.add(ExploreTheWorld.Cities.newBuilder()
                        .setCityName(city.get("name").getAsString())
                        .setCityCode(city.get("code").getAsString())
                        .setCountryCode(city.get("country").getAsString())
                        .setLp(String.valueOf(lowest))
                        .setLpDisp(display(lowest))
                        .setImgUrl(city.get("img").getAsString())
                        .build());
            }
            if (cities.isEmpty()) {
                continue;
            }
            cities.sort(Comparator.comparingLong(city -> Long.parseLong(city.getLp())));
            long lowest = Long.parseLong(cities.get(0).getLp());
            container.addGetScopeDataResponseList(ExploreTheWorld.GetScopeDataResponse.newBuilder()
                    .setRegionName(region.get("name").getAsString())
                    .setId(region.get("id").getAsInt())
                    .setLp(String.valueOf(lowest))
                    .setLpDisp(display(lowest))
                    .setImgUrl(region.get("img").getAsString())
                    .addAllCityArr(cities)
                    .build());
        }
        return container.build();
    }

    /**
     * One destination: a month "January_2027" for this month and the next eleven, each with the
     * fare of every day left in it (from today on) and the month's lowest.
     */
    static ExploreTheWorld.ETWYearlyMonthResponse yearly(JsonObject origin, JsonObject city, Trip trip, LocalDate today) {
        ExploreTheWorld.ETWYearlyMonthResponse.Builder response = ExploreTheWorld.ETWYearlyMonthResponse.newBuilder()
                .setCityName(city.get("name").getAsString())
                .setCityCode(city.get("code").getAsString())
                .setCountryCode(city.get("country").getAsString())
                .setImgUrl(city.get("img").getAsString());
        long yearLowest = Long.MAX_VALUE;
        LocalDate first = today.withDayOfMonth(1);
        for (int m = 0; m < MONTHS; m++) {
            LocalDate month = first.plusMonths(m);
            ExploreTheWorld.ETWYearlyData.Builder monthData = ExploreTheWorld.ETWYearlyData.newBuilder()
                    .setMonthName(month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "_" + month.getYear());
            long monthLowest = Long.MAX_VALUE;
            for (LocalDate day = m == 0 ? today : month; day.getMonth() == month.getMonth(); day = day.plusDays(1)) {
                long fare = fare(origin, city, trip, day);
                monthLowest = Math.min(monthLowest, fare);
                monthData.addDays(ExploreTheWorld.ETWMonthData.newBuilder()
                        .setDd(day.toString())
                        .setLp(String.valueOf(fare))
                        .setLpDisp(display(fare)));
            }
            response.addYearlyPrices(monthData.setLp(String.valueOf(monthLowest)).setLpDisp(display(monthLowest)));
            yearLowest = Math.min(yearLowest, monthLowest);
        }
        return response.setLp(String.valueOf(yearLowest)).setLpDisp(display(yearLowest)).build();
    }

    /**
     * The fare of one departure day in rupees (rounded to tens): the city's fare for that month,
     * times the origin's factor and the weekday's, and for a round trip the factor of its length.
     */
    static long fare(JsonObject origin, JsonObject city, Trip trip, LocalDate day) {
        double fare = city.getAsJsonArray("fares").get(day.getMonthValue() - 1).getAsDouble()
                * origin.get("fareFactor").getAsDouble()
                * data().getAsJsonArray("weekdayFactors").get(day.getDayOfWeek().getValue() - 1).getAsDouble();
        if (trip.roundTrip) {
            fare *= tripLengthFactor(trip.stay);
        }
        return Math.round(fare / 10) * 10;
    }

    private static double tripLengthFactor(int stay) {
        double factor = 0;
        int best = 0;
        for (Map.Entry<String, JsonElement> entry : data().getAsJsonObject("tripLengthFactors").entrySet()) {
            int length = Integer.parseInt(entry.getKey());
            if (length <= stay && length >= best) {
                best = length;
                factor = entry.getValue().getAsDouble();
            }
        }
        return factor;
    }

    private static LocalDate lastDay(LocalDate today) {
        return today.withDayOfMonth(1).plusMonths(MONTHS);
    }

    private static String display(long rupees) {
        return NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(rupees);
    }

    private static JsonObject origin(String code) {
        for (JsonElement element : data().getAsJsonArray("origins")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject city(String code) {
        for (JsonElement region : data().getAsJsonArray("regions")) {
            for (JsonElement city : region.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The request's trip: "R" (round trip of stay nights, 1 or more) or "O" (one way). */
    static final class Trip {
        final boolean roundTrip;
        final int stay;

        Trip(boolean roundTrip, int stay) {
            this.roundTrip = roundTrip;
            this.stay = stay;
        }

        static Trip of(ApiCall call) {
            String tripType = call.param("tripType", "");
            int stay;
            try {
                stay = Integer.parseInt(call.param("stay", "").trim());
            } catch (NumberFormatException e) {
                return null;
            }
            if ("R".equalsIgnoreCase(tripType) && stay >= 1) {
                return new Trip(true, stay);
            }
            return "O".equalsIgnoreCase(tripType) ? new Trip(false, stay) : null;
        }
    }

    // ---- nearestAirport.htm ----

    /** The origin airport nearest to latitude/longitude (great-circle distance). */
    private ApiReply nearestAirport(ApiCall call) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(call.param("latitude", ""));
            longitude = Double.parseDouble(call.param("longitude", ""));
        } catch (NumberFormatException e) {
            return airportError("No position given");
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return airportError("Not a position: " + latitude + ", " + longitude);
        }
        JsonObject nearest = null;
        double shortest = Double.MAX_VALUE;
        JsonArray origins = data().getAsJsonArray("origins");
        for (JsonElement element : origins) {
            JsonObject origin = element.getAsJsonObject();
            double distance = distanceKm(latitude, longitude, origin.get("lat").getAsDouble(), origin.get("lon").getAsDouble());
            if (distance < shortest) {
                shortest = distance;
                nearest = origin;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ac", nearest.get("code").getAsString());
        answer.addProperty("an", nearest.get("airport").getAsString());
        answer.addProperty("ct", nearest.get("name").getAsString());
        answer.addProperty("cc", nearest.get("country").getAsString());
        answer.addProperty("cn", nearest.get("countryName").getAsString());
        answer.addProperty("error", false);
        return ApiReply.json(answer);
    }

    private static ApiReply airportError(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        answer.addProperty("errorMsg", message);
        return ApiReply.status(400, answer);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
