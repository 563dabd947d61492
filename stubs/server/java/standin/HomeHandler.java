// Stand-in for the home screen's server calls (LoginService on the login controller): the offer
// banners (thirdPartyBanner.htm, tenant common/mcommonandroid/), the popular holiday packages
// (getPopularPackage) and the top-rated hotels (topRatedHotels, both tenant common/mdomhotelandroid/).
// Answers are computed from data/home/home.json: banners running today by priority, the cheapest
// packages up to the asked count grouped by destination, and the hotels of the asked country and
// star rating priced for the asked stay.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class HomeHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/thirdPartyBanner.htm"), this::banners)
                .post(Routes.controller("common/*/getPopularPackage"), this::popularPackages)
                .post(Routes.controller("common/*/topRatedHotels"), this::topRatedHotels);
    }

    private static JsonObject data() {
        return Json.data("home/home.json").getAsJsonObject();
    }

    /** Pictures and landing pages are served by the web pages handler of the same server. */
    private static String webUrl(ApiCall call, String path) {
        return "http://" + call.header("Host") + "/web/" + path;
    }

    // ---- offer banners ----

    private ApiReply banners(ApiCall call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("result", runningBanners(call, LocalDate.now()));
        return ApiReply.ok(answer);
    }

    /** The banners whose from..to days hold today, lowest priority number first. */
    static JsonArray runningBanners(ApiCall call, LocalDate today) {
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            LocalDate from = LocalDate.parse(banner.get("from").getAsString());
            LocalDate to = LocalDate.parse(banner.get("to").getAsString());
            if (!today.isBefore(from) && !today.isAfter(to)) {
                running.add(banner);
            }
        }
        running.sort(Comparator.comparingInt(b -> b.get("priority").getAsInt()));
        JsonArray result = new JsonArray();
        for (JsonObject banner : running) {
            JsonObject out = new JsonObject();
            int id = banner.get("bannerId").getAsInt();
            out.addProperty("bannerId", id);
            out.addProperty("bannerImg3", webUrl(call, "img/banner-" + id + ".png"));
            out.addProperty("bannerText", banner.get("bannerText").getAsString());
            out.addProperty("category", banner.get("category").getAsString());
            out.addProperty("priority", banner.get("priority").getAsInt());
            String landing = webUrl(call, "offers" + banner.get("landingPath").getAsString());
            out.addProperty("landingUrl", landing);
            out.addProperty("mobileLandingUrl", landing);
            out.addProperty("targetWindow", banner.get("targetWindow").getAsString());
            out.addProperty("appExternalWebview", banner.get("appExternalWebview").getAsBoolean());
            out.addProperty("showLargeBanner", banner.get("showLargeBanner").getAsBoolean());
            out.addProperty("updateDate", banner.get("from").getAsString());
            result.add(out);
        }
        return result;
    }

    // ---- popular packages ----

    /**
     * The count cheapest packages (price = nights x per-night rate, less the discount; the
     * strike-off price is the undiscounted one), grouped by destination in order of each group's
     * cheapest package.
     */
    private ApiReply popularPackages(ApiCall call) {
        int count;
        try {
            count = Integer.parseInt(call.param("count", "5").trim());
        } catch (NumberFormatException e) {
            return ApiReply.error(REFUSED, "Bad count " + call.param("count"));
        }
        if (count < 1) {
            return ApiReply.error(REFUSED, "Bad count " + count);
        }
        List<JsonObject> priced = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("packages")) {
            JsonObject p = element.getAsJsonObject();
            int nights = p.get("nights").getAsInt();
            double full = nights * p.get("perNight").getAsDouble();
            double cost = Math.round(full * (1 - p.get("discount").getAsDouble()));
            JsonObject out = new JsonObject();
            out.addProperty("packageId", p.get("packageId").getAsString());
            out.addProperty("packageTitle", p.get("packageTitle").getAsString());
            out.addProperty("packageCost", cost);
            out.addProperty("packageDuration", nights);
            out.addProperty("strikeOffPrice", full);
            out.addProperty("comfortRating", p.get("comfortRating").getAsString());
            out.addProperty("defaultSrpimg", webUrl(call, "img/" + p.get("packageId").getAsString().toLowerCase() + ".png"));
            out.addProperty("destinationName", p.get("destinationName").getAsString());
            priced.add(out);
        }
        priced.sort(Comparator.comparingDouble(p -> p.get("packageCost").getAsDouble()));
        Map<String, JsonArray> byDestination = new LinkedHashMap<>();
        for (JsonObject p : priced.subList(0, Math.min(count, priced.size()))) {
            byDestination.computeIfAbsent(p.get("destinationName").getAsString(), d -> new JsonArray()).add(p);
        }
        JsonArray resultList = new JsonArray();
        byDestination.values().forEach(resultList::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("redirectionUrl", webUrl(call, "holidays/packages"));
        answer.add("resultList", resultList);
        return ApiReply.ok(answer);
    }

    // ---- top-rated hotels ----

    /**
     * The hotels of the country (name or code) with at least the asked stars, best rated first,
     * each with its price for the nights between checkInDate and checkOutDate. The answer carries
     * the session fields the home screen reads beside the envelope.
     */
    private ApiReply topRatedHotels(ApiCall call) {
        LocalDate checkIn;
        LocalDate checkOut;
        int stars;
        try {
            checkIn = LocalDate.parse(call.param("checkInDate", ""));
            checkOut = LocalDate.parse(call.param("checkOutDate", ""));
            stars = Integer.parseInt(call.param("star", "0").trim());
        } catch (DateTimeParseException | NumberFormatException e) {
            return ApiReply.error(REFUSED, "Bad stay or star rating");
        }
        long nights = ChronoUnit.DAYS.between(checkIn, checkOut);
        if (nights < 1) {
            return ApiReply.error(REFUSED, "Check-out must be after check-in");
        }
        String country = call.param("country", "");
        String countryCode = call.param("countryCode", "");
        List<JsonObject> hotels = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("hotels")) {
            JsonObject h = element.getAsJsonObject();
            boolean inCountry = h.get("country").getAsString().equalsIgnoreCase(country)
                    || h.get("countryCode").getAsString().equalsIgnoreCase(countryCode);
            if (inCountry && h.get("star").getAsInt() >= stars) {
                hotels.add(h);
            }
        }
        hotels.sort(Comparator.comparingInt((JsonObject h) -> -h.get("star").getAsInt())
                .thenComparingDouble(h -> h.get("perNight").getAsDouble()));
        JsonArray result = new JsonArray();
        int priority = 1;
        for (JsonObject h : hotels) {
            JsonObject out = new JsonObject();
            String id = h.get("id").getAsString();
            out.addProperty("bannerId", priority);
            out.addProperty("bannerImg3", webUrl(call, "img/" + id.toLowerCase() + ".png"));
            out.addProperty("bannerText", h.get("name").getAsString() + ", " + h.get("area").getAsString() + ", "
                    + h.get("city").getAsString() + ": " + (long) (nights * h.get("perNight").getAsDouble())
                    + " for " + nights + (nights == 1 ? " night" : " nights"));
            out.addProperty("category", h.get("star").getAsInt() + " star");
            out.addProperty("priority", priority++);
            String landing = webUrl(call, "hotels/" + id + "?checkIn=" + checkIn + "&checkOut=" + checkOut);
            out.addProperty("landingUrl", landing);
            out.addProperty("mobileLandingUrl", landing);
            out.addProperty("targetWindow", "_self");
            out.addProperty("appExternalWebview", false);
            out.addProperty("showLargeBanner", priority == 2);
            out.addProperty("updateDate", LocalDate.now().toString());
            result.add(out);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", !hotels.isEmpty());
        response.add("result", result);
        JsonObject envelope = ApiReply.envelope(200, hotels.isEmpty() ? "No hotels" : "Success", response);
        envelope.addProperty("interationType", "topRatedHotels");
        envelope.addProperty("sessionId", UUID.randomUUID().toString());
        return ApiReply.json(envelope);
    }
}
