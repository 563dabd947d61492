// Stand-in for the home screen's server calls (LoginService on the login controller): the offer
// banners (thirdPartyBanner.htm, tenant common/mcommonandroid/), the home offers and weather
// (homePageDetails.htm, same tenant), the popular holiday packages (getPopularPackage) and the
// top-rated hotels (topRatedHotels, both tenant common/mdomhotelandroid/).
// Answers are computed from data/home/home.json: banners and offers running today by priority, the
// cheapest packages up to the asked count grouped by destination, and the hotels of the asked
// country and star rating with their per-night rates; the weather from data/home/weather.json
// (the forecast of the city nearest the sent coordinates).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class HomeHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;

    @Override
    public void register(Routes routes) {
        routes.post(Routes.controller("common/*/thirdPartyBanner.htm"), this::banners)
                .post(Routes.controller("common/*/homePageDetails.htm"), this::homeOffers)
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

    // ---- home offers ----

    /** The running banners as the home screen's offers (HomeData.offers), tabbed by product, and the weather at the sent coordinates. */
    private ApiReply homeOffers(ApiCall call) {
        JsonArray offers = new JsonArray();
        for (JsonElement element : runningBanners(call, LocalDate.now())) {
            JsonObject banner = element.getAsJsonObject();
            JsonObject source = dataBanner(banner.get("bannerId").getAsInt());
            JsonObject offer = new JsonObject();
            // the app groups offers by module, shows the subtitle and the last day (epoch ms), and
            // opens an internal offer's details page by its id (the landing path's last part); its
            // promo code is the data's ("" for none)
            offer.add("id_module", source.get("idModule"));
            offer.add("sub_title", source.get("subTitle"));
            offer.addProperty("end_date", (double) LocalDate.parse(source.get("to").getAsString())
                    .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
            offer.addProperty("id_offer", banner.get("bannerId").getAsInt());
            offer.addProperty("title", banner.get("bannerText").getAsString());
            offer.addProperty("booking_engine", banner.get("category").getAsString().toLowerCase());
            offer.add("promo_code", source.get("promoCode"));
            offer.addProperty("priority", banner.get("priority").getAsInt());
            offer.add("img_offer_listing", banner.get("bannerImg3"));
            offer.add("img_big", banner.get("bannerImg3"));
            String path = source.get("landingPath").getAsString();
            offer.addProperty("landing_url", path.substring(path.lastIndexOf('/') + 1));
            offer.add("target_window", banner.get("targetWindow"));
            offer.add("is_appexternal_webview", banner.get("appExternalWebview"));
            offer.addProperty("is_external", false);
            offers.add(offer);
        }
        JsonObject response = new JsonObject();
        response.add("offers", offers);
        response.add("weather", weather(call.param("lat", ""), call.param("lon", ""), LocalDate.now()));
        response.add("thirdPartyBanners", new JsonArray());
        return ApiReply.ok(response);
    }

    /**
     * The forecast of the city nearest the sent coordinates (data/home/weather.json), today first and
     * the next days after it ("d MMM yyyy"), each day's average halfway between its high and low;
     * none without coordinates.
     */
    static JsonArray weather(String lat, String lon, LocalDate today) {
        JsonArray weather = new JsonArray();
        JsonObject city;
        try {
            city = nearestCity(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            return weather;
        }
        JsonArray days = city.getAsJsonArray("days");
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            int high = day.get("high").getAsInt();
            int low = day.get("low").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("date", today.plusDays(i).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)));
            out.add("condition", day.get("condition"));
            out.add("icon", day.get("icon"));
            out.addProperty("high", high);
            out.addProperty("low", low);
            out.addProperty("average", Math.round((high + low) / 2.0));
            weather.add(out);
        }
        return weather;
    }

    /** The city of data/home/weather.json nearest the point (distance on the ground, east-west shrunk by latitude). */
    public static JsonObject nearestCity(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : Json.data("home/weather.json").getAsJsonObject().getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double north = city.get("lat").getAsDouble() - lat;
            double east = (city.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = north * north + east * east;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    private static JsonObject dataBanner(int id) {
        for (JsonElement element : data().getAsJsonArray("banners")) {
            if (element.getAsJsonObject().get("bannerId").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no banner " + id);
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
     * as response.data.hotels[] (vendorName, id, address, images, rates[].pricing.perNight), for a
     * stay from checkInDate to a later checkOutDate. The answer carries the session fields the
     * home screen reads beside the envelope.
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
        for (JsonObject h : hotels) {
            String id = h.get("id").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("vendorName", h.get("name").getAsString());
            JsonObject address = new JsonObject();
            address.add("city", h.get("city"));
            address.add("area", h.get("area"));
            out.add("address", address);
            JsonObject image = new JsonObject();
            image.addProperty("url", webUrl(call, "img/" + id.toLowerCase() + ".png"));
            image.add("thumburl", image.get("url"));
            JsonArray images = new JsonArray();
            images.add(image);
            out.add("images", images);
            JsonObject perNight = new JsonObject();
            perNight.add("price", h.get("perNight"));
            perNight.add("base", h.get("perNight"));
            JsonObject pricing = new JsonObject();
            pricing.add("perNight", perNight);
            JsonObject rate = new JsonObject();
            rate.addProperty("currency", "INR");
            rate.add("pricing", pricing);
            JsonArray rates = new JsonArray();
            rates.add(rate);
            out.add("rates", rates);
            result.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("hotels", result);
        JsonObject response = new JsonObject();
        response.addProperty("status", !hotels.isEmpty());
        response.add("data", data);
        JsonObject envelope = ApiReply.envelope(200, hotels.isEmpty() ? "No hotels" : "Success", response);
        envelope.addProperty("interationType", "topRatedHotels");
        envelope.addProperty("sessionId", UUID.randomUUID().toString());
        return ApiReply.json(envelope);
    }
}
