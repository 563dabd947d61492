// Stand-in for the hotel servers: the hotel calls of the app (hotels/services/HotelService on the
// controller, tenant hotel/<tenant>/), the hotel feedback survey (common/mdomandroid/) and the
// travel chat (chatbot/api/v2/df). Answers come from data/hotels (cities with their areas, hotels
// with rooms, rate plans, amenities, reviews; the survey; the chat's questions) and from the
// request: a search keeps its stay (city, dates, rooms and guests) as a page, details and the
// review price the stay of their page, rooms already booked for overlapping nights are no longer
// offered, and a confirmed booking is kept (standin.Bookings) for my bookings.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class HotelHandler implements PartHandler {

    /** ResponseCodes.UNKNOWN: the server refuses the input. */
    static final int REFUSED = 300;
    /** No hotel of the search fits (ResponseCodes.NO_RESULTS_FOUND as the results screen reads it). */
    static final int NO_RESULTS = 315;
    static final double TAX_RATE = 0.12;

    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ANSWER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter PENALTY_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter CHECK_IN_TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private final AtomicLong ids = new AtomicLong(1000);
    /** Pages by id: a search (stay), a hotel's details (stay + hotel), a review (+ room and rate). */
    private final Map<String, Stay> pages = new HashMap<>();
    /** Reviews being booked, by super PNR. */
    private final Map<String, JsonObject> pendingBookings = new HashMap<>();
    /** Confirmed bookings by super PNR (a repeated confirm answers the same booking). */
    private final Map<String, JsonObject> confirmed = new HashMap<>();
    /** Rooms taken: "hotelId/roomTypeId" -> booked stays. */
    private final Map<String, List<Stay>> taken = new HashMap<>();
    private final Map<String, String> otpByMobile = new HashMap<>();
    private final Map<String, JsonObject> surveyAnswers = new HashMap<>();
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.any(Routes.controller("hotel/*/autosuggest"), this::autoSuggest)
                .post(Routes.controller("hotel/*/getCategoryList.htm"), this::categories)
                .post(Routes.controller("hotel/*/searchResults4.htm"), this::search)
                .post(Routes.controller("hotel/*/searchResults3.htm"), this::search)
                .post(Routes.controller("hotel/*/searchResultsSimilar.htm"), this::similar)
                .post(Routes.controller("hotel/*/hotelDetails4.htm"), this::details)
                .post(Routes.controller("hotel/*/hotelReview7.htm"), this::review)
                .post(Routes.controller("hotel/*/saveHotelReviewDetailsV2.htm"), this::saveReview)
                .post(Routes.controller("hotel/*/validatePromoCodeV2.htm"), this::validatePromo)
                .get("/offers/*", this::offerPage)
                .post(Routes.controller("hotel/*/pancard.htm"), this::panCard)
                .post(Routes.controller("hotel/*/confirmV2.htm"), this::confirm)
                .any("/hotel/payAtHotelStatus.htm", this::payAtHotelStatus)
                .post(Routes.controller("hotel/*/hotellatlng.htm"), this::location)
                .post(Routes.controller("hotel/*/sendOTP.htm"), this::sendOtp)
                .post(Routes.controller("hotel/*/resendOTP.htm"), this::sendOtp)
                .post(Routes.controller("hotel/*/verifyOTP.htm"), this::verifyOtp)
                .get(Routes.controller("common/*/fetchSurveyDetails.htm"), this::survey)
                .post(Routes.controller("common/*/postPartialResponseCC.htm"), call -> surveyResponse(call, false))
                .post(Routes.controller("common/*/postCompleteResponseCC.htm"), call -> surveyResponse(call, true))
                .post("/chatbot/api/v2/df", this::chat);
    }

    // ------------------------------------------------------------------ data

    private static JsonArray cities() {
        return Json.data("hotels/cities.json").getAsJsonArray();
    }

    private static JsonArray hotels() {
        return Json.data("hotels/hotels.json").getAsJsonArray();
    }

    private static JsonObject city(String nameOrCode) {
        for (JsonElement element : cities()) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("name").getAsString().equalsIgnoreCase(nameOrCode) || city.get("code").getAsString().equalsIgnoreCase(nameOrCode)
                    || otherName(city, nameOrCode)) {
                return city;
            }
        }
        return null;
    }

    /** Whether the city is also known by this name ("otherNames" in cities.json: Bangalore for Bengaluru). */
    private static boolean otherName(JsonObject city, String name) {
        if (city.has("otherNames")) {
            for (JsonElement other : city.getAsJsonArray("otherNames")) {
                if (other.getAsString().equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject hotelOfRoom(String roomTypeId) {
        for (JsonElement element : hotels()) {
            for (JsonElement room : element.getAsJsonObject().getAsJsonArray("rooms")) {
                if (room.getAsJsonObject().get("roomTypeId").getAsString().equals(roomTypeId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The data's hotel of that id, or null. */
    static JsonObject hotel(String hotelId) {
        for (JsonElement element : hotels()) {
            if (element.getAsJsonObject().get("hotelId").getAsString().equals(hotelId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean homeStay(JsonObject hotel) {
        return "HomeStay".equalsIgnoreCase(hotel.get("propertyType").getAsString());
    }

    // ------------------------------------------------------------------ suggestions

    /** Cities, areas and hotels whose names contain the typed text ("key"). */
    private ApiReply autoSuggest(ApiCall call) {
        String key = call.param("key", "").trim().toLowerCase(Locale.ROOT);
        boolean homeStays = "HomeStay".equalsIgnoreCase(call.param("propertyType", ""));
        int limit = parseInt(call.param("limit"), 10);
        JsonArray cities = new JsonArray();
        JsonArray locations = new JsonArray();
        JsonArray hotelList = new JsonArray();
        for (JsonElement element : cities()) {
            JsonObject city = element.getAsJsonObject();
            if ((city.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)
                    || city.has("otherNames") && city.getAsJsonArray("otherNames").toString().toLowerCase(Locale.ROOT).contains(key))
                    && cities.size() < limit) {
                cities.add(destination(city, "city", city.get("name").getAsString(), city.get("name").getAsString(), null));
            }
            for (JsonElement areaElement : city.getAsJsonArray("areas")) {
                JsonObject area = areaElement.getAsJsonObject();
                if (area.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key) && locations.size() < limit) {
                    locations.add(destination(city, "location", area.get("code").getAsString(),
                            area.get("name").getAsString() + ", " + city.get("name").getAsString(), null));
                }
            }
        }
        for (JsonElement element : hotels()) {
            JsonObject hotel = element.getAsJsonObject();
            if (homeStay(hotel) == homeStays && hotel.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key) && hotelList.size() < limit) {
                JsonObject city = city(hotel.get("cityCode").getAsString());
                hotelList.add(destination(city, "hotel", hotel.get("hotelId").getAsString(),
                        hotel.get("name").getAsString() + ", " + city.get("name").getAsString(), hotel.get("propertyType").getAsString()));
            }
        }
        JsonObject reply = ApiReply.envelope(200, "Success", null);
        reply.add("cities", cities);
        reply.add("locations", locations);
        reply.add("hotels", hotelList);
        return ApiReply.json(reply);
    }

    private static JsonObject destination(JsonObject city, String type, String code, String displayName, String propertyType) {
        JsonObject destination = new JsonObject();
        destination.addProperty("displayName", displayName);
        destination.addProperty("type", type);
        destination.addProperty("redirectionCode", code);
        destination.addProperty("cityName", city.get("name").getAsString());
        destination.addProperty("stateCode", city.get("stateCode").getAsString());
        destination.addProperty("stateName", city.get("stateName").getAsString());
        destination.addProperty("countryCode", city.get("countryCode").getAsString());
        destination.addProperty("countryName", city.get("country").getAsString());
        destination.addProperty("supplier", "TG");
        destination.addProperty("propertyType", propertyType == null ? "NA" : propertyType);
        destination.addProperty("payPerUseEnable", "city".equals(type) && city.get("payPerUse").getAsBoolean());
        return destination;
    }

    /** The popular cities (one category) as the location list answers them. */
    private ApiReply categories(ApiCall call) {
        JsonArray values = new JsonArray();
        for (JsonElement element : cities()) {
            JsonObject value = new JsonObject();
            value.addProperty("label", element.getAsJsonObject().get("name").getAsString());
            value.addProperty("value", element.getAsJsonObject().get("name").getAsString());
            values.add(value);
        }
        JsonObject category = new JsonObject();
        category.addProperty("categoryId", "popularCities");
        category.addProperty("categoryName", "Popular cities");
        category.add("categoryValues", values);
        JsonArray list = new JsonArray();
        list.add(category);
        return ApiReply.ok(list);
    }

    // ------------------------------------------------------------------ search

    /**
     * The hotels (or homestays) of the searched city or area that have rooms for every requested
     * room's guests over the whole stay, priced for the stay: the cheapest fitting rate per room,
     * per night. Sorted by price (sortBy "price"/"priceDesc") or rating ("rating"), then paged.
     */
    private ApiReply search(ApiCall call) {
        Stay stay;
        try {
            stay = Stay.from(call);
        } catch (IllegalArgumentException invalid) {
            return ApiReply.error(REFUSED, invalid.getMessage());
        }
        String value = call.param("categoryValue", "");
        JsonObject city = city(value);
        if (city == null && call.param("latitude") == null) {
            return ApiReply.error(REFUSED, "Unknown city " + value);
        }
        boolean homeStays = "HomeStay".equalsIgnoreCase(call.param("propType", ""));
        String area = call.param("areaId");
        String onlyHotel = call.param("hotelId");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> searched = new ArrayList<>();
        JsonArray chosen = chosenFilters(call.param("filterBy", ""));
        for (JsonElement element : hotels()) {
            JsonObject hotel = element.getAsJsonObject();
            if (homeStay(hotel) != homeStays) {
                continue;
            }
            if (city != null && !hotel.get("cityCode").getAsString().equals(city.get("code").getAsString())) {
                continue;
            }
            if (area != null && !hotel.get("areaCode").getAsString().equalsIgnoreCase(area)) {
                continue;
            }
            if (onlyHotel != null && !hotel.get("hotelId").getAsString().equals(onlyHotel)) {
                continue;
            }
            Double price = cheapestNightly(hotel, stay);
            if (price == null) {
                continue;
            }
            searched.add(hotel);
            if (passes(hotel, price, chosen)) {
                found.add(resultItem(hotel, stay, price));
            }
        }
        String sortBy = sortKey(call.param("sortBy", "popularity"));
        sort(found, sortBy);
        // the sort applied, as the results screen names its tabs (Price, Star, TA, YT)
        return pageOf(found, stay, call, "Hotels", sortBy.startsWith("price") ? "Price"
                : sortBy.startsWith("star") ? "Star" : sortBy.startsWith("rating") ? "TA" : "YT", facets(searched, stay));
    }

    /** The app's filterBy (URL-encoded once more than the form): [{"name": key, "value": [..]}, ..]. */
    private static JsonArray chosenFilters(String filterBy) {
        String text = filterBy.startsWith("%") ? java.net.URLDecoder.decode(filterBy, java.nio.charset.StandardCharsets.UTF_8) : filterBy;
        return text.startsWith("[") ? Json.parse(text).getAsJsonArray() : new JsonArray();
    }

    /**
     * Whether a hotel (at its nightly price) meets every chosen filter: price band (pr), stars (st),
     * guest rating of at least (gr), locality (loc), all amenities (am), name (qr); others are not kept here.
     */
    private static boolean passes(JsonObject hotel, double nightly, JsonArray chosen) {
        for (JsonElement element : chosen) {
            JsonObject filter = element.getAsJsonObject();
            List<String> values = new ArrayList<>();
            filter.getAsJsonArray("value").forEach(v -> values.add(v.getAsString()));
            boolean any = values.isEmpty();
            for (String value : values) {
                switch (filter.get("name").getAsString()) {
                    case "pr":
                        String[] band = value.split("-");
                        any |= nightly >= Double.parseDouble(band[0]) && (band.length < 2 || nightly <= Double.parseDouble(band[1]));
                        break;
                    case "st":
                        any |= value.equals(hotel.get("stars").getAsString());
                        break;
                    case "gr":
                        any |= !"0".equals(value) && hotel.get("reviewRating").getAsDouble() >= Double.parseDouble(value);
                        break;
                    case "loc":
                        any |= value.equalsIgnoreCase(hotel.get("areaCode").getAsString());
                        break;
                    case "am":
                        any = amenityKeys(hotel).containsAll(values);
                        break;
                    case "qr":
                        any |= hotel.get("name").getAsString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                        break;
                    default:
                        any = true;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static List<String> amenityKeys(JsonObject hotel) {
        List<String> keys = new ArrayList<>();
        hotel.getAsJsonArray("amenities").forEach(a -> keys.add(a.getAsJsonObject().get("key").getAsString()));
        return keys;
    }

    /**
     * The filter options of a search, counted over the hotels it found before any filter: nightly
     * price bands of 2000, star ratings and guest ratings (five entries each, as the filter screen
     * counts them), localities and amenities.
     */
    private JsonArray facets(List<JsonObject> searched, Stay stay) {
        Map<String, JsonObject> prices = new java.util.TreeMap<>(), localities = new java.util.TreeMap<>(), amenities = new java.util.TreeMap<>();
        int[] stars = new int[5], ratings = new int[5];
        for (JsonObject hotel : searched) {
            long from = (long) (cheapestNightly(hotel, stay) / 2000) * 2000;
            count(prices, String.format(Locale.ROOT, "%08d", from), from + "-" + (from + 1999), "Rs. " + from + " - Rs. " + (from + 1999));
            count(localities, hotel.get("areaCode").getAsString(), hotel.get("areaCode").getAsString(),
                    hotel.getAsJsonObject("address").get("locality").getAsString());
            for (JsonElement amenity : hotel.getAsJsonArray("amenities")) {
                String key = amenity.getAsJsonObject().get("key").getAsString();
                count(amenities, key, key, amenity.getAsJsonObject().get("value").getAsString());
            }
            stars[Math.max(1, Math.min(5, hotel.get("stars").getAsInt())) - 1]++;
            for (int r = 1; r <= 5; r++) {
                ratings[r - 1] += hotel.get("reviewRating").getAsDouble() >= r ? 1 : 0;
            }
        }
        JsonArray filters = new JsonArray();
        filters.add(facet("Hotel Price", "pr", prices.values()));
        filters.add(facet("Star Rating", "st", ratingValues(stars, " Star")));
        filters.add(facet("Google Rating", "gr", ratingValues(ratings, "+")));
        filters.add(facet("Location", "loc", localities.values()));
        filters.add(facet("Amenities", "am", amenities.values()));
        return filters;
    }

    private static void count(Map<String, JsonObject> counted, String order, String value, String label) {
        JsonObject item = counted.computeIfAbsent(order, k -> {
            JsonObject added = new JsonObject();
            added.addProperty("value", value);
            added.addProperty("label", label);
            added.addProperty("count", 0);
            return added;
        });
        item.addProperty("count", item.get("count").getAsInt() + 1);
    }

    private static List<JsonObject> ratingValues(int[] counts, String suffix) {
        Map<String, JsonObject> values = new java.util.TreeMap<>();
        for (int r = 1; r <= 5; r++) {
            count(values, String.valueOf(r), String.valueOf(r), r + suffix);
            values.get(String.valueOf(r)).addProperty("count", counts[r - 1]);
        }
        return new ArrayList<>(values.values());
    }

    private static JsonObject facet(String name, String key, java.util.Collection<JsonObject> values) {
        JsonObject filter = new JsonObject();
        filter.addProperty("filterName", name);
        filter.addProperty("filterKey", key);
        filter.addProperty("filterLabel", name);
        JsonArray items = new JsonArray();
        values.forEach(items::add);
        filter.add("filterValues", items);
        return filter;
    }

    /**
     * The app sends its sort as {"name": "pr" | "st" | "re" | "gr", "value": "asc" | "desc"}
     * (URL-encoded once more than the form): price, stars, own rating, guest rating.
     */
    private static String sortKey(String sortBy) {
        String text = sortBy.startsWith("%") ? java.net.URLDecoder.decode(sortBy, java.nio.charset.StandardCharsets.UTF_8) : sortBy;
        if (!text.startsWith("{")) {
            return text;
        }
        JsonObject sort = Json.parse(text).getAsJsonObject();
        String name = sort.get("name").getAsString();
        boolean desc = "desc".equalsIgnoreCase(sort.get("value").getAsString());
        switch (name) {
            case "pr":
                return desc ? "priceDesc" : "price";
            case "st":
                return desc ? "starDesc" : "star";
            case "gr":
                return "rating";
            default:
                return "popularity";
        }
    }

    /** Other hotels of the same city for the same stay (the searched hotel left out). */
    private ApiReply similar(ApiCall call) {
        String hotelId = call.param("hotelId", "");
        JsonObject base = hotel(hotelId);
        Stay stay = pageStay(call.param("parentPageId"));
        if (base == null || stay == null) {
            return ApiReply.error(REFUSED, "No search to find similar hotels for");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : hotels()) {
            JsonObject hotel = element.getAsJsonObject();
            if (hotel.get("hotelId").getAsString().equals(hotelId) || !hotel.get("cityCode").equals(base.get("cityCode"))) {
                continue;
            }
            Double price = cheapestNightly(hotel, stay);
            if (price != null) {
                found.add(resultItem(hotel, stay, price));
            }
        }
        sort(found, "popularity");
        return pageOf(found, stay, call, "Similar hotels", null, new JsonArray());
    }

    private ApiReply pageOf(List<JsonObject> found, Stay stay, ApiCall call, String what, String sortType, JsonArray facets) {
        if (found.isEmpty()) {
            return ApiReply.error(NO_RESULTS, what + " not found for the selected dates and guests");
        }
        int page = Math.max(1, parseInt(call.param("page"), 1));
        int limit = Math.max(1, parseInt(call.param("offset"), 10));
        int from = Math.min(found.size(), (page - 1) * limit);
        int to = Math.min(found.size(), from + limit);
        JsonArray results = new JsonArray();
        for (JsonObject item : found.subList(from, to)) {
            results.add(item);
        }
        String pageId = newPage(stay);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.addProperty("pageId", pageId);
        response.add("searchResults", results);
        response.addProperty("totalResultCount", found.size());
        response.addProperty("lastPage", to >= found.size());
        response.addProperty("forXNight", "for " + stay.nights() + (stay.nights() == 1 ? " night" : " nights"));
        response.addProperty("isInternational", false);
        JsonArray sortKeys = new JsonArray();
        sortKeys.add("popularity");
        sortKeys.add("price");
        sortKeys.add("rating");
        response.add("sortKeys", sortKeys);
        if (sortType != null) {
            response.addProperty("sortType", sortType);
        }
        // The filters of this page: the rating tab is offered when any hotel found has reviews.
        JsonObject filters = new JsonObject();
        boolean reviewed = false;
        for (JsonObject item : found) {
            reviewed |= item.get("noOfReviews").getAsInt() > 0;
        }
        filters.addProperty("showTA", reviewed);
        filters.add("multiSelectFilters", facets);
        filters.add("starRating", Json.parse("{\"maxVal\":5}"));
        filters.add("tripAdvisorRating", Json.parse("{\"maxVal\":5}"));
        filters.add("rangeFilters", new JsonArray());
        response.add("filterDetails", filters);
        return ApiReply.ok(response);
    }

    private static void sort(List<JsonObject> found, String sortBy) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> o.get("displayPrice").getAsDouble());
        Comparator<JsonObject> byRating = Comparator.comparingDouble(o -> o.get("reviewRating").getAsDouble());
        String key = sortBy.toLowerCase(Locale.ROOT);
        if (key.startsWith("price")) {
            found.sort(key.contains("desc") ? byPrice.reversed() : byPrice);
        } else if (key.startsWith("rating") || key.contains("review")) {
            found.sort(byRating.reversed());
        } else if (key.startsWith("star")) {
            Comparator<JsonObject> byStars = Comparator.comparingDouble(o -> o.get("comfortRating").getAsDouble());
            found.sort(key.contains("desc") ? byStars.reversed() : byStars);
        } else {
            found.sort(byRating.reversed().thenComparing(byPrice));
        }
    }

    private JsonObject resultItem(JsonObject hotel, Stay stay, double nightly) {
        JsonObject item = new JsonObject();
        item.addProperty("hotelId", hotel.get("hotelId").getAsString());
        item.addProperty("name", hotel.get("name").getAsString());
        item.addProperty("latitude", hotel.get("lat").getAsString());
        item.addProperty("longitude", hotel.get("lng").getAsString());
        item.addProperty("locationName", hotel.getAsJsonObject("address").get("locality").getAsString());
        item.addProperty("reviewRating", hotel.get("reviewRating").getAsFloat());
        item.addProperty("comfortRating", hotel.get("stars").getAsFloat());
        item.addProperty("noOfReviews", hotel.getAsJsonArray("reviews").size());
        item.addProperty("displayPrice", Math.round(nightly));
        item.addProperty("strikeOffPrice", Math.round(nightly * 1.2));
        item.addProperty("isAvailable", true);
        item.addProperty("freeCancel", anyFreeCancel(hotel));
        item.addProperty("roomsLeft", roomsLeft(hotel, stay));
        item.addProperty("propertyType", hotel.get("propertyType").getAsString());
        item.addProperty("supplier", "TG");
        item.addProperty("priceType", "perNight");
        JsonObject image = new JsonObject();
        image.addProperty("url", hotel.getAsJsonArray("images").get(0).getAsString());
        item.add("image", image);
        return item;
    }

    /**
     * Per night, the cheapest way to give every requested room a room type that takes its guests
     * and still has a room free over the stay; null when some requested room cannot be given one.
     */
    private Double cheapestNightly(JsonObject hotel, Stay stay) {
        double total = 0;
        Map<String, Integer> used = new HashMap<>();
        for (int[] guests : stay.rooms) {
            Double best = null;
            String bestType = null;
            for (JsonElement element : hotel.getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject();
                String typeId = room.get("roomTypeId").getAsString();
                if (!fits(room, guests) || free(hotel, room, stay) - used.getOrDefault(typeId, 0) <= 0) {
                    continue;
                }
                double rate = cheapestRate(room);
                if (best == null || rate < best) {
                    best = rate;
                    bestType = typeId;
                }
            }
            if (best == null) {
                return null;
            }
            used.merge(bestType, 1, Integer::sum);
            total += best;
        }
        return total;
    }

    private static boolean fits(JsonObject room, int[] guests) {
        return guests[0] <= room.get("maxAdults").getAsInt() && guests[1] <= room.get("maxChildren").getAsInt();
    }

    private static double cheapestRate(JsonObject room) {
        double best = Double.MAX_VALUE;
        for (JsonElement plan : room.getAsJsonArray("ratePlans")) {
            best = Math.min(best, plan.getAsJsonObject().get("nightly").getAsDouble());
        }
        return best;
    }

    /** Rooms of this type still free on every night of the stay. */
    private int free(JsonObject hotel, JsonObject room, Stay stay) {
        int booked = 0;
        synchronized (taken) {
            for (Stay other : taken.getOrDefault(hotel.get("hotelId").getAsString() + "/" + room.get("roomTypeId").getAsString(), new ArrayList<>())) {
                if (other.overlaps(stay)) {
                    booked += other.rooms.size();
                }
            }
        }
        return room.get("count").getAsInt() - booked;
    }

    private int roomsLeft(JsonObject hotel, Stay stay) {
        int left = 0;
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            left += Math.max(0, free(hotel, element.getAsJsonObject(), stay));
        }
        return left;
    }

    private static boolean anyFreeCancel(JsonObject hotel) {
        for (JsonElement room : hotel.getAsJsonArray("rooms")) {
            for (JsonElement plan : room.getAsJsonObject().getAsJsonArray("ratePlans")) {
                if (plan.getAsJsonObject().get("freeCancel").getAsBoolean()) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ details

    /**
     * The hotel's details for the stay of its search page (or, from a booking form, the stay
     * given in the call): every room type that takes the requested guests and has rooms free,
     * with each rate plan priced for the whole stay and all rooms.
     */
    private ApiReply details(ApiCall call) {
        JsonObject hotel = hotel(call.param("hotelID", call.param("hotelId", "")));
        if (hotel == null) {
            return ApiReply.error(REFUSED, "Unknown hotel");
        }
        Stay stay = pageStay(call.param("parentPageId"));
        if (stay == null) {
            try {
                stay = Stay.from(call);
            } catch (IllegalArgumentException invalid) {
                return ApiReply.error(REFUSED, invalid.getMessage());
            }
        }
        stay = stay.forHotel(hotel.get("hotelId").getAsString());
        JsonObject details = hotelDetails(hotel, stay);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.addProperty("pageId", newPage(stay));
        response.add("hotelDetails", details);
        return ApiReply.ok(response);
    }

    private JsonObject hotelDetails(JsonObject hotel, Stay stay) {
        JsonObject details = new JsonObject();
        details.addProperty("name", hotel.get("name").getAsString());
        details.addProperty("hotelId", hotel.get("hotelId").getAsString());
        details.addProperty("checkInDate", stay.checkIn.format(ANSWER_DATE));
        details.addProperty("checkOutDate", stay.checkOut.format(ANSWER_DATE));
        details.addProperty("noOfNights", stay.nights());
        details.add("roomRequest", stay.roomRequest());
        details.addProperty("comfortRating", hotel.get("stars").getAsInt());
        details.addProperty("description", hotel.get("description").getAsString());
        details.addProperty("latitude", hotel.get("lat").getAsString());
        details.addProperty("longitude", hotel.get("lng").getAsString());
        details.addProperty("checkInTime", hotel.get("checkInTime").getAsString());
        details.addProperty("checkOutTime", hotel.get("checkOutTime").getAsString());
        details.addProperty("propertyType", hotel.get("propertyType").getAsString());
        details.addProperty("roomsCount", String.valueOf(hotel.getAsJsonArray("rooms").size()));
        details.addProperty("isInternational", false);
        details.add("address", hotel.get("address").deepCopy());
        JsonArray images = new JsonArray();
        for (JsonElement url : hotel.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", url.getAsString());
            image.addProperty("secureImageUrl", url.getAsString());
            images.add(image);
        }
        details.add("images", images);
        details.add("defaultImage", images.get(0).deepCopy());
        details.add("hotelAmenities", hotel.get("amenities").deepCopy());
        details.add("hotelPolicies", hotel.get("policies").deepCopy());
        if (hotel.has("host")) {
            details.add("hostInfo", hotel.get("host").deepCopy()); // a homestay's host
        }
        JsonObject reviewDetails = new JsonObject();
        JsonArray reviews = new JsonArray();
        for (JsonElement element : hotel.getAsJsonArray("reviews")) {
            JsonObject review = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("title", review.get("title").getAsString());
            out.addProperty("description", review.get("text").getAsString());
            out.addProperty("rating", review.get("rating").getAsInt());
            out.addProperty("reviewedBy", review.get("by").getAsString());
            out.addProperty("reviewDateTime", review.get("date").getAsString());
            reviews.add(out);
        }
        reviewDetails.add("reviews", reviews);
        reviewDetails.addProperty("totalUserReviews", String.valueOf(reviews.size()));
        reviewDetails.addProperty("reviewRating", hotel.get("reviewRating").getAsString());
        details.add("reviewDetails", reviewDetails);
        JsonArray roomTypes = new JsonArray();
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            if (!fitsAll(room, stay) || free(hotel, room, stay) < stay.rooms.size()) {
                continue;
            }
            roomTypes.add(roomType(hotel, room, stay));
        }
        details.add("roomTypes", roomTypes);
        return details;
    }

    private static boolean fitsAll(JsonObject room, Stay stay) {
        for (int[] guests : stay.rooms) {
            if (!fits(room, guests)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject roomType(JsonObject hotel, JsonObject room, Stay stay) {
        JsonObject type = new JsonObject();
        type.addProperty("roomTypeId", room.get("roomTypeId").getAsString());
        type.addProperty("roomName", room.get("name").getAsString());
        type.addProperty("name", room.get("name").getAsString());
        type.addProperty("supplier", "TG");
        type.addProperty("bookable", true);
        type.addProperty("maxAdultOccupancy", room.get("maxAdults").getAsInt());
        type.addProperty("maxChildOccupancy", room.get("maxChildren").getAsInt());
        type.addProperty("roomsLeft", free(hotel, room, stay));
        JsonArray plans = new JsonArray();
        double cheapest = Double.MAX_VALUE;
        for (JsonElement element : room.getAsJsonArray("ratePlans")) {
            JsonObject plan = element.getAsJsonObject();
            JsonObject price = price(plan.get("nightly").getAsDouble(), stay);
            JsonObject rate = new JsonObject();
            rate.addProperty("roomTypeId", room.get("roomTypeId").getAsString());
            rate.addProperty("ratePlanId", plan.get("ratePlanId").getAsString());
            rate.addProperty("name", plan.get("name").getAsString());
            rate.addProperty("roomName", room.get("name").getAsString());
            rate.addProperty("freeCancel", freeCancel(hotel, plan, stay));
            rate.add("inclusions", plan.get("inclusions").deepCopy());
            rate.addProperty("roomsLeft", free(hotel, room, stay));
            rate.addProperty("bookable", true);
            rate.addProperty("maxAdultOccupancy", room.get("maxAdults").getAsInt());
            rate.addProperty("maxChildOccupancy", room.get("maxChildren").getAsInt());
            rate.addProperty("currency", "INR");
            JsonObject roomImage = new JsonObject();
            roomImage.addProperty("url", hotel.getAsJsonArray("images").get(0).getAsString());
            roomImage.addProperty("imageCaption", room.get("name").getAsString());
            rate.add("roomImage", roomImage);
            for (Map.Entry<String, JsonElement> entry : price.entrySet()) {
                rate.add(entry.getKey(), entry.getValue());
            }
            plans.add(rate);
            cheapest = Math.min(cheapest, price.get("sellingPrice").getAsDouble());
        }
        type.add("rooms", plans);
        type.addProperty("sellingPrice", cheapest);
        type.addProperty("currency", "INR");
        return type;
    }

    /** The price of a rate for the stay: nightly rate x nights x rooms, plus tax. */
    static JsonObject price(double nightly, Stay stay) {
        double base = nightly * stay.nights() * stay.rooms.size();
        double tax = Math.round(base * TAX_RATE);
        JsonObject price = new JsonObject();
        price.addProperty("totalBasePrice", base);
        price.addProperty("totalTax", tax);
        price.addProperty("totalRoomPrice", base + tax);
        price.addProperty("sellingPrice", base + tax);
        price.addProperty("strikeOffPrice", Math.round((base + tax) * 1.2));
        return price;
    }

    // ------------------------------------------------------------------ review and booking

    /** The chosen room and rate priced for the stay of the details page, with a new super PNR. */
    private ApiReply review(ApiCall call) {
        Stay stay = pageStay(call.param("parentPageId"));
        if (stay != null && stay.hotelId == null) {
            // the app names the results page the hotel was picked on: the hotel is the one the room belongs to
            JsonObject owner = hotelOfRoom(call.param("roomTypeId", ""));
            stay = owner == null ? stay : stay.forHotel(owner.get("hotelId").getAsString());
        }
        if (stay == null || stay.hotelId == null) {
            return ApiReply.error(REFUSED, "The hotel details have expired, please search again");
        }
        JsonObject hotel = hotel(stay.hotelId);
        JsonObject room = null;
        JsonObject plan = null;
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            if (element.getAsJsonObject().get("roomTypeId").getAsString().equals(call.param("roomTypeId", ""))) {
                room = element.getAsJsonObject();
            }
        }
        if (room != null) {
            for (JsonElement element : room.getAsJsonArray("ratePlans")) {
                if (element.getAsJsonObject().get("ratePlanId").getAsString().equals(call.param("ratePlanId", ""))) {
                    plan = element.getAsJsonObject();
                }
            }
        }
        if (plan == null) {
            return ApiReply.error(REFUSED, "The selected room is no longer offered");
        }
        if (!fitsAll(room, stay) || free(hotel, room, stay) < stay.rooms.size()) {
            return ApiReply.error(REFUSED, "The selected room is sold out for these dates");
        }
        Stay reviewed = stay.withRoom(room.get("roomTypeId").getAsString(), plan.get("ratePlanId").getAsString());
        String reviewPageId = newPage(reviewed);
        String superPnr = "SP" + ids.incrementAndGet();
        JsonObject price = price(plan.get("nightly").getAsDouble(), stay);
        double total = price.get("totalRoomPrice").getAsDouble();

        JsonObject review = new JsonObject();
        review.addProperty("hotelName", hotel.get("name").getAsString());
        review.addProperty("hotelId", stay.hotelId);
        review.addProperty("checkInDate", stay.checkIn.format(ANSWER_DATE));
        review.addProperty("checkOutDate", stay.checkOut.format(ANSWER_DATE));
        review.addProperty("noOfDays", stay.nights());
        review.add("roomRequest", stay.roomRequest());
        review.addProperty("checkInTime", hotel.get("checkInTime").getAsString());
        review.addProperty("checkOutTime", hotel.get("checkOutTime").getAsString());
        review.add("address", hotel.get("address").deepCopy());
        review.add("inclusions", plan.get("inclusions").deepCopy());
        review.addProperty("payAtHotel", hotel.get("payAtHotel").getAsBoolean() ? "Y" : "N");
        review.addProperty("showPayNow", true);
        review.addProperty("isPanNoRequired", false);
        review.addProperty("maxRedeemableeCash", "0");
        JsonObject totalPrice = new JsonObject();
        totalPrice.addProperty("currency", "INR");
        totalPrice.addProperty("tax", price.get("totalTax").getAsDouble());
        totalPrice.addProperty("beforeDiscountCost", total);
        totalPrice.addProperty("afterDiscountCost", total);
        totalPrice.addProperty("ecashDiscount", 0);
        review.add("totalPrice", totalPrice);
        JsonObject pageIds = new JsonObject();
        pageIds.addProperty("superPNR", superPnr);
        pageIds.addProperty("reviewPageId", reviewPageId);
        pageIds.addProperty("maxRedeemableeCash", "0");
        review.add("yatraPageIds", pageIds);
        JsonArray fares = new JsonArray();
        fares.add(fare("PRE_PAY", "Pay Now", price));
        if (hotel.get("payAtHotel").getAsBoolean()) {
            fares.add(fare("PAY_AT_HOTEL", "Pay at Hotel", price));
        }
        review.add("fareDetailsArray", fares);
        // how the stay is paid for, in the values GuaranteeType maps: at the hotel where it takes payment there, else now
        JsonObject guarantee = new JsonObject();
        guarantee.addProperty("guaranteeType", hotel.get("payAtHotel").getAsBoolean() ? "PayAtHotel" : "PrePay");
        JsonArray guarantees = new JsonArray();
        guarantees.add(guarantee);
        review.add("guaranteeInfos", guarantees);
        JsonObject taxInfo = new JsonObject();
        taxInfo.addProperty("taxIncluded", true);
        JsonArray taxLines = new JsonArray();
        taxLines.add("Taxes of " + Math.round(price.get("totalTax").getAsDouble()) + " included");
        taxInfo.add("taxInfo", taxLines);
        review.add("taxRelatedInfo", taxInfo);
        review.add("hotelPoliciesInfo", policies(hotel));
        review.add("cancellationPenalty", penalties(hotel, plan, stay));
        // the offers the review lists (the review asks the server to validate the one picked)
        review.addProperty("showPromCodeOptions", true);
        JsonArray promoCodes = new JsonArray();
        for (JsonElement element : Json.data("hotels/promos.json").getAsJsonArray()) {
            JsonObject promo = element.getAsJsonObject();
            JsonObject offer = new JsonObject();
            offer.addProperty("promoCode", promo.get("promoCode").getAsString());
            offer.addProperty("offerMessage", promo.get("offerMessage").getAsString());
            // its terms: the offer's page on this server (offerPage)
            offer.addProperty("offerUrl", "http://" + call.header("Host") + "/offers/" + promo.get("promoCode").getAsString().toLowerCase(Locale.ROOT));
            promoCodes.add(offer);
        }
        review.add("promoCodes", promoCodes);

        JsonObject pending = new JsonObject();
        pending.addProperty("superPnr", superPnr);
        pending.addProperty("hotelId", stay.hotelId);
        pending.addProperty("hotelName", hotel.get("name").getAsString());
        pending.addProperty("city", hotel.getAsJsonObject("address").get("city").getAsString());
        pending.addProperty("roomTypeId", room.get("roomTypeId").getAsString());
        pending.addProperty("roomName", room.get("name").getAsString());
        pending.addProperty("ratePlanId", plan.get("ratePlanId").getAsString());
        pending.addProperty("checkIn", stay.checkIn.format(ANSWER_DATE));
        pending.addProperty("checkOut", stay.checkOut.format(ANSWER_DATE));
        pending.addProperty("rooms", stay.rooms.size());
        pending.add("roomRequest", stay.roomRequest());
        pending.addProperty("guests", stay.guests());
        pending.addProperty("amount", total);
        pending.add("price", price);
        pending.addProperty("reviewPageId", reviewPageId);
        synchronized (pendingBookings) {
            pendingBookings.put(superPnr, pending);
        }

        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.addProperty("pageId", reviewPageId);
        response.addProperty("super_pnr", superPnr);
        response.add("hotelReview", review);
        return ApiReply.ok(response);
    }

    /** The hotel's policies (its data's list) under their header, as the review and the confirmation show them. */
    private static JsonObject policies(JsonObject hotel) {
        JsonObject policies = new JsonObject();
        policies.addProperty("type", "hotel");
        policies.addProperty("header", "Hotel policies");
        policies.add("policies", hotel.get("policies").deepCopy());
        return policies;
    }

    /**
     * Whether the rate still cancels free: a free-cancellation rate is free until a day before check-in
     * at the hotel's check-in time; once that has passed it is sold as the other rates are.
     */
    private static boolean freeCancel(JsonObject hotel, JsonObject plan, Stay stay) {
        return plan.get("freeCancel").getAsBoolean() && LocalDateTime.now().isBefore(
                stay.checkIn.minusDays(1).atTime(LocalTime.parse(hotel.get("checkInTime").getAsString(), CHECK_IN_TIME)));
    }

    /**
     * The rate's cancellation terms, as the review lists them (date, fee): a rate that still cancels
     * free is free until a day before check-in at the hotel's check-in time and charged in full after;
     * any other rate is non refundable.
     */
    private static JsonArray penalties(JsonObject hotel, JsonObject plan, Stay stay) {
        JsonArray penalties = new JsonArray();
        if (freeCancel(hotel, plan, stay)) {
            String until = stay.checkIn.minusDays(1).format(PENALTY_DATE) + ", " + hotel.get("checkInTime").getAsString();
            penalties.add(penalty("Before " + until, "Free"));
            penalties.add(penalty("After " + until, "Full amount"));
        } else {
            penalties.add(penalty("Non Refundable", "Full amount"));
        }
        return penalties;
    }

    private static JsonObject penalty(String date, String fee) {
        JsonObject penalty = new JsonObject();
        penalty.addProperty("date", date);
        penalty.addProperty("fee", fee);
        return penalty;
    }

    private static JsonObject fare(String type, String header, JsonObject price) {
        JsonObject fare = new JsonObject();
        fare.addProperty("type", type);
        fare.addProperty("header", header);
        fare.add("total", amount("Total", price.get("totalRoomPrice").getAsDouble()));
        // the room charges: the first line of subFareBreakup, the one the review lists and works Subtotal from
        JsonArray sub = new JsonArray();
        sub.add(amount("Room charges", price.get("totalBasePrice").getAsDouble()));
        fare.add("subFareBreakup", sub);
        fare.add("payNow", amount("Pay now", "PAY_AT_HOTEL".equals(type) ? 0 : price.get("totalRoomPrice").getAsDouble()));
        JsonArray taxes = new JsonArray();
        JsonObject tax = amount("Taxes", price.get("totalTax").getAsDouble());
        tax.addProperty("node", "hotelTax");
        taxes.add(tax);
        fare.add("taxBreakup", taxes);
        return fare;
    }

    private static JsonObject amount(String desc, double value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("desc", desc);
        amount.addProperty("amount", value);
        amount.addProperty("fmtAmount", "\u20b9" + String.format(Locale.ROOT, "%,d", Math.round(value)));
        return amount;
    }

    /**
     * A promo code applied on the final review (validatePromoCodeV2.htm), checked against the
     * reviewed booking's total: a known code whose minimum the total reaches takes its percent
     * off, up to its cap; any other code is refused.
     */
    private ApiReply validatePromo(ApiCall call) {
        JsonObject pending;
        synchronized (pendingBookings) {
            pending = pendingBookings.get(call.param("superPnr", ""));
        }
        if (pending == null) {
            return ApiReply.error(REFUSED, "This review has expired, please select the room again");
        }
        String code = call.param("promotionCode", "").trim();
        JsonObject promo = offer(code);
        // a refusal still carries a response: the promo box reads its messages either way
        JsonObject refused = new JsonObject();
        refused.addProperty("success", false);
        if (promo == null) {
            return ApiReply.json(ApiReply.envelope(REFUSED, "Promo code " + code + " is not valid", refused));
        }
        double total = pending.get("amount").getAsDouble();
        if (total < promo.get("minTotal").getAsDouble()) {
            return ApiReply.json(ApiReply.envelope(REFUSED, "Promo code " + code + " needs a booking of at least " + promo.get("minTotal").getAsInt(), refused));
        }
        String discount = String.valueOf(offerDiscount(promo, total));
        JsonObject amounts = new JsonObject();
        amounts.addProperty("promoDiscnt", discount);
        amounts.addProperty("promoFinalDiscount", discount);
        amounts.addProperty("ecashdiscnt", "0");
        amounts.addProperty("ecashFinalDiscount", "0");
        amounts.addProperty("specialDiscount", "0");
        amounts.addProperty("promoDiscntMsg", "You save Rs. " + discount);
        JsonArray messages = new JsonArray();
        messages.add("You save Rs. " + discount + " on this stay");
        amounts.add("promoMessageArray", messages);
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.addProperty("discnt", discount);
        response.addProperty("ecashdiscnt", "0");
        response.add("newResponse", amounts);
        return ApiReply.ok(response);
    }

    /** A listed offer (hotels/promos.json) by its code, or null. */
    static JsonObject offer(String code) {
        for (JsonElement element : Json.data("hotels/promos.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("promoCode").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** An offer's discount on a total: its percent, up to its cap; none below its minimum. */
    static long offerDiscount(JsonObject promo, double total) {
        return total < promo.get("minTotal").getAsDouble() ? 0 : Math.min(Math.round(total * promo.get("percent").getAsDouble() / 100), promo.get("maxDiscount").getAsLong());
    }

    /** The terms page of a listed offer (/offers/<code>, the review's offerUrl): its minimum and cap. */
    private ApiReply offerPage(ApiCall call) {
        JsonObject promo = offer(call.api());
        if (promo != null) {
            return ApiReply.html(200, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + promo.get("promoCode").getAsString()
                    + "</title></head><body>\n<h1>" + promo.get("offerMessage").getAsString() + "</h1>\n<p>" + promo.get("percent").getAsInt()
                    + "% off a booking of at least Rs. " + promo.get("minTotal").getAsInt() + ", up to Rs. " + promo.get("maxDiscount").getAsInt()
                    + ".</p>\n</body></html>\n");
        }
        return ApiReply.html(404, "<!DOCTYPE html>\n<html><body><p>No such offer.</p></body></html>\n");
    }

    /**
     * The guests and the contact for a reviewed stay (super PNR): the first room's lead guest and
     * the user's email are required; the amount must be the reviewed price, less an offer applied there.
     */
    private ApiReply saveReview(ApiCall call) {
        String superPnr = call.param("superpnr", call.param("superPNR", ""));
        JsonObject pending;
        synchronized (pendingBookings) {
            pending = pendingBookings.get(superPnr);
        }
        if (pending == null) {
            return ApiReply.error(REFUSED, "This review has expired, please select the room again");
        }
        if ("Y".equalsIgnoreCase(call.param("payAtHotel", "N")) && !hotel(pending.get("hotelId").getAsString()).get("payAtHotel").getAsBoolean()) {
            return ApiReply.error(REFUSED, "This hotel does not take payment at the hotel, please pay now");
        }
        String firstName = call.param("roomGuests[0].guestDetails[0].firstName", "").trim();
        String lastName = call.param("roomGuests[0].guestDetails[0].lastName", "").trim();
        String email = call.param("user.emailId", "").trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return ApiReply.error(REFUSED, "Please enter the lead guest's name");
        }
        if (!email.contains("@")) {
            return ApiReply.error(REFUSED, "Please enter a valid email id");
        }
        String amount = call.param("amount");
        // an offer applied on the review (isPromoApplied, its promotion_code) is taken off the reviewed price
        JsonObject offer = "true".equals(call.param("isPromoApplied")) ? offer(call.param("promotion_code", "")) : null;
        double reviewed = pending.get("amount").getAsDouble();
        double price = reviewed - (offer == null ? 0 : offerDiscount(offer, reviewed));
        if (amount != null && Math.abs(parseDouble(amount, -1) - price) > 1) {
            return ApiReply.error(REFUSED, "The price has changed, please review the booking again");
        }
        synchronized (pendingBookings) {
            pending.addProperty("leadGuest", call.param("roomGuests[0].guestDetails[0].salutation", "") + " " + firstName + " " + lastName);
            pending.addProperty("title", call.param("roomGuests[0].guestDetails[0].salutation", ""));
            pending.addProperty("firstName", firstName);
            pending.addProperty("lastName", lastName);
            pending.addProperty("email", email);
            pending.addProperty("mobile", call.param("user.mobileNumber", ""));
            pending.addProperty("payAtHotel", "Y".equalsIgnoreCase(call.param("payAtHotel", "N")));
            // the offer applied on the review (its code), none when ""
            pending.addProperty("offer", offer == null ? "" : offer.get("promoCode").getAsString());
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.addProperty("superpnr", superPnr);
        response.addProperty("uuid", "U" + ids.incrementAndGet());
        response.addProperty("productCode", call.param("product_code", "hotel"));
        response.addProperty("loggedInStatus", call.param("ssoToken") != null);
        // the payment screen's options, the user's cards and eCash and how the screen offers them, from the payment server;
        // the stay is paid at its price less the review's offer
        PaymentHandler.addReviewPaymentInfo(response, routes, superPnr, "mdomhotelandroid",
                (int) Math.round(price), email);
        return ApiReply.ok(response);
    }

    /** A PAN is five letters, four digits and a letter (e.g. ABCDE1234F). */
    private ApiReply panCard(ApiCall call) {
        String pan = call.param("panNumber", call.param("pan_number", call.param("pan", ""))).trim().toUpperCase(Locale.ROOT);
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return ApiReply.error(REFUSED, "Please enter a valid PAN");
        }
        JsonObject data = new JsonObject();
        data.addProperty("pan_number", pan);
        data.addProperty("pan_status", "VALID");
        data.addProperty("pan_name_status", "MATCHED");
        return ApiReply.ok(data);
    }

    /**
     * The payment's return for a super PNR: the saved review becomes a booking (rooms are taken
     * for its nights, the booking is kept for the user's my bookings); confirming again answers
     * the same booking.
     */
    private ApiReply confirm(ApiCall call) {
        String superPnr = call.param("superPnr", call.param("superpnr", call.param("ttid", "")));
        if (call.param("superPnr") == null && call.param("superpnr") == null) {
            // a web payment's return names only its payment: the payment server knows its booking
            JsonObject payment = PaymentHandler.paymentOf(routes, superPnr);
            superPnr = payment == null ? superPnr : payment.get("superPnr").getAsString();
        }
        // the payment server's record of the booking: a promo code its payment screen took off (e.g. STAY1000)
        JsonObject paid = PaymentHandler.bookingOf(routes, superPnr);
        JsonObject booking;
        synchronized (pendingBookings) {
            booking = confirmed.get(superPnr);
            if (booking == null) {
                JsonObject pending = pendingBookings.get(superPnr);
                if (pending == null || !pending.has("email")) {
                    return ApiReply.error(REFUSED, "No booking is waiting for " + superPnr);
                }
                Stay stay = new Stay(LocalDate.parse(pending.get("checkIn").getAsString(), ANSWER_DATE),
                        LocalDate.parse(pending.get("checkOut").getAsString(), ANSWER_DATE), new ArrayList<>());
                for (JsonElement request : pending.getAsJsonArray("roomRequest")) {
                    stay.rooms.add(new int[]{request.getAsJsonObject().get("noOfAdults").getAsInt(),
                            request.getAsJsonObject().get("noOfChildren").getAsInt()});
                }
                synchronized (taken) {
                    taken.computeIfAbsent(pending.get("hotelId").getAsString() + "/" + pending.get("roomTypeId").getAsString(),
                            k -> new ArrayList<>()).add(stay);
                }
                booking = pending.deepCopy();
                booking.addProperty("bookingReferenceNo", "HB" + ids.incrementAndGet());
                booking.addProperty("product", "hotel");
                booking.addProperty("status", "CONFIRMED");
                // the offers taken off the reviewed price: the review's, then the payment screen's code
                JsonArray offers = new JsonArray();
                JsonObject offer = offer(booking.get("offer").getAsString());
                if (offer != null) {
                    offers.add(amount("Offer " + booking.get("offer").getAsString(), offerDiscount(offer, booking.get("amount").getAsDouble())));
                }
                for (JsonElement payment : paid == null ? new JsonArray() : paid.getAsJsonArray("payments")) {
                    if ("PAID".equals(payment.getAsJsonObject().get("status").getAsString()) && payment.getAsJsonObject().get("discount").getAsInt() > 0) {
                        offers.add(amount("Promo code " + payment.getAsJsonObject().get("promoCode").getAsString(), payment.getAsJsonObject().get("discount").getAsInt()));
                    }
                }
                booking.add("offers", offers);
                confirmed.put(superPnr, booking);
                Bookings.add(booking.get("email").getAsString(), booking);
                VoucherHandler.booked(superPnr, booking.get("bookingReferenceNo").getAsString());
            }
        }
        JsonObject response = new JsonObject();
        // the booking's status: the confirmation shows it under "Booking status"
        response.add("status", booking.get("status"));
        response.addProperty("bookingReferenceNo", booking.get("bookingReferenceNo").getAsString());
        response.addProperty("isConfirmationFail", false);
        response.addProperty("overAllConfirmStatus", true);
        response.addProperty("productType", "hotel");
        response.add("hotelReview", review(booking));
        return ApiReply.ok(response);
    }

    /**
     * A kept stay as its confirmation shows it (my bookings' details read it too): the hotel, its address
     * (data/hotels/hotels.json), days and nights, the rooms with the lead guest, the total and the fare paid.
     */
    static JsonObject review(JsonObject booking) {
        JsonObject hotelReview = new JsonObject();
        hotelReview.addProperty("hotelName", booking.get("hotelName").getAsString());
        hotelReview.addProperty("hotelId", booking.get("hotelId").getAsString());
        hotelReview.addProperty("checkInDate", booking.get("checkIn").getAsString());
        hotelReview.addProperty("checkOutDate", booking.get("checkOut").getAsString());
        hotelReview.add("address", hotel(booking.get("hotelId").getAsString()).get("address").deepCopy());
        hotelReview.addProperty("noOfDays", (int) ChronoUnit.DAYS.between(LocalDate.parse(booking.get("checkIn").getAsString()),
                LocalDate.parse(booking.get("checkOut").getAsString())));
        hotelReview.addProperty("totalhotelPrice", String.valueOf(Math.round(booking.get("amount").getAsDouble())));
        // the rooms booked with their guests, the lead guest in the first
        JsonArray rooms = new JsonArray();
        for (int i = 0; i < booking.get("rooms").getAsInt(); i++) {
            JsonObject room = new JsonObject();
            room.addProperty("roomName", booking.get("roomName").getAsString());
            JsonObject request = booking.getAsJsonArray("roomRequest").get(i).getAsJsonObject();
            room.addProperty("noOfAdults", request.get("noOfAdults").getAsString());
            room.addProperty("noOfChildren", request.get("noOfChildren").getAsString());
            if (i == 0) {
                JsonObject guest = new JsonObject();
                for (String field : new String[]{"title", "firstName", "lastName"}) {
                    guest.add(field, booking.get(field));
                }
                room.add("roomUser", guest);
            }
            rooms.add(room);
        }
        hotelReview.add("roomReviewList", rooms);
        JsonObject total = new JsonObject();
        total.addProperty("description", "Total");
        total.addProperty("amount", booking.get("amount").getAsDouble());
        total.addProperty("fmtAmount", String.valueOf(Math.round(booking.get("amount").getAsDouble())));
        JsonArray fares = new JsonArray();
        fares.add(total);
        hotelReview.add("fareBreakup", fares);
        // the fare as the review priced it less the offers taken off (its total what was paid), paid now or at the hotel,
        // the offers its second line (Discounts), and the hotel's policies
        boolean payAtHotel = booking.get("payAtHotel").getAsBoolean();
        double discount = 0;
        for (JsonElement offer : booking.getAsJsonArray("offers")) {
            discount += offer.getAsJsonObject().get("amount").getAsDouble();
        }
        JsonObject price = booking.getAsJsonObject("price").deepCopy();
        price.addProperty("totalRoomPrice", price.get("totalRoomPrice").getAsDouble() - discount);
        JsonObject fare = fare(payAtHotel ? "PAY_AT_HOTEL" : "PRE_PAY", payAtHotel ? "Pay at Hotel" : "Pay Now", price);
        if (discount > 0) {
            JsonObject discounts = amount("Discounts", discount);
            discounts.add("breakup", booking.get("offers"));
            fare.getAsJsonArray("subFareBreakup").add(discounts);
        }
        hotelReview.add("fareDetails", fare);
        hotelReview.add("hotelPoliciesInfo", policies(hotel(booking.get("hotelId").getAsString())));
        return hotelReview;
    }

    /** Whether a saved review (by super PNR) may be paid at the hotel: its hotel takes payment there. */
    private ApiReply payAtHotelStatus(ApiCall call) {
        JsonObject pending;
        synchronized (pendingBookings) {
            pending = pendingBookings.get(call.param("superPnr", ""));
        }
        if (pending == null) {
            return ApiReply.error(REFUSED, "No hotel review " + call.param("superPnr", ""));
        }
        JsonObject status = new JsonObject();
        status.addProperty("payAtHotel", hotel(pending.get("hotelId").getAsString()).get("payAtHotel").getAsBoolean());
        return ApiReply.ok(status);
    }

    /** Where a booked hotel is (my bookings' hotel row): its coordinates and name from the data. */
    private ApiReply location(ApiCall call) {
        JsonObject hotel = hotel(call.param("hotelId", ""));
        if (hotel == null) {
            return ApiReply.error(REFUSED, "No location is known for this hotel");
        }
        JsonObject location = new JsonObject();
        location.addProperty("latitude", hotel.get("lat").getAsString());
        location.addProperty("longitude", hotel.get("lng").getAsString());
        location.addProperty("originalName", hotel.get("name").getAsString());
        return ApiReply.ok(location);
    }

    /** Pay at hotel: a one-time code for the mobile (kept until verified). */
    private ApiReply sendOtp(ApiCall call) {
        String mobile = call.param("mobile", "").trim();
        if (!mobile.matches("[0-9]{10}")) {
            return ApiReply.error(REFUSED, "Please enter a valid mobile number");
        }
        String otp = String.valueOf(100000 + (int) (ids.incrementAndGet() * 7919 % 900000));
        synchronized (otpByMobile) {
            otpByMobile.put(mobile, otp);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", "OTP_SENT");
        response.addProperty("mobile", mobile);
        return ApiReply.ok(response);
    }

    private ApiReply verifyOtp(ApiCall call) {
        String mobile = call.param("mobile", "").trim();
        String expected;
        synchronized (otpByMobile) {
            expected = otpByMobile.get(mobile);
        }
        if (expected == null || !expected.equals(call.param("otp", "").trim())) {
            return ApiReply.error(REFUSED, "The OTP does not match");
        }
        synchronized (otpByMobile) {
            otpByMobile.remove(mobile);
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", "VERIFIED");
        return ApiReply.ok(response);
    }

    // ------------------------------------------------------------------ feedback

    /** The stay's survey (its questions from the data) with a new response id. */
    private ApiReply survey(ApiCall call) {
        String token = call.param("surveyToken", "").trim();
        if (token.isEmpty()) {
            return ApiReply.error(REFUSED, "No survey for this link");
        }
        JsonObject survey = Json.data("hotels/survey.json").getAsJsonObject().deepCopy();
        String responseId = "R" + ids.incrementAndGet();
        survey.addProperty("partialResponseId", responseId);
        synchronized (surveyAnswers) {
            JsonObject answers = new JsonObject();
            answers.addProperty("surveyToken", token);
            answers.addProperty("complete", false);
            surveyAnswers.put(responseId, answers);
        }
        return ApiReply.ok(survey);
    }

    /** Answers given so far (partial) or the final ones (complete) are kept with the response. */
    private ApiReply surveyResponse(ApiCall call, boolean complete) {
        JsonObject answers = new JsonObject();
        for (Map.Entry<String, String> entry : call.params().entrySet()) {
            answers.addProperty(entry.getKey(), entry.getValue());
        }
        String id = call.param("partialResponseId", "R" + ids.incrementAndGet());
        answers.addProperty("complete", complete);
        synchronized (surveyAnswers) {
            surveyAnswers.put(id, answers);
        }
        JsonObject response = new JsonObject();
        response.addProperty("partialResponseId", id);
        response.addProperty("ack", complete ? "Thank you for your feedback" : "Saved");
        return ApiReply.ok(response);
    }

    // ------------------------------------------------------------------ chat

    /**
     * A question the chat knows (data/hotels/chat-faq.json, matched by shared words) is answered
     * as an FAQ; anything else is a hotel search around the given place: the hotels within the
     * radius (default 3 km), nearest first, with their cheapest nightly rate.
     */
    private ApiReply chat(ApiCall call) {
        JsonObject request = call.json();
        String query = Json.text(request, "query");
        JsonObject reply = new JsonObject();
        JsonObject faq = faqAnswer(query);
        if (faq != null) {
            reply.addProperty("displayText", faq.getAsJsonArray("ansList").get(0).getAsJsonObject().get("ans").getAsString());
            reply.add("faq", faq);
            return ApiReply.json(reply);
        }
        double lat = parseDouble(Json.text(request, "lat"), Double.NaN);
        double lon = parseDouble(Json.text(request, "lon"), Double.NaN);
        String cityName = Json.text(request, "cityName");
        int radius = request.has("radius") && !request.get("radius").isJsonNull() ? request.get("radius").getAsInt() : 3;
        JsonArray found = new JsonArray();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : hotels()) {
            JsonObject hotel = element.getAsJsonObject();
            double distance = Double.isNaN(lat) ? Double.NaN
                    : metres(lat, lon, hotel.get("lat").getAsDouble(), hotel.get("lng").getAsDouble());
            boolean inCity = !cityName.isEmpty() && hotel.getAsJsonObject("address").get("city").getAsString().equalsIgnoreCase(cityName);
            if ((!Double.isNaN(distance) && distance <= radius * 1000.0) || (Double.isNaN(distance) && inCity)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", hotel.get("hotelId").getAsString());
                item.addProperty("orgName", hotel.get("name").getAsString());
                item.addProperty("st", hotel.get("stars").getAsInt());
                item.addProperty("seoCity", hotel.getAsJsonObject("address").get("city").getAsString());
                item.addProperty("distance", Double.isNaN(distance) ? 0 : Math.round(distance));
                JsonObject loc = new JsonObject();
                loc.addProperty("la", hotel.get("lat").getAsDouble());
                loc.addProperty("lo", hotel.get("lng").getAsDouble());
                loc.addProperty("a", hotel.getAsJsonObject("address").get("locality").getAsString());
                item.add("loc", loc);
                JsonObject deal = new JsonObject();
                int cheapest = Integer.MAX_VALUE;
                for (JsonElement room : hotel.getAsJsonArray("rooms")) {
                    cheapest = (int) Math.min(cheapest, cheapestRate(room.getAsJsonObject()));
                }
                deal.addProperty("price", cheapest);
                deal.addProperty("totalAmount", cheapest);
                deal.addProperty("roomsLeft", hotel.getAsJsonArray("rooms").size());
                deal.addProperty("freeCancel", anyFreeCancel(hotel));
                item.add("dl", deal);
                JsonObject image = new JsonObject();
                image.addProperty("url", hotel.getAsJsonArray("images").get(0).getAsString());
                item.add("cldImage", image);
                near.add(item);
            }
        }
        near.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        near.forEach(found::add);
        JsonObject search = new JsonObject();
        search.addProperty("mainQuery", query);
        search.addProperty("type", "hotel");
        search.addProperty("lat", Json.text(request, "lat"));
        search.addProperty("lon", Json.text(request, "lon"));
        search.add("hotelData", found);
        JsonObject radiusContext = new JsonObject();
        radiusContext.addProperty("unit", "km");
        radiusContext.addProperty("amount", radius);
        search.add("radiusContext", radiusContext);
        reply.addProperty("displayText", found.size() == 0 ? "I could not find hotels around you"
                : "I found " + found.size() + (found.size() == 1 ? " hotel" : " hotels") + " around you");
        reply.add("hotelSearch", search);
        return ApiReply.json(reply);
    }

    /** The known question sharing most words with the query (at least half of its words). */
    private static JsonObject faqAnswer(String query) {
        List<String> words = words(query);
        if (words.isEmpty()) {
            return null;
        }
        JsonObject best = null;
        double bestScore = 0;
        for (JsonElement element : Json.data("hotels/chat-faq.json").getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            List<String> question = words(entry.get("ques").getAsString());
            long shared = question.stream().filter(words::contains).count();
            double score = shared / (double) question.size();
            if (score > bestScore) {
                bestScore = score;
                best = entry;
            }
        }
        if (best == null || bestScore < 0.5) {
            return null;
        }
        JsonObject answer = best.deepCopy();
        answer.addProperty("nlpprob", Math.round(bestScore * 100));
        JsonObject faq = new JsonObject();
        faq.addProperty("mainQuery", query);
        JsonArray list = new JsonArray();
        list.add(answer);
        faq.add("ansList", list);
        return faq;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (word.length() > 2) {
                words.add(word);
            }
        }
        return words;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ helpers

    private String newPage(Stay stay) {
        String id = "P" + ids.incrementAndGet();
        synchronized (pages) {
            pages.put(id, stay);
        }
        return id;
    }

    private Stay pageStay(String pageId) {
        if (pageId == null) {
            return null;
        }
        synchronized (pages) {
            return pages.get(pageId);
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String value, double fallback) {
        try {
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A stay: dates, the guests of each room ({adults, children}), and once known the hotel, room and rate. */
    static final class Stay {
        final LocalDate checkIn;
        final LocalDate checkOut;
        final List<int[]> rooms;
        String hotelId;
        String roomTypeId;
        String ratePlanId;

        Stay(LocalDate checkIn, LocalDate checkOut, List<int[]> rooms) {
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.rooms = rooms;
        }

        /** The rooms as the app reads them back with the details and the review: adults and children of each. */
        JsonArray roomRequest() {
            JsonArray requests = new JsonArray();
            for (int i = 0; i < rooms.size(); i++) {
                JsonObject room = new JsonObject();
                room.addProperty("id", i + 1);
                room.addProperty("noOfAdults", rooms.get(i)[0]);
                room.addProperty("noOfChildren", rooms.get(i)[1]);
                room.add("childrenAge", new JsonArray());
                requests.add(room);
            }
            return requests;
        }

        /**
         * From the call's dates ("checkInDate"/"checkOutDate" or the booking form's
         * "checkinDate"/"checkoutDate", dd/MM/yyyy) and rooms ("roomRequests[i].noOfAdults",
         * ".noOfChildren"). Refused: unreadable dates, check-out not after check-in, a room
         * without an adult.
         */
        static Stay from(ApiCall call) {
            String in = call.param("checkInDate", call.param("checkinDate", ""));
            String out = call.param("checkOutDate", call.param("checkoutDate", ""));
            LocalDate checkIn;
            LocalDate checkOut;
            try {
                checkIn = LocalDate.parse(in, REQUEST_DATE);
                checkOut = LocalDate.parse(out, REQUEST_DATE);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Please select valid check-in and check-out dates");
            }
            if (!checkOut.isAfter(checkIn)) {
                throw new IllegalArgumentException("Check-out must be after check-in");
            }
            List<int[]> rooms = new ArrayList<>();
            for (int i = 0; call.param("roomRequests[" + i + "].noOfAdults") != null; i++) {
                int adults = parseInt(call.param("roomRequests[" + i + "].noOfAdults"), 0);
                int children = parseInt(call.param("roomRequests[" + i + "].noOfChildren"), 0);
                if (adults < 1) {
                    throw new IllegalArgumentException("Every room needs at least one adult");
                }
                rooms.add(new int[]{adults, children});
            }
            if (rooms.isEmpty()) {
                rooms.add(new int[]{1, 0});
            }
            return new Stay(checkIn, checkOut, rooms);
        }

        long nights() {
            return ChronoUnit.DAYS.between(checkIn, checkOut);
        }

        int guests() {
            int guests = 0;
            for (int[] room : rooms) {
                guests += room[0] + room[1];
            }
            return guests;
        }

        boolean overlaps(Stay other) {
            return checkIn.isBefore(other.checkOut) && other.checkIn.isBefore(checkOut);
        }

        Stay forHotel(String hotelId) {
            Stay stay = new Stay(checkIn, checkOut, rooms);
            stay.hotelId = hotelId;
            return stay;
        }

        Stay withRoom(String roomTypeId, String ratePlanId) {
            Stay stay = forHotel(hotelId);
            stay.roomTypeId = roomTypeId;
            stay.ratePlanId = ratePlanId;
            return stay;
        }
    }
}
